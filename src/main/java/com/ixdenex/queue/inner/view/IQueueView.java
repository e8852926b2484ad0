/*
 * Callbacks that deliver a queue screen's config flag, its table types, remote take-number data or
 * a failure message.
 */
package com.ixdenex.queue.inner.view;

import calsavel.bean.TableType;

import java.util.List;

public interface IQueueView {

    void loadSuccessConfig(String isEntryTable);

    void loadSuccessTableType(List<TableType> tableType);

    void loadRemoteTakeNo(String data);

    void loadFailQueue(String failString);
}
