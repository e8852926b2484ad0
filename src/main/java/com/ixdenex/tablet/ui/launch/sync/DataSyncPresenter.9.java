package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.bean.print.PrintConfigurationBean;
import com.ixdenex.base.bean.print.SyncPrintData;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxPrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.printersetting.network.PrinterClientModel;
import com.ixdenex.print.inner.printersetting.network.PrinterSettingModel;
import com.ixdenex.print.inner.printersetting.widget.GetPrinterAndConfigUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;

/**
 * Presenter for the data sync screen. The printer steps run as a chain: upLoadPrinterMachine,
 * upLoadPrinterTable, upLoadPrinterTicket, upLoadPrinterConfig, getPrinter, getPrinterConfig, then
 * getPrintTable. Each step starts the next one from its subscriber's onCompleted, or directly in
 * its skip branch, so changing the order here changes the order of the whole sync.
 */
public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel>
        implements DataSyncContract.IPresenter {

    public void upLoadPrinterMachine(boolean isSyncData) {
        //同步打印机信息
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterSettingModel printerSettingModel = new PrinterSettingModel();
            addSubscription(
                    printerSettingModel.uploadMachine(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("-1"), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(PrinterResultBean seatsBeans) {
                            return true;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {

                            // Records whether the "-1" printer group reached the server. The
                            // upLoadPrinterConfig step later reads it through isAllPrinterUpdate.
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", bean);

                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);

                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            // On failure the title is passed to syncData, while success passes an
                            // empty string.
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // The chain continues from onCompleted, so the next step starts only
                            // when this callback fires.
                            upLoadPrinterTable(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterTable(false);
        }
    }

    public void upLoadPrinterTable(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterSettingModel printerSettingModel = new PrinterSettingModel();
            addSubscription(
                    printerSettingModel.uploadTableConfig(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("1"), GetPrinterAndConfigUtil.getPrinterAreasRelations(), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(PrinterResultBean seatsBeans) {
                            return true;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {

                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            upLoadPrinterTicket(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterTicket(false);
        }
    }

    public void upLoadPrinterTicket(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterClientModel printerClientModel = new PrinterClientModel();
            addSubscription(
                    printerClientModel.uploadClient(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("0"), GetPrinterAndConfigUtil.getReceiptRelation(), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(PrinterResultBean seatsBeans) {
                            return true;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {
                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            upLoadPrinterConfig(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterConfig(false);
        }
    }

    /**
     * 商品和打印机一对多关系
     */
    public void upLoadPrinterConfig(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterSettingModel printerSettingModel = new PrinterSettingModel();
            addSubscription(
                    printerSettingModel.uploadGoodsConfig(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("1"), GetPrinterAndConfigUtil.getPrinterRelations(), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(final PrinterResultBean seatsBeans) {
                            // Binding only happens after a successful upload. Returning false here
                            // ends up in setPrinterConfigUpdate, as does the early return when no
                            // printers are stored.
                            if (seatsBeans != null && seatsBeans.isSuccess()) {
                                try {
                                    //更新商品并给商品绑定PrinterGuid
                                    List<BoxPrintPrinter> watPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                                    if (watPrinters == null || watPrinters.size() == 0)
                                        return false;
                                    // Every config whose ware matches a printer's custom name gets
                                    // that printer's guid, so the goods to printer link follows
                                    // the printer's current guid.
                                    for (BoxPrintPrinter printer : watPrinters) {
                                        List<BoxPrintConfig> list = IManager.ManagerFactory.getService(PrintConfigBiz.class).
                                                findAllBoxPrintWareId(printer.getCustomPrintName());
                                        if (list != null && list.size() != 0) {
                                            for (BoxPrintConfig config : list) {
                                                config.setPrinterGuid(printer.getGuid());
                                            }
                                            // A failed batch write is only logged, so the
                                            // remaining printers are still bound and the step
                                            // still returns true.
                                            try {
                                                IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(list);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                            return false;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {

                            GetPrinterAndConfigUtil.setPrinterConfigUpdate(bean);

                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            GetPrinterAndConfigUtil.setPrinterConfigUpdate(false);

                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                            // The server copy is downloaded only when every local printer was
                            // uploaded. Otherwise the flow jumps straight to the logo sync and
                            // skips getPrinterConfig and getPrintTable.
                            if (GetPrinterAndConfigUtil.isAllPrinterUpdate()) {
                                getPrinter(true);
                            } else {
                                syncShopperLogo(false);
                            }
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            if (GetPrinterAndConfigUtil.isAllPrinterUpdate()) {
                getPrinter(true);
            } else {
                syncShopperLogo(false);
            }
        }

    }

    public void getPrinter(boolean isSyncData) {
        // The argument is not read. This step runs whenever sync type 1 is enabled and the device
        // is not the vice device.
        if (isSyncData(1) && !BaseApp.getInstance().isVice) {
            Map params = new HashMap<>();
            params.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            Observable<Boolean> observable = ServiceFactory.findApiService(SyncApiService.class,
                    GsonConverterFactory.create(), "printerInformation")
                    .getPrinterInfo(params)
                    .map(result -> {
                        // A code other than "10000" leaves local data untouched, but the map still
                        // returns true, so the subscriber reports success.
                        if (result != null && result.getCode().equals("10000")) {
                            //删除不属于本店的非蓝牙打印机
                            try {
                                // Before saving the server list, non-Bluetooth printers whose shop
                                // id differs from this store are removed. Printers with a null
                                // guid or null name are kept.
                                List<BoxPrintPrinter> printers = new ArrayList<>();
                                for (BoxPrintPrinter printer : IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter()) {
                                    if (printer.getGuid() != null && printer.getPrinterName() != null && !printer.getPrinterName().contains("BlueTooth") && !printer.getShopId().equals(BaseApp.getInstance().getShopperDetail().getShopper_id())) {
                                        printers.add(printer);
                                    }
                                }
                                // A failed delete is only logged, and the download still saves the
                                // server printers.
                                IManager.ManagerFactory.getService(PrinterBiz.class).batchDeletePrinter(printers);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (SyncPrintData datum : result.getData()) {
                                // A receipt type of "1" belongs to the machine that uploaded it,
                                // so such entries from other machines are not stored here. The
                                // check uses the raw server value, before getPrinter(datum) shifts
                                // it.
                                if ("1".equals(datum.getReceiptType()) && !datum.getMachineId().equals(BaseApp.getInstance().getConfigXml().getMachineId()))//receiptType为1且不是本机上传的不处理
                                {
                                    continue;
                                }
                                // A null result means the entry has no usable port type and is
                                // skipped.
                                BoxPrintPrinter printer = getPrinter(datum);
                                if (printer == null) {
                                    continue;
                                }
                                IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(printer);
                            }
                        }
                        return true;
                    });

            addSubscription(observable, new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean md5Bean) {
                    syncStateMessage("success", "printerInfo");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "printerInfo");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(title);
                    sycnDataInfo(1, title, order_detail, "printerInfo", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Printer-to-goods configuration is downloaded only when all configs were
                    // updated successfully. Otherwise the flow goes to the logo sync.
                    if (GetPrinterAndConfigUtil.isAllConfigUpdateSuccess()) {
                        getPrinterConfig(true);
                    } else {
                        syncShopperLogo(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            if (GetPrinterAndConfigUtil.isAllConfigUpdateSuccess()) {
                // Passes false, so getPrinterConfig only reports success and moves on to
                // getPrintTable(false).
                getPrinterConfig(false);
            } else {
                syncShopperLogo(false);
            }
        }
    }

    /**
     * Builds a local printer record from one server entry. It returns null when the port type is
     * empty or is not one of "4", "2" or "6".
     */
    private BoxPrintPrinter getPrinter(SyncPrintData datum) {
        if (TextUtils.isEmpty(datum.getPortType()))
            return null;

        BoxPrintPrinter printer = new BoxPrintPrinter();
        printer.setBaudrate(datum.getBaudrate());
        printer.setIsDefault(datum.getIsDefault().equals("1") ? "true" : "false");
        // Widths "57" and "58" are both stored as "57". Any other value, including null, is stored
        // as "80".
        if ("57".equals(datum.getPaperWidth())) {
            printer.setPaperWidth("57");
        } else if ("58".equals(datum.getPaperWidth())) {
            printer.setPaperWidth("57");
        } else {
            printer.setPaperWidth("80");
        }

        printer.setPaperHeight(datum.getPaperHeight());
        printer.setIsSticker("1".equals(datum.getIsSticker()) ? "true" : "false");
        // The sticker size uses the raw server width, so width "58" and height "40" give "58x40",
        // even though the paper width above is stored as "57".
        if (datum.getIsSticker().equals("1"))
            printer.setStickerPayperSize(datum.getPaperWidth() + "x" + datum.getPaperHeight());
        printer.setCustomPrintName(datum.getPrinterName());
        String printerName;
        if ("4".equals(datum.getPortType())) {
            printerName = datum.getPortName() + "~LAN~" + datum.getPortName();
        } else if ("2".equals(datum.getPortType())) {
            printerName = datum.getPortName() + "~SERIA~" + datum.getBaudrate();
        } else if ("6".equals(datum.getPortType())) {
            printerName = "GP_" + datum.getPid() + "_" + datum.getVid() + "~USB";
        } else {
            return null;
        }
        printer.setPid(datum.getPid());
        printer.setVid(datum.getVid());
        printer.setPrinterName(printerName);
        printer.setTakeFoodPosition(datum.getWindowName());
        // The server receipt type is one higher than the local one, for example "1" becomes "0". A
        // non-numeric value throws NumberFormatException inside map, which ends the stream with an
        // error.
        printer.setReceiptType((Integer.valueOf(datum.getReceiptType()) - 1) + "");
        printer.setPrinterIsOpen(TextUtils.isEmpty(datum.getStatus()) ? "1" : datum.getStatus());
        // A missing guid is replaced with a fresh UUID, so the record always has a key.
        printer.setGuid(!DataUtil.isEmpty(datum.getGuid()) ? datum.getGuid() : MyUtil.getUUId());
        printer.setPrintDirection(datum.getLableDirection());
        // Beep is on only when the server sends exactly "1".
        printer.setIsBeep(!TextUtils.isEmpty(datum.getIsOpenNoiseTip()) && "1".equals(datum.getIsOpenNoiseTip()) ? true : false);
        // An empty value means single-page printing is off (0). A non-numeric value throws, as
        // with the receipt type.
        printer.setPrint_sigle_type(TextUtils.isEmpty(datum.getIsSinglePaging()) ? 0 : Integer.valueOf(datum.getIsSinglePaging()));//默认不单页打印
        printer.setPrinterIsOpen(String.valueOf(datum.getStatus()));
        printer.setIsSingle(TextUtils.isEmpty(datum.getIsSingle()) ? 0 : Integer.valueOf(datum.getIsSingle()));
        printer.setIsSplit(!TextUtils.isEmpty(datum.getIsSplitOrder()) ? (Integer.valueOf(datum.getIsSplitOrder())) : 0);
        printer.setShopId(datum.getStoreId() + "");
        // Marks the record as already matching the server, so the upload steps can tell it apart
        // from local changes.
        printer.setHasUpdateSuccess(true);
        return printer;
    }

    public void getPrinterConfig(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            Observable<Boolean> observable = ServiceFactory.findApiService(SyncApiService.class,
                    GsonConverterFactory.create(), "printMenuConfiguration")
                    .getPrintConfiguration(machineId, shop_id)
                    .map(printMenuConfigurationResult -> {
                        if (printMenuConfigurationResult != null && printMenuConfigurationResult.getCode().equals("10000")) {

                            // Old configs for this machine are deleted before the new list is
                            // written, so the server list replaces the local one.
                            deleteOldPrintConfig(machineId);

                            List<BoxPrintConfig> printConfigs = new ArrayList<>();
                            for (Iterator iterator = printMenuConfigurationResult.getData().iterator(); iterator.hasNext(); ) {
                                PrintConfigurationBean bean = (PrintConfigurationBean) iterator.next();
                                BoxPrintConfig configs = getPrintConfig(bean);
                                // Entries that getPrintConfig cannot convert are skipped.
                                if (configs == null) continue;
                                try {
                                    //已有相同打印机和商品的配置时沿用其autoid，避免重复数据
                                    BoxPrintConfig config = IManager.ManagerFactory.getService(PrintConfigBiz.class).findFirstBoxPrintConfigByPrintNameAndGoodsId(configs.getPrinterName(), configs.getWareId(), configs.getCategoryId());
                                    if (config != null) {
                                        configs.setAutoid(config.getAutoid());
                                    }
                                    printConfigs.add(configs);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The whole list is written in one transaction, after which the
                            // multi-print settings are derived from the same list.
                            IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(printConfigs);
                            setPrinterMorePrint(printConfigs);
                        }
                        // As in getPrinter, a code other than "10000" still returns true and is
                        // shown as success.
                        return true;
                    });

            addSubscription(observable, new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean md5Bean) {
                    syncStateMessage("success", "getPrinterConfig");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_goods);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, title, order_detail, "getPrinterConfig", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "getPrinterConfig");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_goods);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(title);
                    sycnDataInfo(1, title, order_detail, "getPrinterConfig", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // getPrintTable is always called with true here, whatever happened to the
                    // configuration download.
                    getPrintTable(true);
                }
            });
        } else {
            syncStateMessage("success", "getPrinterConfig");
            syncData("");
            getPrintTable(false);
        }
    }


}
