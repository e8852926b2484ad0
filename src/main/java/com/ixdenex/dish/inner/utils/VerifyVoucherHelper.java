/*
 * Reassigns single-dish vouchers to order items from a list of item promotion beans. Returned
 * items are kept as they are; the others lose any earlier voucher and are matched again, each
 * taking at most one unused bean with the same goods id. When a bean covers fewer units than an
 * item holds, the covered units move to a new cloned item that carries the voucher, and the
 * remainder is matched again on a recursive pass. Split-off items collect in a shared static list
 * that verifySingleVoucher clears at the start of each call.
 */
package com.ixdenex.dish.inner.utils;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

import java.util.ArrayList;
import java.util.List;

public class VerifyVoucherHelper {

    /**
     * Split-off items from every recursion level of one verifySingleVoucher call; static, so its
     * contents persist until the next call clears them.
     */
    private static List<Item> newItemList = new ArrayList<>();

    /**
     * 核销单菜,判断单菜优惠是否出错
     *
     * @param oldItemList 旧单菜列表
     */
    public static List<Item> verifySingleVoucher(List<Item> oldItemList, List<CloudPromotionInfo.ItemPromotionBean> itemPromotionBeans) {
        newItemList.clear();
        List<Item> orderList = new ArrayList<>();
        List<Item> backList = new ArrayList<>();
        List<Item> verifyItems;

        for (Item item : oldItemList) {
            // Items with isBack 1 skip matching and keep their current voucher fields.
            if (item.getIsBack() == 1) {
                backList.add(item);
            } else {
                // Clearing the voucher id, description and promotion price makes each non-returned
                // item eligible again; the beans' use flags are not reset, so the beans must
                // arrive unused.
                if (!TextUtils.isEmpty(item.getVoucherDetailId())) {
                    item.setVoucherDetailId("");
                    item.setMemberPromotionDesc("");
                    item.setItemPromotionPrice(0.0);
                }
                orderList.add(item);
            }
        }

        verifyItems = recursiveItemList(orderList, itemPromotionBeans);
        List<Item> newItems = new ArrayList<>();
        newItems.addAll(backList);
        newItems.addAll(verifyItems);

        return newItems;
    }

    /**
     * 计算单菜优惠
     */
    private static List<Item> recursiveItemList(List<Item> orderList, List<CloudPromotionInfo.ItemPromotionBean> itemPromotionBeans) {
        Item newItem = null;

        for (Item item : orderList) {
            if (!TextUtils.isEmpty(item.getVoucherDetailId())) {
                // Items that already hold a voucher are skipped. A split leaves its
                // remaining part without a voucher, so the next pass can match it against unused
                // beans.
                continue;
            }
            for (CloudPromotionInfo.ItemPromotionBean bean : itemPromotionBeans) {
                // Only the first unused bean with the same goods id is taken, and it is marked
                // used whether the item takes it whole or is split.
                if (item.getGoodsId() == bean.getGoods_id() && !bean.isUse()) {
                    String propertiesDesc = bean.getDiscount_name();
                    bean.setUse(true);
                    // Example: an item of 3 with a bean verify_count of 1 splits into the original
                    // of 2 without a voucher and a new item of 1 carrying it; the next pass offers
                    // the 2 to the next unused bean.
                    if (bean.getVerify_count() >= item.getBuyConut()) {
                        item.setVoucherDetailId(bean.getUuid());
                        if (item.getBuyPrice() > (bean.getPromotion_amount())) {
                            item.setItemPromotionPrice((bean.getPromotion_amount()));
                        } else {
                            item.setDiscount(0.0);
                        }
                        item.setMemberPromotionDesc(propertiesDesc);
                        break;
                    } else {
                        newItem = verifyProcessItem(item, bean.getVerify_count(), bean.getPromotion_amount(), propertiesDesc);
                        newItem.setVoucherDetailId(bean.getUuid());
                        newItemList.add(newItem);
                        break;
                    }
                }
            }
        }

        // A split in this pass leaves a remainder to match; passes stop once one makes no split,
        // and each split uses up a bean, so the depth is bounded by the bean count.
        if (newItem != null) {
            recursiveItemList(orderList, itemPromotionBeans);
        }

        // The recursive call's return value is not used: orderList is changed in place and splits
        // build up in newItemList, so this list already holds every item.
        List<Item> newItems = new ArrayList<>();
        newItems.addAll(orderList);
        newItems.addAll(newItemList);

        return newItems;
    }

    /**
     * 如果不符合,降级拆两单
     */
    private static Item verifyProcessItem(Item item, double num, double itemPromotionPrice, String vouchCode) {
        Item newItem = null;
        try {
            //旧的菜品减数量
            double count = DoubleUtil.sub(item.getBuyConut(), num);
            item.setBuyConut(count);
            item.setBuyPrice(PriceHelper.getBuyPrice(item));
            item.setIsAdd(0);

            newItem = (Item) item.clone();

            List<ItemProp> itemProps = new ArrayList<>();
            List<ItemProp> props = item.getItemProps();
            for (ItemProp itemProp : props) {
                ItemProp newItemProp = (ItemProp) itemProp.clone();
                // The property copies lose _id and autoid so they are not tied to the original's
                // property rows.
                newItemProp.set_id(null);
                newItemProp.setAutoid(null);
                itemProps.add(newItemProp);
            }
            newItem.setItemProps(itemProps);
            newItem.setItemId(0l);
            //设置已点菜品id,_id
            newItem.setBackItemId(item.get_id());
            newItem.set_id(null);
            newItem.setAutoid(null);
            newItem.setIsFrontPrint(0);
            newItem.setIsPrint(0);
            newItem.setIsTransFerPrint(0);
            newItem.setIsEstimate(0);
            newItem.setNum(0);
            newItem.setBuyConut(num);
            newItem.setStandBy(0);
            newItem.setBuyPrice(PriceHelper.getBuyPrice(newItem));
            if (newItem.getBuyPrice() > (itemPromotionPrice)) {
                newItem.setItemPromotionPrice((itemPromotionPrice));
            } else {
                newItem.setDiscount(0.0);
            }

            // vouchCode receives the bean's discount name, which becomes the new item's promotion
            // description.
            newItem.setMemberPromotionDesc(vouchCode);
            newItem.setItemGuid(MyUtil.getUUId());
            // Property prices are recalculated on both items because each now has a different
            // count.
            ItemPriceHelper.calcPropPrice2(newItem);
            ItemPriceHelper.calcPropPrice2(item);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newItem;
    }
}
