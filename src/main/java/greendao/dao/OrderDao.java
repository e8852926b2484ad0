/*
 * Maps Order objects to rows of one SQLite table and back, on top of greenDAO's AbstractDao with a
 * Long key. The nested Properties constants, the CREATE TABLE column list, both bindValues
 * overloads and both readEntity methods all describe the same 86 columns in the same order. A
 * property with ordinal n is column n of the table, parameter n+1 when binding, and cursor
 * position offset+n when reading. AbstractDao drives the calls: bindValues fills an insert or
 * update statement, updateKeyAfterInsert copies the new row id back into the entity, and readKey
 * and readEntity rebuild entities from query results. createTable and dropTable are static and
 * need no DAO instance.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.Order;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_Order".
 */
public class OrderDao extends AbstractDao<Order, Long> {

    /**
     * The SQL in createTable and dropTable spells this table name out literally instead of reading
     * the constant. Renaming the table therefore means changing all three places together, or the
     * DAO and the schema code will point at different tables.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_Order";

    /**
     * Properties of entity Order.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the fourth argument is true) and is stored in the column
         * named _id. The entity field called _id is a different property, ordinal 1, kept in
         * column id. A query that filters on the row key must use Autoid, and _id.columnName is
         * "id", not "_id".
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * Nullable Long with no key flag. Its column has no constraint, so the value may repeat
         * across rows or be absent; bindValues leaves parameter 2 unbound when it is null.
         */
        public final static Property _id = new Property(1, Long.class, "_id", false, "id");
        /**
         * Primitive property types such as long.class and int.class mark columns declared NOT NULL
         * in createTable. Boxed types such as Long.class, Integer.class or Double.class mark
         * nullable columns, which bindValues skips when null and readEntity returns as null.
         */
        public final static Property UpdateTime = new Property(2, long.class, "updateTime", false, "updateTime");
        /**
         * An int property, so it is always written and its column is INTEGER NOT NULL; the same
         * holds for every int.class entry below.
         */
        public final static Property IsLock = new Property(3, int.class, "isLock", false, "isLock");
        /**
         * Its column is TEXT UNIQUE. Inserting a second row with a non-null orderNum that another
         * row already holds fails with a constraint error, while SQLite allows several rows to
         * hold NULL in this column.
         */
        public final static Property OrderNum = new Property(4, String.class, "orderNum", false, "orderNum");
        public final static Property RefundOrderNum = new Property(5, String.class, "refundOrderNum", false, "refundOrderNum");
        public final static Property PayOrderNum = new Property(6, String.class, "payOrderNum", false, "payOrderNum");
        /**
         * Ordinals 7 to 12 are six consecutive int properties, each bound at its ordinal plus one
         * (orderSeq at 8 up to isOut at 13).
         */
        public final static Property OrderSeq = new Property(7, int.class, "orderSeq", false, "orderSeq");
        public final static Property OrderType = new Property(8, int.class, "orderType", false, "orderType");
        public final static Property PayStatus = new Property(9, int.class, "payStatus", false, "payStatus");
        public final static Property PayModel = new Property(10, int.class, "payModel", false, "payModel");
        public final static Property IsPrint = new Property(11, int.class, "isPrint", false, "isPrint");
        public final static Property IsOut = new Property(12, int.class, "isOut", false, "isOut");
        /**
         * TableNum and TableUid are both nullable TEXT columns and are stored independently;
         * nothing in this DAO ties one to the other.
         */
        public final static Property TableNum = new Property(13, String.class, "tableNum", false, "tableNum");
        public final static Property TableUid = new Property(14, String.class, "tableUid", false, "tableUid");
        public final static Property PeopleNumber = new Property(15, int.class, "peopleNumber", false, "peopleNumber");
        /**
         * Ordinals 16 to 19 are nullable Double, unlike totalPrices, totalPay and backPay at
         * ordinals 20 to 22, which are primitive and NOT NULL. A NULL read here yields null, so
         * callers must handle a missing value instead of assuming 0.0.
         */
        public final static Property OriginalPrice = new Property(16, Double.class, "originalPrice", false, "originalPrice");
        public final static Property OriginalTotalPrice = new Property(17, Double.class, "originalTotalPrice", false, "originalTotalPrice");
        public final static Property MemberOriginalPrice = new Property(18, Double.class, "memberOriginalPrice", false, "memberOriginalPrice");
        public final static Property TotalFee = new Property(19, Double.class, "totalFee", false, "totalFee");
        /**
         * A primitive double, so its REAL column is NOT NULL and bindValues writes it on every
         * insert or update.
         */
        public final static Property TotalPrices = new Property(20, double.class, "totalPrices", false, "totalPrices");
        public final static Property TotalPay = new Property(21, double.class, "totalPay", false, "totalPay");
        public final static Property BackPay = new Property(22, double.class, "backPay", false, "backPay");
        public final static Property ItemPromotionAmount = new Property(23, Double.class, "itemPromotionAmount", false, "itemPromotionAmount");
        /**
         * Ordinals 24 to 33 are all primitive: ints go through bindLong into INTEGER columns and
         * doubles through bindDouble into REAL columns, every one NOT NULL.
         */
        public final static Property PromotionType = new Property(24, int.class, "promotionType", false, "promotionType");
        public final static Property IsRid = new Property(25, int.class, "isRid", false, "isRid");
        public final static Property RidPrice = new Property(26, double.class, "ridPrice", false, "ridPrice");
        public final static Property IsDiscount = new Property(27, int.class, "isDiscount", false, "isDiscount");
        public final static Property DiscountAmount = new Property(28, double.class, "discountAmount", false, "discountAmount");
        public final static Property PromotionPrice = new Property(29, double.class, "promotionPrice", false, "promotionPrice");
        public final static Property ThirdPromotionFee = new Property(30, double.class, "thirdPromotionFee", false, "thirdPromotionFee");
        public final static Property PayPlatformPromotionFee = new Property(31, double.class, "payPlatformPromotionFee", false, "payPlatformPromotionFee");
        /**
         * The property name keeps its underscore, and the getter and setter used below are
         * getOther_price and setOther_price. The column name is identical to the property name.
         */
        public final static Property Other_price = new Property(32, double.class, "other_price", false, "other_price");
        public final static Property BackNoPay = new Property(33, double.class, "backNoPay", false, "backNoPay");
        /**
         * A nullable Long stored as INTEGER, read back with getLong only when the column is not
         * NULL.
         */
        public final static Property OrderDate = new Property(34, Long.class, "orderDate", false, "orderDate");
        public final static Property UpdateDesc = new Property(35, String.class, "updateDesc", false, "updateDesc");
        public final static Property TradeNo = new Property(36, String.class, "tradeNo", false, "tradeNo");
        /**
         * UserId (ordinal 37, column userId) and User_id (ordinal 66, column user_id) are two
         * separate columns whose names differ only by case and the underscore, and both are kept
         * in every mapping below.
         */
        public final static Property UserId = new Property(37, String.class, "userId", false, "userId");
        public final static Property PartnerId = new Property(38, String.class, "partnerId", false, "partnerId");
        public final static Property IsException = new Property(39, int.class, "isException", false, "isException");
        /**
         * Unlike the nullable Long properties, machineId is a primitive long, so its column is NOT
         * NULL and it is bound without a null check.
         */
        public final static Property MachineId = new Property(40, long.class, "machineId", false, "machineId");
        public final static Property CustomId = new Property(41, String.class, "customId", false, "customId");
        public final static Property CustomName = new Property(42, String.class, "customName", false, "customName");
        /**
         * PayTime, OrderDate and PickTime are nullable Long values in INTEGER columns, whereas
         * ReachTime at ordinal 49 is a String in a TEXT column; comparing them in SQL mixes
         * numeric and text ordering.
         */
        public final static Property PayTime = new Property(43, Long.class, "payTime", false, "payTime");
        public final static Property OuterSupportId = new Property(44, long.class, "outerSupportId", false, "outerSupportId");
        /**
         * The column keeps the snake_case name is_check, identical to the property name.
         */
        public final static Property Is_check = new Property(45, int.class, "is_check", false, "is_check");
        public final static Property IdentifyingCode = new Property(46, String.class, "identifyingCode", false, "identifyingCode");
        public final static Property Note = new Property(47, String.class, "note", false, "note");
        public final static Property PayNote = new Property(48, String.class, "payNote", false, "payNote");
        public final static Property ReachTime = new Property(49, String.class, "reachTime", false, "reachTime");
        /**
         * The first nullable Integer. Such values are unboxed and widened to long for bindLong,
         * and read back with getInt only when the column is not NULL.
         */
        public final static Property GuideId = new Property(50, Integer.class, "guideId", false, "guideId");
        public final static Property GuideName = new Property(51, String.class, "guideName", false, "guideName");
        public final static Property GuideJobNum = new Property(52, String.class, "guideJobNum", false, "guideJobNum");
        public final static Property EmployeeJobNum = new Property(53, String.class, "employeeJobNum", false, "employeeJobNum");
        public final static Property EmployeeJobName = new Property(54, String.class, "employeeJobName", false, "employeeJobName");
        public final static Property EmployeeJobId = new Property(55, String.class, "employeeJobId", false, "employeeJobId");
        public final static Property EmployeeJobType = new Property(56, String.class, "employeeJobType", false, "employeeJobType");
        public final static Property UploadException = new Property(57, Integer.class, "uploadException", false, "uploadException");
        /**
         * Nullable Integer, unlike IsPrint at ordinal 11, which is a primitive int with a NOT NULL
         * column; the two are stored in unrelated columns.
         */
        public final static Property IsTransFerPrint = new Property(58, Integer.class, "isTransFerPrint", false, "isTransFerPrint");
        public final static Property HexiaoType = new Property(59, String.class, "hexiaoType", false, "hexiaoType");
        public final static Property ContactPhone = new Property(60, String.class, "contactPhone", false, "contactPhone");
        public final static Property InvokeSource = new Property(61, Integer.class, "invokeSource", false, "invokeSource");
        public final static Property WaiterGuid = new Property(62, String.class, "waiterGuid", false, "waiterGuid");
        public final static Property OutTakeNo = new Property(63, String.class, "outTakeNo", false, "outTakeNo");
        public final static Property KoubeiSource = new Property(64, Integer.class, "koubeiSource", false, "koubeiSource");
        public final static Property KoubeiDownTalbe = new Property(65, Integer.class, "koubeiDownTalbe", false, "koubeiDownTalbe");
        public final static Property User_id = new Property(66, String.class, "user_id", false, "user_id");
        public final static Property Payment_source = new Property(67, Integer.class, "payment_source", false, "payment_source");
        public final static Property Mix_state = new Property(68, Integer.class, "mix_state", false, "mix_state");
        public final static Property RefundFee = new Property(69, Double.class, "refundFee", false, "refundFee");
        public final static Property Location_card = new Property(70, String.class, "location_card", false, "location_card");
        public final static Property OrderStatus = new Property(71, Integer.class, "orderStatus", false, "orderStatus");
        public final static Property TakeMealCode = new Property(72, String.class, "takeMealCode", false, "takeMealCode");
        /**
         * Property name and column name differ here: the entity field uses underscores, while the
         * column is onAccountTargetUuid. Raw SQL must use the column name, while conditions built
         * from this constant resolve it through its columnName. The next entry follows the same
         * pattern with companyDebtorUuid.
         */
        public final static Property On_account_target_uuid = new Property(73, String.class, "on_account_target_uuid", false, "onAccountTargetUuid");
        public final static Property Company_debtor_uuid = new Property(74, String.class, "company_debtor_uuid", false, "companyDebtorUuid");
        public final static Property PayCode = new Property(75, String.class, "payCode", false, "payCode");
        public final static Property PayName = new Property(76, String.class, "payName", false, "payName");
        /**
         * The column is is_reverse_checkout, not the property name isReverseCheckout. It is a
         * different column from reverseCheckout at ordinal 78.
         */
        public final static Property IsReverseCheckout = new Property(77, int.class, "isReverseCheckout", false, "is_reverse_checkout");
        public final static Property ReverseCheckout = new Property(78, int.class, "reverseCheckout", false, "reverseCheckout");
        /**
         * UploadStatus and UploadCount are Strings in TEXT columns, so SQL comparison and sorting
         * on uploadCount is textual. For example, "10" sorts before "9".
         */
        public final static Property UploadStatus = new Property(79, String.class, "uploadStatus", false, "uploadStatus");
        public final static Property UploadCount = new Property(80, String.class, "uploadCount", false, "uploadCount");
        public final static Property PickTime = new Property(81, Long.class, "pickTime", false, "pickTime");
        public final static Property SignOrderType = new Property(82, int.class, "signOrderType", false, "signOrderType");
        public final static Property ActionId = new Property(83, String.class, "actionId", false, "actionId");
        public final static Property TableOpener = new Property(84, String.class, "tableOpener", false, "tableOpener");
        /**
         * Highest ordinal, 85, stored in column db_status. It is the final parameter 86 in both
         * bindValues methods and the last value in both readEntity methods. A new property after
         * it needs ordinal 86 and matching entries in all five places.
         */
        public final static Property DbStatus = new Property(85, int.class, "dbStatus", false, "db_status");
    }


    /**
     * Used when only the table configuration is available; no session reference is handed to
     * AbstractDao.
     */
    public OrderDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands AbstractDao the session this DAO belongs to.
     */
    public OrderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already present. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order in this string defines the table layout that the ordinal-based binds and
        // cursor reads rely on. A column inserted or moved here without the same change in
        // Properties, both bindValues methods and both readEntity methods would shift every later
        // value into the wrong field. "_id" INTEGER PRIMARY KEY makes the key an alias of SQLite's
        // rowid, so an insert that leaves the key NULL is given a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_Order\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER," + // 1: _id
                "\"updateTime\" INTEGER NOT NULL ," + // 2: updateTime
                "\"isLock\" INTEGER NOT NULL ," + // 3: isLock
                "\"orderNum\" TEXT UNIQUE ," + // 4: orderNum
                "\"refundOrderNum\" TEXT," + // 5: refundOrderNum
                "\"payOrderNum\" TEXT," + // 6: payOrderNum
                "\"orderSeq\" INTEGER NOT NULL ," + // 7: orderSeq
                "\"orderType\" INTEGER NOT NULL ," + // 8: orderType
                "\"payStatus\" INTEGER NOT NULL ," + // 9: payStatus
                "\"payModel\" INTEGER NOT NULL ," + // 10: payModel
                "\"isPrint\" INTEGER NOT NULL ," + // 11: isPrint
                "\"isOut\" INTEGER NOT NULL ," + // 12: isOut
                "\"tableNum\" TEXT," + // 13: tableNum
                "\"tableUid\" TEXT," + // 14: tableUid
                "\"peopleNumber\" INTEGER NOT NULL ," + // 15: peopleNumber
                "\"originalPrice\" REAL," + // 16: originalPrice
                "\"originalTotalPrice\" REAL," + // 17: originalTotalPrice
                "\"memberOriginalPrice\" REAL," + // 18: memberOriginalPrice
                "\"totalFee\" REAL," + // 19: totalFee
                "\"totalPrices\" REAL NOT NULL ," + // 20: totalPrices
                "\"totalPay\" REAL NOT NULL ," + // 21: totalPay
                "\"backPay\" REAL NOT NULL ," + // 22: backPay
                "\"itemPromotionAmount\" REAL," + // 23: itemPromotionAmount
                "\"promotionType\" INTEGER NOT NULL ," + // 24: promotionType
                "\"isRid\" INTEGER NOT NULL ," + // 25: isRid
                "\"ridPrice\" REAL NOT NULL ," + // 26: ridPrice
                "\"isDiscount\" INTEGER NOT NULL ," + // 27: isDiscount
                "\"discountAmount\" REAL NOT NULL ," + // 28: discountAmount
                "\"promotionPrice\" REAL NOT NULL ," + // 29: promotionPrice
                "\"thirdPromotionFee\" REAL NOT NULL ," + // 30: thirdPromotionFee
                "\"payPlatformPromotionFee\" REAL NOT NULL ," + // 31: payPlatformPromotionFee
                "\"other_price\" REAL NOT NULL ," + // 32: other_price
                "\"backNoPay\" REAL NOT NULL ," + // 33: backNoPay
                "\"orderDate\" INTEGER," + // 34: orderDate
                "\"updateDesc\" TEXT," + // 35: updateDesc
                "\"tradeNo\" TEXT," + // 36: tradeNo
                "\"userId\" TEXT," + // 37: userId
                "\"partnerId\" TEXT," + // 38: partnerId
                "\"isException\" INTEGER NOT NULL ," + // 39: isException
                "\"machineId\" INTEGER NOT NULL ," + // 40: machineId
                "\"customId\" TEXT," + // 41: customId
                "\"customName\" TEXT," + // 42: customName
                "\"payTime\" INTEGER," + // 43: payTime
                "\"outerSupportId\" INTEGER NOT NULL ," + // 44: outerSupportId
                "\"is_check\" INTEGER NOT NULL ," + // 45: is_check
                "\"identifyingCode\" TEXT," + // 46: identifyingCode
                "\"note\" TEXT," + // 47: note
                "\"payNote\" TEXT," + // 48: payNote
                "\"reachTime\" TEXT," + // 49: reachTime
                "\"guideId\" INTEGER," + // 50: guideId
                "\"guideName\" TEXT," + // 51: guideName
                "\"guideJobNum\" TEXT," + // 52: guideJobNum
                "\"employeeJobNum\" TEXT," + // 53: employeeJobNum
                "\"employeeJobName\" TEXT," + // 54: employeeJobName
                "\"employeeJobId\" TEXT," + // 55: employeeJobId
                "\"employeeJobType\" TEXT," + // 56: employeeJobType
                "\"uploadException\" INTEGER," + // 57: uploadException
                "\"isTransFerPrint\" INTEGER," + // 58: isTransFerPrint
                "\"hexiaoType\" TEXT," + // 59: hexiaoType
                "\"contactPhone\" TEXT," + // 60: contactPhone
                "\"invokeSource\" INTEGER," + // 61: invokeSource
                "\"waiterGuid\" TEXT," + // 62: waiterGuid
                "\"outTakeNo\" TEXT," + // 63: outTakeNo
                "\"koubeiSource\" INTEGER," + // 64: koubeiSource
                "\"koubeiDownTalbe\" INTEGER," + // 65: koubeiDownTalbe
                "\"user_id\" TEXT," + // 66: user_id
                "\"payment_source\" INTEGER," + // 67: payment_source
                "\"mix_state\" INTEGER," + // 68: mix_state
                "\"refundFee\" REAL," + // 69: refundFee
                "\"location_card\" TEXT," + // 70: location_card
                "\"orderStatus\" INTEGER," + // 71: orderStatus
                "\"takeMealCode\" TEXT," + // 72: takeMealCode
                "\"onAccountTargetUuid\" TEXT," + // 73: on_account_target_uuid
                "\"companyDebtorUuid\" TEXT," + // 74: company_debtor_uuid
                "\"payCode\" TEXT," + // 75: payCode
                "\"payName\" TEXT," + // 76: payName
                "\"is_reverse_checkout\" INTEGER NOT NULL ," + // 77: isReverseCheckout
                "\"reverseCheckout\" INTEGER NOT NULL ," + // 78: reverseCheckout
                "\"uploadStatus\" TEXT," + // 79: uploadStatus
                "\"uploadCount\" TEXT," + // 80: uploadCount
                "\"pickTime\" INTEGER," + // 81: pickTime
                "\"signOrderType\" INTEGER NOT NULL ," + // 82: signOrderType
                "\"actionId\" TEXT," + // 83: actionId
                "\"tableOpener\" TEXT," + // 84: tableOpener
                "\"db_status\" INTEGER NOT NULL );"); // 85: dbStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS on the table and is a no-op
        // when it is absent. With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_Order\"";
        // All rows are removed with the table. After this, createTable must be run again before
        // any insert or query through this DAO.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Order entity) {
        // Binds one Order into an insert or update statement, parameter by parameter. Every
        // parameter is first reset to NULL because the same statement can be bound again for
        // another entity. Without the reset, a null field such as refundOrderNum would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // SQLite parameters start at 1, so each parameter number is one higher than the property
        // ordinal: autoid, ordinal 0, is parameter 1. When autoid is null it stays NULL, which for
        // the INTEGER PRIMARY KEY column lets an insert take a new rowid.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        // Despite its name, this value is not the primary key. It goes to the plain id column as
        // parameter 2.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
        // Primitive getters are bound unconditionally, which keeps the NOT NULL columns filled. An
        // int such as isLock is widened to long by bindLong.
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getIsLock());
 
        // This value feeds the UNIQUE column. A non-null value already held by another row makes
        // the statement fail, while a null leaves parameter 5 NULL.
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(5, orderNum);
        }
 
        String refundOrderNum = entity.getRefundOrderNum();
        if (refundOrderNum != null) {
            stmt.bindString(6, refundOrderNum);
        }
 
        String payOrderNum = entity.getPayOrderNum();
        if (payOrderNum != null) {
            stmt.bindString(7, payOrderNum);
        }
        // Six consecutive int fields, each shifted by one from its ordinal; for example, orderSeq
        // at ordinal 7 becomes parameter 8.
        stmt.bindLong(8, entity.getOrderSeq());
        stmt.bindLong(9, entity.getOrderType());
        stmt.bindLong(10, entity.getPayStatus());
        stmt.bindLong(11, entity.getPayModel());
        stmt.bindLong(12, entity.getIsPrint());
        stmt.bindLong(13, entity.getIsOut());
 
        // Nullable strings use bindString only when present; the reset at the top of the method
        // turns an absent value into SQL NULL.
        String tableNum = entity.getTableNum();
        if (tableNum != null) {
            stmt.bindString(14, tableNum);
        }
 
        String tableUid = entity.getTableUid();
        if (tableUid != null) {
            stmt.bindString(15, tableUid);
        }
        // peopleNumber has ordinal 15, so it is bound at 16.
        stmt.bindLong(16, entity.getPeopleNumber());
 
        // Nullable Double values are unboxed for bindDouble, and the null check guards that
        // unboxing. A null leaves parameter 17 NULL.
        Double originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindDouble(17, originalPrice);
        }
 
        Double originalTotalPrice = entity.getOriginalTotalPrice();
        if (originalTotalPrice != null) {
            stmt.bindDouble(18, originalTotalPrice);
        }
 
        Double memberOriginalPrice = entity.getMemberOriginalPrice();
        if (memberOriginalPrice != null) {
            stmt.bindDouble(19, memberOriginalPrice);
        }
 
        Double totalFee = entity.getTotalFee();
        if (totalFee != null) {
            stmt.bindDouble(20, totalFee);
        }
        // The three totals are primitive doubles and are always bound, matching their NOT NULL
        // columns. totalPrices has ordinal 20 and is parameter 21.
        stmt.bindDouble(21, entity.getTotalPrices());
        stmt.bindDouble(22, entity.getTotalPay());
        stmt.bindDouble(23, entity.getBackPay());
 
        Double itemPromotionAmount = entity.getItemPromotionAmount();
        if (itemPromotionAmount != null) {
            stmt.bindDouble(24, itemPromotionAmount);
        }
        // From here to parameter 34, every value is primitive and bound without checks. The ints
        // go through bindLong and the doubles through bindDouble, matching INTEGER and REAL
        // columns.
        stmt.bindLong(25, entity.getPromotionType());
        stmt.bindLong(26, entity.getIsRid());
        stmt.bindDouble(27, entity.getRidPrice());
        stmt.bindLong(28, entity.getIsDiscount());
        stmt.bindDouble(29, entity.getDiscountAmount());
        stmt.bindDouble(30, entity.getPromotionPrice());
        stmt.bindDouble(31, entity.getThirdPromotionFee());
        stmt.bindDouble(32, entity.getPayPlatformPromotionFee());
        stmt.bindDouble(33, entity.getOther_price());
        stmt.bindDouble(34, entity.getBackNoPay());
 
        // orderDate is a nullable Long bound as parameter 35; it stays NULL when absent.
        Long orderDate = entity.getOrderDate();
        if (orderDate != null) {
            stmt.bindLong(35, orderDate);
        }
 
        String updateDesc = entity.getUpdateDesc();
        if (updateDesc != null) {
            stmt.bindString(36, updateDesc);
        }
 
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(37, tradeNo);
        }
 
        // This is the userId column (parameter 38), separate from user_id, which is bound further
        // down as parameter 67.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(38, userId);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(39, partnerId);
        }
        stmt.bindLong(40, entity.getIsException());
        // machineId is already a long, so bindLong takes it without widening.
        stmt.bindLong(41, entity.getMachineId());
 
        String customId = entity.getCustomId();
        if (customId != null) {
            stmt.bindString(42, customId);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(43, customName);
        }
 
        // payTime is nullable, parameter 44. It sits between primitive neighbours at 41 and 45, so
        // the positions must be kept exact when editing.
        Long payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindLong(44, payTime);
        }
        // outerSupportId and is_check are primitive and always bound at 45 and 46.
        stmt.bindLong(45, entity.getOuterSupportId());
        stmt.bindLong(46, entity.getIs_check());
 
        String identifyingCode = entity.getIdentifyingCode();
        if (identifyingCode != null) {
            stmt.bindString(47, identifyingCode);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(48, note);
        }
 
        String payNote = entity.getPayNote();
        if (payNote != null) {
            stmt.bindString(49, payNote);
        }
 
        String reachTime = entity.getReachTime();
        if (reachTime != null) {
            stmt.bindString(50, reachTime);
        }
 
        // Integer fields are unboxed and widened into bindLong, and the null check guards the
        // unboxing; parameter 51 stays NULL when guideId is null.
        Integer guideId = entity.getGuideId();
        if (guideId != null) {
            stmt.bindLong(51, guideId);
        }
 
        String guideName = entity.getGuideName();
        if (guideName != null) {
            stmt.bindString(52, guideName);
        }
 
        String guideJobNum = entity.getGuideJobNum();
        if (guideJobNum != null) {
            stmt.bindString(53, guideJobNum);
        }
 
        String employeeJobNum = entity.getEmployeeJobNum();
        if (employeeJobNum != null) {
            stmt.bindString(54, employeeJobNum);
        }
 
        String employeeJobName = entity.getEmployeeJobName();
        if (employeeJobName != null) {
            stmt.bindString(55, employeeJobName);
        }
 
        String employeeJobId = entity.getEmployeeJobId();
        if (employeeJobId != null) {
            stmt.bindString(56, employeeJobId);
        }
 
        String employeeJobType = entity.getEmployeeJobType();
        if (employeeJobType != null) {
            stmt.bindString(57, employeeJobType);
        }
 
        // uploadException and isTransFerPrint are nullable Integers at parameters 58 and 59,
        // unlike isPrint, which was always bound at 12.
        Integer uploadException = entity.getUploadException();
        if (uploadException != null) {
            stmt.bindLong(58, uploadException);
        }
 
        Integer isTransFerPrint = entity.getIsTransFerPrint();
        if (isTransFerPrint != null) {
            stmt.bindLong(59, isTransFerPrint);
        }
 
        String hexiaoType = entity.getHexiaoType();
        if (hexiaoType != null) {
            stmt.bindString(60, hexiaoType);
        }
 
        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(61, contactPhone);
        }
 
        Integer invokeSource = entity.getInvokeSource();
        if (invokeSource != null) {
            stmt.bindLong(62, invokeSource);
        }
 
        String waiterGuid = entity.getWaiterGuid();
        if (waiterGuid != null) {
            stmt.bindString(63, waiterGuid);
        }
 
        String outTakeNo = entity.getOutTakeNo();
        if (outTakeNo != null) {
            stmt.bindString(64, outTakeNo);
        }
 
        Integer koubeiSource = entity.getKoubeiSource();
        if (koubeiSource != null) {
            stmt.bindLong(65, koubeiSource);
        }
 
        Integer koubeiDownTalbe = entity.getKoubeiDownTalbe();
        if (koubeiDownTalbe != null) {
            stmt.bindLong(66, koubeiDownTalbe);
        }
 
        // This is user_id, ordinal 66, bound at 67, a different column from userId at 38.
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(67, user_id);
        }
 
        Integer payment_source = entity.getPayment_source();
        if (payment_source != null) {
            stmt.bindLong(68, payment_source);
        }
 
        Integer mix_state = entity.getMix_state();
        if (mix_state != null) {
            stmt.bindLong(69, mix_state);
        }
 
        // refundFee is a nullable Double at parameter 70, the only REAL column after parameter 34.
        Double refundFee = entity.getRefundFee();
        if (refundFee != null) {
            stmt.bindDouble(70, refundFee);
        }
 
        String location_card = entity.getLocation_card();
        if (location_card != null) {
            stmt.bindString(71, location_card);
        }
 
        Integer orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindLong(72, orderStatus);
        }
 
        String takeMealCode = entity.getTakeMealCode();
        if (takeMealCode != null) {
            stmt.bindString(73, takeMealCode);
        }
 
        // The entity getter keeps underscores, but this value lands in column onAccountTargetUuid
        // at parameter 74. company_debtor_uuid follows the same way at 75.
        String on_account_target_uuid = entity.getOn_account_target_uuid();
        if (on_account_target_uuid != null) {
            stmt.bindString(74, on_account_target_uuid);
        }
 
        String company_debtor_uuid = entity.getCompany_debtor_uuid();
        if (company_debtor_uuid != null) {
            stmt.bindString(75, company_debtor_uuid);
        }
 
        String payCode = entity.getPayCode();
        if (payCode != null) {
            stmt.bindString(76, payCode);
        }
 
        String payName = entity.getPayName();
        if (payName != null) {
            stmt.bindString(77, payName);
        }
        // isReverseCheckout goes to column is_reverse_checkout as parameter 78. It and
        // reverseCheckout are primitive and always bound.
        stmt.bindLong(78, entity.getIsReverseCheckout());
        stmt.bindLong(79, entity.getReverseCheckout());
 
        String uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindString(80, uploadStatus);
        }
 
        // uploadCount is bound as a string, so the column holds text even when the value looks
        // numeric.
        String uploadCount = entity.getUploadCount();
        if (uploadCount != null) {
            stmt.bindString(81, uploadCount);
        }
 
        Long pickTime = entity.getPickTime();
        if (pickTime != null) {
            stmt.bindLong(82, pickTime);
        }
        // signOrderType is primitive and always bound at 83, between the nullable pickTime and
        // actionId.
        stmt.bindLong(83, entity.getSignOrderType());
 
        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(84, actionId);
        }
 
        String tableOpener = entity.getTableOpener();
        if (tableOpener != null) {
            stmt.bindString(85, tableOpener);
        }
        // dbStatus is the last parameter, 86. The statement has one placeholder per column, so
        // this index must stay equal to the column count, and every index above must stay one past
        // its ordinal.
        stmt.bindLong(86, entity.getDbStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Order entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // AbstractDao can call either one, so any change to parameter numbers or null handling has
        // to be made identically in both bodies, or rows would differ depending on the path used.
        stmt.clearBindings();
 
        // A null autoid again leaves parameter 1 NULL so that SQLite picks the rowid.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
        stmt.bindLong(3, entity.getUpdateTime());
        stmt.bindLong(4, entity.getIsLock());
 
        // A duplicate non-null orderNum fails the UNIQUE constraint on this path just as on the
        // other.
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(5, orderNum);
        }
 
        String refundOrderNum = entity.getRefundOrderNum();
        if (refundOrderNum != null) {
            stmt.bindString(6, refundOrderNum);
        }
 
        String payOrderNum = entity.getPayOrderNum();
        if (payOrderNum != null) {
            stmt.bindString(7, payOrderNum);
        }
        stmt.bindLong(8, entity.getOrderSeq());
        stmt.bindLong(9, entity.getOrderType());
        stmt.bindLong(10, entity.getPayStatus());
        stmt.bindLong(11, entity.getPayModel());
        stmt.bindLong(12, entity.getIsPrint());
        stmt.bindLong(13, entity.getIsOut());
 
        String tableNum = entity.getTableNum();
        if (tableNum != null) {
            stmt.bindString(14, tableNum);
        }
 
        String tableUid = entity.getTableUid();
        if (tableUid != null) {
            stmt.bindString(15, tableUid);
        }
        stmt.bindLong(16, entity.getPeopleNumber());
 
        // Boxed Doubles are checked before unboxing, as in the other overload; parameters 17 to 20
        // stay NULL when their value is absent.
        Double originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindDouble(17, originalPrice);
        }
 
        Double originalTotalPrice = entity.getOriginalTotalPrice();
        if (originalTotalPrice != null) {
            stmt.bindDouble(18, originalTotalPrice);
        }
 
        Double memberOriginalPrice = entity.getMemberOriginalPrice();
        if (memberOriginalPrice != null) {
            stmt.bindDouble(19, memberOriginalPrice);
        }
 
        Double totalFee = entity.getTotalFee();
        if (totalFee != null) {
            stmt.bindDouble(20, totalFee);
        }
        // Primitive doubles for parameters 21 to 23 are bound with no check, since their columns
        // are NOT NULL.
        stmt.bindDouble(21, entity.getTotalPrices());
        stmt.bindDouble(22, entity.getTotalPay());
        stmt.bindDouble(23, entity.getBackPay());
 
        Double itemPromotionAmount = entity.getItemPromotionAmount();
        if (itemPromotionAmount != null) {
            stmt.bindDouble(24, itemPromotionAmount);
        }
        stmt.bindLong(25, entity.getPromotionType());
        stmt.bindLong(26, entity.getIsRid());
        stmt.bindDouble(27, entity.getRidPrice());
        stmt.bindLong(28, entity.getIsDiscount());
        stmt.bindDouble(29, entity.getDiscountAmount());
        stmt.bindDouble(30, entity.getPromotionPrice());
        stmt.bindDouble(31, entity.getThirdPromotionFee());
        stmt.bindDouble(32, entity.getPayPlatformPromotionFee());
        stmt.bindDouble(33, entity.getOther_price());
        stmt.bindDouble(34, entity.getBackNoPay());
 
        Long orderDate = entity.getOrderDate();
        if (orderDate != null) {
            stmt.bindLong(35, orderDate);
        }
 
        String updateDesc = entity.getUpdateDesc();
        if (updateDesc != null) {
            stmt.bindString(36, updateDesc);
        }
 
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(37, tradeNo);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(38, userId);
        }
 
        String partnerId = entity.getPartnerId();
        if (partnerId != null) {
            stmt.bindString(39, partnerId);
        }
        stmt.bindLong(40, entity.getIsException());
        // machineId is bound as parameter 41 without widening.
        stmt.bindLong(41, entity.getMachineId());
 
        String customId = entity.getCustomId();
        if (customId != null) {
            stmt.bindString(42, customId);
        }
 
        String customName = entity.getCustomName();
        if (customName != null) {
            stmt.bindString(43, customName);
        }
 
        Long payTime = entity.getPayTime();
        if (payTime != null) {
            stmt.bindLong(44, payTime);
        }
        stmt.bindLong(45, entity.getOuterSupportId());
        stmt.bindLong(46, entity.getIs_check());
 
        String identifyingCode = entity.getIdentifyingCode();
        if (identifyingCode != null) {
            stmt.bindString(47, identifyingCode);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(48, note);
        }
 
        String payNote = entity.getPayNote();
        if (payNote != null) {
            stmt.bindString(49, payNote);
        }
 
        String reachTime = entity.getReachTime();
        if (reachTime != null) {
            stmt.bindString(50, reachTime);
        }
 
        // guideId is unboxed into bindLong at 51 only when non-null.
        Integer guideId = entity.getGuideId();
        if (guideId != null) {
            stmt.bindLong(51, guideId);
        }
 
        String guideName = entity.getGuideName();
        if (guideName != null) {
            stmt.bindString(52, guideName);
        }
 
        String guideJobNum = entity.getGuideJobNum();
        if (guideJobNum != null) {
            stmt.bindString(53, guideJobNum);
        }
 
        String employeeJobNum = entity.getEmployeeJobNum();
        if (employeeJobNum != null) {
            stmt.bindString(54, employeeJobNum);
        }
 
        String employeeJobName = entity.getEmployeeJobName();
        if (employeeJobName != null) {
            stmt.bindString(55, employeeJobName);
        }
 
        String employeeJobId = entity.getEmployeeJobId();
        if (employeeJobId != null) {
            stmt.bindString(56, employeeJobId);
        }
 
        String employeeJobType = entity.getEmployeeJobType();
        if (employeeJobType != null) {
            stmt.bindString(57, employeeJobType);
        }
 
        Integer uploadException = entity.getUploadException();
        if (uploadException != null) {
            stmt.bindLong(58, uploadException);
        }
 
        Integer isTransFerPrint = entity.getIsTransFerPrint();
        if (isTransFerPrint != null) {
            stmt.bindLong(59, isTransFerPrint);
        }
 
        String hexiaoType = entity.getHexiaoType();
        if (hexiaoType != null) {
            stmt.bindString(60, hexiaoType);
        }
 
        String contactPhone = entity.getContactPhone();
        if (contactPhone != null) {
            stmt.bindString(61, contactPhone);
        }
 
        Integer invokeSource = entity.getInvokeSource();
        if (invokeSource != null) {
            stmt.bindLong(62, invokeSource);
        }
 
        String waiterGuid = entity.getWaiterGuid();
        if (waiterGuid != null) {
            stmt.bindString(63, waiterGuid);
        }
 
        String outTakeNo = entity.getOutTakeNo();
        if (outTakeNo != null) {
            stmt.bindString(64, outTakeNo);
        }
 
        Integer koubeiSource = entity.getKoubeiSource();
        if (koubeiSource != null) {
            stmt.bindLong(65, koubeiSource);
        }
 
        Integer koubeiDownTalbe = entity.getKoubeiDownTalbe();
        if (koubeiDownTalbe != null) {
            stmt.bindLong(66, koubeiDownTalbe);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(67, user_id);
        }
 
        Integer payment_source = entity.getPayment_source();
        if (payment_source != null) {
            stmt.bindLong(68, payment_source);
        }
 
        Integer mix_state = entity.getMix_state();
        if (mix_state != null) {
            stmt.bindLong(69, mix_state);
        }
 
        // refundFee goes in at 70 and remains NULL when the Double is null.
        Double refundFee = entity.getRefundFee();
        if (refundFee != null) {
            stmt.bindDouble(70, refundFee);
        }
 
        String location_card = entity.getLocation_card();
        if (location_card != null) {
            stmt.bindString(71, location_card);
        }
 
        Integer orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindLong(72, orderStatus);
        }
 
        String takeMealCode = entity.getTakeMealCode();
        if (takeMealCode != null) {
            stmt.bindString(73, takeMealCode);
        }
 
        String on_account_target_uuid = entity.getOn_account_target_uuid();
        if (on_account_target_uuid != null) {
            stmt.bindString(74, on_account_target_uuid);
        }
 
        String company_debtor_uuid = entity.getCompany_debtor_uuid();
        if (company_debtor_uuid != null) {
            stmt.bindString(75, company_debtor_uuid);
        }
 
        String payCode = entity.getPayCode();
        if (payCode != null) {
            stmt.bindString(76, payCode);
        }
 
        String payName = entity.getPayName();
        if (payName != null) {
            stmt.bindString(77, payName);
        }
        // These are the two primitive reverse-checkout values at 78 and 79; the first lands in
        // column is_reverse_checkout.
        stmt.bindLong(78, entity.getIsReverseCheckout());
        stmt.bindLong(79, entity.getReverseCheckout());
 
        String uploadStatus = entity.getUploadStatus();
        if (uploadStatus != null) {
            stmt.bindString(80, uploadStatus);
        }
 
        String uploadCount = entity.getUploadCount();
        if (uploadCount != null) {
            stmt.bindString(81, uploadCount);
        }
 
        Long pickTime = entity.getPickTime();
        if (pickTime != null) {
            stmt.bindLong(82, pickTime);
        }
        stmt.bindLong(83, entity.getSignOrderType());
 
        String actionId = entity.getActionId();
        if (actionId != null) {
            stmt.bindString(84, actionId);
        }
 
        String tableOpener = entity.getTableOpener();
        if (tableOpener != null) {
            stmt.bindString(85, tableOpener);
        }
        // The final index must match the one in the DatabaseStatement overload and the column
        // count, 86.
        stmt.bindLong(86, entity.getDbStatus());
    }

    /**
     * After an insert, AbstractDao passes the rowid SQLite assigned. Because autoid is the INTEGER
     * PRIMARY KEY, that rowid is the key, so it is written into the entity and returned. For
     * example, inserting an Order with autoid null into a table whose largest key is 41 normally
     * gives rowId 42, leaving autoid at 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Order entity, long rowId) {
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /**
     * Returns the primary key value, or null both for a null entity and for an entity whose autoid
     * is still null because it was never inserted.
     */
    @Override
    public Long getKey(Order entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * True once autoid holds a value, such as after updateKeyAfterInsert or when the entity was
     * read from the table. It only looks at autoid, never at the separate _id field.
     */
    @Override
    public boolean hasKey(Order entity) {
        return entity.getAutoid() != null;
    }

    /**
     * A constant result, so every Order handled by this DAO gets the same answer regardless of its
     * field values.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's block in the cursor. offset lets
        // that block start later in the row; for example, offset 10 reads the key from column 10.
        // A NULL there is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /** @inheritdoc */
    @Override
    public Order readEntity(Cursor cursor, int offset) {
        // Builds a new Order through its all-fields constructor, whose arguments must follow the
        // column order, with cursor position offset+n feeding argument n. Nullable columns are
        // checked with isNull first so they become null, while NOT NULL columns, matching the
        // primitive fields, are read directly with getLong, getInt or getDouble.
        Order entity = new Order( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // _id
            cursor.getLong(offset + 2), // updateTime
            cursor.getInt(offset + 3), // isLock
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orderNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // refundOrderNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // payOrderNum
            cursor.getInt(offset + 7), // orderSeq
            cursor.getInt(offset + 8), // orderType
            cursor.getInt(offset + 9), // payStatus
            cursor.getInt(offset + 10), // payModel
            cursor.getInt(offset + 11), // isPrint
            cursor.getInt(offset + 12), // isOut
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tableNum
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tableUid
            cursor.getInt(offset + 15), // peopleNumber
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // originalPrice
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // originalTotalPrice
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // memberOriginalPrice
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // totalFee
            cursor.getDouble(offset + 20), // totalPrices
            cursor.getDouble(offset + 21), // totalPay
            cursor.getDouble(offset + 22), // backPay
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // itemPromotionAmount
            cursor.getInt(offset + 24), // promotionType
            cursor.getInt(offset + 25), // isRid
            cursor.getDouble(offset + 26), // ridPrice
            cursor.getInt(offset + 27), // isDiscount
            cursor.getDouble(offset + 28), // discountAmount
            cursor.getDouble(offset + 29), // promotionPrice
            cursor.getDouble(offset + 30), // thirdPromotionFee
            cursor.getDouble(offset + 31), // payPlatformPromotionFee
            cursor.getDouble(offset + 32), // other_price
            cursor.getDouble(offset + 33), // backNoPay
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // orderDate
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // updateDesc
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // tradeNo
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // userId
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // partnerId
            cursor.getInt(offset + 39), // isException
            cursor.getLong(offset + 40), // machineId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // customId
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // customName
            cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43), // payTime
            cursor.getLong(offset + 44), // outerSupportId
            cursor.getInt(offset + 45), // is_check
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // identifyingCode
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // note
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // payNote
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // reachTime
            cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50), // guideId
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // guideName
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // guideJobNum
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // employeeJobNum
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // employeeJobName
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // employeeJobId
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // employeeJobType
            cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57), // uploadException
            cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58), // isTransFerPrint
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // hexiaoType
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // contactPhone
            cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61), // invokeSource
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // waiterGuid
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // outTakeNo
            cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64), // koubeiSource
            cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65), // koubeiDownTalbe
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // user_id
            cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67), // payment_source
            cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68), // mix_state
            cursor.isNull(offset + 69) ? null : cursor.getDouble(offset + 69), // refundFee
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // location_card
            cursor.isNull(offset + 71) ? null : cursor.getInt(offset + 71), // orderStatus
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // takeMealCode
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // on_account_target_uuid
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // company_debtor_uuid
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // payCode
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // payName
            cursor.getInt(offset + 77), // isReverseCheckout
            cursor.getInt(offset + 78), // reverseCheckout
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // uploadStatus
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // uploadCount
            cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81), // pickTime
            cursor.getInt(offset + 82), // signOrderType
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // actionId
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // tableOpener
            cursor.getInt(offset + 85) // dbStatus
        );
        // For example, with offset 0, autoid comes from column 0 and dbStatus from column 85; with
        // offset 3, they come from columns 3 and 88.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Order entity, int offset) {
        // Overwrites every field of an existing Order from the row, including autoid, so none of
        // the entity's earlier values survive. The offsets and null checks mirror the constructor
        // form above, and the two methods must be changed together.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // This is the id column, not the key column, read into the field named _id.
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUpdateTime(cursor.getLong(offset + 2));
        entity.setIsLock(cursor.getInt(offset + 3));
        entity.setOrderNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRefundOrderNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPayOrderNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderSeq(cursor.getInt(offset + 7));
        entity.setOrderType(cursor.getInt(offset + 8));
        entity.setPayStatus(cursor.getInt(offset + 9));
        entity.setPayModel(cursor.getInt(offset + 10));
        entity.setIsPrint(cursor.getInt(offset + 11));
        entity.setIsOut(cursor.getInt(offset + 12));
        entity.setTableNum(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTableUid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // peopleNumber is NOT NULL and read straight with getInt at offset+15.
        entity.setPeopleNumber(cursor.getInt(offset + 15));
        entity.setOriginalPrice(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setOriginalTotalPrice(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setMemberOriginalPrice(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setTotalFee(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        // The primitive totals at offsets 20 to 22 are read without null checks, unlike the four
        // nullable prices just before them.
        entity.setTotalPrices(cursor.getDouble(offset + 20));
        entity.setTotalPay(cursor.getDouble(offset + 21));
        entity.setBackPay(cursor.getDouble(offset + 22));
        entity.setItemPromotionAmount(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setPromotionType(cursor.getInt(offset + 24));
        entity.setIsRid(cursor.getInt(offset + 25));
        entity.setRidPrice(cursor.getDouble(offset + 26));
        entity.setIsDiscount(cursor.getInt(offset + 27));
        entity.setDiscountAmount(cursor.getDouble(offset + 28));
        entity.setPromotionPrice(cursor.getDouble(offset + 29));
        entity.setThirdPromotionFee(cursor.getDouble(offset + 30));
        entity.setPayPlatformPromotionFee(cursor.getDouble(offset + 31));
        entity.setOther_price(cursor.getDouble(offset + 32));
        entity.setBackNoPay(cursor.getDouble(offset + 33));
        // orderDate is read back as null when the stored INTEGER is NULL, matching the unbound
        // parameter 35.
        entity.setOrderDate(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setUpdateDesc(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTradeNo(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUserId(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPartnerId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setIsException(cursor.getInt(offset + 39));
        // machineId is read with getLong because its field is a long, not an int.
        entity.setMachineId(cursor.getLong(offset + 40));
        entity.setCustomId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCustomName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setPayTime(cursor.isNull(offset + 43) ? null : cursor.getLong(offset + 43));
        entity.setOuterSupportId(cursor.getLong(offset + 44));
        entity.setIs_check(cursor.getInt(offset + 45));
        entity.setIdentifyingCode(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setNote(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setPayNote(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setReachTime(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // guideId is the first nullable Integer; isNull decides between null and getInt.
        entity.setGuideId(cursor.isNull(offset + 50) ? null : cursor.getInt(offset + 50));
        entity.setGuideName(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setGuideJobNum(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setEmployeeJobNum(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setEmployeeJobName(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setEmployeeJobId(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setEmployeeJobType(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setUploadException(cursor.isNull(offset + 57) ? null : cursor.getInt(offset + 57));
        entity.setIsTransFerPrint(cursor.isNull(offset + 58) ? null : cursor.getInt(offset + 58));
        entity.setHexiaoType(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setContactPhone(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setInvokeSource(cursor.isNull(offset + 61) ? null : cursor.getInt(offset + 61));
        entity.setWaiterGuid(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setOutTakeNo(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setKoubeiSource(cursor.isNull(offset + 64) ? null : cursor.getInt(offset + 64));
        entity.setKoubeiDownTalbe(cursor.isNull(offset + 65) ? null : cursor.getInt(offset + 65));
        // user_id at offset 66 is kept apart from userId at offset 37.
        entity.setUser_id(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setPayment_source(cursor.isNull(offset + 67) ? null : cursor.getInt(offset + 67));
        entity.setMix_state(cursor.isNull(offset + 68) ? null : cursor.getInt(offset + 68));
        entity.setRefundFee(cursor.isNull(offset + 69) ? null : cursor.getDouble(offset + 69));
        entity.setLocation_card(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setOrderStatus(cursor.isNull(offset + 71) ? null : cursor.getInt(offset + 71));
        entity.setTakeMealCode(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        // This reads column onAccountTargetUuid, located by position, so the column-name
        // difference does not matter here.
        entity.setOn_account_target_uuid(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setCompany_debtor_uuid(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setPayCode(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setPayName(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        // These read the two NOT NULL reverse-checkout columns at offsets 77 and 78.
        entity.setIsReverseCheckout(cursor.getInt(offset + 77));
        entity.setReverseCheckout(cursor.getInt(offset + 78));
        entity.setUploadStatus(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setUploadCount(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        // pickTime is nullable, so a NULL stays null rather than being turned into a time value.
        entity.setPickTime(cursor.isNull(offset + 81) ? null : cursor.getLong(offset + 81));
        entity.setSignOrderType(cursor.getInt(offset + 82));
        entity.setActionId(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setTableOpener(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        // This is the last column, offset+85. A property added after DbStatus needs a matching
        // line here, a constructor argument above, a bind at parameter 87 in both bindValues
        // bodies, and a column in createTable.
        entity.setDbStatus(cursor.getInt(offset + 85));
     }
    
}
