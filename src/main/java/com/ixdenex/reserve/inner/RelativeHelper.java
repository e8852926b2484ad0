/*
 * Loads dining-table data and the reservation config on a background thread and caches them in
 * fields, for use when building a new reservation. findAllDiningAreas first stores the first table
 * query in mAreas. It then queries again with each entry's uid and maps that uid to the result in
 * areaTables. Last, it reads config from ReserveConfigBiz. An exception at any step skips the
 * rest, so the fields can be left partly filled.
 */
package com.ixdenex.reserve.inner;

import android.os.AsyncTask;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;

import calsavel.bean.DiningArea;
import calsavel.bean.ReserveConfig;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RelativeHelper {
    /**
     * Keyed by a DiningArea uid from mAreas. Filled only by findAllDiningAreas.
     */
    private final Map<String, List<DiningArea>> areaTables = new HashMap<>();//根据区域查询到桌号
    private List<DiningArea> mAreas;//所有桌号对象，新建预订的时候要从中选择桌号
    private List<DiningArea> reserveTables;//（新建时候的）选择预订的所有桌号
    private Date reserveDate;//（新建时候选择的）选择预订当日的日期
    private List<DiningArea> seletList = new LinkedList<>();//点击添加选择桌号后判断是否已选择桌号
    private ReserveConfig config;//预订设置


    /**
     * Description :1求出所有桌号，区域配置和桌号group化
     */
    public void findAllDiningAreas() {
        // All fields are written from doInBackground, off the main thread.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    //获取所有桌号
                    mAreas = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares("");
                    List<DiningArea> areaTable;
                    if (mAreas != null) {
                        // Cleared only when mAreas is non-null. A null result keeps the previous
                        // map, and a fresh result drops uids that are no longer present.
                        areaTables.clear();
                        for (DiningArea t : mAreas) {
                            // 按区域查询桌号
                            areaTable = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTableByCategares(t.getUid());
                            areaTables.put(t.getUid(), areaTable);
                        }
                    }
                    //获取预订设置界面的对象
                    config = IManager.ManagerFactory.getService(ReserveConfigBiz.class).findConfig();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {

            }
        }.execute();
    }
}
