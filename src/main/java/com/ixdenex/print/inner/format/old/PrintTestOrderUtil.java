/*
 * Builds a fixed sample order for printer tests, ready to hand to the order formatters. It takes
 * the shop id and machine id from the application's BaseApp configuration and creates a fresh
 * order number. That configuration must be loaded before initTestPrintOrder is called. One shared
 * instance is created lazily through getInstanse.
 */
package com.ixdenex.print.inner.format.old;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

public class PrintTestOrderUtil {
	private static PrintTestOrderUtil printTestOrderUtil;
	private PrintTestOrderUtil(){}
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PrintTestOrderUtil getInstanse(){
		if(printTestOrderUtil == null){
			printTestOrderUtil = new PrintTestOrderUtil();
		}
		return printTestOrderUtil;
	}
	
	/**
	 * buycount sets the first item's quantity, and a value of exactly 2 also adds a second item.
	 * pro becomes the first item's property description. The order totals are fixed at 18.00 and
	 * are not recomputed from the items.
	 */
	public  Order initTestPrintOrder(int buycount,String pro){
		Order order = new Order();
	    order.set_id(-1L);
	    order.setOrderSeq(1);
	    order.setOrderNum(PrimaryKeyUtil
	                    .createOrderNum(NumberUtil.parseInt(BaseApp.getInstance()
	                            .getShopperDetail().getShopper_id())));
	    order.setMachineId(NumberUtil.parseLong((BaseApp.getInstance().getConfigXml()
	                    .getMachineId())));
	    order.setOriginalPrice(18.00);// 原价=商品销售的所有价钱
	    order.setTotalPrices(18.00);// 该订单应付价款=商品销售的所有价钱
	    order.setPayModel(9);
	    order.setPayStatus(1);
	    order.setEmployeeJobNum("10001");// 营业员工号
	    // The order is newly constructed, so this branch applies whenever the Order constructor
	    // leaves the outer support id at 0.
	    if (order.getOuterSupportId() == 0) {
	    	order.setOuterSupportId(PayOrderUtil.OrderModel.ORDER_MODEL_SCAN);
	    }
	    order.setIs_check(1);
	    order.setIsPrint(0);
	    order.setIsTransFerPrint(0);
	    // 现金部分
	    order.setTotalPay(10.0);// 实收
	    order.setBackPay(0.10);// 找零
	    order.setBackNoPay(0.0);// 不找零
	    order.setIsException(0);
	    // 时间信息
	    order.setOrderDate(System.currentTimeMillis());
	    order.setPayTime(System.currentTimeMillis());
	    // 免填部分
	    order.setIsRid(0);
	    order.setRidPrice(0.10);// 免填的钱数（正数）
	    order.setIsDiscount(9);// 是否打折
	    order.setDiscountAmount(0.1);// 优惠金额
	    order.setPromotionPrice(0.0);// 促销金额
	    order.setIdentifyingCode("");// 买单凭证
	    order.setNote("备注文字");// 备注
		
	    // 一个default商品
	    List<Item> itemList = new ArrayList<Item>();
	    Item item = new Item();
	    item.setIsPrint(0);
	    item.set_id(-10L);
	    item.setGoodsName("西红柿");
	    item.setPropdesc(pro);
	    item.setBuyConut(buycount);
	    item.setOriginalPrice(18.0);// 该商品原价
	    item.setBuyPrice(18.0);// 该商品实际支付的单价
	    itemList.add(item);
	    order.setItems(itemList);
	    // For example, buycount 2 gives two items: 西红柿 with quantity 2 at 18.0, and 测试商品2 with
	    // quantity 1 at 10.0. Any other buycount gives only the first item.
	    if(2==buycount){
	    	Item item2 = new Item();
	    	item2.setIsPrint(0);
	    	item2.set_id(-11L);
	    	item2.setGoodsName("测试商品2");
	    	item2.setBuyConut(1.0);
	    	item2.setOriginalPrice(10.0);// 该商品原价
	    	item2.setBuyPrice(10.0);// 该商品实际支付的单价
	    	itemList.add(item2);
	    }
	    return order;
	}
}
