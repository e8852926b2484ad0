/*
 * Callback the record presenter uses to deliver the loaded invoice records, which may be
 * keyword-filtered.
 */
package com.ixdenex.report.electronic.view;

import com.ixdenex.report.electronic.api.ElectronicQueryResponseBean;

import java.util.List;

public interface IElectronicVerifyRecordView {
    void onLoadVerifyRecord(boolean success, List<ElectronicQueryResponseBean.DataBean> responseBeans);
}
