/*
 * Maps coupon records between the MeiTuanCoupon entity and one SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. createTable and dropTable manage the schema. The
 * two bindValues overloads turn an entity into statement parameters for writes, and readKey and
 * the two readEntity methods turn cursor rows back into entities. All of them share one column
 * order, fixed by the ordinals in Properties: ordinal n is cursor column offset + n and statement
 * parameter n + 1. After an insert, updateKeyAfterInsert copies the generated row id into the
 * entity, so later updates and deletes can find its row.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.MeiTuanCoupon;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* <p>
* DAO for table "com_ixdenex_tablet_bean_MeiTuanCoupon".
*/
public class MeiTuanCouponDao extends AbstractDao<MeiTuanCoupon, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable, which repeat the
     * literal instead of using this constant.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_MeiTuanCoupon";

    /**
     * Properties of entity MeiTuanCoupon.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) and maps to the _id column; every
         * later ordinal must equal the column's position in createTable and the read offsets in
         * readEntity.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property OrderNum = new Property(1, String.class, "orderNum", false, "order_num");
        public final static Property PayOrderNum = new Property(2, String.class, "payOrderNum", false, "pay_order_num");
        public final static Property CouponCode = new Property(3, String.class, "couponCode", false, "coupon_code");
        /**
         * The primitive types from here through ordinal 11 match the NOT NULL columns, so these
         * values are bound and read without null checks.
         */
        public final static Property ConsumeTime = new Property(4, long.class, "consumeTime", false, "consume_time");
        public final static Property OperationType = new Property(5, int.class, "operationType", false, "operation_type");
        public final static Property OriginalPrice = new Property(6, double.class, "originalPrice", false, "original_price");
        public final static Property TotalFee = new Property(7, double.class, "totalFee", false, "total_fee");
        public final static Property TotalPrices = new Property(8, double.class, "totalPrices", false, "total_prices");
        public final static Property TotalPay = new Property(9, double.class, "totalPay", false, "total_pay");
        public final static Property ThirdPromotionFee = new Property(10, double.class, "thirdPromotionFee", false, "third_promotion_fee");
        public final static Property PayPlatformPromotionFee = new Property(11, double.class, "payPlatformPromotionFee", false, "pay_platform_promotion_fee");
        public final static Property DealTitle = new Property(12, String.class, "dealTitle", false, "deal_title");
        public final static Property Coupon_type = new Property(13, String.class, "coupon_type", false, "coupon_type");
        public final static Property Start_time = new Property(14, String.class, "start_time", false, "start_time");
        public final static Property End_time = new Property(15, String.class, "end_time", false, "end_time");
    }


    public MeiTuanCouponDao(DaoConfig config) {
        super(config);
    }
    
    public MeiTuanCouponDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so it can run on
        // every open; with false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite makes it the row id and assigns a new one when
        // NULL is bound for it; the TEXT columns accept NULL, while the time, type and money
        // columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_MeiTuanCoupon\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"order_num\" TEXT," + // 1: orderNum
                "\"pay_order_num\" TEXT," + // 2: payOrderNum
                "\"coupon_code\" TEXT," + // 3: couponCode
                "\"consume_time\" INTEGER NOT NULL ," + // 4: consumeTime
                "\"operation_type\" INTEGER NOT NULL ," + // 5: operationType
                "\"original_price\" REAL NOT NULL ," + // 6: originalPrice
                "\"total_fee\" REAL NOT NULL ," + // 7: totalFee
                "\"total_prices\" REAL NOT NULL ," + // 8: totalPrices
                "\"total_pay\" REAL NOT NULL ," + // 9: totalPay
                "\"third_promotion_fee\" REAL NOT NULL ," + // 10: thirdPromotionFee
                "\"pay_platform_promotion_fee\" REAL NOT NULL ," + // 11: payPlatformPromotionFee
                "\"deal_title\" TEXT," + // 12: dealTitle
                "\"coupon_type\" TEXT," + // 13: coupon_type
                "\"start_time\" TEXT," + // 14: start_time
                "\"end_time\" TEXT);"); // 15: end_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_MeiTuanCoupon\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MeiTuanCoupon entity) {
        // The statement is reused across entities, and a null field below binds nothing; without
        // this reset that parameter would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 as NULL, which lets SQLite assign a fresh row id on
        // insert.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        String payOrderNum = entity.getPayOrderNum();
        if (payOrderNum != null) {
            stmt.bindString(3, payOrderNum);
        }
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(4, couponCode);
        }
        // The parameter index is the property ordinal plus one, e.g. ConsumeTime, ordinal 4, binds
        // at 5; the int operationType is widened to long for bindLong.
        stmt.bindLong(5, entity.getConsumeTime());
        stmt.bindLong(6, entity.getOperationType());
        stmt.bindDouble(7, entity.getOriginalPrice());
        stmt.bindDouble(8, entity.getTotalFee());
        stmt.bindDouble(9, entity.getTotalPrices());
        stmt.bindDouble(10, entity.getTotalPay());
        stmt.bindDouble(11, entity.getThirdPromotionFee());
        stmt.bindDouble(12, entity.getPayPlatformPromotionFee());
 
        String dealTitle = entity.getDealTitle();
        if (dealTitle != null) {
            stmt.bindString(13, dealTitle);
        }
 
        String coupon_type = entity.getCoupon_type();
        if (coupon_type != null) {
            stmt.bindString(14, coupon_type);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(15, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(16, end_time);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android statement; the two
     * must change together or rows written through each path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeiTuanCoupon entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        String payOrderNum = entity.getPayOrderNum();
        if (payOrderNum != null) {
            stmt.bindString(3, payOrderNum);
        }
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(4, couponCode);
        }
        stmt.bindLong(5, entity.getConsumeTime());
        stmt.bindLong(6, entity.getOperationType());
        stmt.bindDouble(7, entity.getOriginalPrice());
        stmt.bindDouble(8, entity.getTotalFee());
        stmt.bindDouble(9, entity.getTotalPrices());
        stmt.bindDouble(10, entity.getTotalPay());
        stmt.bindDouble(11, entity.getThirdPromotionFee());
        stmt.bindDouble(12, entity.getPayPlatformPromotionFee());
 
        String dealTitle = entity.getDealTitle();
        if (dealTitle != null) {
            stmt.bindString(13, dealTitle);
        }
 
        String coupon_type = entity.getCoupon_type();
        if (coupon_type != null) {
            stmt.bindString(14, coupon_type);
        }
 
        String start_time = entity.getStart_time();
        if (start_time != null) {
            stmt.bindString(15, start_time);
        }
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(16, end_time);
        }
    }

    /**
     * Reads only the _id column at offset, giving null when it is NULL, so a key can be taken from
     * a row without building the whole entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MeiTuanCoupon readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: with offset 3, autoid comes
        // from column 3 and end_time from column 18. Columns 4 to 11 skip the isNull check because
        // the schema declares them NOT NULL.
        MeiTuanCoupon entity = new MeiTuanCoupon( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // payOrderNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // couponCode
            cursor.getLong(offset + 4), // consumeTime
            cursor.getInt(offset + 5), // operationType
            cursor.getDouble(offset + 6), // originalPrice
            cursor.getDouble(offset + 7), // totalFee
            cursor.getDouble(offset + 8), // totalPrices
            cursor.getDouble(offset + 9), // totalPay
            cursor.getDouble(offset + 10), // thirdPromotionFee
            cursor.getDouble(offset + 11), // payPlatformPromotionFee
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // dealTitle
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // coupon_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // start_time
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // end_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MeiTuanCoupon entity, int offset) {
        // Overwrites every field of an existing instance from the row, the key included, in the
        // same column order as the constructor call above.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayOrderNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCouponCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConsumeTime(cursor.getLong(offset + 4));
        entity.setOperationType(cursor.getInt(offset + 5));
        entity.setOriginalPrice(cursor.getDouble(offset + 6));
        entity.setTotalFee(cursor.getDouble(offset + 7));
        entity.setTotalPrices(cursor.getDouble(offset + 8));
        entity.setTotalPay(cursor.getDouble(offset + 9));
        entity.setThirdPromotionFee(cursor.getDouble(offset + 10));
        entity.setPayPlatformPromotionFee(cursor.getDouble(offset + 11));
        entity.setDealTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCoupon_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStart_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEnd_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MeiTuanCoupon entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row; storing it makes hasKey true
        // afterward, and the same value is returned as the entity's key.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MeiTuanCoupon entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MeiTuanCoupon entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null instance. It is
        // true whenever autoid is set, whether by updateKeyAfterInsert, by readEntity or by the
        // caller.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable; the setters that readEntity and updateKeyAfterInsert call
        // above are what this relies on.
        return true;
    }
    
}
