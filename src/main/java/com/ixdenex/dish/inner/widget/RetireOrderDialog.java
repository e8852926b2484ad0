/*
 * Dialog for cancelling an order, or with isRetire true for returning a meal, which collects a
 * reason and a password depending on two business settings. onCreateView inflates the layout, then
 * runs initView, initEvent and updateView in that order, since each needs the views found before
 * it. updateView hides the reason and password rows whose setting is off and asks RetirePresenter
 * for the reason list, which arrives in onLoadReason and backs the dropdown popup. Picking a
 * reason stores it in cause; confirm re-checks both settings, validates the input, and passes the
 * cause to IRetireOrder before closing.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.presenter.RetirePresenter;
import com.ixdenex.dish.inner.view.IRetireView;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxShopCause;
import calsavel.bean.Item;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明:退单
 */
public class RetireOrderDialog extends BaseDialogFragment implements View.OnClickListener,IRetireView {
    private View rootView;
    private ImageView ivClose;
    private LinearLayout layoutReason, layoutPwd;
    private EditText etReason, etPassword;
    private ImageView ivReason;
    private TextView tvCancel, tvConfirm;

    /**
     * Loaded in updateView and not read anywhere else in this class.
     */
    private ShopperDetail details;
    private RetirePresenter retirePresenter;
    private RetireReasonPopup retireReasonPopup;

    /**
     * Null until a reason is picked from the popup; verify creates a custom entry with id "-1" if
     * it is still null.
     */
    private BoxShopCause cause;//账单退单原因
    /**
     * Filled by onLoadReason and handed to each new popup; its last entry is the custom-reason
     * one.
     */
    private List<BoxShopCause> reasonList = new ArrayList<>();

    /**
     * Without arguments getArguments returns null, so initView keeps the default cancel-order
     * texts.
     */
    public static RetireOrderDialog newInstance() {
        RetireOrderDialog retireOrderDialog = new RetireOrderDialog();
        return retireOrderDialog;
    }

    public static RetireOrderDialog newInstance(boolean isRetire) {
        RetireOrderDialog retireOrderDialog = new RetireOrderDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRetire", isRetire);
        retireOrderDialog.setArguments(bundle);
        return retireOrderDialog;
    }

    public interface IRetireOrder {
        void onRetireOrder(BoxShopCause cause);
    }

    public void setIRetireOrder(IRetireOrder retireOrder) {
        this.retireOrder = retireOrder;
    }

