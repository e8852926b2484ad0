/*
 * Runs the Meituan group-buying coupon flow for the current shop: looking up a coupon, consuming
 * it against an order, revoking it, and reloading the coupons recorded for a pay order. Call init
 * first, because results reach the caller only through the IMeituanVoucherVerify it stores, and
 * every callback skips delivery while that is null. Lookup, consume and reload build a parameter
 * map, run a blocking HTTP request through ThreadPoolRunnable and parse the JSON string in the
 * result action. Revoke instead calls the TakeoutApi service from ServiceFactory and registers
 * through the presenter's addSubscription. The shop id is read from BaseApp again on every
 * request.
 */
package com.ixdenex.dish.inner.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.bean.takeout.MeiTuanGroup;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiao;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCancel;
import com.ixdenex.base.bean.takeout.MeiTuanHeXiaoCoupon;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ThreadPoolRunnable;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.HttpUrlConnect.HttpUrlConnection;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.MeiTuanCoupon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 描述：美团
 */

public class VerifyMeituanHelper extends MVPPresenter{
    private Context mContext;
    /**
     * View callback; stays null until init runs, and while it is null every result and failure is
     * dropped.
     */
    private IMeituanVoucherVerify meituanVoucherVerify;
    private String shopId;
    /**
     * Subscription from the most recent ThreadPoolRunnable request; lookup, consume and reload
     * each overwrite it, so only the latest one is held.
     */
    private Subscription very;

    @Override
    protected void initData() {

    }

    @Override
    protected Object createModel() {
        return null;
    }

    /**
     * 初始化美团相关
     */
    public void init(Context context, IMeituanVoucherVerify meituanVoucherVerify) {
        // This is the only place the callback is assigned, so it must run before any request
        // method.
        this.meituanVoucherVerify = meituanVoucherVerify;
        shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
    }

