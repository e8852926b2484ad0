/*
 * Summarizes one shift handover, keyed by shop, store and machine ids and a job number, with start
 * and end times. It records order, refund and charge totals with their counts, the cashback,
 * new-member, merchant-discount and original-price figures. Nothing is computed here: relations
 * between the figures, such as net sales from orders minus refunds, are left to whoever fills or
 * reads the record. An instance comes from the seventeen-value constructor or from the empty one
 * plus setters.
 */
package calsavel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing a member changes it, and reading earlier serialized records then fails.
 */
public class ShiftingRecord implements Serializable{
    /**
     * The ids are boxed Longs and read null until set.
     */
    private Long id;
    private Long    shop_id;                // 商户ID
    private Long    store_id;               // 门店ID
    private Long    machine_id;             // 设备ID
    private String  job_num;                // 工号
    /**
     * start_time and end_time are free-form strings with no format or ordering check.
     */
    private String  start_time;             // 开始时间
    private String  end_time;               // 结束时间
    /**
     * The money values are binary doubles, so sums pick up rounding error: for example 0.1 + 0.2
     * gives 0.30000000000000004. Any rounding for display or comparison has to happen in calling
     * code.
     */
    private double  order_amount;           // 订单金额
    private int     order_count;            // 有效订单数量
    private double  refund_amount;          // 退款金额
    private int     refund_count;           // 退款订单数量
    private double   charge_amount;          // 接单交班实收总金额
    private int     charge_count;           // 次数
    private double  spare_gold;             // 返现
    private int  	 new_member_count;       // 新增会员数
    private double   merchant_discount;      // 商家优惠
    private double   original_amount;        // 原价总金额
    
    /**
     * The parameter list alternates doubles and ints. Swapping two same-typed neighbours, such as
     * order_amount and refund_amount, still compiles and silently stores the wrong figures.
     */
    public ShiftingRecord(Long id, Long shop_id, Long store_id, Long machine_id,
            String job_num, String start_time, String end_time,
            double order_amount, int order_count, double refund_amount,
            int refund_count, double charge_amount, int charge_count,
            double spare_gold, int new_member_count, double merchant_discount,
            double original_amount) {
        this.id = id;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.machine_id = machine_id;
        this.job_num = job_num;
        this.start_time = start_time;
        this.end_time = end_time;
        this.order_amount = order_amount;
        this.order_count = order_count;
        this.refund_amount = refund_amount;
        this.refund_count = refund_count;
        this.charge_amount = charge_amount;
        this.charge_count = charge_count;
        this.spare_gold = spare_gold;
        this.new_member_count = new_member_count;
        this.merchant_discount = merchant_discount;
        this.original_amount = original_amount;
    }
    /**
     * Leaves the ids and strings null and every amount and count at zero.
     */
    public ShiftingRecord() {
    }
    public Long getId() {
        return id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Long getShop_id() {
        return shop_id;
    }
    public void setShop_id(Long shop_id) {
        this.shop_id = shop_id;
    }
    public Long getStore_id() {
        return store_id;
    }
    public void setStore_id(Long store_id) {
        this.store_id = store_id;
    }
    public Long getMachine_id() {
        return machine_id;
    }
    public void setMachine_id(Long machine_id) {
        this.machine_id = machine_id;
    }
    public String getJob_num() {
        return job_num;
    }
    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }
    public String getStart_time() {
        return start_time;
    }
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    public String getEnd_time() {
        return end_time;
    }
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    public double getOrder_amount() {
        return order_amount;
    }
    public void setOrder_amount(double order_amount) {
        this.order_amount = order_amount;
    }
    public int getOrder_count() {
        return order_count;
    }
    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }
    public double getRefund_amount() {
        return refund_amount;
    }
    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }
    public int getRefund_count() {
        return refund_count;
    }
    public void setRefund_count(int refund_count) {
        this.refund_count = refund_count;
    }
    public double getCharge_amount() {
        return charge_amount;
    }
    public void setCharge_amount(double charge_amount) {
        this.charge_amount = charge_amount;
    }
    public int getCharge_count() {
        return charge_count;
    }
    public void setCharge_count(int charge_count) {
        this.charge_count = charge_count;
    }
    public double getSpare_gold() {
        return spare_gold;
    }
    public void setSpare_gold(double spare_gold) {
        this.spare_gold = spare_gold;
    }
    public int getNew_member_count() {
        return new_member_count;
    }
    public void setNew_member_count(int new_member_count) {
        this.new_member_count = new_member_count;
    }
    public double getMerchant_discount() {
        return merchant_discount;
    }
    public void setMerchant_discount(double merchant_discount) {
        this.merchant_discount = merchant_discount;
    }
    public double getOriginal_amount() {
        return original_amount;
    }
    public void setOriginal_amount(double original_amount) {
        this.original_amount = original_amount;
    }
}
