/*
 * Stand-in for the Gprinter customer display SDK (com.gprinter.io), a vendor SDK that Maven Central
 * does not serve: the listener for what the display reports.
 */
package com.gprinter.io;

public class GpEquipmentPort {

    public interface OnDataReceived {
        void onPortOpen(boolean isOpen);

        void onBacklightStatus(boolean isOn);

        void onBacklightTimeout(int seconds);

        void onDisplayRowAndColumn(int displayRow, int displayColumn);

        void onCursorPosition(int row, int column);
    }
}
