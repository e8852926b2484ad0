/*
 * Declares the storage contract for OrderDetailForKoubei records. Records are saved, updated and
 * deleted singly or all at once, and looked up by table UID, by item detail id, or by start and
 * end times. Only signatures are declared here, so the implementations decide how the time bounds
 * and boolean results are handled.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderDetailForKoubei;

import java.util.Date;
import java.util.List;

public interface OrderDetailForKoubeiBiz {
	public boolean saveOrderDetailForKoubei(OrderDetailForKoubei kbOrderDetail);

	public boolean updateOrderDetailForKoubei(OrderDetailForKoubei kbOrderDetail);
	/**
	 * Deletion is keyed by the pair of order number and item detail id. deleteOrderDetail takes
	 * the whole entity instead.
	 */
	public boolean deleteOrderDetailForKoubei(String orderNum,String itemOrderDetailId);
	public boolean deleteAllOrderDetailForKoubei();
	
	public List<OrderDetailForKoubei> findAllOrderDetailForKoubeiByTableUid(String tableUid);
	public List<OrderDetailForKoubei> findAllOrderDetailForKoubei();
	
	public List<OrderDetailForKoubei> findOrderInTime(String tableUid,Date startTime,Date endTime);
	/**
	 * 查询待下桌数量
	 * @return
	 */
	public long getStandingDownTableNum();
	
	public boolean deleteOrderDetail(OrderDetailForKoubei orderDetail);
	
	public OrderDetailForKoubei findOrderDetailForKoubei(String itemOrderDetailId);
	
	public List<OrderDetailForKoubei> findAllOrderDetailByTime(Date startTime,Date endTime);
	/**
	 * 查询要下的桌子
	 * @return
	 */
	public List<OrderDetailForKoubei> findNeedDownTableBooking();

	public List<OrderDetailForKoubei> findOrderDetailBeforeTime(Date time);
}
