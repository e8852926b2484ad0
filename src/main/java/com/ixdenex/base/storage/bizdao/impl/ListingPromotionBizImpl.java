/*
 * Clears every ListingPromotion row through the ListingPromotionDao, with one lazily created
 * instance shared by all callers.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.ListingPromotionBiz;

public class ListingPromotionBizImpl implements ListingPromotionBiz {
	private static ListingPromotionBizImpl listingPromotionBizImpl;

	private ListingPromotionBizImpl() {
	}

	protected static synchronized ListingPromotionBizImpl getInstanse() {
		if (listingPromotionBizImpl == null)
			listingPromotionBizImpl = new ListingPromotionBizImpl();
		return listingPromotionBizImpl;
	}

	@Override
	public boolean deleteAllListingPromotion() {
		try {
			// deleteAll removes every row of the table; true means the statement ran, not that any
			// rows existed.
			DBAppication.getDaoSession().getListingPromotionDao().deleteAll();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}



}
