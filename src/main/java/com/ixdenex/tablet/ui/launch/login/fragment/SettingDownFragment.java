/*
 * A fragment without a presenter whose only job is to pass a tap on tv_go_in to
 * DialogListener.next() of the caller. setDialogListener has to be called before the user can tap,
 * because click uses mListener without checking it.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.view.View;

import butterknife.OnClick;

import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.R;

public class SettingDownFragment extends MVPFragment {
    private DialogListener mListener;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_setting_down;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // No presenter is created; the fragment only forwards one click.
        return null;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_go_in})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_go_in:
                mListener.next();
                break;
        }
    }


    public void setDialogListener(DialogListener listener) {
        this.mListener = listener;
    }


    /**
     * Callback the host supplies through setDialogListener; next is its single method.
     */
    public interface DialogListener {
        void next();
    }


}
