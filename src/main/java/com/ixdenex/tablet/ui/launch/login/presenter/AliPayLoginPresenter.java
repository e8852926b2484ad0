/*
 * Drives the login screen: on start it asks the server for a login QR code and for a background
 * image, and draws the code as a bitmap that the view is told to refresh after 59 seconds. A scan
 * result passed to verifyLogin writes shopper or employee credentials into ConfigXml.
 * verifyMachine then settles which shop device to use, start2Activity chooses between data sync
 * and updateDetailFile, and updateDetailFile loads shopper and machine details before the main
 * screen opens. A separate offline path builds a local QR code that carries a random six-digit
 * number, and AliPayLogin later checks the typed code against it. State passes between steps
 * through BaseApp's ConfigXml and the stored CloudLoginMessage, so each step reads what the step
 * before it saved.
 */
package com.ixdenex.tablet.ui.launch.login.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.QrCodeResult;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.utils.Installation;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.AESUtil;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.UrlEnum;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.model.AliPayLoginModel;
import com.ixdenex.tablet.ui.launch.login.util.AutoShiftUtil;
import com.ixdenex.tablet.ui.launch.login.view.AliPayLoginContract;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.Employee;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;

/****************************************************
 功能描述 : 支付宝登录
 ****************************************************/
public class AliPayLoginPresenter extends MVPPresenter<AliPayLoginContract.IView, AliPayLoginModel> implements AliPayLoginContract.IPresenter {
    /**
     * Last scan result handed to verifyLogin; it is only stored here and not read again in this
     * class.
     */
    private ReceiverBean receiverBean;
    /**
     * Shopper id as text, set by AliPayOffLineLogin when a UserInfo row exists; the offline QR
     * code carries it in its s= parameter.
     */
    private String userId;
    /**
     * Pending offline verification code; 0 means no code is pending, because AllowedLogin never
     * produces 0 and Checkpassword resets the field to 0 after a match.
     */
    private int numCode = 0;

    private String TAG_LOG = "AliPayLoginP";

    @Override
    protected AliPayLoginModel createModel() {
        return new AliPayLoginModel();
    }

    @Override
    protected void initData() {
        // Both requests start together and report to the view on their own; neither one waits for
        // the other.
        getQrCode();
        getBackgroundImg();
    }

