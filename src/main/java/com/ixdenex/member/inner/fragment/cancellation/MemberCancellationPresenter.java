/*
 * Cancels a membership on the server, records the refund locally and prints a receipt. refund
 * signs and sends the request. On a successful reply it saves a ChargeRecord built from the
 * response, passes that record to initPrint, refreshes the view, and shows a success dialog whose
 * wording depends on which of card id and mobile the response carries. initPrint turns the record
 * into a print entity and posts it on EventBus under the print_new_client tag, picking the refund
 * or write-off event from the onlyRefundBlance value. Server or network failures end in a failure
 * dialog; exceptions inside initPrint are only printed.
 */
package com.ixdenex.member.inner.fragment.cancellation;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.ChargeCancella;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ChargeRecordBiz;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.print.inner.event.impl.MemberRefundPrintEvent;
import com.ixdenex.print.inner.event.impl.MemberWriteOffPrintEvent;
import com.ixdenex.printapi.bean.MemberPrintEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ChargeRecord;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.ShopperDetail;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberCancellationPresenter extends MVPPresenter<CancellationContact.IView ,MemberCancellationModel> implements CancellationContact.IPresenter{
    private String shopperPId;
    private String shopperId;
    private String commonCode;
    private String specialCode;
    private String publicKey;
    /**
     * Shop details captured when the presenter is created and read by both initData and refund.
     */
    private ShopperDetail shopperDetail = DBAppication.baseApp.getShopperDetail();
    @Override
    protected MemberCancellationModel createModel() {
        return new MemberCancellationModel();
    }

    @Override
    protected void initData() {
        shopperId = shopperDetail.getShopper_id();
        shopperPId = shopperDetail.getShop_id();
        commonCode = AppConfig.CUSTOMCOMMONCODE;
        specialCode = AppConfig.CUSTOMSPECIALCODE;
        publicKey = AppConfig.CUSTOMPUBLICKEY;
    }

    /**
     * Lets callers trigger the view's refresh without sending any request.
     */
    public void changeView(){
        view.viewChange1();
    }

    @Override
    public void refund(String msgCode, String uid, String onlyRefundBlance) {
        // Unlike the bind sign, this one hashes the member uid as well: common code, uid, public
        // key, shopper id, special code, in that order.
        String sign = MD5.md5crypt(commonCode + uid +publicKey+shopperId+specialCode);
        Map<String,String> map = new HashMap<>(0);
        map.put("shopperId",shopperId);
        map.put("shopperPId",shopperPId);
        // A missing shop name is sent as a single space instead of being left out.
        if (shopperDetail!=null&&shopperDetail.getShopName()!=null){
            map.put("shopperName",shopperDetail.getShopName());
        }else {
            map.put("shopperName"," ");
        }
        map.put("uid",uid);
        // msgCode is optional, and a null or empty code leaves the key out entirely;
        // onlyRefundBlance is put in the map even when it is null.
        if (!TextUtils.isEmpty(msgCode)) {
            map.put("msgCode", msgCode);
        }
        map.put("onlyRefundBlance",onlyRefundBlance);
        map.put("sign",sign);
        if (shopperDetail!=null){
            map.put("isChainStore",""+shopperDetail.getCTR_VIP_CHAIN_STORE());
        }else {
            map.put("isChainStore","0");
        }
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        // Same employee rule as binding: employeeId is added only with a non-empty cloud-login
        // employee id and config key "2".
        if (cloudLoginMessage!=null&&(!TextUtils.isEmpty(cloudLoginMessage.getEmployeeId()))&&TextUtils.equals("2",BaseApp.getInstance().getConfigXml().getKey())){
            map.put("employeeId",cloudLoginMessage.getEmployeeId());
        }
        map.put("machineId",BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("employeeName",BaseApp.getInstance().getConfigXml().getWorkerNum());
        map.put("machineName",BaseApp.getInstance().getMachineDetail().getMachineName());
        Observable<String> observable = model.logoutMember(map);
        addSubscription(observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()), new RxSubscriber<String>() {

            @Override
            protected void onSuccess(String response) {
                // An empty response skips parsing and shows a failure dialog with an empty
                // message.
                if (!TextUtils.isEmpty(response)) {
                    // fastjson maps the reply onto ChargeCancella; its success flag decides
                    // between recording the cancellation and showing the server's msg.
                    ChargeCancella chargeCancella = JSON.parseObject(response,ChargeCancella.class);
                    if (chargeCancella.isSuccess()) {
                        // The record describes a refund, not a top-up: price and times are zero,
                        // refuseTimes is one, refusePrice holds the refund amount and givePrice
                        // holds the total gift amount, for example a refund of 80 with gifts of
                        // 20.
                        ChargeRecord record = new ChargeRecord();
                        record.setPrice(0.0);
                        record.setNick(chargeCancella.getNick());
                        record.setPhone(chargeCancella.getMobile());
                        record.setGiveTimes(0);
                        record.setGivePrice(chargeCancella.getTotalGiftAmount());
                        record.setRefusePrice(chargeCancella.getRefundAmount());
                        record.setDate(new Date());
                        record.setUserName(chargeCancella.getUserName());
                        record.setBarCode(chargeCancella.getBarCode());
                        record.setDiscount(chargeCancella.getDiscount());
                        record.setCardId(chargeCancella.getCardId());
                        record.setSerialId(chargeCancella.getSerialId());
                        record.setBlance(chargeCancella.getBlance());
                        record.setRefuseTimes(1);
                        record.setTimes(0);
                        // The record is saved before printing and refreshing, and initPrint
                        // receives the same object, so the receipt shows exactly what was stored.
                        IManager.ManagerFactory.getService(ChargeRecordBiz.class).saveChargeRecord(record);
                        initPrint(record, onlyRefundBlance);
                        view.viewChange1();
                        // Dialog choice: an empty card id with a mobile present gives the no-card
                        // text; a card id with no mobile gives the card text; every other case,
                        // including both present or both empty, gives the third text.
                        if (TextUtils.isEmpty(chargeCancella.getCardId())&&!TextUtils.isEmpty(chargeCancella.getMobile())){
                            view.showMessageDialog(true, BaseApp.getInstance().getString(R.string.text_member_no_card_logout_success),BaseApp.getInstance().getString(R.string.text_operation_success));
                        }else if (!TextUtils.isEmpty(chargeCancella.getCardId())&&TextUtils.isEmpty(chargeCancella.getMobile())){
                            view.showMessageDialog(true, BaseApp.getInstance().getString(R.string.text_member_card_logout_success),BaseApp.getInstance().getString(R.string.text_operation_success));
                        }else {
                            view.showMessageDialog(true, BaseApp.getInstance().getString(R.string.text_member_card_logout_electron_success), BaseApp.getInstance().getString(R.string.text_operation_success));
                        }
                    } else {
                        view.showMessageDialog(false, chargeCancella.getMsg(), BaseApp.getInstance().getString(R.string.text_request_failed));
                    }
                }else {
                    view.showMessageDialog(false,"",BaseApp.getInstance().getString(R.string.text_request_failed));
                }
            }

            @Override
            protected void onFailure(String msg) {
                // Network or server errors show the message passed to onFailure in a failure
                // dialog.
                view.showMessageDialog(false, msg, BaseApp.getInstance().getString(R.string.text_request_failed));

            }
        });


    }


    /**
     * Builds a receipt from a saved cancellation record and posts it for printing; type "1"
     * selects the refund event, and any other value, including null, selects the write-off event.
     */
    public void initPrint(ChargeRecord entity,String type) {
        MemberPrintEty printEty = new MemberPrintEty();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        try {
            printEty.setShopperName(configXml.getSecondShopName());
            // An empty or null phone or card id becomes an empty string, so the receipt never
            // prints null for either field.
            printEty.setUserName(TextUtils.isEmpty(entity.getPhone()) ? "" : entity.getPhone());
            printEty.setCardNum(TextUtils.isEmpty(entity.getCardId()) ? "" : entity.getCardId());
            printEty.setDiscount(String.valueOf(entity.getDiscount()));
            //触发打印
            double refundAmount = entity.getRefusePrice();
            // The printed top-up amount is refund plus gift, computed by DoubleUtil.add; a refund
            // of 80 with a gift of 20 prints a top-up of 100.0.
            double topUpAmount = DoubleUtil.add(entity.getRefusePrice(), entity.getGivePrice());
            double givenAmount = entity.getGivePrice();
            printEty.setTopUpAmount(String.valueOf(topUpAmount));
            printEty.setRefundAmount(String.valueOf(refundAmount));
            printEty.setGivenAmount(String.valueOf(givenAmount));
            printEty.setCcountBalance(String.valueOf(entity.getBlance()));
            // The top-up and print dates both come from the record's date, while the refund date
            // is the current time when printing.
            printEty.setTopUpDate(DateUtils.formatDate(entity.getDate(), "yyyy-MM-dd HH:mm:ss"));
            printEty.setPrintDate(DateUtils.formatDate(entity.getDate(), "yyyy-MM-dd HH:mm:ss"));
            printEty.setRefundDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            printEty.setRefund(true);
            Object printEvent = TextUtils.equals(type, "1")?new MemberRefundPrintEvent(printEty):new MemberWriteOffPrintEvent(printEty);
            // Posted with the print_new_client tag, so only EventBus subscribers registered for
            // that tag receive it.
            EventBus.getDefault().post(printEvent, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
