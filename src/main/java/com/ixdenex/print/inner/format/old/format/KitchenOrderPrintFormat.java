/*
 * Builds the ordered list of print rows for a kitchen ticket or, when the event's format type is
 * 1, a dispatch ticket for one order. getPrintFormats reads the order, printer and items from the
 * event and emits the rows in a fixed order: an optional barcode row, then header lines that
 * differ by outer support id, then order number, payment, device and time lines, then item rows
 * and a total or split footer. Item rows come from printItemsNormal or, when the category
 * preference is on, from printItemsWithCategory. Both of these append to the caller's list and
 * return the summed counts used for the total line.
 */
package com.ixdenex.print.inner.format.old.format;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.ItemPriceHelper;
import com.ixdenex.koubei.util.OrderSourceHelper;
import com.ixdenex.print.inner.event.impl.KitchenOrderPrintEvent;
import com.ixdenex.print.inner.format.IPrintFormat;
import com.ixdenex.print.inner.format.PrintFormat;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.utils.QRCodeMosaicUtils;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.ShopDevice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Turns a KitchenOrderPrintEvent into PrintFormat rows. The only instance state is the sequence
 * text that getPrintFormats writes while it builds the header.
 */
public class KitchenOrderPrintFormat extends IPrintFormat<KitchenOrderPrintEvent> {

    /**
     * Header sequence text written in getPrintFormats. When the order type is 2 and the
     * identifying code is empty, it is not reassigned and keeps whatever it last held, which is
     * null on a new instance.
     */
    private String orderSeq;

    private String mSeq;

    public KitchenOrderPrintFormat(KitchenOrderPrintEvent event) {
        super(event);
    }

