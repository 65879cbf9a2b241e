/*
 * Declares the binder interface between activities and the award service: a Stub that the service
 * implements and a Proxy that callers use across processes. A Proxy call writes the interface
 * token and its arguments into a Parcel and transacts with a fixed code. Stub.onTransact checks
 * the token, reads the arguments in the same order, calls the real method and writes the reply.
 * Codes, argument order and the DESCRIPTOR string must match on both sides, as in standard
 * AIDL-generated code.
 */
package com.zalneren.zombiewalk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAwardNotifyService extends IInterface {
	public abstract boolean isPaused() throws RemoteException;
	public abstract void setPaused(boolean bValue) throws RemoteException;
	public abstract void setToken(String sAvatarName, String sToken) throws RemoteException;
 public static abstract class Stub extends Binder implements IAwardNotifyService {
	 private static final String DESCRIPTOR = "com.zalneren.zombiewalk.IAwardNotifyService";
	 /**
	  * Codes are offsets from FIRST_CALL_TRANSACTION; a new method needs the next free offset (+3)
	  * on both the Stub and Proxy side.
	  */
	 static final int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 0);
	 static final int TRANSACTION_setPaused = (IBinder.FIRST_CALL_TRANSACTION + 1);
	 static final int TRANSACTION_setToken = (IBinder.FIRST_CALL_TRANSACTION + 2);
	 
	 public Stub() {
		 // Registers this object under DESCRIPTOR so queryLocalInterface finds it within the same
		 // process.
		 this.attachInterface(this, DESCRIPTOR);
	 }
	 
	 public static IAwardNotifyService asInterface(IBinder obj) {
		 if (obj == null) {
			 return null;
		 }
		 IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		 // In the service's own process the Stub itself is returned and calls are direct;
		 // otherwise a Proxy marshals each call through the binder.
		 if (iin != null && iin instanceof IAwardNotifyService) {
			 return (IAwardNotifyService)iin;
		 }
		 return new Proxy(obj);
	 }
	 
	 @Override
	 public IBinder asBinder() {
		 return this;
	 }
	 
	 @Override
	 public boolean onTransact(int code, Parcel data, Parcel reply,
			 int flags) throws RemoteException {
	 			 
		 switch (code) {
		 // Standard descriptor query, answered without an interface-token check.
		 case INTERFACE_TRANSACTION:
			 reply.writeString(DESCRIPTOR);
			 return true;
		 case TRANSACTION_isPaused: {
			 data.enforceInterface(DESCRIPTOR);
			 boolean _result = this.isPaused();
			 reply.writeNoException();
			 // Booleans travel as int 1 or 0, and the reader treats any nonzero value as true.
			 reply.writeInt(_result ? 1 : 0);
			 return true;
		 }
		 case TRANSACTION_setPaused: {
			 data.enforceInterface(DESCRIPTOR);
			 boolean _arg0 = data.readInt() != 0;
			 this.setPaused(_arg0);
			 reply.writeNoException();
			return true;
		 }
		 case TRANSACTION_setToken: {
			 data.enforceInterface(DESCRIPTOR);
			 String _arg0 = data.readString();
			 String _arg1 = data.readString();
			 this.setToken(_arg0, _arg1);
			 reply.writeNoException();
			 return true;
		}
		 }
		 // Unknown codes fall through to Binder's default handling.
		 return super.onTransact(code, data, reply, flags);
	 }
	 
	 private static class Proxy implements IAwardNotifyService {
		private IBinder mRemote;

		 Proxy(IBinder remote) {
			 mRemote = remote;
		 }
		 
		 public IBinder asBinder() {
			 return mRemote;
		 }
		 
		 public String getInterfaceDescriptor() {
			 return DESCRIPTOR;
		 }
		 
		 public boolean isPaused() throws RemoteException {
			 Parcel _data = Parcel.obtain();
			 Parcel _reply = Parcel.obtain();
			 boolean _result;
			 try {
				 _data.writeInterfaceToken(DESCRIPTOR);
				 mRemote.transact(Stub.TRANSACTION_isPaused, _data, _reply, 0);
				 // Rethrows any exception the remote side recorded in the reply before the result
				 // is read.
				 _reply.readException();
				 _result = _reply.readInt() != 0;
			 } finally {
				 // Both parcels come from a pool and are returned in finally, even when transact
				 // throws.
				 _reply.recycle();
				 _data.recycle();
			 }
			 return _result;
		 }
		 
		 public void setPaused(boolean bValue) throws RemoteException {
			 Parcel _data = Parcel.obtain();
			 Parcel _reply = Parcel.obtain();
			 try {
				 _data.writeInterfaceToken(DESCRIPTOR);
				 _data.writeInt((bValue ? 1 : 0));
				 mRemote.transact(Stub.TRANSACTION_setPaused, _data, _reply, 0);
				 _reply.readException();
			 } finally {
				 _reply.recycle();
				 _data.recycle();
			 }
		 }
		 
		 public void setToken(String sName, String sToken) throws RemoteException {
			 Parcel _data = Parcel.obtain();
			 Parcel _reply = Parcel.obtain();
			 try {
				 _data.writeInterfaceToken(DESCRIPTOR);
				 _data.writeString(sName);
				 _data.writeString(sToken);
				 mRemote.transact(Stub.TRANSACTION_setToken, _data, _reply, 0);
				 _reply.readException();
			 } finally {
				 _reply.recycle();
				 _data.recycle();
			 }
		 }
	 }
 }
}
