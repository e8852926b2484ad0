/*
 * Carries a single orderNum, given through the constructor or assigned to the public field.
 */
package com.norlarix.remote.kds.main;

/**
 * 催菜的model
 *
 */

public class UrgingVegetablesRequestModel {
    public String orderNum;

    public UrgingVegetablesRequestModel() {
    }

    public UrgingVegetablesRequestModel(String orderNum) {
        this.orderNum = orderNum;
    }

}
