/*
 * Exercises DiningAreaActionService against a shop in which a hall holding table t1 is set up
 * before each test. The tests check which table state, guest count and order number follow from
 * saving an order. They also check when guest updates, clearing and dish moves are refused or
 * accepted. The state numbers expected (2, 3, 0) are taken as the assertions state them.
 */
package com.ixdenex.base.action.service;

import com.ixdenex.base.bean.BaseSimpleData;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.diningarea.inner.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import calsavel.bean.DiningArea;
import calsavel.bean.Item;
import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The table states that orders drive, and the refusals that keep a live order on its table. */
@RunWith(RobolectricTestRunner.class)
public class DiningAreaActionServiceTest {
    /**
     * The service comes from getInstance, so it is the same object in every test.
     */
    private final DiningAreaActionService tables = DiningAreaActionService.getInstance();

    @Before
    public void shopWithTable() {
        Shop.login();
        Shop.table("", "hall", "hall");
        // The parent argument "hall" refers to the area created by the previous call, so t1 is
        // placed under it.
        Shop.table("hall", "t1", "T1");
    }

    @Test
    public void orderTakesTableAndPaymentLeavesItToClearOrClears() {
        Order order = new Order();
        order.setTableUid("t1");
        order.setOrderNum("N1");
        order.setPeopleNumber(4);
        // Pay status 3 means placed but not paid, as the dish-move test's comment says. Saving
        // this order takes the table: state 2, 4 persons, and order number N1 copied onto the
        // table.
        order.setPayStatus(3);
        assertTrue(tables.saveDiningAreaOrder(order, null).isSuccess());
        assertEquals(2, Shop.find("t1").getState());
        assertEquals(4, Shop.find("t1").getPersons());
        assertEquals("N1", Shop.find("t1").getOrderNums());

        // Saving the same order again with pay status 1 moves the table to state 3. It keeps its 4
        // guests while the dining_clear switch is still off.
        order.setPayStatus(1);
        tables.saveDiningAreaOrder(order, null);
        assertEquals(3, Shop.find("t1").getState());
        assertEquals(4, Shop.find("t1").getPersons());

        // After dining_clear is turned on, the same paid save resets the table to state 0 with 0
        // persons. Setting the switch between the two saves is enough to change the outcome.
        SpUtil.putBoolean("dining_clear", true);
        tables.saveDiningAreaOrder(order, null);
        assertEquals(0, Shop.find("t1").getState());
        assertEquals(0, Shop.find("t1").getPersons());
    }

    @Test
    public void occupiedOrUnknownTableIsNotReopened() {
        // t1 now holds an order and stores 2 persons. The stale copy claims state 1 with 6
        // persons, and the update is refused, so the stored count stays 2.
        Shop.order("t1", "rice", 12, 2);
        DiningArea stale = new DiningArea(); // the table as another screen still holds it
        stale.setUid("t1");
        stale.setState(1);
        stale.setPersons(6);
        assertFalse(tables.updateDiningAreaNum(stale, 0, 6, null).isSuccess());
        assertEquals(2, Shop.find("t1").getPersons());

        // A uid with no stored table is refused as well.
        DiningArea unknown = new DiningArea();
        unknown.setUid("nope");
        assertFalse(tables.updateDiningAreaNum(unknown, 0, 2, null).isSuccess());
    }

    @Test
    public void tableIsClearedOnlyWhenItsOrderIsSettled() {
        Order paying = new Order();
        // With pay status 2 the CLEAR action is refused and t1 stays at state 2.
        paying.setPayStatus(2);
        Shop.place(paying, "t1", "rice", 12, 2);
        assertFalse(tables.clearTable("t1", DiningAreaAction.CLEAR, null).isSuccess());
        assertEquals(2, Shop.find("t1").getState());

        Order placed = new Order();
        placed.setPayStatus(3);
        // A second table t2 is made for the contrasting case. With pay status 3, clearing
        // succeeds, the table goes to state 0 and its order number is emptied.
        Shop.table("hall", "t2", "T2");
        Shop.place(placed, "t2", "tea", 5, 1);
        assertTrue(tables.clearTable("t2", DiningAreaAction.CLEAR, null).isSuccess());
        assertEquals(0, Shop.find("t2").getState());
        assertEquals("", Shop.find("t2").getOrderNums());
    }

    @Test
    public void partOfADishMovesToAFreeTable() {
        Item rice = new Item();
        rice.setGoodsId("rice".hashCode());
        rice.setGoodsName("rice");
        rice.setBuyConut(3);
        rice.setBuyPrice(12);
        rice.setOriginalPrice(12);
        rice.setTemp_price(-1.0);
        Order placed = new Order();
        placed.setPayStatus(3); // as the dish cart sends it: placed, not paid
        // Three portions of rice go onto t1. t2 is created only afterwards, so it is still free
        // when it is chosen as the move target.
        Order order = Shop.place(placed, "t1", rice, 2);
        Shop.table("hall", "t2", "T2");
        OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
        List<Item> items = orders.findOrderByOrderNum(order.getOrderNum()).getItems();
        // num 1 of total 3 with all set to false asks to move a single portion. The portion is
        // identified by the stored item's autoid and guid.
        BaseSimpleData one = new BaseSimpleData(); // one of the three, as the move screen sends it
        one.setId(items.get(0).getAutoid());
        one.setItemGuid(items.get(0).getItemGuid());
        one.setNum(1);
        one.setTotal(3);
        one.setAll(false);

        // After the move, t2 has its own order holding 1 portion and the source order keeps 2, so
        // the 3 portions were split rather than copied. Counts are doubles, hence the 0.001
        // tolerance.
        assertTrue(tables.moveVegetables(items, order.getOrderNum(), "", Collections.singletonList(one), Shop.find("t2"), null).isSuccess());
        assertEquals(1, orders.findOrderByOrderNum(Shop.find("t2").getOrderNums()).getItems().get(0).getBuyConut(), 0.001);
        assertEquals(2, orders.findOrderByOrderNum(order.getOrderNum()).getItems().get(0).getBuyConut(), 0.001);
    }
}
