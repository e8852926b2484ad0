package com.ixdenex.selfcheckout;

import android.app.Activity;
import android.widget.TextView;

import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowToast;

import calsavel.bean.MachineDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Self checkout: the customer-facing screen opens on the second display; with no camera (the device reports
 * none) nothing is recognised, the cashier is told to check the camera and can try again.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckOutTest {

    @Test
    public void withoutACameraNothingIsRecognised() throws Exception {
        Shop.loggedIn(null);
        MachineDetail machine = BaseApp.getInstance().getMachineDetail();
        machine.setCTR_SELF_CHECKOUT(1);
        machine.setCTR_AI_RECOGNIZE(1);
        BaseApp.getInstance().saveMachineDetail(machine);
        ShadowDisplayManager.addDisplay("w800dp-h600dp"); // the customer display
        AppConfig.isViceScreenShow = true;
        BaseApp.getInstance().changeViceScreen(); // as the dish tab does on a self-checkout machine before opening the screen

        Activity self = Robolectric.buildActivity(SelfCheckOutMainActivity.class).setup().get();
        ViceSelfCheckOutActivity customer = (ViceSelfCheckOutActivity) BaseApp.getInstance().mPresentation;
        assertTrue(customer.isShowing());
        // the goods-change panel waits for a recognised item to be tapped
        for (int id : new int[]{R.id.tv_go_search, R.id.et_search, R.id.rv_change_goods}) {
            assertFalse(self.findViewById(id).isShown());
        }
        // no picture of the empty tray yet: the screen asks for one; confirming finds no camera
        ((CommonOneTextDialog) ShadowDialog.getLatestDialog()).getTv_confirm().performClick();
        assertTrue(!customer.hasTableImage());

        for (int i = 0; i < 2; i++) { // a refused picture lets the cashier try again
            ShadowToast.reset();
            Shops.click(self, R.id.ll_take_photo);
            assertEquals(self.getString(com.ixdenex.base.R.string.string_check_camera), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(self.getString(com.ixdenex.base.R.string.string_put_the_table_in_the_scan_area),
                ((TextView) self.findViewById(R.id.tv_count_and_price)).getText().toString());
    }
}
