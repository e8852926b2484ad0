/*
 * Maps PropCategroes objects to a SQLite table through greenDAO's AbstractDao, keyed by the
 * nullable Long pcid stored in _id, while the separate nullable id column is ordinary data. The
 * Properties ordinals, createTable column order, bind positions (ordinal + 1) and cursor offsets
 * (offset + ordinal) form one layout shared by every method, so a column change must be made in
 * each. Writes bind the fields in that order, reads rebuild or refresh an entity, and inserts copy
 * the new row id back into pcid.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.PropCategroes;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_PropCategroes".
 */
public class PropCategroesDao extends AbstractDao<PropCategroes, Long> {

    /**
     * Also written as a literal inside the createTable and dropTable SQL, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_PropCategroes";

    /**
     * Properties of entity PropCategroes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * pcid, not id, is the primary key: it maps to _id INTEGER PRIMARY KEY and receives the
         * row id on insert when left unset.
         */
        public final static Property Pcid = new Property(0, Long.class, "pcid", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property Shopper_id = new Property(3, String.class, "shopper_id", false, "shopper_id");
        /**
         * sort_code and is_valid are primitive ints, so their columns are NOT NULL and they are
         * bound and read without null checks.
         */
        public final static Property Sort_code = new Property(4, int.class, "sort_code", false, "sort_code");
        public final static Property Is_valid = new Property(5, int.class, "is_valid", false, "is_valid");
        public final static Property Guid = new Property(6, String.class, "guid", false, "guid");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public PropCategroesDao(DaoConfig config) {
        super(config);
    }

    public PropCategroesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls harmless once the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_PropCategroes\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pcid
                "\"id\" INTEGER," + // 1: id
                "\"name\" TEXT," + // 2: name
                "\"shopper_id\" TEXT," + // 3: shopper_id
                "\"sort_code\" INTEGER NOT NULL ," + // 4: sort_code
                "\"is_valid\" INTEGER NOT NULL ," + // 5: is_valid
                "\"guid\" TEXT);"); // 6: guid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_PropCategroes\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings resets all seven parameters to NULL, so each skipped null field is stored as
     * NULL rather than a value from an earlier use of the same statement; guid (ordinal 6), for
     * example, binds at index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PropCategroes entity) {
        stmt.clearBindings();

        Long pcid = entity.getPcid();
        // Leaving pcid unbound lets SQLite assign _id on insert.
        if (pcid != null) {
            stmt.bindLong(1, pcid);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String shopper_id = entity.getShopper_id();
        if (shopper_id != null) {
            stmt.bindString(4, shopper_id);
        }
        stmt.bindLong(5, entity.getSort_code());
        stmt.bindLong(6, entity.getIs_valid());

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(7, guid);
        }
    }

    /**
     * Mirror of the DatabaseStatement overload for raw Android statements; the positions must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PropCategroes entity) {
        stmt.clearBindings();

        Long pcid = entity.getPcid();
        if (pcid != null) {
            stmt.bindLong(1, pcid);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String shopper_id = entity.getShopper_id();
        if (shopper_id != null) {
            stmt.bindString(4, shopper_id);
        }
        stmt.bindLong(5, entity.getSort_code());
        stmt.bindLong(6, entity.getIs_valid());

        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(7, guid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PropCategroes readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals; with offset 3, pcid is read from column 3 and
        // guid from column 9.
        PropCategroes entity = new PropCategroes(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pcid
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shopper_id
                cursor.getInt(offset + 4), // sort_code
                cursor.getInt(offset + 5), // is_valid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // guid
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PropCategroes entity, int offset) {
        // Refreshes an existing entity field by field, and NULL columns set the boxed fields to
        // null.
        entity.setPcid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopper_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort_code(cursor.getInt(offset + 4));
        entity.setIs_valid(cursor.getInt(offset + 5));
        entity.setGuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PropCategroes entity, long rowId) {
        // Stores the insert's row id in pcid and leaves id untouched; row 7 gives pcid 7.
        entity.setPcid(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PropCategroes entity) {
        // Returns null for a null entity or for one not yet given a pcid.
        if (entity != null) {
            return entity.getPcid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PropCategroes entity) {
        // Requires a non-null entity; having id set but no pcid still counts as having no key.
        return entity.getPcid() != null;
    }

}
