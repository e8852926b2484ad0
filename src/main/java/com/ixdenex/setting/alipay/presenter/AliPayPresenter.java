/*
 * Runs the auth-info and bind screen. initData reads the shop id and shopper id from the app-wide
 * shopper detail and then loads the auth info. Both requests send those two stored ids. Each
 * request goes through addSubscription with an RxSubscriber, and its callbacks report to the view.
 * The bind reply is parsed as JSON, and that decides between bindSuccess and bindFailure. refresh
 * repeats the auth load.
 */
package com.ixdenex.setting.alipay.presenter;

import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.setting.alipay.model.AliPayModel;
import com.ixdenex.setting.alipay.view.AliPayView;
import com.ixdenex.tablet.BaseApp;

import org.json.JSONException;
import org.json.JSONObject;

public class AliPayPresenter extends MVPPresenter<AliPayView.IView, AliPayModel> {

    private String shopperPid;
    private String shopperId;

    @Override
    protected AliPayModel createModel() {
        return new AliPayModel();
    }

    @Override
    protected void initData() {
        shopperPid = BaseApp.getInstance().getShopperDetail().getShop_id();
        shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();

        getKoubeiAuthInfo();
    }

    /**
     * 获取口碑授权信息
     */
    private void getKoubeiAuthInfo() {
        addSubscription(model.getKoubeiAuthInfo(shopperPid, shopperId), new RxSubscriber<KoubeiInfo>() {
            @Override
            protected void onSuccess(KoubeiInfo koubeiInfo) {
                // When isSuccess is false the view gets nothing, not even onFailure, so the screen
                // keeps whatever it showed before.
                if (koubeiInfo.isSuccess()) {
                    view.initData(koubeiInfo);
                }
            }

            @Override
            protected void onFailure(String e) {
                ToastUtil.showShort(e);
                view.onFailure();
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        getKoubeiAuthInfo();
    }

    /**
     * 支付宝绑定
     */
    public void koubeiBind(String authCode, String accountName, String account) {
        // The caller passes authCode, accountName, account, and they are reordered here to match
        // the model's parameter order.
        addSubscription(model.getKoubeiBind(shopperPid, shopperId, account, accountName, authCode), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String t) {
                try {
                    JSONObject object = new JSONObject(t);
                    // optBoolean gives false when the key is missing, so a reply without "success"
                    // is treated as a failed bind.
                    boolean success = object.optBoolean("success");
                    if (success) {
                        String name = object.getString("alipayShopperName");
                        view.bindSuccess(name);
                    } else {
                        view.bindFailure();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed bind request shows the error message and calls bindFailure on the view.
            @Override
            protected void onFailure(String e) {
                ToastUtil.showShort(e);
                view.bindFailure();
            }
        });
    }
}
