/*
 * Java entry point for emptiness checks. The String, array, List, Map and LongSparseArray
 * overloads pass straight to a Kotlin singleton; only the Collection overload is implemented here.
 */
package com.ixdenex.base.common.utils;

import android.util.LongSparseArray;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 判空工具。String、数组、List、Map、LongSparseArray 的判空由 Kotlin 的
 * {@link com.ixdenex.kotlin.utils.DataUtil} 完成（同一处规则），这里为 Java 代码提供静态入口，
 * 并补上其它集合（如 Set）的判空。
 */
public class DataUtil {

    private static final com.ixdenex.kotlin.utils.DataUtil KT = com.ixdenex.kotlin.utils.DataUtil.INSTANCE;

    /** 空、空白或文字 "null" 都算空 */
    public static boolean isEmpty(String str) {
        return KT.isEmpty(str);
    }

    public static <V> boolean isEmpty(V[] arr) {
        return KT.isEmpty(arr);
    }

    public static <V> boolean isEmpty(List<V> list) {
        return KT.isEmpty(list);
    }

    public static <K, V> boolean isEmpty(Map<K, V> map) {
        return KT.isEmpty(map);
    }

    public static <E> boolean isEmpty(LongSparseArray<E> array) {
        return KT.isEmpty(array);
    }

    /**
     * Overload resolution sends a List to the more specific List overload, so this one is reached
     * by Sets and other collections. Null counts as empty.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
