/*
 * Lets the user edit the properties of one bound item, such as tastes and discounts, then writes
 * the choice back onto the item and prices it again. The expected call order is bindData, then
 * initPropsList, then clicks through onPropertyItemClick, then confirmChoice. Selection is held in
 * the count of each GoodsPropEty, and a count above zero means selected. initPropsList gets the
 * global and private property lists from the model and seeds the counts from the item's saved
 * props. Clicks change the counts according to each property's radio flag. A discount-type
 * property also needs a permission check and item checks, and selecting one clears the other
 * discount properties.
 */
package com.ixdenex.dish.cate.presenter;

import android.view.View;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.cate.model.SetMealPropertyModel;
import com.ixdenex.dish.cate.view.ISetMealPropertyView;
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

public class SetMealPropertyPresenter {
    private ISetMealPropertyView view;
    /**
     * The item being edited; confirmChoice replaces its props and prices.
     */
    private Item mItem;
    /**
     * The saved props used to seed counts in setPropsCount.
     */
    private List<ItemProp> mItemProp;
    /*** 私有属性 */
    private List<GoodsPropEty> mPromotionListEntitiePrivateSorted;
    /*** 复制一份全局属性value接口数据 */
    private List<GoodsPropEty> allProperties;
    /*** 通用商品属性操作model */
    private SetMealPropertyModel model;

    public SetMealPropertyPresenter(ISetMealPropertyView view) {
        this.view = view;
        this.model = SetMealPropertyModel.getInstance();
    }

    public void bindData(Item item) {
        mItem = item;
    }

    /**
     * 获取全局属性和私有属性
     */
    public void initPropsList(boolean isBack, boolean isMergeOrder) {
        // With no item bound, nothing is preselected. The cached global list is reused when it is
        // present; otherwise it is loaded through the model. setPropsCount runs before that load,
        // so it only zeroes counts that are already cached.
        if (mItem == null) {
            this.mItemProp = new ArrayList<ItemProp>();
            this.mPromotionListEntitiePrivateSorted = new ArrayList<>();
            setPropsCount();
            if (allProperties != null && allProperties.size() > 0) {
                view.setData(this.mPromotionListEntitiePrivateSorted, allProperties);
            } else {
                model.initTasteList(new SetMealPropertyModel.OnAllPropertyListener() {
                    @Override
                    public void onAllPropertyCallback(List<GoodsPropEty> listEditText) {
                        allProperties = listEditText;
                        view.setData(mPromotionListEntitiePrivateSorted, allProperties);
                    }
                });
            }
        } else {
            // This is the item's own props list, so the counts are seeded from what the item
            // already holds.
            mItemProp = mItem.getItemProps();
            model.getItemProperties(mItem, new SetMealPropertyModel.OnPrivatePropertyListener() {
                @Override
                public void onPrivatePropertyCallback(List<GoodsPropEty> sortedProperties, List<GoodsPropEty> properties) {
                    mPromotionListEntitiePrivateSorted = sortedProperties;
                    allProperties = properties;
                    setPropsCount();
                    view.setData(mPromotionListEntitiePrivateSorted, allProperties);
                    // A blank prop description means no props are shown on the item, so every
                    // seeded count is cleared again and the view is refreshed.
                    if (StringUtils.isBlank(mItem.getPropdesc())) {
                        clearAllProps();
                    }
                }
            });
        }

    }


    /**
     * 初始化选中属性
     */
    private void setPropsCount() {
        // Every count is zeroed before matching, so entries left from an earlier item do not stay
        // selected.
        if (allProperties == null || allProperties.size() <= 0) {
            return;
        }
        for (GoodsPropEty promotionListEntitie : allProperties) {
            promotionListEntitie.setCount(0.0);
        }
        if (mItemProp == null || mItemProp.size() <= 0) {
            return;
        }
        // 查找出该商品显示的content属性
        for (ItemProp itemProps : mItemProp) {
            for (GoodsPropEty promotionListEntitie : allProperties) {
                // An entry with a null id never matches on id, and an entry with a blank guid
                // never matches on guid. For example, a saved prop with propId 5 and count 2 sets
                // the count of the global entry with id 5 to 2.
                boolean propIdEqual = (promotionListEntitie.getId() == null ? false : promotionListEntitie.getId().longValue() == itemProps.getPropId());
                boolean guidEqual = (StringUtils.isBlank(promotionListEntitie.getGuid()) ? false : promotionListEntitie.getGuid().equals(itemProps.getGuid()));
                if (propIdEqual || guidEqual) {
                    promotionListEntitie.setCount(itemProps.getCount());
                }
            }
        }
    }

