/*
 * Maps PreferentialAmount objects to rows of the PreferentialAmount SQLite table through
 * greenDAO's AbstractDao, keyed by the nullable Long autoid stored in _id. Several places describe
 * one shared column layout: the Properties ordinals, the column order in createTable, the bind
 * positions in both bindValues overloads and the cursor offsets in both readEntity overloads. In
 * that layout ordinal n is column n, bind index n+1 and cursor column offset+n. Writes bind the
 * entity's fields in that order, reads rebuild or refresh an entity in the same order, and after
 * an insert the new row id is copied back into autoid, so any column change has to be made in
 * every one of these places together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.PreferentialAmount;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PreferentialAmount".
*/
public class PreferentialAmountDao extends AbstractDao<PreferentialAmount, Long> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL, which
     * repeat it as a literal instead of reading this constant.
     */
    public static final String TABLENAME = "PreferentialAmount";

    /**
     * Properties of entity PreferentialAmount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; it maps to _id, whose INTEGER
         * PRIMARY KEY type lets SQLite assign the row id when none is bound.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * The int-typed properties (shopId, operatorId, operatorType, limitType) are primitives,
         * so their columns are NOT NULL and they are bound and read without any null check.
         */
        public final static Property ShopId = new Property(1, int.class, "shopId", false, "shopId");
        /**
         * Boxed Double properties map to nullable REAL columns; a null value is simply left
         * unbound and ends up stored as NULL.
         */
        public final static Property StoreId = new Property(2, Double.class, "storeId", false, "storeId");
        /**
         * employeeId, employeeNum and employeeName are declared UNIQUE in createTable, so
         * inserting a second row with the same non-null value in any of them fails the constraint,
         * while SQLite still allows several NULLs.
         */
        public final static Property EmployeeId = new Property(3, String.class, "employeeId", false, "employeeId");
        public final static Property EmployeeNum = new Property(4, String.class, "employeeNum", false, "employeeNum");
        public final static Property EmployeeName = new Property(5, String.class, "employeeName", false, "employeeName");
        public final static Property Name = new Property(6, String.class, "name", false, "name");
        public final static Property OperatorId = new Property(7, int.class, "operatorId", false, "operatorId");
        public final static Property OperateCode = new Property(8, String.class, "operateCode", false, "operateCode");
        public final static Property OperatorType = new Property(9, int.class, "operatorType", false, "operatorType");
        public final static Property LimitType = new Property(10, int.class, "limitType", false, "limitType");
        /**
         * createTime is a String in a TEXT column, unlike currentDate, so it is written and read
         * back exactly as given with no conversion.
         */
        public final static Property CreateTime = new Property(11, String.class, "createTime", false, "createTime");
        public final static Property GoodsDiscountUp = new Property(12, Double.class, "goodsDiscountUp", false, "goodsDiscountUp");
        public final static Property FreeOrderUp = new Property(13, String.class, "freeOrderUp", false, "freeOrderUp");
        public final static Property OrderDiscountUp = new Property(14, Double.class, "orderDiscountUp", false, "orderDiscountUp");
        public final static Property MaxDiscount = new Property(15, String.class, "maxDiscount", false, "maxDiscount");
        public final static Property OrderDiscountAmount = new Property(16, Double.class, "orderDiscountAmount", false, "orderDiscountAmount");
        public final static Property RidAmountUp = new Property(17, String.class, "ridAmountUp", false, "ridAmountUp");
        public final static Property RidAmount = new Property(18, Double.class, "ridAmount", false, "ridAmount");
        public final static Property FreeOrderdAmount = new Property(19, String.class, "freeOrderdAmount", false, "freeOrderdAmount");
        /**
         * The Date is stored in an INTEGER column as epoch milliseconds from getTime and rebuilt
         * with new Date(long); a stored 1000 reads back as a Date 1000 ms after the epoch.
         */
        public final static Property CurrentDate = new Property(20, Date.class, "currentDate", false, "currentDate");
    }

    /**
     * Returns a constant true to the greenDAO base class, marking this entity type as updatable.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Constructor for use with a bare DaoConfig and no session.
     */
    public PreferentialAmountDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware constructor; both the config and the DaoSession go straight to AbstractDao.
     */
    public PreferentialAmountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order; the NOT NULL ones are exactly the primitive int fields,
        // and _id INTEGER PRIMARY KEY aliases SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"PreferentialAmount\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"shopId\" INTEGER NOT NULL ," + // 1: shopId
                "\"storeId\" REAL," + // 2: storeId
                "\"employeeId\" TEXT UNIQUE ," + // 3: employeeId
                "\"employeeNum\" TEXT UNIQUE ," + // 4: employeeNum
                "\"employeeName\" TEXT UNIQUE ," + // 5: employeeName
                "\"name\" TEXT," + // 6: name
                "\"operatorId\" INTEGER NOT NULL ," + // 7: operatorId
                "\"operateCode\" TEXT," + // 8: operateCode
                "\"operatorType\" INTEGER NOT NULL ," + // 9: operatorType
                "\"limitType\" INTEGER NOT NULL ," + // 10: limitType
                "\"createTime\" TEXT," + // 11: createTime
                "\"goodsDiscountUp\" REAL," + // 12: goodsDiscountUp
                "\"freeOrderUp\" TEXT," + // 13: freeOrderUp
                "\"orderDiscountUp\" REAL," + // 14: orderDiscountUp
                "\"maxDiscount\" TEXT," + // 15: maxDiscount
                "\"orderDiscountAmount\" REAL," + // 16: orderDiscountAmount
                "\"ridAmountUp\" TEXT," + // 17: ridAmountUp
                "\"ridAmount\" REAL," + // 18: ridAmount
                "\"freeOrderdAmount\" TEXT," + // 19: freeOrderdAmount
                "\"currentDate\" INTEGER);"); // 20: currentDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // the statement is skipped quietly.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PreferentialAmount\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity at position ordinal + 1, e.g. createTime
     * (ordinal 11) goes to index 12. clearBindings first resets every parameter to NULL, so a null
     * field that is skipped is stored as NULL and never keeps a value bound for an earlier entity
     * on the same reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PreferentialAmount entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        // A null autoid leaves _id as NULL, which lets SQLite choose the row id on insert.
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // Primitive getters cannot return null, so the NOT NULL columns are bound unconditionally.
        stmt.bindLong(2, entity.getShopId());
 
        Double storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindDouble(3, storeId);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(4, employeeId);
        }
 
        String employeeNum = entity.getEmployeeNum();
        if (employeeNum != null) {
            stmt.bindString(5, employeeNum);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(6, employeeName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getOperatorId());
 
        String operateCode = entity.getOperateCode();
        if (operateCode != null) {
            stmt.bindString(9, operateCode);
        }
        stmt.bindLong(10, entity.getOperatorType());
        stmt.bindLong(11, entity.getLimitType());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        Double goodsDiscountUp = entity.getGoodsDiscountUp();
        if (goodsDiscountUp != null) {
            stmt.bindDouble(13, goodsDiscountUp);
        }
 
        String freeOrderUp = entity.getFreeOrderUp();
        if (freeOrderUp != null) {
            stmt.bindString(14, freeOrderUp);
        }
 
        Double orderDiscountUp = entity.getOrderDiscountUp();
        if (orderDiscountUp != null) {
            stmt.bindDouble(15, orderDiscountUp);
        }
 
        String maxDiscount = entity.getMaxDiscount();
        if (maxDiscount != null) {
            stmt.bindString(16, maxDiscount);
        }
 
        Double orderDiscountAmount = entity.getOrderDiscountAmount();
        if (orderDiscountAmount != null) {
            stmt.bindDouble(17, orderDiscountAmount);
        }
 
        String ridAmountUp = entity.getRidAmountUp();
        if (ridAmountUp != null) {
            stmt.bindString(18, ridAmountUp);
        }
 
        Double ridAmount = entity.getRidAmount();
        if (ridAmount != null) {
            stmt.bindDouble(19, ridAmount);
        }
 
        String freeOrderdAmount = entity.getFreeOrderdAmount();
        if (freeOrderdAmount != null) {
            stmt.bindString(20, freeOrderdAmount);
        }
 
        // Dates are bound as epoch milliseconds to match the INTEGER currentDate column and the
        // Date(long) read in readEntity.
        Date currentDate = entity.getCurrentDate();
        if (currentDate != null) {
            stmt.bindLong(21, currentDate.getTime());
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on a raw Android SQLiteStatement; both
     * must use the same positions in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PreferentialAmount entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getShopId());
 
        Double storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindDouble(3, storeId);
        }
 
        String employeeId = entity.getEmployeeId();
        if (employeeId != null) {
            stmt.bindString(4, employeeId);
        }
 
        String employeeNum = entity.getEmployeeNum();
        if (employeeNum != null) {
            stmt.bindString(5, employeeNum);
        }
 
        String employeeName = entity.getEmployeeName();
        if (employeeName != null) {
            stmt.bindString(6, employeeName);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getOperatorId());
 
        String operateCode = entity.getOperateCode();
        if (operateCode != null) {
            stmt.bindString(9, operateCode);
        }
        stmt.bindLong(10, entity.getOperatorType());
        stmt.bindLong(11, entity.getLimitType());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(12, createTime);
        }
 
        Double goodsDiscountUp = entity.getGoodsDiscountUp();
        if (goodsDiscountUp != null) {
            stmt.bindDouble(13, goodsDiscountUp);
        }
 
        String freeOrderUp = entity.getFreeOrderUp();
        if (freeOrderUp != null) {
            stmt.bindString(14, freeOrderUp);
        }
 
        Double orderDiscountUp = entity.getOrderDiscountUp();
        if (orderDiscountUp != null) {
            stmt.bindDouble(15, orderDiscountUp);
        }
 
        String maxDiscount = entity.getMaxDiscount();
        if (maxDiscount != null) {
            stmt.bindString(16, maxDiscount);
        }
 
        Double orderDiscountAmount = entity.getOrderDiscountAmount();
        if (orderDiscountAmount != null) {
            stmt.bindDouble(17, orderDiscountAmount);
        }
 
        String ridAmountUp = entity.getRidAmountUp();
        if (ridAmountUp != null) {
            stmt.bindString(18, ridAmountUp);
        }
 
        Double ridAmount = entity.getRidAmount();
        if (ridAmount != null) {
            stmt.bindDouble(19, ridAmount);
        }
 
        String freeOrderdAmount = entity.getFreeOrderdAmount();
        if (freeOrderdAmount != null) {
            stmt.bindString(20, freeOrderdAmount);
        }
 
        Date currentDate = entity.getCurrentDate();
        if (currentDate != null) {
            stmt.bindLong(21, currentDate.getTime());
        }
    }

    /**
     * Reads only the key column; offset is where this entity's columns begin in the cursor row,
     * and a NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PreferentialAmount readEntity(Cursor cursor, int offset) {
        // Builds a new entity whose constructor arguments must follow the ordinal order, reading
        // each column at offset + ordinal; with offset 5, autoid comes from column 5 and
        // currentDate from column 25. Nullable columns are tested with isNull first so that NULL
        // yields Java null for the boxed fields.
        PreferentialAmount entity = new PreferentialAmount(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // shopId
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // storeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // employeeId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // employeeNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // employeeName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.getInt(offset + 7), // operatorId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // operateCode
            cursor.getInt(offset + 9), // operatorType
            cursor.getInt(offset + 10), // limitType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createTime
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // goodsDiscountUp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // freeOrderUp
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // orderDiscountUp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // maxDiscount
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // orderDiscountAmount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // ridAmountUp
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // ridAmount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // freeOrderdAmount
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)) // currentDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PreferentialAmount entity, int offset) {
        // Overwrites every field of an existing entity from the cursor row using the same offsets
        // as the constructing overload; a NULL column sets its field to null rather than leaving
        // the old value.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopId(cursor.getInt(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setEmployeeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmployeeNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmployeeName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOperatorId(cursor.getInt(offset + 7));
        entity.setOperateCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOperatorType(cursor.getInt(offset + 9));
        entity.setLimitType(cursor.getInt(offset + 10));
        entity.setCreateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGoodsDiscountUp(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setFreeOrderUp(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOrderDiscountUp(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setMaxDiscount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setOrderDiscountAmount(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setRidAmountUp(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRidAmount(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setFreeOrderdAmount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCurrentDate(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PreferentialAmount entity, long rowId) {
        // Copies the row id SQLite assigned into autoid so the entity now carries its key; an
        // insert that creates row 42 sets autoid to 42 and returns 42.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PreferentialAmount entity) {
        // A null entity gives a null key instead of an exception, and so does an entity that has
        // no autoid yet.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PreferentialAmount entity) {
        // Unlike getKey this dereferences the entity, so it must be non-null; the result is true
        // only once autoid is set, by the caller or by updateKeyAfterInsert.
        return entity.getAutoid() != null;
    }

}
