/*
 * Answers order queries and actions that arrive as JSON, mostly from other machines in a main/vice
 * setup, and returns each answer as a string, usually JSON. orderNanoHttpResult parses the request
 * into the shared orderInfo field and dispatches on its code through ThreadOrderQueryMssAge, which
 * reads that field, so the field must be set before the dispatch runs. Write actions such as table
 * binding and charge-back go through OrderActionService and then call upDateMainNano to push a
 * refresh to vice machines. The other public methods are separate entry points that take their own
 * parameters and do not touch orderInfo.
 */
package com.ixdenex.tablet.nanohttpd.order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.remote.kds.main.BindTableRequestModel;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.QueryOrderByGoodsItem;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;
import com.ixdenex.base.storage.bizdao.OrderPayDetailBiz;
import com.ixdenex.diningarea.inner.utils.DiningAreaHelper;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.koubei.KoubeiPostPayModel;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderExtend;
import calsavel.bean.StoreEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.simple.eventbus.EventBus;

import rx.functions.Action1;

import static com.ixdenex.base.common.utils.DateUtils.strToDate;

public class NanoHttpdSaveOrder {

	/**
	 * Read once in the constructor and used by upDateMainNano for the shop and machine ids sent
	 * with refresh notifications.
	 */
	private ConfigXml configXml = null;
	/**
	 * Last parsed request, shared between orderNanoHttpResult and the inner callable; each new
	 * call overwrites it.
	 */
	private NanoHttpdOrderInfo orderInfo = null;

	public NanoHttpdSaveOrder() {
		configXml = BaseApp.getInstance().getConfigXml();
	}

	public String orderNanoHttpResult(String pram) {
		// The parsed request is stored in the field rather than passed along, because the callable
		// reads its params, dates and paging values from it.
		orderInfo = JSON.parseObject(pram, NanoHttpdOrderInfo.class);
		return findOrderQueryMssAge(orderInfo.getCode());

	}

