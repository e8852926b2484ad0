/*
 * Maps RefundMessageEty objects to one SQLite table through greenDAO's AbstractDao, keyed by a
 * nullable Long kId held in the "_id" column. bindValues writes the eight fields to statement
 * slots 1 to 8 for insert or update. readKey and both readEntity methods read them back from
 * cursor columns offset to offset+7, and updateKeyAfterInsert stores the rowid SQLite assigns into
 * kId. Only kId, orderNum and refuseDes can be null; the other five fields are primitives kept in
 * NOT NULL INTEGER columns.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.RefundMessageEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for the RefundMessageEty table.
*/
public class RefundMessageEtyDao extends AbstractDao<RefundMessageEty, Long> {

    /**
     * The name is repeated as a literal in createTable and dropTable, so a rename has to change
     * all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_RefundMessageEty";

    /**
     * Properties of entity RefundMessageEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset readEntity adds and is one less than the bind slot:
         * refuseDes is ordinal 5, read at offset+5 and bound to slot 6.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property OrderNum = new Property(1, String.class, "orderNum", false, "orderNum");
        public final static Property PayModel = new Property(2, int.class, "payModel", false, "payModel");
        public final static Property PayType = new Property(3, int.class, "payType", false, "payType");
        public final static Property ApplyStatus = new Property(4, int.class, "applyStatus", false, "applyStatus");
        public final static Property RefuseDes = new Property(5, String.class, "refuseDes", false, "refuseDes");
        public final static Property IsRead = new Property(6, int.class, "isRead", false, "isRead");
        /**
         * createTime is a long, bound with bindLong and read with getLong, so values beyond the
         * int range are kept. The other numeric fields are ints read with getInt.
         */
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "createTime");
    }


    public RefundMessageEtyDao(DaoConfig config) {
        super(config);
    }
    
    public RefundMessageEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY is the rowid alias, so an insert with kId null gets a new key
        // from SQLite. The NOT NULL columns match the five primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_RefundMessageEty\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"orderNum\" TEXT," + // 1: orderNum
                "\"payModel\" INTEGER NOT NULL ," + // 2: payModel
                "\"payType\" INTEGER NOT NULL ," + // 3: payType
                "\"applyStatus\" INTEGER NOT NULL ," + // 4: applyStatus
                "\"refuseDes\" TEXT," + // 5: refuseDes
                "\"isRead\" INTEGER NOT NULL ," + // 6: isRead
                "\"createTime\" INTEGER NOT NULL );"); // 7: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_RefundMessageEty\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RefundMessageEty entity) {
        // Resetting all slots to NULL first is what makes a skipped null kId, orderNum or
        // refuseDes store NULL instead of a value left from an earlier bind.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
        // Primitive fields have no null case, so they are always bound.
        stmt.bindLong(3, entity.getPayModel());
        stmt.bindLong(4, entity.getPayType());
        stmt.bindLong(5, entity.getApplyStatus());
 
        String refuseDes = entity.getRefuseDes();
        if (refuseDes != null) {
            stmt.bindString(6, refuseDes);
        }
        stmt.bindLong(7, entity.getIsRead());
        stmt.bindLong(8, entity.getCreateTime());
    }

    /**
     * Must mirror the DatabaseStatement variant slot for slot, since both paths write rows of the
     * same table.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RefundMessageEty entity) {
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
        stmt.bindLong(3, entity.getPayModel());
        stmt.bindLong(4, entity.getPayType());
        stmt.bindLong(5, entity.getApplyStatus());
 
        String refuseDes = entity.getRefuseDes();
        if (refuseDes != null) {
            stmt.bindString(6, refuseDes);
        }
        stmt.bindLong(7, entity.getIsRead());
        stmt.bindLong(8, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RefundMessageEty readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads columns 0 to 7. kId, orderNum and refuseDes map NULL to null,
        // and the rest are read directly because their columns are NOT NULL.
        RefundMessageEty entity = new RefundMessageEty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNum
            cursor.getInt(offset + 2), // payModel
            cursor.getInt(offset + 3), // payType
            cursor.getInt(offset + 4), // applyStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // refuseDes
            cursor.getInt(offset + 6), // isRead
            cursor.getLong(offset + 7) // createTime
        );
        return entity;
    }
     
    /**
     * Refills an existing object using the same offsets as the method above, so the two must be
     * kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, RefundMessageEty entity, int offset) {
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayModel(cursor.getInt(offset + 2));
        entity.setPayType(cursor.getInt(offset + 3));
        entity.setApplyStatus(cursor.getInt(offset + 4));
        entity.setRefuseDes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRead(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RefundMessageEty entity, long rowId) {
        // The rowid SQLite assigned, for example 9, becomes kId and is also returned as the key
        // the base class uses for this entity.
        entity.setKId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RefundMessageEty entity) {
        if(entity != null) {
            return entity.getKId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RefundMessageEty entity) {
        // Unlike getKey, entity is not checked for null here, so callers must pass a non-null
        // entity.
        return entity.getKId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
