/*
 * Prepares each print test's shop and lets its asynchronous work run. open empties the printer,
 * print-config and order-related tables, logs the shop in with no backend, and puts fresh printer
 * presenters on MainActivity. It then creates the PrintServer service and waits for its first
 * kitchen-printer load; the caller must destroy the returned controller. paidOrder saves a paid
 * order and its two item rows through the biz services and reads the order back. settle and await
 * drive the Robolectric main looper, because the app's results arrive through it; the report tests
 * use await too.
 */
package com.ixdenex.print;

import com.ixdenex.base.common.utils.PrimaryKeyUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.ConfigXmlBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.print.inner.printersetting.network.PrinterClientPresenter;
import com.ixdenex.print.inner.printersetting.network.PrinterSettingPresenter;
import com.ixdenex.tablet.service.Shop;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.tablet.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import calsavel.bean.Item;
import calsavel.bean.Order;
import greendao.dao.BoxOrderOperationRecordDao;
import greendao.dao.BoxPrintTaskDao;
import greendao.dao.GoodTemporaryDao;
import greendao.dao.ItemDao;
import greendao.dao.OrderDao;
import greendao.dao.OrderExtendDao;
import greendao.dao.ReceiptFieldDao;
import greendao.dao.ReceiptGoodsColumnDao;
import greendao.dao.ReceiptTemplateEtyDao;

/** A logged-in shop (as the log-in saves it) with its print service running (as the main screen starts it), and its orders. */
public final class PrintShop {
    /**
     * Goods ids of the two dishes; they also form the low digits of each item's id in item().
     */
    public static final long RICE = 11;
    public static final long TEA = 12;

    private PrintShop() {
    }

    /** Opens the shop with no printers set up; the returned print service is destroyed after the test. */
    public static ServiceController<PrintServer> open() {
        IManager.ManagerFactory.getService(ConfigXmlBiz.class).getConfigXml();
        // the database file outlives a test: start each with no printers, orders, bills waiting for upload, print tasks or ticket templates
        IManager.ManagerFactory.getService(PrinterBiz.class).deleteAllPrinters();
        IManager.ManagerFactory.getService(PrintConfigBiz.class).deleteAllBoxPrintConfig();
        // Raw SQL deletes through BasicManager empty every listed table outright, so rows from an
        // earlier test cannot reach this one's reports or print queues.
        for (String table : new String[]{OrderDao.TABLENAME, ItemDao.TABLENAME, OrderExtendDao.TABLENAME, BoxPrintTaskDao.TABLENAME,
                BoxOrderOperationRecordDao.TABLENAME, GoodTemporaryDao.TABLENAME, ReceiptTemplateEtyDao.TABLENAME, ReceiptFieldDao.TABLENAME,
                ReceiptGoodsColumnDao.TABLENAME}) {
            IManager.ManagerFactory.getService(BasicManager.class).execNonQuery("delete from " + table);
        }
        Shop.loggedIn(null);
        // the main screen's printer presenters, which the printer settings screens use
        MainActivity.printerSettingPresenter = new PrinterSettingPresenter();
        MainActivity.printerClientPresenter = new PrinterClientPresenter();
        // create() runs only onCreate; no start command is sent to the service.
        ServiceController<PrintServer> service = Robolectric.buildService(PrintServer.class).create();
        // let the service's own start-up loads of the printer list finish before printers are set up
        try {
            // getKitchenPrinters stays null until the service's first load; the extra second lets
            // any later start-up load finish too.
            await(() -> PrintServer.getInstance().getKitchenPrinters() != null);
            settle(1000);
        } catch (Exception e) {
            // open declares no checked exceptions, so a failed or interrupted wait fails the test
            // here.
            throw new AssertionError(e);
        }
        return service;
    }

    /** A paid order of 2 Rice at 10.00 and 1 Tea at 16.50, kept as the pay screen keeps it. */
    public static Order paidOrder(String orderNum) {
        Order order = new Order();
        order.setOrderNum(orderNum);
        order.set_id(PrimaryKeyUtil.createAutoOrderId());
        // The totals match the items saved below: 2 x 10.00 + 1 x 16.50 = 36.50.
        order.setPayStatus(1);
        order.setOrderDate(System.currentTimeMillis());
        order.setPayTime(System.currentTimeMillis());
        order.setTotalPrices(36.5);
        order.setTotalPay(36.5);
        order.setOriginalPrice(36.5);
        IManager.ManagerFactory.getService(OrderBiz.class).saveOrder(order);
        item(order, RICE, "Rice", 2, 10.0);
        item(order, TEA, "Tea", 1, 16.5);
        // Reading the order back by number returns it as stored, not the local object built above.
        return IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(orderNum);
    }

    private static void item(Order order, long goodsId, String name, int num, double price) {
        Item item = new Item();
        item.setOid(order.get_id());
        // Order id times 100 plus goods id keeps the two rows apart: for order id 7, Rice gets 711
        // and Tea 712. This holds while goods ids stay below 100.
        item.set_id(order.get_id() * 100 + goodsId);
        item.setOrderNum(order.getOrderNum());
        item.setGoodsId(goodsId);
        item.setGoodsName(name);
        item.setNum(num);
        // The count is written both as num and as buy count.
        item.setBuyConut(num);
        item.setOriginalPrice(price);
        IManager.ManagerFactory.getService(ItemBiz.class).saveItem(item);
    }

    /** Lets the app run for the given time, idling the main looper (where the event bus delivers). */
    public static void settle(long millis) throws InterruptedException {
        // Idles the looper every 50 ms of wall time until the deadline; a zero or negative time
        // returns at once without idling.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Waits (idling the main looper, see Shops.until) until the check gives a value other than null or false. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Callable<T> check) throws Exception {
        // A one-slot array carries the last result out of the lambda, which cannot assign a local
        // variable.
        Object[] value = new Object[1];
        Shops.until(() -> {
            try {
                value[0] = check.call();
            } catch (Exception e) {
                // An exception from the check ends the wait at once as a test failure instead of
                // being retried.
                throw new AssertionError(e);
            }
            // Null and Boolean.FALSE mean keep waiting; any other value ends the wait, including
            // true or an empty map.
            return value[0] != null && !Boolean.FALSE.equals(value[0]);
        });
        // Returns the value that ended the wait, such as the adapter or map the check built.
        return (T) value[0];
    }
}
