/*
 * Gives each item-property type its int code as held in ItemProp.typeId, from 0 for plain
 * attributes up to 5 for refunds; getValue returns the code.
 */
package com.ixdenex.kotlin.constant.enumer;

/**
 * 商品属性的类型 (ItemProp.typeId)
 */
public enum PropDiscountEnum {
    /** 其他属性（做法等，按属性值加价） */
    OTHER_TYPE(0),
    /** 加价 */
    ADD_PRICE(1),
    /** 减价 */
    SUB_PRICE(2),
    /** 折扣方案（十分制） */
    DISCOUNT_SOLUTION(3),
    /** 赠送方案（价格为 0） */
    ZERO_PRICE(4),
    /** 退菜方案 */
    REFUND_SOLUTION(5);

    private final int value;

    PropDiscountEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
