/*
 * Issues the category statistics request by looking up StatisticsApiService through
 * ServiceFactory, passing the caller's parameter map through unchanged; the presenter subscribes
 * to the result.
 */
package com.ixdenex.report.category.model;

import com.ixdenex.base.bean.statistics.CategoryStatistics;
import com.ixdenex.base.bean.statistics.HttpResultStatistics;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.StatisticsApiService;

import java.util.Map;

import rx.Observable;

/**
 * 简述：菜品类别 统计
 */
public class CategoryModel {
    /**
     *  分类统计列表
     */
    public Observable<HttpResultStatistics<CategoryStatistics>> getCategoryStatistics(Map<String,Object> params){
        return ServiceFactory.findApiService(StatisticsApiService.class).getCategoryStatistics(params);
    }
}
