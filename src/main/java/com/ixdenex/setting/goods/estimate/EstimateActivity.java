/*
 * Goods estimate screen: a category list on the left and an EstimateFragment showing the selected
 * category's goods. Categories arrive through loadGoodsSort, which fills the list and sends the
 * first category's id to the fragment. Tapping a category highlights it and passes its id on.
 * Loading dialogs are shown and hidden through the view callbacks.
 */
package com.ixdenex.setting.goods.estimate;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.goods.estimate.adapter.GoodsSortAdapter;
import com.ixdenex.setting.goods.estimate.presenter.GoodsSortPresenter;
import com.ixdenex.setting.goods.estimate.view.IGoodsSortView;
import com.ixdenex.yhz.dinner.R;

import calsavel.bean.SortPromotion;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @explain 商品估清
 */

public class EstimateActivity extends MVPActivity<IGoodsSortView, GoodsSortPresenter> implements View.OnClickListener, AdapterView.OnItemClickListener, IGoodsSortView {

    @BindView(R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(com.ixdenex.tablet.R.id.lv_goods_sort)
    ListView lvSort;

    private GoodsSortAdapter goodsSortAdapter;
    /**
     * The adapter holds this same list, which is changed in place so that notifyDataSetChanged
     * shows the change.
     */
    private List<SortPromotion> sortList = new ArrayList<>();
    private EstimateFragment estimateFragment;

    private Dialog loadDialog;

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private EventBus eventBus = EventBus.getDefault();

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_goods_estimate;
    }

    @Override
    protected void initView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.goods_estimate_title));

        eventBus.register(this);

        llActivityBack.setOnClickListener(this);
        lvSort.setOnItemClickListener(this);

        goodsSortAdapter = new GoodsSortAdapter(this, sortList);
        lvSort.setAdapter(goodsSortAdapter);

        // This is the instance that loadGoodsSort and onItemClick call setCategoryId on.
        estimateFragment = EstimateFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(com.ixdenex.tablet.R.id.fl_estimate_goods, estimateFragment)
                .commit();
    }

    @Override
    protected GoodsSortPresenter createPresenter() {
        return new GoodsSortPresenter();
    }

    @Override
    public void onClick(View view) {
        if (view == llActivityBack) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i serves both as the adapter's highlighted index and as the index into
        // sortList, because the adapter shows that same list.
        goodsSortAdapter.setIndex(i);
        goodsSortAdapter.notifyDataSetChanged();

        SortPromotion sort = sortList.get(i);
        estimateFragment.setCategoryId(sort.getId());
    }

    @Override
    public void loadGoodsSort(List<SortPromotion> sortPromotions) {
        // An empty or null result returns at once, leaving the current list and any open loading
        // dialog as they are.
        if (DataUtil.isEmpty(sortPromotions)) {
            return;
        }

        hideLoadDialog();
        sortList.clear();
        sortList.addAll(sortPromotions);
        goodsSortAdapter.notifyDataSetChanged();

        // The first category is loaded into the fragment, but the adapter's highlighted index is
        // not changed here.
        estimateFragment.setCategoryId(sortPromotions.get(0).getId());
    }

    @Override
    public void showLoadDialog(String msg) {
        // Each call replaces loadDialog, so hideLoadDialog can only dismiss the most recent one.
        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(this, msg);
    }

    @Override
    public void hideLoadDialog() {
        // Does nothing when no dialog has been shown yet or it is already closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
