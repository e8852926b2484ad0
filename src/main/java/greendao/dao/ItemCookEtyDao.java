/*
 * Maps ItemCookEty objects to and from one SQLite table through greenDAO's AbstractDao. The static
 * createTable and dropTable manage the schema. The base class calls bindValues to fill insert and
 * update statements, readKey and readEntity to turn cursor rows back into objects, and
 * updateKeyAfterInsert to copy the generated row id into the entity. Column order is shared by the
 * CREATE statement, the Properties ordinals, the bind indices (ordinal plus one) and the cursor
 * offsets, so all four must change together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ItemCookEty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ItemCookEtyDao extends AbstractDao<ItemCookEty, Long> {

    /**
     * Every statement in this class quotes this name. Changing it points them at a different
     * table, and rows stored under the old name stay where they are.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_ItemCook";
    /**
     * Properties of entity ItemCookEty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     * 在使用 QueryBuilder 时可以用类似于 WHERE Properties.any_column.eq(value) 的语句。
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal is the column's position read in readEntity and one less than its bind
         * index; for example Cook_price has ordinal 8 and is bound at index 9.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Cook_id = new Property(1, int.class, "cook_id", false, "cook_id");
        public final static Property Goods_id = new Property(2, long.class, "goods_id", false, "goods_id");
        public final static Property Machine_id = new Property(3, long.class, "machine_id", false, "machine_id");
        public final static Property Shopper_id = new Property(4, long.class, "shopper_id", false, "shopper_id");
        public final static Property Item_guid = new Property(5, String.class, "item_guid", false, "item_guid");
        public final static Property Order_num =  new Property(6, String.class, "order_num", false, "order_num");
        public final static Property Cook_name = new Property(7, String.class, "cook_name", false, "cook_name");
        public final static Property Cook_price = new Property(8, double.class, "cook_price", false, "cook_price");
        public final static Property Cook_type = new Property(9, int.class, "cook_type", false, "cook_type");
        public final static Property Create_time = new Property(10, long.class, "create_time", false, "create_time");
    }

    public ItemCookEtyDao(DaoConfig config) {
        super(config);
    }

    public ItemCookEtyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** 相当于在DaoMaster中构建ItemCookEty表 */
    public static void createTable(Database db, boolean isNotExist){
        // With true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on an existing
        // table does nothing; with false, execSQL fails if the table is already there.
        String  constraint = isNotExist?"IF NOT EXISTS ":"";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so SQLite assigns the row id when the
        // insert leaves it unbound. The columns backed by primitive fields are NOT NULL because
        // the entity cannot hold null for them.
        db.execSQL("CREATE TABLE "+constraint+"\""+TABLENAME+"\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: _id
                "\"cook_id\" INTEGER NOT NULL ," + // 1: cook_id
                "\"goods_id\" INTEGER NOT NULL ," + // 2: goods_id
                "\"machine_id\" INTEGER NOT NULL ," + // 3: machine_id
                "\"shopper_id\" INTEGER NOT NULL ," + // 4: shopper_id
                "\"item_guid\" TEXT," + // 5: item_guid
                "\"order_num\" TEXT," + // 6: order_num
                "\"cook_name\" TEXT," + // 7 cook_name
                "\"cook_price\" REAL NOT NULL ," + // 8: cook_price
                "\"cook_type\" INTEGER NOT NULL ," + // 9: cook_type
                "\"create_time\" INTEGER NOT NULL );"); // 10: create_time
    }

    /** 相当于在DaoMaster中删除ItemCookEty表 */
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
    protected final void bindValues(DatabaseStatement stmt, ItemCookEty entity) {
        // Statements can be reused between entities. A null field below skips its bind, so without
        // this clear the previous entity's value would stay bound instead of becoming SQL NULL.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null id stays unbound, which inserts NULL into the primary key and lets SQLite choose
        // the row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getCook_id());
        stmt.bindLong(3, entity.getGoods_id());
        stmt.bindLong(4, entity.getMachine_id());
        stmt.bindLong(5, entity.getShopper_id());

        // item_guid, order_num and cook_name are the only nullable columns besides _id. A null
        // string is left unbound and reads back as null.
        String item_guid = entity.getItem_guid();
        if(item_guid != null) {
            stmt.bindString(6, item_guid);
        }

        String order_num = entity.getOrder_num();
        if(order_num != null) {
            stmt.bindString(7, order_num);
        }

        String cook_name = entity.getCook_name();
        if(cook_name != null){
            stmt.bindString(8,cook_name);
        }

        // cook_price goes into a REAL column as a double; cook_type is widened from int to long
        // for binding.
        stmt.bindDouble(9,entity.getCook_price());
        stmt.bindLong(10, entity.getCook_type());
        stmt.bindLong(11,entity.getCreate_time());
    }

    /**
     * Same bindings as the DatabaseStatement overload, index for index, for a plain Android
     * statement; a column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ItemCookEty entity) {
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getCook_id());
        stmt.bindLong(3, entity.getGoods_id());
        stmt.bindLong(4, entity.getMachine_id());
        stmt.bindLong(5, entity.getShopper_id());

        String item_guid = entity.getItem_guid();
        if(item_guid != null) {
            stmt.bindString(6, item_guid);
        }

        String order_num = entity.getOrder_num();
        if(order_num != null) {
            stmt.bindString(7, order_num);
        }

        String cook_name = entity.getCook_name();
        if(cook_name != null){
            stmt.bindString(8,cook_name);
        }

        stmt.bindDouble(9,entity.getCook_price());
        stmt.bindLong(10, entity.getCook_type());
        stmt.bindLong(11,entity.getCreate_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset){
        // Reads only the key column. offset is where this entity's columns start in the cursor
        // row, 0 for a plain query on this table.
        return cursor.isNull(offset+0) ? null : cursor.getLong(offset+0);
    }

    @Override
    public ItemCookEty readEntity(Cursor cursor, int offset){
        // Columns are read by position relative to offset. With offset 0, cook_price comes from
        // column 8; with offset 3 (three columns ahead of this entity in the row) it comes from
        // column 11. Only nullable columns are checked with isNull.
        ItemCookEty entity = new ItemCookEty(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // cook_id
                cursor.getLong(offset + 2), // goods_id
                cursor.getLong(offset + 3), // machine_id
                cursor.getLong(offset + 4), // shopper_id
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // item_guid
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // order_num
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cook_name
                cursor.getDouble(offset + 8), // cook_price
                cursor.getInt(offset + 9), // cook_type
                cursor.getLong(offset + 10) // create_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ItemCookEty entity, int offset){
        // Uses the same positions as the constructor version but overwrites an existing instance
        // in place, so an object already held keeps its identity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCook_id(cursor.getInt(offset + 1));
        entity.setGoods_id(cursor.getLong(offset + 2));
        entity.setMachine_id(cursor.getLong(offset+3));
        entity.setShopper_id(cursor.getLong(offset+4));
        entity.setItem_guid(cursor.isNull(offset + 5)?null : cursor.getString(offset + 5));
        entity.setOrder_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCook_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCook_price(cursor.getDouble(offset + 8));
        entity.setCook_type(cursor.getInt(offset + 9));
        entity.setCreate_time(cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ItemCookEty entity, long rowId) {
        // rowId is the id SQLite returned for the insert. Because _id aliases it, storing it lets
        // later updates and deletes by key reach the new row.
        entity.set_id(rowId);
        return rowId;
    }
    // 获取实体记录的主键
    @Override
    public Long getKey(ItemCookEty entity){
        // A null entity gives a null key rather than an exception.
        return entity!=null?entity.get_id():null;
    }

    // 如果有键的实体返回true
    @Override
    public boolean hasKey(ItemCookEty entity){
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // An entity whose _id is still null, as before its first insert, reports no key.
        return entity.get_id()!=null;
    }


    @Override
    protected final boolean isEntityUpdateable(){
        // Declares entities of this type mutable to the base class; updateKeyAfterInsert and the
        // setter-based readEntity both write into existing instances.
        return true;
    }
}
