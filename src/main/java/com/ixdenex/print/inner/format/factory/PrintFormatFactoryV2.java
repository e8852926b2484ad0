/*
 * Turns a print event into the List<String> its ticket formatter produces, choosing the formatter
 * by checking the event's runtime class in one instanceof chain. For back-goods receipts, kitchen
 * orders, shift change, pre-checkout, both checkout tickets, collect summary, takeout orders and
 * statements, the shop's CTR_PRINT_OPTION flag is read on every call: when true the newer
 * formatter is used, otherwise one of three private helpers routes the event to an older
 * formatter. Every other listed event always uses its newer formatter, and an unlisted event
 * yields null. The factory keeps no state of its own; formatters come from getInstance() or are
 * constructed per call.
 */
package com.ixdenex.print.inner.format.factory;

import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.BatchStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.BlindTablePrintEvent;
import com.ixdenex.print.inner.event.impl.ChangeShiftsPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutBusinessPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.print.inner.event.impl.ClassifyStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.ClearCreditStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.CollectSummaryStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.CreditStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.EstimateStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.GiveItemStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.GoodsRankStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.ImagePrintEvent;
import com.ixdenex.print.inner.event.impl.InboundStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.InventoryStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.KitchenOrderPrintEvent;
import com.ixdenex.print.inner.event.impl.LockGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.MemberRechargePrintEvent;
import com.ixdenex.print.inner.event.impl.MemberRefundPrintEvent;
import com.ixdenex.print.inner.event.impl.MemberWriteOffPrintEvent;
import com.ixdenex.print.inner.event.impl.OrderSafetyCardPrintEvent;
import com.ixdenex.print.inner.event.impl.PropertyStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.QueueCallPrintEvent;
import com.ixdenex.print.inner.event.impl.ReadyCheckOutPrintEvent;
import com.ixdenex.print.inner.event.impl.RechargeRecordStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;
import com.ixdenex.print.inner.event.impl.RetreatItemStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.RetreatOrderStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.ShiftMenuEvent;
import com.ixdenex.print.inner.event.impl.SpecsGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.print.inner.event.impl.TableChangePrintEvent;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.print.inner.event.impl.TakeOutStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.TakeoutSummaryOrderPrintEvent;
import com.ixdenex.print.inner.event.impl.TemporaryItemStatisticsPrintEvent;
import com.ixdenex.print.inner.event.impl.TimeIntervalStatisticsPrintEvent;
import com.ixdenex.print.inner.format.BackGoodReceiptFormat;
import com.ixdenex.print.inner.format.BatchStatisticsTicketFormat;
import com.ixdenex.print.inner.format.ChangeShiftTicketFormat;
import com.ixdenex.print.inner.format.CheckOutBusinessTicketFormat;
import com.ixdenex.print.inner.format.CheckOutCustomerTicketFormat;
import com.ixdenex.print.inner.format.ClassifyStatisticsTicketFormat;
import com.ixdenex.print.inner.format.ClearCreditStatisticsTicketFormat;
import com.ixdenex.print.inner.format.CollectSummaryStatisticsTicketFormat;
import com.ixdenex.print.inner.format.CreditStatisticsTicketFormat;
import com.ixdenex.print.inner.format.EstimateStatisticsTicketFormat;
import com.ixdenex.print.inner.format.GiveItemStatisticsTicketFormat;
import com.ixdenex.print.inner.format.GoodsRankStatisticsTicketFormat;
import com.ixdenex.print.inner.format.ImageTicketFormat;
import com.ixdenex.print.inner.format.InboundStatisticsTicketFormat;
import com.ixdenex.print.inner.format.InventoryStatisticsTicketFormat;
import com.ixdenex.print.inner.format.KitchenTicketFormatV3;
import com.ixdenex.print.inner.format.LockGoodsStatisticsTicketFormat;
import com.ixdenex.print.inner.format.MemberRechargeTicketFormat;
import com.ixdenex.print.inner.format.MemberRefundTicketFormat;
import com.ixdenex.print.inner.format.MemberWriteOffTicketFormat;
import com.ixdenex.print.inner.format.OrderSafetyCardTicketFormat;
import com.ixdenex.print.inner.format.PropertyStatisticsTicketFormat;
import com.ixdenex.print.inner.format.QueueCallTicketFormat;
import com.ixdenex.print.inner.format.ReadyCheckOutTicketFormat;
import com.ixdenex.print.inner.format.RechargeRecordStatisticsTicketFormat;
import com.ixdenex.print.inner.format.RefundReceiptTicketFormat;
import com.ixdenex.print.inner.format.RemindTicketFormatV3;
import com.ixdenex.print.inner.format.RetreatItemStatisticsTicketFormat;
import com.ixdenex.print.inner.format.RetreatOrderStatisticsTicketFormat;
import com.ixdenex.print.inner.format.SpecsGoodsStatisticsTicketFormat;
import com.ixdenex.print.inner.format.StatementOrderTicketFormat;
import com.ixdenex.print.inner.format.TakeOutOrderTicketFormat;
import com.ixdenex.print.inner.format.TakeOutStatisticsTicketFormat;
import com.ixdenex.print.inner.format.TakeoutSummaryOrderTicketFormat;
import com.ixdenex.print.inner.format.TemporaryItemStatisticsTicketFormat;
import com.ixdenex.print.inner.format.TimeIntervalStatisticsTicketFormat;
import com.ixdenex.print.inner.format.old.event.OrderPrintEvent;
import com.ixdenex.print.inner.format.old.event.ReportTicketFormat;
import com.ixdenex.print.inner.format.old.format.KitchenTicketFormat;
import com.ixdenex.print.inner.format.old.format.OrderTicketFormat;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

