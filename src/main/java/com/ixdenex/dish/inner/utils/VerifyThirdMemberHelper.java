/*
 * Handles third-party member coupons for the current store and machine: reading a coupon's
 * details, consuming it against an order, and cancelling that use. Each method builds a parameter
 * map with the store id from the shopper details and the machine id from the config, calls
 * ThirdMemberService from ServiceFactory, and registers the subscription through addSubscription.
 * Outcomes go to the ThirdMemberVoucherVerify set by init, which must run first. Failures become
 * showErrorMsg with the subscriber's message, and onCompleted dismisses loading.
 */
package com.ixdenex.dish.inner.utils;

import android.content.Context;

import com.ixdenex.base.bean.thirdMember.ThirdCouponCancel;
import com.ixdenex.base.bean.thirdMember.ThirdCouponDetailInfo;
import com.ixdenex.base.bean.thirdMember.ThirdCouponVerification;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.memberapi.ThirdMemberService;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class VerifyThirdMemberHelper extends MVPPresenter {
    private Context mContext;
    /**
     * View callback assigned only in init; every callback checks it for null before use.
     */
    private ThirdMemberVoucherVerify voucherVerify;
    private String shopId;

    @Override
    protected void initData() {

    }

    @Override
    protected Object createModel() {
        return null;
    }
    
    public void init(Context context, ThirdMemberVoucherVerify voucherVerify) {
        this.voucherVerify = voucherVerify;
        shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
    }

    public void getThirdCouponDetailInfo(final String vipCode) {
        // Machine and store ids are read at call time; the vipCode argument is sent under the key
        // thirdCouponCode.
        String machineNo = BaseApp.getInstance().getConfigXml().getMachineId();
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        Map<String, Object> queryData = new HashMap<>();
        queryData.put("thirdCouponCode", vipCode);
        queryData.put("machineId", machineNo);
        queryData.put("storeId", storeId);

        addSubscription(ServiceFactory.findApiService(ThirdMemberService.class).getThirdCouponDetailInfo(queryData), new RxSubscriber<ThirdCouponDetailInfo>() {
            @Override
            protected void onSuccess(ThirdCouponDetailInfo info) {
                // The detail lookup filters the response itself: a null body shows the generic
                // query-failed toast, a code other than "10000" shows the server's message as a
                // toast, and only a "10000" response reaches the view.
                if (info == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_query_data_failed));
                } else {
                    if (!"10000".equals(info.getCode())) {
                        ToastUtil.showShort("" + info.getMsg());
                    } else {
                        if (voucherVerify != null) {
                            voucherVerify.getThirdCouponDetailInfoResult(info);
                        }
                    }
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (voucherVerify != null) {
                    voucherVerify.showErrorMsg(msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (voucherVerify != null) {
                    voucherVerify.dismissLoading();
                }
            }
        });
    }

    /**
     * 第三方会员核销
     */
    public void thirdCouponUse(final String thirdCouponCode, String orderNum, String totalPrices) {
        final String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        final String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // totalPrices is forwarded as the caller's string, without parsing, along with the order
        // number.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdCouponCode", thirdCouponCode);
        params.put("storeId", storeId);
        params.put("machineId", machineId);
        params.put("orderNum", orderNum);
        params.put("totalPrices", totalPrices);

        addSubscription(ServiceFactory.findApiService(ThirdMemberService.class).thirdCouponUse(params), new RxSubscriber<ThirdCouponVerification>() {
            @Override
            protected void onSuccess(ThirdCouponVerification couponVerification) {
                // The verification result is passed on without any code check, so unlike the
                // detail lookup the view must judge it.
                if (voucherVerify != null) {
                    voucherVerify.thirdCouponUseResult(couponVerification);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (voucherVerify != null) {
                    voucherVerify.showErrorMsg(msg);
                }
            }

            @Override
            public void onCompleted() {
                // Besides dismissing loading, completion calls onClickClose, so the view closes
                // once the consume request finishes.
                super.onCompleted();
                if (voucherVerify != null) {
                    voucherVerify.dismissLoading();
                    voucherVerify.onClickClose();
                }
            }
        });
    }

    /**
     * 第三方会员撤销
     */
    public void thirdCouponCancelUse(String cancelReason, final String thirdCouponCode, String payAmount,
                                     String thirdType, String orderNum) {
        final String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        final String machineId = BaseApp.getInstance().getConfigXml().getMachineId();
        // Cancellation also sends the reason, the amount paid and the third-party type along with
        // the coupon code, store, machine and order.
        Map<String, Object> params = new HashMap<>();
        params.put("thirdCouponCode", thirdCouponCode);
        params.put("thirdType", thirdType);
        params.put("storeId", storeId);
        params.put("machineId", machineId);
        params.put("cancelReason", cancelReason);
        params.put("payAmount", payAmount);
        params.put("orderNum", orderNum);

        addSubscription(ServiceFactory.findApiService(ThirdMemberService.class).thirdCouponCancelUse(params), new RxSubscriber<ThirdCouponCancel>() {
            @Override
            protected void onSuccess(ThirdCouponCancel couponCancel) {
                // As with consume, the cancel result is handed over unchecked.
                if (voucherVerify != null) {
                    voucherVerify.thirdCouponCancelUseResult(couponCancel);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (voucherVerify != null) {
                    voucherVerify.showErrorMsg(msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (voucherVerify != null) {
                    voucherVerify.dismissLoading();
                    voucherVerify.onClickClose();
                }
            }
        });
    }

    /**
     * Callback set for this helper: the result methods get the raw response beans, showErrorMsg
     * serves all three operations, and onClickClose serves consume and cancel.
     */
    public interface ThirdMemberVoucherVerify {
        void getThirdCouponDetailInfoResult(ThirdCouponDetailInfo detailInfo);

        void thirdCouponUseResult(ThirdCouponVerification couponVerification);

        void thirdCouponCancelUseResult(ThirdCouponCancel couponCancel);

        void showErrorMsg(String msg);

        void onClickClose();

        void dismissLoading();
    }
}
