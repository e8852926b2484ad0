/*
 * Drives the self-checkout screen under Robolectric on a machine set up for self-checkout with
 * recognition and a second display. selfCheckoutMachine must run before the activity is built,
 * because it saves the machine flags, adds the display and calls changeViceScreen, after which
 * BaseApp.mPresentation holds the customer screen that both tests cast and read. The first test
 * follows the no-camera path: the empty-tray prompt, the camera-check toast on repeated taps, and
 * the idle prompt text. The second saves two goods, feeds detections straight to the customer
 * screen, then checks count and total there and, after a new intent, on the cashier screen.
 */
package com.ixdenex.selfcheckout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.TextView;

import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.view.model.DetectResultModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.MachineDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Self checkout: the customer-facing screen opens on the second display; with no camera (the device reports
 * none) nothing is recognised, the cashier is told to check the camera and can try again; recognised goods are
 * counted and their prices summed on both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckOutTest {

    /**
     * Must run before SelfCheckOutMainActivity is built, so that the saved machine flags, the
     * extra display and the presentation already exist when the screen starts.
     */
    private static void selfCheckoutMachine() {
        // Passes no backend; neither test here waits on backend state.
        Shop.loggedIn(null);
        // The detail is read, both flags are set to 1 and it is saved back, so later reads through
        // BaseApp see a self-checkout machine with recognition on.
        MachineDetail machine = BaseApp.getInstance().getMachineDetail();
        machine.setCTR_SELF_CHECKOUT(1);
        machine.setCTR_AI_RECOGNIZE(1);
        BaseApp.getInstance().saveMachineDetail(machine);
        ShadowDisplayManager.addDisplay("w800dp-h600dp"); // the customer display
        // Set before changeViceScreen, the call that fills BaseApp.mPresentation, which both tests
        // then cast to the customer screen.
        AppConfig.isViceScreenShow = true;
        BaseApp.getInstance().changeViceScreen(); // as the dish tab does on a self-checkout machine before opening the screen
    }

    @Test
    public void withoutACameraNothingIsRecognised() throws Exception {
        selfCheckoutMachine();
        // setup() runs create, start and resume, so the empty-tray dialog confirmed below is
        // already showing.
        Activity self = Robolectric.buildActivity(SelfCheckOutMainActivity.class).setup().get();
        // Taken from BaseApp rather than built here, because the customer screen is the
        // presentation opened in selfCheckoutMachine.
        ViceSelfCheckOutActivity customer = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        assertTrue(customer.isShowing());
        // the goods-change panel waits for a recognised item to be tapped
        for (int id : new int[]{R.id.tv_go_search, R.id.et_search, R.id.rv_change_goods}) {
            // isShown is false when the view or any parent is hidden, so this holds whether the
            // panel or each view is gone.
            assertFalse(self.findViewById(id).isShown());
        }
        // no picture of the empty tray yet: the screen asks for one; confirming finds no camera
        ((CommonOneTextDialog) ShadowDialog.getLatestDialog()).getTv_confirm().performClick();
        // Confirming the prompt found no camera, so no tray picture was kept.
        assertTrue(!customer.hasTableImage());

        // The toast is reset on each pass so the second assertion cannot pass on the first pass's
        // toast; two passes show the button still answers after a refusal.
        for (int i = 0; i < 2; i++) { // a refused picture lets the cashier try again
            ShadowToast.reset();
            Shops.click(self, R.id.ll_take_photo);
            assertEquals(self.getString(com.ixdenex.base.R.string.string_check_camera), ShadowToast.getTextOfLatestToast());
        }
        // With no tray picture, the line keeps the put-the-tray prompt instead of a count and
        // total.
        assertEquals(self.getString(com.ixdenex.base.R.string.string_put_the_table_in_the_scan_area),
                ((TextView) self.findViewById(R.id.tv_count_and_price)).getText().toString());
    }

    @Test
    public void recognisedGoodsShowTheirCountAndTotal() {
        selfCheckoutMachine();
        // The controller is kept, not just the activity, so newIntent can be delivered to the
        // running screen later.
        ActivityController<SelfCheckOutMainActivity> self = Robolectric.buildActivity(SelfCheckOutMainActivity.class).setup();
        ViceSelfCheckOutActivity customer = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        // The same store saves each item and reads it back, so each detection carries the stored
        // goods entity.
        CurrentPromotionBiz goods = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
        List<DetectResultModel> detected = new ArrayList<>();
        // Id, name and price per item; two items at 18.0 + 7.5 give the count 2 and total 25.5
        // both screens must show.
        Object[][] tray = {{201L, "latte", 18.0}, {202L, "bagel", 7.5}};
        for (Object[] g : tray) {
            CurrentPromotion saved = new CurrentPromotion();
            saved.setId((Long) g[0]);
            saved.setName((String) g[1]);
            saved.setPrice((Double) g[2]);
            // Saved before findCurrentPromotion below, which looks the item up by the same id.
            goods.saveCurrentPromotion(saved);
            // as the dish tab sets the goods it added to the cart on each detection
            detected.add(new DetectResultModel(0, String.valueOf(g[0]), 0.9f, new Rect(10, 10, 50, 50),
                    goods.findCurrentPromotion((Long) g[0])));
        }
        // The private field is filled by reflection because no camera supplies a frame in the
        // test.
        ReflectionHelpers.setField(customer, "mBitmap", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)); // the camera's frame

        // Called directly on the customer screen, skipping camera capture and recognition.
        customer.resolveDetectResult(detected);
        assertEquals("2", ((TextView) customer.findViewById(R.id.tv_count)).getText().toString());
        // 25.5 is 18.0 + 7.5 from the two detections.
        assertEquals("25.5", ((TextView) customer.findViewById(R.id.tv_price)).getText().toString());

        // A fresh intent to the running activity makes it redraw from the current detections.
        self.newIntent(new Intent(self.get(), SelfCheckOutMainActivity.class)); // as the dish tab refreshes the screen
        String total = ((TextView) self.get().findViewById(R.id.tv_count_and_price)).getText().toString();
        // Any non-digit text may surround the numbers, but \D+ needs a separator between 2 and
        // 25.5; the text itself is the failure message.
        assertTrue(total, total.matches("\\D*2\\D+25\\.5\\D*"));
    }
}
