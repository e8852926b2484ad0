/*
 * Loads reservation records asynchronously with RxJava and caches them in netDatas. It then asks
 * the view for the selected tab so refreshDatasByStatus can filter the cache for that tab and
 * compute both counts. initData loads with state 3 and no filters; search uses the same state plus
 * the user's number, date and table type. netDatas is shared between the loading and filtering
 * paths, so filtering waits until a load succeeds.
 */
package com.ixdenex.reserve.inner.history;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveSearchCondition;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ReserveHistoryPresenter extends MVPPresenter<ReserveHistoryContract.IView, ReserveHistoryModel> implements ReserveHistoryContract.IPresenter {
    private List<OrderReserveTable> netDatas;

    @Override
    protected ReserveHistoryModel createModel() {
        return new ReserveHistoryModel();
    }

    @Override
    protected void initData() {
        findDatasByOrderType(3);
    }

    @Override
    public void search(ReserveSearchCondition condition) {
        findDatasByCondition(condition.getNum(), condition.getDate(), condition.getTableType(), 3);
    }

    private void findDatasByCondition(final String queryNum, final Date startTime, final String tableType, final int finishState) {
        // just(finishState) feeds the state into flatMap, which runs the model query; map then
        // unwraps the HttpResult payload.
        addSubscription(Observable.just(finishState)
                .flatMap(new Func1<Integer, Observable<HttpResult<List<OrderReserveTable>>>>() {
                    @Override
                    public Observable<HttpResult<List<OrderReserveTable>>> call(Integer states) {
                        return model.findAllDatasByOrderType(queryNum, startTime, tableType, states);
                    }
                })
                .map(new Func1<HttpResult<List<OrderReserveTable>>, List<OrderReserveTable>>() {
                    @Override
                    public List<OrderReserveTable> call(HttpResult<List<OrderReserveTable>> listHttpResult) {
                        return listHttpResult.getData();
                    }
                }),
                new RxSubscriber<List<OrderReserveTable>>(view.createLoadingDialog()) {
                    @Override
                    protected void onSuccess(List<OrderReserveTable> tableReserves) {
                        // A null payload leaves netDatas null, so the refresh below then does
                        // nothing.
                        netDatas = tableReserves;
                        // Reapplies the current tab's filter, so fresh results keep the user on
                        // the same tab.
                        int pos = view.getTabSelectPos();
                        view.handlerTabPos(pos);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                });
    }

    /**
     * 查询状态(指的是账单状态)是已完成的
     */
    @Override
    public void findDatasByOrderType(int finishState) {
        findDatasByCondition(null, null, null, finishState);
    }

    @Override
    public void refreshDatasByStatus(int foodState) {
        // Ignored until a load has succeeded.
        if (netDatas != null) {
            List<OrderReserveTable> datas = new ArrayList<>();
            // 本地数据
            int finishNum = 0;
            int closeNum = 0;
            for (OrderReserveTable order : netDatas) {
                // Status 4 counts as done; every other status falls into the closed group.
                if (foodState == 4) {
                    // 已完成的
                    if (order.getStatus() == 4) {
                        datas.add(order);
                        finishNum ++;
                    }
                } else {
                    if (order.getStatus() != 4) {
                        datas.add(order);
                        closeNum ++;
                    }
                }
            }
            // 刷新页面数据
            view.refreshDatas(datas);
            // 刷新tab状态栏数量
            if (foodState == 4) {
                // The other tab's count comes from subtraction. With 10 cached records and 6 at
                // status 4 on the done tab, finishNum is 6 and closeNum is 10 - 6 = 4.
                closeNum = netDatas.size() - datas.size();
            } else {
                finishNum = netDatas.size() - datas.size();
            }
            // Passed in tab order, done then closed, as refreshTabNum expects.
            view.refreshTabNum(finishNum, closeNum);
        }
    }

}
