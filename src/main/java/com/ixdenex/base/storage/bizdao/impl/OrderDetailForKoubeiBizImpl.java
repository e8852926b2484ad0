/*
 * Reads and writes OrderDetailForKoubei rows through greenDAO, filtering on table uid, order
 * number, BookDate, CreateDate, AutoDate and a DealStatus flag. Each method fetches the DAO from
 * DBAppication's session per call and catches every exception. On failure, writes report false and
 * the count reports 0. Lookups and list queries report null rather than an empty list, so callers
 * must null-check. Time-window bounds are inclusive ge/le, except in findOrderDetailBeforeTime,
 * which is strictly before.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;

import calsavel.bean.OrderDetailForKoubei;

import greendao.dao.OrderDetailForKoubeiDao;

import java.util.Date;
import java.util.List;

public class OrderDetailForKoubeiBizImpl implements OrderDetailForKoubeiBiz {

	private OrderDetailForKoubeiBizImpl() {

	}

	private static OrderDetailForKoubeiBizImpl mOrderDetailForKoubeiBizImpl;

	/**
	 * Synchronized lazy creation; every call after the first returns the same instance.
	 */
	protected static synchronized OrderDetailForKoubeiBizImpl getInstance() {
		if (mOrderDetailForKoubeiBizImpl == null) {
			mOrderDetailForKoubeiBizImpl = new OrderDetailForKoubeiBizImpl();
		}
		return mOrderDetailForKoubeiBizImpl;
	}

	@Override
	public boolean saveOrderDetailForKoubei(OrderDetailForKoubei dishVos) {
		try {
			// greenDAO save inserts or updates depending on whether the entity already has a key.
			DBAppication.getDaoSession().getOrderDetailForKoubeiDao().save(dishVos);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean updateOrderDetailForKoubei(OrderDetailForKoubei dishVos) {
		try {
			DBAppication.getDaoSession().getOrderDetailForKoubeiDao().update(dishVos);
            return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteOrderDetailForKoubei(String outerOrderId, String authorizerAppid) {
		try {
			OrderDetailForKoubeiDao orderDetailForKoubeiDao = DBAppication
					.getDaoSession().getOrderDetailForKoubeiDao();
			// Matches OrderNum against outerOrderId and TableUid against authorizerAppid; if more
			// than one row matches both, unique throws, which lands in the catch and returns
			// false.
			OrderDetailForKoubei dishVo = orderDetailForKoubeiDao.queryBuilder().where(OrderDetailForKoubeiDao.Properties.OrderNum.eq(outerOrderId), OrderDetailForKoubeiDao.Properties.TableUid.eq(authorizerAppid)).unique();
			orderDetailForKoubeiDao.delete(dishVo);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteOrderDetail(OrderDetailForKoubei offServer) {
		try {
			DBAppication.getDaoSession().getOrderDetailForKoubeiDao().delete(offServer);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteAllOrderDetailForKoubei() {
		try {
			DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public OrderDetailForKoubei findOrderDetailForKoubei(String outerOrderId) {
		try {
			// Looks up by order number alone, so several rows sharing that number make unique
			// throw and the method return null.
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.OrderNum
							.eq(outerOrderId)).unique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<OrderDetailForKoubei> findAllOrderDetailForKoubei() {
		try {
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder().list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<OrderDetailForKoubei> findAllOrderDetailForKoubeiByTableUid(String tableUid) {
		try {
			// All bookings for one table, earliest BookDate first.
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.TableUid
							.eq(tableUid))
					.orderAsc(OrderDetailForKoubeiDao.Properties.BookDate)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<OrderDetailForKoubei> findOrderInTime(String tableUid, Date start, Date end) {
		try {
			// BookDate bounds are inclusive: a booking at exactly start or end is returned.
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.TableUid
							.eq(tableUid), OrderDetailForKoubeiDao.Properties.BookDate
							.ge(start), OrderDetailForKoubeiDao.Properties.BookDate.le(end))
					.orderAsc(OrderDetailForKoubeiDao.Properties.BookDate)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<OrderDetailForKoubei> findAllOrderDetailByTime(Date start, Date end){
		try {
			// Only rows with DealStatus 1 whose CreateDate lies in [start, end] are returned,
			// oldest first.
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.CreateDate
							.ge(start), OrderDetailForKoubeiDao.Properties.CreateDate
							.le(end), OrderDetailForKoubeiDao.Properties.DealStatus
							.eq(1))
					.orderAsc(OrderDetailForKoubeiDao.Properties.CreateDate)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<OrderDetailForKoubei> findNeedDownTableBooking() {
		try {
            // Taken once per call; rows whose AutoDate is at or before this moment and whose
            // DealStatus is still 0 are returned, oldest CreateDate first.
            Date start = new Date();
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.AutoDate
							.le(start), OrderDetailForKoubeiDao.Properties.DealStatus
							.eq(0))
					.orderAsc(OrderDetailForKoubeiDao.Properties.CreateDate)
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public long getStandingDownTableNum() {
		long end = System.currentTimeMillis();
		// 1000 * 60 * 60 * 24 * 2 = 172,800,000 ms, a 48-hour window, which still fits in int
		// before it is subtracted from the long end.
		long start = end - 1000 * 60 * 60 * 24 * 2;
		try {
			// Counts DealStatus 1 rows created in the last 48 hours, both ends inclusive; on
			// failure execution falls through to 0.
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.CreateDate
							.ge(new Date(start)), OrderDetailForKoubeiDao.Properties.CreateDate
							.le(new Date(end)), OrderDetailForKoubeiDao.Properties.DealStatus
							.eq(1))
					.count();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0l;
	}

	@Override
	public List<OrderDetailForKoubei> findOrderDetailBeforeTime(Date date) {
		try {
			// Strict lt: a row created exactly at date is not returned.
			return DBAppication.getDaoSession().getOrderDetailForKoubeiDao()
					.queryBuilder()
					.where(OrderDetailForKoubeiDao.Properties.CreateDate.lt(date)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
