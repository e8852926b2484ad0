/*
 * Drives the member stored-value record screen: it queries recharge records for a date range,
 * submits a refund for one record, and sends printable summaries to the print client. Each network
 * call builds a parameter map from app-wide shopper and machine settings, passes it to the model,
 * and registers an RxSubscriber through addSubscription. Results reach the view as record lists,
 * tips or message dialogs. A successful refund goes on to refundPrint, which reads the new balance
 * out of the server message. Printing does not touch hardware here; it posts events on the default
 * EventBus under the "print_new_client" tag.
 */
package com.ixdenex.member.inner.fragment.record;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.member.bean.RechargeRecordBean;
import com.ixdenex.member.inner.fragment.record.bean.MemberRefundBean;
import com.ixdenex.member.inner.fragment.record.view.IMemberRecordView;
import com.ixdenex.print.inner.event.impl.MemberRefundPrintEvent;
import com.ixdenex.print.inner.event.impl.RechargeRecordStatisticsPrintEvent;
import com.ixdenex.printapi.bean.MemberPrintEty;
import com.ixdenex.printapi.bean.RechargeRecordStatisticsPrintEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CloudLoginMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 会员储值记录
 */
public class MemberRecordPresenter extends MVPPresenter<IMemberRecordView, MemberRecordModel> {

    @Override
    protected MemberRecordModel createModel() {
        return new MemberRecordModel();
    }

    /**
     * Nothing is loaded up front; records are fetched only when getMemberRecord or getDataWithTime
     * is called.
     */
    @Override
    public void initData() {

    }

