/*
 * Maps BoxPrintConfig objects to and from a fifteen-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long held in the _id column. The same column sequence is spelled out
 * four times: the Properties ordinals, the CREATE TABLE list, the bind indexes in both bindValues
 * overloads and the cursor offsets in the two readEntity methods. A column that is added or moved
 * must be changed in all of them together. Writes go entity to statement through bindValues, and
 * updateKeyAfterInsert then stores the chosen row id back on the entity. Reads go row to entity
 * through readKey and readEntity.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.BoxPrintConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "com_ixdenex_tablet_bean_BoxPrintConfig".
 */
public class BoxPrintConfigDao extends AbstractDao<BoxPrintConfig, Long> {

    /**
     * The same literal appears again inside createTable and dropTable, so renaming the table means
     * editing all three strings.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_BoxPrintConfig";

    /**
     * Properties of entity BoxPrintConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is also the cursor offset readEntity adds and is one less than the bind
         * index, so Autoid at ordinal 0 binds to parameter 1. These constants can be used to build
         * queries by column.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property PrinterName = new Property(1, String.class, "printerName", false, "printerName");
        public final static Property WareId = new Property(2, String.class, "wareId", false, "wareId");
        public final static Property GoodsName = new Property(3, String.class, "goodsName", false, "goodsName");
        public final static Property CategoryId = new Property(4, String.class, "categoryId", false, "categoryId");
        public final static Property IsSplitOrder = new Property(5, String.class, "IsSplitOrder", false, "IsSplitOrder");
        public final static Property IsSingle = new Property(6, String.class, "IsSingle", false, "IsSingle");
        public final static Property PrintCount = new Property(7, String.class, "PrintCount", false, "PrintCount");
        public final static Property IsMorePrint = new Property(8, Integer.class, "IsMorePrint", false, "IsMorePrint");
        public final static Property ShopperId = new Property(9, String.class, "ShopperId", false, "ShopperId");
        public final static Property IsNotPrint = new Property(10, Integer.class, "isNotPrint", false, "isNotPrint");
        public final static Property PrinterGuid = new Property(11, String.class, "printerGuid", false, "printerGuid");
        public final static Property Print_sigle_type = new Property(12, Integer.class, "print_sigle_type", false, "print_sigle_type");
        /**
         * A primitive boolean, so its column is INTEGER NOT NULL and stores 1 or 0, never NULL.
         */
        public final static Property HasUpdateSuccess = new Property(13, boolean.class, "hasUpdateSuccess", false, "hasUpdateSuccess");
        public final static Property ShopId = new Property(14, String.class, "shopId", false, "shopId");
    }


    public BoxPrintConfigDao(DaoConfig config) {
        super(config);
    }

    public BoxPrintConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id itself, so an
        // insert that leaves autoid unbound lets SQLite choose the key. hasUpdateSuccess is the
        // only NOT NULL column, matching its primitive field.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_BoxPrintConfig\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"printerName\" TEXT," + // 1: printerName
                "\"wareId\" TEXT," + // 2: wareId
                "\"goodsName\" TEXT," + // 3: goodsName
                "\"categoryId\" TEXT," + // 4: categoryId
                "\"IsSplitOrder\" TEXT," + // 5: IsSplitOrder
                "\"IsSingle\" TEXT," + // 6: IsSingle
                "\"PrintCount\" TEXT," + // 7: PrintCount
                "\"IsMorePrint\" INTEGER," + // 8: IsMorePrint
                "\"ShopperId\" TEXT," + // 9: ShopperId
                "\"isNotPrint\" INTEGER," + // 10: isNotPrint
                "\"printerGuid\" TEXT," + // 11: printerGuid
                "\"print_sigle_type\" INTEGER," + // 12: print_sigle_type
                "\"hasUpdateSuccess\" INTEGER NOT NULL ," + // 13: hasUpdateSuccess
                "\"shopId\" TEXT);"); // 14: shopId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_BoxPrintConfig\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BoxPrintConfig entity) {
        // Statements are reused from one entity to the next, and the null fields below are skipped
        // rather than bound. clearBindings resets every parameter to NULL first; without it a null
        // field would keep the value bound for the previous entity.
        stmt.clearBindings();

        // Bind indexes are one-based: ordinal n goes to parameter n+1, so autoid is parameter 1
        // and shopId, ordinal 14, is parameter 15.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(2, printerName);
        }

        String wareId = entity.getWareId();
        if (wareId != null) {
            stmt.bindString(3, wareId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(5, categoryId);
        }

        String IsSplitOrder = entity.getIsSplitOrder();
        if (IsSplitOrder != null) {
            stmt.bindString(6, IsSplitOrder);
        }

        String IsSingle = entity.getIsSingle();
        if (IsSingle != null) {
            stmt.bindString(7, IsSingle);
        }

        String PrintCount = entity.getPrintCount();
        if (PrintCount != null) {
            stmt.bindString(8, PrintCount);
        }

        Integer IsMorePrint = entity.getIsMorePrint();
        if (IsMorePrint != null) {
            stmt.bindLong(9, IsMorePrint);
        }

        String ShopperId = entity.getShopperId();
        if (ShopperId != null) {
            stmt.bindString(10, ShopperId);
        }

        Integer isNotPrint = entity.getIsNotPrint();
        if (isNotPrint != null) {
            stmt.bindLong(11, isNotPrint);
        }

        String printerGuid = entity.getPrinterGuid();
        if (printerGuid != null) {
            stmt.bindString(12, printerGuid);
        }

        Integer print_sigle_type = entity.getPrint_sigle_type();
        if (print_sigle_type != null) {
            stmt.bindLong(13, print_sigle_type);
        }
        // Bound unconditionally because the column is NOT NULL: true is written as 1 and false as
        // 0.
        stmt.bindLong(14, entity.getHasUpdateSuccess() ? 1L : 0L);

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(15, shopId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for a raw Android SQLiteStatement.
     * Both must keep identical indexes and null handling, or rows will differ depending on which
     * statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BoxPrintConfig entity) {
        stmt.clearBindings();

        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }

        String printerName = entity.getPrinterName();
        if (printerName != null) {
            stmt.bindString(2, printerName);
        }

        String wareId = entity.getWareId();
        if (wareId != null) {
            stmt.bindString(3, wareId);
        }

        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(4, goodsName);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(5, categoryId);
        }

        String IsSplitOrder = entity.getIsSplitOrder();
        if (IsSplitOrder != null) {
            stmt.bindString(6, IsSplitOrder);
        }

        String IsSingle = entity.getIsSingle();
        if (IsSingle != null) {
            stmt.bindString(7, IsSingle);
        }

        String PrintCount = entity.getPrintCount();
        if (PrintCount != null) {
            stmt.bindString(8, PrintCount);
        }

        Integer IsMorePrint = entity.getIsMorePrint();
        if (IsMorePrint != null) {
            stmt.bindLong(9, IsMorePrint);
        }

        String ShopperId = entity.getShopperId();
        if (ShopperId != null) {
            stmt.bindString(10, ShopperId);
        }

        Integer isNotPrint = entity.getIsNotPrint();
        if (isNotPrint != null) {
            stmt.bindLong(11, isNotPrint);
        }

        String printerGuid = entity.getPrinterGuid();
        if (printerGuid != null) {
            stmt.bindString(12, printerGuid);
        }

        Integer print_sigle_type = entity.getPrint_sigle_type();
        if (print_sigle_type != null) {
            stmt.bindLong(13, print_sigle_type);
        }
        stmt.bindLong(14, entity.getHasUpdateSuccess() ? 1L : 0L);

        String shopId = entity.getShopId();
        if (shopId != null) {
            stmt.bindString(15, shopId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id. A NULL there gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public BoxPrintConfig readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; it is nonzero when other columns
        // come first. With offset 3, autoid is read from column 3 and shopId from column 17. Each
        // nullable column is checked with isNull so that SQL NULL becomes Java null, and not
        // whatever getLong or getInt return for it.
        BoxPrintConfig entity = new BoxPrintConfig( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // printerName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // wareId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goodsName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categoryId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // IsSplitOrder
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // IsSingle
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PrintCount
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // IsMorePrint
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ShopperId
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isNotPrint
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // printerGuid
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // print_sigle_type
                cursor.getShort(offset + 13) != 0, // hasUpdateSuccess
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // shopId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, BoxPrintConfig entity, int offset) {
        // Refills an existing object through its setters at the same offsets as the constructor
        // form. Every field is overwritten, and a NULL column sets the field to null rather than
        // leaving the old value.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPrinterName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWareId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGoodsName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsSplitOrder(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSingle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrintCount(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsMorePrint(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setShopperId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsNotPrint(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setPrinterGuid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrint_sigle_type(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        // Any nonzero value counts as true, so a stored 1 gives true and 0 gives false. There is
        // no isNull check because the column is NOT NULL.
        entity.setHasUpdateSuccess(cursor.getShort(offset + 13) != 0);
        entity.setShopId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(BoxPrintConfig entity, long rowId) {
        // Receives the SQLite row id after an insert; because _id is the row id, this is the new
        // primary key. For an entity inserted with null autoid into a table whose largest id is 4,
        // SQLite normally picks 5, which is set on the entity here and returned.
        entity.setAutoid(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(BoxPrintConfig entity) {
        // Tolerates null: a null entity gives a null key. So does a non-null entity that has not
        // yet been inserted with an id.
        if (entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(BoxPrintConfig entity) {
        // Unlike getKey, this dereferences the entity, so it needs a non-null argument. An entity
        // whose autoid is null counts as having no key.
        return entity.getAutoid() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declared true. The entity has a setter for every column, which the in-place readEntity
        // and updateKeyAfterInsert above depend on.
        return true;
    }

}