	/**
	 * The callable runs on the calling thread, not in an executor. Any exception it throws,
	 * including one from the table-binding transaction, is printed and turns the answer into "{}".
	 */
	public String findOrderQueryMssAge(int code) {
		ThreadOrderQueryMssAge threadOrderQueryMssAge = new ThreadOrderQueryMssAge(code);
		String result = "{}";
		try {
			result = threadOrderQueryMssAge.call();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Maps each request code to one query or action. The Chinese comments name each branch.
	 * Unknown codes, a null orderInfo and branches whose lookup returns null fall through to "{}".
	 */
	private final class ThreadOrderQueryMssAge implements Callable<String> {

		private int code;

		public ThreadOrderQueryMssAge(int code) {
			this.code = code;
		}

		@Override
		public String call() throws Exception {
			if (orderInfo != null) {
				if (code == 2) { // 订单绑定桌台
					Order order = JSON.parseObject(orderInfo.getParams(), Order.class);
					DiningArea area = JSON.parseObject(orderInfo.getUpdateDesc(), DiningArea.class);

					String results = updateOrder_table(order, area);
					return results;
				} else if (code == 3000) { // 查询是否有未上传的订单
					List<OrderExtend> orderExtendList = IManager.ManagerFactory.getService(OrderExtendBiz.class).findOrderExtend();
					if (orderExtendList != null) {
						return JSON.toJSONString(orderExtendList);
					}
				} else if (code == 2101) { // 已打印出品单
					return updateIsFrontPrint(orderInfo.getAutoid());
				} else if (code == 1999) { // 按时间段和订单状态分页查询订单
					return JSON.toJSONString(IManager.ManagerFactory.getService(OrderBiz.class).findOrderByDateAndStatusAndPaging(strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss"),
							strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getOrderStatus(), orderInfo.getPageNo(), orderInfo.getPageCount()));
				} else if (code == 2000) { // 根据订单号查询订单信息
					// Single-order lookups answer "-1" when nothing is found, so callers can tell
					// a missing order apart from the "{}" fallback.
					Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly(orderInfo.getOrderNum());
					if (order != null)
						return JSON.toJSONString(order);
					return "-1";
				} else if (code == 2001) { // 反结账
					Order order = JSON.parseObject(orderInfo.getParams(), Order.class);
					return chargeBackOrder(order);
				} else if (code == 2018) { // 根据订单编号查询订单,未结账时合并桌台寄存的菜品
					// For an unpaid order, items left stored against its table are put in front of
					// the order's items and their prices added. Example: originalTotalPrice 50
					// with stored entries of 10 and then 20 gives 60, then 80, and both totals end
					// at 80. Each entry's items are inserted at index 0, so the last entry's items
					// come first. A paid order instead goes to
					// DiningAreaHelper.updateTableCleanOrBill.
					Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderInfo.getOrderNum());
					if (order != null) {
						if (order.getPayStatus() == 1) {
							DiningAreaHelper.updateTableCleanOrBill(order);
						} else {
							String tableUid = order.getTableUid();
							if (tableUid != null || order.getStoreId() > 0) {
								List<StoreEty> storeEtys = DiningAreaActionService.queryStoreByTableId(tableUid);
								if (!DataUtil.isEmpty(storeEtys)) {
									for (StoreEty storeEty :
											storeEtys) {
										order.setTotalFee(order.getOriginalTotalPrice() + storeEty.getTotalPrice());
										order.setOriginalTotalPrice(order.getOriginalTotalPrice() + storeEty.getTotalPrice());
										List<Item> itemList = JSON.parseArray(storeEty.getItemJson(), Item.class);
										order.getItems().addAll(0, itemList);
									}
								}
							}
						}
						return JSON.toJSONString(order);
					}
					return "-1";
				} else if (code == 2019) { // 根据订单编号查询外部订单
					return JSON.toJSONString(IManager.ManagerFactory.getService(OrderOuterBiz.class).findOrderOuter(orderInfo.getOrderNum()));
				} else if (code == 2030) { //副机根据订单中的goodsItemList取出数据库中相匹配的订单信息
					return queryOrderGoodsFromMain(orderInfo.getGoodsId());
				} else if (code == 2032) {
					//根据员工编号查询订单
					String employeeJobNum = orderInfo.getEmployeeJobNum();
					List<Order> list = null;
					// An empty job number queries by date range and status only. Otherwise the
					// query is also narrowed to that employee.
					if (TextUtils.isEmpty(employeeJobNum)) {
						list = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByDateAndStates(strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss"),
								strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getOrderStatus());
					} else {
						//按员工编号查询
						list = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByDateStatesAndJobNum(strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss"),
								strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getOrderStatus(), employeeJobNum);
					}

					if (list != null) {
						return JSON.toJSONString(list);
					}
				} else if (code == 2013) {
					//查询时间段内的订单总数
					String result = IManager.ManagerFactory.getService(OrderBiz.class).findAllOrderCountByDateAndStatus(strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss"),
							strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"));
					return result;
				} else if (code == 2012) {
					//查询时间段内指定状态的订单数
					long orderCount = IManager.ManagerFactory.getService(OrderBiz.class).findOrderCountByDateAndStatus(strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss"),
							strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getOrderStatus());
					return String.valueOf(orderCount);
				} else if (code == 2014) { //根据桌号查询订单
					// The params string is searched in two ways and the results are merged without
					// duplicates, keyed by order number, with first-query results kept first.
					// Example: [A,B] and [B,C] give [A,B,C].
					List<Order> orders = new ArrayList<>();
					List<Order> orders1 = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByConditionAndPaging(orderInfo.getParams(),
							strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss")
							, strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getPageNo(), orderInfo.getPageCount());
					List<Order> orders2 = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByValueByTableNumberWithPaging(orderInfo.getParams(),
							strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss")
							, strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getPageNo(), orderInfo.getPageCount());

					Map<String, Order> hashMap = new HashMap<>(16);
					for (Order item : orders1) {
						if (!hashMap.containsKey(item.getOrderNum())) {
							hashMap.put(item.getOrderNum(), item);
							orders.add(item);
						}
					}
					for (Order item : orders2) {
						if (!hashMap.containsKey(item.getOrderNum())) {
							hashMap.put(item.getOrderNum(), item);
							orders.add(item);
						}
					}
					return JSON.toJSONString(orders);
				} else if (code == 2015) { //根据付款方式查询订单
					List<Order> orders = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByPayCodeWithPaging(orderInfo.getParams(),
							strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss")
							, strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getPageNo(), orderInfo.getPageCount());
					return JSON.toJSONString(orders);
				} else if (code == 2022) { //根据支付渠道查询订单
					List<Order> orders = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByPaySourceWithPaging(orderInfo.getParams(),
							strToDate(orderInfo.getStartDate(), "yyyy-MM-dd HH:mm:ss")
							, strToDate(orderInfo.getEndDate(), "yyyy-MM-dd HH:mm:ss"), orderInfo.getPageNo(), orderInfo.getPageCount());
					return JSON.toJSONString(orders);
				} else if (code == 2021) {
					//根据订单编号查询订单信息(主机扫码收款时使用)
					Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNumForMainSweep(orderInfo.getOrderNum());
					if (order != null) {
						return JSON.toJSONString(order);
					}
					return "-1";
				} else if (code == 2020) {
					// Unlike code 2000, a missing order is not turned into "-1" here;
					// queryOrderMixPay serializes whatever it finds.
					return queryOrderMixPay(orderInfo.getOrderNum());
				} else if (code == 2031) { //接收再次上传订单的命令
					OrderActionService.getInstance().findAndCreateUploadOrderByOrderNum(orderInfo.getOrderNum());
					return JSON.toJSONString("成功");
				}
			}
			return "{}";
		}

		private String updateIsFrontPrint(long orderId) {
			ItemBiz itemBiz = IManager.ManagerFactory.getService(ItemBiz.class);
			// The item biz marks the front-print flag on the order's items by order id. The
			// boolean result becomes the literal "success" or "fail".
			boolean result = itemBiz.updateIsFrontPrintByOid(orderId);
			return result ? "success" : "fail";
		}
	}

	/**
	 * Runs inside BaseApp.callInTx with the true flag. A failure in bindTable or in the later
	 * steps propagates out of the Callable, reaches findOrderQueryMssAge and is answered with
	 * "{}".
	 */
	private String updateOrder_table(final Order order, final DiningArea diningArea) throws Exception {

		return BaseApp.getInstance().callInTx(new Callable<String>() {
			@Override
			public String call() throws Exception {
				OrderActionService.getInstance().bindTable(order, diningArea, null);
				EventBus.getDefault().post("Refresh", "vice_refresh_table");
				upDateMainNano();
				//当绑定桌成功后，发送通知告知后厨，已经绑定了桌号
				if (BaseApp.getInstance().appAllAliveKdsKitchenClient.size() != 0) {
					KdsKitchenLocalHttpService.sendDataToKds(new BindTableRequestModel(order.getOrderNum(), order.getTableNum()));
				}
				return JSON.toJSONString(order);
			}
		}, true);
	}

	private String chargeBackOrder(Order order) {
		try {
			// The refresh is sent only on success and only when the returned order is tied to a
			// table (non-empty tableUid). The full action result is returned either way, and
			// "false" only when an exception is thrown.
			IOrderActionResultListener.OrderActionResult orderActionResult = OrderActionService.getInstance().chargeBack(order, null);
			if (orderActionResult.isSuccess()) {
				Order _order = orderActionResult.getOrder();
				if (_order != null && !TextUtils.isEmpty(_order.getTableUid())) {
					EventBus.getDefault().post("Refresh", "vice_refresh_table");
					upDateMainNano();
				}

			}
			return JSON.toJSONString(orderActionResult);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "false";
	}

	/**
	 * Only acts when vice mode is on and this device is the main one. classCode 10000 is the same
	 * code OrderHelper.updateSave sends for its refresh.
	 */
	private void upDateMainNano() {
		if (BaseApp.getInstance().isOpenVice && BaseApp.getInstance().isMain) {
			Map<String, Object> map = new HashMap<>();
			map.put("shopperId", configXml.getShopperId());
			map.put("machineId", configXml.getMachineId());
			map.put("classCode", 10000);
			RefreshServer.getInstance().vicePosRefresh(map);
		}
	}

	/**
	 * All map values must be Strings, or the casts throw ClassCastException. Any total that is not
	 * positive, including a negative one, is reported as "0.0".
	 */
	public String queryTotalPriceByCondition(Map<String, Object> param) {
		String sourceType = (String) param.get("sourceType");
		String payState = (String) param.get("payState");
		String payCode = (String) param.get("payCode");
		String paySource = (String) param.get("paySource");
		String startDate = (String) param.get("startDate");
		String endDate = (String) param.get("endDate");
		double totalPrice = IManager.ManagerFactory.getService(OrderBiz.class).queryTotalIncomeByCondition(sourceType, payState, payCode, paySource, startDate, endDate);
		return totalPrice > 0 ? String.valueOf(totalPrice) : "0.0";
	}


	/**
	 * 通知主机调用口碑后付费
	 */
	public String notifyMainInvokeOnlinePay(Map<String, Object> param) {
		// The answer only reflects whether orderNum was present. The checkout request runs on the
		// current thread, and both callbacks are empty, so its outcome is not reported back.
		String result;
		String orderNum = (String) param.get("orderNum");
		if (!TextUtils.isEmpty(orderNum)) {
			result = "success";
			KoubeiPostPayModel koubeiPostPayModel = new KoubeiPostPayModel();
			Action1<Boolean> action1 = new Action1<Boolean>() {
				@Override
				public void call(Boolean integer) {

				}
			};
			Action1<String> action2 = new Action1<String>() {
				@Override
				public void call(String s) {

				}
			};
			RxjavaHelper.doNetworkRequestByCurrentThread(koubeiPostPayModel.checkoutOrder(BaseApp.getInstance().getApplicationContext(), orderNum), action1, action2);
		} else {
			result = "fail";
		}
		return result;
	}

	/**
	 * 副机根据订单中的goodsItemList取出数据库中相匹配的订单信息
	 */
	public String queryOrderGoodsFromMain(String goodsId) {
		// A null goodsId returns an empty string, not JSON.
		if (goodsId != null) {
			List<QueryOrderByGoodsItem> list = IManager.ManagerFactory.getService(OrderBiz.class).queryOrderByGoodsItemList(goodsId);
			return JSON.toJSONString(list);
		}
		return "";
	}

	private String queryOrderMixPay(String orderNum) {
		// The pay details are attached only when the order exists.
		Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
		if (order != null) {
			order.setPayDetails(IManager.ManagerFactory.getService(OrderPayDetailBiz.class).queryPayDetailForDetail(orderNum));
		}
		return JSON.toJSONString(order);
	}
}
