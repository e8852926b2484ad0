/*
 * Turns one StickerPrintEntity into TSC label-printer command bytes for a single item sticker.
 * getFormat reads the sticker size and looks up a receipt template. If the template has fields,
 * each default field becomes one config-prefixed string in printFields, built by
 * formatNonCombinationFields or merged by formatCombinationFields, and those strings go to a TS
 * format parser together with a take code. If there is no template or it has no fields, getFormat
 * instead draws a fixed layout row by row, 30 dots apart. formatOrderSeq and formatTableNum supply
 * the shared label text, and the prefixes come from the inherited getConfig.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.norlarix.print.bean.TSConfig;
import com.norlarix.print.format.parse.FormatParseFactory;
import com.norlarix.print.format.parse.TSFormatParse;
import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.print.inner.bean.StickerPrintEntity;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.tablet.bean.TscCommand;
import com.ixdenex.tablet.bean.TscCommand.DENSITY;
import com.ixdenex.tablet.bean.TscCommand.DIRECTION;
import com.ixdenex.tablet.bean.TscCommand.FONTMUL;
import com.ixdenex.tablet.bean.TscCommand.FONTTYPE;
import com.ixdenex.tablet.bean.TscCommand.ROTATION;
import com.ixdenex.tablet.bean.TscCommand.SPEED;
import com.ixdenex.tablet.utils.Util;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Implements the inherited formatFontSize hook and relies on inherited helpers (getConfig,
 * getFullLine, formatShopperName, formatCommonContent, getCombinationReceiptFields) to build field
 * strings.
 */
public class StickerPrintFormatV3 extends BaseFormat {

