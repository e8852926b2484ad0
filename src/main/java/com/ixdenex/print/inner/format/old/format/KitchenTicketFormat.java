/*
 * Builds the lines of a kitchen ticket for an order as a list of print-markup strings.
 * getKitchenFormat picks a receipt template id from the ticket type and paper width, loads it
 * (falling back to a default), and when the template allows printing, formatKitchen walks the
 * template's lines in order and emits each shown field. Item sections go through printItem, which
 * writes a column header and then delegates to printItemsWithCategory or printItemsNormal; both
 * return the quantity total that printItem prints in the footer. Rows use ^{...} font prefixes,
 * [80]/[30] column widths and ^| column separators.
 */
package com.ixdenex.print.inner.format.old.format;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.koubei.util.OrderSourceHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 厨房小票
 */

public class KitchenTicketFormat extends OldBaseFormat {

	/**
	 * Returns null when order is null, or when a template is found and its isNotPrint is 0. A null
	 * template, with neither a stored nor a default one, still reaches formatKitchen, which then
	 * returns an empty list.
	 */
	public List<String> getKitchenFormat(Order order, List<Item> list, int type, int width, boolean hasOuterSupport, int currentCopyNumber, int totalCopyNumber,BoxPrintPrinter boxPrintPrinter) {
		if (order == null) {
			return null;
		}
		long id = 0;
		// Template id depends on type and width: type 1 gives 37 for width 80 and 19 for any other
		// width; every other type gives 36 or 17 the same way.
		if (1 == type) {
			id = 80 == width ? 37L : 19L;
		} else {
			id = 80 == width ? 36L : 17L;
		}
		// The stored template for the id is tried first; ReceiptGvbeanUtil supplies the default
		// for the same id only when none is stored.
		ReceiptGvBean receipt = IManager.ManagerFactory.getService(ReceiptBiz.class).findReceiptGvbean(id);
		// 如果为null，取默认配置.
		if (receipt == null) {
			receipt = ReceiptGvbeanUtil.getReceiptGvbean((int) id);
		}
		// 如果厨房联存在，就判断isnotprint.
		if (receipt == null || receipt.getIsNotPrint() != 0) {
			return formatKitchen(receipt, order, list, hasOuterSupport, currentCopyNumber, totalCopyNumber,boxPrintPrinter,type);
		}
		return null;
	}


