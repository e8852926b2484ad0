/*
 * Holds an external order record as a mutable bean whose underscore field names match the data it
 * carries, with a getter and setter for each field. Numeric fields use wrapper types such as Long,
 * Integer and Double, so each starts as null rather than 0 and may stay null when a value is
 * absent; unboxing one into a primitive without a check throws NullPointerException. json_result
 * is a separate String next to the typed fields, and nothing here derives either from the other.
 */
package com.ixdenex.base.bean;

public class RefOrderOuters {
    private String json_result;
    private String outer_order_id;
    private String note;
    private String user_nick;
    /**
     * Long rather than long, so an absent user id stays null; compare values with equals, not ==,
     * because == on Long compares references outside the small cached range.
     */
    private Long user_id;
    private Integer order_type;
    private Integer people_number;
    private String store_name;
    private String store_phone;
    private String address;
    /**
     * Start and end delivery times are both Long, with no check here that the start comes before
     * the end.
     */
    private Long start_delivery_time;
    private String user_phone;
    /**
     * Held as Long, so a fractional distance cannot be stored here.
     */
    private Long distance;
    private String x;
    private String y;
    private String pay_account;
    /**
     * Double, so null means absent; a zero fee has to be set explicitly as 0.0.
     */
    private Double delivery_pay;
    private String order_status_info;
    private Long end_delivery_time;
    /**
     * Integer code stored next to the free-text order_status_info; the class does not check that
     * the two agree.
     */
    private Integer order_status;
    /**
     * user_phone and user_mobile are separate fields with separate accessors, and neither falls
     * back to the other.
     */
    private String user_mobile;
    private String user_name;
    //发起支付宝支付时返回
    private String alipay_stream_id;

    public String getAlipay_stream_id() {
        return alipay_stream_id;
    }

    public void setAlipay_stream_id(String alipay_stream_id) {
        this.alipay_stream_id = alipay_stream_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getJson_result() {
        return json_result;
    }

    public void setJson_result(String json_result) {
        this.json_result = json_result;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getOuter_order_id() {
        return outer_order_id;
    }

    public void setOuter_order_id(String outer_order_id) {
        this.outer_order_id = outer_order_id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public String getStore_phone() {
        return store_phone;
    }

    public void setStore_phone(String store_phone) {
        this.store_phone = store_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getStart_delivery_time() {
        return start_delivery_time;
    }

    public void setStart_delivery_time(Long start_delivery_time) {
        this.start_delivery_time = start_delivery_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public Long getDistance() {
        return distance;
    }

    public void setDistance(Long distance) {
        this.distance = distance;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getPay_account() {
        return pay_account;
    }

    public void setPay_account(String pay_account) {
        this.pay_account = pay_account;
    }

    public Double getDelivery_pay() {
        return delivery_pay;
    }

    public void setDelivery_pay(Double delivery_pay) {
        this.delivery_pay = delivery_pay;
    }

    public String getOrder_status_info() {
        return order_status_info;
    }

    public void setOrder_status_info(String order_status_info) {
        this.order_status_info = order_status_info;
    }

    public Integer getPeople_number() {
        return people_number;
    }

    public void setPeople_number(Integer people_number) {
        this.people_number = people_number;
    }

    public Long getEnd_delivery_time() {
        return end_delivery_time;
    }

    public void setEnd_delivery_time(Long end_delivery_time) {
        this.end_delivery_time = end_delivery_time;
    }

    public Integer getOrder_status() {
        return order_status;
    }

    public void setOrder_status(Integer order_status) {
        this.order_status = order_status;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
}
