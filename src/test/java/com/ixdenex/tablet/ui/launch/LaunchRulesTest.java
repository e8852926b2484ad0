/*
 * Checks three refusals on the launch path, each on a fresh device with a backend started before
 * and stopped after every test. A registration with a wrong SMS code creates no account. A wrong
 * boss password shows the log-in failure toast and leads to the device set-up. An unknown shop
 * code keeps the set-up screen open after save.
 */
package com.ixdenex.tablet.ui.launch;

import android.app.Activity;
import android.widget.TextView;

import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.login.widget.setting.LoginSetActivity;
import com.ixdenex.yhz.dinner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.ixdenex.tablet.ui.launch.Shops.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The refusals the start's jobs rest on: wrong message code, wrong password, unknown shop code. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRulesTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        freshDevice();
        backend = Backend.start(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void wrongMessageCodeRegistersNothing() throws Exception {
        Activity login = Screens.launch();
        click(login, R.id.tv_free_register);
        Activity reg = Screens.follow(login);
        type(reg, R.id.et_account, BOSS);
        type(reg, R.id.et_phone, PHONE);
        click(reg, R.id.btn_send_message);
        String code = smsCode(backend, PHONE);
        // Always types a code different from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        type(reg, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.et_password, PASSWORD);
        click(reg, R.id.cb_agreement);
        click(reg, R.id.btn_register);
        until(() -> "message code wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        // No backend account with this user name means the registration was refused.
        assertNull(account(backend, BOSS));
    }

    @Test
    public void wrongPasswordIsRefusedAndLeadsToTheSetUp() throws Exception {
        Activity login = Screens.launch();
        register(backend, login, BOSS, PHONE);
        bind(login);
        click(login, R.id.btn_boss);
        type(login, R.id.et_account, BOSS);
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // Even after a refusal the log-in screen opens another screen, so the wait ends there and
        // the toast is then checked.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("登陆失败，请检查用户名和密码", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginSetActivity.class, Screens.follow(login).getClass());
    }

    @Test
    public void unknownShopCodeIsRefused() throws Exception {
        Activity login = Screens.launch();
        click(login, R.id.iv_set);
        Activity set = Screens.follow(login);
        // The two btn_nine presses enter a shop code that the backend has no store for.
        click(set, R.id.btn_nine);
        click(set, R.id.btn_nine);
        click(set, R.id.tv_check);
        TextView checked = set.findViewById(R.id.tv_checked);
        until(() -> "shop code not found".equals(checked.getText().toString()));
        // Save is refused while the code is unknown, so the screen stays open.
        click(set, R.id.btn_save);
        assertFalse(set.isFinishing());
    }
}
