/*
 * Drives the Meituan settings screen: initData reads the shopper id and machine id, then queries
 * the open status. A successful response with shops shows the first shop's masked ePoiId and name.
 * An unsuccessful one switches to the bind state and asks the view to start binding. A null
 * response, an empty list or a failed call shows the retry state. getBindMeituanUrl is a separate
 * request keyed only by shopper id; it passes the result URL, or an empty string on failure, to
 * onLoadMeiTuanUrl.
 */
package com.ixdenex.setting.takeout.presenter;

import android.text.TextUtils;

import com.ixdenex.base.bean.HttpResult;
import com.ixdenex.base.bean.MeiTuanShopInfo;
import com.ixdenex.base.bean.TakeoutBaseBean;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.TakeoutApi;
import com.ixdenex.setting.takeout.model.MeiTuanSettingModel;
import com.ixdenex.setting.takeout.view.MeiTuanSettingView;
import com.ixdenex.tablet.BaseApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeiTuanSettingPresenter extends MVPPresenter<MeiTuanSettingView, MeiTuanSettingModel> {

  private String shoperId;
  private String machineId;

  @Override
  protected MeiTuanSettingModel createModel() {
    return new MeiTuanSettingModel();
  }

  @Override
  protected void initData() {
    shoperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
    machineId = BaseApp.getInstance().getConfigXml().getMachineId();
    queryMeiTuanInfo();
  }

  public void queryMeiTuanInfo() {
    view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying));
    addSubscription(model.getMeituanOpenStatus(shoperId, machineId), new RxSubscriber<TakeoutBaseBean<List<MeiTuanShopInfo>>>() {
      @Override
      protected void onSuccess(TakeoutBaseBean<List<MeiTuanShopInfo>> bean) {
        view.closeLoadingDialog();
        if (bean != null) {
          if (bean.isSuccess()) {
            List<MeiTuanShopInfo> shopsInfo = bean.getData();
            if (null != shopsInfo && shopsInfo.size() > 0) {
              view.showBindOrMeiTuanInfoOrRetry(false, true, false);
              view.showMeiTuanInfo(encryptAccount(shopsInfo.get(0).getEPoiId()), shopsInfo.get(0).getName());
            } else {
              view.showBindOrMeiTuanInfoOrRetry(false, false, true);
            }
          } else {
            view.showBindOrMeiTuanInfoOrRetry(true, false, false);
            // Here the view starts the binding flow itself, rather than the presenter fetching a
            // URL at this point.
            view.bindMeiTuan();
          }
        } else {
          view.showBindOrMeiTuanInfoOrRetry(false, false, true);
        }
      }

      @Override
      protected void onFailure(String message) {
        view.closeLoadingDialog();
        ToastUtil.showShort(message);
        view.showBindOrMeiTuanInfoOrRetry(false, false, true);
      }
    });
  }

  public void getBindMeituanUrl() {
    view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying));
    // The request map carries only the shopper id; machineId is not sent.
    Map<String, Object> map = new HashMap<>();
    map.put("shopperId", shoperId);
    // This call goes to TakeoutApi directly instead of through the model.
    addSubscription(ServiceFactory.findApiService(TakeoutApi.class).getBindMeituanUrl(map), new RxSubscriber<HttpResult>() {
      @Override
      protected void onSuccess(HttpResult httpResult) {
        view.onLoadMeiTuanUrl(httpResult.getUrl());
      }

      @Override
      protected void onFailure(String message) {
        // Failure is reported to the view as an empty URL rather than as a toast.
        view.onLoadMeiTuanUrl("");
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
        view.closeLoadingDialog();
      }
    });
  }

  /**
   * Applies the same masking as the Eleme presenter, but to a string. Null or empty input gives
   * "". "A1234567" becomes "A12****7". Strings shorter than seven characters are returned as they
   * are. replaceFirst reads remark as a regular expression.
   */
  private String encryptAccount(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    String remark = null;
    if (str.length() == 7) {
      remark = str.substring(3);
    } else if (str.length() > 7) {
      remark = str.substring(3, 7);
    }

    if (remark != null) {
      str = str.replaceFirst(remark, "****");
    }
    return str;
  }
}
