/*
 * Builds the printable lines for the locked-order goods statistics receipt from a stored receipt
 * template. queryLockGoodsStatisticsFormatList picks the 58 or 80 template by paper width, walks
 * its fields in order and hands each enabled one to setNameValue. setNameValue turns each field
 * into zero or more lines. The goods-list field is expanded by setLockGoodsList into a header row,
 * one row per goods entry and a final combined row. getColumnValue wraps each cell in the width
 * and style markup. The inherited BaseFormat helpers supply the shared pieces such as title,
 * separator, image and the trailing version line.
 */
package com.ixdenex.print.inner.format;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.LockGoodsStatisticsPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 锁单商品统计界面数据
 */
public class LockGoodsStatisticsTicketFormat extends BaseFormat {

    /**
     * Holds the singleton in a nested class, so the instance is created only when getInstance
     * first touches this holder class.
     */
    public static class TickFormatHelper {
        private static final LockGoodsStatisticsTicketFormat INSTANCE = new LockGoodsStatisticsTicketFormat();
    }

    public static LockGoodsStatisticsTicketFormat getInstance() {
        return LockGoodsStatisticsTicketFormat.TickFormatHelper.INSTANCE;
    }

    /**
     * 查询锁单界面商品统计数据
     * @param printEvent 锁单界面商品统计格式数据
     * @param deviceTicketWidth 小票宽度，80 使用 80 模板，其余使用 58 模板
     * @return 打印行列表，模板不存在或无字段时返回 null
     */
    public List<String> queryLockGoodsStatisticsFormatList(LockGoodsStatisticsPrintEvent printEvent, int deviceTicketWidth) {
        String queryLockStatisticsSubjectCode = ReceiptTypeEnum.LOCKED_LIST_CLASSIFY_RECEIPT_58.getUuid();
        if(deviceTicketWidth == 80) {
            queryLockStatisticsSubjectCode = ReceiptTypeEnum.LOCKED_LIST_CLASSIFY_RECEIPT_80.getUuid();
        }

        // Returns null when no template with this UUID is stored. Callers must then handle a null
        // list rather than an empty one.
        ReceiptTemplateEty etyReceiptTemplateList = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(queryLockStatisticsSubjectCode);
        if(etyReceiptTemplateList == null){
            return null;
        }
        List<ReceiptField> receiptFieldList = etyReceiptTemplateList.getReceiptFields();
        // A null or empty field list also gives null, so no app-version line is produced for a
        // template without fields.
        if(DataUtil.isEmpty(etyReceiptTemplateList.getReceiptFields())){
            return null;
        }
        List<String> printDateList = new ArrayList<>();
        //超找数据列表
        List<CurrentPromotion> printCurrentList = printEvent.getData().getGoodList();
        // Template field order decides line order on the receipt. Fields whose is_default is 0 are
        // skipped and print nothing.
        for(ReceiptField etyReceiptField : receiptFieldList){
            if(etyReceiptField.getIs_default() == 0){
                continue;
            }
            setNameValue(printDateList,etyReceiptField, printCurrentList);
        }
        formatAppVersion(printDateList);
        return printDateList;
    }

