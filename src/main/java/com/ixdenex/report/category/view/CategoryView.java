/*
 * Contract for the sales-goods and category statistics screen. A caller sets the query range,
 * fills, refreshes or clears the list views, and shows or closes a loading dialog. It can read
 * back the range, the detail map and the detail flag.
 */
package com.ixdenex.report.category.view;

import com.ixdenex.base.bean.statistics.CategoryStatistics;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Description: 销售商品统计和商品分类统计页面View
 */
public interface CategoryView {
	void updateView(String queryStart, String queryEnd);

	void initListView(List<CategoryStatistics.DatasBean> data);

	void updateListView(List<CategoryStatistics.DatasBean> data);

	void updateListViewNew(List<CategoryStatistics.DatasBean> dataNew);

	void clearCategoryListView();

	void clearListView();

	void showLoadingDialog(String loadingMsg);

	void closeLoadingDialog();
	/**
	 * Maps each key to the statistics rows filed under it, in insertion order.
	 */
	LinkedHashMap<String, List<CategoryStatistics.DatasBean>> getCategoryStatisticsDetailWithSource();
	String getQueryStart();

	String getQueryEnd();
	boolean isDetaile();
}
