/*
 * Maps CurrentPromotion objects to and from one SQLite table through greenDAO's AbstractDao, with
 * the Long field gid as the key stored in the "_id" column. The static createTable and dropTable
 * methods create and remove the table, so createTable must run before any insert or query. On
 * writes, bindValues copies the entity's 29 fields into statement parameters 1 to 29. On reads,
 * readKey and the two readEntity methods take the same fields back from cursor columns offset+0 to
 * offset+28. After an insert, updateKeyAfterInsert writes the new row id back into gid. The
 * Properties ordinals, the column order in createTable, the bind indexes and the cursor offsets
 * must all stay in step.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.CurrentPromotion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_CurrentPromotion".
 */
public class CurrentPromotionDao extends AbstractDao<CurrentPromotion, Long> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_CurrentPromotion";

    /**
     * Properties of entity CurrentPromotion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, property name, primary-key flag and SQL
         * column name. The ordinal is the cursor offset used in readEntity, and ordinal + 1 is the
         * parameter index in bindValues. Gid is the only property flagged as primary key, and it
         * maps to the "_id" column.
         */
        public final static Property Gid = new Property(0, Long.class, "gid", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        public final static Property Guid = new Property(2, String.class, "guid", false, "guid");
        public final static Property Mid = new Property(3, Long.class, "mid", false, "mid");
        public final static Property Sid = new Property(4, Long.class, "sid", false, "sid");
        public final static Property Cid = new Property(5, Long.class, "cid", false, "cid");
        /**
         * The property name starts with a capital letter here, unlike its neighbours, so code that
         * looks properties up by name has to use "SecondCid" exactly.
         */
        public final static Property SecondCid = new Property(6, Long.class, "SecondCid", false, "SecondCid");
        public final static Property Name = new Property(7, String.class, "name", false, "name");
        public final static Property Price = new Property(8, Double.class, "price", false, "price");
        /**
         * The only property with a primitive type. It matches the NOT NULL column in createTable,
         * the unconditional bind, and the read in readEntity that skips the null check.
         */
        public final static Property MemberPrice = new Property(9, double.class, "memberPrice", false, "memberPrice");
        public final static Property Min_image_path = new Property(10, String.class, "min_image_path", false, "min_image_path");
        public final static Property Sort_code = new Property(11, Integer.class, "sort_code", false, "sort_code");
        public final static Property Bar_code = new Property(12, String.class, "bar_code", false, "bar_code");
        public final static Property In_code = new Property(13, String.class, "in_code", false, "in_code");
        public final static Property Jane_search = new Property(14, String.class, "jane_search", false, "jane_search");
        public final static Property Is_attach = new Property(15, Integer.class, "is_attach", false, "is_attach");
        public final static Property Is_blank = new Property(16, Integer.class, "is_blank", false, "is_blank");
        public final static Property IsSellOut = new Property(17, Integer.class, "isSellOut", false, "isSellOut");
        /**
         * The property name and the column name differ: the property is "is_package" but the
         * column is "isPackage". Raw SQL has to use the column name, and queries built from this
         * Property pick it up on their own.
         */
        public final static Property Is_package = new Property(18, Integer.class, "is_package", false, "isPackage");
        public final static Property Is_weight = new Property(19, Integer.class, "is_weight", false, "is_weight");
        public final static Property If_lock_food = new Property(20, String.class, "if_lock_food", false, "if_lock_food");
        /**
         * The mapping runs the other way here: the property is named "isShelf" but the column is
         * "is_shelf".
         */
        public final static Property IsShelf = new Property(21, Integer.class, "isShelf", false, "is_shelf");
        public final static Property Is_discount = new Property(22, Integer.class, "is_discount", false, "is_discount");
        public final static Property Is_location = new Property(23, Integer.class, "is_location", false, "is_location");
        public final static Property ChooseCount = new Property(24, Double.class, "chooseCount", false, "chooseCount");
        public final static Property Description = new Property(25, String.class, "description", false, "description");
        public final static Property Unit_name = new Property(26, String.class, "unit_name", false, "unit_name");
        public final static Property Third_goods_id = new Property(27, String.class, "third_goods_id", false, "third_goods_id");
        /**
         * Held as a Boolean in Java but stored in an INTEGER column as 1 or 0. See the bind at 29
         * and the read at offset + 28.
         */
        public final static Property Is_hot_goods = new Property(28, Boolean.class, "is_hot_goods", false, "is_hot_goods");
    };


    /**
     * Builds the DAO from a table config alone, without a DaoSession.
     */
    public CurrentPromotionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO tied to a DaoSession, which the base class receives along with the config.
     */
    public CurrentPromotionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes "CREATE TABLE IF NOT EXISTS ...".
        // Calling it again on an existing table then does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable except memberPrice. Declaring "_id" as INTEGER PRIMARY KEY
        // makes it an alias of the SQLite rowid, so inserting a NULL key gets a new id assigned
        // automatically. The trailing comments give each column's Property ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_CurrentPromotion\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: gid
                "\"id\" INTEGER," + // 1: id
                "\"guid\" TEXT," + // 2: guid
                "\"mid\" INTEGER," + // 3: mid
                "\"sid\" INTEGER," + // 4: sid
                "\"cid\" INTEGER," + // 5: cid
                "\"SecondCid\" INTEGER," + // 6: SecondCid
                "\"name\" TEXT," + // 7: name
                "\"price\" REAL," + // 8: price
                "\"memberPrice\" REAL NOT NULL ," + // 9: memberPrice
                "\"min_image_path\" TEXT," + // 10: min_image_path
                "\"sort_code\" INTEGER," + // 11: sort_code
                "\"bar_code\" TEXT," + // 12: bar_code
                "\"in_code\" TEXT," + // 13: in_code
                "\"jane_search\" TEXT," + // 14: jane_search
                "\"is_attach\" INTEGER," + // 15: is_attach
                "\"is_blank\" INTEGER," + // 16: is_blank
                "\"isSellOut\" INTEGER," + // 17: isSellOut
                "\"isPackage\" INTEGER," + // 18: is_package
                "\"is_weight\" INTEGER," + // 19: is_weight
                "\"if_lock_food\" TEXT," + // 20: if_lock_food
                "\"is_shelf\" INTEGER," + // 21: isShelf
                "\"is_discount\" INTEGER," + // 22: is_discount
                "\"is_location\" INTEGER," + // 23: is_location
                "\"chooseCount\" REAL," + // 24: chooseCount
                "\"description\" TEXT," + // 25: description
                "\"unit_name\" TEXT," + // 26: unit_name
                "\"third_goods_id\" TEXT," + // 27: third_goods_id
                "\"is_hot_goods\" INTEGER);"); // 28: is_hot_goods
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, with ifExists true the SQL is DROP TABLE IF EXISTS
        // "com_ixdenex_tablet_bean_CurrentPromotion", which succeeds even if the table was never
        // created. With false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_CurrentPromotion\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, one parameter per column, with index =
     * Property ordinal + 1 because SQLite parameters start at 1. A null field is left unbound, and
     * an unbound parameter reads as SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentPromotion entity) {
        // Cleared first because the statement can be reused for several entities. Without this, a
        // field that is null on this entity would keep the value bound for the previous one.
        stmt.clearBindings();
 
        Long gid = entity.getGid();
        // If gid is null, parameter 1 stays NULL. On insert, SQLite then assigns a fresh rowid to
        // "_id", and updateKeyAfterInsert copies it back into the entity.
        if (gid != null) {
            stmt.bindLong(1, gid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(4, mid);
        }
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(5, sid);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(6, cid);
        }
 
        Long SecondCid = entity.getSecondCid();
        if (SecondCid != null) {
            stmt.bindLong(7, SecondCid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(9, price);
        }
        // Bound with no null check because getMemberPrice returns a primitive double. This always
        // supplies a value for the NOT NULL memberPrice column.
        stmt.bindDouble(10, entity.getMemberPrice());
 
        String min_image_path = entity.getMin_image_path();
        if (min_image_path != null) {
            stmt.bindString(11, min_image_path);
        }
 
        Integer sort_code = entity.getSort_code();
        if (sort_code != null) {
            // An Integer widens to long for bindLong. SQLite stores every integer kind in the same
            // INTEGER storage class, so readEntity can later read it back with getInt.
            stmt.bindLong(12, sort_code);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(13, bar_code);
        }
 
        String in_code = entity.getIn_code();
        if (in_code != null) {
            stmt.bindString(14, in_code);
        }
 
        String jane_search = entity.getJane_search();
        if (jane_search != null) {
            stmt.bindString(15, jane_search);
        }
 
        Integer is_attach = entity.getIs_attach();
        if (is_attach != null) {
            stmt.bindLong(16, is_attach);
        }
 
        Integer is_blank = entity.getIs_blank();
        if (is_blank != null) {
            stmt.bindLong(17, is_blank);
        }
 
        Integer isSellOut = entity.getIsSellOut();
        if (isSellOut != null) {
            stmt.bindLong(18, isSellOut);
        }
 
        Integer is_package = entity.getIs_package();
        if (is_package != null) {
            stmt.bindLong(19, is_package);
        }
 
        Integer is_weight = entity.getIs_weight();
        if (is_weight != null) {
            stmt.bindLong(20, is_weight);
        }
 
        String if_lock_food = entity.getIf_lock_food();
        if (if_lock_food != null) {
            stmt.bindString(21, if_lock_food);
        }
 
        Integer isShelf = entity.getIsShelf();
        if (isShelf != null) {
            stmt.bindLong(22, isShelf);
        }
 
        Integer is_discount = entity.getIs_discount();
        if (is_discount != null) {
            stmt.bindLong(23, is_discount);
        }
 
        Integer is_location = entity.getIs_location();
        if (is_location != null) {
            stmt.bindLong(24, is_location);
        }
 
        Double chooseCount = entity.getChooseCount();
        if (chooseCount != null) {
            stmt.bindDouble(25, chooseCount);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(26, description);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(27, unit_name);
        }
 
        String third_goods_id = entity.getThird_goods_id();
        if (third_goods_id != null) {
            stmt.bindString(28, third_goods_id);
        }
 
        Boolean is_hot_goods = entity.getIs_hot_goods();
        if (is_hot_goods != null) {
            // True is stored as 1 and false as 0. A null Boolean stays unbound, so the column is
            // NULL, which readEntity turns back into null rather than false.
            stmt.bindLong(29, is_hot_goods ? 1L: 0L);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for Android's raw SQLiteStatement. Any
     * change to a column's index, type or null handling has to be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentPromotion entity) {
        stmt.clearBindings();
 
        Long gid = entity.getGid();
        if (gid != null) {
            stmt.bindLong(1, gid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(3, guid);
        }
 
        Long mid = entity.getMid();
        if (mid != null) {
            stmt.bindLong(4, mid);
        }
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(5, sid);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(6, cid);
        }
 
        Long SecondCid = entity.getSecondCid();
        if (SecondCid != null) {
            stmt.bindLong(7, SecondCid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
 
        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(9, price);
        }
        // As in the other overload, memberPrice is always bound because it cannot be null.
        stmt.bindDouble(10, entity.getMemberPrice());
 
        String min_image_path = entity.getMin_image_path();
        if (min_image_path != null) {
            stmt.bindString(11, min_image_path);
        }
 
        Integer sort_code = entity.getSort_code();
        if (sort_code != null) {
            stmt.bindLong(12, sort_code);
        }
 
        String bar_code = entity.getBar_code();
        if (bar_code != null) {
            stmt.bindString(13, bar_code);
        }
 
        String in_code = entity.getIn_code();
        if (in_code != null) {
            stmt.bindString(14, in_code);
        }
 
        String jane_search = entity.getJane_search();
        if (jane_search != null) {
            stmt.bindString(15, jane_search);
        }
 
        Integer is_attach = entity.getIs_attach();
        if (is_attach != null) {
            stmt.bindLong(16, is_attach);
        }
 
        Integer is_blank = entity.getIs_blank();
        if (is_blank != null) {
            stmt.bindLong(17, is_blank);
        }
 
        Integer isSellOut = entity.getIsSellOut();
        if (isSellOut != null) {
            stmt.bindLong(18, isSellOut);
        }
 
        Integer is_package = entity.getIs_package();
        if (is_package != null) {
            stmt.bindLong(19, is_package);
        }
 
        Integer is_weight = entity.getIs_weight();
        if (is_weight != null) {
            stmt.bindLong(20, is_weight);
        }
 
        String if_lock_food = entity.getIf_lock_food();
        if (if_lock_food != null) {
            stmt.bindString(21, if_lock_food);
        }
 
        Integer isShelf = entity.getIsShelf();
        if (isShelf != null) {
            stmt.bindLong(22, isShelf);
        }
 
        Integer is_discount = entity.getIs_discount();
        if (is_discount != null) {
            stmt.bindLong(23, is_discount);
        }
 
        Integer is_location = entity.getIs_location();
        if (is_location != null) {
            stmt.bindLong(24, is_location);
        }
 
        Double chooseCount = entity.getChooseCount();
        if (chooseCount != null) {
            stmt.bindDouble(25, chooseCount);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(26, description);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(27, unit_name);
        }
 
        String third_goods_id = entity.getThird_goods_id();
        if (third_goods_id != null) {
            stmt.bindString(28, third_goods_id);
        }
 
        Boolean is_hot_goods = entity.getIs_hot_goods();
        if (is_hot_goods != null) {
            // Same 1/0 encoding of is_hot_goods as in the DatabaseStatement overload.
            stmt.bindLong(29, is_hot_goods ? 1L: 0L);
        }
    }

    /**
     * The key is the first selected column. offset lets the same code read this entity when its
     * columns start partway along a wider row, such as a joined query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL "_id" gives a null key instead of 0, so a missing key cannot be mistaken for row
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row through the all-arguments constructor. The arguments
     * must follow the constructor's parameter order, which here matches ordinals 0 to 28.
     */
    @Override
    public CurrentPromotion readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before reading, because getLong, getInt and
        // getDouble return primitives and cannot report NULL. memberPrice at offset + 9 is read
        // without that check, since its column is NOT NULL. is_hot_goods is read as a short and
        // compared with 0, so any nonzero stored value becomes true.
        CurrentPromotion entity = new CurrentPromotion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // gid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // guid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // mid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // sid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // cid
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // SecondCid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // name
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // price
            cursor.getDouble(offset + 9), // memberPrice
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // min_image_path
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sort_code
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bar_code
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // in_code
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // jane_search
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // is_attach
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // is_blank
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // isSellOut
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // is_package
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // is_weight
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // if_lock_food
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isShelf
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // is_discount
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // is_location
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // chooseCount
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // description
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // unit_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // third_goods_id
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0 // is_hot_goods
        );
        // The entity is returned without its key being checked, so a row whose "_id" column is
        // NULL gives an entity with a null gid.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, gid included, with the values in the cursor
     * row. Unlike the other overload, no new object is created, so anything that already holds
     * this entity sees the new values.
     */
    @Override
    public void readEntity(Cursor cursor, CurrentPromotion entity, int offset) {
        entity.setGid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setSid(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCid(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setSecondCid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPrice(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        // No null check here, for the same reason as in the constructor call: the memberPrice
        // column is NOT NULL.
        entity.setMemberPrice(cursor.getDouble(offset + 9));
        entity.setMin_image_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSort_code(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setBar_code(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIn_code(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setJane_search(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIs_attach(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIs_blank(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsSellOut(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIs_package(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIs_weight(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setIf_lock_food(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsShelf(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIs_discount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setIs_location(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setChooseCount(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setDescription(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUnit_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setThird_goods_id(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Decodes is_hot_goods the same way as the constructor path: NULL gives null, 0 gives
        // false, and any other value gives true.
        entity.setIs_hot_goods(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
     }
    
    /**
     * Because "_id" is INTEGER PRIMARY KEY, the row id SQLite returns from the insert is the row's
     * "_id". For example, inserting an entity with a null gid where SQLite picks row 7 sets gid to
     * 7 and returns 7, so the object now holds its stored key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CurrentPromotion entity, long rowId) {
        entity.setGid(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity not yet given a gid. Callers cannot
     * tell these two cases apart from the result alone.
     */
    @Override
    public Long getKey(CurrentPromotion entity) {
        if(entity != null) {
            return entity.getGid();
        } else {
            return null;
        }
    }

    /**
     * True only when gid is set. An entity with a null gid counts as having no key.
     */
    @Override
    public boolean hasKey(CurrentPromotion entity) {
        return entity.getGid() != null;
    }

    /**
     * Returning true tells the greenDAO base class that entities of this type may be changed in
     * place, for example through update and through the readEntity overload that fills an existing
     * object.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