    /**
     * Each row is appended in print order, so moving a block changes where it appears on paper.
     * Some rows are edited after they are added: the add-on marker logic rewrites the last row in
     * the list.
     */
    @Override
    public List<PrintFormat> getPrintFormats() {
        List<PrintFormat> formatList = new ArrayList<>();
        Order order = event.getOrder();
        /**取餐码**/
        String reachTime = order.getReachTime();
        // The barcode row needs the printer's take-food position to look up the code, so it is
        // skipped entirely when the event has no printer.
        if(null != event.getPrinter()) {
            String scanCode = OrderSourceHelper.getInstance().getTakeCode(
                    order,
                    event.getPrinter().getTakeFoodPosition()
            );
            if(!TextUtils.isEmpty(scanCode)) {
                // saveOneDCCode returns an empty path when no bitmap is produced or the save
                // fails. In that case no barcode row is added and the ticket continues without
                // one.
                String path = saveOneDCCode(scanCode, order.getOrderSeq());
                if(!TextUtils.isEmpty(path)) {
                    StringBuffer msg = new StringBuffer();
                    msg.append(StringXmlUtil.getInstance().getString(R.string.string_print_qcm)).append(OrderSourceHelper.getInstance().getTakeCodeText(order)).append("\n");
                    PrintFormat pf = new PrintFormat(17, 6, " ", false, msg.toString(), path);
                    formatList.add(pf);
                }
            }
        }
        //头部
        if(101 == order.getOuterSupportId() || 103 == order.getOuterSupportId()) {//口碑
            // Header branch for outer support ids 101 and 103. The title gets the dispatch-ticket
            // label appended only when the format type is 1.
            StringBuilder receiptTitle = new StringBuilder(StringXmlUtil.getInstance().getString(R.string.koubei));
            if(1 == event.getFormatType()) {
                receiptTitle.append(StringXmlUtil.getInstance().getString(R.string.string_print_ccxp));//出餐小票
            }
            formatList.add(new PrintFormat(34, 1, " ", false, receiptTitle.toString()));

            // A reach time containing the right-now resource text prints the take-now line. Any
            // other value, including an empty one, is passed to MyUtil.formatDate4Koubei under the
            // take-time label.
            if(!TextUtils.isEmpty(order.getReachTime()) && order.getReachTime().contains(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_right_now))) {
                //立即取餐
                formatList.add(new PrintFormat(34, 1, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_right_now_take)));
            } else {
                formatList.add(new PrintFormat(34, 1, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_take_time) + MyUtil.formatDate4Koubei(order.getReachTime())));
            }

            // Test-order line: isPrint 3 flags kitchen tickets (format type 0), and
            // isTransFerPrint 3 flags dispatch tickets (format type 1). For example, isPrint 3 on
            // a dispatch ticket prints no test line.
            if((order.getIsPrint() == 3 && event.getFormatType() == 0) || (order.getIsTransFerPrint() == 3 && 1 == event.getFormatType())) {//测试单
                formatList.add(new PrintFormat(34, 1, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_test_cd)));
            }

            formatList.add(new PrintFormat(17, 5, "-", false, ""));
            StringBuilder stringBuilder = new StringBuilder();
            // A non-empty table number wins and prints the dining-area label. Without one, the
            // external take number is used, falling back to the formatted local order sequence.
            if(!TextUtils.isEmpty(order.getTableNum())) {
                //堂食单号
                stringBuilder.append(StringXmlUtil.getInstance().getString(R.string.string_print_dining_area)).append(order.getTableNum());
            } else {
                //取餐单号
                stringBuilder.append(StringXmlUtil.getInstance().getString(R.string.string_print_take_code));
                if (!TextUtils.isEmpty(order.getOutTakeNo())) {
                    stringBuilder.append(order.getOutTakeNo());
                } else {
                    stringBuilder.append(MyUtil.getOrderSeqType().format(order.getOrderSeq()));//小票编号
                }
            }
            formatList.add(new PrintFormat(34, 0, " ", false, stringBuilder.toString()));
        } else {
            // Dispatch-ticket title for all other outer ids. A printer whose receipt type is "3"
            // gets the takeout label instead of the dispatch label.
            if(1 == event.getFormatType()) {
                String cachName = StringXmlUtil.getInstance().getString(R.string.string_print_ccxp);
                if(null != event.getPrinter() && TextUtils.equals("3", event.getPrinter().getReceiptType())) {
                    cachName = StringXmlUtil.getInstance().getString(R.string.string_print_wmxp);//外卖小票
                }
                formatList.add(new PrintFormat(34, 1, " ", false, cachName));
                // Inside this format-type-1 branch, only the isTransFerPrint check can be true. In
                // the else branch below, only isPrint 3 on format type 0 can match.
                if((order.getIsPrint() == 3 && event.getFormatType() == 0) || (order.getIsTransFerPrint() == 3 && 1 == event.getFormatType())) {
                    formatList.add(new PrintFormat(34, 1, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_test_cd)));
                }
                formatList.add(new PrintFormat(17, 5, "-", false, ""));
            } else {
                if((order.getIsPrint() == 3 && event.getFormatType() == 0) || (order.getIsTransFerPrint() == 3 && 1 == event.getFormatType())) {
                    formatList.add(new PrintFormat(34, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_test_cd)));
                }
            }
            //单号、桌号
            String identifier = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
            // Order type 2 uses the identifying code as the sequence text; every other type uses
            // the formatted order sequence.
            if (order.getOrderType() == 2) {
                if (!TextUtils.isEmpty(order.getIdentifyingCode())) {
                    orderSeq = order.getIdentifyingCode();
                }
            } else {
                orderSeq = MyUtil.getOrderSeqType().format(order.getOrderSeq());
            }
            // For outer ids 21, 31 and 4, an order with a reach time gets the pre-order suffix
            // appended to the platform label returned by PayOrderUtil.
            if (!TextUtils.isEmpty(reachTime) && (order.getOuterSupportId() == 21 || order.getOuterSupportId() == 31 || 4 == order.getOuterSupportId())) {
                identifier += StringXmlUtil.getInstance().getString(R.string.string_print_pre);
            }
            // When the platform label equals this literal, a line is printed only if there is no
            // table number. That line is the dine-in/out prefix plus the sequence. With a table
            // number, only the table line below appears.
            if("系统商家".equals(identifier)) {
                if (TextUtils.isEmpty(order.getTableNum())) {
                    identifier = MyUtil.isOut_value(order.getIsOut()) + orderSeq;
                    formatList.add(new PrintFormat(34, 0, " ", false, identifier));
                }
            } else {
                // Outer id 4 always prints the formatted order sequence after the label. For order
                // type 2 it adds a second line with the take-code label and the identifying-code
                // sequence.
                if(4 == order.getOuterSupportId()) {
                    formatList.add(new PrintFormat(34, 0, " ", false, identifier + MyUtil.getOrderSeqType().format(order.getOrderSeq())));
                    if (order.getOrderType() == 2) {
                        formatList.add(new PrintFormat(34, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_take_code) + orderSeq));
                    }
                } else {
                    formatList.add(new PrintFormat(34, 0, " ", false, identifier + orderSeq));
                }
            }
            //桌号
            if (!TextUtils.isEmpty(order.getTableNum()) || !TextUtils.isEmpty(order.getLocation_card())) {
                // Printed when either a table number or a location card is present.
                // MyUtil.getShowTableNum decides which text is shown.
                formatList.add(new PrintFormat(34, 0, " ", false, MyUtil.getShowTableNum(order)));
            }
        }
        //订单号
        formatList.add(new PrintFormat(17, 0, " ", false, "NO:" + order.getOrderNum()));
        //支付方式
        StringBuilder payMode = new StringBuilder(StringXmlUtil.getInstance().getString(R.string.order_text_pay_mode));
        // The pay-mode name is printed unless the pay status is 3 or both the pay model and pay
        // status are 0; those cases print the pre-order label. For example, status 0 with model 0
        // gives the pre-order label, and status 1 with model 2 gives GETPAYMODEL(2).
        if(3 != order.getPayStatus() && (0 != order.getPayModel() || 0 != order.getPayStatus())) {
            // Pay model 9 on an order with a non-zero outer support id prints the receive-pay
            // label instead of the generic pay-model name.
            if(9 != order.getPayModel() || 0 == order.getOuterSupportId()) {
                payMode.append(MyUtil.GETPAYMODEL(order.getPayModel()));
            } else {
                payMode.append(StringXmlUtil.getInstance().getString(R.string.receive_pay));
            }
        } else {
            payMode.append(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.string_pay_type_pre_order));
        }
        formatList.add(new PrintFormat(17, 0, " ", false, payMode.toString()));
        //机器号
        StringBuilder machineSb = new StringBuilder(StringXmlUtil.getInstance().getString(R.string.machine_id));
        ShopDeviceBiz shopDeviceBiz = IManager.ManagerFactory.getService(ShopDeviceBiz.class);
        // The machine id is looked up as a string. If no device or device name is found, the line
        // carries the label alone.
        ShopDevice shopDevice = shopDeviceBiz.findFirstShopDeviceByMid(order.getMachineId() + "");
        if (shopDevice != null && shopDevice.getName() != null) {
            machineSb.append(shopDevice.getName());
        }
        formatList.add(new PrintFormat(17, 0, " ", false, machineSb.toString()));
        //下单时间
        StringBuilder odate = new StringBuilder(StringXmlUtil.getInstance().getString(R.string.takeout_order_time));
        // The pay time is preferred as the displayed order time, and the order date is used only
        // when the order has no pay time.
        if(order.getPayTime() != null) {
            odate.append(DateUtils.formatDate(order.getPayTime(), "yyyy.MM.dd HH:mm:ss"));
        } else {
            odate.append(DateUtils.formatDate(order.getOrderDate(), "yyyy.MM.dd HH:mm:ss"));
        }
        formatList.add(new PrintFormat(17, 0, " ", false, odate.toString()));
        //送达时间 || 取餐时间
        if(!TextUtils.isEmpty(reachTime)) {
            String reachStr = "";
            // For ids 21 and 31 the reach time is read as epoch milliseconds. If parsing fails,
            // the stack trace is printed and the line keeps only its label. Other ids except 4 add
            // no time line.
            if(order.getOuterSupportId() == 21 || order.getOuterSupportId() == 31) {
                StringBuilder btime = new StringBuilder(StringXmlUtil.getInstance().getString(R.string.string_print_sdsj));
                try {
                    Date sendDate = new Date(Long.parseLong(reachTime));
                    btime.append(MyUtil.formatter.format(sendDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                reachStr = btime.toString();
            } else if(4 == order.getOuterSupportId()) {//取餐时间
                StringBuilder btime = new StringBuilder(StringXmlUtil.getInstance().getString(R.string.string_print_take_time));
                btime.append(order.getReachTime());
                reachStr = btime.toString();
            }
            if(!TextUtils.isEmpty(reachStr)) {
                formatList.add(new PrintFormat(17, 0, " ", true, reachStr));
            }
        }
        // This star row closes the header section; the item column headers follow.
        formatList.add(new PrintFormat(17, 5, "*", false, ""));

        //商品信息
        SharedPreferences sp = BaseApp.getInstance().getSharedPreferences("infos", 0);
        // When the preference is missing it defaults to false, so dispatch tickets (format type 1)
        // print the three-column name/count/price layout. When it is true, they use the same
        // two-column name/count layout as kitchen tickets. Item rows repeat the same test so they
        // match these headers.
        boolean transferPrice = sp.getBoolean("transfer_print_price", false);//转发单是否打印价格
        if (1 == event.getFormatType() && !transferPrice) {
            formatList.add(new PrintFormat(18, 4, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_name), StringXmlUtil.getInstance().getString(R.string.text_num), StringXmlUtil.getInstance().getString(R.string.main_all_price_word)));
        } else {
            formatList.add(new PrintFormat(34, 3, " ", true, StringXmlUtil.getInstance().getString(R.string.string_print_name), "", StringXmlUtil.getInstance().getString(R.string.text_num)));
        }
        formatList.add(new PrintFormat(17, 5, "-", false, ""));

        List<Item> items = event.getItems();
        // With a null or empty item list, no items, total line or remark line are printed. The
        // ticket then ends after the column header and dash row.
        if(null != items && items.size() > 0) {//商品详情
            double printItemTotal = 0;
            // Category grouping applies only when the print_category preference is on and the
            // outer id is neither 21 nor 31. Either path appends rows to formatList and returns
            // the summed counts.
            boolean isPrintCategory = sp.getBoolean("print_category", false);//打印是否分类
            //是否分类打印，外部平台21、31不分类
            if (!isPrintCategory || order.getOuterSupportId() == 21 || order.getOuterSupportId() == 31) {
                //商品标准版打印
                printItemTotal = printItemsNormal(items, formatList, transferPrice);
            } else {
                //商品按分类打印
                printItemTotal = printItemsWithCategory(items, formatList, transferPrice, order.getOuterSupportId());
            }
            //合计
            if (!event.isFendan()) {
                // A normal ticket ends with the total count line. Split (fendan) tickets replace
                // it with a blank line and the current-of-maximum split text, since a partial item
                // list has no meaningful total.
                formatList.add(new PrintFormat(17, 5, "-", false, ""));
                formatList.add(new PrintFormat(34, 2, " ", true, formatCount(DoubleUtil.maybe(printItemTotal))));
            } else {
                addFreeLine(formatList);
                formatList.add(new PrintFormat(17, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.string_print_fdms, String.valueOf(event.getCurrentFendanNum()), String.valueOf(event.getMaxFendanNum()))));
            }
            formatList.add(new PrintFormat(17, 5, "*", false, ""));
            //备注
            if(!TextUtils.isEmpty(order.getNote())) {
                // The order note is printed after the closing star row.
                formatList.add(new PrintFormat(18, 0, " ", false, StringXmlUtil.getInstance().getString(R.string.text_remark2) + order.getNote()));
            }
        }
        return formatList;
    }

    /**
     * 生成一维码
     * @param data 条形码内容
     * @param seq 流水号
     * @return 本地路径
     */
    private String saveOneDCCode(String data, int seq) {
        // The 320 by 90 bitmap is built from the take code. A null result skips saving and leaves
        // the path empty.
        Bitmap bitmap = QRCodeMosaicUtils.CreateOneDCode(data, 320, 90);
        String path = "";
        if(bitmap != null) {
            // The file name combines a millisecond timestamp, the order sequence and a random
            // number from 1 to 10000. For example, sequence 12 could give "2024_..._12_537.png"
            // with a prefix, which keeps repeated prints from reusing one file name.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
            String dateStr = format.format(new Date());
            Random numRandom = new Random();
            int randomNumCount = numRandom.nextInt(10000);
            String tmpPicName = dateStr + "_" + seq + "_" + (randomNumCount + 1) + ".png";
            // The returned path is built from the same prefixed name passed to saveBarTypeBitmap.
            // It is set only when that call reports success, so callers can treat an empty string
            // as failure.
            if (QRCodeUtil.saveBarTypeBitmap(bitmap, "dinner_number_img" + tmpPicName)) {
                path = FileUtil.fileDirPath + "/winboxcyb/dinner_number_img" + tmpPicName;
            }
        }
        return path;
    }

    /**
     * Joins the take-now label (when isTake), the goods description, the properties and the remark
     * with single spaces, skipping empty parts, then wraps the result in brackets. For example,
     * isTake false with "spicy", null and "no ice" gives "[spicy no ice]". If all parts are empty,
     * it returns an empty string and the caller prints no description line.
     */
    private String getDescription(boolean isTake, String goodsDesc, String propdesc, String goodsRemark) {
        StringBuilder desc = new StringBuilder();
        if(isTake) {
            desc.append(StringXmlUtil.getInstance().getString(R.string.text_equal_call));
        }
        if(!TextUtils.isEmpty(goodsDesc)) {
            if(desc.length() > 0) {
                desc.append(" ");
            }
            desc.append(goodsDesc);
        }
        if(!TextUtils.isEmpty(propdesc)) {
            if(desc.length() > 0) {
                desc.append(" ");
            }
            desc.append(propdesc);
        }
        if(!TextUtils.isEmpty(goodsRemark)) {
            if(desc.length() > 0) {
                desc.append(" ");
            }
            desc.append(goodsRemark);
        }
        // Brackets are added only to non-empty text, so an item without details yields "" rather
        // than "[]".
        if(desc.length() > 0) {
            desc.insert(0, "[");
            desc.insert(desc.length(), "]");
        }
        return desc.toString();
    }

    /**
     * Takes the buy price from ItemPriceHelper, multiplies it by 100 and divides by 100 at scale 2
     * through DoubleUtil. The printed price therefore has at most two decimal places, for example
     * 12.5 staying 12.5.
     */
    private double computationOrderPrice(Item currentItem) {
        return DoubleUtil.div(DoubleUtil.add(0, ItemPriceHelper.calcItemBuyPrice(currentItem)) * 100, 100, 2);
    }

    /**
     * Appends a name row per item, then an optional description row or add-on marker, then
     * sub-item rows for package types 1, 2 and 3. The returned total adds each plain item's count,
     * but for package items it adds their sub-item counts rather than the parent count.
     */
    private double printItemsNormal(List<Item> items, List<PrintFormat> formatList, boolean transferPrice) {
        double printItemTotal = 0;
        for(Item item : items) {
            // This must use the same condition as the column headers. Price rows carry "*count"
            // plus the computed price; the other layout carries only the count.
            if (1 == event.getFormatType() && !transferPrice) {
                formatList.add(new PrintFormat(18, 4, " ", false, item.getGoodsNameAndSpec(), "*" + formatCount(item.getBuyConut()), String.valueOf(computationOrderPrice(item))));
            } else {
                formatList.add(new PrintFormat(34, 3, " ", true, item.getGoodsNameAndSpec(), "", formatCount(item.getBuyConut())));
            }
            String itemDesc = item.getGoodsDesc();
            // Add-on items (isAdd 1, not returned) get the add-on label prefixed to their
            // description unless it is already there. That label is what the marker check below
            // looks for.
            if (1 == item.getIsAdd() && !itemDesc.contains(StringXmlUtil.getInstance().getString(R.string.add_goods))//加料
                    && item.getIsBack() != 1) {
                if(!TextUtils.isEmpty(itemDesc)) {
                    itemDesc = " " + itemDesc;
                }
                itemDesc = StringXmlUtil.getInstance().getString(R.string.add_goods) + itemDesc;
            }
            String desc = getDescription(item.getStandBy() == 1, itemDesc, item.getPropdesc(), item.getGoodsRemark());
            // Cooking text is placed before the bracketed description, so the desc string is no
            // longer only the bracketed part.
            if (null != item.getItemCook()) {
                //有烹饪信息时，拼接在描述前面
                desc = ItemHelper.spliceItemCook(item) + desc;
            }
            //属性、备注行
            if (!TextUtils.isEmpty(desc)) {
                // When the description contains the add-on label, the marker is appended to the
                // item's name row, which is the last row just added. No separate description row
                // is printed, so the other description text is not printed for that item.
                if (desc.contains(StringXmlUtil.getInstance().getString(R.string.add_goods))) {//加料
                    //加料标记追加在商品名行的后面
                    PrintFormat printFormat = formatList.get(formatList.size() - 1);
                    String text = printFormat.getContent();
                    String line = text + StringXmlUtil.getInstance().getString(R.string.string_print_add);
                    printFormat.setContent(line);
                } else {
                    formatList.add(new PrintFormat(18, 0, " ", true, desc));
                }
            }
            //订单商品多选方式明细子类
            if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
                // Package types 1 and 3 print one row per sub-item. The sub-item counts are scaled
                // by the parent count.
                List<GroupPackageItem> items2 = item.getItemDetails();
                if (null != items2 && items2.size() > 0) {
                    int idx = 0;
                    for (GroupPackageItem groupPackageItem : items2) {
                        String goodsName = groupPackageItem.getGoodsName();
                        // Each sub-item count is the sub count times the parent count. For
                        // example, 1.5 per package times 2 packages gives 3.0, printed as "3" by
                        // formatCount and added to the total.
                        double buyCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                        printItemTotal += buyCount;
                        StringBuilder sb = new StringBuilder();
                        // When more than one package is ordered, the first sub-item row is
                        // prefixed with the total label. All other rows are indented four spaces.
                        if(item.getBuyConut() > 1 && idx == 0) {
                            sb.append(StringXmlUtil.getInstance().getString(R.string.string_print_total)).append(goodsName);
                        } else {
                            sb.append("    ").append(goodsName);
                        }
                        if (1 == event.getFormatType() && !transferPrice) {
                            formatList.add(new PrintFormat(18, 4, " ", false, sb.toString(), "*" + formatCount(buyCount), ""));
                        } else {
                            formatList.add(new PrintFormat(34, 3, " ", true, sb.toString(), "", formatCount(buyCount)));
                        }
                        idx += 1;
                    }
                }
            } else {//普通商品、和组：2；
                // Type 2 sub-items print like the package rows above. They also print a bracketed
                // property line, indented four spaces in the price layout and eight otherwise.
                if(2 == item.getIsPackageGoods()) {
                    List<GroupPackageItem> items2 = item.getItemDetails();
                    if(null != items2 && items2.size() > 0) {
                        int idx = 0;
                        for(GroupPackageItem groupPackageItem : items2) {
                            String goodsName = groupPackageItem.getGoodsName();
                            double buyCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                            printItemTotal += buyCount;
                            StringBuilder sb = new StringBuilder();
                            if(item.getBuyConut() > 1 && idx == 0) {
                                sb.append(StringXmlUtil.getInstance().getString(R.string.string_print_total)).append(goodsName);
                            } else {
                                sb.append("    ").append(goodsName);
                            }
                            String infoLayout;
                            if (1 == event.getFormatType() && !transferPrice) {
                                formatList.add(new PrintFormat(18, 4, " ", false, sb.toString(), "*" + formatCount(buyCount), ""));
                                infoLayout = "    ";
                            } else {
                                formatList.add(new PrintFormat(34, 3, " ", true, sb.toString(), "", formatCount(buyCount)));
                                infoLayout = "        ";
                            }
                            String propNames = groupPackageItem.getPropNames();
                            if (!TextUtils.isEmpty(propNames)) {
                                formatList.add(new PrintFormat(18, 0, " ", true, infoLayout + "[" + propNames + "]"));
                            }
                            idx += 1;
                        }
                    }
                } else {
                    // Plain items add their own buy count to the total.
                    printItemTotal += item.getBuyConut();
                }
            }
        }
        return printItemTotal;
    }

    /**
     * Same row output as printItemsNormal, but grouped under category heading rows. Grouping for
     * ids 101 and 103 uses each item's own category name; other ids look up the category by goods
     * id. Unlike the normal path, type 2 sub-items here also print their remark line.
     */
    private double printItemsWithCategory(List<Item> items, List<PrintFormat> formatList, boolean transferPrice, long outerSupportId) {
        Map<String, List<Item>> categoryItemMap;
        if(101 == outerSupportId || 103 == outerSupportId) {
            categoryItemMap = getItemCategory4CategoryName(items);
        } else {
            categoryItemMap = getItemCategory(items);
        }
        double printItemTotal = 0;
        if(categoryItemMap.size() > 0) {
            // Categories come out in the order their first item appeared, because both grouping
            // helpers build a LinkedHashMap.
            for (String categoryName : categoryItemMap.keySet()) {
                //CategoryName行
                if (!event.isFendan()) {
                    // Split (fendan) tickets omit the category headings but still print the
                    // grouped item rows.
                    formatList.add(new PrintFormat(18, 1, " ", true, "------ " + categoryName + " ------"));
                }
                List<Item> goodsCategoryList = categoryItemMap.get(categoryName);
                for(Item item : goodsCategoryList) {
                    if (1 == event.getFormatType() && !transferPrice) {
                        formatList.add(new PrintFormat(18, 4, " ", false, item.getGoodsNameAndSpec(), "*" + formatCount(item.getBuyConut()), String.valueOf(computationOrderPrice(item))));
                    } else {
                        formatList.add(new PrintFormat(34, 3, " ", true, item.getGoodsNameAndSpec(), "", formatCount(item.getBuyConut())));
                    }
                    // The add-on prefix and marker handling matches printItemsNormal. No cooking
                    // text is prefixed on this path.
                    String itemDesc = item.getGoodsDesc();
                    if (1 == item.getIsAdd() && !itemDesc.contains(StringXmlUtil.getInstance().getString(R.string.add_goods))//加料
                            && item.getIsBack() != 1) {
                        if(!TextUtils.isEmpty(itemDesc)) {
                            itemDesc = " " + itemDesc;
                        }
                        itemDesc = StringXmlUtil.getInstance().getString(R.string.add_goods) + itemDesc;
                    }
                    //属性、备注行
                    String desc = getDescription(item.getStandBy() == 1, itemDesc, item.getPropdesc(), item.getGoodsRemark());
                    if (!TextUtils.isEmpty(desc)) {
                        if (desc.contains(StringXmlUtil.getInstance().getString(R.string.add_goods))) {//加料
                            //加料标记追加在商品名行的后面
                            PrintFormat printFormat = formatList.get(formatList.size() - 1);
                            String text = printFormat.getContent();
                            String line = text + StringXmlUtil.getInstance().getString(R.string.string_print_add);
                            printFormat.setContent(line);
                        } else {
                            formatList.add(new PrintFormat(18, 0, " ", true, desc));
                        }
                    }
                    //订单商品多选方式明细子类
                    if (item.getIsPackageGoods() == 1 || item.getIsPackageGoods() == 3) {
                        List<GroupPackageItem> items2 = item.getItemDetails();
                        if (null != items2 && items2.size() > 0) {
                            int idx = 0;
                            for (GroupPackageItem groupPackageItem : items2) {
                                String goodsName = groupPackageItem.getGoodsName();
                                double buyCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                                printItemTotal += buyCount;
                                StringBuilder sb = new StringBuilder();
                                if(item.getBuyConut() > 1 && idx == 0) {
                                    sb.append(StringXmlUtil.getInstance().getString(R.string.string_print_total)).append(goodsName);
                                } else {
                                    sb.append("    ").append(goodsName);
                                }
                                if (1 == event.getFormatType() && !transferPrice) {
                                    formatList.add(new PrintFormat(18, 4, " ", false, sb.toString(), "*" + formatCount(buyCount), ""));
                                } else {
                                    formatList.add(new PrintFormat(34, 3, " ", true, sb.toString(), "", formatCount(buyCount)));
                                }
                                idx += 1;
                            }
                        }
                    } else {//普通商品、和组：2；
                        if (2 == item.getIsPackageGoods()) {
                            List<GroupPackageItem> items2 = item.getItemDetails();
                            if (null != items2 && items2.size() > 0) {
                                int idx = 0;
                                for (GroupPackageItem groupPackageItem : items2) {
                                    String goodsName = groupPackageItem.getGoodsName();
                                    double buyCount = DoubleUtil.maybe(DoubleUtil.mul(groupPackageItem.getBuyConut(), item.getBuyConut()));
                                    printItemTotal += buyCount;
                                    StringBuilder sb = new StringBuilder();
                                    if(item.getBuyConut() > 1 && idx == 0) {
                                        sb.append(StringXmlUtil.getInstance().getString(R.string.string_print_total)).append(goodsName);
                                    } else {
                                        sb.append("    ").append(goodsName);
                                    }
                                    String infoLayout;
                                    if (1 == event.getFormatType() && !transferPrice) {
                                        formatList.add(new PrintFormat(18, 4, " ", false, sb.toString(), "*" + formatCount(buyCount), ""));
                                        infoLayout = "    ";
                                    } else {
                                        formatList.add(new PrintFormat(34, 3, " ", true, sb.toString(), "", formatCount(buyCount)));
                                        infoLayout = "        ";
                                    }
                                    String propNames = groupPackageItem.getPropNames();
                                    if (!TextUtils.isEmpty(propNames)) {
                                        formatList.add(new PrintFormat(18, 0, " ", true, infoLayout + "[" + propNames + "]"));
                                    }
                                    // A non-empty sub-item remark gets its own bracketed line with
                                    // the remark label, using the same indent as the property
                                    // line.
                                    String remark = groupPackageItem.getRemark();
                                    if (!TextUtils.isEmpty(remark)) {
                                        formatList.add(new PrintFormat(18, 0, " ", true, infoLayout + "[" + StringXmlUtil.getInstance().getString(R.string.text_remark2) + remark + "]"));
                                    }
                                    idx += 1;
                                }
                            }
                        } else {
                            // Plain items add their own buy count, just as in printItemsNormal.
                            printItemTotal += item.getBuyConut();
                        }
                    }
                }
            }
        }
        return printItemTotal;
    }

    /**
     * Groups items by the category name found through SortPromotionBiz for each goods id. Items
     * with no name fall under the "other" label, and a null or empty list yields an empty map.
     */
    private Map<String, List<Item>> getItemCategory(List<Item> items) {
        Map<String, List<Item>> categoryItemMap = new LinkedHashMap<>();
        if(null != items && items.size() > 0) {
            SortPromotionBiz sortPromotionBiz = IManager.ManagerFactory.getService(SortPromotionBiz.class);
            for(Item item : items) {
                // This is one lookup per item. Items sharing a goods id look the name up again
                // rather than reusing the earlier result.
                String catName = sortPromotionBiz.findSortNameByGoodsId(item.getGoodsId());
                if(TextUtils.isEmpty(catName)) {
                    catName = StringXmlUtil.getInstance().getString(R.string.guest_devices_other);
                }
                if(!categoryItemMap.containsKey(catName)) {
                    categoryItemMap.put(catName, new ArrayList<Item>());
                }
                categoryItemMap.get(catName).add(item);
            }
        }
        return categoryItemMap;
    }

    /**
     * Groups items by the category name stored on each item, used for outer ids 101 and 103. Empty
     * names fall under the "other" label, and first-appearance order is kept.
     */
    private Map<String, List<Item>> getItemCategory4CategoryName(List<Item> items) {
        Map<String, List<Item>> categoryItemMap = new LinkedHashMap<>();
        if(null != items && items.size() > 0) {
            for(Item item : items) {
                String catName = item.getCategoryName();
                if(TextUtils.isEmpty(catName)) {
                    catName = StringXmlUtil.getInstance().getString(R.string.guest_devices_other);
                }
                if(!categoryItemMap.containsKey(catName)) {
                    categoryItemMap.put(catName, new ArrayList<Item>());
                }
                categoryItemMap.get(catName).add(item);
            }
        }
        return categoryItemMap;
    }

    /**
     * Adds a row containing a single space, giving a blank line before the split text.
     */
    private void addFreeLine(List<PrintFormat> formatList) {
        formatList.add(new PrintFormat(17, 0, " ", false, " "));
    }

    /**
     * Whole counts print without decimals and fractional ones print as Java's double text. For
     * example, 3.0 gives "3" and 1.5 gives "1.5". Counts beyond the int range are clamped by the
     * cast, so they fail the equality test and print in double form.
     */
    private String formatCount(double buyCount) {
        int count = (int) buyCount;
        if(buyCount == count) {
            return count + "";
        } else {
            return buyCount + "";
        }
    }
}
