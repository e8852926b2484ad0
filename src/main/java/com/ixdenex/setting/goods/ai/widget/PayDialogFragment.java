/*
 * Shows a payment QR code for one recognised-goods order and polls the server until that order
 * reports paid. newInstance puts the order model in the arguments and keeps the listener in a
 * field. onCreateView binds the views and calls updateView, which reads the model, builds a QR
 * bitmap from its payUrl and, only when that works, starts a polling loop that runs every ten
 * seconds. A response with success true and payStatus "1" stops the loop, hands the model to the
 * listener and closes the dialog. The close icon asks for confirmation in a second dialog, and
 * onDestroyView stops any poll still running.
 */
package com.ixdenex.setting.goods.ai.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.setting.goods.ai.model.AiRecognitionModel;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class PayDialogFragment extends BaseDialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Subscription of the current polling loop; each loopAtPayResult call replaces it, and it is
     * unsubscribed on payment or in onDestroyView.
     */
    Subscription subscribe;
    /**
     * Request parameters, rebuilt each time polling starts and sent unchanged by every poll of
     * that loop.
     */
    Map<String, String> params;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.text_pay)
    TextView textPay;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    /**
     * Read from the "data" argument in updateView; the poll sends its orderNum and the listener
     * receives it on payment.
     */
    AiRecognitionGoodsModle aiRecognitionGoodsModle;
    @BindView(com.ixdenex.tablet.R.id.qrcode_img)
    ImageView qrcodeImg;
    @BindView(com.ixdenex.tablet.R.id.text_pay_tip)
    TextView textPayTip;
    /**
     * Only the one-argument constructor sets this, so an instance built with the empty constructor
     * has no listener and payment success just closes the dialog.
     */
    OnPaySuccessListener paySuccessListener;

    public interface OnPaySuccessListener {
        void paySuccess(AiRecognitionGoodsModle aiRecognitionGoodsModle);
    }

    public PayDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public PayDialogFragment(OnPaySuccessListener paySuccessListener) {
        this.paySuccessListener = paySuccessListener;
    }

    /**
     * The model goes into the "data" argument so updateView can read it back with getParcelable,
     * while the listener lives only in the field.
     */
    public static PayDialogFragment newInstance(AiRecognitionGoodsModle aiRecognitionGoodsModle, OnPaySuccessListener paySuccessListener) {
        PayDialogFragment dialog = new PayDialogFragment(paySuccessListener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", aiRecognitionGoodsModle);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialog_view = inflater.inflate(com.ixdenex.tablet.R.layout.dialog_pay, container);
        unbinder = ButterKnife.bind(this, dialog_view);
        // Touches outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
        // Called after binding because updateView writes into the bound views.
        updateView();
        return dialog_view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    private void updateView() {
        tvTitle.setText(getString(com.ixdenex.base.R.string.pay_info));
        aiRecognitionGoodsModle = (AiRecognitionGoodsModle) getArguments().getParcelable("data");
        // The QR encodes payUrl as a square bitmap with the x400 dimension on both sides and the
        // ai_pay_logo image as the logo argument.
        Bitmap qrBitmap = FileUtil.createAiPayCode(aiRecognitionGoodsModle.payUrl,
                getContext().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x400),
                getContext().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x400),
                BitmapFactory.decodeResource(getContext().getResources(), com.ixdenex.base.R.mipmap.ai_pay_logo));
        // When no bitmap comes back, a toast is shown and the dialog closes without ever starting
        // to poll.
        if (qrBitmap == null) {
            ToastUtil.showShort(getResources().getString(com.ixdenex.base.R.string.pay_error_tip));
            dismiss();
        } else {
            // The first poll fires at once because the interval's initial delay is zero.
            loopAtPayResult();
            qrcodeImg.setImageBitmap(qrBitmap);
            // The string resource is a format filled with the price plus a currency suffix and
            // then parsed as HTML; for example, originalPrice 12.5 gives the argument "12.5元".
            textPay.setText(Html.fromHtml(String.format(getString(com.ixdenex.base.R.string.text_pay), aiRecognitionGoodsModle.originalPrice + "元")));
        }
    }

    private void loopAtPayResult() {
        // Shop and store ids come from the shopper detail, the machine id from the config, plus a
        // fixed source and the order number as a string.
        params = new HashMap<>();
        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("source", "1301");
        params.put("orderNum", "" + aiRecognitionGoodsModle.orderNum);
        // interval emits 0, 1, 2, ... at 0 s, 10 s, 20 s, and each tick is turned into one
        // getOrderPayStatus request; flatMap lets a request slower than ten seconds overlap the
        // next one.
        subscribe = Observable.interval(0, 10, TimeUnit.SECONDS)
                .flatMap(new Func1<Long, Observable<String>>() {
                    @Override
                    public Observable<String> call(Long aLong) {
                        return AiRecognitionModel.getOrderPayStatus(params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Malformed JSON or a missing "success" or "payStatus" key throws
                        // JSONException, which is only printed, so polling simply continues with
                        // the next tick.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Because of the short-circuit, payStatus is read only when success is
                            // true.
                            if (jsonObject.getBoolean("success") && jsonObject.getString("payStatus").equals("1")) {
                                // Unsubscribing before the callback and dismiss means no later
                                // tick can fire the listener a second time.
                                subscribe.unsubscribe();
                                if (paySuccessListener != null) {
                                    paySuccessListener.paySuccess(aiRecognitionGoodsModle);
                                }
                                dismissDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends this subscription, so a fresh loop is built with new
                        // params and a new subscription that replaces the field, and its first
                        // poll fires immediately.
                        loopAtPayResult();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // subscribe stays null when updateView closed the dialog before polling, hence the null
        // check.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    @OnClick(com.ixdenex.base.R.id.iv_close)
    public void onViewClicked() {
        permissionManageDelete();
    }

    /**
     * Builds a confirmation dialog from dialog_del_table with warning texts. Confirm closes both
     * it and this fragment; cancel and rl_back close only the confirmation. Polling keeps running
     * while the confirmation is open.
     */
    private void permissionManageDelete() {
        View inflate = LayoutInflater.from(getContext()).inflate(com.ixdenex.tablet.R.layout.dialog_del_table, null);
        final Dialog dialog = new Dialog(getContext(), com.ixdenex.tablet.R.style.dialog_payback);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        TextView popu_reminder_title = inflate.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        TextView popu_reminder_msg = inflate.findViewById(com.ixdenex.tablet.R.id.popu_reminder_msg);
        popu_reminder_msg.setText(com.ixdenex.base.R.string.pay_dishmiss_warn_info);
        popu_reminder_title.setText(com.ixdenex.base.R.string.text_info_tips_title);
        dialog.findViewById(com.ixdenex.tablet.R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PayDialogFragment.this.dismiss();
            }
        });
        dialog.findViewById(com.ixdenex.tablet.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(com.ixdenex.tablet.R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
