/*
 * Maps ReceiptGoodsDetail objects, with twenty-six fields, to rows of one SQLite table through
 * greenDAO's AbstractDao. The key is the nullable Long autoId, stored in "_id". Each field's
 * ordinal in Properties is its column position in createTable and its cursor offset in both
 * readEntity methods. Ordinal plus one is its binding index in both bindValues methods, so adding,
 * removing or reordering a field means editing all of these together. String fields may be null
 * and are stored as NULL, while int fields live in NOT NULL columns and are read without a null
 * check. _queryReceiptField_Detail_list returns every row with a given parent_id through one
 * lazily built, shared query.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ReceiptGoodsDetail;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "com_ixdenex_tablet_bean_receipt_goods_detail".
*/
public class ReceiptGoodsDetailDao extends AbstractDao<ReceiptGoodsDetail, Long> {

    public static final String TABLENAME = "com_ixdenex_tablet_bean_receipt_goods_detail";

    /**
     * Properties of entity ReceiptGoodsDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes autoId the key; it lives in column "_id",
         * which is separate from the plain integer "id" at ordinal 9.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Receipt_name = new Property(1, String.class, "receipt_name", false, "receipt_name");
        public final static Property Receipt_code = new Property(2, String.class, "receipt_code", false, "receipt_code");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        /**
         * "desc" is an SQL keyword, and it works as a column name only because the CREATE TABLE
         * text double-quotes every name.
         */
        public final static Property Desc = new Property(4, String.class, "desc", false, "desc");
        public final static Property Display_name = new Property(5, String.class, "display_name", false, "display_name");
        public final static Property Example_value = new Property(6, String.class, "example_value", false, "example_value");
        public final static Property Field_type = new Property(7, String.class, "field_type", false, "field_type");
        public final static Property Font_size = new Property(8, int.class, "font_size", false, "font_size");
        /**
         * An ordinary NOT NULL integer column, not the table key; rows are looked up by key
         * through AutoId, not through this value.
         */
        public final static Property Id = new Property(9, int.class, "id", false, "id");
        public final static Property Image_path = new Property(10, String.class, "image_path", false, "image_path");
        public final static Property Image_scale = new Property(11, int.class, "image_scale", false, "image_scale");
        /**
         * Like "desc", "index" is an SQL keyword, and it relies on the quoting in createTable.
         */
        public final static Property Index = new Property(12, int.class, "index", false, "index");
        public final static Property Is_auto_new_line = new Property(13, int.class, "is_auto_new_line", false, "is_auto_new_line");
        public final static Property Is_bold = new Property(14, int.class, "is_bold", false, "is_bold");
        public final static Property Is_default = new Property(15, int.class, "is_default", false, "is_default");
        public final static Property Is_group = new Property(16, int.class, "is_group", false, "is_group");
        public final static Property Is_hide_head = new Property(17, int.class, "is_hide_head", false, "is_hide_head");
        public final static Property Is_hide_total = new Property(18, int.class, "is_hide_total", false, "is_hide_total");
        public final static Property Is_new_style_feed_line = new Property(19, int.class, "is_new_style_feed_line", false, "is_new_style_feed_line");
        public final static Property Item_space = new Property(20, int.class, "item_space", false, "item_space");
        public final static Property Name = new Property(21, String.class, "name", false, "name");
        /**
         * The column that _queryReceiptField_Detail_list matches against its argument.
         */
        public final static Property Parent_id = new Property(22, int.class, "parent_id", false, "parent_id");
        public final static Property Text_align = new Property(23, int.class, "text_align", false, "text_align");
        public final static Property Uuid = new Property(24, String.class, "uuid", false, "uuid");
        public final static Property Style_id = new Property(25, int.class, "style_id", false, "style_id");
    }

    ;

    /**
     * Built on the first call of _queryReceiptField_Detail_list and reused afterwards for every
     * parent_id.
     */
    private Query<ReceiptGoodsDetail> receiptField_Detail_listQuery;

    public ReceiptGoodsDetailDao(DaoConfig config) {
        super(config);
    }

    public ReceiptGoodsDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this when the
        // table already exists is not an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each name is double-quoted so that keyword names such as "desc" and "index" parse as
        // identifiers; the column order here must match the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_receipt_goods_detail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"receipt_name\" TEXT," + // 1: receipt_name
                "\"receipt_code\" TEXT," + // 2: receipt_code
                "\"content\" TEXT," + // 3: content
                "\"desc\" TEXT," + // 4: desc
                "\"display_name\" TEXT," + // 5: display_name
                "\"example_value\" TEXT," + // 6: example_value
                "\"field_type\" TEXT," + // 7: field_type
                "\"font_size\" INTEGER NOT NULL ," + // 8: font_size
                "\"id\" INTEGER NOT NULL ," + // 9: id
                "\"image_path\" TEXT," + // 10: image_path
                "\"image_scale\" INTEGER NOT NULL ," + // 11: image_scale
                "\"index\" INTEGER NOT NULL ," + // 12: index
                "\"is_auto_new_line\" INTEGER NOT NULL ," + // 13: is_auto_new_line
                "\"is_bold\" INTEGER NOT NULL ," + // 14: is_bold
                "\"is_default\" INTEGER NOT NULL ," + // 15: is_default
                "\"is_group\" INTEGER NOT NULL ," + // 16: is_group
                "\"is_hide_head\" INTEGER NOT NULL ," + // 17: is_hide_head
                "\"is_hide_total\" INTEGER NOT NULL ," + // 18: is_hide_total
                "\"is_new_style_feed_line\" INTEGER NOT NULL ," + // 19: is_new_style_feed_line
                "\"item_space\" INTEGER NOT NULL ," + // 20: item_space
                "\"name\" TEXT," + // 21: name
                "\"parent_id\" INTEGER NOT NULL ," + // 22: parent_id
                "\"text_align\" INTEGER NOT NULL ," + // 23: text_align
                "\"uuid\" TEXT," + // 24: uuid
                "\"style_id\" INTEGER NOT NULL );"); // 25: style_id
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects the statement when the table is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_receipt_goods_detail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiptGoodsDetail entity) {
        // Clearing first makes every nullable column skipped below bind as NULL, rather than keep
        // a value left from an earlier entity bound to the same statement.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            // Binding indexes are one-based, so ordinal 0 binds at 1; when "_id" is left NULL,
            // SQLite assigns the next row id on insert.
            stmt.bindLong(1, autoId);
        }

        String receipt_name = entity.getReceipt_name();
        if (receipt_name != null) {
            // Each nullable String is bound only when non-null, so a null field reaches the table
            // as the NULL set by clearBindings.
            stmt.bindString(2, receipt_name);
        }

        String receipt_code = entity.getReceipt_code();
        if (receipt_code != null) {
            stmt.bindString(3, receipt_code);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }

        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(6, display_name);
        }

        String example_value = entity.getExample_value();
        if (example_value != null) {
            stmt.bindString(7, example_value);
        }

        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(8, field_type);
        }
        // Font_size has ordinal 8 and so binds at index 9; every index in this method is the
        // Properties ordinal plus one.
        stmt.bindLong(9, entity.getFont_size());
        // This binds the plain "id" column, not the key; the key was bound at index 1.
        stmt.bindLong(10, entity.getId());

        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(11, image_path);
        }
        stmt.bindLong(12, entity.getImage_scale());
        stmt.bindLong(13, entity.getIndex());
        stmt.bindLong(14, entity.getIs_auto_new_line());
        stmt.bindLong(15, entity.getIs_bold());
        stmt.bindLong(16, entity.getIs_default());
        stmt.bindLong(17, entity.getIs_group());
        stmt.bindLong(18, entity.getIs_hide_head());
        stmt.bindLong(19, entity.getIs_hide_total());
        stmt.bindLong(20, entity.getIs_new_style_feed_line());
        stmt.bindLong(21, entity.getItem_space());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
        stmt.bindLong(23, entity.getParent_id());
        stmt.bindLong(24, entity.getText_align());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(25, uuid);
        }
        // Last of the 26 parameters, matching the 26 columns created by createTable.
        stmt.bindLong(26, entity.getStyle_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiptGoodsDetail entity) {
        // Makes the same bindings as the DatabaseStatement overload above, because SQLiteStatement
        // and DatabaseStatement are distinct types; any change must be made in both.
        stmt.clearBindings();

        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }

        String receipt_name = entity.getReceipt_name();
        if (receipt_name != null) {
            stmt.bindString(2, receipt_name);
        }

        String receipt_code = entity.getReceipt_code();
        if (receipt_code != null) {
            stmt.bindString(3, receipt_code);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }

        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(6, display_name);
        }

        String example_value = entity.getExample_value();
        if (example_value != null) {
            stmt.bindString(7, example_value);
        }

        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(8, field_type);
        }
        stmt.bindLong(9, entity.getFont_size());
        stmt.bindLong(10, entity.getId());

        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(11, image_path);
        }
        stmt.bindLong(12, entity.getImage_scale());
        stmt.bindLong(13, entity.getIndex());
        stmt.bindLong(14, entity.getIs_auto_new_line());
        stmt.bindLong(15, entity.getIs_bold());
        stmt.bindLong(16, entity.getIs_default());
        stmt.bindLong(17, entity.getIs_group());
        stmt.bindLong(18, entity.getIs_hide_head());
        stmt.bindLong(19, entity.getIs_hide_total());
        stmt.bindLong(20, entity.getIs_new_style_feed_line());
        stmt.bindLong(21, entity.getItem_space());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
        stmt.bindLong(23, entity.getParent_id());
        stmt.bindLong(24, entity.getText_align());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(25, uuid);
        }
        stmt.bindLong(26, entity.getStyle_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset without building an entity, and returns null when
        // that column holds NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ReceiptGoodsDetail readEntity(Cursor cursor, int offset) {
        // The cursor column at offset + n holds ordinal n, so with offset 0 style_id comes from
        // column 25, and with offset 10, as when other columns precede this entity's columns, name
        // comes from column 31; the int fields use getInt without isNull because their columns are
        // NOT NULL.
        ReceiptGoodsDetail entity = new ReceiptGoodsDetail( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // receipt_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // receipt_code
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // desc
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // display_name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // example_value
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // field_type
                cursor.getInt(offset + 8), // font_size
                cursor.getInt(offset + 9), // id
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // image_path
                cursor.getInt(offset + 11), // image_scale
                cursor.getInt(offset + 12), // index
                cursor.getInt(offset + 13), // is_auto_new_line
                cursor.getInt(offset + 14), // is_bold
                cursor.getInt(offset + 15), // is_default
                cursor.getInt(offset + 16), // is_group
                cursor.getInt(offset + 17), // is_hide_head
                cursor.getInt(offset + 18), // is_hide_total
                cursor.getInt(offset + 19), // is_new_style_feed_line
                cursor.getInt(offset + 20), // item_space
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // name
                cursor.getInt(offset + 22), // parent_id
                cursor.getInt(offset + 23), // text_align
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // uuid
                cursor.getInt(offset + 25) // style_id
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ReceiptGoodsDetail entity, int offset) {
        // Refills an existing object in place with the same offsets as the constructor call above,
        // and must stay in step with it when fields change.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReceipt_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReceipt_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDisplay_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExample_value(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setField_type(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFont_size(cursor.getInt(offset + 8));
        entity.setId(cursor.getInt(offset + 9));
        entity.setImage_path(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImage_scale(cursor.getInt(offset + 11));
        entity.setIndex(cursor.getInt(offset + 12));
        entity.setIs_auto_new_line(cursor.getInt(offset + 13));
        entity.setIs_bold(cursor.getInt(offset + 14));
        entity.setIs_default(cursor.getInt(offset + 15));
        entity.setIs_group(cursor.getInt(offset + 16));
        entity.setIs_hide_head(cursor.getInt(offset + 17));
        entity.setIs_hide_total(cursor.getInt(offset + 18));
        entity.setIs_new_style_feed_line(cursor.getInt(offset + 19));
        entity.setItem_space(cursor.getInt(offset + 20));
        entity.setName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setParent_id(cursor.getInt(offset + 22));
        entity.setText_align(cursor.getInt(offset + 23));
        entity.setUuid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStyle_id(cursor.getInt(offset + 25));
    }

    @Override
    protected final Long updateKeyAfterInsert(ReceiptGoodsDetail entity, long rowId) {
        // Receives the row id SQLite reported for the insert and stores it in autoId, so a newly
        // inserted entity carries its key at once.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReceiptGoodsDetail entity) {
        // Null-safe: a null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ReceiptGoodsDetail entity) {
        // Dereferences entity directly, so a null argument throws NullPointerException; an entity
        // whose autoId is still null reports no key.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated and
        // refreshed in place through setters, as the three-argument readEntity does.
        return true;
    }

    /**
     * Internal query to resolve the "detail_list" to-many relationship of ReceiptField_Detail.
     */
    public List<ReceiptGoodsDetail> _queryReceiptField_Detail_list(int parent_id) {
        // Locking on the DAO lets only one thread create the cached query when several make their
        // first call at once.
        synchronized (this) {
            if (receiptField_Detail_listQuery == null) {
                QueryBuilder<ReceiptGoodsDetail> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder parameter at index 0, the only condition, so one
                // built query serves every parent_id.
                queryBuilder.where(Properties.Parent_id.eq(null));
                receiptField_Detail_listQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands each thread its own copy of the query, so the parameter set on
        // the next line does not reach another thread's listing.
        Query<ReceiptGoodsDetail> query = receiptField_Detail_listQuery.forCurrentThread();
        // For parent_id 3 the result is every row whose parent_id column is 3, in no set order
        // since no ordering is added, and it is an empty list when none match.
        query.setParameter(0, parent_id);
        return query.list();
    }

}
