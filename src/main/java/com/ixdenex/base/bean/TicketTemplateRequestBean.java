/*
 * Gathers a list of ReceiptField entries, seven string identifiers and a note into one
 * Serializable request object. Every field starts null and there is only the default constructor,
 * so the caller fills whichever fields it needs through the setters. The fields list is kept by
 * reference, so later changes to the caller's list show through getFields.
 */
package com.ixdenex.base.bean;

import calsavel.bean.ReceiptField;

import java.io.Serializable;
import java.util.List;

public class TicketTemplateRequestBean implements Serializable {
    /**
     * Serializing succeeds only if every ReceiptField in the list is itself Serializable.
     */
    private List<ReceiptField> fields;
    private String jobNum;
    private String machineId;
    private String note;
    private String shopId;
    private String source;
    private String storeId;
    private String uuid;

    public List<ReceiptField> getFields() {
        return fields;
    }

    public void setFields(List<ReceiptField> fields) {
        this.fields = fields;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
