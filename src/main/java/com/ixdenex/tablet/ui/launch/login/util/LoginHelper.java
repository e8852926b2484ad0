/*
 * Holds two login follow-ups on a lazily created singleton: sending the shopper and machine
 * binding to the server, and syncing permissions before the main screen opens. Neither method
 * returns a result to its caller. The binding call is fire-and-forget. The permission path either
 * opens the main activity or shows a toast.
 */
package com.ixdenex.tablet.ui.launch.login.util;

import android.app.Activity;
import android.content.Intent;

import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginHelper {

    /**
     * The nested holder class is initialised on first call, so the single instance is created
     * lazily, and class initialisation makes that creation thread-safe.
     */
    public static LoginHelper getInstance() {
        return LoginHelperService.server;
    }

    private static class LoginHelperService {
        public static LoginHelper server = new LoginHelper();
    }

    /**
     * 登录成功绑定商户信息
     */
    public void bindShopperInfo(String shopperID, String machineNumber, String bindCode) {
        // The request runs on the io scheduler and reports on the main thread. Both callbacks are
        // empty, so success and failure are ignored. The fourth argument is always an empty
        // string.
        ServiceFactory.findApiService(SyncApiService.class)
                .bindShopperInfo(shopperID, machineNumber, bindCode, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<BindShopperInfo>() {
                    @Override
                    protected void onSuccess(BindShopperInfo bindShopperInfo) {

                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                });
    }
    public void permissionsSynAndStartMain(Activity act){
        // Sync uses the code "1301". The result is never inspected: the local-data check alone
        // decides whether the main screen opens.
        JurisdictionService.getInstance().sync(new IActionResultListener<IActionResultListener.ActionResult>() {
            @Override
            public void onMainThread(IActionResultListener.ActionResult result) {
                //判断本地数据是否存在  如果不存在  则提示无法进入
                if(null == BaseApp.getInstance().getConfigXml() ||null == BaseApp.getInstance().getShopperDetail() ||null == BaseApp.getInstance().getMachineDetail()){
                    ToastUtil.show(act,StringXmlUtil.getInstance().getString(R.string.string_data_sync_shopper_machine_tips));
                }else{
                    // Reached only when config, shopper detail and machine detail are all
                    // non-null. Finishing the login activity afterwards keeps it out of the back
                    // stack.
                    Intent in = new Intent(act, BaseApp.getInstance().getMainAct());
                    act.startActivity(in);
                    act.finish();
                }
            }

            // Does nothing, so all handling happens in onMainThread.
            @Override
            public void onOtherThread(IActionResultListener.ActionResult result) {

            }

            @Override
            public boolean isNotNeedOtherThread() {
                return true;
            }
        } , "1301");
    }

}
