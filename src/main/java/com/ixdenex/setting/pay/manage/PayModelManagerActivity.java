/*
 * Lets the user review the selectable payment modes and save them back in one transaction.
 * updateView sets the title and buttons, initView builds a five-column grid with PayModelAdapter,
 * and initData loads modes on an io thread into the shared objects list. That list is then handed
 * to the adapter on the main thread. Cancel empties the list and reloads it, Save writes it with
 * updateInTx and closes the screen, and back just closes the screen.
 */
package com.ixdenex.setting.pay.manage;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.setting.pay.manage.adapter.PayModelAdapter;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayModelManagerActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private PayModelAdapter mAdapter;
    /**
     * The loader appends to this list off the main thread, the adapter receives it, and the save
     * path persists it. Only Cancel clears it.
     */
    private ArrayList<PayModeEty> objects = new ArrayList<>();


    @Override
    protected void updateView() {
        tvTitle.setText(com.ixdenex.base.R.string.pay_model_manager);
        btnCancel.setVisibility(View.VISIBLE);
        btnCommit.setVisibility(View.VISIBLE);
        btnCommit.setText("保存");
        initView();
        initData();
    }

    private void initView() {
        int itemSpacing = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y30);
        // The span count of 5 must agree with the 5 passed to GridSpacingItemDecoration, so
        // spacing is computed for the same column layout.
        mRecyclerView.setLayoutManager(new GridLayoutManager(PayModelManagerActivity.this, 5));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, itemSpacing, false));
        mAdapter = new PayModelAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected void initData() {
        Observable
                .create(new Observable.OnSubscribe<PayModelManagerActivity>() {
                    @Override
                    public void call(Subscriber<? super PayModelManagerActivity> subscriber) {
                        try {
                            List<PayModeEty> payModes = IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode();
                            // An empty result adds nothing, but onNext still fires, so the adapter
                            // receives an empty list.
                            if (payModes.size() > 0) {
                                for (PayModeEty payMode : payModes) {//只保留可选择且不在收银支付中的支付方式
                                    // A mode is kept only if canSelectPayMode accepts it and it is
                                    // not already in the cashier pay list; contains relies on
                                    // PayModeEty equality.
                                    if (PayOrderUtil.canSelectPayMode(payMode) && !PayModelUtil.getInstanse().getCashierPay().contains(payMode)) {
                                        objects.add(payMode);
                                    }
                                }
                            }
                            subscriber.onNext(PayModelManagerActivity.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayModelManagerActivity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_request_failed));
                    }

                    @Override
                    public void onNext(PayModelManagerActivity payModelManagerActivity) {
                        mAdapter.replaceData(objects);
                    }
                });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_commit, com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The list must be cleared first because initData only appends; without this,
                // every reload would duplicate each entry.
                objects.clear();
                initData();
                break;
            case R.id.btn_commit:
                // With an empty list, Save does nothing at all: there is no write and no toast,
                // and the screen stays open.
                if (objects != null && objects.size() > 0) {
                    Observable
                            .create(new Observable.OnSubscribe<String>() {
                                @Override
                                public void call(Subscriber<? super String> subscriber) {
                                    try {
                                        IManager.ManagerFactory.getService(PayModeBiz.class).updateInTx(objects);
                                        // The main-thread subscriber below treats onCompleted
                                        // without any onNext as success.
                                        subscriber.onCompleted();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        subscriber.onError(e);
                                    }

                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<String>() {
                                @Override
                                public void onCompleted() {
                                    // On success, a full-width exclamation mark is appended to the
                                    // saved message and the activity closes. On failure, the
                                    // screen stays open with the list unchanged.
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_save_success_single_text)+"！");
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_request_failed));
                                }

                                @Override
                                public void onNext(String s) {

                                }
                            });
                }
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                // Back closes the screen without saving and without clearing objects.
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_model_manager;
    }
}