/**
 * Desc : 打印格式模板工厂类
 */
public class PrintFormatFactoryV2 {

    /**
     * 根据打印事件获取打印格式；CTR_PRINT_OPTION 开启时使用新格式，否则使用旧格式
     */
    public List<String> getPrintFormat(IPrintEvent printEvent, int copies) {
        // Branches are tried top to bottom and the first instanceof match wins, so an event class
        // that extends another listed class would be caught by whichever of the two appears first.
        if (printEvent instanceof BackGoodReceiptPrintEvent) {//退货凭证
            // The flag is fetched from BaseApp's shopper detail each time rather than cached here,
            // so a change to the shop setting applies to the next event dispatched.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                BackGoodReceiptPrintEvent backGoodReceiptPrintEvent = (BackGoodReceiptPrintEvent) printEvent;
                // The new receipt formatter gets the order and the event's own printer alongside
                // the copies count.
                return BackGoodReceiptFormat.getInstance().getOrderClientFormat(backGoodReceiptPrintEvent.getOrder(), copies, backGoodReceiptPrintEvent.getPrinter());
            } else {
                // The old path wraps the same order and printer into an OrderPrintEvent with type
                // 0, so it prints as a non-statement order ticket.
                return getOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof KitchenOrderPrintEvent) {
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                KitchenOrderPrintEvent kitchenOrderPrintEvent = (KitchenOrderPrintEvent) printEvent;
                // Only this new path forwards the event's format type and its fendan flag with
                // current and max fendan numbers; the old path below replaces them with fixed
                // values.
                return KitchenTicketFormatV3.getInstance().getKitchenTicketFormat(kitchenOrderPrintEvent.getOrder(), kitchenOrderPrintEvent.getItems(), kitchenOrderPrintEvent.getFormatType(), copies, kitchenOrderPrintEvent.isFendan(), kitchenOrderPrintEvent.getCurrentFendanNum(), kitchenOrderPrintEvent.getMaxFendanNum(), kitchenOrderPrintEvent.getPrinter());
            } else {
                // The old kitchen path is a separate helper because it builds the older kitchen
                // formatter rather than the shared order formatter.
                return getKitchenOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof TableChangePrintEvent) {
            //移台并台
            return RemindTicketFormatV3.getInstance().getMoveOrMergeTableFormat((TableChangePrintEvent) printEvent, copies);


        } else if (printEvent instanceof ReminderPrintEvent) {
            // Table change, reminder, shift-menu and blind-table events have no old-format
            // fallback; all four go through RemindTicketFormatV3 whatever the flag says.
            return RemindTicketFormatV3.getInstance().geUrgeKitchenFormat((ReminderPrintEvent) printEvent, copies);
        } else if (printEvent instanceof ShiftMenuEvent) {
            return RemindTicketFormatV3.getInstance().getTurnGoodsFormat((ShiftMenuEvent) printEvent, copies);
        } else if (printEvent instanceof BlindTablePrintEvent) {
            return RemindTicketFormatV3.getInstance().getBindTableFormat((BlindTablePrintEvent) printEvent, copies);
        } else if (printEvent instanceof ImagePrintEvent) {
            // The image formatter is called with no arguments, so neither the event's contents nor
            // the copies value reaches it from here.
            return ImageTicketFormat.getInstance().getImageFormat();
        } else if (printEvent instanceof LockGoodsStatisticsPrintEvent) {
            // Like most statistics branches, this one casts the event to its own type and passes
            // copies through unchanged, with no flag check.
            return LockGoodsStatisticsTicketFormat.getInstance().queryLockGoodsStatisticsFormatList((LockGoodsStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof MemberRechargePrintEvent) {
            return MemberRechargeTicketFormat.getInstance().queryMemberRechargeFormatList((MemberRechargePrintEvent) printEvent, copies);
        } else if (printEvent instanceof ChangeShiftsPrintEvent) {
            // When the flag is off, shift change and collect summary share getCollectPrintFormat,
            // which tells them apart again by type.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                //统计.交接班
                return ChangeShiftTicketFormat.getInstance().queryChangeShiftFormatList((ChangeShiftsPrintEvent) printEvent, copies);
            } else {
                return getCollectPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof ReadyCheckOutPrintEvent) {
            // Off the flag, pre-checkout goes to the shared order helper, which marks it with
            // isReadyCheckOut so the old formatter can treat it apart from a plain checkout.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                //小票.预结单
                return ReadyCheckOutTicketFormat.getInstance().queryReadyCheckOutFormatList((ReadyCheckOutPrintEvent) printEvent, copies);
            } else {
                return getOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof CheckOutCustomerPrintEvent) {
            // Customer and business checkout carry the same kind of order; on the old path they
            // differ only in the shop-detail flag, false here and true for the business copy.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                return CheckOutCustomerTicketFormat.getInstance().queryCheckOutFormatList((CheckOutCustomerPrintEvent) printEvent, copies);
            } else {
                return getOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof MemberWriteOffPrintEvent) {
            // Member write-off printing has a single format and ignores the flag.
            return MemberWriteOffTicketFormat.getInstance().queryMemberWriteOffFormatList((MemberWriteOffPrintEvent) printEvent, copies);
        } else if (printEvent instanceof CollectSummaryStatisticsPrintEvent) {
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                //统计.收款汇总
                return CollectSummaryStatisticsTicketFormat.getInstance().queryCollectSummaryStatisticsFormatList((CollectSummaryStatisticsPrintEvent) printEvent, copies);
            } else {
                return getCollectPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof CheckOutBusinessPrintEvent) {
            // The business checkout old path sets shop detail to true, which is its only
            // difference from the customer checkout fallback above.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                return CheckOutBusinessTicketFormat.getInstance().queryCheckOutFormatList((CheckOutBusinessPrintEvent) printEvent, copies);
            } else {
                return getOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof RetreatOrderStatisticsPrintEvent) {
            // Retreat-order statistics, refund receipts and the ranking, classify, property and
            // takeout statistics below all have only the new format.
            return RetreatOrderStatisticsTicketFormat.getInstance().queryRetreatOrderStatisticsFormatList((RetreatOrderStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof RefundReceiptPrintEvent) {
            return RefundReceiptTicketFormat.getInstance().queryRefundReceiptFormatList((RefundReceiptPrintEvent) printEvent, copies);
        } else if (printEvent instanceof GoodsRankStatisticsPrintEvent) {
            return GoodsRankStatisticsTicketFormat.getInstance().queryGoodsRankStatisticsFormatList((GoodsRankStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof ClassifyStatisticsPrintEvent) {
            return ClassifyStatisticsTicketFormat.getInstance().queryClassifyStatisticsFormatList((ClassifyStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof PropertyStatisticsPrintEvent) {
            return PropertyStatisticsTicketFormat.getInstance().queryPropertyStatisticsFormatList((PropertyStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof TakeOutStatisticsPrintEvent) {
            // Takeout statistics here is a report branch; takeout order tickets are handled by the
            // next branch, which does honour the flag.
            return TakeOutStatisticsTicketFormat.getInstance().queryTakeOutStatisticsFormatList((TakeOutStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof TakeOutOrderPrintEvent) {
            // The takeout ticket old path is the only one that also copies the event's
            // getOrderOuter value into the holder.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                //小票.外卖账单
                return TakeOutOrderTicketFormat.getInstance().queryTakeOutOrderFormatList((TakeOutOrderPrintEvent) printEvent, copies);
            } else {
                // Takeout tickets share the old order formatter with checkout tickets; the helper
                // sets shop detail to false for them.
                return getOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof SpecsGoodsStatisticsPrintEvent) {//规格商品统计
            // From here down to the batch branch, each statistics or card ticket is formatted by
            // its own singleton without consulting the flag.
            return SpecsGoodsStatisticsTicketFormat.getInstance().querySpecsGoodsStatisticsFormatList((SpecsGoodsStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof TemporaryItemStatisticsPrintEvent) {//临时菜统计
            return TemporaryItemStatisticsTicketFormat.getInstance().queryTemporaryGoodsStatisticsFormatList((TemporaryItemStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof GiveItemStatisticsPrintEvent) {//赠送商品统计
            return GiveItemStatisticsTicketFormat.getInstance().queryGiveGoodsStatisticsFormatList((GiveItemStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof RetreatItemStatisticsPrintEvent) {//退菜商品统计
            return RetreatItemStatisticsTicketFormat.getInstance().queryRetreatItemStatisticsFormatList((RetreatItemStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof CreditStatisticsPrintEvent) {//挂账统计
            return CreditStatisticsTicketFormat.getInstance().queryCreditStatisticsFormatList((CreditStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof InventoryStatisticsPrintEvent) {//库存数量统计
            return InventoryStatisticsTicketFormat.getInstance().queryInventoryStatisticsFormatList((InventoryStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof RechargeRecordStatisticsPrintEvent) {//充值记录统计
            return RechargeRecordStatisticsTicketFormat.getInstance().queryRechargeRecordStatisticsFormatList((RechargeRecordStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof QueueCallPrintEvent) {//排队叫号
            // Queue-call tickets are handled by the same chain as order and report tickets and
            // receive the same copies value.
            return QueueCallTicketFormat.getInstance().queryQueueCallFormatList((QueueCallPrintEvent) printEvent, copies);
        } else if (printEvent instanceof OrderSafetyCardPrintEvent) {//安心牌打印
            return OrderSafetyCardTicketFormat.getInstance().queryOrderSafetyCardFormatList((OrderSafetyCardPrintEvent) printEvent, copies);
        } else if (printEvent instanceof MemberRefundPrintEvent) {//会员退款打印
            return MemberRefundTicketFormat.getInstance().queryMemberRefundFormatList((MemberRefundPrintEvent) printEvent, copies);
        } else if (printEvent instanceof StatementOrderPrintEvent) {//对账单打印
            // Statements are the only order ticket whose old path sets type 1, which becomes true
            // for the statement argument in the old formatter call.
            if (BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION()) {
                //小票.对账单
                return StatementOrderTicketFormat.getInstance().queryStatementOrderFormatList((StatementOrderPrintEvent) printEvent, copies);
            } else {
                // Reuses the shared order helper; only the type value set there separates a
                // statement from a checkout ticket.
                return getOrderPrintFormat(printEvent, copies);
            }
        } else if (printEvent instanceof EstimateStatisticsPrintEvent) {//估清商品统计
            // Estimate, clear-credit, time-interval, inbound, takeout summary and batch tickets
            // follow the same new-format-only pattern.
            return EstimateStatisticsTicketFormat.getInstance().queryEstimateStatisticsFormatList((EstimateStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof ClearCreditStatisticsPrintEvent) {//挂账清账统计
            return ClearCreditStatisticsTicketFormat.getInstance().queryClearCreditStatisticsFormatList((ClearCreditStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof TimeIntervalStatisticsPrintEvent) {//时段统计
            return TimeIntervalStatisticsTicketFormat.getInstance().queryTimeIntervalStatisticsFormatList((TimeIntervalStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof InboundStatisticsPrintEvent) {//入库记录
            return InboundStatisticsTicketFormat.getInstance().queryInboundStatisticsFormatList((InboundStatisticsPrintEvent) printEvent, copies);
        } else if (printEvent instanceof TakeoutSummaryOrderPrintEvent) {//外卖汇总单
            return TakeoutSummaryOrderTicketFormat.getInstance().queryTakeoutSummaryOrderFormatList((TakeoutSummaryOrderPrintEvent) printEvent, copies);
        }else if (printEvent instanceof BatchStatisticsPrintEvent) {//批量管理
            return BatchStatisticsTicketFormat.getInstance().queryBatchStatisticsFormatList((BatchStatisticsPrintEvent) printEvent, copies);
        }else {
            // Reached for any event type not listed above, and also for a null event since
            // instanceof is false for null; callers receive null, not an empty list.
            return null;
        }
    }

    //----------------------------------------------------------------------------------------

    /**
     * 厨房单打印（旧格式）
     */
    private List<String> getKitchenOrderPrintFormat(IPrintEvent printEvent, int copies) {
        // The cast holds because this helper is only called from the kitchen branch of
        // getPrintFormat when the flag is off.
        KitchenOrderPrintEvent printEvent1 = (KitchenOrderPrintEvent) printEvent;
        Order order = printEvent1.getOrder();
        List<Item> items = printEvent1.getItems();
        BoxPrintPrinter printer = printEvent1.getPrinter();
        // Compared with the V3 call, the same argument positions receive 0 for format type, false
        // for fendan and 1 and 1 for the fendan numbers, so one unsplit ticket layout is requested
        // regardless of what the event carried.
        return new KitchenTicketFormat().getKitchenFormat(order, items, 0, copies
                , false, 1, 1, printer);
    }

    /**
     * 订单类小票打印格式获取（旧格式）
     */
    private List<String> getOrderPrintFormat(IPrintEvent printEvent, int copies) {
        // Stays false for every event except pre-checkout and is passed straight to the old
        // formatter as its own argument.
        boolean isReadyCheckOut = false;
        // A fresh OrderPrintEvent serves as a holder so that six different event types can feed
        // one formatter call; fields a branch does not set keep the holder's defaults.
        OrderPrintEvent printEvent1 = new OrderPrintEvent();
        // Callers pass only the six types tested below, so exactly one branch runs for each call.
        if (printEvent instanceof BackGoodReceiptPrintEvent) {//退货凭证
            printEvent1.setOrder(((BackGoodReceiptPrintEvent) printEvent).getOrder());
            // The back-goods receipt branch copies the printer from its event into the holder as
            // well as the order.
            printEvent1.setPrinter(((BackGoodReceiptPrintEvent) printEvent).getPrinter());
            // Type 0 compares false against 1 in the final call, marking a non-statement ticket.
            printEvent1.setType(0);
        } else if (printEvent instanceof ReadyCheckOutPrintEvent) {//预结单
            printEvent1.setOrder(((ReadyCheckOutPrintEvent) printEvent).getOrder());
            printEvent1.setType(0);
            // Pre-checkout still uses type 0; the separate isReadyCheckOut local is what sets it
            // apart.
            isReadyCheckOut = true;
        } else if (printEvent instanceof CheckOutCustomerPrintEvent) {
            printEvent1.setOrder(((CheckOutCustomerPrintEvent) printEvent).getOrder());
            // Shop detail false for the customer-facing checkout copy; it flows into the
            // isShopDetail argument of the final call.
            printEvent1.setShopDetail(false);
            printEvent1.setType(0);
        } else if (printEvent instanceof CheckOutBusinessPrintEvent) {
            printEvent1.setOrder(((CheckOutBusinessPrintEvent) printEvent).getOrder());
            // Shop detail true for the business copy, the only field that differs from the
            // customer branch.
            printEvent1.setShopDetail(true);
            printEvent1.setType(0);
        } else if (printEvent instanceof StatementOrderPrintEvent) {//对账单
            printEvent1.setOrder(((StatementOrderPrintEvent) printEvent).getOrder());
            // Type 1 makes the expression 1 == getType() true, selecting the statement form in the
            // final call.
            printEvent1.setType(1);
        } else if (printEvent instanceof TakeOutOrderPrintEvent) {//外卖帐单
            TakeOutOrderPrintEvent takeOutOrderPrintEvent = (TakeOutOrderPrintEvent) printEvent;
            // Only takeout sets the outer order; for the other five types the final call receives
            // the holder's unset getOrderOuter value.
            printEvent1.setOrderOuter(takeOutOrderPrintEvent.getOrderOuter());
            printEvent1.setOrder(takeOutOrderPrintEvent.getOrder());
            printEvent1.setShopDetail(false);
            printEvent1.setType(0);
        }
        // The integer type collapses to a boolean here: 1 gives true and 0 gives false. A fresh
        // OrderTicketFormat is created per call, so no formatting state is shared between tickets.
        return new OrderTicketFormat().getOrderClientFormat((printEvent1.getOrder()), printEvent1.getOrderOuter(), copies, 1 == printEvent1.getType(), printEvent1.isShopDetail(), isReadyCheckOut, printEvent1.getPrinter());

    }

    //--------------------------------------------------------------------------------------

    /**
     * 报表打印格式获取（旧格式）
     */
    private List<String> getCollectPrintFormat(IPrintEvent printEvent, int copies) {
        // Both callers pass only collect-summary or shift-change events, so the else branch can
        // cast without a further check.
        if (printEvent instanceof CollectSummaryStatisticsPrintEvent) {
            CollectSummaryStatisticsPrintEvent event = (CollectSummaryStatisticsPrintEvent) printEvent;
            // Each call uses the event's static type, so Java picks the reprotFormatList overload
            // matching that event class; copies is passed on unchanged.
            return new ReportTicketFormat().reprotFormatList(event, copies);
        } else {
            ChangeShiftsPrintEvent event = (ChangeShiftsPrintEvent) printEvent;
            // A new ReportTicketFormat is created per call here as well, matching the
            // collect-summary branch above.
            return new ReportTicketFormat().reprotFormatList(event, copies);
        }
    }
}
