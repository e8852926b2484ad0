/*
 * Maps each printable receipt kind to three strings: a receipt code, a Chinese display name and a
 * uuid, held as mutable fields on shared enum constants. Most receipt codes appear as a pair of
 * constants suffixed _58 and _80. Each pair shares its code and name but usually has its own uuid.
 * Four constants override getUuid so that the returned uuid depends on UrlEnum.environment, read
 * on every call. The setters change a constant for every caller in the process, since each enum
 * constant is a single shared instance.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.net.UrlEnum;

/**
 * 小票类型枚举
 */
public enum ReceiptTypeEnum {

    /**
     * The collect, delivery and reach-order pairs carry an empty uuid, so getUuid returns "" for
     * them rather than null. A caller that keys on the uuid has to handle that case.
     */
    COLLECT_RECEIPT_58("CollectReceipt", "后厨汇总单", ""),
    COLLECT_RECEIPT_80("CollectReceipt", "后厨汇总单", ""),

    DELIVERY_RECEIPT_58("DeliveryReceipt", "配送单", ""),
    DELIVERY_RECEIPT_80("DeliveryReceipt", "配送单", ""),


    REACH_ORDER_RECEIPT_58("ReachOrderReceipt", "取餐小票", ""),
    REACH_ORDER_RECEIPT_80("ReachOrderReceipt", "取餐小票", ""),
    
    /**
     * Lookups by receipt code alone are ambiguous: two or three constants share each code. Picking
     * the exact entry takes the code together with the _58, _80 or _40 variant, or the constant
     * itself.
     */
    SECURE_CARD_58("AnXinCard", "安心卡", "0dc5cf88-0096-11eb-9f71-408d5c13fcd7"),
    SECURE_CARD_80("AnXinCard", "安心卡", "0dcb3d3b-0096-11eb-9f71-408d5c13fcd7"),

    SETTLE_CREDITS_RECEIPT_58("SettleCreditsReceipt", "清账统计", "46ab2200-0722-11e9-ab94-408d5c13fcd7"),
    SETTLE_CREDITS_RECEIPT_80("SettleCreditsReceipt", "清账统计", "46ab2211-0722-11e9-ab94-408d5c13fcd7"),

    SYNTHESIZE_RECEIPT_58("SynthesizeReceipt", "综合日报打印", "f9521c4a-be67-11e9-8cc0-408d5c13fcd7"),
    SYNTHESIZE_RECEIPT_80("SynthesizeReceipt", "综合日报打印", "fc7f3bb8-be67-11e9-8cc0-408d5c13fcd7"),

    BACK_GOOD_RECEIPT_58("BackGoodReceipt", "点菜单(退菜)", "464328bc-0722-11e9-ab94-408d5c13fcd7"),
    BACK_GOOD_RECEIPT_80("BackGoodReceipt", "点菜单(退菜)", "46432939-0722-11e9-ab94-408d5c13fcd7"),

    CASH_COUPON_RECEIPT_58("CashCouponReceipt", "代金券统计", "c6fb06bf-1e40-11e9-b31c-408d5c13fcd7"),
    CASH_COUPON_RECEIPT_80("CashCouponReceipt", "代金券统计", "c6fec0c2-1e40-11e9-b31c-408d5c13fcd7"),

    CASHIER_STATISTICS_RECEIPT_58("CashierStatisticsReceipt", "收银统计", "46431a4a-0722-11e9-ab94-408d5c13fcd7"),
    CASHIER_STATISTICS_RECEIPT_80("CashierStatisticsReceipt", "收银统计", "46431ad7-0722-11e9-ab94-408d5c13fcd7"),

    CLASSIFY_STATISTICS_RECEIPT_58("ClassifyStatisticsReceipt", "分类统计", "464333fc-0722-11e9-ab94-408d5c13fcd7"),
    CLASSIFY_STATISTICS_RECEIPT_80("ClassifyStatisticsReceipt", "分类统计", "46433479-0722-11e9-ab94-408d5c13fcd7"),

