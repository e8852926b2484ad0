/*
 * Manages the property choices for one ordered dish on the property view. initPropsList loads the
 * item-specific list and the full list from the model, then copies the item's existing ItemProp
 * counts onto the full list. Each click edits a count on a GoodsPropEty in place, where 0 means
 * not selected. confirmChoice turns every full-list entry with a positive count back into ItemProp
 * records on the item and recalculates its prices. Clicks and confirmation therefore need the
 * lists loaded first, and isPrivate decides which list a clicked position indexes.
 */
package com.ixdenex.dish.inner.presenter;

import android.view.View;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.dish.inner.model.DishPropertyModel;
import com.ixdenex.dish.inner.view.IDishPropertyView;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 菜品属性
 */
public class DishPropertyPresenter extends MVPPresenter<IDishPropertyView, DishPropertyModel> {

    /**
     * Item being edited; null when the view supplies none, and then nothing is preselected.
     */
    private Item mItem;
    private List<ItemProp> mItemProp;
    /**
     * Item-specific properties as delivered by the model; an empty list when there is no item.
     */
    private List<GoodsPropEty> mPromotionListEntitiePrivateSorted;
    /**
     * Full property list whose count fields hold the current selection; when there is no item it
     * is reused across initPropsList calls once loaded.
     */
    private List<GoodsPropEty> allProperties;
    /**
     * True means click positions index the item-specific list, false the full list.
     */
    private boolean isPrivate = true;
    /**
     * True only when the item already had a property description at load time, so clearing is
     * offered.
     */
    private boolean showClear = false;

    @Override
    protected void initData() {

    }

