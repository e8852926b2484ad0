/*
 * Collects the app-wide constants that other code reads by name. They include integer codes for
 * table states, payment results, ordering modes and service-charge kinds, string keys for settings
 * and event tags, fixed code and id pairs for system-generated fee items, and the provider
 * authorities, request paths and storage paths the app builds on. Nested static classes group the
 * codes for one fee item or one status set, so callers write, for example, Pack.CODE_PACK. Most
 * members are final, but several are plain static fields that any code may reassign at run time,
 * and every later reader then sees the changed value.
 */
package com.ixdenex.base.common.constant;

import android.net.Uri;
import android.os.Environment;

public class Constants {

    /**
     * Not final, so the grid can be resized at run time; with PAGE_SIZE_COLUMN the default is 6 ×
     * 5 = 30 goods per screen.
     */
    public static int PAGE_SIZE_ROW = 6;//单屏商品展示个数（行）
    public static int PAGE_SIZE_COLUMN = 5;//单屏商品展示个数（列）

    public static final int CHANGETABLE_FOUNDING = 0;//建台
    public static final int CHANGETABLE_CHANGENUM = 1;//改台

    /**
     * The four weighed-goods codes 0 to 3 are distinct, so one int can be compared against each of
     * them, for example as switch cases.
     */
    public static final int SHOW_WEIGHT_GOODS_Rounding = 0;
    public static final int SHOW_WEIGHT_GOODS_KaiQi = 1;
    public static final int SHOW_WEIGHT_GOODS_entry = 2;//手动输入
    public static final int SHOW_WEIGHT_GOODS_MULTIPLY = 3;//a乘b : a x b
    /**
     * What code compares or stores is the string value, not the field name, so changing a value
     * stops it matching anything keyed by the old text.
     */
    public static final String CB_SMILE_USE_CHECK = "cb_smile_use_checked";//微笑识别  人脸识别
    public static final String CB_MEMBER_USE_CHECK = "cb_member_use_checked";//手机号查找会员
    public static final String CB_ELECTRONIC_USE_CHECK = "cb_electronic_use_checked";//电子标
    public static final String CB_AUTO_TAKE_PHOTO = "cb_auto_take_photo";//自动拍照
    // 桌位显示状态
    public static final int DININGAREA_LEISURE = 0;//空闲
    public static final int DININGAREA_FOUNDING = 1;
    public static final int DININGAREA_HAVEORDER = 2;//已下单
    public static final int DININGAREA_INVOICING = 3;
    public static final int DININGAREA_CONTINUEORDER = 4;//继续点餐
    public static final int DININGAREA_MERGE = 5;//合并
    public static final int DININGAREA_COPY_TABLE = 6;//复制
    /**
     * These operation codes reuse 1 to 3 from the status codes above (3 is both
     * DININGAREA_CHANGENUM and DININGAREA_INVOICING), so a value alone does not show which set it
     * came from, and both cannot be case labels in one switch.
     */
    public static final int DININGAREA_CHANGENUM = 3;//转台
    public static final int DININGAREA_CLEAN = 2;//清台
    public static final int DININGAREA_MOVE = 1;//移台

    public static final String Receipt_text = "receipttext";

    public static final int REQUEST_CODE_DISH = 10001;
    public static final String DININGAREA_CHOICEPOSITION = "diningarea_choiceposition";

    public static final String REMEMBER = "remember";

    public static final String IS_OPEN_OTG = "is_open_otg";
    public static final String TEMPORARY_CODE = "tmpgoods";
    /**
     * Together with TEMPORARY_CODE and TEMPORARY_NAME this fixes one code, one long id and one
     * display name for the ad-hoc dish, so every place that creates or recognises it uses the same
     * triple.
     */
    public static final long TEMPORARY_ID = 70778948;
    public static final String TEMPORARY_NAME = "临时菜";

    public static class ResultCode {

        public static final int TO_DININGAREAFRAGMENT_25 = 25;

    }

    /**
     * Each fee-item class from here down pairs a unique goods code with a fixed long goods id, so
     * the same system item can be recognised either by its code or by its id.
     */
    public static class FinanceAdjustment {
        public static final String CODE_FINANCE_ADJUSTMENT = "cwtz";//财务调整商品唯一编码“cwtz”、财务调整商品ID：75058011
        public static final long CODE_FINANCE_ADJUSTMENT_ID = 75058011;
    }

