/*
 * Supplies the specification sales report to the shared batch report fragment: its title, data
 * class, loading call, row text and print event.
 */
package com.ixdenex.report.specification;

import com.ixdenex.base.bean.SpecificationInfoNew;
import com.ixdenex.print.inner.event.impl.SpecsGoodsStatisticsPrintEvent;
import com.ixdenex.printapi.bean.SpecsGoodsStatisticsPrintEty;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.report.batch.BatchPresenter;
import com.ixdenex.report.batch.BatchReportFragment;
import com.ixdenex.tablet.R;

import java.util.List;

/**
 * 规格统计：各规格及其下菜品的销量。
 */
public class SpecificationStatisticsActivity extends BatchReportFragment<SpecsGoodsStatisticsPrintEty> {

    @Override
    protected int titleRes() {
        return R.string.collect_bySpecification;
    }

    @Override
    protected Class<SpecsGoodsStatisticsPrintEty> etyClass() {
        return SpecsGoodsStatisticsPrintEty.class;
    }

    @Override
    protected void load(BatchPresenter presenter) {
        presenter.loadSpecificationData();
    }

    /**
     * Writes each specification as a row of its name and total count, followed by its goods, each
     * indented by four spaces with its sold count. The return value sums only the specification
     * counts, not the goods rows, and it is a double, so counts of 4 and 6 return "10.0".
     */
    @Override
    protected String fill(SpecsGoodsStatisticsPrintEty data, List<String> rows) {
        double total = 0;
        if (data.getSpecList() != null) {
            for (SpecificationInfoNew spec : data.getSpecList()) {
                rows.add(spec.getSizeType() + "    " + spec.getTotalCount());
                total += spec.getTotalCount();
                if (spec.getGoodBeanList() != null) {
                    for (SpecificationInfoNew.GoodInfo goods : spec.getGoodBeanList()) {
                        rows.add("    " + goods.getGoods_name() + "    " + goods.getSum_buy_count());
                    }
                }
            }
        }
        return String.valueOf(total);
    }

    @Override
    protected IPrintEvent printEvent(SpecsGoodsStatisticsPrintEty data) {
        return new SpecsGoodsStatisticsPrintEvent(data);
    }
}
