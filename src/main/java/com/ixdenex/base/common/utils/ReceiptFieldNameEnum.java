package com.ixdenex.base.common.utils;

/**
 * 小票打印变量名称枚举
 */
public enum ReceiptFieldNameEnum {
    /**
     * Constant names and key strings keep their spelling as written, for example PROMETION, ACOUNT
     * and Clssify; renaming a key breaks templates that use it.
     */
    NICK("Nick"), /*client昵称*/
    TITLE("Title"), /*小票标题*/
    SEPARATOR("Separator"), /*全是空格的行*/
    TABLE_NUM("TableNum"), /*单桌码*/
    ORDER_NUM("OrderNum"), /*订单号*/
    ORDER_SOURCE("OrderSource"), /*订单渠道*/

    REACH_TIME("ReachTime"), /*口碑预约送达时间*/
    CREATE_TIME("CreateTime"), /*创建时间*/
    PRINT_TIME("PrintTime"), /*打印时间*/
    START_TIME("StartTime"), /*开始时间*/
    END_TIME("EndTime"), /*结束时间*/
    BIND_TIME("BindTime"), /*绑定时间*/

    NC_ITEMS("NcItems"), /*菜品多级列表*/
    NMC_ITEMS("NmcItems"), /*菜品多级列表父级菜品*/

    GOOD_INFO("goodInfo"), /*商品名称列表*/
    PACKAGE_INFO("packageInfo"), /*套餐信息*/
    PROP_INFO("propInfo"), /*附加属性名称列表*/

    NOTE("Note"), /*备注*/

    /**
     * CUSTOM_NAME and CUSTOME_NAME below map to different keys for the customer name.
     */
    CUSTOM_NAME("CustomName"), /*顾客名称*/
    CUSTOM_PHONE("CustomPhone"), /*顾客手机号*/
    RID_PRICE("RidPrice"), /*去尾金额*/
    PAY_PLAT_PROMETION_AMOUNT("PayPlatPrometionAmount"), /*支付平台优惠金额*/
    PAY_DETAIL("PayDetail"), /*支付方式，参数为多次支付信息结构体*/

    REAL_PRICE("RealPrice"), /*实收价格*/
    REAL_PAY("RealPay"), /*实收佣金*/
    CHANGE("Change"), /*找零*/
    CASH_COUPON_LIST("CashCouponList"), /*优惠券列表*/
    CASH_COUPON_STATIC_INFO("CashCouponStaticInfo"), /*优惠券统计信息*/

    SIGN_CONFIRM("SignConfirm"), /*签单确认*/
    TURN_TABLES("TurnTables"), /*转台*/
    TRUN_GOODS_LIST("TrunGoodsList"), /*转台商品列表*/

    CLSSIFY_INFO("ClssifyInfo"), /*类别统计信息*/
    TABLE_CODE("TableCode"), /*tableCode*/
    CHANGE_TIME("ChangeTime"), /*预约或者点餐时间*/
    OLD_TABLE_CODE("OldTableCode"), /*旧单桌码*/
    NEW_TABLE_CODE("NewTableCode"), /*新单桌码*/

    TRADE_NO("TradeNo"), /*交易编号*/
    /**
     * MEMBER_ACOUNT and MEMBER_ACCOUNT are different keys with the same meaning; both must stay.
     */
    MEMBER_ACOUNT("MemberAcount"), /*会员账户*/
    CARD_NUM("CardNum"), /*卡号*/
    DISCOUNT("Discount"), /*折扣*/

    RECHARGE_AMOUNT("RechargeAmount"), /*充值金额*/
    GIVE_AMOUNT("GiveAmount"), /*赠送金额*/
    ACOUNT_AMOUNT("AcountAmount"), /*账户余额*/
    RECHARGE_TYPE("RechargeType"), /*充值类型*/
    RECHARGE_TIME("RechargeTime"), /*充值时间*/
    STORE_NAME("StoreName"), /*门店名称*/

    LOCKED_GOODS_LIST("LockedGoodsList"), /*已下单的商品以及数量*/

