/*
 * Builds the printable text lines for four tickets from stored receipt templates: table binding,
 * table change or merge, moving dishes between tables, and urging or starting dishes. Each public
 * method picks the width-80 or width-58 template by uuid and returns null when that template is
 * missing or its print flag is 0. Otherwise it walks the template fields in order, skips disabled
 * ones, and appends lines for each field. Item fields go through formatItem, which writes a
 * header, one row per dish with its notes and package contents, and returns the count printed in
 * the total row. Fields not handled here fall to the base class's order formatting, and the two
 * overrides replace the table-number and order-sequence lines for specific receipt codes.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.print.inner.event.impl.BlindTablePrintEvent;
import com.ixdenex.print.inner.event.impl.ReminderPrintEvent;
import com.ixdenex.print.inner.event.impl.ShiftMenuEvent;
import com.ixdenex.print.inner.event.impl.TableChangePrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.printapi.bean.TablePrintEty;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * Every ticket is built through one shared instance; the private constructor and the holder class
 * keep it the only one.
 */
public class RemindTicketFormatV3 extends BaseFormat {

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call and not when the outer class loads.
     */
    private static class RemindTicketFormatV3Holder{
        private static RemindTicketFormatV3 instance = new RemindTicketFormatV3();
    }
    private RemindTicketFormatV3(){}
    public static RemindTicketFormatV3 getInstance(){
        return RemindTicketFormatV3Holder.instance;
    }

    //绑台打印
    public List<String> getBindTableFormat(BlindTablePrintEvent event, int paperWidth) {

        // Width 80 selects the 80 template, and every other width, not only 58, falls to the 58
        // template.
        String uuid = paperWidth == 80 ? ReceiptTypeEnum.TABLE_BIND_RECEIPT_80.getUuid() : ReceiptTypeEnum.TABLE_BIND_RECEIPT_58.getUuid();
        ReceiptTemplateEtyBiz receiptTemplateEtyDao = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class);
        ReceiptTemplateEty ety = receiptTemplateEtyDao.findReceiptTemplateEtyByUuid(uuid);

        // A missing template or a print flag of 0 yields null rather than an empty list, so the
        // caller can tell "do not print" apart from "nothing to print".
        if(ety == null || ety.getIsNeedPrint() == 0){
            return null;
        }
        List<String> printStrList = new ArrayList<>();
        List<ReceiptField> fields = ety.getReceiptFields();

