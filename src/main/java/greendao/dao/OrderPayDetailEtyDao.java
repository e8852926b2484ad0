/*
 * Maps OrderPayDetailEty objects to rows of one SQLite table of 41 columns through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, loads or updates. Properties gives
 * each column an ordinal, and that ordinal drives everything else: createTable declares the
 * columns in ordinal order, both bindValues overloads write field N to statement parameter N+1,
 * and both readEntity methods read field N from cursor column offset+N. The key is the Long pId
 * stored in "_id"; when it is null on insert, SQLite picks the row id and updateKeyAfterInsert
 * copies it back onto the entity. Adding, removing or reordering a column means changing
 * Properties, createTable, both bindValues and both readEntity methods together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.OrderPayDetailEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_OrderPayDetail".
*/
public class OrderPayDetailEtyDao extends AbstractDao<OrderPayDetailEty, Long> {

    /**
     * Table name exposed to the rest of the code; createTable and dropTable repeat the same
     * literal instead of using this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_OrderPayDetail";

    /**
     * Properties of entity OrderPayDetailEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key, stored in "_id"; the type is
         * boxed Long so null can mean the entity has not been saved yet.
         */
        public final static Property PId = new Property(0, Long.class, "pId", true, "_id");
        /**
         * Primitive Java types such as this int become NOT NULL columns in createTable, and
         * bindValues always binds them with no null check.
         */
        public final static Property Shop_id = new Property(1, int.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(2, int.class, "store_id", false, "store_id");
        public final static Property Service_id = new Property(3, int.class, "service_id", false, "service_id");
        /**
         * The only primitive long apart from the key; it is bound with bindLong and read back with
         * getLong, so values beyond the int range keep all their digits.
         */
        public final static Property Machine_id = new Property(4, long.class, "machine_id", false, "machine_id");
        public final static Property Order_num = new Property(5, String.class, "order_num", false, "order_num");
        /**
         * createTable makes this column UNIQUE, so inserting a second row with the same non-null
         * value fails with a constraint error; SQLite still allows many rows where it is NULL.
         */
        public final static Property Pay_order_num = new Property(6, String.class, "pay_order_num", false, "pay_order_num");
        public final static Property Refund_pay_order_num = new Property(7, String.class, "refund_pay_order_num", false, "refund_pay_order_num");
        public final static Property Trade_no = new Property(8, String.class, "trade_no", false, "trade_no");
        public final static Property Seller_id = new Property(9, String.class, "seller_id", false, "seller_id");
        public final static Property Subject = new Property(10, String.class, "subject", false, "subject");
        public final static Property Quantity = new Property(11, int.class, "quantity", false, "quantity");
        /**
         * Money amounts use double and are stored as REAL, so they carry binary floating-point
         * rounding, for example 0.1 + 0.2 does not come back as exactly 0.3.
         */
        public final static Property Total_fee = new Property(12, double.class, "total_fee", false, "total_fee");
        public final static Property Total_pay = new Property(13, double.class, "total_pay", false, "total_pay");
        /**
         * Boxed Double, unlike the double amounts around it, so this column is nullable and a
         * missing value is kept as NULL rather than 0.0.
         */
        public final static Property Back_pay = new Property(14, Double.class, "back_pay", false, "back_pay");
        public final static Property Total_prices = new Property(15, double.class, "total_prices", false, "total_prices");
        public final static Property Promotion_price = new Property(16, Double.class, "promotion_price", false, "promotion_price");
        public final static Property PayPlatform_promotion_fee = new Property(17, double.class, "payPlatform_promotion_fee", false, "payPlatform_promotion_fee");
        public final static Property Third_promotion_fee = new Property(18, double.class, "third_promotion_fee", false, "third_promotion_fee");
        public final static Property Pay_model = new Property(19, int.class, "pay_model", false, "pay_model");
        public final static Property Pay_code = new Property(20, String.class, "pay_code", false, "pay_code");
        public final static Property Pay_name = new Property(21, String.class, "pay_name", false, "pay_name");
        public final static Property Pay_status = new Property(22, int.class, "pay_status", false, "pay_status");
        public final static Property On_account_target_uuid = new Property(23, String.class, "on_account_target_uuid", false, "on_account_target_uuid");
        public final static Property Company_debtor_uuid = new Property(24, String.class, "company_debtor_uuid", false, "company_debtor_uuid");
        public final static Property Custom_id = new Property(25, String.class, "custom_id", false, "custom_id");
        public final static Property Custom_name = new Property(26, String.class, "custom_name", false, "custom_name");
        /**
         * Held as a String rather than a number, so the database neither checks nor sorts it
         * numerically.
         */
        public final static Property Custom_balance = new Property(27, String.class, "custom_balance", false, "custom_balance");
        public final static Property Job_num = new Property(28, String.class, "job_num", false, "job_num");
        public final static Property Guid_job_num = new Property(29, String.class, "guid_job_num", false, "guid_job_num");
        public final static Property Is_system_pay = new Property(30, int.class, "is_system_pay", false, "is_system_pay");
        public final static Property Pay_type = new Property(31, int.class, "pay_type", false, "pay_type");
        /**
         * The column name is the SQL keyword "delete"; createTable wraps every column name in
         * double quotes, which is what lets SQLite accept it.
         */
        public final static Property Delete = new Property(32, int.class, "delete", false, "delete");
        public final static Property Order_date = new Property(33, String.class, "order_date", false, "order_date");
        public final static Property Pay_time = new Property(34, String.class, "pay_time", false, "pay_time");
        public final static Property Create_time = new Property(35, String.class, "create_time", false, "create_time");
        public final static Property Modify_time = new Property(36, String.class, "modify_time", false, "modify_time");
        public final static Property Coupon_denomination = new Property(37, Double.class, "coupon_denomination", false, "coupon_denomination");
        public final static Property Consume_points = new Property(38, int.class, "consume_points", false, "consume_points");
        public final static Property CouponType = new Property(39, int.class, "couponType", false, "couponType");
        /**
         * Highest ordinal, 40; its parameter index in bindValues is 41, which is also the total
         * parameter count. A new property would take ordinal 41.
         */
        public final static Property CouponCode = new Property(40, String.class, "couponCode", false, "couponCode");
    }


