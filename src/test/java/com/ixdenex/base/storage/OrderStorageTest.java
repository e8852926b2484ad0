/*
 * Checks the round trip through the OrderBiz and ItemBiz services obtained from
 * IManager.ManagerFactory. An order is saved, two items are linked to it by its id and order
 * number, and reading the order back by number brings the items along. A number that was never
 * saved reads back as null.
 */
package com.ixdenex.base.storage;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderBiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import calsavel.bean.Item;
import calsavel.bean.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Orders and their items are kept in the local database behind the registered storage services. */
@RunWith(RobolectricTestRunner.class)
public class OrderStorageTest {

    @Test
    public void orderWithItemsIsSavedAndReadBack() {
        OrderBiz orders = IManager.ManagerFactory.getService(OrderBiz.class);
        ItemBiz items = IManager.ManagerFactory.getService(ItemBiz.class);
        Order order = new Order();
        order.setOrderNum("20261214000001");
        assertEquals(true, orders.saveOrder(order));
        for (String name : new String[]{"rice", "tea"}) {
            Item item = new Item();
            // oid is read from the order only after saveOrder has run, which is where the test
            // expects the id to be filled in.
            item.setOid(order.get_id());
            item.setOrderNum(order.getOrderNum());
            item.setGoodsName(name);
            item.setNum(2);
            assertEquals(true, items.saveItem(item));
        }

        Order back = orders.findOrderByOrderNum("20261214000001");
        assertNotNull(back);
        List<Item> kept = back.getItems();
        assertEquals(2, kept.size());
        // Only the first item's num is checked. Both items were saved with 2, so the order of the
        // returned list does not affect this check.
        assertEquals(2, kept.get(0).getNum());
        assertNull(orders.findOrderByOrderNum("20261214000002"));
    }
}
