/*
 * Turns an order print event into an ordered list of PrintFormat rows that together describe one
 * receipt. getPrintFormats picks one of two layouts. The takeout layout is built in one pass and
 * also prints the outer order's delivery details. The normal layout is built in frontFormat, which
 * writes the header and order facts, then calls formatItems once per item section, then adds
 * totals, payment rows, customer details and a footer. Both layouts share the padding, separator
 * and price helpers at the bottom. Configuration comes from the "infos" SharedPreferences, the
 * BaseApp singletons and the optional BoxPrintPrinter, and findPackageGoods reads package
 * components from the local database.
 */
package com.ixdenex.print.inner.format.old.format;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.old.event.OrderPrintEvent;
import com.ixdenex.print.inner.util.PrintFormatUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PackageGoods;
import calsavel.bean.ShopDevice;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-order state of its own: every layout method reads from the event it is given and
 * returns a fresh list. The price-sum helper and the package lookup both lock on this instance.
 */
public class OrderPrintFormat extends IPrintFormat<OrderPrintEvent> {

	private String seq;

	/**
	 * The event handed to the parent is read back through the inherited event field by
	 * getPrintFormats.
	 */
	public OrderPrintFormat(OrderPrintEvent e) {
		super(e);
	}
	
	/**
	 * Returns null when there is no event or order, and passes on the null frontFormat returns
	 * when no item is left to print. The takeout layout needs an outer order and is chosen when
	 * the print is not a shop-detail print or MyUtil.isWaimaiOrder accepts the order's outer
	 * support id. For example, a shop-detail print of an order that isWaimaiOrder rejects uses the
	 * normal layout even when an outer order exists.
	 */
	@Override
	public List<PrintFormat> getPrintFormats() {
		if (event == null || event.getOrder() == null) {
			return null;
		}
		if ((!event.isShopDetail() || MyUtil.isWaimaiOrder(event.getOrder().getOuterSupportId())) && event.getOrderOuter() != null) {
			return getPrintFormats4Takeout(event);
		}
		return getPrintFormats4Normal(event, event.isShopDetail());
	}
	
	/**
	 * 获取非外卖订单打印格式
	 * @param event
	 * @return
	 */
	private List<PrintFormat> getPrintFormats4Normal(OrderPrintEvent event, boolean isShopDetail) {
		List<PrintFormat> formats = new ArrayList<PrintFormat>();
		BoxPrintPrinter boxPrintPrinter = event.getPrinter();
		Order order = event.getOrder();
		OrderOuter outerOrder = event.getOrderOuter();
		// frontFormat may return null, and addAll would then throw, so the null case reaches this
		// line only when the item loop empties out.
		formats.addAll(frontFormat(order, isShopDetail, event.getType(), boxPrintPrinter, outerOrder));
		return formats;
	}
	
