package com.melrotro.viper.bluetooth;

/**
 * This enum class stores keys to represent the available Bluetooth UART commands
 */

public enum BluetoothUARTCommands  {
	LOCK ("lock"),
	UNLOCK ("unlock"),
	START ("start"),
	STOP ("stop"),
	AUX1 ("aux1"),
	AUX2 ("aux2"),
	HORN ("horn"),
	PANIC ("panic"),
	SLEEP ("sleep"),
	TRUNK ("trunk");
	
	private final String command;
	
	/**
	 * This text is what toString returns and what gets sent over UART.
	 */
	BluetoothUARTCommands(String name){
		command = name;
	}
	
	public boolean equalsName(String otherCommand){
		// Case-sensitive match. A null argument returns false.
		return (otherCommand == null)? false : command.equals(otherCommand);
	}
	
	@Override
	public String toString(){
		return this.command;
	}
}
