/*
 * Runs one end-to-end walk of the app on a phone-sized screen against a Backend started for the
 * test. The walk covers login, the version popup, password retrieval, settings, registration,
 * binding, boss login, shop info, sync and each page of the main screen. Every screen passes
 * through look, which adds its faults to a shared list instead of failing at once, so one run
 * reports all layout faults together. Taps fail immediately, because Phone.tap asserts that its
 * target can be touched. Screens.follow moves from one activity to the next as the app starts
 * them.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import android.support.v4.view.ViewPager;

import com.ixdenex.message.PrinterErrorMessageActivity;
import com.ixdenex.tablet.ui.launch.bind.GetShopperCodeActivity;
import com.ixdenex.tablet.ui.launch.login.widget.setting.LoginSetActivity;
import com.ixdenex.tablet.ui.launch.register.RegisterActivity;
import com.ixdenex.tablet.ui.launch.retrieve.RetrievePwdActivity;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.yhz.dinner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.ixdenex.tablet.ui.launch.Shops.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user walks from the start by touch on a phone (360 by 740 dp): each screen's controls show on the screen
 * with a size, and each touch lands on the control it aims at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Phone.QUALIFIERS)
public class PhoneWalkTest {
    /**
     * Gathered over the whole walk, each prefixed with its screen's name, and asserted empty once
     * at the end.
     */
    private final List<String> faults = new ArrayList<>();

    private void look(String name, View root) throws Exception {
        for (String fault : Phone.faults(root)) {
            faults.add(name + ": " + fault);
        }
        // Setting the system property phone.pictures to true also prints each view tree and saves
        // a PNG under target/phone, named after the screen.
        if (Boolean.getBoolean("phone.pictures")) {
            Phone.dump(root, "");
            Screens.savePng(root, new File("target/phone/" + name + ".png"));
        }
    }

    private void look(String name, Activity screen) throws Exception {
        look(name, screen.getWindow().getDecorView());
    }

    /** Taps the control and looks at the screen it opens, which is to be of the given class. */
    private Activity open(Activity from, int control, Class<? extends Activity> expected, String name) throws Exception {
        Phone.tap(from, control);
        // follow returns the first screen that stays open, so a screen that closes itself right
        // after opening another is passed over.
        Activity opened = Screens.follow(from);
        assertEquals(expected, opened.getClass());
        look(name, opened);
        return opened;
    }

    @Test
    public void aNewUserWalksFromTheStartByTouch() throws Exception {
        freshDevice();
        Backend backend = Backend.start(null);
        try {
            Activity login = Screens.launch();
            look("login", login);
            Phone.tap(login, R.id.iv_version);
            PopupWindow version = shadowOf(login.getApplication()).getLatestPopupWindow();
            // The popup is its own window, so its faults are read from the popup's root view
            // rather than the activity's.
            look("version", version.getContentView().getRootView());
            // Dismissed so the popup cannot cover the login controls in the taps that follow.
            version.dismiss();
            Phone.tap(login, R.id.tv_retrieve_password);
            Activity retrieve = Screens.follow(login);
            assertEquals(RetrievePwdActivity.class, retrieve.getClass());
            // Waits until the image code has loaded, so the look sees the picture the screen will
            // show.
            until(() -> ((ImageView) retrieve.findViewById(R.id.iv_verify_code)).getDrawable() != null); // the image code
            look("retrieve", retrieve);
            Activity set = open(login, R.id.iv_set, LoginSetActivity.class, "set");
            open(set, R.id.tv_how_getcode, GetShopperCodeActivity.class, "getcode");

            Activity reg = open(login, R.id.tv_free_register, RegisterActivity.class, "register");
            type(reg, R.id.et_account, BOSS);
            type(reg, R.id.et_phone, PHONE);
            Phone.tap(reg, R.id.btn_send_message);
            type(reg, R.id.et_sms_code, smsCode(backend, PHONE));
            type(reg, R.id.et_password, PASSWORD);
            Phone.tap(reg, R.id.cb_agreement);
            Phone.tap(reg, R.id.btn_register);
            // Registration is done when the register screen closes itself.
            until(reg::isFinishing);

            back(login);
            // After back, login is expected to have started LoginSetActivity.
            Activity bind = Screens.follow(login);
            assertEquals(LoginSetActivity.class, bind.getClass());
            // Waits until tv_machinImg is shown, so the screen is judged in its final state.
            until(() -> bind.findViewById(R.id.tv_machinImg).getVisibility() == View.VISIBLE);
            look("bind", bind);
            Phone.tap(bind, R.id.btn_save);
            until(bind::isFinishing);
            // Robolectric does not hand a finished activity's result to its opener by itself, so
            // the OK result of LoginSetActivity is given to login here, and idling runs its
            // handling.
            shadowOf(login).receiveResult(new Intent(login, LoginSetActivity.class), Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();

            // the shop's menu and tables, as the boss sets them up in the cloud
            String store = account(backend, BOSS).getString("id");
            // The store id comes from the boss's account and the machine id from the first machine
            // in the backend's state. The goods row names category 601 as both cid and secondCid
            // and this machine as mid, tying it to the category put just before.
            String machine = backend.state().snapshot().getJSONArray("machines").getJSONObject(0).getString("id");
            put(backend, store, "categories", "{id:601,name:'Mains',categoryDeep:2,sortCode:1}");
            put(backend, store, "goods", "{id:501,gid:501,guid:'g-501',cid:601,secondCid:601,mid:" + machine + ",name:'Noodles',price:12.5,isShelf:0,isSellOut:0,is_weight:0,is_package:0,is_location:0,is_hot_goods:false,chooseCount:0,sort_code:1}");
            put(backend, store, "tables", "{id:701,uid:'t-701',pid:'a-1',name:'T1',person_num:4,is_valid:1,state:0}");

            Phone.tap(login, R.id.btn_boss);
            type(login, R.id.et_account, BOSS);
            type(login, R.id.et_password, PASSWORD);
            Phone.tap(login, R.id.btn_login);
            // Waits until the dialog lookup finds userInfoDialog on login; the same lookup then
            // gives its view.
            until(() -> dialog(login, "userInfoDialog") != null);
            View info = dialog(login, "userInfoDialog");
            look("shopinfo", info.getRootView());
            ((EditText) info.findViewById(R.id.et_shop_name)).setText(SHOP_NAME);
            ((EditText) info.findViewById(R.id.et_shop_address)).setText("Main Street 1");
            // The dialog is a separate window, so the tap is given the dialog's root, whose
            // coordinates and hit-testing belong to it.
            Phone.tap(info.getRootView(), info.findViewById(R.id.tv_confirm));
            // The next screen is started after a delay, so the walk waits for it before following.
            until(() -> shadowOf(login).peekNextStartedActivity() != null);
            Activity sync = Screens.follow(login);
            look("sync", sync);
            Phone.tap(sync, R.id.btn_admit);
            until(() -> shadowOf(sync).peekNextStartedActivity() != null);
            Activity main = Screens.follow(sync);
            assertEquals(MainActivity.class, main.getClass());
            look("main", main);
            open(main, R.id.homepage_printer_message, PrinterErrorMessageActivity.class, "printer messages");
            // each page of the main screen, from its menu
            ListView menu = main.findViewById(R.id.lv);
            // Row 0 is not tapped; each row i is expected to switch the ViewPager to page i. Only
            // rows currently laid out are children of a ListView, so rows below its visible part
            // are not walked.
            for (int i = 1; i < menu.getChildCount(); i++) {
                Phone.tap(main.getWindow().getDecorView(), menu.getChildAt(i));
                assertEquals(i, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
                look("main" + i, main);
            }
        } finally {
            // Stops the backend even when a tap, wait or assertion fails.
            backend.stop();
        }
        // The message gives the count and then every gathered fault on its own line.
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }
}
