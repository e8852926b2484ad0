/*
 * Holds one cashier statistics result as a tree of plain data holders. The top object groups
 * business counts, member recharge totals, promotion totals, refund totals and a
 * per-payment-method list, and each group has its own static nested bean. No method computes
 * anything: every getter returns the stored field and every setter overwrites it, so the values
 * arrive whole from whoever fills the bean. The snake_case accessor names mirror the keys of the
 * sample payload in the class comment, so renaming a field or accessor breaks that match. Nested
 * beans and lists stay null until set, while int and double fields read as 0 when never set, so a
 * real zero cannot be told apart from a missing value.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

/**
 * 收银统计
 */
public class CashierStatistics {
    /**
     * business_data : {"count_create":6,"count_cancel":1,"sum_create_original_price":306.64,"sum_cancel_original_price":52.99}
     * member_recharge_data : {
     * "all_sum_recharge_price":"327.0",
     * "all_count_recharge":2,
     * "all_count_unregister_refund":1,
     * "all_sum_unregister_refund_price":327.00,
     * "member_pay_list":[{"count_pay_num":2,"pay_model_id":1,"pay_model_name":"现金","sum_total_price":327}]
     * }
     * promotion_data : {"count_member_promotion":1,"count_shopper_promotion":"1","count_shopper_platform_promotion":"2","count_discount":2,"count_rid":2,"sum_member_promotion_price":5,"sum_shopper_promotion_price":5,"sum_shopper_platform_promotion_price":5,"sum_discount_price":131.78,"sum_rid_price":212.7}
     * refund_data : {"count_part_refund":2,"sum_part_refund_price":24.99}
     * pay_data_list : [{"count_pay_num":2,"pay_model_id":1,"pay_model_name":"现金","sum_total_price":327,"sum_original_price":508.42},{"count_pay_num":2,"pay_model_id":1,"pay_model_name":"现金","sum_total_price":327,"sum_original_price":508.42},{"count_pay_num":2,"pay_model_id":1,"pay_model_name":"现金","sum_total_price":327,"sum_original_price":508.42}]
     */

    private BusinessDataBean business_data;
    /**
     * Null until setMember_recharge_data runs, so callers reading recharge totals must check for
     * null first.
     */
    private MemberRechargeDataBean member_recharge_data;
    /**
     * Promotion section; like every other section reference here, it is null when no promotion
     * data was supplied.
     */
    private PromotionDataBean promotion_data;
    /**
     * Partial refund section, also null until set.
     */
    private RefundDataBean refund_data;
    /**
     * Meant as one entry per payment method, but nothing here stops the same pay_model_id from
     * appearing more than once. The sample holds three identical cash entries (2 payments, 327
     * each), so summing sum_total_price over the list gives 981, and any duplicate is counted
     * again.
     */
    private List<PayDataListBean> pay_data_list;

    public BusinessDataBean getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(BusinessDataBean business_data) {
        this.business_data = business_data;
    }

    /**
     * Returns the stored reference as is; there is no empty default, so a null check comes before
     * reading any totals.
     */
    public MemberRechargeDataBean getMember_recharge_data() {
        return member_recharge_data;
    }

    public void setMember_recharge_data(MemberRechargeDataBean member_recharge_data) {
        this.member_recharge_data = member_recharge_data;
    }

    public PromotionDataBean getPromotion_data() {
        return promotion_data;
    }

    public void setPromotion_data(PromotionDataBean promotion_data) {
        this.promotion_data = promotion_data;
    }

    public RefundDataBean getRefund_data() {
        return refund_data;
    }

