/*
 * Defines the string tags that other code matches to tell one message, event or refresh request
 * from another, plus one mutable int. Only the string value matters when tags are matched. Several
 * values differ from their field names in spelling, case or spacing, so both the sending and the
 * receiving code should refer to the field rather than retype the text. Every member is static, so
 * no instance is ever needed.
 */
package com.ixdenex.base.common.constant;

public class Mark {

    /**
     * The value does not repeat the field name, so a match has to use the value exactly as stored
     * here.
     */
    public static final String HEXIAO_PUSH = "jPushNews";
    public static final String GOODS_CODE_RULL_BEAN = "GOODS_CODE_RULL_BEAN";

    public static final String OPEN_CASH_DANWER = "open_cash_danwer";
    public static final String APPLYORDERREFUND = "APPLYORDERREFUND";
    /**
     * The two short values below are spelled "ok" and "cancle", and a string match needs exactly
     * this spelling.
     */
    public static final String DININGAREA_REFUND = "diningarea_refund";
    public static final String DININGAREA_REFUND_OK = "ok";
    public static final String DININGAREA_REFUND_CANCLE = "cancle";
    /**
     * A lower-case field name, but still a static final String like the others; its value is the
     * same word.
     */
    public static final String order = "order";
    public static final String RECEIPT = "receipt";

    public static final String RESERVE_CANCLE_ORDER = "reserve_cancle_order";
    public static final String RESERVE_NEW_ORDER = "reserve_new_order";
    public static final String NEW_SCAN_ORDER = "mainGetNewScanOrders"; // 扫码点餐订单
    //自动打印桌台订单
    public static final String alipayOrder = "alipay-order";
    //自动打印外卖桌台订单
    public static final String alipayOrderwaimai = "alipay-order-waimai";
    //口碑订单主动刷新
    public static final String koubeiOrder = "koubei-order";
    public static final String ALIPAY_LOGIN = "staff_login";
    public static final String ALIPAY_REFRESH = "refresh_login";
    //更新外卖的订单状态
    public static final String ISPAY = "ispay";
    //餐桌添加刷新动作
    public static final String COMPILETABLE="compileTable";
    /**
     * Like COMPILETABLE above, the value is camel case rather than the snake case used elsewhere,
     * and equals is case-sensitive, so the case must be kept.
     */
    public static final String DELETETABLE = "deleteTable";

    public static final String dishShow = "dishShow";//关闭浮层
    /**
     * The value begins with a space, so only a string with that same leading space matches it;
     * trimming either side breaks the match.
     */
    public static final String dishSettingMark = " dishSettingInfo";
    /**
     * The only non-final member: a shared int that starts at 1 and that any code can overwrite.
     * Every reader sees the last value written.
     */
    public static int dishPos = 1;
    public static final String auto = "auto";

    /***** 时间校对start  *****/
    public static final String SERVER_CHECK_TIME_TAG = "servertimeone";// 获取时间用的 tag
    /**
     * Getting and setting the time use two separate tags, so the two steps can be told apart;
     * SERVER_CHECK_TIME_STATE is a third key, distinct from both.
     */
    public static final String SERVER_CHECK_TIME_SET_TAG = "servertimetwo";// 设置时间用的 tag
    public static final String SERVER_CHECK_TIME_STATE = "SERVER_CHECK_TIME_STATE";
    /***** 时间校对end  *****/


    //消息推送
    public static final String PUSH_GOODS_LOCK = "push_goods_lock";  // 锁定商品
    public static final String PUSH_NEW_SERVICE = "newService";  // 新服务员

    public static final String PUSH_ALL = "push_all";


    /**
     * The two new-order tags for each source differ in value (camel case here, snake case with an
     * underscore in the lower-case field below), so one cannot stand in for the other.
     */
    public static final String NEW_ELEME_ORDERS = "newElemeOrders";// 饿了么推送新订单
    public static final String elemeNewOrder = "eleme_newOrder";// 饿了么新订单
    public static final String meituanNewOrder = "meituan_newOrder";// 美团新订单
    public static final String UPDATE = "update";
    public static final String MAIN_TAG = "main_tag";
    public static final String SYNC_GOODS_TIP = "sync_goods_tip";

