package com.ixdenex.more;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.launch.sync.DataSyncPartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** More tab, data sync: a partial sync of the goods brings what the cloud added since the shop's first sync. */
@RunWith(RobolectricTestRunner.class)
public class MoreSyncTest {

    @Test
    public void aPartialGoodsSyncBringsTheCloudsNewGoods() throws Exception {
        Backend backend = Backend.start(null);
        try {
            Shops.freshDevice();
            Shops.synced(backend);
            String store = Shops.account(backend, Shops.BOSS).getString("id");
            Shops.put(backend, store, "goods", "{id:41,name:'Tea',price:3,sid:42,isSellOut:0,isShelf:0}");

            Activity part = Robolectric.buildActivity(DataSyncPartActivity.class,
                    MoreFragmentTest.open(MoreFragmentTest.more(), com.ixdenex.base.R.string.datasync)).setup().get();
            RecyclerView rows = part.findViewById(R.id.rv_data_sync_select);
            Shops.until(() -> rows.getAdapter().getItemCount() > 0);
            rows.measure(1280, 4000);
            rows.layout(0, 0, 1280, 4000);
            String goods = part.getString(com.ixdenex.base.R.string.string_data_sync_type_goods);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (goods.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_item_select_name)).getText())) {
                    rows.getChildAt(i).findViewById(R.id.ll_item).performClick();
                }
            }
            Shops.click(part, R.id.btn_admit);
            Screens.follow(part); // the sync screen starts at once
            CurrentPromotionBiz dishes = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
            Shops.until(() -> dishes.findCurrentPromotion(41L) != null);
        } finally {
            backend.stop();
        }
    }
}
