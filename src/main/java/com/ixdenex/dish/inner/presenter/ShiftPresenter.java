/*
 * Moves selected dish items from one table's order to another. On a vice terminal the request goes
 * to the main machine over HTTP; otherwise the local dining-area service does the move. Both paths
 * report to the same listener, which first gives the view the moved items and then prints a shift
 * ticket, reloads both orders from storage, passes them to the scan-order action and posts a table
 * refresh. confirmShift also changes each passed item in place, so afterwards the caller's items
 * carry the new table and the shifted quantity.
 */
package com.ixdenex.dish.inner.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.action.listener.IActionResultListener.ActionResult;
import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.DiningAreaRequestModel;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.BaseSimpleData;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.dish.inner.view.IShiftView;
import com.ixdenex.print.inner.event.impl.ShiftMenuEvent;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.action.ScanOrderAction;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShiftPresenter {
    private Context context;

    /**
     * Called only on a successful move, and only with the item list from the result.
     */
    private IShiftView shiftView;

    public ShiftPresenter(Context context, IShiftView shiftView) {
        this.context = context;
        this.shiftView = shiftView;
    }


    /**
     * Needs non-null items and both dining areas. The old and new areas supply the order numbers,
     * and the new area also supplies the table id and name written into each item.
     */
    public void confirmShift(List<Item> items, DiningArea newDiningArea, DiningArea oldDiningArea) {
        ArrayList<BaseSimpleData> list = new ArrayList<>(items.size());
        for (Item item : items) {
            BaseSimpleData baseSimpleData = new BaseSimpleData();
            baseSimpleData.setId(item.getAutoid());
            baseSimpleData.setItemGuid(item.getItemGuid());
            // A shift count of 0 means the whole bought quantity. With buy count 3: shiftNum 0
            // gives num 3 and isAll true, shiftNum 2 gives num 2 and isAll false, and shiftNum 3
            // gives num 3 and isAll true.
            double num = item.getShiftNum() == 0 ? item.getBuyConut() : item.getShiftNum();
            boolean isAll = item.getShiftNum() == 0 || item.getShiftNum() == item.getBuyConut();
            baseSimpleData.setAll(isAll);
            baseSimpleData.setNum(num);
            baseSimpleData.setTotal(item.getBuyConut());

            list.add(baseSimpleData);

            // Writes the resolved count back, so an unset count of 0 becomes the explicit full
            // quantity. The item is then retargeted to the new table before it is serialized or
            // handed to the service.
            item.setShiftNum(num);
            item.setTableId(newDiningArea.getUid());
            item.setTableName(newDiningArea.getName());
        }
        // On a vice device the move is delegated to the main machine rather than done locally.
        if (BaseApp.getInstance().isVice) {
            HashMap<String, Object> map = new HashMap<>(5);
            // classCode and code are fixed values that select the table-item move operation on the
            // receiving side.
            map.put("classCode", 10001);
            map.put("code", 1017);
            map.put("oldOrderNum", oldDiningArea.getOrderNums());
            map.put("neworderNum", newDiningArea.getOrderNums());
            map.put("areaJson", DBAppication.gson.toJson(list));
            // Serialized after the loop, so the items already carry the resolved shift count and
            // the new table id and name.
            map.put("selectItems", DBAppication.gson.toJson(items));
            map.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
            map.put("table", JSON.toJSONString(newDiningArea));
            ServiceFactory.findApiService(ViceMachineService.class).operationViceDiningTable(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new RxSubscriber<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            // An empty reply leaves the view without any callback; a failure
                            // shows its message.
                            if (!TextUtils.isEmpty(result)) {
                                // The reply is expected to have the same ActionResult shape that
                                // the local service delivers, so one listener can serve both
                                // paths.
                                ActionResult<DiningAreaRequestModel> resultData = DBAppication.gson
                                        .fromJson(result, new TypeToken<ActionResult<DiningAreaRequestModel>>() {
                                        }.getType());
                                // Both listener phases run here back to back. Because the chain
                                // observes on the main thread, the printing and storage reads in
                                // onOtherThread also run on the main thread on this path.
                                moveVegetablesActionResultListener.onMainThread(resultData);
                                moveVegetablesActionResultListener.onOtherThread(resultData);
                            }
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            ToastUtil.showShort(errorMsg);
                        }
                    });
        } else {
            // The local path passes the same summaries and mutated items, and the service invokes
            // the shared listener itself.
            DiningAreaActionService.getInstance().moveVegetables(items, oldDiningArea.getOrderNums(), newDiningArea.getOrderNums(), list, newDiningArea, moveVegetablesActionResultListener);
        }
    }

    /**
     * Shared result handler for both move paths. A result that is not successful produces no view
     * update, no print and no refresh.
     */
    IOrderActionResultListener<ActionResult<DiningAreaRequestModel>> moveVegetablesActionResultListener = new IOrderActionResultListener<ActionResult<DiningAreaRequestModel>>() {

        @Override
        public void onMainThread(ActionResult<DiningAreaRequestModel> result) {
            if (result.isSuccess()) {
                List<Item> items = result.getData().getItems();
                shiftView.onLoadShift(items);
            }

        }

        @Override
        public void onOtherThread(ActionResult<DiningAreaRequestModel> result) {
            if (result.isSuccess()) {
                DiningAreaRequestModel mRequestModel = result.getData();
                List<Item> requestItems = mRequestModel.getItems();
                // The ticket is printed only when the result carries both dining areas. The order
                // reload and refresh below run either way.
                if (mRequestModel.getNewDining() != null && mRequestModel.getOldDining() != null) {
                    print(requestItems, mRequestModel.getNewDining(), mRequestModel.getOldDining());
                }

                // Both orders are re-read from local storage by their order numbers, so the
                // scan-order action works with the stored state after the move.
                Order oldOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(result.getData().getOldOrder().getOrderNum());
                Order newOrder = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(result.getData().getNewOrder().getOrderNum());
                ScanOrderAction.getInstanse().turnWaimaiItem(oldOrder, newOrder, result.getData().getItems());
                // Other screens listening on the "vice_refresh_table" tag reload their tables.
                EventBus.getDefault().post("Refresh", "vice_refresh_table");
            }
        }

        @Override
        public boolean isNotNeedOtherThread() {
            return false;
        }
    };

    /**
     * Creates a new Order only to carry the moved items into the print event. The order numbers,
     * table names and guest count come from the two dining areas, and the event is posted on the
     * "print_after_other" tag.
     */
    private static void print(List<Item> requestItems, DiningArea newDining, DiningArea oldDining) {
        Order order = new Order();
        order.setItems(requestItems);
        ShiftMenuEvent shiftMenuEvent = new ShiftMenuEvent(order);
        shiftMenuEvent.setDate(new Date());
        shiftMenuEvent.setOrderNum(newDining.getOrderNums());
        shiftMenuEvent.setOldOrderNum(oldDining.getOrderNums());
        shiftMenuEvent.setList(requestItems);
        shiftMenuEvent.setNewTableNum(newDining.getName());
        shiftMenuEvent.setOldTableNum(oldDining.getName());
        shiftMenuEvent.setPersonNum(newDining.getPersonNum());
        EventBus.getDefault().post(shiftMenuEvent, "print_after_other");
    }

}
