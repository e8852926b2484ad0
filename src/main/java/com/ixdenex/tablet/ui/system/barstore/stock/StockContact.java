/*
 * Declares the MVP contract for the stock screen: the view shows bar document items, a loading
 * dialog and an empty state; the model queries and saves items over HTTP and broadcasts changes;
 * the presenter turns searches and quantity edits into model calls and view updates.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.app.Dialog;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.invoicing.BarStock;

import calsavel.bean.BarDocumentItem;

import java.util.List;

import rx.Observable;

public interface StockContact {
    interface IView {
        Dialog createLoadingDialog();
        void refreshData(List<BarDocumentItem> list);
        void showOrDismisEmpty();
        void changedItemData(BarDocumentItem item);
        void setAdapterBtnEnable(boolean enable);
    }

    interface IModel {
        Observable<HttpResult<BarStock>> findDatasByCondition(String bar_code,String curentDate,int docType);
        /**
         * The double is the quantity entered for the item, not a scanned code.
         */
        Observable<HttpResult<BarStock>> saveChangedData(String bar_code, BarDocumentItem item, double scanCode,int docType);
        void notifyBarChanged(String bar_code, BarDocumentItem item);
    }

    interface IPresenter {
        void findDatasByCondition( String bar_code,String date);
        void findByGoodsName(String goodsName);
        List<BarDocumentItem> getDatas();
        void changedGoodNum(BarDocumentItem item, String num);
    }
}
