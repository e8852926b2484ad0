/*
 * Builds one equal-width tab per CustomTabEntity. Each tab is a FrameLayout holding a full-size
 * title TextView and a hidden MsgView in its top end corner. titles and msgViews are filled in
 * step with tabEntities, so index i names the same tab in all three. The selection lives in
 * currentTab, and updateTabs recomputes every title's selected flag and left icon from it. A tap
 * on another tab moves the selection and then calls onTabSelect; a tap on the current tab only
 * calls onTabReselect.
 */
package com.ixdenex.base.common.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.view.tablayout.listener.CustomTabEntity;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.common.view.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向标签栏：每个标签为标题(可带图标)加一个消息数提示
 */
public class CommonTabLayout extends LinearLayout {

    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> msgViews = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab = 0;
    private boolean iconVisible = true;
    private int dividerWidth = 0;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> entities) {
        // Null becomes an empty list. currentTab is left as it was, so a position beyond the new
        // count leaves no tab selected.
        tabEntities = entities == null ? new ArrayList<CustomTabEntity>() : entities;
        // Old views and both lookup lists are cleared before rebuilding, so indices start again
        // from 0.
        removeAllViews();
        titles.clear();
        msgViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabEntities.get(i).getTabTitle());
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per tab, so each click handler compares its own index
                    // with the live currentTab.
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            // dividerWidth is read only here, while the tabs are built.
            if (i > 0) lp.leftMargin = dividerWidth;
            addView(tab, lp);
            titles.add(title);
            msgViews.add(msg);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == currentTab;
            TextView title = titles.get(i);
            title.setSelected(selected);
            CustomTabEntity entity = tabEntities.get(i);
            // An icon id of 0 means no icon. The drawable goes on the left of the title, and all
            // icons are removed while iconVisible is false.
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(iconVisible && icon != 0 ? icon : 0, 0, 0, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        // There is no range check and no listener call. For example, 5 on a 3-tab bar leaves every
        // tab unselected.
        currentTab = position;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setIconVisible(boolean visible) {
        iconVisible = visible;
        updateTabs();
    }

    /** 标签之间的间隔 (像素) */
    public void setDividerWidth(int width) {
        // This only takes effect on the next setTabData, since the margins are applied when the
        // tabs are built.
        dividerWidth = width;
    }

    public MsgView getMsgView(int position) {
        // Returns null for a position outside the built tabs, which both showMsg methods treat as
        // nothing to do.
        return position >= 0 && position < msgViews.size() ? msgViews.get(position) : null;
    }

    /** 显示消息数；num 小于 0 时只显示红点 (无数字) */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        if (msg == null) return;
        // Example: -1 shows an empty badge, 0 shows "0" and 7 shows "7".
        msg.setText(num < 0 ? "" : String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    /** 显示消息数；num 为 0 时隐藏 */
    public void showMsg2(int position, int num) {
        MsgView msg = getMsgView(position);
        if (msg == null) return;
        msg.setText(String.valueOf(num));
        // The count is also stored as the badge's tag, as a String.
        msg.setTag(String.valueOf(num));
        // Example: 3 shows "3"; 0 or a negative count hides the badge.
        msg.setVisibility(num > 0 ? VISIBLE : GONE);
    }
}
