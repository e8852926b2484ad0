/*
 * Builds the ordered list of formatted print lines for a test voucher by walking the layout lines
 * of a ReceiptGvBean. Most lines are fixed sample text read from string resources through the
 * StringXmlUtil singleton. The order supplies the goods rows, order number, order time, notes and
 * barcode decision. getPrintStringList dispatches each layout line to helpers inherited from
 * OldBaseFormat (getConfig, setDashLine, setQRCode and others) or to the private helpers here. The
 * formatItemMoreRow override produces column rows as "^{...}" segments joined by "^|".
 */
package com.ixdenex.print.inner.format.old;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.print.inner.event.IPrintEvent;
import com.ixdenex.print.inner.format.old.format.OldBaseFormat;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 测试凭证打印工具类
 */

public class TestFormatUtils extends OldBaseFormat {

    /**
     * Returns a raw List of strings whose order follows bean.getList(); one layout line can add
     * zero, one or several strings, and a line whose name matches no branch adds nothing.
     */
    public List getPrintStringList(IPrintEvent event, ReceiptGvBean bean, Order order) {
        List<String> resultList = new ArrayList<>();
        List<ReceiptLineBean> printList = new ArrayList<>();

        // Each layout line passes through two independent stages: the goods/list2 item checks,
        // then the type and name dispatch below.
        for (ReceiptLineBean lineBean : bean.getList()) {
            // These two item checks run before, and apart from, the type and isIsshow tests below,
            // so item blocks print even when the line is marked hidden.
            if ("goods".equals(lineBean.getName())) {   //商品
                printItem(resultList, order, lineBean, false,false);
            }
            if ("list2".equals(lineBean.getName())) {   //list2
                // Uses the seven-argument printItem in this class with the order's own items;
                // single is false, so the block ends with a rule and a closing line.
                printItem(resultList,order, order.getItems(), lineBean, false, 0, 1);
            }

            // Dash and empty lines are emitted whatever isIsshow says; every other type needs
            // isIsshow to be true.
            if ("dash".equals(lineBean.getType())) {
                setDashLine(resultList, lineBean);
            } else if ("empty".equals(lineBean.getType())) {
                setEmptyLine(resultList, lineBean);
            } else {
                if (lineBean.isIsshow()) {
                    if ("propaganda".equals(lineBean.getName())) {  //宣传语
                        setPropaganda(resultList, lineBean);
                    } else if ("logo".equals(lineBean.getName())) { //图标
                        setLogo(resultList, lineBean);
                    } else if ("name".equals(lineBean.getName())) { //商家名
                        // Most branches follow this pattern: the line's getConfig prefix followed
                        // by fixed sample text from resources, with nothing read from the order.
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zzh));
                    } else if ("type".equals(lineBean.getName())) { //凭证类型
                        resultList.add(getConfig(lineBean) + bean.getName());
                    } else if ("tablenum".equals(lineBean.getName())) { //餐台号
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zta01));
                    } else if ("way".equals(lineBean.getName())) { //取餐方式
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_ts001));
                    } else if ("operator_cash".equals(lineBean.getName()) || "operator_order".equals(lineBean.getName())) { //录单员/收银员
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_syyzs));
                    } else if ("serialnum".equals(lineBean.getName())) {    //流水号
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_lsh));
                    } else if ("depositrate".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zkl));
                    } else if ("chargecard".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_stk));
                    } else if ("memberaccount".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_hyzh));
                    } else if ("czje".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_czje));
                    } else if ("zsje".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zsje));
                    } else if ("accountbal".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zhje));
                    } else if ("chargeway".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_czfs));
                    } else if ("chargetime".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_czsj));
                    } else if ("qzqr".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_qzqr));
                    } else if ("payway".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zffs));
                    } else if ("refundmoney".equals(lineBean.getName())) { //退款凭证
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_tkje));
                    } else if ("refundreason".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_tkly));
                    } else if ("refundtime".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_tksj));
                    } else if ("operator".equals(lineBean.getName())) { //操作员
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_czyzs));
                    } else if ("qhzxx".equals(lineBean.getName())) {    //取货柜信息
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_qhz));
                    } else if ("ddxx".equals(lineBean.getName())) {     //订单信息
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_ddsj));
                    } else if ("yjddsj".equals(lineBean.getName())) {   //预计订单时间
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_yjddsj));
                    } else if ("advert".equals(lineBean.getName())) { //广告
                        // This name is the one plain-text branch that adds two lines, both with
                        // the same config prefix.
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_sysckdqpd));
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zczfb));
                    } else if ("starttime".equals(lineBean.getName())) {    //开始时间
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_kssj));
                    } else if ("endtime".equals(lineBean.getName())) {  //结束时间
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_jssj));
                    } else if ("countinf".equals(lineBean.getName())) {  //统计信息
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_tjxx));
                    } else if ("bindnum".equals(lineBean.getName())) {  //绑定桌台
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_bzzt));
                    } else if ("beforetable".equals(lineBean.getName())) {  //原桌台
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_yzt));
                    } else if ("totaltable".equals(lineBean.getName())) {   //合并后桌台
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_hzt));
                    } else if ("aftertable".equals(lineBean.getName())) {   //合并变更后的桌台
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zzzt));
                    } else if ("repeat".equals(lineBean.getName())) {   //重复打印
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_cd));
                    } else if ("eatingcode".equals(lineBean.getName())) { //取餐码
                        // bean.getName() must be non-null when this line is shown; a barcode is
                        // printed only when the voucher name equals one of these two resource
                        // strings, otherwise a placeholder text line is added.
                        if (bean.getName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.back_ticket))
                                || bean.getName().equals(StringXmlUtil.getInstance().getString(R.string.string_print_ccxp))) {
                            barCode(resultList, lineBean, order);
                        } else {
                            resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_qch));
                        }
                    } else if ("orderno".equals(lineBean.getName())) {  //订单号
                        // Order number and order time come from the order through base-class
                        // helpers, unlike the fixed sample lines around them.
                        setOrderNum(resultList, lineBean, order);
                    } else if ("peoplenum".equals(lineBean.getName())) {    //就餐人数
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_jcrs));
                    } else if ("ordertime".equals(lineBean.getName())) {    //下单时间
                        setOrderTime(resultList, lineBean, order);
                    } else if ("printtime".equals(lineBean.getName())) {    //打印时间
                        // Uses the real current time, formatted with MyUtil.formatter_time, not
                        // sample text.
                        setPrintTime(resultList, lineBean, MyUtil.formatter_time.format(new Date()));
                    } else if ("dealtime".equals(lineBean.getName())) {     //交易时间
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_jysj));
                    } else if ("sphj".equals(lineBean.getName())) {     //商品计数
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.main_sphj_default_text));
                    } else if ("jsxx".equals(lineBean.getName()) || "jsxx".equals(lineBean.getType())) {     //结算信息
                        // Needs a non-null voucher name; the voucher named by text_order_menu gets
                        // one placeholder line, and every other voucher gets the six-line block
                        // plus a blank line from printPayPriceInfo.
                        if (bean.getName().equals(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_order_menu))) {
                            resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_jsxx));
                        } else {
                            resultList.addAll(printPayPriceInfo(lineBean));
                        }
                    } else if ("beizhu".equals(lineBean.getName())) {   //备注
                        // May add nothing when the order has no name, phone, note or pay note that
                        // passes the checks in printBeckupInfo.
                        List<String> fr = printBeckupInfo(order, lineBean);
                        resultList.addAll(fr);
                    } else if ("qrcode".equals(lineBean.getName())) {
                        setQRCode(resultList, lineBean);
                    } else if ("fkewm".equals(lineBean.getName())) {

                        // After the payment QR code, a tip line is printed under its own
                        // formatting instead of the template line's.
                        setPaymentQRCode(resultList, lineBean);
                        // A fresh ReceiptLineBean is filled before getConfig reads it, so the tip
                        // gets font size 12, alignstyle 1 and model 3 whatever lineBean holds.
                        ReceiptLineBean line = new ReceiptLineBean();
                        line.setType("text");
                        line.setName("fkewm_tips");
                        line.setFontsize(12);
                        line.setAlignstyle(1);
                        line.setIsshow(true);
                        line.setModel(3);
                        resultList.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.login_text_shop_fkewm));

                    } else if ("kdzfpm".equals(lineBean.getName())) {//快递支付码
                        // This branch uses the generic setQRCode rather than setPaymentQRCode,
                        // then adds its own tip line built the same way as the one above.
                        setQRCode(resultList, lineBean);

                        ReceiptLineBean line = new ReceiptLineBean();
                        line.setType("text");
                        line.setName("scan");
                        line.setFontsize(12);
                        line.setAlignstyle(1);
                        line.setIsshow(true);
                        line.setModel(3);
                        resultList.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.string_print_kdzfpm_tips));
                    } else if ("jszc".equals(lineBean.getName())) {
                        // Support, custom text and QR lines are formatted entirely by base-class
                        // helpers from lineBean.
                        setSupport(resultList, lineBean);
                    } else if ("address".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_sjdz));
                    } else if ("zdywa".equals(lineBean.getName())) {
                        setCustomerText(resultList, lineBean);
                    } else if ("machineid".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_jqh));
                    } else if ("sendoutid".equals(lineBean.getName())) {
                        String str = StringXmlUtil.getInstance().getString(R.string.string_print_test_wmdh);
                        resultList.add(getConfig(lineBean) + str);
                    } else if ("yjsd".equals(lineBean.getName())) {
                        String str = StringXmlUtil.getInstance().getString(R.string.string_print_test_yjsd);
                        resultList.add(getConfig(lineBean) + str);
                    } else if ("deliverfee".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_psf));
                    } else if ("totalfee".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_ddzj));
                    } else if ("actualfee".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_yf));
                    } else if ("buyerphone".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_mjdh));
                    } else if ("buyeraddress".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_mjdz));
                    } else if ("fpxx".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_fpxx));
                    } else if ("mealtime".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_qcsj));
                    } else if ("buyername".equals(lineBean.getName())) {
                        resultList.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_mjxmzs));
                    }
                }
            }
        }
        // The list is returned as built; no trailing blank or cut line is added here.
        return resultList;
    }

    /**
     * Emits a barcode through the base setBarCode whose content is the literal below, not a value
     * from the order, with an empty fourth argument.
     */
    private void barCode(List<String> resultList, ReceiptLineBean bean, Order order) {

        setBarCode(resultList, bean, "X1000001", "");
    }

    /**
     * Builds one goods row from up to four columns, keeping only those the template marks visible,
     * in the fixed order name, price, num, money.
     */
    @Override
    protected String formatItemMoreRow(ReceiptLineBean bean, String name, String price, String num, String money){
        List<String> listString = new ArrayList<>();

        if (bean.getNameisshow()) {
            listString.add(name);
        }
        if (bean.getPriceisshow()) {
            listString.add(price);
        }
        if (bean.getNumisshow()) {
            listString.add(num);
        }
        if (bean.getMoneyisshow()) {
            listString.add(money);
        }
        String typeStr = "";
        StringBuilder typeBuilder = new StringBuilder();
        // Font size maps to a size code: 16 gives "4X", 14 gives "2X", and any other size such as
        // 12 gives no code; bold then appends "#B", so 14 and bold give "2X#B".
        if (16 == bean.getFontsize()) {
            typeBuilder.append("4X");
        } else if (14 == bean.getFontsize()) {
            typeBuilder.append("2X");
        }

        if (bean.isIsbold()) {
            typeBuilder.append("#B");
        }
        typeStr = typeBuilder.toString();

        // With no visible column the row is the empty string; with one, it is a single segment
        // with no width or alignment.
        if (listString.size() == 0) {
            return "";
        } else if (1 == listString.size()) {
            return "^{" + typeStr + "}" + listString.get(0);

        } else {
            // In every branch the bracketed widths add up to 100; the first column is
            // left-aligned, later ones carry "_R", and when the name is visible it gets the widest
            // column.
            if (2 == listString.size()) {
                if (bean.getNameisshow()) {
                    // Example: font 14, bold, name "Tea" and num "2" visible gives
                    // "^{2X#B[80]}Tea^|^{2X#B_R[20]}2".
                    return "^{" + typeStr + "[80]}" + listString.get(0) + "^|^{" + typeStr + "_R[20]}" + listString.get(1);
                } else {
                    return "^{" + typeStr + "[50]}" + listString.get(0) + "^|^{" + typeStr + "_R[50]}" + listString.get(1);
                }
            } else if (3 == listString.size()) {
                if (bean.getNameisshow()) {
                    return "^{" + typeStr + "[60]}" + listString.get(0) + "^|^{" + typeStr + "_R[20]}" + listString.get(1)
                            + "^|^{" + typeStr + "_R[20]}" + listString.get(2);
                } else {
                    return "^{" + typeStr + "[40]}" + listString.get(0) + "^|^{" + typeStr + "_R[30]}" + listString.get(1)
                            + "^|^{" + typeStr + "_R[30]}" + listString.get(2);
                }

            } else if (4 == listString.size()) {
                // With all four columns the name gets 40 and price, num and money 20 each.
                return "^{" + typeStr + "[40]}" + listString.get(0) + "^|^{" + typeStr + "_R[20]}" + listString.get(1)
                        + "^|^{" + typeStr + "_R[20]}" + listString.get(2)
                        + "^|^{" + typeStr + "_R[20]}" + listString.get(3);
            } else {
                return "";
            }
        }
    }

    /**
     * Prints an item block: a two-column name/quantity header, a full rule, one row per item, and,
     * unless single is set, a closing rule and a closing line; nothing is added when the list is
     * null or empty.
     */
    private void printItem(List<String> resultList, Order order, List<Item> mItems, ReceiptLineBean lineBean,
                           boolean single, int index, int num) {
        // For orders whose outer support id equals NORMAL_ORDER, the items are replaced by the
        // list from ItemSortHelper.orderItemSort before printing, so that ordering decides row
        // order.
        if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {        //普通订单按分类分组
            mItems = ItemSortHelper.orderItemSort(mItems, true);
        }

        //订单商品记录
        if (mItems != null && mItems.size() > 0) {
            // The header uses only the font part of the line config, with widths 80 and 30 and the
            // quantity column right-aligned.
            resultList.add("^{"+getConfigOnlyFont(lineBean)+"[80]}" + StringXmlUtil.getInstance().getString(R.string.text_goods_name3) + "^|^{"+getConfigOnlyFont(lineBean)+"_R[30]}"+StringXmlUtil.getInstance().getString(R.string.text_num));
            resultList.add(getFullLine());
            printItemsNormal(mItems, resultList, lineBean);
            // The closing rule and line are skipped only when single is true.
            if (!single) {
                resultList.add(getFullLine());
                // The closing line is a right-aligned literal 1 in the header font, whatever the
                // number of items.
                resultList.add("^{_R"+getConfigOnlyFont(lineBean)+"}"+1);
            }
        }
    }

    /**
     * 常规商品
     *
     * @param mItems     商品列表
     * @param resultList 打印列表
     */
    private double printItemsNormal(List<Item> mItems, List<String> resultList, ReceiptLineBean lineBean) {
        // Writes one name/quantity row per item that survives PrintUtil.filter, with group headers
        // when the items span several groups, then one closing resource line.
        String config = getConfigOnlyFont(lineBean);
        List<Item> newGoodsList = PrintUtil.filter(mItems);
        // If filtering leaves nothing, the method returns before adding any rows or the closing
        // line.
        if (newGoodsList.size() == 0)
            return 0D;

        for (int i = 0; i < newGoodsList.size(); i++) {
            Item item = newGoodsList.get(i);

            // A group header is added before every item that has a non-blank group name, as long
            // as ItemHelper.isGroupMultiple reports several groups in the filtered list.
            if (!StringUtils.isBlank(item.getGroupName()) && ItemHelper.isGroupMultiple(newGoodsList)) {

                // The extra rule separates a header from the rows above it, so the first item gets
                // no leading rule.
                if (i != 0) {
                    resultList.add(getFullLine());
                }
                resultList.add("^{"+config+"_C}------ " + item.getGroupName() + " ------");
                resultList.add(getFullLine());
            }

            // getGoodsName() must be non-null here; trimming keeps surrounding spaces out of the
            // name column.
            String goodsName = item.getGoodsName().trim();
            double num = item.getBuyConut();
            double singlePrice = PriceHelper.getSinglePriceNoPropPrice(item);
            double tigaiPrice = item.getOriginalPrice();

            // The count is a double, so string concatenation prints a buy count of 2 as "2.0" in
            // the right-aligned column.
            resultList.add("^{"+config+"[80]}" + goodsName + "^|^{"+config+"_R[30]}" + num );

        }
        // This line is raw resource text with no config prefix, so it prints with no font or
        // alignment segment.
        resultList.add(StringXmlUtil.getInstance().getString(R.string.string_print_test_bjl));
        return 0D;
    }


    /**
     * 结算信息
     *
     * @return 打印行列表
     */
    private List<String> printPayPriceInfo(ReceiptLineBean lineBean) {
        // Produces a fixed settlement block: six sample text lines sharing lineBean's config, then
        // one blank line, with nothing read from the order.
        List<String> listPayPrice = new ArrayList<>();

        listPayPrice.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_ddzj01));
        listPayPrice.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_yhze));
        listPayPrice.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zffsrgxj));
        listPayPrice.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_gksf01));
        listPayPrice.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_zl01));
        listPayPrice.add(getConfig(lineBean) + StringXmlUtil.getInstance().getString(R.string.string_print_test_sjsh01));
        listPayPrice.add(getEmptyLine());
        return listPayPrice;
    }


    /**
     * 备注
     *
     * @return 打印行列表
     */
    private List<String> printBeckupInfo(Order order, ReceiptLineBean line) {
        // Collects up to four note lines in a fixed order: customer name, contact phone, note, pay
        // note; the list is empty when none of them applies.
        List<String> list = new ArrayList<>();

        // The customer name prints only when it is non-empty, not "1", the outer support id is not
        // 71, and the order is neither isWaimaiOrder nor isKoubeiOrder.
        boolean p1 = !TextUtils.isEmpty(order.getCustomName()) && !"1".equals(order.getCustomName()) && 71 != order.getOuterSupportId()
                && !isWaimaiOrder(order.getOuterSupportId()) && !isKoubeiOrder(order.getOuterSupportId())
                ? true : false;
        // The phone prints when it is non-empty and the order is neither isWaimaiOrder nor
        // isKoubeiOrder; the name and id-71 checks do not apply here.
        boolean p2 = !TextUtils.isEmpty(order.getContactPhone()) && !isWaimaiOrder(order.getOuterSupportId()) &&
                !isKoubeiOrder(order.getOuterSupportId()) ? true : false;
        boolean p3 = !TextUtils.isEmpty(order.getNote());

        if (p1) {
            list.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.string_print_xdyh) + order.getCustomName());
        }
        if (p2) {
            list.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.string_print_xddh) + order.getContactPhone());
        }

        if (p3) {
            String str2 = StringXmlUtil.getInstance().getString(R.string.text_whole_remark2);
            // getRefundFee() must be non-null; any positive refund switches the note label to the
            // refund-reason label, so a note on a refunded order reads as its refund reason.
            if (order.getRefundFee().doubleValue() > 0) {       //如果退款就显示 退款原因
                str2 = StringXmlUtil.getInstance().getString(R.string.text_refund_for_reasons);
            }
            list.add(getConfig(line) + str2 + order.getNote());
        }

        // The pay note has no order-type gate and prints whenever it is non-empty.
        if (!TextUtils.isEmpty(order.getPayNote())) {
            list.add(getConfig(line) + StringXmlUtil.getInstance().getString(R.string.string_print_sybz) + order.getPayNote());
        }

        return list;
    }


    /**
     * True only for outer support ids 101 and 103; used to keep the customer name and phone out of
     * the notes.
     */
    private boolean isKoubeiOrder(long outerSupportId) {
        return 101L == outerSupportId ||
                103L == outerSupportId;
    }

    /**
     * True only for outer support ids 21, 31 and 81; used, like isKoubeiOrder, to keep the
     * customer name and phone out of the notes.
     */
    private boolean isWaimaiOrder(long outerSupportId) {
        return 21L == outerSupportId ||
                31L == outerSupportId ||
                81L == outerSupportId;
    }
}
