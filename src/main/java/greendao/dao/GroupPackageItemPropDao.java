/*
 * Maps GroupPackageItemProp entities to and from one SQLite table through greenDAO's AbstractDao,
 * which calls into this class on each insert, update, load and key lookup. Four things follow one
 * shared sequence: the Properties ordinals, the column order in createTable, the 1-based bind
 * indices in both bindValues overloads, and the cursor offsets in both readEntity methods. Adding
 * or moving a column means changing all of them together. The entity's autoid is the row key and
 * is stored in the column named _id, while the entity field _id is stored in a plain column named
 * id. When autoid is null on insert, SQLite assigns the rowid and updateKeyAfterInsert copies it
 * back into the entity.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.GroupPackageItemProp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_GroupPackageItemProp".
 */
public class GroupPackageItemPropDao extends AbstractDao<GroupPackageItemProp, Long> {

    /**
     * Holds the same name that is quoted in createTable and dropTable, but those SQL strings are
     * written out rather than built from this constant, so renaming the table means editing all
     * three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_GroupPackageItemProp";

    /**
     * Properties of entity GroupPackageItemProp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key. It is the entity field autoid
         * but the column _id, which is why readKey, getKey and hasKey all work on autoid.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * Entity field _id is stored in column id, the reverse of what the names suggest, so a
         * query on Properties._id filters the id column and not the row key.
         */
        public final static Property _id = new Property(1, Long.class, "_id", false, "id");
        public final static Property MachineId = new Property(2, Long.class, "machineId", false, "machineId");
        public final static Property ShopperId = new Property(3, Long.class, "shopperId", false, "shopperId");
        public final static Property ItemGuId = new Property(4, String.class, "itemGuId", false, "itemGuId");
        public final static Property GoodsId = new Property(5, Long.class, "goodsId", false, "goodsId");
        public final static Property PropId = new Property(6, Long.class, "propId", false, "propId");
        public final static Property ItemId = new Property(7, Long.class, "itemId", false, "itemId");
        public final static Property OrderId = new Property(8, Long.class, "orderId", false, "orderId");
        public final static Property PropName = new Property(9, String.class, "propName", false, "propName");
        public final static Property PropValue = new Property(10, Double.class, "propValue", false, "propValue");
        public final static Property PropClassId = new Property(11, Long.class, "propClassId", false, "propClassId");
        public final static Property PropClassName = new Property(12, String.class, "propClassName", false, "propClassName");
        public final static Property TypeId = new Property(13, Long.class, "typeId", false, "typeId");
        public final static Property TypeName = new Property(14, String.class, "typeName", false, "typeName");
        /**
         * Declared as Date but kept in an INTEGER column as milliseconds; see the conversion in
         * bindValues and readEntity.
         */
        public final static Property CreateDate = new Property(15, java.util.Date.class, "createDate", false, "createDate");
        public final static Property ItemPrice = new Property(16, Double.class, "itemPrice", false, "itemPrice");
        public final static Property Count = new Property(17, Double.class, "count", false, "count");
        public final static Property CountWithItem = new Property(18, Double.class, "countWithItem", false, "countWithItem");
        public final static Property Guid = new Property(19, String.class, "guid", false, "guid");
        /**
         * Field orderNum is stored in column order_num, so SQL written by hand must use the
         * underscored name.
         */
        public final static Property OrderNum = new Property(20, String.class, "orderNum", false, "order_num");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to
     * AbstractDao.
     */
    public GroupPackageItemPropDao(DaoConfig config) {
        super(config);
    }

