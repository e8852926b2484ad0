/*
 * Builds the daily-report receipt as an ordered list of printer-markup lines for a collect-summary
 * or shift-change event. reprotFormatList picks a stored receipt template by paper width and walks
 * its line beans in order, handing each one to an OldBaseFormat helper or to a local builder. The
 * "countinf" bean sends the event through statisticsInfos, which branches by event type.
 * Collect-summary events go to getDetailContent, which prints pay-type totals and turnover
 * figures. Shift-change events go to getShiftPrint, which prints cashier, pay-mode and member
 * figures. Every emitted line uses the font settings of the bean that triggered it.
 */
package com.ixdenex.print.inner.format.old.event;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.Selfaudit;
import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.event.impl.ChangeShiftsPrintEvent;
import com.ixdenex.print.inner.event.impl.CollectSummaryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.old.format.OldBaseFormat;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 日结单打印格式
 */
public class ReportTicketFormat extends OldBaseFormat {

    /**
     * Returns the rendered lines, or null when a template exists but its isNotPrint flag is 0. The
     * inf argument only picks the template key. Lines appear in the same order as the template's
     * beans, so reordering the template reorders the receipt.
     */
    public List<String> reprotFormatList(IPrintEvent printEvent, int inf) {
        List<String> stringList = new ArrayList<>();
        long position = 0;
        // The paper width selects the template id. For example, inf 80 looks up template 29, while
        // any other value, such as 58, looks up template 10.
        if (80 == inf) {
            position = 29L;
        } else {
            position = 10L;
        }
        ReceiptGvBean receiptBean = IManager.ManagerFactory.getService(ReceiptBiz.class).findReceiptGvbean(position);
        // A stored template with isNotPrint 0 stops the whole receipt before any line is built.
        if (null != receiptBean && receiptBean.getIsNotPrint() == 0) {
            return null;
        }
        // With no stored template, a built-in one is loaded for the same id. The cast to int is
        // exact here because the id is only ever 10 or 29.
        if (null == receiptBean) {
            receiptBean = ReceiptGvbeanUtil.getReceiptGvbean((int)position);
        }
        if (receiptBean != null && receiptBean.getList() != null && receiptBean.getList().size() > 0) {
            for (ReceiptLineBean bean :
                    receiptBean.getList()) {
                // Dash and empty beans are emitted even when the bean is hidden, because they are
                // handled before the isshow check.
                if ("dash".equals(bean.getType())) {
                    setDashLine(stringList, bean);
                    continue;
                }
                if ("empty".equals(bean.getType())) {
                    setEmptyLine(stringList, bean);
                    continue;
                }
                // Every other bean is skipped when it is not marked visible. A bean whose name
                // matches none of the cases below adds nothing.
                if (!bean.isIsshow()) {
                    continue;
                }
                //店家信息和小票标题
                if ("propaganda".equals(bean.getName())) {
                    setPropaganda(stringList, bean);
                    continue;
                }
                if ("logo".equals(bean.getName())) {
                    setLogo(stringList, bean);
                    continue;
                }
                if ("name".equals(bean.getName())) {
                    setShopperName(stringList, bean);
                    continue;
                }
                if ("type".equals(bean.getName())) {
                    stringList.add(getTicketName(printEvent, bean));
                    continue;
                }
                if ("printtime".equals(bean.getName())) {
                    // The print time is the device's current time, formatted when the receipt is
                    // built, not a time carried on the event.
                    setPrintTime(stringList, bean, MyUtil.formatter_time.format(new Date()));
                    continue;
                }
                if ("starttime".equals(bean.getName())) {
                    String startTime = "";
                    // Only two event types are expected. Any event that is not a collect-summary
                    // event is cast to ChangeShiftsPrintEvent here and for the end time below.
                    if (printEvent instanceof CollectSummaryStatisticsPrintEvent) {
                        startTime = ((CollectSummaryStatisticsPrintEvent) printEvent).getStartDate();
                    } else {
                        startTime = ((ChangeShiftsPrintEvent) printEvent).getStartDate();
                    }
                    setStartTime(stringList, bean, startTime);
                    continue;
                }
                if ("endtime".equals(bean.getName())) {
                    String endDate = "";
                    if (printEvent instanceof CollectSummaryStatisticsPrintEvent) {
                        endDate = ((CollectSummaryStatisticsPrintEvent) printEvent).getEndDate();
                    } else {
                        endDate = ((ChangeShiftsPrintEvent) printEvent).getEndDate();
                    }
                    setEndTime(stringList, bean, endDate);
                    continue;
                }
                if ("machineid".equals(bean.getName())) {
                    String machinename = BaseApp.getInstance().getConfigXml().getMachineId();
                    setMachineName(stringList, bean, machinename);
                    continue;
                }
                if ("countinf".equals(bean.getName())) {//订单总览
                    // statisticsInfos takes a list, so the single event is wrapped. The value
                    // false suppresses its heading, because the template already supplies the
                    // title.
                    List<IPrintEvent> event = new ArrayList<>();
                    event.add(printEvent);
                    statisticsInfos(event, stringList, false, bean);
                    continue;
                }
                if ("qzqr".equals(bean.getName())) {
                    setConfirm(stringList, bean);
                    continue;
                }
            }
        }

        // The last two collected lines are dropped before returning, trimming trailing lines from
        // the end of the receipt.
        stringList.remove(stringList.size() - 1);
        stringList.remove(stringList.size() - 1);
        return stringList;
    }

