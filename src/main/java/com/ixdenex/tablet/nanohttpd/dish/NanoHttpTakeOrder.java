/*
 * Answers the order-taker's order queries: it parses a JSON parameter string, picks a query by its
 * numeric code, and returns a serialized HttpResult. Code 1 returns the orders that match two
 * status filters, with store ids copied from open tables onto those orders, together with the
 * tables converted to orders. Code 2 returns the number of matching orders plus the table count.
 * Any exception turns the reply into a "300" result that carries the exception message.
 */
package com.ixdenex.tablet.nanohttpd.dish;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;
import calsavel.bean.StoreEty;

import java.util.ArrayList;
import java.util.List;

public class NanoHttpTakeOrder {

    public final static int TAKE_ORDER_LIST_CODE = 1; // 获取点餐员点的订单列表
    public final static int TAKE_ORDER_NUM_CODE = 2; // 获取点餐员点的订单列表数量

    public final static int TAKE_ORDER_REQUEST_CLASS_CODE = 60001;

    /**
     * urlParams must be a JSON object; a missing or unknown code falls to the default branch, so
     * the reply is "200" with no data.
     */
    public String queryTakeOrder(String urlParams){

        JSONObject jsonObject = JSONObject.parseObject(urlParams);
        String secondStatus = jsonObject.getString("secondStatus");
        String firstStatus = jsonObject.getString("firstStatus");

        int code = jsonObject.getIntValue("code");

        HttpResult httpResult = new HttpResult();

        String result = null;
        try {
            // Success is set before the switch so that an exception anywhere below can overwrite
            // it with the failure code.
            httpResult.setCode("200");
            httpResult.setMsg(StringXmlUtil.getInstance().getString(R.string.main_query_success));

            switch (code){
                case TAKE_ORDER_LIST_CODE:

                    List<Order> takeOrderList = queryOrderByStatus(firstStatus, secondStatus); //查询订单表
                    List<Order> order_storeList = new ArrayList<Order>();
                    //遍历桌号,如果订单里有该桌号则订单里的seq注入桌号
                    List<StoreEty> storeList = DiningAreaActionService.queryStoreByTableYesNull();
                    // Each table becomes an Order; if its seq is positive, only the first order
                    // with the same seq gets its storeId (e.g. two orders with seq 7 means only
                    // the first is tagged).
                    for (StoreEty info : storeList){
                        Order order =  ObjConvertHelper.storeToOrder(info);
                        order_storeList.add(order);
                        int seq = order.getOrderSeq();
                        if(seq > 0){
                            for(Order order1 : takeOrderList){
                                if(order1.getOrderSeq() == seq){
                                    order1.setStoreId(order.getStoreId());
                                    break;
                                }
                            }
                        }
                    }

                    // The client must read this list by position: element 0 holds the matched
                    // orders and element 1 holds the orders built from tables.
                    ArrayList list = new ArrayList();
                    list.add(takeOrderList);
                    list.add(order_storeList);
                    httpResult.setData(list);
                    break;
                case TAKE_ORDER_NUM_CODE:

                    //订单数量=订单+打开的桌号
                    httpResult.setData(queryOrderByStatus(firstStatus, secondStatus).size()+DiningAreaActionService.queryStoreCount());
                    break;
                default:
                    break;
            }

            result = DBAppication.gson.toJson(httpResult);

        } catch (Exception e) {
            httpResult.setCode("300");
            httpResult.setMsg(StringXmlUtil.getInstance().getString(R.string.main_query_failed_with_arrow)+e.getMessage());
            result = DBAppication.gson.toJson(httpResult);
        }
        return result;
    }

    /**
     * Never returns null: a null result from the biz layer becomes an empty list, so callers can
     * call size() or iterate without checks.
     */
    public List<Order> queryOrderByStatus(String firstStatus, String secondStatus){

        List<Order> list = IManager.ManagerFactory.getService(OrderBiz.class).findTakeOrderByStatus(firstStatus, secondStatus);

        if(list == null ){list = new ArrayList<Order>(1);}

        return list;
    }

}
