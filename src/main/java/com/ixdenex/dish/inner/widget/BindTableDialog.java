/*
 * Dialog for picking a dining table, in one of two modes read from its arguments. On creation it
 * builds a pager with one tab per dining area and asks the presenter to load the areas. The
 * presenter answers through onLoadTable(List), which prepends an "all" area with an empty uid and
 * refreshes the pager. A chosen table arrives through the ISelectTableListener callback
 * onLoadTable(DiningArea). In mode 1 the choice is passed to IBindTable at once; in mode 2 it is
 * held until the confirm button is pressed.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.dish.inner.adapter.BindTablePagerAdapter;
import com.ixdenex.dish.inner.listener.ISelectTableListener;
import com.ixdenex.dish.inner.presenter.BindTablePresenter;
import com.ixdenex.dish.inner.view.IBindTableView;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定桌号
 */

public class BindTableDialog extends BaseDialogFragment implements View.OnClickListener, IBindTableView, ISelectTableListener {
    /**
     * Receives the chosen area; it must be set before a selection is confirmed, because verify and
     * the mode 1 path call it directly.
     */
    private IBindTable bindTable;
    private BindTablePresenter bindTablePresenter;
    /**
     * Handed to the pager adapter at creation; onLoadTable(List) refills this same list in place
     * and then notifies the adapter.
     */
    private List<DiningArea> tableList = new ArrayList<>();
    /**
     * Custom title, used only in mode 2 and only when not empty; it must be set before the view is
     * created, since updateUI reads it there.
     */
    private String title;

    private TextView tvTitle;
    private ImageView ivClose;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvCancel;
    private TextView tvConfirm;
    private LinearLayout lytBottom;

    private View view;
    private BindTablePagerAdapter pagerAdapter;
    /**
     * Overwritten from the arguments in updateView; 1 binds on the first selection, 2 waits for
     * confirm.
     */
    private int sourceType = 1;
    private String tableUid;
    /**
     * Latest selected area; null until a selection arrives, and reset to null on destroy.
     */
    private DiningArea diningArea;

    /**
     * Both values go into the fragment arguments so they are still there if the fragment is
     * re-created; updateView reads them back.
     */
    public static BindTableDialog newInstance(int sourceType, String tableUid) {
        BindTableDialog dialog = new BindTableDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("sourceType", sourceType);
        bundle.putString("tableUid", tableUid);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setIBindTable(IBindTable bindTable) {
        this.bindTable = bindTable;
    }

    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_bind_table, container);
        initView();
        initEvent();
        // Must follow initView, because updateView and updateUI use the views found there.
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = (TextView) view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = (ImageView) view.findViewById(com.ixdenex.base.R.id.iv_close);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_tab);
        viewPager = (ViewPager) view.findViewById(R.id.vp_fragment);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        lytBottom = (LinearLayout) view.findViewById(R.id.lyt_bottom);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void updateView() {
        Bundle bundle = getArguments();
        sourceType = bundle.getInt("sourceType");
        tableUid = bundle.getString("tableUid");
        // Runs after sourceType is read, because the layout choice depends on it.
        updateUI();
        bindTablePresenter = new BindTablePresenter(getContext(), this);
        // The adapter starts with the empty list; pages appear only after the presenter delivers
        // areas.
        pagerAdapter = new BindTablePagerAdapter(getChildFragmentManager(), tableList, tableUid, sourceType);
        pagerAdapter.setISelectTableListener(this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Loading starts only after the adapter is attached, so the result callback can refresh
        // it.
        bindTablePresenter.queryTableType();
    }

    private void updateUI() {
        // For 1 the bottom bar with cancel and confirm is hidden, so a selection alone binds; for
        // 2 the bar shows and the title is the custom one if set, else the default choice text.
        // Any other value leaves the layout's defaults.
        switch (sourceType) {
            case 1:
                lytBottom.setVisibility(View.GONE);
                tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_selected_table));
                tvConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm_bind));
                break;
            case 2:
                lytBottom.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                } else {
                    tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_text_choice_table));
                }
                tvConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_affirm));
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            verify();
            return;
        }
        if (id == com.ixdenex.base.R.id.iv_close || id == R.id.tv_cancel) {
            dismissDialog();
            return;
        }
    }

    private void verify() {
        // Mode 2 path: confirming with nothing selected only shows a prompt and keeps the dialog
        // open.
        if (diningArea == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_please_select_table_to_bind));
            return;
        }
        // The dialog is dismissed before the callback runs.
        dismissDialog();
        bindTable.onLoadTable(diningArea);
    }

    @Override
    public void onLoadTable(List<DiningArea> list) {
        // Up to eight areas use fixed tabs, nine or more scroll. The count is taken before the
        // "all" entry is added, so 8 areas give 9 tabs in fixed mode.
        if (list.size() <= 8) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // A first area with an empty uid stands for all tables.
        DiningArea diningArea = new DiningArea();
        diningArea.setName(StringXmlUtil.getInstance().getString(R.string.text_all));
        diningArea.setUid("");
        // This adds to the incoming list itself, so the list must be mutable and the caller's list
        // also gains the entry.
        list.add(0, diningArea);
        tableList.clear();
        tableList.addAll(list);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadTable(DiningArea diningArea) {
        this.diningArea = diningArea;
        // In mode 1 a single tap closes the dialog and binds; in other modes the selection waits
        // for confirm.
        if (sourceType == 1) {
            dismissDialog();
            bindTable.onLoadTable(this.diningArea);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the held selection and unsubscribes the presenter created in updateView.
        diningArea = null;
        bindTablePresenter.unSubscribe();
    }

    /**
     * Implemented by the caller to receive the chosen area; set through setIBindTable.
     */
    public interface IBindTable {
        void onLoadTable(DiningArea diningArea);
    }
}
