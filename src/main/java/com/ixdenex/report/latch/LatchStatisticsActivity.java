/*
 * Supplies the lock statistics report to the shared batch report fragment. It gives the title, the
 * data class, the presenter call that loads the data, how a loaded object becomes text rows, and
 * which print event prints it.
 */
package com.ixdenex.report.latch;

import com.ixdenex.print.inner.event.impl.LockGoodsStatisticsPrintEvent;
import com.ixdenex.printapi.bean.LockGoodsStatisticsPrintEty;

import calsavel.bean.CurrentPromotion;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.report.batch.BatchPresenter;
import com.ixdenex.report.batch.BatchReportFragment;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 沽清（锁定）菜品统计：当前锁定的菜品。
 */
public class LatchStatisticsActivity extends BatchReportFragment<LockGoodsStatisticsPrintEty> {

    @Override
    protected int titleRes() {
        return R.string.collect_byLatch;
    }

    @Override
    protected Class<LockGoodsStatisticsPrintEty> etyClass() {
        return LockGoodsStatisticsPrintEty.class;
    }

    @Override
    protected void load(BatchPresenter presenter) {
        presenter.loadLatchData();
    }

    /**
     * Adds one row per goods item: the category name, four spaces, then the goods name, with a
     * null category shown as blank. The return value is the size of rows, so three goods added to
     * an empty list return "3".
     */
    @Override
    protected String fill(LockGoodsStatisticsPrintEty data, List<String> rows) {
        if (data.getGoodList() != null) {
            for (CurrentPromotion goods : data.getGoodList()) {
                rows.add((goods.getCidName() == null ? "" : goods.getCidName()) + "    " + goods.getName());
            }
        }
        return String.valueOf(rows.size());
    }

    @Override
    protected IPrintEvent printEvent(LockGoodsStatisticsPrintEty data) {
        return new LockGoodsStatisticsPrintEvent(data);
    }
}
