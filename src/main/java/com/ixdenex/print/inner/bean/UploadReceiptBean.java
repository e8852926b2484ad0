/*
 * Mutable holder that ties a receipt name and a copy count to a printer by GUID and name, with
 * accessors that store and return fields unchanged.
 */
package com.ixdenex.print.inner.bean;

public class UploadReceiptBean {
        //关联的打印机的GUID(printnames表中的guid字段)
        private String Guid;//-1-表示所有打印机，0-表示收银机
        //小票名称(receipt或名称)
        private String ReceiptName;
        //打印张数
        private String PrintCount;
    //打印机关联名称(printname表中的name字段)
        private String  PrinterName;
    public String getGuid() {
        return Guid;
    }

    /**
     * Any string is accepted, including the special -1 and 0 codes noted on the field.
     */
    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public String getReceiptName() {
        return ReceiptName;
    }

    public void setReceiptName(String receiptName) {
        ReceiptName = receiptName;
    }

    /**
     * The copy count comes back as text, so callers parse it and handle null themselves.
     */
    public String getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(String printCount) {
        PrintCount = printCount;
    }
}
