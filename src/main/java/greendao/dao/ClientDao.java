package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.Client;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Client to the com_ixdenex_tablet_client table with a Long key stored in the _id column; every
 * column other than the key is TEXT, so numeric-looking settings such as ports or rates are stored
 * and read back as strings.
 */
public class ClientDao extends AbstractDao<Client, Long> {

    /**
     * Holds the same table name that createTable and dropTable spell out as literals, so renaming
     * the table means changing all three places together.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_client";

    /**
     * Each Property records its ordinal, Java type, entity field name, whether it is the primary
     * key, and its column name. The ordinal is the column's position: readEntity reads it at
     * cursor offset plus ordinal, and bindValues binds it at parameter index ordinal plus one. For
     * example, Hopper has ordinal 4, is read at offset + 4 and is bound at index 5. Only userName
     * uses an upper-case column name (USER_NAME); every other column keeps the camel-case field
     * name.
     */
    public static class Properties {
        /**
         * Autoid is the only property flagged as the primary key. It maps to _id, which
         * createTable declares as INTEGER PRIMARY KEY, so SQLite treats it as the rowid of the
         * row.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * USER_NAME is declared UNIQUE in createTable, so inserting a second row with the same
         * non-null userName fails with a constraint error. SQLite still allows several rows whose
         * userName is NULL.
         */
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property CashMachine = new Property(2, String.class, "cashMachine", false, "cashMachine");
        public final static Property ComType = new Property(3, String.class, "comType", false, "comType");
        public final static Property Hopper = new Property(4, String.class, "hopper", false, "hopper");
        public final static Property Payout = new Property(5, String.class, "payout", false, "payout");
        public final static Property NeedBeep = new Property(6, String.class, "needBeep", false, "needBeep");
        public final static Property Printer = new Property(7, String.class, "printer", false, "printer");
        public final static Property IsLog = new Property(8, String.class, "isLog", false, "isLog");
        public final static Property Isprint = new Property(9, String.class, "isprint", false, "isprint");
        public final static Property HomePrint = new Property(10, String.class, "homePrint", false, "homePrint");
        public final static Property MoneyBox = new Property(11, String.class, "moneyBox", false, "moneyBox");
        public final static Property MoneyBoxPort = new Property(12, String.class, "moneyBoxPort", false, "moneyBoxPort");
        public final static Property AlipayType = new Property(13, String.class, "alipayType", false, "alipayType");
        public final static Property LimitOrder = new Property(14, String.class, "limitOrder", false, "limitOrder");
        public final static Property PrinterWidth = new Property(15, String.class, "printerWidth", false, "printerWidth");
        public final static Property Style = new Property(16, String.class, "style", false, "style");
        public final static Property Mouse = new Property(17, String.class, "mouse", false, "mouse");
        public final static Property KitchenTextSize = new Property(18, String.class, "kitchenTextSize", false, "kitchenTextSize");
        public final static Property TitleLine = new Property(19, String.class, "titleLine", false, "titleLine");
        public final static Property IndentLine = new Property(20, String.class, "indentLine", false, "indentLine");
        public final static Property BasicsOrder = new Property(21, String.class, "basicsOrder", false, "basicsOrder");
        public final static Property MoneyBoxModel = new Property(22, String.class, "moneyBoxModel", false, "moneyBoxModel");
        public final static Property IsSerport = new Property(23, String.class, "isSerport", false, "isSerport");
        public final static Property SerialPort = new Property(24, String.class, "serialPort", false, "serialPort");
        /**
         * BuadRate is the last of 26 properties, ordinals 0 to 25, which matches the 26 columns in
         * createTable and the highest bind index, 26.
         */
        public final static Property BuadRate = new Property(25, String.class, "buadRate", false, "buadRate");
    }


