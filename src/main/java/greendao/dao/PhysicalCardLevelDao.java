/*
 * Maps PhysicalCardLevel objects to a 10-column SQLite table through greenDAO's AbstractDao.
 * AbstractDao calls bindValues to fill statements, and readEntity or readKey to turn cursor rows
 * back into objects. Column positions in createTable, Properties ordinals, bind slots (ordinal
 * plus one) and cursor indices (offset plus ordinal) are kept in step by position alone. The key
 * autoid lives in "_id". updateKeyAfterInsert writes the SQLite row id into it after an insert,
 * and getKey and hasKey read it.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.PhysicalCardLevel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_PhysicalCardLevel".
 */
public class PhysicalCardLevelDao extends AbstractDao<PhysicalCardLevel, Long> {

    /**
     * The table name is also spelled out inside createTable and dropTable, so a rename needs all
     * three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_PhysicalCardLevel";

    /**
     * Properties of entity PhysicalCardLevel.<br>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only autoid is a primary key, stored in "_id". "id" at ordinal 1 is a separate NOT NULL
         * int column. Create_time and Update_time are long fields stored as INTEGER.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "id");
        public final static Property Sort = new Property(2, int.class, "sort", false, "sort");
        public final static Property Shop_id = new Property(3, String.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(4, String.class, "store_id", false, "store_id");
        public final static Property Card_level_name = new Property(5, String.class, "card_level_name", false, "card_level_name");
        public final static Property Card_level_code = new Property(6, String.class, "card_level_code", false, "card_level_code");
        public final static Property Card_level_rule = new Property(7, String.class, "card_level_rule", false, "card_level_rule");
        public final static Property Create_time = new Property(8, long.class, "create_time", false, "create_time");
        public final static Property Update_time = new Property(9, long.class, "update_time", false, "update_time");
    }


    /**
     * Both constructors only forward to AbstractDao; the second also ties this DAO to a
     * DaoSession.
     */
    public PhysicalCardLevelDao(DaoConfig config) {
        super(config);
    }
    
    public PhysicalCardLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " is added only when ifNotExists is true; otherwise creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each non-key numeric column is NOT NULL and each TEXT column is nullable. This matches
        // the unconditional binds and the null-guarded binds below.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_PhysicalCardLevel\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"sort\" INTEGER NOT NULL ," + // 2: sort
                "\"shop_id\" TEXT," + // 3: shop_id
                "\"store_id\" TEXT," + // 4: store_id
                "\"card_level_name\" TEXT," + // 5: card_level_name
                "\"card_level_code\" TEXT," + // 6: card_level_code
                "\"card_level_rule\" TEXT," + // 7: card_level_rule
                "\"create_time\" INTEGER NOT NULL ," + // 8: create_time
                "\"update_time\" INTEGER NOT NULL );"); // 9: update_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_PhysicalCardLevel\"";
        db.execSQL(sql);
    }

    /**
     * Slot n receives the column with ordinal n-1; for example, shop_id at ordinal 3 goes to slot
     * 4. Keep this in step with the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PhysicalCardLevel entity) {
        // Null strings are skipped rather than bound, so clearing makes those slots NULL instead
        // of leaving values from the previous bind.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        // id and sort are ints bound without checks because their columns reject NULL.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSort());
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(4, shop_id);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(5, store_id);
        }
 
        String card_level_name = entity.getCard_level_name();
        if (card_level_name != null) {
            stmt.bindString(6, card_level_name);
        }
 
        String card_level_code = entity.getCard_level_code();
        if (card_level_code != null) {
            stmt.bindString(7, card_level_code);
        }
 
        String card_level_rule = entity.getCard_level_rule();
        if (card_level_rule != null) {
            stmt.bindString(8, card_level_rule);
        }
        // create_time and update_time are long values, bound as 64-bit with no narrowing.
        stmt.bindLong(9, entity.getCreate_time());
        stmt.bindLong(10, entity.getUpdate_time());
    }

    /**
     * Uses the same slots as the DatabaseStatement overload; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhysicalCardLevel entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSort());
 
        String shop_id = entity.getShop_id();
        if (shop_id != null) {
            stmt.bindString(4, shop_id);
        }
 
        String store_id = entity.getStore_id();
        if (store_id != null) {
            stmt.bindString(5, store_id);
        }
 
        String card_level_name = entity.getCard_level_name();
        if (card_level_name != null) {
            stmt.bindString(6, card_level_name);
        }
 
        String card_level_code = entity.getCard_level_code();
        if (card_level_code != null) {
            stmt.bindString(7, card_level_code);
        }
 
        String card_level_rule = entity.getCard_level_rule();
        if (card_level_rule != null) {
            stmt.bindString(8, card_level_rule);
        }
        stmt.bindLong(9, entity.getCreate_time());
        stmt.bindLong(10, entity.getUpdate_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset, returning null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhysicalCardLevel readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 to 9 map directly to the arguments. create_time and update_time
        // use getLong so 64-bit values survive the round trip, while id and sort use getInt.
        PhysicalCardLevel entity = new PhysicalCardLevel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shop_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // store_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // card_level_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // card_level_code
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // card_level_rule
            cursor.getLong(offset + 8), // create_time
            cursor.getLong(offset + 9) // update_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhysicalCardLevel entity, int offset) {
        // Overwrites every field of the given object with the row at offset, using the same null
        // rules as the constructor path.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setShop_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStore_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCard_level_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCard_level_code(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCard_level_rule(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.getLong(offset + 8));
        entity.setUpdate_time(cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhysicalCardLevel entity, long rowId) {
        // Keeps the object's autoid equal to the row id that SQLite stored, so a later update by
        // key finds the row.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhysicalCardLevel entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhysicalCardLevel entity) {
        // This dereferences entity, so it requires a non-null argument. It returns false until a
        // row id has been set.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao treat PhysicalCardLevel objects as updatable rather than
        // read-only.
        return true;
    }
    
}
