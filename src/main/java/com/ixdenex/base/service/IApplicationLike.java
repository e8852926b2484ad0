/*
 * Two-call lifecycle contract, onCreate and onStop; it is the type that IManager.registerComponent
 * returns.
 */
package com.ixdenex.base.service;

public interface IApplicationLike {
    void onCreate();
    void onStop();
}