    /**
     * This constructor sets up the DAO without a session, so it carries only the table
     * configuration.
     */
    public ClientDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the DaoSession to the base class along with the configuration.
     */
    public ClientDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of throwing an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, the bind indexes and the cursor
        // offsets used below. Adding or moving a column means changing Properties, both bindValues
        // methods and both readEntity methods in the same order.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_client\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"USER_NAME\" TEXT UNIQUE ," + // 1: userName
                "\"cashMachine\" TEXT," + // 2: cashMachine
                "\"comType\" TEXT," + // 3: comType
                "\"hopper\" TEXT," + // 4: hopper
                "\"payout\" TEXT," + // 5: payout
                "\"needBeep\" TEXT," + // 6: needBeep
                "\"printer\" TEXT," + // 7: printer
                "\"isLog\" TEXT," + // 8: isLog
                "\"isprint\" TEXT," + // 9: isprint
                "\"homePrint\" TEXT," + // 10: homePrint
                "\"moneyBox\" TEXT," + // 11: moneyBox
                "\"moneyBoxPort\" TEXT," + // 12: moneyBoxPort
                "\"alipayType\" TEXT," + // 13: alipayType
                "\"limitOrder\" TEXT," + // 14: limitOrder
                "\"printerWidth\" TEXT," + // 15: printerWidth
                "\"style\" TEXT," + // 16: style
                "\"mouse\" TEXT," + // 17: mouse
                "\"kitchenTextSize\" TEXT," + // 18: kitchenTextSize
                "\"titleLine\" TEXT," + // 19: titleLine
                "\"indentLine\" TEXT," + // 20: indentLine
                "\"basicsOrder\" TEXT," + // 21: basicsOrder
                "\"moneyBoxModel\" TEXT," + // 22: moneyBoxModel
                "\"isSerport\" TEXT," + // 23: isSerport
                "\"serialPort\" TEXT," + // 24: serialPort
                "\"buadRate\" TEXT);"); // 25: buadRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error. Either way,
        // every stored Client row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_client\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Client entity) {
        // Clearing first matters because the statement may already hold values from an earlier
        // entity. Without it, a field that is null now would silently keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        // When autoid is null, _id is left NULL. On an insert, SQLite then assigns the next rowid,
        // and updateKeyAfterInsert copies it back into the entity.
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            // userName goes to parameter 2, the UNIQUE column, so a duplicate value makes the
            // statement fail when it runs.
            stmt.bindString(2, userName);
        }
 
        String cashMachine = entity.getCashMachine();
        if (cashMachine != null) {
            stmt.bindString(3, cashMachine);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(4, comType);
        }
 
        String hopper = entity.getHopper();
        if (hopper != null) {
            stmt.bindString(5, hopper);
        }
 
        String payout = entity.getPayout();
        if (payout != null) {
            stmt.bindString(6, payout);
        }
 
        String needBeep = entity.getNeedBeep();
        if (needBeep != null) {
            stmt.bindString(7, needBeep);
        }
 
        String printer = entity.getPrinter();
        if (printer != null) {
            stmt.bindString(8, printer);
        }
 
        String isLog = entity.getIsLog();
        if (isLog != null) {
            stmt.bindString(9, isLog);
        }
 
        String isprint = entity.getIsprint();
        if (isprint != null) {
            stmt.bindString(10, isprint);
        }
 
        String homePrint = entity.getHomePrint();
        if (homePrint != null) {
            stmt.bindString(11, homePrint);
        }
 
        String moneyBox = entity.getMoneyBox();
        if (moneyBox != null) {
            stmt.bindString(12, moneyBox);
        }
 
        String moneyBoxPort = entity.getMoneyBoxPort();
        if (moneyBoxPort != null) {
            stmt.bindString(13, moneyBoxPort);
        }
 
        String alipayType = entity.getAlipayType();
        if (alipayType != null) {
            stmt.bindString(14, alipayType);
        }
 
        String limitOrder = entity.getLimitOrder();
        if (limitOrder != null) {
            stmt.bindString(15, limitOrder);
        }
 
        String printerWidth = entity.getPrinterWidth();
        if (printerWidth != null) {
            stmt.bindString(16, printerWidth);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(17, style);
        }
 
        String mouse = entity.getMouse();
        if (mouse != null) {
            stmt.bindString(18, mouse);
        }
 
        String kitchenTextSize = entity.getKitchenTextSize();
        if (kitchenTextSize != null) {
            stmt.bindString(19, kitchenTextSize);
        }
 
        String titleLine = entity.getTitleLine();
        if (titleLine != null) {
            stmt.bindString(20, titleLine);
        }
 
        String indentLine = entity.getIndentLine();
        if (indentLine != null) {
            stmt.bindString(21, indentLine);
        }
 
        String basicsOrder = entity.getBasicsOrder();
        if (basicsOrder != null) {
            stmt.bindString(22, basicsOrder);
        }
 
        String moneyBoxModel = entity.getMoneyBoxModel();
        if (moneyBoxModel != null) {
            stmt.bindString(23, moneyBoxModel);
        }
 
        String isSerport = entity.getIsSerport();
        if (isSerport != null) {
            stmt.bindString(24, isSerport);
        }
 
        String serialPort = entity.getSerialPort();
        if (serialPort != null) {
            stmt.bindString(25, serialPort);
        }
 
        String buadRate = entity.getBuadRate();
        if (buadRate != null) {
            // buadRate is the last parameter, index 26, matching the final column in createTable.
            stmt.bindString(26, buadRate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Client entity) {
        // Clears leftover parameter values from an earlier use of this statement, exactly as in
        // the other overload.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            // A null autoid again leaves _id unbound, so an insert lets SQLite pick the key.
            stmt.bindLong(1, autoid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String cashMachine = entity.getCashMachine();
        if (cashMachine != null) {
            stmt.bindString(3, cashMachine);
        }
 
        String comType = entity.getComType();
        if (comType != null) {
            stmt.bindString(4, comType);
        }
 
        String hopper = entity.getHopper();
        if (hopper != null) {
            stmt.bindString(5, hopper);
        }
 
        String payout = entity.getPayout();
        if (payout != null) {
            stmt.bindString(6, payout);
        }
 
        String needBeep = entity.getNeedBeep();
        if (needBeep != null) {
            stmt.bindString(7, needBeep);
        }
 
        String printer = entity.getPrinter();
        if (printer != null) {
            stmt.bindString(8, printer);
        }
 
        String isLog = entity.getIsLog();
        if (isLog != null) {
            stmt.bindString(9, isLog);
        }
 
        String isprint = entity.getIsprint();
        if (isprint != null) {
            stmt.bindString(10, isprint);
        }
 
        String homePrint = entity.getHomePrint();
        if (homePrint != null) {
            stmt.bindString(11, homePrint);
        }
 
        String moneyBox = entity.getMoneyBox();
        if (moneyBox != null) {
            stmt.bindString(12, moneyBox);
        }
 
        String moneyBoxPort = entity.getMoneyBoxPort();
        if (moneyBoxPort != null) {
            stmt.bindString(13, moneyBoxPort);
        }
 
        String alipayType = entity.getAlipayType();
        if (alipayType != null) {
            stmt.bindString(14, alipayType);
        }
 
        String limitOrder = entity.getLimitOrder();
        if (limitOrder != null) {
            stmt.bindString(15, limitOrder);
        }
 
        String printerWidth = entity.getPrinterWidth();
        if (printerWidth != null) {
            stmt.bindString(16, printerWidth);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(17, style);
        }
 
        String mouse = entity.getMouse();
        if (mouse != null) {
            stmt.bindString(18, mouse);
        }
 
        String kitchenTextSize = entity.getKitchenTextSize();
        if (kitchenTextSize != null) {
            stmt.bindString(19, kitchenTextSize);
        }
 
        String titleLine = entity.getTitleLine();
        if (titleLine != null) {
            stmt.bindString(20, titleLine);
        }
 
        String indentLine = entity.getIndentLine();
        if (indentLine != null) {
            stmt.bindString(21, indentLine);
        }
 
        String basicsOrder = entity.getBasicsOrder();
        if (basicsOrder != null) {
            stmt.bindString(22, basicsOrder);
        }
 
        String moneyBoxModel = entity.getMoneyBoxModel();
        if (moneyBoxModel != null) {
            stmt.bindString(23, moneyBoxModel);
        }
 
        String isSerport = entity.getIsSerport();
        if (isSerport != null) {
            stmt.bindString(24, isSerport);
        }
 
        String serialPort = entity.getSerialPort();
        if (serialPort != null) {
            stmt.bindString(25, serialPort);
        }
 
        String buadRate = entity.getBuadRate();
        if (buadRate != null) {
            // The final binding, index 26, must stay in step with the DatabaseStatement overload
            // above.
            stmt.bindString(26, buadRate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the entity's range, at offset. A NULL there
        // gives null instead of 0, which getLong would otherwise return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Client readEntity(Cursor cursor, int offset) {
        // Builds a new Client from one cursor row, starting at column offset, so the entity's
        // columns can sit after other columns in a wider query. For example, with offset 3, autoid
        // is read from column 3 and buadRate from column 28. The argument order must match the
        // Client constructor's parameter order, because every argument except autoid is a String
        // and a mismatch would compile but swap values.
        Client entity = new Client(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cashMachine
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // comType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hopper
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // payout
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // needBeep
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // printer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isLog
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isprint
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // homePrint
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // moneyBox
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // moneyBoxPort
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // alipayType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // limitOrder
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // printerWidth
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // style
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mouse
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // kitchenTextSize
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // titleLine
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // indentLine
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // basicsOrder
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // moneyBoxModel
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // isSerport
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // serialPort
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // buadRate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Client entity, int offset) {
        // Refreshes an existing Client in place from the cursor. Every field is overwritten,
        // including with null where the column is NULL, so values set on the entity but not yet
        // saved are lost.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCashMachine(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHopper(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPayout(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNeedBeep(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrinter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsLog(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsprint(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHomePrint(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMoneyBox(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMoneyBoxPort(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAlipayType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLimitOrder(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPrinterWidth(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStyle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMouse(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setKitchenTextSize(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTitleLine(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIndentLine(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBasicsOrder(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMoneyBoxModel(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIsSerport(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSerialPort(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // buadRate comes from offset + 25, the same ordinal used by readEntity and by the
        // Properties entry.
        entity.setBuadRate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Client entity, long rowId) {
        // Copies the new rowId into autoid after an insert. Because _id is INTEGER PRIMARY KEY,
        // the rowid and the key are the same value, so later updates and deletes by key find this
        // row.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Client entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Client entity) {
        // Unlike getKey, this reads entity without a null check, so a null entity raises
        // NullPointerException. A Client counts as stored-looking only once autoid has a value,
        // whether set by hand or by updateKeyAfterInsert.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update and refresh operations on Client entities;
        // these rely on the key being present.
        return true;
    }
    
}
