/*
 * Maps RechargeRule objects to rows of one SQLite table through greenDAO's AbstractDao, keyed by a
 * nullable Long autoid stored in the "_id" column. createTable and dropTable manage the table.
 * bindValues copies an entity's twelve fields into a prepared statement for insert or update, and
 * readKey and the two readEntity methods rebuild keys or objects from cursor rows. All of these
 * share one column order: the field with Property ordinal n sits at cursor offset+n and in
 * statement slot n+1, so moving a column in one place but not the others shifts every value. After
 * an insert, updateKeyAfterInsert receives the rowid SQLite assigned and writes it back into the
 * entity.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.RechargeRule;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for the RechargeRule table.
*/
public class RechargeRuleDao extends AbstractDao<RechargeRule, Long> {

    /**
     * The same name is written out as a literal in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_RechargeRule";

    /**
     * Properties of entity RechargeRule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag makes autoid the primary key in column "_id". Because it is a Long, it can
         * be null before the first insert, which is what hasKey tests.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "id");
        public final static Property Sort = new Property(2, int.class, "sort", false, "sort");
        /**
         * Ordinals must match readEntity and bindValues: coupon_total_num has ordinal 3, is read
         * at offset+3 and is bound to slot 4. Each String property is a nullable TEXT column,
         * while the int properties id and sort are NOT NULL INTEGER columns.
         */
        public final static Property Coupon_total_num = new Property(3, String.class, "coupon_total_num", false, "coupon_total_num");
        public final static Property Prompt = new Property(4, String.class, "prompt", false, "prompt");
        public final static Property Recharge_limit = new Property(5, String.class, "recharge_limit", false, "recharge_limit");
        public final static Property Trd_id = new Property(6, String.class, "trd_id", false, "trd_id");
        public final static Property Recharge_amount = new Property(7, String.class, "recharge_amount", false, "recharge_amount");
        public final static Property Give_amount = new Property(8, String.class, "give_amount", false, "give_amount");
        public final static Property Score = new Property(9, String.class, "score", false, "score");
        public final static Property Apply_channel = new Property(10, String.class, "apply_channel", false, "apply_channel");
        public final static Property Apply_card_code = new Property(11, String.class, "apply_card_code", false, "apply_card_code");
    }


    public RechargeRuleDao(DaoConfig config) {
        super(config);
    }
    
    public RechargeRuleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, SQLite raises an error when the table already exists; with true,
        // the statement does nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, so an
        // insert that leaves it NULL gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_RechargeRule\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER NOT NULL ," + // 1: id
                "\"sort\" INTEGER NOT NULL ," + // 2: sort
                "\"coupon_total_num\" TEXT," + // 3: coupon_total_num
                "\"prompt\" TEXT," + // 4: prompt
                "\"recharge_limit\" TEXT," + // 5: recharge_limit
                "\"trd_id\" TEXT," + // 6: trd_id
                "\"recharge_amount\" TEXT," + // 7: recharge_amount
                "\"give_amount\" TEXT," + // 8: give_amount
                "\"score\" TEXT," + // 9: score
                "\"apply_channel\" TEXT," + // 10: apply_channel
                "\"apply_card_code\" TEXT);"); // 11: apply_card_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_RechargeRule\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RechargeRule entity) {
        // The statement can be reused for the next entity, so every slot is first reset to NULL.
        // The null checks below only skip binding, and a null field is then stored as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();
 
        // For example, an unsaved rule with autoid null, id 7 and sort 2 leaves slot 1 NULL, binds
        // 7 to slot 2 and 2 to slot 3, and the insert lets SQLite pick the key.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSort());
 
        String coupon_total_num = entity.getCoupon_total_num();
        if (coupon_total_num != null) {
            stmt.bindString(4, coupon_total_num);
        }
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(5, prompt);
        }
 
        String recharge_limit = entity.getRecharge_limit();
        if (recharge_limit != null) {
            stmt.bindString(6, recharge_limit);
        }
 
        String trd_id = entity.getTrd_id();
        if (trd_id != null) {
            stmt.bindString(7, trd_id);
        }
 
        String recharge_amount = entity.getRecharge_amount();
        if (recharge_amount != null) {
            stmt.bindString(8, recharge_amount);
        }
 
        String give_amount = entity.getGive_amount();
        if (give_amount != null) {
            stmt.bindString(9, give_amount);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(10, score);
        }
 
        String apply_channel = entity.getApply_channel();
        if (apply_channel != null) {
            stmt.bindString(11, apply_channel);
        }
 
        String apply_card_code = entity.getApply_card_code();
        if (apply_card_code != null) {
            stmt.bindString(12, apply_card_code);
        }
    }

    /**
     * Uses the same slots and null handling as the DatabaseStatement variant, but for Android's
     * SQLiteStatement. The two must be changed together, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RechargeRule entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getSort());
 
        String coupon_total_num = entity.getCoupon_total_num();
        if (coupon_total_num != null) {
            stmt.bindString(4, coupon_total_num);
        }
 
        String prompt = entity.getPrompt();
        if (prompt != null) {
            stmt.bindString(5, prompt);
        }
 
        String recharge_limit = entity.getRecharge_limit();
        if (recharge_limit != null) {
            stmt.bindString(6, recharge_limit);
        }
 
        String trd_id = entity.getTrd_id();
        if (trd_id != null) {
            stmt.bindString(7, trd_id);
        }
 
        String recharge_amount = entity.getRecharge_amount();
        if (recharge_amount != null) {
            stmt.bindString(8, recharge_amount);
        }
 
        String give_amount = entity.getGive_amount();
        if (give_amount != null) {
            stmt.bindString(9, give_amount);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(10, score);
        }
 
        String apply_channel = entity.getApply_channel();
        if (apply_channel != null) {
            stmt.bindString(11, apply_channel);
        }
 
        String apply_card_code = entity.getApply_card_code();
        if (apply_card_code != null) {
            stmt.bindString(12, apply_card_code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. Only the key column is
        // read, and the result is null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RechargeRule readEntity(Cursor cursor, int offset) {
        // Reads twelve consecutive columns starting at offset, so offset 4 reads columns 4 to 15.
        // Strings keep NULL as null, while id and sort use getInt with no null check because their
        // columns are NOT NULL.
        RechargeRule entity = new RechargeRule( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // sort
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coupon_total_num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // prompt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // recharge_limit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // trd_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // recharge_amount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // give_amount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // score
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // apply_channel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // apply_card_code
        );
        return entity;
    }
     
    /**
     * Fills an existing object instead of creating one, reading the same offsets in the same order
     * as the method above; the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, RechargeRule entity, int offset) {
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setSort(cursor.getInt(offset + 2));
        entity.setCoupon_total_num(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrompt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRecharge_limit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTrd_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecharge_amount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGive_amount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setApply_channel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setApply_card_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RechargeRule entity, long rowId) {
        // An insert that gets rowid 15 leaves autoid at 15, so getKey and hasKey then see the
        // entity as stored. The returned value is the key the base class uses for it.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RechargeRule entity) {
        // Returns null both for a null entity and for one whose autoid has not yet been set by an
        // insert or a read.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RechargeRule entity) {
        // Unlike getKey, this dereferences entity without a check, so callers must pass a non-null
        // entity.
        return entity.getAutoid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true declares entities mutable, which matches updateKeyAfterInsert and the
        // in-place readEntity, since both change the given object through setters.
        return true;
    }
    
}
