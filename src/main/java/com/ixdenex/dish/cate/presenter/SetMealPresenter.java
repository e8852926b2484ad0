/*
 * Builds the set-meal picker for a package item. It reads the package's groups and each group's
 * goods from storage and turns them into one flat list of group title rows, each followed by its
 * goods. Groups are split into mandatory and optional lists, and the package's saved details are
 * used to restore counts, props and remarks. setMealItemList holds the full list. selectedList is
 * derived from it: it holds every entry whose select count is above zero, and classifySelectedList
 * rebuilds it after counts change. querySetMealGoodsList must run before the other methods, which
 * all read setMealItemList.
 */
package com.ixdenex.dish.cate.presenter;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GroupSortBiz;
import com.ixdenex.base.storage.bizdao.GroupSortGoodsBiz;
import com.ixdenex.dish.cate.view.ISetMealView;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupSortEty;
import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetMealPresenter {
    private ISetMealView setMealView;
    private List<SetMealEty> mandatoryList = new ArrayList<>();      //必选条目列表(所有分类选项合到一起)
    private List<SetMealEty> optionalList = new ArrayList<>();      //可选条目列表(所有分类选项合到一起)
    private List<SetMealEty> setMealItemList = new ArrayList<>();   //所有条目列表
    private List<SetMealEty> selectedList = new ArrayList<>();       //条目右侧已选列表
    public SetMealPresenter(ISetMealView setMealView) {
        this.setMealView = setMealView;
    }

    public void querySetMealGoodsList(Item item) {
        // These two lists are cleared so that a reload replaces them instead of adding to them.
        mandatoryList.clear();
        optionalList.clear();
        List<SetMealEty> dataList = new ArrayList<>();  //用于存放所有分类、所有品项的list，再根据已选条目的时候用
        // The item's goodsId serves as the package id when looking up its groups.
        List<GroupSortEty> setMealGroupSortList = IManager.ManagerFactory.getService(GroupSortBiz.class).queryGroupSortByPackageId(item.getGoodsId());
        for (GroupSortEty groupSortEty : setMealGroupSortList) {
            // Each group first adds a title row, then its goods, so title and goods stay next to
            // each other in every list.
            SetMealEty groupSetMealEty = ObjConvertUtil.sortConvertBySetMeal(groupSortEty);
            dataList.add(groupSetMealEty);
            List<SetMealEty> goodsList = ObjConvertUtil.goodsConvertBySetMeal(groupSetMealEty, groupSortEty,
                    IManager.ManagerFactory.getService(GroupSortGoodsBiz.class).queryGroupSortGoodsByGroupId(groupSortEty.getId()));
            dataList.addAll(goodsList);
            // Groups with state 0 go to the mandatory list; any other state puts the group in the
            // optional list.
            if (0 == groupSortEty.getState()) {
                mandatoryList.add(groupSetMealEty);
                mandatoryList.addAll(goodsList);
            } else {
                optionalList.add(groupSetMealEty);
                optionalList.addAll(goodsList);
            }
        }
        //根据已选品项来选定被选中的商品
        List<GroupPackageItem> selectedSetMealList = item.getItemDetails();
        // Goods are keyed by group and goodsId, so goods offered in two groups get the saved
        // selection back in the group they were chosen in. A selection saved without its group
        // falls back to the goodsId alone, where the later entry wins.
        Map<Object, SetMealEty> map = new HashMap<>();
        for (SetMealEty setMealEty : dataList) {
            // The multi-count flag is set only when goodsNum is above 1, so a goodsNum of 0 or 1
            // clears it.
            if (setMealEty.getGoodsNum() > 1) {    //设置多规格
                setMealEty.setSetGoodsNum(true);
            } else {
                setMealEty.setSetGoodsNum(false);
            }
            // Title rows are left out of the lookup, so a saved selection can only match a goods
            // row.
            if (!setMealEty.isSortTitle()) {
                // For example, goods 42 in group 7 gets the key "7_42" and is also stored under
                // its bare goodsId.
                map.put(setMealEty.getGoodsSortId() + "_" + setMealEty.getGoodsId(), setMealEty);
                map.put(setMealEty.getGoodsId(), setMealEty);
            }
        }
        for (GroupPackageItem groupPackageItem : selectedSetMealList) {
            SetMealEty setMealEty = map.get(groupPackageItem.getGoodsGroupId() + "_" + groupPackageItem.getGoodsId());
            if (null == setMealEty) {
                setMealEty = map.get(groupPackageItem.getGoodsId());
            }
            if (null != setMealEty) {
                // buyCount is cut to an int, so a saved count of 2.0 becomes 2.
                setMealEty.setGoodsSelectNum(groupPackageItem.getBuyConut().intValue());
                setMealEty.setPropTotalDesc(groupPackageItem.getPropTotalDesc());
                setMealEty.setPropTotalPrice(groupPackageItem.getPropTotalPrice());
                setMealEty.setItemProps(groupPackageItem.getItemProps());
                setMealEty.setRemark(groupPackageItem.getRemark());
            }
        }
        setMealItemList.clear();
        setMealItemList.addAll(dataList);
        // selectedList follows the order of dataList, so selected goods keep their group order.
        for(SetMealEty setMealEty: dataList) {
            if (setMealEty.getGoodsSelectNum() > 0) {
                selectedList.add(setMealEty);
            }
        }
        // The view receives the presenter's own lists, not copies.
        setMealView.onLoadSetMeal(mandatoryList, optionalList, selectedList);
    }

    /**
     * This and the getters below return the live lists, so a caller's changes alter the
     * presenter's state.
     */
    public List<SetMealEty> getMandatoryList() {
        return mandatoryList;
    }

    public List<SetMealEty> getOptionalList() {
        return optionalList;
    }

    public List<SetMealEty> getSetMealItemList() {
        return setMealItemList;
    }

    public List<SetMealEty> getSelectedList() {
        return selectedList;
    }

    /**
     * Rebuilds the selected list from the current counts on every entry, for use after the user
     * changes counts.
     */
    public List<SetMealEty> classifySelectedList() {
        selectedList.clear();
        for(SetMealEty setMealEty: setMealItemList) {
            if (setMealEty.getGoodsSelectNum() > 0) {
                selectedList.add(setMealEty);
            }
        }
        return selectedList;
    }

    /**
     * 更改套餐品项的种类后，根据所有品项重新计算总价格
     */
    public double getSetMealPrice(Item item, List<SetMealEty> setMealList) {
        double presentPrice;
        try {
            List<GroupPackageItem> groupPackageItemList = new ArrayList<>();
            for(SetMealEty setMealEty: setMealList) {
                // Every entry passed in is converted, so the caller decides which rows go into the
                // price.
                GroupPackageItem groupPackageItem = ObjConvertUtil.setMealConvertByPackageItem(setMealEty);
                groupPackageItemList.add(groupPackageItem);
            }
            // The prices are worked out on a deep clone, so setting the details does not change
            // the caller's item.
            Item item1 = item.deepClone();
            item1.setItemDetails(groupPackageItemList);
            presentPrice = ItemPriceHelper.calcPackageItemPrice(item1);
        } catch (Exception e) {
            e.printStackTrace();
            presentPrice = item.getBuyPrice();
        }
        return presentPrice;
    }

    /**
     * 置空所有品项的已选数目、属性和备注
     */
    public void resetGoods() {
        // Entries stay in the list with their counts, props and remarks cleared; selectedList is
        // not touched until classifySelectedList is called.
        for(SetMealEty setMealEty: setMealItemList) {
            setMealEty.setGoodsSelectNum(0);
            setMealEty.setSortSelectNum(0);
            setMealEty.setItemProps(new ArrayList<>());
            setMealEty.setPropTotalDesc("");
            setMealEty.setPresentPrice(0.0);
            setMealEty.setRemark("");
        }
    }
}
