/*
 * Robolectric tests of the dish tab's cart operations. Each test opens the shop, seeds goods,
 * properties, set meals or settings through the storage services, and puts a line in the cart by
 * tapping the goods grid. It then works the operation panel and the pop-up fragment in
 * layout_operate_pop and asserts on the cart lines and the total text. The helpers tap panel
 * buttons, wait for the pop-up, read a cart line and compare the total's last word. The last test
 * checks the IoT bind retry limit through an EventBus subscriber.
 */
package com.ixdenex.dish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.GoodsPropBiz;
import com.ixdenex.base.storage.bizdao.GroupSortBiz;
import com.ixdenex.base.storage.bizdao.GroupSortGoodsBiz;
import com.ixdenex.base.storage.bizdao.PropCategroesBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.base.storage.bizdao.SystemGoodsBiz;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.dish.inner.utils.IotApiManage;
import com.ixdenex.kotlin.constant.enumer.PropDiscountEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.Collections;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.DiningArea;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.GroupSortEty;
import calsavel.bean.GroupSortGoodsEty;
import calsavel.bean.Item;
import calsavel.bean.PropCategroes;
import calsavel.bean.ShopperDetail;
import calsavel.bean.SizePromotion;
import calsavel.bean.SystemGoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Changing a cart line on the dish tab through the cart's operation panel and its pop-ups. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Shop.SCREEN)
public class DishCartOperateTest {

    @Test
    public void changeQuantityAndWeighAWeighedDish() throws Exception {
        DishFragment dish = cartWithTea();
        tap(dish, R.id.tv_num); // the quantity pop-up types into the panel's number field
        ((EditText) panel(dish).findViewById(R.id.tv_num)).setText("3");
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        // One tea at 12.5 times 3 gives the total 37.5.
        assertEquals(3.0, line(dish, 0).getBuyConut(), 0);
        assertTotal(dish, "37.5");

        CurrentPromotion fish = Shop.goods(103, "fish", 40.0, "yu");
        // Marked as weighed, so tapping it asks for a weight instead of adding one unit.
        fish.setIs_weight(1);
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(fish);
        DishFragment scale = Shop.dishTab();
        Thread.sleep(1000); // the goods grid takes one tap a second (ButtonUtils.isFastDoubleClick, real time)
        Shop.tap(Shop.goods(scale.getView()), 2); // a weighed dish opens the weight pop-up at once
        ((EditText) pop(scale).findViewById(R.id.et_dzc_zl)).setText("0.5");
        Shop.tap(pop(scale).findViewById(R.id.tv_confirm));
        // The weight becomes the line's quantity: 0.5 times the price 40 gives 20.
        assertEquals(0.5, line(scale, 0).getBuyConut(), 0);
        assertTotal(scale, "20");
    }

    @Test
    public void remarkAndPackALine() throws Exception {
        DishFragment dish = cartWithTea();
        tap(dish, R.id.tv_remark);
        Shop.tap(pop(dish).findViewById(R.id.tv_single_remark));
        ((EditText) pop(dish).findViewById(R.id.et_content)).setText("no ice");
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        assertEquals("no ice", line(dish, 0).getGoodsRemark());
        tap(dish, R.id.tv_pack);
        Shop.tap(pop(dish).findViewById(R.id.tv_single_pack));
        // Packing the line shows in its goods description.
        assertEquals("text_package", line(dish, 0).getGoodsDesc());
    }

