/*
 * Drives the cabinet-cell screen: it syncs the shop's cells from the server into the local store
 * and the grid, sends single-cell operations, and sends an open-all command. initData reads the
 * shop id and starts the first sync, so shoperId is set before syncSmartBox builds its request.
 * Each request is registered with addSubscription and answered by an RxSubscriber whose onSuccess
 * checks for the code "10000", updates the view and hides the loading dialog; onFailure shows the
 * message and hides it too. Local records are changed inside the Rx chain, before the view is
 * told.
 */
package com.ixdenex.setting.smart.presenter;

import com.ixdenex.base.bean.OrderReceiving;
import com.ixdenex.base.bean.SmartBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BoxCupOrderBiz;
import com.ixdenex.base.storage.bizdao.SmartBoxBiz;
import com.ixdenex.setting.smart.model.SmartFoodModel;
import com.ixdenex.setting.smart.view.SmartFoodContract;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxCupboardOrderRecord;
import calsavel.bean.SmartBox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SmartFoodPresenter extends MVPPresenter<SmartFoodContract.IView, SmartFoodModel>
        implements SmartFoodContract.IPresenter {

    /**
     * Shop id sent as storeId in the sync request; read once in initData.
     */
    private String shoperId;

    @Override
    protected SmartFoodModel createModel() {
        return new SmartFoodModel();
    }

    @Override
    protected void initData() {
        shoperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        syncSmartBox();
    }

    /**
     * 解决异常: 1.开门 2.锁单机柜3.开锁单机柜4.重置
     *
     * @param smartBox
     */
    @Override
    public void solveExceptions(final SmartBox smartBox, int type) {
        // The loading dialog opened here is closed by both onSuccess and onFailure below.
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_operating));

        // The new status starts as the current one and is overridden per operation: unlock (3) and
        // reset (4) give 1, lock (2) gives 2, and open (1) keeps it. For a locked cell with status
        // 2, unlock yields finalStatus 1.
        int tem = smartBox.getStatus();
        if (type == 3 || type == 4) {
            tem = 1;
        }else if (type == 2){
            tem = 2;
        }

        final int finalStatus = tem;

        // doOnNext runs before the subscriber's onSuccess, so the local cell and its order records
        // are already updated when the grid is refreshed. A response code other than "10000"
        // changes nothing here.
        Observable<OrderReceiving> subscription = model.solveExceptionsByCabinetCell(getOperationParams(smartBox, type)).doOnNext(new Action1<OrderReceiving>() {
            @Override
            public void call(OrderReceiving operation) {
                    if ("10000".equals(operation.getCode())) {
                        // Open (type 1) leaves local data as it is. The other operations write the
                        // derived status to the stored cell found by its auto id, and set state 1
                        // on every order record returned for the cell's name.
                        if (type != 1){
                            //1.查找需要更改状态的箱子
                            SmartBox temSmartBox = IManager.ManagerFactory.getService(SmartBoxBiz.class).findSmartBoxById(smartBox.getAuto_id());
                            if (temSmartBox != null){
                                temSmartBox.setStatus(finalStatus);
                                IManager.ManagerFactory.getService(SmartBoxBiz.class).updateSmartBox(temSmartBox);
                            }

                            // Order records are matched by the cell's display name rather than its
                            // id.
                            String name = smartBox.getName();
                            //查找本地数据库的箱子订单
                            List<BoxCupboardOrderRecord> boxCupboardOrderRecords = IManager.ManagerFactory.getService(BoxCupOrderBiz.class).findBoxCupBoardByNameOrStatus(name);
                            if (boxCupboardOrderRecords != null && boxCupboardOrderRecords.size() > 0) {
                                for (BoxCupboardOrderRecord boxCupboardOrderRecord : boxCupboardOrderRecords) {
                                    boxCupboardOrderRecord.setState(1);
                                }
                                //更新数据库
                                IManager.ManagerFactory.getService(BoxCupOrderBiz.class).updateBoxCupboard(boxCupboardOrderRecords);
                            }
                        }
                    } else {
                        return;
                    }
            }
        });

        addSubscription(subscription, new RxSubscriber<OrderReceiving>() {
            @Override
            protected void onSuccess(OrderReceiving operation) {
                // Only code "10000" counts as success; then the action's success toast is shown
                // and, except for open, the selected grid item takes finalStatus. Other codes show
                // the server's sub-message.
                if ("10000".equals(operation.getCode())) {
                    showOperationToast(type, true);
                    if (type != 1){
                        view.updateAdapter(finalStatus);
                    }
                }else {
                    ToastUtil.showShort(operation.getSubMsg());
                }
                view.hideLoadingDialog();
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                view.hideLoadingDialog();
            }
        });
    }

    @Override
    public void pinyuanOpenOpenAll(String cabinet_id) {
        Observable<OrderReceiving> subscription = model.pinyuanOpenOpenAll(cabinet_id);
        addSubscription(subscription, new RxSubscriber<OrderReceiving>() {
            @Override
            protected void onSuccess(OrderReceiving operation) {
                if ("10000".equals(operation.getCode())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_one_point_open_counter_success));
                    // On success the toast is followed by a full resync so the grid reflects the
                    // opened cells.
                    syncSmartBox();
                }else {
                    ToastUtil.showShort(operation.getSubMsg());
                }
                view.hideLoadingDialog();
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                view.hideLoadingDialog();
            }
        });
    }

    @Override
    public void syncSmartBox() {
        view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_sync_ing));
        // Request body holding only the shop id under storeId.
        Map<String, Object> application = new HashMap<>(1);
        application.put("storeId", shoperId);
        // The chain drops responses whose code is not "10000" and those with a null or empty data
        // list. It wipes the local cell table only once usable data is present, then emits each
        // entry, converts it to a SmartBox, saves it and gathers the results with toList.
        Observable<List<SmartBox>> subscription = ServiceFactory.findApiService(SyncApiService.class)
                .syncSmartBox(application).filter(new Func1<SmartBean, Boolean>() {
                    @Override
                    public Boolean call(SmartBean items) {
                        if (items.getCode().equals("10000")) {
                            return true;
                        }
                        return false;
                    }
                }).map(new Func1<SmartBean, List<SmartBean.DataBean>>() {
                    @Override
                    public List<SmartBean.DataBean> call(SmartBean smartBean) {
                        return smartBean.getData();
                    }
                }).filter(new Func1<List<SmartBean.DataBean>, Boolean>() {
                    @Override
                    public Boolean call(List<SmartBean.DataBean> dataBeans) {
                        if (dataBeans != null && dataBeans.size() > 0){
                            return true;
                        }
                        return false;
                    }
                }).map(new Func1<List<SmartBean.DataBean>, List<SmartBean.DataBean>>() {
                    @Override
                    public List<SmartBean.DataBean> call(List<SmartBean.DataBean> dataBeans) {
                        //删除所有数据
                        List<SmartBox> smartBoxes = IManager.ManagerFactory.getService
                                (SmartBoxBiz.class).findAllSmartBox();
                        // Deleting here, after both filters, keeps the previous local cells when
                        // the server returns an error or no data.
                        if (smartBoxes != null && smartBoxes.size() > 0) {
                            IManager.ManagerFactory.getService(SmartBoxBiz.class).deleteAllSmartBox();
                        }
                        return dataBeans;
                    }
                }).flatMap(new Func1<List<SmartBean.DataBean>, Observable<SmartBean.DataBean>>() {
                    @Override
                    public Observable<SmartBean.DataBean> call(List<SmartBean.DataBean> dataBeans) {
                        return Observable.from(dataBeans);
                    }
                }).map(new Func1<SmartBean.DataBean, SmartBox>() {
                    @Override
                    public SmartBox call(SmartBean.DataBean dataBean) {
                        SmartBox smartBox = new SmartBox();
                        smartBox.setWeight(dataBean.getWeight());
                        smartBox.setStatus(dataBean.getStatus());//单机柜状态 0.空闲 1.开门 2.单机柜锁
                        smartBox.setCupboard_id(dataBean.getCupboard_id());
                        // The server id becomes auto_id, the value later sent as cellId and used
                        // to find the stored cell after an operation.
                        smartBox.setAuto_id(dataBean.getId());
                        smartBox.setCell_y(dataBean.getCell_y());
                        smartBox.setCell_x(dataBean.getCell_x());
                        smartBox.setName(dataBean.getName());

                        //保存本地数据
                        IManager.ManagerFactory.getService(SmartBoxBiz.class)
                                .saveSmartBox(smartBox);
                        return smartBox;
                    }
                })
                .toList();
        // When either filter drops the response, toList completes with an empty list, so onSuccess
        // receives zero items and reports a sync failure instead of showing an empty grid.
        addSubscription(subscription, new RxSubscriber<List<SmartBox>>() {
            @Override
            protected void onSuccess(List<SmartBox> params) {
                if (params == null || params.size() == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance()
                            .getString(com.ixdenex.base.R.string.main_take_food_data_sync_exception));
                    view.syncDataFail();
                } else {
                    view.syncDataSuccess(params);
                }

                view.hideLoadingDialog();
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                view.syncDataFail();
                view.hideLoadingDialog();
            }
        });
    }

    /**
     * Builds the single-cell request: cabinetId from the cell's cupboard id, cellId from its auto
     * id, and the operation code 1 to 4 as type.
     */
    private Map<String, Object> getOperationParams(SmartBox smartBox, int operationType) {
        Map<String, Object> map = new HashMap<>();
        map.put("cabinetId", smartBox.getCupboard_id());
        map.put("cellId", smartBox.getAuto_id());
        map.put("type", operationType);
        return map;
    }

    /**
     * Joins the text for the operation with a success or failure suffix, so a successful lock
     * reads as the lock text followed by the success text; an unknown code yields only the suffix.
     */
    private void showOperationToast(int operationType, boolean isSuccess) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (operationType) {
            case 1:
                stringBuilder.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_open_door_single_text));
                break;
            case 2:
                stringBuilder.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_lock_counter_single_text));
                break;
            case 3:
                stringBuilder.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_un_lock_single_text));
                break;
            case 4:
                stringBuilder.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_release_single_text));
                break;
            default:
        }

        if (isSuccess) {
            stringBuilder.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_success_single_text));
        }else {
            stringBuilder.append(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_failed_single_text));
        }
        ToastUtil.showShort(stringBuilder.toString());
    }

}
