/*
 * A dialog that takes a member code from an in-app numeric keyboard in place of the system one. It
 * can look the member up to show their name and balance, and it passes the code to a caller-set
 * listener on confirm. onCreateView binds the views, wires the clicks and then sets up input, in
 * that order, because each later step uses the fields bound earlier. The lookup goes through
 * SubscriptionManager, and its result is applied on the main looper, where the loading dialog
 * opened by the click is closed.
 */
package com.ixdenex.view;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import rx.Observable;

public class InputMemberCodeDialog extends BaseDialogFragment implements View.OnClickListener {


    private View view;
    private RelativeLayout ivClose;
    private EditText etContent;
    private KeyboardView keyView;
    private TextView btnConfirm;
    private TextView tvTitle;

    private TextView tvCheckMember;
    private TextView tvName;
    private TextView tvMoney;
    /**
     * A new loading dialog is created for each lookup click, and both the success and the failure
     * callbacks close it.
     */
    private Dialog loadingDialog;

    /**
     * Receives the trimmed code on confirm. verify calls it without a null check, so
     * setIConfirmListener must be called before confirm is tapped.
     */
    private IConfirmListener confirmListener;

    /**
     * Made visible when a lookup finds a member with a user, and hidden when it does not.
     */
    private LinearLayout llMemberInfo;
    public void setIConfirmListener(IConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * verify only calls this with a non-empty, trimmed code.
     */
    public interface IConfirmListener {
        void onLoadContent(String number);
    }

    /**
     * Takes no arguments. The listener is attached afterwards with setIConfirmListener.
     */
    public static InputMemberCodeDialog newInstance() {
        return new InputMemberCodeDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_input_menber_code, container);
        initView();
        initEvent();
        updateView();
        return view;
    }

    /**
     * The close icon id comes from the base module's R and the title id from the dinner module's
     * R; every other view uses this module's R.
     */
    private void initView() {

        llMemberInfo = view.findViewById(R.id.ll_member_info);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);

        etContent = view.findViewById(R.id.et_content);
        keyView = view.findViewById(R.id.kv_num_keyboard);
        btnConfirm =  view.findViewById(R.id.btn_confirm);


        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        tvName = view.findViewById(R.id.tv_member_name);
        tvMoney = view.findViewById(R.id.tv_member_price);
        tvCheckMember = view.findViewById(R.id.tv_check_member);

    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvCheckMember.setOnClickListener(this);
    }

    /**
     * Turns off the system keyboard for etContent, requests focus after 500 ms, and shows the
     * custom member keyboard at once, bound to keyView.
     */
    private void updateView() {
        //设置系统自带的输入法不显示
        disableShowInput(etContent);

        etContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != etContent) {
                    etContent.requestFocus();
                }
            }
        }, 500);
        CustomKeyboardUtil.getInstance().initKeyBoardMember(keyView, getContext(), etContent).showKeyboard();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel button and the close icon share the same branch, which only dismisses the
            // dialog.
            case R.id.btn_cancel:
            case com.ixdenex.base.R.id.iv_close:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                verify();
                break;
            case R.id.tv_check_member:
                // Spaces are trimmed, so " 123 " looks up "123". An empty code shows a toast and
                // opens no loading dialog.
                final String number = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showShort("请输入会员号");
                    return;
                }
                loadingDialog = LoadingDialogUtil.createLoadingDialog(getContext());
                loadingDialog.show();
                checkMemberInfo(number);
                break;
            default:

                break;

        }

    }

    private void checkMemberInfo(String memberNum) {
        Observable observable = IManager.ManagerFactory.getService(IMemberService.class).queryMemberInfoByCode(memberNum);

        // The callbacks post their view updates to the main looper, so they do not depend on the
        // thread that results arrive on.
        SubscriptionManager.getInstance().addSubscriptionThreadPoolProxyTop(observable, new RxSubscriber<PayMsgBean>() {
            @Override
            protected void onSuccess(PayMsgBean bean) {
                // A null bean is sent to onFailure with an empty message, so it still closes the
                // loading dialog and shows the failure toast.
                if (null != bean) {
                    final MemberInfoEty member = bean.getMemberInfo();

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogUtil.closeDialog(loadingDialog);
                            // Member details appear only when both the member and its user are
                            // present. Otherwise the panel is hidden and a failure toast is shown,
                            // even though the request itself succeeded.
                            if (null != member && null != member.getUser()) {
                                llMemberInfo.setVisibility(View.VISIBLE);
                                String nickName = member.getUser().getNick();

                                // TextUtils.isEmpty covers both null and "", and in either case
                                // the real name is used in place of the nickname.
                                if (TextUtils.isEmpty(nickName)) {
                                    nickName = member.getUser().getRealName();
                                }
                                tvName.setText("姓名："+nickName);
                                tvMoney.setText("余额："+member.getBlance());
                            } else {
                                llMemberInfo.setVisibility(View.GONE);
                                ToastUtil.showShort("查询失败，请重试～");
                            }


                        }
                    });

                } else {
                    this.onFailure("");
                }
            }

            @Override
            protected void onFailure(String errString) {
                // The loading dialog is closed on the main looper, as in the success path.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialogUtil.closeDialog(loadingDialog);
                    }
                });
                // The toast is shown directly, not posted, while closing the dialog is posted to
                // the main looper.
                ToastUtil.showShort("查询失败，请重试～");
            }


        });
    }

    /**
     * Confirm path: an empty code shows the member_hint string. Otherwise the field is cleared
     * before the trimmed code is passed to the listener. The dialog itself is not dismissed here.
     */
    private void verify() {
        String number = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_hint));
            return;
        }
        etContent.setText("");
        confirmListener.onLoadContent(number);
    }


}
