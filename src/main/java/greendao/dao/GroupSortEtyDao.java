/*
 * Maps GroupSortEty entities to and from one SQLite table through greenDAO's AbstractDao. Most
 * fields are Java primitives kept in NOT NULL columns, and these are bound and read without null
 * checks; only _id, name and create_time can be NULL. The entity's _id is the INTEGER PRIMARY KEY:
 * it is left NULL on insert when unset so SQLite assigns it, and updateKeyAfterInsert then copies
 * it back. Property ordinals, column order, 1-based bind indices and cursor offsets follow one
 * shared sequence that every method here depends on.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.GroupSortEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_GroupSort".
 */
public class GroupSortEtyDao extends AbstractDao<GroupSortEty, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_GroupSort";

    /**
     * Properties of entity GroupSortEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only boxed numeric property and the primary key, so it alone among the numbers can
         * be null, which hasKey treats as not yet saved.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "id");
        public final static Property Shop_id = new Property(2, long.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(3, long.class, "store_id", false, "store_id");
        public final static Property Package_id = new Property(4, long.class, "package_id", false, "package_id");
        public final static Property Name = new Property(5, String.class, "name", false, "name");
        /**
         * The int properties are widened to long by bindLong and read back with getInt, so their
         * values must stay within int range to round-trip.
         */
        public final static Property Is_valid = new Property(6, int.class, "is_valid", false, "is_valid");
        public final static Property Number = new Property(7, int.class, "number", false, "number");
        public final static Property End_number = new Property(8, int.class, "end_number", false, "end_number");
        public final static Property Sort = new Property(9, int.class, "sort", false, "sort");
        public final static Property State = new Property(10, int.class, "state", false, "state");
        public final static Property Start_number = new Property(11, int.class, "start_number", false, "start_number");
        /**
         * Kept as TEXT exactly as the entity supplies it, with no date conversion in either
         * direction.
         */
        public final static Property Create_time = new Property(12, String.class, "create_time", false, "create_time");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands a DaoSession to
     * AbstractDao.
     */
    public GroupSortEtyDao(DaoConfig config) {
        super(config);
    }

    public GroupSortEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitive properties are NOT NULL, which matches bindValues always
        // binding them. Only _id, name and create_time accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_GroupSort\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"shop_id\" INTEGER NOT NULL ," + // 2: shop_id
                "\"store_id\" INTEGER NOT NULL ," + // 3: store_id
                "\"package_id\" INTEGER NOT NULL ," + // 4: package_id
                "\"name\" TEXT," + // 5: name
                "\"is_valid\" INTEGER NOT NULL ," + // 6: is_valid
                "\"number\" INTEGER NOT NULL ," + // 7: number
                "\"end_number\" INTEGER NOT NULL ," + // 8: end_number
                "\"sort\" INTEGER NOT NULL ," + // 9: sort
                "\"state\" INTEGER NOT NULL ," + // 10: state
                "\"start_number\" INTEGER NOT NULL ," + // 11: start_number
                "\"create_time\" TEXT);"); // 12: create_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_GroupSort\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupSortEty entity) {
        // Clearing first makes a null _id, name or create_time bind as NULL rather than keep the
        // value of the previous entity that used this statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Primitive fields are bound without any null check, and that is what keeps the NOT NULL
        // columns satisfied on every insert.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getShop_id());
        stmt.bindLong(4, entity.getStore_id());
        stmt.bindLong(5, entity.getPackage_id());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getIs_valid());
        stmt.bindLong(8, entity.getNumber());
        stmt.bindLong(9, entity.getEnd_number());
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getState());
        stmt.bindLong(12, entity.getStart_number());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(13, create_time);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the Android SQLiteStatement path; both must bind
     * the same indices in the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupSortEty entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getShop_id());
        stmt.bindLong(4, entity.getStore_id());
        stmt.bindLong(5, entity.getPackage_id());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
        stmt.bindLong(7, entity.getIs_valid());
        stmt.bindLong(8, entity.getNumber());
        stmt.bindLong(9, entity.getEnd_number());
        stmt.bindLong(10, entity.getSort());
        stmt.bindLong(11, entity.getState());
        stmt.bindLong(12, entity.getStart_number());

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(13, create_time);
        }
    }

    /**
     * Reads the key from this table's first column within the row, giving null when it is SQL
     * NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GroupSortEty readEntity(Cursor cursor, int offset) {
        // Only the nullable columns are checked with isNull. The primitive columns are read
        // directly, relying on their NOT NULL constraint.
        GroupSortEty entity = new GroupSortEty(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getLong(offset + 1), // id
                cursor.getLong(offset + 2), // shop_id
                cursor.getLong(offset + 3), // store_id
                cursor.getLong(offset + 4), // package_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
                cursor.getInt(offset + 6), // is_valid
                cursor.getInt(offset + 7), // number
                cursor.getInt(offset + 8), // end_number
                cursor.getInt(offset + 9), // sort
                cursor.getInt(offset + 10), // state
                cursor.getInt(offset + 11), // start_number
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // create_time
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row at the same offsets as the
     * constructor-based overload, setting name and create_time to null where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, GroupSortEty entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setShop_id(cursor.getLong(offset + 2));
        entity.setStore_id(cursor.getLong(offset + 3));
        entity.setPackage_id(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_valid(cursor.getInt(offset + 6));
        entity.setNumber(cursor.getInt(offset + 7));
        entity.setEnd_number(cursor.getInt(offset + 8));
        entity.setSort(cursor.getInt(offset + 9));
        entity.setState(cursor.getInt(offset + 10));
        entity.setStart_number(cursor.getInt(offset + 11));
        entity.setCreate_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /**
     * Stores the rowid SQLite assigned as _id. For example, rowId 7 makes get_id() return 7, and 7
     * becomes the key for this entity.
     */
    @Override
    protected final Long updateKeyAfterInsert(GroupSortEty entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(GroupSortEty entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /**
     * True once _id is set. Unlike getKey, this dereferences entity directly, so the argument must
     * not be null.
     */
    @Override
    public boolean hasKey(GroupSortEty entity) {
        return entity.get_id() != null;
    }

    /**
     * Returning true tells AbstractDao that this entity is mutable, which the setter-based
     * readEntity and updateKeyAfterInsert rely on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
