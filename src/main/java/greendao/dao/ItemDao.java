/*
 * Stores Item objects in one SQLite table through greenDAO. createTable and dropTable manage the
 * table, the two bindValues methods copy an Item's fields into a prepared statement's parameters,
 * and the two readEntity methods build or refresh an Item from a cursor row. AbstractDao calls
 * these hooks; after an insert it passes the new row id to updateKeyAfterInsert, which writes it
 * back into autoid so that getKey and hasKey then see it. Boxed fields are nullable: they are
 * bound only when non-null and read back as null from a NULL column. Primitive fields map to NOT
 * NULL columns and are always bound. Statement parameters count from 1 and cursor columns from
 * offset, so the field with ordinal n uses parameter n+1 and column offset+n.
 */
package greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import calsavel.bean.Item;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Item rows to the com_ixdenex_tablet_bean_Item table. The primary key is the Long autoid,
 * stored in the "_id" column; the entity's own _id field is a separate nullable column named "id".
 * Column order is shared by createTable, both bindValues methods and both readEntity methods, so
 * adding, removing or reordering a column means changing all five together.
 */
public class ItemDao extends AbstractDao<Item, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "com_ixdenex_tablet_bean_Item";

    /**
     * Properties of entity Item.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. This is the only property whose flag is true. Its ordinal 0 means it is read at
         * cursor offset+0 and bound to parameter 1. Its boxed Long type lets it be null on an Item
         * that has not been inserted yet.
         */
        public final static Property Autoid = new Property(0, Long.class, "autoid", true, "_id");
        /**
         * The primary-key flag is false, so greenDAO's key-based calls such as load and delete by
         * key look at autoid, never at this field. Queries that filter on it go through the column
         * "id".
         */
        public final static Property _id = new Property(1, Long.class, "_id", false, "id");
        /**
         * A primitive long gives a NOT NULL column in createTable. Both bindValues methods bind it
         * unconditionally, and both readEntity methods read it without an isNull check.
         */
        public final static Property ItemId = new Property(2, long.class, "ItemId", false, "ItemId");
        public final static Property GoodsId = new Property(3, long.class, "goodsId", false, "goodsId");
        public final static Property Oid = new Property(4, long.class, "oid", false, "oid");
        public final static Property OrderNum = new Property(5, String.class, "orderNum", false, "orderNum");
        /**
         * A boxed Long, unlike ItemId, goodsId and oid, so the sid column may hold NULL. A null
         * here means the column is left unbound rather than stored as 0.
         */
        public final static Property Sid = new Property(6, Long.class, "sid", false, "sid");
        public final static Property CategoryId = new Property(7, String.class, "categoryId", false, "categoryId");
        public final static Property ItemSource = new Property(8, Long.class, "itemSource", false, "itemSource");
        public final static Property GoodsName = new Property(9, String.class, "goodsName", false, "goodsName");
        public final static Property GoodsImg = new Property(10, String.class, "goodsImg", false, "goodsImg");
        public final static Property CategoryName = new Property(11, String.class, "categoryName", false, "categoryName");
        /**
         * The property name and the column name differ here ("group_name"). QueryBuilder
         * conditions built from this Property use the right column, but raw SQL must use
         * group_name. The same split applies to isRecord, isStore, isEstimate, goodsRemark,
         * printType, relationId, relRelationId, tableId and tableName.
         */
        public final static Property GroupName = new Property(12, String.class, "groupName", false, "group_name");
        /**
         * The primitive doubles originalPrice, buyPrice, memberPrice and propPrice are REAL NOT
         * NULL columns and are always bound. The boxed Doubles between them (temp_price, discount,
         * itemPromotionPrice, originalPropPrice) are nullable.
         */
        public final static Property OriginalPrice = new Property(13, double.class, "originalPrice", false, "originalPrice");
        public final static Property BuyPrice = new Property(14, double.class, "buyPrice", false, "buyPrice");
        public final static Property MemberPrice = new Property(15, double.class, "memberPrice", false, "memberPrice");
        public final static Property Temp_price = new Property(16, Double.class, "temp_price", false, "temp_price");
        public final static Property Discount = new Property(17, Double.class, "discount", false, "discount");
        public final static Property ItemPromotionPrice = new Property(18, Double.class, "itemPromotionPrice", false, "itemPromotionPrice");
        public final static Property OriginalPropPrice = new Property(19, Double.class, "originalPropPrice", false, "originalPropPrice");
        public final static Property PropPrice = new Property(20, double.class, "propPrice", false, "propPrice");
        public final static Property Promotion_records_json = new Property(21, String.class, "promotion_records_json", false, "promotion_records_json");
        /**
         * Flag-like fields split into two groups. The primitive ints (isPackageGoods through
         * noMemberPrice, plus promotionType, isPrint and isMultiSpec) give INTEGER NOT NULL
         * columns. The Integer ones give nullable INTEGER columns.
         */
        public final static Property IsPackageGoods = new Property(22, int.class, "isPackageGoods", false, "isPackageGoods");
        public final static Property IsWeight = new Property(23, int.class, "isWeight", false, "isWeight");
        public final static Property IsBack = new Property(24, int.class, "isBack", false, "isBack");
        public final static Property IsAdd = new Property(25, int.class, "isAdd", false, "isAdd");
        public final static Property NoMemberPrice = new Property(26, int.class, "noMemberPrice", false, "noMemberPrice");
        /**
         * A boxed Integer, so is_location can be NULL. bindValues unboxes it into bindLong only
         * after the null check.
         */
        public final static Property Is_location = new Property(27, Integer.class, "is_location", false, "is_location");
        public final static Property StandBy = new Property(28, Integer.class, "standBy", false, "standBy");
        public final static Property Status = new Property(29, Integer.class, "status", false, "status");
        public final static Property PayStatus = new Property(30, Integer.class, "payStatus", false, "payStatus");
        public final static Property IsRecord = new Property(31, Integer.class, "isRecord", false, "is_record");
        public final static Property PromotionType = new Property(32, int.class, "promotionType", false, "promotionType");
        public final static Property IsStore = new Property(33, Integer.class, "isStore", false, "is_store");
        public final static Property IsEstimate = new Property(34, Integer.class, "isEstimate", false, "is_estimate");
        public final static Property ProductionStatus = new Property(35, String.class, "productionStatus", false, "productionStatus");
        public final static Property IsPrint = new Property(36, int.class, "isPrint", false, "isPrint");
        public final static Property IsFrontPrint = new Property(37, Integer.class, "isFrontPrint", false, "isFrontPrint");
        public final static Property IsTransFerPrint = new Property(38, Integer.class, "isTransFerPrint", false, "isTransFerPrint");
        public final static Property Type = new Property(39, String.class, "type", false, "type");
        public final static Property IsMultiSpec = new Property(40, int.class, "isMultiSpec", false, "isMultiSpec");
        /**
         * buyConut is a primitive double and its column is NOT NULL. The following buyAllConut and
         * backConut are boxed Doubles and may be NULL.
         */
        public final static Property BuyConut = new Property(41, double.class, "buyConut", false, "buyConut");
        public final static Property BuyAllConut = new Property(42, Double.class, "buyAllConut", false, "buyAllConut");
        public final static Property BackConut = new Property(43, Double.class, "backConut", false, "backConut");
        public final static Property Propdesc = new Property(44, String.class, "propdesc", false, "propdesc");
        public final static Property GoodsDesc = new Property(45, String.class, "goodsDesc", false, "goodsDesc");
        public final static Property Reason = new Property(46, String.class, "reason", false, "reason");
        public final static Property GoodsRemark = new Property(47, String.class, "goodsRemark", false, "goods_remark");
        public final static Property Num = new Property(48, int.class, "num", false, "num");
        public final static Property TpFoodId = new Property(49, String.class, "tpFoodId", false, "tpFoodId");
        public final static Property BatchNo = new Property(50, String.class, "batchNo", false, "batchNo");
        public final static Property PrintType = new Property(51, String.class, "printType", false, "print_type");
        public final static Property CupboardNum = new Property(52, String.class, "cupboardNum", false, "cupboardNum");
        public final static Property CupboardNumList = new Property(53, String.class, "cupboardNumList", false, "cupboardNumList");
        public final static Property EmployeeJobNum = new Property(54, String.class, "employeeJobNum", false, "employeeJobNum");
        public final static Property EmployeeJobName = new Property(55, String.class, "employeeJobName", false, "employeeJobName");
        public final static Property EmployeeJobId = new Property(56, String.class, "employeeJobId", false, "employeeJobId");
        public final static Property EmployeeJobType = new Property(57, String.class, "employeeJobType", false, "employeeJobType");
        public final static Property VoucherDetailId = new Property(58, String.class, "voucherDetailId", false, "voucherDetailId");
        public final static Property Voucher = new Property(59, Integer.class, "voucher", false, "voucher");
        public final static Property ItemGuid = new Property(60, String.class, "itemGuid", false, "itemGuid");
        public final static Property Unit_name = new Property(61, String.class, "unit_name", false, "unit_name");
        /**
         * bag_count is a primitive double, so it gets a REAL NOT NULL column. It is bound at
         * parameter 63 and read from offset+62.
         */
        public final static Property Bag_count = new Property(62, double.class, "bag_count", false, "bag_count");
        public final static Property MemberPromotionDesc = new Property(63, String.class, "memberPromotionDesc", false, "memberPromotionDesc");
        public final static Property RelationId = new Property(64, String.class, "relationId", false, "relation_id");
        public final static Property RelRelationId = new Property(65, String.class, "relRelationId", false, "rel_relation_id");
        public final static Property TableId = new Property(66, String.class, "tableId", false, "table_id");
        public final static Property TableName = new Property(67, String.class, "tableName", false, "table_name");
        public final static Property RuleType = new Property(68, int.class, "ruleType", false, "ruleType");
        /**
         * The only boolean property. SQLite has no boolean type, so the column is INTEGER NOT
         * NULL, written as 1L or 0L in bindValues and read back by comparing getShort with 0.
         */
        public final static Property IsRuleTarget = new Property(69, boolean.class, "isRuleTarget", false, "isRuleTarget");
        /**
         * createTime and returnTime are primitive longs in INTEGER NOT NULL columns. They are the
         * last two ordinals, 70 and 71, bound at parameters 71 and 72.
         */
        public final static Property CreateTime = new Property(70, long.class, "createTime", false, "createTime");
        public final static Property ReturnTime = new Property(71, long.class, "returnTime", false, "returnTime");
    }


    /**
     * Builds the DAO from its config alone, with no session reference. The second constructor also
     * hands daoSession to AbstractDao.
     */
    public ItemDao(DaoConfig config) {
        super(config);
    }

    public ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "com_ixdenex_tablet_bean_Item", so repeating the call on an existing table does nothing.
        // With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each primitive field gets NOT NULL and each boxed field is left nullable. "_id" is
        // declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias: inserting NULL there
        // makes SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"com_ixdenex_tablet_bean_Item\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: autoid
                "\"id\" INTEGER," + // 1: _id
                "\"ItemId\" INTEGER NOT NULL ," + // 2: ItemId
                "\"goodsId\" INTEGER NOT NULL ," + // 3: goodsId
                "\"oid\" INTEGER NOT NULL ," + // 4: oid
                "\"orderNum\" TEXT," + // 5: orderNum
                "\"sid\" INTEGER," + // 6: sid
                "\"categoryId\" TEXT," + // 7: categoryId
                "\"itemSource\" INTEGER," + // 8: itemSource
                "\"goodsName\" TEXT," + // 9: goodsName
                "\"goodsImg\" TEXT," + // 10: goodsImg
                "\"categoryName\" TEXT," + // 11: categoryName
                "\"group_name\" TEXT," + // 12: groupName
                "\"originalPrice\" REAL NOT NULL ," + // 13: originalPrice
                "\"buyPrice\" REAL NOT NULL ," + // 14: buyPrice
                "\"memberPrice\" REAL NOT NULL ," + // 15: memberPrice
                "\"temp_price\" REAL," + // 16: temp_price
                "\"discount\" REAL," + // 17: discount
                "\"itemPromotionPrice\" REAL," + // 18: itemPromotionPrice
                "\"originalPropPrice\" REAL," + // 19: originalPropPrice
                "\"propPrice\" REAL NOT NULL ," + // 20: propPrice
                "\"promotion_records_json\" TEXT," + // 21: promotion_records_json
                "\"isPackageGoods\" INTEGER NOT NULL ," + // 22: isPackageGoods
                "\"isWeight\" INTEGER NOT NULL ," + // 23: isWeight
                "\"isBack\" INTEGER NOT NULL ," + // 24: isBack
                "\"isAdd\" INTEGER NOT NULL ," + // 25: isAdd
                "\"noMemberPrice\" INTEGER NOT NULL ," + // 26: noMemberPrice
                "\"is_location\" INTEGER," + // 27: is_location
                "\"standBy\" INTEGER," + // 28: standBy
                "\"status\" INTEGER," + // 29: status
                "\"payStatus\" INTEGER," + // 30: payStatus
                "\"is_record\" INTEGER," + // 31: isRecord
                "\"promotionType\" INTEGER NOT NULL ," + // 32: promotionType
                "\"is_store\" INTEGER," + // 33: isStore
                "\"is_estimate\" INTEGER," + // 34: isEstimate
                "\"productionStatus\" TEXT," + // 35: productionStatus
                "\"isPrint\" INTEGER NOT NULL ," + // 36: isPrint
                "\"isFrontPrint\" INTEGER," + // 37: isFrontPrint
                "\"isTransFerPrint\" INTEGER," + // 38: isTransFerPrint
                "\"type\" TEXT," + // 39: type
                "\"isMultiSpec\" INTEGER NOT NULL ," + // 40: isMultiSpec
                "\"buyConut\" REAL NOT NULL ," + // 41: buyConut
                "\"buyAllConut\" REAL," + // 42: buyAllConut
                "\"backConut\" REAL," + // 43: backConut
                "\"propdesc\" TEXT," + // 44: propdesc
                "\"goodsDesc\" TEXT," + // 45: goodsDesc
                "\"reason\" TEXT," + // 46: reason
                "\"goods_remark\" TEXT," + // 47: goodsRemark
                "\"num\" INTEGER NOT NULL ," + // 48: num
                "\"tpFoodId\" TEXT," + // 49: tpFoodId
                "\"batchNo\" TEXT," + // 50: batchNo
                "\"print_type\" TEXT," + // 51: printType
                "\"cupboardNum\" TEXT," + // 52: cupboardNum
                "\"cupboardNumList\" TEXT," + // 53: cupboardNumList
                "\"employeeJobNum\" TEXT," + // 54: employeeJobNum
                "\"employeeJobName\" TEXT," + // 55: employeeJobName
                "\"employeeJobId\" TEXT," + // 56: employeeJobId
                "\"employeeJobType\" TEXT," + // 57: employeeJobType
                "\"voucherDetailId\" TEXT," + // 58: voucherDetailId
                "\"voucher\" INTEGER," + // 59: voucher
                "\"itemGuid\" TEXT," + // 60: itemGuid
                "\"unit_name\" TEXT," + // 61: unit_name
                "\"bag_count\" REAL NOT NULL ," + // 62: bag_count
                "\"memberPromotionDesc\" TEXT," + // 63: memberPromotionDesc
                "\"relation_id\" TEXT," + // 64: relationId
                "\"rel_relation_id\" TEXT," + // 65: relRelationId
                "\"table_id\" TEXT," + // 66: tableId
                "\"table_name\" TEXT," + // 67: tableName
                "\"ruleType\" INTEGER NOT NULL ," + // 68: ruleType
                "\"isRuleTarget\" INTEGER NOT NULL ," + // 69: isRuleTarget
                "\"createTime\" INTEGER NOT NULL ," + // 70: createTime
                "\"returnTime\" INTEGER NOT NULL );"); // 71: returnTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement is DROP TABLE IF EXISTS "com_ixdenex_tablet_bean_Item",
        // which succeeds even when the table is absent. With false, dropping a missing table makes
        // SQLite raise an error. All rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"com_ixdenex_tablet_bean_Item\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO Database-level statement. Field with ordinal n goes to parameter n+1: for
     * example, orderNum has ordinal 5 and is bound at 6. Boxed fields are bound only when
     * non-null; primitive fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Item entity) {
        // The statement object is reused from one entity to the next. Null fields are skipped
        // rather than bound, so without this reset a skipped parameter would keep the previous
        // entity's value. After clearing, every unbound parameter is NULL.
        stmt.clearBindings();
 
        // When autoid is null, parameter 1 stays NULL after clearBindings, and SQLite assigns a
        // fresh row id for the INTEGER PRIMARY KEY column on insert. When it is set, that exact
        // key is written.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        // This value goes to parameter 2, the "id" column, which is separate from the primary key
        // bound at parameter 1.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
        // Primitive getters cannot return null, so these three are bound without a check: ItemId
        // to 3, goodsId to 4 and oid to 5, each ordinal plus one.
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getGoodsId());
        stmt.bindLong(5, entity.getOid());
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(6, orderNum);
        }
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(7, sid);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(8, categoryId);
        }
 
        Long itemSource = entity.getItemSource();
        if (itemSource != null) {
            stmt.bindLong(9, itemSource);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(10, goodsName);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(11, goodsImg);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(12, categoryName);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(13, groupName);
        }
        // Parameters 14 to 16 carry the three primitive prices and are always written, matching
        // their REAL NOT NULL columns.
        stmt.bindDouble(14, entity.getOriginalPrice());
        stmt.bindDouble(15, entity.getBuyPrice());
        stmt.bindDouble(16, entity.getMemberPrice());
 
        // A null temp_price leaves parameter 17 NULL. Binding it directly would require unboxing a
        // null Double.
        Double temp_price = entity.getTemp_price();
        if (temp_price != null) {
            stmt.bindDouble(17, temp_price);
        }
 
        Double discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(18, discount);
        }
 
        Double itemPromotionPrice = entity.getItemPromotionPrice();
        if (itemPromotionPrice != null) {
            stmt.bindDouble(19, itemPromotionPrice);
        }
 
        Double originalPropPrice = entity.getOriginalPropPrice();
        if (originalPropPrice != null) {
            stmt.bindDouble(20, originalPropPrice);
        }
        // propPrice is primitive, so parameter 21 is always bound, even though the Doubles around
        // it are optional.
        stmt.bindDouble(21, entity.getPropPrice());
 
        String promotion_records_json = entity.getPromotion_records_json();
        if (promotion_records_json != null) {
            stmt.bindString(22, promotion_records_json);
        }
        // The primitive int flags widen to long for bindLong. For example, isWeight 1 is stored as
        // the integer 1 at parameter 24.
        stmt.bindLong(23, entity.getIsPackageGoods());
        stmt.bindLong(24, entity.getIsWeight());
        stmt.bindLong(25, entity.getIsBack());
        stmt.bindLong(26, entity.getIsAdd());
        stmt.bindLong(27, entity.getNoMemberPrice());
 
        // Integer fields are unboxed only inside the null check. A null is_location leaves
        // parameter 28 NULL in the row.
        Integer is_location = entity.getIs_location();
        if (is_location != null) {
            stmt.bindLong(28, is_location);
        }
 
        Integer standBy = entity.getStandBy();
        if (standBy != null) {
            stmt.bindLong(29, standBy);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(30, status);
        }
 
        Integer payStatus = entity.getPayStatus();
        if (payStatus != null) {
            stmt.bindLong(31, payStatus);
        }
 
        Integer isRecord = entity.getIsRecord();
        if (isRecord != null) {
            stmt.bindLong(32, isRecord);
        }
        // promotionType is a primitive int between nullable Integers, so it is bound
        // unconditionally at parameter 33.
        stmt.bindLong(33, entity.getPromotionType());
 
        Integer isStore = entity.getIsStore();
        if (isStore != null) {
            stmt.bindLong(34, isStore);
        }
 
        Integer isEstimate = entity.getIsEstimate();
        if (isEstimate != null) {
            stmt.bindLong(35, isEstimate);
        }
 
        String productionStatus = entity.getProductionStatus();
        if (productionStatus != null) {
            stmt.bindString(36, productionStatus);
        }
        stmt.bindLong(37, entity.getIsPrint());
 
        Integer isFrontPrint = entity.getIsFrontPrint();
        if (isFrontPrint != null) {
            stmt.bindLong(38, isFrontPrint);
        }
 
        Integer isTransFerPrint = entity.getIsTransFerPrint();
        if (isTransFerPrint != null) {
            stmt.bindLong(39, isTransFerPrint);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(40, type);
        }
        stmt.bindLong(41, entity.getIsMultiSpec());
        // buyConut is the primitive double at parameter 42. It is always bound, while buyAllConut
        // and backConut at 43 and 44 are bound only when present.
        stmt.bindDouble(42, entity.getBuyConut());
 
        Double buyAllConut = entity.getBuyAllConut();
        if (buyAllConut != null) {
            stmt.bindDouble(43, buyAllConut);
        }
 
        Double backConut = entity.getBackConut();
        if (backConut != null) {
            stmt.bindDouble(44, backConut);
        }
 
        String propdesc = entity.getPropdesc();
        if (propdesc != null) {
            stmt.bindString(45, propdesc);
        }
 
        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(46, goodsDesc);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(47, reason);
        }
 
        String goodsRemark = entity.getGoodsRemark();
        if (goodsRemark != null) {
            stmt.bindString(48, goodsRemark);
        }
        // num is a primitive int, always written at parameter 49 into an INTEGER NOT NULL column.
        stmt.bindLong(49, entity.getNum());
 
        String tpFoodId = entity.getTpFoodId();
        if (tpFoodId != null) {
            stmt.bindString(50, tpFoodId);
        }
 
        String batchNo = entity.getBatchNo();
        if (batchNo != null) {
            stmt.bindString(51, batchNo);
        }
 
        String printType = entity.getPrintType();
        if (printType != null) {
            stmt.bindString(52, printType);
        }
 
        String cupboardNum = entity.getCupboardNum();
        if (cupboardNum != null) {
            stmt.bindString(53, cupboardNum);
        }
 
        String cupboardNumList = entity.getCupboardNumList();
        if (cupboardNumList != null) {
            stmt.bindString(54, cupboardNumList);
        }
 
        String employeeJobNum = entity.getEmployeeJobNum();
        if (employeeJobNum != null) {
            stmt.bindString(55, employeeJobNum);
        }
 
        String employeeJobName = entity.getEmployeeJobName();
        if (employeeJobName != null) {
            stmt.bindString(56, employeeJobName);
        }
 
        String employeeJobId = entity.getEmployeeJobId();
        if (employeeJobId != null) {
            stmt.bindString(57, employeeJobId);
        }
 
        String employeeJobType = entity.getEmployeeJobType();
        if (employeeJobType != null) {
            stmt.bindString(58, employeeJobType);
        }
 
        String voucherDetailId = entity.getVoucherDetailId();
        if (voucherDetailId != null) {
            stmt.bindString(59, voucherDetailId);
        }
 
        Integer voucher = entity.getVoucher();
        if (voucher != null) {
            stmt.bindLong(60, voucher);
        }
 
        String itemGuid = entity.getItemGuid();
        if (itemGuid != null) {
            stmt.bindString(61, itemGuid);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(62, unit_name);
        }
        // bag_count is primitive and always bound at parameter 63, even when every nearby String
        // is null.
        stmt.bindDouble(63, entity.getBag_count());
 
        String memberPromotionDesc = entity.getMemberPromotionDesc();
        if (memberPromotionDesc != null) {
            stmt.bindString(64, memberPromotionDesc);
        }
 
        String relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindString(65, relationId);
        }
 
        String relRelationId = entity.getRelRelationId();
        if (relRelationId != null) {
            stmt.bindString(66, relRelationId);
        }
 
        String tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindString(67, tableId);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(68, tableName);
        }
        stmt.bindLong(69, entity.getRuleType());
        // true is stored as 1 and false as 0 at parameter 70. readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(70, entity.getIsRuleTarget() ? 1L: 0L);
        stmt.bindLong(71, entity.getCreateTime());
        // Parameter 72 is the last one and matches the 72nd column declared in createTable. Adding
        // a column needs a new parameter here and the same change in the other bindValues.
        stmt.bindLong(72, entity.getReturnTime());
    }

    /**
     * Does the same work as the other bindValues, but for Android's own SQLiteStatement, which
     * AbstractDao uses when it works on the platform database directly. Both must bind the same
     * fields to the same indices, or inserts would differ depending on which path runs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Item entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must end up as NULL,
        // not as leftovers from the previous entity.
        stmt.clearBindings();
 
        // A null autoid leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long autoid = entity.getAutoid();
        if (autoid != null) {
            stmt.bindLong(1, autoid);
        }
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(2, _id);
        }
        stmt.bindLong(3, entity.getItemId());
        stmt.bindLong(4, entity.getGoodsId());
        stmt.bindLong(5, entity.getOid());
 
        String orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindString(6, orderNum);
        }
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(7, sid);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(8, categoryId);
        }
 
        Long itemSource = entity.getItemSource();
        if (itemSource != null) {
            stmt.bindLong(9, itemSource);
        }
 
        String goodsName = entity.getGoodsName();
        if (goodsName != null) {
            stmt.bindString(10, goodsName);
        }
 
        String goodsImg = entity.getGoodsImg();
        if (goodsImg != null) {
            stmt.bindString(11, goodsImg);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(12, categoryName);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(13, groupName);
        }
        // Prices at parameters 14 to 16 are primitives bound without checks, as in the Database
        // overload.
        stmt.bindDouble(14, entity.getOriginalPrice());
        stmt.bindDouble(15, entity.getBuyPrice());
        stmt.bindDouble(16, entity.getMemberPrice());
 
        Double temp_price = entity.getTemp_price();
        if (temp_price != null) {
            stmt.bindDouble(17, temp_price);
        }
 
        Double discount = entity.getDiscount();
        if (discount != null) {
            stmt.bindDouble(18, discount);
        }
 
        Double itemPromotionPrice = entity.getItemPromotionPrice();
        if (itemPromotionPrice != null) {
            stmt.bindDouble(19, itemPromotionPrice);
        }
 
        Double originalPropPrice = entity.getOriginalPropPrice();
        if (originalPropPrice != null) {
            stmt.bindDouble(20, originalPropPrice);
        }
        stmt.bindDouble(21, entity.getPropPrice());
 
        String promotion_records_json = entity.getPromotion_records_json();
        if (promotion_records_json != null) {
            stmt.bindString(22, promotion_records_json);
        }
        stmt.bindLong(23, entity.getIsPackageGoods());
        stmt.bindLong(24, entity.getIsWeight());
        stmt.bindLong(25, entity.getIsBack());
        stmt.bindLong(26, entity.getIsAdd());
        stmt.bindLong(27, entity.getNoMemberPrice());
 
        Integer is_location = entity.getIs_location();
        if (is_location != null) {
            stmt.bindLong(28, is_location);
        }
 
        Integer standBy = entity.getStandBy();
        if (standBy != null) {
            stmt.bindLong(29, standBy);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(30, status);
        }
 
        Integer payStatus = entity.getPayStatus();
        if (payStatus != null) {
            stmt.bindLong(31, payStatus);
        }
 
        Integer isRecord = entity.getIsRecord();
        if (isRecord != null) {
            stmt.bindLong(32, isRecord);
        }
        // promotionType at parameter 33 is primitive and always bound, unlike the Integer flags on
        // either side.
        stmt.bindLong(33, entity.getPromotionType());
 
        Integer isStore = entity.getIsStore();
        if (isStore != null) {
            stmt.bindLong(34, isStore);
        }
 
        Integer isEstimate = entity.getIsEstimate();
        if (isEstimate != null) {
            stmt.bindLong(35, isEstimate);
        }
 
        String productionStatus = entity.getProductionStatus();
        if (productionStatus != null) {
            stmt.bindString(36, productionStatus);
        }
        stmt.bindLong(37, entity.getIsPrint());
 
        Integer isFrontPrint = entity.getIsFrontPrint();
        if (isFrontPrint != null) {
            stmt.bindLong(38, isFrontPrint);
        }
 
        Integer isTransFerPrint = entity.getIsTransFerPrint();
        if (isTransFerPrint != null) {
            stmt.bindLong(39, isTransFerPrint);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(40, type);
        }
        stmt.bindLong(41, entity.getIsMultiSpec());
        stmt.bindDouble(42, entity.getBuyConut());
 
        Double buyAllConut = entity.getBuyAllConut();
        if (buyAllConut != null) {
            stmt.bindDouble(43, buyAllConut);
        }
 
        Double backConut = entity.getBackConut();
        if (backConut != null) {
            stmt.bindDouble(44, backConut);
        }
 
        String propdesc = entity.getPropdesc();
        if (propdesc != null) {
            stmt.bindString(45, propdesc);
        }
 
        String goodsDesc = entity.getGoodsDesc();
        if (goodsDesc != null) {
            stmt.bindString(46, goodsDesc);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(47, reason);
        }
 
        String goodsRemark = entity.getGoodsRemark();
        if (goodsRemark != null) {
            stmt.bindString(48, goodsRemark);
        }
        stmt.bindLong(49, entity.getNum());
 
        String tpFoodId = entity.getTpFoodId();
        if (tpFoodId != null) {
            stmt.bindString(50, tpFoodId);
        }
 
        String batchNo = entity.getBatchNo();
        if (batchNo != null) {
            stmt.bindString(51, batchNo);
        }
 
        String printType = entity.getPrintType();
        if (printType != null) {
            stmt.bindString(52, printType);
        }
 
        String cupboardNum = entity.getCupboardNum();
        if (cupboardNum != null) {
            stmt.bindString(53, cupboardNum);
        }
 
        String cupboardNumList = entity.getCupboardNumList();
        if (cupboardNumList != null) {
            stmt.bindString(54, cupboardNumList);
        }
 
        String employeeJobNum = entity.getEmployeeJobNum();
        if (employeeJobNum != null) {
            stmt.bindString(55, employeeJobNum);
        }
 
        String employeeJobName = entity.getEmployeeJobName();
        if (employeeJobName != null) {
            stmt.bindString(56, employeeJobName);
        }
 
        String employeeJobId = entity.getEmployeeJobId();
        if (employeeJobId != null) {
            stmt.bindString(57, employeeJobId);
        }
 
        String employeeJobType = entity.getEmployeeJobType();
        if (employeeJobType != null) {
            stmt.bindString(58, employeeJobType);
        }
 
        String voucherDetailId = entity.getVoucherDetailId();
        if (voucherDetailId != null) {
            stmt.bindString(59, voucherDetailId);
        }
 
        Integer voucher = entity.getVoucher();
        if (voucher != null) {
            stmt.bindLong(60, voucher);
        }
 
        String itemGuid = entity.getItemGuid();
        if (itemGuid != null) {
            stmt.bindString(61, itemGuid);
        }
 
        String unit_name = entity.getUnit_name();
        if (unit_name != null) {
            stmt.bindString(62, unit_name);
        }
        stmt.bindDouble(63, entity.getBag_count());
 
        String memberPromotionDesc = entity.getMemberPromotionDesc();
        if (memberPromotionDesc != null) {
            stmt.bindString(64, memberPromotionDesc);
        }
 
        String relationId = entity.getRelationId();
        if (relationId != null) {
            stmt.bindString(65, relationId);
        }
 
        String relRelationId = entity.getRelRelationId();
        if (relRelationId != null) {
            stmt.bindString(66, relRelationId);
        }
 
        String tableId = entity.getTableId();
        if (tableId != null) {
            stmt.bindString(67, tableId);
        }
 
        String tableName = entity.getTableName();
        if (tableName != null) {
            stmt.bindString(68, tableName);
        }
        stmt.bindLong(69, entity.getRuleType());
        // The boolean is written as 1 or 0, matching the Database overload, so rows read back the
        // same whichever path inserted them.
        stmt.bindLong(70, entity.getIsRuleTarget() ? 1L: 0L);
        stmt.bindLong(71, entity.getCreateTime());
        // returnTime fills the last parameter, 72. The index count here must match the other
        // overload exactly.
        stmt.bindLong(72, entity.getReturnTime());
    }

    /**
     * The key column is ordinal 0, so it is read at offset+0. A NULL column gives a null key
     * instead of the 0 that getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Item from the cursor row whose Item columns start at offset. The same code
     * therefore reads Item columns that sit after other columns in a wider, joined cursor.
     */
    @Override
    public Item readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the Item constructor's
        // parameter order exactly. Boxed fields are guarded by isNull, because getLong, getDouble
        // and getInt return primitives and cannot express NULL.
        Item entity = new Item(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoid
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // _id
            cursor.getLong(offset + 2), // ItemId
            cursor.getLong(offset + 3), // goodsId
            cursor.getLong(offset + 4), // oid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // orderNum
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // sid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // categoryId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // itemSource
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // goodsName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // goodsImg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // categoryName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // groupName
            cursor.getDouble(offset + 13), // originalPrice
            cursor.getDouble(offset + 14), // buyPrice
            cursor.getDouble(offset + 15), // memberPrice
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // temp_price
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // discount
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // itemPromotionPrice
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // originalPropPrice
            cursor.getDouble(offset + 20), // propPrice
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // promotion_records_json
            cursor.getInt(offset + 22), // isPackageGoods
            cursor.getInt(offset + 23), // isWeight
            cursor.getInt(offset + 24), // isBack
            cursor.getInt(offset + 25), // isAdd
            cursor.getInt(offset + 26), // noMemberPrice
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // is_location
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // standBy
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // status
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // payStatus
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // isRecord
            cursor.getInt(offset + 32), // promotionType
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // isStore
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // isEstimate
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // productionStatus
            cursor.getInt(offset + 36), // isPrint
            cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37), // isFrontPrint
            cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38), // isTransFerPrint
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // type
            cursor.getInt(offset + 40), // isMultiSpec
            cursor.getDouble(offset + 41), // buyConut
            cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42), // buyAllConut
            cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43), // backConut
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // propdesc
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // goodsDesc
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // reason
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // goodsRemark
            cursor.getInt(offset + 48), // num
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // tpFoodId
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // batchNo
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // printType
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // cupboardNum
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // cupboardNumList
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // employeeJobNum
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // employeeJobName
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // employeeJobId
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // employeeJobType
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // voucherDetailId
            cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59), // voucher
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // itemGuid
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // unit_name
            cursor.getDouble(offset + 62), // bag_count
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // memberPromotionDesc
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // relationId
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // relRelationId
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // tableId
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // tableName
            cursor.getInt(offset + 68), // ruleType
            cursor.getShort(offset + 69) != 0, // isRuleTarget
            cursor.getLong(offset + 70), // createTime
            cursor.getLong(offset + 71) // returnTime
        );
        // Returns the freshly built instance; this method does not look up or reuse any existing
        // Item.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing Item from the cursor, in ordinal order, instead of
     * allocating a new one. A NULL in a nullable column sets the field to null, so earlier values
     * never survive the reload.
     */
    @Override
    public void readEntity(Cursor cursor, Item entity, int offset) {
        // autoid is reset from the row too, so after the call the entity's key matches the row it
        // was read from.
        entity.setAutoid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Primitive columns are read without an isNull check because createTable declares them NOT
        // NULL.
        entity.setItemId(cursor.getLong(offset + 2));
        entity.setGoodsId(cursor.getLong(offset + 3));
        entity.setOid(cursor.getLong(offset + 4));
        entity.setOrderNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemSource(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setGoodsName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGoodsImg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCategoryName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGroupName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOriginalPrice(cursor.getDouble(offset + 13));
        entity.setBuyPrice(cursor.getDouble(offset + 14));
        entity.setMemberPrice(cursor.getDouble(offset + 15));
        // Nullable REAL columns go through isNull first, so temp_price becomes null rather than
        // 0.0 when the column is NULL.
        entity.setTemp_price(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setDiscount(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setItemPromotionPrice(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setOriginalPropPrice(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setPropPrice(cursor.getDouble(offset + 20));
        entity.setPromotion_records_json(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsPackageGoods(cursor.getInt(offset + 22));
        entity.setIsWeight(cursor.getInt(offset + 23));
        entity.setIsBack(cursor.getInt(offset + 24));
        entity.setIsAdd(cursor.getInt(offset + 25));
        entity.setNoMemberPrice(cursor.getInt(offset + 26));
        entity.setIs_location(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setStandBy(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setStatus(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setPayStatus(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setIsRecord(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setPromotionType(cursor.getInt(offset + 32));
        entity.setIsStore(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setIsEstimate(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setProductionStatus(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIsPrint(cursor.getInt(offset + 36));
        entity.setIsFrontPrint(cursor.isNull(offset + 37) ? null : cursor.getInt(offset + 37));
        entity.setIsTransFerPrint(cursor.isNull(offset + 38) ? null : cursor.getInt(offset + 38));
        entity.setType(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIsMultiSpec(cursor.getInt(offset + 40));
        entity.setBuyConut(cursor.getDouble(offset + 41));
        entity.setBuyAllConut(cursor.isNull(offset + 42) ? null : cursor.getDouble(offset + 42));
        entity.setBackConut(cursor.isNull(offset + 43) ? null : cursor.getDouble(offset + 43));
        entity.setPropdesc(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setGoodsDesc(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setReason(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setGoodsRemark(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        // num is read as a plain int because its column is NOT NULL.
        entity.setNum(cursor.getInt(offset + 48));
        entity.setTpFoodId(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setBatchNo(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setPrintType(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setCupboardNum(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setCupboardNumList(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setEmployeeJobNum(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setEmployeeJobName(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setEmployeeJobId(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setEmployeeJobType(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setVoucherDetailId(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setVoucher(cursor.isNull(offset + 59) ? null : cursor.getInt(offset + 59));
        entity.setItemGuid(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setUnit_name(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // bag_count is a NOT NULL REAL column, read directly with getDouble.
        entity.setBag_count(cursor.getDouble(offset + 62));
        entity.setMemberPromotionDesc(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setRelationId(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setRelRelationId(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setTableId(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setTableName(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setRuleType(cursor.getInt(offset + 68));
        // Any non-zero stored value maps to true. For example, 1 gives true and 0 gives false,
        // mirroring how bindValues writes 1L or 0L.
        entity.setIsRuleTarget(cursor.getShort(offset + 69) != 0);
        entity.setCreateTime(cursor.getLong(offset + 70));
        // returnTime is the last column, offset+71. A new column must be read here at the next
        // offset, matching its ordinal.
        entity.setReturnTime(cursor.getLong(offset + 71));
     }
    
    /**
     * Called with the row id SQLite returned for the insert, which for an INTEGER PRIMARY KEY
     * table equals the "_id" value. For example, inserting an Item with a null autoid that SQLite
     * stores as row 15 leaves the entity with autoid 15, and 15 is returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(Item entity, long rowId) {
        entity.setAutoid(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity and for an Item not yet inserted, since autoid is then still
     * null.
     */
    @Override
    public Long getKey(Item entity) {
        if(entity != null) {
            return entity.getAutoid();
        } else {
            return null;
        }
    }

    /**
     * True once autoid holds a value, from an insert or a read. Unlike getKey, it calls getAutoid
     * directly, so the entity passed in must be non-null.
     */
    @Override    
    public boolean hasKey(Item entity) {
        return entity.getAutoid() != null;
    }

    /**
     * Returning true lets greenDAO's update and save paths write changes back to existing rows,
     * looking them up by the autoid key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
