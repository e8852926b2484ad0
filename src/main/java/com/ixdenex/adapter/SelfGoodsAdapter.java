/*
 * Shows self-checkout recognition results as one flat list in the order given, with plate header
 * rows followed by their dish rows. isPlate decides what kind each row is. Both getItemViewType
 * and onBindViewHolder call it, so a row is always bound to a holder built from the matching
 * layout. ChangeGoodsAdapter shares its GoodsHolder.
 */
package com.ixdenex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.view.model.DetectResultModel;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.List;

/**
 * 自助结账识别结果：每个餐盘一行标题（第 N 盘），其后是识别出的菜品和价格；没对上菜品的显示识别名。
 */
public class SelfGoodsAdapter extends RecyclerView.Adapter<SelfGoodsAdapter.GoodsHolder> {

    private static final int TYPE_PLATE = 0;
    private static final int TYPE_GOODS = 1;

    private final Context context;
    private List<DetectResultModel> list;

    public SelfGoodsAdapter(List<DetectResultModel> list, Context context) {
        this.list = list == null ? new ArrayList<DetectResultModel>() : list;
        this.context = context;
    }

    public void setData(List<DetectResultModel> list) {
        this.list = list == null ? new ArrayList<DetectResultModel>() : list;
        notifyDataSetChanged();
    }

    public void clearList() {
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * A row is a plate header only when dishNum is above 0 and it has neither a name nor a
     * promotion. A model with dishNum 2 and a name set is still a dish row.
     */
    private static boolean isPlate(DetectResultModel model) {
        return model.getDishNum() > 0 && model.getName() == null && model.getCurrentPromotion() == null;
    }

    @Override
    public int getItemViewType(int position) {
        return isPlate(list.get(position)) ? TYPE_PLATE : TYPE_GOODS;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_PLATE ? R.layout.item_self_goods_plate : R.layout.item_self_goods;
        return new GoodsHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        DetectResultModel model = list.get(position);
        if (isPlate(model)) {
            // For example, dishNum 3 fills the plate text resource with 3. Only tvName is set
            // here, and tvPrice is never touched on header rows.
            holder.tvName.setText(StringXmlUtil.getInstance().getString(R.string.string_self_plate_num, model.getDishNum()));
            return;
        }
        CurrentPromotion promotion = model.getCurrentPromotion();
        if (promotion != null) {
            holder.tvName.setText(promotion.getName());
            holder.tvPrice.setText(String.valueOf(promotion.getOriginalPrice()));
        } else {
            holder.tvName.setText(model.getName());
            // Holders are recycled, so the price is cleared here. Otherwise an unmatched dish
            // would show the price left over from the row the holder showed before.
            holder.tvPrice.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** 名称、价格两栏的行，更换菜品列表也用它 */
    static class GoodsHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPrice;

        GoodsHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