    public static final String UPDATE_DINING_VIEW = "updateDiningView";
    public static final String UPDATE_ITEM_PROPS = "updateItemProp";
    public static final String TINKER_VERSION = "TINKER_VERSION";
    // 在线升级坚挺Tinker是否升级
    public static final String TINKERID = "tinkerid";
    /**
     * DISHGUIDE and DISHGUIDE2 differ only by the trailing 2 in their values, and STOP_GUIDE is a
     * separate tag.
     */
    public static final String DISHGUIDE = "dish_guide";
    public static final String DISHGUIDE2 = "dish_guide2";
    public static final String STOP_GUIDE = "stop_guide";
    public static final String ONLINE_ORDER_AUTO_GET_FAILD = "online_order_auto_get_faild";  // 接单失败 自动语音播放
    public static final String NEW_ORDER_COME = "newOrderCome"; // 有新的在线订单 自动播放语音

    public static final String NEW_MEITUAN_ORDERS = "newMeituanOrders";// 美团推送新订单

    public static final String showTablePrice = "showTablePrice";
    public static final String showTablePriceFresh = "showTablePriceFresh";
    /**
     * Its value "diningareaname" does not follow the field name, while
     * GOTO_DINNER_AREA_AND_REFRESH holds its own name as its value; the two strings share no text.
     */
    public static final String GOTO_DINNER_AREA = "diningareaname";  //定位到桌台区域
    public static final String GOTO_DINNER_AREA_AND_REFRESH = "GOTO_DINNER_AREA_AND_REFRESH";  //定位到桌台区域
    public static final String PRINTER_INIT = "printer_init";
    public static final String ADD_PRINTER = "add_printer";
    public static final String ADD_USB_PRINTER = "add_USB_printer";

    /**
     * The value reads "atuo_search_printer", not the field name, and that exact text is what a
     * match needs.
     */
    public static final String AUTO_SEARCH_RESULT = "atuo_search_printer";
    public static final String STOP_SEARCH_RESULT = "stop_search_printer";
    public static final String REFRESH_MAIN_SHOPPER_DETAIL = "refresh_main_shopper_detail";
    public static final String REFRESH_ONLINE_ORDER = "refresh_online_order";
    public static final String REFRESH_PAY_ERROR_COUNTS = "refresh_pay_error_counts";
    public static final String REFRESH_PAY_ERROR_LIST = "refresh_pay_error_list";
    public static final String REFRESH_TAKE_ORDER_NUM = "refresh_take_order_num";
    public static final String REFRESH_VICE_SHOPPER_DETAIL = "refresh_vice_shopper_detail";
    public static final String SHIFTINGDUTY_EXIT = "shiftingdutyexit";  //退出交接班界面
    /**
     * The two test-print tags differ only by the trailing 2.
     */
    public static final String CUSTOM_TEST_PRINT = "custom_test_print";
    public static final String CUSTOM_TEST_PRINT2 = "custom_test_print2";

    public static final String CUSTOMER_TIMER_CHANGED = "customer_timer_changed";
    public static final String EVENT_WAIMAI_MODULE = "EVENT_WAIMAI_MODULE";
    public static final String CAMERAOPEN_FAIL = "cameraOpenFail";//摄像头打开失败

    public static final String MEITUAN = "meituan";
    public static final String TAKEOUTMEITUAN = "takeoutmeituan";
    public static final String ELEME = "eleme";
    public static final String SELF_CODE = "self_code"; // 自助收银，下单
    public static final String NEXT_GOODS = "next_goods";//点餐 滑动列表 滚动到先一个位置
    public static final String CALL_HUAWEI = "call_huawei";
    public static final String NETWORK_CONNECTED = "network_connected";
    public static final String DININGAREA_TABLE_SHOW = "diningarea_table_show";
    public static final String UPDATE_DOT = "update_dot";


    public static final String BOX_TAKEOUT_UPDATE_SENDSTATUS = "box_takeout_update_sendstatus";   // 箱代收刷新外卖界面

    public static final String KOUBEI_UPDATE_DOT = "koubei_update_dot";//口碑更新红点
    /**
     * This value ends in an underscore and a digit, while SMS_CHARGE_MSGTYPE uses a hyphen, so
     * matching on message types depends on these exact characters.
     */
    public static final String SMS_WARN_MSGTYPE = "sms_yj_0";//短信通知报警
    /*****
     * 阿里云语音消息推送
     *****/
    public static final String SMS_CHARGE_MSGTYPE = "sms-charge";// 消息类型- 短信充值周知
    public static final String WAIMAI = "waimai";

