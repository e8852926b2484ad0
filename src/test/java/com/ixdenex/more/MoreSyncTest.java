/*
 * Checks a partial goods sync started from the More tab's data sync entry. After a first sync, the
 * test adds goods and a table on the backend and ticks only the goods row. It then confirms and
 * waits for the sync screen to end. Goods 41 must be found locally afterwards, and table T2 must
 * not.
 */
package com.ixdenex.more;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.launch.sync.DataSyncPartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.junit.Assert.*;

/** More tab, data sync: a partial sync of the goods brings the goods the cloud added since the shop's first sync, and no other data. */
@RunWith(RobolectricTestRunner.class)
public class MoreSyncTest {

    @Test
    public void aPartialGoodsSyncBringsTheCloudsNewGoods() throws Exception {
        Backend backend = Backend.start(null);
        try {
            Shops.freshDevice();
            // The device has synced once, so anything added to the backend afterwards is new to
            // it.
            Shops.synced(backend);
            String store = Shops.account(backend, Shops.BOSS).getString("id");
            // Goods 41 and table T2 are both added after the first sync: only the goods should
            // arrive.
            Shops.put(backend, store, "goods", "{id:41,name:'Tea',price:3,sid:42,isSellOut:0,isShelf:0}");
            Shops.put(backend, store, "tables", "{id:702,uid:'t-702',pid:'a-1',name:'T2',person_num:2,is_valid:1,state:0}");

            Activity part = Robolectric.buildActivity(DataSyncPartActivity.class,
                    MoreFragmentTest.open(MoreFragmentTest.more(), com.ixdenex.base.R.string.datasync)).setup().get();
            RecyclerView rows = part.findViewById(R.id.rv_data_sync_select);
            Shops.until(() -> rows.getAdapter().getItemCount() > 0);
            // Laid out so every data type's row exists as a child to be found.
            rows.measure(1280, 4000);
            rows.layout(0, 0, 1280, 4000);
            CheckBox all = part.findViewById(R.id.cb_all_select);
            String goods = part.getString(com.ixdenex.base.R.string.string_data_sync_type_goods);
            View goodsRow = null;
            List<View> others = new ArrayList<>();
            // Rows are told apart by their label; each one not labelled as goods goes to others.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i).findViewById(R.id.ll_item);
                if (goods.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_item_select_name)).getText())) {
                    goodsRow = row;
                } else {
                    others.add(row);
                }
            }
            // one row a data type: select-all checks itself once every row is ticked, and unticking the others keeps the goods
            goodsRow.performClick();
            // Until the last row is ticked, some row is still unticked, so select-all must stay
            // off.
            for (View row : others) {
                assertFalse(all.isChecked());
                row.performClick();
            }
            assertTrue(all.isChecked());
            // Unticking only the other rows leaves goods as the single type selected.
            for (View row : others) {
                row.performClick();
            }
            assertFalse(all.isChecked());
            Shops.click(part, R.id.btn_admit);
            Activity sync = Screens.follow(part); // the sync screen starts at once
            // the sync has ended: its screen shows the result or closes
            Shops.until(() -> sync.isFinishing() || sync.findViewById(R.id.fl_progressbar).getVisibility() == View.GONE);
            CurrentPromotionBiz dishes = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
            // The synced goods are looked up by id through CurrentPromotionBiz.
            assertNotNull(dishes.findCurrentPromotion(41L));
            assertTrue(IManager.ManagerFactory.getService(DiningTableBiz.class).findAllTable().stream().noneMatch(t -> "T2".equals(t.getName())));
        } finally {
            backend.stop();
        }
    }
}
