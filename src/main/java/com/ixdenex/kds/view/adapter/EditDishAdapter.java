/*
 * Shows one flat list that mixes category rows and dish rows, choosing the layout from each item's
 * model type. Check state lives on the models, not the views: every click writes the model first
 * and the boxes are set from it, so recycled rows stay right. The adapter never adds or removes
 * rows itself. Expanding a category is left to the listener, which can pass a new list through
 * setData.
 */
package com.ixdenex.kds.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdenex.kds.model.IBaseModel;
import com.ixdenex.kds.model.ItemCategory;
import com.ixdenex.kds.model.ItemGood;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * KDS 选菜列表：分类行和其下展开的菜品行。点分类展开（onCategoryOpen），勾选分类或菜品改它的勾选状态，
 * 勾选分类时其下已展开的菜品跟着改，勾菜品后通知 onGoodChecked。
 */
public class EditDishAdapter extends RecyclerView.Adapter<EditDishAdapter.DishHolder> {

    public interface EditDishAdapterClickListener {
        void onCategoryOpen(String categoryId);

        void onGoodChecked(String categoryId);
    }

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_GOOD = 1;

    /**
     * A private copy of the list passed in, so later changes to the caller's list are not seen
     * until setData is called again.
     */
    private final List<IBaseModel> items = new ArrayList<>();
    private final EditDishAdapterClickListener listener;

    public EditDishAdapter(List<IBaseModel> items, EditDishAdapterClickListener listener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    public void setData(List<IBaseModel> data) {
        // A null list empties the adapter instead of throwing.
        List<IBaseModel> copy = data == null ? new ArrayList<IBaseModel>() : new ArrayList<>(data);
        items.clear();
        items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any model that is not an ItemCategory gets the dish layout.
        return items.get(position) instanceof ItemCategory ? TYPE_CATEGORY : TYPE_GOOD;
    }

    @Override
    public DishHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_CATEGORY ? R.layout.item_kds_edit_category : R.layout.item_kds_edit_good;
        return new DishHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final DishHolder holder, int position) {
        IBaseModel model = items.get(position);
        if (model instanceof ItemCategory) {
            final ItemCategory category = (ItemCategory) model;
            holder.tvName.setText(category.getCategoryName());
            // setChecked during bind does not fire the click listeners set below, so restoring a
            // box from its model never feeds back into the model.
            holder.cbCheck.setChecked(category.getCheckedStatus());
            holder.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before onClick runs, so isChecked already holds
                    // the new state. Only dish rows present in items are changed, and the listener
                    // is not told.
                    boolean checked = holder.cbCheck.isChecked();
                    category.setCheckedStatus(checked);
                    for (IBaseModel m : items) {
                        if (m instanceof ItemGood && ((ItemGood) m).getCategoryId().equals(category.getCategoryId())) {
                            ((ItemGood) m).setCheckedStatus(checked);
                        }
                    }
                    // A full redraw repaints every dish row whose box was just changed.
                    notifyDataSetChanged();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (IBaseModel m : items) {
                        if (m instanceof ItemCategory) {
                            ((ItemCategory) m).setSelectedStatus(m == category);
                        }
                    }
                    if (listener != null) {
                        listener.onCategoryOpen(category.getCategoryId());
                    }
                }
            });
        } else if (model instanceof ItemGood) {
            final ItemGood good = (ItemGood) model;
            holder.tvName.setText(good.getGoodName());
            holder.cbCheck.setChecked(good.getCheckedStatus());
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box and the row share this toggle. On a box tap the box has already
                    // flipped itself, say from false to true. The model then flips to true and
                    // setChecked(true) matches it, so the two never drift apart. The category's
                    // own box is not recomputed here.
                    good.setCheckedStatus(!good.getCheckedStatus());
                    holder.cbCheck.setChecked(good.getCheckedStatus());
                    if (listener != null) {
                        listener.onGoodChecked(good.getCategoryId());
                    }
                }
            };
            holder.cbCheck.setOnClickListener(toggle);
            holder.itemView.setOnClickListener(toggle);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DishHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbCheck;

        DishHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            cbCheck = itemView.findViewById(R.id.cb_check);
        }
    }
}
