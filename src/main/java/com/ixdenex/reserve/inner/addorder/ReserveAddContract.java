/*
 * Declares the model, view and presenter roles of the add- and edit-reservation screen. The model
 * uploads an order. The view gets callbacks for table names, completion and when to show table
 * selection. The presenter holds areas, tables, selection and booked tables, and turns selection
 * into the order's tables and JSON.
 */
package com.ixdenex.reserve.inner.addorder;

import android.app.Dialog;

import com.ixdenex.base.bean.HttpResult;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.RelativeReserveTable;
import calsavel.bean.ReserveConfig;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ReserveAddContract {
	
	interface IModel {
		Observable<HttpResult<OrderReserveTable>> uploadReserveOrder(OrderReserveTable reserveTable);
	}
	
	interface IView {
		/**
		 * The returned dialog is handed to the presenter's subscribers, which show it while a
		 * request runs.
		 */
		Dialog createLoadingDialog();
		
		void showSelectTableName(String msg);
		
		void finishAddReserveData(OrderReserveTable reserveTable);
		
		void showSelectTableView();
		
		void finishAndFixData(OrderReserveTable preReserve);
	}
	
	interface IPresenter {
		
		void checkSelectTables();
		
		void addReserveOrder(OrderReserveTable orderReserve);
		
		void fixTableMsg(OrderReserveTable orderReserve, String reserveNum);
		
		void fixReserveOrder(OrderReserveTable orderReserve);
		
		void findAllDiningAreas();
		
		List<DiningArea> getAreas();
		
		Map<String, List<DiningArea>> getAreaTables();
		
		void onConfirm(List<DiningArea> selTableList);
		
		void initSelectDiningArea(List<RelativeReserveTable> reserveTables);
		
		List<DiningArea> getSeletList();
		
		List<DiningArea> getHaveReserveTables();
		
		/**
		 * When isChangeTable is true, selected tables that clash with bookings at eatTime are also
		 * dropped.
		 */
		void findRelativeTablesByDate(Date eatTime, boolean isChangeTable);
		
		void setInitData(OrderReserveTable preReserve);
		
		/**
		 * type is compared with TableType values to choose between filtering by table type and
		 * returning all tables of the area.
		 */
		List<DiningArea> getTablesByPos(int position, int type);
		
		String getSelectTableJson(OrderReserveTable tableType);
		
		ReserveConfig getConfig();
	}
}
