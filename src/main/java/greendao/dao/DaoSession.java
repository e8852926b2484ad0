/*
 * Builds one database session that owns a DAO for each of the 111 entity classes handled here. The
 * constructor runs in three fixed phases. First it copies each DAO's template DaoConfig out of the
 * supplied map and gives the copy an identity scope of the requested type. Then it builds each DAO
 * over its copy, with a back reference to this session. Finally it registers each DAO under its
 * entity class so that greenDAO's generic session methods can find it. clear() empties every scope
 * through the same config objects, and the getters hand out the DAO instances fixed at
 * construction.
 */
package greendao.dao;

import com.ixdenex.base.bean.gooddefault.GoodsSpecificationEty;

import calsavel.bean.AiRecognitionImageModel;
import calsavel.bean.BarCounter;
import calsavel.bean.BarDocument;
import calsavel.bean.BarDocumentItem;
import calsavel.bean.BarGoods;
import calsavel.bean.BoxCupboardOrderRecord;
import calsavel.bean.BoxOrderOperationRecord;
import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.BoxPrintTask;
import calsavel.bean.BoxShopCause;
import calsavel.bean.BusinessSetting;
import calsavel.bean.CallMessage;
import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.ChangeGoodsAi;
import calsavel.bean.ChargeRecord;
import calsavel.bean.Client;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.DiningArea;
import calsavel.bean.ElectronicsPayModeEty;
import calsavel.bean.Employee;
import calsavel.bean.GoodDefaultRequire;
import calsavel.bean.GoodTemporary;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.GoodsPrivatePropEty;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.GroupSortEty;
import calsavel.bean.GroupSortGoodsEty;
import calsavel.bean.HandoverRecord;
import calsavel.bean.Item;
import calsavel.bean.ItemCookEty;
import calsavel.bean.ItemPromotionRecordEntity;
import calsavel.bean.ItemProp;
import calsavel.bean.KoubeiOrderPrintTask;
import calsavel.bean.LineUpConfig;
import calsavel.bean.ListingPromotion;
import calsavel.bean.LocalPermissionBean;
import calsavel.bean.MachineDetail;
import calsavel.bean.MeiTuanCoupon;
import calsavel.bean.MemberInfo;
import calsavel.bean.MemberVoucherEty;
import calsavel.bean.MessageCenter;
import calsavel.bean.NetworkRequestRecording;
import calsavel.bean.Notice;
import calsavel.bean.OnlinePrintConfig;
import calsavel.bean.OnlineScanPrintConfig;
import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;
import calsavel.bean.OrderExtend;
import calsavel.bean.OrderOuter;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPayHZUnitedBank;
import calsavel.bean.OrderPromotionRecordEntity;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.OrderReserveTableMessage;
import calsavel.bean.OrderSource;
import calsavel.bean.PackageGoods;
import calsavel.bean.PackageGoodsReplace;
import calsavel.bean.PayModeEty;
import calsavel.bean.PermissionBean;
import calsavel.bean.PhysicalCardLevel;
import calsavel.bean.PreferentialAmount;
import calsavel.bean.PropCategroes;
import calsavel.bean.PropListEntity;
import calsavel.bean.PropType;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptGoodsDetail;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptTemplateEty;
import calsavel.bean.RechargeRule;
import calsavel.bean.RefundMessageEty;
import calsavel.bean.RelMachineDiningArea;
import calsavel.bean.RelativeBarMachine;
import calsavel.bean.RelativeOrder;
import calsavel.bean.RelativePromotion;
import calsavel.bean.RelativeReserveTable;
import calsavel.bean.ReserveConfig;
import calsavel.bean.ReverseCheckout;
import calsavel.bean.RoleBean;
import calsavel.bean.RuleListEntity;
import calsavel.bean.STest;
import calsavel.bean.SafetyCardEty;
import calsavel.bean.ScanOrderPrintTask;
import calsavel.bean.ShiftingRecord;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;
import calsavel.bean.SizePromotion;
import calsavel.bean.SmartBox;
import calsavel.bean.SortPromotion;
import calsavel.bean.StoreEty;
import calsavel.bean.SyncDataInfo;
import calsavel.bean.SystemGoods;
import calsavel.bean.TableServiceChargeEty;
import calsavel.bean.TableType;
import calsavel.bean.Tb_date;
import calsavel.bean.UploadExceptionInfo;
import calsavel.bean.UserInfo;
import calsavel.bean.ViceDeviceBind;
import calsavel.bean.ViceDeviceInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extends greenDAO's AbstractDaoSession, which holds the Database passed to super and the map from
 * entity class to DAO that registerDao fills. Every field is final and assigned once in the
 * constructor, so the set of DAOs is fixed for the life of the session. Adding an entity means
 * adding seven things: a config field, a DAO field, a clone-and-scope step, a construction, a
 * registration, a clearIdentityScope call and a getter.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config field holds this session's own copy of one DAO's table metadata, plus the
     * identity scope created for it, rather than the template from the constructor's map. The DAO
     * built over the copy reads it, and clear() reaches the scope through this field, so the field
     * and its DAO always refer to the same config object.
     */
    private final DaoConfig goodsSpecificationEtyDaoConfig;
    /**
     * From here the fields follow the case-insensitive alphabetical order of the entity names,
     * which is why goodTemporary sits after goodsPropEty and sTest after sortPromotion.
     * GoodsSpecificationEty above is the one entry out of that order. The order has no effect on
     * behaviour, because each config is reached only through its own field.
     */
    private final DaoConfig aiRecognitionImageModelDaoConfig;
    private final DaoConfig barCounterDaoConfig;
    private final DaoConfig barDocumentDaoConfig;
    private final DaoConfig barDocumentItemDaoConfig;
    private final DaoConfig barGoodsDaoConfig;
    private final DaoConfig boxCupboardOrderRecordDaoConfig;
    private final DaoConfig boxOrderOperationRecordDaoConfig;
    private final DaoConfig boxPrintConfigDaoConfig;
    private final DaoConfig boxPrintPrinterDaoConfig;
    private final DaoConfig boxPrintTaskDaoConfig;
    private final DaoConfig boxShopCauseDaoConfig;
    private final DaoConfig businessSettingDaoConfig;
    private final DaoConfig callMessageDaoConfig;
    private final DaoConfig campaignVoucherEtyDaoConfig;
    private final DaoConfig changeGoodsAiDaoConfig;
    private final DaoConfig chargeRecordDaoConfig;
    private final DaoConfig clientDaoConfig;
    private final DaoConfig cloudLoginMessageDaoConfig;
    private final DaoConfig configXmlDaoConfig;
    private final DaoConfig creditAccountDaoConfig;
    private final DaoConfig creditDebtorDaoConfig;
    private final DaoConfig currentPromotionDaoConfig;
    private final DaoConfig diningAreaDaoConfig;
    private final DaoConfig electronicsPayModeEtyDaoConfig;
    private final DaoConfig employeeDaoConfig;
    private final DaoConfig goodDefaultRequireDaoConfig;
    private final DaoConfig goodsCookingEtyDaoConfig;
    private final DaoConfig goodsEstimateEtyDaoConfig;
    private final DaoConfig goodsListEntityDaoConfig;
    private final DaoConfig goodsLockEtyDaoConfig;
    private final DaoConfig goodsPrivatePropEtyDaoConfig;
    private final DaoConfig goodsPropEtyDaoConfig;
    private final DaoConfig goodTemporaryDaoConfig;
    private final DaoConfig groupPackageItemDaoConfig;
    private final DaoConfig groupPackageItemPropDaoConfig;
    private final DaoConfig groupSortEtyDaoConfig;
    private final DaoConfig groupSortGoodsEtyDaoConfig;
    private final DaoConfig handoverRecordDaoConfig;
    private final DaoConfig itemDaoConfig;
    private final DaoConfig itemCookEtyDaoConfig;
    private final DaoConfig itemPromotionRecordEntityDaoConfig;
    private final DaoConfig itemPropDaoConfig;
    private final DaoConfig koubeiOrderPrintTaskDaoConfig;
    private final DaoConfig lineUpConfigDaoConfig;
    private final DaoConfig listingPromotionDaoConfig;
    private final DaoConfig localPermissionBeanDaoConfig;
    private final DaoConfig machineDetailDaoConfig;
    private final DaoConfig meiTuanCouponDaoConfig;
    private final DaoConfig memberInfoDaoConfig;
    private final DaoConfig memberVoucherEtyDaoConfig;
    private final DaoConfig messageCenterDaoConfig;
    private final DaoConfig networkRequestRecordingDaoConfig;
    private final DaoConfig noticeDaoConfig;
    private final DaoConfig onlinePrintConfigDaoConfig;
    private final DaoConfig onlineScanPrintConfigDaoConfig;
    private final DaoConfig orderDaoConfig;
    private final DaoConfig orderDetailForKoubeiDaoConfig;
    private final DaoConfig orderExtendDaoConfig;
    private final DaoConfig orderOuterDaoConfig;
    private final DaoConfig orderPayDetailEtyDaoConfig;
    private final DaoConfig orderPayHZUnitedBankDaoConfig;
    private final DaoConfig orderPromotionRecordEntityDaoConfig;
    private final DaoConfig orderPromotionRuleListDaoConfig;
    private final DaoConfig orderReserveTableDaoConfig;
    private final DaoConfig orderReserveTableMessageDaoConfig;
    private final DaoConfig orderSourceDaoConfig;
    private final DaoConfig packageGoodsDaoConfig;
    private final DaoConfig packageGoodsReplaceDaoConfig;
    private final DaoConfig payModeEtyDaoConfig;
    private final DaoConfig permissionBeanDaoConfig;
    private final DaoConfig physicalCardLevelDaoConfig;
    private final DaoConfig preferentialAmountDaoConfig;
    private final DaoConfig propCategroesDaoConfig;
    private final DaoConfig propListEntityDaoConfig;
    private final DaoConfig propTypeDaoConfig;
    private final DaoConfig receiptFieldDaoConfig;
    private final DaoConfig receiptGoodsColumnDaoConfig;
    private final DaoConfig receiptGoodsDetailDaoConfig;
    private final DaoConfig receiptGvBeanDaoConfig;
    private final DaoConfig receiptTemplateEtyDaoConfig;
    private final DaoConfig rechargeRuleDaoConfig;
    private final DaoConfig refundMessageEtyDaoConfig;
    private final DaoConfig relativeBarMachineDaoConfig;
    private final DaoConfig relativeOrderDaoConfig;
    private final DaoConfig relativePromotionDaoConfig;
    private final DaoConfig relativeReserveTableDaoConfig;
    private final DaoConfig relMachineDiningAreaDaoConfig;
    private final DaoConfig reserveConfigDaoConfig;
    private final DaoConfig reverseCheckoutDaoConfig;
    private final DaoConfig roleBeanDaoConfig;
    private final DaoConfig ruleListEntityDaoConfig;
    private final DaoConfig safetyCardEtyDaoConfig;
    private final DaoConfig scanOrderPrintTaskDaoConfig;
    private final DaoConfig shiftingRecordDaoConfig;
    private final DaoConfig shopDeviceDaoConfig;
    private final DaoConfig shopperDetailDaoConfig;
    private final DaoConfig sizePromotionDaoConfig;
    private final DaoConfig smartBoxDaoConfig;
    private final DaoConfig sortPromotionDaoConfig;
    private final DaoConfig sTestDaoConfig;
    private final DaoConfig storeEtyDaoConfig;
    private final DaoConfig syncDataInfoDaoConfig;
    private final DaoConfig systemGoodsDaoConfig;
    private final DaoConfig tableServiceChargeEtyDaoConfig;
    private final DaoConfig tableTypeDaoConfig;
    private final DaoConfig tb_dateDaoConfig;
    private final DaoConfig uploadExceptionInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig viceDeviceBindDaoConfig;
    /**
     * With this field the session holds 111 config fields, one for each DAO field below and each
     * registration in the constructor. A config declared here without a matching clone step in the
     * constructor would leave a final field unassigned, and the class would not compile.
     */
    private final DaoConfig viceDeviceInfoDaoConfig;

    /**
     * Each DAO field is built once over the config field of the same entity and is returned
     * unchanged by its getter. Every caller of this session therefore works with the same DAO
     * instance and, through it, the same identity scope. The same instance is also what the
     * constructor registers, so generic session calls and direct DAO calls for one entity reach
     * one object.
     */
    private final GoodsSpecificationEtyDao goodsSpecificationEtyDao;
    private final AiRecognitionImageModelDao aiRecognitionImageModelDao;
    private final BarCounterDao barCounterDao;
    private final BarDocumentDao barDocumentDao;
    private final BarDocumentItemDao barDocumentItemDao;
    private final BarGoodsDao barGoodsDao;
    private final BoxCupboardOrderRecordDao boxCupboardOrderRecordDao;
    private final BoxOrderOperationRecordDao boxOrderOperationRecordDao;
    private final BoxPrintConfigDao boxPrintConfigDao;
    private final BoxPrintPrinterDao boxPrintPrinterDao;
    private final BoxPrintTaskDao boxPrintTaskDao;
    private final BoxShopCauseDao boxShopCauseDao;
    private final BusinessSettingDao businessSettingDao;
    private final CallMessageDao callMessageDao;
    private final CampaignVoucherEtyDao campaignVoucherEtyDao;
    private final ChangeGoodsAiDao changeGoodsAiDao;
    private final ChargeRecordDao chargeRecordDao;
    private final ClientDao clientDao;
    private final CloudLoginMessageDao cloudLoginMessageDao;
    private final ConfigXmlDao configXmlDao;
    private final CreditAccountDao creditAccountDao;
    private final CreditDebtorDao creditDebtorDao;
    private final CurrentPromotionDao currentPromotionDao;
    private final DiningAreaDao diningAreaDao;
    private final ElectronicsPayModeEtyDao electronicsPayModeEtyDao;
    private final EmployeeDao employeeDao;
    private final GoodDefaultRequireDao goodDefaultRequireDao;
    private final GoodsCookingEtyDao goodsCookingEtyDao;
    private final GoodsEstimateEtyDao goodsEstimateEtyDao;
    private final GoodsListEntityDao goodsListEntityDao;
    private final GoodsLockEtyDao goodsLockEtyDao;
    private final GoodsPrivatePropEtyDao goodsPrivatePropEtyDao;
    private final GoodsPropEtyDao goodsPropEtyDao;
    private final GoodTemporaryDao goodTemporaryDao;
    private final GroupPackageItemDao groupPackageItemDao;
    private final GroupPackageItemPropDao groupPackageItemPropDao;
    private final GroupSortEtyDao groupSortEtyDao;
    private final GroupSortGoodsEtyDao groupSortGoodsEtyDao;
    private final HandoverRecordDao handoverRecordDao;
    private final ItemDao itemDao;
    private final ItemCookEtyDao itemCookEtyDao;
    private final ItemPromotionRecordEntityDao itemPromotionRecordEntityDao;
    private final ItemPropDao itemPropDao;
    private final KoubeiOrderPrintTaskDao koubeiOrderPrintTaskDao;
    private final LineUpConfigDao lineUpConfigDao;
    private final ListingPromotionDao listingPromotionDao;
    private final LocalPermissionBeanDao localPermissionBeanDao;
    private final MachineDetailDao machineDetailDao;
    private final MeiTuanCouponDao meiTuanCouponDao;
    private final MemberInfoDao memberInfoDao;
    private final MemberVoucherEtyDao memberVoucherEtyDao;
    private final MessageCenterDao messageCenterDao;
    private final NetworkRequestRecordingDao networkRequestRecordingDao;
    private final NoticeDao noticeDao;
    private final OnlinePrintConfigDao onlinePrintConfigDao;
    private final OnlineScanPrintConfigDao onlineScanPrintConfigDao;
    private final OrderDao orderDao;
    private final OrderDetailForKoubeiDao orderDetailForKoubeiDao;
    private final OrderExtendDao orderExtendDao;
    private final OrderOuterDao orderOuterDao;
    private final OrderPayDetailEtyDao orderPayDetailEtyDao;
    private final OrderPayHZUnitedBankDao orderPayHZUnitedBankDao;
    private final OrderPromotionRecordEntityDao orderPromotionRecordEntityDao;
    private final OrderPromotionRuleListDao orderPromotionRuleListDao;
    private final OrderReserveTableDao orderReserveTableDao;
    private final OrderReserveTableMessageDao orderReserveTableMessageDao;
    private final OrderSourceDao orderSourceDao;
    private final PackageGoodsDao packageGoodsDao;
    private final PackageGoodsReplaceDao packageGoodsReplaceDao;
    private final PayModeEtyDao payModeEtyDao;
    private final PermissionBeanDao permissionBeanDao;
    private final PhysicalCardLevelDao physicalCardLevelDao;
    private final PreferentialAmountDao preferentialAmountDao;
    private final PropCategroesDao propCategroesDao;
    private final PropListEntityDao propListEntityDao;
    private final PropTypeDao propTypeDao;
    private final ReceiptFieldDao receiptFieldDao;
    private final ReceiptGoodsColumnDao receiptGoodsColumnDao;
    private final ReceiptGoodsDetailDao receiptGoodsDetailDao;
    private final ReceiptGvBeanDao receiptGvBeanDao;
    private final ReceiptTemplateEtyDao receiptTemplateEtyDao;
    private final RechargeRuleDao rechargeRuleDao;
    private final RefundMessageEtyDao refundMessageEtyDao;
    private final RelativeBarMachineDao relativeBarMachineDao;
    private final RelativeOrderDao relativeOrderDao;
    private final RelativePromotionDao relativePromotionDao;
    private final RelativeReserveTableDao relativeReserveTableDao;
    private final RelMachineDiningAreaDao relMachineDiningAreaDao;
    private final ReserveConfigDao reserveConfigDao;
    private final ReverseCheckoutDao reverseCheckoutDao;
    private final RoleBeanDao roleBeanDao;
    private final RuleListEntityDao ruleListEntityDao;
    private final SafetyCardEtyDao safetyCardEtyDao;
    private final ScanOrderPrintTaskDao scanOrderPrintTaskDao;
    private final ShiftingRecordDao shiftingRecordDao;
    private final ShopDeviceDao shopDeviceDao;
    private final ShopperDetailDao shopperDetailDao;
    private final SizePromotionDao sizePromotionDao;
    private final SmartBoxDao smartBoxDao;
    private final SortPromotionDao sortPromotionDao;
    private final STestDao sTestDao;
    private final StoreEtyDao storeEtyDao;
    private final SyncDataInfoDao syncDataInfoDao;
    private final SystemGoodsDao systemGoodsDao;
    private final TableServiceChargeEtyDao tableServiceChargeEtyDao;
    private final TableTypeDao tableTypeDao;
    private final Tb_dateDao tb_dateDao;
    private final UploadExceptionInfoDao uploadExceptionInfoDao;
    private final UserInfoDao userInfoDao;
    private final ViceDeviceBindDao viceDeviceBindDao;
    private final ViceDeviceInfoDao viceDeviceInfoDao;

    /**
     * Takes the Database, the identity scope type to apply, and a map keyed by DAO class that must
     * hold a template DaoConfig for each of the 111 DAO classes used below. The map itself is only
     * read. Each template is cloned before anything is changed, so the caller's map can seed
     * further sessions unaltered. Construction does 111 clones, 111 scope setups, 111 DAO
     * constructions and 111 registrations, in that phase order.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the super call first. AbstractDaoSession keeps this Database for
        // session-level work such as getDatabase, runInTx and callInTx, which run against it
        // rather than through any single DAO.
        super(db);

        // clone() gives the session its own DaoConfig, so the identity scope set up next belongs
        // to this session. It does not belong to the template in the map or to any other session
        // built from it. If the map has no entry for GoodsSpecificationEtyDao.class, get returns
        // null, and the clone call throws NullPointerException before any DAO exists.
        goodsSpecificationEtyDaoConfig = daoConfigMap.get(GoodsSpecificationEtyDao.class).clone();
        // initIdentityScope applies the type passed in. With IdentityScopeType.None the config has
        // no scope, so every load builds a fresh entity object. With IdentityScopeType.Session it
        // creates a cache keyed by primary key, so repeated loads of one row return one object.
        goodsSpecificationEtyDaoConfig.initIdentityScope(type);

        // Worked example under IdentityScopeType.Session: load the AiRecognitionImageModel row
        // with key 5 twice and you get the same Java object both times. The first load reads the
        // row and stores the entity in this config's scope under key 5. The second load finds key
        // 5 in the scope and returns that entry. A field changed on the first object is therefore
        // already visible on the second, even before anything is saved.
        aiRecognitionImageModelDaoConfig = daoConfigMap.get(AiRecognitionImageModelDao.class).clone();
        aiRecognitionImageModelDaoConfig.initIdentityScope(type);

        // Worked example under IdentityScopeType.None: the same two loads of one BarCounter key
        // yield two separate objects, each filled from the row as it stands at that moment.
        // Changing a field on the first changes nothing on the second. The change reaches the
        // second only if the first is saved through the DAO and the second is loaded again.
        barCounterDaoConfig = daoConfigMap.get(BarCounterDao.class).clone();
        barCounterDaoConfig.initIdentityScope(type);

        // Under Session scope, a cached entity is not refreshed when a query returns its row
        // again; the object already in the scope is handed back as it is. A BarDocument row
        // changed in the database by other means keeps its old values in memory until the scope is
        // cleared or the entity is refreshed through its DAO.
        barDocumentDaoConfig = daoConfigMap.get(BarDocumentDao.class).clone();
        barDocumentDaoConfig.initIdentityScope(type);

        barDocumentItemDaoConfig = daoConfigMap.get(BarDocumentItemDao.class).clone();
        barDocumentItemDaoConfig.initIdentityScope(type);

        barGoodsDaoConfig = daoConfigMap.get(BarGoodsDao.class).clone();
        barGoodsDaoConfig.initIdentityScope(type);

        boxCupboardOrderRecordDaoConfig = daoConfigMap.get(BoxCupboardOrderRecordDao.class).clone();
        boxCupboardOrderRecordDaoConfig.initIdentityScope(type);

        boxOrderOperationRecordDaoConfig = daoConfigMap.get(BoxOrderOperationRecordDao.class).clone();
        boxOrderOperationRecordDaoConfig.initIdentityScope(type);

        boxPrintConfigDaoConfig = daoConfigMap.get(BoxPrintConfigDao.class).clone();
        boxPrintConfigDaoConfig.initIdentityScope(type);

        boxPrintPrinterDaoConfig = daoConfigMap.get(BoxPrintPrinterDao.class).clone();
        boxPrintPrinterDaoConfig.initIdentityScope(type);

        boxPrintTaskDaoConfig = daoConfigMap.get(BoxPrintTaskDao.class).clone();
        boxPrintTaskDaoConfig.initIdentityScope(type);

        boxShopCauseDaoConfig = daoConfigMap.get(BoxShopCauseDao.class).clone();
        boxShopCauseDaoConfig.initIdentityScope(type);

        businessSettingDaoConfig = daoConfigMap.get(BusinessSettingDao.class).clone();
        businessSettingDaoConfig.initIdentityScope(type);

        callMessageDaoConfig = daoConfigMap.get(CallMessageDao.class).clone();
        callMessageDaoConfig.initIdentityScope(type);

        campaignVoucherEtyDaoConfig = daoConfigMap.get(CampaignVoucherEtyDao.class).clone();
        campaignVoucherEtyDaoConfig.initIdentityScope(type);

        changeGoodsAiDaoConfig = daoConfigMap.get(ChangeGoodsAiDao.class).clone();
        changeGoodsAiDaoConfig.initIdentityScope(type);

        chargeRecordDaoConfig = daoConfigMap.get(ChargeRecordDao.class).clone();
        chargeRecordDaoConfig.initIdentityScope(type);

        // The same type argument is applied to every config, so the whole session follows one
        // scope policy. A session that caches some entities and not others cannot be built with
        // this constructor.
        clientDaoConfig = daoConfigMap.get(ClientDao.class).clone();
        clientDaoConfig.initIdentityScope(type);

        cloudLoginMessageDaoConfig = daoConfigMap.get(CloudLoginMessageDao.class).clone();
        cloudLoginMessageDaoConfig.initIdentityScope(type);

        // Which kind of cache Session creates depends on the DAO's key, not on anything written
        // here. For a numeric key greenDAO uses a scope keyed by long values; otherwise it uses
        // one keyed by the key objects. The same two lines therefore work for every entity,
        // whatever its primary key type.
        configXmlDaoConfig = daoConfigMap.get(ConfigXmlDao.class).clone();
        configXmlDaoConfig.initIdentityScope(type);

        creditAccountDaoConfig = daoConfigMap.get(CreditAccountDao.class).clone();
        creditAccountDaoConfig.initIdentityScope(type);

        creditDebtorDaoConfig = daoConfigMap.get(CreditDebtorDao.class).clone();
        creditDebtorDaoConfig.initIdentityScope(type);

        currentPromotionDaoConfig = daoConfigMap.get(CurrentPromotionDao.class).clone();
        currentPromotionDaoConfig.initIdentityScope(type);

        diningAreaDaoConfig = daoConfigMap.get(DiningAreaDao.class).clone();
        diningAreaDaoConfig.initIdentityScope(type);

        electronicsPayModeEtyDaoConfig = daoConfigMap.get(ElectronicsPayModeEtyDao.class).clone();
        electronicsPayModeEtyDaoConfig.initIdentityScope(type);

        employeeDaoConfig = daoConfigMap.get(EmployeeDao.class).clone();
        employeeDaoConfig.initIdentityScope(type);

        goodDefaultRequireDaoConfig = daoConfigMap.get(GoodDefaultRequireDao.class).clone();
        goodDefaultRequireDaoConfig.initIdentityScope(type);

        goodsCookingEtyDaoConfig = daoConfigMap.get(GoodsCookingEtyDao.class).clone();
        goodsCookingEtyDaoConfig.initIdentityScope(type);

        goodsEstimateEtyDaoConfig = daoConfigMap.get(GoodsEstimateEtyDao.class).clone();
        goodsEstimateEtyDaoConfig.initIdentityScope(type);

        goodsListEntityDaoConfig = daoConfigMap.get(GoodsListEntityDao.class).clone();
        goodsListEntityDaoConfig.initIdentityScope(type);

        goodsLockEtyDaoConfig = daoConfigMap.get(GoodsLockEtyDao.class).clone();
        goodsLockEtyDaoConfig.initIdentityScope(type);

        goodsPrivatePropEtyDaoConfig = daoConfigMap.get(GoodsPrivatePropEtyDao.class).clone();
        goodsPrivatePropEtyDaoConfig.initIdentityScope(type);

        goodsPropEtyDaoConfig = daoConfigMap.get(GoodsPropEtyDao.class).clone();
        goodsPropEtyDaoConfig.initIdentityScope(type);

        goodTemporaryDaoConfig = daoConfigMap.get(GoodTemporaryDao.class).clone();
        goodTemporaryDaoConfig.initIdentityScope(type);

        groupPackageItemDaoConfig = daoConfigMap.get(GroupPackageItemDao.class).clone();
        groupPackageItemDaoConfig.initIdentityScope(type);

        groupPackageItemPropDaoConfig = daoConfigMap.get(GroupPackageItemPropDao.class).clone();
        groupPackageItemPropDaoConfig.initIdentityScope(type);

        groupSortEtyDaoConfig = daoConfigMap.get(GroupSortEtyDao.class).clone();
        groupSortEtyDaoConfig.initIdentityScope(type);

        groupSortGoodsEtyDaoConfig = daoConfigMap.get(GroupSortGoodsEtyDao.class).clone();
        groupSortGoodsEtyDaoConfig.initIdentityScope(type);

        handoverRecordDaoConfig = daoConfigMap.get(HandoverRecordDao.class).clone();
        handoverRecordDaoConfig.initIdentityScope(type);

        // The lookup key is the DAO class, ItemDao.class, not the entity class Item.class. Map.get
        // accepts any Object, so passing Item.class would still compile. It would find no entry,
        // return null and fail on clone, which means a wrong key shows up only at run time.
        itemDaoConfig = daoConfigMap.get(ItemDao.class).clone();
        itemDaoConfig.initIdentityScope(type);

        itemCookEtyDaoConfig = daoConfigMap.get(ItemCookEtyDao.class).clone();
        itemCookEtyDaoConfig.initIdentityScope(type);

        itemPromotionRecordEntityDaoConfig = daoConfigMap.get(ItemPromotionRecordEntityDao.class).clone();
        itemPromotionRecordEntityDaoConfig.initIdentityScope(type);

        itemPropDaoConfig = daoConfigMap.get(ItemPropDao.class).clone();
        itemPropDaoConfig.initIdentityScope(type);

        koubeiOrderPrintTaskDaoConfig = daoConfigMap.get(KoubeiOrderPrintTaskDao.class).clone();
        koubeiOrderPrintTaskDaoConfig.initIdentityScope(type);

        lineUpConfigDaoConfig = daoConfigMap.get(LineUpConfigDao.class).clone();
        lineUpConfigDaoConfig.initIdentityScope(type);

        listingPromotionDaoConfig = daoConfigMap.get(ListingPromotionDao.class).clone();
        listingPromotionDaoConfig.initIdentityScope(type);

        localPermissionBeanDaoConfig = daoConfigMap.get(LocalPermissionBeanDao.class).clone();
        localPermissionBeanDaoConfig.initIdentityScope(type);

        machineDetailDaoConfig = daoConfigMap.get(MachineDetailDao.class).clone();
        machineDetailDaoConfig.initIdentityScope(type);

        meiTuanCouponDaoConfig = daoConfigMap.get(MeiTuanCouponDao.class).clone();
        meiTuanCouponDaoConfig.initIdentityScope(type);

        memberInfoDaoConfig = daoConfigMap.get(MemberInfoDao.class).clone();
        memberInfoDaoConfig.initIdentityScope(type);

        memberVoucherEtyDaoConfig = daoConfigMap.get(MemberVoucherEtyDao.class).clone();
        memberVoucherEtyDaoConfig.initIdentityScope(type);

        messageCenterDaoConfig = daoConfigMap.get(MessageCenterDao.class).clone();
        messageCenterDaoConfig.initIdentityScope(type);

        networkRequestRecordingDaoConfig = daoConfigMap.get(NetworkRequestRecordingDao.class).clone();
        networkRequestRecordingDaoConfig.initIdentityScope(type);

        noticeDaoConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeDaoConfig.initIdentityScope(type);

        onlinePrintConfigDaoConfig = daoConfigMap.get(OnlinePrintConfigDao.class).clone();
        onlinePrintConfigDaoConfig.initIdentityScope(type);

        onlineScanPrintConfigDaoConfig = daoConfigMap.get(OnlineScanPrintConfigDao.class).clone();
        onlineScanPrintConfigDaoConfig.initIdentityScope(type);

        // Because each session clones its own orderDaoConfig, two sessions built from the same map
        // keep separate caches. Under Session scope, session A and session B loading the same
        // Order key get two distinct objects. Clearing session A leaves session B's cached Order
        // untouched.
        orderDaoConfig = daoConfigMap.get(OrderDao.class).clone();
        orderDaoConfig.initIdentityScope(type);

        orderDetailForKoubeiDaoConfig = daoConfigMap.get(OrderDetailForKoubeiDao.class).clone();
        orderDetailForKoubeiDaoConfig.initIdentityScope(type);

        orderExtendDaoConfig = daoConfigMap.get(OrderExtendDao.class).clone();
        orderExtendDaoConfig.initIdentityScope(type);

        orderOuterDaoConfig = daoConfigMap.get(OrderOuterDao.class).clone();
        orderOuterDaoConfig.initIdentityScope(type);

        orderPayDetailEtyDaoConfig = daoConfigMap.get(OrderPayDetailEtyDao.class).clone();
        orderPayDetailEtyDaoConfig.initIdentityScope(type);

        orderPayHZUnitedBankDaoConfig = daoConfigMap.get(OrderPayHZUnitedBankDao.class).clone();
        orderPayHZUnitedBankDaoConfig.initIdentityScope(type);

        orderPromotionRecordEntityDaoConfig = daoConfigMap.get(OrderPromotionRecordEntityDao.class).clone();
        orderPromotionRecordEntityDaoConfig.initIdentityScope(type);

        orderPromotionRuleListDaoConfig = daoConfigMap.get(OrderPromotionRuleListDao.class).clone();
        orderPromotionRuleListDaoConfig.initIdentityScope(type);

        orderReserveTableDaoConfig = daoConfigMap.get(OrderReserveTableDao.class).clone();
        orderReserveTableDaoConfig.initIdentityScope(type);

        orderReserveTableMessageDaoConfig = daoConfigMap.get(OrderReserveTableMessageDao.class).clone();
        orderReserveTableMessageDaoConfig.initIdentityScope(type);

        orderSourceDaoConfig = daoConfigMap.get(OrderSourceDao.class).clone();
        orderSourceDaoConfig.initIdentityScope(type);

        // Each config is cloned and scoped in its own two-line step, independent of the others, so
        // the order of these steps does not matter. What matters is that all of them finish before
        // the first DAO is constructed below, and that each config is scoped once, so the DAO and
        // clear() see the same scope.
        packageGoodsDaoConfig = daoConfigMap.get(PackageGoodsDao.class).clone();
        packageGoodsDaoConfig.initIdentityScope(type);

        packageGoodsReplaceDaoConfig = daoConfigMap.get(PackageGoodsReplaceDao.class).clone();
        packageGoodsReplaceDaoConfig.initIdentityScope(type);

        payModeEtyDaoConfig = daoConfigMap.get(PayModeEtyDao.class).clone();
        payModeEtyDaoConfig.initIdentityScope(type);

        permissionBeanDaoConfig = daoConfigMap.get(PermissionBeanDao.class).clone();
        permissionBeanDaoConfig.initIdentityScope(type);

        physicalCardLevelDaoConfig = daoConfigMap.get(PhysicalCardLevelDao.class).clone();
        physicalCardLevelDaoConfig.initIdentityScope(type);

        preferentialAmountDaoConfig = daoConfigMap.get(PreferentialAmountDao.class).clone();
        preferentialAmountDaoConfig.initIdentityScope(type);

        propCategroesDaoConfig = daoConfigMap.get(PropCategroesDao.class).clone();
        propCategroesDaoConfig.initIdentityScope(type);

        propListEntityDaoConfig = daoConfigMap.get(PropListEntityDao.class).clone();
        propListEntityDaoConfig.initIdentityScope(type);

        propTypeDaoConfig = daoConfigMap.get(PropTypeDao.class).clone();
        propTypeDaoConfig.initIdentityScope(type);

        receiptFieldDaoConfig = daoConfigMap.get(ReceiptFieldDao.class).clone();
        receiptFieldDaoConfig.initIdentityScope(type);

        receiptGoodsColumnDaoConfig = daoConfigMap.get(ReceiptGoodsColumnDao.class).clone();
        receiptGoodsColumnDaoConfig.initIdentityScope(type);

        receiptGoodsDetailDaoConfig = daoConfigMap.get(ReceiptGoodsDetailDao.class).clone();
        receiptGoodsDetailDaoConfig.initIdentityScope(type);

        receiptGvBeanDaoConfig = daoConfigMap.get(ReceiptGvBeanDao.class).clone();
        receiptGvBeanDaoConfig.initIdentityScope(type);

        receiptTemplateEtyDaoConfig = daoConfigMap.get(ReceiptTemplateEtyDao.class).clone();
        receiptTemplateEtyDaoConfig.initIdentityScope(type);

        rechargeRuleDaoConfig = daoConfigMap.get(RechargeRuleDao.class).clone();
        rechargeRuleDaoConfig.initIdentityScope(type);

        refundMessageEtyDaoConfig = daoConfigMap.get(RefundMessageEtyDao.class).clone();
        refundMessageEtyDaoConfig.initIdentityScope(type);

        relativeBarMachineDaoConfig = daoConfigMap.get(RelativeBarMachineDao.class).clone();
        relativeBarMachineDaoConfig.initIdentityScope(type);

        relativeOrderDaoConfig = daoConfigMap.get(RelativeOrderDao.class).clone();
        relativeOrderDaoConfig.initIdentityScope(type);

        relativePromotionDaoConfig = daoConfigMap.get(RelativePromotionDao.class).clone();
        relativePromotionDaoConfig.initIdentityScope(type);

        relativeReserveTableDaoConfig = daoConfigMap.get(RelativeReserveTableDao.class).clone();
        relativeReserveTableDaoConfig.initIdentityScope(type);

        relMachineDiningAreaDaoConfig = daoConfigMap.get(RelMachineDiningAreaDao.class).clone();
        relMachineDiningAreaDaoConfig.initIdentityScope(type);

        reserveConfigDaoConfig = daoConfigMap.get(ReserveConfigDao.class).clone();
        reserveConfigDaoConfig.initIdentityScope(type);

        reverseCheckoutDaoConfig = daoConfigMap.get(ReverseCheckoutDao.class).clone();
        reverseCheckoutDaoConfig.initIdentityScope(type);

        roleBeanDaoConfig = daoConfigMap.get(RoleBeanDao.class).clone();
        roleBeanDaoConfig.initIdentityScope(type);

        ruleListEntityDaoConfig = daoConfigMap.get(RuleListEntityDao.class).clone();
        ruleListEntityDaoConfig.initIdentityScope(type);

        safetyCardEtyDaoConfig = daoConfigMap.get(SafetyCardEtyDao.class).clone();
        safetyCardEtyDaoConfig.initIdentityScope(type);

        scanOrderPrintTaskDaoConfig = daoConfigMap.get(ScanOrderPrintTaskDao.class).clone();
        scanOrderPrintTaskDaoConfig.initIdentityScope(type);

        shiftingRecordDaoConfig = daoConfigMap.get(ShiftingRecordDao.class).clone();
        shiftingRecordDaoConfig.initIdentityScope(type);

        shopDeviceDaoConfig = daoConfigMap.get(ShopDeviceDao.class).clone();
        shopDeviceDaoConfig.initIdentityScope(type);

        shopperDetailDaoConfig = daoConfigMap.get(ShopperDetailDao.class).clone();
        shopperDetailDaoConfig.initIdentityScope(type);

        sizePromotionDaoConfig = daoConfigMap.get(SizePromotionDao.class).clone();
        sizePromotionDaoConfig.initIdentityScope(type);

        smartBoxDaoConfig = daoConfigMap.get(SmartBoxDao.class).clone();
        smartBoxDaoConfig.initIdentityScope(type);

        sortPromotionDaoConfig = daoConfigMap.get(SortPromotionDao.class).clone();
        sortPromotionDaoConfig.initIdentityScope(type);

        sTestDaoConfig = daoConfigMap.get(STestDao.class).clone();
        sTestDaoConfig.initIdentityScope(type);

        storeEtyDaoConfig = daoConfigMap.get(StoreEtyDao.class).clone();
        storeEtyDaoConfig.initIdentityScope(type);

        syncDataInfoDaoConfig = daoConfigMap.get(SyncDataInfoDao.class).clone();
        syncDataInfoDaoConfig.initIdentityScope(type);

        systemGoodsDaoConfig = daoConfigMap.get(SystemGoodsDao.class).clone();
        systemGoodsDaoConfig.initIdentityScope(type);

        tableServiceChargeEtyDaoConfig = daoConfigMap.get(TableServiceChargeEtyDao.class).clone();
        tableServiceChargeEtyDaoConfig.initIdentityScope(type);

        tableTypeDaoConfig = daoConfigMap.get(TableTypeDao.class).clone();
        tableTypeDaoConfig.initIdentityScope(type);

        tb_dateDaoConfig = daoConfigMap.get(Tb_dateDao.class).clone();
        tb_dateDaoConfig.initIdentityScope(type);

        uploadExceptionInfoDaoConfig = daoConfigMap.get(UploadExceptionInfoDao.class).clone();
        uploadExceptionInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        viceDeviceBindDaoConfig = daoConfigMap.get(ViceDeviceBindDao.class).clone();
        viceDeviceBindDaoConfig.initIdentityScope(type);

        // After this step all 111 configs are cloned and scoped. An exception in any earlier step
        // propagates out of the constructor, so no partly built session is ever returned to the
        // caller.
        viceDeviceInfoDaoConfig = daoConfigMap.get(ViceDeviceInfoDao.class).clone();
        viceDeviceInfoDaoConfig.initIdentityScope(type);

        // DAO construction starts only after every scope exists, because AbstractDao copies the
        // identity scope reference out of its config in its own constructor. Each DAO also
        // receives this session as a back reference. Registration has not happened yet, so no
        // entity-class lookup through the session is possible while the DAOs are being built.
        goodsSpecificationEtyDao = new GoodsSpecificationEtyDao(goodsSpecificationEtyDaoConfig, this);
        aiRecognitionImageModelDao = new AiRecognitionImageModelDao(aiRecognitionImageModelDaoConfig, this);
        barCounterDao = new BarCounterDao(barCounterDaoConfig, this);
        barDocumentDao = new BarDocumentDao(barDocumentDaoConfig, this);
        barDocumentItemDao = new BarDocumentItemDao(barDocumentItemDaoConfig, this);
        barGoodsDao = new BarGoodsDao(barGoodsDaoConfig, this);
        boxCupboardOrderRecordDao = new BoxCupboardOrderRecordDao(boxCupboardOrderRecordDaoConfig, this);
        boxOrderOperationRecordDao = new BoxOrderOperationRecordDao(boxOrderOperationRecordDaoConfig, this);
        boxPrintConfigDao = new BoxPrintConfigDao(boxPrintConfigDaoConfig, this);
        boxPrintPrinterDao = new BoxPrintPrinterDao(boxPrintPrinterDaoConfig, this);
        boxPrintTaskDao = new BoxPrintTaskDao(boxPrintTaskDaoConfig, this);
        boxShopCauseDao = new BoxShopCauseDao(boxShopCauseDaoConfig, this);
        businessSettingDao = new BusinessSettingDao(businessSettingDaoConfig, this);
        callMessageDao = new CallMessageDao(callMessageDaoConfig, this);
        campaignVoucherEtyDao = new CampaignVoucherEtyDao(campaignVoucherEtyDaoConfig, this);
        changeGoodsAiDao = new ChangeGoodsAiDao(changeGoodsAiDaoConfig, this);
        chargeRecordDao = new ChargeRecordDao(chargeRecordDaoConfig, this);
        clientDao = new ClientDao(clientDaoConfig, this);
        cloudLoginMessageDao = new CloudLoginMessageDao(cloudLoginMessageDaoConfig, this);
        configXmlDao = new ConfigXmlDao(configXmlDaoConfig, this);
        creditAccountDao = new CreditAccountDao(creditAccountDaoConfig, this);
        creditDebtorDao = new CreditDebtorDao(creditDebtorDaoConfig, this);
        currentPromotionDao = new CurrentPromotionDao(currentPromotionDaoConfig, this);
        diningAreaDao = new DiningAreaDao(diningAreaDaoConfig, this);
        electronicsPayModeEtyDao = new ElectronicsPayModeEtyDao(electronicsPayModeEtyDaoConfig, this);
        employeeDao = new EmployeeDao(employeeDaoConfig, this);
        goodDefaultRequireDao = new GoodDefaultRequireDao(goodDefaultRequireDaoConfig, this);
        goodsCookingEtyDao = new GoodsCookingEtyDao(goodsCookingEtyDaoConfig, this);
        goodsEstimateEtyDao = new GoodsEstimateEtyDao(goodsEstimateEtyDaoConfig, this);
        goodsListEntityDao = new GoodsListEntityDao(goodsListEntityDaoConfig, this);
        goodsLockEtyDao = new GoodsLockEtyDao(goodsLockEtyDaoConfig, this);
        goodsPrivatePropEtyDao = new GoodsPrivatePropEtyDao(goodsPrivatePropEtyDaoConfig, this);
        goodsPropEtyDao = new GoodsPropEtyDao(goodsPropEtyDaoConfig, this);
        goodTemporaryDao = new GoodTemporaryDao(goodTemporaryDaoConfig, this);
        groupPackageItemDao = new GroupPackageItemDao(groupPackageItemDaoConfig, this);
        groupPackageItemPropDao = new GroupPackageItemPropDao(groupPackageItemPropDaoConfig, this);
        groupSortEtyDao = new GroupSortEtyDao(groupSortEtyDaoConfig, this);
        groupSortGoodsEtyDao = new GroupSortGoodsEtyDao(groupSortGoodsEtyDaoConfig, this);
        handoverRecordDao = new HandoverRecordDao(handoverRecordDaoConfig, this);
        // Each DAO must get the config of its own entity, since that config carries the table name
        // and column lists the DAO reads and writes by. Passing orderDaoConfig to ItemDao, for
        // example, would point Item reads and writes at the order table's layout.
        itemDao = new ItemDao(itemDaoConfig, this);
        itemCookEtyDao = new ItemCookEtyDao(itemCookEtyDaoConfig, this);
        itemPromotionRecordEntityDao = new ItemPromotionRecordEntityDao(itemPromotionRecordEntityDaoConfig, this);
        itemPropDao = new ItemPropDao(itemPropDaoConfig, this);
        koubeiOrderPrintTaskDao = new KoubeiOrderPrintTaskDao(koubeiOrderPrintTaskDaoConfig, this);
        lineUpConfigDao = new LineUpConfigDao(lineUpConfigDaoConfig, this);
        listingPromotionDao = new ListingPromotionDao(listingPromotionDaoConfig, this);
        localPermissionBeanDao = new LocalPermissionBeanDao(localPermissionBeanDaoConfig, this);
        machineDetailDao = new MachineDetailDao(machineDetailDaoConfig, this);
        meiTuanCouponDao = new MeiTuanCouponDao(meiTuanCouponDaoConfig, this);
        memberInfoDao = new MemberInfoDao(memberInfoDaoConfig, this);
        memberVoucherEtyDao = new MemberVoucherEtyDao(memberVoucherEtyDaoConfig, this);
        messageCenterDao = new MessageCenterDao(messageCenterDaoConfig, this);
        networkRequestRecordingDao = new NetworkRequestRecordingDao(networkRequestRecordingDaoConfig, this);
        noticeDao = new NoticeDao(noticeDaoConfig, this);
        onlinePrintConfigDao = new OnlinePrintConfigDao(onlinePrintConfigDaoConfig, this);
        onlineScanPrintConfigDao = new OnlineScanPrintConfigDao(onlineScanPrintConfigDaoConfig, this);
        // orderDao and the other DAOs are final fields, so once assigned here they cannot be
        // replaced. Connecting to a different Database or starting with fresh configs therefore
        // takes a new DaoSession, not new DAOs on this one.
        orderDao = new OrderDao(orderDaoConfig, this);
        orderDetailForKoubeiDao = new OrderDetailForKoubeiDao(orderDetailForKoubeiDaoConfig, this);
        orderExtendDao = new OrderExtendDao(orderExtendDaoConfig, this);
        orderOuterDao = new OrderOuterDao(orderOuterDaoConfig, this);
        orderPayDetailEtyDao = new OrderPayDetailEtyDao(orderPayDetailEtyDaoConfig, this);
        orderPayHZUnitedBankDao = new OrderPayHZUnitedBankDao(orderPayHZUnitedBankDaoConfig, this);
        orderPromotionRecordEntityDao = new OrderPromotionRecordEntityDao(orderPromotionRecordEntityDaoConfig, this);
        orderPromotionRuleListDao = new OrderPromotionRuleListDao(orderPromotionRuleListDaoConfig, this);
        orderReserveTableDao = new OrderReserveTableDao(orderReserveTableDaoConfig, this);
        orderReserveTableMessageDao = new OrderReserveTableMessageDao(orderReserveTableMessageDaoConfig, this);
        orderSourceDao = new OrderSourceDao(orderSourceDaoConfig, this);
        packageGoodsDao = new PackageGoodsDao(packageGoodsDaoConfig, this);
        packageGoodsReplaceDao = new PackageGoodsReplaceDao(packageGoodsReplaceDaoConfig, this);
        payModeEtyDao = new PayModeEtyDao(payModeEtyDaoConfig, this);
        permissionBeanDao = new PermissionBeanDao(permissionBeanDaoConfig, this);
        physicalCardLevelDao = new PhysicalCardLevelDao(physicalCardLevelDaoConfig, this);
        preferentialAmountDao = new PreferentialAmountDao(preferentialAmountDaoConfig, this);
        propCategroesDao = new PropCategroesDao(propCategroesDaoConfig, this);
        propListEntityDao = new PropListEntityDao(propListEntityDaoConfig, this);
        propTypeDao = new PropTypeDao(propTypeDaoConfig, this);
        receiptFieldDao = new ReceiptFieldDao(receiptFieldDaoConfig, this);
        receiptGoodsColumnDao = new ReceiptGoodsColumnDao(receiptGoodsColumnDaoConfig, this);
        receiptGoodsDetailDao = new ReceiptGoodsDetailDao(receiptGoodsDetailDaoConfig, this);
        receiptGvBeanDao = new ReceiptGvBeanDao(receiptGvBeanDaoConfig, this);
        receiptTemplateEtyDao = new ReceiptTemplateEtyDao(receiptTemplateEtyDaoConfig, this);
        rechargeRuleDao = new RechargeRuleDao(rechargeRuleDaoConfig, this);
        refundMessageEtyDao = new RefundMessageEtyDao(refundMessageEtyDaoConfig, this);
        relativeBarMachineDao = new RelativeBarMachineDao(relativeBarMachineDaoConfig, this);
        relativeOrderDao = new RelativeOrderDao(relativeOrderDaoConfig, this);
        relativePromotionDao = new RelativePromotionDao(relativePromotionDaoConfig, this);
        relativeReserveTableDao = new RelativeReserveTableDao(relativeReserveTableDaoConfig, this);
        relMachineDiningAreaDao = new RelMachineDiningAreaDao(relMachineDiningAreaDaoConfig, this);
        reserveConfigDao = new ReserveConfigDao(reserveConfigDaoConfig, this);
        reverseCheckoutDao = new ReverseCheckoutDao(reverseCheckoutDaoConfig, this);
        roleBeanDao = new RoleBeanDao(roleBeanDaoConfig, this);
        ruleListEntityDao = new RuleListEntityDao(ruleListEntityDaoConfig, this);
        safetyCardEtyDao = new SafetyCardEtyDao(safetyCardEtyDaoConfig, this);
        scanOrderPrintTaskDao = new ScanOrderPrintTaskDao(scanOrderPrintTaskDaoConfig, this);
        shiftingRecordDao = new ShiftingRecordDao(shiftingRecordDaoConfig, this);
        shopDeviceDao = new ShopDeviceDao(shopDeviceDaoConfig, this);
        shopperDetailDao = new ShopperDetailDao(shopperDetailDaoConfig, this);
        sizePromotionDao = new SizePromotionDao(sizePromotionDaoConfig, this);
        smartBoxDao = new SmartBoxDao(smartBoxDaoConfig, this);
        sortPromotionDao = new SortPromotionDao(sortPromotionDaoConfig, this);
        sTestDao = new STestDao(sTestDaoConfig, this);
        storeEtyDao = new StoreEtyDao(storeEtyDaoConfig, this);
        syncDataInfoDao = new SyncDataInfoDao(syncDataInfoDaoConfig, this);
        systemGoodsDao = new SystemGoodsDao(systemGoodsDaoConfig, this);
        tableServiceChargeEtyDao = new TableServiceChargeEtyDao(tableServiceChargeEtyDaoConfig, this);
        tableTypeDao = new TableTypeDao(tableTypeDaoConfig, this);
        tb_dateDao = new Tb_dateDao(tb_dateDaoConfig, this);
        uploadExceptionInfoDao = new UploadExceptionInfoDao(uploadExceptionInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        viceDeviceBindDao = new ViceDeviceBindDao(viceDeviceBindDaoConfig, this);
        // All 111 DAO fields are now assigned and non-null, which the registration below relies
        // on, since each registerDao call passes one of these fields.
        viceDeviceInfoDao = new ViceDeviceInfoDao(viceDeviceInfoDaoConfig, this);

        // registerDao stores the pair of entity class and DAO in the session's map.
        // AbstractDaoSession's generic methods, such as insert, update, delete, load, loadAll and
        // queryBuilder, consult that map to find the DAO for an entity. GoodsSpecificationEty
        // comes from a different package than the other entities, but the map is keyed by the
        // Class object, so its package makes no difference to the lookup.
        registerDao(GoodsSpecificationEty.class, goodsSpecificationEtyDao);
        // Trace of session.insert(model) with an AiRecognitionImageModel: the session calls
        // getDao(model.getClass()), which finds aiRecognitionImageModelDao in the map, and then
        // calls insert on it. The row is written and, under Session scope, the entity is put into
        // that DAO's cache. If no DAO were registered for the class, getDao would throw
        // DaoException instead.
        registerDao(AiRecognitionImageModel.class, aiRecognitionImageModelDao);
        registerDao(BarCounter.class, barCounterDao);
        registerDao(BarDocument.class, barDocumentDao);
        registerDao(BarDocumentItem.class, barDocumentItemDao);
        registerDao(BarGoods.class, barGoodsDao);
        registerDao(BoxCupboardOrderRecord.class, boxCupboardOrderRecordDao);
        registerDao(BoxOrderOperationRecord.class, boxOrderOperationRecordDao);
        registerDao(BoxPrintConfig.class, boxPrintConfigDao);
        registerDao(BoxPrintPrinter.class, boxPrintPrinterDao);
        registerDao(BoxPrintTask.class, boxPrintTaskDao);
        registerDao(BoxShopCause.class, boxShopCauseDao);
        registerDao(BusinessSetting.class, businessSettingDao);
        registerDao(CallMessage.class, callMessageDao);
        registerDao(CampaignVoucherEty.class, campaignVoucherEtyDao);
        registerDao(ChangeGoodsAi.class, changeGoodsAiDao);
        registerDao(ChargeRecord.class, chargeRecordDao);
        registerDao(Client.class, clientDao);
        registerDao(CloudLoginMessage.class, cloudLoginMessageDao);
        registerDao(ConfigXml.class, configXmlDao);
        registerDao(CreditAccount.class, creditAccountDao);
        registerDao(CreditDebtor.class, creditDebtorDao);
        registerDao(CurrentPromotion.class, currentPromotionDao);
        registerDao(DiningArea.class, diningAreaDao);
        registerDao(ElectronicsPayModeEty.class, electronicsPayModeEtyDao);
        registerDao(Employee.class, employeeDao);
        registerDao(GoodDefaultRequire.class, goodDefaultRequireDao);
        registerDao(GoodsCookingEty.class, goodsCookingEtyDao);
        registerDao(GoodsEstimateEty.class, goodsEstimateEtyDao);
        registerDao(GoodsListEntity.class, goodsListEntityDao);
        registerDao(GoodsLockEty.class, goodsLockEtyDao);
        registerDao(GoodsPrivatePropEty.class, goodsPrivatePropEtyDao);
        registerDao(GoodsPropEty.class, goodsPropEtyDao);
        registerDao(GoodTemporary.class, goodTemporaryDao);
        registerDao(GroupPackageItem.class, groupPackageItemDao);
        registerDao(GroupPackageItemProp.class, groupPackageItemPropDao);
        registerDao(GroupSortEty.class, groupSortEtyDao);
        registerDao(GroupSortGoodsEty.class, groupSortGoodsEtyDao);
        registerDao(HandoverRecord.class, handoverRecordDao);
        // The map lookup uses the entity's exact runtime class. An object whose class is a
        // subclass of Item is not found under Item.class, so generic session calls on it throw
        // DaoException, while getItemDao() can still be used directly.
        registerDao(Item.class, itemDao);
        registerDao(ItemCookEty.class, itemCookEtyDao);
        registerDao(ItemPromotionRecordEntity.class, itemPromotionRecordEntityDao);
        registerDao(ItemProp.class, itemPropDao);
        registerDao(KoubeiOrderPrintTask.class, koubeiOrderPrintTaskDao);
        registerDao(LineUpConfig.class, lineUpConfigDao);
        registerDao(ListingPromotion.class, listingPromotionDao);
        registerDao(LocalPermissionBean.class, localPermissionBeanDao);
        registerDao(MachineDetail.class, machineDetailDao);
        registerDao(MeiTuanCoupon.class, meiTuanCouponDao);
        registerDao(MemberInfo.class, memberInfoDao);
        registerDao(MemberVoucherEty.class, memberVoucherEtyDao);
        registerDao(MessageCenter.class, messageCenterDao);
        registerDao(NetworkRequestRecording.class, networkRequestRecordingDao);
        registerDao(Notice.class, noticeDao);
        registerDao(OnlinePrintConfig.class, onlinePrintConfigDao);
        registerDao(OnlineScanPrintConfig.class, onlineScanPrintConfigDao);
        // Registration is keyed by entity class, so registering one class twice would leave only
        // the later DAO in the map. Each entity class appears once in this run of calls, so every
        // lookup maps to the DAO built for it.
        registerDao(Order.class, orderDao);
        registerDao(OrderDetailForKoubei.class, orderDetailForKoubeiDao);
        registerDao(OrderExtend.class, orderExtendDao);
        registerDao(OrderOuter.class, orderOuterDao);
        registerDao(OrderPayDetailEty.class, orderPayDetailEtyDao);
        registerDao(OrderPayHZUnitedBank.class, orderPayHZUnitedBankDao);
        registerDao(OrderPromotionRecordEntity.class, orderPromotionRecordEntityDao);
        registerDao(OrderPromotionRuleList.class, orderPromotionRuleListDao);
        registerDao(OrderReserveTable.class, orderReserveTableDao);
        registerDao(OrderReserveTableMessage.class, orderReserveTableMessageDao);
        registerDao(OrderSource.class, orderSourceDao);
        registerDao(PackageGoods.class, packageGoodsDao);
        registerDao(PackageGoodsReplace.class, packageGoodsReplaceDao);
        registerDao(PayModeEty.class, payModeEtyDao);
        registerDao(PermissionBean.class, permissionBeanDao);
        registerDao(PhysicalCardLevel.class, physicalCardLevelDao);
        registerDao(PreferentialAmount.class, preferentialAmountDao);
        registerDao(PropCategroes.class, propCategroesDao);
        registerDao(PropListEntity.class, propListEntityDao);
        registerDao(PropType.class, propTypeDao);
        registerDao(ReceiptField.class, receiptFieldDao);
        registerDao(ReceiptGoodsColumn.class, receiptGoodsColumnDao);
        registerDao(ReceiptGoodsDetail.class, receiptGoodsDetailDao);
        registerDao(ReceiptGvBean.class, receiptGvBeanDao);
        registerDao(ReceiptTemplateEty.class, receiptTemplateEtyDao);
        registerDao(RechargeRule.class, rechargeRuleDao);
        registerDao(RefundMessageEty.class, refundMessageEtyDao);
        registerDao(RelativeBarMachine.class, relativeBarMachineDao);
        registerDao(RelativeOrder.class, relativeOrderDao);
        registerDao(RelativePromotion.class, relativePromotionDao);
        registerDao(RelativeReserveTable.class, relativeReserveTableDao);
        registerDao(RelMachineDiningArea.class, relMachineDiningAreaDao);
        registerDao(ReserveConfig.class, reserveConfigDao);
        registerDao(ReverseCheckout.class, reverseCheckoutDao);
        registerDao(RoleBean.class, roleBeanDao);
        registerDao(RuleListEntity.class, ruleListEntityDao);
        registerDao(SafetyCardEty.class, safetyCardEtyDao);
        registerDao(ScanOrderPrintTask.class, scanOrderPrintTaskDao);
        registerDao(ShiftingRecord.class, shiftingRecordDao);
        registerDao(ShopDevice.class, shopDeviceDao);
        registerDao(ShopperDetail.class, shopperDetailDao);
        registerDao(SizePromotion.class, sizePromotionDao);
        registerDao(SmartBox.class, smartBoxDao);
        registerDao(SortPromotion.class, sortPromotionDao);
        registerDao(STest.class, sTestDao);
        registerDao(StoreEty.class, storeEtyDao);
        registerDao(SyncDataInfo.class, syncDataInfoDao);
        registerDao(SystemGoods.class, systemGoodsDao);
        registerDao(TableServiceChargeEty.class, tableServiceChargeEtyDao);
        registerDao(TableType.class, tableTypeDao);
        registerDao(Tb_date.class, tb_dateDao);
        registerDao(UploadExceptionInfo.class, uploadExceptionInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(ViceDeviceBind.class, viceDeviceBindDao);
        // This is the last registration. After it, each of the 111 entity classes resolves to
        // exactly one DAO. The order of the calls has no effect, because each one writes a
        // different key.
        registerDao(ViceDeviceInfo.class, viceDeviceInfoDao);
    }
    
    /**
     * Empties the identity scope of every DAO, so the next load of any entity reads the database
     * again. Nothing is deleted and no row changes. The DAOs, the registrations and the Database
     * stay as they are, so the session remains usable straight after the call.
     */
    public void clear() {
        // clearIdentityScope empties the scope held by the config. When the session was built with
        // IdentityScopeType.None there is no scope, the call does nothing, and clear() as a whole
        // has no effect.
        goodsSpecificationEtyDaoConfig.clearIdentityScope();
        aiRecognitionImageModelDaoConfig.clearIdentityScope();
        barCounterDaoConfig.clearIdentityScope();
        barDocumentDaoConfig.clearIdentityScope();
        barDocumentItemDaoConfig.clearIdentityScope();
        barGoodsDaoConfig.clearIdentityScope();
        boxCupboardOrderRecordDaoConfig.clearIdentityScope();
        boxOrderOperationRecordDaoConfig.clearIdentityScope();
        boxPrintConfigDaoConfig.clearIdentityScope();
        boxPrintPrinterDaoConfig.clearIdentityScope();
        boxPrintTaskDaoConfig.clearIdentityScope();
        boxShopCauseDaoConfig.clearIdentityScope();
        businessSettingDaoConfig.clearIdentityScope();
        callMessageDaoConfig.clearIdentityScope();
        campaignVoucherEtyDaoConfig.clearIdentityScope();
        changeGoodsAiDaoConfig.clearIdentityScope();
        chargeRecordDaoConfig.clearIdentityScope();
        clientDaoConfig.clearIdentityScope();
        cloudLoginMessageDaoConfig.clearIdentityScope();
        configXmlDaoConfig.clearIdentityScope();
        creditAccountDaoConfig.clearIdentityScope();
        creditDebtorDaoConfig.clearIdentityScope();
        currentPromotionDaoConfig.clearIdentityScope();
        diningAreaDaoConfig.clearIdentityScope();
        electronicsPayModeEtyDaoConfig.clearIdentityScope();
        employeeDaoConfig.clearIdentityScope();
        goodDefaultRequireDaoConfig.clearIdentityScope();
        goodsCookingEtyDaoConfig.clearIdentityScope();
        goodsEstimateEtyDaoConfig.clearIdentityScope();
        goodsListEntityDaoConfig.clearIdentityScope();
        goodsLockEtyDaoConfig.clearIdentityScope();
        goodsPrivatePropEtyDaoConfig.clearIdentityScope();
        goodsPropEtyDaoConfig.clearIdentityScope();
        goodTemporaryDaoConfig.clearIdentityScope();
        groupPackageItemDaoConfig.clearIdentityScope();
        groupPackageItemPropDaoConfig.clearIdentityScope();
        groupSortEtyDaoConfig.clearIdentityScope();
        groupSortGoodsEtyDaoConfig.clearIdentityScope();
        handoverRecordDaoConfig.clearIdentityScope();
        itemDaoConfig.clearIdentityScope();
        itemCookEtyDaoConfig.clearIdentityScope();
        itemPromotionRecordEntityDaoConfig.clearIdentityScope();
        itemPropDaoConfig.clearIdentityScope();
        koubeiOrderPrintTaskDaoConfig.clearIdentityScope();
        lineUpConfigDaoConfig.clearIdentityScope();
        listingPromotionDaoConfig.clearIdentityScope();
        localPermissionBeanDaoConfig.clearIdentityScope();
        machineDetailDaoConfig.clearIdentityScope();
        meiTuanCouponDaoConfig.clearIdentityScope();
        memberInfoDaoConfig.clearIdentityScope();
        memberVoucherEtyDaoConfig.clearIdentityScope();
        messageCenterDaoConfig.clearIdentityScope();
        networkRequestRecordingDaoConfig.clearIdentityScope();
        noticeDaoConfig.clearIdentityScope();
        onlinePrintConfigDaoConfig.clearIdentityScope();
        onlineScanPrintConfigDaoConfig.clearIdentityScope();
        // Worked example: an Order with key 7 was loaded before clear() and is still held by a
        // caller. After the call, loading key 7 builds a new object from the row. The held object
        // is no longer in the cache, and its unsaved changes are not seen by the new one.
        orderDaoConfig.clearIdentityScope();
        orderDetailForKoubeiDaoConfig.clearIdentityScope();
        orderExtendDaoConfig.clearIdentityScope();
        orderOuterDaoConfig.clearIdentityScope();
        orderPayDetailEtyDaoConfig.clearIdentityScope();
        orderPayHZUnitedBankDaoConfig.clearIdentityScope();
        orderPromotionRecordEntityDaoConfig.clearIdentityScope();
        orderPromotionRuleListDaoConfig.clearIdentityScope();
        orderReserveTableDaoConfig.clearIdentityScope();
        orderReserveTableMessageDaoConfig.clearIdentityScope();
        orderSourceDaoConfig.clearIdentityScope();
        packageGoodsDaoConfig.clearIdentityScope();
        packageGoodsReplaceDaoConfig.clearIdentityScope();
        payModeEtyDaoConfig.clearIdentityScope();
        permissionBeanDaoConfig.clearIdentityScope();
        physicalCardLevelDaoConfig.clearIdentityScope();
        preferentialAmountDaoConfig.clearIdentityScope();
        propCategroesDaoConfig.clearIdentityScope();
        propListEntityDaoConfig.clearIdentityScope();
        propTypeDaoConfig.clearIdentityScope();
        receiptFieldDaoConfig.clearIdentityScope();
        receiptGoodsColumnDaoConfig.clearIdentityScope();
        receiptGoodsDetailDaoConfig.clearIdentityScope();
        receiptGvBeanDaoConfig.clearIdentityScope();
        receiptTemplateEtyDaoConfig.clearIdentityScope();
        rechargeRuleDaoConfig.clearIdentityScope();
        refundMessageEtyDaoConfig.clearIdentityScope();
        relativeBarMachineDaoConfig.clearIdentityScope();
        relativeOrderDaoConfig.clearIdentityScope();
        relativePromotionDaoConfig.clearIdentityScope();
        relativeReserveTableDaoConfig.clearIdentityScope();
        relMachineDiningAreaDaoConfig.clearIdentityScope();
        reserveConfigDaoConfig.clearIdentityScope();
        reverseCheckoutDaoConfig.clearIdentityScope();
        roleBeanDaoConfig.clearIdentityScope();
        ruleListEntityDaoConfig.clearIdentityScope();
        safetyCardEtyDaoConfig.clearIdentityScope();
        scanOrderPrintTaskDaoConfig.clearIdentityScope();
        shiftingRecordDaoConfig.clearIdentityScope();
        shopDeviceDaoConfig.clearIdentityScope();
        shopperDetailDaoConfig.clearIdentityScope();
        sizePromotionDaoConfig.clearIdentityScope();
        smartBoxDaoConfig.clearIdentityScope();
        sortPromotionDaoConfig.clearIdentityScope();
        sTestDaoConfig.clearIdentityScope();
        storeEtyDaoConfig.clearIdentityScope();
        syncDataInfoDaoConfig.clearIdentityScope();
        systemGoodsDaoConfig.clearIdentityScope();
        tableServiceChargeEtyDaoConfig.clearIdentityScope();
        tableTypeDaoConfig.clearIdentityScope();
        tb_dateDaoConfig.clearIdentityScope();
        uploadExceptionInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        viceDeviceBindDaoConfig.clearIdentityScope();
        // Each of the 111 configs appears once in this method. A config left out here would keep
        // its cached entities across clear(), and the session could still return stale objects of
        // that type afterwards.
        viceDeviceInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the final DAO built over this session's config for GoodsSpecificationEty. It never
     * changes after construction, so callers may keep the reference for the life of the session.
     * Each getter below works the same way for its own entity.
     */
    public GoodsSpecificationEtyDao getGoodsSpecificationEtyDao() {
        return goodsSpecificationEtyDao;
    }

    public AiRecognitionImageModelDao getAiRecognitionImageModelDao() {
        return aiRecognitionImageModelDao;
    }

    public BarCounterDao getBarCounterDao() {
        return barCounterDao;
    }

    public BarDocumentDao getBarDocumentDao() {
        return barDocumentDao;
    }

    public BarDocumentItemDao getBarDocumentItemDao() {
        return barDocumentItemDao;
    }

    public BarGoodsDao getBarGoodsDao() {
        return barGoodsDao;
    }

    public BoxCupboardOrderRecordDao getBoxCupboardOrderRecordDao() {
        return boxCupboardOrderRecordDao;
    }

    public BoxOrderOperationRecordDao getBoxOrderOperationRecordDao() {
        return boxOrderOperationRecordDao;
    }

    public BoxPrintConfigDao getBoxPrintConfigDao() {
        return boxPrintConfigDao;
    }

    public BoxPrintPrinterDao getBoxPrintPrinterDao() {
        return boxPrintPrinterDao;
    }

    public BoxPrintTaskDao getBoxPrintTaskDao() {
        return boxPrintTaskDao;
    }

    public BoxShopCauseDao getBoxShopCauseDao() {
        return boxShopCauseDao;
    }

    public BusinessSettingDao getBusinessSettingDao() {
        return businessSettingDao;
    }

    public CallMessageDao getCallMessageDao() {
        return callMessageDao;
    }

    public CampaignVoucherEtyDao getCampaignVoucherEtyDao() {
        return campaignVoucherEtyDao;
    }

    public ChangeGoodsAiDao getChangeGoodsAiDao() {
        return changeGoodsAiDao;
    }

    public ChargeRecordDao getChargeRecordDao() {
        return chargeRecordDao;
    }

    /**
     * The returned ClientDao is the same instance the session registered for Client. A Client
     * inserted through this DAO and one later loaded with the session's generic load therefore
     * pass through one identity scope. Under Session scope, both calls give the same object for
     * the same key.
     */
    public ClientDao getClientDao() {
        return clientDao;
    }

    public CloudLoginMessageDao getCloudLoginMessageDao() {
        return cloudLoginMessageDao;
    }

    public ConfigXmlDao getConfigXmlDao() {
        return configXmlDao;
    }

    public CreditAccountDao getCreditAccountDao() {
        return creditAccountDao;
    }

    public CreditDebtorDao getCreditDebtorDao() {
        return creditDebtorDao;
    }

    public CurrentPromotionDao getCurrentPromotionDao() {
        return currentPromotionDao;
    }

    public DiningAreaDao getDiningAreaDao() {
        return diningAreaDao;
    }

    public ElectronicsPayModeEtyDao getElectronicsPayModeEtyDao() {
        return electronicsPayModeEtyDao;
    }

    public EmployeeDao getEmployeeDao() {
        return employeeDao;
    }

    public GoodDefaultRequireDao getGoodDefaultRequireDao() {
        return goodDefaultRequireDao;
    }

    public GoodsCookingEtyDao getGoodsCookingEtyDao() {
        return goodsCookingEtyDao;
    }

    public GoodsEstimateEtyDao getGoodsEstimateEtyDao() {
        return goodsEstimateEtyDao;
    }

    public GoodsListEntityDao getGoodsListEntityDao() {
        return goodsListEntityDao;
    }

    public GoodsLockEtyDao getGoodsLockEtyDao() {
        return goodsLockEtyDao;
    }

    public GoodsPrivatePropEtyDao getGoodsPrivatePropEtyDao() {
        return goodsPrivatePropEtyDao;
    }

    public GoodsPropEtyDao getGoodsPropEtyDao() {
        return goodsPropEtyDao;
    }

    public GoodTemporaryDao getGoodTemporaryDao() {
        return goodTemporaryDao;
    }

    public GroupPackageItemDao getGroupPackageItemDao() {
        return groupPackageItemDao;
    }

    public GroupPackageItemPropDao getGroupPackageItemPropDao() {
        return groupPackageItemPropDao;
    }

    public GroupSortEtyDao getGroupSortEtyDao() {
        return groupSortEtyDao;
    }

    public GroupSortGoodsEtyDao getGroupSortGoodsEtyDao() {
        return groupSortGoodsEtyDao;
    }

    public HandoverRecordDao getHandoverRecordDao() {
        return handoverRecordDao;
    }

    /**
     * Queries built from the returned DAO, such as getItemDao().queryBuilder(), produce entities
     * through the same identity scope. Under Session scope, a query result and an earlier load of
     * the same Item key are one object.
     */
    public ItemDao getItemDao() {
        return itemDao;
    }

    public ItemCookEtyDao getItemCookEtyDao() {
        return itemCookEtyDao;
    }

    public ItemPromotionRecordEntityDao getItemPromotionRecordEntityDao() {
        return itemPromotionRecordEntityDao;
    }

    public ItemPropDao getItemPropDao() {
        return itemPropDao;
    }

    public KoubeiOrderPrintTaskDao getKoubeiOrderPrintTaskDao() {
        return koubeiOrderPrintTaskDao;
    }

    public LineUpConfigDao getLineUpConfigDao() {
        return lineUpConfigDao;
    }

    public ListingPromotionDao getListingPromotionDao() {
        return listingPromotionDao;
    }

    public LocalPermissionBeanDao getLocalPermissionBeanDao() {
        return localPermissionBeanDao;
    }

    public MachineDetailDao getMachineDetailDao() {
        return machineDetailDao;
    }

    public MeiTuanCouponDao getMeiTuanCouponDao() {
        return meiTuanCouponDao;
    }

    public MemberInfoDao getMemberInfoDao() {
        return memberInfoDao;
    }

    public MemberVoucherEtyDao getMemberVoucherEtyDao() {
        return memberVoucherEtyDao;
    }

    public MessageCenterDao getMessageCenterDao() {
        return messageCenterDao;
    }

    public NetworkRequestRecordingDao getNetworkRequestRecordingDao() {
        return networkRequestRecordingDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public OnlinePrintConfigDao getOnlinePrintConfigDao() {
        return onlinePrintConfigDao;
    }

    public OnlineScanPrintConfigDao getOnlineScanPrintConfigDao() {
        return onlineScanPrintConfigDao;
    }

    /**
     * The getter returns the field directly and does no lookup in the entity map. It therefore
     * gives the same result whether or not the session's generic methods are ever used, and it
     * never throws.
     */
    public OrderDao getOrderDao() {
        return orderDao;
    }

    public OrderDetailForKoubeiDao getOrderDetailForKoubeiDao() {
        return orderDetailForKoubeiDao;
    }

    public OrderExtendDao getOrderExtendDao() {
        return orderExtendDao;
    }

    public OrderOuterDao getOrderOuterDao() {
        return orderOuterDao;
    }

    public OrderPayDetailEtyDao getOrderPayDetailEtyDao() {
        return orderPayDetailEtyDao;
    }

    public OrderPayHZUnitedBankDao getOrderPayHZUnitedBankDao() {
        return orderPayHZUnitedBankDao;
    }

    public OrderPromotionRecordEntityDao getOrderPromotionRecordEntityDao() {
        return orderPromotionRecordEntityDao;
    }

    public OrderPromotionRuleListDao getOrderPromotionRuleListDao() {
        return orderPromotionRuleListDao;
    }

    public OrderReserveTableDao getOrderReserveTableDao() {
        return orderReserveTableDao;
    }

    public OrderReserveTableMessageDao getOrderReserveTableMessageDao() {
        return orderReserveTableMessageDao;
    }

    public OrderSourceDao getOrderSourceDao() {
        return orderSourceDao;
    }

    public PackageGoodsDao getPackageGoodsDao() {
        return packageGoodsDao;
    }

    public PackageGoodsReplaceDao getPackageGoodsReplaceDao() {
        return packageGoodsReplaceDao;
    }

    public PayModeEtyDao getPayModeEtyDao() {
        return payModeEtyDao;
    }

    public PermissionBeanDao getPermissionBeanDao() {
        return permissionBeanDao;
    }

    public PhysicalCardLevelDao getPhysicalCardLevelDao() {
        return physicalCardLevelDao;
    }

    public PreferentialAmountDao getPreferentialAmountDao() {
        return preferentialAmountDao;
    }

    public PropCategroesDao getPropCategroesDao() {
        return propCategroesDao;
    }

    public PropListEntityDao getPropListEntityDao() {
        return propListEntityDao;
    }

    public PropTypeDao getPropTypeDao() {
        return propTypeDao;
    }

    public ReceiptFieldDao getReceiptFieldDao() {
        return receiptFieldDao;
    }

    public ReceiptGoodsColumnDao getReceiptGoodsColumnDao() {
        return receiptGoodsColumnDao;
    }

    public ReceiptGoodsDetailDao getReceiptGoodsDetailDao() {
        return receiptGoodsDetailDao;
    }

    public ReceiptGvBeanDao getReceiptGvBeanDao() {
        return receiptGvBeanDao;
    }

    public ReceiptTemplateEtyDao getReceiptTemplateEtyDao() {
        return receiptTemplateEtyDao;
    }

    public RechargeRuleDao getRechargeRuleDao() {
        return rechargeRuleDao;
    }

    public RefundMessageEtyDao getRefundMessageEtyDao() {
        return refundMessageEtyDao;
    }

    public RelativeBarMachineDao getRelativeBarMachineDao() {
        return relativeBarMachineDao;
    }

    public RelativeOrderDao getRelativeOrderDao() {
        return relativeOrderDao;
    }

    public RelativePromotionDao getRelativePromotionDao() {
        return relativePromotionDao;
    }

    public RelativeReserveTableDao getRelativeReserveTableDao() {
        return relativeReserveTableDao;
    }

    public RelMachineDiningAreaDao getRelMachineDiningAreaDao() {
        return relMachineDiningAreaDao;
    }

    public ReserveConfigDao getReserveConfigDao() {
        return reserveConfigDao;
    }

    public ReverseCheckoutDao getReverseCheckoutDao() {
        return reverseCheckoutDao;
    }

    public RoleBeanDao getRoleBeanDao() {
        return roleBeanDao;
    }

    public RuleListEntityDao getRuleListEntityDao() {
        return ruleListEntityDao;
    }

    public SafetyCardEtyDao getSafetyCardEtyDao() {
        return safetyCardEtyDao;
    }

    public ScanOrderPrintTaskDao getScanOrderPrintTaskDao() {
        return scanOrderPrintTaskDao;
    }

    public ShiftingRecordDao getShiftingRecordDao() {
        return shiftingRecordDao;
    }

    public ShopDeviceDao getShopDeviceDao() {
        return shopDeviceDao;
    }

    public ShopperDetailDao getShopperDetailDao() {
        return shopperDetailDao;
    }

    public SizePromotionDao getSizePromotionDao() {
        return sizePromotionDao;
    }

    public SmartBoxDao getSmartBoxDao() {
        return smartBoxDao;
    }

    public SortPromotionDao getSortPromotionDao() {
        return sortPromotionDao;
    }

    public STestDao getSTestDao() {
        return sTestDao;
    }

    public StoreEtyDao getStoreEtyDao() {
        return storeEtyDao;
    }

    public SyncDataInfoDao getSyncDataInfoDao() {
        return syncDataInfoDao;
    }

    public SystemGoodsDao getSystemGoodsDao() {
        return systemGoodsDao;
    }

    public TableServiceChargeEtyDao getTableServiceChargeEtyDao() {
        return tableServiceChargeEtyDao;
    }

    public TableTypeDao getTableTypeDao() {
        return tableTypeDao;
    }

    public Tb_dateDao getTb_dateDao() {
        return tb_dateDao;
    }

    public UploadExceptionInfoDao getUploadExceptionInfoDao() {
        return uploadExceptionInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public ViceDeviceBindDao getViceDeviceBindDao() {
        return viceDeviceBindDao;
    }

    /**
     * Getters exist for all 111 DAOs, matching the fields and registrations one for one. A new
     * entity also needs a getter here for callers to reach its DAO other than through generic
     * session calls.
     */
    public ViceDeviceInfoDao getViceDeviceInfoDao() {
        return viceDeviceInfoDao;
    }

}