    /**
     * Dispatches on the field name. Names not listed here add no line. Label-style fields are
     * written as getConfig prefix, then desc or content, then the value.
     */
    private void setNameValue(List<String> printDataList, ReceiptField etyReceiptField,List<CurrentPromotion> printCurrentList) {
        switch (etyReceiptField.getName()) {
            case "Nick":
                formatShopperName(printDataList,etyReceiptField);
                break;
            case "Title":
                formatTitle(printDataList,etyReceiptField);
                break;
            case "PrintTime":
            case "StartTime":
            case "EndTime":
                // All three time fields print the current clock time in yyyy-MM-dd HH:mm:ss, not a
                // time taken from the event.
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc() + DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                break;
            case "NmcItems":
                setLockGoodsList(printDataList,etyReceiptField,printCurrentList);
                break;
            case "Separator":
                printDataList.add(getFullLine());
                break;
            case "SignConfirm":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getDesc());
                break;
            case "FieldImage":
                formatImg(printDataList,etyReceiptField);
                break;
            case "DefaultString":
                printDataList.add(getConfig(etyReceiptField) + etyReceiptField.getContent());
                break;
        }
    }


    /**
     * Emits the goods table. First comes one header line built from the visible columns, then one
     * line per goods entry, then a separator and a combined row that aggregates all entries.
     */
    private void setLockGoodsList(List<String> printDataList, ReceiptField etyReceiptField,List<CurrentPromotion> printCurrentList) {
        List<ReceiptGoodsColumn> etyReceiptGoodsColumnList = etyReceiptField.getColumn_list();
        List<CurrentPromotion> currentPromotionList = new ArrayList<>();
        // Works on a new list so that appending the combined row leaves the event's own goods list
        // unchanged.
        currentPromotionList.addAll(printCurrentList);
        List<String> isOpenCol = new ArrayList<>();
        StringBuffer titleSbf = new StringBuffer();
        // Only columns with is_hide 0 are shown. isOpenCol keeps their codes in template order so
        // each data row reuses exactly the header's columns.
        for (ReceiptGoodsColumn etyReceiptGoodsColumn : etyReceiptGoodsColumnList) {
            if (etyReceiptGoodsColumn.getIs_hide() == 0) {
                titleSbf.append(getColumnValue(etyReceiptField,etyReceiptGoodsColumn.getColumn_code(), etyReceiptGoodsColumn.getColumn_name()));
                isOpenCol.add(etyReceiptGoodsColumn.getColumn_code());
            }
        }
        // The header line is added before the visibility check. If every column is hidden, this
        // still yields one empty line and no goods rows.
        printDataList.add(titleSbf.toString());
        if(DataUtil.isEmpty(isOpenCol)){
            return;
        }

        // Extra row marked with id -1000, which is recognised below to place a separator before
        // it. Its name comes from the localized combined-label string.
        CurrentPromotion zhCurrentPromotion = new CurrentPromotion();
        zhCurrentPromotion.setId(-1000L);
        zhCurrentPromotion.setName(StringXmlUtil.getInstance().getString(R.string.string_combined));
        for (CurrentPromotion currentPromotion : currentPromotionList) {
            // Each entry adds 1 to the count and its price to the running price. For example,
            // entries priced 2.5 and 4 raise the count by 2 and the price by 6.5.
            zhCurrentPromotion.setChooseCount(zhCurrentPromotion.getChooseCount() + 1);
            zhCurrentPromotion.setPrice(DoubleUtil.add(zhCurrentPromotion.getPrice(),currentPromotion.getPrice()));
        }
        currentPromotionList.add(zhCurrentPromotion);

        // Cells are appended in the template's column order, the same order as the header row.
        for (CurrentPromotion currentPromotion : currentPromotionList) {
            StringBuffer lengthSbf = new StringBuffer();
            for (String colCode : isOpenCol) {
            if("NameColumn".equals(colCode)){
                lengthSbf.append(getColumnValue(etyReceiptField,"NameColumn",currentPromotion.getName()));
            }
            if("CountColumn".equals(colCode)){
                // A count of zero or below is printed as 1. For the combined row the count is the
                // number of entries added above.
                double choseCount = currentPromotion.getChooseCount();
                if(choseCount <= 0){
                    choseCount = 1;
                }
                lengthSbf.append(getColumnValue(etyReceiptField,"CountColumn",choseCount));
            }
            if("MoneyColumn".equals(colCode)){
                lengthSbf.append(getColumnValue(etyReceiptField,"MoneyColumn",currentPromotion.getPrice()));
            }
            // Money and unit price cells both print getPrice.
            if("UnitPriceColumn".equals(colCode)){
                lengthSbf.append(getColumnValue(etyReceiptField,"UnitPriceColumn",currentPromotion.getPrice()));
            }
            if("TimeColumn".equals(colCode)) {
                // Each row's time cell shows the current time as MM-dd HH:mm.
                lengthSbf.append(getColumnValue(etyReceiptField, "TimeColumn",DateUtils.formatDate(System.currentTimeMillis(),"MM-dd HH:mm")));
            }
            }
            // Only the combined row has id -1000. Because it was appended last, the separator
            // always lands just before the final row.
            if (currentPromotion.getId() == -1000) {
                printDataList.add(getFullLine());
            }
            printDataList.add(lengthSbf.toString());
        }
    }

    /**
     * Builds one cell. The prefix from formatFontSize comes first, then #B when the field is bold,
     * then the column width in brackets and the value, closed by ^|.
     */
    private String getColumnValue(ReceiptField etyReceiptField,String columnCode, Object value) {
        StringBuilder lengthSbf = new StringBuilder();
        lengthSbf.append(formatFontSize(etyReceiptField.getFont_size()));
        if(etyReceiptField.getIs_bold() == 1){
            lengthSbf.append("#B");
        }
        String charSet = lengthSbf.toString();
        // Stays -1 for an unrecognised column code, so neither switch matches and an empty string
        // is returned.
        int lengthLine = -1;
        String result = "";
        switch (columnCode) {
            case "NameColumn":
                lengthLine = 0;
                break;
            case "CountColumn":
                lengthLine = 2;
                break;
            case "MoneyColumn":
                lengthLine = 3;
                break;
            case "UnitPriceColumn":
                lengthLine = 4;
                break;
            case "TimeColumn":
                lengthLine = 1;
                break;
        }
        // Widths per column are 25 for name, 30 for time and 15 for count, money and unit price.
        // For example, a bold name cell for "Tea" becomes ^{_L, the size prefix, #B[25]}Tea^|.
        switch (lengthLine) {
            case 0:
                //名称
                result = "^{_L" + charSet + "[25]}" + value + "^|";
                break;
            case 1:
                //时间
                result = "^{_L" + charSet + "[30]}" + value + "^|";
                break;
            case 2:
            case 3:
            case 4:
                //数量、金额或单价
                result = "^{_L" + charSet + "[15]}" + value + "^|";
                break;
        }
        return result;
    }
}
