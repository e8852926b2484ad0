package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.Table;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;
import com.ixdenex.reserveapi.ReserveOutService;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.MachineDetail;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveConfig;
import calsavel.bean.ShopperDetail;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Func1;

public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel> implements DataSyncContract.IPresenter {


    private CloudLoginMessage loginMessage;//登录信息


    private Map<String, Object> shopperParams = new HashMap<>();//商铺请求参数
    private Map<String, Object> loginParams = new HashMap<>();//登录信息

    public void syncTable(boolean isAlone) {
        if (isSyncData(2)) {
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "downloadDiningAreaV2")
                    .syncTable(shopperParams)
                    .map(httpResult -> {
                        // Any code other than "10000" becomes an ApiException, which ends the
                        // chain in onFailure instead of touching the local tables.
                        if (!"10000".equals(httpResult.getCode())) {
                            throw new ApiException(httpResult.getMsg());
                        }
                        return httpResult.getDatas();
                    })
                    .map(tables -> {
                        //获取现在的数据
                        List<DiningArea> tmpOldDiningAreas = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable();
                        // Local tables are always cleared once the server call succeeds. If the
                        // server returns null or an empty list, the device is left with no tables.
                        IManager.ManagerFactory.getService(DiningTableBiz.class).deleteAllTable();
                        if (null == tables || tables.size() == 0) {
                            return tables;
                        }

                        List<DiningArea> tmpDiningAreas = new ArrayList<>();
                        for (Table t : tables) {
                            DiningArea area = table2DiningArea(t);
                            // Each area is tagged with the save action before being handed to
                            // dataSync with that same action.
                            area.setActionId(DiningAreaAction.DATA_SYNC_SAVE_TABLE.getValue() + "");
                            tmpDiningAreas.add(area);
                        }
                        DiningAreaActionService.getInstance().dataSync(tmpDiningAreas, DiningAreaAction.DATA_SYNC_SAVE_TABLE, null);

                        // On a first sync there is no previous state to carry over, so the update
                        // pass is skipped.
                        if (null == tmpOldDiningAreas || tmpOldDiningAreas.size() == 0) {
                            return tables;
                        }

                        //执行更新操作
                        List<DiningArea> updateDatas = new ArrayList<>();
                        for (DiningArea data : tmpOldDiningAreas) {
                            // Old rows are matched to the new ones by uid. A table that no longer
                            // exists on the server finds nothing here, so its old state is
                            // dropped.
                            DiningArea old = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(data.getUid());
                            if (null != old) {
                                // Only order count, prices, persons, state, create time and the
                                // booking fields survive a resync; every other field comes from
                                // the server copy.
                                old.setOrderNums(data.getOrderNums());
                                old.setOriginal_price(data.getOriginal_price());
                                old.setPersons(data.getPersons());
                                old.setTotalPrice(data.getTotalPrice());
                                old.setState(data.getState());
                                old.setCreateTime(data.getCreateTime());
                                old.setBookForKoubei(data.getBookForKoubei());
                                old.setBookNumForKoubei(data.getBookNumForKoubei());
                                updateDatas.add(old);
                            }
                        }


                        DiningAreaActionService.getInstance().dataSync(updateDatas, DiningAreaAction.DATA_SYNC_UPDATE_TABLE, null);

                        return tables;
                    }), new RxSubscriber<List<Table>>() {
                @Override
                protected void onSuccess(List<Table> result) {
                    syncStateMessage("success", "Table");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "Table", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "Table");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData(dataSyncDesc);
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "Table", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // The sync steps run as a chain: Table, ReserveConfig, ReserveRelativeTable,
                    // Employee, ShopperDetail, MachineDetail, then findServiceConfig. With isAlone
                    // set, only this step runs.
                    if (!isAlone) {
                        syncReserveConfig(false);
                    }
                }
            });
        } else {
            // When this data type is not selected for sync, the step is reported as success and
            // the chain always continues, even if isAlone is true.
            syncStateMessage("success", "Table");
            syncData("");
            syncReserveConfig(false);
        }


    }

    /**
     * Fetches the reserve config for the logged-in shopperId and stores it locally before passing
     * it on.
     */
    public void syncReserveConfig(boolean isAlone) {
        if (isSyncData(2)) {
            addSubscription(((DataSyncModel) model).syncTableReserveCofig((String) loginParams.get("shopperId"))
                    .map(new Func1<HttpResult<ReserveConfig>, ReserveConfig>() {
                        @Override
                        public ReserveConfig call(HttpResult<ReserveConfig> reserveConfigHttpResult) {
                            // An unsuccessful result throws before anything is saved, so the
                            // stored config stays untouched.
                            if (!reserveConfigHttpResult.isSuccess()) {
                                throw new ApiException(reserveConfigHttpResult.getMsg());
                            }

                            //保存预订配置
                            IManager.ManagerFactory.getService(ReserveConfigBiz.class).saveReserveConfig(reserveConfigHttpResult.getData());

                            return reserveConfigHttpResult.getData();
                        }
                    }), new RxSubscriber<ReserveConfig>() {
                @Override
                protected void onSuccess(ReserveConfig result) {
                    syncStateMessage("success", "ReserveConfig");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_config);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveConfig", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("success", "ReserveConfig");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_config);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData(dataSyncDesc);
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveConfig", "success", true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // Continues to the reserve/table relations only when this call is part of the
                    // full chain.
                    if (!isAlone) {
                        syncReserveRelativeTable(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "ReserveConfig");
            syncData("");
            syncReserveRelativeTable(false);
        }
    }

    /**
     * Pulls the valid reserve-table relations for the shopper and hands them to OrderReserveBiz.
     */
    public void syncReserveRelativeTable(boolean isAlone) {
        if (isSyncData(2)) {
            addSubscription(Observable.just((String) loginParams.get("shopperId"))
                    .flatMap(new Func1<String, Observable<HttpResult<List<OrderReserveTable>>>>() {
                        @Override
                        public Observable<HttpResult<List<OrderReserveTable>>> call(String s) {
                            return IManager.ManagerFactory.getService(ReserveOutService.class).findValidDatas(null, null, null, 2, s);
                        }
                    })
                    .map(new Func1<HttpResult<List<OrderReserveTable>>, Boolean>() {
                        @Override
                        public Boolean call(HttpResult<List<OrderReserveTable>> listHttpResult) {
                            // A null or unsuccessful response is treated as done rather than as an
                            // error, so onSuccess still runs and the chain moves on.
                            if (null == listHttpResult || !listHttpResult.isSuccess()) {
                                return true;
                            }
                            //执行保存操作
                            try {
                                IManager.ManagerFactory.getService(OrderReserveBiz.class).handlerValidRelateiveTableDatas(listHttpResult.getData());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean result) {
                    syncStateMessage("success", "ReserveRelativeTable");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_reserve);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveRelativeTable", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "ReserveRelativeTable");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_reserve);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData(dataSyncDesc);
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveRelativeTable", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncEmployeeInfo(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "ReserveRelativeTable");
            syncData("");
            syncEmployeeInfo(false);
        }

    }

    /**
     * Table转成实体类
     */
    private DiningArea table2DiningArea(Table table) {
        DiningArea diningArea = new DiningArea();
        // A null Table yields an empty DiningArea rather than null, so the caller never has to
        // check for null.
        if (null != table) {
            // The id is cleared so the row is stored as a new record; the server id is kept in
            // tableId instead.
            diningArea.setId(null);
            diningArea.setPid(table.getPid());
            diningArea.setUid(table.getUid());
            diningArea.setName(table.getName());
            diningArea.setPersonNum(table.getPerson_num());

            Date date = DateUtils.strToDate(table.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
            // A create time that is missing or does not match "yyyy-MM-dd HH:mm:ss" falls back to
            // the current time.
            diningArea.setCreateTime(null == date ? new Date() : date);

            diningArea.setIsValid(table.getIs_valid());
            diningArea.setState(table.getState());
            diningArea.setOrderNums(table.getOrder_nums());
            diningArea.setShopId(table.getShop_id());
            diningArea.setTableId(table.getId());
            diningArea.setShopPId(table.getShop_p_id());
            diningArea.setMachine_id(table.getMachine_id());
            diningArea.setRepeatOpen(table.getRepeat_open());
            diningArea.setPersons(table.getPersons());
            diningArea.setTableType(NumberUtil.parseInt(table.getTable_type()));

            // Rows without a pid take sort_code as their sort order; rows with a pid store the
            // same server value as table_code.
            if (TextUtils.isEmpty(table.getPid())) {
                diningArea.setSort_code(NumberUtil.parseInt(table.getSort_code()));
            } else {
                diningArea.setTable_code(NumberUtil.parseInt(table.getSort_code()));
            }
        }

        return diningArea;
    }


    /**
     * Replaces the local employee list with the server list while keeping a few locally held
     * fields.
     */
    public void syncEmployeeInfo(boolean isAlone) {
        if (isSyncData(8)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopperId", loginMessage.getShopperId());
            // Uses the shopperId from loginMessage, not loginParams as the table steps do.
            params.put("version", 1);
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "myEmployee")
                    .syncEmployeeInfo(params)
                    .map(new Func1<HttpResult<List<Employee>>, List<Employee>>() {
                        @Override
                        public List<Employee> call(HttpResult<List<Employee>> listHttpResult) {
                            // The existing employees are read before the delete, so their locally
                            // kept values can be copied onto the new records.
                            List<Employee> earliestDatas = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();

                            //按id记录原有员工数据
                            Map<Object, Employee> refundEmps = new HashMap<>();
                            for (Employee e : earliestDatas) {
                                // Keyed by id. If two local records share an id, the later one
                                // wins.
                                refundEmps.put(e.getId(), e);
                            }


                            //删除原有数据，保存同步过来的最新数据
                            IManager.ManagerFactory.getService(EmployeeBiz.class).deleteAllEmployee();


                            List<Employee> result = listHttpResult.getData();
                            if (DataUtil.isEmpty(result)) {
                                // Returns null for an empty list; onSuccess receives null in that
                                // case.
                                return null;
                            }

                            List<Employee> settings = new ArrayList<>();
                            for (Employee emp : result) {
                                Employee t = refundEmps.get(emp.getId());
                                if (null != t) {
                                    // Temperature and register time are kept from the local record
                                    // with the same id, because the server data overwrites
                                    // everything else.
                                    emp.setTemperature(t.getTemperature());
                                    emp.setRegisterTime(t.getRegisterTime());
                                }

                                settings.add(emp);
                            }

                            //保存
                            IManager.ManagerFactory.getService(EmployeeBiz.class).saveEmployeeList(settings);
                            return listHttpResult.getData();
                        }
                    }), new RxSubscriber<List<Employee>>() {
                @Override
                protected void onSuccess(List<Employee> result) {
                    syncStateMessage("success", "Employee");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_user_employee);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_user);
                    syncData("");
                    sycnDataInfo(8, dataSyncDesc, dataSyncMsgDesc, "Employee", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "Employee");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_user_employee);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_user);
                    syncData(dataSyncDesc);
                    // Unlike the other steps, the final flag passed here is true even when the
                    // call fails.
                    sycnDataInfo(8, dataSyncDesc, dataSyncMsgDesc, "Employee", error, true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncShopperDetail(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "Employee");
            syncData("");
            syncShopperDetail(false);
        }


    }

    public void syncShopperDetail(boolean isAlone) {
        // The refund password is cleared every time this step runs, even when shopper sync is not
        // selected.
        DBAppication.baseApp.refundPassword = null;

        if (isSyncData(1)) {
            //同步商家信息
            ConfigXml configXml = BaseApp.getInstance().getConfigXml();
            addSubscription(((DataSyncModel) model).syncShopperDetail(configXml.getShopperId(), configXml.getMachineId())
                    .map(new Func1<ShopperDetail, ShopperDetail>() {
                        @Override
                        public ShopperDetail call(ShopperDetail ShopperDetail) {
                            // A false result throws with an empty message, which routes to
                            // onFailure without saving anything.
                            if (!ShopperDetail.isResult()) {
                                throw new ApiException("");
                            }
                            // The shopper name becomes the main shop name and the shop name
                            // becomes the second shop name.
                            configXml.setShopName(ShopperDetail.getShopperName());
                            configXml.setSecondShopName(ShopperDetail.getShopName());
                            BaseApp.getInstance().saveConfig(configXml);
                            BaseApp.getInstance().saveShopDetail(ShopperDetail);
                            return ShopperDetail;
                        }
                    }), new RxSubscriber<ShopperDetail>() {
                @Override
                protected void onSuccess(ShopperDetail result) {
                    syncStateMessage("success", "ShopperDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_detail);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "ShopperDetail", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "ShopperDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_detail);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(dataSyncDesc);
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "ShopperDetail", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncMachineDetail(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "ShopperDetail");
            syncData("");
            syncMachineDetail(false);
        }


    }

    public void syncMachineDetail(boolean isAlone) {
        if (isSyncData(1)) {
            // Uses the shopper and machine ids from the current ConfigXml, which the previous step
            // may have just rewritten.
            addSubscription(((DataSyncModel) model).syncMachineDetail(BaseApp.getInstance().getConfigXml().getShopperId(), BaseApp.getInstance().getConfigXml().getMachineId())
                    .map(new Func1<MachineDetail, MachineDetail>() {
                        @Override
                        public MachineDetail call(MachineDetail machineDetail) {
                            // The result field is parsed with NumberUtil.parseBoolean; only a true
                            // value lets the detail be saved.
                            if (!NumberUtil.parseBoolean(machineDetail.getResult())) {
                                throw new ApiException("");
                            }
                            BaseApp.getInstance().saveMachineDetail(machineDetail);
                            return machineDetail;
                        }
                    }), new RxSubscriber<MachineDetail>() {
                @Override
                protected void onSuccess(MachineDetail result) {
                    syncStateMessage("success", "MachineDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_machine);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "MachineDetail", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "MachineDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_machine);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(dataSyncDesc);
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "MachineDetail", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        // This is the last step of the chain here. It hands over to
                        // findServiceConfig when not running alone.
                        findServiceConfig(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "MachineDetail");
            syncData("");

            findServiceConfig(false);
        }
    }

}
