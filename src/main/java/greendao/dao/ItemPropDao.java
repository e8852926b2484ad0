/*
 * Maps ItemProp objects to rows of one SQLite table through greenDAO's AbstractDao. The static
 * createTable and dropTable methods add and remove the table. The two bindValues overloads write
 * an entity's fields into an insert or update statement. The two readEntity methods rebuild or
 * refill an entity from a cursor row. All of these depend on one shared column order, which equals
 * each Properties entry's ordinal. The key is the autoid field, stored in the "_id" column and set
 * from the SQLite row id after an insert.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ItemProp;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ItemPropDao extends AbstractDao<ItemProp, Long> {

    /**
     * The same table name is repeated as a literal in createTable and dropTable rather than read
     * from this constant, so a rename must change all three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_ItemProp";

    /**
     * Properties of entity ItemProp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoid is the primary key (the true flag) and is stored in column "_id", while the
         * separate _id field below is stored in column "id"; mixing the two up would put the key
         * in the wrong column.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property _id = new Property(1, Long.class, "_id", false, "id");
        /**
         * Properties with primitive types (long, int, double) match NOT NULL columns and are bound
         * unconditionally, while boxed types, String and Date may be null and map to nullable
         * columns.
         */
        public final static Property MachineId = new Property(2, long.class, "machineId", false, "machineId");
        public final static Property ShopperId = new Property(3, int.class, "shopperId", false, "shopperId");
        public final static Property ItemGuId = new Property(4, String.class, "itemGuId", false, "itemGuId");
        public final static Property GoodsId = new Property(5, long.class, "goodsId", false, "goodsId");
        public final static Property PropId = new Property(6, long.class, "propId", false, "propId");
        public final static Property Guid = new Property(7, String.class, "guid", false, "guid");
        public final static Property PropName = new Property(8, String.class, "propName", false, "propName");
        public final static Property PropValue = new Property(9, double.class, "propValue", false, "propValue");
        public final static Property PropClassId = new Property(10, long.class, "propClassId", false, "propClassId");
        public final static Property PropClassName = new Property(11, String.class, "propClassName", false, "propClassName");
        public final static Property TypeId = new Property(12, long.class, "typeId", false, "typeId");
        public final static Property TypeName = new Property(13, String.class, "typeName", false, "typeName");
        /**
         * Dates are kept as INTEGER epoch milliseconds: bindValues stores getTime() and readEntity
         * rebuilds them with new Date(long).
         */
        public final static Property CreateDate = new Property(14, java.util.Date.class, "createDate", false, "createDate");
        public final static Property ItemPrice = new Property(15, double.class, "itemPrice", false, "itemPrice");
        public final static Property ItemCount = new Property(16, double.class, "itemCount", false, "itemCount");
        public final static Property Orderid = new Property(17, long.class, "orderid", false, "orderid");
        public final static Property Item = new Property(18, long.class, "item", false, "item");
        public final static Property Count = new Property(19, Double.class, "count", false, "count");
        public final static Property Value = new Property(20, Double.class, "value", false, "value");
        /**
         * Here the column name differs from the field name, so raw SQL or where-clauses written by
         * hand must use order_num, not orderNum.
         */
        public final static Property OrderNum = new Property(21, String.class, "orderNum", false, "order_num");
    }


    public ItemPropDao(DaoConfig config) {
        super(config);
    }
    
    public ItemPropDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with
        // false, creating an existing table fails with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 21, which bindValues uses as parameter index
        // ordinal+1 and readEntity as cursor column offset+ordinal, so adding or moving a column
        // means changing every method in step; "_id INTEGER PRIMARY KEY" makes that column
        // SQLite's row id, so an insert with it left NULL gets a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_ItemProp\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER," + // 1: _id
                "\"machineId\" INTEGER NOT NULL ," + // 2: machineId
                "\"shopperId\" INTEGER NOT NULL ," + // 3: shopperId
                "\"itemGuId\" TEXT," + // 4: itemGuId
                "\"goodsId\" INTEGER NOT NULL ," + // 5: goodsId
                "\"propId\" INTEGER NOT NULL ," + // 6: propId
                "\"guid\" TEXT," + // 7: guid
                "\"propName\" TEXT," + // 8: propName
                "\"propValue\" REAL NOT NULL ," + // 9: propValue
                "\"propClassId\" INTEGER NOT NULL ," + // 10: propClassId
                "\"propClassName\" TEXT," + // 11: propClassName
                "\"typeId\" INTEGER NOT NULL ," + // 12: typeId
                "\"typeName\" TEXT," + // 13: typeName
                "\"createDate\" INTEGER," + // 14: createDate
                "\"itemPrice\" REAL NOT NULL ," + // 15: itemPrice
                "\"itemCount\" REAL NOT NULL ," + // 16: itemCount
                "\"orderid\" INTEGER NOT NULL ," + // 17: orderid
                "\"item\" INTEGER NOT NULL ," + // 18: item
                "\"count\" REAL," + // 19: count
                "\"value\" REAL," + // 20: value
                "\"order_num\" TEXT);"); // 21: orderNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_ItemProp\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemProp entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so without clearing, a slot left unbound would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            // Parameter index is the property ordinal plus one, e.g. autoid (0) goes to 1 and
            // orderNum (21) to 22; a null autoid leaves parameter 1 NULL so SQLite assigns the row
            // id.
            stmt.bindLong(1, autoid);
        }
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
        // Primitive fields need no null check and are always bound, satisfying their NOT NULL
        // columns.
        stmt.bindLong(3, entity.getMachineId());
        // The int shopperId is widened to long for bindLong; readEntity reads it back with getInt.
        stmt.bindLong(4, entity.getShopperId());
 
        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(5, itemGuId);
        }
        stmt.bindLong(6, entity.getGoodsId());
        stmt.bindLong(7, entity.getPropId());
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(8, guid);
        }
 
        String propName = entity.getPropName();
        if (propName != null) {
            stmt.bindString(9, propName);
        }
        stmt.bindDouble(10, entity.getPropValue());
        stmt.bindLong(11, entity.getPropClassId());
 
        String propClassName = entity.getPropClassName();
        if (propClassName != null) {
            stmt.bindString(12, propClassName);
        }
        stmt.bindLong(13, entity.getTypeId());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(14, typeName);
        }
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            // A null createDate leaves the column NULL, which readEntity turns back into a null
            // Date.
            stmt.bindLong(15, createDate.getTime());
        }
        stmt.bindDouble(16, entity.getItemPrice());
        stmt.bindDouble(17, entity.getItemCount());
        stmt.bindLong(18, entity.getOrderid());
        stmt.bindLong(19, entity.getItem());
 
        Double count = entity.getCount();
        if (count != null) {
            stmt.bindDouble(20, count);
        }
 
        Double value = entity.getValue();
        if (value != null) {
            stmt.bindDouble(21, value);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(22, orderNum);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for Android's SQLiteStatement directly; the
     * two must stay identical or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemProp entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
        stmt.bindLong(3, entity.getMachineId());
        stmt.bindLong(4, entity.getShopperId());
 
        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(5, itemGuId);
        }
        stmt.bindLong(6, entity.getGoodsId());
        stmt.bindLong(7, entity.getPropId());
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(8, guid);
        }
 
        String propName = entity.getPropName();
        if (propName != null) {
            stmt.bindString(9, propName);
        }
        stmt.bindDouble(10, entity.getPropValue());
        stmt.bindLong(11, entity.getPropClassId());
 
        String propClassName = entity.getPropClassName();
        if (propClassName != null) {
            stmt.bindString(12, propClassName);
        }
        stmt.bindLong(13, entity.getTypeId());
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(14, typeName);
        }
 
        java.util.Date createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindLong(15, createDate.getTime());
        }
        stmt.bindDouble(16, entity.getItemPrice());
        stmt.bindDouble(17, entity.getItemCount());
        stmt.bindLong(18, entity.getOrderid());
        stmt.bindLong(19, entity.getItem());
 
        Double count = entity.getCount();
        if (count != null) {
            stmt.bindDouble(20, count);
        }
 
        Double value = entity.getValue();
        if (value != null) {
            stmt.bindDouble(21, value);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(22, orderNum);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(ItemProp entity, long rowId) {
        // Copies the row id SQLite assigned on insert into autoid, so the object's key now matches
        // its row, and returns it as the key.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ItemProp entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ItemProp entity) {
        // Requires a non-null entity; false means no autoid, as with an object not yet inserted.
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public ItemProp readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 0 orderNum is
        // read from column 21 and with offset 5 from column 26; nullable columns are checked with
        // isNull first so a NULL becomes a Java null, while NOT NULL columns are read straight
        // into primitives.
        ItemProp entity = new ItemProp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // _id
            cursor.getLong(offset + 2), // machineId
            cursor.getInt(offset + 3), // shopperId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // itemGuId
            cursor.getLong(offset + 5), // goodsId
            cursor.getLong(offset + 6), // propId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // guid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // propName
            cursor.getDouble(offset + 9), // propValue
            cursor.getLong(offset + 10), // propClassId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // propClassName
            cursor.getLong(offset + 12), // typeId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // typeName
            cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // createDate
            cursor.getDouble(offset + 15), // itemPrice
            cursor.getDouble(offset + 16), // itemCount
            cursor.getLong(offset + 17), // orderid
            cursor.getLong(offset + 18), // item
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // count
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // value
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // orderNum
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ItemProp entity, int offset) {
        // Refills an existing instance from the same columns in the same order as the constructor
        // call above, overwriting every field including autoid.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMachineId(cursor.getLong(offset + 2));
        entity.setShopperId(cursor.getInt(offset + 3));
        entity.setItemGuId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGoodsId(cursor.getLong(offset + 5));
        entity.setPropId(cursor.getLong(offset + 6));
        entity.setGuid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPropName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPropValue(cursor.getDouble(offset + 9));
        entity.setPropClassId(cursor.getLong(offset + 10));
        entity.setPropClassName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTypeId(cursor.getLong(offset + 12));
        entity.setTypeName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateDate(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setItemPrice(cursor.getDouble(offset + 15));
        entity.setItemCount(cursor.getDouble(offset + 16));
        entity.setOrderid(cursor.getLong(offset + 17));
        entity.setItem(cursor.getLong(offset + 18));
        entity.setCount(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setValue(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setOrderNum(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column at offset, returned as null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