    /**
     * Builds the DAO from config alone, with no session attached.
     */
    public OrderPayDetailEtyDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form but also ties the DAO to a session, which AbstractDao keeps
     * for session-level features.
     */
    public OrderPayDetailEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table is harmless; with false a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here follows the Properties ordinals, and each trailing comment gives that
        // ordinal. "_id" is INTEGER PRIMARY KEY, which in SQLite makes it the row id, so a NULL
        // bound there on insert gets a new id assigned. Columns for primitive fields carry NOT
        // NULL and boxed or String fields do not.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_OrderPayDetail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pId
                "\"shop_id\" INTEGER NOT NULL ," + // 1: shop_id
                "\"store_id\" INTEGER NOT NULL ," + // 2: store_id
                "\"service_id\" INTEGER NOT NULL ," + // 3: service_id
                "\"machine_id\" INTEGER NOT NULL ," + // 4: machine_id
                "\"order_num\" TEXT," + // 5: order_num
                "\"pay_order_num\" TEXT UNIQUE ," + // 6: pay_order_num
                "\"refund_pay_order_num\" TEXT," + // 7: refund_pay_order_num
                "\"trade_no\" TEXT," + // 8: trade_no
                "\"seller_id\" TEXT," + // 9: seller_id
                "\"subject\" TEXT," + // 10: subject
                "\"quantity\" INTEGER NOT NULL ," + // 11: quantity
                "\"total_fee\" REAL NOT NULL ," + // 12: total_fee
                "\"total_pay\" REAL NOT NULL ," + // 13: total_pay
                "\"back_pay\" REAL," + // 14: back_pay
                "\"total_prices\" REAL NOT NULL ," + // 15: total_prices
                "\"promotion_price\" REAL," + // 16: promotion_price
                "\"payPlatform_promotion_fee\" REAL NOT NULL ," + // 17: payPlatform_promotion_fee
                "\"third_promotion_fee\" REAL NOT NULL ," + // 18: third_promotion_fee
                "\"pay_model\" INTEGER NOT NULL ," + // 19: pay_model
                "\"pay_code\" TEXT," + // 20: pay_code
                "\"pay_name\" TEXT," + // 21: pay_name
                "\"pay_status\" INTEGER NOT NULL ," + // 22: pay_status
                "\"on_account_target_uuid\" TEXT," + // 23: on_account_target_uuid
                "\"company_debtor_uuid\" TEXT," + // 24: company_debtor_uuid
                "\"custom_id\" TEXT," + // 25: custom_id
                "\"custom_name\" TEXT," + // 26: custom_name
                "\"custom_balance\" TEXT," + // 27: custom_balance
                "\"job_num\" TEXT," + // 28: job_num
                "\"guid_job_num\" TEXT," + // 29: guid_job_num
                "\"is_system_pay\" INTEGER NOT NULL ," + // 30: is_system_pay
                "\"pay_type\" INTEGER NOT NULL ," + // 31: pay_type
                "\"delete\" INTEGER NOT NULL ," + // 32: delete
                "\"order_date\" TEXT," + // 33: order_date
                "\"pay_time\" TEXT," + // 34: pay_time
                "\"create_time\" TEXT," + // 35: create_time
                "\"modify_time\" TEXT," + // 36: modify_time
                "\"coupon_denomination\" REAL," + // 37: coupon_denomination
                "\"consume_points\" INTEGER NOT NULL ," + // 38: consume_points
                "\"couponType\" INTEGER NOT NULL ," + // 39: couponType
                "\"couponCode\" TEXT);"); // 40: couponCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error; with true it is
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_OrderPayDetail\"";
        db.execSQL(sql);
    }

    /**
     * Fills one prepared insert or update statement from the entity using greenDAO's Database
     * abstraction; the SQLiteStatement overload below does the same for the plain Android
     * statement and must be kept identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPayDetailEty entity) {
        // Statements are reused across entities and nullable fields are skipped when null rather
        // than bound, so without this clear a null field would silently keep the previous entity's
        // value at that position.
        stmt.clearBindings();
 
        Long pId = entity.getPId();
        // A null pId leaves parameter 1 as NULL, so SQLite assigns the id on insert.
        if (pId != null) {
            stmt.bindLong(1, pId);
        }
        // Parameter indices are 1-based, one more than the Property ordinal: Shop_id has ordinal 1
        // and goes to parameter 2, couponCode has ordinal 40 and goes to 41.
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());
        stmt.bindLong(4, entity.getService_id());
        // machine_id is long, so it is bound in full; the int columns above are widened to long by
        // bindLong.
        stmt.bindLong(5, entity.getMachine_id());
 
        String order_num = entity.getOrder_num();
        // Each nullable String follows the same pattern: bind when set, otherwise leave the
        // parameter NULL from clearBindings.
        if (order_num != null) {
            stmt.bindString(6, order_num);
        }
 
        String pay_order_num = entity.getPay_order_num();
        // Because the column is UNIQUE, a non-null value already in another row makes the insert
        // that uses this statement fail.
        if (pay_order_num != null) {
            stmt.bindString(7, pay_order_num);
        }
 
        String refund_pay_order_num = entity.getRefund_pay_order_num();
        if (refund_pay_order_num != null) {
            stmt.bindString(8, refund_pay_order_num);
        }
 
        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(9, trade_no);
        }
 
        String seller_id = entity.getSeller_id();
        if (seller_id != null) {
            stmt.bindString(10, seller_id);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(11, subject);
        }
        // quantity is an int widened to long for binding.
        stmt.bindLong(12, entity.getQuantity());
        // Primitive double amounts are always bound, so an amount that was never set is stored as
        // 0.0, not NULL.
        stmt.bindDouble(13, entity.getTotal_fee());
        stmt.bindDouble(14, entity.getTotal_pay());
 
        Double back_pay = entity.getBack_pay();
        // The boxed Double is unboxed only after the null check; without it a null back_pay would
        // throw while unboxing.
        if (back_pay != null) {
            stmt.bindDouble(15, back_pay);
        }
        stmt.bindDouble(16, entity.getTotal_prices());
 
        Double promotion_price = entity.getPromotion_price();
        // Same null-guarded unboxing as back_pay, so a missing promotion price stays NULL in the
        // table.
        if (promotion_price != null) {
            stmt.bindDouble(17, promotion_price);
        }
        // Both promotion fees are primitive doubles and always bound, so they default to 0.0 when
        // not set.
        stmt.bindDouble(18, entity.getPayPlatform_promotion_fee());
        stmt.bindDouble(19, entity.getThird_promotion_fee());
        stmt.bindLong(20, entity.getPay_model());
 
        String pay_code = entity.getPay_code();
        if (pay_code != null) {
            stmt.bindString(21, pay_code);
        }
 
        String pay_name = entity.getPay_name();
        if (pay_name != null) {
            stmt.bindString(22, pay_name);
        }
        // pay_status, like pay_model and pay_type, is an int that is always bound.
        stmt.bindLong(23, entity.getPay_status());
 
        String on_account_target_uuid = entity.getOn_account_target_uuid();
        if (on_account_target_uuid != null) {
            stmt.bindString(24, on_account_target_uuid);
        }
 
        String company_debtor_uuid = entity.getCompany_debtor_uuid();
        if (company_debtor_uuid != null) {
            stmt.bindString(25, company_debtor_uuid);
        }
 
        String custom_id = entity.getCustom_id();
        if (custom_id != null) {
            stmt.bindString(26, custom_id);
        }
 
        String custom_name = entity.getCustom_name();
        if (custom_name != null) {
            stmt.bindString(27, custom_name);
        }
 
        String custom_balance = entity.getCustom_balance();
        if (custom_balance != null) {
            stmt.bindString(28, custom_balance);
        }
 
        String job_num = entity.getJob_num();
        if (job_num != null) {
            stmt.bindString(29, job_num);
        }
 
        String guid_job_num = entity.getGuid_job_num();
        if (guid_job_num != null) {
            stmt.bindString(30, guid_job_num);
        }
        // Parameters 31 to 33 are the three int flags is_system_pay, pay_type and delete, matching
        // ordinals 30 to 32.
        stmt.bindLong(31, entity.getIs_system_pay());
        stmt.bindLong(32, entity.getPay_type());
        stmt.bindLong(33, entity.getDelete());
 
        String order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindString(34, order_date);
        }
 
        String pay_time = entity.getPay_time();
        if (pay_time != null) {
            stmt.bindString(35, pay_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(36, create_time);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(37, modify_time);
        }
 
        Double coupon_denomination = entity.getCoupon_denomination();
        // Null-guarded like the other boxed Doubles; the column is nullable REAL.
        if (coupon_denomination != null) {
            stmt.bindDouble(38, coupon_denomination);
        }
        // consume_points and couponType are ints and always bound.
        stmt.bindLong(39, entity.getConsume_points());
        stmt.bindLong(40, entity.getCouponType());
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            // Last parameter; the statement greenDAO prepares for this table must have exactly 41
            // placeholders in this order.
            stmt.bindString(41, couponCode);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload field for field against Android's SQLiteStatement;
     * any change to one must be copied to the other, or the two binding paths will write different
     * data.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPayDetailEty entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit the
        // previous entity's bindings.
        stmt.clearBindings();
 
        Long pId = entity.getPId();
        if (pId != null) {
            // A null key leaves parameter 1 NULL, so SQLite chooses the row id.
            stmt.bindLong(1, pId);
        }
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());
        stmt.bindLong(4, entity.getService_id());
        stmt.bindLong(5, entity.getMachine_id());
 
        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(6, order_num);
        }
 
        String pay_order_num = entity.getPay_order_num();
        if (pay_order_num != null) {
            stmt.bindString(7, pay_order_num);
        }
 
        String refund_pay_order_num = entity.getRefund_pay_order_num();
        if (refund_pay_order_num != null) {
            stmt.bindString(8, refund_pay_order_num);
        }
 
        String trade_no = entity.getTrade_no();
        if (trade_no != null) {
            stmt.bindString(9, trade_no);
        }
 
        String seller_id = entity.getSeller_id();
        if (seller_id != null) {
            stmt.bindString(10, seller_id);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(11, subject);
        }
        stmt.bindLong(12, entity.getQuantity());
        stmt.bindDouble(13, entity.getTotal_fee());
        stmt.bindDouble(14, entity.getTotal_pay());
 
        Double back_pay = entity.getBack_pay();
        if (back_pay != null) {
            stmt.bindDouble(15, back_pay);
        }
        stmt.bindDouble(16, entity.getTotal_prices());
 
        Double promotion_price = entity.getPromotion_price();
        if (promotion_price != null) {
            stmt.bindDouble(17, promotion_price);
        }
        stmt.bindDouble(18, entity.getPayPlatform_promotion_fee());
        stmt.bindDouble(19, entity.getThird_promotion_fee());
        stmt.bindLong(20, entity.getPay_model());
 
        String pay_code = entity.getPay_code();
        if (pay_code != null) {
            stmt.bindString(21, pay_code);
        }
 
        String pay_name = entity.getPay_name();
        if (pay_name != null) {
            stmt.bindString(22, pay_name);
        }
        stmt.bindLong(23, entity.getPay_status());
 
        String on_account_target_uuid = entity.getOn_account_target_uuid();
        if (on_account_target_uuid != null) {
            stmt.bindString(24, on_account_target_uuid);
        }
 
        String company_debtor_uuid = entity.getCompany_debtor_uuid();
        if (company_debtor_uuid != null) {
            stmt.bindString(25, company_debtor_uuid);
        }
 
        String custom_id = entity.getCustom_id();
        if (custom_id != null) {
            stmt.bindString(26, custom_id);
        }
 
        String custom_name = entity.getCustom_name();
        if (custom_name != null) {
            stmt.bindString(27, custom_name);
        }
 
        String custom_balance = entity.getCustom_balance();
        if (custom_balance != null) {
            stmt.bindString(28, custom_balance);
        }
 
        String job_num = entity.getJob_num();
        if (job_num != null) {
            stmt.bindString(29, job_num);
        }
 
        String guid_job_num = entity.getGuid_job_num();
        if (guid_job_num != null) {
            stmt.bindString(30, guid_job_num);
        }
        stmt.bindLong(31, entity.getIs_system_pay());
        stmt.bindLong(32, entity.getPay_type());
        stmt.bindLong(33, entity.getDelete());
 
        String order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindString(34, order_date);
        }
 
        String pay_time = entity.getPay_time();
        if (pay_time != null) {
            stmt.bindString(35, pay_time);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(36, create_time);
        }
 
        String modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindString(37, modify_time);
        }
 
        Double coupon_denomination = entity.getCoupon_denomination();
        if (coupon_denomination != null) {
            stmt.bindDouble(38, coupon_denomination);
        }
        stmt.bindLong(39, entity.getConsume_points());
        stmt.bindLong(40, entity.getCouponType());
 
        String couponCode = entity.getCouponCode();
        if (couponCode != null) {
            stmt.bindString(41, couponCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the given offset; returns null when "_id" is NULL, without
        // building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderPayDetailEty readEntity(Cursor cursor, int offset) {
        // Constructor arguments must be in Property ordinal order, and offset is where this
        // entity's columns start in the cursor, which may be non-zero when the row also holds
        // other columns; with offset 5, shop_id is read from column 6. Nullable columns are tested
        // with isNull so NULL becomes Java null; NOT NULL columns are read directly.
        OrderPayDetailEty entity = new OrderPayDetailEty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pId
            cursor.getInt(offset + 1), // shop_id
            cursor.getInt(offset + 2), // store_id
            cursor.getInt(offset + 3), // service_id
            cursor.getLong(offset + 4), // machine_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // order_num
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pay_order_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // refund_pay_order_num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // trade_no
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // seller_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // subject
            cursor.getInt(offset + 11), // quantity
            cursor.getDouble(offset + 12), // total_fee
            cursor.getDouble(offset + 13), // total_pay
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // back_pay
            cursor.getDouble(offset + 15), // total_prices
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // promotion_price
            cursor.getDouble(offset + 17), // payPlatform_promotion_fee
            cursor.getDouble(offset + 18), // third_promotion_fee
            cursor.getInt(offset + 19), // pay_model
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pay_code
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // pay_name
            cursor.getInt(offset + 22), // pay_status
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // on_account_target_uuid
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // company_debtor_uuid
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // custom_id
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // custom_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // custom_balance
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // job_num
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // guid_job_num
            cursor.getInt(offset + 30), // is_system_pay
            cursor.getInt(offset + 31), // pay_type
            cursor.getInt(offset + 32), // delete
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // order_date
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // pay_time
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // create_time
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // modify_time
            cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37), // coupon_denomination
            cursor.getInt(offset + 38), // consume_points
            cursor.getInt(offset + 39), // couponType
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // couponCode
        );
        // Returns a new object each call; the overload below refills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderPayDetailEty entity, int offset) {
        // Overwrites every field of the given entity from the cursor row, including setting
        // nullable fields back to null where the column is NULL, so no value from before the
        // reload survives.
        entity.setPId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShop_id(cursor.getInt(offset + 1));
        entity.setStore_id(cursor.getInt(offset + 2));
        entity.setService_id(cursor.getInt(offset + 3));
        // machine_id is read with getLong to match its long binding; the int columns use getInt.
        entity.setMachine_id(cursor.getLong(offset + 4));
        entity.setOrder_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPay_order_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRefund_pay_order_num(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTrade_no(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSeller_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSubject(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuantity(cursor.getInt(offset + 11));
        entity.setTotal_fee(cursor.getDouble(offset + 12));
        entity.setTotal_pay(cursor.getDouble(offset + 13));
        // Nullable REAL is turned back into a boxed Double, or null, matching how bindValues wrote
        // it.
        entity.setBack_pay(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setTotal_prices(cursor.getDouble(offset + 15));
        entity.setPromotion_price(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setPayPlatform_promotion_fee(cursor.getDouble(offset + 17));
        entity.setThird_promotion_fee(cursor.getDouble(offset + 18));
        entity.setPay_model(cursor.getInt(offset + 19));
        entity.setPay_code(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPay_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPay_status(cursor.getInt(offset + 22));
        entity.setOn_account_target_uuid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCompany_debtor_uuid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCustom_id(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCustom_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCustom_balance(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setJob_num(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGuid_job_num(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIs_system_pay(cursor.getInt(offset + 30));
        entity.setPay_type(cursor.getInt(offset + 31));
        // The "delete" column is read as an int like the other flags.
        entity.setDelete(cursor.getInt(offset + 32));
        entity.setOrder_date(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPay_time(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setCreate_time(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setModify_time(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCoupon_denomination(cursor.isNull(offset + 37) ? null : cursor.getDouble(offset + 37));
        entity.setConsume_points(cursor.getInt(offset + 38));
        entity.setCouponType(cursor.getInt(offset + 39));
        // Final column, ordinal 40, at offset + 40.
        entity.setCouponCode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderPayDetailEty entity, long rowId) {
        // Called after a successful insert; because "_id" is INTEGER PRIMARY KEY, the SQLite row
        // id is the key value, so writing it onto the entity keeps the object and row in step.
        entity.setPId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderPayDetailEty entity) {
        // Null-tolerant: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderPayDetailEty entity) {
        // Reports whether the entity already has an id; unlike getKey it calls entity.getPId()
        // directly, so it expects a non-null entity.
        return entity.getPId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }
    
}
