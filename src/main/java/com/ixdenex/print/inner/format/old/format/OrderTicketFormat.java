/*
 * Builds the list of printer-ready text lines for an order's customer, shopper, preform or
 * statement receipt. getOrderClientFormat picks a numeric template id from the order's outer
 * source, pay status, ticket flags and cmdType. It loads that template from ReceiptBiz, falling
 * back to ReceiptGvbeanUtil, and returns null when the template or order state says the ticket
 * should not print. createOrderFormat then walks the template's lines in order, and the helpers
 * below append formatted strings, each prefixed by getConfig for its line. The output also depends
 * on the "infos" SharedPreferences, SpUtil flags, the shop detail on BaseApp and Session entries
 * keyed by trade number, some of which are removed while a ticket is formatted.
 */
package com.ixdenex.print.inner.format.old.format;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.Session;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PhoneUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.PackageGoods;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helpers called here without a receiver and not defined in this class, such as getConfig,
 * printItem, setDashLine and getTableNum, come from OldBaseFormat's class chain. The only shared
 * locking is the synchronized(this) blocks in findPackageGoods and computationOrderPrice.
 */
public class OrderTicketFormat extends OldBaseFormat {

    /**
     * 客户小票打印
     */
    public List<String> getOrderClientFormat(Order order, OrderOuter orderOuter, int cmdType,
                                             boolean isStatementAccount, boolean isShopperTicket, boolean isPreformTicket,
                                             BoxPrintPrinter mInputDevice) {
        // A null order yields null rather than an empty list, the same result as the suppressed
        // cases further down.
        if (order == null) {
            return null;
        }
        // Every branch of the selection below assigns a template id, so this initial 0 is never
        // used for the lookup.
        long moudleId = 0;//模板ID
        // An order with pay status 3 is dropped before any template work in two cases: the SpUtil
        // flag CTR_HUNG_ORDER_PRINT is false (it defaults to true when unset), or the shop
        // detail's CTR_ORDER_ADD_GOODS_PRINT equals 2. The log line records both values so a
        // missing ticket can be traced.
        if (order.getPayStatus() == 3 && (!SpUtil.getBoolean("CTR_HUNG_ORDER_PRINT", true) || 2 == BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT())) {
            NorlaRixLogger.getLogger().logService("printClientEvent", "挂单不打印" + SpUtil.getBoolean("CTR_HUNG_ORDER_PRINT", true) + BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT());
            return null;
        }
        // Template choice goes in this priority: an outer order, then the two ids accepted by
        // isKoubeiOrder, then a preform ticket, then pay status 3 without statement mode, then
        // shopper versus customer copy. In each pair the first id is used when cmdType is 80 and
        // the second for any other cmdType. For example, a plain paid order printed as a shopper
        // ticket with cmdType 80 gets template 22.
        if (orderOuter != null) {
            if (80 == cmdType) {
                moudleId = 27;
            } else {
                moudleId = 8;
            }
        } else if (isKoubeiOrder(order.getOuterSupportId())) {
            // For the isKoubeiOrder ids, only pay status 1 distinguishes the shopper copy from the
            // customer copy. Every other status shares one template per cmdType.
            if (1 == order.getPayStatus()) {
                if (isShopperTicket) {
                    if (80 == cmdType) {
                        moudleId = 42;
                    } else {
                        moudleId = 44;
                    }
                } else {
                    if (80 == cmdType) {
                        moudleId = 41;
                    } else {
                        moudleId = 43;
                    }
                }
            } else {
                if (80 == cmdType) {
                    moudleId = 28;
                } else {
                    moudleId = 9;
                }
            }
        } else {
            // The preform check comes first, so a preform ticket for an order with pay status 3
            // still gets 39 or 38 and not 20 or 1.
            if (isPreformTicket) {
                if (80 == cmdType) {
                    moudleId = 39;
                } else {
                    moudleId = 38;
                }
            } else if (3 == order.getPayStatus() && !isStatementAccount) {
                if (80 == cmdType) {
                    moudleId = 20;
                } else {
                    moudleId = 1;
                }
            } else {
                if (isShopperTicket) {
                    if (80 == cmdType) {
                        moudleId = 22;
                    } else {
                        moudleId = 3;
                    }
                } else {
                    if (80 == cmdType) {
                        moudleId = 21;
                    } else {
                        moudleId = 2;
                    }
                }
            }
        }

        // A template stored in the database takes precedence. The built-in ReceiptGvbeanUtil
        // template is only consulted when the stored lookup returns null.
        ReceiptBiz receiptBiz = IManager.ManagerFactory.getService(ReceiptBiz.class);
        ReceiptGvBean receiptGvBean = receiptBiz.findReceiptGvbean(moudleId);
        if (receiptGvBean == null) {
            receiptGvBean = ReceiptGvbeanUtil.getReceiptGvbean((int) moudleId);
        }
        // A loaded template whose isNotPrint value is 0 suppresses the ticket. If both lookups
        // return null, the null template is passed on and createOrderFormat returns an empty list
        // instead of null.
        if (receiptGvBean != null && receiptGvBean.getIsNotPrint() == 0) {
            return null;
        }
        //先对订单项按名字进行排序
        CollectionsUtil.sortAsc(order.getItems());
        return createOrderFormat(receiptGvBean, order,
                orderOuter, cmdType, isStatementAccount, isShopperTicket, isPreformTicket, mInputDevice);
    }

