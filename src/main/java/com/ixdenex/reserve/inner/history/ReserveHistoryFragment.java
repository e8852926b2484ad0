/*
 * Shows reservation history in a list under two tabs, done and closed, each with a count badge.
 * initView builds the tabs and attaches a selection listener that recolors both tabs and calls
 * handlerTabPos. handlerTabPos turns the tab index into a status code and asks the presenter to
 * refilter its cached records. The presenter answers through refreshDatas and refreshTabNum.
 * Search conditions posted on EventBus with tag "reserve_search" are forwarded to the presenter.
 * The subscription starts in initView and ends in onDestroyView.
 */
package com.ixdenex.reserve.inner.history;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.reserve.inner.adapter.ReserveHistoryAdapter;
import com.ixdenex.reserve.inner.detail.HistoryDetailDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveSearchCondition;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReserveHistoryFragment extends MVPFragment<ReserveHistoryContract.IView, ReserveHistoryPresenter> implements ReserveHistoryContract.IView {
    private TextView finishTitleTv;
    private TextView finishNumTv;
    private TextView closeTitleTv;
    private TextView closeNumTv;
    private ReserveHistoryAdapter adapter;
    private Dialog mDialog;
    private HistoryDetailDialog detailDialog;

    private int tabPos;

    @BindView(R.id.tab_history) TabLayout tabLayout;
    @BindView(R.id.lv_history) ListView lvHistory;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the tab index written by onSaveInstanceState under the same "tabPos" key;
            // defaults to 0.
            tabPos = savedInstanceState.getInt("tabPos", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabPos", tabLayout.getSelectedTabPosition());
    }
    @Override
    protected void initView() {
        // Needed so reserve_search receives posted conditions; must stay paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Order matters: index 0 is the done tab and index 1 the closed tab, matching
        // handlerTabPos and the count order in refreshTabNum.
        final String[] titles = {
            StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.rb_done),
            StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_already_close)
        };

        for (String orderState : titles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.layout_order_state_tab_p_reserve);
            tab.setTag(orderState);
            final TextView tvState = (TextView) tab.getCustomView().findViewById(R.id.tv_state);
            final TextView tvNum = (TextView) tab.getCustomView().findViewById(R.id.tv_num);
            // Keeps references to each tab's title and badge so the listener can recolor both
            // later. The done tab is styled active here because TabLayout selects the first tab
            // added, and the listener is not attached yet to do it.
            if (orderState.endsWith(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.rb_done))) {
                finishTitleTv = (TextView) tab.getCustomView().findViewById(R.id.tv_state);
                finishNumTv = (TextView) tab.getCustomView().findViewById(R.id.tv_num);
                finishTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                finishNumTv.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
            } else if (orderState.endsWith(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_already_close))) {
                closeTitleTv = (TextView) tab.getCustomView().findViewById(R.id.tv_state);
                closeNumTv = (TextView) tab.getCustomView().findViewById(R.id.tv_num);
            }

            tvState.setText(orderState);
            // Badges show 0 until the presenter reports counts after its first successful load.
            tvNum.setText("0");
            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag was set to its title, so comparing tags identifies the tab no
                // matter where it sits.
                if (titles[0].equals(tab.getTag())) {
                    // 已完成
                    handlerTabPos(0);
                    // 设置文字和背景的颜色值
                    finishTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    finishNumTv.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);

                    closeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    closeNumTv.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

                } else if (titles[1].equals(tab.getTag())) {
                    // 已取消
                    handlerTabPos(1);
                    finishTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
                    finishNumTv.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

                    closeTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                    closeNumTv.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter starts with no data; tapping a row's button opens the detail dialog for that
        // record.
        adapter = new ReserveHistoryAdapter(getActivity(), null, new ReserveHistoryAdapter.OnAdapterButtonClickListener() {
            @Override
            public void onButtonClick(OrderReserveTable obj) {
                showDetailDialog(obj);
            }
        });
        lvHistory.setAdapter(adapter);
    }

    /**
     * One dialog instance is created lazily and reused; each call replaces its arguments with the
     * tapped record under the key "obj".
     */
    private void showDetailDialog(OrderReserveTable obj) {
        if (detailDialog == null) {
            detailDialog = new HistoryDetailDialog();
            detailDialog.setStyle(R.style.dialog_payback, R.style.MyDialogTheme);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", obj);
        detailDialog.setArguments(bundle);
        detailDialog.show(getChildFragmentManager(), "historyDetail");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Dismisses the loading dialog so it does not stay on screen after the view is gone.
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override protected int setLayoutId() {
        return R.layout.fragment_history_reserve;
    }

    @Override
    public void handlerTabPos(int portPosition) {
        // Tab 0 maps to status 4 and tab 1 to -2. Any other position, such as -1 when no tab is
        // selected, triggers nothing. The presenter treats every status other than 4 as closed.
        if (portPosition == 0)
            presenter.refreshDatasByStatus(4);
        else if (portPosition == 1)
            presenter.refreshDatasByStatus(-2);
    }

    /**
     * 刷新tab指定位置的数据
     */
    @Override
    public void refreshTabNum(int... nums) {
        // Does nothing before the tab layout is bound. Counts above 99 are capped, so 150 shows
        // "99+" and 42 shows "42".
        if (tabLayout == null || nums == null) return;
        int i = 0;
        for (int num : nums) {
            TabLayout.Tab tab = tabLayout.getTabAt(i++);
            TextView num_tv = (TextView) tab.getCustomView().findViewById(R.id.tv_num);
            num_tv.setText(num > 99 ? "99+" : ""+num);
        }
    }

    @Subscriber(tag = "reserve_search")
    public void reserve_search(ReserveSearchCondition condition) {
        // Each search reloads from the model through the presenter, then refilters for the current
        // tab.
        this.presenter.search(condition);
    }

    @Override protected ReserveHistoryPresenter createPresenter() {
        return new ReserveHistoryPresenter();
    }

    @Override
    public void refreshDatas(List<OrderReserveTable> datas) {
        adapter.setData(datas);
    }

    @Override
    public int getTabSelectPos() {
        return tabLayout.getSelectedTabPosition();
    }

    @Override
    public Dialog createLoadingDialog() {
        // Created once and reused; the presenter hands this same dialog to every query subscriber.
        if (mDialog == null) {
            mDialog = LoadingDialogUtil.createLoadingDialog(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        }
        return mDialog;
    }
}
