/*
 * Opens TimeCalibrationActivity against a fresh local Backend, waits for it to finish on its own,
 * then checks that it saved a passing time-check flag through SpUtil and shows a time as
 * yyyy-MM-dd HH:mm:ss.
 */
package com.ixdenex.tablet.ui.timeCalibration;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertTrue;

/** Time calibration: the clock is checked against the backend's time; within six minutes the screen lets the user on. */
@RunWith(RobolectricTestRunner.class)
public class TimeCalibrationActivityTest {
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start(null);
        Shop.loggedIn(backend);
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void clockWithinSixMinutesOfTheBackendPasses() throws Exception {
        Activity screen = Robolectric.buildActivity(TimeCalibrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TimeCalibrationActivity.class)).setup().get();
        // The check calls the backend asynchronously, so the test polls until the activity
        // finishes before reading the saved flag.
        Shop.await(screen::isFinishing);
        assertTrue(SpUtil.getBoolean("SERVER_CHECK_TIME_STATE"));
        String shown = ((TextView) screen.findViewById(R.id.tv_current_time)).getText().toString();
        // The pattern lets other text surround the time, and the shown text is the message printed
        // when the match fails.
        assertTrue(shown, shown.matches(".*\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*"));
    }
}
