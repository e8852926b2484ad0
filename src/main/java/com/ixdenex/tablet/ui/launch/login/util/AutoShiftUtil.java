/*
 * Closes out the previous operator's open handover when a different job number logs in, and
 * remembers each login in shared preferences. autoShift compares the stored name with the new job
 * number. When a handover is due, it stamps the successor, the finish time and the order turnover
 * onto the old record and saves it. The new job number is stored last in every case.
 */
package com.ixdenex.tablet.ui.launch.login.util;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import calsavel.bean.HandoverRecord;
import calsavel.bean.Order;

import java.util.Date;
import java.util.List;

/**
 * <p>文件描述：检测是否需要进行 登录交接班<p>
 */
public class AutoShiftUtil {

    private static final String LAST_LOGIN_NAME = "last_login_name";

    /**
     * 自动交班
     */
    public void autoShift(String jobNum){
        String readName = readLoginName();
        // An empty stored name (first login) or the same operator logging in again skips the
        // handover; e.g. stored "A01" with new "A01" only rewrites the name.
        if (!TextUtils.isEmpty(readName) && !TextUtils.equals(readName,jobNum)){
            HandoverRecordBiz recordBiz = IManager.ManagerFactory.getService(HandoverRecordBiz.class);
            HandoverRecord record = recordBiz.findHandoverRecordByJobNum(readName);
            if (record != null && record.getFinishDate() == null){
                record.setNextJobNum(jobNum);
                record.setFinishDate(new Date(System.currentTimeMillis()));
                double totalPrice = 0D;//此次交班营业额
                try {
                    OrderBiz biz = IManager.ManagerFactory.getService(OrderBiz.class);
                    // The finish date is set first because it is the upper bound of the order time
                    // range queried here.
                    List<Order> orders = biz.findShiftOrderByTime(record.getStartDate(), record.getFinishDate());
                    if (orders != null){
                        for (int i = 0;i < orders.size();i ++){
                            totalPrice+=orders.get(i).getTotalPrices();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // If the order lookup throws, turnover is saved with whatever was summed before
                // the failure, which is 0 when the query itself fails.
                record.setTurnove(totalPrice);
                IManager.ManagerFactory.getService(HandoverRecordBiz.class).updateHandoverRecord(record);
            }
        }
        // Runs even when no handover happens, so the next login is always compared with the latest
        // one.
        saveLoginName(jobNum);
    }

    /**
     * 读取上一次的登录名
     */
    private String readLoginName(){
        return SpUtil.getString(LAST_LOGIN_NAME ,"");
    }

    private void saveLoginName(String loginName){
        SpUtil.putString(LAST_LOGIN_NAME , loginName);
    }

}