    CREDIT_STATISTICS_RECEIPT_58("CreditStatisticsReceipt", "挂账统计", "46433980-0722-11e9-ab94-408d5c13fcd7"),
    CREDIT_STATISTICS_RECEIPT_80("CreditStatisticsReceipt", "挂账统计", "464339e0-0722-11e9-ab94-408d5c13fcd7"),

    CUSTOM_CHECK_RECEIPT_58("CustomCheckReceipt", "结账单(顾客联)", "464327c5-0722-11e9-ab94-408d5c13fcd7"),
    CUSTOM_CHECK_RECEIPT_80("CustomCheckReceipt", "结账单(顾客联)", "46432842-0722-11e9-ab94-408d5c13fcd7"),

    FORM_SHIFTS_RECEIPT_58("FormShiftsReceipt", "*交接班统计*", "464326c8-0722-11e9-ab94-408d5c13fcd7"),
    FORM_SHIFTS_RECEIPT_80("FormShiftsReceipt", "*交接班统计*", "46432748-0722-11e9-ab94-408d5c13fcd7"),

    FREE_GOODS_RECEIPT_58("FreeGoodsReceipt", "赠菜统计", "464336a4-0722-11e9-ab94-408d5c13fcd7"),
    FREE_GOODS_RECEIPT_80("FreeGoodsReceipt", "赠菜统计", "464336fe-0722-11e9-ab94-408d5c13fcd7"),

    GOODS_REFUND_RECEIPT_58("GoodsRefundReceipt", "退菜统计", "464325ce-0722-11e9-ab94-408d5c13fcd7"),
    GOODS_REFUND_RECEIPT_80("GoodsRefundReceipt", "退菜统计", "4643264b-0722-11e9-ab94-408d5c13fcd7"),

    GOODS_SPEC_RECEIPT_58("GoodsSpecReceipt", "商品规格统计", "46432bae-0722-11e9-ab94-408d5c13fcd7"),
    GOODS_SPEC_RECEIPT_80("GoodsSpecReceipt", "商品规格统计", "46432c2b-0722-11e9-ab94-408d5c13fcd7"),

    INVENTORY_STATISTIC_RECEIPT_58("InventoryStatisticReceipt", "吧台进销存统计", "44e26a4a-075d-11e9-ab94-408d5c13fcd7"),
    INVENTORY_STATISTIC_RECEIPT_80("InventoryStatisticReceipt", "吧台进销存统计", "44e7cae3-075d-11e9-ab94-408d5c13fcd7"),

    KITCHEN_RECEIPT_58("KitchenReceipt", "后厨小票", "46432f97-0722-11e9-ab94-408d5c13fcd7"),
    KITCHEN_RECEIPT_80("KitchenReceipt", "后厨小票", "46433014-0722-11e9-ab94-408d5c13fcd7"),
    /**
     * KitchenReceipt is the only code with a third variant, _40. Code that iterates values() and
     * expects exactly two constants per receipt code will meet three here.
     */
    KITCHEN_RECEIPT_40("KitchenReceipt", "后厨小票", "46433091-0722-11e9-ab94-408d5c13fcd7"),

    KOUBEI_RECEIVE_ORDER_RECEIPT_58("KoubeiReceiveOrderReceipt", "口碑接单小票", "46431b5e-0722-11e9-ab94-408d5c13fcd7"),
    KOUBEI_RECEIVE_ORDER_RECEIPT_80("KoubeiReceiveOrderReceipt", "口碑接单小票", "46431be5-0722-11e9-ab94-408d5c13fcd7"),

    KOUBEI_VERIFICATION_ORDER_RECEIPT_58("KoubeiVerificationOrderReceipt", "口碑核销小票", "464334f3-0722-11e9-ab94-408d5c13fcd7"),
    KOUBEI_VERIFICATION_ORDER_RECEIPT_80("KoubeiVerificationOrderReceipt", "口碑核销小票", "46433570-0722-11e9-ab94-408d5c13fcd7"),

