/*
 * Models a turnover reply split by payment model: an envelope of code, msg and success wrapping a
 * DataBean, which holds a TotalBean of overall figures and a list of DatasBean rows, one per
 * pay_model. Every class only stores and returns values through getters and setters; none of the
 * totals is computed from the rows, so agreement between them depends on whoever fills the object.
 * Counts are mostly ints and money values doubles, and any object or list never set stays null, so
 * each level should be null-checked in turn.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

public class TurnOverStatisticsGuest {

    /**
     * code : 200
     * data : {"datas":[{"buy_count":21,"discount_price":16,"elem_count":0,"elem_price":0,"isDisCount_count":3,"isRid_count":1,"meituan_count":0,"meituan_price":12,"model_name":"用户付钱","order_count":39,"payPlatform_promotion_count":0,"payPlatform_promotion_fee":0,"pay_model":0,"proportion":"53.85","rid_price":16,"shop_promotion_fee":0,"third_count":0,"total_full_refund_count":2,"total_full_refund_money":1629.57,"total_money":3039,"total_receive_money":1429.43},{"buy_count":18,"discount_price":0,"elem_count":0,"elem_price":0,"isDisCount_count":0,"isRid_count":20,"meituan_count":6,"meituan_price":136.4,"model_name":"商家付钱","order_count":31,"payPlatform_promotion_count":0,"payPlatform_promotion_fee":0,"pay_model":1,"proportion":"46.15","rid_price":146,"shop_promotion_fee":594.34,"third_count":6,"total_full_refund_count":2,"total_full_refund_money":190,"total_money":2956.5,"total_receive_money":2630.3}],"total":{"guest_price":103.48,"total_count":70,"total_money":5995.5,"total_refund_count":4,"total_refund_money":1819.57,"total_revenue":4059.73}}
     * msg :
     * success : true
     */

    private int code;
    /**
     * Both data and its inner total and datas are null until set, so reaching a row takes three
     * null checks.
     */
    private DataBean data;
    private String msg;
    /**
     * Primitive boolean, so a missing value reads false, the same as a reported failure; code is
     * likewise 0 when never set.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Splits the result into one summary and the rows it summarises; the sample shows two rows,
     * with pay_model 0 and 1.
     */
    public static class DataBean {

        private TotalBean total;
        /**
         * Rows keep the order they were given in; nothing here sorts them or looks them up by
         * pay_model.
         */
        private List<DatasBean> datas;

        public TotalBean getTotal() {
            return total;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * In the sample each total matches the sum of the two rows: total_count 70 is order_count
         * 39 plus 31, total_money 5995.5 is 3039 plus 2956.5, total_refund_count 4 is 2 plus 2,
         * total_refund_money 1819.57 is 1629.57 plus 190, and total_revenue 4059.73 is
         * total_receive_money 1429.43 plus 2630.3.
         */
        public static class TotalBean {
            /**
             * guest_price : 103.48
             * total_count : 70
             * total_money : 5995.5
             * total_refund_count : 4
             * total_refund_money : 1819.57
             * total_revenue : 4059.73
             */

            private double guest_price;
            private int total_count;
            private double total_money;
            /**
             * A double although it counts refunds, while total_count is an int, so formatting it
             * directly prints a decimal such as 4.0.
             */
            private double total_refund_count;
            private double total_refund_money;
            private double total_revenue;

            public double getGuest_price() {
                return guest_price;
            }

            public void setGuest_price(double guest_price) {
                this.guest_price = guest_price;
            }

            public int getTotal_count() {
                return total_count;
            }

            public void setTotal_count(int total_count) {
                this.total_count = total_count;
            }

            public double getTotal_money() {
                return total_money;
            }

            public void setTotal_money(double total_money) {
                this.total_money = total_money;
            }

            public double getTotal_refund_count() {
                return total_refund_count;
            }

            public void setTotal_refund_count(double total_refund_count) {
                this.total_refund_count = total_refund_count;
            }

            public double getTotal_refund_money() {
                return total_refund_money;
            }

            public void setTotal_refund_money(double total_refund_money) {
                this.total_refund_money = total_refund_money;
            }

            public double getTotal_revenue() {
                return total_revenue;
            }

            public void setTotal_revenue(double total_revenue) {
                this.total_revenue = total_revenue;
            }
        }

        /**
         * One row per pay_model with its counts and amounts; model_name carries the label text for
         * that pay_model, so display code can show it without mapping the int.
         */
        public static class DatasBean {
            /**
             * buy_count : 21
             * discount_price : 16
             * elem_count : 0
             * elem_price : 0
             * isDisCount_count : 3
             * isRid_count : 1
             * meituan_count : 0
             * meituan_price : 12
             * model_name : 用户付钱
             * order_count : 39
             * payPlatform_promotion_count : 0
             * payPlatform_promotion_fee : 0
             * pay_model : 0
             * proportion : 53.85
             * rid_price : 16
             * shop_promotion_fee : 0
             * third_count : 0
             * total_full_refund_count : 2
             * total_full_refund_money : 1629.57
             * total_money : 3039
             * total_receive_money : 1429.43
             */

            private int buy_count;
            private double discount_price;
            private int elem_count;
            private double elem_price;
            private int isDisCount_count;
            private int isRid_count;
            /**
             * In both sample rows third_count equals meituan_count plus elem_count (0 and 6), but
             * no code here keeps that sum.
             */
            private int meituan_count;
            private double meituan_price;
            private String model_name;
            private int order_count;
            private int payPlatform_promotion_count;
            private double payPlatform_promotion_fee;
            private int pay_model;
            /**
             * Kept as text with two decimals; in the sample 53.85 and 46.15 match buy_count 21 and
             * 18 as percent shares of their sum 39, and the two add to 100.00.
             */
            private String proportion;
            private double rid_price;
            /**
             * shop_promotion_fee and payPlatform_promotion_fee read 0.0 when never set, as does
             * every other double money field in this row.
             */
            private double shop_promotion_fee;
            private int third_count;
            private int total_full_refund_count;
            private double total_full_refund_money;
            /**
             * total_receive_money is stored on its own and is not simply total_money less
             * total_full_refund_money: in the first sample row 3039 minus 1629.57 gives 1409.43,
             * while 1429.43 is shown.
             */
            private double total_money;
            private double total_receive_money;

            /**
             * The getters and setters below follow a different order from the field declarations;
             * each still reads and writes only its own field.
             */
            public int getPay_model() {
                return pay_model;
            }

            public void setPay_model(int pay_model) {
                this.pay_model = pay_model;
            }

            public int getOrder_count() {
                return order_count;
            }

            public void setOrder_count(int order_count) {
                this.order_count = order_count;
            }

            public double getTotal_money() {
                return total_money;
            }

            public void setTotal_money(double total_money) {
                this.total_money = total_money;
            }

            public double getTotal_receive_money() {
                return total_receive_money;
            }

            public void setTotal_receive_money(double total_receive_money) {
                this.total_receive_money = total_receive_money;
            }

            public int getTotal_full_refund_count() {
                return total_full_refund_count;
            }

            public void setTotal_full_refund_count(int total_full_refund_count) {
                this.total_full_refund_count = total_full_refund_count;
            }

            public double getTotal_full_refund_money() {
                return total_full_refund_money;
            }

            public void setTotal_full_refund_money(double total_full_refund_money) {
                this.total_full_refund_money = total_full_refund_money;
            }

            public int getBuy_count() {
                return buy_count;
            }

            public void setBuy_count(int buy_count) {
                this.buy_count = buy_count;
            }

            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public int getIsDisCount_count() {
                return isDisCount_count;
            }

            public void setIsDisCount_count(int isDisCount_count) {
                this.isDisCount_count = isDisCount_count;
            }

            public double getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(double discount_price) {
                this.discount_price = discount_price;
            }

            public int getIsRid_count() {
                return isRid_count;
            }

            public void setIsRid_count(int isRid_count) {
                this.isRid_count = isRid_count;
            }

            public double getRid_price() {
                return rid_price;
            }

            public void setRid_price(double rid_price) {
                this.rid_price = rid_price;
            }

            public int getPayPlatform_promotion_count() {
                return payPlatform_promotion_count;
            }

            public void setPayPlatform_promotion_count(int payPlatform_promotion_count) {
                this.payPlatform_promotion_count = payPlatform_promotion_count;
            }

            public double getPayPlatform_promotion_fee() {
                return payPlatform_promotion_fee;
            }

            public void setPayPlatform_promotion_fee(double payPlatform_promotion_fee) {
                this.payPlatform_promotion_fee = payPlatform_promotion_fee;
            }

            public int getThird_count() {
                return third_count;
            }

            public void setThird_count(int third_count) {
                this.third_count = third_count;
            }

            public double getShop_promotion_fee() {
                return shop_promotion_fee;
            }

            public void setShop_promotion_fee(double shop_promotion_fee) {
                this.shop_promotion_fee = shop_promotion_fee;
            }

            public int getMeituan_count() {
                return meituan_count;
            }

            public void setMeituan_count(int meituan_count) {
                this.meituan_count = meituan_count;
            }

            public double getMeituan_price() {
                return meituan_price;
            }

            public void setMeituan_price(double meituan_price) {
                this.meituan_price = meituan_price;
            }

            public int getElem_count() {
                return elem_count;
            }

            public void setElem_count(int elem_count) {
                this.elem_count = elem_count;
            }

            public double getElem_price() {
                return elem_price;
            }

            public void setElem_price(double elem_price) {
                this.elem_price = elem_price;
            }
        }
    }
}
