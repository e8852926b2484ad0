/*
 * Opens a serial device under /dev, named by a three-field print id, and writes raw print data to
 * it. The constructor tries connect once. print reuses the open port, or calls connect again with
 * the id it is given, and then writes and flushes. A non-null mSerialPort is the only connection
 * state: connect sets it on success and disConnect drops it.
 */
package com.norlarix.print.service.helper;

import android.text.TextUtils;

import android_serialport_api.SerialPort;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.impl.SerialPrintDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;

public class SerialPrintHelper {

    private SerialPort mSerialPort;

    public SerialPrintHelper(String printId) {
        connect(printId);
    }

    /**
     * 连接
     * @param printId
     */
    public boolean connect(String printId) {

        SerialPrintDevice serialPrintDevice = resolvePrintId(printId);
        if (serialPrintDevice != null) {
            // Native-library, class-loading and IO failures leave mSerialPort as it was. A
            // non-numeric baudrate's NumberFormatException is not caught and reaches the caller.
            try {
                mSerialPort = creatSerialPort(serialPrintDevice.getPort(),serialPrintDevice.getBaudrate());
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NoClassDefFoundError e){
                e.printStackTrace();
            }
        }
        // Also true when an earlier port is still held after a failed reconnect.
        return isConnected();
    }

    public boolean isConnected(){
        return mSerialPort != null;
    }

    public void disConnect(){
        // Only drops the reference and calls nothing on the port.
        mSerialPort = null;
    }

    /**
     * 打印
     * @param data
     */
    public KitConstants.PRINT_RESULT print(String printId, byte[] data) {

        // When already connected, printId is ignored and the open port is used.
        if (!isConnected() && !connect(printId)) {
            return KitConstants.PRINT_RESULT.PRINT_CONNECT_FAILD;
        } else {
            KitConstants.PRINT_RESULT result = KitConstants.PRINT_RESULT.PRINT_FAILD;
            FileOutputStream mOutputStream = mSerialPort.getOutputStream();
            if (mOutputStream != null) {
                try {
                    mOutputStream.write(data);
                    // Success is set only after the write returns.
                    result = KitConstants.PRINT_RESULT.PRINT_SUCCESS;
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    try {
                        // Flushes even after a failed write, and the stream is left open for later
                        // jobs.
                        mOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            return result;
        }
    }

    public  SerialPort  creatSerialPort( String portName,  String baudrateString) throws SecurityException, IOException, InvalidParameterException, NumberFormatException , UnsatisfiedLinkError {
        int result = 0;
        // An empty baudrate leaves 0. For example, "ttyS1" with "9600" opens /dev/ttyS1 at 9600.
        if (!TextUtils.isEmpty(baudrateString)){
            result = Integer.valueOf(baudrateString);
        }

        return new SerialPort(new File("/dev/"  + portName), result);
    }

    /**
     * 解析printId
     * @param printId
     */
    private SerialPrintDevice resolvePrintId(String printId) {

        if (TextUtils.isEmpty(printId)) {
            return null;
        }

        String[] columns = printId.split(KitConstants.PRINT_ID_SPLIT_CHAR);
        if (columns.length != 3) {
            return null;
        }

        String port = columns[1];
        String baudrate = columns[2];

        // Field 0 is ignored, and both the port and baudrate fields must be non-empty.
        if (TextUtils.isEmpty(port) || TextUtils.isEmpty(baudrate)) {
            return null;
        }

        return new SerialPrintDevice(port, baudrate);
    }
}
