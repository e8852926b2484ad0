/*
 * Holds a result record. It has a code, a message, a success flag, machine and shopper ids, a
 * business status value, and lists of the shops that failed and the shops that succeeded. It has
 * only fields and accessors.
 */
package com.ixdenex.base.bean;

import java.util.List;

public class ElemeChangeOpenStatus {

    /**
     * machineId, shopperId, businessStatus and success are primitives, so a field that was never
     * set reads as 0 or false, the same as a real 0 or false.
     */
    private int machineId;
    private String code;
    private String msg;
    private boolean success;
    private int businessStatus;
    private int shopperId;
    /**
     * Typed List<?>, so its elements can be read only as Object and nothing but null can be added
     * through this reference; successShops, by contrast, holds strings.
     */
    private List<?> failShops;
    private List<String> successShops;

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public List<?> getFailShops() {
        return failShops;
    }

    public void setFailShops(List<?> failShops) {
        this.failShops = failShops;
    }

    public List<String> getSuccessShops() {
        return successShops;
    }

    public void setSuccessShops(List<String> successShops) {
        this.successShops = successShops;
    }
}
