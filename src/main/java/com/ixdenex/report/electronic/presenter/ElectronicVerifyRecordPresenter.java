/*
 * Loads electronic invoice records for the record screen and hands them to
 * IElectronicVerifyRecordView. getElectronicList builds form params from the app's shopper detail
 * and config plus a JSON date range, posts them through ElectronicApiService, and filters the
 * reply locally when a keyword is given. Only the date range goes to the server, and the keyword
 * is applied on the device.
 */
package com.ixdenex.report.electronic.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.report.electronic.api.ElectronicApiService;
import com.ixdenex.report.electronic.api.ElectronicQueryBean;
import com.ixdenex.report.electronic.api.ElectronicQueryResponseBean;
import com.ixdenex.report.electronic.model.ElectronicVerifyRecodeModel;
import com.ixdenex.report.electronic.view.IElectronicVerifyRecordView;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class ElectronicVerifyRecordPresenter extends MVPPresenter<IElectronicVerifyRecordView, ElectronicVerifyRecodeModel> {
    @Override
    protected void initData() {

    }

    @Override
    protected ElectronicVerifyRecodeModel createModel() {
        return new ElectronicVerifyRecodeModel();
    }

    public void getElectronicList(String keyword, String startTime, String endTime) {
        String mShopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // Sized for the four keys put below: shopId, storeId, machineId and jsonData.
        Map<String, Object> queryMap = new HashMap<>(4);
        queryMap.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
        // storeId is filled with the shopper id read from the shopper detail above.
        queryMap.put("storeId", mShopperId);
        queryMap.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());

        ElectronicQueryBean electronicQueryBean = new ElectronicQueryBean();
        electronicQueryBean.setStartTime(startTime);
        electronicQueryBean.setEndTime(endTime);

        // fastjson turns the query bean into a JSON object, which is sent as the value of a single
        // form field.
        queryMap.put("jsonData", JSON.toJSON(electronicQueryBean));

        Observable<ElectronicQueryResponseBean> observable = ServiceFactory.findApiService(ElectronicApiService.class).getElectronicList(queryMap);
        addSubscription(observable, new RxSubscriber<ElectronicQueryResponseBean>() {
            @Override
            protected void onSuccess(ElectronicQueryResponseBean responseBean) {
                /*判断是否搜索*/
                if (!TextUtils.isEmpty(keyword)) {
                    // With a keyword, a record is kept when its header, order number or payer
                    // phone contains the keyword as a substring, and null fields never match. For
                    // keyword "0571", a record with order number "A0571" is kept even if its phone
                    // lacks it.
                    List<ElectronicQueryResponseBean.DataBean> list = new ArrayList<>();
                    // A null data list yields an empty list when searching, but it is passed on as
                    // null when there is no keyword.
                    if (responseBean.getData() != null) {
                        for (ElectronicQueryResponseBean.DataBean dataBean : responseBean.getData()) {
                            /*抬头*/
                            if ((dataBean.getInvoiceHeader() != null && dataBean.getInvoiceHeader().contains(keyword)) ||
                                    /*订单编号*/
                                    (dataBean.getOrderNum() != null && dataBean.getOrderNum().contains(keyword)) ||
                                    /*手机号*/
                                    (dataBean.getPayerTel() != null && dataBean.getPayerTel().contains(keyword))
                            ) {
                                list.add(dataBean);
                            }
                        }
                    }
                    view.onLoadVerifyRecord(true, list);
                } else {
                    view.onLoadVerifyRecord(true, responseBean.getData());
                }
            }
            @Override
            protected void onFailure(String message) {
                // The list is null here, and the flag is the same true that the success path
                // sends.
                view.onLoadVerifyRecord(true, null);
            }
        });
    }
}
