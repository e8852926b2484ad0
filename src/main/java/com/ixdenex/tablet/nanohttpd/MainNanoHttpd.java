/*
 * Runs an embedded HTTP server on port 9999 that receives requests from other devices and turns
 * each into a JSON reply. A static start/stop pair works on the instance held by
 * UDPService.udpService, and a background thread starts or restarts the server when the bound IP
 * changes. MyNanoHTTPD.serve checks the shop and device headers, answers heartbeat and online or
 * offline requests itself, and passes the remaining parameters on, with the URI added.
 * handlerSession routes a parameter map first by URL to the KDS and order-screen services, then by
 * its numeric classCode to order, table, estimate and refresh handlers.
 */
package com.ixdenex.tablet.nanohttpd;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.norlarix.remote.BaseRequestModel;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.callscreen.impl.CallScreenProcessHttpService;
import com.ixdenex.diningkoubeicabinet.impl.DiningkoubeicabinetProcessHttpService;
import com.ixdenex.kds.impl.KdsKitchenLocalHttpService;
import com.ixdenex.orderscreen.impl.OrderScreenLocalHttpService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.event.Event;
import com.ixdenex.tablet.nanohttpd.diningarea.NanoHttpdTable;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpTakeOrder;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdEstimate;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdLockFood;
import com.ixdenex.tablet.nanohttpd.online.NanoHttpOnlineOrder;
import com.ixdenex.tablet.nanohttpd.order.NanoHttpdCreateOrder;
import com.ixdenex.tablet.nanohttpd.order.NanoHttpdOrder;
import com.ixdenex.tablet.nanohttpd.order.NanoHttpdSaveOrder;
import com.ixdenex.tablet.nanohttpd.pay.NanoHttpdPayOrder;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;
import com.ixdenex.tablet.nanohttpd.udp.UDPService;
import com.ixdenex.tablet.nanohttpd.uploadH5.OrderRecordH5;

import fi.iki.elonen.NanoHTTPD;

