/*
 * Stores and looks up goods estimate rows through the greenDAO `GoodsEstimateEtyDao`, fetched
 * fresh from `DBAppication.getDaoSession()` in every method. `saveOrUpdateEstimate` decides
 * between insert and update by first calling `queryEstimateBySizeId` or `queryEstimateById`,
 * chosen by the `isOpenEstimateSpecifications` flag on `BaseAppication.baseApp`. The time-based
 * queries keep rows whose `StartTime`/`EndTime` bracket a caller-supplied time. The bulk delete
 * and the raw SQL update change rows behind the session's entity cache, so both call `detachAll`
 * afterwards.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;

import calsavel.bean.GoodsEstimateEty;

import greendao.dao.GoodsEstimateEtyDao;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class GoodsEstimateBizImpl implements GoodsEstimateBiz {

	/**
	 * Single shared instance, created lazily by `getInstance`.
	 */
	private static GoodsEstimateBizImpl estimateBizImpl;
	
	private GoodsEstimateBizImpl(){
		
	}
	
	/**
	 * Synchronized so that two threads calling this together cannot each see null and build
	 * separate instances.
	 */
	protected synchronized static GoodsEstimateBizImpl getInstance(){
		if(estimateBizImpl == null){
			estimateBizImpl = new GoodsEstimateBizImpl();
		}
		return estimateBizImpl;
	}
	
	/**
	 * 保存/更新商品沽清信息
	 * @param ety
	 * @return
	 */
	@Override
	public boolean saveOrUpdateEstimate(GoodsEstimateEty ety) {
		try{
			GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
			GoodsEstimateEty isExit = null;
			// With the flag on, an existing row is matched by size id, so each size of one goods
			// keeps its own row; with it off, the match is by goods id alone.
			if(BaseAppication.baseApp.isOpenEstimateSpecifications){//开启了规格沽清
				// `unique()` returns null when nothing matches and throws when several rows match;
				// that exception lands in the catch below and makes the method return false.
				isExit = queryEstimateBySizeId(ety.getSizeId());
			}else{
				isExit = queryEstimateById(ety.getGoodsId());
			}
			if(isExit == null){
				dao.insert(ety);
			}else{
				// Copying the stored primary key onto the incoming entity makes `update` overwrite
				// that row with all of the incoming fields instead of adding a second row.
				ety.setId(isExit.getId());
				dao.update(ety);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 删除所有无效或过期的沽清变价方案
	 * @param time 当前时间
	 * @return
	 */
	@Override
	public boolean deleteInvalidEstimate(final long time) {
		try{
			DBAppication.baseApp.callInTx(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
					// Keeps rows whose `EndTime` is not strictly below `time`, so a row ending
					// exactly at `time` survives. The delete runs as SQL without loading entities,
					// so `detachAll` clears any cached copies of the removed rows.
					dao.queryBuilder().where(GoodsEstimateEtyDao.Properties.EndTime.lt(time)).buildDelete().executeDeleteWithoutDetachingEntities();
					dao.detachAll();
					return true;
				}
			}, false);
		}catch (Exception e){
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 删除沽清
	 * @param id 商品id
	 * @return
	 */
	@Override
	public boolean deleteEstimateById(long id){
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		// Matches by goods id only; when no row is found nothing is deleted and true is still
		// returned. If several rows share the goods id, `unique()` throws and the exception
		// reaches the caller.
		GoodsEstimateEty ety = queryEstimateById(id);
		if(ety != null){
			dao.delete(ety);
		}
		return true;
	}

	/**
	 * 根据规格id删除沽清
	 * @param id
	 * @return
	 */
	@Override
	public boolean deleteEstimateBySizeId(long id){
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		// Same flow as `deleteEstimateById`, keyed on size id.
		GoodsEstimateEty ety = queryEstimateBySizeId(id);
		if(ety != null){
			dao.delete(ety);
		}
		return true;
	}

	/**
	 * 更新售罄商品订单量
	 * @param ety
	 */
	@Override
	public void updateEstimate(GoodsEstimateEty ety){
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		// The update finds its row by the entity's primary key, so `ety` must already carry the
		// stored id.
		dao.update(ety);
	}

	//根据商品id更新上架状态
	@Override
	public void updateEstimateShelfById(String shelfid, String isshelf){
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		Database db = dao.getDatabase();
		// Updates every row with this goods id, including one row per size when sizes are tracked
		// separately. The SQL bypasses greenDAO, so `detachAll` forces later reads to see the new
		// `is_shelf` value.
		db.execSQL("update com_ixdenex_tablet_bean_goods_estimate set is_shelf = ? where goods_id = ?", new Object[]{isshelf, shelfid});
		dao.detachAll();
	}

	@Override
	public GoodsEstimateEty queryEstimateById(long id) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		GoodsEstimateEty ety = dao.queryBuilder().where(GoodsEstimateEtyDao.Properties.GoodsId.eq(id)).unique();
		return ety;
	}

	@Override
	public GoodsEstimateEty queryEstimateBySizeId(long id) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		GoodsEstimateEty ety = dao.queryBuilder().where(GoodsEstimateEtyDao.Properties.SizeId.eq(id)).unique();
		return ety;
	}

	@Override
	public GoodsEstimateEty queryEstimateByIdAndTime(String goodsId, String time) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		// Strict comparison: a row whose `EndTime` equals `time` is not returned.
		GoodsEstimateEty ety = dao.queryBuilder().where(GoodsEstimateEtyDao.Properties.GoodsId.eq(goodsId),
				GoodsEstimateEtyDao.Properties.EndTime.gt(time)).unique();
		return ety;
	}

	@Override
	public List<GoodsEstimateEty> queryEstimateByCIdAndTime(long categoryId, long time){
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		QueryBuilder<GoodsEstimateEty> builder = dao.queryBuilder();
		// A positive category id requires `StartTime < time < EndTime` within that category. Zero
		// or a negative id drops both the category filter and the start check. For example, with
		// category 0 and time 100, a row with start 120 and end 150 is still returned.
		if(categoryId > 0){
			builder.where(GoodsEstimateEtyDao.Properties.StartTime.lt(time),
					GoodsEstimateEtyDao.Properties.CategoryId.eq(categoryId),
					GoodsEstimateEtyDao.Properties.EndTime.gt(time));
		}else{
			builder.where(GoodsEstimateEtyDao.Properties.EndTime.gt(time));
		}
		return  builder.list();
	}
	
	@Override
	public List<GoodsEstimateEty> queryEstimateByTime(String time){
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		QueryBuilder<GoodsEstimateEty> builder = dao.queryBuilder();
		// Returns only rows whose window is open at `time` and whose `IsShelf` is "1".
		builder.where(GoodsEstimateEtyDao.Properties.StartTime.lt(time),
				      GoodsEstimateEtyDao.Properties.EndTime.gt(time),
					  GoodsEstimateEtyDao.Properties.IsShelf.eq("1"));
		return  builder.list();
	}

	@Override
	public  List<GoodsEstimateEty> queryEstimateValidByTime(long time) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		QueryBuilder<GoodsEstimateEty> builder = dao.queryBuilder();
		// Unlike `queryEstimateByTime`, there is no `StartTime` check, so rows that have not yet
		// started are included.
		builder.where(GoodsEstimateEtyDao.Properties.EndTime.gt(time),
				GoodsEstimateEtyDao.Properties.IsShelf.eq("1"));
		return  builder.list();
	}

	@Override
	public List<GoodsEstimateEty> queryEstimates() {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		QueryBuilder<GoodsEstimateEty> builder = dao.queryBuilder();
		// Ascending `SurplusNum` puts the rows with the least remaining quantity first.
		builder.orderAsc(GoodsEstimateEtyDao.Properties.SurplusNum);
		return builder.list();
	}
	
	@Override
	public void updateInTx(List<GoodsEstimateEty> list) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		// All updates run in one transaction, and each entity is matched by its primary key.
		dao.updateInTx(list);
	}

	@Override
	public List<GoodsEstimateEty> queryEstimateIds(Set<Long> ids) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		return dao.queryBuilder().where(GoodsEstimateEtyDao.Properties.GoodsId.in(ids)).list();
	}

	@Override
	public List<GoodsEstimateEty> queryEstimateSizeIds(Set<Long> ids) {
		GoodsEstimateEtyDao dao = DBAppication.getDaoSession().getGoodsEstimateEtyDao();
		return dao.queryBuilder().where(GoodsEstimateEtyDao.Properties.SizeId.in(ids)).list();
	}
}
