/*
 * Looks up a member by the code typed into a text box and attaches that member's order promotion
 * (vouchers) to them. When the view is set up, the arguments are read, the on-screen keyboard is
 * wired to the box, the box is prefilled from the member or the phone argument, and a query runs
 * at once. Each query shows a loading dialog and fetches the member by code. It then sets every
 * item's buy price to its member price and asks the service for the order promotion. The combined
 * member is posted on the event bus and handed to the optional callback.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.dish.inner.widget.keyboard.VerifyKeyBoardUtil;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Description：查询会员抵用券
 */
public class MemberDiscountQueryFragment extends MVPFragment {
    @BindView(R.id.et_member_code)
    EditText etCode;
    @BindView(R.id.kv_keyboard)
    KeyboardView kvCode;

    /**
     * Trimmed text of the box, captured when a query starts; the request reads this field after a
     * posted delay, so later typing does not change a query already under way.
     */
    private String carNumber;
    /**
     * Optional callback; when null, the member result only goes out through the event bus post.
     */
    private IQueryResult queryResult;
    private Order mOrder;
    private String phone;

    /**
     * All three values travel in the arguments bundle; member and phone may be null, and initView
     * handles both cases.
     */
    public static MemberDiscountQueryFragment newInstance(PayMsgBean member, Order order, String phone) {
        MemberDiscountQueryFragment fragment = new MemberDiscountQueryFragment();
        Bundle args = new Bundle();
        args.putSerializable("member", member);
        args.putSerializable("order", order);
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    public void setIQueryResult(IQueryResult queryResult) {
        this.queryResult = queryResult;
    }

    @Override
    protected void initView() {
        PayMsgBean bean = (PayMsgBean) getArguments().getSerializable("member");
        // The order must be present, because each query walks its items and sends it for promotion
        // consultation.
        mOrder = (Order) getArguments().getSerializable("order");
        phone = getArguments().getString("phone");
        // 屏蔽系统键盘
        InputMethodUtil.disableShowInput(etCode);
        // The flag that stops the system keyboard from opening on focus exists only from API 21,
        // so older devices rely on the utility call above.
        if (Build.VERSION.SDK_INT >= 21) {
            etCode.setShowSoftInputOnFocus(false);
        }
        // On gaining focus, the shared custom keyboard is pointed at this box and the floating
        // input window is removed, so only one input surface shows.
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    VerifyKeyBoardUtil.getInstance().changeFocus(etCode);
                    MyWindowManager.getInstanse().removeInputWindow();
                }
            }
        });
        initKeyboard(etCode);
        etCode.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        etCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter, or the custom key code -80000, starts a query on key release; passing
                // true selects the whole code so the next entry replaces it.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == -80000)) {
                    query(true);
                    return true;
                }
                return false;
            }
        });
        // The phone number is preferred over the physical card number. If both are empty,
        // the box is left empty.
        if (bean != null) {
            String code = bean.getPhoneNumber();
            if (TextUtils.isEmpty(code)) {
                code = bean.getPhyCard();
            }

            etCode.setText(code);
            etCode.setSelection(etCode.getText().length());
        }
        // A non-empty phone argument overrides whatever the member prefilled, so the phone wins
        // over both the member's phone number and card number.
        if (!TextUtils.isEmpty(phone)) {
            etCode.setText(phone);
            etCode.setSelection(phone.length());
        }
        // Runs a query straight away; if the box is still empty, this only shows the enter-account
        // hint.
        query(false);
    }


    /**
     * 输入框键盘布局
     */
    private void initKeyboard(EditText tv) {
        MyWindowManager.getInstanse().removeInputWindow();
        VerifyKeyBoardUtil.getInstance().initKeyBoard(kvCode, getContext(), tv).showKeyboard();
        // The keyboard accepts input only when the shop's enter-member-info setting equals 1; any
        // other value makes it inoperable.
        boolean isOperable = BaseApp.getInstance().getShopperDetail().getIS_ALLOW_ENTER_MEMBER_INFO() == 1;
        VerifyKeyBoardUtil.getInstance().setIsOperable(isOperable);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_discount_query;
    }

    @OnClick(R.id.btn_query)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_query:
                query(false);
                break;
        }
    }

    private void query(final boolean selectAll) {
        carNumber = etCode.getText().toString().trim();
        // Blank or whitespace-only input stops here with a hint, and no dialog or request starts.
        if (StringUtils.isBlank(carNumber)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_hint_member_account));
            return;
        }
        if (selectAll)
            etCode.setSelection(0, carNumber.length());
        // The Handler is bound to the current thread's looper, so the dialog and request run after
        // the current event, or initView, has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
                queryMemberInfo();
            }
        });
    }

    /**
     * Set by each query; it is closed both when the member result arrives and when the stream
     * completes.
     */
    private Dialog loadDialog;

    private void queryMemberInfo() {
        Observable<PayMsgBean> observable = IManager.ManagerFactory.getService(IMemberService.class).queryMemberInfoByCode(carNumber);
        // flatMap with a result selector keeps the original member and pairs it with the promotion
        // response, so the subscriber receives a single PayMsgBean.
        SubscriptionManager.getInstance().addSubscription(observable.flatMap(new Func1<PayMsgBean, Observable<HttpResult<CloudPromotionInfo>>>() {
                    @Override
                    public Observable<HttpResult<CloudPromotionInfo>> call(PayMsgBean payMsgBean) {
                        if (payMsgBean == null) {
                            // Throwing inside flatMap ends the Rx stream with an error, so no
                            // promotion call is made for a missing member.
                            throw new NullPointerException(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_query_member_info_fail));
                        }
                        //餐后结账显示为商品现价，在调用商品营销法则前，将会员价设置为商品交易单价
                        for (Item item : mOrder.getItems()) {
                            // This mutates the order's items in place before consultation; for
                            // example, an item with member price 8 and buy price 10 is sent with
                            // buy price 8.
                            item.setBuyPrice(item.getMemberPrice());
                        }

                        return IManager.ManagerFactory.getService(IMemberService.class).consultOrderPromotion(mOrder,
                                null, null, payMsgBean.getUserId(), 1);
                    }
                }, new Func2<PayMsgBean, HttpResult<CloudPromotionInfo>, PayMsgBean>() {
                    @Override
                    public PayMsgBean call(PayMsgBean payMsgBean, HttpResult<CloudPromotionInfo> orderPromotionHttpResult) {
                        // Only a non-null response whose code equals "10000" supplies promotion
                        // data; otherwise the member keeps whatever order promotion it already
                        // carried.
                        CloudPromotionInfo result = (orderPromotionHttpResult != null && TextUtils.equals(orderPromotionHttpResult.getCode(), "10000") ?
                                orderPromotionHttpResult.getData() : null);
                        if (result != null) {
                            payMsgBean.setOrderPromotion(result);
                        }
                        return payMsgBean;
                    }
                }),
                new RxSubscriber<PayMsgBean>() {
                    @Override
                    protected void onSuccess(PayMsgBean payMsgBean) {
                        onLoadMemberUserInfo(payMsgBean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        ToastUtil.showShort(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        LoadingDialogUtil.closeDialog(loadDialog);
                    }
                }
        );
    }

    /**
     * The dialog is closed here as well, because the result can arrive before onCompleted runs.
     */
    private void onLoadMemberUserInfo(PayMsgBean msgBean) {
        LoadingDialogUtil.closeDialog(loadDialog);
        Map<String, Object> params = new HashMap<>(2);
        msgBean.setNeedShow(false);
        msgBean.setUpdateOrder(true);
        params.put("member", msgBean);
        // The event is posted whether or not a callback is set; the map holds the single key
        // "member".
        EventBus.getDefault().post(params, "event_bus_key_verify_voucher");
        // A null promotion means either none was returned or the response code was not "10000";
        // both show the same no-voucher message.
        if (msgBean.getOrderPromotion() == null) ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_not_member_voucher));
        if (queryResult != null) {
            // The box is cleared only when a callback exists, so without one the last code stays
            // visible.
            etCode.setText("");//清空会员输入框
            queryResult.onLoadMemberInfo(msgBean);
        }
    }

    /**
     * Implemented by the host to receive the member, with any promotion already attached, after
     * each successful query.
     */
    public interface IQueryResult {
        void onLoadMemberInfo(PayMsgBean payMsgBean);
    }
}
