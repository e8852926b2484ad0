/*
 * Renders the dining-table grid as a list adapter with two row types. One is a plain table card
 * built by onInitView through the base holder adapter. The other is a reserve card inflated
 * directly in getView. getItemViewType picks the type for each row by matching a leisure table
 * (state 0) against the list given to setReserveData. It also copies the matched reserve record
 * onto the table so getView can show its time. mSelect marks the highlighted row and moveSelect
 * holds the uid of the row drawn with the move marker, while card colour, status text and the time
 * or income fields follow the table state.
 */
package com.ixdenex.diningarea.inner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.diningarea.inner.utils.ToolsUtil;
import com.ixdenex.koubei.widget.BookDetailKoubeiDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.List;

import org.simple.eventbus.EventBus;

public class DiningAreaAdapter extends BaseHolderAdapter<DiningArea> {
    /**
     * Position of the highlighted row; -1 means none, and the constructor sets 0 when the initial
     * list has items.
     */
    private int mSelect = -1;
    /**
     * Holds the selection overlay of the row bound last, and after a first inflation the view the
     * stub became; it is reassigned on every onInitView call.
     */
    private View vs_pitchup;
    /**
     * Uid of the table drawn with the move marker; it starts as "-1".
     */
    private String moveSelect ="-1";
    /**
     * Reserve records matched by uid in getItemViewType; while null every row uses the plain
     * layout. Being volatile, a new list reference set from another thread is seen by the next
     * read.
     */
    private volatile List<DiningArea> reserveAreas;
    /**
     * Read once at construction; when false, the first bind of row 0 posts the guide event and
     * flips it to true, so the event fires at most once per adapter.
     */
    private boolean hasGuided= SpUtil.getBoolean("is_area_guidance");

    /**
     * Stores the position and always calls change(), so the list redraws even when the position is
     * unchanged.
     */
    public void changeSelected(int position) {
        if (position != mSelect) {
            mSelect = position;
        }
        change();
    }

    /**
     * Only stores the uid; the marker shows after the next change() or changeSelected call redraws
     * the list.
     */
    public void changeMoveSelected(String uid) {
        if (uid != moveSelect) {
            moveSelect = uid;
        }
    }

    /**
     * Starts with the first row highlighted when the list has items, otherwise with no highlight.
     */
    public DiningAreaAdapter(Context context, List<DiningArea> datas) {
        super(context, datas);
        if (datas != null && datas.size() > 0) {
            mSelect = 0;
        }
    }    public void setReserveData(List<DiningArea> reserveAreas){
        // Takes the list reference as given; rows re-run getItemViewType only when the list is
        // redrawn, for example through change().
        this.reserveAreas= reserveAreas;
    }
    public void change() {
        notifyDataSetChanged();
    }