    LOCKED_LIST_RECEIPT_58("LockedListReceipt", "锁菜单", "46431933-0722-11e9-ab94-408d5c13fcd7"),
    LOCKED_LIST_RECEIPT_80("LockedListReceipt", "锁菜单", "464319c0-0722-11e9-ab94-408d5c13fcd7"),

    LOCKED_LIST_CLASSIFY_RECEIPT_58("LockedListClassifyReceipt", "锁菜统计单", "464322d9-0722-11e9-ab94-408d5c13fcd7"),
    LOCKED_LIST_CLASSIFY_RECEIPT_80("LockedListClassifyReceipt", "锁菜统计单", "46432359-0722-11e9-ab94-408d5c13fcd7"),

    MEI_TUAN_STATISTICS_RECEIPT_58("MeiTuanStatisticsReceipt", "美团团购券统计", "46432ab0-0722-11e9-ab94-408d5c13fcd7"),
    MEI_TUAN_STATISTICS_RECEIPT_80("MeiTuanStatisticsReceipt", "美团团购券统计", "46432b31-0722-11e9-ab94-408d5c13fcd7"),

    MEMBER_RECHARGE_RECEIPT_58("MemberRechargeReceipt", "会员充值回执单", "4643180c-0722-11e9-ab94-408d5c13fcd7"),
    MEMBER_RECHARGE_RECEIPT_80("MemberRechargeReceipt", "会员充值回执单", "464318ac-0722-11e9-ab94-408d5c13fcd7"),

    MEMBER_REFUND_RECEIPT_58("MemberRefundReceipt", "会员注销回执单", "464332ff-0722-11e9-ab94-408d5c13fcd7"),
    MEMBER_REFUND_RECEIPT_80("MemberRefundReceipt", "会员注销回执单", "4643337f-0722-11e9-ab94-408d5c13fcd7"),


    /**
     * This constant body overrides getUuid, so the uuid passed to the constructor is returned only
     * when UrlEnum.environment equals 1. In every other environment, the literal below is returned
     * instead.
     */
    MERGE_TABLE_RECEIPT_58("MergeTableReceipt", "合台通知单", "cf2205cd-be7a-11e9-8380-7cd30adfb3fa"){
        @Override
        public String getUuid(){
            // The environment flag is read on each call rather than once at class load, so a
            // change to UrlEnum.environment takes effect on the next getUuid call. When the flag
            // is not 1, setUuid on this constant still stores a value, but getUuid ignores it.
            if(UrlEnum.environment != 1){
                return "7d1b1fc1-bf38-11e9-8b69-7cd30adbc05a"; //非1环境使用另一套uuid
            }
            return super.getUuid();
        }
    },
    /**
     * Same rule as the _58 constant: environment 1 yields the constructor uuid, any other value
     * yields the literal below. That literal matches the uuid that
     * ORDER_ITEM_MOVE_TABLE_RECEIPT_80 always returns.
     */
    MERGE_TABLE_RECEIPT_80("MergeTableReceipt", "合台通知单", "cf28d856-be7a-11e9-8380-7cd30adfb3fa"){
        @Override
        public String getUuid(){
            if(UrlEnum.environment != 1){
                return "7d1eb4f2-bf38-11e9-8b69-7cd30adbc05a"; //非1环境使用另一套uuid
            }
            return super.getUuid();
        }
    },

    /**
     * These two uuids equal the ones the merge-table constants return outside environment 1.
     * There, a lookup from uuid back to a constant can match both a merge-table entry and an
     * item-move entry.
     */
    ORDER_ITEM_MOVE_TABLE_RECEIPT_58("OrderItemMoveTableReceipt", "菜品移台通知单", "7d1b1fc1-bf38-11e9-8b69-7cd30adbc05a"),
    ORDER_ITEM_MOVE_TABLE_RECEIPT_80("OrderItemMoveTableReceipt", "菜品移台通知单", "7d1eb4f2-bf38-11e9-8b69-7cd30adbc05a"),

