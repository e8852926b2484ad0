/*
 * Defines a Binder callback interface for calls that cross processes, laid out the way AIDL would
 * generate it. The receiving side extends Stub, which turns incoming transactions into calls on
 * update, updateViceIps and handlerSession. Proxy, which asInterface returns for a binder from
 * another process, packs the arguments into a Parcel in the same order. update and updateViceIps
 * are one-way, so the caller neither waits nor gets a result, while handlerSession blocks until
 * the remote string result or exception comes back.
 */
package com.ixdenex.tablet;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跨进程回调接口
 */
public interface ICallback extends IInterface {
    public static abstract class Stub extends Binder implements ICallback {
        private static final String DESCRIPTOR = "com.ixdenex.tablet.ICallback";

        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION; Stub and Proxy must agree on
         * each number, and renumbering breaks callers in another process that still use the old
         * codes.
         */
        static final int TRANSACTION_update = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_updateViceIps = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_handlerSession = FIRST_CALL_TRANSACTION + 2;

        /**
         * attachInterface stores this object under DESCRIPTOR so that queryLocalInterface in
         * asInterface finds it when caller and stub share a process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the stub itself when the binder lives in this process,
         * and otherwise a new Proxy that marshals every call.
         */
        public static ICallback asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICallback) return (ICallback)iin;
            return new Proxy(obj);
        }

        @Override public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_update: {
                    // enforceInterface checks the token Proxy wrote with writeInterfaceToken and
                    // rejects a parcel meant for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    // The map is rebuilt with this class's loader and must have been written with
                    // writeMap, as Proxy.update does.
                    HashMap datas = data.readHashMap(this.getClass().getClassLoader());
                    this.update(datas);
                    return true;
                }

                case TRANSACTION_updateViceIps: {
                    data.enforceInterface(DESCRIPTOR);
                    this.updateViceIps(data.createStringArrayList());
                    return true;
                }

                case TRANSACTION_handlerSession: {
                    data.enforceInterface(DESCRIPTOR);
                    HashMap datas = data.readHashMap(this.getClass().getClassLoader());
                    // Read order must match Proxy.handlerSession: map, then string, then int.
                    String realPost = data.readString();
                    int command = data.readInt();
                    String ret = this.handlerSession(datas, realPost, command);
                    // The no-exception header is written before the result so that the proxy's
                    // readException consumes it before readString.
                    reply.writeNoException();
                    reply.writeString(ret);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ICallback {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void update(Map data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(data);
                    // FLAG_ONEWAY with a null reply makes transact return without waiting, and an
                    // exception thrown by the remote update never reaches this caller.
                    mRemote.transact(TRANSACTION_update, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void updateViceIps(List<String> IPAddr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(IPAddr);
                    mRemote.transact(TRANSACTION_updateViceIps, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public String handlerSession(Map datas, String realPost, int command) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String ret;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeMap(datas);
                    _data.writeString(realPost);
                    _data.writeInt(command);
                    // Flags of 0 make this a blocking call; readException rethrows any exception
                    // the stub reported before the string is read.
                    mRemote.transact(TRANSACTION_handlerSession, _data, _reply, 0);
                    _reply.readException();
                    ret = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return ret;
            }
        }
    }
    void update(Map data) throws RemoteException;
    void updateViceIps(List<String> IPAddr) throws RemoteException;
    String handlerSession(Map data, String realPost, int command) throws RemoteException;
}
