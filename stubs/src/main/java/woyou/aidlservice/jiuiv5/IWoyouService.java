/*
 * Stand-in for the Sunmi printer service's AIDL interface (woyou.aidlservice.jiuiv5), which comes
 * with Sunmi devices and is not served by Maven Central: the calls this app makes on the service
 * (customer LCD and cash drawer). Only a binder that is itself an IWoyouService yields one; a
 * remote Sunmi service cannot be spoken to here, so asInterface answers null (no service) for it.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IWoyouService extends IInterface {

    void sendLCDCommand(int flag) throws RemoteException;

    void sendLCDString(String string, ICallback callback) throws RemoteException;

    void sendLCDDoubleString(String topText, String bottomText, ICallback callback) throws RemoteException;

    void sendLCDBitmap(Bitmap bitmap, ICallback callback) throws RemoteException;

    void openDrawer(ICallback callback) throws RemoteException;

    /**
     * Unlike a generated AIDL Stub, this one does not override onTransact, so incoming binder
     * transactions never reach the interface methods.
     */
    abstract class Stub extends Binder implements IWoyouService {
        private static final String DESCRIPTOR = "woyou.aidlservice.jiuiv5.IWoyouService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IWoyouService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IWoyouService) {
                return (IWoyouService) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
