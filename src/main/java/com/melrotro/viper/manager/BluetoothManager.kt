package com.melrotro.viper.manager

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.melrotro.viper.R

/**
 * Kept in the injected preferences, not the "bluetooth_devices" file used for linked devices.
 */
private const val PREFS_SELECTED_VEHICLE_ADDRESS = "bluetooth_manager.selected_vehicle_address"

/**
 * Old format: one comma-separated string of device names.
 */
private const val LINKED_BLUETOOTH_DEVICES = "linked_bluetooth_devices"
/**
 * Current format: a string set of linked device names.
 */
private const val LINKED_BLUETOOTH_DEVICES_SET = "linked_bluetooth_devices_set"

class BluetoothManager(
    private val context: Context, private val preferences: SharedPreferences,
    private val ngmmManager: NgmmManager,
    private val bluetoothAdapter: BluetoothAdapter?
) {

  enum class Filter {
    LEGACY_BT_DEVICES,
    BT_DEVICES,
    ALL_BT_DEVICES
  }

  var selectedVehicleAddress: String? = null
      private set

  init {
    // Read once at construction. When nothing is stored the value is an empty string, not null.
    load()
  }

  private fun load() {
    selectedVehicleAddress = preferences.getString(
        PREFS_SELECTED_VEHICLE_ADDRESS, "")
  }

  /**
   * Clears the selected vehicle address stored in shared preferences
   * and removes all linked Bluetooth devices.
   */
  fun reset() {
    // An empty string is stored rather than removing the key, so the address reads back as "".
    updateSelectedVehicleAddress("")
    removeAllLinkedBluetoothDevice(context)
  }

  /**
   * Set the selected vehicle address, and store it in the shared preferences
   */
  fun updateSelectedVehicleAddress(selectedVehicleAddress: String) {
    this.selectedVehicleAddress = selectedVehicleAddress
    save()
  }

  /**
   * Store the current selected vehicle address in the shared preferences
   */
  private fun save() {
    preferences.edit().putString(
        PREFS_SELECTED_VEHICLE_ADDRESS, selectedVehicleAddress).apply()
  }

  /**
   * If user does upgrade and linked bluetooth device preference format has changed,
   * this will migrate preferences from the old format to the new format.
   */
  private fun doSharedPreferenceMigration(preferences: SharedPreferences) {
    // This runs on every storage access. Once the old key is removed, later calls do nothing.
    if (preferences.contains(LINKED_BLUETOOTH_DEVICES)) {
      // Read old set
      val oldLinkedBtDevicesList = preferences.getString(LINKED_BLUETOOTH_DEVICES, null)?.split(",")

      if (oldLinkedBtDevicesList != null) {
        val editor = preferences.edit()
        // Write new set
        if (oldLinkedBtDevicesList.isNotEmpty()) {
          val newLinkedBtDevicesSet = mutableSetOf<String>()
          for (btDevice in oldLinkedBtDevicesList) {
            // Empty entries are dropped, e.g. "a,,b," becomes {a, b}. An empty stored string
            // splits to [""], so the list is never empty here.
            if (!TextUtils.isEmpty(btDevice)) {
              newLinkedBtDevicesSet.add(btDevice)
            }
          }
          // If no names survive, the set key is left untouched, but the old key is still removed.
          if (newLinkedBtDevicesSet.isNotEmpty()) {
            editor.putStringSet(LINKED_BLUETOOTH_DEVICES_SET, newLinkedBtDevicesSet)
          }
        }

        // Delete old string set
        editor.remove(LINKED_BLUETOOTH_DEVICES)
        editor.apply()
      }
    }
  }

  /**
   * Returns the shared preference that is used for storing Bluetooth device information.
   */
  private fun getStorageSharedPreference(context: Context): SharedPreferences {
    val preferences = context.getSharedPreferences("bluetooth_devices", Context.MODE_PRIVATE)
    doSharedPreferenceMigration(preferences)
    return preferences
  }

  /**
   * Returns a modifiable copy of the set of linked Bluetooth devices.
   */
  private fun getLinkedBluetoothDevicesSet(preferences: SharedPreferences) =
      HashSet<String>(preferences.getStringSet(LINKED_BLUETOOTH_DEVICES_SET, HashSet())!!)

  /**
   * Persists the set of linked BT devices in the preferences.
   */
  private fun persistLinkedBluetoothDevicesSet(
      preferences: SharedPreferences,
      linkedBtDevices: Set<String>
  ) {
    preferences.edit().putStringSet(LINKED_BLUETOOTH_DEVICES_SET, linkedBtDevices).apply()
  }

  /**
   * Save passed Bluetooth device to list of linked Bluetooth devices.
   *
   * @param context Application context.
   * @param vehicleName The new linked Bluetooth device.
   */
  fun saveLinkedBluetoothDevice(context: Context, vehicleName: String) {
    val preferences = getStorageSharedPreference(context)
    // The set from getStringSet must not be modified, so changes go to a fresh copy that is then
    // stored.
    val btDeviceList = getLinkedBluetoothDevicesSet(preferences)
    btDeviceList.add(vehicleName)
    persistLinkedBluetoothDevicesSet(preferences, btDeviceList)
  }

  /**
   * Removes the passed Bluetooth device from list of linked Bluetooth devices.
   *
   * @param context Application context.
   * @param vehicleName The linked Bluetooth device that needs to be removed.
   */
  fun removeLinkedBluetoothDevice(context: Context, vehicleName: String) {
    val preferences = getStorageSharedPreference(context)
    val btDeviceList = getLinkedBluetoothDevicesSet(preferences)
    btDeviceList.remove(vehicleName)
    persistLinkedBluetoothDevicesSet(preferences, btDeviceList)
  }

  /**
   * Removes all linked Bluetooth devices from the Bluetooth device storage shared preference.
   */
  private fun removeAllLinkedBluetoothDevice(context: Context) {
    // Only the set key is cleared; the old comma-separated key is left to the migration.
    getStorageSharedPreference(context).edit().remove(LINKED_BLUETOOTH_DEVICES_SET).apply()
  }

  /**
   * Returns the set of linked Bluetooth vehicle names.
   */
  private fun getLinkedBluetoothDevices(context: Context) =
      getStorageSharedPreference(context).getStringSet(LINKED_BLUETOOTH_DEVICES_SET, setOf())!!

  /**
   * Returns a map of unlinked Bluetooth device names to their addresses.
   *
   * @param context Application context.
   * @param filter Filter for type of unlinked BT devices.
   */
  fun getUnlinkedBluetoothDevices(context: Context, filter: Filter): Map<String, String> {
    val unlinkedBluetoothDevices = HashMap<String, String>()
    // With ALL_BT_DEVICES, legacy entries are added second and win when two devices share a name.
    if (filter == Filter.ALL_BT_DEVICES || filter == Filter.BT_DEVICES) {
      unlinkedBluetoothDevices.putAll(getUnlinkedBluetoothDevices(context))
    }
    if (filter == Filter.ALL_BT_DEVICES || filter == Filter.LEGACY_BT_DEVICES) {
      unlinkedBluetoothDevices.putAll(getLegacyUnlinkedBluetoothDevices(context))
    }
    return unlinkedBluetoothDevices
  }

  /**
   * Returns a map of unlinked paired devices, from device name to MAC address.
   *
   * @param context Application context.
   */
  private fun getUnlinkedBluetoothDevices(context: Context): Map<String, String> {
    val unlinkedBluetoothDevices = HashMap<String, String>()
    val linkedBluetoothDevices = getLinkedBluetoothDevices(context)
    // A null paired-device list yields an empty map.
    ngmmManager.getAllPairedDevices()?.filter { returnDevice ->
      !linkedBluetoothDevices.contains(returnDevice.deviceName)

    }?.forEach { bluetoothDevice ->
      unlinkedBluetoothDevices[bluetoothDevice.deviceName] = bluetoothDevice.macAddress
    }
    return unlinkedBluetoothDevices
  }

  /**
   * Returns a map of unlinked legacy bonded Bluetooth devices, from name to address,
   * whose names start with the Bluetooth device prefix.
   *
   * @param context Application context.
   */
  private fun getLegacyUnlinkedBluetoothDevices(context: Context): Map<String, String> {
    val unlinkedBluetoothDevices = HashMap<String, String>()
    val linkedBluetoothDevices = getLinkedBluetoothDevices(context)
    // A null adapter or bonded set yields an empty map.
    bluetoothAdapter?.bondedDevices?.filter { returnDevice ->
      canAddLegacyBluetoothDevice(context, returnDevice, linkedBluetoothDevices)

    }?.forEach { bluetoothDevice ->
      unlinkedBluetoothDevices[bluetoothDevice.name] = bluetoothDevice.address
    }
    return unlinkedBluetoothDevices
  }

  /**
   * Whether legacy Bluetooth device can be added to the list of linked Bluetooth devices.
   *
   * @param context Application context.
   * @param bluetoothDevice Discovered BT device.
   * @param linkedDevices List of linked BT devices.
   */
  private fun canAddLegacyBluetoothDevice(
      context: Context,
      bluetoothDevice: BluetoothDevice,
      linkedDevices: Set<String>
  ): Boolean {
    // Linked devices are tracked by name, so a bonded device is excluded when its name is already
    // linked.
    return !TextUtils.isEmpty(bluetoothDevice.name) &&
        bluetoothDevice.name.startsWith(context.resources.getString(R.string.bluetooth_device_prefix)) &&
        !linkedDevices.contains(bluetoothDevice.name)
  }
}
