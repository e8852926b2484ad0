/*
 * Builds and caches the payment methods offered at checkout, plus a shorter list for the shopping
 * cart. One lazily created instance owns both lists. initData fills them on an IO thread through
 * initPayModel, then notifies the listener set with setPayModelInitListener on the main thread.
 * initPayModel prefers cashier modes stored in PayModeBiz and falls back to the modes built by the
 * init*PayModel factories. It then inserts a smile-pay mode when available and copies the first
 * three entries into the cart list.
 */
package com.ixdenex.tablet.utils;

import android.support.annotation.NonNull;

import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.dish.inner.utils.PayModeHelper;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.PayModeEty;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description PayModelUtil 初始化支付方式封装成类
 */
public class PayModelUtil {
    /**
     * Both lists are created once and returned by reference from the getters, so callers see them
     * cleared and refilled by every initPayModel run.
     */
    private List<PayModeEty> shoppingCarPay,cashierPay;
    private IPayModelInit listener;
    private PayModelUtil(){
        shoppingCarPay=new ArrayList<>();
        cashierPay=new ArrayList<>();

    }

    public void setPayModelInitListener(IPayModelInit listener){
        this.listener=listener;
    }
    public List<PayModeEty> getShoppingCarPay() {
        return shoppingCarPay;
    }

    public List<PayModeEty> getCashierPay() {
        return cashierPay;
    }

