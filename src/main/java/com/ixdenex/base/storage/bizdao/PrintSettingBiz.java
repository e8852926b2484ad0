/*
 * Declares the category and goods reads used for print settings. Whole-table reads sit beside
 * per-category reads keyed by a long category id, and one deleteAll clears the settings.
 */
package com.ixdenex.base.storage.bizdao;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;

import java.util.List;

public interface PrintSettingBiz {
	/** 查询所有的分类 */
	public List<Categroe> findAllCategroe();
	
	/** 查询所有的商品*/
	public List<Goods> findAllGoods();
	
	/** 根据分类id查询商品*/
	public List<Goods> findAllGoods(long cataId);
	
	/** 查询所有已取消打印的分类*/
	public List<Categroe> findAllCategroePrintConfig();
	
	/** 查询所有已取消打印的商品*/
	public List<Goods> findAllGoodsPrintConfig(long cataId);
	
	/** 删除所有的分单设置，只针对商品分类和商品*/
	public void deleteAll();
	
	/**
	 * 查询指定分类id下排序后的商品
	 * @param catId
	 * @return
	 */
	public List<Goods> findAllSortGoods(long catId);
		
}
