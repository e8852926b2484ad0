/*
 * Holds one page of external orders (page counters, message, success flag and an order list) and
 * converts a single order into the app's own Order with its Items. Conversion starts at
 * OrdersBean.toOrder, which copies order-level fields and calls createItem when the order has
 * items. createItem builds one Item per ItemsBean, passing each to itemPropValue for attribute
 * rows and to createGroupPackageItem for set-meal contents. Along the way it reads device settings
 * from BaseApp's config and runs local lookups through SizePromotionBiz and GoodsPropBiz. No state
 * is kept between calls; each conversion produces a fresh Order.
 */
package com.ixdenex.tablet.bean.koubeiorder;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.Order;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 口碑订单数据结构
 */

public class KoubeiOrderBean {
    private int totalCount;  //总条数
    private int currentPage; //当前页
    private int totalPage;//总页数
    private String msg;
    private boolean success;
    /**
     * Orders on this page; stays null until set, so callers iterating it must check for null
     * first.
     */
    private List<OrdersBean> orders;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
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

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One order and everything needed to rebuild it locally; toOrder is its only method with
     * logic, the rest are plain accessors.
     */
    public static class OrdersBean implements Cloneable{
        private int id;     //点餐ID
        private int orderSeq;//点餐序号
        private String outTakeNo;//外接单号
        private int isOut;//外接状态
        private String tableUid;//外部台桌编号
        private int isHexiao;//是否食客核销
        private int peopleNumber;//食客点餐人数
        private String timeOutStamp;//点餐时间戳10位
        private String endSeconds;//代付剩余时间
        private String buyerNick;
        /**
         * Boxed so an absent value can stay null; getOtherPrice turns null into 0 before it
         * reaches arithmetic or Order.
         */
        private Double otherPrice;
        private String identifyingCode;
        private String promotionName;
        private String sellerCouponFee;//口碑红包优惠
        private double buyerDefaultRealAmount;//代付默认买家额度

        private String note;//备注信息

        private int shopperId;
        private int isCheckout;
        private int orderType;
        private int orderStatus;//口碑订单状态
        private int outerSupportId;//外部的支持的品牌ID
        private int isChainStore;//是否直营
        private String tableNum;     //台桌号
        private String invoiceTitle; //发票抬头
        private String deliveryPay;
        private String isPrint;//出单状态
        /**
         * Kept as text and never read by toOrder, unlike the numeric totals below.
         */
        private String actualAmount;//订单实付款
        private double originalPrice;//订单原价
        private int isPromotion;//是否已优惠
        private double totalPay;//订单总金额

        /**
         * Used by toOrder as the order's total price only while payStatus is 0; it is also always
         * copied to Order.totalFee.
         */
        private double totalFee;//口碑订单总金额

        private String payAccount;//支付宝账号
        private String tradeNo;   //口碑支付流水号

        private int hexiaoType;
        private int source;
        private int payModel;
        private double promotionPrice;   //优惠总金额
        private double payPlatformPromotionFee;//平台优惠金额
        private double thirdPromotionFee;//第三方优惠金额
        private long machineId;
        private int isAlipayOrder;
        private int shopId;
        /**
         * Used by toOrder as the order's total price once payStatus is anything other than 0.
         */
        private double totalPrices; //口碑订单下单原始总金额
        private String reachTime;    //送达时间
        private String refundNo;     //退单流水号
        /**
         * Text form; toOrder parses it with NumberUtil.parseDouble only when it is non-empty.
         */
        private String refundFee;     //总退款
        private int payStatus;

        private String receiptTimeout;
        private String refuseMessage;
        private String cancleReason;
        private String payTime;
        private int isDelete;
        private String buyerId;//支付宝buyerId
        private String promotionType;


        private String shopName;//店铺名称
        private String orderNum;//订单编号
        private String shopContactPhone;//店铺联系电话
        private String shopAddress;
        private String shopperName;
        private String buyerPhone;//买家电话
        private String address;//买家地址
        /**
         * Parsed by toOrder with the pattern "yyyy-MM-dd HH:mm:ss"; a parse result of 0 makes
         * toOrder fall back to the current time.
         */
        private String createTime;//下单时间yyyy-MM-dd HH:mm:ss
        private String updateTime;//更新时间yyyy-MM-dd HH:mm:ss

        private String promotionDesc;

        private String delivererPhone;
        private String buyerMobile;

        private String delivererName;
        private String refundTime;//退款时间yyyy-MM-dd HH:mm:ss

        private String consignTime;
        private String startDeliveryTime;
        private String endDeliveryTime;

        /**
         * Line items read by toOrder; null or empty means the built Order gets no item list from
         * this bean.
         */
        private List<ItemsBean> items;

        public double getBuyerDefaultRealAmount() {
            return buyerDefaultRealAmount;
        }

        public void setBuyerDefaultRealAmount(double buyerDefaultRealAmount) {
            this.buyerDefaultRealAmount = buyerDefaultRealAmount;
        }

        public String getRefuseMessage() {
            return refuseMessage;
        }

        public void setRefuseMessage(String refuseMessage) {
            this.refuseMessage = refuseMessage;
        }

        public String getDeliveryPay() {
            return deliveryPay;
        }

        public void setDeliveryPay(String deliveryPay) {
            this.deliveryPay = deliveryPay;
        }

        public String getIsPrint() {
            return isPrint;
        }

