/*
 * Holds one payment record as plain mutable state, filled either all at once through the
 * fifteen-argument constructor or field by field through the setters, and read back through
 * matching getters. No method computes, checks or converts anything, so every value comes back
 * exactly as it was stored, including null strings and dates or negative amounts.
 */
package calsavel.bean;

import java.util.Date;

/**
 * 医保支付订单表
 */
public class OrderPayHZUnitedBank {
    /**
     * Boxed so it can stay null until a value is assigned. Its accessors are getId and setId even
     * though the field name starts with a capital letter.
     */
    private Long Id;
    private int shop_id;			//店铺id
    private int store_id;			//门店id
    private long machine_id;		//机器id
    private String order_num;		//yb-时间戳
    private String pay_order_num;	//订单ID
    private String up_serial;		//银联平台流水号
    private String trade_no;		//商户的交易流水号，明文上送，可以查询交易
    private double price;			//支付宝/微信支付金额
    private double total_prices;	//医保内支付金额
    private int pay_model;			// 0:聚合扫码,1:聚合刷卡 2:银行卡(预留)
    private String pay_name;		//支付方式:2:银联(医保)
    private int pay_status;			//支付状态,0表示支付中,1表示成功支付2:已退款,3:退款中  4:已撤销
    private Date create_time;		//创建时间
    private Date modify_time;		//修改时间

    /**
     * Arguments are positional and several neighbours share a type, such as the four strings from
     * order_num to trade_no and the two doubles price and total_prices. Passing them in the wrong
     * order still compiles and silently swaps the values.
     */
    public OrderPayHZUnitedBank(Long id, int shop_id, int store_id, long machine_id, String order_num,
            String pay_order_num, String up_serial, String trade_no, double price, double total_prices, int pay_model,
            String pay_name, int pay_status, Date create_time, Date modify_time) {
        // The field differs from the parameter only by letter case, so the plain name already
        // refers to the field and needs no this prefix.
        Id = id;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.machine_id = machine_id;
        this.order_num = order_num;
        this.pay_order_num = pay_order_num;
        this.up_serial = up_serial;
        this.trade_no = trade_no;
        this.price = price;
        this.total_prices = total_prices;
        this.pay_model = pay_model;
        this.pay_name = pay_name;
        this.pay_status = pay_status;
        this.create_time = create_time;
        this.modify_time = modify_time;
    }

    /**
     * Leaves objects null and numbers zero. An unfilled record therefore reads pay_status 0 and
     * pay_model 0, and the field comments list both as real codes rather than as unset.
     */
    public OrderPayHZUnitedBank() {
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long id) {
        Id = id;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public long getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(long machine_id) {
        this.machine_id = machine_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPay_order_num() {
        return pay_order_num;
    }

    public void setPay_order_num(String pay_order_num) {
        this.pay_order_num = pay_order_num;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotal_prices() {
        return total_prices;
    }

    public void setTotal_prices(double total_prices) {
        this.total_prices = total_prices;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getUp_serial() {
        return up_serial;
    }

    public void setUp_serial(String up_serial) {
        this.up_serial = up_serial;
    }

    public Date getCreate_time() {
        return create_time;
    }

    /**
     * The Date passed in is kept by reference and handed back as the same object by the getter, so
     * later changes to it also show up in this record.
     */
    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }
}