    /**
     * 保存属性
     */
    public void confirmChoice() {
        List<ItemProp> propListTemp = new ArrayList<>();
        boolean boolTag = false;
        // Only entries with a count above zero are written, so an empty selection leaves the item
        // with an empty props list.
        List<GoodsPropEty> temps = getSelectPromotionListEntitys();
        // This is computed before the props are replaced, so it shows whether the item's previous
        // props held a discount.
        boolean discountItem = ItemHelper.INSTANCE.isContainDiscountProp(mItem);
        if (temps != null && temps.size() > 0) {
            for (int i = 0; i < temps.size(); i++) {
                GoodsPropEty promotionListEntitie = temps.get(i);
                // boolTag becomes true when any selected prop is of a discount type.
                if (ItemHelper.INSTANCE.isDiscountProp((int) promotionListEntitie.getType_id())) {
                    boolTag = true;
                }
                ItemProp itemProp = new ItemProp();
                // Shopper and machine ids come from the app config; Integer.valueOf throws if the
                // shopper id is not numeric.
                itemProp.setShopperId(Integer.valueOf(BaseApp.getInstance().getConfigXml().getShopperId()));
                itemProp.setGoodsId(mItem.getGoodsId());
                itemProp.setMachineId(NumberUtil.parseLong(BaseApp.getInstance().getConfigXml().getMachineId()));
                itemProp.setPropClassId(promotionListEntitie.getClass_id());
                itemProp.setPropClassName(promotionListEntitie.getClass_name());
                // A property with a null id is stored with propId 0, so it can only be matched
                // later by guid.
                itemProp.setPropId(promotionListEntitie.getId() == null ? 0L : promotionListEntitie.getId());
                itemProp.setGuid(promotionListEntitie.getGuid());
                itemProp.setValue(promotionListEntitie.getType_value());
                itemProp.setPropName(promotionListEntitie.getName());
                itemProp.setValue(promotionListEntitie.getType_value());
                itemProp.setTypeId(promotionListEntitie.getType_id());
                itemProp.setTypeName(promotionListEntitie.getType_name());
                itemProp.setCreateDate(new Date(System.currentTimeMillis()));
                double itemSelectedNum = promotionListEntitie.getCount();
                // The prop's item count is the buy count times the prop count; for example, buy
                // count 2 and prop count 3 give 6, passed through DoubleUtil.maybe.
                if (itemSelectedNum > 0)
                    itemProp.setItemCount(DoubleUtil.INSTANCE.maybe(mItem.getBuyConut() * itemSelectedNum));
                else
                    itemProp.setItemCount(mItem.getBuyConut());
                itemProp.setCount(itemSelectedNum);
                propListTemp.add(itemProp);
            }
        }

        // The order matters: the props are set first, then the description is built from them,
        // then the prop price is worked out.
        mItem.setItemProps(propListTemp);
        ItemHelper.INSTANCE.getStrPropDesc(mItem);
        ItemPriceHelper.calcPropPrice2(mItem);
        // When a member account is set and a discount prop is chosen, the non-member price is set
        // to 0.
        if (!StringUtils.isBlank(BaseAppication.memberAccount) && boolTag) {
            mItem.setNoMemberPrice(0);
        }

        // The simple buy-price path is used only when neither the new props nor the previous ones
        // hold a discount; otherwise the related amounts are worked out again.
        if (!boolTag && !discountItem) {
            // 不含折扣属性时，按商品原显示的价格设置购买价格
            mItem.setBuyPrice(PriceHelper.INSTANCE.getBuyPrice(mItem));
        } else {
            ItemPriceHelper.calcItemRelevantAmount2(mItem);
        }
    }


    /**
     * 获取已选属性生成list数据
     */
    private List<GoodsPropEty> getSelectPromotionListEntitys() {
        List<GoodsPropEty> listdatas = new ArrayList<>();
        // allProperties must already be loaded here; a null list throws.
        for (GoodsPropEty promotionListEntitie : allProperties) {
            if (promotionListEntitie.getCount() > 0.0) {
                listdatas.add(promotionListEntitie);
            }
        }
        return listdatas;
    }

    /**
     * 属性项点击监听
     */
    public void onPropertyItemClick(int position, View view) {
        GoodsPropEty entity;
        // Property type 0 means position indexes the private sorted list; any other type means it
        // indexes the global list.
        if (this.view.getPropertyType() == 0) {
            entity = mPromotionListEntitiePrivateSorted.get(position);
        } else {
            entity = allProperties.get(position);
        }
        // For a discount prop, the click is dropped if the user lacks the discount permission, the
        // item cannot be discounted, or its price has been changed for the moment.
        if (ItemHelper.INSTANCE.isDiscountProp((int) entity.getType_id())) {
            if (!JurisdictionService.getInstance().checkPermission("点餐折扣", true)) {
                return;
            }

            if (!ItemHelper.INSTANCE.isDiscountItem(mItem)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_product_donot_discount));
                return;
            }

