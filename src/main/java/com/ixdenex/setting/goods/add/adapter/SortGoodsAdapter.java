/*
 * Fills one row per GoodBean in a goods management list with its number, name, spec and price,
 * plus buttons to change the price, lock the item and shelve it. Price editing happens in place:
 * the change-price button swaps the row between a read-only price and an editable field, and
 * saving writes the new price into the bean. Lock, shelf and saved-price actions are passed by row
 * position to the IGoodsListener, if one is set.
 */
package com.ixdenex.setting.goods.add.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.setting.goods.add.listener.IGoodsListener;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

public class SortGoodsAdapter extends BaseHolderAdapter<GoodInfo.GoodBean> {

    private IGoodsListener goodsListener;

    public SortGoodsAdapter(Context context, List<GoodInfo.GoodBean> list) {
        super(context, list);
    }

    public void setIGoodsListener(IGoodsListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    @Override
    public void onInitView(View convertView, final int position) {
        View item_good_layout = get(convertView, R.id.item_good_layout);
        ImageView iv_seq = (ImageView) get(convertView, R.id.iv_seq);
        TextView tv_seq = (TextView) get(convertView, R.id.tv_seq);
        TextView tv_goods_name = (TextView) get(convertView, R.id.tv_goods_name);
        TextView tv_goods_spec = (TextView) get(convertView, R.id.tv_goods_spec);
        final EditText et_goods_price = (EditText) get(convertView, R.id.et_goods_price);
        final Button btn_change_price = (Button) get(convertView, R.id.btn_change_price);
        Button btn_lock_food = (Button) get(convertView, R.id.btn_lock_food);
        Button btn_down_shelf = (Button) get(convertView, R.id.btn_down_shelf);

        final GoodInfo.GoodBean goodBean = getItem(position);
        // Even rows use e6dfcf and odd rows f0ece1, striping the list.
        if (position % 2 == 0) {
            item_good_layout.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            item_good_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f0ece1));
        }

        // The price button shows only when the shop's IS_UPDATE_PRICE is not 0 and the config key
        // is exactly "1"; a shop value of 0 hides it whatever the key.
        String configKey = BaseApp.getInstance().getConfigXml().getKey();
        //门店的是否可修改权限
        if(BaseApp.getInstance().getShopperDetail().getIS_UPDATE_PRICE()==0){
            btn_change_price.setVisibility(View.GONE);
        }else{
            //配置的调价权限
            if("1".equals(configKey)){
                btn_change_price.setVisibility(View.VISIBLE);
            } else{
                btn_change_price.setVisibility(View.GONE);
            }
        }
        // Rows are numbered from 1, e.g. position 0 shows "1".
        tv_seq.setText(String.valueOf(position + 1));
        String name = goodBean.getName();
        tv_goods_name.setText(TextUtils.isEmpty(name) ? "---" : name);
        String type = goodBean.getType();
        // A spec is wrapped in full-width parentheses, e.g. type "Large" shows "（Large）", and a
        // missing spec shows "--".
        tv_goods_spec.setText((TextUtils.isEmpty(type) ? "--" : "（" + type + "）"));
        // The row is reset to read-only before the price text is set, so a recycled row left in
        // edit mode shows the bean's price, not the typed text.
        showPriceNotEditing(btn_change_price, et_goods_price);
        et_goods_price.setText(DoubleUtil.numConvert(goodBean.getPrice()));
        // Dimension x4 is converted to pixels and used as the left and right padding of the price
        // field.
        int spacePd=(int) context.getResources().getDimension(com.ixdenex.base.R.dimen.x4);
        et_goods_price.setPadding(spacePd,0,spacePd,0);

