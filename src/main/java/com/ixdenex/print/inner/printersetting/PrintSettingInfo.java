/*
 * Holds one printer setting and carries it between components as a Parcelable. Values are set
 * through the constructors and setters, and writeToParcel and the Parcel constructor copy all
 * seven fields in one fixed order that both sides must keep. Only getPrinterGuid replaces a null
 * value with an empty string.
 */
package com.ixdenex.print.inner.printersetting;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintSettingInfo implements Parcelable {

    private int type;

    private String isPrint;

    private String printer;

    private String printType;

    private int isMorePrint;

    private String printerGuid;

    private String customPrintName;

    public String getPrinterGuid() {
        // A null GUID reads back as "", so callers can compare it without a null check.
        return printerGuid == null ? "" : printerGuid;
    }

    public void setPrinterGuid(String printerGuid) {
        this.printerGuid = printerGuid;
    }

    /**
     * The getter is named like a boolean but returns the stored int unchanged.
     */
    public int isMorePrint() {
        return isMorePrint;
    }

    public void setMorePrint(int morePrint) {
        isMorePrint = morePrint;
    }

    public String getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(String print) {
        isPrint = print;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public PrintSettingInfo() {
    }

    /**
     * The four-argument constructor leaves isMorePrint at 0 and both printerGuid and
     * customPrintName null.
     */
    public PrintSettingInfo(int type, String isPrint, String printer, String printType) {
        this.type = type;
        this.isPrint = isPrint;
        this.printer = printer;
        this.printType = printType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomPrintName() {
        return customPrintName;
    }

    public void setCustomPrintName(String customPrintName) {
        this.customPrintName = customPrintName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, isPrint, printer, printType, isMorePrint, customPrintName,
        // printerGuid) must match the reads in the Parcel constructor, or values land in the wrong
        // fields.
        dest.writeInt(this.type);
        dest.writeString(this.isPrint);
        dest.writeString(this.printer);
        dest.writeString(this.printType);
        dest.writeInt(this.isMorePrint);
        dest.writeString(this.customPrintName);
        dest.writeString(this.printerGuid);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them, and null strings come
     * back as null.
     */
    protected PrintSettingInfo(Parcel in) {
        this.type = in.readInt();
        this.isPrint = in.readString();
        this.printer = in.readString();
        this.printType = in.readString();
        this.isMorePrint = in.readInt();
        this.customPrintName = in.readString();
        this.printerGuid = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<PrintSettingInfo> CREATOR = new Creator<PrintSettingInfo>() {
        @Override
        public PrintSettingInfo createFromParcel(Parcel source) {
            return new PrintSettingInfo(source);
        }

        @Override
        public PrintSettingInfo[] newArray(int size) {
            return new PrintSettingInfo[size];
        }
    };
}
