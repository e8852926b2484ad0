/*
 * Maps ItemPromotionRecordEntity objects to and from one SQLite table through greenDAO's
 * AbstractDao, with the same bind, read and key steps as the other DAO here. Dates are stored as
 * epoch milliseconds in INTEGER columns and rebuilt as Date objects on read. The boolean
 * isH5Resource is stored as 1 or 0. Several ids are held as Long objects and so may be null.
 * Column order is shared by the CREATE statement, the Properties ordinals, the bind indices
 * (ordinal plus one) and the cursor offsets, so any column added, removed or moved must be changed
 * in all of them, in both bindValues overloads and in both readEntity methods.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ItemPromotionRecordEntity;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ItemPromotionRecordEntityDao extends AbstractDao<ItemPromotionRecordEntity, Long> {

    /**
     * Every statement in this class quotes this name. Changing it points them at a different
     * table, and rows stored under the old name stay where they are.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_ItemPromotionRecordEntity";

    /**
     * Properties of entity ItemPromotionRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 在使用 QueryBuilder 时可以用类似于 WHERE Properties.any_column.eq(value) 的语句。
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name.
         * Here the property is called id but the column is _id, so queries built from Properties
         * use _id while the entity's accessors use getId and setId.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Shop_id = new Property(1, int.class, "shop_id", false, "shop_id");
        public final static Property Store_id = new Property(2, int.class, "store_id", false, "store_id");
        /**
         * machine_id, size_id and promotion_id are Long objects, not primitives, so they may be
         * null; the schema leaves these three columns nullable to match.
         */
        public final static Property Machine_id = new Property(3, Long.class, "machine_id", false, "machine_id");
        public final static Property Service_id = new Property(4, int.class, "service_id", false, "service_id");
        public final static Property Goods_id = new Property(5, int.class, "goods_id", false, "goods_id");
        public final static Property Size_id = new Property(6, Long.class, "size_id", false, "size_id");
        public final static Property Item_guid = new Property(7, String.class, "item_guid", false, "item_guid");
        public final static Property Buy_count = new Property(8, double.class, "buy_count", false, "buy_count");
        public final static Property Buy_price = new Property(9, double.class, "buy_price", false, "buy_price");
        public final static Property Promotion_id = new Property(10, Long.class, "promotion_id", false, "promotion_id");
        public final static Property Order_num = new Property(11, String.class, "order_num", false, "order_num");
        /**
         * Date properties occupy INTEGER columns. They go through getTime when bound and new
         * Date(long) when read, so the stored value is milliseconds since the epoch.
         */
        public final static Property Order_date = new Property(12, java.util.Date.class, "order_date", false, "order_date");
        public final static Property Promotion_type = new Property(13, int.class, "promotion_type", false, "promotion_type");
        public final static Property Discount_type = new Property(14, String.class, "discount_type", false, "discount_type");
        public final static Property Promotion_name = new Property(15, String.class, "promotion_name", false, "promotion_name");
        public final static Property Promotion_desc = new Property(16, String.class, "promotion_desc", false, "promotion_desc");
        public final static Property Before_promotion_amount = new Property(17, double.class, "before_promotion_amount", false, "before_promotion_amount");
        public final static Property Promotion_amount = new Property(18, double.class, "promotion_amount", false, "promotion_amount");
        public final static Property Is_valid = new Property(19, int.class, "is_valid", false, "is_valid");
        public final static Property Promotion_source = new Property(20, int.class, "promotion_source", false, "promotion_source");
        public final static Property Create_time = new Property(21, java.util.Date.class, "create_time", false, "create_time");
        public final static Property Modify_time = new Property(22, java.util.Date.class, "modify_time", false, "modify_time");
        /**
         * The last ordinal, 23, is bound at index 24 and read at offset plus 23; a column added
         * after it takes ordinal 24, bind index 25 and offset plus 24.
         */
        public final static Property IsH5Resource = new Property(23, boolean.class, "isH5Resource", false, "isH5Resource");
    }

    public ItemPromotionRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public ItemPromotionRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 相当于在DaoMaster中构建ItemPromotionRecordEntity表 */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an existing
        // table does nothing; with false, execSQL fails if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitives, including the boolean isH5Resource, are NOT NULL. Those
        // backed by objects (Long, String, Date) are nullable. _id is INTEGER PRIMARY KEY without
        // NOT NULL, so an unbound id lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"shop_id\" INTEGER NOT NULL ," + // 1: shop_id
                "\"store_id\" INTEGER NOT NULL ," + // 2: store_id
                "\"machine_id\" INTEGER," + // 3: machine_id
                "\"service_id\" INTEGER NOT NULL ," + // 4: service_id
                "\"goods_id\" INTEGER NOT NULL ," + // 5: goods_id
                "\"size_id\" INTEGER," + // 6: size_id
                "\"item_guid\" TEXT," + // 7: item_guid
                "\"buy_count\" REAL NOT NULL ," + // 8: buy_count
                "\"buy_price\" REAL NOT NULL ," + // 9: buy_price
                "\"promotion_id\" INTEGER," + // 10: promotion_id
                "\"order_num\" TEXT," + // 11: order_num
                "\"order_date\" INTEGER," + // 12: order_date
                "\"promotion_type\" INTEGER NOT NULL ," + // 13: promotion_type
                "\"discount_type\" TEXT," + // 14: discount_type
                "\"promotion_name\" TEXT," + // 15: promotion_name
                "\"promotion_desc\" TEXT," + // 16: promotion_desc
                "\"before_promotion_amount\" REAL NOT NULL ," + // 17: before_promotion_amount
                "\"promotion_amount\" REAL NOT NULL ," + // 18: promotion_amount
                "\"is_valid\" INTEGER NOT NULL ," + // 19: is_valid
                "\"promotion_source\" INTEGER NOT NULL ," + // 20: promotion_source
                "\"create_time\" INTEGER," + // 21: create_time
                "\"modify_time\" INTEGER," + // 22: modify_time
                "\"isH5Resource\" INTEGER NOT NULL );"); // 23: isH5Resource
    }

    /** 相当于在DaoMaster中删除ItemPromotionRecordEntity表 */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + TABLENAME + "\"";
        db.execSQL(sql);
    }

    /**
     * 参数用于定义预处理语句步骤。(声明，准备，绑定)
     * 所以这里是向数据库语句中绑定值
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ItemPromotionRecordEntity entity) {
        // Statements can be reused between entities. Each null field below skips its bind, so this
        // clear is what turns it into SQL NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound so the insert gets a row id from SQLite, which
        // updateKeyAfterInsert then writes back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());

        // The nullable Long ids are bound only when present. For example a null size_id leaves
        // index 7 empty and later reads back as null, not as 0.
        Long machine_id = entity.getMachine_id();
        if (machine_id != null) {
            stmt.bindLong(4, machine_id);
        }
        stmt.bindLong(5, entity.getService_id());
        stmt.bindLong(6, entity.getGoods_id());

        Long size_id = entity.getSize_id();
        if (size_id != null) {
            stmt.bindLong(7, size_id);
        }

        String item_guid = entity.getItem_guid();
        if (item_guid != null) {
            stmt.bindString(8, item_guid);
        }
        // buy_count is a double, not an integer, so fractional quantities such as 1.5 are kept
        // exactly as given.
        stmt.bindDouble(9, entity.getBuy_count());
        stmt.bindDouble(10, entity.getBuy_price());

        Long promotion_id = entity.getPromotion_id();
        if (promotion_id != null) {
            stmt.bindLong(11, promotion_id);
        }

        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(12, order_num);
        }

        // Stored as epoch milliseconds. A Date with getTime() of 1000 is bound as 1000 and read
        // back as new Date(1000); time zone plays no part.
        java.util.Date order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindLong(13, order_date.getTime());
        }
        // promotion_type is an int and always bound; discount_type, the next column, is a nullable
        // string.
        stmt.bindLong(14, entity.getPromotion_type());
        String discount_type = entity.getDiscount_type();
        if (discount_type != null) {
            stmt.bindString(15, discount_type);
        }

        String promotion_name = entity.getPromotion_name();
        if (promotion_name != null) {
            stmt.bindString(16, promotion_name);
        }

        String promotion_desc = entity.getPromotion_desc();
        if (promotion_desc != null) {
            stmt.bindString(17, promotion_desc);
        }
        stmt.bindDouble(18, entity.getBefore_promotion_amount());
        stmt.bindDouble(19, entity.getPromotion_amount());
        // is_valid and promotion_source are plain ints bound as longs; no range check is made
        // here.
        stmt.bindLong(20, entity.getIs_valid());
        stmt.bindLong(21, entity.getPromotion_source());

        // create_time and modify_time follow the same null rule as order_date: unbound when null,
        // otherwise milliseconds.
        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(22, create_time.getTime());
        }

        java.util.Date modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(23, modify_time.getTime());
        }
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(24, entity.getIsH5Resource() ? 1L : 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, index for index, for a plain Android
     * statement; a column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemPromotionRecordEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getShop_id());
        stmt.bindLong(3, entity.getStore_id());

        Long machine_id = entity.getMachine_id();
        if (machine_id != null) {
            stmt.bindLong(4, machine_id);
        }
        stmt.bindLong(5, entity.getService_id());
        stmt.bindLong(6, entity.getGoods_id());

        Long size_id = entity.getSize_id();
        if (size_id != null) {
            stmt.bindLong(7, size_id);
        }

        String item_guid = entity.getItem_guid();
        if (item_guid != null) {
            stmt.bindString(8, item_guid);
        }
        stmt.bindDouble(9, entity.getBuy_count());
        stmt.bindDouble(10, entity.getBuy_price());

        Long promotion_id = entity.getPromotion_id();
        if (promotion_id != null) {
            stmt.bindLong(11, promotion_id);
        }

        String order_num = entity.getOrder_num();
        if (order_num != null) {
            stmt.bindString(12, order_num);
        }

        java.util.Date order_date = entity.getOrder_date();
        if (order_date != null) {
            stmt.bindLong(13, order_date.getTime());
        }
        stmt.bindLong(14, entity.getPromotion_type());
        String discount_type = entity.getDiscount_type();
        if (discount_type != null) {
            stmt.bindString(15, discount_type);
        }

        String promotion_name = entity.getPromotion_name();
        if (promotion_name != null) {
            stmt.bindString(16, promotion_name);
        }

        String promotion_desc = entity.getPromotion_desc();
        if (promotion_desc != null) {
            stmt.bindString(17, promotion_desc);
        }
        stmt.bindDouble(18, entity.getBefore_promotion_amount());
        stmt.bindDouble(19, entity.getPromotion_amount());
        stmt.bindLong(20, entity.getIs_valid());
        stmt.bindLong(21, entity.getPromotion_source());

        java.util.Date create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(22, create_time.getTime());
        }

        java.util.Date modify_time = entity.getModify_time();
        if (modify_time != null) {
            stmt.bindLong(23, modify_time.getTime());
        }
        stmt.bindLong(24, entity.getIsH5Resource() ? 1L : 0L);
    }

    /**
     * 读取每列的entity键的值
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the cursor
        // row, 0 for a plain query on this table.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * 读取每列的值，将其读取、转换成entity
     */
    @Override
    public ItemPromotionRecordEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column order. Each
        // nullable column is checked with isNull first, because reading NULL through getLong would
        // give 0 instead of null. With offset 2, promotion_id is taken from column 12.
        ItemPromotionRecordEntity entity = new ItemPromotionRecordEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // shop_id
                cursor.getInt(offset + 2), // store_id
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // machine_id
                cursor.getInt(offset + 4), // service_id
                cursor.getInt(offset + 5), // goods_id
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // size_id
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // item_guid
                cursor.getDouble(offset + 8), // buy_count
                cursor.getDouble(offset + 9), // buy_price
                cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // promotion_id
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // order_num
                cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // order_date
                cursor.getInt(offset + 13), // promotion_type
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // discount_type
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // promotion_name
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // promotion_desc
                cursor.getDouble(offset + 17), // before_promotion_amount
                cursor.getDouble(offset + 18), // promotion_amount
                cursor.getInt(offset + 19), // is_valid
                cursor.getInt(offset + 20), // promotion_source
                cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)), // create_time
                cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // modify_time
                cursor.getShort(offset + 23) != 0 // isH5Resource
        );
        return entity;
    }

    /**
     * 从光标读取数据库行的特定偏移。
     */
    @Override
    public void readEntity(Cursor cursor, ItemPromotionRecordEntity entity, int offset) {
        // Uses the same positions and null checks as the constructor version but fills an existing
        // instance through its setters, so an object already held keeps its identity while its
        // fields are replaced.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShop_id(cursor.getInt(offset + 1));
        entity.setStore_id(cursor.getInt(offset + 2));
        entity.setMachine_id(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setService_id(cursor.getInt(offset + 4));
        entity.setGoods_id(cursor.getInt(offset + 5));
        entity.setSize_id(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setItem_guid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBuy_count(cursor.getDouble(offset + 8));
        entity.setBuy_price(cursor.getDouble(offset + 9));
        entity.setPromotion_id(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setOrder_num(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOrder_date(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setPromotion_type(cursor.getInt(offset + 13));
        entity.setDiscount_type(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPromotion_name(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPromotion_desc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBefore_promotion_amount(cursor.getDouble(offset + 17));
        entity.setPromotion_amount(cursor.getDouble(offset + 18));
        entity.setIs_valid(cursor.getInt(offset + 19));
        entity.setPromotion_source(cursor.getInt(offset + 20));
        entity.setCreate_time(cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)));
        entity.setModify_time(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        // Reads the boolean the same way as the constructor version: nonzero means true.
        entity.setIsH5Resource(cursor.getShort(offset + 23) != 0);
    }

    /**
     * 操作新插入的行的新的自增键来更新实体对象键。
     */
    @Override
    protected final Long updateKeyAfterInsert(ItemPromotionRecordEntity entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Because _id aliases it, storing it lets
        // later updates and deletes by key reach the new row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * 获取实体记录的主键
     */
    @Override
    public Long getKey(ItemPromotionRecordEntity entity) {
        // A null entity gives a null key rather than an exception; a non-null entity with no id
        // yet also gives null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // 如果有键的实体返回true
    @Override
    public boolean hasKey(ItemPromotionRecordEntity entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity whose id is still null reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares entities of this type mutable to the base class; updateKeyAfterInsert and the
        // setter-based readEntity both write into existing instances.
        return true;
    }
}
