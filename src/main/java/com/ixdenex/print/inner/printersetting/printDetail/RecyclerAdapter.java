/*
 * Adapter for a two-level list in which each group holds a Categroe and its Goods items, built on
 * SecondaryListAdapter. setData stores the tree and hands it to notifyNewData. The bind methods
 * fill rows from the model objects, and every listener they attach edits those shared Categroe and
 * Goods objects in place, then calls notifyDataSetChanged so all visible rows rebind from the new
 * state. A group's split, single and type changes are copied down to its goods, and after each
 * change ListCompareUtil.isEqualCate recomputes the affected goods' equalSort against the group.
 * When the shop flag IS_OPEN_PRINT_ORDERSPLIT_SINGLE equals "1", each row hides its own setting
 * controls and shows a fixed label built from the constructor flags instead.
 */
package com.ixdenex.print.inner.printersetting.printDetail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.bean.DataTree;
import com.ixdenex.print.inner.printersetting.widget.ListCompareUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {
    /**
     * Starts as an empty list, so the adapter has no rows to bind before setData supplies real
     * data; every bind and click reads groups and goods from here by index.
     */
    private List<DataTree<Categroe, Goods>> dts = new ArrayList<>();
    private boolean isSplit;
    private boolean isSingle;
    /**
     * Adapter-wide type used only for the fixed label when both isSplit and isSingle are true: 0
     * picks the type1 string, any other value picks type2. Because it is an Integer compared with
     * 0, it must be non-null when that label is built.
     */
    private Integer print_sigle_type;

    public RecyclerAdapter( boolean isSplit,boolean isSingle,Integer print_sigle_type ) {
        this.isSplit = isSplit;
        this.isSingle = isSingle;
        this.print_sigle_type = print_sigle_type;
    }

    /**
     * The raw list is stored by reference, not copied, so the listeners below change the caller's
     * own Categroe and Goods objects. Each element must be a DataTree of Categroe and Goods, or
     * the casts hidden in the bind methods fail.
     */
    public void setData(List dts) {
        this.dts = dts;
        notifyNewData(dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself when
        // it lays it out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_v2, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override

    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_v2, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(final RecyclerView.ViewHolder holder, final int groupItemIndex) {

        // The listeners below capture this Categroe, the holder and groupItemIndex. Each rebind
        // installs fresh listeners, so they always act on the group this row currently shows.
        final Categroe categroe = dts.get(groupItemIndex).getGroupItem();

        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        groupItemViewHolder.tvGroup.setText(categroe.getCategoreName());
        // A checked group shows its checkbox area; an unchecked one hides it with INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (categroe.isCheck()) {
            groupItemViewHolder.cbGroupCheckbox.setChecked(true);
            groupItemViewHolder.layoutCheckbox.setVisibility(View.VISIBLE);
        } else {
            groupItemViewHolder.cbGroupCheckbox.setChecked(false);
            groupItemViewHolder.layoutCheckbox.setVisibility(View.INVISIBLE);

        }
        // The success flag, flipped in onGroupItemClick, only chooses which of the two icons the
        // expand image shows.
        if (dts.get(groupItemIndex).getGroupItem().isSuccess()) {
            groupItemViewHolder.iv_group_add.setBackgroundResource(R.mipmap.icon_print_show);
        } else {
            groupItemViewHolder.iv_group_add.setBackgroundResource(R.mipmap.icon_print_close);

        }

        // Read from the shop details on every bind, so a change to the flag shows up the next time
        // the rows rebind. The value must be non-null for equals to be called on it.
        boolean is_open_print_ordersplit_single = BaseApp.getInstance().getShopperDetail().getIS_OPEN_PRINT_ORDERSPLIT_SINGLE().equals("1");

        if(is_open_print_ordersplit_single){
            groupItemViewHolder.tv_printer_type.setVisibility(View.VISIBLE);
            groupItemViewHolder.layout_setting.setVisibility(View.GONE);
            groupItemViewHolder.line_equal.setVisibility(View.GONE);
            groupItemViewHolder.layout_equal.setVisibility(View.GONE);

            // Label choice, for example: isSplit true and isSingle false gives single_split_text
            // alone; both true gives three comma-joined strings whose last part depends on
            // print_sigle_type; neither gives an empty label.
            if(isSplit && isSingle){
                if(print_sigle_type ==0){
                    groupItemViewHolder.tv_printer_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dpdy_14599_type1));
                }else{
                    groupItemViewHolder.tv_printer_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dpdy_14599_type2));
                }

            }else if(isSplit && !isSingle){
                groupItemViewHolder.tv_printer_type.setText( StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text));
            }else if(isSingle && !isSplit){
                groupItemViewHolder.tv_printer_type.setText( StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text));
            }else{
                groupItemViewHolder.tv_printer_type.setText("");
            }

        }else{
            // With the shop flag off, the per-group setting controls come back and the label is
            // hidden; the equality panel is then decided further down.
            groupItemViewHolder.tv_printer_type.setVisibility(View.GONE);
            groupItemViewHolder.layout_setting.setVisibility(View.VISIBLE);
        }




        groupItemViewHolder.cb_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags are the strings "0" and "1": "0" becomes "1", and any other value becomes
                // "0". showDiffrent is recomputed from the group after the flip.
                categroe.setIsSplitOrder(categroe.getIsSplitOrder().equals("0")?"1":"0");
                categroe.setShowDiffrent(ListCompareUtil.showDiffrent(categroe));
                List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                // Without onlySortEqual, every goods takes the group's new value. With it, only
                // goods whose equalSort is currently true follow, so a goods the user set apart
                // keeps its own value.
                if(!categroe.isOnlySortEqual()){
                for (int i = 0; i < subItems.size(); i++) {
                    subItems.get(i).setIsSplitOrder(categroe.getIsSplitOrder());
                    // equalSort is recomputed right after the copy, so it matches the group's new
                    // settings for the next toggle.
                    subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));
                }}else{
                    for (int i = 0; i < subItems.size(); i++) {
                        if(subItems.get(i).isEqualSort()){
                            subItems.get(i).setIsSplitOrder(categroe.getIsSplitOrder());
                            subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));
                        }
                    }
                }
                // Rebinding every row is what redraws the group icon and the goods icons changed
                // in the loop above.
                notifyDataSetChanged();
            }
        });

        // Same scheme as the split toggle, applied to the isSingle flag.
        groupItemViewHolder.cb_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categroe.setIsSingle(categroe.getIsSingle().equals("0") ? "1" : "0");
                categroe.setShowDiffrent(ListCompareUtil.showDiffrent(categroe));
                List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                if(!categroe.isOnlySortEqual()){
                for (int i = 0; i < subItems.size(); i++) {
                    subItems.get(i).setIsSingle(categroe.getIsSingle());
                    subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));
                }}else{
                    for (int i = 0; i < subItems.size(); i++) {
                        if(subItems.get(i).isEqualSort()){
                            subItems.get(i).setIsSingle(categroe.getIsSingle());
                            subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));
                        }
                    }
                }
                notifyDataSetChanged();
            }
        });

        // Checking or unchecking a group always sets every goods to the same state, whatever
        // onlySortEqual holds.
        groupItemViewHolder.cbGroupCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categroe.isCheck()) {
                    categroe.setCheck(false);
                    List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                    for (int i = 0; i < subItems.size(); i++) {
                        subItems.get(i).setCheck(false);
                        subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));
                    }

                } else {
                    categroe.setCheck(true);
                    List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                    for (int i = 0; i < subItems.size(); i++) {
                        subItems.get(i).setCheck(true);
                        subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));


                    }

                }

                notifyDataSetChanged();
            }
        });
        // Tapping the group name does exactly what the group checkbox does.
        groupItemViewHolder.tvGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (categroe.isCheck()) {
                    categroe.setCheck(false);
                    List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                    for (int i = 0; i < subItems.size(); i++) {
                        subItems.get(i).setCheck(false);
                        subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));
                    }

                } else {
                    categroe.setCheck(true);
                    List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                    for (int i = 0; i < subItems.size(); i++) {
                        subItems.get(i).setCheck(true);
                        subItems.get(i).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(i)));


                    }

                }

                notifyDataSetChanged();
            }
        });

        // Two icons show each flag's state: icon_gou_hui for "1" and icon_gou_bai for anything
        // else.
        if (categroe.getIsSingle().equals("1")) {
            groupItemViewHolder.cb_single.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_hui);
        } else {
            groupItemViewHolder.cb_single.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_bai);
        }

        if (categroe.getIsSplitOrder().equals("1")) {
            groupItemViewHolder.cb_split.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_hui);
        } else {
            groupItemViewHolder.cb_split.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_bai);
        }


        // The type radio group is shown only when both split and single are "1", the same case in
        // which the label uses the type strings.
        if (categroe.getIsSplitOrder().equals("1") && categroe.getIsSingle().equals("1")) {
            groupItemViewHolder.layout_single_type.setVisibility(View.VISIBLE);
        } else {
            groupItemViewHolder.layout_single_type.setVisibility(View.GONE);
        }

        groupItemViewHolder.rg_type.setOnCheckedChangeListener(null);
        // A stored type of 1 selects the per-good button, and any other value selects the per-row
        // button.
        if (categroe.getPrint_sigle_type() == 1) {
            groupItemViewHolder.rbt_single_row.setChecked(false);
            groupItemViewHolder.rbt_single_good.setChecked(true);
        } else {
            groupItemViewHolder.rbt_single_row.setChecked(true);
            groupItemViewHolder.rbt_single_good.setChecked(false);
        }

        // The equality panel needs showDiffrent and the shop flag off. With the flag on, this
        // branch hides the panel again, as the flag block above already did.
        if (categroe.isShowDiffrent() && !is_open_print_ordersplit_single) {

            groupItemViewHolder.line_equal.setVisibility(View.VISIBLE);
            groupItemViewHolder.layout_equal.setVisibility(View.VISIBLE);
        } else {
            groupItemViewHolder.line_equal.setVisibility(View.GONE);
            groupItemViewHolder.layout_equal.setVisibility(View.GONE);

        }

        // The selected state of tv_equal_type mirrors onlySortEqual. That field chooses which
        // branch the split, single and type listeners take.
        if(categroe.isOnlySortEqual()){
            groupItemViewHolder.tv_equal_type.setSelected(true);
        }else{
            groupItemViewHolder.tv_equal_type.setSelected(false);


        }

        groupItemViewHolder.layoutCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        groupItemViewHolder.tv_equal_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GroupItemViewHolder) holder).tv_equal_type.setSelected(!((GroupItemViewHolder) holder).tv_equal_type.isSelected());
                // Only the model field changes here, with no rebind. The new value takes effect on
                // the next split, single or type change of this group.
                categroe.setOnlySortEqual(((GroupItemViewHolder) holder).tv_equal_type.isSelected());
                ((GroupItemViewHolder) holder).tv_equal_type.setSelected(((GroupItemViewHolder) holder).tv_equal_type.isSelected());

            }
        });
        // Changes come from the user. The listener is removed before a bind sets the buttons.
        groupItemViewHolder.rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                categroe.setShowDiffrent(ListCompareUtil.showDiffrent(categroe));
                // The checked id is compared with the row button's id: a match stores 0, any other
                // id stores 1. Every selected goods then receives the same value.
                categroe.setPrint_sigle_type(i == ((GroupItemViewHolder) holder).rbt_single_row.getId() ? 0 : 1);
                List<Goods> subItems = dts.get(groupItemIndex).getSubItems();
                if(!categroe.isOnlySortEqual()){
                for (int is = 0; is < subItems.size(); is++) {
                    subItems.get(is).setPrint_sigle_type(categroe.getPrint_sigle_type());
                    subItems.get(is).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(is)));

                }}else{
                    for (int is = 0; is < subItems.size(); is++) {
                        if(subItems.get(is).isEqualSort()){
                            subItems.get(is).setPrint_sigle_type(categroe.getPrint_sigle_type());
                            subItems.get(is).setEqualSort(ListCompareUtil.isEqualCate(categroe,subItems.get(is)));

                        }
                    }
                }
                // notifyDataSetChanged can be reached while the RecyclerView is laying out. A
                // failure is printed here instead of being thrown.
                try {
                    notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public void onSubItemBindViewHolder(final RecyclerView.ViewHolder holder, final int groupItemIndex, final int subItemIndex) {
        // Both the goods and its group are captured, so the listeners can compare one with the
        // other through isEqualCate.
        final Goods goods = dts.get(groupItemIndex).getSubItems().get(subItemIndex);
        final Categroe categroe = dts.get(groupItemIndex).getGroupItem();
        SubItemViewHolder viewHolder = (SubItemViewHolder) holder;
        viewHolder.tvSub.setText(goods.getGoodsName());
        // As on the group row, INVISIBLE keeps the setting area's space while the goods is
        // unchecked.
        if (goods.isCheck()) {
            viewHolder.cbCheckboxItem.setChecked(true);
            viewHolder.layout_setting.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cbCheckboxItem.setChecked(false);
            viewHolder.layout_setting.setVisibility(View.INVISIBLE);


        }

        // The goods row reads the same shop flag and builds the same label from the adapter-wide
        // flags, not from this goods' own values.
        boolean is_open_print_ordersplit_single = BaseApp.getInstance().getShopperDetail().getIS_OPEN_PRINT_ORDERSPLIT_SINGLE().equals("1");

        if(is_open_print_ordersplit_single){
            viewHolder.tv_printer_type.setVisibility(View.VISIBLE);
            viewHolder.layout_good_setting.setVisibility(View.GONE);
            if(isSplit && isSingle){
                if(print_sigle_type ==0){
                    viewHolder.tv_printer_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dpdy_14599_type1));
                }else{
                    viewHolder.tv_printer_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text)+","+ StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_dpdy_14599_type2));
                }

            }else if(isSplit && !isSingle){
                viewHolder.tv_printer_type.setText( StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_split_text));
            }else if(isSingle && !isSplit){
                viewHolder.tv_printer_type.setText( StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.single_order_text));
            }else{
                viewHolder.tv_printer_type.setText("");
            }

        }else{
            viewHolder.tv_printer_type.setVisibility(View.GONE);
            viewHolder.layout_good_setting.setVisibility(View.VISIBLE);
        }



        // Same icon rule as the group row, applied to this goods' own flags.
        if (goods.getIsSingle().equals("1")) {
            viewHolder.cb_good_single.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_hui);
        } else {
            viewHolder.cb_good_single.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_bai);
        }

        if (goods.getIsSplitOrder().equals("1")) {
            viewHolder.cb_good_split.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_hui);
        } else {
            viewHolder.cb_good_split.setImageResource(com.ixdenex.base.R.mipmap.icon_gou_bai);
        }

        // The goods type selector appears only when this goods has both split and single set to
        // "1".
        if (goods.getIsSplitOrder().equals("1") && goods.getIsSingle().equals("1")) {
            viewHolder.layout_good_single_type.setVisibility(View.VISIBLE);
        } else {
        viewHolder.layout_good_single_type.setVisibility(View.GONE);
    }

        viewHolder.rg_good_type.setOnCheckedChangeListener(null);
        // Here the test is the other way round: 0 selects the per-row button and any other value
        // selects the per-good button.
        if (goods.getPrint_sigle_type() == 0) {
            viewHolder.rbt_good_single_row.setChecked(true);
            viewHolder.rbt_good_single_good.setChecked(false);
        } else {
            viewHolder.rbt_good_single_row.setChecked(false);
            viewHolder.rbt_good_single_good.setChecked(true);
        }





        // A goods toggle changes only this goods and its equalSort. The group and the other goods
        // keep their values.
        viewHolder.cb_good_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    goods.setIsSplitOrder(goods.getIsSplitOrder().equals("0") ? "1" :"0");
                    goods.setEqualSort(ListCompareUtil.isEqualCate(categroe,goods));

                    notifyDataSetChanged();
            }
        });

        // The single toggle follows the same scheme as the goods split toggle.
        viewHolder.cb_good_single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goods.setIsSingle(goods.getIsSingle().equals("0") ? "1" : "0");
                goods.setEqualSort(ListCompareUtil.isEqualCate(categroe,goods));
                notifyDataSetChanged();

            }
        });

        viewHolder.rg_good_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Same id mapping as the group's type listener: the row button stores 0, and any
                // other id stores 1.
                goods.setPrint_sigle_type(i == ((SubItemViewHolder) holder).rbt_good_single_row.getId() ? 0 : 1);
                goods.setEqualSort(ListCompareUtil.isEqualCate(categroe,goods));

                try {
                    notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });


        // Empty click listener on the setting area.
        viewHolder.layout_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        // Every bind refreshes equalSort against the group's current settings, even without a
        // click. The onlySortEqual branches in the group listeners test this value.
        goods.setEqualSort(ListCompareUtil.isEqualCate(categroe,goods));

    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {
        // Flips the group's success flag and rebinds. The bind then shows icon_print_show or
        // icon_print_close from it.
        Categroe categroe = dts.get(groupItemIndex).getGroupItem();
        if (categroe.isSuccess()) {
            categroe.setSuccess(false);
        } else {
            categroe.setSuccess(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        // A tap on a goods row flips its check state, then brings its group's check state into
        // line.
        Goods goods = dts.get(groupItemIndex).getSubItems().get(subItemIndex);
        boolean check1 = goods.isCheck();
        if (check1) {
            goods.setCheck(false);
        } else {
            goods.setCheck(true);
        }

        // The group stays checked only while every goods item in it is checked
        boolean isAllSubCheck = true;
        for (Goods subPackageDetail2 : dts.get(groupItemIndex).getSubItems()) {
            if (!subPackageDetail2.isCheck()) {
                isAllSubCheck = false;
                break;
            }
        }
        // Example: in a group of three goods with two checked, tapping the third makes the group
        // checked. Tapping any of them again clears the group.
        dts.get(groupItemIndex).getGroupItem().setCheck(isAllSubCheck);

        notifyDataSetChanged();


    }

    /**
     * Holds the group row's views, each looked up once by id here, so a bind does not search the
     * view tree again.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroup;
        LinearLayout layoutCheckbox;
        CheckBox cbGroupCheckbox;
        ImageView iv_group_add;
        ImageView cb_split;
        ImageView cb_single;
        RadioButton rbt_single_row;
        RadioButton rbt_single_good;
        RelativeLayout layout_single_type;
        RadioGroup rg_type;
        LinearLayout layout_equal;
        TextView tv_equal_type;
        View line_equal;
        RelativeLayout layout_sort;
        LinearLayout layout_setting;
        TextView tv_printer_type;



        /**
         * Every id must exist in group_item_v2, since the bind uses these fields without null
         * checks.
         */
        public GroupItemViewHolder(View itemView) {
            super(itemView);
            iv_group_add = (ImageView) itemView.findViewById(R.id.iv_group_add);
            tvGroup = (TextView) itemView.findViewById(R.id.id_group_text);
            layoutCheckbox = (LinearLayout) itemView.findViewById(R.id.layout_checkbox);
            cbGroupCheckbox = (CheckBox) itemView.findViewById(R.id.cb_group_checkbox);
            cb_split = (ImageView) itemView.findViewById(R.id.cb_split);
            cb_single = (ImageView) itemView.findViewById(R.id.cb_single);
            layout_single_type = (RelativeLayout) itemView.findViewById(R.id.layout_single_type);
            rg_type = (RadioGroup) itemView.findViewById(R.id.rg_type);
            rbt_single_row = (RadioButton) itemView.findViewById(R.id.rbt_single_row);
            rbt_single_good = (RadioButton) itemView.findViewById(R.id.rbt_single_good);
            line_equal = itemView.findViewById(R.id.line_equal);
            layout_equal = (LinearLayout) itemView.findViewById(R.id.layout_equal);
            tv_equal_type = (TextView) itemView.findViewById(R.id.tv_equal_type);
            layout_sort = (RelativeLayout) itemView.findViewById(R.id.layout_sort);
            tv_printer_type = (TextView) itemView.findViewById(R.id.tv_printer_type);

            layout_setting = (LinearLayout) itemView.findViewById(R.id.layout_setting);


        }
    }

    /**
     * Holds the goods row's views. layout_setting follows the goods' check state, while
     * layout_good_setting follows the shop flag.
     */
    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheckboxItem;
        TextView tvSub;
        LinearLayout layout_good_setting;
        LinearLayout layout_setting;
        ImageView cb_good_split;
        ImageView cb_good_single;
        RadioButton rbt_good_single_row;
        RadioButton rbt_good_single_good;
        RadioGroup rg_good_type;
        RelativeLayout layout_good_single_type;
        TextView tv_printer_type;


        /**
         * Every id must exist in listview_item_v2, since the bind uses these fields without null
         * checks.
         */
        public SubItemViewHolder(View itemView) {
            super(itemView);
            cbCheckboxItem = (CheckBox) itemView.findViewById(R.id.cb_checkbox_item);
            tvSub = (TextView) itemView.findViewById(R.id.id_text);
            layout_good_setting = (LinearLayout) itemView.findViewById(R.id.layout_good_setting);
            cb_good_split = (ImageView) itemView.findViewById(R.id.cb_good_split);
            cb_good_single = (ImageView) itemView.findViewById(R.id.cb_good_single);
            layout_good_single_type = (RelativeLayout) itemView.findViewById(R.id.layout_good_single_type);
            rg_good_type = (RadioGroup) itemView.findViewById(R.id.rg_good_type);
            rbt_good_single_row = (RadioButton) itemView.findViewById(R.id.rbt_good_single_row);
            rbt_good_single_good = (RadioButton) itemView.findViewById(R.id.rbt_good_single_good);
            layout_setting = (LinearLayout) itemView.findViewById(R.id.layout_setting);
            tv_printer_type = (TextView) itemView.findViewById(R.id.tv_printer_type);
        }
    }
}
