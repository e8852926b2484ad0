/*
 * Declares storage for OrderSource rows: a bulk save, a lookup by outside supporter id, and a read
 * of every row.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.OrderSource;

import java.util.List;

/**
 * OrderSource数据库增删改查操作的业务接口类
 * 
 */
public interface OrderSourceBiz {

	public boolean saveAllOrderSource(List<OrderSource> OrderSources);

	public OrderSource findOrderSourceWithOuterSupportId(long outSupportId);

	public List<OrderSource> findAllOrderSource();


}
