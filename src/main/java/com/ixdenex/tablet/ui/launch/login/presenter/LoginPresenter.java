/*
 * Runs the tablet login screen. It checks the typed credentials offline against the single stored
 * CloudLoginMessage, or logs in online as a boss (role 1) or an employee (any other role), then
 * brings the saved ConfigXml in line with that account and machine, and finally sends the view to
 * the guide screen, a machine-choice dialog or the main screen. Each step is an Rx chain
 * registered through addSubscription, and each step's success handler starts the next: checkLogin,
 * then the offline or online login, then checkConfigXml, start2Activity,
 * getShopperAndMachineDetail and isVicePay. Fields carry state between these callbacks, and stored
 * shop data is wiped whenever the logged-in shop changes.
 */
package com.ixdenex.tablet.ui.launch.login.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.LoginEmployee;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.LoginToken;
import com.ixdenex.base.bean.UserInfoNew;
import com.ixdenex.base.common.helper.AppHelper;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.exception.ApiException;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ServerApiService;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemBiz;
import com.ixdenex.base.storage.bizdao.GroupPackageItemPropBiz;
import com.ixdenex.base.storage.bizdao.HandoverRecordBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.ItemPromotionRecordEntityBiz;
import com.ixdenex.base.storage.bizdao.ItemPropBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderExtendBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.UploadExceptionInfoBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;
import com.ixdenex.kotlin.utils.VersionUtil;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.login.model.LoginModel;
import com.ixdenex.tablet.ui.launch.login.view.ILoginView;
import com.ixdenex.tablet.view.PwdKeyUtil;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.ConfigXml;
import calsavel.bean.HandoverRecord;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * The view and model references used throughout are inherited from MVPPresenter, and createModel
 * supplies the LoginModel instance.
 */
