/*
 * Declares what the item ranking presenter needs from its screen: the query dates, a loading
 * dialog, and ways to show, refresh or clear either a flat list or a map of rows grouped by income
 * source.
 */
package com.ixdenex.report.item.view;

import com.ixdenex.base.bean.statistics.ItemStatisticsDetail;

import java.util.LinkedHashMap;
import java.util.List;

public interface ItemStatisticsContract {
    interface IView {

        String getQueryStart();

        void initListView(List<ItemStatisticsDetail> datas);

        String getQueryEnd();

        void updateView(boolean isLoaded);

        void updateListView(List<ItemStatisticsDetail> result);

        void clearListView(boolean b);

        void showLoadingDialog(String message);

        void closeLoadingDialog();

        void updateListViewNew(LinkedHashMap<String, List<ItemStatisticsDetail>> dataMaps);

        /**
         * Supplies the grouped rows the presenter prints in income-source mode.
         */
        LinkedHashMap<String, List<ItemStatisticsDetail>> getItemStatisticsDetailWithSource();
    }
}
