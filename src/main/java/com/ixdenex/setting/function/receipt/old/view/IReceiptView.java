/*
 * The single callback through which ReceiptPresenter delivers the loaded receipt template list.
 */
package com.ixdenex.setting.function.receipt.old.view;

import calsavel.bean.ReceiptGvBean;

import java.util.List;

public interface IReceiptView {

    void LoadData(List<ReceiptGvBean> list);  //加载数据
}
