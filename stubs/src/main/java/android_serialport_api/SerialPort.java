/*
 * Stand-in for the android_serialport_api serial port library (a native JNI library that Maven
 * Central does not serve). Without its native part no serial port can be opened here: the
 * constructor reports that honestly by throwing IOException.
 */
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SerialPort {

    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate) throws SecurityException, IOException {
        throw new IOException("No serial port: the native serial port library is not available (" + device + ", " + baudrate + ")");
    }

    public FileInputStream getInputStream() {
        return mFileInputStream;
    }

    public FileOutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * The body is empty here, whereas the library's close() is a native call that closes the
     * opened device's file descriptor.
     */
    public void close() {
    }
}
