/*
 * Holds one public list of PushOrderRequestModel.Good entries. The constructor stores the caller's
 * list reference rather than a copy, so later changes to that list show through.
 */
package com.norlarix.remote.kds;

import com.norlarix.remote.kds.main.PushOrderRequestModel;

import java.util.List;

public class OverPlusHintRequestModel {
    public List<PushOrderRequestModel.Good> goods;

    public OverPlusHintRequestModel() {
    }

    public OverPlusHintRequestModel(List<PushOrderRequestModel.Good> goods) {
        this.goods = goods;
    }
}
