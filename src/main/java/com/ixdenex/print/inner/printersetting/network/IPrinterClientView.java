/*
 * Callback the client presenter uses to report that a printer record was deleted.
 */
package com.ixdenex.print.inner.printersetting.network;

public interface IPrinterClientView  {

    void deleteSuccess();
}
