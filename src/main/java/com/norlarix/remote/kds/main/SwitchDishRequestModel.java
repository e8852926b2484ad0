/*
 * Carries a source order (orderNum with goods) and a target order (toOrderNum with toGoods) as two
 * parallel pairs. The constructor takes them in that order. Because the two pairs have identical
 * types, swapping source and target compiles without error.
 */
package com.norlarix.remote.kds.main;

import java.util.List;

/**
 * 转菜的requestModel
 *
 */

public class SwitchDishRequestModel {
    public String orderNum;
    public List<PushOrderRequestModel.Good> goods;
    public String toOrderNum;
    public List<PushOrderRequestModel.Good> toGoods;

    public SwitchDishRequestModel() {
    }

    public SwitchDishRequestModel(String orderNum, List<PushOrderRequestModel.Good> goods, String toOrderNum, List<PushOrderRequestModel.Good> toGoods) {
        this.orderNum = orderNum;
        this.goods = goods;
        this.toOrderNum = toOrderNum;
        this.toGoods = toGoods;
    }
}
