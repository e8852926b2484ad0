/*
 * Callbacks for the equal-call toggle, pack toggle and price modification.
 */
package com.ixdenex.dish.cate.listener;

public interface IGoodsListener {
    void onClickEqualCall(boolean checked);
    void onClickPack(boolean isPack);
    void onClickModifyPrice();
}
