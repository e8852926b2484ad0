/*
 * Renders expert-mode queue rows and turns button taps on them into actions for an IClickListener.
 * bindData colours rows alternately, shows the number, party size and phone, and picks the button
 * set and wait-time text from the row's status. Taps on call, seat and pass first pass a
 * permission check; then expertCall, expertSeat and expertPass decide from status and list
 * position whether to act at once through onClick or to ask first through showDialog. The action
 * codes are 1 call, 0 revoke, 2 seat and 3 pass, and the same code travels with the data to either
 * callback.
 */
package com.ixdenex.queue.inner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.adapter.holder.ExpertHolder;
import com.ixdenex.tablet.R;

public class ExpertAdapter extends BaseRecyclerAdapter<LineUpInfo, ExpertHolder> {

    /**
     * Receives every row action; each use checks for null, so with no listener set, taps do
     * nothing.
     */
    private IClickListener clickListener;
    private int index;

    public ExpertAdapter(Context context, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(context, onRecyclerItemClickListener);
    }

    public void setIClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckIndex(int index) {
        this.index = index;
    }

    @Override
    protected ExpertHolder getViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ExpertHolder(inflater.inflate(R.layout.item_queue_expert, parent, false));
    }

    @Override
    protected void bindData(final ExpertHolder holder, final LineUpInfo data, final int position) {
        // 选择背景颜色
        if (position % 2 == 0) {
            // Even positions take color_e6dfcf and odd ones color_f0ece1, so rows 0, 2 and 4 share
            // one shade.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_e6dfcf));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f0ece1));
        }

        holder.tvTableType.setText(data.getLineNo());
        holder.tvPeopleNum.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_people, String.valueOf(data.getPeopleNumber())));
        //设置电话号码
        if (TextUtils.isEmpty(data.getMobile())) {
            // An empty or null mobile hides the phone view; the VISIBLE branch restores it because
            // holders are reused across rows.
            holder.tvPhone.setVisibility(View.GONE);
        } else {
            holder.tvPhone.setVisibility(View.VISIBLE);
            holder.tvPhone.setText(data.getMobile());
        }
        //获取点叫次数
        int callCount = data.getCallCount();
        //获取状态
        int status = data.getStatus();
        //等位时间
        String waitTimeTxt = "";
        // Both branches give ivPass the same x110 square with centre gravity; status 2, where
        // ivSeat is gone below, uses the x40 left margin and every other status uses x60.
        if (status == 2) {
            int pass = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x110);
            LinearLayout.LayoutParams oneParam2 = new LinearLayout.LayoutParams(pass, pass);
            oneParam2.leftMargin = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x40);
            oneParam2.gravity = Gravity.CENTER;
            holder.ivPass.setLayoutParams(oneParam2);
        } else {
            int pass = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x110);
            LinearLayout.LayoutParams oneParam2 = new LinearLayout.LayoutParams(pass, pass);
            oneParam2.leftMargin = mContext.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x60);
            oneParam2.gravity = Gravity.CENTER;
            holder.ivPass.setLayoutParams(oneParam2);
        }
        switch (status) {
            // Status 0 has no break and falls into case 1, so both get the full operate layout
            // with call, seat and pass buttons and the call image.
            case 0:
                // 等位的显示操作布局
            case 1:
                // 点叫的显示操作布局
                holder.layoutOperate.setVisibility(View.VISIBLE);

                // INVISIBLE keeps the badge's space so rows with and without calls line up; a
                // count of 3 shows as "3", while 0 or a negative count shows nothing.
                if (callCount <= 0) {
                    // 点叫次数
                    holder.tvCallNum.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvCallNum.setVisibility(View.VISIBLE);
                    // 点叫次数
                    holder.tvCallNum.setText(String.valueOf(callCount));
                }
                holder.ivCall.setVisibility(View.VISIBLE);
                holder.ivSeat.setVisibility(View.VISIBLE);
                holder.ivPass.setVisibility(View.VISIBLE);
                // 点叫
                holder.ivCall.setImageResource(com.ixdenex.base.R.drawable.queue_selector_operate_call);
                // 等待时间
                waitTimeTxt = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_already_wait, String.valueOf(data.getWaitingTime().intValue()), String.valueOf(data.getNeedWaitingTime()));
                // Only statuses 0 and 1 fill the text with both getWaitingTime and
                // getNeedWaitingTime; the other statuses show the waited time alone, and intValue
                // drops any fraction of it.
                holder.tvWaitTime.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
                break;
            case 2:
                // 已点叫显示点叫撤销操作布局
                holder.layoutOperate.setVisibility(View.VISIBLE);
                // 点叫次数
                holder.tvCallNum.setVisibility(View.INVISIBLE);
                holder.ivCall.setVisibility(View.VISIBLE);
                // Status 2 drops the seat button, hides the badge and switches the call button to
                // the revoke image.
                holder.ivSeat.setVisibility(View.GONE);
                holder.ivPass.setVisibility(View.VISIBLE);
                // 点叫
                holder.ivCall.setImageResource(com.ixdenex.base.R.drawable.queue_selector_operate_revoke);
                // 等待时间
                waitTimeTxt = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_already_in_set, String.valueOf(data.getWaitingTime().intValue()));
                holder.tvWaitTime.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
                break;
            case 3:
                // 已过号显示过号撤销操作布局
                holder.layoutOperate.setVisibility(View.VISIBLE);
                // 点叫次数
                holder.tvCallNum.setVisibility(View.INVISIBLE);
                holder.ivCall.setVisibility(View.VISIBLE);
                // Status 3 drops the pass button, keeps seat, also shows revoke, and is the only
                // status whose wait text is color_fa6a28.
                holder.ivSeat.setVisibility(View.VISIBLE);
                holder.ivPass.setVisibility(View.GONE);
                // 点叫
                holder.ivCall.setImageResource(com.ixdenex.base.R.drawable.queue_selector_operate_revoke);
                // 等待时间
                waitTimeTxt = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_already_pass, String.valueOf(data.getWaitingTime().intValue()));
                holder.tvWaitTime.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                break;
            // Status 4 hides the operate layout but keeps its space; a status outside 0 to 4
            // matches no case and leaves waitTimeTxt empty.
            case 4:
                // 已取消不显示操作布局
                holder.layoutOperate.setVisibility(View.INVISIBLE);
                // 等待时间
                waitTimeTxt = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_already_cancel, String.valueOf(data.getWaitingTime().intValue()));
                holder.tvWaitTime.setTextColor(ContextCompat.getColor(mContext, com.ixdenex.base.R.color.color_ac9d88));
                break;
        }
        holder.tvWaitTime.setText(waitTimeTxt);

        // 点叫
        holder.flCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button asks JurisdictionService with its own permission name before acting;
                // a denial skips the action.
                if (JurisdictionService.getInstance().checkPermission("排队叫号", true)) {
                    // position and data are the values captured when this row was bound.
                    expertCall(position, data);
                }
            }
        });
        // 入座
        holder.ivSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JurisdictionService.getInstance().checkPermission("排队入座", true)) {
                    expertSeat(position, data);
                }
            }
        });
        // 过号
        holder.ivPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JurisdictionService.getInstance().checkPermission("排队过号", true)) {
                    expertPass(position, data);
                }
            }
        });

        // 正文点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps report the bound position to the item listener held by the base
                // adapter.
                itemClickListener.onRecyclerItemClick(position);
            }
        });
    }

    /**
     * 点叫
     *
     * @param position
     * @param data
     */
    private void expertCall(int position, LineUpInfo data) {
        // Becomes true when any earlier row has a call count of exactly 0.
        boolean isSingleCall = false;
        // Statuses 0 and 1 can be called; every other status goes to the revoke dialog with type
        // 0.
        if (data.getStatus() == 0 || data.getStatus() == 1) {
            // The first row has nobody ahead of it, so it is called at once without the scan.
            if (position == 0) {
                // 点叫第一个(直接点叫)
                if (clickListener != null) {
                    clickListener.onClick(1, data);
                }
            } else {
                // 判断前面是否有未点叫的号
                for (int i = 0; i < position; i++) {
                    // 检索点叫次数
                    if (dataLists.get(i).getCallCount() == 0) {
                        // The scan covers rows 0 to position-1 and keeps going after a hit; at
                        // position 3 with call counts 2, 0, 1 above it, row 1 sets the flag and a
                        // dialog appears, while counts 2, 1, 1 call at once.
                        isSingleCall = true;
                    }
                }
                if (isSingleCall) {
                    // 前面有未点叫的号，弹框确认
                    String content = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_already_has_number);
                    if (clickListener != null) {
                        clickListener.showDialog(content, 1, data);
                    }
                } else {
                    // 直接点叫
                    if (clickListener != null) {
                        clickListener.onClick(1, data);
                    }
                }
            }
        } else {
            // 其他状态弹框确认撤销
            String content = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_confirm_cancel, data.getLineNo());
            if (clickListener != null) {
                clickListener.showDialog(content, 0, data);
            }
        }

    }

    /**
     * 入座
     *
     * @param data
     */
    private void expertSeat(int position, LineUpInfo data) {
        // The prompt is built up front and used by both dialog branches.
        String content = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_confirm_inset, data.getLineNo());
        // Status 3 always confirms, even at position 0; otherwise only the first row seats at
        // once, so a status 0 row at position 2 gets the dialog.
        if (data.getStatus() == 3) {
            // 已过号点击，别的条件无视（弹框入座）
            if (clickListener != null) {
                clickListener.showDialog(content, 2, data);
            }
        } else {
            if (position != 0) {
                // 非第一个就点击入座，需要弹框确认
                if (clickListener != null) {
                    clickListener.showDialog(content, 2, data);
                }
            } else {
                if (clickListener != null) {
                    clickListener.onClick(2, data);
                }
            }
        }
    }

    /**
     * 过号
     *
     * @param data
     */
    private void expertPass(int position, LineUpInfo data) {

        // The prompt is built up front and used by both dialog branches.
        String content = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_confirm_pass, data.getLineNo());
        // Status 2 always confirms, even at position 0; otherwise the first row passes at once and
        // later rows confirm, mirroring expertSeat with status 2 in place of 3.
        if (data.getStatus() == 2) {
            // 状态为2时直接弹框过号
            if (clickListener != null) {
                clickListener.showDialog(content, 3, data);
            }
        } else {
            // 非第一个需要弹框确认
            if (position != 0) {
                if (clickListener != null) {
                    clickListener.showDialog(content, 3, data);
                }
            } else {
                if (clickListener != null) {
                    clickListener.onClick(3, data);
                }
            }
        }
    }


    /**
     * onClick runs an action now, while showDialog receives the prompt text along with the same
     * type code and data that onClick would get.
     */
    public interface IClickListener {
        void onClick(int type, LineUpInfo data);

        void showDialog(String content, int type, LineUpInfo data);
    }
}
