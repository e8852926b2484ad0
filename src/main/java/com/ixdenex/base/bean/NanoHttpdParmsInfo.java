/*
 * Bundles two integer codes with shopper and machine identifiers in a mutable holder with no
 * logic. The ints default to 0 and the strings to null until they are set.
 */
package com.ixdenex.base.bean;

public class NanoHttpdParmsInfo {
    private int code;
    private int classCode;
    private String shopperId;
    private String machineId;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getClassCode() {
        return classCode;
    }

    public void setClassCode(int classCode) {
        this.classCode = classCode;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }
}
