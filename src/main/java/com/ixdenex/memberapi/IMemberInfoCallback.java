/*
 * Generic callback that delivers a looked-up member of type T with a message.
 */
package com.ixdenex.memberapi;

public interface IMemberInfoCallback<T> {
    public void onLoadMemberInfo(String message, T result);
}
