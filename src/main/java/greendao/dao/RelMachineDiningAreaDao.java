/*
 * Maps RelMachineDiningArea objects to one SQLite table through greenDAO's AbstractDao, keyed by a
 * nullable Long rid stored in the "_id" column. bindValues writes eight fields to statement slots
 * 1 to 8. readKey and both readEntity methods read cursor columns offset to offset+7, and
 * updateKeyAfterInsert copies the rowid SQLite assigns into rid. Besides rid, only dining_area_uid
 * may be null; create_time is a long and the five other numeric fields are ints, all kept in NOT
 * NULL INTEGER columns.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.RelMachineDiningArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for the RelMachineDiningArea table.
*/
public class RelMachineDiningAreaDao extends AbstractDao<RelMachineDiningArea, Long> {

    /**
     * The name is also written as a literal in createTable and dropTable, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_RelMachineDiningArea";

    /**
     * Properties of entity RelMachineDiningArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals tie the columns together: machine_id is ordinal 5, read at offset+5 and bound
         * to slot 6, so reordering here alone would misplace values.
         */
        public final static Property Rid = new Property(0, Long.class, "rid", true, "_id");
        /**
         * create_time is a long, bound with bindLong and read with getLong, unlike the int fields
         * read with getInt.
         */
        public final static Property Create_time = new Property(1, long.class, "create_time", false, "create_time");
        public final static Property Dining_area_type = new Property(2, int.class, "dining_area_type", false, "dining_area_type");
        public final static Property Dining_area_uid = new Property(3, String.class, "dining_area_uid", false, "dining_area_uid");
        public final static Property Is_default = new Property(4, int.class, "is_default", false, "is_default");
        public final static Property Machine_id = new Property(5, int.class, "machine_id", false, "machine_id");
        public final static Property Shop_id = new Property(6, int.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(7, int.class, "store_id", false, "store_id");
    }


    public RelMachineDiningAreaDao(DaoConfig config) {
        super(config);
    }
    
    public RelMachineDiningAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, so an insert with rid null is given
        // the next rowid. The NOT NULL columns match the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_RelMachineDiningArea\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: rid
                "\"create_time\" INTEGER NOT NULL ," + // 1: create_time
                "\"dining_area_type\" INTEGER NOT NULL ," + // 2: dining_area_type
                "\"dining_area_uid\" TEXT," + // 3: dining_area_uid
                "\"is_default\" INTEGER NOT NULL ," + // 4: is_default
                "\"machine_id\" INTEGER NOT NULL ," + // 5: machine_id
                "\"shop_id\" INTEGER NOT NULL ," + // 6: shop_id
                "\"store_id\" INTEGER NOT NULL );"); // 7: store_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_RelMachineDiningArea\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelMachineDiningArea entity) {
        // Every slot is reset to NULL first, so a null rid or dining_area_uid that is skipped
        // below is stored as NULL rather than keeping an earlier bound value.
        stmt.clearBindings();
 
        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(1, rid);
        }
        // Primitive fields have no null case, so they are always bound.
        stmt.bindLong(2, entity.getCreate_time());
        stmt.bindLong(3, entity.getDining_area_type());
 
        String dining_area_uid = entity.getDining_area_uid();
        if (dining_area_uid != null) {
            stmt.bindString(4, dining_area_uid);
        }
        stmt.bindLong(5, entity.getIs_default());
        stmt.bindLong(6, entity.getMachine_id());
        stmt.bindLong(7, entity.getShop_id());
        stmt.bindLong(8, entity.getStore_id());
    }

    /**
     * Must keep the same slot order and null handling as the DatabaseStatement variant, since both
     * write the same table.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RelMachineDiningArea entity) {
        stmt.clearBindings();
 
        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(1, rid);
        }
        stmt.bindLong(2, entity.getCreate_time());
        stmt.bindLong(3, entity.getDining_area_type());
 
        String dining_area_uid = entity.getDining_area_uid();
        if (dining_area_uid != null) {
            stmt.bindString(4, dining_area_uid);
        }
        stmt.bindLong(5, entity.getIs_default());
        stmt.bindLong(6, entity.getMachine_id());
        stmt.bindLong(7, entity.getShop_id());
        stmt.bindLong(8, entity.getStore_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RelMachineDiningArea readEntity(Cursor cursor, int offset) {
        // Reads eight consecutive columns from offset, so offset 8 reads columns 8 to 15. Only rid
        // and dining_area_uid turn NULL into null; the NOT NULL columns are read directly.
        RelMachineDiningArea entity = new RelMachineDiningArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // rid
            cursor.getLong(offset + 1), // create_time
            cursor.getInt(offset + 2), // dining_area_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dining_area_uid
            cursor.getInt(offset + 4), // is_default
            cursor.getInt(offset + 5), // machine_id
            cursor.getInt(offset + 6), // shop_id
            cursor.getInt(offset + 7) // store_id
        );
        return entity;
    }
     
    /**
     * Refills an existing object using the same offsets as the method above, so both must change
     * together.
     */
    @Override
    public void readEntity(Cursor cursor, RelMachineDiningArea entity, int offset) {
        entity.setRid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreate_time(cursor.getLong(offset + 1));
        entity.setDining_area_type(cursor.getInt(offset + 2));
        entity.setDining_area_uid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_default(cursor.getInt(offset + 4));
        entity.setMachine_id(cursor.getInt(offset + 5));
        entity.setShop_id(cursor.getInt(offset + 6));
        entity.setStore_id(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RelMachineDiningArea entity, long rowId) {
        // An insert that gets rowid 21 sets rid to 21, and the same value is returned as the key
        // the base class uses for the entity.
        entity.setRid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RelMachineDiningArea entity) {
        if(entity != null) {
            return entity.getRid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RelMachineDiningArea entity) {
        // entity is dereferenced without a check here, unlike in getKey, so it must be non-null.
        return entity.getRid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
