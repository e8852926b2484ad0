/*
 * Receives presenter results. data is the response when isSuccess is true, otherwise the error
 * message.
 */
package com.ixdenex.report.koubei.view;

public interface IKoubeiVerifyRecordView {

    void onLoadVerifyRecord(boolean isSuccess, String data);

    void onLoadVerifyDetails(boolean isSuccess, String data);
}
