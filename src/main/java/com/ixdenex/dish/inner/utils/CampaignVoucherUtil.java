/*
 * Reports every marketing voucher attached to an order to MarketingService for verification at
 * checkout. verifyPreVoucher loads the order's MemberVoucherEty rows from local storage. It maps
 * each row to a CampaignVoucherEty stamped with shop, store, operator and current time, groups
 * them by member id, and calls verifyVoucherList once per member. Each call posts its group as
 * JSON and only logs the reply or error, so the caller gets no result and does not wait. The
 * single instance is reached through getInstance.
 */
package com.ixdenex.dish.inner.utils;

import android.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.common.helper.UserHelper;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.transformer.SwitchSchedulers;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.MemberVoucherBiz;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.Employee;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CampaignVoucherUtil {

    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so one
     * instance is built lazily without explicit locking.
     */
    private static class CampaignVoucherUtilHolder {
        public static CampaignVoucherUtil campaignVoucherUtil = new CampaignVoucherUtil();
    }

    public static CampaignVoucherUtil getInstance() {
        return CampaignVoucherUtilHolder.campaignVoucherUtil;
    }

    /**
     * 结算时,验证所有营销卡券
     */
    public void verifyPreVoucher(Order order) {
        List<MemberVoucherEty> allList = IManager.ManagerFactory.getService(MemberVoucherBiz.class).queryVoucherByOrderNum(order.getOrderNum());
        // With a null or empty voucher list, no request is sent.
        if (NullUtil.isEmpty(allList)) return;
        // The shopper detail's getShopper_id value goes into store_id, while the config XML
        // shopper id goes into shopper_id.
        String shopper_phnoe = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shopper_id = BaseApp.getInstance().getConfigXml().getShopperId();
        Employee employee = UserHelper.getEmployee();
        // 按会员分组
        Map<String, List<CampaignVoucherEty>> list = new ArrayMap<>();
        for (MemberVoucherEty m : allList) {
            CampaignVoucherEty c = new CampaignVoucherEty();
            c.setCampaign_id(m.getCampaign_id());
            c.setOut_request_no(m.getOut_request_no());
            c.setReceived_record_uuid(m.getVoucher_uuid());
            c.setShopper_id(shopper_id);
            c.setStore_id(shopper_phnoe);
            // operator_id is set only when UserHelper returns an employee; otherwise it is left
            // unset.
            if (employee != null) {
                c.setOperator_id(String.valueOf(employee.getId()));
            }
            c.setUser_id(String.valueOf(m.getMember_id()));
            c.setVoucher_id(m.getVoucher_id());
            c.setVoucher_name(m.getVoucher_name());
            c.setVoucher_type(m.getVoucher_type());
            c.setVerified_mode("RECORD");//核销方式
            // Each voucher is timestamped as it is built, formatted to the second, so vouchers in
            // one group can differ if the loop crosses a second boundary.
            c.setVerified_time(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));

            if (list.containsKey(c.getUser_id())) {
                List<CampaignVoucherEty> ll = list.get(c.getUser_id());
                ll.add(c);
            } else {
                List<CampaignVoucherEty> ll = new ArrayList<>();
                ll.add(c);
                list.put(c.getUser_id(), ll);
            }
        }
        // Each member's list goes out in its own request; every request starts without waiting for
        // the earlier ones.
        Iterator iter = list.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            List<CampaignVoucherEty> lit = (List<CampaignVoucherEty>) entry.getValue();
            verifyVoucherList(lit);
        }
    }

    private void verifyVoucherList(List<CampaignVoucherEty> list) {
        Map<String, String> header = new HashMap<>();
        header.put("invoke_source", "9999");
        // The whole group is serialized by fastjson as one JSON array and sent with a UTF-8 JSON
        // content type.
        String data = JSONObject.toJSONString(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        // subscribe starts the request at once.
        Subscription subscription = ServiceFactory.findApiService(MarketingService.class)
                .verifyVoucherList(body, header)
                .compose(new SwitchSchedulers<>())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // Both outcomes are only written to the service log under the same tag. A
                        // failed verification is neither shown to the user nor retried.
                        NorlaRixLogger.getLogger().logService("CampaignVoucherUtil-verifyVoucherList", data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService("CampaignVoucherUtil-verifyVoucherList", msg);
                    }
                });

        compositeSubscription.add(subscription);
    }
}
