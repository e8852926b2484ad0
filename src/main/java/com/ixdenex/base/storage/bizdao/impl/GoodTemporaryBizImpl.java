/*
 * Reads and writes GoodTemporary rows through a synchronized singleton. findAllByTime limits
 * results to the current shop's StoreId and a CreateTime range, newest first. The other methods
 * look up one row by item guid or save rows.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.GoodTemporaryBiz;

import calsavel.bean.GoodTemporary;

import greendao.dao.GoodTemporaryDao;

import java.util.Date;
import java.util.List;

public class GoodTemporaryBizImpl implements GoodTemporaryBiz{

	private static GoodTemporaryBizImpl goodTemporaryBizImpl=null;
	
	
	private GoodTemporaryBizImpl() {
		super();
	}
	//获取Biz实例
	protected synchronized static GoodTemporaryBizImpl getInstanse(){
		if(null==goodTemporaryBizImpl){
			goodTemporaryBizImpl=new GoodTemporaryBizImpl();
		}
		return goodTemporaryBizImpl;
	}
	

	@Override
	public List<GoodTemporary> findAllByTime(Date beginDate, Date endDate) {
		try {
			// The shop id comes from the app's shopper detail; if that is null, the resulting
			// exception is caught and null is returned.
			String shopId = DBAppication.baseApp.getShopperDetail().getShopper_id();
			GoodTemporaryDao dao = DBAppication.getDaoSession().getGoodTemporaryDao();
			// BETWEEN is inclusive at both ends, so rows created exactly at beginDate or endDate
			// are included.
			List<GoodTemporary> goodTempys = dao.queryBuilder().where(GoodTemporaryDao.Properties.CreateTime
					.between(beginDate, endDate),GoodTemporaryDao.Properties.StoreId.eq(shopId))
					.orderDesc(GoodTemporaryDao.Properties.CreateTime).list();
			return goodTempys;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	@Override
	public GoodTemporary findGoodTemporaryByGuid(String itemGuid) {
		try {
			GoodTemporaryDao dao = DBAppication.getDaoSession().getGoodTemporaryDao();
			GoodTemporary goodTemporary = dao.queryBuilder().where(GoodTemporaryDao.Properties.ItemGuid.eq(itemGuid)).unique();
			return goodTemporary;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	@Override
	public boolean saveRecord(GoodTemporary record) {
		try {
			DBAppication.getDaoSession().getGoodTemporaryDao().saveInTx(record);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	@Override
	public void insertOrReplaceInTx(List<GoodTemporary> goodTemporararys){
		// Unlike saveRecord, this method does not catch exceptions, so they reach the caller.
		DBAppication.getDaoSession().getGoodTemporaryDao().insertOrReplaceInTx(goodTemporararys);
	}
	
}
