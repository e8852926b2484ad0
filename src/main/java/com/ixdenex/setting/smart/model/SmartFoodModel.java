/*
 * Builds the cabinet API service for each call and returns its Observable unsubscribed, so no
 * request is sent until the presenter subscribes. One method sends a per-cell operation from a
 * parameter map; the other opens all cells of a cabinet by id.
 */
package com.ixdenex.setting.smart.model;

import com.ixdenex.base.bean.OrderReceiving;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.setting.smart.view.SmartFoodContract;
import com.ixdenex.tablet.api.service.CabinetApiService;

import java.util.Map;

import rx.Observable;

public class SmartFoodModel implements SmartFoodContract.IModel {
    @Override
    public Observable<OrderReceiving> solveExceptionsByCabinetCell(Map<String, Object> map) {
        return ServiceFactory.findApiService(CabinetApiService.class)
                .solveExceptionsByCabinetCell(map);
    }

    @Override
    public Observable<OrderReceiving> pinyuanOpenOpenAll(String cabinetId) {
        return ServiceFactory.findApiService(CabinetApiService.class)
                .pinyuanOpenOpenAll(cabinetId);
    }
}