    public static PayModelUtil getInstanse(){
        return PayModelUtilHolder.instance;
    }
    /**
     * The holder class loads on the first getInstanse call, so the JVM's class initialization
     * creates the instance then, once.
     */
    private static class PayModelUtilHolder{
        private static PayModelUtil instance=new PayModelUtil();
    }
    public void initData() {

        // initPayModel runs inside this Observable on an IO thread; nothing is emitted, only
        // completion or an error.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    initPayModel();
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // The listener is called on the main thread and then dropped, so each
                        // registration is notified at most once. On error it is neither called nor
                        // cleared, and the next successful run notifies it.
                        if(listener != null){
                            listener.getDefaultPayModel();
                        }
                        listener = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });


    }


    public void initPayModel() {
        shoppingCarPay.clear();
        cashierPay.clear();
        PayModeEty electronicPayMode, cashPayMode, shopMemberPayMode, koubeiPayMode, otherPayMode;
        // When at least one cashier mode is stored, the stored modes replace the built-in defaults
        // entirely.
        List<PayModeEty> listCashier = IManager.ManagerFactory.getService(PayModeBiz.class).findListCashier();
        if (listCashier != null && listCashier.size() > 0) {
            for (PayModeEty payModeEty : listCashier) {
                // Entries with prop_value 9 are kept only while PayOrderUtil.isCashPayModel() is
                // true; every other entry is kept.
                if ((payModeEty.getProp_value() == 9 && PayOrderUtil.isCashPayModel()) || payModeEty.getProp_value() != 9) {
                    cashierPay.add(payModeEty);
                }
            }
        } else {

            // The fallback order is cash (only when isCashPayModel is true), then electronic,
            // member card, koubei and other pay.
            if (PayOrderUtil.isCashPayModel()) {
                cashPayMode = initCashPayModel();
                cashierPay.add(cashPayMode);
            }
            electronicPayMode = initElePayModel();
            cashierPay.add(electronicPayMode);
            shopMemberPayMode = initMemberPayModel();
            cashierPay.add(shopMemberPayMode);
            koubeiPayMode = initKoubeiPayModel();
            cashierPay.add(koubeiPayMode);
            otherPayMode = initOtherPayModel();
            cashierPay.add(otherPayMode);
        }

        // Smile pay is added when the com.tencent.wxpayface package is reported installed or the
        // app's installSmile flag is set. It is inserted at size - 1, just before the last entry:
        // with the five fallback modes it lands at index 4, between koubei and other pay.
        if (VersionUtil.getAppPackage(BaseApp.context, "com.tencent.wxpayface")) {
            int size = cashierPay.size() - 1;
            PayModeEty smilePayMode = PayModeHelper.createSmilePayMode();
            cashierPay.add(size, smilePayMode);
        } else {
            if (BaseApp.getInstance().installSmile) {
                int size = cashierPay.size() - 1;
                PayModeEty smilePayMode = PayModeHelper.createSmilePayMode();
                cashierPay.add(size, smilePayMode);
            }
        }


        // The cart list takes the first three cashier modes in order, and return ends the method
        // once three are taken. For example, from six cashier modes the cart gets indexes 0, 1 and
        // 2.
        for (PayModeEty mode : cashierPay) {
            if(shoppingCarPay.size()<3){
                shoppingCarPay.add(mode);
            }else{
                return;
            }
        }
    }
    /**
     * Each factory sets a display name from string resources, is_system_pay "1", and a fixed
     * prop_value and pay_code. Koubei, member and electronic use pay_type 0, while cash, other and
     * bank use pay_type 1.
     */
    @NonNull
    public PayModeEty initKoubeiPayModel() {
        PayModeEty koubeiPayMode;
        koubeiPayMode = new PayModeEty();
        koubeiPayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.main_koubei_q));
        koubeiPayMode.setPay_type(0);
        koubeiPayMode.setIs_system_pay("1");
        koubeiPayMode.setProp_value(22);
        koubeiPayMode.setPay_code("b7b9d8e163e74bf6a6a22ad3b7639341");
        return koubeiPayMode;
    }

    @NonNull
    public PayModeEty initMemberPayModel() {
        PayModeEty shopMemberPayMode;
        shopMemberPayMode = new PayModeEty();
        shopMemberPayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.user_card));
        shopMemberPayMode.setPay_type(0);
        shopMemberPayMode.setIs_system_pay("1");
        shopMemberPayMode.setProp_value(20);
        shopMemberPayMode.setPay_code("0810668fcbbd435382dfdfe5af9ec927");
        return shopMemberPayMode;
    }

    @NonNull
    public PayModeEty initElePayModel() {
        PayModeEty electronicPayMode;
        electronicPayMode = new PayModeEty();
        electronicPayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.text_electronic_pay));
        electronicPayMode.setPay_type(0);
        electronicPayMode.setIs_system_pay("1");
        electronicPayMode.setProp_value(301);
        electronicPayMode.setPay_code("e439cd9215dc424b8dc754ced5fbee3e");
        return electronicPayMode;
    }

    @NonNull
    public PayModeEty initCashPayModel() {
        PayModeEty cashPayMode;
        cashPayMode = new PayModeEty();
        cashPayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.main_personal_cash));
        cashPayMode.setPay_type(1);
        cashPayMode.setIs_system_pay("1");
        cashPayMode.setProp_value(9);
        cashPayMode.setPay_code("6ff608657c9e466cb61c85e22a546c94");
        return cashPayMode;
    }

    @NonNull
    public PayModeEty initOtherPayModel() {
        PayModeEty otherPayMode;
        otherPayMode = new PayModeEty();
        otherPayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.text_other_pay));
        otherPayMode.setPay_type(1);
        otherPayMode.setIs_system_pay("1");
        otherPayMode.setProp_value(0);
        otherPayMode.setPay_code("47f926f06dc54d20a00f781ac80f0b27");
        return otherPayMode;
    }

    /**
     * The bank mode uses prop_value 1000 and is not among the fallback modes that initPayModel
     * builds.
     */
    @NonNull
    public PayModeEty initBankPayModel() {
        PayModeEty bankPayMode;
        bankPayMode = new PayModeEty();
        bankPayMode.setModule_name(StringXmlUtil.getInstance().getString(R.string.text_bank_pay));
        bankPayMode.setPay_type(1);
        bankPayMode.setIs_system_pay("1");
        bankPayMode.setProp_value(1000);
        bankPayMode.setPay_code("f01a5cd80e4a49c0a97fecb28f9d30ce");
        return bankPayMode;
    }


    /**
     * Invoked by initData on the main thread once both lists are filled.
     */
    public interface IPayModelInit{
        void getDefaultPayModel();
    }

}