    /**
     * Returns the full command vector by one of two paths: the template-driven parser path, which
     * returns early, or the hard-coded layout below it.
     */
    public Vector<Byte> getFormat(StickerPrintEntity stickerPrintEntity) {
        Util mUtil = Util.getInstanse();
        // These defaults stay in effect when the size string is empty or has no "x" separator.
        int stickerWidth = 40;
        int stickerHeight = 30;
        if (!TextUtils.isEmpty(stickerPrintEntity.getStickerSize())) {
            String stickerSize = stickerPrintEntity.getStickerSize();
            // A size of "35x25" splits into ["35","25"], giving width 35 and height 25; a string
            // without "x" gives one element and the defaults are kept.
            String[] split = stickerSize.split("x");
            if (split.length > 1) {
                stickerWidth = NumberUtil.parseInt(split[0]);
                stickerHeight = NumberUtil.parseInt(split[1]);
            }
        }
        // The command is built with the parsed width, so the later 40-to-34 change only affects
        // the TSConfig and not this command.
        TscCommand cmd = new TscCommand(stickerWidth, stickerHeight, 2);
        String receiptTypeUuid = ReceiptTypeEnum.KITCHEN_RECEIPT_40.getUuid();
        // This branch assigns the same uuid as the default, so the chosen template does not depend
        // on the sticker size.
        if (stickerWidth == 35 && stickerHeight == 25) {
            receiptTypeUuid = ReceiptTypeEnum.KITCHEN_RECEIPT_40.getUuid();
        }
        List<String> printFields = new ArrayList<>();
        ReceiptTemplateEtyBiz templateEtyBiz = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class);
        ReceiptTemplateEty receiptTemplateEty = templateEtyBiz.findReceiptTemplateEtyByUuid(receiptTypeUuid);
        // The template path runs only when a template exists and has fields; in every other case
        // control falls through to the fixed layout.
        if (receiptTemplateEty != null && !DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
            List<ReceiptField> receiptFields = receiptTemplateEty.getReceiptFields();
            for (ReceiptField currentReceiptField : receiptFields) {
                // Only fields whose is_default flag equals 1 are printed; every other value is
                // skipped.
                if (currentReceiptField.getIs_default() != 1) {
                    continue;
                }
                String name = currentReceiptField.getName();
                // A comma in the name marks a combination field, so "a,b" splits into two parts
                // and goes to formatCombinationFields.
                String[] split = name.split(",");
                if (split.length > 1) {
                    formatCombinationFields(stickerPrintEntity, printFields, receiptFields, currentReceiptField);
                } else {
                    formatNonCombinationFields(stickerPrintEntity, printFields, currentReceiptField, name);
                }
            }
            TSConfig config = new TSConfig();
            config.setReferenceX(0);
            config.setReferenceY(0);
            // A 40 mm width is passed to the parser as 34, and all other widths pass through
            // unchanged.
            if(stickerWidth == 40){
                stickerWidth = 34;
            }
            config.setPaperWidth(stickerWidth);
            config.setPaperHeight(stickerHeight);
            // Only the exact string "0" gives direction 0; any other value, null included, gives
            // 1.
            config.setDirection(TextUtils.equals(stickerPrintEntity.getStickerDirection(),"0") ? 0 : 1);


            // Take-code prefix depends on outerSupportId: 21 gives "M", 31 gives "E", 72 gives no
            // prefix, and everything else gives "T". For example, 21 with order seq 15 gives
            // "M15".
            StringBuffer takeCode = new StringBuffer();
            if (stickerPrintEntity.getOuterSupportId() == 21) {//美团
                takeCode.append("M");
                takeCode.append(stickerPrintEntity.getOrderSeq());
            } else if (stickerPrintEntity.getOuterSupportId() == 31) { //饿了么
                takeCode.append("E");
                takeCode.append(stickerPrintEntity.getOrderSeq());
            } else if (stickerPrintEntity.getOuterSupportId() == 4) {
                // For outerSupportId 4 with invokeSource 4, the code is "B" plus the take-meal
                // code, or plus the order seq when no take-meal code is set.
                if(stickerPrintEntity.getInvokeSource() == 4){
                    takeCode.append("B");
                    takeCode.append(TextUtils.isEmpty(stickerPrintEntity.getTakeMealCode())?stickerPrintEntity.getOrderSeq():stickerPrintEntity.getTakeMealCode());
                }else{
                    takeCode.append("T");
                    takeCode.append(stickerPrintEntity.getOrderSeq());
                }
            } else if(stickerPrintEntity.getOuterSupportId() == 72){
                takeCode.append(stickerPrintEntity.getOrderSeq());
            } else {
                takeCode.append("T");
                takeCode.append(stickerPrintEntity.getOrderSeq());
            }
            // The parser's output bytes are appended to the command, together with the
            // "take_code_ts" preference (default 0) and the trimmed take code.
            cmd.addArrayToCommand(((TSFormatParse) FormatParseFactory.getFormatParse(true, 57, config))
                    .format(printFields,SpUtil.getInt("take_code_ts",0), takeCode.toString().trim()));
            return cmd.getCommand();
        }
        // Fixed layout: printer setup has to precede addCls, and addCls has to precede all addText
        // calls so that text is drawn on a cleared buffer.
        cmd.addReference(4, 0);
        cmd.addSpeed(SPEED.SPEED1DIV5);
        cmd.addDensity(DENSITY.DNESITY1);
        if (TextUtils.equals(stickerPrintEntity.getStickerDirection(),"0")) {
            cmd.addDirection(DIRECTION.FORWARD);
        } else {
            cmd.addDirection(DIRECTION.BACKWARD);
        }

