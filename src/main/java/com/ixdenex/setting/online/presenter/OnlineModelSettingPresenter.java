/*
 * Drives the pay-first versus eat-first setting, either for the sweep-code mode (type 0) or for
 * the dinner business setting (any other type). initData reads the cached shopper detail, machine
 * ID and business setting, then tells the view which option to show. doUpdateConfiguration sends
 * the chosen value in a signed request. On success it updates the local setting when type is 1 and
 * refetches the shopper detail, and only then switches the view. A network failure in either
 * request, or an unsuccessful refetch, switches the view to the option opposite the one requested.
 */
package com.ixdenex.setting.online.presenter;

import android.content.Context;

import com.ixdenex.base.bean.AreeOrderMsg;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.setting.online.model.OnlineModelSettingModel;
import com.ixdenex.setting.online.view.OnlineModelSettingView;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BusinessSetting;
import calsavel.bean.ShopperDetail;

import java.util.HashMap;
import java.util.Map;

public class OnlineModelSettingPresenter extends MVPPresenter<OnlineModelSettingView, OnlineModelSettingModel> {

    public int type;
    public ShopperDetail shopperDetail;
    public int payMent;
    /**
     * Filled only by initData from the cached shopper detail and null if none is cached, so
     * initData must run before doUpdateConfiguration.
     */
    public String shopperId;
    public String machineId;


    public OnlineModelSettingPresenter(int type) {
        this.type = type;
    }

    @Override
    protected OnlineModelSettingModel createModel() {
        return new OnlineModelSettingModel();
    }

    @Override
    protected void initData() {
        shopperDetail = BaseApp.getInstance().getShopperDetail();
        machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        boolean isOpen = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_SHOP_DINNER_FIRST_PAYMENT.getValue());
        if (shopperDetail != null) {
            payMent = shopperDetail.getCTR_SWEEP_FIRST_PAYMENT(); // 0吃完付款  1 先付款
            shopperId = shopperDetail.getShopper_id();
            // Example: type 0 with payMent 1 shows setPayEat, and type 1 with the dinner setting
            // closed shows setEatPay. With no cached detail, the view gets neither call.
            if (type == 0) {
                if (payMent == 1) {
                    view.setPayEat();
                } else {
                    view.setEatPay();
                }
            } else {
                if (isOpen) {
                    view.setPayEat();
                } else {
                    view.setEatPay();
                }
            }
        }

    }

    public void doUpdateConfiguration(Context context, int i) {
        //构建请求参数
        Map<String, Object> params = new HashMap<>(0);
        // The sign is the MD5 of the shared constants concatenated around shopperId in this fixed
        // order; any change to the order or parts changes the sign.
        String secretkey = AppConfig.CUSTOMCOMMONCODE + shopperId + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE;
        String sign = MD5.md5crypt(secretkey);
        params.put("shopperId", shopperId);
        params.put("machineId", machineId);
        params.put("propName", type==0 ? "CTR_SWEEP_FIRST_PAYMENT" : "CTR_SHOP_DINNER_FIRST_PAYMENT");
        params.put("propValue", i);
        params.put("sign", sign);
        params.put("module",0);
        addSubscription(model.doUpdateConfiguration(params), new RxSubscriber<AreeOrderMsg>() {
            @Override
            protected void onSuccess(AreeOrderMsg o) {
                if (o != null && o.isSuccess()) {
                    //如果当前是饭店
                    if (type==1) {
                        // The cached entry is used without a null check, so a missing map entry
                        // would throw inside onSuccess.
                        BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.CTR_SHOP_DINNER_FIRST_PAYMENT.getValue());
                        // Updates the in-memory setting and then persists the same value through
                        // BusinessSettingBiz, so that both agree; i equal to 1 means open.
                        businessSetting.setIsOpen(i==1);
                        IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                                .updateBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.CTR_SHOP_DINNER_FIRST_PAYMENT.getValue(),
                                        i==1,0,"");
                    }
                    doUpdateShoperDetails(i);
                } else {
                    ToastUtil.showShort(o.getMsg());
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                // On network failure, a request for 0 shows setPayEat and a request for 1 shows
                // setEatPay; any other value leaves the view unchanged.
                if (i ==0) {
                    view.setPayEat();
                } else if (i ==1) {
                    view.setEatPay();
                }
            }
        });
    }

    private void doUpdateShoperDetails(final int value) {
        // Queries by the shop ID of the currently cached shopper detail, not by the shopperId
        // field, and reads the machine ID again from config.
        addSubscription(model.doUpdateShopperDetail(BaseApp.getInstance().getShopperDetail().getShop_id(), BaseApp.getInstance().getConfigXml().getMachineId()), new RxSubscriber<ShopperDetail>() {
            @Override
            protected void onSuccess(ShopperDetail shopperDetail) {
                if (shopperDetail != null && shopperDetail.isResult()) {
                    // The saved detail replaces the cached one that initData reads next time.
                    // Value 0 then shows setEatPay and value 1 shows setPayEat.
                    BaseApp.getInstance().saveShopDetail(shopperDetail);
                    if (value ==0) {
                        view.setEatPay();
                    } else if (value ==1) {
                        view.setPayEat();
                    }
                } else {
                    if (value ==0) {
                        view.setPayEat();
                    } else if (value ==1) {
                        view.setEatPay();
                    }
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                if (value ==0) {
                    view.setPayEat();
                } else if (value ==1) {
                    view.setEatPay();
                }
            }
        });
    }
}
