/*
 * Presenter for the member main screen: it looks up members by phone or nickname and lists a
 * member's unverified vouchers, reporting each outcome to IMemberMainView. Member lookups go
 * through the IMemberService from IManager, and voucher lookups call MarketingService directly, so
 * none of these methods uses the MemberMainModel from createModel. Each request is registered
 * through addSubscription, and its result arrives in RxSubscriber's onSuccess or onFailure.
 */
package com.ixdenex.member.inner.http.presenter;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.member.inner.http.model.MemberMainModel;
import com.ixdenex.member.inner.http.view.IMemberMainView;
import com.ixdenex.memberapi.IMemberService;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MemberMainPresenter extends MVPPresenter<IMemberMainView, MemberMainModel> {

    @Override
    protected MemberMainModel createModel() {
        return new MemberMainModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * 通过手机号查询会员
     * @param phone
     */
    public void queryMemberInfoByPhone(final String phone) {
        // The loading dialog opened here is closed in both the success and the failure callback,
        // so any new path that ends the request must also call closeLoadingDialog.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_searching));

        IMemberService iMemberService = IManager.ManagerFactory.getService(IMemberService.class);
        Observable<PayMsgBean> observable = iMemberService.queryMemberInfoByCode(phone);
        addSubscription(observable, new RxSubscriber<PayMsgBean>() {
            @Override
            protected void onSuccess(PayMsgBean payMsgBean) {
                view.closeLoadingDialog();
                // Only a non-null bean whose member info reports success counts as found. A null
                // bean, missing member info or an unsuccessful result all go to showMessageInfo
                // with the text that was searched.
                if (payMsgBean!=null && payMsgBean.getMemberInfo()!=null && payMsgBean.getMemberInfo().isSuccess()) {
                    MemberInfoEty memberInfoEty = payMsgBean.getMemberInfo();

                    view.onLoadMessageUserInfo(memberInfoEty, memberInfoEty.getScoreResult());
                }else{
                    view.showMessageInfo(phone);
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.closeLoadingDialog();
                // A failed request shows its message through tips, unlike a not-found result,
                // which goes to showMessageInfo.
                view.tips(msg);
            }
        });
    }


    /**
     * 通过昵称查询会员
     * @param nick
     */
    public void queryMemberInfoByNick(final String nick) {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_searching));
        IMemberService iMemberService = IManager.ManagerFactory.getService(IMemberService.class);
        Observable<List<MemberInfoEty>> observable = iMemberService.queryMemberInfoByNice(nick);
        addSubscription(observable, new RxSubscriber<List<MemberInfoEty>>() {
            @Override
            protected void onSuccess(List<MemberInfoEty> memberInfoEty) {
                view.closeLoadingDialog();
                // The list is passed on without checks, so an empty list reaches the view as it
                // is, and the view decides how to show that nothing matched.
                view.onLoadMemberInfoList(memberInfoEty);
            }

            @Override
            protected void onFailure(String msg) {
                view.closeLoadingDialog();
                view.tips(msg);
            }
        });
    }

    /**
     * 根据会员id查询优惠券列表
     *
     * @param userId
     */
    public void queryVoucherListByUser(final String userId) {

        Map<String, String> body = new HashMap<String, String>();
        // This map is sent as a separate argument next to the JSON body and carries a fixed
        // invoke_source value.
        body.put("invoke_source","9999");

        // The shopper_id from the shopper detail becomes the only entry of store_ids, while the
        // request's shopper_id field takes the config's getShopperId value.
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String appid = BaseApp.getInstance().getConfigXml().getShopperId();

        RequestBodyParams.UserVoucher userVoucher = new RequestBodyParams.UserVoucher();
        List<String> data = new ArrayList<>();
        data.add(shopper_id);
        userVoucher.setShopper_id(appid);
        userVoucher.setStore_ids(data);
        userVoucher.setUser_id(userId);
        List<String> statuslist = new ArrayList<>();
        // Only vouchers with status UNVERIFIED are requested.
        statuslist.add("UNVERIFIED");
        userVoucher.setVoucher_status(statuslist);
        String s = JSONObject.toJSONString(userVoucher);
        RequestBody params = RequestBody.create (MediaType.parse ("application/json;charset=UTF-8"), s);

        Observable<String> observable = ServiceFactory.findApiService(MarketingService.class).queryVoucherListByUser(params,body);
        addSubscription(observable,new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String memberInfoEty) {
                // No loading dialog is shown for this query. Success and failure both reach
                // onLoadVoucherDetails, and the flag tells whether the string is the raw response
                // or an error message.
                view.onLoadVoucherDetails(true,memberInfoEty);
            }

            @Override
            protected void onFailure(String msg) {
                view.onLoadVoucherDetails(false,msg);
            }
        });
    }
}