        // IsShelf 0 disables and greys the lock button and shows main_shangjia on btn_red; in both
        // states the iv_seq marker and goods_lock_cancel label appear when the item is locked or
        // sold out, and lock_foot otherwise.
        if (goodBean.getIsShelf()==0){
            if(goodBean.getIsLock()==1 || goodBean.getIsSellOut()==1 ){
                iv_seq.setVisibility(View.VISIBLE);
                btn_lock_food.setText(com.ixdenex.base.R.string.goods_lock_cancel);
            }else{
                iv_seq.setVisibility(View.GONE);
                btn_lock_food.setText(com.ixdenex.base.R.string.lock_foot);
            }
            btn_lock_food.setEnabled(false);
            btn_lock_food.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_b3aca0));
            btn_down_shelf.setText(com.ixdenex.base.R.string.main_shangjia);
            btn_down_shelf.setBackgroundResource(com.ixdenex.base.R.drawable.btn_red);
            btn_down_shelf.setTextColor(Color.parseColor("#ffffff"));
        }else{
            // On shelf the lock button is enabled in fa6a28, and the shelf button shows
            // main_xiajia on the round f0ece1 background.
            btn_lock_food.setEnabled(true);
            if (goodBean.getIsLock()==1 || goodBean.getIsSellOut()==1){
                iv_seq.setVisibility(View.VISIBLE);
                btn_lock_food.setText(com.ixdenex.base.R.string.goods_lock_cancel);
            }else{
                iv_seq.setVisibility(View.GONE);
                btn_lock_food.setText(com.ixdenex.base.R.string.lock_foot);
            }
            btn_lock_food.setTextColor(ContextCompat.getColor(context, R.color.color_fa6a28));
            btn_down_shelf.setText(com.ixdenex.base.R.string.main_xiajia);
            btn_down_shelf.setTextColor(ContextCompat.getColor(context, R.color.color_fa6a28));
            btn_down_shelf.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_f0ece1_c7bfa1_bg);
        }

        btn_change_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label is the mode flag: while it reads price_change a tap enters
                // editing, and otherwise the tap saves.
                if (btn_change_price.getText().toString().trim().equals(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.price_change))) {
                    btn_change_price.setText(com.ixdenex.base.R.string.text_save);
                    btn_change_price.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_ffffff));
                    btn_change_price.setBackground(ContextCompat.getDrawable(context, com.ixdenex.base.R.drawable.round_6_f57e07_f57e07_bg));
                    // The field is made focusable, given focus and has its cursor moved to the
                    // end; the keyboard request is posted so it runs after the current click has
                    // been handled.
                    et_goods_price.setFocusableInTouchMode(true);
                    et_goods_price.setFocusable(true);
                    et_goods_price.requestFocus();
                    et_goods_price.setSelection(et_goods_price.getText().toString().length());
                    et_goods_price.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodUtil.showSoftInput(et_goods_price);
                        }
                    });
                    et_goods_price.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_fffdf7_c7bfa1_bg);
                } else {
                    // If parsing throws NumberFormatException the old price is kept; e.g. "12.5"
                    // saves 12.5, while text that fails to parse leaves the price unchanged.
                    // Either way the bean is written and the row returns to read-only before the
                    // listener is told.
                    double priceDou;
                    try {
                        priceDou = NumberUtil.parseDouble(et_goods_price.getText().toString().trim());
                    } catch (NumberFormatException exception) {
                        priceDou = goodBean.getPrice();
                    }
                    goodBean.setPrice(priceDou);
                    showPriceNotEditing(btn_change_price, et_goods_price);
                    if(goodsListener!=null){
                        goodsListener.onClickChangePrice(position);
                    }
                }
            }
        });

        //商品锁定菜品
        btn_lock_food.setOnClickListener((View v) -> {
            // When ButtonUtils.isFastDoubleClick(id, 1000L) returns true, only the click_too_often
            // toast shows and the listener is skipped.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_lock_food, 1000L)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                return;
            }
            if (goodsListener != null) {
                goodsListener.onClickLockFood(position);
            }
        });
        //商品上下架菜品
        btn_down_shelf.setOnClickListener((View v) -> {
            if (goodsListener != null) {
                goodsListener.onClickShelfFood(position);
            }
        });
    }

    /** The row's normal state: the "change price" button and a price that cannot be edited. */
    private void showPriceNotEditing(Button btn_change_price, EditText et_goods_price) {
        // Sets the price_change label, which the click handler compares against to know the row is
        // not being edited, and removes the edit background with resource 0.
        btn_change_price.setText(com.ixdenex.base.R.string.price_change);
        btn_change_price.setTextColor(ContextCompat.getColor(context, R.color.color_5f5245));
        btn_change_price.setBackground(ContextCompat.getDrawable(context, com.ixdenex.base.R.drawable.round_6_f0ece1_c7bfa1_bg));
        et_goods_price.setFocusableInTouchMode(false);
        et_goods_price.setFocusable(false);
        et_goods_price.setBackgroundResource(0);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_good;
    }
}
