/*
 * Callbacks a presenter uses for an expert queue screen: loading dialog, queue list or failure,
 * operation and take-number results.
 */
package com.ixdenex.queue.inner.view;

import com.ixdenex.queue.bean.LineUpInfo;

import java.util.List;

public interface IQueueExpertView {

    void showLoadDialog(String showText);

    void hideLoadDialog();

    void loadSuccessQueue(List<LineUpInfo> lineUpInfo);

    void loadFailQueue(String failString);

    void loadOperateResult(String msg);

    void loadTakeNoResult(String resultString);
}
