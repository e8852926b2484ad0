/*
 * Loads goods sorts and their goods from local storage for the printer setting screen, and uploads
 * printer settings to the server as a chain of requests. getSorts reads the sorts and hands them
 * to the view, then qrySortGoods fills allGoods, which reaches the view once, after the last sort.
 * The upload chain runs uploadPrinters, uploadMachine, uploadTableConfig and uploadGoodsConfig,
 * each starting the next from its callback. An unsuccessful response stops the chain, while
 * onFailure continues it, and each step records its outcome through GetPrinterAndConfigUtil.
 */
package com.ixdenex.print.inner.printersetting.network;

import com.ixdenex.base.bean.PrintGoodsBean;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.print.inner.printersetting.widget.GetPrinterAndConfigUtil;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.SortPromotion;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrinterSettingPresenter extends MVPPresenter<IPrinterSettingView,PrinterSettingModel>{

    /**
     * Holds goods lists keyed by sort id for the life of the presenter; nothing here clears it, so
     * it keeps entries across repeated getSorts calls.
     */
    private Map<Long,List<PrintGoodsBean>> allGoods = new HashMap<>();

    @Override
    protected PrinterSettingModel createModel() {
        return new PrinterSettingModel();
    }

    @Override
    protected void initData() {

    }

    public void getSorts(){

        // The dialog is shown before the synchronous storage reads, and this method closes it only
        // when no sorts come back.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));

        List<SortPromotion> sortPromotions = IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion();
        // A null result closes the dialog and skips the goods query; an empty list still counts as
        // found and goes on to qrySortGoods.
        if (null != sortPromotions){

            view.getSortsSuccess(sortPromotions);
            qrySortGoods(sortPromotions);
        } else {
            view.closeLoadingDialog();
        }
    }


    public void qrySortGoods(List<SortPromotion> sorts){


        // The goods query runs for every sort, even one whose id is already a key, but only the
        // first list stored for each id is kept.
        for (int i=0;i<sorts.size();i++){


            // The Long id is narrowed with intValue for the query, while the map key stays the
            // full Long value.
            List<PrintGoodsBean> printGoodsBeans = IManager.ManagerFactory.getService(BasicManager.class).
                    queryAllGoodsForPirntConfig(sorts.get(i).getId().intValue());

            if (!allGoods.containsKey(sorts.get(i).getId())){

                allGoods.put(sorts.get(i).getId(),printGoodsBeans);
            }


            // The view is notified once, on the last index; for three sorts, that is i == 2. An
            // empty list never enters the loop, so getAllGoodsBySortId is not called.
            if (i == sorts.size()-1) {
                view.getAllGoodsBySortId(allGoods);
            }
        }
    }

    /**
     * Third step: sends the key "1" data with the area relations. Both outcomes write flag "1",
     * which uploadGoodsConfig later writes again.
     */
    public void uploadTableConfig() {
        addSubscription(model.uploadTableConfig(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getShopperDetail().getShop_id(),
                GetPrinterAndConfigUtil.getPrinterJsonData("1"),
                GetPrinterAndConfigUtil.getPrinterAreasRelations(),
                "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {
                if (null != printerResultBean && printerResultBean.isSuccess()) {
                    uploadGoodsConfig();
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("1", true);
                }else {
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("1", false);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                // A request failure still moves on to the goods upload; only an unsuccessful
                // response ends the chain here.
                uploadGoodsConfig();
                GetPrinterAndConfigUtil.setPrinterHasUpdate("1", false);
            }
        });
    }

    /***
     * 上传商品打印配置
     */
    public void uploadGoodsConfig() {
        String shopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        String shop_id = BaseApp.getInstance().getShopperDetail().getShop_id();
        String goodsConfig = GetPrinterAndConfigUtil.getPrinterJsonData("1");
        String printerRelations = GetPrinterAndConfigUtil.getPrinterRelations();
        addSubscription(model.uploadGoodsConfig(shopper_id, shop_id, goodsConfig,
                printerRelations, "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {
                if (null != printerResultBean && printerResultBean.isSuccess()) {
                    // Flag "1" is written again here, so its final value reflects this last step,
                    // and the separate config-update flag is set to the same outcome.
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("1", true);
                    GetPrinterAndConfigUtil.setPrinterConfigUpdate(true);
                }else {
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("1", false);
                    GetPrinterAndConfigUtil.setPrinterConfigUpdate(false);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {

                GetPrinterAndConfigUtil.setPrinterHasUpdate("1", false);
                GetPrinterAndConfigUtil.setPrinterConfigUpdate(false);
            }
        });
    }


    /**
     * Second step: sends the key "-1" data; only a null or unsuccessful response ends the chain
     * before the table upload.
     */
    public void uploadMachine() {
        addSubscription(model.uploadMachine(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getShopperDetail().getShop_id(),
                GetPrinterAndConfigUtil.getPrinterJsonData("-1"),
                "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {
                if (null != printerResultBean && printerResultBean.isSuccess()) {
                    uploadTableConfig();
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", true);
                }else {
                    GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
                }
            }

            @Override
            protected void onFailure(String errorMsg) {

                uploadTableConfig();
                GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
            }
        });
    }


    public void uploadPrinters(final BoxPrintPrinter boxPrintPrinter){

        addSubscription(model.uploadPrinters(BaseApp.getInstance().getShopperDetail().getShopper_id(),
                BaseApp.getInstance().getShopperDetail().getShop_id(),
                GetPrinterAndConfigUtil.getUploadPrinterJson(boxPrintPrinter),
                "2"), new RxSubscriber<PrinterResultBean>() {
            @Override
            protected void onSuccess(PrinterResultBean printerResultBean) {

                // A null response matches neither branch, so it sets no flag, shows nothing and
                // ends the chain.
                if (null != printerResultBean && printerResultBean.isSuccess()){

                    uploadMachine();
                    GetPrinterAndConfigUtil.setPrinterHasUpdateByPrinter(boxPrintPrinter,true);
                } else if (printerResultBean != null){

                    // Concatenating with an empty string turns a null message into the text "null"
                    // instead of passing null to the toast.
                    ToastUtil.showShort(printerResultBean.getMsg()+"");
                    GetPrinterAndConfigUtil.setPrinterHasUpdateByPrinter(boxPrintPrinter,false);
                }


            }

            @Override
            protected void onFailure(String errorMsg) {

                // On failure the chain still continues to the machine upload, unlike the
                // unsuccessful-response branch above.
                uploadMachine();
                GetPrinterAndConfigUtil.setPrinterHasUpdateByPrinter(boxPrintPrinter,false);

            }
        });
    }


}