    //启动定时器
    private void startTimer() {
        // One-shot timer: after 59 seconds it tells the view to show the QR code as needing
        // refresh. getQrCode starts it only once a bitmap has been shown.
        addSubscription(Observable.timer(59, TimeUnit.SECONDS), new RxSubscriber<Long>() {
            @Override
            protected void onSuccess(Long aLong) {
                view.updateQrCodeView(true);
            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }

    //关闭定时器
    private void stopTimer() {
        // Resets the refresh state in the view, then calls the inherited unSubscribe before
        // getQrCode adds its new request.
        view.updateQrCodeView(false);
        unSubscribe();
    }


    @Override
    public void getQrCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("client", "pos");
        // The installation ID identifies this device in the QR request; shopperId is sent as null
        // when no UserInfo row has been stored yet.
        params.put("imei", Installation.getInstallationID(view.getThisContext()));
        UserInfoBiz service = IManager.ManagerFactory.getService(UserInfoBiz.class);
        UserInfo info = service.findFirstUserInfo();
        params.put("shopperId", info == null ? null : info.getId());
        // Clears any running refresh timer first, so an old 59-second countdown cannot mark the
        // new code as needing refresh.
        stopTimer();
        view.showDialog();
        Observable<Bitmap> observable = model.getQrCode(params)
                .map(new Func1<QrCodeResult, String>() {
                         @Override
                         public String call(QrCodeResult s) {
                             // A reply that is unsuccessful or has empty data becomes an
                             // ApiException carrying the server message. That ends the stream with
                             // an error, so no bitmap is built.
                             if (s.isSuccess() && !TextUtils.isEmpty(s.getData())) {
                                 return s.getData();
                             } else {
                                 throw new ApiException(s.getMsg());
                             }
                         }
                     }
                )
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        // The returned string is encoded as a 440 by 440 pixel QR bitmap.
                        return QRCodeUtil.generateBitmap(s, 440, 440);
                    }
                })
                .filter(new Func1<Bitmap, Boolean>() {
                    @Override
                    public Boolean call(Bitmap bitmap) {
                        // A null bitmap is dropped here, so onSuccess never runs for it; no timer
                        // starts and the view keeps its old image.
                        return bitmap != null;
                    }
                });
        addSubscription(observable, new RxSubscriber<Bitmap>() {
            @Override
            protected void onSuccess(Bitmap bitmap) {
                // The 59-second countdown starts only after a code has actually been produced.
                startTimer();
                view.updateQrCodeView(bitmap);
            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "getQrCode", "获取支付宝码", errorMsg);
                ToastUtil.showShort(errorMsg);
            }

            @Override
            public void onCompleted() {
                // The loading dialog opened before the request is hidden here when the stream
                // completes.
                super.onCompleted();
                view.hideDialog();
            }
        });
    }

    /**
     * Runs the login checks inside an Rx map, so an ApiException thrown there ends the stream with
     * an error and onSuccess is never reached. The isFirst argument is not read.
     */
    public void verifyLogin(final ReceiverBean bean, final boolean isFirst) {
        receiverBean = bean;
        Observable<Boolean> observable = Observable.just(bean).map(new Func1<ReceiverBean, Boolean>() {
            @Override
            public Boolean call(ReceiverBean bean) {
                boolean result = true;
                CloudLoginMessageBiz cloudService = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class);
                CloudLoginMessage loginMessage = cloudService.findFirstCloudLoginMessage();
                // Shopper login succeeds only when both username and shopperId match the stored
                // CloudLoginMessage. The stored password is then copied into ConfigXml with key
                // "1".
                if ("shopper".equals(bean.getLoginType())) {
                    if (loginMessage.getUsername().equals(bean.getUsername()) &&
                            loginMessage.getShopperId().equals(bean.getShopperId())) {
                        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                        configXml.setUserName(loginMessage.getUsername());
                        configXml.setUserPwd(loginMessage.getPassword());
                        configXml.setKey("1");
                        BaseApp.getInstance().saveConfig(configXml);
                    } else {  //本地账号不匹配
                        String code = loginMessage.getShopperCode();
                        String clientType = String.valueOf(1301);
                        String version = VersionUtil.getVersionName(view.getThisContext());
                        // On a mismatch, bindShopperInfo is called with the stored shopper code,
                        // client type 1301 and the app version name, and the login then fails with
                        // a message.
                        ServiceFactory.findApiService(SyncApiService.class).bindShopperInfo(code, clientType, version, "");
                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_login_with_alipay_failed));
                    }
                } else {
                    // Any login type other than "shopper" takes the employee path and looks the
                    // employee up by the id in the scan result.
                    Employee employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeById(bean.getEmployeeId());
                    if (employee == null) {
                        throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_local_data_without_info_check_store_info));
                    }
                    ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                    configXml.setUserName(employee.getJob_num());
                    configXml.setJobNum(employee.getJob_num());
                    configXml.setUserPwd(employee.getPassword());
                    // Employee login stores the job number as the user name and uses key "2". The
                    // job number and employee id are also written back to CloudLoginMessage so
                    // later steps can read them.
                    configXml.setKey("2");
                    loginMessage.setJobNum(employee.getJob_num());
                    loginMessage.setEmployeeId(String.valueOf(employee.getId()));
                    IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(loginMessage);
                    BaseApp.getInstance().saveConfig(configXml);
                }
                // This is always true when reached, because every failure throws; onSuccess
                // therefore always moves on to verifyMachine.
                return result;
            }
        });
        addSubscription(observable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    verifyMachine();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "verifyLogin", "扫码登录", errorMsg);
                ToastUtil.showShort(errorMsg);
            }
        });
    }


    /**
     * Works out which shop device this terminal uses, starting from the machineId held in
     * ConfigXml.
     */
    private void verifyMachine() {
        Observable<List<ShopDevice>> observable = Observable
                .just(BaseApp.getInstance().getConfigXml())
                .map(xml -> {
                    List<ShopDevice> result = new ArrayList<>();
                    ShopDeviceBiz biz = IManager.ManagerFactory.getService(ShopDeviceBiz.class);
                    // A device whose id equals the configured machineId wins outright, and the
                    // result list holds only that device.
                    ShopDevice localObject = biz.findFirstShopDeviceByMid(xml.getMachineId());
                    if (localObject != null) {
                        result.add(localObject);
                        return result;
                    } else {
                        List<ShopDevice> data = biz.findAllShopDevice();
                        // With no match and exactly one stored device, that device is adopted. For
                        // example, if the configured id "7" is not found but the only device has
                        // id 12, machineId becomes "12" and is saved, and the list of one leads to
                        // start2Activity.
                        if (localObject == null && data.size() == 1) {
                            xml.setMachineId(String.valueOf(data.get(0).getId()));
                            BaseApp.getInstance().saveConfig(xml);
                            result.addAll(data);
                        } else if (localObject == null && data.size() > 1) {
                            // With several stored devices and no match, all of them are returned
                            // and the user picks one through view.selectMachine. An empty table
                            // gives an empty list, which shows the data-missing toast.
                            result.addAll(data);
                        }
                    }
                    return result;
                });
        addSubscription(observable, new RxSubscriber<List<ShopDevice>>() {
            @Override
            protected void onSuccess(List<ShopDevice> shopDeviceList) {
                if (shopDeviceList.size() == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_deliver_data_miss));
                } else if (shopDeviceList.size() > 1) {
                    view.selectMachine(shopDeviceList);
                } else {
                    start2Activity();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "verifyMachine", "绑定机器号", errorMsg);
                ToastUtil.showShort(errorMsg);
            }
        });
    }


    /**
     * Chooses the next screen. The map emits true only when a full sync is not needed, and in that
     * case updateDetailFile runs; otherwise the data sync screen opens.
     */
    public void start2Activity() {
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        // ConfigXml and MachineDetail are read once, before the stream starts, and the map reads
        // these captured values.
        MachineDetail machineDetail = BaseApp.getInstance().getMachineDetail();
        Observable<Boolean> observable = Observable.just(true)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        UserInfo userInfo = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                        CloudLoginMessage loginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                        ShopDevice device = IManager.ManagerFactory
                                .getService(ShopDeviceBiz.class)
                                .findFirstShopDeviceByMid(configXml.getMachineId());
                        // Without a saved CloudLoginMessage nothing further can be checked, so the
                        // step fails with a message.
                        if (loginMessage == null) {
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_save_login_data_failed));
                        }
                        // An empty nick sends the user to complete the shopper details. The throw
                        // then stops this path, so neither activity below is started and a toast
                        // shows the message.
                        if (TextUtils.isEmpty(loginMessage.getNick())) {
                            view.hideDialog();
                            view.start2PerfectShopperDetails();
                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_store_info_miss));
                        } else if (!BaseApp.dbFlag &&
                                userInfo != null && String.valueOf(userInfo.getId()).equals(loginMessage.getShopperId()) &&
                                device != null && machineDetail != null && device.getName().equals(machineDetail.getMachineName())) {
                            return true;
                        }
                        return false;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
        addSubscription(observable, new RxSubscriber<Boolean>() {
            @Override
            protected void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    updateDetailFile();
                } else {
                    view.start2DataSyncActivity();
                }
            }

            @Override
            protected void onFailure(String errorMsg) {
                ToastUtil.showShort(errorMsg);
            }

            @Override
            public void onCompleted() {
                // This override does not call super.onCompleted; it only hides the dialog.
                view.hideDialog();
            }
        });
    }

    //登录后更新DETAIL文件中配置
    private void updateDetailFile() {
        // The same ConfigXml instance is captured so that the zip function below can update and
        // save it.
        final ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        String shopperId = configXml.getShopperId();
        String machineId = configXml.getMachineId();
        view.showDialog();
        // zip waits until both the shopper-detail and machine-detail requests have answered, then
        // handles the two results together in a single call.
        Observable<Boolean> observable = Observable.zip(
                model.getShopperDetail(shopperId, machineId),
                model.getMachineDetail(shopperId, machineId),
                new Func2<ShopperDetail, MachineDetail, Boolean>() {
                    @Override
                    public Boolean call(ShopperDetail shopperDetail, MachineDetail machinedetail) {
                        // Each detail is saved on its own only when its result flag is true, so
                        // one can be stored while the other is not.
                        if (shopperDetail != null && shopperDetail.isResult()) {
                            configXml.setShopName(shopperDetail.getShopperName());
                            configXml.setSecondShopName(shopperDetail.getShopName());
                            BaseApp.getInstance().saveConfig(configXml);
                            BaseApp.getInstance().saveShopDetail(shopperDetail);
                        }
                        // The machine result arrives as a value that NumberUtil.parseBoolean turns
                        // into a boolean, unlike the shopper result, which already has isResult.
                        if (machinedetail != null && NumberUtil.parseBoolean(machinedetail.getResult())) {
                            BaseApp.getInstance().saveMachineDetail(machinedetail);
                        }
                        return shopperDetail != null && shopperDetail.isResult() &&
                                machinedetail != null && NumberUtil.parseBoolean(machinedetail.getResult());
                    }
                });
        addSubscription(observable, new RxSubscriber<Boolean>() {
            // The combined Boolean is ignored; whether to go on is decided in onCompleted.
            @Override
            protected void onSuccess(Boolean aBoolean) {

            }

            @Override
            protected void onFailure(String errorMsg) {
                NorlaRixLogger.getLogger().logServiceUpload(TAG_LOG, "updateDetailFile", "更新Detail文件配置信息", errorMsg);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideDialog();
                // Moving on depends on BaseApp holding both a ShopperDetail and a MachineDetail,
                // not on this request's result flags. autoShift gets the configured worker number
                // before the main screen opens.
                if (BaseApp.getInstance().getShopperDetail() != null && BaseApp.getInstance().getMachineDetail() != null) {
                    AutoShiftUtil mAutoShiftUtil = new AutoShiftUtil();
                    mAutoShiftUtil.autoShift(BaseApp.getInstance().getConfigXml().getWorkerNum());
                    view.start2MainActivity();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_update_setting_failed_check_net));
                }
            }
        });
    }

    //申请验证码
    @Override
    public void AliPayOffLineLogin() {
        // Offline login: the entered phone must match either the stored shopper's contact phone or
        // a local employee before a QR code with a verification code is shown.
        String phone = view.getUserName();
        if (!checkPhone(phone)) {
            return;
        }
        UserInfoBiz userInfoService = IManager.ManagerFactory.getService(UserInfoBiz.class);
        UserInfo userInfo = userInfoService.findFirstUserInfo();
        Employee employee = null;
        CloudLoginMessageBiz cloudService = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class);
        CloudLoginMessage loginMessage = cloudService.findFirstCloudLoginMessage();
        if (userInfo != null) {
            userId = String.valueOf(userInfo.getId());
            // When the phone differs from the shopper's contact phone, it is treated as an
            // employee phone and looked up in the local employee table.
            if (TextUtils.isEmpty(userId) || !phone.equals(userInfo.getContact_phone())) {
                try {
                    // Lookup errors are logged and swallowed, so they leave employee null and end
                    // in the not-staff toast.
                    employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findPhoneEmployee(phone);
                } catch (Exception e) {
                    NorlaRixLogger.getLogger().logCatch(e, "离线登录生成二维码1");
                    e.printStackTrace();
                }
                if (employee == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_not_store_staff));
                } else {
                    ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                    configXml.setUserName(employee.getJob_num());
                    configXml.setJobNum(employee.getJob_num());
                    configXml.setUserPwd(employee.getPassword());
                    configXml.setKey("2");
                    loginMessage.setJobNum(employee.getJob_num());
                    loginMessage.setEmployeeId(String.valueOf(employee.getId()));
                    cloudService.saveCloudLoginMessage(loginMessage);
                    BaseApp.getInstance().saveConfig(configXml);
                    stopTimertwo();
                    AllowedLogin(userId, phone);
                }
            } else {
                // The phone matches the shopper's own contact phone, so shopper credentials with
                // key "1" are written and no employee lookup happens.
                ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                configXml.setUserName(userInfo.getUsername());
                configXml.setUserPwd(userInfo.getPassword());
                configXml.setKey("1");
                BaseApp.getInstance().saveConfig(configXml);
                stopTimertwo();
                AllowedLogin(userId, phone);
            }

        } else {
            // With no stored shopper, only an employee can log in. userId is not set on this
            // branch, so AllowedLogin receives the field's earlier value, which is null on first
            // use.
            try {
                employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findPhoneEmployee(phone);
            } catch (Exception e) {
                NorlaRixLogger.getLogger().logCatch(e, "离线登录生成二维码2");
                e.printStackTrace();
            }
            if (employee == null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_not_store_staff));
            } else {
                ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                configXml.setUserName(employee.getJob_num());
                configXml.setJobNum(employee.getJob_num());
                configXml.setUserPwd(employee.getPassword());
                configXml.setKey("2");
                loginMessage.setJobNum(employee.getJob_num());
                // The job number is set on loginMessage here, but only ConfigXml is saved on this
                // branch.
                BaseApp.getInstance().saveConfig(configXml);
                // The refresh timer is cleared before the new code is shown, so the earlier
                // countdown cannot fire over it.
                stopTimertwo();
                AllowedLogin(userId, phone);
            }
        }
    }


    //生成二维码
    private void AllowedLogin(String id, String phone) {
        // six-digit code in [100000, 999999]
        numCode = 100000 + new SecureRandom().nextInt(900000);
        // Query string: s is the shopper id, m the phone, c the AES-encoded verification code and
        // t the client type 1300. For example, code 482913 is sent as AESUtil.encode("482913").
        String url = UrlEnum.APP_SERVICE.getUrl() + "offline/login.htm" + "?";
        String code = url + "s=" + id + "&m=" + phone + "&c=" + AESUtil.encode(String.valueOf(numCode)) + "&t=1300";
        // The offline code is a 346 by 345 pixel bitmap, a different size from the 440 by 440
        // online code.
        Bitmap bitmap = QRCodeUtil.generateBitmap(code, 346, 345);
        // Starting the timer after the code is built ties the 299-second refresh window to this
        // code.
        startTimertwo();
        view.getAliPayUrl(bitmap);
    }

    //5分钟后重新加载二维码
    private void startTimertwo() {
        // After 299 seconds the view is told to refresh the offline code; numCode keeps its value
        // until a successful check resets it.
        addSubscription(Observable.timer(299, TimeUnit.SECONDS), new RxSubscriber<Long>() {
            @Override
            protected void onSuccess(Long aLong) {
                view.updateQrCodeViewOffLine(true);
            }

            @Override
            protected void onFailure(String errorMsg) {

            }
        });
    }

    private void stopTimertwo() {
        // It updates the online QR view state rather than the offline one, then calls the
        // inherited unSubscribe.
        view.updateQrCodeView(false);
        unSubscribe();
    }

    //判断手机号是否为空
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_phone_num_un_empty));
            return false;
        }
        return true;
    }


    //登录
    @Override
    public void AliPayLogin() {
        String phone = view.getUserName();
        // The verification code is read from the password field of the view.
        String Code = view.getPassword();
        boolean verifyParams = verifyParams(phone, Code);
        if (!verifyParams) {
            return;
        }
        Checkpassword(Code);  //验证校验码

    }

    //验证校验码
    private void Checkpassword(String pwd) {

        // The numCode != 0 guard rejects any input before an offline code has been issued. For
        // example, with numCode 482913, typing "482913" opens the main screen and resets numCode
        // to 0, so typing it a second time fails.
        if (numCode != 0 && pwd.equals(String.valueOf(numCode))) {
            numCode = 0;
            view.start2MainActivity();
        } else {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_input_wrong_code));
        }
    }

    //判空
    private boolean verifyParams(String userName, String userPwd) {
        // Both the phone and the code must be non-empty; either one empty shows a single combined
        // toast.
        if (TextUtils.isEmpty(userName) ||
                TextUtils.isEmpty(userPwd)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_phone_and_pwd_un_empty));
            return false;
        }
        return true;
    }

    //获取登录背景图
    private void getBackgroundImg() {
        // Asks for the login background theme with client type 1300; on failure the screen keeps
        // its current background.
        addSubscription(model.findClientFestivalTheme(1300),
                new RxSubscriber<LoginPageBackgroundBean>() {
                    @Override
                    protected void onSuccess(LoginPageBackgroundBean loginPageBackgroundBean) {
                        if (loginPageBackgroundBean != null && loginPageBackgroundBean.isSuccess()) {
                            view.refulshBackGround(loginPageBackgroundBean.getData());
                        } else {
                            // An unsuccessful or null response is only written to the debug log
                            // and is not shown to the user.
                            NorlaRixLogger.getLogger().debugLogService("loginPresenter", "登陆页背景图获取失败", BaseApp.isDebug);
                        }
                    }

                    @Override
                    protected void onFailure(String errorMsg) {
                        NorlaRixLogger.getLogger().debugLogService("loginPresenter", errorMsg, BaseApp.isDebug);
                    }
                });
    }

}
