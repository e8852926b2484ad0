/*
 * Wraps the login flow's network requests and rewrites local storage from a shop-binding result.
 * The request methods return the API service's observable directly and leave subscription and
 * scheduling to the caller. updateDatas chains four local updates in a fixed order: employees,
 * devices, shopper, then login message. Each step clears its table before saving new rows, so one
 * subscription replaces all four tables. A null binding result emits nothing, and otherwise the
 * chain's final value is the login-message step's Boolean.
 */
package com.ixdenex.tablet.ui.launch.login.model;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.LoginEmployee;
import com.ixdenex.base.bean.LoginPageBackgroundBean;
import com.ixdenex.base.bean.LoginToken;
import com.ixdenex.base.bean.UserInfoNew;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.LoginApiService;
import com.ixdenex.base.net.httpapi.LoginTokenApiService;
import com.ixdenex.base.net.httpapi.StatisticsApiService;
import com.ixdenex.base.net.httpapi.SyncApiService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.ShopDeviceBiz;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.Employee;
import calsavel.bean.MachineDetail;
import calsavel.bean.ShopDevice;
import calsavel.bean.ShopperDetail;
import calsavel.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class LoginModel {

    /**
     * 获取Token
     *
     * @param body
     * @param header
     * @return
     */
    public Observable<LoginToken> getToken(RequestBody body, Map<String, String> header) {
        return ServiceFactory.findApiService(LoginApiService.class).getToken(body, header);
    }

    /**
     * 获取用户信息
     *
     * @param body
     * @param header
     * @return
     */
    public Observable<UserInfoNew> getUserInfoByToken(RequestBody body, Map<String, String> header) {
        return ServiceFactory.findApiService(LoginTokenApiService.class).getUderInfoByToken(body, header);
    }

    /**
     * 登录员工
     *
     * @param params
     * @return
     */
    public Observable<LoginEmployee> loginStaff(Map<String, Object> params) {
        return ServiceFactory.findApiService(StatisticsApiService.class).loginStaff(params);
    }

    /**
     * Takes a tabletId and token and passes both straight to the shopper-detail endpoint.
     */
    public Observable<ShopperDetail> getShopperDetail(String tabletId, String token) {
        return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(tabletId, token);
    }

    public Observable<MachineDetail> getMachineDetail(String shopCode, String token) {
        return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(shopCode, token);
    }

    public Observable<LoginPageBackgroundBean> findClientFestivalTheme(int lineType){
        return ServiceFactory.findApiService(SyncApiService.class).findClientFestivalTheme(lineType);
    }

    /**
     * 获取商户详情
     *
     * @param tabletId
     * @param brand
     * @return
     */
    public Observable<ShopperDetail> syncShopperDetail(String tabletId, String brand) {
        // Calls the same endpoint as getShopperDetail, but the value passed second is named brand
        // here, and it fills the slot getShopperDetail calls token.
        return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(tabletId, brand);
    }

    /**
     * 获取机器详情
     *
     * @param shopCode
     * @param md5
     * @return
     */
    public Observable<MachineDetail> syncMachineDetail(String shopCode, String md5) {
        // Calls the same endpoint as getMachineDetail; md5 takes the place of the token argument.
        return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(shopCode, md5);
    }

    /**
     * 更新本地数据
     *
     * @param bindShopperInfo
     * @param md5ShoperCode
     * @return
     */
    public Observable<Boolean> updateDatas(BindShopperInfo bindShopperInfo, String md5ShoperCode) {
        // The filter drops a null binding, so the chain completes without emitting and no table is
        // touched. Otherwise each flatMap starts only after the previous step emits, so the tables
        // are written strictly one after another.
        return Observable.just(bindShopperInfo)
                .filter(new Func1<BindShopperInfo, Boolean>() {
                    @Override
                    public Boolean call(BindShopperInfo bindShopperInfo) {
                        return bindShopperInfo != null;
                    }
                })
                .flatMap(new Func1<BindShopperInfo, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(BindShopperInfo bindShopperInfo) {
                        // 更新员工表
                        return updateEmployeeList(bindShopperInfo.getEmployeeList());
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    // The employee step's Boolean is ignored, so a false save still moves on to
                    // the devices; only an error raised in a step stops the chain.
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // 更新机器
                        return updateShopperDevice(bindShopperInfo.getMachineList());
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // 更新商户
                        return updateUserInfo(bindShopperInfo.getShopper());
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // Last step of the chain: md5ShoperCode is stored with the shopper, and
                        // this step's Boolean becomes updateDatas' only emitted value.
                        return updateLoginMessage(bindShopperInfo.getShopper(), md5ShoperCode);
                    }
                });
    }

    /**
     * 保存员工
     * @param employeeList
     * @return
     */
    public Observable<Boolean> updateEmployeeList(List<BindShopperInfo.EmployeeListBean> employeeList) {
        // Observable.just wraps the list even when it is null, so the map below always runs and
        // the delete always happens.
        return Observable.just(employeeList)
                .map(new Func1<List<BindShopperInfo.EmployeeListBean>, Boolean>() {
                    @Override
                    public Boolean call(List<BindShopperInfo.EmployeeListBean> employeeListBeen) {
                        // The table is cleared before the null/empty check, so a null or empty
                        // list leaves no employees stored and the step returns true.
                        IManager.ManagerFactory.getService(EmployeeBiz.class)
                                .deleteAllEmployee();
                        if (employeeListBeen != null && employeeListBeen.size() > 0) {
                            List<Employee> employeeList = new ArrayList<Employee>();
                            for (BindShopperInfo.EmployeeListBean employeeListBean : employeeListBeen) {
                                // If building any row throws, the exception reaches the subscriber
                                // as onError after the delete has already run, so the employee
                                // table stays empty.
                                Employee employee = new Employee(Long.valueOf(employeeListBean.getEmployeeId()),
                                        employeeListBean.getJobNum(),
                                        employeeListBean.getName(),
                                        employeeListBean.getPassword(),
                                        employeeListBean.getPhone(),
                                        employeeListBean.getShopperId(),
                                        employeeListBean.getShopperName());
                                employeeList.add(employee);
                            }


                            // The storage layer's save result becomes this step's value, for
                            // example false if that call reports failure.
                            return IManager.ManagerFactory.getService(EmployeeBiz.class)
                                    .saveEmployeeList(employeeList);
                        }
                        return true;
                    }
                });
    }


    /**
     * 保存设备
     * @param machineListBeen
     * @return
     */
    public Observable<Boolean> updateShopperDevice(List<BindShopperInfo.MachineListBean> machineListBeen) {
        return Observable.just(machineListBeen)
                .map(new Func1<List<BindShopperInfo.MachineListBean>, Boolean>() {
                    @Override
                    public Boolean call(List<BindShopperInfo.MachineListBean> machineListBeens) {
                        // Same wipe-then-save pattern as the employee step: a null or empty list
                        // clears all devices and yields true.
                        IManager.ManagerFactory.getService(ShopDeviceBiz.class).deleteAllShopDevice();
                        if (machineListBeens != null && machineListBeens.size() > 0) {
                            List<ShopDevice> machineList = new ArrayList<ShopDevice>();
                            for (BindShopperInfo.MachineListBean machineListBean : machineListBeens) {
                                // Only the id and name of each machine are kept; any other fields
                                // of the bean are not stored.
                                ShopDevice shopDevice = new ShopDevice(Long.valueOf(machineListBean.getId()),
                                        machineListBean.getName());
                                machineList.add(shopDevice);
                            }
                            return IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(machineList);

                        }
                        return true;
                    }
                });
    }

    /**
     * 保存商户
     * @param shopper
     * @return
     */
    public Observable<Boolean> updateUserInfo(BindShopperInfo.ShopperBean shopper) {
        return Observable.just(shopper)
                .map(new Func1<BindShopperInfo.ShopperBean, Boolean>() {
                    @Override
                    public Boolean call(BindShopperInfo.ShopperBean shopperBean) {
                        // Cleared first, so a null shopper leaves no user-info row and the step
                        // returns true.
                        IManager.ManagerFactory.getService(UserInfoBiz.class).deleteAllUserInfo();
                        if (shopperBean != null) {
                            // Long.valueOf and Integer.valueOf on the parent id and active
                            // flag can throw on malformed text.
                            UserInfo userInfo = new UserInfo(shopperBean.getId(),
                                    shopperBean.getUsername(),
                                    shopperBean.getPassword(),
                                    shopperBean.getNick(),
                                    Long.valueOf(shopperBean.getParentId()),
                                    shopperBean.getAlipayUserId(),
                                    Integer.valueOf(shopperBean.getIsActive()),
                                    shopperBean.getContact_phone());
                            // Only one UserInfo row is written per call, matching the single
                            // shopper in the binding.
                            return IManager.ManagerFactory.getService(UserInfoBiz.class)
                                    .saveUserInfo(userInfo);
                        }
                        return true;
                    }
                });
    }

    /**
     * Replaces the stored cloud login message with one built from the shopper and md5ShoperCode.
     * Unlike updateUserInfo, it converts id and parentId with String.valueOf and passes isActive
     * through without parsing.
     */
    public Observable<Boolean> updateLoginMessage(BindShopperInfo.ShopperBean shopperBean, String md5ShoperCode) {
        return Observable.just(shopperBean)
                .map(new Func1<BindShopperInfo.ShopperBean, Boolean>() {
                    @Override
                    public Boolean call(BindShopperInfo.ShopperBean bean) {
                        // 删除账号信息
                        IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
                        // With a null shopper, the message table has already been cleared and
                        // nothing new is saved, so the result is true.
                        if (bean != null) {
                            CloudLoginMessage message = new CloudLoginMessage(String.valueOf(bean.getId()),
                                    bean.getUsername(),
                                    bean.getNick(),
                                    bean.getPassword(),
                                    String.valueOf(bean.getParentId()),
                                    bean.getAlipayUserId(),
                                    bean.getIsActive(),
                                    bean.getContact_phone(),
                                    md5ShoperCode);
                            // 保存账号信息到本地
                            return IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(message);
                        }
                        return true;
                    }
                });
    }
}
