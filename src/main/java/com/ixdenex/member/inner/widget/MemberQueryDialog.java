/*
 * Looks up a member by the phone or card number typed on the on-screen number keyboard or entered
 * with a trailing Enter, and passes the result on. onCreateView reads the arguments, sets up the
 * keyboard, and wires the query button and the Enter key to query. query sends one request at a
 * time through IMemberService and shows errors in tvError. On success, onMemberFound either opens
 * the member gift dialog or posts the member on EventBus under eventKey, then closes this dialog.
 */
package com.ixdenex.member.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.dish.inner.widget.keyboard.CustomKeyboardUtil;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import calsavel.bean.Order;

import org.simple.eventbus.EventBus;

/**
 * 查询会员：输入手机号或会员卡号查询。查到后：
 * 需要看会员券 (event_bus_key_gift_edit) 时打开会员券弹窗，否则直接把会员交回调用方 (EventBus，参数 EVENT_BUS_KEY)。
 * 参数：EVENT_BUS_KEY、event_bus_key_dish_order、event_bus_key_gift_edit、event_bus_key_member_points。
 */
public class MemberQueryDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText etCode;
    private TextView tvError;
    private String eventKey;
    private Order order;
    /**
     * With needCheckMember false, true sends a found member to the gift dialog instead of posting
     * it.
     */
    private boolean isGift;
    private boolean needCheckMember;
    /**
     * Set while a request is in flight; both callbacks clear it, so a repeated Enter or button
     * press cannot start a second request.
     */
    private boolean querying;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_query, container, false);
        TextView tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member));
        etCode = (EditText) view.findViewById(R.id.et_member_code);
        tvError = (TextView) view.findViewById(R.id.tv_error);
        KeyboardView keyboardView = (KeyboardView) view.findViewById(R.id.kv_num_keyboard);
        view.findViewById(R.id.btn_query).setOnClickListener(this);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);

        Bundle bundle = getArguments();
        // Without arguments the key and order stay null and both flags false, so a found member is
        // posted under EVENT_KEY_MEMBER.
        if (bundle != null) {
            eventKey = bundle.getString("EVENT_BUS_KEY");
            order = (Order) bundle.getSerializable("event_bus_key_dish_order");
            isGift = bundle.getBoolean("event_bus_key_gift_edit");
            needCheckMember = bundle.getBoolean("event_bus_key_member_points");
        }

        CustomKeyboardUtil.getInstance().disableShowInput(etCode);
        CustomKeyboardUtil.getInstance().initKeyBoardMember(keyboardView, getContext(), etCode).showKeyboard();
        CustomKeyboardUtil.getInstance().setIsOperable(true);
        // 扫码枪或键盘的回车直接查询
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-up queries, so one press starts one lookup.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    query();
                    return true;
                }
                // Returning true for the Enter key-down as well keeps the EditText from handling
                // Enter itself; other keys pass through.
                return keyCode == KeyEvent.KEYCODE_ENTER;
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_query) {
            query();
        } else {
            // Only the close icon reaches here, as btn_query and iv_close are the only click
            // targets.
            dismissDialog();
        }
    }

    private void query() {
        // Trimmed, so input of only spaces counts as empty and never starts a request.
        final String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            tvError.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_input_phone_or_card));
            return;
        }
        // Checked after the empty test, so an empty code still shows its hint while a request is
        // running.
        if (querying) {
            return;
        }
        querying = true;
        tvError.setText("");
        SubscriptionManager.getInstance().addSubscription(
                IManager.ManagerFactory.getService(IMemberService.class).queryMemberInfoByCode(code),
                new RxSubscriber<PayMsgBean>() {
                    @Override
                    protected void onSuccess(PayMsgBean payMsgBean) {
                        querying = false;
                        // A successful response with no bean goes through onFailure so it shows
                        // the same way as a failed request.
                        if (payMsgBean == null) {
                            onFailure(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_query_member_info_fail));
                            return;
                        }
                        onMemberFound(payMsgBean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        querying = false;
                        // Falls back to a toast when tvError is null.
                        if (tvError != null) {
                            tvError.setText(message);
                        } else {
                            ToastUtil.showShort(message);
                        }
                    }
                });
    }

    private void onMemberFound(PayMsgBean payMsgBean) {
        // The gift dialog opens only for a gift edit without member-points checking and with an
        // attached activity; e.g. isGift true with needCheckMember true posts the member directly.
        if (isGift && !needCheckMember && getActivity() != null) {
            IManager.ManagerFactory.getService(IOutService.class)
                    .showMemberGiftInfoDialog(getActivity(), payMsgBean, order, true, eventKey);
        } else {
            EventBus.getDefault().post(payMsgBean, TextUtils.isEmpty(eventKey) ? "EVENT_KEY_MEMBER" : eventKey);
        }
        // Closes in both branches, after the member has been handed on.
        dismissDialog();
    }
}
