/*
 * Renders simple-mode queue rows, one per table type, showing its size range, a table count, the
 * next number to call and that number's call count. Each row's call, seat and pass buttons check a
 * permission and then report action codes 1, 2 and 3 straight to the IClickListener, with no
 * confirmation dialogs, unlike ExpertAdapter.
 */
package com.ixdenex.queue.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.adapter.holder.SimpleHolder;
import com.ixdenex.tablet.R;

import java.util.List;

public class SimpleAdapter extends BaseRecyclerAdapter<LineUpInfo, SimpleHolder> {

    private IClickListener clickListener;

    public SimpleAdapter(Context context, List<LineUpInfo> dataList) {
        super(context, dataList);
    }

    public void setIClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected SimpleHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        return new SimpleHolder(layoutInflater.inflate(R.layout.item_queue_simple, parent, false));
    }

    @Override
    protected void bindData(final SimpleHolder holder, final LineUpInfo data, final int position) {

        // 选择背景颜色
        if (position % 2 == 0) {
            // Rows alternate between the same two shades ExpertAdapter uses, even positions taking
            // color_e6dfcf.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f0ece1));
        }

        // 桌型人数
        holder.tvTableType.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type, data.getTableTypeName(), String.valueOf(data.getMinNum()), String.valueOf(data.getMaxNum())));
        // tvTableType fills the name, getMinNum and getMaxNum into one template, while tvRowNum
        // shows getTableNum as plain digits.
        holder.tvRowNum.setText(String.valueOf(data.getTableNum()));
        // 准备叫号
        if (TextUtils.isEmpty(data.getLine_no())) {
            // A row with no number to call shows "--", and its buttons below then do nothing when
            // tapped.
            holder.tvReadyNum.setText("--");
        } else {
            holder.tvReadyNum.setText(data.getLine_no());
        }
        int callCount = data.getCallCount();
        if (callCount > 0) {
            holder.tvOperateCallNum.setVisibility(View.VISIBLE);
            holder.tvOperateCallNum.setText(String.valueOf(callCount));
        } else {
            // GONE collapses the badge when there have been no calls, unlike the INVISIBLE that
            // ExpertAdapter uses.
            holder.tvOperateCallNum.setVisibility(View.GONE);
        }


        holder.flOperateCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JurisdictionService.getInstance().checkPermission("排队叫号", true)) {
                    // A tap acts only when the row has a line number and a listener is set; the
                    // seat and pass buttons use the same guard.
                    if (!TextUtils.isEmpty(data.getLine_no()) && clickListener != null) {
                        clickListener.onClick(1, data);
                    }
                }
            }
        });
        holder.ivOperateSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JurisdictionService.getInstance().checkPermission("排队入座", true)) {
                    if (!TextUtils.isEmpty(data.getLine_no()) && clickListener != null) {
                        clickListener.onClick(2, data);
                    }
                }
            }
        });
        holder.ivOperatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JurisdictionService.getInstance().checkPermission("排队过号", true)) {
                    if (!TextUtils.isEmpty(data.getLine_no()) && clickListener != null) {
                        clickListener.onClick(3, data);
                    }
                }
            }
        });

    }

    /**
     * Only onClick is needed because this adapter never asks for confirmation.
     */
    public interface IClickListener {
        void onClick(int type, LineUpInfo data);
    }
}
