/*
 * Class that declares no fields, constructors or methods of its own.
 */
package com.ixdenex.dish.inner.view;

public class IPromotionView {
}
