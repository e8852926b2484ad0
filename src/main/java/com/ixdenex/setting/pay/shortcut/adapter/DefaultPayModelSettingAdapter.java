/*
 * Shows a list of payment-method settings as three row kinds picked from each bean's showType: a
 * header with a title, a normal row with name, icon and delete and replace buttons, and an add
 * row. Delete, replace and add clicks all go to the one listener with the row's adapter position
 * and the clicked view. As an ItemTouchHelperAdapter it reorders rows by swapping beans and their
 * sort values, and removes rows. All of these changes are made in the list passed to the
 * constructor, which is kept rather than copied, so the caller sees every change.
 */
package com.ixdenex.setting.pay.shortcut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.view.itemtouchhelper.ItemTouchHelperAdapter;
import com.ixdenex.base.common.view.itemtouchhelper.ItemTouchHelperViewHolder;
import com.ixdenex.setting.pay.shortcut.bean.PayModelSettingBean;
import com.ixdenex.tablet.R;

import java.util.Collections;
import java.util.List;

public class DefaultPayModelSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter{
    /**
     * Same list object as the caller's; moves and dismissals change it in place.
     */
    private List<PayModelSettingBean> dataList;
    //获取item类型
    private final static int TYPE_HEADER = 0;
    /**
     * A showType other than 0 or 2, for example 5, also yields TYPE_NORMAL, so 1 is only the
     * fallback value.
     */
    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_ADD = 2;

    private Context mContext;

    /**
     * Must be set before any delete, replace or add click, since the click lambdas call it without
     * a check.
     */
    private OnRecyclerItemClickListener mOnItemClickListener;

