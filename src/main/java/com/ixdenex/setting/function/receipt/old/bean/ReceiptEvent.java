/*
 * An empty class; ReceiptDetailPresenter posts instances on the EventBus under the tag "receipt".
 */
package com.ixdenex.setting.function.receipt.old.bean;

public class ReceiptEvent {
}
