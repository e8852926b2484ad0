/*
 * Shows a dialog where the user picks one order-level promotion rule for an order, asks the member
 * service to price it, and passes the result back through IDiscountListener. onCreateView reads
 * the arguments built by newInstance. It then loads the rule list from PropListEntityBiz into a
 * RecyclerView and shows a numeric keyboard. The adapter writes the chosen rule into selectRule
 * and reports which EditText the keyboard should type into. Confirm sends selectRule to
 * consultOrderPromotion and checks the reply step by step before calling confirmDiscount, while
 * cancel-promotion only calls revokeDiscount.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.dish.inner.adapter.StoreOrderDiscountAdapter;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Order;
import calsavel.bean.PropListEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 整单营销对话框
 */

public class StoreOrderDiscountDialog extends BaseDialogFragment {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_order)
    RecyclerView mRvOrder;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.keyboardView)
    KeyboardView mKeyboardView;
    @BindView(R.id.btn_cancel_promotion)
    Button mBtnCancelPromotion;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;


    /**
     * refreshView replaces this with the stored order rules, and the adapter is given this same
     * list.
     */
    private List<PropListEntity> orderRuleList = new ArrayList<>();

    /**
     * Created only when rules exist, so it stays null while the empty view is shown.
     */
    private StoreOrderDiscountAdapter mOrderAdapter;
    /**
     * 选中的营销类型
     */
    private PropListEntity selectRule;
    /**
     * 原有订单营销信息
     */
    private CloudPromotionInfo.OrderPromotionBean storePromotion;
    /**
     * 订单信息
     */
    private Order order;

    /**
     * Set by the host through setIDiscountListener; when it is null, confirm still makes the
     * request and closes, but the priced result is dropped.
     */
    private IDiscountListener discountListener;

    /**
     * Both values travel in the argument Bundle so they survive fragment recreation; each must be
     * Serializable, and a null storePromotion hides the cancel-promotion button.
     */
    public static StoreOrderDiscountDialog newInstance(Order order, CloudPromotionInfo.OrderPromotionBean storePromotion) {
        StoreOrderDiscountDialog dialog = new StoreOrderDiscountDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("storePromotion", storePromotion);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIDiscountListener(IDiscountListener discountListener) {
        this.discountListener = discountListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_store_order_discount, container);
        // Binding must come before updateView, since refreshView writes to the bound views.
        ButterKnife.bind(this, view);
        updateView();
        return view;
    }

    private void updateView() {
        // Relies on the dialog being built by newInstance; without arguments getArguments()
        // returns null and this line throws.
        storePromotion = (CloudPromotionInfo.OrderPromotionBean) getArguments().getSerializable("storePromotion");
        order = (Order) getArguments().getSerializable("order");
        refreshView();
    }

    private void refreshView() {
        //初始化数字键盘
        NumberKeyBoardUtil.getInstance()
                .initKeyBoard(R.xml.dish_promotion_keyboard, mKeyboardView, getContext(), null)
                .showKeyboard();

        tvTitle.setText(getString(com.ixdenex.base.R.string.text_discount_sale));

        // Cancel-promotion is offered only when the order already carries a store promotion.
        if (storePromotion != null) {
            mBtnCancelPromotion.setVisibility(View.VISIBLE);
        } else {
            mBtnCancelPromotion.setVisibility(View.GONE);
        }

        orderRuleList = IManager.ManagerFactory.getService(PropListEntityBiz.class).queryOrderPropList();


        // With no stored order rules the list is hidden and confirm is disabled, so no rule can be
        // chosen.
        if (DataUtil.isEmpty(orderRuleList)) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvOrder.setVisibility(View.GONE);
            mBtnConfirm.setEnabled(false);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            mRvOrder.setVisibility(View.VISIBLE);

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mOrderAdapter = new StoreOrderDiscountAdapter(getContext(), orderRuleList);
            mOrderAdapter.setOrderPromotion(storePromotion);
            mOrderAdapter.setOnPromotionAdapterListener(new StoreOrderDiscountAdapter.OnPromotionAdapterListener() {
                @Override
                public void focusEditText(EditText editText, boolean focus) {
                    // Losing focus clears the keyboard target, so input stops going to a row that
                    // is no longer being edited.
                    if (focus) {
                        NumberKeyBoardUtil.getInstance().changeFocus(editText);
                    } else {
                        NumberKeyBoardUtil.getInstance().changeFocus(null);
                    }
                }

                @Override
                public void setSelectRule(PropListEntity rule) {
                    selectRule = rule;
                    // Confirm becomes usable as soon as any rule is picked; nothing here disables
                    // it again.
                    mBtnConfirm.setEnabled(true);
                }
            });
            mRvOrder.setLayoutManager(manager);
            mRvOrder.setNestedScrollingEnabled(false);
            mRvOrder.setAdapter(mOrderAdapter);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, com.ixdenex.base.R.id.iv_close, R.id.btn_cancel_promotion})
    public void onClick(View view) {
        // btn_cancel and iv_close both reach the default branch and only dismiss; cancel-promotion
        // calls the listener and leaves the dialog open.
        switch (view.getId()) {
            case R.id.btn_cancel:
            default:
                dismissDialog();
                break;
            case R.id.btn_cancel_promotion:
                if (discountListener != null) {
                    discountListener.revokeDiscount();
                }
                break;
            case R.id.btn_confirm:
                confirm();
                break;
        }
    }

    private void confirm() {
        // Confirming with no rule picked simply closes the dialog without a request.
        if (selectRule == null) {
            dismissDialog();
        } else {
            consultStorePromotion();
        }
    }

    /**
     * 加载订单营销价格
     */
    private void consultStorePromotion() {
        // Only the chosen rule's id is set on the request bean; the remaining arguments are passed
        // as null and zeros.
        CloudPromotionInfo.OrderPromotionBean orderPromotion = new CloudPromotionInfo.OrderPromotionBean();
        orderPromotion.setPromotion_id(selectRule.getId());
        Observable observable = IManager.ManagerFactory.getService(IMemberService.class).consultOrderPromotion(order, orderPromotion, null, 0, 0);
        // The subscription is registered with the shared SubscriptionManager rather than held by
        // the dialog.
        SubscriptionManager.getInstance().
                addSubscription(observable, new RxSubscriber<HttpResult<CloudPromotionInfo>>() {
                    @Override
                    protected void onSuccess(HttpResult<CloudPromotionInfo> response) {
                        onLoadStorePromotion(response);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                        NorlaRixLogger.getLogger().logService("StoreOrderDiscountDialog$consultStorePromotion", msg);
                    }

                    @Override
                    public void onCompleted() {
                       // Dismissal happens here after onSuccess has run, so the listener receives
                       // the result before the dialog closes.
                       dismissDialog();
                    }
                });
    }

    /**
     * Each check shows a toast and returns, so confirmDiscount is reached only for a non-null
     * result with code "10000", non-null data and a non-empty order promotion list; for example,
     * code "10000" with an empty order_promotion shows the no-promotion message.
     */
    private void onLoadStorePromotion(HttpResult<CloudPromotionInfo> result) {
        if (result == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_data_exception_single_text));
            return;
        }
        if (!TextUtils.equals(result.getCode(), "10000")) {
            ToastUtil.showShort(result.getSub_msg());
            return;
        }
        // This local shadows the storePromotion field, which keeps the promotion the dialog was
        // opened with.
        CloudPromotionInfo storePromotion = result.getData();
        if (storePromotion == null) {
            ToastUtil.showShort(result.getSub_msg());
            return;
        }
        if (DataUtil.isEmpty(storePromotion.getOrder_promotion())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_not_promotion_action));
            return;
        }
        if (discountListener != null) {
            // The rule sent is whatever selectRule holds when the reply arrives.
            discountListener.confirmDiscount(storePromotion,selectRule);
        }
    }

    /**
     * The host implements this to apply the priced promotion or remove the existing one.
     */
    public interface IDiscountListener {
        /**
         * 确定
         */
        void confirmDiscount(CloudPromotionInfo storePromotion, PropListEntity rule);

        /**
         * 取消原有营销
         */
        void revokeDiscount();
    }
}
