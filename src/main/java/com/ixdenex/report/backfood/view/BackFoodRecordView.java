/*
 * Contract the back-food presenter calls: it pushes records and totals through fillDate and pulls
 * the query bounds and the ID text.
 */
package com.ixdenex.report.backfood.view;

import calsavel.bean.BoxOrderOperationRecord;

import java.util.List;

/**
 * <p>
 * 退菜记录- 商品
 */

public interface BackFoodRecordView {
    void fillDate(List<BoxOrderOperationRecord> mList, double countNum, double countPrice);
    String getEditForID();
    String getQueryStart();
    String getQueryEnd();
}
