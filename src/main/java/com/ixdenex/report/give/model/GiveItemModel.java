/*
 * Runs one SQL aggregate over order items joined to their orders for a time window, and turns the
 * cursor rows into report beans followed by a total row labelled 合计. The caller passes start and
 * end as "yyyy-MM-dd HH:mm:ss" strings, which become epoch milliseconds for the two query
 * parameters. The cursor work runs inside a callInTx callable, so an error there is rethrown as a
 * DaoException and then caught by the outer handler, which returns null.
 */
package com.ixdenex.report.give.model;

import android.database.Cursor;

import com.ixdenex.base.bean.statistics.GiveItemDatasBean;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.DaoException;

/**
 * <p>
 * 赠品报表
 * </p>
 */
public class GiveItemModel {

    /**
     * Groups items by goodsId, keeping those with discount 0 and isBack not 1 whose order date
     * lies strictly between the two parameters. The count column adds 1 for each weighed row
     * (isWeight 1) and buyConut for every other row, so a weighed row with any buyConut plus an
     * unweighed row with buyConut 3 gives 4. The third column sums originalPrice.
     */
    public static String sql = "select item.goodsName,sum(case item.isWeight when 1 then 1 else item.buyConut end),sum(item.originalPrice) " +
            "from com_ixdenex_tablet_bean_Item item ,com_ixdenex_tablet_bean_Order mOrder where discount = 0 and item.isBack != 1 and  mOrder.oid =item.oid " +
            "and mOrder.orderDate>? and mOrder.orderDate < ? GROUP BY goodsId";


    /**
     * 获取赠品统计，末尾追加一条合计
     */
    public List<GiveItemDatasBean> getGiveItemStatistics(final boolean isLoadNextPage, final String startTime, final String endTime) {
        // Returns null when the query or the transaction fails, an empty list when no row matches,
        // and otherwise one bean per group followed by the total bean.
        try {
            return DBAppication.baseApp.callInTx(new Callable<List<GiveItemDatasBean>>() {

                @Override
                public List<GiveItemDatasBean> call() {
                    Cursor cursor = null;
                    List<GiveItemDatasBean> datas = null;
                    try {
                        // Bounds are sent as epoch-millisecond strings. Because the SQL uses
                        // strict comparisons, an order stamped exactly at either bound is left
                        // out.
                        cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(sql,
                                new String[]{DateUtils.strToDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime() + "", DateUtils.strToDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime() + ""});
                        datas = new ArrayList<>();
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                int count = cursor.getCount();
                                // The total adds up over the loop and is appended only when at
                                // least one row exists, so a caller can treat the last element as
                                // the total whenever the list is not empty.
                                GiveItemDatasBean eeschBean = new GiveItemDatasBean();
                                eeschBean.goodsName = "合计";
                                for ( int i = 0 ; i < count; i++ ) {
                                    cursor.moveToPosition(i);
                                    final GiveItemDatasBean temp = new GiveItemDatasBean();
                                    temp.goodsName = cursor.getString(0);
                                    temp.buyConut = cursor.getInt(1);
                                    temp.originalPrice = Util.getData(cursor.getDouble(2));
                                    datas.add(temp);
                                    eeschBean.buyConut = DoubleUtil.maybe(eeschBean.buyConut + temp.buyConut);
                                    eeschBean.originalPrice = DoubleUtil.maybe(eeschBean.originalPrice + temp.originalPrice);
                                }
                                datas.add(eeschBean);
                            }
                        }
                    } catch ( Exception e ) {
                        // The finally block closes the cursor before this exception leaves the
                        // callable, and the transaction call then fails.
                        throw new DaoException("Callable failed", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    return datas;
                }
            }, true);
        } catch ( Exception e ) {//捕获异常
            e.printStackTrace();
        }
        return null;
    }

}
