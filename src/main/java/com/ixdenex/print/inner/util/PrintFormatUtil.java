/*
 * Prepares order items for printing. It groups items into named ticket sections, builds the
 * bracketed description text shown beside an item name, and merges matching lines into one item
 * with summed quantity and property price. mergeItems builds its merge key partly from the
 * four-argument getDescription, so changing that text changes which items merge. Grouping and
 * merging both keep first-appearance order through LinkedHashMap.
 */
package com.ixdenex.print.inner.util;

import android.text.TextUtils;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.PrintUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.kotlin.utils.order.ItemHelper;

import calsavel.bean.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrintFormatUtil {


    /**
     * When mIsPrint is false, returns one section keyed "defalut" that holds the given list
     * itself. Otherwise it groups by category: ticket types 101 and 103 read each item's own
     * category name, and any other type looks the name up by goods id.
     */
    public static Map<String, List<Item>> printWithCategory(List<Item> itemList, boolean mIsPrint, long printTicketType) {

        Map<String, List<Item>> itemCategoryMap = new LinkedHashMap<>();
        if (!mIsPrint) {
            // 1 不按照类别打印
            itemCategoryMap.put("defalut", itemList);
        } else {
            // 按照类别打印
            if (101L == printTicketType || 103L == printTicketType) {
                // 取商品自身的类别名称
                itemCategoryMap = PrintFormatUtil.getItemCategory4CategoryName(itemList);
            } else {
                //系统默认
                itemCategoryMap = PrintFormatUtil.getItemCategory(itemList);
            }
        }
        return itemCategoryMap;
    }


    /**
     * Makes one SortPromotionBiz lookup by goods id per item, and items with no name go to the
     * "其他" section. Sections follow the order of their first item, e.g. categories A, B, A give
     * sections A then B, with both A items in input order. Null or empty input gives an empty map.
     */
    private static Map<String, List<Item>> getItemCategory(List<Item> items) {
        Map<String, List<Item>> itemCategoryMap = new LinkedHashMap<>();
        if (items != null && items.size() > 0) {
            for (Item item : items) {
                String categoryName = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSortNameByGoodsId(item.getGoodsId());
                if (TextUtils.isEmpty(categoryName)) {
                    categoryName = "其他";
                }
                if (!itemCategoryMap.containsKey(categoryName)) {
                    itemCategoryMap.put(categoryName, new ArrayList<Item>());
                }
                List<Item> lst = itemCategoryMap.get(categoryName);
                lst.add(item);
            }
        }
        return itemCategoryMap;
    }

    /**
     * Same grouping as getItemCategory, but uses the name stored on the item, so no lookup is
     * made.
     */
    private static Map<String, List<Item>> getItemCategory4CategoryName(List<Item> items) {
        Map<String, List<Item>> itemCategoryMap = new LinkedHashMap<>();
        if (items != null && items.size() > 0) {
            for (Item item : items) {
                String categoryName = item.getCategoryName();
                if (TextUtils.isEmpty(categoryName)) {
                    categoryName = "其他";
                }
                if (!itemCategoryMap.containsKey(categoryName)) {
                    itemCategoryMap.put(categoryName, new ArrayList<Item>());
                }
                List<Item> lst = itemCategoryMap.get(categoryName);
                lst.add(item);
            }
        }
        return itemCategoryMap;
    }

    /**
     * Joins the 等叫 marker, goods description, property description and remark with single spaces,
     * skipping empty parts, and wraps the result in brackets. Returns "" when every part is empty.
     * For example, isStand false, goodDesc ",spicy", goodPropDesc "large" and remark null give
     * "[spicy large]".
     */
    public static String getDescription(boolean isStand, String goodDesc, String goodPropDesc, String remark) {
        StringBuilder sb = new StringBuilder();
        if (isStand) {
            sb.append("等叫");
        }
        if (!TextUtils.isEmpty(goodDesc)) {
            // Only one leading comma is removed; ",,spicy" keeps one comma.
            if (goodDesc.startsWith(",")) {
                goodDesc = goodDesc.replaceFirst(",", "");
            }
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(goodDesc);
        }
        if (!TextUtils.isEmpty(goodPropDesc)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(goodPropDesc);
        }
        if (!TextUtils.isEmpty(remark)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(remark);
        }
        // A result made only of whitespace, e.g. goodDesc " " alone, returns "" rather than "[ ]".
        if (TextUtils.isEmpty(sb.toString().trim())) {
            return "";
        }
        if (sb.length() > 0) {
            sb.insert(0, "[");
            sb.insert(sb.length(), "]");
        }
        return sb.toString();
    }

    /**
     * Same rules as the four-argument form, without a remark, and a leading comma in goodDesc is
     * kept.
     */
    public static String getDescription(boolean isStand, String goodDesc, String goodPropDesc) {
        StringBuilder sb = new StringBuilder();
        if (isStand) {
            sb.append("等叫");
        }
        if (!TextUtils.isEmpty(goodDesc)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(goodDesc);
        }
        if (!TextUtils.isEmpty(goodPropDesc)) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(goodPropDesc);
        }
        if (TextUtils.isEmpty(sb.toString().trim())) {
            return "";
        }
        if (sb.length() > 0) {
            sb.insert(0, "[");
            sb.insert(sb.length(), "]");
        }
        return sb.toString();
    }


    /**
     * 打印合并菜品
     * 菜品id,菜名,备注,价格,做法,做法价格
     */
    public static List<Item> mergeItems(List<Item> itemList, long saleType) {

        // Items with equal keys are collected in first-appearance order. Each group later becomes
        // one clone of its first item.
        Map<String, List<Item>> itemMap = new LinkedHashMap<>();
        int packageId = 0;
        for (Item item : itemList) {
            StringBuilder key = new StringBuilder();
            //相同ID的套餐单独打印
            if (2 == item.getIsPackageGoods()) {
                key.append(item.getGoodsNameAndSpec());
                key.append(packageId);
                packageId++;
            } else {
                String goodsNameAndSpec = item.getGoodsNameAndSpec().trim();
                String goodsDesc = item.getGoodsDesc();
                String propdesc = item.getPropdesc();
                String goodsRemark = item.getGoodsRemark();
                // Marker text is stripped before the key is built, so lines that differ only by
                // these markers merge.
                if(!TextUtils.isEmpty(goodsDesc)) {
                    goodsDesc = goodsDesc.replace("cjf", "").replace("dbh", "");
                }
                if(!TextUtils.isEmpty(propdesc) && propdesc.contains("(退 菜)")) {
                    propdesc = propdesc.replace("(退 菜)", "");
                }
                if(!TextUtils.isEmpty(goodsDesc) && goodsDesc.contains("[加菜]")) {
                    goodsDesc = goodsDesc.replace("[加菜]", "");
                }
                // For sale type 72 the name takes ItemHelper's price and property text instead of
                // the bracketed description, so the stand-by state does not enter the key.
                if (72L == saleType) {
                    String priceDesc = ItemHelper.INSTANCE.spliceItemPricePropDesc4Print(item);
                    goodsNameAndSpec += priceDesc;
                } else {
                    int standBy = item.getStandBy();
                    boolean isStand = false;
                    if (1 == standBy) {
                        isStand = true;
                    }
                    // 属性 规格 备注
                    String propertyStr = getDescription(isStand, goodsDesc, propdesc, item.getGoodsRemark());
                    if (!TextUtils.isEmpty(propertyStr)) {
                        goodsNameAndSpec = goodsNameAndSpec + " " + propertyStr;
                    }
                }


                // The key joins goods id, the decorated name, remark and temporary price with
                // underscores. Two lines merge only if all of these match, and type 72 also needs
                // the same formatted properties and property price.
                key.append(item.getGoodsId()).append("_")
                        .append(goodsNameAndSpec)
                        .append("_").append(goodsRemark)
                        .append("_").append(item.getTemp_price());
                if (72L == saleType) {
                    key
                            .append("_").append(PrintUtil.formatPropDesc(item, 2))
                            .append("_").append(PriceHelper.getItemPropPrice(item, item.getItemProps()));
                }
            }
            List<Item> tmp = itemMap.get(key.toString());
            if (tmp == null) {
                tmp = new ArrayList<>();
            }
            tmp.add(item);
            // tmp is new only when the key was absent, so put runs once per key and later items
            // are appended to the stored list.
            if (!itemMap.containsKey(key.toString())) {
                itemMap.put(key.toString(), tmp);
            }
        }
        Set<Map.Entry<String, List<Item>>> entries = itemMap.entrySet();
        List<Item> resutls = new ArrayList<>();
        Iterator<Map.Entry<String, List<Item>>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<Item>> entry = iterator.next();
            List<Item> tmp = entry.getValue();
            if (tmp != null && tmp.size() > 0) {
                Item ite = null;
                try {
                    // The group's first item is cloned and stands in for the group, so its other
                    // fields are what gets printed. If cloning throws, the group is left out of
                    // the result.
                    ite = (Item) tmp.get(0).clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                if (ite != null) {
                    // e.g. a group with counts 1 and 2 and a property price of 0.5 each gives a
                    // merged count of 3 and a property price of 1.0, both passed through
                    // DoubleUtil.maybe.
                    double count = 0;
                    double propPriceTotal = 0.0;
                    for (Item item : entry.getValue()) {
                        count += item.getBuyConut();
                        // 属性价格
                        double propPrice = PriceHelper.getItemPropPrice(item, item.getItemProps());
                        propPriceTotal += propPrice;
                    }
                    ite.setBuyConut(DoubleUtil.maybe(count));
                    // 属性价格总数
                    ite.setPropPrice(DoubleUtil.maybe(propPriceTotal));
                    resutls.add(ite);
                }
            }
        }
        return resutls;
    }
}
