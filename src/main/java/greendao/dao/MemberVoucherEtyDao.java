/*
 * Stores MemberVoucherEty objects as rows of one SQLite table with 27 columns, through greenDAO's
 * AbstractDao with a Long key. createTable and dropTable manage the schema. The two bindValues
 * overloads copy entity fields into statement parameters. readKey and both readEntity methods copy
 * cursor columns back into an entity. updateKeyAfterInsert writes the new row id into kId. The
 * column order in Properties, the CREATE TABLE text, the bind indices (ordinal + 1) and the cursor
 * offsets (offset + ordinal) must stay in step, so a new column means editing all of them
 * together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.MemberVoucherEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key is the entity's kId, stored in the "_id" column; kId is the only field that can be
 * null and still identify a row.
 */
public class MemberVoucherEtyDao extends AbstractDao<MemberVoucherEty, Long> {

    /**
     * The same table name is written out again inside the SQL strings of createTable and
     * dropTable, so a rename has to change all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_MemberVoucherEty";

    /**
     * Properties of entity MemberVoucherEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only Property whose primary-key flag is true; its column name "_id"
         * differs from the field name kId.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        /**
         * A plain int column separate from the key: NOT NULL in the schema and always bound, so it
         * can hold the same value in many rows.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "id");
        public final static Property Campaign_id = new Property(2, String.class, "campaign_id", false, "campaign_id");
        public final static Property Record_id = new Property(3, int.class, "record_id", false, "record_id");
        public final static Property Voucher_id = new Property(4, String.class, "voucher_id", false, "voucher_id");
        public final static Property Voucher_name = new Property(5, String.class, "voucher_name", false, "voucher_name");
        public final static Property Voucher_type = new Property(6, String.class, "voucher_type", false, "voucher_type");
        public final static Property Voucher_uuid = new Property(7, String.class, "voucher_uuid", false, "voucher_uuid");
        public final static Property Voucher_received_record_detail_uuid = new Property(8, String.class, "voucher_received_record_detail_uuid", false, "voucher_received_record_detail_uuid");
        public final static Property Goods_id = new Property(9, int.class, "goods_id", false, "goods_id");
        public final static Property Goods_name = new Property(10, String.class, "goods_name", false, "goods_name");
        public final static Property Size_ids = new Property(11, String.class, "size_ids", false, "size_ids");
        public final static Property Suit_goods = new Property(12, String.class, "suit_goods", false, "suit_goods");
        public final static Property Threshold_amount = new Property(13, String.class, "threshold_amount", false, "threshold_amount");
        public final static Property Value_amount = new Property(14, String.class, "value_amount", false, "value_amount");
        public final static Property Verify_quantity = new Property(15, int.class, "verify_quantity", false, "verify_quantity");
        /**
         * The only floating-point column: declared REAL, bound with bindDouble and read with
         * getDouble.
         */
        public final static Property Rate = new Property(16, double.class, "rate", false, "rate");
        public final static Property Quantity = new Property(17, int.class, "quantity", false, "quantity");
        public final static Property Is_can_choose = new Property(18, int.class, "is_can_choose", false, "is_can_choose");
        public final static Property Is_hit = new Property(19, int.class, "is_hit", false, "is_hit");
        public final static Property Multi_use_mode = new Property(20, String.class, "multi_use_mode", false, "multi_use_mode");
        public final static Property Start_time = new Property(21, String.class, "start_time", false, "start_time");
        public final static Property End_time = new Property(22, String.class, "end_time", false, "end_time");
        public final static Property Out_request_no = new Property(23, String.class, "out_request_no", false, "out_request_no");
        public final static Property Member_id = new Property(24, int.class, "member_id", false, "member_id");
        /**
         * This and Check_size_id are Java long, unlike the other int ids, so they are bound and
         * read with the long accessors to avoid truncation.
         */
        public final static Property Check_goods_id = new Property(25, long.class, "check_goods_id", false, "check_goods_id");
        public final static Property Check_size_id = new Property(26, long.class, "check_size_id", false, "check_size_id");
    }


    /**
     * Passes the configuration (table and column metadata) straight to the base class, with no
     * session attached.
     */
    public MemberVoucherEtyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to the base class.
     */
    public MemberVoucherEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space matters: with ifNotExists true the result is CREATE TABLE IF NOT
        // EXISTS "..." (, and with false it is CREATE TABLE "..." (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are declared NOT NULL, while String columns and the
        // Long key allow NULL. "_id INTEGER PRIMARY KEY" makes that column SQLite's rowid, which
        // updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_MemberVoucherEty\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"campaign_id\" TEXT," + // 2: campaign_id
                "\"record_id\" INTEGER NOT NULL ," + // 3: record_id
                "\"voucher_id\" TEXT," + // 4: voucher_id
                "\"voucher_name\" TEXT," + // 5: voucher_name
                "\"voucher_type\" TEXT," + // 6: voucher_type
                "\"voucher_uuid\" TEXT," + // 7: voucher_uuid
                "\"voucher_received_record_detail_uuid\" TEXT," + // 8: voucher_received_record_detail_uuid
                "\"goods_id\" INTEGER NOT NULL ," + // 9: goods_id
                "\"goods_name\" TEXT," + // 10: goods_name
                "\"size_ids\" TEXT," + // 11: size_ids
                "\"suit_goods\" TEXT," + // 12: suit_goods
                "\"threshold_amount\" TEXT," + // 13: threshold_amount
                "\"value_amount\" TEXT," + // 14: value_amount
                "\"verify_quantity\" INTEGER NOT NULL ," + // 15: verify_quantity
                "\"rate\" REAL NOT NULL ," + // 16: rate
                "\"quantity\" INTEGER NOT NULL ," + // 17: quantity
                "\"is_can_choose\" INTEGER NOT NULL ," + // 18: is_can_choose
                "\"is_hit\" INTEGER NOT NULL ," + // 19: is_hit
                "\"multi_use_mode\" TEXT," + // 20: multi_use_mode
                "\"start_time\" TEXT," + // 21: start_time
                "\"end_time\" TEXT," + // 22: end_time
                "\"out_request_no\" TEXT," + // 23: out_request_no
                "\"member_id\" INTEGER NOT NULL ," + // 24: member_id
                "\"check_goods_id\" INTEGER NOT NULL ," + // 25: check_goods_id
                "\"check_size_id\" INTEGER NOT NULL );"); // 26: check_size_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_MemberVoucherEty\"";
        db.execSQL(sql);
    }

    /**
     * SQL parameters are 1-based, so each field binds at its Property ordinal plus one; for
     * example, campaign_id has ordinal 2 and binds at index 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberVoucherEty entity) {
        // Clearing first means a parameter skipped below because its field is null stays NULL,
        // rather than keeping a value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        // When kId is null, index 1 stays NULL, so SQLite picks a new rowid for the INTEGER
        // PRIMARY KEY column on insert.
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
        // Primitive fields have no null case and are bound every time; int values widen to long
        // for bindLong.
        stmt.bindLong(2, entity.getId());
 
        String campaign_id = entity.getCampaign_id();
        if (campaign_id != null) {
            stmt.bindString(3, campaign_id);
        }
        stmt.bindLong(4, entity.getRecord_id());
 
        String voucher_id = entity.getVoucher_id();
        if (voucher_id != null) {
            stmt.bindString(5, voucher_id);
        }
 
        String voucher_name = entity.getVoucher_name();
        if (voucher_name != null) {
            stmt.bindString(6, voucher_name);
        }
 
        String voucher_type = entity.getVoucher_type();
        if (voucher_type != null) {
            stmt.bindString(7, voucher_type);
        }
 
        String voucher_uuid = entity.getVoucher_uuid();
        if (voucher_uuid != null) {
            stmt.bindString(8, voucher_uuid);
        }
 
        String voucher_received_record_detail_uuid = entity.getVoucher_received_record_detail_uuid();
        if (voucher_received_record_detail_uuid != null) {
            stmt.bindString(9, voucher_received_record_detail_uuid);
        }
        // goods_id has ordinal 9 and binds at index 10, the same ordinal-plus-one rule used
        // throughout.
        stmt.bindLong(10, entity.getGoods_id());
 
        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(11, goods_name);
        }
 
        String size_ids = entity.getSize_ids();
        if (size_ids != null) {
            stmt.bindString(12, size_ids);
        }
 
        String suit_goods = entity.getSuit_goods();
        if (suit_goods != null) {
            stmt.bindString(13, suit_goods);
        }
 
        String threshold_amount = entity.getThreshold_amount();
        if (threshold_amount != null) {
            stmt.bindString(14, threshold_amount);
        }
 
        String value_amount = entity.getValue_amount();
        if (value_amount != null) {
            stmt.bindString(15, value_amount);
        }
        // Indices 16 to 20 are all primitives, so they are bound unconditionally in a run. The
        // order must match ordinals 15 to 19 in Properties.
        stmt.bindLong(16, entity.getVerify_quantity());
        stmt.bindDouble(17, entity.getRate());
        stmt.bindLong(18, entity.getQuantity());
        stmt.bindLong(19, entity.getIs_can_choose());
        stmt.bindLong(20, entity.getIs_hit());
 
        String multi_use_mode = entity.getMulti_use_mode();
        if (multi_use_mode != null) {
            stmt.bindString(21, multi_use_mode);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(22, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(23, end_time);
        }
 
        String out_request_no = entity.getOut_request_no();
        if (out_request_no != null) {
            stmt.bindString(24, out_request_no);
        }
        // The last three binds reach index 27, one per column; a missing or extra index would put
        // values in the wrong columns.
        stmt.bindLong(25, entity.getMember_id());
        stmt.bindLong(26, entity.getCheck_goods_id());
        stmt.bindLong(27, entity.getCheck_size_id());
    }

    /**
     * Holds the same steps for Android's SQLiteStatement type. Any change to the DatabaseStatement
     * version must be repeated here, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberVoucherEty entity) {
        // Needed for the same reason as in the other overload: null fields are skipped, so earlier
        // bindings must be cleared.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
        stmt.bindLong(2, entity.getId());
 
        String campaign_id = entity.getCampaign_id();
        if (campaign_id != null) {
            stmt.bindString(3, campaign_id);
        }
        stmt.bindLong(4, entity.getRecord_id());
 
        String voucher_id = entity.getVoucher_id();
        if (voucher_id != null) {
            stmt.bindString(5, voucher_id);
        }
 
        String voucher_name = entity.getVoucher_name();
        if (voucher_name != null) {
            stmt.bindString(6, voucher_name);
        }
 
        String voucher_type = entity.getVoucher_type();
        if (voucher_type != null) {
            stmt.bindString(7, voucher_type);
        }
 
        String voucher_uuid = entity.getVoucher_uuid();
        if (voucher_uuid != null) {
            stmt.bindString(8, voucher_uuid);
        }
 
        String voucher_received_record_detail_uuid = entity.getVoucher_received_record_detail_uuid();
        if (voucher_received_record_detail_uuid != null) {
            stmt.bindString(9, voucher_received_record_detail_uuid);
        }
        stmt.bindLong(10, entity.getGoods_id());
 
        String goods_name = entity.getGoods_name();
        if (goods_name != null) {
            stmt.bindString(11, goods_name);
        }
 
        String size_ids = entity.getSize_ids();
        if (size_ids != null) {
            stmt.bindString(12, size_ids);
        }
 
        String suit_goods = entity.getSuit_goods();
        if (suit_goods != null) {
            stmt.bindString(13, suit_goods);
        }
 
        String threshold_amount = entity.getThreshold_amount();
        if (threshold_amount != null) {
            stmt.bindString(14, threshold_amount);
        }
 
        String value_amount = entity.getValue_amount();
        if (value_amount != null) {
            stmt.bindString(15, value_amount);
        }
        stmt.bindLong(16, entity.getVerify_quantity());
        stmt.bindDouble(17, entity.getRate());
        stmt.bindLong(18, entity.getQuantity());
        stmt.bindLong(19, entity.getIs_can_choose());
        stmt.bindLong(20, entity.getIs_hit());
 
        String multi_use_mode = entity.getMulti_use_mode();
        if (multi_use_mode != null) {
            stmt.bindString(21, multi_use_mode);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(22, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(23, end_time);
        }
 
        String out_request_no = entity.getOut_request_no();
        if (out_request_no != null) {
            stmt.bindString(24, out_request_no);
        }
        // member_id is an int and binds at index 25; the two long check ids follow at 26 and 27.
        stmt.bindLong(25, entity.getMember_id());
        stmt.bindLong(26, entity.getCheck_goods_id());
        stmt.bindLong(27, entity.getCheck_size_id());
    }

    /**
     * The key is the first of this entity's columns, so it sits at the offset itself; a NULL _id
     * gives a null key instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity's 27 columns begin; with offset 5, kId is read
     * from column 5 and check_size_id from column 31. Constructor arguments follow ordinal order,
     * so they must line up with the constructor's parameter list.
     */
    @Override
    public MemberVoucherEty readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull before reading, so they become Java null. NOT
        // NULL columns are read directly into primitives.
        MemberVoucherEty entity = new MemberVoucherEty(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // campaign_id
            cursor.getInt(offset + 3), // record_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // voucher_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // voucher_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // voucher_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voucher_uuid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // voucher_received_record_detail_uuid
            cursor.getInt(offset + 9), // goods_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goods_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // size_ids
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // suit_goods
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // threshold_amount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // value_amount
            cursor.getInt(offset + 15), // verify_quantity
            cursor.getDouble(offset + 16), // rate
            cursor.getInt(offset + 17), // quantity
            cursor.getInt(offset + 18), // is_can_choose
            cursor.getInt(offset + 19), // is_hit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // multi_use_mode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // start_time
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // end_time
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // out_request_no
            cursor.getInt(offset + 24), // member_id
            cursor.getLong(offset + 25), // check_goods_id
            cursor.getLong(offset + 26) // check_size_id
        );
        // Every call builds a new object; the overload below fills an existing one instead.
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity, key included, using the same offset arithmetic
     * as the constructor-based readEntity, so the two methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, MemberVoucherEty entity, int offset) {
        // A NULL _id sets kId to null rather than leaving the entity's earlier key in place.
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setCampaign_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecord_id(cursor.getInt(offset + 3));
        entity.setVoucher_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVoucher_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVoucher_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoucher_uuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVoucher_received_record_detail_uuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGoods_id(cursor.getInt(offset + 9));
        entity.setGoods_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSize_ids(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSuit_goods(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThreshold_amount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setValue_amount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVerify_quantity(cursor.getInt(offset + 15));
        entity.setRate(cursor.getDouble(offset + 16));
        entity.setQuantity(cursor.getInt(offset + 17));
        entity.setIs_can_choose(cursor.getInt(offset + 18));
        entity.setIs_hit(cursor.getInt(offset + 19));
        entity.setMulti_use_mode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStart_time(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEnd_time(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOut_request_no(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMember_id(cursor.getInt(offset + 24));
        // The two long columns use getLong to match their long setters and bindLong on the write
        // side.
        entity.setCheck_goods_id(cursor.getLong(offset + 25));
        entity.setCheck_size_id(cursor.getLong(offset + 26));
     }
    
    /**
     * Because "_id" is the INTEGER PRIMARY KEY, the rowId returned by an insert equals the stored
     * _id. For example, inserting an entity with null kId that SQLite assigns row 42 leaves kId at
     * 42, and 42 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(MemberVoucherEty entity, long rowId) {
        entity.setKId(rowId);
        return rowId;
    }
    
    /**
     * Null-tolerant: a null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(MemberVoucherEty entity) {
        if(entity != null) {
            return entity.getKId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so it needs a non-null argument. It is
     * false whenever kId is null, as with an entity that has not been inserted yet.
     */
    @Override    
    public boolean hasKey(MemberVoucherEty entity) {
        return entity.getKId() != null;
    }

    /**
     * Returning true marks this entity type as updatable in place, so the base class may run
     * update operations on it.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
