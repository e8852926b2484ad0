/*
 * View callback receiving query and verify outcomes, each flag plus message.
 */
package com.ixdenex.dish.inner.view;

public interface IKoubeiVerifyView {

    void onLoadQueryResult(boolean isSuccess, String message);

    void onLoadVerifyResult(boolean isSuccess, String message);
}
