/*
 * View callback that receives the list of dining areas once loaded.
 */
package com.ixdenex.dish.inner.view;

import calsavel.bean.DiningArea;

import java.util.List;

public interface IBindTableView {

    void onLoadTable(List<DiningArea> list);
}
