/*
 * Renders each operation record as one list row. The record's descript JSON is parsed into a
 * BackFoodOrOrderRecord, and its nested mRecord JSON is parsed again, as an Item or as an Order
 * depending on displayType. The caller fixes displayType at construction and may call setOrder
 * before rows are drawn. setLists swaps the backing list and redraws, and row backgrounds
 * alternate by position parity.
 */
package com.ixdenex.report.backfood.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.action.model.BackFoodOrOrderRecord;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

/**
 * <p>
 * 退菜记录数据适配
 */

public class BackFoodRecordAdapter extends BaseHolderAdapter<BoxOrderOperationRecord> {

    /**
     * When true, onInitView makes the sequence-number column visible; false does not touch that
     * column's visibility.
     */
    private boolean isOrder = false;
    /**
     * Any value other than 1 takes the order branch in onInitView.
     */
    private final int displayType;//1: 商品详细列表, 2: 退单列表
    public BackFoodRecordAdapter(Context context, List<BoxOrderOperationRecord> list, int displayType) {
        super(context, list);
        this.displayType = displayType;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up on the next
     * redraw.
     */
    public void setLists(List<BoxOrderOperationRecord> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    @Override
    public void onInitView(View convertView, int position) {
        LinearLayout rl_title = (LinearLayout) get(convertView, R.id.rl_title);
        TextView tv_orderSeqNumber = (TextView) get(convertView, R.id.orderSeqNumber);
        TextView tv_orderNumber = (TextView) get(convertView, R.id.orderNumber);
        TextView tv_diningNumber = (TextView) get(convertView, R.id.diningNumber);
        TextView tv_foodName = (TextView) get(convertView, R.id.foodName);
        TextView tv_foodNum = (TextView) get(convertView, R.id.foodNum);
        TextView tv_price = (TextView) get(convertView, R.id.price);
        TextView tv_backCause = (TextView) get(convertView, R.id.backCause);
        TextView tv_backID = (TextView) get(convertView, R.id.backID);
        TextView tv_backTime = (TextView) get(convertView, R.id.backTime);


        BoxOrderOperationRecord entity = getItem(position);
        // The details live in descript, which is parsed again on every bind; the nested mRecord is
        // parsed a second time below.
        BackFoodOrOrderRecord backFoodOrOrderRecord = JSON.parseObject(entity.getDescript(), BackFoodOrOrderRecord.class);

        if (isOrder) {
            tv_orderSeqNumber.setVisibility(View.VISIBLE);
        }

        tv_orderNumber.setText(backFoodOrOrderRecord.mOrderNum);
        tv_diningNumber.setText(backFoodOrOrderRecord.mTableNum);
        tv_orderSeqNumber.setText("" + backFoodOrOrderRecord.mOrderSeq);

        // Item mode: mRecord holds one returned item, and its price is computed by ItemPriceHelper
        // instead of read from a stored field; count and price both pass through DoubleUtil.maybe
        // before display.
        if (displayType == 1) {
            Item item = JSON.parseObject(backFoodOrOrderRecord.mRecord, Item.class);

            tv_foodName.setVisibility(View.VISIBLE);
            tv_foodNum.setVisibility(View.VISIBLE);
            tv_foodName.setText(item.getGoodsName());
            tv_foodNum.setText(String.valueOf(DoubleUtil.maybe(item.getBuyConut())));
            tv_price.setText(String.valueOf(DoubleUtil.maybe(ItemPriceHelper.calcItemBuyPrice(item))));
        } else {
            // Order mode: mRecord holds a whole order and only its total fee is shown; GONE
            // removes the name and count columns from the layout, so they take no space.
            Order order = JSON.parseObject(backFoodOrOrderRecord.mRecord, Order.class);
            tv_price.setText(String.valueOf(DoubleUtil.maybe(order.getTotalFee().doubleValue())));
            tv_foodName.setVisibility(View.GONE);
            tv_foodNum.setVisibility(View.GONE);
        }
        tv_backCause.setText(entity.getCause_desc());
        tv_backID.setText(entity.getStaff_name());
        tv_backTime.setText(DateUtils.formatDate(entity.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));

        // Even positions get the first shade and odd positions the second, so rows 0, 2 and 4
        // share one colour and rows 1 and 3 the other, giving a striped list.
        if (position % 2 == 0) {
            rl_title.setBackgroundColor(Color.parseColor("#e6dfcf"));
        } else {
            rl_title.setBackgroundColor(Color.parseColor("#f0ece1"));
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_backfood_record;
    }
}
