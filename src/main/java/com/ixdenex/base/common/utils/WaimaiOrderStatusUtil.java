/*
 * Turns integer order status codes into display strings from the app's string resources. One
 * method gives a detailed label per code; the other collapses codes into a few coarse delivery
 * states. Both are stateless static lookups, and every branch fetches its text through the
 * StringXmlUtil singleton at call time, so the result follows whatever that helper returns for the
 * current resources. A code that is not listed yields the text_unknown string.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.R;

/**
 * Holds no fields, so both methods can be called wherever StringXmlUtil.getInstance() is usable.
 */
public class WaimaiOrderStatusUtil {

    /**
     * 获取饿了吗订单状态
     *
     * @param code 订单状态码
     * @return 状态文字
     */
    public static String getElemOrderStatus(int code) {
        // Assigned in every branch, including default, so a value from the resources is always
        // returned.
        String status;
        // Codes fall into bands: 10 to 26 for acceptance and cancellation, 30 to 36 for refunds,
        // 45 and 46 for reminders, 51 to 76 for delivery and rejection, and 91 and 92 for
        // exceptional and notice states. Numbers inside or between bands that have no case, such
        // as 11, 13, 16 or 40, go to default.
        switch (code) {
            case 10://--"待接单",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_effect);
                break;
            case 12:
                status = StringXmlUtil.getInstance().getString(R.string.string_order_shoper_accept);//餐厅接单
                break;
            case 14://-"用户主动取消",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_cancel);
                break;
            case 15://-"超时未支付",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_uneffect);
                break;
            case 17://-"订单已失效,本地",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_uneffect_force);
                break;
            case 18://-"订单已完成",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_finish);
                break;
            case 20://"用户申请取消",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_cancel_by_custom);
                break;
            case 21://"用户二次确认取消",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_double_cancel_by_custom);
                break;
            case 22://"餐厅拒绝取消",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reject_cancel_by_shoper);
                break;
            case 23://"餐厅同意取消"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_agree_cancel_by_shoper);
                break;
            case 24://用户对商家取消申诉"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_arbitrate_cancel_by_custom);
                break;
            case 25://平台通过取消申请"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_arbitrate_cancel_effect);
                break;
            case 26://平台拒绝取消申请"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_arbitrate_cancel_uneffect);
                break;


            // The refund codes follow the same sequence as cancellation codes 20 to 26: customer
            // request, then withdrawal or merchant decision, then appeal and platform verdict.
            case 30://用户申请退款"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_refund_by_custom);
                break;
            case 31://用户取消退款申请"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_cancel_refund_by_custom);
                break;
            case 32://商家拒绝退款"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reject_refund_by_shoper);
                break;
            case 33://商家同意退款"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_accept_refund_by_shoper);
                break;
            case 34://用户对商家退款申诉"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_arbitrate_by_custom);
                break;
            case 35://平台通过退款申请"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_arbitrate_refund_effect);
                break;
            case 36://平台拒绝退款申请"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_arbitrate_refund_uneffect);
                break;

            case 45://用户催单"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_press_by_custom);
                break;
            case 46://商家回复催单"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reply_press);
                break;

            case 51://已接单，待配送"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_wait_deliver_shoper);
                break;
            case 52://商家已设置配送，待分配配送员"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_wait_deliver_diliveryman);
                break;
            case 53://配送人员抢单"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivering);
                break;
            case 54://配送员到达商家，待取货"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_diliveryman_arrive);
                break;
            case 55://配送员已取货"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_diliveryman_delivering);
                break;
            // Uses the same resource as 55, so codes 55 and 56 show identical text here.
            // getElemOrderSendStatus is where they differ.
            case 56:
                status = StringXmlUtil.getInstance().getString(R.string.string_order_diliveryman_delivering);
                break;
            case 57://商家取消配送"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_cancel_delivery_by_shoper);
                break;
            case 58://用户取消配送，待商家确认"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_cancel_delivery_by_custom);
                break;
            case 59://物流取消配送，待重新下单"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_cancel_delivery_by_wl);
                break;
            case 60://配送员即将超时"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_late);
                break;
            case 61://商家拒绝自送"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_fail_shoper);
                break;
            case 62://配送失败"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_stop_delivery);
                break;
            // Codes 63, 65 and 66 have no inline label; their text comes only from the named
            // resources.
            case 63:
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_cannt_accept_phone);
                break;
            case 64://用户取消外送"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_cancel_by_custom);
                break;
            case 65:
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_wrong_address);
                break;
            case 66:
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_fail_beyond);
                break;
            case 67://配送异常"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_exception);
                break;
            case 68://系统调度异常"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_system_exception);
                break;
            case 69://其他原因"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_other_exception);
                break;
            case 70://超时抢单"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_timeout_exception);
                break;
            case 71://自行配送"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_by_self);
                break;
            case 72://无人配送"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_delivery_no_more);
                break;
            case 73://货到付款，只支持在线支付"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reject_pay_only_online);
                break;
            // Shares a remark with code 15 but maps to a different resource, so the two codes can
            // show different text.
            case 74://超时未支付"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reject_pay_beyond);
                break;
            case 75://超时商家未接单"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reject_late);
                break;
            case 76://商家处理异常"
                status = StringXmlUtil.getInstance().getString(R.string.string_order_reject_exception);
                break;

            case 91://--"异常状态",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_shoper_status_exception);
                break;
            case 92://--"推送信息",
                status = StringXmlUtil.getInstance().getString(R.string.string_order_shoper_notice);
                break;

            // Example: code 19 matches no case and returns the text_unknown string.
            default:
                status = StringXmlUtil.getInstance().getString(R.string.text_unknown);
                break;
        }
        return status;
    }

    /**
     * Collapses codes into four outcomes. Codes 10, 12 and 51 to 54 mean not yet delivered; 55 and
     * 71 mean delivering; 17, 18 and 56 mean delivered. Every other code returns text_unknown,
     * including the cancellation and refund codes. Stacked case labels share one return, and each
     * return ends the method.
     */
    public static String getElemOrderSendStatus(int code) {
        switch (code) {
            case 51:
            case 52:
            case 53:
                return StringXmlUtil.getInstance().getString(R.string.string_un_delivery);//待配送
            // Kept as its own case but returns the same string as 51 to 53.
            case 54:
                return StringXmlUtil.getInstance().getString(R.string.string_un_delivery);//配送员到店
            case 55:
                return StringXmlUtil.getInstance().getString(R.string.string_deliverying);//配送中
            case 71:
                return StringXmlUtil.getInstance().getString(R.string.string_deliverying);//自行配送
            // Acceptance-stage codes also count as awaiting delivery here, although the detailed
            // method labels them as order states.
            case 10:
            case 12:
                return StringXmlUtil.getInstance().getString(R.string.string_un_delivery);//--"商家已接单，待配送",
            // Example: code 56 yields the delivered string here, while getElemOrderStatus gives it
            // the same text as 55.
            case 56:
                return StringXmlUtil.getInstance().getString(R.string.string_delivery_finish);//--"商家已送到",
            case 17:
            case 18://订单完成
                return StringXmlUtil.getInstance().getString(R.string.string_delivery_finish);//--"物流已送到,完成"
            // Codes such as 14 or 30 land here and show as unknown, not as a delivery state.
            default:
                return StringXmlUtil.getInstance().getString(R.string.text_unknown);
        }

    }


}
