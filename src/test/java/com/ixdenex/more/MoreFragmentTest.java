package com.ixdenex.more;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.service.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The More tab: its entries open their screens; the dish display mode chosen there is kept. */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    @Test
    public void dishDisplayModeIsChosenFromTheMoreTab() throws Exception {
        Shop.loggedIn(null);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MoreFragment()).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView entries = host.findViewById(R.id.rc_main);
        String wanted = host.getString(com.ixdenex.base.R.string.main_more_make_order_type_set);
        entries.measure(1280, 800);
        entries.layout(0, 0, 1280, 800);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView name = entries.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && wanted.contentEquals(name.getText())) {
                entries.getChildAt(i).performClick();
            }
        }
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(DishModelSettingActivity.class.getName(), opened.getComponent().getClassName());

        Activity mode = Robolectric.buildActivity(DishModelSettingActivity.class, opened).setup().get();
        mode.findViewById(R.id.tv_modelChange).performClick();
        mode.findViewById(R.id.rb_drink).performClick();
        mode.findViewById(R.id.radioButton2).performClick(); // options in a pop-up
        assertEquals(3, SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE, 0));
        assertEquals(mode.getString(com.ixdenex.base.R.string.main_click_product_tc_sxck),
                ((TextView) mode.findViewById(R.id.tv_model_check_explain)).getText().toString());
    }
}
