/*
 * Low-level database contract. Raw SQL queries return an Android Cursor, which the caller must
 * close, and non-queries report success as a boolean, optionally with String[] bind parameters.
 */
package com.ixdenex.base.storage.bizdao;

import android.database.Cursor;

import com.ixdenex.base.bean.PrintGoodsBean;

import java.util.List;

public interface BasicManager {
    Cursor execQuery(String sql, String[] params);

    boolean execNonQuery(String sql);

    boolean execNonQuery(String sql, String[] params);

    List<PrintGoodsBean> queryAllGoodsForPirntConfig(int printSort);

    int findShopperId();
}
