/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.ixdenex.base.bean.thirdMember;

public class ThirdCouponPoints {
}
