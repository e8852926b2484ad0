/*
 * Declares the three roles of the table-management screen as nested interfaces: IModel returns
 * RxJava Observables for loading area data and for adding, updating or deleting areas and tables,
 * IView takes the results as screen updates, and IPresenter takes the user's actions.
 */
package com.ixdenex.setting.table.view;

import com.ixdenex.base.bean.AreaInfo;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface TableManageContract {

    interface IModel {
        Observable<AreaInfo> getTableData(String shopId, String roomId, String buyer);

        Observable<String> addBatchTable(Map<String, Object> mapTag);

        Observable<String> addOrUpdateTable(Map<String, Object> mapTag);

        Observable<String> addTableArea(String shopId, String areaName, String buyerId);

        Observable<String> updateArea(String shopId, String roomId, String areaName, String buyerId);

        Observable<String> deleteTableArea(String shopId, String roomId, int type);

    }

    interface IView {

        void refreshTable();

        void initTableArea(List<AreaInfo.DataBean> areaListResult);

        void addTableArea(AreaInfo.DataBean tableAreaBean);

        void deleteTableArea();

        void showSyncButton();

        void setSyncPercent(String percent);

        void syncFinished(boolean finished);

        /**
         * Two onSuccess overloads: this one reports a single table together with a batch flag, and
         * the list form reports several tables at once.
         */
        void onSuccess(boolean isBtach, AreaInfo.DataBean.ChildrenBean tableBean);

        void onSuccess(List<AreaInfo.DataBean.ChildrenBean> tableList);

        void onFailure();

        void closeDialog();
    }

    interface IPresenter {

        void refresh();

        void addNewArea(String areaName);

        void updateArea(String areaId, String name);

        void deleteArea(int areaId);

        void addNewTable(Map<String,Object> map,boolean isBatch);

        void deleteTable(int areaId,int tableId,String name);
    }


}
