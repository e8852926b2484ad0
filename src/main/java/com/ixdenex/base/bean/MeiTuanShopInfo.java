/*
 * Describes one shop on a delivery platform: its open state as an int, its EPoiId and its name.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class MeiTuanShopInfo implements Serializable {
    private int isOpen;
    /**
     * The capitalised name EPoiId is kept, and the accessors follow it as getEPoiId and setEPoiId.
     */
    private String EPoiId;
    private String name;

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getEPoiId() {
        return EPoiId;
    }

    public void setEPoiId(String EPoiId) {
        this.EPoiId = EPoiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
