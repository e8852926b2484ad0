/*
 * Shows one AI history order in a dialog and lets the user continue paying it or cancel it.
 * newInstance stores the order in the fragment arguments, onCreateView binds views, and initData
 * reads the order back and fills the labels and item list. It also picks the buttons by pay
 * status. Continuing payment opens PayDialogFragment as a child fragment. Cancelling goes through
 * a confirm dialog and then an updateOrderStatus request whose Subscription is kept in subscribe.
 * Either success calls the optional OnDismissListener first and then closes this dialog.
 */
package com.ixdenex.setting.goods.ai.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.ai.AiHistoryOrder;
import com.ixdenex.base.bean.ai.AiImageModelList;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ScanApiService;
import com.ixdenex.setting.goods.ai.adapter.AiOrderItemAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Ai订单详情
 */
public class AiOrderDetailsDialog extends BaseDialogFragment {

    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(com.ixdenex.base.R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * view fields are only usable between those two calls.
     */
    Unbinder unbinder;
    private View view;

    private AiOrderItemAdapter aiOrderItemAdapter;
    /**
     * Created on the first showLoadingDialog call and reused afterwards, so repeated requests do
     * not stack loading dialogs.
     */
    private Dialog loadingDialog;
    /**
     * Read from the arguments in initData; every click branch reads it, so it must be set before
     * any view can be clicked.
     */
    private AiHistoryOrder order;
    /**
     * Optional; when null, a successful cancel or payment only closes this dialog.
     */
    OnDismissListener onDismissListener;
    /**
     * Holds the cancel request so onDestroy can unsubscribe and stop its callbacks touching a
     * destroyed dialog.
     */
    Subscription subscribe;

    /**
     * Call before the user can cancel or pay; a listener set later misses a callback that has
     * already fired.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * 撤单或支付成功回调
     */
    public interface OnDismissListener{
        /**
         * Invoked before this dialog dismisses itself, while the caller still holds the dialog.
         */
        void dismiss();

    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; the order travels
     * in the arguments, not in constructor parameters.
     */
    public AiOrderDetailsDialog() {
    }

    /**
     * Stores the order as a Serializable under "order", the same key initData reads, so the order
     * survives fragment recreation.
     */
    public static AiOrderDetailsDialog newInstance(AiHistoryOrder aiHistoryOrder) {
        AiOrderDetailsDialog dialogAiFragment = new AiOrderDetailsDialog();
        Bundle args = new Bundle();
        args.putSerializable("order", aiHistoryOrder);
        dialogAiFragment.setArguments(args);
        return dialogAiFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_ai_order_details, container);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initData writes straight into the bound view
        // fields.
        initData();
        return view;
    }


    /**
     * Each label is a localized prefix joined with the raw order value; for example, the
     * received-total prefix plus totalPrice gives the total line.
     */
    private void initData() {
        order= (AiHistoryOrder) getArguments().getSerializable("order");
        tvOrderNo.setText(order.orderNum);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.order_text_order_details));
        tvOrderTime.setText(this.getString(com.ixdenex.base.R.string.takeout_order_time)+order.orderTime);

