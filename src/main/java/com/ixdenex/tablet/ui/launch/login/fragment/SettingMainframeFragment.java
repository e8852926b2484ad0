/*
 * Lets the user choose the main server or a secondary one at an entered IP, then reports that
 * choice to a DialogListener. The rl_main and rl_vice rows set isMain, swap the checked icons, and
 * lock or unlock the IP field. tv_next checks the IP only in the secondary case and then calls
 * next; tv_back calls back. The listener must be set with setDialogListener before either button
 * is tapped.
 */
package com.ixdenex.tablet.ui.launch.login.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.HttpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.R;

/**
 * 服务器地址设置弹框 Fragment
 *
 */
public class SettingMainframeFragment extends MVPFragment {
    @BindView(R.id.im_select_main)
    ImageView imSelectMain;
    @BindView(R.id.im_select_vice)
    ImageView imSelectVice;
    @BindView(R.id.et_ip)
    EditText etIp;

    /**
     * True until rl_vice is chosen; decides whether tv_next validates the IP before calling next.
     */
    private boolean isMain = true;
    private DialogListener mListener;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_setting_mian_frame;
    }

    @Override
    protected MVPPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.rl_main, R.id.rl_vice, R.id.tv_back, R.id.tv_next})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                mListener.back();
                break;
            case R.id.rl_main:
                isMain = true;
                // Choosing main clears the field and makes it unfocusable, so the IP text passed
                // to next is normally empty in this case.
                etIp.setText("");
                etIp.setFocusable(false);
                etIp.setFocusableInTouchMode(false);
                imSelectMain.setImageResource(R.mipmap.icon_checked_true);
                imSelectVice.setImageResource(R.mipmap.icon_checked_false);
                break;
            case R.id.rl_vice:
                isMain = false;
                // Both focus flags are turned back on before requestFocus, because a view that is
                // not focusable cannot take focus.
                etIp.setFocusable(true);
                etIp.setFocusableInTouchMode(true);
                etIp.requestFocus();
                imSelectMain.setImageResource(R.mipmap.icon_checked_false);
                imSelectVice.setImageResource(R.mipmap.icon_checked_true);
                break;
            case R.id.tv_next:
                // Only a secondary server needs an address. For example, "  " trims to empty and
                // shows the first toast, while "abc" fails HttpUtil.isIP and shows the second; in
                // both cases next is not called.
                if (!isMain) {
                    if (TextUtils.isEmpty(etIp.getText().toString().trim())) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_ip_address));
                        return;
                    }

                    if (!HttpUtil.isIP(etIp.getText().toString().trim())) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_ip_address_wrong));
                        return;
                    }
                }


                // Passes the trimmed field text in both modes; the listener has to use isMain to
                // decide whether that text matters.
                mListener.next(isMain, etIp.getText().toString().trim());
                break;
        }

    }


    public void setDialogListener(DialogListener listener) {
        this.mListener = listener;
    }


    /**
     * Callback the host supplies; next receives the chosen mode and the trimmed IP text.
     */
    public interface DialogListener {
        void back();

        void next(boolean isMain, String mainIp);
    }


}
