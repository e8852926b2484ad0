/*
 * Records one reverse-checkout request for an order as a plain bean. It holds who asked and why,
 * the review state, the amounts and payment modes before and after, and both order snapshots as
 * JSON strings. No field is validated or derived here; the class only stores what callers pass in.
 */
package calsavel.bean;

import java.util.Date;

public class ReverseCheckout {

    /**
     * Boxed key, so a new record can carry null until one is assigned.
     */
    private Long id; //主键
    private String orderNum; //订单号
    private Date createTime; //时间
    private int state; //状态（0：待审核申请；1：已审核通过，已退款；2，审核不通过）
    private int shopperId; //店主id
    private String employeeJobNum; //申请人工号
    private String refundReason; //退款原因
    private int type; //反结入口（0：结算单反结；1：历史订单反结）
    /**
     * Stored as a primitive long but read back as a Long; see getSource and the two setSource
     * overloads.
     */
    private long source; //来源（0:餐中支付；1:餐前支付；2:餐后支付；）
    /**
     * Both amounts are doubles, so sums and differences can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double originalPrice; //原订单实付金额（不包含extras）
    private double reverseCheckoutPrice; //反结账的金额（不包含extras）
    private int oldPayModel; //原订单付款方式
    private int reverseCheckoutPayModel; //反结账后的付款方式
    /**
     * Held as raw text. Nothing here parses the JSON, so a malformed string is stored without
     * error.
     */
    private String jsonOriginalOrder; //当前订单详情
    private String jsonReverseCheckoutOrder; //退款后订单详情
    private String real_order_num;//真实订单号


    /**
     * Takes sixteen parameters in field declaration order; the long source argument is stored
     * directly.
     */
    public ReverseCheckout(Long id, String orderNum, Date createTime, int state, int shopperId,
            String employeeJobNum, String refundReason, int type, long source, double originalPrice,
            double reverseCheckoutPrice, int oldPayModel, int reverseCheckoutPayModel, String jsonOriginalOrder,
            String jsonReverseCheckoutOrder, String real_order_num) {
        this.id = id;
        this.orderNum = orderNum;
        this.createTime = createTime;
        this.state = state;
        this.shopperId = shopperId;
        this.employeeJobNum = employeeJobNum;
        this.refundReason = refundReason;
        this.type = type;
        this.source = source;
        this.originalPrice = originalPrice;
        this.reverseCheckoutPrice = reverseCheckoutPrice;
        this.oldPayModel = oldPayModel;
        this.reverseCheckoutPayModel = reverseCheckoutPayModel;
        this.jsonOriginalOrder = jsonOriginalOrder;
        this.jsonReverseCheckoutOrder = jsonReverseCheckoutOrder;
        this.real_order_num = real_order_num;
    }

    /**
     * Leaves every primitive at 0, which the field comments read as a pending request from a
     * settlement-slip entry with in-meal payment.
     */
    public ReverseCheckout() {
    }


    public String getReal_order_num() {
        return real_order_num;
    }

    public void setReal_order_num(String real_order_num) {
        this.real_order_num = real_order_num;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    public String getEmployeeJobNum() {
        return employeeJobNum;
    }

    public void setEmployeeJobNum(String employeeJobNum) {
        this.employeeJobNum = employeeJobNum;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Autoboxes the primitive field, so the result is never null; a stored source of 2 comes back
     * as Long 2.
     */
    public Long getSource() {
        return source;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException.
     * A call with a plain long value binds to the setSource(long) overload at the end instead.
     */
    public void setSource(Long source) {
        this.source = source;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getReverseCheckoutPrice() {
        return reverseCheckoutPrice;
    }

    public void setReverseCheckoutPrice(double reverseCheckoutPrice) {
        this.reverseCheckoutPrice = reverseCheckoutPrice;
    }

    public int getOldPayModel() {
        return oldPayModel;
    }

    public void setOldPayModel(int oldPayModel) {
        this.oldPayModel = oldPayModel;
    }

    public int getReverseCheckoutPayModel() {
        return reverseCheckoutPayModel;
    }

    public void setReverseCheckoutPayModel(int reverseCheckoutPayModel) {
        this.reverseCheckoutPayModel = reverseCheckoutPayModel;
    }

    public String getJsonOriginalOrder() {
        return jsonOriginalOrder;
    }

    public void setJsonOriginalOrder(String jsonOriginalOrder) {
        this.jsonOriginalOrder = jsonOriginalOrder;
    }

    public String getJsonReverseCheckoutOrder() {
        return jsonReverseCheckoutOrder;
    }

    public void setJsonReverseCheckoutOrder(String jsonReverseCheckoutOrder) {
        this.jsonReverseCheckoutOrder = jsonReverseCheckoutOrder;
    }

    /**
     * Primitive overload. Both setters write the same field, so either form stores the same value.
     */
    public void setSource(long source) {
        this.source = source;
    }
}
