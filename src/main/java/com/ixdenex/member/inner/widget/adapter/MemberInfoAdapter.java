/*
 * Lists member records so one can be picked, and shows each member's nickname, card number,
 * birthday and account creation time. The caller sets the selection with setIndex and receives
 * taps through the listener passed to setItemClickListener. The two are separate: a tap only
 * reports its position, and the check mark moves only when setIndex is called.
 */
package com.ixdenex.member.inner.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.common.adapter.OnItemClickListener;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.tablet.R;

import java.util.List;

public class MemberInfoAdapter extends BaseRecyclerAdapter<MemberInfoEty, MemberInfoAdapter.ViewHolder> {
    private OnItemClickListener itemClickListener;
    /**
     * -1 means no row is selected, because no position ever equals it.
     */
    private int index = -1;

    public MemberInfoAdapter(Context context, List<MemberInfoEty> dataList) {
        super(context, dataList);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * notifyDataSetChanged rebinds every visible row, so bindData compares each position with the
     * new index, clearing the old check and showing the new one.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected ViewHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_select_member_info, parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, MemberInfoEty data, final int position) {
        // Both branches are needed because holders are reused, and a holder may still carry the
        // selected state of the row it showed before.
        if (position == index) {
            holder.ivMemberCheck.setSelected(true);
        } else {
            holder.ivMemberCheck.setSelected(false);
        }
        // All four texts depend on the user object, and none of them is set when it is null.
        if (data.getUser() != null) {
            holder.tvMemberName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_nick,
                    data.getUser().getNick()));
            holder.tvMemberCard.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_card, data.getCardId()));
            // The birthday keeps only month and day, so a date formatted with MM-dd reads like
            // 03-15, while the open time keeps the full date down to the minute.
            holder.tvMemberBirthday.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_birthday, DateUtils.formatDate(data.getUser().getBirthday(), "MM-dd")));
            holder.tvMemberTime.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member_open_time_with_time,
                    DateUtils.formatDate(data.getUser().getCreated(), "yyyy-MM-dd HH:mm")));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound. The listener must be set
                // before any row is tapped.
                itemClickListener.onItemClick(position);
            }
        });
    }

    public class ViewHolder extends BaseViewHolder {
        private ImageView ivMemberCheck;
        private TextView tvMemberName;
        private TextView tvMemberCard;
        private TextView tvMemberBirthday;
        private TextView tvMemberTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMemberCheck = itemView.findViewById(R.id.iv_member_check);
            tvMemberName = itemView.findViewById(R.id.tv_member_name);
            tvMemberCard = itemView.findViewById(R.id.tv_member_card);
            tvMemberBirthday = itemView.findViewById(R.id.tv_member_birthday);
            tvMemberTime = itemView.findViewById(R.id.tv_member_time);
        }
    }
}
