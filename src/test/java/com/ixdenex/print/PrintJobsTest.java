/*
 * Exercises printing end to end under Robolectric against a local network printer that records
 * what it receives. Before each test a fresh printer starts and the print service opens, and both
 * are stopped afterwards. Tests drive the settings screens, EventBus posts or order actions, then
 * read the recorded jobs decoded as GBK. Shared helpers add a front printer through the real add
 * and settings screens, or save a kitchen printer with its goods links straight to storage and
 * post "printer_init" so the service reloads its printers. Tests wait through await with suppliers
 * that yield null or false until the expected state exists.
 */
package com.ixdenex.print;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdenex.base.common.constant.Constants;

import com.ixdenex.base.action.service.OrderActionService;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.base.storage.bizdao.BasicManager;
import com.ixdenex.base.storage.bizdao.PrintConfigBiz;
import com.ixdenex.base.storage.bizdao.ReceiptFieldBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.storage.bizdao.PrintTaskBiz;
import com.ixdenex.base.storage.bizdao.PrinterBiz;
import com.ixdenex.message.PrinterErrorMessageActivity;
import com.ixdenex.print.inner.PrintServer;
import com.ixdenex.report.ReportJobsTest;
import com.ixdenex.print.inner.event.impl.CheckOutCustomerPrintEvent;
import com.ixdenex.print.inner.event.impl.TestPrintEvent2;
import com.ixdenex.print.inner.printersetting.PrintAddActivity;
import com.ixdenex.print.inner.printersetting.PrintSettingInfo;
import com.ixdenex.print.inner.printersetting.clientprintsetting.ClientPrintSettingItemActivity;
import com.ixdenex.print.inner.printersetting.widget.PrinterBackUpAndRestoreDialog;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;
import com.ixdenex.setting.function.receipt.ReceiptSettingActivity;
import com.ixdenex.order.inner.OrderFragment;
import com.ixdenex.base.storage.bizdao.RelativePromotionBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import calsavel.bean.RelativePromotion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.NetworkPrinter;
import calsavel.bean.BoxPrintConfig;
import calsavel.bean.BoxPrintPrinter;
import calsavel.bean.BoxPrintTask;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;
import calsavel.bean.ReceiptGoodsColumn;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;
import com.ixdenex.base.bean.statistics.TurnoverStatistics;
import com.ixdenex.base.common.utils.ReceiptGvbeanUtil;
import com.ixdenex.base.storage.bizdao.ReceiptBiz;
import com.ixdenex.base.storage.bizdao.impl.ReceiptGoodsColumnBizImpl;
import com.ixdenex.print.inner.event.impl.CollectSummaryStatisticsPrintEvent;
import com.ixdenex.print.inner.format.CollectSummaryStatisticsTicketFormat;
import com.ixdenex.print.inner.util.TemplateUtil;
import com.ixdenex.printapi.bean.CollectSummaryStatisticsPrintEty;

import static com.ixdenex.print.PrintShop.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Printing to a network printer: the printer stand-in keeps what the app sends it (ESC/POS text in GB2312/GBK). */
@RunWith(RobolectricTestRunner.class)
public class PrintJobsTest {
    /**
     * The failure test reassigns this field to a newly started printer, so tearDown stops
     * whichever instance is current.
     */
    private NetworkPrinter printer;
    /**
     * Holds the settings that the add screen posts; addFrontPrinter reads it while it is
     * registered on the bus.
     */
    private PrintSettingInfo added;
    private ServiceController<PrintServer> service;

    @Before
    public void setUp() throws Exception {
        printer = NetworkPrinter.start();
        service = PrintShop.open();
    }

    @After
    public void tearDown() throws Exception {
        printer.stop();
        service.destroy();
    }

    /**
     * Receives the event only while addFrontPrinter has this test registered.
     */
    @Subscriber(tag = "add_printer")
    public void onAdded(PrintSettingInfo info) {
        added = info;
    }

