/*
 * Drives the table and area management screen: it signs requests, sends area and table changes to
 * the model, and hands the results to the view. initData reads the shopper id and shop id, builds
 * an MD5 signature and loads the area list, so most later calls reuse the cached id and signature.
 * Each action goes through addSubscription with a subscriber that reads the JSON response string
 * and checks "success". On success it picks a toast by BaseApp's isMain flag and then calls back
 * into the view. The sync to the external service runs a separate percent ticker in timeCount,
 * which is cancelled when the sync answers or the view detaches.
 */
package com.ixdenex.setting.table.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.bean.AreaInfo.DataBean.ChildrenBean;
import com.ixdenex.base.bean.KoubeiInfo;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.setting.table.model.TableManageModel;
import com.ixdenex.setting.table.view.TableManageContract;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TableManagePresenter extends MVPPresenter<TableManageContract.IView, TableManageModel> implements TableManageContract.IPresenter {
    /**
     * Shopper id read in initData; sent as the identity on area requests and folded into mSign.
     */
    private String mShopper_id;
    /**
     * Signature computed once in initData and reused unchanged by every later area request.
     */
    private String mSign;
    /**
     * Ticker for the sync progress display; not registered through addSubscription, so this class
     * cancels it itself.
     */
    Subscription timeCount;
    /**
     * Shop id, used only with the shopper id to query authorization state.
     */
    private String shopperPid;

    @Override
    protected TableManageModel createModel() {
        return new TableManageModel();
    }

    @Override
    protected void initData() {
        // Fills the cached fields before the first request, since getTableData and every area call
        // read them.
        mShopper_id = BaseApp.getInstance().getShopperDetail().getShopper_id();
        shopperPid = BaseApp.getInstance().getShopperDetail().getShop_id();
        // The order of concatenation is part of the signature: config common code, shopper id,
        // public key, then special code.
        mSign = MD5.md5crypt(AppConfig.commonCode + mShopper_id + AppConfig.publicKey + AppConfig.specialCode);
        // Passes an empty query string on the first load, the same as refresh does.
        getTableData(mShopper_id, mSign, "");
    }



    /**
     * The model delivers an already parsed AreaInfo, so no JSON handling happens here.
     */
    private void getTableData(String shopper_id, String sign, String query) {
        addSubscription(model.getTableData(shopper_id,sign,query), new RxSubscriber<AreaInfo>() {
            @Override
            protected void onSuccess(AreaInfo areaInfo) {

                // A delivered response whose success flag is false updates nothing and shows no
                // message; only transport or subscriber failures reach onFailure.
                if (areaInfo.isSuccess()) {
                    view.initTableArea(areaInfo.getData());
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                view.onFailure();
            }
        });
    }

    @Override
    public void addNewArea(String area_name) {
        // Sends the new area name with the cached shopper id and signature.
        addSubscription(model.addTableArea(mShopper_id, mSign, area_name), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                // The dialog is closed before parsing, so it closes even when the server reports
                // failure or the JSON is malformed.
                view.closeDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                        // The success flag is read with org.json, but the "data" object is mapped
                        // to a bean with fastjson.
                        AreaInfo.DataBean dataBean = JSON.parseObject(jsonObject.getString("data"), AreaInfo.DataBean.class);
                        view.addTableArea(dataBean);
                        // isMain picks between two wordings of the success message.
                        if (BaseApp.getInstance().isMain) {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_area_success_and_sync));
                        } else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_area_success_master_sync_fjsx));
                        }
                    } else {
                        // Server-side failure goes through this subscriber's own onFailure, which
                        // toasts and closes the dialog a second time; it falls back to a fixed
                        // text when "msg" is absent.
                        onFailure(jsonObject.has("msg") ? jsonObject.getString("msg") : StringXmlUtil.getInstance().getString(R.string.main_add_area_failed));
                    }
                } catch (JSONException e) {
                    // A parse error is only printed, so the view gets no callback beyond the
                    // closed dialog.
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                view.closeDialog();
            }
        });
    }

    @Override
    public void deleteArea(int area_id) {
        // Deletes by area id using the cached shopper id and signature.
        addSubscription(model.deleteTableArea(mShopper_id, mSign, area_id), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                view.closeDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                       if (BaseApp.getInstance().isMain){
                           ToastUtil.showShort( StringXmlUtil.getInstance().getString(R.string.main_delete_success_and_sync));
                       }else {
                           ToastUtil.showShort(  StringXmlUtil.getInstance().getString(R.string.main_del_cuccess_master_sync_fjsxsx));
                       }
                        view.deleteTableArea();
                    } else {
                        // getString throws if "msg" is missing; the catch below then prints it,
                        // and no toast appears.
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                view.closeDialog();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void addNewTable(Map<String, Object> tableList, boolean isAdd) {
        // The map is passed to the model as given; isAdd only selects the message and is forwarded
        // to the view.
        addSubscription(model.addOrUpdateTable(tableList), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                        if (BaseApp.getInstance().isMain){
                            ToastUtil.showShort(isAdd ? StringXmlUtil.getInstance().getString(R.string.main_add_success_sync_sx) : StringXmlUtil.getInstance().getString(R.string.main_edit_success_sync_sx));
                        }else {
                            ToastUtil.showShort(isAdd ? StringXmlUtil.getInstance().getString(R.string.main_add_success_master_sync_fjsxsx) : StringXmlUtil.getInstance().getString(R.string.main_edit_success_master_sync_fjsxsx));
                        }
                        // The table is refreshed before "data" is parsed, so a missing "data"
                        // still refreshes but skips onSuccess.
                        view.refreshTable();
                        ChildrenBean childrenBean = JSON.parseObject(jsonObject.getString("data"), ChildrenBean.class);
                        view.onSuccess(isAdd, childrenBean);
                    } else {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                // Unlike the area calls, a failure here is also reported to the view.
                view.onFailure();
            }
        });
    }

    @Override
    public void refresh() {
        // Reloads with the cached id and signature, giving the same request as initData.
        getTableData(mShopper_id, mSign, "");
    }

    @Override
    public void deleteTable(int area_id, int tableId, String sign) {
        // Reuses the model's deleteTableArea, passing the area id as text, the caller's sign and
        // the table id, instead of the cached shopper id and signature.
        addSubscription(model.deleteTableArea(area_id + "", sign, tableId), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                        if (BaseApp.getInstance().isMain){
                            ToastUtil.showShort( StringXmlUtil.getInstance().getString(R.string.main_delete_success_and_sync));
                        }else {
                            ToastUtil.showShort(  StringXmlUtil.getInstance().getString(R.string.main_del_cuccess_master_sync_fjsxsx));
                        }
                        // Both view callbacks run, so the view is told of the deletion and also
                        // reloads its table.
                        view.deleteTableArea();
                        view.refreshTable();
                    } else {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                // On failure the view is not notified; only a toast is shown.
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void updateArea(String area_id, String area_name) {
        // Sends the area id and new name with the cached shopper id and signature.
        addSubscription(model.updateArea(mShopper_id, mSign, area_id, area_name), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                        if (BaseApp.getInstance().isMain){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_success_sync_sx));
                        }else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_edit_success_master_sync_fjsxsx));
                        }
                        // Reuses the table edit callback with isAdd false and a null bean, so the
                        // view receives null here.
                        view.onSuccess(false, null);
                    } else {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public void addBatchTable(HashMap<String, Object> tables) {
        // The request map goes to the model unchanged; unlike addNewTable, the response "data" is
        // an array.
        addSubscription(model.addBatchTable(tables), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optBoolean("success")) {
                        if (BaseApp.getInstance().isMain){
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_success_sync_sx));

                        }else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_add_success_master_sync_fjsxsx));
                        }
                        view.refreshTable();
                        // Each array element becomes a ChildrenBean; an empty array gives an empty
                        // list to the view.
                        List<ChildrenBean> childrenBeans = JSON.parseArray(jsonObject.getString("data"), ChildrenBean.class);
                        view.onSuccess(childrenBeans);
                    } else {
                        ToastUtil.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(String msg) {
                ToastUtil.showShort(msg);
                view.onFailure();
            }
        });
    }

    public void getKoubeiAuthInfo() {
        // Queries authorization with the shop id and the shopper id.
        addSubscription(model.getKoubeiAuthInfo(shopperPid,mShopper_id),
                new RxSubscriber<KoubeiInfo>() {
                    @Override
                    protected void onSuccess(KoubeiInfo koubeiInfo) {
                        if (koubeiInfo.isSuccess()){
                            // 1已授权 0未授权
                            if (koubeiInfo.getIs_Authorization()==1){
                                // The button is only ever shown here, never hidden; an
                                // unauthorized or failed reply leaves the view as it was.
                                view.showSyncButton();
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    //同步之前先执行百分比计算方法
    public void syncTable2Koubei(){
        // Starts the ticker before the request, so progress appears while waiting for the reply.
        percentTimeCount();
        addSubscription(model.syncTable2Koubei(mShopper_id),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // Each outcome stops the ticker first, so the shown percent stays wherever
                        // it had reached.
                        if (null != timeCount) {
                            timeCount.unsubscribe();
                        }
                        view.syncFinished(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        if (null != timeCount) {
                            timeCount.unsubscribe();
                        }
                        // A failure with an empty message skips the toast but still reports the
                        // failed sync to the view.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort(msg);
                        }
                        view.syncFinished(false);
                    }
                });
    }

    //同步过程中需显示百分比
    public void percentTimeCount(){
        // Cancels a running ticker so that repeated syncs never drive the display from two
        // streams.
        if(null!=timeCount){
            timeCount.unsubscribe();
        }
        // Emits 0, 1, 2, … after a 1 ms delay and then every 50 ms, so 100 is reached after about
        // 100 × 50 = 5000 ms.
        timeCount = Observable.interval(1, 50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .filter(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Tick 101 throws, ending the stream through onError, so the display stops
                        // at "100%" even if the sync is still running.
                        if (aLong > 100) {
                            throw new RuntimeException();
                        }
                        return true;
                    }
                }).subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(Long aLong) {
                        // Shows the tick count as the percent, e.g. tick 42 shows "42%".
                        view.setSyncPercent(aLong+"%");

                    }
                });
    }
    @Override
    public void detachView() {
        super.detachView();
        // The ticker is not part of the base class's subscriptions, so it is cancelled here to
        // stop it from calling the view after detach.
        if (timeCount != null) {
            timeCount.unsubscribe();
        }
    }
}
