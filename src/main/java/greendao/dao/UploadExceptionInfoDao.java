/*
 * Maps UploadExceptionInfo objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by an Integer id. The static createTable and dropTable methods manage the schema. The base
 * class calls bindValues to write an entity's 21 fields into an insert or update statement, and
 * calls readKey and the two readEntity methods to turn cursor rows back into entities. Column
 * order is the contract all of these share: the Properties ordinals, the CREATE TABLE column list,
 * the 1-based bind indices and the 0-based cursor offsets must line up, so adding or moving a
 * field means editing every one of these places together. Null fields stay NULL in the table and
 * come back as null.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.UploadExceptionInfo;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Integer is the key type, so key-based calls such as load or deleteByKey take the value of the ID
 * column.
 */
public class UploadExceptionInfoDao extends AbstractDao<UploadExceptionInfo, Integer> {

    /**
     * Name of the table as the library sees it; the same text appears again as a literal in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_upload_exception_info";

    /**
     * Properties of entity UploadExceptionInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives, in order, the ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal is the column's position, so Id at 0 is read from cursor offset
         * + 0 and bound at parameter 1. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property ShopId = new Property(1, Integer.class, "shopId", false, "shopId");
        public final static Property StoreId = new Property(2, Integer.class, "storeId", false, "storeId");
        public final static Property MachineId = new Property(3, Long.class, "machineId", false, "machineId");
        public final static Property Username = new Property(4, String.class, "username", false, "username");
        public final static Property Nick = new Property(5, String.class, "nick", false, "nick");
        public final static Property OrderNum = new Property(6, String.class, "orderNum", false, "orderNum");
        public final static Property TradeNo = new Property(7, String.class, "tradeNo", false, "tradeNo");
        public final static Property InterfaceUrl = new Property(8, String.class, "interfaceUrl", false, "interfaceUrl");
        public final static Property OfflineUrl = new Property(9, String.class, "offlineUrl", false, "offlineUrl");
        public final static Property ResultCode = new Property(10, String.class, "resultCode", false, "resultCode");
        public final static Property ResultMsg = new Property(11, String.class, "resultMsg", false, "resultMsg");
        public final static Property JsonInfo = new Property(12, String.class, "jsonInfo", false, "jsonInfo");
        public final static Property Type = new Property(13, Integer.class, "type", false, "type");
        public final static Property Description = new Property(14, String.class, "description", false, "description");
        /**
         * Date properties live in INTEGER columns as milliseconds since the epoch; see bindValues
         * and readEntity for the conversion.
         */
        public final static Property EventTime = new Property(15, Date.class, "eventTime", false, "eventTime");
        public final static Property CreateTime = new Property(16, Date.class, "createTime", false, "createTime");
        public final static Property OutSupportId = new Property(17, Long.class, "outSupportId", false, "outSupportId");
        public final static Property ClientVersion = new Property(18, String.class, "clientVersion", false, "clientVersion");
        public final static Property LogType = new Property(19, String.class, "logType", false, "logType");
        public final static Property Source = new Property(20, String.class, "source", false, "source");
    };


    /**
     * Takes only the table configuration; no DaoSession is passed to the base class.
     */
    public UploadExceptionInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class along with the configuration.
     */
    public UploadExceptionInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing. With false,
        // SQLite raises an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The name is double-quoted so SQLite reads it as a single identifier. ID is declared
        // INTEGER PRIMARY KEY, which in SQLite makes it an alias of the row id, so a row inserted
        // with a NULL ID gets the next free row id. Date columns are INTEGER because they hold
        // epoch milliseconds rather than text.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_upload_exception_info\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"shopId\" INTEGER," + // 1: shopId
                "\"storeId\" INTEGER," + // 2: storeId
                "\"machineId\" INTEGER," + // 3: machineId
                "\"username\" TEXT," + // 4: username
                "\"nick\" TEXT," + // 5: nick
                "\"orderNum\" TEXT," + // 6: orderNum
                "\"tradeNo\" TEXT," + // 7: tradeNo
                "\"interfaceUrl\" TEXT," + // 8: interfaceUrl
                "\"offlineUrl\" TEXT," + // 9: offlineUrl
                "\"resultCode\" TEXT," + // 10: resultCode
                "\"resultMsg\" TEXT," + // 11: resultMsg
                "\"jsonInfo\" TEXT," + // 12: jsonInfo
                "\"type\" INTEGER," + // 13: type
                "\"description\" TEXT," + // 14: description
                "\"eventTime\" INTEGER," + // 15: eventTime
                "\"createTime\" INTEGER," + // 16: createTime
                "\"outSupportId\" INTEGER," + // 17: outSupportId
                "\"clientVersion\" TEXT," + // 18: clientVersion
                "\"logType\" TEXT," + // 19: logType
                "\"source\" TEXT);"); // 20: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Works like createTable: IF EXISTS turns dropping a missing table into a no-op, and
        // without it SQLite reports an error. All rows are lost with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_upload_exception_info\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadExceptionInfo entity) {
        // A statement may be reused across entities, so old bindings are cleared first. Any field
        // that is null below is then skipped, and its parameter stays NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Bind indices are 1-based, one more than the Property ordinal: id (ordinal 0) goes to
        // parameter 1, and source (ordinal 20) goes to parameter 21. A null id is left unbound, so
        // the INTEGER PRIMARY KEY column lets SQLite choose the row id.
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindLong(2, shopId);
        }
 
        Integer storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(3, storeId);
        }
 
        Long machineId = entity.getMachineId();
        if (machineId != null) {
            stmt.bindLong(4, machineId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(7, orderNum);
        }
 
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(8, tradeNo);
        }
 
        String interfaceUrl = entity.getInterfaceUrl();
        if (interfaceUrl != null) {
            stmt.bindString(9, interfaceUrl);
        }
 
        String offlineUrl = entity.getOfflineUrl();
        if (offlineUrl != null) {
            stmt.bindString(10, offlineUrl);
        }
 
        String resultCode = entity.getResultCode();
        if (resultCode != null) {
            stmt.bindString(11, resultCode);
        }
 
        String resultMsg = entity.getResultMsg();
        if (resultMsg != null) {
            stmt.bindString(12, resultMsg);
        }
 
        String jsonInfo = entity.getJsonInfo();
        if (jsonInfo != null) {
            stmt.bindString(13, jsonInfo);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(14, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        // A Date is stored as getTime(), the milliseconds since the epoch; a Date whose getTime()
        // is 1500 becomes INTEGER 1500. Only the instant is stored, not a time zone.
        Date eventTime = entity.getEventTime();
        if (eventTime != null) {
            stmt.bindLong(16, eventTime.getTime());
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(17, createTime.getTime());
        }
 
        Long outSupportId = entity.getOutSupportId();
        if (outSupportId != null) {
            stmt.bindLong(18, outSupportId);
        }
 
        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(19, clientVersion);
        }
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(20, logType);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
    }

    /**
     * Applies the same bindings as the DatabaseStatement version, but for Android's own
     * SQLiteStatement. The base class declares both, so any change to columns must be made
     * identically in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadExceptionInfo entity) {
        // As in the other overload, clearing first is what lets skipped null fields end up as
        // NULL.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindLong(2, shopId);
        }
 
        Integer storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(3, storeId);
        }
 
        Long machineId = entity.getMachineId();
        if (machineId != null) {
            stmt.bindLong(4, machineId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(5, username);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(6, nick);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(7, orderNum);
        }
 
        String tradeNo = entity.getTradeNo();
        if (tradeNo != null) {
            stmt.bindString(8, tradeNo);
        }
 
        String interfaceUrl = entity.getInterfaceUrl();
        if (interfaceUrl != null) {
            stmt.bindString(9, interfaceUrl);
        }
 
        String offlineUrl = entity.getOfflineUrl();
        if (offlineUrl != null) {
            stmt.bindString(10, offlineUrl);
        }
 
        String resultCode = entity.getResultCode();
        if (resultCode != null) {
            stmt.bindString(11, resultCode);
        }
 
        String resultMsg = entity.getResultMsg();
        if (resultMsg != null) {
            stmt.bindString(12, resultMsg);
        }
 
        String jsonInfo = entity.getJsonInfo();
        if (jsonInfo != null) {
            stmt.bindString(13, jsonInfo);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(14, type);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }
 
        Date eventTime = entity.getEventTime();
        if (eventTime != null) {
            stmt.bindLong(16, eventTime.getTime());
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(17, createTime.getTime());
        }
 
        Long outSupportId = entity.getOutSupportId();
        if (outSupportId != null) {
            stmt.bindLong(18, outSupportId);
        }
 
        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(19, clientVersion);
        }
 
        String logType = entity.getLogType();
        if (logType != null) {
            stmt.bindString(20, logType);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(21, source);
        }
    }

    /**
     * Reads only the primary key, from the column at offset. Checking isNull first keeps a NULL ID
     * apart from an ID of 0 and returns null for it.
     */
    @Override
    public Integer readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /**
     * offset is the index of this entity's first column in the cursor, so rows with extra leading
     * columns, as in joined queries, can still be read: with offset 3, id comes from column 3 and
     * source from column 23. Each column is tested with isNull first, so the wrapper-typed fields
     * get null instead of a primitive default. Arguments follow the constructor's parameter order,
     * which matches the column order.
     */
    @Override
    public UploadExceptionInfo readEntity(Cursor cursor, int offset) {
        UploadExceptionInfo entity = new UploadExceptionInfo(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // shopId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // storeId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // machineId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // username
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nick
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tradeNo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // interfaceUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // offlineUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // resultCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // resultMsg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // jsonInfo
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // description
            cursor.isNull(offset + 15) ? null : new Date(cursor.getLong(offset + 15)), // eventTime
            cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)), // createTime
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // outSupportId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // clientVersion
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // logType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // source
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place instead of creating one, which is what the base class
     * needs when it refreshes an entity from the database. Every field is overwritten, and a NULL
     * column sets its field to null.
     */
    @Override
    public void readEntity(Cursor cursor, UploadExceptionInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setShopId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setStoreId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMachineId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUsername(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTradeNo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInterfaceUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOfflineUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setResultCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setResultMsg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setJsonInfo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Reverses the storage in bindValues: INTEGER 1500 comes back as new Date(1500), the same
        // instant.
        entity.setEventTime(cursor.isNull(offset + 15) ? null : new Date(cursor.getLong(offset + 15)));
        entity.setCreateTime(cursor.isNull(offset + 16) ? null : new Date(cursor.getLong(offset + 16)));
        entity.setOutSupportId(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setClientVersion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLogType(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    /**
     * Returns the id the entity already holds as its key after insert; the rowId argument is not
     * read.
     */
    @Override
    protected final Integer updateKeyAfterInsert(UploadExceptionInfo entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Integer getKey(UploadExceptionInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed when its id is non-null, so an id of 0 still counts as having a
     * key. Unlike getKey, this dereferences the entity, so it must not be null.
     */
    @Override
    public boolean hasKey(UploadExceptionInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class update and refresh existing entities of this table in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