    public static class ServiceCharge {
        public static final String CODE_SERVICE_CHARGE = "fwf";//服务费商品唯一编码“fwf”、服务费商品ID：75499541
        public static final long CODE_SERVICE_CHARGE_ID = 75499541;
    }

    /**
     * Only 1 to 3 are defined, so a zero from an unset int field matches none of the three charge
     * kinds.
     */
    public static class ServiceChargeType {
        public static final int FIXED_VALUE = 1;//定值
        public static final int PERCENTAGE_VALUE = 2;//百分比
        public static final int HOUR_VALUE = 3;//小时费
    }

    public static class Tableware {
        public static final String CODE_TABLEWARE = "cjf";//餐具费商品唯一编码“cjf”、餐具费商品ID：69949358
        public static final long CODE_TABLEWARE_ID = 69949358;
    }
    public static class DELIVERY {
        public static final String CODE_DELIVERY = "psf";//配送费唯一编码“psf”、配送费商品ID：70753805
        public static final long CODE_DELIVERY_ID = 70753805;
    }

    public static class Pack {
        public static final String CODE_PACK = "dbh";//打包费唯一编码“dbh”、打包费商品ID：69949357
        public static final long CODE_PACK_ID = 69949357;
    }

    public static final String IS_OPEN_SAFETY_CARD = "is_open_safety_card";
    public static final String IS_CREATE_MODEL = "is_create_model";
    public static final String IS_DISH_GUIDANCE = "is_dish_guidance";
    public static final String IS_AREA_GUIDANCE = "is_area_guidance";     //是否第一次进入对台页面

    public static final String EVENTBUS_USB_CONNET_SUCCESS = "usb_connect_success";
    public static final String USBSERVICE_FLAG = "flag";
    public static final String USBSERVICE_DEVICE = "device";
    public static final String USBSERVICE_MSG = "msg";
    public static final String USBSERVICE_FLAG_ATTACH = "attach";
    /**
     * Has the same text as EVENTBUS_SEND_MSG, so a string comparison cannot tell the two apart.
     */
    public static final String USBSERVICE_FLAG_SEND_MSG = "send_msg";
    public static final String USBSERVICE_FLAG_INIT_ACCESSORY = "init_Accessory";
    public static final String PRINT_TASK_PATH = "print_task";
    public static final String EVENT_GOODS_LOCK = "event_goods_lock";
    public static final String PRINT_TASK_AUTHORITIES = "com.ixdenex.base.provider.print";
    /**
     * Built once at class load by putting the content scheme in front of PRINT_TASK_AUTHORITIES.
     * The Uri holds only the authority; PRINT_TASK_PATH is kept apart and is not part of it.
     */
    public static final Uri PRINT_TASK_CONTENT_URI = Uri.parse("content://" + PRINT_TASK_AUTHORITIES);
    public static final String PRINT_PATH = "order";
    public static final String PRINT_AUTHORITIES = "com.ixdenex.base.provider.order";
    /**
     * Built the same way as PRINT_TASK_CONTENT_URI, but from PRINT_AUTHORITIES; PRINT_PATH is
     * likewise not included.
     */
    public static final Uri PRINT_CONTENT_URI = Uri.parse("content://" + PRINT_AUTHORITIES);
    public static final String PRINT_KITCHEN_LOG = "PRINT_KITCHEN_LOG";
    /**
     * The hex literals 0x1 to 0x3 are simply 1, 2 and 3, one code per toast style.
     */
    public static final int TOAST_SUCCESS = 0x1;
    public static final int TOAST_ERROR = 0x2;
    public static final int TOAST_WARNING = 0x3;
    public static final String USB_ACTION = "com.ixdenex.yhz.dinner.usb";
    public static final String EVENTBUS_SEND_MSG = "send_msg";


    //商品编码
    public static final int GOODS_CODE_RUlE = 0x1;

    public static final String EVENT_GOODS_ESTIMATE = "event_goods_estimate";

    //图片地址
    public static final String imgurl = "http://img.shop.example/";
    //单菜品信息临时缓存
    public static String GOOD_TEMPORARY = "good_temporary";

