/*
 * Builds and summarizes order data for the dish-ordering flow. createOrder fills an existing or
 * new Order from the cart items, table, pay mode and current app config, and createPayDetail
 * builds a payment record from explicit amounts plus shop, machine and worker ids read from the
 * app singleton. The two goods-detail methods turn an order's items into a JSON-style array
 * string, and getNoDiscount sums the prices of non-returned items that fall outside discounting,
 * using promotions fetched from the promotion service. The methods are static and keep no state of
 * their own, but createOrder changes both the order and the item list it is given.
 */
package com.ixdenex.dish.inner.utils;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ConfigXml;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DishOrderHelper {

	/**
	 * 构造order
	 * @return 订单, 菜品列表为空时返回 null
	 */
	public static Order createOrder(Order order, List<Item> itemList, String tableUuid, String tableNum, int peopleNumber, String orderModel,
			int payModel, double totalPrice, boolean isOut, String note, boolean printKitchen, boolean isumbrella) {
		// An empty or missing cart returns null before anything is touched, so callers must check
		// for null.
		if (DataUtil.isEmpty(itemList)) {
			return null;
		}
		Order truefinish_orderEety;
		// An order that already has an order number is updated in place. Otherwise a fresh Order
		// is built and only the store id is carried over, so any other fields on an unnumbered
		// order are dropped.
		if (order != null && order.getOrderNum() != null) {
			truefinish_orderEety = order;
		} else {
			truefinish_orderEety = new Order();
			if (order != null) {
				truefinish_orderEety.setStoreId(order.getStoreId());
			}
		}
		if(isOut){
			truefinish_orderEety.setIsOut(1);
		}else{
			truefinish_orderEety.setIsOut(0);
		}
		if(!TextUtils.isEmpty(tableUuid)){
			truefinish_orderEety.setTableUid(tableUuid);
		}
		if(!TextUtils.isEmpty(tableNum)){
			// When the cart holds a location item, the table text is stored as the location card
			// instead of the table number.
			if(ItemHelper.isContainLocationItem(itemList)){
				truefinish_orderEety.setLocation_card(tableNum);
			}else{
				truefinish_orderEety.setTableNum(tableNum);
			}
		}
		// A head count of zero or less keeps whatever people number the order already had.
		if(peopleNumber > 0){
			truefinish_orderEety.setPeopleNumber(peopleNumber);
		}
		//计算金额
		truefinish_orderEety.setTotalPrices(totalPrice);
		// Total fee and original total are rewritten only while pay status is not 1, so an order
		// with status 1 keeps its recorded fee; totalPrices is overwritten in every case.
		if (truefinish_orderEety.getPayStatus() != 1) {
			truefinish_orderEety.setTotalFee(totalPrice);
			truefinish_orderEety.setOriginalTotalPrice(totalPrice);
		}
		// The original price is recomputed from the items themselves and does not depend on the
		// totalPrice argument.
		double itemTotal = PriceHelper.getOrderOriginalPrice(itemList);
		truefinish_orderEety.setOriginalPrice(itemTotal);
		truefinish_orderEety.setBackNoPay(0.0);
		// 订单无异常
		truefinish_orderEety.setIsException(0);
		truefinish_orderEety.setIdentifyingCode("");
		// Any non-zero payModel is reduced to pay model 10 with pay status 3, and the umbrella
		// flag then chooses print flags 4 instead of 0. A zero payModel leaves the pay model and
		// status as they were and sets both print flags to 1.
		if (payModel != 0) {
			truefinish_orderEety.setPayModel(10);
			truefinish_orderEety.setPayStatus(3);
			if(isumbrella){
				truefinish_orderEety.setIsPrint(4);
				truefinish_orderEety.setIsTransFerPrint(4);
			}else{
				truefinish_orderEety.setIsPrint(0);
				truefinish_orderEety.setIsTransFerPrint(0);
			}
		}else{
			truefinish_orderEety.setIsPrint(1);
			truefinish_orderEety.setIsTransFerPrint(1);
		}
		if(!TextUtils.isEmpty(note)){
			truefinish_orderEety.setNote(note);
		}

		//处理订单详情项 排序
		if (printKitchen) {
			CollectionsUtil.sortAsc(itemList);
		}
		//电子支付方式
		if (!TextUtils.isEmpty(orderModel) && String
				.valueOf(PayOrderUtil.OrderModel.ORDER_MODEL_SCAN).equals(orderModel)) {
			// orderModel is compared with the string form of the model constants. Scan and KOUBEI
			// each get their own outer support id, and anything else, including null or empty,
			// falls through to the normal order id.
			truefinish_orderEety.setOuterSupportId(PayOrderUtil.OrderModel.ORDER_MODEL_SCAN);
		} else if (TextUtils.equals(orderModel,
				String.valueOf(PayOrderUtil.OrderModel.ORDER_MODEL_KOUBEI))) {
			truefinish_orderEety
					.setOuterSupportId(PayOrderUtil.OrderModel.ORDER_MODEL_KOUBEI);
		} else {
			truefinish_orderEety.setOuterSupportId(PayOrderUtil.OrderModel.NORMAL_ORDER);
		}
		// Machine id and worker number are read from the global config at call time, so they
		// overwrite the values on an existing order too.
		Long machine_id = NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId());
		truefinish_orderEety.setMachineId(machine_id);
		// An empty customer id or customer name defaults to "1"; non-empty values are kept.
		if (TextUtils.isEmpty(truefinish_orderEety.getCustomId())) {
			truefinish_orderEety.setCustomId("1");
		}
		if(TextUtils.isEmpty(truefinish_orderEety.getCustomName())){
			truefinish_orderEety.setCustomName("1");
		}
		// Reach time is cleared and pay time is stamped with the current clock on every call,
		// while order date is set only if it is still null.
		truefinish_orderEety.setReachTime(null);
		truefinish_orderEety.setPayTime(System.currentTimeMillis());
		if(truefinish_orderEety.getOrderDate() == null){
			truefinish_orderEety.setOrderDate(BaseApp.getInstance().getNowTime());
		}
		truefinish_orderEety.setEmployeeJobNum(BaseApp.getInstance().getConfigXml().getWorkerNum());
		int orderMaxNum = 0;
		// First pass: marks umbrella items as printed, clears each item's store flag and finds the
		// highest item num already present.
		for (Item item : itemList) {
			if (isumbrella) {
				item.setIsPrint(1);
				item.setIsTransFerPrint(1);
			}
			item.setIsStore(0);
			if (orderMaxNum < item.getNum()) {
				orderMaxNum = item.getNum();
			}
		}

		//没有num的item依次分配新的num
		for (Item item : itemList) {

			// Items with num 0 or below get consecutive numbers after that maximum, in list order.
			// For example, nums 3, 0, 5, 0 become 3, 6, 5, 7.
			if(item.getNum() <= 0) {
				orderMaxNum ++;
				item.setNum(orderMaxNum);
			}
		}

		truefinish_orderEety.setItems(itemList);
		return truefinish_orderEety;
	}

	/**
	 * 构建一个支付记录
	 * @param orderNum		订单号
	 * @param tradeNo		第三方支付订单号
	 * @param pay_status	支付状态
	 * @param pay_model		支付方式
	 * @param pay_code		第三方订单号
	 * @param pay_name		第三方支付名
	 * @param pay_oder_num	第三方支付 流水号
	 * @param total_fee		总金额
	 * @param total_prices	订单项目 金额
	 * @param total_pay		实付金额
	 * @param back_pay		找零金额
	 * @param promotion_price
	 * @param third_promotion_fee
	 * @param payPlatform_promotion_fee
	 * @param company_debtor_uuid
	 * @param on_account_target_uuid
	 * @param quantity
	 * @param coupon_denomination
	 * @param customId
	 * @param customName
	 * @param is_system_pay
	 * @param orderDate
	 * @param date				服务器交易时间
	 * @param payType			挂账支付 1
	 * @return
	 */
	public static OrderPayDetailEty createPayDetail(String orderNum, String tradeNo, int pay_status,int pay_model,String pay_code,
												String pay_name, String pay_oder_num, double total_fee, double total_prices,
												double total_pay, double back_pay, double promotion_price, double third_promotion_fee,
												double payPlatform_promotion_fee, String company_debtor_uuid, String on_account_target_uuid,
												int quantity, double coupon_denomination, String customId, String customName,
												String is_system_pay, long orderDate, Date date, int payType) {

		//构造订单
		ShopperDetail shopper_detail = BaseApp.getInstance().getShopperDetail();
		// Shop id and machine id come from the config and store id from the shopper detail; each
		// is parsed from a string by NumberUtil.
		ConfigXml configXml = BaseApp.getInstance().getConfigXml();
		OrderPayDetailEty commitOrderBean = new OrderPayDetailEty();
		commitOrderBean.setShop_id(NumberUtil.parseInt(configXml.getShopperId()));
		commitOrderBean.setStore_id(NumberUtil.parseInt(shopper_detail.getShopper_id()));
		commitOrderBean.setMachine_id(NumberUtil.parseInt(configXml.getMachineId()));
		commitOrderBean.setOrder_num(orderNum);
		commitOrderBean.setPay_order_num(pay_oder_num);
		commitOrderBean.setTrade_no(tradeNo);

		commitOrderBean.setPay_model(pay_model);
		commitOrderBean.setPay_code(pay_code);
		commitOrderBean.setPay_name(pay_name);

		commitOrderBean.setCustom_id(customId);
		commitOrderBean.setCustom_name(customName);

		commitOrderBean.setJob_num(configXml.getWorkerNum());
		commitOrderBean.setGuid_job_num("");

		commitOrderBean.setTotal_fee(total_fee);
		commitOrderBean.setTotal_prices(total_prices);
		commitOrderBean.setTotal_pay(total_pay);
		commitOrderBean.setBack_pay(back_pay);

		commitOrderBean.setQuantity(quantity);
		commitOrderBean.setCoupon_denomination(coupon_denomination);

		commitOrderBean.setPromotion_price(promotion_price);
		commitOrderBean.setPayPlatform_promotion_fee(payPlatform_promotion_fee);
		commitOrderBean.setThird_promotion_fee(third_promotion_fee);
		commitOrderBean.setPay_status(pay_status);
		// is_system_pay arrives as a string and is parsed to an int here.
		commitOrderBean.setIs_system_pay(NumberUtil.parseInt(is_system_pay));
		commitOrderBean.setPay_type(payType);
		commitOrderBean.setDelete(0);

		commitOrderBean.setOn_account_target_uuid(on_account_target_uuid);
		commitOrderBean.setCompany_debtor_uuid(company_debtor_uuid);

		// All timestamps on the record are stored as strings of milliseconds.
		commitOrderBean.setOrder_date(String.valueOf(orderDate));
		// When a server time is given, pay time and create time both use it. Otherwise each reads
		// the local clock in a separate call, so the two can differ by a millisecond. Modify time
		// always uses the local clock.
		if (date != null){
			commitOrderBean.setPay_time(String.valueOf(date.getTime()));
			commitOrderBean.setCreate_time(String.valueOf(date.getTime()));
		}else {
			commitOrderBean.setPay_time(String.valueOf(System.currentTimeMillis()));
			commitOrderBean.setCreate_time(String.valueOf(System.currentTimeMillis()));
		}
		commitOrderBean.setModify_time(String.valueOf(System.currentTimeMillis()));

		return commitOrderBean;
	}

	/**
	 * Concatenates one object per item with every field quoted as a string: goods id, name with
	 * spec, buy count rounded to a whole number, and the single-item price. For example, a buy
	 * count of 1.5 is written as "2". An order with null or no items gives an empty string rather
	 * than "[]".
	 */
	public static String getElectronicPayGoodDetail(Order order){
		String goodDetail = "";
		if (order.getItems() != null && order.getItems().size() > 0) {
			goodDetail = "[{\"goods_id\":\"" + order.getItems().get(0).getGoodsId()
					+ "\",\"goods_name\":\"" + order.getItems().get(0).getGoodsNameAndSpec()
					+ "\",\"quantity\":\"" + Math.round(order.getItems().get(0).getBuyConut())
					+ "\",\"price\":\"" + ItemPriceHelper.calcSingleItemPrice(order.getItems().get(0))
					+ "\"}";
			// The first item is written without a leading comma, and each later item is prefixed
			// with one.
			for (int i = 1; i < order.getItems().size(); i++){
				goodDetail += ",{\"goods_id\":\"" + order.getItems().get(i).getGoodsId()
						+ "\",\"goods_name\":\"" + order.getItems().get(i).getGoodsNameAndSpec()
						+ "\",\"quantity\":\"" + Math.round(order.getItems().get(i).getBuyConut())
						+ "\",\"price\":\"" + ItemPriceHelper.calcSingleItemPrice(order.getItems().get(i))
						+ "\"}";
			}
			goodDetail += "]";
		}
		return goodDetail;
	}

	/**
	 * Uses the same layout as getElectronicPayGoodDetail, but takes the plain goods name and the
	 * price from calcItemBuyPrice instead of the single-item price.
	 */
	public static String getGoodDetail(Order order){

		String goodDetail = "";
		if (order.getItems() != null && order.getItems().size() > 0) {
			goodDetail = "[{\"goods_id\":\"" + order.getItems().get(0).getGoodsId()
					+ "\",\"goods_name\":\"" + order.getItems().get(0).getGoodsName()
					+ "\",\"quantity\":\"" + Math.round(order.getItems().get(0).getBuyConut())
					+ "\",\"price\":\"" + ItemPriceHelper.calcItemBuyPrice(order.getItems().get(0))
					+ "\"}";
			for (int i = 1; i < order.getItems().size(); i++){
				goodDetail += ",{\"goods_id\":\"" + order.getItems().get(i).getGoodsId()
						+ "\",\"goods_name\":\"" + order.getItems().get(i).getGoodsName()
						+ "\",\"quantity\":\"" + Math.round(order.getItems().get(i).getBuyConut())
						+ "\",\"price\":\"" + ItemPriceHelper.calcItemBuyPrice(order.getItems().get(i))
						+ "\"}";
			}
			goodDetail += "]";
		}

		return goodDetail;
	}

	/**
	 * 获取非折扣菜品金额
	 * 折扣菜品定义： 商品单品折扣 或者菜品属性-> 菜品折扣开启
	 * @param itemList
	 * */
	public static double getNoDiscount(List<Item> itemList) {
		// Returned items (isBack not 0) are skipped. Goods ids go into a set so that each one
		// appears only once in the promotion query.
		List<Item> showItemList = new ArrayList<>();
		Set<Long> goodIdList = new HashSet<>();
		for (Item item : itemList) {
			if (item.getIsBack() == 0) {
				showItemList.add(item);
				goodIdList.add(item.getGoodsId());
			}
		}
		// All promotions are fetched in a single call and then indexed by their own id.
		List<CurrentPromotion> allPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findPromotionList(goodIdList);
		Map<Long, CurrentPromotion> promotionMap = new HashMap<Long, CurrentPromotion>();
		for (CurrentPromotion currentPromotion : allPromotion) {
			promotionMap.put(currentPromotion.getId(), currentPromotion);
		}

		double totalPrice = 0.0;
		for (Item item : showItemList) {
			CurrentPromotion promotion = promotionMap.get(item.getGoodsId());
			boolean discountItem = ItemHelper.isDiscountItem(item);
			boolean is_goods_prop_discount = DBAppication.baseApp.getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_GOODS_PROP_DISCOUNT.getValue());
			// An item's price counts when its promotion has is_discount 1, or when the item is not
			// a discount item at all.
			if ((promotion != null && promotion.getIs_discount() == 1) || !discountItem) {
				totalPrice += ItemPriceHelper.calcItemPrice(item);
			}
			// Property fees are added for every kept item whenever the goods-property-discount
			// setting is off, separately from the price check above.
			if (!is_goods_prop_discount) {//折扣不享受属性费用(只有折扣商品享受属性费用)
				totalPrice += ItemPriceHelper.calcPropPrice(item);
			}
		}
		// A negative sum is floored at 0; any other sum goes through DoubleUtil.maybe before it is
		// returned.
		if(totalPrice < 0) {
			return 0.00;
		}
		return DoubleUtil.maybe(totalPrice);
	}
}
