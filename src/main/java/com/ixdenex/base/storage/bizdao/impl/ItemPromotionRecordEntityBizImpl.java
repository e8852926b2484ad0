/*
 * Bulk maintenance of item promotion records on the same ItemPromotionRecordEntityDao used by
 * ItemPromotionRecordBizImpl: clearing the entity cache, bulk upsert, deleting by order number,
 * and deleting every row. Only the order-number delete catches exceptions; the other methods let
 * database errors reach the caller.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ItemPromotionRecordEntityBiz;

import calsavel.bean.ItemPromotionRecordEntity;

import greendao.dao.ItemPromotionRecordEntityDao;

import java.util.List;

public class ItemPromotionRecordEntityBizImpl implements ItemPromotionRecordEntityBiz {

	private static ItemPromotionRecordEntityBizImpl bizImpl;

	private ItemPromotionRecordEntityBizImpl() {
	}

	/**
	 * The whole method is synchronized, so every call takes the class lock, even after the
	 * instance exists.
	 */
	protected static synchronized ItemPromotionRecordEntityBizImpl getInstance() {
		if (bizImpl == null) {
			bizImpl = new ItemPromotionRecordEntityBizImpl();
		}
		return bizImpl;
	}

	/**
	 * 刷新全部实体（使其无效化）
	 */
	@Override
	public void detachAll() {
		// Emptying the identity scope makes later queries build new objects from the database
		// instead of returning cached instances.
		DBAppication.getDaoSession().getItemPromotionRecordEntityDao().detachAll();

	}
	
	@Override
	public void insertOrReplaceInTx(List<ItemPromotionRecordEntity> itemPromotionRecords) {
		DBAppication.getDaoSession().getItemPromotionRecordEntityDao().insertOrReplaceInTx(itemPromotionRecords);
	}
	
	@Override
	public boolean deleteItemPromotionRecordEntityByOrderNum(String orderNum) {
		boolean deleteFlag = false;
		try {
			DBAppication.getDaoSession().getItemPromotionRecordEntityDao().queryBuilder().where(ItemPromotionRecordEntityDao.Properties.Order_num.eq(orderNum))
			.buildDelete().executeDeleteWithoutDetachingEntities();
			deleteFlag = true;
		}catch(Exception ex) {
			ex.printStackTrace();
		}
		return deleteFlag;
	}
	
	/**
	 * 删除本地所有记录
	 */
	@Override
	public void deleteAll() {
		DBAppication.getDaoSession().getItemPromotionRecordEntityDao().deleteAll();
	}
}
