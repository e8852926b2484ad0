/*
 * Declares no methods, so implementing it requires no code.
 */
package com.ixdenex.dish.cate.listener;

public interface IClickCateCartListener{
}
