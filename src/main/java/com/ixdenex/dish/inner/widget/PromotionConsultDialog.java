/*
 * Shows a dialog while a payment blocks promotion work. It opens on a toast-style panel and, 3
 * seconds after resuming, switches to a panel with buttons. The wait button goes back to the toast
 * panel, and the deal button or close icon dismisses the dialog. Cancel and outside taps are
 * disabled, so leaving the dialog goes through those buttons. dismissDialog clears the delayed
 * switch so that a pending switch does nothing once the dialog is going away.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

/**
* Description:支付中无法营销
*/
public class PromotionConsultDialog extends BaseDialogFragment implements View.OnClickListener{

    private LinearLayout  llDialog;
    private RelativeLayout rlToast;
    private ImageView ivClose;
    private TextView btnWait, btnDeal;
    private View view;
    /**
     * Pending switch to the button panel. It is set on each resume and cleared in dismissDialog,
     * and the task checks it before acting.
     */
    private Runnable change;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_consult_promotion_loading, container);

        initView();
        initEvent();
        return view;
    }

    private void initView(){
        llDialog = view.findViewById(R.id.ll_dialog);
        rlToast = view.findViewById(R.id.rl_toast);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        btnWait = view.findViewById(R.id.btn_wait);
        btnDeal = view.findViewById(R.id.btn_deal);
        // The dialog starts on the toast panel, and the button panel stays hidden until the
        // delayed switch runs.
        llDialog.setVisibility(View.GONE);
        rlToast.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(width, height);
        // A new task is created and posted on every resume, so each return to the foreground
        // restarts the 3-second wait.
        change = new Runnable() {
            @Override
            public void run() {
                // If dismissDialog has already nulled the field, the posted task ends without
                // touching the views.
                if (change != null) {
                    if (rlToast != null) {
                        if (llDialog != null) {
                            llDialog.setVisibility(View.VISIBLE);
                            rlToast.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        // The task is posted on the close icon's handler, so it runs on the UI thread 3000 ms
        // later.
        ivClose.postDelayed(change,3000);
        super.onResume();
    }

    @Override
    public void dismissDialog() {
        // The field is cleared before dismissing, so a task still queued sees null and skips the
        // panel swap.
        change = null;
        super.dismissDialog();
    }

    private void initEvent(){
        EventBus.getDefault().register(this);
        ivClose.setOnClickListener(this);
        btnWait.setOnClickListener(this);
        btnDeal.setOnClickListener(this);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_wait:
                // Returning to the toast panel posts no new timer. The button panel comes back
                // only after the next resume posts one.
                llDialog.setVisibility(View.GONE);
                rlToast.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_deal:
                dismissDialog();
                break;
            case com.ixdenex.base.R.id.iv_close:
                dismissDialog();
                break;
            default:
                break;
        }
    }

}
