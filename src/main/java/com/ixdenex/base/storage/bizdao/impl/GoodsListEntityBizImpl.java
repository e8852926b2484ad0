/*
 * Reads and writes promotion goods-list rows through `GoodsListEntityDao`. The single instance
 * comes from a holder class. Each write returns true, or false after printing the stack trace on
 * failure. Each read returns null on any exception, so callers must tell null apart from an empty
 * list.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;

import calsavel.bean.GoodsListEntity;

import greendao.dao.GoodsListEntityDao;

import java.util.List;

public class GoodsListEntityBizImpl implements GoodsListEntityBiz
{
	public static GoodsListEntityBizImpl getInstance()
	{
		return GoodsListBizHelper.INSTANCE;
	}
	
	/**
	 * Holder idiom: `INSTANCE` is built when this class is first initialized, on the first
	 * `getInstance` call, and JVM class initialization keeps that thread-safe.
	 */
	public static class GoodsListBizHelper
	{
		private static final GoodsListEntityBizImpl INSTANCE = new GoodsListEntityBizImpl();
	}
	

	@Override
	public boolean batchSaveGoodsList(List<GoodsListEntity> goodsList)
	{
		try
		{
			DBAppication.getDaoSession().getGoodsListEntityDao().insertInTx(goodsList);
			return true;
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return false;
		}
	}
	
	@Override
	public boolean saveGoodsListEntity(GoodsListEntity entity)
	{
		try
		{
			GoodsListEntityDao goodsDao = DBAppication.getDaoSession().getGoodsListEntityDao();
			
			// A null `autoid` marks an entity never stored, so `save` inserts it; otherwise
			// `update` overwrites the row with that key.
			if(entity.getAutoid() == null)
			{
				goodsDao.save(entity);
			}
			else
			{
				goodsDao.update(entity);
			}
			
			
			return true;
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return false;
		}
	}

	@Override
	public boolean deleteAllGoodsListEntity()
	{
		try
		{
			DBAppication.getDaoSession().getGoodsListEntityDao().deleteAll();
			
			return true;
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return false;
		}
	}
	
	@Override
	public boolean deleteGoodsListEntityByPromotionId(int proId)
	{
		try
		{
			GoodsListEntityDao promotionDao = DBAppication.getDaoSession().getGoodsListEntityDao();
			// Loads the matching rows first so that `deleteInTx` removes them in one transaction
			// and also drops them from the session cache.
			List<GoodsListEntity> proList = promotionDao.queryBuilder().where(
					GoodsListEntityDao.Properties.Promotion_id.eq(proId)).list();
			
			promotionDao.deleteInTx(proList);
			
			return true;
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return false;
		}
	}
	
	@Override
	public boolean updateGoodsListEntity(GoodsListEntity goodsentity)
	{
		try
		{
			
			DBAppication.getDaoSession().getGoodsListEntityDao().update(goodsentity);
			
			return true;
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return false;
		}
	}
	
	@Override
	public List<GoodsListEntity> findAllGoodsListEntity()
	{
		try
		{
			return DBAppication.getDaoSession().getGoodsListEntityDao().queryBuilder().list();
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return null;
		}
	}
	
	
	@Override
	public List<GoodsListEntity> findGoodsListByPromotionId(long proId)
	{
		try
		{
			return DBAppication.getDaoSession().getGoodsListEntityDao().queryBuilder().where(
					GoodsListEntityDao.Properties.Promotion_id.eq(proId)).list();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			return null;
		}
	}
	
	@Override
	public List<GoodsListEntity> findGoodsListByType(int proType, int goodsType)
	{
		try
		{
			// Descending `PromotionLevel` puts the highest level first in the list.
			return DBAppication.getDaoSession()
					.getGoodsListEntityDao()
					.queryBuilder()
					.where(GoodsListEntityDao.Properties.PromotionType.eq(proType),
							GoodsListEntityDao.Properties.PromotionGoodsType.eq(goodsType))
					.orderDesc(GoodsListEntityDao.Properties.PromotionLevel)
					.list();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	// 根据促销id和促销类型得到所属的商品列表
	@Override
	public List<GoodsListEntity> findGoodsListByPromotionIdAndType(long proId, int goodsType)
	{
		
		
		try
		{
			// The `goodsType` argument is compared against the `PromotionType` column.
			return DBAppication.getDaoSession()
					.getGoodsListEntityDao()
					.queryBuilder()
					.where(GoodsListEntityDao.Properties.Promotion_id.eq(proId),
							GoodsListEntityDao.Properties.PromotionType.eq(goodsType))
					.list();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	public GoodsListEntity findGoodsListEntity(long sid)
	{
		try
		{
			// `limit(1)` then `get(0)` returns the first match in no defined order. With no match,
			// `get(0)` throws, the catch prints it, and null is returned.
			return DBAppication.getDaoSession()
					.getGoodsListEntityDao()
					.queryBuilder()
					.where(GoodsListEntityDao.Properties.Sid.eq(sid))
					.limit(1)
					.list()
					.get(0);
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	public GoodsListEntity findGoodsListBySId(long sid, long pid)
	{
		try
		{
			
			// `unique()` throws when several rows share this sid and promotion id; that case is
			// caught and ends in null, the same as no match.
			GoodsListEntity entity = DBAppication.getDaoSession()
					.getGoodsListEntityDao()
					.queryBuilder()
					.where(GoodsListEntityDao.Properties.Sid.eq(sid),
							GoodsListEntityDao.Properties.Promotion_id.eq(pid))
					.unique();
			
			return entity;
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	
	/**
	 * 以Gid为参数，查询促销信息
	 */
	@Override
	public GoodsListEntity findGoodsListEntityByPromotionId(long gid)
	{
		try
		{
			// The filter is on the `Gid` column; several matches make `unique()` throw, which
			// yields null.
			return DBAppication.getDaoSession().getGoodsListEntityDao().queryBuilder().where(
					GoodsListEntityDao.Properties.Gid.eq(gid)).unique();
		}
		catch(Exception e)
		{
			
			e.printStackTrace();
			
			return null;
		}
	}
	
}
