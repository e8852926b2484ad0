/*
 * Collects an Alipay account, UID and PID, checks them, asks for confirmation and submits them
 * together with the shopper id. Two text watchers trim or clear bad UID and PID input as it is
 * typed. Save repeats the emptiness, format and length checks before opening a confirm dialog.
 * Confirming sends the request. On success the fields are locked and a status dialog shows before
 * the result screen opens; on failure the account field is flagged.
 */
package com.ixdenex.setting.alipay.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Action1;

/***
 * 设置支付宝信息
 */
public class AliPayConfigActivity extends BaseActivity{

    @BindView(R.id.et_alipay_account)
    EditText etAccount;
    @BindView(R.id.et_alipay_uid)
    EditText etUid;
    @BindView(R.id.et_alipay_pid)
    EditText etPid;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    //支付宝账号错误提示
    @BindView(R.id.tv_alipay_account_error)
    TextView mAccountErrorText;

    /**
     * Read once in updateView and sent unchanged with every save request.
     */
    private String shopperId;
    /**
     * Points at whichever dialog was created last: first the confirm dialog, later the status
     * dialog. The success timer checks this field.
     */
    private Dialog dialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alipay_config;
    }

    @Override
    protected void updateView() {
        tvTitle.setText(com.ixdenex.base.R.string.main_alipay_setting);
        shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();

        //设置uid只能从2088开始，且为16位
        etUid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Called after every change, including the deletions checkAppUId makes itself, so
                // the check runs again on its own output.
                checkAppUId(s);
            }
        });

        //设置pid只能从2开始，且为16位
        etPid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                checkAppPId(s);
            }
        });
    }

    @OnClick({R.id.btn_cancel, com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.btn_save})
    public void click(View view){
        switch (view.getId()){
            case R.id.btn_save:
                // All three values are trimmed, so spaces around a pasted value never reach the
                // checks or the request.
                final String account = etAccount.getText().toString().trim();
                String uid = etUid.getText().toString().trim();
                String pid = etPid.getText().toString().trim();

                //判断是否为空
                if (TextUtils.isEmpty(account)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_account_not_empty));
                    return;
                }

                //判断账号是否为正确的支付宝账号
                if (!MatcherUtil.isMobile(account)&&!MatcherUtil.isEmail(account)){
                    ToastUtil.showShort(StringXmlUtil.getInstance()
                            .getString(com.ixdenex.base.R.string.main_input_right_account));
                    return;
                }

                //判断uid是否为空
                if (TextUtils.isEmpty(uid)){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_uid_cannot_empty));
                    return;
                }

                // The prefix is policed while typing, so only the length is checked here.
                // "2088123" has 7 characters and is rejected with the prefix message.
                if (uid.length()!=16){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_uid_must_start_with_2088));
                    return;
                }

                //判断pid是否为空
                if (TextUtils.isEmpty(pid)){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_alipay_app_id_cannot_empty));
                    return;
                }

                // Same rule for the PID: exactly 16 characters, reported with the prefix message.
                // The watcher already limits the text to a leading 2 followed by digits.
                if (pid.length()!=16){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pid_must_start_with_2));
                    return;
                }
                // Reached only when every check passes; nothing is sent until the user confirms.
                showDialog(account,uid,pid);
                break;

            case R.id.btn_cancel:
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
        }
    }

    /**
     * Accepts a UID only as "2088" followed by up to 12 digits, and otherwise clears the whole
     * field. Text under 4 characters is skipped so the prefix can be typed: "20" stays, while
     * "2089" or a 17th digit fails and empties the field.
     */
    private void checkAppUId(Editable s) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (s.length() < 4) {
            return;
        }

        Pattern p = Pattern.compile("^2088[0-9]{0,12}$");
        Matcher m = p.matcher(s.toString());
        if (!m.matches()) {
            // Deleting fires the watcher again with empty text, which returns at the first check.
            s.delete(0, s.length());
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_uid_must_start_with_2088));
        }
    }

    /**
     * Checked from the first character: the text must be "2" followed by at most 15 digits. Only
     * the last character is removed, and each removal fires the watcher again. So "2a" becomes
     * "2", while a pasted "35" loses one character per pass until it is empty, with a toast each
     * time.
     */
    private void checkAppPId(Editable s) {
        if (null==s||0==s.length()){
            return;
        }
        Pattern p = Pattern.compile("^2[0-9]{0,15}$");
        Matcher m = p.matcher(s.toString());
        if (!m.matches()) {
            s.delete(s.length()-1, s.length());
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_pid_must_start_with_2));
        }
    }

    /**
     * 显示dialog
     */
    private void showDialog(final String account, final String uid, final String pid) {

        // Reuses the dialog_del_table layout; its message and title texts are overwritten with the
        // Alipay warning and title below.
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_del_table,null);
        dialog =new Dialog(this, R.style.dialog_payback);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView tvMsg = (TextView) layout.findViewById(R.id.popu_reminder_msg);
        TextView tvTitle = (TextView) layout.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        tvMsg.setText(com.ixdenex.base.R.string.main_alipay_info_after_submit_cannot_edit);
        tvTitle.setText(com.ixdenex.base.R.string.main_save_tip_alipay_setting);

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the request, then closes the confirm dialog. The cancel and rl_back
                // handlers below only close it.
                doAliPayConfiguration(account,uid,pid);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** 请求上传支付宝信息*/
    private void doAliPayConfiguration(final String account, String uid, String pid) {
        // Sends shopper id, account, UID and PID in one call, and keeps the subscription with the
        // shared manager.
        SubscriptionManager.getInstance().addSubscription(ServiceFactory.findApiService(UploadApiService.class).saveOrUpdateConfig(shopperId,account,uid,pid),
                new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String result) {
                // Locks the fields and shows the status dialog. It also hides any error left from
                // an earlier failed attempt.
                configSucceed();
                showSuccess();
                mAccountErrorText.setVisibility(View.GONE);
            }

            @Override
            protected void onFailure(String message) {
                // Any failure, whatever its message, is shown as an account error: the account
                // field's background changes and the error text appears. The message itself is not
                // displayed.
                etAccount.setBackgroundResource(com.ixdenex.base.R.drawable.round_6_fffdf7_ec432e_bg);
                mAccountErrorText.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Replaces the dialog field with a status dialog. After a 3 second timer it closes the dialog
     * and opens the result screen. If the dialog is no longer showing when the timer fires, the
     * result screen is not opened.
     */
    private void showSuccess() {
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_status_layout, null);
        dialog = new Dialog(this, R.style.loading_dialog);
        dialog.setContentView(layout);
        dialog.show();
        SubscriptionManager.getInstance().addSubscription(Observable.timer(3, TimeUnit.SECONDS), new Action1<Long>() {
            @Override
            public void call(Long aLong) {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
                // This activity is not finished here, so going back from the result screen returns
                // to the locked form.
                startActivity(new Intent(getBaseContext(), AliPayConfigResultActivity.class));
            }
        }
        });

    }

    /**
     * Makes all three fields non-focusable, so the submitted values cannot be edited after a
     * successful save.
     */
    private void configSucceed() {
        etAccount.setFocusable(false);
        etAccount.setFocusableInTouchMode(false);

        etUid.setFocusable(false);
        etUid.setFocusableInTouchMode(false);

        etPid.setFocusable(false);
        etPid.setFocusableInTouchMode(false);
    }

}
