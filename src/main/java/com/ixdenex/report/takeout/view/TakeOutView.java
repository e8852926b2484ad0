/*
 * View contract for a take-out report screen: render one data bean at an index, supply the query
 * start and end, and show or close a loading dialog.
 */
package com.ixdenex.report.takeout.view;

import com.ixdenex.base.bean.statistics.TakeOutWay;

public interface TakeOutView {

    void updateView(TakeOutWay.DatasBean beans, int index);

    String getQueryStart();

    String getQueryEnd();

    void showLoadingDialog(String msg);

    void closeLoadingDialog();
}
