/*
 * Drives the stock screen: a bar code search loads a document's goods list into datas, remembers
 * the bar code and date, and enables the add buttons only for today's document. Quantity changes
 * go through changedGoodNumByType, which saves via the model, updates the item in place on
 * success, broadcasts the bar code change and then refreshes that one row. findByGoodsName filters
 * datas locally. Each request is registered with addSubscription and shows the view's shared
 * loading dialog.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.text.TextUtils;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.invoicing.BarStock;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.tablet.R;

import calsavel.bean.BarDocumentItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class StockPresenter extends MVPPresenter<StockContact.IView, StockModel> implements StockContact.IPresenter {

    /**
     * Bar code of the last non-empty search; later saves and change notices use it.
     */
    protected String barCode;
    /**
     * Holds the last successful query's list, which may be null when the server returns no data;
     * name filtering reads from it.
     */
    private List<BarDocumentItem> datas;
    /**
     * Date of the last non-empty search, compared with today to decide whether editing is allowed.
     */
    private String curentDate;

    @Override
    protected StockModel createModel() {
        if (model == null) {
            model = new StockModel();
        }
        return model;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void findDatasByCondition(String barCode, String date) {//入库单查询
        // docType 1 selects this screen's document type; subclasses can call findDataByCondition
        // with another type.
        findDataByCondition(barCode,date,1);
    }

    @Override
    public void findByGoodsName(String goodsName) {
        List<BarDocumentItem> itemArrayList = new ArrayList<>();
        // With nothing loaded the view is left as it is and only the no-product toast appears.
        if (datas != null && datas.size() > 0) {
            for (BarDocumentItem item : datas
                    ) {
                // Case-sensitive substring match; an empty goodsName matches every non-null item.
                if (item != null && item.getName().contains(goodsName)) {
                    itemArrayList.add(item);
                }
            }
            // Only the filtered copy is shown; datas keeps the full list, so the next name search
            // again filters everything loaded.
            view.refreshData(itemArrayList);
            view.showOrDismisEmpty();
        }
        if (itemArrayList.size() == 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_temporary_no_product));
        }
    }

    protected void findDataByCondition(String barCode, String date,int docType) {
        // An empty bar code skips the request and only refreshes the empty-state layout; barCode
        // and date keep their previous values.
        if (TextUtils.isEmpty(barCode)) {
            view.showOrDismisEmpty();
            return;
        }
       this.barCode = barCode;//记录条码
        this.curentDate=date;
        // The map step unwraps the response: success yields the goods list, or null when data is
        // missing, and failure throws ApiException with the server message, ending the stream as
        // an error.
        addSubscription(model.findDatasByCondition(barCode, date,docType).map(new Func1<HttpResult<BarStock>, List<BarDocumentItem>>() {
            @Override
            public List<BarDocumentItem> call(HttpResult<BarStock> barStockHttpResult) {
                if (barStockHttpResult.isSuccess()) {
                    BarStock barStock = barStockHttpResult.getData();
                    if (barStock != null) {
                        return barStock.getGoodsList();
                    }
                    return null;
                }
                throw new ApiException(barStockHttpResult.getMsg());
            }
        }), new RxSubscriber<List<BarDocumentItem>>(view.createLoadingDialog()) {
            @Override
            protected void onSuccess(List<BarDocumentItem> jsonElement) {
                // Replaces datas with the new list, so later name filters search this result.
                StockPresenter.this.datas = jsonElement;
                String today =DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd");
                // Editing is allowed only for today's document: a query for an earlier day
                // disables the buttons, while an empty date, which the model sends as today,
                // enables them.
                view.setAdapterBtnEnable(TextUtils.isEmpty(curentDate)||curentDate.equals(today));
                view.refreshData(StockPresenter.this.datas);
                view.showOrDismisEmpty();
            }

            @Override
            protected void onFailure(String msg) {
                view.showOrDismisEmpty();
                ToastUtil.showShort(msg);
            }
        });
    }



    @Override
    public List<BarDocumentItem> getDatas() {
        return datas;
    }

    @Override
    public void changedGoodNum(final BarDocumentItem item, final String num) {
        // An empty quantity is ignored without any request; type 1 is passed for the add path.
        if(!TextUtils.isEmpty(num)){
            changedGoodNumByType(item, num,1);
        }
    }

    /**
     * 保存数量变更，type 为 1 时累加数量，为 2 时按服务端结果校对数量
     */
    protected void changedGoodNumByType(final BarDocumentItem item, final String num, final int type) {

        // Starting from just(true) and flatMap defers the save call until subscription, so
        // anything thrown while the model builds its request reaches the subscriber's error path.
        addSubscription(Observable.just(true).flatMap(new Func1<Boolean, Observable<HttpResult<BarStock>>>() {
            @Override
            public Observable<HttpResult<BarStock>> call(Boolean aBoolean) {
                // The current barCode is used, num is parsed with NumberUtil.parseDouble, and type
                // is also sent to the server as the document type.
                return model.saveChangedData(barCode, item, NumberUtil.parseDouble(num),type);
            }
        }).map(new Func1<HttpResult<BarStock>, BarDocumentItem>() {
            @Override
            public BarDocumentItem call(HttpResult<BarStock> barStockHttpResult) {
                if (barStockHttpResult.isSuccess()) {
                    // Type 1 changes only the local item and does not read the returned goods
                    // list.
                    if (type == 1) {
                        item.add(num);
                    } else if (type == 2) {
                        BarStock barStock = barStockHttpResult.getData();
                        if (barStock != null && barStock.getGoodsList() != null) {
                            List<BarDocumentItem> list = barStock.getGoodsList();
                            for (BarDocumentItem temp : list
                                    ) {
                                // Type 2 finds the returned entry with the same id, passes its num
                                // to checkNum and stores num as the inventory number; only the
                                // first match is used.
                                if (temp.getId() != null && temp.getId().equals(item.getId())) {
                                    item.checkNum(temp.getNum());
                                    try {
                                        item.setInventoryNum(num);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The change notice is sent from inside map after each successful save, before
                    // the row is updated on screen.
                    model.notifyBarChanged(barCode, item);
                        return item;
                }
                throw new ApiException(barStockHttpResult.getMsg());
            }
        }), new RxSubscriber<BarDocumentItem>(view.createLoadingDialog()) {
            @Override
            protected void onSuccess(BarDocumentItem item) {
                if (item != null) {
                    view.changedItemData(item);
                }
            }

            @Override
            protected void onFailure(String msg) {
                // A failed save leaves the item unedited and only shows the message.
                ToastUtil.showShort(msg);
            }
        });

    }
}
