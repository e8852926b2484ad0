/*
 * Binds the items of one order into rows with a refund or added-item badge, the name with optional
 * spec, unit price, count, line total and a property line. The property line also reads the order
 * set through setKoubeiOrder, so that must be called before binding; without it the line is empty
 * and hidden.
 */
package com.ixdenex.koubei.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;

public class KoubeiItemListAdapter extends BaseRecyclerAdapter<KoubeiOrderBean.OrdersBean.ItemsBean,KoubeiItemListAdapter.ViewHolder> {
    /**
     * Order the items belong to; only formatPropDesc reads it, for its isOut flag. Null until
     * setKoubeiOrder is called.
     */
    private KoubeiOrderBean.OrdersBean orderBean;

    public KoubeiItemListAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_koubei_item_item,parent,false);
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_back_flag)
        TextView tvBackFlag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_totalprice)
        TextView tvTotalprice;
        @BindView(R.id.tv_system_item)
        TextView tvSystemItem;
        @BindView(R.id.tv_prop_des)
        TextView tvPropDes;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void bindData(ViewHolder holder, KoubeiOrderBean.OrdersBean.ItemsBean data, int position) {
        boolean isSysItem = false;
        // Refund takes precedence: an item with isRefund 1 or status 2 shows the retreat badge
        // even if it was also added; only otherwise does isAdd "1" show the added badge, and no
        // badge hides the view.
        if (1 == data.getIsRefund()||2 == data.getStatus()){
            holder.tvBackFlag.setVisibility(View.VISIBLE);
            holder.tvBackFlag.setText(com.ixdenex.base.R.string.text_retreat);
            holder.tvBackFlag.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_back_bg);
        }else{
            if ("1".equals(data.getIsAdd())) {
                holder.tvBackFlag.setVisibility(View.VISIBLE);
                holder.tvBackFlag.setText(com.ixdenex.base.R.string.koubei_single_add_text);
                holder.tvBackFlag.setBackgroundResource(com.ixdenex.base.R.drawable.selector_cart_item_add_bg);
            }else{
                holder.tvBackFlag.setVisibility(View.GONE);
            }

        }
        // These two goods ids mark a system item, which shows its own label and never gets the
        // spec suffix.
        if(data.getGoodsId() == 69949358 || data.getGoodsId() == 69949357 ){
            isSysItem = true;
        }
        holder.tvSystemItem.setVisibility(isSysItem ? View.VISIBLE : View.GONE);
        holder.tvCount.setText(data.getBuyConut()+"");
        String name = data.getGoodsName();
        // The spec suffix is skipped when isNotshowSize is "1", when type is empty, or for a
        // system item; otherwise a type "L" turns "Tea" into "Tea(L)".
        if(!TextUtils.isEmpty(data.getIsNotshowSize()) && TextUtils.equals(data.getIsNotshowSize(),"1")){
            //不显示规格
        }else if(TextUtils.isEmpty(data.getType()) || isSysItem){
            //不显示规格
        }else{
            name += "("+data.getType()+")";
        }
        holder.tvName.setText(name);
        holder.tvPrice.setText(data.getBuyPrice()+"");
        // The line total goes through DoubleUtil.numConvert, while the unit price above is shown
        // as is.
        holder.tvTotalprice.setText(DoubleUtil.numConvert(data.getBuyPrice()*data.getBuyConut())+"");
        String propDesc = formatPropDesc(data,orderBean);
        // An empty result clears the text and hides the view, so recycled rows do not keep an
        // earlier line.
        if(TextUtils.isEmpty(propDesc)){
            holder.tvPropDes.setText("");
            holder.tvPropDes.setVisibility(View.GONE);
        }else{
            holder.tvPropDes.setText(propDesc);
            holder.tvPropDes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the property line: a bracketed marker when the descriptions contain the marker
     * literal or the order's isOut is 1, then two spaces, then the goods description prefixed with
     * +, then the property description. For goods description "less ice", no property description
     * and isOut 1, the result is the marker, two spaces and "+less ice". A null item or order
     * gives an empty string.
     */
    private String formatPropDesc(KoubeiOrderBean.OrdersBean.ItemsBean itemBean,KoubeiOrderBean.OrdersBean orderBean){
        if(itemBean==null||orderBean==null){
            return"";
        }
        StringBuilder sb = new StringBuilder();

        // The two descriptions are joined without a separator only for the marker search, so a
        // literal split across them still matches.
        String allDesc = "";
        if(!TextUtils.isEmpty(itemBean.getGoodsDesc())){
            allDesc += itemBean.getGoodsDesc();
        }
        if(!TextUtils.isEmpty(itemBean.getPropdesc())){
            allDesc += itemBean.getPropdesc();
        }
        if(allDesc.contains("打包") || 1 == orderBean.getIsOut()){
            sb.append("【打包】");
        }
        // The separator follows only the marker, so without it the line starts directly with the +
        // prefix.
        if(sb.length()>0){
            sb.append("  ");
        }
        if(!TextUtils.isEmpty(itemBean.getGoodsDesc())){
            sb.append("+"+itemBean.getGoodsDesc());
        }
        if(!TextUtils.isEmpty(itemBean.getPropdesc())){
            sb.append(itemBean.getPropdesc());
        }
        return sb.toString();
    }

    /**
     * Only stores the order; rows already bound keep their old property line until they are bound
     * again.
     */
    public void setKoubeiOrder(KoubeiOrderBean.OrdersBean orderBean) {
        this.orderBean = orderBean;
    }
}
