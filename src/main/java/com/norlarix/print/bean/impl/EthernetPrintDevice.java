/*
 * A network printer at a fixed ip and port. Both are immutable, so printerId never changes after
 * construction.
 */
package com.norlarix.print.bean.impl;

import com.norlarix.print.KitConstants;
import com.norlarix.print.bean.PrinterDevice;

/**
 * 网口打印机：printerId 为 "E_ip_port"
 */
public class EthernetPrintDevice extends PrinterDevice {

    /** 网口打印机默认端口 */
    public static final int DEFAULT_PORT = 9100;

    private final String ip;
    private final int port;

    public EthernetPrintDevice(String ip) {
        // Uses DEFAULT_PORT 9100 when no port is given.
        this(ip, DEFAULT_PORT);
    }

    public EthernetPrintDevice(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String getPrinterId() {
        // The port is part of the id, so the same ip on two ports gives two distinct printers.
        return joinId(KitConstants.PRINTER_TYPE.ETHERNET_PRINTER, ip, port);
    }
}
