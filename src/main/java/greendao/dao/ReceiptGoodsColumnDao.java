/*
 * Maps ReceiptGoodsColumn objects to rows of one SQLite table through greenDAO's AbstractDao. The
 * key is the nullable Long autoId, stored in "_id". Each field's ordinal in Properties is also its
 * column position in createTable and its cursor offset in readEntity, and ordinal plus one is its
 * binding index in bindValues, so these must change together. When an entity is inserted with a
 * null autoId, SQLite picks the row id, and updateKeyAfterInsert writes it back.
 * _queryReceiptField_Column_list returns every row with a given field_id through one lazily built
 * query shared by all callers.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ReceiptGoodsColumn;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "com_ixdenex_tablet_bean_receipt_goods_column".
*/
public class ReceiptGoodsColumnDao extends AbstractDao<ReceiptGoodsColumn, Long> {

    public static final String TABLENAME = "com_ixdenex_tablet_bean_receipt_goods_column";

    /**
     * Properties of entity ReceiptGoodsColumn.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes autoId the key that readKey reads; its
         * column is "_id", not "autoId".
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Field_id = new Property(1, int.class, "field_id", false, "field_id");
        public final static Property Column_code = new Property(2, String.class, "column_code", false, "column_code");
        public final static Property Column_name = new Property(3, String.class, "column_name", false, "column_name");
        public final static Property Is_hide = new Property(4, int.class, "is_hide", false, "is_hide");
        public final static Property Sort_index = new Property(5, int.class, "sort_index", false, "sort_index");
    }

    ;

    /**
     * Built at most once, on the first call of _queryReceiptField_Column_list, and then reused for
     * every field_id.
     */
    private Query<ReceiptGoodsColumn> receiptField_Column_listQuery;

    public ReceiptGoodsColumnDao(DaoConfig config) {
        super(config);
    }

    public ReceiptGoodsColumnDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_receipt_goods_column\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"field_id\" INTEGER NOT NULL ," + // 1: field_id
                "\"column_code\" TEXT," + // 2: column_code
                "\"column_name\" TEXT," + // 3: column_name
                "\"is_hide\" INTEGER NOT NULL ," + // 4: is_hide
                "\"sort_index\" INTEGER NOT NULL );"); // 5: sort_index
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_receipt_goods_column\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiptGoodsColumn entity) {
        // Clearing first makes any column skipped below for a null value bind as NULL, instead of
        // keeping a value from an earlier entity bound to the same statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            // Binding indexes are one-based, so ordinal 0 binds at 1; when "_id" is left NULL,
            // SQLite assigns the next row id on insert.
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getField_id());

        String column_code = entity.getColumn_code();
        if (column_code != null) {
            stmt.bindString(3, column_code);
        }

        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(4, column_name);
        }
        stmt.bindLong(5, entity.getIs_hide());
        stmt.bindLong(6, entity.getSort_index());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiptGoodsColumn entity) {
        // Makes the same bindings as the DatabaseStatement overload above, so a change to one must
        // be made to both.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getField_id());

        String column_code = entity.getColumn_code();
        if (column_code != null) {
            stmt.bindString(3, column_code);
        }

        String column_name = entity.getColumn_name();
        if (column_name != null) {
            stmt.bindString(4, column_name);
        }
        stmt.bindLong(5, entity.getIs_hide());
        stmt.bindLong(6, entity.getSort_index());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ReceiptGoodsColumn readEntity(Cursor cursor, int offset) {
        // The cursor column at offset + n holds ordinal n, so with offset 6 column_code is read
        // from column 8; the int fields skip the null check because their columns are NOT NULL.
        ReceiptGoodsColumn entity = new ReceiptGoodsColumn( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
                cursor.getInt(offset + 1), // field_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // column_code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // column_name
                cursor.getInt(offset + 4), // is_hide
                cursor.getInt(offset + 5) // sort_index
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ReceiptGoodsColumn entity, int offset) {
        // Refills an existing object in place, using the same offsets as the constructor call
        // above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setField_id(cursor.getInt(offset + 1));
        entity.setColumn_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColumn_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_hide(cursor.getInt(offset + 4));
        entity.setSort_index(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReceiptGoodsColumn entity, long rowId) {
        // Receives the row id SQLite reported for the insert, so a new entity carries its key
        // without being reloaded.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReceiptGoodsColumn entity) {
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ReceiptGoodsColumn entity) {
        // Unlike getKey, this dereferences entity directly, so a null argument throws
        // NullPointerException.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Internal query to resolve the "column_list" to-many relationship of ReceiptField_Column.
     */
    public List<ReceiptGoodsColumn> _queryReceiptField_Column_list(int field_id) {
        // Locking on the DAO means two threads making their first call together build only one
        // shared query.
        synchronized (this) {
            if (receiptField_Column_listQuery == null) {
                QueryBuilder<ReceiptGoodsColumn> queryBuilder = queryBuilder();
                // The null leaves a placeholder parameter at index 0, which is filled on each call
                // below.
                queryBuilder.where(Properties.Field_id.eq(null));
                receiptField_Column_listQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setParameter cannot change the
        // value another thread is listing with.
        Query<ReceiptGoodsColumn> query = receiptField_Column_listQuery.forCurrentThread();
        // For field_id 7 the list holds every row whose field_id is 7, and it is empty when none
        // match.
        query.setParameter(0, field_id);
        return query.list();
    }

}
