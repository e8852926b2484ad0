/*
 * Holds one trade-statistics report as a tree of plain beans. The outer object keeps one reference
 * or list per kind of figure, and each nested class carries the numbers for that kind. No method
 * here adds up or checks values across beans: data goes in through setters and comes back out
 * through getters. Most nested beans return what was stored unchanged. MemberPrepayStatistics,
 * MemberPay and ConsumOrderStatistic convert between text and numbers inside their accessors, so a
 * setter's parameter type can differ from its getter's return type. Beans declared without static
 * can only be created through an enclosing instance.
 */
package com.ixdenex.base.bean.statistics;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 交易统计
 */
public class TurnoverStatistics {

    /**
     * Every list and bean field starts as null and stays null until its setter runs. Code that
     * reads any of these must allow for a section that was never filled in.
     */
    private List<WaiMaiDeliveryFeeListBean> waiMaiDeliveryFeeList;
    private List<OrderWaimaiStatistics> orderWaimaiStatisticsList;
    private MemberPrepayStatistics memberPrepayStatistics;
    /**
     * This field is typed TotalOrderStatistic, the all-text bean, and not the numeric
     * TotalOrderStatisticBean declared further down. A value built as the numeric type cannot be
     * stored here.
     */
    private TotalOrderStatistic totalOrderStatistic;
    private ConsumOrderStatistic consumOrderStatistic;
    private MemberConsumeStatistics memberConsumeStatistics;
    /**
     * Despite the plural name, this is a single bean. It holds the per-pay-model rows in its own
     * resultList together with the sums and the status text.
     */
    private MemberPrepayRecordListBean memberPrepayRecordList;
    private PromotionStatisticsBean promotionStatistics;
    private RefundStatisticsBean refundStatistics;
    private List<OrderStatisticsListBean> orderStatisticsList;
    private List<ItemsDiscountFeeStatisticsBean> itemsDiscountFeeStatistics;
    private List<OrderOuterSupportStatisticsBean> orderOuterSupportStatistics;
    /**
     * Its type, SingleProductDatasBean, is not declared in this class, so its fields are defined
     * elsewhere in the package.
     */
    private List<SingleProductDatasBean> singleProductDatasBeanList;
    private List<CashOrderStatistics> cashOrderStatistics;

    /**
     * Each getter in this class returns the stored reference itself, not a copy. A caller that
     * adds to or clears a returned list changes the list this object holds.
     */
    public List<WaiMaiDeliveryFeeListBean> getWaiMaiDeliveryFeeList() {
        return waiMaiDeliveryFeeList;
    }

    /**
     * Each setter stores the reference it is given, null included. Nothing is copied or validated,
     * so later changes the caller makes to the list show through this object.
     */
    public void setWaiMaiDeliveryFeeList(List<WaiMaiDeliveryFeeListBean> waiMaiDeliveryFeeList) {
        this.waiMaiDeliveryFeeList = waiMaiDeliveryFeeList;
    }

    public List<OrderWaimaiStatistics> getOrderWaimaiStatisticsList() {
        return orderWaimaiStatisticsList;
    }

    public void setOrderWaimaiStatisticsList(List<OrderWaimaiStatistics> orderWaimaiStatisticsList) {
        this.orderWaimaiStatisticsList = orderWaimaiStatisticsList;
    }

    public TotalOrderStatistic getTotalOrderStatistic() {
        return totalOrderStatistic;
    }

    public void setTotalOrderStatistic(TotalOrderStatistic totalOrderStatistic) {
        this.totalOrderStatistic = totalOrderStatistic;
    }

    public ConsumOrderStatistic getConsumOrderStatistic() {
        return consumOrderStatistic;
    }

    public void setConsumOrderStatistic(ConsumOrderStatistic consumOrderStatistic) {
        this.consumOrderStatistic = consumOrderStatistic;
    }

    public MemberConsumeStatistics getMemberConsumeStatistics() {
        return memberConsumeStatistics;
    }

    public void setMemberConsumeStatistics(MemberConsumeStatistics memberConsumeStatistics) {
        this.memberConsumeStatistics = memberConsumeStatistics;
    }

