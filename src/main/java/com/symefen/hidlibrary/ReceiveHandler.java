/*
 * Flushes a frame that has not finished when the timeout message fires, timeoutMs after the
 * frame's first packet. It runs on the handler's Looper and reads and resets the same buffer,
 * receivedCount and frameType that the receive thread writes.
 */
package com.symefen.hidlibrary;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

class ReceiveHandler extends Handler {
    final HidManager manager;

    ReceiveHandler(HidManager usbHid) {
        manager = usbHid;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == manager.timeoutMessage) {
            // Without a listener it returns before resetting, so the partial data stays in buffer
            // and later packets append to it.
            if (manager.dataListener == null) {
                return;
            }
            if (manager.buffer == null) {
                return;
            }
            if (manager.receivedCount == 0) {
                return;
            }
            // Type 1 data is decoded as JSON the same way as in onPacketReceived. Any exception is
            // logged and skips the reset, so the frame state is kept.
            if (manager.frameType == 0x01) {
                try {
                    String data = manager.parseData(manager.buffer, manager.receivedCount, true);
                    Gson gson = new Gson();
                    Info info = null;
                    try {
                        info = gson.fromJson(data, Info.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (manager.dataListener != null) {
                        if (info != null) {
                            if (manager.format == HidManager.FORMAT_HEX && info.getData() != null) {
                                byte[] temp = info.getData().getBytes();
                                manager.dataListener.onDataReceived(HexStringUtils.bytesToHexString(temp, temp.length));
                            } else {
                                manager.dataListener.onDataReceived(info.getData());
                            }
                        }
                        manager.dataListener.onOriginalDataReceived(manager.buffer, manager.receivedCount);

                    }
                    manager.buffer = null;
                    manager.receivedCount = 0;
                    manager.frameType = 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (manager.frameType == 0x02) {
                // Type 2 data is delivered as decoded text with no JSON step. Any other frameType
                // leaves the state untouched.
                String data = manager.parseData(manager.buffer, manager.receivedCount, false);
                if (manager.dataListener != null) {
                    manager.dataListener.onDataReceived(data);
                    manager.dataListener.onOriginalDataReceived(manager.buffer, manager.receivedCount);
                }
                manager.buffer = null;
                manager.receivedCount = 0;
                manager.frameType = 0;

            }
        }
    }
}
