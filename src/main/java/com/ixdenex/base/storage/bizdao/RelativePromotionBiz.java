/*
 * Clearing, batch saving and single saving of RelativePromotion records, each returning a boolean.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.RelativePromotion;

import java.util.List;

public interface RelativePromotionBiz {
    boolean deleteAllRelativePromotion();

    boolean batchSaveRelativePromotion(List<RelativePromotion> list);

    boolean saveRelativePromotion(RelativePromotion relativePromotion);
}
