/*
 * Base for formatters that keep one event of type T and turn it into PrintFormat entries.
 */
package com.ixdenex.print.inner.format;

import java.util.List;

public abstract class IPrintFormat<T> {

    protected T event;

    public static String clientPaperWidth = "";

    public IPrintFormat(T event) {
        this.event = event;
    }

    public abstract List<PrintFormat> getPrintFormats();

}
