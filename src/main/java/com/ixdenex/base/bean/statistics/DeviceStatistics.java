/*
 * Holds device business statistics: a response code and detail text, a refund summary, and a list
 * of per-device rows, with every value kept as String. The accessors only store and return fields,
 * so a missing section reads as null and a caller must check before using it.
 */
package com.ixdenex.base.bean.statistics;

import java.util.List;

/**
 * 设备营业统计 Bean
 */
public class DeviceStatistics {
    /**
     * code : 0
     * detail :
     * refund : {"totalCount":"总退款次数","totalPrices":"总退款金额"}
     * datas : [{"orderNum":"单量","discountPice":"总折扣/加价金额","orderTotalPay":"营业总收入","guestPrice":"客单价","proportion":"占比"}]
     */

    private String code;
    /**
     * The code is text, so callers compare it as a string, for example "0" as in the sample, not
     * as the number 0.
     */
    private String detail;
    private RefundBean refund;
    private List<DatasBean> datas;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Same shape as CategoryStatistics.RefundBean but a separate type, so code that handles both
     * needs one path for each type.
     */
    public static class RefundBean {
        /**
         * totalCount : 总退款次数
         * totalPrices : 总退款金额
         */

        private String totalCount;
        private String totalPrices;

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public String getTotalPrices() {
            return totalPrices;
        }

        public void setTotalPrices(String totalPrices) {
            this.totalPrices = totalPrices;
        }
    }

    /**
     * One row of order count, discount or markup amount, revenue, average per customer and share.
     * Each value is text as delivered, and nothing here checks that the shares across rows add up
     * to a whole.
     */
    public static class DatasBean {
        /**
         * orderNum : 单量
         * discountPice : 总折扣/加价金额
         * orderTotalPay : 营业总收入
         * guestPrice : 客单价
         * proportion : 占比
         */

        private String orderNum;
        private String discountPice;
        private String orderTotalPay;
        private String guestPrice;
        private String proportion;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderTotalPay() {
            return orderTotalPay;
        }

        public void setOrderTotalPay(String orderTotalPay) {
            this.orderTotalPay = orderTotalPay;
        }

        public String getGuestPrice() {
            return guestPrice;
        }

        public void setGuestPrice(String guestPrice) {
            this.guestPrice = guestPrice;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getDiscountPice() {
            return discountPice;
        }

        public void setDiscountPice(String discountPice) {
            this.discountPice = discountPice;
        }
    }
}
