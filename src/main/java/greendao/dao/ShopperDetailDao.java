/*
 * Maps ShopperDetail objects to and from one SQLite table through greenDAO's AbstractDao, keyed by
 * a nullable Long row id. Properties fixes the order of 97 columns as ordinals 0 to 96.
 * createTable writes that same order into the schema, both bindValues methods fill statement
 * parameters 1 to 97 in it, and both readEntity methods read cursor columns offset + 0 to offset +
 * 96 in it again. The table must exist, through createTable, before the base class runs inserts,
 * updates or queries; it calls bindValues when writing, updateKeyAfterInsert after an insert, and
 * readKey or readEntity on each result row. Properties, the DDL, the bind positions and the cursor
 * positions therefore have to change together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ShopperDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments fix the entity type and its key type. The key lives in column 0, and Long
 * is used rather than long so that an entity not yet inserted can carry null and let SQLite choose
 * its id.
 */
public class ShopperDetailDao extends AbstractDao<ShopperDetail, Long> {

    /**
     * Name of the table this DAO reads and writes. createTable and dropTable write the same text
     * as a literal instead of using this constant, so renaming the table means editing all three
     * places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_shopper_detail";

    /**
     * Properties of entity ShopperDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, its ordinal, Java type, entity property name, primary-key
         * flag and column name. This entry is the only one with the primary-key flag set. It maps
         * to the _id column, which createTable declares INTEGER PRIMARY KEY, so SQLite uses it as
         * the row id.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * Declared boolean but stored in an INTEGER column as 1 or 0. bindValues converts true to
         * 1L, and readEntity treats any nonzero stored value as true.
         */
        public final static Property Result = new Property(1, boolean.class, "result", false, "result");
        /**
         * Primitive long, so its column is NOT NULL and bindValues binds it on every write without
         * a null check.
         */
        public final static Property RemoteTime = new Property(2, long.class, "remoteTime", false, "remoteTime");
        /**
         * The column name here is the uppercase SHOP_ID while the property name is lower case, so
         * QueryBuilder conditions on this Property address SHOP_ID. createTable marks that column
         * UNIQUE, which means no two rows may share a non-null value.
         */
        public final static Property Shop_id = new Property(3, String.class, "shop_id", false, "SHOP_ID");
        public final static Property Shopper_id = new Property(4, String.class, "shopper_id", false, "shopper_id");
        public final static Property ShopName = new Property(5, String.class, "shopName", false, "shopName");
        public final static Property MinLogo = new Property(6, String.class, "minLogo", false, "minLogo");
        public final static Property BigLogo = new Property(7, String.class, "bigLogo", false, "bigLogo");
        public final static Property ShopperWords = new Property(8, String.class, "shopperWords", false, "shopperWords");
        public final static Property Address = new Property(9, String.class, "address", false, "address");
        public final static Property AdminWords = new Property(10, String.class, "adminWords", false, "adminWords");
        public final static Property CityId = new Property(11, String.class, "cityId", false, "cityId");
        public final static Property ShopperName = new Property(12, String.class, "shopperName", false, "shopperName");
        public final static Property AlipayConfig = new Property(13, String.class, "alipayConfig", false, "alipayConfig");
        public final static Property KoubeiShopId = new Property(14, String.class, "koubeiShopId", false, "koubeiShopId");
        public final static Property KoubeiShopName = new Property(15, String.class, "koubeiShopName", false, "koubeiShopName");
        /**
         * From this ordinal on, int entries map to INTEGER NOT NULL columns and are bound
         * unconditionally. The String entries mixed among them map to nullable TEXT columns and
         * are bound only when non-null.
         */
        public final static Property CRT_ALIPAY_VERSION_NUM = new Property(16, int.class, "CRT_ALIPAY_VERSION_NUM", false, "CRT_ALIPAY_VERSION_NUM");
        public final static Property CTR_AUTO_ACCEPT_ORDER = new Property(17, int.class, "CTR_AUTO_ACCEPT_ORDER", false, "CTR_AUTO_ACCEPT_ORDER");
        public final static Property CTR_BAG_DESC = new Property(18, String.class, "CTR_BAG_DESC", false, "CTR_BAG_DESC");
        /**
         * This entry and the next are the only double properties. They become REAL NOT NULL
         * columns, are written with bindDouble and are read with getDouble.
         */
        public final static Property CTR_BAG_PRICE = new Property(19, double.class, "CTR_BAG_PRICE", false, "CTR_BAG_PRICE");
        public final static Property CTR_BOX_PRICE = new Property(20, double.class, "CTR_BOX_PRICE", false, "CTR_BOX_PRICE");
        public final static Property CTR_INT = new Property(21, int.class, "CTR_INT", false, "CTR_INT");
        public final static Property CTR_IS_INPUT_PWD = new Property(22, int.class, "CTR_IS_INPUT_PWD", false, "CTR_IS_INPUT_PWD");
        public final static Property CTR_IS_SHOP_PRINT = new Property(23, int.class, "CTR_IS_SHOP_PRINT", false, "CTR_IS_SHOP_PRINT");
        public final static Property CTR_ONLINE_ORDER = new Property(24, int.class, "CTR_ONLINE_ORDER", false, "CTR_ONLINE_ORDER");
        public final static Property CTR_OPEN_PHYSICAL_CARD = new Property(25, int.class, "CTR_OPEN_PHYSICAL_CARD", false, "CTR_OPEN_PHYSICAL_CARD");
        public final static Property CTR_PRINT_ADS = new Property(26, int.class, "CTR_PRINT_ADS", false, "CTR_PRINT_ADS");
        public final static Property CTR_SWEEP_ORDER = new Property(27, int.class, "CTR_SWEEP_ORDER", false, "CTR_SWEEP_ORDER");
        public final static Property CTR_SWEEP_FIRST_PAYMENT = new Property(28, int.class, "CTR_SWEEP_FIRST_PAYMENT", false, "CTR_SWEEP_FIRST_PAYMENT");
        public final static Property CTR_ROOM_PRINT_PAY = new Property(29, int.class, "CTR_ROOM_PRINT_PAY", false, "CTR_ROOM_PRINT_PAY");
        public final static Property CTR_SET_BOX_MONEY = new Property(30, int.class, "CTR_SET_BOX_MONEY", false, "CTR_SET_BOX_MONEY");
        public final static Property CTR_VIP_CHAIN_STORE = new Property(31, int.class, "CTR_VIP_CHAIN_STORE", false, "CTR_VIP_CHAIN_STORE");
        public final static Property CTR_KOUBEI_INTEGRATED_MACHINE = new Property(32, int.class, "CTR_KOUBEI_INTEGRATED_MACHINE", false, "CTR_KOUBEI_INTEGRATED_MACHINE");
        public final static Property CTR_IS_OPEN_TAKE_SCREEN = new Property(33, int.class, "CTR_IS_OPEN_TAKE_SCREEN", false, "CTR_IS_OPEN_TAKE_SCREEN");
        public final static Property CTR_IS_OPEN_MULTIPORT_BROADCAST = new Property(34, int.class, "CTR_IS_OPEN_MULTIPORT_BROADCAST", false, "CTR_IS_OPEN_MULTIPORT_BROADCAST");
        public final static Property CTR_OPEN_INTELLIGENCE_CABINET = new Property(35, int.class, "CTR_OPEN_INTELLIGENCE_CABINET", false, "CTR_OPEN_INTELLIGENCE_CABINET");
        public final static Property IS_OPEN_ORDER_SCREEN = new Property(36, int.class, "IS_OPEN_ORDER_SCREEN", false, "IS_OPEN_ORDER_SCREEN");
        public final static Property UI_BAG_SHOW = new Property(37, int.class, "UI_BAG_SHOW", false, "UI_BAG_SHOW");
        public final static Property UI_DISABLE_MAIN_ADS = new Property(38, int.class, "UI_DISABLE_MAIN_ADS", false, "UI_DISABLE_MAIN_ADS");
        public final static Property UI_IS_DEL_HUNG_PWD = new Property(39, int.class, "UI_IS_DEL_HUNG_PWD", false, "UI_IS_DEL_HUNG_PWD");
        public final static Property UI_IS_HAS_PARKING = new Property(40, int.class, "UI_IS_HAS_PARKING", false, "UI_IS_HAS_PARKING");
        public final static Property UI_IS_HAS_WIFI = new Property(41, int.class, "UI_IS_HAS_WIFI", false, "UI_IS_HAS_WIFI");
        public final static Property UI_IS_SINGLE = new Property(42, int.class, "UI_IS_SINGLE", false, "UI_IS_SINGLE");
        public final static Property UI_ORDER_SEQ_SHOW = new Property(43, int.class, "UI_ORDER_SEQ_SHOW", false, "UI_ORDER_SEQ_SHOW");
        public final static Property UI_OUT_HIDE = new Property(44, int.class, "UI_OUT_HIDE", false, "UI_OUT_HIDE");
        public final static Property CTR_PRINT_OPTION = new Property(45, int.class, "CTR_PRINT_OPTION", false, "CTR_PRINT_OPTION");
        /**
         * Ordinals 46 to 48 are String entries placed between int ones. Their schema columns,
         * binds and reads therefore follow the nullable-text pattern, with its null check, rather
         * than the integer one.
         */
        public final static Property UI_PARKING_PATH = new Property(46, String.class, "UI_PARKING_PATH", false, "UI_PARKING_PATH");
        public final static Property UI_QRCODE_HIDE = new Property(47, String.class, "UI_QRCODE_HIDE", false, "UI_QRCODE_HIDE");
        public final static Property UI_WIFI_PATH = new Property(48, String.class, "UI_WIFI_PATH", false, "UI_WIFI_PATH");
        public final static Property CTR_IS_BILL_PAY_PWD = new Property(49, int.class, "CTR_IS_BILL_PAY_PWD", false, "CTR_IS_BILL_PAY_PWD");
        public final static Property CTR_ORDER_ADD_GOODS_PRINT = new Property(50, int.class, "CTR_ORDER_ADD_GOODS_PRINT", false, "CTR_ORDER_ADD_GOODS_PRINT");
        public final static Property UI_ADD_GOODS_PERMISSION = new Property(51, int.class, "UI_ADD_GOODS_PERMISSION", false, "UI_ADD_GOODS_PERMISSION");
        public final static Property CTR_ELEME_AUTHWAY = new Property(52, int.class, "CTR_ELEME_AUTHWAY", false, "CTR_ELEME_AUTHWAY");
        public final static Property CTR_ALIYUN_MQTT = new Property(53, int.class, "CTR_ALIYUN_MQTT", false, "CTR_ALIYUN_MQTT");
        public final static Property CTR_OPEN_MESSAGE_EMAIL_PUSH = new Property(54, int.class, "CTR_OPEN_MESSAGE_EMAIL_PUSH", false, "CTR_OPEN_MESSAGE_EMAIL_PUSH");
        public final static Property IS_UPDATE_PRICE = new Property(55, int.class, "IS_UPDATE_PRICE", false, "IS_UPDATE_PRICE");
        public final static Property IS_OPEN_HANDOVER = new Property(56, int.class, "IS_OPEN_HANDOVER", false, "IS_OPEN_HANDOVER");
        public final static Property CTR_ONLINE_NEED_HEXIAO = new Property(57, int.class, "CTR_ONLINE_NEED_HEXIAO", false, "CTR_ONLINE_NEED_HEXIAO");
        public final static Property IS_OPEN_WAIMAI = new Property(58, int.class, "IS_OPEN_WAIMAI", false, "IS_OPEN_WAIMAI");
        public final static Property CTR_LINE_UP = new Property(59, int.class, "CTR_LINE_UP", false, "CTR_LINE_UP");
        public final static Property CTR_HAS_BACK_REASON = new Property(60, int.class, "CTR_HAS_BACK_REASON", false, "CTR_HAS_BACK_REASON");
        public final static Property IS_OPEN_MIX_PAY = new Property(61, int.class, "IS_OPEN_MIX_PAY", false, "IS_OPEN_MIX_PAY");
        public final static Property CTR_ONLINE_PRE_ORDER = new Property(62, int.class, "CTR_ONLINE_PRE_ORDER", false, "CTR_ONLINE_PRE_ORDER");
        public final static Property CTR_KOUBEI_DINNER = new Property(63, int.class, "CTR_KOUBEI_DINNER", false, "CTR_KOUBEI_DINNER");
        public final static Property IS_STATISTICS_BASED_ON_PAY_MODEL = new Property(64, int.class, "IS_STATISTICS_BASED_ON_PAY_MODEL", false, "IS_STATISTICS_BASED_ON_PAY_MODEL");
        public final static Property CTR_AND_PAY = new Property(65, int.class, "CTR_AND_PAY", false, "CTR_AND_PAY");
        public final static Property CTR_USE_PAY_PWD = new Property(66, int.class, "CTR_USE_PAY_PWD", false, "CTR_USE_PAY_PWD");
        public final static Property IS_GOODS_PROP_DISCOUNT = new Property(67, int.class, "IS_GOODS_PROP_DISCOUNT", false, "IS_GOODS_PROP_DISCOUNT");
        public final static Property IS_DINNER_FEE_DISCOUNT = new Property(68, int.class, "IS_DINNER_FEE_DISCOUNT", false, "IS_DINNER_FEE_DISCOUNT");
        public final static Property IS_PACK_FEE_DISCOUNT = new Property(69, int.class, "IS_PACK_FEE_DISCOUNT", false, "IS_PACK_FEE_DISCOUNT");
        public final static Property IS_DISTRIBUTION_FEE_DISCOUNT = new Property(70, int.class, "IS_DISTRIBUTION_FEE_DISCOUNT", false, "IS_DISTRIBUTION_FEE_DISCOUNT");
        public final static Property IS_SERVICE_FEE_DISCOUNT = new Property(71, int.class, "IS_SERVICE_FEE_DISCOUNT", false, "IS_SERVICE_FEE_DISCOUNT");
        public final static Property IS_TEMPORARY_DISCOUNT = new Property(72, int.class, "IS_TEMPORARY_DISCOUNT", false, "IS_TEMPORARY_DISCOUNT");
        public final static Property FINANCE_ADJUSTEMENT_SWITCH = new Property(73, int.class, "FINANCE_ADJUSTEMENT_SWITCH", false, "FINANCE_ADJUSTEMENT_SWITCH");
        public final static Property IS_OPEN_INVOICE = new Property(74, int.class, "IS_OPEN_INVOICE", false, "IS_OPEN_INVOICE");
        public final static Property CTR_AI_GOODS_PRICE = new Property(75, int.class, "CTR_AI_GOODS_PRICE", false, "CTR_AI_GOODS_PRICE");
        public final static Property IS_OPEN_ORDER_LOCK = new Property(76, int.class, "IS_OPEN_ORDER_LOCK", false, "IS_OPEN_ORDER_LOCK");
        public final static Property IS_OPEN_APPLY_ORDER_REFUND = new Property(77, int.class, "IS_OPEN_APPLY_ORDER_REFUND", false, "IS_OPEN_APPLY_ORDER_REFUND");
        public final static Property CTR_AI_SUPPLIER = new Property(78, int.class, "CTR_AI_SUPPLIER", false, "CTR_AI_SUPPLIER");
        public final static Property CTR_IS_CLOSE_AI_ONLINE = new Property(79, int.class, "CTR_IS_CLOSE_AI_ONLINE", false, "CTR_IS_CLOSE_AI_ONLINE");
        /**
         * Ordinals 80 through 89 are all String, so each maps to a nullable TEXT column and is
         * bound only when the getter returns non-null.
         */
        public final static Property CTR_AI_MODULE_URL = new Property(80, String.class, "CTR_AI_MODULE_URL", false, "CTR_AI_MODULE_URL");
        public final static Property CTR_AI_HUAWEI_SERVER = new Property(81, String.class, "CTR_AI_HUAWEI_SERVER", false, "CTR_AI_HUAWEI_SERVER");
        /**
         * Typed String despite its IS_ prefix, so it is stored as nullable TEXT rather than a NOT
         * NULL integer. Code reading it from the entity must allow for null.
         */
        public final static Property IS_OPEN_PRINT_ORDERSPLIT_SINGLE = new Property(82, String.class, "IS_OPEN_PRINT_ORDERSPLIT_SINGLE", false, "IS_OPEN_PRINT_ORDERSPLIT_SINGLE");
        public final static Property THIRD_MEMBER_JOIN = new Property(83, String.class, "THIRD_MEMBER_JOIN", false, "THIRD_MEMBER_JOIN");
        public final static Property SMS_PURCHASE_URl = new Property(84, String.class, "SMS_PURCHASE_URl", false, "SMS_PURCHASE_URl");
        /**
         * The column name SERVICE_ID differs from the property name serviceId, so queries built
         * from this Property use the uppercase column name.
         */
        public final static Property ServiceId = new Property(85, String.class, "serviceId", false, "SERVICE_ID");
        /**
         * Same case difference as the entry above: the column is SERVICE_NAME while the entity
         * property is serviceName.
         */
        public final static Property ServiceName = new Property(86, String.class, "serviceName", false, "SERVICE_NAME");
        public final static Property CTR_SWEEP_PAY_PRINT = new Property(87, String.class, "CTR_SWEEP_PAY_PRINT", false, "CTR_SWEEP_PAY_PRINT");
        public final static Property CTR_HAND_POS_LINK = new Property(88, String.class, "CTR_HAND_POS_LINK", false, "CTR_HAND_POS_LINK");
        public final static Property CTR_SHOP_DINNER_FIRST_PAYMENT = new Property(89, String.class, "CTR_SHOP_DINNER_FIRST_PAYMENT", false, "CTR_SHOP_DINNER_FIRST_PAYMENT");
        /**
         * Ordinal 90 is an int that sits between String entries. Its column is therefore INTEGER
         * NOT NULL, and bindValues binds it at parameter 91 with no null check.
         */
        public final static Property SET_POS_LIGHT_MEAL_FORMATS = new Property(90, int.class, "SET_POS_LIGHT_MEAL_FORMATS", false, "SET_POS_LIGHT_MEAL_FORMATS");
        /**
         * Typed String despite its IS_ prefix, so, unlike the int entries on either side, its
         * column accepts NULL.
         */
        public final static Property IS_SHOW_CONSUME_MATERIAL_MARKET = new Property(91, String.class, "IS_SHOW_CONSUME_MATERIAL_MARKET", false, "IS_SHOW_CONSUME_MATERIAL_MARKET");
        public final static Property IS_OPEN_MEMBER_LOGOUT = new Property(92, int.class, "IS_OPEN_MEMBER_LOGOUT", false, "IS_OPEN_MEMBER_LOGOUT");
        /**
         * The column name is_register is lower case, while the Java constant is spelled
         * Is_register. Both refer to ordinal 93.
         */
        public final static Property Is_register = new Property(93, int.class, "is_register", false, "is_register");
        public final static Property IS_ALLOW_ENTER_MEMBER_INFO = new Property(94, int.class, "IS_ALLOW_ENTER_MEMBER_INFO", false, "IS_ALLOW_ENTER_MEMBER_INFO");
        public final static Property CTR_PRINT_SWEEP_ORDER = new Property(95, int.class, "CTR_PRINT_SWEEP_ORDER", false, "CTR_PRINT_SWEEP_ORDER");
        /**
         * This is the last ordinal, 96, so the table has 97 columns and the bind methods end at
         * parameter 97. Another property would take ordinal 97, a matching DDL column, bind
         * position 98 and cursor position offset + 97.
         */
        public final static Property IS_OPEN_ESTIMATE_SPECIFICATIONS = new Property(96, int.class, "IS_OPEN_ESTIMATE_SPECIFICATIONS", false, "IS_OPEN_ESTIMATE_SPECIFICATIONS");
    };


    /**
     * Used without a DaoSession. The DaoConfig supplies the column metadata and statements the
     * base class works with.
     */
    public ShopperDetailDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware variant: the base class keeps the given DaoSession alongside the config.
     */
    public ShopperDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false, SQLite raises an error for an existing table.
        // Neither form alters a table that is already there, so columns added to Properties later
        // do not reach an old database through this method.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order must match the Properties ordinals, because rows are read back by
        // position. Every primitive field gets NOT NULL, and every object field is left nullable.
        // SHOP_ID also carries UNIQUE: SQLite accepts several rows with NULL there, but a plain
        // INSERT of a second row with the same non-null value fails, while INSERT OR REPLACE
        // deletes the older row first.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_shopper_detail\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"result\" INTEGER NOT NULL ," + // 1: result
                "\"remoteTime\" INTEGER NOT NULL ," + // 2: remoteTime
                "\"SHOP_ID\" TEXT UNIQUE ," + // 3: shop_id
                "\"shopper_id\" TEXT," + // 4: shopper_id
                "\"shopName\" TEXT," + // 5: shopName
                "\"minLogo\" TEXT," + // 6: minLogo
                "\"bigLogo\" TEXT," + // 7: bigLogo
                "\"shopperWords\" TEXT," + // 8: shopperWords
                "\"address\" TEXT," + // 9: address
                "\"adminWords\" TEXT," + // 10: adminWords
                "\"cityId\" TEXT," + // 11: cityId
                "\"shopperName\" TEXT," + // 12: shopperName
                "\"alipayConfig\" TEXT," + // 13: alipayConfig
                "\"koubeiShopId\" TEXT," + // 14: koubeiShopId
                "\"koubeiShopName\" TEXT," + // 15: koubeiShopName
                "\"CRT_ALIPAY_VERSION_NUM\" INTEGER NOT NULL ," + // 16: CRT_ALIPAY_VERSION_NUM
                "\"CTR_AUTO_ACCEPT_ORDER\" INTEGER NOT NULL ," + // 17: CTR_AUTO_ACCEPT_ORDER
                "\"CTR_BAG_DESC\" TEXT," + // 18: CTR_BAG_DESC
                "\"CTR_BAG_PRICE\" REAL NOT NULL ," + // 19: CTR_BAG_PRICE
                "\"CTR_BOX_PRICE\" REAL NOT NULL ," + // 20: CTR_BOX_PRICE
                "\"CTR_INT\" INTEGER NOT NULL ," + // 21: CTR_INT
                "\"CTR_IS_INPUT_PWD\" INTEGER NOT NULL ," + // 22: CTR_IS_INPUT_PWD
                "\"CTR_IS_SHOP_PRINT\" INTEGER NOT NULL ," + // 23: CTR_IS_SHOP_PRINT
                "\"CTR_ONLINE_ORDER\" INTEGER NOT NULL ," + // 24: CTR_ONLINE_ORDER
                "\"CTR_OPEN_PHYSICAL_CARD\" INTEGER NOT NULL ," + // 25: CTR_OPEN_PHYSICAL_CARD
                "\"CTR_PRINT_ADS\" INTEGER NOT NULL ," + // 26: CTR_PRINT_ADS
                "\"CTR_SWEEP_ORDER\" INTEGER NOT NULL ," + // 27: CTR_SWEEP_ORDER
                "\"CTR_SWEEP_FIRST_PAYMENT\" INTEGER NOT NULL ," + // 28: CTR_SWEEP_FIRST_PAYMENT
                "\"CTR_ROOM_PRINT_PAY\" INTEGER NOT NULL ," + // 29: CTR_ROOM_PRINT_PAY
                "\"CTR_SET_BOX_MONEY\" INTEGER NOT NULL ," + // 30: CTR_SET_BOX_MONEY
                "\"CTR_VIP_CHAIN_STORE\" INTEGER NOT NULL ," + // 31: CTR_VIP_CHAIN_STORE
                "\"CTR_KOUBEI_INTEGRATED_MACHINE\" INTEGER NOT NULL ," + // 32: CTR_KOUBEI_INTEGRATED_MACHINE
                "\"CTR_IS_OPEN_TAKE_SCREEN\" INTEGER NOT NULL ," + // 33: CTR_IS_OPEN_TAKE_SCREEN
                "\"CTR_IS_OPEN_MULTIPORT_BROADCAST\" INTEGER NOT NULL ," + // 34: CTR_IS_OPEN_MULTIPORT_BROADCAST
                "\"CTR_OPEN_INTELLIGENCE_CABINET\" INTEGER NOT NULL ," + // 35: CTR_OPEN_INTELLIGENCE_CABINET
                "\"IS_OPEN_ORDER_SCREEN\" INTEGER NOT NULL ," + // 36: IS_OPEN_ORDER_SCREEN
                "\"UI_BAG_SHOW\" INTEGER NOT NULL ," + // 37: UI_BAG_SHOW
                "\"UI_DISABLE_MAIN_ADS\" INTEGER NOT NULL ," + // 38: UI_DISABLE_MAIN_ADS
                "\"UI_IS_DEL_HUNG_PWD\" INTEGER NOT NULL ," + // 39: UI_IS_DEL_HUNG_PWD
                "\"UI_IS_HAS_PARKING\" INTEGER NOT NULL ," + // 40: UI_IS_HAS_PARKING
                "\"UI_IS_HAS_WIFI\" INTEGER NOT NULL ," + // 41: UI_IS_HAS_WIFI
                "\"UI_IS_SINGLE\" INTEGER NOT NULL ," + // 42: UI_IS_SINGLE
                "\"UI_ORDER_SEQ_SHOW\" INTEGER NOT NULL ," + // 43: UI_ORDER_SEQ_SHOW
                "\"UI_OUT_HIDE\" INTEGER NOT NULL ," + // 44: UI_OUT_HIDE
                "\"CTR_PRINT_OPTION\" INTEGER NOT NULL ," + // 45: CTR_PRINT_OPTION
                "\"UI_PARKING_PATH\" TEXT," + // 46: UI_PARKING_PATH
                "\"UI_QRCODE_HIDE\" TEXT," + // 47: UI_QRCODE_HIDE
                "\"UI_WIFI_PATH\" TEXT," + // 48: UI_WIFI_PATH
                "\"CTR_IS_BILL_PAY_PWD\" INTEGER NOT NULL ," + // 49: CTR_IS_BILL_PAY_PWD
                "\"CTR_ORDER_ADD_GOODS_PRINT\" INTEGER NOT NULL ," + // 50: CTR_ORDER_ADD_GOODS_PRINT
                "\"UI_ADD_GOODS_PERMISSION\" INTEGER NOT NULL ," + // 51: UI_ADD_GOODS_PERMISSION
                "\"CTR_ELEME_AUTHWAY\" INTEGER NOT NULL ," + // 52: CTR_ELEME_AUTHWAY
                "\"CTR_ALIYUN_MQTT\" INTEGER NOT NULL ," + // 53: CTR_ALIYUN_MQTT
                "\"CTR_OPEN_MESSAGE_EMAIL_PUSH\" INTEGER NOT NULL ," + // 54: CTR_OPEN_MESSAGE_EMAIL_PUSH
                "\"IS_UPDATE_PRICE\" INTEGER NOT NULL ," + // 55: IS_UPDATE_PRICE
                "\"IS_OPEN_HANDOVER\" INTEGER NOT NULL ," + // 56: IS_OPEN_HANDOVER
                "\"CTR_ONLINE_NEED_HEXIAO\" INTEGER NOT NULL ," + // 57: CTR_ONLINE_NEED_HEXIAO
                "\"IS_OPEN_WAIMAI\" INTEGER NOT NULL ," + // 58: IS_OPEN_WAIMAI
                "\"CTR_LINE_UP\" INTEGER NOT NULL ," + // 59: CTR_LINE_UP
                "\"CTR_HAS_BACK_REASON\" INTEGER NOT NULL ," + // 60: CTR_HAS_BACK_REASON
                "\"IS_OPEN_MIX_PAY\" INTEGER NOT NULL ," + // 61: IS_OPEN_MIX_PAY
                "\"CTR_ONLINE_PRE_ORDER\" INTEGER NOT NULL ," + // 62: CTR_ONLINE_PRE_ORDER
                "\"CTR_KOUBEI_DINNER\" INTEGER NOT NULL ," + // 63: CTR_KOUBEI_DINNER
                "\"IS_STATISTICS_BASED_ON_PAY_MODEL\" INTEGER NOT NULL ," + // 64: IS_STATISTICS_BASED_ON_PAY_MODEL
                "\"CTR_AND_PAY\" INTEGER NOT NULL ," + // 65: CTR_AND_PAY
                "\"CTR_USE_PAY_PWD\" INTEGER NOT NULL ," + // 66: CTR_USE_PAY_PWD
                "\"IS_GOODS_PROP_DISCOUNT\" INTEGER NOT NULL ," + // 67: IS_GOODS_PROP_DISCOUNT
                "\"IS_DINNER_FEE_DISCOUNT\" INTEGER NOT NULL ," + // 68: IS_DINNER_FEE_DISCOUNT
                "\"IS_PACK_FEE_DISCOUNT\" INTEGER NOT NULL ," + // 69: IS_PACK_FEE_DISCOUNT
                "\"IS_DISTRIBUTION_FEE_DISCOUNT\" INTEGER NOT NULL ," + // 70: IS_DISTRIBUTION_FEE_DISCOUNT
                "\"IS_SERVICE_FEE_DISCOUNT\" INTEGER NOT NULL ," + // 71: IS_SERVICE_FEE_DISCOUNT
                "\"IS_TEMPORARY_DISCOUNT\" INTEGER NOT NULL ," + // 72: IS_TEMPORARY_DISCOUNT
                "\"FINANCE_ADJUSTEMENT_SWITCH\" INTEGER NOT NULL ," + // 73: FINANCE_ADJUSTEMENT_SWITCH
                "\"IS_OPEN_INVOICE\" INTEGER NOT NULL ," + // 74: IS_OPEN_INVOICE
                "\"CTR_AI_GOODS_PRICE\" INTEGER NOT NULL ," + // 75: CTR_AI_GOODS_PRICE
                "\"IS_OPEN_ORDER_LOCK\" INTEGER NOT NULL ," + // 76: IS_OPEN_ORDER_LOCK
                "\"IS_OPEN_APPLY_ORDER_REFUND\" INTEGER NOT NULL ," + // 77: IS_OPEN_APPLY_ORDER_REFUND
                "\"CTR_AI_SUPPLIER\" INTEGER NOT NULL ," + // 78: CTR_AI_SUPPLIER
                "\"CTR_IS_CLOSE_AI_ONLINE\" INTEGER NOT NULL ," + // 79: CTR_IS_CLOSE_AI_ONLINE
                "\"CTR_AI_MODULE_URL\" TEXT," + // 80: CTR_AI_MODULE_URL
                "\"CTR_AI_HUAWEI_SERVER\" TEXT," + // 81: CTR_AI_HUAWEI_SERVER
                "\"IS_OPEN_PRINT_ORDERSPLIT_SINGLE\" TEXT," + // 82: IS_OPEN_PRINT_ORDERSPLIT_SINGLE
                "\"THIRD_MEMBER_JOIN\" TEXT," + // 83: THIRD_MEMBER_JOIN
                "\"SMS_PURCHASE_URl\" TEXT," + // 84: SMS_PURCHASE_URl
                "\"SERVICE_ID\" TEXT," + // 85: serviceId
                "\"SERVICE_NAME\" TEXT," + // 86: serviceName
                "\"CTR_SWEEP_PAY_PRINT\" TEXT," + // 87: CTR_SWEEP_PAY_PRINT
                "\"CTR_HAND_POS_LINK\" TEXT," + // 88: CTR_HAND_POS_LINK
                "\"CTR_SHOP_DINNER_FIRST_PAYMENT\" TEXT," + // 89: CTR_SHOP_DINNER_FIRST_PAYMENT
                "\"SET_POS_LIGHT_MEAL_FORMATS\" INTEGER NOT NULL ," + // 90: SET_POS_LIGHT_MEAL_FORMATS
                "\"IS_SHOW_CONSUME_MATERIAL_MARKET\" TEXT," + // 91: IS_SHOW_CONSUME_MATERIAL_MARKET
                "\"IS_OPEN_MEMBER_LOGOUT\" INTEGER NOT NULL ," + // 92: IS_OPEN_MEMBER_LOGOUT
                "\"is_register\" INTEGER NOT NULL ," + // 93: Is_register
                "\"IS_ALLOW_ENTER_MEMBER_INFO\" INTEGER NOT NULL ," + // 94: IS_ALLOW_ENTER_MEMBER_INFO
                "\"CTR_PRINT_SWEEP_ORDER\" INTEGER NOT NULL ," + // 95: CTR_PRINT_SWEEP_ORDER
                "\"IS_OPEN_ESTIMATE_SPECIFICATIONS\" INTEGER NOT NULL );"); // 96: IS_OPEN_ESTIMATE_SPECIFICATIONS
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so that dropping an absent table is not an error.
        // With false, SQLite fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_shopper_detail\"";
        // Removes the schema and every stored row together. createTable has to run again before
        // the DAO can store anything.
        db.execSQL(sql);
    }

    /**
     * Fills the base class's write statement from one entity, with parameter n taking the property
     * of ordinal n − 1. For example, autoid goes to 1, SET_POS_LIGHT_MEAL_FORMATS to 91 and the
     * last property to 97. This overload serves greenDAO's Database abstraction, and its body must
     * stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopperDetail entity) {
        // Resets every parameter to NULL first. Null object fields are skipped rather than bound,
        // so without this reset a reused statement would still hold the previous entity's value
        // for any field that is null now.
        stmt.clearBindings();

        // If autoid is null, parameter 1 stays NULL, and an insert into the INTEGER PRIMARY KEY
        // column makes SQLite pick a new row id, which updateKeyAfterInsert copies back. A
        // non-null autoid is stored as given, and a plain insert with an id that already exists
        // fails on the key.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // The boolean is encoded as 1L for true and 0L for false. readEntity decodes it with a
        // nonzero test, so the round trip keeps the value.
        stmt.bindLong(2, entity.getResult() ? 1L : 0L);
        // Primitive getters are bound without any null check, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getRemoteTime());

        // Parameter 4 is ordinal 3, the UNIQUE column. An entity whose shop_id equals an existing
        // row's value makes a plain insert fail, while a null shop_id leaves the parameter NULL
        // and never conflicts.
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(4, shop_id);
        }

        // Every String field follows one pattern: read the getter once into a local, bind it if
        // non-null, and otherwise leave the NULL set by clearBindings.
        String shopper_id = entity.getShopper_id();
        if (shopper_id != null) {
            stmt.bindString(5, shopper_id);
        }

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(6, shopName);
        }

        String minLogo = entity.getMinLogo();
        if (minLogo != null) {
            stmt.bindString(7, minLogo);
        }

        String bigLogo = entity.getBigLogo();
        if (bigLogo != null) {
            stmt.bindString(8, bigLogo);
        }

        String shopperWords = entity.getShopperWords();
        if (shopperWords != null) {
            stmt.bindString(9, shopperWords);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }

        String adminWords = entity.getAdminWords();
        if (adminWords != null) {
            stmt.bindString(11, adminWords);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(12, cityId);
        }

        String shopperName = entity.getShopperName();
        if (shopperName != null) {
            stmt.bindString(13, shopperName);
        }

        String alipayConfig = entity.getAlipayConfig();
        if (alipayConfig != null) {
            stmt.bindString(14, alipayConfig);
        }

        String koubeiShopId = entity.getKoubeiShopId();
        if (koubeiShopId != null) {
            stmt.bindString(15, koubeiShopId);
        }

        String koubeiShopName = entity.getKoubeiShopName();
        if (koubeiShopName != null) {
            stmt.bindString(16, koubeiShopName);
        }
        // Parameters 17 and 18 take int getters widened to long by bindLong. Any int fits in a
        // long, so no range check is needed.
        stmt.bindLong(17, entity.getCRT_ALIPAY_VERSION_NUM());
        stmt.bindLong(18, entity.getCTR_AUTO_ACCEPT_ORDER());

        // Ordinal 18 is a String placed between int and double fields, so it keeps the null guard
        // that its neighbours do not need.
        String CTR_BAG_DESC = entity.getCTR_BAG_DESC();
        if (CTR_BAG_DESC != null) {
            stmt.bindString(19, CTR_BAG_DESC);
        }
        // The two double fields go through bindDouble into REAL columns, so a fractional value
        // such as 1.5 is stored and read back as 1.5.
        stmt.bindDouble(20, entity.getCTR_BAG_PRICE());
        stmt.bindDouble(21, entity.getCTR_BOX_PRICE());
        // Parameters 22 through 46 carry the int ordinals 21 through 45 in order, each at its
        // ordinal plus one. For example, parameter 46 holds ordinal 45.
        stmt.bindLong(22, entity.getCTR_INT());
        stmt.bindLong(23, entity.getCTR_IS_INPUT_PWD());
        stmt.bindLong(24, entity.getCTR_IS_SHOP_PRINT());
        stmt.bindLong(25, entity.getCTR_ONLINE_ORDER());
        stmt.bindLong(26, entity.getCTR_OPEN_PHYSICAL_CARD());
        stmt.bindLong(27, entity.getCTR_PRINT_ADS());
        stmt.bindLong(28, entity.getCTR_SWEEP_ORDER());
        stmt.bindLong(29, entity.getCTR_SWEEP_FIRST_PAYMENT());
        stmt.bindLong(30, entity.getCTR_ROOM_PRINT_PAY());
        stmt.bindLong(31, entity.getCTR_SET_BOX_MONEY());
        stmt.bindLong(32, entity.getCTR_VIP_CHAIN_STORE());
        stmt.bindLong(33, entity.getCTR_KOUBEI_INTEGRATED_MACHINE());
        stmt.bindLong(34, entity.getCTR_IS_OPEN_TAKE_SCREEN());
        stmt.bindLong(35, entity.getCTR_IS_OPEN_MULTIPORT_BROADCAST());
        stmt.bindLong(36, entity.getCTR_OPEN_INTELLIGENCE_CABINET());
        stmt.bindLong(37, entity.getIS_OPEN_ORDER_SCREEN());
        stmt.bindLong(38, entity.getUI_BAG_SHOW());
        stmt.bindLong(39, entity.getUI_DISABLE_MAIN_ADS());
        stmt.bindLong(40, entity.getUI_IS_DEL_HUNG_PWD());
        stmt.bindLong(41, entity.getUI_IS_HAS_PARKING());
        stmt.bindLong(42, entity.getUI_IS_HAS_WIFI());
        stmt.bindLong(43, entity.getUI_IS_SINGLE());
        stmt.bindLong(44, entity.getUI_ORDER_SEQ_SHOW());
        stmt.bindLong(45, entity.getUI_OUT_HIDE());
        stmt.bindLong(46, entity.getCTR_PRINT_OPTION());

        // Parameters 47 to 49 carry the String ordinals 46 to 48. Each is left NULL when its
        // getter returns null.
        String UI_PARKING_PATH = entity.getUI_PARKING_PATH();
        if (UI_PARKING_PATH != null) {
            stmt.bindString(47, UI_PARKING_PATH);
        }

        String UI_QRCODE_HIDE = entity.getUI_QRCODE_HIDE();
        if (UI_QRCODE_HIDE != null) {
            stmt.bindString(48, UI_QRCODE_HIDE);
        }

        String UI_WIFI_PATH = entity.getUI_WIFI_PATH();
        if (UI_WIFI_PATH != null) {
            stmt.bindString(49, UI_WIFI_PATH);
        }
        // Parameters 50 through 80 carry the int ordinals 49 to 79 in sequence, with no gaps and
        // no null checks.
        stmt.bindLong(50, entity.getCTR_IS_BILL_PAY_PWD());
        stmt.bindLong(51, entity.getCTR_ORDER_ADD_GOODS_PRINT());
        stmt.bindLong(52, entity.getUI_ADD_GOODS_PERMISSION());
        stmt.bindLong(53, entity.getCTR_ELEME_AUTHWAY());
        stmt.bindLong(54, entity.getCTR_ALIYUN_MQTT());
        stmt.bindLong(55, entity.getCTR_OPEN_MESSAGE_EMAIL_PUSH());
        stmt.bindLong(56, entity.getIS_UPDATE_PRICE());
        stmt.bindLong(57, entity.getIS_OPEN_HANDOVER());
        stmt.bindLong(58, entity.getCTR_ONLINE_NEED_HEXIAO());
        stmt.bindLong(59, entity.getIS_OPEN_WAIMAI());
        stmt.bindLong(60, entity.getCTR_LINE_UP());
        stmt.bindLong(61, entity.getCTR_HAS_BACK_REASON());
        stmt.bindLong(62, entity.getIS_OPEN_MIX_PAY());
        stmt.bindLong(63, entity.getCTR_ONLINE_PRE_ORDER());
        stmt.bindLong(64, entity.getCTR_KOUBEI_DINNER());
        stmt.bindLong(65, entity.getIS_STATISTICS_BASED_ON_PAY_MODEL());
        stmt.bindLong(66, entity.getCTR_AND_PAY());
        stmt.bindLong(67, entity.getCTR_USE_PAY_PWD());
        stmt.bindLong(68, entity.getIS_GOODS_PROP_DISCOUNT());
        stmt.bindLong(69, entity.getIS_DINNER_FEE_DISCOUNT());
        stmt.bindLong(70, entity.getIS_PACK_FEE_DISCOUNT());
        stmt.bindLong(71, entity.getIS_DISTRIBUTION_FEE_DISCOUNT());
        stmt.bindLong(72, entity.getIS_SERVICE_FEE_DISCOUNT());
        stmt.bindLong(73, entity.getIS_TEMPORARY_DISCOUNT());
        stmt.bindLong(74, entity.getFINANCE_ADJUSTEMENT_SWITCH());
        stmt.bindLong(75, entity.getIS_OPEN_INVOICE());
        stmt.bindLong(76, entity.getCTR_AI_GOODS_PRICE());
        stmt.bindLong(77, entity.getIS_OPEN_ORDER_LOCK());
        stmt.bindLong(78, entity.getIS_OPEN_APPLY_ORDER_REFUND());
        stmt.bindLong(79, entity.getCTR_AI_SUPPLIER());
        stmt.bindLong(80, entity.getCTR_IS_CLOSE_AI_ONLINE());

        // Parameters 81 to 90 carry the String ordinals 80 to 89. All are optional, and each null
        // one is stored as NULL.
        String CTR_AI_MODULE_URL = entity.getCTR_AI_MODULE_URL();
        if (CTR_AI_MODULE_URL != null) {
            stmt.bindString(81, CTR_AI_MODULE_URL);
        }

        String CTR_AI_HUAWEI_SERVER = entity.getCTR_AI_HUAWEI_SERVER();
        if (CTR_AI_HUAWEI_SERVER != null) {
            stmt.bindString(82, CTR_AI_HUAWEI_SERVER);
        }

        // Although named like a switch, this value is a String that may be null, which is why it
        // gets the same guard as the text fields.
        String IS_OPEN_PRINT_ORDERSPLIT_SINGLE = entity.getIS_OPEN_PRINT_ORDERSPLIT_SINGLE();
        if (IS_OPEN_PRINT_ORDERSPLIT_SINGLE != null) {
            stmt.bindString(83, IS_OPEN_PRINT_ORDERSPLIT_SINGLE);
        }

        String THIRD_MEMBER_JOIN = entity.getTHIRD_MEMBER_JOIN();
        if (THIRD_MEMBER_JOIN != null) {
            stmt.bindString(84, THIRD_MEMBER_JOIN);
        }

        String SMS_PURCHASE_URl = entity.getSMS_PURCHASE_URl();
        if (SMS_PURCHASE_URl != null) {
            stmt.bindString(85, SMS_PURCHASE_URl);
        }

        // serviceId fills parameter 86, matching ordinal 85 and the SERVICE_ID column in the
        // schema.
        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(86, serviceId);
        }

        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(87, serviceName);
        }

        String CTR_SWEEP_PAY_PRINT = entity.getCTR_SWEEP_PAY_PRINT();
        if (CTR_SWEEP_PAY_PRINT != null) {
            stmt.bindString(88, CTR_SWEEP_PAY_PRINT);
        }

        String CTR_HAND_POS_LINK = entity.getCTR_HAND_POS_LINK();
        if (CTR_HAND_POS_LINK != null) {
            stmt.bindString(89, CTR_HAND_POS_LINK);
        }

        // Parameter 90 is the last of the ten consecutive optional text values, ordinal 89.
        String CTR_SHOP_DINNER_FIRST_PAYMENT = entity.getCTR_SHOP_DINNER_FIRST_PAYMENT();
        if (CTR_SHOP_DINNER_FIRST_PAYMENT != null) {
            stmt.bindString(90, CTR_SHOP_DINNER_FIRST_PAYMENT);
        }
        // Ordinal 90 is an int among strings, so it is bound unconditionally at 91, and its column
        // never holds NULL.
        stmt.bindLong(91, entity.getSET_POS_LIGHT_MEAL_FORMATS());

        // A String despite the IS_ prefix. It is bound at 92 only when non-null.
        String IS_SHOW_CONSUME_MATERIAL_MARKET = entity.getIS_SHOW_CONSUME_MATERIAL_MARKET();
        if (IS_SHOW_CONSUME_MATERIAL_MARKET != null) {
            stmt.bindString(92, IS_SHOW_CONSUME_MATERIAL_MARKET);
        }
        // The last five parameters, 93 to 97, are ints. Parameter 97 is the final placeholder for
        // the 97 table columns. For an update, the row key is bound by the base class, not here.
        stmt.bindLong(93, entity.getIS_OPEN_MEMBER_LOGOUT());
        stmt.bindLong(94, entity.getIs_register());
        stmt.bindLong(95, entity.getIS_ALLOW_ENTER_MEMBER_INFO());
        stmt.bindLong(96, entity.getCTR_PRINT_SWEEP_ORDER());
        // Ordinal 96 at parameter 97 closes the mapping. A bind index above 97 would have no
        // matching placeholder in a statement built from these Properties.
        stmt.bindLong(97, entity.getIS_OPEN_ESTIMATE_SPECIFICATIONS());
    }

    /**
     * Same mapping for Android's own SQLiteStatement. Any change to one overload must be mirrored
     * in the other, or writes through the two paths would put values into different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopperDetail entity) {
        // The same NULL reset as in the other overload, for the same reason: skipped null fields
        // must not inherit a previous entity's value.
        stmt.clearBindings();

        // A null key is left unbound here too, so SQLite assigns the row id on insert.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // Same 1/0 boolean encoding as the Database overload.
        stmt.bindLong(2, entity.getResult() ? 1L : 0L);
        stmt.bindLong(3, entity.getRemoteTime());

        // Parameter 4 is the UNIQUE SHOP_ID column. A null value stays NULL and does not collide
        // with other NULL rows.
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(4, shop_id);
        }

        String shopper_id = entity.getShopper_id();
        if (shopper_id != null) {
            stmt.bindString(5, shopper_id);
        }

        String shopName = entity.getShopName();
        if (shopName != null) {
            stmt.bindString(6, shopName);
        }

        String minLogo = entity.getMinLogo();
        if (minLogo != null) {
            stmt.bindString(7, minLogo);
        }

        String bigLogo = entity.getBigLogo();
        if (bigLogo != null) {
            stmt.bindString(8, bigLogo);
        }

        String shopperWords = entity.getShopperWords();
        if (shopperWords != null) {
            stmt.bindString(9, shopperWords);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }

        String adminWords = entity.getAdminWords();
        if (adminWords != null) {
            stmt.bindString(11, adminWords);
        }

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(12, cityId);
        }

        String shopperName = entity.getShopperName();
        if (shopperName != null) {
            stmt.bindString(13, shopperName);
        }

        String alipayConfig = entity.getAlipayConfig();
        if (alipayConfig != null) {
            stmt.bindString(14, alipayConfig);
        }

        String koubeiShopId = entity.getKoubeiShopId();
        if (koubeiShopId != null) {
            stmt.bindString(15, koubeiShopId);
        }

        String koubeiShopName = entity.getKoubeiShopName();
        if (koubeiShopName != null) {
            stmt.bindString(16, koubeiShopName);
        }
        // These int values go to parameters 17 and 18, just as in the other overload.
        stmt.bindLong(17, entity.getCRT_ALIPAY_VERSION_NUM());
        stmt.bindLong(18, entity.getCTR_AUTO_ACCEPT_ORDER());

        String CTR_BAG_DESC = entity.getCTR_BAG_DESC();
        if (CTR_BAG_DESC != null) {
            stmt.bindString(19, CTR_BAG_DESC);
        }
        // REAL parameters 20 and 21 take the two doubles unchanged.
        stmt.bindDouble(20, entity.getCTR_BAG_PRICE());
        stmt.bindDouble(21, entity.getCTR_BOX_PRICE());
        // Parameters 22 to 46 are unconditional int binds, at ordinal plus one.
        stmt.bindLong(22, entity.getCTR_INT());
        stmt.bindLong(23, entity.getCTR_IS_INPUT_PWD());
        stmt.bindLong(24, entity.getCTR_IS_SHOP_PRINT());
        stmt.bindLong(25, entity.getCTR_ONLINE_ORDER());
        stmt.bindLong(26, entity.getCTR_OPEN_PHYSICAL_CARD());
        stmt.bindLong(27, entity.getCTR_PRINT_ADS());
        stmt.bindLong(28, entity.getCTR_SWEEP_ORDER());
        stmt.bindLong(29, entity.getCTR_SWEEP_FIRST_PAYMENT());
        stmt.bindLong(30, entity.getCTR_ROOM_PRINT_PAY());
        stmt.bindLong(31, entity.getCTR_SET_BOX_MONEY());
        stmt.bindLong(32, entity.getCTR_VIP_CHAIN_STORE());
        stmt.bindLong(33, entity.getCTR_KOUBEI_INTEGRATED_MACHINE());
        stmt.bindLong(34, entity.getCTR_IS_OPEN_TAKE_SCREEN());
        stmt.bindLong(35, entity.getCTR_IS_OPEN_MULTIPORT_BROADCAST());
        stmt.bindLong(36, entity.getCTR_OPEN_INTELLIGENCE_CABINET());
        stmt.bindLong(37, entity.getIS_OPEN_ORDER_SCREEN());
        stmt.bindLong(38, entity.getUI_BAG_SHOW());
        stmt.bindLong(39, entity.getUI_DISABLE_MAIN_ADS());
        stmt.bindLong(40, entity.getUI_IS_DEL_HUNG_PWD());
        stmt.bindLong(41, entity.getUI_IS_HAS_PARKING());
        stmt.bindLong(42, entity.getUI_IS_HAS_WIFI());
        stmt.bindLong(43, entity.getUI_IS_SINGLE());
        stmt.bindLong(44, entity.getUI_ORDER_SEQ_SHOW());
        stmt.bindLong(45, entity.getUI_OUT_HIDE());
        stmt.bindLong(46, entity.getCTR_PRINT_OPTION());

        // Parameters 47 to 49 are the optional text values for ordinals 46 to 48.
        String UI_PARKING_PATH = entity.getUI_PARKING_PATH();
        if (UI_PARKING_PATH != null) {
            stmt.bindString(47, UI_PARKING_PATH);
        }

        String UI_QRCODE_HIDE = entity.getUI_QRCODE_HIDE();
        if (UI_QRCODE_HIDE != null) {
            stmt.bindString(48, UI_QRCODE_HIDE);
        }

        String UI_WIFI_PATH = entity.getUI_WIFI_PATH();
        if (UI_WIFI_PATH != null) {
            stmt.bindString(49, UI_WIFI_PATH);
        }
        // Parameters 50 to 80 are unconditional int binds for ordinals 49 to 79.
        stmt.bindLong(50, entity.getCTR_IS_BILL_PAY_PWD());
        stmt.bindLong(51, entity.getCTR_ORDER_ADD_GOODS_PRINT());
        stmt.bindLong(52, entity.getUI_ADD_GOODS_PERMISSION());
        stmt.bindLong(53, entity.getCTR_ELEME_AUTHWAY());
        stmt.bindLong(54, entity.getCTR_ALIYUN_MQTT());
        stmt.bindLong(55, entity.getCTR_OPEN_MESSAGE_EMAIL_PUSH());
        stmt.bindLong(56, entity.getIS_UPDATE_PRICE());
        stmt.bindLong(57, entity.getIS_OPEN_HANDOVER());
        stmt.bindLong(58, entity.getCTR_ONLINE_NEED_HEXIAO());
        stmt.bindLong(59, entity.getIS_OPEN_WAIMAI());
        stmt.bindLong(60, entity.getCTR_LINE_UP());
        stmt.bindLong(61, entity.getCTR_HAS_BACK_REASON());
        stmt.bindLong(62, entity.getIS_OPEN_MIX_PAY());
        stmt.bindLong(63, entity.getCTR_ONLINE_PRE_ORDER());
        stmt.bindLong(64, entity.getCTR_KOUBEI_DINNER());
        stmt.bindLong(65, entity.getIS_STATISTICS_BASED_ON_PAY_MODEL());
        stmt.bindLong(66, entity.getCTR_AND_PAY());
        stmt.bindLong(67, entity.getCTR_USE_PAY_PWD());
        stmt.bindLong(68, entity.getIS_GOODS_PROP_DISCOUNT());
        stmt.bindLong(69, entity.getIS_DINNER_FEE_DISCOUNT());
        stmt.bindLong(70, entity.getIS_PACK_FEE_DISCOUNT());
        stmt.bindLong(71, entity.getIS_DISTRIBUTION_FEE_DISCOUNT());
        stmt.bindLong(72, entity.getIS_SERVICE_FEE_DISCOUNT());
        stmt.bindLong(73, entity.getIS_TEMPORARY_DISCOUNT());
        stmt.bindLong(74, entity.getFINANCE_ADJUSTEMENT_SWITCH());
        stmt.bindLong(75, entity.getIS_OPEN_INVOICE());
        stmt.bindLong(76, entity.getCTR_AI_GOODS_PRICE());
        stmt.bindLong(77, entity.getIS_OPEN_ORDER_LOCK());
        stmt.bindLong(78, entity.getIS_OPEN_APPLY_ORDER_REFUND());
        stmt.bindLong(79, entity.getCTR_AI_SUPPLIER());
        stmt.bindLong(80, entity.getCTR_IS_CLOSE_AI_ONLINE());

        // Parameters 81 to 90 hold optional text, each skipped when null.
        String CTR_AI_MODULE_URL = entity.getCTR_AI_MODULE_URL();
        if (CTR_AI_MODULE_URL != null) {
            stmt.bindString(81, CTR_AI_MODULE_URL);
        }

        String CTR_AI_HUAWEI_SERVER = entity.getCTR_AI_HUAWEI_SERVER();
        if (CTR_AI_HUAWEI_SERVER != null) {
            stmt.bindString(82, CTR_AI_HUAWEI_SERVER);
        }

        String IS_OPEN_PRINT_ORDERSPLIT_SINGLE = entity.getIS_OPEN_PRINT_ORDERSPLIT_SINGLE();
        if (IS_OPEN_PRINT_ORDERSPLIT_SINGLE != null) {
            stmt.bindString(83, IS_OPEN_PRINT_ORDERSPLIT_SINGLE);
        }

        String THIRD_MEMBER_JOIN = entity.getTHIRD_MEMBER_JOIN();
        if (THIRD_MEMBER_JOIN != null) {
            stmt.bindString(84, THIRD_MEMBER_JOIN);
        }

        String SMS_PURCHASE_URl = entity.getSMS_PURCHASE_URl();
        if (SMS_PURCHASE_URl != null) {
            stmt.bindString(85, SMS_PURCHASE_URl);
        }

        String serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindString(86, serviceId);
        }

        String serviceName = entity.getServiceName();
        if (serviceName != null) {
            stmt.bindString(87, serviceName);
        }

        String CTR_SWEEP_PAY_PRINT = entity.getCTR_SWEEP_PAY_PRINT();
        if (CTR_SWEEP_PAY_PRINT != null) {
            stmt.bindString(88, CTR_SWEEP_PAY_PRINT);
        }

        String CTR_HAND_POS_LINK = entity.getCTR_HAND_POS_LINK();
        if (CTR_HAND_POS_LINK != null) {
            stmt.bindString(89, CTR_HAND_POS_LINK);
        }

        String CTR_SHOP_DINNER_FIRST_PAYMENT = entity.getCTR_SHOP_DINNER_FIRST_PAYMENT();
        if (CTR_SHOP_DINNER_FIRST_PAYMENT != null) {
            stmt.bindString(90, CTR_SHOP_DINNER_FIRST_PAYMENT);
        }
        // An int among the text values, bound unconditionally at 91 as in the other overload.
        stmt.bindLong(91, entity.getSET_POS_LIGHT_MEAL_FORMATS());

        // A nullable String despite the IS_ prefix, bound at 92 only when present.
        String IS_SHOW_CONSUME_MATERIAL_MARKET = entity.getIS_SHOW_CONSUME_MATERIAL_MARKET();
        if (IS_SHOW_CONSUME_MATERIAL_MARKET != null) {
            stmt.bindString(92, IS_SHOW_CONSUME_MATERIAL_MARKET);
        }
        // Parameters 93 to 97 end the mapping. Keep them in step with parameters 93 to 97 of the
        // Database overload.
        stmt.bindLong(93, entity.getIS_OPEN_MEMBER_LOGOUT());
        stmt.bindLong(94, entity.getIs_register());
        stmt.bindLong(95, entity.getIS_ALLOW_ENTER_MEMBER_INFO());
        stmt.bindLong(96, entity.getCTR_PRINT_SWEEP_ORDER());
        stmt.bindLong(97, entity.getIS_OPEN_ESTIMATE_SPECIFICATIONS());
    }

    /**
     * Reads only the _id value at offset + 0 and returns null when that column is NULL. offset is
     * where this entity's columns start in the cursor row: with offset 0 the key is column 0, and
     * with offset 10 it is column 10.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ShopperDetail readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor that takes all 97 values in ordinal order.
        // The argument list must stay aligned with Properties and with that constructor's
        // parameters. Object columns check isNull and yield null, while primitive columns are read
        // directly. For example, shop_id comes from column 3 when offset is 0, and from column 8
        // when offset is 5.
        ShopperDetail entity = new ShopperDetail(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
                cursor.getShort(offset + 1) != 0, // result
                cursor.getLong(offset + 2), // remoteTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shop_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // shopper_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shopName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // minLogo
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bigLogo
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // shopperWords
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // adminWords
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cityId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shopperName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // alipayConfig
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // koubeiShopId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // koubeiShopName
                cursor.getInt(offset + 16), // CRT_ALIPAY_VERSION_NUM
                cursor.getInt(offset + 17), // CTR_AUTO_ACCEPT_ORDER
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // CTR_BAG_DESC
                cursor.getDouble(offset + 19), // CTR_BAG_PRICE
                cursor.getDouble(offset + 20), // CTR_BOX_PRICE
                cursor.getInt(offset + 21), // CTR_INT
                cursor.getInt(offset + 22), // CTR_IS_INPUT_PWD
                cursor.getInt(offset + 23), // CTR_IS_SHOP_PRINT
                cursor.getInt(offset + 24), // CTR_ONLINE_ORDER
                cursor.getInt(offset + 25), // CTR_OPEN_PHYSICAL_CARD
                cursor.getInt(offset + 26), // CTR_PRINT_ADS
                cursor.getInt(offset + 27), // CTR_SWEEP_ORDER
                cursor.getInt(offset + 28), // CTR_SWEEP_FIRST_PAYMENT
                cursor.getInt(offset + 29), // CTR_ROOM_PRINT_PAY
                cursor.getInt(offset + 30), // CTR_SET_BOX_MONEY
                cursor.getInt(offset + 31), // CTR_VIP_CHAIN_STORE
                cursor.getInt(offset + 32), // CTR_KOUBEI_INTEGRATED_MACHINE
                cursor.getInt(offset + 33), // CTR_IS_OPEN_TAKE_SCREEN
                cursor.getInt(offset + 34), // CTR_IS_OPEN_MULTIPORT_BROADCAST
                cursor.getInt(offset + 35), // CTR_OPEN_INTELLIGENCE_CABINET
                cursor.getInt(offset + 36), // IS_OPEN_ORDER_SCREEN
                cursor.getInt(offset + 37), // UI_BAG_SHOW
                cursor.getInt(offset + 38), // UI_DISABLE_MAIN_ADS
                cursor.getInt(offset + 39), // UI_IS_DEL_HUNG_PWD
                cursor.getInt(offset + 40), // UI_IS_HAS_PARKING
                cursor.getInt(offset + 41), // UI_IS_HAS_WIFI
                cursor.getInt(offset + 42), // UI_IS_SINGLE
                cursor.getInt(offset + 43), // UI_ORDER_SEQ_SHOW
                cursor.getInt(offset + 44), // UI_OUT_HIDE
                cursor.getInt(offset + 45), // CTR_PRINT_OPTION
                cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // UI_PARKING_PATH
                cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // UI_QRCODE_HIDE
                cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // UI_WIFI_PATH
                cursor.getInt(offset + 49), // CTR_IS_BILL_PAY_PWD
                cursor.getInt(offset + 50), // CTR_ORDER_ADD_GOODS_PRINT
                cursor.getInt(offset + 51), // UI_ADD_GOODS_PERMISSION
                cursor.getInt(offset + 52), // CTR_ELEME_AUTHWAY
                cursor.getInt(offset + 53), // CTR_ALIYUN_MQTT
                cursor.getInt(offset + 54), // CTR_OPEN_MESSAGE_EMAIL_PUSH
                cursor.getInt(offset + 55), // IS_UPDATE_PRICE
                cursor.getInt(offset + 56), // IS_OPEN_HANDOVER
                cursor.getInt(offset + 57), // CTR_ONLINE_NEED_HEXIAO
                cursor.getInt(offset + 58), // IS_OPEN_WAIMAI
                cursor.getInt(offset + 59), // CTR_LINE_UP
                cursor.getInt(offset + 60), // CTR_HAS_BACK_REASON
                cursor.getInt(offset + 61), // IS_OPEN_MIX_PAY
                cursor.getInt(offset + 62), // CTR_ONLINE_PRE_ORDER
                cursor.getInt(offset + 63), // CTR_KOUBEI_DINNER
                cursor.getInt(offset + 64), // IS_STATISTICS_BASED_ON_PAY_MODEL
                cursor.getInt(offset + 65), // CTR_AND_PAY
                cursor.getInt(offset + 66), // CTR_USE_PAY_PWD
                cursor.getInt(offset + 67), // IS_GOODS_PROP_DISCOUNT
                cursor.getInt(offset + 68), // IS_DINNER_FEE_DISCOUNT
                cursor.getInt(offset + 69), // IS_PACK_FEE_DISCOUNT
                cursor.getInt(offset + 70), // IS_DISTRIBUTION_FEE_DISCOUNT
                cursor.getInt(offset + 71), // IS_SERVICE_FEE_DISCOUNT
                cursor.getInt(offset + 72), // IS_TEMPORARY_DISCOUNT
                cursor.getInt(offset + 73), // FINANCE_ADJUSTEMENT_SWITCH
                cursor.getInt(offset + 74), // IS_OPEN_INVOICE
                cursor.getInt(offset + 75), // CTR_AI_GOODS_PRICE
                cursor.getInt(offset + 76), // IS_OPEN_ORDER_LOCK
                cursor.getInt(offset + 77), // IS_OPEN_APPLY_ORDER_REFUND
                cursor.getInt(offset + 78), // CTR_AI_SUPPLIER
                cursor.getInt(offset + 79), // CTR_IS_CLOSE_AI_ONLINE
                cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // CTR_AI_MODULE_URL
                cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // CTR_AI_HUAWEI_SERVER
                cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // IS_OPEN_PRINT_ORDERSPLIT_SINGLE
                cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // THIRD_MEMBER_JOIN
                cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // SMS_PURCHASE_URl
                cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // serviceId
                cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // serviceName
                cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // CTR_SWEEP_PAY_PRINT
                cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // CTR_HAND_POS_LINK
                cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // CTR_SHOP_DINNER_FIRST_PAYMENT
                cursor.getInt(offset + 90), // SET_POS_LIGHT_MEAL_FORMATS
                cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // IS_SHOW_CONSUME_MATERIAL_MARKET
                cursor.getInt(offset + 92), // IS_OPEN_MEMBER_LOGOUT
                cursor.getInt(offset + 93), // Is_register
                cursor.getInt(offset + 94), // IS_ALLOW_ENTER_MEMBER_INFO
                cursor.getInt(offset + 95), // CTR_PRINT_SWEEP_ORDER
                cursor.getInt(offset + 96) // IS_OPEN_ESTIMATE_SPECIFICATIONS
        );
        // Returns the freshly built object. This method does not store it or register it anywhere.
        return entity;
    }

    /**
     * Refills an existing object from the row instead of allocating a new one, so an entity the
     * caller already holds can be reloaded in place. Every setter is called, so all 97 fields are
     * overwritten, autoid included.
     */
    @Override
    public void readEntity(Cursor cursor, ShopperDetail entity, int offset) {
        // A NULL _id gives a null key, the same rule readKey applies.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getShort(...) != 0 is the read side of the 1/0 boolean encoding: a stored 1 gives true
        // and a stored 0 gives false.
        entity.setResult(cursor.getShort(offset + 1) != 0);
        entity.setRemoteTime(cursor.getLong(offset + 2));
        // shop_id comes back null only where the UNIQUE column holds NULL; otherwise the stored
        // text is set as is.
        entity.setShop_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopper_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBigLogo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShopperWords(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdminWords(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCityId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShopperName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAlipayConfig(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setKoubeiShopId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setKoubeiShopName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // int columns are read with getInt, matching the int getters bound on the write side.
        entity.setCRT_ALIPAY_VERSION_NUM(cursor.getInt(offset + 16));
        entity.setCTR_AUTO_ACCEPT_ORDER(cursor.getInt(offset + 17));
        entity.setCTR_BAG_DESC(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The two REAL columns are read with getDouble, so a fractional value comes back as
        // written; for example, 2.5 stays 2.5.
        entity.setCTR_BAG_PRICE(cursor.getDouble(offset + 19));
        entity.setCTR_BOX_PRICE(cursor.getDouble(offset + 20));
        entity.setCTR_INT(cursor.getInt(offset + 21));
        entity.setCTR_IS_INPUT_PWD(cursor.getInt(offset + 22));
        entity.setCTR_IS_SHOP_PRINT(cursor.getInt(offset + 23));
        entity.setCTR_ONLINE_ORDER(cursor.getInt(offset + 24));
        entity.setCTR_OPEN_PHYSICAL_CARD(cursor.getInt(offset + 25));
        entity.setCTR_PRINT_ADS(cursor.getInt(offset + 26));
        entity.setCTR_SWEEP_ORDER(cursor.getInt(offset + 27));
        entity.setCTR_SWEEP_FIRST_PAYMENT(cursor.getInt(offset + 28));
        entity.setCTR_ROOM_PRINT_PAY(cursor.getInt(offset + 29));
        entity.setCTR_SET_BOX_MONEY(cursor.getInt(offset + 30));
        entity.setCTR_VIP_CHAIN_STORE(cursor.getInt(offset + 31));
        entity.setCTR_KOUBEI_INTEGRATED_MACHINE(cursor.getInt(offset + 32));
        entity.setCTR_IS_OPEN_TAKE_SCREEN(cursor.getInt(offset + 33));
        entity.setCTR_IS_OPEN_MULTIPORT_BROADCAST(cursor.getInt(offset + 34));
        entity.setCTR_OPEN_INTELLIGENCE_CABINET(cursor.getInt(offset + 35));
        entity.setIS_OPEN_ORDER_SCREEN(cursor.getInt(offset + 36));
        entity.setUI_BAG_SHOW(cursor.getInt(offset + 37));
        entity.setUI_DISABLE_MAIN_ADS(cursor.getInt(offset + 38));
        entity.setUI_IS_DEL_HUNG_PWD(cursor.getInt(offset + 39));
        entity.setUI_IS_HAS_PARKING(cursor.getInt(offset + 40));
        entity.setUI_IS_HAS_WIFI(cursor.getInt(offset + 41));
        entity.setUI_IS_SINGLE(cursor.getInt(offset + 42));
        entity.setUI_ORDER_SEQ_SHOW(cursor.getInt(offset + 43));
        entity.setUI_OUT_HIDE(cursor.getInt(offset + 44));
        entity.setCTR_PRINT_OPTION(cursor.getInt(offset + 45));
        // Ordinals 46 to 48 are nullable text, so each one is checked with isNull before
        // getString.
        entity.setUI_PARKING_PATH(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUI_QRCODE_HIDE(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUI_WIFI_PATH(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCTR_IS_BILL_PAY_PWD(cursor.getInt(offset + 49));
        entity.setCTR_ORDER_ADD_GOODS_PRINT(cursor.getInt(offset + 50));
        entity.setUI_ADD_GOODS_PERMISSION(cursor.getInt(offset + 51));
        entity.setCTR_ELEME_AUTHWAY(cursor.getInt(offset + 52));
        entity.setCTR_ALIYUN_MQTT(cursor.getInt(offset + 53));
        entity.setCTR_OPEN_MESSAGE_EMAIL_PUSH(cursor.getInt(offset + 54));
        entity.setIS_UPDATE_PRICE(cursor.getInt(offset + 55));
        entity.setIS_OPEN_HANDOVER(cursor.getInt(offset + 56));
        entity.setCTR_ONLINE_NEED_HEXIAO(cursor.getInt(offset + 57));
        entity.setIS_OPEN_WAIMAI(cursor.getInt(offset + 58));
        entity.setCTR_LINE_UP(cursor.getInt(offset + 59));
        entity.setCTR_HAS_BACK_REASON(cursor.getInt(offset + 60));
        entity.setIS_OPEN_MIX_PAY(cursor.getInt(offset + 61));
        entity.setCTR_ONLINE_PRE_ORDER(cursor.getInt(offset + 62));
        entity.setCTR_KOUBEI_DINNER(cursor.getInt(offset + 63));
        entity.setIS_STATISTICS_BASED_ON_PAY_MODEL(cursor.getInt(offset + 64));
        entity.setCTR_AND_PAY(cursor.getInt(offset + 65));
        entity.setCTR_USE_PAY_PWD(cursor.getInt(offset + 66));
        entity.setIS_GOODS_PROP_DISCOUNT(cursor.getInt(offset + 67));
        entity.setIS_DINNER_FEE_DISCOUNT(cursor.getInt(offset + 68));
        entity.setIS_PACK_FEE_DISCOUNT(cursor.getInt(offset + 69));
        entity.setIS_DISTRIBUTION_FEE_DISCOUNT(cursor.getInt(offset + 70));
        entity.setIS_SERVICE_FEE_DISCOUNT(cursor.getInt(offset + 71));
        entity.setIS_TEMPORARY_DISCOUNT(cursor.getInt(offset + 72));
        entity.setFINANCE_ADJUSTEMENT_SWITCH(cursor.getInt(offset + 73));
        entity.setIS_OPEN_INVOICE(cursor.getInt(offset + 74));
        entity.setCTR_AI_GOODS_PRICE(cursor.getInt(offset + 75));
        entity.setIS_OPEN_ORDER_LOCK(cursor.getInt(offset + 76));
        entity.setIS_OPEN_APPLY_ORDER_REFUND(cursor.getInt(offset + 77));
        entity.setCTR_AI_SUPPLIER(cursor.getInt(offset + 78));
        entity.setCTR_IS_CLOSE_AI_ONLINE(cursor.getInt(offset + 79));
        // Ordinals 80 to 89 follow the same nullable-text pattern, each mapping a NULL column to a
        // null field.
        entity.setCTR_AI_MODULE_URL(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setCTR_AI_HUAWEI_SERVER(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setIS_OPEN_PRINT_ORDERSPLIT_SINGLE(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setTHIRD_MEMBER_JOIN(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setSMS_PURCHASE_URl(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setServiceId(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setServiceName(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setCTR_SWEEP_PAY_PRINT(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setCTR_HAND_POS_LINK(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setCTR_SHOP_DINNER_FIRST_PAYMENT(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        // Ordinal 90 is read as an int, like the NOT NULL column it comes from.
        entity.setSET_POS_LIGHT_MEAL_FORMATS(cursor.getInt(offset + 90));
        // Read as a nullable String, matching its TEXT column and the guarded bind at parameter
        // 92.
        entity.setIS_SHOW_CONSUME_MATERIAL_MARKET(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setIS_OPEN_MEMBER_LOGOUT(cursor.getInt(offset + 92));
        entity.setIs_register(cursor.getInt(offset + 93));
        entity.setIS_ALLOW_ENTER_MEMBER_INFO(cursor.getInt(offset + 94));
        entity.setCTR_PRINT_SWEEP_ORDER(cursor.getInt(offset + 95));
        // offset + 96 is the last column, so the cursor must provide at least offset + 97 columns
        // for this entity.
        entity.setIS_OPEN_ESTIMATE_SPECIFICATIONS(cursor.getInt(offset + 96));
    }

    /**
     * Called by the base class after a successful insert, with the row id SQLite returned. Writing
     * it into autoid gives the object its key, so hasKey becomes true and later updates or deletes
     * can find the row. For example, inserting an entity with a null autoid into an empty table
     * gets rowId 1, and autoid becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(ShopperDetail entity, long rowId) {
        entity.setAutoid(rowId);
        // Returns the same id boxed as the entity's Long key type, for the base class to use as
        // the object's key.
        return rowId;
    }

    /**
     * Returns null for a null entity, and otherwise the entity's autoid. That is also null for an
     * object that has not been inserted and was not given an id.
     */
    @Override
    public Long getKey(ShopperDetail entity) {
        if (entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * True once autoid is set, either by the caller or after an insert through
     * updateKeyAfterInsert. Unlike getKey, it reads from the entity without a null check, so
     * callers must pass a non-null entity.
     */
    @Override
    public boolean hasKey(ShopperDetail entity) {
        return entity.getAutoid() != null;
    }

    /**
     * Returning true reports to the AbstractDao base that ShopperDetail objects can be changed in
     * place. The key write-back in updateKeyAfterInsert and the refill in the three-argument
     * readEntity both rely on the entity's setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
