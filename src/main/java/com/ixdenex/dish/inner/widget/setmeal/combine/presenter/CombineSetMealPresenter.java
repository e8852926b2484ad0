/*
 * Builds the flattened set-meal list for one package item and passes it to the view. It reads the
 * package's groups and each group's goods from storage, converting them into a header row followed
 * by that group's goods rows. Next it flags goods with a quantity above 1 and looks up current
 * promotions in one batch to mark locked or sold-out goods. Finally it copies the item's saved
 * detail lines back onto the matching rows. The view is called only after all of this state has
 * been applied.
 */
package com.ixdenex.dish.inner.widget.setmeal.combine.presenter;

import android.content.Context;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GroupSortBiz;
import com.ixdenex.base.storage.bizdao.GroupSortGoodsBiz;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.inner.widget.setmeal.combine.view.ICombineSetMealView;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupSortEty;
import calsavel.bean.GroupSortGoodsEty;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CombineSetMealPresenter {

    private Context context;
    private ICombineSetMealView setMealView;

    public CombineSetMealPresenter(Context context, ICombineSetMealView setMealView) {
        this.context = context;
        this.setMealView = setMealView;
    }

    /**
     * 套餐搭配分组列表
     */
    public void querySetMealGoodsList(Item goods) {
        // Rows are appended group by group, each header directly followed by its goods, so list
        // order is display order.
        List<SetMealEty> mealEtys = new ArrayList<>();

        // Groups are looked up by the set-meal item's own goods id, which serves as the package
        // id.
        List<GroupSortEty> sortEtys = IManager.ManagerFactory.getService(GroupSortBiz.class).queryGroupSortByPackageId(goods.getGoodsId());

        for (GroupSortEty sortEty : sortEtys) {
            SetMealEty setMealEty = ObjConvertUtil.sortConvertBySetMeal(sortEty);
            mealEtys.add(setMealEty);

            List<GroupSortGoodsEty> sortGoods = IManager.ManagerFactory.getService(GroupSortGoodsBiz.class).queryGroupSortGoodsByGroupId(sortEty.getId());
            // Besides returning the goods rows, this call writes the header row's sortSelectNum.
            List<SetMealEty> goodsSetMeals = ObjConvertUtil.goodsConvertBySetMeal(setMealEty, sortEty, sortGoods);
            mealEtys.addAll(goodsSetMeals);
        }

        List<GroupPackageItem> saleItems = goods.getItemDetails();
        // Keyed by group and goods id, so goods offered in several groups get the selection back
        // on the row of the group they were chosen in. A selection stored without its group falls
        // back to the goods id alone, where the last group's row is kept.
        Map<String, SetMealEty> groupMealMap = new HashMap<>();
        Map<Long, SetMealEty> setMealMap = new HashMap<>();

        boolean isSetGoodsNum;
        Set<Long> goodsIds = new HashSet<>();
        for (SetMealEty setMeal : mealEtys) {
            // Recomputed for every row, header rows included; a header has goodsNum 0, so it
            // always gets false.
            if (setMeal.getGoodsNum() > 1) {
                isSetGoodsNum = true;
            } else {
                isSetGoodsNum = false;
            }
            setMeal.setSetGoodsNum(isSetGoodsNum);

            if (!setMeal.isSortTitle()) {
                groupMealMap.put(setMeal.getGoodsSortId() + "_" + setMeal.getGoodsId(), setMeal);
                setMealMap.put(setMeal.getGoodsId(), setMeal);
            }

            // Header rows have goodsId 0 and are kept out of the promotion lookup.
            if (setMeal.getGoodsId() != 0) {
                goodsIds.add(setMeal.getGoodsId());
            }

        }
        List<CurrentPromotion> currentPromotionList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findPromotionList(goodsIds);
        // A null result is treated as no promotions.
        currentPromotionList = currentPromotionList == null ? new ArrayList<CurrentPromotion>() : currentPromotionList;
        for (CurrentPromotion promotion : currentPromotionList) {
            for (SetMealEty item : mealEtys) {
                // Matching is by goods id only, so goods offered in several groups all receive the
                // same lock and estimate state.
                if (promotion != null && item != null && item.getGoodsId() == promotion.getId()) {
                    item.setIf_lock_food(promotion.getIf_lock_food());

                    if (promotion.getEstimateEty() != null) {
                        double surplusNum = promotion.getEstimateEty().getSurplusNum();
                        // Example: a surplus of 0 or -1 gives 1, and a surplus of 2.5 gives 0.
                        item.setEstimateStatus(surplusNum <= 0 ? 1 : 0);
                    }
                }
            }
        }

        for (GroupPackageItem setMeal : saleItems) {
            // The exact group-and-goods key is tried first; the goods-id map is only the fallback.
            SetMealEty mealItem = groupMealMap.get(setMeal.getGoodsGroupId() + "_" + setMeal.getGoodsId());
            if (mealItem == null) {
                mealItem = setMealMap.get(setMeal.getGoodsId());
            }
            if (mealItem != null) {
                // The saved count is a Double and intValue truncates it, e.g. 2.0 becomes 2.
                mealItem.setGoodsSelectNum(setMeal.getBuyConut().intValue());
                mealItem.setPropTotalDesc(setMeal.getPropTotalDesc());
                mealItem.setPropTotalPrice(setMeal.getPropTotalPrice());
                mealItem.setItemProps(setMeal.getItemProps());
                mealItem.setRemark(setMeal.getRemark());
            }
        }
        // The view receives the same row objects that were changed above, in display order.
        setMealView.onLoadSetMeal(mealEtys);
    }
}
