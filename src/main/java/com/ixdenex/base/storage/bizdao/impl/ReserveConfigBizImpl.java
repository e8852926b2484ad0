/*
 * Keeps the reserve configuration in one table: saveReserveConfig clears it first and leaves at
 * most one row, and the reads take that row with unique(). Nothing here catches exceptions, so
 * database errors reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.sqlite.SQLiteDatabase;

import calsavel.bean.ReserveConfig;

import greendao.dao.ReserveConfigDao;

public class ReserveConfigBizImpl implements ReserveConfigBiz {

	public static ReserveConfigBizImpl reserveConfigBiz;

	public synchronized static ReserveConfigBizImpl getInstanse() {
		if (reserveConfigBiz == null) {
			reserveConfigBiz = new ReserveConfigBizImpl();
		}
		return reserveConfigBiz;
	}

	@Override
	public boolean saveReserveConfig(ReserveConfig reserveConfig) throws RuntimeException {
		SQLiteDatabase db = DBAppication.baseApp.getDb();
		// The delete and the insert share one transaction. If either throws, endTransaction in the
		// finally block runs without setTransactionSuccessful and rolls back, so the old config
		// survives.
		db.beginTransaction();
		try {
			ReserveConfigDao configDao = DBAppication.getDaoSession().getReserveConfigDao();
			configDao.deleteAll();
			if (ReserveConfig.isNoEmpty(reserveConfig)) {
				// insert returns the new row id, which is written back onto the entity so that
				// later updates can find the row.
				reserveConfig.setId(configDao.insert(reserveConfig));
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return true;
	}

	@Override
	public ReserveConfig findConfigByStoreId(int storeId) throws RuntimeException {
		return DBAppication.getDaoSession().getReserveConfigDao().queryBuilder()
				.where(ReserveConfigDao.Properties.StoreId.eq(storeId))
				.limit(1).unique();
	}

	@Override
	public void updateReserveConfigByStoreId(ReserveConfig config) {
	}

	@Override
	public ReserveConfig findConfig() throws RuntimeException {
		// unique() returns null for an empty table and throws if more than one row exists.
		return DBAppication.getDaoSession().getReserveConfigDao().queryBuilder().unique();
	}

	@Override
	public boolean updateLocalSupportMsg(String storeId, int isSupport) throws RuntimeException {

		ReserveConfigDao configDao = DBAppication.getDaoSession().getReserveConfigDao();
		// Returns true even when no config row exists and nothing is updated.
		ReserveConfig config = configDao.queryBuilder().unique();
		if (null != config) {
			config.setIsSupport(isSupport);
			configDao.update(config);
		}
		return true;
	}
}
