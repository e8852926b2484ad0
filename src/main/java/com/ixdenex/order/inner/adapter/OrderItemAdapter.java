/*
 * Fills one ordered-dish row. onInitView writes the name, unit price, quantity and total, then
 * builds a status line from the serve state and the goods description. It then builds a property
 * line whose makeup depends on the order model stored at construction, and a signed property
 * price. Items without package details pass their kitchen display state to
 * DishCartAdapter.showKdsStateTextView. Package items instead have each child's KDS state written
 * onto it as JSON before a nested ItemPackAdapter lists them. A single badge finally marks the row
 * as stored, returned or added.
 */
package com.ixdenex.order.inner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.KdsItemStateModle;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.MyListView;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.adapter.DishCartAdapter;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.print.inner.util.PrintFormatUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OrderItemAdapter extends BaseHolderAdapter<Item> {

    /**
     * Order model given by the owner; it decides below which helper formats the property text, so
     * it must match the order whose items are listed.
     */
    private long outerSupportId;

    public OrderItemAdapter(Context context, long orderSupportViewId, List<Item> list) {
        super(context, list);
        outerSupportId = orderSupportViewId;
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_order_item;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onInitView(final View view, int position) {
        TextView item_name = get(view, R.id.tv_name);
        TextView tv_single_price = get(view, R.id.tv_single_price);
        TextView tv_num = get(view, R.id.tv_num);
        TextView tv_total_price = get(view, R.id.tv_total_price);
        TextView tvProperty = get(view, R.id.tv_property);
        TextView tvPricePropDesc = get(view, R.id.tv_price_prop_desc);
        LinearLayout llProperty = get(view, R.id.ll_property);
        TextView tv_property_price = get(view, R.id.tv_property_price);
        LinearLayout llState = get(view, R.id.ll_state);
        TextView tv_state = get(view, R.id.tv_state);
        TextView tv_state_kds = get(view, R.id.tv_state_kds);
        TextView tvStateKdsProp = get(view, R.id.tv_property_kds);
        final MyListView lv_pack_item = get(view, R.id.lv_pack_item);
        TextView tv_add_or_back = get(view, R.id.tv_add_or_back);
        TextView tvRemark = get(view, R.id.tv_remark);
        final Item item = getItem(position);
        /**菜名*/
        item_name.setText(item.getGoodsNameAndSpec());
        String itemName = item.getGoodsNameAndSpec();
        String systemItem = "";
        /**是否是系统商品的标识*/
        if (ItemHelper.isSystemGoods(item)) {
            systemItem = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_system_item);
        }
        // The system-goods label stays empty for ordinary items, so the formatted name then
        // carries only the name and spec.
        item_name.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_html_name_system, itemName, systemItem)));

        String priceDesc = ItemHelper.getItemPricePropDesc(item);
        if (!TextUtils.isEmpty(priceDesc)) {
            tvPricePropDesc.setText(priceDesc);
            tvPricePropDesc.setVisibility(View.VISIBLE);
        } else {
            tvPricePropDesc.setText("");
            tvPricePropDesc.setVisibility(View.GONE);
        }
        /*单价*/
        tv_single_price.setText(DoubleUtil.numConvert(ItemPriceHelper.calcSingleItemPrice(item)));
        /*数量*/
        tv_num.setText(DoubleUtil.numConvert(item.getBuyConut()));
        //总价
        double singlePrice = PriceHelper.getSinglePriceNoPropPrice(item);
        // The total shows the single price without property price, formatted through
        // getPriceWithWan; it is not multiplied by the quantity here.
        String showPrice = OrderHelper.getPriceWithWan(singlePrice);
        tv_total_price.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.sum_money, showPrice));
        String state = "";//下面的属性状态，包含是否叫菜、是否催菜
        // standBy is unboxed by the comparisons below, so it must not be null; values other than
        // 1, 2 and 3 leave state empty.
        Integer standBy = item.getStandBy();
        if (standBy == 1) {
            state = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_equal_call2);
        } else if (standBy == 2) {
            state = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_serve2);
        } else if (standBy == 3) {
            state = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_urgent2);
        }
        String sweet = item.getGoodsDesc();
        if (!TextUtils.isEmpty(sweet)) {
            // These three description codes are dropped rather than shown, and because sweet is
            // reused below, the cleared value also keeps them out of the property text.
            if ("cjf".equals(sweet) || "dbh".equals(sweet) || "fwf".equals(sweet)) {
                sweet = "";
            } else {
                sweet = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_desc_with_name, sweet);
            }
            state += sweet;
        }
        // The state row is hidden only when there is neither a serve state nor a shown
        // description.
        if (TextUtils.isEmpty(state)) llState.setVisibility(View.GONE);
        else llState.setVisibility(View.VISIBLE);
        tv_state.setText(state);// 叫菜，加急，服务员，不爱吃，加糖
        /**属性*/
        String prop = "";
        // The normal order model formats properties with PrintUtil; models 21 and 31 leave the
        // goods description out, and any other model passes the filtered description as well.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == outerSupportId) {
            prop = PrintUtil.formatPropDesc(item, 0);
        } else if (outerSupportId == 21 || outerSupportId == 31) {
            prop = PrintFormatUtil.getDescription((standBy == 1), item.getPropdesc(), item.getGoodsRemark());
        } else {
            prop = PrintFormatUtil.getDescription((standBy == 1), sweet, item.getPropdesc(), item.getGoodsRemark());
        }

        String promotionDesc = item.getMemberPromotionDesc();
        if (!TextUtils.isEmpty(promotionDesc)) {
            prop += promotionDesc;
        }

        if (!TextUtils.isEmpty(prop)) {
            llProperty.setVisibility(View.VISIBLE);
            tvProperty.setText(prop);// 多辣，麻辣，不吃香菜，清淡
            //属性、做法价格
            double propPrice = item.getPropPrice() - item.getItemPromotionPrice() + ItemPriceHelper.calcItemCookPrice(item);
            if (propPrice == 0) {
                tv_property_price.setText("");
            } else {
                String sign = propPrice > 0 ? "+" : "-";
                tv_property_price.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_price_with_two_str), sign, OrderHelper.getPriceWithWan(Math.abs(propPrice))));
            }

        } else {
            llProperty.setVisibility(View.GONE);
            tv_property_price.setText("");
            tvProperty.setText("");
        }

        /**包装商品*/
        List<GroupPackageItem> pacItems = item.getItemDetails();
        // Single items: the cook name from the item's cook record, or an empty string when there
        // is none, is appended to the property and promotion text handed to the KDS state views.
        if (DataUtil.isEmpty(pacItems)) {
            lv_pack_item.setVisibility(View.GONE);
            //添加KDS制作的菜品的状态
            ItemCookEty itemCook = item.getItemCook();
            String cook_name = "";
            if (itemCook != null) {
                cook_name = itemCook.getCook_name();
            }
            String goods_state = KdsItemHelper.getGoodsState(item);
            DishCartAdapter.showKdsStateTextView(llState, llProperty, tv_state_kds, tvStateKdsProp, state, item.getPropdesc() + item.getMemberPromotionDesc() + cook_name, goods_state);
        } else {
            lv_pack_item.setVisibility(View.VISIBLE);
            // Child states are keyed by goods id as a string, so each package child looks itself
            // up by its own id and stores the serialized state before the nested adapter is built
            // from the same list.
            final Map<String, KdsItemStateModle> packStateMaps = KdsItemHelper.getPackageGoodChildState(item, pacItems);
            for (GroupPackageItem packItem : pacItems) {
                String packId = "" + packItem.getGoodsId();
                packItem.setProductionStatus(JSON.toJSONString(packStateMaps.get(packId)));
            }
            lv_pack_item.setAdapter(new ItemPackAdapter(context, item.getIsPackageGoods(), pacItems));
        }

        if (TextUtils.isEmpty(item.getGoodsRemark())) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(item.getGoodsRemark());
        }

        // Only one badge shows, by priority: stored item first, then returned, then added; the add
        // badge also needs a null or zero local id.
        if (item.getStoreItemId() > 0) {
            tv_add_or_back.setVisibility(View.VISIBLE);
            tv_add_or_back.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_add_bg);
            tv_add_or_back.setText(com.ixdenex.base.R.string.text_cun);
        } else if (item.getIsBack() == 1) {
            tv_add_or_back.setVisibility(View.VISIBLE);
            tv_add_or_back.setText(com.ixdenex.base.R.string.text_retreat);
            tv_add_or_back.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_back_bg);
        } else if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
            tv_add_or_back.setVisibility(View.VISIBLE);
            tv_add_or_back.setText(com.ixdenex.base.R.string.order_add_single_text);
            tv_add_or_back.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_add_bg);
        } else {
            tv_add_or_back.setVisibility(View.GONE);
        }


    }
}
