/*
 * Declares a presenter class that has no fields or methods.
 */
package com.ixdenex.tablet.ui.shiftduty.presenter;

public class HandoverRecordPresenter {
}
