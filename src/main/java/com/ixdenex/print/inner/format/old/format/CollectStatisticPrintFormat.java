/*
 * Builds the ordered rows of a cashier summary receipt from a CollectStatisticsPrintEvent: shopper
 * name, online or offline heading, print time, machine number, per-category details, amount
 * summary, turnover statistics, date range, optional statistics machine and a sign-off line.
 * getPrintFormats calls getDetailContent before the summary block because getDetailContent fills
 * the tempLis field with category totals that the summary then looks up by localized description.
 * tempLis is never cleared, so on a reused instance entries from an earlier call stay in it.
 */
package com.ixdenex.print.inner.format.old.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.statistics.CollectInfo;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.print.inner.format.old.event.CollectStatisticsPrintEvent;
import com.ixdenex.tablet.BaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Function :收银汇总打印格式
 */
public class CollectStatisticPrintFormat extends IPrintFormat<CollectStatisticsPrintEvent> {

    /**
     * Maps a category description to its total-money string, filled only for flag-1 rows in
     * getDetailContent. Keys are later matched against string resources, so a summary line appears
     * only when a description equals that resource text exactly.
     */
    private HashMap<String,String> tempLis = new HashMap<String,String>();

    /**
     * The event handed to the superclass is what every method here reads as event.
     */
    public CollectStatisticPrintFormat(CollectStatisticsPrintEvent event) {
        super(event);
    }

