/*
 * Holds the views of one safety-card row, each field tied to its layout id with @BindView.
 * SafetyCardHolder_ViewBinding assigns the fields, and SafetyCardAdapter fills them and toggles
 * the temperature views.
 */
package com.ixdenex.more.safety.adapter.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class SafetyCardHolder extends BaseViewHolder {

    @BindView(R.id.tv_seq)
    public TextView tvSeq;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_post)
    public TextView tvPost;
    /**
     * Container for the editable temperature field; the adapter shows it in edit mode and shows
     * tvTemperature otherwise, never both.
     */
    @BindView(R.id.layout_temperature)
    public LinearLayout layouTemperature;
    @BindView(R.id.tv_temperature)
    public TextView tvTemperature;
    @BindView(R.id.et_temperature)
    public EditText etTemperature;
    @BindView(R.id.tv_register_time)
    public TextView tvRegisterTime;

    public SafetyCardHolder(View itemView) {
        super(itemView);
    }
}
