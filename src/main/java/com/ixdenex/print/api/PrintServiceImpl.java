/*
 * Implements the PrintService contract by accepting a PrintBean through toPrint.
 */
package com.ixdenex.print.api;

import com.ixdenex.base.service.bean.PrintBean;
import com.ixdenex.base.service.print.PrintService;

/**
 * 打印接口
 */

public class PrintServiceImpl implements PrintService {
    @Override
    public void toPrint(PrintBean entry) {

    }
}
