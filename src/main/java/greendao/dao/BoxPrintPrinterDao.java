/*
 * Maps BoxPrintPrinter objects to and from one SQLite table of forty columns, using greenDAO's
 * AbstractDao. Each column is described by a Property. The Property's ordinal is the column's
 * position in CREATE TABLE and also its cursor index relative to a row offset. Its statement bind
 * slot is that ordinal plus one. On write, one of the two bindValues methods fills an insert or
 * update statement, and updateKeyAfterInsert copies the new row id back into the entity. On read,
 * readKey and the readEntity methods turn a cursor row back into an object. The column order in
 * Properties, createTable, both bindValues overloads and both readEntity methods must agree, or
 * values land in the wrong fields.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.BoxPrintPrinter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long because the primary key is the nullable autoid field. A null key on insert
 * lets SQLite choose the row id, which updateKeyAfterInsert then writes back into the entity.
 */
public class BoxPrintPrinterDao extends AbstractDao<BoxPrintPrinter, Long> {

    /**
     * The table name in SQL. createTable and dropTable repeat the same literal instead of using
     * this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_BoxPrintPrinter";

    /**
     * Properties of entity BoxPrintPrinter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the only Property marked as primary key (the fourth argument is true). Its
         * column is named _id, not autoid, so raw SQL and hand-written cursor code must use _id.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property PrintType = new Property(1, String.class, "printType", false, "printType");
        /**
         * The property name and the column name differ here. Queries built from this Property use
         * the column customPrinterName, which is the name createTable declares, while the Java
         * side calls it customPrintName.
         */
        public final static Property CustomPrintName = new Property(2, String.class, "customPrintName", false, "customPrinterName");
        public final static Property PrinterName = new Property(3, String.class, "printerName", false, "printerName");
        public final static Property PrinterIsOpen = new Property(4, String.class, "printerIsOpen", false, "printerIsOpen");
        public final static Property PaperWidth = new Property(5, String.class, "paperWidth", false, "paperWidth");
        public final static Property PaperHeight = new Property(6, String.class, "paperHeight", false, "paperHeight");
        /**
         * Stored as TEXT like most settings here, so query comparisons on this column are textual.
         * For example, '9' sorts after '19600' because the comparison is by characters, not by
         * number.
         */
        public final static Property PrintPort = new Property(7, String.class, "PrintPort", false, "PrintPort");
        public final static Property Baudrate = new Property(8, String.class, "Baudrate", false, "Baudrate");
        public final static Property IsSticker = new Property(9, String.class, "IsSticker", false, "IsSticker");
        public final static Property StickerPayperSize = new Property(10, String.class, "stickerPayperSize", false, "stickerPayperSize");
        public final static Property PrintDirection = new Property(11, String.class, "printDirection", false, "printDirection");
        /**
         * The first Integer-typed property. Integer values are written with bindLong into an
         * INTEGER column and read back with getInt. A null Integer becomes SQL NULL and comes back
         * as null.
         */
        public final static Property StickerPrintPrice = new Property(12, Integer.class, "stickerPrintPrice", false, "stickerPrintPrice");
        public final static Property IsDefault = new Property(13, String.class, "IsDefault", false, "IsDefault");
        public final static Property ReceiptType = new Property(14, String.class, "ReceiptType", false, "ReceiptType");
        public final static Property Areas = new Property(15, String.class, "Areas", false, "Areas");
        public final static Property AreaUid = new Property(16, String.class, "areaUid", false, "areaUid");
        public final static Property TableUiD = new Property(17, String.class, "tableUiD", false, "tableUiD");
        /**
         * Declared as a nullable Boolean but stored in an INTEGER column as 1 or 0. Null stays SQL
         * NULL, so three states survive a round trip.
         */
        public final static Property IsBeep = new Property(18, Boolean.class, "isBeep", false, "isBeep");
        public final static Property IsMorePrint = new Property(19, Integer.class, "isMorePrint", false, "isMorePrint");
        public final static Property FontSize = new Property(20, Integer.class, "fontSize", false, "fontSize");
        public final static Property PrintShopper = new Property(21, Integer.class, "PrintShopper", false, "PrintShopper");
        public final static Property QRCode = new Property(22, Integer.class, "QRCode", false, "QRCode");
        public final static Property ShopNameTop = new Property(23, Integer.class, "ShopNameTop", false, "ShopNameTop");
        public final static Property PrintTechnicalSupport = new Property(24, Integer.class, "PrintTechnicalSupport", false, "PrintTechnicalSupport");
        public final static Property IsSplit = new Property(25, Integer.class, "isSplit", false, "isSplit");
        public final static Property IsSingle = new Property(26, Integer.class, "isSingle", false, "isSingle");
        public final static Property TakeFoodPosition = new Property(27, String.class, "takeFoodPosition", false, "takeFoodPosition");
        public final static Property DefaultPrinterSetting = new Property(28, Integer.class, "defaultPrinterSetting", false, "defaultPrinterSetting");
        public final static Property DeviceType = new Property(29, Integer.class, "deviceType", false, "deviceType");
        public final static Property DeviceNum = new Property(30, String.class, "deviceNum", false, "deviceNum");
        public final static Property DeviceIsOpen = new Property(31, Integer.class, "deviceIsOpen", false, "deviceIsOpen");
        public final static Property KdsBackFoodsRequest = new Property(32, Integer.class, "kdsBackFoodsRequest", false, "kdsBackFoodsRequest");
        /**
         * One of only two properties with a primitive type (int.class). Its column is NOT NULL,
         * and both bindValues overloads write it without a null check.
         */
        public final static Property IfSettingTransFerPrintTime = new Property(33, int.class, "ifSettingTransFerPrintTime", false, "ifSettingTransFerPrintTime");
        public final static Property Print_sigle_type = new Property(34, Integer.class, "print_sigle_type", false, "print_sigle_type");
        public final static Property Guid = new Property(35, String.class, "guid", false, "guid");
        public final static Property Vid = new Property(36, String.class, "vid", false, "vid");
        public final static Property Pid = new Property(37, String.class, "pid", false, "pid");
        /**
         * Primitive boolean, and the second NOT NULL column. It is written as 1 or 0 on every bind
         * and read back with nonzero meaning true.
         */
        public final static Property HasUpdateSuccess = new Property(38, boolean.class, "hasUpdateSuccess", false, "hasUpdateSuccess");
        /**
         * The last ordinal, 39. A new property would need ordinal 40 and must be appended at the
         * same position in createTable, in both bindValues overloads (bind slot 41) and in both
         * readEntity methods.
         */
        public final static Property ShopId = new Property(39, String.class, "shopId", false, "shopId");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public BoxPrintPrinterDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning DaoSession, which is handed to the base class together with
     * the config.
     */
    public BoxPrintPrinterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table leaves it untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 through 39, and the trailing comments give each
        // ordinal. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so inserting
        // NULL there produces a fresh id. Only ifSettingTransFerPrintTime and hasUpdateSuccess are
        // NOT NULL, matching their primitive Java types; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_BoxPrintPrinter\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"printType\" TEXT," + // 1: printType
                "\"customPrinterName\" TEXT," + // 2: customPrintName
                "\"printerName\" TEXT," + // 3: printerName
                "\"printerIsOpen\" TEXT," + // 4: printerIsOpen
                "\"paperWidth\" TEXT," + // 5: paperWidth
                "\"paperHeight\" TEXT," + // 6: paperHeight
                "\"PrintPort\" TEXT," + // 7: PrintPort
                "\"Baudrate\" TEXT," + // 8: Baudrate
                "\"IsSticker\" TEXT," + // 9: IsSticker
                "\"stickerPayperSize\" TEXT," + // 10: stickerPayperSize
                "\"printDirection\" TEXT," + // 11: printDirection
                "\"stickerPrintPrice\" INTEGER," + // 12: stickerPrintPrice
                "\"IsDefault\" TEXT," + // 13: IsDefault
                "\"ReceiptType\" TEXT," + // 14: ReceiptType
                "\"Areas\" TEXT," + // 15: Areas
                "\"areaUid\" TEXT," + // 16: areaUid
                "\"tableUiD\" TEXT," + // 17: tableUiD
                "\"isBeep\" INTEGER," + // 18: isBeep
                "\"isMorePrint\" INTEGER," + // 19: isMorePrint
                "\"fontSize\" INTEGER," + // 20: fontSize
                "\"PrintShopper\" INTEGER," + // 21: PrintShopper
                "\"QRCode\" INTEGER," + // 22: QRCode
                "\"ShopNameTop\" INTEGER," + // 23: ShopNameTop
                "\"PrintTechnicalSupport\" INTEGER," + // 24: PrintTechnicalSupport
                "\"isSplit\" INTEGER," + // 25: isSplit
                "\"isSingle\" INTEGER," + // 26: isSingle
                "\"takeFoodPosition\" TEXT," + // 27: takeFoodPosition
                "\"defaultPrinterSetting\" INTEGER," + // 28: defaultPrinterSetting
                "\"deviceType\" INTEGER," + // 29: deviceType
                "\"deviceNum\" TEXT," + // 30: deviceNum
                "\"deviceIsOpen\" INTEGER," + // 31: deviceIsOpen
                "\"kdsBackFoodsRequest\" INTEGER," + // 32: kdsBackFoodsRequest
                "\"ifSettingTransFerPrintTime\" INTEGER NOT NULL ," + // 33: ifSettingTransFerPrintTime
                "\"print_sigle_type\" INTEGER," + // 34: print_sigle_type
                "\"guid\" TEXT," + // 35: guid
                "\"vid\" TEXT," + // 36: vid
                "\"pid\" TEXT," + // 37: pid
                "\"hasUpdateSuccess\" INTEGER NOT NULL ," + // 38: hasUpdateSuccess
                "\"shopId\" TEXT);"); // 39: shopId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent, and it surfaces
        // through execSQL. With ifExists true the statement is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_BoxPrintPrinter\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BoxPrintPrinter entity) {
        // Old bindings are cleared first because null fields below are skipped rather than bound.
        // Without the clear, a field that is null on this entity would keep whatever value was
        // last bound to that slot.
        stmt.clearBindings();
 
        // Bind slots are the ordinal plus one because SQLite parameters are 1-based: autoid,
        // ordinal 0, goes to slot 1 and shopId, ordinal 39, goes to slot 40.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            // When autoid is null, slot 1 stays unbound (NULL), and SQLite assigns the next row id
            // on insert.
            stmt.bindLong(1, autoid);
        }
 
        String printType = entity.getPrintType();
        if (printType != null) {
            // Strings are bound as text unchanged. An empty string is stored as an empty string,
            // not as NULL; only a null reference leaves the column NULL.
            stmt.bindString(2, printType);
        }
 
        String customPrintName = entity.getCustomPrintName();
        if (customPrintName != null) {
            stmt.bindString(3, customPrintName);
        }
 
        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(4, printerName);
        }
 
        String printerIsOpen = entity.getPrinterIsOpen();
        if (printerIsOpen != null) {
            stmt.bindString(5, printerIsOpen);
        }
 
        String paperWidth = entity.getPaperWidth();
        if (paperWidth != null) {
            stmt.bindString(6, paperWidth);
        }
 
        String paperHeight = entity.getPaperHeight();
        if (paperHeight != null) {
            stmt.bindString(7, paperHeight);
        }
 
        String PrintPort = entity.getPrintPort();
        if (PrintPort != null) {
            stmt.bindString(8, PrintPort);
        }
 
        String Baudrate = entity.getBaudrate();
        if (Baudrate != null) {
            stmt.bindString(9, Baudrate);
        }
 
        String IsSticker = entity.getIsSticker();
        if (IsSticker != null) {
            stmt.bindString(10, IsSticker);
        }
 
        String stickerPayperSize = entity.getStickerPayperSize();
        if (stickerPayperSize != null) {
            stmt.bindString(11, stickerPayperSize);
        }
 
        String printDirection = entity.getPrintDirection();
        if (printDirection != null) {
            stmt.bindString(12, printDirection);
        }
 
        // The Integer is unboxed and widened to long for bindLong. A price of 5 is stored as 5 and
        // comes back as 5 through getInt in readEntity.
        Integer stickerPrintPrice = entity.getStickerPrintPrice();
        if (stickerPrintPrice != null) {
            stmt.bindLong(13, stickerPrintPrice);
        }
 
        String IsDefault = entity.getIsDefault();
        if (IsDefault != null) {
            stmt.bindString(14, IsDefault);
        }
 
        String ReceiptType = entity.getReceiptType();
        if (ReceiptType != null) {
            stmt.bindString(15, ReceiptType);
        }
 
        String Areas = entity.getAreas();
        if (Areas != null) {
            stmt.bindString(16, Areas);
        }
 
        String areaUid = entity.getAreaUid();
        if (areaUid != null) {
            stmt.bindString(17, areaUid);
        }
 
        String tableUiD = entity.getTableUiD();
        if (tableUiD != null) {
            stmt.bindString(18, tableUiD);
        }
 
        // true is stored as 1 and false as 0. null skips the bind, leaving the column NULL, which
        // readEntity turns back into null.
        Boolean isBeep = entity.getIsBeep();
        if (isBeep != null) {
            stmt.bindLong(19, isBeep ? 1L: 0L);
        }
 
        Integer isMorePrint = entity.getIsMorePrint();
        if (isMorePrint != null) {
            stmt.bindLong(20, isMorePrint);
        }
 
        Integer fontSize = entity.getFontSize();
        if (fontSize != null) {
            stmt.bindLong(21, fontSize);
        }
 
        Integer PrintShopper = entity.getPrintShopper();
        if (PrintShopper != null) {
            stmt.bindLong(22, PrintShopper);
        }
 
        Integer QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindLong(23, QRCode);
        }
 
        Integer ShopNameTop = entity.getShopNameTop();
        if (ShopNameTop != null) {
            stmt.bindLong(24, ShopNameTop);
        }
 
        Integer PrintTechnicalSupport = entity.getPrintTechnicalSupport();
        if (PrintTechnicalSupport != null) {
            stmt.bindLong(25, PrintTechnicalSupport);
        }
 
        Integer isSplit = entity.getIsSplit();
        if (isSplit != null) {
            stmt.bindLong(26, isSplit);
        }
 
        Integer isSingle = entity.getIsSingle();
        if (isSingle != null) {
            stmt.bindLong(27, isSingle);
        }
 
        String takeFoodPosition = entity.getTakeFoodPosition();
        if (takeFoodPosition != null) {
            stmt.bindString(28, takeFoodPosition);
        }
 
        Integer defaultPrinterSetting = entity.getDefaultPrinterSetting();
        if (defaultPrinterSetting != null) {
            stmt.bindLong(29, defaultPrinterSetting);
        }
 
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(30, deviceType);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(31, deviceNum);
        }
 
        Integer deviceIsOpen = entity.getDeviceIsOpen();
        if (deviceIsOpen != null) {
            stmt.bindLong(32, deviceIsOpen);
        }
 
        Integer kdsBackFoodsRequest = entity.getKdsBackFoodsRequest();
        if (kdsBackFoodsRequest != null) {
            stmt.bindLong(33, kdsBackFoodsRequest);
        }
        // No null check here, because the getter's int result goes straight to bindLong. This
        // matches the NOT NULL column at ordinal 33, slot 34.
        stmt.bindLong(34, entity.getIfSettingTransFerPrintTime());
 
        Integer print_sigle_type = entity.getPrint_sigle_type();
        if (print_sigle_type != null) {
            stmt.bindLong(35, print_sigle_type);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(36, guid);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(37, vid);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(38, pid);
        }
        // Written on every bind, so an entity whose flag is false stores 0 rather than NULL, which
        // satisfies the NOT NULL constraint.
        stmt.bindLong(39, entity.getHasUpdateSuccess() ? 1L: 0L);
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            // Slot 40 is the final parameter. The statement this fills must have exactly forty
            // placeholders in the same order as createTable.
            stmt.bindString(40, shopId);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement, with the same slots,
     * null skipping and 1/0 encoding of booleans. Any column change has to be made in both
     * overloads, or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BoxPrintPrinter entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must not
        // inherit earlier values.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String printType = entity.getPrintType();
        if (printType != null) {
            stmt.bindString(2, printType);
        }
 
        String customPrintName = entity.getCustomPrintName();
        if (customPrintName != null) {
            stmt.bindString(3, customPrintName);
        }
 
        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(4, printerName);
        }
 
        String printerIsOpen = entity.getPrinterIsOpen();
        if (printerIsOpen != null) {
            stmt.bindString(5, printerIsOpen);
        }
 
        String paperWidth = entity.getPaperWidth();
        if (paperWidth != null) {
            stmt.bindString(6, paperWidth);
        }
 
        String paperHeight = entity.getPaperHeight();
        if (paperHeight != null) {
            stmt.bindString(7, paperHeight);
        }
 
        String PrintPort = entity.getPrintPort();
        if (PrintPort != null) {
            stmt.bindString(8, PrintPort);
        }
 
        String Baudrate = entity.getBaudrate();
        if (Baudrate != null) {
            stmt.bindString(9, Baudrate);
        }
 
        String IsSticker = entity.getIsSticker();
        if (IsSticker != null) {
            stmt.bindString(10, IsSticker);
        }
 
        String stickerPayperSize = entity.getStickerPayperSize();
        if (stickerPayperSize != null) {
            stmt.bindString(11, stickerPayperSize);
        }
 
        String printDirection = entity.getPrintDirection();
        if (printDirection != null) {
            stmt.bindString(12, printDirection);
        }
 
        Integer stickerPrintPrice = entity.getStickerPrintPrice();
        if (stickerPrintPrice != null) {
            stmt.bindLong(13, stickerPrintPrice);
        }
 
        String IsDefault = entity.getIsDefault();
        if (IsDefault != null) {
            stmt.bindString(14, IsDefault);
        }
 
        String ReceiptType = entity.getReceiptType();
        if (ReceiptType != null) {
            stmt.bindString(15, ReceiptType);
        }
 
        String Areas = entity.getAreas();
        if (Areas != null) {
            stmt.bindString(16, Areas);
        }
 
        String areaUid = entity.getAreaUid();
        if (areaUid != null) {
            stmt.bindString(17, areaUid);
        }
 
        String tableUiD = entity.getTableUiD();
        if (tableUiD != null) {
            stmt.bindString(18, tableUiD);
        }
 
        Boolean isBeep = entity.getIsBeep();
        if (isBeep != null) {
            stmt.bindLong(19, isBeep ? 1L: 0L);
        }
 
        Integer isMorePrint = entity.getIsMorePrint();
        if (isMorePrint != null) {
            stmt.bindLong(20, isMorePrint);
        }
 
        Integer fontSize = entity.getFontSize();
        if (fontSize != null) {
            stmt.bindLong(21, fontSize);
        }
 
        Integer PrintShopper = entity.getPrintShopper();
        if (PrintShopper != null) {
            stmt.bindLong(22, PrintShopper);
        }
 
        Integer QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindLong(23, QRCode);
        }
 
        Integer ShopNameTop = entity.getShopNameTop();
        if (ShopNameTop != null) {
            stmt.bindLong(24, ShopNameTop);
        }
 
        Integer PrintTechnicalSupport = entity.getPrintTechnicalSupport();
        if (PrintTechnicalSupport != null) {
            stmt.bindLong(25, PrintTechnicalSupport);
        }
 
        Integer isSplit = entity.getIsSplit();
        if (isSplit != null) {
            stmt.bindLong(26, isSplit);
        }
 
        Integer isSingle = entity.getIsSingle();
        if (isSingle != null) {
            stmt.bindLong(27, isSingle);
        }
 
        String takeFoodPosition = entity.getTakeFoodPosition();
        if (takeFoodPosition != null) {
            stmt.bindString(28, takeFoodPosition);
        }
 
        Integer defaultPrinterSetting = entity.getDefaultPrinterSetting();
        if (defaultPrinterSetting != null) {
            stmt.bindLong(29, defaultPrinterSetting);
        }
 
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(30, deviceType);
        }
 
        String deviceNum = entity.getDeviceNum();
        if (deviceNum != null) {
            stmt.bindString(31, deviceNum);
        }
 
        Integer deviceIsOpen = entity.getDeviceIsOpen();
        if (deviceIsOpen != null) {
            stmt.bindLong(32, deviceIsOpen);
        }
 
        Integer kdsBackFoodsRequest = entity.getKdsBackFoodsRequest();
        if (kdsBackFoodsRequest != null) {
            stmt.bindLong(33, kdsBackFoodsRequest);
        }
        // Bound unconditionally, just as in the DatabaseStatement overload, to fill the NOT NULL
        // column.
        stmt.bindLong(34, entity.getIfSettingTransFerPrintTime());
 
        Integer print_sigle_type = entity.getPrint_sigle_type();
        if (print_sigle_type != null) {
            stmt.bindLong(35, print_sigle_type);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(36, guid);
        }
 
        String vid = entity.getVid();
        if (vid != null) {
            stmt.bindString(37, vid);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(38, pid);
        }
        // Always bound as 1 or 0 so the NOT NULL hasUpdateSuccess column never receives NULL.
        stmt.bindLong(39, entity.getHasUpdateSuccess() ? 1L: 0L);
 
        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(40, shopId);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(BoxPrintPrinter entity, long rowId) {
        // Overwrites autoid with the row id of the insert. For example, an entity inserted with
        // autoid null that lands in row 12 leaves here with autoid 12, and 12 is returned as the
        // key.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /**
     * Tolerates a null entity and returns a null key for it instead of throwing.
     */
    @Override
    public Long getKey(BoxPrintPrinter entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * True once autoid is set, either by the caller before insert or by updateKeyAfterInsert
     * afterwards.
     */
    @Override
    public boolean hasKey(BoxPrintPrinter entity) {
        return entity.getAutoid() != null;
    }

    /**
     * Returning true marks this entity type as updateable, so rows can be changed in place by key
     * rather than only inserted or deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * The key is the first column of the entity's block, so it is read at offset itself. A NULL
     * there yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * offset is the cursor index of this entity's first column, so the same code can read rows
     * where these forty columns follow others. With offset 3, autoid comes from column 3 and
     * shopId from column 42.
     */
    @Override
    public BoxPrintPrinter readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional, so their order must match BoxPrintPrinter's
        // all-fields constructor exactly. Nullable columns are tested with isNull first because
        // getInt and getLong return primitives and cannot express null. ifSettingTransFerPrintTime
        // and hasUpdateSuccess skip that test and rely on their NOT NULL columns.
        BoxPrintPrinter entity = new BoxPrintPrinter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // printType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // customPrintName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // printerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // printerIsOpen
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paperWidth
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // paperHeight
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PrintPort
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Baudrate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // IsSticker
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // stickerPayperSize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // printDirection
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // stickerPrintPrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IsDefault
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ReceiptType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Areas
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // areaUid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // tableUiD
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isBeep
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // isMorePrint
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // fontSize
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // PrintShopper
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // QRCode
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // ShopNameTop
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // PrintTechnicalSupport
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // isSplit
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // isSingle
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // takeFoodPosition
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // defaultPrinterSetting
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // deviceType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // deviceNum
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // deviceIsOpen
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // kdsBackFoodsRequest
            cursor.getInt(offset + 33), // ifSettingTransFerPrintTime
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // print_sigle_type
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // guid
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // vid
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // pid
            cursor.getShort(offset + 38) != 0, // hasUpdateSuccess
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // shopId
        );
        // Each call builds and returns a new object. The overload below fills an existing instance
        // instead.
        return entity;
    }
     
    /**
     * Refills an existing entity from the row at offset, overwriting every field including autoid,
     * so any unsaved changes on that object are replaced by the stored values.
     */
    @Override
    public void readEntity(Cursor cursor, BoxPrintPrinter entity, int offset) {
        // The key is set first from the same column readKey uses, so the refreshed object carries
        // the stored id.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrintType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCustomPrintName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrinterName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrinterIsOpen(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaperWidth(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaperHeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrintPort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBaudrate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsSticker(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStickerPayperSize(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPrintDirection(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStickerPrintPrice(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setIsDefault(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReceiptType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAreas(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAreaUid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTableUiD(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Read as a short and compared with zero: 1 gives true, 0 gives false, and NULL stays
        // null, just as in the constructor path.
        entity.setIsBeep(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setIsMorePrint(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFontSize(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPrintShopper(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setQRCode(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setShopNameTop(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setPrintTechnicalSupport(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setIsSplit(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setIsSingle(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setTakeFoodPosition(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDefaultPrinterSetting(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setDeviceType(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setDeviceNum(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDeviceIsOpen(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setKdsBackFoodsRequest(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        // Read without isNull, as in the constructor path, because the column is declared NOT
        // NULL.
        entity.setIfSettingTransFerPrintTime(cursor.getInt(offset + 33));
        entity.setPrint_sigle_type(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setGuid(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVid(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPid(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Any nonzero stored value maps to true, so a row written elsewhere with, for example, 2
        // still reads as true.
        entity.setHasUpdateSuccess(cursor.getShort(offset + 38) != 0);
        // The last setter, for ordinal 39. Together with the lines above it consumes all forty
        // columns of the entity's block starting at offset.
        entity.setShopId(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
}
