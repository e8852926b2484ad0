/*
 * Callbacks TicketStylePresenter drives: a loading dialog shown before the template query and
 * hidden on completion, plus the grouped template map, or null on failure.
 */
package com.ixdenex.setting.function.receipt.ticket.view;

import calsavel.bean.ReceiptTemplateEty;

import java.util.List;
import java.util.Map;

public interface ITicketStyleView {
    /**
     * 显示加载框
     */
    void showLoadDialog(String tips);

    /**
     * 隐藏加载框
     */
    void hideLoadDialog();

    /**
     * 加载完毕数据
     *
     * @param templateEtyList
     */
    void onLoadTicketTemplate(Map<String,List<ReceiptTemplateEty>> templateEtyList);
}
