/*
 * Holds constant codes shared by the dish-ordering and payment code. They cover string keys for
 * payment mode, member info and order; tags and ints for cart operations and payment kinds; cart
 * button and top-bar identifiers; payment result codes; erase (rounding) modes; service-charge
 * types; and the KDS retire ids. There is no behavior, only values that callers compare against.
 */
package com.ixdenex.dish.inner.utils;

public class DishConstants {

    public static final String PAY_MODEL_CODE = "pay_model_code";
    public static final String PAY_MODEL_POSITON = "PAY_MODEL_POSITION";

    /**
     * Plain string keys; their values differ from the constant names in case and wording.
     */
    public static final String MEMBER_INFO = "memberInfo";

    public static final String PAY_ORDER = "order";

    /**
     * Each PAY_TAG is the string form of the CART_OPERATION number below with the same meaning: 1,
     * 2, 4, 5 and 6. Pre-order, 3, has no tag.
     */
    public static final String PAY_TAG_ELECTRON = "1";
    public static final String PAY_TAG_MEMBER = "2";
    public static final String PAY_TAG_CHECK_OUT = "4";
    public static final String PAY_TAG_MEMBER_PAY = "5";
    public static final String PAY_TAG_CASH = "6";
    public static final int CART_OPERATION_ELECTRONIC = 1;
    public static final int CART_OPERATION_MEMBER = 2;
    public static final int CART_OPERATION_PRE_ORDER = 3;
    public static final int CART_OPERATION_CHECK_OUT = 4;
    public static final int CART_OPERATION_MEMBER_PAY = 5;
    public static final int CART_OPERATION_CASH = 6;

    /**
     * CART_PAY_* values 1 to 8 and CART_PAY_BTN_* values 11 to 21 do not overlap, so one int can
     * carry either kind without a clash.
     */
    public static final int CART_PAY_DRINK = 1;
    public static final int CART_PAY_MEMBER = 2;
    public static final int CART_PAY_TABLE = 3;
    public static final int CART_PAY_CASHIER = 4;
    public static final int CART_PAY_SELF = 5;
    public static final int CART_PAY_CATE = 6;
    public static final int CART_PAY_PAD = 7;
    public static final int CART_PAY_PAD_USE = 8;

    /**
     * Any new button code should stay outside 1 to 8 to keep the two sets apart.
     */
    public static final int CART_PAY_BTN_CANCEL = 11;
    public static final int CART_PAY_BTN_MEMBER = 12;
    public static final int CART_PAY_BTN_MORE = 13;
    public static final int CART_PAY_BTN_CASH = 14;
    public static final int CART_PAY_BTN_ELECTRONIC = 15;
    public static final int CART_PAY_BTN_CHECK = 16;
    public static final int CART_PAY_BTN_ORDER = 17;
    public static final int CART_PAY_BTN_MODIFY = 18;
    public static final int CART_PAY_BTN_SELF = 19;
    public static final int CART_PAY_BTN_CATE = 20;
    public static final int CART_PAY_BTN_PAD = 21;

    //支付成功返回码
    public static final String CODE_SUCCESS = "1000";
    //退出返回码
    public static final String CODE_EXIT = "1003";
    //超时返回码
    public static final String CODE_TIMEOUT = "1004";
    //第三方点餐，订单支付成功
    public static final String CODE_OTHER_PAY = "1005";

    public static final int CART_TOP_ORDER = 1;//订单
    public static final int CART_TOP_TABLE = 2;//台位
    public static final int CART_TOP_NUMBER = 3;//人数不显示


    /**
     * These values 1 to 5 reuse the numbers of CART_TOP_* above, so the two sets cannot be told
     * apart by value alone.
     */
    public static final int CART_TOP_BTN_RETURN = 1;
    public static final int CART_TOP_BTN_STORE = 2;
    public static final int CART_TOP_BTN_ORDER = 3;
    public static final int CART_TOP_BTN_TAKE = 4;
    public static final int CART_TOP_BTN_NOT_KITCHEN = 5;

    public static final int ERASE_TYPE_NONE = 0;// 默认
    public static final int ERASE_TYPE_FEN = 1;// 保留整分,角分为0，.05~.09 整分去1
    public static final int ERASE_TYPE_XIAOSHU = 2;//保留两位小数
    public static final int ERASE_TYPE_GEWEI = 3;//取整到个位
    public static final int ERASE_TYPE_ROUND_OFF_JIAO = 4;//四舍五入到角
    public static final int ERASE_TYPE_ROUND_OFF_YUAN = 5;//四舍五入到元

    /**
     * Service-charge calculation types, numbered 1 to 3.
     */
    public static class ServiceCharge {
        public static final int CHARGE_FIXED = 1;//固定价格
        public static final int CHARGE_PERCENTAGE = 2;// 百分比
        public static final int CHARGE_HOUR = 3;//每小时
    }

    /**
     * Both KDS ids are negative long constants, declared with a lowercase l suffix.
     */
    public static class KdsConstants {
        //请求退菜主键id
        public static final long REQUEST_RETIRE_ID = -20181010l;
        //拒绝退菜
        public static final long REFUSE_RETIRE_ID = -20181012l;

    }
}
