/*
 * Plain holder for an Alipay POS card payment request: auth code, order numbers, subject, machine
 * and store ids, amounts, goods detail, scene and pay method, each read and written through a
 * getter and setter named after the field. Unlike the other pay beans here, it is not
 * Serializable.
 */
package com.ixdenex.dish.bean;

/**
 * 描述-支付宝pos刷卡Bean
 *
 */

public class PosPayBean {
    private String auth_code;
    private String order_num;
    private String subject;
    private int machine_id;
    /**
     * The two amounts are boxed Double, so an unset amount stays null and can be told apart from
     * 0.0; callers that unbox the getters must check for null first.
     */
    private Double total_amount;
    private Double undiscountable_amount;//不参与优惠金额

    /**
     * These int ids default to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int invoke_souce;
    private int outer_support_id;
    private int store_id;

    /**
     * A separate field from order_num; nothing here derives one from the other, so each must be
     * set on its own.
     */
    private String pay_order_num;//支付订单号
    private String goods_detail;
    private String scene;
    private String pay_model;//支付方式

    public String getPay_model() {
        return pay_model;
    }

    public void setPay_model(String pay_model) {
        this.pay_model = pay_model;
    }

    public String getGoods_detail() {
        return goods_detail;
    }

    public void setGoods_detail(String goods_detail) {
        this.goods_detail = goods_detail;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(int machine_id) {
        this.machine_id = machine_id;
    }

    public Double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    public Double getUndiscountable_amount() {
        return undiscountable_amount;
    }

    public void setUndiscountable_amount(Double undiscountable_amount) {
        this.undiscountable_amount = undiscountable_amount;
    }

    public int getInvoke_souce() {
        return invoke_souce;
    }

    public void setInvoke_souce(int invoke_souce) {
        this.invoke_souce = invoke_souce;
    }

    public int getOuter_support_id() {
        return outer_support_id;
    }

    public void setOuter_support_id(int outer_support_id) {
        this.outer_support_id = outer_support_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getPay_order_num() {
        return pay_order_num;
    }

    public void setPay_order_num(String pay_order_num) {
        this.pay_order_num = pay_order_num;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
