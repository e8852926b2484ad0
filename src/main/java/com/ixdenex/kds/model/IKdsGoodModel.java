/*
 * Read-only contract for a good: id, name, price and owning category id; isShowAtKds reports its
 * display flag as an int, not a boolean.
 */
package com.ixdenex.kds.model;

public interface IKdsGoodModel {

    String getGoodId();

    String getGoodName();

    double getGoodPrice();

    String getCategoryId();

    int isShowAtKds();
}