    @Override
    protected DishPropertyModel createModel() {
        return DishPropertyModel.getInstance();
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    /**
     * 初始化属性数据
     */
    public void initPropsList(boolean isMemoOnly, boolean showDiscountOnly) {
        mItem = view.getItem();
        // Without an item, the empty ItemProp list makes setPropsCount zero every count; the full
        // list is fetched asynchronously only if not already cached.
        if (mItem == null) {
            mItemProp = new ArrayList<>();
            mPromotionListEntitiePrivateSorted = new ArrayList<>();
            isPrivate = false;
            setPropsCount();

            if (allProperties != null && allProperties.size() > 0) {
                view.setData(mPromotionListEntitiePrivateSorted, allProperties);
            } else {
                model.initTasteList(new DishPropertyModel.OnAllPropertyListener() {
                    @Override
                    public void onAllPropertyCallback(List<GoodsPropEty> allProperties) {
                        DishPropertyPresenter.this.allProperties = allProperties;
                        view.setData(mPromotionListEntitiePrivateSorted, DishPropertyPresenter.this.allProperties);
                    }
                });
            }
        } else {
            mItemProp = mItem.getItemProps();
            model.getItemProperties(mItem,new DishPropertyModel.OnPrivatePropertyListener() {
                @Override
                public void onPrivatePropertyCallback(
                        List<GoodsPropEty> mPromotionListEntitiePrivateSorted, List<GoodsPropEty> allProperties) {
                    DishPropertyPresenter.this.mPromotionListEntitiePrivateSorted = mPromotionListEntitiePrivateSorted;
                    // An empty item-specific list falls back to indexing the full list.
                    if (DishPropertyPresenter.this.mPromotionListEntitiePrivateSorted.size() <= 0) {
                        isPrivate = false;
                    } else {
                        isPrivate = true;
                    }
                    DishPropertyPresenter.this.allProperties = allProperties;
                    // Counts are set before setData so the view shows the item's current
                    // selections.
                    setPropsCount();
                    view.setData(DishPropertyPresenter.this.mPromotionListEntitiePrivateSorted, DishPropertyPresenter.this.allProperties);

                    // An item without a property description starts fully cleared; otherwise the
                    // counts copied from its ItemProps stay.
                    if (StringUtils.isBlank(mItem.getPropdesc())) {
                        showClear = false;
                        clearAllProps();
                    } else {
                        showClear = true;
                    }
                }
            });
        }
    }

    /**
     * 设置属性数量(初始，重置)
     */
    private void setPropsCount() {
        // Zeroes every count, then copies each ItemProp count onto every full-list entry matching
        // it by id or by GUID; does nothing if the full list is not loaded.
        if (allProperties != null && allProperties.size() > 0) {
            for (GoodsPropEty goodsPropEty : allProperties) {
                goodsPropEty.setCount(0.0);
            }

            if (mItemProp != null && mItemProp.size() > 0) {
                for (ItemProp itemProp : mItemProp) {
                    for (GoodsPropEty goodsPropEty : allProperties) {
                        // A null id never matches.
                        boolean isInfluencedByID = goodsPropEty.getId() != null && goodsPropEty.getId().longValue() == itemProp.getPropId() ? true : false;
                        // A blank GUID on the entry never matches, so such entries rely on the id
                        // alone.
                        boolean isInfluencedByGUID = (StringUtils.isBlank(goodsPropEty.getGuid())
                                || (!goodsPropEty.getGuid().equals(itemProp.getGuid()))) ? false : true;

                        if (isInfluencedByID || isInfluencedByGUID) {
                            // When several ItemProps match one entry, the last one processed wins.
                            goodsPropEty.setCount(itemProp.getCount());
                        }
                    }
                }
            }
        }
    }

    /**
     * 属性点击
     */
    public void onRecyclerItemClick(int pos, View view) {
        GoodsPropEty goodsPropEty;
        if (isPrivate) {
            goodsPropEty = mPromotionListEntitiePrivateSorted.get(pos);
        } else {
            goodsPropEty = allProperties.get(pos);
        }

        // A discount property needs the order-discount permission, an item that allows discounts
        // and no temporary price change; otherwise the click changes nothing.
        if (ItemHelper.isDiscountProp((int) goodsPropEty.getType_id())) {
            boolean hasDiscountPermission = JurisdictionService.getInstance().checkPermission(
                    "点餐折扣", true);
            if (!hasDiscountPermission) return;

            boolean canDiscount = ItemHelper.isDiscountItem(mItem);
            if (!canDiscount) {
                this.view.showToast(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_donot_discount));
                return;
            }
            if (ItemHelper.isTempChangePrice(mItem)) {
                this.view.showToast(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_change_price2));
                return;
            }
        }
        // Items flagged by isItemBack are never edited; this runs after the discount checks, so a
        // discount click may still show a toast first.
        if (ItemHelper.isItemBack(mItem)) {
            return;
        }

        int prop_is_radio = goodsPropEty.getProp_is_radio();

