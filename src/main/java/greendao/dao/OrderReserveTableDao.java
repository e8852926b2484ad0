/*
 * Maps OrderReserveTable entities to and from a SQLite table of twenty columns by supplying
 * greenDAO's AbstractDao hooks for binding, reading and key handling. Entity fields go into a
 * prepared statement in bindValues by 1-based index and come back from a cursor in readEntity by
 * 0-based offset. Properties, createTable and both directions share one fixed column order. Every
 * field is a boxed or reference type, so every column is nullable and each is null-checked on both
 * write and read. Date fields are stored as epoch milliseconds in INTEGER columns and rebuilt as
 * Date objects on load, and the row id SQLite assigns on insert is written back to id by
 * updateKeyAfterInsert.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.OrderReserveTable;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_OrderReserveTable".
*/
public class OrderReserveTableDao extends AbstractDao<OrderReserveTable, Long> {

    /**
     * The same table name is repeated as a literal inside createTable and dropTable instead of
     * being read from this constant, so all three strings must change together.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_OrderReserveTable";

    /**
     * Properties of entity OrderReserveTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only primary-key property and maps to _id. Every property's ordinal is its
         * position in createTable and readEntity and one less than its bind index, e.g.
         * ContactPhone is ordinal 11 and bind index 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date properties carry Date.class but their columns are INTEGER; the conversion to and
         * from milliseconds is done by hand in bindValues and readEntity.
         */
        public final static Property CreateTime = new Property(1, Date.class, "createTime", false, "create_time");
        public final static Property ShopId = new Property(2, Integer.class, "shopId", false, "shop_id");
        public final static Property StoreId = new Property(3, Integer.class, "storeId", false, "store_id");
        public final static Property ThirdUserId = new Property(4, Integer.class, "thirdUserId", false, "third_user_id");
        public final static Property ReserveNum = new Property(5, String.class, "reserveNum", false, "reserve_num");
        public final static Property ReserveTime = new Property(6, Date.class, "reserveTime", false, "reserve_time");
        public final static Property TableType = new Property(7, Integer.class, "tableType", false, "table_type");
        /**
         * The column names mix cases, as in reserve_peopleNumber and reserve_tableNumber, so query
         * code should use these constants rather than retype the names.
         */
        public final static Property ReservePeoplenumber = new Property(8, Integer.class, "reservePeoplenumber", false, "reserve_peopleNumber");
        public final static Property ReserveTablenumber = new Property(9, Integer.class, "reserveTablenumber", false, "reserve_tableNumber");
        public final static Property Contact = new Property(10, String.class, "contact", false, "contact");
        public final static Property ContactPhone = new Property(11, String.class, "contactPhone", false, "contact_phone");
        public final static Property Status = new Property(12, Integer.class, "status", false, "status");
        public final static Property CallType = new Property(13, Integer.class, "callType", false, "call_type");
        public final static Property Notes = new Property(14, String.class, "notes", false, "notes");
        public final static Property RefuseReason = new Property(15, String.class, "refuseReason", false, "refuse_reason");
        public final static Property TradeNo = new Property(16, String.class, "tradeNo", false, "trade_no");
        /**
         * ReservePrice is a boxed Double, so its REAL column can hold NULL when no price is set,
         * which is different from a price of 0.0.
         */
        public final static Property ReservePrice = new Property(17, Double.class, "reservePrice", false, "reserve_price");
        public final static Property RefTableNum = new Property(18, String.class, "refTableNum", false, "ref_table_num");
        public final static Property ReserveSourceType = new Property(19, Integer.class, "reserveSourceType", false, "reserve_source_type");
    }


    public OrderReserveTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to the base class, unlike the single-argument constructor above.
     */
    public OrderReserveTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column except _id has a constraint, matching the entity's all-nullable fields.
        // Because _id is INTEGER PRIMARY KEY, an insert that leaves it NULL gets the row id from
        // SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_OrderReserveTable\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"create_time\" INTEGER," + // 1: createTime
                "\"shop_id\" INTEGER," + // 2: shopId
                "\"store_id\" INTEGER," + // 3: storeId
                "\"third_user_id\" INTEGER," + // 4: thirdUserId
                "\"reserve_num\" TEXT," + // 5: reserveNum
                "\"reserve_time\" INTEGER," + // 6: reserveTime
                "\"table_type\" INTEGER," + // 7: tableType
                "\"reserve_peopleNumber\" INTEGER," + // 8: reservePeoplenumber
                "\"reserve_tableNumber\" INTEGER," + // 9: reserveTablenumber
                "\"contact\" TEXT," + // 10: contact
                "\"contact_phone\" TEXT," + // 11: contactPhone
                "\"status\" INTEGER," + // 12: status
                "\"call_type\" INTEGER," + // 13: callType
                "\"notes\" TEXT," + // 14: notes
                "\"refuse_reason\" TEXT," + // 15: refuseReason
                "\"trade_no\" TEXT," + // 16: tradeNo
                "\"reserve_price\" REAL," + // 17: reservePrice
                "\"ref_table_num\" TEXT," + // 18: refTableNum
                "\"reserve_source_type\" INTEGER);"); // 19: reserveSourceType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_OrderReserveTable\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderReserveTable entity) {
        // Statements are reused between entities, and null fields below are left unbound rather
        // than bound to NULL. Clearing first is what makes those skipped parameters NULL; without
        // it, a reservation with no notes could be saved with the previous reservation's notes.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the insert lets SQLite pick the row id, which
        // updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A Date is stored as its getTime() milliseconds. For example, a Date whose getTime() is
        // 1500 binds 1500, and readEntity turns 1500 back into an equal Date.
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime.getTime());
        }
 
        // Integer fields widen to long for bindLong. A null value is skipped so the column stores
        // NULL and not 0, which keeps "unset" distinct from a real zero on read.
        Integer shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindLong(3, shopId);
        }
 
        Integer storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }
 
        Integer thirdUserId = entity.getThirdUserId();
        if (thirdUserId != null) {
            stmt.bindLong(5, thirdUserId);
        }
 
        String reserveNum = entity.getReserveNum();
        if (reserveNum != null) {
            stmt.bindString(6, reserveNum);
        }
 
        // reserveTime uses the same millisecond encoding as createTime, so both columns can be
        // compared numerically in SQL.
        Date reserveTime = entity.getReserveTime();
        if (reserveTime != null) {
            stmt.bindLong(7, reserveTime.getTime());
        }
 
        Integer tableType = entity.getTableType();
        if (tableType != null) {
            stmt.bindLong(8, tableType);
        }
 
        Integer reservePeoplenumber = entity.getReservePeoplenumber();
        if (reservePeoplenumber != null) {
            stmt.bindLong(9, reservePeoplenumber);
        }
 
        Integer reserveTablenumber = entity.getReserveTablenumber();
        if (reserveTablenumber != null) {
            stmt.bindLong(10, reserveTablenumber);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(11, contact);
        }
 
        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(12, contactPhone);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmt.bindLong(14, callType);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(15, notes);
        }
 
        String refuseReason = entity.getRefuseReason();
        if (refuseReason != null) {
            stmt.bindString(16, refuseReason);
        }
 
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(17, tradeNo);
        }
 
        // The Double is unboxed for bindDouble only after the null check, so a missing price never
        // throws and is stored as NULL.
        Double reservePrice = entity.getReservePrice();
        if (reservePrice != null) {
            stmt.bindDouble(18, reservePrice);
        }
 
        String refTableNum = entity.getRefTableNum();
        if (refTableNum != null) {
            stmt.bindString(19, refTableNum);
        }
 
        // Index 20 is the last parameter and equals the column count. A new column would need
        // index 21 here and in the SQLiteStatement overload, plus matching entries in Properties,
        // createTable and both readEntity methods.
        Integer reserveSourceType = entity.getReserveSourceType();
        if (reserveSourceType != null) {
            stmt.bindLong(20, reserveSourceType);
        }
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, but to an
     * Android SQLiteStatement. The two must be kept identical, or rows written through one path
     * would put values in the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderReserveTable entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime.getTime());
        }
 
        Integer shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindLong(3, shopId);
        }
 
        Integer storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(4, storeId);
        }
 
        Integer thirdUserId = entity.getThirdUserId();
        if (thirdUserId != null) {
            stmt.bindLong(5, thirdUserId);
        }
 
        String reserveNum = entity.getReserveNum();
        if (reserveNum != null) {
            stmt.bindString(6, reserveNum);
        }
 
        Date reserveTime = entity.getReserveTime();
        if (reserveTime != null) {
            stmt.bindLong(7, reserveTime.getTime());
        }
 
        Integer tableType = entity.getTableType();
        if (tableType != null) {
            stmt.bindLong(8, tableType);
        }
 
        Integer reservePeoplenumber = entity.getReservePeoplenumber();
        if (reservePeoplenumber != null) {
            stmt.bindLong(9, reservePeoplenumber);
        }
 
        Integer reserveTablenumber = entity.getReserveTablenumber();
        if (reserveTablenumber != null) {
            stmt.bindLong(10, reserveTablenumber);
        }
 
        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(11, contact);
        }
 
        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(12, contactPhone);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }
 
        Integer callType = entity.getCallType();
        if (callType != null) {
            stmt.bindLong(14, callType);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(15, notes);
        }
 
        String refuseReason = entity.getRefuseReason();
        if (refuseReason != null) {
            stmt.bindString(16, refuseReason);
        }
 
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(17, tradeNo);
        }
 
        Double reservePrice = entity.getReservePrice();
        if (reservePrice != null) {
            stmt.bindDouble(18, reservePrice);
        }
 
        String refTableNum = entity.getRefTableNum();
        if (refTableNum != null) {
            stmt.bindString(19, refTableNum);
        }
 
        Integer reserveSourceType = entity.getReserveSourceType();
        if (reserveSourceType != null) {
            stmt.bindLong(20, reserveSourceType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so they can follow other
        // columns in a combined query; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderReserveTable readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order 0 to 19, so the entity constructor's parameter order
        // has to match the Properties ordinals. Every column is checked with isNull first, so NULL
        // becomes null instead of 0, 0.0 or a Date at millisecond 0.
        OrderReserveTable entity = new OrderReserveTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // shopId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // storeId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // thirdUserId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reserveNum
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // reserveTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // tableType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // reservePeoplenumber
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // reserveTablenumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contact
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contactPhone
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // callType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // notes
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // refuseReason
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tradeNo
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // reservePrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // refTableNum
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19) // reserveSourceType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderReserveTable entity, int offset) {
        // Refills an existing instance with the same mapping as the constructor path and
        // overwrites all twenty fields, so any column that is NULL in the row resets that field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The Date is built from the stored milliseconds only when the column is not NULL,
        // mirroring the getTime() encoding in bindValues.
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setShopId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setStoreId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setThirdUserId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setReserveNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReserveTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setTableType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setReservePeoplenumber(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setReserveTablenumber(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setContact(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContactPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setCallType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setNotes(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRefuseReason(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTradeNo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Reading through isNull keeps a stored NULL price as null rather than turning it into
        // 0.0.
        entity.setReservePrice(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setRefTableNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReserveSourceType(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderReserveTable entity, long rowId) {
        // rowId is the id SQLite returned for the insert, and with _id declared INTEGER PRIMARY
        // KEY it is that row's _id. For example, a reservation inserted with id null and given row
        // 7 leaves the entity with id 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderReserveTable entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderReserveTable entity) {
        // Unlike getKey, this calls a method on entity directly, so it needs a non-null entity. It
        // reports false while no id is set, for example before the first insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows rows of this table to be updated in place, matched by id.
        return true;
    }
    
}
