/*
 * Plain response holder with public fields for a status code, sub-code, two messages and a nested
 * CupboardInfo payload; toString prints all five fields.
 */
package com.ixdenex.kds.model;

public class CupboardResponse {

    public int code;
    public int subCode;
    public String subMsg;
    public String msg;
    public CupboardInfo data;

    @Override
    public String toString() {
        return "CupboardResponse{" +
                "code=" + code +
                ", subCode=" + subCode +
                ", subMsg='" + subMsg + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing CupboardResponse, and
     * toString shows it through Object's default form because it has no toString of its own.
     */
    public class CupboardInfo{
        public String orderId;
        public int cellNo;
        public int cabinetId;
        public int cellNoAlias;
    }
}
