/*
 * Maps PropListEntity objects to and from one SQLite table for greenDAO's AbstractDao, keyed by
 * the nullable Long pid stored in the "_id" column. The static Properties ordinals, the column
 * order in createTable, the 1-based bind positions in both bindValues overloads and the cursor
 * offsets in both readEntity overloads all use one shared index scheme, so they must change
 * together. Writing goes entity → bindValues → statement. Reading goes cursor → readEntity. After
 * an insert, updateKeyAfterInsert copies the new row id back into the entity so getKey and hasKey
 * see it.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.PropListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_PropListEntity".
*/
public class PropListEntityDao extends AbstractDao<PropListEntity, Long> {

    /**
     * Used as the quoted table name in createTable and dropTable, where the string is written out
     * again, so a rename must touch all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_PropListEntity";

    /**
     * Properties of entity PropListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (fourth argument true). Its Java
         * name is pid but its column is "_id", and every other ordinal N sits at SQL column N,
         * bind position N+1 and cursor offset+N.
         */
        public final static Property Pid = new Property(0, Long.class, "pid", true, "_id");
        /**
         * Distinct from RuleId at ordinal 26: this one is a nullable Long in column "rule_id",
         * while RuleId is a primitive int in column "ruleId". Queries must pick the right one.
         */
        public final static Property Rule_id = new Property(1, Long.class, "rule_id", false, "rule_id");
        /**
         * Despite its name, "id" is an ordinary nullable column, not the key. Keyed lookups go
         * through pid/"_id".
         */
        public final static Property Id = new Property(2, Long.class, "id", false, "id");
        /**
         * Primitive int properties map to INTEGER NOT NULL columns, which is why bindValues binds
         * them unconditionally and readEntity reads them without an isNull check.
         */
        public final static Property IsAutoLow = new Property(3, int.class, "isAutoLow", false, "is_auto_low");
        /**
         * Boxed or String types here map to nullable columns. A null value is stored as SQL NULL
         * and read back as null.
         */
        public final static Property IsExclude = new Property(4, String.class, "isExclude", false, "is_exclude");
        public final static Property IsValid = new Property(5, int.class, "isValid", false, "is_valid");
        public final static Property Name = new Property(6, String.class, "name", false, "name");
        public final static Property PromotionDesc = new Property(7, String.class, "promotionDesc", false, "promotion_desc");
        public final static Property PromotionLevel = new Property(8, int.class, "promotionLevel", false, "promotion_level");
        public final static Property PromotionType = new Property(9, int.class, "promotionType", false, "promotion_type");
        /**
         * From this ordinal on, most column names keep the camelCase field name instead of the
         * snake_case form used by earlier properties. Query code must use the column name given in
         * the fifth argument.
         */
        public final static Property DistributionChannel = new Property(10, String.class, "distributionChannel", false, "distributionChannel");
        public final static Property PromotionA = new Property(11, String.class, "promotionA", false, "promotion_a");
        public final static Property PromotionX = new Property(12, String.class, "promotionX", false, "promotion_x");
        public final static Property PromotionY = new Property(13, String.class, "promotionY", false, "promotion_y");
        public final static Property PromotionZ = new Property(14, String.class, "promotionZ", false, "promotion_z");
        public final static Property CreateTime = new Property(15, String.class, "createTime", false, "create_time");
        public final static Property CreaterType = new Property(16, int.class, "createrType", false, "createrType");
        /**
         * DayEnd and DayStart are primitive longs, so they are read with getLong and can never
         * come back null.
         */
        public final static Property DayEnd = new Property(17, long.class, "dayEnd", false, "dayEnd");
        public final static Property DayStart = new Property(18, long.class, "dayStart", false, "dayStart");
        public final static Property DiscountType = new Property(19, int.class, "discountType", false, "discountType");
        public final static Property Features = new Property(20, String.class, "features", false, "features");
        public final static Property IsCustomX = new Property(21, int.class, "isCustomX", false, "isCustomX");
        public final static Property IsTakeout = new Property(22, String.class, "isTakeout", false, "isTakeout");
        public final static Property ModifyTime = new Property(23, String.class, "modifyTime", false, "modifyTime");
        public final static Property RuleDesc = new Property(24, String.class, "ruleDesc", false, "ruleDesc");
        public final static Property RuleEnd = new Property(25, String.class, "ruleEnd", false, "ruleEnd");
        public final static Property RuleId = new Property(26, int.class, "ruleId", false, "ruleId");
        public final static Property RuleName = new Property(27, String.class, "ruleName", false, "ruleName");
        public final static Property RuleStart = new Property(28, String.class, "ruleStart", false, "ruleStart");
        public final static Property ShopId = new Property(29, long.class, "shopId", false, "shopId");
        public final static Property StoreId = new Property(30, long.class, "storeId", false, "storeId");
        public final static Property StoreName = new Property(31, String.class, "storeName", false, "storeName");
        public final static Property Weeklys = new Property(32, String.class, "weeklys", false, "weeklys");
        public final static Property ParticipationTime = new Property(33, String.class, "participationTime", false, "participationTime");
        public final static Property PromotionLimit = new Property(34, String.class, "promotionLimit", false, "promotionLimit");
        public final static Property DiscountRule = new Property(35, String.class, "discountRule", false, "discountRule");
        public final static Property GiveType = new Property(36, String.class, "giveType", false, "giveType");
        public final static Property IsChangeGoods = new Property(37, String.class, "isChangeGoods", false, "isChangeGoods");
        /**
         * Ordinal 38 is the last one, giving 39 columns in total, which matches bind positions
         * 1..39 and cursor offsets offset+0..offset+38.
         */
        public final static Property PromotionUnit = new Property(38, String.class, "promotionUnit", false, "promotionUnit");
    }


    /**
     * Builds a DAO without a session, passing the configuration straight to AbstractDao.
     */
    public PropListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant. The DaoSession is handed to AbstractDao along with the configuration.
     */
    public PropListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling
        // it on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid.
        // That is what lets updateKeyAfterInsert take the row id from an insert as the pid. The
        // trailing comments give each column's Properties ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_PropListEntity\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: pid
                "\"rule_id\" INTEGER," + // 1: rule_id
                "\"id\" INTEGER," + // 2: id
                "\"is_auto_low\" INTEGER NOT NULL ," + // 3: isAutoLow
                "\"is_exclude\" TEXT," + // 4: isExclude
                "\"is_valid\" INTEGER NOT NULL ," + // 5: isValid
                "\"name\" TEXT," + // 6: name
                "\"promotion_desc\" TEXT," + // 7: promotionDesc
                "\"promotion_level\" INTEGER NOT NULL ," + // 8: promotionLevel
                "\"promotion_type\" INTEGER NOT NULL ," + // 9: promotionType
                "\"distributionChannel\" TEXT," + // 10: distributionChannel
                "\"promotion_a\" TEXT," + // 11: promotionA
                "\"promotion_x\" TEXT," + // 12: promotionX
                "\"promotion_y\" TEXT," + // 13: promotionY
                "\"promotion_z\" TEXT," + // 14: promotionZ
                "\"create_time\" TEXT," + // 15: createTime
                "\"createrType\" INTEGER NOT NULL ," + // 16: createrType
                "\"dayEnd\" INTEGER NOT NULL ," + // 17: dayEnd
                "\"dayStart\" INTEGER NOT NULL ," + // 18: dayStart
                "\"discountType\" INTEGER NOT NULL ," + // 19: discountType
                "\"features\" TEXT," + // 20: features
                "\"isCustomX\" INTEGER NOT NULL ," + // 21: isCustomX
                "\"isTakeout\" TEXT," + // 22: isTakeout
                "\"modifyTime\" TEXT," + // 23: modifyTime
                "\"ruleDesc\" TEXT," + // 24: ruleDesc
                "\"ruleEnd\" TEXT," + // 25: ruleEnd
                "\"ruleId\" INTEGER NOT NULL ," + // 26: ruleId
                "\"ruleName\" TEXT," + // 27: ruleName
                "\"ruleStart\" TEXT," + // 28: ruleStart
                "\"shopId\" INTEGER NOT NULL ," + // 29: shopId
                "\"storeId\" INTEGER NOT NULL ," + // 30: storeId
                "\"storeName\" TEXT," + // 31: storeName
                "\"weeklys\" TEXT," + // 32: weeklys
                "\"participationTime\" TEXT," + // 33: participationTime
                "\"promotionLimit\" TEXT," + // 34: promotionLimit
                "\"discountRule\" TEXT," + // 35: discountRule
                "\"giveType\" TEXT," + // 36: giveType
                "\"isChangeGoods\" TEXT," + // 37: isChangeGoods
                "\"promotionUnit\" TEXT);"); // 38: promotionUnit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is "DROP TABLE IF EXISTS ...", which tolerates a
        // missing table. With false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_PropListEntity\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from one entity for insert or update. Every bind position
     * is the Properties ordinal plus one, because statement parameters are 1-based while ordinals
     * start at 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PropListEntity entity) {
        // The statement object is reused across entities. Clearing first ensures that a null
        // field, which is simply skipped below, becomes SQL NULL instead of keeping the previous
        // entity's bound value.
        stmt.clearBindings();
 
        // A null pid leaves position 1 unbound (NULL), so SQLite assigns a fresh rowid on insert.
        // A non-null pid writes that exact key.
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        Long rule_id = entity.getRule_id();
        if (rule_id != null) {
            stmt.bindLong(2, rule_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
        // Primitive getters cannot return null, so NOT NULL columns are always bound. For example,
        // isAutoLow at ordinal 3 goes to position 4.
        stmt.bindLong(4, entity.getIsAutoLow());
 
        // Worked mapping: isExclude has ordinal 4, so it binds at position 5 and is read back from
        // cursor offset+4.
        String isExclude = entity.getIsExclude();
        if (isExclude != null) {
            stmt.bindString(5, isExclude);
        }
        stmt.bindLong(6, entity.getIsValid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String promotionDesc = entity.getPromotionDesc();
        if (promotionDesc != null) {
            stmt.bindString(8, promotionDesc);
        }
        stmt.bindLong(9, entity.getPromotionLevel());
        stmt.bindLong(10, entity.getPromotionType());
 
        String distributionChannel = entity.getDistributionChannel();
        if (distributionChannel != null) {
            stmt.bindString(11, distributionChannel);
        }
 
        String promotionA = entity.getPromotionA();
        if (promotionA != null) {
            stmt.bindString(12, promotionA);
        }
 
        String promotionX = entity.getPromotionX();
        if (promotionX != null) {
            stmt.bindString(13, promotionX);
        }
 
        String promotionY = entity.getPromotionY();
        if (promotionY != null) {
            stmt.bindString(14, promotionY);
        }
 
        String promotionZ = entity.getPromotionZ();
        if (promotionZ != null) {
            stmt.bindString(15, promotionZ);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(16, createTime);
        }
        // Positions 17 to 20 are consecutive primitive columns (createrType, dayEnd, dayStart,
        // discountType), bound without null checks.
        stmt.bindLong(17, entity.getCreaterType());
        stmt.bindLong(18, entity.getDayEnd());
        stmt.bindLong(19, entity.getDayStart());
        stmt.bindLong(20, entity.getDiscountType());
 
        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(21, features);
        }
        stmt.bindLong(22, entity.getIsCustomX());
 
        String isTakeout = entity.getIsTakeout();
        if (isTakeout != null) {
            stmt.bindString(23, isTakeout);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(24, modifyTime);
        }
 
        String ruleDesc = entity.getRuleDesc();
        if (ruleDesc != null) {
            stmt.bindString(25, ruleDesc);
        }
 
        String ruleEnd = entity.getRuleEnd();
        if (ruleEnd != null) {
            stmt.bindString(26, ruleEnd);
        }
        // ruleId (ordinal 26) binds at position 27 as a plain int, separate from rule_id at
        // position 2.
        stmt.bindLong(27, entity.getRuleId());
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(28, ruleName);
        }
 
        String ruleStart = entity.getRuleStart();
        if (ruleStart != null) {
            stmt.bindString(29, ruleStart);
        }
        stmt.bindLong(30, entity.getShopId());
        stmt.bindLong(31, entity.getStoreId());
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(32, storeName);
        }
 
        String weeklys = entity.getWeeklys();
        if (weeklys != null) {
            stmt.bindString(33, weeklys);
        }
 
        String participationTime = entity.getParticipationTime();
        if (participationTime != null) {
            stmt.bindString(34, participationTime);
        }
 
        String promotionLimit = entity.getPromotionLimit();
        if (promotionLimit != null) {
            stmt.bindString(35, promotionLimit);
        }
 
        String discountRule = entity.getDiscountRule();
        if (discountRule != null) {
            stmt.bindString(36, discountRule);
        }
 
        String giveType = entity.getGiveType();
        if (giveType != null) {
            stmt.bindString(37, giveType);
        }
 
        String isChangeGoods = entity.getIsChangeGoods();
        if (isChangeGoods != null) {
            stmt.bindString(38, isChangeGoods);
        }
 
        // promotionUnit is ordinal 38, the highest, so position 39 is the last parameter. Adding a
        // column means appending position 40 here and in the other overload.
        String promotionUnit = entity.getPromotionUnit();
        if (promotionUnit != null) {
            stmt.bindString(39, promotionUnit);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. Both
     * methods must list identical positions in the same order, or the two statement paths would
     * write different rows for the same entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PropListEntity entity) {
        // Clears leftovers from the previous entity so skipped null fields end up NULL, exactly as
        // in the other overload.
        stmt.clearBindings();
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(1, pid);
        }
 
        Long rule_id = entity.getRule_id();
        if (rule_id != null) {
            stmt.bindLong(2, rule_id);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
        }
        stmt.bindLong(4, entity.getIsAutoLow());
 
        String isExclude = entity.getIsExclude();
        if (isExclude != null) {
            stmt.bindString(5, isExclude);
        }
        stmt.bindLong(6, entity.getIsValid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
 
        String promotionDesc = entity.getPromotionDesc();
        if (promotionDesc != null) {
            stmt.bindString(8, promotionDesc);
        }
        stmt.bindLong(9, entity.getPromotionLevel());
        stmt.bindLong(10, entity.getPromotionType());
 
        String distributionChannel = entity.getDistributionChannel();
        if (distributionChannel != null) {
            stmt.bindString(11, distributionChannel);
        }
 
        String promotionA = entity.getPromotionA();
        if (promotionA != null) {
            stmt.bindString(12, promotionA);
        }
 
        String promotionX = entity.getPromotionX();
        if (promotionX != null) {
            stmt.bindString(13, promotionX);
        }
 
        String promotionY = entity.getPromotionY();
        if (promotionY != null) {
            stmt.bindString(14, promotionY);
        }
 
        String promotionZ = entity.getPromotionZ();
        if (promotionZ != null) {
            stmt.bindString(15, promotionZ);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(16, createTime);
        }
        stmt.bindLong(17, entity.getCreaterType());
        stmt.bindLong(18, entity.getDayEnd());
        stmt.bindLong(19, entity.getDayStart());
        stmt.bindLong(20, entity.getDiscountType());
 
        String features = entity.getFeatures();
        if (features != null) {
            stmt.bindString(21, features);
        }
        stmt.bindLong(22, entity.getIsCustomX());
 
        String isTakeout = entity.getIsTakeout();
        if (isTakeout != null) {
            stmt.bindString(23, isTakeout);
        }
 
        String modifyTime = entity.getModifyTime();
        if (modifyTime != null) {
            stmt.bindString(24, modifyTime);
        }
 
        String ruleDesc = entity.getRuleDesc();
        if (ruleDesc != null) {
            stmt.bindString(25, ruleDesc);
        }
 
        String ruleEnd = entity.getRuleEnd();
        if (ruleEnd != null) {
            stmt.bindString(26, ruleEnd);
        }
        stmt.bindLong(27, entity.getRuleId());
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(28, ruleName);
        }
 
        String ruleStart = entity.getRuleStart();
        if (ruleStart != null) {
            stmt.bindString(29, ruleStart);
        }
        stmt.bindLong(30, entity.getShopId());
        stmt.bindLong(31, entity.getStoreId());
 
        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(32, storeName);
        }
 
        String weeklys = entity.getWeeklys();
        if (weeklys != null) {
            stmt.bindString(33, weeklys);
        }
 
        String participationTime = entity.getParticipationTime();
        if (participationTime != null) {
            stmt.bindString(34, participationTime);
        }
 
        String promotionLimit = entity.getPromotionLimit();
        if (promotionLimit != null) {
            stmt.bindString(35, promotionLimit);
        }
 
        String discountRule = entity.getDiscountRule();
        if (discountRule != null) {
            stmt.bindString(36, discountRule);
        }
 
        String giveType = entity.getGiveType();
        if (giveType != null) {
            stmt.bindString(37, giveType);
        }
 
        String isChangeGoods = entity.getIsChangeGoods();
        if (isChangeGoods != null) {
            stmt.bindString(38, isChangeGoods);
        }
 
        String promotionUnit = entity.getPromotionUnit();
        if (promotionUnit != null) {
            stmt.bindString(39, promotionUnit);
        }
    }

    /**
     * Reads only the key column at the given offset. It returns null when "_id" is NULL and
     * otherwise returns its long value boxed.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the cursor row starting at offset. Each argument reads offset plus
     * its Properties ordinal, so with offset 0 pid comes from column 0 and promotionUnit from
     * column 38. A nonzero offset lets the row be read when these columns do not start at column
     * 0.
     */
    @Override
    public PropListEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally to PropListEntity's constructor, so their order must
        // match that constructor's parameter order as well as the column order. Nullable columns
        // are checked with isNull to yield null, while NOT NULL columns are read directly as
        // primitives.
        PropListEntity entity = new PropListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // rule_id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // id
            cursor.getInt(offset + 3), // isAutoLow
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isExclude
            cursor.getInt(offset + 5), // isValid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // promotionDesc
            cursor.getInt(offset + 8), // promotionLevel
            cursor.getInt(offset + 9), // promotionType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // distributionChannel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // promotionA
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // promotionX
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // promotionY
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // promotionZ
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createTime
            cursor.getInt(offset + 16), // createrType
            cursor.getLong(offset + 17), // dayEnd
            cursor.getLong(offset + 18), // dayStart
            cursor.getInt(offset + 19), // discountType
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // features
            cursor.getInt(offset + 21), // isCustomX
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isTakeout
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // modifyTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ruleDesc
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // ruleEnd
            cursor.getInt(offset + 26), // ruleId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // ruleName
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // ruleStart
            cursor.getLong(offset + 29), // shopId
            cursor.getLong(offset + 30), // storeId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // storeName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // weeklys
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // participationTime
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // promotionLimit
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // discountRule
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // giveType
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // isChangeGoods
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // promotionUnit
        );
        // A fresh instance is returned on every call, and the cursor position is left where the
        // caller put it.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row at offset, using the same
     * offsets and null handling as the constructing overload. No field keeps its old value.
     */
    @Override
    public void readEntity(Cursor cursor, PropListEntity entity, int offset) {
        // pid is reset from the row too, so after the call the entity's key is whatever the row
        // holds, including null if "_id" is NULL.
        entity.setPid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRule_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Primitive setters receive the column value directly, with no isNull check, relying on
        // the NOT NULL constraint from createTable.
        entity.setIsAutoLow(cursor.getInt(offset + 3));
        entity.setIsExclude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsValid(cursor.getInt(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPromotionDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPromotionLevel(cursor.getInt(offset + 8));
        entity.setPromotionType(cursor.getInt(offset + 9));
        entity.setDistributionChannel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPromotionA(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPromotionX(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPromotionY(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPromotionZ(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreaterType(cursor.getInt(offset + 16));
        entity.setDayEnd(cursor.getLong(offset + 17));
        entity.setDayStart(cursor.getLong(offset + 18));
        entity.setDiscountType(cursor.getInt(offset + 19));
        entity.setFeatures(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsCustomX(cursor.getInt(offset + 21));
        entity.setIsTakeout(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setModifyTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRuleDesc(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setRuleEnd(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setRuleId(cursor.getInt(offset + 26));
        entity.setRuleName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRuleStart(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setShopId(cursor.getLong(offset + 29));
        entity.setStoreId(cursor.getLong(offset + 30));
        entity.setStoreName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setWeeklys(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setParticipationTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPromotionLimit(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDiscountRule(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setGiveType(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setIsChangeGoods(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Last field, read from offset+38, mirroring the final constructor argument. New columns
        // must be appended here as well.
        entity.setPromotionUnit(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /**
     * Called after an insert with the row id SQLite produced. Because "_id" aliases the rowid,
     * that id is the primary key, so it is stored into pid and also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(PropListEntity entity, long rowId) {
        // Storing the key on the entity is what makes later hasKey and getKey calls see it. For
        // example, an insert yielding rowId 7 leaves getPid() equal to 7.
        entity.setPid(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's pid as its key, or null when the entity itself is null or has no pid
     * yet.
     */
    @Override
    public Long getKey(PropListEntity entity) {
        // Only the null-entity case is guarded here, and a present entity without a pid also
        // yields null.
        if(entity != null) {
            return entity.getPid();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a primary key, that is whether pid is non-null,
     * regardless of any other id-like field.
     */
    @Override
    public boolean hasKey(PropListEntity entity) {
        // Only pid is checked, so an entity with id or rule_id set but pid null still counts as
        // keyless.
        return entity.getPid() != null;
    }

    /**
     * Returning true declares that stored rows may be rewritten from entities, so both bindValues
     * overloads and the in-place readEntity are used by updates as well as inserts.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
