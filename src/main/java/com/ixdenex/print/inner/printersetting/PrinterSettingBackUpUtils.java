/*
 * Saves a snapshot of every stored printer and print configuration as one JSON file in a
 * per-shopper backup folder, then trims that folder. The single instance comes from the nested
 * holder class, created when getInstance first touches it. printerConfigBackUp runs its work on
 * the RxJava io scheduler. The observable emits nothing and any exception is printed and dropped,
 * so callers get neither a result nor an error.
 */
package com.ixdenex.print.inner.printersetting;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 打印机设置备份的业务类
 */

public class PrinterSettingBackUpUtils {

    public static PrinterSettingBackUpUtils getInstance() {
        return BackUpBean.backUpUtils;
    }

    static class BackUpBean {
        static PrinterSettingBackUpUtils backUpUtils = new PrinterSettingBackUpUtils();
    }

    public void printerConfigBackUp() {
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    //获取打印机的所有设置,然后保存到备份文件中
                    List<BoxPrintPrinter> allPrinters = IManager.ManagerFactory.<PrinterBiz>getService(PrinterBiz.class).findAllPrinter();
                    List<BoxPrintConfig> printConfigs = IManager.ManagerFactory.<PrintConfigBiz>getService(PrintConfigBiz.class).findAllBoxPrintConfigs();
                    // With no printers nothing is written or pruned; a null config list becomes an
                    // empty one so the JSON still holds a printerConfig entry.
                    if (allPrinters == null || allPrinters.size() == 0) {
                        return;
                    }
                    if (printConfigs == null) {
                        printConfigs = new ArrayList<>();
                    }
                    //将打印机的设置放在储存起来
                    Map<String, String> saveString = new HashMap<>();
                    saveString.put("printer", JSON.toJSONString(allPrinters));
                    saveString.put("printerConfig", JSON.toJSONString(printConfigs));
                    // The name carries the date only down to the hour, so backups taken within the
                    // same hour share one file name.
                    String writeFileName = DateUtils.formatDate(new Date(System.currentTimeMillis()), "yyyyMMddHH") + ".data";
                    FileUtil.writeFileDetail(Constants.PRINT_BACK_UP_PATH + BaseApp.getInstance().getShopperDetail().getShopper_id() + "/", writeFileName, JSON.toJSONString(saveString));
                    //文件超过10个时，从最后一个往前删除到第10个
                   List<String> fileName = new ArrayList<>();
                   fileName =  FileUtil.getAllFileName(Constants.PRINT_BACK_UP_PATH + BaseApp.getInstance().getShopperDetail().getShopper_id(), fileName);
                   if (fileName != null && fileName.size() > 10){
                       // With 12 names, i runs 12, 11 and 10 and deletes the entries at indices
                       // 11, 10 and 9, adding the .data suffix to each; which files those are
                       // depends on the order getAllFileName returns.
                       for (int i = fileName.size(); i >= 10; i --){
                           FileUtil.deleteFile(Constants.PRINT_BACK_UP_PATH + BaseApp.getInstance().getShopperDetail().getShopper_id() + "/" + fileName.get(i-1) + ".data");
                       }
                   }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }


}
