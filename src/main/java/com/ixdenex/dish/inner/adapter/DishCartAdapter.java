/*
 * Renders the dish cart as one row per Item plus a final footer row for the whole-order remark.
 * The row count is always the item count plus one, and the last position gets view type 2.
 * bindData fills an item row in a fixed order: selection look, then name, quantity and price, then
 * stand-by and description, then properties, then remark and tag, then the kitchen-display state
 * or package children. The state field is written by the second-line step and read by the
 * kitchen-display step. In multi-select mode a row is selectable only when its production state
 * equals the one stored by setIsRetire.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.dish.inner.adapter.holder.DishCartHolder;
import com.ixdenex.dish.inner.listener.IClickModifyListener;
import com.ixdenex.dish.inner.widget.PackageItemChildView;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 购物车适配器
 */

public class DishCartAdapter extends BaseRecyclerAdapter<Item, DishCartHolder> {

    /**
     * Position highlighted in single-select mode. The default 0 highlights the first item.
     */
    private int index = 0;
    /**
     * Chooses between showMultiSelectView and showSingleSelect on each bind. The setter does not
     * refresh rows by itself.
     */
    private boolean isMulti = false;
    /**
     * Held by reference, so text the caller appends to this builder shows in the footer the next
     * time it is bound.
     */
    private StringBuilder orderRemark;
    /**
     * The production state a row must equal, compared by equals, to be enabled in multi-select
     * mode.
     */
    private String productionStatus = "初始状态";
    private IClickModifyListener clickModifyListener;
    /**
     * Shared between showItemSecondLine, which rebuilds it for each row, and showItemKds, which
     * reads it for the same row.
     */
    private String state;
    /**
     * Passed to the single-price lookup for every item row.
     */
    private String orderNum = "";

    public DishCartAdapter(Context context, StringBuilder orderRemark, List<Item> dataList, OnRecyclerItemClickListener itemClickListener) {
        super(context, dataList, itemClickListener);
        this.orderRemark = orderRemark;
    }

