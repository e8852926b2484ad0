/*
 * Declares the view calls the property-statistics presenter makes: loading-dialog control, list
 * setup and refresh, and the query start and end strings it sends as dates.
 */
package com.ixdenex.report.property.view;

import com.ixdenex.base.bean.PropStatistics;

import calsavel.bean.PropCategroes;

import java.util.List;

public interface PropStatisticsContract {

    void showLoadingDialog(String msg);

    void closeLoadingDialog();

    void sortPopuRefresh(List<PropCategroes> data);

    void initListView(List<PropStatistics.DatasBean> dataList);

    String getQueryStart();

    String getQueryEnd();

    /**
     * The presenter passes false when it clears the list or finds no rows, and true only after
     * rows were loaded.
     */
    void updateListView(Boolean isSuccess);
}
