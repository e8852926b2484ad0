/*
 * Looks up a member's single-exchange vouchers for the current store through MarketingService and
 * gives the view the raw response string. queryVoucherListByUser fills a UserVoucher body from the
 * shopper detail's store id, the config's shopper id and the given user id. It sends the body as
 * JSON, with invoke_source 9999 as a query parameter. The request goes straight to the service,
 * and both outcomes reach onLoadVoucherDetails with a success flag.
 */
package com.ixdenex.member.inner.fragment.recharge.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.member.inner.fragment.recharge.model.RechargeSaleGoodsModel;
import com.ixdenex.member.inner.fragment.recharge.view.IRechargeSaleGoodsView;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RechargeSaleGoodsPresenter extends MVPPresenter<IRechargeSaleGoodsView, RechargeSaleGoodsModel> {
    @Override
    protected RechargeSaleGoodsModel createModel() {
        return null;
    }

    @Override
    protected void initData() {

    }

    public void queryVoucherListByUser(String customUID){
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("invoke_source", "9999");
        // Unlike the campaign query, this body keeps the store id as a string inside store_ids.
        String shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopper_id = BaseApp.getInstance().getConfigXml().getShopperId();
        RequestBodyParams.UserVoucher userVoucher = new RequestBodyParams.UserVoucher();
        List<String> store_ids = new ArrayList<>();
        store_ids.add(shopId);
        userVoucher.setShopper_id(shopper_id);
        userVoucher.setStore_ids(store_ids);
        userVoucher.setUser_id(customUID);
        // Voucher status is sent as an empty JSON array, so the body names no particular status.
        userVoucher.setVoucher_status(new ArrayList<String>());
        List<String> voucherTypes = new ArrayList<>();
        voucherTypes.add("SINGLE_EXCHANGE");
        userVoucher.setVoucher_types(voucherTypes);
        String body = JSONObject.toJSONString(userVoucher);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        addSubscription(ServiceFactory.findApiService(MarketingService.class).queryVoucherListByUser(requestBody, parameterMap), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String str) {
                view.onLoadVoucherDetails(true,str);
            }

            @Override
            protected void onFailure(String str) {
                view.onLoadVoucherDetails(false,str);
            }
        });
    }
}
