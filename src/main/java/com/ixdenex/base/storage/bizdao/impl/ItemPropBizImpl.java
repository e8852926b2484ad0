/*
 * Stores and looks up taste properties (ItemProp rows) tied to orders and items, by order id,
 * order number, item id or item guid, through the ItemPropDao from DBAppication's DaoSession. Most
 * lookups and both order-based deletes call detachAll first, so they read rows fresh from the
 * database rather than reusing cached objects. Queries return null when they throw, while
 * insertOrReplaceInTx and deleteAll let exceptions through.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.text.TextUtils;

import com.ixdenex.base.storage.bizdao.ItemPropBiz;

import calsavel.bean.ItemProp;

import greendao.dao.ItemPropDao;

import java.util.List;

public class ItemPropBizImpl implements ItemPropBiz {
	private static ItemPropBizImpl itemPropBizImpl;

	private ItemPropBizImpl() {
	}

	/**
	 * Creates the instance on first call without taking any lock.
	 */
	protected static ItemPropBizImpl getInstanse() {
		if (itemPropBizImpl == null) {
			itemPropBizImpl = new ItemPropBizImpl();
		}
		return itemPropBizImpl;
	}

	/**
	 * 根据订单id查询口味属性
	 * @param oid
	 * @return
	 */
	@Override
	public List<ItemProp> findItemPropByOid(long oid) {
		try {
			// Without a detachAll first, rows already held in the identity scope come back as
			// those same cached objects.
			return DBAppication.getDaoSession().getItemPropDao().queryBuilder()
					.where(ItemPropDao.Properties.Orderid.eq(oid))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据订单号查询口味属性
	 * @param orderNum
	 * @return
	 */
	@Override
	public List<ItemProp> findItemPropByOrderNum(String orderNum) {
		try {
			return DBAppication.getDaoSession().getItemPropDao().queryBuilder()
					.where(ItemPropDao.Properties.OrderNum.eq(orderNum))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 根据商品id查询口味属性
	 * @param itemId
	 * @return
	 */
	@Override
	public List<ItemProp> findAllItemPropByItemId(long itemId) {
		try {
			ItemPropDao itemPropDao = DBAppication.getDaoSession().getItemPropDao();
			// Detaching first makes the query build new ItemProp objects from the current rows
			// instead of returning cached ones.
			itemPropDao.detachAll();
			return itemPropDao.queryBuilder()
					.where(ItemPropDao.Properties.Item.eq(itemId))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据商品id查询口味属性；需要判断guid且guid和订单号都不为空时，按guid和订单号查询
	 * @param itemId
	 * @param itemGuid
	 * @param orderNum
	 * @param isComboOrderAndJudgeGuid
	 * @return
	 */
	@Override
	public List<ItemProp> findAllItemPropByItemId(long itemId,String itemGuid,String orderNum,boolean isComboOrderAndJudgeGuid) {
		try {
			ItemPropDao itemPropDao = DBAppication.getDaoSession().getItemPropDao();
			itemPropDao.detachAll();
			// Guid plus order number is used only when the flag is set and both strings are
			// non-empty; for example, flag true, a guid and an empty orderNum falls back to
			// matching on item id alone.
			if(isComboOrderAndJudgeGuid && !TextUtils.isEmpty(itemGuid) && !TextUtils.isEmpty(orderNum)) {
				return itemPropDao.queryBuilder()
				.where(ItemPropDao.Properties.ItemGuId.eq(itemGuid),ItemPropDao.Properties.OrderNum.eq(orderNum))
				.list();
			}else {
				return itemPropDao.queryBuilder()
						.where(ItemPropDao.Properties.Item.eq(itemId))
						.list();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public List<ItemProp> findAllItemPropByItemGuid(String itemGuid) {
		try {
			ItemPropDao itemPropDao = DBAppication.getDaoSession().getItemPropDao();
			itemPropDao.detachAll();
			return itemPropDao.queryBuilder()
					.where(ItemPropDao.Properties.ItemGuId.eq(itemGuid))
					.list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存口味属性
	 * @param itemProp
	 * @return
	 */
	@Override
	public boolean saveItemProp(ItemProp itemProp) {
		try {
			ItemPropDao itemPropDao = DBAppication.getDaoSession().getItemPropDao();
			// A null autoid means the row was never stored, so save inserts it and greenDAO fills
			// in the key; otherwise update rewrites the row with that key.
			if (itemProp.getAutoid() == null) {
				itemPropDao.save(itemProp);
			} else {
				itemPropDao.update(itemProp);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public void insertOrReplaceInTx(List<ItemProp> itemProps) {
		DBAppication.getDaoSession().getItemPropDao().insertOrReplaceInTx(itemProps);
	}
	
	@Override
	public boolean deleteAllItemProp(List<ItemProp> items) {
		try {
			// deleteInTx removes the rows by key in one transaction and drops them from the cache.
			DBAppication.getDaoSession().getItemPropDao().deleteInTx(items);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public void detachAll() {
		DBAppication.getDaoSession().getItemPropDao().detachAll();
		
	}
	
	/**
	 * 根据订单ID删除口味属性
	 * @param oid
	 */
	@Override
	public void deleteAllItemPropByOid(Long oid) {
		try {
			ItemPropDao dao = DBAppication.getDaoSession().getItemPropDao();
			dao.detachAll();
			// Matching rows are loaded and then deleted in one transaction; when nothing matches,
			// an empty list is passed and nothing is deleted.
			dao.deleteInTx(dao.queryBuilder()
					.where(ItemPropDao.Properties.Orderid.eq(oid))
					.list());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * 删除本地所有口味
	 */
	@Override
	public void deleteAll() {
		DBAppication.getDaoSession().getItemPropDao().deleteAll();
	}
	
	/**
	 * 根据订单ID删除口味属性，isPending为true时按订单号删除
	 * @param oid
	 * @param orderNum
	 * @param isPending
	 */
	@Override
	public void deleteAllItemPropByOid(Long oid,String orderNum,boolean isPending) {
		try {
			ItemPropDao dao = DBAppication.getDaoSession().getItemPropDao();
			dao.detachAll();
			// When isPending is true, oid is ignored and rows are chosen by orderNum; otherwise
			// orderNum is ignored.
			if(isPending) {
				dao.deleteInTx(dao.queryBuilder()
						.where(ItemPropDao.Properties.OrderNum.eq(orderNum))
						.list());
			}else {
				dao.deleteInTx(dao.queryBuilder()
						.where(ItemPropDao.Properties.Orderid.eq(oid))
						.list());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
