/*
 * Shows an expiration notice as a dialog fragment that the user cannot cancel, with text picked by
 * an int type. The type goes into the arguments Bundle in newInstance and is read back in initView
 * while onCreateView runs. Its three buttons call SuperApplication.appExit, open a JihuoDialog
 * with this fragment as callback, or open BuyXlhWithType. When the JihuoDialog reports success
 * through activateSuccess, the optional listener is told first and then this dialog closes itself.
 * Views are bound with ButterKnife in onCreateView, and the returned Unbinder is released in
 * onDestroyView.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.base.app.SuperApplication;

public class ServiceExpirationDialog extends BaseDialogFragment implements JihuoDialog.ActivateCallBack {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.tv_content2)
    TextView tvContent2;
    @BindView(com.ixdenex.tablet.R.id.tv_content)
    TextView tvContent;
    private Unbinder unbinder;
    private View view;
    private int type;

    /**
     * The type lives in the arguments rather than only in a field. The framework restores a
     * fragment's arguments when it recreates the fragment, so the type survives recreation.
     */
    public static ServiceExpirationDialog newInstance(int type) {
        ServiceExpirationDialog dialog = new ServiceExpirationDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing happens in onResume because getDialog() and its window exist by then. The two
        // values are pixel offsets read from dimension resources.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y660);
        getDialog().getWindow().setLayout(width, height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_service_expiration, container);
        unbinder = ButterKnife.bind(this, view);
        // initView must run after ButterKnife.bind, because it writes to the bound fields. Before
        // the bind those fields are still null.
        initView();
        return view;
    }

    private void initView() {
        type = getArguments().getInt("type");
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.text_info_hint));
        // The close icon is hidden and the dialog is made non-cancelable, so back presses and taps
        // outside do not dismiss it. That leaves the three buttons as the only exits.
        ivClose.setVisibility(View.GONE);
        // Only type 0 picks the tip and sy texts. Any other value picks the
        // service_expiration_tip1 and service_expiration texts.
        tvContent2.setText(type==0?R.string.service_expiration_tip:R.string.service_expiration_tip1);
        tvContent.setText(type==0?R.string.service_expiration_sy:R.string.service_expiration);
        setCancelable(false);
    }

    @OnClick({com.ixdenex.tablet.R.id.btn_cancel, com.ixdenex.tablet.R.id.btn_retire_and_back, com.ixdenex.tablet.R.id.btn_retire})
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.btn_cancel:
                SuperApplication.appExit();
                break;
            case com.ixdenex.tablet.R.id.btn_retire_and_back:
                JihuoDialog dialog = new JihuoDialog();
                // This fragment is passed as the ActivateCallBack, which is how activateSuccess
                // gets invoked and the dialog closes after activation.
                dialog.setCallBack(this);
                dialog.show(getFragmentManager(), "JihuoDialog");
                break;
            case com.ixdenex.tablet.R.id.btn_retire:
                // This is the same 0/1 rule used by the popup. It yields 0 for a null or empty
                // service id and 1 otherwise.
                BuyXlhWithType.newInstance(TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getServiceId())?0:1).show(getFragmentManager(), "BuyXlhWithType");
                break;
        }
    }

    @Override
    public void activateSuccess() {
        // The listener is optional and gets its dismiss call before this dialog's own
        // dismissDialog runs.
        if (mListener!=null){
            mListener.dismiss();
        }
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each bind needs exactly one unbind. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    private OnServiceExpirationDialogListener mListener;
    /**
     * The listener is a plain field, not kept in the arguments. A fragment the system recreates
     * starts with no listener until this setter is called again.
     */
    public void  setOnServiceExpirationDialogListener(OnServiceExpirationDialogListener listener){
        mListener=listener;
    }

    public interface  OnServiceExpirationDialogListener{
        void dismiss();
    }
}
