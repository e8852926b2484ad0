/*
 * A presenter that queries and redeems ticket codes for the current shopper through the upload API
 * and reports each outcome to an IKoubeiVerifyView. init must run first: it stores the view and
 * reads the shopper id, and both request methods use those fields. Each request is registered
 * through addSubscription. RxSubscriber's success or failure callback then hands the view a true
 * or false flag along with the returned string.
 */
package com.ixdenex.dish.inner.utils;

import android.content.Context;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.dish.inner.view.IKoubeiVerifyView;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class VerifyKoubeiHelper extends MVPPresenter {

    private Context mContext;
    private String shopId;
    private IKoubeiVerifyView koubeiVerifyView;

    public void init(Context context, IKoubeiVerifyView verifyView) {
        mContext = context;
        koubeiVerifyView = verifyView;
        // The shopper id is read once here, so a later change of shopper is only picked up when
        // init runs again.
        shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
    }

    public void queryVerifyTicket(String ticketCode) {
        Map<String, Object> argsMap = new HashMap<>(2);
        argsMap.put("ticket_code", ticketCode);
        argsMap.put("shopper_id", shopId);
        // The reply string goes to onLoadQueryResult unparsed; reading it is left to the view.
        addSubscription(ServiceFactory.findApiService(UploadApiService.class).verifyTicket_query(argsMap), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String o) {
                koubeiVerifyView.onLoadQueryResult(true, o);
            }

            @Override
            protected void onFailure(String s) {
                koubeiVerifyView.onLoadQueryResult(false, s);
            }
        });

    }

    public void verifyVerifyTicket(String ticketCode, int available_quantity) {
        Map<String, Object> argsMap = new HashMap<>(4);
        argsMap.put("ticket_code", ticketCode);
        argsMap.put("shopper_id", shopId);
        // available_quantity is sent only when it is positive. For example, 3 adds
        // available_quantity=3, while 0 sends only ticket_code, shopper_id and source.
        if (available_quantity > 0) {
            argsMap.put("available_quantity", available_quantity);
        }
        argsMap.put("source", 1301);
        addSubscription(ServiceFactory.findApiService(UploadApiService.class).verifyTicket_verify(argsMap), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String o) {
                koubeiVerifyView.onLoadVerifyResult(true, o);
            }

            @Override
            protected void onFailure(String s) {
                koubeiVerifyView.onLoadVerifyResult(false, s);
            }
        });
    }

    /**
     * Both presenter hooks are empty: no data is loaded on start and createModel returns null, so
     * all work comes from the explicit request methods.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected Object createModel() {
        return null;
    }

}
