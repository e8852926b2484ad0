package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class ElemeShopInfo implements Serializable {
    private List<ElemeShopInfo.ShopsInfoBean> shopsInfo;
    private boolean success;

    public List<ElemeShopInfo.ShopsInfoBean> getShopsInfo() {
        return shopsInfo;
    }

    public void setShopsInfo(List<ElemeShopInfo.ShopsInfoBean> shopsInfo) {
        this.shopsInfo = shopsInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ShopsInfoBean implements Serializable {
    }
}
