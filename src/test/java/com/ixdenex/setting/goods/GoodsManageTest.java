/*
 * Drives the goods-settings screens under Robolectric against a Backend opened fresh for each
 * test, and checks both what the screens show and what is kept afterwards. Each test opens one
 * activity with Screens.open and works it through its views and dialogs. It then waits with
 * Shops.until for the asynchronous answers and reads the result from the backend's state snapshot,
 * from a local biz service obtained through IManager.ManagerFactory, or from the saved business
 * settings. Setup seeds one category, two specifications and the add-goods and price rights, and
 * teardown stops the backend. A test that needs the local server starts it itself and stops it in
 * a finally block.
 */
package com.ixdenex.setting.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.setting.Shop;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.base.storage.bizdao.GoodsEstimateBiz;
import com.ixdenex.base.storage.bizdao.GoodsSpecificationBiz;
import com.ixdenex.setting.goods.add.GoodsManageActivity;
import com.ixdenex.setting.goods.add.NotDiscontGoodManageActivity;
import com.ixdenex.setting.goods.estimate.EstimateActivity;
import com.ixdenex.setting.goods.goodscoderule.SettingGoodsCodeRuleActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import calsavel.bean.BusinessSetting;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods management (goods.add): the dishes the shop keeps at the cloud, as the goods settings page opens it. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManageTest {
    private Backend backend;

    @Before
    public void open() throws Exception {
        // Every later put and snapshot lookup addresses the store through Shop.STORE_ID, not the
        // "1" passed here.
        backend = Shop.open("1");
        // The added dish's categoryId is later checked against this id 11, and the other tests put
        // their goods under it too.
        Shops.put(backend, Shop.STORE_ID, "categories", "{id:11,name:'Hot',categoryDeep:1}");
        // Two specifications are seeded. The first test waits until exactly two are stored locally
        // and then picks entry 1 of the drop-down, expecting 'Big'.
        Shops.put(backend, Shop.STORE_ID, "goodsSpecifications", "{id:5,specification_name:'Small',specification_code:'S'}");
        Shops.put(backend, Shop.STORE_ID, "goodsSpecifications", "{id:6,specification_name:'Big',specification_code:'B'}");
        // the shop's rights as the shop sync hands them down: may add goods and change prices
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        // Both flags are set on the fetched detail and then written back with saveShopDetail
        // before any screen opens.
        shop.setUI_ADD_GOODS_PERMISSION(1);
        shop.setIS_UPDATE_PRICE(1);
        BaseApp.getInstance().saveShopDetail(shop);
    }

    @After
    public void close() {
        // Runs after a failed test too, so a broken test does not leave its backend running into
        // the next one.
        backend.stop();
    }

    /**
     * Takes a new snapshot on every call, so a lambda handed to Shops.until sees each update. It
     * assumes shopGoods has at least one entry and only ever looks at index 0.
     */
    private JSONObject dish() {
        return backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("shopGoods").getJSONObject(0);
    }

    @Test
    public void addADishChangeItsPriceLockItAndTakeItOffSale() throws Exception {
        // One dish goes through add, price change, lock and off-shelf in turn, and each step acts
        // on the state the previous one stored.
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class));
        ListView goods = screen.findViewById(R.id.lv_goods);
        RecyclerView sorts = screen.findViewById(R.id.list_sort);
        GoodsSpecificationBiz specifications = IManager.ManagerFactory.getService(GoodsSpecificationBiz.class);
        // the category (no goods yet) and the specifications are loaded
        Shops.until(() -> sorts.getAdapter().getItemCount() == 1 && goods.getVisibility() == View.GONE && specifications.findAllGoodsSpecification().size() == 2);
        // tv_one opens the add dialog, which Shops.dialog then finds under the name
        // DialogAddGoods.
        Shops.click(screen, R.id.tv_one);
        View add = Shops.dialog(screen, "DialogAddGoods");
        add.findViewById(R.id.tv_name).performClick(); // the specification drop-down
        ListView specs = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Entry 1 is the second seeded specification, 'Big', which the size assertion below
        // depends on.
        specs.performItemClick(specs.getAdapter().getView(1, null, specs), 1, 1);
        ((EditText) add.findViewById(R.id.et_name)).setText("Noodles");
        ((EditText) add.findViewById(R.id.et_price)).setText("12.5");
        ((EditText) add.findViewById(R.id.et_code)).setText("N1");
        ((EditText) add.findViewById(R.id.et_sort)).setText("3");
        // The goods list only turns visible once the new dish has been loaded back, and the wait
        // keys on that.
        add.findViewById(R.id.btn_admit).performClick();
        Shops.until(() -> goods.getVisibility() == View.VISIBLE);
        JSONObject kept = dish();
        assertEquals("Noodles", kept.getString("name"));
        assertEquals(11, kept.getIntValue("categoryId"));
        assertEquals("N1", kept.getString("inCode"));
        // The chosen specification is kept as the size's type and the typed 12.5 as its price,
        // inside the one size the dish gets.
        assertEquals("Big", kept.getJSONArray("sizes").getJSONObject(0).getString("type"));
        assertEquals(12.5, kept.getJSONArray("sizes").getJSONObject(0).getDoubleValue("price"), 0);

        // The row is built straight from the adapter and is not attached to the list, so the test
        // taps its buttons itself.
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("Noodles", ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
        // The same button is tapped before and after typing 15, and the wait then checks that the
        // stored price went from 12.5 to 15.
        row.findViewById(R.id.btn_change_price).performClick();
        ((EditText) row.findViewById(R.id.et_goods_price)).setText("15");
        row.findViewById(R.id.btn_change_price).performClick();
        Shops.until(() -> dish().getJSONArray("sizes").getJSONObject(0).getDoubleValue("price") == 15);
        com.ixdenex.print.PrintShop.settle(1500); // the screen reloads its goods after a change: let that answer land first

        // After each reload the row is built again from the adapter rather than reused, so the
        // taps reach a view bound to the current data.
        row = goods.getAdapter().getView(0, null, goods);
        row.findViewById(R.id.btn_lock_food).performClick();
        // The backend flag comes first, then the button text switching to goods_lock_cancel shows
        // that the screen has taken the answer in.
        Shops.until(() -> dish().getIntValue("isLock") == 1);
        Shops.until(() -> screen.getString(com.ixdenex.base.R.string.goods_lock_cancel).equals( // once the answer is back
                ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.btn_lock_food)).getText().toString()));
        row = goods.getAdapter().getView(0, null, goods);

        row.findViewById(R.id.btn_down_shelf).performClick();
        // Off the shelf means isShelf 0 while the dish stays listed for the store, after which the
        // button offers main_shangjia.
        Shops.until(() -> dish().getIntValue("isShelf") == 0 && dish().getJSONArray("stores").contains(Shop.STORE_ID));
        Shops.until(() -> ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.btn_down_shelf)).getText()
                .toString().equals(screen.getString(com.ixdenex.base.R.string.main_shangjia)));
    }

    @Test
    public void aDishWithoutSizesHidesNoneAfterIt() throws Exception {
        // Estimates per size are switched on. Dish 40 has an empty sizes array and dish 41 has one
        // size, and exactly one grid entry is expected. The dish without sizes adds nothing, while
        // the dish after it still shows.
        ShopperDetail shop = BaseApp.getInstance().getShopperDetail();
        shop.setIS_OPEN_ESTIMATE_SPECIFICATIONS(1); // sold-out marks per size
        BaseApp.getInstance().saveShopDetail(shop);
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:40,name:'Set',categoryId:11,isShelf:1,sizes:[]}");
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:41,name:'Tea',categoryId:11,isShelf:1,sizes:[{id:42,price:3,type:'Cup'}]}");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EstimateActivity.class));
        GridView goods = screen.findViewById(R.id.gv_goods);
        Shops.until(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 1);
    }

    @Test
    public void aDishIsKeptOutOfDiscounts() throws Exception {
        // The dish exists twice: at the backend and as a local CurrentPromotion with is_discount
        // 0. The screen lists and changes the local copy.
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:41,name:'Tea',categoryId:11,isShelf:1,sizes:[{id:42,price:3,type:'Cup'}]}");
        CurrentPromotion tea = new CurrentPromotion(); // the dish as the data sync keeps it
        tea.setId(41L);
        tea.setName("Tea");
        tea.setIs_discount(0);
        CurrentPromotionBiz dishes = IManager.ManagerFactory.getService(CurrentPromotionBiz.class);
        dishes.saveCurrentPromotion(tea);
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NotDiscontGoodManageActivity.class));
        ListView goods = screen.findViewById(R.id.lv_goods);
        Shops.until(() -> goods.getAdapter().getCount() == 1);
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.btn_set_discount).performClick();
        // The tap flips the local flag from 0 to 1, and the backend's noDiscountGoods gets an
        // entry with goods_id 41.
        Shops.until(() -> dishes.findCurrentPromotion(41L).getIs_discount() == 1);
        // the next data sync hands it down as a no-discount dish
        assertEquals(41L, backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID)
                .getJSONArray("noDiscountGoods").getJSONObject(0).getLongValue("goods_id"));
    }

    @Test
    public void aBatchActsOnlyOnTheGoodsOfTheShownCategory() throws Exception {
        // A second category, 12 'Cold', holds no goods. Tea is picked under category 11, the
        // screen switches to Cold, and the batch button must then open no discount dialog.
        Shops.put(backend, Shop.STORE_ID, "categories", "{id:12,name:'Cold',categoryDeep:1}");
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:41,name:'Tea',categoryId:11,isShelf:1,sizes:[{id:42,price:3,type:'Cup'}]}");
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), NotDiscontGoodManageActivity.class));
        ListView goods = screen.findViewById(R.id.lv_goods);
        Shops.until(() -> goods.getAdapter().getCount() == 1);
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.ll_select).performClick(); // Tea is picked
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(R.id.list_sort)).getAdapter();
        // A holder for the last category is created and bound by hand on a plain FrameLayout
        // parent, so its views exist without relying on the RecyclerView's own layout. The name
        // check confirms the last entry is 'Cold'.
        RecyclerView.ViewHolder cold = adapter.createViewHolder(new FrameLayout(screen), adapter.getItemViewType(adapter.getItemCount() - 1));
        adapter.bindViewHolder(cold, adapter.getItemCount() - 1);
        assertEquals("Cold", ((TextView) cold.itemView.findViewById(R.id.tv_sort_name)).getText().toString());
        cold.itemView.findViewById(R.id.item_good_setting_layout).performClick(); // a category with no goods
        Shops.until(() -> screen.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        Shops.click(screen, R.id.tv_one); // the batch setting
        // A null result means no dialog under that name was shown, because nothing of the shown
        // category is picked.
        assertNull(Shops.dialog(screen, "DialogGoodsDiscount"));
    }

    /** Picks an entry of the drop-down the view opens. */
    private static void pick(View dialog, int view, int entry) {
        // The looper is idled so the popup is showing before getLatestPopupWindow reads it, and
        // idled again after the item click so the choice is handled before the next step.
        dialog.findViewById(view).performClick();
        ShadowLooper.idleMainLooper(); // Butter Knife takes the next click after this
        // Only the most recent popup is read, so each pick must open and finish its own drop-down
        // before the next one.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_content);
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aBarcodeRuleMustFitItsLengthAndIsKeptForTheDishSearch() throws Exception {
        // A rule with price digits 7 to 14 is first refused for a code length of 13, then accepted
        // once the end is corrected to 13.
        Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SettingGoodsCodeRuleActivity.class));
        Shops.click(screen, R.id.tv_one);
        View rule = Shops.dialog(screen, "GOODS_CODE_RULL_BEAN");
        pick(rule, R.id.tv_goods_code_type, 2); // the dish's own code
        pick(rule, R.id.tv_price_code_type_unit, 0);
        ((EditText) rule.findViewById(R.id.et_code_length)).setText("13");
        ((EditText) rule.findViewById(R.id.et_goods_start)).setText("2");
        ((EditText) rule.findViewById(R.id.et_goods_end)).setText("7");
        ((EditText) rule.findViewById(R.id.et_price_start)).setText("7");
        ((EditText) rule.findViewById(R.id.et_price_end)).setText("14");
        rule.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // With a length of 13, a price end of 14 runs past the code, so the only feedback is the
        // check_code_in_lenght_tips toast and no rule is saved.
        assertEquals(screen.getString(com.ixdenex.base.R.string.check_code_in_lenght_tips), ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // the user corrects the price digits (the button ignores a second tap within a second)
        ((EditText) rule.findViewById(R.id.et_price_end)).setText("13");
        rule.findViewById(R.id.btn_confirm).performClick();
        RecyclerView rules = screen.findViewById(R.id.rv_view);
        // The list holds exactly one rule, the corrected one, which shows the refused attempt was
        // not kept.
        Shops.until(() -> rules.getAdapter() != null && rules.getAdapter().getItemCount() == 1);
        // the dish search (DishGoodsFragment) takes the rule whose length matches the scanned code
        BusinessSetting kept = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());
        // The setting is switched on and its value is a JSON array of GoodsCodeRuleBean. The first
        // rule carries length 13, goods position 2 and the corrected price end 13.
        assertTrue(kept.getIsOpen());
        GoodsCodeRuleBean saved = JSON.parseArray(kept.getSettingValue(), GoodsCodeRuleBean.class).get(0);
        assertEquals(13, saved.getCodeLenght());
        assertEquals(2, saved.getGoodsPosition());
        assertEquals(13, saved.getPriceEndInex());
    }

    @Test
    public void aDishIsMarkedWithHowManyAreLeftToSell() throws Exception {
        // This test needs the local server. It is started before the screen opens and stopped in
        // finally, whatever the outcome.
        Shops.put(backend, Shop.STORE_ID, "shopGoods", "{id:41,name:'Tea',categoryId:11,isShelf:1,sizes:[{id:42,price:3,type:'Cup'}]}");
        com.ixdenex.tablet.service.Shop.localServer(); // the main machine's local server, as the main screen starts it
        try {
            Activity screen = Screens.open(new Intent(RuntimeEnvironment.getApplication(), EstimateActivity.class));
            GridView goods = screen.findViewById(R.id.gv_goods);
            Shops.until(() -> goods.getAdapter().getCount() == 1);
            // Clicking the grid item opens the mark dialog, which is reached through
            // ShadowDialog.getLatestDialog because it has no lookup name.
            goods.performItemClick(goods.getAdapter().getView(0, null, goods), 0, 0);
            Dialog mark = ShadowDialog.getLatestDialog();
            ((EditText) mark.findViewById(R.id.et_sell_num)).setText("10");
            ((EditText) mark.findViewById(R.id.et_warn_num)).setText("2");
            // Only the sell count 10 is asserted afterwards. The warning count 2 is entered but
            // not checked.
            mark.findViewById(R.id.dialog_goods_estimate_sure).performClick();
            // the dish screen shows the mark and counts down from what this keeps
            GoodsEstimateBiz estimates = IManager.ManagerFactory.getService(GoodsEstimateBiz.class);
            // The query is made with the current time, and the wait lasts until at least one valid
            // estimate exists.
            Shops.until(() -> !estimates.queryEstimateValidByTime(System.currentTimeMillis()).isEmpty());
            GoodsEstimateEty kept = estimates.queryEstimateValidByTime(System.currentTimeMillis()).get(0);
            assertEquals(41L, (long) kept.getGoodsId());
            assertEquals(10, kept.getSurplusNum(), 0);
            // The backend receives the estimate as strings: goodsId "41", and the sell count 10 as
            // "10.0".
            Shops.until(() -> backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).containsKey("estimates"));
            JSONObject sent = backend.state().snapshot().getJSONObject("stores").getJSONObject(Shop.STORE_ID).getJSONArray("estimates").getJSONObject(0);
            assertEquals("41", sent.getString("goodsId"));
            assertEquals("10.0", sent.getString("inventoryNum"));
        } finally {
            com.ixdenex.tablet.service.Shop.stopLocalServer();
        }
    }
}
