package com.ixdenex.base.action.service;

import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.diningarea.inner.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The table states that orders drive, and the refusals that keep a live order on its table. */
@RunWith(RobolectricTestRunner.class)
public class DiningAreaActionServiceTest {
    private final DiningAreaActionService tables = DiningAreaActionService.getInstance();

    @Before
    public void shopWithTable() {
        Shop.login();
        Shop.table("", "hall", "hall");
        Shop.table("hall", "t1", "T1");
    }

    @Test
    public void orderTakesTableAndPaymentLeavesItToClearOrClears() {
        Order order = new Order();
        order.setTableUid("t1");
        order.setOrderNum("N1");
        order.setPeopleNumber(4);
        order.setPayStatus(3);
        assertTrue(tables.saveDiningAreaOrder(order, null).isSuccess());
        assertEquals(2, Shop.find("t1").getState());
        assertEquals(4, Shop.find("t1").getPersons());
        assertEquals("N1", Shop.find("t1").getOrderNums());

        order.setPayStatus(1);
        tables.saveDiningAreaOrder(order, null);
        assertEquals(3, Shop.find("t1").getState());
        assertEquals(4, Shop.find("t1").getPersons());

        SpUtil.putBoolean("dining_clear", true);
        tables.saveDiningAreaOrder(order, null);
        assertEquals(0, Shop.find("t1").getState());
        assertEquals(0, Shop.find("t1").getPersons());
    }

    @Test
    public void occupiedOrUnknownTableIsNotReopened() {
        Shop.order("t1", "rice", 12, 2);
        DiningArea stale = new DiningArea(); // the table as another screen still holds it
        stale.setUid("t1");
        stale.setState(1);
        stale.setPersons(6);
        assertFalse(tables.updateDiningAreaNum(stale, 0, 6, null).isSuccess());
        assertEquals(2, Shop.find("t1").getPersons());

        DiningArea unknown = new DiningArea();
        unknown.setUid("nope");
        assertFalse(tables.updateDiningAreaNum(unknown, 0, 2, null).isSuccess());
    }

    @Test
    public void tableIsClearedOnlyWhenItsOrderIsSettled() {
        Order paying = new Order();
        paying.setPayStatus(2);
        Shop.place(paying, "t1", "rice", 12, 2);
        assertFalse(tables.clearTable("t1", DiningAreaAction.CLEAR, null).isSuccess());
        assertEquals(2, Shop.find("t1").getState());

        Order placed = new Order();
        placed.setPayStatus(3);
        Shop.table("hall", "t2", "T2");
        Shop.place(placed, "t2", "tea", 5, 1);
        assertTrue(tables.clearTable("t2", DiningAreaAction.CLEAR, null).isSuccess());
        assertEquals(0, Shop.find("t2").getState());
        assertEquals("", Shop.find("t2").getOrderNums());
    }
}
