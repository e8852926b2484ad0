/*
 * Collects a six-character verification code and a table number, either typed into two fields or
 * returned by a scanning activity, and hands them as a pair to the NotifyTT listener before
 * closing. onCreateView inflates and binds the layout, and onClick dispatches the four clickable
 * views by id. onActivityResult handles what the scanner sends back. Every close goes through the
 * overridden dismiss, so the dismiss runnable runs after each one, including after a successful
 * confirm or scan.
 */
package com.ixdenex.online.inner.widget;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyTT;
import com.ixdenex.tablet.R;
import com.zbar.lib.CaptureActivity;

/**
 * 核销订单，输入或扫码获取6位验证码
 */
public class CancelAfterVerificationOrderDialog extends BaseDialogFragment {
    @BindView(R.id.et_code_name)
    public EditText et_code_name;
    @BindView(R.id.et_table_name)
    public EditText et_table_name;
    @BindView(R.id.iv_code)
    public ImageView iv_code;
    @BindView(R.id.btn_cancel)
    public Button btn_cancel;
    @BindView(R.id.btn_admit)
    public Button btn_admit;
    @BindView(R.id.rl_close)
    public RelativeLayout rl_close;
    /**
     * Runs after every close made through the overridden dismiss, including the cancel and close
     * clicks, not just after a successful code.
     */
    private Runnable dismiss;
    /**
     * Receives (code, table number) on a successful confirm or scan; if it is null, the dialog
     * still closes but the values go nowhere.
     */
    private NotifyTT<String,String> notifyTT;
    private String identifyingcode;
    private String tablenum = "";

    /**
     * Only results produced after this call reach the listener, so set it before showing the
     * dialog.
     */
    public void setListener(NotifyTT<String,String> notifyTT) {
        this.notifyTT = notifyTT;
    }

    public void setOnDissmissListener(Runnable dismiss) {
        this.dismiss = dismiss;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_cancelverificationorder, container, false);
        // Binding must follow inflation so the annotated fields and the onClick wiring resolve
        // against this view.
        ButterKnife.bind(this, view);
        return view;
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_code,R.id.btn_admit,R.id.btn_cancel,R.id.rl_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.iv_code:
                // The scan path adds "style" = 8 to the fragment's own arguments bundle, forwards
                // it as extras, and starts the scanner with request code 100; the reply arrives in
                // onActivityResult.
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                Bundle bundle = getArguments();
                bundle.putInt("style", 8);
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_admit:
                identifyingcode = et_code_name.getText().toString().trim();
                tablenum = et_table_name.getText().toString().trim();
                // Both fields are trimmed first, and only the code is checked: " 12345 " becomes
                // "12345", length 5, so a toast is shown and the dialog stays open; the table
                // number may be empty.
                if (identifyingcode.equals("") || identifyingcode.length() != 6) {

                    ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_input_right_consume_code));
                } else {
                    // The listener is called before dismiss, so it runs ahead of the dismiss
                    // runnable.
                    if (notifyTT != null) {
                        notifyTT.notify(identifyingcode,tablenum);
                    }
                    dismiss();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 20 is acted on and the request code is not compared; the scanner
        // returns the code and table number as "resultcode" and "tablenum" extras.
        if (resultCode == 20) {
            String resultcode = data.getExtras().getString("resultcode");
            tablenum = data.getExtras().getString("tablenum");
            // A scanned code is accepted at any non-empty length; an empty one shows a toast
            // asking to scan again and leaves the dialog open.
            if (!resultcode.equals("")) {
                if (notifyTT != null) {
                    notifyTT.notify(resultcode,tablenum);
                }
                dismiss();
            } else {
                ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.online_scan_verification_code_again));
            }
        }
        // The superclass is called for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void dismiss() {
        // Closes first, then runs the optional runnable, so it fires once for each close made
        // through this method.
        super.dismiss();
        if (dismiss != null) {
            dismiss.run();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
