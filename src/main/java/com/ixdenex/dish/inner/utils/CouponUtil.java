/*
 * Works out promotion prices for an item from locally stored promotion data. Both methods follow
 * the same chain: infoId finds a GoodsListEntity, and its promotion_id finds a PropListEntity. A
 * missing link at either step ends the method early with a neutral result. PromotionRecords
 * returns one record holding the promotion's type, name and description with the difference of two
 * amounts. countPromotion also checks the current time against the promotion's rule to choose
 * between the passed-in price and the goods entity's back price.
 */
package com.ixdenex.dish.inner.utils;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.RuleListEntityBiz;

import calsavel.bean.GoodsListEntity;
import calsavel.bean.Item;
import calsavel.bean.PromotionRecords;
import calsavel.bean.PropListEntity;
import calsavel.bean.RuleListEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponUtil {

    /**
     * 生成促销记录，优惠金额为 discount 与 actual 之差
     */
    public static List<PromotionRecords> PromotionRecords(long infoId, double discount, double actual) throws Exception {
        List<PromotionRecords> list = new ArrayList<>();
        GoodsListEntity entity = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findGoodsListEntity(infoId);
        // The list comes back empty rather than null whenever either lookup fails.
        if (entity == null) return list;
        PropListEntity propListEntity = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(entity.getPromotion_id());
        if (propListEntity == null) return list;
        PromotionRecords promotionRecords = new PromotionRecords();
        promotionRecords.setPromotion_type(propListEntity.getPromotionType());
        promotionRecords.setPromotion_name(propListEntity.getName());
        promotionRecords.setPromotion_desc(propListEntity.getPromotionDesc());
        // For example, discount 20.0 and actual 15.5 give a discount_fee of 4.5.
        promotionRecords.setDiscount_fee(DoubleUtil.sub(discount, actual));
        list.add(promotionRecords);
        return list;
    }

    /**
     * weeklys：生效周  dayStart～dayEnd：生效时间段
     *
     * @param item 菜品
     */
    public static double countPromotion(Item item, long infoId, double discount) throws Exception {
        GoodsListEntity entity = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findGoodsListEntity(infoId);
        // If the goods or promotion is missing, the given discount comes back unchanged, so
        // callers always get a price.
        if (entity == null) return discount;
        PropListEntity propListEntity = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(entity.getPromotion_id());
        if (propListEntity == null) return discount;
        // flag becomes true only when a rule exists and the date range, weekday and daily-window
        // checks all pass.
        boolean flag = false;
        RuleListEntity ruleListEntity = IManager.ManagerFactory.getService(RuleListEntityBiz.class).findRuleListEntity(propListEntity.getRule_id());
        if (ruleListEntity != null) {
            String sysTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            // orderTime comes from the same current time through a minute pattern, matching the
            // pattern used below to parse the rule's start and end.
            long orderTime = DateUtils.strDateToLong(sysTime, "yyyy-MM-dd HH:mm");
            String week = DateUtils.week(sysTime);
            String week2 = DateUtils.formatDate(System.currentTimeMillis(), "yyyyMMddHHmmss");
            // Keeps the last six digits, the time of day as HHmmss; for example, 14:05:30 gives
            // "140530", which parses to 140530.
            week2 = week2.substring(week2.length() - 6, week2.length());
            int orderDay2 = NumberUtil.parseInt(week2);
            ruleListEntity.getId();
            String date = ruleListEntity.getRuleStart();
            // The last two characters of ruleStart are dropped before parsing. The same is done to
            // ruleEnd, and either string shorter than two characters makes substring throw.
            String startDate = date.substring(0, date.length() - 2);
            long startTime = DateUtils.strDateToLong(startDate, "yyyy-MM-dd HH:mm");
            String date2 = ruleListEntity.getRuleEnd();
            String endDate = date2.substring(0, date2.length() - 2);
            long endTime = DateUtils.strDateToLong(endDate, "yyyy-MM-dd HH:mm");

            String weeks = ruleListEntity.getWeeklys();
            // weeklys is split on commas and each entry is compared by exact equality with
            // DateUtils.week's output, with no trimming.
            String[] weekly = weeks.split(",");

            String dayStart = ruleListEntity.getDayStart();
            String dayEnd = ruleListEntity.getDayEnd();


            //orderTime 大于startTime 并且 orderTime小于endTime
            if (orderTime > startTime && orderTime < endTime) {
                flag = false;
                for (int i = 0; i < weekly.length; i++) {
                    if (week.equals(weekly[i])) {
                        // dayStart and dayEnd must be numeric in the same HHmmss form. For
                        // example, "110000" and "140000" accept 12:30:00 but not 11:00:00.
                        // Non-numeric values throw NumberFormatException out of the method.
                        if (orderDay2 > Integer.valueOf(dayStart) && orderDay2 < Integer.valueOf(dayEnd)) {
                            flag = true;
                        }
                    }
                }
            }
        }

        if (flag) {
            // With the rule in force, promotion type 0 still returns the given discount; any other
            // type returns the goods entity's back_price.
            if (propListEntity.getPromotionType() == 0) {
                return discount;
            } else {
                return entity.getBack_price();
            }
        } else {
            return discount;
        }
    }
}
