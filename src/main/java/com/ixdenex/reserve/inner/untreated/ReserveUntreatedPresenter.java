/*
 * Loads untreated reservations through the model and hands them to the view. Initial loads and
 * plain order-type queries pass no filters, while searches pass number, date and table type with
 * order type 1. Each query is one Rx chain that fetches, may post-process the rows, and then
 * either refreshes the list or shows the error and rechecks the empty state.
 */
package com.ixdenex.reserve.inner.untreated;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveSearchCondition;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ReserveUntreatedPresenter extends MVPPresenter<ReserveUntreatedContract.IView,ReserveUntreatedModel> implements ReserveUntreatedContract.IPresenter {

    @Override
    protected ReserveUntreatedModel createModel() {
        return new ReserveUntreatedModel();
    }

    @Override
    protected void initData() {
        // The first load uses order type 1, the same type that searches use.
        findDatasByOrderType(1);
    }

    @Override
    public void search(ReserveSearchCondition condition) {
        findDatasByCondition(condition.getNum(), condition.getDate(), condition.getTableType(), 1);
    }

    @Override
    public void findDatasByOrderType(int orderType) {
        findDatasByCondition(null, null, null, orderType);
    }

    /**
     * Unfiltered callers pass null for queryNum, startTime and tableType. orderType both goes to
     * the model query and decides the post-processing step below.
     */
    protected void findDatasByCondition(final String queryNum, final Date startTime, final String tableType, final int orderType) {
        addSubscription(Observable.just(orderType)
                        .flatMap(new Func1<Integer, Observable<HttpResult<List<OrderReserveTable>>>>() {
                            @Override
                            public Observable<HttpResult<List<OrderReserveTable>>> call(Integer orderType) {
                                return model.findAllDatasByOrderType(queryNum, startTime, tableType, orderType);
                            }
                        })
                        .map(new Func1<HttpResult<List<OrderReserveTable>>, List<OrderReserveTable>>() {
                            @Override
                            public List<OrderReserveTable> call(HttpResult<List<OrderReserveTable>> result) {
                                try {
                                    // Only order type 2 results go through OrderReserveBiz. Any
                                    // exception there is printed and swallowed, so
                                    // result.getData() is still passed on.
                                    if (orderType == 2) {
                                        IManager.ManagerFactory.getService(OrderReserveBiz.class).handlerValidRelateiveTableDatas(result.getData());
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                return result.getData();
                            }
                        }),
                new RxSubscriber<List<OrderReserveTable>>(view.createLoadingDialog()) {
                    @Override
                    protected void onSuccess(List<OrderReserveTable> datas) {
                        view.refreshRecycleView(datas);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        ToastUtil.showShort(msg);
                        // On failure the list keeps its old rows, so only the empty state is
                        // rechecked.
                        view.showOrDismissView();
                    }
                });
    }

    @Override
    public void addNewData(OrderReserveTable data) {

    }
}
