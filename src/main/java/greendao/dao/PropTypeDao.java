/*
 * Maps PropType objects to rows of a five-column SQLite table through greenDAO's AbstractDao, with
 * the ptid value stored in the _id primary key column. Properties fixes each column's index, Java
 * type and column name, and createTable and dropTable issue the DDL for the table. The two
 * bindValues overloads write an entity into statement parameters 1 to 5, while readKey and the
 * readEntity methods read the same columns back from a cursor starting at a given offset. After an
 * insert, the base class calls updateKeyAfterInsert to copy the new row id into ptid, and getKey
 * and hasKey use ptid as the entity's identity. Column order must stay identical across
 * Properties, the CREATE statement, the bind indexes and the cursor offsets.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.PropType;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_PropType".
*/
public class PropTypeDao extends AbstractDao<PropType, Long> {

    /**
     * The same table name also appears as a literal in createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_PropType";

    /**
     * Properties of entity PropType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Ptid is the primary key, marked by the fourth argument true and mapped to "_id". It is
         * separate from Id below, which is an ordinary nullable column named "id".
         */
        public final static Property Ptid = new Property(0, Long.class, "ptid", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        /**
         * Is_valid is a primitive int, so it can never be null. Its column is declared NOT NULL
         * and bindValues binds it unconditionally.
         */
        public final static Property Is_valid = new Property(3, int.class, "is_valid", false, "is_valid");
        public final static Property Guid = new Property(4, String.class, "guid", false, "guid");
    }


    public PropTypeDao(DaoConfig config) {
        super(config);
    }
    
    public PropTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_PropType\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ptid
                "\"id\" INTEGER," + // 1: id
                "\"name\" TEXT," + // 2: name
                "\"is_valid\" INTEGER NOT NULL ," + // 3: is_valid
                "\"guid\" TEXT);"); // 4: guid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_PropType\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PropType entity) {
        // Clearing first matters because a statement can be reused. A null field is simply left
        // unbound and stores NULL, so an entity with a null name saved after one named "A" gets
        // NULL, not "A".
        stmt.clearBindings();
 
        Long ptid = entity.getPtid();
        if (ptid != null) {
            stmt.bindLong(1, ptid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIs_valid());
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(5, guid);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PropType entity) {
        stmt.clearBindings();
 
        Long ptid = entity.getPtid();
        if (ptid != null) {
            stmt.bindLong(1, ptid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getIs_valid());
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(5, guid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start anywhere in a wider cursor row. A NULL _id
        // yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PropType readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the column order exactly: ptid, id, name,
        // is_valid, guid.
        PropType entity = new PropType( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ptid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // is_valid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // guid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PropType entity, int offset) {
        // Overwrites every field of an existing entity in place, reading the same columns as the
        // constructor path.
        entity.setPtid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_valid(cursor.getInt(offset + 3));
        entity.setGuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PropType entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite's row id is the key itself. Inserting with a
        // null ptid into an empty table gives rowId 1, and ptid becomes 1.
        entity.setPtid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PropType entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPtid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PropType entity) {
        // A non-null ptid means the entity is treated as already having a row key.
        return entity.getPtid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type.
        return true;
    }
    
}
