/*
 * Holds data bound from an order response: NewOrder carries a message, a success flag and either
 * one OrdersBean or lists of them, and each OrdersBean nests payment records (OrderPayDetails) and
 * line items (ItemsBean), which nest ItemDetail rows. Each type is a mutable bean whose private
 * state changes only through its setters, so a JSON library such as fastjson can fill it by
 * property name. A few getters do more than return a field: they turn a null or empty string into
 * "0", or parse the order source into an int. OrdersBean.fromJson parses text into a single order.
 */
package com.ixdenex.base.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.ixdenex.base.common.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level wrapper for one response. It has three order slots, order, data and orders, and
 * nothing here links them: a response may fill any one of them while the others stay null, so a
 * reader must check the slot its endpoint fills. No field is initialized, so a freshly built
 * wrapper returns null for msg and for all three order slots, and false for success.
 */
public class NewOrder {

    private String msg;
    private boolean success;
    private OrdersBean order;
    private List<OrdersBean> data;
    private List<OrdersBean> orders;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns false when the flag is absent from the input, because a primitive boolean field
     * starts as false; a missing flag therefore reads the same as an explicit failure.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public OrdersBean getOrder() {
        return order;
    }

    public void setOrder(OrdersBean order) {
        this.order = order;
    }

    public List<OrdersBean> getData() {
        return data;
    }

