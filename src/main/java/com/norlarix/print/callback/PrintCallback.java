/*
 * Result of one print job: printSuccess, or printFaild with a reason.
 */
package com.norlarix.print.callback;

import com.norlarix.print.KitConstants;

/**
 * 单次打印的结果
 */
public interface PrintCallback {
    void printSuccess();

    void printFaild(KitConstants.PRINT_RESULT printResult);
}
