/*
 * Builds an upload body from a sales order. setData copies an Order's payment lines into
 * PayDetailsBean entries, and its header and line items into a new OrderDataBean, turning most
 * values into Strings. The four identifier fields at the top are not touched by setData and must
 * be set separately through their setters. Calling setData again always replaces orderData, but it
 * replaces payDetails only when the order has payment lines, so a reused instance can keep payment
 * details from an earlier order. The nested beans are plain holders with getters and setters.
 */
package com.ixdenex.base.bean.thirdMember;

import com.ixdenex.base.common.utils.DateUtils;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;

import java.util.ArrayList;
import java.util.List;

public class UploadOrderToPoints {

    private String thirdMemberId;
    private String storeId;
    private String shopId;
    /**
     * Top-level machine id, separate from OrderDataBean's own machine id, which setData fills from
     * the order.
     */
    private String machineId;
    private OrderDataBean orderData;
    /**
     * Stays null until setPayDetails is called, or until setData runs on an order with at least
     * one payment line.
     */
    private List<PayDetailsBean> payDetails;

    public String getThirdMemberId() {
        return thirdMemberId;
    }

    public void setThirdMemberId(String thirdMemberId) {
        this.thirdMemberId = thirdMemberId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }

    public List<PayDetailsBean> getPayDetails() {
        return payDetails;
    }

    public void setPayDetails(List<PayDetailsBean> payDetails) {
        this.payDetails = payDetails;
    }

    /**
     * Requires a non-null order with a non-null order date, because getOrderDate().longValue() is
     * called unconditionally. Null payment or item lists are allowed and are just skipped.
     */
    public void setData(Order order) {
        List<OrderPayDetailEty> details = order.getPayDetails();
        // Null and empty lists are treated alike: the branch is skipped and payDetails keeps
        // whatever it held before.
        if (details != null && details.size() > 0) {
            List<PayDetailsBean> list = new ArrayList<>();
            // One bean is created per payment line and added in the same order, so index i of
            // payDetails matches line i of the order.
            PayDetailsBean bean;
            for (OrderPayDetailEty etyData : details) {
                bean = new PayDetailsBean();
                // Pay code and pay order number are passed through as they are, so a null stays
                // null. The fields below go through + "" instead.
                bean.setPayCode(etyData.getPay_code());
                // Concatenating with the empty string turns a number such as 3 into "3", and turns
                // a null reference into the four-letter text "null" rather than a null field.
                bean.setPayModel(etyData.getPay_model() + "");
                bean.setPayOrderNum(etyData.getPay_order_num());
                // Amounts are sent in their default Java text form, for example a double 12.5
                // becomes "12.5" and 10.0 becomes "10.0". No rounding or fixed number of decimals
                // is applied here.
                bean.setTotalPrices(etyData.getTotal_prices() + "");
                bean.setTotalPay(etyData.getTotal_pay() + "");
                bean.setTotalFee(etyData.getTotal_fee() + "");
                bean.setTradeNo(etyData.getTrade_no() + "");
                bean.setThirdPromotionFee(etyData.getThird_promotion_fee() + "");
                bean.setPayPlatformPromotionFee(etyData.getPayPlatform_promotion_fee() + "");
                list.add(bean);
            }
            // Stores the freshly built list, replacing any list held before.
            setPayDetails(list);
        }
        // A fresh bean on each call, so no header value or item from an earlier call survives in
        // orderData.
        OrderDataBean dataBean = new OrderDataBean();
        dataBean.setOrderNum(order.getOrderNum());
        dataBean.setMachineId(order.getMachineId() + "");
        // The order date is passed as a long to DateUtils with a pattern using 24-hour HH and
        // seconds.
        dataBean.setOrderDate(DateUtils.formatDate(order.getOrderDate().longValue(), "yyyy-MM-dd HH:mm:ss"));
        dataBean.setOuterSupportId(order.getOuterSupportId() + "");
        dataBean.setOrderTpye(order.getOrderType() + "");
        dataBean.setTotalPay(order.getTotalPay() + "");
        List<Item> items = order.getItems();
        // As with payment lines, null or empty items leave the list unset, which here means items
        // stays null on the new bean.
        if (items != null && items.size() > 0) {
            List<OrderDataBean.ItemsBean> list = new ArrayList<>();
            OrderDataBean.ItemsBean itemsBean;
            for (Item itemData : items) {
                // Each item is copied field by field into text. The goods name also goes through +
                // "", so a missing name arrives as "null".
                itemsBean = new OrderDataBean.ItemsBean();
                itemsBean.setGoodsId(itemData.getGoodsId() + "");
                itemsBean.setGoodsName(itemData.getGoodsName() + "");
                itemsBean.setNum(itemData.getNum() + "");
                itemsBean.setOriginalPrice(itemData.getOriginalPrice() + "");
                itemsBean.setBuyPrice(itemData.getBuyPrice() + "");
                // num and buyConut come from separate getters and are kept as separate fields, and
                // this method does not relate one to the other.
                itemsBean.setBuyConut(itemData.getBuyConut() + "");
                list.add(itemsBean);
            }
            dataBean.setItems(list);
        }
        // Assigned last, so the bean stored in orderData already holds its items.
        this.setOrderData(dataBean);
    }

    /**
     * Static nested holder for the order header and its items. Every value is a String, filled by
     * setData or by its setters.
     */
    public static class OrderDataBean {

        private String orderNum;
        private String orderTpye;
        private String orderDate;
        private String totalPay;
        private String outerSupportId;
        private String machineId;
        /**
         * Null when the order had no items, not an empty list.
         */
        private List<ItemsBean> items;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderTpye() {
            return orderTpye;
        }

        public void setOrderTpye(String orderTpye) {
            this.orderTpye = orderTpye;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public String getOuterSupportId() {
            return outerSupportId;
        }

        public void setOuterSupportId(String outerSupportId) {
            this.outerSupportId = outerSupportId;
        }

        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One order line. All six values are text, copied from an Item by setData.
         */
        public static class ItemsBean {

            private String goodsId;
            private String goodsName;
            private String num;
            private String originalPrice;
            private String buyPrice;
            private String buyConut;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getBuyConut() {
                return buyConut;
            }

            public void setBuyConut(String buyConut) {
                this.buyConut = buyConut;
            }

            public String getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(String buyPrice) {
                this.buyPrice = buyPrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }
        }
    }

    /**
     * One payment line, filled from one OrderPayDetailEty by setData. Amounts and fees are text,
     * while the pay code and pay order number are copied unchanged.
     */
    public static class PayDetailsBean {

        private String payOrderNum;
        private String payModel;
        private String payCode;
        private String tradeNo;
        private String totalFee;
        private String totalPay;
        private String totalPrices;
        private String thirdPromotionFee;
        private String payPlatformPromotionFee;

        public String getPayOrderNum() {
            return payOrderNum;
        }

        public void setPayOrderNum(String payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public String getTotalPrices() {
            return totalPrices;
        }

        public void setTotalPrices(String totalPrices) {
            this.totalPrices = totalPrices;
        }

        public String getPayPlatformPromotionFee() {
            return payPlatformPromotionFee;
        }

        public void setPayPlatformPromotionFee(String payPlatformPromotionFee) {
            this.payPlatformPromotionFee = payPlatformPromotionFee;
        }

        public String getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public void setThirdPromotionFee(String thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }
    }
}
