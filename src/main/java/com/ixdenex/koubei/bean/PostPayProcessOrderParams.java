/*
 * Builds the request parameters for syncing an order's accepted and refused batches. The
 * constructor takes the remote order bean plus comma-separated accepted and refused batch numbers.
 * setSavedOrder must be called with the local Order before toParamsMap, which walks that order's
 * items and keeps those whose batch number is among the accepted ones. The store id and machine id
 * come from the BaseApp singleton.
 */
package com.ixdenex.koubei.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步操作订单
 */

public class PostPayProcessOrderParams {
    /**
     * Local order, set after construction; toParamsMap dereferences it and its item list, so both
     * must be non-null by then.
     */
    private Order savedOrder;

    private KoubeiOrderBean.OrdersBean ordersBean;
    private String acceptBatchNos;
    private String refuseBatchNos;
    /**
     * Only stored and read through its accessors; toParamsMap does not use it.
     */
    private boolean hasLocalOrder;

    public PostPayProcessOrderParams(KoubeiOrderBean.OrdersBean ordersBean, String acceptBatchNos, String refuseBatchNos) {
        this.ordersBean = ordersBean;
        this.acceptBatchNos = acceptBatchNos;
        this.refuseBatchNos = refuseBatchNos;
    }

    public KoubeiOrderBean.OrdersBean getOrdersBean() {
        return ordersBean;
    }

    public String getAcceptBatchNos() {
        return acceptBatchNos;
    }

    public String getRefuseBatchNos() {
        return refuseBatchNos;
    }

    public Order getSavedOrder() {
        return savedOrder;
    }

    public void setSavedOrder(Order savedOrder) {
        this.savedOrder = savedOrder;
    }

    public boolean isHasLocalOrder() {
        return hasLocalOrder;
    }

    public void setHasLocalOrder(boolean hasLocalOrder) {
        this.hasLocalOrder = hasLocalOrder;
    }

    public Map<String,Object> toParamsMap(){
        // Splits on commas without trimming, so acceptBatchNos must be non-null, and "B1, B2"
        // yields " B2", which will not equal a batch number "B2".
        List<String> mList = Arrays.asList(getAcceptBatchNos().split(","));
        JSONArray jsonArray = new JSONArray();
        // Example: with accepted "B1,B3" and items in batches B1, B2 and B3, only the B1 and B3
        // items go into the array.
        for (Item item : getSavedOrder().getItems()){
            if (mList.contains(item.getBatchNo())){
                JSONObject itemsObj = new JSONObject();
                // The key "id" takes the item's getItemId value and the key "itemId" takes get_id.
                itemsObj.put("id",item.getItemId());
                itemsObj.put("itemId",item.get_id());
                jsonArray.add(itemsObj);
            }
        }
        Map<String,Object> params = new HashMap<>();
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId",BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("orderNum",getSavedOrder().getOrderNum());
        params.put("batchNoArr",getAcceptBatchNos());
        // The delBatchNoArr key is left out entirely when the refused list is null or empty.
        if (!TextUtils.isEmpty(getRefuseBatchNos())){
            params.put("delBatchNoArr",getRefuseBatchNos());
        }
        // Items are sent as one JSON string such as [{"id":..,"itemId":..}]; when no item matches,
        // this is "[]".
        params.put("itemsJson",jsonArray.toJSONString());
        // Every request carries the same fixed source value.
        params.put("source", "1301");
        return params;
    }
}
