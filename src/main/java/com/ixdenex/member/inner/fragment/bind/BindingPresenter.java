/*
 * Binds a member to a physical card, then reloads the member's info so the screen can update.
 * doBindingUserToPhysical builds a signed request from the shop details, the card arguments and
 * the terminal configuration. When the reply is successful it calls getUserAllInfo2, which queries
 * by the view's phone number and, on success, calls view.viewChange and shows a toast. Both
 * requests run on a new thread, deliver their results on the Android main thread and are
 * registered through addSubscription. The shop ids and signing codes stay null until initData
 * runs.
 */
package com.ixdenex.member.inner.fragment.bind;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindingPresenter extends MVPPresenter<BindingContact.IView,BindingModel> implements BindingContact.IPresenter {
    private String shopperPId;
    private String shopperId;
    private String commonCode;
    private String specialCode;
    private String publicKey;
    /**
     * Shop details read once when the presenter is created; initData copies its ids from it, and
     * the bind request reads the shop name from it at call time.
     */
    private ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
    @Override
    protected BindingModel createModel() {
        return new BindingModel();
    }

    @Override
    protected void initData() {
        shopperPId = shopperDetail.getShop_id();
        shopperId = shopperDetail.getShopper_id();
        commonCode = AppConfig.CUSTOMCOMMONCODE;
        specialCode= AppConfig.CUSTOMSPECIALCODE;
        publicKey = AppConfig.CUSTOMPUBLICKEY;
    }



    @Override
    public void doBindingUserToPhysical(String uid, String barCode, String cardId, String discount, String cardCode) {
        String shopperName =  shopperDetail.getShopName();
        // The sign concatenates common code, public key, shopper id and special code in exactly
        // that order before hashing, so reordering the parts changes the signature.
        String sign = MD5.md5crypt(commonCode+publicKey+shopperId+specialCode);
        Map<String,String> map = new HashMap<>(0);
        map.put("shopperId",shopperId);
        map.put("shopperPId",shopperPId);
        map.put("shopperName",shopperName);
        map.put("cardCode",cardCode);
        map.put("uid",uid);
        map.put("sign",sign);
        map.put("barCode",barCode);
        map.put("cardId",cardId);
        map.put("discount",discount);
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        // employeeId is sent only when a cloud login record exists with a non-empty employee id
        // and the config key equals "2"; otherwise the key is left out.
        if (cloudLoginMessage!=null&&(!TextUtils.isEmpty(cloudLoginMessage.getEmployeeId()))&&TextUtils.equals("2",BaseApp.getInstance().getConfigXml().getKey())){
            map.put("employeeId",cloudLoginMessage.getEmployeeId());
        }
        // The machine id, the worker number (sent as employeeName) and the machine name are read
        // from the running app on every call.
        map.put("machineId",BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("employeeName",BaseApp.getInstance().getConfigXml().getWorkerNum());
        map.put("machineName",BaseApp.getInstance().getMachineDetail().getMachineName());
        Observable<String> observable = model.doBindingUserToPhysical(map);
        // Work runs on a new thread and the callbacks run on the Android main thread, which is
        // where the toasts and view calls below are made.
        addSubscription(observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()), new RxSubscriber<String>() {

            @Override
            protected void onSuccess(String resultEty) {
                // A null or empty reply shows the already-bound message and returns before any
                // parsing.
                if (resultEty == null||resultEty.isEmpty()) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_had_binded_real_card));
                    return;
                }
                // The reply is parsed as JSON; only a true success field triggers the reload, and
                // any other value toasts the server's msg field.
                JSONObject obj = JSON.parseObject(resultEty);
                if (obj.getBoolean("success")) {
                    getUserAllInfo2();
                }else {
                    ToastUtil.showShort(obj.getString("msg"));
                }
            }

            @Override
            protected void onFailure(String msg) {

            }
        });

    }


    /**
     * 从新获取用户信息，更新界面
     */
    private void getUserAllInfo2() {
        // This sign uses a different order from the bind sign: common code, shopper id, public
        // key, special code; Java string concatenation turns the trailing null into the text null,
        // which becomes part of the hashed input.
        String sign = MD5.md5crypt(commonCode+ shopperId +publicKey+specialCode+null);
        Map<String,Object> map1 = new HashMap<>(0);
        // The lookup uses whatever phone number the view returns at this moment.
        String phone = view.getPhone();
        map1.put("shopperId",shopperId);
        map1.put("shopperPId",shopperPId);
        map1.put("mobile",phone);
        map1.put("sign",sign);
        // isChainStore is the chain-store flag converted to a string, or "0" when there are no
        // shop details.
        if (shopperDetail!=null){
            map1.put("isChainStore",""+shopperDetail.getCTR_VIP_CHAIN_STORE());
        }else {
            map1.put("isChainStore","0");
        }
        map1.put("searchType","0");
        Observable<MemberInfoEty> observable = model.getUserAllInfo2(map1);
        addSubscription(observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()), new RxSubscriber<MemberInfoEty>() {
            @Override
            protected void onSuccess(MemberInfoEty memberInfoEty) {
                // A null result is ignored without feedback; success refreshes the view and toasts
                // the bind-success text, while failure shows the server message, or a generic
                // query-failed text when the server sends none.
                if (memberInfoEty == null) {
                    return;
                }
                if (memberInfoEty.isSuccess()) {
                    view.viewChange();
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_bind_card_success));
                }else {
                    if (memberInfoEty.getMsg() != null) {
                        ToastUtil.showShort(memberInfoEty.getMsg());
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_network_exception_query_failed));
                    }
                }
            }
            @Override
            protected void onFailure(String msg) {
            }
        });

    }
}
