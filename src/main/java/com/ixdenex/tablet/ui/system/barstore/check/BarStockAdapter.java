/*
 * Renders bar document items as list rows showing the name, quantity, an optional inventory
 * quantity and an operation button, and forwards button taps to the listener given at
 * construction. The host sets the row layout, button text and enabled state through setters, then
 * sets or refreshes the data list. changedItem copies a new quantity into the matching row. These
 * settings are read only when rows are bound, so changes appear after the next
 * notifyDataSetChanged.
 */
package com.ixdenex.tablet.ui.system.barstore.check;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BarDocumentItem;

import java.util.List;

/**
 * Describe: 柜台库存盘点／进货适配器、提供修改数量外部回调
 */

public class BarStockAdapter extends BaseHolderAdapter<BarDocumentItem> {

    /**
     * 外部点击事件回调接口
     */
    public interface OnAdapterButtonClickListener {
        void onButtonClick(BarDocumentItem barDocumentItem);
    }

    /**
     * Called with the row's item on each accepted tap. It is used without a null check, so the
     * constructor must receive a non-null listener.
     */
    private OnAdapterButtonClickListener clickListener;
    /**
     * Returned for every row. Any layout used must contain ll_item, tv_good, tv_total and
     * tv_operation; tv_add_reduse is optional.
     */
    private int layout = R.layout.item_bar_stock;
    //操作按钮文案
    private String btnText;
    //操作按钮是否可点击
    private boolean enable;

    public BarStockAdapter(Context context, List<BarDocumentItem> datas, OnAdapterButtonClickListener clickListener) {
        super(context, datas);
        this.clickListener = clickListener;
    }

    public void setData(List<BarDocumentItem> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * 更新指定Item数量
     *
     * @param data
     */
    public void changedItem(BarDocumentItem data) {
        if (dataList != null) {
            for (BarDocumentItem item : dataList) {
                // Matches rows by id and updates only the first match. Each row's id must be
                // non-null, because equals is called on it.
                if (item.getId().equals(data.getId())) {
                    //修改成功后刷新数据
                    item.setNum(data.getNum());
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setBtnEnable(boolean enable) {
        this.enable = enable;
    }

    public void setBtnText(String text) {
        this.btnText = text;
    }

    public void refresh(List<BarDocumentItem> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getContentView(int p) {
        return layout;
    }

    @Override
    public void onInitView(View contentView, int position) {
        View llItem = get(contentView, R.id.ll_item);
        TextView goodName = (TextView) get(contentView, R.id.tv_good);
        TextView goodCount = (TextView) get(contentView, R.id.tv_total);
        final TextView tvOperation = (TextView) get(contentView, R.id.tv_operation);
        TextView tvAddReduce = (TextView) get(contentView, R.id.tv_add_reduse);
        // Rows alternate in colour: even positions get the tinted colour and odd positions are
        // transparent.
        if (position % 2 == 0) {
            llItem.setBackgroundColor(context.getResources().getColor(R.color.color_e6dfcf));
        } else {
            llItem.setBackgroundColor(context.getResources().getColor(R.color.color_00000000));
        }
        final BarDocumentItem data = getItem(position);
        goodName.setText(data.getName());
        // Quantities are stored as strings; they are parsed and then formatted through
        // DoubleUtil.maybe before display.
        goodCount.setText(DoubleUtil.maybe(NumberUtil.parseDouble(data.getNum())) + "");
        // The inventory view may be missing from the chosen layout, so it is only filled when it
        // is found.
        if (tvAddReduce != null) {
            tvAddReduce.setText(DoubleUtil.maybe(NumberUtil.parseDouble(data.getInventoryNum())) + "");
        }
        tvOperation.setText(btnText);
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000L)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_click_too_often));
                    return;
                }
                clickListener.onButtonClick(data);
            }
        });
        tvOperation.setBackgroundResource(R.drawable.common_gradient_btn_selector_enable);
        tvOperation.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        // enable starts as false, so the buttons stay disabled until setBtnEnable(true) is called
        // and the rows are rebound.
        tvOperation.setEnabled(enable);
        tvOperation.setClickable(enable);
    }
}
