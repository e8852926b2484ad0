/*
 * Shows the valid-reservation list by reusing the untreated-reservation screen and swapping in its
 * own presenter, detail fragment and layout. Event-bus subscribers keep the list current: an
 * edited reservation updates its row, a newly added one is appended, and new-order events are
 * dropped.
 */
package com.ixdenex.reserve.inner.valid;

import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.reserve.inner.detail.ReserveDetailFragment;
import com.ixdenex.reserve.inner.detail.ValidDetailFragment;
import com.ixdenex.reserve.inner.untreated.ReserveUntreatedFragment;
import com.ixdenex.reserve.inner.untreated.ReserveUntreatedPresenter;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;

import org.simple.eventbus.Subscriber;

public class ValidOrderFragment extends ReserveUntreatedFragment {

    @Override
    protected ReserveUntreatedPresenter createPresenter() {
        return new ValidOrderPresenter();
    }

    @Subscriber(tag = "fixReserve")
    public void fixData(OrderReserveTable reserveEntity) {
        getAdapter().changedData(reserveEntity);
    }

    @Subscriber(tag = "addNewReserve")
    public void addOrderReserve(OrderReserveTable order) {
        // An empty list means nothing is selected yet, so the first reservation added is opened
        // before it is appended; later additions leave the current selection alone.
        if (adapter.getItemCount() == 0) {
            onItemClick(order);
        }
        adapter.addData(order);
        showOrDismissView();
    }

    @Override
    protected ReserveDetailFragment getFrag() {
        return new ValidDetailFragment();
    }

    /**
     * The empty body replaces the inherited handling, so reserve_new_order events change nothing
     * on this screen.
     */
    @Override
    @Subscriber(tag = "reserve_new_order")
    public void receive_new_order(ReceiverBean bean) {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reserve_valid;
    }
}
