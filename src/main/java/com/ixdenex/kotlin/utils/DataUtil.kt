/*
 * Null-or-empty checks for strings, arrays, lists, maps and LongSparseArray, with each overload
 * returning true when its argument is null or holds nothing.
 */
package com.ixdenex.kotlin.utils

import android.util.LongSparseArray

object DataUtil {

    fun isEmpty(str: String?): Boolean {
        // Whitespace-only text and the literal text "null" also count as empty, so "  " and "null"
        // both return true.
        return str == null || str.isBlank() || "null" == str
    }

    fun <V> isEmpty(arr: kotlin.Array<V>?): Boolean {
        return arr == null || arr.size == 0
    }

    fun <V> isEmpty(arr: List<V>?): Boolean {
        return arr == null || arr.isEmpty()
    }

    fun <K, V> isEmpty(map: Map<K, V>?): Boolean {
        return map == null || map.isEmpty()
    }

    fun <E> isEmpty(map: LongSparseArray<E>?): Boolean {
        return map == null || map.size() == 0
    }

    @JvmStatic
    fun main(args: kotlin.Array<String>) {
        val map = LongSparseArray<Any>()
        var isEmpty = DataUtil.isEmpty(map)
        println(isEmpty)
    }

}
