/*
 * Hosts the member voucher screens, showing either a verify view or a verify-record view in one
 * container. initView reads the order, the store promotion and the member. It loads stored
 * promotion rule records for the order number with rule type 1025 and builds both child fragments.
 * Their button callbacks swap between the two views or forward confirm and cancel to the optional
 * IMemberVoucher listener.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.os.Bundle;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Order;
import calsavel.bean.OrderPromotionRuleList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description：会员抵用券
 */
public class MemberVoucherFragment extends MVPFragment {
    private MemberVoucherVerifyFragment voucherVerifyFragment;
    private MemberVoucherVerifyRecordFragment verifyRecordFragment;
    private IMemberVoucher memberVoucher;
    /**
     * Replaced in initView by the stored rules for this order; the same list is passed to the
     * verify fragment and to the record view.
     */
    private List<OrderPromotionRuleList> recordList = new ArrayList<>();
    private CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo;
    private Order order;
    /**
     * Read from the arguments in initView unless setMemberInfo has set it before then.
     */
    private PayMsgBean member;

    /**
     * The order must be non-null, since initView reads its order number to load the rule records.
     */
    public static MemberVoucherFragment newInstance(Order order, CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo, PayMsgBean member) {
        MemberVoucherFragment fragment = new MemberVoucherFragment();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        args.putSerializable("member", member);
        args.putSerializable("storeOrderPromotionInfo", storeOrderPromotionInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    /**
     * Optional; when unset, confirm and cancel presses on the verify view are ignored.
     */
    public void setIMemberVoucher(IMemberVoucher memberVoucher) {
        this.memberVoucher = memberVoucher;
    }

    /**
     * Takes effect only if called before initView, because initView keeps a non-null member
     * instead of the argument.
     */
    public void setMemberInfo(PayMsgBean member) {
        this.member = member;
    }

    @Override
    protected void initView() {
         order = (Order) getArguments().getSerializable("order");
        storeOrderPromotionInfo = (CloudPromotionInfo.OrderPromotionBean) getArguments().getSerializable("storeOrderPromotionInfo");
        if (member == null)
            member = (PayMsgBean) getArguments().getSerializable("member");
        recordList = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryRuleByOrderNumAndRuleType(
                order.getOrderNum(), String.valueOf(1025));
        voucherVerifyFragment = MemberVoucherVerifyFragment.newInstance(order, storeOrderPromotionInfo, member,recordList);
        verifyRecordFragment = MemberVoucherVerifyRecordFragment.newInstance();
        voucherVerifyFragment.setIButtonClick(new MemberVoucherVerifyFragment.IButtonClick() {
            @Override
            public void onVerifyRecord() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order",order);
                // The record view's arguments are replaced on each open, so it always receives
                // this order and the current record list.
                bundle.putSerializable("recordList", (Serializable)recordList);
                verifyRecordFragment.setArguments(bundle);
                loadView(verifyRecordFragment);
            }

            @Override
            public void onCancelVerify() {
                if (memberVoucher != null)
                    memberVoucher.onCancel();
            }

            @Override
            public void onConfirmVerify(CloudPromotionInfo orderPromotion) {
                if (memberVoucher != null)
                    memberVoucher.onConfirm(orderPromotion);
            }
        });
        // Returning reuses the existing verify fragment instance rather than building a new one.
        verifyRecordFragment.setIButtonClick(new MemberVoucherVerifyRecordFragment.IButtonClick() {
            @Override
            public void onClickReturn() {
                loadView(voucherVerifyFragment);
            }
        });
        loadView(voucherVerifyFragment);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_voucher;
    }

    /**
     * replace removes whichever child is in the container; commitAllowingStateLoss lets the swap
     * go through even after state has been saved, though it may then be lost on restore.
     */
    private void loadView(MVPFragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_member_voucher, fragment).commitAllowingStateLoss();
    }

    /**
     * Implemented by the host: onConfirm receives the promotion chosen on the verify view, and
     * onCancel reports dismissal.
     */
    public interface IMemberVoucher {
        void onConfirm(CloudPromotionInfo orderPromotion);

        void onCancel();
    }
}
