/*
 * Declares one bulk delete for listing promotions that returns a boolean.
 */
package com.ixdenex.base.storage.bizdao;

public interface ListingPromotionBiz {


    boolean deleteAllListingPromotion();
}
