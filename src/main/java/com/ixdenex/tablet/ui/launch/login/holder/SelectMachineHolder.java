/*
 * Holds the three views of one machine row, which SelectMachineHolder_ViewBinding fills in. The
 * fields are public so code outside the holder can set the name and selection icon directly.
 */
package com.ixdenex.tablet.ui.launch.login.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

public class SelectMachineHolder extends BaseViewHolder {

    @BindView(R.id.layout_content)
    public LinearLayout layoutContent;
    @BindView(R.id.im_select)
    public ImageView imSelect;
    @BindView(R.id.tv_machine_name)
    public TextView tvMachineName;

    public SelectMachineHolder(View view) {
        super(view);
    }

}
