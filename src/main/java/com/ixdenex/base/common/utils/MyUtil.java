/*
 * Static helpers that turn stored codes and settings into localized display text: order-sequence
 * number formats, dine-in or takeaway labels, table labels, payment-method and pay-status names,
 * and printer connection types. It also parses and reformats date strings, builds compact UUIDs
 * and tests an order source. Every localized string comes from the StringXmlUtil singleton.
 * Business settings and shopper details are read from DBAppication.baseApp, and configured pay
 * modes come from the PayModeBiz service. getOrderSeqType and isOut_value use DBAppication.baseApp
 * without a null check, so it must be set up before either is called.
 */
package com.ixdenex.base.common.utils;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.BusinessSetting;
import calsavel.bean.Order;
import calsavel.bean.PayModeEty;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtil {

    public static final String PRINT_ERROR_FOUND_DRIVE = "ERROR_02001";
    public static final String MSG_PERMISSION_ON = "ERROR_02006";
    public static final String MSG_USBMANAGER_NULL = "ERROR_02008";
    public static final String MSG_UN_CONNECT = "ERROR_02011";
    public static final String PRINT_MSG_SUCCES = "ERROR_02012";
    public static final String PRINT_MSG_UN_SUCCES = "ERROR_02013";
    public static final String PRINT_MSG_EMPTY = "ERROR_02014";
    /**
     * A DecimalFormat built from an all-zero pattern pads a number with leading zeros up to the
     * pattern's digit count and never cuts longer numbers. With "000", 7 becomes "007" and 1234
     * stays "1234".
     */
    public static String orderSeqType1 = "00"; //订单号为2位
    public static String orderSeqType2 = "000";//订单号为3位
    public static String orderSeqType3 = "0000";//订单号为4位
    public static SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
    /**
     * Shared by getDateString for its parse-then-format round trip.
     */
    public static SimpleDateFormat formatter_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The pattern text is read once, when the class loads. Assigning a new value to
     * orderSeqType1..3 later does not change these formatters.
     */
    private static NumberFormat orderSeqFormat1 = new DecimalFormat(orderSeqType1);
    private static NumberFormat orderSeqFormat2 = new DecimalFormat(orderSeqType2);
    private static NumberFormat orderSeqFormat3 = new DecimalFormat(orderSeqType3);

    /**
     * Maps the order-sequence setting to a padding width: "3" gives four digits, "2" gives three,
     * "1" gives two. Any other value, including null, also gives two digits. For example, setting
     * "2" with sequence 5 formats as "005".
     */
    public static NumberFormat getOrderSeqType() {
        BusinessSetting businessSetting = DBAppication.baseApp.
                getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.CRT_ORDER_SEQ_TPE.getValue());

        // The literal is on the left of equals, so a null setting value never throws here and
        // falls through to the default.
        if ("3".equals(businessSetting.getSettingValue())) {  // 4
            return orderSeqFormat3;
        } else if ("2".equals(businessSetting.getSettingValue())) { //3
            return orderSeqFormat2;
        } else if ("1".equals(businessSetting.getSettingValue())) { //2
            return orderSeqFormat1;
        }

        return orderSeqFormat1;
    }

    /**
     * When shopper details exist and their UI_OUT_HIDE flag is 1, the generic order-number label
     * is returned whatever the type is. Otherwise type 0 gives the dine-in label, type 1 gives the
     * takeaway label, and any other type reaches the empty string at the end.
     */
    public static String isOut_value(int type) {
        if (DBAppication.baseApp.getShopperDetail() != null && DBAppication.baseApp.getShopperDetail().getUI_OUT_HIDE() == 1) {
            return StringXmlUtil.getInstance().getString(R.string.string_order_num);
        } else {
            if (type == 0) {
                return StringXmlUtil.getInstance().getString(R.string.string_dine_in);
            } else if (1 == type) {
                return StringXmlUtil.getInstance().getString(R.string.text_package);
            }
        }
        return "";
    }

    /**
     * 获取菜单列表显示的桌号
     * @param o
     * @return
     */
    public static String getShowTableNum(Order o) {
        // Forwards the order's table id, table name and location card to the three-argument
        // overload, so o must not be null.
        return getShowTableNum(o.getTableUid(), o.getTableNum(), o.getLocation_card());
    }

    /**
     * 获取菜单列表显示的桌号
     * @param table_id 桌Id
     * @param table_num 桌名
     * @param location_card 台位卡号
     * @return
     */
    public static String getShowTableNum(String table_id, String table_num, String location_card) {
        // Three cases. A name with a table id gives the dining-area prefix plus the name. A name
        // without an id gives the card-number prefix plus the name. No name gives the location
        // prefix plus location_card. For example, ("", "A3", "x") yields the card-number label
        // followed by "A3". A null location_card is appended as the text "null" by string
        // concatenation.
        if (!TextUtils.isEmpty(table_num)) {
            if (!TextUtils.isEmpty(table_id)) {
                return StringXmlUtil.getInstance().getString(R.string.string_dining_area) + table_num;
            } else {
                return StringXmlUtil.getInstance().getString(R.string.text_card_num) + table_num;
            }
        } else {
            return StringXmlUtil.getInstance().getString(R.string.string_table_location) + location_card;
        }
    }

    /**
     * Fetches every configured pay mode through the service factory on each call. Nothing here
     * caches the list, so each name lookup queries it again.
     */
    private static List<PayModeEty> getCustomPayMode() {
        return IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode();
    }

    public static String GETPAYMODEL(int order_payment_method) {

        // An empty pay code makes the two-argument version match configured modes by their numeric
        // prop value instead of by code.
        return GETPAYMODEL("", order_payment_method);
    }

    /**
     * Resolves a payment name in two stages. Configured pay modes are tried first, and the first
     * match in list order wins. Only if none matches is the built-in numeric table below used.
     */
    public static String GETPAYMODEL(String paycode, int order_payment_method) {
        String payTypeName = "";
        List<PayModeEty> customs = getCustomPayMode();
        if (!DataUtil.isEmpty(customs)) {
            for (PayModeEty custorm : customs) {
                // When a pay code is given, modes are compared by pay code only. A code that
                // matches no mode does not fall back to prop-value matching in this loop; the
                // method goes straight to the switch. For example, paycode "X" with no matching
                // mode and method 21 yields the WeChat label.
                if (!TextUtils.isEmpty(paycode)) {
                    if (paycode.equals(custorm.getPay_code())) {
                        return custorm.getModule_name();
                    }
                } else if (order_payment_method == custorm.getProp_value()) {
                    return custorm.getModule_name();
                }
            }
        }

        // Fixed mapping from numeric payment method to a localized name. It is used only when no
        // configured mode matched. A configured mode whose prop value equals one of these codes
        // therefore overrides the built-in name.
        switch (order_payment_method) {
            case 0:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_self_money);
                break;
            case 1://支付宝
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_ali_pay);
                break;
            case 9:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.text_cash_pay);
                break;
            case 10:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_pre_order);
                break;
            case 11:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_baidu);
                break;
            case 20:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_member);
                break;
            case 21://微信
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_wx);
                break;
            case 5000://口碑支付宝
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_koubei_ali_pay);
                break;
            case 5201://蚂蚁支付宝
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_ant_alipay);
                break;
            case 5202://蚂蚁微信
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_ant_wechat);
                break;
            case 8002://扫呗微信
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_saobei_weixin);
                break;
            case 401:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_alipay_transfer);
                break;
            case 402:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_wechat_transfer);
                break;
            case 6001:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_meituan_ali_pay);
                break;
            case 6002:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_meituan_wx);
                break;
            case 30101:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_waimai_meituan);
                break;
            case 30102:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_waimai_elema);
                break;
            case 31:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_qq);
                break;
            case 50:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_group_pay);// 聚合支付
                break;
            case 201:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_other_pay);
                break;
            case 301:  // 电子支付
                payTypeName = StringXmlUtil.getInstance().getString(R.string.text_electronic_pay);
                break;
            case 1000:  // 银行卡
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_bank);
                break;
            case 1001:  // 闪惠
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_common_shanhui);
                break;
            case 1002:  // 团购
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_common_group_buying);
                break;
            case 1003:  // 实体卡
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_entity_card);
                break;
            case 1004:  // 储值券
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_common_vouchers);
                break;
            case 1005:  // 百度外卖
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_baidu_takeaway);
                break;
            case 1006:  // 百度糯米
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_baidu_nuomi);
                break;
            case 1007:  // 美团/口碑团购
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_meituan_group_buying);
                break;
            case 1008:  // 代金券
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_vouchers);
                break;
            case 1009:  // 电子券
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_e_coupon);
                break;
            case 1010:  // 免费/赠送
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_free_or_charge);
                break;
            case 1011:  // 员工卡
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_employee_card);
                break;
            case 1012:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_again_favorable);
                break;
            case 1013:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_me_roll);
                break;
            case 1014:  // 校园卡
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_campus_card);
                break;
            case 1015:  // 券码
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_coupons);
                break;
            case 1016:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_conversion_ticket);
                break;
            // Any code not listed, including negative values, gets the unknown-payment label
            // rather than an empty string.
            default:
                payTypeName = StringXmlUtil.getInstance().getString(R.string.string_pay_type_unkonw);
        }
        return payTypeName;
    }

    /**
     * Maps a numeric pay status to its localized name. Codes 1–4 and 6–13 have entries.
     */
    public static String getPayStatus(int pay_status) {
        String statusName = "";
        switch (pay_status) {
            case 1:
                statusName = StringXmlUtil.getInstance().getString(R.string.text_has_check_out);
                break;
            case 2:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_checking_out);
                break;
            case 3:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_pre_order_space);
                break;
            case 4:
                statusName = StringXmlUtil.getInstance().getString(R.string.text_already_refund);
                break;
            case 6:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_pay_time_out);
                break;
            case 7:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_pay_cancel);
                break;
            case 8:
                statusName = StringXmlUtil.getInstance().getString(R.string.text_pay_fail);
                break;
            case 9:
                statusName = StringXmlUtil.getInstance().getString(R.string.text_preform);
                break;
            case 10:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_applying_for_refund);
                break;
            case 11:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_applying_for_refund_success);
                break;
            case 12:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_applying_for_anti_settiement);
                break;
            case 13:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_applying_for_anti_settiement_success);
                break;
            // Status 5, zero and any other unlisted value all show the unknown-status label.
            default:
                statusName = StringXmlUtil.getInstance().getString(R.string.string_unknow_space);
        }
        return statusName;
    }

    /**
     * Matching is exact and case-sensitive, so "usb" or null yields "". "USB" is returned
     * literally, while LAN, serial and Bluetooth are localized.
     */
    public static String printType(String printType) {
        if ("USB".equals(printType)) {
            return "USB";
        } else if ("LAN".equals(printType)) {
            return StringXmlUtil.getInstance().getString(R.string.string_ethernet);
        } else if ("SERIAL".equals(printType)) {
            return StringXmlUtil.getInstance().getString(R.string.string_serial);
        } else if ("BlueTooth".equals(printType)) {
            return StringXmlUtil.getInstance().getString(R.string.string_bluetooth);
        } else {
            return "";
        }
    }

    /**
     * 格式化日期,如果为空,则返回当前时间
     *
     * @param dateStr
     * @param format
     * @return
     */
    public static Date formatDateIfNullToCurrent(String dateStr, String format) {
        // A null or empty dateStr skips parsing. A ParseException is printed and swallowed. Both
        // cases end with the current time, so the result is never null. The format must be a valid
        // SimpleDateFormat pattern, because an invalid one throws from the constructor and is not
        // caught.
        Date formate = null;
        if (!TextUtils.isEmpty(dateStr)) {
            SimpleDateFormat formatter1 = new SimpleDateFormat(format);
            try {
                formate = formatter1.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (formate == null) {
            formate = new Date();
        }
        return formate;
    }

    /**
     * Finds the SimpleDateFormat pattern for a date string by testing whole-string regex matches.
     * Fourteen digits, eight digits, dashed date with seconds, dashed date alone, and dashed date
     * with minutes are tried in turn. The patterns cannot match the same input, so their order
     * does not affect the result. Unmatched text returns "". dateStr must not be null, because
     * trim is called on it first.
     */
    public static String getDatetimeFormat(String dateStr) {
        String formate;
        String date = dateStr.trim();
        Pattern p1 = Pattern.compile("[0-9]{4}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}[0-9]{2}");
        Matcher m1 = p1.matcher(date);
        if (m1.matches()) {
            formate = "yyyyMMddHHmmss";
            return formate;
        }

        Pattern p2 = Pattern.compile("[0-9]{4}[0-9]{2}[0-9]{2}");
        Matcher m2 = p2.matcher(date);
        if (m2.matches()) {
            formate = "yyyyMMdd";
            return formate;
        }

        Pattern p3 = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}");
        Matcher m3 = p3.matcher(date);
        if (m3.matches()) {
            formate = "yyyy-MM-dd HH:mm:ss";
            return formate;
        }

        Pattern p4 = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2}");
        Matcher m4 = p4.matcher(date);
        if (m4.matches()) {
            formate = "yyyy-MM-dd";
            return formate;
        }

        Pattern p5 = Pattern.compile("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}");
        Matcher m5 = p5.matcher(date);
        if (m5.matches()) {
            formate = "yyyy-MM-dd HH:mm";
            return formate;
        }

        formate = "";
        return formate;
    }

    /**
     * Reformats a date string to "MM-dd HH:mm". Empty input returns "". Text containing the "right
     * now" string is replaced by the "right now to dinner" text. Strings of five characters or
     * fewer, such as a bare "18:30", are returned unchanged.
     */
    public static String formatDate4Koubei(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String str;
        if (time.contains(StringXmlUtil.getInstance().getString(R.string.string_right_now))) {
            str = StringXmlUtil.getInstance().getString(R.string.string_right_now_to_dinner);
            return str;
        }

        if (time.length() <= 5) { // 如果是口碑的时间传过来的格式不一样
            return time;
        }

        Date formate = null;
        if (!TextUtils.isEmpty(time)) {

            // The pattern comes from getDatetimeFormat, so any of its five recognised layouts can
            // be parsed. When parsing fails, the current time is shown instead.
            SimpleDateFormat formatter = new SimpleDateFormat(getDatetimeFormat(time));
            try {
                formate = formatter.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (formate == null) {
            formate = new Date();
        }

        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        str = formatter.format(formate);
        return str;
    }

    /**
     * 转换时间
     *
     * @return
     */
    public static String formatDateHm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String str;
        if (time.contains(StringXmlUtil.getInstance().getString(R.string.string_right_now))) {
            str = StringXmlUtil.getInstance().getString(R.string.string_right_now_to_dinner);
            return str;
        }

        if (time.length() <= 5) { // 如果是口碑的时间传过来的格式不一样
            return time;
        }

        Date formate = null;
        if (!TextUtils.isEmpty(time)) {
            SimpleDateFormat formatter;
            // Unlike formatDate4Koubei, only the fixed "yyyy-MM-dd HH:mm:ss" layout is accepted.
            // Input in any other layout fails to parse and shows the current hour and minute.
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                formate = formatter.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (formate == null) {
            formate = new Date();
        }

        // Keeps only the hour and minute of the parsed value. For example, a "yyyy-MM-dd 18:05:00"
        // input gives "18:05".
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        str = formatter.format(formate);
        return str;
    }

    /**
     * 生成一个32位的UUID
     */
    public synchronized static String getUUId() {
        UUID uuid = UUID.randomUUID();
        // 去掉“-”符号
        return uuid.toString().toLowerCase().replaceAll("-", "");
    }

    /**
     * Parses date as "yyyy-MM-dd HH:mm:ss", formats it back and compares the two strings. Text
     * that is lenient or off-format, such as a month of 13 rolling over, differs after the round
     * trip, so the original input is returned.
     */
    public static String getDateString(String date) {
        try {
            Date dates = formatter_time.parse(date);
            String strings = formatter_time.format(dates);
            if (date.equals(strings)) {
                return formatter_time.format(dates);
            } else {
                return date;
            }
        } catch (Exception e) {
            return date;
        }
    }

    /**
     * True only for order sources 21, 31 and 81. Every other value, including 0, counts as not a
     * takeaway order.
     */
    public static boolean isWaimaiOrder(long orderSource) {
        return 21L == orderSource || 31L == orderSource
                || 81L == orderSource;
    }


}
