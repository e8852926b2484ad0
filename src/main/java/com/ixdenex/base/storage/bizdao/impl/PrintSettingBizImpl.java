/*
 * Turns raw SQLite rows about categories and goods into Categroe and Goods beans for print
 * configuration. The rows come from the BasicManager service's execQuery, and one count query goes
 * through the greenDAO SortPromotionDao. Every cursor-based query runs one statement, returns null
 * if the cursor is null or any exception occurs, and builds the list row by row. It closes the
 * cursor in finally, so a caller sees null on failure and an empty list when no rows match. The
 * print-config variants join the BoxPrintConfig table to attach IsSingle, IsSplitOrder and
 * print_sigle_type to each bean.
 */
package com.ixdenex.base.storage.bizdao.impl;

import android.database.Cursor;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.PrintSettingBiz;

import greendao.dao.SortPromotionDao;

import java.util.ArrayList;
import java.util.List;

public class PrintSettingBizImpl implements PrintSettingBiz {

	/**
	 * Created lazily on the first getInstance call and then shared by every caller.
	 */
	private static PrintSettingBizImpl printSettingBizImpl;

	private PrintSettingBizImpl(){

	}

	/**
	 * Synchronized so that two threads calling first at the same time cannot each build their own
	 * instance.
	 */
	protected static synchronized PrintSettingBizImpl getInstance(){
		if(printSettingBizImpl == null){
			printSettingBizImpl = new PrintSettingBizImpl();
		}
		return printSettingBizImpl;
	}

