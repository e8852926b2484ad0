/*
 * Wraps a list of PushOrderRequestModel.Good entries in one public field; the no-arg constructor
 * leaves that field null until it is assigned.
 */
package com.norlarix.remote.kds;

import com.norlarix.remote.kds.main.PushOrderRequestModel;

import java.util.List;

public class CancelServedRequestModel {

    public List<PushOrderRequestModel.Good> goods;

    public CancelServedRequestModel() {
    }

    public CancelServedRequestModel(List<PushOrderRequestModel.Good> goods) {
        this.goods = goods;
    }
}
