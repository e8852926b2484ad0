/*
 * Checks the permission service against a Backend instance. start() opens the shop, saves employee
 * 7 and puts a freshly built JurisdictionService into its holder by reflection. role() writes
 * roles into the backend's store JSON. Each test then syncs with "1301" and waits for the result
 * through into() and await(). It then asserts which screens and controls checkPermission lets
 * through, what the role editor lists and what an edited role uploads, and that a backend no
 * longer knowing the store fails the sync. close() stops the backend after each test, so every
 * test has to call start() first.
 */
package com.ixdenex.jurisdiction;

import android.app.Activity;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.action.listener.IActionResultListener;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.RoleBeanBiz;
import com.ixdenex.setting.SettingPageActivity;
import com.ixdenex.setting.Shop;
import com.ixdenex.setting.permission.presenter.PermissionManagePresenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import calsavel.bean.Employee;
import calsavel.bean.RoleBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The permission table: synced down at log-in, gating tabs and actions, role changes uploaded. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * Menu and control names as the backend stores them; tests pass them to role() and compare
     * them with the menu names read back.
     */
    private static final String ORDER = "\u70b9\u9910", MEMBER = "\u4f1a\u5458", SETTINGS = "\u8bbe\u7f6e", VIEW = "\u67e5\u770b";
    private Backend backend;
    /**
     * Employee 7, saved by start() and later assigned to a role in employeesRoleChangeIsUploaded.
     */
    private Employee bo;

    /** An employee (7) logged in and the app's permission service as a fresh start makes it. */
    private JurisdictionService start(String key) throws Exception {
        // Every test passes "2" here. The owner test later sets the config key to "1", and a
        // control that was denied then passes.
        backend = Shop.open(key);
        bo = new Employee();
        bo.setId(7L);
        bo.setName("Bo");
        bo.setJob_num("007");
        IManager.ManagerFactory.getService(EmployeeBiz.class).saveEmployee(bo);
        // The private constructor is called by reflection, and the new object goes into the nested
        // holder's static jurisdictionService field, so each test gets a newly built service and
        // not the one a previous test left.
        Constructor<JurisdictionService> made = JurisdictionService.class.getDeclaredConstructor();
        made.setAccessible(true);
        Class.forName(JurisdictionService.class.getName() + "$JurisdictionServiceHolder")
                .getField("jurisdictionService").set(null, made.newInstance());
        // its start-up work (the local table, the user's grants) runs on its worker before anything queued after it
        AtomicReference<IActionResultListener.ActionResult<List<RoleBean>>> ready = new AtomicReference<>();
        // Because start-up work runs first on the worker, waiting for getAllRole's answer amounts
        // to waiting for start-up to finish.
        JurisdictionService.getInstance().getAllRole(into(ready));
        await(ready);
        return JurisdictionService.getInstance();
    }

    /** A role at the backend: its employees ("7,") and its menus and controls. */
    private void role(String name, String employees, String... menuAndControl) {
        backend.state().update(root -> {
            JSONObject store = root.getJSONObject("stores") == null ? null : root.getJSONObject("stores").getJSONObject(Shop.STORE_ID);
            // On the first call, with no stores or no entry for this store, a store with empty
            // permissions and permissionUsers arrays is created and set as the whole stores
            // object.
            if (store == null) {
                store = new JSONObject().fluentPut("permissions", new JSONArray()).fluentPut("permissionUsers", new JSONArray());
                root.put("stores", new JSONObject().fluentPut(Shop.STORE_ID, store));
            }
            // menuAndControl is read in pairs, menu then control, so it needs an even count;
            // role("cashier", "7,", ORDER, VIEW) adds one permission row.
            for (int i = 0; i < menuAndControl.length; i += 2) {
                store.getJSONArray("permissions").add(new JSONObject().fluentPut("postName", name)
                        .fluentPut("menuName", menuAndControl[i]).fluentPut("controlName", menuAndControl[i + 1]));
            }
            // employees is stored as given, a comma-ended id list such as "7,". Each call adds one
            // permissionUsers row, so the second role() call ends up at index 1.
            store.getJSONArray("permissionUsers").add(new JSONObject().fluentPut("id", employees).fluentPut("name", name));
        });
    }

    @After
    public void close() {
        backend.stop();
    }

    /**
     * Returns only once the listener has stored a non-null result; how long it waits is left to
     * Shop.await.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        Shop.await(() -> result.get() != null);
        return result.get();
    }

    /**
     * Stores only what onMainThread receives and answers true to isNotNeedOtherThread, so await()
     * sees the result once it has been delivered on the main thread.
     */
    private static <T> IActionResultListener<T> into(AtomicReference<T> result) {
        return new IActionResultListener<T>() {
            public void onMainThread(T r) {
                result.set(r);
            }

            public void onOtherThread(T r) {
            }

            public boolean isNotNeedOtherThread() {
                return true;
            }
        };
    }

    @Test
    public void tableSyncsDownAndKeepsTheRoleOutOfWhatItLacks() throws Exception {
        JurisdictionService permissions = start("2");
        role("cashier", "7,", ORDER, VIEW);
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        assertTrue(await(synced).isSuccess());

        // The cashier role grants only ORDER with VIEW: the dish screen passes, and the member
        // screen, which the role lacks, fails.
        assertTrue(permissions.checkPermission("DishFragment", false));
        assertFalse(permissions.checkPermission("MemberFragment", false));
        Activity settings = Robolectric.buildActivity(SettingPageActivity.class).create().get(); // a screen that finishes in onCreate is not started
        // Finishing during create shows that the settings screen closed itself, since the role
        // holds no SETTINGS permission.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aRoleOfAnEmployeeWhoseIdHoldsThisOneGrantsNothing() throws Exception {
        JurisdictionService permissions = start("2");
        role("cashier", "7,", ORDER, VIEW);
        // "17," contains "7," as a substring, and the test requires that this role still grants
        // employee 7 nothing, so ids must be matched as whole entries.
        role("member desk", "17,", MEMBER, VIEW);
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        assertTrue(await(synced).isSuccess());

        assertTrue(permissions.checkPermission("DishFragment", false));
        assertFalse(permissions.checkPermission("MemberFragment", false));
    }

    @Test
    public void aSyncedRoleListsTheMenuItMayOpen() throws Exception {
        JurisdictionService permissions = start("2");
        role("cashier", "7,", ORDER, VIEW);
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        assertTrue(await(synced).isSuccess());

        // After the sync, roles are read from the local database by name, and the first match is
        // taken.
        RoleBean cashier = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByName("cashier").get(0);
        AtomicReference<IActionResultListener.ActionResult<List<calsavel.bean.PermissionBean>>> shown = new AtomicReference<>();
        permissions.getRoleAllPermission(cashier, into(shown)); // what the role editor lists
        // One permission row (ORDER, VIEW) was sent up, so the editor must list exactly one entry,
        // and its menu name must be ORDER.
        assertEquals(1, await(shown).getData().size());
        assertEquals(ORDER, shown.get().getData().get(0).getMenuName());
    }

    @Test
    public void employeesRoleChangeIsUploaded() throws Exception {
        JurisdictionService permissions = start("2");
        role("cashier", "7,", ORDER, VIEW);
        // The empty id list leaves the member desk with no employees before the edit.
        role("member desk", "", MEMBER, VIEW);
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        await(synced);
        assertFalse(permissions.checkPermission("MemberFragment", false));

        RoleBean desk = IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByName("member desk").get(0);
        // The role's employee list is replaced by a mutable list holding only Bo, and editRole
        // then uploads it.
        desk.employees = new ArrayList<>(List.of(bo));
        AtomicReference<IActionResultListener.ActionResult<RoleBean>> edited = new AtomicReference<>();
        permissions.editRole(desk, "1301", into(edited));
        // getDesc supplies the failure message shown if the edit did not succeed.
        assertTrue(await(edited).getDesc(), edited.get().isSuccess());

        // Index 1 is the member desk row from the second role() call; after the upload its id list
        // must read "7,".
        JSONObject role = backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("permissionUsers").getJSONObject(1);
        assertEquals("7,", role.getString("id"));
        // The local check now lets employee 7 into the member screen without another sync.
        assertTrue(permissions.checkPermission("MemberFragment", false));
    }

    @Test
    public void aDefaultRoleTheBackendRefusesFailsTheSync() throws Exception {
        JurisdictionService permissions = start("2");
        backend.state().update(root -> root.getJSONArray("accounts").clear()); // the backend knows the store no more
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        // Accounts were cleared before the sync started, so the result must report failure.
        assertFalse(await(synced).isSuccess());
    }

    @Test
    public void defaultPermissionsTheBackendRefusesFailTheSync() throws Exception {
        JurisdictionService permissions = start("2");
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        ShadowLooper main = ShadowLooper.shadowMainLooper(); // one step at a time until the default role is in, before its permissions go up
        // Runs main-looper tasks one at a time, sleeping 10 ms whenever the looper is idle, until
        // the default role appears in the database. Only then are the accounts cleared, so the
        // refusal hits the permissions upload and not the role.
        while (IManager.ManagerFactory.getService(RoleBeanBiz.class).findRoleByName("\u666e\u901a\u5458\u5de5").isEmpty()) {
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        backend.state().update(root -> root.getJSONArray("accounts").clear());
        assertFalse(await(synced).isSuccess());
    }

    @Test
    public void aFailedRoleSyncStillEndsThePermissionScreensWait() throws Exception {
        start("2");
        backend.state().update(root -> root.getJSONArray("accounts").clear());
        AtomicBoolean finished = new AtomicBoolean();
        PermissionManagePresenter presenter = new PermissionManagePresenter();
        // The lambda is the view callback that ends the wait, and the test passes only if it runs
        // even though the backend refuses the store.
        presenter.attachView(() -> finished.set(true));
        presenter.syncRoleInfo(); // as the screen does after adding an employee
        presenter.syncEmployeeInfo();
        // No assertion follows: getting past this wait is the check.
        Shop.await(finished::get);
    }

    @Test
    public void ownerPassesEveryCheckWhileADeniedControlIsDisabled() throws Exception {
        JurisdictionService permissions = start("2");
        role("cashier", "7,", SETTINGS, VIEW);
        AtomicReference<IActionResultListener.ActionResult> synced = new AtomicReference<>();
        permissions.sync(into(synced), "1301");
        await(synced);
        // The role grants SETTINGS with VIEW, so the settings screen passes.
        assertTrue(permissions.checkPermission("SettingPageActivity", false));

        CheckBox register = new CheckBox(RuntimeEnvironment.getApplication());
        // The control name is MEMBER followed by a control suffix that the role lacks, so the
        // check returns false and disables the box.
        assertFalse(permissions.checkPermission(register, MEMBER + "\u4f1a\u5458\u6ce8\u518c"));
        assertFalse(register.isEnabled());
        // performClick calls a view's click listener even when the view is disabled, so the toast
        // checked below comes from a listener set on the box.
        register.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("\u62b1\u6b49\uff0c\u60a8\u6682\u65e0\u6b64\u529f\u80fd\u64cd\u4f5c\u6743\u9650", ShadowToast.getTextOfLatestToast());

        calsavel.bean.ConfigXml owner = com.ixdenex.tablet.BaseApp.getInstance().getConfigXml();
        owner.setKey("1");
        // With the shared config key set to "1", the same check on the same box turns from false
        // to true.
        assertTrue(permissions.checkPermission(register, MEMBER + "\u4f1a\u5458\u6ce8\u518c"));
    }
}
