/*
 * Drives the screen that finds open orders by a dish they contain, under Robolectric. The screen
 * tests seed a logged-in shop with tables, orders and goods on sale, and open the screen. They
 * then type into the name field, pick a suggestion from the list it fills and press search, and
 * read the counts and views that follow. One test feeds the singleton that groups found order
 * lines into rows directly, and clears it afterwards because it outlives a single test.
 */
package com.ixdenex.more.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.bean.QueryOrderByGoodsItem;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.diningarea.inner.Shop;
import com.ixdenex.more.search.util.SearchOrderGoodsMap;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.ui.launch.Shops;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import calsavel.bean.CurrentPromotion;

import static org.junit.Assert.assertEquals;

/** More tab, search orders by dish: the open orders taken with the dish are found by it. */
@RunWith(RobolectricTestRunner.class)
public class SearchOrderGoodsTest {

    @Test
    public void openOrdersAreFoundByTheirDish() throws Exception {
        Shop.login();
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
        Shop.table("hall", "t2", "T2");
        Shop.table("hall", "t3", "T3");
        // Two tables get noodles and one gets only tea, so a noodles search must find exactly the
        // orders at t1 and t2.
        Shop.order("t1", "noodles", 12, 2);
        Shop.order("t2", "noodles", 12, 1);
        Shop.order("t3", "tea", 5, 1);
        // The goods id must equal the id on the ordered lines, or the picked suggestion would
        // match no order.
        onSale((long) "noodles".hashCode(), "noodles", 12.0); // the goods id the orders' dish carries

        Activity search = searchScreen();
        pickTheOnlySuggestion(search, "nood");
        Shops.click(search, R.id.tv_search);

        TextView count = search.findViewById(R.id.order_count_tv);
        Shops.until(() -> search.findViewById(R.id.ll_search_result).getVisibility() == View.VISIBLE);
        // The header count reads two, one for each noodle order; the tea order at t3 is left out.
        assertEquals("main_total_order_num 2", count.getText().toString());
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.order_have_goods_recyclerview)).getAdapter().getItemCount());
    }

    /**
     * Types a prefix, waits until the suggestion list holds exactly one name, then taps that row
     * so the search has a picked dish.
     */
    private static void pickTheOnlySuggestion(Activity search, String typed) throws Exception {
        Shops.type(search, R.id.et_search_name, typed);
        RecyclerView names = search.findViewById(R.id.goods_name_recyclerview);
        Shops.until(() -> names.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would then return null.
        names.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        names.layout(0, 0, 600, 600);
        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_goods_layout_id).performClick();
    }

    private static void onSale(long id, String name, double price) {
        CurrentPromotion goods = new CurrentPromotion();
        goods.setId(id);
        goods.setMid(Long.valueOf(com.ixdenex.tablet.service.Shop.MACHINE_ID));
        goods.setName(name);
        goods.setJane_search(name);
        goods.setPrice(price);
        goods.setSid(1L);
        goods.setIsSellOut(0);
        goods.setIsShelf(0);
        goods.setSort_code(1);
        IManager.ManagerFactory.getService(CurrentPromotionBiz.class).saveCurrentPromotion(goods);
    }

    private static Activity searchScreen() throws Exception {
        Activity search = Robolectric.buildActivity(SearchOrderGoodsActivity.class).setup().get();
        Thread.sleep(300); // the screen indexes the goods for the name search in the background
        // Runs the results posted to the main looper while the test slept, so the screen is ready
        // for input.
        ShadowLooper.idleMainLooper();
        return search;
    }

    /**
     * Builds one found order line for the grouping test, always for noodles; isOut and seq decide
     * the row's fallback table name.
     */
    private static QueryOrderByGoodsItem line(String orderNum, int isOut, int seq, double count) {
        QueryOrderByGoodsItem line = new QueryOrderByGoodsItem();
        line.setOrderNum(orderNum);
        line.setIsOut(isOut);
        line.setOrderSeq(seq);
        line.setBuyConut(count);
        line.setGoodsName("noodles");
        return line;
    }

    @Test
    public void linesOfOneOrderMakeOneRowNamedByTableOrSequence() {
        // The map is a process-wide singleton, so it is cleared at the end to keep other tests
        // from seeing these rows.
        SearchOrderGoodsMap rows = SearchOrderGoodsMap.getInstance();
        rows.addSearchOrderGoodsMap(line("N1", 0, 7, 1));
        rows.addSearchOrderGoodsMap(line("N1", 0, 7, 2));
        rows.addSearchOrderGoodsMap(line("N2", 1, 12345, 1));
        QueryOrderByGoodsItem atTable = line("N3", 0, 8, 1);
        atTable.setTableNum("T3");
        rows.addSearchOrderGoodsMap(atTable);
        assertEquals(3, rows.getMap().size());
        // Both N1 lines fold into one row whose goods count is their sum, 1 + 2 = 3.
        assertEquals(3, rows.getMap().get("N1").getGoodsNum(), 0);
        // With no table number and isOut 0, the name comes from the sequence padded to four
        // digits: 7 becomes 0007.
        assertEquals("main_room_food0007", rows.getMap().get("N1").getTableName());
        // With isOut 1, the sequence is appended as it is, without padding.
        assertEquals("text_package12345", rows.getMap().get("N2").getTableName());
        // A table number on the line is used as the row name in place of the sequence.
        assertEquals("T3", rows.getMap().get("N3").getTableName());
        rows.clearSearchOrderGoodsMap();
    }

    @Test
    public void typingAnotherDishAfterPickingOneAsksForAPickAgain() throws Exception {
        Shop.login();
        onSale(1L, "noodles", 12.0);
        onSale(2L, "tea", 5.0);

        Activity search = searchScreen();
        pickTheOnlySuggestion(search, "nood");
        // Typing replaces the picked noodles, so the search has no picked dish even though tea is
        // on sale.
        Shops.type(search, R.id.et_search_name, "tea"); // typed over the picked noodles, tea not picked
        Shops.click(search, R.id.tv_search);
        // The search is refused with a toast asking for a product to be chosen from the
        // suggestions.
        assertEquals("main_input_select_product_search", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clearedSearchHidesTheSuggestionsOnTheMainThread() throws Exception {
        Shop.login();
        onSale(1L, "tea", 5.0);

        Activity search = searchScreen();
        RecyclerView names = search.findViewById(R.id.goods_name_recyclerview);
        View panel = search.findViewById(R.id.ll_search_goods_name);
        Shops.type(search, R.id.et_search_name, "te");
        // The panel must be shown first, or the later check of its hiding would prove nothing.
        Shops.until(() -> names.getAdapter().getItemCount() == 1 && panel.getVisibility() == View.VISIBLE);
        Shops.type(search, R.id.et_search_name, ""); // clearing the field hides the suggestions
        Thread.sleep(300); // the background search is done; views may change only on the main looper
        // The hide has to reach the main looper, so after the sleep alone the panel is still
        // visible.
        assertEquals(View.VISIBLE, panel.getVisibility());
        Shops.until(() -> panel.getVisibility() == View.GONE);
    }
}
