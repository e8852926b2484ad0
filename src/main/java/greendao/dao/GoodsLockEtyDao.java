/*
 * Maps GoodsLockEty objects to and from a 12-column SQLite table for greenDAO's AbstractDao, which
 * calls these methods when inserting, updating and loading. The Property ordinals, the createTable
 * column order, the 1-based bind indexes in both bindValues overloads and the cursor offsets in
 * both readEntity methods must stay aligned, so any column change touches all of them. The key is
 * the nullable _id field in the "_id" column. A null key on insert lets SQLite assign the row id,
 * which updateKeyAfterInsert writes back. Primitive fields are NOT NULL columns; String fields may
 * be NULL.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.GoodsLockEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_GoodsLockEty".
*/
public class GoodsLockEtyDao extends AbstractDao<GoodsLockEty, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_GoodsLockEty";

    /**
     * Properties of entity GoodsLockEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id at ordinal 0 is the only key property. The separate Id at ordinal 1 is an ordinary
         * NOT NULL int column, not the key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "id");
        public final static Property ShopId = new Property(2, long.class, "shopId", false, "shopId");
        public final static Property GoodsId = new Property(3, long.class, "goodsId", false, "goodsId");
        public final static Property GoodsName = new Property(4, String.class, "goodsName", false, "goodsName");
        public final static Property SizeId = new Property(5, long.class, "sizeId", false, "sizeId");
        public final static Property SizeName = new Property(6, String.class, "sizeName", false, "sizeName");
        public final static Property InCode = new Property(7, String.class, "inCode", false, "inCode");
        public final static Property BarCode = new Property(8, String.class, "barCode", false, "barCode");
        public final static Property JaneSearch = new Property(9, String.class, "janeSearch", false, "janeSearch");
        public final static Property Type = new Property(10, int.class, "type", false, "type");
        public final static Property IsPackage = new Property(11, int.class, "isPackage", false, "isPackage");
    }


    public GoodsLockEtyDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsLockEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so an existing table is left untouched instead of
        // causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" and the TEXT columns accept NULL; "_id" as INTEGER PRIMARY KEY is SQLite's
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_GoodsLockEty\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"shopId\" INTEGER NOT NULL ," + // 2: shopId
                "\"goodsId\" INTEGER NOT NULL ," + // 3: goodsId
                "\"goodsName\" TEXT," + // 4: goodsName
                "\"sizeId\" INTEGER NOT NULL ," + // 5: sizeId
                "\"sizeName\" TEXT," + // 6: sizeName
                "\"inCode\" TEXT," + // 7: inCode
                "\"barCode\" TEXT," + // 8: barCode
                "\"janeSearch\" TEXT," + // 9: janeSearch
                "\"type\" INTEGER NOT NULL ," + // 10: type
                "\"isPackage\" INTEGER NOT NULL );"); // 11: isPackage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails; true makes it a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_GoodsLockEty\"";
        db.execSQL(sql);
    }

    /**
     * Fills one reused statement from the entity, binding ordinal n at index n + 1. So goodsName
     * at ordinal 4 goes to slot 5, and isPackage at ordinal 11 goes to slot 12. Keep this in step
     * with the SQLiteStatement overload.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsLockEty entity) {
        // Clearing first means a skipped null field is stored as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // Leaving slot 1 unbound when _id is null lets SQLite choose the row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // shopId, goodsId and sizeId are primitive longs, and id, type and isPackage are primitive
        // ints, so they are always bound.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getShopId());
        stmt.bindLong(4, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }
        stmt.bindLong(6, entity.getSizeId());
 
        String sizeName = entity.getSizeName();
        if (sizeName != null) {
            stmt.bindString(7, sizeName);
        }
 
        String inCode = entity.getInCode();
        if (inCode != null) {
            stmt.bindString(8, inCode);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(9, barCode);
        }
 
        String janeSearch = entity.getJaneSearch();
        if (janeSearch != null) {
            stmt.bindString(10, janeSearch);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getIsPackage());
    }

    /**
     * Same binding as the overload above, for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsLockEty entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getShopId());
        stmt.bindLong(4, entity.getGoodsId());
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(5, goodsName);
        }
        stmt.bindLong(6, entity.getSizeId());
 
        String sizeName = entity.getSizeName();
        if (sizeName != null) {
            stmt.bindString(7, sizeName);
        }
 
        String inCode = entity.getInCode();
        if (inCode != null) {
            stmt.bindString(8, inCode);
        }
 
        String barCode = entity.getBarCode();
        if (barCode != null) {
            stmt.bindString(9, barCode);
        }
 
        String janeSearch = entity.getJaneSearch();
        if (janeSearch != null) {
            stmt.bindString(10, janeSearch);
        }
        stmt.bindLong(11, entity.getType());
        stmt.bindLong(12, entity.getIsPackage());
    }

    /**
     * Reads the key from the first column of the entity's block; NULL gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsLockEty readEntity(Cursor cursor, int offset) {
        // Creates an entity from columns offset through offset + 11. For example, offset 2 reads
        // _id from column 2 and isPackage from column 13. Arguments follow the GoodsLockEty
        // constructor's parameter order, and only nullable columns pass through isNull.
        GoodsLockEty entity = new GoodsLockEty( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // id
            cursor.getLong(offset + 2), // shopId
            cursor.getLong(offset + 3), // goodsId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // goodsName
            cursor.getLong(offset + 5), // sizeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sizeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // inCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // barCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // janeSearch
            cursor.getInt(offset + 10), // type
            cursor.getInt(offset + 11) // isPackage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsLockEty entity, int offset) {
        // Overwrites every field of an existing object, key included, using the same offsets as
        // the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setShopId(cursor.getLong(offset + 2));
        entity.setGoodsId(cursor.getLong(offset + 3));
        entity.setGoodsName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSizeId(cursor.getLong(offset + 5));
        entity.setSizeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBarCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJaneSearch(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setIsPackage(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsLockEty entity, long rowId) {
        // Stores the row id from an insert into _id, so hasKey then returns true for this object.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsLockEty entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GoodsLockEty entity) {
        // True only when _id holds a value.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Permits updates and in-place refresh through the setter-based readEntity.
        return true;
    }
    
}
