/*
 * Fetches the shop's material link and caches a printable QR code and title from it. dopost
 * submits the request through SubscriptionManager and hands a successful response to getCode. When
 * the reply reports success with data, getCode generates a 260x260 QR bitmap from the first
 * entry's link and saves it. It stores the title in preferences, in AppConfig.msgprintTitle and in
 * a settings file. Otherwise it deletes the cached image and title files, while failed requests
 * are ignored and leave any earlier cache in place.
 */
package com.ixdenex.tablet.action;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.SubscriptionManager;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.tablet.bean.PrintTitle;
import com.ixdenex.tablet.utils.SettingUtils;

import java.io.File;

public class GetPrintQRCode {


    private static GetPrintQRCode getPrintQRCode;
    /**
     * Creates the single instance on the first call; later calls return the same one.
     */
    public static GetPrintQRCode getInstanses(){
        if(getPrintQRCode==null){
            getPrintQRCode=new GetPrintQRCode();
        }
        return getPrintQRCode;
    }
    /**
     * The lock covers only this method; getCode runs from the subscriber's onSuccess.
     */
    public synchronized void dopost(String shopCode){
        SyncApiService service = ServiceFactory.findApiService(SyncApiService.class);
        SubscriptionManager.addSubscriptionThreadPoolProxyTop(service.getMaterialLink(shopCode), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String s) {
                getCode(s);
            }
            @Override
            protected void onFailure(String msg) {
            }
        });
    }
    /**
     * 获取二维码链接
     */
    private boolean getCode(String result){
        // Returns true whenever processing finishes without throwing, including for an empty
        // result, and false only when an exception is caught. dopost ignores the value.
        try {
            if(!TextUtils.isEmpty(result)){
                JSONObject obj = JSON.parseObject(result);
                if(obj!=null){
                    // A missing success key yields null, and unboxing it throws. That lands in the
                    // catch and returns false without touching the cached files.
                    if( obj.getBoolean("success") &&
                            result.contains("data")&&obj.getString("data") != null ){
                        JSONArray array = JSONArray.parseArray(obj.getString("data"));
                        // Only the first array entry is used; an empty array throws and is caught
                        // in the same way.
                        JSONObject objt = (JSONObject) array.get(0);
                        String picPath = objt.getString("link");
                        String title = objt.getString("title");
                        SpUtil.putString("qr_code_title", title);
                        if (!TextUtils.isEmpty(picPath)) {
                            final Bitmap bitmap = QRCodeUtil.generateBitmap(picPath, 260, 260);
                            if (bitmap!=null){
                                QRCodeUtil.saveBitmap(bitmap, "norlarix_img.png");
                            }
                        }

                        if (!TextUtils.isEmpty(title)) {
                            PrintTitle printtitle = new PrintTitle();
                            printtitle.setTitle(title);
                            String printTitle = JSON.toJSONString(printtitle);
                            String filepath = SettingUtils.filepath;
                            String filename = SettingUtils.printTile;
                            AppConfig.msgprintTitle = title;
                            SettingUtils.writeFile(filepath, filename,printTitle);
                        }
                    }else{
                        // Any other parsed reply, including success false or no data, removes the
                        // saved QR image and print-title files under winboxcyb.
                        try{
                            File file = new File(FileUtil.fileDirPath + "/winboxcyb/norlarix_img.png");
                            if (file.exists()) {
                                file.delete();
                            }
                            File file1 = new File(FileUtil.fileDirPath + "/winboxcyb/printTitle.data");
                            if(file1.exists()){
                                file1.delete();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
