/*
 * Holds a reply that is built in one constructor call: resultCode, the goods list and msg are set
 * once and then exposed only through getters. The list is stored by reference, not copied.
 */
package com.ixdenex.tablet.nanohttpd.dish;

import com.ixdenex.base.bean.NanoHttpdParmsInfo;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;

/**
 * 点餐屏下单前检查沽清的应答：data 为已沽清的商品
 */
public class NanoHttpdPreCreateOrderParms extends NanoHttpdParmsInfo {

    private int resultCode;
    private List<GoodsEstimateEty> data;
    private String msg;

    public NanoHttpdPreCreateOrderParms(int resultCode, List<GoodsEstimateEty> data, String msg) {
        this.resultCode = resultCode;
        this.data = data;
        this.msg = msg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<GoodsEstimateEty> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
