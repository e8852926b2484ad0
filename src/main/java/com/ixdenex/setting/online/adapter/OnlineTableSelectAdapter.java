/*
 * Feeds dining areas to a spinner, showing each area's name in item_online_table_select both for
 * the closed selection and for the open dropdown. Both methods reuse a recycled row when one is
 * passed and otherwise inflate a new one; dropdown rows also get a white background. The list
 * handed to the constructor is kept and also given to ArrayAdapter, so positions index the same
 * items in both.
 */
package com.ixdenex.setting.online.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.List;

public class OnlineTableSelectAdapter extends ArrayAdapter<DiningArea> {

    private Context mContext;
    private List<DiningArea> mStringArray;

    public OnlineTableSelectAdapter(Context context,  List<DiningArea> stringArray) {
        super(context, R.layout.item_online_table_select, stringArray);
        mContext = context;
        mStringArray = stringArray;
    }

    /*
     *   修改下拉框弹出数据样式
     * */
    @Override
    public View getDropDownView(int position,  View convertView,  ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_online_table_select, parent,false);
        }
        // The text view id comes from the base module's resources, so item_online_table_select
        // must contain a view with that id or findViewById returns null.
        TextView title = (TextView) convertView.findViewById(com.ixdenex.base.R.id.text);
        RelativeLayout rl_spinner = (RelativeLayout) convertView.findViewById(R.id.rl_spinner);

        title.setText(mStringArray.get(position).getName());
        title.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_222222));
        rl_spinner.setBackgroundColor(Color.WHITE);
        return convertView;
    }

    /*
     *   修改下拉框未弹出数据样式
     * */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_online_table_select, parent,false);
        }
        TextView title = (TextView) convertView.findViewById(com.ixdenex.base.R.id.text);
        // Only the text is set here; the closed view keeps the layout's own background.
        title.setText(mStringArray.get(position).getName());
        title.setTextColor(mContext.getResources().getColor(com.ixdenex.base.R.color.color_222222));

        return convertView;
    }
}
