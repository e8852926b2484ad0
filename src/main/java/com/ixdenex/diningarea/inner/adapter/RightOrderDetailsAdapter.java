/*
 * Binds each order Item to one row of an order-detail list. A row shows a selection checkbox, the
 * name, and flags for stored, system and returned goods. It also shows a description line,
 * price-property text, cooking properties with a signed surcharge, the remark and the count. The
 * unit price is computed off the main thread, and the KDS production state is shown either for the
 * single item or for each package child. Two fields shared by all rows steer binding: isMulti
 * controls the checkboxes, and mIsNeedShow decides whether standBy states 1 and 3 rewrite the
 * description. Of the setters, only replaceData repaints, so the others take effect on the next
 * bind.
 */
package com.ixdenex.diningarea.inner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.MyListView;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.dish.inner.adapter.DishCartAdapter;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.order.inner.adapter.ItemPackAdapter;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func0;

public class RightOrderDetailsAdapter extends BaseHolderAdapter<Item> {
    /**
     * When true, rows for non-system goods show a checkbox that mirrors Item.getIsSelect() == 1.
     */
    private boolean isMulti;
    /**
     * When false, standBy states 1 and 3 add no text, so the description is kept as is or cleared
     * when empty.
     */
    private boolean mIsNeedShow;

    public RightOrderDetailsAdapter(Context context, List<Item> items) {
        super(context, items);
    }

    /**
     * 替换 data
     */
    public void replaceData(List<Item> datas) {
        // The old list, unless it is the same instance, is cleared before the field is replaced,
        // so a caller still holding the previous list sees it emptied.
        if (dataList != datas) {
            dataList.clear();
        }
        this.dataList = datas;
        // Repaints the list from the new data, which also applies any flag changed earlier through
        // the other setters.
        notifyDataSetChanged();
    }

    /**
     * set isNeedShow
     * <p>false:不显示  true:显示</p>
     */
    public void setIsNeedShow (boolean isNeedShow){
        // Only stores the flag; rows already drawn keep their old description until they are bound
        // again.
        mIsNeedShow = isNeedShow;
    }

    public List<Item> getDatas() {
        // Returns the list the adapter binds, not a copy, so changes through it show after the
        // next refresh.
        return dataList;
    }

    /**
     * Every item's selection is reset to 0 whenever the mode is switched, whether it is turned on
     * or off; no repaint is triggered here.
     */
    public void setIsMultiSelect(boolean isMulti) {
        this.isMulti = isMulti;
        if (dataList.size() > 0) {
            for (Item bean : dataList) {
                bean.setIsSelect(0);
            }
        }
    }

    public void setAllItemSelected(boolean isCheck) {
        if (dataList.size() > 0) {
            for (Item bean : dataList) {
                // Returned items and system goods are skipped, so select-all never changes their
                // flag and they keep whatever value they had.
                if (!ItemHelper.isItemBack(bean) && !ItemHelper.isSystemGoods(bean)) {
                    bean.setIsSelect(isCheck ? 1 : 0);
                }
            }
        }
    }

    @Override
    public int getContentView(int position) {
        return com.ixdenex.tablet.R.layout.item_diningarea_orderdetail;
    }

