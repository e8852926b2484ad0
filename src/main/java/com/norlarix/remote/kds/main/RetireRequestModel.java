/*
 * Holds a list of goods with one desc text. The constructor takes goods first and then desc, the
 * reverse of the field order.
 */
package com.norlarix.remote.kds.main;

import java.util.List;

public class RetireRequestModel {

    //退菜原因
    public String desc;
    //退菜的商品列表
    public List<PushOrderRequestModel.Good> goods;

    public RetireRequestModel() {
    }

    public RetireRequestModel(List<PushOrderRequestModel.Good> goods, String desc) {
        this.goods = goods;
        this.desc = desc;
    }
}
