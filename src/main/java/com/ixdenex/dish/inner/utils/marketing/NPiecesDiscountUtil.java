/*
 * Applies a discount to the Nth piece of items in promotion type 34. isNPiecesDiscountItem reads
 * the first promotion record in an item's JSON to decide whether the item belongs to that
 * promotion. calcItemNPiecesDiscount passes straight to logicNPiecesDiscountItem. That method
 * loads the type-34 goods-list rows, takes the amount and N from one promotion group, and counts
 * qualifying items in the order that are not yet marked. Depending on the action, it then
 * discounts the current item, discounts the first qualifying item, or removes a marked item.
 * Whether an item is already discounted is stored only as PROMOTION_NAME in its propdesc, and
 * every later call relies on that marker.
 */
package com.ixdenex.dish.inner.utils.marketing;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;

import calsavel.bean.GoodsListEntity;
import calsavel.bean.Item;
import calsavel.bean.PromotionRecords;
import calsavel.bean.PropListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPiecesDiscountUtil {

    /**
     * Written into propdesc of the discounted item and searched with contains() on every call, so
     * changing this text stops items marked earlier from being recognized.
     */
    private static String PROMOTION_NAME = "第N件优惠";

    /**
     * 是否为第N件优惠商品
     *
     * @param item        商品
     * @param promotionId 优惠ID，为0时不校验
     * @return true为享受N件优惠，false为不享受
     */
    public static boolean isNPiecesDiscountItem(Item item, int promotionId) {
        // Only the first record of the list is checked; a null or empty JSON string, or an empty
        // list, gives false.
        if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
            List<PromotionRecords> recordList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
            if (recordList != null && recordList.size() > 0) {
                PromotionRecords promotionRecord = recordList.get(0);
                Integer type = promotionRecord.getPromotion_type();
                //第N件商品优惠
                if (type == 34) {
                    // A promotionId of 0 accepts any type-34 record; otherwise the ids must match,
                    // e.g. a record with id 7 checked against 8 gives false.
                    if (promotionId != 0){
                        return promotionRecord.getPromotion_id() == promotionId;
                    }else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 第N件优惠
     *
     * @param action 0-点菜 1、3-修改数量
     * @param items  当前菜单商品
     */
    public static void calcItemNPiecesDiscount(int action, List<Item> items, Item currentItem) {
        logicNPiecesDiscountItem(action,items, currentItem);
    }

    /**
     * 计算第N件优惠
     */
    private static void logicNPiecesDiscountItem(int action,List<Item> items,Item currentItem) {
        PropListEntity propListEntity = currentItem.getPropList();
        // Without the current item's PropList there is no limit or rule to read, so nothing is
        // changed.
        if (propListEntity == null){
            return;
        }
        //查找第N件活动信息
        GoodsListEntityBiz goodsListEntityBiz = IManager.ManagerFactory.getService(GoodsListEntityBiz.class);
        List<GoodsListEntity> goodsList = goodsListEntityBiz.findGoodsListByType(34,0);
        if (DataUtil.isEmpty(goodsList)){
            return;
        }
        //将第N件优惠商品按promotion_id分组
        Map<Integer,List<GoodsListEntity>> goodsListDataMap = new HashMap<>();
        // Groups rows by promotion id: the list is fetched or created, appended to, and put back
        // under the same key.
        for (GoodsListEntity listEntity : goodsList) {
            List<GoodsListEntity> goodsListDatas = goodsListDataMap.get(listEntity.getPromotion_id());
            if (goodsListDatas == null){
                goodsListDatas = new ArrayList<>();
            }
            goodsListDatas.add(listEntity);
            goodsListDataMap.put(listEntity.getPromotion_id(),goodsListDatas);
        }
        if (DataUtil.isEmpty(goodsListDataMap)){
            return;
        }
        List<GoodsListEntity> goodsListDatas = null;
        //获取任意一个优惠信息
        for (Map.Entry<Integer,List<GoodsListEntity>> entry : goodsListDataMap.entrySet()) {
            goodsListDatas = entry.getValue();
            break;
        }
        if (DataUtil.isEmpty(goodsListDatas)){
            return;
        }
        //优惠金额或折扣
        double discountZ = NumberUtil.parseDouble(goodsListDatas.get(0).getPromotionZ()) ;
        //1-只适用以下指定商品，0-适用所有商品
        int promotionLimit = NumberUtil.parseInt(propListEntity.getPromotionLimit());
        //计算规则
        int discountRule = NumberUtil.parseInt(propListEntity.getDiscountRule());
        //优惠ID
        int promotionId = goodsListDatas.get(0).getPromotion_id();
        //第几件
        int discountItemCount = (int) goodsListDatas.get(0).getPromotionY();
        //享受此优惠的食物数量
        List<Item> subItems = new ArrayList<>();

        for (Item item : items) {
            // With limit 0 any type-34 item counts; otherwise only items whose first record has
            // this promotion id.
            if (promotionLimit == 0){
                if (isNPiecesDiscountItem(item,0)){
                    subItems.add(item);
                }
            }else {
                if (isNPiecesDiscountItem(item,promotionId)){
                    subItems.add(item);
                }
            }
        }

        //已有商品享受第N件优惠时不再处理
        boolean flag = false;
        // flag is true if any qualifying item already carries the marker.
        for (Item subItem : subItems) {
            if (subItem.getPropdesc().contains(PROMOTION_NAME)){
                flag = true;
            }
        }
        // When adding a dish, an item that is already discounted blocks a second discount.
        if (flag && action == 0){
            return;
        }
        //总共消费个数
        int totalItemCount = 0;
        // Marked items are left out of the count, e.g. two unmarked items with quantities 1 and 1
        // plus one marked item give a total of 2.
        for (Item subItem : subItems) {
            if (!subItem.getPropdesc().contains(PROMOTION_NAME)){
                totalItemCount += subItem.getBuyConut();
            }
        }
        if (action == 0){
            // When adding, the threshold is one less than N: with N 3, a count of 2 discounts the
            // current item, while a count of 1 returns without change.
            if (totalItemCount < (discountItemCount - 1)){
                return;
            }
            //优惠金额
            if (discountRule == 0){
                currentItem.setDiscount(discountZ);
            }else {
                currentItem.setTemp_price(DoubleUtil.maybe(DoubleUtil.sub(currentItem.getBuyPrice(),discountZ)));
            }
            //享受第N件优惠信息
            currentItem.setPropdesc(PROMOTION_NAME);
        }else if (action == 1 || action == 3){
            // After a quantity change that leaves fewer than N pieces, the first marked item found
            // in items is removed; the break ends the loop right after the removal, so the list is
            // not iterated again after being changed.
            if (totalItemCount < discountItemCount){
                for (Item item : items) {
                    if (item.getPropdesc().contains(PROMOTION_NAME)) {
                        items.remove(item);
                        break;
                    }
                }
                //当数量小于N件时，删除优惠商品
                return;
            }
            // Enough pieces and an item already marked means the discount is already in place.
            if (flag){
                return;
            }
            //优惠金额给第一条数据
            Item firstItem = subItems.get(0);
            //优惠金额
            if (discountRule == 0){
                firstItem.setDiscount(discountZ);
            }else {
                firstItem.setTemp_price(DoubleUtil.maybe(DoubleUtil.sub(firstItem.getBuyPrice(),discountZ)));
            }
            //享受第N件优惠信息
            firstItem.setPropdesc(PROMOTION_NAME);
        }
    }
}
