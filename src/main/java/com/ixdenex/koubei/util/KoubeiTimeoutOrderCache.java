/*
 * Keeps, in one process-wide instance, the receipt-timeout entries for Koubei orders waiting to be
 * accepted or refused automatically. addTimeoutCache turns server order beans into
 * KoubeiTimeoutBean entries with a time parsed as yyyy-MM-dd HH:mm:ss, and removeTimeoutCache
 * deletes by the same key, either a plain order number or an order number and batch number joined
 * by a comma. removeTimeoutCache4PostPay splits comma-separated accepted and refused batch lists
 * into those composite keys. All changes run under the instance's monitor, while
 * getTimeoutCacheList returns the live Vector rather than a copy.
 */
package com.ixdenex.koubei.util;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.koubei.bean.KoubeiTimeoutBean;
import com.ixdenex.koubei.bean.PostPayProcessOrderParams;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;

import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * @description: 口碑订单接单缓存数据
 */
public class KoubeiTimeoutOrderCache {

    /**
     * Live store shared by all callers; getTimeoutCacheList hands out this same Vector.
     */
    private volatile Vector<KoubeiTimeoutBean> timeoutCacheList;

    private static KoubeiTimeoutOrderCache instance;

    private KoubeiTimeoutOrderCache() {
        if (null == timeoutCacheList) {
            timeoutCacheList = new Vector<>();
        }
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static KoubeiTimeoutOrderCache getInstance() {
        // Created lazily on the first call, with the null check repeated inside the class lock.
        if (null == instance) {
            synchronized (KoubeiTimeoutOrderCache.class) {
                if (null == instance) {
                    instance = new KoubeiTimeoutOrderCache();
                }
            }
        }
        return instance;
    }

    /**
     * 添加自动接单拒单缓存
     *
     * @param orderNum
     * @param timeoutTime
     * @param outerSupportId
     */
    public synchronized void addTimeoutCache(String orderNum, long timeoutTime, int outerSupportId) {
        KoubeiTimeoutBean timeoutBean = new KoubeiTimeoutBean(orderNum, timeoutTime, false, outerSupportId);
        // Duplicates are judged by KoubeiTimeoutBean.equals, so adding a key that equals an
        // existing entry changes nothing.
        if (!timeoutCacheList.contains(timeoutBean)) {
            timeoutCacheList.add(timeoutBean);
        }
    }

    public synchronized void addTimeoutCache(List<KoubeiOrderBean.OrdersBean> mainOrderList) {
        if ((mainOrderList != null) && (mainOrderList.size() > 0)){
            for (KoubeiOrderBean.OrdersBean mainOrderBean : mainOrderList){
                // outerSupportId 103 gets one entry per batch with status 0 and a non-empty
                // receiptTimeout, keyed as order number and batch number joined by a comma, for
                // example "A1,B2"; other orders get one entry keyed by the order number.
                if (103 == mainOrderBean.getOuterSupportId()){
                    if ((mainOrderBean.getBatchNos() != null) && (mainOrderBean.getBatchNos().size() > 0)){
                        for (KoubeiOrderBean.OrdersBean.BatchNosBean batchNosBean : mainOrderBean.getBatchNos()) {
                            if ((batchNosBean.getStatus() == 0) && (!TextUtils.isEmpty(batchNosBean.getReceiptTimeout()))){
                                String orderNum = mainOrderBean.getOrderNum() + "," + batchNosBean.getBatchNo();
                                Date date= DateUtils.strToDate(batchNosBean.getReceiptTimeout(),"yyyy-MM-dd HH:mm:ss");
                                // A timeout that parses to null adds nothing.
                                if (date != null){
                                    addTimeoutCache(orderNum, date.getTime(), mainOrderBean.getOuterSupportId());
                                }
                            }
                        }
                    }
                }else{
                    Date date = DateUtils.strToDate(mainOrderBean.getReceiptTimeout(),"yyyy-MM-dd HH:mm:ss");
                    if (date != null){
                        addTimeoutCache(mainOrderBean.getOrderNum(), date.getTime(), mainOrderBean.getOuterSupportId());
                    }
                }
            }
        }

    }



    /**
     * 移除超时数据
     *
     * @param orderNum
     */
    public synchronized void removeTimeoutCache(String orderNum) {
        KoubeiTimeoutBean timeoutBean = new KoubeiTimeoutBean(orderNum);
        // Only the order number is set on the probe bean, so indexOf finds an entry only if equals
        // matches on that key.
        int position = timeoutCacheList.indexOf(timeoutBean);
        if (position > -1) {
            timeoutCacheList.remove(position);
        }
    }

    /**
     * 移除超时数据，公共数据
     *
     * @param params
     */
    public synchronized void removeTimeoutCache4PostPay(PostPayProcessOrderParams params) {
        if (null != params && params.getOrdersBean() != null) {
            removeTimeoutCache4PostPay(params.getOrdersBean().getOrderNum(), params.getAcceptBatchNos(),
                    params.getRefuseBatchNos());
        }
    }

    public void removeTimeoutCache4PostPay(String orderNum, String acceptBatchNos, String refuseBatchNos) {
        // Locks the same monitor as the synchronized methods. Example: order A1 with accepted
        // "B1,B2" and refused "B3" removes A1,B1, A1,B2 and A1,B3, the keys that addTimeoutCache
        // builds.
        synchronized (this) {
            if (!TextUtils.isEmpty(acceptBatchNos)) {
                String[] batchNoArray = acceptBatchNos.split(",");
                for (int i = 0; i < batchNoArray.length; i++) {
                    removeTimeoutCache(orderNum + "," + batchNoArray[i]);
                }
            }
            if (!TextUtils.isEmpty(refuseBatchNos)) {
                String[] batchNoArray = refuseBatchNos.split(",");
                for (int i = 0; i < batchNoArray.length; i++) {
                    removeTimeoutCache(orderNum + "," + batchNoArray[i]);
                }
            }
        }
    }

    /**
     * 获取所有定时内容
     *
     * @return
     */
    public synchronized Vector<KoubeiTimeoutBean> getTimeoutCacheList() {
        return timeoutCacheList;
    }
}
