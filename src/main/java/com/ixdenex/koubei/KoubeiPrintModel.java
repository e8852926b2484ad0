/*
 * Decides how many receipts and which ones to print for online orders, and dispatches them by
 * posting print events on the simple EventBus under tags such as print_new_client and
 * print_kitchen_transfer_for_koubei. Copy counts come from the stored OnlinePrintConfig, which
 * getPrintConfig completes with defaults for missing fields, or from fixed rules when printing is
 * triggered from the bottom buttons. Kitchen printing either runs immediately or, for a later
 * reserved time, is saved as a KoubeiOrderPrintTask. Remote print flags are read and written
 * through SmoApiService, and the manual-print methods wrap their work in RxJava 1 Observables, so
 * it runs on subscription.
 */
package com.ixdenex.koubei;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.KoubeiOrderPrintTaskBiz;
import com.ixdenex.base.storage.bizdao.OnlinePrinterBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.print.inner.event.impl.BackGoodReceiptPrintEvent;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.print.inner.event.impl.KoubeiKitchenPrintEvent;
import com.ixdenex.print.inner.event.impl.StatementOrderPrintEvent;
import com.ixdenex.tablet.api.service.SmoApiService;

import calsavel.bean.Item;
import calsavel.bean.KoubeiOrderPrintTask;
import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.Order;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class KoubeiPrintModel {

    /**获取单后的打印，根据当前打印设置打印
     * @param flags     0   小票
     *                  1   核销小票
     *                  2   小票+核销小票
     */
    public void printClientWithDoGetOrder(int flags,Order order) {
        // Config-driven path: passing isFromBottom as false lets isPrint, printNum and isHeXiao
        // decide the copy count.
        printClient(flags,order,false);
    }

    /**打印
     * @param flags     0   小票
     *                  1   核销小票
     *                  2   小票+核销小票
     * @param order 订单
     * @param isFromBottom 是否底部按钮点击 页面间数据获取切换不统 此处需要特殊处理
     *
     */
    public void printClient(int flags, Order order,boolean isFromBottom) {
        OnlinePrintConfig printConfig = getPrintConfig();
        int num = 0;
        // The bottom-button path ignores the config: flags 0 or 1 give one copy, flags 2 gives 1 +
        // 1 = 2, and any other flag gives none.
        if(isFromBottom){
            if(flags==0 || 2==flags){
                num =1;
            }
            if(1==flags || 2==flags){
                num+=1;
            }
        }else {
            // getPrintConfig fills nulls, so these unboxing comparisons never meet null; for
            // example, isPrint 1, printNum 2, isHeXiao 1 and flags 2 give 2 + 1 = 3 copies.
            if(1==printConfig.getIsPrint() && (flags==0 || 2==flags)){
                num+=printConfig.getPrintNum();
            }
            if(1==printConfig.getIsHeXiao() && (1==flags || 2==flags)){
                num+=1;
            }
        }
        // num is the total number of copies, and each copy, whether receipt or hexiao, is posted
        // as the same StatementOrderPrintEvent.
        if(num>0){
            printClient(order,num);
        }
    }

    public void printClient(Order order, int num) {
        for(int i=0;i<num;i++){
            // One new event is built and posted per copy, with a null second constructor argument.
            StatementOrderPrintEvent statementOrderPrintEvent = new StatementOrderPrintEvent(order,null);
            EventBus.getDefault().post(statementOrderPrintEvent, "print_new_client");
        }
    }

    /**
     * 立即打印后厨小票
     *order 订单
     * @param type 0  后厨
     *            1   传菜
     */
    public void printKitchenRightNow(Order order, int type) {
       // A null order is ignored without any post.
       if(order!=null){
           KoubeiKitchenPrintEvent event=new KoubeiKitchenPrintEvent(order,type);
           EventBus.getDefault().post(event, "print_kitchen_transfer_for_koubei");
       }
    }


    public void printKitchenRightNow4Refund(Order order) {
        if(order!=null){
            // Posts exactly what printKitchenRightNow(order, 0) would.
            KoubeiKitchenPrintEvent event=new KoubeiKitchenPrintEvent(order,0);
            EventBus.getDefault().post(event, "print_kitchen_transfer_for_koubei");
        }
    }

    /**
     * 根据配置预定时间和提前打印时间判断是否立即打印
     * @param order
     * @param timeFormat HH:mm
     * @param dateInTableOrder 订单中的时间
     * @param tableReservationTime 提前打印的分钟数
     */
    public void printKitchenWithTime(Order order, String timeFormat, Long dateInTableOrder, long tableReservationTime) {
        // A missing timeFormat or order time falls back to printing at once.
        if (!TextUtils.isEmpty(timeFormat) && dateInTableOrder!=null){
            // Keeps the date part D of the order time and joins it with timeFormat; for example,
            // timeFormat 18:30 gives "D 18:30:00".
            String formatDate = DateUtils.formatDate(dateInTableOrder, "yyyy-MM-dd HH:mm:ss");
            String[] split = formatDate.split(" ");
            if (split.length == 2){
                String realTime = split[0] + " " + timeFormat + ":00";
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date parse = format.parse(realTime);
                    // Minutes are converted to milliseconds; with tableReservationTime 30 the
                    // print moment is 30 * 60 * 1000 = 1,800,000 ms earlier, which is 18:00 in the
                    // example above.
                    long result = parse.getTime() - tableReservationTime * 60 * 1000;
                    // If the print moment has already passed, the ticket prints now; otherwise a
                    // deferred task is stored.
                    if (System.currentTimeMillis() >= result){
                        printKitchenRightNow(order,0);
                    }else {
                        // The task stores the order number, the computed print moment, a third
                        // argument of 0 and the creation time.
                        KoubeiOrderPrintTask task = new KoubeiOrderPrintTask(order.getOrderNum(), new Date(result), 0, new Date());
                        KoubeiOrderPrintTaskBiz orderPrintTaskBiz = null;
                        try {
                            orderPrintTaskBiz = IManager.ManagerFactory.getService(KoubeiOrderPrintTaskBiz.class);
                            orderPrintTaskBiz.saveTask(task);
                        } catch (Exception e) {
                            // If the service lookup or save throws, the ticket prints immediately
                            // so the kitchen still receives it.
                            e.printStackTrace();
                            printKitchenRightNow(order,0);
                        }

                    }
                } catch (ParseException e) {
                    // An unparsable timeFormat also falls back to printing at once.
                    e.printStackTrace();
                    printKitchenRightNow(order,0);
                }
            }else {
                printKitchenRightNow(order,0);
            }
        }else {
            printKitchenRightNow(order,0);
        }
    }

    public OnlinePrintConfig getPrintConfig() {
        OnlinePrintConfig config = IManager.ManagerFactory.getService(OnlinePrinterBiz.class).find();
        if (config == null) {
            // Callers can unbox every field because each one is filled either here or in the else
            // branch, with the same default values in both.
            config = new OnlinePrintConfig();
            config.setIsHeXiao(1);
            config.setIsPrint(1);
            config.setPrintNum(1);
            config.setPrintTime(1);
            config.setReservationTime(0L);
            config.setIsTuiKuan(1);//默认支持退款
            config.setTableReservationTime(30L);//默认自动接单后台30分钟打印小票
            config.setClientPrintTime(0);//默认立刻打印
            config.setForcedDownTable(0);//默认不强制落单
        } else {
            // A stored config receives defaults only for fields left null, so values that are
            // already set are kept.
            if (config.getIsHeXiao() == null) {
                config.setIsHeXiao(1);
            }
            if (config.getIsPrint() == null) {
                config.setIsPrint(1);
            }
            if (config.getPrintNum() == null) {
                config.setPrintNum(1);
            }
            if (config.getPrintTime() == null) {
                config.setPrintTime(1);
            }
            if (config.getReservationTime() == null) {
                config.setReservationTime(0l);
            }
            if (config.getIsTuiKuan() == null){
                config.setIsTuiKuan(1);
            }
            if (config.getTableReservationTime() == null){
                config.setTableReservationTime(30L);
            }
            if (config.getClientPrintTime() == null){
                config.setClientPrintTime(0);
            }
            if (config.getForcedDownTable() == null){
                config.setForcedDownTable(0);
            }
        }
        return config;
    }

    public Observable<Boolean> updatePrintStatus(String orderNum) {

        // The HTTP result is not inspected: any emitted HttpResult maps to true, and an error from
        // updateIsPrint reaches the subscriber.
        return Observable.just(orderNum).flatMap(new Func1<String, Observable<HttpResult>>() {
            @Override
            public Observable<HttpResult> call(String s) {
                return updateIsPrint(s, "1");
            }
        }).map(new Func1<HttpResult, Boolean>() {
            @Override
            public Boolean call(HttpResult httpResult) {
                return true;
            }
        });
    }

    /**
     * 获取当前状态是否打印
     *
     * @param orderNum
     * @return
     */
    public Observable<Integer> getIsPrint(String orderNum) {
        return ServiceFactory.findApiService(SmoApiService.class).getIsPrint(orderNum).map(new Func1<String, Integer>() {
            @Override
            public Integer call(String s) {
                // Returns 0 for an empty body, a code other than 10000, a missing field or
                // malformed JSON; otherwise it returns the isPrint field.
                int isPrint = 0;
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.getString("code");
                        if (code.equals("10000")) {
                            isPrint = jsonObject.getInt("isPrint");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return isPrint;
            }
        });
    }

    /**
     * 更改打印状态
     *
     * @param orderNum
     * @return
     */
    public Observable<HttpResult> updateIsPrint(String orderNum, String isPrint) {
        return ServiceFactory.findApiService(SmoApiService.class).updateIsPrint(orderNum, isPrint);
    }

    /**
     * 手动打印
     *
     * @param printType
     * @param order
     * @return
     */
    public Observable<Boolean> printClientWithClickButton(int printType, Order order) {

        // The filter never drops an order: a null order throws ApiException with the print-failed
        // text, which ends the stream with an error.
        return Observable.just(order).filter(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                if (order == null) {
                    throw new ApiException(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.text_printed_fail));
                }
                return true;
            }
        }).map(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                // Prefers the locally stored copy found by order number and falls back to the
                // order that was passed in.
                Order o = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
                if (o != null){
                    order = o;
                }
                // Outer support id 101L uses the bottom-button count rule; any other id prints
                // once through the post-pay path.
                if (101L == order.getOuterSupportId()){
                    printClient(printType, order,true);
                }else{
                    printClientAll4PostPay(order);
                }
                return true;
            }
        });
    }

    public void printClientGetOrder4PostPay(Order order) {
        OnlinePrintConfig printConfig = getPrintConfig();
        // Prints printNum copies only when isPrint is 1.
        if(1==printConfig.getIsPrint()){
            for(int i=0;i<printConfig.getPrintNum();i++){
                printClient4PostPay(order,0);
            }
        }
    }

    public void printClientFinishOrder4PostPay(Order order) {
            printClient4PostPay(order,0);
    }

    public void printClientAll4PostPay(Order order) {
            printClient4PostPay(order,1);
    }

    /**
     * printTime is not read; the event type depends on pay status alone: 1 posts
     * CheckOutCustomerPrintEvent, 3 posts BackGoodReceiptPrintEvent, and any other value posts
     * StatementOrderPrintEvent.
     */
    private void printClient4PostPay(Order order, int printTime) {
        if(order!=null){
            NorlaRixLogger.getLogger().logService("printClient4PostPay",order.getOrderNum());
            Object event=null;
            if (order.getPayStatus() == 1) {
                event=new CheckOutCustomerPrintEvent(order);
            } else if (order.getPayStatus() == 3) {
                event=new BackGoodReceiptPrintEvent(order);
            } else {
                event=new StatementOrderPrintEvent(order,null);
            }
            EventBus.getDefault().post(event,"print_new_client");
        }
    }

    /**
     * 手动打印，打印厨房，即打印之前没有打印的菜品
     *
     * @param order
     * @return
     */
    public Observable<Boolean> printKitchen4PostPay(Order order) {
        return Observable.just(order).filter(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                // Unlike printClientWithClickButton, a null order is dropped silently, so the
                // stream completes without emitting.
                return order != null;
            }
        }).map(new Func1<Order, Boolean>() {
            @Override
            public Boolean call(Order order) {
                Order o = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
                if (o != null) {
                    // A stored order goes through OrderActionService.pushKitchen, and the local
                    // items are reset only when no stored copy exists.
                    OrderActionService.getInstance().pushKitchen(o, null);
                }else{
                    List<Item> items = order.getItems();
                    if (items != null && items.size()>0){
                        for (Item i : items){
                            // Items whose isPrint is 3 are kept as they are, and all others have
                            // both print flags reset to 0.
                            if (i.getIsPrint() != 3){
                                i.setIsPrint(0);
                                i.setIsTransFerPrint(0);
                            }
                        }
                        order.setItems(items);
                        order.setIsPrint(3); // 已新增更改，设置为已打印，避免后续触发打印
                        order.setIsTransFerPrint(3); // 已新增更改，设置为已打印，避免后续触发打印
                    }
                    // Runs with type 1 even when items is null or empty, in which case the order
                    // flags stay unchanged.
                    printKitchenRightNow(order,1);
                }
                return true;
            }
        });
    }


}
