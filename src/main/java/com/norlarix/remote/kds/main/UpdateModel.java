/*
 * Holds three String values, clientName, versionNum and shopperId, in private fields reached
 * through getter and setter pairs, unlike the public-field models beside it.
 */
package com.norlarix.remote.kds.main;

public class UpdateModel {
    private String clientName;
    private String versionNum;
    private String shopperId;

    public UpdateModel() {
    }


    /**
     * All three arguments are Strings, so the compiler will not catch them being passed out of
     * order.
     */
    public UpdateModel(String clientName, String versionNum, String shopperId) {
        this.clientName = clientName;
        this.versionNum = versionNum;
        this.shopperId = shopperId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }
}
