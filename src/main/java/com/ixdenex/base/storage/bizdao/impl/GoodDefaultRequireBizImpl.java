/*
 * Stores default requirement rows for goods and selects them by scope: shop-wide, area or table.
 * All three finders require IsValid "1" and an empty SellOutType. They then split on Status and
 * Bind_type. Shop rows need Status "0" and an empty Bind_type. Area and table rows need Status
 * "1", a Uid equal to the given uid, and Bind_type "0" or "1" respectively. Failures are printed
 * and return false or null.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.GoodDefaultRequireBiz;

import calsavel.bean.GoodDefaultRequire;

import greendao.dao.GoodDefaultRequireDao;

import java.util.List;

public class GoodDefaultRequireBizImpl implements GoodDefaultRequireBiz{

	private static GoodDefaultRequireBizImpl mGoodDefaultRequireBizImpl=null;
	
	private GoodDefaultRequireBizImpl() {
	}

	protected synchronized static GoodDefaultRequireBizImpl getInstance(){
		if(mGoodDefaultRequireBizImpl==null){
			mGoodDefaultRequireBizImpl=new GoodDefaultRequireBizImpl();
		}
		return mGoodDefaultRequireBizImpl;
	}
	
	@Override
	public boolean saveAllGoodDefaultRequire(
			List<GoodDefaultRequire> goodDefaultRequires) {
		try {
			// saveInTx inserts rows without a key and updates rows with one, all in one
			// transaction.
			DBAppication.getDaoSession().getGoodDefaultRequireDao().saveInTx(goodDefaultRequires);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean deleteAllGoodDefaultRequire() {
		try {
			DBAppication.getDaoSession().getGoodDefaultRequireDao().deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public List<GoodDefaultRequire> findAllGoodDefaultRequireForShop() {
		try {
			GoodDefaultRequireDao dao = DBAppication.getDaoSession().getGoodDefaultRequireDao();
			// eq("") does not match a NULL column, since SQL equality with NULL is never true, so
			// rows with a null SellOutType or Bind_type are left out.
			return dao.queryBuilder()
					.where(dao.queryBuilder().and(
							GoodDefaultRequireDao.Properties.IsValid.eq("1"),
							GoodDefaultRequireDao.Properties.Status.eq("0"), 
							GoodDefaultRequireDao.Properties.SellOutType.eq(""), 
							GoodDefaultRequireDao.Properties.Bind_type.eq("")
							)).list();		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public List<GoodDefaultRequire> findAllGoodDefaultRequireForArea(String areaUid) {
		try {
			GoodDefaultRequireDao dao = DBAppication.getDaoSession().getGoodDefaultRequireDao();
			// Example: a row with Uid equal to areaUid, IsValid "1", Status "1", SellOutType ""
			// and Bind_type "0" is returned here; the same row with Bind_type "1" is returned only
			// by the table query.
			return dao.queryBuilder()
					.where(dao.queryBuilder().and(
							GoodDefaultRequireDao.Properties.Uid.eq(areaUid),
							GoodDefaultRequireDao.Properties.IsValid.eq("1"),
							GoodDefaultRequireDao.Properties.Status.eq("1"), 
							GoodDefaultRequireDao.Properties.SellOutType.eq(""), 
							GoodDefaultRequireDao.Properties.Bind_type.eq("0")
							)).list();		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public List<GoodDefaultRequire> findAllGoodDefaultRequireForTable(String tableUid) {
		try {
			GoodDefaultRequireDao dao = DBAppication.getDaoSession().getGoodDefaultRequireDao();
			return dao.queryBuilder()
					.where(dao.queryBuilder().and(
							GoodDefaultRequireDao.Properties.Uid.eq(tableUid),
							GoodDefaultRequireDao.Properties.IsValid.eq("1"),
							GoodDefaultRequireDao.Properties.Status.eq("1"), 
							GoodDefaultRequireDao.Properties.SellOutType.eq(""), 
							GoodDefaultRequireDao.Properties.Bind_type.eq("1")
							)).list();		
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
