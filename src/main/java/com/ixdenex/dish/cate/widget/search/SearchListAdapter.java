/*
 * Shows dish search results as rows of code, name and price, and can highlight one row.
 * replaseData swaps in a new result list and clears the highlight, and setSelectPosition moves the
 * highlight. Both redraw the list. onInitView fills each row from its DishSearchBean and picks the
 * background from selectPosition.
 */
package com.ixdenex.dish.cate.widget.search;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.bean.DishSearchBean;
import com.ixdenex.tablet.R;

import java.util.List;

public class SearchListAdapter extends BaseHolderAdapter<DishSearchBean> {

    /**
     * -1 means no row is highlighted, since no position equals -1.
     */
    private int selectPosition = -1;

    public SearchListAdapter(Context context, List<DishSearchBean> list) {
        super(context, list);
    }

    /**
     * Calls notifyDataSetChanged so the old highlighted row and the new one are both redrawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Fills the inherited dataList in place. A null list leaves it empty. The highlight is reset
     * because the old index may point at a different dish, or at none, in the new data.
     */
    public void replaseData(List<DishSearchBean> list){
        dataList.clear();
        if(list != null){
            dataList.addAll(list);
        }
        selectPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own dataList object, so changes made through it affect what the
     * adapter shows.
     */
    public List<DishSearchBean> getData(){
        return dataList;
    }

    @Override
    public void onInitView(View convertView, int position) {

        TextView tvNumber = get(convertView, R.id.tv_number);
        TextView tvName = get(convertView, R.id.tv_name);
        TextView tvPrice = get(convertView, R.id.tv_price);

        DishSearchBean searchBean = getItem(position);
        if(searchBean != null){

            // TextUtils.isEmpty is true for both null and "", so either case shows "-".
            tvNumber.setText(TextUtils.isEmpty(searchBean.getInCode()) ? "-" : searchBean.getInCode());
            tvName.setText(TextUtils.isEmpty(searchBean.getName()) ? "-" : searchBean.getName());
            // 1 = sold out
            if(1 == (searchBean.getIsSellOut())){
                tvPrice.setText("售罄");
                tvPrice.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_fc4545));
            }else{
                // Any value other than 1 shows the price with a yuan sign, in the darker text
                // color.
                tvPrice.setText("￥" + searchBean.getPrice());
                tvPrice.setTextColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_545454));
            }
        }

        // The background is set in both branches so a reused row view does not keep the highlight
        // from an earlier position.
        if(position == selectPosition){
            convertView.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_eeeeee));
        }else{
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getContentView(int i) {
        return R.layout.item_layout_search;
    }
}
