/*
 * Holds two shared string constants, so code that stores and reads these keys uses the same text.
 */
package com.ixdenex.setting.goods.ai.utils;

public class AIMarkUtil {

    /**
     * 传递图片列表id
     */
    public static final String IMAGES_POSITON = "IMAGES_POSITON";
    /**
     *记录是不是在查看照片
     */
    public static final String IMAGE_TAG = "IMAGES_MODEL";
}
