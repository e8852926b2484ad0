/*
 * Declares the numeric request codes and a few string keys that other classes compare against,
 * grouped mostly by number range: table codes 1000 to 1021 plus 10000 and 10001, order queries
 * 1999 to 2032, payment codes 9000 and 9101 to 9116, the 14000 to 14008 block (which skips 14004),
 * store codes 17000 to 17006, and start-up codes 15000 and 15001. Every int here is a static final
 * field set from a literal, so it is a compile-time constant that javac copies into each class
 * that uses it. A changed number only takes effect once those classes are recompiled. Several
 * names share one number, so a receiver that matches on the int alone cannot tell them apart.
 */
package com.ixdenex.tablet.nanohttpd.invoicing;

/**
 * Holds only static fields and declares no constructor, so the compiler supplies a public
 * no-argument one; final stops subclassing but not instantiation.
 */
public final class MainViceConstant {


    /**主控和副控的身份标识*/
    public static String MAINORVICESP = "MainOrVice";

    /**估清*/
    public static final int CODE_GOODS_SOLD_OUT_VICEFRESH = 6009;

    public static final int CODE_HOSTDOWN_VICEFRESH = 7008;

    /**进销存标识*/
    public static final int CODE_INVOICING = 12000;

    public static final String TAG_INVOICING = "StockRefresh_zf";

    /**
     * 副控调用主控更新预结账信息入口
     */
    public final static int NOTIFY_MAIN_INVOKE_ONLINE_PAY = 200012;

    /**
     * 主控点餐相关入口
     */
    public static final int CODE_ORDER = 5000;

    /**
     * 开台订单
     */
    public final static int CODE_OPENING_ORDER_VICEFRESH = 50001;

    /**
     * 查询店铺详情
     */
    public final static int CODE_SHOPPER_DETAIL_VICEFRESH = 40002;

    /**
     * kds对接出餐全部出餐入口，进入全部出餐页面
     */
    public final static int CODE_KDSSTATE_PROCESSING_VICEFRESH = 30000;

    /**
     * kds点击全部出餐按钮，进行出餐
     */
    public final static int CODE_KDSSTATE_PROCESSING_VICEFRESH_RETIRE = 30001;

    /**
     * 查询所有KDS出餐状态的订单列表。副控调主控的入口。列表展示（即全部出餐）
     */
    public static final int CODE_ORDER_PROCESSING_VICEFRESH = 20001;

    /**
     * Same value, 20001, as CODE_ORDER_PROCESSING_VICEFRESH just above and
     * ORDER_CREATION_PAYMENT_PROCESSING_ORDERCREATE below; two of these used as case labels in one
     * switch would not compile, since Java rejects duplicate case constants.
     */
    public static final int CODE_ORDER_PROCESSING = 20001;


    /**
     * The table sub-codes run from 1000 to 1021, but 1009, 1010 and 1013 have no name in this
     * class, so those are the values in this range that clash with nothing here.
     */
    public static final int CODE_TABLE_PROCESSING_QINGTAI = 1004;//清台 （区域清台）

    public static final int CODE_TABLE_PROCESSING_ORDER_SAVE = 1011;//转菜中的保存操作

    /**
     *查询所有桌台的信息
     */
    public static final int CODE_TABLE_PROCESSING_VICEFRESH = 10000;

    /**
     * One above CODE_TABLE_PROCESSING_VICEFRESH; that 10000 is also ORDER_PAYMENT_DETIAL, so of
     * the pair only 10001 is unique in this class.
     */
    public static final int CODE_TABLE_PROCESSING = 10001;

    public static final int CODE_TABLE_PROCESSING_ALL_STATUS_TABLES = 1001;// 获取区域个数(0：未使用；1：正在使用中；2：需要清台)

    public static final int CODE_TABLE_PROCESSING_QUERY_ONE_STATUS_TABLES = 1002;// 查询具体几个区域(传进来参数为areaId;status 状态 0 空闲、1使用中、2未清桌)

    public static final int CODE_TABLE_PROCESSING_QUERY_COUNT_TABLES = 1003;// 查询未清台的区域，有几张桌子 (传进来参数为areaId;status 状态 0 空闲、1使用中、2未清桌)

    public static final int CODE_TABLE_PROCESSING_NUMBER_OF_PEOPLE = 1005;//开台、清台的人数

    public static final int CODE_TABLE_PROCESSING_TRANSFER_MODIFICATION_ORDER = 1006;//转台、改台、预定开台、团餐开台

    public static final int CODE_TABLE_PROCESSING_QUERY_TABLE_BY_UID = 1007;

    public static final int CODE_TABLE_PROCESSING_TABLE_JOINT = 1008;

    public static final int CODE_TABLE_PROCESSING_ORDER_DELETE = 1012;

