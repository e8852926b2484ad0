/*
 * Stand-in for the android_serialport_api serial port library, which Maven Central does not serve:
 * one serial port found by SerialPortFinder (its port name).
 */
package android_serialport_api;

public class SerialPortEntity {

    private final String port;

    public SerialPortEntity(String port) {
        this.port = port;
    }

    public String getPort() {
        return port;
    }
}