    /**
     * The value marks a reprint; it is not the number of copies printed.
     */
    COUNT("Count"), /*打印，reprint代表重新打印，不代表实际打印第几份*/
    TOTAL_AMOUNT_PAY_TYPES("TotalAmountPayTypes"), /*总账下的按照支付方式汇总金额统计*/
    TYPE_INFO("TypeInfo"), /*类别统计*/
    PAY_TYPES("PayTypes"), /*总账下的支付方式统计*/
    PROMETION_TYPES("PrometionTypes"), /*总账下的优惠方式统计*/
    REFUNDS("Refunds"), /*总账下的营业外统计*/
    WAIMAI_LIST("WaiMaiList"), /*总账下的外卖统计汇总列表*/

    TOTAL_BUSINESS_AMOUNT("TotalBusinessAmount"), /*总账下的日总营业额*/
    SUM_PROMOTION_PRICE("SumPromotionPrice"), /*总账下的总优惠*/
    SUM_PART_REFUND_AMOUNT("SumPartRefundAmount"), /*总账下的总退款*/
    TOTAL_ORIGNAL_AMOUNT("TotalOrignalAmount"), /*总账下的商品原价*/
    TOTAL_ORDERS("TotalOrders"), /*总账下的总单数*/

    POT("Pot"), /*人均*/
    PERSON_NUM("PersonNum"), /*总人数*/
    PCT("Pct"), /*翻台率*/
    MEMBER_CHARGES_LIST("MemberChargesList"), /*会员卡列表*/

    ORDER_SEQ("OrderSeq"), /*点餐号*/
    ORDER_SORT("OrderSort"), /*序列号*/
    /**
     * 0 means unpaid, 1 means cash and 2 means cashless.
     */
    PAY_MODEL("PayModel"), /*0未支付，1现金支付，2无现金支付*/
    MACHINE_ID("MachineId"), /*机器编号*/
    /**
     * Pay_Time, Putin_Storage_Cnt and others break the upper-case naming, but lookups use the key
     * string, not the constant name.
     */
    Pay_Time("PayTime"), /*支付时间*/

    PEOPLE_NUMBER("PeopleNumber"), /*就餐人数*/
    TOTAL_PRICES("TotalPrices"), /*总原价*/
    TOTAL_PROMOTION_FEE("TotalPromotionFee"), /*总优惠*/
    THIRD_PROMOTION_FEE("ThirdPromotionFee"), /*代金券优惠*/
    PAY_PLATFORM_PROMOTION_FEE("PayPlatformPromotionFee"), /*微信支付宝优惠*/
    TOTAL_PAY("TotalPay"), /*当前单桌码实收*/
    SHOP_ADDRESS("ShopAddress"), /*店铺地址*/
    BUYER_MOBILE("BuyerMobile"), /*买家电话*/

    CONTENT_INFO("ContentInfo"), /*商品信息*/
    GOODS_SPEC_LIST("GoodsSpecList"), /*商品规格列表*/

    TOTAL_TYPE_INFO("TotalTypeInfo"), /*总台账下的类别统计信息*/

    TOTAL_COUNT("TotalCount"), /*总份数*/
    TOTAL_AMOUNT("TotalAmount"), /*总金额或者总数量*/

    JOB_NAME("JobName"), /*岗位简称*/
    SHOP_NAME("ShopName"), /*店铺名称*/
    OUTER_ORDER_ID("OuterOrderId"), /*外部订单号*/
    DELIVERY_TIME("DeliveryTime"), /*送餐时间 向服务接单时间*/
    TOTAL_BEFORE("TotalBefore"), /*原价总额*/
    SHOP_PROMETION_AMOUNT("ShopPrometionAmount"), /*店铺优惠*/
    PLATFORM_PROMETION_AMOUNT("PlatformPrometionAmount"), /*第三方优惠*/
    PAY_TYPE("PayType"), /*支付方式*/
    REAL_AMOUNT("RealAmount"), /*实际支付或实际送餐费*/
    SHOP_TEL("ShopTel"), /*店铺电话*/
    CUSTOME_NAME("CustomeName"), /*顾客名称*/
    CUSTOME_TEL("CustomeTel"), /*顾客电话*/
    CUSTOME_ADDRESS("CustomeAddress"), /*顾客地址*/

