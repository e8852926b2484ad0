/*
 * Maps promotion records for orders to a SQLite table through greenDAO's AbstractDao. createTable
 * and dropTable handle the schema, the two bindValues methods write one entity into a prepared
 * statement, and the two readEntity methods read a cursor row back into an entity. All of these
 * rely on one fixed column order of twenty columns: Property ordinal n is cursor column offset + n
 * and bind slot n + 1. Any column change has to be made in the schema SQL, both binders, both
 * readers and the entity constructor at once. The SQLite rowid is the entity key and is copied
 * back after insert.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.OrderPromotionRecordEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "com_ixdenex_tablet_bean_OrderPromotionRecordEntity".
*/
public class OrderPromotionRecordEntityDao extends AbstractDao<OrderPromotionRecordEntity, Long> {

    /**
     * Table name for this entity. The SQL in createTable and dropTable repeats this literal rather
     * than using the field, so the three must be kept equal.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_OrderPromotionRecordEntity";

    /**
     * Properties of entity OrderPromotionRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name; the ordinal is the cursor position readEntity uses. Only Id is the key,
         * stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Shop_id = new Property(1, int.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(2, int.class, "store_id", false, "store_id");
        /**
         * Machine_id is a boxed Long, unlike shop_id and store_id, so its column allows NULL and
         * the binders and readers check it for null.
         */
        public final static Property Machine_id = new Property(3, Long.class, "machine_id", false, "machine_id");
        public final static Property Service_id = new Property(4, int.class, "service_id", false, "service_id");
        public final static Property Promotion_id = new Property(5, int.class, "promotion_id", false, "promotion_id");
        public final static Property Order_num = new Property(6, String.class, "order_num", false, "order_num");
        public final static Property Pay_order_num = new Property(7, String.class, "pay_order_num", false, "pay_order_num");
        /**
         * Order_date, like the create and modify times, is a Date kept as INTEGER epoch
         * milliseconds.
         */
        public final static Property Order_date = new Property(8, Date.class, "order_date", false, "order_date");
        public final static Property Promotion_type = new Property(9, int.class, "promotion_type", false, "promotion_type");
        public final static Property Discount_type = new Property(10, String.class, "discount_type", false, "discount_type");
        public final static Property Promotion_name = new Property(11, String.class, "promotion_name", false, "promotion_name");
        public final static Property Promotion_desc = new Property(12, String.class, "promotion_desc", false, "promotion_desc");
        public final static Property Before_promotion_amount = new Property(13, double.class, "before_promotion_amount", false, "before_promotion_amount");
        public final static Property Promotion_amount = new Property(14, double.class, "promotion_amount", false, "promotion_amount");
        public final static Property Promotion_source = new Property(15, int.class, "promotion_source", false, "promotion_source");
        public final static Property Is_valid = new Property(16, int.class, "is_valid", false, "is_valid");
        public final static Property Create_time = new Property(17, Date.class, "create_time", false, "create_time");
        public final static Property Modify_time = new Property(18, Date.class, "modify_time", false, "modify_time");
        /**
         * JobNum is the last ordinal, 19, which is why it ends up at cursor offset + 19 and bind
         * slot 20.
         */
        public final static Property JobNum = new Property(19, String.class, "jobNum", false, "jobNum");
    };

    public OrderPromotionRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors hand the config to AbstractDao; this one also attaches the DaoSession.
     */
    public OrderPromotionRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so repeated calls on an existing
        // schema do nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid and fills it in when unbound.
        // Columns backed by Java primitives are NOT NULL. machine_id, order_date, the text columns
        // and the timestamps accept NULL. Unlike the payment table, no column here is UNIQUE, so
        // the same order_num or pay_order_num may appear in many rows.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_OrderPromotionRecordEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"shop_id\" INTEGER NOT NULL ," + // 1: shop_id
                "\"store_id\" INTEGER NOT NULL ," + // 2: store_id
                "\"machine_id\" INTEGER," + // 3: machine_id
                "\"service_id\" INTEGER NOT NULL ," + // 4: service_id
                "\"promotion_id\" INTEGER NOT NULL ," + // 5: promotion_id
                "\"order_num\" TEXT," + // 6: order_num
                "\"pay_order_num\" TEXT," + // 7: pay_order_num
                "\"order_date\" INTEGER," + // 8: order_date
                "\"promotion_type\" INTEGER NOT NULL ," + // 9: promotion_type
                "\"discount_type\" TEXT," + // 10: discount_type
                "\"promotion_name\" TEXT," + // 11: promotion_name
                "\"promotion_desc\" TEXT," + // 12: promotion_desc
                "\"before_promotion_amount\" REAL NOT NULL ," + // 13: before_promotion_amount
                "\"promotion_amount\" REAL NOT NULL ," + // 14: promotion_amount
                "\"promotion_source\" INTEGER NOT NULL ," + // 15: promotion_source
                "\"is_valid\" INTEGER NOT NULL ," + // 16: is_valid
                "\"create_time\" INTEGER," + // 17: create_time
                "\"modify_time\" INTEGER," + // 18: modify_time
                "\"jobNum\" TEXT);"); // 19: jobNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping an absent table a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_OrderPromotionRecordEntity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPromotionRecordEntity entity) {
        // Every nullable field below is skipped when null rather than bound. Clearing first is
        // what turns those slots into NULL instead of leaving values from the last entity bound to
        // a reused statement.
        stmt.clearBindings();
 
        // A null id keeps slot 1 NULL, letting SQLite allocate the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Slots are 1-based, one past the ordinal: Shop_id, ordinal 1, goes into slot 2, and
        // Store_id, ordinal 2, into slot 3.
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());
 
        // A null machine_id leaves slot 4 NULL, which the nullable column accepts.
        Long machine_id = entity.getMachine_id();
        if (machine_id != null) {
            stmt.bindLong(4, machine_id);
        }
        stmt.bindLong(5, entity.getService_id());
        stmt.bindLong(6, entity.getPromotion_id());
 
        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(7, order_num);
        }
 
        String pay_order_num = entity.getPay_order_num();
        if (pay_order_num != null) {
            stmt.bindString(8, pay_order_num);
        }
 
        // order_date is stored as getTime() milliseconds. For example, a Date of 1000 ms past the
        // epoch is written as 1000 and read back as new Date(1000).
        java.util.Date order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindLong(9, order_date.getTime());
        }
        stmt.bindLong(10, entity.getPromotion_type());
 
        String discount_type = entity.getDiscount_type();
        if (discount_type != null) {
            stmt.bindString(11, discount_type);
        }
 
        String promotion_name = entity.getPromotion_name();
        if (promotion_name != null) {
            stmt.bindString(12, promotion_name);
        }
 
        String promotion_desc = entity.getPromotion_desc();
        if (promotion_desc != null) {
            stmt.bindString(13, promotion_desc);
        }
        // The before and after promotion amounts go into REAL columns as doubles; nothing here
        // checks how they relate to each other.
        stmt.bindDouble(14, entity.getBefore_promotion_amount());
        stmt.bindDouble(15, entity.getPromotion_amount());
        // promotion_source and is_valid are plain ints bound as longs, so any integer, not just 0
        // or 1, is stored as given.
        stmt.bindLong(16, entity.getPromotion_source());
        stmt.bindLong(17, entity.getIs_valid());
 
        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(18, create_time.getTime());
        }
 
        java.util.Date modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(19, modify_time.getTime());
        }
 
        // jobNum takes the last slot, 20, matching its ordinal 19.
        String jobNum = entity.getJobNum();
        if (jobNum != null) {
            stmt.bindString(20, jobNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPromotionRecordEntity entity) {
        // Mirrors the DatabaseStatement binder for the platform SQLiteStatement; any change to one
        // must be repeated in the other, slot for slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());
 
        Long machine_id = entity.getMachine_id();
        if (machine_id != null) {
            stmt.bindLong(4, machine_id);
        }
        stmt.bindLong(5, entity.getService_id());
        stmt.bindLong(6, entity.getPromotion_id());
 
        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(7, order_num);
        }
 
        String pay_order_num = entity.getPay_order_num();
        if (pay_order_num != null) {
            stmt.bindString(8, pay_order_num);
        }
 
        java.util.Date order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindLong(9, order_date.getTime());
        }
        stmt.bindLong(10, entity.getPromotion_type());
 
        String discount_type = entity.getDiscount_type();
        if (discount_type != null) {
            stmt.bindString(11, discount_type);
        }
 
        String promotion_name = entity.getPromotion_name();
        if (promotion_name != null) {
            stmt.bindString(12, promotion_name);
        }
 
        String promotion_desc = entity.getPromotion_desc();
        if (promotion_desc != null) {
            stmt.bindString(13, promotion_desc);
        }
        stmt.bindDouble(14, entity.getBefore_promotion_amount());
        stmt.bindDouble(15, entity.getPromotion_amount());
        stmt.bindLong(16, entity.getPromotion_source());
        stmt.bindLong(17, entity.getIs_valid());
 
        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(18, create_time.getTime());
        }
 
        java.util.Date modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(19, modify_time.getTime());
        }
 
        String jobNum = entity.getJobNum();
        if (jobNum != null) {
            stmt.bindString(20, jobNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from offset + 0; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderPromotionRecordEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so each column is read at
        // offset plus its ordinal. Nullable columns are checked with isNull before reading. The
        // NOT NULL primitive columns are read directly.
        OrderPromotionRecordEntity entity = new OrderPromotionRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // shop_id
            cursor.getInt(offset + 2), // store_id
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // machine_id
            cursor.getInt(offset + 4), // service_id
            cursor.getInt(offset + 5), // promotion_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // order_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pay_order_num
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // order_date
            cursor.getInt(offset + 9), // promotion_type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // discount_type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // promotion_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // promotion_desc
            cursor.getDouble(offset + 13), // before_promotion_amount
            cursor.getDouble(offset + 14), // promotion_amount
            cursor.getInt(offset + 15), // promotion_source
            cursor.getInt(offset + 16), // is_valid
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // create_time
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // modify_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // jobNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderPromotionRecordEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same order and with
        // the same null checks as the constructor-based reader; AbstractDao uses this when
        // refreshing an entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShop_id(cursor.getInt(offset + 1));
        entity.setStore_id(cursor.getInt(offset + 2));
        // machine_id keeps its null check, so a NULL column sets null rather than 0.
        entity.setMachine_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setService_id(cursor.getInt(offset + 4));
        entity.setPromotion_id(cursor.getInt(offset + 5));
        entity.setOrder_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPay_order_num(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOrder_date(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setPromotion_type(cursor.getInt(offset + 9));
        entity.setDiscount_type(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPromotion_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPromotion_desc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBefore_promotion_amount(cursor.getDouble(offset + 13));
        entity.setPromotion_amount(cursor.getDouble(offset + 14));
        entity.setPromotion_source(cursor.getInt(offset + 15));
        entity.setIs_valid(cursor.getInt(offset + 16));
        entity.setCreate_time(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setModify_time(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        // jobNum comes from offset + 19, the last of the twenty columns.
        entity.setJobNum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderPromotionRecordEntity entity, long rowId) {
        // Since _id aliases the rowid, the rowid returned by the insert becomes the id. An entity
        // inserted with a null id that SQLite numbers 12 afterwards returns 12 from getId().
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderPromotionRecordEntity entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderPromotionRecordEntity entity) {
        // True once an id exists, either set by the caller or assigned through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to update and refresh stored rows of this entity.
        return true;
    }
    
}
