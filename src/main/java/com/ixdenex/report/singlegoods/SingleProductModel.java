/*
 * Runs the single-product SQL over a time window inside a database transaction and builds one bean
 * per row, deriving the promotion and total prices. A summary row that sums every row is appended
 * at the end. If the window has no rows or any step fails, the result is null.
 */
package com.ixdenex.report.singlegoods;

import android.database.Cursor;

import com.ixdenex.base.bean.statistics.SingleProductDatasBean;
import com.ixdenex.base.common.constant.DbSql;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.DaoException;

/***
 * 单品统计Model
 */
public class SingleProductModel implements SingleProductContract.IModel {

    @Override
    public List<SingleProductDatasBean> getSigleProductStatistics(final boolean isType, final String startDate, final String endDate) {
        // callInTx runs the callable in a transaction. Any failure inside is rethrown as
        // DaoException, caught below and printed, and the method then returns null.
        try {
            return DBAppication.baseApp.callInTx(new Callable<List<SingleProductDatasBean>>() {
                @Override
                public List<SingleProductDatasBean> call() {//Callable callInTx(异常捕获)带返回值
                    Cursor cursor = null;
                    try {
                        // With isType the text ", mTempItem.type" is appended to the end of
                        // DbSql.sql. The four bind values are start, end, start and end as
                        // epoch-millisecond strings, so the query needs four placeholders in that
                        // order.
                        cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery(DbSql.sql + (isType ? ", mTempItem.type" : ""), new String[]{"" + DateUtils.strToDate(startDate, "yyyy-MM-dd HH:mm:ss").getTime(), DateUtils.strToDate(endDate, "yyyy-MM-dd HH:mm:ss").getTime() + "", DateUtils.strToDate(startDate, "yyyy-MM-dd HH:mm:ss").getTime() + "", DateUtils.strToDate(endDate, "yyyy-MM-dd HH:mm:ss").getTime() + ""});
                        List<SingleProductDatasBean> detaileCompanyDatas = null;
                        // An empty cursor leaves the result null, not an empty list.
                        if (cursor != null && cursor.getCount() > 0) {
                            detaileCompanyDatas = new ArrayList<>();
                            cursor.moveToFirst();
                            int count = cursor.getCount();
                            SingleProductDatasBean datasBeanTotal = new SingleProductDatasBean();
                            datasBeanTotal.goodsName = "总计";
                            for (int i = 0; i < count; i++) {
                                cursor.moveToPosition(i);
                                SingleProductDatasBean datasBean = new SingleProductDatasBean();
                                // Columns 0 to 7 are read as name, type, buy count, original
                                // price, property price, plus price, reduce price and promotion
                                // count.
                                datasBean.goodsName = cursor.getString(0);
                                datasBean.type = cursor.getString(1);
                                datasBean.buyConut = cursor.getInt(2);
                                datasBean.originalPrice = Util.getData(cursor.getDouble(3));
                                datasBean.propPrice = Util.getData(cursor.getDouble(4));
                                double plusPrice = Util.getData(cursor.getDouble(5));
                                double reducePrice = Util.getData(cursor.getDouble(6));
                                datasBean.promotionCount = cursor.getInt(7);
                                // With plus 2, property 3 and reduce 1, promotionPrice is 2 + 3 -
                                // 1 = 4.
                                datasBean.promotionPrice = plusPrice + datasBean.propPrice - reducePrice;
                                // The property price cancels out, so total = original - plus +
                                // reduce. With original 20 that gives 20 + 3 - 4 = 19.
                                datasBean.totalPrice = datasBean.originalPrice + datasBean.propPrice - datasBean.promotionPrice;
                                detaileCompanyDatas.add(datasBean);
                                // The summary row adds up each row's derived values rather than
                                // recomputing them from the raw columns.
                                datasBeanTotal.buyConut += datasBean.buyConut;
                                datasBeanTotal.originalPrice += datasBean.originalPrice;
                                datasBeanTotal.propPrice += datasBean.propPrice;
                                datasBeanTotal.promotionPrice += datasBean.promotionPrice;
                                datasBeanTotal.totalPrice += datasBean.totalPrice;
                                datasBeanTotal.type = SingleProductDatasBean.NUNETYPE;
                                datasBeanTotal.promotionCount += datasBean.promotionCount;
                            }
                            // The summary row goes last, so a result always has one more entry
                            // than the cursor had rows.
                            detaileCompanyDatas.add(datasBeanTotal);
                        }
                        return detaileCompanyDatas;
                    } catch (Exception e) {
                        // Wrapping the error lets callInTx see it as a failure. The finally block
                        // still closes the cursor on both the success and error paths.
                        throw new DaoException("Callable failed", e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            }, true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return null;
    }

}
