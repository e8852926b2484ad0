/*
 * Runs the member-discount flow in one container, swapping between a query screen and an info
 * screen. initView reads the order, store promotion, member and phone from the arguments that
 * newInstance builds. It then creates both child fragments and wires their callbacks: loading a
 * member moves to the info screen, switching member goes back to the query screen, and confirm and
 * cancel are passed on. Each event reaches the owner's IMemberVoucher when one is set.
 */
package com.ixdenex.dish.inner.fragment.discount;

import android.os.Bundle;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Order;

public class MemberDiscountFragment extends MVPFragment {
    private Order order;
    private PayMsgBean member;
    private MemberDiscountQueryFragment discountQueryFragment;
    private MemberDiscountInfoFragment discountInfoFragment;
    /**
     * Optional; each callback checks it for null before forwarding.
     */
    private IMemberVoucher memberVoucher;
    private String phone;
    private CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo;

    /**
     * Instances should come from this factory, because initView reads all four keys from
     * getArguments without a null check.
     */
    public static MemberDiscountFragment newInstance(Order order, CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo, PayMsgBean payMsgBean, String phone) {
        MemberDiscountFragment memberDiscountFragment = new MemberDiscountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("storeOrderPromotionInfo", storeOrderPromotionInfo);
        bundle.putSerializable("member", payMsgBean);
        bundle.putString("phone", phone);
        memberDiscountFragment.setArguments(bundle);
        return memberDiscountFragment;
    }

    public void setIMemberVoucher(IMemberVoucher memberVoucher) {
        this.memberVoucher = memberVoucher;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_member_discount;
    }

    @Override
    protected void initView() {
        order = (Order) getArguments().getSerializable("order");
        storeOrderPromotionInfo = (CloudPromotionInfo.OrderPromotionBean) getArguments().getSerializable("storeOrderPromotionInfo");
        member = (PayMsgBean) getArguments().getSerializable("member");
        phone = getArguments().getString("phone");

        // The query screen is shown first and gets the member and phone passed in.
        discountQueryFragment = MemberDiscountQueryFragment.newInstance(member, order, phone);
        discountInfoFragment = MemberDiscountInfoFragment.newInstance();
        discountQueryFragment.setIQueryResult(new MemberDiscountQueryFragment.IQueryResult() {
            @Override
            public void onLoadMemberInfo(PayMsgBean payMsgBean) {
                // The info screen gets fresh arguments each time a member loads, so it shows that
                // member with the same order and store promotion.
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                bundle.putSerializable("payMsgBean", payMsgBean);
                bundle.putSerializable("storeOrderPromotionInfo", storeOrderPromotionInfo);
                discountInfoFragment.setArguments(bundle);
                loadView(discountInfoFragment);
                if (memberVoucher != null) {
                    memberVoucher.onLoadMemberInfo(payMsgBean);
                }
            }
        });
        discountInfoFragment.setIMemberDiscount(new MemberDiscountInfoFragment.IMemberDiscount() {
            @Override
            public void onSwitchMember() {
                // The query screen's arguments are replaced with the order alone, so the member
                // and phone from newInstance are not passed again.
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                discountQueryFragment.setArguments(bundle);
                loadView(discountQueryFragment);
                if (memberVoucher != null) {
                    // Null tells the owner that no member is selected now.
                    memberVoucher.onLoadMemberInfo(null);
                }
            }

            @Override
            public void onCancelVerify() {
                if (memberVoucher != null) {
                    memberVoucher.onCancel();
                }
            }

            @Override
            public void onConfirmVerify(CloudPromotionInfo itemBean) {
                if (memberVoucher != null) {
                    memberVoucher.onConfirm(itemBean);
                }
            }
        });
        loadView(discountQueryFragment);
    }

    private void loadView(MVPFragment fragment) {
        // Replace keeps exactly one child in the container. commitAllowingStateLoss lets the swap
        // run even after state was saved, but the change can then be lost when the fragment is
        // restored.
        getChildFragmentManager().beginTransaction().replace(R.id.layout_member_discount, fragment).commitAllowingStateLoss();
    }

    /**
     * Callbacks for the owner: a member was loaded, or cleared with null; a voucher was confirmed
     * with the chosen CloudPromotionInfo; or verification was cancelled.
     */
    public interface IMemberVoucher {
        void onLoadMemberInfo(PayMsgBean payMsgBean);

        void onConfirm(CloudPromotionInfo itemBean);

        void onCancel();
    }


}
