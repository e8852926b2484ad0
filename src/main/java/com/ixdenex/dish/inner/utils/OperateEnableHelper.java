/*
 * Fixed lists of operation-bar button keys, one list per state of the selected cart item, handed
 * to the cart view as the set of buttons to enable. Every entry is one of the keys in ALL, and an
 * empty list such as PAYING_MODE enables nothing. Adding a button means putting its exact key in
 * ALL and in each state list that should allow it.
 */
package com.ixdenex.dish.inner.utils;

/**
 * 购物车选中商品时，各状态下可用的操作按钮 (DishCartOperationView.setOperateListEnable 的参数)。
 * 名称即操作栏按钮的键：减 数量 加 属性 删除 单品优惠 打包 等叫 备注 加急 退菜 转菜 返还券 会员 预结单 修改属性
 */
public class OperateEnableHelper {

    private OperateEnableHelper() {
    }

    /**
     * 新点的商品：全部可操作
     */
    public static final String[] ALL = {"减", "数量", "加", "属性", "删除", "单品优惠", "打包", "等叫", "备注", "加急",
            "退菜", "转菜", "返还券", "会员", "预结单", "修改属性"};

    /**
     * 已下单订单上新加的商品 (未保存)：可以编辑，不能退菜、转菜
     */
    public static final String[] RE_ADD_ITEM = {"减", "数量", "加", "属性", "删除", "单品优惠", "打包", "等叫", "备注", "加急",
            "会员", "预结单", "修改属性"};

    /**
     * 已下单的商品：不能再改数量、属性，可以退菜、转菜、加急
     */
    public static final String[] PRE_ORDER_MODEL = {"加急", "退菜", "转菜", "返还券", "会员", "预结单"};

    /**
     * 已下单但数量已全部退掉的商品
     */
    public static final String[] PRE_ORDER_MODEL2 = {"会员", "预结单"};

    /**
     * 已下单且做过单品优惠 (折扣/改价) 的商品：不能转菜
     */
    public static final String[] PRE_DISCOUNT_ORDER_MODEL = {"加急", "退菜", "返还券", "会员", "预结单"};

    /**
     * 反结账订单上的商品
     */
    public static final String[] REVERSE_CHECKOUT = {"退菜", "返还券", "会员", "预结单"};

    /**
     * 已退的商品
     */
    public static final String[] BACK_ITEM_MODE = {"会员", "预结单"};

    /**
     * 正在收银或订单锁定：不能操作商品
     */
    public static final String[] PAYING_MODE = {};

    /**
     * 系统商品 (打包盒、餐位费)
     */
    public static final String[] PACKBOX_OR_TABLEWARE = {"减", "数量", "加", "删除", "会员", "预结单"};

    /**
     * 已下单的优惠活动目标商品 (如赠品)：只能退
     */
    public static final String[] PROMOTION_TARGET_MODEL = {"退菜", "会员", "预结单"};

    /**
     * 新点的优惠活动目标商品：不能改数量、价格
     */
    public static final String[] PROMOTION_TARGET_MODEL2 = {"属性", "删除", "打包", "等叫", "备注", "会员", "预结单"};

    /**
     * 多选退菜模式
     */
    public static final String[] RETIRE_MODEL = {"退菜"};

    /**
     * 多选转菜模式
     */
    public static final String[] SHIFT_MODEL = {"转菜"};

    /**
     * 新加的财务调整项
     */
    public static final String[] FINANCE_ADJUSTMENT_ADD_MODE = {"删除", "备注", "会员", "预结单"};

    /**
     * 已保存的财务调整项
     */
    public static final String[] FINANCE_ADJUSTMENT_MODIFY_MODE = {"退菜", "备注", "会员", "预结单"};

    /**
     * 收银中的财务调整项
     */
    public static final String[] FINANCE_ADJUSTMENT_PAYING_MODE = {};
}