	/**
	 * Builds the whole normal receipt top to bottom, and the order of the adds is the print order.
	 * It returns null instead of a list when the order has items but every one of them is held
	 * back by the filters in the item loop.
	 */
	private List<PrintFormat> frontFormat(Order order, boolean isShopDetail, int type, BoxPrintPrinter boxPrintPrinter, OrderOuter outerOrder) {
		List<PrintFormat> list = new ArrayList<PrintFormat>();
		boolean isShopPrint = true;
		if (boxPrintPrinter != null) {
			// Without a printer configuration the shop name is printed. With one, it is printed
			// only when getShopNameTop is 1.
			isShopPrint = 1 == boxPrintPrinter.getShopNameTop() ? true: false;
		}
		// The shopper words and the second shop name head only non-detail prints. Detail prints
		// start straight at the title block.
		if(!isShopDetail) {
			String shopKeeperWord =  BaseApp.getInstance().getShopperDetail().getShopperWords();
			if(!TextUtils.isEmpty(shopKeeperWord)){
				list.add(new PrintFormat(17, 1, " ", false, shopKeeperWord));
			}

			if (isShopPrint) {
				String title = BaseApp.getInstance().getConfigXml().getSecondShopName();
				list.add(new PrintFormat(34, 1, " ", false, title));
			}
		}
		// 转换收款时间
		String payTime = "";
		// Outer support ids 101 and 103 get their own title block: a label built from string
		// resources, a pickup-time tip and a table or take-code line. Every other order takes the
		// else branch. A pay status of 1 or 4 appends a matching suffix to the label.
		if (101L == order.getOuterSupportId() || 103L == order.getOuterSupportId()) {
			String text = StringXmlUtil.getInstance().getString(R.string.koubei);
			if (order.getPayStatus() == 1) {
				text += StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_jzd);
			} else if (4 == order.getPayStatus()){
				text += StringXmlUtil.getInstance().getString(R.string.string_print_tdxp);
			}
			String tips = "";
			// 是否为用户即时消费
			if (!TextUtils.isEmpty(order.getReachTime()) && order.getReachTime().contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_right_now))) {
				// When the reach time contains the "right now" text, the tip says the order is
				// taken at once, and only a take-out order (isOut 1) adds a package suffix.
				tips = StringXmlUtil.getInstance().getString(R.string.string_print_right_now_take);
				// 是否为外带
				if (1 == order.getIsOut()) {
					text += StringXmlUtil.getInstance().getString(R.string.text_package3);
				}
			} else {
				// Any other reach time, including an empty one, is formatted by
				// MyUtil.formatDate4Koubei after the take-time label. isOut then picks between the
				// package suffix and the plain order suffix.
				tips = StringXmlUtil.getInstance().getString(R.string.string_print_take_time) + MyUtil.formatDate4Koubei(order.getReachTime());
				if (1 == order.getIsOut()) {
					text += StringXmlUtil.getInstance().getString(R.string.string_print_order_package);
				} else {
					text += StringXmlUtil.getInstance().getString(R.string.string_print_order);
				}
			}
			list.add(new PrintFormat(18, 1, " ", false, text));
			list.add(new PrintFormat(34, 1, " ", false, tips));
			addDashLine(list);

			StringBuilder sb = new StringBuilder();
			// A table number means dine-in and prints the dining-area label. Without one, the take
			// code is printed, and it falls back to the formatted order sequence when getOutTakeNo
			// is empty.
			if (!TextUtils.isEmpty(order.getTableNum())) {
				// 堂食
				sb.append(StringXmlUtil.getInstance().getString(R.string.string_print_dining_area));
				sb.append(order.getTableNum());
			} else {
				// 带走
				sb.append(StringXmlUtil.getInstance().getString(R.string.string_print_take_code));
				if (!TextUtils.isEmpty(order.getOutTakeNo())) {
					sb.append(order.getOutTakeNo());
				} else {
					sb.append(MyUtil.getOrderSeqType().format(order.getOrderSeq()));
				}
			}
			list.add(new PrintFormat(34, 0, " ", false, sb.toString()));
		} else {
			// The default title survives only when type is not 1 and the pay status is 3. Type 1
			// always wins, and any other pay status replaces the default with the main_jzd text.
			String superscript = StringXmlUtil.getInstance().getString(R.string.string_print_qtxp);
			if (1 == type) {
				superscript = StringXmlUtil.getInstance().getString(R.string.order_text_statement_account);
			} else if (order.getPayStatus() != 3) {
				superscript = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_jzd);
			}
			list.add(new PrintFormat(34, 1, " ", true, superscript));
			addDashLine(list);
			
			// payTime stays empty when there is no reach time. For outer support id 4 the raw text
			// is kept. Otherwise the text is read as epoch milliseconds and formatted with
			// MyUtil.formatter, and text that does not parse as a long is kept as it is.
			if (!TextUtils.isEmpty(order.getReachTime())) {
				//自提单特殊处理
				if(4 ==order.getOuterSupportId()){
					payTime = order.getReachTime();
				} else {
					try {
						Long reachTime = Long.parseLong(order.getReachTime());
						Date d = new Date(reachTime);
						payTime = MyUtil.formatter.format(d);
					} catch (NumberFormatException e) {
						payTime = order.getReachTime();
					}
				}
			}
			String orderSeqType = MyUtil.getOrderSeqType().format(order.getOrderSeq());
			
			String outSourceContent = "";
			// Ids 5 and 2 print their outer-support name. Id 4 prints its name plus the pre-order
			// suffix once a payTime exists. Everything else prints the isOut label from
			// MyUtil.isOut_value.
			if (order.getOuterSupportId() == 5L || order.getOuterSupportId() == 2L) {
				// 外卖单
				outSourceContent = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
			} else if (order.getOuterSupportId() == 4L) {
				//自提
				outSourceContent = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
				if (!TextUtils.isEmpty(payTime)) {
					outSourceContent = outSourceContent + StringXmlUtil.getInstance().getString(R.string.string_print_pre);
				}
			} else {
				outSourceContent = MyUtil.isOut_value(order.getIsOut());
			}

			// 排队单/自提单打印外卖平台和流水号
			if (!isShopDetail) {
				// Orders with outer support id 4 and order type 2 always print source and sequence
				// on one line, whatever the take-code settings say.
				if (order.getOuterSupportId() == 4L && order.getOrderType()==2) {
					list.add(new PrintFormat(34, 0, " ", false, outSourceContent+orderSeqType));
				} else {
					// 队号功能是否开启
					SharedPreferences sp = BaseApp.getInstance().getSharedPreferences("infos", 0);
					int tableOpenStatus = sp.getInt("take_code_open_status", 0);
					int tableEatin = sp.getInt("take_code_eatin", 0);
					// When both take-code settings are 1 and the order has no table uid, the take
					// code and the source go on separate lines. Otherwise they share one line, as
					// in the detail branch.
					if (1 == tableOpenStatus && 1 == tableEatin && TextUtils.isEmpty(order.getTableUid())) {
						list.add(new PrintFormat(34, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + orderSeqType));
						list.add(new PrintFormat(34, 0, " ", false, outSourceContent));
					} else {
						list.add(new PrintFormat(34, 0, " ", false, outSourceContent+orderSeqType));
					}
				}
			} else {
				list.add(new PrintFormat(34, 0, " ", false, outSourceContent+orderSeqType));
			}
			// 自提单处理
			if (order.getOuterSupportId() == 4L && order.getOrderType()==2 && !TextUtils.isEmpty(order.getIdentifyingCode())) {
				list.add(new PrintFormat(34, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + order.getIdentifyingCode()));
			}
			
			// MyUtil.getShowTableNum decides the text. The line appears when either a table number
			// or a location card is set.
			if(!TextUtils.isEmpty(order.getTableNum()) || !TextUtils.isEmpty(order.getLocation_card())){
				list.add(new PrintFormat(34, 0, " ", false, MyUtil.getShowTableNum(order)));
			}
		}

		String orderNo = "NO："+order.getOrderNum();
		list.add(new PrintFormat(17, 0, " ", false, orderNo));

		String mid = StringXmlUtil.getInstance().getString(R.string.string_auto_create_jqh_69498);
		// The machine id is turned into a string by concatenation for the lookup. When no device
		// is found, or it has no name, only the label is printed.
		ShopDevice shopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findFirstShopDeviceByMid(order.getMachineId() + "");
		if (shopDevice != null && shopDevice.getName() != null) {
			mid = mid + shopDevice.getName();
		}
		list.add(new PrintFormat(17, 0, " ", false, mid));
		
		// A people count of 0 leaves the line out.
		if(order.getPeopleNumber() != 0){
			String numberText = StringXmlUtil.getInstance().getString(R.string.string_print_jcrs) +order.getPeopleNumber();
			list.add(new PrintFormat(17, 0, " ", false, numberText));
		}
		
		String orderDate = StringXmlUtil.getInstance().getString(R.string.takeout_order_time);
		// When an outer order is present its creation time wins over the order date. Both are
		// printed as yyyy.MM.dd HH:mm:ss.
		if(null != outerOrder) {
			orderDate += DateUtils.formatDate(outerOrder.getCreateTime(), "yyyy.MM.dd HH:mm:ss");
		} else {
			orderDate += DateUtils.formatDate(order.getOrderDate(), "yyyy.MM.dd HH:mm:ss");
		}
		list.add(new PrintFormat(17, 0, " ", false, orderDate));
		
		// The checkout time needs both a pay time and pay status 1.
		if (order.getPayTime() != null && 1 == order.getPayStatus()) {
			String payDate = StringXmlUtil.getInstance().getString(R.string.string_auto_create_jzsj_87403);
			payDate += DateUtils.formatDate(order.getPayTime(), "yyyy.MM.dd HH:mm:ss");
			list.add(new PrintFormat(17, 0, " ", false, payDate));
		}

		// payTime is printed only for outer support id 4, with the take-time label, and for ids
		// 21, 31 and 81, with the delivery-time label. For any other id it is computed but never
		// printed.
		if (!TextUtils.isEmpty(payTime)) {
			//自提单打印特殊处理
			if(4 ==order.getOuterSupportId()){
				//自提单
				payTime = StringXmlUtil.getInstance().getString(R.string.string_print_take_time) + payTime;
				list.add(new PrintFormat(17, 0, " ", true, payTime));
			} else if (order.getOuterSupportId() == 21L
					|| order.getOuterSupportId() == 31L
					|| order.getOuterSupportId() == 81L) {
				try {
					payTime = StringXmlUtil.getInstance().getString(R.string.string_print_sdsj) + payTime;
					list.add(new PrintFormat(17, 0, " ", true, payTime));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		addDashLine(list);
		
		
		// Item rows use font 17 unless the printer's font size setting is 1, which switches them
		// to 18. Totals and other rows keep their own fixed fonts.
		int menuFont = 17;
		//0小号 1大号
		if (boxPrintPrinter != null && 1 == boxPrintPrinter.getFontSize()) {
			menuFont = 18;
		}
		
		// "品名","单价","数量","小计"
		list.add(new PrintFormat(menuFont, 8, " ", false, StringXmlUtil.getInstance().getString(R.string.text_goods_name3)
				, StringXmlUtil.getInstance().getString(R.string.string_print_single_price)
				, StringXmlUtil.getInstance().getString(R.string.text_num)
				, StringXmlUtil.getInstance().getString(R.string.string_auto_create_xj_88623)));
		
		addDashLine(list);
		
		// The count adds every item that is not marked returned, including items skipped below for
		// printing. So a held-back add-on still counts toward the printed item total.
		double totalItemCount = 0;
		List<Item> itemList = order.getItems();
		
		List<Item> lastAllItems = new ArrayList<Item>();
		
		// Every pay status other than 0, 2 and 3 counts as paid. Paid status controls item
		// merging, add-dish grouping and the whole payment section.
		boolean paid = false;
		if(order.getPayStatus() != 3 && order.getPayStatus() != 0 &&  2 != order.getPayStatus()){
			paid = true;
		}
		
		// Becomes 1 as soon as any item is held back by the delayed add-goods switch. It then
		// changes the total label and the way the discount is derived.
		int priceDetail = 0;
		if (itemList != null && itemList.size() > 0) {
			List<Item> items = new ArrayList<Item>();
			List<Item> addItems = new ArrayList<Item>();
			List<Item> backItmes = new ArrayList<Item>();
			for (Item item : itemList) {
				if (item.getIsBack() == 0) {
					totalItemCount += item.getBuyConut();
				}
				// Items with isFrontPrint 3 are left off the receipt and out of the price sums,
				// although the count above already includes them.
				if(item.getIsFrontPrint() == 3){
					continue;
				}
				// 开启加菜延迟开关
				if(type == 0 && BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT() == 1 && item.getIsFrontPrint()!= 0 && order.getPayStatus() != 1){
					priceDetail = 1;
					continue ;
				}
				lastAllItems.add(item);
				// An item whose prop text contains the refund marker is a return. Otherwise an
				// unpaid item goes to the add-dish section when its description contains the
				// add-dish marker or isAdd is 1. All remaining items, and every non-return once
				// paid, are normal items.
				if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
					backItmes.add(item);
				} else {
					if (!paid && (!TextUtils.isEmpty(item.getGoodsDesc()) && 
							item.getGoodsDesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish)) || 1 == item.getIsAdd())) {
						addItems.add(item);
					} else {
						items.add(item);
					}
				}
			}
			// With the held-back items removed, an order whose items all got skipped yields null
			// and no receipt.
			if (items.size() == 0 && addItems.size() == 0 && backItmes.size() == 0) {
				return null;
			}
			
			// Sections print in a fixed order: normal, then add-dish, then returned. isOnLine is
			// true when the order's db status equals OrderUtil.dbStatus, and the self-selected
			// package lookup uses it.
			formatItems(list, items, 0, menuFont, order.getOuterSupportId(),paid,order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
			formatItems(list, addItems, 1, menuFont, order.getOuterSupportId(),paid,order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
			formatItems(list, backItmes, -1, menuFont, order.getOuterSupportId(),paid,order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
		}
		
		// The count is padded like the money values, so 3 items print as "     3.0".
		String totalItems = StringXmlUtil.getInstance().getString(R.string.main_sphj_with_num,rightValueAddSpace(totalItemCount));
		list.add(new PrintFormat(17, 2, " ", true, totalItems));
		addDashLine(list);
		
		String totalPrice = "";
		String discount = "";
		String receive = "";
		// Unpaid orders (status 3, 0 or 2) work out their totals from the printed items only. For
		// example, an original sum of 50 and a buy-price sum of 45 with priceDetail 1 print a
		// discount of 5.0 and a receivable of 45.0. With priceDetail 0 the discount is the order's
		// original price minus its total prices.
		if(3 == order.getPayStatus() || order.getPayStatus() == 0 || 2 == order.getPayStatus()){
			double maybeTotalPrice = DoubleUtil.maybe(PriceHelper.getOrderOriginalPrice(lastAllItems));
			// The second argument plays no part in the sum. Items marked returned are excluded,
			// and each item is taken at its two-decimal buy price.
			double totalPricesExceptBack = computationOrderPrice(lastAllItems, 0);
			totalPricesExceptBack = DoubleUtil.maybe(totalPricesExceptBack);
			double discountPrice;
			if(priceDetail == 0){
				totalPrice = StringXmlUtil.getInstance().getString(R.string.string_print_ddzj) + rightValueAddSpace(maybeTotalPrice);
				discountPrice = DoubleUtil.maybe(DoubleUtil.sub(order.getOriginalPrice(), order.getTotalPrices()));
			}else{
				totalPrice = StringXmlUtil.getInstance().getString(R.string.string_print_spzj) + rightValueAddSpace(maybeTotalPrice);
				discountPrice = DoubleUtil.maybe(DoubleUtil.sub(maybeTotalPrice, totalPricesExceptBack));
			}
			discount = StringXmlUtil.getInstance().getString(R.string.string_print_sjyh) + rightValueAddSpace(discountPrice);
			receive = StringXmlUtil.getInstance().getString(R.string.string_prtint_ysje) + rightValueAddSpace(totalPricesExceptBack);
		} else {
			// Paid orders print the order's stored original price. Only a positive store promotion
			// produces a discount row, and no receivable row is added.
			totalPrice = StringXmlUtil.getInstance().getString(R.string.string_print_ddzj) + rightValueAddSpace(DoubleUtil.maybe(order.getOriginalPrice()));
			double maybeDiscount = OrderPriceHelper.calcStorePromotionPrice(order);
			if(maybeDiscount > 0){
				if (order.getPayStatus() == 2 || order.getPayStatus() == 0) {
					maybeDiscount = order.getPromotionPrice();
				}
			} else {
				maybeDiscount = 0;
			}
			
			maybeDiscount = DoubleUtil.maybe(maybeDiscount);
			if (maybeDiscount > 0) {
				discount = StringXmlUtil.getInstance().getString(R.string.string_print_sjyh) + rightValueAddSpace(maybeDiscount);
			}
		}
		list.add(new PrintFormat(17, 2, " ", true, totalPrice));
		if(!TextUtils.isEmpty(discount)){
			list.add(new PrintFormat(17, 2, " ", true, discount));
		}
		if(!TextUtils.isEmpty(receive)){
			list.add(new PrintFormat(17, 2, " ", true, receive));
		}
		// Payment method, paid amount, split payments, platform discount, refund, net received and
		// member details appear only on paid receipts.
		if(paid){
			// 支付方式
			String payMeted = StringXmlUtil.getInstance().getString(R.string.string_print_pay_type_ch);
			// Pay model 10 prints the pre-order label. Other models are named by
			// MyUtil.GETPAYMODEL.
			if(10 == order.getPayModel()){
				payMeted += rightValueAddSpace(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_pay_type_pre_order));
			} else {
				payMeted += rightValueAddSpace(MyUtil.GETPAYMODEL(order.getPayModel()));
			}
			list.add(new PrintFormat(17, 2, " ", false, payMeted));
			
			// 顾客实际支付  即走收银时  是总价  不是折扣之后的钱
			String payMoney = StringXmlUtil.getInstance().getString(R.string.string_print_gksf) + rightValueAddSpace(DoubleUtil.maybe(order.getTotalPay()));
			list.add(new PrintFormat(17, 2, " ", false, payMoney));
			
			//会员消费充值
			if (9 == order.getPayModel()) {
				// Member pay (model 9) prints the recharge amount only when getBackPay is above
				// zero and shows no split rows.
				if (order.getBackPay() > 0) {
					list.add(new PrintFormat(17, 2, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_recharge) +rightValueAddSpace(DoubleUtil.maybe(order.getBackPay()))));
				}
				
			} else {
				// 组合支付
				if (1 != order.getPayModel()) {
					// Pay models other than 1 and 9 list each pay detail as its name and total_pay
					// minus back_pay. For example, 100 paid with 20 given back prints 80.0.
					if (!DataUtil.isEmpty(order.getPayDetails())) {
						for (OrderPayDetailEty order4InnerPay : order.getPayDetails()) {
							list.add(new PrintFormat(17, 2, " ", true, order4InnerPay.getPay_name() + "：" + rightValueAddSpace(DoubleUtil.maybe(DoubleUtil.sub(order4InnerPay.getTotal_pay(), order4InnerPay.getBack_pay())))));
						}
					} 
				}
			}
			
			// 平台优惠
			double platformPrice = OrderPriceHelper.calcPlatformPromotionPrice(order);
			// The platform discount row is printed only when OrderPriceHelper finds a positive
			// amount.
			if (platformPrice > 0) {
				String platformDis = StringXmlUtil.getInstance().getString(R.string.string_print_ptyh) + rightValueAddSpace(platformPrice);
				list.add(new PrintFormat(17, 2, " ", false, platformDis));
			}
			
			// 实际收款
			double totalPays = order.getTotalPrices();
			if(order.getRefundFee() > 0){
				String refundFee = String.valueOf(DoubleUtil.maybe(order.getRefundFee()));
				String text = StringXmlUtil.getInstance().getString(R.string.refund_amount) + rightValueAddSpace(refundFee);
				list.add(new PrintFormat(17, 2, " ", true, text));
				//重新计算实际支付
				totalPays = DoubleUtil.sub(totalPays, order.getRefundFee());
				totalPays = DoubleUtil.maybe(totalPays);
			}
			
			if (totalPays < 0) {
				totalPays = 0;
			}
			String payTotal = StringXmlUtil.getInstance().getString(R.string.string_print_sjsh) + rightValueAddSpace(totalPays);
			list.add(new PrintFormat(17, 2, " ", true, payTotal));
			
			//会员支付
			if(order.getPayModel()==20){
				// Card id and balance are read from the Session under keys made of "CardId" or
				// "CustomBalance" and the order number, cast to String, and printed only when
				// present.
				String value = (String) Session.getSession().get("CardId" + order.getOrderNum());
				if (value != null) {
					if(boxPrintPrinter != null && boxPrintPrinter.getPrintShopper() != null){
						boxPrintPrinter.getPrintShopper().intValue();
					}
					list.add(new PrintFormat(17, 2, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_hyzh) +rightValueAddSpace(value)));
				}
				value = (String) Session.getSession().get("CustomBalance" + order.getOrderNum());
				if (value != null) {
					if(boxPrintPrinter != null && boxPrintPrinter.getPrintShopper() != null){
						boxPrintPrinter.getPrintShopper().intValue();
					}
					list.add(new PrintFormat(17, 2, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_hykye) +rightValueAddSpace(value)));
				}
			}
		}
		
		boolean showCustomName = false;
		// The customer name is hidden when it is empty, when it equals "1", or for orders whose
		// outer support id is PayOrderUtil.OrderModel.NORMAL_ORDER.
		if(!TextUtils.isEmpty(order.getCustomName()) && !"1".equals(order.getCustomName())){
			if(PayOrderUtil.OrderModel.NORMAL_ORDER != order.getOuterSupportId()){
				showCustomName = true;
			}
		}
		boolean showTel = false;
		if(!TextUtils.isEmpty(order.getContactPhone())){
			showTel = true;
		}
		boolean showNote = false;
		if(!TextUtils.isEmpty(order.getNote())){
			showNote = true;
		}
		
		// One separator goes in before the contact block, and only when at least one of its rows
		// will print.
		if (showCustomName || showTel || showNote) {
			addDashLine(list);
		}
		
		if(showCustomName){
			String custom = StringXmlUtil.getInstance().getString(R.string.string_print_xdyh) + order.getCustomName();
			list.add(new PrintFormat(17, 0, " ", true, custom));
		}
		
		if(showTel){
			String tel = StringXmlUtil.getInstance().getString(R.string.string_print_xddh) + order.getContactPhone();
			list.add(new PrintFormat(17, 0, " ", true, tel));
		}
		
		if(showNote){
			//单个备注
			String singleRemark = StringXmlUtil.getInstance().getString(R.string.text_remark2);
			// When the order carries a positive refund fee, the note is labelled as the refund
			// reason instead of a remark.
			if(order.getRefundFee().doubleValue() > 0){
				singleRemark = StringXmlUtil.getInstance().getString(R.string.text_refund_for_reasons);
			}
			list.add(new PrintFormat(18, 0, " ", false, singleRemark + order.getNote()));
		}
		
		// Two blank rows, the shop address, the admin words when the printer enables technical
		// support, and the app version close non-detail receipts only.
		if(!isShopDetail){
			addFreeLine(list);
			addFreeLine(list);
			String address = BaseApp.getInstance().getShopperDetail().getAddress();
			list.add(new PrintFormat(17, 1, " ", false, address));
			String techCall =  "";
			if(BaseApp.getInstance().getShopperDetail().getAdminWords() != null && !BaseApp.getInstance().getShopperDetail().getAdminWords().isEmpty()){
				//判断是否开启技术支持设置
				if(boxPrintPrinter != null && 1 == boxPrintPrinter.getPrintTechnicalSupport()){
					techCall = BaseApp.getInstance().getShopperDetail().getAdminWords();
				}
			}
			if(!TextUtils.isEmpty(techCall)){
				list.add(new PrintFormat(17, 1, " ", false, techCall));
			}
			
			String version = VersionUtil.getVersionName(BaseApp.getInstance());
			if(!TextUtils.isEmpty(version)){
				list.add(new PrintFormat(17, 1, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_norlarix) + version));
			}
		}
		return list;
	}
	
	/**
	 * 打印
	 * @param list
	 * @param items
	 * @param type 0 正常点单   1 加菜   -1 退菜
	 * @param font 
	 */
	private void formatItems(List<PrintFormat> list, List<Item> items, int type, int font, long outerSupportId, boolean paid, String orderNum, boolean isOnLine) {
		// Empty or null sections return before the section banner, so no "加菜" or "退菜" heading
		// appears without items under it.
		if (items == null || items.size() <= 0) {
			return;
		}
		//从缓存流水文件读取信息  是否合并打印
		SharedPreferences sp = BaseApp.getInstance().getSharedPreferences("infos", 0);
		// Identical items are merged only when the item_auto_merge setting is on and the order is
		// paid. Unpaid receipts always list items one by one.
		boolean isMerage = sp.getBoolean("item_auto_merge", false);
		//是否合并打印
		if(isMerage && paid){
			//合并相同商品
			items = PrintFormatUtil.mergeItems(items, outerSupportId);
		}
		
		// Type 0 has no banner. Add-dish and return sections get a centred heading padded with
		// "-".
		if(1 == type){
			list.add(new PrintFormat(font, 1, "-", false, "加菜"));
		}else if(-1 == type){
			list.add(new PrintFormat(font, 1, "-", false, "退菜"));
		}
		
		boolean isShowCategory = sp.getBoolean("client_print_category", false);
		// Category headers are printed only when client_print_category is on. The key order of the
		// returned map sets the category order on paper.
		Map<String, List<Item>> map = PrintFormatUtil.printWithCategory(items, isShowCategory, outerSupportId);
		for(String key: map.keySet()){
			if(isShowCategory){
				String categoryName = "------ " + key + " ------";
				list.add(new PrintFormat(font, 1, " ", true, categoryName));
			}
			for (Item item : map.get(key)) {
				String singleRemark = item.getGoodsDesc();
				if(!TextUtils.isEmpty(singleRemark)){
					// The literal markers "cjf" and "dbh" are removed from the description before
					// it is printed.
					singleRemark = singleRemark.replace("cjf", "");
					singleRemark = singleRemark.replace("dbh", "");
				}
				String propDesc = item.getPropdesc();
				//菜品做法信息
				if(null != item.getItemCook()){
					// Cooking details from ItemHelper.spliceItemCook are put in front of the prop
					// text so they print first.
					propDesc = ItemHelper.spliceItemCook(item)+propDesc;
				}
				// The section banner already marks add-dish and return items, so their markers are
				// stripped from the description and prop text to avoid printing them twice.
				if (1 == type) {
					if (!TextUtils.isEmpty(singleRemark) && singleRemark.contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) {
						singleRemark = singleRemark.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
					}
				} else if (-1 == type) {
					if (!TextUtils.isEmpty(propDesc) && propDesc.contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
						propDesc = propDesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_refund), "");
					}
					//去掉加菜标志
					if (!TextUtils.isEmpty(singleRemark) && singleRemark.contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) {
						singleRemark = singleRemark.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
					}
				}
				
				//排队点餐的商品名称后面加上属性价格
				String goodsTitle = item.getGoodsNameAndSpec().trim();
				// Orders with outer support id 72 append the priced prop description to the name.
				// Every other order appends the combined description built by
				// PrintFormatUtil.getDescription, when it is not empty.
				if(72L == outerSupportId){
					goodsTitle += ItemHelper.getItemPricePropDesc2(item);
				}else{
					// standBy 1 marks the item as temporary for getDescription.
					boolean isTempItem = item.getStandBy() == 1?true:false;
					// 判断单品做法
					String singleWork = PrintFormatUtil.getDescription(isTempItem, singleRemark, propDesc, item.getGoodsRemark());
					if(!TextUtils.isEmpty(singleWork)){
						goodsTitle += " "+singleWork;
					}
				}
				
				double itemNums = item.getBuyConut();
				double price = PriceHelper.getSinglePriceNoPropPrice(item);
				double singlePrice = item.getOriginalPrice();
				// The unit column shows the item's original price, while the subtotal column uses
				// PriceHelper.getSinglePriceNoPropPrice, so prop prices are left out of the
				// subtotal.
				list.add(new PrintFormat(font, 8, " ", false, goodsTitle, String.valueOf(singlePrice),formatCount(itemNums), String.valueOf(price)));
				// 是否为套餐
				if(1 == item.getIsPackageGoods() || 3 == item.getIsPackageGoods()){
					List<Item> packageGoodses = null;
					try {
						packageGoodses = findPackageGoods(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (packageGoodses != null) {
						int i =0;
						for (Item packageGoods : packageGoodses) {
							String branchName = packageGoods.getGoodsName();
							// Component counts are multiplied by the package count. For example, 2
							// per package times 3 packages prints "x6". The first component
							// carries the total label only when more than one package was bought,
							// and all other components are indented four spaces.
							double branchNum = DoubleUtil.mul(packageGoods.getBuyConut(), item.getBuyConut());
							branchNum = DoubleUtil.maybe(branchNum);
							if(item.getBuyConut() > 1 && i == 0){
								branchName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + branchName;
							} else {
								branchName = "    " + branchName;
							}
							list.add(new PrintFormat(font, 4, " ", false, branchName, formatCount(branchNum), ""));
							i++;
						}
					}
				}else if(2 == item.getIsPackageGoods()){
					// 自选套餐  单独处理
					List packageGoodsItems = item.getItemDetails();
					// Self-selected packages (type 2) prefer the rows stored for this item, order
					// and db status. When that lookup returns rows, they replace the contents of
					// the list from getItemDetails.
					List<GroupPackageItem> bizList = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNum, isOnLine);
					if(bizList != null && bizList.size() > 0){
						if(packageGoodsItems == null){
							packageGoodsItems = new ArrayList<GroupPackageItem>();
						}
						packageGoodsItems.clear();
						packageGoodsItems.addAll(bizList);
					}
					if(packageGoodsItems != null && packageGoodsItems.size() > 0){
						int i =0;
						for (GroupPackageItem packageGoods : (List<GroupPackageItem>) packageGoodsItems) {
							String branchName = packageGoods.getGoodsName();
							double branchNum = DoubleUtil.mul(packageGoods.getBuyConut(), item.getBuyConut());
							branchNum = DoubleUtil.maybe(branchNum);
							if(item.getBuyConut() > 1 && i == 0){
								branchName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + branchName;
							} else {
								branchName = "    " + branchName;
							}
							list.add(new PrintFormat(font, 4, " ", false, branchName, formatCount(branchNum), ""));
							
							final String propNames = packageGoods.getPropNames();
							// 自选套餐属性信息
							if (!TextUtils.isEmpty(propNames)) {
								// Each component's chosen properties go on their own indented line
								// in square brackets at font 17.
								list.add(new PrintFormat(17, 0, " ", true, "    [" + propNames + "]"));
							}
							i++;
						}
					}
				}
				
				// 属性金额
				if(72L == outerSupportId){
					double propPrice = 0;
					if(isMerage){
						//合并
						propPrice = item.getPropPrice();
					}else{
						//不合并
						propPrice = PriceHelper.getItemPropPrice(item, item.getItemProps());
					}
					// Format mode 2 is used when the items were actually merged (merge on and
					// paid), and mode 1 otherwise.
					String propsdesc = PrintUtil.formatPropDesc(item, isMerage && paid ? 2 : 1);
					if(!TextUtils.isEmpty(propsdesc)){
						String propPriceDesc = "";
						if (propPrice > 0) {
							propPriceDesc += "";
							propPriceDesc += "+";
							propPriceDesc += propPrice;
						}else if (0 == propPrice) {
							propPriceDesc = "";
						}else {
							propPriceDesc = String.valueOf(propPrice);
						}
						if (!TextUtils.isEmpty(propPriceDesc)) {
							list.add(new PrintFormat(17, 3, " ", false, propsdesc,"",propPriceDesc));
						}else {
							list.add(new PrintFormat(17, 0, " ", false, propsdesc));
						}
					}
				}
				
				// The item's own remark prints as a separate labelled line after any components
				// and props.
				if(!TextUtils.isEmpty(item.getGoodsRemark())){
					list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.text_single_remark2) + item.getGoodsRemark()));
				}
			}
		}
	}
	
	/**
	 * Whole counts lose their decimals and others keep them. For example, 3.0 gives "x3" and 1.5
	 * gives "x1.5".
	 */
	private String formatCount(double count){
		//判断类型
		int num = (int) count;
		if(count == num){
			return "x"+num;
		}
		return "x"+count;
	}

	/**
	 * Reached only with a non-null outer order, which this layout reads without checks for the
	 * order id, times, fees and customer details.
	 */
	private List<PrintFormat> getPrintFormats4Takeout(OrderPrintEvent event) {
		List<PrintFormat> formats = new ArrayList<PrintFormat>();
		Order order = event.getOrder();
		OrderOuter orderOuter = event.getOrderOuter();
		BoxPrintPrinter boxPrintPrinter = event.getPrinter();
		
		String supportTitle = "";
		String payDate = order.getReachTime();
		// Without a reach time the title is "#", the sequence and the platform name on one starred
		// line. With one, the platform name and pre-order suffix are followed by "#" and the
		// sequence on a second line.
		if(TextUtils.isEmpty(payDate)){
			supportTitle += "#";
			supportTitle += MyUtil.getOrderSeqType().format(order.getOrderSeq());
			supportTitle += PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
			formats.add(new PrintFormat(34, 1, "*", true, supportTitle));
		} else {
			// 外卖平台-预定
			supportTitle = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId())+StringXmlUtil.getInstance().getString(R.string.string_print_pre);
			String orderNo = "";
			orderNo += "#";
			orderNo += MyUtil.getOrderSeqType().format(order.getOrderSeq());
			formats.add(new PrintFormat(34, 1, "*", true, supportTitle));
			formats.add(new PrintFormat(34, 1, " ", true, orderNo));
		}
		
		formats.add(new PrintFormat(17, 0, " ", false, " "));
		
		String title = BaseApp.getInstance().getConfigXml().getSecondShopName();
		formats.add(new PrintFormat(18, 1, " ", false, title));
		formats.add(new PrintFormat(17, 0, " ", false, " "));
		
		// Ids 21 and 31 also print the outer order id.
		if (order.getOuterSupportId() == 21L || order.getOuterSupportId() == 31L) {
			String daySerial = StringXmlUtil.getInstance().getString(R.string.takeout_order_number) + orderOuter.getOuterOrderId();
			formats.add(new PrintFormat(17, 0, " ", false, daySerial));
		}
		String createDate = StringXmlUtil.getInstance().getString(R.string.takeout_order_time) + MyUtil.formatter.format(orderOuter.getCreateTime());
		formats.add(new PrintFormat(17, 0, " ", false, createDate));
		
		if(!TextUtils.isEmpty(payDate)){
			try {
				// The reach time is read as epoch milliseconds. Any failure is logged and the
				// delivery-time line is left out.
				payDate = StringXmlUtil.getInstance().getString(R.string.string_print_sdsj) + MyUtil.formatter.format(new Date(Long.parseLong(payDate)));
				formats.add(new PrintFormat(17, 0, " ", true, payDate));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		formats.add(new PrintFormat(17, 5, "-", false, ""));
		int font = 17;
		//0小号 1大号
		if (boxPrintPrinter != null && 1 == boxPrintPrinter.getFontSize()) {
			font = 18;
		}
		
		//每项
		List<Item> items = order.getItems();
		if (items != null && items.size() > 0) {
			for (Item item : items) {
				//商家代金卷  直接跳过不打印
				if(31L == order.getOuterSupportId() && TextUtils.equals(StringXmlUtil.getInstance().getString(R.string.string_print_zxzfljyh), item.getGoodsName())){
					continue;
				}
				String gift = "";
				// 以免费送为依据将商品设定为送餐菜品
				if (order.getOuterSupportId() == 21L) {
					if (item.getNum() == 0) {
						gift = StringXmlUtil.getInstance().getString(R.string.string_print_gift_dish);
					}
				}else if (order.getOuterSupportId() == 31L) {
					if (!TextUtils.isEmpty(item.getCategoryId()) && !TextUtils.isEmpty(item.getTpFoodId()) && !item.getCategoryId().equals("1") && item.getTpFoodId().equals("-1")) {
						gift = StringXmlUtil.getInstance().getString(R.string.string_print_gift_dish);
					}
				}
				String goodsName = item.getGoodsNameAndSpec().trim();
				goodsName += gift;
				String goodsNum = String.valueOf(item.getBuyConut());
				// The price column is the item's buy price at two decimals, printed without
				// padding.
				String goodsPrice = String.valueOf(computationOrderPrice(item));
				formats.add(new PrintFormat(font, 4, " ", false, goodsName, "*"+goodsNum, goodsPrice));

				String propsdesc = PrintFormatUtil.getDescription(false, item.getGoodsDesc(), item.getPropdesc(), "");
				if(!TextUtils.isEmpty(propsdesc)){
					formats.add(new PrintFormat(font, 0, " ", true, propsdesc));
				}
				
				if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
					List<Item> packageGoodses = null;
					try {
						packageGoodses = findPackageGoods(item);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (packageGoodses != null) {
						for (Item packageGoods : packageGoodses) {
							// Components here print their raw per-package counts, unlike
							// formatItems, which multiplies them by the package count.
							formats.add(new PrintFormat(font, 4, " ", false, " *"+packageGoods.getGoodsName(), "*"+packageGoods.getBuyConut(), ""));
						}
					}
				}
			}
		}
		
		//其他费用
		formats.add(new PrintFormat(17, 1, "-", false, StringXmlUtil.getInstance().getString(R.string.string_print_qtfy)));
		// The lunch-box fee needs a positive amount. With a box count it uses the four-column row,
		// and without one the three-column row with an empty middle.
		if(orderOuter.getLunchBox() != null && orderOuter.getLunchBox() > 0){
			if (orderOuter.getLunchBoxNum() != null) {
				formats.add(new PrintFormat(font, 4, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_chf), "*"+orderOuter.getLunchBoxNum(), String.valueOf(orderOuter.getLunchBox())));
			} else {
				formats.add(new PrintFormat(font, 3, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_chf), "", String.valueOf(orderOuter.getLunchBox())));
			}
		}
		
		if(orderOuter.getDeliveryPay() != null && orderOuter.getDeliveryPay() > 0){
			String formatPrice = orderOuter.getDeliveryPay().toString();
			formats.add(new PrintFormat(font, 3, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_psf), "", formatPrice));
		}
		
		// 第三方优惠
		Double ssfeeOrder = order.getThirdPromotionFee();
		// Any non-zero third-party promotion is printed with a " -" prefix in front of its value.
		if (ssfeeOrder != null && ssfeeOrder.doubleValue() != 0) {
			formats.add(new PrintFormat(font, 3, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_zxzfljyh), "", " -"+ssfeeOrder));
		}
		
		formats.add(new PrintFormat(17, 5, "-", false, ""));
		// The original price and the amount paid are printed as raw values, without the
		// right-alignment padding used in the normal layout.
		String totalPrices = StringXmlUtil.getInstance().getString(R.string.string_print_yj) + order.getOriginalPrice();
		formats.add(new PrintFormat(17, 2, " ", false, totalPrices));
		
		String wxPrice = StringXmlUtil.getInstance().getString(R.string.string_print_yf);
		formats.add(new PrintFormat(34, 3, " ", false, wxPrice, "", " "+order.getTotalPay()));
		
		//小票末尾
		formats.add(new PrintFormat(17, 5, "-", false, ""));
		// 单个备注
		if(!TextUtils.isEmpty(order.getNote())){
			String remark = StringXmlUtil.getInstance().getString(R.string.text_remark2) + order.getNote();
			formats.add(new PrintFormat(18, 0, " ", true, remark));
		}
		
		// Address, name and phone each print "-" when empty. 0x22 and 0x00 are the same 34 and 0
		// used elsewhere.
		String address = TextUtils.isEmpty(orderOuter.getAddress()) ? "-" : orderOuter.getAddress();
		formats.add(new PrintFormat( 0x22, 0x00, " ", true, address));
		
		String name = TextUtils.isEmpty(orderOuter.getUserName()) ? "-" : orderOuter.getUserName();
		formats.add(new PrintFormat( 0x22, 0x00, " ", true, name));
		
		String tellNum = TextUtils.isEmpty(orderOuter.getUserMobile()) ? "-" : orderOuter.getUserMobile();
		formats.add(new PrintFormat( 0x22, 0x00, " ", true, tellNum));
		
		
		// The image row is added only when the printer's QR code setting is 1. Its title is
		// AppConfig.msgprintTitle, or empty when that is not set.
		if(boxPrintPrinter != null && 1 == boxPrintPrinter.getQRCode()){
			String msgTitle = "";
			if (!TextUtils.isEmpty(AppConfig.msgprintTitle)) {
				msgTitle = AppConfig.msgprintTitle;
			}
			formats.add(new PrintFormat(17, 6, " ", false, msgTitle, "mnt/sdcard/winboxcyb/norlarix_img.png"));
		}
		return formats;
	}
	
	private double computationOrderPrice(Item item) {
		// The item's buy price is added to zero and then passed through DoubleUtil.div(price *
		// 100, 100, 2), which brings it to scale 2.
		double la = ItemPriceHelper.calcItemBuyPrice(item);
		double price = 0;
		price = DoubleUtil.add(price, la);
		price = DoubleUtil.div(price * 100, 100, 2);
		return  price;
	}
	
	private double computationOrderPrice(List<Item> items, double backfee) {
		// Locks the same instance monitor as findPackageGoods. Items with isBack 1 are skipped,
		// and the total is passed through DoubleUtil.maybe before it is returned.
		synchronized (this) {
			double price = 0;
			if (items != null && items.size() > 0) {
				for (Item one : items) {
					if(one.getIsBack() != 1){
						price = DoubleUtil.add(price, computationOrderPrice(one));
					}
				}
			}
			return DoubleUtil.maybe(price);
		}
	}
	
	/**
	 * Returns null only when the package lookup itself returns null. Each component's size id is
	 * looked up for a gid, and that gid is looked up for a name. A missing size row drops the
	 * component, and a missing name prints "*". The count comes from the package definition, and
	 * both cursors are closed in finally even when a query throws.
	 */
	private synchronized List<Item> findPackageGoods(Item item) {
		List<PackageGoods> packageGoodses = IManager.ManagerFactory.getService(PackageGoodsBiz.class).findPackageGoodsByGoodsId(item.getGoodsId());
		if (packageGoodses == null) {
			return null;
		}

		List<Item> packageGoodsesNew = new ArrayList<Item>();
		for (PackageGoods goods : packageGoodses) {
			Cursor cursor = null;
			Cursor cursor_name = null;
			try {
				cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery("select gid from com_ixdenex_tablet_bean_SizePromotion where id = " + goods.getSize_id(), null);
				if (cursor != null && cursor.moveToFirst()) {
					Item pg = new Item();
					pg.setBuyConut(goods.getNum());
					long gid = cursor.getLong(cursor.getColumnIndex("gid"));
					cursor_name = IManager.ManagerFactory.getService(BasicManager.class).execQuery("select name from com_ixdenex_tablet_bean_CurrentPromotion where id = " + gid, null);
					if (cursor_name != null && cursor_name.moveToFirst()) {
						pg.setGoodsName(cursor_name.getString(cursor_name.getColumnIndex("name")));
					} else {
						pg.setGoodsName("*");
					}
					packageGoodsesNew.add(pg);
				}
			} finally {
				if (cursor_name != null) {
					cursor_name.close();
				}
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		return packageGoodsesNew;
	}
	
	/**
	 * 单价右对齐虚拟空格
	 * @param price
	 * @return
	 */
	private String rightValueAddSpace(String price){
		// Pads on the left to 8 GBK bytes so values line up on the right. For example, "12.5" is 4
		// bytes and gets 4 spaces, and each Chinese character counts as 2 bytes. Values of 8 bytes
		// or more are left as they are, and an encoding failure returns the text unpadded.
		try {
			StringBuilder spaceBuilder = new StringBuilder();
			byte[] bytes = price.getBytes("gbk");
			int length = bytes.length;
			if(length < 8){
				for (int i = 0; i < 8 - length; i++) {
					spaceBuilder.append(" ");
				}
			}
			spaceBuilder.append(price);
			return spaceBuilder.toString();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return price;
	}
	
	
	/**
	 * String.valueOf keeps the decimal point, so 12 prints as "12.0".
	 */
	private String rightValueAddSpace(double price){
		return rightValueAddSpace(String.valueOf(price));
	}
	
	private void addFreeLine(List<PrintFormat> list){
		// A single-space row at font 17 that gives a blank line.
		list.add(new PrintFormat(17, 0, " ", false, " "));
	}
	private void addDashLine(List<PrintFormat> list){
		// A style 5 row filled with "-" serves as the separator between receipt blocks in both
		// layouts.
		list.add(new PrintFormat(17, 5, "-", false, ""));
	}
}