        // The row body toggles between 0 and 1, the oval selects within a single-choice class, and
        // the add and reduce buttons step the count only for entries whose prop_is_radio is 0.
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.item_taste_menu_itemview:
                propIsMulti(goodsPropEty, true, true);
                break;
            case com.ixdenex.tablet.R.id.ll_oval_bg:
                propIsRadio(goodsPropEty);
                break;
            case com.ixdenex.tablet.R.id.item_taste_menu_add:
                if (prop_is_radio == 0) {
                    propIsMulti(goodsPropEty, true, false);
                }
                break;
            case com.ixdenex.tablet.R.id.item_taste_menu_reduction:
                if (prop_is_radio == 0) {
                    propIsMulti(goodsPropEty, false, false);
                }
                break;
            default:
                break;
        }

        // A discount click applies exclusivity and redraws everything; single-choice changes touch
        // a whole class so they also redraw everything, while multi-choice redraws only pos.
        if (ItemHelper.isDiscountProp((int)goodsPropEty.getType_id())) {
            propIsDiscountPromotion(goodsPropEty);
            this.view.refreshPropsMenu(-1);
        } else {
            if (1 == prop_is_radio) {
                this.view.refreshPropsMenu(-1);
            } else {
                // 多选只更新当前item
                this.view.refreshPropsMenu(pos);
            }
        }
    }

    /**
     * 单选
     */
    private void propIsRadio(GoodsPropEty goodsPropEty) {
        // State is read before the class is cleared, so clicking a selected entry leaves its whole
        // class at 0 and clicking an unselected one leaves just that entry at 1.
        boolean isSelected = goodsPropEty.getCount() > 0.0 ? true : false;
        updatePromotionList(goodsPropEty.getClass_id());
        if (!isSelected) {
            // For a discount entry this also removes the item's discount and zeroes every discount
            // entry.
            clearItemPromotionList(goodsPropEty);
            goodsPropEty.setCount(1.0);
        }
    }

    /**
     * 多选
     */
    private void propIsMulti(GoodsPropEty goodsPropEty, boolean isClickCount, boolean isInRecycler) {
        double multiCount = goodsPropEty.getCount();

        // Row click: any positive count becomes 0 and 0 becomes 1. Buttons step by one and reduce
        // stops at 0, e.g. 2, 1, 0, 0.
        if (isInRecycler) {
            if (multiCount > 0.0) {
                goodsPropEty.setCount(0.0);
            } else {
                goodsPropEty.setCount(1.0);
            }
        } else {
            if (isClickCount) {
                goodsPropEty.setCount(multiCount + 1);
            } else {
                if (multiCount == 0.0) {
                    goodsPropEty.setCount(0.0);
                } else {
                    goodsPropEty.setCount(multiCount - 1);
                }
            }
        }
    }

    /**
     * 折扣互斥
     */
    private void propIsDiscountPromotion(GoodsPropEty goodsPropEty) {
        // Runs after the click changed the count; a selected discount zeroes all discount entries
        // and is set back to exactly 1, so at most one discount stays chosen, e.g. add pressed
        // from 1 gives 1, not 2.
        boolean isSelected = goodsPropEty.getCount() > 0.0 ? true : false;
        if (isSelected) {
            clearItemPromotionList(goodsPropEty);
            goodsPropEty.setCount(1.0);
        }
    }

    /**
     * Acts only for discount entries: strips the discount from mItem and zeroes every discount
     * entry, including the one passed in.
     */
    private void clearItemPromotionList(GoodsPropEty goodsPropEty) {
        if (ItemHelper.isDiscountProp((int) goodsPropEty.getType_id())) {
            ItemHelper.removeItemDiscount(mItem);
            for (GoodsPropEty entitys : allProperties) {
                if (ItemHelper.isDiscountProp((int) entitys.getType_id())) {
                    entitys.setCount(0.0);
                }
            }
        }
    }

    /**
     * 单选刷新数据
     */
    private void updatePromotionList(long classId) {
        // Zeroes every full-list entry sharing classId, emptying a single-choice group.
        for (GoodsPropEty goodsPropEty : allProperties) {
            if (classId == goodsPropEty.getClass_id()) {
                goodsPropEty.setCount(0.0);
            }
        }
    }

    /**
     * 清除选择的做法
     */
    public void clearAllProps() {
        // Nothing happens, not even a redraw, until the full list is loaded.
        if (allProperties != null) {
            for (GoodsPropEty goodsPropEty : allProperties) {
                goodsPropEty.setCount(0.0);
            }
            showClear = false;
            view.refreshPropsMenu(-1);
        }
    }

    /**
     * 获取清除标识
     */
    public boolean getClearStatus() {
        return showClear;
    }

    /**
     * 标记是否为私有属性
     */
    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /**
     * 确定所选的属性
     */
    public void confirmChoice() {

        List<ItemProp> list = new ArrayList<>();
        List<GoodsPropEty> itemChoiceProp = getSelectPromotionListEntitys();

        // Read before setItemProps replaces the list, so removing an earlier discount still
        // triggers the recalculation at the end.
        boolean isContainDiscount = ItemHelper.isContainDiscountProp(mItem);
        boolean containDiscountProp = false;

        if (itemChoiceProp != null && itemChoiceProp.size() > 0) {
            for (int i = 0; i < itemChoiceProp.size(); i++) {
                GoodsPropEty item = itemChoiceProp.get(i);

                if (ItemHelper.isDiscountProp((int) item.getType_id())) {
                    containDiscountProp = true;
                }

                ItemProp prop = new ItemProp();
                // Shop and machine ids come from config; Integer.valueOf throws
                // NumberFormatException if the shopper id is not an integer.
                prop.setShopperId(Integer.valueOf(BaseApp.getInstance().getConfigXml().getShopperId()));
                prop.setGoodsId(mItem.getGoodsId());
                prop.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
                prop.setPropClassId(item.getClass_id());
                prop.setPropClassName(item.getClass_name());
                prop.setPropId(item.getId() == null ? 0L : item.getId().longValue());
                prop.setGuid(item.getGuid());
                prop.setValue(item.getType_value());
                prop.setPropName(item.getName());
                prop.setValue(item.getType_value());
                prop.setTypeId(item.getType_id());
                prop.setTypeName(item.getType_name());
                prop.setCreateDate(new Date(System.currentTimeMillis()));
                // The dish quantity is scaled by the property count, e.g. buying 2 with a count of
                // 3 gives 6.
                double itemCount = item.getCount();
                if (itemCount > 0.0) {
                    prop.setItemCount(DoubleUtil.maybe(mItem.getBuyConut() * itemCount));
                } else {
                    prop.setItemCount(mItem.getBuyConut());
                }
                prop.setCount(itemCount);
                list.add(prop);
            }
        }

        // Replaces any earlier properties; an empty selection leaves an empty list.
        mItem.setItemProps(list);

        // Description, then property price, are rebuilt from the new list before the member
        // pricing below reads the item's prices.
        String formatPropDesc = PrintUtil.formatPropDesc(mItem, 0);
        mItem.setPropdesc(formatPropDesc);
        ItemHelper.getStrPropDesc(mItem);
        ItemPriceHelper.calcPropPrice2(mItem);
        // With a member account bound, a discount property or a member price equal to the original
        // sets buy price to original minus promotion price with flag 0; a differing member price
        // becomes the buy price with flag 1.
        if (!StringUtils.isBlank(BaseAppication.memberAccount)) {
            if (containDiscountProp) {//折扣
                mItem.setNoMemberPrice(0);
                mItem.setBuyPrice(DoubleUtil.sub(mItem.getOriginalPrice(), mItem.getItemPromotionPrice()));
            } else {//绑定会员
                if (mItem.getMemberPrice() != mItem.getOriginalPrice()) {//会员价
                    mItem.setNoMemberPrice(1);

                    mItem.setBuyPrice(mItem.getMemberPrice());
                } else {
                    mItem.setNoMemberPrice(0);
                    mItem.setBuyPrice(DoubleUtil.sub(mItem.getOriginalPrice(), mItem.getItemPromotionPrice()));
                }
            }
        }

        // Recalculates when a discount existed before or after, so both adding and removing one
        // are covered.
        if (containDiscountProp || isContainDiscount) {
            ItemPriceHelper.calcItemRelevantAmount2(mItem);
        }
    }

    /**
     * 获取选中的所有属性
     */
    private List<GoodsPropEty> getSelectPromotionListEntitys() {
        List<GoodsPropEty> list = new ArrayList<>();
        // An unloaded or empty full list gives an empty selection.
        if (DataUtil.isEmpty(allProperties)) return list;

        for (GoodsPropEty goodsPropEty : allProperties) {
            if (goodsPropEty.getCount() > 0) {
                list.add(goodsPropEty);
            }
        }
        return list;
    }

}
