/*
 * Shows a non-cancelable takeout-service notice whose text depends on a day count, with a way to
 * buy through a QR code. newInstance stores the count in the arguments, onCreateView binds the
 * views and calls updateView to read the count back, and onResume sizes the window. Buy swaps the
 * text for a QR image of a URL built from the current shop and machine ids. Close or cancel fire
 * the optional IConfirm callback and then dismiss.
 */
package com.ixdenex.waimai.inner.meituan.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.AnimationHelper;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class TakeOutServiceTipsDialog extends BaseDialogFragment {
    /**
     * The title id comes from the com.ixdenex.yhz.dinner R class while the other views use
     * com.ixdenex.tablet.R; the binding class looks it up the same way, so both must change
     * together.
     */
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_buy_url)
    LinearLayout llBuyUrl;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    private View view;
    private Unbinder unbinder;

    private IConfirm iConfirm;
    private int days;

    public static TakeOutServiceTipsDialog newInstance(int days) {
        TakeOutServiceTipsDialog takeOutServiceTipsDialog = new TakeOutServiceTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("days", days);
        takeOutServiceTipsDialog.setArguments(bundle);
        return takeOutServiceTipsDialog;
    }

    public void setIConfirm(TakeOutServiceTipsDialog.IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_takeout_service_tip, container);
        unbinder = ButterKnife.bind(this, view);
        setCancelable(false);
        updateView();
        return view;
    }

    private void updateView() {
        // Reads the count stored by newInstance, so the fragment must be created through it for
        // getArguments to be non-null. Zero selects the plain tip. Any other value is formatted by
        // its absolute value, so -3 and 3 both show 3.
        days = getArguments().getInt("days");
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.tip_submit));

        if (days == 0){
            tvContent.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_takeout_service_tips));
        }else{
            tvContent.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_set_takeout_service,Math.abs(days)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing is done here, after super.onResume, when the dialog window exists; the two
        // dimension resources fix its width and height.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y760);
        getDialog().getWindow().setLayout(width, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_buy, R.id.btn_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                getBuyUrl();
                break;
            // Covers both the close icon and the cancel button: the optional callback runs before
            // the dialog closes, and the buy button never triggers it.
            default:
                if (iConfirm != null) {
                    iConfirm.onCancel();
                }
                dismissDialog();
                break;
        }
    }

    private void getBuyUrl() {
        // Hiding the buy button stops a second QR build, and hiding the text frees space for the
        // QR panel, which slides in. The bitmap is square, using one dimension for both sides.
        btnBuy.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        llBuyUrl.setVisibility(View.VISIBLE);
        AnimationHelper.startRightEntryAndRightOutAnim(true, llBuyUrl);
        ivScanCode.setImageBitmap(QRCodeUtil.createQRImage(buildUrL(),
                (int) getContext().getResources().getDimension(com.ixdenex.base.R.dimen.y316),
                (int) getContext().getResources().getDimension(com.ixdenex.base.R.dimen.y316)));

    }

    private String buildUrL() {
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // UrlEnum's base URL must already end where a query parameter can start, since storeId= is
        // appended directly. With shop id S1 and machine id M9, the base is followed by
        // storeId=S1&machineId=M9&invokeSource=1301&serviceCode=MEITUANI_WAIMAI.
        return UrlEnum.getTakeOutServiceUrl() + "storeId=" + storeId + "&machineId=" + machineId + "&invokeSource=" + 1301 + "&serviceCode=" + "MEITUANI_WAIMAI";
    }

    public interface IConfirm {
        void onCancel();
    }
}