    public void setData(List<OrdersBean> data) {
        this.data = data;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    /**
     * One order. Most fields are strings, including amounts, counts, flags and timestamps, so
     * values keep whatever text the input gave, and any arithmetic or comparison needs parsing by
     * the caller. Only three getters change a value on the way out: getDeliveryPay and
     * getOrderStatus replace a null or empty string with "0", and getSource returns an int. The
     * class is static, so instances need no enclosing NewOrder.
     */
    public static class OrdersBean {

        /**
         * Operator, payment-code and receiver fields sit apart from the commented block below;
         * they are plain data, read and written only through their own accessors, and all the
         * strings start as null.
         */
        private String takeMealCode;
        private String operatorType;
        private String operatorId;
        private String operatorNum;
        private String operatorNick;
        private String payCode;
        private String payOrderNum;
        private String uid;
        /**
         * A primitive long, unlike the string fields around it, so it reads 0 when the input
         * leaves it out and can never be null.
         */
        private long receiverSex;
        private String receiverName;
        /**
         * Starts as an empty ArrayList, so an order whose input has no payment records still
         * returns a list that can be iterated without a null check. setOrderPayDetails replaces
         * this list outright and may put null in its place.
         */
        private List<OrderPayDetails> orderPayDetails = new ArrayList<>();
        private String orderStatus;
        private String refuseMessage;
        private String deliveryPay;
        private String extendParams;

        /**
         * The fields in this block carry their notes inline; as with the rest of the class, every
         * one of these strings is null until the input or a setter supplies it.
         */
        private String id;
        private String orderSeq;
        private String orderNum;//订单编号
        private String tradeNo;//交易单号
        private String koubeiShopId;//口碑门店id
        private String shopId;//商家id
        /**
         * Kept as raw text; getSource parses it on each read rather than caching an int, so a
         * later setSource call is reflected at once.
         */
        private String source;//1300为来源微信，1301为来源支付宝
        private String buyerId;//买家id
        private String buyerNick;
        private String payAccount;//退款方账号
        private String buyerMobile;//退款方电话号码
        private String buyerPhone;//收货人联系电话
        private String identifyingCode;//取餐码
        /**
         * Every money field in this class, from here through refundFee, sellerCouponFee and
         * thirdPromotionFee, is a string, so a sum such as an amount plus a discount needs each
         * value parsed first; getDeliveryPay is the only one of them that falls back to "0" when
         * empty.
         */
        private String totalPay;//订单金额
        private String actualAmount;//实付金额
        private String shopName;//商家门店名称
        private String shopLogo;//商家门店图片
        private String invoiceTitle;//发票抬头
        private String refundTime;//退款时间
        private String note;//订单备注
        private String promotionType;//订单活动类型,1:为满减活动(满20元减15元);2:为满减活动(满 20 元享受 8 折);3:减元服务费->元服务费补贴，按照月和订单量来进行收费
        private String promotionDesc;//口碑活动描述
        private String otherPrice;//其它费用
        private String isPromotion;//是不是口碑活动单
        private String cancleReason;
        private String shopperId;
        private String isCheckout;//是否结账
        private String isChainStore;//是否是卖餐订单
        private String createTime;
        private String consignTime;//发货时间
        private String peopleNumber;//门店扫码点餐就餐人数
        private String tableUid;//桌台id
        private String outerSupportId;//第三方配送
        private String isHexiao;//核销开关
        private String hexiaoType;//核销方式
        private String originalPrice;//订单原金额
        private String payStatus;//支付状态
        private String payPlatformPromotionFee;//支付宝优惠金额
        private String promotionPrice;//口碑活动优惠金额
        private String isDelete;//该订单是否已经删除
        private String refundFee;//退单总金额
        private String payModel;//1:为在线付款；2:为到店付款 100 收银机支付
        private String isAlipayOrder;

        private String buyerRerfundTimeout;
        private String delivererName;
        private String delivererPhone;
        private String payTime;//支付时间
        private String refundNo;
        /**
         * Separate from totalPay and actualAmount; all three are plain strings and no code here
         * keeps them consistent with one another.
         */
        private String totalPrices;//订单总金额
        /**
         * Held as text; getTimeOutStamp returns it unparsed and may return null, so any countdown
         * needs a conversion and a null check first.
         */
        private String timeOutStamp;//剩余时间，单位：秒（应该是退款申请待同意的剩余时间）
        private String isPrint;//1:未打印;2:已打印
        private String isOut;//售完退款标致（1表示未退款，2表示已退款）
        private String sellerCouponFee;
        private String thirdPromotionFee;
        private String endDeliveryTime;

        private String startDeliveryTime;
        private String address;
        private String orderType;//订单类型，1外卖，2堂食

        private String tableNum;
        private String machineId;

        /**
         * Parses one order straight from JSON text. The trailing braces create an anonymous
         * TypeReference subclass, which is how fastjson learns the target type from the generic
         * argument. The result is a bare OrdersBean, so this must be given an order object itself,
         * not a NewOrder wrapper; fields absent from the text keep their defaults, such as the
         * empty orderPayDetails list. Malformed text makes fastjson throw rather than return a
         * partly filled order.
         */
        public static OrdersBean fromJson(String json) {
            return JSON.parseObject(json, new TypeReference<OrdersBean>() {
            });
        }


        public String getRefuseMessage() {
            return refuseMessage;
        }

        public void setRefuseMessage(String refuseMessage) {
            this.refuseMessage = refuseMessage;
        }

        /**
         * Returns "0" when the fee is null or the empty string, since TextUtils.isEmpty is true
         * for both; for example an order with no delivery fee gives "0", while a fee of "5.5"
         * comes back as is. A string of spaces is not empty and passes through unchanged, so
         * callers parsing the result still need to cope with non-numeric text.
         */
        public String getDeliveryPay() {
            if (TextUtils.isEmpty(deliveryPay)) return "0";
            return deliveryPay;
        }

        public String getExtendParams() {
            return extendParams;
        }

        public void setExtendParams(String extendParams) {
            this.extendParams = extendParams;
        }

        /**
         * Stores the value as given, including null or ""; the default to "0" happens only on
         * read, so the field itself may still hold null after this call.
         */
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

        public String getPayModel() {
            return payModel;
        }

        public void setPayModel(String payModel) {
            this.payModel = payModel;
        }

        public String getPromotionDesc() {
            return promotionDesc;
        }

        public void setPromotionDesc(String promotionDesc) {
            this.promotionDesc = promotionDesc;
        }

        public String getTotalPrices() {
            return totalPrices;
        }

        public void setTotalPrices(String totalPrices) {
            this.totalPrices = totalPrices;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Reads a field declared further down, beside promotionName; Java lets a method use a
         * field declared after it, so the order of declarations here has no effect on behaviour.
         */
        public String getShopContactPhone() {
            return shopContactPhone;
        }

        public void setShopContactPhone(String shopContactPhone) {
            this.shopContactPhone = shopContactPhone;
        }

        public String getIsAlipayOrder() {
            return isAlipayOrder;
        }

        public void setIsAlipayOrder(String isAlipayOrder) {
            this.isAlipayOrder = isAlipayOrder;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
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

        /**
         * These three fields, like reachTime, endSeconds, shopAddress, shopperName and items
         * further down, are declared after their accessors; none has an initializer, so each stays
         * null until set.
         */
        private String promotionName;
        private String shopContactPhone;
        private String sellerRerfundTimeout;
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

        public String getOtherPrice() {
            return otherPrice;
        }

        public void setOtherPrice(String otherPrice) {
            this.otherPrice = otherPrice;
        }

        public String getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(String isPromotion) {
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

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }


        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getIsCheckout() {
            return isCheckout;
        }

        public void setIsCheckout(String isCheckout) {
            this.isCheckout = isCheckout;
        }


        /**
         * Same fallback as getDeliveryPay: a null or empty status reads as "0", so code comparing
         * the status to a value never sees null, and an order whose status was never set looks the
         * same as one set to "0".
         */
        public String getOrderStatus() {
            if (TextUtils.isEmpty(orderStatus)) return "0";
            return orderStatus;
        }

        /**
         * Stores the raw value; passing "" or null makes getOrderStatus report "0".
         */
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOuterSupportId() {
            return outerSupportId;
        }

        public void setOuterSupportId(String outerSupportId) {
            this.outerSupportId = outerSupportId;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }

        public String getIsChainStore() {
            return isChainStore;
        }

        public void setIsChainStore(String isChainStore) {
            this.isChainStore = isChainStore;
        }

        /**
         * Returns the field declared just below with no fallback, so an order without a reach time
         * returns null.
         */
        public String getReachTime() {
            return reachTime;
        }

        public void setReachTime(String reachTime) {
            this.reachTime = reachTime;
        }

        private String reachTime;

        public String getBuyerMobile() {
            return buyerMobile;
        }

        public void setBuyerMobile(String buyerMobile) {
            this.buyerMobile = buyerMobile;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(String payStatus) {
            this.payStatus = payStatus;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPayPlatformPromotionFee() {
            return payPlatformPromotionFee;
        }

        public void setPayPlatformPromotionFee(String payPlatformPromotionFee) {
            this.payPlatformPromotionFee = payPlatformPromotionFee;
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

        public String getHexiaoType() {
            return hexiaoType;
        }

        public void setHexiaoType(String hexiaoType) {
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

        public String getShopperId() {
            return shopperId;
        }

        public void setShopperId(String shopperId) {
            this.shopperId = shopperId;
        }

        public String getCancleReason() {
            return cancleReason;
        }

        public void setCancleReason(String cancleReason) {
            this.cancleReason = cancleReason;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderSeq() {
            return orderSeq;
        }

        public void setOrderSeq(String orderSeq) {
            this.orderSeq = orderSeq;
        }

        public String getIsOut() {
            return isOut;
        }

        public void setIsOut(String isOut) {
            this.isOut = isOut;
        }

        public String getTableUid() {
            return tableUid;
        }

        public void setTableUid(String tableUid) {
            this.tableUid = tableUid;
        }

        public String getIsHexiao() {
            return isHexiao;
        }

        public void setIsHexiao(String isHexiao) {
            this.isHexiao = isHexiao;
        }

        public String getPeopleNumber() {
            return peopleNumber;
        }

        public void setPeopleNumber(String peopleNumber) {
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

        /**
         * Declared below its accessors and kept as text like timeOutStamp, so it must be parsed
         * before any arithmetic on the remaining seconds.
         */
        private String endSeconds;//剩余时间，单位：秒（应该是退款/取消订单截止时间的剩余时间）

        public String getBuyerRerfundTimeout() {
            return buyerRerfundTimeout;
        }

        public void setBuyerRerfundTimeout(String buyerRerfundTimeout) {
            this.buyerRerfundTimeout = buyerRerfundTimeout;
        }

        public String getThirdPromotionFee() {
            return thirdPromotionFee;
        }

        public void setThirdPromotionFee(String thirdPromotionFee) {
            this.thirdPromotionFee = thirdPromotionFee;
        }

        public String getSellerCouponFee() {
            return sellerCouponFee;
        }

        public void setSellerCouponFee(String sellerCouponFee) {
            this.sellerCouponFee = sellerCouponFee;
        }


        public String getMachineId() {
            return machineId;
        }

        public void setMachineId(String machineId) {
            this.machineId = machineId;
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

        public String getTotalPay() {
            return totalPay;
        }

        public void setTotalPay(String totalPay) {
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

        private String shopAddress;

        /**
         * Returns the order source as an int. A null or empty source yields 1301, so an order
         * without a source is treated as that source; anything else goes to NumberUtil.parseInt,
         * whose handling of non-numeric text decides the result. For example, a source of "1300"
         * returns 1300 and "" returns 1301.
         */
        public int getSource() {
            if (TextUtils.isEmpty(source)) {
                return 1301;
            } else {
                return NumberUtil.parseInt(source);
            }
        }

        /**
         * The setter takes a string while getSource returns an int, so the field keeps the raw
         * text and only reads are parsed; a serializer that reads through getters would write
         * source as a number, with 1301 standing in for an empty value.
         */
        public void setSource(String source) {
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

        private String shopperName;


        /**
         * Unlike orderPayDetails, items has no initializer, so this returns null for an order
         * whose input carried no items; check for null before iterating.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        private List<ItemsBean> items;

        public String getTakeMealCode() {
            return takeMealCode;
        }

        public void setTakeMealCode(String takeMealCode) {
            this.takeMealCode = takeMealCode;
        }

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

        public String getPayCode() {
            return payCode;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public String getPayOrderNum() {
            return payOrderNum;
        }

        public void setPayOrderNum(String payOrderNum) {
            this.payOrderNum = payOrderNum;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Returns 0 when no value was set, since the field is a primitive long.
         */
        public long getReceiverSex() {
            return receiverSex;
        }

        public void setReceiverSex(long receiverSex) {
            this.receiverSex = receiverSex;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public List<OrderPayDetails> getOrderPayDetails() {
            return orderPayDetails;
        }

        /**
         * Replaces the list reference held by this order; the caller's list itself is stored, so
         * later changes to it show through getOrderPayDetails.
         */
        public void setOrderPayDetails(List<OrderPayDetails> orderPayDetails) {
            this.orderPayDetails = orderPayDetails;
        }


        /**
         * One payment record of an order. Its fields use snake_case names and numeric types,
         * unlike the camelCase strings of OrdersBean, so the same concept can appear in two
         * shapes: pay_model here is an int while OrdersBean keeps payModel as a string. Property
         * names follow the accessor names, such as getShop_id and setShop_id, so renaming an
         * accessor changes the property name it exposes.
         */
        public static class OrderPayDetails {

            /**
             * The ids are primitive ints, so a record whose input lacks one reads 0 rather than
             * null.
             */
            private int shop_id;
            private int store_id;
            private int service_id;
            /**
             * machine_id is a long here while OrdersBean keeps machineId as a string, so comparing
             * the two needs a conversion.
             */
            private long machine_id;
            private String order_num;
            private String pay_order_num;
            private String refund_pay_order_num;
            private String trade_no;
            private String seller_id;
            private String subject;
            /**
             * Amounts here are doubles, so they default to 0.0 when absent and carry binary
             * floating-point rounding; a sum of several fees can differ from the decimal total in
             * the last digits.
             */
            private double total_fee;
            private double total_pay;
            /**
             * Set explicitly to 0, which is also the value every other numeric field here holds
             * when the input omits it.
             */
            private double back_pay = 0;
            private double total_prices;
            private double promotion_price;
            private double payPlatform_promotion_fee;
            private double third_promotion_fee;
            private int pay_model;
            private String pay_code;
            private String pay_name;
            private int pay_status;
            private String on_account_target_uuid;
            private String company_debtor_uuid;
            private String custom_id;
            private String custom_name;
            private String job_num;
            private String guid_job_num;
            private int is_system_pay;
            private int pay_type;
            private String order_date;
            private String pay_time;
            private String create_time;
            private String modify_time;


            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public int getStore_id() {
                return store_id;
            }

            public void setStore_id(int store_id) {
                this.store_id = store_id;
            }

            public int getService_id() {
                return service_id;
            }

            public void setService_id(int service_id) {
                this.service_id = service_id;
            }

            public long getMachine_id() {
                return machine_id;
            }

            public void setMachine_id(long machine_id) {
                this.machine_id = machine_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getPay_order_num() {
                return pay_order_num;
            }

            public void setPay_order_num(String pay_order_num) {
                this.pay_order_num = pay_order_num;
            }

            public String getRefund_pay_order_num() {
                return refund_pay_order_num;
            }

            public void setRefund_pay_order_num(String refund_pay_order_num) {
                this.refund_pay_order_num = refund_pay_order_num;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public String getSeller_id() {
                return seller_id;
            }

            public void setSeller_id(String seller_id) {
                this.seller_id = seller_id;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public double getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(double total_fee) {
                this.total_fee = total_fee;
            }

            public double getTotal_pay() {
                return total_pay;
            }

            public void setTotal_pay(double total_pay) {
                this.total_pay = total_pay;
            }

            public double getBack_pay() {
                return back_pay;
            }

            public void setBack_pay(double back_pay) {
                this.back_pay = back_pay;
            }

            public double getTotal_prices() {
                return total_prices;
            }

            public void setTotal_prices(double total_prices) {
                this.total_prices = total_prices;
            }

            public double getPromotion_price() {
                return promotion_price;
            }

            public void setPromotion_price(double promotion_price) {
                this.promotion_price = promotion_price;
            }

            public double getPayPlatform_promotion_fee() {
                return payPlatform_promotion_fee;
            }

            public void setPayPlatform_promotion_fee(double payPlatform_promotion_fee) {
                this.payPlatform_promotion_fee = payPlatform_promotion_fee;
            }

            public double getThird_promotion_fee() {
                return third_promotion_fee;
            }

            public void setThird_promotion_fee(double third_promotion_fee) {
                this.third_promotion_fee = third_promotion_fee;
            }

            public int getPay_model() {
                return pay_model;
            }

            public void setPay_model(int pay_model) {
                this.pay_model = pay_model;
            }

            public String getPay_code() {
                return pay_code;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            public int getPay_status() {
                return pay_status;
            }

            public void setPay_status(int pay_status) {
                this.pay_status = pay_status;
            }

            public String getOn_account_target_uuid() {
                return on_account_target_uuid;
            }

            public void setOn_account_target_uuid(String on_account_target_uuid) {
                this.on_account_target_uuid = on_account_target_uuid;
            }

            public String getCompany_debtor_uuid() {
                return company_debtor_uuid;
            }

            public void setCompany_debtor_uuid(String company_debtor_uuid) {
                this.company_debtor_uuid = company_debtor_uuid;
            }

            public String getCustom_id() {
                return custom_id;
            }

            public void setCustom_id(String custom_id) {
                this.custom_id = custom_id;
            }

            public String getCustom_name() {
                return custom_name;
            }

            public void setCustom_name(String custom_name) {
                this.custom_name = custom_name;
            }

            public String getJob_num() {
                return job_num;
            }

            public void setJob_num(String job_num) {
                this.job_num = job_num;
            }

            public String getGuid_job_num() {
                return guid_job_num;
            }

            public void setGuid_job_num(String guid_job_num) {
                this.guid_job_num = guid_job_num;
            }

            public int getIs_system_pay() {
                return is_system_pay;
            }

            public void setIs_system_pay(int is_system_pay) {
                this.is_system_pay = is_system_pay;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public String getOrder_date() {
                return order_date;
            }

            public void setOrder_date(String order_date) {
                this.order_date = order_date;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getModify_time() {
                return modify_time;
            }

            public void setModify_time(String modify_time) {
                this.modify_time = modify_time;
            }
        }

        /**
         * One line item of an order. Like OrdersBean it stores prices, counts and flags as
         * strings, with three getters, getBagPrice, getBuyConut and getIsRefund, turning a null or
         * empty value into "0"; memberPrice is the lone double. Each item may hold a list of
         * ItemDetail rows whose fields are typed numbers rather than strings.
         */
        public static class ItemsBean {

            private String bagPrice;

            private String id;
            private String itemId;
            private String goodsId;
            private String categoryName;
            private String buyPrice;
            /**
             * The only numeric field of this class, so it reads 0.0 when absent, while buyPrice
             * and originalPrice stay null.
             */
            private double memberPrice;//会员卡出的商品原价

            /**
             * guid is declared further down; the method can still read it, because Java resolves
             * fields regardless of where they are declared in the class.
             */
            public String getGuid() {
                return guid;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            /**
             * A null or empty bag price reads as "0", so a total that parses this value never
             * meets null; for example an item with no bag charge contributes "0".
             */
            public String getBagPrice() {
                if (TextUtils.isEmpty(bagPrice)) return "0";
                return bagPrice;
            }

            public void setBagPrice(String bagPrice) {
                this.bagPrice = bagPrice;
            }

            /**
             * Spelled buyConut, and the accessors use the same spelling, so the exposed property
             * name is buyConut; changing the spelling in only one place would split reads from
             * writes.
             */
            private String buyConut;
            private String originalPrice;



            private String sizeId;
            private String goodsName;

            private String propPrice;


            private String guid;
            private String propClassId;
            public String getPropValue() {
                return propValue;
            }

            public void setPropValue(String propValue) {
                this.propValue = propValue;
            }

            private String propValue;


            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getIsPrint() {
                return isPrint;
            }

            public void setIsPrint(String isPrint) {
                this.isPrint = isPrint;
            }

            public String getPromotionType() {
                return promotionType;
            }

            public void setPromotionType(String promotionType) {
                this.promotionType = promotionType;
            }

            private String isPrint;//1:打印，2:不打印
            private String promotionType;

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

            public String getIsPackage() {
                return isPackage;
            }

            public void setIsPackage(String isPackage) {
                this.isPackage = isPackage;
            }

            public String getPromotionDesc() {
                return promotionDesc;
            }

            public void setPromotionDesc(String promotionDesc) {
                this.promotionDesc = promotionDesc;
            }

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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            /**
             * A null or empty count reads as "0"; any other value is returned as text, so a
             * fractional count such as "1.5" passes through unparsed and the caller chooses how to
             * convert it.
             */
            public String getBuyConut() {
                if (TextUtils.isEmpty(buyConut)) return "0";
                return buyConut;
            }

            public void setBuyConut(String buyConut) {
                this.buyConut = buyConut;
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

            private String goodsImg;
            private String type;
            private String promotionId;
            private String isRefund;
            private String thirdUserInfoId;//第三方核销订单id
            private String isNotshowSize;
            private String propdesc;
            private String isPackage;

            public String getPromotionName() {
                return promotionName;
            }

            public void setPromotionName(String promotionName) {
                this.promotionName = promotionName;
            }

            private String promotionName;

            public String getIsAdd() {
                return isAdd;
            }

            public void setIsAdd(String isAdd) {
                this.isAdd = isAdd;
            }

            private String isAdd;
            private String promotionDesc;
            private String propClassName;
            private String isWeight;
            private String remark;


            public List<ItemDetail> getItemDetails() {
                return itemDetails;
            }

            public void setItemDetails(List<ItemDetail> itemDetails) {
                this.itemDetails = itemDetails;
            }

            /**
             * No initializer, so getItemDetails returns null for an item without detail rows.
             */
            private List<ItemDetail> itemDetails;

            public String getPropId() {
                return propId;
            }

            public void setPropId(String propId) {
                this.propId = propId;
            }

            private String propId;

            public String getIsNotshowSize() {
                return isNotshowSize;
            }

            public void setIsNotshowSize(String isNotshowSize) {
                this.isNotshowSize = isNotshowSize;
            }

            /**
             * Same null-or-empty fallback to "0" as the other defaulted getters in this class; any
             * other value is returned unchanged.
             */
            public String getIsRefund() {
                if (TextUtils.isEmpty(isRefund)) return "0";  //0是未退单
                return isRefund;
            }

            public void setIsRefund(String isRefund) {
                this.isRefund = isRefund;
            }


            public String getWaimaiId() {
                return waimaiId;
            }

            public void setWaimaiId(String waimaiId) {
                this.waimaiId = waimaiId;
            }

            private String waimaiId;

            /**
             * Detail row within an item, with numeric types where ItemsBean uses strings: goodsId
             * and sizeId are longs, buyPrice and originalPrice are doubles. It is declared without
             * static, so each instance belongs to an enclosing ItemsBean and must be created
             * through one, as in item.new ItemDetail(); all its primitive fields read 0 until set.
             */
            public class ItemDetail {

                private String itemNum;
                private long goodsId;
                /**
                 * buyCount is a double, so fractional quantities fit, while ItemsBean keeps its
                 * own count as the string buyConut.
                 */
                private double buyCount;
                private long categoryId;
                private String propIds;
                private String orderNum;
                private long itemId;
                private double propPrice;
                private long id;
                private String categoryName;
                private long goodsGroupId;
                private String goodsGroupName;
                private String propNames;
                private double originalPrice;
                private String goodsImg;
                private double buyPrice;
                private String sizeType;
                private int suitState;
                private long sizeId;
                private String goodsName;
                private String guid;
                private double plusPrice;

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

                public long getGoodsGroupId() {
                    return goodsGroupId;
                }

                public void setGoodsGroupId(long goodsGroupId) {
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

                public int getSuitState() {
                    return suitState;
                }

                public void setSuitState(int suitState) {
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

                public String getGuid() {
                    return guid;
                }

                public void setGuid(String guid) {
                    this.guid = guid;
                }

                public double getPlusPrice() {
                    return plusPrice;
                }

                public void setPlusPrice(double plusPrice) {
                    this.plusPrice = plusPrice;
                }
            }


            /**
             * Returns the price string as stored, with no fallback, so unlike getBagPrice it can
             * return null.
             */
            public String getBuyPrice() {
                return buyPrice;
            }

            public void setBuyPrice(String buyPrice) {
                this.buyPrice = buyPrice;
            }

            /**
             * Returns 0.0 when never set, since the field is a primitive double; a zero here
             * cannot be told apart from a missing value.
             */
            public double getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(double memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }


            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getSizeId() {
                return sizeId;
            }

            public void setSizeId(String sizeId) {
                this.sizeId = sizeId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            private String goodsDesc;

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getThirdUserInfoId() {
                return thirdUserInfoId;
            }

            public void setThirdUserInfoId(String thirdUserInfoId) {
                this.thirdUserInfoId = thirdUserInfoId;
            }


            private String typeId;
            private String num;
            private String propName;
            private String typeName;

            /**
             * Item-level operator fields, separate from the operator fields on OrdersBean; setting
             * one on the order leaves these unchanged, and they start as null.
             */
            private String operatorType;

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

            private String operatorNum;
            private String operatorNick;

        }

    }

}