    /*****
     * 副屏刷新的标签
     *****/
    public static final String VICE_SCREEN_REFRESH = "ViceScreenRefresh";//副屏刷新的标签
    public static final String VICE_ORDER_SCREEN_REFRESH = "vice_order_screen_refresh";//副屏点餐页面刷新的标签，刷新商品查询界面
    public static final String VICE_CALL_SCREEN_REFRESH = "vice_call_screen_refresh";//副屏附近商品刷新的标签
    public static final String VICE_KDS_REFRESH = "vice_kds_refresh";//kds副屏刷新的标签

    public static final String REFRESH_VICE_SCREEN_ORDER = "REFRESH_VICE_SCREEN_ORDER";//刷新副屏点单列表的标签

    /**
     * VICE_SCREEN_SHOW and OPEN_VICE_SCREEN carry different values, so neither can be used in the
     * other's place.
     */
    public static final String VICE_SCREEN_SHOW = "ViceScreenShow";//副屏打开的标签

    public static final String CLOSE_VICE_SCREEN = "CloseViceScreenShow";//副屏关闭的标签
    public static final String OPEN_VICE_SCREEN = "OpenViceScreenShow";//副屏打开的标签
    public static final String SHOW_PAYING = "ShowPaying";//副屏显示等待得标签
    /**
     * Finished, success and failure each have their own string, so each outcome is matched only by
     * its own tag.
     */
    public static final String PAY_FINISHED = "OrderPayFinished";//副屏主窗口已经完成支付
    public static final String PAYING_SUCCESS = "PayingSuccess";//副屏主窗口支付完成
    public static final String PAYING_FAIL = "PayingFail";//副屏主窗口支付失败

    /**
     * The self-checkout tags mix styles: an upper-case prefix for success and lower snake case for
     * failure. SELF_PAY_FALI is used under that name.
     */
    public static final String SELF_PAY_FINISHED = "SELFOrderPayFinished";//自助收银完成支付
    public static final String SELF_PAY_FALI = "self_pay_fail";//自助收银支付失败

    public static final String VICE_REFRESH_TABLE = "vice_refresh_table"; // 刷新桌台,条码支付成功后.防止后续支付不成功,找不到此次订单已成功的桌台,同步时强制刷新更新桌台状态

    public static final String SEND_ITEM = "send_item";//发送消息

    /*****
     * start : RecordService 通知类型
     *****/
    public static final String RECORD_UPLOAD_ORDER = "record_upload_order"; // 上传订单
    public static final String RECORD_UPDATE_PAY_STATUS = "record_update_pay_status"; // 更新订单支付状态
    /*****
     * end : RecordService 通知类型
     *****/


    /*****
     * start : 排队叫号 叫号屏Mark
     *****/
    public static final String HOST_SELLOVER = "host_sell_over";  // 开始清楚账单
    public static final String SELF_CLEAR = "self_clear";  // 完成清楚账单
    /*****
     * end ; 排队叫号 叫号屏Mark
     *****/

    /*****
     * start : 动态打印机 start
     *****/
    public static final String PRINT_KITCHEN_TRANSFER_FOR_KOUBEI = "print_kitchen_transfer_for_koubei"; // 口碑单 不等待分厨打印返回
    public static final String PRINT_AFTER_OTHER = "print_after_other"; // 打印后没有其它操作，一切停止运动
    public static final String PRINT_NEW_CLIENT = "print_new_client";
    /*****
     * end : 动态打印机 end
     *****/


    public static final String UPLOAD_START = "upload_start";//启动上传
    public static final String UPLOAD_SUCCESS = "upload_success";//上传成功
    public static final String UPLOAD_HAND = "upload_hand";//手动上传

    public static final String GUEST_SHOW = "guest_show";//同桌设置

    public static final String TAKE_OUT_ORDER_REFRESH = "take_out_order_refresh";//刷新外卖列表


