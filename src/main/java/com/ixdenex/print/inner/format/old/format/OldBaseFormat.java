/*
 * Builds receipt text for a printer as lists of marked-up strings. Each protected set* helper
 * appends zero or more lines to the caller's contents list, and most lines start with a style tag
 * that getConfig derives from a ReceiptLineBean: font size, alignment, bold, image, bar code or QR
 * code. Shop data comes from the BaseApp singleton, shared preferences and services obtained
 * through IManager.ManagerFactory, while order data comes from the Order argument. printItem
 * writes the goods section: it adds a header row, splits the order's items into normal, added and
 * refunded groups, and passes each group to formatItems, which lays out rows, combo children,
 * attributes and remarks through formatItemMoreRow. The order of lines on the receipt is the order
 * in which a caller invokes the helpers.
 */
package com.ixdenex.print.inner.format.old.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.print.inner.util.PrintFormatUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Employee;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.ReceiptLineBean;
import calsavel.bean.ShopDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields, so instances keep no state between calls. Subclasses call these helpers in
 * the sequence of their receipt template, and each helper writes into the list it is given instead
 * of returning text.
 */
public class OldBaseFormat {

    protected void setPropaganda(List<String> contents, ReceiptLineBean rlb) {
        // The shop's slogan text comes from the shopper detail, and an empty value adds no line at
        // all.
        String s = getShopperWords();
        if (!TextUtils.isEmpty(s)) {
            contents.add(getConfig(rlb) + s);
        }
    }

    protected void setLogo(List<String> contents, ReceiptLineBean rlb) {
        String logo = BaseApp.getInstance().getShopperDetail()
                .getMinLogo();
        if (!TextUtils.isEmpty(logo)) {
            // Keeps only the text after the last '/', so "a/b/logo.png" gives "logo.png". With no
            // '/' present, lastIndexOf returns -1 and the whole string is kept.
            String name = logo.substring(logo.lastIndexOf("/") + 1,
                    logo.length());
            String path = String.format(Constants.LOGO_FILE_PATH, name);
            File file = new File(path);
            // Only a logo file already stored on the device is printed. The line carries the local
            // file path behind the style tag, followed by a blank spacer line.
            if (file.exists()) {
                contents.add(getConfig(rlb) + path);
                contents.add(getEmptyLine());
            }
        }
    }

    protected void setImage(List<String> contents, ReceiptLineBean rlb, String path) {
        // An empty path adds nothing, not even the spacer lines that would otherwise surround the
        // image.
        if (!TextUtils.isEmpty(path)) {
            contents.add(getEmptyLine());
            contents.add(getConfig(rlb) + path);
            contents.add(getEmptyLine());
        }
    }

    protected void setShopperName(List<String> contents, ReceiptLineBean rlb) {
        String s = getShopName();
        if (!TextUtils.isEmpty(s)) {
            contents.add(getConfig(rlb) + s);
        }
    }

    protected void setTicketType(List<String> contents, ReceiptLineBean rlb) {
        // Prints the template line's own configured value as the receipt title.
        contents.add(getConfig(rlb) + rlb.getValue());
    }

