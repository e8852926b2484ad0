/*
 * Builds the printable lines of a batch statistics ticket, which joins several statistics reports
 * into one printout. queryBatchStatisticsFormatList walks the batch template's fields in order. An
 * items field expands into the lines of every report in the event's data list, each produced by
 * the matching report formatter's shared instance. The start and end time fields take the batch
 * dates, and every other field goes to the inherited generic formatter. All lines collect in one
 * list, and the app version output is added after the last field.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.print.inner.event.impl.BatchStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.ClassifyStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.CollectSummaryStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.CreditStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.EstimateStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.GiveItemStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.GoodsRankStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.InboundStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.InventoryStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.LockGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.PropertyStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.RetreatItemStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.RetreatOrderStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.SpecsGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.TakeOutStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.TemporaryItemStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.TimeIntervalStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.printapi.bean.BatchStatisticsPrintEty;
import com.ixdenex.printapi.bean.ClassifyStatisticsPrintEty;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;
import com.ixdenex.printapi.bean.CreditStatisticsPrintEty;
import com.ixdenex.printapi.bean.EstimateStatisticsPrintEty;
import com.ixdenex.printapi.bean.GiveGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.GoodsRankStatisticsPrintEty;
import com.ixdenex.printapi.bean.InboundStatisticsPrintEty;
import com.ixdenex.printapi.bean.InventoryStatisticsPrintEty;
import com.ixdenex.printapi.bean.LockGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.PropertyStatisticsPrintEty;
import com.ixdenex.printapi.bean.RetreatItemStatisticsPrintEty;
import com.ixdenex.printapi.bean.RetreatOrderStatisticsPrintEty;
import com.ixdenex.printapi.bean.SpecsGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.StatisticsPrintEty;
import com.ixdenex.printapi.bean.TakeOutStatisticsPrintEty;
import com.ixdenex.printapi.bean.TemporaryGoodsStatisticsPrintEty;
import com.ixdenex.printapi.bean.TimeIntervalStatisticsPrintEty;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量统计信息分格式类
 */
public class BatchStatisticsTicketFormat extends BaseFormat {

    /**
     * Returns the one shared instance, which is created when TickFormatHelper is first
     * initialized; the JVM does that once, on first access from here.
     */
    public static BatchStatisticsTicketFormat getInstance() {
        return BatchStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * Returns null when no template is available or it has no fields, so callers must check before
     * printing. Otherwise it returns the lines in template field order, with the reports expanded
     * in place wherever an items field sits.
     */
    public List<String> queryBatchStatisticsFormatList(BatchStatisticsPrintEvent event, int width) {
        // The batch template comes from TemplateUtil and is not looked up by receipt type or
        // width.
        ReceiptTemplateEty ety = TemplateUtil.createBatchStatisticsTicket();
        if (ety == null) {
            return null;
        }
        List<ReceiptField> receiptFieldList = ety.getReceiptFields();
        // An empty field list is treated the same as a missing template.
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }
        List<String> allInfoList = new ArrayList<>();
        BatchStatisticsPrintEty data = event.getData();
        String name;
        for (ReceiptField receiptField : receiptFieldList) {
            name = receiptField.getName();
            // Either items name triggers the expansion, so a template holding both names would
            // print the whole report list twice.
            if (ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(name)
                    || ReceiptFieldNameEnum.NC_ITEMS.getName().equals(name)) {
                //各小票的封装
                setStatisticsValue(allInfoList, data.getDataList());
            } else if (ReceiptFieldNameEnum.START_TIME.getName().equals(name)) {
                // The batch start date fills this field; the end date fills the next branch the
                // same way.
                formatCommonContent(allInfoList, receiptField, data.getStartDate());
            } else if (ReceiptFieldNameEnum.END_TIME.getName().equals(name)) {
                formatCommonContent(allInfoList, receiptField, data.getEndDate());
            } else {
                // Any field not matched above is passed to the inherited generic formatter without
                // any batch data.
                receiptField2PrintStrCommon(allInfoList, receiptField);
            }
        }
        // Called after the loop, so whatever it adds follows every field line.
        formatAppVersion(allInfoList);
        return allInfoList;
    }

