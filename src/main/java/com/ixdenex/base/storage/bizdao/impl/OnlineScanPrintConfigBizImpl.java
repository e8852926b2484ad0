/*
 * Persists a single OnlineScanPrintConfig record through a synchronized lazy singleton. save wipes
 * the table and writes the given object, and find returns that one row, or null on an empty table
 * or any exception.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.OnlineScanPrinterBiz;

import calsavel.bean.OnlineScanPrintConfig;

import greendao.dao.OnlineScanPrintConfigDao;

public class OnlineScanPrintConfigBizImpl implements OnlineScanPrinterBiz {
	private static OnlineScanPrintConfigBizImpl onlineScanPrintConfigBiz;

	private OnlineScanPrintConfigBizImpl() {
	}

	protected static synchronized OnlineScanPrintConfigBizImpl getInstanse() {
		if (onlineScanPrintConfigBiz == null) {
			onlineScanPrintConfigBiz = new OnlineScanPrintConfigBizImpl();
		}
		return onlineScanPrintConfigBiz;
	}

	@Override
	public OnlineScanPrintConfig find() {
		try {
			return DBAppication.getDaoSession().getOnlineScanPrintConfigDao()
					.queryBuilder().unique();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public boolean save(OnlineScanPrintConfig onlineScanPrintConfig) {
		try {
			OnlineScanPrintConfigDao onlineScanPrintConfigDao = DBAppication
					.getDaoSession().getOnlineScanPrintConfigDao();
			// Deleting every row before saving is what lets find use unique() without ever
			// matching two rows.
			onlineScanPrintConfigDao.deleteAll();
			onlineScanPrintConfigDao.save(onlineScanPrintConfig);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
