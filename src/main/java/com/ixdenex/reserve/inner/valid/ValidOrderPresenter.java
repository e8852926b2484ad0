/*
 * Presenter for valid reservations: it supplies its own model and runs both the first load and
 * every search through the inherited queries with order type 2, which ICommonModel names
 * RESERVE_TYPE_VALIED.
 */
package com.ixdenex.reserve.inner.valid;

import com.ixdenex.reserve.inner.untreated.ReserveUntreatedModel;
import com.ixdenex.reserve.inner.untreated.ReserveUntreatedPresenter;

import calsavel.bean.ReserveSearchCondition;

public class ValidOrderPresenter extends ReserveUntreatedPresenter implements ValidOrderContract.IPresenter {

    @Override
    protected ReserveUntreatedModel createModel() {
        return new ValidOrderModel();
    }

    @Override
    protected void initData() {
        findDatasByOrderType(2);
    }

    @Override
    public void search(ReserveSearchCondition condition) {
        findDatasByCondition(condition.getNum(), condition.getDate(), condition.getTableType(), 2);
    }
}
