/*
 * Shared constants for the print kit. They include the separator and the one-letter type codes
 * that printer ids are built from and parsed by, plus result and connection-state codes, each
 * paired with a Chinese message.
 */
package com.norlarix.print;

public class KitConstants {

    /**
     * PrintServiceFactory splits a printer id on this string and compares the first piece with a
     * PRINTER_TYPE code. For example, "U_1" splits into "U" and "1" and selects the USB service.
     */
    public static final String PRINT_ID_SPLIT_CHAR = "_";

    public enum PRINTER_TYPE{
        /**
         * Each type letter must stay unique, since the factory returns the service for the first
         * letter that matches.
         */
        USB_PRINTER("U","USB"),SERIAL_PRINTER("S","串口"),ETHERNET_PRINTER("E","网口"),BLUETOOTH_PRINTER("B","蓝牙");

        private String type;
        private String typeName;

        PRINTER_TYPE(String type,String typeName){
            this.type = type;
            this.typeName = typeName;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Status 1 means success, and zero or a negative value means a failure. callbackOnMainThread
     * treats every value other than PRINT_SUCCESS as a failure.
     */
    public enum PRINT_RESULT {
        PRINT_SUCCESS(1, "打印成功"),
        PRINT_FAILD(0, "打印失败"),
        PRINT_CONNECT_FAILD(-1, "打印机连接失败"),
        PRINT_QUEUE_FULL(-2, "打印队列已满，打印失败"),
        PRINT_NO_PAPER(-3, "打印机纸未安装好，打印失败");
        private int status;
        private String message;

        PRINT_RESULT(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum CONNECT_STATE {
        CONNECT_CONNECTED(1, "打印机连接成功"),
        CONNECT_DISCONNECTED(0, "打印机连接失败");
        private int status;
        private String message;

        CONNECT_STATE(int status, String message) {
            this.status = status;
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
