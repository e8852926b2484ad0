/*
 * Keeps cloud login messages in the local greenDAO database, through one shared instance held in a
 * nested holder class. Callers can save a message, clear all of them, or fetch one, optionally
 * filtered by shopper pid.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;

import calsavel.bean.CloudLoginMessage;

import greendao.dao.CloudLoginMessageDao;

public class CloudLoginMessageBizImpl implements CloudLoginMessageBiz {

	/**
	 * The instance is created when LoginInfoBizHelper is first loaded, and class initialization
	 * makes that happen once without explicit locking.
	 */
	public static CloudLoginMessageBizImpl getInstance() {
		return LoginInfoBizHelper.INSTANCE;
	}

	public static class LoginInfoBizHelper {

		private static final CloudLoginMessageBizImpl INSTANCE = new CloudLoginMessageBizImpl();

	}

	@Override
	public boolean saveCloudLoginMessage(CloudLoginMessage message) {
		try {
			CloudLoginMessageDao cloudLoginMessageDao = DBAppication.getDaoSession().getCloudLoginMessageDao();
			// A null id means insert, and any other id updates the existing row.
			if (message.getId() == null) {
				cloudLoginMessageDao.save(message);
			} else {
				cloudLoginMessageDao.update(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	public boolean deleteAllCloudLoginMessage() {
		try {
			CloudLoginMessageDao cloudLoginMessageDao = DBAppication.getDaoSession().getCloudLoginMessageDao();
			cloudLoginMessageDao.deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public CloudLoginMessage findFirstCloudLoginMessage() {
		try {
			CloudLoginMessageDao cloudLoginMessageDao = DBAppication.getDaoSession().getCloudLoginMessageDao();
			// Gives an arbitrary first row because no ordering is set, or null when the table is
			// empty.
			return cloudLoginMessageDao.queryBuilder().limit(1).unique();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public CloudLoginMessage findFirstCloudLoginMessageShopperPid(String shopperPid) {
		try {
			CloudLoginMessageDao cloudLoginMessageDao = DBAppication.getDaoSession().getCloudLoginMessageDao();
			// limit(1) stops unique() from throwing when several messages share the shopper pid.
			return cloudLoginMessageDao.queryBuilder().where(CloudLoginMessageDao.Properties.ShopperPId.eq(shopperPid)).limit(1).unique();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
