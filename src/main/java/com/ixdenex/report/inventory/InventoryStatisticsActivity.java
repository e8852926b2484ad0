/*
 * Plugs inventory statistics into BatchReportFragment. It supplies the title, the print entity
 * class, loading through BatchPresenter.loadInventoryData, conversion of each row to a text line,
 * and the print event. The base class decides when these hooks run.
 */
package com.ixdenex.report.inventory;

import com.ixdenex.print.inner.event.impl.InventoryStatisticsPrintEvent;
import com.ixdenex.printapi.bean.InventoryStatisticsPrintEty;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.report.batch.BatchPresenter;
import com.ixdenex.report.batch.BatchReportFragment;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 吧台库存统计：各商品的入库、销售、盈亏和当前库存。
 */
public class InventoryStatisticsActivity extends BatchReportFragment<InventoryStatisticsPrintEty> {

    @Override
    protected int titleRes() {
        return R.string.collect_byInventory;
    }

    @Override
    protected Class<InventoryStatisticsPrintEty> etyClass() {
        return InventoryStatisticsPrintEty.class;
    }

    @Override
    protected void load(BatchPresenter presenter) {
        presenter.loadInventoryData();
    }

    @Override
    protected String fill(InventoryStatisticsPrintEty data, List<String> rows) {
        if (data.getDataList() != null) {
            for (InventoryBean bean : data.getDataList()) {
                rows.add(bean.getGoodsName() + "    " + bean.getRkCount() + "    " + bean.getXsCount()
                        + "    " + bean.getYkCount() + "    " + bean.getDqCount());
            }
        }
        return String.valueOf(rows.size());
    }

    @Override
    protected IPrintEvent printEvent(InventoryStatisticsPrintEty data) {
        return new InventoryStatisticsPrintEvent(data);
    }
}
