/*
 * Holds only the CornerType enum, whose single value is ALL.
 */
package com.ixdenex.dish.inner.utils;

/**
 * 图片圆角：哪些角做圆角 (ImageLoader 的参数)
 */
public class RoundedCornersTransformation {

    public enum CornerType {
        /**
         * 四个角
         */
        ALL
    }
}
