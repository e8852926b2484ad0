/*
 * Loads bar counter records from local storage on background tasks and maps spinner positions to
 * counter codes. initBarDatas stores every counter and returns a name array headed by an "all"
 * entry, while initOwnBar keeps only counters linked to this device's machine id and preselects
 * the first. initType records which of the two ran last, so getCodeByPos knows whether the spinner
 * has that extra leading entry. getCodeByPos reads barDatas, so it must only be called after one
 * of the init callbacks has run. asynBarDatas is independent of the others: it fetches counters
 * from the server for this store and machine and saves them through InvoicingBiz.
 */
package com.ixdenex.tablet.ui.system.barstore;

import android.os.AsyncTask;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.invoicing.Invoicing;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.InvoicingBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BarCounter;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BarDataHelper {

    /**
     * Counters behind the current spinner. Null until an init method's onPostExecute runs, and
     * replaced by each later init call.
     */
    private List<BarCounter> barDatas;
    //初始化类型，柜台数据不同
    private int initType = 0;

    /**
     * Code of the selected counter; an empty string means no specific counter. It is set by
     * getCodeByPos or by initOwnBar's default choice.
     */
    private String currentBarCode = "";

    /**
     * 获取当前选中柜台
     *
     * @return
     */
    public String getCurrentBarCode() {
        return currentBarCode;
    }

    /**
     * 根据spinner spos获取柜台编号
     *
     * @param spos
     * @return
     */
    public String getCodeByPos(int spos) {
        // With initType 0, spinner position 0 is the "all" entry added by initBarDatas, so
        // positions are shifted by one: spos 0 gives "" and spos 3 reads barDatas index 2. With
        // initType 1 a position maps directly to its index.
        if (initType == 0) {
            currentBarCode = spos == 0 ? "" : barDatas.get(spos - 1).getBarCode();
        } else {
            currentBarCode = barDatas.get(spos).getBarCode();
        }
        return currentBarCode;
    }

    /**
     * 异步获取本机所属柜台
     *
     * @param callBack
     */
    public void initOwnBar(final CommonCallback<List<BarCounter>> callBack) {
        // Set before the task starts, so getCodeByPos uses direct indexing for this list.
        initType = 1;
        new AsyncTask<Void, Void, List<BarCounter>>() {
            @Override
            protected List<BarCounter> doInBackground(Void... voids) {
                InvoicingBiz invoicingBiz = IManager.ManagerFactory.getService(InvoicingBiz.class);
                List<BarCounter> barCounters = invoicingBiz.findAllCounter();
                return barCounters;
            }

            @Override
            protected void onPostExecute(List<BarCounter> barCounters) {
                String machineId = BaseApp.getInstance().getConfigXml().getMachineId();

                // Keeps only counters whose getMachineIds() result contains this device's machine
                // id. Counters with null machine ids are skipped, and a null result from storage
                // yields an empty list.
                int length = (barCounters == null) ? 0 : barCounters.size();
                barDatas = new ArrayList<>(length);
                if (barCounters != null) {
                    for (BarCounter barCounter : barCounters) {
                        if (barCounter.getMachineIds() != null && barCounter.getMachineIds().contains(machineId)) {
                            barDatas.add(barCounter);
                        }
                    }
                }

                // barDatas is never null at this point. If nothing matched, currentBarCode keeps
                // its previous value.
                if (barDatas != null && barDatas.size() > 0) {
                    //默认选择第一个
                    currentBarCode = barDatas.get(0).getBarCode();
                }

                // The callback gets a list that may be empty but is never null.
                callBack.onCallback(barDatas);
            }
        }.execute();
    }

    /**
     * 异步同步所有柜台数据
     */
    public void asynBarDatas() {
        // The whole request runs inside doInBackground. The immediate schedulers keep
        // subscription, mapping and delivery on this task's thread instead of switching threads.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                CloudLoginMessageBiz mBiz = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class);
                CloudLoginMessage loginMessage = mBiz.findFirstCloudLoginMessage();
                ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                // The store id comes from the cloud login message when one exists, otherwise from
                // the config, and is left empty if neither is available.
                String storeId = "";
                if (loginMessage != null) {
                    storeId = loginMessage.getShopperId();
                } else {
                    if (configXml != null) {
                        storeId = configXml.getShopperId();
                    }
                }
                String machineId = "";
                if (configXml != null) {
                    machineId = configXml.getMachineId();
                }
                Map<String, Object> params = new HashMap<>();
                params.put("storeId", storeId);
                params.put("machineId", machineId);
                ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "getBarCounter")
                        .getBarCounter(params)
                        .map(new Func1<HttpResult<Invoicing>, Object>() {
                            @Override
                            public Object call(HttpResult<Invoicing> invoicingHttpResult) {
                                // Only a successful response with data is written to storage.
                                // Since onSuccess and onFailure are empty, nothing is reported to
                                // the UI either way.
                                if (invoicingHttpResult.isSuccess() && invoicingHttpResult.getData() != null) {
                                    InvoicingBiz biz = IManager.ManagerFactory.getService(InvoicingBiz.class);
                                    biz.syncBarCounter(invoicingHttpResult.getData().getBarCounter());
                                }

                                return null;
                            }
                        }).subscribeOn(Schedulers.immediate())
                        .observeOn(Schedulers.immediate()).unsubscribeOn(Schedulers.immediate())
                        .subscribe(new RxSubscriber<Object>() {
                            @Override
                            protected void onSuccess(Object data) {

                            }

                            @Override
                            protected void onFailure(String message) {

                            }
                        }).unsubscribe();
                return null;
            }
        }.execute();
    }

    /**
     * 初始化柜台列表数据,返回数组填出到spinner
     *
     * @param callback
     */
    public void initBarDatas(CommonCallback<String[]> callback) {
        // initType 0 tells getCodeByPos that position 0 is the "all" entry.
        initType = 0;
        // The callback is held weakly. If it has been collected before the task finishes, barDatas
        // is still updated but no names are delivered.
        final WeakReference wr = new WeakReference<>(callback);
        new AsyncTask<Void, Void, List<BarCounter>>() {
            @Override
            protected List<BarCounter> doInBackground(Void... params) {
                InvoicingBiz invoicingBiz = IManager.ManagerFactory.getService(InvoicingBiz.class);
                List<BarCounter> barCounters = invoicingBiz.findAllCounter();
                return barCounters;
            }

            @Override
            protected void onPostExecute(List<BarCounter> barCounters) {
                barDatas = barCounters;
                if (wr.get() != null) {
                    int length = (barCounters == null) ? 0 : barCounters.size();
                    // The array has one more slot than there are counters: for example, 3 counters
                    // give 4 entries, with the "all" label at index 0 and names at 1 to 3,
                    // matching the offset used in getCodeByPos.
                    String[] barKinds = new String[length + 1];
                    barKinds[0] = StringXmlUtil.getInstance().getString(R.string.main_bar_table_all);
                    if (barCounters != null) {
                        int i = 1;
                        for (BarCounter counter : barCounters) {
                            barKinds[i++] = counter.getBarName();
                        }
                    }
                    ((CommonCallback<String[]>) wr.get()).onCallback(barKinds);
                }
            }
        }.execute();
    }


}
