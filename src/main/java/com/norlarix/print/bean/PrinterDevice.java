/*
 * Base for printer devices. Every subclass builds its printerId with joinId from its printer type
 * and its own fields, and the display name is kept separately.
 */
package com.norlarix.print.bean;

import com.norlarix.print.KitConstants;

/**
 * 打印机设备。printerId 为 "类型_参数..."（以 "_" 分隔，类型见 {@link KitConstants.PRINTER_TYPE}）
 */
public abstract class PrinterDevice {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public abstract String getPrinterId();

    /**
     * Each part is prefixed with the split char. Null becomes empty, so positions are kept: with
     * parts "a", null and 3, the result is the type, then split "a", then split split "3".
     */
    protected static String joinId(KitConstants.PRINTER_TYPE type, Object... parts) {
        StringBuilder sb = new StringBuilder(type.getType());
        for (Object part : parts) {
            sb.append(KitConstants.PRINT_ID_SPLIT_CHAR).append(part == null ? "" : part);
        }
        return sb.toString();
    }
}
