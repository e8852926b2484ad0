/*
 * Maps ChangeGoodsAi objects to and from a four-column SQLite table that declares no primary key,
 * which is why the key type is Void. Writes bind the text column, the two nullable Long ids and
 * the change count by position; reads rebuild entities from the same positions. Every key hook
 * returns null or false, so this DAO never supplies a key that identifies a stored row.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ChangeGoodsAi;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "com_ixdenex_tablet_bean_ChangeGoodsAi".
*/
public class ChangeGoodsAiDao extends AbstractDao<ChangeGoodsAi, Void> {

    public static final String TABLENAME = "com_ixdenex_tablet_bean_ChangeGoodsAi";

    /**
     * Properties of entity ChangeGoodsAi.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The column name RIGHT_ID_WRONG_ID differs from the field name rightId_wrongId, so raw
         * SQL must use the upper-case name. None of the four properties is flagged as primary key.
         */
        public final static Property RightId_wrongId = new Property(0, String.class, "rightId_wrongId", false, "RIGHT_ID_WRONG_ID");
        public final static Property WrongId = new Property(1, Long.class, "wrongId", false, "wrongId");
        public final static Property RightId = new Property(2, Long.class, "rightId", false, "rightId");
        /**
         * changeCount is a primitive int, so its column is NOT NULL and it is always bound.
         */
        public final static Property ChangeCount = new Property(3, int.class, "changeCount", false, "changeCount");
    }


    public ChangeGoodsAiDao(DaoConfig config) {
        super(config);
    }
    
    public ChangeGoodsAiDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The following CREATE INDEX reuses constraint, so ifNotExists guards both statements.
        // That index is not unique and no column is a key, so several rows may share the same
        // RIGHT_ID_WRONG_ID value.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_ChangeGoodsAi\" (" + //
                "\"RIGHT_ID_WRONG_ID\" TEXT," + // 0: rightId_wrongId
                "\"wrongId\" INTEGER," + // 1: wrongId
                "\"rightId\" INTEGER," + // 2: rightId
                "\"changeCount\" INTEGER NOT NULL );"); // 3: changeCount
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "rightId_wrongId ON com_ixdenex_tablet_bean_ChangeGoodsAi" +
                " (\"RIGHT_ID_WRONG_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_ChangeGoodsAi\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChangeGoodsAi entity) {
        // Clearing first makes null fields bind as NULL instead of keeping the previous entity's
        // values. Bind indexes are ordinal plus one.
        stmt.clearBindings();
 
        String rightId_wrongId = entity.getRightId_wrongId();
        if (rightId_wrongId != null) {
            stmt.bindString(1, rightId_wrongId);
        }
 
        Long wrongId = entity.getWrongId();
        if (wrongId != null) {
            stmt.bindLong(2, wrongId);
        }
 
        Long rightId = entity.getRightId();
        if (rightId != null) {
            stmt.bindLong(3, rightId);
        }
        stmt.bindLong(4, entity.getChangeCount());
    }

    /**
     * Must bind exactly as the DatabaseStatement overload above, so both write paths store
     * identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChangeGoodsAi entity) {
        stmt.clearBindings();
 
        String rightId_wrongId = entity.getRightId_wrongId();
        if (rightId_wrongId != null) {
            stmt.bindString(1, rightId_wrongId);
        }
 
        Long wrongId = entity.getWrongId();
        if (wrongId != null) {
            stmt.bindLong(2, wrongId);
        }
 
        Long rightId = entity.getRightId();
        if (rightId != null) {
            stmt.bindLong(3, rightId);
        }
        stmt.bindLong(4, entity.getChangeCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is ever read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ChangeGoodsAi readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the ordinals 0 to 3, read relative to offset.
        ChangeGoodsAi entity = new ChangeGoodsAi( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rightId_wrongId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // wrongId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // rightId
            cursor.getInt(offset + 3) // changeCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChangeGoodsAi entity, int offset) {
        entity.setRightId_wrongId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWrongId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setRightId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setChangeCount(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ChangeGoodsAi entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ChangeGoodsAi entity) {
        // No key exists, so every entity reports null here, and hasKey below always answers false.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChangeGoodsAi entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
