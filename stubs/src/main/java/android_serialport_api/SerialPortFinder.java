/*
 * Stand-in for the android_serialport_api serial port library, which Maven Central does not serve:
 * lists the serial ports that can be opened. Since this stand-in cannot open any (see SerialPort),
 * it finds none.
 */
package android_serialport_api;

import java.util.ArrayList;
import java.util.List;

public class SerialPortFinder {

    public String[] getAllDevicesName() {
        return new String[0];
    }

    public List<SerialPortEntity> getAllDevicesAndPath() {
        return new ArrayList<>();
    }
}
