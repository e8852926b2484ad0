/*
 * Reorders order items so that each return record follows the item it refers to. An optional
 * stable sort by sortId runs first. Then returns whose original is present are taken out and
 * re-inserted after that original, behind any returns already placed there. The input list is
 * copied and never modified.
 */
package com.ixdenex.base.common.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import calsavel.bean.Item;

/**
 * 订单商品分组排序：退菜记录（isBack = 1，backItemId 指向原商品的 _id）紧跟在原商品之后
 */
public class ItemSortHelper {

    /**
     * @param items      订单商品
     * @param bySortId   先按排序 ID (sortId) 升序（没有排序 ID 的在后，保持原顺序）
     * @return 排好序的新列表
     */
    public static List<Item> orderItemSort(List<Item> items, boolean bySortId) {
        List<Item> source = new ArrayList<>();
        if (items == null) return source;
        source.addAll(items);
        if (bySortId) {
            Collections.sort(source, new Comparator<Item>() {
                @Override
                public int compare(Item o1, Item o2) {
                    Long s1 = o1.getSortId();
                    Long s2 = o2.getSortId();
                    // Items without a sortId go last; Collections.sort is stable, so ties keep
                    // their input order.
                    if (s1 == null) return s2 == null ? 0 : 1;
                    if (s2 == null) return -1;
                    return s1.compareTo(s2);
                }
            });
        }
        List<Item> backItems = new ArrayList<>();
        List<Item> result = new ArrayList<>();
        for (Item item : source) {
            // A return whose original is missing, or whose backItemId points to another return,
            // stays where it is, because findById skips return records.
            if (item.getIsBack() == 1 && item.getBackItemId() != null && findById(source, item.getBackItemId()) != null) {
                backItems.add(item);
            } else {
                result.add(item);
            }
        }
        for (Item back : backItems) {
            int index = result.indexOf(findById(result, back.getBackItemId()));
            if (index < 0) {
                result.add(back);
                continue;
            }
            // 跳过已排在原商品后面的退菜记录
            int insert = index + 1;
            // Returns for the same original keep their sorted order. With the original at index 2
            // and returns A then B, A goes to 3; B skips past A and goes to 4.
            while (insert < result.size() && result.get(insert).getIsBack() == 1
                    && back.getBackItemId().equals(result.get(insert).getBackItemId())) {
                insert++;
            }
            result.add(insert, back);
        }
        return result;
    }

    private static Item findById(List<Item> items, Long id) {
        for (Item item : items) {
            if (item.getIsBack() != 1 && id.equals(item.get_id())) return item;
        }
        return null;
    }
}
