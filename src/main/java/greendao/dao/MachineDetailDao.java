/*
 * Maps MachineDetail objects to and from one SQLite table through greenDAO, whose AbstractDao base
 * class calls the methods here. One column order, fixed by the Properties ordinals, is shared by
 * createTable, by both bindValues methods (which bind at ordinal plus one) and by both readEntity
 * methods (which read at offset plus ordinal), so adding or moving a column means changing all of
 * them together. Insert and update statements get their values from bindValues, and query rows
 * become entities through readEntity. After an insert, updateKeyAfterInsert copies the new row id
 * back into autoid. createTable and dropTable are static and need no DAO instance.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.MachineDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_machine_detail".
 */
public class MachineDetailDao extends AbstractDao<MachineDetail, Long> {

    /**
     * createTable and dropTable spell the same quoted table name out literally instead of reading
     * this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_machine_detail";

    /**
     * Properties of entity MachineDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in the bound statement and in query cursors, and
         * autoid is the only key, mapped onto _id. Column names mix case (result and isCash
         * lowercase, MACHINE_NAME upper) and must name the same columns as createTable, since
         * QueryBuilder builds SQL from these strings.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Result = new Property(1, String.class, "result", false, "result");
        /**
         * machineName maps to a UNIQUE column, so inserting a second row with the same non-null
         * name fails with a constraint error; SQLite still allows several rows whose name is NULL.
         */
        public final static Property MachineName = new Property(2, String.class, "machineName", false, "MACHINE_NAME");
        /**
         * Properties typed int.class are read back with cursor.getInt and no isNull check, which
         * relies on their columns being declared NOT NULL in createTable.
         */
        public final static Property IsAlipay = new Property(3, int.class, "isAlipay", false, "isAlipay");
        public final static Property IsCash = new Property(4, int.class, "isCash", false, "isCash");
        public final static Property IsCashBox = new Property(5, int.class, "isCashBox", false, "isCashBox");
        public final static Property CTR_IS_MONEYPAY = new Property(6, int.class, "CTR_IS_MONEYPAY", false, "CTR_IS_MONEYPAY");
        public final static Property CTR_DEL_GOODS = new Property(7, int.class, "CTR_DEL_GOODS", false, "CTR_DEL_GOODS");
        public final static Property CTR_DINNER_GUI = new Property(8, int.class, "CTR_DINNER_GUI", false, "CTR_DINNER_GUI");
        public final static Property CTR_HUNG_ORDER_KITCHEN_PRINT = new Property(9, int.class, "CTR_HUNG_ORDER_KITCHEN_PRINT", false, "CTR_HUNG_ORDER_KITCHEN_PRINT");
        public final static Property CTR_HUNG_ORDER_PRINT = new Property(10, int.class, "CTR_HUNG_ORDER_PRINT", false, "CTR_HUNG_ORDER_PRINT");
        public final static Property CTR_MANAGER_MEMBER = new Property(11, int.class, "CTR_MANAGER_MEMBER", false, "CTR_MANAGER_MEMBER");
        public final static Property CTR_SHOP_DETAIL_PRIN = new Property(12, int.class, "CTR_SHOP_DETAIL_PRIN", false, "CTR_SHOP_DETAIL_PRIN");
        /**
         * Ordinal 13 is the third nullable String after result and machineName; it is bound only
         * when non-null and read through an isNull check.
         */
        public final static Property CTR_WAIT_PRINTER = new Property(13, String.class, "CTR_WAIT_PRINTER", false, "CTR_WAIT_PRINTER");
        public final static Property UI_ALIPAY_CODE_SHOW = new Property(14, int.class, "UI_ALIPAY_CODE_SHOW", false, "UI_ALIPAY_CODE_SHOW");
        public final static Property UI_AUDIT_MONEY_SHOW = new Property(15, int.class, "UI_AUDIT_MONEY_SHOW", false, "UI_AUDIT_MONEY_SHOW");
        public final static Property UI_BAIDU_PAY_SHOW = new Property(16, int.class, "UI_BAIDU_PAY_SHOW", false, "UI_BAIDU_PAY_SHOW");
        public final static Property UI_DISABLE_ALIPAY_WAVE = new Property(17, int.class, "UI_DISABLE_ALIPAY_WAVE", false, "UI_DISABLE_ALIPAY_WAVE");
        public final static Property UI_GOODS_DESC_SHOW = new Property(18, int.class, "UI_GOODS_DESC_SHOW", false, "UI_GOODS_DESC_SHOW");
        public final static Property UI_IS_DD_TAKEOUT = new Property(19, int.class, "UI_IS_DD_TAKEOUT", false, "UI_IS_DD_TAKEOUT");
        public final static Property UI_IS_ELM_TAKEOUT = new Property(20, int.class, "UI_IS_ELM_TAKEOUT", false, "UI_IS_ELM_TAKEOUT");
        public final static Property UI_IS_INPUT_TABLENUM = new Property(21, int.class, "UI_IS_INPUT_TABLENUM", false, "UI_IS_INPUT_TABLENUM");
        public final static Property UI_IS_MT_TAKEOUT = new Property(22, int.class, "UI_IS_MT_TAKEOUT", false, "UI_IS_MT_TAKEOUT");
        public final static Property UI_OTHER_PAY_MODULE = new Property(23, int.class, "UI_OTHER_PAY_MODULE", false, "UI_OTHER_PAY_MODULE");
        public final static Property UI_ROOM_PRINT_SHOW = new Property(24, int.class, "UI_ROOM_PRINT_SHOW", false, "UI_ROOM_PRINT_SHOW");
        public final static Property CTR_IS_BILL_PAY = new Property(25, int.class, "CTR_IS_BILL_PAY", false, "CTR_IS_BILL_PAY");
        /**
         * Integer.class instead of int.class makes ordinal 26 nullable: its column has no NOT
         * NULL, bindValues skips it when the getter returns null, and readEntity checks isNull
         * before getInt. Ordinal 35 follows the same pattern.
         */
        public final static Property UI_QQ_PAY_SHOW = new Property(26, Integer.class, "UI_QQ_PAY_SHOW", false, "UI_QQ_PAY_SHOW");
        public final static Property UI_WECHAT_PAY_SHOW = new Property(27, int.class, "UI_WECHAT_PAY_SHOW", false, "UI_WECHAT_PAY_SHOW");
        public final static Property UI_OPEN_CANTEEM_MODEL = new Property(28, int.class, "UI_OPEN_CANTEEM_MODEL", false, "UI_OPEN_CANTEEM_MODEL");
        public final static Property UI_OPEN_TODAY_PAY = new Property(29, int.class, "UI_OPEN_TODAY_PAY", false, "UI_OPEN_TODAY_PAY");
        public final static Property UI_OPEN_TODAY_PAY_COUNT = new Property(30, int.class, "UI_OPEN_TODAY_PAY_COUNT", false, "UI_OPEN_TODAY_PAY_COUNT");
        public final static Property CTR_IS_ZONGJI = new Property(31, int.class, "CTR_IS_ZONGJI", false, "CTR_IS_ZONGJI");
        public final static Property CTR_AI_RECOGNIZE = new Property(32, int.class, "CTR_AI_RECOGNIZE", false, "CTR_AI_RECOGNIZE");
        public final static Property CTR_SELF_CHECKOUT = new Property(33, int.class, "CTR_SELF_CHECKOUT", false, "CTR_SELF_CHECKOUT");
        public final static Property IS_OPEN_MEMBER_SCORE_STORE = new Property(34, int.class, "IS_OPEN_MEMBER_SCORE_STORE", false, "IS_OPEN_MEMBER_SCORE_STORE");
        /**
         * The last ordinal is 35, so a row has 36 columns and bind indexes run from 1 to 36.
         */
        public final static Property CTR_IS_SHOPPERMONEY = new Property(35, Integer.class, "CTR_IS_SHOPPERMONEY", false, "CTR_IS_SHOPPERMONEY");
    }


    /**
     * Takes only the config, which carries the table and column metadata the base class builds its
     * statements from.
     */
    public MachineDetailDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant for a DAO owned by a session; both arguments go straight to AbstractDao, and this
     * class keeps no instance state of its own.
     */
    public MachineDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing; with false an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow the Properties ordinals shown in the trailing comments. _id is INTEGER
        // PRIMARY KEY, so SQLite treats it as the row id and fills it in when an insert leaves it
        // NULL. Every int-typed property gets NOT NULL, while the String columns and the two
        // Integer-typed ones stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_machine_detail\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"result\" TEXT," + // 1: result
                "\"MACHINE_NAME\" TEXT UNIQUE ," + // 2: machineName
                "\"isAlipay\" INTEGER NOT NULL ," + // 3: isAlipay
                "\"isCash\" INTEGER NOT NULL ," + // 4: isCash
                "\"isCashBox\" INTEGER NOT NULL ," + // 5: isCashBox
                "\"CTR_IS_MONEYPAY\" INTEGER NOT NULL ," + // 6: CTR_IS_MONEYPAY
                "\"CTR_DEL_GOODS\" INTEGER NOT NULL ," + // 7: CTR_DEL_GOODS
                "\"CTR_DINNER_GUI\" INTEGER NOT NULL ," + // 8: CTR_DINNER_GUI
                "\"CTR_HUNG_ORDER_KITCHEN_PRINT\" INTEGER NOT NULL ," + // 9: CTR_HUNG_ORDER_KITCHEN_PRINT
                "\"CTR_HUNG_ORDER_PRINT\" INTEGER NOT NULL ," + // 10: CTR_HUNG_ORDER_PRINT
                "\"CTR_MANAGER_MEMBER\" INTEGER NOT NULL ," + // 11: CTR_MANAGER_MEMBER
                "\"CTR_SHOP_DETAIL_PRIN\" INTEGER NOT NULL ," + // 12: CTR_SHOP_DETAIL_PRIN
                "\"CTR_WAIT_PRINTER\" TEXT," + // 13: CTR_WAIT_PRINTER
                "\"UI_ALIPAY_CODE_SHOW\" INTEGER NOT NULL ," + // 14: UI_ALIPAY_CODE_SHOW
                "\"UI_AUDIT_MONEY_SHOW\" INTEGER NOT NULL ," + // 15: UI_AUDIT_MONEY_SHOW
                "\"UI_BAIDU_PAY_SHOW\" INTEGER NOT NULL ," + // 16: UI_BAIDU_PAY_SHOW
                "\"UI_DISABLE_ALIPAY_WAVE\" INTEGER NOT NULL ," + // 17: UI_DISABLE_ALIPAY_WAVE
                "\"UI_GOODS_DESC_SHOW\" INTEGER NOT NULL ," + // 18: UI_GOODS_DESC_SHOW
                "\"UI_IS_DD_TAKEOUT\" INTEGER NOT NULL ," + // 19: UI_IS_DD_TAKEOUT
                "\"UI_IS_ELM_TAKEOUT\" INTEGER NOT NULL ," + // 20: UI_IS_ELM_TAKEOUT
                "\"UI_IS_INPUT_TABLENUM\" INTEGER NOT NULL ," + // 21: UI_IS_INPUT_TABLENUM
                "\"UI_IS_MT_TAKEOUT\" INTEGER NOT NULL ," + // 22: UI_IS_MT_TAKEOUT
                "\"UI_OTHER_PAY_MODULE\" INTEGER NOT NULL ," + // 23: UI_OTHER_PAY_MODULE
                "\"UI_ROOM_PRINT_SHOW\" INTEGER NOT NULL ," + // 24: UI_ROOM_PRINT_SHOW
                "\"CTR_IS_BILL_PAY\" INTEGER NOT NULL ," + // 25: CTR_IS_BILL_PAY
                "\"UI_QQ_PAY_SHOW\" INTEGER," + // 26: UI_QQ_PAY_SHOW
                "\"UI_WECHAT_PAY_SHOW\" INTEGER NOT NULL ," + // 27: UI_WECHAT_PAY_SHOW
                "\"UI_OPEN_CANTEEM_MODEL\" INTEGER NOT NULL ," + // 28: UI_OPEN_CANTEEM_MODEL
                "\"UI_OPEN_TODAY_PAY\" INTEGER NOT NULL ," + // 29: UI_OPEN_TODAY_PAY
                "\"UI_OPEN_TODAY_PAY_COUNT\" INTEGER NOT NULL ," + // 30: UI_OPEN_TODAY_PAY_COUNT
                "\"CTR_IS_ZONGJI\" INTEGER NOT NULL ," + // 31: CTR_IS_ZONGJI
                "\"CTR_AI_RECOGNIZE\" INTEGER NOT NULL ," + // 32: CTR_AI_RECOGNIZE
                "\"CTR_SELF_CHECKOUT\" INTEGER NOT NULL ," + // 33: CTR_SELF_CHECKOUT
                "\"IS_OPEN_MEMBER_SCORE_STORE\" INTEGER NOT NULL ," + // 34: IS_OPEN_MEMBER_SCORE_STORE
                "\"CTR_IS_SHOPPERMONEY\" INTEGER);"); // 35: CTR_IS_SHOPPERMONEY
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS makes dropping a missing table a no-op; without it execSQL fails when the
        // table is absent. Either way all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_machine_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MachineDetail entity) {
        // Clearing first matters because the statement may be reused for many entities; a nullable
        // field skipped below would otherwise keep the value bound for the previous entity instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        // A null autoid leaves parameter 1 unbound, so it is NULL and SQLite assigns a fresh row
        // id on insert; a set autoid is written as the row's key.
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(2, result);
        }
 
        String machineName = entity.getMachineName();
        if (machineName != null) {
            stmt.bindString(3, machineName);
        }
        // The parameter index is the Properties ordinal plus one because SQLite parameters start
        // at 1: isCash has ordinal 4 and binds at 5. Primitive int getters cannot return null, so
        // these are bound without checks.
        stmt.bindLong(4, entity.getIsAlipay());
        stmt.bindLong(5, entity.getIsCash());
        stmt.bindLong(6, entity.getIsCashBox());
        stmt.bindLong(7, entity.getCTR_IS_MONEYPAY());
        stmt.bindLong(8, entity.getCTR_DEL_GOODS());
        stmt.bindLong(9, entity.getCTR_DINNER_GUI());
        stmt.bindLong(10, entity.getCTR_HUNG_ORDER_KITCHEN_PRINT());
        stmt.bindLong(11, entity.getCTR_HUNG_ORDER_PRINT());
        stmt.bindLong(12, entity.getCTR_MANAGER_MEMBER());
        stmt.bindLong(13, entity.getCTR_SHOP_DETAIL_PRIN());
 
        String CTR_WAIT_PRINTER = entity.getCTR_WAIT_PRINTER();
        // Ordinal 13 binds at 14 only when non-null; otherwise it stays NULL after clearBindings.
        if (CTR_WAIT_PRINTER != null) {
            stmt.bindString(14, CTR_WAIT_PRINTER);
        }
        stmt.bindLong(15, entity.getUI_ALIPAY_CODE_SHOW());
        stmt.bindLong(16, entity.getUI_AUDIT_MONEY_SHOW());
        stmt.bindLong(17, entity.getUI_BAIDU_PAY_SHOW());
        stmt.bindLong(18, entity.getUI_DISABLE_ALIPAY_WAVE());
        stmt.bindLong(19, entity.getUI_GOODS_DESC_SHOW());
        stmt.bindLong(20, entity.getUI_IS_DD_TAKEOUT());
        stmt.bindLong(21, entity.getUI_IS_ELM_TAKEOUT());
        stmt.bindLong(22, entity.getUI_IS_INPUT_TABLENUM());
        stmt.bindLong(23, entity.getUI_IS_MT_TAKEOUT());
        stmt.bindLong(24, entity.getUI_OTHER_PAY_MODULE());
        stmt.bindLong(25, entity.getUI_ROOM_PRINT_SHOW());
        stmt.bindLong(26, entity.getCTR_IS_BILL_PAY());
 
        Integer UI_QQ_PAY_SHOW = entity.getUI_QQ_PAY_SHOW();
        // Unboxing happens only inside the null check, so a null here leaves parameter 27 NULL
        // instead of throwing a NullPointerException.
        if (UI_QQ_PAY_SHOW != null) {
            stmt.bindLong(27, UI_QQ_PAY_SHOW);
        }
        // From here through parameter 35 the columns are NOT NULL again, so values are bound
        // unconditionally.
        stmt.bindLong(28, entity.getUI_WECHAT_PAY_SHOW());
        stmt.bindLong(29, entity.getUI_OPEN_CANTEEM_MODEL());
        stmt.bindLong(30, entity.getUI_OPEN_TODAY_PAY());
        stmt.bindLong(31, entity.getUI_OPEN_TODAY_PAY_COUNT());
        stmt.bindLong(32, entity.getCTR_IS_ZONGJI());
        stmt.bindLong(33, entity.getCTR_AI_RECOGNIZE());
        stmt.bindLong(34, entity.getCTR_SELF_CHECKOUT());
        stmt.bindLong(35, entity.getIS_OPEN_MEMBER_SCORE_STORE());
 
        Integer CTR_IS_SHOPPERMONEY = entity.getCTR_IS_SHOPPERMONEY();
        // Parameter 36 is the last one, filled from ordinal 35, the final Property.
        if (CTR_IS_SHOPPERMONEY != null) {
            stmt.bindLong(36, CTR_IS_SHOPPERMONEY);
        }
    }

    /**
     * Same bindings as the Database variant above, written against Android's SQLiteStatement; the
     * base class may call either, so any change to one method must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MachineDetail entity) {
        // Cleared for the same reason as above, so skipped nullable fields end up NULL.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String result = entity.getResult();
        if (result != null) {
            stmt.bindString(2, result);
        }
 
        String machineName = entity.getMachineName();
        if (machineName != null) {
            stmt.bindString(3, machineName);
        }
        stmt.bindLong(4, entity.getIsAlipay());
        stmt.bindLong(5, entity.getIsCash());
        stmt.bindLong(6, entity.getIsCashBox());
        stmt.bindLong(7, entity.getCTR_IS_MONEYPAY());
        stmt.bindLong(8, entity.getCTR_DEL_GOODS());
        stmt.bindLong(9, entity.getCTR_DINNER_GUI());
        stmt.bindLong(10, entity.getCTR_HUNG_ORDER_KITCHEN_PRINT());
        stmt.bindLong(11, entity.getCTR_HUNG_ORDER_PRINT());
        stmt.bindLong(12, entity.getCTR_MANAGER_MEMBER());
        stmt.bindLong(13, entity.getCTR_SHOP_DETAIL_PRIN());
 
        String CTR_WAIT_PRINTER = entity.getCTR_WAIT_PRINTER();
        if (CTR_WAIT_PRINTER != null) {
            stmt.bindString(14, CTR_WAIT_PRINTER);
        }
        stmt.bindLong(15, entity.getUI_ALIPAY_CODE_SHOW());
        stmt.bindLong(16, entity.getUI_AUDIT_MONEY_SHOW());
        stmt.bindLong(17, entity.getUI_BAIDU_PAY_SHOW());
        stmt.bindLong(18, entity.getUI_DISABLE_ALIPAY_WAVE());
        stmt.bindLong(19, entity.getUI_GOODS_DESC_SHOW());
        stmt.bindLong(20, entity.getUI_IS_DD_TAKEOUT());
        stmt.bindLong(21, entity.getUI_IS_ELM_TAKEOUT());
        stmt.bindLong(22, entity.getUI_IS_INPUT_TABLENUM());
        stmt.bindLong(23, entity.getUI_IS_MT_TAKEOUT());
        stmt.bindLong(24, entity.getUI_OTHER_PAY_MODULE());
        stmt.bindLong(25, entity.getUI_ROOM_PRINT_SHOW());
        stmt.bindLong(26, entity.getCTR_IS_BILL_PAY());
 
        Integer UI_QQ_PAY_SHOW = entity.getUI_QQ_PAY_SHOW();
        if (UI_QQ_PAY_SHOW != null) {
            stmt.bindLong(27, UI_QQ_PAY_SHOW);
        }
        stmt.bindLong(28, entity.getUI_WECHAT_PAY_SHOW());
        stmt.bindLong(29, entity.getUI_OPEN_CANTEEM_MODEL());
        stmt.bindLong(30, entity.getUI_OPEN_TODAY_PAY());
        stmt.bindLong(31, entity.getUI_OPEN_TODAY_PAY_COUNT());
        stmt.bindLong(32, entity.getCTR_IS_ZONGJI());
        stmt.bindLong(33, entity.getCTR_AI_RECOGNIZE());
        stmt.bindLong(34, entity.getCTR_SELF_CHECKOUT());
        stmt.bindLong(35, entity.getIS_OPEN_MEMBER_SCORE_STORE());
 
        Integer CTR_IS_SHOPPERMONEY = entity.getCTR_IS_SHOPPERMONEY();
        if (CTR_IS_SHOPPERMONEY != null) {
            stmt.bindLong(36, CTR_IS_SHOPPERMONEY);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's part of the cursor; offset shifts
        // every read when other columns come first in the row. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MachineDetail readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so cursor index offset + n must line up with constructor
        // parameter n and with ordinal n in Properties; with offset 0, machineName comes from
        // column 2. Nullable columns go through isNull so a missing value becomes null, while NOT
        // NULL int columns are read straight with getInt.
        MachineDetail entity = new MachineDetail(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // result
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // machineName
            cursor.getInt(offset + 3), // isAlipay
            cursor.getInt(offset + 4), // isCash
            cursor.getInt(offset + 5), // isCashBox
            cursor.getInt(offset + 6), // CTR_IS_MONEYPAY
            cursor.getInt(offset + 7), // CTR_DEL_GOODS
            cursor.getInt(offset + 8), // CTR_DINNER_GUI
            cursor.getInt(offset + 9), // CTR_HUNG_ORDER_KITCHEN_PRINT
            cursor.getInt(offset + 10), // CTR_HUNG_ORDER_PRINT
            cursor.getInt(offset + 11), // CTR_MANAGER_MEMBER
            cursor.getInt(offset + 12), // CTR_SHOP_DETAIL_PRIN
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // CTR_WAIT_PRINTER
            cursor.getInt(offset + 14), // UI_ALIPAY_CODE_SHOW
            cursor.getInt(offset + 15), // UI_AUDIT_MONEY_SHOW
            cursor.getInt(offset + 16), // UI_BAIDU_PAY_SHOW
            cursor.getInt(offset + 17), // UI_DISABLE_ALIPAY_WAVE
            cursor.getInt(offset + 18), // UI_GOODS_DESC_SHOW
            cursor.getInt(offset + 19), // UI_IS_DD_TAKEOUT
            cursor.getInt(offset + 20), // UI_IS_ELM_TAKEOUT
            cursor.getInt(offset + 21), // UI_IS_INPUT_TABLENUM
            cursor.getInt(offset + 22), // UI_IS_MT_TAKEOUT
            cursor.getInt(offset + 23), // UI_OTHER_PAY_MODULE
            cursor.getInt(offset + 24), // UI_ROOM_PRINT_SHOW
            cursor.getInt(offset + 25), // CTR_IS_BILL_PAY
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // UI_QQ_PAY_SHOW
            cursor.getInt(offset + 27), // UI_WECHAT_PAY_SHOW
            cursor.getInt(offset + 28), // UI_OPEN_CANTEEM_MODEL
            cursor.getInt(offset + 29), // UI_OPEN_TODAY_PAY
            cursor.getInt(offset + 30), // UI_OPEN_TODAY_PAY_COUNT
            cursor.getInt(offset + 31), // CTR_IS_ZONGJI
            cursor.getInt(offset + 32), // CTR_AI_RECOGNIZE
            cursor.getInt(offset + 33), // CTR_SELF_CHECKOUT
            cursor.getInt(offset + 34), // IS_OPEN_MEMBER_SCORE_STORE
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35) // CTR_IS_SHOPPERMONEY
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MachineDetail entity, int offset) {
        // Unlike the method above, this mutates the given instance with the same column-to-field
        // mapping, so every reference to that object sees the new values, including an overwritten
        // autoid.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResult(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMachineName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsAlipay(cursor.getInt(offset + 3));
        entity.setIsCash(cursor.getInt(offset + 4));
        entity.setIsCashBox(cursor.getInt(offset + 5));
        entity.setCTR_IS_MONEYPAY(cursor.getInt(offset + 6));
        entity.setCTR_DEL_GOODS(cursor.getInt(offset + 7));
        entity.setCTR_DINNER_GUI(cursor.getInt(offset + 8));
        entity.setCTR_HUNG_ORDER_KITCHEN_PRINT(cursor.getInt(offset + 9));
        entity.setCTR_HUNG_ORDER_PRINT(cursor.getInt(offset + 10));
        entity.setCTR_MANAGER_MEMBER(cursor.getInt(offset + 11));
        entity.setCTR_SHOP_DETAIL_PRIN(cursor.getInt(offset + 12));
        entity.setCTR_WAIT_PRINTER(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUI_ALIPAY_CODE_SHOW(cursor.getInt(offset + 14));
        entity.setUI_AUDIT_MONEY_SHOW(cursor.getInt(offset + 15));
        entity.setUI_BAIDU_PAY_SHOW(cursor.getInt(offset + 16));
        entity.setUI_DISABLE_ALIPAY_WAVE(cursor.getInt(offset + 17));
        entity.setUI_GOODS_DESC_SHOW(cursor.getInt(offset + 18));
        entity.setUI_IS_DD_TAKEOUT(cursor.getInt(offset + 19));
        entity.setUI_IS_ELM_TAKEOUT(cursor.getInt(offset + 20));
        entity.setUI_IS_INPUT_TABLENUM(cursor.getInt(offset + 21));
        entity.setUI_IS_MT_TAKEOUT(cursor.getInt(offset + 22));
        entity.setUI_OTHER_PAY_MODULE(cursor.getInt(offset + 23));
        entity.setUI_ROOM_PRINT_SHOW(cursor.getInt(offset + 24));
        entity.setCTR_IS_BILL_PAY(cursor.getInt(offset + 25));
        // Ordinals 26 and 35 are the only int-like columns that may hold NULL; the ternary yields
        // an Integer, so null is kept instead of being forced to a number.
        entity.setUI_QQ_PAY_SHOW(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setUI_WECHAT_PAY_SHOW(cursor.getInt(offset + 27));
        entity.setUI_OPEN_CANTEEM_MODEL(cursor.getInt(offset + 28));
        entity.setUI_OPEN_TODAY_PAY(cursor.getInt(offset + 29));
        entity.setUI_OPEN_TODAY_PAY_COUNT(cursor.getInt(offset + 30));
        entity.setCTR_IS_ZONGJI(cursor.getInt(offset + 31));
        entity.setCTR_AI_RECOGNIZE(cursor.getInt(offset + 32));
        entity.setCTR_SELF_CHECKOUT(cursor.getInt(offset + 33));
        entity.setIS_OPEN_MEMBER_SCORE_STORE(cursor.getInt(offset + 34));
        entity.setCTR_IS_SHOPPERMONEY(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MachineDetail entity, long rowId) {
        // Runs after an insert with the row id SQLite produced; storing it in autoid gives the
        // entity its key, so later update or delete calls can find the row. For an entity inserted
        // with autoid null that gets row id 7, autoid becomes 7 and 7 is returned as the key.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MachineDetail entity) {
        // A null entity yields a null key instead of an exception; an entity whose autoid is still
        // null also yields null.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MachineDetail entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one. It is
        // true whenever autoid is set, whether or not a row with that id exists.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that MachineDetail objects may be changed after
        // creation, which it relies on before writing the new row id back through
        // updateKeyAfterInsert.
        return true;
    }
    
}