    /**
     * Builds a fresh list on each call; the order of additions is the printed order.
     */
    @Override
    public List<PrintFormat> getPrintFormats() {
        List<PrintFormat> list = new ArrayList<>();
        list.add(new PrintFormat(34, 1, " ", true, event.getShopperName()));
        /**
         * 头部
         */
        if (event.isOffline()) {
            // Heading text depends only on the offline flag; both branches add a row with the same
            // layout.
            list.add(new PrintFormat(34, 1, "-", true, StringXmlUtil.getInstance().getString(R.string.string_print_syhz_offline)));
        } else {
            list.add(new PrintFormat(34, 1, "-", true, StringXmlUtil.getInstance().getString(R.string.string_print_syhz_online)));
        }
        /**
         * 时间 + 编码
         */
        list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_report_print_time,event.getPrintDate())));
        // The machine number comes from the app-wide config, not from the event.
        list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_machine_num,BaseApp.getInstance().getConfigXml().getMachineId())));
        /**
         * 详细信息
         */
        list.addAll(getDetailContent());
        /**
         * 插入营业额
         */
        list.add(getLineDivider());
        // The amount summary prints only if at least one flag-1 category was recorded; otherwise
        // not even the turnover total prints and the two dividers end up next to each other.
        if (tempLis.size()>0) {
            if (null != event.getTurnover()) {
                // Amounts are stored as strings and parsed here; a non-numeric total_price throws
                // NumberFormatException and no list is returned.
                list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_shtj_yuan,
                        String.valueOf(DoubleUtil.maybe(Double.parseDouble(event.getTurnover().getTotal_price()))))));
            }
            String sParam = StringXmlUtil.getInstance().getString(R.string.string_print_yhtj);
            if (tempLis.containsKey(sParam)) {
                 // Each optional line prints only when its category key is present in tempLis.
                 list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_yhtj_yuan,
                         String.valueOf(DoubleUtil.maybe(Double.parseDouble(tempLis.get(sParam)))))));
            }
            /** 退款  */
            String sParam2 = StringXmlUtil.getInstance().getString(R.string.string_print_tktj);
            // The refund total is printed only for online summaries.
            if (tempLis.containsKey(sParam2) && !event.isOffline()) {
                 list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_bftkze,
                         String.valueOf(DoubleUtil.maybe(Double.parseDouble(tempLis.get(sParam2)))))));
            }

            // Offline receipts total the discount and string_print_shtj amounts; online receipts
            // also add the refund amount. An entry that DataUtil.isEmpty reports as empty counts
            // as "0", e.g. discount 5.0, refund 2.0, shtj 93.0 gives 100.0 online and 98.0
            // offline.
            if (event.isOffline()) {
                double total_price2 = Double.parseDouble(!DataUtil.isEmpty(tempLis.get(sParam))?tempLis.get(sParam):"0")
                        +Double.parseDouble(!DataUtil.isEmpty(tempLis.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj)))?tempLis.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj)):"0");
                list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_ystj_yuan,
                        String.valueOf(DoubleUtil.maybe(total_price2)))));
            } else {
                double total_price2 =Double.parseDouble(!DataUtil.isEmpty(tempLis.get(sParam))?tempLis.get(sParam):"0")
                        +Double.parseDouble(!DataUtil.isEmpty(tempLis.get(sParam2))?tempLis.get(sParam2):"0")
                        +Double.parseDouble(!DataUtil.isEmpty(tempLis.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj)))?tempLis.get(StringXmlUtil.getInstance().getString(R.string.string_print_shtj)):"0");
                list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_ystj_yuan,
                        String.valueOf(DoubleUtil.maybe(total_price2)))));
            }
            String sParamDingMeng = StringXmlUtil.getInstance().getString(R.string.string_print_dpyh);
            // This discount line is printed only offline.
            if (tempLis.containsKey(sParamDingMeng) && event.isOffline()) {
                 list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_dpyh_yuan,
                         String.valueOf(DoubleUtil.maybe(Double.parseDouble(tempLis.get(sParamDingMeng)))))));
            }

            String sParam3 = StringXmlUtil.getInstance().getString(R.string.string_print_yye);
            if (tempLis.containsKey(sParam3)) {
                 list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_yye_yuan,
                         String.valueOf(DoubleUtil.maybe(Double.parseDouble(tempLis.get(sParam3)))))));
            }
        }

        list.add(getLineDivider());

        /**
         * 营业统计插入
         */
        if (null != event.getTurnover()) {
            list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_zds,
                    String.valueOf(DoubleUtil.maybe(Double.parseDouble(event.getTurnover().getTotal_count()))))));//总单数
            list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_dj_yuan,
                    String.valueOf(DoubleUtil.maybe(Double.parseDouble(event.getTurnover().getAvg_order()))))));//单均（元）
            list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_xfrs,
                    String.valueOf(DoubleUtil.maybe(Double.parseDouble(event.getTurnover().getPeople_num()))))));//消費人數
            list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_rj_yuan,
                   String.valueOf(DoubleUtil.maybe(Double.parseDouble(event.getTurnover().getAvg_people()))))));//人均（元）
        }

        list.add(getLineDivider());
        /**
         * 日期
         */
        list.add(new PrintFormat(17, 0, " ", false,  StringXmlUtil.getInstance().getString(R.string.string_print_start_time,
                event.getStartDate())));

        list.add(new PrintFormat(17, 0, " ", false,  StringXmlUtil.getInstance().getString(R.string.end_date,event.getEndDate())));
        String machineName = event.getMachineName();
        // A machine name of "-1" is treated like an empty one and leaves out the statistics
        // machine line.
        if(!TextUtils.isEmpty(machineName) && ! "-1".equals(machineName)) {
            list.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_tjjqh,machineName)));
        }

        list.add(getLineDivider());
        /**
         * 尾部
         */
        list.add(new PrintFormat(34, 0, " ", true,  StringXmlUtil.getInstance().getString(R.string.main_submit_sign)));
        return  list;
    }

    /**
     * 获取汇总明细
     */
    private List<PrintFormat> getDetailContent() {
        List<PrintFormat> list = new ArrayList<>();
        // With a null or empty collect list, a payment-mode title, a blank line and a no-data
        // message print instead, and tempLis gets no entries, so the summary block is skipped.
        if(null != event.getCollectInfo() && event.getCollectInfo().size() > 0) {
            for (CollectInfo info : event.getCollectInfo()) {
                // Flag-1 entries are category headings: each gets a divider above it and is
                // recorded in tempLis, where a repeated description overwrites the earlier total.
                if (1 == info.getFalg()) {
                    list.add(getLineDivider());
                    tempLis.put(info.getDescript(), info.getTotal_money());
                    list.add(new PrintFormat(17, 1,
                            " ", false, String.format("%1$s  %2$s", info.getDescript(),
                            String.valueOf(DoubleUtil.maybe(Double.parseDouble(info.getTotal_money()))))));
                } else {
                    // Other entries print as item rows of description, count and money; the count
                    // is formatted with one decimal under Locale.CHINA so the separator is always
                    // a dot, e.g. 3 becomes "3.0".
                    list.add(new PrintFormat(17, 4,
                            " ", false,
                            info.getDescript(),
                            String.format(Locale.CHINA, "%.1f", DoubleUtil.maybe(Double.parseDouble(info.getTotal_count()))),
                            String.valueOf(DoubleUtil.maybe(Double.parseDouble(info.getTotal_money())))));

                }
            }
        } else {
            list.add(new PrintFormat(17, 0, " ", false,  StringXmlUtil.getInstance().getString(R.string.collect_paymodel)));
            list.add(getEmptyLine());
            list.add(new PrintFormat(17, 0, " ", false,  StringXmlUtil.getInstance().getString(R.string.koubei_order_nodata)));
        }
        return list;
    }

    /**
     * The three row helpers differ only in the fill character: "*" here, a space for a blank line
     * and "-" for a line divider.
     */
    private PrintFormat getDivider() {
        return new PrintFormat(17,5,"*",false, "");
    }

    private PrintFormat getEmptyLine() {
        return new PrintFormat(17,5," ",false, "");
    }

    private PrintFormat getLineDivider() {
        return new PrintFormat(17,5,"-",false, "");
    }

}
