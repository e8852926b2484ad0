/*
 * Shows categories as groups and their goods as sub items, each with a check box, so the user can
 * pick which goods a named printer handles. The constructor loads the stored box print configs for
 * the printer name. setData then marks each goods item checked when its id appears as a wareId in
 * those configs, and marks a group checked when all of its goods are checked. The check flags live
 * on the Categroe and Goods objects themselves, so the dialog that owns the data reads the user's
 * choices straight from them. A group click toggles the flag behind the group's icon, and a group
 * check box sets or clears all goods of that group.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.print.inner.bean.DataTree;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.printDetail.SecondaryListAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecyclerAdapterV2 extends SecondaryListAdapter<RecyclerAdapterV2.GroupItemViewHolder, RecyclerAdapterV2.SubItemViewHolder> {

    private PrintSettingInfo printSettingInfo;
    private String printName;
    /**
     * Group list shared by reference with the caller of setData; the bind and click code read and
     * change it in place.
     */
    private List<DataTree<Categroe, Goods>> dts = new ArrayList<>();
    private Context context;
    /**
     * Stored configs of printName; when it is null, setData skips the marking and leaves the flags
     * as loaded.
     */
    private List<BoxPrintConfig> boxPrintConfigList;
    private boolean isSuccess;

    /**
     * wareIds gathered from boxPrintConfigList; each getSystemSubItems call appends all of them
     * again, so repeats build up, but contains gives the same answers.
     */
    private List<String> wareIdList = new ArrayList<>();

    public RecyclerAdapterV2(String printName, Context context) {
        this.context = context;
        this.printName = printName;
        boxPrintConfigList = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintWareIdByIsMorePrint(printName);
    }

    public void setData(List dts) {
        this.dts = dts;
        // Check flags are set before notifyNewData so the first bind already shows the stored
        // choices.
        getSystemCheckBox();
        notifyNewData(this.dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupItemIndex) {
        GroupItemViewHolder viewHolder = (GroupItemViewHolder) holder;
        viewHolder.tvGroup.setText(dts.get(groupItemIndex).getGroupItem().getCategoreName());
        if (dts.get(groupItemIndex).getGroupItem().isCheck()) {
            ((GroupItemViewHolder) holder).cbGroupCheckbox.setChecked(true);
        } else {
            ((GroupItemViewHolder) holder).cbGroupCheckbox.setChecked(false);
        }
        // isSuccess picks the group icon: set shows ic_group_add, cleared shows ic_group_jian;
        // onGroupItemClick flips it.
        if (dts.get(groupItemIndex).getGroupItem().isSuccess()) {
            ((GroupItemViewHolder) holder).iv_group_add.setBackgroundResource(R.mipmap.ic_group_add);
        } else {
            ((GroupItemViewHolder) holder).iv_group_add.setBackgroundResource(R.mipmap.ic_group_jian);
        }
        ((GroupItemViewHolder) holder).cbGroupCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every bind and captures this bind's index; a click
                // copies the group's new state onto every goods item of the group, then rebinds
                // all rows.
                boolean groupCheckBox = dts.get(groupItemIndex).getGroupItem().isCheck();
                if (groupCheckBox) {
                    dts.get(groupItemIndex).getGroupItem().setCheck(false);
                    List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                    for (int i = 0; i < subItems.size(); i++) {
                        subItems.get(i).setCheck(false);
                    }
                } else {
                    dts.get(groupItemIndex).getGroupItem().setCheck(true);
                    List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                    for (int i = 0; i < subItems.size(); i++) {
                        subItems.get(i).setCheck(true);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, final int subItemIndex) {
        ((SubItemViewHolder) holder).tvSub.setText(dts.get(groupItemIndex).getSubItems().get(subItemIndex).getGoodsName());
        // The sub check box only mirrors the Goods flag; toggling happens in onSubItemClick, which
        // does not update the group's flag.
        if (dts.get(groupItemIndex).getSubItems().get(subItemIndex).isCheck()) {
            ((SubItemViewHolder) holder).cbCheckboxItem.setChecked(true);
        } else {
            ((SubItemViewHolder) holder).cbCheckboxItem.setChecked(false);
        }
    }

    /**
     * Description：设置判断条件
     */
    private void getSystemSubItems(List<Goods> subItems) {
        Iterator<Goods> spit = subItems.iterator();
        for (int i = 0; i < boxPrintConfigList.size(); i++) {
            String wareId = boxPrintConfigList.get(i).getWareId();
            wareIdList.add(wareId);
        }
        while (spit.hasNext()) {
            Goods sub = spit.next();
            // Goods ids are compared as text, matching how the presenter writes wareId. Example:
            // configs with wareIds "7" and "9" and goods ids 7, 8 and 9 leave 7 and 9 checked and
            // 8 unchecked; every item's flag is overwritten, so earlier flags are lost.
            String subwareId = String.valueOf(sub.getGoodsId());
            sub.setCheck((wareIdList.contains(subwareId)));
        }
    }

    private void getSystemCheckBox() {
        List<Goods> subItems;
        if (boxPrintConfigList == null) {
            return;
        }
        // For each group the goods are marked first and the group flag is then derived from them,
        // so the two calls must run in this order.
        for (int i = 0; i < dts.size(); i++) {
            subItems = dts.get(i).getSubItems();
            getSystemSubItems(subItems);
            getCheckBox(i, subItems);
        }

    }

    /**
     * A group becomes checked only when all of its goods are; empty or null goods clear it. At the
     * first unchecked item the method returns without touching the group flag, so the group keeps
     * the value it was loaded with. Example: three goods, all checked, give a count of 3, equal to
     * the size, so the group is set checked.
     */
    private void getCheckBox(int groupItemIndex, List<Goods> subItems) {
        if (subItems != null && subItems.size() > 0) {
            int count = 0;
            for (int i = 0; i < subItems.size(); i++) {
                if (subItems.get(i).isCheck()) {
                    count++;
                } else {
                    return;
                }
            }
            dts.get(groupItemIndex).getGroupItem().setCheck(count == subItems.size() ? true : false);
        } else {
            dts.get(groupItemIndex).getGroupItem().setCheck(false);
        }
    }

    @Override
    public void onGroupItemClick(Boolean isExpanded, GroupItemViewHolder holder, int groupItemIndex) {
        if (dts.get(groupItemIndex).getGroupItem().isSuccess()) {//列表项是否收缩，如果是显示未收缩状态
            dts.get(groupItemIndex).getGroupItem().setSuccess(false);
        } else {
            dts.get(groupItemIndex).getGroupItem().setSuccess(true);
        }
        // Rebinds all rows so the icon chosen by isSuccess updates.
        notifyDataSetChanged();
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        if (dts.get(groupItemIndex).getSubItems().get(subItemIndex).isCheck()) {
            dts.get(groupItemIndex).getSubItems().get(subItemIndex).setCheck(false);
        } else {
            dts.get(groupItemIndex).getSubItems().get(subItemIndex).setCheck(true);
        }
        notifyDataSetChanged();
    }

    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroup;
        CheckBox cbGroupCheckbox;
        ImageView iv_group_add;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            iv_group_add = (ImageView) itemView.findViewById(R.id.iv_group_add);
            tvGroup = (TextView) itemView.findViewById(R.id.id_group_text);
            cbGroupCheckbox = (CheckBox) itemView.findViewById(R.id.cb_group_checkbox);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvSub;
        CheckBox cbCheckboxItem;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            cbCheckboxItem = (CheckBox) itemView.findViewById(R.id.cb_checkbox_item);
            tvSub = (TextView) itemView.findViewById(R.id.id_text);
        }
    }

}
