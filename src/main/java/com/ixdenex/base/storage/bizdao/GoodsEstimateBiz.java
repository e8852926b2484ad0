/*
 * Declares storage for GoodsEstimateEty rows, keyed by both an id and a size id. Reads and deletes
 * come by either key, by time, or by sets of keys. Updates come one at a time, as a list, or as a
 * shelf-only change.
 */
package com.ixdenex.base.storage.bizdao;

import calsavel.bean.GoodsEstimateEty;

import java.util.List;
import java.util.Set;

public interface GoodsEstimateBiz {
    boolean saveOrUpdateEstimate(GoodsEstimateEty estimate);

    List<GoodsEstimateEty> queryEstimates();

    GoodsEstimateEty queryEstimateBySizeId(long sizeId);

    GoodsEstimateEty queryEstimateById(long id);

    /**
     * Takes the time as a String, while deleteInvalidEstimate and queryEstimateValidByTime take a
     * long.
     */
    List<GoodsEstimateEty> queryEstimateByTime(String time);

    List<GoodsEstimateEty> queryEstimateByCIdAndTime(long categoryId, long goodsId);

    boolean deleteInvalidEstimate(long time);

    boolean deleteEstimateById(long id);

    boolean deleteEstimateBySizeId(long sizeId);

    /**
     * Both keys arrive as Strings here, whereas queryEstimateById takes a long id.
     */
    GoodsEstimateEty queryEstimateByIdAndTime(String id, String changeId);

    /**
     * Taking a Set means duplicate size ids collapse before the query, so each id is looked up
     * once.
     */
    List<GoodsEstimateEty> queryEstimateSizeIds(Set<Long> sizeId);

    List<GoodsEstimateEty> queryEstimateIds(Set<Long> id);

    List<GoodsEstimateEty> queryEstimateValidByTime(long time);

    /**
     * Takes a whole list in one call and returns void, unlike the boolean saveOrUpdateEstimate.
     */
    void updateInTx(List<GoodsEstimateEty> valid);

    void updateEstimate(GoodsEstimateEty entity);

    /**
     * Changes only the shelf value, passed as a String, for the row whose String id matches.
     */
    void updateEstimateShelfById(String shelves, String id);
}
