/*
 * Carries an item's id, guid, quantity, an all-items flag and the amount actually paid. Static
 * helpers turn a list of these into lists of ids or guids, or fill parallel id and quantity lists.
 */
package com.ixdenex.base.bean;

import java.util.ArrayList;
import java.util.List;

public class BaseSimpleData {

    private Long id;
    private String itemGuid;
    /**
     * 菜品数量
     */
    private double num;
    /**
     * 是否全部更改
     */
    private boolean isAll;
    /**
     * 实际支付的金额
     */
    private double total;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItemGuid() {
        return itemGuid;
    }

    public void setItemGuid(String itemGuid) {
        this.itemGuid = itemGuid;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Gives null for a null list; otherwise one id per element in input order, null ids included.
     */
    public static List<Long> parserData(List<BaseSimpleData> baseSimpleDatas) {
        if (baseSimpleDatas == null) return null;
        List<Long> result = new ArrayList<>(baseSimpleDatas.size());
        for (BaseSimpleData baseSimpleData : baseSimpleDatas) {
            result.add(baseSimpleData.getId());
        }
        return result;
    }

    /**
     * Works like parserData: null in gives null out, otherwise one guid per element, in order.
     */
    public static List<String> parserDataGuid(List<BaseSimpleData> baseSimpleDatas) {
        if (baseSimpleDatas == null) return null;
        List<String> result = new ArrayList<>(baseSimpleDatas.size());
        for (BaseSimpleData baseSimpleData : baseSimpleDatas) {
            result.add(baseSimpleData.getItemGuid());
        }
        return result;
    }

    /**
     * Appends to the caller's lists instead of returning new ones, so when both lists start with
     * the same length, element i's id and num stay at the same index. If any argument is null,
     * nothing is added.
     */
    public static void parserData(List<BaseSimpleData> baseSimpleDatas, List<Long> itemIds, List<Double> itemAccount) {
        if (baseSimpleDatas == null || itemAccount == null || itemIds == null) {
            return;
        }
        for (BaseSimpleData baseSimpleData : baseSimpleDatas) {
            itemIds.add(baseSimpleData.getId());
            itemAccount.add(baseSimpleData.getNum());
        }
    }
}
