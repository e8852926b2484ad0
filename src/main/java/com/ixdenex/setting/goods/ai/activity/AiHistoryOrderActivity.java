/*
 * Shows a paged, pull-to-refresh list of AI history orders. A refresh resets pageNum to 1 and a
 * load-more increments it, and both ask the presenter for a page. The presenter answers through
 * onLoadHistoryResult, which ends the matching animation, decides whether more pages exist, and
 * replaces or extends orderList. The adapter renders that same list. Every onResume and every
 * dismissal of an order's details dialog starts a fresh refresh.
 */
package com.ixdenex.setting.goods.ai.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixdenex.base.bean.ai.AiHistoryOrder;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.setting.goods.ai.adapter.AiHistoryOrderAdapter;
import com.ixdenex.setting.goods.ai.presenter.AiHistoryOrderPresenter;
import com.ixdenex.setting.goods.ai.view.IAiHistoryOrderView;
import com.ixdenex.setting.goods.ai.widget.AiOrderDetailsDialog;
import com.ixdenex.yhz.dinner.R;

import java.util.ArrayList;
import java.util.List;

public class AiHistoryOrderActivity
    extends MVPActivity<IAiHistoryOrderView, AiHistoryOrderPresenter>
    implements IAiHistoryOrderView {

  @BindView(com.ixdenex.tablet.R.id.refreshView)
  SmartRefreshLayout refreshView;
  @BindView(com.ixdenex.tablet.R.id.rv_history_order)
  RecyclerView      rvHistoryOrder;
  @BindView(R.id.ll_activity_back)
  LinearLayout      ll_activity_back;
  @BindView(R.id.tv_title)
  TextView          tv_title;

  /**
   * The adapter receives this exact instance and is told to redraw after in-place changes, so the
   * list must be mutated, never reassigned.
   */
  private List<AiHistoryOrder>  orderList = new ArrayList<>();
  /**
   * One-based number of the page last requested; onLoadHistoryResult reads it to tell a first page
   * from a later one.
   */
  private int                   pageNum   = 1;
  /**
   * A load-more reply shorter than this is treated as the final page.
   */
  private int                   pageSize  = 10;
  private AiHistoryOrderAdapter aiHistoryOrderAdapter;

  @Override
  protected int setLayoutId() {
    return com.ixdenex.tablet.R.layout.activity_ai_history_order;
  }

  @Override
  protected void initView() {
    tv_title.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_history_order));
    rvHistoryOrder.setLayoutManager(new WrapContentLinearLayoutManager(this));
    rvHistoryOrder.setNestedScrollingEnabled(false);
    aiHistoryOrderAdapter = new AiHistoryOrderAdapter(this, orderList);
    aiHistoryOrderAdapter.setIOperation(new AiHistoryOrderAdapter.IOperation() {
      @Override
      public void onClick(int position) {
        // The position indexes orderList directly, which assumes the adapter shows rows in list
        // order.
        AiOrderDetailsDialog dialog =
            AiOrderDetailsDialog.newInstance(orderList.get(position));
        dialog.setOnDismissListener(new AiOrderDetailsDialog.OnDismissListener() {
          @Override
          public void dismiss() {
            //刷新页面
            refreshView.autoRefresh();
          }
        });
        dialog.show(getSupportFragmentManager(), "AiOrderDetailsDialog");
      }
    });
    rvHistoryOrder.setAdapter(aiHistoryOrderAdapter);
    refreshView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        presenter.getOrderHistory(true, pageNum, pageSize);
      }
    });
    refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so pageNum already names the page being fetched when the
        // result arrives.
        pageNum++;
        presenter.getOrderHistory(false, pageNum, pageSize);
      }
    });
  }


  @Override
  protected void onResume() {
    super.onResume();
    // This runs on first show as well, so the initial data load happens here rather than in
    // initView.
    refreshView.autoRefresh();
  }

  @Override
  protected AiHistoryOrderPresenter createPresenter() {
    return new AiHistoryOrderPresenter();
  }

  @Override
  public void onLoadHistoryResult(List<AiHistoryOrder> list, String message,
                                  boolean isRefresh) {
    if (isRefresh) {
      refreshView.finishRefresh();
    } else {
      refreshView.finishLoadMore();
      // On load-more the list must be non-null. For example, with pageSize 10, a reply of 7 rows
      // disables load-more but is still appended.
      int size = list.size();
      if (size == 0) {
        // 若没有查询到数据，则直接禁用上拉到底
        refreshView.setEnableLoadMore(false);

      } else if (size < pageSize) {
        // 若查询到的数据不满一页，则说明是最后一页了
        refreshView.setEnableLoadMore(false);

      } else {
        // 若最后一个值与当前列表中的最后一个值一样，直接禁用上拉到底
        if (!orderList.isEmpty() && orderList.get(orderList.size() - 1).orderNum.equals(
            list.get(size - 1).orderNum)) {
          // A full page ending in the same orderNum as the current list is taken as a repeated
          // page, so it is not appended.
          refreshView.setEnableLoadMore(false);
          return;
        }

      }

    }
    // Page 1 means a refresh: old rows are dropped, and load-more is re-enabled in case an earlier
    // last page disabled it.
    if (pageNum == 1) {
      orderList.clear();
      refreshView.setEnableLoadMore(true);
    } else {
      if (DataUtil.isEmpty(list)) {
        // On a later page, an empty reply shows the presenter's message and leaves the list
        // unchanged.
        ToastUtil.showShort(message);
        return;
      }
    }

    orderList.addAll(list);
    aiHistoryOrderAdapter.notifyDataSetChanged();

  }

  /**
   * A tap on the back area closes the activity.
   */
  @OnClick(R.id.ll_activity_back)
  public void onViewClicked() {
    finish();
  }
}