    // Leisure tables that have a reservation use the reserve layout (type 1)
    @Override
    public int getItemViewType(int position) {
        DiningArea diningTable=dataList.get(position);
        if(diningTable.getState()==0&&reserveAreas!=null){
            for (DiningArea t:reserveAreas){
                // Uids are compared with equals and the first match wins; the match is copied onto
                // the table item, which getView reads to show the time.
                if(diningTable.getUid().equals(t.getUid())){
                    diningTable.setReserveTable(t.getReserveTable());
                    return 1;
                }
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 goes to the base adapter's getView; type 1 is built here with the reserve layout
        // and a ResrveHolder.
        if(getItemViewType(position)==0){
            convertView= super.getView(position,convertView,parent);
        }else {
            ResrveHolder holder=null;
            if(convertView==null) {
                convertView= LayoutInflater.from(context).inflate(R.layout.item_rl_item_reserve_new,null);
               holder=getResrveHolder(convertView);
            }else {
               // A recycled view tagged with another holder type has its children removed, and a
               // fresh reserve layout is inflated and returned in place of the old view.
               Object tag=convertView.getTag();
               if(tag==null||tag instanceof ResrveHolder){
                   holder=(ResrveHolder) convertView.getTag();
               }else {
                   ViewGroup viewGroup =(ViewGroup)convertView;
                   viewGroup.removeAllViews();
                   convertView=LayoutInflater.from(context).inflate(R.layout.item_rl_item_reserve_new,viewGroup,false);
                   holder=getResrveHolder(convertView);
               }
            }
            DiningArea diningTable=dataList.get(position);
            // Text and tag both start as the already_reserved string; the tag is replaced below
            // when a reserve time exists.
            holder.tv_state.setTag(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.already_reserved));
            holder.tv_state.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.already_reserved));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            holder.tv_name.setText(diningTable.getName());
            // Example: a reserve time of 18:30 shows "18:30" in tvTime and sets the tag to "18:30"
            // followed by the already_reserved_by_person string. Without a time, the time field is
            // cleared so a recycled row keeps no old value.
            if(diningTable.getReserveTable()!=null&&diningTable.getReserveTable().getReserveTime()!=null){
                String timeStr=DateUtils.formatDate(diningTable.getReserveTable().getReserveTime(), "HH:mm");
                holder.tvTime.setText(timeStr);
                holder.tv_state.setTag(timeStr + StringXmlUtil.getInstance().getString(com.ixdenex.base.R
                        .string.already_reserved_by_person));
            }else {
                holder.tvTime.setText("");
            }
        }
        return convertView;
    }

    @NonNull
    private ResrveHolder getResrveHolder(View convertView) {
        ResrveHolder holder=new ResrveHolder();
        holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
        holder.tv_state=(TextView)convertView.findViewById(R.id.tv_state);
        // tvTime is bound to the view with id tv_total_price.
        holder.tvTime=(TextView)convertView.findViewById(R.id.tv_total_price);
        convertView.setTag(holder);
        return holder;
    }

    /**
     * Per-row view cache for the reserve layout.
     */
    private class ResrveHolder{
        TextView tv_name,tv_state,tvTime;
    }
    @Override
    public int getContentView(int position) {
        return R.layout.item_diningarea_table_new;
    }

    @Override
    public void onInitView(View convertView, final int position) {
        // True when no recycled view is passed; the ViewStubs are then inflated below rather than
        // only made visible.
        boolean first = convertView == null;
        View vsItem = get(convertView, R.id.vs_item);
        vsItem.setVisibility(View.GONE);
        // The move and selection overlays start hidden so a recycled row drops earlier marks; each
        // is shown again below only if this row still qualifies.
        View vbMove = get(convertView, R.id.vb_move);
        vbMove.setVisibility(View.GONE);
        vs_pitchup = get(convertView, R.id.vs_pitchup);
        vs_pitchup.setVisibility(View.GONE);
        vsItem.setVisibility(View.VISIBLE);
        TextView tv_name = get(convertView, R.id.tv_name);
        ImageView iv_store = get(convertView, R.id.iv_store);
        LinearLayout rlItem = get(convertView, R.id.rl_item);
        TextView tv_state = get(convertView, R.id.tv_state);
        TextView tv_createTime = get(convertView, R.id.tv_create_time);
        TextView tv_number = get(convertView, R.id.tv_number);
        ImageView ivKoubeiOrder = get(convertView, R.id.iv_koubei_order);
        TextView tvKoubeiDetail = get(convertView, R.id.tv_koubei_detail);
        LinearLayout lytPreOrder = get(convertView, R.id.lyt_pre_order);
        TextView tvTableIncome = get(convertView, R.id.tv_table_income);
        //选中效果
        if (mSelect == position) {
            if (vs_pitchup != null) {
                if (first) {
                    // inflate() swaps the stub for its layout, so the field now points at the
                    // inflated view, which later binds show or hide.
                    vs_pitchup = ((ViewStub) vs_pitchup).inflate();
                } else {
                    vs_pitchup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            vs_pitchup.setVisibility(View.GONE);
        }
        DiningArea diningTable = getItem(position);
        // The move marker shows only on the row whose uid equals moveSelect.
        if (diningTable.getUid().equals(moveSelect)) {
            if (vbMove != null) {
                if (first) {
                    ((ViewStub) vbMove).inflate();
                } else {
                    vbMove.setVisibility(View.VISIBLE);
                }
            }
        }else{
            vbMove.setVisibility(View.GONE);
        }
        tv_name.setText(diningTable.getName());
        // The store icon shows only for store tables that are not in state 3.
        if(diningTable.isStore()&&diningTable.getState()!= 3)
            iv_store.setVisibility(View.VISIBLE);
        else
            iv_store.setVisibility(View.GONE);
        // A getBookForKoubei value of 1 shows the badge, and null or any other value hides it. The
        // detail link appears only on the highlighted row when the table is not leisure (state 0).
        if(null!=diningTable.getBookForKoubei()&&1==diningTable.getBookForKoubei()){
            ivKoubeiOrder.setVisibility(View.VISIBLE);
            if(mSelect == position&&diningTable.getState()!=0){
                tvKoubeiDetail.setVisibility(View.VISIBLE);
            }else{
                tvKoubeiDetail.setVisibility(View.GONE);
            }
        }else{
            ivKoubeiOrder.setVisibility(View.GONE);
            tvKoubeiDetail.setVisibility(View.GONE);
        }
        // The pre-order layout shows only for state 2 with getIsPrintPreOrder equal to 1;
        // INVISIBLE rather than GONE keeps its space in the layout.
        if(2==diningTable.getState()&&diningTable.getIsPrintPreOrder()!=null&&diningTable.getIsPrintPreOrder()==1){
            lytPreOrder.setVisibility(View.VISIBLE);
        }else{
            lytPreOrder.setVisibility(View.INVISIBLE);

        }
        // A new listener is set on every bind, so a recycled row opens the dialog for the table it
        // now shows.
        tvKoubeiDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new BookDetailKoubeiDialog(context,diningTable.getUid()).show();
            }
        });
        // tv_number shows current guests over capacity; for example, getPersons 3 and getPersonNum
        // 6 give "3/6".
        int state = diningTable.getState();
        String maxNum = diningTable.getPersonNum() + "";
        String num = diningTable.getPersons() + "";
        tv_number.setText(num + "/" + maxNum);
        // State 0 shows no duration or income. States 1 and 2 show the time since getCreateTime
        // through ToolsUtil.calcDuration. State 2 and any state above 2 also show getTotalPrice
        // formatted by DoubleUtil.priceCovert, and any state other than 0–2 gets the
        // text_has_check_out text and its own background.
        if (state == 0) {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_332410));
            tv_state.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_leisure));
            tv_state.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_806a4a));
            tv_createTime.setVisibility(View.GONE);
            rlItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_e6dfcf_c7bfa1_bg);
            tv_number.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_806a4a));
            tvTableIncome.setVisibility(View.INVISIBLE);
        } else if (state == 1) {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_state.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_founding));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_number.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_createTime.setVisibility(View.VISIBLE);
            // Every state other than 0 reads getCreateTime, so those tables need a creation time.
            tv_createTime.setText(ToolsUtil.calcDuration(
                    System.currentTimeMillis(),
                    diningTable.getCreateTime().getTime()));
            tv_createTime.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            rlItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_f3a646_f3a646_bg);
            tvTableIncome.setVisibility(View.INVISIBLE);
        } else if (state == 2) {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_state.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_already_pre_order));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_number.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_createTime.setVisibility(View.VISIBLE);
            tv_createTime.setText(ToolsUtil.calcDuration(
                    System.currentTimeMillis(),
                    diningTable.getCreateTime().getTime()));
            tv_createTime.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            rlItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_f57861_f57861_bg);
            tvTableIncome.setVisibility(View.VISIBLE);
            tvTableIncome.setText(DoubleUtil.priceCovert(diningTable.getTotalPrice()));
        } else {
            tv_name.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_state.setText(StringXmlUtil.getInstance().getString(R.string.text_has_check_out));
            tv_state.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_number.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            tv_createTime.setVisibility(View.VISIBLE);
            tv_createTime.setText(ToolsUtil.calcDuration(
                    System.currentTimeMillis(),
                    diningTable.getCreateTime().getTime()));
            tv_createTime.setTextColor(context.getResources().getColor(R.color.color_f0ece1));
            rlItem.setBackgroundResource(com.ixdenex.base.R.drawable.round_8_7fb276_7fb276_bg);
            tvTableIncome.setVisibility(View.VISIBLE);
            tvTableIncome.setText(DoubleUtil.priceCovert(diningTable.getTotalPrice()));
        }
        // With a non-empty list the condition reduces to position == 0, so the guide event is
        // posted when row 0 is bound while the flag is unset.
        if(!hasGuided&&position==(getCount()<=0?getCount()-1:0)){
            hasGuided=true;
            // Posted through the default EventBus with the tag "dining_area_guide", which
            // subscribers for that tag receive.
            EventBus.getDefault().post(0,"dining_area_guide");
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