    public MemberPrepayRecordListBean getMemberPrepayRecordList() {
        return memberPrepayRecordList;
    }

    public void setMemberPrepayRecordList(MemberPrepayRecordListBean memberPrepayRecordList) {
        this.memberPrepayRecordList = memberPrepayRecordList;
    }

    public PromotionStatisticsBean getPromotionStatistics() {
        return promotionStatistics;
    }

    public void setPromotionStatistics(PromotionStatisticsBean promotionStatistics) {
        this.promotionStatistics = promotionStatistics;
    }

    public RefundStatisticsBean getRefundStatistics() {
        return refundStatistics;
    }

    public void setRefundStatistics(RefundStatisticsBean refundStatistics) {
        this.refundStatistics = refundStatistics;
    }

    public List<OrderStatisticsListBean> getOrderStatisticsList() {
        return orderStatisticsList;
    }

    public void setOrderStatisticsList(List<OrderStatisticsListBean> orderStatisticsList) {
        this.orderStatisticsList = orderStatisticsList;
    }

    public List<ItemsDiscountFeeStatisticsBean> getItemsDiscountFeeStatistics() {
        return itemsDiscountFeeStatistics;
    }

    public void setItemsDiscountFeeStatistics(List<ItemsDiscountFeeStatisticsBean> itemsDiscountFeeStatistics) {
        this.itemsDiscountFeeStatistics = itemsDiscountFeeStatistics;
    }

    public List<OrderOuterSupportStatisticsBean> getOrderOuterSupportStatistics() {
        return orderOuterSupportStatistics;
    }

    public void setOrderOuterSupportStatistics(List<OrderOuterSupportStatisticsBean> orderOuterSupportStatistics) {
        this.orderOuterSupportStatistics = orderOuterSupportStatistics;
    }

    public List<SingleProductDatasBean> getSingleProductDatasBeanList() {
        return singleProductDatasBeanList;
    }

    public void setSingleProductDatasBeanList(List<SingleProductDatasBean> singleProductDatasBeanList) {
        this.singleProductDatasBeanList = singleProductDatasBeanList;
    }

    public List<CashOrderStatistics> getCashOrderStatistics() {
        return cashOrderStatistics;
    }

    public void setCashOrderStatistics(List<CashOrderStatistics> cashOrderStatistics) {
        this.cashOrderStatistics = cashOrderStatistics;
    }

    /**
     * Unlike the sibling fields, its accessor pair sits at the end of the class. It behaves the
     * same way and returns the stored reference or null.
     */
    public MemberPrepayStatistics getMemberPrepayStatistics() {
        return memberPrepayStatistics;
    }

    public void setMemberPrepayStatistics(MemberPrepayStatistics memberPrepayStatistics) {
        this.memberPrepayStatistics = memberPrepayStatistics;
    }

    /**
     * A non-static inner class, so creating one needs a TurnoverStatistics instance, written as
     * outer.new WaiMaiDeliveryFeeListBean(). Every accessor reads or writes its field directly, so
     * values come back exactly as set. Money-like figures are split between double and int fields,
     * and that type decides what each field can hold.
     */
    public class WaiMaiDeliveryFeeListBean {
        private double delivery_pay;
        /**
         * This and the other int figures in this bean (package_fee, the two promotion fees,
         * perMayIncome, perOrderPrice) hold whole numbers only. A caller holding 2.5 must convert
         * before calling the setter, and a plain (int) cast would store 2.
         */
        private int discount_price;
        private String logisticsCode;
        private double mayIncome;
        private int orderAmount;
        private double original_price;
        private String outer_support_id;
        private String outer_support_name;
        private int package_fee;
        private int payPlatform_promotion_fee;
        /**
         * The per-order income is an int, while the total mayIncome is a double. Dividing a double
         * total by orderAmount and casting would drop the fraction, for example 25.5 / 2 = 12.75
         * stored as 12.
         */
        private int perMayIncome;
        private int perOrderPrice;
        private double poundage_fee;
        /**
         * shopId is an int while outer_support_id is a String. Comparing shop ids is a numeric
         * test, but comparing platform ids needs equals.
         */
        private int shopId;
        private String shopName;
        private int third_promotion_fee;
        private double total_pay;
        private double total_price;