    @Override
    public void onInitView(final View contentView, int position) {
        CheckBox select = (CheckBox) get(contentView, com.ixdenex.tablet.R.id.cb_select);
        TextView isStore = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_store);
        TextView goodsName = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_goods_name);
        TextView systemState = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_system_item);
        TextView goodsProperty = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_property);
        TextView goodsCount = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_goods_count);
        final TextView amoutTxt = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_item_price);
        LinearLayout rlState = (LinearLayout) get(contentView, com.ixdenex.tablet.R.id.ll_state);
        TextView tvState = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_state_kds);
        TextView goodsdesc = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_goodsdesc);
        TextView propertyKds = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_propertys_kds);
        TextView goodsRemark = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_remark);
        TextView isBack = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_backfood);
        TextView tv_property_price = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_property_price);
        LinearLayout llPropertys = (LinearLayout) get(contentView, com.ixdenex.tablet.R.id.ll_propertys);
        TextView tvPricePropDesc = (TextView) get(contentView, com.ixdenex.tablet.R.id.tv_price_prop_desc);
        MyListView lvPackItem = (MyListView) get(contentView, com.ixdenex.tablet.R.id.lv_pack_item);

        // The bound item is kept as the price view's tag so the asynchronous price callback can
        // tell whether this recycled view still shows the same item.
        final Item item = getItem(position);
        amoutTxt.setTag(item);
        // System goods never get a checkbox, even in multi-select mode.
        if (isMulti && !ItemHelper.isSystemGoods(item)) {
            select.setVisibility(View.VISIBLE);
            select.setChecked(item.getIsSelect() == 1);
        } else {
            select.setVisibility(View.GONE);
        }

        String name = item.getGoodsNameAndSpec();
        systemState.setVisibility(ItemHelper.isSystemGoods(item) ? View.VISIBLE : View.GONE);
        goodsName.setText(name);

        int goodsState = item.getStandBy();
        String desc = item.getGoodsDesc();
        String remark = item.getGoodsRemark();
        // A returned item hides both KDS state views here. For a single item, showKdsStateTextView
        // below can still make one visible when a state is returned.
        if (item.getIsBack() == 1) {
            tvState.setVisibility(View.GONE);
            propertyKds.setVisibility(View.GONE);
            isBack.setVisibility(View.VISIBLE);
        } else {
            isBack.setVisibility(View.GONE);
        }

        // getIsStore() is compared with null first, so a missing value hides the flag instead of
        // failing when it is unboxed.
        if (item.getIsStore() != null && item.getIsStore() == 1) {
            isStore.setVisibility(View.VISIBLE);
        } else {
            isStore.setVisibility(View.GONE);
        }

        // Added items (isAdd == 1) count only an empty description as missing. The else branch
        // also treats the codes "cjf", "dbh" and "fwf" as missing. The resulting desc matters
        // later, because showKdsStateTextView uses it to place the KDS badge.
        if (item.getIsAdd() == 1) {
            if (TextUtils.isEmpty(desc)) {
                // With no description, the view is shown only for state 1 or 3 with mIsNeedShow
                // on; otherwise desc is forced to "" and the view is hidden.
                if (goodsState == 1 || goodsState == 3) {
                    if(mIsNeedShow){//is need show
                        if (goodsState == 1) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_equal_call3);
                        } else if (goodsState == 3) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_urgent3);
                        }
                        goodsdesc.setVisibility(View.VISIBLE);
                        goodsdesc.setText(desc);
                    }else{
                        desc = "";
                        goodsdesc.setVisibility(View.GONE);
                    }

                } else {
                    desc = "";
                    goodsdesc.setVisibility(View.GONE);
                }

            } else {
                goodsdesc.setVisibility(View.VISIBLE);
                // With a description present, state 1 replaces it entirely with the call text,
                // while state 3 prefixes the urgent text to the description formatted through
                // goods_des.
                if (goodsState == 1 || goodsState == 3) {
                    if(mIsNeedShow){//is need show
                        if (goodsState == 1) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_equal_call3);
                        } else if (goodsState == 3) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_urgent3) + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_des, desc);
                        }
                        goodsdesc.setText(desc);
                    }else{
                        goodsdesc.setText(desc);
                    }

                } else {
                    goodsdesc.setText(desc);
                }
            }
        } else {
            // Example: desc "dbh", standBy 3 and mIsNeedShow true give desc equal to the urgent
            // text alone, shown. With mIsNeedShow false, desc becomes "" and the view is hidden.
            if (TextUtils.isEmpty(desc) || "cjf".equals(desc) || "dbh".equals(desc) || "fwf".equals(desc)) {
                if (goodsState == 1 || goodsState == 3) {
                    if(mIsNeedShow){//is need show
                        if (goodsState == 1) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_equal_call3);
                        } else if (goodsState == 3) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_urgent3);
                        }
                        goodsdesc.setVisibility(View.VISIBLE);
                        goodsdesc.setText(desc);
                    }else{
                        desc = "";
                        goodsdesc.setVisibility(View.GONE);
                    }
                } else {
                    desc = "";
                    goodsdesc.setVisibility(View.GONE);
                }

            } else {
                goodsdesc.setVisibility(View.VISIBLE);
                // Same rules as for added items: with mIsNeedShow off, or a state other than 1 and
                // 3, the original description is shown unchanged.
                if (goodsState == 1 || goodsState == 3) {
                    if(mIsNeedShow){//is need show
                        if (goodsState == 1) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_equal_call3);
                        } else if (goodsState == 3) {
                            desc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_urgent3) + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_des, desc);
                        }
                        goodsdesc.setText(desc);
                    }else{
                        goodsdesc.setText(desc);
                    }
                } else {
                    goodsdesc.setText(desc);
                }
            }
        }

        // 价格
        {
            String stringBuilder = ItemHelper.getItemPricePropDesc(item);
            // The price-property line is cleared as well as hidden when empty, so a recycled view
            // cannot keep an earlier item's text.
            if (!TextUtils.isEmpty(stringBuilder)) {
                tvPricePropDesc.setText(stringBuilder);
                tvPricePropDesc.setVisibility(View.VISIBLE);
            } else {
                tvPricePropDesc.setText("");
                tvPricePropDesc.setVisibility(View.GONE);
            }
        }

        // 做法
        String propdesc = PrintUtil.formatPropDesc(item, 0);

        // When the formatted property text is empty, the item's stored propdesc is used instead.
        if (TextUtils.isEmpty(propdesc)) {
            propdesc = item.getPropdesc();
        }

        if (!TextUtils.isEmpty(propdesc)) {
            llPropertys.setVisibility(View.VISIBLE);
            goodsProperty.setText(propdesc);

         /* 做法金额 */
            double mKpropPrice = item.getPropPrice() + ItemPriceHelper.calcItemCookPrice(item);
            // The surcharge is the property price plus the cooking price. Zero shows nothing;
            // otherwise the sign and the absolute value go to the formatter separately. For
            // example, -3.5 becomes "-" with the formatted price of 3.5.
            if (mKpropPrice == 0) {
                tv_property_price.setText("");
            } else {
                String mTotal = new StringBuilder().append(mKpropPrice > 0 ? "+" : "-").toString();
                String mTotalPrice = OrderHelper.getPriceWithWan(Math.abs(mKpropPrice));
                tv_property_price.setText(String.format(Locale.CHINESE, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.prop_price_total), mTotal, mTotalPrice));
            }
        } else {
            // With no property text, the whole property row, including the surcharge, is hidden.
            llPropertys.setVisibility(View.GONE);
        }

        // The remark view is cleared and hidden when the remark is empty, for the same recycling
        // reason as the price-property line.
        if (!TextUtils.isEmpty(remark)) {
            goodsRemark.setText(remark);
            goodsRemark.setVisibility(View.VISIBLE);
        } else {
            goodsRemark.setText("");
            goodsRemark.setVisibility(View.GONE);
        }

        // The count is written as plain text from getBuyConut().
        goodsCount.setText(String.valueOf(item.getBuyConut()));

        /***计算单价（不含做法金额）***/
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Double>() {
            @Override
            public Double call() {
                // Runs on an IO thread through RxjavaHelper; the result is delivered to the
                // Action1 below on the main thread.
                return PriceHelper.getSinglePriceNoPropPrice(item);
            }
        }, new Action1<Double>() {
            @Override
            public void call(Double aDouble) {
                // Drops the result when the view has been rebound to another item in the meantime,
                // compared with Item.equals.
                if(amoutTxt.getTag().equals(item)){
                    amoutTxt.setText(String.valueOf(aDouble));
                }
            }
        });

        List<GroupPackageItem> childItems = item.getItemDetails();
        // An item without package details is treated as a single product, with one KDS state for
        // the whole row.
        if (DataUtil.isEmpty(childItems)) {
            lvPackItem.setVisibility(View.GONE);
            //单品
            String state = KdsItemHelper.getGoodsState(item);
            // The final desc and propdesc decide whether the badge sits in the state row or next
            // to the properties.
            this.showKdsStateTextView(rlState, llPropertys, tvState, propertyKds, desc, propdesc, state);
        } else {
            lvPackItem.setVisibility(View.VISIBLE);
            tvState.setVisibility(View.GONE);
            // Child states come in a raw map keyed by each child's goodsId turned into a String.
            Map map = KdsItemHelper.getPackageGoodChildState(item, childItems);
            for (GroupPackageItem childItem : childItems) {
                Object state = map.get(childItem.getGoodsId() + "");
                // Each child's state object is stored on the child as JSON text, which changes the
                // child items in the order before the nested adapter is built.
                childItem.setProductionStatus(JSON.toJSONString(state));
            }

            // A new nested adapter is created on every bind of a package row.
            ItemPackAdapter adapter = new ItemPackAdapter(context, item.getIsPackageGoods(), childItems);
            lvPackItem.setAdapter(adapter);
        }

    }

    /**
     * Decides where the KDS state badge appears, using the row's final description and property
     * text: in the state row, or beside the property text.
     */
    private void showKdsStateTextView(LinearLayout rlState, LinearLayout llPropertys, TextView isState, TextView propertyState, String goodsDesc, String goodsProperty, String state) {
        // With no state, both badges are hidden and the row layout is left as it is.
        if (TextUtils.isEmpty(state)) {
            isState.setVisibility(View.GONE);
            propertyState.setVisibility(View.GONE);
        } else {
            // With neither description nor properties, the badge goes into the state row and the
            // property row is hidden.
            if (TextUtils.isEmpty(goodsDesc) && TextUtils.isEmpty(goodsProperty)) {
                rlState.setVisibility(View.VISIBLE);
                llPropertys.setVisibility(View.GONE);
                isState.setVisibility(View.VISIBLE);
                DishCartAdapter.setKdsTextViewStateTextAndBackground(isState, state);
            } else if (!TextUtils.isEmpty(goodsDesc)) {
                rlState.setVisibility(View.VISIBLE);
                isState.setVisibility(View.VISIBLE);
                propertyState.setVisibility(View.GONE);
                DishCartAdapter.setKdsTextViewStateTextAndBackground(isState, state);
            } else if (TextUtils.isEmpty(goodsDesc) && !TextUtils.isEmpty(goodsProperty)) {
                llPropertys.setVisibility(View.VISIBLE);
                rlState.setVisibility(View.GONE);
                propertyState.setVisibility(View.VISIBLE);
                isState.setVisibility(View.GONE);
                DishCartAdapter.setKdsTextViewStateTextAndBackground(propertyState, state);
            }
        }
    }

}