    //小本汇
    public static String XBH_ISOPEN = "xbh_isopen";

    //offline报表显示开关
    public static String OFFLINE_REPORT_ISOPEN = "offline_report_isopen";

    //改价逻辑
    public static String SHOW_CHANGE_PRICE = "SHOW_CHANGE_PRICE";

    public static String IS_OPEN_PRIVATE_PROP = "IS_OPEN_PRIVATE_PROP";

    //预结算锁定桌台逻辑
    public static String PRE_ORDER_LOCK_TABLE = "PRE_ORDER_LOCK_TABLE";

    //分类显示设置
    public static final String SHOW_SORT_SETTING = "SHOW_SORT_SETTING";
    /**
     * The three options take 1, 0 and 2, which is not their order of declaration. They are not
     * final, so a reassignment changes the number that every comparison uses.
     */
    public static int SHOW_FIRST_SORT = 1;
    public static int SHOW_SECOND_SORT = 0;
    public static int SHOW_FIRST_SECOND_SORT = 2;

    //开启擦除模式的开关
    public static String ERASE_SWITCH = "erase_switch";
    //开启擦除模式的状态
    public static String ERASE_STATE = "erase_state";
    //支持快餐折扣
    public static String FAST_DISCOUNT = "fastDiscount";
    //电子支付分单标识
    public static String ELECTRONIC_PAY_REGULAR = "ElectronicPayRegular";
    //offlie支持账单上打印桌号
    public static String OFFLINE_TABLENUM_SWITCH = "offline_tablenum_switch";
    // offline桌位展示红点数
    public static String OFFLINE_TABLENUM_ISOPEN = "offline_tablenum_isopen";

    //PAD环境下外卖订单显示配送费

    public static String OFFLINE_HAS_SHIPPING_FEE = "has_shipping_fee";

    public static String IS_OPEN_PRINTER_UPLOAD = "IS_OPEN_PRINTER_UPLOAD";
    // 退款发起方
    public static final String REFUND_SOURCE_SYSTEM = "SYSTEM"; //系统
    /**
     * String.equals is case-sensitive, so a source value only matches if it has exactly this
     * upper-case spelling.
     */
    public static final String REFUND_SOURCE_MERCHANT = "MERCHANT"; //商家
    public static final String REFUND_SOURCE_USER = "USER"; //用户

    /**
     * The statuses are the strings "0", "1" and "2", not ints, so they have to be compared with
     * equals against the text form of a status.
     */
    public static final String REFUND_APPLY_STATUS_CHECKING = "0"; //审核中
    public static final String REFUND_APPLY_STATUS_SUCCESS = "1"; //成功
    public static final String REFUND_APPLY_STATUS_FAIL = "2"; //失败

    //收集订单是否打印流水
    public static String COLLECT_ORDER_IS_PRINT_ORIGIN = "collect_order_is_print_orgin";

    //品数梳理是否打印原有样式
    public static String IS_ITEM_STATISTIC_BY_ORGIN = "is_item_statistic_by_orgin";
    //类别梳理是否打印原有样式
    public static String IS_CATEGORY_STATISTIC_BY_ORGIN = "is_category_statistic_by_orgin";

    // 日结是否过滤系统商品
    public static String IS_FILTER_SYSTEM_PRODUCT = "is_filter_system_product";

    //    套餐商品打印独立出来
    public static String PACKAGE_GOODS_INDEPENDENT = "package_goods_independent";

//    会员统计
    public static String MEMBER_STATICS = "member_statics";

    //    退菜套餐商品打印独立出来
    public static String PACKAGE_GOODS_INDEPENDENT_OTHER = "package_goods_independent_other";



//    pad放大角标实现支付异常
    public static String PAY_ERROR_BALL="pay_error_ball";

    //    从数据库统计数字
    public static String IS_SHIFTDUTY_BY_ORGIN="is_shiftduty_by_orgin";

    /**
     * Not final; 3 rows for the drink layout, half the default PAGE_SIZE_ROW of 6.
     */
    public static int PAGE_SIZE_ROW_DRINK = 3;


