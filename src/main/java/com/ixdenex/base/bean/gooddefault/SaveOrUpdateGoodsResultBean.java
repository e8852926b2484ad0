package com.ixdenex.base.bean.gooddefault;

import java.io.Serializable;
import java.util.List;

public class SaveOrUpdateGoodsResultBean implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
