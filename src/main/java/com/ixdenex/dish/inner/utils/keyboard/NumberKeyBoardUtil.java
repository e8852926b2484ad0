/*
 * One number keyboard shared by the whole app, created on the first getInstance through the holder
 * class, with number_keyboard as its default layout. Each screen must run initKeyBoard again for
 * its own views.
 */
package com.ixdenex.dish.inner.utils.keyboard;

import com.ixdenex.tablet.R;

/**
 * 数字键盘 (数量、重量、折扣、价格)
 */
public class NumberKeyBoardUtil extends BaseKeyBoardUtil<NumberKeyBoardUtil> {

    private static class Holder {
        private static final NumberKeyBoardUtil INSTANCE = new NumberKeyBoardUtil();
    }

    public static NumberKeyBoardUtil getInstance() {
        return Holder.INSTANCE;
    }

    private NumberKeyBoardUtil() {
    }

    @Override
    protected int defaultKeyboardXml() {
        return R.xml.number_keyboard;
    }
}
