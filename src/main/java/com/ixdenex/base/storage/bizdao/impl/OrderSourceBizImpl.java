/*
 * Reads and rewrites the local order source table through the greenDAO session from DBAppication,
 * using one shared instance that is created lazily. Saving replaces the whole table: it first
 * clears every row, then writes the given list in one transaction. Lookups return a single row by
 * Id, or all rows sorted by Id. Failures are printed and turned into null or false instead of
 * being thrown.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OrderSourceBiz;

import calsavel.bean.OrderSource;

import greendao.dao.OrderSourceDao;

import java.util.List;

/**
 * 订单来源表
 * 
 */
public class OrderSourceBizImpl implements OrderSourceBiz {

	private static OrderSourceBizImpl instanse = null;

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	protected static synchronized OrderSourceBizImpl getInstanse() {
		if (null == instanse) {
			instanse = new OrderSourceBizImpl();
		}
		return instanse;
	}

	private OrderSourceBizImpl() {
	}

	/**
	 * 根据外部系统 Id查询订单来源表
	 * 
	 * @param outsupid
	 * @return
	 */
	@Override
	public OrderSource findOrderSourceWithOuterSupportId(long outsupid) {
		try {
			// Matches the Id column against the argument; unique() yields null when no row
			// matches.
			return DBAppication.getDaoSession().getOrderSourceDao().queryBuilder().where(OrderSourceDao.Properties.Id.eq(outsupid)).unique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存 所有 订单来源 数据
	 * 
	 * @param ordersources
	 * @return
	 */
	@Override
	public boolean saveAllOrderSource(List<OrderSource> ordersources) {
		try {
			// Clearing first means rows that are absent from the new list do not survive the save.
			deleteAll();
			DBAppication.getDaoSession().getOrderSourceDao().saveInTx(ordersources);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 查询 订单来源 所有数据
	 * 
	 * @return
	 */
	@Override
	public List<OrderSource> findAllOrderSource() {
		try {
			// Sorted by Id ascending; an empty table gives an empty list, and only a failure gives
			// null.
			return DBAppication.getDaoSession().getOrderSourceDao().queryBuilder().orderAsc(OrderSourceDao.Properties.Id).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 删除 订单来源 所有数据
	 * 
	 * @return
	 */
	private boolean deleteAll() {
		try {
			DBAppication.getDaoSession().getOrderSourceDao().deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
