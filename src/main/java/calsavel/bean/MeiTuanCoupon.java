/*
 * Holds one coupon redemption record. It has identifiers (two order numbers and a coupon code), a
 * consume time as a `long`, an operation type, six `double` amounts, a deal title, and a type plus
 * start and end times as Strings. It does nothing beyond two constructors and plain accessors.
 * Unlike the other records beside it, it implements neither Serializable nor Parcelable.
 */
package calsavel.bean;

public class MeiTuanCoupon {

    /**
     * Boxed `Long`, null until set through the constructor or `setAutoid`.
     */
    private Long autoid;
    private String orderNum;
    private String payOrderNum;
    private String couponCode;
    /**
     * A primitive `long`, so it is 0 rather than null when unset. The class does not interpret its
     * unit.
     */
    private long consumeTime;
    private int operationType;
    /**
     * The six amounts are independent doubles. Nothing here derives one from another, for example
     * `totalPay` from `totalFee` minus the promotion fees. Arithmetic on them can carry binary
     * rounding, such as 0.1 plus 0.2 giving 0.30000000000000004.
     */
    private double originalPrice;
    private double totalFee;
    private double totalPrices;
    private double totalPay;
    private double thirdPromotionFee;
    private double payPlatformPromotionFee;
    private String dealTitle;  //团购名称

    private String coupon_type;

    /**
     * The start and end times are kept as Strings, unlike the numeric `consumeTime`, and are never
     * parsed or compared here.
     */
    private String start_time;
    private String end_time;


    public String getDealTitle() {
        return dealTitle;
    }

    public void setDealTitle(String dealTitle) {
        this.dealTitle = dealTitle;
    }

    public double getPayPlatformPromotionFee() {
        return payPlatformPromotionFee;
    }

    public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
        this.payPlatformPromotionFee = payPlatformPromotionFee;
    }

    public double getThirdPromotionFee() {
        return thirdPromotionFee;
    }

    public void setThirdPromotionFee(double thirdPromotionFee) {
        this.thirdPromotionFee = thirdPromotionFee;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public double getTotalPrices() {
        return totalPrices;
    }

    public void setTotalPrices(double totalPrices) {
        this.totalPrices = totalPrices;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public long getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(long consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getPayOrderNum() {
        return payOrderNum;
    }

    public void setPayOrderNum(String payOrderNum) {
        this.payOrderNum = payOrderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    /**
     * Parameters follow field order. Six consecutive `double` amounts mean a swapped pair compiles
     * without error and stores each amount in the other's field.
     */
    public MeiTuanCoupon(Long autoid, String orderNum, String payOrderNum, String couponCode, long consumeTime, int operationType, double originalPrice, double totalFee, double totalPrices, double totalPay, double thirdPromotionFee, double payPlatformPromotionFee, String dealTitle, String coupon_type, String start_time, String end_time) {
        this.autoid = autoid;
        this.orderNum = orderNum;
        this.payOrderNum = payOrderNum;
        this.couponCode = couponCode;
        this.consumeTime = consumeTime;
        this.operationType = operationType;
        this.originalPrice = originalPrice;
        this.totalFee = totalFee;
        this.totalPrices = totalPrices;
        this.totalPay = totalPay;
        this.thirdPromotionFee = thirdPromotionFee;
        this.payPlatformPromotionFee = payPlatformPromotionFee;
        this.dealTitle = dealTitle;
        this.coupon_type = coupon_type;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    /**
     * Leaves numbers at 0 and references, including `autoid`, null.
     */
    public MeiTuanCoupon() {
    }
}
