/*
 * Hosts the stock list screen: it builds a BarStockAdapter over the presenter's current data list,
 * loads the document named by the "obj" BarSearch argument, and reruns searches when EventBus
 * posts on the stockCondition or search_stock_by_goods_name tags. Tapping an item's button opens
 * one reused StockAddDialog whose callback hands the entered quantity to the presenter. The
 * presenter answers through the IView methods to swap the list, update one row, toggle the buttons
 * and switch between content and the empty layout. EventBus registration in initView is paired
 * with unregistration in onDestroyView.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.ixdenex.base.bean.BarSearch;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.system.barstore.check.BarStockAdapter;

import calsavel.bean.BarDocumentItem;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 入库
 */
public class StockFragment extends MVPFragment<StockContact.IView, StockPresenter> implements StockContact.IView {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_stock_content)
    View ll_stock_content;
    /**
     * Built on the first button tap and reused for every later tap.
     */
    private StockAddDialog stockAddDialog;
    protected BarStockAdapter adapter;
    /**
     * Loading dialog shared by every presenter request; created once by createLoadingDialog and
     * dismissed in onDestroyView if it is still showing.
     */
    private Dialog mDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bar_add;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The adapter starts from the presenter's current list, which is null before any query has
        // succeeded; later results arrive through refreshData.
        adapter = new BarStockAdapter(this.getActivity(), presenter.getDatas(), new BarStockAdapter.OnAdapterButtonClickListener() {
            @Override
            public void onButtonClick(BarDocumentItem item) {
                if(stockAddDialog == null) {
                    stockAddDialog = new StockAddDialog(getActivity()) {
                        @Override
                        protected void onCallback(BarDocumentItem item, String scanCode) {
                            presenter.changedGoodNum(item, scanCode);
                        }
                    };
                }
                // Title, item and extension values are set again on every tap, because the one
                // dialog instance is shared across items and subclasses may change them.
                setDialogTitleAndHint(stockAddDialog);
                stockAddDialog.setBarDocumentItem(item);
                setExtValue(stockAddDialog);
                stockAddDialog.show();
            }
        });
        setAdapterBtnText(adapter);
        lv.setAdapter(adapter);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The "obj" argument carries the initial search; without it the list stays as built
            // until a stockCondition event arrives.
            BarSearch barSearch = (BarSearch) bundle.getSerializable("obj");
            if (barSearch != null && presenter != null) {
                presenter.findDatasByCondition(barSearch.getBarCode(), barSearch.getDate());
            }
        }
    }

    /**
     * 子类可重写
     * @param stockAddDialog
     */
    protected void  setExtValue(StockAddDialog stockAddDialog){}


    /**
     * Refresh notices posted under this tag are only shown as a toast; the list is not reloaded.
     */
    @Subscriber(tag = "StockRefresh_zf")
    public void refreshFromOtherMach(Map<String,Object> item) {
        ToastUtil.showShort(item.toString());
    }

    /**
     * 子类可重写
     * @param adapter
     */
    protected void setAdapterBtnText(BarStockAdapter adapter){
        adapter.setBtnText(StringXmlUtil.getInstance().getString(R.string.add_stock));
    }

    /**
     * 子类可重写
     * @param stockAddDialog
     */
    protected void setDialogTitleAndHint(StockAddDialog stockAddDialog){
        stockAddDialog.setTitleAndHint(StringXmlUtil.getInstance().getString(R.string.add_stock), StringXmlUtil.getInstance().getString(R.string.hint_good_num));
    }

    @Subscriber(tag = "stockCondition")
    public void search(BarSearch barSearch) {
        // Runs the same query as the initial argument, so a new bar code or date replaces the
        // current list.
        presenter.findDatasByCondition(barSearch.getBarCode(), barSearch.getDate());
    }

    @Subscriber(tag = "search_stock_by_goods_name")
    public void searchByGoodsName(String goodsName) {
        // Filters the list already loaded on the client; no request is made.
        presenter.findByGoodsName(goodsName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering matches the register call in initView, so events stop reaching a fragment
        // whose views are gone; a loading dialog still showing is dismissed so it does not outlive
        // the view.
        EventBus.getDefault().unregister(this);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    protected StockPresenter createPresenter() {
        // Returns the existing presenter if one was already set, so repeated calls do not replace
        // it.
        if (presenter == null) {
            presenter = new StockPresenter();
        }
        return presenter;
    }

    @Override
    public void showOrDismisEmpty() {
        if (adapter != null) {
            // Zero rows hides both the list and its content container and shows the empty layout;
            // any row reverses that. Nothing changes before the adapter exists.
            if (adapter.getCount() == 0) {
                ll_stock_content.setVisibility(View.GONE);
                lv.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                ll_stock_content.setVisibility(View.VISIBLE);
                lv.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshData(List<BarDocumentItem> list) {
        adapter.refresh(list);
    }

    @Override
    public Dialog createLoadingDialog() {
        if (mDialog == null) {
            // Created and shown on the first call only; later calls return the same instance,
            // which the presenter passes into each RxSubscriber.
            mDialog = LoadingDialogUtil.createLoadingDialogAndShow(getActivity(), StringXmlUtil.getInstance().getString(R.string.text_loading));
        }
        return mDialog;
    }

    @Override
    public void changedItemData(BarDocumentItem item) {
        // Skips the row update once the fragment is detached, since the save result can arrive
        // later.
        if(!isDetached()){
            if(adapter!=null) {
                adapter.changedItem(item);
            }
        }
    }

    @Override
    public void setAdapterBtnEnable(boolean enable) {
        if(adapter!=null){
            // The presenter enables the buttons only when the query date is empty or today.
            adapter.setBtnEnable(enable);
        }
    }
}
