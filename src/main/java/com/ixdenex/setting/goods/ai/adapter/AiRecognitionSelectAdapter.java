/*
 * Lists goods with a checkbox, a name and a local image count, and tracks which rows the user has
 * ticked. A tap toggles a per-position flag in selectIndexs and updates that row's checkbox
 * directly. It then reports the new count, and whether every row or not every row is selected,
 * through the owner's listener. selectOrCancelAll sets every flag at once, and
 * getSelectedAiRecognitionGoodsModle reads the flags back as models in list order.
 */
package com.ixdenex.setting.goods.ai.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class AiRecognitionSelectAdapter extends RecyclerView.Adapter<AiRecognitionSelectAdapter.AiRecognitionSelectItemHolder> {

    /**
     * Rows stored by reference; the flags in selectIndexs are keyed by index into this list.
     */
    List<AiRecognitionGoodsModle> datas;
    OnSelectListener onSelectListener;
    SparseBooleanArray selectIndexs;

    public AiRecognitionSelectAdapter(List<AiRecognitionGoodsModle> datas, OnSelectListener onSelectListener) {
        this.datas = datas;
        this.onSelectListener = onSelectListener;
        selectIndexs = new SparseBooleanArray();
    }

    /**
     * Drops every flag with no redraw and no count callback, so checkboxes and any shown count
     * change only on a later bind or callback.
     */
    public void clear() {
        selectIndexs.clear();
    }

    @Override
    public AiRecognitionSelectItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_recognition_pay, parent, false);
        AiRecognitionSelectItemHolder holder = new AiRecognitionSelectItemHolder(parentView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is flipped in place instead of calling notifyDataSetChanged, so
                // only this row changes.
                CheckBox selectAllCb = (CheckBox) v.findViewById(R.id.select_all_cb);
                // Reads the plain view tag set in onBindViewHolder; a position missing from
                // selectIndexs reads as false.
                int position = (int) v.getTag();
                boolean isSelected = selectIndexs.get(position);
                selectIndexs.put(position, !isSelected);
                onSelectListener.onSelectCount(getMultiSelectCount());
                selectAllCb.setChecked(!isSelected);
                // After ticking, onSelectAll fires only when indices 0 to size-1 are all true;
                // otherwise the handler returns early. Unticking always fires onCancelSelect.
                if (!isSelected) {
                    int size = datas.size();
                    for (int i = 0; i < size; i++) {
                        if (!selectIndexs.get(i)) {
                            return;
                        }
                    }
                    onSelectListener.onSelectAll();
                } else {
                    onSelectListener.onCancelSelect();
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(AiRecognitionSelectItemHolder holder, int position) {
        holder.itemView.setTag(position);
        // Even and odd positions alternate between two background colors.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(BaseApp.context, R.color.color_f0ece1));
        }
        // Checkbox state is restored from the flags because holders are reused across positions.
        holder.selectAllCb.setChecked(selectIndexs.get(position));

        AiRecognitionGoodsModle aiRecognitionGoodsModle = datas.get(position);
        holder.goodName.setText(aiRecognitionGoodsModle.goodsName);
        // Joining with an empty string turns the int into text, so setText does not treat it as a
        // resource id.
        holder.pictureNumber.setText("" + aiRecognitionGoodsModle.localImageCount);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Sets every index, reports either the full row count or zero, and redraws.
     */
    public void selectOrCancelAll(boolean isSelect) {
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            selectIndexs.put(i, isSelect);
        }
        if (isSelect) {
            onSelectListener.onSelectCount(datas.size());
        } else {
            onSelectListener.onSelectCount(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Counts only true entries; unticked rows keep false entries in the array.
     */
    public int getMultiSelectCount() {
        int selectBefore = 0;
        int size = selectIndexs.size();
        for (int i = 0; i < size; i++) {
            if (selectIndexs.get(selectIndexs.keyAt(i))) {
                selectBefore++;
            }
        }
        return selectBefore;
    }

    /**
     * Walks positions 0 to size-1, so the result follows list order; it is empty when nothing is
     * ticked.
     */
    public ArrayList<AiRecognitionGoodsModle> getSelectedAiRecognitionGoodsModle() {
        int size = datas.size();
        ArrayList<AiRecognitionGoodsModle> selectedModels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            if (selectIndexs.get(i)){
                selectedModels.add(datas.get(i));
            }
        }
        return selectedModels;
    }

    public static class AiRecognitionSelectItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_all_cb)
        CheckBox selectAllCb;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.picture_number)
        TextView pictureNumber;

        public AiRecognitionSelectItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectListener {
        void onSelectCount(int count);

        void onSelectAll();

        void onCancelSelect();
    }
}
