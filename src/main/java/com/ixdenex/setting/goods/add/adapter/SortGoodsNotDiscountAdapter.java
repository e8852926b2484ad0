/*
 * Lists goods with a per-row select mark and a no-discount toggle, keeping both states in the
 * GoodBean itself. Row taps flip the select flag, redraw only that row's mark, then report through
 * isSelectAll whether every row is now selected. Toggle taps flip isNotDiscount and pass the new
 * value, with the bean, to SelectListsoner.switchClick.
 */
package com.ixdenex.setting.goods.add.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.GoodInfo;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SortGoodsNotDiscountAdapter extends BaseHolderAdapter<GoodInfo.GoodBean> {

    /**
     * Receives discount toggles and select-all results; it is called without a null check, so the
     * constructor needs a non-null one.
     */
    private SelectListsoner selectListsoner;
    private EventBus eventBus;

    public SortGoodsNotDiscountAdapter(Context context, List<GoodInfo.GoodBean> list, SelectListsoner selectListsoner) {
        super(context, list);
        this.selectListsoner = selectListsoner;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onInitView(View convertView, int position) {
        View item_good_layout = get(convertView, R.id.item_good_layout);
        ImageView cb_checkall = (ImageView) get(convertView, R.id.cb_checkall);
        TextView tv_seq = (TextView) get(convertView, R.id.tv_seq);
        TextView tv_goods_name = (TextView) get(convertView, R.id.tv_goods_name);
        LinearLayout ll_select = (LinearLayout) get(convertView, R.id.ll_select);
        TextView btn_set_discount = (TextView) get(convertView, R.id.btn_set_discount);


        GoodInfo.GoodBean goodBean = getItem(position);
        if (position % 2 == 0) {
            item_good_layout.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            item_good_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f0ece1));
        }
        tv_seq.setText(String.valueOf(position + 1));
        String name = goodBean.getName();
        tv_goods_name.setText(TextUtils.isEmpty(name) ? "---" : name);
        // The click handlers below act on this bean.
        GoodInfo.GoodBean item = dataList.get(position);
        // bg_printer_select_hui marks a selected row and bg_printer_select_bai an unselected one;
        // the tap handler sets the same images, so the row updates without a redraw.
        if (item.isSelect()) {
            cb_checkall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_hui);
        } else {
            cb_checkall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
        }

        setStyleByStatus(btn_set_discount, item.getIsNotDiscount());

        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelect()) {
                    item.setSelect(false);
                    cb_checkall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_bai);
                } else {
                    item.setSelect(true);
                    cb_checkall.setImageResource(com.ixdenex.base.R.drawable.bg_printer_select_hui);
                }
                isSelectAll();
            }
        });

        btn_set_discount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isNotDiscount and restyles the button; the listener gets the new value,
                // e.g. a bean with true sends false.
                if (item.getIsNotDiscount()) {
                    item.setIsNotDiscount(false);
                    selectListsoner.switchClick(false, item);
                    setStyleByStatus(btn_set_discount, false);
                } else {
                    item.setIsNotDiscount(true);
                    setStyleByStatus(btn_set_discount, true);
                    selectListsoner.switchClick(true, item);
                }
            }
        });
    }

    /**
     * Stops at the first unselected bean and reports false, but each selected bean before it
     * reports true first, so the listener can hear true several times before a final false. With
     * all beans selected it hears true once per bean, and with an empty list it hears nothing.
     */
    private void isSelectAll() {
        for (GoodInfo.GoodBean goodBean : dataList) {
            if (!goodBean.isSelect()) {
                selectListsoner.isSelectAll(false);
                break;
            } else {
                selectListsoner.isSelectAll(true);
                continue;
            }
        }
    }

    /**
     * The state is kept both as the selected flag, which drives the button's look, and as a
     * Boolean tag on the view.
     */
    private void setStyleByStatus(TextView textView, boolean status) {
        textView.setSelected(status);
        textView.setTag(status);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_good_not_discount;
    }

    public interface SelectListsoner {
        void switchClick(boolean check, GoodInfo.GoodBean goodBean);

        void isSelectAll(boolean check);
    }
}
