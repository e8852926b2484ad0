/*
 * Pairs one group item with the list of sub items under it, for two-level lists; both are set once
 * in the constructor and only read afterwards.
 */
package com.ixdenex.print.inner.bean;

import java.util.List;

/**
 * 二级列表的一组：组项（如分类）和它的子项（如该分类下的商品）。
 */
public class DataTree<K, V> {

    private K groupItem;
    private List<V> subItems;

    public DataTree(K groupItem, List<V> subItems) {
        this.groupItem = groupItem;
        this.subItems = subItems;
    }

    public K getGroupItem() {
        return groupItem;
    }

    public List<V> getSubItems() {
        return subItems;
    }
}
