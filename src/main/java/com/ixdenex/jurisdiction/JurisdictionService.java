/*
 * Manages role-based access for the app's screens and controls. It seeds a fixed local catalogue
 * of menu and control rows, pulls each role's granted permissions and role membership from a
 * server, and reduces them to an in-memory map for the logged-in employee that every
 * checkPermission overload consults. The singleton's constructor queues the catalogue seeding,
 * which ends with initUserPermission building that map; sync, editRole and editPermission each
 * rewrite the stored tables and then rebuild it. When a sync leaves the map empty,
 * createDefaultRole, createDefaultPermissionBean and a second sync run as a chain that uploads a
 * default role holding the current employee. The get* accessors run synchronously with a null
 * listener; otherwise they queue themselves and return null.
 */
package com.ixdenex.jurisdiction;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixdenex.base.action.OrderThreadPoolRunnable;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.LocalPermissionBeanBiz;
import com.ixdenex.base.storage.bizdao.PermissionBeanBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;
import com.ixdenex.jurisdiction.api.JurisdictionSyncApiService;
import com.ixdenex.jurisdiction.api.JurisdictionUploadApiService;
import com.ixdenex.jurisdiction.api.request.CommonResult;
import com.ixdenex.jurisdiction.api.request.SyncRequestModel;
import com.ixdenex.jurisdiction.api.request.UploadRequestModel;
import com.ixdenex.jurisdiction.api.response.SyncResponseModel;
import com.ixdenex.jurisdiction.api.response.UploadResponseModel;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.Employee;
import calsavel.bean.LocalPermissionBean;
import calsavel.bean.PermissionBean;
import calsavel.bean.RoleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton that holds the current employee's permission map. All persistence goes through
 * IManager.ManagerFactory services, and all network calls go through addSubscription. Background
 * work is queued with addQueue, which is inherited from the superclass chain rather than defined
 * here.
 */
public class JurisdictionService extends RxActionService {

    /**
     * The last invokeSource passed to sync. createDefaultRole and createDefaultPermissionBean
     * reuse it, so the chained uploads and the follow-up sync carry the same source as the sync
     * that started them.
     */
    private String invokeSource;

    /**
     * Callback that callers pass to the listener-taking checkPermission overloads; when access is
     * denied it runs in place of the default toast.
     */
    public interface IJurisdictionListener {
        void onClick();
    }

    /**
     * Keys are routers (class simple names, or names such as checkVersion) or a menu name joined
     * with a control name; values are the matching catalogue rows, but the checks only test
     * whether a key is present. The field is always replaced by a new map rather than mutated, and
     * it is volatile, so a check on another thread sees either the whole old map or the whole new
     * one.
     */
    private volatile HashMap<String, LocalPermissionBean> localPermissionBeanHashMap = new HashMap<>();
    /**
     * Default role built by createDefaultRole. It stays non-null after a successful upload, which
     * stops the empty-map chain from creating it again. It is reset to null when either upload in
     * the chain fails, so the next sync retries.
     */
    private RoleBean defaultRole;
    /**
     * Employee that initUserPermission matched to the first stored cloud login message.
     * createDefaultRole needs it and skips the default role while it is null. It keeps its old
     * value when a later lookup finds no employee.
     */
    private Employee employee;

    /**
     * Runs once, through the holder, and only queues init. Until that queued task finishes, the
     * map is the empty initial one, so every check denies unless the config bypass applies.
     */
    private JurisdictionService() {
        init();
    }

    /**
     * Lazy-holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization guarantees that happens once even with concurrent callers.
     */
    private static class JurisdictionServiceHolder {
        public static JurisdictionService jurisdictionService = new JurisdictionService();

    }

    public static JurisdictionService getInstance() {
        return JurisdictionServiceHolder.jurisdictionService;
    }


