/*
 * Hosts three child pages in a pager driven by a tab bar, and routes bus messages to whichever
 * page is showing. updateView builds the pages once, wires the adapter and tabs, and registers
 * with EventBus; onDestroyView undoes the registration. Messages tagged "waimai" reach the visible
 * page only when its class accepts that message type. A button opens a reserve-order dialog, and
 * its completion is passed to the first page.
 */
package com.ixdenex.waimai.inner;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.adapter.TabPagerAdapter;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.base.common.view.tablayout.listener.CustomTabEntity;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.common.view.tablayout.listener.TabEntity;
import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.view.NoScrollViewPager;
import com.ixdenex.waimai.inner.box.BoxTakeoutFragment;
import com.ixdenex.waimai.inner.box.widget.ReserveOrderDialog;
import com.ixdenex.waimai.inner.eleme.ELeMeFragment;
import com.ixdenex.waimai.inner.meituan.MeiTuanFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TakeoutFragment extends BaseFragment implements OnTabSelectListener {

    @BindView(R.id.mTb)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;
    /**
     * Kept apart from the list so the dialog callback can reach the first page without a cast.
     */
    private BoxTakeoutFragment boxTakeoutFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Titles match fragmentList by index; both are filled together, once.
     */
    public List<String> titleList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private TabPagerAdapter mAdapter2;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_takeout;
    }

    @Override
    protected void updateView() {
        // Registration here pairs with unregister in onDestroyView; updateView running twice
        // without destroying the view would register twice.
        EventBus.getDefault().register(this);
        mFragmentManager = getChildFragmentManager();
        // A recreated view keeps the pages built the first time: the child fragment manager still
        // holds them, and the pager takes them back from it.
        if (fragmentList.isEmpty()) {
            // This order sets each page's position, which the tab bar and switchTab's index
            // follow.
            titleList.add(mContext.getResources().getString(com.ixdenex.base.R.string.shangjia_waimai));
            titleList.add(mContext.getResources().getString(com.ixdenex.base.R.string.eleme));
            titleList.add(mContext.getResources().getString(com.ixdenex.base.R.string.meituan_title));
            boxTakeoutFragment = BoxTakeoutFragment.newInstance();
            fragmentList.add(boxTakeoutFragment);                                             //自己商家外卖
            fragmentList.add(new ELeMeFragment());                                            //饿了么外卖
            fragmentList.add(new MeiTuanFragment());                                          //美团外卖
        }
        mAdapter2 = new TabPagerAdapter(mFragmentManager, fragmentList, titleList);
        viewPager.setAdapter(mAdapter2);
        // With three pages, a limit of 2 keeps both other pages alive from any position, so none
        // is torn down by switching.
        viewPager.setOffscreenPageLimit(2);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (String s : titleList) {
            tabEntities.add(new TabEntity(s));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void onTabSelect(int position) {
        // false switches without the scroll animation.
        viewPager.setCurrentItem(position, false);
        // 外卖页签切换时隐藏键盘
        viewPager.postDelayed(() -> {
            if (getActivity() != null) {
                InputMethodUtil.hideSoftInput(getActivity());
            }
        }, 100);

    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick({R.id.btn_reserve_order})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reserve_order:
                showReserveOrderDialog();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewPager is null before the view is bound, so early calls update only this fragment.
        // After that, only the current page gets the real value and every other page is marked
        // hidden.
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                if (i == currentItem) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                } else {
                    fragment.setUserVisibleHint(false);
                }
            }
        }
    }

    private void showReserveOrderDialog() {
        // The callback reads the field when it fires, so it reaches the first page built by
        // updateView.
        ReserveOrderDialog reserveOrderDialog = ReserveOrderDialog.newInstance();
        reserveOrderDialog.setIReserveOrderListener(() -> {
            if (boxTakeoutFragment != null) {
                boxTakeoutFragment.reserveOrderComplete();
            }
        });
        // Shown through the child manager so the dialog belongs to this fragment.
        reserveOrderDialog.show(getChildFragmentManager(), "reserveOrderDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 外卖消息
     */
    @Subscriber(tag = "waimai")
    private void takeOutNews(int messageType) {
        // Codes are split by page class: 5, 6, 9 and 18 for one, 7, 8, 10 and 28 for another, and
        // 31 for the first page. A code that arrives while a different page is current is dropped.
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            // fragmentList is filled before the adapter is set, so the current index always points
            // at a built page.
            Fragment fragment = fragmentList.get(currentItem);
            if (fragment instanceof MeiTuanFragment) {
                if (messageType == 5 || messageType == 6 || messageType == 9 || messageType == 18) {
                    ((MeiTuanFragment) fragment).revMsg(messageType);
                }
            } else if (fragment instanceof ELeMeFragment) {
                if (messageType == 7 || messageType == 8 || messageType == 10 || messageType == 28) {
                    ((ELeMeFragment) fragment).revMsg(messageType);
                }
            } else if (fragment instanceof BoxTakeoutFragment) {
                if (messageType == 31) {
                    ((BoxTakeoutFragment) fragment).revMsg("");
                }
            }
        }

    }

    /**
     * 切换到外卖页面，切换到对应tab
     */
    @Subscriber(tag = "event_switch_takeout_tab")
    private void switchTab(int msgType) {
        if (tabLayout != null) {
            // Calling onTabSelect directly keeps the pager and keyboard handling in step with the
            // tab bar.
            tabLayout.setCurrentTab(msgType);
            onTabSelect(msgType);
        }
    }
}
