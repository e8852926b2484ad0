/*
 * Routes a local HTTP request from an order-screen client by matching substrings of the action
 * path to order creation, a pre-creation estimate check or order cancellation, each handed to its
 * own helper and wrapped in a BaseResponseModel. First the client's DeviceModel is looked up by ip
 * in the app's alive-client map, and a known device whose isOpen is false is refused at once with
 * code 40002. A created order also posts a print event on the EventBus when the "print_buffet"
 * preference is on. Unmatched paths return null.
 */
package com.ixdenex.orderscreen.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.norlarix.remote.BaseResponseModel;
import com.norlarix.remote.DeviceModel;
import com.ixdenex.base.R;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.NanoHttpdCreateOrderParams;
import com.ixdenex.base.bean.NanoHttpdParmsInfo;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdEstimate;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdPreCreateOrderParms;
import com.ixdenex.tablet.nanohttpd.order.NanoHttpdCreateOrder;
import com.ixdenex.tablet.nanohttpd.order.OrderParams;

import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Order;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 点餐屏 localHttp 服务处理类
 */
public class OrderScreenLocalHttpService {
    /**
     * 获取客户端请求,并处理，返回
     *
     * @param action       请求路径
     * @param jsonData     请求数据
     * @param ip           客户端设备编号
     * @param responseCode 未使用
     * @return 响应模型，未知请求返回null
     */
    public static BaseResponseModel receiveHttpOrderScreenData(String action, String jsonData, String ip,int responseCode) {
        BaseResponseModel responseModel = null;
        NanoHttpdParmsInfo parmsInfo = null;
        // A null lookup (client not in the map) is not refused; only a device that is present with
        // isOpen false stops the request here.
        DeviceModel deviceModel = BaseApp.getInstance().appAllAliveOrderScreenClient.get(ip);
        if(deviceModel != null && !deviceModel.isOpen){
            return new BaseResponseModel(40002, StringXmlUtil.getInstance().getString(R.string.kds_master_donot_start_deliver));
        }
        // This is the outer response code, while each branch puts its own code inside parmsInfo;
        // it stays 10000 unless the estimate check finds goods or no path matches.
        int resultCode = 10000;
        if (action.contains("/api/pos/order/synchronizeOrder")) {//创建订单
            NanoHttpdCreateOrder nanoHttpdCreateOrder = new NanoHttpdCreateOrder();
            String orderStr = nanoHttpdCreateOrder.orderNanoHttpResult(jsonData);
            // A null or empty result is treated as a failed save, and the empty string is still
            // passed along as the data.
            if(!TextUtils.isEmpty(orderStr)){
                parmsInfo = new NanoHttpdCreateOrderParams(10001, orderStr, "success");
                // 是否开启了自助打印
              boolean isBuffetPrint = SpUtil.getBoolean("print_buffet", false);
              if(isBuffetPrint){
                //实例化参数模型
                StatementOrderPrintEvent statementOrderPrintEvent = new StatementOrderPrintEvent(JSON.parseObject(orderStr, Order.class), null);
                //发送打印事件
                EventBus.getDefault().post(statementOrderPrintEvent, "print_new_client");
              }
            }else{
                parmsInfo = new NanoHttpdCreateOrderParams(40001, orderStr, StringXmlUtil.getInstance().getString(R.string.kds_save_order_failed));
            }
        } else if (action.contains("/api/pos/order/preSynchronizeOrder")) {//检查沽清商品
            NanoHttpdEstimate httpdEstimate = new NanoHttpdEstimate();
            String jsonStr = httpdEstimate.estimateHttpResult(jsonData);
            List<GoodsEstimateEty> goodsList = JSONArray.parseArray(jsonStr, GoodsEstimateEty.class);
            // A null list means the estimate result could not be parsed, so the request ends early
            // instead of reaching the size check below.
            if (goodsList == null) { // the estimate check failed
                return new BaseResponseModel(40002, StringXmlUtil.getInstance().getString(R.string.kds_save_order_failed));
            }
            // For example, two goods returned give an outer code of 40004, while an empty list
            // keeps 10000; in both cases the inner params carry 10001 and the list.
            if (goodsList != null && goodsList.size() > 0) {
                resultCode = 40004;
            }
            parmsInfo = new NanoHttpdPreCreateOrderParms(10001, goodsList, "success");
        }else if(action.contains("/api/pos/order/cancelOrder")){ //取消订单
            OrderParams orderParams = JSON.parseObject(jsonData, OrderParams.class);
            IOrderActionResultListener.OrderActionResult orderActionResult = OrderActionService.getInstance().cancelOrder(orderParams.getOrderNum(), null);
            // A null result from the cancel service counts as a failure, the same as an
            // unsuccessful one.
            if(orderActionResult != null && orderActionResult.isSuccess()){
                parmsInfo = new NanoHttpdCreateOrderParams(10001, StringXmlUtil.getInstance().getString(R.string.cancel_order_sucess), "success");
            }else{
                parmsInfo = new NanoHttpdCreateOrderParams(40001, StringXmlUtil.getInstance().getString(R.string.kds_save_order_failed), StringXmlUtil.getInstance().getString(R.string.cancel_order_failed));
            }
        }else{
            resultCode = -1;
        }
        // The -1 value marks an unmatched action, which leaves responseModel null for the caller.
        if(resultCode != -1){
            responseModel = new BaseResponseModel(resultCode,"",parmsInfo);
        }
        return responseModel;
    }

}
