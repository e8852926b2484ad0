/*
 * Shows real-time bar stock as bar tabs above a pull-to-refresh list, and implements the view side
 * of RealTimeContact. User actions go out to the presenter: selecting a tab calls clickSpecBar,
 * pull and load gestures call onRefresh and onLoadMore, and a row's detail button opens a shared
 * DetailDialog. The presenter answers through resetSelectButton, refresh and addDatas, which
 * update the tabs, the adapter and the refresh state. An EventBus registration made in initView
 * and dropped in onDestroyView lets other components request a reload for one bar.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixdenex.base.bean.invoicing.BarGoodsSimple;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.base.common.view.tablayout.listener.CustomTabEntity;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.common.view.tablayout.listener.TabEntity;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 吧台实时库存
 *
 */
public class RealTimeFragment extends MVPFragment<RealTimeContact.IView, RealTimePresenter> implements RealTimeContact.IView {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;

    private BarRealTimeAdapter adapter;
    private Dialog mDialog;
    private DetailDialog detailDialog;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView; without it the bus would keep a reference
        // to a fragment whose views are gone.
        EventBus.getDefault().register(this);
        tabLayout.setDividerWidth(1);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                presenter.clickSpecBar(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Starts with no items; rows arrive later through refresh or addDatas.
        adapter = new BarRealTimeAdapter(getActivity(), null, new BarRealTimeAdapter.OnAdapterButtonClickListener() {
            @Override
            public void onButtonClick(BarGoodsSimple simple) {
                // One dialog is created lazily and reused for every row, which is why DetailDialog
                // checks the goods id on each answer.
                if (detailDialog == null) {
                    detailDialog = new DetailDialog(getActivity());
                }
                detailDialog.setGoodsSimple(simple,presenter);
                detailDialog.show();
            }
        });
        adapter.setBtnText(StringXmlUtil.getInstance().getString(R.string.main_check_detail));
        lv.setAdapter(adapter);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.onRefresh();
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.onLoadMore();
            }
        });
    }

    @Override
    protected RealTimePresenter createPresenter() {
        return new RealTimePresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_real_time;
    }

    @Override
    public void resetSelectButton(String[] params) {

        // tabLayout is null before binding and after unbinding, so calls outside that window are
        // ignored.
        if (tabLayout != null) {
            ArrayList<CustomTabEntity> list = new ArrayList<>();
            for (String p : params) {
                list.add(new TabEntity(p,0,0));
            }
            tabLayout.setTabData(list);
        }
    }

    @Override
    public void refresh(List<BarGoodsSimple> simples, boolean hasNext) {
        // Late results after detach or view unbinding are dropped so the adapter and views are not touched.
        if (!isDetached() && refreshView != null) {
            this.handlerRefresView(hasNext);
            adapter.refresh(simples);
        }
    }

    @Override
    public void addDatas(List<BarGoodsSimple> list, boolean hasNext) {
        if (!isDetached() && refreshView != null) {
            this.handlerRefresView(hasNext);
            adapter.addDatas(list);
        }
    }

    private void handlerRefresView(boolean hasNext) {
        // Both finish calls run whichever gesture started the load, so the indicator always stops;
        // with hasNext false, setNoMoreData(true) then stops further paging.
        refreshView.finishRefresh(0);
        refreshView.finishLoadMore();
        refreshView.setNoMoreData(!hasNext);
    }

    @Subscriber(tag = "StockRefresh_zf")
    public void refreshFromOtherMach(Map<String, Object> params) {
        // The posted map's "barCode" entry is cast to String; a missing key passes null to the
        // presenter.
        presenter.refreshNetData((String) params.get("barCode"));
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no event reaches the fragment while its views are torn down, then
        // closes a still-visible loading dialog.
        EventBus.getDefault().unregister(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public Dialog createLoadingDialog() {
        // Built once and cached, so every caller gets the same loading dialog.
        if (mDialog == null) {
            mDialog = LoadingDialogUtil.createLoadingDialog(getActivity(), StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        return mDialog;
    }

    /**
     * 获取当前数据的总数
     */
    @Override
    public int getAdapterDataCount(){
        // Returns 0 before initView has created the adapter.
        if (adapter != null) {
            return adapter.getCount();
        }
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The permission check runs when the fragment is attached, before its view is built.
        JurisdictionService.getInstance().checkPermission(this);
    }

}
