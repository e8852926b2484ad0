/*
 * Keeps one electronic pay mode record in the local database, behind a lazily created singleton.
 * saveElectronicsPayMode first reads the current row with queryElectronicsPayMode and, if there is
 * one, clears the table with deleteAllElectronicsPayMode before inserting. This way the table
 * holds a single row when saves go through here. Every method catches exceptions, prints them and
 * reports failure as false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ElectronicsPayModeBiz;

import calsavel.bean.ElectronicsPayModeEty;

import greendao.dao.ElectronicsPayModeEtyDao;

public class ElectronicsPayModeBizImpl implements ElectronicsPayModeBiz {
	private static ElectronicsPayModeBizImpl instance;

	private ElectronicsPayModeBizImpl() {
	}

	protected static ElectronicsPayModeBizImpl getInstance() {
		if (instance == null) {
			// The second null check inside the lock stops two threads that both saw null from each
			// creating an instance.
			synchronized (ElectronicsPayModeBizImpl.class) {
				if (instance == null) {
					instance = new ElectronicsPayModeBizImpl();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean saveElectronicsPayMode(ElectronicsPayModeEty ety) {
		try {
			ElectronicsPayModeEtyDao dao = DBAppication.getDaoSession().getElectronicsPayModeEtyDao();
			ElectronicsPayModeEty query = queryElectronicsPayMode();
			if (null != query) {// 表单记录只有一条
				deleteAllElectronicsPayMode();
			}
			dao.insert(ety);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean deleteAllElectronicsPayMode() {
		try {
			ElectronicsPayModeEtyDao dao = DBAppication.getDaoSession().getElectronicsPayModeEtyDao();
			dao.deleteAll();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public ElectronicsPayModeEty queryElectronicsPayMode() {
		try {
			ElectronicsPayModeEtyDao dao = DBAppication.getDaoSession().getElectronicsPayModeEtyDao();
			// unique() returns null for an empty table and throws if several rows exist; that
			// exception is caught below and also ends in null.
			ElectronicsPayModeEty query = dao.queryBuilder().unique();
			return query;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
