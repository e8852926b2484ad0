/*
 * Sorts item, receipt-field and receipt-column lists in place by a numeric key; null lists and
 * lists with fewer than two elements are left untouched. Collections.sort is stable, so elements
 * with equal keys keep their original relative order.
 */
package com.ixdenex.base.common.utils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import calsavel.bean.Item;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;

/**
 * 列表排序
 */
public class CollectionsUtil {

    private static final Comparator<Item> ITEM_ID = new Comparator<Item>() {
        @Override
        public int compare(Item o1, Item o2) {
            // Long.compare avoids the overflow that subtracting two ids could cause.
            return Long.compare(o1.getItemId(), o2.getItemId());
        }
    };

    /** 订单商品按商品记录 ID 升序 */
    public static void sortAsc(List<Item> items) {
        if (items == null || items.size() < 2) return;
        Collections.sort(items, ITEM_ID);
    }

    /** 订单商品按商品记录 ID 降序 */
    public static void sortDesc(List<Item> items) {
        if (items == null || items.size() < 2) return;
        // reverseOrder still returns 0 for ties, so equal ids keep their input order after a
        // descending sort.
        Collections.sort(items, Collections.reverseOrder(ITEM_ID));
    }

    /** 票据字段按行索引升序 */
    public static void sortAscReceiptField(List<ReceiptField> fields) {
        if (fields == null || fields.size() < 2) return;
        Collections.sort(fields, new Comparator<ReceiptField>() {
            @Override
            public int compare(ReceiptField o1, ReceiptField o2) {
                // Integer.compare instead of subtraction, so very large or negative indexes still
                // sort correctly.
                return Integer.compare(o1.getIndex(), o2.getIndex());
            }
        });
    }

    /** 票据商品列按排序号升序 */
    public static void sortAscReceiptGoodsColumn(List<ReceiptGoodsColumn> columns) {
        if (columns == null || columns.size() < 2) return;
        Collections.sort(columns, new Comparator<ReceiptGoodsColumn>() {
            @Override
            public int compare(ReceiptGoodsColumn o1, ReceiptGoodsColumn o2) {
                // Same stable, in-place ordering; columns with equal sort indexes keep their input
                // order.
                return Integer.compare(o1.getSort_index(), o2.getSort_index());
            }
        });
    }
}