    /**
     * REMARK, NOTE and TASK_MESSAGE are separate keys for remarks in different templates.
     */
    REMARK("Remark"), /*备注*/

    TABLE_LIST("TableList"), /*台账下的按照桌码汇总统计*/
    REFUND_GOODS_LIST("RefundGoodsList"), /*退款商品明细*/
    CATEGORY_INFO("CateGoryInfo"), /*目录商品汇总统计*/
    GOODS_INFO("GoodsInfo"), /*目录下的商品固定信息*/
    SHOPPER("Shopper"), /*购物者名称*/

    PAY_TYPE_LIST("PayTypeList"), /*支付方式汇总列表*/

    CASH_INFO_LIST("CashInfoList"), /*收银交接班打印中交接班金额*/
    /**
     * SUM_TOTAL_AMOUNT and SUM_TOTAL_PRICE carry the same description but are separate keys.
     */
    SUM_TOTAL_AMOUNT("SumTotalAmount"),/*收银交接班打印的日总营业额*/
    SUM_TOTAL_PRICE("SumTotalPrice"),/*收银交接班打印的日总营业额*/
    SUM_CASH_PAY("SumCashPay"),/*收银交接班打印的现金支付总额*/
    SUM_DISCOUNT_AMOUNT("SumDiscountAmount"),/*收银交接班打印的优惠总额*/
    SUM_TOTAL_NUM("SumTotalNum"),/*收银交接班打印的总单数*/
    SUM_NO_CHECKOUT_NUM("SumNoCheckOutNum"),/*收银交接班打印的挂账总单数*/
    SUM_RECHARGE_NUM("SumRechargeNum"),/*收银交接班打印的充值总笔数*/
    SUM_RECHARGE_AMOUNT("SumRechargeAmount"),/*收银交接班打印的充值总额*/

    IS_OUT("IsOut"), /*打包状态*/
    ORDER_CREATE_TIME("OrderCreateTime"), /*下单时渲染模板时用*/
    ORDER_TIME("OrderTime"), /*下单时渲染模板时用*/
    WAITER_NAME("WaiterName"), /*服务员名称*/

    STICKER_SHOP_NAME("StickerShopName"), /*标签打印中需要*/
    STICKER_KOUBEI_ORDER_SEQ("StickerKoubeiOrderSeq"), /*标签打印中需要*/

    STICKER_WARE_NAME("StickerWareName"), /*标签打印中需要*/
    STICKER_WARE_ATTRS("StickerWareAttrs"), /*标签打印中需要*/
    STICKER_WARE_PRICE("StickerWarePrice"), /*标签打印中需要*/
    STICKER_TAKEOUT_MOBILE("StickerTakeoutMobile"), /*标签打印中需要*/
    STICKER_KOUBEI_REACH_TIME("StickerKoubeiReachTime"), /*标签打印中需要*/

    STICKER_PRINT_TIME("StickerPrintTime"), /*标签打印中需要*/
    PROP_LIST("PropList"), /*标签打印中需要*/

    TEMP_GOODS_LIST("TempGoodsList"), /*未下单商品列表*/

    TOTAL_GIFT_AMOUNT("TotalGiftAmount"), /*赠品总数量*/
    NEED_REFUND_AMOUNT("NeedRefundAmount"), /*本次需要退款金额*/
    REFUND_TIME("RefundTime"), /*退款时间*/

    CLASS_TABLE("ClassTable"), /*班主ID构造的列表*/

    OLD_TABLE_NAME("OldTableName"), /*原桌名*/
    NEW_TABLE_NAME("NewTableName"), /*新台名*/

    GOODS_NAME("GoodsName"), /*商品名*/
    BUY_COUNT("BuyCount"), /*所点份数*/

    FREE_GOODS_LIST("FreeGoodsList"), /*商品结构体*/
    REFUND_AMOUNT("RefundAmount"), /*退款金额*/
    REFUND_REASON("RefundReason"), /*退款理由*/
    JOB_NUM("JobNum"), /*岗位编号*/
    ORDER_TABLE("OrderTable"), /*点餐台桌列表*/
    PRODUCT_TABLE("ProductTable"), /*商品台桌结构体列表*/

