/*
 * Binds a list of bar goods stock rows, each showing the goods name, stock count and an action
 * button whose label the caller supplies through setBtnText. The rows held in dataList are
 * replaced by setData and refresh, or appended by addDatas for paging, and each change calls
 * notifyDataSetChanged so onInitView redraws the rows. A tap on a row's button is throttled, then
 * handed with that row's BarGoodsSimple to the listener given at construction.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.invoicing.BarGoodsSimple;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 *吧台实时库存 Adapter
 */
public class BarRealTimeAdapter extends BaseHolderAdapter<BarGoodsSimple> {

    private OnAdapterButtonClickListener clickListener;
    /**
     * Shared by all rows and read on every bind without forcing a redraw, so a new label shows
     * only as rows are rebound.
     */
    private String btnText;

    public BarRealTimeAdapter(Context context, List<BarGoodsSimple> items, OnAdapterButtonClickListener clickListener) {
        super(context, items);
        this.clickListener = clickListener;
    }

    public void setData(List<BarGoodsSimple> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * 下拉刷新调用
     */
    public void refresh(List<BarGoodsSimple> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    /**
     * 上拉加载更多
     */
    public void addDatas(List<BarGoodsSimple> list) {
        // A null list is replaced by an empty one even when nothing is added, so later pages have
        // a list to grow; a null or empty page changes nothing and skips the redraw.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    @Override
    public void onInitView(View convertView, int position) {
        View ll_item = get(convertView, R.id.ll_item);
        TextView tv_good = get(convertView, R.id.tv_good);
        TextView tv_total = get(convertView, R.id.tv_total);
        TextView tv_operation = get(convertView, R.id.tv_operation);
        // Rows are recycled, so both branches set the background; even positions (0, 2, 4...) get
        // the tinted color and odd ones are transparent, which gives alternating stripes.
        if(position % 2 == 0){
            ll_item.setBackgroundColor(context.getResources().getColor(R.color.color_e6dfcf));
        }else{
            ll_item.setBackgroundColor(context.getResources().getColor(R.color.color_00000000));
        }
        final BarGoodsSimple simple = getItem(position);
        tv_good.setText(String.format(Locale.getDefault(),"%s", simple.getGoodsName()));
        tv_total.setText(String.format(Locale.getDefault(),"%s", simple.getStockCount()));
        tv_operation.setText(btnText);
        tv_operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle key is the same view id for every row, with a 1000 ms window; a tap
                // it reports as too fast shows a toast instead of reaching the listener.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_operation, 1000)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_click_too_often));
                }else{
                    clickListener.onButtonClick(simple);
                }
            }
        });
        tv_operation.setBackgroundResource(R.drawable.btn_red);
        tv_operation.setTextColor(context.getResources().getColor(R.color.color_ffffff));

    }

    /**
     * 点击监听
     */
    public interface OnAdapterButtonClickListener {
        void onButtonClick(BarGoodsSimple simple);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_bar_stock;
    }
}
