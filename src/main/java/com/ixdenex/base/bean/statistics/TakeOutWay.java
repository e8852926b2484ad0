/*
 * Holds a list of DatasBean rows, each a summary of orders, fees and income tagged with an
 * outer_support id and name and a shop id and name, behind plain getters and setters. All money
 * and count values are strings, so callers must parse them; shopId is the only field kept as a
 * number, and as a boxed Long it can be null.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

public class TakeOutWay {

    /**
     * Null until setDatas is called; the same list reference is returned, not a copy.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * In the sample, perMayIncome 187.50 equals mayIncome 1500.00 divided by orderAmount 8, and
     * perOrderPrice 2451.88 equals total_price 19615.00 divided by 8, rounded to two decimals;
     * these per-order values are stored as given, not computed here.
     */
    public static class DatasBean {
        /**
         * delivery_pay : 1500.00
         * discount_price : 0.00
         * mayIncome : 1500.00
         * orderAmount : 8
         * original_price : 19615.00
         * outer_support_id : 1
         * outer_support_name : 美团，三方集合
         * package_fee : 0.00
         * payPlatform_promotion_fee : 0.00
         * perMayIncome : 187.50
         * perOrderPrice : 2451.88
         * poundage_fee : 1500.00
         * third_promotion_fee : 5115.00
         * total_pay : 14500.00
         * total_price : 19615.00
         */

        private String delivery_pay;
        private String discount_price;
        /**
         * logisticsCode, shopId and shopName do not appear in the sample, so they remain null in
         * any row where they are never set.
         */
        private String logisticsCode;
        private String mayIncome;
        /**
         * Despite its name this is an order count, 8 in the sample, held as text; parse it before
         * dividing, and guard against 0 when deriving per-order averages.
         */
        private String orderAmount;
        private String original_price;
        /**
         * Text here, while ItemStatisticsDetail keeps a field of the same name as an int, so
         * comparing the two needs a conversion.
         */
        private String outer_support_id;
        private String outer_support_name;
        private String package_fee;
        private String payPlatform_promotion_fee;
        private String perMayIncome;
        private String perOrderPrice;
        private String poundage_fee;
        /**
         * Boxed Long, unlike the String ids, so unboxing it into a long throws
         * NullPointerException when it was never set.
         */
        private Long shopId;
        private String shopName;
        /**
         * In the sample, total_pay 14500.00 equals total_price 19615.00 minus third_promotion_fee
         * 5115.00.
         */
        private String third_promotion_fee;
        private String total_pay;
        private String total_price;

        public String getDelivery_pay() {
            return delivery_pay;
        }

        public void setDelivery_pay(String delivery_pay) {
            this.delivery_pay = delivery_pay;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public void setLogisticsCode(String logisticsCode) {
            this.logisticsCode = logisticsCode;
        }

        public String getMayIncome() {
            return mayIncome;
        }

        public void setMayIncome(String mayIncome) {
            this.mayIncome = mayIncome;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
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

        public String getPackage_fee() {
            return package_fee;
        }

        public void setPackage_fee(String package_fee) {
            this.package_fee = package_fee;
        }

        public String getPayPlatform_promotion_fee() {
            return payPlatform_promotion_fee;
        }

        public void setPayPlatform_promotion_fee(String payPlatform_promotion_fee) {
            this.payPlatform_promotion_fee = payPlatform_promotion_fee;
        }

        public String getPerMayIncome() {
            return perMayIncome;
        }

        public void setPerMayIncome(String perMayIncome) {
            this.perMayIncome = perMayIncome;
        }

        public String getPerOrderPrice() {
            return perOrderPrice;
        }

        public void setPerOrderPrice(String perOrderPrice) {
            this.perOrderPrice = perOrderPrice;
        }

        public String getPoundage_fee() {
            return poundage_fee;
        }

        public void setPoundage_fee(String poundage_fee) {
            this.poundage_fee = poundage_fee;
        }

        public Long getShopId() {
            return shopId;
        }

        public void setShopId(Long shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getThird_promotion_fee() {
            return third_promotion_fee;
        }

        public void setThird_promotion_fee(String third_promotion_fee) {
            this.third_promotion_fee = third_promotion_fee;
        }

        public String getTotal_pay() {
            return total_pay;
        }

        public void setTotal_pay(String total_pay) {
            this.total_pay = total_pay;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }
    }
}
