/*
 * Maps GroupPackageItem objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao, with the Long autoid field as the key. The Properties ordinals, the column list in
 * createTable, the 1-based parameter positions in both bindValues methods and the cursor offsets
 * in both readEntity methods all follow one column order, so a change to one must be made in all
 * of them. Writes go entity → bindValues → prepared statement, and on insert updateKeyAfterInsert
 * stores the new row id back on the entity. Reads go cursor → readEntity, which builds a new
 * object or refills an existing one.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.GroupPackageItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments fix the entity type and a Long primary key. Every override below reads or
 * writes the key through getAutoid and setAutoid.
 */
public class GroupPackageItemDao extends AbstractDao<GroupPackageItem, Long> {

    /**
     * createTable and dropTable repeat this table name as a literal instead of using the constant,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_GroupPackageItem";

    /**
     * Properties of entity GroupPackageItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key (fourth argument true) and is stored in the SQL column "_id", the
         * column that readKey reads at offset + 0.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * Despite its name, this entity field is not the key. It is stored in the plain column
         * "id", while the key column "_id" belongs to Autoid above.
         */
        public final static Property _id = new Property(1, Long.class, "_id", false, "id");
        public final static Property GoodsId = new Property(2, Long.class, "goodsId", false, "goodsId");
        public final static Property GoodsName = new Property(3, String.class, "goodsName", false, "goodsName");
        /**
         * The Java property is spelled buyConut while its column is buyCount. Queries must use
         * this constant rather than either string typed by hand.
         */
        public final static Property BuyConut = new Property(4, Double.class, "buyConut", false, "buyCount");
        public final static Property CategoryId = new Property(5, Long.class, "categoryId", false, "categoryId");
        public final static Property CategoryName = new Property(6, String.class, "categoryName", false, "categoryName");
        public final static Property PropIds = new Property(7, String.class, "propIds", false, "propIds");
        public final static Property PropNames = new Property(8, String.class, "propNames", false, "propNames");
        public final static Property OrderNum = new Property(9, String.class, "orderNum", false, "orderNum");
        public final static Property ItemId = new Property(10, Long.class, "itemId", false, "itemId");
        public final static Property ItemGuId = new Property(11, String.class, "itemGuId", false, "itemGuId");
        public final static Property PropPrice = new Property(12, Double.class, "propPrice", false, "propPrice");
        public final static Property GoodsGroupId = new Property(13, Long.class, "goodsGroupId", false, "goodsGroupId");
        public final static Property GoodsGroupName = new Property(14, String.class, "goodsGroupName", false, "goodsGroupName");
        public final static Property OriginalPrice = new Property(15, Double.class, "originalPrice", false, "originalPrice");
        public final static Property GoodsImg = new Property(16, String.class, "goodsImg", false, "goodsImg");
        public final static Property BuyPrice = new Property(17, Double.class, "buyPrice", false, "buyPrice");
        public final static Property SizeType = new Property(18, String.class, "sizeType", false, "sizeType");
        public final static Property SuitState = new Property(19, Integer.class, "suitState", false, "suitState");
        public final static Property SizeId = new Property(20, Long.class, "sizeId", false, "sizeId");
        public final static Property PlusPrice = new Property(21, Double.class, "plusPrice", false, "plusPrice");
        public final static Property PropTotalDesc = new Property(22, String.class, "propTotalDesc", false, "propTotalDesc");
        public final static Property PropTotalPrice = new Property(23, Double.class, "propTotalPrice", false, "propTotalPrice");
        /**
         * This is the only property declared with a primitive type (int.class). That matches the
         * NOT NULL column in createTable and the unconditional bind and read of ordinal 24 below.
         */
        public final static Property IsWeight = new Property(24, int.class, "isWeight", false, "isWeight");
        public final static Property ProductionStatus = new Property(25, String.class, "productionStatus", false, "productionStatus");
        public final static Property Remark = new Property(26, String.class, "remark", false, "remark");
        /**
         * The Java name is propdesc in lower case, but the column is propDesc.
         */
        public final static Property Propdesc = new Property(27, String.class, "propdesc", false, "propDesc");
        public final static Property PropDetail = new Property(28, String.class, "propDetail", false, "propDetail");
        public final static Property PropertyDetail = new Property(29, String.class, "propertyDetail", false, "propertyDetail");
        public final static Property DetailGuid = new Property(30, String.class, "detailGuid", false, "detailGuid");
    }


    /**
     * Builds the DAO from its DaoConfig alone, without a DaoSession.
     */
    public GroupPackageItemDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also passes the owning DaoSession to AbstractDao.
     */
    public GroupPackageItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix is "IF NOT EXISTS ", so calling this on a database that
        // already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, 0 to 30, which is what makes cursor offset + n line
        // up with property n. "_id" is declared INTEGER PRIMARY KEY, so in SQLite it is the rowid.
        // An insert with that column NULL gets a new id, which is why bindValues can leave
        // position 1 unbound for new entities.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_GroupPackageItem\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER," + // 1: _id
                "\"goodsId\" INTEGER," + // 2: goodsId
                "\"goodsName\" TEXT," + // 3: goodsName
                "\"buyCount\" REAL," + // 4: buyConut
                "\"categoryId\" INTEGER," + // 5: categoryId
                "\"categoryName\" TEXT," + // 6: categoryName
                "\"propIds\" TEXT," + // 7: propIds
                "\"propNames\" TEXT," + // 8: propNames
                "\"orderNum\" TEXT," + // 9: orderNum
                "\"itemId\" INTEGER," + // 10: itemId
                "\"itemGuId\" TEXT," + // 11: itemGuId
                "\"propPrice\" REAL," + // 12: propPrice
                "\"goodsGroupId\" INTEGER," + // 13: goodsGroupId
                "\"goodsGroupName\" TEXT," + // 14: goodsGroupName
                "\"originalPrice\" REAL," + // 15: originalPrice
                "\"goodsImg\" TEXT," + // 16: goodsImg
                "\"buyPrice\" REAL," + // 17: buyPrice
                "\"sizeType\" TEXT," + // 18: sizeType
                "\"suitState\" INTEGER," + // 19: suitState
                "\"sizeId\" INTEGER," + // 20: sizeId
                "\"plusPrice\" REAL," + // 21: plusPrice
                "\"propTotalDesc\" TEXT," + // 22: propTotalDesc
                "\"propTotalPrice\" REAL," + // 23: propTotalPrice
                "\"isWeight\" INTEGER NOT NULL ," + // 24: isWeight
                "\"productionStatus\" TEXT," + // 25: productionStatus
                "\"remark\" TEXT," + // 26: remark
                "\"propDesc\" TEXT," + // 27: propdesc
                "\"propDetail\" TEXT," + // 28: propDetail
                "\"propertyDetail\" TEXT," + // 29: propertyDetail
                "\"detailGuid\" TEXT);"); // 30: detailGuid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is a plain DROP TABLE, which fails if the table is not
        // there. With true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_GroupPackageItem\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupPackageItem entity) {
        // The statement is reused across entities and null fields are skipped rather than bound.
        // Clearing first resets every parameter to NULL, so a value left over from the previous
        // entity cannot be written into this row.
        stmt.clearBindings();
 
        // Each property is bound at its ordinal + 1 because SQL parameters are 1-based. For
        // example autoid (ordinal 0) goes to position 1 and goodsName (ordinal 3) to position 4. A
        // null autoid stays NULL, so SQLite assigns the id.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        // The _id field goes to position 2, the "id" column, not the key column.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
 
        Long goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(3, goodsId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
 
        // The Double is unboxed into bindDouble and written to the REAL column buyCount at
        // position 5.
        Double buyConut = entity.getBuyConut();
        if (buyConut != null) {
            stmt.bindDouble(5, buyConut);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
 
        String propIds = entity.getPropIds();
        if (propIds != null) {
            stmt.bindString(8, propIds);
        }
 
        String propNames = entity.getPropNames();
        if (propNames != null) {
            stmt.bindString(9, propNames);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(10, orderNum);
        }
 
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(11, itemId);
        }
 
        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(12, itemGuId);
        }
 
        Double propPrice = entity.getPropPrice();
        if (propPrice != null) {
            stmt.bindDouble(13, propPrice);
        }
 
        Long goodsGroupId = entity.getGoodsGroupId();
        if (goodsGroupId != null) {
            stmt.bindLong(14, goodsGroupId);
        }
 
        String goodsGroupName = entity.getGoodsGroupName();
        if (goodsGroupName != null) {
            stmt.bindString(15, goodsGroupName);
        }
 
        Double originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindDouble(16, originalPrice);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(17, goodsImg);
        }
 
        Double buyPrice = entity.getBuyPrice();
        if (buyPrice != null) {
            stmt.bindDouble(18, buyPrice);
        }
 
        String sizeType = entity.getSizeType();
        if (sizeType != null) {
            stmt.bindString(19, sizeType);
        }
 
        // The Integer suitState is widened to long for bindLong. Reads take it back with getInt at
        // offset + 19.
        Integer suitState = entity.getSuitState();
        if (suitState != null) {
            stmt.bindLong(20, suitState);
        }
 
        Long sizeId = entity.getSizeId();
        if (sizeId != null) {
            stmt.bindLong(21, sizeId);
        }
 
        Double plusPrice = entity.getPlusPrice();
        if (plusPrice != null) {
            stmt.bindDouble(22, plusPrice);
        }
 
        String propTotalDesc = entity.getPropTotalDesc();
        if (propTotalDesc != null) {
            stmt.bindString(23, propTotalDesc);
        }
 
        // propTotalPrice fills position 24 (ordinal 23), the last nullable column before the NOT
        // NULL isWeight.
        Double propTotalPrice = entity.getPropTotalPrice();
        if (propTotalPrice != null) {
            stmt.bindDouble(24, propTotalPrice);
        }
        // isWeight is bound with no null check because its getter feeds a primitive int property.
        // A value is always written at position 25, which satisfies the NOT NULL constraint on
        // that column.
        stmt.bindLong(25, entity.getIsWeight());
 
        String productionStatus = entity.getProductionStatus();
        if (productionStatus != null) {
            stmt.bindString(26, productionStatus);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
 
        String propdesc = entity.getPropdesc();
        if (propdesc != null) {
            stmt.bindString(28, propdesc);
        }
 
        String propDetail = entity.getPropDetail();
        if (propDetail != null) {
            stmt.bindString(29, propDetail);
        }
 
        String propertyDetail = entity.getPropertyDetail();
        if (propertyDetail != null) {
            stmt.bindString(30, propertyDetail);
        }
 
        // detailGuid at position 31 is the last of the 31 parameters, one for each column in
        // createTable.
        String detailGuid = entity.getDetailGuid();
        if (detailGuid != null) {
            stmt.bindString(31, detailGuid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupPackageItem entity) {
        // Does the same job as the DatabaseStatement overload, for a raw Android SQLiteStatement.
        // Positions and null handling must stay identical in both, or rows written through one
        // path would read back differently.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
 
        Long goodsId = entity.getGoodsId();
        if (goodsId != null) {
            stmt.bindLong(3, goodsId);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }
 
        Double buyConut = entity.getBuyConut();
        if (buyConut != null) {
            stmt.bindDouble(5, buyConut);
        }
 
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(7, categoryName);
        }
 
        String propIds = entity.getPropIds();
        if (propIds != null) {
            stmt.bindString(8, propIds);
        }
 
        String propNames = entity.getPropNames();
        if (propNames != null) {
            stmt.bindString(9, propNames);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(10, orderNum);
        }
 
        Long itemId = entity.getItemId();
        if (itemId != null) {
            stmt.bindLong(11, itemId);
        }
 
        String itemGuId = entity.getItemGuId();
        if (itemGuId != null) {
            stmt.bindString(12, itemGuId);
        }
 
        Double propPrice = entity.getPropPrice();
        if (propPrice != null) {
            stmt.bindDouble(13, propPrice);
        }
 
        Long goodsGroupId = entity.getGoodsGroupId();
        if (goodsGroupId != null) {
            stmt.bindLong(14, goodsGroupId);
        }
 
        String goodsGroupName = entity.getGoodsGroupName();
        if (goodsGroupName != null) {
            stmt.bindString(15, goodsGroupName);
        }
 
        Double originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindDouble(16, originalPrice);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(17, goodsImg);
        }
 
        Double buyPrice = entity.getBuyPrice();
        if (buyPrice != null) {
            stmt.bindDouble(18, buyPrice);
        }
 
        String sizeType = entity.getSizeType();
        if (sizeType != null) {
            stmt.bindString(19, sizeType);
        }
 
        Integer suitState = entity.getSuitState();
        if (suitState != null) {
            stmt.bindLong(20, suitState);
        }
 
        Long sizeId = entity.getSizeId();
        if (sizeId != null) {
            stmt.bindLong(21, sizeId);
        }
 
        Double plusPrice = entity.getPlusPrice();
        if (plusPrice != null) {
            stmt.bindDouble(22, plusPrice);
        }
 
        String propTotalDesc = entity.getPropTotalDesc();
        if (propTotalDesc != null) {
            stmt.bindString(23, propTotalDesc);
        }
 
        Double propTotalPrice = entity.getPropTotalPrice();
        if (propTotalPrice != null) {
            stmt.bindDouble(24, propTotalPrice);
        }
        // As in the other overload, isWeight is always bound, here at position 25.
        stmt.bindLong(25, entity.getIsWeight());
 
        String productionStatus = entity.getProductionStatus();
        if (productionStatus != null) {
            stmt.bindString(26, productionStatus);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
 
        String propdesc = entity.getPropdesc();
        if (propdesc != null) {
            stmt.bindString(28, propdesc);
        }
 
        String propDetail = entity.getPropDetail();
        if (propDetail != null) {
            stmt.bindString(29, propDetail);
        }
 
        String propertyDetail = entity.getPropertyDetail();
        if (propertyDetail != null) {
            stmt.bindString(30, propertyDetail);
        }
 
        String detailGuid = entity.getDetailGuid();
        if (detailGuid != null) {
            // detailGuid is bound last, at position 31.
            stmt.bindString(31, detailGuid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor. offset lets the same
        // code read an entity that starts partway through a wider row. A NULL column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupPackageItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments must come in ordinal order, each read at offset + ordinal. Every
        // nullable column is checked with isNull first, so SQL NULL becomes a Java null rather
        // than 0 or 0.0. isWeight at offset + 24 is read directly because its column is NOT NULL.
        GroupPackageItem entity = new GroupPackageItem(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // _id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // goodsId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsName
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // buyConut
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // categoryId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // categoryName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // propIds
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // propNames
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // orderNum
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // itemId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // itemGuId
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // propPrice
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // goodsGroupId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // goodsGroupName
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // originalPrice
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // goodsImg
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // buyPrice
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sizeType
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // suitState
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // sizeId
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // plusPrice
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // propTotalDesc
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // propTotalPrice
            cursor.getInt(offset + 24), // isWeight
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // productionStatus
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // remark
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // propdesc
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // propDetail
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // propertyDetail
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // detailGuid
        );
        // Returns a new object. The other readEntity overload refills an existing one instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupPackageItem entity, int offset) {
        // Every field is overwritten, including with null where the column is NULL, so no value
        // from the entity's earlier state survives. The offsets are the same as in the
        // constructing overload.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGoodsId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuyConut(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCategoryName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPropIds(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPropNames(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setItemId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setItemGuId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPropPrice(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setGoodsGroupId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setGoodsGroupName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOriginalPrice(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setGoodsImg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBuyPrice(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setSizeType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // suitState is read as an int and boxed, or set to null when the column is NULL.
        entity.setSuitState(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setSizeId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setPlusPrice(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setPropTotalDesc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPropTotalPrice(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        // isWeight has no isNull check, matching its NOT NULL column and primitive property.
        entity.setIsWeight(cursor.getInt(offset + 24));
        entity.setProductionStatus(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRemark(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPropdesc(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPropDetail(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPropertyDetail(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // detailGuid is the last column, at offset + 30, which closes the 31-column block.
        entity.setDetailGuid(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupPackageItem entity, long rowId) {
        // After an insert, the new SQLite rowid is stored as autoid. Because "_id" is an INTEGER
        // PRIMARY KEY, it equals the key column value. Later updates and deletes through getKey
        // then find this row.
        entity.setAutoid(rowId);
        // The same rowId is returned, boxed, as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupPackageItem entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GroupPackageItem entity) {
        // There is no null check here, unlike getKey, so callers must pass an entity. A non-null
        // autoid means the entity already has a row key.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations on this entity type.
        return true;
    }
    
}