    /**
     * Lock states run from 0 to 3, and 0 means no lock, so an int left at its zero default reads
     * as unlocked.
     */
    public static class SyncLockStatus {
        public static final int NOT_LOCK = 0;
        public static final int PAY_LOCK = 1;
        public static final int ORDER_LOCK = 2;
        public static final int PREVIEW_LOCK = 3;
    }


    /**
     * Payment results use 1 for success, 2 for failure, 3 for a failed check, 5 for an order error
     * and 6 for a failed device connection. The value 4 is held by both PAY_FAIL_CLOSE and
     * PAY_EERRO, so those two cannot be told apart by value.
     */
    public static final int PAY_SUCCESS = 1;//  支付成功
    public static final int PAY_FAIL = 2;

    public static final int PAY_FAIL_CLOSE = 4;
    public static final int PAY_ORDER_ERROR = 5;
    public static final int PAY_EERRO = 4;

    public static final int PAY_VERIFY_FAIL = 3;
    public static final int PAY_DEVICES_CONNECT_FAILED = 6;

    /**
     * Relative request paths without a host, so they only work once joined to a base address.
     */
    public static final String UPDATE_ORDER_PAY_STATUS = "ajax/settleAccounts.htm";
    public static final String UPLOAD_ORDER = "ajax/uploadOrderForBagItem.htm";
    /**
     * The ordering-mode codes are split across this block: 0 to 3 here, 4 and 5 further down as
     * MODEL_CATE and MODEL_CATE_CANTEEN, and 6 and 7 for the PAD modes. All eight values are
     * distinct.
     */
    public static final int MODEL_NORMAL = 0;             // 正常模式
    public static final int MODEL_NORMAL_PROPERTY_AUTO = 1;//正常模式-即时加入品名后属性弹框
    public static final int MODEL_DRINK_PROPERTY_BOTTOM = 2;// 显示属性-底部列表,可多选
    public static final int MODEL_DRINK_PROPERTY_POP = 3;    // 弹框显示商品属性
    public static final int MODEL_PAD = 6;    // PAD点单模式
    public static final int MODEL_PAD_PROPERTY_AUTO = 7;    // PAD点单模式-即时属性弹框

    /**
     * Key for the update-method setting; the value stored under it is one of the three codes
     * below, 0 to 2.
     */
    public static final String UPDATE_VERSION_SETTING_TYPE="update_version_setting_type";//设置版本更新方式
    public static final int UPDATE_VERSION_SETTING_AUTO=0;//自动更新
    public static final int UPDATE_VERSION_SETTING_REMIND=1;//提醒更新
    public static final int UPDATE_VERSION_SETTING_NO=2;//不更新

    /**
     * Both point to XML descriptors, one for full updates and one under a patch directory, and
     * both are fixed at compile time.
     */
    public static final String UPDATE_OFFINE_URL = "https://update.shop.example/android/offlineclient_dinner/new_norlarix_pos.xml";
    public static final String UPDATE_OFFINE_PATCH_URL = "https://update.shop.example/android/offlineclient_dinner_patch/new_norlarix_pos_patch.xml";

    public static final int MODEL_CATE = 4;                 // 餐饮商品模式
    public static final int MODEL_CATE_CANTEEN = 5;                 // 餐厅商品模式

    /**
     * Three variants of the same page on different hosts. Each ends in "?", so query parameters
     * can be appended straight after it. They are not final, so the variant in use can be
     * reassigned.
     */
    public static String QcgUrlTest = "http://test.shop.example/sweep/order2/index.htm?";
    public static String QcgUrlCloud = "http://b2b.shop.example/sweep/order2/index.htm?";
    public static String QcgUrlPre = "http://pre.test.web.shop.example/sweep/order2/index.htm?";
    /**
     * Holds a %s placeholder, so it is filled with String.format, and the argument ends up at the
     * end of the file name. The path has no leading slash.
     */
    public static String LOGO_FILE_PATH = "mnt/sdcard/winboxcyb/norlarix_logo_%s";

    /**
     * Evaluated once, when Constants is first loaded, from the external storage directory at that
     * moment. It ends with a slash, so a file name can be appended directly.
     */
    public static final String PRINT_BACK_UP_PATH = Environment.getExternalStorageDirectory().getPath() + "/winboxprintbackup/";

}
