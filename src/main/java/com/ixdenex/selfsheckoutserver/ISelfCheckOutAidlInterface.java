/*
 * Binder interface for a self-checkout service that can be initialised, asked for permission,
 * released, and asked to detect goods in a bitmap. Clients call through Proxy, which writes the
 * interface token and arguments into a Parcel and transacts; the service subclasses Stub, whose
 * onTransact reads the same values in the same order, calls the matching method and writes the
 * reply. Detection returns nothing in the reply: the caller passes an IDetectAidlCallBackListener
 * binder that the service can call back with a result string.
 */
package com.ixdenex.selfsheckoutserver;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * description: AIDL接口类
 */
public interface ISelfCheckOutAidlInterface extends IInterface {

    abstract class Stub extends Binder implements ISelfCheckOutAidlInterface {
        private static final String DESCRIPTOR = "com.ixdenex.selfsheckoutserver.ISelfCheckOutAidlInterface";

        /**
         * Codes start at FIRST_CALL_TRANSACTION because lower values are reserved by the system;
         * Proxy and Stub share these constants, so renumbering them breaks any caller built with
         * the other numbering.
         */
        static final int TRANSACTION_initEasyDL = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_hasPermission = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_releaseEasyDL = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_detectBitMapGoods = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same lookup as the listener's asInterface: null for null, the in-process Stub directly
         * when one exists, otherwise a Proxy over the remote binder.
         */
        public static ISelfCheckOutAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);

            if (iInterface != null && iInterface instanceof ISelfCheckOutAidlInterface) {
                return (ISelfCheckOutAidlInterface) iInterface;
            }
            return new ISelfCheckOutAidlInterface.Stub.Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case TRANSACTION_initEasyDL:{
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans cross the binder as ints after the exception header: true becomes 1
                    // and false 0, and Proxy treats any nonzero value as true.
                    boolean b = this.initEasyDL();
                    reply.writeNoException();
                    // 给客户端返回的参数
                    reply.writeInt(b ? 1 : 0);
                    return true;
                }
                case TRANSACTION_hasPermission: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean b = this.hasPermission();
                    reply.writeNoException();
                    reply.writeInt(b ? 1 : 0);
                    return true;
                }
                case TRANSACTION_releaseEasyDL: {
                    data.enforceInterface(DESCRIPTOR);
                    this.releaseEasyDL();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_detectBitMapGoods: {
                    data.enforceInterface(DESCRIPTOR);
                    Bitmap bitmap = null;
                    // A leading int says whether a bitmap follows: 0 means null, so nothing else
                    // is read for it, and any other value means the bitmap was written with
                    // Bitmap.writeToParcel.
                    if (data.readInt() != 0) {
                        bitmap = Bitmap.CREATOR.createFromParcel(data);
                    }
                    float score = data.readFloat();
                    // The client's listener arrives as a raw binder and is wrapped here so the
                    // service can call it; a null listener on the client side gives a null
                    // listener here.
                    IDetectAidlCallBackListener listener = IDetectAidlCallBackListener.Stub.asInterface(data.readStrongBinder());
                    this.detectBitMapGoods(bitmap, score,listener);
                    reply.writeNoException();
                    return true;
                }
                // Answers the system's descriptor query so another process can ask which interface
                // this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    break;
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ISelfCheckOutAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * With flags 0 the caller blocks until the service replies; readException rethrows an
             * exception reported by the service before the result is read.
             */
            @Override
            public boolean initEasyDL() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean isInit = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 开始跨进程通信
                    mRemote.transact(TRANSACTION_initEasyDL, data, reply, 0);
                    reply.readException();
                    // For example, a reply int of 1 yields true and 0 yields false.
                    isInit = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return isInit;
            }

            @Override
            public boolean hasPermission() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean hasPermission = false;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 开始跨进程通信
                    mRemote.transact(TRANSACTION_hasPermission, data, reply, 0);
                    reply.readException();
                    hasPermission = reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return hasPermission;
            }

            @Override
            public void releaseEasyDL() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // 开始跨进程通信
                    mRemote.transact(TRANSACTION_releaseEasyDL, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void detectBitMapGoods(Bitmap bitmap, float score, IDetectAidlCallBackListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the same null marker that onTransact reads, then the bitmap's own
                    // contents.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeFloat(score);
                    // Passing the listener's binder, not the object, lets the service call back
                    // into this process; the reply itself carries no detection result.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // 开始跨进程通信
                    mRemote.transact(TRANSACTION_detectBitMapGoods, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    boolean initEasyDL() throws RemoteException;

    boolean hasPermission() throws RemoteException;

    void releaseEasyDL() throws RemoteException;

    void detectBitMapGoods(Bitmap bitmap, float score, IDetectAidlCallBackListener listener) throws RemoteException;
}
