/*
 * Loads receipt templates into IReceiptView. initData queries with both type fields at 0, and
 * setxy stores new types and queries again. Each query subscribes to PrintModel.queryReceipt2
 * through addSubscription and passes the resulting list to view.LoadData.
 */
package com.ixdenex.setting.function.receipt.old.presenter;

import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.setting.function.receipt.old.model.PrintModel;
import com.ixdenex.setting.function.receipt.old.model.ReceiptModel;
import com.ixdenex.setting.function.receipt.old.view.IReceiptView;

import calsavel.bean.ReceiptGvBean;

import java.util.Collections;
import java.util.List;

public class ReceiptPresenter extends MVPPresenter<IReceiptView, ReceiptModel> {
    private PrintModel printModel;
    int nametype = 0;
    int sizetype = 0;
    @Override
    protected ReceiptModel createModel() {
        // printModel is assigned only here and queryReceipt dereferences it, while the model slot
        // itself stays null.
        printModel = new PrintModel();
        return null;
    }

    @Override
    protected void initData() {
        queryReceipt();
    }

    public void setxy(int  nametypea,int sizetypea){
        nametype = nametypea;
        sizetype = sizetypea;
        queryReceipt();
    }

    public void queryReceipt(){
        addSubscription(printModel.queryReceipt2(nametype, sizetype), new RxSubscriber<List<ReceiptGvBean>>() {
            @Override
            protected void onSuccess(List<ReceiptGvBean> list) {
                // nametype is read when the result arrives, not when the query starts. For type 1
                // the first and last templates trade places, so [A,B,C] becomes [C,B,A].
                if (nametype == 1){
                    Collections.swap(list, 0, list.size()-1);//将0与第size - 1个位置值交换
                }
                view.LoadData(list);
            }

            @Override
            protected void onFailure(String error) {

            }
        });
    }
}
