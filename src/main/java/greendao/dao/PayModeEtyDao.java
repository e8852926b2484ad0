/*
 * A greenDAO data-access object that stores PayModeEty objects as rows of one SQLite table, keyed
 * by a Long cid held in the _id column. createTable and dropTable manage the table itself. The two
 * bindValues overloads write an entity's 18 fields into statement parameters 1 to 18 in column
 * order, and the two readEntity methods read them back from a cursor starting at a given offset.
 * Property ordinals, the CREATE TABLE column order, bind indices (ordinal plus one) and cursor
 * offsets (offset plus ordinal) must all stay in step, so adding or reordering a column means
 * editing every one of them. After an insert, updateKeyAfterInsert copies the generated row id
 * back into cid.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.PayModeEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the primary key type, which is the entity's cid.
 */
public class PayModeEtyDao extends AbstractDao<PayModeEty, Long> {

    /**
     * createTable and dropTable spell the table name out in their own SQL literals, so changing
     * this constant alone does not change the table they create or drop.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_CustomPayMode";

    /**
     * Each Property's first argument is its ordinal, which equals the cursor offset used in
     * readEntity and is one less than the bind index in bindValues. The fourth argument marks the
     * primary key (true only for Cid), and the last argument is the column name.
     */
    public static class Properties {
      public final static Property Cid = new Property(0, Long.class, "cid", true, "_id");
      public final static Property Id = new Property(1, Long.class, "id", false, "id");
      public final static Property Module_name = new Property(2, String.class, "module_name", false, "module_name");
      public final static Property Prop_value = new Property(3, Integer.class, "prop_value", false, "prop_value");
      public final static Property Sort = new Property(4, Integer.class, "sort", false, "sort");
      public final static Property Store_id = new Property(5, Integer.class, "store_id", false, "store_id");
      public final static Property Machine_id = new Property(6, Integer.class, "machine_id", false, "machine_id");
      public final static Property Group_id = new Property(7, String.class, "group_id", false, "group_id");
      public final static Property Group_name = new Property(8, String.class, "group_name", false, "group_name");
      /**
       * ShowState and Is_support_unity_pay use primitive boolean, so they can never be null; their
       * columns are declared NOT NULL and hold 0 or 1.
       */
      public final static Property ShowState = new Property(9, boolean.class, "showState", false, "show_state");
      public final static Property Is_system_pay = new Property(10, String.class, "is_system_pay", false, "is_system_pay");
      public final static Property Pay_code = new Property(11, String.class, "pay_code", false, "pay_code");
      public final static Property Pay_type = new Property(12, Integer.class, "pay_type", false, "pay_type");
      public final static Property Coupon_denomination = new Property(13, Double.class, "coupon_denomination", false, "coupon_denomination");
      public final static Property ShoppingCartPosition = new Property(14, Integer.class, "shoppingCartPosition", false, "shopping_cart_position");
      public final static Property CashierPosition = new Property(15, Integer.class, "cashierPosition", false, "cashier_position");
      public final static Property Is_support_unity_pay = new Property(16, boolean.class, "is_support_unity_pay", false, "is_support_unity_pay");
      public final static Property Purchase_amount = new Property(17, Double.class, "purchase_amount", false, "purchase_amount");
    }


