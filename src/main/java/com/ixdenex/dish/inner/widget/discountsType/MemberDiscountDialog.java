/*
 * Dialog fragment that hosts two child fragments, one for member discounts and one for member
 * vouchers, and switches between them with two radio buttons. newInstance stores the order,
 * promotion info, member and phone in the arguments. initView reads them back after view binding,
 * builds both children, and shows the discount tab first. The member field is shared state: when
 * it is null, the voucher tab is disabled. The discount child can fill it in later, and it is
 * pushed to the voucher child each time that tab is shown. A confirm from either child goes to the
 * optional listener, then the dialog closes.
 */
package com.ixdenex.dish.inner.widget.discountsType;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.fragment.discount.MemberDiscountFragment;
import com.ixdenex.dish.inner.fragment.discount.MemberVoucherFragment;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

public class MemberDiscountDialog extends BaseDialogFragment {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.rb_member)
    RadioButton mRbMember;
    @BindView(R.id.rb_member_voucher)
    RadioButton mRbMemberVoucher;
    @BindView(R.id.fl_promotion)
    FrameLayout mFlContent;

    /**
     * May be null at first; it is replaced when the discount child reports a loaded member, and it
     * gates the voucher tab.
     */
    private PayMsgBean member;
    private String phone;
    private Order mOrder;
    private CloudPromotionInfo.OrderPromotionBean storeOrderPromotionInfo;
    /**
     * Index 0 is the discount child and index 1 the voucher child, an order fixed by addFragment
     * that switchFragment and onClick rely on.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Optional and held only in this field, not in the arguments; when it is null, a confirm just
     * dismisses.
     */
    private OnMemberVoucherVerifyListener mMemberVoucherVerifyListener;


    /**
     * All four values go into the fragment arguments; putSerializable requires the three beans to
     * be Serializable.
     */
    public static MemberDiscountDialog newInstance(Order order, CloudPromotionInfo.OrderPromotionBean orderPromotionBean, PayMsgBean member, String phone) {
        MemberDiscountDialog dialog = new MemberDiscountDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("storeOrderPromotionInfo", orderPromotionBean);
        bundle.putSerializable("member", member);
        bundle.putString("phone", phone);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnMemberVoucherVerifyListener(OnMemberVoucherVerifyListener memberVoucherVerifyListener) {
        this.mMemberVoucherVerifyListener = memberVoucherVerifyListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_discount, container);
        // Binding must come before initView, which writes to mTvTitle and mRbMemberVoucher.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // This assumes the dialog was built through newInstance; without arguments, getArguments()
        // returns null and this line throws.
        mOrder = (Order) getArguments().getSerializable("order");
        storeOrderPromotionInfo = (CloudPromotionInfo.OrderPromotionBean) getArguments().getSerializable("storeOrderPromotionInfo");
        member = (PayMsgBean) getArguments().getSerializable("member");
        phone = getArguments().getString("phone");

        mTvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_member_and_other_hold));

        // Sets the voucher tab's enabled state from the initial member before any child exists.
        refreshMemberCouponTab();
        // The list must be filled before switchFragment(0), or the loop would find nothing to
        // show.
        addFragment();
        mRbMember.setChecked(true);
        switchFragment(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is sized from two dimension resources, overriding whatever size the layout
        // would take.
        lp.width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y2000);
        lp.height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x1080);
        window.setAttributes(lp);
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.rb_member, R.id.rb_member_voucher})
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ixdenex.base.R.id.iv_close) {
            dismissDialog();
        } else if (id == R.id.rb_member) {
            switchFragment(0);
        } else if (id == R.id.rb_member_voucher) {
            // Without a member, a tip is shown and the current child stays visible.
            if (member == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tips_check_member_info));
                return;
            }
            switchFragment(1);
        }
    }

    /**
     * Shows the child at index, adding it into fl_promotion on first use, and hides the others,
     * all in one transaction. Example: the first call with 0 adds the discount child, and the
     * voucher child is skipped because it was never added. A later call with 1 adds the voucher
     * child and hides the discount child. Going back to 0 shows the discount child again and hides
     * the voucher child.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fl_promotion, fragment);
                }
                // The voucher child was created with the member as it was then, so the current
                // value is passed again on every switch to it.
                if (fragment instanceof MemberVoucherFragment) {
                    ((MemberVoucherFragment) fragment).setMemberInfo(member);
                }
            } else {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        // commit schedules the change rather than running it at once, and it throws if called
        // after the host's state has been saved.
        transaction.commit();
    }

    private void addFragment() {
        // Both children get the same order and promotion data when created; later member changes
        // reach only the voucher child, through setMemberInfo.
        MemberDiscountFragment memberDiscountFragment = MemberDiscountFragment.newInstance(mOrder, storeOrderPromotionInfo, member, phone);
        memberDiscountFragment.setIMemberVoucher(new MemberDiscountFragment.IMemberVoucher() {
            @Override
            public void onLoadMemberInfo(PayMsgBean memberInfo) {
                // A member loaded in the discount tab updates the shared field and enables the
                // voucher tab.
                member = memberInfo;
                refreshMemberCouponTab();
            }

            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onConfirm(CloudPromotionInfo orderPromotionBean) {
                // The listener is optional, but the dialog is dismissed either way.
                if (mMemberVoucherVerifyListener != null) {
                    mMemberVoucherVerifyListener.onConfirmVerify(orderPromotionBean);
                }
                dismissDialog();
            }
        });
        MemberVoucherFragment memberVoucherFragment = MemberVoucherFragment.newInstance(mOrder, storeOrderPromotionInfo, member);
        memberVoucherFragment.setIMemberVoucher(new MemberVoucherFragment.IMemberVoucher() {

            @Override
            public void onCancel() {
                dismissDialog();
            }

            @Override
            public void onConfirm(CloudPromotionInfo orderPromotionBean) {
                if (mMemberVoucherVerifyListener != null) {
                    mMemberVoucherVerifyListener.onConfirmVerify(orderPromotionBean);
                }
                dismissDialog();
            }
        });
        fragments.add(memberDiscountFragment);
        fragments.add(memberVoucherFragment);
    }

    private void refreshMemberCouponTab() {
        // The voucher tab is enabled exactly when a member is present.
        if (member == null) {
            mRbMemberVoucher.setEnabled(false);
        } else {
            mRbMemberVoucher.setEnabled(true);
        }
    }

    /**
     * Receives the promotion info chosen in either child, just before the dialog closes.
     */
    public interface OnMemberVoucherVerifyListener {
        void onConfirmVerify(CloudPromotionInfo orderPromotionBean);
    }
}