    public static final int CODE_TABLE_PROCESSING_TABLE_JOINT2 = 1015;

    public static final int CODE_TABLE_PROCESSING_REFRESH = 1014;

    public static final int CODE_TABLE_PROCESSING_PRE_ORDER = 1018;

    public static final int CODE_TABLE_PROCESSING_SHIFT_MENU = 1017;

    public static final int CODE_TABLE_PROCESSING_COPY_TABLE = 1019;

    public static final int CODE_TABLE_PROCESSING_ACQUISITION_AREA = 1000; // 获取区域

    public static final int CODE_TABLE_PROCESSING_QUERY_STORE_ORDER_BY_TABLE_UID = 1020;// 通过台号查询餐单

    public static final int CODE_TABLE_PROCESSING_QUERY_TABLE_BY_AREA_STATUS = 1016;// 通过区域id和桌台状态查询台号

    public static final int CODE_TABLE_UNLOCK_PRE_ORDER = 1021;// 解除该台已有预订单

    public final static int UPATE_IS_FRONT_PRINT = 2101;//是否前台打印二联单

    public static final int ORDER_TYPE_UNUPLOAD = 3000;

    /**
     * 校验订单支付是否超时
     */
    public static final int ORDER_PAY_OVERTIME_CHECK = 20005;

    /**
     * KDS打印出餐单.成品一联、成品二联
     */
    public static final int ORDER_ONLINE_ORDER = 30001;

    /**扫码支付*/
    public static final int ORDER_PAYMENT_SCANORDER = 9000;

    /**
     * 20002 is also ORDER_CREATION_PAYMENT_PROCESSING_ORDERPAYSAVE, so a handler keyed on this
     * number receives requests sent under either name.
     */
    public static final int ORDER_CREATION_PAYMENT_PROCESSING = 20002;

    public static final int CODE_QUERY_ORDER = 2000;

    public static final int CODE_ORDER_PROCESSING_QUERY_ORDER_BY_PAGE = 1999;

    public static final int CODE_ORDER_PROCESSING_CHARGEBACK = 2001;

    public static final int CODE_ORDER_UPDATE_ORDER = 5001;

    /**
     * At 2, this code lies far below every other numeric range in the class, so it cannot collide
     * with the four- and five-digit codes.
     */
    public static final int CODE_ORDER_PROCESSING_BINDING_TABLE = 2;

    public static final int CODE_ORDER_CREATEUPLOADORDERDATA = 2031;

    public static final int CODE_ORDER_TOTAL_PRICE = 16000;

    public static final int CODE_ORDER_UPDATE_LOCK_STATUS = 5002;

    public static final int CODE_VICE_NOTIFY_MAIN_LOCK_FOOD = 13003;

    /**
     * Reuses 10000 from CODE_TABLE_PROCESSING_VICEFRESH; a comparison against either name accepts
     * both.
     */
    public static final int ORDER_PAYMENT_DETIAL = 10000;//查询的广播

    public static final int QUERY_MONEY = 16001;//查询的广播

    public final static int ORDER_CREATION_PAYMENT_PROCESSING_ORDERPAYSAVE = 20002;

    public final static int ORDER_CREATION_PAYMENT_PROCESSING_ORDERKOUBEIPAYSAVE = 20004;

    public final static int ORDER_CREATION_PAYMENT_PROCESSING_ORDERCREATE = 20001;

    public final static int ORDER_CREATION_PAYMENT_PROCESSING_DELETEORDER = 8000;

    public final static int ORDER_CREATION_PAYMENT_PROCESSING_UPDATEORDER = 7000;

    /**
     * Equal to CODE_INVOICING, 12000, so this search code and the stock code are the same int.
     */
    public final static int ORDER_CREATION_PAYMENT_PROCESSING_SEACHORDER = 12000;

    public static final int CODE_ORDER_PROCESSING_QUERY_ALL_ORDER_COUNT = 2013;

    public static final int CODE_ORDER_PROCESSING_QUERY_ORDER_COUNT = 2012;

    public static final int CODE_ORDER_PROCESSING_QUERY_ORDER_BY_PAGE_DATE = 2014;

    public static final int CODE_ORDER_PROCESSING_QUERY_ORDER_BY_PAGE_PAYMENT = 2015;

    public static final int CODE_ORDER_PROCESSING_QUERY_ORDERBYNUM = 2018;

    public static final int CODE_ORDER_PROCESSING_QUERY_OUTORDERBYNUM = 2019;

    public static final int CODE_ORDER_PROCESSING_MIXPAY = 2020;

    public static final int CODE_ORDER_PROCESSING_QUERY_ORDER_BY_PAGE_PAYSOURCE = 2022;

    public static final int CODE_ORDER_PROCESSING_QUERY_SEARCH_ORDER_BY_GOODS=2030;

