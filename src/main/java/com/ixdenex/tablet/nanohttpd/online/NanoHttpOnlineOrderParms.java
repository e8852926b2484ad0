/*
 * Plain data holder for an order request and its fields: each property is a private field reached
 * through a public getter and setter that read or assign it directly, with no validation,
 * conversion or derived values. Primitive fields start at Java's zero default unless given an
 * initializer, and only outerSupportId starts non-zero, at 1. The boxed autoid, _id and guideId,
 * and every String and Date field, start as null.
 */
package com.ixdenex.tablet.nanohttpd.online;

import java.util.Date;

public class NanoHttpOnlineOrderParms {

    /**
     * A primitive int, so a request that never sets it reads back as 0.
     */
    private int code;

    /**
     * Kept as raw text, and nothing here parses it, unlike orderDate and payTime, which are held
     * as Date values.
     */
    private String startDate;
    private String endDate;
    private String params;
    private int orderStatus;

    /**
     * Long rather than long, so both id fields can be null; unboxing a null from getAutoid or
     * get_id into a long throws NullPointerException.
     */
    private Long autoid;
    private Long _id;
    /**
     * 单号(年月日+序列号)
     */
    private String orderNum;
    /**
     * 台号
     */
    private String tableNum;
    /**
     * 订单类型(0店内,1自取，2外卖)
     */
    private int orderType;
    /**
     * 餐桌uid
     */
    private String tableUid;
    /**
     * 下单人数
     */
    private int people_number;
    /**
     * 订单价钱
     */
    private double totalPrices;
    /**
     * 订单原价(不带折扣)
     */
    private double originalPrice;
    /**
     * 下单时间
     */
    private Date orderDate;
    /**
     * 支付状态 0 未支付 1已支付
     */
    private int payStatus = 0;
    /**
     * Like payStatus, it is initialized to 0 explicitly, which matches the default an int field
     * would have anyway.
     */
    private int payModel = 0;
    /**
     * 是否已打印 0未打印 1已打印
     */
    private int isPrint;
    /**
     * 0 店内 1外带
     */
    private int isOut = 0;
    /**
     * 订单序号
     */
    private int orderSeq;
    /**
     * Nothing here ties totalPay to totalPrices, originalPrice or the refund fields; each value is
     * stored exactly as set.
     */
    private double totalPay;
    /**
     * 已退款金额
     */
    private double backPay;
    /**
     * 未退款金额
     */
    private double backNoPay = 0;
    private String updateDesc;
    private String tradeNo;
    /**
     * 结算人
     */
    private String userId;
    private String partnerId;
    /**
     * 0 正常订单 1异常订单
     */
    private int isException;
    /**
     * A primitive long, so an unset machine id reads as 0, never null.
     */
    private long machineId;
    /**
     * 会员ID
     */
    private String customId;
    /**
     * 会员名字
     */
    private String customName;
    private int promotionType;
    /**
     * 支付完成时间
     */
    private Date payTime;
    /**
     * 0 未抹零 1已抹零
     */
    private int isRid = 0;
    /**
     * 抹零金额
     */
    private double ridPrice = 0;
    /**
     * The only field with a non-zero initial value: a new object reports 1 until setOuterSupportId
     * is called.
     */
    private long outerSupportId = 1L;
    private int isDiscount;
    /**
     * 折扣活动金额
     */
    private double discountAmount;
    /**
     * Amounts in this class are doubles, so arithmetic on them follows binary floating point; for
     * example, 0.1 plus 0.2 gives 0.30000000000000004 rather than exactly 0.3.
     */
    private double promotionPrice;
    /**
     * 第三方优惠金额
     */
    private double thirdPromotionFee;
    /**
     * 其他金额
     */
    private double other_price;
    private int is_check;

    private double payPlatformPromotionFee;

    /**
     * 校验码
     */
    private String identifyingCode;

