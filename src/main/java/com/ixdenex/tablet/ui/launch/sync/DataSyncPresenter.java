/*
 * Pulls shop, goods, promotion, table, payment, staff, printer and receipt-template data from
 * remote services, replaces the matching local tables and reports progress to the sync screen.
 * initData reads the launch intent to decide whether every category is synced or only a selected
 * list, and for syncFrom 1 it first checks whether a sync is needed at all. The steps form one
 * long chain: each step starts the next from its onCompleted or its skip branch, beginning at
 * syncGoods and ending in payModelInit, whose listener calls syncDataEnd. Most steps append a tag
 * to the shared syncResult lists and write a SyncDataInfo status row through sycnDataInfo. The
 * parameter maps filled by startSyncData or syncUserInfo are reused by later steps, so one of
 * those two must run before the chain.
 */
package com.ixdenex.tablet.ui.launch.sync;

import android.text.TextUtils;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.SyncDataInfoBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.sync.bean.HotGoodsBean;
import com.ixdenex.tablet.view.PwdKeyUtil;
import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.SyncDataInfo;
import calsavel.bean.UserInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.simple.eventbus.EventBus;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Func1;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.NodiscountGoods;
import com.ixdenex.base.bean.ShopCause;
import com.ixdenex.base.storage.bizdao.BoxCauseBiz;
import com.ixdenex.base.storage.bizdao.GoodsCookingBiz;
import com.ixdenex.base.storage.bizdao.RelativePromotionBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import calsavel.bean.BoxShopCause;
import calsavel.bean.GoodsCookDataEty;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.RelativePromotion;
import calsavel.bean.SizePromotion;
import calsavel.bean.SortPromotion;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.GoodsPropClass;
import com.ixdenex.base.bean.GoodsPropType;
import com.ixdenex.base.bean.PromotionDetailEntity;
import com.ixdenex.base.bean.RechargeRuleList;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.ListingPromotionBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsBiz;
import com.ixdenex.base.storage.bizdao.PhysicalCardLevelBiz;
import com.ixdenex.base.storage.bizdao.PropCategroesBiz;
import com.ixdenex.base.storage.bizdao.PropTypeBiz;
import com.ixdenex.base.storage.bizdao.RechargeRuleBiz;
import com.ixdenex.memberapi.MemberConsumeService;
import com.ixdenex.memberapi.MemberUnRegisterService;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.ListingPromotion;
import calsavel.bean.PackageGoods;
import calsavel.bean.PhysicalCardLevel;
import calsavel.bean.PropCategroes;
import calsavel.bean.PropType;
import calsavel.bean.RechargeRule;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.ixdenex.base.bean.BonusPromotionEntity;
import com.ixdenex.base.bean.GoodsPrivatePropResult;
import com.ixdenex.base.storage.bizdao.GoodsListEntityBiz;
import com.ixdenex.base.storage.bizdao.GoodsPrivatePropBiz;
import com.ixdenex.base.storage.bizdao.PayModeBiz;
import com.ixdenex.base.storage.bizdao.PropListEntityBiz;
import com.ixdenex.base.storage.bizdao.RuleListEntityBiz;
import com.ixdenex.base.storage.bizdao.SystemGoodsBiz;
import calsavel.bean.GoodsListEntity;
import calsavel.bean.PayModeEty;
import calsavel.bean.PropListEntity;
import calsavel.bean.RuleListEntity;
import calsavel.bean.SystemGoods;
import com.ixdenex.base.action.service.DiningAreaAction;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.bean.Table;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.base.storage.bizdao.impl.OrderReserveBiz;
import com.ixdenex.base.storage.bizdao.impl.ReserveConfigBiz;
import com.ixdenex.reserveapi.ReserveOutService;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveConfig;
import calsavel.bean.ShopperDetail;
import java.util.Date;
import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.gooddefault.GoodDefault;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.encrypt.DesUtil;
import com.ixdenex.base.storage.bizdao.GoodDefaultRequireBiz;
import com.ixdenex.base.storage.bizdao.InvoicingBiz;
import calsavel.bean.GoodDefaultRequire;
import calsavel.bean.MQTTConfigEty;
import java.util.Objects;
import yhbc.aliyun.lmq.LmqCfgNew;
import com.ixdenex.base.action.OrderUtil;
import com.ixdenex.base.bean.CurrentPromotionBuffet;
import com.ixdenex.base.bean.GroupResultEty;
import com.ixdenex.base.bean.MachineDiningArea;
import com.ixdenex.base.bean.PackageGoodsReplaceMsg;
import com.ixdenex.base.common.constant.Constants;
import com.ixdenex.base.service.IManager.ManagerFactory;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.CreditAccountBiz;
import com.ixdenex.base.storage.bizdao.ElectronicsPayModeBiz;
import com.ixdenex.base.storage.bizdao.GroupSortBiz;
import com.ixdenex.base.storage.bizdao.GroupSortGoodsBiz;
import com.ixdenex.base.storage.bizdao.PackageGoodsReplaceBiz;
import com.ixdenex.base.storage.bizdao.RelMachineDiningAreaBiz;
import calsavel.bean.CreditAccount;
import calsavel.bean.CreditDebtor;
import calsavel.bean.ElectronicsPayModeEty;
import calsavel.bean.GroupSortEty;
import calsavel.bean.GroupSortGoodsEty;
import calsavel.bean.PackageGoodsReplace;
import calsavel.bean.RelMachineDiningArea;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.ixdenex.base.bean.PrinterResultBean;
import com.ixdenex.base.bean.ReceiptTemplateResponse;
import com.ixdenex.base.bean.TableInfoEty;
import com.ixdenex.base.bean.TicketTemplateResult;
import com.ixdenex.base.common.helper.AppHelper;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.ReceiptFieldNameEnum;
import com.ixdenex.base.storage.bizdao.BoxPrintPrinterBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.base.storage.bizdao.ReceiptFieldBiz;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsColumnBiz;
import com.ixdenex.base.storage.bizdao.ReceiptGoodsDetailBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;
import com.ixdenex.print.inner.printersetting.network.PrinterSettingModel;
import com.ixdenex.print.inner.printersetting.widget.GetPrinterAndConfigUtil;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.setting.function.receipt.ticket.util.SyncReceiptUtil;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;
import calsavel.bean.TableServiceChargeEty;
import calsavel.bean.TableServiceChargeResult;
import java.io.File;
import rx.Subscriber;
import com.ixdenex.base.bean.print.PrintConfigurationBean;
import com.ixdenex.base.bean.print.SyncPrintData;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.storage.bizdao.BoxPrintConfigBiz;
import com.ixdenex.print.inner.printersetting.network.PrinterClientModel;
import calsavel.bean.BoxPrintConfig;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.bean.print.PrintTableBean;
import com.ixdenex.base.bean.print.PrintTicketBean;
import com.ixdenex.base.storage.bizdao.PreferentialAmountBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.utils.PayModelUtil;
import calsavel.bean.PreferentialAmount;
import calsavel.bean.RoleBean;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for the sync screen, bound to DataSyncContract.IView and a DataSyncModel that wraps
 * many of the remote calls. Its run state lives in the fields below. startSyncData and
 * syncUserInfo reset the result lists at the start of each full run. Other requests go straight
 * through ServiceFactory or a service from the manager factory.
 */