    ORDER_REFUND_RECEIPT_58("OrderRefundReceipt", "退单统计", "464321db-0722-11e9-ab94-408d5c13fcd7"),
    ORDER_REFUND_RECEIPT_80("OrderRefundReceipt", "退单统计", "4643225c-0722-11e9-ab94-408d5c13fcd7"),

    ORDER_STATISTICS_RECEIPT_58("OrderStatisticsReceipt", "订单统计", "4643380f-0722-11e9-ab94-408d5c13fcd7"),
    ORDER_STATISTICS_RECEIPT_80("OrderStatisticsReceipt", "订单统计", "4643386c-0722-11e9-ab94-408d5c13fcd7"),

    PASS_RECEIPT_58("PassReceipt", "中传小票", "46432ca8-0722-11e9-ab94-408d5c13fcd7"),
    PASS_RECEIPT_80("PassReceipt", "中传小票", "46432d25-0722-11e9-ab94-408d5c13fcd7"),

    PREVIEW_CHECK_RECEIPT_58("PreViewCheckReceipt", "预结单", "46432e9c-0722-11e9-ab94-408d5c13fcd7"),
    PREVIEW_CHECK_RECEIPT_80("PreViewCheckReceipt", "预结单", "46432f16-0722-11e9-ab94-408d5c13fcd7"),

    PRODUCT_STATISTICS_RECEIPT_58("ProductStatisticsReceipt", "单品统计", "464338c6-0722-11e9-ab94-408d5c13fcd7"),
    PRODUCT_STATISTICS_RECEIPT_80("ProductStatisticsReceipt", "单品统计", "46433923-0722-11e9-ab94-408d5c13fcd7"),

    PROP_SALE_STATISTICS_RECEIPT_58("PropSaleStatisticsReceipt", "属性销售统计", "4643310e-0722-11e9-ab94-408d5c13fcd7"),
    PROP_SALE_STATISTICS_RECEIPT_80("PropSaleStatisticsReceipt", "属性销售统计", "46433188-0722-11e9-ab94-408d5c13fcd7"),

    REFUND_RECEIPT_58("RefundReceipt", "退款回执单", "46433758-0722-11e9-ab94-408d5c13fcd7"),
    REFUND_RECEIPT_80("RefundReceipt", "退款回执单", "464337b2-0722-11e9-ab94-408d5c13fcd7"),

    SHOP_CHECK_RECEIPT_58("ShopCheckReceipt", "结账单(商家联)", "46432da2-0722-11e9-ab94-408d5c13fcd7"),
    SHOP_CHECK_RECEIPT_80("ShopCheckReceipt", "结账单(商家联)", "46432e1f-0722-11e9-ab94-408d5c13fcd7"),

    TABLE_BIND_RECEIPT_58("TableBindReceipt", "桌台绑定通知单", "46431443-0722-11e9-ab94-408d5c13fcd7"),
    TABLE_BIND_RECEIPT_80("TableBindReceipt", "桌台绑定通知单", "46431624-0722-11e9-ab94-408d5c13fcd7"),

    /**
     * Table-change constants follow the same override pattern as the merge-table ones. When
     * environment is 1 they return the uuid given here; any other value returns the literal inside
     * getUuid.
     */
    TABLE_CHANGE_RECEIPT_58("TableChangeReceipt", "移台通知单","464335ea-0722-11e9-ab94-408d5c13fcd7"){
        @Override
        public String getUuid(){
            if(UrlEnum.environment != 1){
                return "464316d8-0722-11e9-ab94-408d5c13fcd7"; //非1环境使用另一套uuid
            }
            return super.getUuid();

        }
    },
    /**
     * Mirrors TABLE_CHANGE_RECEIPT_58 for the _80 variant, with its own pair of uuids for
     * environment 1 and for every other environment.
     */
    TABLE_CHANGE_RECEIPT_80("TableChangeReceipt", "移台通知单","4643364a-0722-11e9-ab94-408d5c13fcd7"){
        @Override
        public String getUuid(){
            if(UrlEnum.environment != 1){
                return "46431775-0722-11e9-ab94-408d5c13fcd7"; //非1环境使用另一套uuid
            }
            return super.getUuid();

        }
    },

