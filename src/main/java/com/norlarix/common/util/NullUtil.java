/*
 * Checks whether strings and collections are null or empty.
 */
package com.norlarix.common.util;

import java.util.Collection;

/**
 * 判空
 */
public class NullUtil {

    /** null 或空串 */
    public static boolean isEmpty(String str) {
        // A string made only of spaces is not treated as empty.
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
