/*
 * Defines the general cross-process Binder interface, in the same hand-written AIDL layout as
 * ICallback. Through it a client registers and unregisters ICallback listeners, calls stop, and
 * pushes maps, strings and ints through viceRefreshFilterSpec, startMainNanoHttpd, sendDataToKds,
 * sendDataCallNum and updateKdsPrintPrinter. Stub decodes each transaction code into a call on the
 * abstract methods that the serving side implements, and Proxy encodes the calls a client makes.
 * registerCallback, unregisterCallback and stop are two-way and wait for a status reply; the other
 * five are one-way, so the caller neither waits nor sees remote exceptions.
 */
package com.ixdenex.tablet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * 跨进程通用调用接口
 */
public interface ICommonAdil extends IInterface {

    /**
     * The serving process subclasses Stub and implements the eight abstract methods; onTransact
     * runs them on a binder thread, not on the main thread.
     */
    public static abstract class Stub extends Binder implements ICommonAdil {
        /**
         * Identifies this interface in interface tokens and descriptor queries; Stub and Proxy
         * must use the same string, or enforceInterface rejects every call.
         */
        private static final String DESCRIPTOR = "com.ixdenex.tablet.ICommonAdil";

        /**
         * Codes run from FIRST_CALL_TRANSACTION to FIRST_CALL_TRANSACTION + 7 in declaration
         * order, and both processes must agree on them, so new methods belong after the last code.
         */
        static final int TRANSACTION_registerCallback = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_stop = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_viceRefreshFilterSpec = FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_startMainNanoHttpd = FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_sendDataToKds = FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_sendDataCallNum = FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_updateKdsPrintPrinter = FIRST_CALL_TRANSACTION + 7;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local stub when it lives in this process (calls then
         * skip parceling), and otherwise a fresh Proxy.
         */
        public static ICommonAdil asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICommonAdil) return (ICommonAdil)iin;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the system's descriptor query; answering with
                // DESCRIPTOR lets a client confirm which interface this binder serves.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    ICallback callback;
                    // The listener arrives as a binder and is wrapped by
                    // ICallback.Stub.asInterface, so later calls on it travel back to the
                    // registering process; a null binder yields a null callback.
                    callback = ICallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(callback);
                    // Two-way case: the status header is written so that the client's
                    // readException sees success and returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    ICallback callback;
                    // For a listener in another process, asInterface builds a new Proxy on each
                    // call, so the object passed here is a different object from the one passed to
                    // registerCallback, though both wrap the same remote listener.
                    callback = ICallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                // stop takes no arguments; only the interface token is checked before it runs, and
                // the reply carries just the status.
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_viceRefreshFilterSpec: {
                    data.enforceInterface(DESCRIPTOR);
                    // One-way case: no reply is written and the client is not waiting; the map is
                    // rebuilt with this class's loader.
                    HashMap datas = data.readHashMap(this.getClass().getClassLoader());
                    this.viceRefreshFilterSpec(datas);
                    return true;
                }
                case TRANSACTION_startMainNanoHttpd: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same map handling as viceRefreshFilterSpec, dispatched to
                    // startMainNanoHttpd.
                    HashMap datas = data.readHashMap(this.getClass().getClassLoader());
                    this.startMainNanoHttpd(datas);
                    return true;
                }
                case TRANSACTION_sendDataToKds: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads printName, Ip, value, then type, the order in which
                    // Proxy.sendDataToKds writes them; swapping two string reads would silently
                    // exchange their values.
                    String printName = data.readString();
                    String Ip = data.readString();
                    String value = data.readString();
                    int type = data.readInt();
                    this.sendDataToKds(printName, Ip, value, type);
                    return true;
                }
                case TRANSACTION_sendDataCallNum: {
                    data.enforceInterface(DESCRIPTOR);
                    // A single string argument; a null written by the proxy reads back as null.
                    String callNum = data.readString();
                    this.sendDataCallNum(callNum);
                    return true;
                }
                case TRANSACTION_updateKdsPrintPrinter: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read order is deviceType, state, then content, matching the proxy.
                    int deviceType = data.readInt();
                    int state = data.readInt();
                    String content = data.readString();
                    this.updateKdsPrintPrinter(deviceType, state, content);
                    return true;
                }
            }
            // Codes not listed above go to Binder's default handling, which returns false for
            // codes it does not recognise.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that holds the remote binder and turns each method call into
         * a transact with a parcel that the stub decodes.
         */
        private static class Proxy implements ICommonAdil {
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

            @Override
            public void registerCallback(ICallback _callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                // Two-way methods also obtain a reply parcel, because the stub writes a status
                // header into it.
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null ICallback.
                    _data.writeStrongBinder((((_callback != null)) ? (_callback.asBinder()) : (null)));
                    mRemote.transact(TRANSACTION_registerCallback, _data, _reply, 0);
                    // Blocks until the remote registerCallback finishes; an exception reported by
                    // the stub is rethrown here.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(ICallback _callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((_callback != null)) ? (_callback.asBinder()) : (null)));
                    mRemote.transact(TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stop() throws RemoteException {
                // Sends only the interface token; the reply parcel carries the status that
                // readException checks.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void viceRefreshFilterSpec(Map FilterSpec) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(FilterSpec);
                    // One-way transact returns once the parcel is handed to the driver, and
                    // one-way calls on the same binder are delivered in the order they were sent.
                    mRemote.transact(TRANSACTION_viceRefreshFilterSpec, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void startMainNanoHttpd(Map Datas) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(Datas);
                    // Datas is written with writeMap, so its values must be types a Parcel can
                    // write.
                    mRemote.transact(TRANSACTION_startMainNanoHttpd, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendDataToKds(String printName, String Ip, String value, int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(printName);
                    _data.writeString(Ip);
                    _data.writeString(value);
                    _data.writeInt(type);
                    mRemote.transact(TRANSACTION_sendDataToKds, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void sendDataCallNum(String callNum) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(callNum);
                    // Returns without waiting, so the caller cannot learn whether sendDataCallNum
                    // succeeded remotely.
                    mRemote.transact(TRANSACTION_sendDataCallNum, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateKdsPrintPrinter(int deviceType, int state, String content) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(deviceType);
                    _data.writeInt(state);
                    _data.writeString(content);
                    // deviceType and state are written as two ints ahead of content, matching the
                    // stub's read order.
                    mRemote.transact(TRANSACTION_updateKdsPrintPrinter, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implemented by the Stub subclass on the serving side; through a Proxy, any call can throw
     * RemoteException when the serving process has died.
     */
    void registerCallback(ICallback callback) throws RemoteException;
    void unregisterCallback(ICallback callback) throws RemoteException;
    void stop() throws RemoteException;
    void viceRefreshFilterSpec(Map FilterSpec) throws RemoteException;
    void startMainNanoHttpd(Map FilterSpec) throws RemoteException;
    void sendDataToKds(String printName, String Ip, String value, int type) throws RemoteException;
    void sendDataCallNum(String callNum) throws RemoteException;
    void updateKdsPrintPrinter(int deviceType, int state, String content) throws RemoteException;
}
