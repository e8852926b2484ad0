/*
 * A LinkedList that drops items from the head before each add(T), so that add never grows it past
 * capacity. Other insert methods such as addLast or add(int, T) are not limited.
 */
package com.ixdenex.base.common.utils;

import java.util.LinkedList;

/**
 * 固定容量的链表：超出容量时丢弃最早加入的元素
 */
public class FixSizeLinkedList<T> extends LinkedList<T> {

    private final int capacity;

    public FixSizeLinkedList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(T t) {
        while (size() >= capacity) {
            removeFirst();
        }
        return super.add(t);
    }
}
