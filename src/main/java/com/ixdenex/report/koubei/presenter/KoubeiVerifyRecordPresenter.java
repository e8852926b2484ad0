/*
 * Issues the two queries of the verification record screen and hands each result string to the
 * view, together with a success flag. The list query sends the current shop, a status and a date
 * range. The details query sends an order and a voucher id. Both requests are registered through
 * addSubscription.
 */
package com.ixdenex.report.koubei.presenter;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.report.koubei.model.KoubeiVerifyRecodeModel;
import com.ixdenex.report.koubei.view.IKoubeiVerifyRecordView;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class KoubeiVerifyRecordPresenter extends MVPPresenter<IKoubeiVerifyRecordView, KoubeiVerifyRecodeModel> {


    @Override
    protected void initData() {

    }

    @Override
    protected KoubeiVerifyRecodeModel createModel() {
        return new KoubeiVerifyRecodeModel();
    }

    public void jyfGoodsCancel(String type, String startTime, String endTime) {
        // The shop id comes from the shopper details held app-wide on BaseApp.
        String shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The initial capacity of 4 matches the four keys put below.
        Map<String, Object> map = new HashMap<>(4);
        map.put("shopId", shopId);
        map.put("status", type);
        map.put("startDate", startTime);
        map.put("endDate", endTime);
        // On failure the error message goes through the same view callback with false, so the view
        // must check the flag before it treats data as a response.
        addSubscription(ServiceFactory.findApiService(SyncApiService.class).jyfGoodsCancel(map),new RxSubscriber<String>(){
            @Override
            protected void onSuccess(String data) {
                view.onLoadVerifyRecord(true,data);
            }

            @Override
            protected void onFailure(String msg) {
                view.onLoadVerifyRecord(false,msg);
            }
        });
    }



    //查看详情
    public void getJyfGoodsCancelDetails(String orderNo,String ticketCode) {
        // orderNo is sent under the key orderId, and ticketCode under voucherId.
        Map<String, Object> map = new HashMap<>(2);
        map.put("orderId", orderNo);
        map.put("voucherId", ticketCode);
        addSubscription(ServiceFactory.findApiService(SyncApiService.class).getJyfGoodsCancelDetails(map), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String data) {
                view.onLoadVerifyDetails(true, data);
            }

            @Override
            protected void onFailure(String msg) {
                view.onLoadVerifyDetails(false, msg);
            }
        });
    }

    public void print() {

    }
}
