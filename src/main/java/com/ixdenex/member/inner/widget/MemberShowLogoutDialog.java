/*
 * Asks the user to confirm a member refund or deregistration, optionally gated by an SMS
 * verification code, and passes the decision to MemberCancellationPresenter. The caller sets type,
 * uid, phone, state, msg and the presenter before showing the dialog, because initView reads them
 * when the view is created and the click handlers use them. When the shop setting is on and a
 * phone is known, the code row is shown and confirm stays disabled until a code is typed. A
 * successful code request starts a 60-second countdown on the request button.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.member.inner.fragment.cancellation.MemberCancellationPresenter;
import com.ixdenex.memberapi.MemberUnRegisterService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

//注销或退款Dialog
public class MemberShowLogoutDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;
    private Button btn_cancel;
    private Button btn_sure;
    private ImageView ivClose;
    private TextView tv_state;
    private String state;
    private String msg;
    private TextView tv_msg;
    private String uid;  //会员信息id
    private int type; //傳參，退款（type=1），否则注销
    private Button btnGetVerificationCode;
    private EditText etVerificationCode;
    private TextView tvTitle;
    /**
     * Countdown shown on the code button; it is replaced on each successful code request.
     */
    private MyCount mc;
    private RelativeLayout rlVerificationCode;
    /**
     * Holds the code-request subscriptions; addSubscription creates it on first use.
     */
    private CompositeSubscription mCompositeSubscription;
    private MemberCancellationPresenter presenter;
    private String phone;

    public MemberShowLogoutDialog() {
    }

    public static MemberShowLogoutDialog newInstance() {
        return new MemberShowLogoutDialog();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_member_logout, container);
        initView();
        return view;
    }

    private void initView() {
        // The shop settings decide below whether the verification code row is shown.
        ShopperDetail shopperDetail = BaseApp.getInstance().getShopperDetail();
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_sure = view.findViewById(R.id.btn_sure);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tv_state = view.findViewById(R.id.tv_state);
        tv_msg = view.findViewById(R.id.tv_msg);
        etVerificationCode = view.findViewById(R.id.et_verification_code);
        btnGetVerificationCode = view.findViewById(R.id.btn_get_verification_code);
        rlVerificationCode = view.findViewById(R.id.rl_verification_code);

        // phone must be set before the view is created. If it is still empty here, the code row
        // stays hidden and confirm is enabled without any code.
        if (shopperDetail.getIS_OPEN_MEMBER_LOGOUT() == 1 && !TextUtils.isEmpty(phone)) //是否开启短信并且手机号码不为空
        {
            rlVerificationCode.setVisibility(View.VISIBLE);
            btn_sure.setEnabled(false);
        } else {
            rlVerificationCode.setVisibility(View.GONE);
            btn_sure.setEnabled(true);
        }


        btn_cancel.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        btnGetVerificationCode.setOnClickListener(this);
        // Only afterTextChanged acts: confirm is enabled exactly when the trimmed code is
        // non-empty, so typing only spaces keeps it disabled.
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    btn_sure.setEnabled(false);
                } else {
                    btn_sure.setEnabled(true);
                }
            }
        });

        tv_msg.setText("" + msg == null ? "" : msg);//给文本赋值
        tv_state.setText("" + state == null ? "" : state);//给文本赋值

        // The same type value is also sent to the presenter on confirm as a string; for example,
        // type 1 sends "1".
        if (type == 1) {  //1:退款 其他:注销
            btn_sure.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.back_money));
            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.back_money));
        } else {
            btn_sure.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.logoff));
            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.logoff));
        }

    }

    public void setType(int type) {
        this.type = type;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPresenter(MemberCancellationPresenter presenter) {
        this.presenter = presenter;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void onResume() {
        //重新设置Dialog宽高
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        // The window is resized on every resume, after the dialog exists, to the x950 by x650
        // dimensions.
        getDialog().getWindow().setLayout(width, height);

        super.onResume();
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Close only dismisses. Cancel first calls presenter.changeView, so presenter must be set
        // before that click.
        if (i == com.ixdenex.base.R.id.iv_close) {
            dismiss();

        } else if (i == R.id.btn_cancel) {
            presenter.changeView();
            dismiss();

        } else if (i == R.id.btn_sure) {
            // The trimmed code is read and sent even when the code row is hidden.
            String code = etVerificationCode.getText().toString().trim();
            if (ButtonUtils.isFastDoubleClick(R.id.btn_sure)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_click_too_often));
                return;
            }

            // This branch does not dismiss the dialog; it only hands the code, uid and type to the
            // presenter.
            presenter.refund(code, uid, "" + type);


        } else if (i == R.id.btn_get_verification_code) {
            // When the helper reports this click as too fast, a toast is shown and no request is
            // sent.
            if (ButtonUtils.isFastDoubleClick(R.id.btn_get_verification_code)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_donot_click_too_fast));
                return;
            }
            getUnRegisterOrReturnCode();
        }
    }


    public void getUnRegisterOrReturnCode() {
        // The request body is JSON built from the current shop's ids, the member phone, a fixed
        // msg_type and logout_all set to false.
        Map<String, Object> map = new HashMap<>();
        map.put("shopper_id", DBAppication.baseApp.getShopperDetail().getShopper_id());
        map.put("shopper_pid", DBAppication.baseApp.getShopperDetail().getShop_id());
        map.put("phone", phone);
        map.put("msg_type", 7);
        map.put("logout_all", false);

        String json = JSONObject.toJSONString(map);
        // The body is sent as UTF-8 JSON. The call goes through addSubscription so its
        // subscription is kept in the composite subscription.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        addSubscription(ServiceFactory.findApiService(MemberUnRegisterService.class).getMsgCode(body), new RxSubscriber<HttpResult>() {

            @Override
            protected void onSuccess(HttpResult httpResult) {
                // A null result counts as a failed send, and the user is asked to retry.
                if (httpResult == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_code_send_failed_and_retry));
                    return;
                }

                // Only result code "10000" counts as success. Any other code shows the server's
                // sub_msg, or a generic failure text when sub_msg is blank.
                if ("10000".equals(httpResult.getCode())) {
                    if (mc == null) {
                        mc = new MyCount(60000, 2);
                        mc.start();
                    } else {
                        // A running countdown is first finished by hand, which resets the button
                        // label and makes it clickable, then cancelled. A fresh 60-second count
                        // then replaces it.
                        mc.onFinish();
                        mc.cancel();
                        mc = null;
                        mc = new MyCount(60000, 2);
                        mc.start();
                    }
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_get_code_success));

                } else {
                    ToastUtil.showShort(StringUtils.isBlank(httpResult.getSub_msg()) ? StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_get_code_failed) : httpResult.getSub_msg());
                }

            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });


    }


    /**
     * Countdown tied to the enclosing dialog's code button. As an inner class it updates
     * btnGetVerificationCode directly.
     */
    class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left; for example, 59500 ms remaining shows "59s". The button
            // stays unclickable until onFinish restores the code label.
            btnGetVerificationCode.setText(millisUntilFinished / 1000 + "s");
            btnGetVerificationCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            btnGetVerificationCode.setText(com.ixdenex.base.R.string.code);
            btnGetVerificationCode.setClickable(true);
        }
    }

    /**
     * Composes the observable with SwitchSchedulers and subscribes, keeping each subscription in
     * one lazily created CompositeSubscription.
     */
    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable.compose(new SwitchSchedulers<T>()).subscribe(subscriber));
    }


}
