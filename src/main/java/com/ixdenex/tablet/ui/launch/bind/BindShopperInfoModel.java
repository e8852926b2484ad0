/*
 * Stores the result of the shop binding request in the local database and wraps the related
 * SyncApiService calls. updateDatas chains four replace steps in a fixed order: employees, shop
 * devices, account info, then login message. Each step wraps one database service in a one-shot
 * Observable. Each step first deletes every existing row of its table and then saves the new data,
 * so a null or empty section leaves that table empty. No scheduler is set here, so the work runs
 * wherever the subscriber chooses.
 */
package com.ixdenex.tablet.ui.launch.bind;

import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.BindShopperInfo.EmployeeListBean;
import com.ixdenex.base.bean.BindShopperInfo.MachineListBean;
import com.ixdenex.base.net.ServiceFactory;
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

import rx.Observable;
import rx.functions.Func1;

public class BindShopperInfoModel {

    /**
     * Only sends the invite code, machine serial code, TV count and paper package to the bind
     * endpoint and stores nothing; the BindShopperInfo it returns is the input updateDatas takes.
     */
    public Observable<BindShopperInfo> bindShopperInfo(String inviteCode, String machineSNcode, String tvCounts, String paperPkg) {
        return ServiceFactory.findApiService(SyncApiService.class).bindShopperInfo(inviteCode, machineSNcode, tvCounts, paperPkg);
    }

