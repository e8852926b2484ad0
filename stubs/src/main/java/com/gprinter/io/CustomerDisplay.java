/*
 * Stand-in for the Gprinter customer display SDK (com.gprinter.io), a vendor SDK that Maven Central
 * does not serve. There is no such display here: opening the port fails, and so does every command.
 */
package com.gprinter.io;

import android.content.Context;

import java.io.IOException;

public class CustomerDisplay {

    private static final String NO_DEVICE = "No Gprinter customer display attached";

    private GpEquipmentPort.OnDataReceived mListener;

    private CustomerDisplay() {
    }

    public static CustomerDisplay getInstance(Context context) {
        return new CustomerDisplay();
    }

    public void openPort() throws IOException {
        if (mListener != null) {
            mListener.onPortOpen(false);
        }
        throw new IOException(NO_DEVICE);
    }

    public void setReceivedListener(GpEquipmentPort.OnDataReceived listener) {
        mListener = listener;
    }

    public void setBacklight(boolean on) throws IOException {
        throw new IOException(NO_DEVICE);
    }

    public void getBacklightTimeout() throws IOException {
        throw new IOException(NO_DEVICE);
    }

    public void clear() throws IOException {
        throw new IOException(NO_DEVICE);
    }

    public void setCursorPosition(int x, int y) throws IOException {
        throw new IOException(NO_DEVICE);
    }

    public void setTextCurrentCursor(String text) throws IOException {
        throw new IOException(NO_DEVICE);
    }
}
