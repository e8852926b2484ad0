/*
 * Lists dining tables for a reservation, marking each as selected, already booked or showing its
 * current state. Selection is kept in the adapter's own list and toggled by position. The list of
 * booked tables is set from outside. Each time a row is drawn, a booked table is removed from the
 * selection, so a booked table cannot stay picked.
 */
package com.ixdenex.reserve.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

public class DiningAreaReserveAdapter extends BaseHolderAdapter<DiningArea> {

    /**
     * Tables already booked for the chosen time, set through setHaveReserveTables. Rows are
     * matched with indexOf, which relies on DiningArea's equals. When this is null, no row is
     * treated as booked.
     */
    private List<DiningArea> reserveTables;
    /**
     * The adapter's own selection. setSeletList copies into it, so later changes to the caller's
     * list do not show up here.
     */
    private List<DiningArea> seletList = new LinkedList<>();

    public DiningAreaReserveAdapter(Context context, List<DiningArea> dataList) {
        super(context, dataList);
    }

    public List<DiningArea> getSeletList() {
        return seletList;
    }

    public void setSeletList(List<DiningArea> selList) {
        seletList.clear();
        seletList.addAll(selList);
    }

    public void refresh(List<DiningArea> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Toggles the table at this position in the selection and redraws every row. Tapping the same
     * row twice leaves the selection as it was.
     */
    public void refreshByPos(int position) {
        DiningArea area = dataList.get(position);
        if (seletList.contains(area)) {
            seletList.remove(area);
        } else {
            seletList.add(area);
        }
        notifyDataSetChanged();
    }

    public void setHaveReserveTables(List<DiningArea> reserveTables) {
        this.reserveTables = reserveTables;
    }

    @Override
    public void onInitView(View v, int position) {
        ImageView iv = get(v, R.id.iv_pitchup);
        CheckedRelativLayout rlLayout = get(v, R.id.rl_item);
        TextView tvName = get(v, R.id.tv_name);
        TextView tvState = get(v, R.id.tv_state);
        DiningArea area = getItem(position);
        tvName.setText(area.getName());
        int tableState = area.getState();
        tvName.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_222222));
        // Selection drives both the check mark and the checked state of the row. The booked branch
        // below may reverse this for the same row.
        boolean select = seletList.contains(area);
        iv.setVisibility(select ? View.VISIBLE : View.GONE);
        rlLayout.setChecked(select);
        tvState.setVisibility(View.VISIBLE);
        if (reserveTables != null) {
            int tableIndex = reserveTables.indexOf(area);
            // The row's table is booked. It shows the "already booked" text in red and returns
            // early, so the state text below is never applied to it.
            if (tableIndex != -1) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(com.ixdenex.base.R.string.string_already_book);
                tvState.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_ff0000));
                DiningArea reserveTable = reserveTables.get(tableIndex);
                // The tag holds the string resource id by default. When a reservation record
                // exists it is replaced by the reserve time as HH:mm followed by the "booked by
                // someone" text, e.g. "18:30" plus that text.
                tvState.setTag(com.ixdenex.base.R.string.string_already_book);
                RelativeReserveTable relTable = reserveTable.getReserveTable();
                if (relTable != null) {
                    tvState.setTag(DateUtils.formatDate(relTable.getReserveTime(), "HH:mm")
                            + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_already_book_by_someone));
                }
                // A booked table is dropped from the selection while the row is drawn.
                // getSeletList therefore stops returning it once the row has been shown.
                if (select) {
                    seletList.remove(area);
                    iv.setVisibility(View.GONE);
                    rlLayout.setChecked(false);
                }
                return;
            }
        }
        // The tag is cleared because rows are reused. A tag left over from a booked row would
        // otherwise stay on a free one.
        tvState.setTag(null);
        tvState.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_666666));
        // State 0, 1 and 2 each map to their own string resource. Any other value, including
        // negatives, falls through to the payed text.
        if (tableState == 0) {
            tvState.setText(com.ixdenex.base.R.string.string_free);
        } else if (tableState == 1) {
            tvState.setText(com.ixdenex.base.R.string.string_diningarea_founding);
        } else if (tableState == 2) {
            tvState.setText(com.ixdenex.base.R.string.text_already_pre_order);
        } else {
            tvState.setText(com.ixdenex.base.R.string.string_diningarea_payed);
        }
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_diningarea_reserver;
    }
}
