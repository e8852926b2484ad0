/*
 * Callback receiving whether Bluetooth was opened.
 */
package com.norlarix.print.util.bluetooth;

public interface BluetoothOpenObserverListener {
    void onBluetoothOpenResult(boolean open);
}
