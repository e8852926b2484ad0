/*
 * Shows a dialog that can't be cancelled by back or outside touches. Its check button either
 * queries the member payment state of an order or submits a member payment, both through a
 * PayCheckPresenter that reports back through the IPayCheckView methods. The order number and the
 * optional payment parameters travel in the fragment arguments and are read back when the view is
 * created, which is also when the presenter is built. A result reaches the caller through
 * IMemberCheckListener, and ending the loading state closes this dialog as well.
 */
package com.ixdenex.dish.cate.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdenex.base.bean.MemberPayResultEty;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.cate.presenter.PayCheckPresenter;
import com.ixdenex.dish.cate.view.IPayCheckView;
import com.ixdenex.yhz.dinner.R;

import java.io.Serializable;
import java.util.Map;

public class MemberPayCheckDialog extends BaseDialogFragment implements IPayCheckView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    
    private PayCheckPresenter payCheckPresenter;
    private Map<String, Object> params;
    private String orderNum;
    /**
     * Replaced on every showLoading call, so dismissLoading closes only the most recent loading
     * dialog.
     */
    private Dialog loadingDialog;
    private IMemberCheckListener memberCheckListener;
    
    public static MemberPayCheckDialog newInstance(Map<String, Object> params, String orderNum) {
        MemberPayCheckDialog dialog = new MemberPayCheckDialog();
        Bundle bundle = new Bundle();
        // The cast needs a map that implements Serializable, such as HashMap; any other map type
        // makes it throw ClassCastException here.
        bundle.putSerializable("params", (Serializable) params);
        bundle.putString("orderNum", orderNum);
        dialog.setArguments(bundle);
        return dialog;
    }
    
    public void setIMemberCheckListener(IMemberCheckListener listener) {
        memberCheckListener = listener;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_member_pay_check, container);
        ButterKnife.bind(this, view);
        // Back presses and outside touches do not close the dialog; in this class only the close
        // and cancel buttons or dismissLoading do.
        setCancelable(false);
        updateView();
        return view;
    }
    
    private void updateView() {
        params = (Map<String, Object>) getArguments().getSerializable("params");
        orderNum = getArguments().getString("orderNum");
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_xydd_18291));
        // The presenter exists only once the view has been created, which is why checkOrder guards
        // against null.
        payCheckPresenter = new PayCheckPresenter(MemberPayCheckDialog.this);
    }
    
    /**
     * Any click other than check just closes the dialog.
     */
    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_check})
    public void onViewClick(View view) {
        if (view.getId() == com.ixdenex.tablet.R.id.btn_check) {
            checkOrder();
        } else {
            dismissDialog();
        }
    }
    
    private void checkOrder() {
        // The loading dialog is shown only once validation passes, so the early returns below leave
        // none open.
        if (TextUtils.isEmpty(orderNum)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_check_failed_order_num_is_null));
            return;
        }
        
        if (payCheckPresenter == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_server_ex));
            return;
        }
        showLoading(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying2));
        // An empty map means a status query by order number; otherwise the parameters are
        // submitted as a payment, though the order number is still required by the check above.
        if (DataUtil.isEmpty(params)) {
            payCheckPresenter.checkMemberPay(orderNum);
        } else {
            payCheckPresenter.memberPay(params);
        }
    }
    
    /**
     * 查询结果回调方法
     */
    @Override
    public void onLoadCheckResult(MemberPayResultEty ety) {
        // A null result only shows a toast and skips the listener, so the caller hears only about
        // real results.
        if (ety == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_payed_fail_and_again_pay));
            return;
        }
        if (memberCheckListener != null) {
            memberCheckListener.onLoadMemberInfo(ety);
        }
    }
    
    @Override
    public void showLoading(String msg) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), msg);
    }
    
    @Override
    public void dismissLoading() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
        // Ending loading also closes this dialog, so the dialog does not outlive the loading state
        // of its request.
        dismissDialog();
    }
    
    public interface IMemberCheckListener {
        void onLoadMemberInfo(MemberPayResultEty ety);
    }
}
