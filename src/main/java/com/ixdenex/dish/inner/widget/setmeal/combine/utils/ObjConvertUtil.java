/*
 * Static converters with no state, used by the set-meal screen. Storage group and goods beans
 * become SetMealEty header and goods rows. A finished row becomes a GroupPackageItem for saving or
 * an Item for display, and GroupPackageItem also converts directly to Item. Property lists convert
 * field by field between GroupPackageItemProp and ItemProp. Member data converts between
 * PayMsgBean and MemberInfo. The goods-row builder also writes the header's selected total, so it
 * has to be given the header row returned for the same group.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.utils;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.memberapi.bean.PayMsgBean;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.GroupSortEty;
import calsavel.bean.GroupSortGoodsEty;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.MemberInfo;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjConvertUtil {

    /**
     * Only group fields are set; goodsId stays 0, which is how the presenter tells header rows
     * apart from goods rows.
     */
    public static SetMealEty sortConvertBySetMeal(GroupSortEty sortEty) {
        SetMealEty setMealEty = new SetMealEty();
        setMealEty.setSortId(sortEty.getId());
        setMealEty.setPackageId(sortEty.getPackage_id());
        setMealEty.setSortName(sortEty.getName());
        setMealEty.setSortState(sortEty.getState());
        setMealEty.setSortMinNum(sortEty.getStart_number());
        setMealEty.setSortMaxNum(sortEty.getEnd_number());
        setMealEty.setSortTitle(true);
        return setMealEty;
    }

    /**
     * Returns one row per stored group goods, in storage order, and as a side effect stores the
     * group's preselected total on setMealTitle; an empty sortGoods list gives an empty result and
     * a total of 0.
     */
    public static List<SetMealEty> goodsConvertBySetMeal(SetMealEty setMealTitle, GroupSortEty sortEty, List<GroupSortGoodsEty> sortGoods) {
        List<SetMealEty> items = new ArrayList<>();
        // All size promotions are loaded and grouped by gid on every call, which is once per
        // group, to count each goods' size entries.
        List<SizePromotion> allSizePromotions = IManager.ManagerFactory.getService(SizePromotionBiz.class).findAllSizePromotion();
        Map<Long, List<SizePromotion>> map = new HashMap<>();
        for (SizePromotion sizePromotion : allSizePromotions) {
            // When no list is stored yet for this gid, a new one is started before the entry is
            // added.
            List<SizePromotion> list = map.get(sizePromotion.getGid());
            if (DataUtil.isEmpty(list)) {
                list = new ArrayList<>();
            }
            list.add(sizePromotion);
            map.put(sizePromotion.getGid(), list);
        }
        int sortSelectNum = 0;
        for (GroupSortGoodsEty goodsEty : sortGoods) {
            SetMealEty setMealEty = new SetMealEty();
            setMealEty.setGoodsId(goodsEty.getGoods_id());
            setMealEty.setPackageId(goodsEty.getPackage_id());
            setMealEty.setGoodsSortId(goodsEty.getSuit_group_id());
            setMealEty.setGoodsSizeId(goodsEty.getSize_id());
            setMealEty.setGoodsSizeType(goodsEty.getSize_type());
            // Without a size type the plain name is used. Otherwise the size is added only when
            // the goods has more than one size-promotion entry: "Cola" with size "Large" and two
            // entries becomes "Cola(Large)", and with one entry it stays "Cola".
            if (TextUtils.isEmpty(goodsEty.getSize_type())) {
                setMealEty.setGoodsName(goodsEty.getGoods_name());
            } else {
                List<SizePromotion> list = map.get(goodsEty.getGoods_id());
                if (!DataUtil.isEmpty(list) && list.size() > 1) {
                    setMealEty.setGoodsName(goodsEty.getGoods_name() + "(" + goodsEty.getSize_type() + ")");
                } else {
                    setMealEty.setGoodsName(goodsEty.getGoods_name());
                }
            }
            setMealEty.setGoodsIsCheck(goodsEty.getIs_check());
            setMealEty.setGoodsIsDefault(goodsEty.getIs_default());
            setMealEty.setGoodsIsRequre(goodsEty.getIs_requre());
            setMealEty.setGoodsIsValid(goodsEty.getIs_valid());
            setMealEty.setGoodsNum(goodsEty.getGoods_num());
            setMealEty.setOriginalPrice(goodsEty.getPrice());
            setMealEty.setPresentPrice(goodsEty.getAdd_price());
            setMealEty.setPlusPrice(goodsEty.getPlus_price());
            // The group limits and state are repeated on each goods row, so row-level checks need
            // no header lookup.
            setMealEty.setSortMinNum(sortEty.getStart_number());
            setMealEty.setSortMaxNum(sortEty.getEnd_number());
            setMealEty.setSortState(sortEty.getState());
            // Required goods start fully selected and count toward the group total. Other goods
            // start at 0 with an empty property list. Example: required goods with goods_num 2 and
            // 1 plus one optional goods give a group total of 3.
            if (setMealEty.getGoodsIsRequre() == 1) {
                setMealEty.setGoodsSelectNum(goodsEty.getGoods_num());
                sortSelectNum += setMealEty.getGoodsSelectNum();
            } else {
                setMealEty.setGoodsSelectNum(0);
                setMealEty.setItemProps(new ArrayList<>());
            }
            items.add(setMealEty);
        }
        setMealTitle.setSortSelectNum(sortSelectNum);
        return items;
    }

    /**
     * Builds the saved package line. goodsSortId becomes goodsGroupId, which the presenter later
     * uses to put the selection back on the row of the same group. propNames and propTotalDesc
     * both take the row's description, and propPrice is computed from the copied properties.
     */
    public static GroupPackageItem setMealConvertByPackageItem(SetMealEty setMealEty) {
        GroupPackageItem item = new GroupPackageItem();
        item.setGoodsId(setMealEty.getGoodsId());
        item.setGoodsGroupId(setMealEty.getGoodsSortId());
        item.setGoodsName(setMealEty.getGoodsName());
        // The int count is widened to double here; the presenter reads it back with intValue.
        item.setBuyConut((double) setMealEty.getGoodsSelectNum());
        item.setOriginalPrice(setMealEty.getOriginalPrice());
        item.setBuyPrice(setMealEty.getPresentPrice());
        item.setPlusPrice(setMealEty.getPlusPrice());
        item.setSizeType(setMealEty.getGoodsSizeType());
        item.setItemProps(setMealEty.getItemProps());
        item.setPropNames(setMealEty.getPropTotalDesc());
        item.setPropTotalDesc(setMealEty.getPropTotalDesc());
        item.setPropTotalPrice(setMealEty.getPropTotalPrice());
        item.setPropPrice(ItemPriceHelper.calcPackageItemSinglePropPrice(item.getItemProps()));
        item.setRemark(setMealEty.getRemark());
        return item;
    }

    /**
     * Builds a display Item from a row. The group id, plus price and size fields are not carried
     * over. Properties are converted to ItemProp, so a null property list would throw.
     */
    public static Item setMealConvertByItem(SetMealEty setMealEty) {
        Item item = new Item();
        item.setGoodsId(setMealEty.getGoodsId());
        item.setGoodsName(setMealEty.getGoodsName());
        item.setBuyConut(setMealEty.getGoodsSelectNum());
        item.setOriginalPrice(setMealEty.getOriginalPrice());
        item.setBuyPrice(setMealEty.getPresentPrice());
        item.setPropdesc(setMealEty.getPropTotalDesc());
        item.setItemProps(packageItemPropConvertByItemProp(setMealEty.getItemProps()));
        return item;
    }

    /**
     * Same field mapping as setMealConvertByItem, but starting from an already saved package line.
     */
    public static Item setPackageItemConvertByItem(GroupPackageItem packageItem) {
        Item item = new Item();
        item.setGoodsId(packageItem.getGoodsId());
        item.setGoodsName(packageItem.getGoodsName());
        item.setBuyConut(packageItem.getBuyConut());
        item.setOriginalPrice(packageItem.getOriginalPrice());
        item.setBuyPrice(packageItem.getBuyPrice());
        item.setPropdesc(packageItem.getPropTotalDesc());
        item.setItemProps(packageItemPropConvertByItemProp(packageItem.getItemProps()));
        return item;
    }

    /**
     * Copies each property field by field into a new list, keeping the input order; the input list
     * must not be null.
     */
    public static List<GroupPackageItemProp> itemPropConvertByPackageItemProp(List<ItemProp> list) {
        List<GroupPackageItemProp> result = new ArrayList<>();
        for (ItemProp entity : list) {
            GroupPackageItemProp item = new GroupPackageItemProp();
            item.setAutoid(entity.getAutoid());
            item.set_id(entity.get_id());
            item.setMachineId(entity.getMachineId());
            // The int shopper id is widened to the long the package property stores.
            item.setShopperId((long)entity.getShopperId());
            item.setGoodsId(entity.getGoodsId());
            item.setPropId(entity.getPropId());
            item.setItemId(entity.getItem());
            item.setOrderId(entity.getOrderid());
            item.setOrderNum(entity.getOrderNum());
            item.setPropName(entity.getPropName());
            item.setPropValue(entity.getValue());
            item.setPropClassId(entity.getPropClassId());
            item.setPropClassName(entity.getPropClassName());
            item.setTypeId(entity.getTypeId());
            item.setTypeName(entity.getTypeName());
            item.setCreateDate(entity.getCreateDate());
            item.setItemPrice(entity.getItemPrice());
            item.setCount(entity.getCount());
            item.setCountWithItem(entity.getItemCount());
            result.add(item);
        }
        return result;
    }

    /**
     * Reverse of itemPropConvertByPackageItemProp. The shopper id is narrowed to int, so values
     * outside the int range do not survive the round trip.
     */
    public static List<ItemProp> packageItemPropConvertByItemProp(List<GroupPackageItemProp> list) {
        List<ItemProp> result = new ArrayList<>();
        for (GroupPackageItemProp entity : list) {
            ItemProp itemProp = new ItemProp();
            itemProp.setAutoid(entity.getAutoid());
            itemProp.set_id(entity.get_id());
            itemProp.setMachineId(entity.getMachineId());
            itemProp.setShopperId(entity.getShopperId().intValue());
            itemProp.setGoodsId(entity.getGoodsId());
            itemProp.setPropId(entity.getPropId());
            itemProp.setItem(entity.getItemId());
            itemProp.setOrderid(entity.getOrderId());
            itemProp.setOrderNum(entity.getOrderNum());
            itemProp.setPropName(entity.getPropName());
            itemProp.setPropValue(entity.getPropValue());
            itemProp.setPropClassId(entity.getPropClassId());
            itemProp.setPropClassName(entity.getPropClassName());
            itemProp.setTypeId(entity.getTypeId());
            itemProp.setTypeName(entity.getTypeName());
            itemProp.setCreateDate(entity.getCreateDate());
            itemProp.setItemPrice(entity.getItemPrice());
            itemProp.setCount(entity.getCount());
            itemProp.setItemCount(entity.getCountWithItem());
            result.add(itemProp);
        }
        return result;
    }

    public static MemberInfo payMsgBeanConvertToMemberInfo(PayMsgBean payMsgBean) {
        MemberInfo info = new MemberInfo();
        info.setUserId(payMsgBean.getUserId());
        info.setUid(payMsgBean.getUid());
        info.setPhoneNumber(payMsgBean.getPhoneNumber());
        info.setName(payMsgBean.getName());
        info.setPhyCard(payMsgBean.getPhyCard());
        info.setDiscount(payMsgBean.getDiscount());
        info.setBalance(payMsgBean.getBalance());
        info.setScore(payMsgBean.getScore());
        return info;
    }

    public static PayMsgBean memberInfoConvertToPayMsgBean(MemberInfo memberInfo) {
        // The arguments must follow the PayMsgBean constructor order: userId, balance, discount,
        // name, phone number, phyCard, uid, score.
        PayMsgBean payMsgBean = new PayMsgBean(memberInfo.getUserId(), memberInfo.getBalance(),
                memberInfo.getDiscount(), memberInfo.getName(),
                memberInfo.getPhoneNumber(), memberInfo.getPhyCard(),
                memberInfo.getUid(), memberInfo.getScore());
        return payMsgBean;
    }

}