        cmd.addCls();
        // Only outerSupportId 101 hides the shop name row.
        boolean showShopper = true;
        StringBuilder printAdditionMsg = new StringBuilder("");
        // Header text is a platform label plus order seq for 21, 31, 81, 101 and 4. Otherwise a
        // table number is used if one is present, with the label chosen by whether a table uid
        // exists. Failing both, MyUtil.isOut_value(0) plus the order seq is used.
        if (stickerPrintEntity.getOuterSupportId() == 21) {//美团
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_meituan) + stickerPrintEntity.getOrderSeq());
        } else if (stickerPrintEntity.getOuterSupportId() == 31) { //饿了么
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_eleme) + stickerPrintEntity.getOrderSeq());
        } else if (81 == stickerPrintEntity.getOuterSupportId()) { //外卖
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_takeout) + stickerPrintEntity.getOrderSeq());
        } else if (101 == stickerPrintEntity.getOuterSupportId()) { //口碑
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.koubei) + stickerPrintEntity.getOrderSeq());
            showShopper = false;
        } else if (4 == stickerPrintEntity.getOuterSupportId()) {//在线点餐
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_sticker_online) + stickerPrintEntity.getOrderSeq());
        } else if (!TextUtils.isEmpty(stickerPrintEntity.getTableNum())) {//台号
            if (!TextUtils.isEmpty(stickerPrintEntity.getTableUid())) {
                printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_zh) + stickerPrintEntity.getTableNum());
            } else {
                printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.text_card_num2) + stickerPrintEntity.getTableNum());
            }
        }else{
            printAdditionMsg.append(MyUtil.isOut_value(0) + stickerPrintEntity.getOrderSeq());
        }

        // 口碑订单不打印店铺名
        int lineNumber = 0;
        if (showShopper) {
            String shopperName = stickerPrintEntity.getShopperName();
            // A shop name longer than 20 bytes is split at getSubLength(name, 20) into two rows,
            // at y 0 and y 30.
            if (mUtil.backLenth(shopperName) > 20) {//如果已超过20个字节,取其中完整的汉字串显示
                cmd.addText(4, 0, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, shopperName.substring(0, mUtil.getSubLength(shopperName, 20)));
                lineNumber++;
                cmd.addText(4, 30*lineNumber, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, shopperName.substring(mUtil.getSubLength(shopperName, 20), shopperName.length()));
            } else {
                cmd.addText(4, 0, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, shopperName);
            }
            // This extra increment moves the next row below the shop name, leaving lineNumber at 1
            // or 2.
            lineNumber++;
        }
        //标签打印第几份
        printAdditionMsg.append("    ").append("[" + stickerPrintEntity.getCurrentPosition() + "/" + stickerPrintEntity.getCount() + "]");
        cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, printAdditionMsg.toString());
        lineNumber++;
        // The reach-time row is printed only for outerSupportId 101 when a reach time is present.
        if (101 == stickerPrintEntity.getOuterSupportId()
                && !TextUtils.isEmpty(stickerPrintEntity.getReachTime())) {
            String reachTime = StringXmlUtil.getInstance().getString(R.string.string_print_take_time) + stickerPrintEntity.getReachTime();
            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, reachTime);
            lineNumber++;
        }
        //商品名称（包括商品名和商品编号）
        String goodsName = stickerPrintEntity.getGoodsName();
        // Up to 20 bytes the goods name uses one row, and 21 to 38 bytes use two rows. Beyond 38
        // bytes, only outerSupportId 31 keeps wrapping in 18-byte chunks up to 92 bytes; other
        // sources stop at the 38-byte boundary.
        if (mUtil.backLenth(goodsName) > 20) {//如果已超过20个字节,取其中完整的汉字串显示
            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, goodsName.substring(0, mUtil.getSubLength(goodsName, 20)));//20个字节数
            lineNumber++;
            // Example for source 31: a 50-byte name prints bytes 0-20, then 20-38, then 38 to the
            // end, using three rows.
            if (mUtil.backLenth(goodsName) > 38) {//如果已超过38个字节,取其中完整的汉字串显示
                cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                        goodsName.substring(mUtil.getSubLength(goodsName, 20), mUtil.getSubLength(goodsName, 38)));
                lineNumber++;
                if (stickerPrintEntity.getOuterSupportId() == 31) {
                    if (mUtil.backLenth(goodsName) > 56) {
                        cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                                goodsName.substring(mUtil.getSubLength(goodsName, 38), mUtil.getSubLength(goodsName, 56)));
                        lineNumber++;

                        if (mUtil.backLenth(goodsName) > 74) {
                            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                                    goodsName.substring(mUtil.getSubLength(goodsName, 56), mUtil.getSubLength(goodsName, 74)));
                            lineNumber++;
                            if (mUtil.backLenth(goodsName) > 92) {
                                cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                                        goodsName.substring(mUtil.getSubLength(goodsName, 74), mUtil.getSubLength(goodsName, 92)));
                                lineNumber++;
                            } else {
                                cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                                        goodsName.substring(mUtil.getSubLength(goodsName, 74), goodsName.length()));
                                lineNumber++;
                            }
                        } else {
                            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                                    goodsName.substring(mUtil.getSubLength(goodsName, 56), goodsName.length()));
                            lineNumber++;
                        }

                    } else {
                        cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                                goodsName.substring(mUtil.getSubLength(goodsName, 38), goodsName.length()));
                        lineNumber++;
                    }
                }
            } else {
                cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, goodsName.substring(mUtil.getSubLength(goodsName, 20), goodsName.length()));
                lineNumber++;
            }
        } else {
            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, goodsName);
            lineNumber++;
        }
        // The count part appears only when buyCount is non-null, and the price part only when
        // isPrintPrice equals 1. The row is skipped when both are absent.
        StringBuilder priceStr = new StringBuilder();
        if (stickerPrintEntity.getBuyCount() != null) {
            priceStr.append(StringXmlUtil.getInstance().getString(R.string.text_num2));
            priceStr.append(String.valueOf(stickerPrintEntity.getBuyCount()));
            priceStr.append("  ");
        }
        if (stickerPrintEntity.getIsPrintPrice() == 1) {
            priceStr.append("￥:");
            priceStr.append(String.valueOf(stickerPrintEntity.getGoodsPrices()));
            priceStr.append(StringXmlUtil.getInstance().getString(R.string.text_yuan));
        }

        //数量：价格
        if (priceStr.length() > 0) {
            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, priceStr.toString());
            lineNumber++;
        }

        //属性/备注
        String itemDesc = stickerPrintEntity.getItemDesc();
        // Empty descriptions and the literal text "null" are skipped, and the text is wrapped in
        // square brackets.
        if (!TextUtils.isEmpty(itemDesc) && !"null".equals(itemDesc)) {
            // The length test uses 18 bytes, but the first row is cut at getSubLength(desc, 19).
            // The second row ends at 38 bytes, so any text beyond 38 bytes is not printed.
            if (mUtil.backLenth(itemDesc) > 18) {//如果已超过18个字节,取其中完整的汉字串显示
                cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, "[" +
                        itemDesc.substring(0, mUtil.getSubLength(itemDesc, 19)));
                lineNumber++;
                if (mUtil.backLenth(itemDesc) > 38) {//如果已超过38个字节,只显示到第38个字节
                    cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                            itemDesc.substring(mUtil.getSubLength(itemDesc, 19), mUtil.getSubLength(itemDesc, 38)) + "]");
                    lineNumber++;
                } else {
                    cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1,
                            itemDesc.substring(mUtil.getSubLength(itemDesc, 19), itemDesc.length()) + "]");
                    lineNumber++;
                }
            } else {
                cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, "[" + itemDesc + "]");
                lineNumber++;
            }
        }

        // The time row is added only when fewer than 7 rows are used, so its y position is at most
        // 180.
        if (lineNumber < 7) {
            cmd.addText(4, lineNumber * 30, FONTTYPE.FONT_CHINESE, ROTATION.ROTATION_0, FONTMUL.MUL_1, FONTMUL.MUL_1, stickerPrintEntity.getTime());
        }
        // Density is raised just before printing, then one label is printed and the buzzer is
        // sounded.
        cmd.addDensity(DENSITY.DNESITY15);
        cmd.addPrint(1, 1);
        cmd.addSound(2, 100);
        return cmd.getCommand();
    }

    /**
     * Merges the child fields of a combination into one printFields entry carrying the parent's
     * config prefix.
     */
    private void formatCombinationFields(StickerPrintEntity stickerPrintEntity, List<String> printFields, List<ReceiptField> receiptFields, ReceiptField currentReceiptField) {
        //组合类型字段
        List<ReceiptField> combinationReceiptFields = getCombinationReceiptFields(currentReceiptField, receiptFields);
        if (!DataUtil.isEmpty(combinationReceiptFields)) {
            String combinationFieldName = "";
            for (ReceiptField childReceiptField : combinationReceiptFields) {
                // Each child is rendered into printFields first. A true result is taken to mean
                // that its entry is the last one in the list, which is then popped and stripped of
                // the child's prefix.
                boolean isAddPrintField = formatNonCombinationFields(stickerPrintEntity, printFields, childReceiptField,
                        childReceiptField.getName());
                if (isAddPrintField) {
                    String currentPrintField = printFields.get(printFields.size() - 1);
                    printFields.remove(printFields.size() - 1);
                    // Child texts are joined with a trailing space each; for example, order text
                    // "A1" and table text "T5" become "A1 T5 " under the parent prefix.
                    if (!TextUtils.isEmpty(currentPrintField)) {
                        currentPrintField = currentPrintField.replace(getConfig(childReceiptField), "");
                        combinationFieldName += currentPrintField + " ";
                    }
                }
            }
            // If no child produced text, nothing is added for the combination. A separator child
            // appends its line but returns false, so that line stays in the list as its own entry.
            if (!TextUtils.isEmpty(combinationFieldName)) {
                printFields.add(getConfig(currentReceiptField) + combinationFieldName);
            }
        }
    }

    /**
     * Dispatches on the field name and returns true only when it appended one config-prefixed
     * entry for the field. Unknown names, and fields whose data is empty, return false and add
     * nothing.
     */
    private boolean formatNonCombinationFields(StickerPrintEntity stickerPrintEntity, List<String> printFields, ReceiptField currentReceiptField, String name) {
        if (ReceiptFieldNameEnum.SEPARATOR.getName().equals(name)) {
            //直线 ----------------------
            printFields.add(getFullLine());
            // The separator appends a line but reports false, which keeps formatCombinationFields
            // from merging it.
            return false;
        } else if (ReceiptFieldNameEnum.STICKER_SHOP_NAME.getName().equals(name)) {
            //门店名称
            return formatShopperName(printFields, currentReceiptField);
        } else if (ReceiptFieldNameEnum.STICKER_ORDER_SEQ.getName().equals(name)) {
            //订单号
            String orderInfo = formatOrderSeq(stickerPrintEntity, true);
            // Uses the same source-dependent label as the fixed layout header, including the
            // MyUtil.isOut_value(0) prefix in the final case.
            printFields.add(getConfig(currentReceiptField) + orderInfo);
            return true;
        } else if (ReceiptFieldNameEnum.STICKER_KOUBEI_ORDER_SEQ.getName().equals(name)) {
            //口碑点餐号
            if (!TextUtils.isEmpty(stickerPrintEntity.getTakeMealCode())) {
                printFields.add(getConfig(currentReceiptField) + PrintUtil.getFormatHeader(currentReceiptField) + stickerPrintEntity.getTakeMealCode());
                return true;
            }
        } else if (ReceiptFieldNameEnum.STICKER_KOUBEI_REACH_TIME.getName().equals(name)) {
            //口碑到店时间
            if (!TextUtils.isEmpty(stickerPrintEntity.getReachTime())) {
                String reachTime = stickerPrintEntity.getReachTime();
                //到店时间可能是毫秒时间戳，也可能是格式化的时间字符串
                long longReachTime = NumberUtil.parseLong(reachTime);
                Date dateReachTime = null;
                if (longReachTime == 0) {
                    dateReachTime = DateUtils.getDateFromFormatString(reachTime, "yyyy-MM-dd HH:mm:ss");
                } else {
                    dateReachTime = new Date(longReachTime);
                }
                // If no date was obtained, the raw reach-time string is printed unchanged.
                if (dateReachTime != null) {
                    reachTime = DateUtils.formatDate(dateReachTime, "MM-dd HH:mm");
                }
                printFields.add(getConfig(currentReceiptField) + PrintUtil.getFormatHeader(currentReceiptField) + reachTime);
                return true;
            }
        } else if (ReceiptFieldNameEnum.STICKER_TAKEOUT_TYPE.getName().equals(name)) {
            //外卖标识
            String type = "";
            if (stickerPrintEntity.getOuterSupportId() == 21) {//美团
                type = StringXmlUtil.getInstance().getString(R.string.string_print_meituan);
            } else if (stickerPrintEntity.getOuterSupportId() == 31) { //饿了么
                type = StringXmlUtil.getInstance().getString(R.string.string_print_eleme);
            } else if (81 == stickerPrintEntity.getOuterSupportId()) {//外卖
                type = StringXmlUtil.getInstance().getString(R.string.string_print_takeout);
            }
            // A type label exists only for sources 21, 31 and 81; for any other source the field
            // adds nothing.
            if (!TextUtils.isEmpty(type)) {
                printFields.add(getConfig(currentReceiptField) + type);
                return true;
            }
        } else if (ReceiptFieldNameEnum.STICKER_TABLE_NUM.getName().equals(name)) {
            //桌号
            return formatTableNum(printFields, currentReceiptField, stickerPrintEntity);
        } else if (ReceiptFieldNameEnum.STICKER_WARE_NAME.getName().equals(name)) {
            //商品名
            printFields.add(getConfig(currentReceiptField) + stickerPrintEntity.getGoodsName());
            return true;
        } else if (ReceiptFieldNameEnum.STICKER_WARE_ATTRS.getName().equals(name)) {
            //商品属性
            String itemDesc = stickerPrintEntity.getItemDesc();
            // Unlike the fixed layout, this branch does not filter the literal text "null".
            if (!TextUtils.isEmpty(itemDesc)) {
                printFields.add(getConfig(currentReceiptField) + "[" + itemDesc + "]");
                return true;
            }
        } else if (ReceiptFieldNameEnum.STICKER_WARE_PRICE.getName().equals(name)) {
            //商品数量与价格
            StringBuilder waresNumAndPrice = new StringBuilder();
            if (stickerPrintEntity.getBuyCount() != null) {
                waresNumAndPrice.append(StringXmlUtil.getInstance().getString(R.string.text_num2));
                waresNumAndPrice.append(stickerPrintEntity.getBuyCount());
                waresNumAndPrice.append("  ");
            }
            // The "￥" sign is always appended, so the builder is never empty and this field is
            // always added.
            waresNumAndPrice.append("￥");
            waresNumAndPrice.append(stickerPrintEntity.getGoodsPrices());
            if (waresNumAndPrice.length() > 0) {
                printFields.add(getConfig(currentReceiptField) + waresNumAndPrice.toString());
                return true;
            }
        } else if (ReceiptFieldNameEnum.STICKER_PRINT_TIME.getName().equals(name)) {
            //打印时间
            String printOrderTime = DateUtils.formatDate(System.currentTimeMillis(), "MM-dd HH:mm");
            printFields.add(getConfig(currentReceiptField) + printOrderTime);
            return true;
        } else if (ReceiptFieldNameEnum.STICKER_TASK_MESSAGE.getName().equals(name)) {
            //打印份数
            if (stickerPrintEntity.getCurrentPackagePosition() == 0) {//不是套餐，第一个就是当前数
                printFields.add(getConfig(currentReceiptField) + "[" + stickerPrintEntity.getCurrentPosition() + "/" + stickerPrintEntity.getCount() + "]");
            } else {//套餐取的是套餐数
                printFields.add(getConfig(currentReceiptField) + "[" + stickerPrintEntity.getCurrentPackagePosition() + "/" + stickerPrintEntity.getCurrentPosition() + "/" + stickerPrintEntity.getCount() + "]");
            }
            return true;
        } else if (ReceiptFieldNameEnum.DEFAULT_STRING.getName().equals(name)) {
            // Free-text fields delegate to the inherited formatter with the template's stored
            // content.
            return formatCommonContent(printFields, currentReceiptField, currentReceiptField.getContent());
        }
        return false;
    }


    /**
     * Builds the order label for a source. Sources 21, 31 and 81 append "[预]" when a reach time is
     * set. isAddValue only matters in the final case, where false prints the bare order seq
     * without the MyUtil prefix.
     */
    private String formatOrderSeq(StickerPrintEntity stickerPrintEntity, boolean isAddValue) {
        StringBuilder printAdditionMsg = new StringBuilder("");
        if (stickerPrintEntity.getOuterSupportId() == 21) {//美团
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_meituan) + stickerPrintEntity.getOrderSeq());
            if (!TextUtils.isEmpty(stickerPrintEntity.getReachTime())) {
                printAdditionMsg.append("[预]");
            }
        } else if (stickerPrintEntity.getOuterSupportId() == 31) { //饿了么
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_eleme) + stickerPrintEntity.getOrderSeq());
            if (!TextUtils.isEmpty(stickerPrintEntity.getReachTime())) {
                printAdditionMsg.append("[预]");
            }
        } else if (81 == stickerPrintEntity.getOuterSupportId()) {//外卖
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_takeout) + stickerPrintEntity.getOrderSeq());
            if (!TextUtils.isEmpty(stickerPrintEntity.getReachTime())) {
                printAdditionMsg.append("[预]");
            }
        } else if (101 == stickerPrintEntity.getOuterSupportId()) { //口碑
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.koubei) + stickerPrintEntity.getOrderSeq());

        } else if (4 == stickerPrintEntity.getOuterSupportId()) {//在线点餐
            printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_sticker_online) + stickerPrintEntity.getOrderSeq());
        } else if (!TextUtils.isEmpty(stickerPrintEntity.getTableNum())) {//台号
            if (!TextUtils.isEmpty(stickerPrintEntity.getTableUid())) {
                printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.string_print_zh) + stickerPrintEntity.getTableNum());
            } else {
                printAdditionMsg.append(StringXmlUtil.getInstance().getString(R.string.text_card_num2) + stickerPrintEntity.getTableNum());
            }
        }else if(!isAddValue){
            printAdditionMsg.append(stickerPrintEntity.getOrderSeq());
        } else {
            printAdditionMsg.append(MyUtil.isOut_value(0) + stickerPrintEntity.getOrderSeq());
        }
        return printAdditionMsg.toString();
    }

    /**
     * Adds a table entry only when a table number exists, choosing the label by whether a table
     * uid is set; otherwise it returns false and adds nothing.
     */
    private boolean formatTableNum(List<String> printFields, ReceiptField currentReceiptField, StickerPrintEntity stickerPrintEntity) {
        if (!TextUtils.isEmpty(stickerPrintEntity.getTableNum())) {
            if (!TextUtils.isEmpty(stickerPrintEntity.getTableUid())) {
                printFields.add(getConfig(currentReceiptField)+ StringXmlUtil.getInstance().getString(R.string.string_print_zh) + stickerPrintEntity.getTableNum());
            } else {
                printFields.add(getConfig(currentReceiptField)+ StringXmlUtil.getInstance().getString(R.string.text_card_num2) + stickerPrintEntity.getTableNum());
            }
            return true;
        }
        return false;
    }

    /**
     * 面板字体大小：1度-12度：1x
     * 其余：2X
     */
    @Override
    protected String formatFontSize(int fontSize) {
        // Zero and negative sizes also return "1x", and 13 or more returns "2X", with the letter
        // case exactly as written.
        if (fontSize <= 12) {
            return "1x";
        } else {
            return "2X";
        }
    }
}
