package com.ixdenex.base.storage.bizdao.db;

import android.database.sqlite.SQLiteDatabase;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import greendao.dao.DaoMaster;

import java.io.File;

/**
 * Opens the local database file that {@link DBAppication} checks for
 * (FileUtil.fileDirPath + "/winboxcash/tablet.db") and hands the database and a new DaoSession to
 * DBAppication.
 */
public class DBUtils {
    public static final String DB_DIR = "/winboxcash";
    public static final String DB_NAME = "tablet.db";

    private static DBUtils dbUtils;

    private DBUtils() {
    }

    public static synchronized DBUtils getInstanse() {
        if (dbUtils == null) {
            dbUtils = new DBUtils();
        }
        return dbUtils;
    }

    /**
     * Creates the file and every table on first use (DaoMaster.OpenHelper.onCreate). When the
     * file had to be created (first start, or deleted/lost), {@link BaseAppication#dbFlag} is set
     * so that login leads to the guide and the data sync runs again.
     */
    public synchronized void initDB() {
        File dir = new File(FileUtil.fileDirPath + DB_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, DB_NAME);
        if (!file.exists()) {
            BaseAppication.dbFlag = true;
        }
        String path = file.getAbsolutePath();
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(DBAppication.baseApp, path);
        SQLiteDatabase db = helper.getWritableDatabase();
        DBAppication.db = db;
        DBAppication.daoSession = new DaoMaster(db).newSession();
    }
}
