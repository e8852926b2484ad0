/*
 * Polls the input endpoint in a loop on its own thread and passes each read that returns data to
 * onPacketReceived, until stopReceiving is called.
 */
package com.symefen.hidlibrary;

import android.util.Log;

class ReceiveThread extends Thread {
    /**
     * volatile so the loop sees the flag when stop sets it from another thread.
     */
    private volatile boolean stopped;
    final HidManager manager;


    public ReceiveThread(HidManager hidManager) {
        manager = hidManager;
    }

    public void stopReceiving() {
        stopped = true;
    }

    @Override
    public void run() {
        try {
            if (manager.connection == null) {
                return;
            }
            if (manager.inEndpoint == null) {
                return;
            }
            while (!stopped) {
                if (manager.inEndpoint != null) {
                    // A fresh array is used for each read, and the whole array is passed on
                    // whatever length the read returned, so parsing relies on the length bytes
                    // inside it.
                    byte[] buffer = new byte[manager.inPacketSize];
                    // The 100 ms timeout bounds how long the loop takes to notice stopped.
                    int length = manager.connection.bulkTransfer(manager.inEndpoint, buffer, manager.inPacketSize, 100);
                    if (length > 0) {
                        manager.onPacketReceived(buffer);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception ends the thread; nothing restarts it.
            Log.e(HidManager.TAG, "Error in receive thread", e);
        }
    }
}
