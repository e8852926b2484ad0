/*
 * Maps each ShopperDetail emitted upstream to a Boolean and stores the detail through
 * BaseApp.saveShopDetail when its result flag is set. The save runs inside map, so it happens once
 * per item after subscription.
 */
package com.ixdenex.tablet.api.transformer;

import com.ixdenex.tablet.BaseApp;

import calsavel.bean.ShopperDetail;

import rx.Observable;
import rx.functions.Func1;

public class ShopperDetailTransformer implements Observable.Transformer<ShopperDetail,Boolean> {
    @Override
    public Observable<Boolean> call(Observable<ShopperDetail> listObservable) {
        return listObservable.map(new Func1<ShopperDetail, Boolean>() {
            @Override
            public Boolean call(ShopperDetail shopperDetail) {
                // When isResult() is false, the save is skipped and false is emitted, so
                // subscribers can tell a failed detail from a stored one.
                if (shopperDetail.isResult()) {
                    BaseApp.getInstance().saveShopDetail(shopperDetail);
                    return true;
                }
                return false;
            }
        });
    }
}
