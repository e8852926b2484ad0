/*
 * Shows the contents of a package item as nested rows, each with the name and spec text, the count
 * and an optional description. KoubeiDetailItemAdapter fills it with the Items built by its
 * findPackageGoods.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

public class KoubeiDetailItemPackageAdapter extends BaseRecyclerAdapter<Item,KoubeiDetailItemPackageAdapter.ViewHolder> {

    public KoubeiDetailItemPackageAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Same layout as the group package adapter, so the ids read below must exist in it.
        View view = inflater.inflate(R.layout.item_koubei_detail_item_package,parent,false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder{
        TextView tv_name,tv_count,tv_desc;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    @Override
    protected void bindData(ViewHolder holder, Item data, int position) {
        // Name and spec come from getGoodsNameAndSpec, the same text the parent row shows.
        holder.tv_name.setText(data.getGoodsNameAndSpec());
        holder.tv_count.setText(String.valueOf(data.getBuyConut()));
        StringBuilder descBuilder = new StringBuilder();
        // Goods description and property description are joined with a space after the first, as
        // in the parent adapter; when both are empty the view is hidden so a reused holder drops
        // older text.
        if(!TextUtils.isEmpty(data.getGoodsDesc())){
            descBuilder.append(data.getGoodsDesc()+" ");
        }
        if(!TextUtils.isEmpty(data.getPropdesc())){
            descBuilder.append(data.getPropdesc());
        }
        if(descBuilder.length()>0){
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(descBuilder.toString());
        }else{
            holder.tv_desc.setVisibility(View.GONE);
        }
    }
}
