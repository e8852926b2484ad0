/*
 * Checks an order's items for vouchers that have already been verified and lets the user cancel
 * that verification. checkCancelVerify groups the items by voucher record id, builds one request
 * entry per voucher and the dialog text, then either shows a three-button dialog or reports
 * noVerify straight away. The dialog listener receives the user's choice. cancelVerifyVoucherList
 * then resets the local voucher records, posts the same list to MarketingService and reports the
 * outcome through the other listener. Both steps share the voucher list built by
 * checkCancelVerify, so that method has to run first.
 */
package com.ixdenex.member.inner.widget;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.R;
import com.ixdenex.base.bean.RequestBodyParams.CancelVerifyVoucher;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CampaignVoucherBiz;
import com.ixdenex.dish.inner.widget.CancelVerifyDialog;
import com.ixdenex.memberapi.MarketingService;
import com.ixdenex.tablet.BaseApp;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelVerifyVoucherHelper {

  private ICancelVerifyListener mCancelVerifyListener;
  /**
   * The list is static, so every helper instance shares it. Each checkCancelVerify call replaces
   * it, and cancelVerifyVoucherList and getCancelVerifyList see whichever helper built it last.
   */
  private static List<CancelVerifyVoucher> mCancelVerifyList;
  private Context mContext;
  private String mDialogContent;
  private String mDialogCancel;
  private String mDialogRetireAndBack;
  private String mDialogRetire;
  private boolean mIsRefundOrder;
  private ICancelVerifyDialogListener mICancelVerifyDialogListener;

  /**
   * The Cancel label is the same in both branches. The other two button labels depend on whether
   * the whole order is being refunded or only dishes are being returned.
   */
  public CancelVerifyVoucherHelper(Context mContext, boolean mIsRefundOrder) {
    this.mContext = mContext;
    this.mIsRefundOrder = mIsRefundOrder;
    if (mIsRefundOrder) {
      mDialogCancel = StringXmlUtil.getInstance().getString(R.string.text_cancel);
      mDialogRetireAndBack = StringXmlUtil.getInstance().getString(R.string.member_refund_and_cancel);
      mDialogRetire = StringXmlUtil.getInstance().getString(R.string.member_refund_order_only);
    } else {
      mDialogCancel = StringXmlUtil.getInstance().getString(R.string.text_cancel);
      mDialogRetireAndBack = StringXmlUtil.getInstance().getString(R.string.member_refund_dish_and_cancel);
      mDialogRetire = StringXmlUtil.getInstance().getString(R.string.member_refund_dish_only);
    }
  }

  public List<CancelVerifyVoucher> getCancelVerifyList() {
    return mCancelVerifyList;
  }

  /**
   * Builds one CancelVerifyVoucher per distinct voucher record id. For example, items A(id v1),
   * B(id v1) and C(id v2) give two entries, and the dish text "A，C" is built only from the first
   * item of each id.
   */
  public void checkCancelVerify(Order order, List<Item> list) {
    mCancelVerifyList = new ArrayList<>();

    Map<String, CancelVerifyVoucher> cancelVerifyVoucherMap = new HashMap<>();
    StringBuilder stringBuilder = new StringBuilder();
    for (Item item : list) {
      // Items whose isBack equals 1, and items with no voucher record id, take no part in
      // cancellation.
      if (1 != item.getIsBack() && !TextUtils.isEmpty(item.getVoucherDetailId())) {
        // The map removes duplicates, so an id shared by several items adds only one request entry
        // and one name.
        if (cancelVerifyVoucherMap.get(item.getVoucherDetailId()) == null) {
          CancelVerifyVoucher cancelVerifyVoucher = new CancelVerifyVoucher();
          cancelVerifyVoucher.setShopper_id(BaseApp.getInstance().getConfigXml().getShopperId());
          cancelVerifyVoucher.setStore_id(BaseApp.getInstance().getShopperDetail().getShopper_id());
          cancelVerifyVoucher.setUser_id(order.getCustomId());
          cancelVerifyVoucher.setVoucher_verified_record_uuid(item.getVoucherDetailId());
          cancelVerifyVoucherMap.put(item.getVoucherDetailId(), cancelVerifyVoucher);
          mCancelVerifyList.add(cancelVerifyVoucher);
          if (stringBuilder.length() == 0) {
            stringBuilder.append(item.getGoodsNameAndSpec());
          } else {
            // The names are joined with a full-width comma, and there is no separator before the
            // first name.
            stringBuilder.append("，" + item.getGoodsNameAndSpec());
          }
        }
      }
    }

    if (mIsRefundOrder) {
      mDialogContent = StringXmlUtil.getInstance().getString(R.string.member_order_has_coupon_submit_cancel);
    } else {
      // For a dish refund the prompt starts with the joined dish names and ends with a fixed
      // suffix. The refund-order prompt does not list any names.
      mDialogContent = stringBuilder + StringXmlUtil.getInstance().getString(R.string.member_submit_order_refund_last_price);
    }
    // The no-voucher branch calls the dialog listener without a null check, so
    // setCancelVerifyDialogListener must be called before this method.
    if (mCancelVerifyList.size() > 0) {
      showCancelVerify(order);
    } else {
      mICancelVerifyDialogListener.noVerify(order);
    }

  }

  private void showCancelVerify(Order order) {
    CancelVerifyDialog cancelVerifyDialog = new CancelVerifyDialog(mContext);
    // Making the dialog non-cancelable means it closes only through one of the three buttons, so
    // exactly one listener callback is reached.
    cancelVerifyDialog.setCancelable(false);
    cancelVerifyDialog.setTvContent(mDialogContent)
            .setBtnCancel(mDialogCancel)
            .setBtnRetireAndBack(mDialogRetireAndBack)
            .setBtnRetire(mDialogRetire)
            .setListener(new CancelVerifyDialog.ICancelVerifyDialogListener() {
      @Override
      public void cancel() {
        if (mICancelVerifyDialogListener != null) {
          mICancelVerifyDialogListener.cancel();
        }
      }

      @Override
      public void retireAndBack() {
        if (mICancelVerifyDialogListener != null) {
          mICancelVerifyDialogListener.retireAndBack(order);
        }
      }

      @Override
      public void retire() {
        if (mICancelVerifyDialogListener != null) {
          mICancelVerifyDialogListener.retire(order);
        }
      }
    }).show();
  }

  /**
   * Depends on the list built by checkCancelVerify. The local voucher records are reset before the
   * request is sent, so they stay reset even when the server call fails.
   */
  public void cancelVerifyVoucherList() {

    // For each voucher, the local record is returned to hint status 0 and its order number and
    // item guid are cleared.
    for (CancelVerifyVoucher cancelVerifyVoucher : mCancelVerifyList) {
      if (cancelVerifyVoucher != null) {
        IManager.ManagerFactory.getService(CampaignVoucherBiz.class).setVoucherHintStatus(cancelVerifyVoucher
                .getVoucher_verified_record_uuid(), 0);
        IManager.ManagerFactory.getService(CampaignVoucherBiz.class).setVoucherOrderNum(cancelVerifyVoucher
                .getVoucher_verified_record_uuid(), "");
        IManager.ManagerFactory.getService(CampaignVoucherBiz.class).setVoucherItemGuid(cancelVerifyVoucher
                .getVoucher_verified_record_uuid(), "");
      }
    }

    Map<String, String> headers = new HashMap<>();
    headers.put("invoke_source", "9999");
    // The whole list is serialized as a JSON array and sent with a fixed invoke_source header.
    String json = JSONObject.toJSONString(mCancelVerifyList);
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    // The request runs on the IO scheduler and the result is delivered on the main thread, so the
    // toasts and listener calls below run on the UI thread.
    ServiceFactory.findApiService(MarketingService.class)
            .cancelVerifyVoucherList(requestBody, headers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe(new RxSubscriber<String>() {
      @Override
      protected void onSuccess(String s) {
        JSONObject ss = JSONObject.parseObject(s);
        String code = ss.getString("code");
        String msg = ss.getString("msg");
        // Only the response code "10000" counts as success. Any other code shows the server's msg
        // and reports failure, and so does a transport error.
        if (TextUtils.equals(code, "10000")) {
          // 成功
          ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.member_ban_verification_success));
          if (mCancelVerifyListener != null) {
            mCancelVerifyListener.cancelVerifySuccess();
          }
        } else {
          // 错误
          ToastUtil.showShort(msg);
          if (mCancelVerifyListener != null) {
            mCancelVerifyListener.cancelVerifyFailure();
          }
        }

      }

      @Override
      protected void onFailure(String e) {
        ToastUtil.showShort(e);
        if (mCancelVerifyListener != null) {
          mCancelVerifyListener.cancelVerifyFailure();
        }
      }
    });
  }

  public void setCancelVerifyListener(ICancelVerifyListener cancelVerifyListener) {
    this.mCancelVerifyListener = cancelVerifyListener;
  }

  public void setCancelVerifyDialogListener(ICancelVerifyDialogListener cancelVerifyDialogListener) {
    this.mICancelVerifyDialogListener = cancelVerifyDialogListener;
  }

  public interface ICancelVerifyListener {
    void cancelVerifySuccess();

    void cancelVerifyFailure();
  }

  public interface ICancelVerifyDialogListener {
    void cancel();

    void noVerify(Order order);

    void retireAndBack(Order order);

    void retire(Order order);
  }


}
