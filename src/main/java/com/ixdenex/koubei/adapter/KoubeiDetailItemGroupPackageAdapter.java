/*
 * Shows the entries of a group package as nested rows under a parent order item, each with the
 * goods name, the count and, when present, the property names. KoubeiDetailItemAdapter creates it
 * and fills it through replaceData.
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

import calsavel.bean.GroupPackageItem;

public class KoubeiDetailItemGroupPackageAdapter extends BaseRecyclerAdapter<GroupPackageItem,KoubeiDetailItemGroupPackageAdapter.ViewHolder> {

    public KoubeiDetailItemGroupPackageAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Shares its row layout with KoubeiDetailItemPackageAdapter, so both nested lists look
        // alike and the layout must keep the tv_name, tv_count and tv_desc ids.
        View view = inflater.inflate(R.layout.item_koubei_detail_item_package,parent,false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder{
        TextView tv_name;
        TextView tv_count;
        TextView tv_desc;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_desc = itemView.findViewById(R.id.tv_desc);
        }
    }

    @Override
    protected void bindData(ViewHolder holder, GroupPackageItem data, int position) {
        holder.tv_name.setText(data.getGoodsName());
        holder.tv_count.setText(String.valueOf(data.getBuyConut()));
        StringBuilder descBuilder = new StringBuilder();
        // Only property names feed the description; when they are empty the view is hidden so a
        // reused holder does not keep older text.
        if(!TextUtils.isEmpty(data.getPropNames())){
            descBuilder.append(data.getPropNames());
        }
        if(descBuilder.length()>0){
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(descBuilder.toString());
        }else{
            holder.tv_desc.setVisibility(View.GONE);
        }
    }
}
