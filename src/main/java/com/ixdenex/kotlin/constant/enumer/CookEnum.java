/*
 * Each constant carries its int code, 0 to 3 in declaration order, and getValue returns that code.
 */
package com.ixdenex.kotlin.constant.enumer;

/**
 * 做法的加价方式 (ItemCookEty.cook_type)
 */
public enum CookEnum {
    /** 不加价 */
    NO_PLUS_PRICE(0),
    /** 固定加价 */
    PLUS_PRICE(1),
    /** 按数量加价 */
    BUY_UNIT_PLUS_PRICE(2),
    /** 按称重单位固定加价 */
    WEIGH_UNIT_PLUS_PRICE(3);

    private final int value;

    CookEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
