/*
 * Shows a fixed-size dialog while a payment is in progress; it cannot be cancelled and reports the
 * live network quality. After onCreateView inflates the layout, initView looks up the views and
 * initEvent wires the clicks and registers on EventBus. Network scores then arrive as strings on
 * the "event_ping_for_pay" tag, and getNetStatus redraws the tip text and buttons from them. The
 * close icon and the back key do not dismiss the dialog; they are handed to the IPaying callback.
 * The wait, deal and known buttons dismiss it directly. The EventBus registration made during view
 * creation is removed in onDestroyView.
 */
package com.ixdenex.dish.inner.widget;

import android.content.DialogInterface;
import android.net.TrafficStats;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.text.DecimalFormat;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description:支付中弹窗
 */
public class PayingDialog extends BaseDialogFragment implements View.OnClickListener {

    private ImageView ivClose;
    private TextView btnWait, btnDeal, tvPayTips, tv_new_wort_tips, tv_known;
    private LinearLayout layout_bottom;
    private View view;
    private TextView titleView;
    /**
     * Owner callback for the close icon and the back key. While it is null, those two inputs do
     * nothing visible, but the back key is still consumed.
     */
    private IPaying paying;

    /**
     * Two-decimal pattern used only by showSpeed, for example 1536 bytes per second formats as
     * "1.50KB/s".
     */
    private  DecimalFormat showFloatFormat = new DecimalFormat("0.00");

    public void setIPaying(IPaying paying) {
        this.paying = paying;
    }

    public static PayingDialog newInstance() {
        return new PayingDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_pay_loading, container);

        // initView must run first, because initEvent attaches listeners to the views it finds.
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        titleView = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvPayTips = view.findViewById(R.id.tv_pay_tips);
        btnWait = view.findViewById(R.id.btn_wait);
        btnDeal = view.findViewById(R.id.btn_deal);
        layout_bottom = view.findViewById(R.id.layout_bottom);
        tv_new_wort_tips = view.findViewById(R.id.tv_new_wort_tips);
        tv_known = view.findViewById(R.id.tv_known);
    }

    @Override
    public void onResume() {
        // The window size is applied on every resume so the dialog keeps this fixed pixel size
        // instead of the default dialog layout.
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    private void initEvent() {
        // Each view creation registers once, and onDestroyView unregisters, so the dialog stops
        // receiving scores once its views are gone.
        EventBus.getDefault().register(this);
        // This overwrites any title set through setTitle before the view existed.
        titleView.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.paying));
        ivClose.setOnClickListener(this);
        btnWait.setOnClickListener(this);
        btnDeal.setOnClickListener(this);
        tv_known.setOnClickListener(this);
        // Cancel and outside taps are disabled, so the back key reaches only the listener below.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key is always consumed, so it never closes the dialog. onKey receives
                // both the down and the up event of a press, and the callback is called for each.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (paying != null) {
                        paying.onClick();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wait:
                dismissDialog();
                break;
            case R.id.btn_deal:
            // Both buttons share the same failure toast and then dismiss.
            case R.id.tv_known:
                ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.recharge_failed));
                dismissDialog();
                break;
            // The close icon leaves dismissal to whoever implements IPaying.
            case com.ixdenex.base.R.id.iv_close:
                if (paying != null) {
                    paying.onClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This has effect only after onCreateView. Before that titleView is null, and initEvent later
     * replaces the text with the default title.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Subscriber(tag = "event_ping_for_pay")
    public void getNetStatus(String score) {
        // "-1" marks no network. The dialog shows a red message and only the acknowledge button,
        // and hides the score line.
        if (TextUtils.equals(score, "-1")) {
            tvPayTips.setText(com.ixdenex.base.R.string.dish_pay_no_network);
            tvPayTips.setTextColor(getResources().getColor(com.ixdenex.base.R.color.color_ec432e));
            tv_known.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.GONE);
            tv_new_wort_tips.setVisibility(View.INVISIBLE);
        } else {
            tv_new_wort_tips.setVisibility(View.VISIBLE);
            // The raw score is parsed as a long and mapped by NetworkUtil.netWorkScore to netPer,
            // which is both displayed and compared with 60 below.
            int netPer = NetworkUtil.netWorkScore(NumberUtil.parseLong(score));
            String first = BaseApp.getInstance().getString(com.ixdenex.base.R.string.net_work_score);
            String third = BaseApp.getInstance().getString(com.ixdenex.base.R.string.net_work_score_type);
            int normal = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x32);
            int big = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x45);
            int color = BaseApp.getInstance().getResources().getColor(R.color.color_fa6a28);
            // The custom "myfont" tag is rendered by MyHtmlTagHandler, which lets the text carry
            // pixel sizes. For example, netPer 85 is drawn at the x45 size between two labels at
            // the x32 size, after a leading line break.
            Spanned spanned1 = Html.fromHtml("<br/>" +
                            "<myfont color='#fa6a28' size='" + normal + "px'>" + first + "</myfont>" +
                            "<myfont color='#fa6a28' size='" + big + "px'>" + netPer + "</myfont>" +
                            "<myfont color='#fa6a28' size='" + normal + "px'>" + third + "</myfont>",
                    null,
                    new MyHtmlTagHandler("myfont"));
            tv_new_wort_tips.setText(spanned1);
            // The threshold is strict: netPer 59 shows the bad-network text, and 60 shows the
            // normal paying text. Both use the same colour.
            if (netPer < 60){
                tvPayTips.setText(BaseApp.getInstance().getString(com.ixdenex.base.R.string.dish_pay_bad_network_with_num));
                tvPayTips.setTextColor(getResources().getColor(R.color.color_332410));
            } else {
                tvPayTips.setText(BaseApp.getInstance().getString(com.ixdenex.base.R.string.dish_paying_text));
                tvPayTips.setTextColor(getResources().getColor(R.color.color_332410));
            }
            // Any real score hides the bottom buttons and the acknowledge button, so only the tip
            // and the score line remain.
            layout_bottom.setVisibility(View.GONE);
            tv_known.setVisibility(View.GONE);

        }

    }

    /**
     * Cumulative received plus sent byte count from the previous getSpeed call, starting at 0.
     */
    private long rxtxTotal = 0;

    private String getSpeed() {
        long totalRxBytes = TrafficStats.getTotalRxBytes();
        long totalTxBytes = TrafficStats.getTotalTxBytes();
        // The byte delta since the last call is divided by 2, which gives a per-second rate when
        // calls are 2000 ms apart. For example, a delta of 4096 bytes gives 2048.0, shown as
        // "2.00KB/s". On the first call the whole cumulative total counts as the delta.
        double speed = (totalRxBytes + totalTxBytes - rxtxTotal) * 1000 / 2000.0;
        rxtxTotal = totalRxBytes + totalTxBytes;
        return showSpeed(speed);
    }

    /**
     * Rates of 1048576 or more are shown in MB/s, for example exactly 1048576 gives "1.00MB/s".
     * Smaller rates are shown in KB/s, for example 512 gives "0.50KB/s".
     */
    private String showSpeed(double speed) {
        // 显示网速
        if (speed >= 1024 * 1024) {
            return showFloatFormat.format(speed / (1024 * 1024)) + "MB/s";
        } else {
            return showFloatFormat.format(speed / 1024) + "KB/s";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Implemented by the owner to react to the close icon and the back key.
     */
    public interface IPaying {
        void onClick();
    }
}
