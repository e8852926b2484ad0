/*
 * Single-method printing contract that accepts a PrintBean, a class that declares no fields.
 */
package com.ixdenex.base.service.print;

import com.ixdenex.base.service.bean.PrintBean;

public interface PrintService {
    void toPrint(PrintBean bean);
}