            if (ItemHelper.INSTANCE.isTempChangePrice(mItem)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.dish_product_change_price2));
                return;
            }
        }
        // For an item for which isItemBack is true, clicks change nothing.
        if (ItemHelper.INSTANCE.isItemBack(mItem)) {
            return;
        }
        // A radio value of 1 marks a single-choice prop. Plus and minus act only on multi-choice
        // props, while tapping the item view toggles either kind.
        int radio = entity.getProp_is_radio();
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.item_taste_menu_add:// 属性加号
                if (radio == 0)
                    propIsMulti(entity, true, false);
                break;
            case com.ixdenex.tablet.R.id.item_taste_menu_reduction:
                if (radio == 0)
                    propIsMulti(entity, false, false);
                break;
            case com.ixdenex.tablet.R.id.item_taste_menu_itemview:
                propIsMulti(entity, true, true);
                break;
            case com.ixdenex.tablet.R.id.ll_oval_bg:// 单选属性
                propIsRadio(entity);
                break;
        }

        // After the count changes, a discount prop forces the other discount props off and a
        // refresh of the whole view.
        if (ItemHelper.INSTANCE.isDiscountProp((int) entity.getType_id())) {
            propIsDiscountPromotion(entity);
            this.view.refreshPropsView(-1);
            return;
        }

        // A single-choice click can clear other entries in its class, so the whole view is
        // refreshed; a multi-choice click refreshes only its row.
        if (1 == radio) {
            this.view.refreshPropsView(-1);
        } else {
            this.view.refreshPropsView(position);
        }

    }

    /**
     * 多选属性节点
     */
    private void propIsMulti(GoodsPropEty entity, boolean isAdd, boolean toggle) {

        double count = entity.getCount();

        // Toggle switches between 0 and 1: a count of 2 becomes 0. Minus never goes below 0: a
        // count of 0 stays at 0.
        if (toggle) {
            if (count > 0) {
                entity.setCount(0.0);
            } else {
                entity.setCount(1.0);
            }
        } else {
            if (isAdd) {// +1
                entity.setCount(count + 1);
            } else {// -1
                if (count == 0) {
                    entity.setCount(0.0);
                } else {
                    entity.setCount(count - 1);
                }

            }
        }

    }

    /**
     * 单选属性节点
     */
    private void propIsRadio(GoodsPropEty entity) {
        //  radioCheck 为 true 代表已经选中
        boolean radioCheck = entity.getCount() > 0.0;
        // The selected state is read before the class is cleared. Tapping a selected entry
        // therefore leaves it off, and tapping an unselected one turns it on alone; for example,
        // with A selected, tapping B gives A 0 and B 1.
        updatePromotionList(entity.getClass_id());
        if (!radioCheck) {
            clearItemPromotionList(entity);
            entity.setCount(1.0);
        }
    }

    /**
     * 清空itemtemp的优惠属性
     */
    private void clearItemPromotionList(GoodsPropEty entitie) {
        // Only a discount-type entry has an effect here. It removes the item's discount and zeroes
        // every discount prop in the global list, whatever its class.
        if (ItemHelper.INSTANCE.isDiscountProp((int) entitie.getType_id())) {
            ItemHelper.INSTANCE.removeItemDiscount(mItem);
            for (GoodsPropEty promotionListEntitie : allProperties) {

                if (ItemHelper.INSTANCE.isDiscountProp((int) promotionListEntitie.getType_id())) {
                    promotionListEntitie.setCount(0.0);
                }
            }
        }
    }

    /**
     * 同一个属性类型下的属性选中数量设置为0
     */
    private void updatePromotionList(long classId) {
        // Only the global list is scanned, by class id.
        for (GoodsPropEty entity : allProperties) {
            if (classId == entity.getClass_id()) {
                entity.setCount(0.0);
            }
        }
    }

    /**
     * 优惠属性节点
     */
    private void propIsDiscountPromotion(GoodsPropEty entity) {

        // A discount prop that is still selected keeps the count 1, and every other discount prop
        // is cleared.
        if (entity.getCount() > 0.0) {
            clearItemPromotionList(entity);
            entity.setCount(1.0);
        }
    }

    /**
     * 清空所有属性的选中数量
     */
    public void clearAllProps() {
        // With no global list loaded, nothing is cleared and the view is not refreshed.
        if (allProperties != null) {
            for (GoodsPropEty listBean : allProperties) {
                listBean.setCount(0.0);
            }
            view.refreshPropsView(-1);
        }
    }
}
