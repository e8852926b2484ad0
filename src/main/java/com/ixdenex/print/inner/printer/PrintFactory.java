/*
 * Picks and builds the printer backend from the printer record's name. The name is split by
 * Util.convertStrToArray. The second part selects the transport (USB, Ethernet, Bluetooth or
 * serial), and the third part, when present, is the address passed to the chosen backend. The
 * method returns null when the name splits into fewer than two parts, when the type is unknown,
 * when a network, Bluetooth or serial name lacks its third part, or when SerialPrint's constructor
 * throws.
 */
package com.ixdenex.print.inner.printer;

import android.content.Context;

import com.ixdenex.print.inner.printer.impl.BluetoothPrint;
import com.ixdenex.print.inner.printer.impl.EthernetPrint;
import com.ixdenex.print.inner.printer.impl.SerialPrint;
import com.ixdenex.print.inner.printer.impl.USBPrint;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.BoxPrintPrinter;

public class PrintFactory {
    /**
     * Type tokens compared against the second part of the split printer name. The TS variants go
     * to the same backends as their plain forms.
     */
    public static final String LAN = "LAN";
    public static final String TSLAN = "TSLAN";
    public static final String TSSERIAL = "TSSERIAL";
    public static final String USB = "USB";
    public final static String TS = "TS";
    public final static String BLUETOOTH = "BlueTooth";
    public final static String SERIAL = "SERIAL";

    public PrintFactory() {

    }

    /**
     * 根据打印机名称中的类型和地址来获取打印对象
     * @param context
     * @param BoxPrintPrinter 打印机信息
     * @return
     */
    public IPrint getPrint(Context context, BoxPrintPrinter BoxPrintPrinter) {
        String name = BoxPrintPrinter.getPrinterName();
        IPrint print = null;
        String[] parse_printer_name = Util.getInstanse().convertStrToArray(name, 1);
        // A parse with fewer than two parts returns null. The result is read at index 1, so it needs at
        // least two parts.
        if (parse_printer_name == null || parse_printer_name.length < 2) {
            return null;
        }
        // USB and TS need only two parts and receive the full name, the receipt type and the
        // sticker flag rather than a parsed address.
        if (USB.equals(parse_printer_name[1])||TS.equals(parse_printer_name[1])) {
            print = new USBPrint(context, BoxPrintPrinter.getPrinterName(), BoxPrintPrinter.getReceiptType(), BoxPrintPrinter.getIsSticker());
        } else if ((LAN.equals(parse_printer_name[1])||TSLAN.equals(parse_printer_name[1])) && parse_printer_name.length > 2) {
            print = new EthernetPrint(parse_printer_name[2]);
        } else if (BLUETOOTH.equals(parse_printer_name[1]) && parse_printer_name.length > 2) {
            print = new BluetoothPrint(context, parse_printer_name[2]);
        } else if ((SERIAL.equals(parse_printer_name[1])||TSSERIAL.equals(parse_printer_name[1])) && parse_printer_name.length > 2) {

            try {
                // The serial backend is the only one that receives the first part of the name as
                // well as the address.
                print = new SerialPrint(parse_printer_name[0], parse_printer_name[2]);
            } catch (Exception e) {
                // Construction failures are only printed, so the caller sees a null print object.
                e.printStackTrace();
            }
        }
        return print;
    }
}
