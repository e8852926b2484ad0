/*
 * Sends member-marketing requests to the marketing service and hands each result to a view
 * supplied through a setter: shop campaigns go to the shop-sale view, user vouchers to the
 * gift-info view, and cancelled voucher verifications to the cancel-verify view. Vouchers stored
 * on the device are read synchronously and reshaped before being passed to the gift-info view. The
 * context stored by init and the lazily built loading dialog are shared state that detachView
 * clears. init must run before createLoadingDialog, and each view setter must be called before the
 * matching request's response arrives.
 */
package com.ixdenex.member.impl;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CampaignVoucherBiz;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.member.inner.widget.view.ICancelVerifyView;
import com.ixdenex.member.inner.widget.view.IGiftInfoView;
import com.ixdenex.member.inner.widget.view.IShopSaleView;
import com.ixdenex.memberapi.IPayCallback;
import com.ixdenex.memberapi.IPayMsg;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CampaignVoucherGoodsEty;
import calsavel.bean.MemberVoucherGoodsEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息处理的发送助手
 */

public class MsgHelper extends MVPPresenter implements IPayMsg {

    /**
     * Set only by init and cleared by detachView, so the loading dialog can only be built between
     * those two calls.
     */
    private Context mContext;

    /**
     * Built once and cached by createLoadingDialog, then released in detachView.
     */
    private Dialog mDialog;

    /**
     * Callback targets for the three remote queries; their response handlers call them without a
     * null check.
     */
    private IShopSaleView shopSaleView;
    private IGiftInfoView giftInfoView;
    private ICancelVerifyView cancelVerifyView;

    public MsgHelper() {

    }

    /**
     * Only the context is kept; the pay callback argument is ignored.
     */
    @Override
    public void init(Context context, IPayCallback callback) {
        mContext = context;
    }

    public void setIShopSaleView(IShopSaleView shopSaleView) {
        this.shopSaleView = shopSaleView;
    }

    public void setGiftInfoView(IGiftInfoView giftInfoView) {
        this.giftInfoView = giftInfoView;
    }

    public void setCancelVerifyView(ICancelVerifyView cancelVerifyView) {
        this.cancelVerifyView = cancelVerifyView;
    }

    /**
     * Closing is the same as detaching, which releases the context and the dialog.
     */
    @Override
    public void close() {
        detachView();
    }

