/*
 * Declares storage for GoodsSpecificationEty, saved one at a time or as a list and read by spec
 * code or all together.
 */
package com.ixdenex.base.storage.bizdao;

import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;

import java.util.List;

public interface GoodsSpecificationBiz {

	/**
	 * Returns void, so no success flag comes back from this save.
	 */
	void saveGoosSpecification(GoodsSpecificationEty goodsSpec);

	GoodsSpecificationEty findGoodsSpecificationBySpecCode(String specCode);

	List<GoodsSpecificationEty> findAllGoodsSpecification();

	/**
	 * Takes a whole list per call and returns void.
	 */
	void saveGoodsSpecifications(List<GoodsSpecificationEty> goodsSpecList);

}
