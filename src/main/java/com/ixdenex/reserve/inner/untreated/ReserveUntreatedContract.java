/*
 * Defines the roles for the untreated-reservation list: the presenter runs searches and order-type
 * queries, and the view shows the resulting rows, its empty state and a loading dialog.
 */
package com.ixdenex.reserve.inner.untreated;

import android.app.Dialog;

import com.ixdenex.reserveapi.ICommonModel;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveSearchCondition;

import java.util.List;

public interface ReserveUntreatedContract {

    interface IModel extends ICommonModel{

    }
    interface IView {
        void refreshRecycleView(List<OrderReserveTable> datas);
        void showOrDismissView();
        Dialog createLoadingDialog();
        UntreatedRecyclerAdapter getAdapter();
    }

    interface IPresenter {
        void search(ReserveSearchCondition conditionl);

        void findDatasByOrderType(int orderType);

        void addNewData(OrderReserveTable data);
    }

}
