/*
 * Shows a modal dialog while a payment's state is being checked, and lets the user leave it only
 * through the close icon or the cancel text. onCreateView inflates the layout, looks up the views,
 * registers with the default EventBus and attaches the click handlers. onDestroyView unregisters,
 * so the registration lasts as long as the view does. Cancelling notifies an
 * ICheckPayStateListener when one is set, or shows a tip toast otherwise.
 */
package com.ixdenex.diningarea.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import org.simple.eventbus.EventBus;

public class CheckPayStateDialog extends BaseDialogFragment implements View.OnClickListener {
    private View view;
    private ImageView ivClose;
    private TextView titleView;
    /**
     * Optional; when it is null, cancelling falls back to the toast in onClick.
     */
    private ICheckPayStateListener listener;
    private View tv_cancel;

    public static CheckPayStateDialog newInstance() {
        return new CheckPayStateDialog();
    }

    public void setICheckListener(ICheckPayStateListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载布局
        view = inflater.inflate(R.layout.dialog_pay_state_loading, container);
        // Views must be found before initEvent, which attaches listeners to them.
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        titleView = (TextView) view.findViewById(com.ixdenex.base.R.id.title);
        tv_cancel = view.findViewById(R.id.tv_cancel);
    }

    private void initEvent() {
        //注册eventbus
        EventBus.getDefault().register(this);
        ivClose.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        //从外界不可以cancel的
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onResume() {
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        // Sets a fixed pixel size for the window from dimension resources, width from x950 and
        // height from x650, before the base class resumes.
        getDialog().getWindow().setLayout(width, height);
        super.onResume();
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ixdenex.base.R.id.iv_close:
            case R.id.tv_cancel:
                // The dialog is dismissed first; then exactly one of the listener callback or the
                // tip toast runs.
                dismissDialog();
                if (listener == null) {
                    ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.check_pay_state_tips));
                } else {
                    listener.cancel();
                }
                break;
        }
    }

    /**
     * Takes effect only once onCreateView has set titleView; calls made before that are dropped
     * without notice.
     */
    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 取消EventBus注册
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initEvent; each newly created view registers again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    public interface ICheckPayStateListener {
        void cancel();
    }
}
