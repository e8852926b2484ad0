/*
 * Wraps one list of goods under the field startCreateGoodModels, while the sibling models name
 * that field goods; the no-arg constructor leaves it null.
 */
package com.norlarix.remote.kds;

import com.norlarix.remote.kds.main.PushOrderRequestModel;

import java.util.List;

public class StartCreateRequestModel {
    public List<PushOrderRequestModel.Good> startCreateGoodModels;

    public StartCreateRequestModel(List<PushOrderRequestModel.Good> startCreateGoodModels) {
        this.startCreateGoodModels = startCreateGoodModels;
    }

    public StartCreateRequestModel() {
    }
}
