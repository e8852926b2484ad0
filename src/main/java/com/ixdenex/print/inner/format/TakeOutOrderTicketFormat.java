/*
 * Builds the list of printer-markup lines for a takeout order ticket. queryTakeOutOrderFormatList
 * picks the 80 mm or 58 mm template by paper width, walks its fields in template order, and passes
 * each visible one to setNameValue, which turns the field name into text taken from the Order and
 * its OrderOuter. The dish field expands through formatItem into a column title row, grouped item
 * rows, a delivery fee line and a total row. Helpers inherited from BaseFormat supply the line
 * prefixes, separators, images and the closing version line. Whole ticket builds are serialized on
 * the singleton's own monitor.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.R;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.GoodsPrintBean;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.TakeOutOrderPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderOuter;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * Formatter reached through getInstance; the single instance lives in the nested holder class, so
 * it is created the first time getInstance touches that holder.
 */
public class TakeOutOrderTicketFormat extends BaseFormat {
    public static TakeOutOrderTicketFormat getInstance() {
        return TickFormatHelper.INSTANCE;
    }

    /**
     * 查询外卖订单格式数据
     */
    public List<String> queryTakeOutOrderFormatList(TakeOutOrderPrintEvent takeOutOrderPrintEvent, int paperType) {
        // Locks on the singleton so concurrent print requests build their lists one at a time;
        // formatItem locks the same monitor again from inside this block, which works because Java
        // monitors are reentrant.
        synchronized (this) {
            List<String> dataList = null;
            String templateUuid;
            // Only a width of exactly 80 selects the 80 mm template; any other value, such as 58,
            // 76 or 0, falls back to the 58 mm one.
            if (paperType == 80) {
                templateUuid = ReceiptTypeEnum.TAKE_OUT_RECEIPT_80.getUuid();
            } else {
                templateUuid = ReceiptTypeEnum.TAKE_OUT_RECEIPT_58.getUuid();
            }
            ReceiptTemplateEty receiptTemplateEty = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(templateUuid);
            // A missing template, or one with no fields, makes the method return null rather than
            // an empty list, so callers must check for null.
            if (receiptTemplateEty != null) {
                List<ReceiptField> printFormatItems = receiptTemplateEty.getReceiptFields();
                if (DataUtil.isEmpty(receiptTemplateEty.getReceiptFields())) {
                    return dataList;
                }
                dataList = new ArrayList<>();
                Order order = takeOutOrderPrintEvent.getOrder();
                OrderOuter outer = takeOutOrderPrintEvent.getOrderOuter();
                //打印单
                for (ReceiptField printFormatItem : printFormatItems) {
                    //判断是否可以隐藏
                    if (printFormatItem.getIs_default() == 0) {
                        continue;
                    }
                    // Fields are emitted in the template's list order, so reordering the template
                    // reorders the ticket; fields with is_default 0 never reach this call.
                    setNameValue(dataList, printFormatItem, order, outer);
                }
                //添加应用版本标识
                formatAppVersion(dataList);
                return dataList;
            }
            return dataList;
        }
    }

