/*
 * Seeds the backend with one shelved dish, Tea (41). It also fills the local category and dish
 * tables with category 11 "Hot" holding Tea (41) and Rice (43). The test locks Tea on the goods
 * management screen, then opens report row 11 and expects exactly one row, Tea under its category.
 * The backend is opened inside the test and stopped in close.
 */
package com.ixdenex.report;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.setting.Shop;
import com.ixdenex.setting.goods.add.GoodsManageActivity;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.SortPromotion;

import static org.junit.Assert.assertEquals;

/** The locked-goods report (row 11) over a dish locked on the goods management screen. */
@RunWith(RobolectricTestRunner.class)
public class LatchReportTest {
    private Backend backend;

    @After
    public void close() {
        backend.stop();
    }

    @Test
    public void aDishLockedInGoodsManagementIsListedWithItsCategory() throws Exception {
        backend = Shop.open("1");
        Shops.put(backend, Shop.STORE_ID, "categories", "{id:11,name:'Hot',categoryDeep:1}");
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:41,name:'Tea',categoryId:11,isShelf:1,sizes:[{id:42,price:3,type:'Cup'}]}");
        // the category and dishes as the data sync keeps them (the database outlives a test)
        SortPromotionBiz sorts = IManager.ManagerFactory.getService(SortPromotionBiz.class);
        // These local tables are the ones the goods screen and the report read.
        CurrentPromotionBiz dishes = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
        // Both tables are emptied first, so rows left by earlier tests can add neither to the
        // screen's list nor to the report.
        sorts.deleteAllSortPromotion();
        dishes.deleteAllCurrentPromotion();
        SortPromotion hot = new SortPromotion();
        hot.setId(11L);
        hot.setName("Hot");
        sorts.saveSortPromotion(hot);
        for (String name : new String[]{"Tea", "Rice"}) {
            CurrentPromotion dish = new CurrentPromotion();
            // Tea takes id 41, matching the backend dish; Rice takes 43.
            dish.setId(name.equals("Tea") ? 41L : 43L);
            dish.setCid(11L);
            dish.setName(name);
            dish.setIs_package(0);
            dishes.saveCurrentPromotion(dish);
        }
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class));
        ListView goods = screen.findViewById(R.id.lv_goods);
        // The list loads asynchronously and is expected to settle at a single entry before its
        // lock button is tapped.
        Shops.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.btn_lock_food).performClick();
        // The lock is written asynchronously, so the test polls the stored dish until its
        // if_lock_food flag reads "1".
        Shops.until(() -> "1".equals(dishes.findCurrentPromotion(41L).getIf_lock_food()));

        Fragment report = ReportJobsTest.openReport(11);
        ListView rows = report.getView().findViewById(R.id.listView);
        Shop.await(() -> rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        // Each report row is a plain string: the category name and the dish name joined by four
        // spaces. Rice is absent because only Tea was locked.
        assertEquals("Hot    Tea", rows.getAdapter().getItem(0));
    }
}
