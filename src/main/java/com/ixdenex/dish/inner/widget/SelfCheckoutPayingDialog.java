/*
 * Blocking wait dialog for a self-checkout payment in progress. Cancelling and tapping outside are
 * turned off. Both the close icon and the back key go to the IPaying callback, which decides
 * whether to stop waiting. The dialog never dismisses itself.
 */
package com.ixdenex.dish.inner.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 自助结账“正在识别/支付中”的等待框：不可取消，点击关闭或返回键交给监听处理
 */
public class SelfCheckoutPayingDialog extends BaseDialogFragment implements View.OnClickListener {

    private IPaying paying;

    public static SelfCheckoutPayingDialog newInstance() {
        return new SelfCheckoutPayingDialog();
    }

    public void setIPaying(IPaying paying) {
        this.paying = paying;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_self_checkout_paying, container, false);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        // getDialog() is already available here because a DialogFragment creates its dialog before
        // onCreateView runs.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed, so the system never closes the dialog. The callback
                // fires only on ACTION_UP, so one press reports once instead of for both down and
                // up.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (paying != null && event.getAction() == KeyEvent.ACTION_UP) {
                        paying.onClick();
                    }
                    return true;
                }
                // All other keys pass through to normal handling.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (paying != null) {
            paying.onClick();
        }
    }

    public interface IPaying {
        void onClick();
    }
}
