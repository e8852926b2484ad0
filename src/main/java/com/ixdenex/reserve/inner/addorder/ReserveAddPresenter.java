/*
 * Drives the add- and edit-reservation screen. Three background loads run: all areas with their
 * tables and the reserve config, the tables booked at the chosen time, and the tables already tied
 * to an edited order. Each bumps a shared counter, and the table selection view opens after the
 * third finishes. The selection list is changed by confirmation, clash checks and type checks, and
 * the view's table name text is refreshed after each change. On submit, the selection becomes the
 * order's relative tables and JSON, the order is uploaded or updated, and it is saved locally.
 */
package com.ixdenex.reserve.inner.addorder;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.DiningAreaSimple;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;
import com.ixdenex.reserve.inner.TableType;
import com.ixdenex.reserve.inner.detail.ReserveDetailModel;

import calsavel.bean.DiningArea;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.RelativeReserveTable;
import calsavel.bean.ReserveConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class ReserveAddPresenter extends MVPPresenter<ReserveAddContract.IView, ReserveAddModel>
        implements ReserveAddContract.IPresenter {
    /**
     * Top-level areas, in the order used by getTablesByPos positions. Filled by
     * findAllDiningAreas.
     */
    private List<DiningArea> mAreas;
    /**
     * The order being edited, set through setInitData. Its tables' reserve number is used to leave
     * its own bookings out of the clash list.
     */
    private OrderReserveTable mPreData;
    /**
     * Tables of each area, keyed by area uid. Cleared and refilled on every findAllDiningAreas
     * run.
     */
    private final Map<String, List<DiningArea>> areaTables = new HashMap<>();
    private List<DiningArea> seletList = new LinkedList<>();
    /**
     * Tables booked at reserveDate, less those of the edited order. Loaded by
     * findRelativeTablesByDate.
     */
    private List<DiningArea> reserveTables;
    private Date reserveDate;
    /**
     * Counts finished background loads. It is never reset, so isShowSelectedView fires on the
     * third finish and on every one after it.
     */
    private int numOfTables;
    /**
     * Set by setType. Only the value 1 lets the selection view open.
     */
    private int mType;
    private ReserveConfig config;

    @Override
    public ReserveConfig getConfig() {
        return config;
    }

    @Override
    public void checkSelectTables() {
        boolean isChew = false;
        // The index is stepped back after each removal so the next item, shifted into the freed
        // slot, is still checked. For example, with two type-2 tables at 0 and 1, removing index 0
        // moves the second to 0, i becomes -1 and the loop reads index 0 again.
        for (int i = 0; i < seletList.size(); i++) {
            DiningArea da = seletList.get(i);
            if (2 == da.getTableType()) {
                seletList.remove(i);
                i--;
                isChew = true;
            }
        }
        // The toast and name refresh happen only when something was removed.
        if (isChew) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_diningarea_change));
            changTableNames();
        }
    }

    @Override
    protected ReserveAddModel createModel() {
        return new ReserveAddModel();
    }

    @Override
    protected void initData() {
        findAllDiningAreas();
    }

    @Override
    public void addReserveOrder(final OrderReserveTable orderReserve) {
        // Upload runs in flatMap. The map step reads the reserve number, stamps it on the order
        // and its tables, and saves locally. A failed response throws ApiException with the server
        // message, so the chain ends in error instead of success.
        addSubscription(Observable.just(orderReserve).flatMap(new Func1<OrderReserveTable, Observable<HttpResult<OrderReserveTable>>>() {
            @Override
            public Observable<HttpResult<OrderReserveTable>> call(OrderReserveTable reserveTable) {
                return model.uploadReserveOrder(orderReserve);
            }
        }).map(new Func1<HttpResult<OrderReserveTable>, OrderReserveTable>() {

            @Override
            public OrderReserveTable call(HttpResult<OrderReserveTable> res) {
                if (res.isSuccess() && res.getData() != null) {
                    // The data is read as Object because at runtime it may be a fastjson
                    // JSONObject rather than an OrderReserveTable. In that case the number is read
                    // from its "reserveNum" key.
                    Object reserveNum = res.getData();
                    String resNum;
                    if (reserveNum instanceof JSONObject) {
                        resNum = ((JSONObject)reserveNum).getString("reserveNum");
                    } else {
                        resNum = res.getData().getReserveNum();
                    }
                    orderReserve.setReserveNum(resNum);
                    // Relative tables built earlier by getSelectTableJson may have no reserve
                    // number yet, so each one gets the server's number here.
                    List<RelativeReserveTable> tables = orderReserve.getTables();
                    if (tables != null) {
                        for (RelativeReserveTable relTable : tables) {
                            relTable.setReserveNum(resNum);
                        }
                    }
                    // A local save failure is only printed. The order still counts as added and
                    // reaches finishAddReserveData.
                    try {
                        //插入本地订单数据
                        IManager.ManagerFactory.getService(OrderReserveBiz.class).addNewReserve(orderReserve, seletList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    throw new ApiException(res.getMsg());
                }
                return orderReserve;
            }
        }), new RxSubscriber<OrderReserveTable>(view.createLoadingDialog()) {
            @Override
            protected void onSuccess(OrderReserveTable orderReserveTable) {
                //新增订单数据成功
                view.finishAddReserveData(orderReserveTable);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void fixTableMsg(OrderReserveTable orderReserve, String reserveNum) {

    }

    @Override
    public void fixReserveOrder(final OrderReserveTable preReserve) {
        // Same shape as addReserveOrder: server update first, then local update with the current
        // selection. A server failure becomes an ApiException, while a local failure is only
        // printed and still ends in finishAndFixData.
        addSubscription(Observable.just(preReserve).flatMap(new Func1<OrderReserveTable, Observable<HttpResult>>() {
            @Override
            public Observable<HttpResult> call(OrderReserveTable result) {
                return ReserveDetailModel.updateNetData(preReserve, 10);
            }
        }).map(new Func1<HttpResult, Boolean>() {
            @Override
            public Boolean call(HttpResult result) {
                if (result.isSuccess()) {
                    try {
                        //更新本地订单数据
                        IManager.ManagerFactory.getService(OrderReserveBiz.class).updateReserve(preReserve, seletList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    throw new ApiException(result.getMsg());
                }
                return true;
            }
        }), new RxSubscriber<Boolean>(view.createLoadingDialog()) {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                view.finishAndFixData(preReserve);
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public List<DiningArea> getAreas() {
        return mAreas;
    }

    @Override
    public Map<String, List<DiningArea>> getAreaTables() {
        return areaTables;
    }

    @Override
    public void onConfirm(List<DiningArea> selTableList) {
        // A null list clears the selection but skips changTableNames, so the view keeps showing
        // the old names.
        seletList.clear();
        if (selTableList != null) {
            seletList.addAll(selTableList);
            changTableNames();
        }
    }

    /**
     * Joins selected names with "、" and then drops the trailing separator. For example, T1 and T2
     * give "T1、T2、" and then "T1、T2". An empty selection sends an empty string to the view.
     */
    private void changTableNames() {
        StringBuilder tableNames = new StringBuilder();
        for (DiningArea da : seletList) {
            tableNames.append(da.getName()).append("、");
        }
        if (tableNames.length() > 0) {
            tableNames.deleteCharAt(tableNames.length() - 1);
        }
        view.showSelectTableName(tableNames.toString());
    }

    @Override
    public void initSelectDiningArea(final List<RelativeReserveTable> reserveTables) {
        // Loads the areas behind an edited order's relative tables off the main thread and makes
        // them the selection. A null or empty list skips the load but still counts as one finished
        // load.
        if (reserveTables != null && reserveTables.size() > 0) {
            new AsyncTask<Void, Void, List<DiningArea>>() {
                @Override
                protected List<DiningArea> doInBackground(Void... voids) {
                    // Stays null if the lookup throws, and onConfirm then clears the selection.
                    List<DiningArea> areaList = null;
                    try {
                        areaList = IManager.ManagerFactory.getService(OrderReserveBiz.class)
                                .findDiningAreasByRelative(reserveTables);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return areaList;
                }

                @Override
                protected void onPostExecute(List<DiningArea> data) {
                    onConfirm(data);
                    numOfTables++;
                    isShowSelectedView();
                }
            }.execute();
        } else {
            numOfTables++;
            isShowSelectedView();
        }
    }

    @Override
    public List<DiningArea> getSeletList() {
        return seletList;
    }

    @Override
    public List<DiningArea> getHaveReserveTables() {
        return reserveTables;
    }

    @Override
    public List<DiningArea> getTablesByPos(int position, int type) {
        List<DiningArea> posTables = new ArrayList<>();
        // A position past the loaded areas gives an empty list, not an error. The result is always
        // a new list, so callers may change it.
        if (position < mAreas.size()) {
            DiningArea da = mAreas.get(position);
            List<DiningArea> areaList = areaTables.get(da.getUid());
            // For TableType.Only, only tables whose type equals that number are kept. Any other
            // type returns every table of the area.
            if (type == TableType.Only.getNum()) {
                for (DiningArea din : areaList) {
                    if (din.getTableType() == type) {
                        posTables.add(din);
                    }
                }
            } else {
                if (areaList != null && areaList.size() > 0) {
                    posTables.addAll(areaList);
                }
            }
        }
        return posTables;
    }

    @Override
    public String getSelectTableJson(OrderReserveTable tableType) {
        List<DiningAreaSimple> selectTables = new ArrayList<>(seletList.size());
        // The order's relative tables are rebuilt in place. An existing list is cleared and
        // refilled, and a missing one is created and set on the order. Each entry copies name and
        // uid from the selection plus the order's reserve time and number, with the current time
        // as creation time.
        List<RelativeReserveTable> reserveTables = tableType.getTables();
        if (reserveTables == null) {
            reserveTables = new ArrayList<>(seletList.size());
            tableType.setTables(reserveTables);
        } else {
            reserveTables.clear();
        }
        for (DiningArea da : seletList) {
            DiningAreaSimple dinSimple = new DiningAreaSimple();
            dinSimple.setTableName(da.getName());
            dinSimple.setTableUid(da.getUid());
            selectTables.add(dinSimple);
            RelativeReserveTable rt = new RelativeReserveTable();
            rt.setTableName(da.getName());
            rt.setTableUid(da.getUid());
            rt.setReserveTime(tableType.getReserveTime());
            rt.setReserveNum(tableType.getReserveNum());
            rt.setCreateTime(new Date());
            reserveTables.add(rt);
        }

        // The JSON holds only name and uid for each selected table. It is returned, not stored on
        // the order.
        return DBAppication.gson.toJson(selectTables);
    }

    @Override
    public void findRelativeTablesByDate(Date startTime, final boolean isChangeTable) {
        this.reserveDate = startTime;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isClash = false;
                try {
                    // Booked tables are replaced on every call, so the list always matches the
                    // latest time passed in.
                    reserveTables = IManager.ManagerFactory.getService(OrderReserveBiz.class)
                            .findRelativeDatasByDate(reserveDate);
                    if (mPreData != null) {
                        List<RelativeReserveTable> relTables = mPreData.getTables();
                        if (relTables != null && relTables.size() > 0
                                && reserveTables != null) {
                            // Bookings belonging to the edited order share the reserve number of
                            // its first relative table. They are removed so the order does not
                            // clash with itself.
                            String reserveNum = relTables.get(0).getReserveNum();
                            for (int i = 0; i < reserveTables.size(); i++) {
                                DiningArea da = reserveTables.get(i);
                                RelativeReserveTable reserve = da.getReserveTable();
                                if (reserve != null && reserveNum.equals(reserve.getReserveNum())) {
                                    reserveTables.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                    // When changing tables, each booked table is checked against the selection by
                    // uid. Matches are removed and reported as a clash.
                    if (isChangeTable && reserveTables != null && reserveTables.size() > 0
                            && seletList.size() > 0) {
                        for (DiningArea tableType : reserveTables) {
                            for (DiningArea seletTable : seletList) {
                                if (seletTable.getUid().equals(tableType.getUid())) {
                                    seletList.remove(seletTable);
                                    isClash = true;
                                    // The inner loop stops right after removing. Continuing to
                                    // iterate seletList after changing it would break the
                                    // iteration.
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return isClash;
            }

            @Override
            protected void onPostExecute(Boolean data) {
                // A clash shows a toast and refreshes the names. The load counts as finished
                // either way, even if the query threw.
                if (data) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_diningarea_clash));
                    changTableNames();
                }
                numOfTables++;
                isShowSelectedView();
            }
        }.execute();
    }

    @Override
    public void setInitData(OrderReserveTable preReserve) {
        this.mPreData = preReserve;
    }

    @Override
    public void findAllDiningAreas() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Each area's own tables are then loaded by its uid into areaTables. If the
                    // area list comes back null, areaTables keeps its old contents.
                    mAreas = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares("");
                    if (mAreas != null) {
                        areaTables.clear();
                        for (DiningArea da : mAreas) {
                            List<DiningArea> diningAreas = IManager.ManagerFactory.getService(DiningTableBiz.class)
                                    .findAllTableByCategares(da.getUid());
                            areaTables.put(da.getUid(), diningAreas);
                        }
                    }
                    // The config is loaded in the same task. getConfig returns null until this
                    // task has run.
                    config = IManager.ManagerFactory.getService(ReserveConfigBiz.class).findConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void data) {
                numOfTables++;
                isShowSelectedView();
            }
        }.execute();
    }

    /**
     * Opens the selection view only when mType is 1 and at least three loads have finished. With
     * one call each to findAllDiningAreas, initSelectDiningArea and findRelativeTablesByDate, the
     * third to finish makes numOfTables 3 and triggers it.
     */
    private void isShowSelectedView() {
        if (mType == 1 && numOfTables > 2) {
            view.showSelectTableView();
        }
    }

    public void setType(int type) {
        this.mType = type;
    }
}
