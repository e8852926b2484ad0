/*
 * One-method generic callback that delivers a single value of type T.
 */
package com.ixdenex.base.service;

public interface ICallback<T> {
    void callback(T data);
}
