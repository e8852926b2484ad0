/*
 * Tests the business, receipt and system settings pages by driving them the way a user would,
 * through the shared Shops and Screens helpers. Each test then checks the value where the rest of
 * the app reads it: the local settings store, BaseApp, SpUtil, the template store or the print
 * formatting. A fresh backend is opened for each test, because some switches and templates are
 * uploaded and read back from it. Pages that a settings page opens are reached with
 * Screens.follow, and their result is handed back by hand with choose.
 */
package com.ixdenex.setting.function;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.storage.bizdao.UserInfoBiz;

import com.ixdenex.base.common.utils.BusinessSettingHelp.BusinessSettingEnum;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.ReceiptFieldBiz;
import com.ixdenex.base.storage.bizdao.ReceiptTemplateEtyBiz;
import com.ixdenex.base.common.utils.ReceiptTypeEnum;
import com.ixdenex.print.inner.event.impl.BlindTablePrintEvent;
import com.ixdenex.print.inner.format.RemindTicketFormatV3;
import android.view.ViewGroup;
import android.widget.AdapterView;
import com.ixdenex.base.storage.bizdao.SortPromotionBiz;
import com.ixdenex.koubei.util.OrderSourceHelper;
import com.ixdenex.setting.Shop;
import com.ixdenex.setting.function.business.BusinessSettingActivity;
import com.ixdenex.setting.function.receipt.ReceiptSettingActivity;
import com.ixdenex.setting.function.receipt.TakeCodeSettingActivity;
import com.ixdenex.setting.function.system.SystemSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.Screens;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;
import calsavel.bean.Order;
import calsavel.bean.ReceiptField;
import calsavel.bean.ReceiptTemplateEty;
import calsavel.bean.SortPromotion;
import calsavel.bean.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The function settings pages (business, receipt, system) and the pages they open: kept where the checkout, dish and print code read them. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSettingTest {
    private Backend backend;

    @Before
    public void open() throws Exception {
        // Opened before each test and stopped after it, so no setting uploaded by one test is seen
        // by the next.
        backend = Shop.open("1");
    }

    @After
    public void close() {
        backend.stop();
    }

    /**
     * A sort whose sort code equals its id, at the given category depth, so the category-bar query
     * can tell the levels apart.
     */
    private static SortPromotion sort(long id, int deep) {
        SortPromotion sort = new SortPromotion();
        sort.setId(id);
        sort.setName("sort" + id);
        sort.setSortCode((int) id);
        sort.setCategoryDeep(deep);
        return sort;
    }

    /** Picks the option on the page the business page opened, saves, and hands the result back. */
    private static void choose(Activity business, int option) throws Exception {
        // The page the last click started; option picks a choice on it, and commit saves and
        // finishes it.
        Activity page = Screens.follow(business);
        Shops.click(page, option);
        Shops.click(page, R.id.btn_commit);
        assertTrue(page.isFinishing());
        // The result is handed back by hand, with the page's result code and no data, so the
        // business page runs its result handling and refreshes its label.
        shadowOf(business).receiveResult(new Intent(business, page.getClass()), shadowOf(page).getResultCode(), null);
    }

    @Test
    public void switchSortingAndWeightRoundingAreKept() throws Exception {
        BusinessSettingBiz settings = IManager.ManagerFactory.getService(BusinessSettingBiz.class);
        String changePrice = BusinessSettingEnum.SHOW_CHANGE_PRICE.getValue();
        // The state before the click, so the wait below works whether the switch starts on or off.
        boolean was = BaseApp.getInstance().getBusinessSettingIsOpen(changePrice);
        Activity business = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BusinessSettingActivity.class));
        Shops.click(business, R.id.tv_goods_prices_change);
        // Waits for the stored setting to flip, since the save does not finish synchronously.
        Shops.until(() -> settings.queryBusinessSettingByNameType(changePrice).getIsOpen() != was);
        assertEquals(!was, BaseApp.getInstance().getBusinessSettingIsOpen(changePrice));
        // a switch kept in the cloud: on once the shop's detail, read again, comes back with it
        Shops.click(business, R.id.tv_mix_pay);
        Shops.until(() -> BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingEnum.IS_OPEN_MIX_PAY.getValue()));
        // The mix-pay switch is read from the shop detail, which holds 1 once the switch is on.
        assertEquals(1, BaseApp.getInstance().getShopperDetail().getIS_OPEN_MIX_PAY());

        Shops.click(business, R.id.layout_sort_show);
        choose(business, R.id.rb_second_sort);
        assertEquals(business.getString(com.ixdenex.base.R.string.show_second_sort), ((TextView) business.findViewById(R.id.tv_sort_setting)).getText().toString());
        String sorting = BusinessSettingEnum.SHOW_SORT_SETTING.getValue();
        Shops.until(() -> settings.queryBusinessSettingByNameType(sorting).getSettingState() == 0);
        // the dish screen's category bar now starts from the second-level categories
        SortPromotionBiz sorts = IManager.ManagerFactory.getService(SortPromotionBiz.class);
        // One top-level and one second-level sort; with the second-sort option chosen, the
        // first-sort query returns the depth-2 sort, id 2.
        sorts.batchSaveSortPromotion(Arrays.asList(sort(1, 1), sort(2, 2)));
        assertEquals(2L, (long) sorts.findFirstSortPromotionBySortCode().get(0).getId());

        Shops.click(business, R.id.layout_weight_goods_show);
        choose(business, R.id.rb_weight_rounding_entry);
        assertEquals(business.getString(com.ixdenex.base.R.string.text_weight_rounding_entry), ((TextView) business.findViewById(R.id.tv_weight_gooods_setting)).getText().toString());
        String weight = BusinessSettingEnum.SHOW_WEIGHT_GOODS_SETTING.getValue();
        // The rounding option is saved as setting state 2, the value checked below through
        // BaseApp.
        Shops.until(() -> settings.queryBusinessSettingByNameType(weight).getSettingState() == 2);
        // the weighing pop-up (ChangeWeightPopupView) reads the rounding from here
        assertEquals(2, BaseApp.getInstance().getBusinessSetting(weight).getSettingState());
    }

    @Test
    public void quickDiscountsCloseUpTheirGaps() throws Exception {
        Activity business = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BusinessSettingActivity.class));
        Shops.click(business, R.id.rl_discount_set);
        Activity page = Screens.follow(business);
        // The second field is left empty on purpose, to check that the empty slot is skipped when
        // the values are saved.
        Shops.type(page, R.id.et_discount1, "9");
        Shops.type(page, R.id.et_discount3, "7.5");
        Shops.click(page, R.id.btn_save);
        String fast = BusinessSettingEnum.FAST_DISCOUNT.getValue();
        BusinessSettingBiz settings = IManager.ManagerFactory.getService(BusinessSettingBiz.class);
        // Only the filled fields are saved, in order and comma-separated: 9 and 7.5 become
        // "9,7.5".
        Shops.until(() -> "9,7.5".equals(settings.queryBusinessSettingByNameType(fast).getSettingValue()));
        // the checkout's discount dialog offers these; the page shows them again without the gap
        assertEquals("9,7.5", BaseApp.getInstance().getBusinessSetting(fast).getSettingValue());
        Shops.click(business, R.id.rl_discount_set);
        Activity again = Screens.follow(business);
        // Shown again, the saved list fills the fields from the first one on, so 7.5 now sits in
        // the second field.
        assertEquals("7.5", ((TextView) again.findViewById(R.id.et_discount2)).getText().toString());
    }

    @Test
    public void takeCodeIsPrintedForTheChosenOrders() throws Exception {
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TakeCodeSettingActivity.class));
        Shops.click(page, R.id.btn_modify);
        Shops.click(page, R.id.rb_on);
        Shops.click(page, R.id.cb_box);
        Shops.click(page, R.id.btn_submit);
        // With the box ticked the box row shows, and the eat-in row is hidden.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_box).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_eatin).getVisibility());
        // a self-run delivery order (source 4, type 2) prints its identifying code; an order at a table prints none
        Order delivery = new Order();
        delivery.setOuterSupportId(4L);
        delivery.setOrderType(2);
        delivery.setIdentifyingCode("A7");
        assertEquals("A7", OrderSourceHelper.getInstance().getTakeCode(delivery, ""));
        // The same order given a table uid returns an empty code, even though "A1" is passed in.
        delivery.setTableUid("T1");
        assertEquals("", OrderSourceHelper.getInstance().getTakeCode(delivery, "A1"));
    }

    @Test
    public void selfRunPickupPrintsItsMealCode() throws Exception {
        Activity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), TakeCodeSettingActivity.class));
        Shops.click(page, R.id.btn_modify);
        Shops.click(page, R.id.rb_on);
        Shops.click(page, R.id.cb_box);
        Shops.click(page, R.id.btn_submit);
        // a self-run pickup order (source 4, type 1) prints the meal code it came with
        Order pickup = new Order();
        pickup.setOuterSupportId(4L);
        pickup.setOrderType(1);
        pickup.setTakeMealCode("B3");
        // For type 1 the meal code is returned rather than an identifying code.
        assertEquals("B3", OrderSourceHelper.getInstance().getTakeCode(pickup, ""));
    }

    @Test
    public void tableAmountSwitchIsKeptForTheTables() throws Exception {
        Activity system = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        // The switch starts selected, matching the true default read below.
        assertTrue(system.findViewById(R.id.tv_show_table_price).isSelected());
        Shops.click(system, R.id.tv_show_table_price);
        // the tables page (DiningAreaFragment) hides the amounts when this key is off
        assertFalse(SpUtil.getBoolean("showTablePrice", true));
        // A freshly opened page reads the stored false back, so the switch is kept and not just
        // redrawn.
        assertFalse(Screens.open(new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class)).findViewById(R.id.tv_show_table_price).isSelected());
    }

    @Test
    public void ticketTemplateEditsReachThePrint() throws Exception {
        // a 58 mm table-bind template with the table code, as the template sync leaves it
        String uuid = ReceiptTypeEnum.TABLE_BIND_RECEIPT_58.getUuid();
        ReceiptField code = new ReceiptField();
        code.setUuid(uuid);
        code.setName("TableCode");
        code.setArea(1);
        code.setIs_default(1);
        // Starts at 2; the edit below turns it into 1, and both the local store and the backend
        // are checked for that.
        code.setIs_bold(2);
        IManager.ManagerFactory.getService(ReceiptFieldBiz.class).saveReceiptFieldList(Arrays.asList(code));
        ReceiptTemplateEty ticket = new ReceiptTemplateEty();
        ticket.setUuid(uuid);
        ticket.setReceipt_name("bind58");
        ticket.setReceiptType(1);
        ticket.setPaper_width(58);
        ReceiptTemplateEtyBiz templates = IManager.ManagerFactory.getService(ReceiptTemplateEtyBiz.class);
        templates.saveReceiptTemplateEty(ticket);
        // Setting this option to 1 makes the bind-table print use the stored template.
        BaseApp.getInstance().getShopperDetail().setCTR_PRINT_OPTION(1); // cloud tickets: the template styles
        Activity receipt = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReceiptSettingActivity.class));
        Shops.click(receipt, R.id.rl_receipt_setting);
        Activity styles = Screens.follow(receipt);
        // The details page of the only template on the styles screen.
        Activity details = edit(styles);
        // the row of the table code (after the area's title row) turns bold
        rowView(details, 1).performClick();
        Shops.click(details, R.id.btn_commit);
        Shops.until(details::isFinishing);
        // Waits until the stored field is bold, which is set only once the save has gone through.
        Shops.until(() -> templates.findReceiptTemplateEtyByUuid(uuid).getReceiptFields().get(0).getIs_bold() == 1);
        BlindTablePrintEvent bind = new BlindTablePrintEvent(null);
        bind.setBlindTableName("A1");
        String line = RemindTicketFormatV3.getInstance().getBindTableFormat(bind, 58).get(0);
        // A bold line carries the "#B" marker and ends with the table name passed in.
        assertTrue(line, line.contains("#B") && line.endsWith("A1"));
        // The edit was also uploaded: the backend's first ticket template has its first field
        // bold.
        assertEquals(1, backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("ticketTemplates")
                .getJSONObject(0).getJSONArray("all_list").getJSONObject(0).getIntValue("is_bold"));

        // not printed at all
        Activity again = edit(styles);
        Shops.click(again, R.id.cb_print);
        Shops.click(again, R.id.btn_commit);
        // Unticking print stores 0 as the need-to-print flag, and from then on the format gives
        // null, so nothing is printed.
        Shops.until(() -> templates.findReceiptTemplateEtyByUuid(uuid).getIsNeedPrint() == 0);
        assertEquals(null, RemindTicketFormatV3.getInstance().getBindTableFormat(bind, 58));
    }

    @Test
    public void theOrderNumberFormatIsKeptAndAnEmptyEndLeavesNoBound() throws Exception {
        // A stored user is needed, because the order number settings are saved on the first user's
        // record.
        UserInfo boss = new UserInfo(); // as the data sync keeps it
        boss.setId(1002);
        boss.setUsername("boss");
        UserInfoBiz users = IManager.ManagerFactory.getService(UserInfoBiz.class);
        users.saveUserInfo(boss);
        Activity receipt = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ReceiptSettingActivity.class));
        Shops.click(receipt, R.id.rl_update_order_seq);
        View seq = Shops.dialog(receipt, "SettingOrderSeqDialog");
        seq.findViewById(R.id.rb_seq_two).performClick(); // two digits
        ((EditText) seq.findViewById(R.id.et_seq_start)).setText("5");
        ((EditText) seq.findViewById(R.id.et_seq_end)).setText("");
        seq.findViewById(R.id.btn_admit).performClick();
        // the dialog saves the start and then the format, and says so once both are kept
        String saved = receipt.getString(com.ixdenex.base.R.string.main_order_list_num_set_success);
        Shops.until(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // A start of 5 is stored as 4, one less than the number entered, and the empty end is
        // stored as null rather than as a bound.
        assertEquals(4, users.findFirstUserInfo().getIndex2());
        assertNull(users.findFirstUserInfo().getIndex_end());
        // The two-digit choice pads with zeros, so 7 prints as "07".
        assertEquals("07", MyUtil.getOrderSeqType().format(7)); // as the order numbers are printed
    }

    /** Opens the first template of the styles screen for editing. */
    private static Activity edit(Activity styles) throws Exception {
        AdapterView<?> grid = styles.findViewById(R.id.gv_ticket);
        // Waits for exactly one template in the grid, the one this test saved, since the grid
        // fills after the screen opens.
        Shops.until(() -> grid.getAdapter().getCount() == 1);
        // Builds row 0 through the adapter and taps its edit button, which starts the details page
        // that follow returns.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.btn_edit).performClick();
        return Screens.follow(styles);
    }

    private static View rowView(Activity details, int position) {
        AdapterView<?> rows = details.findViewById(R.id.lv_ticket_detail);
        // Builds the row at that position through the adapter and returns the first child of its
        // rows layout, the part that the tap acts on.
        return ((ViewGroup) rows.getAdapter().getView(position, null, rows).findViewById(R.id.ll_ticket_rows)).getChildAt(0);
    }
}
