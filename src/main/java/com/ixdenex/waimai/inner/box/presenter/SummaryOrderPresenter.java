/*
 * Loads data for the takeout summary screen and passes it to ISummaryOrderView. Synchronous filter
 * codes go straight to the view; sort promotions and summary items are queried lazily through
 * Observable.just(true).map and registered with SubscriptionManager. Each RxSubscriber sends its
 * result to the view on success and null on failure.
 */
package com.ixdenex.waimai.inner.box.presenter;

import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.waimai.inner.box.view.ISummaryOrderView;

import calsavel.bean.Item;
import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SummaryOrderPresenter {

    private ISummaryOrderView summaryOrderView;

    public SummaryOrderPresenter(ISummaryOrderView summaryOrderView) {
        this.summaryOrderView = summaryOrderView;
    }

    /**
     * Gives the view the same fixed delivery-state codes as DeliveryOrderPresenter: 0 to 7, then
     * 20 to 22.
     */
    public void queryDeliveryStateList() {
        List<Integer> deliveryStates = new ArrayList<>();
        deliveryStates.add(0);
        deliveryStates.add(1);
        deliveryStates.add(2);
        deliveryStates.add(3);
        deliveryStates.add(4);
        deliveryStates.add(5);
        deliveryStates.add(6);
        deliveryStates.add(7);
        deliveryStates.add(20);
        deliveryStates.add(21);
        deliveryStates.add(22);
        summaryOrderView.onLoadDeliveryStateList(deliveryStates);
    }

    /**
     * Loads every SortPromotion from SortPromotionBiz to fill the goods-sort filter.
     */
    public void querySortPromotionList() {
        SubscriptionManager.getInstance().addSubscription(
                Observable.just(true)
                        .map(aBoolean -> IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion()),
                new RxSubscriber<List<SortPromotion>>() {
                    @Override
                    protected void onSuccess(List<SortPromotion> sortPromotions) {
                        summaryOrderView.onLoadGoodsSortList(sortPromotions);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // null marks a failed load, so the view has to handle it apart from an
                        // empty list.
                        summaryOrderView.onLoadGoodsSortList(null);
                    }
                });
    }

    /**
     * The time range and the two status filters go unchanged to ItemBiz.queryTakeOutSummaryItem,
     * which returns items rather than orders.
     */
    public void querySummaryOrder(long start, long end, int status, int sendStatus) {
        SubscriptionManager.getInstance().addSubscription(
                Observable.just(true)
                        .map(aBoolean -> IManager.ManagerFactory.getService(ItemBiz.class).queryTakeOutSummaryItem(start, end, status, sendStatus)),
                new RxSubscriber<List<Item>>() {
                    @Override
                    protected void onSuccess(List<Item> items) {
                        summaryOrderView.onLoadSummaryOrderItem(items);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // As with the sort list, failure is reported to the view as null.
                        summaryOrderView.onLoadSummaryOrderItem(null);
                    }
                });
    }
}
