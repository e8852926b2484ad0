/*
 * An empty model class; ReceiptPresenter.createModel returns null instead of an instance.
 */
package com.ixdenex.setting.function.receipt.old.model;

public class ReceiptModel {
}
