/*
 * Maps Employee objects to and from rows of a 28-column SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long autoid held in the _id column. Each column has one index
 * shared by four places: its Property ordinal in Properties, its slot in the CREATE TABLE
 * statement, its 1-based bind position (ordinal + 1) in both bindValues overloads, and its cursor
 * column (offset + ordinal) in both readEntity methods. On a write, the base class has bindValues
 * fill a prepared statement, then passes the new row id to updateKeyAfterInsert, which stores it
 * in autoid. On a read, it calls readKey or readEntity with the offset where this table's columns
 * begin in the cursor. Dates travel as epoch milliseconds in INTEGER columns; object fields may be
 * NULL, while primitive fields sit in NOT NULL columns.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.Employee;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_Employee".
*/
public class EmployeeDao extends AbstractDao<Employee, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable; those
     * statements do not read this constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_Employee";

    /**
     * Properties of entity Employee.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column ordinal, which must equal the cursor offset
         * used in readEntity and be one less than the bind position in bindValues. This one is the
         * only property flagged as primary key (true), and it maps the Java field autoid to the
         * column "_id", not to "id".
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * A plain nullable INTEGER column that is separate from the key; greenDAO identifies rows
         * by autoid alone, so two rows may share the same id value.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "id");
        /**
         * Declared as Date but stored as an INTEGER of milliseconds since the epoch, as produced
         * by Date.getTime() in bindValues.
         */
        public final static Property EntryTime = new Property(2, Date.class, "entryTime", false, "entryTime");
        public final static Property Hobbies = new Property(3, String.class, "hobbies", false, "hobbies");
        public final static Property ImgUrl = new Property(4, String.class, "imgUrl", false, "imgUrl");
        /**
         * Primitive int properties like this one are bound unconditionally and read without a null
         * check, which is why their columns are NOT NULL in createTable.
         */
        public final static Property IsAdmin = new Property(5, int.class, "isAdmin", false, "isAdmin");
        public final static Property Job_num = new Property(6, String.class, "job_num", false, "job_num");
        public final static Property Mark = new Property(7, int.class, "mark", false, "mark");
        public final static Property Name = new Property(8, String.class, "name", false, "name");
        public final static Property Password = new Property(9, String.class, "password", false, "password");
        public final static Property PersonCard = new Property(10, String.class, "personCard", false, "personCard");
        public final static Property Phone = new Property(11, String.class, "phone", false, "phone");
        public final static Property Position = new Property(12, int.class, "position", false, "position");
        public final static Property Roster = new Property(13, String.class, "roster", false, "roster");
        public final static Property Sex = new Property(14, int.class, "sex", false, "sex");
        public final static Property ParentId = new Property(15, int.class, "parentId", false, "parentId");
        /**
         * A primitive long, bound with bindLong and read with getLong, so the full 64-bit range
         * round-trips unlike the int columns.
         */
        public final static Property ShopperId = new Property(16, long.class, "shopperId", false, "shopperId");
        /**
         * creatTime and createTime, the next property, are two distinct columns (17 and 18), each
         * written and read on its own.
         */
        public final static Property CreatTime = new Property(17, Date.class, "creatTime", false, "creatTime");
        public final static Property CreateTime = new Property(18, Date.class, "createTime", false, "createTime");
        public final static Property WorkTime = new Property(19, Date.class, "workTime", false, "workTime");
        public final static Property ShopperName = new Property(20, String.class, "shopperName", false, "shopperName");
        public final static Property Income = new Property(21, String.class, "income", false, "income");
        public final static Property FronIdentify = new Property(22, String.class, "fronIdentify", false, "fronIdentify");
        public final static Property PositionName = new Property(23, String.class, "positionName", false, "positionName");
        public final static Property BackIdentify = new Property(24, String.class, "backIdentify", false, "backIdentify");
        public final static Property IsGuide = new Property(25, int.class, "isGuide", false, "isGuide");
        public final static Property Temperature = new Property(26, String.class, "temperature", false, "temperature");
        /**
         * Unlike the Date properties, this is a raw primitive long, so no Date conversion happens
         * on write or read and the column is NOT NULL.
         */
        public final static Property RegisterTime = new Property(27, long.class, "registerTime", false, "registerTime");
    }


    /**
     * Builds a DAO from the config alone and leaves everything else to AbstractDao.
     */
    public EmployeeDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also hands the DaoSession to AbstractDao.
     */
    public EmployeeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Property ordinals, since readEntity reads by position
        // rather than by name. "_id" as INTEGER PRIMARY KEY makes it the SQLite row id, so
        // inserting with autoid unbound lets SQLite pick the key. Columns without NOT NULL accept
        // the NULLs that bindValues leaves for null object fields.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_Employee\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER," + // 1: id
                "\"entryTime\" INTEGER," + // 2: entryTime
                "\"hobbies\" TEXT," + // 3: hobbies
                "\"imgUrl\" TEXT," + // 4: imgUrl
                "\"isAdmin\" INTEGER NOT NULL ," + // 5: isAdmin
                "\"job_num\" TEXT," + // 6: job_num
                "\"mark\" INTEGER NOT NULL ," + // 7: mark
                "\"name\" TEXT," + // 8: name
                "\"password\" TEXT," + // 9: password
                "\"personCard\" TEXT," + // 10: personCard
                "\"phone\" TEXT," + // 11: phone
                "\"position\" INTEGER NOT NULL ," + // 12: position
                "\"roster\" TEXT," + // 13: roster
                "\"sex\" INTEGER NOT NULL ," + // 14: sex
                "\"parentId\" INTEGER NOT NULL ," + // 15: parentId
                "\"shopperId\" INTEGER NOT NULL ," + // 16: shopperId
                "\"creatTime\" INTEGER," + // 17: creatTime
                "\"createTime\" INTEGER," + // 18: createTime
                "\"workTime\" INTEGER," + // 19: workTime
                "\"shopperName\" TEXT," + // 20: shopperName
                "\"income\" TEXT," + // 21: income
                "\"fronIdentify\" TEXT," + // 22: fronIdentify
                "\"positionName\" TEXT," + // 23: positionName
                "\"backIdentify\" TEXT," + // 24: backIdentify
                "\"isGuide\" INTEGER NOT NULL ," + // 25: isGuide
                "\"temperature\" TEXT," + // 26: temperature
                "\"registerTime\" INTEGER NOT NULL );"); // 27: registerTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds DROP TABLE IF EXISTS when ifExists is true, so a missing table is not an error;
        // all rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_Employee\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. Every change here must be copied
     * into the SQLiteStatement overload below, which binds the same values at the same positions.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Employee entity) {
        // Clearing first matters for null fields, which are skipped rather than bound: without it
        // a null field would carry over whatever value was bound at that position before, instead
        // of being NULL.
        stmt.clearBindings();
 
        // A null autoid leaves position 1 unbound, hence NULL, and the INTEGER PRIMARY KEY column
        // then receives a new row id from SQLite.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        // Dates are written as getTime() milliseconds; for example, a Date exactly one second
        // after the epoch is stored as 1000 and read back by new Date(1000).
        Date entryTime = entity.getEntryTime();
        if (entryTime != null) {
            stmt.bindLong(3, entryTime.getTime());
        }
 
        String hobbies = entity.getHobbies();
        if (hobbies != null) {
            stmt.bindString(4, hobbies);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        // Positions are ordinal + 1, so isAdmin with ordinal 5 binds at 6; a mismatch here would
        // silently write the value into the neighbouring column.
        stmt.bindLong(6, entity.getIsAdmin());
 
        String job_num = entity.getJob_num();
        if (job_num != null) {
            stmt.bindString(7, job_num);
        }
        stmt.bindLong(8, entity.getMark());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(10, password);
        }
 
        String personCard = entity.getPersonCard();
        if (personCard != null) {
            stmt.bindString(11, personCard);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
        stmt.bindLong(13, entity.getPosition());
 
        String roster = entity.getRoster();
        if (roster != null) {
            stmt.bindString(14, roster);
        }
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getParentId());
        // shopperId is a primitive, so a value is always bound at 17 and there is no null case to
        // handle.
        stmt.bindLong(17, entity.getShopperId());
 
        Date creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindLong(18, creatTime.getTime());
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(19, createTime.getTime());
        }
 
        Date workTime = entity.getWorkTime();
        if (workTime != null) {
            stmt.bindLong(20, workTime.getTime());
        }
 
        String shopperName = entity.getShopperName();
        if (shopperName != null) {
            stmt.bindString(21, shopperName);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(22, income);
        }
 
        String fronIdentify = entity.getFronIdentify();
        if (fronIdentify != null) {
            stmt.bindString(23, fronIdentify);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(24, positionName);
        }
 
        String backIdentify = entity.getBackIdentify();
        if (backIdentify != null) {
            stmt.bindString(25, backIdentify);
        }
        stmt.bindLong(26, entity.getIsGuide());
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(27, temperature);
        }
        // Position 28 is the last of the 28 columns; registerTime is bound as its raw long value,
        // with no Date conversion.
        stmt.bindLong(28, entity.getRegisterTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's native SQLiteStatement; the
     * two must stay identical in positions and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Employee entity) {
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Date entryTime = entity.getEntryTime();
        if (entryTime != null) {
            stmt.bindLong(3, entryTime.getTime());
        }
 
        String hobbies = entity.getHobbies();
        if (hobbies != null) {
            stmt.bindString(4, hobbies);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(5, imgUrl);
        }
        stmt.bindLong(6, entity.getIsAdmin());
 
        String job_num = entity.getJob_num();
        if (job_num != null) {
            stmt.bindString(7, job_num);
        }
        stmt.bindLong(8, entity.getMark());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(10, password);
        }
 
        String personCard = entity.getPersonCard();
        if (personCard != null) {
            stmt.bindString(11, personCard);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
        stmt.bindLong(13, entity.getPosition());
 
        String roster = entity.getRoster();
        if (roster != null) {
            stmt.bindString(14, roster);
        }
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getParentId());
        stmt.bindLong(17, entity.getShopperId());
 
        Date creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindLong(18, creatTime.getTime());
        }
 
        Date createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(19, createTime.getTime());
        }
 
        Date workTime = entity.getWorkTime();
        if (workTime != null) {
            stmt.bindLong(20, workTime.getTime());
        }
 
        String shopperName = entity.getShopperName();
        if (shopperName != null) {
            stmt.bindString(21, shopperName);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(22, income);
        }
 
        String fronIdentify = entity.getFronIdentify();
        if (fronIdentify != null) {
            stmt.bindString(23, fronIdentify);
        }
 
        String positionName = entity.getPositionName();
        if (positionName != null) {
            stmt.bindString(24, positionName);
        }
 
        String backIdentify = entity.getBackIdentify();
        if (backIdentify != null) {
            stmt.bindString(25, backIdentify);
        }
        stmt.bindLong(26, entity.getIsGuide());
 
        String temperature = entity.getTemperature();
        if (temperature != null) {
            stmt.bindString(27, temperature);
        }
        stmt.bindLong(28, entity.getRegisterTime());
    }

    /**
     * Reads only the key column at offset + 0, returning null when it holds SQL NULL instead of
     * letting getLong produce a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same method read this table's columns when they do not start at
        // column 0 of the cursor, such as in a joined query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Employee from one cursor row, passing all 28 columns to the constructor in
     * ordinal order; the argument order must match that constructor's parameters exactly.
     */
    @Override
    public Employee readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and mapped to null, while the NOT NULL
        // primitive columns are read directly with getInt or getLong.
        Employee entity = new Employee( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)), // entryTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // hobbies
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imgUrl
            cursor.getInt(offset + 5), // isAdmin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // job_num
            cursor.getInt(offset + 7), // mark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // password
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // personCard
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phone
            cursor.getInt(offset + 12), // position
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // roster
            cursor.getInt(offset + 14), // sex
            cursor.getInt(offset + 15), // parentId
            cursor.getLong(offset + 16), // shopperId
            cursor.isNull(offset + 17) ? null : new Date(cursor.getLong(offset + 17)), // creatTime
            cursor.isNull(offset + 18) ? null : new Date(cursor.getLong(offset + 18)), // createTime
            cursor.isNull(offset + 19) ? null : new Date(cursor.getLong(offset + 19)), // workTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // shopperName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // income
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // fronIdentify
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // positionName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // backIdentify
            cursor.getInt(offset + 25), // isGuide
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // temperature
            cursor.getLong(offset + 27) // registerTime
        );
        // The row id read at offset + 0 becomes autoid, so the returned entity already carries the
        // key that getKey reports.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor instead of allocating a new
     * one; it uses the same offsets and null rules as the constructing readEntity, so the two must
     * change together.
     */
    @Override
    public void readEntity(Cursor cursor, Employee entity, int offset) {
        // A NULL key column sets autoid back to null, and hasKey then reports false for this
        // entity.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEntryTime(cursor.isNull(offset + 2) ? null : new Date(cursor.getLong(offset + 2)));
        entity.setHobbies(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsAdmin(cursor.getInt(offset + 5));
        entity.setJob_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMark(cursor.getInt(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPassword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPersonCard(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPosition(cursor.getInt(offset + 12));
        entity.setRoster(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.getInt(offset + 14));
        entity.setParentId(cursor.getInt(offset + 15));
        entity.setShopperId(cursor.getLong(offset + 16));
        entity.setCreatTime(cursor.isNull(offset + 17) ? null : new Date(cursor.getLong(offset + 17)));
        entity.setCreateTime(cursor.isNull(offset + 18) ? null : new Date(cursor.getLong(offset + 18)));
        entity.setWorkTime(cursor.isNull(offset + 19) ? null : new Date(cursor.getLong(offset + 19)));
        entity.setShopperName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIncome(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFronIdentify(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPositionName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBackIdentify(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsGuide(cursor.getInt(offset + 25));
        entity.setTemperature(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRegisterTime(cursor.getLong(offset + 27));
     }
    
    /**
     * Called after an insert with the row id SQLite assigned; because "_id" is INTEGER PRIMARY
     * KEY, that row id is the key value. Writing it into autoid makes hasKey true, so later
     * updates and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Employee entity, long rowId) {
        // This overwrites any autoid the caller set; with an explicit key bound at position 1, the
        // row id matches it anyway.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /**
     * Returns autoid as the entity's identity, or null for a null entity or one that has not been
     * inserted yet.
     */
    @Override
    public Long getKey(Employee entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so a non-null entity is required.
     */
    @Override
    public boolean hasKey(Employee entity) {
        return entity.getAutoid() != null;
    }

    /**
     * Returning true marks Employee as mutable, so the base class may write keys back through
     * updateKeyAfterInsert and refresh it in place through the three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
