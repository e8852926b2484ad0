/*
 * Binder callback that carries a detection result string from one process to another. A sender
 * holds a Proxy that packs the string into a Parcel and transacts; the receiver subclasses Stub,
 * whose onTransact unpacks it and calls onDetectBitmapResult. Both sides must use the same
 * descriptor and transaction code.
 */
package com.ixdenex.selfsheckoutserver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDetectAidlCallBackListener extends android.os.IInterface {
    abstract class Stub extends Binder implements IDetectAidlCallBackListener {

        /**
         * Proxy writes this as the interface token and onTransact checks it with enforceInterface,
         * which throws SecurityException when a parcel carries another interface's token.
         */
        private static final String DESCRIPTOR = "com.ixdenex.selfsheckoutserver.IDetectAidlCallBackListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, or the Stub itself when the binder lives in this process
         * so no marshalling happens, and otherwise a Proxy that forwards calls across processes.
         */
        public static IDetectAidlCallBackListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IDetectAidlCallBackListener){
                return (IDetectAidlCallBackListener) iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code){
                case TRANSACTION_onDetectBitmapResult:{
                    data.enforceInterface(DESCRIPTOR);
                    String result = data.readString();
                    this.onDetectBitmapResult(result);
                    // The no-exception header lets the Proxy's readException return normally; the
                    // callback has no return value to add.
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION:{
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Codes not handled here go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IDetectAidlCallBackListener {
            private IBinder mRemote;

            Proxy(IBinder remote){
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onDetectBitmapResult(String result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel parcel = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(result);

                    //调用接口
                    mRemote.transact(TRANSACTION_onDetectBitmapResult, data, parcel, 0);
                    // With flags 0, transact waits for the receiver's reply, and this rethrows any
                    // exception the receiver wrote into it.
                    parcel.readException();
                } finally {
                    // Both parcels come from Parcel's pool and go back in finally even if the
                    // transaction throws.
                    parcel.recycle();
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

        static final int TRANSACTION_onDetectBitmapResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    void onDetectBitmapResult(String result) throws RemoteException;
}
