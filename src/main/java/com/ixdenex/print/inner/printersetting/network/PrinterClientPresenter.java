/*
 * Uploads one printer's settings, then the machine and receipt configuration, as a chain of server
 * requests, and deletes printer records. uploadPrinter starts the chain, and each step's callback
 * starts the next one: uploadPrinter, then uploadMachine, then uploadReceipt. A response whose
 * isSuccess is false stops the chain, but a request failure reported through onFailure still moves
 * on to the next step. Every step records its outcome through GetPrinterAndConfigUtil, keyed by
 * the printer or by a key string. The shopper and shop ids are read from BaseApp anew on each
 * call.
 */
package com.ixdenex.print.inner.printersetting.network;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.print.inner.printersetting.widget.GetPrinterAndConfigUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;

public class PrinterClientPresenter extends MVPPresenter<IPrinterClientView,PrinterClientModel> {


    @Override
    protected PrinterClientModel createModel() {
        return new PrinterClientModel();
    }

    @Override
    protected void initData() {

    }

    /**
     * Swaps in the new view only while a view is attached; if view is null, the call leaves it
     * null.
     */
    public void changeView(IPrinterClientView view){

        if (this.view != null){
            this.view = view;
        }
    }

    public void uploadPrinter(final BoxPrintPrinter boxPrintPrinter) {
        addSubscription(model.uploadPrinters(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getShopperDetail().getShop_id(),
                GetPrinterAndConfigUtil.getUploadPrinterJson(boxPrintPrinter),
                "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {
                // A null or unsuccessful response marks this printer as not updated and ends the
                // chain here, so the machine and receipt uploads are skipped.
                if (null != printerResultBean && printerResultBean.isSuccess()) {
                    // The next request is subscribed before this step's flag is written; the flag
                    // write does not wait for it.
                    uploadMachine();
                    GetPrinterAndConfigUtil.setPrinterHasUpdateByPrinter(boxPrintPrinter, true);
                } else {
                    GetPrinterAndConfigUtil.setPrinterHasUpdateByPrinter(boxPrintPrinter, false);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                // A failed request still continues to the machine upload, so the later steps run
                // even when this printer's upload fails.
                uploadMachine();
                GetPrinterAndConfigUtil.setPrinterHasUpdateByPrinter(boxPrintPrinter, false);
            }
        });
    }

    public void uploadMachine() {
        // Sends the data GetPrinterAndConfigUtil holds under key "-1"; the callbacks write the
        // outcome flag under the same key, so the two keys must stay in step.
        addSubscription(model.uploadMachine(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getShopperDetail().getShop_id(),
                GetPrinterAndConfigUtil.getPrinterJsonData("-1"),
                "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {
                if (null != printerResultBean && printerResultBean.isSuccess()) {
                    uploadReceipt();
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", true);
                } else {
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                uploadReceipt();
                GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
            }
        });
    }

    /***
     * 收银配置接口
     */
    public void uploadReceipt() {
        // This is the last link of the chain: it sends the key "0" data together with the receipt
        // relations, and on any outcome it only records flag "0" without starting another request.
        addSubscription(model.uploadClient(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getShopperDetail().getShop_id(),
                GetPrinterAndConfigUtil.getPrinterJsonData("0"),
                GetPrinterAndConfigUtil.getReceiptRelation(),
                "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {
                if (null != printerResultBean && printerResultBean.isSuccess()) {
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("0", true);
                } else {
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("0", false);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                GetPrinterAndConfigUtil.setPrinterHasUpdate("0", false);
            }
        });
    }

    /**
     * Only a non-null, successful result reaches the view; a failure or an unsuccessful result is
     * dropped, and the view gets no callback.
     */
    public void deletePrinter(String printerInfoId){

        addSubscription(model.deletePrinter(printerInfoId), new RxSubscriber<HttpResult>() {
            @Override
            protected void onSuccess(HttpResult httpResult) {

                if (null != httpResult && httpResult.isSuccess()){
                    // This reads the view field when the response arrives, so a view swapped in by
                    // changeView in the meantime is the one notified.
                    view.deleteSuccess();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }



}
