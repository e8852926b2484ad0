package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class MeiTuanShopInfo implements Serializable {
    private String EPoiId;
    private String isOpen;
    private String name;

    public String getEPoiId() {
        return EPoiId;
    }

    public void setEPoiId(String EPoiId) {
        this.EPoiId = EPoiId;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