public class LoginPresenter extends MVPPresenter<ILoginView, LoginModel> {
    /**
     * Each checkLogin call overwrites this field. checkConfigXml reads it later, inside its chain,
     * to choose between the boss branch (1) and the employee branch, so it always reflects the
     * most recent login attempt.
     */
    private int role = 1;//默认执行老板角色登录
    /**
     * Assigned only in loginBossOnline, after the response has been saved. By then its password
     * field already holds the md5crypt value rather than the value the server returned.
     */
    public CloudLoginMessage stayCloudLoginMessage;
    /**
     * Filled only when bindShopperInfo succeeds inside getMachineList. saveShopperAndMachineInfo
     * dereferences it, so that method must run only after the view has received
     * machineListCallBack.
     */
    private BindShopperInfo bindShopperInfo;
    /**
     * Set by checkLogin and read in both online chains to decide whether the encrypted password is
     * kept under the "password" preference key. checkConfigXml runs after either chain and writes
     * that key again regardless of this flag.
     */
    private Boolean isRemember;
    /**
     * Loaded once in initData. checkConfigXml and start2Activity compare it with ConfigXml's
     * second shop name, and nothing in this class writes the preference back.
     */
    private String lastLoginedUserName;
    /**
     * Compared in start2Activity with the configured shopperId. A mismatch sends the user to the
     * guide screen even when every other check passes.
     */
    private String lastLoginedShopperId;
    /**
     * The shop code taken from the user-info response in getMachineList. It is stored before the
     * bind request's result is known and is later passed to model.updateDatas.
     */
    private String saveCode;
    private String TAG_LOG = "LoginPresenter";


    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }

    @Override
    protected void initData() {
        // Both identifiers default to an empty string when the preference is missing. They must be
        // loaded before checkLogin runs, because the later ConfigXml and guide-screen decisions
        // compare against them.
        lastLoginedShopperId = SpUtil.getString("lastLoginedShopperId", "");
        lastLoginedUserName = SpUtil.getString("lastLoginedUserName", "");
        getBackgroundImg();
    }

    /**
     * Asks the model for the festival theme with the fixed argument 1300 and hands the data to the
     * view. Any failure is only logged, so login does not depend on this request.
     */
    private void getBackgroundImg() {
        addSubscription(model.findClientFestivalTheme(1300),
                new RxSubscriber<LoginPageBackgroundBean>() {
                    @Override
                    protected void onSuccess(LoginPageBackgroundBean o) {
                        // A null body and a body whose success flag is false are treated the same
                        // way: the view is not called and only a log entry is written.
                        if (o != null && o.isSuccess()) {
                            view.onLoadBackGroundImg(o.getData());
                        }
                        else {
                            NorlaRixLogger.getLogger().logService("getBackgroundImg","登陆页背景图获取失败");
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logService("getBackgroundImg",message);
                    }
                });
    }

    /**
     * 校验登录
     *
     * @param isRemember
     * @param role
     * @param shopperUserName
     * @param userName
     * @param passWord
     */
    public void checkLogin(boolean isRemember, int role, String shopperUserName, String userName, String passWord) {
        // The loading dialog shown here is hidden only by the terminal callbacks further down the
        // chain (onFailure, onCompleted, or the machine-dialog branch of checkConfigXml).
        view.showLoadingDialog();
        this.isRemember = isRemember;
        this.role = role;
        // Wrapping the database lookup in just(true).map defers it until the subscription runs,
        // rather than doing it on the calling line.
        addSubscription(Observable.just(true)
                        .map(new Func1<Boolean, CloudLoginMessage>() {
                            @Override
                            public CloudLoginMessage call(Boolean aBoolean) {
                                return IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                            }
                        }),
                new RxSubscriber<CloudLoginMessage>() {
                    @Override
                    protected void onSuccess(CloudLoginMessage cloudLoginMessage) {
                        // Decision table, for example with a stored boss record
                        // alice/md5crypt("pw1"): typing alice/pw1 goes offline, alice/pw2 goes
                        // online so the server can accept a changed password, and bob triggers
                        // showChangeAccount. An employee must match the stored shop, job number
                        // and hashed job password to go offline.
                        if (cloudLoginMessage != null) {
                            if (role == 1) {
                                //相同账户
                                if (TextUtils.equals(userName, cloudLoginMessage.getUsername())) {
                                    // The stored password is already an md5crypt value, because
                                    // loginBossOnline hashes it before saving. Hashing the typed
                                    // password the same way makes the two comparable.
                                    if (TextUtils.equals(MD5.md5crypt(passWord), cloudLoginMessage.getPassword())) {
                                        //离线验证
                                        loginOffline(cloudLoginMessage, userName, passWord, shopperUserName);
                                    }
                                    else {
                                        loginOnline(role, userName, passWord, shopperUserName);
                                    }
                                }
                                else {
                                    view.showChangeAccount();
                                }
                            }
                            else {
                                // Any role other than 1 or 2 fails this test and ends in
                                // showChangeAccount. The same happens for an employee typing a
                                // shop that differs from the stored shopperId.
                                if (role == 2 && TextUtils.equals(shopperUserName, cloudLoginMessage.getShopperId())) {
                                    // jobNumPwd was hashed by disposeLoginInfo when saved, so the
                                    // typed password goes through md5crypt here as well.
                                    if (TextUtils.equals(userName, cloudLoginMessage.getJobNum()) && TextUtils.equals(MD5.md5crypt(passWord), cloudLoginMessage.getJobNumPwd())) {
                                        loginOffline(cloudLoginMessage, userName, passWord, shopperUserName);
                                    }
                                    else {
                                        loginOnline(role, userName, passWord, shopperUserName);
                                    }
                                }
                                else {
                                    view.showChangeAccount();
                                }
                            }
                        }
                        else {
                            //从未登录未做过离线验证
                            loginOnline(role, userName, passWord, shopperUserName);
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Only the lookup failing lands here. Errors from the offline or online
                        // paths are handled by their own subscribers.
                        view.hideLoadingDialog();
                    }
                });
    }

    /**
     * 在线登录
     *
     * @param role
     * @param userName
     * @param passWord
     * @param shopperNo
     */
    public void loginOnline(int role, String userName, String passWord, String shopperNo) {
        // Only role 1 takes the boss request; every other value is sent as an employee login.
        if (role == 1) {//老板登陆
            loginBossOnline(userName, passWord);
        }
        else { // 员工登陆
            loginStaffOnline(userName, passWord, shopperNo);
        }
    }

    /***************************    离线登录   *****************************/
    public void loginOffline(CloudLoginMessage cloudLoginMessage, String userName, String passWord, String shopperNo) {
        // No network call is made. The stored record, whose password fields are already hashed,
        // goes straight to checkConfigXml in place of a fresh server response.
        checkConfigXml(cloudLoginMessage, userName, passWord, shopperNo);
    }

    /*********************************老板登录信息接口 *****************************/
    private void loginBossOnline(String userName, String passWord) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("username", userName);
        parameter.put("password", passWord);
        // The sign is md5crypt over the AppConfig constants wrapped around the user name. The
        // password parameter is sent exactly as typed.
        parameter.put("sign", MD5.md5crypt(AppConfig.commonCode + userName + AppConfig.publicKey + AppConfig.specialCode));
        addSubscription(ServiceFactory.findApiService(StatisticsApiService.class).loginBoss(parameter), new RxSubscriber<CloudLoginMessage>() {

            @Override
            protected void onSuccess(CloudLoginMessage cloudLoginMessage) {
                // NumberUtil.parseBoolean reads the response's success flag. On failure the user
                // sees a toast and is sent to the login-setting activity, and nothing stored is
                // touched.
                if (!NumberUtil.parseBoolean(cloudLoginMessage.getSuccess())) {
                    ToastUtil.showShort("登陆失败，请检查用户名和密码");
                    view.startLoginSetActivity();
                    return;
                }
                // The previous record must be read before deleteAllCloudLoginMessage runs, because
                // both the shop comparison and the later first-login test depend on it.
                CloudLoginMessage loginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();

                // A first login, or a login into a different shopperId, wipes the item and order
                // tables through deleteData. For the same shop, the stored shopperCode is copied
                // onto the new response before it replaces the old record.
                if (loginMessage == null || !loginMessage.getShopperId().equals(cloudLoginMessage.getShopperId())) {
                    //清除门店相关数据
                    deleteData();
                }
                else {
                    //同一门店 补上商家编码
                    cloudLoginMessage.setShopperCode(loginMessage.getShopperCode());
                }
                // Deleting everything before saving keeps exactly one record, which is what
                // findFirstCloudLoginMessage returns everywhere else.
                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
                //对返回的密码进行md5加密
                String password = MD5.md5crypt(cloudLoginMessage.getPassword());
                cloudLoginMessage.setPassword(password);
                //保存登录信息
                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(cloudLoginMessage);
                stayCloudLoginMessage = cloudLoginMessage;

                // With no earlier record on the device, the shop still has to be bound and a
                // machine chosen, so getMachineList runs. Otherwise the flow continues straight to
                // gotoMainActivity.
                if (loginMessage == null) {
                    getMachineList(userName, passWord);
                }
                else {
                    gotoMainActivity(cloudLoginMessage, userName, passWord);
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort("登陆失败，请检查用户名和密码");
            }

            @Override
            public void onCompleted() {
                // Runs when the login request's stream completes, which can happen while the
                // follow-up call made in onSuccess is still in progress.
                view.hideLoadingDialog();
            }
        });
    }

    /**
     * 获取商家及商家下机器组集合
     *
     * @param userName
     * @param passWord
     */
    private void getMachineList(String userName, String passWord) {
        // Chains three requests. The first gets a token from the credentials, the second gets user
        // info with that token, and the third binds the user's shop code. An error thrown in
        // either flatMap ends the chain, so onSuccess never runs and the toast shows the message
        // instead.
        Map<String, String> map = new HashMap<>();
        map.put("invoke_source", "9999");
        Map<String, String> map1 = new HashMap<>();
        map1.put("username", userName);
        map1.put("password", passWord);
        // fastjson serialises map1 to a JSON object holding only username and password, which
        // becomes the token request body.
        String body = JSONObject.toJSONString(map1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        addSubscription(model.getToken(requestBody, map).flatMap(new Func1<LoginToken, Observable<UserInfoNew>>() {
            @Override
            public Observable<UserInfoNew> call(LoginToken loginToken) {
                // The token must be present and non-empty. Otherwise the server's message, or a
                // fallback resource string when there is none, is thrown as an ApiException.
                if (loginToken != null && loginToken.getData() != null && !TextUtils.isEmpty(loginToken.getData().getToken())) {
                    Map<String, String> map2 = new HashMap<>();
                    map2.put("invoke_source", "9999");
                    // The token travels in the parameter map, not in the request body, for the
                    // user-info call.
                    map2.put("token", loginToken.getData().getToken());
                    Map<String, String> map3 = new HashMap<>();
                    map3.put("", "");
                    String body = JSONObject.toJSONString(map3);
                    RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
                    return model.getUserInfoByToken(requestBody1, map2);
                }
                else {
                    NorlaRixLogger.getLogger().logCatch(new ApiException(loginToken.getMsg()), "获取token失败");
                    if (loginToken != null && !TextUtils.isEmpty(loginToken.getMsg())) {
                        throw new ApiException(loginToken.getMsg());
                    }
                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_login_exe));
                }
            }
        }).flatMap(new Func1<UserInfoNew, Observable<BindShopperInfo>>() {
            @Override
            public Observable<BindShopperInfo> call(UserInfoNew userInfoNew) {
                // Needs a successful response with a non-empty shop code. The bind call then takes
                // that code, the fixed app id 1301, the installed version name and "1".
                if (userInfoNew != null && userInfoNew.isSuccess() && userInfoNew.getData() != null && !TextUtils.isEmpty(userInfoNew.getData().getShop_code())) {
                    String appId = String.valueOf(1301);
                    String versionName = VersionUtil.getVersionName(BaseApp.context);
                    // Stored now so that saveShopperAndMachineInfo can pass the same code to
                    // model.updateDatas after the user picks a machine.
                    saveCode = userInfoNew.getData().getShop_code();
                    return ServiceFactory.findApiService(SyncApiService.class).bindShopperInfo(userInfoNew.getData().getShop_code(), appId, versionName, "1");
                }
                else {
                    NorlaRixLogger.getLogger().logCatch(new ApiException(userInfoNew.getMsg()), "token获取用户信息失败");
                    if (userInfoNew != null && !TextUtils.isEmpty(userInfoNew.getMsg())) {
                        throw new ApiException(userInfoNew.getMsg());
                    }
                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_login_exe));
                }
            }
        }), new RxSubscriber<BindShopperInfo>() {
            @Override
            protected void onSuccess(BindShopperInfo bindShopperInfo) {
                if (bindShopperInfo != null && bindShopperInfo.isSuccess()) {
                    // Kept for saveShopperAndMachineInfo. The displayed shop name falls back to
                    // the username when the nick is empty.
                    LoginPresenter.this.bindShopperInfo = bindShopperInfo;
                    String shopperName = TextUtils.isEmpty(bindShopperInfo.getShopper().getNick()) ? bindShopperInfo.getShopper().getUsername() : bindShopperInfo.getShopper().getNick();
                    List<BindShopperInfo.MachineListBean> machineList = new ArrayList<>();
                    // Only entries that BindShopperInfo.MachineListBean.isPosMachine accepts reach
                    // the view. For example, a list with one POS machine and one other device
                    // yields a one-element list.
                    for (BindShopperInfo.MachineListBean machine : bindShopperInfo.getMachineList()) {
                        if (BindShopperInfo.MachineListBean.isPosMachine(machine))
                            machineList.add(machine);
                    }
                    view.machineListCallBack(machineList, shopperName);
                }
                else {
                    // An unsuccessful body shows its message. A null body falls through both
                    // branches silently.
                    if (bindShopperInfo != null && !bindShopperInfo.isSuccess()) {
                        ToastUtil.showShort(bindShopperInfo.getMsg());
                    }
                }
            }

            @Override
            protected void onFailure(String message) {
                ToastUtil.showShort(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the dialog that checkLogin opened, since this is the last request on the
                // first-login path before the view shows the machine list.
                view.hideLoadingDialog();
            }
        });
    }

    /**
     * 获取登录老板信息成功后获取用户名和密码
     *
     * @param cloudLoginMessage
     * @param userName
     * @param passWord
     */
    public void gotoMainActivity(CloudLoginMessage cloudLoginMessage, String userName, String passWord) {
        // Finishes a boss login on a device that has logged in before. It re-checks success,
        // records or clears the remembered password, and replaces the stored device list. It also
        // deletes the cached picture folders, then hands over to checkConfigXml.
        addSubscription(Observable.just(cloudLoginMessage)
                        .map(new Func1<CloudLoginMessage, CloudLoginMessage>() {
                            @Override
                            public CloudLoginMessage call(CloudLoginMessage cloudLoginMessage) {
                                //云端验证不成功 登录失败
                                if (!NumberUtil.parseBoolean(cloudLoginMessage.getSuccess())) {
                                    NorlaRixLogger.getLogger().logCatch(new ApiException(cloudLoginMessage.getMsg()), "老板账号在线登录");
                                    throw new ApiException(cloudLoginMessage.getMsg());
                                }

                                // Unboxes the field set by checkLogin. Storing an empty string is
                                // how a previously remembered password is forgotten.
                                if (isRemember) {
                                    SpUtil.putString("password", PwdKeyUtil.getInstanse().encrypt(passWord));
                                }
                                else {
                                    SpUtil.putString("password", "");
                                }
                                return cloudLoginMessage;
                            }
                        }).observeOn(AndroidSchedulers.mainThread()).map(new Func1<CloudLoginMessage, CloudLoginMessage>() {
                            @Override
                            public CloudLoginMessage call(CloudLoginMessage cloudLoginMessage) {
                                List<ShopDevice> shopDeviceList = cloudLoginMessage.getMachineList();
                                // A shop with no devices cannot be logged into. The view is sent
                                // to complete the shop details.
                                if (shopDeviceList == null || shopDeviceList.size() <= 0) {
                                    view.start2PerfectShopperDetails();
                                    // Thrown with an empty message. onFailure shows a toast only
                                    // for non-empty messages, so the navigation above happens
                                    // without one.
                                    throw new ApiException("");
                                }

                                // The old devices are deleted before the new ones are saved. If
                                // saving fails, the table is left empty and the chain stops with
                                // an error message.
                                IManager.ManagerFactory.getService(ShopDeviceBiz.class).deleteAllShopDevice();
                                if (!IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(shopDeviceList))
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_write_deliver_data_failed));

                                // The boss path clears these folders directly under DATA_PATH. The
                                // employee path clears folders of the same names under a
                                // winboxcash subdirectory instead.
                                String imgFolderPath = FileUtil.DATA_PATH + File.separator + "picturegoods";
                                String pictureuserdefined = FileUtil.DATA_PATH + File.separator + "pictureuserdefined";

                                FileUtil.delete(imgFolderPath);
                                FileUtil.delete(pictureuserdefined);
                                return cloudLoginMessage;
                            }
                        })
                , new RxSubscriber<CloudLoginMessage>() {
                    @Override
                    protected void onSuccess(CloudLoginMessage cloudLoginMessage) {
                        // The response's shopperId takes the place of the shop number here,
                        // because a boss login has no typed shop field.
                        checkConfigXml(cloudLoginMessage, userName, passWord, cloudLoginMessage.getShopperId());
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "老板账号在线登录" + message);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                        // Hidden here because onSuccess leaves the dialog to checkConfigXml, and
                        // that step is never reached after an error.
                        view.hideLoadingDialog();
                    }
                });
    }

    /******************************* 员工登录 ****************************/
    private void loginStaffOnline(String userName, String passWord, String shopperNo) {
        Map<String, Object> parameter = new HashMap<>();
        // Unlike the boss sign, this one wraps the shop number rather than the user name. The role
        // parameter is the fixed value 1 on this path.
        String sign = MD5.md5crypt(AppConfig.commonCode + shopperNo + AppConfig.publicKey + AppConfig.specialCode);
        parameter.put("sign", sign);
        parameter.put("role", 1);
        parameter.put("jobNum", userName);
        parameter.put("password", passWord);
        parameter.put("shopperId", shopperNo);
        addSubscription(model.loginStaff(parameter).map(new Func1<LoginEmployee, CloudLoginMessage>() {
                            @Override
                            public CloudLoginMessage call(LoginEmployee loginEmployee) {
                                // A rejected employee login is logged and thrown. The server
                                // message is then shown by onFailure's toast.
                                if (!NumberUtil.parseBoolean(loginEmployee.isSuccess())) {
                                    NorlaRixLogger.getLogger().logCatch(new ApiException(loginEmployee.getMsg()), "员工账号在线登录");
                                    throw new ApiException(loginEmployee.getMsg());
                                }

                                CloudLoginMessage loginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();

                                // The response is converted before the comparison, so the new
                                // shopperId comes from the employee response. The stored one comes
                                // from whichever account logged in last.
                                CloudLoginMessage loginBodyToCloudLoginMessage = disposeLoginInfo(loginEmployee, userName, passWord);
                                if (loginMessage == null || !loginBodyToCloudLoginMessage.getShopperId().equals(loginMessage.getShopperId())) {
                                    //清除门店相关数据
                                    deleteData();
                                }
                                else {
                                    //同一门店 补上商家编码
                                    loginBodyToCloudLoginMessage.setShopperCode(loginMessage.getShopperCode());
                                }
                                // As on the boss path, only one record is kept. For employees, the
                                // offline credential is the jobNumPwd hashed in disposeLoginInfo,
                                // not a password field.
                                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
                                //保存登录信息
                                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(loginBodyToCloudLoginMessage);
                                return loginBodyToCloudLoginMessage;
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<CloudLoginMessage, CloudLoginMessage>() {
                            @Override
                            public CloudLoginMessage call(CloudLoginMessage cloudLoginMessage) {
                                List<ShopDevice> shopDeviceList = cloudLoginMessage.getMachineList();
                                // Unlike the boss path, the error carries a resource message, so
                                // onFailure also shows a toast.
                                if (shopDeviceList == null || shopDeviceList.size() <= 0) {
                                    view.start2PerfectShopperDetails();
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_store_have_no_deliver));
                                }

                                // Same replace-all sequence as the boss path: an empty table
                                // remains if saving fails.
                                IManager.ManagerFactory.getService(ShopDeviceBiz.class).deleteAllShopDevice();
                                if (!IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(shopDeviceList))
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_write_deliver_data_failed));

                                String imgFolderPath1 = FileUtil.DATA_PATH + File.separator + "winboxcash/picturegoods";
                                String pictureuserdefined = FileUtil.DATA_PATH + File.separator + "winboxcash/pictureuserdefined";

                                FileUtil.delete(imgFolderPath1);
                                FileUtil.delete(pictureuserdefined);

                                // Here the remember-password choice is applied after the devices
                                // and folders are handled, whereas the boss path applies it first.
                                // In both paths checkConfigXml overwrites the key afterwards.
                                if (isRemember) {
                                    SpUtil.putString("password", PwdKeyUtil.getInstanse().encrypt(passWord));
                                }
                                else {
                                    SpUtil.putString("password", "");
                                }
                                return cloudLoginMessage;
                            }
                        })
                , new RxSubscriber<CloudLoginMessage>() {
                    @Override
                    protected void onSuccess(CloudLoginMessage cloudLoginMessage) {
                        checkConfigXml(cloudLoginMessage, userName, passWord, shopperNo);
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.hideLoadingDialog();
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Records the version codes and the credentials: the plain password goes under "pass_word" and
     * the encrypted one under "password". It then decides whether ConfigXml already matches this
     * account, updates it if not, and emits true to continue to start2Activity or false to ask the
     * user to pick a machine.
     */
    private void checkConfigXml(CloudLoginMessage loginTempMessage, String userName, String passWord, String shopperNo) {
        saveVersionCode();
        SpUtil.putString("user_name", userName);
        SpUtil.putString("pass_word", passWord);
        SpUtil.putString("password", PwdKeyUtil.getInstanse().encrypt(passWord));
        // This ConfigXml instance is captured once and then both compared and mutated by the two
        // maps below, and finally saved through BaseApp.
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();
        addSubscription(Observable.just(true)
                        .map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                boolean flag = false;
                                // A boss matches only when every condition holds: the config's
                                // second shop name equals the last logged-in name, user name and
                                // stored hashed password equal the login record's, and shopperId
                                // equals its shopperPId. A machine id must also be set, with key
                                // "1".
                                if (role == 1) {
                                    if (configXml.getSecondShopName().equals(lastLoginedUserName)
                                            && configXml.getUserName().equals(loginTempMessage.getUsername())
                                            && configXml.getUserPwd().equals(loginTempMessage.getPassword())
                                            && configXml.getShopperId().equals(loginTempMessage.getShopperPId())
                                            && !TextUtils.isEmpty(configXml.getMachineId())
                                            && "1".equals(configXml.getKey())) {
                                        flag = true;
                                    }
                                }
                                else {
                                    // An employee matches on the typed shop number, job number and
                                    // password as passed in, plus a set machine id and key "2".
                                    if (configXml.getShopperId().equals(shopperNo)
                                            && configXml.getJobNum().equals(userName)
                                            && configXml.getUserPwd().equals(passWord)
                                            && !TextUtils.isEmpty(configXml.getMachineId())
                                            && "2".equals(configXml.getKey())) {
                                        flag = true;
                                    }
                                }
                                return flag;
                            }
                        }).map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                if (!aBoolean) {
                                    // Same parent shop with a machine already chosen means only
                                    // the account changed. The credentials and key are rewritten,
                                    // and a failed save aborts the chain.
                                    if (configXml.getShopperId().equals(loginTempMessage.getShopperPId()) && !TextUtils.isEmpty(configXml.getMachineId())) {
                                        if (role == 1) {
                                            configXml.setUserName(loginTempMessage.getUsername());
                                        }
                                        else {
                                            configXml.setJobNum(userName);
                                        }
                                        // The stored password is the login record's hashed value:
                                        // password for a boss, jobNumPwd for an employee.
                                        configXml.setUserPwd(role == 1 ? loginTempMessage.getPassword() : loginTempMessage.getJobNumPwd());
                                        configXml.setShopperId(loginTempMessage.getShopperPId());
                                        configXml.setKey(String.valueOf(role));//1是老板 2是员工
                                        if (!BaseApp.getInstance().saveConfig(configXml))
                                            throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_setting_file_write_failed));
                                        return true;
                                    }
                                    else {
                                        //切换不同的门店，不保存原始信息
                                        if (role == 1) {
                                            configXml.setUserName(loginTempMessage.getUsername());
                                        }
                                        else {
                                            configXml.setJobNum(loginTempMessage.getJobNum());
                                        }
                                        configXml.setUserPwd(role == 1 ? loginTempMessage.getPassword() : loginTempMessage.getJobNumPwd());
                                        configXml.setShopperId(loginTempMessage.getShopperPId());
                                        configXml.setKey(String.valueOf(role));//1是老板 2是员工
                                        List<ShopDevice> list = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findAllShopDevice();
                                        // A null list restarts the matching online login for the
                                        // current role. The empty-message exception then ends this
                                        // chain without a toast, and the restarted login continues
                                        // on its own.
                                        if(list==null){
                                            if(role == 1){
                                                loginBossOnline(userName, passWord);
                                            }else {
                                                loginStaffOnline(userName,passWord,shopperNo);
                                            }
                                            throw new ApiException("");
                                        }
                                        //机器只有一台
                                        else if (list.size() == 1) {
                                            configXml.setMachineId(String.valueOf(list.get(0).getId()));
                                            BaseApp.getInstance().saveConfig(configXml);
                                            return true;
                                        }
                                        // With zero or several devices, the config is saved
                                        // without a machine id, and the list is attached to the
                                        // login record for the dialog in onSuccess.
                                        BaseApp.getInstance().saveConfig(configXml);
                                        loginTempMessage.setMachineList(list);
                                        return false;
                                    }
                                }
                                // Reached only when the first map already found a full match, so
                                // the config is left unchanged.
                                return true;
                            }
                        })
                , new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            CloudLoginMessage machineMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                            if (machineMessage != null) {
                                // Handover bookkeeping runs only when a login record exists and
                                // the handover business setting is open. Either way,
                                // start2Activity follows.
                                boolean isOpen = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_HANDOVER.getValue());
                                if (isOpen) {
                                    //上次交接时间
                                    HandoverRecord handoverRecord = IManager.ManagerFactory.getService(HandoverRecordBiz.class).findHandoverRecordByJobNum(configXml.getWorkerNum());
                                    if (handoverRecord == null) {
                                        handoverRecord = new HandoverRecord();
                                        handoverRecord.setStartDate(new Date(System.currentTimeMillis()));
                                        handoverRecord.setJobNum(machineMessage.getJobNum() == null ? machineMessage.getUsername() : machineMessage.getJobNum());
                                        IManager.ManagerFactory.getService(HandoverRecordBiz.class).saveHandoverRecord(handoverRecord);
                                        // "CHANGE_SHIFTS" is true only when this login created a
                                        // new handover record. An updated record, or handover
                                        // being switched off, stores false.
                                        SpUtil.putBoolean("CHANGE_SHIFTS", true);
                                    }
                                    else {
                                        handoverRecord.setUpdateTime(new Date(System.currentTimeMillis()));
                                        IManager.ManagerFactory.getService(HandoverRecordBiz.class).saveHandoverRecord(handoverRecord);
                                        SpUtil.putBoolean("CHANGE_SHIFTS", false);
                                    }
                                }
                                else {
                                    SpUtil.putBoolean("CHANGE_SHIFTS", false);
                                }
                            }
                            start2Activity();
                        }
                        else {
                            view.hideLoadingDialog();
                            // The list shown is the one attached at the multi-device branch above.
                            view.showConfigMachineDialog(loginTempMessage.getMachineList());
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "切换登录" + message);
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                        view.hideLoadingDialog();
                    }
                });
    }

    /**
     * 保存旧版本号
     */
    private void saveVersionCode() {
        // Only a change of version code updates the stored pair. For example, stored 40 with the
        // app at 41 records 40 as the old code and 41 as current; later logins at 41 leave both as
        // they are.
        int appVersionCode = VersionUtil.getVersionCode(BaseApp.context);
        int oldVersionCode = AppHelper.getVersionCode();
        if (oldVersionCode != appVersionCode) {
            //更新当前版本
            AppHelper.setOldVersionCode(oldVersionCode);
            AppHelper.setVersionCode(appVersionCode);
        }
    }

    /**
     * 员工登录结果转换为登录信息
     */
    private CloudLoginMessage disposeLoginInfo(LoginEmployee loginEmployee, String userName, String passWord) {
        // Builds a login record from the employee response. The user name and nick are the shop's,
        // while jobNum and jobNumPwd are the employee's typed credentials with the password
        // hashed, which is the form checkLogin compares offline.
        CloudLoginMessage loginMessage = new CloudLoginMessage();
        loginMessage.setSuccess(loginEmployee.isSuccess());
        loginMessage.setUsername(loginEmployee.getShopperUsername());
        loginMessage.setNick(loginEmployee.getShopperNick());
        loginMessage.setShopperId(loginEmployee.getShopperId());
        loginMessage.setShopperPId(loginEmployee.getShopperPId());
        loginMessage.setJobNum(userName);
        loginMessage.setJobNumPwd(MD5.md5crypt(passWord));
        loginMessage.setEmployeeId(String.valueOf(loginEmployee.getData().getId()));
        loginMessage.setMachineList(loginEmployee.getData().getMachines());
        return loginMessage;
    }

    /***************************    跳转主页   *****************************/
    public void start2Activity() {
        // The config and machine detail are read when this method is called, not when the chain
        // runs, so the checks below see those snapshots.
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();

        MachineDetail machineDetail = BaseApp.getInstance().getMachineDetail();
        addSubscription(Observable.just(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Func1<Boolean, Boolean>() {
                            @Override
                            public Boolean call(Boolean aBoolean) {
                                UserInfo userInfo = IManager.ManagerFactory.getService(UserInfoBiz.class).findFirstUserInfo();
                                CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
                                ShopDevice shopDevice = IManager.ManagerFactory.getService(ShopDeviceBiz.class).findFirstShopDeviceByMid(configXml.getMachineId());
                                // Without a stored login record the flow cannot continue. The
                                // error is shown as a toast in onFailure.
                                if (cloudLoginMessage == null)
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_save_login_data_failed));

                                // An empty shop nick means the shop profile is incomplete, so the
                                // view is sent to fill it in and the chain stops.
                                if (TextUtils.isEmpty(cloudLoginMessage.getNick())) {
                                    view.start2PerfectShopperDetails();
                                    throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_store_info_miss));
                                }
                                // A missing or zero "sync_datas" preference counts as never
                                // synced.
                                boolean sync = (SpUtil.getInt("sync_datas", 0) != 0);
                                //数据库错误，或者门店、机器不一样，未同步过数据，跳转引导界面
                                if (BaseApp.dbFlag || userInfo == null || !String.valueOf(userInfo.getId()).equals(cloudLoginMessage.getShopperId())
                                        || shopDevice == null || machineDetail == null || !shopDevice.getName().equals(machineDetail.getMachineName()) || !sync) {
                                    return false;
                                }
                                else {
                                    return true;
                                }
                            }
                        }),
                new RxSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // Even after the stored-data checks pass, a change of shop name or
                        // shopperId since the last recorded login also sends the user to the guide
                        // screen.
                        if (!aBoolean || !configXml.getSecondShopName().equals(lastLoginedUserName) || !configXml.getShopperId().equals(lastLoginedShopperId)) {
                            view.start2GuideActivity();
                        }
                        else {
                            getShopperAndMachineDetail();
                        }
                    }

                    @Override
                    protected void onFailure(String message) {
                        view.hideLoadingDialog();
                        ToastUtil.showShort(message);
                    }
                });
    }


    /**
     * Fetches the vice-pay status for the configured shop and machine. fastjson reads the
     * isCashBox integer from the returned string, which is stored on the cached machine detail.
     * Completion then opens the main activity.
     */
    public void isVicePay(String shopperId,String machineId) {

        addSubscription(ServiceFactory.findApiService(ServerApiService.class).isVicePay(shopperId,machineId), new RxSubscriber<String>() {
            @Override
            protected void onSuccess(String o) {
                // The response is a raw JSON string. The cast expects isCashBox to be an integer
                // value.
                JSONObject jsonObject=JSON.parseObject(o);
                int isCashBox = (int) jsonObject.get("isCashBox");
                BaseApp.getInstance().getMachineDetail().setIsCashBox(isCashBox);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Navigation is tied to stream completion, not to onSuccess.
                view.goToMainAct(true);
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }
    /**
     * 获取并保存shopperDetail和MachineDetail
     */
    private void getShopperAndMachineDetail() {
        // Refreshes the shop detail and then the machine detail for the configured ids. Each is
        // saved only when its response reports success. The final decision is made on completion
        // from whatever BaseApp then holds.
        ConfigXml configXml = BaseApp.getInstance().getConfigXml();

        addSubscription(model.getShopperDetail(configXml.getShopperId(), configXml.getMachineId()).map(new Func1<ShopperDetail, Boolean>() {
            @Override
            public Boolean call(ShopperDetail shopperDetail) {
                // An unsuccessful shop-detail response is only logged, and the chain still
                // continues to the machine-detail request by emitting true.
                if (shopperDetail.isResult()) {
                    configXml.setShopName(shopperDetail.getShopperName());
                    configXml.setSecondShopName(shopperDetail.getShopName());
                    BaseApp.getInstance().saveConfig(configXml);
                    BaseApp.getInstance().saveShopDetail(shopperDetail);
                }
                else {
                    NorlaRixLogger.getLogger().logService("loginPresenter", "更新ShopperDetail文件失败");
                }
                return true;
            }
        }).flatMap(new Func1<Boolean, Observable<MachineDetail>>() {
            @Override
            public Observable<MachineDetail> call(Boolean aBoolean) {
                return model.getMachineDetail(configXml.getShopperId(), configXml.getMachineId());
            }
        }).map(new Func1<MachineDetail, MachineDetail>() {
            @Override
            public MachineDetail call(MachineDetail machineDetail) {
                // A machine detail is saved only when its result flag parses as true, but it is
                // passed on either way.
                if (NumberUtil.parseBoolean(machineDetail.getResult())) {
                    BaseApp.getInstance().saveMachineDetail(machineDetail);
                }
                return machineDetail;
            }
        }), new RxSubscriber<MachineDetail>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The check reads BaseApp's current details, not these responses, so it passes
                // whenever both getters return something. isVicePay then re-reads the ids from the
                // config.
                if (BaseApp.getInstance().getShopperDetail() == null || BaseApp.getInstance().getMachineDetail() == null) {
                    view.hideLoadingDialog();
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_update_setting_failed_check_net));
                }else {
                    isVicePay(BaseApp.getInstance().getConfigXml().getShopperId(),BaseApp.getInstance().getConfigXml().getMachineId());
                }

            }

            @Override
            protected void onSuccess(MachineDetail machineDetail) {

            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    /**
     * Runs after the user picks a machine following a first login. It uploads the bound shop data
     * through model.updateDatas, then fetches and saves the shop detail and the machine detail in
     * turn. It relies on bindShopperInfo and saveCode from getMachineList.
     */
    public void saveShopperAndMachineInfo(BindShopperInfo.MachineListBean machine, boolean isSingleMach) {
        addSubscription(model.updateDatas(bindShopperInfo, saveCode)
                        .flatMap(new Func1<Boolean, Observable<ShopperDetail>>() {
                            @Override
                            public Observable<ShopperDetail> call(Boolean aBoolean) {
                                // A null machine becomes an empty machine id, both in this request
                                // and in the machineId written to the config below.
                                String machineId = machine != null ? String.valueOf(machine.getId()) : "";
                                // The shop detail is requested with the shopper's parentId, not
                                // its own id.
                                return model.syncShopperDetail(String.valueOf(bindShopperInfo.getShopper().getParentId()), machineId);
                            }
                        }).map(new Func1<ShopperDetail, ShopperDetail>() {
                            @Override
                            public ShopperDetail call(ShopperDetail shopperDetail) {
                                if (shopperDetail.isResult()) {
                                    ConfigXml configXml = BaseApp.getInstance().getConfigXml();
                                    configXml.setShopName(shopperDetail.getShopperName());
                                    configXml.setSecondShopName(shopperDetail.getShopName());
                                    configXml.setUserName(bindShopperInfo.getShopper().getUsername());
                                    configXml.setMachineId(machine != null ? String.valueOf(machine.getId()) : "");
                                    // The configured shopperId is replaced with the response's
                                    // shop_id, and the next step reads it back from BaseApp's
                                    // config.
                                    configXml.setShopperId(shopperDetail.getShop_id());
                                    BaseApp.getInstance().saveConfig(configXml);
                                    BaseApp.getInstance().saveShopDetail(shopperDetail);
                                    return shopperDetail;
                                }
                                // Unlike getShopperAndMachineDetail, a failed detail response here
                                // stops the chain and shows the message.
                                throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_update_setting_failed_check_net));
                            }
                        }).flatMap(new Func1<ShopperDetail, Observable<MachineDetail>>() {
                            @Override
                            public Observable<MachineDetail> call(ShopperDetail shopperDetail) {
                                // The ids are read back from the config saved in the previous
                                // step, so that save has to happen before this request.
                                return model.syncMachineDetail(BaseApp.getInstance().getConfigXml().getShopperId(), BaseApp.getInstance().getConfigXml().getMachineId());
                            }
                        }).map(new Func1<MachineDetail, MachineDetail>() {
                            @Override
                            public MachineDetail call(MachineDetail machineDetail) {
                                if (NumberUtil.parseBoolean(machineDetail.getResult())) {
                                    BaseApp.getInstance().saveMachineDetail(machineDetail);
                                    return machineDetail;
                                }
                                throw new ApiException(StringXmlUtil.getInstance().getString(R.string.main_update_setting_failed_check_net));
                            }
                        })
                , new RxSubscriber<MachineDetail>() {

                    @Override
                    protected void onSuccess(MachineDetail machineDetail) {
                        //回调
                        view.gotoLogin(isSingleMach);
                    }

                    @Override
                    protected void onFailure(String message) {
                        NorlaRixLogger.getLogger().logService(TAG_LOG, "同意协议保存数据"+message);
                        ToastUtil.showShort(message);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // The dialog is shown when the subscription starts, since this method,
                        // unlike checkLogin, does not show it itself.
                        view.showLoadingDialog();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.hideLoadingDialog();
                    }

                });
    }


    /**
     * Clears the package, item, promotion, order, order-extension and upload-exception tables when
     * the logged-in shop changes. The login record, devices, user info and handover records are
     * not touched here.
     */
    private void deleteData() {
        IManager.ManagerFactory.getService(GroupPackageItemBiz.class).deleteAll();
        IManager.ManagerFactory.getService(GroupPackageItemPropBiz.class).deleteAll();
        IManager.ManagerFactory.getService(ItemBiz.class).deleteAll();
        IManager.ManagerFactory.getService(ItemPromotionRecordEntityBiz.class).deleteAll();
        IManager.ManagerFactory.getService(ItemPropBiz.class).deleteAll();
        IManager.ManagerFactory.getService(OrderBiz.class).deleteAll();
        IManager.ManagerFactory.getService(OrderExtendBiz.class).deleteAll();
        IManager.ManagerFactory.getService(UploadExceptionInfoBiz.class).deleteAll();
    }


}
