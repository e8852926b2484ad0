/*
 * Static helpers for Koubei orders: a settings check for whether an order counts as a Koubei
 * order, conversion of a package's sub-item properties into JSON strings, and upkeep of the
 * order-number list in BaseApp.KoubeiOrderList. The three list methods read and write that one
 * shared field; adding goes through checkListLength, which halves the list once it exceeds
 * KOUBEILISTLIMIT, then appends the number if absent and stores a new copy.
 * createKoubeiItemDetails changes the passed item and its GroupPackageItem children in place and
 * ends by recomputing the item's buyPrice.
 */
package com.ixdenex.koubei.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.OrderPriceHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiItemDishInfo;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiPackageItemPropDetail;

import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KoubeiHelper {

    /**
     * 口碑订单内存里添加最多个数
     */
    public static final int KOUBEILISTLIMIT = 12;

    /**
     * 是否是口碑订单
     */
    public static boolean isKoubeiOrder(Order order) {
        // True only when the Koubei dinner setting is on, the shop has a non-empty Koubei shop id
        // and CTR_ONLINE_PRE_ORDER equals 1.
        Boolean isKoubei = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_KOUBEI_DINNER.getValue()) &&
                !TextUtils.isEmpty(BaseApp.getInstance().getShopperDetail().getKoubeiShopId()) && BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1;
        // A null order passes this part; a non-null order passes unless its outerSupportId is 5.
        Boolean isKoubeiPreOrder = order == null || (null != order && order.getOuterSupportId() != 5L);
        return isKoubei && isKoubeiPreOrder;
    }


    /**
     * 处理套餐子菜品转换为订单详情所需的json拼接字符串
     *
     * @param item 待处理的套餐
     */
    public static void createKoubeiItemDetails(Item item) {
        // Non-package items and packages with no sub-items return early, so their buyPrice is left
        // unchanged.
        if (!ItemHelper.isPackage(item)) {
            return;
        }
        // 获取子菜品信息
        List<GroupPackageItem> detailList = item.getItemDetails();
        if (DataUtil.isEmpty(detailList)) {
            return;
        }
        // 处理所有子菜品
        for (GroupPackageItem detailItem : detailList) {
            // 获取所有属性信息
            List<GroupPackageItemProp> propList = detailItem.getItemProps();
            // Sub-items without properties are skipped and keep whatever propDetail and
            // propertyDetail they already had.
            if (DataUtil.isEmpty(propList)) {
                continue;
            }
            // 定义已解析的属性列表
            List<KoubeiPackageItemPropDetail> detailPropList = new ArrayList<>();
            // Groups the names of 其它类型 properties by class, leaving out the 加料 class; it feeds
            // SALES_PROPERTY.
            Map<String, List<GroupPackageItemProp>> propClassAndDetail = new HashMap<>();
            // 做法，加料，规格
            String practice = "", practiceMoney = "", specification = "";
            // 处理属性
            for (GroupPackageItemProp prop : propList) {
                // 加价
                if (TextUtils.equals(prop.getTypeName(), "价格增加")) {
                    // Each 价格增加 property becomes one record of id, count, value and name in the
                    // propDetail JSON array.
                    KoubeiPackageItemPropDetail packageItemPropDetail = new KoubeiPackageItemPropDetail();
                    packageItemPropDetail.setPropId(String.valueOf(prop.getPropId()));
                    packageItemPropDetail.setNum(String.valueOf(prop.getCount()));
                    packageItemPropDetail.setPrice(String.valueOf(prop.getPropValue()));
                    packageItemPropDetail.setPropName(prop.getPropName());
                    detailPropList.add(packageItemPropDetail);
                }
                // 做法，加料
                if (TextUtils.equals(prop.getTypeName(), "其它类型")) {
                    if (TextUtils.equals(prop.getPropClassName(), "做法")) {
                        practice = prop.getPropName();
                    }
                    // practiceMoney is taken from every 其它类型 property, not only 做法, so the last
                    // one in the list wins; practice likewise keeps the last 做法 name.
                    practiceMoney = String.valueOf(prop.getPropValue());
                    if (!TextUtils.equals(prop.getPropClassName(), "加料")) {
                        if (propClassAndDetail.get(prop.getPropClassName()) == null) {
                            List<GroupPackageItemProp> detailPropValues = new ArrayList<>();
                            propClassAndDetail.put(prop.getPropClassName(), detailPropValues);
                        }
                        propClassAndDetail.get(prop.getPropClassName()).add(prop);
                    }

                    // Specification
                    specification = item.getType();
                }
            }

            detailItem.setPropDetail(JSONArray.toJSONString(detailPropList));
            KoubeiItemDishInfo itemDishInfo = new KoubeiItemDishInfo();
            // 做法
            itemDishInfo.setPRACTICE(practice);
            // 做法加料价格
            itemDishInfo.setPRACTICE_PRICE(practiceMoney);
            JSONObject valueArray = new JSONObject();
            // 解析属性
            Iterator<String> it = propClassAndDetail.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                List<GroupPackageItemProp> valuePropDetail = propClassAndDetail.get(key);
                JSONArray array = new JSONArray();
                for (GroupPackageItemProp prop : valuePropDetail) {
                    array.add(prop.getPropName());
                }
                valueArray.put(key, array);
            }

            // Example: two 其它类型 properties of class A named x and y give {"A":["x","y"]}; key
            // order follows HashMap iteration, and with no grouped class the value is an empty
            // string.
            itemDishInfo.setSALES_PROPERTY(valueArray.size() > 0 ? valueArray.toJSONString() : "");

            // 规格
            itemDishInfo.setSPECIFICATION(specification);
            detailItem.setPropertyDetail(JSONObject.toJSONString(itemDishInfo));
        }
        List<Item> orderItems = new ArrayList<>();
        orderItems.add(item);
        // The package's own price is recomputed from a one-item list after its sub-items are
        // annotated, and stored as buyPrice.
        double buyPrice = OrderPriceHelper.calcOrderTotalFee2(orderItems);
        // 单个售价
        item.setBuyPrice(buyPrice);
    }

    /**
     * 保存有效的口碑订单号
     */
    public static void add2KoubeiList(Order order, KoubeiOrderBean.OrdersBean koubeiOrderBean, String baseOrderNum) {
        // The order and the bean each add their number only when reachTime contains 立即;
        // baseOrderNum is added whenever it is non-empty, so one call adds up to three numbers.
        if (null != order && !TextUtils.isEmpty(order.getReachTime()) && order.getReachTime().contains("立即")) {
            add2KoubeiList(order.getOrderNum());
        }
        if (null != koubeiOrderBean && !TextUtils.isEmpty(koubeiOrderBean.getReachTime()) && koubeiOrderBean.getReachTime().contains("立即")) {
            add2KoubeiList(koubeiOrderBean.getOrderNum());
        }
        if (!NullUtil.isEmpty(baseOrderNum)) {
            add2KoubeiList(baseOrderNum);
        }
    }

    /**
     * 删除口碑订单号
     *
     * @param orderNum
     */
    public static void removeFromKoubeiList(String orderNum) {
        if (!NullUtil.isEmpty(orderNum)) {
            if (!NullUtil.isEmpty(BaseApp.getInstance().KoubeiOrderList)) {
                if (BaseApp.getInstance().KoubeiOrderList.contains(orderNum)) {
                    BaseApp.getInstance().KoubeiOrderList.remove(orderNum);
                }
            }
        }
    }

    /**
     * 当前口碑订单是否在列表中
     *
     * @param orderNum
     * @return
     */
    public static boolean isOrderInList(String orderNum) {
        if (!NullUtil.isEmpty(orderNum)) {
            if (!NullUtil.isEmpty(BaseApp.getInstance().KoubeiOrderList)) {
                return BaseApp.getInstance().KoubeiOrderList.contains(orderNum);
            }
        }
        return false;
    }

    private static void add2KoubeiList(String orderNum) {
        // Trimming runs before appending, so at 12 entries nothing is dropped and the list grows
        // to 13; at 13 the later 7 are kept and the new number makes 8.
        List<String> localList = checkListLength(BaseApp.getInstance().KoubeiOrderList);
        // A number is appended only when it is not already in the list.
        if (localList == null) {
            localList = new ArrayList<>();
        }
        if (!localList.contains(orderNum)) {
            localList.add(orderNum);
        }
        // The field is replaced with a fresh ArrayList copy after the in-place trim.
        BaseApp.getInstance().KoubeiOrderList = new ArrayList<>(localList);

    }

    /**
     * Trims the passed list in place and returns the same object; a null list, an empty one or one
     * of up to 12 entries comes back untouched.
     */
    private synchronized static List<String> checkListLength(List<String> koubeiList) {
        if (!NullUtil.isEmpty(koubeiList)) {
            if (koubeiList.size() > KOUBEILISTLIMIT) {
                // 超出上限时只保留后一半
                List<String> tempList = new ArrayList<>(koubeiList);
                koubeiList.clear();
                koubeiList.addAll(tempList.subList(tempList.size() / 2, tempList.size()));
            }
        }
        return koubeiList;
    }
}