    /**
     * A null bindShopperInfo is dropped by the filter, so the returned Observable completes
     * without emitting anything. Each later stage ignores the Boolean from the stage before, so a
     * save that returns false does not stop the chain. Only a thrown error stops it, skipping the
     * remaining stages. The emitted value is the result of the login message save.
     */
    public Observable<Boolean> updateDatas(final BindShopperInfo bindShopperInfo, final String shoperCode) {
        return Observable.just(bindShopperInfo)
                .filter(new Func1<BindShopperInfo, Boolean>() {
                    @Override
                    public Boolean call(BindShopperInfo deviceInfoList) {
                        return deviceInfoList != null;
                    }
                })
                .flatMap(new Func1<BindShopperInfo, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(BindShopperInfo bindShopperInfo) {
                        // Employees are replaced first. The later stages read from the captured
                        // bindShopperInfo parameter rather than from the Boolean flowing through
                        // the chain.
                        return updateEmployeeList(bindShopperInfo.getEmployeeList());
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return updateShopperDevice(bindShopperInfo.getMachineList());
                    }
                })
                .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        // Account info and login message are both built from the same shopper
                        // section, so a null shopper clears both tables.
                        return updateUserInfo(bindShopperInfo.getShopper());
                    }
                }).flatMap(new Func1<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Boolean aBoolean) {
                        return updateLoginMessage(bindShopperInfo.getShopper(), shoperCode);
                    }
                });
    }

    /**
     * 保存账号信息
     */
    public Observable<Boolean> updateUserInfo(BindShopperInfo.ShopperBean userInfoBean) {
        // The map body runs only when subscribed, so the delete happens at subscription time, not
        // when this method is called.
        return Observable.just(userInfoBean).map(new Func1<BindShopperInfo.ShopperBean, Boolean>() {
            @Override
            public Boolean call(BindShopperInfo.ShopperBean shopperBean) {
                //清空老数据
                IManager.ManagerFactory.getService(UserInfoBiz.class).deleteAllUserInfo();
                //保存新的
                if (shopperBean != null) {
                    // Long.valueOf and
                    // Integer.valueOf throw if parentId or isActive cannot be parsed, and that
                    // error reaches the subscriber.
                    return IManager.ManagerFactory.getService(UserInfoBiz.class).saveUserInfo(new UserInfo(shopperBean.getId(),
                            shopperBean.getUsername(), shopperBean.getPassword(),
                            shopperBean.getNick(), Long.valueOf(shopperBean.getParentId()),
                            shopperBean.getAlipayUserId(), Integer.valueOf(shopperBean.getIsActive()),
                            shopperBean.getContact_phone()));
                }
                // With no shopper the user table is left empty, and true is still emitted.
                return true;
            }
        });


    }

    /**
     * 保存登录信息
     */
    public Observable<Boolean> updateLoginMessage(BindShopperInfo.ShopperBean shopperBean, final String shopperCode) {
        return Observable.just(shopperBean).map(new Func1<BindShopperInfo.ShopperBean, Boolean>() {
            @Override
            public Boolean call(BindShopperInfo.ShopperBean shopperBean) {
                // Every stored login message is cleared before saving, so messages from an earlier
                // binding do not remain alongside the new one.
                IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).deleteAllCloudLoginMessage();
                if (shopperBean != null) {
                    // Unlike UserInfo, id and parentId are stored here as text and isActive is
                    // passed on unconverted; the shopperCode argument is saved with them.
                    return IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).saveCloudLoginMessage(new CloudLoginMessage(String.valueOf(shopperBean.getId()),
                            shopperBean.getUsername(), shopperBean.getNick(),
                            shopperBean.getPassword(), String.valueOf(shopperBean.getParentId())
                            , shopperBean.getAlipayUserId(), shopperBean.getIsActive(),
                            shopperBean.getContact_phone(), shopperCode));
                }
                return true;
            }
        });
    }


    /**
     * 保存员工信息
     */
    public Observable<Boolean> updateEmployeeList(List<EmployeeListBean> employeeList) {
        return Observable.just(employeeList)
                .map(new Func1<List<BindShopperInfo.EmployeeListBean>, Boolean>() {
                    @Override
                    public Boolean call(List<EmployeeListBean> employeeListBeans) {
                        //清除老数据
                        IManager.ManagerFactory.getService(EmployeeBiz.class).deleteAllEmployee();
                        // A null or empty list leaves the employee table cleared and still emits
                        // true.
                        if (employeeListBeans != null && employeeListBeans.size() > 0) {
                            List<calsavel.bean.Employee> employeeList = new ArrayList<>();
                            for (EmployeeListBean employeeListBean : employeeListBeans) {
                                // If building any Employee throws, the error reaches the
                                // subscriber after the old rows are already deleted, and none of
                                // the new list is saved.
                                employeeList.add(new Employee(Long.valueOf(employeeListBean.getEmployeeId()),
                                        employeeListBean.getJobNum(), employeeListBean.getName(),
                                        employeeListBean.getPassword(), employeeListBean.getPhone(),
                                        employeeListBean.getShopperId(), employeeListBean.getShopperName()));
                            }
                            // All employees are saved in one call, and its result becomes this
                            // stage's value.
                            return IManager.ManagerFactory.getService(EmployeeBiz.class).saveEmployeeList(employeeList);
                        }
                        return true;
                    }
                });
    }


    /**
     * 保存门店设备信息
     */
    public Observable<Boolean> updateShopperDevice(List<BindShopperInfo.MachineListBean> machineList) {
        return Observable.just(machineList)
                .map(new Func1<List<MachineListBean>, Boolean>() {
                    @Override
                    public Boolean call(List<MachineListBean> blueToothDeviceBeans) {
                        //清除老数据
                        IManager.ManagerFactory.getService(ShopDeviceBiz.class).deleteAllShopDevice();
                        // Same pattern as employees: a null or empty machine list leaves the
                        // device table cleared and emits true.
                        if (blueToothDeviceBeans != null && blueToothDeviceBeans.size() > 0) {
                            List<ShopDevice> shopDevices = new ArrayList<>();
                            for (MachineListBean machineList : blueToothDeviceBeans) {
                                // Only id and name are kept for each machine; the type value that
                                // MachinListPop filters on is not stored.
                                shopDevices.add(new ShopDevice(Long.valueOf(machineList.getId()),
                                        machineList.getName()));
                            }
                            return IManager.ManagerFactory.getService(ShopDeviceBiz.class).saveAllShopDevice(shopDevices);
                        }
                        return true;
                    }
                });
    }

    /**
     * Fetches shop details for the given shop and device id; the result goes to the caller and is
     * not stored here.
     */
    public Observable<ShopperDetail> syncShopperDetail(String shopperId, String equipmentUniqueId) {
        return ServiceFactory.findApiService(SyncApiService.class).getShopperDetail(shopperId, equipmentUniqueId);
    }

    /**
     * Fetches machine details for the given machine and device id; like syncShopperDetail, nothing
     * is saved here.
     */
    public Observable<MachineDetail> syncMachineDetail(String machineId, String equipmentUniqueId) {
        return ServiceFactory.findApiService(SyncApiService.class).getMachineDetail(machineId, equipmentUniqueId);
    }
}