    /**
     * 整单备注 对应t_order表的note
     */
    private String note;
    /**
     * 送达时间 对应表order的reach_time
     */
    private String reachTime;
    /**
     * 导购员的主键id
     */
    private Integer guideId;
    /**
     *导购员名字
     */
    private String guideName;
    /**
     *导购员的工号 对应t_employee表的其他字段
     */
    private String guideJobNum;
    /**
     *服务员工号 对应t_employee表的其他字段
     */
    private String employeeJobNum;

    /**
     * 店铺ID
     */
    private String shopperId;

    /**
     * 状态
     */
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTableNum() {
        return tableNum;
    }

    public void setTableNum(String tableNum) {
        this.tableNum = tableNum;
    }

    public int getOrderType() {
        return orderType;
    }

    /**
     * Stores any int; the 0, 1 and 2 meanings in the field comment are not checked, so a value
     * such as 5 is kept as given.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getTableUid() {
        return tableUid;
    }

    public void setTableUid(String tableUid) {
        this.tableUid = tableUid;
    }

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this object's order date.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * Keeps the caller's Date instance, so later changes the caller makes to that instance show up
     * here.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * No range check: values other than the 0 and 1 described on the field are stored unchanged.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayModel() {
        return payModel;
    }

    public void setPayModel(int payModel) {
        this.payModel = payModel;
    }

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getIsOut() {
        return isOut;
    }

    public void setIsOut(int isOut) {
        this.isOut = isOut;
    }

    public int getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(int orderSeq) {
        this.orderSeq = orderSeq;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getBackPay() {
        return backPay;
    }

    /**
     * backPay and backNoPay are set independently, and nothing here keeps them consistent with
     * each other or with totalPay.
     */
    public void setBackPay(double backPay) {
        this.backPay = backPay;
    }

    public double getBackNoPay() {
        return backNoPay;
    }

    public void setBackNoPay(double backNoPay) {
        this.backNoPay = backNoPay;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public int getIsException() {
        return isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    public long getMachineId() {
        return machineId;
    }

    public void setMachineId(long machineId) {
        this.machineId = machineId;
    }

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Like getOrderDate, this hands out the stored Date object, so a caller's changes to it alter
     * this object's payTime.
     */
    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public int getIsRid() {
        return isRid;
    }

    public void setIsRid(int isRid) {
        this.isRid = isRid;
    }

    /**
     * Returns ridPrice whatever isRid holds; the flag and the amount are only related by the
     * values callers choose to set.
     */
    public double getRidPrice() {
        return ridPrice;
    }

    public void setRidPrice(double ridPrice) {
        this.ridPrice = ridPrice;
    }

    public long getOuterSupportId() {
        return outerSupportId;
    }

    public void setOuterSupportId(long outerSupportId) {
        this.outerSupportId = outerSupportId;
    }

    public int getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(int isDiscount) {
        this.isDiscount = isDiscount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public double getOther_price() {
        return other_price;
    }

    public void setOther_price(double other_price) {
        this.other_price = other_price;
    }

    public int getIs_check() {
        return is_check;
    }

    public void setIs_check(int is_check) {
        this.is_check = is_check;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getReachTime() {
        return reachTime;
    }

    public void setReachTime(String reachTime) {
        this.reachTime = reachTime;
    }

    /**
     * May return null, since guideId is an Integer with no initializer; assigning that result to
     * an int unboxes it and throws NullPointerException.
     */
    public Integer getGuideId() {
        return guideId;
    }

    public void setGuideId(Integer guideId) {
        this.guideId = guideId;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    public String getGuideJobNum() {
        return guideJobNum;
    }

    public void setGuideJobNum(String guideJobNum) {
        this.guideJobNum = guideJobNum;
    }

    public String getEmployeeJobNum() {
        return employeeJobNum;
    }

    public void setEmployeeJobNum(String employeeJobNum) {
        this.employeeJobNum = employeeJobNum;
    }

    public String getShopperId() {
        return shopperId;
    }

    public void setShopperId(String shopperId) {
        this.shopperId = shopperId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
