package calsavel.bean;

import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "com_ixdenex_tablet_bean_OrderPayDetail")
public class OrderPayDetailEty implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long pId;
    private int shop_id;
    private int store_id;
    private int service_id;
    private long machine_id;
    private String order_num;
    private String pay_order_num;
    private String refund_pay_order_num;
    private String trade_no;
    private String seller_id;
    private String subject;
    private int quantity;
    private double total_fee;
    private double total_pay;
    private Double back_pay;
    private double total_prices;
    private Double promotion_price;
    private double payPlatform_promotion_fee;
    private double third_promotion_fee;
    private int pay_model;
    private String pay_code;
    private String pay_name;
    private int pay_status;
    private String on_account_target_uuid;
    private String company_debtor_uuid;
    private String custom_id;
    private String custom_name;
    private String custom_balance;
    private String job_num;
    private String guid_job_num;
    private int is_system_pay;
    private int pay_type;
    private int delete;
    private String order_date;
    private String pay_time;
    private String create_time;
    private String modify_time;
    private Double coupon_denomination;
    private int consume_points;
    private int couponType;
    private String couponCode;

    @Generated(hash = 345188158)
    public OrderPayDetailEty(Long pId, int shop_id, int store_id, int service_id, long machine_id, String order_num, String pay_order_num, String refund_pay_order_num, String trade_no, String seller_id, String subject, int quantity, double total_fee, double total_pay, Double back_pay, double total_prices, Double promotion_price, double payPlatform_promotion_fee, double third_promotion_fee, int pay_model, String pay_code, String pay_name, int pay_status, String on_account_target_uuid, String company_debtor_uuid, String custom_id, String custom_name, String custom_balance, String job_num, String guid_job_num, int is_system_pay, int pay_type, int delete, String order_date, String pay_time, String create_time, String modify_time, Double coupon_denomination, int consume_points, int couponType, String couponCode) {
        this.pId = pId;
        this.shop_id = shop_id;
        this.store_id = store_id;
        this.service_id = service_id;
        this.machine_id = machine_id;
        this.order_num = order_num;
        this.pay_order_num = pay_order_num;
        this.refund_pay_order_num = refund_pay_order_num;
        this.trade_no = trade_no;
        this.seller_id = seller_id;
        this.subject = subject;
        this.quantity = quantity;
        this.total_fee = total_fee;
        this.total_pay = total_pay;
        this.back_pay = back_pay;
        this.total_prices = total_prices;
        this.promotion_price = promotion_price;
        this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        this.third_promotion_fee = third_promotion_fee;
        this.pay_model = pay_model;
        this.pay_code = pay_code;
        this.pay_name = pay_name;
        this.pay_status = pay_status;
        this.on_account_target_uuid = on_account_target_uuid;
        this.company_debtor_uuid = company_debtor_uuid;
        this.custom_id = custom_id;
        this.custom_name = custom_name;
        this.custom_balance = custom_balance;
        this.job_num = job_num;
        this.guid_job_num = guid_job_num;
        this.is_system_pay = is_system_pay;
        this.pay_type = pay_type;
        this.delete = delete;
        this.order_date = order_date;
        this.pay_time = pay_time;
        this.create_time = create_time;
        this.modify_time = modify_time;
        this.coupon_denomination = coupon_denomination;
        this.consume_points = consume_points;
        this.couponType = couponType;
        this.couponCode = couponCode;
    }

    @Generated(hash = 264348574)
    public OrderPayDetailEty() {
    }

    public Long getPId() {
        return pId;
    }

    public void setPId(Long pId) {
        this.pId = pId;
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

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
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

    public String getRefund_pay_order_num() {
        return refund_pay_order_num;
    }

    public void setRefund_pay_order_num(String refund_pay_order_num) {
        this.refund_pay_order_num = refund_pay_order_num;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(double total_fee) {
        this.total_fee = total_fee;
    }

    public double getTotal_pay() {
        return total_pay;
    }

    public void setTotal_pay(double total_pay) {
        this.total_pay = total_pay;
    }

    public Double getBack_pay() {
        return back_pay;
    }

    public void setBack_pay(Double back_pay) {
        this.back_pay = back_pay;
    }

    public double getTotal_prices() {
        return total_prices;
    }

    public void setTotal_prices(double total_prices) {
        this.total_prices = total_prices;
    }

    public Double getPromotion_price() {
        return promotion_price;
    }

    public void setPromotion_price(Double promotion_price) {
        this.promotion_price = promotion_price;
    }

    public double getPayPlatform_promotion_fee() {
        return payPlatform_promotion_fee;
    }

    public void setPayPlatform_promotion_fee(double payPlatform_promotion_fee) {
        this.payPlatform_promotion_fee = payPlatform_promotion_fee;
    }

    public double getThird_promotion_fee() {
        return third_promotion_fee;
    }

    public void setThird_promotion_fee(double third_promotion_fee) {
        this.third_promotion_fee = third_promotion_fee;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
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

    public String getOn_account_target_uuid() {
        return on_account_target_uuid;
    }

    public void setOn_account_target_uuid(String on_account_target_uuid) {
        this.on_account_target_uuid = on_account_target_uuid;
    }

    public String getCompany_debtor_uuid() {
        return company_debtor_uuid;
    }

    public void setCompany_debtor_uuid(String company_debtor_uuid) {
        this.company_debtor_uuid = company_debtor_uuid;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public String getCustom_balance() {
        return custom_balance;
    }

    public void setCustom_balance(String custom_balance) {
        this.custom_balance = custom_balance;
    }

    public String getJob_num() {
        return job_num;
    }

    public void setJob_num(String job_num) {
        this.job_num = job_num;
    }

    public String getGuid_job_num() {
        return guid_job_num;
    }

    public void setGuid_job_num(String guid_job_num) {
        this.guid_job_num = guid_job_num;
    }

    public int getIs_system_pay() {
        return is_system_pay;
    }

    public void setIs_system_pay(int is_system_pay) {
        this.is_system_pay = is_system_pay;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public String getOrder_date() {
        return order_date;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public Double getCoupon_denomination() {
        return coupon_denomination;
    }

    public void setCoupon_denomination(Double coupon_denomination) {
        this.coupon_denomination = coupon_denomination;
    }

    public int getConsume_points() {
        return consume_points;
    }

    public void setConsume_points(int consume_points) {
        this.consume_points = consume_points;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    /**
     * A field-by-field copy (e.g. a refund row built from a pay row); callers reset the id.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

}
