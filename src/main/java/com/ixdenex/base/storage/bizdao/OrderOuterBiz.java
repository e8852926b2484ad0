/*
 * Declares persistence for OrderOuter records. Save returns the entity, while update and delete
 * report success as a boolean. Queries select rows by order number or by a time cut-off. Others
 * filter by outside supporter id with state, delivery type and external order number, or by
 * delivery id with paging.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderOuter;

import java.util.Date;
import java.util.List;

/**
 * OrderOuter数据库增删改查操作的业务接口类
 * 
 */
public interface OrderOuterBiz {

	public OrderOuter saveOrderOuter(OrderOuter orderOuter);

	public boolean updateOrderOuter(OrderOuter orderOuter);

	public boolean deleteOrderOuter(OrderOuter orderOuter);

	public List<OrderOuter> findAllOrderOuterTimeOut(Date time);

	public OrderOuter findOrderOuter(String orderNo);

	public List<OrderOuter> queryOrderOuterByTime(Date time);

	public List<OrderOuter> findOrderOuterByOutSupportIdAndOrderStatusAfterDate(long outSupportId, int state, Date data,
			String deliveryType,String extOrderNum);

	public boolean deleteAllOrderOuter(List<OrderOuter> orderOuterList);

	public List<OrderOuter> queryTakeOutDeliveryOrder(long outSupportId, long deliveryId,  int state,int paging);

	List<OrderOuter> findFinishOrder(long deliveryId, Date fromDate, String deliveryType, String orderStatus);

}
