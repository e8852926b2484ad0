/*
 * Carries a list of goods plus a desc text. The list constructor sets only goods, so desc stays
 * null until it is assigned directly.
 */
package com.norlarix.remote.kds;

import com.norlarix.remote.kds.main.PushOrderRequestModel;

import java.util.List;

public class ServedRequestModel {
    public List<PushOrderRequestModel.Good> goods;
    public String desc;

    public ServedRequestModel() {
    }

    /**
     * 商品出锅
     */
    public ServedRequestModel(List<PushOrderRequestModel.Good> goods) {
        this.goods = goods;
    }
}
