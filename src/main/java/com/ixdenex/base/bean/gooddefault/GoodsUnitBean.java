/*
 * Declares an empty class with no fields, methods or constructors of its own.
 */
package com.ixdenex.base.bean.gooddefault;

public class GoodsUnitBean {
}
