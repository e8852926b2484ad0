/*
 * Carries a show flag together with an optional array of price strings and a back flag, as a plain
 * event object.
 */
package com.ixdenex.base.bean;

public class GuestShowEvent {

    private boolean isShow;
    private String[] price;
    private boolean back;

    /**
     * Leaves price null and back false, so readers of an event built this way must handle a null
     * array.
     */
    public GuestShowEvent(boolean isShow) {
        this.isShow = isShow;
    }

    public GuestShowEvent(boolean isShow, String[] price, boolean back) {
        this.isShow = isShow;
        this.price = price;
        this.back = back;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String[] getPrice() {
        return price;
    }

    public void setPrice(String[] price) {
        this.price = price;
    }

    public boolean isBack() {
        return back;
    }

    public void setBack(boolean back) {
        this.back = back;
    }
}