        public double getDelivery_pay() {
            return delivery_pay;
        }

        public void setDelivery_pay(double delivery_pay) {
            this.delivery_pay = delivery_pay;
        }

        public int getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(int discount_price) {
            this.discount_price = discount_price;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public void setLogisticsCode(String logisticsCode) {
            this.logisticsCode = logisticsCode;
        }

        public double getMayIncome() {
            return mayIncome;
        }

        public void setMayIncome(double mayIncome) {
            this.mayIncome = mayIncome;
        }

        public int getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public String getOuter_support_id() {
            return outer_support_id;
        }

        public void setOuter_support_id(String outer_support_id) {
            this.outer_support_id = outer_support_id;
        }

        public String getOuter_support_name() {
            return outer_support_name;
        }

        public void setOuter_support_name(String outer_support_name) {
            this.outer_support_name = outer_support_name;
        }

        public int getPackage_fee() {
            return package_fee;
        }

        public void setPackage_fee(int package_fee) {
            this.package_fee = package_fee;
        }

        public int getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(int payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        public int getPerMayIncome() {
            return perMayIncome;
        }

        public void setPerMayIncome(int perMayIncome) {
            this.perMayIncome = perMayIncome;
        }

        public int getPerOrderPrice() {
            return perOrderPrice;
        }

        public void setPerOrderPrice(int perOrderPrice) {
            this.perOrderPrice = perOrderPrice;
        }

        public double getPoundage_fee() {
            return poundage_fee;
        }

        public void setPoundage_fee(double poundage_fee) {
            this.poundage_fee = poundage_fee;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(int third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public double getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(double total_pay) {
            this.total_pay = total_pay;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * A non-static inner class whose figures are all kept as text and returned unparsed. Any
     * getter can return null when its field was never set, and arithmetic on these values needs
     * the caller to parse them first.
     */
    public class OrderWaimaiStatistics {
        private String deliverFee;
        private String outerSupportName;
        private String poundageFee;
        private String promotionPrice;
        private String thirdPromotionFee;
        /**
         * The only field here in snake_case, so its accessors are getTotal_count and
         * setTotal_count rather than the camel-case names the other fields use.
         */
        private String total_count;

        public String getOuterSupportName() {
            return outerSupportName;
        }

        public void setOuterSupportName(String outerSupportName) {
            this.outerSupportName = outerSupportName;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getDeliverFee() {
            return deliverFee;
        }

        public void setDeliverFee(String deliverFee) {
            this.deliverFee = deliverFee;
        }

        public String getPoundageFee() {
            return poundageFee;
        }

        public void setPoundageFee(String poundageFee) {
            this.poundageFee = poundageFee;
        }

        public String getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public void setThirdPromotionFee(String thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }
    }

    /**
     * A static nested class, so it can be created without a TurnoverStatistics instance. It pairs
     * the status text (message, success) with three summary sums and a list of per-pay-model rows.
     */
    public static class MemberPrepayRecordListBean {
        private String message;
        /**
         * success is a String, not a boolean. Testing it means comparing text, and a null value
         * must be handled before calling equals on it.
         */
        private String success;
        private String sumPryPay;
        private String sumRealMoney;
        private String sumTotalCount;
        /**
         * The row list is null until setResultList runs. Nothing here keeps the summary fields in
         * step with the rows, so sumTotalCount need not equal the rows' counts added up.
         */
        private List<ResultListBean> resultList;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getSumPryPay() {
            return sumPryPay;
        }

        public void setSumPryPay(String sumPryPay) {
            this.sumPryPay = sumPryPay;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        public String getSumTotalCount() {
            return sumTotalCount;
        }

        public void setSumTotalCount(String sumTotalCount) {
            this.sumTotalCount = sumTotalCount;
        }

        public String getSumRealMoney() {
            return sumRealMoney;
        }

        public void setSumRealMoney(String sumRealMoney) {
            this.sumRealMoney = sumRealMoney;
        }

        /**
         * One row per pay model: a code, its description, and the count and amounts for that
         * model, all as text. Nothing is parsed or checked, so numeric work on these values must
         * parse them first.
         */
        public static class ResultListBean {
            private String payModel;
            private String payModelDescription;
            private String realMoney;
            private String prypay;
            private String totalCount;

            public String getPayModel() {
                return payModel;
            }

            public void setPayModel(String payModel) {
                this.payModel = payModel;
            }

            public String getPayModelDescription() {
                return payModelDescription;
            }

            public void setPayModelDescription(String payModelDescription) {
                this.payModelDescription = payModelDescription;
            }

            public String getPrypay() {
                return prypay;
            }

            public void setPrypay(String prypay) {
                this.prypay = prypay;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }

            public String getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(String realMoney) {
                this.realMoney = realMoney;
            }
        }
    }

    /**
     * A non-static inner class that stores every figure as a String and converts on access.
     * Numeric getters parse the text again on each call, and most setters take a number and store
     * its String.valueOf text. The result a getter gives for null or non-numeric text is decided
     * by NumberUtil, not here.
     */
    public class MemberPrepayStatistics {
        private String all_sum_real_recharge_price;
        private String all_count_recharge;
        private String all_sum_recharge_price;
        private String all_give_count;
        private String all_sum_unregister_refund_price;
        private String all_count_recharge_refund;
        private String all_count_unregister_refund;
        private String all_give_amount;
        /**
         * The value is kept as text and turned into a number only when the getter is called.
         */
        private String all_sum_recharge_refund_price;//退款金额
        /**
         * The list is held and returned as is. Its MemberPay elements do their own text-to-number
         * conversion.
         */
        private List<MemberPay> member_pay_list;

        /**
         * The stored text goes to NumberUtil.parseDouble on every call, and nothing is cached.
         * Repeated calls on the same object return the same parse of the same text.
         */
        public double getAll_sum_real_recharge_price() {
            return NumberUtil.parseDouble(all_sum_real_recharge_price);
        }

        /**
         * The double is stored as String.valueOf text, so 12.5 becomes "12.5" and 100 becomes
         * "100.0". The getter later parses that text back.
         */
        public void setAll_sum_real_recharge_price(double all_sum_real_recharge_price) {
            this.all_sum_real_recharge_price = String.valueOf(all_sum_real_recharge_price);
        }

        /**
         * The count is stored as text and parsed with NumberUtil.parseInt on each read. A setter
         * round trip with 3 stores "3" and reads back from that text.
         */
        public int getAll_count_recharge() {
            return NumberUtil.parseInt(all_count_recharge);
        }

        public void setAll_count_recharge(int all_count_recharge) {
            this.all_count_recharge = String.valueOf(all_count_recharge);
        }

        public double getAll_sum_recharge_price() {
            return NumberUtil.parseDouble(all_sum_recharge_price);
        }

        public void setAll_sum_recharge_price(double all_sum_recharge_price) {
            this.all_sum_recharge_price = String.valueOf(all_sum_recharge_price);
        }

        /**
         * The same int round trip as the recharge count: the setter writes String.valueOf(int),
         * and this getter parses that text back with NumberUtil.parseInt.
         */
        public int getAll_give_count() {
            return NumberUtil.parseInt(all_give_count);
        }

        public void setAll_give_count(int all_give_count) {
            this.all_give_count = String.valueOf(all_give_count);
        }

        public double getAll_give_amount() {
            return NumberUtil.parseDouble(all_give_amount);
        }

        public void setAll_give_amount(double all_give_amount) {
            this.all_give_amount = String.valueOf(all_give_amount);
        }

        /**
         * Read as an int, while the neighbouring recharge-refund count is read as a double. A
         * caller must use the matching numeric type for each.
         */
        public int getAll_count_unregister_refund() {
            return NumberUtil.parseInt(all_count_unregister_refund);
        }

        public void setAll_count_unregister_refund(int all_count_unregister_refund) {
            this.all_count_unregister_refund = String.valueOf(all_count_unregister_refund);
        }

        public double getAll_sum_unregister_refund_price() {
            return NumberUtil.parseDouble(all_sum_unregister_refund_price);
        }

        public void setAll_sum_unregister_refund_price(double all_sum_unregister_refund_price) {
            this.all_sum_unregister_refund_price = String.valueOf(all_sum_unregister_refund_price);
        }

        public List<MemberPay> getMember_pay_list() {
            return member_pay_list;
        }

        public void setMember_pay_list(List<MemberPay> member_pay_list) {
            this.member_pay_list = member_pay_list;
        }

        /**
         * Parsed as a double like the other amounts. Its setter, however, takes a String and
         * stores it unchanged, so whatever text the caller passes is what this parse sees.
         */
        public double getAll_sum_recharge_refund_price() {
            return NumberUtil.parseDouble(all_sum_recharge_refund_price);
        }

        /**
         * Unlike most setters in this bean, this one stores the caller's text as is. No
         * String.valueOf normalising takes place, and null can be stored.
         */
        public void setAll_sum_recharge_refund_price(String all_sum_recharge_refund_price) {
            this.all_sum_recharge_refund_price = all_sum_recharge_refund_price;
        }

        /**
         * Although the value is a count, it is parsed with parseDouble and returned as a double. A
         * caller needing an int must cast, and (int) truncates any fraction.
         */
        public double getAll_count_recharge_refund() {
            return NumberUtil.parseDouble(all_count_recharge_refund);
        }

        /**
         * Takes text rather than a number, like the refund-amount setter above. The given String
         * is kept unchanged until the getter parses it.
         */
        public void setAll_count_recharge_refund(String all_count_recharge_refund) {
            this.all_count_recharge_refund = all_count_recharge_refund;
        }

        /**
         * A non-static inner class of MemberPrepayStatistics, so creating one needs a
         * MemberPrepayStatistics instance, written as stats.new MemberPay(). It holds one pay
         * model's count and sums as text and converts them on access.
         */
        public class MemberPay {
            private String sum_real_price;
            private String sum_total_price;
            private String pay_model_id;
            private String count_pay_num;
            private String pay_model_name;

            public double getSum_real_price() {
                // Returns 0 for a null field before NumberUtil is reached. This is the only getter
                // in MemberPay that handles null itself; the others pass null through to
                // NumberUtil.
                if (sum_real_price == null) return 0;
                return NumberUtil.parseDouble(sum_real_price);
            }

            public void setSum_real_price(double sum_real_price) {
                this.sum_real_price = String.valueOf(sum_real_price);
            }

            /**
             * The count is parsed from text on each call. A setter value of 4 is stored as "4"
             * before it is read back.
             */
            public int getCount_pay_num() {
                return NumberUtil.parseInt(count_pay_num);
            }

            public void setCount_pay_num(int count_pay_num) {
                this.count_pay_num = String.valueOf(count_pay_num);
            }

            /**
             * The id is kept as text but exposed as an int. setPay_model_id(7) stores "7", and
             * this getter parses it with NumberUtil.parseInt.
             */
            public int getPay_model_id() {
                return NumberUtil.parseInt(pay_model_id);
            }

            public void setPay_model_id(int pay_model_id) {
                this.pay_model_id = String.valueOf(pay_model_id);
            }

            /**
             * The name is the only field in MemberPay that is returned unparsed. It is null when
             * never set.
             */
            public String getPay_model_name() {
                return pay_model_name;
            }

            public void setPay_model_name(String pay_model_name) {
                this.pay_model_name = pay_model_name;
            }

            /**
             * Unlike getSum_real_price, there is no null check here, so an unset total goes
             * straight to NumberUtil.parseDouble.
             */
            public double getSum_total_price() {
                return NumberUtil.parseDouble(sum_total_price);
            }

            public void setSum_total_price(double sum_total_price) {
                this.sum_total_price = String.valueOf(sum_total_price);
            }
        }
    }

    /**
     * A non-static inner class with all figures held as primitives, so unset numeric fields read
     * as 0 or 0.0 rather than null. Only descript can be null.
     */
    public class CashOrderStatistics {
        private String descript;
        private double discount_amount;
        private double original_price;
        private double payPlatform_promotion_fee;
        private double rid_price;
        private double third_promotion_fee;
        /**
         * The count is a double, so String.valueOf on it gives text such as "5.0". Code that shows
         * it as a whole number must convert it first.
         */
        private double total_count;
        private double total_price;
        /**
         * The people count is the only int figure in this bean.
         */
        private int people_Num;

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public double getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(double payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        public double getRid_price() {
            return rid_price;
        }

        public void setRid_price(double rid_price) {
            this.rid_price = rid_price;
        }

        public double getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(double third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public double getTotal_count() {
            return total_count;
        }

        public void setTotal_count(double total_count) {
            this.total_count = total_count;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public int getPeople_Num() {
            return people_Num;
        }

        public void setPeople_Num(int people_Num) {
            this.people_Num = people_Num;
        }
    }

    /**
     * A static nested class that implements Serializable. Its fields are primitives and a String,
     * which Java serialization writes by default, so an instance can be serialized apart from any
     * TurnoverStatistics. Money fields are split between int and double: original_price and
     * total_price are double, while discount, rid and promotion amounts are int.
     */
    public static class OrderOuterSupportStatisticsBean implements Serializable {
        /**
         * As an int, this field holds only whole amounts. A fractional value must be converted
         * before setDiscount_amount is called, and an (int) cast truncates, so 3.9 becomes 3.
         */
        private int discount_amount;
        private double original_price;
        /**
         * The platform id is an int here, while WaiMaiDeliveryFeeListBean keeps outer_support_id
         * as a String. Matching rows between the two needs a conversion.
         */
        private int outerSupportId;
        private String outerSupportName;
        private int payPlatform_promotion_fee;
        private int peopleNum;
        private int rid_price;
        private int third_promotion_fee;
        private int total_count;
        private double total_price;

        public int getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(int discount_amount) {
            this.discount_amount = discount_amount;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public int getOuterSupportId() {
            return outerSupportId;
        }

        public void setOuterSupportId(int outerSupportId) {
            this.outerSupportId = outerSupportId;
        }

        public String getOuterSupportName() {
            return outerSupportName;
        }

        public void setOuterSupportName(String outerSupportName) {
            this.outerSupportName = outerSupportName;
        }

        public int getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(int payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public int getRid_price() {
            return rid_price;
        }

        public void setRid_price(int rid_price) {
            this.rid_price = rid_price;
        }

        public int getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(int third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * A static nested pair of int figures, a discount fee and a count. Both default to 0, and both
     * are read and written directly.
     */
    public static class ItemsDiscountFeeStatisticsBean {
        private int discount_fee;
        private int total_count;

        public int getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(int discount_fee) {
            this.discount_fee = discount_fee;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }


    /**
     * The numeric counterpart of TotalOrderStatistic, adding averages and a people count. The
     * outer class holds a TotalOrderStatistic, not this type.
     */
    public static class TotalOrderStatisticBean {
        /**
         * The averages are stored values, not computed here. Changing total_price, total_count or
         * people_num does not update avg_order or avg_people.
         */
        private double avg_order;
        private double avg_people;
        private int original_count;
        private double original_price;
        private int people_num;
        private int total_count;
        private double total_price;

        public double getAvg_order() {
            return avg_order;
        }

        public void setAvg_order(double avg_order) {
            this.avg_order = avg_order;
        }

        public double getAvg_people() {
            return avg_people;
        }

        public void setAvg_people(double avg_people) {
            this.avg_people = avg_people;
        }

        public int getOriginal_count() {
            return original_count;
        }

        public void setOriginal_count(int original_count) {
            this.original_count = original_count;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public int getPeople_num() {
            return people_num;
        }

        public void setPeople_num(int people_num) {
            this.people_num = people_num;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }


    /**
     * A static nested bean whose figures are kept as text. Most getters return the text unchanged
     * and may return null. The two averages are reformatted through a parse, and the two
     * non-member totals fall back to "0" when empty.
     */
    public static class ConsumOrderStatistic {
        private String people_num;
        private String avg_people;
        private String avg_order;
        private String total_count;
        private String total_price;
        private String member_card_price;//会员卡消费总金额
        private String no_member_card_total_price;
        private String no_member_total_count;
        private String no_member_total_price;

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getAvg_people() {
            // The stored text is parsed with NumberUtil.parseDouble, passed through
            // DoubleUtil.maybe, then turned back into text with String.valueOf. The returned
            // String is rebuilt from a double, not the raw value. If the double that comes back is
            // 12.0, the caller gets "12.0" even when "12" was set.
            return String.valueOf(DoubleUtil.maybe(NumberUtil.parseDouble(avg_people)));
        }

        public void setAvg_people(String avg_people) {
            this.avg_people = avg_people;
        }

        /**
         * Works like getAvg_people. The setter keeps the caller's text, but this getter rebuilds
         * it from a double, so a set-then-get round trip need not return the same String.
         */
        public String getAvg_order() {
            return String.valueOf(DoubleUtil.maybe(NumberUtil.parseDouble(avg_order)));
        }

        public void setAvg_order(String avg_order) {
            this.avg_order = avg_order;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        /**
         * Returned raw, with no empty-to-"0" fallback, unlike the two non-member totals. Callers
         * must handle null themselves.
         */
        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getMember_card_price() {
            return member_card_price;
        }

        public void setMember_card_price(String member_card_price) {
            this.member_card_price = member_card_price;
        }

        public String getNo_member_card_total_price() {
            // TextUtils.isEmpty is true for both null and "", so either one comes back as "0" and
            // can be parsed without a null check. Text made only of spaces is not empty and is
            // returned unchanged.
            return TextUtils.isEmpty(no_member_card_total_price) ? "0" : no_member_card_total_price;
        }

        public void setNo_member_card_total_price(String no_member_card_total_price) {
            this.no_member_card_total_price = no_member_card_total_price;
        }

        /**
         * The non-member count gets no "0" default, unlike the non-member prices beside it, so it
         * can come back null.
         */
        public String getNo_member_total_count() {
            return no_member_total_count;
        }

        public void setNo_member_total_count(String no_member_total_count) {
            this.no_member_total_count = no_member_total_count;
        }

        /**
         * Uses the same null-or-empty to "0" rule as getNo_member_card_total_price.
         */
        public String getNo_member_total_price() {
            return TextUtils.isEmpty(no_member_total_price) ? "0" : no_member_total_price;
        }

        public void setNo_member_total_price(String no_member_total_price) {
            this.no_member_total_price = no_member_total_price;
        }
    }

    /**
     * A static nested all-text bean pairing original and final counts and prices. Nothing is
     * parsed, checked or derived, and any getter returns null for a field never set.
     */
    public static class TotalOrderStatistic {
        private String original_count;
        private String original_price;
        private String total_count;
        private String total_price;

        public String getOriginal_count() {
            return original_count;
        }

        public void setOriginal_count(String original_count) {
            this.original_count = original_count;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }


    /**
     * One statistics row as text: a description, a pay model, counts, amounts and a people count.
     * The rows are held in the outer class's orderStatisticsList.
     */
    public static class OrderStatisticsListBean {
        private String descript;
        private String discount_amount;
        private String original_price;
        private String payPlatform_promotion_fee;
        private String rid_price;
        private String third_promotion_fee;
        private String total_count;
        private String total_price;
        private String people_Num;
        private String payModel;
        /**
         * The list holds rows of this same type, so rows can nest, and a child row can have its
         * own mixPay_list. Code that walks the tree must allow for null at each level, and nothing
         * here limits how deep it goes.
         */
        private List<OrderStatisticsListBean> mixPay_list;

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        public String getRid_price() {
            return rid_price;
        }

        public void setRid_price(String rid_price) {
            this.rid_price = rid_price;
        }

        public String getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(String third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPeople_Num() {
            return people_Num;
        }

        public void setPeople_Num(String people_Num) {
            this.people_Num = people_Num;
        }

        public List<OrderStatisticsListBean> getMixPay_list() {
            return mixPay_list;
        }

        public void setMixPay_list(List<OrderStatisticsListBean> mixPay_list) {
            this.mixPay_list = mixPay_list;
        }
    }

    /**
     * A single static bean with the same text fields as an OrderStatisticsListBean row, minus the
     * people count and the nested list. All accessors pass values through unchanged.
     */
    public static class MemberConsumeStatistics {
        private String descript;
        private String discount_amount;
        private String original_price;
        private String payModel;
        private String payPlatform_promotion_fee;
        private String rid_price;
        private String third_promotion_fee;
        private String total_count;
        private String total_price;

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(String discount_amount) {
            this.discount_amount = discount_amount;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        public String getRid_price() {
            return rid_price;
        }

        public void setRid_price(String rid_price) {
            this.rid_price = rid_price;
        }

        public String getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(String third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }

    /**
     * Refund figures as text: an overall count and amount, plus partial and whole-order splits.
     * Nothing here checks that the part and whole values add up to the totals.
     */
    public static class RefundStatisticsBean {
        private String total_count;
        private String total_pay;
        private String part_total_count;
        private String part_total_pay;
        private String whole_total_count;
        private String whole_total_pay;

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public String getPart_total_count() {
            return part_total_count;
        }

        public void setPart_total_count(String part_total_count) {
            this.part_total_count = part_total_count;
        }

        public String getPart_total_pay() {
            return part_total_pay;
        }

        public void setPart_total_pay(String part_total_pay) {
            this.part_total_pay = part_total_pay;
        }

        public String getWhole_total_count() {
            return whole_total_count;
        }

        public void setWhole_total_count(String whole_total_count) {
            this.whole_total_count = whole_total_count;
        }

        public String getWhole_total_pay() {
            return whole_total_pay;
        }

        public void setWhole_total_pay(String whole_total_pay) {
            this.whole_total_pay = whole_total_pay;
        }
    }

    /**
     * Amounts and counts for each promotion kind, all primitives, so unset values read as 0.0.
     * Every count here is a double except promotion_total_count, which is an int.
     */
    public static class PromotionStatisticsBean {
        private double discount_amount;
        private double discount_total_count;
        private double payPlatform_promotion_amount;
        private double payPlatform_promotion_total_count;
        /**
         * promotion_price is stored as given. It is not derived from the discount, rid, platform
         * and third-party amounts, so keeping those consistent is up to whoever fills the bean.
         */
        private double promotion_price;
        /**
         * The only int count in this bean. setPromotion_total_count(3) reads back as 3, while the
         * other counts would read back as 3.0.
         */
        private int promotion_total_count;
        private double rid_amount;
        private double rid_total_count;
        private double third_promotion_amount;
        private double third_promotion_total_count;

        public double getDiscount_amount() {
            return discount_amount;
        }

        public void setDiscount_amount(double discount_amount) {
            this.discount_amount = discount_amount;
        }

        public double getDiscount_total_count() {
            return discount_total_count;
        }

        public void setDiscount_total_count(double discount_total_count) {
            this.discount_total_count = discount_total_count;
        }

        public double getPayPlatform_promotion_amount() {
            return payPlatform_promotion_amount;
        }

        public void setPayPlatform_promotion_amount(double payPlatform_promotion_amount) {
            this.payPlatform_promotion_amount = payPlatform_promotion_amount;
        }

        public double getPayPlatform_promotion_total_count() {
            return payPlatform_promotion_total_count;
        }

        public void setPayPlatform_promotion_total_count(double payPlatform_promotion_total_count) {
            this.payPlatform_promotion_total_count = payPlatform_promotion_total_count;
        }

        public double getRid_amount() {
            return rid_amount;
        }

        public void setRid_amount(double rid_amount) {
            this.rid_amount = rid_amount;
        }

        public double getRid_total_count() {
            return rid_total_count;
        }

        public void setRid_total_count(double rid_total_count) {
            this.rid_total_count = rid_total_count;
        }

        public double getThird_promotion_amount() {
            return third_promotion_amount;
        }

        public void setThird_promotion_amount(double third_promotion_amount) {
            this.third_promotion_amount = third_promotion_amount;
        }

        public double getThird_promotion_total_count() {
            return third_promotion_total_count;
        }

        public void setThird_promotion_total_count(double third_promotion_total_count) {
            this.third_promotion_total_count = third_promotion_total_count;
        }

        /**
         * Reads the stored overall promotion amount directly. Changing any per-kind amount does
         * not change it.
         */
        public double getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(double promotion_price) {
            this.promotion_price = promotion_price;
        }

        public int getPromotion_total_count() {
            return promotion_total_count;
        }

        public void setPromotion_total_count(int promotion_total_count) {
            this.promotion_total_count = promotion_total_count;
        }
    }
}