    TABLE_STATISTICS_RECEIPT_58("TableStatisticsReceipt", "开台统计", "464324d7-0722-11e9-ab94-408d5c13fcd7"),
    TABLE_STATISTICS_RECEIPT_80("TableStatisticsReceipt", "开台统计", "46432554-0722-11e9-ab94-408d5c13fcd7"),

    TAKE_OUT_RECEIPT_58("TakeOutReceipt", "外卖点菜单", "464323d9-0722-11e9-ab94-408d5c13fcd7"),
    TAKE_OUT_RECEIPT_80("TakeOutReceipt", "外卖点菜单", "46432459-0722-11e9-ab94-408d5c13fcd7"),

    TAKE_OUT_STATISTICS_RECEIPT_58("TakeOutStatisticsReceipt", "外卖统计", "464329b6-0722-11e9-ab94-408d5c13fcd7"),
    TAKE_OUT_STATISTICS_RECEIPT_80("TakeOutStatisticsReceipt", "外卖统计", "46432a33-0722-11e9-ab94-408d5c13fcd7"),

    TEMP_GOODS_RECEIPT_58("TempGoodsReceipt", "临时菜统计", "46433205-0722-11e9-ab94-408d5c13fcd7"),
    TEMP_GOODS_RECEIPT_80("TempGoodsReceipt", "临时菜统计", "46433285-0722-11e9-ab94-408d5c13fcd7"),


    TURN_GOODS_RECEIPT_58("TurnGoodsReceipt", "桌台转菜单", "c701b44a-1e40-11e9-b31c-408d5c13fcd7"),
    TURN_GOODS_RECEIPT_80("TurnGoodsReceipt", "桌台转菜单", "e201e945-1e40-11e9-b31c-408d5c13fcd7"),

    WAITER_STATISTICS_RECEIPT_58("WaiterStatisticsReceipt", "服务员统计", "464320a1-0722-11e9-ab94-408d5c13fcd7"),
    WAITER_STATISTICS_RECEIPT_80("WaiterStatisticsReceipt", "服务员统计", "4643215e-0722-11e9-ab94-408d5c13fcd7"),

    /**
     * Like the collect and delivery pairs, the profit-and-loss pair has an empty uuid.
     */
    PROFIT_AND_LOSS_TOTAL_STATISTICS_58("ProfitAndLossTotalStatistics", "亏盈统计小票", ""),
    PROFIT_AND_LOSS_TOTAL_STATISTICS_80("ProfitAndLossTotalStatistics", "亏盈统计小票", ""),

    NUMBER_RECEIPT_58("NumberReceipt", "排号单", "644c07d1-00a5-11eb-9f71-408d5c13fcd7"),
    NUMBER_RECEIPT_80("NumberReceipt", "排号单", "64511e55-00a5-11eb-9f71-408d5c13fcd7"),

    RECHARGE_RECORD_STATISTICS_58("RechargeRecordStatistics", "充值记录统计", "2307be89-0090-11eb-9f71-408d5c13fcd7"),
    RECHARGE_RECORD_STATISTICS_80("RechargeRecordStatistics", "充值记录统计", "2310d5e6-0090-11eb-9f71-408d5c13fcd7"),

    MEMBER_REFUND_58("MemberRechargeRefund", "会员退款", "6068c5c6-009b-11eb-9f71-408d5c13fcd7"),
    MEMBER_REFUND_80("MemberRechargeRefund", "会员退款", "606f9577-009b-11eb-9f71-408d5c13fcd7"),

    /**
     * The receipt code string is used exactly as written. Any comparison against it must match
     * this spelling, not the constant name.
     */
    STATEMENT_ORDER_58("ReconciliationTickt", "对账单", "0bfa7658-01fd-11eb-9f71-408d5c13fcd7"),
    STATEMENT_ORDER_80("ReconciliationTickt", "对账单", "0bff1ba6-01fd-11eb-9f71-408d5c13fcd7"),

