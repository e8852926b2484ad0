/*
 * Shows a list of strings as text rows, each row coming from the item_reportcheck_all_list layout.
 * The row at the selected position gets a filled background and light text, and every other row is
 * cleared to a plain dark-text style.
 */
package com.ixdenex.report;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class ReportCheckListAdapter extends BaseHolderAdapter<String> {
    /**
     * Starts at 0, so the first row shows as selected until setSelect is called with another
     * index.
     */
    private int selectedPosition;

    public ReportCheckListAdapter(Context context, List<String> lists) {
        super(context, lists);
    }

    /**
     * Stores the index and redraws every row, which moves the highlight; an index outside the list
     * leaves no row highlighted.
     */
    public void setSelect(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onInitView(View view, int position) {
        TextView textView = (TextView) get(view,R.id.tv_name);
        textView.setText(getItem(position));
        // Both branches set the background and the text colour, because recycled row views would
        // otherwise keep the selected style from an earlier position.
        if (selectedPosition == position) {
            textView.setBackgroundResource(com.ixdenex.base.R.color.color_c3986d);
            textView.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_ffffff));
        } else {
            textView.setBackground(null);
            textView.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_37220d));
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_reportcheck_all_list;
    }
}