    /**
     * verify calls this directly once validation passes, so it must be set before confirm is
     * tapped.
     */
    private IRetireOrder retireOrder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_retire_order, container);
        initView();
        initEvent();
        updateView();
        return rootView;
    }


    private void initView() {
        ivClose = rootView.findViewById(com.ixdenex.base.R.id.iv_close);

        layoutReason = rootView.findViewById(R.id.layout_reason);
        etReason = rootView.findViewById(R.id.et_reason);
        ivReason = rootView.findViewById(R.id.iv_reason);
        layoutPwd = rootView.findViewById(R.id.layout_pwd);
        // The password field and the title come from a different module's R class than the other
        // views.
        etPassword = rootView.findViewById(com.ixdenex.yhz.dinner.R.id.et_password);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvConfirm = rootView.findViewById(R.id.tv_confirm);
        TextView mLvLable = rootView.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        final TextView tv_reason = rootView.findViewById(R.id.title_lv);
        mLvLable.setText(com.ixdenex.base.R.string.text_retire_order);
        // isRetire defaults to false; only true swaps the title, label and hints to meal-return
        // wording.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isRetire = bundle.getBoolean("isRetire", false);
            if (isRetire) {
                mLvLable.setText(com.ixdenex.base.R.string.dish_return_meal_message);
                tv_reason.setText(com.ixdenex.base.R.string.text_retire_reason);
                etReason.setHint(com.ixdenex.base.R.string.dish_select_return_meal_reason);
                etPassword.setHint(com.ixdenex.base.R.string.text_input_refund_password);
            }
        }
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        ivReason.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        details = BaseApp.getInstance().getShopperDetail();
        // Each row is hidden when its setting is off: the reason row for the back-reason setting,
        // the password row for the bill-pay-password setting.
        if (!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue())){
            layoutReason.setVisibility(View.GONE);
        }
        if (!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())){
            layoutPwd.setVisibility(View.GONE);
        }
        // Here only the password row is visible, so it gets a fixed size from dimens and a top
        // margin to place it in the dialog.
        if (!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue()) &&
                BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())){
            //设置退单密码那里的位置.

            int width=getContext().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y714);
            int height=getContext().getResources().getDimensionPixelOffset(R.dimen.x88);
            int margin=getContext().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x120);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width,height);
            layoutParams.topMargin=margin;
            layoutPwd.setLayoutParams(layoutParams);
        }

        // A new presenter is created on each updateView; the reasons come back through
        // onLoadReason.
        retirePresenter = new RetirePresenter(getContext(), this);
        retirePresenter.queryReason();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close icon and the cancel button both hide the keyboard and close without calling
        // the callback.
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            InputMethodUtil.hideSoftInput(v);
            dismissDialog();
        } else if (id == R.id.iv_reason) {
            showReasonPopup();
        } else if (id == R.id.tv_confirm) {
            verify(v);
        }
    }

    private void showReasonPopup() {
         // Each tap builds a new popup from whatever reasonList holds at that moment.
         retireReasonPopup = new RetireReasonPopup(getContext(), reasonList);
        retireReasonPopup.setIReasonResult(new RetireReasonPopup.IReasonResult() {
            @Override
            public void onLoadReason(BoxShopCause boxShopCause) {
                // The custom entry clears the field so the user types their own text, while any
                // other entry copies its description in; verify writes the field text only into a
                // "-1" cause, so a preset cause keeps its own description.
                if (TextUtils.equals(boxShopCause.getCause_id(), "-1")) {//自定义
                    etReason.setText("");
                } else {
                    etReason.setText(boxShopCause.getCause_des());
                }
                cause = boxShopCause;
            }
        });
        retireReasonPopup.showAsDropDown(etReason);
    }

    private void verify(View v) {
        // Stays "" when the reason setting is off, so a custom cause then carries an empty
        // description.
        String reasonStr = "";
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue())){
            reasonStr=etReason.getText().toString().trim();
            if (TextUtils.isEmpty(reasonStr)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_return_meal_reason));
                return;
            }
        }
        if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())){
            String pwdStr = etPassword.getText().toString().trim();
            if (TextUtils.isEmpty(pwdStr)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_input_pwd));
                return;
            }
            String userPwd = BaseApp.getInstance().getConfigXml().getUserPwd();
            // The typed password is MD5-hashed and compared with the user password held in the
            // config; any mismatch stops with a toast.
            if (!TextUtils.equals(MD5.md5crypt(pwdStr),userPwd)){
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_pwd_wrong));
                return;
            }
        }

        // Example: with no popup choice and reason text "wrong dish", cause becomes id "-1" with
        // description "wrong dish".
        if (cause == null) {
            cause = new BoxShopCause();
            cause.setCause_id("-1");
        }
        if (TextUtils.equals(cause.getCause_id(), "-1")) {
            cause.setCause_des(reasonStr);
        }

        InputMethodUtil.hideSoftInput(v);
        retireOrder.onRetireOrder(cause);
        dismissDialog();
    }

    @Override
    public void onLoadReason(List<BoxShopCause> list) {
        BoxShopCause boxShopCause = new BoxShopCause();
        boxShopCause.setCause_id("-1");
        boxShopCause.setCause_des(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_custom_reason));
        reasonList.clear();
        list.add(boxShopCause);
        reasonList.addAll(list);
    }

    @Override
    public void onLoadRetire(String result, List<Item> retireItemList, List<Item> remindItemList, List<RequestBodyParams.CancelVerifyVoucher> useList) {
    }
}
