/*
 * Starts a new backend before each test and stops it afterwards. In between, each test drives the
 * launcher through Screens.launch and checks where the user lands and how the log-in form reacts
 * to an empty submit.
 */
package com.ixdenex.tablet;

import android.app.Activity;

import com.ixdenex.tablet.ui.launch.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** A new user starts the app: the launcher leads to the log-in screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void newUserStartsAtLogIn() throws Exception {
        assertEquals(LoginActivity.class, Screens.launch().getClass());
    }

    @Test
    public void emptyNameAndPasswordAreRefused() throws Exception {
        Activity login = Screens.launch();
        login.findViewById(com.ixdenex.yhz.dinner.R.id.btn_login).performClick();
        // The click's handling may be posted to the main looper, so the looper is drained before
        // the toast is read.
        ShadowLooper.idleMainLooper();
        // The expected text comes from the app's own string resource rather than a literal, so the
        // check holds for whatever locale the runner loads.
        assertEquals(login.getString(com.ixdenex.yhz.dinner.R.string.main_name_pwd_un_empty), ShadowToast.getTextOfLatestToast());
    }
}