        // A template with no fields gives back an empty list.
        if(!DataUtil.isEmpty(fields)){

            for (ReceiptField field : fields) {
                // Only fields whose is_default is exactly 1 are printed; 0 and any other value are
                // skipped.
                if (field.getIs_default() != 1) {
                    continue;
                }
                String fieldName = field.getName();

                // Both item field names render the same block: the header row, the dish rows, a
                // full separator line, and then a total row whose count is the sum returned by
                // formatItem.
                if(ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName) || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(fieldName)){

                    // Without an order, the whole item block, including its header and total row,
                    // is left out.
                    if (event.getOrder() != null) {
                        //基础显示
                        double totalGoodsCount = formatItem(printStrList, field, event.getOrder().getItems(), -1);
                        //合计
                        GoodsPrintBean goodsPrintBeanTotal = new GoodsPrintBean();
                        goodsPrintBeanTotal.setName("合计");
                        goodsPrintBeanTotal.setCount(totalGoodsCount);
                        // The total row goes through the same row formatter as the dishes and is
                        // flagged as a package item, as the package component rows are.
                        goodsPrintBeanTotal.setPackageItem(true);
                        printStrList.add(getFullLine());
                        printStrList.add(formatItemMoreRow(field, goodsPrintBeanTotal, false, false));

                    }
                }else if(ReceiptFieldNameEnum.BIND_TIME.getName().equals(fieldName)){
                    // The bind time comes from the event and not from the order, so it prints even
                    // when the order is null.
                    formatCommonContent(printStrList, field, event.getBlindTime());
                }else if(ReceiptFieldNameEnum.TABLE_CODE.getName().equals(fieldName)){

                    // The table name also comes from the event, prefixed by the field's header
                    // text and the field's config markup.
                    String tablenum = PrintUtil.getFormatHeader(field) +
                            event.getBlindTableName();
                    printStrList.add(getConfig(field)+tablenum);

                } else {
                    // Every other field is formatted from the order by the base class, and prints
                    // nothing when the event has no order.
                    if (event.getOrder() != null) {
                        receiptField2PrintStrForOrder(printStrList, field, event.getOrder());
                    }
                }
            }
        }
        return printStrList;
    }



    /*
     *  换台 拼台打印
     */
    public List<String> getMoveOrMergeTableFormat(TableChangePrintEvent event, int paperWidth) {
        // Type 0 selects the table-change template and type 1 the merge template; any other type
        // keeps the empty uuid for the lookup.
        String uuid = "";
        switch (event.getType()) {
            case 0:// 换台
                uuid = paperWidth == 80 ? ReceiptTypeEnum.TABLE_CHANGE_RECEIPT_80.getUuid() : ReceiptTypeEnum.TABLE_CHANGE_RECEIPT_58.getUuid();
                break;
            case 1:// 拼台
                uuid = paperWidth == 80 ? ReceiptTypeEnum.MERGE_TABLE_RECEIPT_80.getUuid() : ReceiptTypeEnum.MERGE_TABLE_RECEIPT_58.getUuid();
                break;
        }

        ReceiptTemplateEtyBiz receiptTemplateEtyDao = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class);
        ReceiptTemplateEty ety = receiptTemplateEtyDao.findReceiptTemplateEtyByUuid(uuid);

        if(ety == null || ety.getIsNeedPrint() == 0){
            return null;
        }
        List<String> printStrList = new ArrayList<>();
        List<ReceiptField> fields = ety.getReceiptFields();

        if(!DataUtil.isEmpty(fields)){

            // The table data is fetched once before the loop and feeds the order-number,
            // change-time, person-count and table fields.
            TablePrintEty data = event.getAddTable();

            for (ReceiptField field : fields) {
                if (field.getIs_default() != 1) {
                    continue;
                }
                String fieldName = field.getName();

                if (ReceiptFieldNameEnum.ORDER_NO.getName().equals(fieldName)) {
                    formatCommonContent(printStrList, field, data.getChangedOrderNum());
                }else if (ReceiptFieldNameEnum.CHANGE_TIME.getName().equals(fieldName)) {
                    formatCommonContent(printStrList, field, data.getChangeTime());
                } else if (ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName) || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(fieldName)) {

                    if (event.getOrder() != null) {
                        double totalGoodsCount = formatItem(printStrList, field, event.getOrder().getItems(), -1);
                        //合计
                        GoodsPrintBean goodsPrintBeanTotal = new GoodsPrintBean();
                        goodsPrintBeanTotal.setName("合计");
                        goodsPrintBeanTotal.setCount(totalGoodsCount);
                        goodsPrintBeanTotal.setPackageItem(true);
                        printStrList.add(getFullLine());
                        printStrList.add(formatItemMoreRow(field, goodsPrintBeanTotal, false, false));
                    }


                } else if (ReceiptFieldNameEnum.ORDER_PERSON_NUM.getName().equals(fieldName)) {
                    // The person count is turned into text by string concatenation before
                    // formatting.
                    formatCommonContent(printStrList, field, data.getTotalPeopleNum()+"");
                } else if(ReceiptFieldNameEnum.TABLES.getName().equals(fieldName) || ReceiptFieldNameEnum.OLD_TABLE_CODE.getName().equals(fieldName)){

                    // The table-list and old-table fields both print the before value, while the
                    // merged-tables and new-table fields below both print the after value.
                    formatCommonContent(printStrList, field, data.getChangeBefore());

                }else if(ReceiptFieldNameEnum.MERGE_TABLES.getName().equals(fieldName) || ReceiptFieldNameEnum.NEW_TABLE_CODE.getName().equals(fieldName)){

                    formatCommonContent(printStrList, field, data.getChangeNow());

                }else {
                    if (event.getOrder() != null) {
                        receiptField2PrintStrForOrder(printStrList, field, event.getOrder());
                    }
                }
            }
        }
        return printStrList;
    }

    /**
     * 转菜打印
     */
    public List<String> getTurnGoodsFormat(ShiftMenuEvent event, int paperWidth) {

        // The same width rule applies: 80 picks the 80 template and any other width picks the 58
        // one.
        String uuid = paperWidth == 80 ? ReceiptTypeEnum.TURN_GOODS_RECEIPT_80.getUuid() : ReceiptTypeEnum.TURN_GOODS_RECEIPT_58.getUuid();
        ReceiptTemplateEtyBiz receiptTemplateEtyDao = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class);
        ReceiptTemplateEty ety = receiptTemplateEtyDao.findReceiptTemplateEtyByUuid(uuid);

        if(ety == null || ety.getIsNeedPrint() == 0){
            return null;
        }
        List<String> printStrList = new ArrayList<>();
        List<ReceiptField> fields = ety.getReceiptFields();

        if(!DataUtil.isEmpty(fields)){


            for (ReceiptField field : fields) {
                if (field.getIs_default() != 1) {
                    continue;
                }
                String fieldName = field.getName();
                // Three field names share the item block here, and the dishes come from
                // event.getList() instead of the order's items.
                if (ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName)
                        || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(fieldName)
                        || ReceiptFieldNameEnum.TRUN_GOODS_LIST.getName().equals(fieldName)
                ) {
                    // The block depends only on the event's own list, so it prints even when the
                    // event carries no order.
                    if (event.getList() != null) {
                        //基础显示
                        double totalGoodsCount = formatItem(printStrList, field, event.getList(), -1);
                        //合计
                        GoodsPrintBean goodsPrintBeanTotal = new GoodsPrintBean();
                        goodsPrintBeanTotal.setName("合计");
                        goodsPrintBeanTotal.setCount(totalGoodsCount);
                        goodsPrintBeanTotal.setPackageItem(true);
                        printStrList.add(getFullLine());
                        printStrList.add(formatItemMoreRow(field, goodsPrintBeanTotal, false, false));
                    }
                } else if (ReceiptFieldNameEnum.OLD_TABLE_NAME.getName().equals(fieldName)){
                    formatCommonContent(printStrList, field, event.getOldTableNum());
                }  else if (ReceiptFieldNameEnum.NEW_TABLE_NAME.getName().equals(fieldName)){
                    formatCommonContent(printStrList, field, event.getNewTableNum());
                } else if (ReceiptFieldNameEnum.ORDER_NUM.getName().equals(fieldName)){
                    formatCommonContent(printStrList, field, event.getOrderNum());
                } else if (ReceiptFieldNameEnum.PERSON_NUM.getName().equals(fieldName)){
                    formatCommonContent(printStrList, field, event.getPersonNum()+"");
                } else if(ReceiptFieldNameEnum.ORDER_TIME.getName().equals(fieldName)){
                    // The order time is taken from the event's date and formatted with seconds
                    // before it is printed.
                    String dST = DateUtils.formatDate(event.getDate(),"yyyy-MM-dd HH:mm:ss");
                    formatCommonContent(printStrList, field, dST);
                } else {
                    if (event.getOrder() != null) {
                        receiptField2PrintStrForOrder(printStrList, field, event.getOrder());
                    }
                }
            }
            // The app version line is appended after all fields, and only when the template has
            // fields.
            formatAppVersion(printStrList);
        }
        return printStrList;
    }

    /**
     * 催菜/起菜打印，标题随类型变化
     */
    public List<String> geUrgeKitchenFormat(ReminderPrintEvent event, int paperWidth) {
        // Urge and start tickets share one template, and only the title text changes with the
        // event type.
        String uuid = paperWidth == 80 ? ReceiptTypeEnum.URGE_VEGETABLES_TICKET_80.getUuid() : ReceiptTypeEnum.URGE_VEGETABLES_TICKET_58.getUuid();


        ReceiptTemplateEtyBiz receiptTemplateEtyDao = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class);
        ReceiptTemplateEty ety = receiptTemplateEtyDao.findReceiptTemplateEtyByUuid(uuid);

        if(ety == null || ety.getIsNeedPrint() == 0){
            return null;
        }
        List<String> printStrList = new ArrayList<>();
        List<ReceiptField> fields = ety.getReceiptFields();

        if(!DataUtil.isEmpty(fields)){

            for (ReceiptField field : fields) {
                if (field.getIs_default() != 1) {
                    continue;
                }
                String fieldName = field.getName();

                if (ReceiptFieldNameEnum.TITLE.getName().equals(fieldName)) {
                    // Type 1 takes the string_print_qcd title; every other type takes the
                    // text_urging_order title.
                    formatCommonContent(printStrList, field, StringXmlUtil.getInstance().getString(event.getType() == 1 ? R.string.string_print_qcd : com.ixdenex.tablet.R.string.text_urging_order));
                }
                else if (ReceiptFieldNameEnum.NC_ITEMS.getName().equals(fieldName) || ReceiptFieldNameEnum.NMC_ITEMS.getName().equals(fieldName)) {

                    // Like the other branches, this one skips the item block when there is no
                    // order.
                    if (event.getOrder() != null && event.getOrder().getItems() != null) {
                        // The event type is passed on, so type 0 prints only the selected dishes
                        // with a prefix, whereas the other ticket methods pass -1 and print every
                        // dish.
                        double totalGoodsCount = formatItem(printStrList, field, event.getOrder().getItems(), event.getType());
                        //合计
                        GoodsPrintBean goodsPrintBeanTotal = new GoodsPrintBean();
                        goodsPrintBeanTotal.setName("合计");
                        goodsPrintBeanTotal.setCount(totalGoodsCount);
                        goodsPrintBeanTotal.setPackageItem(true);
                        printStrList.add(getFullLine());
                        printStrList.add(formatItemMoreRow(field, goodsPrintBeanTotal, false, false));
                    }
                } else {
                    if (event.getOrder() != null) {
                        receiptField2PrintStrForOrder(printStrList, field, event.getOrder());
                    }
                }
            }
            formatAppVersion(printStrList);
        }
        return printStrList;
    }

    @Override
    protected boolean formatTableNum(List<String> printStrList, ReceiptField field, Order order) {
        // Only the width-80 urge ticket code is handled here; the width-58 urge code and all other
        // codes defer to the base class.
        if (ReceiptTypeEnum.URGE_VEGETABLES_TICKET_80.getReceiptCode()
                .equals(field.getReceipt_code())) {
            String tablenum;
            // With no table number, the line falls back to the refund_order_seq text plus the
            // formatted order sequence, so the kitchen still gets an identifier.
            if (TextUtils.isEmpty(order.getTableNum())) {
                tablenum = StringXmlUtil.getInstance().getString(R.string.refund_order_seq)+
                        MyUtil.getOrderSeqType().format(order.getOrderSeq());
            } else {
                tablenum = PrintUtil.getFormatHeader(field) + order.getTableNum();
            }
            printStrList.add(getConfig(field)+tablenum);
            // Returns true after adding its own line.
            return true;
        } else {
            return super.formatTableNum(printStrList, field, order);
        }
    }

    @Override
    protected boolean formatOrderSeq(List<String> printStrList, ReceiptField field, Order order){
        // Only the width-80 bind ticket code is handled here; its line is the MyUtil.isOut_value
        // text for the order's isOut value followed by the formatted order sequence.
        if (ReceiptTypeEnum.TABLE_BIND_RECEIPT_80.getReceiptCode()
                .equals(field.getReceipt_code())) {
            String tablenum = MyUtil.getOrderSeqType().format(order.getOrderSeq());
            String str = MyUtil.isOut_value(order.getIsOut()) + tablenum;
            printStrList.add(getConfig(field)+str);
            return true;
        } else {
            return super.formatOrderSeq(printStrList, field, order);
        }
    }

    /**
     * Appends the header row and the dish rows for listAll and returns their quantity total.
     * Package dishes (flag 1, 2 or 3) add each component's count times the package count, not
     * their own count, while other dishes add their bought count. Example: a package bought 2
     * times with components of 1 and 3 adds 2 + 6 = 8, and a plain dish with count 1.5 adds 1.5.
     * Dishes dropped by the type-0 filter add nothing.
     */
    private double formatItem(List<String> printStrList, ReceiptField field, List<Item> listAll, int type) {

        double totalGoodsCount = 0;

        // The header row is written even when the list is empty or null, and in that case the
        // method returns 0.
        String title = formatItemMoreRow(field, null, true, false);

        printStrList.add(title);

        if (!DataUtil.isEmpty(listAll)) {

            for (Item item : listAll) {

                GoodsPrintBean goodsPrintBean = new GoodsPrintBean();
                goodsPrintBean.setName(item.getGoodsName());
                goodsPrintBean.setCount(item.getBuyConut());
                goodsPrintBean.setPackageItem(false);

                // Type 0 keeps only the dishes whose isSelect is 1 and prefixes their names with
                // the string_print_cui text.
                if(type == 0){

                    if(item.getIsSelect() != 1){
                        continue;
                    }

                    String str = StringXmlUtil.getInstance().getString(R.string.string_print_cui);
                    goodsPrintBean.setName(str+goodsPrintBean.getName());

                }

                printStrList.add(formatItemMoreRow(field, goodsPrintBean, false, false));

                String gDesc = item.getGoodsDesc();
                if (!TextUtils.isEmpty(gDesc)) {// 过滤产品备注中的 cjf、dbh 标记，小票上不打印
                    gDesc = gDesc.replace("cjf", "").replace("dbh", "");
                }
                // Standby flag 1, the cleaned description and the property text are merged into
                // one bracketed note, and an empty result prints no note row.
                String prop = getDescription(item.getStandBy()==1, gDesc, item.getPropdesc());

                if (!TextUtils.isEmpty(prop)) {
                    // 加价加菜类
                    GoodsPrintBean goodsPrintBean_prop = new GoodsPrintBean();
                    goodsPrintBean_prop.setName(prop);
                    // The note row carries the item's property price from PriceHelper and is
                    // marked as a property row.
                    goodsPrintBean_prop.setPrice(PriceHelper.getItemPropPrice(item,item.getItemProps()));
                    goodsPrintBean_prop.setProp(true);
                    printStrList.add(formatItemMoreRow(field, goodsPrintBean_prop, false, false));
                }
                if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 2 || item.getIsPackageGoods() == 3) {//套餐
                    // Package contents print only when item details exist, so a package without
                    // details adds nothing to the total.
                    List<GroupPackageItem> itemDetails = item.getItemDetails();
                    if (!DataUtil.isEmpty(itemDetails)) {// 有套餐内容就打印套餐内容
                        for (GroupPackageItem groupPackageItem : itemDetails) {
                            // A component's count is its quantity times the package's bought
                            // count, passed through DoubleUtil.mul and DoubleUtil.maybe. The
                            // running total is passed through maybe again after each addition.
                            double packageCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                            totalGoodsCount += packageCount;
                            totalGoodsCount = DoubleUtil.maybe(totalGoodsCount);

                            GoodsPrintBean goodsPrintBean_1 = new GoodsPrintBean();
                            // Component names are prefixed with " *" so that they read as
                            // belonging to the package row above them.
                            goodsPrintBean_1.setName(" *" + groupPackageItem.getGoodsName());
                            goodsPrintBean_1.setCount(packageCount);
                            goodsPrintBean_1.setPackageItem(true);
                            printStrList.add(formatItemMoreRow(field, goodsPrintBean_1, false, false));

                            String propName;
                            // Package type 2 prints the component's prop names, and types 1 and 3
                            // print its total prop description.
                            if(item.getIsPackageGoods() == 2){
                                propName = groupPackageItem.getPropNames();
                            }else {
                                propName = groupPackageItem.getPropTotalDesc();
                            }
                            // 加价
                            if (!TextUtils.isEmpty(propName)) {
                                GoodsPrintBean goodsPrintBean_2 = new GoodsPrintBean();
                                goodsPrintBean_2.setName(propName);
                                goodsPrintBean_2.setPrice(DoubleUtil.maybe(groupPackageItem.getPropTotalPrice()));
                                goodsPrintBean_2.setProp(true);
                                printStrList.add(formatItemMoreRow(field, goodsPrintBean_2, false, false));
                            }

                            String desc = groupPackageItem.getRemark();
                            if (!TextUtils.isEmpty(desc)) {
                                //remark产品备注
                                String remark = StringXmlUtil.getInstance().getString(R.string.text_remark2);
                                remark += desc;
                                // Remark lines bypass the row formatter and are written as plain
                                // text indented by four spaces.
                                printStrList.add("    "+remark);
                            }
                        }
                    }
                } else {
                    // Non-package dishes add their own bought count, normalized with
                    // DoubleUtil.maybe as the package branch is.
                    totalGoodsCount += item.getBuyConut();
                    totalGoodsCount = DoubleUtil.maybe(totalGoodsCount);
                }





            }
        }

        return totalGoodsCount;
    }

    /**
     * Joins the standby text (when isHasDesc), the description and prop with single spaces, and
     * wraps the result in brackets. Example: false, ",less salt" and "large" give "[less salt
     * large]". When all three parts are absent, the result is an empty string without brackets.
     */
    private String getDescription(boolean isHasDesc,String gDesc, String prop) {
        StringBuilder sb = new StringBuilder();

        if (isHasDesc) {
            sb.append(StringXmlUtil.getInstance().getString(R.string.text_equal_call));
        }

        if (!TextUtils.isEmpty(gDesc)) {
            // Only one comma is removed, and only when it is the first character.
            if (gDesc.startsWith(",")) {
                gDesc = gDesc.replaceFirst(",", "");
            }
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(gDesc);
        }

        if (!TextUtils.isEmpty(prop)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(prop);
        }

        if (sb.length() > 0) {
            sb.insert(0, "[");
            sb.insert(sb.length(), "]");
        }

        return sb.toString();
    }
}