    public GroupPackageItemPropDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias. Every other column
        // is nullable, matching the boxed types declared in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_GroupPackageItemProp\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER," + // 1: _id
                "\"machineId\" INTEGER," + // 2: machineId
                "\"shopperId\" INTEGER," + // 3: shopperId
                "\"itemGuId\" TEXT," + // 4: itemGuId
                "\"goodsId\" INTEGER," + // 5: goodsId
                "\"propId\" INTEGER," + // 6: propId
                "\"itemId\" INTEGER," + // 7: itemId
                "\"orderId\" INTEGER," + // 8: orderId
                "\"propName\" TEXT," + // 9: propName
                "\"propValue\" REAL," + // 10: propValue
                "\"propClassId\" INTEGER," + // 11: propClassId
                "\"propClassName\" TEXT," + // 12: propClassName
                "\"typeId\" INTEGER," + // 13: typeId
                "\"typeName\" TEXT," + // 14: typeName
                "\"createDate\" INTEGER," + // 15: createDate
                "\"itemPrice\" REAL," + // 16: itemPrice
                "\"count\" REAL," + // 17: count
                "\"countWithItem\" REAL," + // 18: countWithItem
                "\"guid\" TEXT," + // 19: guid
                "\"order_num\" TEXT);"); // 20: orderNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_GroupPackageItemProp\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into parameters 1 to 21, where each index is the Properties ordinal plus
     * one, because statement parameters are 1-based.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupPackageItemProp entity) {
        // The statement is reused across entities and a null field is simply not bound. Clearing
        // first turns every unbound parameter into NULL instead of leaving the previous entity's
        // value in place.
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        // A null autoid leaves parameter 1 as NULL, so on insert SQLite picks the next rowid for
        // the _id column.
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }

        Long machineId = entity.getMachineId();
        if (machineId != null) {
            stmt.bindLong(3, machineId);
        }

        Long shopperId = entity.getShopperId();
        if (shopperId != null) {
            stmt.bindLong(4, shopperId);
        }

        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(5, itemGuId);
        }

        Long goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(6, goodsId);
        }

        Long propId = entity.getPropId();
        if (propId != null) {
            stmt.bindLong(7, propId);
        }

        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(8, itemId);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(9, orderId);
        }

        String propName = entity.getPropName();
        if (propName != null) {
            stmt.bindString(10, propName);
        }

        Double propValue = entity.getPropValue();
        // Double fields go into REAL columns with bindDouble, and readEntity reads them back with
        // getDouble, so a value such as 12.5 survives unchanged.
        if (propValue != null) {
            stmt.bindDouble(11, propValue);
        }

        Long propClassId = entity.getPropClassId();
        if (propClassId != null) {
            stmt.bindLong(12, propClassId);
        }

        String propClassName = entity.getPropClassName();
        if (propClassName != null) {
            stmt.bindString(13, propClassName);
        }

        Long typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(14, typeId);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(15, typeName);
        }

        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // Stored as epoch milliseconds. For example, a Date whose getTime is 1500000000000 is
            // written as that long, and readEntity rebuilds the same instant with new Date(long).
            stmt.bindLong(16, createDate.getTime());
        }

        Double itemPrice = entity.getItemPrice();
        if (itemPrice != null) {
            stmt.bindDouble(17, itemPrice);
        }

        Double count = entity.getCount();
        if (count != null) {
            stmt.bindDouble(18, count);
        }

        Double countWithItem = entity.getCountWithItem();
        if (countWithItem != null) {
            stmt.bindDouble(19, countWithItem);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(20, guid);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(21, orderNum);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for the plain Android
     * SQLiteStatement path. Both must stay in step, or a row would be stored differently depending
     * on which path inserted it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupPackageItemProp entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }

        Long machineId = entity.getMachineId();
        if (machineId != null) {
            stmt.bindLong(3, machineId);
        }

        Long shopperId = entity.getShopperId();
        if (shopperId != null) {
            stmt.bindLong(4, shopperId);
        }

        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(5, itemGuId);
        }

        Long goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(6, goodsId);
        }

        Long propId = entity.getPropId();
        if (propId != null) {
            stmt.bindLong(7, propId);
        }

        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(8, itemId);
        }

        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(9, orderId);
        }

        String propName = entity.getPropName();
        if (propName != null) {
            stmt.bindString(10, propName);
        }

        Double propValue = entity.getPropValue();
        if (propValue != null) {
            stmt.bindDouble(11, propValue);
        }

        Long propClassId = entity.getPropClassId();
        if (propClassId != null) {
            stmt.bindLong(12, propClassId);
        }

        String propClassName = entity.getPropClassName();
        if (propClassName != null) {
            stmt.bindString(13, propClassName);
        }

        Long typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindLong(14, typeId);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(15, typeName);
        }

        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(16, createDate.getTime());
        }

        Double itemPrice = entity.getItemPrice();
        if (itemPrice != null) {
            stmt.bindDouble(17, itemPrice);
        }

        Double count = entity.getCount();
        if (count != null) {
            stmt.bindDouble(18, count);
        }

        Double countWithItem = entity.getCountWithItem();
        if (countWithItem != null) {
            stmt.bindDouble(19, countWithItem);
        }

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(20, guid);
        }

        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(21, orderNum);
        }
    }

    /**
     * Reads the key from the first column of this table within the row, giving null for SQL NULL
     * so a missing key is not mistaken for 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity by reading each column at offset plus its Properties ordinal, so this
     * table's columns may start anywhere in the cursor row. The isNull checks keep SQL NULL as
     * Java null rather than a number.
     */
    @Override
    public GroupPackageItemProp readEntity(Cursor cursor, int offset) {
        GroupPackageItemProp entity = new GroupPackageItemProp(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // _id
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // machineId
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // shopperId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemGuId
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // goodsId
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // propId
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // itemId
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // orderId
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // propName
                cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // propValue
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // propClassId
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // propClassName
                cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // typeId
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // typeName
                cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // createDate
                cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // itemPrice
                cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // count
                cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // countWithItem
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // guid
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // orderNum
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, setting a field to null wherever
     * its column is NULL. Reads use the same offsets as the constructor-based overload above.
     */
    @Override
    public void readEntity(Cursor cursor, GroupPackageItemProp entity, int offset) {
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMachineId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setShopperId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setItemGuId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodsId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPropId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setItemId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setOrderId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPropName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPropValue(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setPropClassId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPropClassName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTypeId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setTypeName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateDate(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setItemPrice(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setCount(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setCountWithItem(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setGuid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrderNum(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
    }

    /**
     * Runs after an insert with the rowid SQLite returned. Because autoid is stored in the INTEGER
     * PRIMARY KEY column, that rowid is the key: rowId 42, for example, sets autoid to 42 and
     * returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupPackageItemProp entity, long rowId) {
        entity.setAutoid(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(GroupPackageItemProp entity) {
        if (entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * True once autoid is set, whether by the caller or by updateKeyAfterInsert. Unlike getKey,
     * this dereferences entity directly, so the argument must not be null.
     */
    @Override
    public boolean hasKey(GroupPackageItemProp entity) {
        return entity.getAutoid() != null;
    }

    /**
     * Returning true tells AbstractDao that this entity is mutable, which both the setter-based
     * readEntity and updateKeyAfterInsert rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
