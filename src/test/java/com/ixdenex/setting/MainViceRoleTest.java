/*
 * Switches the device to the vice role through MainViceSettingActivity and checks the main
 * device's URL, the in-memory role flag, and the preferences read back on the next start and on
 * reopening the screen. @Before opens a backend logged in with the owner key; @After stops any
 * ViceNanoHttpd server the switch started, then the backend.
 */
package com.ixdenex.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.setting.print.mainvice.MainViceSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.nanohttpd.ViceNanoHttpd;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The main/vice role (MainViceSettingActivity): it moves the app's local-server address, so it runs in its own JVM. */
@RunWith(RobolectricTestRunner.class)
public class MainViceRoleTest {
    /**
     * A fresh backend per test, created in open and stopped in close.
     */
    private Backend backend;

    @Before
    public void open() throws Exception {
        // Resolves to com.ixdenex.setting.Shop in this package; "1" logs in as the owner.
        backend = Shop.open("1");
    }

    @After
    public void close() {
        // The server exists only if the role change started it, hence the null check before
        // stopping it.
        if (ViceNanoHttpd.nanoHttpd != null) {
            ViceNanoHttpd.nanoHttpd.stop();
        }
        backend.stop();
    }

    @Test
    public void viceDeviceTalksToTheMainDevice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainViceSettingActivity.class);
        Activity screen = Screens.open(intent);
        // Main/vice must be switched on before the vice role and address are chosen, then saved
        // with the admit button.
        Shops.click(screen, R.id.rb_open_main_vice);
        Shops.click(screen, R.id.rb_is_open_vice);
        Shops.type(screen, R.id.et_upata_pwd, "127.0.0.2"); // the main device's address (loopback: nothing answers; a vice only calls it when it joins)
        Shops.click(screen, R.id.btn_admit_setting);
        // the vice device's calls to the main device (ServiceFactory.findViceApiService) go here
        assertEquals("http://127.0.0.2:9999/", BaseApp.getMainviceUrl());
        assertTrue(BaseApp.getInstance().isVice);
        // the next start (BaseApp.onCreate, initdata) reads the role and the address back
        assertTrue(SpUtil.getBoolean("OpenMainViceshow"));
        // The default true makes the assertion fail if the key was never written.
        assertFalse(SpUtil.getBoolean("isMain", true));
        // Reopening with the same intent shows the screen reloads the role and address from
        // preferences.
        Activity again = Screens.open(intent);
        assertTrue(again.<RadioButton>findViewById(R.id.rb_is_open_vice).isChecked());
        assertEquals("127.0.0.2", again.<EditText>findViewById(R.id.et_upata_pwd).getText().toString());
    }
}
