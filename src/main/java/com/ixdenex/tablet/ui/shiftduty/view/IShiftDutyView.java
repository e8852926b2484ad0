/*
 * Defines the callbacks a shift-duty screen implements so other code can refresh views, toggle
 * visibility, clear input, report upload query results, and read network and context state.
 */
package com.ixdenex.tablet.ui.shiftduty.view;

import android.content.Context;

import calsavel.bean.OrderExtend;

import java.util.List;

public interface IShiftDutyView {

    void refreshView(int index, Object object);

    void onLoadModifyImprestResult();

    void clearText();

    void refreshVisibleOrGone(int viewId, int visibility);


    void queryUploadExtendOrderSuccess(List<OrderExtend> orderExtends);

    boolean isOrderSource();

    boolean isNetwork();

    Context mContext();
}
