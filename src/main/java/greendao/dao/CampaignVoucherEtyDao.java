/*
 * Maps CampaignVoucherEty objects to and from a 26-column SQLite table for greenDAO's AbstractDao,
 * which calls the hooks defined here. Properties fixes each field's ordinal. The ordinal is the
 * field's column position in createTable and its cursor offset in readEntity, and ordinal plus one
 * is its bind index in bindValues, so all three must change together. Writes go through one of the
 * two bindValues overloads and reads go through readEntity. After an insert, the new row id comes
 * back through updateKeyAfterInsert and becomes the entity's Long key.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.CampaignVoucherEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "com_ixdenex_tablet_bean_CampaignVoucher".
*/
public class CampaignVoucherEtyDao extends AbstractDao<CampaignVoucherEty, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_CampaignVoucher";

    /**
     * Properties of entity CampaignVoucherEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. Id
         * is the only property flagged as key, and it maps to "_id", which createTable declares
         * INTEGER PRIMARY KEY, so it aliases the SQLite rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Campaign_id = new Property(1, String.class, "campaign_id", false, "campaign_id");
        public final static Property Campaign_name = new Property(2, String.class, "campaign_name", false, "campaign_name");
        public final static Property Shopper_id = new Property(3, String.class, "shopper_id", false, "shopper_id");
        public final static Property Store_id = new Property(4, String.class, "store_id", false, "store_id");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "user_id");
        public final static Property Voucher_id = new Property(6, String.class, "voucher_id", false, "voucher_id");
        public final static Property Voucher_name = new Property(7, String.class, "voucher_name", false, "voucher_name");
        /**
         * VoucherName (column voucherName, ordinal 8) and Voucher_name (column voucher_name,
         * ordinal 7) are two separate columns, each bound and read on its own.
         */
        public final static Property VoucherName = new Property(8, String.class, "voucherName", false, "voucherName");
        public final static Property Voucher_status = new Property(9, String.class, "voucher_status", false, "voucher_status");
        public final static Property Voucher_type = new Property(10, String.class, "voucher_type", false, "voucher_type");
        public final static Property Suit_goods = new Property(11, String.class, "suit_goods", false, "suit_goods");
        /**
         * The primitive-typed properties (double, int, long at ordinals 12-15, 20-21 and 24-25)
         * have NOT NULL columns and are always bound. The String and Long properties may be stored
         * as NULL.
         */
        public final static Property Min_cost = new Property(12, double.class, "min_cost", false, "min_cost");
        public final static Property Quantity = new Property(13, int.class, "quantity", false, "quantity");
        public final static Property Verify_quantity = new Property(14, int.class, "verify_quantity", false, "verify_quantity");
        public final static Property Participate_quantity = new Property(15, int.class, "participate_quantity", false, "participate_quantity");
        public final static Property Out_request_no = new Property(16, String.class, "out_request_no", false, "out_request_no");
        public final static Property Received_record_uuid = new Property(17, String.class, "received_record_uuid", false, "received_record_uuid");
        public final static Property Verified_record_uuid = new Property(18, String.class, "verified_record_uuid", false, "verified_record_uuid");
        public final static Property Verified_time = new Property(19, String.class, "verified_time", false, "verified_time");
        public final static Property Is_hit = new Property(20, int.class, "is_hit", false, "is_hit");
        public final static Property Is_can_choose = new Property(21, int.class, "is_can_choose", false, "is_can_choose");
        public final static Property ItemGuid = new Property(22, String.class, "itemGuid", false, "itemGuid");
        public final static Property Voucher_goods = new Property(23, String.class, "voucher_goods", false, "voucher_goods");
        public final static Property Check_goods_id = new Property(24, long.class, "check_goods_id", false, "check_goods_id");
        public final static Property Check_size_id = new Property(25, long.class, "check_size_id", false, "check_size_id");
    }


    public CampaignVoucherEtyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the DaoSession to the base class along with the config; the single-argument
     * constructor passes only the config.
     */
    public CampaignVoucherEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads purely by
        // position. For example, min_cost is the 13th column, has ordinal 12 and is read at offset
        // + 12.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_CampaignVoucher\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"campaign_id\" TEXT," + // 1: campaign_id
                "\"campaign_name\" TEXT," + // 2: campaign_name
                "\"shopper_id\" TEXT," + // 3: shopper_id
                "\"store_id\" TEXT," + // 4: store_id
                "\"user_id\" TEXT," + // 5: user_id
                "\"voucher_id\" TEXT," + // 6: voucher_id
                "\"voucher_name\" TEXT," + // 7: voucher_name
                "\"voucherName\" TEXT," + // 8: voucherName
                "\"voucher_status\" TEXT," + // 9: voucher_status
                "\"voucher_type\" TEXT," + // 10: voucher_type
                "\"suit_goods\" TEXT," + // 11: suit_goods
                "\"min_cost\" REAL NOT NULL ," + // 12: min_cost
                "\"quantity\" INTEGER NOT NULL ," + // 13: quantity
                "\"verify_quantity\" INTEGER NOT NULL ," + // 14: verify_quantity
                "\"participate_quantity\" INTEGER NOT NULL ," + // 15: participate_quantity
                "\"out_request_no\" TEXT," + // 16: out_request_no
                "\"received_record_uuid\" TEXT," + // 17: received_record_uuid
                "\"verified_record_uuid\" TEXT," + // 18: verified_record_uuid
                "\"verified_time\" TEXT," + // 19: verified_time
                "\"is_hit\" INTEGER NOT NULL ," + // 20: is_hit
                "\"is_can_choose\" INTEGER NOT NULL ," + // 21: is_can_choose
                "\"itemGuid\" TEXT," + // 22: itemGuid
                "\"voucher_goods\" TEXT," + // 23: voucher_goods
                "\"check_goods_id\" INTEGER NOT NULL ," + // 24: check_goods_id
                "\"check_size_id\" INTEGER NOT NULL );"); // 25: check_size_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL fail; with it, the
        // call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_CampaignVoucher\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity using 1-based bind indexes equal to
     * ordinal plus one. For example, Voucher_id has ordinal 6 and binds at index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CampaignVoucherEty entity) {
        // Statements are reused between entities. Clearing first means a field skipped because it
        // is null binds as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so _id receives NULL and SQLite assigns a fresh rowid on
        // insert, which updateKeyAfterInsert then copies back to the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String campaign_id = entity.getCampaign_id();
        if (campaign_id != null) {
            stmt.bindString(2, campaign_id);
        }
 
        String campaign_name = entity.getCampaign_name();
        if (campaign_name != null) {
            stmt.bindString(3, campaign_name);
        }
 
        String shopper_id = entity.getShopper_id();
        if (shopper_id != null) {
            stmt.bindString(4, shopper_id);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(5, store_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String voucher_id = entity.getVoucher_id();
        if (voucher_id != null) {
            stmt.bindString(7, voucher_id);
        }
 
        String voucher_name = entity.getVoucher_name();
        if (voucher_name != null) {
            stmt.bindString(8, voucher_name);
        }
 
        String voucherName = entity.getVoucherName();
        if (voucherName != null) {
            stmt.bindString(9, voucherName);
        }
 
        String voucher_status = entity.getVoucher_status();
        if (voucher_status != null) {
            stmt.bindString(10, voucher_status);
        }
 
        String voucher_type = entity.getVoucher_type();
        if (voucher_type != null) {
            stmt.bindString(11, voucher_type);
        }
 
        String suit_goods = entity.getSuit_goods();
        if (suit_goods != null) {
            stmt.bindString(12, suit_goods);
        }
        // Primitive getters cannot return null, so these four values are bound unconditionally,
        // matching their NOT NULL columns.
        stmt.bindDouble(13, entity.getMin_cost());
        stmt.bindLong(14, entity.getQuantity());
        stmt.bindLong(15, entity.getVerify_quantity());
        stmt.bindLong(16, entity.getParticipate_quantity());
 
        String out_request_no = entity.getOut_request_no();
        if (out_request_no != null) {
            stmt.bindString(17, out_request_no);
        }
 
        String received_record_uuid = entity.getReceived_record_uuid();
        if (received_record_uuid != null) {
            stmt.bindString(18, received_record_uuid);
        }
 
        String verified_record_uuid = entity.getVerified_record_uuid();
        if (verified_record_uuid != null) {
            stmt.bindString(19, verified_record_uuid);
        }
 
        String verified_time = entity.getVerified_time();
        if (verified_time != null) {
            stmt.bindString(20, verified_time);
        }
        stmt.bindLong(21, entity.getIs_hit());
        stmt.bindLong(22, entity.getIs_can_choose());
 
        String itemGuid = entity.getItemGuid();
        if (itemGuid != null) {
            stmt.bindString(23, itemGuid);
        }
 
        String voucher_goods = entity.getVoucher_goods();
        if (voucher_goods != null) {
            stmt.bindString(24, voucher_goods);
        }
        // The last two binds use indexes 25 and 26 for ordinals 24 and 25, so the statement must
        // carry 26 placeholders, one per column.
        stmt.bindLong(25, entity.getCheck_goods_id());
        stmt.bindLong(26, entity.getCheck_size_id());
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android SQLiteStatement. Both
     * overloads must bind every field at the same index, or the two write paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CampaignVoucherEty entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String campaign_id = entity.getCampaign_id();
        if (campaign_id != null) {
            stmt.bindString(2, campaign_id);
        }
 
        String campaign_name = entity.getCampaign_name();
        if (campaign_name != null) {
            stmt.bindString(3, campaign_name);
        }
 
        String shopper_id = entity.getShopper_id();
        if (shopper_id != null) {
            stmt.bindString(4, shopper_id);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(5, store_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(6, user_id);
        }
 
        String voucher_id = entity.getVoucher_id();
        if (voucher_id != null) {
            stmt.bindString(7, voucher_id);
        }
 
        String voucher_name = entity.getVoucher_name();
        if (voucher_name != null) {
            stmt.bindString(8, voucher_name);
        }
 
        String voucherName = entity.getVoucherName();
        if (voucherName != null) {
            stmt.bindString(9, voucherName);
        }
 
        String voucher_status = entity.getVoucher_status();
        if (voucher_status != null) {
            stmt.bindString(10, voucher_status);
        }
 
        String voucher_type = entity.getVoucher_type();
        if (voucher_type != null) {
            stmt.bindString(11, voucher_type);
        }
 
        String suit_goods = entity.getSuit_goods();
        if (suit_goods != null) {
            stmt.bindString(12, suit_goods);
        }
        stmt.bindDouble(13, entity.getMin_cost());
        stmt.bindLong(14, entity.getQuantity());
        stmt.bindLong(15, entity.getVerify_quantity());
        stmt.bindLong(16, entity.getParticipate_quantity());
 
        String out_request_no = entity.getOut_request_no();
        if (out_request_no != null) {
            stmt.bindString(17, out_request_no);
        }
 
        String received_record_uuid = entity.getReceived_record_uuid();
        if (received_record_uuid != null) {
            stmt.bindString(18, received_record_uuid);
        }
 
        String verified_record_uuid = entity.getVerified_record_uuid();
        if (verified_record_uuid != null) {
            stmt.bindString(19, verified_record_uuid);
        }
 
        String verified_time = entity.getVerified_time();
        if (verified_time != null) {
            stmt.bindString(20, verified_time);
        }
        stmt.bindLong(21, entity.getIs_hit());
        stmt.bindLong(22, entity.getIs_can_choose());
 
        String itemGuid = entity.getItemGuid();
        if (itemGuid != null) {
            stmt.bindString(23, itemGuid);
        }
 
        String voucher_goods = entity.getVoucher_goods();
        if (voucher_goods != null) {
            stmt.bindString(24, voucher_goods);
        }
        stmt.bindLong(25, entity.getCheck_goods_id());
        stmt.bindLong(26, entity.getCheck_size_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the row's slice starting at offset. A NULL there
        // yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CampaignVoucherEty readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose parameter order must
        // follow the ordinals. The offset lets the row start mid-cursor: with offset 5, quantity
        // (ordinal 13) is read from column 18.
        CampaignVoucherEty entity = new CampaignVoucherEty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // campaign_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // campaign_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopper_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // voucher_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // voucher_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // voucherName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // voucher_status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // voucher_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // suit_goods
            cursor.getDouble(offset + 12), // min_cost
            cursor.getInt(offset + 13), // quantity
            cursor.getInt(offset + 14), // verify_quantity
            cursor.getInt(offset + 15), // participate_quantity
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // out_request_no
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // received_record_uuid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // verified_record_uuid
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // verified_time
            cursor.getInt(offset + 20), // is_hit
            cursor.getInt(offset + 21), // is_can_choose
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // itemGuid
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // voucher_goods
            cursor.getLong(offset + 24), // check_goods_id
            cursor.getLong(offset + 25) // check_size_id
        );
        // Nullable columns arrive as null and primitive columns are read directly, since
        // createTable declares them NOT NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CampaignVoucherEty entity, int offset) {
        // Refreshes an existing instance in place, reading the same positions as the constructor
        // form so both read paths yield identical field values for a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCampaign_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCampaign_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVoucher_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVoucher_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVoucherName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVoucher_status(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVoucher_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSuit_goods(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMin_cost(cursor.getDouble(offset + 12));
        entity.setQuantity(cursor.getInt(offset + 13));
        entity.setVerify_quantity(cursor.getInt(offset + 14));
        entity.setParticipate_quantity(cursor.getInt(offset + 15));
        entity.setOut_request_no(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReceived_record_uuid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setVerified_record_uuid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVerified_time(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIs_hit(cursor.getInt(offset + 20));
        entity.setIs_can_choose(cursor.getInt(offset + 21));
        entity.setItemGuid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setVoucher_goods(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCheck_goods_id(cursor.getLong(offset + 24));
        entity.setCheck_size_id(cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CampaignVoucherEty entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the rowid returned by the insert is the key itself,
        // so it is stored on the entity and returned boxed as Long.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CampaignVoucherEty entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CampaignVoucherEty entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity. A null
        // id means the entity carries no key yet, for example before its first insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