    public DefaultPayModelSettingAdapter(Context context, List<PayModelSettingBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setmOnItemClickListener(OnRecyclerItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView never asks the other methods about a
        // position.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataList.get(position).getShowType() == TYPE_HEADER) {
            return TYPE_HEADER; //标题
        } else if (dataList.get(position).getShowType() == TYPE_ADD) {
            return TYPE_ADD; //新增
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        RecyclerView.ViewHolder viewHolder = null;
        // viewType comes from getItemViewType, so each showType maps to its own layout and any
        // other type gets the common one.
        if (viewType == TYPE_HEADER) {
            viewHolder = new HeaderViewHolder(mLayoutInflater.inflate(R.layout.item_pay_model_header, parent, false));
        } else if (viewType == TYPE_ADD){
            viewHolder = new AddViewHolder(mLayoutInflater.inflate(R.layout.item_pay_model_add, parent, false ));
        } else {
            viewHolder = new CommonViewHolder(mLayoutInflater.inflate(R.layout.item_pay_model_common, parent, false ));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // Add rows need no data, so an AddViewHolder gets nothing bound here.
        if (holder instanceof HeaderViewHolder){
            PayModelSettingBean model = dataList.get(position);
            ((HeaderViewHolder) holder).tvHeaderTitle.setText("" + model.getPayName());
        }else if (holder instanceof  CommonViewHolder){
            PayModelSettingBean model = dataList.get(position);
            ((CommonViewHolder) holder).pay_name.setText("" + model.getPayName());

            PayModelSettingBean bean = dataList.get(position);
            // Both branches set all three views because holders are reused: a holder first bound
            // to code 301 and then to code 9 must show its buttons and divider again.
            if (bean.getPayModel() ==  301 || bean.getPayModel() ==  0) {//这两种方式不可删除和替换
                ((CommonViewHolder) holder).pay_model_delete.setVisibility(View.GONE);
                ((CommonViewHolder) holder).pay_model_replace.setVisibility(View.GONE);
                ((CommonViewHolder) holder).view_line.setVisibility(View.GONE);
            }else {
                ((CommonViewHolder) holder).pay_model_delete.setVisibility(View.VISIBLE);
                ((CommonViewHolder) holder).pay_model_replace.setVisibility(View.VISIBLE);
                ((CommonViewHolder) holder).view_line.setVisibility(View.VISIBLE);
            }
            // The icon is also set on every bind, for the same reuse reason.
            payModelIcon(position, ((CommonViewHolder) holder).icon_pay_model);
        }
    }

    /**
     * @title 各支付图标
     **/
    private void payModelIcon(int position,ImageView icon_pay_model) {
        // Maps the payModel code to an icon; for example code 9 gives icon_money_normal, while an
        // unlisted code such as 7 falls to default and gets icon_bank.
        switch (dataList.get(position).getPayModel()) {
            case 0://其他
                setDrawable(icon_pay_model, R.mipmap.icon_other_normal);
                break;
            case 9://现金
                setDrawable(icon_pay_model, R.mipmap.icon_money_normal);
                break;
            case 20:  //会员卡
                setDrawable(icon_pay_model, R.mipmap.icon_vip_normal);
                break;
            case 22:  //口碑支付
                setDrawable(icon_pay_model, R.mipmap.icon_koubei_normal);
                break;
            case 301:  //支付宝
                setDrawable(icon_pay_model, R.mipmap.icon_alipay_normal);
                break;
            case 301301301:  //刷脸服务
                setDrawable(icon_pay_model, R.mipmap.icon_face_normal);
                break;
            default://其他都采用银行卡图标
                setDrawable(icon_pay_model, R.mipmap.icon_bank);
                break;
        }
    }
    private void setDrawable(ImageView icon_pay_model, int imageResource) {
        icon_pay_model.setImageResource(imageResource);
    }


    /**
     * Static because it needs nothing from the adapter; its title is the bean's payName and it has
     * no drag background hooks.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle;
        HeaderViewHolder(View headView) {
            super(headView);
            tvHeaderTitle = (TextView) headView.findViewById(R.id.tv_header_title);
        }
    }

    /**
     * 正常的Item
     */
    class CommonViewHolder extends RecyclerView.ViewHolder  implements ItemTouchHelperViewHolder{
        ImageView icon_pay_model;
        TextView pay_name, pay_model_delete, pay_model_replace;
        View view_line;
        /**
         * The listeners are set once per holder; getAdapterPosition is read at click time, so the
         * reported position is current even after drags have moved the row.
         */
        CommonViewHolder(View view) {
            super(view);
            icon_pay_model = view.findViewById(R.id.icon_pay_model);
            pay_name = view.findViewById(R.id.pay_name);
            pay_model_replace = view.findViewById(R.id.pay_model_replace);//替换
            pay_model_delete = view.findViewById(R.id.pay_model_delete);//删除
            // The divider id comes from the base module's R, not this app's.
            view_line = view.findViewById(com.ixdenex.base.R.id.view_line);//间隔线
            pay_model_delete.setOnClickListener(v ->
                    mOnItemClickListener.onRecyclerItemClick(getAdapterPosition(), pay_model_delete));
            pay_model_replace.setOnClickListener(v ->
                    mOnItemClickListener.onRecyclerItemClick(getAdapterPosition(), pay_model_replace));
        }

        @Override
        public void onItemSelected() {
            // Switches the row to the round_8_eae6dd drawable; onItemClear below switches it back
            // to round_8_f0ece1.
            itemView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_eae6dd_c7bfa1_bg));
        }

        @Override
        public void onItemClear() {
            itemView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_f0ece1_c7bfa1_bg));
        }
    }

    /**
     * 添加新增
     */
    class AddViewHolder extends RecyclerView.ViewHolder  implements ItemTouchHelperViewHolder{
        LinearLayout layoutAdd;
        AddViewHolder(View view) {
            super(view);
            layoutAdd = view.findViewById(R.id.layout_add);
            // The add row reports layoutAdd as the clicked view, so the listener can tell it apart
            // from delete and replace clicks by the view it receives.
            layoutAdd.setOnClickListener(v ->
                    mOnItemClickListener.onRecyclerItemClick(getAdapterPosition(),layoutAdd));
        }

        @Override
        public void onItemSelected() {
            // Same background pair as the normal rows.
            itemView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_eae6dd_c7bfa1_bg));
        }

        @Override
        public void onItemClear() {
            itemView.setBackground(mContext.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_f0ece1_c7bfa1_bg));
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The swap moves the beans, then their sort values are exchanged so each position keeps
        // its old sort: with positions 2 and 3 holding sort 3 and 4, the bean moved to 2 takes
        // sort 3 and the one moved to 3 takes sort 4.
        Collections.swap(dataList, fromPosition, toPosition);
        Integer sort = dataList.get(fromPosition).getSort();
        Integer sort1 = dataList.get(toPosition).getSort();
        dataList.get(fromPosition).setSort(sort1);
        dataList.get(toPosition).setSort(sort);
        // Two moves keep the dragged holder and match the swap, also across a grid row (4 apart);
        // the second is a no-op for neighbours. sort is not shown, so no rebind is needed.
        notifyItemMoved(fromPosition, toPosition);//交换sort后刷新
        notifyItemMoved(toPosition > fromPosition ? toPosition - 1 : toPosition + 1, fromPosition);
        // Every move is accepted.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        // The list is changed before the notify so the RecyclerView's new count matches; position
        // must be a valid index or remove throws.
        dataList.remove(position);
        notifyItemRemoved(position);
    }
}