    /**
     * 查询券信息
     * couponCode : 美团券号
     */
    public void getCipCaterCouponById(final String couponCode) {
        final String code = couponCode;
        final String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        final Map<String, Object> paramsData = new HashMap<>();
        paramsData.put("shopperId", shopperId);
        paramsData.put("couponCode", couponCode);

        // The Func0 performs the blocking request and returns the raw body; the body goes to the
        // first Action1, a thrown error to the second, and the empty Action0 does nothing here.
        very = ThreadPoolRunnable.stopThreadPoolRunnableAndCallBackStartThreadPoolRunnable(new Func0<String>() {
            @Override
            public String call() {
                String sref = HttpUrlConnection.httpUrlConnectionVery(paramsData, UrlEnum.TAKEOUT.getUrl() + "meituanTuangou/queryCipCaterCouponById.htm");
                return sref;
            }
        }, new Action1<String>() {
            @Override
            public void call(String response) {
                TakeoutBaseBean<MeiTuanGroup> takeoutBaseBean = null;
                try {
                    // An empty body and a parse exception are both only logged, so in either case
                    // the view gets a null bean with a null error text, unlike the error action,
                    // which supplies a message.
                    if (!TextUtils.isEmpty(response)) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // TakeoutBaseBean<MeiTuanGroup>, so Gson builds the nested MeiTuanGroup
                        // and not a plain map.
                        takeoutBaseBean = DBAppication.gson.fromJson(response, new TypeToken<TakeoutBaseBean<MeiTuanGroup>>() {
                        }.getType());
                    } else {
                        NorlaRixLogger.getLogger().logService("meituan", "美团券查询失败" + code);
                    }
                } catch (Exception e) {
                    NorlaRixLogger.getLogger().logService("meituan", "美团券查询异常" + response + "---" + e.getMessage());
                }

                // Loading is dismissed here and in the error action because the completion action
                // is empty.
                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.dismissLoading();
                    meituanVoucherVerify.updateCipCaterCoupon(takeoutBaseBean, null);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.dismissLoading();
                    // A failed request reports a null bean with the localized query-failure text,
                    // so a non-null errorMsg marks this path.
                    meituanVoucherVerify.updateCipCaterCoupon(null, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_query_fail));
                }
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });

    }

    /**
     * 美团券核销
     */
    public void caterCouponConsume(final String couponCode, final int count, final String orderNum, final String payOrderNum) {
        final Map<String, Object> paramsData = new HashMap<>();
        final String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        paramsData.put("shopperId", shopperId);
        paramsData.put("couponCode", couponCode);
        // All five values go into one request map; count is stored boxed as an Integer.
        paramsData.put("count", count);
        paramsData.put("orderNum", orderNum);
        paramsData.put("payOrderNum", payOrderNum);

        very = ThreadPoolRunnable.stopThreadPoolRunnableAndCallBackStartThreadPoolRunnable(new Func0<String>() {
            @Override
            public String call() {
                String sref = HttpUrlConnection.httpUrlConnectionVery(paramsData, UrlEnum.TAKEOUT.getUrl() + "meituanTuangou/caterCouponConsume.htm");
                return sref;
            }
        }, new Action1<String>() {
            @Override
            public void call(String response) {
                TakeoutBaseBean<MeiTuanHeXiao> takeoutBaseBean = null;
                try {
                    // Same parsing rules as the lookup: an empty or unparseable body reaches the
                    // view as a null bean with no error text.
                    if (!TextUtils.isEmpty(response)) {
                        takeoutBaseBean = DBAppication.gson.fromJson(response, new TypeToken<TakeoutBaseBean<MeiTuanHeXiao>>() {
                        }.getType());
                    } else {
                        NorlaRixLogger.getLogger().logService("meituan", "美团券核销失败" + couponCode);
                    }
                } catch (Exception e) {
                    NorlaRixLogger.getLogger().logService("meituan", "美团券已核销" + response + "---" + e.getMessage());
                }
                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.dismissLoading();
                    // payOrderNum is passed back on both paths so the view knows which order the
                    // outcome belongs to, failures included.
                    meituanVoucherVerify.updateCouponConsume(takeoutBaseBean, null, payOrderNum);
                }

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.dismissLoading();
                    meituanVoucherVerify.updateCouponConsume(null, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_verification_fail), payOrderNum);
                }
            }
        }, new Action0() {
            @Override
            public void call() {

            }
        });
    }

    /**
     * 撤销美团券
     * couponCode : 美团券号	
     * shopperId : 商家Id
     * orderNum  : 订单号
     */
    public void queryOrRevokeCouponCode(final int position, final String couponCode, final String orderNum, final MeiTuanCoupon meiTuanCoupon) {
        final String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();

        // Revocation goes through the API service, and its subscription is handed to
        // addSubscription instead of being stored in very.
        addSubscription(ServiceFactory.findApiService(TakeoutApi.class).queryOrRevokeCouponCode(shopperId, couponCode, orderNum), new RxSubscriber<TakeoutBaseBean<MeiTuanHeXiaoCancel>>() {
            @Override
            protected void onSuccess(TakeoutBaseBean<MeiTuanHeXiaoCancel> meituanHeXiaoCancelTakeoutBaseBean) {
                if (meituanVoucherVerify != null) {
                    // position and meiTuanCoupon are echoed back so the view can update the entry
                    // the request started from.
                    meituanVoucherVerify.updateRevokeCouponCode(position, meituanHeXiaoCancelTakeoutBaseBean, meiTuanCoupon);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (meituanVoucherVerify != null) {
                    // -1 replaces the position as the failure marker, together with a null bean;
                    // the coupon object is still passed.
                    meituanVoucherVerify.updateRevokeCouponCode(-1, null, meiTuanCoupon);
                }
            }

            @Override
            public void onCompleted() {
                // In this method loading is dismissed only here, after the base onCompleted, and
                // not in onSuccess or onFailure.
                super.onCompleted();
                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.dismissLoading();
                }
            }
        });
    }

    /**
     * 美团券补单
     *
     * @param payOrderNum 订单号
     */
    public void findMtTuangouByPayOrderNum(final String payOrderNum) {
        final Map<String, Object> paramsData = new HashMap<>();
        // Only payOrderNum is sent, with no shopperId, and the request uses httpUrlConnectionQuery
        // rather than the variant used by lookup and consume.
        paramsData.put("payOrderNum", payOrderNum);
        very = ThreadPoolRunnable.stopThreadPoolRunnableAndCallBackStartThreadPoolRunnable(new Func0<String>() {
            @Override
            public String call() {
                String sref = HttpUrlConnection.httpUrlConnectionQuery(paramsData, UrlEnum.TAKEOUT.getUrl() + "meituanTuangou/findMtTuangouByPayOrderNum.htm");
                return sref;
            }
        }, new Action1<String>() {
            @Override
            public void call(String response) {
                TakeoutBaseBean<List<MeiTuanHeXiaoCoupon>> takeoutBaseBean = null;
                // fastjson's TypeReference keeps the generic type
                // TakeoutBaseBean<List<MeiTuanHeXiaoCoupon>> so the list elements are built as
                // coupon beans.
                takeoutBaseBean = JSON.parseObject(response, new TypeReference<TakeoutBaseBean<List<MeiTuanHeXiaoCoupon>>>() {
                });

                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.updateFindMtTuangouByCouponCode(takeoutBaseBean);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (meituanVoucherVerify != null) {
                    // A failed request passes null; this callback has no error-text parameter.
                    meituanVoucherVerify.updateFindMtTuangouByCouponCode(null);
                }
            }
        }, new Action0() {
            @Override
            public void call() {
                // Unlike lookup and consume, this method dismisses loading only in the completion
                // action, not in the result or error action.
                if (meituanVoucherVerify != null) {
                    meituanVoucherVerify.dismissLoading();
                }
            }
        });
    }

    /**
     * Receives each operation's outcome through one method per operation; failure shows as a null
     * bean, a non-null error text, or, for revoke, a position of -1.
     */
    public interface IMeituanVoucherVerify {
        //查询
        void updateCipCaterCoupon(TakeoutBaseBean<MeiTuanGroup> meiTuanGroup, String errorMsg);

        //核销
        void updateCouponConsume(TakeoutBaseBean<MeiTuanHeXiao> meiTuanHeXiao, String errorMsg, String orderNum);

        //取消
        void updateRevokeCouponCode(int position, TakeoutBaseBean<MeiTuanHeXiaoCancel> meiTuanHeXiaoCoupon, MeiTuanCoupon mIner);

        //补单
        void updateFindMtTuangouByCouponCode(TakeoutBaseBean<List<MeiTuanHeXiaoCoupon>> meiTuanHeXiaoCoupon);

        void dismissLoading();
    }
}
