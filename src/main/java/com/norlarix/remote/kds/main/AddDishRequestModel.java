/*
 * Ties a list of goods to the order named by orderNum. The constructor keeps the caller's list
 * reference rather than copying it.
 */
package com.norlarix.remote.kds.main;

import java.util.List;

/**
 * 加菜请求的model
 *
 */

public class AddDishRequestModel {
    public String orderNum;
    public List<PushOrderRequestModel.Good> goods;

    public AddDishRequestModel() {
    }

    public AddDishRequestModel(String orderNum, List<PushOrderRequestModel.Good> goods) {
        this.orderNum = orderNum;
        this.goods = goods;
    }
}
