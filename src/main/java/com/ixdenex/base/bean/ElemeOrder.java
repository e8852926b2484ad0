/*
 * Holds one delivery order as a bean of mostly string amounts and int flags, and turns it into the
 * two order types used elsewhere. toOrderOuter builds an OrderOuter with delivery, payment-state,
 * status text and invoice data, plus the raw JSON handed in. toOrder builds an Order with the
 * money fields and calls getItem, which walks the order groups and has getItemDetails parse each
 * group's item_details JSON into package sub-items. Amount strings are read through getPrice,
 * which maps blank text to 0. Both conversions only read fields, so every field they use must be
 * set before either is called.
 */
package com.ixdenex.base.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.WaimaiOrderStatusUtil;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ElemeOrder {

    /**
     * Copied unchanged to OrderOuter.setDeliverTime and to Order.setReachTime.
     */
    private String deliverTime; //配送要求

    private String delivererPhone;
    private String delivererName;

    /**
     * Falls back to deliverPhone when delivererPhone is null or empty, so callers get whichever of
     * the two fields holds a value.
     */
    public String getDelivererPhone() { //骑手电话
        return TextUtils.isEmpty(delivererPhone) ? deliverPhone : delivererPhone;
    }

    public void setDelivererPhone(String delivererPhone) {
        this.delivererPhone = delivererPhone;
    }

    /**
     * Same fallback as the phone getter: an empty or null delivererName yields deliverName
     * instead.
     */
    public String getDelivererName() { //骑手姓名
        return TextUtils.isEmpty(delivererName) ? deliverName : delivererName;
    }

    public void setDelivererName(String delivererName) {
        this.delivererName = delivererName;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    private String invoice;

    private String taxpayerId;

    public String getInvoice() {
        return invoice;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    private String jobNum;//工号

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    /**
     * Kept as an int here, but toOrderOuter widens it to long for OrderOuter while toOrder passes
     * it as is.
     */
    private int machineId;

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    /**
     * Treated as epoch milliseconds: toOrderOuter wraps it in a Date as the pay time, so 0 gives
     * the epoch start.
     */
    private long activeAt;

    public long getActiveAt() {
        return activeAt;
    }

    public void setActiveAt(long activeAt) {
        this.activeAt = activeAt;
    }

    private String activityTotal;

    public String getActivityTotal() {
        return activityTotal;
    }

    public void setActivityTotal(String activityTotal) {
        this.activityTotal = activityTotal;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String consignee;

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    /**
     * Epoch milliseconds, used as the OrderOuter create time and passed raw as the Order date.
     */
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Parsed with NumberUtil.parseDouble into the OrderOuter delivery pay.
     */
    private String deliverFee;

    public String getDeliverFee() {
        return deliverFee;
    }

    public void setDeliverFee(String deliverFee) {
        this.deliverFee = deliverFee;
    }

    private String deliverStatus;

    public String getDeliverStatus() {
        return deliverStatus;
    }

    public void setDeliverStatus(String deliverStatus) {
        this.deliverStatus = deliverStatus;
    }

    private String deliveryGeo;

    public String getDeliveryGeo() {
        return deliveryGeo;
    }

    public void setDeliveryGeo(String deliveryGeo) {
        this.deliveryGeo = deliveryGeo;
    }

    private String deliveryPoiAddress; //送餐地址

    public String getDeliveryPoiAddress() {
        return deliveryPoiAddress;
    }

    public void setDeliveryPoiAddress(String deliveryPoiAddress) {
        this.deliveryPoiAddress = deliveryPoiAddress;
    }

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String downgraded;

    public String getDowngraded() {
        return downgraded;
    }

    public void setDowngraded(String downgraded) {
        this.downgraded = downgraded;
    }

    private String elemeOrderId;

    public String getElemeOrderId() {
        return elemeOrderId;
    }

    public void setElemeOrderId(String elemeOrderId) {
        this.elemeOrderId = elemeOrderId;
    }

    private String elemePart;

    public String getElemePart() {
        return elemePart;
    }

    public void setElemePart(String elemePart) {
        this.elemePart = elemePart;
    }

    private List<?> elemeOrderExtras;

    private String hongBao;

    public String getHongBao() {
        return hongBao;
    }

    public void setHongBao(String hongBao) {
        this.hongBao = hongBao;
    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Amount string read twice: as the OrderOuter total pay and, through getPrice, as the Order
     * total price.
     */
    private String income;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    private String invalidReason;

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }

    /**
     * Only the value 1 makes toOrderOuter copy invoice and taxpayerId; any other value leaves them
     * unset on the OrderOuter.
     */
    private int invoiced;

    public int getInvoiced() {
        return invoiced;
    }

    public void setInvoiced(int invoiced) {
        this.invoiced = invoiced;
    }

    private String invokeSouce;

    public String getInvokeSouce() {
        return invokeSouce;
    }

    public void setInvokeSouce(String invokeSouce) {
        this.invokeSouce = invokeSouce;
    }

    private int isBook;

    public int getIsBook() {
        return isBook;
    }

    public void setIsBook(int isBook) {
        this.isBook = isBook;
    }

    /**
     * 0 selects the cash-on-delivery branch in both conversions; every other value, not just 1,
     * selects the paid branch.
     */
    private int isOnlinePaid;

    public int getIsOnlinePaid() {
        return isOnlinePaid;
    }

    public void setIsOnlinePaid(int isOnlinePaid) {
        this.isOnlinePaid = isOnlinePaid;
    }

    private int orderModel;

    public int getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(int orderModel) {
        this.orderModel = orderModel;
    }

    private String orderNum;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    private String originalPrice;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    private String packageFee;

    public String getPackageFee() {
        return packageFee;
    }

    public void setPackageFee(String packageFee) {
        this.packageFee = packageFee;
    }

    private String phoneList;

    public String getPhoneList() {
        return phoneList;
    }

    public void setPhoneList(String phoneList) {
        this.phoneList = phoneList;
    }

    private String restaurantId;

    public String getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    private String restaurantName;

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    /**
     * toOrder passes this to Integer.valueOf, so it must hold a decimal integer; null or other
     * text throws NumberFormatException there.
     */
    private String restaurantNumber;

    public String getRestaurantNumber() {
        return restaurantNumber;
    }

    public void setRestaurantNumber(String restaurantNumber) {
        this.restaurantNumber = restaurantNumber;
    }

    private String restaurantPart;

    public String getRestaurantPart() {
        return restaurantPart;
    }

    public void setRestaurantPart(String restaurantPart) {
        this.restaurantPart = restaurantPart;
    }

    private String serviceFee;

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    private String serviceRate;

    public String getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(String serviceRate) {
        this.serviceRate = serviceRate;
    }

    private int shopperId;

    public int getShopperId() {
        return shopperId;
    }

    public void setShopperId(int shopperId) {
        this.shopperId = shopperId;
    }

    /**
     * Drives both the status text and the send status on OrderOuter; values 3 and 4 get fixed
     * texts, the rest go to WaimaiOrderStatusUtil.
     */
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    private int subStatusCode;

    public int getSubStatusCode() {
        return subStatusCode;
    }

    public void setSubStatusCode(int subStatusCode) {
        this.subStatusCode = subStatusCode;
    }

    private String totalCounts;

    public String getTotalCounts() {
        return totalCounts;
    }

    public void setTotalCounts(String totalCounts) {
        this.totalCounts = totalCounts;
    }

    private String totalFee;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    private String totalPrice;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    private long updateAt;

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Fallback sources for the deliverer phone and name getters when the delivererPhone and
     * delivererName fields are empty.
     */
    private String deliverPhone;
    private String deliverName;

    public List<?> getElemeOrderExtras() {
        return elemeOrderExtras;
    }

    public void setElemeOrderExtras(List<?> elemeOrderExtras) {
        this.elemeOrderExtras = elemeOrderExtras;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    /**
     * May stay null after parsing; getElemeOrderGroups hides that from callers.
     */
    private List<ElemeOrderGroupsBean> elemeOrderGroups;

    private long pickTime; //取餐时间

    public List<ElemeOrderGroupsBean> getElemeOrderGroups() {
        // A null field yields a fresh empty list that is not stored, so anything added to it is
        // lost; call setElemeOrderGroups to attach groups.
        if (elemeOrderGroups == null) {
            return new ArrayList<>();
        } else {
            return elemeOrderGroups;
        }
    }

    public void setElemeOrderGroups(List<ElemeOrderGroupsBean> elemeOrderGroups) {
        this.elemeOrderGroups = elemeOrderGroups;
    }

    public long getPickTime() {
        return pickTime;
    }

    public void setPickTime(long pickTime) {
        this.pickTime = pickTime;
    }

    public String getDeliverName() {
        return deliverName;
    }

    public void setDeliverName(String deliverName) {
        this.deliverName = deliverName;
    }

    /**
     * Builds a new OrderOuter from this order; isPrint and jsonResult are copied as given, and the
     * raw JSON is stored so the source text stays with the converted order.
     */
    public OrderOuter toOrderOuter(String jsonResult, int isPrint) {
        OrderOuter outer = new OrderOuter();
        outer.setIsPrint(isPrint);
        outer.setOrderNum(getOrderNum());
        outer.setAddress(this.getDeliveryPoiAddress());
        String delivererPhone = getDelivererPhone();
        // getDelivererPhone has already applied the deliverPhone fallback, so this picks between
        // the two fields the same way.
        outer.setDelivererPhone(TextUtils.isEmpty(delivererPhone) ? this.getDeliverPhone() : delivererPhone);
        String delivererName = getDelivererName();
        outer.setDelivererName(TextUtils.isEmpty(delivererName) ? this.getDeliverName() : delivererName);
        Long createdTime = this.getCreatedAt();
        // Autoboxing to Long and back; a createdAt of 0 gives a Date at the epoch start.
        outer.setCreateTime(new Date(createdTime));
        outer.setDeliveryPay(NumberUtil.parseDouble(this.getDeliverFee()));
        outer.setMachineId((long) this.getMachineId());
        outer.setNote(this.getDescription());
        outer.setLunchBox(NumberUtil.parseDouble(this.getPackageFee()));
        outer.setRefundReason(this.getInvalidReason());
        outer.setDeliverTime(this.getDeliverTime());
        outer.setOuterOrderId(this.getElemeOrderId());
        // Order type and order status move together: 0/0 for cash on delivery, 1/1 otherwise.
        if (this.getIsOnlinePaid() == 0) {
            outer.setOrderType(0);//货到付款
            outer.setOrderStatus(0);
        } else {
            outer.setOrderType(1);//已支付
            outer.setOrderStatus(1);
        }
        int statusCode = getStatusCode();
        // Codes 3 and 4 get fixed texts, rider accepted the order and rider picked up the meal;
        // any other code, including 0, is looked up in WaimaiOrderStatusUtil.
        if (statusCode == 3) {//已接单
            outer.setOrderStatusInfo("骑手已接单");
        } else if (statusCode == 4) {
            outer.setOrderStatusInfo("骑手已取餐");
        } else {
            outer.setOrderStatusInfo(WaimaiOrderStatusUtil.getElemOrderStatus(statusCode));
        }
        // The raw status code is kept alongside the text, so the numeric state is not lost when
        // the text is mapped.
        outer.setSendStatus(this.getStatusCode());
        Long activeTime = getActiveAt();
        outer.setPayTime(new Date(activeTime));
        outer.setTotalPay(NumberUtil.parseDouble(getIncome()));
        outer.setUserMobile(getPhoneList());
        outer.setJsonResult(jsonResult);
        outer.setUserName(getConsignee());//收餐人姓名
        // Start and end delivery times are both the moment of conversion, not values from the
        // order.
        outer.setEndDeliveryTime(new Date());
        // The same constant 31 is set as outer support id in toOrder, so change both together.
        outer.setOutSupportId(31L);
        outer.setStartDeliveryTime(new Date());
        // Invoice fields are copied only for invoiced orders, so they stay unset otherwise.
        if (getInvoiced() == 1) {
            outer.setInvoice(getInvoice());
            outer.setTaxpayerId(getTaxpayerId());
        }
        // pickTime is epoch milliseconds; an unset value of 0 becomes the epoch start, not null.
        outer.setPickTime(new Date(getPickTime()));
        return outer;
    }

    /**
     * Builds an Order for printing or storage; isPrint feeds both the print and transfer-print
     * flags, and the items come from getItem.
     */
    public Order toOrder(int isPrint) {
        Order order = new Order();
        order.setOrderNum(this.getOrderNum());
        // Both branches mark payStatus 1; they differ only in payModel, 9 versus 301, and in
        // totalPay.
        if (this.getIsOnlinePaid() == 0) {//货到付款
            order.setPayStatus(1);
            order.setPayModel(9);
            order.setTotalPay(0D);
        } else {
            order.setPayStatus(1);
            order.setPayModel(301);//已经支付
            // For a paid order the paid amount is totalPrice; for cash on delivery it stays 0
            // until collected.
            order.setTotalPay(getPrice(this.getTotalPrice()));
        }
        // Every amount below goes through getPrice, so a blank string becomes 0 rather than
        // failing.
        order.setTotalPrices(getPrice(this.getIncome()));//订单总金额（实付金额）
        order.setOriginalPrice(getPrice(this.getOriginalPrice()));//菜品原价总和
        order.setPromotionPrice(getPrice(this.getServiceFee()));//服务费
        order.setThirdPromotionFee(getPrice(this.getRestaurantPart()));//商家承担金额
        // Platform share is elemePart minus hongBao before DoubleUtil.maybe, e.g. "5.0" and "2.0"
        // give 3.0; a blank hongBao subtracts 0.
        order.setPayPlatformPromotionFee(DoubleUtil.maybe(getPrice(this.getElemePart()) - getPrice(this.getHongBao())));//平台承担金额
        order.setIsOut(1);
        // Throws NumberFormatException when restaurantNumber is not an integer, so a bad value
        // aborts the whole conversion.
        order.setOrderSeq(Integer.valueOf(this.getRestaurantNumber()));//订单顺序号
        order.setCustomId("1");
        order.setCustomName("");
        order.setBackPay(0d);
        // The raw createdAt milliseconds, unlike toOrderOuter which wraps the value in a Date.
        order.setOrderDate(this.getCreatedAt());
        order.setIsException(0);//是否异常
        order.setMachineId(this.getMachineId());
        order.setOuterSupportId(31L);
        order.setIsDiscount(0);//是否优惠
        order.setDiscountAmount(0d);//优惠金额
        order.setNote(this.getDescription());
        order.setReachTime(getDeliverTime());
        // Parses each group's item_details JSON now, so a bad payload surfaces during this call.
        order.setItems(this.getItem());
        order.setIsPrint(isPrint);//是否打印
        order.setIsTransFerPrint(isPrint);
        order.setPickTime(getPickTime());
        return order;
    }


    /**
     * Builds one Item per order group, in group order; with no groups the result is an empty list.
     */
    public List<Item> getItem() {
        List<Item> list = new ArrayList<>(0);
        // getElemeOrderGroups never returns null, so the loop needs no null check.
        for (ElemeOrderGroupsBean bean : this.getElemeOrderGroups()) {
            Item item = new Item();
            item.setItemGuid(bean.getItemGuid());
            item.setItemId(bean.getId());
            // The unit price is used both as original and as buy price, so no per-item discount is
            // recorded.
            item.setOriginalPrice(getPrice(bean.getPrice()));
            item.setBuyPrice(getPrice(bean.getPrice()));
            // Quantity text goes through getPrice, so "2" becomes 2.0 and a blank quantity becomes
            // 0.
            item.setBuyConut(getPrice(bean.getQuantity()));
            item.setTpFoodId(bean.getTpFoodId());//绑定的商品id
            item.setCategoryId(bean.getCategoryId());//categoryId 类别id
            String name = bean.getName();
            // A blank goodsId maps to -1; any other value must parse as a long or Long.valueOf
            // throws NumberFormatException.
            if (!StringUtils.isBlank(bean.getGoodsId()))
                item.setGoodsId(Long.valueOf(bean.getGoodsId()));//绑定的商品id
            else {
                item.setGoodsId(-1L);//绑定的商品id
            }
            item.setType(bean.getUnitType());
            // An item counts as multi-spec whenever unitType is non-empty, whatever its content.
            if (!TextUtils.isEmpty(item.getType())) {
                item.setIsMultiSpec(1);
            } else {
                item.setIsMultiSpec(0);
            }
            item.setGoodsName(name);
            item.setIsPrint(0);
            item.setIsTransFerPrint(0);
            // Property and group names are defaulted to "" so later readers never see null.
            if (!TextUtils.isEmpty(bean.getPropName())) {
                item.setPropdesc(bean.getPropName());
            } else {
                item.setPropdesc("");
            }
            if (!TextUtils.isEmpty(bean.getGroupName())) {
                item.setGroupName(bean.getGroupName());
            } else {
                item.setGroupName("");
            }
            item.setGoodsDesc("");
            item.setIsPackageGoods(bean.getIsPackage());//是否是套餐   0:非套餐 1:套餐
            // Reads propdesc back from the item after the default above, so sub-items receive ""
            // rather than null when there is no property name.
            item.setItemDetails(getItemDetails(bean.getItem_details(), item.getPropdesc()));
            list.add(item);
        }
        return list;
    }

    /**
     * 将套餐明细 JSON 解析为套餐子项列表
     *
     * @param itemDetails
     * @return
     */
    private List<GroupPackageItem> getItemDetails(String itemDetails, String propdesc) {
        // Parses a JSON array of package sub-items using the MeituanOrder.ItemDetails shape and
        // converts each into a GroupPackageItem; propdesc is copied onto every sub-item.
        List<GroupPackageItem> list = new ArrayList<>();
        List<MeituanOrder.ItemDetails> listDetail = JSON.parseArray(itemDetails, MeituanOrder.ItemDetails.class);
        // When DataUtil.isEmpty reports no parsed entries, an empty list is returned and nothing
        // else is parsed.
        if (DataUtil.isEmpty(listDetail)) return list;//这里不再解析
        for (MeituanOrder.ItemDetails detail : listDetail) {
            GroupPackageItem item = new GroupPackageItem();
            item.setGoodsId(NumberUtil.parseLong(detail.getGoodsId()));
            String goodsName = detail.getGoodsName();
            // A non-empty type is appended in brackets to the name: name "Noodles" with type
            // "Large" becomes "Noodles(Large)".
            if (!TextUtils.isEmpty(detail.getType())) {
                goodsName += "(" + detail.getType() + ")";
            }
            item.setGoodsName(goodsName);
            item.setBuyConut(detail.getBuyConut());
            item.setItemGuId(detail.getItemGuid());
            // The bare type is also kept on its own, so the bracketed name and the size type can
            // both be read.
            item.setSizeType(detail.getType());
            item.setIsWeight(detail.getIsWeight());
            item.setPropTotalDesc(propdesc);
            list.add(item);
        }
        return list;
    }

    /**
     * 价格字符串转为数值，空白时为 0
     *
     * @param price
     * @return
     */
    private double getPrice(String price) {
        // Blank input returns 0 without calling the parser; otherwise NumberUtil.parseDouble
        // decides, e.g. "8.0" gives 8.0.
        if (StringUtils.isBlank(price))
            return 0D;
        double v = NumberUtil.parseDouble(price);
        return v;
    }

    /**
     * 购物车子项信息
     */
    public static class ElemeOrderGroupsBean {
        /**
         * unitType : {"id":"156967","restaurantId":"53223219","name":"大杯","price":-8}
         * extendCode :
         * propId : 2cfa6d0b-acec-4715-bdbd-05c7a02b3a08
         * propName : 大杯(+¥8.0)
         * goodsId : 65863663
         * itemGuid : 919135872_220629653?
         * unitId : 156967
         * barCode :
         * categoryId : 53245179
         * elemeOrderId : 2425835221878562123
         * foodId : 4fbaa9ba-c2fc-45df-9419-66a866310bc3
         * groupName : 默认分组
         * id : 57020237
         * name : 橙C美年达
         * price : 8.0
         * quantity : 1
         * specs :
         * tpFoodId : 65863663
         * weight : 0
         * isPackage : 0
         * item_detail : (item_details)
         */

        private String unitType;
        private String extendCode;
        private String propId;
        private String propName;
        private String goodsId;
        private String itemGuid;
        private int unitId;
        private String barCode;
        private String categoryId;
        private String elemeOrderId;
        private String foodId;
        private String groupName;
        private int id;
        private String name;
        /**
         * Price and quantity are strings here and are turned into numbers only by getPrice in
         * getItem.
         */
        private String price;
        private String quantity;
        private String specs;
        private String tpFoodId;
        /**
         * Weight is kept on the group but not read by getItem.
         */
        private int weight;
        /**
         * Copied straight to Item.setIsPackageGoods, 0 for a single item and 1 for a package.
         */
        private int isPackage;
        /**
         * Raw JSON text of package sub-items, parsed by getItemDetails into GroupPackageItem
         * entries; blank or empty content yields no sub-items.
         */
        private String item_details;

        public String getUnitType() {
            return unitType;
        }

        public void setUnitType(String unitType) {
            this.unitType = unitType;
        }

        public String getExtendCode() {
            return extendCode;
        }

        public void setExtendCode(String extendCode) {
            this.extendCode = extendCode;
        }

        public String getPropId() {
            return propId;
        }

        public void setPropId(String propId) {
            this.propId = propId;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getItemGuid() {
            return itemGuid;
        }

        public void setItemGuid(String itemGuid) {
            this.itemGuid = itemGuid;
        }

        public int getUnitId() {
            return unitId;
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getElemeOrderId() {
            return elemeOrderId;
        }

        public void setElemeOrderId(String elemeOrderId) {
            this.elemeOrderId = elemeOrderId;
        }

        public String getFoodId() {
            return foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getSpecs() {
            return specs;
        }

        public void setSpecs(String specs) {
            this.specs = specs;
        }

        public String getTpFoodId() {
            return tpFoodId;
        }

        public void setTpFoodId(String tpFoodId) {
            this.tpFoodId = tpFoodId;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getIsPackage() {
            return isPackage;
        }

        public void setIsPackage(int isPackage) {
            this.isPackage = isPackage;
        }

        public String getItem_details() {
            return item_details;
        }

        public void setItem_details(String item_details) {
            this.item_details = item_details;
        }

    }

    /**
     * Shape of one package sub-item: goods id, name, buy count, size type, guid and weight flag,
     * matching the fields getItemDetails reads from MeituanOrder.ItemDetails.
     */
    public static class ItemDetails {
        //goodsId":"66004199","goodsName":"\u51c9\u76ae\u9762(\u4e2d\u7ebf)","buyConut":1,"type":"","itemGuid":"919135872_220629653"
        private String goodsId;
        private String goodsName;
        /**
         * A double, so fractional counts can be carried.
         */
        private double buyConut;
        private String type;
        private String itemGuid;
        private int isWeight;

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

        public double getBuyConut() {
            return buyConut;
        }

        public void setBuyConut(double buyConut) {
            this.buyConut = buyConut;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getItemGuid() {
            return itemGuid;
        }

        public void setItemGuid(String itemGuid) {
            this.itemGuid = itemGuid;
        }

        public int getIsWeight() {
            return isWeight;
        }

        public void setIsWeight(int isWeight) {
            this.isWeight = isWeight;
        }
    }
}