    protected void setTicketTypeWithAdd(List<String> contents, ReceiptLineBean rlb) {
        contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.string_print_jctzd));
    }

    protected void setQrCode(List<String> contents, ReceiptLineBean rlb, String text, String desc) {
        // The spacer and the code line are added whatever text holds; only the caption line
        // depends on desc.
        contents.add(getEmptyLine());
        // getConfigByQR returns a "^QRC" tag when rlb is an img line named eatingcode, so the text
        // is handed to the printer as a QR payload.
        contents.add(getConfigByQR(rlb) + text);
        if (!TextUtils.isEmpty(desc)) {
            try {
                // The caption is styled from a copy whose type is switched to text, so it keeps
                // only the font, alignment and bold flags and gets no code tag. The original rlb
                // is not modified. If cloning throws, only the caption is lost and the code line
                // stays.
                ReceiptLineBean textRlb = (ReceiptLineBean) rlb.clone();
                textRlb.setType("text");
                contents.add(getConfigByQR(textRlb) + desc);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setBarCode(List<String> contents, ReceiptLineBean rlb, String text, String desc) {
        contents.add(getEmptyLine());
        // Same pattern as setQrCode but through getConfig. For an img line named eatingcode at
        // font size 14 this gives a bar code tag such as "^{^BC[100]}".
        contents.add(getConfig(rlb) + text);
        if (!TextUtils.isEmpty(desc)) {
            try {
                // The copy is switched to text so the caption prints as styled text rather than as
                // a second bar code.
                ReceiptLineBean textRlb = (ReceiptLineBean) rlb.clone();
                textRlb.setType("text");
                contents.add(getConfig(textRlb) + desc);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setPrintTime(List<String> contents, ReceiptLineBean rlb, String time) {
        if (!TextUtils.isEmpty(time)) {
            // The time string is appended after the order_print_time label, and an empty time adds
            // no line.
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.order_print_time) + time);
        }
    }

    protected void setStartTime(List<String> contents, ReceiptLineBean rlb, String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            // Unlike setPrintTime, the time is passed as a format argument to the start_date
            // string rather than appended after a label; setEndTime does the same with end_date.
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.start_date, startTime));
        }
    }

    protected void setEndTime(List<String> contents, ReceiptLineBean rlb, String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.end_date, endTime));
        }
    }

    protected void setMachineName(List<String> contents, ReceiptLineBean rlb, long adminId) {
        // Looks the device name up by id. When no device is found or its name is null,
        // getMachineName returns an empty string and no line is added.
        String s = getMachineName(adminId);
        if (!TextUtils.isEmpty(s)) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.string_auto_create_jqh_69498) + s);
        }
    }

    protected void setMachineName(List<String> contents, ReceiptLineBean rlb, String shopDeviceName) {
        // Overload for callers that already hold the device name; it uses the same label as the
        // id-based version.
        if (!TextUtils.isEmpty(shopDeviceName)) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.string_auto_create_jqh_69498) + shopDeviceName);
        }
    }

    protected void setTableName(List<String> contents, ReceiptLineBean rlb, Order order) {
        // getTableNum returns an empty string when the order has neither a table number nor a
        // location card, and then no line is printed.
        String s = getTableNum(order);
        if (!TextUtils.isEmpty(s)) {
            contents.add(getConfig(rlb) + s);
        }
    }

    protected void setTradeNo(List<String> contents, ReceiptLineBean rlb, Order order) {
        // Only a null trade number is skipped. An empty trade number still prints the label with
        // nothing after it.
        if (order != null && order.getTradeNo() != null) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.refund_tradeNo) + order.getTradeNo());
        }
    }

    protected void setPayType(List<String> contents, ReceiptLineBean rlb, Order order) {
        StringBuilder sbPay = new StringBuilder();
        sbPay.append(StringXmlUtil.getInstance().getString(R.string.order_text_pay_mode));
        // Pay model 10 wins over any stored pay name. Otherwise the stored pay name is used, and
        // MyUtil.GETPAYMODEL maps the numeric model only when that name is empty.
        if (10 == order.getPayModel()) {
            sbPay.append(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_pay_type_pre_order));
        } else if (!TextUtils.isEmpty(order.getPayName())) {
            sbPay.append(order.getPayName());
        } else {
            sbPay.append(MyUtil.GETPAYMODEL(order.getPayModel()));
        }
        contents.add(getConfig(rlb) + sbPay.toString());
    }

    protected void setDashLine(List<String> contents, ReceiptLineBean rlb) {
        // Ignores rlb; the full-line tag from getFullLine is used as is.
        contents.add(getFullLine());
    }

    protected void setEmptyLine(List<String> contents, ReceiptLineBean rlb) {
        // Ignores rlb; adds the same single space that getEmptyLine returns.
        contents.add(" ");
    }

    protected void setPeopleNum(List<String> contents, ReceiptLineBean rlb, Order order) {
        // A null order or a people count of zero or less leaves the line out.
        if (order != null && order.getPeopleNumber() > 0) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.string_auto_create_jcrs_22624) + order.getPeopleNumber());
        }
    }

    protected void setConfirm(List<String> contents, ReceiptLineBean rlb) {
        contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.main_submit_sign));
    }

    protected void setOrderTime(List<String> contents, ReceiptLineBean rlb, Order order) {
        // Dereferences order and its order date without a check, so the caller must pass both as
        // non-null. The date uses a 24-hour pattern, for example "2020-01-02 13:05:09".
        contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.takeout_order_time) + DateUtils.formatDate(order.getOrderDate().longValue(), "yyyy-MM-dd HH:mm:ss"));
    }

    protected void setPayTime(List<String> contents, ReceiptLineBean rlb, Order order) {
        if (order != null && order.getPayTime() != null) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.refund_orderTime) + DateUtils.formatDate(order.getPayTime().longValue(), "yyyy-MM-dd HH:mm:ss"));
        }
    }


    protected void setOrderSource(List<String> contents, Order order, ReceiptLineBean rlb) {
        // The source line appears only for orders that carry a pay time, and it names the
        // single_pos_name string as the source.
        if (order != null && order.getPayTime() != null) {
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.order_from_with_name, StringXmlUtil.getInstance().getString(R.string.single_pos_name)));
        }
    }

    protected void setOrderNum(List<String> contents, ReceiptLineBean rlb, Order order) {
        if (!TextUtils.isEmpty(order.getOrderNum())) {
            // The "NO：" prefix uses a full-width colon, and an empty order number adds no line.
            contents.add(getConfig(rlb) + "NO：" + order.getOrderNum());
        }
    }

    protected void setOperatorCash(List<String> contents, ReceiptLineBean rlb, Order order) {
        if (order != null) {
            String empNumber = "";
            // A job number stored on the order is used first; otherwise the worker number
            // configured for this device.
            if (order.getEmployeeJobNum() != null) {
                empNumber = order.getEmployeeJobNum();
            } else {
                empNumber = BaseApp.getInstance().getConfigXml().getWorkerNum();
            }
            String empName = empNumber;
            try {
                // Lookup failures are caught and logged, so the line still prints and shows the
                // job number in place of a name.
                EmployeeBiz service = IManager.ManagerFactory.getService(EmployeeBiz.class);
                Employee employee = service.findEmployee(empNumber);
                if (null != employee && !TextUtils.isEmpty(employee.getName())) {
                    empName = employee.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A job name stored on the order overrides both the looked-up name and the job number.
            if (!TextUtils.isEmpty(order.getEmployeeJobName())) {
                empName = order.getEmployeeJobName();
            }
            // The rules below run in order and later ones overwrite earlier ones. Scan-type orders
            // first get the customer_pay text; a CASHIER or STORE job type with a non-empty job
            // name then shows that name; payment source 1 finally restores empName. Example: outer
            // support id 4, job type STORE, job name set, payment source 0 prints the job name.
            String operatorName = empName;
            //是扫码订单（包括自助点餐）
            if (isScanOrder(order)) {
                operatorName = StringXmlUtil.getInstance().getString(R.string.customer_pay);
            }

            //是收银员或者店员，显示有身份的人
            if ("CASHIER".equals(order.getEmployeeJobType()) || "STORE".equals(order.getEmployeeJobType())) {
                String sjOperatorAppName = getSJAppOperator(order);
                if (!TextUtils.isEmpty(sjOperatorAppName)) {
                    operatorName = sjOperatorAppName;
                }
            }

            //支付来源为1时显示员工姓名
            if (order.getPayment_source() == 1) {
                operatorName = empName;
            }
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.cashier, operatorName));
        }
    }

    /**
     * 加入开台员 order.getTableOpener()
     */
    protected void setOperatorTable(List<String> contents, ReceiptLineBean rlb, Order order) {
        // Printed only for orders linked to a table, that is, with a non-empty table uid.
        if (order != null && !TextUtils.isEmpty(order.getTableUid())) {
            String empNumber = "";
            if (order.getTableOpener() != null) {
                empNumber = order.getTableOpener();
            } else {
                empNumber = BaseApp.getInstance().getConfigXml().getWorkerNum();
            }
            String empName = empNumber;
            try {
                EmployeeBiz service = IManager.ManagerFactory.getService(EmployeeBiz.class);
                Employee employee = service.findEmployee(empNumber);
                if (null != employee && !TextUtils.isEmpty(employee.getName())) {
                    empName = employee.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An opener of "CUSTOMER" replaces the name with fixed customer-scan text. The
            // employee lookup above still runs first, with "CUSTOMER" as the job number.
            if (TextUtils.equals(order.getTableOpener(), "CUSTOMER")) {
                empName = "顾客扫码下单";
            }
            contents.add(getConfig(rlb) + "开台员：" + empName);
        }
    }

    protected void setOperatorOrder(List<String> contents, ReceiptLineBean rlb, Order order) {
        if (order != null) {
            // Starts empty, so a non-scan order whose items carry no job names prints the label
            // with nothing after it.
            String operatorName = "";
            if (isScanOrder(order)) {//是扫码订单（包括自助点餐）
                operatorName = StringXmlUtil.getInstance().getString(R.string.string_print_gksmxd);
            }
            if (order != null && order.getItems() != null && order.getItems().size() > 0) {
                List<Item> items = order.getItems();

                //默认显示出单人(开单时候订单中菜品的操作员)
                Item item = items.get(0);//拿第一条
                if (item != null && !TextUtils.isEmpty(item.getEmployeeJobName())) {
                    operatorName = item.getEmployeeJobName();
                }
                //有加菜时显示加菜人，如果加菜有多个人，只取排序后的第一个
                List<Item> itemList = new ArrayList<>();
                itemList.addAll(order.getItems());
                CollectionsUtil.sortAsc(itemList);
                // The first item flagged isAdd 1 in sorted order decides the name and the loop
                // stops there. A CUSTOMER job type or a missing job name shows the gksmxd text;
                // otherwise the item's job name is shown.
                for (Item pItem : itemList) {
                    if (pItem != null && pItem.getIsAdd() == 1) {
                        boolean isContinue = false;
                        if (!TextUtils.isEmpty(pItem.getEmployeeJobType())) {
                            if ("CUSTOMER".equals(pItem.getEmployeeJobType())) {
                                //顾客扫码下单
                                isContinue = true;
                            }
                        }
                        //如果某个菜(道)是由顾客扫码下单的, 则显示"顾客扫码下单";  正常则显示 EmployeeJobName
                        operatorName = TextUtils.isEmpty(pItem.getEmployeeJobName()) || isContinue
                        ? StringXmlUtil.getInstance().getString(R.string.string_print_gksmxd)
                        : pItem.getEmployeeJobName();
                        break;
                    }
                }
            }
            contents.add(getConfig(rlb) + StringXmlUtil.getInstance().getString(R.string.string_print_dcy) + operatorName);
        }
    }

    protected void setQRCode(List<String> contents, ReceiptLineBean rlb) {
        String winboxqr = "mnt/sdcard/winboxcyb/norlarix_img.png";
        File file = new File(winboxqr);
        // Printed only when an image file exists at this fixed path; the line holds the path
        // itself, wrapped in blank spacer lines.
        if (file.exists()) {
            contents.add(getEmptyLine());
            contents.add(getConfig(rlb) + winboxqr);
            contents.add(getEmptyLine());
        }
    }

    protected void setPaymentQRCode(List<String> contents, ReceiptLineBean rlb) {
        String wxewmPath = "mnt/sdcard/winboxcyb/img_fkewm.png";
        File file = new File(wxewmPath);
        // Same rule as setQRCode with a different fixed image path, but with a spacer after the
        // image only.
        if (file.exists()) {
            contents.add(getConfig(rlb) + wxewmPath);
            contents.add(getEmptyLine());
        }
    }

    protected void setInvoiceCode(List<String> contents, ReceiptLineBean rlb) {
        String invoiceQr = "mnt/sdcard/winboxcyb/invoice_img.png";
        File file = new File(invoiceQr);
        // Printed only when the invoice image exists at its fixed path, followed by one spacer
        // line.
        if (file.exists()) {
            contents.add(getConfig(rlb) + invoiceQr);
            contents.add(getEmptyLine());
        }
    }

    protected void setShopAddress(List<String> contents, ReceiptLineBean rlb) {
        String address = BaseApp.getInstance().getShopperDetail().getAddress();
        // No emptiness check, so an empty address still yields a line holding only the style tag.
        contents.add(getConfig(rlb) + address);
    }

    protected void setSupport(List<String> contents, ReceiptLineBean rlb) {
        String supportWords = BaseApp.getInstance().getShopperDetail()
                .getAdminWords();
        if (!TextUtils.isEmpty(supportWords)) {
            contents.add(getConfig(rlb) + supportWords);
        }
    }

    protected void setCustomerText(List<String> contents, ReceiptLineBean rlb) {
        // The custom text is read through SpUtil under the key "receipttext"; empty text adds
        // nothing.
        String text = SpUtil.getString("receipttext");
        if (!TextUtils.isEmpty(text)) {
            contents.add(getConfig(rlb) + text);
        }
    }

    protected String getShopperWords() {
        String words = BaseApp.getInstance().getShopperDetail().getShopperWords();
        return words;
    }

    protected String getShopName() {
        String shopName = BaseApp.getInstance().getConfigXml().getSecondShopName();
        return shopName;
    }

    protected String getMachineName(long shopperId) {
        String shopDeviceName = "";
        // The device is looked up by the shopper id converted to a string, and only the first
        // match is used.
        ShopDevice device = IManager.ManagerFactory
                .getService(ShopDeviceBiz.class)
                .findFirstShopDeviceByMid(String.valueOf(shopperId));

        if (null != device && device.getName() != null) {
            shopDeviceName = device.getName();
        }
        return shopDeviceName;
    }

    protected String getTableNum(Order order) {
        // Returns an empty string only when both the table number and the location card are empty;
        // otherwise MyUtil decides how the table is shown.
        if (TextUtils.isEmpty(order.getTableNum()) &&
                TextUtils.isEmpty(order.getLocation_card())) {
            return "";
        }
        return MyUtil.getShowTableNum(order);
    }

    protected String getConfigByQR(ReceiptLineBean rlb) {
        StringBuilder sb = new StringBuilder();
        // An img line named eatingcode gets a "^QRC" tag with no size. Other img lines get
        // "^I[w,h]" sized by font size: 16 gives 260,260, 14 gives 230,230 and any other value
        // 200,200. Text lines get 4X or 2X for sizes 16 or 14 and no size code otherwise.
        if ("img".equals(rlb.getType()) && "eatingcode".equals(rlb.getName())) { // 二维码
            sb.append("^QRC");

        } else if ("img".equals(rlb.getType())) {
            sb.append("^I");
            sb.append("[");
            if (16 == rlb.getFontsize()) {
                sb.append("260,260");
            } else if (14 == rlb.getFontsize()) {
                sb.append("230,230");
            } else {
                sb.append("200,200");
            }
            sb.append("]");
        } else {
            if (16 == rlb.getFontsize()) {
                sb.append("4X");
            } else if (14 == rlb.getFontsize()) {
                sb.append("2X");
            }
        }

        // Align style 1 adds centring and 2 right alignment; any other value adds nothing and the
        // printer's default applies.
        if (1 == rlb.getAlignstyle()) {
            sb.append("_C");
        } else if (2 == rlb.getAlignstyle()) {
            sb.append("_R");
        }

        if (rlb.isIsbold()) {
            sb.append("#B");
        }
        // An empty builder means a text line of default size, no alignment and no bold, and then
        // no tag is returned so the line prints raw. Example: text, size 16, align 1, bold gives
        // "^{4X_C#B}".
        if (sb.length() > 0) {
            return "^{" + sb.toString() + "}";
        }
        return "";
    }

    protected String getConfig(ReceiptLineBean rlb) {
        StringBuilder sb = new StringBuilder();
        // Unlike getConfigByQR, an img line named eatingcode gets a bar code tag whose bracketed
        // height is 120, 100 or 80 for font size 16, 14 or any other value.
        if ("img".equals(rlb.getType()) && "eatingcode".equals(rlb.getName())) { // 条形码
            sb.append("^BC");
            sb.append("[");
            if (16 == rlb.getFontsize()) {
                sb.append("120");
            } else if (14 == rlb.getFontsize()) {
                sb.append("100");
            } else {
                sb.append("80");
            }
            sb.append("]");
        } else if ("img".equals(rlb.getType())) {
            sb.append("^I");
            sb.append("[");
            if (16 == rlb.getFontsize()) {
                sb.append("260,260");
            } else if (14 == rlb.getFontsize()) {
                sb.append("230,230");
            } else {
                sb.append("200,200");
            }
            sb.append("]");
        } else {
            if (16 == rlb.getFontsize()) {
                sb.append("4X");
            } else if (14 == rlb.getFontsize()) {
                sb.append("2X");
            }
        }

        if (1 == rlb.getAlignstyle()) {
            sb.append("_C");
        } else if (2 == rlb.getAlignstyle()) {
            sb.append("_R");
        }

        if (rlb.isIsbold()) {
            sb.append("#B");
        }

        // Example: img line not named eatingcode, size 12, align 2, not bold gives
        // "^{^I[200,200]_R}"; text at size 12, align 0, not bold returns "".
        if (sb.length() > 0) {
            return "^{" + sb.toString() + "}";
        }
        return "";
    }

    /**
     * Returns bare font and bold codes, without the "^{}" wrapper or alignment, so callers can
     * embed them inside their own tags. Example: size 16 and bold give "4X#B"; size 12 and not
     * bold give "".
     */
    protected String getConfigOnlyFont(ReceiptLineBean rlb) {
        StringBuilder sb = new StringBuilder();
        if (16 == rlb.getFontsize()) {
            sb.append("4X");
        } else if (14 == rlb.getFontsize()) {
            sb.append("2X");
        }

        if (rlb.isIsbold()) {
            sb.append("#B");
        }
        return sb.toString();
    }

    protected String formatItemMoreRow(ReceiptLineBean pitemStyle, String column1, String column2, String column3, String column4) {
        List<String> proCols = new ArrayList<>();
        // Shown columns keep the fixed order name, price, count, money. Hidden ones are dropped
        // before layout, so later columns move left into the freed slots.
        if (pitemStyle.getNameisshow()) {
            proCols.add(column1);
        }

        if (pitemStyle.getPriceisshow()) {
            proCols.add(column2);
        }

        if (pitemStyle.getNumisshow()) {
            proCols.add(column3);
        }

        if (pitemStyle.getMoneyisshow()) {
            proCols.add(column4);
        }

        StringBuilder sb = new StringBuilder();
        if (16 == pitemStyle.getFontsize()) {
            sb.append("4X");
        } else if (14 == pitemStyle.getFontsize()) {
            sb.append("2X");
        }

        if (pitemStyle.isIsbold()) {
            sb.append("#B");
        }

        // The bracketed numbers after these codes are column widths, and in each layout below they
        // add up to 100.
        String num = sb.toString();

        if (0 == proCols.size()) {
            return "";
        } else if (1 == proCols.size()) {
            // A single shown column gets no width and fills the line.
            return "^{" + num + "}" + proCols.get(0);

        } else if (2 == proCols.size()) {
            // When the name is shown it is always first, so it gets the wide 80 cell; without a
            // name the two columns split 50/50.
            if (pitemStyle.getNameisshow()) {
                return "^{" + num + "[80]}" + proCols.get(0) + "^|^{" + num + "_R[20]}" + proCols.get(1);
            } else {
                return "^{" + num + "[50]}" + proCols.get(0) + "^|^{" + num + "_R[50]}" + proCols.get(1);

            }
        } else if (3 == proCols.size()) {
            // Example: name, price and count shown, money hidden, size 14 and bold give
            // "^{2X#B[60]}Rice^|^{2X#B_R[20]}12.0^|^{2X#B_R[20]}1.0".
            if (pitemStyle.getNameisshow()) {
                return "^{" + num + "[60]}" + proCols.get(0) + "^|^{" + num + "_R[20]}" + proCols.get(1) + "^|^{" + num + "_R[20]}" + proCols.get(2);
            } else {
                return "^{" + num + "[40]}" + proCols.get(0) + "^|^{" + num + "_R[30]}" + proCols.get(1) + "^|^{" + num + "_R[30]}" + proCols.get(2);

            }
        } else if (4 == proCols.size()) {
            // All four columns use a 40/20/20/20 split, with every column after the name
            // right-aligned.
            return "^{" + num + "[40]}" + proCols.get(0) + "^|^{" + num + "_R[20]}" + proCols.get(1) + "^|^{" + num + "_R[20]}" + proCols.get(2) + "^|^{" + num + "_R[20]}" + proCols.get(3);
        }
        return "";
    }

    protected String getEmptyLine() {
        return " ";
    }

    protected String getFullLine() {
        // Returns the "^FL" full-line tag with "-" as the text that fills the row.
        return "^{^FL}" + "-";
    }

    /**
     * 打印
     *
     * @param contents     打印文本的集合
     * @param order        当前订单
     * @param style        菜品模板样式
     * @param iscraetorder 是否是收银打印
     * @param isreprint    是否是重印小票
     * @return  菜品集合数据
     */
    protected List<Item> printItem(List<String> contents, Order order, ReceiptLineBean style, boolean iscraetorder, boolean isreprint) {
        // The header row uses the same column switches as the goods rows so the headings line up.
        // The header and the dash line stay in contents even when the method later returns null.
        contents.add(formatItemMoreRow(style,
            StringXmlUtil.getInstance().getString(R.string.text_goods_name3),
            StringXmlUtil.getInstance().getString(R.string.main_single_price_word),
            StringXmlUtil.getInstance().getString(R.string.text_num),
            StringXmlUtil.getInstance().getString(R.string.string_auto_create_xj_88623)));
        contents.add(getFullLine());
        List<Item> printList = new ArrayList<>();
        List<Item> list = order.getItems();
        // Only orders whose outer support id equals NORMAL_ORDER are reordered by ItemSortHelper;
        // other sources keep the item order stored on the order.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
            //有序化点单列表
            list = ItemSortHelper.orderItemSort(list, true);
        }

        // isNotPay is cleared for pay status 3, 0 or 2 and stays true for any other status, for
        // example 1.
        boolean isNotPay = true;
        if (order != null) {
            if (order.getPayStatus() == 3
                    || order.getPayStatus() == 0
                    || 2 == order.getPayStatus()
            ) {
                isNotPay = false;
            }
        }

        if (list != null && list.size() > 0) {
            List<Item> normalitems = new ArrayList<>();//正常菜品数据集合
            List<Item> addItems = new ArrayList<>();//加菜数据集合
            List<Item> reduceItems = new ArrayList<>();//退菜数据集合
            for (Item item : list) {
                // Items with isFrontPrint 3 are neither printed nor included in the returned list.
                if (item.getIsFrontPrint() == 3) {
                    //不打印
                } else {
                    //非重印且非收银打印时，已支付订单按加菜打印设置跳过 isFrontPrint 不为0 的菜品
                    if (!isreprint && !iscraetorder
                            && BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT() == 1
                            && item.getIsFrontPrint() != 0 && order.getPayStatus() == 3) {
                        //现在只有已支付 加菜才单独出
                    } else {
                        // Reached by every item that is not skipped. The skip applies only when
                        // this is neither a reprint nor a cashier print, the shop setting
                        // CTR_ORDER_ADD_GOODS_PRINT is 1, isFrontPrint is non-zero and pay status
                        // is 3.
                        printList.add(item);//所有打印的数据合集
                        // Refund text in propdesc is tested first. An item is normal when the
                        // order is unpaid and this is not a cashier print, or when it has no
                        // add-dish text and isAdd is not 1; the rest are added items. Example:
                        // isAdd 1 on a status-3 cashier print goes to addItems, but on a status-1
                        // non-cashier print it counts as normal.
                        if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                            reduceItems.add(item);
                        } else if ((isNotPay && !iscraetorder) || ((TextUtils.isEmpty(item.getGoodsDesc()) || !item.getGoodsDesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) && 1 != item.getIsAdd())) {
                            normalitems.add(item);
                        } else {//加菜
                            addItems.add(item);
                        }
                    }
                }
            }
            // Returns null when every item was filtered out, whereas a null or empty item list
            // returns an empty printList. Callers can tell the two cases apart.
            if (normalitems.size() == 0 && addItems.size() == 0 && reduceItems.size() == 0) {
                //什么也不打印
                return null;
            }
            //构建正常点单菜品
            formatItems(contents, normalitems, 0, style, isreprint, order.getOuterSupportId(), isNotPay, iscraetorder, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            //构建加菜点单菜品
            formatItems(contents, addItems, 1, style, isreprint, order.getOuterSupportId(), isNotPay, iscraetorder, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
            //构建退菜点单菜品
            formatItems(contents, reduceItems, -1, style, isreprint, order.getOuterSupportId(), isNotPay, iscraetorder, order.getOrderNum(), order.getDbStatus() == OrderUtil.dbStatus);
        }
        return printList;
    }

    /**
     * @param contents        打印文本的集合
     * @param list            菜品集合数据
     * @param itemstype       标记外加类型 0正常项目 1加菜项目 -1退菜项目
     * @param style           菜品模板样式
     * @param isreprint       是否是重印
     * @param outsupportId    对应订单平台
     * @param isNotPay        是否为未支付
     * @param iscraetorder    是否是收银 打印
     * @param orderNo         点单号
     * @param payBefOpenTable 查询套餐明细时使用的订单状态标记
     */
    protected void formatItems(List<String> contents, List<Item> list, int itemstype, ReceiptLineBean style, boolean isreprint, long outsupportId, boolean isNotPay, boolean iscraetorder, String orderNo, boolean payBefOpenTable) {
        // A null or empty group writes nothing, not even its section heading.
        if (list != null && list.size() > 0) {

            SharedPreferences orderSp = BaseApp.getInstance().getSharedPreferences("infos", Context.MODE_PRIVATE);
            boolean itemIsMerge = orderSp.getBoolean("item_auto_merge", false);
            // Items are merged only when the "item_auto_merge" preference in "infos" is set and
            // the order is unpaid or this is a cashier print. itemIsMerge also changes how
            // attribute prices are read further down.
            if (itemIsMerge && (isNotPay || iscraetorder)) {
                //处理需要合并的商品数据
                list = PrintFormatUtil.mergeItems(list, outsupportId);
            }
            String configweb = getConfigOnlyFont(style);
            // Added and refunded sections get a heading built from the "^REP_C" tag, the font
            // codes and "[-]"; the normal section has no heading.
            if (1 == itemstype) {
                contents.add("^{^REP_C" + configweb + "[-]}" + StringXmlUtil.getInstance().getString(R.string.add_goods));
            } else if (-1 == itemstype) {
                contents.add("^{^REP_C" + configweb + "[-]}" + StringXmlUtil.getInstance().getString(R.string.text_retire));
            }
            //处理是否有类别的安排数据集合
            boolean categoryIsArray = orderSp.getBoolean("client_print_category", false);
            // When client_print_category is off no category headings are printed, but items are
            // still visited per key of the returned map, in that map's own iteration order.
            Map<String, List<Item>> categoryArray = PrintFormatUtil.printWithCategory(list, categoryIsArray, outsupportId);
            for (String key : categoryArray.keySet()) {
                //类别标题
                if (categoryIsArray) {
                    contents.add("^{_C" + configweb + "}" + "------ " + key + " ------");
                }
                //菜品信息
                List<Item> itemLists = categoryArray.get(key);
                // An empty category is skipped after its heading, if any, has already been
                // printed.
                if (itemLists.size() == 0) {
                    continue;
                }

                itemLists = PrintUtil.filter(itemLists);

                for (int i = 0; i < itemLists.size(); i++) {
                    Item item = itemLists.get(i);
                    if (!StringUtils.isBlank(item.getGroupName())) {
                        // A heading is written for each item with a non-blank group name when
                        // ItemHelper reports several groups. A full line precedes it unless the
                        // item is first in its category.
                        if (ItemHelper.isGroupMultiple(itemLists)) {//检查是否是多组菜品
                            if (i != 0) {
                                contents.add(getFullLine());
                            }
                            contents.add("^{" + configweb + "_C" + "}" + "------ " + item.getGroupName() + " ------");
                            contents.add(getFullLine());
                        }
                    }

                    String itemDesc = item.getGoodsDesc();
                    if (!TextUtils.isEmpty(itemDesc)) {
                        // Removes the substrings "cjf", "dbh" and "fwf" wherever they occur. These
                        // cleaned values are used only by getDescription further down.
                        itemDesc = itemDesc.replace("cjf", "").replace("dbh", "").replace("fwf", "");
                    }
                    String propdesc = item.getPropdesc();

                    // The markers that sorted an item into the added or refunded group are removed
                    // here, so they are not printed in its description.
                    if (1 == itemstype) {
                        //加菜属性替掉操作属性
                        if (!TextUtils.isEmpty(itemDesc) && itemDesc.contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) {
                            itemDesc = itemDesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
                        }
                    } else if (-1 == itemstype) {
                        //过滤操作属性
                        if (!TextUtils.isEmpty(propdesc) && propdesc.contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                            propdesc = propdesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_refund), "");
                        }
                        //过滤加菜属性
                        if (!TextUtils.isEmpty(itemDesc) && itemDesc.contains(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish))) {
                            itemDesc = itemDesc.replace(StringXmlUtil.getInstance().getString(R.string.string_print_add_dish), "");
                        }
                    }

                    String goodname = item.getGoodsNameAndSpec().trim();//商品名称
                    // For outer support id 72 the attribute price description from ItemHelper is
                    // appended to the name.
                    if (72 == outsupportId) {
                        //拼接菜品属性价格描述
                        goodname += ItemHelper.spliceItemPricePropDesc4Print(item);
                    }

                    double buycount = item.getBuyConut();//购买数量
                    double price = PriceHelper.getSinglePriceNoPropPrice(item);//单价（不包含菜品属性）

                    //商品名-------商品价格--商品数量--商品合计
                    contents.add(formatItemMoreRow(style,
                            goodname/*商品名称*/,
                            item.getTemp_price() == -1 ? String.valueOf(item.getOriginalPrice()) : String.valueOf(item.getTemp_price()),/*商品价格*/
                            String.valueOf(buycount),//商品数量
                            String.valueOf(price)/*单价*/));
            /*combo 打印属性*/
                    if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
                        List<GroupPackageItem> groupPackageItems = item.getItemDetails();
                        if (groupPackageItems != null) {
                            int arrindex = 0;
                            for (GroupPackageItem groupPackageItem : groupPackageItems) {
                                String standardName = groupPackageItem.getGoodsName();
                                // Child count is the child count times the parent count, for
                                // example 1.5 × 2 = 3.0, passed through DoubleUtil.maybe.
                                double groutCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                                double groupPrice = DoubleUtil.maybe(groupPackageItem.getPropTotalPrice());
                                String groupName = "";
                                // When the parent count is above 1, the first child gets the
                                // string_print_total prefix; every other child is indented four
                                // spaces.
                                if (item.getBuyConut() > 1 && arrindex == 0) {
                                    groupName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + standardName;
                                } else {
                                    groupName = "    " + standardName;
                                }
                                // Child columns are collected in the order name, count, money,
                                // price. Money and price both hold the child's attribute total
                                // price.
                                List<String> arrayList = new ArrayList<>();
                                if (style.getNameisshow()) {
                                    arrayList.add(groupName);
                                }
                                if (style.getNumisshow()) {
                                    arrayList.add(String.valueOf(groutCount));
                                }
                                if (style.getMoneyisshow()) {
                                    arrayList.add(String.valueOf(groupPrice));
                                }

                                if (style.getPriceisshow()) {
                                    arrayList.add(String.valueOf(groupPrice));
                                }

                                if (arrayList.size() == 4) {
                                    contents.add("^{" + configweb + "[63]}" + arrayList.get(0) + "^|^{" + configweb + "_R[20]}" + arrayList.get(1) + "^|^{" + configweb + "_R[17]}");

                                } else if (arrayList.size() == 3) {
                                    // Three shown columns use the 60/20/20 split of
                                    // formatItemMoreRow; two use 80/20, and a single column takes
                                    // the full width.
                                    contents.add("^{" + configweb + "[60]}" + arrayList.get(0) + "^|^{" + configweb + "_R[20]}" + arrayList.get(1) + "^|^{" + configweb + "_R[20]}" + arrayList.get(2));

                                } else if (arrayList.size() == 2) {
                                    contents.add("^{" + configweb + "[80]}" + arrayList.get(0) + "^|^{" + configweb + "_R[20]}" + arrayList.get(1));

                                } else if (arrayList.size() == 1) {
                                    contents.add("^{" + configweb + "[100]}" + arrayList.get(0));
                                }

                                // The child's attribute line needs attribute display on and a
                                // non-empty description. A positive price gets "+", zero leaves
                                // the price blank and a negative price keeps its minus sign. The
                                // line uses a fixed 1X font whatever the style says.
                                if (style.isAttrisshow()) {//属性价格是否显示
                                    String propTotalDesc = groupPackageItem.getPropTotalDesc();
                                    if (!TextUtils.isEmpty(propTotalDesc)) {
                                        String propPrice = "";
                                        if (groupPrice != 0) {
                                            if (groupPrice > 0) {
                                                propPrice = "+" + groupPrice;
                                            } else {
                                                propPrice = "" + groupPrice;
                                            }
                                        }
                                        contents.add("^{1X[60]}    " + propTotalDesc + "^|^{1X_R[20]}" + propPrice);
                                    }
                                }

                                String remark = groupPackageItem.getRemark();
                                if (!TextUtils.isEmpty(remark)) {//备注
                                    // Child remarks use a fixed 1X font and an indent, with the
                                    // text_remark2 label.
                                    contents.add("^{1X}    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + remark);
                                }

                                arrindex++;
                            }
                        }
                    } else if (2 == item.getIsPackageGoods()) {
                        // 处理套餐组提要打印
                        List<GroupPackageItem> process = item.getItemDetails();
                        // For type 2, details are looked up by item id, guid, order number and the
                        // db status flag. A non-empty result replaces the contents of the list
                        // returned by getItemDetails, or of a new list if that was null; otherwise
                        // the item's own details are used.
                        List<GroupPackageItem> processAll = IManager.ManagerFactory.getService(GroupPackageItemBiz.class).findGroupPackageItemByItemId(item.get_id(), item.getItemGuid(), orderNo, payBefOpenTable);

                        if (processAll != null && processAll.size() > 0) {
                            if (process == null) {
                                process = new ArrayList<>();
                            }
                            process.clear();
                            process.addAll(processAll);
                        }

                        if (process != null && process.size() > 0) {
                            int arrindex = 0;
                            for (GroupPackageItem groupPackageItem : process) {
                                String standardName = groupPackageItem.getGoodsName();

                                double groutCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                                // The plus price is shown only when it is positive, as "+3.0" for
                                // 3.0. Zero or negative leaves it blank, and the same text fills
                                // both the money and price columns.
                                double plusPrice = groupPackageItem.getPlusPrice();
                                double groupPrice = groupPackageItem.getPropTotalPrice();
                                String groupName = "";
                                // The first child gets the total prefix when the parent count is
                                // above 1; other type-2 children are indented two spaces instead
                                // of four.
                                if (item.getBuyConut() > 1 && arrindex == 0) {
                                    groupName = StringXmlUtil.getInstance().getString(R.string.string_print_total) + standardName;
                                } else {
                                    groupName = "  " + standardName;
                                }

                                String plusPrice1 = "";
                                if (plusPrice > 0) {
                                    plusPrice1 = "+" + plusPrice;//加价
                                } else {
                                    plusPrice1 = "";//加价
                                }

                                List<String> arrayList = new ArrayList<>();
                                if (style.getNameisshow()) {
                                    arrayList.add(groupName);
                                }
                                if (style.getNumisshow()) {
                                    arrayList.add(String.valueOf(groutCount));
                                }
                                if (style.getMoneyisshow()) {
                                    arrayList.add(String.valueOf(plusPrice1));
                                }

                                if (style.getPriceisshow()) {
                                    arrayList.add(String.valueOf(plusPrice1));
                                }

                                if (arrayList.size() == 4) {
                                    contents.add("^{" + configweb + "[63]}" + arrayList.get(0) + "^|^{" + configweb + "_R[20]}" + arrayList.get(1) + "^|^{" + configweb + "_R[17]}" + arrayList.get(2));

                                } else if (arrayList.size() == 3) {
                                    contents.add("^{" + configweb + "[60]}" + arrayList.get(0) + "^|^{" + configweb + "_R[20]}" + arrayList.get(1) + "^|^{" + configweb + "_R[20]}" + arrayList.get(2));

                                } else if (arrayList.size() == 2) {
                                    contents.add("^{" + configweb + "[80]}" + arrayList.get(0) + "^|^{" + configweb + "_R[20]}" + arrayList.get(1));

                                } else if (arrayList.size() == 1) {
                                    contents.add("^{" + configweb + "[100]}" + arrayList.get(0));

                                }

                                if (style.isAttrisshow()) {//属性价格是否显示
                                    // With line feed on, each row from printformatGroupPropDesc
                                    // holds name, price, count and subtotal. Rows with a price use
                                    // the full column layout; rows without one print the name
                                    // behind getConfig's tag.
                                    if (style.isLineFeed()) {
                                        //属性打印换行开启
                                        for (String[] str : PrintUtil.printformatGroupPropDesc(groupPackageItem)) {
                                            String pname = str[0];//属性名称
                                            String pprice = str[1];//价格
                                            String pcount = str[2];//数量
                                            String pmoney = str[3];//小计
                                            if (!TextUtils.isEmpty(pprice)) {
                                                contents.add(formatItemMoreRow(style, pname, pprice, pcount, pmoney));
                                            } else {
                                                contents.add(getConfig(style) + pname);
                                            }
                                        }
                                    } else {
                                        // With line feed off, the child's property names are
                                        // printed with its signed attribute total price, following
                                        // the same sign rule as combo types 1 and 3.
                                        String groupPriceDesc = groupPackageItem.getPropNames();
                                        if (!TextUtils.isEmpty(groupPriceDesc)) {
                                            String propPrice = "";
                                            if (groupPrice != 0) {
                                                if (groupPrice > 0) {
                                                    propPrice = "+" + groupPrice;
                                                } else {
                                                    propPrice = "" + groupPrice;
                                                }
                                            }
                                            contents.add("^{1X[60]}    " + groupPriceDesc + "^|^{1X_R[20]}" + propPrice);
                                        }
                                    }
                                }

                                String remark = groupPackageItem.getRemark();
                                if (!TextUtils.isEmpty(remark)) {//备注
                                    contents.add("^{1X}    " + StringXmlUtil.getInstance().getString(R.string.text_remark2) + remark);
                                }

                                arrindex++;
                            }
                        }
                    }

                    //属性价格是否显示
                    if (style.isAttrisshow()) {
                        if (style.isLineFeed()) {
                            // symbols is 2 when merging is on and 1 otherwise, and is passed as is
                            // to PrintUtil.printformatPropDesc.
                            int symbols = 1;
                            if (itemIsMerge) {
                                symbols = 2;
                            }
                            //属性打印换行开启
                            List<String[]> proArray = PrintUtil.printformatPropDesc(item, symbols);
                            if (proArray != null && proArray.size() > 0) {
                                for (String[] str : proArray) {
                                    String pname = str[0];//属性名称 是否包含备注
                                    String pprice = str[1];//价格
                                    String pcount = str[2];//数量
                                    String pmoney = str[3];//小计
                                    // Rows with a blank name are skipped whatever their price.
                                    if (TextUtils.isEmpty(pname)) {
                                        continue;
                                    }
                                    if (!TextUtils.isEmpty(pprice)) {
                                        contents.add(formatItemMoreRow(style, pname, pprice, pcount, pmoney));
                                    } else {
                                        contents.add(getConfig(style) + pname);
                                    }
                                }
                            }
                            //普通商品备注
                            if (!TextUtils.isEmpty(item.getGoodsRemark())) {
                                // The remark line carries no style tag, so it prints in the
                                // printer's default style.
                                contents.add(StringXmlUtil.getInstance().getString(R.string.text_single_remark2) + item.getGoodsRemark());
                            }
                        } else {
                            double propconutprice = 0;
                            // When merged, the stored attribute price is used; otherwise
                            // PriceHelper computes it from the item's attribute list.
                            if (itemIsMerge) {
                                propconutprice = item.getPropPrice();
                            } else {
                                propconutprice = PriceHelper.getItemPropPrice(item, item.getItemProps());
                            }
                            //属性打印换行关闭
                            String propdescricon = "";
                            // For outer support 72 the description comes from
                            // PrintUtil.formatPropDesc, with symbols 2 only when the items are
                            // merged and the order is unpaid. Other sources use getDescription
                            // with the cleaned descriptions, the remark and standBy equal to 1.
                            if (72 == outsupportId) {
                                int symbols = 1;
                                if (itemIsMerge && isNotPay) {
                                    symbols = 2;
                                }
                                propdescricon = PrintUtil.formatPropDesc(item, symbols);//"[食品属性]";
                            } else {
                                propdescricon = PrintFormatUtil.getDescription(item.getStandBy() == 1, itemDesc, propdesc, item.getGoodsRemark());
                            }

                            if (!TextUtils.isEmpty(propdescricon)) {//属性名称 是否包含备注
                                String propPrice = "";
                                // Sign rule: 2.5 gives "+2.5", -1.0 gives "-1.0" and 0 gives
                                // blank. With a price the line becomes
                                // "^{[80]}desc^|^{_R[20]}+2.5" with no font code; without one the
                                // plain description is added.
                                if (propconutprice > 0) {
                                    propPrice = "+" + "" + propconutprice;
                                } else if (0 == propconutprice) {
                                    propPrice = "";
                                } else {
                                    propPrice = String.valueOf(propconutprice);
                                }

                                if (!TextUtils.isEmpty(propPrice)) {
                                    contents.add("^{[80]}" + propdescricon + "^|^{_R[20]}" + propPrice);
                                } else {
                                    contents.add(propdescricon);
                                }
                            }

                            if (!TextUtils.isEmpty(item.getGoodsRemark())) {//单品备注 数据
                                // The remark appears here as well as inside the description that
                                // getDescription builds from it.
                                contents.add(StringXmlUtil.getInstance().getString(R.string.text_single_remark2) + item.getGoodsRemark());
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isScanOrder(Order order) {
        if (order == null) {
            return false;
        }
        // Outer support ids 4, 5, 103 and 101 count as scan orders; any other id, or a null order,
        // does not.
        if (order.getOuterSupportId() == 4
                || order.getOuterSupportId() == 5
                || order.getOuterSupportId() == 103
                || order.getOuterSupportId() == 101) {
            return true;
        }
        return false;
    }

    private String getSJAppOperator(Order order) {
        String operator = "";
        if (order == null) {
            return operator;
        }

        // Returns the order's job name, or an empty string when it is missing or the order is
        // null.
        if (!TextUtils.isEmpty(order.getEmployeeJobName())) {
            operator = order.getEmployeeJobName();
        }
        return operator;
    }

    public String getSendOrderTakeTime(Order info, OrderOuter order, String timeTake) {
        try {
            // Returns the passed timeTake unchanged when anything below throws, because every
            // branch assigns only after its parsing and formatting have succeeded.
            if (info.getOuterSupportId() == 81) {
                // For outer support id 81, a start delivery time of 0 ms counts as absent, and
                // then the scan_reach_time text is used instead of an "HH:mm" range.
                if (order != null && order.getStartDeliveryTime() != null && order.getStartDeliveryTime().getTime() != 0) {
                    String start = DateUtils.formatDate(order.getStartDeliveryTime(), "HH:mm");
                    String end = DateUtils.formatDate(order.getEndDeliveryTime(), "HH:mm");
                    // Example: reach time "Today", start 11:30 and end 12:00 give the send-time
                    // label followed by "Today 11:30-12:00".
                    timeTake = StringXmlUtil.getInstance().getString(R.string.string_print_send_time_en) + info.getReachTime() + " " + start + "-" + end;
                } else {
                    timeTake = StringXmlUtil.getInstance().getString(R.string.scan_reach_time) + MyUtil.getDateString(info.getReachTime());
                }
            } else {
                // For other sources the reach time must be a string of epoch milliseconds. A
                // non-numeric value throws NumberFormatException, which is caught below.
                timeTake = StringXmlUtil.getInstance().getString(R.string.string_print_yjsd) + MyUtil.formatter_time.format(new Date(Long.parseLong(info.getReachTime())));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return timeTake;
    }
}