    @Test
    public void changingAPackedLinesQuantityChangesItsBoxesByTheDifference() throws Exception {
        Shop.open();
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        shop.setCTR_BAG_PRICE(1.0); // the shop charges for pack boxes
        BaseApp.getInstance().saveShopDetail(shop);
        SystemGoodsBiz systemGoods = IManager.ManagerFactory.getService(SystemGoodsBiz.class);
        systemGoods.deleteAllSystemGoods();
        // The box is a system goods of type "dbh", which is how the loop below recognises the box
        // line.
        systemGoods.batchSaveSystemGoods(Collections.singletonList(new SystemGoods(null, 9001, "box", "dbh")));
        SizePromotionBiz sizes = IManager.ManagerFactory.getService(SizePromotionBiz.class);
        SizePromotion teaSize = sizes.findFirstSizePromotionByGoodsId(101);
        teaSize.setBag_count(1); // one box for each tea
        sizes.updateSizePromotion(teaSize);
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 0);
        tap(dish, R.id.tv_pack);
        // Packing one tea adds one box; raising the quantity from 1 to 3 must add the difference
        // of 2, so the box line ends at 3.
        Shop.tap(pop(dish).findViewById(R.id.tv_single_pack));
        tap(dish, R.id.tv_num);
        ((EditText) panel(dish).findViewById(R.id.tv_num)).setText("3");
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        assertEquals(3.0, line(dish, 0).getBuyConut(), 0);
        Item box = null;
        for (Item item : dish.getShoppingCartItem()) {
            // Keeps the last cart line whose type is "dbh"; with none, box stays null and the
            // assertion below throws.
            box = "dbh".equals(item.getType()) ? item : box;
        }
        assertEquals(3.0, box.getBuyConut(), 0);
    }

    @Test
    public void discountThenRemoveALine() throws Exception {
        DishFragment dish = cartWithTea();
        tap(dish, R.id.tv_single_discount);
        ((EditText) pop(dish).findViewById(R.id.et_discount)).setText("8");
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        // A discount of 8 brings the line to 80% of 12.5, so the total is 10.
        assertEquals(8.0, line(dish, 0).getDiscount(), 0);
        assertTotal(dish, "10");
        tap(dish, R.id.tv_delete);
        assertTrue(dish.getShoppingCartItem().isEmpty());
    }

    @Test
    public void chooseAPricedProperty() throws Exception {
        Shop.open();
        PropCategroes taste = new PropCategroes();
        taste.setId(1L);
        taste.setName("taste");
        taste.setIs_valid(1);
        IManager.ManagerFactory.getService(PropCategroesBiz.class).deleteAllPropCategroes();
        IManager.ManagerFactory.getService(PropCategroesBiz.class).savePropCategroes(taste);
        GoodsPropEty spicy = new GoodsPropEty();
        spicy.setId(501L);
        spicy.setClass_id(1);
        spicy.setClass_name("taste");
        spicy.setName("spicy");
        spicy.setType_id(PropDiscountEnum.ADD_PRICE.getValue());
        spicy.setType_value(2.0);
        IManager.ManagerFactory.getService(GoodsPropBiz.class).deleteAllGoodsProp();
        IManager.ManagerFactory.getService(GoodsPropBiz.class).saveGoodsProp(spicy);
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 0);
        tap(dish, R.id.tv_property);
        RecyclerView props = pop(dish).findViewById(R.id.recyclerView);
        Shop.tap(Shop.row(props, 1).findViewById(R.id.item_taste_menu_itemview)); // row 0 is the category's header
        Shop.tap(pop(dish).findViewById(R.id.btn_sure));
        assertEquals("spicy", line(dish, 0).getItemProps().get(0).getPropName());
        // The add-price property adds its type value 2.0 to the tea's 12.5, giving 14.5.
        assertTotal(dish, "14.5");
    }

    @Test
    public void chooseTheItemsOfASetMeal() throws Exception {
        Shop.open();
        CurrentPromotion lunch = Shop.goods(104, "lunch", 30.0, "wucan");
        lunch.setIs_package(2); // a set meal whose items the guest chooses
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(lunch);
        GroupSortEty drinks = new GroupSortEty();
        drinks.setId(1);
        drinks.setPackage_id(104);
        drinks.setName("drinks");
        drinks.setStart_number(1);
        drinks.setEnd_number(1);
        GroupSortGoodsEty tea = new GroupSortGoodsEty();
        tea.setId(1);
        tea.setPackage_id(104);
        tea.setSuit_group_id(1);
        tea.setGoods_id(101);
        tea.setGoods_name("tea");
        tea.setGoods_num(1);
        tea.setPlus_price(2.0);
        IManager.ManagerFactory.getService(GroupSortBiz.class).deleteAllGroupSort();
        IManager.ManagerFactory.getService(GroupSortBiz.class).saveGroupSort(drinks);
        IManager.ManagerFactory.getService(GroupSortGoodsBiz.class).deleteAllGroupSortGoods();
        // Set meal 104 has one group, drinks, holding tea at a plus price of 2.0.
        IManager.ManagerFactory.getService(GroupSortGoodsBiz.class).saveGroupSortGoods(tea);
        DishFragment dish = Shop.dishTab();
        // The set meal is the third goods in the grid, and tapping it opens the choice pop-up
        // directly.
        Shop.tap(Shop.goods(dish.getView()), 2);
        RecyclerView choices = pop(dish).findViewById(R.id.rv_food);
        Shop.tap(Shop.row(choices, 1).findViewById(R.id.iv_plus)); // row 0 is the group's title
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        assertEquals("tea", line(dish, 0).getItemDetails().get(0).getGoodsName());
        // 30 for the set meal plus tea's 2.0 gives 32.
        assertTotal(dish, "32");
    }

    @Test
    public void aSetMealItemOfferedInTwoGroupsComesBackInTheGroupItWasChosenIn() throws Exception {
        Shop.open();
        CurrentPromotion lunch = Shop.goods(104, "lunch", 30.0, "wucan");
        lunch.setIs_package(2);
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(lunch);
        IManager.ManagerFactory.getService(GroupSortBiz.class).deleteAllGroupSort();
        IManager.ManagerFactory.getService(GroupSortGoodsBiz.class).deleteAllGroupSortGoods();
        for (int group = 1; group <= 2; group++) { // tea is offered in both groups
            GroupSortEty drinks = new GroupSortEty();
            drinks.setId(group);
            // With sort set to the group number, the pop-up lists group 1's title and tea at rows
            // 0 and 1 and group 2's at rows 2 and 3.
            drinks.setSort(group);
            drinks.setPackage_id(104);
            drinks.setName("drinks" + group);
            drinks.setStart_number(0);
            drinks.setEnd_number(1);
            GroupSortGoodsEty tea = new GroupSortGoodsEty();
            tea.setId(group);
            tea.setPackage_id(104);
            tea.setSuit_group_id(group);
            tea.setGoods_id(101);
            tea.setGoods_name("tea");
            tea.setGoods_num(1);
            IManager.ManagerFactory.getService(GroupSortBiz.class).saveGroupSort(drinks);
            IManager.ManagerFactory.getService(GroupSortGoodsBiz.class).saveGroupSortGoods(tea);
        }
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 2);
        Shop.tap(Shop.row(pop(dish).findViewById(R.id.rv_food), 1).findViewById(R.id.iv_plus)); // the first group's tea
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        // Reopens the chosen items from the cart line's change button.
        Shop.tap(Shop.row(dish.getView().findViewById(R.id.rv_cart), 0).findViewById(R.id.tv_package_change));
        RecyclerView choices = pop(dish).findViewById(R.id.rv_food);
        assertEquals("1", ((TextView) Shop.row(choices, 1).findViewById(R.id.tv_num)).getText().toString());
        // Tea is counted only in the group it was picked from, not in both.
        assertEquals("0", ((TextView) Shop.row(choices, 3).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void aMoveThatTheMainMachineFailsIsShownOnTheViceMachine() throws Exception {
        DishFragment dish = cartWithTea();
        DiningArea[] tables = new DiningArea[2];
        for (int i = 0; i < 2; i++) { // the line's table and another open one
            tables[i] = new DiningArea();
            tables[i].setPid("area");
            tables[i].setUid("t" + i);
            tables[i].setName("A" + i);
            tables[i].setState(2);
            IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(tables[i]);
        }
        BaseApp.getInstance().isVice = true; // no main machine answers here
        // Starts the move of the first cart line from table t0; the pop-up lists the tables it can
        // go to.
        dish.onShiftClick(line(dish, 0), null, tables[0]);
        ((GridView) pop(dish).findViewById(R.id.gv_table)).performItemClick(null, 0, 0);
        // Toasts from earlier steps are cleared, so the wait below sees only one shown after
        // confirming.
        ShadowToast.reset();
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        // Any toast passes: the test checks only that the failed move is reported.
        Shop.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Taps the operation panel's button. */
    private static void tap(DishFragment dish, int id) {
        // Buttons are looked up inside the operation view because some ids, tv_num among them, are
        // also used elsewhere on the tab.
        Shop.tap(panel(dish).findViewById(id));
    }

    private static View panel(DishFragment dish) {
        return dish.getView().findViewById(R.id.dishCartOperationView);
    }

    /** The operation pop-up the dish tab shows. */
    private static View pop(DishFragment dish) throws InterruptedException {
        // The pop-up fragment is added asynchronously, so its container is polled until it holds
        // one.
        Shop.waitFor(() -> dish.getChildFragmentManager().findFragmentById(R.id.layout_operate_pop) != null);
        return dish.getChildFragmentManager().findFragmentById(R.id.layout_operate_pop).getView();
    }

    private static Item line(DishFragment dish, int index) {
        return dish.getShoppingCartItem().get(index);
    }

    private static void assertTotal(DishFragment dish, String total) {
        String shown = ((TextView) dish.getView().findViewById(R.id.tv_order_total)).getText().toString();
        // The shown text must end in a space and the total, so any label before it is ignored:
        // "10" matches "... 10" but not "... 110". The full text is the failure message.
        assertTrue(shown, shown.endsWith(" " + total));
    }

    /**
     * Leaves one tea line at 12.5 in the cart, the starting point of several tests.
     */
    private static DishFragment cartWithTea() throws Exception {
        Shop.open();
        DishFragment dish = Shop.dishTab();
        Shop.tap(Shop.goods(dish.getView()), 0);
        return dish;
    }

    @Test
    public void aZeroQuantityIsRefused() throws Exception {
        DishFragment dish = cartWithTea();
        tap(dish, R.id.tv_num);
        ((EditText) panel(dish).findViewById(R.id.tv_num)).setText("0");
        Shop.tap(pop(dish).findViewById(R.id.tv_confirm));
        // The refused zero leaves the line at its first quantity of 1.
        assertEquals(1.0, line(dish, 0).getBuyConut(), 0);
    }

    public static class IotBinds {
        /**
         * Counts events posted with the event_iot_bind tag while registered.
         */
        int count;

        @Subscriber(tag = "event_iot_bind")
        public void bind(String obj) {
            count++;
        }
    }

    @Test
    public void aFailedIotBindIsRetriedAtMostFiveTimes() throws Exception {
        Shop.open();
        SpUtil.putInt("iot_bind_code", 1998); // the buddy app was not found
        IotBinds binds = new IotBinds();
        // Registered before the calls and removed after idling, so only binds from this test are
        // counted.
        EventBus.getDefault().register(binds);
        for (int i = 0; i < 7; i++) {
            // Seven calls yield only five binds: calls past the retry limit post no more bind
            // events.
            IotApiManage.getInstance();
        }
        // Lets the work the calls posted to the main looper run before counting.
        ShadowLooper.idleMainLooper();
        EventBus.getDefault().unregister(binds);
        assertEquals(5, binds.count);
    }
}
