/*
 * Holds six string identifiers for a cancellation request: order number, shopper, store, user, a
 * voucher verification record uuid and an invoke source. None are validated, and each stays null
 * until its setter runs.
 */
package com.ixdenex.base.bean;

import java.io.Serializable;
import java.util.List;

public class CancelVerifyBean implements Serializable {
    /**
     * Field names here use underscores and are part of the Java serialized form, so renaming one
     * breaks reading instances serialized before the change.
     */
    private String invoke_souce;
    private String order_num;
    private String shopper_id;
    private String store_id;
    private String user_id;
    /**
     * Stored as an opaque string; nothing here checks that it is a well-formed uuid.
     */
    private String voucher_verified_record_uuid;

    public String getInvoke_souce() {
        return invoke_souce;
    }

    public void setInvoke_souce(String invoke_souce) {
        this.invoke_souce = invoke_souce;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getVoucher_verified_record_uuid() {
        return voucher_verified_record_uuid;
    }

    public void setVoucher_verified_record_uuid(String voucher_verified_record_uuid) {
        this.voucher_verified_record_uuid = voucher_verified_record_uuid;
    }
}
