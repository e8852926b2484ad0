/*
 * Gets each finished or timed-out frame, both as decoded text and as raw bytes.
 */
package com.symefen.hidlibrary;

public interface OnDataReceived {
    void onDataReceived(String result);
    /**
     * Only the first length bytes of data are valid; the array may be longer.
     */
    void onOriginalDataReceived(byte[] data, int length);
}
