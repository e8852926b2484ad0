/*
 * Sets up a logged-in shop with its tables and orders, and drives the fragments under test.
 * login() starts from a deleted database file and a shop marked as the cash box. table() and
 * order() then write through the app's own table storage and its synchronous order service, so a
 * table must be saved before orders are placed on it. show(), tap() and confirm() mount a fragment
 * in a bare activity and press views by their text. Each of them idles the main looper, so posted
 * work has run before the caller checks anything.
 */
package com.ixdenex.diningarea.inner;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;

import com.ixdenex.base.action.listener.IOrderActionResultListener;
import com.ixdenex.base.action.model.PlaceOrderRequestModel;
import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.FileUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.ui.launch.Shops;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import calsavel.bean.ConfigXml;
import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.MachineDetail;

/** A logged-in shop as the login and the sync leave it, its tables, and a host for the tabs under test. */
public final class Shop {
    /**
     * Holds only static helpers; no instance is ever made.
     */
    private Shop() {
    }

    /** The logged-in shop (the one fixture, tablet.service.Shop) on a fresh device, this machine keeping the cash box. */
    public static void login() {
        // a fresh device: no database from an earlier test; the login reads the stored config first, which opens it
        new File(FileUtil.fileDirPath + "/winboxcash/tablet.db").delete();
        com.ixdenex.tablet.service.Shop.loggedIn(null);
        // The machine detail is read back after the login, changed and saved again. From then on
        // everything that reads the saved detail sees this machine as the cash box.
        MachineDetail machine = BaseApp.getInstance().getMachineDetail();
        machine.setIsCashBox(1); // the till's cash box
        BaseApp.getInstance().saveMachineDetail(machine);
    }

    /** An area (no pid) or a free table in an area. */
    public static DiningArea table(String pid, String uid, String name) {
        DiningArea table = new DiningArea();
        table.setPid(pid);
        table.setUid(uid);
        table.setName(name);
        table.setPersonNum(4);
        table.setIsValid(1);
        // Saved through the same storage that find() reads, so a tab shown afterwards can list it.
        // The pid passed in decides whether the saved row is an area or a table inside one.
        IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(table);
        return table;
    }

    /** A dish ordered on the table through the app's own ordering service: the new order. */
    public static Order order(String tableUid, String dish, double price, int guests) {
        Order order = new Order();
        order.setPayStatus(3); // as the dish cart sends it: placed, not paid
        return place(order, tableUid, dish, price, guests);
    }

    /** Places the given new order (its source, status...) with one dish on the table. */
    public static Order place(Order order, String tableUid, String dish, double price, int guests) {
        Item item = new Item();
        // The goods id is the dish name's hashCode. Two orders of the same name therefore carry
        // the same goods id.
        item.setGoodsId(dish.hashCode());
        item.setGoodsName(dish);
        // A single unit whose original price equals its selling price, so the line starts with no
        // markdown.
        item.setBuyConut(1);
        item.setBuyPrice(price);
        item.setOriginalPrice(price);
        item.setTemp_price(-1.0);
        return place(order, tableUid, item, guests);
    }

    /** Places the given new order with the given item (a set meal with its child items...) on the table. */
    public static Order place(Order order, String tableUid, Item item, int guests) {
        List<Item> items = new ArrayList<>();
        items.add(item);
        ConfigXml config = BaseApp.getInstance().getConfigXml();
        // The table's name is read from storage for the request, so the table must already be
        // saved, for instance with table().
        DiningArea table = find(tableUid);
        // An outer support id that is set on the order is kept; when it is 0 the request goes out
        // as a normal order. The amount passed is the one item's buy price. For place(order, uid,
        // "tea", 12.5, 2) that is 12.5 for two guests. The config's worker number and machine id
        // go with the request.
        PlaceOrderRequestModel request = new PlaceOrderRequestModel(3, order, items, tableUid, table.getName(), guests,
                order.getOuterSupportId() != 0 ? order.getOuterSupportId() : PayOrderUtil.OrderModel.NORMAL_ORDER, 0, item.getBuyPrice(), false, "", false, null, false, config.getWorkerNum(), config.getMachineId());
        // The call returns only once the order is handled, so the returned order is already
        // stored. A null or failed result becomes an AssertionError carrying the service's
        // description, so the failing test shows why.
        IOrderActionResultListener.OrderActionResult result = OrderActionService.getInstance().placeOrderSync(request);
        if (result == null || !result.isSuccess()) {
            throw new AssertionError("order not placed: " + (result == null ? null : result.getDesc()));
        }
        return result.getOrder();
    }

    /**
     * Reads the table back from storage by its uid; place() uses it for the table's name.
     */
    public static DiningArea find(String uid) {
        return IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(uid);
    }

    /** Shows the tab in a plain activity, as the main screen's pager does. */
    public static <T extends Fragment> T show(T tab) {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // gets a running host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment to the content view before returning, so its view
        // exists. The idle that follows runs anything the fragment posted while starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        return tab;
    }

    /** Clicks the shown view (under root) whose text is the given one. */
    public static void tap(View root, String text) {
        // Walks the whole tree depth first and clicks every TextView whose text matches, not just
        // the first one. contentEquals compares characters, so a styled CharSequence still matches
        // plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
        // Idles after every visit, inside the recursion too. Each click's posted work has
        // therefore run before the walk goes on and before the caller continues.
        ShadowLooper.idleMainLooper();
    }

    /** Confirms the dialog shown last (the app's CommonOneTextDialog). */
    public static void confirm() {
        // Searches only the window of the most recently shown dialog. It relies on that dialog's
        // button reading exactly "OK".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    }

    /** Idles the main looper until the condition holds (work on the io threads comes back there). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        Shops.until(condition);
    }
}