    public void setRefund_data(RefundDataBean refund_data) {
        this.refund_data = refund_data;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<PayDataListBean> getPay_data_list() {
        return pay_data_list;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    public void setPay_data_list(List<PayDataListBean> pay_data_list) {
        this.pay_data_list = pay_data_list;
    }

    /**
     * Order-level counts and original-price sums; the class is static, so instances exist without
     * an enclosing CashierStatistics. In the sample, 6 orders were created for 306.64 and 1 was
     * cancelled for 52.99, and the bean stores these four numbers independently without deriving
     * any net figure from them.
     */
    public static class BusinessDataBean {
        /**
         * count_create : 6
         * count_cancel : 1
         * sum_create_original_price : 306.64
         * sum_cancel_original_price : 52.99
         */

        private int count_create;
        private int count_cancel;
        /**
         * Money is held as double, so a sum like 306.64 is a binary approximation that needs
         * rounding before display or exact comparison.
         */
        private double sum_create_original_price;
        private double sum_cancel_original_price;

        public int getCount_cancel() {
            return count_cancel;
        }

        public void setCount_cancel(int count_cancel) {
            this.count_cancel = count_cancel;
        }

        public int getCount_create() {
            return count_create;
        }

        public void setCount_create(int count_create) {
            this.count_create = count_create;
        }

        public double getSum_cancel_original_price() {
            return sum_cancel_original_price;
        }

        public void setSum_cancel_original_price(double sum_cancel_original_price) {
            this.sum_cancel_original_price = sum_cancel_original_price;
        }

        public double getSum_create_original_price() {
            return sum_create_original_price;
        }

        public void setSum_create_original_price(double sum_create_original_price) {
            this.sum_create_original_price = sum_create_original_price;
        }
    }

    /**
     * Member recharge and refund totals. Its two money totals are kept as String rather than
     * double, so callers must parse them before doing any arithmetic, while its counts are plain
     * ints.
     */
    public static class MemberRechargeDataBean {
        /**
         * all_sum_recharge_price : 327.0
         * all_count_recharge : 2
         * all_count_unregister_refund : 1
         * all_sum_unregister_refund_price : 327.00
         * member_pay_list : [{"count_pay_num":2,"pay_model_id":1,"pay_model_name":"现金","sum_total_price":327}]
         */

        private String all_sum_recharge_price;
        /**
         * Counts are int and read 0 when never set, unlike the String totals beside them, which
         * stay null.
         */
        private int all_count_recharge;
        private int all_count_unregister_refund;
        private String all_sum_unregister_refund_price;
        /**
         * Recharge breakdown by payment method, using its own MemberPayListBean rather than
         * PayDataListBean. The two share most fields but are unrelated types, so one cannot be
         * assigned or cast to the other.
         */
        private List<MemberPayListBean> member_pay_list;

        public String getAll_sum_recharge_price() {
            return all_sum_recharge_price;
        }

        public void setAll_sum_recharge_price(String all_sum_recharge_price) {
            this.all_sum_recharge_price = all_sum_recharge_price;
        }

        public int getAll_count_recharge() {
            return all_count_recharge;
        }

        public void setAll_count_recharge(int all_count_recharge) {
            this.all_count_recharge = all_count_recharge;
        }

        public int getAll_count_unregister_refund() {
            return all_count_unregister_refund;
        }

        public void setAll_count_unregister_refund(int all_count_unregister_refund) {
            this.all_count_unregister_refund = all_count_unregister_refund;
        }

        public String getAll_sum_unregister_refund_price() {
            return all_sum_unregister_refund_price;
        }

        public void setAll_sum_unregister_refund_price(String all_sum_unregister_refund_price) {
            this.all_sum_unregister_refund_price = all_sum_unregister_refund_price;
        }

        public List<MemberPayListBean> getMember_pay_list() {
            return member_pay_list;
        }

        public void setMember_pay_list(List<MemberPayListBean> member_pay_list) {
            this.member_pay_list = member_pay_list;
        }

        /**
         * Per-method recharge entry. Unlike PayDataListBean it has no sum_original_price, so only
         * the paid total is available for recharges.
         */
        public static class MemberPayListBean {
            /**
             * count_pay_num : 2
             * pay_model_id : 1
             * pay_model_name : 现金
             * sum_total_price : 327
             */

            private int count_pay_num;
            private int pay_model_id;
            private String pay_model_name;
            /**
             * Kept as double even though the sample value 327 is whole, so fractional amounts are
             * stored without loss of the fraction.
             */
            private double sum_total_price;

            public int getCount_pay_num() {
                return count_pay_num;
            }

            public void setCount_pay_num(int count_pay_num) {
                this.count_pay_num = count_pay_num;
            }

            public int getPay_model_id() {
                return pay_model_id;
            }

            public void setPay_model_id(int pay_model_id) {
                this.pay_model_id = pay_model_id;
            }

            public String getPay_model_name() {
                return pay_model_name;
            }

            public void setPay_model_name(String pay_model_name) {
                this.pay_model_name = pay_model_name;
            }

            public double getSum_total_price() {
                return sum_total_price;
            }

            public void setSum_total_price(double sum_total_price) {
                this.sum_total_price = sum_total_price;
            }
        }
    }

    /**
     * Promotion statistics in five pairs (member, shopper, shopper platform, discount, rid), each
     * pair being a count with a matching money sum. The accessors follow no field order, so look
     * them up by name.
     */
    public static class PromotionDataBean {
        /**
         * count_member_promotion : 1
         * count_shopper_promotion : 1
         * count_shopper_platform_promotion : 2
         * count_discount : 2
         * count_rid : 2
         * sum_member_promotion_price : 5
         * sum_shopper_promotion_price : 5
         * sum_shopper_platform_promotion_price : 5
         * sum_discount_price : 131.78
         * sum_rid_price : 212.7
         */

        private int count_member_promotion;
        private int count_shopper_promotion;
        /**
         * Declared int, while the sample payload in the outer class comment writes this count as
         * the quoted text "2"; whatever fills the bean has to turn such text into a number.
         */
        private int count_shopper_platform_promotion;
        private int count_discount;
        private int count_rid;
        private double sum_member_promotion_price;
        private double sum_shopper_promotion_price;
        private double sum_shopper_platform_promotion_price;
        private double sum_discount_price;
        /**
         * In the sample, 2 rid operations total 212.7 and 2 discounts total 131.78. Nothing here
         * checks that a count of 0 comes with a sum of 0, or the reverse.
         */
        private double sum_rid_price;

        public int getCount_discount() {
            return count_discount;
        }

        public void setCount_discount(int count_discount) {
            this.count_discount = count_discount;
        }

        public int getCount_rid() {
            return count_rid;
        }

        public void setCount_rid(int count_rid) {
            this.count_rid = count_rid;
        }

        public int getCount_shopper_promotion() {
            return count_shopper_promotion;
        }

        public void setCount_shopper_promotion(int count_shopper_promotion) {
            this.count_shopper_promotion = count_shopper_promotion;
        }

        public double getSum_discount_price() {
            return sum_discount_price;
        }

        public void setSum_discount_price(double sum_discount_price) {
            this.sum_discount_price = sum_discount_price;
        }

        public double getSum_rid_price() {
            return sum_rid_price;
        }

        public void setSum_rid_price(double sum_rid_price) {
            this.sum_rid_price = sum_rid_price;
        }

        public double getSum_shopper_promotion_price() {
            return sum_shopper_promotion_price;
        }

        public void setSum_shopper_promotion_price(double sum_shopper_promotion_price) {
            this.sum_shopper_promotion_price = sum_shopper_promotion_price;
        }

        public int getCount_member_promotion() {
            return count_member_promotion;
        }

        public void setCount_member_promotion(int count_member_promotion) {
            this.count_member_promotion = count_member_promotion;
        }

        public int getCount_shopper_platform_promotion() {
            return count_shopper_platform_promotion;
        }

        public void setCount_shopper_platform_promotion(int count_shopper_platform_promotion) {
            this.count_shopper_platform_promotion = count_shopper_platform_promotion;
        }

        public double getSum_member_promotion_price() {
            return sum_member_promotion_price;
        }

        public void setSum_member_promotion_price(double sum_member_promotion_price) {
            this.sum_member_promotion_price = sum_member_promotion_price;
        }

        public double getSum_shopper_platform_promotion_price() {
            return sum_shopper_platform_promotion_price;
        }

        public void setSum_shopper_platform_promotion_price(double sum_shopper_platform_promotion_price) {
            this.sum_shopper_platform_promotion_price = sum_shopper_platform_promotion_price;
        }
    }

    /**
     * Partial refund totals only; in the sample, 2 partial refunds sum to 24.99.
     */
    public static class RefundDataBean {
        /**
         * count_part_refund : 2
         * sum_part_refund_price : 24.99
         */

        private int count_part_refund;
        private double sum_part_refund_price;

        public int getCount_part_refund() {
            return count_part_refund;
        }

        public void setCount_part_refund(int count_part_refund) {
            this.count_part_refund = count_part_refund;
        }

        public double getSum_part_refund_price() {
            return sum_part_refund_price;
        }

        public void setSum_part_refund_price(double sum_part_refund_price) {
            this.sum_part_refund_price = sum_part_refund_price;
        }
    }

    /**
     * One payment-method row for the business as a whole. sum_total_price and sum_original_price
     * are stored separately: in the sample, 327 was taken against an original 508.42, and the
     * 181.42 gap between them is kept nowhere in this bean.
     */
    public static class PayDataListBean {
        /**
         * count_pay_num : 2
         * pay_model_id : 1
         * pay_model_name : 现金
         * sum_total_price : 327
         * sum_original_price : 508.42
         */

        private int count_pay_num;
        private int pay_model_id;
        private String pay_model_name;
        private double sum_total_price;
        /**
         * Present only on this row type, not on MemberPayListBean, and no check ties it to
         * sum_total_price, so either one may be the larger.
         */
        private double sum_original_price;

        public int getCount_pay_num() {
            return count_pay_num;
        }

        public void setCount_pay_num(int count_pay_num) {
            this.count_pay_num = count_pay_num;
        }

        public int getPay_model_id() {
            return pay_model_id;
        }

        public void setPay_model_id(int pay_model_id) {
            this.pay_model_id = pay_model_id;
        }

        public String getPay_model_name() {
            return pay_model_name;
        }

        public void setPay_model_name(String pay_model_name) {
            this.pay_model_name = pay_model_name;
        }

        public double getSum_total_price() {
            return sum_total_price;
        }

        public void setSum_total_price(double sum_total_price) {
            this.sum_total_price = sum_total_price;
        }

        public double getSum_original_price() {
            return sum_original_price;
        }

        public void setSum_original_price(double sum_original_price) {
            this.sum_original_price = sum_original_price;
        }
    }
}