    public PayModeEtyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config to AbstractDao; this one also passes a DaoSession.
     */
    public PayModeEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this when the table already exists does nothing instead
        // of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id INTEGER PRIMARY KEY" makes the column an alias of SQLite's rowid, so a
        // row inserted with a NULL cid gets a new id assigned by SQLite. Only the two boolean
        // columns are NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_CustomPayMode\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: cid
                "\"id\" INTEGER," + // 1: id
                "\"module_name\" TEXT," + // 2: module_name
                "\"prop_value\" INTEGER," + // 3: prop_value
                "\"sort\" INTEGER," + // 4: sort
                "\"store_id\" INTEGER," + // 5: store_id
                "\"machine_id\" INTEGER," + // 6: machine_id
                "\"group_id\" TEXT," + // 7: group_id
                "\"group_name\" TEXT," + // 8: group_name
                "\"show_state\" INTEGER NOT NULL ," + // 9: showState
                "\"is_system_pay\" TEXT," + // 10: is_system_pay
                "\"pay_code\" TEXT," + // 11: pay_code
                "\"pay_type\" INTEGER," + // 12: pay_type
                "\"coupon_denomination\" REAL," + // 13: coupon_denomination
                "\"shopping_cart_position\" INTEGER," + // 14: shoppingCartPosition
                "\"cashier_position\" INTEGER," + // 15: cashierPosition
                "\"is_support_unity_pay\" INTEGER NOT NULL ," + // 16: is_support_unity_pay
                "\"purchase_amount\" REAL);"); // 17: purchase_amount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_CustomPayMode\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PayModeEty entity) {
        // Clearing first means any parameter skipped below because its value is null is sent as
        // NULL, rather than keeping a value left over from an earlier use of the same statement.
        stmt.clearBindings();
 
        Long cid = entity.getCid();
        if (cid != null) {
            // When cid is null, parameter 1 stays NULL, so on insert SQLite picks the row id
            // itself.
            stmt.bindLong(1, cid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(3, module_name);
        }
 
        Integer prop_value = entity.getProp_value();
        if (prop_value != null) {
            // The Integer is widened to long for bindLong, which matches the INTEGER column.
            stmt.bindLong(4, prop_value);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
 
        Integer store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindLong(6, store_id);
        }
 
        Integer machine_id = entity.getMachine_id();
        if (machine_id != null) {
            stmt.bindLong(7, machine_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(8, group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(9, group_name);
        }
        // The boolean is always bound, as 1 for true and 0 for false, because the column is NOT
        // NULL and has no null case to skip.
        stmt.bindLong(10, entity.getShowState() ? 1L: 0L);
 
        String is_system_pay = entity.getIs_system_pay();
        if (is_system_pay != null) {
            stmt.bindString(11, is_system_pay);
        }
 
        String pay_code = entity.getPay_code();
        if (pay_code != null) {
            stmt.bindString(12, pay_code);
        }
 
        Integer pay_type = entity.getPay_type();
        if (pay_type != null) {
            stmt.bindLong(13, pay_type);
        }
 
        Double coupon_denomination = entity.getCoupon_denomination();
        if (coupon_denomination != null) {
            // Double values go through bindDouble into the REAL column. A null value is left
            // unbound and stored as NULL, not 0.
            stmt.bindDouble(14, coupon_denomination);
        }
 
        Integer shoppingCartPosition = entity.getShoppingCartPosition();
        if (shoppingCartPosition != null) {
            stmt.bindLong(15, shoppingCartPosition);
        }
 
        Integer cashierPosition = entity.getCashierPosition();
        if (cashierPosition != null) {
            stmt.bindLong(16, cashierPosition);
        }
        stmt.bindLong(17, entity.getIs_support_unity_pay() ? 1L: 0L);
 
        Double purchase_amount = entity.getPurchase_amount();
        if (purchase_amount != null) {
            // Index 18 is the last parameter and matches ordinal 17, the final column in
            // createTable.
            stmt.bindDouble(18, purchase_amount);
        }
    }

    /**
     * Performs the same binding on Android's SQLiteStatement. Its indices and null rules must
     * change together with the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PayModeEty entity) {
        stmt.clearBindings();
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(1, cid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String module_name = entity.getModule_name();
        if (module_name != null) {
            stmt.bindString(3, module_name);
        }
 
        Integer prop_value = entity.getProp_value();
        if (prop_value != null) {
            stmt.bindLong(4, prop_value);
        }
 
        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }
 
        Integer store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindLong(6, store_id);
        }
 
        Integer machine_id = entity.getMachine_id();
        if (machine_id != null) {
            stmt.bindLong(7, machine_id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(8, group_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(9, group_name);
        }
        stmt.bindLong(10, entity.getShowState() ? 1L: 0L);
 
        String is_system_pay = entity.getIs_system_pay();
        if (is_system_pay != null) {
            stmt.bindString(11, is_system_pay);
        }
 
        String pay_code = entity.getPay_code();
        if (pay_code != null) {
            stmt.bindString(12, pay_code);
        }
 
        Integer pay_type = entity.getPay_type();
        if (pay_type != null) {
            stmt.bindLong(13, pay_type);
        }
 
        Double coupon_denomination = entity.getCoupon_denomination();
        if (coupon_denomination != null) {
            stmt.bindDouble(14, coupon_denomination);
        }
 
        Integer shoppingCartPosition = entity.getShoppingCartPosition();
        if (shoppingCartPosition != null) {
            stmt.bindLong(15, shoppingCartPosition);
        }
 
        Integer cashierPosition = entity.getCashierPosition();
        if (cashierPosition != null) {
            stmt.bindLong(16, cashierPosition);
        }
        stmt.bindLong(17, entity.getIs_support_unity_pay() ? 1L: 0L);
 
        Double purchase_amount = entity.getPurchase_amount();
        if (purchase_amount != null) {
            stmt.bindDouble(18, purchase_amount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 0, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PayModeEty readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow Properties ordinal order. Offset shifts every column, so
        // with offset 5, cid comes from column 5 and purchase_amount from column 22.
        PayModeEty entity = new PayModeEty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // module_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // prop_value
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sort
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // store_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // machine_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // group_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // group_name
            cursor.getShort(offset + 9) != 0, // showState
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // is_system_pay
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pay_code
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // pay_type
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // coupon_denomination
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // shoppingCartPosition
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // cashierPosition
            cursor.getShort(offset + 16) != 0, // is_support_unity_pay
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17) // purchase_amount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PayModeEty entity, int offset) {
        // Fills an existing entity in place instead of building a new one, using the same offsets
        // and null rules as the constructor-based readEntity.
        entity.setCid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setModule_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProp_value(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSort(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setStore_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setMachine_id(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setGroup_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGroup_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // A stored 0 yields false and any other value yields true.
        entity.setShowState(cursor.getShort(offset + 9) != 0);
        entity.setIs_system_pay(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPay_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPay_type(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCoupon_denomination(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setShoppingCartPosition(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setCashierPosition(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        // Same conversion as showState, for the NOT NULL is_support_unity_pay column.
        entity.setIs_support_unity_pay(cursor.getShort(offset + 16) != 0);
        entity.setPurchase_amount(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PayModeEty entity, long rowId) {
        // Because _id aliases SQLite's rowid, the row id returned by the insert is the new cid.
        // Storing it on the entity lets hasKey and getKey see the key from then on.
        entity.setCid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PayModeEty entity) {
        // Returns null for a null entity, and also for an entity whose cid has not yet been
        // assigned.
        if(entity != null) {
            return entity.getCid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PayModeEty entity) {
        // An entity built with a null cid reports false here until an insert fills cid through
        // updateKeyAfterInsert.
        return entity.getCid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks this entity type as one that AbstractDao's update operations may
        // change.
        return true;
    }
    
}
