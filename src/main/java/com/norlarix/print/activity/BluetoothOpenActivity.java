/*
 * A transparent activity that asks the system to turn Bluetooth on. It reports true or false to
 * BluetoothOpenObserverManager exactly once and then finishes. Observers must be registered before
 * this activity starts, or they miss the result.
 */
package com.norlarix.print.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import com.norlarix.print.util.bluetooth.BluetoothOpenObserverManager;

/**
 * 请求用户打开蓝牙，结果经 {@link BluetoothOpenObserverManager} 通知后关闭
 */
public class BluetoothOpenActivity extends Activity {

    private static final int REQUEST_ENABLE_BT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If no activity can handle the request, or starting it throws for any other reason, the
        // result is reported as false at once.
        try {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } catch (Exception e) {
            BluetoothOpenObserverManager.getInstanse().notifyObserver(false);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and the activity then stays open.
        if (requestCode == REQUEST_ENABLE_BT) {
            // Only RESULT_OK counts as success. A cancelled dialog reports false.
            BluetoothOpenObserverManager.getInstanse().notifyObserver(resultCode == RESULT_OK);
            finish();
        }
    }
}
