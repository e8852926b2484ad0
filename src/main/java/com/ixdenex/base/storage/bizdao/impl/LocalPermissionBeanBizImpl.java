/*
 * Queries and replaces locally stored permission entries through the LocalPermissionBeanDao,
 * filtering on MenuName and ControlName. None of these methods catch exceptions, so database
 * errors reach the caller. Calling deleteAll and then saveInTx replaces the stored set as a whole.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.LocalPermissionBeanBiz;

import calsavel.bean.LocalPermissionBean;

import greendao.dao.LocalPermissionBeanDao;

import java.util.List;

public class LocalPermissionBeanBizImpl implements LocalPermissionBeanBiz {
	
	private static LocalPermissionBeanBizImpl bizImpl;
	
	private LocalPermissionBeanBizImpl(){}

	protected static synchronized LocalPermissionBeanBizImpl getInstanse() {
		if(bizImpl == null) {
			bizImpl = new LocalPermissionBeanBizImpl();
		}
		return bizImpl;
	}
	
	/**
	 * @param menuName
	 * @param controlName
	 * @return
	 */
	@Override
	public List<LocalPermissionBean> findLocalPermissionBeansByMenuName(String menuName, String controlName) {
		// Chained where() calls are ANDed, so a row must match both menuName and controlName; the
		// query sets no ordering.
		return DBAppication.getDaoSession().getLocalPermissionBeanDao().queryBuilder()
				.where(LocalPermissionBeanDao.Properties.MenuName.eq(menuName))
				.where(LocalPermissionBeanDao.Properties.ControlName.eq(controlName))
				.list();
	}

	/**
	 * @param menuName
	 * @return
	 */
	@Override
	public List<LocalPermissionBean> findLocalPermissionBeansByMenuNameControlNotNull(String menuName) {
		// Keeps only rows whose ControlName differs from the empty string; SQL comparisons with
		// NULL are never true, so rows with a null ControlName are dropped as well.
		return DBAppication.getDaoSession().getLocalPermissionBeanDao().queryBuilder()
				.where(LocalPermissionBeanDao.Properties.MenuName.eq(menuName))
				.where(LocalPermissionBeanDao.Properties.ControlName.notEq(""))
				.list();
	}

	/**
	 * @param controlName
	 * @return
	 */
	@Override
	public List<LocalPermissionBean> findLocalPermissionBeansByControlName(String controlName) {
		return DBAppication.getDaoSession().getLocalPermissionBeanDao().queryBuilder()
				.where(LocalPermissionBeanDao.Properties.ControlName.eq(controlName))
				.list();
	}

	/**
	 * @return
	 */
	@Override
	public List<LocalPermissionBean> findLocalAllPermissionBeans() {
		// The query has no conditions, so every stored permission comes back.
		return DBAppication.getDaoSession().getLocalPermissionBeanDao().queryBuilder()
				.list();
	}

	@Override
	public void deleteAll() {
		DBAppication.getDaoSession().getLocalPermissionBeanDao().deleteAll();
	}

	/**
	 * @param localPermissionBeans
	 */
	@Override
	public void saveInTx(List<LocalPermissionBean> localPermissionBeans) {
		// saveInTx writes the list in one transaction, inserting entries without a key and
		// updating the rest.
		DBAppication.getDaoSession().getLocalPermissionBeanDao().saveInTx(localPermissionBeans);
	}

}
