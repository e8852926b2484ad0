/*
 * Holds the views of one order-item row so an adapter can fill them without repeated lookups. Each
 * public field carries a Butter Knife @BindView id, and ScanItemHolder_ViewBinding assigns the
 * fields from the row view and later sets them back to null.
 */
package com.ixdenex.online.inner.adapter.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class ScanItemHolder extends BaseViewHolder {
    /**
     * tvAdd is an ImageView and ib_retreat a LinearLayout, and these declared types must match the
     * types the binding requests.
     */
    @BindView(R.id.tv_add)
    public ImageView tvAdd;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_single)
    public TextView tv_single;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.tv_total)
    public TextView tv_total;
    @BindView(R.id.tv_note)
    public TextView tv_note;
    @BindView(R.id.bt_order_detail)
    public Button bt_order_detail;

    @BindView(R.id.ib_retreat)
    public LinearLayout ib_retreat;

    @BindView(R.id.tv_return)
    public TextView tvReturn;

    /**
     * The constructor only passes itemView on; the fields stay null until
     * ScanItemHolder_ViewBinding assigns them.
     */
    public ScanItemHolder(View itemView) {
        super(itemView);
    }
}
