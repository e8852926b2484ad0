/*
 * Recognizes items in promotion type 33 and builds the gift items that promotion earns. The three
 * predicates each read the first promotion record in an item's JSON and differ in their checks:
 * discount must be zero for isWithGiveGoods and isGiveItem, and the promotion goods type must be 0
 * for qualifying items or 1 for gifts. calcItemWithGive passes to addWithGiveItem, which gathers
 * qualifying items and groups them by PropList id. Each group's total amount or quantity is
 * compared with promotionX, and one gift per threshold reached is built by createWithGiveItem from
 * the gift goods-list row, CurrentPromotion and SizePromotion tables. Gifts are returned as a new
 * list and are not added to items here.
 */
package com.ixdenex.dish.inner.utils.marketing;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.Item;
import calsavel.bean.PromotionRecords;
import calsavel.bean.PropListEntity;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WithGiveUtil {

    //无折扣且参与满赠活动的商品
    public static boolean isWithGiveGoods(Item item) {
        // Any nonzero discount makes the item fail, whatever its promotion records say.
        if (item.getDiscount() == 0) {
            if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
                //判断商品是否享受满赠活动
                List<PromotionRecords> recordList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
                if (recordList != null && recordList.size() > 0) {
                    PromotionRecords promotionRecord = recordList.get(0);
                    Integer type = promotionRecord.getPromotion_type();
                    if (type == 33) {                             //满赠换购满赠活动
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否达到赠送活动条件的商品
     */
    public static boolean isWithGiveItem(Item item) {
        // Unlike the two checks around it, this one ignores the discount and looks only at
        // promotion goods type 0 and type 33.
        if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
            List<PromotionRecords> recordList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
            if (recordList != null && recordList.size() > 0) {
                PromotionRecords promotionRecord = recordList.get(0);
                int promotionGoodsType = promotionRecord.getPromotionGoodsType();
                //商品促销类型（ 0-用于达到赠送活动标记的商品、1-赠送商品）
                if (promotionGoodsType == 0) {
                    int type = promotionRecord.getPromotion_type();
                    if (type == 33) {                    //满赠换购满赠活动
                        //满赠商品
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 商品是否为赠送的商品
     */
    public static boolean isGiveItem(Item item) {
        // A gift built by createWithGiveItem passes this check, since it gets discount 0 and its
        // first record is set to goods type 1.
        if (item.getDiscount() == 0) {
            if (!TextUtils.isEmpty(item.getPromotion_records_json())) {
                //判断商品是否享受满赠活动
                List<PromotionRecords> recordList = JSON.parseArray(item.getPromotion_records_json(), PromotionRecords.class);
                if (recordList != null && recordList.size() > 0) {
                    PromotionRecords promotionRecord = recordList.get(0);
                    int promotionGoodsType = promotionRecord.getPromotionGoodsType();
                    //商品促销类型（ 0-用于达到赠送活动标记的商品、1-赠送商品）
                    if (promotionGoodsType == 1) {
                        int type = promotionRecord.getPromotion_type();
                        if (type == 33) {                    //满赠换购满赠活动
                            //满赠商品
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * @param action      为0时当前商品也计入满赠统计
     * @param currentItem 当前商品
     */
    public static List<Item> calcItemWithGive(int action, List<Item> items, Item currentItem) {
        return addWithGiveItem(action, items, currentItem);
    }

    /**
     * 根据条件，获取赠品列表
     */
    private static List<Item> addWithGiveItem(int action, List<Item> items, Item currentItem) {
        List<Item> newGiveItemList = new ArrayList<>();
        // An empty list is returned rather than null, so callers can always iterate the result.
        if (currentItem.getPropList() == null) {
            return newGiveItemList;
        }
        //查找满赠活动的赠送商品
        List<GoodsListEntity> goodsList = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findGoodsListByType(33, 1);
        if (DataUtil.isEmpty(goodsList)) {
            return newGiveItemList;
        }

        List<Item> withGoodsItemList = new ArrayList<>();
        // When adding a dish, the current item is put first even if it fails isWithGiveItem; the
        // totals re-check each item, so a non-qualifying current item adds nothing but can still
        // be the group's first element and template.
        if (action == 0) {
            withGoodsItemList.add(0, currentItem);
        }
        for (Item item : items) {
            if (isWithGiveItem(item)) {
                withGoodsItemList.add(item);
            }
        }

        // The PropList id serves as the group key and is compared with the gift row's promotion id
        // below; items without a PropList are skipped.
        Map<Long, List<Item>> withGoodsPropsItemMap = new HashMap<>();
        for (Item item : withGoodsItemList) {
            PropListEntity propListEntity = item.getPropList();
            if (propListEntity == null) continue;
            List<Item> itemList = withGoodsPropsItemMap.get(propListEntity.getId());
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            itemList.add(item);
            withGoodsPropsItemMap.put(propListEntity.getId(), itemList);
        }
        Set<Long> keySet = withGoodsPropsItemMap.keySet();
        for (Long key : keySet) {
            List<Item> itemList = withGoodsPropsItemMap.get(key);
            if (DataUtil.isEmpty(itemList)) continue;
            PropListEntity propListEntity = itemList.get(0).getPropList();
            //找出该活动对应的赠送商品
            GoodsListEntity newGoodsListEntity = null;
            // Only the first gift row for the promotion is used.
            for (GoodsListEntity goodsListEntity : goodsList) {
                if (goodsListEntity.getPromotion_id() == key.longValue()) {//满赠活动ID和商品满赠活动ID，只能赠送对应活动下的赠送商品
                    newGoodsListEntity = goodsListEntity;
                    break;
                }
            }
            if (newGoodsListEntity == null) continue;

            //0-金额、1-数量
            int promotionUnit = NumberUtil.parseInt(propListEntity.getPromotionUnit());
            double promotionX = propListEntity.getDoublePromotionX();
            int actionCount = 0;
            if (promotionX <= 0) continue;
            //满赠规则
            if (promotionUnit == 0) {//按照符合满赠标签的商品的金额
                double salePrice = getSaleGoodsPrice(itemList);
                // actionCount is the number of times the threshold is reached, rounded down: a
                // total of 250 with promotionX 100 gives 2 gifts. A promotionX of 0 or less is
                // skipped above, so no gift is given for it.
                actionCount = (int) (salePrice / promotionX);

            } else if (promotionUnit == 1) {//按照符合满赠标签的商品的数量
                // Quantity rule, e.g. 5 pieces with promotionX 2 gives 5 / 2 = 2.5, truncated to 2
                // gifts.
                double saleNum = getSaleGoodsNum(itemList);
                actionCount = (int) (saleNum / promotionX);
            }
            //赠送次数为0时不赠送
            if (actionCount <= 0) continue;

            //判断营销表中是否存在该赠送商品
            CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class)
                    .findCurrentPromotion(newGoodsListEntity.getGid());
            // A gift whose goods id has no CurrentPromotion row is skipped for this group.
            if (currentPromotion == null) continue;
            //赠送商品的多规格信息
            List<SizePromotion> sizePromotions = IManager.ManagerFactory.getService(SizePromotionBiz.class)
                    .findSizePromotionByGoodsId(currentPromotion.getId());
            if (DataUtil.isEmpty(sizePromotions)) continue;
            SizePromotion newSizePromotion = null;
            for (SizePromotion sizePromotion : sizePromotions) {
                // Picks the spec named by the gift row; sid is unboxed here.
                if (sizePromotion.getId() == newGoodsListEntity.getSid().longValue()) {
                    newSizePromotion = sizePromotion;
                    break;
                }
            }
            //如果没有，默认选择第一个
            if (newSizePromotion == null) {
                newSizePromotion = sizePromotions.get(0);
            }
            //根据规则赠送相应的商品
            for (int i = 0; i < actionCount; i++) {
                // The group's first item supplies the promotion records; the gift is marked
                // multi-spec when its goods have more than one spec. The table set inside
                // createWithGiveItem comes from that first item and is replaced here by the
                // current item's table.
                Item newGiveItem = createWithGiveItem(itemList.get(0), currentPromotion, newSizePromotion, sizePromotions.size() > 1 ? 1 : 0);
                newGiveItem.setTableId(currentItem.getTableId());
                newGiveItem.setTableName(currentItem.getTableName());
                newGiveItemList.add(newGiveItem);
            }
        }
        return newGiveItemList;
    }

    /**
     * 获取符合满赠标签商品数量
     */
    private static double getSaleGoodsNum(List<Item> items) {
        // Items are re-checked here, so only those passing isWithGiveItem add to the total.
        double saleNum = 0;
        for (Item item : items) {
            if (isWithGiveItem(item)) {
                saleNum += item.getBuyConut();
            }
        }
        return saleNum;
    }

    /**
     * 获取符合满赠标签商品总价格
     */
    private static double getSaleGoodsPrice(List<Item> items) {
        // Each qualifying item adds its line total from ItemPriceHelper.
        double salePrice = 0;
        for (Item item : items) {
            if (isWithGiveItem(item)) {
                salePrice += ItemPriceHelper.calcSingleItemCountPrice(item);
            }
        }
        return salePrice;
    }

    //满N赠M
    private static Item createWithGiveItem(Item currentItem, CurrentPromotion currentPromotion, SizePromotion newSizePromotion, int isMultiSpec) {
        // Builds one gift priced at the spec price, with discount 0 and propdesc 满赠.
        Item newGiveItem = new Item();
        newGiveItem.setGoodsId(currentPromotion.getId());
        newGiveItem.setIsMultiSpec(isMultiSpec);//0-单规格、1-多规格
        newGiveItem.setGoodsName(currentPromotion.getName());
        newGiveItem.setGoodsImg(currentPromotion.getMin_image_path());
        newGiveItem.setIsPackageGoods(currentPromotion.getIs_package());
        newGiveItem.setSid(newSizePromotion.getId());
        newGiveItem.setType(newSizePromotion.getType());
        newGiveItem.setIs_location(currentPromotion.getIs_location());
        newGiveItem.setBuyPrice(newSizePromotion.getPrice());
        newGiveItem.setOriginalPrice(newSizePromotion.getPrice());                                 //赠送商品的原价同规格价格
        newGiveItem.setDiscount(0d);
        newGiveItem.setPropdesc("满赠");
        try {
            // The template's records are copied and the first record is switched to goods type 1,
            // which isGiveItem looks for. If anything throws, the message is logged and the gift
            // is returned without promotion records.
            List<PromotionRecords> promotionList = JSON.parseArray(currentItem.getPromotion_records_json(), PromotionRecords.class);
            if (!DataUtil.isEmpty(promotionList)) {
                promotionList.get(0).setPromotionGoodsType(1);
            }
            //信息可能是多活动的
            String promotion_records_json = JSON.toJSONString(promotionList);
            newGiveItem.setPromotion_records_json(promotion_records_json);
            //将商品需要绑定的活动信息传到该商品上
        } catch (Exception e) {
            String tag = "createWithGiveItem";
            NorlaRixLogger.getLogger().logService(tag, e.getMessage());
        }
        newGiveItem.setTableId(currentItem.getTableId());
        newGiveItem.setTableName(currentItem.getTableName());

        //会员价
        newGiveItem.setMemberPrice(newSizePromotion.getMemberPrice());
        newGiveItem.setNoMemberPrice(0);
        newGiveItem.setIsWeight(0);                                                             //0-计件、1-称重
        // Each gift has quantity 1, so a group that earns 3 gifts yields 3 separate items.
        newGiveItem.setBuyConut(1d);
        newGiveItem.setBuyAllConut(1d);
        newGiveItem.setUnit_name(currentPromotion.getUnit_name());                              //计量单位
        //添加分类信息
        newGiveItem.setSortId(currentPromotion.getCid());
        //商品顺序高低
        newGiveItem.setGoodsIndex(currentPromotion.getGoodsIndex());
        //打包费
        newGiveItem.setBag_count(newSizePromotion.getBag_count());
        return newGiveItem;
    }
}
