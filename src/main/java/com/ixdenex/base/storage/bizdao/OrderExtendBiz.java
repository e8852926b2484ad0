/*
 * Declares persistence for OrderExtend records: saving with an isDelete flag, updating, deleting
 * one, clearing all, and fetching all rows, one page of rows, or the row for an order number.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderExtend;

import java.util.List;

public interface OrderExtendBiz {

	public void deleteAll();
	
	public boolean saveOrderExtend(OrderExtend orderExtend, boolean isDelete);
	
	public List<OrderExtend> findOrderExtend();
	
	public OrderExtend findOrderExtendByOrderNum(String orderNum);
	
	public List<OrderExtend> findOrderExtend(int paging);
	public boolean updateOrderExtend(OrderExtend orderExtend);
	
	public boolean deleteOrderExtend(OrderExtend orderExtend);
}