    /**
     * Dispatches each entity by its runtime type: it is wrapped in the matching print event, and
     * the lines from that report's formatter are appended in list order. An entity of a type not
     * checked here adds nothing. If one entity class extended another, the first matching
     * instanceof would win, so the order of checks matters. The list is iterated directly and must
     * not be null.
     */
    private void setStatisticsValue(List<String> allInfoList, List<StatisticsPrintEty> list) {
        for (StatisticsPrintEty item : list) {
            if (item instanceof CollectSummaryStatisticsPrintEty) {
                CollectSummaryStatisticsPrintEvent event = new CollectSummaryStatisticsPrintEvent((CollectSummaryStatisticsPrintEty)item);
                // Each embedded report is formatted at width 58.
                allInfoList.addAll(CollectSummaryStatisticsTicketFormat.getInstance().queryCollectSummaryStatisticsFormatList(event, 58));
            } else if (item instanceof GoodsRankStatisticsPrintEty) {
                GoodsRankStatisticsPrintEvent event = new GoodsRankStatisticsPrintEvent((GoodsRankStatisticsPrintEty)item);
                allInfoList.addAll(GoodsRankStatisticsTicketFormat.getInstance().queryGoodsRankStatisticsFormatList(event, 58));
            } else if (item instanceof TimeIntervalStatisticsPrintEty) {
                TimeIntervalStatisticsPrintEvent event = new TimeIntervalStatisticsPrintEvent((TimeIntervalStatisticsPrintEty)item);
                allInfoList.addAll(TimeIntervalStatisticsTicketFormat.getInstance().queryTimeIntervalStatisticsFormatList(event, 58));
            } else if (item instanceof ClassifyStatisticsPrintEty) {
                ClassifyStatisticsPrintEvent event = new ClassifyStatisticsPrintEvent((ClassifyStatisticsPrintEty)item);
                allInfoList.addAll(ClassifyStatisticsTicketFormat.getInstance().queryClassifyStatisticsFormatList(event, 58));
            } else if (item instanceof TakeOutStatisticsPrintEty) {
                TakeOutStatisticsPrintEvent event = new TakeOutStatisticsPrintEvent((TakeOutStatisticsPrintEty)item);
                allInfoList.addAll(TakeOutStatisticsTicketFormat.getInstance().queryTakeOutStatisticsFormatList(event, 58));
            } else if (item instanceof PropertyStatisticsPrintEty) {
                PropertyStatisticsPrintEvent event = new PropertyStatisticsPrintEvent((PropertyStatisticsPrintEty)item);
                allInfoList.addAll(PropertyStatisticsTicketFormat.getInstance().queryPropertyStatisticsFormatList(event, 58));
            } else if (item instanceof GiveGoodsStatisticsPrintEty) {
                // GiveGoods entities map to the GiveItem event and formatter, so the names differ
                // here.
                GiveItemStatisticsPrintEvent event = new GiveItemStatisticsPrintEvent((GiveGoodsStatisticsPrintEty)item);
                allInfoList.addAll(GiveItemStatisticsTicketFormat.getInstance().queryGiveGoodsStatisticsFormatList(event, 58));
            } else if (item instanceof RetreatItemStatisticsPrintEty) {
                RetreatItemStatisticsPrintEvent event = new RetreatItemStatisticsPrintEvent((RetreatItemStatisticsPrintEty)item);
                allInfoList.addAll(RetreatItemStatisticsTicketFormat.getInstance().queryRetreatItemStatisticsFormatList(event, 58));
            } else if (item instanceof RetreatOrderStatisticsPrintEty) {
                RetreatOrderStatisticsPrintEvent event = new RetreatOrderStatisticsPrintEvent((RetreatOrderStatisticsPrintEty)item);
                allInfoList.addAll(RetreatOrderStatisticsTicketFormat.getInstance().queryRetreatOrderStatisticsFormatList(event, 58));
            } else if (item instanceof EstimateStatisticsPrintEty) {
                EstimateStatisticsPrintEvent event = new EstimateStatisticsPrintEvent((EstimateStatisticsPrintEty)item);
                allInfoList.addAll(EstimateStatisticsTicketFormat.getInstance().queryEstimateStatisticsFormatList(event, 58));
            } else if (item instanceof LockGoodsStatisticsPrintEty) {
                LockGoodsStatisticsPrintEvent event = new LockGoodsStatisticsPrintEvent((LockGoodsStatisticsPrintEty)item);
                allInfoList.addAll(LockGoodsStatisticsTicketFormat.getInstance().queryLockGoodsStatisticsFormatList(event, 58));
            } else if (item instanceof InventoryStatisticsPrintEty) {
                InventoryStatisticsPrintEvent event = new InventoryStatisticsPrintEvent((InventoryStatisticsPrintEty)item);
                allInfoList.addAll(InventoryStatisticsTicketFormat.getInstance().queryInventoryStatisticsFormatList(event, 58));
            } else if (item instanceof InboundStatisticsPrintEty) {
                InboundStatisticsPrintEvent event = new InboundStatisticsPrintEvent((InboundStatisticsPrintEty)item);
                allInfoList.addAll(InboundStatisticsTicketFormat.getInstance().queryInboundStatisticsFormatList(event, 58));
            } else if (item instanceof TemporaryGoodsStatisticsPrintEty) {
                // TemporaryGoods entities likewise map to the TemporaryItem event and formatter.
                TemporaryItemStatisticsPrintEvent event = new TemporaryItemStatisticsPrintEvent((TemporaryGoodsStatisticsPrintEty)item);
                allInfoList.addAll(TemporaryItemStatisticsTicketFormat.getInstance().queryTemporaryGoodsStatisticsFormatList(event, 58));
            } else if (item instanceof SpecsGoodsStatisticsPrintEty) {
                SpecsGoodsStatisticsPrintEvent event = new SpecsGoodsStatisticsPrintEvent((SpecsGoodsStatisticsPrintEty)item);
                allInfoList.addAll(SpecsGoodsStatisticsTicketFormat.getInstance().querySpecsGoodsStatisticsFormatList(event, 58));
            } else if (item instanceof CreditStatisticsPrintEty) {
                CreditStatisticsPrintEvent event = new CreditStatisticsPrintEvent((CreditStatisticsPrintEty)item);
                allInfoList.addAll(CreditStatisticsTicketFormat.getInstance().queryCreditStatisticsFormatList(event, 58));
            }
        }

    }

    /**
     * Holder whose static field creates the instance; nesting it delays creation until getInstance
     * first reads it.
     */
    public static class TickFormatHelper {
        private static final BatchStatisticsTicketFormat INSTANCE = new BatchStatisticsTicketFormat();
    }

}