    /**
     * 生成小票内容
     *
     * @param receiptGvbean 模版
     * @param order         订单
     */
    private List<String> createOrderFormat(ReceiptGvBean receiptGvbean, Order order,
                                           OrderOuter orderOuter, int cmdType, boolean isStatementAccount, boolean isShopperTicket, boolean isPreformTicket,
                                           BoxPrintPrinter mInputDevice) {
        List<String> listItem = new ArrayList<String>();
        // Unlike the suppression paths, a missing or empty template or a null order produces an
        // empty list here.
        if (receiptGvbean == null || receiptGvbean.getList() == null || receiptGvbean.getList().size() <= 0 || order == null) {
            return listItem;
        }
        List<OrderPayDetailEty> payDetails = order.getPayDetails();
        //商品项
        List<Item> items = new ArrayList<Item>();
        List<String> listGoodsItem = new ArrayList<String>();
        // The goods block is rendered before the main walk, wherever the template places it,
        // because the returned items are needed by the pay-status check below and by
        // printPayPriceInfo. Only the first "goods" line is used. Without one, items stays an
        // empty list and listGoodsItem stays empty.
        for (ReceiptLineBean receiptLineBean : receiptGvbean.getList()) {
            if ("goods".equals(receiptLineBean.getName())) {
                items = printItem(listGoodsItem, order, receiptLineBean, isPreformTicket, isStatementAccount);
                break;
            }
        }
        // With pay status 3, a non-preform ticket whose printed item list is null or empty is
        // dropped. As a result, such an order on a template with no "goods" line never prints.
        if (3 == order.getPayStatus() && !isPreformTicket && (items == null || items.size() == 0)) {//挂单无商品不打印
            return null;
        }
        SharedPreferences preferences = BaseApp.getInstance().getSharedPreferences("infos", Context.MODE_PRIVATE);
        // Read from the "infos" preferences with a default of false. When true, printPayPriceInfo
        // leaves out its final received-amount line.
        boolean isPrintShopper = preferences.getBoolean("print_shopper_receipt", false);
        // Set only by a shown "type" line, through ticketName's return value. After the loop it
        // decides whether a QR code is appended, so a template without a visible "type" line never
        // gets that QR block.
        String printName = "";
        // The loop runs in template order, so an "isoutseq" line affects only the "way" and
        // "eatingcode" lines that come after it. Lines before it use the default true.
        boolean isOutSeq = true;
        for (ReceiptLineBean receiptLineBean : receiptGvbean.getList()) {
            // Dash lines, empty lines and the isoutseq switch are handled before the isshow check.
            // Separators therefore print even when hidden, and a hidden isoutseq line still sets
            // the flag to false.
            if ("dash".equals(receiptLineBean.getType())) {//加入分隔线
                setDashLine(listItem, receiptLineBean);
                continue;
            } else if ("empty".equals(receiptLineBean.getType())) {//加入空白行
                setEmptyLine(listItem, receiptLineBean);
                continue;
            } else if ("isoutseq".equals(receiptLineBean.getName())) {
                isOutSeq = receiptLineBean.isIsshow();
                continue;
            }
            // Every named line from here on prints only when its template entry is marked shown.
            if (!receiptLineBean.isIsshow()) {
                continue;
            }
            if ("propaganda".equals(receiptLineBean.getName())) {// 商户发送的信息
                setPropaganda(listItem, receiptLineBean);
            } else if ("logo".equals(receiptLineBean.getName())) {// 水印logo
                setLogo(listItem, receiptLineBean);
            } else if ("name".equals(receiptLineBean.getName())) {// 店名称
                setShopperName(listItem, receiptLineBean);
            } else if ("type".equals(receiptLineBean.getName())) {// 开单名称
                printName = ticketName(listItem, order, receiptLineBean, isStatementAccount, isShopperTicket, isPreformTicket);
            } else if ("tablenum".equals(receiptLineBean.getName())) {// 桌号
                tableNum(listItem, order, receiptLineBean);
            } else if ("way".equals(receiptLineBean.getName())) {
                // "way" prints the take code and order sequence. "eatingcode" below prints the
                // table number first and then the same sequence lines, all with the one line
                // config.
                orderSeq(listItem, order, receiptLineBean, isOutSeq);
            } else if ("eatingcode".equals(receiptLineBean.getName())) {
                tableNum(listItem, order, receiptLineBean);
                orderSeq(listItem, order, receiptLineBean, isOutSeq);
            } else if (TextUtils.equals("orderSource", receiptLineBean.getName())) {
                setOrderSource(listItem, order, receiptLineBean);
            } else if ("orderno".equals(receiptLineBean.getName())) {// 订单号
                setOrderNum(listItem, receiptLineBean, order);
            } else if ("peoplenum".equals(receiptLineBean.getName())) {// 人数
                setPeopleNum(listItem, receiptLineBean, order);
            } else if ("operator_cash".equals(receiptLineBean.getName())) {// 收银员
                setOperatorCash(listItem, receiptLineBean, order);
            } else if ("operator_table".equals(receiptLineBean.getName())) {// 服务员
                setOperatorTable(listItem, receiptLineBean, order);
            } else if ("ordertime".equals(receiptLineBean.getName())) {// 订单时间
                setOrderTime(listItem, receiptLineBean, order);
            } else if ("printtime".equals(receiptLineBean.getName())) {// 打印时间
                // The print time is the device clock at formatting time, not a time stored on the
                // order.
                setPrintTime(listItem, receiptLineBean, MyUtil.formatter_time.format(new Date()));
            } else if ("goods".equals(receiptLineBean.getName())) {//商品
                // This reuses the block rendered before the loop, so a template with several
                // "goods" lines repeats the same block each time.
                listItem.addAll(listGoodsItem);
            } else if ("sphj".equals(receiptLineBean.getName())) {// 商品总件数
                listItem.add(printGoodsNum(order, receiptLineBean));
            } else if ("jsxx".equals(receiptLineBean.getName()) || "jsxx".equals(receiptLineBean.getType())) {//结算信息
                listItem.addAll(printPayPriceInfo(order, items, isPreformTicket, receiptLineBean, mInputDevice, isShopperTicket, isPrintShopper));
            } else if ("beizhu".equals(receiptLineBean.getName())) {//备注
                listItem.addAll(printBeckupInfo(order, receiptLineBean));
            } else if ("qrcode".equals(receiptLineBean.getName())) {//二维码
                setQRCode(listItem, receiptLineBean);
            } else if (DataUtil.isEmpty(payDetails)
                    && "fkewm".equals(receiptLineBean.getName())) {//付款二维码
                setPaymentQRCode(listItem, receiptLineBean);
                //添加扫一扫文字
                ReceiptLineBean config = new ReceiptLineBean();
                config.setType("text");//类型
                config.setName("fkewm_tips");//名称
                config.setFontsize(12);//字体大小
                config.setAlignstyle(1);//居中
                config.setIsshow(true);//是否打印
                config.setModel(3);
                listItem.add(getConfig(config) + StringXmlUtil.getInstance().getString(R.string.login_text_shop_fkewm));//加入小票
                listItem.add(getEmptyLine());
            } else if ("kdzfpm".equals(receiptLineBean.getName()) && order.isQrcodePrint()) {
                setInvoiceCode(listItem, receiptLineBean);
                ReceiptLineBean config = new ReceiptLineBean();
                config.setType("text");//类型
                config.setName("kdzfpm_tips");//名称
                config.setFontsize(12);//字体大小
                config.setAlignstyle(1);//居中
                config.setIsshow(true);//是否打印
                config.setModel(3);
                listItem.add(getConfig(config) + StringXmlUtil.getInstance().getString(R.string.string_print_kdzfpm_tips));//加入小票
                listItem.add(getEmptyLine());
            } else if ("jszc".equals(receiptLineBean.getName())) {//技术支持
                setSupport(listItem, receiptLineBean);
            } else if ("address".equals(receiptLineBean.getName())) {//地址
                setShopAddress(listItem, receiptLineBean);
            } else if ("zdywa".equals(receiptLineBean.getName())) {//自定义文
                setCustomerText(listItem, receiptLineBean);
            } else if ("machineid".equals(receiptLineBean.getName())) {
                setMachineName(listItem, receiptLineBean, order.getMachineId());
            } else if ("sendoutid".equals(receiptLineBean.getName())) {
                // Only outer orders have an outer order id, so this line is skipped entirely for
                // other orders.
                if (orderOuter != null) {
                    String printStr = StringXmlUtil.getInstance().getString(R.string.string_print_wmdh) + orderOuter.getOuterOrderId();
                    listItem.add(getConfig(receiptLineBean) + printStr);
                }
            } else if ("yjsd".equals(receiptLineBean.getName())) {
                // The delivery line starts from the reach-time text. A non-zero pick time then
                // overrides it with a formatted timestamp. If formatting throws, the reach-time
                // text is kept. The line is added even when both are missing, holding only the
                // config prefix.
                String printStr = "";
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    printStr = getSendOrderTakeTime(order, orderOuter, "");
                }
                if (order.getPickTime() != null && order.getPickTime() != 0) {//预计送达时间
                    try {
                        printStr = StringXmlUtil.getInstance().getString(R.string.waimai_take_time) + DateUtils.formatDate(order.getPickTime(), "yyyy.MM.dd HH:mm:ss");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listItem.add(getConfig(receiptLineBean) + printStr);
            } else if ("deliverfee".equals(receiptLineBean.getName())) {// 外卖平台抽取配送费
                if (orderOuter != null) {
                    // A missing delivery payment prints as " 0". The leading space keeps the same
                    // gap as the non-null case.
                    String deliverfee = " 0";
                    if (orderOuter.getDeliveryPay() != null) {
                        deliverfee = " " + orderOuter.getDeliveryPay().toString();
                    }
                    listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_psf_ch_2) + deliverfee);
                }
            } else if ("totalfee".equals(receiptLineBean.getName())) {// 外卖平台抽取总金额
                listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_ddzj) + order.getOriginalPrice());
            } else if ("actualfee".equals(receiptLineBean.getName())) {//实际到账
                String printStr;
                // Only the label depends on isWaimaiOrder. The amount is always
                // order.getTotalPay().
                if (isWaimaiOrder(order.getOuterSupportId())) {
                    printStr = StringXmlUtil.getInstance().getString(R.string.string_print_yf_ch);
                } else {
                    printStr = StringXmlUtil.getInstance().getString(R.string.string_print_sjjs);
                }
                listItem.add(getConfig(receiptLineBean) + printStr + order.getTotalPay());
            } else if ("buyerphone".equals(receiptLineBean.getName())) {// 外卖买家电话
                String printStr = "";
                // Outer orders always get a line, with "-" for a missing mobile. Other orders get
                // a labelled line only when a contact phone exists. In both cases commas in the
                // number are replaced by the string_exchange resource.
                if (orderOuter != null) {
                    printStr = TextUtils.isEmpty(orderOuter.getUserMobile()) ? "-" : orderOuter.getUserMobile();
                    listItem.add(getConfig(receiptLineBean) + printStr.replace(",", StringXmlUtil.getInstance().getString(R.string.string_exchange)));
                } else {
                    if (!TextUtils.isEmpty(order.getContactPhone())) {
                        printStr = StringXmlUtil.getInstance().getString(R.string.string_print_mjdh) + order.getContactPhone().replace(",", StringXmlUtil.getInstance().getString(R.string.string_exchange));
                        listItem.add(getConfig(receiptLineBean) + printStr);
                    }
                }
            } else if ("buyeraddress".equals(receiptLineBean.getName())) {// 外卖买家地址
                String printStr = "";
                // Only outer orders print a buyer address. Other orders add nothing for this line.
                if (orderOuter != null) {
                    printStr = TextUtils.isEmpty(orderOuter.getAddress()) ? "-" : orderOuter.getAddress();
                    listItem.add(getConfig(receiptLineBean) + printStr);
                }
            } else if ("fpxx".equals(receiptLineBean.getName())) {
                setInvoice(listItem, orderOuter, receiptLineBean);
            } else if ("mealtime".equals(receiptLineBean.getName())) {//口碑订单就餐时间
                String printStr = "";
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    // A reach time containing the string_right_now text prints the eat-now
                    // message. Any other reach time is reformatted by MyUtil.formatDate4Koubei. An
                    // empty reach time adds no line.
                    if (order.getReachTime().contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_right_now))) {
                        printStr = StringXmlUtil.getInstance().getString(R.string.koubei_eatnow);
                    } else {
                        printStr = StringXmlUtil.getInstance().getString(R.string.string_print_take_time) + MyUtil.formatDate4Koubei(order.getReachTime());
                    }
                    listItem.add(getConfig(receiptLineBean) + printStr);
                }
            } else if ("buyername".equals(receiptLineBean.getName())) {
                String printStr = "";
                if (orderOuter != null) {
                    printStr = TextUtils.isEmpty(orderOuter.getUserName()) ? "-" : orderOuter.getUserName();
                    listItem.add(getConfig(receiptLineBean) + printStr);
                } else {
                    printStr = StringXmlUtil.getInstance().getString(R.string.string_print_mjxm);
                    // A custom name of "1" is treated like no name, so non-outer orders then print
                    // the bare label. printBeckupInfo applies the same rule.
                    if (!TextUtils.isEmpty(order.getCustomName()) && !"1".equals(order.getCustomName())) {
                        printStr += order.getCustomName();
                    }
                    listItem.add(getConfig(receiptLineBean) + printStr);
                }
            }
        }
        boolean isHideQRCodePrint = false;
        // The QR block is added only when the shop's CTR_PRINT_ADS is 0 and the title ticketName
        // printed is one of three resource strings. Any other title, or an empty printName, skips
        // it.
        if (BaseApp.getInstance().getShopperDetail().getCTR_PRINT_ADS() == 0
                && (StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_order_menu).equals(printName)
                || StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform).equals(printName)
                || StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_charge_zd_customer).equals(printName))) {//点菜单、预结单、顾客联时在末尾附加二维码
            isHideQRCodePrint = true;
        }
        if (isHideQRCodePrint) {
            // With the dining-cabinet flag on and a take-meal code of at least 17 characters, the
            // per-order QR from qrCode is used, but only when KdsItemHelper.isPrintQCM allows it.
            // In that case no generic QR is printed. Otherwise the generic QR with a caption is
            // printed.
            if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && order.getTakeMealCode().length() >= 17) {//扫码开关&&有取餐码
                if (KdsItemHelper.isPrintQCM(order)) {//个性化打印二维码
                    qrCode(listItem, order);
                }
            } else {
                //添加二维码  扫码看订单  一行文字
                ReceiptLineBean config = new ReceiptLineBean();
                config.setType("img");//类型
                config.setName("qrcode");//名称
                config.setFontsize(16);//字体大小
                config.setAlignstyle(1);//居中
                config.setIsshow(true);//是否打印
                config.setModel(3);
                ReceiptLineBean configTwo = new ReceiptLineBean();
                configTwo.setType("text");//类型
                configTwo.setName("scan");//名称
                configTwo.setFontsize(12);//字体大小
                configTwo.setAlignstyle(1);//居中
                configTwo.setIsshow(true);//是否打印
                configTwo.setModel(3);
                setQRCode(listItem, config);
                // An empty or missing SpUtil "qr_code_title" falls back to the built-in scan
                // caption resource.
                String qr_code_title = SpUtil.getString("qr_code_title");
                String showText = TextUtils.isEmpty(qr_code_title) ? StringXmlUtil.getInstance().getString(R.string.main_alipay_scan_to_red_backage) : qr_code_title;
                listItem.add(getConfig(configTwo) + showText);
            }
        }
        //winbox运营的版本号
        String content = VersionUtil.getVersionName(BaseApp.getInstance());
        if (!TextUtils.isEmpty(content)) {
            content = StringXmlUtil.getInstance().getString(R.string.string_print_norlarix) + content;
            listItem.add("^{_C}" + content);
        }
        return listItem;
    }

    /**
     * Adds a blank line, a caption, a QR line and another blank line. The QR content is the base
     * URL for the current UrlEnum.environment followed by "code=" and the take-meal code. For an
     * environment other than 1, 2 or 3, only the caption and the blank lines are added.
     */
    protected void qrCode(List<String> listItem, Order order) {
        listItem.add("");
        listItem.add("^{_C2X#B}" + "扫码查看订单");
        if (1 == UrlEnum.environment) {
            listItem.add("^{^QRC_C[340]}" + Constants.QcgUrlTest + "code=" + order.getTakeMealCode());
        } else if (2 == UrlEnum.environment) {
            listItem.add("^{^QRC_C[340]}" + Constants.QcgUrlPre + "code=" + order.getTakeMealCode());
        } else if (3 == UrlEnum.environment) {
            listItem.add("^{^QRC_C[340]}" + Constants.QcgUrlCloud + "code=" + order.getTakeMealCode());
        }
        listItem.add("");
    }

    /**
     * 打印单名
     */
    private String ticketName(List<String> listItem, Order order, ReceiptLineBean receiptLineBean,
                              boolean isStatementAccount, boolean isShopperTicket, boolean isPreformTicket) {
        // Decides the ticket title in this priority: isWaimaiOrder, isKoubeiOrder, outer id 73,
        // preform, statement account, pay status 3, then shopper versus customer copy. The title
        // is added as one line and also returned.
        String printStr = "";
        String seqStr = "";
        String reach_time = order.getReachTime();
        if (isWaimaiOrder(order.getOuterSupportId())) {//外卖订单打印小票
            // Without a reach time the sequence number leads the title, as "#" plus the formatted
            // sequence and the source name. With a reach time the sequence moves to its own second
            // line through seqStr.
            if (TextUtils.isEmpty(reach_time)) {
                printStr = "#" + MyUtil.getOrderSeqType().format(order.getOrderSeq())
                        + PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId())
                        + (isShopperTicket ? BaseApp.getInstance().getString(R.string.string_print_shopper_ticket) : "");
            } else {
                printStr = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId())
                        + StringXmlUtil.getInstance().getString(R.string.string_print_pre)
                        + (isShopperTicket ? BaseApp.getInstance().getString(R.string.string_print_shopper_ticket) : "");
                seqStr = "#" + MyUtil.getOrderSeqType().format(order.getOrderSeq());
            }
        } else if (isKoubeiOrder(order.getOuterSupportId())) {//口碑订单打印小票
            printStr = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_koubei_make_order);
            if (!TextUtils.isEmpty(order.getReachTime()) &&
                    !order.getReachTime().contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_right_now))) {
                printStr += StringXmlUtil.getInstance().getString(R.string.string_print_order);
            }
            // For id 103 with pay status 1, the template line's own value replaces the computed
            // title.
            if (1 == order.getPayStatus() && order.getOuterSupportId() == 103) {
                printStr = receiptLineBean.getValue();
            }
        } else if (order.getOuterSupportId() == 73) {
            if (isShopperTicket) {
                printStr = StringXmlUtil.getInstance().getString(R.string.string_print_dcpjzdsj);
            } else {
                printStr = StringXmlUtil.getInstance().getString(R.string.string_print_dcpjzdgk);
            }
        } else if (isPreformTicket) {
            printStr = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_preform);
        } else if (isStatementAccount) {
            printStr = StringXmlUtil.getInstance().getString(R.string.order_text_statement_account);
        } else {
            if (3 == order.getPayStatus()) {
                printStr = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_order_menu);
            } else {
                if (isShopperTicket) {
                    printStr = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_charge_zd_store);
                } else {
                    printStr = StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_charge_zd_customer);
                }
            }
        }
        listItem.add(getConfig(receiptLineBean) + printStr);
        // seqStr is only filled for isWaimaiOrder orders that have a reach time, so other orders
        // produce a single line.
        if (!TextUtils.isEmpty(seqStr)) {
            listItem.add(getConfig(receiptLineBean) + seqStr);
        }
        // Only the title is returned, without seqStr. createOrderFormat compares it with resource
        // strings to decide on the QR block.
        return printStr;
    }

    private boolean isWaimaiOrder(long outerSupportId) {
        return MyUtil.isWaimaiOrder(outerSupportId);
    }

    /**
     * 开发票信息
     */
    private void setInvoice(List<String> listItem, OrderOuter orderOuter, ReceiptLineBean receiptLineBean) {
        // Non-outer orders add nothing. The invoice title and the taxpayer id are each added only
        // when non-empty, so an outer order may produce zero, one or two lines.
        if (orderOuter == null) {
            return;
        }
        String invoice = orderOuter.getInvoice();
        String taxpayerId = orderOuter.getTaxpayerId();
        if (!TextUtils.isEmpty(invoice)) {
            listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_fptt) + invoice);
        }
        if (!TextUtils.isEmpty(taxpayerId)) {
            listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_fpsh) + taxpayerId);
        }
    }

    private void orderSeq(List<String> listItem, Order order, ReceiptLineBean receiptLineBean, boolean isOutSeq) {
        String outSeq = "";
        String takeCode = "";
        // For isKoubeiOrder orders with a table number nothing prints here, because tableNum
        // prints it. Without a table number a take code is built and no outSeq line is produced.
        if (isKoubeiOrder(order.getOuterSupportId())) {//口碑
            if (!TextUtils.isEmpty(order.getTableNum())) {//桌号
                //skip
            } else {//开单号
                String takeCodeStr = StringXmlUtil.getInstance().getString(R.string.string_print_take_code);
                if (!TextUtils.isEmpty(order.getOutTakeNo())) {
                    // An outer take number is normally printed. With the cabinet flag on and a
                    // take-meal code of at least 17 characters, the formatted order sequence is
                    // printed instead.
                    if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && order.getTakeMealCode() != null && order.getTakeMealCode().length() >= 17) {
                        takeCodeStr += MyUtil.getOrderSeqType().format(order.getOrderSeq());
                    } else {
                        takeCodeStr += order.getOutTakeNo();
                    }
                } else {
                    takeCodeStr += MyUtil.getOrderSeqType().format(order.getOrderSeq());
                }
                takeCode = takeCodeStr;
            }
        } else {
            // For other orders, the cabinet flag plus a take-meal code of at least 17 characters
            // replaces getTakeCode's result with the formatted sequence under the take-code label.
            if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE && order.getTakeMealCode().length() >= 17) {//有取餐码就显示，不显示单号
                String takeCodeStr = StringXmlUtil.getInstance().getString(R.string.string_print_take_code);
                takeCodeStr += MyUtil.getOrderSeqType().format(order.getOrderSeq());
                takeCode = takeCodeStr;
            } else {
                takeCode = getTakeCode(order);
            }
            //取餐号、取餐码
            outSeq = getPrintOrderSeq(order, isOutSeq);
        }
        if (!TextUtils.isEmpty(takeCode)) {
            listItem.add(getConfig(receiptLineBean) + takeCode);
        }
        //打印取餐
        if (!TextUtils.isEmpty(outSeq)) {
            listItem.add(getConfig(receiptLineBean) + outSeq);
        }
    }

    private void tableNum(List<String> listItem, Order order, ReceiptLineBean receiptLineBean) {
        String tableStr = "";
        // isKoubeiOrder orders print a table line only when a table number exists. Others defer to
        // getTableNum, and an empty result adds nothing.
        if (isKoubeiOrder(order.getOuterSupportId())) {//口碑
            if (!TextUtils.isEmpty(order.getTableNum())) {//桌号
                tableStr = StringXmlUtil.getInstance().getString(R.string.string_print_zth) + order.getTableNum();
            } else {//开单号
                //skip
            }
        } else {
            //取桌号
            tableStr = getTableNum(order);
        }
        if (!TextUtils.isEmpty(tableStr)) {
            listItem.add(getConfig(receiptLineBean) + tableStr);
        }
    }


    /**
     * 商品总件数
     */
    private String printGoodsNum(Order order, ReceiptLineBean receiptLineBean) {
        // Sums buy counts as doubles over the order's full item list, skipping items whose isBack
        // is not 0. This is not the printed items list. For example, counts 2 and 1.5 plus a
        // returned item of 3 give 3.5.
        double spzjs = 0;
        List<Item> items = order.getItems();
        for (Item item : items) {
            if (item.getIsBack() == 0)
                spzjs += item.getBuyConut();
        }
        String temp = StringXmlUtil.getInstance().getString(R.string.main_sphj_with_num, spzjs);
        return getConfig(receiptLineBean) + temp;
    }

    /**
     * 结算信息
     */
    private List<String> printPayPriceInfo(Order order, List<Item> items,
                                           boolean isPreformTicket, ReceiptLineBean receiptLineBean,
                                           BoxPrintPrinter mInputDevice, boolean isShopperTicket, boolean isPrintShopper) {
        List<String> listItem = new ArrayList<String>();
        double totalOriginalPay = 0;
        double discountPay = 0;
        double promotionPay = 0;
        double realPay = 0;
        String totalStr;
        String discountStr = "";
        String realStr = "";
        StringBuffer buffer = new StringBuffer();
        // True when the shop setting is 1 and the order holds more items than printItem returned,
        // for example 5 against 3. In that case the order-level discounts are not applied to the
        // printed subset.
        boolean isAddGoods = BaseApp.getInstance().getShopperDetail().getCTR_ORDER_ADD_GOODS_PRINT() == 1
                && order.getItems().size() > items.size();//系统是开功能，挂单之后再加菜的判定

        // For pay statuses 3, 0 and 2, the totals are recomputed from the printed items rather
        // than read from the order's stored totals.
        if (3 == order.getPayStatus() || order.getPayStatus() == 0 || 2 == order.getPayStatus()) {
            totalOriginalPay = DoubleUtil.maybe(PriceHelper.getOrderOriginalPrice(items));

            // itemsPay adds each non-returned item's buy price, rounded to two decimals per item
            // by computationOrderPrice.
            double itemsPay = DoubleUtil.maybe(computationOrderPrice(items, 0));
            realPay = itemsPay;
            // Order-level deductions apply only when the printed items add up exactly to the
            // order's original total, compared as doubles. For example, itemsPay 100 with discount
            // 5, promotion 3 and rid 0.5 gives realPay 91.5. A different sum leaves realPay at
            // itemsPay.
            if (itemsPay == order.getOriginalTotalPrice()) {//跟原价相等然后在减少掉整单折/抹零
                realPay = DoubleUtil.maybe(order.getOriginalTotalPrice() - order.getDiscountAmount()
                        - order.getPromotionPrice() - order.getRidPrice());
            }
            // With added goods, the discount shown is the original price minus itemsPay. Otherwise
            // it is the original price minus realPay. For example, an original of 110 with realPay
            // 91.5 shows 18.5.
            if (!isPreformTicket && isAddGoods) {
                totalStr = StringXmlUtil.getInstance().getString(R.string.string_print_spzj) + rightValueAddSpace(totalOriginalPay);
                discountPay = DoubleUtil.maybe(DoubleUtil.sub(totalOriginalPay, itemsPay));
            } else {
                totalStr = StringXmlUtil.getInstance().getString(R.string.string_print_ddzj) + rightValueAddSpace(totalOriginalPay);
                discountPay = DoubleUtil.maybe(DoubleUtil.sub(totalOriginalPay, realPay));
            }
            //折扣
            discountStr = StringXmlUtil.getInstance().getString(R.string.string_print_sjyh) + rightValueAddSpace(discountPay);
            realStr = StringXmlUtil.getInstance().getString(R.string.string_prtint_ysje) + rightValueAddSpace(realPay);
        } else {
            // For the other statuses only the stored original price and a store promotion are
            // shown, with no payable line. A zero promotion gives no discount line. A negative one
            // is kept only when ROUND_SWITCH is open.
            totalOriginalPay = DoubleUtil.maybe(order.getOriginalPrice());
            totalStr = StringXmlUtil.getInstance().getString(R.string.string_print_ddzj) + rightValueAddSpace(totalOriginalPay);
            promotionPay = OrderPriceHelper.calcStorePromotionPrice(order);
            boolean isOpen = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.ROUND_SWITCH.getValue());
            if (promotionPay == 0) {
                promotionPay = 0;
            } else if (order.getPayStatus() == 2 || order.getPayStatus() == 0) {//挂单、预结金额用以前的数据
                promotionPay = order.getPromotionPrice();
            } else if (promotionPay > 0) {
                promotionPay = promotionPay;
            } else if (promotionPay < 0 && isOpen) {
                promotionPay = promotionPay;
            } else {
                promotionPay = 0;
            }
            promotionPay = DoubleUtil.maybe(promotionPay);
            if (promotionPay != 0) {
                discountStr = StringXmlUtil.getInstance().getString(R.string.string_print_sjyh) + rightValueAddSpace(promotionPay);
            }
        }
        // The total line always prints. The discount and payable lines appear only when their
        // strings were filled above.
        listItem.add(getConfig(receiptLineBean) + totalStr);
        if (!TextUtils.isEmpty(discountStr)) {
            listItem.add(getConfig(receiptLineBean) + discountStr);
        }
        if (!TextUtils.isEmpty(realStr)) {
            listItem.add(getConfig(receiptLineBean) + realStr);
        }
        // The payment section covers every status except 3 and 0, so status 2 shows both the
        // recomputed totals and the payment lines.
        if (3 != order.getPayStatus() && order.getPayStatus() != 0) {
            //支付方式
            StringBuffer buffer4 = new StringBuffer();
            buffer4.append(StringXmlUtil.getInstance().getString(R.string.string_print_pay_type_ch));
            // Pay model 10 always prints the pre-order label. Otherwise the order's pay name is
            // used, or GETPAYMODEL's name for the model when the pay name is empty.
            if (10 == order.getPayModel()) {
                buffer4.append(rightValueAddSpace(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_pay_type_pre_order)));
            } else {
                if (DataUtil.isEmpty(order.getPayName())) {
                    buffer4.append(rightValueAddSpace(MyUtil.GETPAYMODEL(order.getPayModel())));
                } else {
                    buffer4.append(rightValueAddSpace(order.getPayName()));
                }
            }
            listItem.add(getConfig(receiptLineBean) + buffer4.toString());
            // buffer3 is the customer-paid line from order.getTotalPay(). Where it goes depends on
            // the pay model. Model 9 prints it followed by change when change is over 0. Model 1
            // prints it alone. Other models print it alone without pay details, or after all
            // detail lines and before change.
            StringBuffer buffer3 = new StringBuffer();
            buffer3.append(getConfig(receiptLineBean));
            buffer3.append(StringXmlUtil.getInstance().getString(R.string.string_print_gksf));
            buffer3.append(rightValueAddSpace(DoubleUtil.maybe(order.getTotalPay())));
            if (9 == order.getPayModel()) {
                listItem.add(buffer3.toString());
                StringBuffer buffer5 = new StringBuffer();
                if (order.getBackPay() > 0) {
                    buffer5.append(leftVlaueAddSpace(StringXmlUtil.getInstance().getString(R.string.main_zl)) + "：")
                            .append(rightValueAddSpace(DoubleUtil.maybe(order.getBackPay())));
                    listItem.add(getConfig(receiptLineBean) + buffer5.toString());

                }
            } else if (1 == order.getPayModel()) {
                listItem.add(buffer3.toString());
            } else {
                if (DataUtil.isEmpty(order.getPayDetails())) {
                    listItem.add(buffer3.toString());
                } else {
                    for (OrderPayDetailEty item : order.getPayDetails()) {
                        StringBuffer buffer6 = new StringBuffer();
                        // Details with a quantity show the count, and all except pay model 1008
                        // also show the coupon denomination. Every detail amount is total_pay
                        // minus back_pay, so 50 with 5 back prints as 45.0.
                        if (item.getQuantity() > 0) {
                            if (item.getPay_model() == 1008) {
                                buffer6.append(getConfig(receiptLineBean)).append(leftVlaueAddSpace(item.getPay_name() + "(" + "x" + item.getQuantity() + ")") + "：")
                                        .append(rightValueAddSpace(DoubleUtil.maybe(DoubleUtil.sub(item.getTotal_pay(), item.getBack_pay()))));
                            } else {
                                buffer6.append(getConfig(receiptLineBean)).append(leftVlaueAddSpace(item.getPay_name() + "(" + item.getCoupon_denomination() + StringXmlUtil.getInstance().getString(R.string.text_yuan) + "x" + item.getQuantity() + ")") + "：")
                                        .append(rightValueAddSpace(DoubleUtil.maybe(DoubleUtil.sub(item.getTotal_pay(), item.getBack_pay()))));
                            }
                        } else {
                            buffer6.append(getConfig(receiptLineBean)).append(leftVlaueAddSpace(item.getPay_name()) + "：")
                                    .append(rightValueAddSpace(DoubleUtil.maybe(DoubleUtil.sub(item.getTotal_pay(), item.getBack_pay()))));
                        }
                        listItem.add(buffer6.toString());
                        if (item.getPay_model() == 20 || item.getPay_model() == 30) {
                            // Pay models 20 and 30 print a card id. It comes from the Session
                            // entry "CardId" plus the trade number, falling back to
                            // PhoneUtil.getCardIdPrint on the detail's custom name.
                            String cardId = (String) Session.getSession().get("CardId" + item.getTrade_no());
                            if (TextUtils.isEmpty(cardId)) {
                                cardId = PhoneUtil.getCardIdPrint(item.getCustom_name());
                            }
                            if (cardId != null) {
                                // The Session entry is kept only when the device prints a shopper
                                // copy (getPrintShopper equals 1) and this ticket is not that
                                // shopper copy. This leaves it for a later ticket. In every other
                                // case the entry is removed once used.
                                if (!(mInputDevice == null || mInputDevice.getPrintShopper() == null) && 1 == mInputDevice.getPrintShopper() && !isShopperTicket) {
                                } else {
                                    Session.getSession().remove("CardId" + item.getTrade_no());
                                }
                                listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_hyzh) + rightValueAddSpace(cardId));
                            }
                            if (item.getPay_model() == 20) {
                                // The balance for pay model 20 prefers the Session value and falls
                                // back to the detail's own custom balance. The same keep-or-remove
                                // rule applies to the Session entry.
                                String customBalance = (String) Session.getSession().get("CustomBalance" + item.getTrade_no());
                                if (TextUtils.isEmpty(customBalance)) {
                                    customBalance = item.getCustom_balance();
                                }
                                if (customBalance != null) {
                                    if (!(mInputDevice == null || mInputDevice.getPrintShopper() == null) && 1 == mInputDevice.getPrintShopper() && !isShopperTicket) {
                                    } else {
                                        Session.getSession().remove("CustomBalance" + item.getTrade_no());
                                    }
                                    listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_hykye) + rightValueAddSpace(customBalance));
                                }
                            } else if (item.getPay_model() == 30) {//显示消费积分
                                // The consumed score for pay model 30 comes only from Session.
                                // Without that entry no score line prints.
                                String consumeScore = (String) Session.getSession().get("ConsumeScore" + item.getTrade_no());
                                if (consumeScore != null) {
                                    if (!(mInputDevice == null || mInputDevice.getPrintShopper() == null) && 1 == mInputDevice.getPrintShopper() && !isShopperTicket) {
                                    } else {
                                        Session.getSession().remove("ConsumeScore" + item.getTrade_no());
                                    }
                                    listItem.add(getConfig(receiptLineBean) + StringXmlUtil.getInstance().getString(R.string.string_auto_create_xfjf_00779) + rightValueAddSpace(consumeScore));
                                }
                            }
                        }
                    }
                    listItem.add(buffer3.toString());
                    StringBuffer buffer7 = new StringBuffer();
                    if (order.getBackPay() > 0) {
                        buffer7.append(leftVlaueAddSpace(StringXmlUtil.getInstance().getString(R.string.main_zl)) + "：")
                                .append(rightValueAddSpace(DoubleUtil.maybe(order.getBackPay())));
                        listItem.add(getConfig(receiptLineBean) + buffer7.toString());
                    }
                }
            }
            StringBuffer buffer8 = new StringBuffer();
            // Platform promotion prints only when positive. A zero or negative value adds no line.
            double platformPromotionPrice = OrderPriceHelper.calcPlatformPromotionPrice(order);//平台优惠
            if (platformPromotionPrice > 0) {
                buffer8.append(getConfig(receiptLineBean)).append(StringXmlUtil.getInstance().getString(R.string.string_print_ptyh)).append(rightValueAddSpace(platformPromotionPrice));
                listItem.add(buffer8.toString());
            }
            //实收 金额
            if (!TextUtils.isEmpty(buffer.toString())) {
                buffer.setLength(0);
            }
            // The refund is printed and subtracted from the total, and the result is clamped at 0.
            // For example, a total of 30 with a refund of 40 prints 0.0 as received.
            double totalPrices = order.getTotalPrices();
            if (order.getRefundFee() > 0) {
                String refundFee = String.valueOf(DoubleUtil.maybe(order.getRefundFee()));
                buffer.append(getConfig(receiptLineBean)).append(StringXmlUtil.getInstance().getString(R.string.refund_amount))
                        .append(rightValueAddSpace(refundFee));

                listItem.add(buffer.toString());
                if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.setLength(0);
                }
                totalPrices = DoubleUtil.maybe(DoubleUtil.sub(totalPrices, order.getRefundFee()));
            }
            if (totalPrices < 0) {
                totalPrices = 0;
            }
            //打印商家小票时不打印实收
            if (!isPrintShopper) {
                buffer.append(getConfig(receiptLineBean)).append(StringXmlUtil.getInstance().getString(R.string.string_print_sjsh))
                        .append(rightValueAddSpace(totalPrices));
                listItem.add(buffer.toString());
                if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.setLength(0);
                }
            }
        }
        // A blank line always ends the settlement block, whatever branch ran.
        listItem.add(getEmptyLine());
        return listItem;
    }

    private List<String> printBeckupInfo(Order order, ReceiptLineBean receiptLineBean) {
        List<String> listItem = new ArrayList<>();
        boolean isCostume = false;//是否客户
        boolean isPhone = false;//是否电话
        boolean isRemark = false;//是否备注
        // The customer name prints only when it is non-empty, not "1", and the outer id is none of
        // 71, 72, the isWaimaiOrder ids or the isKoubeiOrder ids. The name is passed through
        // nameDesensitization before printing.
        if (!TextUtils.isEmpty(order.getCustomName())
                && !"1".equals(order.getCustomName())
                && 71 != order.getOuterSupportId()
                && 72 != order.getOuterSupportId()
                && !isWaimaiOrder(order.getOuterSupportId())
                && !isKoubeiOrder(order.getOuterSupportId())) {
            isCostume = true;
        }
        if (!TextUtils.isEmpty(order.getContactPhone())
                && !isWaimaiOrder(order.getOuterSupportId())
                && !isKoubeiOrder(order.getOuterSupportId())) {
            isPhone = true;
        }
        if (!TextUtils.isEmpty(order.getNote())) {//如果备注里面包括备注
            isRemark = true;
        }
        /**客户**/
        if (isCostume) {
            String printStr = StringXmlUtil.getInstance().getString(R.string.string_print_xdyh) + PhoneUtil.nameDesensitization(order.getCustomName());
            listItem.add(getConfig(receiptLineBean) + printStr);
        }
        /**电话**/
        String printStr = "";
        String contactPhone;
        // isPhone is decided on the raw phone number. For outer id 4 the printed value is blurred
        // by PhoneUtil.blurPhone, and it prints only if the blurred result is non-empty.
        if (order.getOuterSupportId() == 4) {
            contactPhone = PhoneUtil.blurPhone(order.getContactPhone());
        } else {
            contactPhone = order.getContactPhone();
        }

        if (isPhone && !TextUtils.isEmpty(contactPhone)) {
            printStr = StringXmlUtil.getInstance().getString(R.string.string_print_xddh) + contactPhone;
            listItem.add(getConfig(receiptLineBean) + printStr);
        }
        /**备注**/
        if (isRemark) {
            // The remark label switches to the refund-reason label whenever the order has a refund
            // above 0. The note text itself is unchanged.
            printStr = StringXmlUtil.getInstance().getString(R.string.text_remark2);
            if (order.getRefundFee() > 0) {
                printStr = StringXmlUtil.getInstance().getString(R.string.text_refund_for_reasons2);
            }
            listItem.add(getConfig(receiptLineBean) + printStr + order.getNote());
        }
        /**付款备注**/
        if(!TextUtils.isEmpty(order.getPayNote())){
            // The pay note prints whenever it is non-empty, whatever the order source.
            printStr = StringXmlUtil.getInstance().getString(R.string.string_print_sybz);
            listItem.add(getConfig(receiptLineBean) + printStr + order.getPayNote());
        }
        return listItem;
    }


    private String rightValueAddSpace(String value) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Pads on the left with spaces until the GBK byte length reaches 8, so amounts line up
            // at the right edge. For example, "12.5" is 4 bytes and gets 4 spaces. A two-byte GBK
            // character counts double, and values already 8 bytes or longer are unchanged.
            int to = value.getBytes("gbk").length;
            if (to < 8) {
                for (int i = 0; i < 8 - to; i++) {
                    stringBuilder.append(" ");
                }
            }
            stringBuilder.append(value);
            return stringBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only reached if GBK encoding is unavailable. The value is then returned without padding.
        return value;
    }

    private String leftVlaueAddSpace(String value) {
        // Counts characters, not bytes. Each character short of 4 adds two spaces on the left, so
        // a 2-character label gets 4 spaces and labels of 4 or more characters are unchanged.
        if (value.length() < 4) {
            StringBuilder stringBuilder = new StringBuilder();
            int to = 4 - value.length();
            for (int i = 0; i < to; i++) {
                stringBuilder.append("  ");
            }
            stringBuilder.append(value);
            return stringBuilder.toString();
        }
        return value;
    }


    private String rightValueAddSpace(double value) {
        // String.valueOf does no rounding or fixed decimals, so 12 prints as "12.0". Callers round
        // with DoubleUtil.maybe before calling.
        return rightValueAddSpace(String.valueOf(value));
    }


    /**
     * 根据菜品id获取套餐
     */
    private List<Item> findPackageGoods(Item item) throws Exception {
        // Builds display-only Items for a package by looking up each package entry's size_id in
        // the SizePromotion table to get a gid, then the gid's name in CurrentPromotion. A missing
        // name becomes "*". Entries with no size row are skipped. Both cursors are closed on each
        // pass.
        synchronized (this) {
            List<PackageGoods> packageGoods = IManager.ManagerFactory.getService(PackageGoodsBiz.class).findPackageGoodsByGoodsId(
                    item.getGoodsId());
            if (packageGoods == null) {
                // A null list from PackageGoodsBiz is passed back as null, not as an empty list.
                return null;
            }
            List<Item> list = new ArrayList<Item>();
            for (PackageGoods pack : packageGoods) {
                Cursor cursor = IManager.ManagerFactory.getService(BasicManager.class).execQuery("select gid from com_ixdenex_tablet_bean_SizePromotion where id = " + pack.getSize_id(), null);
                if (cursor != null && cursor.moveToFirst()) {
                    Item goods = new Item();
                    goods.setBuyConut(pack.getNum());
                    long gid = cursor.getLong(cursor.getColumnIndex("gid"));
                    Cursor c2 = IManager.ManagerFactory.getService(BasicManager.class).execQuery("select name from com_ixdenex_tablet_bean_CurrentPromotion where id = " + gid, null);
                    if (c2 != null && c2.moveToFirst()) {
                        goods.setGoodsName(c2.getString(c2.getColumnIndex("name")));
                    } else {
                        goods.setGoodsName("*");
                    }
                    if (c2 != null) {
                        c2.close();
                    }
                    list.add(goods);
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
            return list;
        }
    }

    /**
     * 获取送货时间，如何是指定送货时间，会和创建日期一起转化
     */
    private String getEndDeliveryTime(Order order) {
        String endDeliveryTime = "";
        // An empty reach time gives "". Outer id 4 keeps the raw text. Other orders have a numeric
        // string read as epoch milliseconds and formatted, and a non-numeric one is kept as is.
        if (!TextUtils.isEmpty(order.getReachTime())) {
            if (4 == order.getOuterSupportId()) {
                endDeliveryTime = order.getReachTime();
            } else {
                try {
                    long reachTime = Long.parseLong(order.getReachTime());
                    Date date = new Date(reachTime);
                    endDeliveryTime = MyUtil.formatter_time.format(date);
                } catch (NumberFormatException e) {
                    endDeliveryTime = order.getReachTime();
                }
            }
        }
        return endDeliveryTime;
    }


    private double computationOrderPrice(List<Item> items, double totalPriceValue) {
        // Sums the per-item buy prices of items whose isBack is not 1 using DoubleUtil.add. The
        // sum then goes through DoubleUtil.maybe, and null or empty lists give 0.
        synchronized (this) {
            double totalPrice = 0;
            if (items != null && items.size() > 0) {
                for (Item item : items) {
                    if (item.getIsBack() == 1) {
                        continue;
                    }
                    totalPrice = DoubleUtil.add(totalPrice, computationOrderPrice(item));
                }
            }
            return DoubleUtil.maybe(totalPrice);
        }
    }

    private double computationOrderPrice(Item item) {
        double itemPrice = 0;
        // The price comes from ItemPriceHelper.calcItemBuyPrice, so how discounts, extras or
        // quantity are handled is decided there.
        itemPrice = DoubleUtil.add(itemPrice, ItemPriceHelper.calcItemBuyPrice(item));
        // Multiplies by 100 and divides back by 100 at scale 2 through DoubleUtil.div, bringing
        // each item price to two decimals before it is summed.
        itemPrice = DoubleUtil.div(itemPrice * 100, 100, 2);
        return itemPrice;
    }

    /**
     * 获取订单号
     */
    private String getPrintOrderSeq(Order order, boolean isOutSeq) {
        // The prefix is the outer support name for ids 5 and 2. For id 4 it is that name plus the
        // pre-order suffix when a delivery time exists. For other non-normal orders, or when
        // isOutSeq is true, it is the isOut_value text. A normal order with isOutSeq false gets an
        // empty prefix.
        String endDeliveryTime = getEndDeliveryTime(order);
        String printOrderSeq = MyUtil.getOrderSeqType().format(order.getOrderSeq());
        String result = "";
        if (order.getOuterSupportId() == 5 || order.getOuterSupportId() == 2) {
            result = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
        } else if (order.getOuterSupportId() == 4) {
            result = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
            if (!TextUtils.isEmpty(endDeliveryTime)) {
                result += StringXmlUtil.getInstance().getString(R.string.string_print_pre);
            }
        } else if (order.getOuterSupportId() != PayOrderUtil.OrderModel.NORMAL_ORDER
                || isOutSeq) {
            result = MyUtil.isOut_value(order.getIsOut());
        }

        // For id 4, order type 2 returns the prefix alone when the cabinet code applies, and
        // prefix plus sequence otherwise. Order type 1 returns prefix plus sequence only when a
        // take-meal code exists. Other cases continue to the preference check.
        if (order.getOuterSupportId() == 4 && order.getOrderType() == 2) {
            if (BaseApp.getInstance().HAS_PRINT_DININGCABINETCODE &&
                    order.getTakeMealCode().length() >= 17) {//有取餐码就不显示单号
                return result;
            }
            return result + printOrderSeq;
        } else if (order.getOuterSupportId() == 4 && order.getOrderType() == 1) {//有取餐码就显示取餐号
            if (TextUtils.isEmpty(order.getTakeMealCode())) {//没有取餐码
                //skip
            } else {
                return result + printOrderSeq;
            }
        }
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences(
                "infos", Context.MODE_PRIVATE);
        int take_code_open_status = sharedPreferences.getInt("take_code_open_status", 0);
        int take_code_eatin = sharedPreferences.getInt("take_code_eatin", 0);

        // With both take-code preferences at 1, the sequence is appended only for orders with a
        // table uid. getTakeCode prints it for orders without one, so each order shows the
        // sequence in exactly one of the two lines.
        if (1 == take_code_open_status && 1 == take_code_eatin) {//扫码点餐并开启堂食取餐码
            if (TextUtils.isEmpty(order.getTableUid())) {
                result += "";
            } else {
                result = result + printOrderSeq;
            }
        } else {
            result = result + printOrderSeq;
        }
        return result;
    }

    /**
     * 获取取餐码
     */
    private String getTakeCode(Order order) {
        // Outer id 4 with order type 2 uses the identifying code, or returns "". With order type 1
        // it uses the take-meal code, and falls through to the preference check when that code is
        // empty.
        if (order.getOuterSupportId() == 4 && order.getOrderType() == 2) {
            if (!TextUtils.isEmpty(order.getIdentifyingCode())) {
                return StringXmlUtil.getInstance().getString(R.string.string_print_take_code)
                        + order.getIdentifyingCode();
            }
            return "";
        } else if (order.getOuterSupportId() == 4 && order.getOrderType() == 1) {
            if (!TextUtils.isEmpty(order.getTakeMealCode())) {
                return StringXmlUtil.getInstance().getString(R.string.string_print_take_code)
                        + order.getTakeMealCode();
            }
        }
        String printOrderSeq = MyUtil.getOrderSeqType().format(order.getOrderSeq());
        SharedPreferences sharedPreferences = BaseApp.getInstance().getSharedPreferences("infos", Context.MODE_PRIVATE);
        int take_code_open_status = sharedPreferences.getInt("take_code_open_status", 0);
        int take_code_eatin = sharedPreferences.getInt("take_code_eatin", 0);

        // With both take-code preferences on, orders without a table uid get the formatted
        // sequence as their take code. All other cases return an empty string, which orderSeq
        // skips.
        if (1 == take_code_open_status && 1 == take_code_eatin) {
            if (TextUtils.isEmpty(order.getTableUid())) {
                return StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + printOrderSeq;
            }
            return "";
        }
        return "";
    }


    /**
     * 是否是口碑订单
     */
    private boolean isKoubeiOrder(long outerSupportId) {
        // Only outer support ids 101 and 103 count. Template choice, titles, table and sequence
        // lines and the remark block all branch on this check.
        if (101 == outerSupportId || 103 == outerSupportId) {
            return true;
        }
        return false;
    }

}
