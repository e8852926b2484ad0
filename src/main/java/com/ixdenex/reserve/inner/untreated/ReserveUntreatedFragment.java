/*
 * Shows untreated reservations in a one-column list beside a detail pane and keeps the two in
 * step. initView registers with the default EventBus and builds the adapter, and onDestroyView
 * unregisters and dismisses any open loading dialog. Search, new-order and cancel events arrive as
 * tagged bus messages. They become presenter queries or direct adapter removals, each followed by
 * an empty-state update. Selection changes reported through the adapter's onSelect hook and row
 * taps both end in onItemClick, which refreshes the detail fragment.
 */
package com.ixdenex.reserve.inner.untreated;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemListener;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.reserve.inner.detail.ReserveDetailFragment;
import com.ixdenex.reserve.inner.detail.UntreatedDetailFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveSearchCondition;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReserveUntreatedFragment extends MVPFragment<ReserveUntreatedContract.IView, ReserveUntreatedPresenter> implements ReserveUntreatedContract.IView, OnRecyclerItemListener<OrderReserveTable> {

    @BindView(R.id.rc_reserve)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.iv_empty)
    View ivEmpty;

    protected UntreatedRecyclerAdapter adapter;
    private ReserveDetailFragment mReserveDetailFragment;
    private Dialog mDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reserve_untreated;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The detail pane is looked up in the child fragment manager, so it is null if the layout
        // has no fg_detail, and onItemClick checks for that.
        mReserveDetailFragment = (ReserveDetailFragment) getChildFragmentManager().findFragmentById(R.id.fg_detail);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        // The subclass routes onSelect to onItemClick. Whenever the adapter settles a selection
        // after a replace, delete or change, the detail pane shows that row without a tap.
        adapter = new UntreatedRecyclerAdapter(mContext, this) {
            @Override
            protected void onSelect(OrderReserveTable reserveTable) {
                ReserveUntreatedFragment.this.onItemClick(reserveTable);
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Subscriber(tag = "disppearOrderReserve")
    public void deleteItem(OrderReserveTable reserveTable) {
        // Removal is matched on reserve number, not on object identity.
        adapter.deleteData(reserveTable);
        showOrDismissView();
    }

    protected ReserveDetailFragment getFrag() {
        return new UntreatedDetailFragment();
    }

    @Subscriber(tag = "reserve_new_order")
    public void receive_new_order(ReceiverBean receiverBean) {
        // A new order reloads the whole list for order type 1 with no filters, rather than
        // inserting the one item.
        presenter.findDatasByOrderType(1);
    }

    @Subscriber(tag = "reserve_cancle_order")
    public void receive_cancle_order(ReceiverBean receiverBean) {
        // Null beans and empty order numbers are ignored, so no row is removed and the empty state
        // is left as it is.
        if (receiverBean != null && !TextUtils.isEmpty(receiverBean.getOrderNum())){
            adapter.deleteByReservenum(receiverBean.getOrderNum());
            showOrDismissView();
        }
    }

    @Override
    protected ReserveUntreatedPresenter createPresenter() {
        return new ReserveUntreatedPresenter();
    }

    @Override
    public void onItemClick(OrderReserveTable reserveTable) {
        if (mReserveDetailFragment != null) {
            mReserveDetailFragment.refresh(reserveTable);
        }
    }

    @Subscriber(tag = "reserve_search")
    public void reserve_search(ReserveSearchCondition conditionl) {
        presenter.search(conditionl);
    }

    @Override
    public void refreshRecycleView(List<OrderReserveTable> datas) {
        if (adapter != null) {
            adapter.replaceData(datas);
            showOrDismissView();
        }
    }

    @Override
    public void showOrDismissView() {
        // ivEmpty is null until views are bound and again after unbind clears them, and in that
        // case nothing is shown or hidden.
        if (ivEmpty != null) {
            if (adapter.getItemCount() == 0) {
                ivEmpty.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
            } else {
                ivEmpty.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public UntreatedRecyclerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Dialog createLoadingDialog() {
        // The dialog is created once and reused for every later query; onDestroyView dismisses it
        // if it is still showing.
        if (mDialog == null) {
            mDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        }
        return mDialog;
    }
}