import calsavel.bean.DiningArea;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Order;
import calsavel.bean.StoreEty;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class MainNanoHttpd {

	/**
	 * Holds the running server; it stays null until startMyNanoHTTPD runs and is set back to null
	 * whenever the server is stopped, so wasStarted checks for null first.
	 */
	public NanoHTTPD nanoHttpd = null;

	public static final int PORT = 9999;

	private EventBus eventBus = EventBus.getDefault();

	/**
	 * 启动
	 */
	public static void start(final String mainVice_Ip) {
		if (UDPService.udpService == null)
			return;
		UDPService.udpService.httpd.init(mainVice_Ip);
	}

	/**
	 * 停止
	 */
	public static void stop() {
		if (UDPService.udpService == null)
			return;
		if (UDPService.udpService.httpd.wasStarted()) {
			UDPService.udpService.httpd.nanoHttpd.stop();
			UDPService.udpService.httpd.nanoHttpd = null;
		}
	}

	public boolean wasStarted() {
		if (nanoHttpd != null && nanoHttpd.wasStarted()) {
			return true;
		}
		return false;
	}

	/**
	 * Registers BaseApp on the default EventBus on every call, then starts the server on a new
	 * thread. An already running server is left alone when its hostname equals the requested IP;
	 * otherwise it is stopped and replaced.
	 */
	private void init(final String mainVice_Ip) {
		eventBus.register(BaseApp.getInstance());

		NorlaRixLogger.getLogger().debugLogService("zhh", "主机服务已启动", BaseApp.isDebug);
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (nanoHttpd != null && nanoHttpd.wasStarted()) {
					if (!nanoHttpd.getHostname().equals(mainVice_Ip)) {
						// 如果ip改变
						nanoHttpd.stop();
						nanoHttpd = null;
						startMyNanoHTTPD(mainVice_Ip);
					}
				} else {
					// 启动服务
					startMyNanoHTTPD(mainVice_Ip);
				}

			}
		}).start();

	}

	/**
	 * A new MyNanoHTTPD is always created first, so a failed start leaves an instance that was
	 * never started, and wasStarted then returns false. Start exceptions are only printed.
	 */
	private void startMyNanoHTTPD(String ip) {
		nanoHttpd = new MyNanoHTTPD(ip, PORT);
		try {
			if (!nanoHttpd.wasStarted()) {
				nanoHttpd.start();
			}
		} catch (Exception ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Returns the JSON text sent back to the client. Maps that carry a URL are offered to the KDS
	 * service, which gets only the raw postData, and then to the order-screen service, which gets
	 * the whole map as JSON. A null result means that service did not handle the request, and
	 * routing moves on to classCode. Codes that only cause side effects, and unknown codes, return
	 * "{}".
	 */
	public static String handlerSession(Map<String, Object> result, String machineNum, int machineType) {

		String resultStr = JSON.toJSONString(result);

		if (result.get("URL") != null) {
			// 处理KDS的请求
			BaseResponseModel kdsKitchenResult = KdsKitchenLocalHttpService.receiveHttpKdsKitchenData(
					(String) result.get("URL"), (String) result.get("postData"), machineNum, machineType);
			if (kdsKitchenResult != null) {
				return JSON.toJSONString(kdsKitchenResult);
			}
			// 处理订单屏幕的请求
			BaseResponseModel orderScreenResult = OrderScreenLocalHttpService.receiveHttpOrderScreenData((String) result.get("URL"), resultStr, machineNum, machineType);
			if (orderScreenResult != null) {
				return JSON.toJSONString(orderScreenResult);
			}
		}
		String classCode = "{}";
		switch (resultClassCode(result)) {
			case 9000:
				NanoHttpdPayOrder nanoHttpdPayOrder = NanoHttpdPayOrder.getInstanse();
				classCode = nanoHttpdPayOrder.payOrderNanoHttpResult(resultStr);
				break;
			case 10001:
				NanoHttpdTable tableServer = new NanoHttpdTable();
				classCode = tableServer.tableNanoHttpResult(resultStr);
				break;
			case 5000:
				NanoHttpdOrder nanoTakeOrderServer = NanoHttpdOrder.getInstanse();
				classCode = nanoTakeOrderServer.orderNanoHttpResult(resultStr);
				break;
			case 20001:
				NanoHttpdSaveOrder nanoHttpdSaveOrder = new NanoHttpdSaveOrder();
				classCode = nanoHttpdSaveOrder.orderNanoHttpResult(resultStr);
				break;
			case 20002:
				NanoHttpdCreateOrder nanoHttpdCreateOrder = new NanoHttpdCreateOrder();
				String json = nanoHttpdCreateOrder.orderNanoHttpResult(resultStr);
				// The request must carry a numeric "code", because Integer.valueOf is applied to
				// it directly. Code 20001 or 6000 always answers 10000 with whatever text the
				// create-order handler returned.
				if (Integer.valueOf("" + result.get("code")) == 20001
						|| Integer.valueOf("" + result.get("code")) == 6000) {
					classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("10000"), json, "success"));
				} else {
					if (!TextUtils.isEmpty(json)) {
						// A 27-character result is treated as an order number and looked up. A
						// stored order answers 40005 with the order JSON; no match answers 40001.
						// Any other non-empty text is returned under 10000, and empty text answers
						// 40001.
						if (json.length() == 27) {
							Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(json);
							if (order != null) {
								json = JSON.toJSONString(order);
								classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("40005"),
										json, "success"));
							}else{
								classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("40001"), json, "订单保存失败"));
							}
						} else {
							classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("10000"),
									json, "success"));
						}
					} else {
						classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("40001"), json, "订单保存失败"));
					}
				}
				break;
			case 30001:
				NanoHttpOnlineOrder nanoHttpOnlineOrder = new NanoHttpOnlineOrder();
				classCode = nanoHttpOnlineOrder.orderNanoHttpResult(resultStr);
				break;
			case 60001:
				NanoHttpTakeOrder nanoHttpTakeOrder = new NanoHttpTakeOrder();
				classCode = nanoHttpTakeOrder.queryTakeOrder(resultStr);
				break;
			case 12000:// 库存变更
				// Stock changes are posted locally on the "StockRefresh_zf" tag and then forwarded
				// unchanged to the secondary devices.
				EventBus.getDefault().post(result, "StockRefresh_zf");
				// 副机刷新
				RefreshServer.getInstance().vicePosRefresh(result);
				break;
			case 17000:// 座位开台
				DiningAreaActionService.saveOrUpdateStore(JSON.parseObject((String) result.get("store"), StoreEty.class));
				// 副机刷新
				RefreshServer.getInstance().vicePosRefresh(result);
				EventBus.getDefault().post("Refresh", "vice_refresh_table");
				break;
			case 17005: {
				// 取消座位
				DiningAreaActionService.deleteStoreByTableIdAndOrderIdNull((String) result.get("tableId"));
				RefreshServer.getInstance().vicePosRefresh(result);
			}
				break;
			case 17006: {// 座位合并/拆分 同步客显座位号
				String storeStr = (String) result.get("store");
				String descTable = (String) result.get("updateDesc");

				StoreEty mergeStore = JSON.parseObject(storeStr, StoreEty.class);
				//判断合单后 还没有人就坐
				if (TextUtils.isEmpty(IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(mergeStore.getTableUid()).getOrderNums())) {
					//更改Store
					DiningAreaActionService.saveOrUpdateStore(mergeStore);
					//更改DiningArea
					DiningArea descDiningArea = JSON.parseObject(descTable, DiningArea.class);
					IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(descDiningArea);
					// 副机刷新
					EventBus.getDefault().post("Refresh", "vice_refresh_table");
					RefreshServer.getInstance().vicePosRefresh(result);
				}
			}
				break;
			case 17001: {
				DiningAreaActionService.deleteStoreById(NumberUtil.parseLong((String) result.get("id")));
				RefreshServer.getInstance().vicePosRefresh(result);
			}
				break;
			case 17002:
				DiningAreaActionService.deleteStoreByOrderId(NumberUtil.parseLong((String) result.get("orderId")));
				// 发送消息刷新
				EventBus.getDefault().post("Refresh", "vice_refresh_table");
				RefreshServer.getInstance().vicePosRefresh(result);
				break;
			case 16000:
				NanoHttpdSaveOrder saveOrder = new NanoHttpdSaveOrder();
				classCode = saveOrder.queryTotalPriceByCondition(result);
				break;
			case 16001:
				NanoHttpdTable tableS = new NanoHttpdTable();
				classCode = tableS.queryNotPay(result);
				break;
			case 200012:
				NanoHttpdSaveOrder onlineNanoHttpCreateOrderServer = new NanoHttpdSaveOrder();
				String result1 = onlineNanoHttpCreateOrderServer.notifyMainInvokeOnlinePay(result);
				// Only the exact text "success" counts as success. The order is then re-read by
				// orderNum to find its table, and a missing table is replaced by an empty
				// DiningArea, so the reply always carries a table JSON.
				if (result1.equals("success")) {
					Order order = IManager.ManagerFactory.getService(OrderBiz.class).findOrderInfoOnly((String) result.get("orderNum"));
					DiningArea diningArea = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(
							order.getTableUid());
					if (diningArea == null)
						diningArea = new DiningArea();
					classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("10000"),
							JSONObject.toJSONString(diningArea), "订单保存成功"));
				} else {
					classCode = JSON.toJSONString(new NanoHttpdCreateOrderParams(NumberUtil.parseInt("40001"), "",
							"订单保存失败"));
				}
				NorlaRixLogger.getLogger().debugLogService("hwww", classCode + "返回数据", BaseApp.isDebug);
				break;
			case 13003:// 更新菜品锁定状态
			{
				String status = (String) result.get("type");
				String dataJson = (String) result.get("dataJson");

				NanoHttpdLockFood.getInstanse().updateGoodsLockState(dataJson, status);

				RefreshServer.getInstance().vicePosRefresh(result);
			}
			break;
			case 14000:// 更新标记的菜品
			{
				String estimate = (String) result.get("estimate");

				NanoHttpdEstimate.getInstanse().saveOrUpdateEstimateAndRefreshView(estimate);

				RefreshServer.getInstance().vicePosRefresh(result);
			}
			break;
			case 14001:// 删除标记的菜品(取消标记)
			{
				String goodsId = (String) result.get("goodsId");
				long id = NumberUtil.parseLong(goodsId);

				GoodsEstimateEty goodsEstimateEty = NanoHttpdEstimate.getInstanse().cancelEstimateByIdAndRefreshView(id);

				// Secondary devices get a new map holding the cancelled estimate's JSON and the
				// classCode "14001" as a string, not the request map. Nothing is forwarded when no
				// estimate was cancelled.
				if (goodsEstimateEty != null) {
					Map<String, Object> newMap = new HashMap<>();

					newMap.put("estimate", JSON.toJSONString(goodsEstimateEty));
					newMap.put("classCode", String.valueOf(14001));

					RefreshServer.getInstance().vicePosRefresh(newMap);
				}
			}
			break;
			case 14002:// 获取标记的菜品
				List<GoodsEstimateEty> goodsEstimateEtys = IManager.ManagerFactory.getService(
						GoodsEstimateBiz.class).queryEstimates();

				classCode = JSON.toJSONString(goodsEstimateEtys);
				break;
			case 14005:// 无憾清空商品,刷新副屏
				RefreshServer.getInstance().vicePosRefresh(result);
				break;
			case 14006: {//更改缓存标记的皿下架
				String goodsId = (String) result.get("goodsId");
				String isShelf = (String) result.get("isShelf");

				IManager.ManagerFactory.getService(GoodsEstimateBiz.class).updateEstimateShelfById(goodsId, isShelf);
			}
			break;
			case 14003:// 更新标记(取消无效标记)
			{
				NanoHttpdEstimate.getInstanse().deleteInvalidEstimate();

				EventBus.getDefault().post("refresh", "mark_goods_refresh");// POS机更新商品列表

				RefreshServer.getInstance().vicePosRefresh(result);
			}
			break;
			case 14007: {//根据id 和 下架时间查询标记的菜品
				String goodsId = (String) result.get("goodsId");
				String time = (String) result.get("time");
				GoodsEstimateEty goodsEstimateEty = IManager.ManagerFactory.getService(
						GoodsEstimateBiz.class).queryEstimateByIdAndTime(goodsId + "", time + "");

				classCode = JSON.toJSONString(goodsEstimateEty);
			}
			break;
			case 14008: {//根据 下架时间查询标记的菜品
				String time = (String) result.get("time");
				List<GoodsEstimateEty> goodsEstimateEty = IManager.ManagerFactory.getService(
						GoodsEstimateBiz.class).queryEstimateByTime(time);

				classCode = JSON.toJSONString(goodsEstimateEty);
			}
			break;
			case 6009:
				EventBus.getDefault().post(result, "host_sell_over");
				// 副机刷新
				result.put("classCode", 6009);
				RefreshServer.getInstance().vicePosRefresh(result);
				break;
			case 16600: {
				//保存上传订单
				NetworkRequestRecording record = JSON.parseObject((String) result.get("record"), NetworkRequestRecording.class);
				boolean isSuccess = OrderRecordH5.getInstance().saveRecordAndSendMsg(record);
				// Returns "true" or "false" directly instead of a JSON object.
				return String.valueOf(isSuccess);
			}
			case 16601: {
				EventBus.getDefault().post(new Event(), "upload_hand");
			}
			break;
		}
		return classCode;
	}

	/**
	 * Example: classCode "9000" gives 9000. A missing key gives 0. A key present with a null value
	 * becomes the text "null", and text such as "abc" is not a number, so both throw
	 * NumberFormatException and also give 0. A code of 0 matches no case.
	 */
	private static int resultClassCode(Map<String, Object> result) {
		int classCode = 0;
		try {
			if (result.containsKey("classCode")) {
				classCode = Integer.valueOf("" + result.get("classCode"));
			} else {
				classCode = 0;
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
			classCode = 0;
		}
		return classCode;
	}

	public final class MyNanoHTTPD extends NanoHTTPD {
		MyNanoHTTPD(String hostname, int port) {
			super(hostname, port);
		}

		/**
		 * Synchronized, so requests are handled one at a time.
		 */
		@Override
		public synchronized Response serve(IHTTPSession session) {
			// favicon请求交给默认处理
			if (session.getUri().equals("/favicon.ico")) {
				return super.serve(session);
			}
			Method method = session.getMethod();
			final Map<String, String> files = new HashMap<String, String>();
			try {
				// 将POST请求的键值对数据包含到Parms中
				session.parseBody(files);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Map<String, String> parms = session.getParms();
			if (!files.isEmpty()) {
				parms.putAll(files);
			}
			// The JSON is built before machineId and URL are added, so the log and the later
			// substring checks see only the original request parameters and body.
			String jsonStr = JSON.toJSONString(parms);

			NorlaRixLogger.getLogger().logService("Main", jsonStr);

			String shopId = session.getHeaders().get("shop_id");// 店铺上传的shop_id
			String machineId = session.getHeaders().get("machine_id");// 上传上来的机器ID
			if (machineId != null)
				parms.put("machineId", machineId);

			int machineType = 0;
			try {
				// A missing or non-numeric machine_type header leaves machineType at 0.
				machineType = NumberUtil.parseInt(session.getHeaders().get("machine_type"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A request containing serialNo skips the shop check. A takeNumber request sends the
			// number to be called and then continues into normal handling, and an empty takeNumber
			// gets a null response. For all other requests, machine types other than 3, 4 and 7
			// must send a shop_id header equal to the app's shop_id, or they get a null response.
			if (jsonStr != null && jsonStr.contains("serialNo")) {
				// 屏幕屏幕交互信息
			} else if (jsonStr != null && jsonStr.contains("takeNumber") && parms.get("takeNumber") != null) {
				// 叫号
				String takeNumber = parms.get("takeNumber").toString();
				if (TextUtils.isEmpty(takeNumber)) {
					return null;
				}
				RefreshServer.sendCallNum(takeNumber);
			} else {
				if (machineType != 3
						&& machineType != 4
						&& machineType != 7) {
					// 这些机器类型不校验店铺
					if (shopId == null || !shopId.equals(BaseApp.getInstance().shop_id)) {
						NorlaRixLogger.getLogger().debugLogService(
								"hww主机",
								BaseApp.getInstance().shop_id + "," + shopId
										+ session.getHeaders().get("http-client-ip"),
								BaseApp.isDebug);
						return null;
					}
				}
			}

			// 如果是POST更GET请求
			if (Method.GET.equals(method) || Method.POST.equals(method)) {
				String jsonStrww = jsonStr.toString();

				// A device status report is answered with "true" at once. An offline report is
				// handled with machine type 2, whatever header was sent, and an online report
				// registers the device under its device number.
				if (jsonStrww.contains("DEVICEMODEL") && parms.get("DEVICEMODEL") != null) {
					String deviceModelJson = parms.get("DEVICEMODEL").toString();
					if (deviceModelJson.length() > 0) {
						DeviceModel deviceModel = JSON.parseObject(deviceModelJson, DeviceModel.class);
						String machineId_dev = deviceModel.getDeviceNum();
						if (!deviceModel.isOnline()) {
							RefreshServer.getInstance().viceOffLine(2, machineId_dev);
						} else {
							RefreshServer.getInstance().viceOnLine(deviceModel, machineId_dev);
						}
					}
					return newFixedLengthResponse("true");
				}
				// The body is parsed with Gson into a BaseRequestModel of DeviceModel. A device
				// refused by canKDSConnect is not marked online. Success and failure both use code
				// 10000 and differ only in their message, and a heartbeat without postData still
				// gets the success reply.
				if (session.getUri().contains("/api/checkHeart")) {
					if (files != null && files.get("postData") != null) {
						BaseRequestModel<DeviceModel> brm = DBAppication.gson.fromJson(files.get("postData"),
								new TypeToken<BaseRequestModel<DeviceModel>>() {
								}.getType());
						DeviceModel deviceModel = brm.data;
						if (!RefreshServer.getInstance().canKDSConnect(deviceModel))
							return newFixedLengthResponse(JSON.toJSONString(new BaseResponseModel(
									10000, "心跳失败")));
						RefreshServer.getInstance().viceOnLine(deviceModel, deviceModel.getDeviceNum());
					}
					return newFixedLengthResponse(JSON.toJSONString(new BaseResponseModel(
							10000, "心跳成功")));
				}
				if (session.getUri().contains("/api/kds/offLine")) {
					String machine_id = session.getHeaders().get("machine_num");
					RefreshServer.getInstance().viceOffLine(machineType, machine_id);
					return newFixedLengthResponse(JSON.toJSONString(new BaseResponseModel(
							10000, "下线成功")));
				}
				// Call-button requests with a non-empty serialNo go to the call-screen service
				// with the raw session.
				if (jsonStr != null && jsonStr.contains("serialNo") && parms.get("serialNo") != null && parms.get("serialNo").toString().length() > 0) {// 点菜铃的序列号
					return newFixedLengthResponse(CallScreenProcessHttpService.receiveCallScreenSn(session));
				} else {
					// The URI is stored as "URL" so that the URL routing in handlerSession can
					// send the request to the KDS or order-screen services.
					parms.put("URL", session.getUri());
					// Only when both client IP and machine_num headers are present is the device's
					// online state updated and the request offered to the dining cabinet service.
					// Requests without them are passed on with no machine id and type -1.
					if (session.getHeaders() != null && session.getHeaders().get("http-client-ip") != null && session.getHeaders().get("machine_num") != null) {
						String clientIP = session.getHeaders().get("http-client-ip");
						String machine_id = session.getHeaders().get("machine_num");
						RefreshServer.getInstance().viceUpdateOnLineState(clientIP, machine_id, machineType);

						BaseResponseModel kdsKitchenResult = DiningkoubeicabinetProcessHttpService.receiveHttpKdsKitchenData(
								session.getUri(), parms.get("postData"), machine_id, machineType);

						if (kdsKitchenResult != null) {
							return newFixedLengthResponse(JSON.toJSONString(kdsKitchenResult));
						}
						return newFixedLengthResponse(UDPService.udpService.getUdpBinder().handlerSession(
								parms, machine_id, machineType));
					} else {
						return newFixedLengthResponse(UDPService.udpService.getUdpBinder()
								.handlerSession(parms, null, -1));
					}
				}
			}
			// Methods other than GET and POST fall back to NanoHTTPD's default handling.
			return super.serve(session);
		}

		@Override
		public void stop() {
			super.stop();
			// The list of live clients is cleared whenever the server stops, so devices must
			// report in again once it restarts.
			RefreshServer.getInstance().allAliveClientClear();
		}

		@Override
		public void start() throws IOException {
			// The live client list is cleared after the socket starts and before connectListClient
			// starts the heartbeat, so only devices that reconnect to this server are tracked.
			super.start();
			RefreshServer.getInstance().allAliveClientClear();

			RefreshServer.getInstance().connectListClient();// 进行心跳
		}
	}
}
