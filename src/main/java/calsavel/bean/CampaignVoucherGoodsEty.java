/*
 * Describes one goods line attached to a voucher: the goods and size it refers to, the voucher it
 * belongs to, how many units it grants and how many are used or received, plus an order number and
 * purchase count. It is a plain serializable bean whose accessors pass values through unchanged.
 * CampaignVoucherEty keeps lists of these lines and reads detail_name and quantity from them when
 * building its display string.
 */
package calsavel.bean;

import com.ixdenex.base.bean.MemberCouponTypeBean;

import java.io.Serializable;

public class CampaignVoucherGoodsEty extends MemberCouponTypeBean implements Serializable {

    /**
     * Fixed stream version for serialization; keep it unchanged while already serialized lines
     * must stay readable.
     */
    private static final long serialVersionUID = 8732884605354661077L;

    /**
     * Boxed, so it reads null until set, while the int counters below start at 0.
     */
    private Long id;
    private String voucher_uuid;
    private String goods_id;
    private String goods_name;
    private String detail_name;
    private String size_id;
    private String size_type;
    /**
     * quantity, used_quantity and received_quantity are separate counters; no setter checks one
     * against another, so callers keep them consistent.
     */
    private int quantity;
    private int used_quantity;
    private int received_quantity;
    private String received_record_detail_uuid;
    private String orderNum;//item 订单号
    /**
     * Stored as a double, unlike the int counters above, so fractional counts pass through
     * unrounded.
     */
    private double buyCount;//item 数量

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVoucher_uuid() {
        return voucher_uuid;
    }

    public void setVoucher_uuid(String voucher_uuid) {
        this.voucher_uuid = voucher_uuid;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(String detail_name) {
        this.detail_name = detail_name;
    }

    public String getSize_id() {
        return size_id;
    }

    public void setSize_id(String size_id) {
        this.size_id = size_id;
    }

    public String getSize_type() {
        return size_type;
    }

    public void setSize_type(String size_type) {
        this.size_type = size_type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getUsed_quantity() {
        return used_quantity;
    }

    public void setUsed_quantity(int used_quantity) {
        this.used_quantity = used_quantity;
    }

    public int getReceived_quantity() {
        return received_quantity;
    }

    public void setReceived_quantity(int received_quantity) {
        this.received_quantity = received_quantity;
    }

    public String getReceived_record_detail_uuid() {
        return received_record_detail_uuid;
    }

    public void setReceived_record_detail_uuid(String received_record_detail_uuid) {
        this.received_record_detail_uuid = received_record_detail_uuid;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public double getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(double buyCount) {
        this.buyCount = buyCount;
    }
}
