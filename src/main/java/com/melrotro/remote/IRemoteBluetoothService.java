/*
 * This file is auto-generated.  DO NOT MODIFY.
 * Original file: IRemoteBluetoothService.aidl
 */
package com.melrotro.remote;
/**
 * Binder contract with five remote calls: Stub receives them in the service's process and
 * dispatches to its own implementation, while Proxy turns each call on the client side into a
 * parcel transaction.
 */
public interface IRemoteBluetoothService extends android.os.IInterface
{
/** Local-side IPC implementation stub class. */
public static abstract class Stub extends android.os.Binder implements com.melrotro.remote.IRemoteBluetoothService
{
/**
 * Both sides write and check this string as the interface token, so a peer using a different
 * descriptor has its calls rejected by enforceInterface.
 */
private static final java.lang.String DESCRIPTOR = "com.melrotro.remote.IRemoteBluetoothService";
/** Construct the stub at attach it to the interface. */
public Stub()
{
this.attachInterface(this, DESCRIPTOR);
}
/**
 * Cast an IBinder object into an com.melrotro.remote.IRemoteBluetoothService interface,
 * generating a proxy if needed.
 */
public static com.melrotro.remote.IRemoteBluetoothService asInterface(android.os.IBinder obj)
{
// A null binder gives a null interface rather than a proxy.
if ((obj==null)) {
return null;
}
// In the service's own process this finds the Stub registered by attachInterface, so calls skip
// parceling and run directly.
android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
if (((iin!=null)&&(iin instanceof com.melrotro.remote.IRemoteBluetoothService))) {
return ((com.melrotro.remote.IRemoteBluetoothService)iin);
}
// Any other binder is wrapped so that each call is marshalled and sent with transact.
return new com.melrotro.remote.IRemoteBluetoothService.Stub.Proxy(obj);
}
@Override public android.os.IBinder asBinder()
{
return this;
}
/**
 * Each case checks the interface token, reads arguments in the order the Proxy wrote them, runs
 * the method, then writes writeNoException before any result, which is the order Proxy reads them
 * back.
 */
@Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
{
java.lang.String descriptor = DESCRIPTOR;
switch (code)
{
// Answers a descriptor query without checking a token, since the caller is asking which interface
// this is.
case INTERFACE_TRANSACTION:
{
reply.writeString(descriptor);
return true;
}
case TRANSACTION_getState:
{
data.enforceInterface(descriptor);
int _result = this.getState();
reply.writeNoException();
reply.writeInt(_result);
return true;
}
case TRANSACTION_start:
{
data.enforceInterface(descriptor);
this.start();
reply.writeNoException();
return true;
}
case TRANSACTION_stop:
{
data.enforceInterface(descriptor);
this.stop();
reply.writeNoException();
return true;
}
case TRANSACTION_connect:
{
data.enforceInterface(descriptor);
java.lang.String _arg0;
_arg0 = data.readString();
this.connect(_arg0);
reply.writeNoException();
return true;
}
case TRANSACTION_write:
{
data.enforceInterface(descriptor);
java.lang.String _arg0;
_arg0 = data.readString();
boolean _result = this.write(_arg0);
reply.writeNoException();
// The boolean travels as an int, 1 or 0; the Proxy reads any non-zero value as true.
reply.writeInt(((_result)?(1):(0)));
return true;
}
default:
{
// Codes not handled here fall back to Binder's own handling.
return super.onTransact(code, data, reply, flags);
}
}
}
private static class Proxy implements com.melrotro.remote.IRemoteBluetoothService
{
private android.os.IBinder mRemote;
Proxy(android.os.IBinder remote)
{
mRemote = remote;
}
@Override public android.os.IBinder asBinder()
{
return mRemote;
}
public java.lang.String getInterfaceDescriptor()
{
return DESCRIPTOR;
}
@Override public int getState() throws android.os.RemoteException
{
// Parcels come from a shared pool and are recycled in the finally block even when transact or
// readException throws.
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
int _result;
try {
_data.writeInterfaceToken(DESCRIPTOR);
// Flags 0 make this a two-way call that blocks until the service replies.
mRemote.transact(Stub.TRANSACTION_getState, _data, _reply, 0);
// Rethrows here an exception the service wrote into the reply, before any result is read.
_reply.readException();
_result = _reply.readInt();
}
finally {
_reply.recycle();
_data.recycle();
}
return _result;
}
@Override public void start() throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
@Override public void stop() throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
@Override public void connect(java.lang.String address) throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeString(address);
mRemote.transact(Stub.TRANSACTION_connect, _data, _reply, 0);
_reply.readException();
}
finally {
_reply.recycle();
_data.recycle();
}
}
@Override public boolean write(java.lang.String command) throws android.os.RemoteException
{
android.os.Parcel _data = android.os.Parcel.obtain();
android.os.Parcel _reply = android.os.Parcel.obtain();
boolean _result;
try {
_data.writeInterfaceToken(DESCRIPTOR);
_data.writeString(command);
mRemote.transact(Stub.TRANSACTION_write, _data, _reply, 0);
_reply.readException();
_result = (0!=_reply.readInt());
}
finally {
_reply.recycle();
_data.recycle();
}
return _result;
}
}
/**
 * Stub and Proxy both use these codes, counted up from FIRST_CALL_TRANSACTION; renumbering one
 * changes which method a given code reaches.
 */
static final int TRANSACTION_getState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
static final int TRANSACTION_stop = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
static final int TRANSACTION_connect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
static final int TRANSACTION_write = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
}
public int getState() throws android.os.RemoteException;
public void start() throws android.os.RemoteException;
public void stop() throws android.os.RemoteException;
public void connect(java.lang.String address) throws android.os.RemoteException;
public boolean write(java.lang.String command) throws android.os.RemoteException;
}