	/**
	 * Keeps every category whose categoryDeep is not 1, and keeps a depth-1 category only if no
	 * SortPromotion row has CategoryId equal to its id. Example: id 5 at depth 1 with a row
	 * CategoryId=5 is skipped, while id 7 at depth 2 is always added.
	 */
	@Override
	public List<Categroe> findAllCategroe() {
		Cursor cursor = null;
		List<Categroe> categroes = null;
		try{
			cursor =  IManager.ManagerFactory.getService(BasicManager.class).execQuery("select id,name,categoryDeep from com_ixdenex_tablet_bean_SortPromotion ", null);
			if( cursor == null ) {
				return null;
			}
			// Fetched once before the loop and reused for the per-row count query.
			SortPromotionDao sortPromotionDao = DBAppication.getDaoSession().getSortPromotionDao();
			categroes = new ArrayList<>();

			while( cursor.moveToNext() ) {
				long id = cursor.getLong( cursor.getColumnIndex("id") );
				String name = cursor.getString( cursor.getColumnIndex("name") );
				int deep = cursor.getInt( cursor.getColumnIndex("categoryDeep") );
				if(deep == 1){
					// Costs one extra query for each depth-1 row.
					long count = sortPromotionDao.queryBuilder().where(SortPromotionDao.Properties.CategoryId.eq(id)).count();
					if(count == 0){
						categroes.add( new Categroe( id, name, false,true));
					}
				}else{
					categroes.add( new Categroe( id, name, false,true));
				}

			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return categroes;
	}

	@Override
	public List<Categroe> findAllCategroePrintConfig(){
		Cursor cursor = null;
		List<Categroe> categroes = null;
		try{
			// The inner join returns only categories that have a BoxPrintConfig row with
			// categoryId equal to their id. A category with two such rows appears twice, and the
			// aliases are the names getColumnIndex reads below.
			cursor =  IManager.ManagerFactory.getService(BasicManager.class).execQuery("SELECT cp.id as id, cp.name as name, co.IsSingle as single,co.IsSplitOrder as split,co.print_sigle_type as singleType from com_ixdenex_tablet_bean_SortPromotion cp , com_ixdenex_tablet_bean_BoxPrintConfig co WHERE co.categoryId=cp.id;", null);
			if( cursor == null ) {
				return null;
			}
			categroes = new ArrayList<>();
			while( cursor.moveToNext() ) {
				long id = cursor.getLong( cursor.getColumnIndex("id") );
				String name = cursor.getString( cursor.getColumnIndex("name") );
				Categroe categroe = new Categroe( id, name, false,true);
				String isSingle = cursor.getString( cursor.getColumnIndex("single") );
				String isSplitOrder = cursor.getString( cursor.getColumnIndex("split") );
				// Stored as a boxed Integer from getInt, so a SQL NULL arrives as 0 rather than
				// null.
				Integer singleType = cursor.getInt( cursor.getColumnIndex("singleType") );
                categroe.setIsSingle(isSingle);
                categroe.setIsSplitOrder(isSplitOrder);
                categroe.setPrint_sigle_type(singleType);
				categroes.add( categroe );
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return categroes;
	}

	//获取分类产品
	@Override
	public List<Goods> findAllSortGoods(long id) {
		// The id is narrowed to int before the call. A null result from the service gives an empty
		// list, not null.
		List<PrintGoodsBean> pgbsList = IManager.ManagerFactory.getService( BasicManager.class ).queryAllGoodsForPirntConfig((int) id);
		List<Goods> goodses = new ArrayList<>();
		if( pgbsList != null ) {
			for( PrintGoodsBean pgbs : pgbsList ) {
				goodses.add( new Goods( pgbs.getId(), pgbs.getName(), false ) );
			}
		}
		return goodses;
	}
	@Override
	public List<Goods> findAllGoods(long cid) {
		Cursor cursor = null;
		List<Goods> goodses = null;
		try{
			// Selects goods linked to category cid through RelativePromotion, where gid points at
			// the goods id. The cid is bound as a string parameter, and goods linked twice to the
			// same cid appear twice.
			cursor =  IManager.ManagerFactory.getService(BasicManager.class).execQuery("SELECT id,name from com_ixdenex_tablet_bean_CurrentPromotion cp , com_ixdenex_tablet_bean_RelativePromotion rp WHERE rp.gid == cp.id AND rp.cid=?", new String[]{""+cid});
			if( cursor == null ) {
				return null;
			}
			goodses = new ArrayList<>();
			while( cursor.moveToNext() ) {
				long id = cursor.getLong( cursor.getColumnIndex("id") );
				String name = cursor.getString( cursor.getColumnIndex("name") );
				goodses.add( new Goods( id, name, false) );
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return goodses;
	}

	//获取所有商品
	@Override
	public List<Goods> findAllGoods() {
		Cursor cursor = null;
		List<Goods> goods = null;
		try{
			// Has no category filter, so each goods appears once per RelativePromotion link; goods
			// in three categories appear three times.
			cursor =  IManager.ManagerFactory.getService(BasicManager.class).execQuery("SELECT id,name from com_ixdenex_tablet_bean_CurrentPromotion cp , com_ixdenex_tablet_bean_RelativePromotion rp WHERE rp.gid == cp.id",null);
			if( cursor == null ) {
				return null;
			}
			goods = new ArrayList<>();
			while( cursor.moveToNext() ) {
				long id = cursor.getLong( cursor.getColumnIndex("id") );
				String name = cursor.getString( cursor.getColumnIndex("name") );
				goods.add( new Goods( id, name, false) );
			}
		}catch (Exception e){
			e.printStackTrace();
			return null;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return goods;
	}

	//获取商品及其打印配置
	@Override
	public List<Goods> findAllGoodsPrintConfig(long cid) {
        Cursor cursor = null;
        List<Goods> goodses = null;
        try{
            // Three-way join: a goods is listed only if it belongs to category cid and also has a
            // BoxPrintConfig row whose wareId equals its id.
            cursor =  IManager.ManagerFactory.getService(BasicManager.class).execQuery("SELECT cp.id as id, cp.name as name, co.IsSingle as single,co.IsSplitOrder as split,co.print_sigle_type as singleType from com_ixdenex_tablet_bean_CurrentPromotion cp , com_ixdenex_tablet_bean_RelativePromotion rp,com_ixdenex_tablet_bean_BoxPrintConfig co WHERE rp.gid == cp.id and co.wareId=cp.id and rp.cid=?;", new String[]{""+cid});
            if( cursor == null ) {
                return null;
            }
            goodses = new ArrayList<>();
            while( cursor.moveToNext() ) {
                long id = cursor.getLong( cursor.getColumnIndex("id") );
                String name = cursor.getString( cursor.getColumnIndex("name") );
                String isSingle = cursor.getString( cursor.getColumnIndex("single") );
                String isSplitOrder = cursor.getString( cursor.getColumnIndex("split") );
                Integer singleType = cursor.getInt( cursor.getColumnIndex("singleType") );
                goodses.add( new Goods( id, name, false,isSplitOrder,isSingle,singleType) );
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }finally{
            if(cursor != null){
                cursor.close();
            }
        }
        return goodses;
	}

	@Override
	public void deleteAll() {
		 // Passes a DELETE of every SortPromotion row to execQuery with no arguments, and tells
		 // the caller nothing about the outcome.
		 IManager.ManagerFactory.getService(BasicManager.class).execQuery("delete from com_ixdenex_tablet_bean_SortPromotion ", null);
	}
}