    private void setNameValue(List<String> dataList, ReceiptField printFormatItem, Order order, OrderOuter outer) {
        // Switching on a null field name throws NullPointerException, and a name with no matching
        // case adds nothing. Most cases add one line made of getConfig's prefix, the template
        // label from getDesc, and the value; for example, label 单号 and order number 1001 give the
        // prefix followed by 单号1001.
        switch (printFormatItem.getName()) {
            case "Title":
                // 外卖平台打印
                String orderOuterSupport = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId());
                // Builds the sequence header: a leading 预 when the platform supplied a delivery
                // time, then the formatted order sequence; if the formatter returns A12 for a
                // booking order, the header is 预A12.
                StringBuffer header = new StringBuffer();
                if (!TextUtils.isEmpty(outer.getDeliverTime())) {
                    //预到达订单,在订单序号前面加一个预
                    header.append("预");
                }
                String orderSeqChar = MyUtil.getOrderSeqType().format(order.getOrderSeq());
                if (!TextUtils.isEmpty(orderSeqChar)) {
                    header.append(orderSeqChar);
                }
                // Title adds two lines with the same header formatting, first the platform name
                // and then the sequence header; when both header parts are empty, the second line
                // holds only the prefix and formatting.
                dataList.add(getConfig(printFormatItem) + PrintUtil.getFormatHeader(printFormatItem) + orderOuterSupport);
                // 订单序号
                dataList.add(getConfig(printFormatItem) + PrintUtil.getFormatHeader(printFormatItem) + header.toString());
                break;
            case "OrderNum":
                //单号
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + order.getOrderNum());
                break;
            case "CreateTime":
                //下单时间
                String createTime = DateUtils.formatDate(outer.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + createTime);
                break;
            case "OuterOrderId":
                //平台订单号
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getOuterOrderId());
                break;
            case "DeliveryTime":
                // Printed only when a delivery time exists; the stored string is parsed to a long
                // by NumberUtil.parseLong and formatted in the same pattern as the create time.
                if (!TextUtils.isEmpty(outer.getDeliverTime())) {
                    try {
                        // Logs the raw delivery time, keyed by the platform order id, before it is
                        // formatted.
                        NorlaRixLogger.getLogger().logService(outer.getOuterOrderId() + "DeliveryTime", outer.getDeliverTime());
                    } catch (Exception e) {
                        NorlaRixLogger.getLogger().logService(outer.getOuterOrderId() + "DeliveryTime预计送达打印异常", outer.getDeliverTime());
                        e.printStackTrace();
                    }
                    //预计送达时间
                    String deliveryTime = DateUtils.formatDate(NumberUtil.parseLong(outer.getDeliverTime()), "yyyy-MM-dd HH:mm:ss");
                    dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + deliveryTime);
                }
                break;
            case "FieldImage":
                //图片打印
                formatImg(dataList, printFormatItem);
                break;
            // Customer name, phone and address are added without an emptiness check, so their
            // labels print even when the value is blank.
            case "CustomeName":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getUserName());
                break;
            case "CustomeTel":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getUserMobile());
                break;
            case "CustomeAddress":
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getAddress());
                break;
            case "NmcItems":
                //菜品列表
                formatItem(dataList, printFormatItem, order, outer);
                break;
            case "Invoice":
                //发票抬头(外卖)
                if (!TextUtils.isEmpty(outer.getInvoice())) {
                    dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getInvoice());
                }
                break;
            case "TaxpayerId":
                //发票税号(外卖,外带)
                if (!TextUtils.isEmpty(outer.getTaxpayerId())) {
                    dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getTaxpayerId());
                }
                break;
            case "Remark":
                // Invoice, tax id, remark and shop phone lines are dropped entirely when their
                // value is empty.
                if (!TextUtils.isEmpty(outer.getNote())) {
                    dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getNote());
                }
                break;
            case "ShopName":
            // ShopName and Nick both render the shop name through the shared helper.
            case "Nick":
                //店铺名称
                formatShopperName(dataList, printFormatItem);
                break;
            case "ShopTel":
                if (!TextUtils.isEmpty(outer.getShopContactPhone())) {
                    dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + outer.getShopContactPhone());
                }
                break;
            case "ShopAddress":
                //配送订单传递地址,其他订单传递默认地址
                String address = outer.getShopAddress();
                if (TextUtils.isEmpty(address)) {
                    address = BaseApp.getInstance().getShopperDetail().getAddress();
                }
                if (!TextUtils.isEmpty(address)) {
                    dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + address);
                }
                break;
            case "Separator":
                //不可删除分隔符
                dataList.add(getFullLine());
                break;
            case "TotalBefore":
                //商品原价
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + order.getOriginalPrice());
                break;
            case "ShopPrometionAmount":
                //商家优惠
                double shopPromotion = DoubleUtil.sub(order.getOriginalPrice(), order.getTotalPay());
                dataList.add(getConfig(printFormatItem) + StringXmlUtil.getInstance().getString(R.string.order_store_coupon_with_name, DoubleUtil.maybe(shopPromotion)));
                break;
            case "RealAmount":
                //实付金额
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + order.getTotalPay());
                break;
            case "PayType":
                //付款方式
                String payModel = MyUtil.GETPAYMODEL(order.getPayModel());
                dataList.add(getConfig(printFormatItem) + printFormatItem.getDesc() + payModel);
                break;
            case "DefaultString":
                //只是普通字符串拼接
                dataList.add(getConfig(printFormatItem) + printFormatItem.getContent());
                break;

        }
    }

    /**
     * Renders the dish block. It adds the title row, splits the printable items into normal and
     * refund groups, and formats each group with BaseFormat.formatItems. It then adds an optional
     * delivery fee line and an optional total row. When the order has no items, or every item is
     * filtered out, the method stops after the title row.
     */
    private void formatItem(List<String> dataList, ReceiptField printFormatItem, Order order, OrderOuter outer) {
        synchronized (this) {

            //标题行
            dataList.add(formatItemMoreRow(printFormatItem, null, true, false));
            List<Item> items = order.getItems();
            // Items are sorted only when the order's support id equals NORMAL_ORDER; for other ids
            // they keep their stored order.
            if (PayOrderUtil.OrderModel.NORMAL_ORDER == order.getOuterSupportId()) {
                items = ItemSortHelper.orderItemSort(items, true);
            }
            if (!DataUtil.isEmpty(items)) {
                //正常商品
                List<Item> normalItems = new ArrayList<>();
                //第二份商品
                List<Item> secondItems = new ArrayList<>();
                //退款商品
                List<Item> refundItems = new ArrayList<>();

                List<GoodsPrintBean> goodsPrintBeans = new ArrayList<>();//输出总体goods
                for (Item item : items) {
                    //商户不打印的菜品过滤
                    if (item.getIsFrontPrint() == 3) {
                        continue;
                    }
                    //判断附属属性是否有退款的标识
                    if (!TextUtils.isEmpty(item.getPropdesc()) && item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.string_print_refund))) {
                        refundItems.add(item);
                    } else {
                        normalItems.add(item);
                    }
                }
                if (normalItems.size() == 0 && secondItems.size() == 0 && refundItems.size() == 0) {
                    return;
                } else {
                    boolean isDbStatus = false;
                    if (order.getDbStatus() == OrderUtil.dbStatus) {
                        isDbStatus = true;
                    }
                    // Groups are formatted in a fixed order: normal (type 0), then second (type
                    // 1), then refund (type -1). Each call appends its own rows to dataList and
                    // returns beans that feed only the total count.
                    List<GoodsPrintBean> normalGoodsPrintBeans = formatItems(dataList, normalItems, 0, printFormatItem, order.getOuterSupportId(), false, false, order.getOrderNum(), isDbStatus, false, false, false);

                    List<GoodsPrintBean> secondGoodsPrintBeans = formatItems(dataList, secondItems, 1, printFormatItem, order.getOuterSupportId(), false, false, order.getOrderNum(), isDbStatus, false, false, false);

                    List<GoodsPrintBean> refundGoods = formatItems(dataList, refundItems, -1, printFormatItem, order.getOuterSupportId(), false, false, order.getOrderNum(), isDbStatus, false, false, false);
                    if (!DataUtil.isEmpty(normalItems)) {
                        goodsPrintBeans.addAll(normalGoodsPrintBeans);
                    }
                    if (!DataUtil.isEmpty(secondGoodsPrintBeans)) {
                        goodsPrintBeans.addAll(secondGoodsPrintBeans);
                    }
                    if (!DataUtil.isEmpty(refundGoods)) {
                        goodsPrintBeans.addAll(refundGoods);
                    }
                    //配送费
                    if (outer.getDeliveryPay() > 0) {
                        //配送费要放在分割线外面
                        dataList.add(getFullLine());
                        // A delivery fee above zero gets its own line after a full separator,
                        // below the item rows; a fee of zero or less prints nothing.
                        dataList.add(getConfig(printFormatItem) + StringXmlUtil.getInstance().getString(R.string.main_charge_send)
                                + "：" + outer.getDeliveryPay());
                    }
                    //加上合计
                    if (printFormatItem.getIs_hide_total() == 0) {
                        //总数量
                        double totalCount = 0;
                        // When the template does not hide the total, this sums the counts of every
                        // formatted bean and rounds after each addition; for example, 1 + 2 + 0.5
                        // gives 3.5.
                        for (GoodsPrintBean goodsPrintBean : goodsPrintBeans) {
                            totalCount += goodsPrintBean.getCount();
                            totalCount = DoubleUtil.maybe(totalCount);
                        }
                        //合计价格 取订单原价
                        GoodsPrintBean goodsPrintBean = new GoodsPrintBean();
                        goodsPrintBean.setName("合计");
                        goodsPrintBean.setCount(totalCount);
                        // The total row's price is the order's original price rather than a sum of
                        // line prices, so it equals the TotalBefore value.
                        goodsPrintBean.setPrice(order.getOriginalPrice());
                        goodsPrintBean.setPackageItem(true);

                        dataList.add(getFullLine());
                        dataList.add(formatItemMoreRow(printFormatItem, goodsPrintBean, false, false));
                    }
                }
            }
        }
    }


    /**
     * The class loader initializes this holder once, on first access, which creates the single
     * formatter lazily.
     */
    public static class TickFormatHelper {
        private static final TakeOutOrderTicketFormat INSTANCE = new TakeOutOrderTicketFormat();
    }
}
