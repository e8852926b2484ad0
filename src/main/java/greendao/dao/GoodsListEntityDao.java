/*
 * Maps GoodsListEntity objects to and from a 25-column SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it inserts, updates and loads rows. Several places describe the
 * same column sequence and must stay aligned: the Properties ordinals, the createTable column
 * order, the 1-based bind indexes in both bindValues overloads, and the cursor offsets in both
 * readEntity methods. The key is the nullable autoid in the "_id" column. When autoid is null on
 * insert, SQLite picks the row id and updateKeyAfterInsert copies it back. Primitive fields map to
 * NOT NULL columns; Long and String fields map to nullable ones.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.GoodsListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_GoodsListEntity".
*/
public class GoodsListEntityDao extends AbstractDao<GoodsListEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of reading this constant, so
     * a rename has to change all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_GoodsListEntity";

    /**
     * Properties of entity GoodsListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the field's ordinal, Java type, field name, whether it is the
         * primary key, and the column name. The ordinal equals the column's position in the table,
         * its bind index minus one, and its cursor offset from the start of the entity's columns.
         * Autoid is the only key property and uses the "_id" column.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Gid = new Property(1, Long.class, "gid", false, "gid");
        public final static Property Id = new Property(2, Long.class, "id", false, "id");
        public final static Property Promotion_id = new Property(3, int.class, "promotion_id", false, "promotion_id");
        public final static Property Sid = new Property(4, Long.class, "sid", false, "sid");
        public final static Property Back_price = new Property(5, double.class, "back_price", false, "back_price");
        public final static Property IsExclude = new Property(6, int.class, "isExclude", false, "isExclude");
        public final static Property PromotionType = new Property(7, int.class, "promotionType", false, "promotionType");
        public final static Property PromotionLevel = new Property(8, int.class, "promotionLevel", false, "promotionLevel");
        public final static Property RelType = new Property(9, int.class, "relType", false, "relType");
        public final static Property PromotionDesc = new Property(10, String.class, "promotionDesc", false, "promotionDesc");
        public final static Property IsAutoLow = new Property(11, int.class, "isAutoLow", false, "isAutoLow");
        public final static Property PromotionModel = new Property(12, int.class, "promotionModel", false, "promotionModel");
        public final static Property IsCustomX = new Property(13, int.class, "isCustomX", false, "isCustomX");
        public final static Property PromotionName = new Property(14, String.class, "promotionName", false, "promotionName");
        public final static Property PromotionY = new Property(15, double.class, "promotionY", false, "promotionY");
        public final static Property PromotionZ = new Property(16, String.class, "promotionZ", false, "promotionZ");
        public final static Property Promotionx = new Property(17, String.class, "promotionx", false, "promotionx");
        /**
         * The column is named "promotion_X" rather than "promotionX" because SQLite compares
         * identifiers case-insensitively, so "promotionX" would clash with the "promotionx" column
         * at ordinal 17. Queries must use this Property's column name, not the field name.
         */
        public final static Property PromotionX = new Property(18, String.class, "promotionX", false, "promotion_X");
        public final static Property RuleName = new Property(19, String.class, "ruleName", false, "ruleName");
        public final static Property DiscountType = new Property(20, int.class, "discountType", false, "discountType");
        public final static Property PromotionA = new Property(21, String.class, "promotionA", false, "promotionA");
        public final static Property RuleId = new Property(22, int.class, "ruleId", false, "ruleId");
        public final static Property CategoryId = new Property(23, int.class, "categoryId", false, "categoryId");
        public final static Property PromotionGoodsType = new Property(24, int.class, "promotionGoodsType", false, "promotionGoodsType");
    }


    /**
     * The config carries the table's properties and statement cache; this form leaves the DAO
     * without a DaoSession.
     */
    public GoodsListEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GoodsListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on a database that already has the table. With false it fails when the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive-backed columns carry NOT NULL; the Long and String columns accept
        // NULL, which matches the null checks in bindValues and readEntity. "_id" is declared
        // INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert without it gets a
        // new id.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_GoodsListEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"gid\" INTEGER," + // 1: gid
                "\"id\" INTEGER," + // 2: id
                "\"promotion_id\" INTEGER NOT NULL ," + // 3: promotion_id
                "\"sid\" INTEGER," + // 4: sid
                "\"back_price\" REAL NOT NULL ," + // 5: back_price
                "\"isExclude\" INTEGER NOT NULL ," + // 6: isExclude
                "\"promotionType\" INTEGER NOT NULL ," + // 7: promotionType
                "\"promotionLevel\" INTEGER NOT NULL ," + // 8: promotionLevel
                "\"relType\" INTEGER NOT NULL ," + // 9: relType
                "\"promotionDesc\" TEXT," + // 10: promotionDesc
                "\"isAutoLow\" INTEGER NOT NULL ," + // 11: isAutoLow
                "\"promotionModel\" INTEGER NOT NULL ," + // 12: promotionModel
                "\"isCustomX\" INTEGER NOT NULL ," + // 13: isCustomX
                "\"promotionName\" TEXT," + // 14: promotionName
                "\"promotionY\" REAL NOT NULL ," + // 15: promotionY
                "\"promotionZ\" TEXT," + // 16: promotionZ
                "\"promotionx\" TEXT," + // 17: promotionx
                "\"promotion_X\" TEXT," + // 18: promotionX
                "\"ruleName\" TEXT," + // 19: ruleName
                "\"discountType\" INTEGER NOT NULL ," + // 20: discountType
                "\"promotionA\" TEXT," + // 21: promotionA
                "\"ruleId\" INTEGER NOT NULL ," + // 22: ruleId
                "\"categoryId\" INTEGER NOT NULL ," + // 23: categoryId
                "\"promotionGoodsType\" INTEGER NOT NULL );"); // 24: promotionGoodsType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent fails; true adds IF EXISTS so a
        // missing table is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_GoodsListEntity\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity into a prepared insert or update statement, one slot per column in
     * Properties order. Ordinal n goes to index n + 1, so promotionDesc at ordinal 10 is bound at
     * 11 and ruleId at ordinal 22 at 23. This overload serves greenDAO's Database wrapper and must
     * stay identical to the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsListEntity entity) {
        // Statements are cached and reused, so earlier values are wiped first. A null field below
        // is simply skipped, and its slot reads as NULL only because of this reset rather than
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null autoid leaves slot 1 unbound, so an insert stores NULL into the INTEGER PRIMARY
        // KEY and SQLite assigns a new row id.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(2, gid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
        // Primitive getters cannot return null, so these int and double fields are bound
        // unconditionally, which keeps their NOT NULL columns satisfied.
        stmt.bindLong(4, entity.getPromotion_id());
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(5, sid);
        }
        stmt.bindDouble(6, entity.getBack_price());
        stmt.bindLong(7, entity.getIsExclude());
        stmt.bindLong(8, entity.getPromotionType());
        stmt.bindLong(9, entity.getPromotionLevel());
        stmt.bindLong(10, entity.getRelType());
 
        String promotionDesc = entity.getPromotionDesc();
        if (promotionDesc != null) {
            stmt.bindString(11, promotionDesc);
        }
        stmt.bindLong(12, entity.getIsAutoLow());
        stmt.bindLong(13, entity.getPromotionModel());
        stmt.bindLong(14, entity.getIsCustomX());
 
        String promotionName = entity.getPromotionName();
        if (promotionName != null) {
            stmt.bindString(15, promotionName);
        }
        stmt.bindDouble(16, entity.getPromotionY());
 
        String promotionZ = entity.getPromotionZ();
        if (promotionZ != null) {
            stmt.bindString(17, promotionZ);
        }
 
        String promotionx = entity.getPromotionx();
        if (promotionx != null) {
            stmt.bindString(18, promotionx);
        }
 
        String promotionX = entity.getPromotionX();
        if (promotionX != null) {
            stmt.bindString(19, promotionX);
        }
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(20, ruleName);
        }
        stmt.bindLong(21, entity.getDiscountType());
 
        String promotionA = entity.getPromotionA();
        if (promotionA != null) {
            stmt.bindString(22, promotionA);
        }
        stmt.bindLong(23, entity.getRuleId());
        stmt.bindLong(24, entity.getCategoryId());
        stmt.bindLong(25, entity.getPromotionGoodsType());
    }

    /**
     * Same mapping as the Database overload above, for Android's SQLiteStatement; slot numbers and
     * null handling must change in both at once.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsListEntity entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(2, gid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
        stmt.bindLong(4, entity.getPromotion_id());
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(5, sid);
        }
        stmt.bindDouble(6, entity.getBack_price());
        stmt.bindLong(7, entity.getIsExclude());
        stmt.bindLong(8, entity.getPromotionType());
        stmt.bindLong(9, entity.getPromotionLevel());
        stmt.bindLong(10, entity.getRelType());
 
        String promotionDesc = entity.getPromotionDesc();
        if (promotionDesc != null) {
            stmt.bindString(11, promotionDesc);
        }
        stmt.bindLong(12, entity.getIsAutoLow());
        stmt.bindLong(13, entity.getPromotionModel());
        stmt.bindLong(14, entity.getIsCustomX());
 
        String promotionName = entity.getPromotionName();
        if (promotionName != null) {
            stmt.bindString(15, promotionName);
        }
        stmt.bindDouble(16, entity.getPromotionY());
 
        String promotionZ = entity.getPromotionZ();
        if (promotionZ != null) {
            stmt.bindString(17, promotionZ);
        }
 
        String promotionx = entity.getPromotionx();
        if (promotionx != null) {
            stmt.bindString(18, promotionx);
        }
 
        String promotionX = entity.getPromotionX();
        if (promotionX != null) {
            stmt.bindString(19, promotionX);
        }
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(20, ruleName);
        }
        stmt.bindLong(21, entity.getDiscountType());
 
        String promotionA = entity.getPromotionA();
        if (promotionA != null) {
            stmt.bindString(22, promotionA);
        }
        stmt.bindLong(23, entity.getRuleId());
        stmt.bindLong(24, entity.getCategoryId());
        stmt.bindLong(25, entity.getPromotionGoodsType());
    }

    /**
     * Reads only the key column, the first of the entity's columns, and returns null when "_id" is
     * NULL. For example, a stored 7 at offset 0 gives 7L.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GoodsListEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row's columns starting at offset, which lets the entity's
        // columns follow others in a joined row. With offset 3, autoid is read from column 3 and
        // promotionGoodsType from column 27. Nullable columns go through isNull so NULL becomes
        // null; primitive columns are read directly. The argument order must match the
        // GoodsListEntity constructor's parameter order.
        GoodsListEntity entity = new GoodsListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
            cursor.getInt(offset + 3), // promotion_id
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sid
            cursor.getDouble(offset + 5), // back_price
            cursor.getInt(offset + 6), // isExclude
            cursor.getInt(offset + 7), // promotionType
            cursor.getInt(offset + 8), // promotionLevel
            cursor.getInt(offset + 9), // relType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // promotionDesc
            cursor.getInt(offset + 11), // isAutoLow
            cursor.getInt(offset + 12), // promotionModel
            cursor.getInt(offset + 13), // isCustomX
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // promotionName
            cursor.getDouble(offset + 15), // promotionY
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // promotionZ
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // promotionx
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // promotionX
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // ruleName
            cursor.getInt(offset + 20), // discountType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // promotionA
            cursor.getInt(offset + 22), // ruleId
            cursor.getInt(offset + 23), // categoryId
            cursor.getInt(offset + 24) // promotionGoodsType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GoodsListEntity entity, int offset) {
        // Refreshes an existing object in place using the same column mapping as the
        // constructor-based readEntity, overwriting every field including the key.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPromotion_id(cursor.getInt(offset + 3));
        entity.setSid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setBack_price(cursor.getDouble(offset + 5));
        entity.setIsExclude(cursor.getInt(offset + 6));
        entity.setPromotionType(cursor.getInt(offset + 7));
        entity.setPromotionLevel(cursor.getInt(offset + 8));
        entity.setRelType(cursor.getInt(offset + 9));
        entity.setPromotionDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsAutoLow(cursor.getInt(offset + 11));
        entity.setPromotionModel(cursor.getInt(offset + 12));
        entity.setIsCustomX(cursor.getInt(offset + 13));
        entity.setPromotionName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPromotionY(cursor.getDouble(offset + 15));
        entity.setPromotionZ(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPromotionx(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPromotionX(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRuleName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDiscountType(cursor.getInt(offset + 20));
        entity.setPromotionA(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRuleId(cursor.getInt(offset + 22));
        entity.setCategoryId(cursor.getInt(offset + 23));
        entity.setPromotionGoodsType(cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GoodsListEntity entity, long rowId) {
        // After an insert, copies SQLite's row id into autoid so the object matches its stored row
        // and hasKey turns true.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GoodsListEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GoodsListEntity entity) {
        // True only once autoid is set, either by the caller or by updateKeyAfterInsert.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to update stored rows and to refresh entities in place through the
        // setter-based readEntity.
        return true;
    }
    
}
