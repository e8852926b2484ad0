/*
 * Shows a fixed-size dialog with two read-only texts, msg and state, and reports its acknowledge
 * and close buttons through DismissCallBack. The caller sets both texts with setMsg and setState
 * before showing the dialog, because initView reads them when the view is created.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

//查看备注
public class MemberShowMessageDialog extends BaseDialogFragment implements View.OnClickListener {

    private View view;
    private String msg;
    private TextView tv_back_msg;
    private String state;  //备注
    private TextView tv_back_state;
    private TextView btn_kanow;
    private ImageView iv_close;
    /**
     * Optional. When it is null, the acknowledge and close buttons have no effect.
     */
    private DismissCallBack dismissCallBack;

    public MemberShowMessageDialog() {
    }

    public static MemberShowMessageDialog newInstance() {
        return new MemberShowMessageDialog();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_member_message, container);
        initView();
        return view;
    }

    private void initView() {
        // All views are looked up under the root inflated in onCreateView, so this runs only after
        // inflation.
        btn_kanow = view.findViewById(R.id.btn_kanow);
        tv_back_msg = view.findViewById(R.id.tv_back_msg);
        tv_back_state = view.findViewById(R.id.tv_back_state);
        iv_close = view.findViewById(com.ixdenex.base.R.id.iv_close);

        btn_kanow.setOnClickListener(this);
        iv_close.setOnClickListener(this);

        tv_back_msg.setText("" + msg == null ? "" : msg);//给文本赋值
        tv_back_state.setText("" + state == null ? "" : state);//给文本赋值
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public void onResume() {
        //重新设置Dialog宽高
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        // Sizing is done on resume, once the dialog window exists, using the x950 by x650
        // dimensions.
        getDialog().getWindow().setLayout(width, height);

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both buttons share one action. This method does not call dismiss itself, so any closing
        // on these buttons must come from the callback.
        if (i == R.id.btn_kanow || i == com.ixdenex.base.R.id.iv_close) {
            if (dismissCallBack != null)
                dismissCallBack.dismissCallBack();
        }
    }

    public interface DismissCallBack {
        void dismissCallBack();
    }

    public void setOnDismissCallback(DismissCallBack dismissCallBack) {
        this.dismissCallBack = dismissCallBack;
    }

}
