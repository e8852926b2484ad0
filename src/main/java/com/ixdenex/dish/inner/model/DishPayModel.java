/*
 * Declares an empty model class with no fields or methods.
 */
package com.ixdenex.dish.inner.model;

public class DishPayModel {

}
