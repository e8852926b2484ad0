/*
 * Drives the login settings dialog. initData reads the stored user and cloud login records to fill
 * in the shop name and shop code. Outside registration, it then picks or offers the shop devices
 * stored locally. goBind checks a shop code with the model and keeps the returned shop info and
 * its POS machines. saveData or saveDataRegister then stores that info through the model, writes
 * the account and chosen machine into the app config, and chains syncShopperDetail and
 * syncMachineDetail before the view opens login. A successful goBind must come before saving.
 */
package com.ixdenex.tablet.ui.launch.login.widget.setting;

import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.launch.bind.BindShopperInfoModel;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 登录页面配置弹窗
 */
public class LoginSetPresenter extends MVPPresenter<LoginSetView, BindShopperInfoModel> {
    /**
     * Set by a successful goBind and cleared when a check fails. The save methods dereference it,
     * so they rely on an earlier successful check.
     */
    private BindShopperInfo bindShopperInfo = null;
    /**
     * saveCode is the shop code later passed to the model's updateDatas. It comes from initData or
     * from the code a successful goBind accepted. It becomes an empty string when a check request
     * fails.
     */
    private String saveCode, shopName;
    private String TAG_LOG = "LoginSetP";
    /**
     * Holds only machines that isPosMachine accepts. goBind swaps in a new list rather than
     * clearing this one, so a list already returned by getMachineList keeps its old contents.
     */
    private List<BindShopperInfo.MachineListBean> mMachineListBeanList = new ArrayList<>();

    @Override
    protected BindShopperInfoModel createModel() {
        return new BindShopperInfoModel();
    }

