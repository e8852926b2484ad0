/*
 * Offers a member the option of paying with points in a dialog that has a fixed size and is not
 * cancelable, and reports the user's decision to a MemberPointsOperationListener. Call bindData
 * before the view is created, because onCreateView runs initView, which reads the member info and
 * points message. A null points message switches the dialog to a no-points state with a retry
 * button. Button clicks arrive in onViewClicked. It dismisses and then notifies the listener for
 * cancel, close, confirm and account change; retry only notifies, and the use-points label toggles
 * the checkbox. The checkbox controls whether confirm is enabled, and the back key goes through
 * close.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.MemberPointsMsg;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

/**
 * 积分支付
 */
public class MemberPointsPayDialog extends BaseDialogFragment {
    /**
     * Receives the outcome. close checks it for null but onViewClicked calls it directly, so it
     * must be set before the user can tap any button.
     */
    private MemberPointsOperationListener memberPointsOperationListener;

    /**
     * Takes no arguments. Data and listener are supplied afterwards through bindData and
     * setMemberPointsOperationListener.
     */
    public static MemberPointsPayDialog getInstance() {
        return new MemberPointsPayDialog();
    }

    public void setMemberPointsOperationListener(MemberPointsOperationListener memberPointsOperationListener) {
        this.memberPointsOperationListener = memberPointsOperationListener;
    }

    private Unbinder unbinder;

    @BindView(R.id.tv_member_account)
    TextView tvMemberAccount;
    @BindView(R.id.ll_member_account)
    LinearLayout llMemberAccount;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_points_to_money)
    TextView tvPointsToMoney;
    @BindView(R.id.cb_points)
    CheckBox cbPoints;
    @BindView(R.id.ll_points_info)
    LinearLayout llPointsInfo;
    @BindView(R.id.ll_points_operation)
    LinearLayout llPointsOperation;
    @BindView(R.id.btn_retry)
    TextView btnRetry;
    @BindView(R.id.tv_no_points)
    TextView tvNoPoints;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;

    /**
     * Must be non-null by the time the view is created, because initView calls its getters without
     * a check.
     */
    private PayMsgBean memberInfo;
    /**
     * Null means no points information, which selects the no-points layout. The same object is
     * handed back through onConfirm.
     */
    private MemberPointsMsg memberPointsMsg;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_points_pay, container);
        unbinder = ButterKnife.bind(this, view);
        // Not cancelable, so the back key does not dismiss the dialog by itself. The key listener
        // below routes it through close, which tells the listener as well.
        setCancelable(false);
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                close();
                // Returning true consumes the back key. Any other key returns false and gets
                // normal handling.
                return true;
            } else {
                return false;
            }
        });
        // Runs after ButterKnife.bind because it writes to the bound view fields.
        initView();
        return view;
    }

    private void close() {
        if (memberPointsOperationListener != null) {
            memberPointsOperationListener.onClose();
        }
        dismissDialog();
    }

    private void initView() {
        tvTitle.setText(getString(com.ixdenex.base.R.string.member_points_to_money_title));
        // Shows the phone number when present, otherwise the physical card. TextUtils.isEmpty
        // treats null and an empty string alike.
        tvMemberAccount.setText(TextUtils.isEmpty(memberInfo.getPhoneNumber()) ? memberInfo.getPhyCard() : memberInfo.getPhoneNumber());
        if (memberPointsMsg == null) {
            //无积分
            llPointsInfo.setVisibility(View.GONE);
            llPointsOperation.setVisibility(View.GONE);
            tvNoPoints.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            //有积分信息
            llPointsInfo.setVisibility(View.VISIBLE);
            llPointsOperation.setVisibility(View.VISIBLE);
            tvNoPoints.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            tvPoints.setText(getString(com.ixdenex.base.R.string.member_points, memberPointsMsg.getDeductible_score()));
            // A deductible score of 0 or less disables confirm up front.
            if (memberPointsMsg.getDeductible_score() <= 0) {
                btnConfirm.setEnabled(false);
            }
            tvPointsToMoney.setText(getString(com.ixdenex.base.R.string.member_points_to_money, memberPointsMsg.getDeductible_amount()));
            // The box starts checked. The change listener is attached only after this, so this
            // call does not re-enable a confirm button disabled above.
            cbPoints.setChecked(true);
        }
        // From here on, confirm is enabled exactly when the box is checked.
        cbPoints.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                btnConfirm.setEnabled(isChecked);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size comes from dimension resources and is applied in onStart, once the dialog window
        // exists. The null check skips resizing when there is no window.
        int width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        final Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    /**
     * Only stores the values. initView reads them once per view creation, so calling this after
     * the view exists does not refresh what is shown.
     */
    public void bindData(PayMsgBean memberInfo, MemberPointsMsg memberPointsMsg) {
        this.memberInfo = memberInfo;
        this.memberPointsMsg = memberPointsMsg;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their click listeners. The view fields must not be used after
        // this.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_retry, R.id.btn_confirm, R.id.btn_change_account, R.id.btn_cancel, com.ixdenex.base.R.id.iv_close,R.id.tv_use_points})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                //重试
                memberPointsOperationListener.onRetry();
                break;
            case R.id.btn_cancel:
            case com.ixdenex.base.R.id.iv_close:
                //关闭
                dismissDialog();
                memberPointsOperationListener.onClose();
                break;
            case R.id.btn_confirm:
                dismissDialog();
                // Passes back the points message given to bindData.
                memberPointsOperationListener.onConfirm(memberPointsMsg);
                //确定
                break;
            case R.id.btn_change_account:
                dismissDialog();
                memberPointsOperationListener.onChangeAccount();
                //切换会员账号
                break;
            case R.id.tv_use_points:
                // Flipping the checkbox also flips confirm's enabled state through the change
                // listener set in initView.
                cbPoints.setChecked(!cbPoints.isChecked());
                break;
        }

    }


    /**
     * Implemented by the caller. Each method matches one outcome of the dialog.
     */
    public interface MemberPointsOperationListener {
        void onClose();

        void onChangeAccount();

        void onRetry();

        void onConfirm(MemberPointsMsg bean);
    }
}
