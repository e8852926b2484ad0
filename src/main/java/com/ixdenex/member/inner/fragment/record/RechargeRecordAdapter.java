/*
 * Binds member recharge records to list rows and routes taps on each row's action button.
 * onInitView fills each row from its RechargeRecordBean and styles the button by whether the
 * record is fully refunded. Tapping that button on a fully refunded row opens a popup with the
 * refund reason, placed next to the button. On any other row the tap goes to the abstract
 * setOnclickListener, which the owning screen implements.
 */
package com.ixdenex.member.inner.fragment.record;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * The class is abstract because the handling of refund taps is left to the subclass.
 */
public abstract class RechargeRecordAdapter extends BaseHolderAdapter<RechargeRecordBean> {

    public RechargeRecordAdapter(Context context, List<RechargeRecordBean> value) {
        super(context, value);
    }

    @Override
    public int getContentView(int positions) {
        return R.layout.item_recharge;
    }

    @Override
    public void onInitView(View view, final int position) {
        View ll_item = get(view, R.id.ll_item);
        TextView phone = get(view, R.id.tv_phone);
        TextView nick = get(view, R.id.tv_nick);
        TextView time = get(view, R.id.tv_time);
        TextView price = get(view, R.id.tv_price);
        TextView payModel = get(view, R.id.tv_pay_model);
        final TextView btn_backState = get(view, R.id.btn_back_money);
        final RechargeRecordBean chargeRecord = getItem(position);

        // The listener is set again on every bind, so a reused row view always acts on its current
        // record and position.
        btn_backState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chargeRecord.getIsAllRefund() == 1) {
                    showExplainPopu(v, chargeRecord.getRefundDesc());
                } else {
                    setOnclickListener(v, position);
                }
            }
        });
        // With no pay code, the pay-mode label comes from pryModeul alone; otherwise the pay code
        // and pryModeul both go to the two-argument GETPAYMODEL.
        if (TextUtils.isEmpty(chargeRecord.getPayCode())) {
            payModel.setText("" + MyUtil.GETPAYMODEL(chargeRecord.getPryModeul()));
        } else {
            payModel.setText("" + MyUtil.GETPAYMODEL(chargeRecord.getPayCode(), chargeRecord.getPryModeul()));
        }
        // A fully refunded record (isAllRefund == 1) turns the button into an "already refunded"
        // label with a transparent background and an explain icon. The else branch resets
        // background, color, drawable and padding so a row view bound earlier as refunded does not
        // keep that look.
        if (chargeRecord.getIsAllRefund() == 1) {
            btn_backState.setText("" + context.getString(R.string.text_already_refund));
            btn_backState.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_ac9d88));
            btn_backState.setBackground(context.getResources().getDrawable(com.ixdenex.base.R.color.color_00000000));
            btn_backState.setPadding(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.x20), 0);

            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_explain_new);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be
            // set first, here to a y34 by y34 square.
            drawable.setBounds(0, 0,
                    context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y34),
                    context.getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y34));
            btn_backState.setCompoundDrawables(null, null, drawable, null);
        } else {
            btn_backState.setText("" + context.getString(com.ixdenex.base.R.string.text_back_money));
            btn_backState.setBackground(context.getResources().getDrawable(com.ixdenex.base.R.drawable.round_8_ffffff_c7bfa1_bg));
            btn_backState.setTextColor(context.getResources().getColor(com.ixdenex.base.R.color.color_ff8259));

            btn_backState.setCompoundDrawables(null, null, null, null);
            btn_backState.setPadding(0, 0, 0, 0);

        }

        // The contact column prefers the mobile number and falls back to the card id; the "" +
        // concatenation shows a null id as "null".
        if (!StringUtils.isBlank(chargeRecord.getMobile())) {
            phone.setText(chargeRecord.getMobile());
        } else {
            phone.setText("" + chargeRecord.getCardId());
        }
        // The name column prefers the trimmed real name, then the nick, and shows "/" when both
        // are blank.
        if (!StringUtils.isBlank(chargeRecord.getRealName())) {
            nick.setText(chargeRecord.getRealName().trim());
        } else if (!StringUtils.isBlank(chargeRecord.getNick())) {
            nick.setText("" + chargeRecord.getNick());
        } else {
            nick.setText("/");
        }
        time.setText(DateUtils.formatDate(chargeRecord.getPrypayTime(), "yyyy-MM-dd HH:mm:ss"));
        // Fully refunded rows show the full prypay; others show prypay minus refundRealPrice. For
        // example, 200 paid with 50 refunded shows 150 after DoubleUtil.maybe.
        price.setText("" + (chargeRecord.getIsAllRefund() == 1 ? DoubleUtil.maybe(chargeRecord.getPrypay())
                : DoubleUtil.maybe(chargeRecord.getPrypay() - chargeRecord.getRefundRealPrice())));
        // Even positions use color_e6dfcf and odd positions use color_f0ece1, giving alternating
        // row stripes.
        ll_item.setBackgroundResource(position % 2 == 0 ? com.ixdenex.base.R.color.color_e6dfcf : R.color.color_f0ece1);
    }

    /**
     * Builds a fresh focusable popup on each call, showing the refund reason after the localized
     * prefix text. It can be dismissed by its close icon or by a touch outside.
     */
    private void showExplainPopu(View view, String reason) {
        View viewPop = LayoutInflater.from(context).inflate(R.layout.popu_record_back_reason, null);
        PopupWindow popup = new PopupWindow();
        popup.setContentView(viewPop);
        popup.setWidth((int) context.getResources().getDimension(com.ixdenex.base.R.dimen.y326));
        popup.setHeight((int) context.getResources().getDimension(com.ixdenex.base.R.dimen.y140));

        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);

        // 透明背景，点击外部可关闭弹窗
        popup.setBackgroundDrawable(new ColorDrawable(0));
        // The close icon dismisses the popup only while it is showing.
        ImageView iv_close = viewPop.findViewById(com.ixdenex.base.R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });


        TextView tv_reason = viewPop.findViewById(R.id.tv_content);
        tv_reason.setText(context.getString(com.ixdenex.base.R.string.text_refund_for_reasons) + reason);

        //获取控件显示的位置
        final int[] location = new int[2];
        // The popup's x is the button's left edge minus the button's width, and its y is the
        // button's bottom raised by the x15 offset. For example, a 100x40 button at (500, 300)
        // with a 15px offset places the popup at (400, 325).
        view.getLocationOnScreen(location);
        int widthShow = view.getWidth();
        int heightShow = view.getHeight();
        //测量popu的宽高
        popup.getContentView().measure(0, 0);
        int offsetTop = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x15);
        popup.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - widthShow,
                location[1] + heightShow - offsetTop);


    }

    /**
     * Called with the tapped button and the row position, only for rows that are not fully
     * refunded.
     */
    public abstract void setOnclickListener(View view, int position);

}
