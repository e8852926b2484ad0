/*
 * Callbacks a template-details screen implements: show and hide a loading dialog, receive the
 * loaded receipt fields, and get the results of saving or restoring a template.
 */
package com.ixdenex.setting.function.receipt.ticket.view;

import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;

import java.util.List;

public interface ITicketStyleDetailsView {
    /**
     * 显示加载框
     */
    void showLoadDialog(String tips);

    /**
     * 加载完毕数据
     * @param datas
     */
    void onLoadTicketFiled(List<ReceiptField> datas);

    /**
     * 隐藏加载框
     */
    void hideLoadDialog();

    /**
     * 保存小票模板
     */
    void saveReceiptFiled();

    /**
     * 恢复默认
     */
    void restoreReceiptFiled(ReceiptTemplateEty receiptTemplateEty);

    /**
     * Failure counterpart of saveReceiptFiled. It carries a numeric code and a message.
     */
    void saveReceiptFiledFailed(int code, String message);
}
