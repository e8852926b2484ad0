/*
 * Maps member records between the MemberInfo entity and one SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long row id. createTable and dropTable manage the schema. Both
 * bindValues overloads write an entity's fields into statement parameters, and readKey and
 * readEntity rebuild entities from cursor rows. The Properties ordinals fix one shared column
 * order: ordinal n is cursor column offset + n and statement parameter n + 1. updateKeyAfterInsert
 * stores the new row id in the entity after an insert, so later updates find the same row.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.MemberInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* <p>
* DAO for table "com_ixdenex_tablet_bean_MemberInfo".
*/
public class MemberInfoDao extends AbstractDao<MemberInfo, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_MemberInfo";

    /**
     * Properties of entity MemberInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only the key's column name differs from its field name, mapping to _id; for all
         * properties here, the ordinal must match the column's position in createTable.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property OrderNum = new Property(1, String.class, "orderNum", false, "orderNum");
        public final static Property UserId = new Property(2, int.class, "userId", false, "userId");
        public final static Property Uid = new Property(3, String.class, "uid", false, "uid");
        public final static Property PhoneNumber = new Property(4, String.class, "phoneNumber", false, "phoneNumber");
        public final static Property Name = new Property(5, String.class, "name", false, "name");
        public final static Property PhyCard = new Property(6, String.class, "phyCard", false, "phyCard");
        /**
         * discount and balance are held as text, not numbers, so they are stored and read back as
         * the entity's strings with no conversion in this class.
         */
        public final static Property Discount = new Property(7, String.class, "discount", false, "discount");
        public final static Property Balance = new Property(8, String.class, "balance", false, "balance");
        public final static Property Score = new Property(9, int.class, "score", false, "score");
    }


    public MemberInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MemberInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table; with false,
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // userId and score are the only NOT NULL columns besides the key's own handling; every
        // other column after _id is TEXT and may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_MemberInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"orderNum\" TEXT," + // 1: orderNum
                "\"userId\" INTEGER NOT NULL ," + // 2: userId
                "\"uid\" TEXT," + // 3: uid
                "\"phoneNumber\" TEXT," + // 4: phoneNumber
                "\"name\" TEXT," + // 5: name
                "\"phyCard\" TEXT," + // 6: phyCard
                "\"discount\" TEXT," + // 7: discount
                "\"balance\" TEXT," + // 8: balance
                "\"score\" INTEGER NOT NULL );"); // 9: score
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_MemberInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberInfo entity) {
        // The statement is reused, and null fields below bind nothing, so without this reset they
        // would keep the previous entity's values instead of NULL.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 as NULL, so SQLite assigns a fresh row id on insert.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
        // userId is a primitive int, so it is bound every time with no null check; it sits at
        // parameter 3 because its ordinal is 2.
        stmt.bindLong(3, entity.getUserId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phyCard = entity.getPhyCard();
        if (phyCard != null) {
            stmt.bindString(7, phyCard);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(8, discount);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(9, balance);
        }
        stmt.bindLong(10, entity.getScore());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android statement; both must
     * change together to keep the two write paths identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberInfo entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(2, orderNum);
        }
        stmt.bindLong(3, entity.getUserId());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String phyCard = entity.getPhyCard();
        if (phyCard != null) {
            stmt.bindString(7, phyCard);
        }
 
        String discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindString(8, discount);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(9, balance);
        }
        stmt.bindLong(10, entity.getScore());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, yielding null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemberInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, the key is column 0 and score is column 9. userId and score are read
        // without isNull because their columns are NOT NULL.
        MemberInfo entity = new MemberInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNum
            cursor.getInt(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNumber
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phyCard
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // discount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // balance
            cursor.getInt(offset + 9) // score
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberInfo entity, int offset) {
        // Overwrites every field of an existing instance, key included, in the same order as the
        // constructor call above.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhyCard(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiscount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBalance(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScore(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemberInfo entity, long rowId) {
        // rowId is the id SQLite assigned on insert; once it is stored in autoid, hasKey returns
        // true for this entity.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemberInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MemberInfo entity) {
        // This dereferences entity, so callers must pass a non-null instance, unlike getKey.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