    URGE_VEGETABLES_TICKET_58("UrgeVegetablesTicket", "催菜单", "aa08631d-01f8-11eb-9f71-408d5c13fcd7"),
    URGE_VEGETABLES_TICKET_80("UrgeVegetablesTicket", "催菜单", "aa0c6fc4-01f8-11eb-9f71-408d5c13fcd7"),

    /**
     * Both HBW constants pass the identical uuid. A uuid lookup therefore cannot tell the _58
     * entry from the _80 entry; only the constant itself distinguishes them.
     */
    HBW_SHOP_CHECK_RECEIPT_58("CustomOrderReceipt", "汉堡王结账单(顾客联)", "cee5baae-8995-11e9-afe4-408d5c13fcd7"),
    HBW_SHOP_CHECK_RECEIPT_80("CustomOrderReceipt", "汉堡王结账单(顾客联)", "cee5baae-8995-11e9-afe4-408d5c13fcd7"),

    TIME_PERIOD_STATISTICS_RECEIPT_58("TimePeriodStatisticsReceipt", "时段统计", "464a2200-0722-11e9-ab94-408d5c13fcd7"),
    TIME_PERIOD_STATISTICS_RECEIPT_80("TimePeriodStatisticsReceipt", "时段统计", "464a2211-0722-11e9-ab94-408d5c13fcd7"),

    ESTIMATE_STATISTICS_RECEIPT_58("EstimateStatisticsReceipt", "估清报表", "464a9900-0722-11e9-ab94-408d5c13fcd7"),
    ESTIMATE_STATISTICS_RECEIPT_80("EstimateStatisticsReceipt", "估清报表", "464a9911-0722-11e9-ab94-408d5c13fcd7"),

    INBOUND_STATISTICS_RECEIPT_58("InboundStatisticsReceipt", "入库盘点", "46ab4400-0722-11e9-ab94-408d5c13fcd7"),
    INBOUND_STATISTICS_RECEIPT_80("InboundStatisticsReceipt", "入库盘点", "46ab4411-0722-11e9-ab94-408d5c13fcd7");



    /**
     * No constant in the list uses this constructor. A constant that did would start with
     * receiptCode, receiptName and uuid all null.
     */
    ReceiptTypeEnum() {
    }

    /**
     * Every listed constant goes through this constructor. It stores the three strings as given,
     * without checks, so an empty uuid stays empty.
     */
    ReceiptTypeEnum(String receiptCode, String receiptName, String uuid) {
        this.receiptCode = receiptCode;
        this.receiptName = receiptName;
        this.uuid = uuid;
    }


    /**
     * Shared key for a receipt kind. The same value sits on the _58, _80 and, for KitchenReceipt,
     * _40 constants.
     */
    private String receiptCode;

    /**
     * Human-readable name shown for the receipt. Identical across the variants of one receipt
     * code.
     */
    private String receiptName;

    /**
     * Per-constant uuid set at construction. For the four overriding constants, it is returned
     * only when UrlEnum.environment is 1.
     */
    private String uuid;

    /**
     * Returns whatever the constructor or the last setReceiptCode call stored on this shared
     * constant.
     */
    public String getReceiptCode() {
        return receiptCode;
    }

    /**
     * Mutates the enum constant itself, so the new code is seen by every caller in the same
     * process until set again.
     */
    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    /**
     * Returns the stored name; no constant overrides this getter.
     */
    public String getReceiptName() {
        return receiptName;
    }

    /**
     * Like the other setters, this changes a process-wide singleton rather than a copy.
     */
    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    /**
     * Default behaviour returns the stored field. The merge-table and table-change constants
     * replace this body, so calls on them may return a literal instead.
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * For constants that do not override getUuid, the new value is returned by the next getUuid
     * call. For the four overriding constants, it is returned only while UrlEnum.environment is 1.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