    /**
     * 查询会员储值记录
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void getMemberRecord(String startTime, String endTime) {
        // Closing before showing means a repeated query replaces any loading dialog still open
        // instead of stacking a second one.
        view.closeLoadingDialog();
        view.showLoadingDialog(BaseApp.getInstance().getString(R.string.text_querying2));

        Map<String, Object> recordMap = new HashMap<>();
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperPId = BaseApp.getInstance().getConfigXml().getShopperId();
        // The sign is an MD5 of common code, store shopper id, public key and special code joined
        // in exactly this order, so changing the order or the id changes the sign sent with the
        // request.
        String commonCode = AppConfig.commonCode + shopper_id + AppConfig.publicKey + AppConfig.specialCode;
        String md5H5Code = MD5.md5crypt(commonCode); // 签名

        recordMap.put("shopperId", shopper_id);
        recordMap.put("shopperPId", shopperPId);
        recordMap.put("startDate", startTime);
        recordMap.put("endDate", endTime);
        recordMap.put("sign", md5H5Code);

        // The record list from the model goes to the view unchanged, and the loading dialog is
        // closed in onCompleted rather than in onSuccess.
        addSubscription(model.getMemberRecord(recordMap), new RxSubscriber<List<RechargeRecordBean>>() {

            @Override
            protected void onSuccess(List<RechargeRecordBean> bean) {
                view.onLoadRechargeRecord(bean);
            }

            @Override
            protected void onFailure(String msg) {
                view.tips(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.closeLoadingDialog();
            }
        });
    }

    /**
     * 根据日期查询会员储值记录
     */
    public void getDataWithTime(String startDate, String endDate) {
        // Unlike getMemberRecord, this shows the loading dialog without first closing one that may
        // already be open; the request and callbacks are otherwise the same.
        view.showLoadingDialog(BaseApp.getInstance().getString(R.string.text_querying2));

        Map<String, Object> recordMap = new HashMap<>();
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopperPId = BaseApp.getInstance().getConfigXml().getShopperId();
        String commonCode = AppConfig.commonCode + shopper_id + AppConfig.publicKey + AppConfig.specialCode;
        String md5H5Code = MD5.md5crypt(commonCode); // 签名

        recordMap.put("shopperId", shopper_id);
        recordMap.put("shopperPId", shopperPId);
        recordMap.put("startDate", startDate);
        recordMap.put("endDate", endDate);
        recordMap.put("sign", md5H5Code);

        addSubscription(model.getMemberRecord(recordMap), new RxSubscriber<List<RechargeRecordBean>>() {

            @Override
            protected void onSuccess(List<RechargeRecordBean> bean) {
                view.onLoadRechargeRecord(bean);
            }

            @Override
            protected void onFailure(String msg) {
                view.tips(msg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.closeLoadingDialog();
            }
        });
    }


    /**
     * 会员储值记录退款
     */
    public void memberReChargeRefund(String reason, String paycode, final RechargeRecordBean bean, double price) {
        // Employee identity comes from the first stored cloud login record. When there is no
        // record or its job number is null, employee_id falls back to 0 and employee_name to an
        // empty string.
        CloudLoginMessageBiz cloudLoginMessageBiz = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class);
        CloudLoginMessage message = cloudLoginMessageBiz.findFirstCloudLoginMessage();

        Map<String, Object> map = new HashMap<>();
        if (message != null && message.getJobNum() != null) {
            map.put("employee_id", message.getEmployeeId());
            map.put("employee_name", message.getEmployeeName());
        } else {
            map.put("employee_id", 0);
            map.put("employee_name", "");
        }
        map.put("is_not_count_bilibao", 0);
        map.put("refund_desc", reason); // 退款理由
        map.put("pay_password", paycode); // 支付密码
        map.put("refund_amount", price); // 退款金额
        // The record's serial id is sent as the order id that identifies which recharge is
        // refunded.
        map.put("order_id", bean.getSerialId()); // 订单id
        map.put("machine_name", BaseApp.getInstance().getMachineDetail().getMachineName());
        map.put("machine_id", BaseApp.getInstance().getConfigXml().getMachineId());
        map.put("refund_type", 2);
        map.put("pay_order_num", "");
        map.put("request_target", 1301);
        map.put("shopper_id", BaseApp.getInstance().getConfigXml().getShopperId());
        map.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
        // The map is serialized with fastjson and posted as a UTF-8 JSON body, not as form fields.
        String json = JSONObject.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        view.showLoadingDialog(BaseApp.getInstance().getString(R.string.text_member_refund_request));
        addSubscription(model.elecMemberRecordRefund(body), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                // A blank reply is routed to onFailure, which only closes the loading dialog, so
                // the refund dialog stays open in that case.
                view.closeLoadingDialog();
                if (!StringUtils.isBlank(s)) {
                    // Any non-blank reply closes the refund dialog, whether or not the refund
                    // succeeded. The server's msg is shown either way, and on success it is also
                    // handed to refundPrint so the printed slip can show the remaining balance.
                    view.closeRefundDialog();
                    MemberRefundBean refundBean = JSON.parseObject(s, MemberRefundBean.class);
                    if (refundBean.getData().isSuccess()) {
                        view.showMessageDialog(refundBean.getData().getMsg(), BaseApp.getInstance().getString(R.string.text_back_success));
                        refundPrint(bean, price, refundBean.getData().getMsg());
                    } else {
                        view.showMessageDialog(refundBean.getData().getMsg(), BaseApp.getInstance().getString(R.string.text_back_failure));
                    }
                } else {
                    onFailure(BaseApp.getInstance().getString(R.string.text_request_failed));
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.closeLoadingDialog();
            }
        });
    }


    /**
     * 储值记录打印
     */
    public void print(int totalNum, double totalPrice, String startTime, String endTime, List<RechargeRecordBean> list) {
        // The totals arrive already computed by the caller. Any exception while building or
        // posting the entity is caught and logged, so a print problem never interrupts the screen.
        try {
            RechargeRecordStatisticsPrintEty ety = new RechargeRecordStatisticsPrintEty();
            ety.setPrintDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
            ety.setMachineName(BaseApp.getInstance().getConfigXml().getMachineId());
            ety.setStartDate(startTime);
            ety.setEndDate(endTime);
            ety.setTotalPrice(totalPrice);
            ety.setTotalNum(totalNum);
            ety.setDataList(list);

            RechargeRecordStatisticsPrintEvent event = new RechargeRecordStatisticsPrintEvent(ety);
            // The "print_new_client" tag must match the tag of the subscribing print client for
            // the event to be delivered.
            EventBus.getDefault().post(event, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打印退款明细
     */

    public void refundPrint(RechargeRecordBean recharge, double price, String msg) {
        // 余额取自返回信息中冒号与“元”之间的数字
        double countBalance = 0;
        if (!TextUtils.isEmpty(msg)) {
            try {
                // The text starts after the full-width colon "：", not the ASCII one. For example,
                // "余额：88.50元" yields "88.50", parsed as 88.5. With no colon, indexOf gives -1 and
                // the text starts at index 0. With no "元", lastIndexOf gives -1, substring throws,
                // and the catch leaves countBalance at 0.
                String tem = msg.substring(msg.indexOf("：") + 1, msg.lastIndexOf("元"));
                countBalance = NumberUtil.parseDouble(tem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MemberPrintEty ety = new MemberPrintEty();
        try {
            // Both branches format the serial id into the same member_num_ls string. Outside the
            // pay-mode-1 case, String.valueOf renders a null serial id as the text "null".
            if (1 == recharge.getPryModeul() && !TextUtils.isEmpty(recharge.getSerialId())) {
                ety.setSerialNumber(StringXmlUtil.getInstance().getString(R.string.member_num_ls, recharge.getSerialId()));
            } else {
                ety.setSerialNumber(StringXmlUtil.getInstance().getString(R.string.member_num_ls, String.valueOf(recharge.getSerialId())));
            }
            ety.setUserName(TextUtils.isEmpty(recharge.getMobile()) ? "" : recharge.getMobile());
            ety.setCardNum(TextUtils.isEmpty(recharge.getCardId()) ? "" : recharge.getCardId());
            ety.setDiscount(String.valueOf(recharge.getDiscount()));
            // The given amount is the total paid minus the real money. For example, prypay 120 and
            // realMoney 100 give 20, which is then passed through DoubleUtil.maybe.
            double premiumAmount = recharge.getRealMoney();
            double givenAmount = DoubleUtil.maybe(recharge.getPrypay() - premiumAmount);
            ety.setTopUpAmount(String.valueOf(premiumAmount));
            ety.setGivenAmount(String.valueOf(givenAmount));
            ety.setRefundAmount(String.valueOf(premiumAmount));
            // A parsed balance of zero or below, including the default 0 left by a failed parse,
            // falls back to the balance stored on the record.
            ety.setCcountBalance(String.valueOf(countBalance <= 0 ? recharge.getBalance() : countBalance));
            ety.setPayType(MyUtil.GETPAYMODEL(recharge.getPryModeul()));
            ety.setTopUpDate(DateUtils.formatDate(recharge.getPrypayTime(), "yyyy-MM-dd HH:mm:ss"));
            ety.setRefundDate(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));


            MemberRefundPrintEvent event = new MemberRefundPrintEvent(ety);
            // This uses the same print-client tag as the statistics printout; any exception above
            // is caught and logged.
            EventBus.getDefault().post(event, "print_new_client");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
