/*
 * An empty model class; ReceiptDetailPresenter.createModel returns null instead of an instance.
 */
package com.ixdenex.setting.function.receipt.old.model;

public class ReceiptDetailModel {
}
