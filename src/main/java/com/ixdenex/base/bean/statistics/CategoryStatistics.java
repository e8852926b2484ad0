/*
 * Carries category sales statistics in three parts: refund figures, overall totals, and a list of
 * per-category or per-goods rows, each in its own static nested bean. Nearly every value is kept
 * as String, so callers format or parse it themselves. TotalBean alone offers a numeric view,
 * getTotalMoney, which turns total_money into a double through NumberUtil.parseDouble. The nested
 * references and the list are null until their setters run, and getters hand back the stored
 * objects rather than copies.
 */
package com.ixdenex.base.bean.statistics;

import com.ixdenex.base.common.utils.NumberUtil;

import java.util.List;

/**
 * 商品类别统计 Bean
 */
public class CategoryStatistics {
    /**
     * refund : {"totalCount":"总退款次数","totalPrices":"总退款金额"}
     * total : {"total_revenue":"有效总收入","total_money":"营业总收入","total_preferential_amount":"总优惠金额","total_refund_money":"总退款金额"}
     * datas : [{"categoryId":"类别ID","categoryName":"类别Name","buyCount":"购买数量","subTotal":"当前项总价","buyPrice":"商品单价","modeValue":"折扣或加价值","total_refund_money":"当前项退款","payModel":"当前项支付方式"}]
     */

    private RefundBean refund;
    /**
     * Overall totals, filled either through the no-argument constructor and setters or in one step
     * through the four-argument constructor.
     */
    private TotalBean total;
    /**
     * Row list; getDatas returns this same list, so edits made through it change the bean.
     */
    private List<DatasBean> datas;

    public RefundBean getRefund() {
        return refund;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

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
     * Refund count and money, both as text. This type is separate from DeviceStatistics.RefundBean
     * despite having the same fields, so values cannot pass between the two without copying them
     * field by field.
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

    public static class TotalBean {
        /**
         * Declaring the four-argument constructor removes Java's implicit default constructor, so
         * any code that creates an empty TotalBean depends on this one being present.
         */
        public TotalBean() {
        }

        /**
         * Arguments come in the order money, preferential amount, refund money, revenue, which is
         * not the field declaration order. All four are String, so swapping two of them still
         * compiles. For example, new TotalBean("100", "5", "10", "85") stores 100 as total_money
         * and 85 as total_revenue.
         */
        public TotalBean(String total_money, String total_preferential_amount, String total_refund_money, String total_revenue) {
            this.total_money = total_money;
            this.total_preferential_amount = total_preferential_amount;
            this.total_refund_money = total_refund_money;
            this.total_revenue = total_revenue;
        }

        /**
         * total_revenue : 有效总收入
         * total_money : 营业总收入
         * total_preferential_amount : 总优惠金额
         * total_refund_money : 总退款金额
         */

        private String total_revenue;
        private String total_money;
        private String total_preferential_amount;
        private String total_refund_money;

        public String getTotal_money() {
            return total_money;
        }

        /**
         * Numeric view of total_money, worked out on each call through NumberUtil.parseDouble. The
         * text field is not changed, and the result for null or non-numeric text is whatever that
         * helper returns.
         */
        public double getTotalMoney() {
            return NumberUtil.parseDouble(total_money);
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getTotal_preferential_amount() {
            return total_preferential_amount;
        }

        public void setTotal_preferential_amount(String total_preferential_amount) {
            this.total_preferential_amount = total_preferential_amount;
        }

        public String getTotal_refund_money() {
            return total_refund_money;
        }

        public void setTotal_refund_money(String total_refund_money) {
            this.total_refund_money = total_refund_money;
        }

        public String getTotal_revenue() {
            return total_revenue;
        }

        public void setTotal_revenue(String total_revenue) {
            this.total_revenue = total_revenue;
        }
    }

    /**
     * One statistics row carrying two sets of names for overlapping data: camelCase (categoryName,
     * buyCount, buyPrice) and snake_case (category_name, buy_count, buy_price). They are
     * independent fields that are never synchronised, so a reader must use whichever set the
     * source actually filled.
     */
    public static class DatasBean {
        /**
         * categoryId : 类别ID
         * categoryName : 类别Name
         * buyCount : 购买数量
         * subTotal : 当前项总价
         * buyPrice : 商品单价
         * modeValue : 折扣或加价值
         * total_refund_money : 当前项退款
         * payModel : 当前项支付方式
         * goods_id : 当前商品id
         * goods_name : 当前商品名称
         * category_name : 当前分类名称
         * buy_count : 当前商品购买数量
         * buy_price : 当前商品单价
         */

        private String categoryId;
        private String categoryName;
        private String buyCount;
        private String subTotal;
        private String buyPrice;
        private String modeValue;
        private String total_refund_money;
        private String payModel;
        private String goods_id;
        private String goods_name;
        private String category_name;
        private String buy_count;
        private String buy_price;
        /**
         * size_type1 and size_type are separate text fields with their own accessors, so setting
         * one leaves the other untouched.
         */
        private String size_type1;
        private String size_type;
        /**
         * An int, so it reads 0 when never set, while the String fields around it read null.
         */
        private int outerSupportId;
        private String outerSupportName;

        public String getBuyCount() {
            return buyCount;
        }

        public void setBuyCount(String buyCount) {
            this.buyCount = buyCount;
        }

        public String getBuyPrice() {
            return buyPrice;
        }

        public void setBuyPrice(String buyPrice) {
            this.buyPrice = buyPrice;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getModeValue() {
            return modeValue;
        }

        public void setModeValue(String modeValue) {
            this.modeValue = modeValue;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getSubTotal() {
            return subTotal;
        }

        public void setSubTotal(String subTotal) {
            this.subTotal = subTotal;
        }

        public String getTotal_refund_money() {
            return total_refund_money;
        }

        public void setTotal_refund_money(String total_refund_money) {
            this.total_refund_money = total_refund_money;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public String getBuy_price() {
            return buy_price;
        }

        public void setBuy_price(String buy_price) {
            this.buy_price = buy_price;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getSize_type() {
            return size_type;
        }

        public void setSize_type(String size_type) {
            this.size_type = size_type;
        }

        public String getSize_type1() {
            return size_type1;
        }

        public void setSize_type1(String size_type1) {
            this.size_type1 = size_type1;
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
    }
}
