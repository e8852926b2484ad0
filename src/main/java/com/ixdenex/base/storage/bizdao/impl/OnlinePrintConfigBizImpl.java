/*
 * Keeps at most one OnlinePrintConfig row behind a synchronized lazy singleton: save replaces
 * whatever is stored, and find reads that row back, giving null when none exists or the read
 * fails.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OnlinePrinterBiz;

import calsavel.bean.OnlinePrintConfig;

import greendao.dao.OnlinePrintConfigDao;

public class OnlinePrintConfigBizImpl implements OnlinePrinterBiz {
	private static OnlinePrintConfigBizImpl onlinePrintConfigBiz;

	private OnlinePrintConfigBizImpl() {

	}

	protected static synchronized OnlinePrintConfigBizImpl getInstanse() {
		if (onlinePrintConfigBiz == null) {
			onlinePrintConfigBiz = new OnlinePrintConfigBizImpl();
		}
		return onlinePrintConfigBiz;
	}

	@Override
	public OnlinePrintConfig find() {
		try {
			return DBAppication.getDaoSession().getOnlinePrintConfigDao()
					.queryBuilder().unique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean save(OnlinePrintConfig onlinePrintConfig) {
		try {
			OnlinePrintConfigDao onlinePrintConfigDao = DBAppication
					.getDaoSession().getOnlinePrintConfigDao();
			// Clearing the table first keeps find's unique() query at one row or none.
			onlinePrintConfigDao.deleteAll();
			onlinePrintConfigDao.save(onlinePrintConfig);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
