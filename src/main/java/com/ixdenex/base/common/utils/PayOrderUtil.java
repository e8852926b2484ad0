/*
 * Classifies payment methods and order sources for the payment flow. isRechargePayMode and
 * canSelectPayMode filter a PayModeEty by its prop_value code against the PayModel constants. Both
 * consult isCashPayModel, which reads the machine detail held by DBAppication.baseApp. The nested
 * classes hold integer codes for pay status, pay detail status, promotion type, payment method,
 * order mode and order source. getOrderOuterSupportAll and getOrderOuterSupport turn an order
 * source code into a Chinese display label, and isUnityPay tests a payment code against a fixed
 * set.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.PayModeEty;

public class PayOrderUtil {

    public static final int INVOKE_SOURCE_xcx = 4;

    public static final int INVOKE_SOURCE = 1301;

    /**
     * Returns true only when machine detail is loaded and its getCTR_IS_MONEYPAY() value is 0.
     * With no machine detail it returns false, so PAY_TYPE_MONEY is then rejected by both filters
     * below.
     */
    public static boolean isCashPayModel() {
        return DBAppication.baseApp.getMachineDetail() != null && DBAppication.baseApp.getMachineDetail().getCTR_IS_MONEYPAY() == 0;
    }

    /**
     * 是否是充值支付方式
     *
     * @param bp
     * @return
     */
    public static boolean isRechargePayMode(PayModeEty bp) {
        // The checks run in a fixed order. A pay_type of 0 rejects any code. Then code 9
        // (PAY_TYPE_MONEY) is rejected unless isCashPayModel holds. Finally the switch rejects the
        // listed codes and accepts everything else.
        int code = bp.getProp_value();
        // This test runs before the code checks, so a mode with pay_type 0 is rejected even when
        // its code would reach the default branch.
        if (bp.getPay_type() == 0) {
            return false;
        }
        if (bp.getProp_value() == PayModel.PAY_TYPE_MONEY && !isCashPayModel()) {
            return false;
        }
        // For example, code 9 with cash mode on and a non-zero pay_type passes both earlier
        // checks, is not a listed case, and returns true. Code 0 (PAY_TYPE_SELF_MONEY) returns
        // false.
        switch (code) {
            case PayModel.PAY_TYPE_SELF_MONEY:
            case PayModel.PAY_TYPE_MEMBER_POINTS:
            case PayModel.PAY_TYPE_GROUP_PAY:
            case PayModel.PAY_TYPE_BANK:
            case PayModel.PAY_TYPE_VOUCHERS:
            case PayModel.PAY_TYPE_E_COUPON:
            case PayModel.PAY_TYPE_FREE_OF_CHARGE:
            case PayModel.PAY_TYPE_COUPONS:
            case PayModel.PAY_TYPE_CONVERSION_TICKET:
            case PayModel.PAY_TYPE_CREDIT:
            case PayModel.PAY_TYPE_TICKET:
            case PayModel.PAY_TYPE_WAIMAI_MEITUAN:
            case PayModel.PAY_TYPE_WAIMAI_ELEMA:
                //以上是充值的方式 禁用
                return false;
            // Any code not listed above, including codes with no PayModel constant, counts as
            // allowed here.
            default:
                return true;
        }
    }

    /**
     * 是否是可以选择的方式
     *
     * @param bp
     * @return
     */
    public static boolean canSelectPayMode(PayModeEty bp) {
        // The order of checks matters. The four member and voucher codes return true before
        // pay_type is examined, so they stay selectable even with pay_type 0. Every other code
        // must pass the cash check and have a non-zero pay_type.
        int code = bp.getProp_value();
        if (bp.getProp_value() == PayModel.PAY_TYPE_MEMBER
                || bp.getProp_value() == PayModel.PAY_TYPE_KOUBEI_VOUCHER
                || bp.getProp_value() == PayModel.PAY_TYPE_MEMBER_POINTS
                || bp.getProp_value() == PayModel.PAY_TYPE_BLLR) {
            return true;
        }
        // Code 9 without cash mode is rejected here, before the pay_type check, just as in
        // isRechargePayMode.
        if (bp.getProp_value() == PayModel.PAY_TYPE_MONEY && !isCashPayModel()) {
            return false;
        }
        if (bp.getPay_type() == 0) {
            return false;
        }
        switch (code) {
            case PayModel.PAY_TYPE_SELF_MONEY:
            // Codes 0 and 50 are selectable only when is_system_pay is not the string "1". The
            // equals call is made on the literal, so a null is_system_pay gives true.
            case PayModel.PAY_TYPE_GROUP_PAY:               return !"1".equals(bp.getIs_system_pay());

        }
        // Every other code that got past the earlier checks is selectable.
        return true;
    }

    /**
     * Integer codes for the overall payment status of an order. Values 0 to 13 are used except 11
     * and 13 are listed after 12, so the declaration order does not follow the numbers.
     */
    public static class PayStatus {

        /**
         * 默认
         */
        public static final int PAY_STATUS_DEFAULT = 0;
        /**
         * 完成
         */
        public static final int PAY_STATUS_FINISH = 1;
        /**
         * 支付中
         */
        public static final int PAY_STATUS_PAYING = 2;
        /**
         * 待支付订单
         */
        public static final int PAY_STATUS_PENDING_ORDER = 3;
        /**
         * 已退款
         */
        public static final int PAY_STATUS_REFUNDED = 4;
        /**
         * 入库支付
         */
        public static final int PAY_STATUS_STORAGE = 5;
        /**
         * 支付超时
         */
        public static final int PAY_STATUS_PAY_TIME_OUT = 6;
        /**
         * 支付取消
         */
        public static final int PAY_STATUS_PAY_CANCEL = 7;
        /**
         * 支付失败
         */
        public static final int PAY_STATUS_PAY_FAILURE = 8;
        /**
         * 支付预览
         */
        public static final int PAY_STATUS_PAY_PREVIEW = 9;
        /**
         * 申请退款 需要退款的状态
         */
        public static final int PAY_STATUS_APPLYING_FOR_REFUND = 10;
        /**
         * 申请反结账 需要反结账的状态
         */
        public static final int PAY_STATUS_APPLYING_FOR_ANTI_SETTIEMENT = 12;

        /**
         * 申请退款成功
         */
        public static final int PAY_STATUS_APPLYING_SUCCESS_FOR_REFUND = 11;

        /**
         * 申请反结账成功
         */
        public static final int PAY_STATUS_APPLYING_SUCCESS_FOR_ANTI_SETTIEMENT = 13;
    }

    /**
     * Status codes for a single payment detail row. The refund and outlay states use negative
     * values, which keeps them apart from the non-negative default and finished states.
     */
    public static class PayDetailStatus {
        public static final int PAY_DETAILS_CASH_OUTLAY = -2;
        public static final int PAY_DETAILS_DEFAULT = 0;
        public static final int PAY_DETAILS_FINISH = 1;
        public static final int PAY_DETAILS_PART_REFUND = -3;
        public static final int PAY_DETAILS_REFUND = -1;
    }

    /**
     * Integer codes for promotion kinds. Callers compare against them by value.
     */
    public static class PromotionType {
        public static final int DISCOUNT_PROMOTION = 1;
        public static final int GIVE_PROMOTION = 2;
        public static final int MEMBER_RECHARGE_GIVE = 3;
        public static final int MEMBER_SINGLE_VOUCHER_GIVE = 4;
    }

    /**
     * Payment method codes, compared with PayModeEty.getProp_value() in the filters above and with
     * the literals in isUnityPay. Several values share a numeric range, so a new code must not
     * repeat an existing one or it will land in the same switch case.
     */
    public static class PayModel {

        /**
         * 自助机支付为0
         */
        public static final int PAY_TYPE_SELF_MONEY = 0;
        /**
         * 智能会员
         */
        public static final int PAY_TYPE_MEMBER = 20;
        /**
         * 会员积分抵现
         */
        public static final int PAY_TYPE_MEMBER_POINTS = 30;
        /**
         * 支付宝
         */
        public static final int PAY_TYPE_ALI_PAY = 1;

        /**
         * 百度
         */
        public static final int PAY_TYPE_BAIDU = 11;
        /**
         * qq钱包
         */
        public static final int PAY_TYPE_QQ = 31;
        /**
         * 微信
         */
        public static final int PAY_TYPE_WX = 21;

        /**
         * 混合支付
         */
        public static final int PAY_TYPE_GROUP_PAY = 50;
        /**
         * These string codes are opaque identifiers and are only compared for equality.
         */
        public static final String PAY_TYPE_GROUP_PAY_CODE = "cb57abd1c2f049d0bd5aed60d2750f0f";
        public static final String PAY_TYPE_MEMBER_CODE = "0810668fcbbd435382dfdfe5af9ec927";
        public static final String PAY_TYPE_GROUP_PAY_NAME = "混合支付";
        /**
         * 现金支付(预点餐)
         */
        public static final int PAY_TYPE_PRE_ORDER = 10;
        /**
         * 金钱交易
         */
        public static final int PAY_TYPE_MONEY = 9;
        /**
         * 第三方会员抵用券 shtd
         */
        public static final int PAY_TYPE_THIRD_MEMBER_VOUCHER = 8;
        /**
         * 银行投币器
         */
        public static final int PAY_TYPE_BANK = 1000;
        /**
         * 普通闪惠
         */
        public static final int PAY_TYPE_COMMON_SHANHUI = 1001;
        /**
         * 普通集团购
         */
        public static final int PAY_TYPE_COMMON_GROUP_BUYING = 1002;
        /**
         * 实体卡领取抵用券
         */
        public static final int PAY_TYPE_ENTITY_CARD = 1003;
        /**
         * 普通卡券
         */
        public static final int PAY_TYPE_COMMON_VOUCHERS = 1004;
        /**
         * 百度外卖
         */
        public static final int PAY_TYPE_BAIDU_TAKEAWAY = 1005;
        /**
         * 百度糯米
         */
        public static final int PAY_TYPE_BAIDU_NUOMI = 1006;
        /**
         * 美团团购券
         */
        public static final int PAY_TYPE_MEITUAN_GROUP_BUYING = 1007;
        /**
         * 云POS抵用券,储值卡
         */
        public static final int PAY_TYPE_VOUCHERS = 1008;
        /**
         * 云pos优惠券
         */
        public static final int PAY_TYPE_E_COUPON = 1009;
        /**
         * 云pos免费赠送
         */
        public static final int PAY_TYPE_FREE_OF_CHARGE = 1010;
        /**
         * 云pos员工卡
         */
        public static final int PAY_TYPE_EMPLOYEE_CARD = 1011;
        /**
         * 云pos真餐折扣优惠
         */
        public static final int PAY_TYPE_AGIN_FAVORABLE = 1012;
        /**
         * 美卷
         */
        public static final int PAY_TYPE_ME_ROLL = 1013;
        /**
         * 校园一卡通
         */
        public static final int PAY_TYPE_CAMPUS_CARD = 1014;

        /**
         * 优惠卷
         */
        public static final int PAY_TYPE_COUPONS = 1015;
        /**
         * 兑换券
         */
        public static final int PAY_TYPE_CONVERSION_TICKET = 1016;
        /**
         * Listed in isRechargePayMode, so a credit mode is never treated as a recharge mode.
         */
        public static final int PAY_TYPE_CREDIT = 4200;
        /**
         * 云平台电子券
         */
        public static final int PAY_TYPE_ELECTRON = 301;
        public static final int PAY_TYPE_FACE = 301301301;
        /**
         * 电子券的code 常量值
         */
        public static final String PAY_TYPE_ELECTRON_CODE = "e439cd9215dc424b8dc754ced5fbee3e";


        /**
         * boss余额
         */
        public static final int PAY_TYPE_BLLR = 173;
        /**
         * boss银行卡
         */
        public static final int PAY_TYPE_HZ_FSHL_BANK = 200;
        /**
         * 其他支付
         */
        public static final int PAY_TYPE_OTHER_PAY = 201;
        /**
         * 线上支付宝支付
         */
        public static final int PAY_TYPE_KOUBEI_ALI_PAY = 5000;
        /**
         * 线上支付宝代金券支付
         */
        public static final int PAY_TYPE_KOUBEI_VOUCHER = 22;
        /**
         * 线上微信支付
         */
        public static final int PAY_TYPE_KOUBEI_WX_PAY = 6000;
        /**
         * 蚂蚁金服
         */
        public static final int PAY_TYPE_ANT_ALIPAY = 5201;


        /**
         * Listed in isUnityPay as the literal 5202.
         */
        public static final int PAY_TYPE_ANT_WECHAT = 5202;

        /**
         * Both take-out codes are listed in isRechargePayMode and are rejected there.
         */
        public static final int PAY_TYPE_WAIMAI_MEITUAN = 30101;
        public static final int PAY_TYPE_WAIMAI_ELEMA = 30102;

        /**
         * 线上微信支付宝支付
         */
        public static final int PAY_TYPE_SAOBEI_WEIXIN = 8002;
        /**
         * Also listed in isRechargePayMode and rejected there.
         */
        public static final int PAY_TYPE_TICKET = 8003;

        /**
         * IOT支付
         */
        public static final int PAY_TYPE_IOT = -10000;
        /**
         * 美团外卖微信支付
         */
        public static final int PAY_TYPE_MEITUAN_WX = 6002;
        /**
         * 美团外卖支付宝支付
         */
        public static final int PAY_TYPE_MEITUAN_ALI_PAY = 6001;
        /**
         * 微信转账
         */
        public static final int PAY_TYPE_WECHAT_TRANSFER = 402;
        /**
         * 支付宝转账
         */
        public static final int PAY_TYPE_ALIPAY_TRANSFER = 401;
    }

    /**
     * Order mode codes. Unlike the other constant groups these are long and not final. Several
     * share values with OuterSupport: 5, 72, 73 and 103 match OUTER_SUPPORT_SWEEP_ORDER,
     * OUTER_SUPPORT_DINNER_INTELLIGENCE_POS, OUTER_SUPPORT_BUFFET_MENU and
     * OUTER_SUPPORT_KOUBEI_DINNER.
     */
    public static class OrderModel {

        public static long ORDER_MODEL_AI = 105;//人脸结算
        public static long ORDER_MODEL_BUFFET = 73;//自助餐模式
        public static long ORDER_MODEL_SCAN = 5;//扫码下单
        public static long NORMAL_ORDER = 72;//正餐模式
        public static long ORDER_MODEL_KOUBEI = 103; //口碑正餐模式

    }

    /**
     * Order source codes. They are mapped to display text by the two getOrderOuterSupport methods,
     * and a new code needs a case there or it gets the default label.
     */
    public static class OuterSupport {

        /**
         * 云POS系统
         **/
        public static final int OUTER_SUPPORT_CLOUD_POS = 1;
        /**
         * 会员app
         **/
        public static final int OUTER_SUPPORT_MEMBER_APP = 2;
        /**
         * 简易付
         **/
        public static final int OUTER_SUPPORT_EASY_PAY = 3;
        /**
         * 支付宝口碑
         **/
        public static final int OUTER_SUPPORT_ALIPAY_KOUBEI = 4;
        /**
         * 扫码下单
         **/
        public static final int OUTER_SUPPORT_SWEEP_ORDER = 5;
        /**
         * 自助售货机
         **/
        public static final int OUTER_SUPPORT_VEM = 6;
        /**
         * 扫码付
         **/
        public static final int OUTER_SUPPORT_SWEEP_PAY = 7;
        /**
         * 第三方交易
         **/
        public static final int OUTER_SUPPORT_THREE_TRADE = 8;
        /**
         * 秒付订单
         **/
        public static final int OUTER_SUPPORT_SECOND_PAY_ORDER = 9;
        /**
         * 美团外卖
         **/
        public static final int OUTER_SUPPORT_MEITUAN_WAIMAI = 21;
        /**
         * 饿了么外卖
         **/
        public static final int OUTER_SUPPORT_ELM_WAIMAI = 31;
        /**
         * 餐饮ERP
         **/
        public static final int OUTER_SUPPORT_RESTAURANT_ERP = 10;
        /**
         * 鑫宇宙POS
         **/
        public static final int OUTER_SUPPORT_NORLARIX_POS = 41;
        /**
         * 会员用户端
         **/
        public static final int OUTER_SUPPORT_MEMBER_CLIENT = 110;
        /**
         * 平板简易付
         **/
        public static final int OUTER_SUPPORT_TABLETPC_EASY_PAY = 61;
        /**
         * 网页收银
         **/
        public static final int OUTER_SUPPORT_WEB_CASH = 51;
        /**
         * 淘点点
         **/
        public static final int OUTER_SUPPORT_TAO_DIANDIAN = 11;
        /**
         * 口碑商品
         **/
        public static final int OUTER_SUPPORT_KOUBEI_GOODS = 12;
        /**
         * 采购订单
         **/
        public static final int OUTER_SUPPORT_PURCHASE_ORDER = 14;
        /**
         * 商家app
         **/
        public static final int OUTER_SUPPORT_BUSINESS_APP = 17;
        /**
         * 白盒子
         **/
        public static final int OUTER_SUPPORT_WHITEBOX = 91;
        /**
         * 银盒子外卖
         **/
        public static final int OUTER_SUPPORT_NORLARIX_WAIMAI = 81;
        /**
         * 口碑点餐
         **/
        public static final int OUTER_SUPPORT_KOUBEI_ORDER = 101;
        /**
         * 智能零售柜
         **/
        public static final int OUTER_SUPPORT_INTELLIGENT_CABINET_ORDER = 102;
        /**
         * 口碑正餐
         **/
        public static final int OUTER_SUPPORT_KOUBEI_DINNER = 103;

        /**
         * 违约金
         **/
        public static final int OUTER_SUPPORT_DEFAULT_DINNER = 104;
        /**
         * 智能正餐pos
         **/
        public static final int OUTER_SUPPORT_DINNER_INTELLIGENCE_POS = 72;
        /**
         * 简易智能pos
         **/
        public static final int OUTER_SUPPORT_SIMPLE_INTELLIGENCE_POS = 71;
        /**
         * 自助点餐屏
         **/
        public static final int OUTER_SUPPORT_BUFFET_MENU = 73;
        /**
         * 其他
         */
        public static final int OUTER_SUPPORT_OTHER = 9999;


    }

    /**
     * Maps a source code to its full display label. The long is cast to int, which keeps only the
     * low 32 bits, so 4294967297L is read as 1. Any code without a case, including
     * OUTER_SUPPORT_OTHER (9999), gets "其他".
     */
    public static String getOrderOuterSupportAll(long orderOuterSupport) {
        String orderOuterSupportStr;
        switch ((int) orderOuterSupport) {
            case OuterSupport.OUTER_SUPPORT_CLOUD_POS:
                orderOuterSupportStr = "云POS系统";
                break;
            case OuterSupport.OUTER_SUPPORT_MEMBER_APP:
                orderOuterSupportStr = "会员APP";
                break;
            case OuterSupport.OUTER_SUPPORT_EASY_PAY:
                orderOuterSupportStr = "简易付";
                break;
            case OuterSupport.OUTER_SUPPORT_ALIPAY_KOUBEI:
                orderOuterSupportStr = "支付宝口碑";
                break;
            case OuterSupport.OUTER_SUPPORT_SWEEP_ORDER:
                orderOuterSupportStr = "扫码下单";
                break;
            case OuterSupport.OUTER_SUPPORT_VEM:
                orderOuterSupportStr = "自助售货机";
                break;
            case OuterSupport.OUTER_SUPPORT_SWEEP_PAY:
                orderOuterSupportStr = "扫码付";
                break;
            case OuterSupport.OUTER_SUPPORT_THREE_TRADE:
                orderOuterSupportStr = "第三方交易";
                break;
            case OuterSupport.OUTER_SUPPORT_SECOND_PAY_ORDER:
                orderOuterSupportStr = "秒付订单";
                break;
            case OuterSupport.OUTER_SUPPORT_RESTAURANT_ERP:
                orderOuterSupportStr = "餐饮ERP";
                break;
            case OuterSupport.OUTER_SUPPORT_TAO_DIANDIAN:
                orderOuterSupportStr = "淘点点";
                break;
            case OuterSupport.OUTER_SUPPORT_KOUBEI_GOODS:
                orderOuterSupportStr = "口碑商品";
                break;
            case OuterSupport.OUTER_SUPPORT_PURCHASE_ORDER:
                orderOuterSupportStr = "采购订单";
                break;
            case OuterSupport.OUTER_SUPPORT_BUSINESS_APP:
                orderOuterSupportStr = "商家APP";
                break;
            case OuterSupport.OUTER_SUPPORT_MEITUAN_WAIMAI:
                orderOuterSupportStr = "美团外卖";
                break;
            case OuterSupport.OUTER_SUPPORT_ELM_WAIMAI:
                orderOuterSupportStr = "饿了么外卖";
                break;
            case OuterSupport.OUTER_SUPPORT_NORLARIX_POS:
                orderOuterSupportStr = "鑫宇宙POS";
                break;
            case OuterSupport.OUTER_SUPPORT_TABLETPC_EASY_PAY:
                orderOuterSupportStr = "平板简易付";
                break;
            case OuterSupport.OUTER_SUPPORT_WEB_CASH:
                orderOuterSupportStr = "网页收银";
                break;
            case OuterSupport.OUTER_SUPPORT_NORLARIX_WAIMAI:
                orderOuterSupportStr = "银盒子外卖";
                break;
            case OuterSupport.OUTER_SUPPORT_WHITEBOX:
                orderOuterSupportStr = "白盒子";
                break;
            case OuterSupport.OUTER_SUPPORT_MEMBER_CLIENT:
                orderOuterSupportStr = "会员用户端";
                break;
            case OuterSupport.OUTER_SUPPORT_KOUBEI_ORDER:
                orderOuterSupportStr = "口碑点餐";
                break;
            case OuterSupport.OUTER_SUPPORT_KOUBEI_DINNER:
                orderOuterSupportStr = "口碑正餐";
                break;
            case OuterSupport.OUTER_SUPPORT_INTELLIGENT_CABINET_ORDER:
                orderOuterSupportStr = "智能零售柜订单";
                break;
            case OuterSupport.OUTER_SUPPORT_DEFAULT_DINNER:
                orderOuterSupportStr = "违约金订单";
                break;
            case OuterSupport.OUTER_SUPPORT_DINNER_INTELLIGENCE_POS:
                orderOuterSupportStr = "智能pos正餐";
                break;
            case OuterSupport.OUTER_SUPPORT_SIMPLE_INTELLIGENCE_POS:
                orderOuterSupportStr = "智能pos";
                break;
            case OuterSupport.OUTER_SUPPORT_BUFFET_MENU:
                orderOuterSupportStr = "自助点餐屏";
                break;
            // The default branch is reached by unknown codes and by OUTER_SUPPORT_OTHER, since
            // 9999 has no case of its own.
            default:
                orderOuterSupportStr = "其他";
                break;
        }
        return orderOuterSupportStr;
    }

    /**
     * @param orderOuterSupport
     * @return String
     */
    public static String getOrderOuterSupport(long orderOuterSupport) {
        // Gives a shorter, grouped label and compares the long directly, with no narrowing cast.
        // Some codes are labelled differently than in getOrderOuterSupportAll: 11 gives "口碑" here.
        String orderOuterSupportStr;
        if (OuterSupport.OUTER_SUPPORT_TAO_DIANDIAN == orderOuterSupport) {
            orderOuterSupportStr = "口碑";
        } else if (OuterSupport.OUTER_SUPPORT_MEITUAN_WAIMAI == orderOuterSupport) {
            orderOuterSupportStr = "美团外卖";
        } else if (OuterSupport.OUTER_SUPPORT_ELM_WAIMAI == orderOuterSupport) {
            orderOuterSupportStr = "饿了么外卖";
        } else if (OuterSupport.OUTER_SUPPORT_SWEEP_ORDER == orderOuterSupport) {
            orderOuterSupportStr = "扫码下单 ";
        } else if (OuterSupport.OUTER_SUPPORT_MEMBER_APP == orderOuterSupport) {
            orderOuterSupportStr = "网络订单 ";
        } else if (OuterSupport.OUTER_SUPPORT_ALIPAY_KOUBEI == orderOuterSupport) {
            orderOuterSupportStr = "在线订单";
        } else if (OuterSupport.OUTER_SUPPORT_NORLARIX_WAIMAI == orderOuterSupport) {
            orderOuterSupportStr = "商家外卖";
        } else if (OuterSupport.OUTER_SUPPORT_KOUBEI_ORDER == orderOuterSupport || OuterSupport.OUTER_SUPPORT_KOUBEI_DINNER == orderOuterSupport) {
            orderOuterSupportStr = "口碑点餐";
        } else if (OuterSupport.OUTER_SUPPORT_DINNER_INTELLIGENCE_POS == orderOuterSupport) {
            orderOuterSupportStr = "智能POS";
        } else {
            orderOuterSupportStr = "系统商家";
        }
        return orderOuterSupportStr;
    }


    /**
     * 联合支付方式
     */
    public static boolean isUnityPay(int PayTypeCode) {
        // The literals are the values of PayModel constants: 1 ALI_PAY, 11 BAIDU, 21 WX, 31 QQ,
        // 5000 KOUBEI_ALI_PAY, 5201 ANT_ALIPAY, 5202 ANT_WECHAT, 6001 MEITUAN_ALI_PAY, 6002
        // MEITUAN_WX and 8002 SAOBEI_WEIXIN. A change to one of those constants does not carry
        // over here.
        switch (PayTypeCode) {
            case 1:
            case 11:
            case 21:
            case 31:
            case 5000:
            case 5201:
            case 5202:
            case 6001:
            case 6002:
            case 8002:
                return true;
            // Every other code, including the member, cash and voucher codes, is outside this set.
            default:
                return false;
        }
    }
}
