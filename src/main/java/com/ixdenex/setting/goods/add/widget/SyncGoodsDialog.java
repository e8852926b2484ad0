/*
 * Shows a confirmation dialog that, on confirm, marks a sync as running and starts a two-step
 * network sync: first the shop's goods, then its cook data. onCreateView inflates the layout,
 * initView binds the views, initEvent routes their clicks to onClick, and onResume sizes the
 * window. The shared BaseApp.isSyncing flag and the "sync_goods_to_koubei_status" event let other
 * parts of the app know whether a sync is running. Every button except confirm only dismisses the
 * dialog.
 */
package com.ixdenex.setting.goods.add.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncGoodsDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView tvTitle;
    private ImageView ivClose;
    private Button btnCancel;
    private Button btnConfirm;
    private View view;

    public static SyncGoodsDialog newInstance(){
        return new SyncGoodsDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because initView finds its child views through it,
        // so this must run before initView.
        view = inflater.inflate(R.layout.dialog_sync_goods, container);
        initView();
        // Must follow initView, because it sets listeners on the fields that initView assigns.
        initEvent();
        return view;
    }
    
    private void initView(){
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_sync_to_koubei_title));
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
    }
    
    private void initEvent(){
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // The size is applied here, once the dialog and its window exist, with pixel sizes read
        // from dimension resources: width from x950 and height from x650.
        int windowHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x650);
        int windowWidth = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        getDialog().getWindow().setLayout(windowWidth, windowHeight);
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm id starts a sync; the close icon, the cancel button and any other id
        // fall through to a plain dismiss.
        switch (v.getId()){
            case R.id.btn_confirm:
                // The flag is set and true is posted before the request starts, so listeners see
                // the running state at once; the request is asynchronous, so the dialog dismisses
                // without waiting for it.
                BaseApp.isSyncing = true;
                EventBus.getDefault().post(true, "sync_goods_to_koubei_status");
                onSyncGoods();
                dismissDialog();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * 同步商品数据到口碑平台
     */
    public void onSyncGoods(){
        // The map is final so the inner subscriber can send the same parameters with the second
        // request.
        final Map<String,Object> params = new HashMap<>();
        String shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The record id is the MD5 of the common code, shop id, public key and special code joined
        // in that order, so changing the order changes the hash.
        String recordId = MD5.md5crypt(AppConfig.commonCode+shopId+AppConfig.publicKey+AppConfig.specialCode);
        params.put("storeIdArr", shopId);
        params.put("recordId",recordId);
        // Work runs on the io scheduler and results arrive on the main thread, so the toasts and
        // event posts below run on the UI thread.
        ServiceFactory.findApiService(SyncApiService.class)
                .syncGoodsByStoreId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The cook data is only requested after the goods request succeeds, and it
                        // uses the same store id and record id.
                        ServiceFactory.findApiService(SyncApiService.class)
                                .syncCookByShopArr(params)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .unsubscribeOn(Schedulers.io())
                                .subscribe(new RxSubscriber<String>() {
                                    @Override
                                    protected void onSuccess(String s) {
                                        ToastUtil.showShortSuccess(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.datasync_success));
                                    }

                                    @Override
                                    protected void onFailure(String msg) {
                                        ToastUtil.showShortError(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_sync_fail_retry));
                                    }
                                });
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failed goods request shows the retry message and never starts the
                        // cook-data request.
                        ToastUtil.showShortError(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_sync_fail_retry));
                    }

                    @Override
                    public void onCompleted() {
                        // When the goods request's stream completes, the flag is cleared and false
                        // is posted on the same event tag.
                        BaseApp.isSyncing = false;
                        EventBus.getDefault().post(BaseApp.isSyncing, "sync_goods_to_koubei_status");
                    }
                });
    }

}
