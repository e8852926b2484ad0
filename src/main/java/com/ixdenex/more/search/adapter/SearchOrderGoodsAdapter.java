/*
 * Lists search results as rows showing a table name, a goods name and a quantity. The base adapter
 * builds rows through getViewHolder and fills them through bindData. Unlike the goods-name
 * adapter, this one is built without a click listener.
 */
package com.ixdenex.more.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.more.bean.SearchOrderGoodsBean;
import com.ixdenex.tablet.R;

public class SearchOrderGoodsAdapter extends BaseRecyclerAdapter<SearchOrderGoodsBean, SearchOrderGoodsAdapter.ViewHolder> {
    public SearchOrderGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_search_order_goods,parent,false));
    }

    @Override
    protected void bindData(ViewHolder viewHolder, SearchOrderGoodsBean searchOrderGoodsBean, int i) {
        viewHolder.tvSearchName.setText(searchOrderGoodsBean.getTableName());
        viewHolder.tvSearchGoodsName.setText(searchOrderGoodsBean.getGoodsName());
        // A weight flag of 0 shows a plain count, so a goods number of 3 becomes "x3". Any other
        // flag adds a kilogram unit, giving "x3kg".
        if (searchOrderGoodsBean.getIsWeight() == 0) {
            viewHolder.tvSearchGoodsCount.setText("x"+searchOrderGoodsBean.getGoodsNum());
        } else {
            viewHolder.tvSearchGoodsCount.setText("x"+searchOrderGoodsBean.getGoodsNum()+"kg");
        }
    }

    /**
     * Holds the row's three text views, which the matching binding class fills from the layout ids
     * named below.
     */
    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_search_name)
        TextView tvSearchName;
        @BindView(R.id.tv_search_goods_name)
        TextView tvSearchGoodsName;
        @BindView(R.id.tv_search_goods_count)
        TextView tvSearchGoodsCount;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