    public static final String EVENT_SHOW_MEMBER_BALANCE = "event_show_member_balance";//显示会员余额
    public static final String EVENT_HIDE_INVOICE = "event_hide_invoice";
    public static final String EVENT_SHOW_INVOICE = "event_show_invoice";//取消后显示发票
    /*****
     * start : 会员升级start
     *****/
    public static final String EVENT_REFRESH_ORDER_LIST = "event_refresh_order_list";
    public static final String EVENT_REFRESH_CART_PRODUCTION_STATUS = "event_refresh_cart_production_status";
    public static final String EVENT_REFRESH_CART_PRODUCTION_RETIRE = "event_refresh_cart_production_retire";
    public static final String EVENT_SHOW_REFUND_MESSAGE = "EVENT_SHOW_REFUND_MESSAGE";
    public static final String EVENT_MEMBER_MODULE = "EVENT_MEMBER_MODULE";
    public static final String EVENT_REFUND_ORDER = "event_refund_order";
    public static final String EVENT_ORDER_MODULE = "EVENT_ORDER_MODULE";
    public static final String EVENT_REPORT_MODULE = "EVENT_REPORT_MODULE";
    public static final String EVENT_ANTI_SETTIEMENT_ORDER = "event_anti_settiement_order";//反结算订单
    public static final String EVENT_REFRESH_TINKER_PATCH_SUCCESS = "event_refresh_tinker_patch_success";//补丁自动升级成功

    /*****
     * end : 会员升级end
     *****/

    public static final String EVENT_SWITCH_TAKEOUT_TAB = "event_switch_takeout_tab";//切换外卖界面Tab
    public static final String EVENT_MEITUAN_TAKEOUT_SERVICE = "event_meituan_takeout_service";//外卖客服标识
    public static final String EVENT_IOT_BIND = "event_iot_bind";//IOTtable绑定
    /**
     * EVENT_PING_FOR_PAY only extends the text of EVENT_PING, so an equals check on one never
     * matches the other, though a prefix check would.
     */
    public static final String EVENT_PING = "event_ping";
    public static final String EVENT_PING_FOR_PAY = "event_ping_for_pay";
    public static final String EVENT_SAVE_NEW_ONLINE_ORDER = "event_save_new_online_order";// 保存到数据库,防止丢单
    public static final String EVENT_BUS_KEY_BRAND_NUM_SWITCH = "event_bus_key_brand_num_switch";

    public static final String KOUBEI_CHANGE_TABLE = "koubei_change_table";//口碑订单调台
    public static final String KOUBEI_DOWN_TABLE_FINISH = "koubei_down_table_finish";//口碑订单调台完成
    public static final String KOUBEI_DOWN_TABLE_FAILD_ALERT = "koubei_down_table_faild_alert";//口碑订单调台失败
    public static final String DOWN_TABLE_SUCCESS = "down_table_success";
    public static final String PROP_ADD = "propAdd";// 添加临时口味
    public static final String VICE_REFRESH_ONLINE_ORDER = "vice_refresh_online_order";
    public static final String EVENT_REFRESH_SHIFT = "event_refresh_shift";//更新班次

    public static final String LEAVE_DISH_PAGE = "leave_dish_page";//离开点餐界面标识

    public static final String PRINT_INIT = "print_init_data";//活加打印机 添加小票数据

    public static final String FINANCE_ADJUSTMENT_IS_OPEN = "finance_adjustment_is_open";// 财务调整是否开启
    public static final String MEMBER_FULL_COURT_VOUCHER_REVOKE = "member_full_court_voucher_revoke";// 面值卡返还通知

    /*****
     * start : 外卖送货
     *****/
    public static final String TAKE_OUT_BOX_DELIVERY_STATE = "box_delivery_state";

    /*****
     * end : 外卖送货
     *****/

    public static final String SEARCH_STOCK_BY_GOODS_NAME = "search_stock_by_goods_name";//搜索库存

    public static final String PRINT_KITCHEN_ERROR = "print_kitchen_error"; //打印异常

    /**
     * 口碑接单,在线订单主动接单
     */
    public static final String KOUBEI_NEW_ORDER_COME = "koubei_new_order_come";

    //第一次进入桌台界面引导标志位
    public static final String DININGAREAGUIDE = "dining_area_guide";

    /**
     * The value repeats the upper-case field name, unlike MARK_GOODS_REFRESH just below, whose
     * value is lower case.
     */
    public static final String MARK_GOODS_IMAGE_MODEL = "MARK_GOODS_IMAGE_MODEL";//商品是否用图片模式
    public static final String MARK_GOODS_REFRESH = "mark_goods_refresh";
    public static final String MODEL_DRINK_CHANGE = "drink_model_change";
    public static final String EVENT_OPEN_KOUBEIORDER = "open_koubeiorder";//口碑下单界面的打开标记

    public static final String TEMPORARY_IS_OPEN = "temporary_is_open";//临时菜是否开启


    public static final String SCAN_PAY_SUCCESS_ORDER = "scan_pay_success_order";
    public static final String SCAN_PAY_UPLOAD_ORDER = "scan_pay_upload_order";
}
