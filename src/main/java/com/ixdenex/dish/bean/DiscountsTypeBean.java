/*
 * Mutable holder for one discount-type tile: a name, an int icon and a discount text, each
 * settable after construction.
 */
package com.ixdenex.dish.bean;

/**
 * 收银页的优惠类型格子：名称、图标，已使用时显示优惠内容 (discount 为空时显示图标)
 */
public class DiscountsTypeBean {
    private String name;
    private int icon;
    /**
     * Stored exactly as given, null included. The bean applies no display rule itself, so that
     * choice lies with the code that reads it.
     */
    private String discount;

    public DiscountsTypeBean(String name, int icon, String discount) {
        this.name = name;
        this.icon = icon;
        this.discount = discount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
