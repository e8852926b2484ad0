/*
 * Callback contract that a dining-area screen implements. Through it the screen shows and hides
 * loading and payment-check dialogs, displays order details, totals and number changes, and
 * exposes its activity, grid view and reminder items to the code that drives it.
 */
package com.ixdenex.diningarea.inner.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.ixdenex.diningarea.inner.widget.CheckPayStateDialog;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.List;

public interface IDiningAreaView {


    void getRemove();

    void postPrintReminder();

    void showBookingAlertDialog(DiningArea diningArea, int ready, String pname);

    void postDelayed();

    void diningAreaStateOperate(int diningType, String tableName, DiningArea diningArea);

    void upDateCountNum(int count);

    void postPrintRemove();

    void hideLoadingDialog();

    void showLoadingDialog(String title);

    void cleaningMachineJump(DiningArea diningArea);

    /**
     * The payment-check dialog is opened with an order, can be fetched through
     * getDialogCheckPayState while it is open, and is closed through dialogCheckPayStateDismiss.
     */
    void dialogCheckPayState(Order order);

    CheckPayStateDialog getDialogCheckPayState();

    void dialogCheckPayStateDismiss();

    int getSizeCount();

    void refundByOrder(Order order);

    List<Item> getRemindItems();

    /**
     * Receives the total item count as an int and the total price already formatted as a String.
     */
    void onLoadTotalPrice(final int countTotal, final String priceTotal);

    GridView getGridView();

    void onChangeNumber(final String orderNumber, int changeValue);

    /**
     * Returns a FragmentActivity rather than a plain Context, so callers can use it as an
     * activity.
     */
    FragmentActivity getContext();

    void showRightOrderDetails(List<Item> items, double count, final String orderNumber);

    void resultOrder(final Order order);

    void unPayFinish();

    void showChangeNumberDialog(Bundle bundle);
}
