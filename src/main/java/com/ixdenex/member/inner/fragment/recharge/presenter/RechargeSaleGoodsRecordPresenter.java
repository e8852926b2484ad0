/*
 * Fetches the verification detail of one received voucher record for a member through
 * MarketingService and gives the view the raw response string. queryVoucherVerifiedRecordDetail
 * fills a PurchaseHistory body with the record uuid, the config's shopper id, the shopper detail's
 * store id and the user id. It sends the body as JSON with invoke_source 9999 as a query
 * parameter. Success and failure both reach onLoadRechargeSaleGoodsRecord with a flag.
 */
package com.ixdenex.member.inner.fragment.recharge.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.member.inner.fragment.recharge.model.RechargeSaleGoodsRecordModel;
import com.ixdenex.member.inner.fragment.recharge.view.IRechargeSaleGoodsRecordView;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargeSaleGoodsRecordPresenter extends MVPPresenter<IRechargeSaleGoodsRecordView, RechargeSaleGoodsRecordModel> {
    @Override
    protected RechargeSaleGoodsRecordModel createModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

    public void queryVoucherVerifiedRecordDetail(String receivedRecordDetailUuid, String userId){
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("invoke_source", "9999");
        // Store and shopper ids come from different records, so both must be loaded in BaseApp
        // before this is called.
        String shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopper_id = BaseApp.getInstance().getConfigXml().getShopperId();
        RequestBodyParams.PurchaseHistory history = new RequestBodyParams.PurchaseHistory();
        history.setReceived_record_detail_uuid(receivedRecordDetailUuid);
        history.setShopper_id(shopper_id);
        history.setStore_id(shopId);
        history.setUser_id(userId);
        String body = JSONObject.toJSONString(history);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        addSubscription(ServiceFactory.findApiService(MarketingService.class).queryVoucherVerifiedRecordDetail(requestBody, parameterMap), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String str) {
                view.onLoadRechargeSaleGoodsRecord(true,str);
            }

            @Override
            protected void onFailure(String str) {
                view.onLoadRechargeSaleGoodsRecord(false,str);
            }
        });
    }
}
