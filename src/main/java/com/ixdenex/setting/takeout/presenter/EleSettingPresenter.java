/*
 * Drives the Eleme settings screen. On init it reads the shopper id and machine id once, then
 * queries the store info. A successful response with shops shows the first shop's masked id and
 * name. An unsuccessful response switches to the bind state and fetches an authorisation URL for
 * the view to load. A null response, an empty shop list or a failed request shows the retry state.
 * Both requests use the stored ids, so initData must run before either public method.
 */
package com.ixdenex.setting.takeout.presenter;

import com.ixdenex.base.bean.ElemeAuth;
import com.ixdenex.base.bean.ElemeShopInfo;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.setting.takeout.model.EleSettingModel;
import com.ixdenex.setting.takeout.view.EleSettingView;
import com.ixdenex.tablet.BaseApp;

import java.util.List;

public class EleSettingPresenter extends MVPPresenter<EleSettingView.IView, EleSettingModel> {
  private String shoperId;
  private String machineId;

  @Override
  protected EleSettingModel createModel() {
    return new EleSettingModel();
  }

  @Override
  protected void initData() {
    shoperId = BaseApp.getInstance().getShopperDetail().getShopper_id();
    machineId = BaseApp.getInstance().getConfigXml().getMachineId();
    queryElemeInfo();
  }

  public void queryElemeInfo() {
    // The dialog is closed in both onSuccess and onFailure.
    view.showLoadingDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_querying));
    addSubscription(model.getStoreInfo_V2(shoperId, machineId), new RxSubscriber<ElemeShopInfo>() {
      @Override
      protected void onSuccess(ElemeShopInfo info) {
        view.closeLoadingDialog();
        if (info != null) {
          if (info.isSuccess()) {
            List<ElemeShopInfo.ShopsInfoBean> shopsInfo = info.getShopsInfo();
            if (null != shopsInfo && shopsInfo.size() > 0) {
              // Each call to showBindOrElemeInfoOrRetry sets exactly one of its three flags; here
              // it is the second, because a shop was returned.
              view.showBindOrElemeInfoOrRetry(false, true, false);
              view.showElemeInfo(encryptAccount(shopsInfo.get(0).getId()), shopsInfo.get(0).getName());
            } else {
              view.showBindOrElemeInfoOrRetry(false, false, true);
            }
          } else {
            // An unsuccessful answer leads to the bind state and an immediate request for a
            // binding URL.
            view.showBindOrElemeInfoOrRetry(true, false, false);
            newBindingShop();
          }
        } else {
          view.showBindOrElemeInfoOrRetry(false, false, true);
        }
      }

      @Override
      protected void onFailure(String message) {
        view.closeLoadingDialog();
        ToastUtil.showShort(message);
        view.showBindOrElemeInfoOrRetry(false, false, true);
      }
    });
  }

  /**
   * Masks the middle of the shop id. For 12345678 the digits at positions 3 to 6, "4567", are
   * replaced, giving "123****8". For 1234567 the tail from position 3 is replaced, giving
   * "123****". Ids shorter than seven digits come back unchanged. replaceFirst swaps the first
   * place those digits occur.
   */
  private String encryptAccount(int authToken) {
    String str = String.valueOf(authToken);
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

  public void newBindingShop() {
    addSubscription(model.newBindingShop(shoperId, machineId), new RxSubscriber<ElemeAuth>() {
      @Override
      protected void onSuccess(ElemeAuth auth) {
        if (auth != null) {
          if (auth.isSuccess()) {
            // Only a successful auth result reaches the view. A null result does nothing, and a
            // failed one just shows its message.
            view.setUrl(auth.getAuthUrl());
          } else {
            ToastUtil.showShort(auth.getMsg());
          }
        }
      }

      @Override
      protected void onFailure(String message) {
        ToastUtil.showShort(message);
      }
    });
  }
}