        public void setIsPrint(String isPrint) {
            this.isPrint = isPrint;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public void setRefundNo(String refundNo) {
            this.refundNo = refundNo;
        }

        public String getRefundFee() {
            return refundFee;
        }

        public void setRefundFee(String refundFee) {
            this.refundFee = refundFee;
        }

        public int getPayModel() {
            return payModel;
        }

        public void setPayModel(int payModel) {
            this.payModel = payModel;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public void setPromotionDesc(String promotionDesc) {
            this.promotionDesc = promotionDesc;
        }

        public double getTotalPrices() {
            return totalPrices;
        }

        public void setTotalPrices(double totalPrices) {
            this.totalPrices = totalPrices;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public String getShopContactPhone() {
            return shopContactPhone;
        }

        public void setShopContactPhone(String shopContactPhone) {
            this.shopContactPhone = shopContactPhone;
        }

        public int getIsAlipayOrder() {
            return isAlipayOrder;
        }

        public void setIsAlipayOrder(int isAlipayOrder) {
            this.isAlipayOrder = isAlipayOrder;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getSellerRerfundTimeout() {
            return sellerRerfundTimeout;
        }

        public void setSellerRerfundTimeout(String sellerRerfundTimeout) {
            this.sellerRerfundTimeout = sellerRerfundTimeout;
        }

        public String getPromotionName() {
            return promotionName;
        }

        public void setPromotionName(String promotionName) {
            this.promotionName = promotionName;
        }

        public String getKoubeiShopId() {
            return koubeiShopId;
        }

        public void setKoubeiShopId(String koubeiShopId) {
            this.koubeiShopId = koubeiShopId;
        }

        public String getBuyerNick() {
            return buyerNick;
        }

        public void setBuyerNick(String buyerNick) {
            this.buyerNick = buyerNick;
        }


        public double getOtherPrice() {
            // Returning the boxed field directly would throw NullPointerException on unboxing when
            // it was never set, so null maps to 0.
            if (otherPrice==null) return 0;
            return otherPrice;
        }

        /**
         * Primitive overload; a call with a plain double always lands here and can never store
         * null.
         */
        public void setOtherPrice(double otherPrice) {
            this.otherPrice = otherPrice;
        }

        public int getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(int isPromotion) {
            this.isPromotion = isPromotion;
        }

        public String getEndDeliveryTime() {
            return endDeliveryTime;
        }

        public void setEndDeliveryTime(String endDeliveryTime) {
            this.endDeliveryTime = endDeliveryTime;
        }

        public String getStartDeliveryTime() {
            return startDeliveryTime;
        }

        public void setStartDeliveryTime(String startDeliveryTime) {
            this.startDeliveryTime = startDeliveryTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getIsCheckout() {
            return isCheckout;
        }

        public void setIsCheckout(int isCheckout) {
            this.isCheckout = isCheckout;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public int getOuterSupportId() {
            return outerSupportId;
        }

        public void setOuterSupportId(int outerSupportId) {
            this.outerSupportId = outerSupportId;
        }

        public int getIsChainStore() {
            return isChainStore;
        }

        public void setIsChainStore(int isChainStore) {
            this.isChainStore = isChainStore;
        }

        public String getReachTime() {
            return reachTime;
        }

        public void setReachTime(String reachTime) {
            this.reachTime = reachTime;
        }

        public String getBuyerMobile() {
            return buyerMobile;
        }

        public void setBuyerMobile(String buyerMobile) {
            this.buyerMobile = buyerMobile;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public int getHexiaoType() {
            return hexiaoType;
        }

        public void setHexiaoType(int hexiaoType) {
            this.hexiaoType = hexiaoType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getConsignTime() {
            return consignTime;
        }

        public void setConsignTime(String consignTime) {
            this.consignTime = consignTime;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }

        public String getDelivererPhone() {
            return delivererPhone;
        }

        public void setDelivererPhone(String delivererPhone) {
            this.delivererPhone = delivererPhone;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public int getShopperId() {
            return shopperId;
        }

        public void setShopperId(int shopperId) {
            this.shopperId = shopperId;
        }

        public String getCancleReason() {
            return cancleReason;
        }

        public void setCancleReason(String cancleReason) {
            this.cancleReason = cancleReason;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderSeq() {
            return orderSeq;
        }

        public void setOrderSeq(int orderSeq) {
            this.orderSeq = orderSeq;
        }

        public String getOutTakeNo() {
            return outTakeNo;
        }

        public void setOutTakeNo(String outTakeNo) {
            this.outTakeNo = outTakeNo;
        }

        public int getIsOut() {
            return isOut;
        }

        public void setIsOut(int isOut) {
            this.isOut = isOut;
        }

        public String getTableUid() {
            return tableUid;
        }

        public void setTableUid(String tableUid) {
            this.tableUid = tableUid;
        }

        public int getIsHexiao() {
            return isHexiao;
        }

        public void setIsHexiao(int isHexiao) {
            this.isHexiao = isHexiao;
        }

        public int getPeopleNumber() {
            return peopleNumber;
        }

        public void setPeopleNumber(int peopleNumber) {
            this.peopleNumber = peopleNumber;
        }

        public String getTimeOutStamp() {
            return timeOutStamp;
        }

        public void setTimeOutStamp(String timeOutStamp) {
            this.timeOutStamp = timeOutStamp;
        }

        public String getEndSeconds() {
            return endSeconds;
        }

        public void setEndSeconds(String endSeconds) {
            this.endSeconds = endSeconds;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getBuyerRerfundTimeout() {
            return buyerRerfundTimeout;
        }

        public void setBuyerRerfundTimeout(String buyerRerfundTimeout) {
            this.buyerRerfundTimeout = buyerRerfundTimeout;
        }

        public String getSellerCouponFee() {
            return sellerCouponFee;
        }

        public void setSellerCouponFee(String sellerCouponFee) {
            this.sellerCouponFee = sellerCouponFee;
        }

        public String getIdentifyingCode() {
            return identifyingCode;
        }

        public void setIdentifyingCode(String identifyingCode) {
            this.identifyingCode = identifyingCode;
        }

        public String getPayAccount() {
            return payAccount;
        }

        public void setPayAccount(String payAccount) {
            this.payAccount = payAccount;
        }

        public String getTableNum() {
            return tableNum;
        }

        public void setTableNum(String tableNum) {
            this.tableNum = tableNum;
        }

        public String getBuyerId() {
            return buyerId;
        }

        public void setBuyerId(String buyerId) {
            this.buyerId = buyerId;
        }

        public String getDelivererName() {
            return delivererName;
        }

        public void setDelivererName(String delivererName) {
            this.delivererName = delivererName;
        }

        public double getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(double totalPay) {
            this.totalPay = totalPay;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopperName() {
            return shopperName;
        }

        public void setShopperName(String shopperName) {
            this.shopperName = shopperName;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public double getPromotionPrice() {
            return promotionPrice;
        }

        public double getPayPlatformPromotionFee() {
            return payPlatformPromotionFee;
        }

        /**
         * Boxed overload; the only setter that can put the field back to null, which getOtherPrice
         * then reports as 0.
         */
        public void setOtherPrice(Double otherPrice) {
            this.otherPrice = otherPrice;
        }

        public void setPromotionPrice(double promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public void setPayPlatformPromotionFee(double payPlatformPromotionFee) {
            this.payPlatformPromotionFee = payPlatformPromotionFee;
        }

        public void setThirdPromotionFee(double thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }

        public void setMachineId(long machineId) {
            this.machineId = machineId;
        }

        public double getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public long getMachineId() {
            return machineId;
        }

        public String getOutOrderNum() {
            return outOrderNum;
        }

        public void setOutOrderNum(String outOrderNum) {
            this.outOrderNum = outOrderNum;
        }

        public List<BatchNosBean> getBatchNos() {
            return batchNos;
        }

        public void setBatchNos(List<BatchNosBean> batchNos) {
            this.batchNos = batchNos;
        }

        public double getTotalFee() {
            return totalFee;
        }

        public void setTotalFee(double totalFee) {
            this.totalFee = totalFee;
        }

        public String getReceiptTimeout() {
            return receiptTimeout;
        }

        public void setReceiptTimeout(String receiptTimeout) {
            this.receiptTimeout = receiptTimeout;
        }

        /**
         * Object.clone gives a shallow copy: the items and batchNos lists and any nested beans are
         * shared between the copy and the original, so editing a list in one shows in the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * A batch of items inside the order, with its own item list, status and totals; toOrder
         * reads neither batchNos nor these beans.
         */
        public static class BatchNosBean {
            private boolean isChecked;
            private List<ItemsBean> items;
            private String receiptTimeout;
            private String createTime;
            private String batchNo;
            private int payStatus;
            private int status;
            private double totalAmount;
            private String thirdOrderNum;
            private String typeCode;
            private String orderNum;
            private int totalSize;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getThirdOrderNum() {
                return thirdOrderNum;
            }

            public void setThirdOrderNum(String thirdOrderNum) {
                this.thirdOrderNum = thirdOrderNum;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String typeCode) {
                this.typeCode = typeCode;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            public int getTotalSize() {
                return totalSize;
            }

            public void setTotalSize(int totalSize) {
                this.totalSize = totalSize;
            }

            public boolean isChecked() {
                return isChecked;
            }

            /**
             * Boolean setter named without the "is" prefix while the field keeps it; isChecked()
             * reads the same field.
             */
            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public String getReceiptTimeout() {
                return receiptTimeout;
            }

            public void setReceiptTimeout(String receiptTimeout) {
                this.receiptTimeout = receiptTimeout;
            }
        }

        public String getPayOrderNum() {
            return payOrderNum;
        }

        public void setPayOrderNum(String payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        /**
         * Declared after the methods that use them; field order has no effect in Java.
         */
        private String koubeiShopId;//口碑商户ID
        private String shopLogo;


        private String outOrderNum;
        private String operatorType;
        private String operatorId;
        private String operatorNum;
        private String operatorNick;
        private String refundSource;

        /**
         * Copied to Order.payOrderNum by toOrder.
         */
        private String payOrderNum;//交易流水
        private String sellerRerfundTimeout;//商家退款超时当前时间戳10位
        private String buyerRerfundTimeout;//买家退款超时时间
        private List<BatchNosBean> batchNos;

        public String getOperatorType() {
            return operatorType;
        }

        public void setOperatorType(String operatorType) {
            this.operatorType = operatorType;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getOperatorNum() {
            return operatorNum;
        }

        public void setOperatorNum(String operatorNum) {
            this.operatorNum = operatorNum;
        }

        public String getOperatorNick() {
            return operatorNick;
        }

        public void setOperatorNick(String operatorNick) {
            this.operatorNick = operatorNick;
        }

        public String getRefundSource() {
            return refundSource;
        }

        public void setRefundSource(String refundSource) {
            this.refundSource = refundSource;
        }

        /**
         * Returns null instead of throwing when any step fails, including failures inside
         * createItem and itemPropValue, so callers must null-check the result.
         */
        public Order toOrder() {

            Order order = null;

            try {
                order = new Order();
                order.setOrderNum(getOrderNum());// 外部UID
                order.setPayOrderNum(getPayOrderNum());
                order.setTradeNo(getTradeNo()); // 交易号
                order.setPayStatus(getPayStatus());
                order.setPayModel(getPayModel());
                order.setTotalPay(getTotalPay());
                // Picks the total by payment state: with payStatus 0, totalFee 30 and totalPrices
                // 35 the Order gets 30; with payStatus 1 it gets 35.
                if (getPayStatus() == 0) {
                    order.setTotalPrices(getTotalFee());
                } else {
                    order.setTotalPrices(getTotalPrices());
                }
                order.setPromotionPrice(getPromotionPrice());
                order.setThirdPromotionFee(getThirdPromotionFee());
                order.setPayPlatformPromotionFee(getPayPlatformPromotionFee());
                order.setIsOut(getIsOut());
                order.setOrderSeq(getOrderSeq());
                order.setOutTakeNo(getOutTakeNo());
                // Every converted order gets the same fixed customId, whatever the bean holds.
                order.setCustomId("1");

                // Customer name and phone come from delivererName and buyerMobile; buyerPhone and
                // buyerNick are not copied.
                order.setCustomName(getDelivererName());
                order.setContactPhone(getBuyerMobile());
                // Both print flags get the same fixed value, regardless of the bean's text isPrint
                // field.
                order.setIsPrint(4);
                order.setIsTransFerPrint(4);
                order.setBackPay(0);
                // originalPrice and totalFee are copied as they are, independent of the choice
                // made for totalPrices above.
                order.setOriginalPrice(getOriginalPrice());
                order.setTotalFee(getTotalFee());
                order.setOrderType(getOrderType());
                // getOtherPrice is used so a missing value becomes 0 instead of failing on
                // unboxing.
                order.setOther_price(getOtherPrice());
                order.setTableUid(getTableUid());
                order.setTableNum(getTableNum());
                order.setKoubeiSource(getSource());//支付来源
                order.setPeopleNumber(getPeopleNumber());
                // A 0 from the parse is treated as no usable time, and the current time is stored
                // instead, so orderDate is never set to 0 here.
                long orderTime = DateUtils.strDateToLong(getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                order.setOrderDate(orderTime == 0 ? System.currentTimeMillis() : orderTime);
                // Only null is skipped; an empty string still goes to the parser, and its result
                // is stored whatever it is.
                if (getPayTime() != null) {
                    order.setPayTime(DateUtils.strDateToLong(getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                }
                // A refund fee is only set when text is present; otherwise the Order's refund
                // field keeps its own default.
                if (!TextUtils.isEmpty(getRefundFee())) { // 如果退款不为空 说明已退款
                    order.setRefundFee(NumberUtil.parseDouble(getRefundFee()));
                }
                order.setIsException(0);// 口碑无异常订单
                // The machine id comes from the device config, not from the bean's machineId
                // field, which toOrder ignores.
                order.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
                order.setOuterSupportId(getOuterSupportId());
                order.setIsDiscount(0);
                order.setDiscountAmount(0);
                order.setReachTime(getReachTime());
                order.setKoubeiDownTalbe(-1);
                order.setHexiaoType(String.valueOf(getHexiaoType()));
                order.setOrderStatus(getOrderStatus());
                // Sets the device worker number first, so the non-empty operatorNum check below
                // can overwrite it; reversing the two would lose the order's operator.
                order.setEmployeeJobNum(BaseApp.getInstance().getConfigXml().getWorkerNum());
                order.setNote(getNote());//口碑外卖备注
                // Each operator field replaces the employee data only when non-empty, so blank
                // values never wipe the config defaults.
                if (!TextUtils.isEmpty(getOperatorNick()))
                    order.setEmployeeJobName(getOperatorNick());
                if (!TextUtils.isEmpty(getOperatorType()))
                    order.setEmployeeJobType(getOperatorType());
                if (!TextUtils.isEmpty(getOperatorId()))
                    order.setEmployeeJobId(getOperatorId());
                if (!TextUtils.isEmpty(getOperatorNum()))
                    order.setEmployeeJobNum(getOperatorNum());

                // Items are built last so that a failure there still ends in the catch below and
                // makes the whole result null.
                if (!DataUtil.isEmpty(getItems())) {
                    // outerSupportId is passed as the item source for every item, and isOut
                    // decides whether each item gets the packing label.
                    createItem(order, getItems(), getOuterSupportId(), getIsOut());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Discards the partly filled Order so callers never see half-converted data.
                order = null;
            }
            return order;
        }

        /**
         * One ordered dish or set meal; createItem maps it to an Item, and itemPropValue and
         * createGroupPackageItem read its propId, propdesc and itemDetails.
         */
        public static class ItemsBean {
            private long goodsId;

            private String guid;
            private String thirdUserInfoId;
            private String operatorType;// 员工角色
            private String operatorNum;//员工编号
            private String operatorNick;//员工名字


            private long id;
            private long waimaiId;//外卖的商品ID
            private String propValue;
            private String categoryName;
            /**
             * Fractional so weighed goods can carry non-whole amounts; itemPropValue multiplies
             * attribute counts by it only for non-weighed items.
             */
            private double buyConut;
            private double bagPrice;
            /**
             * Paired by position with the "+"-separated parts of propdesc in itemPropValue, so
             * both strings must list attributes in the same order.
             */
            private String propId;//商品属性ID (多个属性,使用”+”连接)

            private String goodsImg;//商品图片
            /**
             * Also serves as the displayed attribute text; createItem may prefix it with the
             * returned-dish marker.
             */
            private String propdesc;
            private String promotionName;
            /**
             * Text flag; createItem converts it with NumberUtil.parseInt.
             */
            private String isAdd;
            private String propClassId;
            private String propClassName;
            private String propPrice;
            private double buyPrice;

            private String promotionDesc;
            /**
             * Passed to ItemHelper.isPackage to decide whether itemDetails should be parsed as
             * set-meal contents.
             */
            private int isPackage;
            /**
             * Text flag; createItem converts it with NumberUtil.parseInt, and itemPropValue treats
             * 0 as counted rather than weighed.
             */
            private String isWeight;
            private String remark;//商品备注
            private String promotionType;
            private int isPrint;
            private String promotionId;//优惠活动


            public String getPropValue() {
                return propValue;
            }

            public void setPropValue(String propValue) {
                this.propValue = propValue;
            }

            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public int getIsPrint() {
                return isPrint;
            }

            public void setIsPrint(int isPrint) {
                this.isPrint = isPrint;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }

            public String getIsWeight() {
                return isWeight;
            }

            public void setIsWeight(String isWeight) {
                this.isWeight = isWeight;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsPackage() {
                return isPackage;
            }

            public void setIsPackage(int isPackage) {
                this.isPackage = isPackage;
            }

            public String getPromotionDesc() {
                return promotionDesc;
            }

            public void setPromotionDesc(String promotionDesc) {
                this.promotionDesc = promotionDesc;
            }

            /**
             * Size or variant label; when present it is appended to the item name in brackets
             * unless isNotshowSize is "1".
             */
            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPropClassName() {
                return propClassName;
            }

            public void setPropClassName(String propClassName) {
                this.propClassName = propClassName;
            }

            public String getPropClassId() {
                return propClassId;
            }

            public void setPropClassId(String propClassId) {
                this.propClassId = propClassId;
            }

            public String getPropPrice() {
                return propPrice;
            }

            public void setPropPrice(String propPrice) {
                this.propPrice = propPrice;
            }

            public String getPromotionId() {
                return promotionId;
            }

            public void setPromotionId(String promotionId) {
                this.promotionId = promotionId;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public double getBuyConut() {
                return buyConut;
            }

            public void setBuyConut(double buyConut) {
                this.buyConut = buyConut;
            }

            public double getBagPrice() {
                return bagPrice;
            }

            public void setBagPrice(double bagPrice) {
                this.bagPrice = bagPrice;
            }

            public String getPropdesc() {
                return propdesc;
            }

            public void setPropdesc(String propdesc) {
                this.propdesc = propdesc;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getPromotionName() {
                return promotionName;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            public String getIsAdd() {
                return isAdd;
            }

            public void setIsAdd(String isAdd) {
                this.isAdd = isAdd;
            }

            public String getPropId() {
                return propId;
            }

            public void setPropId(String propId) {
                this.propId = propId;
            }

            /**
             * Text flag; the value "1" keeps the type label out of the item name.
             */
            private String isNotshowSize;

            public String getIsNotshowSize() {
                return isNotshowSize;
            }

            public void setIsNotshowSize(String isNotshowSize) {
                this.isNotshowSize = isNotshowSize;
            }

            public int getIsRefund() {
                return isRefund;
            }

            public void setIsRefund(int isRefund) {
                this.isRefund = isRefund;
            }

            /**
             * A value of 1 marks the item as returned in createItem, the same as item status 2.
             */
            private int isRefund;

            public long getWaimaiId() {
                return waimaiId;
            }

            public void setWaimaiId(long waimaiId) {
                this.waimaiId = waimaiId;
            }

            /**
             * Note the mapping in createItem: this itemId goes to Item._id, while the bean's id
             * goes to Item.itemId.
             */
            public long getItemId() {
                return itemId;
            }

            public void setItemId(long itemId) {
                this.itemId = itemId;
            }

            private long itemId;
            private String propName;
            private String typeId;
            private String typeName;
            private int num;
            private double originalPrice;

            private long sizeId;
            private String goodsName;
            /**
             * Parsed by createGroupPackageItem as a JSON array of objects, one per set-meal
             * component.
             */
            private String itemDetails;//套餐明细 JSON
            private String batchNo;

            private int status;

            private int payStatus;

            public String getPropName() {
                return propName;
            }

            public void setPropName(String propName) {
                this.propName = propName;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public double getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(double buyPrice) {
                this.buyPrice = buyPrice;
            }


            private String goodsDesc;

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public long getSizeId() {
                return sizeId;
            }

            public void setSizeId(long sizeId) {
                this.sizeId = sizeId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getItemDetails() {
                return itemDetails;
            }

            public void setItemDetails(String itemDetails) {
                this.itemDetails = itemDetails;
            }

            public String getBatchNo() {
                return batchNo;
            }

            public void setBatchNo(String batchNo) {
                this.batchNo = batchNo;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }


            public String getThirdUserInfoId() {
                return thirdUserInfoId;
            }

            public void setThirdUserInfoId(String thirdUserInfoId) {
                this.thirdUserInfoId = thirdUserInfoId;
            }

            public String getOperatorType() {
                return operatorType;
            }

            public void setOperatorType(String operatorType) {
                this.operatorType = operatorType;
            }

            public String getOperatorNum() {
                return operatorNum;
            }

            public void setOperatorNum(String operatorNum) {
                this.operatorNum = operatorNum;
            }

            public String getOperatorNick() {
                return operatorNick;
            }

            public void setOperatorNick(String operatorNick) {
                this.operatorNick = operatorNick;
            }

            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            /**
             * Inner (non-static) class, so creating one needs an enclosing ItemsBean;
             * createGroupPackageItem does not use it and reads its keys straight from JSONObject
             * instead.
             */
            public class ItemDetails {
                private long id;
                private long itemId;
                private String propIds;
                private String orderNum;
                private double propPrice;
                private double originalPrice;//商品的原价
                private String goodsGroupId;//商品组合id
                private String goodsGroupName;//组合name
                private String goodsName;
                private long categoryId;
                private String categoryName;
                private String propNames;//商品属性简介
                private long goodsId;

                private double buyCount;
                private String goodsImg;
                private double buyPrice;
                private String sizeType;//商品规格名称
                private String suitState;
                private long sizeId;
                /**
                 * Text line number for a component within the set meal.
                 */
                private String itemNum; // 行号

                public String getItemNum() {
                    return itemNum;
                }

                public void setItemNum(String itemNum) {
                    this.itemNum = itemNum;
                }

                public long getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(long goodsId) {
                    this.goodsId = goodsId;
                }

                public double getBuyCount() {
                    return buyCount;
                }

                public void setBuyCount(double buyCount) {
                    this.buyCount = buyCount;
                }

                public long getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(long categoryId) {
                    this.categoryId = categoryId;
                }

                public String getPropIds() {
                    return propIds;
                }

                public void setPropIds(String propIds) {
                    this.propIds = propIds;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public void setOrderNum(String orderNum) {
                    this.orderNum = orderNum;
                }

                public long getItemId() {
                    return itemId;
                }

                public void setItemId(long itemId) {
                    this.itemId = itemId;
                }

                public double getPropPrice() {
                    return propPrice;
                }

                public void setPropPrice(double propPrice) {
                    this.propPrice = propPrice;
                }

                public long getId() {
                    return id;
                }

                public void setId(long id) {
                    this.id = id;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public String getGoodsGroupId() {
                    return goodsGroupId;
                }

                public void setGoodsGroupId(String goodsGroupId) {
                    this.goodsGroupId = goodsGroupId;
                }

                public String getGoodsGroupName() {
                    return goodsGroupName;
                }

                public void setGoodsGroupName(String goodsGroupName) {
                    this.goodsGroupName = goodsGroupName;
                }

                public String getPropNames() {
                    return propNames;
                }

                public void setPropNames(String propNames) {
                    this.propNames = propNames;
                }

                public double getOriginalPrice() {
                    return originalPrice;
                }

                public void setOriginalPrice(double originalPrice) {
                    this.originalPrice = originalPrice;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public void setGoodsImg(String goodsImg) {
                    this.goodsImg = goodsImg;
                }

                public double getBuyPrice() {
                    return buyPrice;
                }

                public void setBuyPrice(double buyPrice) {
                    this.buyPrice = buyPrice;
                }

                public String getSizeType() {
                    return sizeType;
                }

                public void setSizeType(String sizeType) {
                    this.sizeType = sizeType;
                }

                public String getSuitState() {
                    return suitState;
                }

                public void setSuitState(String suitState) {
                    this.suitState = suitState;
                }

                public long getSizeId() {
                    return sizeId;
                }

                public void setSizeId(long sizeId) {
                    this.sizeId = sizeId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }
        }


    }

    /**
     * Builds one Item per ItemsBean in list order, then gives numbers to items without one, and
     * sets the finished list on the order. Lookups through the service factory run once per item
     * and once per attribute, so long orders cause many local queries.
     */
    private static void createItem(Order order, List<OrdersBean.ItemsBean> items, long id, int isOut) {
        // Tracks the highest line number seen among the built items; the numbering pass below
        // continues from it.
        int summ = 0;
        List<Item> it = new ArrayList<>();
        for (OrdersBean.ItemsBean itemsBean : items) {
            Item item = new Item();
            // Crossed mapping: the bean's itemId becomes Item._id and the bean's id becomes
            // Item.itemId.
            item.set_id(itemsBean.getItemId());
            item.setItemId(itemsBean.getId());
            item.setGoodsId(itemsBean.getGoodsId());
            String goodsName = itemsBean.getGoodsName();
            // Appends the type in brackets unless isNotshowSize is "1" or there is no type; for
            // example name "Noodles" with type "Large" becomes "Noodles(Large)".
            if ((!TextUtils.isEmpty(itemsBean.getIsNotshowSize()) && TextUtils.equals(itemsBean.getIsNotshowSize(), "1")) || TextUtils.isEmpty(itemsBean.getType()))
                item.setGoodsName(goodsName);
            else
                item.setGoodsName(goodsName + "(" + itemsBean.getType() + ")");

            SizePromotionBiz sizePromotionBiz = IManager.ManagerFactory.getService(SizePromotionBiz.class);
            // Member price is only set when a size promotion is found for the goods id; otherwise
            // the Item keeps its own default.
            SizePromotion sizePromotion = sizePromotionBiz.findFirstSizePromotionByGoodsId(item.getGoodsId());
            if (sizePromotion != null) {
                item.setMemberPrice(sizePromotion.getMemberPrice());
            }
            item.setBuyPrice(itemsBean.getBuyPrice());
            item.setBuyConut(itemsBean.getBuyConut());
            // Total count starts equal to the ordered count.
            item.setBuyAllConut(itemsBean.getBuyConut());
            // Receives the order's outerSupportId passed in by toOrder, so every item of an order
            // shares the same source.
            item.setItemSource(id);
            // The id is stored as text, so an unset value of 0 becomes "0", not empty.
            item.setTpFoodId(String.valueOf(itemsBean.getWaimaiId()));
            item.setOriginalPrice(itemsBean.getOriginalPrice());

            item.setStatus(itemsBean.getStatus());
            item.setPayStatus(itemsBean.getPayStatus());
            item.setBatchNo(itemsBean.getBatchNo());
            item.setIsAdd(NumberUtil.parseInt(itemsBean.getIsAdd()));
            item.setIsWeight(NumberUtil.parseInt(itemsBean.getIsWeight()));
            // 有退款或商品状态为 2 时视为退菜
            item.setIsBack(1 == itemsBean.getIsRefund() || 2 == itemsBean.getStatus() ? 1 : 0);
            // Stamped with the current time for every item, whether it is returned or not.
            item.setReturnTime(System.currentTimeMillis());
            String propdesc = "";

            if (!TextUtils.isEmpty(itemsBean.getPropdesc())) {
                propdesc = itemsBean.getPropdesc();
            }
            // The contains check keeps the marker from being added twice; "spicy" on a returned
            // item becomes "(退 菜)spicy", and a propdesc that already holds the marker is left as
            // it is.
            if (1 == item.getIsBack() && !propdesc.contains("(退 菜)")) {
                propdesc = "(退 菜)" + propdesc;
            }
            item.setPropdesc(propdesc);
            // Category id is always blank; only the name is carried over.
            item.setCategoryId("");
            item.setCategoryName(itemsBean.getCategoryName());
            item.setIsPackageGoods(itemsBean.getIsPackage());
            String itemDetails = itemsBean.getItemDetails();
            item.setSid(itemsBean.getSizeId());
            item.setType(itemsBean.getType());
            // Both print flags start at 0 on every item, whatever the bean's isPrint says.
            item.setIsPrint(0);
            item.setIsTransFerPrint(0);
            String goodsDesc = "";
            // Builds the description: with isOut 1 and goodsDesc "less salt" the result is "打包
            // less salt"; with isOut 0 it is " less salt", keeping the leading space.
            if (1 == isOut) {
                goodsDesc += "打包";
            }
            if (!TextUtils.isEmpty((itemsBean.getGoodsDesc()))) {
                goodsDesc = goodsDesc + " "
                        + itemsBean.getGoodsDesc();
            }
            item.setGoodsDesc(goodsDesc);
            // Attribute rows are only built when both the id list and the description are present,
            // since itemPropValue splits and pairs the two.
            if (!TextUtils.isEmpty(itemsBean.getPropId()) && !TextUtils.isEmpty(itemsBean.getPropdesc())) {

                // Runs after isWeight and buyConut are set on the Item, because itemPropValue
                // reads both to work out attribute counts and prices.
                itemPropValue(itemsBean, item);
            }
            boolean isPack = ItemHelper.isPackage(itemsBean.getIsPackage());

            // Set-meal contents are parsed only for packages that actually carry detail text.
            if (!TextUtils.isEmpty(itemDetails) && isPack) {
                createGroupPackageItem(item, itemDetails);
            }

            // Reads the number already on the Item; the ItemsBean's own num is not copied to it
            // here.
            if (summ < item.getNum()) {
                summ = item.getNum();
            }

            // Each employee field is copied only when non-empty, so blank values leave the Item's
            // defaults in place.
            if (!TextUtils.isEmpty(itemsBean.getGuid())) {
                item.setItemGuid(itemsBean.getGuid());
            }
            if (!TextUtils.isEmpty(itemsBean.getOperatorType()))
                item.setEmployeeJobType(itemsBean.getOperatorType());
            if (!TextUtils.isEmpty(itemsBean.getOperatorNum()))
                item.setEmployeeJobNum(itemsBean.getOperatorNum());
            if (!TextUtils.isEmpty(itemsBean.getOperatorNick()))
                item.setEmployeeJobName(itemsBean.getOperatorNick());
            if (!TextUtils.isEmpty(itemsBean.getThirdUserInfoId()))
                item.setEmployeeJobId(itemsBean.getThirdUserInfoId());
            it.add(item);
        }
        // 没有行号的商品接着已有的最大行号依次编号
        for (Item item : it) {
            // Items without a positive number are numbered after the maximum in list order:
            // numbers 3, 0, 0 become 3, 4, 5, and if none is set the items get 1, 2, 3 and so on.
            if (item.getNum() <= 0) {
                summ = summ + 1;
                item.setNum(summ);
            }
        }
        order.setItems(it);
    }

    /**
     * Turns the "+"-joined attribute ids into ItemProp rows from the local attribute table, then
     * takes counts from the matching "+"-joined description parts. Exceptions are not caught here,
     * so one failure ends the whole toOrder call with null.
     */
    private static void itemPropValue(OrdersBean.ItemsBean itemsBean, Item item) {
        String strbuyPropId = itemsBean.getPropId();
        String buyProps = itemsBean.getPropdesc();

        // Both splits use an escaped "+", since split takes a regular expression and a bare "+"
        // would not be valid.
        String[] buyPropsIds = strbuyPropId.split("\\+");
        String[] values = buyProps.split("\\+");

        List<ItemProp> itemProps = new ArrayList<ItemProp>();
        // Holds one entry per id, with null for ids not found, so index i here always matches
        // description part i; itemProps keeps only the props that were found.
        List<ItemProp> propSlots = new ArrayList<ItemProp>();


        for (String strPropId : buyPropsIds) {
            GoodsPropBiz goodsPropBiz = IManager.ManagerFactory.getService(GoodsPropBiz.class);
            // Each id goes through NumberUtil.parseLong before the lookup; an id with no matching
            // record takes the null branch below.
            GoodsPropEty prop = goodsPropBiz.findGoodsPropById(NumberUtil.parseLong(strPropId));
            if (prop != null) {
                ItemProp itemProp = new ItemProp();
                // Integer.valueOf throws NumberFormatException when the configured shopper id is
                // not numeric, which toOrder catches and turns into a null order.
                itemProp.setShopperId(Integer.valueOf(BaseApp.getInstance().getConfigXml().getShopperId()));
                itemProp.setGoodsId(item.getGoodsId());
                itemProp.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
                itemProp.setPropClassId(prop.getClass_id());
                itemProp.setPropClassName(prop.getClass_name());
                // A record without an id is stored as prop id 0.
                itemProp.setPropId(prop.getId() == null ? 0 : prop.getId());
                itemProp.setPropName(prop.getName());
                itemProp.setValue(prop.getType_value());
                itemProp.setTypeId(prop.getType_id());
                itemProp.setTypeName(prop.getType_name());
                itemProp.setCreateDate(new Date(System.currentTimeMillis()));
                // Default count of one per attribute, used unless the description below gives an
                // explicit "×" quantity.
                itemProp.setCount(1.0);
                // Non-weighed items scale by the ordered amount: count 1 and buyConut 3 give
                // itemCount 3; weighed items keep itemCount equal to count.
                if (item.getIsWeight() == 0) {
                    itemProp.setItemCount(DoubleUtil.mul(itemProp.getCount(), item.getBuyConut()));
                } else {
                    itemProp.setItemCount(itemProp.getCount());
                }
                // Price is worked out by ItemPriceHelper from the Item and this row, so the row's
                // counts must be set first; propValue mirrors the result.
                itemProp.setItemPrice(ItemPriceHelper.calcItemPropItemPrice(item, itemProp));
                itemProp.setPropValue(itemProp.getItemPrice());
                itemProps.add(itemProp);
                propSlots.add(itemProp);
            } else {
                // The placeholder keeps later ids aligned with their description parts when an id
                // is unknown.
                propSlots.add(null);
            }
        }
        // 属性描述形如 "名称×数量",按序号更新对应属性的数量
        for (int i = 0; i < values.length; i++) {
            // "Cheese×2" gives a count of 2; for a non-weighed item with buyConut 3 that makes
            // itemCount 6, and the price is worked out again.
            String[] numstr = values[i].split("×");
            // Guards against more description parts than ids; extra parts, parts without "×" and
            // parts for unknown ids are all ignored.
            ItemProp slot = i < propSlots.size() ? propSlots.get(i) : null;
            if (numstr.length > 1 && slot != null) {
                slot.setCount(NumberUtil.parseDouble(numstr[1]));
                if (item.getIsWeight() == 0) {
                    slot.setItemCount(DoubleUtil.mul(slot.getCount(), item.getBuyConut()));
                } else {
                    slot.setItemCount(slot.getCount());
                }
                slot.setItemPrice(ItemPriceHelper.calcItemPropItemPrice(item, slot));
                slot.setPropValue(slot.getItemPrice());
            }
        }
        // Only props found in the local table end up on the Item; unknown ids leave no row.
        item.setItemProps(itemProps);

    }

    /**
     * 创建套餐项目
     */
    private static void createGroupPackageItem(Item item, String itemDetail) {
        // Parses the set-meal detail JSON into GroupPackageItems and sets them on the Item. Unlike
        // itemPropValue it catches its own exceptions, so bad detail text leaves the Item without
        // details but lets the order conversion go on.
        List<GroupPackageItem> systemGroups = new ArrayList<>();
        try {
            // An exception at any point here skips setItemDetails entirely, so no partial list is
            // attached.
            JSONArray purchaseGroupPackagesBeans = JSON.parseArray(itemDetail);
            for (int i = 0; i < purchaseGroupPackagesBeans.size(); i++) {
                JSONObject pack = purchaseGroupPackagesBeans.getJSONObject(i);
                GroupPackageItem groupPackageItem = new GroupPackageItem();
                // Numeric keys go through NumberUtil after being read as strings, so both number
                // and string JSON values are accepted.
                groupPackageItem.setBuyConut(NumberUtil.parseDouble(pack.getString("buyCount")));
                groupPackageItem.setBuyPrice(NumberUtil.parseDouble(pack.getString("buyPrice")));
                groupPackageItem.setCategoryId(NumberUtil.parseLong(pack.getString("categoryId")));
                // Optional text keys fall back to an empty string when missing; propIds has no
                // such check and passes through whatever getString returns.
                groupPackageItem.setCategoryName(pack.containsKey("categoryName") ? pack.getString("categoryName") : "");
                groupPackageItem.setGoodsGroupId(NumberUtil.parseLong(pack.getString("goodsGroupId")));
                groupPackageItem.setGoodsGroupName(pack.containsKey("goodsGroupName") ? pack.getString("goodsGroupName") : "");
                groupPackageItem.setGoodsId(NumberUtil.parseLong(pack.getString("goodsId")));
                groupPackageItem.setGoodsImg(pack.containsKey("goodsImg") ? pack.getString("goodsImg") : "");
                groupPackageItem.setGoodsName(pack.containsKey("goodsName") ? pack.getString("goodsName") : "");
                groupPackageItem.setOrderNum(pack.containsKey("orderNum") ? pack.getString("orderNum") : "");
                groupPackageItem.setItemId(NumberUtil.parseLong(pack.getString("itemId")));
                groupPackageItem.setOriginalPrice(NumberUtil.parseDouble(pack.getString("originalPrice")));
                groupPackageItem.setPropIds(pack.getString("propIds"));
                groupPackageItem.setPropNames(pack.containsKey("propNames") ? pack.getString("propNames") : "");
                // Total description and total price start as copies of the component's own
                // attribute names and price.
                groupPackageItem.setPropTotalDesc(groupPackageItem.getPropNames());
                groupPackageItem.setPropPrice(NumberUtil.parseDouble(pack.getString("propPrice")));
                groupPackageItem.setPropTotalPrice(groupPackageItem.getPropPrice());
                groupPackageItem.setSizeId(NumberUtil.parseLong(pack.getString("sizeId")));
                groupPackageItem.setSizeType(pack.containsKey("sizeType") ? pack.getString("sizeType") : "");
                groupPackageItem.setSuitState(NumberUtil.parseInt(pack.getString("suitState")));
                systemGroups.add(groupPackageItem);
            }
            // An empty array such as "[]" yields no components; for a package Item the defaults
            // from ObjConvertHelper.findPackageGoods are used instead.
            if (ItemHelper.isPackage(item)) {
                if (DataUtil.isEmpty(systemGroups)) {
                    List<GroupPackageItem> def = ObjConvertHelper.findPackageGoods(item);
                    systemGroups.addAll(def);
                }
            }
            item.setItemDetails(systemGroups);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