    @Override
    protected void initData() {
        // Both subscribeOn and observeOn use the main thread, so the two database lookups and the
        // view callbacks all run there.
        addSubscription(Observable.just(true)
                        .map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                UserInfo userInfo = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                                CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                                // Both records are needed. If either is missing the result is
                                // false and no device check follows, but onCompleted still hides
                                // the dialog.
                                if (userInfo != null && cloudLoginMessage != null) {
                                    // A non-empty nickname wins. For example, nick "" and username
                                    // "shop01" give shopName "shop01".
                                    if (!TextUtils.isEmpty(userInfo.getNick()))
                                        shopName = userInfo.getNick();
                                    else
                                        shopName = userInfo.getUsername();
                                    // During registration the code held in BaseApp.shopCode takes
                                    // priority over the shopper code stored with the cloud login
                                    // record.
                                    if (BaseApp.isRegister) {
                                        saveCode = BaseApp.shopCode;
                                    } else {
                                        saveCode = cloudLoginMessage.getShopperCode();
                                    }
                                    return true;
                                }
                                return false;
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread()),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean)
                            verifyMachine();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideDialog();
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                });
    }

    private void verifyMachine() {
        // getConfigXml is called once while the Observable is built, and that same config object
        // is edited and saved in the map step.
        addSubscription(Observable.just(BaseApp.getInstance().getConfigXml())
                .map(new Func1<ConfigXml, List<ShopDevice>>() {
                    @Override
                    public List<ShopDevice> call(ConfigXml configXml) {
                        // While registering no device is looked up, and the null result makes
                        // onSuccess skip the view.
                        if (BaseApp.isRegister) {
                            return null;
                        } else {
                            List<ShopDevice> data = new ArrayList<>();
                            // The device whose id matches the configured machine id is returned
                            // alone, and the config is left untouched.
                            ShopDevice shopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findFirstShopDeviceByMid(configXml.getMachineId());
                            if (shopDevice != null) {
                                data.add(shopDevice);
                                return data;
                            } else {
                                List<ShopDevice> shopDeviceList = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findAllShopDevice();
                                // a single known device is selected automatically
                                if (shopDeviceList != null && shopDeviceList.size() == 1) {
                                    // The lone device's id is written as the machine id, and the
                                    // config is saved before the list is returned.
                                    configXml.setMachineId(String.valueOf(shopDeviceList.get(0).getId()));
                                    BaseApp.getInstance().saveConfig(configXml);
                                    data.addAll(shopDeviceList);
                                } else if (shopDeviceList != null && shopDeviceList.size() > 1) {
                                    // With several devices none is chosen and the config stays as
                                    // it is. For example, three stored devices and no match yield
                                    // a list of three for the view to pick from. With no devices,
                                    // or a null list, an empty list is returned.
                                    data.addAll(shopDeviceList);
                                }
                                return data;
                            }

                        }

                    }
                }), new RxSubscriber<List<ShopDevice>>() {
            @Override
            protected void onSuccess(List<ShopDevice> shopDevices) {
                // A null or empty list means there is nothing to offer, so the view is told only
                // when at least one device exists.
                if (shopDevices != null && shopDevices.size() != 0) {
                    NorlaRixLogger.getLogger().logService(TAG_LOG, "选择机器" + shopDevices.toString());
                    view.resultShopDevices(shopDevices);
                }

            }

            @Override
            protected void onFailure(String msg) {

            }
        });
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public BindShopperInfo getBindShopperInfo() {
        return bindShopperInfo;
    }

    public List<BindShopperInfo.MachineListBean> getMachineList() {
        return mMachineListBeanList;
    }

    public String getSaveCode() {
        return saveCode;
    }

    /**
     * 主动绑定验证
     */
    public void goBind(final String shopCode) {
        // The version code is a fixed string rather than read the way the version name is, and
        // status is also fixed at "1".
        String versionCode = String.valueOf(1301);
        String versionName = VersionUtil.getVersionName(BaseApp.context);
        String status = "1";
        // onStart shows the progress dialog and onCompleted hides it, bracketing the request.
        addSubscription(model.bindShopperInfo(shopCode, versionCode, versionName, status), new RxSubscriber<BindShopperInfo>() {
            @Override
            protected void onSuccess(BindShopperInfo bindShopperInfo) {
                if (bindShopperInfo.isSuccess()) {
                    // The callback parameter shadows the field, so the outer instance is named
                    // explicitly to store the response.
                    LoginSetPresenter.this.bindShopperInfo = bindShopperInfo;
                    mMachineListBeanList = new ArrayList<>();
                    // A successful response is expected to carry a machine list, as the loop
                    // iterates it directly into a fresh filtered list.
                    for (BindShopperInfo.MachineListBean machine : LoginSetPresenter.this.bindShopperInfo.getMachineList()) {
                        if (BindShopperInfo.MachineListBean.isPosMachine(machine))
                            mMachineListBeanList.add(machine);
                    }
                    // Only an accepted code replaces saveCode, which the save methods then send to
                    // updateDatas.
                    saveCode = shopCode;
                    view.checkResult(true, "");
                } else {
                    // A rejected code drops the earlier shop info and machines but leaves saveCode
                    // as it was.
                    LoginSetPresenter.this.bindShopperInfo = null;
                    mMachineListBeanList = new ArrayList<>();
                    view.checkResult(false, bindShopperInfo.getMsg());
                }
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, "店铺校验" + msg);
                // No parameter shadows the field here, so this clears the field itself. saveCode
                // is blanked too, unlike in the rejected-code branch.
                bindShopperInfo = null;
                saveCode = "";
                view.checkResult(false, StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_check_failed));
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideDialog();
            }
        });
    }

    //注册界面的同步店铺信息
    public void goBindRegister(final String shopCode) {
        String versionCode = String.valueOf(1301);
        String versionName = VersionUtil.getVersionName(BaseApp.context);
        String status = "1";
        // Makes the same request as goBind, but shows no dialog and calls no view method. A
        // request failure clears the stored shop info and code.
        addSubscription(model.bindShopperInfo(shopCode, versionCode, versionName, status), new RxSubscriber<BindShopperInfo>() {
            @Override
            protected void onSuccess(BindShopperInfo bindShopperInfo) {
                bindShopperInfo.isSuccess();
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, "店铺校验" + msg);
                bindShopperInfo = null;
                saveCode = "";
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    /**
     * Saves the same way as saveData, but without the progress dialog and without clearing
     * BaseApp.isRegister. As a result, verifyMachine keeps skipping the device lookup afterwards.
     */
    public void saveDataRegister(final BindShopperInfo.MachineListBean machine) {
        // The model update runs first. The config is rewritten only after it emits, and only then
        // does the detail sync start.
        addSubscription(model.updateDatas(LoginSetPresenter.this.bindShopperInfo, saveCode)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                        // Username, password and parent id come from the shopper in the info kept
                        // by goBind.
                        configXml.setUserName(bindShopperInfo.getShopper().getUsername());
                        configXml.setUserPwd(bindShopperInfo.getShopper().getPassword());
                        configXml.setShopperId(String.valueOf(bindShopperInfo.getShopper().getParentId()));
                        if (machine != null)
                            configXml.setMachineId(String.valueOf(machine.getId()));
                        configXml.setSecondShopName(bindShopperInfo.getShopper().getNick());
                        BaseApp.getInstance().saveConfig(configXml);
                        return true;
                    }
                }), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // A failure in the update or config step goes to onFailure, which only logs, so
                // the sync chain and login never start.
                syncShopperDetail(machine);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, "配置弹窗保存数据" + msg);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    public void saveData(final BindShopperInfo.MachineListBean machine) {
        addSubscription(model.updateDatas(LoginSetPresenter.this.bindShopperInfo, saveCode)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                        configXml.setUserName(bindShopperInfo.getShopper().getUsername());
                        configXml.setUserPwd(bindShopperInfo.getShopper().getPassword());
                        configXml.setShopperId(String.valueOf(bindShopperInfo.getShopper().getParentId()));
                        if (machine != null)
                            configXml.setMachineId(String.valueOf(machine.getId()));
                        configXml.setSecondShopName(bindShopperInfo.getShopper().getNick());
                        BaseApp.getInstance().saveConfig(configXml);
                        return true;
                    }
                }), new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                // Clearing the flag ends registration mode. Later initData calls then take the
                // shop code from the cloud login record, and verifyMachine looks devices up again.
                BaseApp.isRegister = false;
                syncShopperDetail(machine);
            }

            @Override
            protected void onFailure(String msg) {
                NorlaRixLogger.getLogger().logService(TAG_LOG, "配置弹窗保存数据" + msg);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The dialog stays up only for this save; the later syncs run without it.
                view.showDialog();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideDialog();
            }
        });
    }

    private void syncShopperDetail(final BindShopperInfo.MachineListBean machine) {
        // The config written by the save step supplies the shopper and machine ids for the
        // request.
        final ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        addSubscription(model.syncShopperDetail(configXml.getShopperId(), configXml.getMachineId())
                        .map(new Func1<ShopperDetail, ShopperDetail>() {
                            @Override
                            public ShopperDetail call(ShopperDetail shopperDetail) {
                                // A false result becomes an ApiException, which ends the stream
                                // with an error. Nothing is saved and the machine sync does not
                                // run.
                                if (!shopperDetail.isResult())
                                    throw new ApiException("");
                                configXml.setShopName(shopperDetail.getShopperName());
                                configXml.setSecondShopName(shopperDetail.getShopName());
                                // As in the save methods, a null machine keeps the machine id
                                // already in the config.
                                if (machine != null)
                                    configXml.setMachineId(String.valueOf(machine.getId()));
                                // The shop id from the response replaces the shopper id written
                                // from parentId. syncMachineDetail reads that id back from the
                                // config, so saving here must happen first.
                                configXml.setShopperId(shopperDetail.getShop_id());
                                BaseApp.getInstance().saveConfig(configXml);
                                BaseApp.getInstance().saveShopDetail(shopperDetail);
                                return shopperDetail;
                            }
                        })
                , new RxSubscriber<ShopperDetail>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The machine sync is chained on completion, which RxJava signals only
                        // when the stream ended without an error.
                        syncMachineDetail();
                    }

                    @Override
                    protected void onSuccess(ShopperDetail shopperDetail) {
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "配置弹窗同步ShopperDetail" + msg);
                    }
                });
    }

    private void syncMachineDetail() {
        addSubscription(model.syncMachineDetail(BaseApp.getInstance().getConfigXml().getShopperId(), BaseApp.getInstance().getConfigXml().getMachineId())
                        .map(new Func1<MachineDetail, MachineDetail>() {
                            @Override
                            public MachineDetail call(MachineDetail machineDetail) {
                                // A result that NumberUtil.parseBoolean does not read as true is
                                // turned into an error, so the detail is not saved and login is
                                // not opened.
                                if (!NumberUtil.parseBoolean(machineDetail.getResult())) {
                                    throw new ApiException("");
                                }
                                BaseApp.getInstance().saveMachineDetail(machineDetail);
                                return machineDetail;
                            }
                        })
                , new RxSubscriber<MachineDetail>() {
                    @Override
                    protected void onSuccess(MachineDetail machineDetail) {
                        // Reached only after both the shopper and machine details are saved, which
                        // is the last step before the view opens login.
                        view.gotoLogin();
                    }

                    @Override
                    protected void onFailure(String msg) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "配置弹窗同步MachineDetail" + msg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }
}
