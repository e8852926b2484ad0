/*
 * Pairs one Good with a boolean isAgree and a des text. All three are public, and the no-arg
 * constructor leaves isAgree false and the other two null.
 */
package com.norlarix.remote.kds;

import com.norlarix.remote.kds.main.PushOrderRequestModel;

public class RetireResponseRequestModel {
    public boolean isAgree;
    public String des;
    public PushOrderRequestModel.Good good;

    public RetireResponseRequestModel() {
    }

    public RetireResponseRequestModel(boolean isAgree, String des, PushOrderRequestModel.Good good) {
        this.isAgree = isAgree;
        this.des = des;
        this.good = good;
    }
}
