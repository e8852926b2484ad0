/*
 * Defines the greenDAO schema entry point for this package: a single version number, static
 * helpers that create or drop every entity table, open helpers that hook those helpers into the
 * Android SQLite open lifecycle, and a master object that registers each DAO class and hands out
 * sessions. Control flows from an open helper, which opens or creates the database file and calls
 * onCreate or onUpgrade as the stored version requires. The resulting Database then goes to the
 * DaoMaster constructor, which fills the shared DAO config map. Each newSession call reuses that
 * database and map. The three DAO lists (create, drop, register) run in the same order, and an
 * entity needs an entry in all three to be usable end to end.
 */
package greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 7420): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The version the open helpers pass to the SQLite open helper, which compares it with the
     * version stored in the database file. If a device holds 7419 and this is 7420, opening the
     * database calls onUpgrade(db, 7419, 7420). A fresh file calls onCreate instead. Raising this
     * number is what makes installed databases pick up schema changes.
     */
    public static final int SCHEMA_VERSION = 7420;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO issues its own CREATE TABLE statement on the given database, one table after
        // another. With ifNotExists false, a table that already exists makes the statement fail.
        // With true, existing tables are left as they are and only missing ones are added. Nothing
        // here wraps the calls in a transaction, so a failure part way leaves the earlier tables
        // in place.
        GoodsSpecificationEtyDao.createTable(db, ifNotExists);
        AiRecognitionImageModelDao.createTable(db, ifNotExists);
        BarCounterDao.createTable(db, ifNotExists);
        BarDocumentDao.createTable(db, ifNotExists);
        BarDocumentItemDao.createTable(db, ifNotExists);
        BarGoodsDao.createTable(db, ifNotExists);
        BoxCupboardOrderRecordDao.createTable(db, ifNotExists);
        BoxOrderOperationRecordDao.createTable(db, ifNotExists);
        BoxPrintConfigDao.createTable(db, ifNotExists);
        BoxPrintPrinterDao.createTable(db, ifNotExists);
        BoxPrintTaskDao.createTable(db, ifNotExists);
        BoxShopCauseDao.createTable(db, ifNotExists);
        BusinessSettingDao.createTable(db, ifNotExists);
        CallMessageDao.createTable(db, ifNotExists);
        CampaignVoucherEtyDao.createTable(db, ifNotExists);
        ChangeGoodsAiDao.createTable(db, ifNotExists);
        ChargeRecordDao.createTable(db, ifNotExists);
        ClientDao.createTable(db, ifNotExists);
        CloudLoginMessageDao.createTable(db, ifNotExists);
        ConfigXmlDao.createTable(db, ifNotExists);
        CreditAccountDao.createTable(db, ifNotExists);
        CreditDebtorDao.createTable(db, ifNotExists);
        CurrentPromotionDao.createTable(db, ifNotExists);
        DiningAreaDao.createTable(db, ifNotExists);
        ElectronicsPayModeEtyDao.createTable(db, ifNotExists);
        EmployeeDao.createTable(db, ifNotExists);
        GoodDefaultRequireDao.createTable(db, ifNotExists);
        GoodsCookingEtyDao.createTable(db, ifNotExists);
        GoodsEstimateEtyDao.createTable(db, ifNotExists);
        GoodsListEntityDao.createTable(db, ifNotExists);
        GoodsLockEtyDao.createTable(db, ifNotExists);
        GoodsPrivatePropEtyDao.createTable(db, ifNotExists);
        GoodsPropEtyDao.createTable(db, ifNotExists);
        GoodTemporaryDao.createTable(db, ifNotExists);
        GroupPackageItemDao.createTable(db, ifNotExists);
        GroupPackageItemPropDao.createTable(db, ifNotExists);
        GroupSortEtyDao.createTable(db, ifNotExists);
        GroupSortGoodsEtyDao.createTable(db, ifNotExists);
        HandoverRecordDao.createTable(db, ifNotExists);
        ItemDao.createTable(db, ifNotExists);
        ItemCookEtyDao.createTable(db, ifNotExists);
        ItemPromotionRecordEntityDao.createTable(db, ifNotExists);
        ItemPropDao.createTable(db, ifNotExists);
        KoubeiOrderPrintTaskDao.createTable(db, ifNotExists);
        LineUpConfigDao.createTable(db, ifNotExists);
        ListingPromotionDao.createTable(db, ifNotExists);
        LocalPermissionBeanDao.createTable(db, ifNotExists);
        MachineDetailDao.createTable(db, ifNotExists);
        MeiTuanCouponDao.createTable(db, ifNotExists);
        MemberInfoDao.createTable(db, ifNotExists);
        MemberVoucherEtyDao.createTable(db, ifNotExists);
        MessageCenterDao.createTable(db, ifNotExists);
        NetworkRequestRecordingDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        OnlinePrintConfigDao.createTable(db, ifNotExists);
        OnlineScanPrintConfigDao.createTable(db, ifNotExists);
        OrderDao.createTable(db, ifNotExists);
        OrderDetailForKoubeiDao.createTable(db, ifNotExists);
        OrderExtendDao.createTable(db, ifNotExists);
        OrderOuterDao.createTable(db, ifNotExists);
        OrderPayDetailEtyDao.createTable(db, ifNotExists);
        OrderPayHZUnitedBankDao.createTable(db, ifNotExists);
        OrderPromotionRecordEntityDao.createTable(db, ifNotExists);
        OrderPromotionRuleListDao.createTable(db, ifNotExists);
        OrderReserveTableDao.createTable(db, ifNotExists);
        OrderReserveTableMessageDao.createTable(db, ifNotExists);
        OrderSourceDao.createTable(db, ifNotExists);
        PackageGoodsDao.createTable(db, ifNotExists);
        PackageGoodsReplaceDao.createTable(db, ifNotExists);
        PayModeEtyDao.createTable(db, ifNotExists);
        PermissionBeanDao.createTable(db, ifNotExists);
        PhysicalCardLevelDao.createTable(db, ifNotExists);
        PreferentialAmountDao.createTable(db, ifNotExists);
        PropCategroesDao.createTable(db, ifNotExists);
        PropListEntityDao.createTable(db, ifNotExists);
        PropTypeDao.createTable(db, ifNotExists);
        ReceiptFieldDao.createTable(db, ifNotExists);
        ReceiptGoodsColumnDao.createTable(db, ifNotExists);
        ReceiptGoodsDetailDao.createTable(db, ifNotExists);
        ReceiptGvBeanDao.createTable(db, ifNotExists);
        ReceiptTemplateEtyDao.createTable(db, ifNotExists);
        RechargeRuleDao.createTable(db, ifNotExists);
        RefundMessageEtyDao.createTable(db, ifNotExists);
        RelativeBarMachineDao.createTable(db, ifNotExists);
        RelativeOrderDao.createTable(db, ifNotExists);
        RelativePromotionDao.createTable(db, ifNotExists);
        RelativeReserveTableDao.createTable(db, ifNotExists);
        RelMachineDiningAreaDao.createTable(db, ifNotExists);
        ReserveConfigDao.createTable(db, ifNotExists);
        ReverseCheckoutDao.createTable(db, ifNotExists);
        RoleBeanDao.createTable(db, ifNotExists);
        RuleListEntityDao.createTable(db, ifNotExists);
        SafetyCardEtyDao.createTable(db, ifNotExists);
        ScanOrderPrintTaskDao.createTable(db, ifNotExists);
        ShiftingRecordDao.createTable(db, ifNotExists);
        ShopDeviceDao.createTable(db, ifNotExists);
        ShopperDetailDao.createTable(db, ifNotExists);
        SizePromotionDao.createTable(db, ifNotExists);
        SmartBoxDao.createTable(db, ifNotExists);
        SortPromotionDao.createTable(db, ifNotExists);
        STestDao.createTable(db, ifNotExists);
        StoreEtyDao.createTable(db, ifNotExists);
        SyncDataInfoDao.createTable(db, ifNotExists);
        SystemGoodsDao.createTable(db, ifNotExists);
        TableServiceChargeEtyDao.createTable(db, ifNotExists);
        TableTypeDao.createTable(db, ifNotExists);
        Tb_dateDao.createTable(db, ifNotExists);
        UploadExceptionInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        ViceDeviceBindDao.createTable(db, ifNotExists);
        ViceDeviceInfoDao.createTable(db, ifNotExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable database is what triggers the SQLite open lifecycle. A new file
        // runs onCreate, which builds every table, and an older stored version runs
        // DevOpenHelper.onUpgrade, which wipes every table. The helper is a local that this method
        // does not keep.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // The master registers every DAO class against this database, so the session below can
        // reach any entity table.
        DaoMaster daoMaster = new DaoMaster(db);
        // Uses the default session type, which is the Session identity scope chosen by the
        // no-argument newSession at the end of this class.
        return daoMaster.newSession();
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables DAO for DAO. With ifExists true, each DAO issues DROP TABLE IF
        // EXISTS, so a table missing from an older schema is skipped instead of raising an error.
        // With false, the first missing table stops the sequence, and the tables dropped before it
        // stay dropped.
        GoodsSpecificationEtyDao.dropTable(db, ifExists);
        AiRecognitionImageModelDao.dropTable(db, ifExists);
        BarCounterDao.dropTable(db, ifExists);
        BarDocumentDao.dropTable(db, ifExists);
        BarDocumentItemDao.dropTable(db, ifExists);
        BarGoodsDao.dropTable(db, ifExists);
        BoxCupboardOrderRecordDao.dropTable(db, ifExists);
        BoxOrderOperationRecordDao.dropTable(db, ifExists);
        BoxPrintConfigDao.dropTable(db, ifExists);
        BoxPrintPrinterDao.dropTable(db, ifExists);
        BoxPrintTaskDao.dropTable(db, ifExists);
        BoxShopCauseDao.dropTable(db, ifExists);
        BusinessSettingDao.dropTable(db, ifExists);
        CallMessageDao.dropTable(db, ifExists);
        CampaignVoucherEtyDao.dropTable(db, ifExists);
        ChangeGoodsAiDao.dropTable(db, ifExists);
        ChargeRecordDao.dropTable(db, ifExists);
        ClientDao.dropTable(db, ifExists);
        CloudLoginMessageDao.dropTable(db, ifExists);
        ConfigXmlDao.dropTable(db, ifExists);
        CreditAccountDao.dropTable(db, ifExists);
        CreditDebtorDao.dropTable(db, ifExists);
        CurrentPromotionDao.dropTable(db, ifExists);
        DiningAreaDao.dropTable(db, ifExists);
        ElectronicsPayModeEtyDao.dropTable(db, ifExists);
        EmployeeDao.dropTable(db, ifExists);
        GoodDefaultRequireDao.dropTable(db, ifExists);
        GoodsCookingEtyDao.dropTable(db, ifExists);
        GoodsEstimateEtyDao.dropTable(db, ifExists);
        GoodsListEntityDao.dropTable(db, ifExists);
        GoodsLockEtyDao.dropTable(db, ifExists);
        GoodsPrivatePropEtyDao.dropTable(db, ifExists);
        GoodsPropEtyDao.dropTable(db, ifExists);
        GoodTemporaryDao.dropTable(db, ifExists);
        GroupPackageItemDao.dropTable(db, ifExists);
        GroupPackageItemPropDao.dropTable(db, ifExists);
        GroupSortEtyDao.dropTable(db, ifExists);
        GroupSortGoodsEtyDao.dropTable(db, ifExists);
        HandoverRecordDao.dropTable(db, ifExists);
        ItemDao.dropTable(db, ifExists);
        ItemCookEtyDao.dropTable(db, ifExists);
        ItemPromotionRecordEntityDao.dropTable(db, ifExists);
        ItemPropDao.dropTable(db, ifExists);
        KoubeiOrderPrintTaskDao.dropTable(db, ifExists);
        LineUpConfigDao.dropTable(db, ifExists);
        ListingPromotionDao.dropTable(db, ifExists);
        LocalPermissionBeanDao.dropTable(db, ifExists);
        MachineDetailDao.dropTable(db, ifExists);
        MeiTuanCouponDao.dropTable(db, ifExists);
        MemberInfoDao.dropTable(db, ifExists);
        MemberVoucherEtyDao.dropTable(db, ifExists);
        MessageCenterDao.dropTable(db, ifExists);
        NetworkRequestRecordingDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        OnlinePrintConfigDao.dropTable(db, ifExists);
        OnlineScanPrintConfigDao.dropTable(db, ifExists);
        OrderDao.dropTable(db, ifExists);
        OrderDetailForKoubeiDao.dropTable(db, ifExists);
        OrderExtendDao.dropTable(db, ifExists);
        OrderOuterDao.dropTable(db, ifExists);
        OrderPayDetailEtyDao.dropTable(db, ifExists);
        OrderPayHZUnitedBankDao.dropTable(db, ifExists);
        OrderPromotionRecordEntityDao.dropTable(db, ifExists);
        OrderPromotionRuleListDao.dropTable(db, ifExists);
        OrderReserveTableDao.dropTable(db, ifExists);
        OrderReserveTableMessageDao.dropTable(db, ifExists);
        OrderSourceDao.dropTable(db, ifExists);
        PackageGoodsDao.dropTable(db, ifExists);
        PackageGoodsReplaceDao.dropTable(db, ifExists);
        PayModeEtyDao.dropTable(db, ifExists);
        PermissionBeanDao.dropTable(db, ifExists);
        PhysicalCardLevelDao.dropTable(db, ifExists);
        PreferentialAmountDao.dropTable(db, ifExists);
        PropCategroesDao.dropTable(db, ifExists);
        PropListEntityDao.dropTable(db, ifExists);
        PropTypeDao.dropTable(db, ifExists);
        ReceiptFieldDao.dropTable(db, ifExists);
        ReceiptGoodsColumnDao.dropTable(db, ifExists);
        ReceiptGoodsDetailDao.dropTable(db, ifExists);
        ReceiptGvBeanDao.dropTable(db, ifExists);
        ReceiptTemplateEtyDao.dropTable(db, ifExists);
        RechargeRuleDao.dropTable(db, ifExists);
        RefundMessageEtyDao.dropTable(db, ifExists);
        RelativeBarMachineDao.dropTable(db, ifExists);
        RelativeOrderDao.dropTable(db, ifExists);
        RelativePromotionDao.dropTable(db, ifExists);
        RelativeReserveTableDao.dropTable(db, ifExists);
        RelMachineDiningAreaDao.dropTable(db, ifExists);
        ReserveConfigDao.dropTable(db, ifExists);
        ReverseCheckoutDao.dropTable(db, ifExists);
        RoleBeanDao.dropTable(db, ifExists);
        RuleListEntityDao.dropTable(db, ifExists);
        SafetyCardEtyDao.dropTable(db, ifExists);
        ScanOrderPrintTaskDao.dropTable(db, ifExists);
        ShiftingRecordDao.dropTable(db, ifExists);
        ShopDeviceDao.dropTable(db, ifExists);
        ShopperDetailDao.dropTable(db, ifExists);
        SizePromotionDao.dropTable(db, ifExists);
        SmartBoxDao.dropTable(db, ifExists);
        SortPromotionDao.dropTable(db, ifExists);
        STestDao.dropTable(db, ifExists);
        StoreEtyDao.dropTable(db, ifExists);
        SyncDataInfoDao.dropTable(db, ifExists);
        SystemGoodsDao.dropTable(db, ifExists);
        TableServiceChargeEtyDao.dropTable(db, ifExists);
        TableTypeDao.dropTable(db, ifExists);
        Tb_dateDao.dropTable(db, ifExists);
        UploadExceptionInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        ViceDeviceBindDao.dropTable(db, ifExists);
        ViceDeviceInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * Base helper that ties SCHEMA_VERSION to the SQLite open lifecycle and builds the full schema
     * on first creation. It is abstract, and upgrade handling is left to subclasses, as
     * DevOpenHelper shows by dropping and recreating everything.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Passes SCHEMA_VERSION so every helper built from this class checks the file against
            // the same number that DaoMaster records.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Same as the two-argument form but forwards a custom cursor factory to the underlying
            // SQLite helper.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Logged under the tag "greenDAO" so creation of a new database file can be spotted in
            // logcat.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a database that has no tables yet. A
            // plain CREATE TABLE is enough there, and if it fails it points to an unexpected
            // pre-existing table rather than hiding one.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Builds a helper whose upgrade path deletes all stored data, which is what newDevSession
         * relies on.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Cursor-factory variant of the same destructive helper.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The log line records both versions. Opening a 7419 file with this 7420 build, for
            // example, prints "Upgrading schema from version 7419 to 7420 by dropping all tables".
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true so tables that the old schema lacked do not abort the drop. Every row in
            // every entity table is lost here, and no data is carried across versions.
            dropAllTables(db, true);
            // Rebuilds the full current schema through the same path as a fresh install. This
            // works with ifNotExists false only because the drop above has already removed every
            // table.
            onCreate(db);
        }
    }

    /**
     * Accepts a raw framework database by wrapping it in greenDAO's StandardDatabase adapter and
     * delegating to the Database constructor. DAO registration therefore lives in one place only.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Registers each DAO class so that the inherited config map has an entry for every entity
     * before any session is created. The base class constructor must run first, since it stores
     * the database and version that the configs and sessions use.
     */
    public DaoMaster(Database db) {
        // Stores the database and SCHEMA_VERSION in AbstractDaoMaster. This records the version
        // without running any migration, because upgrades happen only through an open helper.
        super(db, SCHEMA_VERSION);
        // In greenDAO, registerDaoClass builds a DaoConfig for the class, holding its table name
        // and column properties, and puts it into daoConfigMap keyed by the DAO class. A DAO
        // missing from this list has no config here even if its table exists.
        registerDaoClass(GoodsSpecificationEtyDao.class);
        registerDaoClass(AiRecognitionImageModelDao.class);
        registerDaoClass(BarCounterDao.class);
        registerDaoClass(BarDocumentDao.class);
        registerDaoClass(BarDocumentItemDao.class);
        registerDaoClass(BarGoodsDao.class);
        registerDaoClass(BoxCupboardOrderRecordDao.class);
        registerDaoClass(BoxOrderOperationRecordDao.class);
        registerDaoClass(BoxPrintConfigDao.class);
        registerDaoClass(BoxPrintPrinterDao.class);
        registerDaoClass(BoxPrintTaskDao.class);
        registerDaoClass(BoxShopCauseDao.class);
        registerDaoClass(BusinessSettingDao.class);
        registerDaoClass(CallMessageDao.class);
        registerDaoClass(CampaignVoucherEtyDao.class);
        registerDaoClass(ChangeGoodsAiDao.class);
        registerDaoClass(ChargeRecordDao.class);
        registerDaoClass(ClientDao.class);
        registerDaoClass(CloudLoginMessageDao.class);
        registerDaoClass(ConfigXmlDao.class);
        registerDaoClass(CreditAccountDao.class);
        registerDaoClass(CreditDebtorDao.class);
        registerDaoClass(CurrentPromotionDao.class);
        registerDaoClass(DiningAreaDao.class);
        registerDaoClass(ElectronicsPayModeEtyDao.class);
        registerDaoClass(EmployeeDao.class);
        registerDaoClass(GoodDefaultRequireDao.class);
        registerDaoClass(GoodsCookingEtyDao.class);
        registerDaoClass(GoodsEstimateEtyDao.class);
        registerDaoClass(GoodsListEntityDao.class);
        registerDaoClass(GoodsLockEtyDao.class);
        registerDaoClass(GoodsPrivatePropEtyDao.class);
        registerDaoClass(GoodsPropEtyDao.class);
        registerDaoClass(GoodTemporaryDao.class);
        registerDaoClass(GroupPackageItemDao.class);
        registerDaoClass(GroupPackageItemPropDao.class);
        registerDaoClass(GroupSortEtyDao.class);
        registerDaoClass(GroupSortGoodsEtyDao.class);
        registerDaoClass(HandoverRecordDao.class);
        registerDaoClass(ItemDao.class);
        registerDaoClass(ItemCookEtyDao.class);
        registerDaoClass(ItemPromotionRecordEntityDao.class);
        registerDaoClass(ItemPropDao.class);
        registerDaoClass(KoubeiOrderPrintTaskDao.class);
        registerDaoClass(LineUpConfigDao.class);
        registerDaoClass(ListingPromotionDao.class);
        registerDaoClass(LocalPermissionBeanDao.class);
        registerDaoClass(MachineDetailDao.class);
        registerDaoClass(MeiTuanCouponDao.class);
        registerDaoClass(MemberInfoDao.class);
        registerDaoClass(MemberVoucherEtyDao.class);
        registerDaoClass(MessageCenterDao.class);
        registerDaoClass(NetworkRequestRecordingDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(OnlinePrintConfigDao.class);
        registerDaoClass(OnlineScanPrintConfigDao.class);
        registerDaoClass(OrderDao.class);
        registerDaoClass(OrderDetailForKoubeiDao.class);
        registerDaoClass(OrderExtendDao.class);
        registerDaoClass(OrderOuterDao.class);
        registerDaoClass(OrderPayDetailEtyDao.class);
        registerDaoClass(OrderPayHZUnitedBankDao.class);
        registerDaoClass(OrderPromotionRecordEntityDao.class);
        registerDaoClass(OrderPromotionRuleListDao.class);
        registerDaoClass(OrderReserveTableDao.class);
        registerDaoClass(OrderReserveTableMessageDao.class);
        registerDaoClass(OrderSourceDao.class);
        registerDaoClass(PackageGoodsDao.class);
        registerDaoClass(PackageGoodsReplaceDao.class);
        registerDaoClass(PayModeEtyDao.class);
        registerDaoClass(PermissionBeanDao.class);
        registerDaoClass(PhysicalCardLevelDao.class);
        registerDaoClass(PreferentialAmountDao.class);
        registerDaoClass(PropCategroesDao.class);
        registerDaoClass(PropListEntityDao.class);
        registerDaoClass(PropTypeDao.class);
        registerDaoClass(ReceiptFieldDao.class);
        registerDaoClass(ReceiptGoodsColumnDao.class);
        registerDaoClass(ReceiptGoodsDetailDao.class);
        registerDaoClass(ReceiptGvBeanDao.class);
        registerDaoClass(ReceiptTemplateEtyDao.class);
        registerDaoClass(RechargeRuleDao.class);
        registerDaoClass(RefundMessageEtyDao.class);
        registerDaoClass(RelativeBarMachineDao.class);
        registerDaoClass(RelativeOrderDao.class);
        registerDaoClass(RelativePromotionDao.class);
        registerDaoClass(RelativeReserveTableDao.class);
        registerDaoClass(RelMachineDiningAreaDao.class);
        registerDaoClass(ReserveConfigDao.class);
        registerDaoClass(ReverseCheckoutDao.class);
        registerDaoClass(RoleBeanDao.class);
        registerDaoClass(RuleListEntityDao.class);
        registerDaoClass(SafetyCardEtyDao.class);
        registerDaoClass(ScanOrderPrintTaskDao.class);
        registerDaoClass(ShiftingRecordDao.class);
        registerDaoClass(ShopDeviceDao.class);
        registerDaoClass(ShopperDetailDao.class);
        registerDaoClass(SizePromotionDao.class);
        registerDaoClass(SmartBoxDao.class);
        registerDaoClass(SortPromotionDao.class);
        registerDaoClass(STestDao.class);
        registerDaoClass(StoreEtyDao.class);
        registerDaoClass(SyncDataInfoDao.class);
        registerDaoClass(SystemGoodsDao.class);
        registerDaoClass(TableServiceChargeEtyDao.class);
        registerDaoClass(TableTypeDao.class);
        registerDaoClass(Tb_dateDao.class);
        registerDaoClass(UploadExceptionInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(ViceDeviceBindDao.class);
        // Last registration. The map is complete once the constructor returns, and both newSession
        // methods read it without changing it.
        registerDaoClass(ViceDeviceInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Uses the Session identity scope. Within one session, loading the same row twice returns
        // the same cached entity object rather than a fresh copy. The database and config map are
        // shared by every session made from this master.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope. IdentityScopeType.None, for example, turns off
        // the per-session entity cache, so each load builds a new object. The database and config
        // map are the same ones that the default newSession passes.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
