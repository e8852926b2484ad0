/*
 * Turns a Meituan order JSON string into local orders. addOrderOuter parses it with fastjson into
 * a MeituanOrder, converts it to an OrderOuter carrying optflag as its status, and stores it
 * through OrderOuterBiz. addOrder converts the parsed order to an Order and places it
 * synchronously through OrderActionService. Both methods answer null on any exception, so null
 * covers bad JSON, conversion errors, and storage or placement failures alike.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderAction;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.MeituanOrder;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MeiTuanManager;
import com.ixdenex.base.storage.bizdao.OrderOuterBiz;

import calsavel.bean.Order;
import calsavel.bean.OrderOuter;

public class MeiTuanManagerImpl implements MeiTuanManager {

	private static MeiTuanManagerImpl meiTuanManagerImpl;

	private MeiTuanManagerImpl() {
	}

	protected static synchronized MeiTuanManagerImpl getInstanse() {
		if (meiTuanManagerImpl == null) {
			meiTuanManagerImpl = new MeiTuanManagerImpl();
		}
		return meiTuanManagerImpl;
	}

	/**
	 * 生成美团外卖单对象并保存
	 * 
	 * @param jsonStr
	 * @param autoid
	 * @param optflag
	 * @param orderwaysupportid
	 * @return 出错时返回null
	 */
	@Override
	public OrderOuter addOrderOuter(String jsonStr, Long autoid, Integer optflag, Integer orderwaysupportid) {
		OrderOuter orderOuter = null;
		try {
			// The raw jsonStr is passed to toOrderOuter along with the parsed object.
			MeituanOrder meituanOrder = JSON.parseObject(jsonStr, MeituanOrder.class);
			orderOuter = meituanOrder.toOrderOuter(jsonStr, orderwaysupportid);
			orderOuter.setOrderStatus(optflag);
			OrderOuterBiz orderOuterBiz = IManager.ManagerFactory.getService(OrderOuterBiz.class);
			// The object returned by saveOrderOuter replaces the local one, so the caller receives
			// whatever the store hands back.
			orderOuter = orderOuterBiz.saveOrderOuter(orderOuter);
		} catch (Exception e) {
			// Failures are logged through NorlaRixLogger and the partly built object is dropped.
			NorlaRixLogger.getLogger().logService("72","生成美团外卖订单"+e.toString());
			return null;
		}
		return orderOuter;
	}

	/**
	 * 生成美团外卖单对象并提交订单数据
	 * 
	 * @param jsonStr
	 * @param orderId
	 *            订单号
	 * @param autoid
	 * @param optflag
	 * @param isTest
	 * @param sendMsgForPayIncome
	 * @return 下单成功时返回下单结果中的订单，出错时返回null
	 */
	@Override
	public Order addOrder(String jsonStr, String orderId, Long autoid, Integer optflag, boolean isTest, boolean sendMsgForPayIncome) {

		Order order = null;
		try {
			MeituanOrder meituanOrder = JSON.parseObject(jsonStr, MeituanOrder.class);
			order = meituanOrder.toOrder(optflag);
			
			
			
			// The request uses the SCAN_ORDER_PAY_PLACE action, takes the table, people count,
			// payment model and original price from the converted order, and adds the worker
			// number and machine id from the app config; a null original price throws here and
			// ends in null.
			PlaceOrderRequestModel placeOrderModel = new PlaceOrderRequestModel(OrderAction.SCAN_ORDER_PAY_PLACE.getValue(), order, order.getItems(), order.getTableUid(),
					order.getTableNum(), order.getPeopleNumber(), order.getOuterSupportId(),order.getPayModel(),order.getOriginalPrice().doubleValue(),false,null,false,null,
					true,DBAppication.baseApp.getConfigXml().getWorkerNum(),DBAppication.baseApp.getConfigXml().getMachineId());
			IOrderActionResultListener.OrderActionResult result =	OrderActionService.getInstance()
			.placeOrderSync(placeOrderModel);
			// On failure or a null result, null is returned.
			if (result != null && result.isSuccess()) {
				// The order from the placement result replaces the converted one, so the caller
				// gets the order as it was placed.
				order = result.getOrder();
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return order;
	}
}