    public static final int CODE_ORDER_PROCESSING_QUERY_BY_STATUS = 2032;


    public static final int CODE_QUERY_MAIN_SWEEP_ORDER = 2021;

    /**
     * Same 9000 as ORDER_PAYMENT_SCANORDER; the payment sub-codes that follow run from 9101 to
     * 9116 with no gaps, so the next unused number in that series is 9117.
     */
    public static final int CODE_PAY_ORDER = 9000;


    public static final int CODE_PAY_ORDER_SAVE_ORDER_MIXPAY = 9101;

    public static final int CODE_PAY_ORDER_SAVE_ORDER = 9102;

    public static final int CODE_PAY_ORDER_UPDATE_PAYDETAIL = 9103;

    public static final int CODE_PAY_ORDER_UNLOCK_ORDER = 9104;

    public static final int CODE_PAY_ORDER_DELETE_MIXPAY = 9105;

    public static final int CODE_PAY_ORDER_QUERY_PAYDETAIL = 9106;

    public static final int CODE_PAY_ORDER_BIND_MEMBER = 9107;

    public static final int CODE_PAY_ORDER_RESET_DISCOUNT = 9108;

    public static final int CODE_PAY_ORDER_BIND_MEMBERINFO = 9109;

    public static final int CODE_PAY_ORDER_QUERY_MEMBERINFO = 9110;

    public static final int CODE_PAY_ORDER_DELETE_MEMBERINFO = 9111;

    public static final int CODE_PAY_ORDER_SAVE_MAIN_SWEEP_PAYDETAIL = 9112;

    public static final int CODE_PAY_ORDER_REFUND_APPLICATION_SUCCESS = 9113;

    public static final int CODE_PRINT_PAY_PRE = 9114;//手机点单结账单结算LAN触发入口

    public static final int CODE_HANDLE_ORDER_TO_PAY_FOR_TABLE_ORDER = 9115;//手机点单结算中转

    public static final int CODE_PAY_STATUS_CHECK = 9116;

    public static final int CODE_TABLE_ORDER_GO_TO_PAY = 6000;

    /**
     * 多店菜单
     */
    public static final int CODE_DELETE_STORE = 17001;

    /**
     * Store codes in use are 17000, 17001, 17002, 17005 and 17006; 17003 and 17004 have no name in
     * this class.
     */
    public static final int CODE_DELETE_STORE_ORDERID = 17002;

    public static final int CODE_SAVE_STORE = 17000;

    public static final int CODE_UPDATE_STORE_ORDERIDNUMM_TABLEID = 17005;

    public static final int CODE_SAVE_STORE_AND_REFRESHTABLE = 17006;



    /**
     * 主控初始化入口
     */
    public final static int CODE_MAIN_START = 15000;

    /*发送IP地址到副控*/
    public final static int CODE_MAIN_IP = 15001;

    /*配置文件过滤的数据*/
    public static final String IP_FILTER= "specIp";

    /**
     * CLASSCODE and BAR_CODE are String keys rather than numeric codes, so matching them compares
     * text, which in Java means String.equals rather than ==.
     */
    public static final String CLASSCODE = "classCode";

    public static final String BAR_CODE = "barCode";


    /**
     * H5点餐缓存订单支付状态
     */
    public static final int CODE_H5_UPLOAD_RECORDING=16600;

    /**
     * H5点餐收银台支付，主控响应副控，结算走支付
     */
    public static final int CODE_UPLOAD_MANUALLY_EVENT=16601;
    /**
     * H5点餐收银台-主控结算之后上传订单执行成功结果
     */
    public static final int CODE_UPLOAD_RESULT_TO_VICE=16602;

    /*暂存账单新增暂存单数量*/
    public static final int CODE_MAIN_SAVE_ESTIMATE = 14000;
    /*更新暂存单取单状态*/
    public static final int CODE_MAIN_CANCEL_ESTIMATE = 14001;
    /*查询整个表*/
    public static final int CODE_MAIN_QUERY_ESTIMATE = 14002;
    /*删除订单*/
    public static final int CODE_MAIN_DELETE_ESTIMATE = 14003;
    /*发布暂存消息*/
    public static final int CODE_MAIN_REFRESH_ESTIMATELIST = 14005;
    /*更新取单状态*/
    public static final int CODE_MAIN_UPDATEESTIMATESHELFBYID = 14006;
    /*查询当前取单号*/
    public static final int CODE_MAIN_QUERYESTIMATEBYIDANDTIME = 14007;
    /*查询当前取单时间*/
    public static final int CODE_MAIN_QUERYESTIMATEBYTIME = 14008;

    /**
     * 营业设置
     */
    public static final int CODE_BUSINESS_SETTING_VICEFRESH =40000;

}
