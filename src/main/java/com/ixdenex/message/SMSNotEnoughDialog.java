/*
 * Shows a dialog about running low on SMS messages in one of three layouts chosen by setType, and
 * can send a notification SMS to a phone number typed into it. Callers chain the setters after
 * construction. setType stores the mode and at once re-applies view visibility and button labels,
 * so the views keep their inflated state until it is first called. A right-button press in MSG_BTN
 * mode switches to INPUT_BTN. In INPUT_BTN it validates the number, then getMsgCount asks the
 * server for the shop's remaining count and sendMessage posts the SMS request, reporting the
 * result by toast. Every dismiss hides the keyboard and saves the checkbox choice.
 */
package com.ixdenex.message;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.SmsNotEnoughModle;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NetworkUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.main.presenter.MainPresenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 短信不足对话框
 */
public class SMSNotEnoughDialog extends Dialog {


    /**
     * The three modes accepted by setType; updateViewByType and onClick compare type against each
     * of them.
     */
    public static final int MSG_NO_BTN = 1; // 只有消息没有按钮
    public static final int INPUT_BTN = 2;  // 有手机号输入框和按钮
    public static final int MSG_BTN = 3; // 有消息和按钮 无输入框

    private int msgCount; // 剩余短信条数
    /**
     * Starts at 0, which matches no mode, so until setType is called the right button does nothing
     * but call the listener.
     */
    private int type; // 类型：对应 3 中情况
    @BindView(R.id.sms_not_enough_dialog_close)
    FrameLayout smsNotEnoughDialogClose;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_msg_des)
    LinearLayout llMsgDes;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ll_buttons)
    LinearLayout llButtons;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_buy_url)
    ImageView ivBuyUrl;
    @BindView(R.id.cb_tips)
    CheckBox cbTips;
    private OnButtonClickListener listener;

    /**
     * Encodes buyUrl as a square QR bitmap, both sides taken from the y600 dimension, and shows it
     * in ivBuyUrl; the views are bound in the constructor, so this works right after construction.
     */
    public SMSNotEnoughDialog setBuyUrl(String buyUrl) {
        ivBuyUrl.setImageBitmap(QRCodeUtil.createQRImage(buyUrl,
                (int) getContext().getResources().getDimension(com.ixdenex.base.R.dimen.y600),
                (int) getContext().getResources().getDimension(com.ixdenex.base.R.dimen.y600)));
        return this;
    }

    /**
     * Limits setType arguments to the three mode constants for lint checks only; with SOURCE
     * retention the annotation is not kept in the class file.
     */
    @IntDef({MSG_NO_BTN, INPUT_BTN, MSG_BTN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }


    public SMSNotEnoughDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SMSNotEnoughDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_sms_not_enough);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }


    /**
     * 获取短信数量 进行通知
     *
     * @param phoneNum 手机号
     */
    public void getMsgCount(String phoneNum) {

        // Looks up the remaining count for the current shop id; only a non-null, successful
        // response with non-null data leads to sendMessage, and a failure is only logged, with
        // nothing shown to the user.
        ServiceFactory.findApiService(ApiService.class).checkMsgCount(BaseApp.getInstance().getShopperDetail().getShopper_id())
                .compose(new SwitchSchedulers<>()).subscribe(new RxSubscriber<SmsNotEnoughModle>() {
            @Override
            protected void onSuccess(SmsNotEnoughModle data) {


                NorlaRixLogger.getLogger().logService(MainPresenter.class.getSimpleName(), "onSuccess: " + data);

                if (data==null)
                    return;

                if (data.isSuccess()){

                    if (data.getData()!=null){
                        sendMessage(phoneNum,data.getData().getMsgCount());

                    }

                }


            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logService(MainPresenter.class.getSimpleName(), errorMsg);


            }
        });
    }


    /**
     * 发送短信
     */
    private void sendMessage(String phoneNum, int msgCount) {

        // Splitting the yyyy-MM-dd form gives year, month and day, so split[1] and split[2] are
        // two-digit strings such as "03" and "07", sent as month and day.
        String[] split = DateUtils.formatDate(new Date(), "yyyy-MM-dd").split("-");

        // The request carries the target number, fixed message type, template and purchase-status
        // values, a source tag, the Wi-Fi IP, the shop id and the count fetched by getMsgCount.
        Map<String, Object> params = new HashMap();
        params.put("mobile", phoneNum);
        params.put("msgType", 6);
        // Getting a Package yields its toString, so the source reads "package
        // com.ixdenex.message.SMSNotEnoughDialog" with the "package " prefix included.
        params.put("source", SMSNotEnoughDialog.class.getPackage() + "." + SMSNotEnoughDialog.class.getSimpleName());
        params.put("templateCode", "SMS_1");
        params.put("sourceIp", NetworkUtil.getIpAddressByWifi());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("buySmsStatus", 1);
        params.put("msgCount", msgCount);
        params.put("month", split[1]);
        params.put("day", split[2]);
        ServiceFactory.findApiService(ApiService.class)
                .sendMessage(params)
                .compose(new SwitchSchedulers<>())
                .subscribe(new Action1<HttpResult<String>>() {
                    @Override
                    public void call(HttpResult<String> stringHttpResult) {
                        // The server's success flag picks the localized success toast, otherwise
                        // the server's own message is shown; a thrown error goes to the second
                        // action and shows a generic failure toast.
                        if (stringHttpResult.isSuccess()) {
                            ToastUtil.showShortSuccess(getContext().getResources().getString(com.ixdenex.base.R.string.send_sms_success));
                        } else {
                            ToastUtil.showShortError(stringHttpResult.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtil.showShortError(getContext().getResources().getString(com.ixdenex.base.R.string.send_sms_faild));
                    }
                });
    }

    /**
     * 更新view内容
     */
    public void updateViewByType() {

        // INPUT_BTN shows the notification section and buttons but hides the description and
        // checkbox; MSG_NO_BTN shows the description and checkbox but hides the buttons; MSG_BTN
        // shows description, buttons and checkbox.
        llMsgDes.setVisibility(type == INPUT_BTN ? View.GONE : View.VISIBLE);
        llNotification.setVisibility(type == INPUT_BTN ? View.VISIBLE : View.GONE);
        llButtons.setVisibility(type == MSG_NO_BTN ? View.GONE : View.VISIBLE);
        cbTips.setVisibility(type == INPUT_BTN ? View.GONE : View.VISIBLE);

        // Only MSG_BTN gets the text_i_see and text_notafication labels; every other type value
        // uses cancel and string_auto_create_fs_19411.
        btnLeft.setText(type == MSG_BTN ? com.ixdenex.base.R.string.text_i_see : com.ixdenex.base.R.string.cancel);
        btnRight.setText(type == MSG_BTN ? com.ixdenex.base.R.string.text_notafication : com.ixdenex.base.R.string.string_auto_create_fs_19411);
    }

    /**
     * 更新类型
     */
    public SMSNotEnoughDialog setType(@Type int type) {
        this.type = type;
        updateViewByType();
        return this;
    }

    /**
     * 设置标题
     */

    public SMSNotEnoughDialog setContentTitle(CharSequence title) {
        // A null or empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
        return this;
    }

    /**
     * 设置内容
     */
    public SMSNotEnoughDialog setContent(CharSequence content) {
        // Same rule as setContentTitle: null or empty content keeps the existing text.
        if (!TextUtils.isEmpty(content))
            tvContent.setText(content);
        return this;
    }

    @OnClick({R.id.btn_left, R.id.btn_right, R.id.sms_not_enough_dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // The listener runs before dismiss, so it sees the dialog still showing.
            case R.id.btn_left: // 左
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
                dismiss();
                break;
            case R.id.btn_right: // 右

                // MSG_BTN moves the dialog into INPUT_BTN with a cleared phone field and leaves it
                // open; the listener is still called below.
                if (type == MSG_BTN) {

                    setType(INPUT_BTN);

                    etPhone.setText("");

                } else if (type == INPUT_BTN) {
                    String phoneNum = etPhone.getText().toString().trim();
                    // An empty number returns early, so the listener is not called; an invalid
                    // number shows an error but still falls through to the listener.
                    if (TextUtils.isEmpty(phoneNum)) {
                        ToastUtil.showShortError(getContext().getResources().getString(com.ixdenex.base.R.string.hint_userphone));
                        return;
                    }

                    if (checkPhoneNum(phoneNum)) {
                        // notify only starts the asynchronous count lookup, and dismiss follows at
                        // once, so the send result toasts appear after the dialog has closed.
                        notify(phoneNum);
                        dismiss();
                    } else {
                        ToastUtil.showShortError(getContext().getResources().getString(com.ixdenex.base.R.string.tip_please_the_correct_enter_phone_num));
                    }
                }

                if (listener != null) {
                    listener.onRightButtonClick();
                }
                break;
            // The close area only dismisses; no listener callback is made.
            case R.id.sms_not_enough_dialog_close:
                    dismiss();
                    break;
        }
    }


    private void setTipsState() {
        // Once 1 is stored it is never overwritten here, so a checked tick sticks; while the
        // stored value is 0, each dismiss writes the checkbox's current state.
        int mainSmsTipsState = SpUtil.getInt("MAIN_SMS_TIPS_STATE", 0);
        if (mainSmsTipsState == 1) // 当状态为 1 时 不需要进行操作
            return;


        SpUtil.putInt("MAIN_SMS_TIPS_STATE", cbTips.isChecked() ? 1 : 0);


    }

    @Override
    public void dismiss() {
        // The left button, the close area and a successful send all close through here, so each of
        // them hides the keyboard and saves the tips state.
        InputMethodUtil.hideSoftInput(etPhone);
        setTipsState();
        super.dismiss();
    }

    /**
     * 验证手机号
     */
    private boolean checkPhoneNum(String phoneNum) {
        // Accepts exactly 11 digits starting with 1 whose second digit is 3 to 9, e.g.
        // "15000000000" passes and "12000000000" fails; the anchors make find() match the whole
        // string.
        String phoneNumberPattern = "^1[3456789]\\d{9}$";
        Pattern pattern = Pattern.compile(phoneNumberPattern);
        Matcher matcher = pattern.matcher(phoneNum);
        return !TextUtils.isEmpty(phoneNum) && matcher.find();
    }


    /**
     * Forwards straight to getMsgCount, so a caller can send without going through the input mode.
     */
    public void notify(String phoneNum) {
        getMsgCount(phoneNum);
    }

    /**
     * Optional; with no listener the buttons still switch mode or dismiss, but no callback is
     * made.
     */
    public SMSNotEnoughDialog setListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按钮点击
     */
    public interface OnButtonClickListener {
        /**
         * onLeftButtonClick runs just before dismissal; onRightButtonClick runs after the right
         * button's mode switch or send attempt, except when the number field was empty.
         */
        void onLeftButtonClick();
        void onRightButtonClick();
    }




}
