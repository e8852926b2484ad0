/*
 * Keeps "second item half price" pairs consistent as order lines are added, removed or re-counted.
 * A line counts as half-priced when its discount is 5 and its first promotion record has type 50.
 * Pairs are linked by ids: a half-price line's relRelationId holds its partner's relationId, and
 * the partner's relRelationId holds a comma-separated list of the half-price lines paired with it.
 * calcItemHalfPrice dispatches each operation. The helpers split one-unit half-price lines off a
 * partner through cloneItem, remove surplus half-price lines, and rewrite id lists with
 * removeRelationId. computeOrderHalfPriceItemNum limits the total half-price quantity, and the
 * order list is changed in place.
 */
package com.ixdenex.dish.inner.utils.marketing;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;

import calsavel.bean.Item;
import calsavel.bean.PromotionRecords;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HalfPriceUtil {

    /**
     * True only when the discount is exactly 5 and the first parsed promotion record has type 50;
     * empty JSON gives false, and the JSON is parsed again on each call.
     */
    public static boolean isHalfPriceGoods(Item item) {
        boolean flag = false;
        if (item.getDiscount() == 5) {
            if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
                List<PromotionRecords> records = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
                if (records != null && records.size() > 0 && records.get(0) != null && records.get(0).getPromotion_type() == 50) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * Same record test as isHalfPriceGoods but without the discount condition, so it also matches
     * a line whose discount has not been set to 5.
     */
    public static boolean isHalfPriceItem(Item item) {
        boolean flag = false;
        if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
            List<PromotionRecords> records = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
            if (records != null && records.size() > 0 && records.get(0) != null && records.get(0).getPromotion_type() == 50) {
                flag = true;
            }
        }
        return flag;
    }


    /**
     * Codes are 0 add, 1 delete, 2 plus one, 3 minus one, 4 typed count. Only add returns a
     * nonzero value; an unknown code changes nothing and returns 0.
     */
    public static int calcItemHalfPrice(int opt, List<Item> orderItemList, Item item) {
        switch (opt) {
            case 0:
                //添加
                return addHalfPriceItem(orderItemList, item);
            case 1:
                //删除
                deleteHalfPriceItem(orderItemList, item);
                return 0;
            case 2:
                //数量加1
                plusHalfPriceItem(orderItemList, item);
                return 0;
            case 3:
                //数量减1
                reduceHalfPriceItem(orderItemList, item);
                return 0;
            case 4:
                //手工输入数量
                changeHalfPriceItem(orderItemList, item);
                return 0;
        }

        return 0;
    }


    /**
     * 添加  商品
     *
     * @param orderItemList
     * @param item          打了5折的商品
     */
    private static int addHalfPriceItem(List<Item> orderItemList, Item item) {
        // Looks for a partner line with the same goodsId and sid and a discount of 10 that still
        // has a free unit. Free units are the count minus the linked ids, e.g. a count of 3 with
        // "a,b" leaves 1; an unlinked line is always eligible.
        for (Item tItem : orderItemList) {
            if (tItem.getGoodsId() == item.getGoodsId() && tItem.getSid().longValue() == item.getSid().longValue() && tItem.getDiscount() == 10) {
                //找到一个手工折扣为10， 且GoodsId能够匹配的商品
                int availCnt=0;

                if (!TextUtils.isEmpty(tItem.getRelRelationId())){
                    String[] relRelationIds=tItem.getRelRelationId().split(",");
                    availCnt= (int) (tItem.getBuyConut() - relRelationIds.length);
                    //商品数量 已被占用了一部分
                }

                //若这个商品已经被占用了，则跳过
                if (!TextUtils.isEmpty(tItem.getRelRelationId()) &&  availCnt<=0) {
                   continue;
                }

                // Pairs only while the half-price quantity limit allows; the first line that
                // passes is linked and the loop stops.
                if (computeOrderHalfPriceItemNum(orderItemList)) {
                    //★若半价商品的约束规则 ,这个商品可用,
                    String relRelationId=tItem.getRelRelationId();
                    if(TextUtils.isEmpty(relRelationId)){
                        tItem.setRelRelationId(item.getRelationId());
                    }else {
                        tItem.setRelRelationId(relRelationId + "," + item.getRelationId());
                    }
                    // The new line becomes the half-price one and points back at its partner.
                    item.setDiscount(5.0);
                    item.setPropdesc("第二杯半价");
                    item.setRelRelationId(tItem.getRelationId());

                    break;
                }
            }
        }

        // Returns 2 whether or not a partner was found.
        return 2;
    }

    /**
     * 当删除一件商品的时候，其有可能是因为该商品是打了5折的商品，也可能是其他商品，但有可能命中了半价商品的约束关系.
     *
     * @param orderItemList
     * @param item
     */
    private static void deleteHalfPriceItem(List<Item> orderItemList, Item item) {
        // Deleting a line that is not half-priced also removes, from the order, every line with
        // the same goodsId whose relationId is in its id list.
        if (!isHalfPriceGoods(item)) {//该商品不是打5折的，但可能对某个商品形成约束，需要解除约束
            //找到一个同Id的商品
            Map<String, Item> itemMap = new HashMap<>();
            for (Item tItem : orderItemList) {
                if (tItem.getGoodsId() == item.getGoodsId()) {
                    itemMap.put(tItem.getRelationId(), tItem);
                }
            }

            String[] relRelationIds = null;
            if (!TextUtils.isEmpty(item.getRelRelationId())) {
                relRelationIds = item.getRelRelationId().split(",");
            }
            if (!DataUtil.isEmpty(relRelationIds)) {//找到了相关的5折商品并删除。
                for (String relationId : relRelationIds) {
                    Item tItem = itemMap.get(relationId);
                    if (tItem != null) {
                        orderItemList.remove(tItem);
                    }
                }
            }
        } else {//该商品是打5折的,需要解除其的Relationship.
            // Deleting a half-price line detaches its id from the first line whose list contains
            // it.
            String relationId = item.getRelationId();
            if (!TextUtils.isEmpty(relationId)) {
                for (Item tItem : orderItemList) {
                    // Substring match; the first item holding the id loses it, along with its
                    // separating comma.
                    if (tItem.getRelRelationId().contains(relationId)) {
                        String replace = removeRelationId(tItem.getRelRelationId(), relationId);
                        // A remaining list shorter than 10 characters is cleared entirely.
                        if (replace.length() < 10) {
                            replace = "";
                        }
                        tItem.setRelRelationId(replace);
                        break;
                    }
                }
            }
        }
    }

    /**
     * For a line that is not half-priced, free units are its count minus its links, or its whole
     * count when unlinked. More than one free unit splits half-price lines off, e.g. an unlinked
     * count of 2 gives one partner of 1 and one half-price line of 1.
     */
    private static void plusHalfPriceItem(List<Item> orderItemList, Item item) {
        if (isHalfPriceGoods(item)) {
        } else {
            int availCnt = 0;
            if (!TextUtils.isEmpty(item.getRelRelationId())) {
                String[] relRelationIds = item.getRelRelationId().split(",");
                if (!DataUtil.isEmpty(relRelationIds)) {
                    availCnt = (int) (item.getBuyConut() - relRelationIds.length);
                }
            }
            if (TextUtils.isEmpty(item.getRelRelationId())) {
                availCnt = (int) item.getBuyConut();
            }
            if (availCnt > 1) {
                splitCurrentItem(orderItemList, item, availCnt);
            }

        }

    }

    /**
     * Free units are counted as the count plus one minus the links. With a count of 2 and links
     * "a" that gives 2, so nothing changes. With a count of 1 and links "a,b" it gives 0, so the
     * half-price line "b" is removed and unlinked.
     */
    private static void reduceHalfPriceItem(List<Item> orderItemList, Item item) {
        if (isHalfPriceGoods(item)) {
        } else {
            Map<String, Item> itemMap = new HashMap<>();
            for (Item tItem : orderItemList) {
                if (isHalfPriceGoods(tItem)) {
                    itemMap.put(tItem.getRelationId(), tItem);
                }
            }

            int availCnt = 0;
            String[] relRelationIds = null;
            if (!TextUtils.isEmpty(item.getRelRelationId())) {
                relRelationIds = item.getRelRelationId().split(",");
                if (!DataUtil.isEmpty(relRelationIds)) {
                    availCnt = (int) (item.getBuyConut() + 1) - relRelationIds.length;
                }
            }

            if (availCnt > 0) {
                return;
            }
            if (!DataUtil.isEmpty(relRelationIds)) {
                // The last id is used, so the most recent pairing is undone first.
                Item tItem = itemMap.get(relRelationIds[relRelationIds.length - 1]);
                if (tItem != null) {
                    orderItemList.remove(tItem);
                    String newStr = removeRelationId(item.getRelRelationId(), tItem.getRelationId());
                    item.setRelRelationId(newStr);
                }
            }

        }
    }

    /**
     * 手动输入
     *
     * @param orderItemList
     * @param item
     */
    private static void changeHalfPriceItem(List<Item> orderItemList, Item item) {
        // An unlinked line with a typed count above 1 is split when the limit allows. A linked
        // line is rebalanced by its free units: zero does nothing, and any other value goes to
        // splitCurrentItem.
        if (isHalfPriceGoods(item)) {
        } else {
            if (TextUtils.isEmpty(item.getRelRelationId())) {//从无到有
                if (item.getBuyConut() > 1 && computeOrderHalfPriceItemNum(orderItemList)) {
                    cloneCurrentItem(orderItemList, item);
                }
            } else {
                String[] relRelationIds = item.getRelRelationId().split(",");
                int availCnt = 0;
                if (!DataUtil.isEmpty(relRelationIds)) {
                    availCnt = (int) (item.getBuyConut() - relRelationIds.length);
                }
                if (availCnt == 0) {
                    return;
                }
                splitCurrentItem(orderItemList, item, availCnt);
            }


        }
    }


    /**
     * 按可用数量拆出半价商品，或删除多出的半价商品
     *
     * @param orderItemList
     * @param item
     * @param availCnt
     */
    private static void splitCurrentItem(List<Item> orderItemList, Item item, int availCnt) {
        // Each clone lowers the count by one and adds one link, so free units drop by two per
        // step. E.g. an unlinked count of 5 gives 5, then 3, then 1, leaving a partner of 3 with
        // two half-price lines. The limit is checked again before each clone, and exactly one free
        // unit changes nothing.
        if (availCnt > 1) {
            //clone
            if (computeOrderHalfPriceItemNum(orderItemList)) {
                orderItemList.add(0, cloneItem(orderItemList, item));
                String[] relRelationIds = item.getRelRelationId().split(",");
                int a1 = (int) (item.getBuyConut() - relRelationIds.length);
                if (a1 > 1) {
                    splitCurrentItem(orderItemList, item, a1);
                }

            }
        } else if (availCnt < 0) {
            //做删除的动作
            Map<String, Item> itemMap = new HashMap<>();
            for (Item tItem : orderItemList) {
                if (isHalfPriceGoods(tItem)) {
                    itemMap.put(tItem.getRelationId(), tItem);
                }
            }
            String[] relRelationIds = item.getRelRelationId().split(",");
            int len = Math.abs(availCnt);
            Item tItem;
            for (int i = 0; i < len; i++) {
                tItem = itemMap.get(relRelationIds[i]);
                if (tItem != null) {
                    orderItemList.remove(tItem);
                }
                // The id is unlinked even when no matching half-price line is in the order; the
                // array read in the loop was split before any change.
                String newStr = removeRelationId(item.getRelRelationId(), relRelationIds[i]);
                item.setRelRelationId(newStr);
            }
        }
    }

    /**
     * Rebuilds the comma list, dropping empty entries and every exact match, e.g. "a,,b,a" without
     * "a" gives "b".
     */
    private static String removeRelationId(String relRelationId, String relationId) {
        StringBuilder sb = new StringBuilder();
        for (String id : relRelationId.split(",")) {
            if (!id.isEmpty() && !id.equals(relationId)) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(id);
            }
        }
        return sb.toString();
    }

    /**
     * 克隆 - clone的具体含义是，对当前item 拆分成2个，一个是原来的buyCnt，但是值减去1，多出来一个（新增item的buyCnt是1，折扣是5）。
     *
     * @param orderItemList
     * @param item
     */
    private static void cloneCurrentItem(List<Item> orderItemList, Item item) {
        // Makes one clone unconditionally, because the caller has already checked the limit, then
        // keeps splitting while more than one free unit remains; e.g. a count of 3 ends as a
        // partner of 2 with one half-price line.
        orderItemList.add(0, cloneItem(orderItemList, item));
        String[] relRelationIds = item.getRelRelationId().split(",");
        int a1 = (int) (item.getBuyConut() - relRelationIds.length);
        if (a1 > 1) {
            splitCurrentItem(orderItemList, item, a1);
        }
    }

    /**
     * 从当前商品拆出一件半价商品，并互相关联
     *
     * @param orderItemList
     * @param item
     * @return
     */
    public static Item cloneItem(List<Item> orderItemList, Item item) {
        // The copy becomes a one-unit half-price line with zero propPrice and fresh relationId and
        // itemGuid values, linked to the original. The original gives up that unit and appends the
        // copy's id to its list.
        Item tItem = null;
        try {
            tItem = (Item) item.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        tItem.setBuyConut(1);
        tItem.setBuyAllConut(1.0);
        tItem.setDiscount(5.0);
        tItem.setPropdesc("第二杯半价");
        tItem.setRelationId(MyUtil.getUUId());
        tItem.setRelRelationId(item.getRelationId());
        tItem.setPropPrice(0.0);
        tItem.setItemGuid(MyUtil.getUUId());
        item.setBuyConut(item.getBuyConut() - 1);
        item.setBuyAllConut(item.getBuyAllConut() - 1);
        String relRelationId = item.getRelRelationId();
        if (TextUtils.isEmpty(relRelationId)) {
            item.setRelRelationId(tItem.getRelationId());
        } else {
            item.setRelRelationId(relRelationId + "," + tItem.getRelationId());
        }
        return tItem;
    }


    /**
     * 是否应该增加半价商品
     *
     * @param orderItemList
     */
    public static boolean computeOrderHalfPriceItemNum(List<Item> orderItemList) {
        // Sums the counts of all half-price lines. It returns true when there are none, or when
        // the sum is below the participationTime of the first half-price line's first record. E.g.
        // with a participationTime of 2 and two one-unit half-price lines, 2 >= 2 gives false.
        Item tItem = null;
        int halfPriceItemCnt = 0;
        for (Item item : orderItemList) {
            if (isHalfPriceGoods(item)) {
                if (tItem == null) {
                    tItem = item;
                }
                halfPriceItemCnt += item.getBuyConut();
            }
        }

        return !(tItem != null && halfPriceItemCnt >= (int) (JSON.parseArray(tItem.getPromotion_records_json(), PromotionRecords.class).get(0).getParticipationTime()));
    }


}
