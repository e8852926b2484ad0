/*
 * A serial-port printer identified by its port name and its baud rate, which is stored as a
 * string.
 */
package com.norlarix.print.bean.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.PrinterDevice;

/**
 * 串口打印机：printerId 为 "S_串口名_波特率"
 */
public class SerialPrintDevice extends PrinterDevice {

    private final String port;
    private final String baudrate;

    public SerialPrintDevice(String port, String baudrate) {
        this.port = port;
        this.baudrate = baudrate;
    }

    public String getPort() {
        return port;
    }

    public String getBaudrate() {
        return baudrate;
    }

    @Override
    public String getPrinterId() {
        // The same port with a different baudrate produces a different printerId.
        return joinId(KitConstants.PRINTER_TYPE.SERIAL_PRINTER, port, baudrate);
    }
}
