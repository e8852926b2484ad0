/*
 * Serializable holder for a single retire description string, set in the constructor and
 * replaceable through its setter.
 */
package com.ixdenex.kds.model;

public class RetireInfo implements IBaseModel {

    private String mRetireDesc;

    public RetireInfo(String retireDesc) {
        mRetireDesc = retireDesc;
    }

    public String getRetireDesc() {
        return mRetireDesc;
    }

    public void setRetireDesc(String retireDesc) {
        this.mRetireDesc = retireDesc;
    }
}
