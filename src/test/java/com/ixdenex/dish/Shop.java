/*
 * Test helpers shared by the dish tests. open() logs in, marks the cash box and clears the stored
 * goods tables. It then reseeds one category with two goods, each with a standard size and one
 * cooking entry, and sets up pay models and server time. The remaining helpers host a fragment,
 * find the goods grid, tap rows and poll. Every interaction idles Robolectric's main looper, and
 * waitFor keeps idling until a condition holds, because loading and saving finish later on other
 * threads. Call open() before opening any screen, so the screens load the seeded goods.
 */
package com.ixdenex.dish;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsCookingBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.tablet.BaseApp;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.FragmentActivity;

import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.utils.PayModelUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.MachineDetail;
import calsavel.bean.SizePromotion;
import calsavel.bean.SortPromotion;

/** A logged-in shop with one category and its goods, stored through the app's own services. */
final class Shop {
    /** A tablet screen tall enough for the plain stacked layouts to give the goods grid room. */
    static final String SCREEN = "w1280dp-h2400dp";

    private Shop() {
    }

    static void open() {
        BaseApp app = BaseApp.getInstance();
        // Login runs before the machine detail is read, so the cash-box flag is saved onto the
        // logged-in machine's detail.
        com.ixdenex.tablet.service.Shop.loggedIn(null);
        MachineDetail machine = app.getMachineDetail();
        machine.setIsCashBox(1); // the till's cash box
        app.saveMachineDetail(machine);
        // the database outlives a test here: replace the goods as the sync does
        IManager.ManagerFactory.getService(SortPromotionBiz.class).deleteAllSortPromotion();
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).deleteAllCurrentPromotion();
        IManager.ManagerFactory.getService(SizePromotionBiz.class).deleteAllSizePromotion();
        // Cooking entries are cleared along with the goods, so each goods call below starts from
        // an empty table.
        IManager.ManagerFactory.getService(GoodsCookingBiz.class).deleteAllGoodsCooking();
        SortPromotion drinks = new SortPromotion();
        // Id 10 is the category that every goods below points to through both cid and secondCid.
        drinks.setId(10L);
        drinks.setName("drinks");
        drinks.setCategoryDeep(2); // the top level by default (SHOW_SORT_SETTING state 0)
        IManager.ManagerFactory.getService(SortPromotionBiz.class).saveSortPromotion(drinks);
        // Tea gets id 101, so its size id is 1010 and its sort code is 101. Coffee gets 102, 1020
        // and 102.
        goods(101, "tea", 12.5, "cha");
        goods(102, "coffee", 20.0, "kafei");
        PayModelUtil.getInstanse().initPayModel(); // as the login does
        BaseApp.setServerTime(System.currentTimeMillis()); // as the main screen's time check does (orders need a date)
    }

    /**
     * Saves one goods, its single standard size and one cooking entry, all derived from id. The
     * size id is id*10 and is linked back from the goods' sid. The cooking entry reuses the id as
     * its own id and points to the goods through goods_id. Returns the goods object it saved.
     */
    static CurrentPromotion goods(long id, String name, double price, String search) {
        CurrentPromotion goods = new CurrentPromotion();
        goods.setId(id);
        goods.setMid(Long.valueOf(com.ixdenex.tablet.service.Shop.MACHINE_ID)); // this machine's goods
        goods.setCid(10L);
        goods.setSecondCid(10L);
        goods.setName(name);
        goods.setSid(id * 10); // its standard size, as the sync stores it
        goods.setIsSellOut(0);
        goods.setPrice(price);
        goods.setSort_code((int) id);
        goods.setJane_search(search);
        goods.setIsShelf(0);
        goods.setIs_weight(0);
        goods.setIs_package(0);
        goods.setIs_location(0);
        goods.setIs_hot_goods(false);
        goods.setChooseCount(0.0);
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(goods);
        SizePromotion size = new SizePromotion();
        size.setId(id * 10);
        size.setGid(id);
        size.setType("std");
        size.setPrice(price);
        // Member price equals price, so a member price leaves the expected totals unchanged.
        size.setMemberPrice(price);
        IManager.ManagerFactory.getService(SizePromotionBiz.class).saveSizePromotion(size);
        GoodsCookingEty plain = new GoodsCookingEty(); // the ordering screens expect a cooking list on each goods
        plain.setId((int) id);
        plain.setGoods_id(id);
        plain.setName("plain");
        IManager.ManagerFactory.getService(GoodsCookingBiz.class).batchSaveGoodsCooking(Collections.singletonList(plain));
        return goods;
    }

    /** The dish tab in a host screen. */
    static DishFragment dishTab() {
        return show(new DishFragment());
    }

    /** The given tab in a plain host screen. */
    static <F extends Fragment> F show(F tab) {
        // A bare FragmentActivity, taken through its full setup lifecycle, serves as host, and the
        // tab goes into its content view.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists on return. The idle that
        // follows runs work the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** The goods grid of an ordering screen, once the goods are loaded into it. */
    static RecyclerView goods(View screen) throws InterruptedException {
        RecyclerView goods = screen.findViewById(com.ixdenex.tablet.R.id.rv_goods);
        // The grid counts as ready once rows are laid out or its adapter holds items. The adapter
        // check matters because the grid may have items but no height to show them.
        waitFor(() -> goods.getChildCount() > 0 || goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        return goods;
    }

    /** Taps the given goods in the grid. */
    static void tap(RecyclerView goods, int index) throws InterruptedException {
        tap(row(goods, index));
    }

    /** The list's row at the index, once the list holds it. */
    static View row(RecyclerView list, int index) throws InterruptedException {
        // Waits for index + 1 items; for example, index 1 needs both goods loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > index);
        if (list.getChildCount() <= index) {
            // the plain stacked layouts leave the grid no height (views the code stretches take it): lay it out
            list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
            // getChildAt takes a child position, which matches the adapter position here because a
            // fresh layout starts unscrolled at item 0.
            list.layout(0, 0, 1280, 1200);
        }
        return list.getChildAt(index);
    }

    /** A tap a second after the last one (the screens drop double taps). */
    static void tap(View view) {
        // Advances the looper clock two seconds before clicking, so successive taps are that far
        // apart on the looper's clock. The idle after the click runs the work it posted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (Rx work runs on other threads). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Shops.until repeats the check until it returns true, and each round first advances the
        // looper by 50 ms.
        Shops.until(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // lets layout frames run
            return done.getAsBoolean();
        });
    }
}
