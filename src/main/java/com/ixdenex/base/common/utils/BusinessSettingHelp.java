/*
 * Seeds the stored store-settings table with a default row for each setting key missing from the
 * map cached on DBAppication.baseApp, then reloads every stored row into a new map keyed by
 * nameType and swaps it into the cache. The ShopperDetail overload takes defaults from SpUtil
 * preferences, from fixed values or from shopper flags. For nine shopper-driven keys it also
 * overwrites the flag on rows already cached and re-submits them. The MachineDetail overload does
 * the same seeding for the two takeout keys only. Both overloads dereference the cached map at
 * once, so it must be set before either is called.
 */
package com.ixdenex.base.common.utils;

import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.BusinessSetting;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopperDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门店设置公用方法
 */
public class BusinessSettingHelp {

    /**
     * Each branch passes null, a display name, the enum's stored key, a boolean flag, an int and a
     * string to the BusinessSetting constructor. Where the key is already cached, a
     * preference-backed branch changes nothing, so stored values win over local preferences after
     * the first seed.
     */
    public static void initBusinessSetting(ShopperDetail shopperDetail) {
        // The map read here only decides which rows are new. It is replaced at the end, so calling
        // this again only adds keys that are still absent.
        Map<String, BusinessSetting> businessSettingMap = DBAppication.baseApp.getBusinessSettingMap();
        List<BusinessSetting> list = new ArrayList<>();
        if (businessSettingMap.get(BusinessSettingEnum.SHOW_CHANGE_PRICE.getValue()) == null) {
            list.add(new BusinessSetting(null, "支持商品临时改价", BusinessSettingEnum.SHOW_CHANGE_PRICE.getValue(), SpUtil.getBoolean(Constants.SHOW_CHANGE_PRICE), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.ERASE_SWITCH.getValue()) == null) {
            // ERASE_SWITCH is the one preference-backed key that fills both the boolean and the
            // int slot, the latter from the ERASE_STATE preference.
            list.add(new BusinessSetting(null, "订单自动抹零设置", BusinessSettingEnum.ERASE_SWITCH.getValue(), SpUtil.getBoolean(Constants.ERASE_SWITCH), SpUtil.getInt(Constants.ERASE_STATE), ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.ROUND_SWITCH.getValue()) == null) {
            list.add(new BusinessSetting(null, "订单自动抹零四舍无入优惠打印负值", BusinessSettingEnum.ROUND_SWITCH.getValue(), false, 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.FAST_DISCOUNT.getValue()) == null) {
            // FAST_DISCOUNT keeps its preference value in the string slot and always starts with
            // the flag false.
            list.add(new BusinessSetting(null, "收银台快速折扣设置", BusinessSettingEnum.FAST_DISCOUNT.getValue(), false, 0, SpUtil.getString(Constants.FAST_DISCOUNT)));
        }
        if (businessSettingMap.get(BusinessSettingEnum.GOOD_TEMPORARY.getValue()) == null) {
            list.add(new BusinessSetting(null, "开启临时商品", BusinessSettingEnum.GOOD_TEMPORARY.getValue(), SpUtil.getBoolean(Constants.GOOD_TEMPORARY), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.SHOW_SORT_SETTING.getValue()) == null) {
            // The preference is read with a literal key string rather than a Constants field. The
            // value goes into the int slot with the flag false.
            list.add(new BusinessSetting(null, "商品分类显示设置", BusinessSettingEnum.SHOW_SORT_SETTING.getValue(), false, SpUtil.getInt("SHOW_SORT_SETTING"), ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.SHOW_WEIGHT_GOODS_SETTING.getValue()) == null) {
            // Seeded with the flag true and no preference lookup, unlike the neighbouring keys.
            list.add(new BusinessSetting(null, "称重商品数量位数设置", BusinessSettingEnum.SHOW_WEIGHT_GOODS_SETTING.getValue(), true, 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue()) == null) {
            list.add(new BusinessSetting(null, "开启牌号功能", BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue(), SpUtil.getBoolean(Constants.OFFLINE_TABLENUM_SWITCH), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue()) == null) {
            list.add(new BusinessSetting(null, "开启牌号强制输入", BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue(), SpUtil.getBoolean(Constants.OFFLINE_TABLENUM_ISOPEN), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_HANDOVER.getValue()) == null) {
            // Shopper-driven keys count as on only when the getter returns exactly 1. For example,
            // 0 or 2 both give false. Unlike the preference-backed keys, these are refreshed on
            // every call, because the else branch rewrites the cached row.
            list.add(new BusinessSetting(null, "支持开启交接班", BusinessSettingEnum.IS_OPEN_HANDOVER.getValue(), 1 == shopperDetail.getIS_OPEN_HANDOVER(), 0, ""));
        } else {
            // The cached object itself is mutated, so readers of the current map see the new flag
            // even before the map is replaced. The row is then also passed to addBusinessSetting
            // along with the new rows.
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getIS_OPEN_HANDOVER());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue()) == null) {
            list.add(new BusinessSetting(null, "预结即锁桌", BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue(), SpUtil.getBoolean(Constants.PRE_ORDER_LOCK_TABLE), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.FINANCE_ADJUSTMENT_SWITCH.getValue()) == null) {
            list.add(new BusinessSetting(null, "开启账务调整", BusinessSettingEnum.FINANCE_ADJUSTMENT_SWITCH.getValue(), 1 == shopperDetail.getFINANCE_ADJUSTEMENT_SWITCH(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.FINANCE_ADJUSTMENT_SWITCH.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getFINANCE_ADJUSTEMENT_SWITCH());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_ORDER_LOCK.getValue()) == null) {
            list.add(new BusinessSetting(null, "同步锁", BusinessSettingEnum.IS_OPEN_ORDER_LOCK.getValue(), 1 == shopperDetail.getIS_OPEN_ORDER_LOCK(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.IS_OPEN_ORDER_LOCK.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getIS_OPEN_ORDER_LOCK());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue()) == null) {
            // Unlike the other SpUtil.getBoolean calls, this one passes true as a second argument.
            list.add(new BusinessSetting(null, "打印数据上传并同步", BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue(), SpUtil.getBoolean(Constants.IS_OPEN_PRINTER_UPLOAD, true), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_MIX_PAY.getValue()) == null) {
            list.add(new BusinessSetting(null, "混合支付", BusinessSettingEnum.IS_OPEN_MIX_PAY.getValue(), 1 == shopperDetail.getIS_OPEN_MIX_PAY(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.IS_OPEN_MIX_PAY.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getIS_OPEN_MIX_PAY());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue()) == null) {
            list.add(new BusinessSetting(null, "退菜退单需要输入原因", BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue(), 1 == shopperDetail.getCTR_HAS_BACK_REASON(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getCTR_HAS_BACK_REASON());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue()) == null) {
            list.add(new BusinessSetting(null, "退菜退单需要输入密码", BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue(), 1 == shopperDetail.getCTR_IS_BILL_PAY_PWD(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getCTR_IS_BILL_PAY_PWD());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.IS_GOODS_PROP_DISCOUNT.getValue()) == null) {
            list.add(new BusinessSetting(null, "属性是否参与打折", BusinessSettingEnum.IS_GOODS_PROP_DISCOUNT.getValue(), 1 == shopperDetail.getIS_GOODS_PROP_DISCOUNT(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.IS_GOODS_PROP_DISCOUNT.getValue());
            businessSetting.setIsOpen(1 == shopperDetail.getIS_GOODS_PROP_DISCOUNT());
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.CTR_KOUBEI_DINNER.getValue()) == null) {
            list.add(new BusinessSetting(null, "是否开通口碑正餐后付", BusinessSettingEnum.CTR_KOUBEI_DINNER.getValue(), 1 == shopperDetail.getCTR_KOUBEI_DINNER(), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.CTR_KOUBEI_DINNER.getValue());
            // The ternary yields the same value as the bare comparison used in the sibling
            // branches.
            businessSetting.setIsOpen(1 == shopperDetail.getCTR_KOUBEI_DINNER() ? true : false);
            list.add(businessSetting);
        }
        if (businessSettingMap.get(BusinessSettingEnum.OFFLINE_HAS_SHIPPING_FEE.getValue()) == null) {
            // Preference-backed, so it is read from SpUtil only on the first seed of this key.
            list.add(new BusinessSetting(null, "收银汇总报表不统计外卖配送费", BusinessSettingEnum.OFFLINE_HAS_SHIPPING_FEE.getValue(), SpUtil.getBoolean(Constants.OFFLINE_HAS_SHIPPING_FEE), 0, ""));
        }
        //添加是否开启打印机配置分单单品模式
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue()) == null) {
            // This flag is compared as a string, so only "1" turns it on. Null, "0" or "true" all
            // give false, and calling equals on the literal avoids a NullPointerException when the
            // getter returns null.
            list.add(new BusinessSetting(null, "是否开启打印机配置分单单品模式", BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue(), "1".equals(shopperDetail.getIS_OPEN_PRINT_ORDERSPLIT_SINGLE()), 0, ""));
        } else {
            BusinessSetting businessSetting = businessSettingMap.get(BusinessSettingEnum.IS_OPEN_PRINT_ORDERSPLIT_SINGLE.getValue());
            businessSetting.setIsOpen(("1".equals(shopperDetail.getIS_OPEN_PRINT_ORDERSPLIT_SINGLE())));
            list.add(businessSetting);
        }
        // The keys from here on have fixed defaults and no braces, so each if governs only the
        // single add below it.
        if (businessSettingMap.get(BusinessSettingEnum.IS_ENABLE_SHOW_NORMAL_MACHINE_DATA.getValue()) == null)
            list.add(new BusinessSetting(null, "默认当前设备号统计", BusinessSettingEnum.IS_ENABLE_SHOW_NORMAL_MACHINE_DATA.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.CTR_SHOP_DINNER_FIRST_PAYMENT.getValue()) == null)
            list.add(new BusinessSetting(null, "店内点餐先付款", BusinessSettingEnum.CTR_SHOP_DINNER_FIRST_PAYMENT.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.IS_ENABLE_CHOOSE_TABLE_OPENER.getValue()) == null)
            list.add(new BusinessSetting(null, "开台时选择开台员", BusinessSettingEnum.IS_ENABLE_CHOOSE_TABLE_OPENER.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.IS_ENABLE_CHOOSE_DIANCANYUAN.getValue()) == null)
            list.add(new BusinessSetting(null, "加菜时确认点餐员", BusinessSettingEnum.IS_ENABLE_CHOOSE_DIANCANYUAN.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.IS_GOODS_IMAGE_MODEL.getValue()) == null)
            list.add(new BusinessSetting(null, "商品图片模式", BusinessSettingEnum.IS_GOODS_IMAGE_MODEL.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.IS_CALL_NUM_MODEL.getValue()) == null)
            list.add(new BusinessSetting(null, "叫号制作中模式", BusinessSettingEnum.IS_CALL_NUM_MODEL.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue()) == null)
            list.add(new BusinessSetting(null, "设置商品码规则", BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue(), false, 0, ""));
        if (businessSettingMap.get(BusinessSettingEnum.IS_OPEN_OTG.getValue()) == null)
            list.add(new BusinessSetting(null, "otg通信", BusinessSettingEnum.IS_OPEN_OTG.getValue(), false, 0, ""));
        // The only key seeded with a non-empty string, "3", together with the flag true.
        if (businessSettingMap.get(BusinessSettingEnum.CRT_ORDER_SEQ_TPE.getValue()) == null)
            list.add(new BusinessSetting(null, "订单序号格式", BusinessSettingEnum.CRT_ORDER_SEQ_TPE.getValue(), true, 0, "3"));

        // In this overload the list is never empty, since the nine shopper-driven branches each
        // add a row on either path. The guard matters only when the method is reused elsewhere.
        if (list.size() > 0) {
            IManager.ManagerFactory.getService(BusinessSettingBiz.class).addBusinessSetting(list);
        }
        // The map is rebuilt from the stored rows rather than from the list, so it holds exactly
        // what BusinessSettingBiz returns. If two rows share a nameType, the later one in the list
        // wins.
        Map<String, BusinessSetting> businessMap = new HashMap<>();
        List<BusinessSetting> businessSettings = IManager.ManagerFactory.getService(BusinessSettingBiz.class).getAllBusinessSettingList();
        for (BusinessSetting businessSetting : businessSettings) {
            businessMap.put(businessSetting.getNameType(), businessSetting);
        }
        // Code that kept a reference to the previous map keeps reading that old instance, not the
        // rebuilt one.
        DBAppication.baseApp.setBusinessSettingMap(businessMap);
    }

    /**
     * Seeds only the two takeout keys and, unlike the shopper overload, never touches rows that
     * already exist. A later change to a MachineDetail flag is therefore not applied here.
     */
    public static void initBusinessSetting(MachineDetail machineDetail) {
        Map<String, BusinessSetting> businessSettingMap = DBAppication.baseApp.getBusinessSettingMap();
        List<BusinessSetting> list = new ArrayList<>();
        if (businessSettingMap.get(BusinessSettingEnum.UI_IS_MT_TAKEOUT.getValue()) == null) {
            // As with the shopper flags, only a getter value of exactly 1 turns the row on.
            list.add(new BusinessSetting(null, "美团外卖", BusinessSettingEnum.UI_IS_MT_TAKEOUT.getValue(), 1 == machineDetail.getUI_IS_MT_TAKEOUT(), 0, ""));
        }
        if (businessSettingMap.get(BusinessSettingEnum.UI_IS_ELM_TAKEOUT.getValue()) == null) {
            list.add(new BusinessSetting(null, "饿了么外卖", BusinessSettingEnum.UI_IS_ELM_TAKEOUT.getValue(), 1 == machineDetail.getUI_IS_ELM_TAKEOUT(), 0, ""));
        }
        // When both takeout keys are already cached, nothing is written and the method only
        // reloads the map.
        if (list.size() > 0) {
            IManager.ManagerFactory.getService(BusinessSettingBiz.class).addBusinessSetting(list);
        }
        Map<String, BusinessSetting> businessMap = new HashMap<>();
        List<BusinessSetting> businessSettings = IManager.ManagerFactory.getService(BusinessSettingBiz.class).getAllBusinessSettingList();
        for (BusinessSetting businessSetting : businessSettings) {
            businessMap.put(businessSetting.getNameType(), businessSetting);
        }
        DBAppication.baseApp.setBusinessSettingMap(businessMap);
    }

    /**
     * The string value of each constant, not its name, is what is stored as nameType and used to
     * look up the cache. Three constants have values with a TV_ prefix that differ from their
     * names. Changing a value would stop existing stored rows from matching, and the seeding
     * methods would add them again.
     */
    public enum BusinessSettingEnum {
        SHOW_CHANGE_PRICE("SHOW_CHANGE_PRICE"),//支持商品临时改价
        ERASE_SWITCH("ERASE_SWITCH"),//订单自动抹零开关
        ROUND_SWITCH("ROUND_SWITCH"),//订单自动抹零四舍无入优惠打印负值开关
        FAST_DISCOUNT("FAST_DISCOUNT"),//收银台快速折扣开关
        GOOD_TEMPORARY("GOOD_TEMPORARY"),//开启临时商品
        SHOW_SORT_SETTING("SHOW_SORT_SETTING"),//商品分类显示设置
        SHOW_WEIGHT_GOODS_SETTING("SHOW_WEIGHT_GOODS_SETTING"),//称重商品数量位数设置
        OFFLINE_TABLENUM_SWITCH("OFFLINE_TABLENUM_SWITCH"), //开启牌号功能
        OFFLINE_TABLENUM_ISOPEN("OFFLINE_TABLENUM_ISOPEN"), //开启牌号强制输入
        IS_OPEN_HANDOVER("IS_OPEN_HANDOVER"), //支持开启交接班
        PRE_ORDER_LOCK_TABLE("PRE_ORDER_LOCK_TABLE"), //预结即锁桌
        FINANCE_ADJUSTMENT_SWITCH("FINANCE_ADJUSTMENT_SWITCH"),//开启账务调整
        IS_OPEN_ORDER_LOCK("IS_OPEN_ORDER_LOCK"), //同步锁
        IS_OPEN_PRINTER_UPLOAD("IS_OPEN_PRINTER_UPLOAD"), //打印数据上传并同步
        IS_OPEN_MIX_PAY("IS_OPEN_MIX_PAY"), //混合支付
        CTR_HAS_BACK_REASON("CTR_HAS_BACK_REASON"), //退菜退单需要输入原因
        CTR_IS_BILL_PAY_PWD("CTR_IS_BILL_PAY_PWD"),//退菜退单需要输入密码
        IS_GOODS_PROP_DISCOUNT("IS_GOODS_PROP_DISCOUNT"),//属性是否参与打折
        CTR_KOUBEI_DINNER("CTR_KOUBEI_DINNER"), //是否开通口碑正餐后付
        OFFLINE_HAS_SHIPPING_FEE("OFFLINE_HAS_SHIPPING_FEE"), //收银汇总报表不统计外卖配送费
        IS_OPEN_PRINT_ORDERSPLIT_SINGLE("IS_OPEN_PRINT_ORDERSPLIT_SINGLE"), //是否开启打印机配置分单单品模式
        IS_ENABLE_SHOW_NORMAL_MACHINE_DATA("IS_ENABLE_SHOW_NORMAL_MACHINE_DATA"), //默认当前设备号统计
        IS_OPEN_CLOUD_CALC("IS_OPEN_CLOUD_CALC"), // 是否开启云计算
        CTR_SHOP_DINNER_FIRST_PAYMENT("CTR_SHOP_DINNER_FIRST_PAYMENT"), // 店内点餐先付款
        IS_ENABLE_CHOOSE_TABLE_OPENER("TV_ENABLE_CHOOSE_TABLE_OPENER"), //开台时选择开台员
        IS_ENABLE_CHOOSE_DIANCANYUAN("TV_ENABLE_CHOOSE_DIANCANYUAN"), //加菜时确认点餐员
        IS_GOODS_IMAGE_MODEL("TV_GOODS_IMAGE_MODEL"), //商品图片模式
        IS_CALL_NUM_MODEL("IS_CALL_NUM_MODEL"), //叫号制作中模式
        IS_OPEN_GOODS_CODE_RULE("IS_OPEN_GOODS_CODE_RULE"), //商品码规则
        IS_OPEN_OTG("IS_OPEN_OTG"), //otg通信
        CRT_ORDER_SEQ_TPE("CRT_ORDER_SEQ_TPE"), //订单序号格式
        UI_IS_MT_TAKEOUT("UI_IS_MT_TAKEOUT"),//美团外卖
        UI_IS_ELM_TAKEOUT("UI_IS_ELM_TAKEOUT");//饿了么外卖

        /**
         * Set once by the constructor and returned unchanged by getValue.
         */
        private String value;

        BusinessSettingEnum(String value) {
            this.value = value;
        }

        /**
         * Every lookup and insert in the seeding methods goes through this key.
         */
        public String getValue() {
            return value;
        }
    }
}
