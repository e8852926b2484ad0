/*
 * Shows a confirm-or-cancel dialog for switching accounts. onCreateView inflates the layout, binds
 * the three controls and attaches this class as their click listener. Close and cancel only
 * dismiss. Confirm dismisses and then calls the registered IChangeAccount.
 */
package com.ixdenex.tablet.ui.launch.login.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

/**
 * 切换账户弹框
 */
public class ChangeAccountDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;
    private ImageView ivClose;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Called on confirm without a null check, so setIChangeAccount must run before the user can
     * press confirm.
     */
    private IChangeAccount changeAccount;

    public static ChangeAccountDialog newInstance() {
        return new ChangeAccountDialog();
    }

    public void setIChangeAccount(IChangeAccount iChangeAccount){
        changeAccount = iChangeAccount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_change_account, container);
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        // The close icon id comes from the base module's resources, not this app's R, so the
        // layout must use that id.
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    private void initEvent(){
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {//关闭
            dismissDialog();
        } else if (id == R.id.tv_confirm) {//确认
            // Dismissal comes before the callback, so the callback runs while the dialog is
            // already closing.
            dismissDialog();
            //跳转
            changeAccount.clickConfirm();
        }
    }

    /************************************************************* 切换账号回调 **************************************************************/

    public interface IChangeAccount {
        void clickConfirm();
    }
}