    /**
     * Returns the same dialog on every call until detachView clears it; after that, a new one is
     * built from whatever context init last stored.
     */
    public Dialog createLoadingDialog() {
        if (mDialog == null) {
            mDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_searching));
        }
        return mDialog;
    }

    @Override
    protected void initData() {

    }

    /**
     * The dialog is dismissed only if it is showing and is then dropped, so the next
     * createLoadingDialog call builds a fresh one instead of reusing a window tied to the released
     * context.
     */
    @Override
    public void detachView() {
        mContext = null;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        mDialog = null;
        super.detachView();
    }

    /**
     * 查询会员营销活动列表
     *
     * @param userId 用户ID
     */
    public void queryCamps(String userId) {
        // All three remote calls send this same fixed invoke_source header.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("invoke_source", "9999");

        // Without a stored cloud login record the method returns silently, and the shop-sale view
        // gets no callback at all.
        if (IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage() == null) {
            return;
        }

        // Two different identifiers are used: the shopper-detail id becomes the store id, and the
        // config id becomes the shopper id.
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();

        RequestBodyParams.Campaign requstParams = new RequestBodyParams.Campaign();

        List<String> camp_types = new ArrayList<>();//camp_types	array	非必填	参数为空则代表所有活动类型
        camp_types.add("RECHARGE_SEND");
        List<Long> store_ids = new ArrayList<>();
        // The store id is sent as a number here, while queryVoucherListByUser sends the same value
        // as a string.
        store_ids.add(NumberUtil.parseLong(shopper_id));
        requstParams.setStore_ids(store_ids);
        requstParams.setShopper_id(shopperId);
        requstParams.setUser_id(userId);

        List<String> voucherTypes = new ArrayList<>();//vouchertypes	array	非必填	参数为空则代表所有券类型 TOKEN（兑换券）, SINGLE_EXCHANGE（代金券）,VIRTUAL（虚拟券）
        voucherTypes.add("SINGLE_EXCHANGE");
        requstParams.setVoucher_types(voucherTypes);

        String jsonString = JSONObject.toJSONString(requstParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        // Both success and failure reach the shop-sale view through one method, with a boolean
        // that tells the raw response body apart from the error text.
        addSubscription(ServiceFactory.findApiService(MarketingService.class).queryCamps(body, headerMap),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        shopSaleView.onLoadShopSale(true, data);
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        shopSaleView.onLoadShopSale(false, errorMsg);
                    }
                });
    }

    /**
     * 查询用户礼品券列表
     */
    public void queryVoucherListByUser(String memberId, String userId) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("invoke_source", "9999");

        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();

        RequestBodyParams.UserVoucher requstParams = new RequestBodyParams.UserVoucher();
        List<String> store_ids = new ArrayList<>();
        store_ids.add(shopper_id);
        requstParams.setShopper_id(shopperId);
        requstParams.setStore_ids(store_ids);
        // With no member id, the query asks for the user's vouchers and restricts them to the
        // UNVERIFIED status.
        if (TextUtils.isEmpty(memberId)) {
            requstParams.setUser_id(userId);
            List<String> statusList = new ArrayList<>();
            statusList.add("UNVERIFIED");
            requstParams.setVoucher_status(statusList);
        } else {
            List<String> memberList = new ArrayList<>();
            memberList.add(memberId);
            requstParams.setReceived_record_uuid_list(memberList);
        }
        String jsonString = JSONObject.toJSONString(requstParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        addSubscription(ServiceFactory.findApiService(MarketingService.class).queryVoucherListByUser(body, headerMap),
                new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The third argument is always null for remote results.
                        giftInfoView.onLoadGiftInfo(true, data, null);
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        giftInfoView.onLoadGiftInfo(false, errorMsg, null);
                    }
                });
    }

    /**
     * 查询本地会员券
     */
    public void queryLocalVoucherListByUser(String user_id) {
        // Runs on the calling thread against local storage and makes no network request.
        List<CampaignVoucherEty> vouchers = IManager.ManagerFactory.getService(CampaignVoucherBiz.class).queryVoucherByUserId(user_id);

        for (CampaignVoucherEty etc : vouchers) {
            // The goods list is parsed from the stored JSON string only when that string is
            // non-empty; otherwise the entity keeps whatever goods list it already held.
            if (!TextUtils.isEmpty(etc.getVoucher_goods())) {
                etc.setGoods(JSON.parseArray(etc.getVoucher_goods(), MemberVoucherGoodsEty.class));
            }
            // Each goods entry is copied into the campaign detail shape with only its goods id,
            // name and size id, so a voucher with two goods gets a two-item detail list.
            if (!DataUtil.isEmpty(etc.getGoods())) {
                List<CampaignVoucherGoodsEty> etys = new ArrayList<>();
                for (MemberVoucherGoodsEty mvg : etc.getGoods()) {
                    CampaignVoucherGoodsEty cvg = new CampaignVoucherGoodsEty();
                    cvg.setGoods_id(mvg.getGoods_id());
                    cvg.setGoods_name(mvg.getGoods_name());
                    cvg.setSize_id(mvg.getSize_id());
                    etys.add(cvg);
                }
                etc.setVoucher_detail_list(etys);
            }
        }
        // Passes the same list that was read from storage, with the changes made in place.
        giftInfoView.onLoadLocalGiftInfo(vouchers);
    }


    /**
     * 撤销券核销记录
     *
     * @param verifiedRecordUuid 核销记录id
     */
    public void cancelVerifyVoucherList(String verifiedRecordUuid) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("invoke_source", "9999");

        // The cancel endpoint takes a JSON array, so the single record is wrapped in a one-element
        // list.
        List<RequestBodyParams.CancelVerifyVoucher> codes = new ArrayList<>();
        RequestBodyParams.CancelVerifyVoucher cancelVerifyVoucher = new RequestBodyParams.CancelVerifyVoucher();
        cancelVerifyVoucher.setShopper_id(BaseApp.getInstance().getConfigXml().getShopperId());
        cancelVerifyVoucher.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
        cancelVerifyVoucher.setVoucher_verified_record_uuid(verifiedRecordUuid);
        codes.add(cancelVerifyVoucher);
        String jsonString = JSONObject.toJSONString(codes);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        // Unlike the other two remote calls, this one subscribes directly with explicit io and
        // main-thread schedulers rather than through addSubscription.
        ServiceFactory.findApiService(MarketingService.class).cancelVerifyVoucherList(body, headerMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        JSONObject json = JSONObject.parseObject(data);
                        String code = json.getString("code");
                        String msg = json.getString("msg");
                        // Only a response code equal to the string 10000 counts as success; for
                        // any other code the server message is still passed to the view, flagged
                        // as a failure.
                        if (TextUtils.equals(code, "10000")) {
                            cancelVerifyView.cancelVerifyResult(true, msg);
                        } else {
                            cancelVerifyView.cancelVerifyResult(false, msg);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        cancelVerifyView.cancelVerifyResult(false, errorMsg);
                    }
                });
    }

    @Override
    protected Object createModel() {
        return null;
    }
}
