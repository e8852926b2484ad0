/*
 * Wraps one order fetched from the cloud with a success flag, and converts it into the local Order
 * entity. The nested OrderBean keeps the order fields as received, and its item lines are typed as
 * ItemsBean. Because ItemsBean extends the local Item, the same objects can go straight into an
 * Order. toOrder is the only logic here: it copies part of the fields, parses the pay time string
 * into a number and copies the item list. Everything else is getters and setters.
 */
package com.ixdenex.base.bean;

import calsavel.bean.Item;
import calsavel.bean.Order;
import com.ixdenex.base.common.utils.DateUtils;

import java.util.ArrayList;

import java.io.Serializable;
import java.util.List;

public class FindOrderModel implements Serializable {
    /**
     * Defaults to null and getOrder returns it as is, so a caller must test for null before
     * calling toOrder on it.
     */
    private OrderBean order;
    private boolean success;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class OrderBean implements Serializable {
        private double businessPromotionAmount;
        private String orderNum;
        private int shopId;
        private int shopperId;
        /**
         * Typed as ItemsBean rather than Item so that each line keeps its own promotion records.
         * Since ItemsBean extends Item, toOrder can hand these objects to the Order without
         * converting them.
         */
        private List<ItemsBean> items;
        private long machineId;
        private List<OrderPayDetailsBean> orderPayDetails;
        private double originalPrice;
        private String payCode;
        private int payModel;
        private String payOrderNum;
        private double payPlatformPromotionFee;
        private int payStatus;
        /**
         * Kept as text here; toOrder is the only place it becomes a number.
         */
        private String payTime;
        private double promotionPrice;
        private List<PromotionRecordBean> promotionRecords;
        private double thirdPromotionFee;
        private double totalPay;
        private double totalPrices;
        private String tradeNo;
        private String uid;

        public double getBusinessPromotionAmount() {
            return businessPromotionAmount;
        }

        public void setBusinessPromotionAmount(double businessPromotionAmount) {
            this.businessPromotionAmount = businessPromotionAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getShopperId() {
            return shopperId;
        }

        public void setShopperId(int shopperId) {
            this.shopperId = shopperId;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public long getMachineId() {
            return machineId;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public List<OrderPayDetailsBean> getOrderPayDetails() {
            return orderPayDetails;
        }

        public void setOrderPayDetails(List<OrderPayDetailsBean> orderPayDetails) {
            this.orderPayDetails = orderPayDetails;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public String getPayOrderNum() {
            return payOrderNum;
        }

        public void setPayOrderNum(String payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        public double getPayPlatformPromotionFee() {
            return payPlatformPromotionFee;
        }

        public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
            this.payPlatformPromotionFee = payPlatformPromotionFee;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public List<PromotionRecordBean> getPromotionRecords() {
            return promotionRecords;
        }

        public void setPromotionRecords(List<PromotionRecordBean> promotionRecords) {
            this.promotionRecords = promotionRecords;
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

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
        /** 转成本地订单（订单号、金额、支付信息和菜品） */
        public Order toOrder() {
            // Only orderNum, uid, payStatus, payModel, tradeNo, the two prices, payTime and items
            // reach the new Order. Shop and shopper ids, machineId, pay details, payCode,
            // payOrderNum, totalPay and all promotion amounts and records are left out. A value
            // the local order needs from that list must get its own setter call here.
            Order order = new Order();
            order.setOrderNum(orderNum);
            // uid is stored as the order's custom id.
            order.setCustomId(uid);
            order.setPayStatus(payStatus);
            order.setPayModel(payModel);
            order.setTradeNo(tradeNo);
            order.setOriginalPrice(originalPrice);
            order.setTotalPrices(totalPrices);
            // payTime is read with the pattern yyyy-MM-dd HH:mm:ss. What gets stored for a null or
            // differently formatted string depends on DateUtils.strDateToLong.
            order.setPayTime(DateUtils.strDateToLong(payTime, "yyyy-MM-dd HH:mm:ss"));
            // With a null item list, the Order's items are left as they are rather than set to an
            // empty list.
            if (items != null) {
                // The ArrayList copy constructor builds a new list that holds the same objects.
                // Adding or removing lines on the Order does not change this bean's list, but
                // editing an item changes it in both. At runtime the elements are still ItemsBean
                // and keep their promotion records.
                order.setItems(new ArrayList<Item>(items));
            }
            return order;
        }

        /** 订单菜品，带菜品的优惠记录 */
        public static class ItemsBean extends Item implements Serializable {
            /**
             * Promotion records for this one item line. They are separate from the order-level
             * promotionRecords and are not read by toOrder.
             */
            private List<PromotionRecordBean> promotionRecords;

            public List<PromotionRecordBean> getPromotionRecords() {
                return promotionRecords;
            }

            public void setPromotionRecords(List<PromotionRecordBean> promotionRecords) {
                this.promotionRecords = promotionRecords;
            }
        }
    }
}
