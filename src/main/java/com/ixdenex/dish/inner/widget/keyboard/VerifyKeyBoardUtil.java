/*
 * Holds the single keyboard helper for member voucher codes and member numbers, differing from its
 * base only in its default verify_keyboard layout.
 */
package com.ixdenex.dish.inner.widget.keyboard;

import com.ixdenex.dish.inner.utils.keyboard.BaseKeyBoardUtil;
import com.ixdenex.tablet.R;

/**
 * 会员券码、会员号输入键盘
 */
public class VerifyKeyBoardUtil extends BaseKeyBoardUtil<VerifyKeyBoardUtil> {

    /**
     * Created lazily on the first getInstance call.
     */
    private static class Holder {
        private static final VerifyKeyBoardUtil INSTANCE = new VerifyKeyBoardUtil();
    }

    public static VerifyKeyBoardUtil getInstance() {
        return Holder.INSTANCE;
    }

    private VerifyKeyBoardUtil() {
    }

    @Override
    protected int defaultKeyboardXml() {
        return R.xml.verify_keyboard;
    }
}