	/**
	 * 厨房小联
	 */
	private List<String> formatKitchen(ReceiptGvBean bean, Order order, List<Item> listItem, boolean hasOuterSupport, int currentCopyNumber, int totalCopyNumber, BoxPrintPrinter boxPrintPrinter, final int type) {
		// 是否属于加菜
		boolean isAddItem = false;
		// A single item with isAdd == 1 marks the whole ticket as an add-item ticket, which
		// switches the type heading to the add-item variant.
		if (listItem != null) {
			for (Item item : listItem) {
				if (item != null && 1 == item.getIsAdd()) {
					isAddItem = true;
					break;
				}
			}
		}

		List<String> listResult = new ArrayList<>();
		SharedPreferences preferences = BaseApp.getInstance().getSharedPreferences("infos", 0);
		int takeCodeOpenStatus = preferences.getInt("take_code_open_status",-1);


		// Without a template with lines, or without an order, nothing is emitted and the empty
		// list is returned rather than null.
		if (bean != null && bean.getList() != null && bean.getList().size() > 0 && order != null) {
			// Starts true and is replaced when an "isoutseq" line is met, so it only affects "way"
			// lines that come after that line in template order.
			boolean isOutSeqOpen = true;
			for (ReceiptLineBean line : bean.getList()) {
				// Dash, empty and isoutseq lines are handled before the isshow check, so they
				// apply even when the template hides them.
				if ("dash".equals(line.getType())) {
					// 虚线
					setDashLine(listResult, line);
				} else if ("empty".equals(line.getType())) {
					// 空行
					setEmptyLine(listResult, line);
				} else if ("isoutseq".equals(line.getName())) {
					isOutSeqOpen = line.isIsshow();
				} else {
					if (line.isIsshow()) {
						if ("type".equals(line.getName())) {
							// 小票类型
							if (boxPrintPrinter !=null && TextUtils.equals("3",boxPrintPrinter.getReceiptType()) ){
								String string = StringXmlUtil.getInstance().getString(R.string.string_print_wmxp);
								listResult.add(getConfig(line) + string);
							} else {
								if (isAddItem) {
									setTicketTypeWithAdd(listResult, line);
								} else {
									setTicketType(listResult, line);
								}
							}
						} else if ("eatingcode".equals(line.getName())) {                               //取餐码
							// In cabinet-code mode (flag set and a take-meal code of 17 or more
							// characters) a QR code is printed only when a box printer is given,
							// its take-food position is empty and KdsItemHelper.isPrintQCM is
							// true; every other case prints a barcode.
							if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && order.getTakeMealCode().length() >= 17) {
								if (boxPrintPrinter == null || (boxPrintPrinter.getTakeFoodPosition() != null && !"".equals(boxPrintPrinter.getTakeFoodPosition()))||!KdsItemHelper.isPrintQCM(order)) {
									barCode(listResult, line, order, boxPrintPrinter);
								} else {
									qRCode(listResult, line, order, boxPrintPrinter);
								}
							} else {
								barCode(listResult, line, order, boxPrintPrinter);
							}

						} else if ("propaganda".equals(line.getName())) {
							setPropaganda(listResult, line);

						} else if ("repeat".equals(line.getName())  &&  //重复提示 ： 重复打印时显示
								((order.getIsPrint() == 3 && type == 0) || (order.getIsTransFerPrint() == 3 && type == 1 ))) {
							String string = StringXmlUtil.getInstance().getString(R.string.string_print_test_cd);
							listResult.add(getConfig(line) + string);
						} else if ("logo".equals(line.getName())) {
							setLogo(listResult, line);
						} else if ("name".equals(line.getName())) {
							setShopperName(listResult, line);
						} else if ("tablenum".equals(line.getName())) {
							// The table line is left out entirely when no table number resolves.
							String tableNumber = getTableNum(order);
							if (!TextUtils.isEmpty(tableNumber)) {
								listResult.add(getConfig(line) + tableNumber);
							}
						} else if ("way".equals(line.getName())) {
							orderSeq(listResult, line, order, isOutSeqOpen);
						} else if ("ordertime".equals(line.getName())) {    //订单时间
							orderDate(listResult, line, order);
						} else if ("orderno".equals(line.getName())) {
							setOrderNum(listResult, line, order);
						} else if ("sendoutid".equals(line.getName())) {
							// The outer order is looked up by order number; the takeout number
							// line is skipped when no outer record exists.
							OrderOuter orderOuter = IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(order.getOrderNum());
							if (orderOuter != null) {
								String string = StringXmlUtil.getInstance().getString(R.string.string_print_wmdh) + orderOuter.getOuterOrderId();
								listResult.add(getConfig(line) + string);
							}
						} else if ("peoplenum".equals(line.getName())) {
							setPeopleNum(listResult, line, order);
						} else if ("operator_order".equals(line.getName())) {
							setOperatorOrder(listResult, line, order);
						} else if ("list2".equals(line.getName())) {
							// "list2" prints the simple name/quantity layout; "goods" below prints
							// the detailed name/price/quantity/subtotal layout from the same
							// items.
							printItem(listResult, order, listItem, line, hasOuterSupport, currentCopyNumber, totalCopyNumber, false);
						} else if ("goods".equals(line.getName())) {
							printItem(listResult, order, listItem, line, hasOuterSupport, currentCopyNumber, totalCopyNumber, true);
						} else if ("beizhu".equals(line.getName())) {
							// The order note line appears only when the note is non-empty.
							if (!TextUtils.isEmpty(order.getNote())){
								String string = StringXmlUtil.getInstance().getString(R.string.text_remark2) + order.getNote();
								listResult.add(getConfig(line) + string);
							}
						}
						else if ("machineid".equals(line.getName())) {
							setMachineName(listResult, line,order.getMachineId());
						}

					}

				}

			}

		}
		return listResult;
	}


	/**
	 * Groups items by group name: the first item of each group is kept as is, later ones are
	 * cloned with the group name cleared, so only one item per group carries the name. Groups come
	 * out in HashMap order, not input order.
	 */
	private List<Item> filter(List<Item> items) {
		List<Item> spItems = new ArrayList<>();
		if (items != null && items.size() > 0) {
			Map<String, List<Item>> itemsMap = new HashMap<>();
			for (int i = 0; i < items.size(); i++) {
				if (!itemsMap.containsKey(items.get(i).getGroupName())) {
					List<Item> itemList = new ArrayList<>();
					itemList.add(items.get(i));
					itemsMap.put(items.get(i).getGroupName(), itemList);
				} else {
					Item item = null;
					try {
						// Cloning keeps the caller's item unchanged when its group name is
						// cleared.
						item = (Item) items.get(i).clone();
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					item.setGroupName("");
					itemsMap.get(items.get(i).getGroupName()).add(item);
				}
			}
			if (itemsMap.size() > 0) {
				for (Map.Entry<String, List<Item>> entry : itemsMap.entrySet()) {
					spItems.addAll(entry.getValue());
				}
			}
		}
		return spItems;
	}

	/**
	 * 二维码
	 */
	private void qRCode(List<String> listResult, ReceiptLineBean line, Order bean, BoxPrintPrinter boxPrintPrinter) {
		// Nothing is printed without a box printer, or when no take code resolves for the
		// printer's take-food position.
		if (boxPrintPrinter ==null || TextUtils.isEmpty(OrderSourceHelper.getInstance().getTakeCode(bean,boxPrintPrinter.getTakeFoodPosition()))) {
			return;
		}
		String takeCode = bean.getTakeMealCode();

		// The QR content is the take-meal code in both branches; cabinet mode captions it with the
		// formatted order sequence, otherwise the caption is the take-code text and an empty
		// take-meal code prints nothing.
		if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && bean.getTakeMealCode().length() >= 17) {
			setQrCode(listResult, line, takeCode, StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + MyUtil.getOrderSeqType().format(bean.getOrderSeq()));// 智能柜的
		} else {
			if (TextUtils.isEmpty(takeCode)) {
				return;
			}
			setQrCode(listResult, line, takeCode, StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + OrderSourceHelper.getInstance().getTakeCodeText(bean));
		}
	}

	/**
	 * 条形码 取餐码
	 */
	private void barCode(List<String> listResult, ReceiptLineBean line, Order bean, BoxPrintPrinter boxPrintPrinter) {
		 String barCode=null;
		 // The assignment inside the condition keeps the resolved take code as the barcode
		 // content; the printed caption below comes from getTakeCodeText instead.
		 if (boxPrintPrinter == null || TextUtils.isEmpty(barCode = OrderSourceHelper.getInstance().getTakeCode(bean,boxPrintPrinter.getTakeFoodPosition()))){
		 	return;
		 }
		String takeCode = OrderSourceHelper.getInstance().getTakeCodeText(bean);
		setBarCode(listResult, line, barCode,
				StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + takeCode);
	}

	/**
	 * 打印流水号
	 */
	private void orderSeq(List<String> listResult, ReceiptLineBean line, Order order, boolean outSeq) {
		// Builds the sequence line: seqStr is the identifying code for order type 2 (empty if
		// absent) and the formatted order sequence for every other type.
		String reachTime = order.getReachTime();// 预定送达时间.
		String seqStr = "";
		String name = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
		if (order.getOrderType() == 2) {
			if (!TextUtils.isEmpty(order.getIdentifyingCode())) {
				seqStr = order.getIdentifyingCode();
			}
		} else {
			seqStr = MyUtil.getOrderSeqType().format(order.getOrderSeq());
		}
		// For outer support ids 21, 31 and 4, a non-empty reach time appends the pre-order label
		// to the platform name.
		if (!TextUtils.isEmpty(reachTime) && (order.getOuterSupportId() == 21L || order.getOuterSupportId() == 31L || 4L == order.getOuterSupportId())) {
			name += StringXmlUtil.getInstance().getString(R.string.string_print_pre);
		}

		// When the platform name equals this fixed literal, the line shows only the sequence,
		// prefixed by MyUtil.isOut_value of isOut when the template's isoutseq flag is on.
		if ("\u7cfb\u7edf\u5546\u5bb6".equals(name)) {
			if (outSeq) {
				String seq = MyUtil.isOut_value(order.getIsOut()) + seqStr;
				listResult.add(getConfig(line) + seq);
			} else {
				listResult.add(getConfig(line) + seqStr);
			}
		} else if (4L == order.getOuterSupportId()) {
			listResult.add(getConfig(line) + name + MyUtil.getOrderSeqType().format(order.getOrderSeq()));
			if (order.getOrderType() == 2){
				if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && order.getTakeMealCode().length() >= 17) {
					return;
				}
				listResult.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.string_auto_create_qch_57997) + seqStr);
			} else if (order.getOrderType() == 1 && !TextUtils.isEmpty(order.getTakeMealCode())) {
				listResult.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.string_auto_create_qch_57997) + order.getTakeMealCode());
			}
		} else if (21L == order.getOuterSupportId() || 31L == order.getOuterSupportId()) {
			listResult.add(getConfig(line) + name + MyUtil.getOrderSeqType().format(order.getOrderSeq()));
		} else {
			listResult.add(getConfig(line) + name + seqStr);
		}
	}

	/**
	 * 订单日期
	 */
	private void orderDate(List<String> listResult, ReceiptLineBean line, Order order) {
		// Pay time is preferred; the order date is used only when the order has no pay time.
		String exportStr = StringXmlUtil.getInstance().getString(R.string.takeout_order_time);
		if (order.getPayTime() != null ) {
			exportStr = exportStr + DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm:ss");
		} else {
			exportStr = exportStr + DateUtils.formatDate(order.getOrderDate(), "yyyy-MM-dd HH:mm:ss");
		}
		listResult.add(getConfig(line) + exportStr);
		String reachTimeStr = "";
		String reachTime = order.getReachTime();
		// The reach time is read per platform: ids 21 and 31 parse it as epoch milliseconds, id 4
		// prints it verbatim, and id 81 uses getSendOrderTakeTime with the outer record. If
		// parsing fails, the label assigned first is printed alone.
		if (!TextUtils.isEmpty(reachTime)) {
			if (order.getOuterSupportId() == 21L || order.getOuterSupportId() == 31L) {
				try {
					reachTimeStr = StringXmlUtil.getInstance().getString(R.string.string_print_sdsj);
					reachTimeStr += MyUtil.formatter_time.format(new Date(Long.parseLong(reachTime)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (4L == order.getOuterSupportId()) {
				reachTimeStr = StringXmlUtil.getInstance().getString(R.string.scan_reach_time) + order.getReachTime();
			} else if (order.getOuterSupportId() == 81L) {
                reachTimeStr = getSendOrderTakeTime(order, IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(order.getOrderNum()), "");


            }
		}

		// For ids 21 and 31 a non-zero pick time replaces any reach-time text, so at most one of
		// the two lines is printed.
		if (order.getPickTime() != null && order.getPickTime() != 0) {
			if (order.getOuterSupportId() == 21L || order.getOuterSupportId() == 31L) {
				reachTimeStr = StringXmlUtil.getInstance().getString(R.string.waimai_take_time) + DateUtils.formatDate(order.getPickTime(), "yyyy.MM.dd HH:mm:ss");
			}
		}
		if (!TextUtils.isEmpty(reachTimeStr)) {
			listResult.add(getConfig(line) + reachTimeStr);
		}
	}

	/**
	 * 打印商品列表：按设置可按分类打印，否则逐项打印
	 */

	private void printItem(List<String> listResult, Order order, List<Item> list, ReceiptLineBean line, boolean hasOuterSupport, int currentCopyNumber, int totalCopyNumber, boolean isDetailMode) {
		SharedPreferences preferences = BaseApp.getInstance().getSharedPreferences("infos", 0);
		List<Item> items = list;
		// Only normal orders are re-sorted by ItemSortHelper; outer-platform items keep the
		// caller's order.
		if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
			items = ItemSortHelper.orderItemSort(list, true);
		}
		double totalCount = 0;
		// An empty or null list prints nothing, not even the header or the footer.
		if (items != null && items.size() > 0) {
			if (isDetailMode){//详细模式
				//商品名称 | 单价 | 数量 | 小计
				listResult.add(formatItemMoreRow(line, StringXmlUtil.getInstance().getString(R.string.text_goods_name3), StringXmlUtil.getInstance().getString(R.string.string_print_single_price), StringXmlUtil.getInstance().getString(R.string.text_num), StringXmlUtil.getInstance().getString(R.string.string_auto_create_xj_88623)));
				listResult.add(getFullLine());
			}else{//简单模式
				//商品名称 	| 数量
				listResult.add("^{" + getConfigOnlyFont(line) + "[80]}" + StringXmlUtil.getInstance().getString(R.string.text_goods_name3) + "^|^{" + getConfigOnlyFont(line) + "_R[30]}" + StringXmlUtil.getInstance().getString(R.string.text_num));
				listResult.add(getFullLine());
			}

			// Category grouping needs the print_category preference and is never used for outer
			// support ids 21 or 31.
			totalCount = preferences.getBoolean("print_category", false) && order.getOuterSupportId() != 21L && order.getOuterSupportId() != 31L
					? printItemsWithCategory(items, listResult, line, isDetailMode) : printItemsNormal(items, listResult, line, isDetailMode);//是否按分类打印


			// Orders without outer support end with a rule and the quantity total; the others end
			// with a copy counter built from currentCopyNumber and totalCopyNumber, for example
			// copy 1 of 2.
			if (!hasOuterSupport) {
				listResult.add(getFullLine());
				String strTotalCount = formatCount(DoubleUtil.maybe(totalCount));
				listResult.add("^{_R" + getConfigOnlyFont(line) + "}" + strTotalCount);
			} else {
				listResult.add(getEmptyLine());
				listResult.add(StringXmlUtil.getInstance().getString(R.string.string_print_fdms,String.valueOf(currentCopyNumber), String.valueOf(totalCopyNumber)));
			}
		}
	}

	/**
	 * 分类打印
	 */
	private double printItemsWithCategory(List<Item> listItem, List<String> listResult, ReceiptLineBean line, boolean isDetailsModel) {
		// Categories come out in first-appearance order because getItemCategory returns a
		// LinkedHashMap; each category gets a centered title row.
		double totalCount = 0;
		String configFont = getConfigOnlyFont(line);
		Map<String, List<Item>> mapCategory = getItemCategory(listItem);
		if (mapCategory.size() > 0) {
			for (String key : mapCategory.keySet()) {
				listResult.add("^{" + configFont + "_C}------ " + key + " ------");
				List<Item> itemList = mapCategory.get(key);
				for (Item item : itemList) {
					String goodsName = item.getGoodsNameAndSpec().trim();
					// 数量.
					double count = item.getBuyConut();
					// itemCount holds the single price without property price and fills the last
					// detail column; price uses the original price when temp_price is -1.0.
					double itemCount = PriceHelper.getSinglePriceNoPropPrice(item);
					double price = item.getTemp_price() == -1.0 ? item.getOriginalPrice() : item.getTemp_price();

					if (isDetailsModel){//打印模式
						listResult.add(formatItemMoreRow(line, goodsName,String.valueOf(price), String.valueOf(count), String.valueOf(itemCount)));
					}else{
						listResult.add("^{" + configFont + "[80]}" + goodsName + "^|^{" + configFont + "_R[30]}" + count);
					}

					// Add and return markers replace the row just added with a two-column row, so
					// in detail mode these items lose the price columns; when both flags are set,
					// the return row wins because it is written last.
					if (item.getIsAdd() == 1) {
						// 商品属于动态加菜
						String add = StringXmlUtil.getInstance().getString(R.string.string_print_add);
						String temp = "^{" + configFont + "[80]}" + goodsName + add + "^|^{" + configFont + "_R[30]}" + count;
						listResult.set(listResult.size() - 1, temp);
					}

					if (item.getIsBack() == 1) {
						// 商品属于动态退菜
						String retire = StringXmlUtil.getInstance().getString(R.string.string_print_tui);
						String temp = "^{" + configFont + "[80]}" + goodsName + retire + "^|^{" + configFont + "_R[30]}" + count;
						listResult.set(listResult.size() - 1, temp);
					}

					String standDesc = null;
					String propdesc = null;
					// With line feed on, each property row from printformatPropDesc is printed,
					// with a zero price blanked; otherwise a single bracketed description is used.
					// Unlike printItemsNormal, no item-cook text is added here.
					if (line.isLineFeed()) {

						for (String[] priceDescIndent : PrintUtil.printformatPropDesc(item, 1)){
							standDesc = priceDescIndent[0];
							propdesc = priceDescIndent[1];
							if (!TextUtils.isEmpty(propdesc)){
								propdesc = Double.valueOf(propdesc) == 0.0 ? "" : propdesc;
								listResult.add(formatItemMoreRow(line, standDesc, propdesc, priceDescIndent[2], priceDescIndent[3]));
							} else {
								listResult.add(getConfig(line) + standDesc);
							}

						}

					} else {
						String description = getDescription(item.getStandBy() == 1, item.getGoodsDesc(), item.getPropdesc(), item.getIsBack(), item.getIsAdd());
						if (!TextUtils.isEmpty(description)) {
							listResult.add(getConfig(line) + description);
						}
					}

					String goodsRemark = item.getGoodsRemark();// 备注：商品
					if (!TextUtils.isEmpty(goodsRemark)) {
						listResult.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.text_single_remark2) + goodsRemark);
					}

					// For package types 1 and 3, child rows show the child quantity times the
					// parent quantity, for example 2 × 3 = 6. The first child gets the total label
					// when the parent quantity is above 1, and the children's counts, not the
					// parent's, go into the total.
					if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
						List<GroupPackageItem> packageItemList = item.getItemDetails();
						if (packageItemList != null && packageItemList.size() > 0) {
							int i = 0;
							for (GroupPackageItem packageItem : packageItemList) {
								String pGoodsName = "";
								if (item.getBuyConut() > 1 && i == 0) {
									pGoodsName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + packageItem.getGoodsName();
								} else {
									pGoodsName = "  " + packageItem.getGoodsName();
								}
								// 数量：* 商品数量
								double pCount = DoubleUtil.maybe(DoubleUtil.mul(packageItem.getBuyConut(), item.getBuyConut()));
								totalCount += pCount;
								listResult.add("^{" + configFont + "[80]}" + pGoodsName + "^|^{" + configFont + "_R[30]}" + pCount);

								String pGoodsRemark = packageItem.getRemark();// 备注：商品  套餐单品
								if (!TextUtils.isEmpty(pGoodsRemark)) {
									// Child remarks always use the fixed "1X" font, whatever the
									// template font.
									listResult.add("^{" + "1X" + "}" + "    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + pGoodsRemark);
								}
								i++;
							}
						}
					}else if (2 == item.getIsPackageGoods()) {
						List<GroupPackageItem> packageItemList = item.getItemDetails();
						if (packageItemList != null && packageItemList.size() > 0) {
							int i = 0;
							for (GroupPackageItem packageItem : packageItemList) {
								String pGoodsName = "";
								if (item.getBuyConut() > 1 && i==0) {
									pGoodsName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + packageItem.getGoodsName();
								}else{
									pGoodsName =   "  "+packageItem.getGoodsName();
								}
								// 数量：* 商品数量
								double pCount = DoubleUtil.maybe(DoubleUtil.mul(packageItem.getBuyConut(), item.getBuyConut()));

								totalCount += pCount;

								listResult.add("^{" + configFont + "[80]}" + pGoodsName + "^|^{" + configFont + "_R[30]}" + pCount);

								if (line.isLineFeed()) {
									for (String[] propDescIndent : PrintUtil.printformatGroupPropDesc(packageItem)){
										pGoodsName = propDescIndent[0];
										propdesc = propDescIndent[1];
										if (!TextUtils.isEmpty(propdesc)){
											listResult.add("^{" + configFont + "[80]}" + pGoodsName + "^|^{" + configFont + "_R[30]}" + propDescIndent[2]);
										} else {
											listResult.add(getConfig(line) + pGoodsName);
										}

									}

								} else  {
									String propNames = packageItem.getPropNames();
									if (!TextUtils.isEmpty(propNames)) {
										listResult.add("^{" + configFont + "}" + "    " + "[" + propNames + "]");
									}
								}

								String pGoodsRemark = packageItem.getRemark();// 备注：商品  套餐单品
								if (!TextUtils.isEmpty(pGoodsRemark)) {
									listResult.add("^{" + "1X" + "}" + "    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + pGoodsRemark);
								}
								i++;
							}

						}

					}else {//非套餐商品
						// A non-package item adds its own buy count to the total.
						totalCount += item.getBuyConut();
					}
				}
			}
		}
		return totalCount;
	}


	private double printItemsNormal(List<Item> listItem, List<String> listResult, ReceiptLineBean line, boolean isDetailsModel) {


		String configFont = getConfigOnlyFont(line);


		// Items are taken from PrintUtil.filter; an empty result returns 0 and leaves only the
		// header printItem already wrote.
		List<Item> items = PrintUtil.filter(listItem);


		if (items.size() == 0) {
			return 0;
		}

		double totalCount = 0;

		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			String goodsName = "";
			//原购物车有分组
			if (!StringUtils.isBlank(item.getGroupName()) && ItemHelper.isGroupMultiple(items)) {
				if (i != 0) {
					listResult.add(getFullLine());
				}
				listResult.add("^{" + configFont + "_C}" + "------ " + item.getGroupName() + " ------");
				listResult.add(getFullLine());
			}
			//商品名称
			goodsName = item.getGoodsNameAndSpec().trim();
			// 数量
			double count = item.getBuyConut();
			// 单价
			double itemCount = PriceHelper.getSinglePriceNoPropPrice(item);
			//动态改价的商品
			double price = item.getTemp_price() == -1.0 ? item.getOriginalPrice() : item.getTemp_price();

			String propdesc = null;
			if (isDetailsModel) {//详细模式
				listResult.add(formatItemMoreRow(line, goodsName, String.valueOf(price), String.valueOf(count), String.valueOf(itemCount)));//详细模式
			} else {//简单模式
				listResult.add("^{" + configFont + "[80]}" + goodsName + "^|^{" + configFont + "_R[30]}" + count);	//只有：商品数量
			}


			// The urgent label is prefixed when standBy is 3, and the add label is suffixed when
			// isAdd is 1. Both can apply, for example urgent + name + add, and the row is rebuilt
			// in two-column form.
			if (item.getIsAdd() == 1 || item.getStandBy() == 3) {// 商品属于动态加菜  也属于加急项
				String standBy = item.getStandBy() == 3 ? StringXmlUtil.getInstance().getString(R.string.text_urgent4) : "";
				String add = item.getIsAdd() == 1 ? StringXmlUtil.getInstance().getString(R.string.string_print_add) : "";    //add 加菜
				String temp = "^{" + configFont + "[80]}" + standBy + goodsName + add + "^|^{" + configFont + "_R[30]}" + count;	//只有：商品数量
				listResult.set(listResult.size() - 1, temp);
			}

			// A return marker overwrites the row again without the urgent or add labels.
			if (item.getIsBack() == 1) {// 商品属于动态退菜
				String add = StringXmlUtil.getInstance().getString(R.string.string_print_tui);
				String temp = "^{" + configFont + "[80]}" + goodsName + add + "^|^{" + configFont + "_R[30]}" + count;
				listResult.set(listResult.size() - 1, temp);
			}

			String standDesc = null;
			if (line.isLineFeed()) {
				for (String[] propDescIndent : PrintUtil.printformatPropDesc(item, 1)) {
					standDesc = propDescIndent[0];
					propdesc = propDescIndent[1];
					if (!TextUtils.isEmpty(propdesc)) {
						listResult.add(formatItemMoreRow(line, standDesc, Double.valueOf(propdesc) == 0.0 ? "" : propdesc, propDescIndent[2], propDescIndent[3]));
					} else {
						listResult.add(getConfig(line) + standDesc);
					}
				}
			} else {
				// Without line feed, item-cook text from ItemHelper.spliceItemCook is placed
				// before the bracketed description.
				String description = getDescription(item.getStandBy() == 1, item.getGoodsDesc(), item.getPropdesc(), item.getIsBack(), item.getIsAdd());
				if (item.getItemCook() != null) {
					description = ItemHelper.spliceItemCook(item) + description;
				}
				if (!TextUtils.isEmpty(description)) {
					listResult.add(getConfig(line) + description);
				}
			}

			//备注：商品
			String goodsRemark = item.getGoodsRemark();
			if (!TextUtils.isEmpty(goodsRemark)) {
				listResult.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.text_single_remark2) + goodsRemark);
			}

			// 套餐商品
			if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
				List<GroupPackageItem> packageItemList = item.getItemDetails();
				if (packageItemList != null && packageItemList.size() > 0) {
					boolean first = true;
					for (GroupPackageItem packageItem : packageItemList) {
						// 份数大于1时首项加前缀
						String pGoodsName =  packageItem.getGoodsName();
						// 数量：* 商品数量
						double pCount = DoubleUtil.maybe(DoubleUtil.mul(packageItem.getBuyConut(), item.getBuyConut()));
						totalCount += pCount;
						String pGoodsName1 ;
						if (item.getBuyConut() > 1 && first) {
							pGoodsName1 = StringXmlUtil.getInstance().getString(R.string.string_print_total) + pGoodsName;
						} else {
							pGoodsName1 = "  " + pGoodsName;
						}

						listResult.add("^{" + configFont + "[80]}" + pGoodsName1 + "^|^{" + configFont + "_R[30]}" + pCount);
						// Types 1 and 3 always show the child's total property description in
						// brackets, whether or not line feed is on.
						String propdesc1 = packageItem.getPropTotalDesc();

						if (!TextUtils.isEmpty(propdesc1)) {
							listResult.add("^{" + configFont + "}" + "    " + "[" + propdesc1 + "]");
						}

						String pGoodsRemark = packageItem.getRemark();// 备注：商品
						if (!TextUtils.isEmpty(pGoodsRemark)) {
							listResult.add("^{" + "1X" + "}" + "    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + pGoodsRemark);
						}
						first = false;
					}
				}
			} else if(2 == item.getIsPackageGoods()) {//任选
				List<GroupPackageItem> packageItemList = item.getItemDetails();
				if (packageItemList != null && packageItemList.size() > 0) {
					boolean first = true;
					for (GroupPackageItem packageItem : packageItemList) {
						// 份数大于1时首项加前缀
						String pGoodsName = packageItem.getGoodsName();
						// 数量：* 商品数量
						double pCount = DoubleUtil.maybe(DoubleUtil.mul(packageItem.getBuyConut(), item.getBuyConut()));
						totalCount += pCount;
						String pGoodsName1 ;
						if (item.getBuyConut() > 1 && first) {
							pGoodsName1 = StringXmlUtil.getInstance().getString(R.string.string_print_total) + pGoodsName;
						} else {
							pGoodsName1 = "  " + pGoodsName;
						}

						listResult.add("^{" + configFont + "[80]}" + pGoodsName1 + "^|^{" + configFont + "_R[30]}" + pCount);
						String propdesc1 =null;
						// With line feed on, propdesc1 stays null, so the bracketed prop-name row
						// below is printed only in the non-line-feed case.
						if (line.isLineFeed()) {
							for (String[] propDescIndent : PrintUtil.printformatGroupPropDesc(packageItem)){
								pGoodsName = propDescIndent[0];
								propdesc = propDescIndent[1];
								if (!TextUtils.isEmpty(propdesc)){
									listResult.add("^{" + configFont + "[80]}" + pGoodsName + "^|^{" + configFont + "_R[30]}" + propDescIndent[2] );
								} else {
									listResult.add(getConfig(line) + pGoodsName);
								}
							}
						} else {
							propdesc1 = packageItem.getPropNames();

						}

						if (!TextUtils.isEmpty(propdesc1)) {
							listResult.add("^{" + configFont + "}" + "    " + "[" + propdesc1 + "]");
						}

						String pGoodsRemark = packageItem.getRemark();// 备注：商品
						if (!TextUtils.isEmpty(pGoodsRemark)) {
							listResult.add("^{" + "1X" + "}" + "    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + pGoodsRemark);
						}
						first = false;
					}
				}
			} else {//非套餐商品
				// A non-package item adds its buy count; a package adds only its children's scaled
				// counts above.
				totalCount += item.getBuyConut();

			}
		}
		return 	totalCount;
	}


	/**
	 * 拼接商品描述，有内容时用方括号包住
	 *
	 * @param standby   是否等叫
	 * @param goodsDesc 描述
	 * @param propdesc  做法描述
	 * @param isBack    是否是退
	 * @param plus      是否是加菜
	 * @return 描述，无内容时为空串
	 */
	private String getDescription(boolean standby, String goodsDesc, String propdesc, int isBack, int plus) {
		// Assembles parts in a fixed order: the standby call marker, then the goods description,
		// then the property text joined with " +". Example: standby on, goodsDesc "A", propdesc
		// "B", not returned gives "[<call> A +B]".
		StringBuilder builder = new StringBuilder();
		// For add-item goods, the add-dish marker text is removed from the description so it is
		// not printed beside the add suffix.
		if (plus == 1 && goodsDesc != null) {
			goodsDesc = goodsDesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
		}

		// Refund and retire marker texts are stripped from the property text; a returned item gets
		// the return-reason label in front of what remains.
		if (!TextUtils.isEmpty(propdesc)) {
			if (propdesc.contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
				propdesc = propdesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_refund), "");
			}
			if (propdesc.contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_retire2))) {
				propdesc = propdesc.replace(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_retire2), "");
			}
		}

		if (standby) {
			if (builder.length() > 0) builder.append(" ");
			// 叫
			builder.append(StringXmlUtil.getInstance().getString(R.string.text_equal_call));
		}
		if (!TextUtils.isEmpty(goodsDesc)) {
			if (builder.length() > 0)
				builder.append(" ");
			builder.append(goodsDesc);
		}
		if (!TextUtils.isEmpty(propdesc)) {
			if (builder.length() > 0)
				builder.append(" +");
			if (1 == isBack) {
				builder.append(StringXmlUtil.getInstance().getString(R.string.text_retire_reason2) + propdesc);
			} else {
				builder.append(propdesc);
			}
		}
		// Brackets are added only when something was appended, so an empty input yields an empty
		// string and no row is printed.
		if (builder.length() > 0) {
			builder.insert(0, "[");
			builder.insert(builder.length(), "]");
		}

		return builder.toString();
	}

	/**
	 * 根据商品id获取对应的分类名称及商品,然后返回map集合
	 * 注:一定要按照顺序的
	 *
	 * @param items 商品集合
	 */
	private Map<String, List<Item>> getItemCategory(List<Item> items) {
		// A LinkedHashMap keeps categories in the order their first item appears, so the printed
		// order follows the item list.
		Map<String, List<Item>> map = new LinkedHashMap<>();
		if (items != null && items.size() > 0) {
			for (Item item : items) {
				// Each item triggers one category lookup by goods id; items with no category name
				// are grouped under the "other" string resource.
				String categoryName = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSortNameByGoodsId(item.getGoodsId());
				if (TextUtils.isEmpty(categoryName)) categoryName = StringXmlUtil.getInstance().getString(R.string.guest_devices_other);
				if (!map.containsKey(categoryName)) {
					map.put(categoryName, new ArrayList<Item>());
				}
				map.get(categoryName).add(item);
			}
		}
		return map;
	}

	/**
	 * Drops a zero fraction: 3.0 prints "3", while 2.5 stays "2.5".
	 */
	private String formatCount(double d) {
		int count = (int)d;
		return d == count ? "" + count : "" + d;
	}

}
