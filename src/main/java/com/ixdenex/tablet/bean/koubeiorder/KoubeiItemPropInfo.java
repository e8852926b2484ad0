/*
 * Carries one paid add-on of a Koubei dish as plain strings: id, name, price and count are stored
 * exactly as given, with no parsing or arithmetic here. KoubeiPackageItemPropDetail extends it
 * without adding fields, so both share this shape.
 */
package com.ixdenex.tablet.bean.koubeiorder;

/**
 * 口碑菜品的加料（加价属性）：随订单以 JSON 上传
 */
public class KoubeiItemPropInfo {

    private String propId;
    private String propName;
    private String price;
    private String num;

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
