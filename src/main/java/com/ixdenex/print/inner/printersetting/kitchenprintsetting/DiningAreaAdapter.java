/*
 * Binds each DiningArea row to a checkable item view and keeps the user's selection in its own
 * list, apart from the displayed data, so replacing the data does not clear it. refreshByPos
 * toggles one row in that selection and redraws, and onInitView reads the selection to show each
 * row's check state. Areas found in reserveTables are drawn as booked in red and are dropped from
 * the selection while their row is bound. Every other row shows a status label chosen from its
 * state value.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.CheckedRelativLayout;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.RelativeReserveTable;

import java.util.LinkedList;
import java.util.List;

public class DiningAreaAdapter extends BaseHolderAdapter<DiningArea> {

    /**
     * Membership is tested with DiningArea equality. getSeletList returns this same list object
     * for the adapter's whole life.
     */
    private List<DiningArea> seletList = new LinkedList<>();
    private List<DiningArea> reserveTables;

    public DiningAreaAdapter(Context c, List<DiningArea> list) {
        super(c, list);
    }

    public List<DiningArea> getSeletList() {
        return seletList;
    }

    public void setSeletList(List<DiningArea> seletList) {
        // Copies into the existing list instead of replacing it, so a reference obtained earlier
        // from getSeletList sees the new contents.
        this.seletList.clear();
        this.seletList.addAll(seletList);
    }

    public void refresh(List<DiningArea> list){
        // Stores the caller's list itself, so later changes the caller makes to it show on the
        // next redraw.
        this.dataList = list;
        this.notifyDataSetChanged();
    }

    public void refreshByPos(int pos){
        DiningArea item = dataList.get(pos);
        // Toggles the row. For example, tapping position 2 twice leaves the selection as it was.
        if(seletList.contains(item))
            seletList.remove(item);
        else
            seletList.add(item);
        this.notifyDataSetChanged();
    }

    @Override
    public void onInitView(View v, int position) {
        ViewStub viewStub = get(v,R.id.vs_pitchup);
        CheckedRelativLayout cblSelect = get(v,R.id.rl_item);
        TextView tvTitle = get(v,R.id.tv_name);
        TextView tvState = get(v,R.id.tv_state);
        DiningArea bean= getItem(position);
        tvTitle.setText(bean.getName());
        int state = bean.getState();
        tvTitle.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_222222));
        boolean isSel = seletList.contains(bean);
        viewStub.setVisibility(isSel?View.VISIBLE:View.GONE);
        cblSelect.setChecked(isSel);
        tvState.setVisibility(View.VISIBLE);
        if(null != reserveTables){
            // indexOf matches by equals, so the entry found here can be a different object that
            // carries the reservation data.
            int index = reserveTables.indexOf(bean);
            if(index != -1){
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(com.ixdenex.base.R.string.string_print_booked);
                tvState.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_ff0000));
                DiningArea tempArea = reserveTables.get(index);
                // The tag holds the resource id by default. It is replaced by a "HH:mm" time plus
                // the booked suffix, such as "18:30…", when a reservation exists.
                tvState.setTag(com.ixdenex.base.R.string.string_print_booked);
                RelativeReserveTable relativeReserveTable = tempArea.getReserveTable();
                if(null != relativeReserveTable){
                    tvState.setTag(DateUtils.formatDate(relativeReserveTable.getReserveTime(), "HH:mm") + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_print_already_booked));
                }
                // 已预订的区域不可选中
                if(isSel) {
                    // Removing the area here changes the selection as a side effect of drawing, so
                    // a booked area leaves getSeletList only after its row has been bound.
                    seletList.remove(bean);
                    viewStub.setVisibility(View.GONE);
                    cblSelect.setChecked(false);
                }
                // Returning skips the reset below, which is why this branch sets its own colour
                // and tag.
                return;
            }
        }
        // Rows are reused, so the tag and red colour left by a booked row must be cleared here.
        tvState.setTag(null);
        tvState.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_666666));
        // States 0, 1 and 2 each pick their own label. Any other value falls to the last label.
        if(state == 0)
            tvState.setText(com.ixdenex.base.R.string.string_print_free);
        else if(state == 1)
            tvState.setText(com.ixdenex.base.R.string.string_print_ykt);
        else if(state == 2)
            tvState.setText(com.ixdenex.base.R.string.text_already_pre_order);
        else
            tvState.setText(com.ixdenex.base.R.string.string_print_yzf);
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_diningarea;
    }

}
