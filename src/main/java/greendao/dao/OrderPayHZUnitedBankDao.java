/*
 * Maps payment records to a SQLite table through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema, the two bindValues methods copy an entity's fields into a prepared statement,
 * and the two readEntity methods rebuild fields from a cursor row. All of them share one column
 * order: Property ordinal n is cursor column offset + n and statement bind slot n + 1. Adding or
 * moving a column therefore means changing the CREATE statement, both binders, both readers and
 * the entity constructor together. The SQLite row id doubles as the entity key, and
 * updateKeyAfterInsert copies it back after an insert.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.OrderPayHZUnitedBank;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "com_ixdenex_tablet_bean_OrderPayHZUnitedBank".
*/
public class OrderPayHZUnitedBankDao extends AbstractDao<OrderPayHZUnitedBank, Long> {

    /**
     * Table name for this entity. createTable and dropTable repeat the same literal instead of
     * reading this field, so a rename has to change all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_OrderPayHZUnitedBank";

    /**
     * Properties of entity OrderPayHZUnitedBank.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal fixes the cursor position used by readEntity. Only Id is
         * flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Shop_id = new Property(1, int.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(2, int.class, "store_id", false, "store_id");
        public final static Property Machine_id = new Property(3, long.class, "machine_id", false, "machine_id");
        public final static Property Order_num = new Property(4, String.class, "order_num", false, "order_num");
        public final static Property Pay_order_num = new Property(5, String.class, "pay_order_num", false, "pay_order_num");
        public final static Property Up_serial = new Property(6, String.class, "up_serial", false, "up_serial");
        public final static Property Trade_no = new Property(7, String.class, "trade_no", false, "trade_no");
        public final static Property Price = new Property(8, double.class, "price", false, "price");
        public final static Property Total_prices = new Property(9, double.class, "total_prices", false, "total_prices");
        public final static Property Pay_model = new Property(10, int.class, "pay_model", false, "pay_model");
        public final static Property Pay_name = new Property(11, String.class, "pay_name", false, "pay_name");
        public final static Property Pay_status = new Property(12, int.class, "pay_status", false, "pay_status");
        /**
         * The two Date properties are stored as INTEGER millisecond values, as bindValues shows.
         */
        public final static Property Create_time = new Property(13, Date.class, "create_time", false, "create_time");
        public final static Property Modify_time = new Property(14, Date.class, "modify_time", false, "modify_time");
    }

    ;


    public OrderPayHZUnitedBankDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors pass the config to AbstractDao, which does the query work; this one also
     * attaches the DaoSession.
     */
    public OrderPayHZUnitedBankDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY, SQLite treats it as the rowid and assigns one when
        // no id is bound. Columns backed by Java primitives are NOT NULL, while object-backed ones
        // allow NULL. pay_order_num is UNIQUE: a second row with the same non-null value fails on
        // insert, while SQLite lets any number of rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_OrderPayHZUnitedBank\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: Id
                "\"shop_id\" INTEGER NOT NULL ," + // 1: Shop_id
                "\"store_id\" INTEGER NOT NULL ," + // 2: Store_id
                "\"machine_id\" INTEGER NOT NULL ," + // 3: Machine_id
                "\"order_num\" TEXT," + // 4: Order_num
                "\"pay_order_num\" TEXT UNIQUE ," + // 5: Pay_order_num
                "\"up_serial\" TEXT," + // 6: Up_serial
                "\"trade_no\" TEXT," + // 7: Trade_no
                "\"price\" REAL NOT NULL ," + // 8: Price
                "\"total_prices\" REAL NOT NULL ," + // 9: Total_prices
                "\"pay_model\" INTEGER NOT NULL ," + // 10: Pay_model
                "\"pay_name\" TEXT," + // 11: Pay_name
                "\"pay_status\" INTEGER NOT NULL ," + // 12: Pay_status
                "\"create_time\" INTEGER," + // 13: Create_time
                "\"modify_time\" INTEGER);"); // 14: Modify_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is a no-op rather than an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_OrderPayHZUnitedBank\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPayHZUnitedBank entity) {
        // Null fields below are skipped, not bound, so clearing first is what makes them NULL.
        // Without it, a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();

        // A null Id leaves slot 1 as NULL, so SQLite chooses the rowid on insert.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Bind slots are 1-based, one past the Property ordinal: Shop_id has ordinal 1 and goes
        // into slot 2. The int values widen to long.
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());
        stmt.bindLong(4, entity.getMachine_id());

        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(5, order_num);
        }

        String pay_order_num = entity.getPay_order_num();
        if (pay_order_num != null) {
            stmt.bindString(6, pay_order_num);
        }

        String up_serial = entity.getUp_serial();
        if (up_serial != null) {
            stmt.bindString(7, up_serial);
        }

        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(8, trade_no);
        }
        // Both amounts are bound as doubles into REAL columns.
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindDouble(10, entity.getTotal_prices());
        stmt.bindLong(11, entity.getPay_model());

        String pay_name = entity.getPay_name();
        if (pay_name != null) {
            stmt.bindString(12, pay_name);
        }
        stmt.bindLong(13, entity.getPay_status());

        // Dates are written as epoch milliseconds from getTime(), and readEntity turns them back
        // with new Date(long). A null Date is skipped and so round-trips as NULL.
        Date create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(14, create_time.getTime());
        }

        Date modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(15, modify_time.getTime());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPayHZUnitedBank entity) {
        // Same binding as the DatabaseStatement version, aimed at the platform SQLiteStatement;
        // the two must stay identical slot for slot.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());
        stmt.bindLong(4, entity.getMachine_id());

        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(5, order_num);
        }

        String pay_order_num = entity.getPay_order_num();
        if (pay_order_num != null) {
            stmt.bindString(6, pay_order_num);
        }

        String up_serial = entity.getUp_serial();
        if (up_serial != null) {
            stmt.bindString(7, up_serial);
        }

        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(8, trade_no);
        }
        stmt.bindDouble(9, entity.getPrice());
        stmt.bindDouble(10, entity.getTotal_prices());
        stmt.bindLong(11, entity.getPay_model());

        String pay_name = entity.getPay_name();
        if (pay_name != null) {
            stmt.bindString(12, pay_name);
        }
        stmt.bindLong(13, entity.getPay_status());

        Date create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(14, create_time.getTime());
        }

        Date modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(15, modify_time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, and a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public OrderPayHZUnitedBank readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so the reader works even
        // when they do not begin at 0. Primitive fields are read without a null check because the
        // schema declares them NOT NULL.
        OrderPayHZUnitedBank entity = new OrderPayHZUnitedBank( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.getInt(offset + 1), // Shop_id
                cursor.getInt(offset + 2), // Store_id
                cursor.getLong(offset + 3), // Machine_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Order_num
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Pay_order_num
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Up_serial
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Trade_no
                cursor.getDouble(offset + 8), // Price
                cursor.getDouble(offset + 9), // Total_prices
                cursor.getInt(offset + 10), // Pay_model
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Pay_name
                cursor.getInt(offset + 12), // Pay_status
                cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)), // Create_time
                cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)) // Modify_time
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderPayHZUnitedBank entity, int offset) {
        // Refills an existing instance in place, with the same columns and null handling as the
        // constructor-based reader; AbstractDao uses this form when refreshing an entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShop_id(cursor.getInt(offset + 1));
        entity.setStore_id(cursor.getInt(offset + 2));
        entity.setMachine_id(cursor.getLong(offset + 3));
        entity.setOrder_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPay_order_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUp_serial(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTrade_no(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.getDouble(offset + 8));
        entity.setTotal_prices(cursor.getDouble(offset + 9));
        entity.setPay_model(cursor.getInt(offset + 10));
        entity.setPay_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPay_status(cursor.getInt(offset + 12));
        entity.setCreate_time(cursor.isNull(offset + 13) ? null : new Date(cursor.getLong(offset + 13)));
        entity.setModify_time(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
    }

    @Override
    protected final Long updateKeyAfterInsert(OrderPayHZUnitedBank entity, long rowId) {
        // _id is the rowid alias, so the rowid returned by the insert becomes the Id. For example,
        // inserting with a null Id where SQLite assigns 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OrderPayHZUnitedBank entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }


    @Override
    public boolean hasKey(OrderPayHZUnitedBank entity) {
        // True once an Id is present, whether set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update and refresh existing rows of this entity.
        return true;
    }

}
