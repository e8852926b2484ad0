/*
 * Maps ReceiptField objects to a 37-column SQLite table using greenDAO's AbstractDao, with autoId
 * stored as the _id primary key and every other column positioned by its index in Properties.
 * Writes go through the bindValues overloads, which fill parameters 1 to 37 in property order.
 * Reads go through readKey and the two readEntity methods, which take columns offset+0 to
 * offset+36 in the same order. When built with a DaoSession, the DAO keeps the session and passes
 * it to each entity it attaches. _queryReceiptTemplateEty_ReceiptFields lazily builds one shared
 * query filtered on uuid and runs a per-thread copy of it on each call. Column order must stay
 * identical across Properties, the CREATE statement, binding and cursor reads.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.ReceiptField;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "com_ixdenex_tablet_bean_receipt_field".
*/
public class ReceiptFieldDao extends AbstractDao<ReceiptField, Long> {

    /**
     * The same table name is repeated as a literal in createTable and dropTable, so a rename must
     * touch all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_receipt_field";

    /**
     * Properties of entity ReceiptField.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * AutoId is the only primary key, marked by the fourth argument true and mapped to "_id".
         * It is distinct from Id at index 15, which is a plain int column named "id".
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Receipt_name = new Property(1, String.class, "receipt_name", false, "receipt_name");
        public final static Property Receipt_code = new Property(2, String.class, "receipt_code", false, "receipt_code");
        /**
         * The Java property name receiptType differs from its column name receipt_type. Query
         * conditions built from Properties.ReceiptType take the column name from this declaration.
         */
        public final static Property ReceiptType = new Property(3, int.class, "receiptType", false, "receipt_type");
        public final static Property Area = new Property(4, int.class, "area", false, "area");
        public final static Property Style_name = new Property(5, String.class, "style_name", false, "style_name");
        public final static Property Paper_height = new Property(6, int.class, "paper_height", false, "paper_height");
        public final static Property Paper_width = new Property(7, int.class, "paper_width", false, "paper_width");
        public final static Property Is_style_default = new Property(8, int.class, "is_style_default", false, "is_style_default");
        public final static Property Disabled = new Property(9, int.class, "disabled", false, "disabled");
        public final static Property Font_size = new Property(10, int.class, "font_size", false, "font_size");
        public final static Property Uuid = new Property(11, String.class, "uuid", false, "uuid");
        public final static Property Content = new Property(12, String.class, "content", false, "content");
        public final static Property Is_new_style_feed_line = new Property(13, int.class, "is_new_style_feed_line", false, "is_new_style_feed_line");
        public final static Property Is_auto_new_line = new Property(14, int.class, "is_auto_new_line", false, "is_auto_new_line");
        /**
         * Id is a primitive int whose column is NOT NULL, so it always has a value, defaulting to
         * 0 on the Java side. It plays no part in getKey or hasKey.
         */
        public final static Property Id = new Property(15, int.class, "id", false, "id");
        public final static Property Is_hide_head = new Property(16, int.class, "is_hide_head", false, "is_hide_head");
        public final static Property Left_space = new Property(17, int.class, "left_space", false, "left_space");
        public final static Property Create_time = new Property(18, String.class, "create_time", false, "create_time");
        /**
         * The only floating-point property. It maps to a REAL column, is written with bindDouble
         * and is read back with getDouble.
         */
        public final static Property Image_scale = new Property(19, double.class, "image_scale", false, "image_scale");
        /**
         * The column name "index" is an SQL keyword. createTable double-quotes every column name,
         * which lets this column be created.
         */
        public final static Property Index = new Property(20, int.class, "index", false, "index");
        public final static Property Display_name = new Property(21, String.class, "display_name", false, "display_name");
        public final static Property Example_value = new Property(22, String.class, "example_value", false, "example_value");
        public final static Property Is_default = new Property(23, int.class, "is_default", false, "is_default");
        public final static Property Is_bold = new Property(24, int.class, "is_bold", false, "is_bold");
        public final static Property Is_group = new Property(25, int.class, "is_group", false, "is_group");
        public final static Property Is_hide_total = new Property(26, int.class, "is_hide_total", false, "is_hide_total");
        public final static Property Parent_id = new Property(27, int.class, "parent_id", false, "parent_id");
        public final static Property Image_path = new Property(28, String.class, "image_path", false, "image_path");
        public final static Property Name = new Property(29, String.class, "name", false, "name");
        public final static Property Style_id = new Property(30, int.class, "style_id", false, "style_id");
        public final static Property Field_type = new Property(31, String.class, "field_type", false, "field_type");
        public final static Property Item_space = new Property(32, int.class, "item_space", false, "item_space");
        public final static Property Text_align = new Property(33, int.class, "text_align", false, "text_align");
        /**
         * "desc" is also an SQL keyword and relies on the same quoting as "index".
         */
        public final static Property Desc = new Property(34, String.class, "desc", false, "desc");
        public final static Property Template = new Property(35, String.class, "template", false, "template");
        public final static Property Version_number = new Property(36, String.class, "version_number", false, "version_number");
    }

    /**
     * This field is set only by the two-argument constructor. With the one-argument constructor it
     * stays null, and attachEntity then hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * This query is built once, on the first call to _queryReceiptTemplateEty_ReceiptFields, and
     * is reused afterwards. Its creation is guarded by synchronized(this).
     */
    private Query<ReceiptField> receiptTemplateEty_ReceiptFieldsQuery;

    public ReceiptFieldDao(DaoConfig config) {
        super(config);
    }
    
    public ReceiptFieldDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The session is also passed to the base class, but keeping a copy here lets attachEntity
        // pass it on to entities.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left alone instead of making CREATE TABLE
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each Java primitive property gets a NOT NULL column. The String properties and the _id
        // key stay nullable, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_receipt_field\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoId
                "\"receipt_name\" TEXT," + // 1: receipt_name
                "\"receipt_code\" TEXT," + // 2: receipt_code
                "\"receipt_type\" INTEGER NOT NULL ," + // 3: receiptType
                "\"area\" INTEGER NOT NULL ," + // 4: area
                "\"style_name\" TEXT," + // 5: style_name
                "\"paper_height\" INTEGER NOT NULL ," + // 6: paper_height
                "\"paper_width\" INTEGER NOT NULL ," + // 7: paper_width
                "\"is_style_default\" INTEGER NOT NULL ," + // 8: is_style_default
                "\"disabled\" INTEGER NOT NULL ," + // 9: disabled
                "\"font_size\" INTEGER NOT NULL ," + // 10: font_size
                "\"uuid\" TEXT," + // 11: uuid
                "\"content\" TEXT," + // 12: content
                "\"is_new_style_feed_line\" INTEGER NOT NULL ," + // 13: is_new_style_feed_line
                "\"is_auto_new_line\" INTEGER NOT NULL ," + // 14: is_auto_new_line
                "\"id\" INTEGER NOT NULL ," + // 15: id
                "\"is_hide_head\" INTEGER NOT NULL ," + // 16: is_hide_head
                "\"left_space\" INTEGER NOT NULL ," + // 17: left_space
                "\"create_time\" TEXT," + // 18: create_time
                "\"image_scale\" REAL NOT NULL ," + // 19: image_scale
                "\"index\" INTEGER NOT NULL ," + // 20: index
                "\"display_name\" TEXT," + // 21: display_name
                "\"example_value\" TEXT," + // 22: example_value
                "\"is_default\" INTEGER NOT NULL ," + // 23: is_default
                "\"is_bold\" INTEGER NOT NULL ," + // 24: is_bold
                "\"is_group\" INTEGER NOT NULL ," + // 25: is_group
                "\"is_hide_total\" INTEGER NOT NULL ," + // 26: is_hide_total
                "\"parent_id\" INTEGER NOT NULL ," + // 27: parent_id
                "\"image_path\" TEXT," + // 28: image_path
                "\"name\" TEXT," + // 29: name
                "\"style_id\" INTEGER NOT NULL ," + // 30: style_id
                "\"field_type\" TEXT," + // 31: field_type
                "\"item_space\" INTEGER NOT NULL ," + // 32: item_space
                "\"text_align\" INTEGER NOT NULL ," + // 33: text_align
                "\"desc\" TEXT," + // 34: desc
                "\"template\" TEXT," + // 35: template
                "\"version_number\" TEXT);"); // 36: version_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error
        // through execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_receipt_field\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReceiptField entity) {
        // Clearing first keeps values from a previously bound entity out of this statement. Every
        // null field below is skipped, so its parameter stays unbound and is written as NULL.
        stmt.clearBindings();
 
        // When autoId is null, parameter 1 stays NULL and SQLite assigns a fresh row id to the
        // INTEGER PRIMARY KEY on insert.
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
        // Primitive int fields are bound without a null check because they cannot be null. They
        // match the NOT NULL columns in createTable.
        stmt.bindLong(4, entity.getReceiptType());
        stmt.bindLong(5, entity.getArea());
 
        String style_name = entity.getStyle_name();
        if (style_name != null) {
            stmt.bindString(6, style_name);
        }
        stmt.bindLong(7, entity.getPaper_height());
        stmt.bindLong(8, entity.getPaper_width());
        stmt.bindLong(9, entity.getIs_style_default());
        stmt.bindLong(10, entity.getDisabled());
        stmt.bindLong(11, entity.getFont_size());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(12, uuid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
        stmt.bindLong(14, entity.getIs_new_style_feed_line());
        stmt.bindLong(15, entity.getIs_auto_new_line());
        // Parameter 16 is the plain id column, not the key; the key is parameter 1 (autoId).
        stmt.bindLong(16, entity.getId());
        stmt.bindLong(17, entity.getIs_hide_head());
        stmt.bindLong(18, entity.getLeft_space());
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(19, create_time);
        }
        // image_scale is the only parameter bound with bindDouble, matching its REAL column type.
        stmt.bindDouble(20, entity.getImage_scale());
        stmt.bindLong(21, entity.getIndex());
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(22, display_name);
        }
 
        String example_value = entity.getExample_value();
        if (example_value != null) {
            stmt.bindString(23, example_value);
        }
        stmt.bindLong(24, entity.getIs_default());
        stmt.bindLong(25, entity.getIs_bold());
        stmt.bindLong(26, entity.getIs_group());
        stmt.bindLong(27, entity.getIs_hide_total());
        stmt.bindLong(28, entity.getParent_id());
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(29, image_path);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(30, name);
        }
        stmt.bindLong(31, entity.getStyle_id());
 
        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(32, field_type);
        }
        stmt.bindLong(33, entity.getItem_space());
        stmt.bindLong(34, entity.getText_align());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(35, desc);
        }
 
        String template = entity.getTemplate();
        if (template != null) {
            stmt.bindString(36, template);
        }
 
        String version_number = entity.getVersion_number();
        if (version_number != null) {
            // Parameter 37 is the last one; each parameter index equals the Properties ordinal
            // plus one.
            stmt.bindString(37, version_number);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReceiptField entity) {
        // This overload repeats the DatabaseStatement version for the platform SQLiteStatement
        // type. Both must change together whenever a column is added, removed or reordered.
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
        stmt.bindLong(4, entity.getReceiptType());
        stmt.bindLong(5, entity.getArea());
 
        String style_name = entity.getStyle_name();
        if (style_name != null) {
            stmt.bindString(6, style_name);
        }
        stmt.bindLong(7, entity.getPaper_height());
        stmt.bindLong(8, entity.getPaper_width());
        stmt.bindLong(9, entity.getIs_style_default());
        stmt.bindLong(10, entity.getDisabled());
        stmt.bindLong(11, entity.getFont_size());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(12, uuid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(13, content);
        }
        stmt.bindLong(14, entity.getIs_new_style_feed_line());
        stmt.bindLong(15, entity.getIs_auto_new_line());
        stmt.bindLong(16, entity.getId());
        stmt.bindLong(17, entity.getIs_hide_head());
        stmt.bindLong(18, entity.getLeft_space());
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(19, create_time);
        }
        stmt.bindDouble(20, entity.getImage_scale());
        stmt.bindLong(21, entity.getIndex());
 
        String display_name = entity.getDisplay_name();
        if (display_name != null) {
            stmt.bindString(22, display_name);
        }
 
        String example_value = entity.getExample_value();
        if (example_value != null) {
            stmt.bindString(23, example_value);
        }
        stmt.bindLong(24, entity.getIs_default());
        stmt.bindLong(25, entity.getIs_bold());
        stmt.bindLong(26, entity.getIs_group());
        stmt.bindLong(27, entity.getIs_hide_total());
        stmt.bindLong(28, entity.getParent_id());
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(29, image_path);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(30, name);
        }
        stmt.bindLong(31, entity.getStyle_id());
 
        String field_type = entity.getField_type();
        if (field_type != null) {
            stmt.bindString(32, field_type);
        }
        stmt.bindLong(33, entity.getItem_space());
        stmt.bindLong(34, entity.getText_align());
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(35, desc);
        }
 
        String template = entity.getTemplate();
        if (template != null) {
            stmt.bindString(36, template);
        }
 
        String version_number = entity.getVersion_number();
        if (version_number != null) {
            stmt.bindString(37, version_number);
        }
    }

    @Override
    protected final void attachEntity(ReceiptField entity) {
        // The base class does its own attaching first; the entity then receives the stored session
        // through __setDaoSession.
        super.attachEntity(entity);
        // The session passed here is whatever the constructor stored, which is null when the
        // one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0. A NULL _id yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ReceiptField readEntity(Cursor cursor, int offset) {
        // The 37 constructor arguments must follow the column order exactly. Nullable String
        // columns and the key become null when NULL, and int and double columns are read directly.
        ReceiptField entity = new ReceiptField( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // receipt_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // receipt_code
            cursor.getInt(offset + 3), // receiptType
            cursor.getInt(offset + 4), // area
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // style_name
            cursor.getInt(offset + 6), // paper_height
            cursor.getInt(offset + 7), // paper_width
            cursor.getInt(offset + 8), // is_style_default
            cursor.getInt(offset + 9), // disabled
            cursor.getInt(offset + 10), // font_size
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // uuid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // content
            cursor.getInt(offset + 13), // is_new_style_feed_line
            cursor.getInt(offset + 14), // is_auto_new_line
            cursor.getInt(offset + 15), // id
            cursor.getInt(offset + 16), // is_hide_head
            cursor.getInt(offset + 17), // left_space
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // create_time
            cursor.getDouble(offset + 19), // image_scale
            cursor.getInt(offset + 20), // index
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // display_name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // example_value
            cursor.getInt(offset + 23), // is_default
            cursor.getInt(offset + 24), // is_bold
            cursor.getInt(offset + 25), // is_group
            cursor.getInt(offset + 26), // is_hide_total
            cursor.getInt(offset + 27), // parent_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // image_path
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // name
            cursor.getInt(offset + 30), // style_id
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // field_type
            cursor.getInt(offset + 32), // item_space
            cursor.getInt(offset + 33), // text_align
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // desc
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // template
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // version_number
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReceiptField entity, int offset) {
        // Refills an existing entity in place. It reads the same columns in the same order as the
        // constructor path, so the two methods must be kept in step.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReceipt_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReceipt_code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReceiptType(cursor.getInt(offset + 3));
        entity.setArea(cursor.getInt(offset + 4));
        entity.setStyle_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPaper_height(cursor.getInt(offset + 6));
        entity.setPaper_width(cursor.getInt(offset + 7));
        entity.setIs_style_default(cursor.getInt(offset + 8));
        entity.setDisabled(cursor.getInt(offset + 9));
        entity.setFont_size(cursor.getInt(offset + 10));
        entity.setUuid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIs_new_style_feed_line(cursor.getInt(offset + 13));
        entity.setIs_auto_new_line(cursor.getInt(offset + 14));
        // setId writes the plain id column at offset+15; the key was already set from offset+0
        // through setAutoId.
        entity.setId(cursor.getInt(offset + 15));
        entity.setIs_hide_head(cursor.getInt(offset + 16));
        entity.setLeft_space(cursor.getInt(offset + 17));
        entity.setCreate_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImage_scale(cursor.getDouble(offset + 19));
        entity.setIndex(cursor.getInt(offset + 20));
        entity.setDisplay_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setExample_value(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setIs_default(cursor.getInt(offset + 23));
        entity.setIs_bold(cursor.getInt(offset + 24));
        entity.setIs_group(cursor.getInt(offset + 25));
        entity.setIs_hide_total(cursor.getInt(offset + 26));
        entity.setParent_id(cursor.getInt(offset + 27));
        entity.setImage_path(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStyle_id(cursor.getInt(offset + 30));
        entity.setField_type(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setItem_space(cursor.getInt(offset + 32));
        entity.setText_align(cursor.getInt(offset + 33));
        entity.setDesc(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTemplate(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVersion_number(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ReceiptField entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, the row id returned by the insert is the key itself. A
        // first insert into an empty table gives rowId 1, so autoId becomes 1.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReceiptField entity) {
        // A null entity returns a null key rather than throwing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ReceiptField entity) {
        // A non-null autoId means the entity is treated as already having a key.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on ReceiptField rows.
        return true;
    }
    
    /** Internal query to resolve the "receiptFields" to-many relationship of ReceiptTemplateEty. */
    public List<ReceiptField> _queryReceiptTemplateEty_ReceiptFields(String uuid) {
        // The lock covers only the lazy build, so concurrent first calls produce one shared query;
        // later calls skip building entirely.
        synchronized (this) {
            if (receiptTemplateEty_ReceiptFieldsQuery == null) {
                QueryBuilder<ReceiptField> queryBuilder = queryBuilder();
                // The null only reserves parameter slot 0 in the built query. The real uuid is
                // supplied on each call through setParameter.
                queryBuilder.where(Properties.Uuid.eq(null));
                receiptTemplateEty_ReceiptFieldsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own query instance, so setting the
        // parameter below does not disturb other threads using the shared query.
        Query<ReceiptField> query = receiptTemplateEty_ReceiptFieldsQuery.forCurrentThread();
        // Parameter 0 is the uuid condition. Passing "abc" makes this call load only the rows
        // whose uuid column equals "abc".
        query.setParameter(0, uuid);
        // list runs the query and turns every matching row into a ReceiptField.
        return query.list();
    }

}
