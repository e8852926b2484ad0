/*
 * Maps each package kind of a goods item to the int stored in isPackageGoods / is_package;
 * getValue returns that int.
 */
package com.ixdenex.kotlin.constant.enumer;

/**
 * 商品的套餐类型 (isPackageGoods / is_package)
 */
public enum PackageEnum {
    /** 普通商品 */
    NOT(0),
    /** 普通套餐 */
    ORDINARY(1),
    /** 组合套餐 */
    COMBINATION(2),
    /** 临时套餐 */
    TEMPORARY(3);

    private final int value;

    PackageEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
