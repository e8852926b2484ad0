/*
 * Told once the device opens, or given a message when a step fails or the device detaches.
 */
package com.symefen.hidlibrary;

public interface OnOpenListener {
    void openSuccess();

    void openError(String message);
}
