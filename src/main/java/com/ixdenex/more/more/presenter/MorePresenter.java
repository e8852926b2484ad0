/*
 * Fetches the shop's remaining SMS quota when the More page starts and passes the count and the
 * estimate to the view. The request goes through the shared ApiService with the current shop id
 * and is registered with addSubscription. A failure is only logged and does not reach the view.
 */
package com.ixdenex.more.more.presenter;

import com.ixdenex.base.bean.SmsNotEnoughModle;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ApiService;
import com.ixdenex.more.more.view.IMoreView;
import com.ixdenex.tablet.BaseApp;
import com.norlarix.logger.NorlaRixLogger;

/**
 * “更多”页：查询短信余量。
 */
public class MorePresenter extends MVPPresenter<IMoreView, Object> {

    @Override
    protected Object createModel() {
        // This page has no model; the presenter calls the API directly.
        return null;
    }

    @Override
    protected void initData() {
        // Runs the SMS lookup once at start-up; the view can call getSmsCount again to refresh it.
        getSmsCount();
    }

    public void getSmsCount() {
        addSubscription(ServiceFactory.findApiService(ApiService.class)
                        .checkMsgCount(BaseApp.getInstance().getShopperDetail().getShopper_id()),
                new RxSubscriber<SmsNotEnoughModle>() {
                    @Override
                    protected void onSuccess(SmsNotEnoughModle modle) {
                        // Returns quietly if the view is gone or the reply is missing,
                        // unsuccessful or has no data, so the view is called only with a complete
                        // result.
                        if (view == null || modle == null || !modle.isSuccess() || modle.getData() == null) {
                            return;
                        }
                        view.getSmsCountSuccess(modle.getData().getMsgCount(), modle.getData().getEstimate());
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logService(MorePresenter.class.getSimpleName(), message);
                    }
                });
    }
}
