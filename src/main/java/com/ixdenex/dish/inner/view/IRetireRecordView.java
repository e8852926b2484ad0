/*
 * View callback that receives a retire-record result as one string.
 */
package com.ixdenex.dish.inner.view;

public interface IRetireRecordView {

    void onLoadResult(String result);
}
