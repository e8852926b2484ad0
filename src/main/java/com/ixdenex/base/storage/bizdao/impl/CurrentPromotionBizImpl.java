/*
 * Reads and writes CurrentPromotion rows through the greenDAO session from
 * DBAppication.getDaoSession. That session is rebuilt first whenever it, or its database file, is
 * missing. A single shared instance comes from getInstanse; it holds no state of its own, so every
 * call fetches the DAO afresh. Write methods catch any exception, print it and return false
 * instead of throwing. List queries return null on failure, except findPromotionList, which
 * returns an empty list. Several methods set is_location to 1, or change if_lock_food, on rows
 * matched by their Id column.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.bean.CurrentPromotionBuffet;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;

import calsavel.bean.CurrentPromotion;

import greendao.dao.CurrentPromotionDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CurrentPromotionBizImpl implements CurrentPromotionBiz{
	
	private static CurrentPromotionBizImpl currentPromotionBizImpl;
	
	private CurrentPromotionBizImpl(){
		
	}
	
	/**
	 * Creates the one instance lazily; synchronized so that two threads calling at once cannot
	 * each build one.
	 */
	protected static synchronized CurrentPromotionBizImpl getInstanse() {
		if (currentPromotionBizImpl == null) {
			currentPromotionBizImpl = new CurrentPromotionBizImpl();
		}
		return currentPromotionBizImpl;
	}
	
	/**
	 * Inserts all rows in one transaction; a row whose key already exists makes the insert throw,
	 * the batch is not committed and false is returned.
	 */
	@Override
	public boolean batchSaveCurrentPromotion(List<CurrentPromotion> currentPromotionList){
		try {
			DBAppication.getDaoSession().getCurrentPromotionDao().insertInTx(currentPromotionList);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Uses insert-or-replace, so rows whose keys already exist overwrite the stored ones instead
	 * of failing.
	 */
	@Override
	public boolean batchSaveOrUpdateCurrentPromotion(List<CurrentPromotion> currentPromotionList){
		try {
			DBAppication.getDaoSession().getCurrentPromotionDao().insertOrReplaceInTx(currentPromotionList);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean saveCurrentPromotion(CurrentPromotion currentPromotion){
		try {
			CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
			// A null gid means the entity has never been stored, so save() inserts it; otherwise
			// update() writes over the row with that key.
			if(currentPromotion.getGid() == null){
				currentPromotionDao.save(currentPromotion);
			}else{
				currentPromotionDao.update(currentPromotion);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean deleteAllCurrentPromotion(){
		try {
			DBAppication.getDaoSession().getCurrentPromotionDao().deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean updateCurrentPromotion(CurrentPromotion currentPromotion){
		try {
			DBAppication.getDaoSession().getCurrentPromotionDao().update(currentPromotion);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Finds the first row whose Id equals the bean's goods_id and sets its is_location to 1. When
	 * no row matches, unique() yields null, the setter throws and the method returns false.
	 */
	@Override
	public boolean updateCurrentPromotion(CurrentPromotionBuffet.DataBean pro){
		try {
			CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
			QueryBuilder<CurrentPromotion> builder = currentPromotionDao.queryBuilder();
			CurrentPromotion promotion = builder.where(CurrentPromotionDao.Properties.Id.eq(pro.getGoods_id())).limit(1).unique();
			promotion.setIs_location(1);
			currentPromotionDao.update(promotion);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public boolean batchUpdateCurrentPromotion(Set<String> ids){
		try {
			CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
			QueryBuilder<CurrentPromotion> builder = currentPromotionDao.queryBuilder();
			// The IN query loads every row whose Id is in ids; matched rows are flagged and
			// written back in one transaction, and ids with no row are skipped.
			List<CurrentPromotion> list = builder.where(CurrentPromotionDao.Properties.Id.in(ids)).list();
			if(list != null && list.size() > 0){
				for (CurrentPromotion pro : list) {
					pro.setIs_location(1);
				}
			}
			currentPromotionDao.updateInTx(list);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	@Override
	public boolean updateCurrentPromotionLockFoot(long gid,String ifLockFood){
		try {
			Database database = DBAppication.getDaoSession().getCurrentPromotionDao().getDatabase();
			// Raw SQL goes around the DAO, so entities already loaded into the session keep their
			// old if_lock_food until reloaded; gid is bound as a string parameter.
			database.execSQL("UPDATE com_ixdenex_tablet_bean_CurrentPromotion SET if_lock_food = ? WHERE id = ?", new Object[]{ifLockFood, String.valueOf(gid)});
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	@Override
	public List<CurrentPromotion> findALLCurrentPromotion(){
		try {
			CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
			QueryBuilder<CurrentPromotion> builder = currentPromotionDao.queryBuilder();
			// Only rows with If_lock_food equal to 1 are returned, whatever the method name
			// suggests.
			WhereCondition condition1 = CurrentPromotionDao.Properties.If_lock_food.eq(1);
			List<CurrentPromotion> list = builder.where(condition1).list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	public List<CurrentPromotion> getAllCurrentPromotion(){
		try {
			CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
			QueryBuilder<CurrentPromotion> builder = currentPromotionDao.queryBuilder();
			List<CurrentPromotion> list = builder.list();
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
    public List<CurrentPromotion> findALLCurrentPromotion(String mid){
        try {
            CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
            QueryBuilder<CurrentPromotion> builder = currentPromotionDao.queryBuilder();
            // Rows must have a non-zero Id, the given mid and an IsShelf other than "1"; results
            // come back ordered by Sort_code ascending.
            WhereCondition Con1 = CurrentPromotionDao.Properties.Id.notEq(0);
            WhereCondition condition1 = CurrentPromotionDao.Properties.Mid.eq(mid);
            WhereCondition condition2 = CurrentPromotionDao.Properties.IsShelf.notEq("1");
            List<CurrentPromotion> list = builder.where(builder.and(Con1,condition1,condition2)).orderAsc(CurrentPromotionDao.Properties.Sort_code).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
	@Override
    public List<CurrentPromotion> findALLCurrentPromotionByCid(long cid){
        try {
            CurrentPromotionDao currentPromotionDao = DBAppication.getDaoSession().getCurrentPromotionDao();
            // detachAll clears the session's cached entities, so the rows below are built from the
            // database rather than from objects changed elsewhere in memory.
            currentPromotionDao.detachAll();
            QueryBuilder<CurrentPromotion> builder = currentPromotionDao.queryBuilder();
            WhereCondition condition0 = CurrentPromotionDao.Properties.Id.notEq(0);
            // The machine id comes from the cached ConfigXml; when no config is stored,
            // getConfigXml returns null, the call throws and the method returns null.
            String machineId = DBAppication.baseApp.getConfigXml()
                    .getMachineId();
			WhereCondition condition1 = CurrentPromotionDao.Properties.Mid.eq(machineId);
            WhereCondition condition2 = CurrentPromotionDao.Properties.Cid.eq(cid);
            List<CurrentPromotion> list = builder.where(builder.and(condition0,condition1,condition2)).orderAsc(CurrentPromotionDao.Properties.Sort_code).list();
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	@Override
	public List<CurrentPromotion> findPromotionList(Set<Long> pids) {
		// A null or empty id set returns an empty list without running a query; failures also give
		// an empty list, so callers never receive null here.
		if(pids == null || pids.size() == 0){
			return new ArrayList<>();
		}
		try {
			List<CurrentPromotion> proList = DBAppication.getDaoSession().getCurrentPromotionDao().queryBuilder()
					.where(CurrentPromotionDao.Properties.Id.in(pids)).list();
			return proList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<>();
	}
	
	@Override
	public CurrentPromotion findCurrentPromotion(Long pid) {
		try {
			// limit(1) keeps unique() from throwing when several rows share the Id; a missing row
			// yields null.
			CurrentPromotion promotion = DBAppication.getDaoSession().getCurrentPromotionDao().queryBuilder()
					.where(CurrentPromotionDao.Properties.Id.eq(pid)).limit(1).unique();
			return promotion;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
