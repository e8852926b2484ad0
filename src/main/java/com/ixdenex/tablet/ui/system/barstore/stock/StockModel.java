/*
 * Builds the request maps for the stock screen and hands them to Retrofit services from
 * ServiceFactory, returning the observables for the presenter to subscribe to.
 * findDatasByCondition queries one document by store, machine, date, type and bar code;
 * saveChangedData posts a one-item goods list signed with an MD5 of configured codes and the
 * shopper id, tagged with the operator from the first stored cloud login. notifyBarChanged spreads
 * a bar code change, posting to the host from a vice machine or going through RefreshServer on the
 * host.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.invoicing.BarStock;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.net.httpapi.UploadApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.api.ApiManager;
import com.ixdenex.tablet.nanohttpd.refresh.RefreshServer;

import calsavel.bean.BarDocumentItem;
import calsavel.bean.CloudLoginMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StockModel implements StockContact.IModel {


    @Override
    public Observable<HttpResult<BarStock>> findDatasByCondition(String bar_code,String curentDate,int docType) {
        //查询网络进货单列表
        String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();//商家id
        String machId = BaseApp.getInstance().getConfigXml().getMachineId();

        Map<String, Object> map = new ArrayMap<>();
        map.put("storeId", storeId );
        map.put("machineId", machId);
        // An empty or null date falls back to today formatted as yyyy-MM-dd, so the server always
        // gets a concrete date.
        if(TextUtils.isEmpty(curentDate)){
            map.put("queryDate", DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd"));
        }else {
            map.put("queryDate", curentDate);
        }
        // docType is sent as a string here but as an int in saveChangedData.
        map.put("docType",docType+"");
        // A null bar code is sent as an empty string.
        map.put("barCode", bar_code==null?"":bar_code);
        return ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "InvoicingDataResponse")
                .getInvoicingData(map);
    }

    @Override
    public Observable<HttpResult<BarStock>> saveChangedData(String bar_code, BarDocumentItem item, double num,int docType) {
        String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
        // The sign is the MD5 of commonCode, shopper id, publicKey and specialCode concatenated in
        // that order; changing the order changes the signature.
        String md5=MD5.md5crypt(AppConfig.commonCode+shopperId+AppConfig.publicKey+AppConfig.specialCode);
        CloudLoginMessageBiz cloudLoginMessageBiz= IManager.ManagerFactory.getService(CloudLoginMessageBiz.class);
        CloudLoginMessage bean= cloudLoginMessageBiz.findFirstCloudLoginMessage();
        String nick="";
        String username="";
        // When the config key is "1" the operator is sent as username and nick; otherwise as
        // employee id and job number.
        if(BaseApp.getInstance().getConfigXml().getKey().equals("1")){
            username =bean.getUsername();
            nick =bean.getNick();
        }else {
            username =bean.getEmployeeId();
            nick =bean.getJobNum();
        }
        String machineId = BaseApp.getInstance().getConfigXml().getMachineId();

        // Only quantity and goods id are set on the fresh item that is posted.
        final BarDocumentItem addItem = new BarDocumentItem();
        // The quantity is the amount passed in, not a new total; for example 3.0 is sent as "3.0".
        addItem.setNum(String.valueOf(num));
        // A null item id becomes goods id 0.
        addItem.setGoodsId(item.getId()==null?0:item.getId().intValue());
        List<BarDocumentItem> items = new ArrayList<>(1);
        items.add(addItem);

        Map<String,Object> map = new ArrayMap<>();
        map.put("storeId",shopperId);
        map.put("sign",md5);
        map.put("barCode",bar_code);
        map.put("machineId",machineId);
        map.put("operatorNum",username);
        map.put("operatorName",nick);
        map.put("docType",docType);
        // The goods list travels as a JSON string inside the form map rather than as a nested
        // object.
        map.put("goodsList", DBAppication.gson.toJson(items));
        map.put("docNum","");
        return ServiceFactory.findApiService(UploadApiService.class)
                .saveInvoicingData(map);
    }

    @Override
    public void notifyBarChanged(String bar_code, BarDocumentItem item) {
        Map<String,Object> map = new HashMap<>();
        map.put("classCode","12000");
        map.put("specIp",BaseApp.getInstance().MAINVICE_IP);
        map.put("barCode",bar_code);
        // On a vice machine the change is posted to the host on the io scheduler; the empty error
        // action keeps a failed post from raising RxJava's unhandled-error exception. On the host
        // it goes to RefreshServer.vicePosRefresh.
        if(BaseApp.getInstance().isVice) {//子机
            ApiManager.doPostLocalIP().doPostTOHost2(map)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }else {//主机
            RefreshServer.getInstance().vicePosRefresh(map);
        }
    }
}