    SUM_ORIGINAL_PRICE("SumOriginalPrice"), /*原价总计*/
    SUM_PROP_PRICE("SumPropPrice"), /*属性加价总计*/

    CASHIER_NAME("CashierName"), /*收银员*/
    UNPAY_AMOUNT("UnPayAmount"), /*合计挂账金额*/
    BLANCE("Blance"), /*本桌余额*/
    MEMBER_NAME("MemberName"), /*会员名称*/
    MEMBER_ACCOUNT("MemberAccount"), /*会员账户*/

    SUM_SALES_VOLUME("SumSalesVolume"), /*销售总量*/
    SUM_TOTAL_FEE("SumTotalFee"), /*总费用*/

    MEMERBER_RECHARG_TABLE("MemerberRechargTable"), /*会员充值列表*/
    NEW_MEMERBER("NewMemerber"), /*是否是新会员*/

    INVOICE("Invoice"), /*发票抬头*/
    TAX_PAYER_ID("TaxpayerId"), /*纳税人识别号*/

    KITCHEN_BAR_CODE("KitchenBarCode"), /*☆标签图片、条形码、条形码号码*/
    KITCHEN_QR_CODE("KitchenQrCode"), /*☆二维码 二维码内容*/

    PRINTER_NUM("PrinterNum"), /*打印机编号*/
    KITCHEN_NUM("KitchenNum"), /*厨房编号*/

    STICKER_TAKEOUT_TYPE("StickerTakeoutType"), /*标签打印中需要*/
    STICKER_TABLE_NUM("StickerTableNum"), /*标签打印中需要*/
    QR_CODE("QrCode"), /*标签打印中需要*/
    KOUBEI_ORDER_SEQ("KoubeiOrderSeq"), /*口碑外卖订单号,标签打印中需要*/
    STICKER_ORDER_SEQ("StickerOrderSeq"), /*标签打印中需要*/
    STICKER_TASK_MESSAGE("StickerTaskMessage"), /*备注在标签打印时*/


    INVENTORY_LIST("InventoryList"), /*库存点信息*/

    Putin_Storage_Cnt("PutinStorageCnt"), /*入库数量*/
    SALES_CNT("SalesCnt"), /*售出数量*/
    PROFIT_AND_LOSS("ProfitAndLoss"), /*盘点时损益数量*/
    STORAGE_CNT("StorageCnt"), /*原库存数量*/

    BACK_FOOD_CAUSES("BackFoodCauses"), /*退菜理由*/

    CREDIT_DETAIL_INFO("CreditDetailInfo"), /*收款明细信息*/
    CREDIT_SEARCH_START_TIME("CreditSearchStartTime"), /*搜索开始时间*/
    CREDIT_SEARCH_END_TIME("CreditSearchEndTime"), /*搜索结束时间*/

    DEFAULT_STRING("DefaultString"), /*无用字符串*/

    PROMOTION_INFO("PromotionInfo"), /*促销信息*/

    PRINT_COUNT("PrintCount"), /*打印份数,用于反结账成台账*/

    IS_SORT_BY_CATEGORY("IsSortByCategory"), /*是否按类别排序*/
    IS_SHOW_CATEGORY_NAME("IsShowCategoryName"), /*是否显示品类名*/
    IS_PRINT_MERGE_TABLE("IsPrintMergeTable"), /*是否打印合并桌台名称*/

    REPORT_LIST("ReportList"), /*营业日报表试图列表*/

    ORDER_NO("OrderNo"), /*下单时单号*/
    ORDER_PERSON_NUM("OrderPersonNum"), /*下单时次数*/

    TABLES("Tables"), /*下单时桌台信息*/

    MERGE_TABLES("MergeTables"), /*下单时合并桌台信息*/

    EMPELOYEE("Empeloyee"), /*下单时操作员*/

