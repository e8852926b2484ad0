/*
 * Renders untreated reservations as selectable rows and tracks one selected index, selectPos,
 * through replacement, insertion, removal and in-place change. Replace, delete and change end in
 * handlerSelect, which passes the selected item to the onSelect hook when the index is in range. A
 * row tap instead updates selectPos, repaints the old and new rows and calls the click listener.
 */
package com.ixdenex.reserve.inner.untreated;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnRecyclerItemListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

import java.util.List;

public class UntreatedRecyclerAdapter extends BaseRecyclerAdapter<OrderReserveTable, UntreatedRecyclerAdapter.UntreatedtViewHolder>{

    private OnRecyclerItemListener<OrderReserveTable> clickListener;

    /**
     * This is an index into dataLists for the highlighted row. After the list shrinks it can point
     * past the end, so each lookup by it is bounds-checked.
     */
    private int selectPos = 0;

    public UntreatedRecyclerAdapter(Context context, OnRecyclerItemListener<OrderReserveTable> clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @SuppressLint("InflateParams")
    @Override
    protected UntreatedtViewHolder getViewHolder(LayoutInflater layoutInflater, ViewGroup parent){
        return new UntreatedtViewHolder(layoutInflater.inflate(R.layout.item_reserve, null, false));
    }

    @Override
    protected void bindData(final UntreatedtViewHolder holder, OrderReserveTable orderReserveTable, final int position){
        holder.tv_reserve_num.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_number, orderReserveTable.getReserveNum()));
        holder.tv_contact_person.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_contact, orderReserveTable.getContact()));
        holder.tv_people_num.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_people_number, String.valueOf(orderReserveTable.getReservePeoplenumber())));
        StringBuilder timeStr = new StringBuilder(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_time, DateUtils.formatDate(orderReserveTable.getReserveTime(), "yyyy-MM-dd HH:mm")));
        if (DateUtils.isToday(orderReserveTable.getReserveTime())){
            // mark today's reservations just before the "HH:mm" part
            timeStr.insert(timeStr.length() - 6, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_today_red));
        }
        // The text is parsed as HTML, so markup in the time resources, including the inserted
        // today marker, takes effect.
        holder.tv_eat_time.setText(Html.fromHtml(timeStr.toString()));
        holder.tv_phone.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_phone, orderReserveTable.getContactPhone()));
        // Table types 1 and 2 get their own labels; any other value puts an empty label into the
        // type string.
        String tableType = "";
        if (orderReserveTable.getTableType() == 1){
            tableType = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_only_room);
        }else if (orderReserveTable.getTableType() == 2){
            tableType = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_room_first);
        }
        holder.tv_type.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_table_type_without_color, tableType));
        holder.viewRoot.setBackgroundResource(position == selectPos ? com.ixdenex.base.R.drawable.selector_bg_reserve_current : com.ixdenex.base.R.drawable.selector_bg_reserve_p_reserve);
    }

    private void setTvsColor(boolean isWhite, TextView ...tvls){
        if (tvls != null){
            int color = isWhite ? mContext.getResources().getColor(R.color.color_332410) : mContext.getResources().getColor(com.ixdenex.base.R.color.color_6c6c6c);
            for (TextView tv : tvls){
                tv.setTextColor(color);
            }
        }
    }

    @Override
    public void replaceData(List<OrderReserveTable> lists) {
        // An empty list keeps the old selectPos, which is then out of range, so handlerSelect
        // reports nothing.
        if (lists != null && lists.size() > 0){
            selectPos = 0;
        }
        super.replaceData(lists);
        handlerSelect();
    }

    public void deleteData(OrderReserveTable data){
        if (data != null){
            int pos = 0;
            // Rows whose reserve number is null never match. The break right after removal ends
            // the for-each loop before its iterator moves on over the changed list.
            for (OrderReserveTable t : dataLists){
                if (t.getReserveNum() != null && t.getReserveNum().equals(data.getReserveNum())){
                    dataLists.remove(t);
                    notifyItemRemoved(pos);

                    // If the removed row was selected, selection moves to the first row; removing
                    // a row above the selection moves selectPos up one row so it stays on the same item.
                    if (pos == selectPos && dataLists.size() > 0) {
                        // If the selected C is deleted from rows A, B, C, the highlight moves to A
                        // at index 0, which is repainted. If the list is now empty, selectPos
                        // stays as it was and handlerSelect reports nothing.
                        selectPos = 0;
                        notifyItemChanged(selectPos);
                    } else if (pos < selectPos) {
                        // With rows A, B, C and C selected at index 2, deleting A at index 0
                        // leaves selectPos at 1, still on C.
                        selectPos--;
                    }
                    break;
                }
                pos++;
            }
            // This runs even when nothing matched, so onSelect is reported again for the current
            // row.
            handlerSelect();
        }
    }

    private void handlerSelect(){
        if (selectPos < dataLists.size()) {
            onSelect(dataLists.get(selectPos));
        }
    }

    public void changedData(OrderReserveTable data){
        if (dataLists != null){
            int pos = 0;
            for (OrderReserveTable t : dataLists) {
                // Matching calls getReserveNum on the argument, so data and its reserve number
                // must be non-null.
                if (data.getReserveNum().equals(t.getReserveNum())){
                    dataLists.set(pos, data);
                    notifyItemChanged(pos);
                    break;
                }
                pos++;
            }
            handlerSelect();
        }
    }

    public void addData(OrderReserveTable data){
        if (data != null){
            // Inserting at the front shifts every row down one, so an in-range selection follows
            // its item: selectPos 1 of three rows becomes 2. On an empty list, selectPos 0 is out
            // of range and stays 0, so the new row becomes the selected one.
            if (selectPos < dataLists.size()){
                selectPos += 1;
            }
            dataLists.add(0, data);
            // There is no handlerSelect call here, so onSelect is not called for an insertion.
            notifyDataSetChanged();
        }
    }

    /**
     * Removes by reserve number as deleteData does, but returns the removed item. It returns null
     * when reservenum is null or no row matches.
     */
    public OrderReserveTable deleteByReservenum(String reservenum){
        if (dataLists != null && reservenum != null){
            int pos = 0;
            for (OrderReserveTable t : dataLists) {
                if (reservenum.equals(t.getReserveNum())){
                    // Removal is by index and the method returns right after, so the loop never
                    // continues over the changed list.
                    dataLists.remove(pos);
                    notifyItemRemoved(pos);

                    if (pos == selectPos && dataLists.size() > 0){
                        selectPos = 0;
                        notifyItemChanged(selectPos);
                    } else if (pos < selectPos) {
                        selectPos--;
                    }
                    // onSelect is reported before the removed item is returned.
                    handlerSelect();
                    return t;
                }
                pos++;
            }
            handlerSelect();
        }

        return null;
    }

    class UntreatedtViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_reserve_num)
        TextView tv_reserve_num;
        @BindView(R.id.tv_contact_person)
        TextView tv_contact_person;
        @BindView(R.id.tv_people_num)
        TextView tv_people_num;
        @BindView(R.id.tv_eat_time)
        TextView tv_eat_time;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.rl_root)
        View viewRoot;

        public UntreatedtViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // getLayoutPosition is negative when the holder has no current position, and
                    // such taps are ignored.
                    int clickPos = getLayoutPosition();
                    if (clickPos < 0) {
                        return;
                    }
                    int lastPos = selectPos;
                    selectPos = clickPos;
                    // The old row is repainted only if it differs and still exists, since
                    // selectPos can be past the end after removals.
                    if (lastPos != selectPos && lastPos < dataLists.size()) {
                        notifyItemChanged(lastPos);
                    }
                    notifyItemChanged(selectPos);
                    if (clickListener != null){
                        // Taps go to clickListener and do not pass through onSelect.
                        clickListener.onItemClick(dataLists.get(selectPos));
                    }
                }
            });
        }
    }

    /**
     * handlerSelect calls this hook with the selected item. It does nothing here, and the
     * fragment's subclass overrides it.
     */
    protected void onSelect(OrderReserveTable reserveTable){

    }
}
