/*
 * Maps LocalPermissionBean objects to rows of a 22-column SQLite table through the greenDAO
 * AbstractDao base class, using a Long key stored in the "_id" column. The static createTable and
 * dropTable methods build and remove the table. The base class calls bindValues to copy an entity
 * into a prepared insert or update statement, readEntity and readKey to turn cursor rows back into
 * objects, and updateKeyAfterInsert to write the new row id onto the entity. Column order is
 * shared by the Properties ordinals, the CREATE TABLE column list, the bind indexes and the cursor
 * offsets, so all of them must change together.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.LocalPermissionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "com_ixdenex_tablet_local_permission".
*/
public class LocalPermissionBeanDao extends AbstractDao<LocalPermissionBean, Long> {

    /**
     * The same name is written out as a literal in createTable and dropTable rather than read from
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_local_permission";

    /**
     * Properties of entity LocalPermissionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Autoid is the only property flagged as primary key (the true argument) and maps to the
         * "_id" column; ordinal 0 becomes bind index 1 in bindValues and cursor position offset +
         * 0 in readEntity.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        public final static Property Attribute = new Property(1, String.class, "attribute", false, "attribute");
        public final static Property ControlCode = new Property(2, String.class, "controlCode", false, "controlCode");
        public final static Property ControlName = new Property(3, String.class, "controlName", false, "controlName");
        /**
         * Properties declared with int.class are primitives on the entity; they match NOT NULL
         * INTEGER columns, are always bound, and are read with getInt without a null check.
         */
        public final static Property Control_id = new Property(4, int.class, "control_id", false, "control_id");
        public final static Property GuCode = new Property(5, String.class, "guCode", false, "guCode");
        public final static Property IsLeaf = new Property(6, String.class, "isLeaf", false, "isLeaf");
        public final static Property IsRoot = new Property(7, String.class, "isRoot", false, "isRoot");
        public final static Property MenuCode = new Property(8, String.class, "menuCode", false, "menuCode");
        public final static Property MenuId = new Property(9, int.class, "menuId", false, "menuId");
        public final static Property MenuLevel = new Property(10, int.class, "menuLevel", false, "menuLevel");
        public final static Property MenuName = new Property(11, String.class, "menuName", false, "menuName");
        public final static Property Old_menu_id = new Property(12, int.class, "old_menu_id", false, "old_menu_id");
        public final static Property Old_role_id = new Property(13, int.class, "old_role_id", false, "old_role_id");
        public final static Property ParentGuCode = new Property(14, String.class, "parentGuCode", false, "parentGuCode");
        public final static Property ParentId = new Property(15, String.class, "parentId", false, "parentId");
        public final static Property Position = new Property(16, String.class, "position", false, "position");
        public final static Property PostId = new Property(17, int.class, "postId", false, "postId");
        public final static Property PostName = new Property(18, String.class, "postName", false, "postName");
        public final static Property Sort = new Property(19, int.class, "sort", false, "sort");
        public final static Property Url = new Property(20, String.class, "url", false, "url");
        /**
         * Router has the highest ordinal, 21, so it uses bind index 22 and is the last column in
         * the CREATE TABLE statement; a new column would take ordinal 22 and bind index 23.
         */
        public final static Property Router = new Property(21, String.class, "router", false, "router");
    }


    /**
     * Builds the DAO from table metadata alone, without a session.
     */
    public LocalPermissionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the owning DaoSession to the base
     * class.
     */
    public LocalPermissionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so a
        // repeated call is a no-op; with false, SQLite rejects the statement if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the key an alias of SQLite's rowid, so a row inserted
        // with a NULL id gets a rowid assigned automatically. TEXT columns accept NULL, while
        // columns for primitive int fields are declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_local_permission\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"attribute\" TEXT," + // 1: attribute
                "\"controlCode\" TEXT," + // 2: controlCode
                "\"controlName\" TEXT," + // 3: controlName
                "\"control_id\" INTEGER NOT NULL ," + // 4: control_id
                "\"guCode\" TEXT," + // 5: guCode
                "\"isLeaf\" TEXT," + // 6: isLeaf
                "\"isRoot\" TEXT," + // 7: isRoot
                "\"menuCode\" TEXT," + // 8: menuCode
                "\"menuId\" INTEGER NOT NULL ," + // 9: menuId
                "\"menuLevel\" INTEGER NOT NULL ," + // 10: menuLevel
                "\"menuName\" TEXT," + // 11: menuName
                "\"old_menu_id\" INTEGER NOT NULL ," + // 12: old_menu_id
                "\"old_role_id\" INTEGER NOT NULL ," + // 13: old_role_id
                "\"parentGuCode\" TEXT," + // 14: parentGuCode
                "\"parentId\" TEXT," + // 15: parentId
                "\"position\" TEXT," + // 16: position
                "\"postId\" INTEGER NOT NULL ," + // 17: postId
                "\"postName\" TEXT," + // 18: postName
                "\"sort\" INTEGER NOT NULL ," + // 19: sort
                "\"url\" TEXT," + // 20: url
                "\"router\" TEXT);"); // 21: router
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error
        // instead of silently skipping.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_local_permission\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalPermissionBean entity) {
        // Clearing is required because null fields below are skipped rather than bound. Without
        // it, a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 as NULL, so SQLite picks the rowid on insert;
        // updateKeyAfterInsert then copies it back onto the entity.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String attribute = entity.getAttribute();
        if (attribute != null) {
            stmt.bindString(2, attribute);
        }
 
        String controlCode = entity.getControlCode();
        if (controlCode != null) {
            stmt.bindString(3, controlCode);
        }
 
        String controlName = entity.getControlName();
        if (controlName != null) {
            stmt.bindString(4, controlName);
        }
        // Primitive ints cannot be null, so they are bound unconditionally and widened to long; an
        // entity that was never given a value stores 0.
        stmt.bindLong(5, entity.getControl_id());
 
        String guCode = entity.getGuCode();
        if (guCode != null) {
            stmt.bindString(6, guCode);
        }
 
        String isLeaf = entity.getIsLeaf();
        if (isLeaf != null) {
            stmt.bindString(7, isLeaf);
        }
 
        String isRoot = entity.getIsRoot();
        if (isRoot != null) {
            stmt.bindString(8, isRoot);
        }
 
        String menuCode = entity.getMenuCode();
        if (menuCode != null) {
            stmt.bindString(9, menuCode);
        }
        // menuId and menuLevel sit at adjacent bind indexes 10 and 11, matching ordinals 9 and 10.
        stmt.bindLong(10, entity.getMenuId());
        stmt.bindLong(11, entity.getMenuLevel());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(12, menuName);
        }
        stmt.bindLong(13, entity.getOld_menu_id());
        stmt.bindLong(14, entity.getOld_role_id());
 
        String parentGuCode = entity.getParentGuCode();
        if (parentGuCode != null) {
            stmt.bindString(15, parentGuCode);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(16, parentId);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(17, position);
        }
        stmt.bindLong(18, entity.getPostId());
 
        String postName = entity.getPostName();
        if (postName != null) {
            stmt.bindString(19, postName);
        }
        stmt.bindLong(20, entity.getSort());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(21, url);
        }
 
        String router = entity.getRouter();
        if (router != null) {
            stmt.bindString(22, router);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalPermissionBean entity) {
        // Mirrors the DatabaseStatement overload field for field, but for Android's native
        // SQLiteStatement. Both overloads must keep identical index order, or rows written through
        // one path would land in different columns than rows written through the other.
        stmt.clearBindings();
 
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        String attribute = entity.getAttribute();
        if (attribute != null) {
            stmt.bindString(2, attribute);
        }
 
        String controlCode = entity.getControlCode();
        if (controlCode != null) {
            stmt.bindString(3, controlCode);
        }
 
        String controlName = entity.getControlName();
        if (controlName != null) {
            stmt.bindString(4, controlName);
        }
        stmt.bindLong(5, entity.getControl_id());
 
        String guCode = entity.getGuCode();
        if (guCode != null) {
            stmt.bindString(6, guCode);
        }
 
        String isLeaf = entity.getIsLeaf();
        if (isLeaf != null) {
            stmt.bindString(7, isLeaf);
        }
 
        String isRoot = entity.getIsRoot();
        if (isRoot != null) {
            stmt.bindString(8, isRoot);
        }
 
        String menuCode = entity.getMenuCode();
        if (menuCode != null) {
            stmt.bindString(9, menuCode);
        }
        stmt.bindLong(10, entity.getMenuId());
        stmt.bindLong(11, entity.getMenuLevel());
 
        String menuName = entity.getMenuName();
        if (menuName != null) {
            stmt.bindString(12, menuName);
        }
        stmt.bindLong(13, entity.getOld_menu_id());
        stmt.bindLong(14, entity.getOld_role_id());
 
        String parentGuCode = entity.getParentGuCode();
        if (parentGuCode != null) {
            stmt.bindString(15, parentGuCode);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(16, parentId);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(17, position);
        }
        stmt.bindLong(18, entity.getPostId());
 
        String postName = entity.getPostName();
        if (postName != null) {
            stmt.bindString(19, postName);
        }
        stmt.bindLong(20, entity.getSort());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(21, url);
        }
 
        String router = entity.getRouter();
        if (router != null) {
            stmt.bindString(22, router);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is 0 for a plain query
        // and larger when the row holds other columns first. Only the key column is read here.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalPermissionBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the order of LocalPermissionBean's constructor parameters.
        // Nullable Long and String columns are tested with isNull first so that NULL becomes Java
        // null; int columns are read directly because the schema keeps NULL out of them.
        LocalPermissionBean entity = new LocalPermissionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attribute
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // controlCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // controlName
            cursor.getInt(offset + 4), // control_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // guCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isLeaf
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isRoot
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // menuCode
            cursor.getInt(offset + 9), // menuId
            cursor.getInt(offset + 10), // menuLevel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // menuName
            cursor.getInt(offset + 12), // old_menu_id
            cursor.getInt(offset + 13), // old_role_id
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // parentGuCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // parentId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // position
            cursor.getInt(offset + 17), // postId
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // postName
            cursor.getInt(offset + 19), // sort
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // url
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // router
        );
        // Returns a new object on each call; reusing an existing instance goes through the
        // three-argument readEntity overload instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalPermissionBean entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets as the
        // constructing overload, so an already-held object can be refreshed from a cursor row.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttribute(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setControlCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setControlName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setControl_id(cursor.getInt(offset + 4));
        entity.setGuCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsLeaf(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsRoot(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMenuCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMenuId(cursor.getInt(offset + 9));
        entity.setMenuLevel(cursor.getInt(offset + 10));
        entity.setMenuName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOld_menu_id(cursor.getInt(offset + 12));
        entity.setOld_role_id(cursor.getInt(offset + 13));
        entity.setParentGuCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setParentId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPosition(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPostId(cursor.getInt(offset + 17));
        entity.setPostName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSort(cursor.getInt(offset + 19));
        entity.setUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRouter(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalPermissionBean entity, long rowId) {
        // The rowId returned by the insert becomes the entity's key. For example, inserting with a
        // null autoid into a table whose largest rowid is 41 normally yields 42, which is set on
        // the entity and returned to the base class.
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalPermissionBean entity) {
        // A null entity returns a null key here instead of dereferencing it.
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LocalPermissionBean entity) {
        // Reports true once autoid is set, either by the caller or by updateKeyAfterInsert after
        // an insert; an entity with autoid still null counts as having no key.
        return entity.getAutoid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to perform update and refresh operations on this
        // table, which rely on the key-based bindValues and readEntity paths above.
        return true;
    }
    
}
