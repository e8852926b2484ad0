package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.bean.print.PrintConfigurationBean;
import com.ixdenex.base.bean.print.PrintTableBean;
import com.ixdenex.base.bean.print.PrintTicketBean;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.PreferentialAmountBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.base.storage.bizdao.SyncDataInfoBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.utils.PayModelUtil;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.Employee;
import calsavel.bean.PreferentialAmount;
import calsavel.bean.RoleBean;
import calsavel.bean.SyncDataInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel> implements DataSyncContract.IPresenter {

    private void setPrinterMorePrint(List<BoxPrintConfig> list) {
        List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptTyptringe("1");
        // The count is the number of sort promotions plus current promotions, minus one. With no
        // promotions at all it is -1, so no printer can be below it and every printer gets 0.
        int count = IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion().size()
                + IManager.ManagerFactory.getService(CurrentPromotionBiz.class).getAllCurrentPromotion().size() - 1;
        // Only printers returned for receipt type "1" are checked. A config belongs to a printer
        // when its printer name equals the printer's custom name.
        for (BoxPrintPrinter it : printers) {
            List<BoxPrintConfig> tempPrints = new ArrayList<>();
            for (BoxPrintConfig config : list) {
                if (config.getPrinterName().equals(it.getCustomPrintName())) {
                    tempPrints.add(config);
                }
            }
            // A printer is flagged for extra printing when it has fewer configs than the promotion
            // count. Example: 5 sort promotions plus 3 current promotions gives 5 + 3 - 1 = 7, so
            // a printer matched by 6 configs gets 1 and one matched by 7 or more gets 0.
            if (tempPrints.size() < count) {
                it.setIsMorePrint(1);
            } else {
                it.setIsMorePrint(0);
            }
        }

        // Every checked printer is written back in one batch. A failure is only printed, so the
        // flags then stay as they were stored.
        try {
            IManager.ManagerFactory.getService(PrinterBiz.class).batchUpdatePrinter(printers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteOldPrintConfig(String shopperId) {
        try {
            List<BoxPrintConfig> list = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintConfigs();
            if (list != null) {
                List<BoxPrintConfig> newList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BoxPrintConfig config = list.get(i);
                    // Configs with no printer guid that belong to this shopper are skipped, so
                    // they are kept. Every other config is collected and deleted below.
                    if (TextUtils.isEmpty(config.getPrinterGuid()) && shopperId.equals(config.getShopperId())) {
                        continue;
                    }
                    newList.add(config);
                }
                // When nothing qualifies for deletion, the delete call is not made at all.
                if (newList.size() > 0) {
                    IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig(newList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BoxPrintConfig getPrintConfig(PrintConfigurationBean bean) {
        BoxPrintConfig config = new BoxPrintConfig();
        config.setCategoryId(bean.getCategoryId());
        config.setIsSingle(bean.getIsSingle());
        config.setWareId(bean.getGoodsId());
        config.setIsSplitOrder(bean.getIsSplitOrder());
        // a printer guid of "-1" marks an item that is not printed
        if (bean.getPrinterGuid() != null && bean.getPrinterGuid().equals("-1")) {
            config.setIsNotPrint(1);
        } else {
            if (bean.getIntIsPrint() != 1) {
                return null;
            }
            config.setIsNotPrint(0);
        }
        config.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
        config.setPrintCount(bean.getPrintCount());
        config.setPrinterGuid(bean.getPrinterGuid());
        String name = "";
        if (!bean.getPrinterGuid().equals("-1")) {
            try {
                // When the printer guid is not stored locally, the config is dropped. When the
                // lookup throws, the config is kept with an empty printer name.
                BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByGuid(bean.getPrinterGuid());
                if (printer == null) {
                    return null;
                }
                name = printer.getCustomPrintName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Not-printed configs take the localized "no" text as their printer name, so the
        // name-based matching in setPrinterMorePrint never ties them to a real printer.
        config.setPrinterName(bean.getPrinterGuid().equals("-1") ? StringXmlUtil.getInstance().getString(R.string.koubei_setting_order_time_no) : name);
        config.setHasUpdateSuccess(true);
        return config;
    }


    /**
     * This is the first step of a fixed chain: print tables, printer ticket, shopper logo,
     * permissions, preferential amounts, pay models, then syncDataEnd. Each step starts the next
     * from onCompleted or from its skip branch, so every step runs even when an earlier one fails.
     */
    public void getPrintTable(boolean isSync) {
        if (isSyncData(1) && isSync) {
            Map<String, String> map = new HashMap<>();
            map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            map.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "printTableConfiguration").getTableConfiguration(map)
                    .map(result -> {
                        // The area table is only applied when the result code is "10000". Any
                        // other code still counts as success for the sync screen.
                        if (result != null && result.getCode().equals("10000")) {
                            List<PrintTableBean> list = result.getData();
                            for (PrintTableBean bean : list) {
                                // Entries without an area uid are skipped because they have
                                // nothing to append to a printer.
                                if (TextUtils.isEmpty(bean.getAreaUid())) {
                                    continue;
                                }
                                updateTableToPrinter(bean);
                            }
                        }
                        return true;
                    }), new RxSubscriber<Boolean>() {

                @Override
                protected void onSuccess(Boolean result) {
                    syncStateMessage("success", "getPrintTable");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_areas);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, name, typeName, "getPrintTable", "success", true);

                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "getPrintTable");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_areas);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    // On failure, the step's name is passed to syncData, while success passes an
                    // empty string. This is how the failed step is reported.
                    syncData(name);
                    sycnDataInfo(1, name, typeName, "getPrintTable", error, false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    getPrinterTicket(true);
                }
            });
        } else {
            // When this step is not synced, it is still reported as success so the chain keeps
            // moving.
            syncStateMessage("success", "getPrintTable");
            syncData("");
            getPrinterTicket(true);
        }
    }

    private void updateTableToPrinter(PrintTableBean bean) {
        try {
            BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByGuid(bean.getPrinterGuid());
            // Area uids and table ids are appended to what the printer already holds, not
            // replaced. Running this twice for the same bean repeats the values.
            if (!TextUtils.isEmpty(printer.getAreaUid())) {
                printer.setAreaUid(printer.getAreaUid() + "," + bean.getAreaUid());
            } else {
                printer.setAreaUid(bean.getAreaUid());
            }
            String areas = "";
            // A comma-separated area uid is turned into the matching table ids in the same order.
            // Example: "a,b" maps to tables with ids 3 and 7, giving "3,7", which is then appended
            // after any existing areas.
            if (bean.getAreaUid().contains(",")) {
                String[] areaUids = bean.getAreaUid().split(",");
                for (int i = 0; i < areaUids.length; i++) {
                    if (i == 0) {
                        areas = "" + IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(areaUids[i]).getId();
                    } else {
                        areas += "," + IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(areaUids[i]).getId();
                    }
                }
            } else {
                areas = "" + IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(bean.getAreaUid()).getId();
            }
            if (!TextUtils.isEmpty(printer.getAreas())) {
                printer.setAreas(printer.getAreas() + "," + areas);
            } else {
                printer.setAreas(areas);
            }
            IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(printer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getPrinterTicket(boolean isSync) {
        if (isSyncData(1) && isSync) {
            String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            String machineid = BaseApp.getInstance().getConfigXml().getMachineId();
            addSubscription(model.getPrinterTicket(shopId, shopperId, machineid)
                    .map(new Func1<PrintTicketBean, Boolean>() {
                        // The ticket data is not used here. The call only has to complete for the
                        // step to count as success.
                        @Override
                        public Boolean call(PrintTicketBean bean) {
                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override
                protected void onSuccess(Boolean result) {
                    syncStateMessage("success", "getPrinterTicket");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_model);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, name, typeName, "getPrinterTicket", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "getPrinterTicket");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_model);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(name);
                    sycnDataInfo(1, name, typeName, "getPrinterTicket", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncShopperLogo(true);
                }
            });
        } else {
            syncStateMessage("success", "getPrinterTicket");
            syncData("");
            // The skipped path passes false here, while the completed path passes true.
            syncShopperLogo(false);
        }

    }

    public void syncShopperLogo(boolean isSync) {
        String logoPath = "";
        if (BaseApp.getInstance().getShopperDetail() != null) {
            logoPath = BaseApp.getInstance().getShopperDetail().getMinLogo();
        }
        String finalLogoPath = logoPath;
        // The download runs when a logo path exists or when data type 1 is marked for sync. With
        // an empty path, the filter below stops it anyway.
        if (!TextUtils.isEmpty(finalLogoPath) || isSyncData(1)) {
            // The local file name is the part after the last "/" of the logo path, or the whole
            // path when it has no "/".
            String logoName = finalLogoPath.substring(finalLogoPath.lastIndexOf("/") + 1);
            // The 2-second delay happens before the existence check. When the filter rejects the
            // logo, no download runs, but onCompleted still fires and the chain continues.
            addSubscription(Observable.just(finalLogoPath)
                    .delay(2, TimeUnit.SECONDS)
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            // only download when the logo is not stored locally yet
                            String path = String.format(Constants.LOGO_FILE_PATH, logoName);
                            File file = new File(path);
                            return !TextUtils.isEmpty(s) && !file.exists();
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // The stored logo path is treated as relative and is put after the CDN
                            // host.
                            String cdnpath = "http://img.shop-cdn.example/" + s;
                            return cdnpath;
                        }
                    })
                    .map(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String logoPath) {
                            String localPath = String.format(Constants.LOGO_FILE_PATH, logoName);
                            downloadImage(logoPath, localPath);
                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override
                protected void onSuccess(Boolean result) {

                }

                @Override
                protected void onFailure(String message) {

                }

                // The permission sync always follows here, whether the download was skipped,
                // succeeded or failed. Success and failure are not reported for the logo.
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncJurisdic(true);
                }
            });
        } else {

            syncJurisdic(false);
        }
    }

    public void syncJurisdic(boolean isSync) {
        // Permissions use sync type 9. The next step is started from the main-thread callback,
        // after the result has been recorded.
        if (isSyncData(9)) {
            JurisdictionService.getInstance().sync(new IActionResultListener<IActionResultListener.ActionResult>() {
                @Override
                public void onMainThread(IActionResultListener.ActionResult actionResult) {
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_type_jurisdiction);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_jurisdiction);
                    sycnDataInfo(9, name, typeName, "syncJurisdic", actionResult.getDesc(), actionResult.isSuccess());
                    syncPreferentialAmount();
                }

                @Override
                public boolean isNotNeedOtherThread() {
                    return false;
                }

                @Override
                public void onOtherThread(IActionResultListener.ActionResult actionResult) {

                }
            }, "1301");
        } else {
            syncPreferentialAmount();
        }
    }

    public void syncPreferentialAmount() {
        if (isSyncData(8)) {
            Map<String, String> map = new HashMap<>();
            map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
            map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "getPreferentialAmount").syncPreferentialAmount(map)
                    .map(result -> {
                        // The local preferential amount table is only rebuilt when the server
                        // returns at least one entry. Otherwise the stored entries stay as they
                        // are.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            List<PreferentialAmount> dbPreferentialAmounts = IManager.ManagerFactory.getService(PreferentialAmountBiz.class).findAllPreferentialAmount();
                            List<PreferentialAmount> list = result.getData();
                            List<PreferentialAmount> preferentialAmounts = new ArrayList<>();
                            for (PreferentialAmount amount : list) {
                                RoleBean bean;
                                Employee employee;
                                // The role's id field is read as a comma-separated list of
                                // employee ids. Each of those employees that exists locally gets
                                // its own copy of the limit.
                                if (TextUtils.isEmpty(amount.getEmployeeId())) {
                                    // no employee given: apply the limit to every employee of the role
                                    bean = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByOperateCode(amount.getOperateCode());
                                    // Unknown roles, roles without ids, and unknown employees are
                                    // skipped without any error.
                                    if (bean == null) {
                                        continue;
                                    }
                                    String id = bean.getId();
                                    if (TextUtils.isEmpty(id)) {
                                        continue;
                                    } else {
                                        String[] employeeIds = id.split(",");
                                        if (employeeIds.length == 0) {
                                            continue;
                                        }
                                        List<Employee> dbEmployees = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeByIds(employeeIds);
                                        for (Employee employee1 : dbEmployees) {
                                            // An employee's existing record is reused and
                                            // overwritten when found. Otherwise a new record is
                                            // cloned from the server entry.
                                            PreferentialAmount preferentialAmount = IManager.ManagerFactory.getService(PreferentialAmountBiz.class).findPreferentialAmountByVaule("" + employee1.getId());
                                            if (preferentialAmount != null) {
                                                createPreferentialAmount(amount, employee1, preferentialAmount);
                                                preferentialAmounts.add(preferentialAmount);
                                            } else {
                                                createNewPreferentialAmount(preferentialAmounts, amount, employee1);
                                            }
                                        }
                                    }

                                } else {
                                    employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeById(amount.getEmployeeId());
                                    if (employee == null) {
                                        continue;
                                    }
                                    PreferentialAmount preferentialAmount = IManager.ManagerFactory.getService(PreferentialAmountBiz.class).findPreferentialAmountByVaule(amount.getEmployeeId());
                                    if (preferentialAmount != null) {
                                        createPreferentialAmount(amount, employee, preferentialAmount);
                                        preferentialAmounts.add(preferentialAmount);
                                    } else {
                                        createNewPreferentialAmount(preferentialAmounts, amount, employee);
                                    }
                                }
                            }

                            // All stored entries are deleted before the rebuilt list is saved, so
                            // the table ends up holding only what was built in this pass.
                            if (dbPreferentialAmounts != null) {
                                IManager.ManagerFactory.getService(PreferentialAmountBiz.class).deleteAllPreferentialAmount();
                            }
                            if (preferentialAmounts.size() > 0) {
                                IManager.ManagerFactory.getService(PreferentialAmountBiz.class).savePreferentialAmountList(preferentialAmounts);
                            }
                            return result.getData();
                        }
                        // null is passed on when the server returned no entries. The subscriber
                        // treats that the same as a full result.
                        return null;
                    }), new RxSubscriber<List<PreferentialAmount>>() {
                @Override
                protected void onSuccess(List<PreferentialAmount> result) {
                    syncStateMessage("success", "PreferentialAmount");

                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("success", "PreferentialAmount");

                }

                // Pay model setup always follows, whatever the outcome of this step.
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    payModelInit();
                }
            });
        } else {
            syncStateMessage("success", "PreferentialAmount");
            syncData("");
            payModelInit();
        }
    }

    private void createNewPreferentialAmount(List<PreferentialAmount> preferentialAmounts, PreferentialAmount amount, Employee employee1) {
        try {
            // The clone starts from the server entry. Its autoid is cleared so it is stored as its
            // own row, and its employee fields are then bound to the given employee.
            PreferentialAmount amountNew = amount.clone();
            amountNew.setAutoid(null);
            amountNew.setCurrentDate(new Date());
            amountNew.setLimitType(amount.getLimitType());
            amountNew.setOperateCode(amount.getOperateCode());
            amountNew.setGoodsDiscountUp(amount.getGoodsDiscountUp());
            amountNew.setFreeOrderUp(amount.getFreeOrderUp());
            amountNew.setOrderDiscountUp(amount.getOrderDiscountUp());
            amountNew.setMaxDiscount(amount.getMaxDiscount());
            amountNew.setOperatorId(amount.getOperatorId());
            amountNew.setRidAmountUp(amount.getRidAmountUp());
            amountNew.setShopId(amount.getShopId());
            amountNew.setStoreId(amount.getStoreId());
            amountNew.setEmployeeId("" + employee1.getId());
            amountNew.setEmployeeNum(employee1.getJob_num());
            amountNew.setEmployeeName(employee1.getName());
            preferentialAmounts.add(amountNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createPreferentialAmount(PreferentialAmount amount, Employee employee1, PreferentialAmount preferentialAmount) {
        // Clearing autoid on the reused record means the deleteAll and save above store it again
        // as a fresh row.
        preferentialAmount.setAutoid(null);
        preferentialAmount.setCurrentDate(new Date());
        preferentialAmount.setLimitType(amount.getLimitType());
        preferentialAmount.setOperateCode(amount.getOperateCode());
        preferentialAmount.setGoodsDiscountUp(amount.getGoodsDiscountUp());
        preferentialAmount.setFreeOrderUp(amount.getFreeOrderUp());
        preferentialAmount.setOrderDiscountUp(amount.getOrderDiscountUp());
        preferentialAmount.setMaxDiscount(amount.getMaxDiscount());
        preferentialAmount.setOperatorId(amount.getOperatorId());
        preferentialAmount.setRidAmountUp(amount.getRidAmountUp());
        preferentialAmount.setShopId(amount.getShopId());
        preferentialAmount.setStoreId(amount.getStoreId());
        preferentialAmount.setEmployeeId("" + employee1.getId());
        preferentialAmount.setEmployeeNum(employee1.getJob_num());
        preferentialAmount.setEmployeeName(employee1.getName());
    }

    private void payModelInit() {
        PayModelUtil instance = PayModelUtil.getInstanse();
        // syncDataEnd runs only when PayModelUtil reports that it has finished initializing. This
        // is the end of the sync chain.
        instance.setPayModelInitListener(() -> syncDataEnd());
        instance.initData();
    }

    public void querySyncDataFailedInfo(int showType) {
        Observable.just(1).map(new Func1<Integer, List<SyncDataInfo>>() {
            @Override
            public List<SyncDataInfo> call(Integer integer) {
                // The failed entries are read on the io thread and the message is built on the
                // main thread.
                return IManager.ManagerFactory.getService(SyncDataInfoBiz.class).querySyncDataByDataFailed();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<SyncDataInfo>>() {
            @Override
            public void call(List<SyncDataInfo> list) {
                if (list != null && list.size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    int i = 0;
                    // list at most the first three failed data names
                    for (SyncDataInfo info : list) {
                        i++;

                        buffer.append(info.getDataName());
                        // Up to three names are joined with "、" between them. Example: five
                        // failures give "A、B、C", then the "other" text, then 5, then the tips
                        // text.
                        if (i > 2) {
                            break;
                        } else {
                            buffer.append("、");
                        }
                    }
                    if (list.size() > 3) {
                        buffer.append("" + BaseApp.getInstance().getString(R.string.string_sync_other));
                        buffer.append("" + list.size());
                        buffer.append("" + BaseApp.getInstance().getString(R.string.string_sync_failed_tips));
                    } else {
                        buffer.append("" + BaseApp.getInstance().getString(R.string.string_sync_failed));
                    }
                    view.showSyncFailedMsg(buffer.toString());
                    // With showType 2 the failure message stays on screen. Otherwise the main
                    // activity opens after 3 seconds, unless the view has gone by then.
                    if (showType != 2) {
                        Observable.just(true)
                                .delay(3000, TimeUnit.MILLISECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean b) {
                                        if (view != null) {
                                            view.start2MainActivity();
                                        }
                                    }
                                });
                    }

                } else {
                    // With no failed entries, the main activity opens at once.
                    view.start2MainActivity();
                }
            }
        });

    }
}
