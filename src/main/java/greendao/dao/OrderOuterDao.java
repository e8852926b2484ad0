/*
 * Maps OrderOuter objects to rows of one SQLite table and back, built on greenDAO's AbstractDao
 * with a Long key held in the _id column. The static createTable and dropTable create and remove
 * the table. bindValues copies an entity's fields into a prepared statement, and the two
 * readEntity methods copy a cursor row back into an object. Each field keeps one position shared
 * by all of these: its Properties ordinal, its place in createTable, its cursor offset, and its
 * bind index minus one. After an insert, updateKeyAfterInsert stores the new row id in the entity,
 * and getKey and hasKey read it back.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.OrderOuter;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_OrderOuter".
 */
public class OrderOuterDao extends AbstractDao<OrderOuter, Long> {

    /**
     * createTable and dropTable write this same table name again as string literals instead of
     * reading this constant. A rename must change all three strings, or the DAO and the schema
     * will point at different tables.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_OrderOuter";

    /**
     * Properties of entity OrderOuter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, whether it is the primary key,
         * and its column name. Only Id is marked as the key, and it maps to the column _id, not
         * id. The ordinal is the field's offset within this entity's columns in readEntity and is
         * one less than its parameter index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * createTable declares orderNum UNIQUE, so inserting a row whose non-null orderNum already
         * exists fails with a constraint error. Several rows may still hold NULL here, because
         * SQLite does not treat NULLs as equal under UNIQUE.
         */
        public final static Property OrderNum = new Property(1, String.class, "orderNum", false, "orderNum");
        public final static Property PayOrderNum = new Property(2, String.class, "payOrderNum", false, "payOrderNum");
        public final static Property OuterOrderId = new Property(3, String.class, "outerOrderId", false, "outerOrderId");
        public final static Property Address = new Property(4, String.class, "address", false, "address");
        /**
         * Date properties are stored in INTEGER columns as milliseconds since the epoch. For
         * example, a Date whose getTime() is 1500 is stored as 1500 and read back as new
         * Date(1500).
         */
        public final static Property StartDeliveryTime = new Property(5, Date.class, "startDeliveryTime", false, "startDeliveryTime");
        public final static Property EndDeliveryTime = new Property(6, Date.class, "endDeliveryTime", false, "endDeliveryTime");
        /**
         * This is a primitive int rather than Integer, as are SendStatus, SendType and
         * IsChainStore. These four are exactly the NOT NULL columns in createTable, and they are
         * bound and read without a null check.
         */
        public final static Property Is_check = new Property(7, int.class, "is_check", false, "is_check");
        /**
         * Long properties such as this one are nullable and stored in INTEGER columns. They are
         * bound with bindLong after unboxing and read back with getLong.
         */
        public final static Property Source = new Property(8, Long.class, "source", false, "source");
        /**
         * Double properties go to REAL columns through bindDouble and getDouble. The stored value
         * is the double itself, with no rounding to a fixed number of decimal places.
         */
        public final static Property TotalPay = new Property(9, Double.class, "totalPay", false, "totalPay");
        public final static Property PayAccount = new Property(10, String.class, "payAccount", false, "payAccount");
        /**
         * Nullable Integer properties live in INTEGER columns. They are bound with bindLong, which
         * widens the int, and read back with getInt, so a value outside the int range in the table
         * would not survive the read.
         */
        public final static Property PeopleNumber = new Property(11, Integer.class, "peopleNumber", false, "peopleNumber");
        public final static Property DeliveryPay = new Property(12, Double.class, "deliveryPay", false, "deliveryPay");
        public final static Property UserName = new Property(13, String.class, "userName", false, "userName");
        public final static Property UserMobile = new Property(14, String.class, "userMobile", false, "userMobile");
        public final static Property UserPhone = new Property(15, String.class, "userPhone", false, "userPhone");
        public final static Property ShopAddress = new Property(16, String.class, "shopAddress", false, "shopAddress");
        public final static Property ShopContactPhone = new Property(17, String.class, "shopContactPhone", false, "shopContactPhone");
        public final static Property UserNick = new Property(18, String.class, "userNick", false, "userNick");
        public final static Property Note = new Property(19, String.class, "note", false, "note");
        public final static Property AlipayStreamId = new Property(20, String.class, "alipayStreamId", false, "alipayStreamId");
        public final static Property OrderStatus = new Property(21, Integer.class, "orderStatus", false, "orderStatus");
        public final static Property Distance = new Property(22, String.class, "distance", false, "distance");
        public final static Property PayTime = new Property(23, Date.class, "payTime", false, "payTime");
        public final static Property OrderStatusInfo = new Property(24, String.class, "orderStatusInfo", false, "orderStatusInfo");
        public final static Property OrderType = new Property(25, Integer.class, "orderType", false, "orderType");
        public final static Property X = new Property(26, String.class, "x", false, "x");
        public final static Property Y = new Property(27, String.class, "y", false, "y");
        public final static Property CreateTime = new Property(28, Date.class, "createTime", false, "createTime");
        public final static Property JsonResult = new Property(29, String.class, "jsonResult", false, "jsonResult");
        public final static Property IsPrint = new Property(30, Integer.class, "isPrint", false, "isPrint");
        public final static Property StoreId = new Property(31, Long.class, "storeId", false, "storeId");
        public final static Property StoreName = new Property(32, String.class, "storeName", false, "storeName");
        public final static Property Storephone = new Property(33, String.class, "storephone", false, "storephone");
        public final static Property UserId = new Property(34, String.class, "userId", false, "userId");
        public final static Property MachineId = new Property(35, Long.class, "machineId", false, "machineId");
        public final static Property OutSupportId = new Property(36, Long.class, "outSupportId", false, "outSupportId");
        public final static Property DelivererPhone = new Property(37, String.class, "delivererPhone", false, "delivererPhone");
        public final static Property DelivererName = new Property(38, String.class, "delivererName", false, "delivererName");
        public final static Property DeliverTime = new Property(39, String.class, "deliverTime", false, "deliverTime");
        /**
         * This is the second of the four primitive int properties. Being a primitive, it can never
         * be null on the entity, which matches its NOT NULL column.
         */
        public final static Property SendStatus = new Property(40, int.class, "sendStatus", false, "sendStatus");
        public final static Property SendStatusInfo = new Property(41, String.class, "sendStatusInfo", false, "sendStatusInfo");
        public final static Property SendType = new Property(42, int.class, "sendType", false, "sendType");
        public final static Property IsChainStore = new Property(43, int.class, "isChainStore", false, "isChainStore");
        public final static Property TotalPrice = new Property(44, Double.class, "totalPrice", false, "totalPrice");
        public final static Property PromotionPrice = new Property(45, Double.class, "promotionPrice", false, "promotionPrice");
        public final static Property PayPlatformPromotionFee = new Property(46, Double.class, "payPlatformPromotionFee", false, "payPlatformPromotionFee");
        public final static Property PayModel = new Property(47, Integer.class, "payModel", false, "payModel");
        public final static Property LunchBox = new Property(48, Double.class, "lunchBox", false, "lunchBox");
        public final static Property LunchBoxNum = new Property(49, Integer.class, "lunchBoxNum", false, "lunchBoxNum");
        public final static Property Invoice = new Property(50, String.class, "invoice", false, "invoice");
        public final static Property TaxpayerId = new Property(51, String.class, "taxpayerId", false, "taxpayerId");
        public final static Property JobNum = new Property(52, String.class, "jobNum", false, "jobNum");
        /**
         * The last ordinal is 53, so this entity spans 54 columns and bind indexes run from 1 to
         * 54. A new property would take ordinal 54 and must be added at the same position in
         * createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property PickTime = new Property(53, Date.class, "pickTime", false, "pickTime");
    }


    /**
     * Creates the DAO from config alone, without an owning session.
     */
    public OrderOuterDao(DaoConfig config) {
        super(config);
    }

