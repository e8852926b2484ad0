/*
 * Callbacks a presenter uses for a simple queue screen: loading dialog, queue list or failure, and
 * operation results.
 */
package com.ixdenex.queue.inner.view;

import com.ixdenex.queue.bean.LineUpInfo;

import java.util.List;

public interface IQueueSimpleView {
    void showLoadDialog(String showText);

    void hideLoadDialog();

    void loadSuccessQueue(List<LineUpInfo> lineUpInfo);

    void loadFailQueue(String failString);

    void loadOperateResult(String msg);
}
