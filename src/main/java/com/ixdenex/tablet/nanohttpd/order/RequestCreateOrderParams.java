/*
 * Carries the fields of a create-order request on top of NanoHttpdParmsInfo: a data string, a
 * retail flag, a retire item list and a pay message. Each is held as given and read or written
 * through plain getters and setters.
 */
package com.ixdenex.tablet.nanohttpd.order;

import com.ixdenex.base.bean.NanoHttpdParmsInfo;

public class RequestCreateOrderParams extends NanoHttpdParmsInfo {

    private String data;

    private boolean isRetailAsk;

    private String  retireItemList;
    private String payMsg;

    public boolean isRetailAsk() {
        return isRetailAsk;
    }

    public void setRetailAsk(boolean retailAsk) {
        isRetailAsk = retailAsk;
    }

    public String getRetireItemList() {
        return retireItemList;
    }

    public void setRetireItemList(String retireItemList) {
        this.retireItemList = retireItemList;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
