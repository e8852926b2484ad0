/*
 * Turns a SafetyCardEty into a SafetyCardUploadEty and posts it as JSON under the "jsonOrder"
 * parameter. healthCardUpload copies the card's store, shop, machine and order fields and formats
 * its creation time. It then flattens the cook, pack and courier lists into one entry list tagged
 * with types 1, 2 and 3, in that order. The server's reply or failure reason is only written to
 * the service log. uploadView is stored but never read, so both constructors behave the same for
 * uploads.
 */
package com.ixdenex.more.safety.presenter;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.UploadOrderApiService;
import com.ixdenex.more.safety.bean.SafetyCardUploadEty;
import com.ixdenex.more.safety.view.ISafetyCardUploadView;

import calsavel.bean.Employee;
import calsavel.bean.SafetyCardEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SafetyCardUploadPresenter {
    private ISafetyCardUploadView uploadView;

    /**
     * Leaves uploadView null, which is harmless because healthCardUpload does not use it.
     */
    public SafetyCardUploadPresenter() { }

    public SafetyCardUploadPresenter(ISafetyCardUploadView uploadView) {
        this.uploadView = uploadView;
    }

    public void healthCardUpload(SafetyCardEty cardEty) {
        SafetyCardUploadEty ety = new SafetyCardUploadEty();
        ety.setStore_id(cardEty.getStore_id());
        ety.setShop_id(cardEty.getShop_id());
        ety.setMachine_id(cardEty.getMachine_id());
        ety.setOrder_num(cardEty.getOrderNum());
        ety.setInvoke_source(1301);
        // createTime is formatted as "yyyy-MM-dd HH:mm:ss" and sent as order_date.
        ety.setOrder_date(DateUtils.formatDate(cardEty.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        List<SafetyCardUploadEty.EmployeeInfo> infoList = new ArrayList<>();
        SafetyCardUploadEty.EmployeeInfo info = null;
        // All three lists must be non-null, since each is iterated directly. An employee present
        // in two lists is sent twice, once per type.
        for (Employee employee : cardEty.getCookList()) {
            info = new SafetyCardUploadEty.EmployeeInfo();
            info.setEmployee_id(employee.getId());
            info.setEmployee_type(1);
            info.setEmployee_name(employee.getName());
            // The temperature is copied unchanged, so an unset value goes out as null or empty
            // rather than "0".
            info.setTemperature_value(employee.getTemperature());

            infoList.add(info);
        }

        for (Employee employee : cardEty.getPackList()) {
            info = new SafetyCardUploadEty.EmployeeInfo();
            info.setEmployee_id(employee.getId());
            info.setEmployee_type(2);
            info.setEmployee_name(employee.getName());
            info.setTemperature_value(employee.getTemperature());

            infoList.add(info);
        }

        for (Employee employee : cardEty.getCourierList()) {
            info = new SafetyCardUploadEty.EmployeeInfo();
            info.setEmployee_id(employee.getId());
            info.setEmployee_type(3);
            info.setEmployee_name(employee.getName());
            info.setTemperature_value(employee.getTemperature());

            infoList.add(info);
        }

        ety.setEmployee_info(infoList);

        String json = JSONObject.toJSONString(ety);
        Map<String, Object> params = new HashMap<>();
        params.put("jsonOrder", json);
        // The body is sent as a map with a single "jsonOrder" entry through UploadOrderApiService.
        Observable observable = ServiceFactory.findApiService(UploadOrderApiService.class).healthCardUpload(params);
        SubscriptionManager.getInstance().addSubscription(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                // Success only logs the raw response under this class's simple name; nothing is
                // returned to the caller.
                NorlaRixLogger.getLogger().logService(SafetyCardUploadPresenter.class.getSimpleName(), result);
            }

            @Override
            protected void onFailure(String reason) {
                NorlaRixLogger.getLogger().logService(SafetyCardUploadPresenter.class.getSimpleName(), reason);
            }
        });
    }
}
