/*
 * Callbacks the setting presenter drives: delivering the sort list, showing and closing a loading
 * dialog, and passing the goods of each sort keyed by sort id.
 */
package com.ixdenex.print.inner.printersetting.network;

import com.ixdenex.base.bean.PrintGoodsBean;

import calsavel.bean.SortPromotion;

import java.util.List;
import java.util.Map;

public interface IPrinterSettingView {

    void getSortsSuccess(List<SortPromotion> sorts);
    void showLoadingDialog(String msg);
    void closeLoadingDialog();
    void getAllGoodsBySortId(Map<Long,List<PrintGoodsBean>> mapAllGoods);

}