    /** The user adds a LAN printer by its IP and saves it as the front (receipt) printer. */
    public BoxPrintPrinter addFrontPrinter(String ip) throws Exception {
        // Registration must come before the commit, or the "add_printer" post would go unseen and
        // added would stay empty.
        EventBus.getDefault().register(this);
        Activity add = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PrintAddActivity.class).putExtra("printType", 2));
        ((EditText) add.findViewById(R.id.et_internet_port)).setText(ip);
        add.findViewById(R.id.btn_commit).performClick();
        // Idling runs the commit's main-thread work, including the post, before the test
        // unregisters.
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(this);
        Activity front = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ClientPrintSettingItemActivity.class)
                .putExtra("PrintSettingInfo", added));
        front.findViewById(R.id.btn_commit).performClick();
        // Receipt type "0" marks a front printer; the supplier returns the first one once it has
        // been saved.
        BoxPrintPrinter saved = await(() -> {
            List<BoxPrintPrinter> fronts = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinterByReceiptType("0");
            return fronts == null || fronts.isEmpty() ? null : fronts.get(0);
        });
        assertEquals(ip + "~LAN~" + ip, saved.getPrinterName());
        PrintShop.settle(1500); // the print service reloads its printers on the io thread
        return saved;
    }

    /** A kitchen printer with the goods it prints, as the kitchen printer settings save it. */
    static void addKitchenPrinter(String name, String ip, long... goodsIds) {
        // Receipt type "1" makes this a kitchen printer. Its guid is its display name, so the
        // goods links below refer to it by that name. Passing no goods ids leaves a printer with
        // no links, as the pass and label tests do.
        BoxPrintPrinter kitchen = new BoxPrintPrinter();
        kitchen.setCustomPrintName(name);
        kitchen.setPrinterName(ip + "~LAN~" + ip + "~" + name);
        kitchen.setReceiptType("1");
        kitchen.setPrintType("2");
        kitchen.setPaperWidth("80");
        kitchen.setPrinterIsOpen("1");
        kitchen.setIsSticker("false");
        kitchen.setIsBeep(false);
        kitchen.setGuid(name);
        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(kitchen);
        // One link is saved for each goods id, so the printer only receives those dishes.
        for (long goodsId : goodsIds) {
            BoxPrintConfig config = new BoxPrintConfig();
            config.setPrinterName(name);
            config.setPrinterGuid(name);
            config.setWareId(String.valueOf(goodsId));
            config.setIsNotPrint(0);
            IManager.ManagerFactory.getService(PrintConfigBiz.class).saveBoxPrintConfigList(Collections.singletonList(config));
        }
        // This post makes the print service reload its printers; callers then wait with
        // awaitKitchenPrinters.
        EventBus.getDefault().post("", "printer_init");
    }

    /** Waits until the print service has loaded the given number of kitchen printers. */
    static void awaitKitchenPrinters(int count) throws Exception {
        // The count is the total expected after the reload, so after a second printer is added
        // callers pass 2.
        await(() -> PrintServer.getInstance().getKitchenPrinters() != null && PrintServer.getInstance().getKitchenPrinters().size() == count);
        PrintShop.settle(300);
    }

    @Test
    public void addNetworkPrinterInSettings() throws Exception {
        BoxPrintPrinter saved = addFrontPrinter(printer.host());
        // A printer saved through the front settings screen is stored as the front receipt
        // printer.
        assertEquals("0", saved.getReceiptType());
        assertEquals(1, IManager.ManagerFactory.getService(PrinterBiz.class).findAllEnablePrinter().size());
    }

    @Test
    public void tickingSelectAllBoxMarksEveryFrontTicketToPrint() throws Exception {
        ReceiptTemplateEty ticket = new ReceiptTemplateEty(); // a front ticket template that is not printed
        ticket.setUuid("checkout-58");
        ticket.setReceipt_name("Checkout");
        ticket.setReceiptType(1);
        ticket.setPaper_width(58);
        ticket.setIsNeedPrint(0);
        IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).saveReceiptTemplateEty(ticket);
        FragmentActivity front = (FragmentActivity) Screens.open(new Intent(RuntimeEnvironment.getApplication(), ClientPrintSettingItemActivity.class)
                .putExtra("PrintSettingInfo", new PrintSettingInfo(2, "true", printer.host() + "~LAN~" + printer.host(), "LAN")));
        front.findViewById(R.id.printer_client_type).performClick(); // the ticket types to print
        // The ticket types open in a dialog fragment tagged "Ticket"; the wait lasts until its
        // list has rows, because select-all on an empty list would mark nothing.
        View types = await(() -> {
            Fragment dialog = front.getSupportFragmentManager().findFragmentByTag("Ticket");
            return dialog != null && dialog.getView() != null && ((RecyclerView) dialog.getView().findViewById(R.id.rv_select_print_ticket_type))
                    .getAdapter().getItemCount() > 0 ? dialog.getView() : null;
        });
        types.findViewById(R.id.cb_all_select).performClick(); // the select-all box itself
        ShadowLooper.idleMainLooper();
        types.findViewById(R.id.btn_admit).performClick();
        // The dialog is gone once confirm has been handled, so the saved flag can be read.
        await(() -> front.getSupportFragmentManager().findFragmentByTag("Ticket") == null);
        // Reads the stored flag straight from the template table; 1 means the checkout ticket is
        // now printed.
        Cursor saved = IManager.ManagerFactory.getService(BasicManager.class)
                .execQuery("select isNeedPrint from com_ixdenex_tablet_bean_receipt_template where receipt_name=?", new String[]{"Checkout"});
        assertTrue(saved.moveToFirst());
        assertEquals(1, saved.getInt(0));
        saved.close();
    }

    @Test
    public void printerSettingsAreBackedUpAndRestored() throws Exception {
        Backend backend = Backend.start(null); // the restore uploads the printers again
        try {
            addFrontPrinter(printer.host()); // saving the printer backs the printer settings up
            // Backups are written under this folder; the wait lasts until its first file exists
            // and is not empty.
            File backups = new File(Constants.PRINT_BACK_UP_PATH + "1002");
            await(() -> backups.listFiles() != null && backups.listFiles().length > 0 && backups.listFiles()[0].length() > 0);
            // The printers are deleted so that only the restore can bring them back.
            IManager.ManagerFactory.getService(PrinterBiz.class).deleteAllPrinters();
            // A bare FragmentActivity is enough to host the restore dialog.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            PrinterBackUpAndRestoreDialog restore = PrinterBackUpAndRestoreDialog.getInstance();
            restore.show(host.getSupportFragmentManager(), "restore");
            ShadowLooper.idleMainLooper();
            restore.getView().findViewById(R.id.tv_file_name).performClick();
            // Tapping the file name opens a popup list of backups, and the first entry is chosen.
            PopupWindow files = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
            ((ListView) files.getContentView().findViewById(R.id.lv_proptype)).performItemClick(null, 0, 0);
            restore.getView().findViewById(R.id.btn_confirm).performClick();
            List<BoxPrintPrinter> restored = await(() -> {
                List<BoxPrintPrinter> all = IManager.ManagerFactory.getService(PrinterBiz.class).findAllPrinter();
                return all == null || all.isEmpty() ? null : all;
            });
            // The restored printer keeps the IP~LAN~IP name it was backed up with.
            assertEquals(printer.host() + "~LAN~" + printer.host(), restored.get(0).getPrinterName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void paidOrderReceiptIsPrinted() throws Exception {
        addFrontPrinter(printer.host());
        // The checkout receipt is requested by posting the event with the "print_new_client" tag.
        EventBus.getDefault().post(new CheckOutCustomerPrintEvent(PrintShop.paidOrder("20261214000101")), "print_new_client");
        String text = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        // The job must hold both dishes and the 36.5 figure from the paid order.
        assertTrue(text, text.contains("Rice") && text.contains("Tea") && text.contains("36.5"));
    }

    @Test
    public void newShopPrintsThroughTheBundledTemplates() throws Exception {
        Backend backend = Backend.start(null);
        try {
            Shops.freshDevice();
            Shops.synced(backend); // the stand-in hands down no ticket templates: the sync saves the bundled ones
            Activity receipts = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReceiptSettingActivity.class));
            Shops.click(receipts, R.id.tv_cloud_ticket); // cloud tickets: receipts print through the templates
            // Waits until the shop reports cloud ticket printing as on before any printer is
            // added.
            await(() -> BaseApp.getInstance().getShopperDetail().isCTR_PRINT_OPTION());
            addFrontPrinter(printer.host());
            addKitchenPrinter("Hot", printer.host(), PrintShop.RICE, PrintShop.TEA);
            awaitKitchenPrinters(1);
            Order order = PrintShop.paidOrder("20261214000107");
            EventBus.getDefault().post(new CheckOutCustomerPrintEvent(order), "print_new_client");
            // The receipt is the first job; the kitchen ticket follows it on the same printer as
            // the second.
            String receipt = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
            assertTrue(receipt, receipt.contains("Rice") && receipt.contains("Tea") && receipt.contains("36.5"));
            OrderActionService.getInstance().createPrintTask(order, false, false, false);
            String kitchen = await(() -> printer.jobCount() > 1 ? printer.jobs("GBK").get(1) : null);
            assertTrue(kitchen, kitchen.contains("Rice") && kitchen.contains("Tea") && kitchen.contains("3.0")); // 3 dishes in all
        } finally {
            backend.stop();
        }
    }

    @Test
    public void kitchenTicketsAreSplitByPrinter() throws Exception {
        addKitchenPrinter("Hot", printer.host(), PrintShop.RICE);
        // Waiting between the two adds lets the second reload be checked for both printers
        // together.
        awaitKitchenPrinters(1);
        addKitchenPrinter("Bar", printer.host(), PrintShop.TEA);
        awaitKitchenPrinters(2);
        OrderActionService.getInstance().createPrintTask(PrintShop.paidOrder("20261214000102"), false, false, false);
        List<String> jobs = await(() -> printer.jobCount() >= 2 ? printer.jobs("GBK") : null);
        // Both printers share one host, so the jobs can arrive in either order and are told apart
        // by their dishes.
        String hot = jobs.get(0).contains("Rice") ? jobs.get(0) : jobs.get(1);
        String bar = jobs.get(0).contains("Rice") ? jobs.get(1) : jobs.get(0);
        assertTrue(hot, hot.contains("Rice") && !hot.contains("Tea"));
        assertTrue(bar, bar.contains("Tea") && !bar.contains("Rice"));
    }

    @Test
    public void kitchenTicketsPrintForATableWithNoStoredRecord() throws Exception {
        addKitchenPrinter("Hot", printer.host(), PrintShop.RICE);
        BoxPrintPrinter hot = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter("Hot");
        hot.setAreas("1"); // prints only for the dining area with id 1
        // Saved before Bar's "printer_init" post, so the reload picks up the area limit.
        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(hot);
        addKitchenPrinter("Bar", printer.host(), PrintShop.TEA);
        awaitKitchenPrinters(2);
        Order order = PrintShop.paidOrder("20261214000108");
        order.setTableUid("T-gone"); // a table the shop no longer has
        OrderActionService.getInstance().createPrintTask(order, false, false, false);
        String ticket = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        // The unrestricted Bar printer still prints the tea, and the first ticket must carry no
        // rice.
        assertTrue(ticket, ticket.contains("Tea") && !ticket.contains("Rice"));
    }

    @Test
    public void dishSetNotToPrintGetsNoKitchenTicket() throws Exception {
        addKitchenPrinter("Hot", printer.host(), PrintShop.RICE, PrintShop.TEA);
        BoxPrintConfig notPrinted = new BoxPrintConfig(); // the goods' "do not print" setting
        // The setting carries no printer guid; its isNotPrint of 1 on tea is what keeps tea off
        // every kitchen ticket.
        notPrinted.setPrinterName("不打印");
        notPrinted.setWareId(String.valueOf(PrintShop.TEA));
        notPrinted.setIsNotPrint(1);
        IManager.ManagerFactory.getService(PrintConfigBiz.class).saveBoxPrintConfigList(Collections.singletonList(notPrinted));
        // Only Hot is a kitchen printer, so one loaded printer means the setting has been read as
        // well.
        awaitKitchenPrinters(1);
        OrderActionService.getInstance().createPrintTask(PrintShop.paidOrder("20261214000104"), false, false, false);
        String ticket = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        assertTrue(ticket, ticket.contains("Rice") && !ticket.contains("Tea"));
    }

    @Test
    public void paidOrderReceiptIsPrintedAgainFromOrderTab() throws Exception {
        addFrontPrinter(printer.host());
        EventBus.getDefault().post(new CheckOutCustomerPrintEvent(PrintShop.paidOrder("20261214000105")), "print_new_client");
        // The first receipt has to be out before the reprint, so the reprint is the second job.
        await(() -> printer.jobCount() > 0);
        // the order tab's statement button in the order's detail (the tab's list and detail come from the host machine)
        new OrderFragment().clickStatementAccount(IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum("20261214000105"));
        String text = await(() -> printer.jobCount() > 1 ? printer.jobs("GBK").get(1) : null);
        assertTrue(text, text.contains("Rice") && text.contains("Tea") && text.contains("36.5"));
    }

    @Test
    public void passPrinterPrintsItsCategorysDishes() throws Exception {
        // Given no goods ids, this printer chooses dishes only by category.
        addKitchenPrinter("Pass", printer.host());
        BoxPrintPrinter pass = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter("Pass");
        pass.setReceiptType("2"); // the pass printer (printer type 2 in the printer settings)
        IManager.ManagerFactory.getService(PrinterBiz.class).savePrinter(pass);
        RelativePromotion riceCategory = new RelativePromotion(); // the goods' category, as the data sync saves it
        riceCategory.setGid(PrintShop.RICE);
        riceCategory.setCid(5L);
        // Clearing first leaves the single mapping of rice to category 5, so tea belongs to no
        // printed category.
        IManager.ManagerFactory.getService(RelativePromotionBiz.class).deleteAllRelativePromotion();
        IManager.ManagerFactory.getService(RelativePromotionBiz.class).saveRelativePromotion(riceCategory);
        BoxPrintConfig category = new BoxPrintConfig(); // the pass printer's category
        category.setPrinterName("Pass");
        category.setPrinterGuid("Pass");
        category.setCategoryId("5");
        category.setIsNotPrint(0);
        IManager.ManagerFactory.getService(PrintConfigBiz.class).saveBoxPrintConfigList(Collections.singletonList(category));
        EventBus.getDefault().post("", "printer_init");
        // Receipt type "2" moves the printer out of the kitchen list and into the transfer list.
        await(() -> PrintServer.getInstance().getKitchenPrinters().isEmpty() && PrintServer.getInstance().getTransferPrinters().size() == 1);
        PrintShop.settle(300);
        OrderActionService.getInstance().createPrintTask(PrintShop.paidOrder("20261214000106"), false, false, false);
        String ticket = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        assertTrue(ticket, ticket.contains("Rice") && !ticket.contains("Tea"));
    }

    @Test
    public void labelIsPrinted() throws Exception {
        addKitchenPrinter("Label", printer.host());
        BoxPrintPrinter label = IManager.ManagerFactory.getService(PrinterBiz.class).findPrinter("Label");
        // The changes are not saved; the printer object goes directly into the test-print event.
        label.setIsSticker("true");
        label.setStickerPayperSize("40x30");
        label.setPrintDirection("180");
        // the label printer's test print in its settings
        EventBus.getDefault().post(new TestPrintEvent2(label, null), "custom_test_print2");
        String text = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        // The label job's size line comes from the 40x30 paper size, and it must include the test
        // print's sample goods name.
        assertTrue(text, text.contains("SIZE 40 mm,30 mm") && text.contains("珍珠奶茶(大)"));
    }

    @Test
    public void failedKitchenPrintShowsInPrintErrorsAndPrintsAgain() throws Exception {
        printer.stop(); // the kitchen printer does not answer
        addKitchenPrinter("Hot", printer.host(), PrintShop.RICE, PrintShop.TEA);
        awaitKitchenPrinters(1);
        OrderActionService.getInstance().createPrintTask(PrintShop.paidOrder("20261214000103"), false, false, false);
        await(() -> {
            // the print service tries a failed task again 3 times, then keeps it as failed
            List<BoxPrintTask> failed = IManager.ManagerFactory.getService(PrintTaskBiz.class).findPrintErrorTask();
            // A failed task is looked up only through the print error list of the task store.
            return failed != null && !failed.isEmpty() && failed.get(0).getRetryCount() != null && failed.get(0).getRetryCount() >= 3;
        });
        Activity messages = Screens.open(new Intent(RuntimeEnvironment.getApplication(), PrinterErrorMessageActivity.class));
        RecyclerView list = await(() -> {
            RecyclerView rv = messages.findViewById(R.id.rv_message);
            return rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
        // The error screen lists the failed task under its printer's name.
        assertTrue(String.valueOf(Screens.texts(messages)), Screens.texts(messages).toString().contains("Hot"));
        // A new printer is started and kept in the field so tearDown stops it; the row's send
        // button then prints the task again.
        printer = NetworkPrinter.start();
        list.getChildAt(0).findViewById(R.id.send_printer).performClick();
        String text = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        assertTrue(text, text.contains("Rice") && text.contains("Tea"));
    }

    @Test
    public void reportIsPrinted() throws Exception {
        // Both ticket widths get a template, so the report ticket finds fields at either width.
        for (ReceiptTypeEnum type : new ReceiptTypeEnum[]{ReceiptTypeEnum.FREE_GOODS_RECEIPT_80, ReceiptTypeEnum.FREE_GOODS_RECEIPT_58}) {
            // the given-dishes ticket template, as the data sync saves it: its fields, then the template
            List<ReceiptField> fields = new ArrayList<>();
            for (String name : new String[]{"TotalCount", "TotalAmount"}) {
                ReceiptField field = new ReceiptField();
                field.setUuid(type.getUuid());
                field.setName(name);
                field.setIs_default(1);
                fields.add(field);
            }
            IManager.ManagerFactory.getService(ReceiptFieldBiz.class).saveReceiptFieldList(fields);
            ReceiptTemplateEty template = new ReceiptTemplateEty();
            template.setUuid(type.getUuid());
            IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).saveReceiptTemplateEty(template);
        }
        addFrontPrinter(printer.host());
        ReportJobsTest.place(null, null, ReportJobsTest.line("Soup", 13, 3, 8.0, true));
        Fragment given = ReportJobsTest.openReport(7); // the given-dishes report, then its print button
        // Waits until the report has loaded its totals, so the print does not run on empty
        // figures.
        await(() -> ReportJobsTest.number(given, R.id.total_counts) > 0);
        given.getActivity().findViewById(R.id.tv_print).performClick();
        String text = await(() -> printer.jobCount() > 0 ? printer.jobs("GBK").get(0) : null);
        // the ticket's total count and total amount lines hold the figures the screen shows
        assertTrue(text, text.contains(":" + ReportJobsTest.text(given, R.id.total_counts) + "\n")
                && text.contains(":" + ReportJobsTest.text(given, R.id.total_originalPrice) + "\n"));
    }

    @Test
    public void payTypesProportionIsEachRowsShare() throws Exception {
        ReceiptField payTypes = new ReceiptField(); // the cashier statistics ticket's payment types table: name and proportion
        // The id 9001 ties the two columns below, whose second argument is 9001, to this payment
        // types field.
        payTypes.setId(9001);
        payTypes.setUuid(ReceiptTypeEnum.CASHIER_STATISTICS_RECEIPT_80.getUuid());
        payTypes.setName("PayTypes");
        payTypes.setIs_default(1);
        IManager.ManagerFactory.getService(ReceiptFieldBiz.class).saveReceiptFieldList(Collections.singletonList(payTypes));
        ReceiptGoodsColumnBizImpl.getInstance().saveReceiptGoodsColumnList(java.util.Arrays.asList(
                new ReceiptGoodsColumn(null, 9001, "NameColumn", "Pay", 0, 1), new ReceiptGoodsColumn(null, 9001, "ProportionColumn", "Share", 0, 2)));
        ReceiptTemplateEty template = new ReceiptTemplateEty();
        template.setUuid(payTypes.getUuid());
        IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class).saveReceiptTemplateEty(template);
        List<TurnoverStatistics.OrderStatisticsListBean> rows = new ArrayList<>();
        // The two rows total 30 + 10 = 40, so their shares are 30/40 = 75% and 10/40 = 25%.
        for (String price : new String[]{"30", "10"}) {
            TurnoverStatistics.OrderStatisticsListBean row = new TurnoverStatistics.OrderStatisticsListBean();
            row.setDescript("Pay" + price);
            row.setTotal_price(price);
            rows.add(row);
        }
        CollectSummaryStatisticsPrintEty summary = new CollectSummaryStatisticsPrintEty();
        summary.setData(new TurnoverStatistics());
        summary.getData().setOrderStatisticsList(rows);
        String ticket = String.valueOf(CollectSummaryStatisticsTicketFormat.getInstance()
                .queryCollectSummaryStatisticsFormatList(new CollectSummaryStatisticsPrintEvent(summary), 80));
        // Checks the name cell of the first row and a proportion cell for each share in the
        // formatter's output.
        assertTrue(ticket, ticket.contains("Pay30^|") && ticket.contains("[20]}75%^|") && ticket.contains("[20]}25%^|"));
    }

    @Test
    public void hiddenBuyerPhoneLineHidesTakeoutPhoneField() throws Exception {
        ReceiptBiz receipts = IManager.ManagerFactory.getService(ReceiptBiz.class);
        // The saved layouts are kept so the finally block can put them back for other tests.
        List<ReceiptGvBean> before = receipts.findAllReceiptLineListEntity();
        List<ReceiptGvBean> layouts = ReceiptGvbeanUtil.getList(); // the receipt settings, the takeout ticket's buyer phone line hidden
        for (ReceiptLineBean line : layouts.get(26).getList()) {
            if ("buyerphone".equals(line.getName())) line.setIsshow(false);
        }
        receipts.SaveAllReceiptLineListEntity(layouts);
        try {
            // Converting the receipt settings into templates should turn the hidden line into a
            // CustomeTel field that is not shown by default.
            for (ReceiptField field : TemplateUtil.receiptConvert().get(ReceiptTypeEnum.TAKE_OUT_RECEIPT_80.getUuid())) {
                if ("CustomeTel".equals(field.getName())) assertEquals(0, field.getIs_default());
            }
        } finally {
            // When nothing was saved before, an empty list is written in its place.
            receipts.SaveAllReceiptLineListEntity(before == null ? new ArrayList<>() : before);
        }
    }
}
