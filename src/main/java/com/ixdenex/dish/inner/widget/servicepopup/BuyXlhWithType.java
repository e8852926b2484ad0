/*
 * A dialog fragment offers two purchase routes through a radio group, shows the panel that matches
 * the checked button, and renders a QR code of a license URL built from shop, machine config and
 * device serial number. newInstance stores an int type in the arguments. onCreateView inflates the
 * layout and binds the views, then initView reads that type to pick the texts and buttons before
 * it wires the radio listener and fills the account labels. Close and cancel notify the optional
 * listener and then dismiss, while submit opens a SubmitBuyXlhDialog on top. The stored Unbinder
 * releases the bound views in onDestroyView.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.BaseApp;

public class BuyXlhWithType extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.rb_fws)
    RadioButton rbFws;
    @BindView(com.ixdenex.tablet.R.id.rb_yhz)
    RadioButton rbYhz;
    @BindView(com.ixdenex.tablet.R.id.rg_buy_type)
    RadioGroup rgBuyType;
    @BindView(com.ixdenex.tablet.R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(com.ixdenex.tablet.R.id.tv_bind_fws_name)
    TextView tvBindFwsName;
    @BindView(com.ixdenex.tablet.R.id.tv_tip)
    TextView tvTip;
    @BindView(com.ixdenex.tablet.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.ixdenex.tablet.R.id.tv_submit_apply)
    TextView tvSubmitApply;
    @BindView(com.ixdenex.tablet.R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(com.ixdenex.tablet.R.id.layout_fws)
    RelativeLayout layoutFws;
    @BindView(com.ixdenex.tablet.R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(com.ixdenex.tablet.R.id.layout_yhz)
    RelativeLayout layoutYhz;

    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView, so binding must
     * happen before the view is destroyed or unbind dereferences null.
     */
    private Unbinder unbinder;
    /**
     * Optional; stays null unless setOnBuyXlhWithTypeListener is called, which the click handler
     * checks for.
     */
    private OnBuyXlhWithTypeListener mListener;
    private View view;
    /**
     * 0 selects the close-only variant; any other value shows the submit button, and 1 also hides
     * the rbYhz option.
     */
    private int type;

    @Override
    public void onResume() {
        super.onResume();
        // Sizing happens here rather than in onCreateView because the dialog window must already
        // exist; getDialog() is assumed non-null.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y1500);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y800);
        getDialog().getWindow().setLayout(width, height);
    }

    public static BuyXlhWithType newInstance(int type) {
        BuyXlhWithType buyXlhWithType = new BuyXlhWithType();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        buyXlhWithType.setArguments(bundle);
        return buyXlhWithType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_buy_xlh_with_type, container);
        // initView runs after binding because it writes to nearly every bound field.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Requires arguments set by newInstance; a missing "type" key yields 0, the close-only
        // variant.
        type = getArguments().getInt("type");
        // Must follow the type assignment above, since setMessageInfo branches on it.
        setMessageInfo();
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.buy_xlh_title));
        // Back press and outside touches no longer dismiss, so the user leaves through the close
        // or cancel controls.
        setCancelable(false);

        // Fires only on later changes, so the initial panel visibility comes from the layout;
        // rb_fws shows layoutFws, and any other id, including -1 when the group is cleared, shows
        // layoutYhz.
        rgBuyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (id == com.ixdenex.tablet.R.id.rb_fws) {
                    layoutFws.setVisibility(View.VISIBLE);
                    layoutYhz.setVisibility(View.GONE);
                } else {
                    layoutFws.setVisibility(View.GONE);
                    layoutYhz.setVisibility(View.VISIBLE);
                }
            }
        });

        String bindFwsName = BaseApp.getInstance().getShopperDetail().getServiceName();
        // A null or empty service name is replaced by the not-available text before formatting.
        if (TextUtils.isEmpty(bindFwsName)) bindFwsName = StringXmlUtil.getInstance().getString(R.string.not_available);

        tvBindFwsName.setText(StringXmlUtil.getInstance().getString(R.string.bind_fws_with_name, bindFwsName));
        tvAccountName.setText(StringXmlUtil.getInstance().getString(R.string.account_with_num, BaseApp.getInstance().getShopperDetail().getShopName()));

        // The QR bitmap is a square whose side is the y316 dimension, truncated to whole pixels by
        // the int cast.
        ivScanCode.setImageBitmap(QRCodeUtil.createQRImage(buildLicenseUrL(),
                (int) getContext().getResources().getDimension(R.dimen.y316),
                (int) getContext().getResources().getDimension(R.dimen.y316)));
    }

    private void setMessageInfo() {
        // Example: type 0 gives the unbind tip, hidden submit and a "close" label; type 1 gives
        // the normal tip, visible submit, "cancel" label and hides rbYhz; type 2 matches 1 but
        // keeps rbYhz.
        tvTip.setText(type == 0 ? R.string.tip_with_buy_xlh_unbind : R.string.tip_with_buy_xlh);
        tvSubmitApply.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        tvCancel.setText(type == 0 ? R.string.text_close : R.string.cancel);
        if (type == 1) rbYhz.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_close, com.ixdenex.tablet.R.id.tv_cancel, com.ixdenex.tablet.R.id.tv_submit_apply})
    public void onClickView(View view) {
        int resId = view.getId();
        // Close and cancel behave the same: the listener hears first, then this dialog dismisses
        // itself.
        if (resId == R.id.iv_close || resId == com.ixdenex.tablet.R.id.tv_cancel) {
            if (mListener != null) mListener.dismiss();
            dismiss();
        } else if (resId == com.ixdenex.tablet.R.id.tv_submit_apply) {
            // This dialog stays open underneath; the new one always gets argument 0.
            SubmitBuyXlhDialog submitBuyXlhDialog = SubmitBuyXlhDialog.newInstance(0);
            submitBuyXlhDialog.show(getFragmentManager(), "SubmitBuyXlhDialog");
        }
    }

    /**
     * 拼装license对应的url地址
     */
    private String buildLicenseUrL() {
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        String hardWareSN = DeviceUtil.getSerialNumber();
        String invokeSource = "1301";

        // Query pairs follow the base URL directly with no separator added, in fixed order
        // storeId, machineId, hardwareSn, invokeSource, each value appended as-is.
        StringBuffer buffer = new StringBuffer();
        buffer.append(UrlEnum.getLicenseUrl());
        buffer.append("storeId=" + storeId);
        buffer.append("&");
        buffer.append("machineId=" + machineId);
        buffer.append("&");
        buffer.append("hardwareSn=" + hardWareSN);
        buffer.append("&");
        buffer.append("invokeSource=" + invokeSource);
        return buffer.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view hierarchy is gone; a second call would throw from
        // the binding.
        unbinder.unbind();
    }

    public void setOnBuyXlhWithTypeListener(OnBuyXlhWithTypeListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback fired only when the user closes via the close icon or cancel text, just before
     * dismiss.
     */
    public interface OnBuyXlhWithTypeListener {
        void dismiss();
    }
}
