/*
 * Maps OrderPromotionRuleList entities to and from one SQLite table of eight columns by supplying
 * the hooks that greenDAO's AbstractDao calls for insert, update, load and delete. Writes go from
 * the entity into a prepared statement in bindValues by 1-based index, and reads go from a cursor
 * into an entity in readEntity by 0-based offset. Properties, createTable, both bindValues
 * overloads and both readEntity methods share one fixed column order, so adding or moving a column
 * means changing all of them together. After an insert, updateKeyAfterInsert copies the new row id
 * into autoid so that later updates and deletes can find the row.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.OrderPromotionRuleList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_OrderPromotionRuleList".
*/
public class OrderPromotionRuleListDao extends AbstractDao<OrderPromotionRuleList, Long> {

    /**
     * The same table name is written out again as a literal inside createTable and dropTable
     * instead of being read from this constant, so renaming the table means changing all three
     * strings.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_OrderPromotionRuleList";

    /**
     * Properties of entity OrderPromotionRuleList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its column position: it equals the cursor offset
         * used in readEntity and is one less than the bind index in bindValues, e.g. OrderNum is
         * ordinal 1 and bind index 2. Autoid is the only property flagged as primary key and maps
         * to _id.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property OrderNum = new Property(1, String.class, "orderNum", false, "order_num");
        public final static Property RuleType = new Property(2, String.class, "ruleType", false, "rule_type");
        public final static Property RuleId = new Property(3, String.class, "ruleId", false, "rule_id");
        /**
         * Discount, IsCustomX and DiscountPrice use primitive types, which is why their columns
         * are declared NOT NULL and why readEntity reads them without an isNull check.
         */
        public final static Property Discount = new Property(4, double.class, "discount", false, "discount");
        public final static Property IsCustomX = new Property(5, int.class, "isCustomX", false, "isCustomX");
        public final static Property RuleName = new Property(6, String.class, "ruleName", false, "ruleName");
        public final static Property DiscountPrice = new Property(7, double.class, "discountPrice", false, "discountPrice");
    }


    public OrderPromotionRuleListDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to the base class, unlike the single-argument constructor above.
     */
    public OrderPromotionRuleListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY, SQLite fills it with the row id when an insert
        // leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_OrderPromotionRuleList\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"order_num\" TEXT," + // 1: orderNum
                "\"rule_type\" TEXT," + // 2: ruleType
                "\"rule_id\" TEXT," + // 3: ruleId
                "\"discount\" REAL NOT NULL ," + // 4: discount
                "\"isCustomX\" INTEGER NOT NULL ," + // 5: isCustomX
                "\"ruleName\" TEXT," + // 6: ruleName
                "\"discountPrice\" REAL NOT NULL );"); // 7: discountPrice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does not raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_OrderPromotionRuleList\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderPromotionRuleList entity) {
        // Statements are reused between entities, so old bindings are cleared first. Null fields
        // are simply left unbound, and without this clear they would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 unbound, so _id gets NULL and SQLite assigns the next
        // row id, which updateKeyAfterInsert then copies back into the entity.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        String ruleType = entity.getRuleType();
        if (ruleType != null) {
            stmt.bindString(3, ruleType);
        }
 
        String ruleId = entity.getRuleId();
        if (ruleId != null) {
            stmt.bindString(4, ruleId);
        }
        // Primitive fields are bound without a check, so a discount of zero is stored as 0.0 and
        // never as NULL.
        stmt.bindDouble(5, entity.getDiscount());
        stmt.bindLong(6, entity.getIsCustomX());
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(7, ruleName);
        }
        stmt.bindDouble(8, entity.getDiscountPrice());
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, but to an
     * Android SQLiteStatement. Both overloads must change together, or rows written through one
     * path would land in the wrong columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderPromotionRuleList entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
 
        String ruleType = entity.getRuleType();
        if (ruleType != null) {
            stmt.bindString(3, ruleType);
        }
 
        String ruleId = entity.getRuleId();
        if (ruleId != null) {
            stmt.bindString(4, ruleId);
        }
        stmt.bindDouble(5, entity.getDiscount());
        stmt.bindLong(6, entity.getIsCustomX());
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(7, ruleName);
        }
        stmt.bindDouble(8, entity.getDiscountPrice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so they can follow other
        // columns in a combined query; a NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderPromotionRuleList readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read in column order 0 to 7, so the entity constructor's
        // parameter order has to match the Properties ordinals.
        OrderPromotionRuleList entity = new OrderPromotionRuleList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ruleType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ruleId
            cursor.getDouble(offset + 4), // discount
            cursor.getInt(offset + 5), // isCustomX
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ruleName
            cursor.getDouble(offset + 7) // discountPrice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderPromotionRuleList entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor path,
        // overwriting every field, so a NULL text column resets that field to null.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRuleType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRuleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDiscount(cursor.getDouble(offset + 4));
        entity.setIsCustomX(cursor.getInt(offset + 5));
        entity.setRuleName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiscountPrice(cursor.getDouble(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderPromotionRuleList entity, long rowId) {
        // rowId is the id SQLite returned for the insert, and with _id declared INTEGER PRIMARY
        // KEY it is that row's _id. For example, an insert that left autoid null and was given row
        // 12 sets autoid to 12.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OrderPromotionRuleList entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OrderPromotionRuleList entity) {
        // Unlike getKey, this calls a method on entity directly, so it needs a non-null entity. It
        // returns false when no id is set yet, for example before the first insert.
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows entities of this table to be updated in place, keyed by autoid.
        return true;
    }
    
}