    /**
     * Builds the title line from the bean's config prefix plus a localized label chosen by event
     * type. Any other event type gets an empty string, which is still added as a line.
     */
    private String getTicketName(IPrintEvent printEvent, ReceiptLineBean receiptLineBean) {
        if (printEvent instanceof CollectStatisticsPrintEvent) {
            return getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.collect_paymodel);
        } else if (printEvent instanceof ShiftPrintEvent) {
            return getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_jjbtj);
        }
        return "";
    }

    /**
     * 全部统计合并
     *
     * @param printData event
     * @param stringList 有序的结果集
     * @param hasAll   是否需要标题
     */
    private void statisticsInfos(List<IPrintEvent> printData, List<String> stringList, boolean hasAll, ReceiptLineBean receiptLineBean) {
        // Events are rendered in list order. Types other than the two handled here are ignored.
        for (IPrintEvent event : printData) {
            if (event instanceof CollectSummaryStatisticsPrintEvent) {//合并统计
                if (hasAll) {
                    // The heading and full-width rule are added only when hasAll is true, so the
                    // call from reprotFormatList never adds them.
                    stringList.add("^{^REP4X_C#B[-]}" + StringXmlUtil.getInstance().getString(R.string.collect_paymodel));
                    stringList.add(getFullLine());
                }
                CollectSummaryStatisticsPrintEvent temp = (CollectSummaryStatisticsPrintEvent) event;
                CollectSummaryStatisticsPrintEty sumPrr = temp.getData();
                if (sumPrr != null) {
                    // The summary's old data must be a CollectStatisticsPrintEvent for this cast
                    // to succeed. A null summary adds no lines.
                    stringList.addAll(getDetailContent((CollectStatisticsPrintEvent) (sumPrr.getOldData()), receiptLineBean));
                }
            }else if(event instanceof  ChangeShiftsPrintEvent){
                stringList.addAll(getShiftPrint((ChangeShiftsPrintEvent)event, receiptLineBean));
            }
        }
    }

    /**
     * Collect-statistics body in three blocks. First come per-entry lines. Next come derived
     * totals, built from the map `other`, which records pay-type amounts plus the partial-refund
     * custom item, keyed by their localized description. Last come turnover figures. Money and
     * count fields are numeric text parsed with Double.parseDouble, so a non-numeric value throws.
     */
    private List<String> getDetailContent(CollectStatisticsPrintEvent printEvent, ReceiptLineBean receiptLineBean) {
        List<String> sort = new ArrayList<>();
        Map<String, String> other = new HashMap<>();
        int i = 0;
        if (printEvent.getCollectInfo() != null && printEvent.getCollectInfo().size() > 0) {
            for (CollectInfo info : printEvent.getCollectInfo()) {
                // Entries with flag 1 are pay types, printed as "description  amount" on one line.
                if (1 == info.getFalg()) {// 支付类型
                    // The counter puts a separator between pay-type lines but not before the
                    // first. For example, three pay types produce two separators.
                    if (i > 0) {
                        sort.add(getFullLine());
                    }
                    // Entries with the same description overwrite each other, so the derived
                    // totals below use the last amount seen for each.
                    other.put(info.getDescript(), info.getTotal_money());
                    sort.add("^{_C" + getConfigOnlyFont(receiptLineBean) + "}" +
                            String.format("%1$s  %2$s", info.getDescript(), String.valueOf(DoubleUtil.maybe(Double.parseDouble(info.getTotal_money())))));
                    i++;
                } else {// 自定义的item
                    // Among custom items, only the one whose description equals the partial-refund
                    // label is recorded for the totals. All of them are still printed as
                    // three-column rows.
                    if (StringXmlUtil.getInstance().getString(R.string.string_print_bftk).equals(info.getDescript())) {
                        other.put(info.getDescript(), info.getTotal_money());
                    }
                    sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "[60]}"
                            + info.getDescript() + "^|^{[_R" + getConfigOnlyFont(receiptLineBean) + "[20]]}"
                            + String.format(Locale.CHINA, "%.1f", (DoubleUtil.maybe(Double.parseDouble(info.getTotal_count()))))
                            + "^|^{[_R" + getConfigOnlyFont(receiptLineBean) + "[20]]}"
                            + DoubleUtil.maybe(Double.parseDouble(info.getTotal_money())));
                }
            }
        } else {
            // With no collect info, a single no-order line replaces the entries and `other` stays
            // empty, so the totals block is skipped.
            sort.add(StringXmlUtil.getInstance().getString(R.string.text_no_order));
        }
        // Derived totals are printed only when at least one amount was recorded. The label strings
        // are used as lookup keys, so they must match the descriptions sent with the data.
        if (other.size() > 0) {
            sort.add(getFullLine());
            if (null != printEvent.getTurnover()) {
                sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}" +
                        String.format(StringXmlUtil.getInstance().getString(R.string.string_print_shtj_yuan), DoubleUtil.maybe(Double.parseDouble(printEvent.getTurnover().getTotal_price()))));
            }
            String yhtj = StringXmlUtil.getInstance().getString(R.string.string_print_yhtj);
            if (other.containsKey(yhtj)) {
                sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}" +
                        StringXmlUtil.getInstance().getString(R.string.string_print_yhtj_yuan, String.valueOf(DoubleUtil.maybe(Double.parseDouble(other.get(yhtj))))));
            }
            String bftk = StringXmlUtil.getInstance().getString(R.string.string_print_bftk);
            if (other.containsKey(bftk)) {
                // The partial-refund total is printed only for online data.
                if (printEvent.isOffline() == false) {//线上
                    sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}" + StringXmlUtil.getInstance().getString(R.string.string_print_bftkze, String.valueOf(DoubleUtil.maybe(Double.parseDouble(other.get(bftk))))));
                }
            }
            // Receivable totals differ by mode. Offline adds the discount and actual-income
            // amounts, while online also adds refunds. For example, discount 5, refund 2 and
            // income 100 give 105 offline and 107 online. Values that DataUtil.isEmpty reports as
            // empty count as 0.
            if (printEvent.isOffline()) {
                double allmoney = Double.parseDouble(!DataUtil.isEmpty(other.get(yhtj)) ? other.get(yhtj) : "0")
                        +
                        Double.parseDouble(!DataUtil.isEmpty(other.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj))) ? other.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj)) : "0");
                sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}" + StringXmlUtil.getInstance().getString(R.string.string_print_ystj_yuan, String.valueOf(DoubleUtil.maybe(allmoney))));
            } else {
                double allmoney = Double.parseDouble(!DataUtil.isEmpty(other.get(yhtj)) ? other.get(yhtj) : "0")
                        +
                        Double.parseDouble(!DataUtil.isEmpty(other.get(StringXmlUtil.getInstance().getString(R.string.string_print_tktj))) ? other.get(StringXmlUtil.getInstance().getString(R.string.string_print_tktj)) : "0")
                        +
                        Double.parseDouble(!DataUtil.isEmpty(other.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj))) ? other.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj)) : "0");
                sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}" + StringXmlUtil.getInstance().getString(R.string.string_print_ystj_yuan, String.valueOf(DoubleUtil.maybe(allmoney))));
            }

            String dpyh = StringXmlUtil.getInstance().getString(R.string.string_print_dpyh);
            if (other.containsKey(dpyh)) {
                // The shop-discount line appears only offline, and only when that pay type was
                // recorded.
                if (printEvent.isOffline()) {//线下添加店家优惠
                    sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}" + StringXmlUtil.getInstance().getString(R.string.string_print_dpyh_yuan,
                            String.valueOf(DoubleUtil.maybe(Double.parseDouble(other.get(dpyh))))));
                }
            }
            String yye = StringXmlUtil.getInstance().getString(R.string.string_print_yye);
            if (other.containsKey(yye)) {
                sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}"
                        + StringXmlUtil.getInstance().getString(R.string.string_print_yye_yuan, String.valueOf(DoubleUtil.maybe(Double.parseDouble(other.get(yye))))));
            }
        }
        // This separator is added whether or not the totals block ran.
        sort.add(getFullLine());
        // A null turnover skips these four lines. The shtj line above is skipped the same way.
        if (null != printEvent.getTurnover()) {
            sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}"
                    + StringXmlUtil.getInstance().getString(R.string.string_print_zds, String.valueOf(DoubleUtil.maybe(Double.parseDouble(printEvent.getTurnover().getTotal_count())))));
            sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}"
                    + StringXmlUtil.getInstance().getString(R.string.string_print_dj_yuan, String.valueOf(DoubleUtil.maybe(Double.parseDouble(printEvent.getTurnover().getAvg_order())))));
            sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}"
                    + StringXmlUtil.getInstance().getString(R.string.string_print_xfrs, String.valueOf(DoubleUtil.maybe(Double.parseDouble(printEvent.getTurnover().getPeople_num())))));
            sort.add("^{" + getConfigOnlyFont(receiptLineBean) + "}"
                    + StringXmlUtil.getInstance().getString(R.string.string_print_rj_yuan, String.valueOf(DoubleUtil.maybe(Double.parseDouble(printEvent.getTurnover().getAvg_people())))));
        }
        // The trailing empty line ends this section before the next event's lines.
        sort.add(getEmptyLine());
        return sort;
    }
    /**
     * Shift-handover body, built in a fixed order: cashier name, pay-mode rows (or an empty-data
     * message), description, mixed-payment rows, then label/value pairs for member and float
     * figures. getData() is called many times, so it must return non-null data throughout.
     */
    private List<String> getShiftPrint(ChangeShiftsPrintEvent event, ReceiptLineBean bean){
        List<String> sort = new ArrayList<>();
        sort.add("^{"+getConfigOnlyFont(bean)+"}"
         + event.getData().getCashierName());
        List<Selfaudit> payMode=event.getData().getDetail();
        String modelMoney;
        // When there are no pay modes, only the empty message is printed, with no separator and no
        // description.
        if(DataUtil.isEmpty(payMode)){
            sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                    StringXmlUtil.getInstance().getString(R.string.empty_reserve));
        }else{
            sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                    StringXmlUtil.getInstance().getString(R.string.string_print_order_ch));
            for(Selfaudit say:payMode){
                // Each row holds three columns: mode name, amount prefixed with the full-width yen
                // sign, and the order count between the total and order labels.
                modelMoney = "^{" + getConfigOnlyFont(bean) + "[30]}" + say.getModelName()
                        + "^|^{[_R"+getConfigOnlyFont(bean)+"[50]]}"+
                        "\uffe5" + DoubleUtil.numConvert(say.getTotalMoney())
                        + "^|^{[_R"+getConfigOnlyFont(bean)+"[20]]}"+
                        StringXmlUtil.getInstance().getString(R.string.string_total) + say.getOrderCount() + StringXmlUtil.getInstance().getString(R.string.string_print_d);

                sort.add(modelMoney);
            }
            sort.add(getFullLine());
            sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                    event.getData().getDescription());
        }
        // The mixed-payment block appears only when its list is non-empty, and it sits after a
        // blank line.
        if(!DataUtil.isEmpty(event.getData().getGroupPayList())){
            sort.add(getEmptyLine());
            sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                    StringXmlUtil.getInstance().getString(R.string.string_print_hhzfsymx));
            for(Selfaudit say:event.getData().getGroupPayList()){
                modelMoney = "^{" + getConfigOnlyFont(bean) + "[30]}" + say.getModelName()
                        + "^|^{[_R"+getConfigOnlyFont(bean)+"[50]]}"+
                        "\uffe5" + DoubleUtil.numConvert(say.getTotalMoney())
                        + "^|^{[_R"+getConfigOnlyFont(bean)+"[20]]}"+
                        StringXmlUtil.getInstance().getString(R.string.string_total) + say.getOrderCount() + StringXmlUtil.getInstance().getString(R.string.string_print_d);
                sort.add(modelMoney);
            }
        }
        // From here each figure is printed as a label line followed by a separate value line. The
        // values are appended as they come from the data.
        sort.add(getEmptyLine());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_hycz));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getMemberRechargePrice());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_hycz_rufund));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getCredit_refund());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_hyczzs));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getVipGive());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_hyzxtk));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getVipRefuse());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_xkhys));
        // A blank membership value prints as "0" instead of empty text.
        String XKPrice = StringUtils.isBlank(event.getData().getMembership()) ? "0" : event.getData().getMembership();
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                XKPrice);
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_byj));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getImprest());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_gdtj));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getHang_order());
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                StringXmlUtil.getInstance().getString(R.string.string_print_tjrs));
        sort.add("^{"+getConfigOnlyFont(bean)+"}"+
                event.getData().getPeople_num());
        return sort;
    }
}
