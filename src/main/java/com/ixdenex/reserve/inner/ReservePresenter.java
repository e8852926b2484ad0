/*
 * Drives the reserve on/off switch. It reads the local config at start, sends switch changes to
 * the server and saves them locally only after success, and refreshes the config from the server.
 * All work is chained through addSubscription with an RxSubscriber, so an exception thrown in a
 * map or flatMap step ends the chain with an error. view and model come from MVPPresenter, and
 * createModel supplies the ReserveModel.
 */
package com.ixdenex.reserve.inner;

import android.text.TextUtils;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ReserveConfig;

import rx.Observable;
import rx.functions.Func1;

public class ReservePresenter extends MVPPresenter<ReserveContract.IView,ReserveModel>implements ReserveContract.IPresenter{

    @Override
    protected ReserveModel createModel() {
        return new ReserveModel();
    }

    @Override
    protected void initData() {
        //从本地获取开启状态
        addSubscription(Observable.just(null).map(new Func1<Object, ReserveConfig>() {
            @Override
            public ReserveConfig call(Object o) {
                ReserveConfigBiz restAreaTableBiz = IManager.ManagerFactory.getService(ReserveConfigBiz.class);
                ReserveConfig  config = restAreaTableBiz.findConfig();
                return config;
            }
        }), new RxSubscriber<ReserveConfig>() {
            @Override
            protected void onSuccess(ReserveConfig reserveConfig) {
                if (reserveConfig != null){
                    // Only the value 1 counts as on. A null isSupport or any other value shows
                    // off.
                    view.updateSupport(reserveConfig.getIsSupport() != null && reserveConfig.getIsSupport() == 1);
                }else{
                    view.showEmpty();
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }




    @Override
     public void updateSupportMsg(final boolean support){

        // Order matters: server first, then local. If the server call fails, the local config is
        // left unchanged.
        addSubscription(//开启预先订单
                Observable.just(support ? 1 : 0)
                        .flatMap(new Func1<Integer, Observable<HttpResult>>() {
                            @Override
                            public Observable<HttpResult> call(Integer integer) {
                                // The shopper id is re-read from the first stored login message on
                                // each call.
                                CloudLoginMessage message = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                                return model.updateSupportMsg(message.getShopperId(), support ? 1 : 0);
                            }
                        })
                        .map(new Func1<HttpResult, Boolean>() {
                            @Override
                            public Boolean call(HttpResult httpResult) {
                                // A null or unsuccessful result throws ApiException with the
                                // server message, or an empty string if the result is null. This
                                // skips the local update below.
                                if (httpResult == null || !httpResult.isSuccess()) {
                                    throw new ApiException(httpResult != null ? httpResult.getMsg() : "");
                                }

                                CloudLoginMessage message = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                                // The boolean returned by the local write is ignored. The chain
                                // yields true whenever the server accepted the change.
                                model.updateLocalSupportMsg(message.getShopperId(), support ? 1 : 0);
                                return true;
                            }
                        })
                , new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean bool) {}

                    @Override
                    protected void onFailure(String msg) {
                        // Rolls the switch back. For example, turning it on (support true) and
                        // failing sets the view to off.
                        view.updateSupport(!support);
                        // The toast appears only for a non-empty message, so a null server result
                        // shows none.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort(msg);
                        }
                    }
                }
        );
    }



    @Override
    public void getConfigData() {
        addSubscription(//获取预订配置
                Observable.just(null).flatMap(new Func1<Object, Observable<HttpResult<ReserveConfig>>>() {
                    @Override
                    public Observable<HttpResult<ReserveConfig>> call(Object o) {
                        return model.getReserveConfig();
                    }
                }).map(new Func1<HttpResult<ReserveConfig>, ReserveConfig>() {
                    @Override
                    public ReserveConfig call(HttpResult<ReserveConfig> httpResult) {
                        // Saves to local storage only when the request succeeded and carried data.
                        // Otherwise ApiException ends the chain, and nothing is saved or shown.
                        if(httpResult.isSuccess() && httpResult.getData() != null) {
                            IManager.ManagerFactory.getService(ReserveConfigBiz.class).saveReserveConfig(httpResult.getData());
                        } else {
                            //没有更新
                            throw new ApiException(httpResult.getMsg());
                        }

                        return httpResult.getData();
                    }
                })
                , new RxSubscriber<ReserveConfig>() {
                        @Override
                        protected void onSuccess(ReserveConfig config) {
                            /**
                             * 更新到界面上
                             */
                            if(ReserveConfig.isNoEmpty(config)) {
                                view.updateSupport(config.getIsSupport() != null && config.getIsSupport() == 1);
                            }
                        }

                        @Override
                        protected void onFailure(String msg) {}
                    }
        );
    }
}
