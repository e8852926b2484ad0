/*
 * Stock-check screen that reuses StockFragment's flow with its own check-specific settings. It
 * supplies a CheckPresenter, the check layouts, the check button text and dialog wording, and adds
 * a total to the quantity dialog. A permission check runs when the fragment attaches.
 */
package com.ixdenex.tablet.ui.system.barstore.check;

import android.content.Context;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.system.barstore.stock.StockAddDialog;
import com.ixdenex.tablet.ui.system.barstore.stock.StockFragment;
import com.ixdenex.tablet.ui.system.barstore.stock.StockPresenter;

/**
 * Describe: 吧台盘点
 */

public class CheckFragment extends StockFragment {

    @Override
    protected StockPresenter createPresenter() {
        // Repeated calls return the existing presenter instead of creating a new one.
        if (presenter == null) {
            presenter = new CheckPresenter();
        }
        return presenter;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_bar_check;
    }

    @Override
    protected void initView() {
        super.initView();
        // The layout is changed after super.initView has created the adapter, so rows are bound
        // with item_bar_check.
        adapter.setLayout(R.layout.item_bar_check);
    }

    @Override
    protected void setExtValue(StockAddDialog dialog) {
        super.setExtValue(dialog);
        // After the base values are set, the check dialog also shows a total.
        dialog.setTotal();
    }

    @Override
    protected void setAdapterBtnText(BarStockAdapter adapter) {
        adapter.setBtnText(StringXmlUtil.getInstance().getString(R.string.check));
    }

    @Override
    protected void setDialogTitleAndHint(StockAddDialog dialog) {
        dialog.setTitleAndHint(StringXmlUtil.getInstance().getString(R.string.check), StringXmlUtil.getInstance().getString(R.string.main_input_check_num_fact));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //盘点权限校验
        JurisdictionService.getInstance().checkPermission(this);
    }
}
