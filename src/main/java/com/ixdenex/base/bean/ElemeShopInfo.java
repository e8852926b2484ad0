package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ElemeShopInfo implements Serializable {
    private String success;
    private List<ElemeShopInfo.ShopsInfoBean> shopsInfo;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<ElemeShopInfo.ShopsInfoBean> getShopsInfo() {
        return shopsInfo;
    }

    public void setShopsInfo(List<ElemeShopInfo.ShopsInfoBean> shopsInfo) {
        this.shopsInfo = shopsInfo;
    }

    public static class ShopsInfoBean implements Serializable {
    }
}
