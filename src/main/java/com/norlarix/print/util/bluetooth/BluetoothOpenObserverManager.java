/*
 * Process-wide singleton that forwards a Bluetooth open result to at most one registered listener;
 * setting a listener replaces the previous one.
 */
package com.norlarix.print.util.bluetooth;

public class BluetoothOpenObserverManager {
    private static BluetoothOpenObserverManager instanse;

    private BluetoothOpenObserverListener observerListener;

    private BluetoothOpenObserverManager() {
    }

    /**
     * Created lazily once under the class lock, then the same instance is returned.
     */
    public static BluetoothOpenObserverManager getInstanse() {
        if (instanse == null) {
            synchronized (BluetoothOpenObserverManager.class) {
                if (instanse == null) {
                    instanse = new BluetoothOpenObserverManager();
                }
            }
        }
        return instanse;
    }

    public void setObserverListener(BluetoothOpenObserverListener observerListener) {
        this.observerListener = observerListener;
    }


    public void notifyObserver(boolean open) {
        // The listener is copied to a local so the null check and the call see the same one; with
        // none registered the result is dropped.
        BluetoothOpenObserverListener observerListener = this.observerListener;
        if (observerListener != null) {
            observerListener.onBluetoothOpenResult(open);
        }
    }

}