        tvOrderPrice.setText(this.getString(com.ixdenex.base.R.string.main_default_ai_order_yj)+order.originalPrice);
        tvTotalPay.setText(this.getString(com.ixdenex.base.R.string.refund_received)+order.totalPrice);
        // A payStatus of 0 means unpaid: the total and pay time lines are hidden, and the cancel
        // button reads as cancel order next to close and pay. Any other value counts as paid: the
        // total and pay time lines are shown, the cancel button is relabelled close, and close and
        // pay become INVISIBLE, so they still take their layout space.
        if(order.payStatus==0){
            //待支付
            tvOrderPayTime.setText(this.getString(com.ixdenex.base.R.string.ai_order_paytime_title)+order.payTime);
            tvTotalPay.setVisibility(View.GONE);
            tvOrderPayTime.setVisibility(View.GONE);
            tvCancelOrder.setText(this.getString(com.ixdenex.base.R.string.main_cancel_order_single_text));
            tvClose.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.VISIBLE);
        }else {
            //已支付
            tvTotalPay.setVisibility(View.VISIBLE);
            tvOrderPayTime.setText(this.getString(com.ixdenex.base.R.string.ai_order_paytime_title)+order.payTime);
            tvOrderPayTime.setVisibility(View.VISIBLE);
            tvCancelOrder.setText(this.getString(com.ixdenex.base.R.string.text_close));
            tvClose.setVisibility(View.INVISIBLE);
            tvPay.setVisibility(View.INVISIBLE);
        }


        // The adapter is built over order.items, so the list shows the items of this order.
        aiOrderItemAdapter = new AiOrderItemAdapter(getContext(),order.items);
        lvItem.setAdapter(aiOrderItemAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, com.ixdenex.base.R.id.tv_close, R.id.tv_cancel_order, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                if (order.payStatus == 0) {
                    //订单撤单
                    showImageDeleteWarnDialog();
                } else {
                    dismiss();
                }
                break;
            case com.ixdenex.base.R.id.iv_close:
            case com.ixdenex.base.R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_pay:
                //继续支付
                AiRecognitionGoodsModle aiRecognitionGoodsModle=new AiRecognitionGoodsModle();
                aiRecognitionGoodsModle.orderNum=order.orderNum;
                aiRecognitionGoodsModle.originalPrice=NumberUtil.parseDouble(order.originalPrice);
                aiRecognitionGoodsModle.payUrl=order.payUrl;
                // Shown through getChildFragmentManager, so the pay dialog is tied to this
                // dialog's lifecycle. On success the listener is notified before this dialog
                // closes.
                PayDialogFragment.newInstance(aiRecognitionGoodsModle, new PayDialogFragment.OnPaySuccessListener() {
                    @Override
                    public void paySuccess(AiRecognitionGoodsModle aiRecognitionGoodsModle) {
                        if(onDismissListener!=null){
                            onDismissListener.dismiss();
                        }
                        AiOrderDetailsDialog.this.dismiss();
                    }
                }).show(getChildFragmentManager(),"PayDialogFragment");
                break;
        }
    }

    /**
     * Builds a plain Dialog from the dialog_ai_delete_img layout, the same layout
     * DialogDeleteOperation uses. Only its confirm button starts the cancel request; the
     * not-cancel button and the close icon just dismiss it.
     */
    private void showImageDeleteWarnDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_ai_delete_img, null);
        Dialog dialog = new Dialog(getContext(), R.style.dialog_payback);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tvMsg=view.findViewById(R.id.tv_msg);
        TextView tvTitle=view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvMsg.setText(com.ixdenex.base.R.string.cancel_order_warn_tip);
        tvTitle.setText(com.ixdenex.base.R.string.text_info_hint);

        // dialog.findViewById finds the buttons because setContentView has already attached the
        // inflated view.
        Button btn_sure = dialog.findViewById(R.id.btn_sure);
        btn_sure.setText(com.ixdenex.base.R.string.main_cancel_order_single_text);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示撤单加载dialog
                showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cancel_order_tip));
                //撤单
                subscribe=Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Func1<Boolean, Observable<AiImageModelList>>() {
                    @Override
                    public Observable<AiImageModelList> call(Boolean o) {
                        // Builds the request from the shop and store ids of the current shopper
                        // detail, the configured machine id, a fixed source value and the order
                        // number.
                        Map<String, String> params = new HashMap<>();
                        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
                        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
                        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
                        params.put("source", "1301");
                        // Concatenating with "" sends orderNum as a String whatever its declared
                        // type.
                        params.put("orderNum", order.orderNum + "");
                        return ServiceFactory.findApiService(ScanApiService.class).updateOrderStatus(params);

                    }
                }).subscribe(new RxSubscriber<AiImageModelList>() {
                    @Override
                    protected void onSuccess(AiImageModelList aiImageModelList) {
                        // On success the loading dialog is hidden and a toast is shown; then the
                        // listener is notified and this dialog closes.
                        hideLoadingDialog();
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cancel_order_success_tip));
                        if(onDismissListener!=null){
                            onDismissListener.dismiss();
                        }
                        AiOrderDetailsDialog.this.dismiss();
                    }

                    @Override
                    protected void onFailure(String message) {
                        // On failure the server message is appended to the failure toast, and the
                        // details dialog stays open so the user can retry.
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.cancel_order_failed_tip)+message);
                        hideLoadingDialog();
                    }
                });
                // The confirm dialog closes right after the request starts; from then on progress
                // shows only through the loading dialog.
                dialog.dismiss();
            }
        });

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(com.ixdenex.base.R.string.text_not_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View iv_close = dialog.findViewById(com.ixdenex.base.R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The size comes from the x950 and x650 dimension resources and is applied before show.
        int heightPx = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int widthPx = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        dialog.getWindow().setLayout(widthPx,heightPx);
        dialog.show();
    }

    /**
     * Updates the tip text on every call and shows the dialog only if it is hidden, so a second
     * call just changes the message.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(getContext(), "");
        }
        TextView textview = loadingDialog.findViewById(R.id.tip);
        textview.setText(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Expects showLoadingDialog to have created loadingDialog first; the cancel flow always calls
     * it first.
     */
    public void hideLoadingDialog() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribes only a request that is still active, so the result callbacks cannot dismiss
        // or toast after the fragment is destroyed.
        if (subscribe!=null&&!subscribe.isUnsubscribed()){
            subscribe.unsubscribe();
        }
    }
}