    PAYMENT_CODE("PaymentCode"), /*二维码桌台码*/
    NEED_PRICE("NeedPrice"), /*二维码需付金额*/
    FIELD_IMAGE("FieldImage"), /*二维码图片*/
    MEMBER_CHARGE_COUNT("MemberChargeCount"), /*当前桌台码中会员充值次数*/
    MEMBER_CHARGE_AMOUNT("MemberChargeAmount"), /*当前桌台码中会员充值金额*/
    ALIPAY_ORDER_TABLE("AlipayOrderTable"), /*各个机台支付宝订单台账*/
    OTHER_ORDER_TABLE("OtherOrderTable"), /*各个机台微信订单台账*/
    PETTY_CASH("PettyCash"), /*备用金*/
    TAKER_NAME("TakerName"), /*领取人姓名*/

    SUM_RECHARGE_REFUND_AMOUNT("SumRechargeRefundAmount"), /*总校园卡充值会员退款*/
    SUM_BLANCE_REFUND_AMOUNT("SumBlanceRefundAmount"), /*总余额退款*/

    TAKE_CODE("TakeCode"), /*小票提单码*/
    INVOICE_CODE("InvoiceCode"), /*仅二维码数据*/

    WAIMAI_PROMOTION_LIST("WaiMaiPromotionList"), /*外卖平台优惠，此列表的字段有优惠类型，金额以及描述*/
    WAIMAI_DELIVERY_LIST("WaiMaiDeliveryList"), /*外卖配送，此列表的字段有配送类型和金额*/
    /**
     * Despite its name, this key holds the packaging fee.
     */
    DISCOUNT_AMOUNT("DiscountAmount"), /*餐盒费*/
    TAKE_MEAL_CODE("TakeMealCode"), /*取餐码*/
    TASK_MESSAGE("TaskMessage"), /*备注*/
    WAIT_INFO("WaitInfo"), /*外卖取餐信息*/
    EWT_WAIT_TIME("EwtWaitTime"), /*预计等待时间*/

    NAME_COLUMN("NameColumn"), /*食材名字*/
    COUNT_COLUMN("CountColumn"), /*出库数量*/
    /**
     * Despite its name, this key holds the unit.
     */
    MONEY_COLUMN("MoneyColumn"), /*单位*/
    REASON("Reason"), /*出库原因*/

    UNIT_PRICE_COLUMN("UnitPriceColumn"), /*入库单价*/
    TIME_COLUMN("TimeColumn"), /*时间*/
    TOTLE_COLUMN("TotleColumn"), /*总计*/

    WAREHOUSING_COLUMN("WarehousingColumn"), /*入库*/
    SOLD_COLUMN("SoldColumn"), /*售出*/
    PROFIT_AND_LOSS_COLUMN("ProfitAndLossColumn"), /*盈亏*/
    RESERVE_COLUMN("ReserveColumn"), /* 结存*/

    MACHINE_NAME("MachineName"), /*收银机名称*/
    TECHNICAL_SUPPORT("TechnicalSupport"), /*技术支持*/
    CUSTOMER_PAY("CustomerPay"), /*客户付款*/
    MERCHANT_PAID("MerchantPaid"), /*商家实收*/
    BAR_CODE("BarCode"), /*条码*/
    SLOGAN("Slogan"), /*宣传语*/
    LOGO("Logo"), /*logo*/
    TABLE_OPENER("TableOpener"), /*开台人*/
    ELECTRONIC_INVOICE_CODE("ElectronicInvoiceCode"), /*电子发票码*/
    AMOUNT_RECEIVABLE("AmountReceivable"), /*应收金额*/
    DELIVER_FEE("DeliverFee"), /*配送费*/
    INVOICE_INFO("InvoiceInfo"), /*发票信息*/
    SCAN_INFO("ScanInfo"), /*扫码台账信息*/
    REPEAT_PRINT("RepeatPrint"), /*是否重打*/
    /**
     * The semicolon ends the constant list; new keys go before it.
     */
    STATISTICS_DETAIL_INFO("StatisticsDetailInfo");    /*统计明细以及类型信息*/

    /**
     * Each name is the variable key that receipt templates use, so it must match the template text
     * exactly.
     */
    ReceiptFieldNameEnum(String name) {
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }

    /**
     * The setter changes a shared singleton, so a changed key is seen by every template lookup
     * until the process ends.
     */
    public void setName(String name) {
        this.name = name;
    }

}