    public void setIClickModifyListener(IClickModifyListener clickModifyListener) {
        this.clickModifyListener = clickModifyListener;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setSelectIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the production state of the given item as the multi-select filter, using the package
     * variant of the state lookup for packages. A null item resets the filter to the initial
     * state.
     */
    public void setIsRetire(boolean isRetire, Item item) {
        if (item == null) {
            productionStatus = "初始状态";
        }else if (ItemHelper.isPackage(item)) {
            productionStatus = KdsItemHelper.getPackageGoodsState(item);
        }else {
            productionStatus = KdsItemHelper.getGoodsState(item);
        }
    }

    public void setIsMultiSelect(boolean isMultiSelect) {
        isMulti = isMultiSelect;
    }

    @Override
    public int getItemCount() {
        // A null list still yields one row, so the footer shows even when the cart is empty or
        // missing.
        return dataLists != null ? 1 + dataLists.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items the count is 4, so position 3 is the footer and gets type 2.
        if (position == getItemCount() - 1) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    @Override
    public DishCartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer layout is also wrapped in a DishCartHolder, so that holder type carries both
        // the item views and the remark view.
        if (viewType == 2) {
            return new DishCartHolder(LayoutInflater.from(mContext).inflate(com.ixdenex.tablet.R.layout.layout_dish_cart_left_whole_remark, parent, false));
        }
        return this.getViewHolder(LayoutInflater.from(mContext),parent);
    }

    @Override
    protected DishCartHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new DishCartHolder(layoutInflater.inflate(com.ixdenex.tablet.R.layout.item_dish_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(DishCartHolder holder, int position) {
        // The footer position is handled here so it never reaches bindData. That position is one
        // past the list's last index.
        if (position == getItemCount() - 1) {
            // A null or empty remark clears the text, so a recycled footer does not keep an
            // earlier remark.
            if(orderRemark != null && !TextUtils.isEmpty(orderRemark.toString())) {
                holder.tvWholeRemark.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_whole_remark2) + orderRemark.toString());
            }else {
                holder.tvWholeRemark.setText("");
            }
        } else {
            bindData(holder, dataLists.get(position), position);
        }
    }

    @Override
    protected void bindData(final DishCartHolder holder, final Item data, int position) {
        if (isMulti) {
            showMultiSelectView(holder,data);
        }else {
            showSingleSelect(holder,position);
        }

        // showItemSecondLine must run before showItemKds, because it sets the state field that the
        // kitchen-display step reads.
        showItemFistLine(holder,data);
        showItemSecondLine(holder,data);
        showItemThirdLine(holder,data);
        showItemFourthLine(holder, data);
        showItemKds(holder, data, position);

        // getAdapterPosition is read at click time rather than using the bind position, so the
        // reported index follows moves made after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onRecyclerItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public void onViewRecycled(DishCartHolder holder) {
        // When a row leaves the screen, its package child views are removed and each is handed
        // back through recycle.
        super.onViewRecycled(holder);
        if (holder.tlPackageItems != null) {
            recyclePackageChildView(holder.tlPackageItems);
        }
    }
    /**
     * 多选
     */
    private void showMultiSelectView(DishCartHolder holder, Item data) {
        holder.cbSelect.setVisibility(View.VISIBLE);
        //新加的商品点击后 不能选择可以进行修改操作
        boolean isNotAdded = data.getIsAdd() == 1
                && (data.get_id() == null || 0 == data.get_id());
        // Returned items, and newly added items with no saved id (null or 0), are given the plain
        // background and disabled. The checkbox's checked state is not updated for them.
        if (data.getIsBack() == 1 || isNotAdded) {
            holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.translucent_background));
            setItemEnable(holder, false);
        } else {
            //与所选的出品状态一致才可选
            if (ItemHelper.isPackage(data)) {
                String state = KdsItemHelper.getPackageGoodsState(data);
                // This local state hides the field of the same name. The row is enabled only on an
                // exact string match with the filter stored by setIsRetire.
                if (state.equals(productionStatus)) {
                    setItemEnable(holder, true);
                } else {
                    setItemEnable(holder, false);
                }
            } else {
                String state = KdsItemHelper.getGoodsState(data);
                if (state.equals(productionStatus)) {
                    setItemEnable(holder, true);
                } else {
                    setItemEnable(holder, false);
                }
            }
            //选择状态
            if (data.getIsSelect() == 1) {
                // A checked row uses the same highlight colour as the single-select highlight.
                holder.cbSelect.setChecked(true);
                holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_e6d0bc));
            } else {
                holder.cbSelect.setChecked(false);
                holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.translucent_background));
            }
        }
    }

    /**
     * 单选
     */
    private void showSingleSelect(DishCartHolder holder, int position) {
        // Every view is re-enabled, because this holder may last have shown a disabled
        // multi-select row.
        setItemEnable(holder, true);
        holder.cbSelect.setVisibility(View.GONE);
        if (index == position) {
            holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_e6d0bc));
        } else {
            holder.llDishItemInfo.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.translucent_background));
        }
    }

    /**
     * 第一行显示
     */
    private void showItemFistLine(final DishCartHolder holder, final Item data) {
        // The tag is empty unless the item is system goods. When the name is empty, only the tag
        // is shown.
        String tag = "";
        if (ItemHelper.isSystemGoods(data)) {
            tag = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_system_item);
        }
        //菜名规格
        if (!TextUtils.isEmpty(data.getGoodsName())) {
            String temp = String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text), data.getGoodsNameAndSpec(), tag);
            SpannableString sp = new SpannableString(temp);
            // The span starts at the name-and-spec length, so only the text after it, including
            // the tag, gets the colour. This relies on the format placing the name first.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#a77341")), data.getGoodsNameAndSpec().length(), sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvName.setText(sp);
        } else {
            holder.tvName.setText(tag);
        }
        //数量
        String maxText = "";
        // Counted items go through numConvert and weighed items through maybe. Both take the
        // absolute count, so a count of -2 shows as 2.
        if (data.getIsWeight() == 0) {
            maxText = DoubleUtil.numConvert(Double.valueOf(Math.abs(data.getBuyConut())));
            holder.tvNum.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text), maxText, data.getUnit_name()));
        } else {
            maxText = "" + DoubleUtil.maybe(Math.abs(data.getBuyConut()));
            holder.tvNum.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.split_two_text), maxText, data.getUnit_name()));
        }

        //价格
        holder.tvPrice.setTag(data);
        // The price is worked out off the main thread and written back on it. The Item tagged on
        // tvPrice just before lets the callback drop a result when the holder has since been bound
        // to another item.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<String>() {
            @Override
            public String call() {
                return OrderHelper.getPriceWithWan(PriceHelper.getSinglePriceNoPropPrice(data, orderNum));
            }
        }, new Action1<String>() {
            @Override
            public void call(String price) {
                if (holder.tvPrice.getTag().equals(data)){
                    holder.tvPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_single_text, price));
                }
            }
        });
        //会员价格显示
        if (1 == data.getNoMemberPrice()) {
            holder.memberVipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.memberVipIcon.setVisibility(View.GONE);
        }
        //商品规格描述-----------------------------------------
        String specDesc = ItemHelper.getItemPricePropDesc(data);
        // An empty description hides the view and clears its text, so a recycled row does not show
        // an earlier spec.
        if (!TextUtils.isEmpty(specDesc)) {
            holder.tvPricePropDesc.setText(specDesc);
            holder.tvPricePropDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvPricePropDesc.setText("");
            holder.tvPricePropDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 第二行显示
     */
    private void showItemSecondLine(DishCartHolder holder, Item item) {
        //菜品等叫、上菜、加急等状态在这里显示
        Integer stand_by = item.getStandBy();
        // Reset on every bind so neither this row's text nor showItemKds sees the previous row's
        // value.
        state = "";
        // Values 1, 2 and 3 each pick one label string. Any other value leaves state empty before
        // the description is appended.
        if (stand_by == 1) {
            state = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_equal_call2);
        } else if (stand_by == 2) {
            state = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_serve2);
        } else if (stand_by == 3) {
            state = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_urgent2);
        }
        //商品描述，特殊标记不显示
        String goodsDesc = item.getGoodsDesc();
        if (!TextUtils.isEmpty(goodsDesc)) {
            String lockDesc;
            // These three description codes add nothing. Any other description is wrapped in the
            // goods-description format and appended after the stand-by label.
            if (goodsDesc.equals("cjf")
                    || goodsDesc.equals("dbh")
                    || goodsDesc.equals("fwf")) {
                lockDesc = "";
            } else {
                lockDesc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_order_goods_desc, goodsDesc);
            }
            state += lockDesc;
        }
        // The state text is set even when the line is hidden, so an empty state also clears any
        // old text.
        if (!TextUtils.isEmpty(state)) {
            holder.llState.setVisibility(View.VISIBLE);
        } else {
            holder.llState.setVisibility(View.GONE);
        }
        holder.tvState.setText(state);
    }

    /**
     * 第三行显示
     */
    private void showItemThirdLine(DishCartHolder holder, Item data) {
        StringBuffer propText;
        propText = new StringBuffer();

        String memberPromDesc = data.getMemberPromotionDesc();
        if (!TextUtils.isEmpty(memberPromDesc)) {
            propText.append(memberPromDesc);
        }

        // 做法
        String cook_str = PrintUtil.formatPropDesc(data,0);
        // The raw property description is used when the formatted cook text is empty. The member
        // promotion text, if any, comes before it.
        if (TextUtils.isEmpty(cook_str)) {
            cook_str = data.getPropdesc();
        }
        propText.append(cook_str);

        if (!TextUtils.isEmpty(propText.toString())) {
            holder.llProperty.setVisibility(View.VISIBLE);
            holder.tvProperty.setText(propText.toString());
            // The net extra is property price minus item promotion plus cook price. For example 5
            // - 2 + 1 = 4 shows with a plus sign. 1 - 3 + 0 = -2 shows with a minus sign and the
            // amount 2. Exactly zero shows no price text.
            double propPrice = data.getPropPrice()- data.getItemPromotionPrice()
                    + ItemPriceHelper.calcItemCookPrice(data);
            if (propPrice == 0) {
                holder.tvPropertyPrice.setText("");
            }else {
                String sign = propPrice > 0 ? "+" : "-";
                String price = OrderHelper.getPriceWithWan(Math.abs(propPrice));
                String showPropPrice = String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_two_prop_price), sign, price);
                holder.tvPropertyPrice.setText(showPropPrice);
            }
        } else {
            holder.llProperty.setVisibility(View.GONE);
            holder.tvPropertyPrice.setText("");
            holder.tvProperty.setText("");
        }
    }

    /**
     * 显示第4行
     */
    private void showItemFourthLine(DishCartHolder holder, Item data) {
        //备注
        if (TextUtils.isEmpty(data.getGoodsRemark())) {
            holder.tvRemark.setVisibility(View.GONE);
        } else {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText(data.getGoodsRemark());
        }
        // Only one tag is shown, chosen in this order: stored item (storeItemId above 0), returned
        // item, then newly added item without a saved id. Otherwise the tag is hidden.
        if (data.getStoreItemId() > 0) {
            holder.tvAddOrBack.setVisibility(View.VISIBLE);
            holder.tvAddOrBack.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_add_bg);
            holder.tvAddOrBack.setText(com.ixdenex.base.R.string.text_cun);
        } else if (data.getIsBack() == 1) {
            // Returned items also hide both kitchen-display labels here, but showItemKds runs
            // later in bindData and can show them again.
            holder.tvStateKds.setVisibility(View.GONE);
            holder.tvPropertyKds.setVisibility(View.GONE);
            holder.tvAddOrBack.setVisibility(View.VISIBLE);
            holder.tvAddOrBack.setText(com.ixdenex.base.R.string.text_retreat);
            holder.tvAddOrBack.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_back_bg);
        } else if (data.getIsAdd() == 1 && (data.get_id() == null || 0 ==data.get_id())) {
            holder.tvAddOrBack.setVisibility(View.VISIBLE);
            holder.tvAddOrBack.setText(com.ixdenex.base.R.string.dish_single_add_text);
            holder.tvAddOrBack.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_add_bg);
        }else {
            holder.tvAddOrBack.setVisibility(View.GONE);
        }
    }

    /**
     * 显示新状态
     */
    private void showItemKds(final DishCartHolder holder, final Item data, final int position) {
        // Items that are not packages, or that have no details, get a kitchen-display label and no
        // change button. Packages with details build their child table instead.
        if (DataUtil.isEmpty(data.getItemDetails()) || !ItemHelper.isPackage(data)) {
            holder.tvPackageChange.setVisibility(View.GONE);
            String itemCookName = "";
            ItemCookEty itemCook = data.getItemCook();
            if (itemCook != null) {
                itemCookName = itemCook.getCook_name();
            }
            // property is only tested for emptiness in showKdsStateTextView, where it decides
            // which line carries the kitchen-display label.
            String property = data.getPropdesc() + data.getMemberPromotionDesc() + itemCookName;
            showKdsStateTextView(holder.llState, holder.llProperty, holder.tvStateKds,
                    holder.tvPropertyKds, state, property, KdsItemHelper.getGoodsState(data));
        }else {
            showPackageGoods(data, holder.tlPackageItems, holder.tvPackageChange, position);
        }
    }

    /**
     * 套餐内商品
     */
    private void showPackageGoods(final Item data, final TableLayout tlPackageItems, TextView tvPackageChange, final int position) {
        // Child states are keyed by goods id as a string. Each child gets its state as JSON before
        // it is bound.
        Map packageGoodsStateMap = KdsItemHelper.getPackageGoodChildState(data, data.getItemDetails());
        if (ItemHelper.isPackage(data)) {
            // The change button hides when the item has a positive autoid and shows otherwise.
            if (data.getAutoid() != null && data.getAutoid() > 0) {
                tvPackageChange.setVisibility(View.GONE);
            } else {
                tvPackageChange.setVisibility(View.VISIBLE);
            }
            tlPackageItems.setVisibility(View.VISIBLE);
            tvPackageChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setIClickModifyListener must have been called before this click. The
                    // position passed on is the one from bind time.
                    clickModifyListener.onLoadItem(true, data, position);
                }
            });
            // Old children are removed first so that a rebind does not stack a second set of rows.
            recyclePackageChildView(tlPackageItems);
            // An exception stops any further children from being added but keeps those already
            // added.
            try {
                for (GroupPackageItem packageItem : data.getItemDetails()) {
                    PackageItemChildView childView = PackageItemChildView.obtain(mContext);
                    packageItem.setProductionStatus(JSON.toJSONString(packageGoodsStateMap.get(packageItem.getGoodsId() + "")));
                    childView.bindPackageItem(packageItem);
                    tlPackageItems.addView(childView);
                }
           }catch (Exception e) {
               e.printStackTrace();
           }
        }else {
            tlPackageItems.setVisibility(View.GONE);
            tvPackageChange.setVisibility(View.GONE);
        }
    }

    private void recyclePackageChildView(TableLayout tlPackageItems) {
        // The loop walks from the last child down, so each removal does not shift the indexes
        // still to visit. Every child is cast to PackageItemChildView, so the table must hold only
        // those.
        for (int i = tlPackageItems.getChildCount() -1; i >= 0; i--) {
            PackageItemChildView longView = (PackageItemChildView) tlPackageItems.getChildAt(i);
            if (longView != null) {
                tlPackageItems.removeView(longView);
                longView.recycle();
            }
        }

    }

    /**
     * 设置item是否能点击
     */
    private void setItemEnable(DishCartHolder holder, boolean is) {
        // Disables the row, its checkbox, tag, name, quantity and price together. The row
        // background is left to the callers.
        holder.itemView.setEnabled(is);
        holder.cbSelect.setEnabled(is);
        holder.tvAddOrBack.setEnabled(is);
        holder.tvName.setEnabled(is);
        holder.tvNum.setEnabled(is);
        holder.tvPrice.setEnabled(is);
    }

    /**
     * 显示新的订单状态
     */
    public static void showKdsStateTextView(LinearLayout llState, LinearLayout llProperty, TextView tvState,
                                            TextView tvProperty, String state, String property, String lastState) {
        // With no last state both labels are hidden, and the two container lines are left as they
        // are.
        if (TextUtils.isEmpty(lastState)) {
            tvState.setVisibility(View.GONE);
            tvProperty.setVisibility(View.GONE);
            return;
        }
        // With no state and no property, the label goes on the state line. Any state also uses the
        // state line. Only a property moves the label to the property line: with empty state,
        // property text present and lastState "制作中", tvProperty shows "制作中".
        if (TextUtils.isEmpty(state) && TextUtils.isEmpty(property)) {
            llState.setVisibility(View.VISIBLE);
            llProperty.setVisibility(View.GONE);
            tvState.setVisibility(View.VISIBLE);
            setKdsTextViewStateTextAndBackground(tvState, lastState);
        } else if (!TextUtils.isEmpty(state)) {
            tvState.setVisibility(View.VISIBLE);
            tvProperty.setVisibility(View.GONE);
            setKdsTextViewStateTextAndBackground(tvState, lastState);
        } else if (TextUtils.isEmpty(state) && !TextUtils.isEmpty(property)) {
            llProperty.setVisibility(View.VISIBLE);
            llState.setVisibility(View.GONE);
            tvProperty.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            setKdsTextViewStateTextAndBackground(tvProperty, lastState);
        }
    }

    /**
     * Only "已上菜" and "制作中" get a coloured background and stay visible. Any other value clears the
     * background and text and hides the view, undoing the visibility the caller just set.
     */
    public static void setKdsTextViewStateTextAndBackground(TextView tv, String lastState) {
        if (TextUtils.equals(lastState, "已上菜")) {
            tv.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_7fb276_7fb276_bg);
            tv.setVisibility(View.VISIBLE);
            tv.setText(lastState);
        } else if (TextUtils.equals(lastState, "制作中")) {
            tv.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_f3a646_f3a646_bg);
            tv.setVisibility(View.VISIBLE);
            tv.setText(lastState);
        } else {
            tv.setBackgroundResource(0);
            tv.setVisibility(View.GONE);
            tv.setText("");
        }
    }

}
