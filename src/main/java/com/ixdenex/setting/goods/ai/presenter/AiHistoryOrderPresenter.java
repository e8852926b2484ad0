/*
 * Loads one page of AI history orders and reports it to IAiHistoryOrderView through
 * onLoadHistoryResult. getOrderHistory builds the request, parses the JSON reply and routes every
 * outcome, a failed request included, through that single view callback, passing isRefresh along
 * unchanged.
 */
package com.ixdenex.setting.goods.ai.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.bean.ai.AiHistoryOrder;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.setting.goods.ai.model.AiHistoryOrderModel;
import com.ixdenex.setting.goods.ai.view.IAiHistoryOrderView;
import com.ixdenex.tablet.BaseApp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class AiHistoryOrderPresenter extends MVPPresenter<IAiHistoryOrderView, AiHistoryOrderModel> {
    @Override
    protected AiHistoryOrderModel createModel() {
        return new AiHistoryOrderModel();
    }

    @Override
    protected void initData() {

    }

    //历史订单记录
    public void getOrderHistory(boolean isRefresh, int pageNum, int pageSize) {

        Map<String, Object> params = new HashMap<>();
        // shopId is read from the config here, while storeId comes from the shopper detail.
        params.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("source", 1301);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        Observable<String> observable = model.getOrderHostory(params);
        addSubscription(observable, new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getBoolean throws JSONException when the key is missing. That lands in the
                    // catch below and shows the fallback empty result.
                    boolean success = jsonObject.getBoolean("success");

                    if (success) {
                        String ordersJson = jsonObject.getString("orders");
                        ArrayList<AiHistoryOrder> orders = null;
                        if (ordersJson != null) {
                            Type aiHistoryOrderListType = new TypeToken<ArrayList<AiHistoryOrder>>() {
                            }.getType();
                            // The orders string is parsed again with the shared Gson into a typed
                            // list. The TypeToken keeps the element type that erasure would drop.
                            orders = DBAppication.gson.fromJson(ordersJson, aiHistoryOrderListType);
                        }
                        onLoadHistoryOrder(orders, isRefresh);

                    } else {
                        String msg = jsonObject.getString("msg");
                        // A reply with success false shows an empty list with the server's msg
                        // instead of the fallback text.
                        view.onLoadHistoryResult(new ArrayList<>(), msg, isRefresh);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    onLoadHistoryOrder(null, isRefresh);
                }
            }

            @Override
            protected void onFailure(String msg) {
                onLoadHistoryOrder(null, isRefresh);
            }
        });

    }

    /**
     * A null list stands for a failed or unparsable request and becomes an empty list with a fixed
     * fallback string. A non-null list is passed with the query-success string, and an empty
     * non-null list still counts as success.
     */
    private void onLoadHistoryOrder(ArrayList<AiHistoryOrder> orders, boolean isRefresh) {
        if (orders == null) {
            view.onLoadHistoryResult(new ArrayList<>(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_zwsj_79695), isRefresh);
        } else {
            view.onLoadHistoryResult(orders, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_query_success), isRefresh);
        }
    }

}
