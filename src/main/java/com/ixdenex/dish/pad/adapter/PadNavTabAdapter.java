/*
 * Lists TabDataEnum entries as navigation tabs, each in the same item_pad_nav_tab row showing the
 * entry's title with its image above the text.
 */
package com.ixdenex.dish.pad.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.helper.TabDataEnum;

import java.util.List;

public class PadNavTabAdapter extends BaseHolderAdapter<TabDataEnum> {
    public PadNavTabAdapter(Context context, List<TabDataEnum> list) {
        super(context, list);
    }

    @Override
    public void onInitView(View view, int position) {
        TextView tvName = get(view, R.id.tv_name);
        TabDataEnum tabData = getItem(position);
        tvName.setText(tabData.getTitle());
        // Only the top drawable is set; 0 for the other sides means no drawable there, and
        // intrinsic bounds keep the image at its natural size.
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, tabData.getImgResId(), 0, 0);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_pad_nav_tab;
    }
}
