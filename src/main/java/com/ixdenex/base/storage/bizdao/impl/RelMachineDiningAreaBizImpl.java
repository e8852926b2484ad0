/*
 * Bulk-inserts and clears the rows that link machines to dining areas, through the greenDAO
 * session and one eagerly held shared instance. Both methods catch and print exceptions and return
 * false on failure.
 */
package com.ixdenex.base.storage.bizdao.impl;

import com.ixdenex.base.storage.bizdao.RelMachineDiningAreaBiz;

import calsavel.bean.RelMachineDiningArea;

import java.util.List;

public class RelMachineDiningAreaBizImpl implements RelMachineDiningAreaBiz {

    /**
     * INSTANCE is created when this nested class is first initialized, which happens on the first
     * getInstance call or on any direct access to the field.
     */
    public static class RelMachineDiningAreaBizHelper {
        public static final RelMachineDiningAreaBizImpl INSTANCE = new RelMachineDiningAreaBizImpl();
    }

    public static RelMachineDiningAreaBizImpl getInstance() {

        return RelMachineDiningAreaBizHelper.INSTANCE;
    }

    @Override
    public boolean batchSaveRelMachineDiningArea(List<RelMachineDiningArea> list) {
        try {
            // Plain inserts in one transaction: if any row's key already exists, the whole batch
            // rolls back and false is returned. To reload the data, call
            // deleteAllRelMachineDiningArea first.
            DBAppication.getDaoSession().getRelMachineDiningAreaDao().insertInTx(list);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean deleteAllRelMachineDiningArea() {
        try {
            // Removes every link row; returns false only if the delete throws.
            DBAppication.getDaoSession().getRelMachineDiningAreaDao().deleteAll();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
