/*
 * Statistics print payload that adds one list of per-category data beans to the shared
 * StatisticsPrintEty fields. The list is stored and returned as the same reference.
 */
package com.ixdenex.printapi.bean;

import com.ixdenex.base.bean.statistics.CategoryStatistics;

import java.util.List;

public class ClassifyStatisticsPrintEty extends StatisticsPrintEty {
    private List<CategoryStatistics.DatasBean> classifyList;

    public List<CategoryStatistics.DatasBean> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<CategoryStatistics.DatasBean> classifyList) {
        this.classifyList = classifyList;
    }
}
