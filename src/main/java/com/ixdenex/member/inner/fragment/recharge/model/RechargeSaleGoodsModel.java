/*
 * Declares an empty class; it has no fields or methods.
 */
package com.ixdenex.member.inner.fragment.recharge.model;

public class RechargeSaleGoodsModel {
}