    /**
     * Like the constructor above, but also passes the owning DaoSession to the base class along
     * with config.
     */
    public OrderOuterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS and does
        // nothing if the table is already there. When it is false, creating an existing table
        // makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, matching the positions that bindValues
        // and readEntity use. Because _id is INTEGER PRIMARY KEY, it aliases SQLite's rowid, so an
        // insert with a null id gets a rowid chosen by SQLite. The four NOT NULL columns
        // correspond to the primitive int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_OrderOuter\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"orderNum\" TEXT UNIQUE ," + // 1: orderNum
                "\"payOrderNum\" TEXT," + // 2: payOrderNum
                "\"outerOrderId\" TEXT," + // 3: outerOrderId
                "\"address\" TEXT," + // 4: address
                "\"startDeliveryTime\" INTEGER," + // 5: startDeliveryTime
                "\"endDeliveryTime\" INTEGER," + // 6: endDeliveryTime
                "\"is_check\" INTEGER NOT NULL ," + // 7: is_check
                "\"source\" INTEGER," + // 8: source
                "\"totalPay\" REAL," + // 9: totalPay
                "\"payAccount\" TEXT," + // 10: payAccount
                "\"peopleNumber\" INTEGER," + // 11: peopleNumber
                "\"deliveryPay\" REAL," + // 12: deliveryPay
                "\"userName\" TEXT," + // 13: userName
                "\"userMobile\" TEXT," + // 14: userMobile
                "\"userPhone\" TEXT," + // 15: userPhone
                "\"shopAddress\" TEXT," + // 16: shopAddress
                "\"shopContactPhone\" TEXT," + // 17: shopContactPhone
                "\"userNick\" TEXT," + // 18: userNick
                "\"note\" TEXT," + // 19: note
                "\"alipayStreamId\" TEXT," + // 20: alipayStreamId
                "\"orderStatus\" INTEGER," + // 21: orderStatus
                "\"distance\" TEXT," + // 22: distance
                "\"payTime\" INTEGER," + // 23: payTime
                "\"orderStatusInfo\" TEXT," + // 24: orderStatusInfo
                "\"orderType\" INTEGER," + // 25: orderType
                "\"x\" TEXT," + // 26: x
                "\"y\" TEXT," + // 27: y
                "\"createTime\" INTEGER," + // 28: createTime
                "\"jsonResult\" TEXT," + // 29: jsonResult
                "\"isPrint\" INTEGER," + // 30: isPrint
                "\"storeId\" INTEGER," + // 31: storeId
                "\"storeName\" TEXT," + // 32: storeName
                "\"storephone\" TEXT," + // 33: storephone
                "\"userId\" TEXT," + // 34: userId
                "\"machineId\" INTEGER," + // 35: machineId
                "\"outSupportId\" INTEGER," + // 36: outSupportId
                "\"delivererPhone\" TEXT," + // 37: delivererPhone
                "\"delivererName\" TEXT," + // 38: delivererName
                "\"deliverTime\" TEXT," + // 39: deliverTime
                "\"sendStatus\" INTEGER NOT NULL ," + // 40: sendStatus
                "\"sendStatusInfo\" TEXT," + // 41: sendStatusInfo
                "\"sendType\" INTEGER NOT NULL ," + // 42: sendType
                "\"isChainStore\" INTEGER NOT NULL ," + // 43: isChainStore
                "\"totalPrice\" REAL," + // 44: totalPrice
                "\"promotionPrice\" REAL," + // 45: promotionPrice
                "\"payPlatformPromotionFee\" REAL," + // 46: payPlatformPromotionFee
                "\"payModel\" INTEGER," + // 47: payModel
                "\"lunchBox\" REAL," + // 48: lunchBox
                "\"lunchBoxNum\" INTEGER," + // 49: lunchBoxNum
                "\"invoice\" TEXT," + // 50: invoice
                "\"taxpayerId\" TEXT," + // 51: taxpayerId
                "\"jobNum\" TEXT," + // 52: jobNum
                "\"pickTime\" INTEGER);"); // 53: pickTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so a missing table is not an error. Without it, dropping an
        // absent table makes execSQL throw. Either way, every row stored in the table is gone
        // afterwards.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_OrderOuter\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of entity into stmt. The field with ordinal n goes to parameter n + 1
     * because statement parameters count from 1: orderNum (ordinal 1) goes to parameter 2 and
     * pickTime (ordinal 53) to parameter 54. Nullable fields are bound only when non-null. This
     * overload and the SQLiteStatement one below must stay identical in indexes, checks and
     * conversions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderOuter entity) {
        // This first resets every parameter to NULL. The null fields skipped below rely on it;
        // otherwise a value bound for an earlier entity on the same statement would be written in
        // their place.
        stmt.clearBindings();
 
        // If id is null, parameter 1 stays NULL and SQLite assigns a rowid on insert. If id is
        // set, that value becomes the row's key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        String payOrderNum = entity.getPayOrderNum();
        if (payOrderNum != null) {
            stmt.bindString(3, payOrderNum);
        }
 
        String outerOrderId = entity.getOuterOrderId();
        if (outerOrderId != null) {
            stmt.bindString(4, outerOrderId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        Date startDeliveryTime = entity.getStartDeliveryTime();
        if (startDeliveryTime != null) {
            // Dates are bound as getTime() milliseconds, matching the INTEGER column and the new
            // Date(long) used in readEntity.
            stmt.bindLong(6, startDeliveryTime.getTime());
        }
 
        Date endDeliveryTime = entity.getEndDeliveryTime();
        if (endDeliveryTime != null) {
            stmt.bindLong(7, endDeliveryTime.getTime());
        }
        // is_check is a primitive int, so it is always bound. Its column is NOT NULL, and an
        // unbound NULL here would make the insert fail.
        stmt.bindLong(8, entity.getIs_check());
 
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(9, source);
        }
 
        Double totalPay = entity.getTotalPay();
        if (totalPay != null) {
            // bindDouble takes a primitive double, so the Double is unboxed here. The null check
            // above keeps that unboxing from throwing for an unset value.
            stmt.bindDouble(10, totalPay);
        }
 
        String payAccount = entity.getPayAccount();
        if (payAccount != null) {
            stmt.bindString(11, payAccount);
        }
 
        Integer peopleNumber = entity.getPeopleNumber();
        if (peopleNumber != null) {
            // peopleNumber is an Integer unboxed and widened to long for bindLong. For example, 4
            // is stored as the SQL integer 4 and read back by getInt as 4.
            stmt.bindLong(12, peopleNumber);
        }
 
        Double deliveryPay = entity.getDeliveryPay();
        if (deliveryPay != null) {
            stmt.bindDouble(13, deliveryPay);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(15, userMobile);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(16, userPhone);
        }
 
        String shopAddress = entity.getShopAddress();
        if (shopAddress != null) {
            stmt.bindString(17, shopAddress);
        }
 
        String shopContactPhone = entity.getShopContactPhone();
        if (shopContactPhone != null) {
            stmt.bindString(18, shopContactPhone);
        }
 
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(19, userNick);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(20, note);
        }
 
        String alipayStreamId = entity.getAlipayStreamId();
        if (alipayStreamId != null) {
            stmt.bindString(21, alipayStreamId);
        }
 
        Integer orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindLong(22, orderStatus);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(23, distance);
        }
 
        Date payTime = entity.getPayTime();
        if (payTime != null) {
            // payTime follows the same millisecond conversion as the other Date fields. A null
            // payTime leaves parameter 24 NULL.
            stmt.bindLong(24, payTime.getTime());
        }
 
        String orderStatusInfo = entity.getOrderStatusInfo();
        if (orderStatusInfo != null) {
            stmt.bindString(25, orderStatusInfo);
        }
 
        Integer orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindLong(26, orderType);
        }
 
        String x = entity.getX();
        if (x != null) {
            stmt.bindString(27, x);
        }
 
        String y = entity.getY();
        if (y != null) {
            stmt.bindString(28, y);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(29, createTime.getTime());
        }
 
        String jsonResult = entity.getJsonResult();
        if (jsonResult != null) {
            stmt.bindString(30, jsonResult);
        }
 
        Integer isPrint = entity.getIsPrint();
        if (isPrint != null) {
            // isPrint is a nullable Integer, so unlike the four primitive fields it may be absent
            // and stored as NULL.
            stmt.bindLong(31, isPrint);
        }
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(32, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(33, storeName);
        }
 
        String storephone = entity.getStorephone();
        if (storephone != null) {
            stmt.bindString(34, storephone);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(35, userId);
        }
 
        Long machineId = entity.getMachineId();
        if (machineId != null) {
            stmt.bindLong(36, machineId);
        }
 
        Long outSupportId = entity.getOutSupportId();
        if (outSupportId != null) {
            stmt.bindLong(37, outSupportId);
        }
 
        String delivererPhone = entity.getDelivererPhone();
        if (delivererPhone != null) {
            stmt.bindString(38, delivererPhone);
        }
 
        String delivererName = entity.getDelivererName();
        if (delivererName != null) {
            stmt.bindString(39, delivererName);
        }
 
        String deliverTime = entity.getDeliverTime();
        if (deliverTime != null) {
            stmt.bindString(40, deliverTime);
        }
        // sendStatus is primitive and bound unconditionally to satisfy its NOT NULL column, with
        // no null check possible or needed.
        stmt.bindLong(41, entity.getSendStatus());
 
        String sendStatusInfo = entity.getSendStatusInfo();
        if (sendStatusInfo != null) {
            stmt.bindString(42, sendStatusInfo);
        }
        // Parameters 43 and 44 take the last two primitive fields, sendType and isChainStore, both
        // NOT NULL in the table.
        stmt.bindLong(43, entity.getSendType());
        stmt.bindLong(44, entity.getIsChainStore());
 
        Double totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindDouble(45, totalPrice);
        }
 
        Double promotionPrice = entity.getPromotionPrice();
        if (promotionPrice != null) {
            stmt.bindDouble(46, promotionPrice);
        }
 
        Double payPlatformPromotionFee = entity.getPayPlatformPromotionFee();
        if (payPlatformPromotionFee != null) {
            stmt.bindDouble(47, payPlatformPromotionFee);
        }
 
        Integer payModel = entity.getPayModel();
        if (payModel != null) {
            stmt.bindLong(48, payModel);
        }
 
        Double lunchBox = entity.getLunchBox();
        if (lunchBox != null) {
            stmt.bindDouble(49, lunchBox);
        }
 
        Integer lunchBoxNum = entity.getLunchBoxNum();
        if (lunchBoxNum != null) {
            stmt.bindLong(50, lunchBoxNum);
        }
 
        String invoice = entity.getInvoice();
        if (invoice != null) {
            stmt.bindString(51, invoice);
        }
 
        String taxpayerId = entity.getTaxpayerId();
        if (taxpayerId != null) {
            stmt.bindString(52, taxpayerId);
        }
 
        String jobNum = entity.getJobNum();
        if (jobNum != null) {
            stmt.bindString(53, jobNum);
        }
 
        Date pickTime = entity.getPickTime();
        if (pickTime != null) {
            // pickTime fills the last parameter, 54. A field appended after it would take
            // parameter 55 in both overloads.
            stmt.bindLong(54, pickTime.getTime());
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, but against Android's
     * SQLiteStatement. The indexes 1 to 54, the null checks and the Date-to-milliseconds
     * conversion must match that overload exactly, or the same entity would be stored differently
     * depending on which path is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderOuter entity) {
        // As in the other overload, clearing first makes each skipped null field NULL rather than
        // a value left over from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        String payOrderNum = entity.getPayOrderNum();
        if (payOrderNum != null) {
            stmt.bindString(3, payOrderNum);
        }
 
        String outerOrderId = entity.getOuterOrderId();
        if (outerOrderId != null) {
            stmt.bindString(4, outerOrderId);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(5, address);
        }
 
        Date startDeliveryTime = entity.getStartDeliveryTime();
        if (startDeliveryTime != null) {
            stmt.bindLong(6, startDeliveryTime.getTime());
        }
 
        Date endDeliveryTime = entity.getEndDeliveryTime();
        if (endDeliveryTime != null) {
            stmt.bindLong(7, endDeliveryTime.getTime());
        }
        // is_check, sendStatus, sendType and isChainStore are bound here just as in the other
        // overload, always and without null checks.
        stmt.bindLong(8, entity.getIs_check());
 
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(9, source);
        }
 
        Double totalPay = entity.getTotalPay();
        if (totalPay != null) {
            stmt.bindDouble(10, totalPay);
        }
 
        String payAccount = entity.getPayAccount();
        if (payAccount != null) {
            stmt.bindString(11, payAccount);
        }
 
        Integer peopleNumber = entity.getPeopleNumber();
        if (peopleNumber != null) {
            stmt.bindLong(12, peopleNumber);
        }
 
        Double deliveryPay = entity.getDeliveryPay();
        if (deliveryPay != null) {
            stmt.bindDouble(13, deliveryPay);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(14, userName);
        }
 
        String userMobile = entity.getUserMobile();
        if (userMobile != null) {
            stmt.bindString(15, userMobile);
        }
 
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(16, userPhone);
        }
 
        String shopAddress = entity.getShopAddress();
        if (shopAddress != null) {
            stmt.bindString(17, shopAddress);
        }
 
        String shopContactPhone = entity.getShopContactPhone();
        if (shopContactPhone != null) {
            stmt.bindString(18, shopContactPhone);
        }
 
        String userNick = entity.getUserNick();
        if (userNick != null) {
            stmt.bindString(19, userNick);
        }
 
        String note = entity.getNote();
        if (note != null) {
            stmt.bindString(20, note);
        }
 
        String alipayStreamId = entity.getAlipayStreamId();
        if (alipayStreamId != null) {
            stmt.bindString(21, alipayStreamId);
        }
 
        Integer orderStatus = entity.getOrderStatus();
        if (orderStatus != null) {
            stmt.bindLong(22, orderStatus);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(23, distance);
        }
 
        Date payTime = entity.getPayTime();
        if (payTime != null) {
            // Date to milliseconds again: for example, a payTime with getTime() of 1500 binds the
            // long 1500 at parameter 24.
            stmt.bindLong(24, payTime.getTime());
        }
 
        String orderStatusInfo = entity.getOrderStatusInfo();
        if (orderStatusInfo != null) {
            stmt.bindString(25, orderStatusInfo);
        }
 
        Integer orderType = entity.getOrderType();
        if (orderType != null) {
            stmt.bindLong(26, orderType);
        }
 
        String x = entity.getX();
        if (x != null) {
            stmt.bindString(27, x);
        }
 
        String y = entity.getY();
        if (y != null) {
            stmt.bindString(28, y);
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(29, createTime.getTime());
        }
 
        String jsonResult = entity.getJsonResult();
        if (jsonResult != null) {
            stmt.bindString(30, jsonResult);
        }
 
        Integer isPrint = entity.getIsPrint();
        if (isPrint != null) {
            stmt.bindLong(31, isPrint);
        }
 
        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(32, storeId);
        }
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(33, storeName);
        }
 
        String storephone = entity.getStorephone();
        if (storephone != null) {
            stmt.bindString(34, storephone);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(35, userId);
        }
 
        Long machineId = entity.getMachineId();
        if (machineId != null) {
            stmt.bindLong(36, machineId);
        }
 
        Long outSupportId = entity.getOutSupportId();
        if (outSupportId != null) {
            stmt.bindLong(37, outSupportId);
        }
 
        String delivererPhone = entity.getDelivererPhone();
        if (delivererPhone != null) {
            stmt.bindString(38, delivererPhone);
        }
 
        String delivererName = entity.getDelivererName();
        if (delivererName != null) {
            stmt.bindString(39, delivererName);
        }
 
        String deliverTime = entity.getDeliverTime();
        if (deliverTime != null) {
            stmt.bindString(40, deliverTime);
        }
        stmt.bindLong(41, entity.getSendStatus());
 
        String sendStatusInfo = entity.getSendStatusInfo();
        if (sendStatusInfo != null) {
            stmt.bindString(42, sendStatusInfo);
        }
        stmt.bindLong(43, entity.getSendType());
        stmt.bindLong(44, entity.getIsChainStore());
 
        Double totalPrice = entity.getTotalPrice();
        if (totalPrice != null) {
            stmt.bindDouble(45, totalPrice);
        }
 
        Double promotionPrice = entity.getPromotionPrice();
        if (promotionPrice != null) {
            stmt.bindDouble(46, promotionPrice);
        }
 
        Double payPlatformPromotionFee = entity.getPayPlatformPromotionFee();
        if (payPlatformPromotionFee != null) {
            stmt.bindDouble(47, payPlatformPromotionFee);
        }
 
        Integer payModel = entity.getPayModel();
        if (payModel != null) {
            stmt.bindLong(48, payModel);
        }
 
        Double lunchBox = entity.getLunchBox();
        if (lunchBox != null) {
            stmt.bindDouble(49, lunchBox);
        }
 
        Integer lunchBoxNum = entity.getLunchBoxNum();
        if (lunchBoxNum != null) {
            stmt.bindLong(50, lunchBoxNum);
        }
 
        String invoice = entity.getInvoice();
        if (invoice != null) {
            stmt.bindString(51, invoice);
        }
 
        String taxpayerId = entity.getTaxpayerId();
        if (taxpayerId != null) {
            stmt.bindString(52, taxpayerId);
        }
 
        String jobNum = entity.getJobNum();
        if (jobNum != null) {
            stmt.bindString(53, jobNum);
        }
 
        Date pickTime = entity.getPickTime();
        if (pickTime != null) {
            // The last parameter, 54, as in the other overload.
            stmt.bindLong(54, pickTime.getTime());
        }
    }

    /**
     * Reads only the primary key, which is the first of this entity's columns at offset + 0. The
     * isNull check lets a NULL _id come back as null instead of going through getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new OrderOuter from the 54 columns starting at offset, so this entity's columns may
     * sit after other columns in the same row. For example, with offset 10 the id is read from
     * column 10 and pickTime from column 63. Nullable columns become null when NULL, while the
     * four primitive columns are read directly with getInt, relying on their NOT NULL constraint.
     */
    @Override
    public OrderOuter readEntity(Cursor cursor, int offset) {
        // The arguments are positional and in ordinal order, so they must line up with the
        // OrderOuter constructor's parameters. Dates are rebuilt with new java.util.Date from the
        // stored milliseconds, the inverse of getTime() in bindValues.
        OrderOuter entity = new OrderOuter(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // payOrderNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // outerOrderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // startDeliveryTime
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // endDeliveryTime
            cursor.getInt(offset + 7), // is_check
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // source
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // totalPay
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // payAccount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // peopleNumber
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // deliveryPay
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // userName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // userMobile
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userPhone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shopAddress
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shopContactPhone
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userNick
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // note
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // alipayStreamId
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // orderStatus
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // distance
            cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)), // payTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // orderStatusInfo
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // orderType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // x
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // y
            cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)), // createTime
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // jsonResult
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // isPrint
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // storeId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // storeName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // storephone
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // userId
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // machineId
            cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36), // outSupportId
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // delivererPhone
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // delivererName
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // deliverTime
            cursor.getInt(offset + 40), // sendStatus
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // sendStatusInfo
            cursor.getInt(offset + 42), // sendType
            cursor.getInt(offset + 43), // isChainStore
            cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44), // totalPrice
            cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45), // promotionPrice
            cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46), // payPlatformPromotionFee
            cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47), // payModel
            cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48), // lunchBox
            cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49), // lunchBoxNum
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // invoice
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // taxpayerId
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // jobNum
            cursor.isNull(offset + 53) ? null : new java.util.Date(cursor.getLong(offset + 53)) // pickTime
        );
        // A fresh object is returned on each call; the overload below writes into an existing
        // instance instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, including its id, from the 54 columns starting
     * at offset. A NULL column sets the field to null instead of keeping its old value. Column
     * positions and conversions mirror the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, OrderOuter entity, int offset) {
        // The id is replaced with the row's key, so after this call the entity identifies the row
        // that was read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayOrderNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOuterOrderId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStartDeliveryTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setEndDeliveryTime(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        // Primitive fields are read with getInt and no isNull check, as in the constructor-based
        // version.
        entity.setIs_check(cursor.getInt(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTotalPay(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setPayAccount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPeopleNumber(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setDeliveryPay(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserMobile(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUserPhone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShopAddress(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShopContactPhone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserNick(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNote(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAlipayStreamId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOrderStatus(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setDistance(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // payTime is rebuilt from milliseconds, or cleared to null when the column is NULL.
        entity.setPayTime(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setOrderStatusInfo(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOrderType(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setX(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setY(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCreateTime(cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)));
        entity.setJsonResult(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIsPrint(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setStoreId(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setStoreName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStorephone(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUserId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMachineId(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setOutSupportId(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setDelivererPhone(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setDelivererName(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setDeliverTime(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // sendStatus, sendType and isChainStore are the remaining primitive fields, read with
        // getInt and no null check.
        entity.setSendStatus(cursor.getInt(offset + 40));
        entity.setSendStatusInfo(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSendType(cursor.getInt(offset + 42));
        entity.setIsChainStore(cursor.getInt(offset + 43));
        entity.setTotalPrice(cursor.isNull(offset + 44) ? null : cursor.getDouble(offset + 44));
        entity.setPromotionPrice(cursor.isNull(offset + 45) ? null : cursor.getDouble(offset + 45));
        entity.setPayPlatformPromotionFee(cursor.isNull(offset + 46) ? null : cursor.getDouble(offset + 46));
        entity.setPayModel(cursor.isNull(offset + 47) ? null : cursor.getInt(offset + 47));
        entity.setLunchBox(cursor.isNull(offset + 48) ? null : cursor.getDouble(offset + 48));
        entity.setLunchBoxNum(cursor.isNull(offset + 49) ? null : cursor.getInt(offset + 49));
        entity.setInvoice(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setTaxpayerId(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setJobNum(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        // pickTime at offset + 53 is the last column this entity occupies in the row.
        entity.setPickTime(cursor.isNull(offset + 53) ? null : new java.util.Date(cursor.getLong(offset + 53)));
     }
    
    /**
     * After an insert, copies the rowid SQLite returned into the entity and returns it boxed,
     * giving the entity a key for later update or delete calls. For example, inserting with a null
     * id that SQLite stores as rowid 42 leaves getId() at 42. With an explicit id the rowid equals
     * that id, since _id aliases the rowid.
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderOuter entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields null instead of throwing. An entity whose id was never set also yields
     * null.
     */
    @Override
    public Long getKey(OrderOuter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls getId on entity directly, so entity must not be null. It returns
     * true once an id is present, whether set by the caller, by updateKeyAfterInsert, or by
     * readEntity.
     */
    @Override
    public boolean hasKey(OrderOuter entity) {
        return entity.getId() != null;
    }

    /**
     * Returns a constant true, telling the base class that OrderOuter objects may be written to,
     * for example by updateKeyAfterInsert setting the id after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
