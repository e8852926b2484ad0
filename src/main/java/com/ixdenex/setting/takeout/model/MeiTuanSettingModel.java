/*
 * Exposes one call that fetches the Meituan open status for a shopper id and POS id through
 * TakeoutApi, returning the Observable for the presenter to subscribe to.
 */
package com.ixdenex.setting.takeout.model;

import com.ixdenex.base.bean.MeiTuanShopInfo;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.TakeoutApi;

import java.util.List;

import rx.Observable;

public class MeiTuanSettingModel {
  public Observable<TakeoutBaseBean<List<MeiTuanShopInfo>>> getMeituanOpenStatus(String shopperId, String posId) {
    return ServiceFactory.findApiService(TakeoutApi.class).getMeituanOpenStatus(shopperId, posId);
  }

}
