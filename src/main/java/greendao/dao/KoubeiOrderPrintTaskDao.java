/*
 * Maps KoubeiOrderPrintTask objects to a five-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the table, bindValues writes an entity into a statement, and
 * readEntity reads a cursor row back. All three follow the Properties ordinal order. Every field
 * is a nullable object type, so each one is checked for null in both directions. The autoid key
 * lives in column "_id" and is filled from the row id after an insert.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.KoubeiOrderPrintTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class KoubeiOrderPrintTaskDao extends AbstractDao<KoubeiOrderPrintTask, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_KoubeiOrderPrintTask";

    /**
     * Properties of entity KoubeiOrderPrintTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoid is the primary key and is stored in column "_id", making it SQLite's row id.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property OrderNum = new Property(1, String.class, "orderNum", false, "orderNum");
        /**
         * Both Date properties are stored as INTEGER epoch milliseconds and rebuilt with new
         * Date(long).
         */
        public final static Property PrintTime = new Property(2, java.util.Date.class, "printTime", false, "printTime");
        /**
         * isPrint is a nullable Integer in an INTEGER column, so a row can hold NULL as well as
         * any number.
         */
        public final static Property IsPrint = new Property(3, Integer.class, "isPrint", false, "isPrint");
        public final static Property CreateTime = new Property(4, java.util.Date.class, "createTime", false, "createTime");
    }


    public KoubeiOrderPrintTaskDao(DaoConfig config) {
        super(config);
    }
    
    public KoubeiOrderPrintTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes creating an already existing table a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaration order 0 to 4 fixes the bind index (ordinal+1) and cursor column
        // (offset+ordinal) used below.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_KoubeiOrderPrintTask\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"orderNum\" TEXT," + // 1: orderNum
                "\"printTime\" INTEGER," + // 2: printTime
                "\"isPrint\" INTEGER," + // 3: isPrint
                "\"createTime\" INTEGER);"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_KoubeiOrderPrintTask\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KoubeiOrderPrintTask entity) {
        // Clearing matters because every field is optional: a null field is skipped, and without
        // this the slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        java.util.Date printTime = entity.getPrintTime();
        if (printTime != null) {
            stmt.bindLong(3, printTime.getTime());
        }
 
        Integer isPrint = entity.getIsPrint();
        if (isPrint != null) {
            // The Integer is unboxed and widened to long; a null isPrint leaves parameter 4 NULL.
            stmt.bindLong(4, isPrint);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime.getTime());
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KoubeiOrderPrintTask entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        java.util.Date printTime = entity.getPrintTime();
        if (printTime != null) {
            stmt.bindLong(3, printTime.getTime());
        }
 
        Integer isPrint = entity.getIsPrint();
        if (isPrint != null) {
            stmt.bindLong(4, isPrint);
        }
 
        java.util.Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(5, createTime.getTime());
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(KoubeiOrderPrintTask entity, long rowId) {
        // Stores the newly assigned row id in autoid so later updates and deletes find this row.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KoubeiOrderPrintTask entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KoubeiOrderPrintTask entity) {
        // Requires a non-null entity; false means autoid is unset.
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public KoubeiOrderPrintTask readEntity(Cursor cursor, int offset) {
        // offset points at this entity's first column, e.g. with offset 0 createTime is column 4;
        // each column goes through isNull so a NULL becomes a Java null.
        KoubeiOrderPrintTask entity = new KoubeiOrderPrintTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNum
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // printTime
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // isPrint
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KoubeiOrderPrintTask entity, int offset) {
        // Overwrites every field of the given instance, in the same column order as the
        // constructor above.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrintTime(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setIsPrint(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column at offset, null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
