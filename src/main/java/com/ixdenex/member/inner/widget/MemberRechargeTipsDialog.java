/*
 * Shows a fixed-size confirmation dialog with a message and close, cancel and confirm controls,
 * and reports the user's choice through ClickListenerInterface. The caller creates it with
 * getInstance and sets the text with setMsg and the listener with setClicklistener before showing
 * it. That order matters because initView reads msg when the view is created, and every click uses
 * the listener.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class MemberRechargeTipsDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;
    private Button btn_cancel;
    private Button btn_confirm;
    private ImageView ivClose;
    private String msg;
    private TextView tv_msg;


    public MemberRechargeTipsDialog() {
    }

    public static MemberRechargeTipsDialog getInstance() {
        return new MemberRechargeTipsDialog();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run after inflation because it finds all its views under this root.
        view = inflater.inflate(R.layout.dialog_member_recharge_tips, container);
        initView();
        return view;
    }

    private void initView() {
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        tv_msg = view.findViewById(R.id.tv_msg);

        ivClose.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);

        tv_msg.setText("" + msg == null ? "" : msg);//给文本赋值
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    @Override
    public void onResume() {
        //重新设置Dialog宽高
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        // Sizing is done in onResume, after the dialog window exists, so the x950 by x650
        // dimensions are applied again each time the dialog resumes.
        getDialog().getWindow().setLayout(width, height);

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Confirm dismisses before notifying, while cancel and close notify before dismissing.
        // Both paths need a listener set through setClicklistener.
        if (i == R.id.btn_confirm) {
            dismiss();
            clickListenerInterface.doConfirm();
        } else if (i == R.id.btn_cancel || i == com.ixdenex.base.R.id.iv_close) {
            clickListenerInterface.doCancel();
            dismiss();
        }
    }

    /**
     * Receives the confirm or cancel choice made in onClick.
     */
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