public class DataSyncPresenter extends MVPPresenter<DataSyncContract.IView, DataSyncModel>
        implements DataSyncContract.IPresenter {

    /**
     * Request parameters with username, shopperId and machineId, filled by startSyncData or
     * syncUserInfo; syncUserInfo also adds the decrypted stored password. findAllCategoryRef, the
     * three promotion-property steps and syncTable all send this same map, so an entry added by
     * one step is still present for the later ones.
     */
    private Map<String, Object> shopperParams = new HashMap<>();
    /**
     * Parameters for the goods, size, relevance, package, machine and listing requests. Its
     * shopperId entry is also read back as the store id by syncPayMode, the reserve steps,
     * syncBarCounter, syncLocationGoods and syncRelMachineDiningArea, and some of those readers
     * cast it to String.
     */
    private Map<String, Object> loginParams = new HashMap<>();
    /**
     * Parameters for the no-discount goods request, holding shopperChildId and machineId. Only
     * startSyncData fills this map.
     */
    private Map<String, Object> updataDisCountGoodsParams = new HashMap<>();
    /**
     * Maps the keys "success" and "failure" to the lists of step tags collected during a run.
     * syncStateMessage adds to whichever list is named, so both keys must be installed before any
     * step runs. The view receives these same list objects on every progress update.
     */
    private Map<String, List<String>> syncResult = new HashMap<>();
    public static final int ALL_NUM = 44;
    /**
     * True by default and taken from the syncAll intent extra; while true, isSyncData accepts
     * every category code.
     */
    private boolean syncAll = true;
    /**
     * Category codes chosen by the caller. They are read from the syncList extra only when syncAll
     * is false, and the field stays null otherwise.
     */
    List<Integer> syncDataInfosSelect;
    /**
     * First stored cloud login record, loaded once in initData. syncBoxCause and syncEmployeeInfo
     * read their shop ids from it, so a later change to the stored record is not seen here.
     */
    private CloudLoginMessage loginMessage;
    /**
     * Value of the syncFrom extra, 1 by default. When it is 1, initData runs syncCheck and
     * isSyncData treats every category as selected.
     */
    private int type;

    /**
     * Supplies the model that the base presenter exposes as model; the sync steps call it for the
     * requests that do not go through ServiceFactory.
     */
    @Override
    protected DataSyncModel createModel() {
        return new DataSyncModel();
    }

    /**
     * Reads the launch intent once the view exists. The intent may carry syncFrom, syncAll and,
     * when syncAll is false, a serializable list under syncList. A missing list leaves
     * syncDataInfosSelect null. Only syncFrom 1 starts work automatically; any other value only
     * updates the view and waits for a caller.
     */
    @Override
    protected void initData() {
        loginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        // syncFrom defaults to 1 when absent, so an intent without extras triggers the automatic
        // check in syncCheck.
        type = view.getThisIntent().getIntExtra("syncFrom", 1);
        syncAll = view.getThisIntent().getBooleanExtra("syncAll", true);
        if (!syncAll) {
            // The unchecked cast trusts the caller to put a List of Integer category codes under
            // syncList.
            syncDataInfosSelect = (List<Integer>) view.getThisIntent().getSerializableExtra("syncList");
        }
        // updateView receives the raw syncFrom value here; disposeDiscountsGoods later calls it
        // again with 3.
        view.updateView(type);
        if (type == 1) {
            syncCheck();
        }
    }


    /**
     * Decides whether this launch needs a sync. The map step returns false only when the stored
     * user matches the login shop, BaseApp.dbFlag is false, a device row exists for this machine
     * id, its name equals the loaded machine name and a non-zero sync_datas version is stored.
     * Every other combination returns true, including a missing user or login record. onSuccess
     * then either starts syncing or goes straight to the main screen.
     */
    private void syncCheck() {
        addSubscription(Observable.just(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        UserInfo user = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                                .findFirstCloudLoginMessage();
                        // With no stored user or no login record, the check skips both branches
                        // and returns true, so such a device always syncs.
                        if (user != null && cloudLoginMessage != null) {
                            ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                            // Shop change: the stored user id differs from the login record's shop
                            // id. After the print configuration is deleted, the login record and
                            // every device row are saved again with their ids set to null. This
                            // branch always returns true, so a sync follows.
                            if (!String.valueOf(user.getId()).equals(cloudLoginMessage.getShopperId())) {
                                //删除小票打印机
                                IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig();
                                List<ShopDevice> allShopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class)
                                        .findAllShopDevice();
                                cloudLoginMessage.setId(null);
                                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                                        .saveCloudLoginMessage(cloudLoginMessage);

                                for (ShopDevice shopDevice : allShopDevice) {
                                    shopDevice.setId(null);
                                }
                                IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(allShopDevice);
                                return true;
                            } else {
                                ShopDevice shopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class)
                                        .findFirstShopDeviceByMid(configXml.getMachineId());
                                MachineDetail machine = BaseApp.getInstance().getMachineDetail();
                                // sync_datas holds a stored version code; 0, the default when
                                // nothing is stored, forces a sync here.
                                int databaseVersionCode = SpUtil.getInt("sync_datas", 0);
                                // The skip case needs all three: dbFlag false, a device row for
                                // this machine id and a loaded MachineDetail. A device name that
                                // differs from the machine name falls through to true.
                                if (!BaseApp.dbFlag && shopDevice != null && machine != null) {
                                    if (shopDevice.getName().equals(machine.getMachineName()) && databaseVersionCode != 0) {
                                        return false;
                                    }
                                }
                            }
                        }
                        return true;
                    }
                }), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // true means a sync is required. When the user already belongs to the login
                // record's shop, the user row is kept and the chain starts at goods through
                // startSyncData. Otherwise syncUserInfo rebuilds the user row first and then
                // enters syncGoods itself.
                if (aBoolean) {
                    UserInfo user = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                    CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                            .findFirstCloudLoginMessage();
                    if (user != null && cloudLoginMessage != null &&
                            TextUtils.equals(cloudLoginMessage.getShopperId(), user.getId() + "")) {
                        startSyncData();
                    } else {
                        syncUserInfo();
                    }
                } else {
                    // false means the local data is current, so the sync screen is left at once.
                    view.start2MainActivity();
                }
            }

            // Errors from the check are not shown, and neither the chain nor navigation starts
            // from here.
            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    /**
     * 更新同步结果
     */
    private void syncData(String tag) {
        // Pushes the current success and failure lists to the view as a progress update. A
        // non-empty tag names the item that just failed and gets a comma and the localised failure
        // text appended. An empty tag passes through unchanged, so callers pass "" after a success
        // or a skipped step.
        List<String> successSyncData = syncResult.get("success");
        List<String> failureSyncData = syncResult.get("failure");
        if (!TextUtils.isEmpty(tag)) {
            tag = tag + ",";
            tag = tag + BaseApp.getInstance().getString(R.string.string_sync_failed);
        }
        view.updateSyncResult(successSyncData, failureSyncData, tag);
    }

    /**
     * 所有数据同步结束
     */
    private void syncDataEnd() {
        // Final report: sends both lists to the view's end-of-sync handler and then posts an empty
        // event under the updateItemProp tag on the default EventBus. It runs from the listener
        // that payModelInit installs.
        List<String> successSyncData = syncResult.get("success");
        List<String> failureSyncData = syncResult.get("failure");
        view.updateSyncEndResult(successSyncData, failureSyncData);
        EventBus.getDefault().post("", "updateItemProp");
    }

    /**
     * Entry point when the stored user already matches the login shop. It fills the three shared
     * parameter maps from the login record and ConfigXml, shows the busy state, installs empty
     * result lists and starts the chain at syncGoods with isAlone false. Without a login record it
     * only shows a toast and returns, leaving the maps and result lists as they were.
     */
    public void startSyncData() {
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                .findFirstCloudLoginMessage();
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        if (cloudLoginMessage == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_un_find_login_info));
            return;
        }
        shopperParams.put("username", cloudLoginMessage.getUsername());
        shopperParams.put("shopperId", cloudLoginMessage.getShopperPId());
        shopperParams.put("machineId", configXml.getMachineId());
        loginParams.put("username", cloudLoginMessage.getUsername());
        loginParams.put("machineId", configXml.getMachineId());
        loginParams.put("ver", configXml.getMachineId());
        loginParams.put("shopperId", cloudLoginMessage.getShopperId());
        // invokeSource 1301 goes out with every request that sends loginParams; syncJurisdic
        // passes the same code as the string "1301".
        loginParams.put("invokeSource", 1301);

        updataDisCountGoodsParams.put("shopperChildId", cloudLoginMessage.getShopperId());
        updataDisCountGoodsParams.put("machineId", configXml.getMachineId());

        view.updateStatus(true);
        // Fresh lists on every run, so tags from an earlier run are not carried over.
        ArrayList<String> successList = new ArrayList<>();
        ArrayList<String> failList = new ArrayList<>();
        syncResult.put("success", successList);
        syncResult.put("failure", failList);
        syncGoods(false);
    }

    /**
     * 同步用户信息
     */
    @Override
    public void syncUserInfo() {
        // Rebuilds the local user row before the main chain, used when the stored user does not
        // match the login shop. It installs fresh result lists and builds shopperParams and
        // loginParams itself; updataDisCountGoodsParams is left untouched. On success it tags
        // UserInfo and continues at syncGoods; on failure it only clears the busy state, and the
        // chain does not start.
        view.updateStatus(true);

        ArrayList<String> successList = new ArrayList<>();
        ArrayList<String> failList = new ArrayList<>();
        syncResult.put("success", successList);
        syncResult.put("failure", failList);
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();

        // Observable.just evaluates the login lookup when this pipeline is built, not when it is
        // subscribed.
        addSubscription(Observable.just(IManager.ManagerFactory.getService(CloudLoginMessageBiz.class)
                .findFirstCloudLoginMessage())
                .map(new Func1<CloudLoginMessage, CloudLoginMessage>() {
                    @Override
                    public CloudLoginMessage call(CloudLoginMessage cloudLoginMessage) {
                        // A missing login record fails the pipeline with an ApiException carrying
                        // a localised message, before any parameter is filled.
                        if (cloudLoginMessage == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_check_login_info_failed));
                        }
                        shopperParams.put("username", cloudLoginMessage.getUsername());
                        // The value stored under password is decrypted with PwdKeyUtil; an empty
                        // value is sent unchanged.
                        String password = SpUtil.getString("password");
                        if (!TextUtils.isEmpty(password)) {
                            password = PwdKeyUtil.getInstanse().decrypt(password);
                        }
                        shopperParams.put("password", password);
                        // shopperParams takes its shopperId from ConfigXml, while loginParams
                        // below takes it from the login record, so the two maps can carry
                        // different ids.
                        shopperParams.put("shopperId", configXml.getShopperId());
                        shopperParams.put("machineId", configXml.getMachineId());
                        loginParams.put("username", cloudLoginMessage.getUsername());
                        if (!TextUtils.isEmpty(configXml.getUserPwd())) {
                            loginParams.put("password", PwdKeyUtil.getInstanse().decrypt(configXml.getUserPwd()));
                        }
                        loginParams.put("machineId", configXml.getMachineId());
                        loginParams.put("shopperId", cloudLoginMessage.getShopperId());
                        return cloudLoginMessage;
                    }
                })
                .flatMap(new Func1<CloudLoginMessage, Observable<UserInfo>>() {
                    @Override
                    public Observable<UserInfo> call(CloudLoginMessage cloudLoginMessage) {
                        // When the config key equals "2" the user is built locally from the login
                        // record instead of fetched: an existing user for another shop is
                        // overwritten in place, a missing user is created, and a user that already
                        // matches the shop passes on unchanged. Any other key calls
                        // model.syncUserInfo with shopperParams.
                        if ("2".equals(configXml.getKey())) {
                            UserInfo userInfo = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                            if (userInfo != null && !String.valueOf(userInfo.getId())
                                    .equals(cloudLoginMessage.getShopperId())) {
                                userInfo.setUsername(cloudLoginMessage.getUsername());
                                // Integer.valueOf throws NumberFormatException when the login
                                // record's shop id is not numeric, which fails the pipeline.
                                userInfo.setId(Integer.valueOf(cloudLoginMessage.getShopperId()));
                                userInfo.setIndex1(0);
                                userInfo.setIndex2(0);
                                userInfo.setNick(cloudLoginMessage.getNick());
                                userInfo.setAddress(cloudLoginMessage.getAddress());
                                // The password is set to empty, so the save step below skips
                                // hashing it.
                                userInfo.setPassword("");
                            } else if (userInfo == null) {
                                userInfo = new UserInfo();
                                userInfo.setUsername(cloudLoginMessage.getUsername());
                                userInfo.setId(Integer.valueOf(cloudLoginMessage.getShopperId()));
                                userInfo.setIndex1(0);
                                userInfo.setIndex2(0);
                                userInfo.setNick(cloudLoginMessage.getNick());
                                userInfo.setAddress(cloudLoginMessage.getAddress());
                                userInfo.setPassword("");
                            }
                            return Observable.just(userInfo);
                        } else {
                            return model.syncUserInfo(shopperParams);
                        }


                    }
                })
                .map(new Func1<UserInfo, UserInfo>() {
                    @Override
                    public UserInfo call(UserInfo userInfo) {
                        // A null user skips the delete and save and is passed on as null.
                        if (userInfo == null) {
                            return null;
                        }
                        // All user rows are deleted before the save, so only this user remains. A
                        // non-empty password is replaced by its MD5 crypt hash before storage.
                        IManager.ManagerFactory.getService(UserInfoBiz.class).deleteAllUserInfo();
                        if (!TextUtils.isEmpty(userInfo.getPassword())) {
                            userInfo.setPassword(MD5.md5crypt(userInfo.getPassword()));
                        }
                        IManager.ManagerFactory.getService(UserInfoBiz.class).saveUserInfo(userInfo);
                        return userInfo;
                    }
                }), new RxSubscriber<UserInfo>() {
            @Override
            protected void onSuccess(UserInfo user) {
                syncStateMessage("success", "UserInfo");
                syncGoods(false);
            }

            @Override
            protected void onFailure(String msg) {
                view.updateStatus(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });


    }


    /**
     * Tells whether category code type belongs to this run. Every code passes when syncAll is set
     * or the screen was started with syncFrom 1; otherwise only codes in syncDataInfosSelect pass,
     * and a null list lets none through. Example: syncAll false, syncFrom 2, list [3, 10]:
     * isSyncData(3) is true, isSyncData(1) is false. The parameter has the same name as the field,
     * which is why the field is read as this.type.
     */
    private boolean isSyncData(int type) {
        boolean isSync = syncAll || this.type == 1;
        if (!isSync) {
            if (syncDataInfosSelect != null && syncDataInfosSelect.contains(type)) {
                isSync = true;
            }
        }
        return isSync;
    }


    /**
     * 添加/修改同步数据
     */
    public void sycnDataInfo(int dataType, String dataName, String dataTypeName, String tag, String declare, boolean state) {
        // Upserts the stored status row for one sync item, looked up by its localised dataName: an
        // existing row is reused, otherwise a new one is created. dataType is the category code
        // also given to isSyncData, declare carries "success" or the error text, state marks the
        // outcome and the current time is stored as the last sync time. Each call, successful ones
        // included, is also logged under the tag; any exception is printed and swallowed so
        // bookkeeping cannot break the chain.
        try {
            NorlaRixLogger.getLogger().logService("同步异常#" + tag, declare);
            SyncDataInfo syncDataInfo = IManager.ManagerFactory.getService(SyncDataInfoBiz.class).querySyncDataByDataName(dataName);
            if (syncDataInfo == null) {
                syncDataInfo = new SyncDataInfo();
            }
            syncDataInfo.setDataType(dataType);
            syncDataInfo.setDataTypeName(dataTypeName);
            syncDataInfo.setDataName(dataName);
            syncDataInfo.setSyncFailMsg(declare);
            syncDataInfo.setTag(tag);
            syncDataInfo.setSyncState(state);
            syncDataInfo.setLastSyncTime(System.currentTimeMillis());
            IManager.ManagerFactory.getService(SyncDataInfoBiz.class).updateSyncData(syncDataInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 同步商品
     */
    public void syncGoods(boolean isAlone) {

        // First step of the chain, under category 3. It fetches the goods list with loginParams,
        // clears the CurrentPromotion table and saves the reply. isAlone true refreshes only this
        // item; false continues to queryGoodsLock from onCompleted. When code 3 is not selected
        // the step is tagged as a success and the chain continues at once.
        if (isSyncData(3)) {
            addSubscription(ServiceFactory.findApiService(SyncApiService.class).syncGoods(loginParams)
                            .map(new Func1<List<CurrentPromotion>, List<CurrentPromotion>>() {
                                @Override
                                public List<CurrentPromotion> call(List<CurrentPromotion> body) {
                                    // The delete runs before the empty check, so a null or empty
                                    // reply clears the goods table instead of keeping the old
                                    // goods.
                                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).deleteAllCurrentPromotion();
                                    if (DataUtil.isEmpty(body)) {
                                        return body;
                                    }
                                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveCurrentPromotion(body);
                                    return body;
                                }
                            }),
                    new RxSubscriber<List<CurrentPromotion>>() {
                @Override
                protected void onSuccess(List<CurrentPromotion> body) {
                    // Success path: tag the run, refresh the view with no failure text, then write
                    // the status row. The label doubles as the status row's dataName key, so two
                    // steps that store the same label share one row.
                    syncStateMessage("success", "CurrentPromotion");
                    String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, goods, dataTypeName, "CurrentPromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "CurrentPromotion");
                    String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    // Failure path: the goods label goes to syncData so the view names the failed
                    // item, and the error text is stored in the status row.
                    syncData(goods);
                    sycnDataInfo(3, goods, dataTypeName, "CurrentPromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // A standalone goods refresh (isAlone true) stops here; the full chain moves
                    // on to locked goods.
                    if (!isAlone) {
                        queryGoodsLock(isAlone);
                    }
                }
            });
        } else {
            syncStateMessage("success", "CurrentPromotion");
            syncData("");
            queryGoodsLock(isAlone);
        }
    }

    /**
     * 同步锁住的商品
     *
     * @param isAlone 是否独立刷新该页面的数据
     */
    private void queryGoodsLock(boolean isAlone) {
        // Replaces the locked-goods table with the syncLockFood list for the ShopperDetail store
        // id and type 2. Local rows are deleted before the reply is checked, so a null or
        // unsuccessful reply leaves the table empty and is still returned as a normal item.
        // Continues to getHotGoods unless isAlone.
        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>();
            // The store id comes from the ShopperDetail already on BaseApp; syncShopperDetail only
            // refreshes it later in the chain.
            params.put("shopId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            params.put("type", 2);
            // Uses the findApiService overload with a Gson converter and an endpoint name, so the
            // reply arrives as an HttpResult envelope checked with isSuccess.
            addSubscription(ServiceFactory.findApiService(SyncApiService.class,
                    GsonConverterFactory.create(), "syncLockFood").syncLockFood(params)
                            .map(new Func1<HttpResult<List<GoodsLockEty>>, HttpResult<List<GoodsLockEty>>>() {
                                @Override
                                public HttpResult<List<GoodsLockEty>> call(HttpResult<List<GoodsLockEty>> body) {
                                    IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteAllGoodsLock();
                                    if (body == null) {
                                        return body;
                                    }
                                    // An unsuccessful envelope is returned as a normal item rather
                                    // than thrown, after the table has already been cleared.
                                    if (!body.isSuccess()) {
                                        return body;
                                    }
                                    IManager.ManagerFactory.getService(GoodsLockBiz.class).batchSaveGoodsLock(body.getData());
                                    return body;
                                }
                            }),
                    new RxSubscriber<HttpResult<List<GoodsLockEty>>>() {
                        @Override
                        protected void onSuccess(HttpResult<List<GoodsLockEty>> body) {
                            syncStateMessage("success", "GoodsLock");
                            String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods_lock);
                            String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData("");
                            sycnDataInfo(3, goods, dataTypeName, "GoodsLock", "success", true);
                        }

                        @Override
                        protected void onFailure(String msg) {
                            syncStateMessage("failure", "GoodsLock");
                            String goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods_lock);
                            String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData(goods);
                            sycnDataInfo(3, goods, dataTypeName, "GoodsLock", msg, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                getHotGoods(isAlone);
                            }
                        }
                    });
        } else {
            syncStateMessage("success", "GoodsLock");
            syncData("");
            getHotGoods(isAlone);
        }
    }

    /**
     * 获取热卖商品
     */
    private void getHotGoods(boolean isAlone) {
        // Sets is_hot_goods on stored goods named in the hot-goods reply. The raw string is parsed
        // by HotGoodsBean, each hot entry is compared by id with every stored goods row, matches
        // are flagged and the whole goods list is saved back. A null parse result or missing goods
        // list ends the map with true. Continues to getGoodsCookingDetails unless isAlone.
        if (isSyncData(3)) {
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            addSubscription(model.getHotGoods(shopperId)
                    .map(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            // A null result from jsonParseHotGoodsBean means no entries were read;
                            // the goods rows are then left as they are.
                            List<HotGoodsBean.DataEntity> hotGoodsBeen = HotGoodsBean.getInstance().jsonParseHotGoodsBean(s);
                            if (hotGoodsBeen == null) {
                                return true;
                            }
                            List<CurrentPromotion> currentPromotionList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class)
                                    .getAllCurrentPromotion();
                            if (currentPromotionList == null) {
                                return true;
                            }
                            for (HotGoodsBean.DataEntity hotGoodsBean : hotGoodsBeen) {
                                for (CurrentPromotion currentPromotion : currentPromotionList) {
                                    // Goods with id 0 are excluded from matching. The nested loop
                                    // costs hot entries times goods: 20 hot entries and 500 goods
                                    // make 10,000 comparisons inside the map step.
                                    if (hotGoodsBean.getId() == currentPromotion.getId().longValue()
                                            && currentPromotion.getId().longValue() != 0L) {
                                        currentPromotion.setIs_hot_goods(true);
                                    }
                                }
                            }
                            IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(currentPromotionList);
                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                    syncStateMessage("success", "HOT_GOODS");
                    String hotGoods = BaseApp.getInstance().getString(R.string.string_data_sync_hot_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, hotGoods, dataTypeName, "HOT_GOODS", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    String hotGoods = BaseApp.getInstance().getString(R.string.string_data_sync_hot_goods);
                    String dataTypeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, hotGoods, dataTypeName, "HOT_GOODS", msg, true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        getGoodsCookingDetails();
                    }
                }
            });
        } else {
            syncStateMessage("success", "HOT_GOODS");
            syncData("");
            getGoodsCookingDetails();
        }
    }


    /**
     * Rebuilds the goods-cooking table from one request carrying the config shop id, the
     * ShopperDetail store id and the app version code. The reply holds cooking definitions and
     * goods relations; each relation takes the name of the definition with its cooking uuid, and
     * both lists are saved together. This public method has no isAlone flag: any caller also
     * starts every remaining step.
     */
    public void getGoodsCookingDetails() {
        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>();
            String shopperId = BaseApp.getInstance().getConfigXml().getShopperId();
            String shopperPid = BaseApp.getInstance().getShopperDetail().getShopper_id();
            params.put("shopId", shopperId);
            params.put("storeId", shopperPid);
            // The app's version code from VersionUtil is sent with the request.
            params.put("version", VersionUtil.getVersionCode(BaseApp.context));
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "getGoodsCookingDetails");
            Observable<List<GoodsCookingEty>> map = service.getGoodsCookingDetails(params).map(new Func1<HttpResult<GoodsCookDataEty>, List<GoodsCookingEty>>() {
                @Override
                public List<GoodsCookingEty> call(HttpResult<GoodsCookDataEty> goodsCookDataEtyHttpResult) {
                    // The table is cleared before the null checks, so a missing payload leaves it
                    // empty and returns an empty list.
                    IManager.ManagerFactory.getService(GoodsCookingBiz.class).deleteAllGoodsCooking();
                    if (goodsCookDataEtyHttpResult == null) {
                        return new ArrayList<GoodsCookingEty>();
                    }
                    if (goodsCookDataEtyHttpResult.getData() == null) {
                        return new ArrayList<GoodsCookingEty>();
                    }
                    List<GoodsCookingEty> goodsCooking = goodsCookDataEtyHttpResult.getData().getGoods_cooking();
                    // Definitions are indexed by uuid so each relation can look up its name; a
                    // later definition with the same uuid replaces the earlier one. Example:
                    // definition {uuid A, name Spicy} and relation {cooking_uuid A} give the
                    // relation the name Spicy; a relation with an unknown uuid keeps its own name.
                    Map<Object, GoodsCookingEty> map = new HashMap<Object, GoodsCookingEty>();
                    for (GoodsCookingEty cooking : goodsCooking) {
                        map.put(cooking.getUuid(), cooking);
                    }
                    List<GoodsCookingEty> goods_cooking = goodsCookDataEtyHttpResult.getData().getRel_goods_cooking();
                    for (GoodsCookingEty cooking : goods_cooking) {
                        GoodsCookingEty cookingEty = map.get(cooking.getCooking_uuid());
                        if (cookingEty != null) {
                            cooking.setName(cookingEty.getName());
                        }
                    }
                    List<GoodsCookingEty> cookingEtyList = new ArrayList<GoodsCookingEty>();
                    cookingEtyList.addAll(goodsCooking);
                    cookingEtyList.addAll(goods_cooking);
                    if (DataUtil.isEmpty(cookingEtyList)) {
                        return new ArrayList<GoodsCookingEty>();
                    }
                    IManager.ManagerFactory.getService(GoodsCookingBiz.class).batchSaveGoodsCooking(cookingEtyList);
                    return cookingEtyList;

                }
            });
            addSubscription(map, new RxSubscriber<List<GoodsCookingEty>>() {
                @Override
                protected void onSuccess(List<GoodsCookingEty> goodsCookingEties) {
                    // This step reports under the CurrentPromotion tag, the same tag syncGoods
                    // uses, so a full run can list that tag twice.
                    syncStateMessage("success", "CurrentPromotion");
                    String string = BaseApp.getInstance().getString(R.string.text_goods_cook);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string, string_data_sync_type_goods, "CurrentPromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "CurrentPromotion");
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_goods);
                    String string = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_type_goods);
                    sycnDataInfo(3, string_data_sync_type_goods, string, "CurrentPromotion", msg, false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // No isAlone check here: the chain always continues into syncdisCountGoods.
                    syncdisCountGoods(false);
                }
            });
        } else {
            syncStateMessage("success", "CurrentPromotion");
            syncData("");
            syncdisCountGoods(false);
        }

    }

    /**
     * Appends a step tag to the list named by state. state must be exactly "success" or "failure"
     * and the lists must have been installed by startSyncData or syncUserInfo; otherwise get
     * returns null and the add throws NullPointerException.
     */
    private void syncStateMessage(String state, String module) {
        syncResult.get(state).add(module);
    }

    /**
     * Under category 3, sets is_discount to 1 on every stored goods row whose id appears in the
     * goods_list of the model's reply, sent with updataDisCountGoodsParams. No flags are reset
     * here. Continues to syncBoxCause unless isAlone.
     */
    public void syncdisCountGoods(final boolean isAlone) {
        if (isSyncData(3)) {
            Observable<NodiscountGoods> observable = model.syncdiscountGoods(updataDisCountGoodsParams);
            Observable<NodiscountGoods> observable1 = observable.map(new Func1<NodiscountGoods, NodiscountGoods>() {
                @Override
                public NodiscountGoods call(NodiscountGoods nodiscountGoods) {
                    // A null reply is passed on as null and no goods row is touched.
                    if (nodiscountGoods == null) {
                        return null;
                    }
                    List<NodiscountGoods.GoodsListBean> goodsList = nodiscountGoods.getGoods_list();
                    if (DataUtil.isEmpty(goodsList)) {
                        return nodiscountGoods;
                    }
                    // The set drops duplicate ids before the lookup: three entries for goods 7
                    // give one id.
                    Set<Long> goodsIds = new HashSet<>();
                    for (NodiscountGoods.GoodsListBean nodiscountGoods1 : goodsList) {
                        goodsIds.add(nodiscountGoods1.getGoods_id());
                    }
                    // All matching rows are fetched in one findPromotionList call and saved back
                    // in one batch.
                    List<CurrentPromotion> currentPromotionList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findPromotionList(goodsIds);
                    for (CurrentPromotion currentPromotion : currentPromotionList) {
                        currentPromotion.setIs_discount(1);
                    }
                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(currentPromotionList);
                    return nodiscountGoods;
                }
            });

            addSubscription(observable1, new RxSubscriber<NodiscountGoods>() {
                @Override
                protected void onSuccess(NodiscountGoods nodiscountGoods) {
                    syncStateMessage("success", "NodiscountGoods");
                    String string = BaseApp.getInstance().getString(R.string.string_data_sync_discountgoods);
                    String module = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string, module, "NodiscountGoods", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "NodiscountGoods");
                    String string = BaseApp.getInstance().getString(R.string.string_data_sync_discountgoods);
                    String string1 = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string);
                    sycnDataInfo(3, string, string1, "NodiscountGoods", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncBoxCause(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "NodiscountGoods");
            syncData("");
            syncBoxCause(false);
        }

    }

    /**
     * Replaces the stored cause list with the model's items, using the shop ids from loginMessage.
     * The work runs inside onSuccess: old rows are deleted synchronously, then a separate
     * Observable converts the items on an io thread and saves them on the main thread, so the save
     * may finish after the chain has moved on. No status row is written for this step.
     */
    public void syncBoxCause(final boolean isAlone) {
        if (isSyncData(3)) {
            String shopperId = "";
            String shopperPid = "";
            // Without a login record both ids stay empty strings and the request is still sent.
            if (loginMessage != null) {
                shopperId = loginMessage.getShopperId();
                shopperPid = loginMessage.getShopperPId();
            }
            Observable<ShopCause> observable = model.syncBoxCause(shopperId, shopperPid);
            addSubscription(observable, new RxSubscriber<ShopCause>() {
                @Override
                protected void onSuccess(final ShopCause result) {
                    // Old rows are deleted only when the reply has items, so an empty or missing
                    // item list keeps the existing causes.
                    if (result.mItemList != null && result.mItemList.size() > 0) {
                        //先删除数据库的
                        final List<BoxShopCause> boxShopCauseList = new ArrayList<>();
                        try {
                            IManager.ManagerFactory.getService(BoxCauseBiz.class).deleteAllBoxShopCause();
                            // Observable.just(1) only starts the work: the conversion runs in the
                            // map on an io thread and the save runs back on the main thread.
                            Observable.just(1).map(new Func1<Integer, List<BoxShopCause>>() {
                                @Override
                                public List<BoxShopCause> call(Integer integer) {
                                    for (int index = 0; index < result.mItemList.size(); index++) {
                                        BoxShopCause boxShopCause = new BoxShopCause();
                                        boxShopCause.setShop_id(String.valueOf(result.mItemList.get(index).mShopId));
                                        boxShopCause.setStore_id(String.valueOf(result.mItemList.get(index).mStoreId));
                                        boxShopCause.setCause_id(String.valueOf(result.mItemList.get(index).mCauseId));
                                        boxShopCause.setSort(String.valueOf(result.mItemList.get(index).mSort));
                                        boxShopCause.setCreate_time(result.mItemList.get(index).mCreateTime);
                                        boxShopCause.setCause_des(result.mItemList.get(index).mCauseDes);
                                        boxShopCauseList.add(index, boxShopCause);
                                    }
                                    return boxShopCauseList;
                                }
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<BoxShopCause>>() {
                                @Override
                                public void call(List<BoxShopCause> result) {
                                    try {
                                        IManager.ManagerFactory.getService(BoxCauseBiz.class).saveAllBoxShopCause(result);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Tagged as success whenever onSuccess runs, even if the later async save
                    // fails; that error is only printed.
                    syncStateMessage("success", "BoxCause");
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "BoxCause");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        findAllCategoryRef(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "BoxCause");
            syncData("");
            findAllCategoryRef(false);
        }

    }

    /**
     * Under category 3, rebuilds the category table from a two-level tree fetched with
     * shopperParams. Each top-level node becomes a SortPromotion row and each child a row linked
     * to its parent, and parents are saved in one batch before children. Continues to
     * syncGoodsSize unless isAlone.
     */
    public void findAllCategoryRef(final boolean isAlone) {
        if (isSyncData(3)) {
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class);
            Observable<List<Assortment>> observable = service.findAllCategoryRef(shopperParams);
            Observable<List<Assortment>> map = observable.map(new Func1<List<Assortment>, List<Assortment>>() {
                @Override
                public List<Assortment> call(List<Assortment> assortments) {
                    // The table is cleared before the empty check, so an empty tree leaves no
                    // categories.
                    IManager.ManagerFactory.getService(SortPromotionBiz.class).deleteAllSortPromotion();
                    if (assortments == null || assortments.size() == 0) {
                        return assortments;
                    }
                    Iterator<Assortment> iterator = assortments.iterator();
                    List<SortPromotion> firstSorts = new ArrayList<>();
                    List<SortPromotion> secondSorts = new ArrayList<>();
                    while (iterator.hasNext()) {
                        Assortment assortment = iterator.next();
                        SortPromotion sortPromotion = new SortPromotion();
                        sortPromotion.setId(assortment.getId());
                        sortPromotion.setCategoryDeep(assortment.getCategoryDeep());
                        sortPromotion.setName(assortment.getName());
                        sortPromotion.setIs_discount(assortment.getIs_discount());
                        sortPromotion.setImagePath(assortment.getImagePath());
                        sortPromotion.setSortCode(assortment.getSortCode());
                        // Top-level rows are forced to deep 0 and get no categoryId; only children
                        // carry a parent id.
                        sortPromotion.setDeep(0);
                        firstSorts.add(sortPromotion);
                        // Example: parent 10 with children 11 and 12 gives three rows: 10 with
                        // deep 0, and 11 and 12 with their own deep values and categoryId 10.
                        if (assortment.getSubList() != null && assortment.getSubList().size() > 0) {
                            for (Assortment.SubListBean categoryBean : assortment.getSubList()) {
                                SortPromotion sortPromotion1 = new SortPromotion();
                                sortPromotion1.setId(categoryBean.getId());
                                sortPromotion1.setCategoryDeep(categoryBean.getCategoryDeep());
                                sortPromotion1.setName(categoryBean.getName());
                                sortPromotion1.setIs_discount(categoryBean.getIs_discount());
                                sortPromotion1.setSortCode(categoryBean.getSortCode());
                                sortPromotion1.setDeep(categoryBean.getDeep());
                                sortPromotion1.setImagePath(categoryBean.getImagePath());
                                sortPromotion1.setCategoryId(assortment.getId());
                                secondSorts.add(sortPromotion1);
                            }
                        }
                    }
                    // Parents are written before children in two batches, both inside the map,
                    // before the subscriber hears of the result.
                    IManager.ManagerFactory.getService(SortPromotionBiz.class).batchSaveSortPromotion(firstSorts);
                    IManager.ManagerFactory.getService(SortPromotionBiz.class).batchSaveSortPromotion(secondSorts);
                    return assortments;
                }
            });
            addSubscription(map, new RxSubscriber<List<Assortment>>() {
                @Override
                protected void onSuccess(List<Assortment> assortments) {
                    syncStateMessage("success", "SortPromotion");
                    String string_data_sync_sort = BaseApp.getInstance().getString(R.string.string_data_sync_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string_data_sync_sort, string_data_sync_type_goods, "SortPromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "SortPromotion");
                    String string_data_sync_sort = BaseApp.getInstance().getString(R.string.string_data_sync_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_sort);
                    sycnDataInfo(3, string_data_sync_sort, string_data_sync_type_goods, "SortPromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsSize(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "SortPromotion");
            syncData("");
            syncGoodsSize(false);
        }

    }

    /**
     * Under category 3, rebuilds the size table but keeps only sizes whose goods exist locally, so
     * it relies on syncGoods having filled the goods table first. Continues to
     * syncGoodsRelevanceCategory unless isAlone.
     */
    public void syncGoodsSize(final boolean isAlone) {
        if (isSyncData(3)) {
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class);
            Observable<List<SizePromotion>> listObservable = service.syncGoodsSize(loginParams);
            Observable<List<SizePromotion>> observable = listObservable.map(new Func1<List<SizePromotion>, List<SizePromotion>>() {
                @Override
                public List<SizePromotion> call(List<SizePromotion> sizePromotions) {
                    // The table is cleared before the empty check, so an empty reply removes all
                    // sizes.
                    IManager.ManagerFactory.getService(SizePromotionBiz.class).deleteAllSizePromotion();
                    if (sizePromotions == null || sizePromotions.size() == 0) {
                        return sizePromotions;
                    }
                    Iterator<SizePromotion> iterator = sizePromotions.iterator();
                    List<SizePromotion> temp = new ArrayList<>();
                    while (iterator.hasNext()) {
                        SizePromotion sizePromotion = iterator.next();
                        // One lookup per size; sizes of goods not stored locally are dropped.
                        // Example: sizes for gids 5 and 6 with only goods 5 stored keep just the
                        // first.
                        CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(sizePromotion.getGid());
                        if (currentPromotion != null) {
                            temp.add(sizePromotion);
                        }
                    }
                    IManager.ManagerFactory.getService(SizePromotionBiz.class).batchSaveSizePromotion(temp);
                    // The unfiltered reply is returned, so the subscriber sees sizes that were not
                    // saved.
                    return sizePromotions;
                }
            });
            addSubscription(observable, new RxSubscriber<List<SizePromotion>>() {
                @Override
                protected void onSuccess(List<SizePromotion> sizePromotions) {
                    syncStateMessage("success", "SizePromotion");
                    String string_data_sync_size = BaseApp.getInstance().getString(R.string.string_data_sync_size);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string_data_sync_size, string_data_sync_type_goods, "SizePromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "SizePromotion");
                    String string_data_sync_size = BaseApp.getInstance().getString(R.string.string_data_sync_size);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_size);
                    sycnDataInfo(3, string_data_sync_size, string_data_sync_type_goods, "SizePromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsRelevanceCategory(false);
                    }
                }


            });
        } else {
            syncStateMessage("success", "SizePromotion");
            syncData("");
            syncGoodsRelevanceCategory(false);
        }
    }

    /**
     * Under category 3, gives each goods row its category ids from the goods-to-category relations
     * and then stores the relations themselves. Goods are only updated when both the goods row and
     * the category row exist, so this step depends on syncGoods and findAllCategoryRef. Continues
     * to syncGoodsPackage unless isAlone.
     */
    public void syncGoodsRelevanceCategory(final boolean isAlone) {
        if (isSyncData(3)) {
            Observable<List<RelativePromotion>> observable = model.syncGoodsRelevanceCategory(loginParams);
            Observable<List<RelativePromotion>> observable1 = observable.map(new Func1<List<RelativePromotion>, List<RelativePromotion>>() {
                @Override
                public List<RelativePromotion> call(List<RelativePromotion> relativePromotions) {
                    // The relation table is cleared before the empty check.
                    IManager.ManagerFactory.getService(RelativePromotionBiz.class).deleteAllRelativePromotion();
                    if (relativePromotions == null || relativePromotions.size() == 0) {
                        return relativePromotions;
                    }
                    Iterator<RelativePromotion> iterator = relativePromotions.iterator();
                    List<CurrentPromotion> currentPromotions = new ArrayList<>();
                    while (iterator.hasNext()) {
                        // The try covers one relation: an exception from its lookups is printed
                        // and the loop moves to the next relation.
                        try {
                            RelativePromotion relativePromotion = iterator.next();
                            // Only category levels null, 0 and 1 update goods rows; relations at
                            // other levels are saved below without changing any goods.
                            if (relativePromotion.getCategory_level() == null || relativePromotion.getCategory_level() == 1 || relativePromotion.getCategory_level() == 0) {
                                CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(relativePromotion.getGid());
                                if (currentPromotion == null) {
                                    continue;
                                }
                                // A relation whose category was not stored by findAllCategoryRef
                                // is skipped.
                                SortPromotion sortPromotion = IManager.ManagerFactory.getService(SortPromotionBiz.class).findSortPromotionById(relativePromotion.getCid());
                                if (sortPromotion == null) {
                                    continue;
                                }
                                // A relation to a category with categoryDeep 1 sets both cid and
                                // secondCid to it; otherwise cid becomes the parent stored in
                                // categoryId and secondCid the relation's own category. Example:
                                // relation cid 11 whose row has categoryDeep 2 and categoryId 10
                                // gives cid 10 and secondCid 11.
                                if (sortPromotion.getCategoryDeep() == 1) {
                                    currentPromotion.setCid(relativePromotion.getCid());
                                    currentPromotion.setSecondCid(relativePromotion.getCid());
                                } else {
                                    currentPromotion.setCid(sortPromotion.getCategoryId());
                                    currentPromotion.setSecondCid(relativePromotion.getCid());
                                }
                                currentPromotions.add(currentPromotion);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Updated goods are saved first, then every relation, including those that
                    // changed no goods row.
                    IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(currentPromotions);
                    IManager.ManagerFactory.getService(RelativePromotionBiz.class).batchSaveRelativePromotion(relativePromotions);
                    return relativePromotions;
                }
            });
            addSubscription(observable1, new RxSubscriber<List<RelativePromotion>>() {
                @Override
                protected void onSuccess(List<RelativePromotion> relativePromotions) {
                    syncStateMessage("success", "RelativePromotion");
                    String string_data_sync_goods_sort = BaseApp.getInstance().getString(R.string.string_data_sync_goods_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, string_data_sync_goods_sort, string_data_sync_type_goods, "RelativePromotion", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "RelativePromotion");
                    String string_data_sync_goods_sort = BaseApp.getInstance().getString(R.string.string_data_sync_goods_sort);
                    String string_data_sync_type_goods = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(string_data_sync_goods_sort);
                    sycnDataInfo(3, string_data_sync_goods_sort, string_data_sync_type_goods, "RelativePromotion", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsPackage(false);
                    }
                }
            });

        } else {
            syncStateMessage("success", "RelativePromotion");
            syncData("");
            syncGoodsPackage(false);
        }
    }

    //同步套餐商品
    public void syncGoodsPackage(boolean isAlone) {
        // Under category 3, replaces the package goods table with the reply for loginParams. The
        // tag and status key use the simple class name of PackageGoods. Continues to syncGoodsProp
        // unless isAlone.
        if (isSyncData(3)) {
            // The table is cleared before the empty check, so an empty reply removes every
            // package.
            addSubscription(model.syncGoodsPackage(loginParams).map(packageGoodsList -> {
                IManager.ManagerFactory.getService(PackageGoodsBiz.class).deleteAllPackageGoods();
                if (null == packageGoodsList || packageGoodsList.size() == 0) {
                    return packageGoodsList;
                }
                IManager.ManagerFactory.getService(PackageGoodsBiz.class).batchSavePackageGoods(packageGoodsList);
                return packageGoodsList;
            }), new RxSubscriber<List<PackageGoods>>() {
                @Override
                protected void onSuccess(List<PackageGoods> packageGoodsList) {
                    syncStateMessage("success", PackageGoods.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.text_set_meal_goods);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, requestCode, typeName, PackageGoods.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", PackageGoods.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.text_set_meal_goods);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(requestCode);
                    sycnDataInfo(3, requestCode, typeName, PackageGoods.class.getSimpleName(), throwable, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsProp(false);
                    }
                }
            });
        } else {
            //不需要同步
            syncStateMessage("success", PackageGoods.class.getSimpleName());
            syncData("");
            syncGoodsProp(false);
        }
    }

    //同步推广
    public void syncGoodsProp(boolean isAlone) {
        // Runs under category 4. The reply is checked with NumberUtil.parseBoolean on its
        // result_state, and its promotion list then replaces the GoodsProp table. Continues to
        // syncGoodsPropType unless isAlone.
        if (isSyncData(4)) {
            // shopperParams is shared, so this version entry stays in the map for
            // syncGoodsPropType, syncGoodsPropClass and syncTable later in the same run.
            shopperParams.put("version", "20180203");
            addSubscription(model.syncGoodsProp(shopperParams).map(new Func1<PromotionDetailEntity, List<GoodsPropEty>>() {
                @Override
                public List<GoodsPropEty> call(PromotionDetailEntity promotionDetailEntity) {
                    // Throwing in the first map stops the pipeline before the second map, so a
                    // rejected reply leaves the stored GoodsProp rows untouched.
                    if (!NumberUtil.parseBoolean(promotionDetailEntity.getResult_state())) {
                        throw new ApiException("");
                    }
                    return promotionDetailEntity.getPromotion_list();
                }
            }).map(new Func1<List<GoodsPropEty>, List<GoodsPropEty>>() {
                @Override
                public List<GoodsPropEty> call(List<GoodsPropEty> goodsPropEties) {
                    IManager.ManagerFactory.getService(GoodsPropBiz.class).deleteAllGoodsProp();
                    if (DataUtil.isEmpty(goodsPropEties)) {
                        return goodsPropEties;
                    }
                    IManager.ManagerFactory.getService(GoodsPropBiz.class).batchSaveGoodsProp(goodsPropEties);
                    return goodsPropEties;
                }
            }), new RxSubscriber<List<GoodsPropEty>>() {
                @Override
                protected void onSuccess(List<GoodsPropEty> goodsPropEtyList) {
                    syncStateMessage("success", "PromotionListEntity");
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData("");
                    sycnDataInfo(4, requestCode, typeName, "PromotionListEntity", "success", true);
                }

                @Override
                protected void onFailure(String disposeMsg) {
                    syncStateMessage("failure", "PromotionListEntity");
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData(requestCode);
                    sycnDataInfo(4, requestCode, typeName, "PromotionListEntity", disposeMsg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsPropType(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "PromotionListEntity");
            syncData("");
            syncGoodsPropType(false);
        }
    }

    //推广类型表
    public void syncGoodsPropType(boolean isAlone) {
        // Same pattern as syncGoodsProp but gated by code 3 while its status row is written under
        // code 4: a result_state check, then the type list replaces the PropType table. Continues
        // to syncGoodsPropClass unless isAlone.
        if (isSyncData(3)) {
            addSubscription(model.syncGoodsPropType(shopperParams).map(new Func1<GoodsPropType, List<PropType>>() {
                @Override
                public List<PropType> call(GoodsPropType propType) {
                    // The ApiException is thrown before the second map, so a rejected reply keeps
                    // the stored types.
                    if (!NumberUtil.parseBoolean(propType.getResult_state())) {
                        throw new ApiException("");
                    }
                    return propType.getPromotion_type_list();
                }
            }).map(new Func1<List<PropType>, List<PropType>>() {
                @Override
                public List<PropType> call(List<PropType> propTypeList) {
                    IManager.ManagerFactory.getService(PropTypeBiz.class).deleteAllPropType();
                    if (null == propTypeList || propTypeList.size() == 0) {
                        return propTypeList;
                    }
                    IManager.ManagerFactory.getService(PropTypeBiz.class).batchSavePropType(propTypeList);
                    return propTypeList;
                }
            }), new RxSubscriber<List<PropType>>() {
                @Override
                protected void onSuccess(List<PropType> propTypes) {
                    syncStateMessage("success", PropType.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_type);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData("");
                    sycnDataInfo(4, requestCode, typeName, PropType.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String disposeMsg) {
                    syncStateMessage("failure", PropType.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_type);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData(requestCode);
                    sycnDataInfo(4, requestCode, typeName, PropType.class.getSimpleName(), disposeMsg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncGoodsPropClass(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", PropType.class.getSimpleName());
            syncData("");
            syncGoodsPropClass(false);
        }
    }

    //推广分类表
    public void syncGoodsPropClass(boolean isAlone) {
        // Gated by code 3 and recorded under code 4: after the result_state check the class list
        // replaces the PropCategroes table. Continues to syncMachine unless isAlone.
        if (isSyncData(3)) {
            addSubscription(model.syncGoodsPropClass(shopperParams).map(new Func1<GoodsPropClass, List<PropCategroes>>() {
                @Override
                public List<PropCategroes> call(GoodsPropClass goodsPropClass) {
                    // A rejected reply stops before deleteAllPropCategroes, keeping the stored
                    // categories.
                    if (!NumberUtil.parseBoolean(goodsPropClass.getResult_state())) {
                        throw new ApiException("");
                    }
                    return goodsPropClass.getPromotion_class_list();
                }
            }).map(new Func1<List<PropCategroes>, List<PropCategroes>>() {
                @Override
                public List<PropCategroes> call(List<PropCategroes> propCategroesList) {
                    IManager.ManagerFactory.getService(PropCategroesBiz.class).deleteAllPropCategroes();
                    if (null == propCategroesList || propCategroesList.size() == 0) {
                        return propCategroesList;
                    }
                    IManager.ManagerFactory.getService(PropCategroesBiz.class).batchSavePropCategroes(propCategroesList);
                    return propCategroesList;
                }
            }), new RxSubscriber<List<PropCategroes>>() {
                @Override
                protected void onSuccess(List<PropCategroes> propCategroesList) {
                    syncStateMessage("success", PropCategroes.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_sort);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData("");
                    sycnDataInfo(4, requestCode, typeName, PropCategroes.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", PropCategroes.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_prop_sort);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);
                    syncData(requestCode);
                    sycnDataInfo(4, requestCode, typeName, PropCategroes.class.getSimpleName(), msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncMachine(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", PropCategroes.class.getSimpleName());
            syncData("");
            syncMachine(false);
        }
    }

    //初始化机器
    public void syncMachine(boolean isAlone) {
        // Under category 1, replaces every ShopDevice row with the machine list for loginParams.
        // It only tags the result lists; syncData and sycnDataInfo are not called after the
        // request. Continues to syncListingPromotion unless isAlone.
        if (isSyncData(1)) {
            //从网络拉取同步
            addSubscription(ServiceFactory.findApiService(SyncApiService.class).syncMachine(loginParams).map(shopDeviceList -> {
                // Device rows are deleted even for an empty reply; syncCheck compares these rows
                // with the machine detail on the next launch.
                IManager.ManagerFactory.getService(ShopDeviceBiz.class).deleteAllShopDevice();
                if (shopDeviceList == null || shopDeviceList.size() == 0) {
                    return shopDeviceList;
                }
                IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(shopDeviceList);
                return shopDeviceList;
            }), new RxSubscriber<List<ShopDevice>>() {
                @Override
                protected void onSuccess(List<ShopDevice> shopDeviceList) {
                    syncStateMessage("success", "Machine");
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "Machine");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncListingPromotion(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "Machine");
            syncData("");
            syncListingPromotion(false);
        }
    }

    //同步挂牌推广
    public void syncListingPromotion(boolean isAlone) {
        // Under category 3, copies each listing's mid onto its goods row, only for listings whose
        // mid equals this device's machine id and whose goods row exists. Continues to
        // syncRechargeRuleList unless isAlone.
        if (isSyncData(3)) {
            addSubscription(
                    model.syncListingPromotion(loginParams).map(listingPromotionList -> {
                        // The listing table is cleared here, and the listings are applied only
                        // through the mid written onto goods rows.
                        IManager.ManagerFactory.getService(ListingPromotionBiz.class).deleteAllListingPromotion();
                        if (listingPromotionList == null || listingPromotionList.size() == 0) {
                            return listingPromotionList;
                        }
                        Iterator<ListingPromotion> it = listingPromotionList.iterator();
                        List<CurrentPromotion> lists = new ArrayList<>();
                        while (it.hasNext()) {
                            ListingPromotion temp = it.next();
                            CurrentPromotion currentPromotion = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findCurrentPromotion(temp.getGid());
                            // The mid is compared as text: mid 3 matches machine id "3" but not
                            // "03".
                            if (null != currentPromotion && ("" + temp.getMid()).equals(BaseApp.getInstance().getConfigXml().getMachineId())) {
                                currentPromotion.setMid(temp.getMid());
                                lists.add(currentPromotion);
                            }
                        }
                        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).batchSaveOrUpdateCurrentPromotion(lists);
                        return listingPromotionList;
                    }), new RxSubscriber<List<ListingPromotion>>() {
                @Override
                protected void onSuccess(List<ListingPromotion> listingPromotionList) {
                    syncStateMessage("success", ListingPromotion.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_goods_mid);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, requestCode, typeName, ListingPromotion.class.getSimpleName(), "success", true);
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", ListingPromotion.class.getSimpleName());
                    String requestCode = BaseApp.getInstance().getString(R.string.string_data_sync_goods_mid);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                    syncData(requestCode);
                    sycnDataInfo(3, requestCode, typeName, ListingPromotion.class.getSimpleName(), throwable, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncRechargeRuleList();
                    }
                }
            });
        } else {
            syncStateMessage("success", ListingPromotion.class.getSimpleName());
            syncData("");
            syncRechargeRuleList();
        }
    }

    //同步充值规则
    private void syncRechargeRuleList() {
        // Under category 1, fetches recharge rules from the member service with a JSON body
        // holding the shop id, apply_channel "1" and the channel list. This private step has no
        // isAlone flag and continues to syncPhysicalCardLevel from onCompleted. It tags the result
        // lists but writes no status row.
        if (isSyncData(1)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopper_id", BaseApp.getInstance().getShopperDetail().getShop_id());
            params.put("apply_channel", "1");
            List<String> chanel = new ArrayList<>();
            chanel.add("silverBox");
            params.put("channel", chanel);
            String msg = JSONObject.toJSONString(params);
            // The body is posted as a raw JSON string with an explicit UTF-8 media type instead of
            // the parameter maps other steps pass.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), msg);
            addSubscription(ServiceFactory.findApiService(MemberUnRegisterService.class).queryRechargeRuleList(requestBody).map(stringHttpResult -> {
                // Only code "10000" with a rule list touches the table; the delete sits inside
                // this check, so any other reply leaves the old rules in place and is still
                // returned normally.
                if ("10000".equals(stringHttpResult.getCode()) && stringHttpResult.getData() != null && stringHttpResult.getData().getRule_detail_list() != null) {
                    IManager.ManagerFactory.getService(RechargeRuleBiz.class).deleteAll();
                    List<RechargeRule> lst = new ArrayList<>();
                    for (RechargeRuleList.RuleDetailListBean ruleDetailListBean : stringHttpResult.getData().getRule_detail_list()) {
                        // One rule row is stored per card code in the comma-separated
                        // apply_card_code: "A,B" yields two rows sharing every other field. Empty
                        // coupon, gift, score and amount values default to "0", and an empty
                        // trd_id to "".
                        for (String apply_card_code : ruleDetailListBean.getApply_card_code().split(",")) {
                            RechargeRule rechargeRule = new RechargeRule();
                            rechargeRule.setApply_card_code(apply_card_code);
                            rechargeRule.setCoupon_total_num(TextUtils.isEmpty(ruleDetailListBean.getCoupon_total_num()) ? "0" : ruleDetailListBean.getCoupon_total_num());
                            rechargeRule.setApply_channel(ruleDetailListBean.getApply_channel());
                            rechargeRule.setGive_amount(TextUtils.isEmpty(ruleDetailListBean.getGive_amount()) ? "0" : ruleDetailListBean.getGive_amount());
                            // Rows split from the same rule share this id.
                            rechargeRule.setId(NumberUtil.parseInt(ruleDetailListBean.getId()));
                            rechargeRule.setRecharge_limit(ruleDetailListBean.getRecharge_limit());
                            rechargeRule.setScore(TextUtils.isEmpty(ruleDetailListBean.getScore()) ? "0" : ruleDetailListBean.getScore());
                            rechargeRule.setPrompt(ruleDetailListBean.getPrompt());
                            rechargeRule.setTrd_id(TextUtils.isEmpty(ruleDetailListBean.getTrd_id()) ? "" : ruleDetailListBean.getTrd_id());
                            rechargeRule.setRecharge_amount(TextUtils.isEmpty(ruleDetailListBean.getRecharge_amount()) ? "0" : ruleDetailListBean.getRecharge_amount());
                            lst.add(rechargeRule);
                        }
                    }
                    IManager.ManagerFactory.getService(RechargeRuleBiz.class).batchSaveRechargeRule(lst);
                }
                return stringHttpResult;
            }), new RxSubscriber<HttpResult<RechargeRuleList>>() {
                @Override
                protected void onSuccess(HttpResult<RechargeRuleList> membershipOptionList) {
                    syncStateMessage("success", "rechargeRuleList");
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", "rechargeRuleList");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncPhysicalCardLevel();
                }
            });
        } else {
            syncStateMessage("success", "rechargeRuleList");
            syncData("");
            syncPhysicalCardLevel();
        }
    }

    //同步实体卡等级
    private void syncPhysicalCardLevel() {
        // Under category 1, replaces the physical card level table with the member service's list
        // for the shop id. It has no isAlone flag and continues to syncGoodsPrivateProp from
        // onCompleted.
        if (isSyncData(1)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shop_id", BaseApp.getInstance().getShopperDetail().getShop_id());
            String msg = JSONObject.toJSONString(params);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), msg);
            // The card level table is cleared before the empty check.
            addSubscription(ServiceFactory.findApiService(MemberConsumeService.class).updateUserPhysicalCardCollocation(requestBody).map(lst -> {
                IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).deleteAll();
                if (null != lst && lst.size() != 0) {
                    IManager.ManagerFactory.getService(PhysicalCardLevelBiz.class).batchSavePhysicalCardLevel(lst);
                }
                return lst;
            }), new RxSubscriber<List<PhysicalCardLevel>>() {
                @Override
                protected void onSuccess(List<PhysicalCardLevel> lst) {
                    syncStateMessage("success", "PhysicalCardLevel");
                }

                @Override
                protected void onFailure(String throwable) {
                    syncStateMessage("failure", "PhysicalCardLevel");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncGoodsPrivateProp(false);
                }
            });
        } else {
            syncStateMessage("success", "DeviceDetail");
            syncData("");
            syncGoodsPrivateProp(false);
        }
    }

    /**
     * Under category 4, replaces the goods-to-property binding table with the model's result for
     * BaseApp's shopper_id and the machine id. Continues to syncSystemGoods unless isAlone.
     */
    public void syncGoodsPrivateProp(final boolean isAlone){

        if(!isSyncData(4)){
            syncStateMessage("success", "GoodsProprty");
            syncData("");
            syncSystemGoods(false);
            return;
        }

        // shopper_id is read from a BaseApp field here, while most other steps read it from
        // ShopperDetail.
        Observable<GoodsPrivatePropResult> observable = model.syncGoodsProprty(BaseApp.getInstance().shopper_id
                , BaseApp.getInstance().getConfigXml().getMachineId());
        observable = observable.map(new rx.functions.Func1<GoodsPrivatePropResult, GoodsPrivatePropResult>() {

            @Override
            public GoodsPrivatePropResult call(GoodsPrivatePropResult result) {
                // Bindings are deleted before the size check, so an empty list clears them.
                IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).dellAllGoodsPrivateProp();
                if(result.getGoodsPropList() != null && result.getGoodsPropList().size() != 0){
                    IManager.ManagerFactory.getService(GoodsPrivatePropBiz.class).batchSaveGoodsPrivateProp(result.getGoodsPropList());
                }
                return result;
            }
        });

        addSubscription(observable, new RxSubscriber<GoodsPrivatePropResult>() {
            @Override
            protected void onSuccess(GoodsPrivatePropResult result) {
                syncStateMessage("success", "GoodsProprty");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_prop_bind);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_prop);

                syncData("");
                sycnDataInfo(4, message, typeMsg, "GoodsProprty","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "GoodsProprty");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_prop_bind);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);

                syncData(message);
                sycnDataInfo(4, message, typeMsg, "GoodsProprty", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();

                if(!isAlone){
                    syncSystemGoods(false);
                }
            }
        });
    }

    /**
     * Gated by category 4 but recorded under code 3: replaces the system goods table with the
     * queryServiceGoods list, a request that takes no parameters. Continues to syncShopperRule
     * unless isAlone.
     */
    public void syncSystemGoods(final boolean isAlone) {
        if (!isSyncData(4)) {
            syncStateMessage("success", "SystemGoods");
            syncData("");
            syncShopperRule(false);
            return;
        }

        Observable<HttpResult<List<SystemGoods>>> observable = ServiceFactory
                .findApiService(SyncApiService.class, GsonConverterFactory.create(), "queryServiceGoods")
                .syncSystemGoods();
        observable = observable.map(result -> {
            IManager.ManagerFactory.getService(SystemGoodsBiz.class).deleteAllSystemGoods();
            // Rows are deleted before the size check, so a reply with no data clears the table.
            if(result.getData() != null && result.getData().size() != 0){
                IManager.ManagerFactory.getService(SystemGoodsBiz.class).batchSaveSystemGoods(result.getData());
            }
            return result;
        });

        addSubscription(observable, new RxSubscriber<HttpResult<List<SystemGoods>>>() {
            @Override
            protected void onSuccess(HttpResult<List<SystemGoods>> result) {
                syncStateMessage("success", "SystemGoods");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_system_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);

                syncData("");
                sycnDataInfo(3, message, typeMsg, "SystemGoods","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "SystemGoods");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_system_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);

                syncData(message);
                sycnDataInfo(3, message, typeMsg, "SystemGoods", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncShopperRule(false);
                }
            }
        });
    }

    /**
     * Under category 10, replaces the shop preference rule table using the config shop id and the
     * ShopperDetail store id. Continues to syncPromotionRule unless isAlone.
     */
    public void syncShopperRule(final boolean isAlone) {
        if (!isSyncData(10)) {
            syncStateMessage("success", "RuleListEntity");
            syncData("");
            syncPromotionRule(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        // shopperId comes from ConfigXml and storeId from ShopperDetail, the same pairing used by
        // syncPromotionRule and syncPromotionGoods.
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        Observable<List<RuleListEntity>> observable = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "queryMerchantPreferenceRules")
                .syncShopperRule(params).map(result -> {
            // A code other than "10000" throws before the delete, so the old rules survive a
            // rejected reply.
            if (!TextUtils.equals(result.getCode(), "10000")) {
                throw new ApiException("");
            }

            IManager.ManagerFactory.getService(RuleListEntityBiz.class).deleteAllRuleListEntity();
            if(result.getData() != null && result.getData().size() != 0){
                IManager.ManagerFactory.getService(RuleListEntityBiz.class).batchSaveRuleListEntity(result.getData());
            }
            return result.getData();

        });

        addSubscription(observable, new RxSubscriber<List<RuleListEntity>>() {
            @Override
            protected void onSuccess(List<RuleListEntity> rules) {
                syncStateMessage("success", "RuleListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_rule_shopper_time);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData("");
                sycnDataInfo(10, message, typeMsg, "RuleListEntity","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "RuleListEntity");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_rule_shopper_time);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData(message);
                sycnDataInfo(10, message, typeMsg, "RuleListEntity", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone)
                    syncPromotionRule(false);
            }
        });
    }

    /**
     * Under category 10, replaces the promotion table with a filtered copy of the queryPromotions
     * list; the subscriber receives that filtered list. Continues to syncPromotionGoods unless
     * isAlone.
     */
    public void syncPromotionRule(final boolean isAlone) {
        if (!isSyncData(10)) {
            syncStateMessage("success", "PropListEntity");
            syncData("");
            syncPromotionGoods(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        Observable<List<PropListEntity>> observable = ServiceFactory.findApiService(SyncApiService.class,
                GsonConverterFactory.create(), "queryPromotions")
                .syncPromotionRule(params)
                .map(new rx.functions.Func1<HttpResult<List<PropListEntity>>, List<PropListEntity>>() {
            @Override
            public List<PropListEntity> call(HttpResult<List<PropListEntity>> result) {
                // Rejection happens before deleteAllPropList, so old promotions survive a null or
                // rejected reply.
                if (result == null || !TextUtils.equals(result.getCode(), "10000")) {
                    throw new ApiException("");
                }

                List<PropListEntity> regularLists = new ArrayList<>();
                List<PropListEntity> propListEntities = result.getData();

                IManager.ManagerFactory.getService(PropListEntityBiz.class).deleteAllPropList();

                if (DataUtil.isEmpty(propListEntities)) {
                    return regularLists;
                }

                // keep only promotions for distribution channels 0 and 1
                for (PropListEntity propListEntity : propListEntities) {
                    if (propListEntity.getIntDistributionChannel() == 0
                            || propListEntity.getIntDistributionChannel() == 1) {
                        regularLists.add(propListEntity);
                    }
                }

                // Only the filtered entries are stored and returned; entries for other channels
                // are dropped.
                IManager.ManagerFactory.getService(PropListEntityBiz.class).batchSavePropList(regularLists);
                return regularLists;
            }
        });

        addSubscription(observable, new RxSubscriber<List<PropListEntity>>() {
            @Override
            protected void onSuccess(List<PropListEntity> propListEntities) {
                syncStateMessage("success", "PropListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_rule);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData("");
                sycnDataInfo(10, message, typeMsg, "PropListEntity","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "PropListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_rule);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData(message);
                sycnDataInfo(10, message, typeMsg, "PropListEntity", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncPromotionGoods(false);
                }
            }
        });
    }

    /**
     * Under category 10, builds the promotion-goods table. The first map validates the reply and
     * converts each DataBean into a GoodsListEntity field by field; the second map clears the
     * table and saves the result. Continues to syncPayMode unless isAlone.
     */
    public void syncPromotionGoods(final boolean isAlone) {
        if (!isSyncData(10)) {
            syncStateMessage("success", "GoodsListEntity");
            syncData("");
            syncPayMode(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
        params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

        Observable<List<GoodsListEntity>> observable = model.syncPromotionGoods(params)
                .map(new rx.functions.Func1<BonusPromotionEntity, List<GoodsListEntity>>() {
            @Override
            public List<GoodsListEntity> call(BonusPromotionEntity bonusPromotionEntity) {
                // A null reply or a code other than "10000" fails before the second map, so the
                // stored promotion goods stay as they were.
                if (bonusPromotionEntity == null || !"10000".equals(bonusPromotionEntity.getCode())) {
                    throw new ApiException("");
                }

                List<GoodsListEntity> goodsLists = new ArrayList<>();
                // A valid reply without data gives an empty list, which the next map turns into an
                // empty table.
                if (bonusPromotionEntity.getData() == null || bonusPromotionEntity.getData().size() == 0) {
                    return goodsLists;
                }

                for (BonusPromotionEntity.DataBean dataBean : bonusPromotionEntity.getData()) {
                    GoodsListEntity goodsEntity = new GoodsListEntity();
                    // The size, goods and row ids are cast to long for storage. promotionx and
                    // promotionX are separate fields on both sides and are copied one to one.
                    goodsEntity.setSid((long) dataBean.getSizeId());
                    goodsEntity.setBack_price(dataBean.getBackPrice());
                    goodsEntity.setIsExclude(dataBean.getIsExclude());
                    goodsEntity.setPromotionType(dataBean.getPromotionType());
                    goodsEntity.setPromotionLevel(dataBean.getPromotionLevel());
                    goodsEntity.setGid((long) dataBean.getGoodsId());
                    goodsEntity.setRelType(dataBean.getRelType());
                    goodsEntity.setPromotionDesc(dataBean.getPromotionDesc());
                    goodsEntity.setPromotion_id(dataBean.getPromotionId());
                    goodsEntity.setIsAutoLow(dataBean.getIsAutoLow());
                    goodsEntity.setPromotionModel(dataBean.getPromotionModel());
                    goodsEntity.setIsCustomX(dataBean.getIsCustomX());
                    goodsEntity.setPromotionName(dataBean.getPromotionName());
                    goodsEntity.setPromotionY(dataBean.getPromotionY());
                    goodsEntity.setPromotionZ(dataBean.getPromotionZ());
                    goodsEntity.setPromotionx(dataBean.getPromotionx());
                    goodsEntity.setPromotionX(dataBean.getPromotionX());
                    goodsEntity.setRuleName(dataBean.getRuleName());
                    goodsEntity.setDiscountType(dataBean.getDiscountType());
                    goodsEntity.setId((long) dataBean.getId());
                    goodsEntity.setPromotionA(dataBean.getPromotionA());
                    goodsEntity.setRuleId(dataBean.getRuleId());
                    goodsEntity.setCategoryId(dataBean.getCategoryId());
                    goodsEntity.setPromotionGoodsType(dataBean.getPromotionGoodsType());
                    goodsLists.add(goodsEntity);
                }
                return goodsLists;
            }
        }).map(new rx.functions.Func1<List<GoodsListEntity>, List<GoodsListEntity>>() {

            @Override
            public List<GoodsListEntity> call(List<GoodsListEntity> goodsListEntities) {
                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).deleteAllGoodsListEntity();
                if(DataUtil.isEmpty(goodsListEntities))
                    return goodsListEntities;

                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).batchSaveGoodsList(goodsListEntities);
                return goodsListEntities;
            }
        });

        addSubscription(observable, new RxSubscriber<List<GoodsListEntity>>() {
            @Override
            protected void onSuccess(List<GoodsListEntity> goodsListEntities) {
                syncStateMessage("success", "GoodsListEntity");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData("");
                sycnDataInfo(10, message, typeMsg, "GoodsListEntity","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "GoodsListEntity");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_discount_goods);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_type_discount);

                syncData(message);
                sycnDataInfo(10, message, typeMsg, "GoodsListEntity", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncPayMode(false);
                }
            }
        });
    }

    /**
     * 支付方式
     */
    public void syncPayMode(final boolean isAlone) {
        // Under category 5, replaces the pay modes while keeping each mode's local showState and
        // cashierPosition. Continues to syncTable unless isAlone.
        if (!isSyncData(5)) {
            syncStateMessage("success", "PayMode");
            syncData("");
            syncTable(false);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // storeId is read back from loginParams, so startSyncData or syncUserInfo must have filled
        // it; machineId and shopId come from ConfigXml and ShopperDetail.
        params.put("storeId", loginParams.get("shopperId"));
        params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());
        params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());

        Observable<List<PayModeEty>> observable = model.syncPayMode(params).map(payMode -> {
            // A code other than "10000" throws with the server's message before local pay modes
            // are read or deleted.
            if (!"10000".equals(payMode.getCode())) {
                throw new ApiException(payMode.getMsg());
            }
            return payMode.getData();
        });

        // keep the locally configured display state and cashier position of each pay mode
        observable = observable.map(payModeEties -> {
            // Example: a local mode with pay code X that is hidden and at position 2, and a new
            // remote mode with code X, ends up saved hidden at position 2; local modes whose code
            // is gone remotely are dropped.
            List<PayModeEty> localPermoList = IManager.ManagerFactory.getService(PayModeBiz.class).findAllPayMode();
            IManager.ManagerFactory.getService(PayModeBiz.class).deleteAllPayMode();

            // An empty reply leaves the table empty and discards the local settings.
            if(DataUtil.isEmpty(payModeEties)){
                return payModeEties;
            }

            IManager.ManagerFactory.getService(PayModeBiz.class).batchSavePayMode(payModeEties);


            if(DataUtil.isEmpty(localPermoList)){
                return payModeEties;
            }

            List<PayModeEty> promoList = new ArrayList<>();
            for(Iterator<PayModeEty> iterator = localPermoList.iterator(); iterator.hasNext();){
                PayModeEty tempEty = iterator.next();
                // Each lookup reads the freshly saved remote row by pay code, so only codes still
                // present remotely keep their local settings.
                PayModeEty tempPayModeEty = IManager.ManagerFactory.getService(PayModeBiz.class).findPayModeByPayCode(tempEty.getPay_code());
                if(tempPayModeEty != null){
                    tempPayModeEty.setShowState(tempEty.getShowState());
                    tempPayModeEty.setCashierPosition(tempEty.getCashierPosition());

                    promoList.add(tempPayModeEty);
                }

            }

            IManager.ManagerFactory.getService(PayModeBiz.class).batchSaveOrUpdatePayMode(promoList);

            return payModeEties;
        });

        addSubscription(observable, new RxSubscriber<List<PayModeEty>>() {
            @Override
            protected void onSuccess(List<PayModeEty> payModeEties) {
                syncStateMessage("success", "PayMode");

                String message = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);

                syncData("");
                sycnDataInfo(5, message, typeMsg, "PayMode","success",true);
            }

            @Override
            protected void onFailure(String error) {
                syncStateMessage("failure", "PayMode");
                String message = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);
                String typeMsg = BaseApp.getInstance().getString(R.string.string_data_sync_paymodel);

                syncData(message);
                sycnDataInfo(5, message, typeMsg, "PayMode", error, false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (!isAlone) {
                    syncTable(false);
                }
            }
        });
    }//登录信息

    /**
     * Under category 2, rebuilds dining areas and tables from the downloadDiningAreaV2 list
     * fetched with shopperParams. Old rows are read, all rows deleted and the new rows saved; then
     * the runtime fields of each old row are copied onto the new row with the same uid. Continues
     * to syncReserveConfig unless isAlone.
     */
    public void syncTable(boolean isAlone) {
        if (isSyncData(2)) {
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "downloadDiningAreaV2")
                    .syncTable(shopperParams)
                    .map(httpResult -> {
                        // A code other than "10000" throws before any table row is read or
                        // deleted.
                        if (!"10000".equals(httpResult.getCode())) {
                            throw new ApiException(httpResult.getMsg());
                        }
                        return httpResult.getDatas();
                    })
                    .map(tables -> {
                        //获取现在的数据
                        List<DiningArea> tmpOldDiningAreas = IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable();
                        // The delete precedes the empty check, so a successful empty reply clears
                        // every table.
                        IManager.ManagerFactory.getService(DiningTableBiz.class).deleteAllTable();
                        if (null == tables || tables.size() == 0) {
                            return tables;
                        }

                        List<DiningArea> tmpDiningAreas = new ArrayList<>();
                        for (Table t : tables) {
                            DiningArea area = table2DiningArea(t);
                            // Each new area carries the save action's value as its action id,
                            // matching the action passed to dataSync below.
                            area.setActionId(DiningAreaAction.DATA_SYNC_SAVE_TABLE.getValue() + "");
                            tmpDiningAreas.add(area);
                        }
                        // New rows are written through DiningAreaActionService.dataSync with the
                        // save action rather than through DiningTableBiz.
                        DiningAreaActionService.getInstance().dataSync(tmpDiningAreas, DiningAreaAction.DATA_SYNC_SAVE_TABLE, null);

                        if (null == tmpOldDiningAreas || tmpOldDiningAreas.size() == 0) {
                            return tables;
                        }

                        //执行更新操作
                        List<DiningArea> updateDatas = new ArrayList<>();
                        for (DiningArea data : tmpOldDiningAreas) {
                            // findTable looks up the freshly saved row by uid; a table missing
                            // from the new list returns null and its runtime state is dropped.
                            // Example: old table T1 with 4 persons and 2 open orders, still
                            // present remotely, keeps 4 persons and 2 orders.
                            DiningArea old = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(data.getUid());
                            if (null != old) {
                                old.setOrderNums(data.getOrderNums());
                                old.setOriginal_price(data.getOriginal_price());
                                old.setPersons(data.getPersons());
                                old.setTotalPrice(data.getTotalPrice());
                                old.setState(data.getState());
                                old.setCreateTime(data.getCreateTime());
                                old.setBookForKoubei(data.getBookForKoubei());
                                old.setBookNumForKoubei(data.getBookNumForKoubei());
                                updateDatas.add(old);
                            }
                        }


                        // The merged rows go through the same service with the update action.
                        DiningAreaActionService.getInstance().dataSync(updateDatas, DiningAreaAction.DATA_SYNC_UPDATE_TABLE, null);

                        return tables;
                    }), new RxSubscriber<List<Table>>() {
                @Override
                protected void onSuccess(List<Table> result) {
                    syncStateMessage("success", "Table");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "Table", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "Table");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData(dataSyncDesc);
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "Table", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncReserveConfig(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "Table");
            syncData("");
            syncReserveConfig(false);
        }


    }

    /**
     * Under category 2, saves the reservation configuration for the store id taken from
     * loginParams. Continues to syncReserveRelativeTable unless isAlone.
     */
    public void syncReserveConfig(boolean isAlone) {
        if (isSyncData(2)) {
            // The store id is cast to String from loginParams; a non-String value there throws
            // ClassCastException when this line runs.
            addSubscription(model.syncTableReserveCofig((String) loginParams.get("shopperId"))
                    .map(new Func1<HttpResult<ReserveConfig>, ReserveConfig>() {
                        @Override
                        public ReserveConfig call(HttpResult<ReserveConfig> reserveConfigHttpResult) {
                            // An unsuccessful envelope throws with its message before anything is
                            // saved.
                            if (!reserveConfigHttpResult.isSuccess()) {
                                throw new ApiException(reserveConfigHttpResult.getMsg());
                            }

                            //保存预订配置
                            IManager.ManagerFactory.getService(ReserveConfigBiz.class).saveReserveConfig(reserveConfigHttpResult.getData());

                            return reserveConfigHttpResult.getData();
                        }
                    }), new RxSubscriber<ReserveConfig>() {
                @Override
                protected void onSuccess(ReserveConfig result) {
                    syncStateMessage("success", "ReserveConfig");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_config);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveConfig", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("success", "ReserveConfig");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_config);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData(dataSyncDesc);
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveConfig", "success", true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncReserveRelativeTable(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "ReserveConfig");
            syncData("");
            syncReserveRelativeTable(false);
        }
    }

    /**
     * Under category 2, loads valid reservation-to-table records for the store through
     * ReserveOutService and hands them to OrderReserveBiz. Save errors are printed and the map
     * still returns true. Continues to syncEmployeeInfo unless isAlone.
     */
    public void syncReserveRelativeTable(boolean isAlone) {
        if (isSyncData(2)) {
            addSubscription(Observable.just((String) loginParams.get("shopperId"))
                    .flatMap(new Func1<String, Observable<HttpResult<List<OrderReserveTable>>>>() {
                        @Override
                        public Observable<HttpResult<List<OrderReserveTable>>> call(String s) {
                            // The request goes through the ReserveOutService from the manager
                            // factory, with three null arguments, the value 2 and the store id.
                            return IManager.ManagerFactory.getService(ReserveOutService.class).findValidDatas(null, null, null, 2, s);
                        }
                    })
                    .map(new Func1<HttpResult<List<OrderReserveTable>>, Boolean>() {
                        @Override
                        public Boolean call(HttpResult<List<OrderReserveTable>> listHttpResult) {
                            // A null or unsuccessful reply returns true and nothing is stored.
                            if (null == listHttpResult || !listHttpResult.isSuccess()) {
                                return true;
                            }
                            //执行保存操作
                            try {
                                IManager.ManagerFactory.getService(OrderReserveBiz.class).handlerValidRelateiveTableDatas(listHttpResult.getData());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean result) {
                    syncStateMessage("success", "ReserveRelativeTable");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_reserve);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveRelativeTable", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "ReserveRelativeTable");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_table_reserve);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.text_table_relevant);
                    syncData(dataSyncDesc);
                    sycnDataInfo(2, dataSyncDesc, dataSyncMsgDesc, "ReserveRelativeTable", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncEmployeeInfo(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "ReserveRelativeTable");
            syncData("");
            syncEmployeeInfo(false);
        }

    }

    /**
     * Table转成实体类
     */
    private DiningArea table2DiningArea(Table table) {
        // Copies a server Table into a new DiningArea with a null id. A create_time that does not
        // parse as yyyy-MM-dd HH:mm:ss falls back to the current time. A null table yields an
        // empty DiningArea.
        DiningArea diningArea = new DiningArea();
        if (null != table) {
            diningArea.setId(null);
            diningArea.setPid(table.getPid());
            diningArea.setUid(table.getUid());
            diningArea.setName(table.getName());
            diningArea.setPersonNum(table.getPerson_num());

            Date date = DateUtils.strToDate(table.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
            diningArea.setCreateTime(null == date ? new Date() : date);

            diningArea.setIsValid(table.getIs_valid());
            diningArea.setState(table.getState());
            diningArea.setOrderNums(table.getOrder_nums());
            diningArea.setShopId(table.getShop_id());
            diningArea.setTableId(table.getId());
            diningArea.setShopPId(table.getShop_p_id());
            diningArea.setMachine_id(table.getMachine_id());
            diningArea.setRepeatOpen(table.getRepeat_open());
            diningArea.setPersons(table.getPersons());
            diningArea.setTableType(NumberUtil.parseInt(table.getTable_type()));

            // sort_code lands in one of two fields: entries with no pid store it as sort_code,
            // entries with a pid as table_code. Example: pid "" and sort_code "5" sets sort_code
            // 5; pid "A1" and sort_code "5" sets table_code 5.
            if (TextUtils.isEmpty(table.getPid())) {
                diningArea.setSort_code(NumberUtil.parseInt(table.getSort_code()));
            } else {
                diningArea.setTable_code(NumberUtil.parseInt(table.getSort_code()));
            }
        }

        return diningArea;
    }


    /**
     * Under category 8, replaces the employee table with the myEmployee list, carrying over the
     * locally stored temperature and registerTime of employees with a matching id. Continues to
     * syncShopperDetail unless isAlone.
     */
    public void syncEmployeeInfo(boolean isAlone) {
        if (isSyncData(8)) {
            Map<String, Object> params = new HashMap<>();
            // This dereference needs initData to have found a login record.
            params.put("shopperId", loginMessage.getShopperId());
            params.put("version", 1);
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "myEmployee")
                    .syncEmployeeInfo(params)
                    .map(new Func1<HttpResult<List<Employee>>, List<Employee>>() {
                        @Override
                        public List<Employee> call(HttpResult<List<Employee>> listHttpResult) {
                            // Old employees are read before the delete because temperature and
                            // registerTime exist only locally. Example: employee id 7 with a
                            // stored temperature keeps it after the sync; a new id 9 starts
                            // without one.
                            List<Employee> earliestDatas = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();

                            //按id记录原有员工数据
                            Map<Object, Employee> refundEmps = new HashMap<>();
                            for (Employee e : earliestDatas) {
                                refundEmps.put(e.getId(), e);
                            }


                            //删除原有数据，保存同步过来的最新数据
                            IManager.ManagerFactory.getService(EmployeeBiz.class).deleteAllEmployee();


                            List<Employee> result = listHttpResult.getData();
                            // An empty server list leaves the employee table empty and passes null
                            // on.
                            if (DataUtil.isEmpty(result)) {
                                return null;
                            }

                            List<Employee> settings = new ArrayList<>();
                            for (Employee emp : result) {
                                Employee t = refundEmps.get(emp.getId());
                                if (null != t) {
                                    emp.setTemperature(t.getTemperature());
                                    emp.setRegisterTime(t.getRegisterTime());
                                }

                                settings.add(emp);
                            }

                            //保存
                            IManager.ManagerFactory.getService(EmployeeBiz.class).saveEmployeeList(settings);
                            return listHttpResult.getData();
                        }
                    }), new RxSubscriber<List<Employee>>() {
                @Override
                protected void onSuccess(List<Employee> result) {
                    syncStateMessage("success", "Employee");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_user_employee);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_user);
                    syncData("");
                    sycnDataInfo(8, dataSyncDesc, dataSyncMsgDesc, "Employee", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "Employee");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_user_employee);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_user);
                    syncData(dataSyncDesc);
                    sycnDataInfo(8, dataSyncDesc, dataSyncMsgDesc, "Employee", error, true);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncShopperDetail(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "Employee");
            syncData("");
            syncShopperDetail(false);
        }


    }

    /**
     * Clears the cached refund password on every run that reaches this step, whatever is selected.
     * Under category 1 it fetches the shop detail for the config ids, copies both shop names into
     * ConfigXml, saves the config and stores the detail on BaseApp. Later steps read
     * getShopperDetail and so see this copy. Continues to syncMachineDetail unless isAlone.
     */
    public void syncShopperDetail(boolean isAlone) {
        DBAppication.baseApp.refundPassword = null;

        if (isSyncData(1)) {
            //同步商家信息
            ConfigXml configXml = BaseApp.getInstance().getConfigXml();
            addSubscription(model.syncShopperDetail(configXml.getShopperId(), configXml.getMachineId())
                    .map(new Func1<ShopperDetail, ShopperDetail>() {
                        @Override
                        public ShopperDetail call(ShopperDetail ShopperDetail) {
                            // A false result throws before ConfigXml or the stored detail change.
                            if (!ShopperDetail.isResult()) {
                                throw new ApiException("");
                            }
                            // shopName takes the shopper name and secondShopName the shop name;
                            // the config is saved before the detail.
                            configXml.setShopName(ShopperDetail.getShopperName());
                            configXml.setSecondShopName(ShopperDetail.getShopName());
                            BaseApp.getInstance().saveConfig(configXml);
                            BaseApp.getInstance().saveShopDetail(ShopperDetail);
                            return ShopperDetail;
                        }
                    }), new RxSubscriber<ShopperDetail>() {
                @Override
                protected void onSuccess(ShopperDetail result) {
                    syncStateMessage("success", "ShopperDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_detail);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "ShopperDetail", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "ShopperDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_detail);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(dataSyncDesc);
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "ShopperDetail", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        syncMachineDetail(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "ShopperDetail");
            syncData("");
            syncMachineDetail(false);
        }


    }

    /**
     * Under category 1, fetches the machine detail for the config ids and stores it on BaseApp.
     * Continues to findServiceConfig unless isAlone.
     */
    public void syncMachineDetail(boolean isAlone) {
        if (isSyncData(1)) {
            addSubscription(model.syncMachineDetail(BaseApp.getInstance().getConfigXml().getShopperId(), BaseApp.getInstance().getConfigXml().getMachineId())
                    .map(new Func1<MachineDetail, MachineDetail>() {
                        @Override
                        public MachineDetail call(MachineDetail machineDetail) {
                            // NumberUtil.parseBoolean decides the result field; a rejected value
                            // throws before saveMachineDetail.
                            if (!NumberUtil.parseBoolean(machineDetail.getResult())) {
                                throw new ApiException("");
                            }
                            BaseApp.getInstance().saveMachineDetail(machineDetail);
                            return machineDetail;
                        }
                    }), new RxSubscriber<MachineDetail>() {
                @Override
                protected void onSuccess(MachineDetail result) {
                    syncStateMessage("success", "MachineDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_machine);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "MachineDetail", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "MachineDetail");
                    String dataSyncDesc = BaseApp.getInstance().getString(R.string.string_data_sync_shopper_machine);
                    String dataSyncMsgDesc = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(dataSyncDesc);
                    sycnDataInfo(1, dataSyncDesc, dataSyncMsgDesc, "MachineDetail", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!isAlone) {
                        findServiceConfig(false);
                    }

                }
            });
        } else {
            syncStateMessage("success", "MachineDetail");
            syncData("");

            findServiceConfig(false);
        }
    }

    /**
     * Under category 1, loads MQTT connection settings. The reply's mqtt field is decrypted with
     * DesUtil, parsed as JSON, its mqtt_config value parsed into LmqCfgNew, and each setting
     * written with SpUtil under its own key. On failure only a status row is written. Continues to
     * disposeDiscountsGoods unless isAlone.
     */
    public void findServiceConfig(final boolean isAlone){
        if(isSyncData(1)){
            Map<String, Object> paramsMap = new HashMap<>();
            // Both ids come from the ShopperDetail that syncShopperDetail has just refreshed when
            // code 1 is selected.
            paramsMap.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
            paramsMap.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            addSubscription(ServiceFactory
                            .findApiService(SyncApiService.class, GsonConverterFactory.create(),"findServiceConfig")
                            .findServiceConfig(paramsMap)
                            .map(new Func1<HttpResult<MQTTConfigEty>, Boolean>() {
                                @Override
                                public Boolean call(HttpResult<MQTTConfigEty> result) {
                                    // Any step below can throw, for example on a null payload or
                                    // an mqtt value that does not decrypt; the catch turns each
                                    // into an ApiException with an empty message.
                                    try {
                                        MQTTConfigEty config = result.getData();
                                        String data = DesUtil.decrypt(config.getMqtt());
                                        JSONObject mObject = JSONObject.parseObject(data);
                                        data = mObject.getString("mqtt_config");
                                        LmqCfgNew lcv = JSON.parseObject(data,LmqCfgNew.class);
                                        // The eight values are written one by one, so an exception
                                        // partway leaves earlier keys updated and later ones as
                                        // they were.
                                        SpUtil.putString("instanceId",lcv.getInstanceId());
                                        SpUtil.putString("endPoint",lcv.getEndPoint());
                                        SpUtil.putInt("port",lcv.getPort());
                                        SpUtil.putString("accessKey",lcv.getAccessKey());
                                        SpUtil.putString("secretKey",lcv.getSecretKey());
                                        SpUtil.putString("groupId",lcv.getGroupId());
                                        SpUtil.putString("parentTopic",lcv.getParentTopic());
                                        SpUtil.putInt("qosLevel",lcv.getQosLevel());
                                    } catch (Exception e) {
                                        throw new ApiException("");
                                    }
                                    return true;
                                }
                            }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success","findServiceConfig");

                            String syncName = BaseApp.getInstance().getString(R.string.text_mqtt_config);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1,syncName,syncType,"findServiceConfig"
                                    ,"success",true);
                        }
                        @Override
                        protected void onFailure(String message) {
                            String syncName = BaseApp.getInstance().getString(R.string.text_mqtt_config);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            sycnDataInfo(1,syncName,syncType,"findServiceConfig"
                                    ,message,true);
                        }
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if(!isAlone){
                                disposeDiscountsGoods(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success","findServiceConfig");
            syncData("");
            disposeDiscountsGoods(false);
        }
    }

    /**
     * Under category 3, post-processes the promotion goods stored by syncPromotionGoods without
     * any request. Two local passes run in order and the step tags GoodsListEntity, which
     * syncPromotionGoods has already tagged. Continues to syncDefaultRequireGood unless isAlone.
     */
    public void disposeDiscountsGoods(final boolean isAlone){
        if(isSyncData(3)) {
            // The view is switched to mode 3 before the local passes start.
            view.updateView(3);

            addSubscription(Observable.just(true)
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            // The weekday text from DateUtils is matched with contains against
                            // each rule's weeklys string.
                            String week = DateUtils.getWeekOfDate(new Date());
                            List<RuleListEntity> rList = IManager.ManagerFactory.getService(RuleListEntityBiz.class).findAllRuleListEntity();
                            if (rList == null) {
                                return true;
                            }
                            // skips the rules that do not apply to today
                            for (int i = 0; i < rList.size(); i++) {
                                if (!rList.get(i).getWeeklys().contains(week)) {
                                    continue;
                                }
                                // For each rule kept by the weekday test, every promotion under it
                                // has its goods entry's promotion_id set to 0 and saved.
                                List<PropListEntity> pList = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntityByRuleId(rList.get(i).getId());
                                if (pList != null) {
                                    for (int j = 0; j < pList.size(); j++) {
                                        PropListEntity p = pList.get(j);
                                        GoodsListEntity g = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findGoodsListEntityByPromotionId(p.getId());
                                        if (g != null) {
                                            g.setPromotion_id(0);
                                            IManager.ManagerFactory.getService(GoodsListEntityBiz.class).saveGoodsListEntity(g);
                                        }
                                    }
                                }
                            }
                            return true;
                        }
                    })
                    .map(new Func1<Boolean, Boolean>() {
                        @Override
                        public Boolean call(Boolean aBoolean) {
                            boolean delete = false;
                            List<GoodsListEntity> gList = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findAllGoodsListEntity();
                            if(gList == null){
                                return true;
                            }
                            // for goods sharing a size, keep only the higher-level promotion
                            for (int i = 0; i < gList.size(); i++) {
                                // Every pair with the same sid is compared: the entry whose
                                // promotion has the lower level gets promotion_id 0, and on equal
                                // levels the earlier entry is zeroed. Example: entries i and j
                                // share sid 5 with levels 3 and 1, so j is zeroed and saved. A
                                // pair is left alone when either promotion is missing or the kept
                                // entry's own promotion_id is 0.
                                for (int j = i+1; j < gList.size(); j++) {
                                    if (Objects.equals(gList.get(i).getSid(), gList.get(j).getSid())) {
                                        delete = true;
                                        PropListEntity pListA =  IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(gList.get(i).getPromotion_id());
                                        if(pListA != null){
                                            PropListEntity pListB =  IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(gList.get(j).getPromotion_id());
                                            if(pListB != null){
                                                if(pListA.getPromotionLevel() > pListB.getPromotionLevel()){
                                                    if(gList.get(i).getPromotion_id() != 0){
                                                        gList.get(j).setPromotion_id(0);
                                                        IManager.ManagerFactory.getService(GoodsListEntityBiz.class).saveGoodsListEntity(gList.get(j));
                                                    }
                                                }else{
                                                    if(gList.get(j).getPromotion_id() != 0){
                                                        gList.get(i).setPromotion_id(0);
                                                        IManager.ManagerFactory.getService(GoodsListEntityBiz.class).saveGoodsListEntity(gList.get(i));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // All entries with promotion_id 0, from either pass, are removed in
                            // one delete, but only when at least one shared sid was found.
                            if(delete)
                                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).deleteGoodsListEntityByPromotionId(0);
                            return true;
                        }
                    })
                    ,
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "GoodsListEntity");
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "GoodsListEntity");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                syncDefaultRequireGood(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success", "GoodDefaultRequire");
            syncData("");
            syncDefaultRequireGood(false);
        }
    }

    /**
     * Under category 3, replaces the default required goods. As in syncBoxCause, the conversion
     * and save run in a separate io-to-main Observable started from onSuccess, so the chain may
     * move on before the rows are written. Continues to syncBarCounter unless isAlone.
     */
    public void syncDefaultRequireGood(boolean isAlone) {
        if (isSyncData(3)) {
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            // The sign is the MD5 crypt of four values concatenated in this order: common code,
            // store id, public key, special code; a change to any of them or to the order changes
            // the sign.
            String str = AppConfig.commonCode + shopperId + AppConfig.publicKey + AppConfig.specialCode;
            String sign = MD5.md5crypt(str);
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("shopperId", shopperId);
            paramsMap.put("sign", sign);
            addSubscription(model.syncDefaultRequireGoods(paramsMap),
                    new RxSubscriber<GoodDefault>() {
                        @Override
                        protected void onSuccess(final GoodDefault result) {
                            // Cleared on every successful reply, before the item check, so an
                            // empty item list leaves no defaults.
                            IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class).deleteAllGoodDefaultRequire();
                            if (result.mItemList != null && result.mItemList.size() > 0) {
                                final List<GoodDefaultRequire> gList = new ArrayList<>();
                                try {
                                    Observable.just(1)
                                            .map(new Func1<Integer, List<GoodDefaultRequire>>() {
                                                @Override
                                                public List<GoodDefaultRequire> call(Integer integer) {
                                                    for (int i = 0; i < result.mItemList.size(); i++) {
                                                        GoodDefaultRequire g = new GoodDefaultRequire();
                                                        g.setId(null);
                                                        g.setCategoryId(result.mItemList.get(i).categoryId);
                                                        g.setCategoryName(result.mItemList.get(i).categoryName);
                                                        g.setGoodsId(result.mItemList.get(i).goodsId);
                                                        g.setGoodsName(result.mItemList.get(i).goodsName);
                                                        g.setSizeId(result.mItemList.get(i).sizeId);
                                                        g.setType(result.mItemList.get(i).type);
                                                        g.setPrice(result.mItemList.get(i).price);
                                                        g.setIs_related_person(result.mItemList.get(i).is_related_person);
                                                        g.setDefault_add(result.mItemList.get(i).default_add);
                                                        g.setUid(result.mItemList.get(i).uid);
                                                        g.setDiningName(result.mItemList.get(i).diningName);
                                                        g.setBind_type(result.mItemList.get(i).bind_type);
                                                        g.setSellOutType(result.mItemList.get(i).sellOutType);
                                                        g.setStatus(result.mItemList.get(i).status);
                                                        g.setIsValid(result.mItemList.get(i).isValid);
                                                        gList.add(i, g);
                                                    }
                                                    return gList;
                                                }
                                            }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Action1<List<GoodDefaultRequire>>() {
                                                @Override
                                                public void call(List<GoodDefaultRequire> goodDefaultRequires) {
                                                    try {
                                                        IManager.ManagerFactory.getService(GoodDefaultRequireBiz.class).saveAllGoodDefaultRequire(goodDefaultRequires);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Tagged as success as soon as the async save starts, not when it
                            // finishes.
                            syncStateMessage("success","GoodDefaultRequire");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_goodDefaultRequire);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData("");
                            sycnDataInfo(3, syncName, syncType, "GoodDefaultRequire"
                                    , "success", true);
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "GoodDefaultRequire");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_goodDefaultRequire);
                            String syncType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData(syncName);
                            sycnDataInfo(3, syncName, syncType, "GoodDefaultRequire"
                                    , message, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                syncBarCounter(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success","GoodDefaultRequire");
            syncData("");
            syncBarCounter(false);
        }
    }

    /**
     * Under category 2, passes the bar counter data for the store and machine in loginParams to
     * InvoicingBiz. Continues to disposePrice unless isAlone.
     */
    public void syncBarCounter(boolean isAlone){
        if(isSyncData(2)) {
            Map<String, Object> paramsMap = new HashMap<>();
            // Both ids are read back from loginParams.
            paramsMap.put("storeId", loginParams.get("shopperId"));
            paramsMap.put("machineId", loginParams.get("machineId"));
            addSubscription(ServiceFactory
                            .findApiService(SyncApiService.class, GsonConverterFactory.create(),"getBarCounter")
                            .getBarCounter(paramsMap)
                            .map(result -> {
                                // An unsuccessful reply throws with its message; a successful one
                                // without data writes nothing.
                                if(!result.isSuccess())
                                    throw new ApiException(result.getMsg());
                                if(result.getData() != null)
                                    IManager.ManagerFactory.getService(InvoicingBiz.class).syncBarCounter(result.getData().getBarCounter());
                                return true;
                            }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "BarCounter");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_BarCounter);
                            String syncType = BaseApp.getInstance().getString(R.string.text_table_relevant);
                            syncData("");
                            sycnDataInfo(2, syncName, syncType, "BarCounter", "success", true);
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "BarCounter");

                            String syncName = BaseApp.getInstance().getString(R.string.string_data_sync_BarCounter);
                            String syncType = BaseApp.getInstance().getString(R.string.text_table_relevant);
                            syncData(syncName);
                            sycnDataInfo(2, syncName, syncType, "BarCounter", message, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                disposePrice(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success","BarCounter");
            syncData("");
            disposePrice(false);
        }
    }


    /**
     * Local price pass that runs when code 3 or code 10 is selected. The first map recomputes each
     * promotion goods entry's back_price from its promotion type and sets dsize 2 on the matching
     * size; the second gives each of this machine's goods rows its first size's id and price. A
     * null goods list makes the second map return false. Continues to queryGroupGoods unless
     * isAlone.
     */
    public void disposePrice(boolean isAlone) {
        if (isSyncData(3) || isSyncData(10)) {
            addSubscription(Observable.just(true)
                            .map(new Func1<Boolean, Boolean>() {
                                @Override
                                public Boolean call(Boolean aBoolean) {
                                    List<GoodsListEntity> gList = IManager.ManagerFactory.getService(GoodsListEntityBiz.class).findAllGoodsListEntity();
                                    if (gList != null) {
                                        for (int i = 0; i < gList.size(); i++) {
                                            GoodsListEntity g = gList.get(i);
                                            long gid = g.getGid();
                                            int type = -1;
                                            // type stays -1 when the entry's promotion is not
                                            // found, and then nothing changes for that entry.
                                            PropListEntity pListCurrent = IManager.ManagerFactory.getService(PropListEntityBiz.class).findPropListEntity(g.getPromotion_id());
                                            if (pListCurrent != null) {
                                                type = pListCurrent.getPromotionType();
                                            }
                                            // Type 1 takes promotionX as the price itself. Type 2
                                            // multiplies the size price by promotionX and 0.1:
                                            // price 30 and promotionX 8 give 30 × 8 × 0.1 = 24.
                                            // Type 3 keeps back_price and only sets dsize on the
                                            // size. Each computed value passes through
                                            // DoubleUtil.maybe.
                                            if (type == 1) {
                                                g.setBack_price(DoubleUtil.maybe(NumberUtil.parseDouble(pListCurrent.getPromotionX())));
                                                IManager.ManagerFactory.getService(GoodsListEntityBiz.class).updateGoodsListEntity(g);

                                                SizePromotion _sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(gid, gList.get(i).getSid());
                                                if (_sp != null) {
                                                    _sp.setDsize(2);
                                                    IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(_sp);
                                                }
                                            } else if (type == 2) {
                                                SizePromotion _sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(gid, gList.get(i).getSid());
                                                if (_sp != null) {
                                                    g.setBack_price(DoubleUtil.maybe(_sp.getPrice() * NumberUtil.parseDouble(pListCurrent.getPromotionX()) * 0.1));
                                                    IManager.ManagerFactory.getService(GoodsListEntityBiz.class).updateGoodsListEntity(g);

                                                    _sp.setDsize(2);
                                                    IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(_sp);
                                                }
                                            } else if (type == 3) {
                                                SizePromotion _sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findSizePromotionByGoodsId(gid, gList.get(i).getSid());
                                                if (_sp != null) {
                                                    _sp.setDsize(2);
                                                    IManager.ManagerFactory.getService(SizePromotionBiz.class).updateSizePromotion(_sp);
                                                }
                                            }
                                        }
                                    }

                                    return true;
                                }
                            })
                            .map(new Func1<Boolean, Boolean>() {
                                @Override
                                public Boolean call(Boolean aBoolean) {
                                    // Only goods of this machine id are loaded for the second
                                    // pass.
                                    List<CurrentPromotion> cList = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findALLCurrentPromotion(BaseApp.getInstance().getConfigXml().getMachineId());
                                    if (cList != null) {
                                        for (int i = 0; i < cList.size(); i++) {
                                            CurrentPromotion c = cList.get(i);
                                            double price;
                                            long gid = c.getId();
                                            // Goods with id 0 skip the size lookup, and goods
                                            // without a size keep their price; either way the row
                                            // is written back.
                                            if (gid != 0) {
                                                SizePromotion sp = IManager.ManagerFactory.getService(SizePromotionBiz.class).findFirstSizePromotionByGoodsId(gid);
                                                if (sp != null) {
                                                    price = sp.getPrice();
                                                    c.setSid(sp.getId());
                                                    c.setPrice(price);
                                                }
                                            }
                                            IManager.ManagerFactory.getService(CurrentPromotionBiz.class).updateCurrentPromotion(c);
                                        }
                                    } else {
                                        return false;
                                    }
                                    return true;
                                }
                            })
                    ,
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "disposePrice");
                        }

                        @Override
                        protected void onFailure(String message) {
                            syncStateMessage("failure", "disposePrice");
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            if (!isAlone) {
                                queryGroupGoods(false);
                            }
                        }
                    });
        }else{
            syncStateMessage("success", "disposePrice");
            syncData("");
            queryGroupGoods(false);
        }
    }

    //同步区域分类信息
    public void queryGroupGoods(final boolean alone) {

        // Under category 3, rebuilds area groups and their goods. After the result_state check
        // both tables are cleared, the groups saved and every group's relGoods flattened into one
        // batch. On failure it also clears the view's busy state. Continues to syncLocationGoods
        // unless alone.
        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>(2);
            params.put("shopperId", BaseApp.getInstance().getConfigXml().getShopperId());
            params.put("machineId", BaseApp.getInstance().getConfigXml().getMachineId());

            addSubscription(ServiceFactory.findApiService(SyncApiService.class)
                .queryGroupGoods(params).map(new Func1<GroupResultEty, List<GroupSortEty>>() {
                    @Override public List<GroupSortEty> call(GroupResultEty groupSortResultTy) {
                        // A false result_state throws before the delete, keeping the stored
                        // groups.
                        if (!NumberUtil.parseBoolean(groupSortResultTy.getResult_state())) {
                            throw new ApiException("");
                        } else {
                            return groupSortResultTy.getGroupGoods();
                        }
                    }
                }).map(new Func1<List<GroupSortEty>, List<GroupSortEty>>() {
                @Override public List<GroupSortEty> call(List<GroupSortEty> groupSortEtyList) {

                    //清空区域分类信息和商品分类数据
                    ManagerFactory.getService(GroupSortBiz.class).deleteAllGroupSort();
                    ManagerFactory.getService(GroupSortGoodsBiz.class).deleteAllGroupSortGoods();

                    // 插入区域分类表
                    ManagerFactory.getService(GroupSortBiz.class).batchSaveGroupSort(groupSortEtyList);

                    List<GroupSortGoodsEty> groupGoodsEtyList = new ArrayList<>();
                    // Example: two groups with 3 and 2 related goods give one batch of 5 rows.
                    for (GroupSortEty groupSortEty : groupSortEtyList) {
                        groupGoodsEtyList.addAll(groupSortEty.getRelGoods());
                    }

                    // 插入商品分类表
                    if (!DataUtil.isEmpty(groupGoodsEtyList)) {
                        ManagerFactory.getService(GroupSortGoodsBiz.class)
                            .batchSaveGroupSortGoods(groupGoodsEtyList);
                    }

                    return groupSortEtyList;
                }
            }), new RxSubscriber<List<GroupSortEty>>() {
                @Override protected void onSuccess(List<GroupSortEty> groupSortEtyList) {
                    syncStateMessage("success","GroupSortEty");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_group_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, mid,relevant,"GroupSortEty","success",true);
                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","GroupSortEty");
                    view.updateStatus(false);
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_group_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData(mid);
                    sycnDataInfo(3, mid,relevant,"GroupSortEty",s,false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncLocationGoods(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","GroupSortEty");
            syncData("");
            syncLocationGoods(false);
        }
    }

    //同步自助餐商品类型
    public void syncLocationGoods(final boolean alone) {

        //3-商品同类
        if (isSyncData(3)) {

            // Under category 3, collects the goods ids of the buffet reply and passes them to
            // batchUpdateCurrentPromotion. The reply string is passed on unchanged. Continues to
            // syncOnAccountTarget unless alone.
            final Map params = new HashMap();
            params.put("shopId", BaseApp.getInstance().getShopperDetail().getShop_id());
            params.put("storeId", loginParams.get("shopperId"));

            addSubscription(model.syncBuffetGoods(params).map(
                new Func1<String, String>() {
                    @Override public String call(String result) {
                        // The reply is parsed with fastjson; a reply that does not parse, or
                        // parses to null, fails the step.
                        List<CurrentPromotionBuffet.DataBean> dataBeanList =
                            JSON.parseObject(result, CurrentPromotionBuffet.class).getData();

                        // The set keeps each goods id once even when several entries share it; a
                        // reply without data gives an empty set.
                        Set<String> goodsIds = new HashSet<>();
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                goodsIds.add(dataBeanList.get(i).getGoods_id());
                            }
                        }
                        // batchUpdateCurrentPromotion receives the set even when it is empty.
                        ManagerFactory.getService(CurrentPromotionBiz.class)
                            .batchUpdateCurrentPromotion(goodsIds);
                        return result;
                    }
                }), new RxSubscriber<String>() {

                @Override protected void onSuccess(String s) {
                    syncStateMessage("success","CurrentPromotionBuffet");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_Location_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, mid,relevant,"CurrentPromotionBuffet","success",true);
                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","CurrentPromotionBuffet");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_Location_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData(mid);
                    sycnDataInfo(3, mid,relevant,"CurrentPromotionBuffet",s,false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncOnAccountTarget(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","CurrentPromotionBuffet");
            syncData("");
            syncOnAccountTarget(false);
        }
    }

    /**
     * Under category 5, stores credit accounts and debtors from the reply's data object. Each save
     * has its own try, so a failed account save does not stop the debtor save. Continues to
     * syncRelMachineDiningArea unless alone.
     */
    public void syncOnAccountTarget(final boolean alone) {
        if (isSyncData(5)) {

            Map<String, Object> params=new HashMap<>();
            params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

            addSubscription(model.syncOnAccountTarget(params).map(new Func1<String, String>() {
                @Override
                public String call(String s) {
                    // The data value is turned back into text and parsed again, so it must itself
                    // be a JSON object; a reply without data fails the step.
                    JSONObject responseJSONObj = JSON.parseObject(s);

                    JSONObject data = JSON.parseObject(responseJSONObj.get("data").toString());

                    List<CreditAccount> accountList = JSON.parseArray(data.get("accountList").toString(), CreditAccount.class);

                    try {
                        ManagerFactory.getService(CreditAccountBiz.class).saveAccount(accountList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Debtors are parsed after the account save, so a missing debtorList key fails
                    // the step with accounts already saved.
                    List<CreditDebtor> debtorList = JSON.parseArray(data.get("debtorList").toString(), CreditDebtor.class);

                    try {
                        ManagerFactory.getService(CreditAccountBiz.class).saveDebtor(debtorList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return s;
                }
            }), new RxSubscriber<String>() {

                @Override
                protected void onSuccess(String o) {
                    syncStateMessage("success","OnAccountTarget");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_accounts);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData("");
                    sycnDataInfo(5, mid,relevant,"OnAccountTarget","success",true);
                }

                @Override
                protected void onFailure(String s) {
                    syncStateMessage("failure","OnAccountTarget");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_accounts);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData(mid);
                    sycnDataInfo(5, mid,relevant,"OnAccountTarget",s,false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncRelMachineDiningArea(false);
                    }
                }

            });
        } else {
            syncStateMessage("success","OnAccountTarget");
            syncData("");
            syncRelMachineDiningArea(false);
        }
    }

    //同步台位与台类关系
    public void syncRelMachineDiningArea(final boolean alone) {

        // Under category 2, replaces the machine-to-area relations for the store id in
        // loginParams. Continues to syncPackageGoodsReplaceList unless alone.
        if (isSyncData(2)) {
            addSubscription(
                model.syncRelMachineDiningArea((String) loginParams.get("shopperId")).map(
                    new Func1<MachineDiningArea, Boolean>() {

                        @Override public Boolean call(MachineDiningArea result) {

                            // A code other than "10000" throws with the server message before the
                            // delete.
                            if (!"10000".equals(result.getCode())) {
                                throw new ApiException(result.getMsg());
                            }

                            //清空表
                            ManagerFactory.getService(RelMachineDiningAreaBiz.class)
                                .deleteAllRelMachineDiningArea();

                            List<RelMachineDiningArea> relMachineDiningAreas = result.getData();
                            //插入数据
                            if (!DataUtil.isEmpty(relMachineDiningAreas)) {
                                ManagerFactory.getService(RelMachineDiningAreaBiz.class)
                                    .batchSaveRelMachineDiningArea(relMachineDiningAreas);
                            }

                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override protected void onSuccess(Boolean aBoolean) {

                    syncStateMessage("success","RelMachineDiningArea");
                    String mid = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_table_mid);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.text_table_relevant);
                    syncData("");
                    sycnDataInfo(2, mid,relevant,"RelMachineDiningArea","success",true);
                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","RelMachineDiningArea");
                    String mid = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_table_mid);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.text_table_relevant);

                    syncData(mid);
                    sycnDataInfo(2,mid,relevant,"RelMachineDiningArea",s,false);
                }
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncPackageGoodsReplaceList(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","RelMachineDiningArea");
            syncData("");
            syncPackageGoodsReplaceList(false);
        }
    }

    //同步组合商品列表
    public void syncPackageGoodsReplaceList(final boolean alone) {

        // Under category 3, replaces the package replacement goods for the ShopperDetail shop id.
        // Continues to syncElectronicPayRegular unless alone.
        if (isSyncData(3)) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());

            addSubscription(
                model.syncPackageGoodsReplaceList(params).map(
                    new Func1<PackageGoodsReplaceMsg, Boolean>() {

                        @Override public Boolean call(PackageGoodsReplaceMsg result) {
                            // The reply's result must be exactly the string "true"; anything else,
                            // or a null reply, throws with a fixed message.
                            if (result == null || !"true".equals(result.getResult())) {
                                throw new ApiException("syncPackageGoodsReplaceListFail");
                            }

                            List<PackageGoodsReplace> dataList = result.getGoodsInfo();
                            // Delete and save happen only for a non-empty list, so an empty reply
                            // keeps the stored replacements.
                            if (dataList != null && dataList.size() > 0) {
                                ManagerFactory.getService(PackageGoodsReplaceBiz.class)
                                    .deleteAllPackageGoodsReplace();
                                ManagerFactory.getService(PackageGoodsReplaceBiz.class)
                                    .batchSavePackageGoodsReplace(dataList);
                            }

                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override protected void onSuccess(Boolean aBoolean) {
                    syncStateMessage("success","PackageGoodsReplace");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_replace_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData("");
                    sycnDataInfo(3, mid,relevant,"PackageGoodsReplace","success",true);

                }

                @Override protected void onFailure(String s) {
                    syncStateMessage("failure","PackageGoodsReplace");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_replace_goods);
                    String relevant = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_type_goods);
                    syncData(mid);
                    sycnDataInfo(3, mid,relevant,"PackageGoodsReplace",s,false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncElectronicPayRegular(false);
                    }
                }
            });
        } else {
            syncStateMessage("success","PackageGoodsReplace");
            syncData("");
            syncElectronicPayRegular(false);
        }
    }

    /**
     * Under category 5, stores the model's strings as a string set with SpUtil under
     * Constants.ELECTRONIC_PAY_REGULAR. Continues to updateGuid unless alone.
     */
    public void syncElectronicPayRegular(final boolean alone) {
        if(isSyncData(5)) {
            addSubscription(model.syncElectronicPayRegular()
                    .map(new Func1<List<String>, Set<String>>() {
                        @Override
                        public Set<String> call(List<String> strings) {
                            // Duplicates collapse in the set; a null list makes the HashSet
                            // constructor throw, which fails the step.
                            return new HashSet<String>(strings);
                        }
                    }), new RxSubscriber<Set<String>>() {

                @Override
                protected void onSuccess(Set<String> stringSet) {
                    // The tag is added to the success list directly, which has the same effect as
                    // syncStateMessage.
                    List<String> list = syncResult.get("success");

                    SpUtil.putStringSet(Constants.ELECTRONIC_PAY_REGULAR, stringSet);
                    list.add("syncElectronicPayRegular");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_regular);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData("");
                    sycnDataInfo(5, mid,relevant,"syncElectronicPayRegular","success",true);
                }

                @Override
                protected void onFailure(String s) {
                    syncStateMessage("failure","syncElectronicPayRegular");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_regular);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData(mid);
                    sycnDataInfo(5, mid,relevant,"syncElectronicPayRegular","success",false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        updateGuid(false);
                    }
                }
            });
        }else {
            syncStateMessage("success","syncElectronicPayRegular");
            syncData("");
            updateGuid(false);
        }

    }

    /**
     * Runs one fixed SQL update on every pass through the chain, with no category check: orders
     * with orderSeq -1 get orderSeq 0. It tags nothing and shows nothing. Continues to
     * syncPayModel unless alone.
     */
    public void updateGuid(final boolean alone) {
        addSubscription(
            Observable.just(OrderUtil.updateOldGuid).map(new Func1<Boolean, Boolean>() {
                @Override public Boolean call(Boolean o) {
                    try {
                        // SQL errors are printed and the map still returns true; with no rows at
                        // -1 the update changes nothing.
                        ManagerFactory.getService(BasicManager.class).execNonQuery(
                            "update com_ixdenex_tablet_bean_Order set orderSeq=0 where orderSeq=-1;");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }), new RxSubscriber<Boolean>() {
                @Override protected void onSuccess(Boolean b) {

                }

                @Override protected void onFailure(String msg) {

                }

                @Override public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        syncPayModel(false);
                    }
                }
            });
    }

    /**
     * Under category 5, saves the electronic pay mode configuration for the store. Continues to
     * getTableServiceFee unless alone.
     */
    public void syncPayModel(final boolean alone) {

        if (isSyncData(5)) {
            final Map<String, Object> params = new HashMap<>();
            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());

            addSubscription(model.syncPayModel(params).map(new Func1<String, Boolean>() {
                @Override
                public Boolean call(String s) {

                    // Empty replies and codes other than "10000" both return true, so they count
                    // as success without touching the stored pay mode.
                    if (!TextUtils.isEmpty(s)) {
                        JSONObject resultJson = JSON.parseObject(s);
                        String code = resultJson.getString("code");
                        String data = resultJson.getString("data");
                        if (TextUtils.equals(code, "10000")) {
                            ElectronicsPayModeEty electronicsPayModeEty =
                                JSON.parseObject(data, ElectronicsPayModeEty.class);
                            boolean saveResult =
                                ManagerFactory.getService(ElectronicsPayModeBiz.class)
                                    .saveElectronicsPayMode(electronicsPayModeEty);
                            // A false save result becomes an ApiException, so the step is reported
                            // as failed.
                            if (saveResult) {
                                return true;
                            } else {
                                throw new ApiException("syncPayModel");
                            }
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            }), new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean aBoolean) {
                    syncStateMessage("success","syncPayModel");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_code);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData("");
                    sycnDataInfo(5, mid,relevant,"syncPayModel","success",true);
                }

                @Override
                protected void onFailure(String s) {
                    syncStateMessage("failure","syncPayModel");
                    String mid = BaseApp.getInstance()
                        .getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel_code);
                    String relevant = BaseApp.getInstance().getString(com.ixdenex.tablet.R.string.string_data_sync_paymodel);
                    syncData(mid);
                    sycnDataInfo(5, mid,relevant,"syncPayModel",s,false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (!alone) {
                        getTableServiceFee(false);
                    }
                }
            });
        }else {
            syncStateMessage("success","syncPayModel");
            syncData("");
            getTableServiceFee(false);
        }
    }
    /**
     * 同步台位服务费
     */
    public void getTableServiceFee(boolean isShowLoading) {
        // Under category 3, replaces table service charges, flattening each charge into one row
        // per table. It continues to syncTicketTemplate from onCompleted, or at once when skipped.
        if (isSyncData(3)) {
            Map<String, Object> parmap = new HashMap<>();
            parmap.put("store_id", BaseApp.getInstance().getShopperDetail().getShopper_id());
            SyncApiService service = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(),
                    "getTableServiceFee");
            addSubscription(service.getTableServiceFee(parmap).map(new Func1<HttpResult<TableServiceChargeResult>, Boolean>() {
                        @Override
                        public Boolean call(HttpResult<TableServiceChargeResult> result) {
                            // The delete runs before the code check, so a rejected reply both
                            // clears the table and fails the step.
                            IManager.ManagerFactory.getService(TableServiceChargeBiz.class).deleteAllTableServiceCharge();
                            if (TextUtils.equals(result.getCode(), "10000")) {
                                if (result.getData() == null) {
                                    return true;
                                }
                                List<TableServiceChargeEty> list = result.getData().getList();
                                if (DataUtil.isEmpty(list)) {
                                    return true;
                                }
                                List<TableServiceChargeEty> combinate = new ArrayList<>();
                                // Example: a charge with two table_infos entries becomes two rows
                                // that share its id, goods, price, status and time window and
                                // differ in table id, name, min price, value and types. Charges
                                // without tables add nothing.
                                for (TableServiceChargeEty bean : list) {
                                    if (DataUtil.isEmpty(bean.getTable_infos())) {
                                        continue;
                                    }
                                    for (TableInfoEty info : bean.getTable_infos()) {
                                        TableServiceChargeEty etyBean = new TableServiceChargeEty();
                                        etyBean.setId(bean.getId());
                                        etyBean.setShop_id(bean.getShop_id());
                                        etyBean.setStore_id(bean.getStore_id());
                                        etyBean.setGoods_id(bean.getGoods_id());
                                        etyBean.setIn_code(bean.getIn_code());
                                        etyBean.setGoods_name(bean.getGoods_name());
                                        etyBean.setPrice(bean.getPrice());
                                        etyBean.setStatus(bean.getStatus());
                                        etyBean.setSelect_all(bean.getSelect_all());
                                        etyBean.setUse_day(bean.getUse_day());
                                        etyBean.setStart_time(bean.getStart_time());
                                        etyBean.setEnd_time(bean.getEnd_time());

                                        etyBean.setTable_id(info.getTable_id());
                                        etyBean.setTable_name(info.getTable_name());
                                        etyBean.setMin_price(info.getMin_price());
                                        etyBean.setValue(info.getValue());
                                        etyBean.setType(info.getType());
                                        etyBean.setTable_type(info.getTable_type());

                                        combinate.add(etyBean);
                                    }
                                }
                                if (DataUtil.isEmpty(combinate)) {
                                    return true;
                                }
                                IManager.ManagerFactory.getService(TableServiceChargeBiz.class).batchSaveTableServiceCharge(combinate);
                                return true;
                            } else {
                                throw new ApiException("getTableServiceFee");
                            }
                        }
                    }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            syncStateMessage("success", "getTableServiceFee");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_service_fee);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData("");
                            sycnDataInfo(3, dataName, dataType, "getTableServiceFee",
                                    "success", true);
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            syncStateMessage("failure", "getTableServiceFee");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_service_fee);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_goods);
                            syncData(dataName);
                            sycnDataInfo(3, dataName, dataType, "getTableServiceFee",
                                    errorMsg, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            syncTicketTemplate();
                        }
                    });
        } else {
            syncStateMessage("success", "getTableServiceFee");
            syncData("");
            syncTicketTemplate();
        }
    }

    /**
     * 同步小票模板
     */
    private void syncTicketTemplate() {
        // Under category 11, downloads receipt templates, first uploading locally converted
        // templates when an older app version left them behind. When skipped the chain jumps
        // straight to initPrinters(false).
        if (isSyncData(11)) {
            // A stored old version code of 0, or of 6340 and above, skips the upload and goes
            // straight to syncNewReceipt.
            int versionCode = AppHelper.getOldVersionCode();
            if (versionCode < 6340 && versionCode != 0) {
                Map<String, List<ReceiptField>> fieldKeys = TemplateUtil.receiptConvert();
                // Each key of the converted map is uploaded through SyncReceiptUtil and all
                // replies are gathered with toList, so onSuccess runs once after every upload.
                addSubscription(Observable.from(fieldKeys.keySet()).flatMap(new Func1<String, Observable<HttpResult<TicketTemplateResult>>>() {
                    @Override
                    public Observable<HttpResult<TicketTemplateResult>> call(String s) {
                        // The template image directory is deleted again for each key uploaded.
                        FileUtil.delete(FileUtil.ticketTemplateImageDir);
                        return SyncReceiptUtil.uploadConvertReceipt(fieldKeys.get(s), s);
                    }
                }).toList(), new RxSubscriber<List<HttpResult<TicketTemplateResult>>>() {
                    @Override
                    protected void onSuccess(List<HttpResult<TicketTemplateResult>> result) {
                        // The stored version becomes the current app version only after every
                        // upload succeeds, so after a failure the upload runs again on the next
                        // sync.
                        AppHelper.setOldVersionCode(VersionUtil.getVersionCode(BaseApp.context));
                        syncNewReceipt();
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        syncNewReceipt();
                    }
                });
            } else {
                syncNewReceipt();
            }
        } else {
            syncStateMessage("success", "syncTicketTemplate");
            syncData("");
            initPrinters(false);
        }
    }

    /**
     * Fetches templates for BaseApp's shopper_id and type 1 and stores them with
     * saveTicketTemplate on an io thread. This chain is subscribed directly instead of through
     * addSubscription. Printer setup starts from its onCompleted with initPrinters(true).
     */
    private void syncNewReceipt() {
        SyncApiService service = ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(),
                "ReceiptTemplateResponse");
        service.syncTicketTemplate(BaseApp.getInstance().shopper_id, 1)
                .map(listHttpResult -> saveTicketTemplate(listHttpResult))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // saveTicketTemplate returns false only when neither the reply nor the
                        // bundled asset has template data; that case is routed into onFailure by
                        // hand.
                        if (aBoolean) {
                            syncStateMessage("success", "syncTicketTemplate");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                            syncData("");
                            sycnDataInfo(11, dataName, dataType, "syncTicketTemplate",
                                    "success", true);
                        } else {
                            onFailure("同步小票模板失败");
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                        String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_ticket_template);
                        syncData(dataName);
                        sycnDataInfo(11, dataName, dataType, "syncTicketTemplate",
                                errorMsg, false);
                        // On failure the templates are loaded from the bundled asset by passing
                        // null. This call runs on the io scheduler, not on the main thread.
                        Observable.just(1)
                                .map(i -> saveTicketTemplate(null))
                                .subscribeOn(Schedulers.io())
                                .subscribe(b -> {
                                }, Throwable::printStackTrace);
                    }

                    @Override
                    public void onCompleted() {
                        initPrinters(true);
                    }
                });
    }

    /**
     * Writes receipt templates to the template, field, goods column and goods detail tables and
     * returns whether there was anything to write. For each template, every field's old rows are
     * removed first, then its details and columns are saved, the fields are saved in one batch,
     * and one template row is written per distinct uuid.
     */
    private boolean saveTicketTemplate(HttpResult<List<ReceiptTemplateResponse>> result) {
        // The bundled ticket_template.json is read and parsed with Gson only when the reply has no
        // data; a missing or empty asset leaves result without data.
        if (result == null || DataUtil.isEmpty(result.getData())) {
            String templateJson = FileUtil.readAssetsFile(view.getContext(), "ticket_template.json");
            if (!TextUtils.isEmpty(templateJson)) {
                result = DBAppication.gson.fromJson(templateJson, new TypeToken<HttpResult<List<ReceiptTemplateResponse>>>() {
                }.getType());
            }
        }
        if (result == null || DataUtil.isEmpty(result.getData())) {
            return false;
        }
        // All previously downloaded template images are deleted before any new image is fetched.
        FileUtil.delete(FileUtil.ticketTemplateImageDir);
        for (ReceiptTemplateResponse templateResponse : result.getData()) {
            List<ReceiptField> fieldList = templateResponse.getAll_list();
            if (DataUtil.isEmpty(fieldList)) {
                continue;
            }
            Map<String, ReceiptField> uuidMap = new HashMap<>();
            for (ReceiptField field : fieldList) {
                // Old rows are removed by uuid for each field, so a template present in the reply
                // replaces its stored version.
                IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).deleteReceiptTemplateEtyByUuid(field.getUuid());
                IManager.ManagerFactory.getService(ReceiptFieldBiz.class).deleteReceiptFieldByUuid(field.getUuid());
                // For is_group 1 the goods column and detail rows keyed by this field's id are
                // deleted as well.
                if (field.getIs_group() == 1) {
                    IManager.ManagerFactory.getService(ReceiptGoodsColumnBiz.class).deleteGoodsColumnByFieldId(field.getId());
                    IManager.ManagerFactory.getService(ReceiptGoodsDetailBiz.class).deleteGoodsDetailByParentId(field.getId());
                }
                // Only the first field seen with a given uuid is kept; it supplies the template
                // row's name, code, type, area, style and paper size.
                if (!uuidMap.containsKey(field.getUuid())) {
                    uuidMap.put(field.getUuid(), field);
                }
                // Image fields get a new .jpg path in the template image directory named by the
                // current time in milliseconds, and downloadImage blocks until the file is copied.
                if (!TextUtils.isEmpty(field.getImage_path()) && TextUtils.equals(field.getName(), ReceiptFieldNameEnum.FIELD_IMAGE.getName())) {
                    String imagePath = FileUtil.ticketTemplateImageDir + File.separator + System.currentTimeMillis() + ".jpg";
                    field.setTemplate(imagePath);
                    downloadImage(field.getImage_path(), imagePath);
                }
                if (!DataUtil.isEmpty(field.getDetail_list())) {
                    IManager.ManagerFactory.getService(ReceiptGoodsDetailBiz.class).saveReceiptGoodsDetailList(field.getDetail_list());
                }
                if (!DataUtil.isEmpty(field.getColumn_list())) {
                    IManager.ManagerFactory.getService(ReceiptGoodsColumnBiz.class).saveReceiptGoodsColumnList(field.getColumn_list());
                }
            }
            // All fields of the template are saved in one batch after the per-field deletes.
            IManager.ManagerFactory.getService(ReceiptFieldBiz.class).saveReceiptFieldList(fieldList);
            for (ReceiptField field : uuidMap.values()) {
                ReceiptTemplateEty ety = new ReceiptTemplateEty();
                ety.setUuid(field.getUuid());
                ety.setReceipt_name(field.getReceipt_name());
                ety.setReceipt_code(field.getReceipt_code());
                ety.setReceiptType(field.getReceiptType());
                ety.setArea(field.getArea());
                ety.setStyle_name(field.getStyle_name());
                ety.setStyle_id(field.getStyle_id());
                ety.setPaper_height(field.getPaper_height());
                ety.setPaper_width(field.getPaper_width());
                IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).saveReceiptTemplateEty(ety);
            }
        }
        return true;
    }

    /**
     * Downloads the url as a file through Glide and copies it to targetPath, creating the file
     * first. submit().get() blocks the calling thread until the download ends. Any error,
     * including a failed download, is swallowed.
     */
    private void downloadImage(String url, String targetPath) {
        try {
            File imageFileSource = Glide.with(view.getContext()).asFile().load(url).submit().get();
            FileUtil.createOrExistsFile(targetPath);
            FileUtil.copyFile(imageFileSource, new File(targetPath));
        } catch (Exception ignored) {
        }
    }

    /**
     * 初始化所有打印设置信息
     */
    public void initPrinters(boolean isShowLoading) {
        // Migrates old printer configuration, then chooses the next printer step. On an io thread
        // each stored printer goes through PrintInitUtils.queryOldPrinter; when the resulting flag
        // is set and both goods and categories exist, printers are given rebuilt config and the
        // old config table is cleared. The list is emitted only when the flag is set, otherwise
        // null. On the main thread the IS_OPEN_PRINTER_UPLOAD setting decides between
        // upLoadPrinters and syncShopperLogo.
        Observable.create(new Observable.OnSubscribe<List<BoxPrintPrinter>>() {
            @Override
            public void call(Subscriber<? super List<BoxPrintPrinter>> subscriber) {
                // printers stays null if findAllPrinter throws, and the flag then stays false.
                List<BoxPrintPrinter> printers = null;
                boolean isQueryOld = false;
                try {
                    printers = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                    if (printers != null) {
                        for (BoxPrintPrinter bp : printers) {
                            // queryOldPrinter gets the running flag and returns its next value for
                            // each printer.
                            isQueryOld = PrintInitUtils.getInstance().queryOldPrinter(isQueryOld, bp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isQueryOld) {
                    List<CurrentPromotion> promotions = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).getAllCurrentPromotion();
                    List<SortPromotion> sortPromotions = IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion();
                    // Without stored goods and categories the flag stays set, the rebuild is
                    // skipped and the printers are still emitted.
                    if (promotions != null && promotions.size() > 0 && sortPromotions != null && sortPromotions.size() > 0) {
                        for (BoxPrintPrinter printer : printers) {
                            // Printers whose receiptType is "0" or "3" are left out of the
                            // rebuild.
                            if (!"0".equals(printer.getReceiptType()) && !"3".equals(printer.getReceiptType())) {
                                PrintInitUtils.getInstance().initPrintConfig(promotions, sortPromotions, printer);
                            }
                        }
                        try {
                            // 删除老版本打印配置表
                            IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllOldBoxPrintWareIdByPrintName();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (isQueryOld) {
                    subscriber.onNext(printers);
                } else {
                    subscriber.onNext(null);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BoxPrintPrinter>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<BoxPrintPrinter> printers) {
                        // A null or empty list, or a vice device, calls upLoadPrinters with false,
                        // which skips each upload but still walks the remaining printer steps;
                        // otherwise uploads are attempted.
                        if (printers == null || printers.size() <= 0 || BaseApp.getInstance().isVice) {
                            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue())) {
                                upLoadPrinters(false, printers);
                            } else {
                                syncShopperLogo(false);
                            }
                        } else {
                            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_PRINTER_UPLOAD.getValue())) {
                                upLoadPrinters(true, printers);
                            } else {
                                syncShopperLogo(false);
                            }
                        }
                    }
                });
    }

    /**
     * 同步打印机信息
     */
    public void upLoadPrinters(boolean isShowLoading, List<BoxPrintPrinter> boxPrintPrinters) {
        // Uploads every printer with the "-1" JSON filter under category 1, only when
        // isShowLoading is true, and stores the server guid on each printer whose autoid matches a
        // returned id. The result goes to GetPrinterAndConfigUtil.setPrinterHasUpdate. Then
        // upLoadPrinterMachine(true) follows; the skip branch calls it with false.
        if (isSyncData(1) && isShowLoading) {
            String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
            String storeId = BaseApp.getInstance().getShopperDetail().getShopper_id();

            PrinterSettingModel model = new PrinterSettingModel();
            // A new PrinterSettingModel is created per call, separate from the presenter's model.
            addSubscription(model.uploadPrinters(storeId, shopId, GetPrinterAndConfigUtil.getPrinterJsonData("-1"), "2")
                            .map(new Func1<PrinterResultBean, Boolean>() {
                                @Override
                                public Boolean call(PrinterResultBean printerResultBean) {
                                    // The reply is applied only when it is successful and has
                                    // data; otherwise the map returns false, which becomes the
                                    // stored update flag.
                                    if (printerResultBean != null && printerResultBean.isSuccess() && printerResultBean.getData() != null && printerResultBean.getData().size() != 0) {
                                        try {
                                            List<PrinterResultBean.DataBean> data = printerResultBean.getData();
                                            for (PrinterResultBean.DataBean dataBean : data) {
                                                for (BoxPrintPrinter bean : boxPrintPrinters) {
                                                    // Example: printer autoid 12 matches a returned
                                                    // entry with id "12" and takes its guid.
                                                    if (bean.getAutoid() != null && ("" + bean.getAutoid().intValue()).equals(dataBean.getId())) {
                                                        bean.setGuid(dataBean.getGuid());
                                                    }

                                                }
                                            }
                                            // Every printer passed in is written back, matched or
                                            // not, in one insert-or-replace call.
                                            IManager.ManagerFactory.getService(BoxPrintPrinterBiz.class).insertOrReplaceInTx(boxPrintPrinters);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return true;
                                    }
                                    return false;
                                }
                            }),
                    new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean result) {
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", result);
                            syncStateMessage("success", "printerInfo");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, dataName, dataType, "printerInfo",
                                    "success", true);
                        }

                        @Override
                        protected void onFailure(String errorMsg) {
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);
                            syncStateMessage("failure", "printerInfo");
                            String dataName = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String dataType = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(dataName);
                            sycnDataInfo(1, dataName, dataType, "printerInfo",
                                    errorMsg, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            upLoadPrinterMachine(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterMachine(false);
        }
    }

    /**
     * Uploads the machine record with the "-1" printer JSON. The boolean parameter shares its name
     * with the isSyncData method; Java resolves isSyncData(1) to the method and the bare name to
     * the parameter. Continues to upLoadPrinterTable.
     */
    public void upLoadPrinterMachine(boolean isSyncData) {
        //同步打印机信息
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterSettingModel printerSettingModel = new PrinterSettingModel();
            addSubscription(
                    printerSettingModel.uploadMachine(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("-1"), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(PrinterResultBean seatsBeans) {
                            return true;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {

                            // A successful upload sets the printer update flag to true; a failure
                            // sets it to false.
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", bean);

                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            GetPrinterAndConfigUtil.setPrinterHasUpdate("-1", false);

                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            upLoadPrinterTable(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterTable(false);
        }
    }

    /**
     * Uploads the "1" printer JSON together with the printer-to-area relations. Any reply maps to
     * true and the update flags are not touched. Continues to upLoadPrinterTicket with true, or
     * with false when skipped.
     */
    public void upLoadPrinterTable(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterSettingModel printerSettingModel = new PrinterSettingModel();
            addSubscription(
                    printerSettingModel.uploadTableConfig(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("1"), GetPrinterAndConfigUtil.getPrinterAreasRelations(), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(PrinterResultBean seatsBeans) {
                            return true;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {

                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            upLoadPrinterTicket(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterTicket(false);
        }
    }

    /**
     * Uploads the "0" printer JSON together with the receipt relations through PrinterClientModel.
     * Any reply maps to true. Continues to upLoadPrinterConfig with true, or false when skipped.
     */
    public void upLoadPrinterTicket(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterClientModel printerClientModel = new PrinterClientModel();
            addSubscription(
                    printerClientModel.uploadClient(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("0"), GetPrinterAndConfigUtil.getReceiptRelation(), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(PrinterResultBean seatsBeans) {
                            return true;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {
                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            upLoadPrinterConfig(true);
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            upLoadPrinterConfig(false);
        }
    }

    /**
     * 商品和打印机一对多关系
     */
    public void upLoadPrinterConfig(boolean isSyncData) {
        // Uploads goods-to-printer relations. On a successful reply each local printer's configs,
        // found by custom name, get that printer's guid and are written back; the result goes to
        // setPrinterConfigUpdate. Afterwards, run or skipped, isAllPrinterUpdate decides between
        // downloading printers with getPrinter(true) and going on to syncShopperLogo.
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            PrinterSettingModel printerSettingModel = new PrinterSettingModel();
            addSubscription(
                    printerSettingModel.uploadGoodsConfig(machineId, shop_id, GetPrinterAndConfigUtil.getPrinterJsonData("1"), GetPrinterAndConfigUtil.getPrinterRelations(), "2").map(new Func1<PrinterResultBean, Boolean>() {
                        @Override
                        public Boolean call(final PrinterResultBean seatsBeans) {
                            if (seatsBeans != null && seatsBeans.isSuccess()) {
                                try {
                                    //更新商品并给商品绑定PrinterGuid
                                    List<BoxPrintPrinter> watPrinters = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                                    // No local printers ends the map with false, skipping the guid
                                    // binding.
                                    if (watPrinters == null || watPrinters.size() == 0)
                                        return false;
                                    for (BoxPrintPrinter printer : watPrinters) {
                                        List<BoxPrintConfig> list = IManager.ManagerFactory.getService(PrintConfigBiz.class).
                                                findAllBoxPrintWareId(printer.getCustomPrintName());
                                        if (list != null && list.size() != 0) {
                                            for (BoxPrintConfig config : list) {
                                                config.setPrinterGuid(printer.getGuid());
                                            }
                                            try {
                                                IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(list);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                            return false;
                        }
                    })
                    , new RxSubscriber<Boolean>() {
                        @Override
                        protected void onSuccess(Boolean bean) {

                            GetPrinterAndConfigUtil.setPrinterConfigUpdate(bean);

                            syncStateMessage("success", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData("");
                            sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                        }

                        @Override
                        protected void onFailure(String e) {
                            GetPrinterAndConfigUtil.setPrinterConfigUpdate(false);

                            syncStateMessage("failure", "printerInfo");
                            String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                            String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                            syncData(title);
                            sycnDataInfo(1, title, order_detail, "printerInfo", e, false);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();

                            if (GetPrinterAndConfigUtil.isAllPrinterUpdate()) {
                                getPrinter(true);
                            } else {
                                syncShopperLogo(false);
                            }
                        }
                    });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            if (GetPrinterAndConfigUtil.isAllPrinterUpdate()) {
                getPrinter(true);
            } else {
                syncShopperLogo(false);
            }
        }

    }

    /**
     * Downloads the printer list under category 1, except on vice devices. Afterwards
     * isAllConfigUpdateSuccess decides between getPrinterConfig and syncShopperLogo.
     */
    public void getPrinter(boolean isSyncData) {
        if (isSyncData(1) && !BaseApp.getInstance().isVice) {
            Map<String, Object> params = new HashMap<>();
            params.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
            params.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            Observable<Boolean> observable = ServiceFactory.findApiService(SyncApiService.class,
                    GsonConverterFactory.create(), "printerInformation")
                    .getPrinterInfo(params)
                    .map(result -> {
                        // Any reply other than code "10000" still returns true, so the step counts
                        // as success without changes.
                        if (result != null && result.getCode().equals("10000")) {
                            //删除不属于本店的非蓝牙打印机
                            try {
                                List<BoxPrintPrinter> printers = new ArrayList<>();
                                for (BoxPrintPrinter printer : IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter()) {
                                    // A printer is deleted only when it has a guid, its name lacks
                                    // BlueTooth and its shop id differs from the current store id.
                                    if (printer.getGuid() != null && printer.getPrinterName() != null && !printer.getPrinterName().contains("BlueTooth") && !printer.getShopId().equals(BaseApp.getInstance().getShopperDetail().getShopper_id())) {
                                        printers.add(printer);
                                    }
                                }
                                IManager.ManagerFactory.getService(PrinterBiz.class).batchDeletePrinter(printers);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (SyncPrintData datum : result.getData()) {
                                if ("1".equals(datum.getReceiptType()) && !datum.getMachineId().equals(BaseApp.getInstance().getConfigXml().getMachineId()))//receiptType为1且不是本机上传的不处理
                                {
                                    continue;
                                }
                                // Entries that getPrinter cannot convert are skipped; each
                                // converted printer is saved on its own.
                                BoxPrintPrinter printer = getPrinter(datum);
                                if (printer == null) {
                                    continue;
                                }
                                IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(printer);
                            }
                        }
                        return true;
                    });

            addSubscription(observable, new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean md5Bean) {
                    syncStateMessage("success", "printerInfo");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, title, order_detail, "printerInfo", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "printerInfo");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(title);
                    sycnDataInfo(1, title, order_detail, "printerInfo", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (GetPrinterAndConfigUtil.isAllConfigUpdateSuccess()) {
                        getPrinterConfig(true);
                    } else {
                        syncShopperLogo(false);
                    }
                }
            });
        } else {
            syncStateMessage("success", "printerInfo");
            syncData("");
            if (GetPrinterAndConfigUtil.isAllConfigUpdateSuccess()) {
                getPrinterConfig(false);
            } else {
                syncShopperLogo(false);
            }
        }
    }

    /**
     * Converts one downloaded printer into a BoxPrintPrinter, or returns null when its port type
     * is empty or not "2", "4" or "6". The receipt type is shifted down by one, so "1" becomes
     * "0", and the stored shop id is the entry's store id.
     */
    private BoxPrintPrinter getPrinter(SyncPrintData datum) {
        if (TextUtils.isEmpty(datum.getPortType()))
            return null;

        BoxPrintPrinter printer = new BoxPrintPrinter();
        printer.setBaudrate(datum.getBaudrate());
        // isDefault and isSticker are stored as the strings "true" and "false"; a null isDefault
        // throws here.
        printer.setIsDefault(datum.getIsDefault().equals("1") ? "true" : "false");
        // Paper widths "57" and "58" are both stored as "57"; any other value, including null,
        // becomes "80".
        if ("57".equals(datum.getPaperWidth())) {
            printer.setPaperWidth("57");
        } else if ("58".equals(datum.getPaperWidth())) {
            printer.setPaperWidth("57");
        } else {
            printer.setPaperWidth("80");
        }

        printer.setPaperHeight(datum.getPaperHeight());
        printer.setIsSticker("1".equals(datum.getIsSticker()) ? "true" : "false");
        // The sticker size is built from the raw width and height, so width "58" and height "40"
        // give "58x40" while paperWidth holds "57".
        if (datum.getIsSticker().equals("1"))
            printer.setStickerPayperSize(datum.getPaperWidth() + "x" + datum.getPaperHeight());
        printer.setCustomPrintName(datum.getPrinterName());
        String printerName;
        // The port type fixes the name format: "4" with port name P1 gives P1~LAN~P1, "2" with P1
        // and baudrate 9600 gives P1~SERIA~9600, "6" with pid 1 and vid 2 gives GP_1_2~USB.
        if ("4".equals(datum.getPortType())) {
            printerName = datum.getPortName() + "~LAN~" + datum.getPortName();
        } else if ("2".equals(datum.getPortType())) {
            printerName = datum.getPortName() + "~SERIA~" + datum.getBaudrate();
        } else if ("6".equals(datum.getPortType())) {
            printerName = "GP_" + datum.getPid() + "_" + datum.getVid() + "~USB";
        } else {
            return null;
        }
        printer.setPid(datum.getPid());
        printer.setVid(datum.getVid());
        printer.setPrinterName(printerName);
        printer.setTakeFoodPosition(datum.getWindowName());
        // Integer.valueOf throws on a non-numeric receipt type, as it does below for non-empty
        // isSinglePaging, isSingle and isSplitOrder.
        printer.setReceiptType((Integer.valueOf(datum.getReceiptType()) - 1) + "");
        printer.setPrinterIsOpen(TextUtils.isEmpty(datum.getStatus()) ? "1" : datum.getStatus());
        // A missing guid is replaced with a new id from MyUtil.getUUId, so every converted printer
        // has one.
        printer.setGuid(!DataUtil.isEmpty(datum.getGuid()) ? datum.getGuid() : MyUtil.getUUId());
        printer.setPrintDirection(datum.getLableDirection());
        printer.setIsBeep(!TextUtils.isEmpty(datum.getIsOpenNoiseTip()) && "1".equals(datum.getIsOpenNoiseTip()) ? true : false);
        printer.setPrint_sigle_type(TextUtils.isEmpty(datum.getIsSinglePaging()) ? 0 : Integer.valueOf(datum.getIsSinglePaging()));//默认不单页打印
        printer.setPrinterIsOpen(TextUtils.isEmpty(datum.getStatus()) ? "1" : datum.getStatus());
        printer.setIsSingle(TextUtils.isEmpty(datum.getIsSingle()) ? 0 : Integer.valueOf(datum.getIsSingle()));
        printer.setIsSplit(!TextUtils.isEmpty(datum.getIsSplitOrder()) ? (Integer.valueOf(datum.getIsSplitOrder())) : 0);
        printer.setShopId(datum.getStoreId() + "");
        printer.setHasUpdateSuccess(true);
        return printer;
    }

    /**
     * Downloads goods-to-printer configuration under category 1 when the flag is true. On code
     * "10000" it deletes old configs, converts each entry, keeps the autoid of a stored config
     * with the same printer name, goods id and category, saves the list and recomputes
     * isMorePrint. Continues to getPrintTable.
     */
    public void getPrinterConfig(boolean isSyncData) {
        if (isSyncData(1) && isSyncData) {
            String shop_id = BaseApp.getInstance().getConfigXml().getShopperId();
            String machineId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            Observable<Boolean> observable = ServiceFactory.findApiService(SyncApiService.class,
                    GsonConverterFactory.create(), "printMenuConfiguration")
                    .getPrintConfiguration(machineId, shop_id)
                    .map(printMenuConfigurationResult -> {
                        // Only a "10000" reply changes anything; other replies still return true.
                        if (printMenuConfigurationResult != null && printMenuConfigurationResult.getCode().equals("10000")) {

                            // The local named machineId holds the ShopperDetail store id, and that
                            // id is what deleteOldPrintConfig compares against.
                            deleteOldPrintConfig(machineId);

                            List<BoxPrintConfig> printConfigs = new ArrayList<>();
                            for (Iterator iterator = printMenuConfigurationResult.getData().iterator(); iterator.hasNext(); ) {
                                PrintConfigurationBean bean = (PrintConfigurationBean) iterator.next();
                                // getPrintConfig returns null for entries it cannot map, and those
                                // are skipped.
                                BoxPrintConfig configs = getPrintConfig(bean);
                                if (configs == null) continue;
                                try {
                                    //已有相同打印机和商品的配置时沿用其autoid，避免重复数据
                                    BoxPrintConfig config = IManager.ManagerFactory.getService(PrintConfigBiz.class).findFirstBoxPrintConfigByPrintNameAndGoodsId(configs.getPrinterName(), configs.getWareId(), configs.getCategoryId());
                                    if (config != null) {
                                        configs.setAutoid(config.getAutoid());
                                    }
                                    printConfigs.add(configs);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            IManager.ManagerFactory.getService(BoxPrintConfigBiz.class).insertOrReplaceInTx(printConfigs);
                            // isMorePrint is recomputed from the configs in this batch only.
                            setPrinterMorePrint(printConfigs);
                        }
                        return true;
                    });

            addSubscription(observable, new RxSubscriber<Boolean>() {
                @Override
                protected void onSuccess(Boolean md5Bean) {
                    syncStateMessage("success", "getPrinterConfig");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_goods);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, title, order_detail, "getPrinterConfig", "success", true);
                }

                @Override
                protected void onFailure(String msg) {
                    syncStateMessage("failure", "getPrinterConfig");
                    String title = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_goods);
                    String order_detail = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(title);
                    sycnDataInfo(1, title, order_detail, "getPrinterConfig", msg, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    getPrintTable(true);
                }
            });
        } else {
            syncStateMessage("success", "getPrinterConfig");
            syncData("");
            getPrintTable(false);
        }
    }

    /**
     * Sets isMorePrint on each printer of receipt type "1": 1 when it has fewer configs in this
     * batch than the count of categories plus goods minus one, else 0. All those printers are then
     * updated in one batch.
     */
    private void setPrinterMorePrint(List<BoxPrintConfig> list) {
        List<BoxPrintPrinter> printers = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("1");
        // Example: 10 categories and 40 goods give a count of 49.
        int count = IManager.ManagerFactory.getService(SortPromotionBiz.class).findAllSortPromotion().size()
                + IManager.ManagerFactory.getService(CurrentPromotionBiz.class).getAllCurrentPromotion().size() - 1;
        for (BoxPrintPrinter it : printers) {
            List<BoxPrintConfig> tempPrints = new ArrayList<>();
            for (BoxPrintConfig config : list) {
                if (config.getPrinterName().equals(it.getCustomPrintName())) {
                    tempPrints.add(config);
                }
            }
            // With that count of 49, a printer holding 30 configs gets 1 and one holding 49 gets
            // 0.
            if (tempPrints.size() < count) {
                it.setIsMorePrint(1);
            } else {
                it.setIsMorePrint(0);
            }
        }

        try {
            IManager.ManagerFactory.getService(PrinterBiz.class).batchUpdatePrinter(printers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored config except those that have no printer guid and belong to the given
     * store id. Any exception is printed.
     */
    private void deleteOldPrintConfig(String shopperId) {
        try {
            List<BoxPrintConfig> list = IManager.ManagerFactory.getService(PrintConfigBiz.class).findAllBoxPrintConfigs();
            if (list != null) {
                List<BoxPrintConfig> newList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BoxPrintConfig config = list.get(i);
                    // Configs without a printer guid for this store are kept; all others go into
                    // the delete list.
                    if (TextUtils.isEmpty(config.getPrinterGuid()) && shopperId.equals(config.getShopperId())) {
                        continue;
                    }
                    newList.add(config);
                }
                if (newList.size() > 0) {
                    IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig(newList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BoxPrintConfig getPrintConfig(PrintConfigurationBean bean) {
        BoxPrintConfig config = new BoxPrintConfig();
        config.setCategoryId(bean.getCategoryId());
        config.setIsSingle(bean.getIsSingle());
        config.setWareId(bean.getGoodsId());
        config.setIsSplitOrder(bean.getIsSplitOrder());
        // a printer guid of "-1" marks an item that is not printed
        if (bean.getPrinterGuid() != null && bean.getPrinterGuid().equals("-1")) {
            config.setIsNotPrint(1);
        } else {
            // For a real guid the entry must carry isPrint 1; anything else is dropped.
            if (bean.getIntIsPrint() != 1) {
                return null;
            }
            config.setIsNotPrint(0);
        }
        config.setShopperId(BaseApp.getInstance().getShopperDetail().getShopper_id());
        config.setPrintCount(bean.getPrintCount());
        config.setPrinterGuid(bean.getPrinterGuid());
        String name = "";
        if (!bean.getPrinterGuid().equals("-1")) {
            try {
                // The guid must match a local printer; otherwise the entry is dropped.
                BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByGuid(bean.getPrinterGuid());
                if (printer == null) {
                    return null;
                }
                name = printer.getCustomPrintName();
            } catch (Exception e) {
                // If the lookup throws, the error is printed and the config is kept with an empty
                // printer name.
                e.printStackTrace();
            }
        }
        // The "-1" case gets a fixed localised name instead of a printer's custom name.
        config.setPrinterName(bean.getPrinterGuid().equals("-1") ? StringXmlUtil.getInstance().getString(R.string.koubei_setting_order_time_no) : name);
        config.setHasUpdateSuccess(true);
        return config;
    }


    /**
     * Downloads printer-to-area assignments under category 1 when isSync is true and applies each
     * entry with an area uid through updateTableToPrinter. It continues to getPrinterTicket(true)
     * in every case, including the skip branch.
     */
    public void getPrintTable(boolean isSync) {
        if (isSyncData(1) && isSync) {
            Map<String, Object> map = new HashMap<>();
            map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            map.put("shopId", BaseApp.getInstance().getConfigXml().getShopperId());
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "printTableConfiguration").getTableConfiguration(map)
                    .map(result -> {
                        // Only a "10000" reply is applied; entries without an area uid are
                        // skipped.
                        if (result != null && result.getCode().equals("10000")) {
                            List<PrintTableBean> list = result.getData();
                            for (PrintTableBean bean : list) {
                                if (TextUtils.isEmpty(bean.getAreaUid())) {
                                    continue;
                                }
                                updateTableToPrinter(bean);
                            }
                        }
                        return true;
                    }), new RxSubscriber<Boolean>() {

                @Override
                protected void onSuccess(Boolean result) {
                    syncStateMessage("success", "getPrintTable");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_areas);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, name, typeName, "getPrintTable", "success", true);

                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "getPrintTable");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_areas);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(name);
                    sycnDataInfo(1, name, typeName, "getPrintTable", error, false);

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    getPrinterTicket(true);
                }
            });
        } else {
            syncStateMessage("success", "getPrintTable");
            syncData("");
            getPrinterTicket(true);
        }
    }

    /**
     * Appends an entry's area uids to its printer's areaUid and the matching local table ids to
     * its areas, comma separated. A missing printer or table throws, the error is printed and the
     * printer is not updated.
     */
    private void updateTableToPrinter(PrintTableBean bean) {
        try {
            BoxPrintPrinter printer = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByGuid(bean.getPrinterGuid());
            if (!TextUtils.isEmpty(printer.getAreaUid())) {
                printer.setAreaUid(printer.getAreaUid() + "," + bean.getAreaUid());
            } else {
                printer.setAreaUid(bean.getAreaUid());
            }
            String areas = "";
            // Example: uids "U1,U2" whose tables have ids 4 and 9 append "U1,U2" to areaUid and
            // "4,9" to areas.
            if (bean.getAreaUid().contains(",")) {
                String[] areaUids = bean.getAreaUid().split(",");
                for (int i = 0; i < areaUids.length; i++) {
                    if (i == 0) {
                        areas = "" + IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(areaUids[i]).getId();
                    } else {
                        areas += "," + IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(areaUids[i]).getId();
                    }
                }
            } else {
                areas = "" + IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(bean.getAreaUid()).getId();
            }
            if (!TextUtils.isEmpty(printer.getAreas())) {
                printer.setAreas(printer.getAreas() + "," + areas);
            } else {
                printer.setAreas(areas);
            }
            IManager.ManagerFactory.getService(PrinterBiz.class).updatePrinter(printer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls the model's printer ticket request under category 1 when isSync is true; the reply is
     * not stored here. Then syncShopperLogo follows with true, or with false when skipped.
     */
    public void getPrinterTicket(boolean isSync) {
        if (isSyncData(1) && isSync) {
            String shopId = BaseApp.getInstance().getConfigXml().getShopperId();
            String shopperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
            String machineid = BaseApp.getInstance().getConfigXml().getMachineId();
            addSubscription(model.getPrinterTicket(shopId, shopperId, machineid)
                    .map(new Func1<PrintTicketBean, Boolean>() {
                        @Override
                        public Boolean call(PrintTicketBean bean) {
                            // The reply is discarded; reaching this map counts as success.
                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override
                protected void onSuccess(Boolean result) {
                    syncStateMessage("success", "getPrinterTicket");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_model);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData("");
                    sycnDataInfo(1, name, typeName, "getPrinterTicket", "success", true);
                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("failure", "getPrinterTicket");
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_box_printer_model);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_shopper_config);
                    syncData(name);
                    sycnDataInfo(1, name, typeName, "getPrinterTicket", error, false);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncShopperLogo(true);
                }
            });
        } else {
            syncStateMessage("success", "getPrinterTicket");
            syncData("");
            syncShopperLogo(false);
        }

    }

    /**
     * Fetches the shop's small logo from its stored relative path. The step runs when a logo path
     * exists or code 1 is selected and continues to syncJurisdic either way; it tags nothing.
     */
    public void syncShopperLogo(boolean isSync) {
        String logoPath = "";
        if (BaseApp.getInstance().getShopperDetail() != null) {
            logoPath = BaseApp.getInstance().getShopperDetail().getMinLogo();
        }
        String finalLogoPath = logoPath;
        if (!TextUtils.isEmpty(finalLogoPath) || isSyncData(1)) {
            // The file name is the text after the last slash: "logo/a1.png" gives "a1.png", a path
            // without a slash is used whole, and an empty path gives an empty name.
            String logoName = finalLogoPath.substring(finalLogoPath.lastIndexOf("/") + 1);
            // The chain waits two seconds before checking the disk; when the filter drops the
            // path, onCompleted still runs and moves on.
            addSubscription(Observable.just(finalLogoPath)
                    .delay(2, TimeUnit.SECONDS)
                    .filter(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String s) {
                            // only download when the logo is not stored locally yet
                            String path = String.format(Constants.LOGO_FILE_PATH, logoName);
                            File file = new File(path);
                            return !TextUtils.isEmpty(s) && !file.exists();
                        }
                    })
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String s) {
                            // The relative path is turned into a full address on a fixed image
                            // host.
                            String cdnpath = "http://img.shop-cdn.example/" + s;
                            return cdnpath;
                        }
                    })
                    .map(new Func1<String, Boolean>() {
                        @Override
                        public Boolean call(String logoPath) {
                            String localPath = String.format(Constants.LOGO_FILE_PATH, logoName);
                            // downloadImage blocks until the copy ends and swallows errors, so a
                            // failed download still maps to true.
                            downloadImage(logoPath, localPath);
                            return true;
                        }
                    }), new RxSubscriber<Boolean>() {

                @Override
                protected void onSuccess(Boolean result) {

                }

                @Override
                protected void onFailure(String message) {

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    syncJurisdic(true);
                }
            });
        } else {

            syncJurisdic(false);
        }
    }

    /**
     * Under category 9, runs the permission sync through JurisdictionService with source "1301".
     * The listener writes the outcome to the status table and continues to syncPreferentialAmount;
     * the result lists are not tagged.
     */
    public void syncJurisdic(boolean isSync) {
        if (isSyncData(9)) {
            JurisdictionService.getInstance().sync(new IActionResultListener<IActionResultListener.ActionResult>() {
                @Override
                public void onMainThread(IActionResultListener.ActionResult actionResult) {
                    String name = BaseApp.getInstance().getString(R.string.string_data_sync_type_jurisdiction);
                    String typeName = BaseApp.getInstance().getString(R.string.string_data_sync_type_jurisdiction);
                    // The service's description and success flag become the status row for code 9.
                    sycnDataInfo(9, name, typeName, "syncJurisdic", actionResult.getDesc(), actionResult.isSuccess());
                    syncPreferentialAmount();
                }

                @Override
                public boolean isNotNeedOtherThread() {
                    return false;
                }

                @Override
                public void onOtherThread(IActionResultListener.ActionResult actionResult) {

                }
            }, "1301");
        } else {
            syncPreferentialAmount();
        }
    }

    /**
     * Under category 8, rebuilds per-employee discount limits from the server entries. Existing
     * rows of an employee are updated in place, otherwise a copy of the entry is created; the
     * whole table is then replaced. Continues to payModelInit.
     */
    public void syncPreferentialAmount() {
        if (isSyncData(8)) {
            Map<String, Object> map = new HashMap<>();
            map.put("shopperId", BaseApp.getInstance().getShopperDetail().getShop_id());
            map.put("storeId", BaseApp.getInstance().getShopperDetail().getShopper_id());
            addSubscription(ServiceFactory.findApiService(SyncApiService.class, GsonConverterFactory.create(), "getPreferentialAmount").syncPreferentialAmount(map)
                    .map(result -> {
                        // A reply without data returns null and keeps every stored limit.
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            List<PreferentialAmount> dbPreferentialAmounts = IManager.ManagerFactory.getService(PreferentialAmountBiz.class).findAllPreferentialAmount();
                            List<PreferentialAmount> list = result.getData();
                            List<PreferentialAmount> preferentialAmounts = new ArrayList<>();
                            for (PreferentialAmount amount : list) {
                                RoleBean bean;
                                Employee employee;
                                if (TextUtils.isEmpty(amount.getEmployeeId())) {
                                    // no employee given: apply the limit to every employee of the role
                                    bean = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByOperateCode(amount.getOperateCode());
                                    if (bean == null) {
                                        continue;
                                    }
                                    // The role's id field holds a comma-separated list of employee
                                    // ids.
                                    String id = bean.getId();
                                    if (TextUtils.isEmpty(id)) {
                                        continue;
                                    } else {
                                        String[] employeeIds = id.split(",");
                                        if (employeeIds.length == 0) {
                                            continue;
                                        }
                                        // Example: role id "3,8" yields one limit for each of
                                        // employees 3 and 8 that exists locally.
                                        List<Employee> dbEmployees = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeByIds(employeeIds);
                                        for (Employee employee1 : dbEmployees) {
                                            // An employee's existing row is reused and
                                            // overwritten; otherwise a clone of the server entry
                                            // is added for that employee.
                                            PreferentialAmount preferentialAmount = IManager.ManagerFactory.getService(PreferentialAmountBiz.class).findPreferentialAmountByVaule("" + employee1.getId());
                                            if (preferentialAmount != null) {
                                                createPreferentialAmount(amount, employee1, preferentialAmount);
                                                preferentialAmounts.add(preferentialAmount);
                                            } else {
                                                createNewPreferentialAmount(preferentialAmounts, amount, employee1);
                                            }
                                        }
                                    }

                                } else {
                                    // An entry naming an employee applies only if that employee is
                                    // stored locally.
                                    employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeById(amount.getEmployeeId());
                                    if (employee == null) {
                                        continue;
                                    }
                                    PreferentialAmount preferentialAmount = IManager.ManagerFactory.getService(PreferentialAmountBiz.class).findPreferentialAmountByVaule(amount.getEmployeeId());
                                    if (preferentialAmount != null) {
                                        createPreferentialAmount(amount, employee, preferentialAmount);
                                        preferentialAmounts.add(preferentialAmount);
                                    } else {
                                        createNewPreferentialAmount(preferentialAmounts, amount, employee);
                                    }
                                }
                            }

                            // The delete comes after the list is built, so the lookups above still
                            // see the old rows.
                            if (dbPreferentialAmounts != null) {
                                IManager.ManagerFactory.getService(PreferentialAmountBiz.class).deleteAllPreferentialAmount();
                            }
                            if (preferentialAmounts.size() > 0) {
                                IManager.ManagerFactory.getService(PreferentialAmountBiz.class).savePreferentialAmountList(preferentialAmounts);
                            }
                            return result.getData();
                        }
                        return null;
                    }), new RxSubscriber<List<PreferentialAmount>>() {
                @Override
                protected void onSuccess(List<PreferentialAmount> result) {
                    syncStateMessage("success", "PreferentialAmount");

                }

                @Override
                protected void onFailure(String error) {
                    syncStateMessage("success", "PreferentialAmount");

                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    payModelInit();
                }
            });
        } else {
            syncStateMessage("success", "PreferentialAmount");
            syncData("");
            payModelInit();
        }
    }

    /**
     * Adds a copy of the server entry bound to one employee: clone, clear autoid, stamp the
     * current date, copy the limit fields and set the employee id, job number and name. A failed
     * clone is printed and that employee gets no new row.
     */
    private void createNewPreferentialAmount(List<PreferentialAmount> preferentialAmounts, PreferentialAmount amount, Employee employee1) {
        try {
            PreferentialAmount amountNew = amount.clone();
            amountNew.setAutoid(null);
            amountNew.setCurrentDate(new Date());
            amountNew.setLimitType(amount.getLimitType());
            amountNew.setOperateCode(amount.getOperateCode());
            amountNew.setGoodsDiscountUp(amount.getGoodsDiscountUp());
            amountNew.setFreeOrderUp(amount.getFreeOrderUp());
            amountNew.setOrderDiscountUp(amount.getOrderDiscountUp());
            amountNew.setMaxDiscount(amount.getMaxDiscount());
            amountNew.setOperatorId(amount.getOperatorId());
            amountNew.setRidAmountUp(amount.getRidAmountUp());
            amountNew.setShopId(amount.getShopId());
            amountNew.setStoreId(amount.getStoreId());
            amountNew.setEmployeeId("" + employee1.getId());
            amountNew.setEmployeeNum(employee1.getJob_num());
            amountNew.setEmployeeName(employee1.getName());
            preferentialAmounts.add(amountNew);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites an existing row in place with the server entry's limit fields and the employee's
     * id, job number and name, clearing its autoid and stamping the current date; the caller then
     * adds it to the save list.
     */
    private void createPreferentialAmount(PreferentialAmount amount, Employee employee1, PreferentialAmount preferentialAmount) {
        preferentialAmount.setAutoid(null);
        preferentialAmount.setCurrentDate(new Date());
        preferentialAmount.setLimitType(amount.getLimitType());
        preferentialAmount.setOperateCode(amount.getOperateCode());
        preferentialAmount.setGoodsDiscountUp(amount.getGoodsDiscountUp());
        preferentialAmount.setFreeOrderUp(amount.getFreeOrderUp());
        preferentialAmount.setOrderDiscountUp(amount.getOrderDiscountUp());
        preferentialAmount.setMaxDiscount(amount.getMaxDiscount());
        preferentialAmount.setOperatorId(amount.getOperatorId());
        preferentialAmount.setRidAmountUp(amount.getRidAmountUp());
        preferentialAmount.setShopId(amount.getShopId());
        preferentialAmount.setStoreId(amount.getStoreId());
        preferentialAmount.setEmployeeId("" + employee1.getId());
        preferentialAmount.setEmployeeNum(employee1.getJob_num());
        preferentialAmount.setEmployeeName(employee1.getName());
    }

    /**
     * Last step: initialises PayModelUtil, whose listener calls syncDataEnd. The listener is set
     * before initData so a completion reported during initData already finds it.
     */
    private void payModelInit() {
        PayModelUtil instance = PayModelUtil.getInstanse();
        instance.setPayModelInitListener(() -> syncDataEnd());
        instance.initData();
    }

    /**
     * Reads failed status rows on an io thread and shows a summary on the main thread, naming
     * failures joined by an ideographic comma. Example: five failures A to E give "A、B、C" followed
     * by the other-items text, 5 and the tips text. Unless showType is 2 the screen moves to the
     * main activity three seconds later; with no failures it moves at once.
     */
    public void querySyncDataFailedInfo(int showType) {
        Observable.just(1).map(new Func1<Integer, List<SyncDataInfo>>() {
            @Override
            public List<SyncDataInfo> call(Integer integer) {
                return IManager.ManagerFactory.getService(SyncDataInfoBiz.class).querySyncDataByDataFailed();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<SyncDataInfo>>() {
            @Override
            public void call(List<SyncDataInfo> list) {
                if (list != null && list.size() > 0) {
                    StringBuffer buffer = new StringBuffer();
                    int i = 0;
                    // list at most the first three failed data names
                    for (SyncDataInfo info : list) {
                        i++;

                        buffer.append(info.getDataName());
                        if (i > 2) {
                            break;
                        } else {
                            buffer.append("、");
                        }
                    }
                    // Exactly three failures end with the plain failure text instead of a count.
                    if (list.size() > 3) {
                        buffer.append("" + BaseApp.getInstance().getString(R.string.string_sync_other));
                        buffer.append("" + list.size());
                        buffer.append("" + BaseApp.getInstance().getString(R.string.string_sync_failed_tips));
                    } else {
                        buffer.append("" + BaseApp.getInstance().getString(R.string.string_sync_failed));
                    }
                    view.showSyncFailedMsg(buffer.toString());
                    if (showType != 2) {
                        Observable.just(true)
                                .delay(3000, TimeUnit.MILLISECONDS)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean b) {
                                        // The view may be gone after the delay, so it is checked
                                        // before navigating.
                                        if (view != null) {
                                            view.start2MainActivity();
                                        }
                                    }
                                });
                    }

                } else {
                    view.start2MainActivity();
                }
            }
        });

    }
}
