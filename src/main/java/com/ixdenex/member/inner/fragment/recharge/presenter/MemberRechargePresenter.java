/*
 * Sends member recharges and prints their receipts. queryCamps asks the model for recharge
 * campaigns for a member and passes the raw answer to the fragment view. recharge reads the stored
 * login, shopper, machine and config records, builds a JSON body and posts it through
 * MemberService, then reports to the separate IRechargeView. initPrint turns the returned
 * MemberRechargeEty into a MemberPrintEty and posts it on the event bus. Every request runs
 * through addSubscription with an RxSubscriber, and the answer comes back through its success or
 * failure callback.
 */
package com.ixdenex.member.inner.fragment.recharge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MemberRechargeEty;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.member.inner.fragment.recharge.model.MemberRechargeModel;
import com.ixdenex.member.inner.fragment.recharge.view.IMemberRechargeView;
import com.ixdenex.member.inner.widget.view.IRechargeView;
import com.ixdenex.memberapi.MemberService;
import com.ixdenex.print.inner.event.impl.MemberRechargePrintEvent;
import com.ixdenex.printapi.bean.MemberPrintEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.PayModeEty;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class MemberRechargePresenter extends MVPPresenter<IMemberRechargeView, MemberRechargeModel> {

    /**
     * Receives recharge results apart from the MVP view. Both recharge callbacks call it without a
     * null check, so setIRechargeView must run before any recharge response arrives.
     */
    private IRechargeView rechargeView;

    @Override
    protected MemberRechargeModel createModel() {
        return new MemberRechargeModel();
    }

    @Override
    protected void initData() {

    }

    public void setIRechargeView(IRechargeView rechargeView){
        this.rechargeView = rechargeView;
    }

    /**
     * Asks for RECHARGE_SEND campaigns with SINGLE_EXCHANGE vouchers for the current store and the
     * given user, and gives the view the raw response string with a success flag. With no stored
     * cloud login record it returns before sending anything, so the view gets no callback and its
     * loading dialog is not closed here.
     */
    public void queryCamps(String userId) {
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("invoke_source", "9999");
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if (cloudLoginMessage == null) {
            return;
        }
        // Two ids come from different records: the shopper detail's id is parsed into the numeric
        // store_ids list, and the config's shopper id fills shopper_id.
        String shopId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopper_id = BaseApp.getInstance().getConfigXml().getShopperId();
        RequestBodyParams.Campaign campaign = new RequestBodyParams.Campaign();
        List<String> camp_types = new ArrayList<>();
        camp_types.add("RECHARGE_SEND");
        campaign.setCamp_types(camp_types);
        List<Long> store_ids = new ArrayList<>();
        store_ids.add(NumberUtil.parseLong(shopId));
        campaign.setStore_ids(store_ids);
        campaign.setShopper_id(shopper_id);
        campaign.setUser_id(userId);
        List<String> voucherTypes = new ArrayList<>();
        voucherTypes.add("SINGLE_EXCHANGE");
        campaign.setVoucher_types(voucherTypes);
        String body = JSONObject.toJSONString(campaign);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        addSubscription(model.queryCamps(requestBody, parameterMap), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String str) {
                view.onLoadRechargeCampaign(true, str);
            }

            @Override
            protected void onFailure(String str) {
                view.onLoadRechargeCampaign(false, str);
            }

            // The loading dialog is closed on completion, after the base completion runs, not in
            // the success or failure handlers.
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.closeLoadingDialog();
            }
        });
    }

    /**
     * Sends one recharge. It returns with no request and no callback if the shopper detail, login
     * message, config or machine detail is missing. The amount charged is rechargeMoney plus
     * faceFree, the card fee: a 100 recharge with a 5 card fee sends 105 as both real_pay and
     * total_fee. giveMoney travels separately as donation_amount.
     */
    public void recharge(String rulDetailId, String cardId, String customUId, String authCode, double rechargeMoney, double giveMoney, double faceFree, String campaignId, String voucherId, int isCash, int payModel, String orderCode, String is_system_pay){
        Map<String, Object> params = new HashMap<>();
        String recordCreator;
        CloudLoginMessage loginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        ShopperDetail detail = DBAppication.baseApp.getShopperDetail();
        MachineDetail machineDetail = DBAppication.baseApp.getMachineDetail();
        ConfigXml configXml = DBAppication.baseApp.getConfigXml();
        if (detail == null || loginMessage == null || configXml == null || machineDetail == null) {
            return;
        }
        // The sign is the MD5 of three AppConfig constants placed around the shopper id, followed
        // by the member's customUId, so it differs per store and per member.
        String sgin = MD5.md5crypt(AppConfig.CUSTOMCOMMONCODE + detail.getShopper_id() + AppConfig.CUSTOMPUBLICKEY + AppConfig.CUSTOMSPECIALCODE + customUId);
        String secondShopName = configXml.getSecondShopName();
        String shopName = configXml.getShopName();
        params.put("custom_uid", customUId);
        params.put("donation_amount", giveMoney);
        params.put("cardFee", faceFree);    // 卡费
        params.put("auth_code", authCode);      //用户出示的付款码
        // employee_id is sent only when the login holds an employee id and the config key is "2".
        if (!TextUtils.isEmpty(loginMessage.getEmployeeId()) && TextUtils.equals("2", configXml.getKey())) {
            recordCreator = loginMessage.getEmployeeId();
            params.put("employee_id", recordCreator);
        }
        if (machineDetail.getCTR_IS_ZONGJI() == 1) {
            params.put("is_switch_board", 1);
        }
        params.put("is_shopper_money", machineDetail.getCTR_IS_SHOPPERMONEY());
        params.put("invoke_source", 1301);
        params.put("is_chain_store", detail.getCTR_VIP_CHAIN_STORE());
        params.put("is_switch_board", machineDetail.getCTR_IS_ZONGJI());
        params.put("machine_id", configXml.getMachineId());
        params.put("outer_support_id", 1);
        double money = DoubleUtil.add(rechargeMoney,faceFree);
        params.put("real_pay", DoubleUtil.maybe(money));
        params.put("total_fee", DoubleUtil.maybe(money));
        params.put("store_id", detail.getShopper_id());
        params.put("cardId", cardId);
        params.put("ruleDetailId", rulDetailId);
        params.put("source", "ZNPOS");
        params.put("subject", shopName + " " + secondShopName + StringXmlUtil.getInstance().getString(R.string.text_member_recharge));
        params.put("sign", sgin);
        params.put("is_cash_pay", isCash);
        params.put("pay_model", payModel);
        // pay_code and is_system_pay are optional and are left out of the body when empty, not
        // sent as blank strings.
        if (!TextUtils.isEmpty(orderCode)){
            params.put("pay_code", orderCode);
        }
        if (!TextUtils.isEmpty(is_system_pay)) {
            params.put("is_system_pay", is_system_pay);
        }
        params.put("employee_name", configXml.getWorkerNum());
        params.put("machine_name", BaseApp.getInstance().getMachineDetail().getMachineName());
        params.put("campaignId",campaignId); //营销活动编号
        // The single voucherId is wrapped in a one-element list and converted by fastjson, so the
        // body carries it as a JSON array.
        List<String> voucherIds = new ArrayList<>();
        voucherIds.add(voucherId);
        params.put("voucherIds", JSON.toJSON(voucherIds));
        // The recharge time is the device clock when the request is built, formatted to the
        // second.
        params.put("rechargeTime",DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
        String body = JSONObject.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        addSubscription(ServiceFactory.findApiService(MemberService.class).recharge(requestBody), new RxSubscriber<HttpResult<String>>() {
            @Override
            protected void onSuccess(HttpResult<String> t) {
                if (t == null){
                    onFailure(StringXmlUtil.getInstance().getString(R.string.text_recharge_failed));
                    return;
                }
                String message = t.getMsg();
                if (!t.isSuccess()){
                    onFailure(message);
                    return;
                }
                String json = t.getData();
                if (TextUtils.isEmpty(json)){
                    onFailure(message);
                    return;
                }
                MemberRechargeEty memberRechargeEty = JSON.parseObject(json,MemberRechargeEty.class);
                if (memberRechargeEty == null){
                    onFailure(message);
                    return;
                }
                rechargeView.onLoadRechargeResult(message,memberRechargeEty);
            }

            @Override
            protected void onFailure(String message) {
                rechargeView.onLoadRechargeResult(message,null);
            }
        });
    }

    /**
     * Builds a receipt from a completed recharge and posts it on the default EventBus as a
     * MemberRechargePrintEvent tagged print_new_client. Any exception while building is caught and
     * only logged, and in that case no event is posted.
     */
    public void initPrint(MemberRechargeEty object, PayModeEty mode) {
        MemberPrintEty memberPrintEty = new MemberPrintEty();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        try {
            memberPrintEty.setShopperName(StringXmlUtil.getInstance().getString(R.string.member_store_name_with_name,configXml.getSecondShopName()));
            // Only pay model 1 with a trade number prints the trade number as the serial; every
            // other case prints the serial id.
            if (1 == NumberUtil.parseInt(object.getPayModel()) && !TextUtils.isEmpty(object.getTradeNo())){
                memberPrintEty.setSerialNumber(object.getTradeNo());
            } else {
                memberPrintEty.setSerialNumber(String.valueOf(object.getSerialId()));
            }
            memberPrintEty.setUserName(TextUtils.isEmpty(object.getMobile()) ? "" : object.getMobile());
            memberPrintEty.setCardNum(TextUtils.isEmpty(object.getCardId()) ? "" : object.getCardId());
            memberPrintEty.setDiscount(String.valueOf(object.getDiscount()));
            // The printed given amount is getPrypay() minus getRealMoney(). For example, 120 and
            // 100 print a top-up of 100 and 20 given.
            double topMoneat = object.getRealMoney();
            double givenAmount = DoubleUtil.maybe(object.getPrypay() - topMoneat);
            memberPrintEty.setTopUpAmount(String.valueOf(topMoneat));
            memberPrintEty.setGivenAmount(String.valueOf(givenAmount));
            memberPrintEty.setCcountBalance(String.valueOf(object.getBlance()));
            // The supplied pay mode's name is used only when its prop_value, as text, equals the
            // record's pay model. Otherwise the name comes from MyUtil.GETPAYMODEL for the parsed
            // pay model.
            if (mode != null && (mode.getProp_value()+"").equals(object.getPayModel())) {
                memberPrintEty.setPayType(mode.getModule_name());
            } else {
                memberPrintEty.setPayType(MyUtil.GETPAYMODEL(NumberUtil.parseInt(object.getPayModel())));
            }
            // Both the top-up and print dates come from the recharge time, not from the current
            // clock.
            memberPrintEty.setTopUpDate(DateUtils.formatDate(object.getPrypayTime(), "yyyy-MM-dd HH:mm:ss"));
            memberPrintEty.setPrintDate(DateUtils.formatDate(object.getPrypayTime(), "yyyy-MM-dd HH:mm:ss"));
            MemberRechargePrintEvent memberRechargePrintEvent = new MemberRechargePrintEvent(memberPrintEty);
            EventBus.getDefault().post(memberRechargePrintEvent,"print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
