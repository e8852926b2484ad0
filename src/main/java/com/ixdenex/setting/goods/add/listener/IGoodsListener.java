/*
 * Callbacks for price, shelf and lock taps, each receiving a position.
 */
package com.ixdenex.setting.goods.add.listener;

public interface IGoodsListener {

    void onClickChangePrice(int position);

    void onClickShelfFood(int postion);

    void onClickLockFood(int postion);
}
