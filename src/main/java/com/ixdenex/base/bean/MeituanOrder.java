/*
 * Holds one externally sourced delivery order as a mutable bean, with nested ItemsBean rows and
 * ItemDetails package contents, and converts it into the app's Order and OrderOuter records.
 * toOrder copies prices, pay state, timing and the item list into an Order, sending each ItemsBean
 * through getItem and each row's item_details JSON through getItemDetails. toOrderOuter builds the
 * companion OrderOuter with customer, delivery, store and invoice data plus the raw JSON the
 * caller passes in. Both conversions read device configuration from DBAppication.baseApp and ask
 * PrimaryKeyUtil for a new number when orderNum is blank. Neither conversion changes the bean's
 * own fields.
 */
package com.ixdenex.base.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MeituanOrder {

	private String rewardFee;
	private String note;
	private String x;
	private String y;
	private String address;
	private int orderType;
	private String originalPrice;
	private String isChainStore;
	private String source;
	/**
	 * Treated as a millisecond count: toOrder copies it as a long, and toOrderOuter wraps it in a
	 * Date, so 0 becomes the Date at millisecond zero.
	 */
	private long pickTime;

	private String shopName;
	private int shopperId;
	private String shopperName;
	private int shopId;
	private int outerSupportId;
	/**
	 * Copied into OrderOuter as the outer order id; toOrder does not read it.
	 */
	private String orderOuterId;

	private List<?> extras;
	private String delivererName;
	private String deliveryPay;
	/**
	 * Millisecond count used by toOrder as the order date and compared as text with
	 * endDeliveryTime; toOrderOuter wraps it in a Date.
	 */
	private long createTime;
	private String delivererPhone;
	private String deliverPhone;
	private String orderNum;
	/**
	 * Expected to hold a decimal millisecond count: toOrderOuter parses a non-blank value with
	 * Long.valueOf, which throws NumberFormatException for other text, and compares it with
	 * endDeliveryTime to decide the deliver time.
	 */
	private String startDeliveryTime;
	/**
	 * Used by toOrder as the reach time and by toOrderOuter as both end time and deliver time;
	 * when not blank it must be numeric for the same Long.valueOf reason.
	 */
	private String endDeliveryTime;
	/**
	 * toOrder parses this with Integer.valueOf, so a null or non-integer value makes toOrder throw
	 * NumberFormatException.
	 */
	private String orderSeq;
	private String shopContactPhone;
	private int payStatus;
	/**
	 * Neither conversion reads this field; toOrderOuter stores its jsonResult argument instead.
	 */
	private String jsonResult;
	private int orderStatus;
	private String buyerMobile;
	private long payTime;
	private String buyerNick;
	private String totalPay;
	private String totalPrices;
	private String invoiceTitle;
	private String totalCounts;
	private int isDelete;
	private int id;
	private int isPromotion;
	private String poundageFee;
	private String promotionPrice;
	private String shopAddress;
	private String taxpayerId;
	/**
	 * Value 9 makes toOrder record an actual payment of 0 whatever totalPay says; toOrderOuter
	 * also stores this number as text in orderStatusInfo.
	 */
	private int payModel;
	private String deliverTime;
	/**
	 * Neither conversion reads this field; both take the print flag as a parameter.
	 */
	private int isPrint;
	private int invokeSouce;

	private String thirdPromotionFee;// 第三方提供的优惠费

	private String payPlatformPromotionFee;// 支付平台优惠费

	/**
	 * toOrder always sets isOut to 1 on the Order, whatever this field holds.
	 */
	private int isOut;
	/**
	 * May be null after deserialization; getItems then hands out an empty list.
	 */
	private List<ItemsBean> items;
	private String isHexiao;
	private String hexiaoType;
	/**
	 * Blank maps to 0 in both conversions; any other text must parse as an int, or Integer.valueOf
	 * throws.
	 */
	private String peopleNumber;
	private String thirdOrderStatus;
	private String logisticsCode;

	public String getDeliverTime() {
		return deliverTime;
	}

	public void setDeliverTime(String deliverTime) {
		this.deliverTime = deliverTime;
	}

	public int getInvokeSouce() {
		return invokeSouce;
	}

	public void setInvokeSouce(int invokeSouce) {
		this.invokeSouce = invokeSouce;
	}

	public String getDeliveryPay() {
		return deliveryPay;
	}

	public void setDeliveryPay(String deliveryPay) {
		this.deliveryPay = deliveryPay;
	}

	public int getIsPrint() {
		return isPrint;
	}

	public void setIsPrint(int isPrint) {
		this.isPrint = isPrint;
	}

	public int getPayModel() {
		return payModel;
	}

	public void setPayModel(int payModel) {
		this.payModel = payModel;
	}

	public String getTotalPrices() {
		return totalPrices;
	}

	public void setTotalPrices(String totalPrices) {
		this.totalPrices = totalPrices;
	}

	public long getPayTime() {
		return payTime;
	}

	public void setPayTime(long payTime) {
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

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getBuyerNick() {
		return buyerNick;
	}

	public void setBuyerNick(String buyerNick) {
		this.buyerNick = buyerNick;
	}

	public String getTotalCounts() {
		return totalCounts;
	}

	public void setTotalCounts(String totalCounts) {
		this.totalCounts = totalCounts;
	}

	public int getIsPromotion() {
		return isPromotion;
	}

	public void setIsPromotion(int isPromotion) {
		this.isPromotion = isPromotion;
	}

	public String getTaxpayerId() {
		return taxpayerId;
	}

	public void setTaxpayerId(String taxpayerId) {
		this.taxpayerId = taxpayerId;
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

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getRewardFee() {
		return rewardFee;
	}

	public void setRewardFee(String rewardFee) {
		this.rewardFee = rewardFee;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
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

	public String getPayPlatformPromotionFee() {
		return payPlatformPromotionFee;
	}

	public void setPayPlatformPromotionFee(String payPlatformPromotionFee) {
		this.payPlatformPromotionFee = payPlatformPromotionFee;
	}

	public String getHexiaoType() {
		return hexiaoType;
	}

	public void setHexiaoType(String hexiaoType) {
		this.hexiaoType = hexiaoType;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long creatTime) {
		this.createTime = creatTime;
	}

	public String getDelivererPhone() {
		return delivererPhone;
	}

	public void setDelivererPhone(String delivererPhone) {
		this.delivererPhone = delivererPhone;
	}

	public String getDeliverPhone() {
		return deliverPhone;
	}

	public void setDeliverPhone(String deliverPhone) {
		this.deliverPhone = deliverPhone;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public int getShopperId() {
		return shopperId;
	}

	public void setShopperId(int shopperId) {
		this.shopperId = shopperId;
	}

	public String getPoundageFee() {
		return poundageFee;
	}

	public void setPoundageFee(String poundageFee) {
		this.poundageFee = poundageFee;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLogisticsCode() {
		return logisticsCode;
	}

	public void setLogisticsCode(String logisticsCode) {
		this.logisticsCode = logisticsCode;
	}

	public String getOrderSeq() {
		return orderSeq;
	}

	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}

	public int getIsOut() {
		return isOut;
	}

	public void setIsOut(int isOut) {
		this.isOut = isOut;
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

	public String getJsonResult() {
		return jsonResult;
	}

	public void setJsonResult(String jsonResult) {
		this.jsonResult = jsonResult;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getThirdOrderStatus() {
		return thirdOrderStatus;
	}

	public void setThirdOrderStatus(String thirdOrderStatus) {
		this.thirdOrderStatus = thirdOrderStatus;
	}

	public String getThirdPromotionFee() {
		return thirdPromotionFee;
	}

	public void setThirdPromotionFee(String thirdPromotionFee) {
		this.thirdPromotionFee = thirdPromotionFee;
	}

	public String getOrderOuterId() {
		return orderOuterId;
	}

	public void setOrderOuterId(String orderOuterId) {
		this.orderOuterId = orderOuterId;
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

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public List<?> getExtras() {
		return extras;
	}

	public void setExtras(List<?> extras) {
		this.extras = extras;
	}

	/**
	 * Returns a new empty list when items is null without storing it, so adding to that list does
	 * not change this bean; toOrder can pass the result to getItem without a null check.
	 */
	public List<ItemsBean> getItems() {
		if (this.items == null) {
			return new ArrayList<ItemsBean>();
		} else {
			return items;
		}
	}

	public void setItems(List<ItemsBean> items) {
		this.items = items;
	}

	public long getPickTime() {
		return pickTime;
	}

	public void setPickTime(long pickTime) {
		this.pickTime = pickTime;
	}

	/**
	 * One ordered line as received; getItem maps each to an Item, preferring unitType over type
	 * and propName over goodsDesc, and reads package contents from the item_details JSON string.
	 */
	public static class ItemsBean {

		private int id;
		private String num;
		private String originalPrice;
		private String buyPrice;
		private String type;
		private String unitType;
		private String boxCount;
		private String boxPrice;
		private String goodsDesc;
		private int meituanWaimaiId;
		private String goodsName;
		private String goodsId;
		private String unitId;
		/**
		 * Text parsed to a double by getItem, while num is parsed to an int with blank meaning 0.
		 */
		private String buyConut;
		private String propName;
		private String groupName;
		private String itemGuid;
		private int isPackage;
		/**
		 * JSON array text of ItemDetails objects, parsed by getItemDetails into this line's
		 * package contents.
		 */
		private String item_details;
		private int isPrint;
		private List<ItemDetails> itemDetails;

	

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getIsPrint() {
			return isPrint;
		}

		public void setIsPrint(int isPrint) {
			this.isPrint = isPrint;
		}

		public String getNum() {
			return num;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public String getBuyConut() {
			return buyConut;
		}

		public void setBuyConut(String buyConut) {
			this.buyConut = buyConut;
		}

		public String getOriginalPrice() {
			return originalPrice;
		}

		public void setOriginalPrice(String originalPrice) {
			this.originalPrice = originalPrice;
		}

		public String getBoxCount() {
			return boxCount;
		}

		public void setBoxCount(String boxCount) {
			this.boxCount = boxCount;
		}

		public String getBuyPrice() {
			return buyPrice;
		}

		public void setBuyPrice(String buyPrice) {
			this.buyPrice = buyPrice;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getUnitType() {
			return unitType;
		}

		public void setUnitType(String unitType) {
			this.unitType = unitType;
		}

		public String getBoxPrice() {
			return boxPrice;
		}

		public void setBoxPrice(String boxPrice) {
			this.boxPrice = boxPrice;
		}

		public String getGoodsDesc() {
			return goodsDesc;
		}

		public void setGoodsDesc(String goodsDesc) {
			this.goodsDesc = goodsDesc;
		}

		public int getMeituanWaimaiId() {
			return meituanWaimaiId;
		}

		public void setMeituanWaimaiId(int meituanWaimaiId) {
			this.meituanWaimaiId = meituanWaimaiId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getUnitId() {
			return unitId;
		}

		public void setUnitId(String unitId) {
			this.unitId = unitId;
		}

		public String getPropName() {
			return propName;
		}

		public void setPropName(String propName) {
			this.propName = propName;
		}

		public String getGroupName() {
			return groupName;
		}

		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}

		public String getItemGuid() {
			return itemGuid;
		}

		public void setItemGuid(String itemGuid) {
			this.itemGuid = itemGuid;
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
	 * Builds an Order from this bean, stamping the caller's isPrint on both print fields and
	 * taking the machine id from app config. Fields with no counterpart in the bean get fixed
	 * defaults: custom id "1", empty custom name and table number, no discount, no back pay, no
	 * exception. Price text goes through NumberUtil parsers, while orderSeq and a non-blank
	 * peopleNumber go through Integer.valueOf, which throws on bad text.
	 */
	public Order toOrder(int isPrint) {
		Order order = new Order();
		// A blank orderNum is replaced by a number generated from the shopper id held by
		// BasicManager; the generated value is not written back to this bean, so toOrderOuter
		// requests its own.
		order.setOrderNum(StringUtils.isBlank(getOrderNum()) ? PrimaryKeyUtil.createOrderNum(Integer.valueOf(IManager.ManagerFactory.getService(BasicManager.class).findShopperId())) : getOrderNum());
		order.setNote(this.getNote());
		order.setTotalPrices(NumberUtil.parseDouble(getTotalPrices()));
		order.setOriginalPrice(NumberUtil.parseDouble(getOriginalPrice()));
		order.setIsOut(1);
		order.setOrderSeq(Integer.valueOf(getOrderSeq()));
		order.setCustomId("1");
		order.setCustomName("");
		order.setIsPrint(isPrint);
		// The config's machine id text is parsed to a long with NumberUtil before storing.
		order.setMachineId(NumberUtil.parseLong(DBAppication.baseApp.getConfigXml().getMachineId()));
		order.setIsTransFerPrint(isPrint);
		order.setPayTime(getPayTime());
		// Pay status is 1 on both branches below; only the recorded actual payment depends on
		// payModel.
		int payModel = getPayModel();
		order.setPayModel(payModel);
		if (payModel == 9) {// 订单支付方式payModel为9时，实付（totalPay）的值为0
			order.setTotalPay(0.00);
			order.setPayStatus(1);
		} else {
			order.setTotalPay(NumberUtil.parseDouble(getTotalPay()));
			order.setPayStatus(1);
		}
		order.setBackPay(0.0);
		order.setOrderDate(getCreateTime());
		order.setIsException(0);
		// String.valueOf of a long is never blank, so the test comes down to a non-blank
		// endDeliveryTime that differs from createTime's decimal text; for example createTime 5000
		// with endDeliveryTime "5000" gives no reach time, while "9000" sets it.
		if (!StringUtils.isBlank(String.valueOf(getCreateTime())) && !StringUtils.isBlank(getEndDeliveryTime()) && !String.valueOf(getCreateTime()).equals(getEndDeliveryTime())) {
			order.setReachTime(getEndDeliveryTime());
		} else {
			order.setReachTime(null);
		}
		order.setOuterSupportId(getOuterSupportId());
		order.setTableNum("");
		order.setIsDiscount(0);
		order.setDiscountAmount(0.0);
		order.setPeopleNumber(StringUtils.isBlank(getPeopleNumber()) ? 0 : Integer.valueOf(getPeopleNumber()));
		// The Order's promotion price comes from poundageFee, not from the promotionPrice field.
		order.setPromotionPrice(NumberUtil.parseDouble(getPoundageFee()));
		order.setThirdPromotionFee(NumberUtil.parseDouble(getThirdPromotionFee()));
		order.setPayPlatformPromotionFee(NumberUtil.parseDouble(getPayPlatformPromotionFee()));
		// getItems never returns null, so getItem always receives a list to iterate.
		order.setItems(getItem(getItems()));
		order.setPickTime(getPickTime());
		return order;
	}

	/**
	 * Builds the OrderOuter record that goes with the Order, storing the caller's jsonResult and
	 * isPrint rather than this bean's fields of the same names. Times held as longs become Dates
	 * via new Date, and the two delivery time strings are parsed as millisecond counts.
	 */
	public OrderOuter toOrderOuter(String jsonResult, int isPrint) {
		OrderOuter orderOuter = new OrderOuter();
		orderOuter.setOuterOrderId(getOrderOuterId());
		orderOuter.setOutSupportId((long) getOuterSupportId());
		// When the config key is "1" the config user name serves as job number; any other key uses
		// the config job number.
		orderOuter.setJobNum("1".equals(DBAppication.baseApp.getConfigXml().getKey()) ? DBAppication.baseApp.getConfigXml().getUserName() : DBAppication.baseApp.getConfigXml().getJobNum());
		orderOuter.setAddress(this.getAddress());
		if (!StringUtils.isBlank(this.getStartDeliveryTime())) {
			orderOuter.setStartDeliveryTime(new Date(Long.valueOf(this.getStartDeliveryTime())));
		}
		if (!StringUtils.isBlank(this.getEndDeliveryTime())) {
			orderOuter.setEndDeliveryTime(new Date(Long.valueOf(this.getEndDeliveryTime())));
		}
		// TextUtils.equals treats two nulls as equal, so deliverTime stays unset when both times
		// are null or identical; if only endDeliveryTime is null, deliverTime is set to null.
		if (!TextUtils.equals(this.getStartDeliveryTime(), this.getEndDeliveryTime())) {
			orderOuter.setDeliverTime(this.getEndDeliveryTime());
		}
		orderOuter.setTotalPay(NumberUtil.parseDouble(getTotalPay()));
		orderOuter.setDeliveryPay(NumberUtil.parseDouble(getDeliveryPay()));
		orderOuter.setUserName(this.getBuyerNick());
		orderOuter.setUserPhone(this.getBuyerMobile());
		orderOuter.setUserMobile(this.getBuyerMobile());
		orderOuter.setNote(this.getNote());
		orderOuter.setOrderStatus(this.getOrderStatus());
		// Total price comes from originalPrice, and the promotion price below from
		// thirdPromotionFee, not from promotionPrice.
		orderOuter.setTotalPrice(NumberUtil.parseDouble(this.getOriginalPrice()));
		orderOuter.setPayTime(new Date(this.getPayTime()));
		orderOuter.setPromotionPrice(NumberUtil.parseDouble(this.getThirdPromotionFee()));
		// payModel is stored as its decimal text, so 9 becomes "9".
		orderOuter.setOrderStatusInfo(this.getPayModel() + "");
		orderOuter.setOrderType(this.getOrderType());
		orderOuter.setCreateTime(new Date(this.getCreateTime()));
		orderOuter.setIsPrint(isPrint);
		orderOuter.setJsonResult(jsonResult);
		orderOuter.setStoreName(this.getShopperName());
		orderOuter.setStorephone(this.getShopContactPhone());
		orderOuter.setPeopleNumber(StringUtils.isBlank(this.getPeopleNumber()) ? 0 : Integer.valueOf(this.getPeopleNumber()));
		// Source and outSupportId both carry outerSupportId.
		orderOuter.setSource(Long.valueOf(this.getOuterSupportId()));
		orderOuter.setStoreId((long) this.getShopId());
		orderOuter.setDelivererName(getDelivererName());
		String delivererPhone = getDelivererPhone();
		// An empty delivererPhone falls back to deliverPhone, even if that one is also empty or
		// null.
		orderOuter.setDelivererPhone(TextUtils.isEmpty(delivererPhone) ? getDeliverPhone() : delivererPhone);
		orderOuter.setX(getX());
		orderOuter.setY(getY());
		orderOuter.setOrderNum(StringUtils.isBlank(getOrderNum()) ? PrimaryKeyUtil.createOrderNum(Integer.valueOf(IManager.ManagerFactory.getService(BasicManager.class).findShopperId())) : getOrderNum());// 订单编号
		orderOuter.setPickTime(new Date(this.getPickTime()));
		orderOuter.setShopAddress(getShopAddress());
		orderOuter.setShopContactPhone(getShopContactPhone());
		orderOuter.setInvoice(getInvoiceTitle());// 发票抬头
		orderOuter.setTaxpayerId(getTaxpayerId());// 纳税人识别号
		return orderOuter;
	}

	/**
	 * Maps each ItemsBean to an Item in list order; a null argument would throw on iteration.
	 * Price and count text is parsed with NumberUtil, and num becomes 0 when blank.
	 */
	public List<Item> getItem(List<ItemsBean> itemsBean) {
		List<Item> listItem = new ArrayList<Item>(0);
		for (ItemsBean bean : itemsBean) {
			Item item = new Item();
			item.setItemGuid(bean.getItemGuid());
			item.setItemId(bean.getId());
			item.setOriginalPrice(NumberUtil.parseDouble(bean.getOriginalPrice()));
			item.setBuyPrice(NumberUtil.parseDouble(bean.getBuyPrice()));
			item.setNum(StringUtils.isBlank(bean.getNum()) ? 0 : NumberUtil.parseInt(bean.getNum()));
			item.setBuyConut(NumberUtil.parseDouble(bean.getBuyConut()));
			String goodsName = bean.getGoodsName();
			String pinLeiName = bean.getType();
			String itemTableType = bean.getUnitType();
			String goodsId = bean.getGoodsId();
			// propName, when present, replaces goodsDesc as the description; that description is
			// also passed down to every package entry of this line.
			if (!TextUtils.isEmpty(bean.getPropName())) {
				item.setGoodsDesc(bean.getPropName());
			} else {
				item.setGoodsDesc(bean.getGoodsDesc());
			}
			item.setGoodsId(NumberUtil.parseLong(goodsId));
			item.setType(TextUtils.isEmpty(itemTableType) ? pinLeiName : itemTableType);// 优先取unitType作为规格
			// An item counts as multi-spec exactly when the chosen type text is non-empty, e.g.
			// empty unitType and type "Large" give type "Large" and isMultiSpec 1.
			if (!TextUtils.isEmpty(item.getType())) {
				item.setIsMultiSpec(1);
			} else {
				item.setIsMultiSpec(0);
			}
			item.setGoodsName(goodsName);
			// A null or empty group name is stored as "", so Item never holds a null group name
			// from here.
			if (!TextUtils.isEmpty(bean.getGroupName())) {
				item.setGroupName(bean.getGroupName());
			} else {
				item.setGroupName("");
			}
			item.setIsPackageGoods(bean.getIsPackage());
			// Package contents come from the item_details string, not from the itemDetails list
			// field.
			item.setItemDetails(getItemDetails(bean.getItem_details(), item.getGoodsDesc()));
			listItem.add(item);
		}
		return listItem;
	}

	/**
	 * 获取套餐里面的商品
	 */
	private List<GroupPackageItem> getItemDetails(String json, String propName) {
		// Parses json with fastjson into ItemDetails and turns each into a GroupPackageItem; when
		// parsing gives no entries the empty list is returned, so the caller never receives null.
		List<GroupPackageItem> list = new ArrayList<GroupPackageItem>();
		List<ItemDetails> items = JSON.parseArray(json, ItemDetails.class);
		if (DataUtil.isEmpty(items)) {
			return list;
		}
		for (ItemDetails i : items) {
			GroupPackageItem item = new GroupPackageItem();
			item.setGoodsId(NumberUtil.parseLong(i.getGoodsId()));
			String goodsName = i.getGoodsName();
			// A non-empty type is appended in parentheses to the name, e.g. "Rice" with type
			// "Large" becomes "Rice(Large)", while the raw type is also kept as the size type.
			if (!TextUtils.isEmpty(i.getType())) {
				goodsName = goodsName + "(" + i.getType() + ")";
			}
			item.setGoodsName(goodsName);
			item.setBuyConut(i.getBuyConut());
			item.setItemGuId(i.getItemGuid());
			item.setSizeType(i.getType());
			item.setIsWeight(i.getIsWeight());
			// Every entry of one package gets the same parent description passed in from getItem.
			item.setPropTotalDesc(propName);
			list.add(item);
		}
		return list;
	}

	/**
	 * 套餐里面的商品
	 */
	public static class ItemDetails {

		private String goodsId;
		private String goodsName;
		/**
		 * Held as a double and copied as is into GroupPackageItem, unlike the text count kept in
		 * ItemsBean.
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
