/*
 * Holds the single keyboard helper used for Koubei and group-buy voucher codes, identical to its
 * base except for the default koubei_verify_keyboard layout.
 */
package com.ixdenex.dish.inner.widget.keyboard;

import com.ixdenex.dish.inner.utils.keyboard.BaseKeyBoardUtil;
import com.ixdenex.tablet.R;

/**
 * 口碑/团购券码输入键盘
 */
public class KoubeiVerifyKeyBoardUtil extends BaseKeyBoardUtil<KoubeiVerifyKeyBoardUtil> {

    /**
     * Created lazily on the first getInstance call.
     */
    private static class Holder {
        private static final KoubeiVerifyKeyBoardUtil INSTANCE = new KoubeiVerifyKeyBoardUtil();
    }

    public static KoubeiVerifyKeyBoardUtil getInstance() {
        return Holder.INSTANCE;
    }

    private KoubeiVerifyKeyBoardUtil() {
    }

    @Override
    protected int defaultKeyboardXml() {
        return R.xml.koubei_verify_keyboard;
    }
}
