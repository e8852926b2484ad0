/*
 * Supplies the time-slot statistics report to the shared batch report fragment: its title, data
 * class, loading call, row text and print event.
 */
package com.ixdenex.report.time;

import com.ixdenex.print.inner.event.impl.TimeIntervalStatisticsPrintEvent;
import com.ixdenex.printapi.bean.TimeIntervalStatisticsPrintEty;
import com.ixdenex.tablet.bean.SlotStatistics;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.report.batch.BatchPresenter;
import com.ixdenex.report.batch.BatchReportFragment;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 时段统计：各时段的销量、营业额、单数、客单价。
 */
public class TimeStatisticsActivity extends BatchReportFragment<TimeIntervalStatisticsPrintEty> {

    @Override
    protected int titleRes() {
        return R.string.collect_byTime;
    }

    @Override
    protected Class<TimeIntervalStatisticsPrintEty> etyClass() {
        return TimeIntervalStatisticsPrintEty.class;
    }

    @Override
    protected void load(BatchPresenter presenter) {
        presenter.loadTimeData();
    }

    /**
     * Each slot becomes one row of slot, count, total money, order count and guest price,
     * separated by four spaces. The returned total is not computed from the rows; it is the
     * object's turnover string.
     */
    @Override
    protected String fill(TimeIntervalStatisticsPrintEty data, List<String> rows) {
        if (data.getTimeInfo() != null) {
            for (SlotStatistics slot : data.getTimeInfo()) {
                rows.add(slot.getSlot() + "    " + slot.getCount() + "    " + slot.getTotalMoney()
                        + "    " + slot.getOrderCount() + "    " + slot.getGuestPrice());
            }
        }
        return data.getTurnover();
    }

    @Override
    protected IPrintEvent printEvent(TimeIntervalStatisticsPrintEty data) {
        return new TimeIntervalStatisticsPrintEvent(data);
    }
}
