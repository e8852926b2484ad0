/*
 * Maps BoxPrintTask objects to and from an eighteen-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long in the _id column. The column order is fixed in four places that
 * must agree: the Properties ordinals, the CREATE TABLE list, the bind indexes in both bindValues
 * overloads and the cursor offsets in both readEntity methods. The two Date fields are stored as
 * epoch milliseconds. IsSticker and orderId are primitives written on every bind, and itemGuId is
 * UNIQUE, so two rows cannot share a non-null itemGuId. After an insert, updateKeyAfterInsert
 * copies SQLite's row id into the entity.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.BoxPrintTask;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_BoxPrintTask".
 */
public class BoxPrintTaskDao extends AbstractDao<BoxPrintTask, Long> {

    /**
     * The same literal is repeated inside createTable and dropTable, so a rename must update all
     * three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_BoxPrintTask";

    /**
     * Properties of entity BoxPrintTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal doubles as the cursor offset in readEntity and is one less than the bind index,
         * so Autoid at ordinal 0 binds to parameter 1 and OrderNum at 17 binds to parameter 18.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property PrintType = new Property(1, String.class, "printType", false, "printType");
        public final static Property CustomPrinterName = new Property(2, String.class, "customPrinterName", false, "customPrinterName");
        public final static Property PrinterName = new Property(3, String.class, "printerName", false, "printerName");
        public final static Property PrintStatus = new Property(4, String.class, "printStatus", false, "printStatus");
        public final static Property DataSource = new Property(5, String.class, "DataSource", false, "DataSource");
        public final static Property ErrorInfo = new Property(6, String.class, "ErrorInfo", false, "ErrorInfo");
        /**
         * Typed as Date in Java but kept in an INTEGER column as milliseconds since the epoch;
         * UpdateTime below is handled the same way.
         */
        public final static Property CreateTime = new Property(7, Date.class, "CreateTime", false, "CreateTime");
        public final static Property UpdateTime = new Property(8, Date.class, "UpdateTime", false, "UpdateTime");
        public final static Property TaskCode = new Property(9, String.class, "TaskCode", false, "TaskCode");
        public final static Property MachineId = new Property(10, String.class, "MachineId", false, "MachineId");
        public final static Property ReceiptCode = new Property(11, String.class, "ReceiptCode", false, "ReceiptCode");
        public final static Property PrintCount = new Property(12, String.class, "PrintCount", false, "PrintCount");
        /**
         * IsSticker (int) and OrderId (long) are primitives, so their columns are NOT NULL and
         * always bound. RetryCount, an Integer between them, may be NULL.
         */
        public final static Property IsSticker = new Property(13, int.class, "IsSticker", false, "IsSticker");
        public final static Property RetryCount = new Property(14, Integer.class, "retryCount", false, "retryCount");
        public final static Property OrderId = new Property(15, long.class, "orderId", false, "orderId");
        /**
         * Backed by a UNIQUE column. A plain insert of a second row with the same non-null value
         * fails with a constraint error, while any number of rows may hold NULL, since SQLite
         * treats NULLs as distinct under UNIQUE.
         */
        public final static Property ItemGuId = new Property(16, String.class, "itemGuId", false, "itemGuId");
        public final static Property OrderNum = new Property(17, String.class, "orderNum", false, "orderNum");
    }


    public BoxPrintTaskDao(DaoConfig config) {
        super(config);
    }

    public BoxPrintTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so repeating it on
        // an existing table is harmless instead of an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the key SQLite's row id, so an insert with autoid unbound
        // gets one assigned. The UNIQUE on itemGuId also makes SQLite create an index to enforce
        // it.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_BoxPrintTask\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"printType\" TEXT," + // 1: printType
                "\"customPrinterName\" TEXT," + // 2: customPrinterName
                "\"printerName\" TEXT," + // 3: printerName
                "\"printStatus\" TEXT," + // 4: printStatus
                "\"DataSource\" TEXT," + // 5: DataSource
                "\"ErrorInfo\" TEXT," + // 6: ErrorInfo
                "\"CreateTime\" INTEGER," + // 7: CreateTime
                "\"UpdateTime\" INTEGER," + // 8: UpdateTime
                "\"TaskCode\" TEXT," + // 9: TaskCode
                "\"MachineId\" TEXT," + // 10: MachineId
                "\"ReceiptCode\" TEXT," + // 11: ReceiptCode
                "\"PrintCount\" TEXT," + // 12: PrintCount
                "\"IsSticker\" INTEGER NOT NULL ," + // 13: IsSticker
                "\"retryCount\" INTEGER," + // 14: retryCount
                "\"orderId\" INTEGER NOT NULL ," + // 15: orderId
                "\"itemGuId\" TEXT UNIQUE ," + // 16: itemGuId
                "\"orderNum\" TEXT);"); // 17: orderNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_BoxPrintTask\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BoxPrintTask entity) {
        // The base class reuses statements across entities, and the nullable fields below are only
        // bound when non-null. clearBindings first resets every parameter to NULL, so a field that
        // is null now cannot inherit the previous entity's value.
        stmt.clearBindings();

        // Parameter indexes are one-based and follow ordinal+1: autoid is 1, printType 2, and so
        // on up to orderNum at 18.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }

        String printType = entity.getPrintType();
        if (printType != null) {
            stmt.bindString(2, printType);
        }

        String customPrinterName = entity.getCustomPrinterName();
        if (customPrinterName != null) {
            stmt.bindString(3, customPrinterName);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(4, printerName);
        }

        String printStatus = entity.getPrintStatus();
        if (printStatus != null) {
            stmt.bindString(5, printStatus);
        }

        String DataSource = entity.getDataSource();
        if (DataSource != null) {
            stmt.bindString(6, DataSource);
        }

        String ErrorInfo = entity.getErrorInfo();
        if (ErrorInfo != null) {
            stmt.bindString(7, ErrorInfo);
        }

        // A Date is bound as its getTime() value, so a Date 1500 ms after the epoch is stored as
        // 1500. A null Date leaves the parameter NULL.
        java.util.Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(8, CreateTime.getTime());
        }

        java.util.Date UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(9, UpdateTime.getTime());
        }

        String TaskCode = entity.getTaskCode();
        if (TaskCode != null) {
            stmt.bindString(10, TaskCode);
        }

        String MachineId = entity.getMachineId();
        if (MachineId != null) {
            stmt.bindString(11, MachineId);
        }

        String ReceiptCode = entity.getReceiptCode();
        if (ReceiptCode != null) {
            stmt.bindString(12, ReceiptCode);
        }

        String PrintCount = entity.getPrintCount();
        if (PrintCount != null) {
            stmt.bindString(13, PrintCount);
        }
        // Bound unconditionally because the column is NOT NULL. The int value widens to long for
        // bindLong, so 1 is stored as 1.
        stmt.bindLong(14, entity.getIsSticker());

        Integer retryCount = entity.getRetryCount();
        if (retryCount != null) {
            stmt.bindLong(15, retryCount);
        }
        // orderId is a primitive long with a NOT NULL column, so it is bound for every entity and
        // never left NULL.
        stmt.bindLong(16, entity.getOrderId());

        // If another row already holds this value, the insert or update fails on the UNIQUE
        // constraint.
        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(17, itemGuId);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(18, orderNum);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload above for a raw Android SQLiteStatement. The two must
     * stay identical in indexes, conversions and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BoxPrintTask entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }

        String printType = entity.getPrintType();
        if (printType != null) {
            stmt.bindString(2, printType);
        }

        String customPrinterName = entity.getCustomPrinterName();
        if (customPrinterName != null) {
            stmt.bindString(3, customPrinterName);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(4, printerName);
        }

        String printStatus = entity.getPrintStatus();
        if (printStatus != null) {
            stmt.bindString(5, printStatus);
        }

        String DataSource = entity.getDataSource();
        if (DataSource != null) {
            stmt.bindString(6, DataSource);
        }

        String ErrorInfo = entity.getErrorInfo();
        if (ErrorInfo != null) {
            stmt.bindString(7, ErrorInfo);
        }

        java.util.Date CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(8, CreateTime.getTime());
        }

        java.util.Date UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(9, UpdateTime.getTime());
        }

        String TaskCode = entity.getTaskCode();
        if (TaskCode != null) {
            stmt.bindString(10, TaskCode);
        }

        String MachineId = entity.getMachineId();
        if (MachineId != null) {
            stmt.bindString(11, MachineId);
        }

        String ReceiptCode = entity.getReceiptCode();
        if (ReceiptCode != null) {
            stmt.bindString(12, ReceiptCode);
        }

        String PrintCount = entity.getPrintCount();
        if (PrintCount != null) {
            stmt.bindString(13, PrintCount);
        }
        stmt.bindLong(14, entity.getIsSticker());

        Integer retryCount = entity.getRetryCount();
        if (retryCount != null) {
            stmt.bindLong(15, retryCount);
        }
        stmt.bindLong(16, entity.getOrderId());

        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(17, itemGuId);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(18, orderNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset+0 is the _id column; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BoxPrintTask readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row; it is nonzero when other
        // columns precede them. With offset 2, autoid comes from column 2 and orderNum from column
        // 19. The two dates are rebuilt from stored milliseconds with new Date(long). IsSticker
        // and orderId are read without isNull because their columns are NOT NULL.
        BoxPrintTask entity = new BoxPrintTask( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // printType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customPrinterName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // printerName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // printStatus
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DataSource
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ErrorInfo
                cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // CreateTime
                cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // UpdateTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // TaskCode
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // MachineId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ReceiptCode
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PrintCount
                cursor.getInt(offset + 13), // IsSticker
                cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // retryCount
                cursor.getLong(offset + 15), // orderId
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // itemGuId
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // orderNum
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BoxPrintTask entity, int offset) {
        // Overwrites an existing object field by field, using the same offsets as the constructor
        // form. A NULL column sets the field to null instead of keeping its old value.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrintType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomPrinterName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrinterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrintStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDataSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setErrorInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // A stored 1500 becomes a Date 1500 ms after the epoch. A NULL column clears the field.
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setTaskCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMachineId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReceiptCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrintCount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // No isNull check is needed here or for orderId two lines below, since both columns are
        // NOT NULL.
        entity.setIsSticker(cursor.getInt(offset + 13));
        entity.setRetryCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setOrderId(cursor.getLong(offset + 15));
        entity.setItemGuId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrderNum(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BoxPrintTask entity, long rowId) {
        // Receives the row id SQLite assigned on insert. Because _id is that row id, it is stored
        // as autoid and returned as the entity's key. With a largest existing id of 9, a new row
        // normally gets 10.
        entity.setAutoid(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BoxPrintTask entity) {
        // Accepts null: a null entity returns a null key, as does an entity that has no autoid
        // yet.
        if (entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BoxPrintTask entity) {
        // Dereferences the entity, so unlike getKey it needs a non-null argument. A null autoid
        // means the entity has no key.
        return entity.getAutoid() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declared true. BoxPrintTask has setters for every column, which the in-place readEntity
        // and updateKeyAfterInsert above rely on.
        return true;
    }

}
