/*
 * Wraps one list of ReceiptField entries under all_list; the accessors pass the list reference
 * through without copying.
 */
package com.ixdenex.base.bean;

import calsavel.bean.ReceiptField;

import java.io.Serializable;
import java.util.List;

public class ReceiptTemplateResponse implements Serializable {
    private List<ReceiptField> all_list;

    public List<ReceiptField> getAll_list() {
        return all_list;
    }

    public void setAll_list(List<ReceiptField> all_list) {
        this.all_list = all_list;
    }
}
