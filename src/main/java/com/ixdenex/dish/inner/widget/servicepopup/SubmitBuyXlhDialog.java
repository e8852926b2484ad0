/*
 * Shows either a submit-apply pane or a submitted pane, chosen by the type argument: 0 shows the
 * apply pane and 1 the success pane. Submit shows a loading dialog and calls
 * UploadApiService.sendServerMsg with two shopper ids and a fixed type code. A result whose code
 * is "10000" flips type to 1 and swaps the panes in place, without reopening the dialog. Any other
 * result or a failure shows an error toast. Cancel, the close icon and tv_ikhown only dismiss.
 */
package com.ixdenex.dish.inner.widget.servicepopup;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.tablet.BaseApp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubmitBuyXlhDialog extends BaseDialogFragment {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.layout_button)
    LinearLayout layoutButton;
    @BindView(com.ixdenex.tablet.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(com.ixdenex.tablet.R.id.tv_submit)
    TextView tvSubmit;
    @BindView(com.ixdenex.tablet.R.id.tv_ikhown)
    TextView tvIkhown;
    @BindView(com.ixdenex.tablet.R.id.layout_submit_success)
    RelativeLayout layoutSubmitSuccess;
    @BindView(com.ixdenex.tablet.R.id.layout_submit_buy_apply)
    RelativeLayout layoutSubmitBuyApply;
    private Unbinder unbinder;
    /**
     * Values other than 0 and 1 hide both panes. After a successful submit the field is set to 1.
     */
    private int type;//0：未提交申请  1:已提交申请
    private Dialog loading;
    /**
     * Created once per fragment instance. CompositeSubscription.clear() unsubscribes its members
     * but, unlike unsubscribe(), leaves the composite usable, so later submits on a new view can
     * still be added.
     */
    private final CompositeSubscription cs = new CompositeSubscription();

    @Override
    public void onResume() {
        super.onResume();
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.x950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.y660);
        getDialog().getWindow().setLayout(width, height);
    }

    /**
     * The type is passed through arguments so it survives the fragment being recreated by the
     * framework.
     */
    public static SubmitBuyXlhDialog newInstance(int type) {
        SubmitBuyXlhDialog dialog = new SubmitBuyXlhDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_buy_xlh, container);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        type = getArguments().getInt("type");
        tvTitle.setText(StringXmlUtil.getInstance().getString(R.string.text_info_hint));
        // With cancel disabled, back presses and outside taps do nothing. Only tv_cancel,
        // iv_close, tv_ikhown and tv_submit act.
        setCancelable(false);
        setLayoutVisible();
    }

    private void setLayoutVisible() {
        // The two panes show opposite sides of the same field. For example, type 1 shows
        // layoutSubmitSuccess and hides layoutSubmitBuyApply, type 0 does the reverse, and type 2
        // hides both.
        layoutSubmitSuccess.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        layoutSubmitBuyApply.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({com.ixdenex.tablet.R.id.tv_cancel, R.id.iv_close, com.ixdenex.tablet.R.id.tv_ikhown, com.ixdenex.tablet.R.id.tv_submit})
    public void onClickView(View view) {
        // Three ids fall through to the same dismiss. Only tv_submit starts a request, and clicks
        // on other bound views never reach this method.
        switch (view.getId()) {
            case com.ixdenex.tablet.R.id.tv_cancel:
            case R.id.iv_close:
            case com.ixdenex.tablet.R.id.tv_ikhown:
                dismiss();
                break;
            case com.ixdenex.tablet.R.id.tv_submit:
                sendServerMsg();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the subscriptions before unbind stops a pending request from reaching
        // onSuccess. Otherwise its setLayoutVisible call would touch layout fields that unbind is
        // about to null.
        cs.clear();
        unbinder.unbind();
    }

    private void sendServerMsg() {
        // Each submit creates a new loading dialog and overwrites this field. onCompleted closes
        // whichever dialog the field holds at that moment.
        loading = LoadingDialogUtil.createLoadingDialog(getContext());
        loading.
                show();
        // The two ids come from different sources: the shopper detail object and the config XML.
        // They are passed in that order as shopperId and restaurant_id.
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String restaurant_id = BaseApp.getInstance().getConfigXml().getShopperId();
        // This local String shadows the int field type. That is why the callback below has to
        // write SubmitBuyXlhDialog.this.type.
        String type = String.valueOf(1301);
        Subscription subscription = ServiceFactory.findApiService(UploadApiService.class).
                sendServerMsg(shopperId, restaurant_id, type).
                compose(new SwitchSchedulers<>()).
                subscribe(new RxSubscriber<HttpResult>() {
                    @Override
                    protected void onSuccess(HttpResult httpResult) {
                        // A success needs a non-null result whose code equals "10000" exactly.
                        // TextUtils.equals handles a null code without throwing, so a null code
                        // goes to the else branch.
                        if (httpResult != null && TextUtils.equals("10000", httpResult.getCode())) {
                            SubmitBuyXlhDialog.this.type = 1;
                            setLayoutVisible();
                        } else {
                            // The message falls back in order: sub_msg, then msg, then the
                            // submit_fail resource. For example, an empty sub_msg with msg "x"
                            // shows "x", and a null result shows the resource text.
                            String failStr = StringXmlUtil.getInstance().getString(R.string.submit_fail);
                            if (httpResult != null) {
                                if (!TextUtils.isEmpty(httpResult.getSub_msg())) {
                                    failStr = httpResult.getSub_msg();
                                } else if (!TextUtils.isEmpty(httpResult.getMsg())) {
                                    failStr = httpResult.getMsg();
                                }
                            }
                            ToastUtil.showShortError(failStr);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        // The error text from RxSubscriber is shown as given, with no fallback
                        // like the one above.
                        ToastUtil.showShortError(errorMsg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The loading dialog is closed here; RxSubscriber also calls onCompleted
                        // after an error.
                        if (loading != null) {
                            LoadingDialogUtil.closeDialog(loading);
                        }
                    }
                });
        // The composite is a field that is cleared when the dialog view is destroyed.
        cs.add(subscription);
    }
}
