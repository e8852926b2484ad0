/*
 * Builds the take-meal code text for an order from a cached per-source code, a literal "1", a
 * two-character table part and a sequence index. For some source ids it instead returns a code
 * already carried by the order. A lazily created singleton keeps a map from source id to code, so
 * the OrderSourceBiz lookup runs once for each id that has a stored row. The one-argument
 * getTakeCode reads four switches from SpUtil and passes them to the full overload.
 * getTakeCodeText ignores those switches and returns only the order's own code or index.
 */
package com.ixdenex.koubei.util;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderSourceBiz;

import calsavel.bean.Order;
import calsavel.bean.OrderSource;

import java.util.HashMap;
import java.util.Map;

public class OrderSourceHelper {
    /**
     * Created on the first getInstance call and shared from then on, together with its cache map.
     */
    private static OrderSourceHelper instance;

    private OrderSourceHelper() {
        cacheMap = new HashMap<>();
    }

    public static OrderSourceHelper getInstance() {
        if (instance == null) {
            synchronized (OrderSourceHelper.class) {
                if (instance == null) {
                    instance = new OrderSourceHelper();
                }
            }
        }
        return instance;
    }

    private Map<Long, String> cacheMap;

    /**
     * A cache hit returns straight away; a miss queries by source id. When no row exists it
     * returns "" and caches nothing, so the query runs again on the next call for that id.
     */
    private String getCode(long id) {
        if(cacheMap.get(id)!=null)
            return cacheMap.get(id);

        OrderSource orderSource = IManager.ManagerFactory.getService(OrderSourceBiz.class).findOrderSourceWithOuterSupportId(id);
        if (orderSource != null){
            cacheMap.put(id, orderSource.getOrderCode());
            return orderSource.getOrderCode();
        }else
            return "";
    }

    public String getTakeCode(Order order, String tableName) {
        return getTakeCode(order, tableName, SpUtil.getInt("take_code_open_status", 0), SpUtil.getInt("take_code_box", 0), SpUtil.getInt("take_code_koubei", 0), SpUtil.getInt("take_code_eatin", 0));
    }

    /**
     * Orders that carry a table uid always get "". Status enables the whole feature only when it
     * is 1, and each of the other three flags enables its own branch only when it is 1.
     */
    public String getTakeCode(Order order, String tableName, int Status, int takeCodeBox, int takeCodeKoubei, int takeCodeEatin) {
        if (!TextUtils.isEmpty(order.getTableUid()))
            return "";
        // Reduces tableName to two characters: null or empty becomes "00", "5" becomes "_5", "A12"
        // becomes "A1", and a two-character name is kept.
        if (TextUtils.isEmpty(tableName)) {
            tableName = "00";
        } else if (tableName.length() == 1) {
            tableName = "_" + tableName;
        } else if (tableName.length() > 2) {
            tableName = tableName.substring(0, 2);
        }

        String index = "";
        String takeCode = "";
        String kouBeiType = "";

        // With Status other than 1, or source id 21, 31 or 81, nothing below runs and the method
        // returns "".
        if (Status == 1
                && order.getOuterSupportId() != 21L
                && order.getOuterSupportId() != 31L
                && 81L != order.getOuterSupportId()) {

            // For source 4 with order type 2, the identifying code is returned alone when
            // takeCodeBox is 1; otherwise "" is returned. Neither the table part nor the prefix is
            // used.
            if (4L == order.getOuterSupportId()
                    && order.getOrderType() == 2) {
                if (1 == takeCodeBox) {
                    takeCode = TextUtils.isEmpty(order.getIdentifyingCode()) ? "" : order.getIdentifyingCode();
                } else {
                    takeCode = "";
                }
                return takeCode;
            } else if (4L == order.getOuterSupportId()
                    && order.getOrderType() == 1
                    && !TextUtils.isEmpty(order.getTakeMealCode())) {
                // Source 4 with order type 1 only reaches this branch when a take-meal code
                // exists. Without one, it falls through to the sequence path below like any other
                // source.
                if (1 == takeCodeBox) {
                    takeCode = TextUtils.isEmpty(order.getTakeMealCode()) ? "" : order.getTakeMealCode();
                } else {
                    takeCode = "";
                }
                return takeCode;
            }
            // Source 101 uses its outer take number, or the formatted sequence when that is empty,
            // with the code stored for id 101. Every other source uses the sequence with the code
            // stored for the normal-order model.
            if (101L == order.getOuterSupportId()) {
                if (1 == takeCodeKoubei) {
                    index = TextUtils.isEmpty(order.getOutTakeNo()) ? MyUtil.getOrderSeqType().format(order.getOrderSeq()) : order.getOutTakeNo();
                    kouBeiType = getCode(order.getOuterSupportId());
                }
            } else {
                if (1 == takeCodeEatin) {
                    index = MyUtil.getOrderSeqType().format(order.getOrderSeq());
                    kouBeiType = getCode(PayOrderUtil.OrderModel.NORMAL_ORDER);
                }
            }
            // Both parts must be non-empty. For example, prefix "K", table "_5" and index "007"
            // give "K1_5007". A source with no stored code yields "".
            if (!TextUtils.isEmpty(index) && !TextUtils.isEmpty(kouBeiType)) {
                takeCode = kouBeiType + "1" + tableName + index;
            }
        }
        return takeCode;
    }

    /**
     * Applies the same source rules as getTakeCode without the enable flags, the table part or the
     * prefix. It never returns "" for a table order.
     */
    public synchronized String getTakeCodeText(Order order) {
        if (4L == order.getOuterSupportId()
                && order.getOrderType() == 2)
            return TextUtils.isEmpty(order.getIdentifyingCode()) ? "" : order.getIdentifyingCode();
        else if (101L == order.getOuterSupportId()) {
            return TextUtils.isEmpty(order.getOutTakeNo()) ? MyUtil.getOrderSeqType().format(order.getOrderSeq()) : order.getOutTakeNo();
        } else {
            return MyUtil.getOrderSeqType().format(order.getOrderSeq());
        }
    }
}
