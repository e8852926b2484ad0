/*
 * Builds an unsaved Item for a system goods code: type, name and id come from the matching
 * SystemGoods record, and the price comes from the shop detail's box or bag price settings.
 */
package com.ixdenex.base.action;

import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.SystemGoodsBiz;
import com.ixdenex.base.storage.bizdao.impl.DBAppication;

import calsavel.bean.Item;
import calsavel.bean.SystemGoods;

public class ItemUtil
{
    /**
     * Returns null when no SystemGoods matches goodsId. Otherwise amount becomes the buy count,
     * and goodsId itself is stored as the goods description.
     */
    public static Item getSystemGoodsItem(String goodsId, double amount)
    {
        SystemGoodsBiz systemGoodsBiz = IManager.ManagerFactory.getService(SystemGoodsBiz.class);

        SystemGoods sg = systemGoodsBiz.findSystemGoodsByCode(goodsId);
        if (null == sg)
        {
            return null;
        }
        Item item = new Item();
        item.setBuyConut(amount);

        item.setType(sg.getIn_code());
        item.setGoodsName(sg.getName());
        item.setGoodsId(sg.getId());
        item.setGoodsDesc(goodsId);
        item.setPropdesc("");

        item.setIsPrint(3);
        item.setIsTransFerPrint(3);

        // The box price is the default. The branches below override it with the bag price for
        // "dbh" and with zero for "fwf"; "cjf" sets the box price again.
        item.setBuyPrice(DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE());

        item.setOriginalPrice(DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE());
        item.setIsPrint(3);

        if ("dbh".equals(goodsId)) {
            item.setOriginalPrice(DBAppication.baseApp.getShopperDetail().getCTR_BAG_PRICE());
            item.setBuyPrice(DBAppication.baseApp.getShopperDetail().getCTR_BAG_PRICE());
        } else if ("cjf".equals(goodsId)) {
            item.setOriginalPrice(DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE());
            item.setBuyPrice(DBAppication.baseApp.getShopperDetail().getCTR_BOX_PRICE());
        } else if ("fwf".equals(goodsId)) {
            item.setOriginalPrice(0);
            item.setBuyPrice(0);
        }

        // The creation time is the current wall-clock time in milliseconds.
        item.setCreateTime(System.currentTimeMillis());

        return item;
    }

}
