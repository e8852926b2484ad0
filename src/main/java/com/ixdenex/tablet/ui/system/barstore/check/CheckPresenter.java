/*
 * Stock-check presenter that routes queries and quantity changes through StockPresenter's shared
 * methods with type 2.
 */
package com.ixdenex.tablet.ui.system.barstore.check;

import android.text.TextUtils;

import com.ixdenex.tablet.ui.system.barstore.stock.StockPresenter;

import calsavel.bean.BarDocumentItem;

/**
 * Describe: 吧台盘点presenter
 */

public class CheckPresenter extends StockPresenter {
    @Override
    public void findDatasByCondition(String barCode, String keyword) {
        findDataByCondition(barCode, keyword, 2);
    }

    @Override
    public void changedGoodNum(BarDocumentItem data, String num) {
        // Empty input is ignored, so no change is sent.
        if (TextUtils.isEmpty(num)) {
            return;
        }
        changedGoodNumByType(data, num, 2);
    }
}