    /**
     * Gate for a whole activity, keyed by its class simple name. A denied activity is finished and
     * a toast is shown, so the caller should stop its own setup when false comes back. Example: an
     * activity whose simple name is QueueActivity passes only if a granted catalogue row has the
     * router QueueActivity.
     */
    public boolean checkPermission(final Activity activity) {
        // With no config loaded, nothing is enforced and every check passes.
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        // A config key of "1" also disables enforcement; initUserPermission leaves the map empty
        // in the same case.
        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }
        // getSimpleName drops the package, so two classes with the same simple name share one
        // permission.
        String name = activity.getClass().getSimpleName();

        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(name) == null) {
            // finish runs before the toast; the toast is shown independently of the activity, so
            // the message still appears after the activity closes.
            activity.finish();
            ToastUtil.showShort("抱歉，您暂无此功能操作权限");
            return false;
        }

        return true;
    }

    /**
     * Support-library fragment variant. On denial the fragment is removed through a committed
     * transaction when it has a fragment manager. A fragment without one is left in place but
     * still gets the toast and a false result.
     */
    public boolean checkPermission(final Fragment fragment) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }

        String name = fragment.getClass().getSimpleName();

        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(name) == null) {
            if (fragment.getFragmentManager() != null) {
                // commit schedules the removal rather than performing it immediately, so the
                // fragment's code keeps running until the caller acts on the false result.
                fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
            }
            ToastUtil.showShort("抱歉，您暂无此功能操作权限");
            return false;
        }

        return true;
    }

    /**
     * Same rule for the framework android.app.Fragment, which is a separate type from the support
     * Fragment and so needs its own overload.
     */
    public boolean checkPermission(final android.app.Fragment fragment) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }

        String name = fragment.getClass().getSimpleName();

        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(name) == null) {
            if (fragment.getFragmentManager() != null) {
                fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
            }
            ToastUtil.showShort("抱歉，您暂无此功能操作权限");
            return false;
        }

        return true;
    }


    /**
     * Dialog variant: a denied dialog is dismissed. Example: ShiftingDutyDialog is a seeded router
     * this check can match by simple name.
     */
    public boolean checkPermission(final Dialog dialog) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }
        String name = dialog.getClass().getSimpleName();

        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(name) == null) {
            dialog.dismiss();
            ToastUtil.showShort("抱歉，您暂无此功能操作权限");
            return false;
        }

        return true;
    }

    /**
     * Checks a named action inside a class. The key is the class simple name, an underscore and
     * the given name: a class named TakeOrderDialog with name retireOrder looks up
     * TakeOrderDialog_retireOrder, which is a seeded router. Nothing is closed on denial; only the
     * toast is shown.
     */
    public boolean checkPermission(Class _class, String name) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }

        String permissionName = _class.getSimpleName();

        // Only the composite key is tested, so a grant for the class's own screen does not grant
        // its named actions.
        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(permissionName + "_" + name) == null) {
            ToastUtil.showShort("抱歉，您暂无此功能操作权限");
            return false;
        }

        return true;
    }

    /**
     * Checks a raw key: either a router such as checkVersion, or a menu name joined to a control
     * name for catalogue rows without a router. When isToast is false a denial is silent. When it
     * is true, a non-null listener replaces the default toast.
     */
    public boolean checkPermission(String permission, boolean isToast, final IJurisdictionListener toastListener) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }
        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(permission) == null) {
            if (isToast) {
                if (toastListener != null) {
                    toastListener.onClick();
                } else {
                    ToastUtil.showShort("抱歉，您暂无此功能操作权限");
                }
            }

            return false;
        }

        return true;
    }


    /**
     * Listener-free form of the raw-key check: a denial shows the default toast when isToast is
     * true and nothing otherwise.
     */
    public boolean checkPermission(String permission, boolean isToast) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }
        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(permission) == null) {
            if (isToast) {
                ToastUtil.showShort("抱歉，您暂无此功能操作权限");
            }

            return false;
        }

        return true;
    }


    /**
     * View gate for a single control. On denial, the view's click listener is replaced so that
     * taps report the denial instead of acting, and input widgets are disabled. The return value
     * still tells the caller whether to wire up the real behaviour; setting another click listener
     * after a false result would replace the blocking one.
     */
    public boolean checkPermission(final View view, String permission, final IJurisdictionListener toastListener) {
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }
        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(permission) == null) {
            // A null view skips the rewiring but still returns false.
            if (view != null) {
                // This overwrites any click listener already set, because a view holds a single
                // OnClickListener.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toastListener != null) {
                            toastListener.onClick();
                        } else {
                            ToastUtil.showShort("抱歉，您暂无此功能操作权限");
                        }
                    }
                });

                // EditText is also made non-editable: TYPE_NULL stops keyboard input, and
                // setMaxEms(0) caps its width in ems at zero.
                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setEnabled(false);
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setMaxEms(0);
                }

                // CheckBox and RadioButton are disabled so their checked state cannot be toggled.
                // Other view types stay enabled, and a tap on them runs the replacement listener.
                if (view instanceof CheckBox) {
                    view.setEnabled(false);
                }

                if (view instanceof RadioButton) {
                    view.setEnabled(false);
                }

            }
            return false;
        }

        return true;
    }


    /**
     * 查询此按钮是否有权限操作
     */
    public boolean checkPermission(final View view, String permission) {
        // Default-toast form of the view gate above; denial handling matches it apart from always
        // using the fixed toast.
        if (DBAppication.baseApp.getConfigXml() == null) {
            return true;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            return true;
        }
        if (localPermissionBeanHashMap != null && localPermissionBeanHashMap.get(permission) == null) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.showShort("抱歉，您暂无此功能操作权限");
                    }
                });

                if (view instanceof EditText) {
                    EditText editText = (EditText) view;
                    editText.setEnabled(false);
                    editText.setInputType(InputType.TYPE_NULL);
                    editText.setMaxEms(0);
                }

                if (view instanceof CheckBox) {
                    view.setEnabled(false);
                }

                if (view instanceof RadioButton) {
                    view.setEnabled(false);
                }

            }
            return false;
        }

        return true;
    }


    /**
     * Builds one catalogue row. The arguments come in the order menu name, menu code, control
     * name, control code, router, while the setters run in a different order. A null router makes
     * initUserPermission key the row by its names instead.
     */
    private LocalPermissionBean createLocalPermission(String menuName, String menuCode, String controlName, String controlCode, String router) {
        LocalPermissionBean localPermissionBean = new LocalPermissionBean();
        localPermissionBean.setMenuName(menuName);
        localPermissionBean.setControlName(controlName);
        localPermissionBean.setControlCode(controlCode);
        localPermissionBean.setRouter(router);
        localPermissionBean.setMenuCode(menuCode);

        return localPermissionBean;
    }

    /**
     * Returns true when the server list already holds the menu-level row (empty control name) for
     * this post and menu, which is the row sync would otherwise synthesize. Each call scans the
     * whole list.
     */
    private boolean hasMenuRow(List<SyncResponseModel.PermissionBean> permissions, String postName, String menuName) {
        for (SyncResponseModel.PermissionBean p : permissions) {
            if (TextUtils.isEmpty(p.getControlName()) && TextUtils.equals(p.getPostName(), postName) && TextUtils.equals(p.getMenuName(), menuName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queued once from the constructor. It seeds the LocalPermissionBean catalogue when needed,
     * then builds the map from whatever roles and permissions are already stored, so checks work
     * before any sync.
     */
    private void init() {
        addQueue(new OrderThreadPoolRunnable(null) {
            @Override
            public void run() {
                // The catalogue is rebuilt from scratch when the table is missing or its row count
                // is not 160. Calling deleteAll first means existing rows are never merged with
                // the new list.
                List<LocalPermissionBean> localPermissionBeans = IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).findLocalAllPermissionBeans();
                if (localPermissionBeans == null || localPermissionBeans.size() != 160) {
                    IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).deleteAll();
                    //本地权限列表;menuName,menuCode,controlName,controlCode,router

                    List<LocalPermissionBean> localPermissionBeanList = new ArrayList<>();

                    //点餐
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "", "", ""));
                    // Each menu starts with a header row whose control fields are empty, followed
                    // by controls whose codes are the menu code plus an index. This view control
                    // carries a router, so the screen-level checks can find it by class simple
                    // name.
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u67e5\u770b", "1000_1", "DishFragment"));
                    // Controls with a null router are looked up by menu name concatenated with
                    // control name, which is the key form the string and view overloads must pass.
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u724c\u53f7", "1000_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u6682\u5b58", "1000_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u4e0b\u5355", "1000_4", null));
                    // A router of the form Class_name is matched by checkPermission(Class,
                    // String), which joins the simple name and the name with an underscore.
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u9000\u5355", "1000_5", "TakeOrderDialog_retireOrder"));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u652f\u4ed8", "1000_6", "DishPayFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u4e0d\u63a8\u540e\u53a8", "1000_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u5c5e\u6027", "1000_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u5220\u9664", "1000_9", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u6253\u6298", "1000_10", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u4e34\u65f6\u6539\u4ef7", "1000_11", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u6253\u5305", "1000_12", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u7b49\u53eb", "1000_13", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u5907\u6ce8", "1000_14", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u4f1a\u5458", "1000_15", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u9884\u7ed3\u5355", "1000_16", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u9000\u83dc", "1000_17", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u8f6c\u83dc", "1000_18", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u7ed1\u5b9a\u684c\u53f0", "1000_19", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u5220\u9664\u6682\u5b58\u5355", "1000_20", "TakeOrderDialog_deleteStore"));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u6298\u6263", "1000_21", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u62b9\u96f6", "1000_22", null));
                    localPermissionBeanList.add(createLocalPermission("\u70b9\u9910", "1000", "\u8d26\u52a1\u8c03\u6574", "1000_23", null));

                    //桌台
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u67e5\u770b", "1001_1", "DiningAreaFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u5f00\u53f0", "1001_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u79fb\u53f0", "1001_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u5408\u53f0", "1001_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u4fee\u6539\u4eba\u6570", "1001_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u6253\u5370", "1001_6", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u6e05\u53f0", "1001_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u50ac\u83dc", "1001_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u8d77\u83dc", "1001_9", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u9000\u5355", "1001_10", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u590d\u5236\u684c\u53f0", "1001_11", null));
                    localPermissionBeanList.add(createLocalPermission("\u684c\u53f0", "1001", "\u684c\u53f0\u89e3\u9501", "1001_12", null));

                    //口碑订单
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u67e5\u770b", "1002_1", "KoubeiOrderFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u63a5\u5355", "1002_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u62d2\u5355", "1002_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u6253\u5370\u5c0f\u7968", "1002_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u9000\u6b3e", "1002_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u63a8\u540e\u53a8", "1002_6", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u6838\u9500", "1002_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u540c\u610f\u9000\u6b3e", "1002_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u62d2\u7edd\u9000\u6b3e", "1002_9", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u5df2\u5907\u9910", "1002_10", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u843d\u684c", "1002_11", null));
                    localPermissionBeanList.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u81ea\u52a8\u63a5\u5355\u4fee\u6539", "1002_12", null));

                    //扫码点餐
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u67e5\u770b", "1003_1", "OnlineOrderFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u63a5\u5355", "1003_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u62d2\u5355", "1003_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u9000\u6b3e", "1003_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u63a8\u540e\u53a8", "1003_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u540c\u610f\u9000\u6b3e", "1003_6", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u62d2\u7edd\u9000\u6b3e", "1003_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u81ea\u52a8\u63a5\u5355\u4fee\u6539", "1003_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u9000\u83dc", "1003_9", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u7ed3\u8d26", "1003_10", null));
                    localPermissionBeanList.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u8425\u4e1a\u72b6\u6001\u4fee\u6539", "1003_11", null));

                    //外卖
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u67e5\u770b", "1004_1", "TakeoutFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u63a5\u5355", "1004_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u62d2\u5355", "1004_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u9000\u6b3e", "1004_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u63a8\u540e\u53a8", "1004_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u540c\u610f\u9000\u6b3e", "1004_6", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u62d2\u7edd\u9000\u6b3e", "1004_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u81ea\u52a8\u63a5\u5355\u4fee\u6539", "1004_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u5916\u5356", "1004", "\u786e\u8ba4\u9001\u8fbe", "1004_9", null));

                    //会员
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u67e5\u770b", "1005_1", "MemberFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u4f1a\u5458\u67e5\u8be2", "1005_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u4f1a\u5458\u5145\u503c", "1005_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u624b\u673a\u53f7\u67e5\u8be2", "1005_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u4f1a\u5458\u6ce8\u518c", "1005_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u5145\u503c\u8bb0\u5f55\u67e5\u770b", "1005_6", "MemberRecordFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u4f1a\u5458\u6ce8\u9500", "1005_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u9000\u4f59\u989d", "1005_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u7ed1\u5b9a\u7269\u7406\u5361", "1005_9", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u4fee\u6539\u6298\u6263\u503c", "1005_10", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u8bbe\u7f6e\u65b0\u4f1a\u5458\u6298\u6263", "1005_11", null));
                    localPermissionBeanList.add(createLocalPermission("\u4f1a\u5458", "1005", "\u8d60\u9001\u5145\u503c\u91d1\u989d\u6743\u9650", "1005_12", null));

                    //交接班
                    localPermissionBeanList.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "", "", ""));
                    // Routers can name dialogs, activities or fragments; each kind is checked by
                    // the matching overload through the class simple name.
                    localPermissionBeanList.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u67e5\u770b", "1006_1", "ShiftingDutyDialog"));
                    localPermissionBeanList.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u6253\u5370", "1006_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u67e5\u770b\u4ea4\u63a5\u73ed\u8bb0\u5f55", "1006_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u4fee\u6539\u5907\u7528\u91d1", "1006_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u662f\u5426\u5141\u8bb8\u53cd\u7ed3\u4ed6\u4eba\u8ba2\u5355\u548c\u5df2\u4ea4\u73ed\u8ba2\u5355", "1006_5", null));

                    //预订
                    localPermissionBeanList.add(createLocalPermission("\u9884\u8ba2", "1007", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u9884\u8ba2", "1007", "\u67e5\u770b", "1007_1", "ReserveFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u9884\u8ba2", "1007", "\u65b0\u589e\u9884\u8ba2", "1007_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u9884\u8ba2", "1007", "\u62d2\u5355", "1007_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u9884\u8ba2", "1007", "\u63a5\u5355", "1007_4", null));

                    //排队
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u67e5\u770b", "1008_1", "QueueActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u53d6\u53f7", "1008_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u67e5\u8be2", "1008_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u6253\u5370", "1008_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u53eb\u53f7", "1008_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u5165\u5ea7", "1008_6", null));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u8fc7\u53f7", "1008_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u6392\u961f", "1008", "\u64a4\u9500", "1008_8", null));

                    //订单
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u67e5\u770b", "1009_1", "OrderFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u50ac\u83dc", "1009_2", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u53a8\u623f\u91cd\u63a8", "1009_3", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u5bf9\u8d26\u5355", "1009_4", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u9000\u6b3e", "1009_5", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u53cd\u7ed3\u8d26", "1009_6", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u66f4\u65b0\u5f02\u5e38\u8ba2\u5355", "1009_7", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u4e00\u952e\u4e0a\u4f20", "1009_8", null));
                    localPermissionBeanList.add(createLocalPermission("\u8ba2\u5355", "1009", "\u7535\u5b50\u53d1\u7968\u5f00\u5177", "1009_9", null));

                    //报表
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u67e5\u770b", "1010_1", "ReportCheckActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u6536\u94f6\u6c47\u603b", "1010_2", "CollectActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u9500\u91cf\u6392\u884c", "1010_3", "ItemStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5206\u7c7b\u7edf\u8ba1", "1010_4", "CategoryActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u65f6\u6bb5\u7edf\u8ba1", "1010_5", "TimeStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5916\u5356\u7edf\u8ba1", "1010_6", "TakeOutStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5c5e\u6027\u7edf\u8ba1", "1010_7", "PropStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u8d60\u83dc\u7edf\u8ba1", "1010_8", "GiveItemActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u9000\u83dc\u660e\u7ec6", "1010_9", "BackFoodRecordActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u9000\u5355\u660e\u7ec6", "1010_10", "BackOrderRecordActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u6cbd\u6e05\u62a5\u8868", "1010_11", "EstimateStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u9501\u83dc\u7edf\u8ba1", "1010_12", "LatchStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u6302\u8d26\u7edf\u8ba1", "1010_13", "CreditStatisticsFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5427\u53f0\u8fdb\u9500\u5b58\u62a5\u8868", "1010_14", "InventoryStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5165\u5e93\u76d8\u70b9\u7edf\u8ba1", "1010_15", "InboundStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u4e34\u65f6\u83dc\u7edf\u8ba1", "1010_16", "TemporaryActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5546\u54c1\u89c4\u683c\u62a5\u8868", "1010_17", "SpecificationStatisticsActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u53e3\u7891\u5238\u6838\u9500\u8bb0\u5f55", "1010_18", "KoubeiVerifyRecordActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u62a5\u8868", "1010", "\u5f00\u7968\u8bb0\u5f55", "1010_19", "ElectronicVerifyRecordActivity"));

                    //进销存
                    localPermissionBeanList.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "", "", ""));
                    localPermissionBeanList.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u67e5\u770b", "1011_1", "StockCheckActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u5165\u5e93", "1011_2", "StockFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u76d8\u70b9", "1011_3", "CheckFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u67e5\u770b\u5b9e\u65f6\u5e93\u5b58", "1011_4", "RealTimeFragment"));

                    //设置
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "", "", ""));
                    // Two rows share control code 1012_1 but have different routers. When
                    // initUserPermission's lookup by menu and control name returns both rows, a
                    // single grant of that control puts both routers in the map.
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u67e5\u770b", "1012_1", "EmployeeSettingActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u67e5\u770b", "1012_1", "SettingPageActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u652f\u4ed8\u5b9d\u8bbe\u7f6e", "1012_2", "AlipaySettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u5916\u5356\u8bbe\u7f6e", "1012_3", "TakeOutSettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u53e3\u7891\u70b9\u9910\u8bbe\u7f6e", "1012_4", "KebeiSettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u626b\u7801\u70b9\u9910\u8bbe\u7f6e", "1012_5", "ScanCodeOrderSettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u5546\u54c1\u7ba1\u7406", "1012_6", "GoodsManagerFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u684c\u53f0\u7ba1\u7406", "1012_7", "TableManageFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u53e3\u7891\u5e94\u7528\u8ba2\u8d2d", "1012_8", "KouBeiAppBuyFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u6a21\u5757\u914d\u7f6e", "1012_9", "ModuleSettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u529f\u80fd\u8bbe\u7f6e", "1012_10", "FunctionSettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u652f\u4ed8\u65b9\u5f0f\u8bbe\u7f6e", "1012_11", "PayModelNewSettingFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u6302\u8d26\u7ba1\u7406", "1012_12", "CreditManageFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u6253\u5370\u4e0e\u5916\u8bbe", "1012_13", "PrintPerpheralsFragment"));
                    localPermissionBeanList.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u6743\u9650\u7ba1\u7406", "1012_14", "PermissionManageFragment"));

                    //其他操作
                    localPermissionBeanList.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "", "", null));
                    // Routers in this menu, such as openCashDanwerEvent, are not screen classes
                    // and are matched through the string overloads. This menu's header row has a
                    // null router, so initUserPermission keys it by its menu name.
                    localPermissionBeanList.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u5f00\u94b1\u7bb1", "1013_1", "openCashDanwerEvent"));
                    localPermissionBeanList.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u6570\u636e\u540c\u6b65", "1013_2", "DataSyncActivity"));
                    localPermissionBeanList.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u7535\u5b50\u9000\u6b3e", "1013_3", "RefundActivity"));

                    //升级
                    localPermissionBeanList.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u7248\u672c\u66f4\u65b0", "1013_4", "checkVersion"));

                    // The whole new list is saved in one saveInTx call after the delete.
                    IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).saveInTx(localPermissionBeanList);
                }


                // Runs whether or not the catalogue was reseeded, so the map reflects stored data
                // as soon as init finishes.
                initUserPermission();
            }
        });
    }

    /**
     * Pulls this shop's permissions and roles from the server and replaces the PermissionBean and
     * RoleBean tables with them, rebuilding the map after each replacement. If the map is still
     * empty afterwards, it starts the default-role chain, which ends in another sync; otherwise it
     * reports success. The shop id, store id and invokeSource must be numeric strings, because
     * Long.parseLong throws on anything else before any request is made.
     */
    public void sync(final IActionResultListener<IActionResultListener.ActionResult> actionResultListener, String invokeSource) {
        this.invokeSource = invokeSource;
        final SyncRequestModel syncRequestModel = new SyncRequestModel();
        syncRequestModel.shopId = Long.parseLong(DBAppication.baseApp.getShopperDetail().getShop_id());
        syncRequestModel.storeId = Long.parseLong(DBAppication.baseApp.getShopperDetail().getShopper_id());
        syncRequestModel.invokeSource = Long.parseLong(invokeSource);
        // The sync endpoint takes storeId first, then shopId, then invokeSource.
        addSubscription(ServiceFactory.findApiService(JurisdictionSyncApiService.class).sync(syncRequestModel.storeId, syncRequestModel.shopId, syncRequestModel.invokeSource),
                new RxSubscriber<CommonResult<SyncResponseModel>>() {
                    @Override
                    protected void onSuccess(CommonResult<SyncResponseModel> t) {
                        if (t.getData() != null) {
                            // A null or empty permission list is handled by the else branch, not
                            // reported as an error.
                            if (t.getData().getPermission() != null && t.getData().getPermission().size() > 0) {
                                List<PermissionBean> permissionBeans = new ArrayList<>();
                                // Comma-terminated record of the post-name-plus-menu-name pairs
                                // that already received a synthesized header. Example: post A and
                                // menu B append "AB,". It stops a second header from being added
                                // for the same pair.
                                String temp = "";
                                // Every server row is copied field by field; the synthesizing
                                // below only adds rows and never drops one.
                                for (SyncResponseModel.PermissionBean permissionBean : t.getData().getPermission()) {
                                    PermissionBean permissionBean1 = new PermissionBean();
                                    permissionBean1.setAttribute(permissionBean.getAttribute());
                                    permissionBean1.setControl_id(permissionBean.getControl_id());
                                    permissionBean1.setControlCode(permissionBean.getControlCode());
                                    permissionBean1.setControlName(permissionBean.getControlName());
                                    permissionBean1.setGuCode(permissionBean.getGuCode());
                                    permissionBean1.setIsLeaf(permissionBean.getIsLeaf());
                                    permissionBean1.setIsRoot(permissionBean.getIsRoot());
                                    permissionBean1.setMenuCode(permissionBean.getMenuCode());
                                    permissionBean1.setMenuLevel(permissionBean.getMenuLevel());
                                    permissionBean1.setMenuId(permissionBean.getMenuId());
                                    permissionBean1.setMenuName(permissionBean.getMenuName());
                                    permissionBean1.setOld_menu_id(permissionBean.getOld_menu_id());
                                    permissionBean1.setOld_role_id(permissionBean.getOld_role_id());
                                    permissionBean1.setParentGuCode(permissionBean.getParentGuCode());
                                    permissionBean1.setParentId(permissionBean.getParentId());
                                    permissionBean1.setPosition(permissionBean.getPosition());
                                    permissionBean1.setPostId(permissionBean.getPostId());
                                    permissionBean1.setPostName(permissionBean.getPostName());
                                    permissionBean1.setSort(permissionBean.getSort());
                                    permissionBean1.setUrl(permissionBean.getUrl());
                                    permissionBeans.add(permissionBean1);
                                    // Only control rows can trigger a synthesized header, because
                                    // a menu row is its own header.
                                    if (!TextUtils.isEmpty(permissionBean.getControlName())) {
                                        // Skip pairs that already received a synthesized header in
                                        // this loop.
                                        if (temp.contains(permissionBean.getPostName() + permissionBean.getMenuName() + ",")) {
                                            continue;
                                        }

                                        // When the server already sent the header for this post
                                        // and menu, nothing is added.
                                        if (hasMenuRow(t.getData().getPermission(), permissionBean.getPostName(), permissionBean.getMenuName())) {
                                            //已存在不再添加
                                            continue;
                                        }
                                        // The header is copied from the first local catalogue row
                                        // for this menu with an empty control name. A menu missing
                                        // from the catalogue gets no header and is not recorded in
                                        // temp, so later rows of that menu repeat the lookup.
                                        List<LocalPermissionBean> localPermissionBeans = IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).findLocalPermissionBeansByMenuName(permissionBean.getMenuName(), "");
                                        if (localPermissionBeans != null && localPermissionBeans.size() > 0) {
                                            RoleBean roleBean = new RoleBean();
                                            roleBean.setName(permissionBean.getPostName());
                                            // This throwaway RoleBean only supplies the post name
                                            // that local2PermissionBean writes into postName.
                                            PermissionBean permissionBean2 = local2PermissionBean(localPermissionBeans.get(0), roleBean);
                                            temp += permissionBean.getPostName() + permissionBean.getMenuName() + ",";
                                            permissionBeans.add(permissionBean2);
                                        }
                                    }
                                }
                                // The stored permissions are cleared and detached, then replaced
                                // by this response's rows.
                                IManager.ManagerFactory.getService(PermissionBeanBiz.class).deleteAll();
                                IManager.ManagerFactory.getService(PermissionBeanBiz.class).detachAll();
                                // Saved before the user loop below, because each role reads its
                                // old_role_id from these fresh rows.
                                IManager.ManagerFactory.getService(PermissionBeanBiz.class).saveInTx(permissionBeans);
                                // Rebuilt here because the user section may be absent, and in that
                                // case no later rebuild happens.
                                initUserPermission();

                            } else {
                                // An empty permission list clears the map directly rather than
                                // through initUserPermission, so the empty-map check below starts
                                // the default-role chain.
                                localPermissionBeanHashMap = new HashMap<>();
                                IManager.ManagerFactory.getService(PermissionBeanBiz.class).deleteAll();
                                IManager.ManagerFactory.getService(PermissionBeanBiz.class).detachAll();
                            }

                            // Roles are replaced only when the response lists users; an empty or
                            // missing list keeps the stored roles.
                            if (t.getData().getUser() != null && t.getData().getUser().size() > 0) {
                                List<RoleBean> roleBeans = new ArrayList<>();
                                for (SyncResponseModel.UserBean userBean : t.getData().getUser()) {
                                    RoleBean roleBean = new RoleBean();
                                    // The user id becomes the role's id field, which
                                    // getRoleEmployee later splits as a comma-separated list of
                                    // employee ids.
                                    roleBean.setId(userBean.getId());
                                    roleBean.setName(userBean.getName());
                                    roleBean.setOperate_code(userBean.getOperate_code());
                                    // Takes old_role_id from the first permission row stored for
                                    // this post name; a role with no permission rows keeps its
                                    // default roleId.
                                    List<PermissionBean> permissionBeans = IManager.ManagerFactory.getService(PermissionBeanBiz.class).findPermissionBeansByPostName(userBean.getName());
                                    if (permissionBeans != null && permissionBeans.size() > 0) {
                                        roleBean.setRoleId(permissionBeans.get(0).getOld_role_id());
                                    }

                                    roleBeans.add(roleBean);
                                }

                                IManager.ManagerFactory.getService(RoleBeanBiz.class).deleteAll();
                                IManager.ManagerFactory.getService(RoleBeanBiz.class).detachAll();
                                IManager.ManagerFactory.getService(RoleBeanBiz.class).saveInTx(roleBeans);
                                // Second rebuild, now that the stored roles link the current
                                // employee to post names.
                                initUserPermission();

                            }
                        } else {
                            // A response with no data wipes both tables and empties the map, which
                            // leads straight into the default-role chain below.
                            IManager.ManagerFactory.getService(RoleBeanBiz.class).deleteAll();
                            IManager.ManagerFactory.getService(RoleBeanBiz.class).detachAll();
                            IManager.ManagerFactory.getService(PermissionBeanBiz.class).deleteAll();
                            IManager.ManagerFactory.getService(PermissionBeanBiz.class).detachAll();
                            localPermissionBeanHashMap = new HashMap<>();
                        }

                        // Example: if the logged-in employee has no grants, the map ends up empty
                        // and createDefaultRole uploads the default role; otherwise success is
                        // reported now. The map is also empty whenever the config bypass applies,
                        // because initUserPermission leaves it empty in that case.
                        if (localPermissionBeanHashMap.size() == 0) {
                            createDefaultRole(actionResultListener);
                        } else {
                            IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
                            actionResult.setSuccess(true);
                            callListener(actionResultListener, actionResult);
                        }

                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
                        actionResult.setDesc(errMsg);
                        actionResult.setSuccess(false);
                        callListener(actionResultListener, actionResult);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Rebuilds the map for the employee of the first stored cloud login message. It gathers the
     * permissions of every role whose id list contains that employee, resolves each permission to
     * catalogue rows by menu and control name, and keys each row by its router or by its names.
     * Every early return still replaces the map with an empty one.
     */
    public void initUserPermission() {
        // The new map is filled locally and published only by assignment, so concurrent checks
        // never see a half-filled map.
        HashMap<String, LocalPermissionBean> map = new HashMap<>();
        if (DBAppication.baseApp.getConfigXml() == null) {
            localPermissionBeanHashMap = map;
            return;
        }

        if (DBAppication.baseApp.getConfigXml().getKey().equals("1")) {
            localPermissionBeanHashMap = map;
            return;
        }

        // Without a login message no employee is known and the map stays empty, so every key is
        // denied unless the config bypass applies.
        CloudLoginMessage cloudLoginMessages = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if (cloudLoginMessages == null) {
            localPermissionBeanHashMap = map;
            return;
        }
        // The first employee found for the login message's employee id is used; if none is found,
        // the map ends up empty.
        List<Employee> employees = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeesById(cloudLoginMessages.getEmployeeId());
        if (employees != null && employees.size() > 0) {
            employee = employees.get(0);
            // The employee id is passed as a string because roles store their members as
            // comma-separated id text.
            List<RoleBean> roleBeans = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRolesContentEmploeeId(employee.getId() + "");

            List<PermissionBean> permissionBeans = new ArrayList<>();
            // An employee in several roles gets the union of their permissions; a row reached
            // twice just overwrites the same key.
            for (RoleBean roleBean : roleBeans) {
                permissionBeans.addAll(IManager.ManagerFactory.getService(PermissionBeanBiz.class).findPermissionBeansByPostName(roleBean.getName()));
            }

            for (PermissionBean permissionBean : permissionBeans) {
                // A server row whose menu and control names match no catalogue row adds no key.
                List<LocalPermissionBean> localPermissionBeanList = IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).findLocalPermissionBeansByMenuName(permissionBean.getMenuName(), permissionBean.getControlName());
                for (LocalPermissionBean localPermissionBean : localPermissionBeanList) {
                    // Rows with a router are keyed by it. Rows without one are keyed by menu name
                    // plus control name, or by the menu name alone when the control name is empty;
                    // for example, menu M with control C gives key MC.
                    if (localPermissionBean.getRouter() != null) {
                        map.put(localPermissionBean.getRouter(), localPermissionBean);
                    } else {
                        map.put(localPermissionBean.getControlName().length() > 0 ? localPermissionBean.getMenuName() + localPermissionBean.getControlName() : localPermissionBean.getMenuName(), localPermissionBean);
                    }
                }
            }
        }
        localPermissionBeanHashMap = map;
    }

    /**
     * 创建默认的普通员工角色并加入当前员工
     */
    private void createDefaultRole(final IActionResultListener<IActionResultListener.ActionResult> actionResultListener) {
        // Builds the default role only the first time an empty map is seen with a known employee;
        // in every other case it reports success without any upload.
        if (defaultRole == null && employee != null) {
            // Reuses a stored role with the fixed default name and keeps its current members; if
            // there is none, a new role starts with an empty member list.
            List<RoleBean> roleBeans = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByName("普通员工");
            if (roleBeans == null || roleBeans.size() == 0) {
                defaultRole = new RoleBean();
                defaultRole.setName("普通员工");
                defaultRole.employees = new ArrayList<>();
            } else {
                defaultRole = roleBeans.get(0);
                defaultRole.employees = getRoleEmployee(defaultRole);

            }

            // The current employee is appended to the member list that editRole compares and
            // uploads.
            defaultRole.employees.add(employee);
            editRole(defaultRole, invokeSource, new IActionResultListener<IActionResultListener.ActionResult<RoleBean>>() {
                @Override
                public void onMainThread(IActionResultListener.ActionResult<RoleBean> roleBeanActionResult) {
                    // A failed role upload clears defaultRole so a later sync can try again, and
                    // the failure goes straight to the sync caller.
                    if (!roleBeanActionResult.isSuccess()) {
                        defaultRole = null;
                        callListener(actionResultListener, roleBeanActionResult);
                        return;
                    }
                    // Success continues the chain by uploading the default grant set for the role.
                    JurisdictionService.getInstance().createDefaultPermissionBean(defaultRole, actionResultListener);

                }

                @Override
                public boolean isNotNeedOtherThread() {
                    return true;
                }

                @Override
                public void onOtherThread(IActionResultListener.ActionResult<RoleBean> roleBeanActionResult) {

                }
            });
        } else {
            IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
            actionResult.setSuccess(true);
            callListener(actionResultListener, actionResult);
        }

    }


    /**
     * 为角色上传默认权限，成功后重新同步
     *
     * @param roleBean
     */
    protected void createDefaultPermissionBean(final RoleBean roleBean, final IActionResultListener<IActionResultListener.ActionResult> actionResultListener) {
        // Builds the default grant set, a subset of the seeded catalogue. It leaves out menu code
        // 1005 and some controls of other menus, such as 1000_23, 1001_12, 1009_5 and 1009_6.
        // editPermission uploads these rows for roleBean and stores local copies under its name.
        List<LocalPermissionBean> localPermissionBeans = new ArrayList<>();
        //本地权限列表;menuName,menuCode,controlName,controlCode,router

        //点餐
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u67e5\u770b", "1000_1", "DishFragment"));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u724c\u53f7", "1000_2", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u6682\u5b58", "1000_3", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u4e0b\u5355", "1000_4", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u9000\u5355", "1000_5", "TakeOrderDialog_retireOrder"));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u652f\u4ed8", "1000_6", "DishPayFragment"));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u4e0d\u63a8\u540e\u53a8", "1000_7", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u5c5e\u6027", "1000_8", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u5220\u9664", "1000_9", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u6253\u6298", "1000_10", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u4e34\u65f6\u6539\u4ef7", "1000_11", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u6253\u5305", "1000_12", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u7b49\u53eb", "1000_13", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u5907\u6ce8", "1000_14", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u4f1a\u5458", "1000_15", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u9884\u7ed3\u5355", "1000_16", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u9000\u83dc", "1000_17", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u8f6c\u83dc", "1000_18", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u7ed1\u5b9a\u684c\u53f0", "1000_19", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u5220\u9664\u6682\u5b58\u5355", "1000_20", "TakeOrderDialog_deleteStore"));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u6298\u6263", "1000_21", null));
        localPermissionBeans.add(createLocalPermission("\u70b9\u9910", "1000", "\u62b9\u96f6", "1000_22", null));

        //桌台
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u67e5\u770b", "1001_1", "DiningAreaFragment"));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u5f00\u53f0", "1001_2", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u79fb\u53f0", "1001_3", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u5408\u53f0", "1001_4", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u4fee\u6539\u4eba\u6570", "1001_5", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u6253\u5370", "1001_6", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u6e05\u53f0", "1001_7", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u50ac\u83dc", "1001_8", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u8d77\u83dc", "1001_9", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u9000\u5355", "1001_10", null));
        localPermissionBeans.add(createLocalPermission("\u684c\u53f0", "1001", "\u590d\u5236\u684c\u53f0", "1001_11", null));

        //口碑订单
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u67e5\u770b", "1002_1", "KoubeiOrderFragment"));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u63a5\u5355", "1002_2", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u62d2\u5355", "1002_3", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u6253\u5370\u5c0f\u7968", "1002_4", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u9000\u6b3e", "1002_5", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u63a8\u540e\u53a8", "1002_6", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u6838\u9500", "1002_7", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u540c\u610f\u9000\u6b3e", "1002_8", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u62d2\u7edd\u9000\u6b3e", "1002_9", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u5df2\u5907\u9910", "1002_10", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u843d\u684c", "1002_11", null));
        localPermissionBeans.add(createLocalPermission("\u53e3\u7891\u8ba2\u5355", "1002", "\u81ea\u52a8\u63a5\u5355\u4fee\u6539", "1002_12", null));

        //扫码点餐
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u67e5\u770b", "1003_1", "OnlineOrderFragment"));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u63a5\u5355", "1003_2", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u62d2\u5355", "1003_3", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u9000\u6b3e", "1003_4", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u63a8\u540e\u53a8", "1003_5", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u540c\u610f\u9000\u6b3e", "1003_6", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u62d2\u7edd\u9000\u6b3e", "1003_7", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u81ea\u52a8\u63a5\u5355\u4fee\u6539", "1003_8", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u9000\u83dc", "1003_9", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u7ed3\u8d26", "1003_10", null));
        localPermissionBeans.add(createLocalPermission("\u626b\u7801\u70b9\u9910", "1003", "\u8425\u4e1a\u72b6\u6001\u4fee\u6539", "1003_11", null));

        //外卖
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u67e5\u770b", "1004_1", "TakeoutFragment"));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u63a5\u5355", "1004_2", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u62d2\u5355", "1004_3", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u9000\u6b3e", "1004_4", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u63a8\u540e\u53a8", "1004_5", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u540c\u610f\u9000\u6b3e", "1004_6", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u62d2\u7edd\u9000\u6b3e", "1004_7", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u81ea\u52a8\u63a5\u5355\u4fee\u6539", "1004_8", null));
        localPermissionBeans.add(createLocalPermission("\u5916\u5356", "1004", "\u786e\u8ba4\u9001\u8fbe", "1004_9", null));

        //交接班
        localPermissionBeans.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u67e5\u770b", "1006_1", "ShiftingDutyDialog"));
        localPermissionBeans.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u6253\u5370", "1006_2", null));
        localPermissionBeans.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u67e5\u770b\u4ea4\u63a5\u73ed\u8bb0\u5f55", "1006_3", null));
        localPermissionBeans.add(createLocalPermission("\u4ea4\u63a5\u73ed", "1006", "\u4fee\u6539\u5907\u7528\u91d1", "1006_4", null));

        //预订
        localPermissionBeans.add(createLocalPermission("\u9884\u8ba2", "1007", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u9884\u8ba2", "1007", "\u67e5\u770b", "1007_1", "ReserveFragment"));
        localPermissionBeans.add(createLocalPermission("\u9884\u8ba2", "1007", "\u65b0\u589e\u9884\u8ba2", "1007_2", null));
        localPermissionBeans.add(createLocalPermission("\u9884\u8ba2", "1007", "\u62d2\u5355", "1007_3", null));
        localPermissionBeans.add(createLocalPermission("\u9884\u8ba2", "1007", "\u63a5\u5355", "1007_4", null));

        //排队
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u67e5\u770b", "1008_1", "QueueActivity"));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u53d6\u53f7", "1008_2", null));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u67e5\u8be2", "1008_3", null));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u6253\u5370", "1008_4", null));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u53eb\u53f7", "1008_5", null));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u5165\u5ea7", "1008_6", null));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u8fc7\u53f7", "1008_7", null));
        localPermissionBeans.add(createLocalPermission("\u6392\u961f", "1008", "\u64a4\u9500", "1008_8", null));

        //订单
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "\u67e5\u770b", "1009_1", "OrderFragment"));
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "\u50ac\u83dc", "1009_2", null));
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "\u53a8\u623f\u91cd\u63a8", "1009_3", null));
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "\u5bf9\u8d26\u5355", "1009_4", null));
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "\u66f4\u65b0\u5f02\u5e38\u8ba2\u5355", "1009_7", null));
        localPermissionBeans.add(createLocalPermission("\u8ba2\u5355", "1009", "\u4e00\u952e\u4e0a\u4f20", "1009_8", null));

        //报表
        localPermissionBeans.add(createLocalPermission("\u62a5\u8868", "1010", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u62a5\u8868", "1010", "\u67e5\u770b", "1010_1", "ReportCheckActivity"));
        localPermissionBeans.add(createLocalPermission("\u62a5\u8868", "1010", "\u6536\u94f6\u6c47\u603b", "1010_2", "CollectActivity"));
        localPermissionBeans.add(createLocalPermission("\u62a5\u8868", "1010", "\u5916\u5356\u7edf\u8ba1", "1010_6", "TakeOutStatisticsActivity"));

        //进销存
        localPermissionBeans.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u67e5\u770b", "1011_1", "StockCheckActivity"));
        localPermissionBeans.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u5165\u5e93", "1011_2", "StockFragment"));
        localPermissionBeans.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u76d8\u70b9", "1011_3", "CheckFragment"));
        localPermissionBeans.add(createLocalPermission("\u8fdb\u9500\u5b58", "1011", "\u67e5\u770b\u5b9e\u65f6\u5e93\u5b58", "1011_4", "RealTimeFragment"));

        //设置
        localPermissionBeans.add(createLocalPermission("\u8bbe\u7f6e", "1012", "", "", ""));
        localPermissionBeans.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u67e5\u770b", "1012_1", "SettingPageActivity"));
        localPermissionBeans.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u5546\u54c1\u7ba1\u7406", "1012_6", "GoodsManagerFragment"));
        localPermissionBeans.add(createLocalPermission("\u8bbe\u7f6e", "1012", "\u6253\u5370\u4e0e\u5916\u8bbe", "1012_13", "PrintPerpheralsFragment"));

        //其他操作
        localPermissionBeans.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "", "", null));
        localPermissionBeans.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u5f00\u94b1\u7bb1", "1013_1", "openCashDanwerEvent"));
        localPermissionBeans.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u6570\u636e\u540c\u6b65", "1013_2", "DataSyncActivity"));
        localPermissionBeans.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u7535\u5b50\u9000\u6b3e", "1013_3", "RefundActivity"));

        //升级
        localPermissionBeans.add(createLocalPermission("\u5176\u4ed6\u64cd\u4f5c", "1013", "\u7248\u672c\u66f4\u65b0", "1013_4", "checkVersion"));


        // On success the whole sync runs again through the singleton. Because defaultRole is now
        // set, that sync reports success rather than restarting the chain, even if the map is
        // still empty.
        editPermission(localPermissionBeans, invokeSource, roleBean, new IActionResultListener<IActionResultListener.ActionResult>() {
            @Override
            public void onMainThread(IActionResultListener.ActionResult actionResult) {
                // Failure resets defaultRole as in createDefaultRole, so both upload steps are
                // retried on the next sync.
                if (!actionResult.isSuccess()) {
                    defaultRole = null;
                    callListener(actionResultListener, actionResult);
                    return;
                }
                JurisdictionService.getInstance().sync(actionResultListener, invokeSource);
            }

            @Override
            public boolean isNotNeedOtherThread() {
                return false;
            }

            @Override
            public void onOtherThread(IActionResultListener.ActionResult actionResult) {

            }
        });
    }

    /**
     * 获取所有员工信息
     */
    public IActionResultListener.ActionResult<List<Employee>> getAllEmployee(final IActionResultListener<IActionResultListener.ActionResult<List<Employee>>> listener) {

        // Dual-mode accessor. With a null listener it queries on the calling thread and returns
        // the result. With a listener it queues a task that calls this method with null and hands
        // the result to callListener, and it returns null immediately.
        if (listener == null) {
            IActionResultListener.ActionResult<List<Employee>> actionResult = new IActionResultListener.ActionResult<>();
            actionResult.setSuccess(true);
            actionResult.setData(IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee());
            return actionResult;
        }

        addQueue(new OrderThreadPoolRunnable(listener) {
            @Override
            public void run() {
                IActionResultListener.ActionResult<List<Employee>> actionResult = getAllEmployee(null);
                callListener(listener, actionResult);
            }
        });

        return null;
    }

    /**
     * Returns the catalogue's header rows (empty control name), each carrying its menu's control
     * rows as children; this is the tree shape that editPermission flattens when uploading.
     * Threading works as in getAllEmployee.
     */
    public IActionResultListener.ActionResult<List<LocalPermissionBean>> getAllPermission(final IActionResultListener<IActionResultListener.ActionResult<List<LocalPermissionBean>>> listener) {
        if (listener == null) {
            IActionResultListener.ActionResult<List<LocalPermissionBean>> actionResult = new IActionResultListener.ActionResult<>();
            actionResult.setSuccess(true);

            List<LocalPermissionBean> localPermissionBeans = IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).findLocalPermissionBeansByControlName("");
            for (LocalPermissionBean localPermissionBean : localPermissionBeans) {
                // Runs one child query per header row.
                localPermissionBean.setChild(IManager.ManagerFactory.getService(LocalPermissionBeanBiz.class).findLocalPermissionBeansByMenuNameControlNotNull(localPermissionBean.getMenuName()));
            }

            actionResult.setData(localPermissionBeans);
            return actionResult;
        }

        addQueue(new OrderThreadPoolRunnable(listener) {
            @Override
            public void run() {
                IActionResultListener.ActionResult<List<LocalPermissionBean>> actionResult = getAllPermission(null);
                callListener(listener, actionResult);
            }
        });

        return null;
    }

    /**
     * Builds the same header-with-children tree from a role's stored PermissionBean rows, matched
     * by the role's name as post name. Threading works as in getAllEmployee.
     */
    public IActionResultListener.ActionResult<List<PermissionBean>> getRoleAllPermission(final RoleBean roleBean, final IActionResultListener<IActionResultListener.ActionResult<List<PermissionBean>>> listener) {
        if (listener == null) {
            IActionResultListener.ActionResult<List<PermissionBean>> actionResult = new IActionResultListener.ActionResult<>();
            actionResult.setSuccess(true);
            List<PermissionBean> permissionBeans = new ArrayList<>();
            permissionBeans.addAll(IManager.ManagerFactory.getService(PermissionBeanBiz.class).findPermissionBeansByPostName(roleBean.name, ""));

            for (PermissionBean permissionBean : permissionBeans) {
                permissionBean.setChild(IManager.ManagerFactory.getService(PermissionBeanBiz.class).findPermissionsByMenuAndPostControlNotNull(roleBean.name, permissionBean.getMenuName(), ""));
            }
            actionResult.setData(permissionBeans);

            return actionResult;
        }

        addQueue(new OrderThreadPoolRunnable(listener) {
            @Override
            public void run() {
                IActionResultListener.ActionResult<List<PermissionBean>> actionResult = getRoleAllPermission(roleBean, null);
                callListener(listener, actionResult);
            }
        });

        return null;
    }

    /**
     * Lists all stored roles with their members resolved through getRoleEmployee. Threading works
     * as in getAllEmployee.
     */
    public IActionResultListener.ActionResult<List<RoleBean>> getAllRole(final IActionResultListener<IActionResultListener.ActionResult<List<RoleBean>>> listener) {
        if (listener == null) {
            IActionResultListener.ActionResult<List<RoleBean>> actionResult = new IActionResultListener.ActionResult<>();
            actionResult.setSuccess(true);
            List<RoleBean> roleBeans = new ArrayList<>();
            roleBeans.addAll(IManager.ManagerFactory.getService(RoleBeanBiz.class).findAllRoles());
            for (RoleBean roleBean : roleBeans) {
                roleBean.employees = getRoleEmployee(roleBean);
            }
            actionResult.setData(roleBeans);
            return actionResult;
        }

        addQueue(new OrderThreadPoolRunnable(listener) {
            @Override
            public void run() {
                IActionResultListener.ActionResult<List<RoleBean>> actionResult = getAllRole(null);
                callListener(listener, actionResult);
            }
        });

        return null;
    }

    /**
     * Reads a role's id field as a comma-separated list of employee ids. Example: "3,7," yields 3
     * and 7, because String.split drops trailing empty strings. Ids with no stored employee are
     * skipped, and a null or empty field gives an empty list.
     */
    public List<Employee> getRoleEmployee(RoleBean roleBean) {
        List<Employee> employees = new ArrayList<>();
        if (roleBean.getId() != null && roleBean.getId().length() > 0) {
            String[] ids = roleBean.getId().split(",");
            for (int i = 0; i < ids.length; i++) {
                Employee employee = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeById(ids[i]);
                if (employee != null) {
                    employees.add(employee);
                }
            }
        }
        return employees;
    }

    /**
     * Uploads a role's membership and, when the server returns the success message, mirrors it
     * locally: a delete removes the stored role, and anything else writes the members' ids into
     * the role's id field. roleBean.employees is compared with the stored member list, so members
     * that were removed are sent as deletions.
     */
    private void editRole(final RoleBean roleBean, String invokeSource, final boolean isDelete, final IActionResultListener<IActionResultListener.ActionResult<RoleBean>> actionResultListener) {
        final UploadRequestModel uploadRequestModel = new UploadRequestModel();
        List<UploadRequestModel.EmpRelRoleBean> empRelRoleBeans = new ArrayList<>();

        //对比修改前后的员工;
        List<Employee> employees = getRoleEmployee(roleBean);
        List<UploadRequestModel.DeleteEmpRelRoleBean> deleteEmpRelRoleBeans = new ArrayList<>();

        // Stored members that are absent from roleBean.employees, compared by id, go into the
        // delete list together with the role name.
        for (Employee employee : employees) {
            boolean b = false;
            for (Employee employee1 : roleBean.employees) {
                if (employee.getId() == employee1.getId()) {
                    b = true;
                }
            }
            if (!b) {
                UploadRequestModel.DeleteEmpRelRoleBean empRelRoleBean = new UploadRequestModel.DeleteEmpRelRoleBean();
                empRelRoleBean.setEmployee_id(employee.getId());
                empRelRoleBean.setJob_num(employee.getJob_num());
                empRelRoleBean.setRole_name(roleBean.getName());
                deleteEmpRelRoleBeans.add(empRelRoleBean);
            }
        }

        // Each listed member becomes one relation row, marked delete in delete mode.
        if (roleBean.employees != null) {
            for (Employee employee : roleBean.employees) {
                UploadRequestModel.EmpRelRoleBean empRelRoleBean = employee2EmpRelRoleBean(employee, roleBean);
                if (isDelete) {
                    empRelRoleBean.setOperate("delete");
                }
                empRelRoleBeans.add(empRelRoleBean);
            }
        } else {
            // With no member list, a single relation row naming only the role is sent.
            UploadRequestModel.EmpRelRoleBean empRelRoleBean = new UploadRequestModel.EmpRelRoleBean();
            empRelRoleBean.setRole_code(roleBean.getOperate_code());
            empRelRoleBean.setRole_name(roleBean.getName());
            // A role without a roleId gets the first role from findAllRolesOrderByRoleId plus one
            // (for example, 4 gives 5), or 1 when no roles exist. The value is set on roleBean
            // only and is not put into the request.
            if (roleBean.getRoleId() == 0) {
                List<RoleBean> roleBeans1 = IManager.ManagerFactory.getService(RoleBeanBiz.class).findAllRolesOrderByRoleId();
                if (roleBeans1 != null && roleBeans1.size() > 0) {
                    roleBean.setRoleId(roleBeans1.get(0).getRoleId() + 1);
                } else {
                    roleBean.setRoleId(1);
                }
            }

            if (isDelete) {
                empRelRoleBean.setOperate("delete");
            }

            empRelRoleBeans.add(empRelRoleBean);
        }

        // The request also names the shop and store from the loaded shopper details and carries
        // the caller's invokeSource.
        uploadRequestModel.setEmp_rel_role(empRelRoleBeans);
        uploadRequestModel.setShop_id(DBAppication.baseApp.getShopperDetail().getShop_id());
        uploadRequestModel.setStore_id(DBAppication.baseApp.getShopperDetail().getShopper_id());
        // The menu-control list is sent empty, so this upload only affects role membership.
        uploadRequestModel.setRole_menu_control(new ArrayList<UploadRequestModel.RoleMenuControlBean>());
        uploadRequestModel.setDelete_emp_rel_role(deleteEmpRelRoleBeans);
        uploadRequestModel.setInvoke_source(invokeSource);


        addSubscription(ServiceFactory.findApiService(JurisdictionUploadApiService.class).upload(uploadRequestModel),
                new RxSubscriber<CommonResult<UploadResponseModel>>() {
                    @Override
                    protected void onSuccess(CommonResult<UploadResponseModel> t) {
                        // Success is judged by the message text equalling the fixed success
                        // literal, not by the data; any other message is reported as a failure
                        // carrying that message.
                        if (t.getMsg() != null && t.getMsg().equals("操作成功")) {
                            if (isDelete) {
                                IManager.ManagerFactory.getService(RoleBeanBiz.class).delete(roleBean);
                            } else {
                                // Member ids are joined with a trailing comma, so employees 3 and
                                // 7 give "3,7,". This is the format getRoleEmployee and
                                // findRolesContentEmploeeId read.
                                StringBuffer stringBuffer = new StringBuffer();
                                if (roleBean.employees != null) {
                                    for (Employee employee : roleBean.employees) {
                                        stringBuffer.append(employee.getId() + "");
                                        stringBuffer.append(",");
                                    }
                                }
                                // A stored role with the same name receives only the new id
                                // string; if there is none, roleBean itself is saved.
                                List<RoleBean> roleBeans = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByName(roleBean.getName());
                                if (roleBeans != null && roleBeans.size() > 0) {
                                    RoleBean roleBean1 = roleBeans.get(0);
                                    roleBean1.setId(stringBuffer.toString());
                                    IManager.ManagerFactory.getService(RoleBeanBiz.class).save(roleBean1);
                                } else {
                                    roleBean.setId(stringBuffer.toString());
                                    IManager.ManagerFactory.getService(RoleBeanBiz.class).save(roleBean);
                                }

                            }

                            // Membership changes can change the logged-in employee's roles, so the
                            // map is rebuilt before the listener runs.
                            initUserPermission();
                            IActionResultListener.ActionResult<RoleBean> actionResult = new IActionResultListener.ActionResult<>();
                            actionResult.setSuccess(true);
                            actionResult.setData(roleBean);
                            callListener(actionResultListener, actionResult);
                        } else {
                            IActionResultListener.ActionResult<RoleBean> actionResult = new IActionResultListener.ActionResult<>();
                            actionResult.setSuccess(false);
                            actionResult.setDesc(t.getMsg());
                            callListener(actionResultListener, actionResult);
                        }

                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
                        actionResult.setDesc(errMsg);
                        actionResult.setSuccess(false);
                        callListener(actionResultListener, actionResult);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Public form of the role upload for adds and edits; its rows are never marked delete.
     */
    public void editRole(RoleBean roleBean, String invokeSource, IActionResultListener<IActionResultListener.ActionResult<RoleBean>> actionResultListener) {
        editRole(roleBean, invokeSource, false, actionResultListener);
    }

    /**
     * Rejects a name that is already stored before any request is sent, then uploads a new role
     * with the given members through editRole.
     */
    public void addRole(String name, List<Employee> employeeList, String invokeSource, IActionResultListener<IActionResultListener.ActionResult<RoleBean>> actionResultListener) {
        List<RoleBean> roleBeans = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByName(name);
        if (roleBeans != null && roleBeans.size() > 0) {
            IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
            actionResult.setDesc("角色名不能重复");
            actionResult.setSuccess(false);
            callListener(actionResultListener, actionResult);
            return;
        }
        RoleBean roleBean = new RoleBean();
        roleBean.setName(name);
        roleBean.employees = employeeList;
        editRole(roleBean, invokeSource, actionResultListener);
    }

    /**
     * Uploads every listed member marked delete and, on success, removes the stored role.
     */
    public void deleteRole(RoleBean roleBean, String invokeSource, IActionResultListener<IActionResultListener.ActionResult<RoleBean>> actionResultListener) {
        editRole(roleBean, invokeSource, true, actionResultListener);
    }

    /**
     * Uploads a role's full grant set and, on the success message, replaces every stored
     * PermissionBean with that role's post name by local copies of the same rows. Each top-level
     * row and its children are flattened in the same order for both the request and the local
     * save.
     */
    public void editPermission(final List<LocalPermissionBean> permissionBeans, String invokeSource, final RoleBean roleBean, final IActionResultListener<IActionResultListener.ActionResult> actionResultListener) {
        UploadRequestModel uploadRequestModel = new UploadRequestModel();
        uploadRequestModel.setEmp_rel_role(new ArrayList<UploadRequestModel.EmpRelRoleBean>());
        uploadRequestModel.setShop_id(DBAppication.baseApp.getShopperDetail().getShop_id());
        uploadRequestModel.setStore_id(DBAppication.baseApp.getShopperDetail().getShopper_id());

        ArrayList<UploadRequestModel.RoleMenuControlBean> roleMenuControlBeans = new ArrayList<>();

        for (LocalPermissionBean permissionBean : permissionBeans) {
            roleMenuControlBeans.add(permissionBean2RoleMenuControlBean(permissionBean, roleBean));
            // Only one level of children is flattened into the request.
            if (permissionBean.getChild() != null && permissionBean.getChild().size() > 0) {
                for (LocalPermissionBean localPermissionBean : permissionBean.getChild()) {
                    roleMenuControlBeans.add(permissionBean2RoleMenuControlBean(localPermissionBean, roleBean));
                }
            }
        }
        uploadRequestModel.setRole_menu_control(roleMenuControlBeans);
        uploadRequestModel.setInvoke_source(invokeSource);


        addSubscription(ServiceFactory.findApiService(JurisdictionUploadApiService.class).upload(uploadRequestModel),
                new RxSubscriber<CommonResult<UploadResponseModel>>() {
                    @Override
                    protected void onSuccess(CommonResult<UploadResponseModel> t) {
                        // Same success test as editRole: the message text must equal the fixed
                        // success literal.
                        if (t.getMsg() != null && t.getMsg().equals("操作成功")) {
                            List<PermissionBean> permissionBeans1 = new ArrayList<>();
                            for (LocalPermissionBean permissionBean : permissionBeans) {
                                permissionBeans1.add(local2PermissionBean(permissionBean, roleBean));
                                if (permissionBean.getChild() != null && permissionBean.getChild().size() > 0) {
                                    for (LocalPermissionBean localPermissionBean : permissionBean.getChild()) {
                                        permissionBeans1.add(local2PermissionBean(localPermissionBean, roleBean));
                                    }
                                }
                            }

                            // Delete then save: stored rows for this post name that are missing
                            // from the new list are dropped, so the caller must pass the complete
                            // grant set.
                            List<PermissionBean> permissionBeans2 = IManager.ManagerFactory.getService(PermissionBeanBiz.class).findPermissionBeansByPostName(roleBean.getName());
                            IManager.ManagerFactory.getService(PermissionBeanBiz.class).deleteInTx(permissionBeans2);

                            IManager.ManagerFactory.getService(PermissionBeanBiz.class).saveInTx(permissionBeans1);
                            initUserPermission();

                            IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
                            actionResult.setSuccess(true);
                            // The listener receives the server's response data, not the saved
                            // rows.
                            actionResult.setData(t.getData());
                            callListener(actionResultListener, actionResult);
                        } else {
                            IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
                            actionResult.setSuccess(false);
                            actionResult.setDesc(t.getMsg());
                            callListener(actionResultListener, actionResult);
                        }

                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        IActionResultListener.ActionResult actionResult = new IActionResultListener.ActionResult();
                        actionResult.setDesc(errMsg);
                        actionResult.setSuccess(false);
                        callListener(actionResultListener, actionResult);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Maps a catalogue row to the upload format. A header row has no control name, so its menu
     * name is sent in its place; is_checked is 1 only when isCheckAll is true.
     */
    private UploadRequestModel.RoleMenuControlBean permissionBean2RoleMenuControlBean(final LocalPermissionBean permissionBean, RoleBean roleBean) {
        UploadRequestModel.RoleMenuControlBean roleMenuControlBean = new UploadRequestModel.RoleMenuControlBean();
        roleMenuControlBean.setFunction_id(permissionBean.getMenuCode());
        roleMenuControlBean.setControl_name(TextUtils.isEmpty(permissionBean.getControlName()) ? permissionBean.getMenuName() : permissionBean.getControlName());
        roleMenuControlBean.setRole_id(permissionBean.getPostId());
        roleMenuControlBean.setRole_name(roleBean.getName());
        roleMenuControlBean.setIs_checked(permissionBean.isCheckAll() ? 1 : 0);
        roleMenuControlBean.setControl_id(permissionBean.getControlCode());

        return roleMenuControlBean;
    }

    /**
     * Copies a catalogue row into a stored permission row, taking postName from the role rather
     * than from the row; this name is what links permissions to a role.
     */
    public PermissionBean local2PermissionBean(final LocalPermissionBean localPermissionBean, final RoleBean roleBean) {
        PermissionBean permissionBean = new PermissionBean();
        permissionBean.setPostId(localPermissionBean.getPostId());
        permissionBean.setPostName(roleBean.getName());
        permissionBean.setUrl(localPermissionBean.getUrl());
        permissionBean.setSort(localPermissionBean.getSort());
        permissionBean.setPosition(localPermissionBean.getPosition());
        permissionBean.setParentId(localPermissionBean.getParentId());
        permissionBean.setParentGuCode(localPermissionBean.getParentGuCode());
        permissionBean.setOld_role_id(localPermissionBean.getOld_role_id());
        permissionBean.setOld_menu_id(localPermissionBean.getOld_menu_id());
        permissionBean.setMenuName(localPermissionBean.getMenuName());
        permissionBean.setMenuId(localPermissionBean.getMenuId());
        permissionBean.setMenuCode(localPermissionBean.getMenuCode());
        permissionBean.setMenuLevel(localPermissionBean.getMenuLevel());
        permissionBean.setIsRoot(localPermissionBean.getIsRoot());
        permissionBean.setIsLeaf(localPermissionBean.getIsLeaf());
        permissionBean.setGuCode(localPermissionBean.getGuCode());
        permissionBean.setControlName(localPermissionBean.getControlName());
        permissionBean.setControlCode(localPermissionBean.getControlCode());
        permissionBean.setControl_id(localPermissionBean.getControl_id());
        permissionBean.setAttribute(localPermissionBean.getAttribute());
        return permissionBean;
    }

    /**
     * Builds the membership row sent for one employee, combining the employee's job number,
     * password and phone with the role's operate code and name.
     */
    private UploadRequestModel.EmpRelRoleBean employee2EmpRelRoleBean(Employee employee, RoleBean roleBean) {
        UploadRequestModel.EmpRelRoleBean empRelRoleBean = new UploadRequestModel.EmpRelRoleBean();
        empRelRoleBean.setEmployee_id(employee.getId());
        empRelRoleBean.setJob_num(employee.getJob_num());
        empRelRoleBean.setPassword(employee.getPassword());
        empRelRoleBean.setRole_code(roleBean.getOperate_code());
        empRelRoleBean.setRole_name(roleBean.getName());
        empRelRoleBean.setPhone(employee.getPhone());
        return empRelRoleBean;
    }
}
