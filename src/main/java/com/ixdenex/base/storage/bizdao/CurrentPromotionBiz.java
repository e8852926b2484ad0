/*
 * Storage contract for CurrentPromotion rows. It offers single and batch saves, full and filtered
 * reads, updates and delete-all. Filtered reads go by tag, long cid, Long classId or a Set of Long
 * ids. Batch calls take a List of rows, except batchUpdateCurrentPromotion, which takes a Set of
 * String promotion ids.
 */
package com.ixdenex.base.storage.bizdao;

import com.ixdenex.base.bean.CurrentPromotionBuffet;

import calsavel.bean.CurrentPromotion;

import java.util.List;
import java.util.Set;

public interface CurrentPromotionBiz {

    boolean saveCurrentPromotion(CurrentPromotion currentPromotion);

    List<CurrentPromotion> findALLCurrentPromotion(String tag);

    List<CurrentPromotion> findALLCurrentPromotion();

    List<CurrentPromotion> findALLCurrentPromotionByCid(long cid);

    boolean updateCurrentPromotion(CurrentPromotion newcurrentPromotion);

    boolean updateCurrentPromotionLockFoot(long cid, String lockFoot);

    boolean deleteAllCurrentPromotion();

    CurrentPromotion findCurrentPromotion(Long classId);

    boolean batchSaveOrUpdateCurrentPromotion(List<CurrentPromotion> data);

    boolean batchUpdateCurrentPromotion(Set<String> promotionIds);

    List<CurrentPromotion> getAllCurrentPromotion();

    /**
     * Overload that updates from a CurrentPromotionBuffet.DataBean rather than from a
     * CurrentPromotion.
     */
    boolean updateCurrentPromotion(CurrentPromotionBuffet.DataBean dataBean);

    boolean batchSaveCurrentPromotion(List<CurrentPromotion> data);

    List<CurrentPromotion> findPromotionList(Set<Long> promotionIdSet);
}
