/*
 * Discount-entry keyboard held as one shared instance, created lazily on the first getInstance
 * call.
 */
package com.ixdenex.dish.cate.widget.keyboard;

import com.ixdenex.dish.inner.utils.keyboard.BaseKeyBoardUtil;
import com.ixdenex.tablet.R;

/**
 * 整单折扣输入键盘
 */
public class KeyboardDiscountUtil extends BaseKeyBoardUtil<KeyboardDiscountUtil> {

    /**
     * The JVM initializes Holder once, on first access, and that builds the single instance.
     */
    private static class Holder {
        private static final KeyboardDiscountUtil INSTANCE = new KeyboardDiscountUtil();
    }

    public static KeyboardDiscountUtil getInstance() {
        return Holder.INSTANCE;
    }

    private KeyboardDiscountUtil() {
    }

    @Override
    protected int defaultKeyboardXml() {
        return R.xml.discount_keyboard;
    }
}
