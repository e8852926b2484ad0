/*
 * Turns a stored receipt template into the printable lines of a refund ticket for one order.
 * queryRefundReceiptFormatList chooses the template by paper width and skips fields whose
 * is_default is 0. It passes each remaining field with the event's Order to setNameValue, which
 * appends that field's lines, and then adds the app version lines. Some fields depend on the
 * order's state: the order number case emits a second source line, the trade number prints only
 * when present, and the refund amount falls back to a temporary fee. A lazy holder class supplies
 * one shared instance.
 */
package com.ixdenex.print.inner.format;

import android.text.TextUtils;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.storage.bizdao.impl.ReceiptTemplateEtyBizImpl;
import com.ixdenex.print.inner.event.impl.RefundReceiptPrintEvent;
import com.ixdenex.print.inner.format.base.BaseFormat;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款小票
 */

public class RefundReceiptTicketFormat extends BaseFormat {


    /**
     * Returns the instance held by TickFormatHelper, which the JVM creates on the holder's first
     * initialization.
     */
    public static RefundReceiptTicketFormat getInstance() {
        return RefundReceiptTicketFormat.TickFormatHelper.INSTANCE;
    }

    public static class TickFormatHelper {
        private static final RefundReceiptTicketFormat INSTANCE = new RefundReceiptTicketFormat();
    }


    /**
     * Width 80 picks REFUND_RECEIPT_80 and any other width picks REFUND_RECEIPT_58. Returns null
     * when the template is missing or its field list is empty, so callers must check for null.
     */
    public List<String> queryRefundReceiptFormatList(RefundReceiptPrintEvent event, int paperWidth) {

        String uuid;
        if (paperWidth == 80) {
            uuid = ReceiptTypeEnum.REFUND_RECEIPT_80.getUuid();
        } else {
            uuid = ReceiptTypeEnum.REFUND_RECEIPT_58.getUuid();
        }
        ReceiptTemplateEty ety = ReceiptTemplateEtyBizImpl.getInstance().findReceiptTemplateEtyByUuid(uuid);
        if (ety == null) {
            return null;
        }
        List<ReceiptField> fields = ety.getReceiptFields();
        if (DataUtil.isEmpty(ety.getReceiptFields())) {
            return null;
        }
        //result
        List<String> resultList = new ArrayList<>();

        //data
        Order order = event.getOrder();

        for (ReceiptField field : fields) {

            // An is_default of 0 hides the field. Every other field prints in template order.
            if (field.getIs_default() == 0) {
                //不显示
                continue;
            }

            setNameValue(resultList, field, order);

        }

        //追加app版本
        formatAppVersion(resultList);

        return resultList;
    }


    /**
     * 此处的case与fields中Name字段对应
     */
    private void setNameValue(List<String> list, ReceiptField field, Order order) {

        // A field name with no matching case adds no line, and a null name throws
        // NullPointerException in the string switch.
        switch (field.getName()) {
            case "Nick":
                formatShopperName(list, field);
                break;

            case "Title":
                formatTitle(list, field);
                break;

            case "CreateTime":
                // The CreateTime field prints the order's pay time, formatted yyyy-MM-dd HH:mm:ss.
                list.add(getConfig(field) + field.getDesc() + DateUtils.formatDate(order.getPayTime(), "yyyy-MM-dd HH:mm:ss"));
                break;

            case "OrderNum":

                // This case emits two lines: the order number with the field desc, then an order
                // source line that reuses the same config.
                list.add(getConfig(field) + field.getDesc() + order.getOrderNum());

                //订单来源：订单单号
                String seqTypeStr = MyUtil.getOrderSeqType().format(order.getOrderSeq());
                // The source text joins PayOrderUtil's result for the outer support id with the
                // sequence formatted by MyUtil.getOrderSeqType(). A string resource label replaces
                // the field desc.
                String outOrderSourceStr = PayOrderUtil.getOrderOuterSupport(order.getOuterSupportId()) + seqTypeStr;
                list.add(getConfig(field) + StringXmlUtil.getInstance().getString(R.string.scan_order_source) + outOrderSourceStr);
                break;
            // TextUtils.isEmpty treats null and "" as empty, so orders without a trade number
            // print no line here.
            case "TradeNo":
                //交易号
                if (!TextUtils.isEmpty(order.getTradeNo())) {
                    list.add(getConfig(field) + field.getDesc() + order.getTradeNo());
                }
                break;
            case "PayType":
                list.add(getConfig(field) + field.getDesc() + MyUtil.GETPAYMODEL(order.getPayModel()));
                break;
            case "Separator":
                list.add(getFullLine());
                break;

            case "JobNum":

                list.add(getConfig(field) + field.getDesc() + order.getEmployeeJobNum());
                break;
            case "RefundAmount":
                //退款金额
                double refundFee;
                // A refund fee of exactly 0 falls back to the temporary refund fee. Because
                // refundFee is a double, a fee of 10 prints as 10.0 and 12.5 prints as 12.5.
                if (order.getRefundFee() == 0) {
                    refundFee = order.getTempRefundFee();
                } else {
                    refundFee = order.getRefundFee();
                }
                list.add(getConfig(field) + field.getDesc() + refundFee);
                break;

            case "RefundReason":
                //退款原因
                list.add(getConfig(field) + field.getDesc() + order.getNote());
                break;

            case "RefundTime":

                //退款时间
                list.add(getConfig(field) + field.getDesc() + order.getUpdateTime());
                break;

            case "SignConfirm":
                list.add(getConfig(field) + field.getDesc());
                break;

            case "FieldImage":
                formatImg(list, field);
                break;

            case "DefaultString":
                //标签栏
                list.add(getConfig(field) + field.getContent());
                break;
            //其余的全部不处理
            default:
                break;
        }
    }


    /**
     * 锁货商品：每个商品打印一行名称
     */
    private void setLockGoodsList(List<String> list, ReceiptField field, List<CurrentPromotion> promotionList) {

        // Each promotion adds one line made of the field's config markup and the promotion name,
        // with no label or price.
        for (CurrentPromotion promotion : promotionList) {

            list.add(getConfig(field) + promotion.getName());

        }
    }
}
