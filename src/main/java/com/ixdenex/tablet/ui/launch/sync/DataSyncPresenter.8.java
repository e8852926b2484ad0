package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.bean.ReceiptTemplateResponse;
import com.ixdenex.base.bean.TableInfoEty;
import com.ixdenex.base.bean.TicketTemplateResult;
import com.ixdenex.base.common.helper.AppHelper;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxPrintPrinterBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptFieldBiz;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsColumnBiz;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsDetailBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.print.inner.printersetting.network.PrinterSettingModel;
import com.ixdenex.print.inner.printersetting.widget.GetPrinterAndConfigUtil;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.setting.function.receipt.ticket.util.SyncReceiptUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;
import calsavel.bean.SortPromotion;
import calsavel.bean.TableServiceChargeEty;
import calsavel.bean.TableServiceChargeResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel> implements DataSyncContract.IPresenter {
    /**
     * 同步台位服务费
     */
    public void getTableServiceFee(boolean isShowLoading) {
        // The number passed to isSyncData is the same id later given to sycnDataInfo, 3 for
        // service fees here. When the item is not selected, the step is reported as successful and
        // the chain moves straight on.
        if (isSyncData(3)) {
            Map<String, String> parmap = new HashMap<>();
            parmap.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(),
                    "getTableServiceFee");
            addSubscription(service.getTableServiceFee(parmap).map(new Func1<HttpResult<TableServiceChargeResult>, Boolean>() {
                        @Override
                        public Boolean call(HttpResult<TableServiceChargeResult> result) {
                            // The local service-fee table is cleared before the response code is
                            // checked, so a reply other than "10000" leaves the table empty and
                            // then fails the stream with an ApiException.
                            IManager.ManagerFactory.getService(TableServiceChargeBiz.class).deleteAllTableServiceCharge();
                            if (TextUtils.equals(result.getCode(), "10000")) {
                                if (result.getData() == null) {
                                    return true;
                                }
                                List<TableServiceChargeEty> list = result.getData().getList();
                                if (DataUtil.isEmpty(list)) {
                                    return true;
                                }
                                // The server sends one fee rule with a list of tables, but rows
                                // are stored one per table. The rule fields are copied onto each
                                // row and the table fields are filled per row. For example, two
                                // rules covering 3 and 2 tables produce 5 rows.
                                List<TableServiceChargeEty> combinate = new ArrayList<>();
                                for (TableServiceChargeEty bean : list) {
                                    // A rule with no table infos produces no rows and is dropped
                                    // without notice.
                                    if (DataUtil.isEmpty(bean.getTable_infos())) {
                                        continue;
                                    }
                                    for (TableInfoEty info : bean.getTable_infos()) {
                                        TableServiceChargeEty etyBean = new TableServiceChargeEty();
                                        etyBean.setId(bean.getId());
                                        etyBean.setShop_id(bean.getShop_id());
                                        etyBean.setStore_id(bean.getStore_id());
                                        etyBean.setGoods_id(bean.getGoods_id());
                                        etyBean.setIn_code(bean.getIn_code());
                                        etyBean.setGoods_name(bean.getGoods_name());
                                        etyBean.setPrice(bean.getPrice());
                                        etyBean.setStatus(bean.getStatus());
                                        etyBean.setSelect_all(bean.getSelect_all());
                                        etyBean.setUse_day(bean.getUse_day());
                                        etyBean.setStart_time(bean.getStart_time());
                                        etyBean.setEnd_time(bean.getEnd_time());

                                        etyBean.setTable_id(info.getTable_id());
                                        etyBean.setTable_name(info.getTable_name());
                                        etyBean.setMin_price(info.getMin_price());
                                        etyBean.setValue(info.getValue());
                                        etyBean.setType(info.getType());
                                        etyBean.setTable_type(info.getTable_type());

                                        combinate.add(etyBean);
                                    }
                                }
                                // If every rule had an empty table list, nothing is saved and the
                                // step still counts as a success.
                                if (DataUtil.isEmpty(combinate)) {
                                    return true;
                                }
                                IManager.ManagerFactory.getService(TableServiceChargeBiz.class).batchSaveTableServiceCharge(combinate);
                                return true;
                            } else {
                                throw new ApiException("getTableServiceFee");
                            }
                        }
                    }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "getTableServiceFee");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_service_fee);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData("");
                            sycnDataInfo(3, dataName, dataType, "getTableServiceFee",
                                    "success", true);
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            syncStateMessage("failure", "getTableServiceFee");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_service_fee);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData(dataName);
                            sycnDataInfo(3, dataName, dataType, "getTableServiceFee",
                                    errorMsg, false);
                        }

                        // The next step, the ticket template sync, is started from onCompleted and
                        // not from onSuccess or onFailure, so the chain goes on from here.
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            syncTicketTemplate();
                        }
                    });
        } else {
            syncStateMessage("success", "getTableServiceFee");
            syncData("");
            syncTicketTemplate();
        }
    }

    /**
     * 同步小票模板
     */
    private void syncTicketTemplate() {
        if (isSyncData(11)) {
            int versionCode = AppHelper.getOldVersionCode();
            // Conversion only runs when a stored older version code exists and is below 6340. A
            // stored 0 skips it, and so does any code of 6340 or more.
            if (versionCode < 6340 && versionCode != 0) {
                Map<String, List<ReceiptField>> fieldKeys = TemplateUtil.receiptConvert();
                addSubscription(Observable.from(fieldKeys.keySet()).flatMap(new Func1<String, Observable<HttpResult<TicketTemplateResult>>>() {
                    @Override
                    public Observable<HttpResult<TicketTemplateResult>> call(String s) {
                        // The template image directory is deleted inside flatMap, once for every
                        // key. Images written by an earlier key's upload can therefore be removed
                        // by a later one.
                        FileUtil.delete(FileUtil.ticketTemplateImageDir);
                        return SyncReceiptUtil.uploadConvertReceipt(fieldKeys.get(s), s);
                    }
                }).toList(), new RxSubscriber<List<HttpResult<TicketTemplateResult>>>() {
                    @Override
                    protected void onSuccess(List<HttpResult<TicketTemplateResult>> result) {
                        // The stored version code is only updated after every upload succeeds. On
                        // failure the old code stays, so the conversion is tried again on the next
                        // sync.
                        AppHelper.setOldVersionCode(VersionUtil.getVersionCode(BaseApp.context));
                        syncNewReceipt();
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        syncNewReceipt();
                    }
                });
            } else {
                syncNewReceipt();
            }
        } else {
            // When ticket templates are not selected, this skips the template steps and goes
            // straight to initPrinters(false).
            syncStateMessage("success", "syncTicketTemplate");
            syncData("");
            initPrinters(false);
        }
    }

    private void syncNewReceipt() {
        SyncApiService service = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(),
                "ReceiptTemplateResponse");
        // This request is subscribed directly instead of through addSubscription, unlike the other
        // requests here. The map step that saves the templates runs on the io scheduler.
        service.syncTicketTemplate(BaseApp.getInstance().shopper_id, 1)
                .map(listHttpResult -> saveTicketTemplate(listHttpResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            syncStateMessage("success", "syncTicketTemplate");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                            syncData("");
                            sycnDataInfo(11, dataName, dataType, "syncTicketTemplate",
                                    "success", true);
                        } else {
                            // A false result means no template data came from the server or the
                            // bundled asset, and it is reported through the failure path.
                            onFailure("同步小票模板失败");
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                        String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                        syncData(dataName);
                        sycnDataInfo(11, dataName, dataType, "syncTicketTemplate",
                                errorMsg, false);
                        // On failure the templates are loaded from the bundled asset by passing
                        // null. This call runs on the main thread, because callbacks are observed
                        // there.
                        saveTicketTemplate(null);
                    }

                    @Override
                    public void onCompleted() {
                        // Printer initialisation always follows this step with isShowLoading set
                        // to true.
                        initPrinters(true);
                    }
                });
    }

    /**
     * Saves the ticket templates from the response. If the response is null or has no data, the
     * bundled "ticket_template.json" asset is used instead. The method returns false only when
     * both are empty.
     */
    private boolean saveTicketTemplate(HttpResult<List<ReceiptTemplateResponse>> result) {
        if (result == null || DataUtil.isEmpty(result.getData())) {
            String templateJson = FileUtil.readAssetsFile(view.getContext(), "ticket_template.json");
            if (!TextUtils.isEmpty(templateJson)) {
                result = DBAppication.gson.fromJson(templateJson, new TypeToken<HttpResult<List<ReceiptTemplateResponse>>>() {
                }.getType());
            }
        }
        if (result == null || DataUtil.isEmpty(result.getData())) {
            return false;
        }
        // All previously downloaded template images are removed before the new ones are fetched.
        // Old image paths stored in the database stop resolving until they are overwritten below.
        FileUtil.delete(FileUtil.ticketTemplateImageDir);
        for (ReceiptTemplateResponse templateResponse : result.getData()) {
            List<ReceiptField> fieldList = templateResponse.getAll_list();
            if (DataUtil.isEmpty(fieldList)) {
                continue;
            }
            Map<String, ReceiptField> uuidMap = new HashMap<>();
            for (ReceiptField field : fieldList) {
                // Existing template and field rows for this uuid are deleted before the new list
                // is saved, so a resync replaces them rather than duplicating them. Group fields
                // also drop their goods columns and details, keyed by field id.
                IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).deleteReceiptTemplateEtyByUuid(field.getUuid());
                IManager.ManagerFactory.getService(ReceiptFieldBiz.class).deleteReceiptFieldByUuid(field.getUuid());
                if (field.getIs_group() == 1) {
                    IManager.ManagerFactory.getService(ReceiptGoodsColumnBiz.class).deleteGoodsColumnByFieldId(field.getId());
                    IManager.ManagerFactory.getService(ReceiptGoodsDetailBiz.class).deleteGoodsDetailByParentId(field.getId());
                }
                // Only the first field seen for each uuid is kept. It supplies the template
                // header, so exactly one ReceiptTemplateEty is written per uuid.
                if (!uuidMap.containsKey(field.getUuid())) {
                    uuidMap.put(field.getUuid(), field);
                }
                if (!TextUtils.isEmpty(field.getImage_path()) && TextUtils.equals(field.getName(), ReceiptFieldNameEnum.FIELD_IMAGE.getName())) {
                    // The local file name is the current time in milliseconds.
                    String imagePath = FileUtil.ticketTemplateImageDir + File.separator + System.currentTimeMillis() + ".jpg";
                    // The local path is set before saveReceiptFieldList runs, so the stored field
                    // points at the downloaded file and not at the remote URL.
                    field.setTemplate(imagePath);
                    downloadImage(field.getImage_path(), imagePath);
                }
                if (!DataUtil.isEmpty(field.getDetail_list())) {
                    IManager.ManagerFactory.getService(ReceiptGoodsDetailBiz.class).saveReceiptGoodsDetailList(field.getDetail_list());
                }
                if (!DataUtil.isEmpty(field.getColumn_list())) {
                    IManager.ManagerFactory.getService(ReceiptGoodsColumnBiz.class).saveReceiptGoodsColumnList(field.getColumn_list());
                }
            }
            // The fields are saved after the loop, so the template paths set above are included.
            IManager.ManagerFactory.getService(ReceiptFieldBiz.class).saveReceiptFieldList(fieldList);
            for (ReceiptField field : uuidMap.values()) {
                ReceiptTemplateEty ety = new ReceiptTemplateEty();
                ety.setUuid(field.getUuid());
                ety.setReceipt_name(field.getReceipt_name());
                ety.setReceipt_code(field.getReceipt_code());
                ety.setReceiptType(field.getReceiptType());
                ety.setArea(field.getArea());
                ety.setStyle_name(field.getStyle_name());
                ety.setStyle_id(field.getStyle_id());
                ety.setPaper_height(field.getPaper_height());
                ety.setPaper_width(field.getPaper_width());
                IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).saveReceiptTemplateEty(ety);
            }
        }
        return true;
    }

    /**
     * Blocks on Glide's submit().get() until the file is fetched, so callers must not rely on this
     * returning quickly. Any failure is swallowed, and the field keeps its local path even when no
     * file was written.
     */
    private void downloadImage(String url, String targetPath) {
        try {
            File imageFileSource = Glide.with(view.getContext()).asFile().load(url).submit().get();
            FileUtil.createOrExistsFile(targetPath);
            FileUtil.copyFile(imageFileSource, new File(targetPath));
        } catch (Exception ignored) {
        }
    }

    /**
     * 初始化所有打印设置信息
     */
    public void initPrinters(boolean isShowLoading) {
        // Emits the printer list only when queryOldPrinter reported an old-format printer.
        // Otherwise it emits null. Either way, onNext decides whether printers are uploaded.
        Observable.create(new Observable.OnSubscribe<List<BoxPrintPrinter>>() {
            @Override
            public void call(Subscriber<? super List<BoxPrintPrinter>> subscriber) {
                List<BoxPrintPrinter> printers = null;
                boolean isQueryOld = false;
                try {
                    printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                    if (printers != null) {
                        for (BoxPrintPrinter bp : printers) {
                            // The flag is passed back into each call, so it accumulates across all
                            // printers rather than reflecting only the last one.
                            isQueryOld = PrintInitUtils.getInstance().queryOldPrinter(isQueryOld, bp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isQueryOld) {
                    List<CurrentPromotion> promotions = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).getAllCurrentPromotion();
                    List<SortPromotion> sortPromotions = IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion();
                    // Configs are rebuilt and the old config table is deleted only when both
                    // promotion lists are non-empty. Otherwise the old table is left in place.
                    if (promotions != null && promotions.size() > 0 && sortPromotions != null && sortPromotions.size() > 0) {
                        for (BoxPrintPrinter printer : printers) {
                            // Printers whose receipt type is "0" or "3" do not get a print config
                            // built from the promotions.
                            if (!"0".equals(printer.getReceiptType()) && !"3".equals(printer.getReceiptType())) {
                                PrintInitUtils.getInstance().initPrintConfig(promotions, sortPromotions, printer);
                            }
                        }
                        try {
                            // 删除老版本打印配置表
                            IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllOldBoxPrintWareIdByPrintName();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isQueryOld) {
                    subscriber.onNext(printers);
                } else {
                    subscriber.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BoxPrintPrinter>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BoxPrintPrinter> printers) {
                        // A null or empty list, or a vice device, calls upLoadPrinters with false.
                        // That takes its skip branch, so nothing is uploaded from such a device.
                        if (printers == null || printers.size() <= 0 || BaseApp.getInstance().isVice) {
                            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue())) {
                                upLoadPrinters(false, printers);
                            } else {
                                syncShopperLogo(false);
                            }
                        } else {
                            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue())) {
                                upLoadPrinters(true, printers);
                            } else {
                                syncShopperLogo(false);
                            }
                        }
                    }
                });
    }

    /**
     * 同步打印机信息
     */
    public void upLoadPrinters(boolean isShowLoading, List<BoxPrintPrinter> boxPrintPrinters) {
        // isShowLoading works as an upload gate here. False always skips the upload and continues
        // with upLoadPrinterMachine(false).
        if (isSyncData(1) && isShowLoading) {
            String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
            String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();

            PrinterSettingModel model = new PrinterSettingModel();
            // "-1" and "2" are passed as given to the print util and the upload model.
            addSubscription(model.uploadPrinters(storeId, shopId, GetPrinterAndConfigUtil.getPrinterJsonData("-1"), "2")
                            .map(new Func1<PrinterResultBean, Boolean>() {
                                @Override
                                public Boolean call(PrinterResultBean printerResultBean) {
                                    if (printerResultBean != null && printerResultBean.isSuccess() && printerResultBean.getData() != null && printerResultBean.getData().size() != 0) {
                                        try {
                                            List<PrinterResultBean.DataBean> data = printerResultBean.getData();
                                            for (PrinterResultBean.DataBean dataBean : data) {
                                                for (BoxPrintPrinter bean : boxPrintPrinters) {
                                                    // Server records are matched to local printers by
                                                    // comparing the autoid, rendered as an int string,
                                                    // with the returned id. Printers without an autoid
                                                    // never get a guid.
                                                    if (bean.getAutoid() != null && ("" + bean.getAutoid().intValue()).equals(dataBean.getId())) {
                                                        bean.setGuid(dataBean.getGuid());
                                                    }

                                                }
                                            }
                                            // The whole local list is written back, including
                                            // printers that did not match a returned record.
                                            IManager.ManagerFactory.getService(BoxPrintPrinterBiz.class).insertOrReplaceInTx(boxPrintPrinters);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Returns true even if the guid merge or the save threw,
                                        // because the exception is only printed. False means the
                                        // server reply was missing, unsuccessful or empty.
                                        return true;
                                    }
                                    return false;
                                }
                            }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            // The update flag follows the mapped result, so an empty or
                            // unsuccessful reply is recorded as not updated even though it reaches
                            // onSuccess.
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", result);
                            syncStateMessage("success", "printerInfo");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, dataName, dataType, "printerInfo",
                                    "success", true);
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
                            syncStateMessage("failure", "printerInfo");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(dataName);
                            sycnDataInfo(1, dataName, dataType, "printerInfo",
                                    errorMsg, false);
                        }

                        @Override
                        public void onCompleted() {
                            // The printer-machine upload is started from onCompleted with true,
                            // after either the success or the failure handling.
                            super.onCompleted();
                            upLoadPrinterMachine(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterMachine(false);
        }
    }

}
