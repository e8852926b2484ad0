/*
 * Dialog fragment that shows one member's account card: card or phone number, level icon,
 * paid-member state, name, discount, balance, and a two-column grid of the member's locally stored
 * vouchers. onCreateView binds the views, creates a MsgHelper presenter and calls updateView.
 * updateView reads the PayMsgBean and Order from the arguments, sets up the grid and fills the
 * card. The presenter then answers asynchronously through onLoadLocalGiftInfo. The buttons switch
 * to another member, open recharge, or confirm by posting the PayMsgBean on EventBus under the
 * caller's key.
 */
package com.ixdenex.member.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.service.IManager;
import com.ixdenex.member.impl.MsgHelper;
import com.ixdenex.member.inner.fragment.util.MemberHelper;
import com.ixdenex.member.inner.widget.adapter.MemberGiftDialogAdapter;
import com.ixdenex.member.inner.widget.view.IGiftInfoView;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.MemberInfoEty;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.tablet.R;

import calsavel.bean.CampaignVoucherEty;
import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MemberGiftInfoDialog extends BaseDialogFragment implements View.OnClickListener, IGiftInfoView {
  private Unbinder unbinder;
  @BindView(R.id.tv_cart_no)
  TextView tvCartNo;
  @BindView(R.id.iv_level)
  ImageView ivLevel;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_discount)
  TextView tvDiscount;
  @BindView(R.id.tv_balance)
  TextView tvBalance;
  @BindView(R.id.rv_gift)
  RecyclerView rvGift;
  @BindView(R.id.fl_empty)
  FrameLayout flEmpty;
  @BindView(R.id.btn_sure)
  Button btnSure;
  private MsgHelper presenter;

  /**
   * The same list instance is handed to the adapter, so it is only ever refilled in place and
   * never reassigned.
   */
  private List<CampaignVoucherEty> voucherList = new ArrayList<>();
  private MemberGiftDialogAdapter memberGiftDialogAdapter;

  @BindView(R.id.btn_close)
  Button btnClose;
  @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_pay_member)
  TextView tvPayMember;
  private PayMsgBean msgBean = null;
  private Order order;
  /**
   * Set from the arguments, but forced to false for a paid order. It controls whether the close
   * button is shown and is passed on when switching members.
   */
  private boolean isEdit;
  /**
   * The EventBus tag the caller wants the result posted under. When it is empty, the confirm
   * button falls back to a fixed tag.
   */
  private String eventKey;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_member_gift_info, container, false);
    unbinder = ButterKnife.bind(this, view);
    // The presenter must be wired to this view before updateView, because showMemberInfo starts
    // the voucher query that calls back into this class.
    this.presenter = new MsgHelper();
    this.presenter.setGiftInfoView(this);
    updateView();
    return view;
  }

  private void updateView() {
    Bundle arguments = getArguments();
    // Without arguments there is no member to show, so the dialog explains this and closes.
    if (arguments == null) {
      ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_account_info_exception));
      dismissDialog();
      return;
    }
    // showMemberInfo dereferences this bean without a check, so callers must put a PayMsgBean
    // under this key.
    msgBean = (PayMsgBean) arguments.getSerializable("event_bus_key_dish_member");
    order = (Order) arguments.getSerializable("event_bus_key_dish_order");
    isEdit = arguments.getBoolean("event_bus_key_gift_edit");
    eventKey = arguments.getString("EVENT_BUS_KEY");
    tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_member));
    // 已支付且有支付明细的订单不可编辑
    if (order != null && order.getPayStatus() == 2 && !DataUtil.isEmpty(order.getPayDetails())) {
      isEdit = false;
    }
    if (isEdit) {
      btnClose.setVisibility(View.VISIBLE);
    } else {
      btnClose.setVisibility(View.GONE);
    }
    int y42 = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y42);
    // Two columns with y42 spacing. The false flag tells GridSpacingItemDecoration not to add edge
    // spacing.
    rvGift.setLayoutManager(new GridLayoutManager(getContext(), 2));
    rvGift.addItemDecoration(new GridSpacingItemDecoration(2, y42, false));
    memberGiftDialogAdapter = new MemberGiftDialogAdapter(getContext(), voucherList);
    rvGift.setOverScrollMode(View.OVER_SCROLL_NEVER);
    rvGift.setAdapter(memberGiftDialogAdapter);
    showMemberInfo(msgBean);
  }

  @OnClick({R.id.btn_sure, R.id.btn_close, R.id.btn_switch, R.id.btn_recharge, com.ixdenex.base.R.id.iv_close})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_switch: {
        IOutService iOutService = IManager.ManagerFactory.getService(IOutService.class);
        // The member query dialog is given the current order and edit flag under a fixed cart key,
        // and this dialog closes so only the new one stays open.
        iOutService.showMemberQueryDialog((FragmentActivity) getContext(), order, isEdit, false, "event_bus_key_dish_cart_key");
        dismissDialog();
        break;
      }
      case R.id.btn_recharge: {
        IOutService iOutService = IManager.ManagerFactory.getService(IOutService.class);
        if (iOutService != null) {
          // After the recharge dialog opens, the current member is also posted under eventKey, but
          // only when both the bean and the key are present.
          iOutService.showRechargeDialog(getActivity(), msgBean, eventKey);
        }
        if (msgBean != null && !TextUtils.isEmpty(eventKey)) {
          EventBus.getDefault().post(msgBean, eventKey);
        }
        dismissDialog();
        break;
      }
      case R.id.btn_sure:
        if (msgBean != null) {
          // needShow is cleared before posting, so receivers get a bean flagged as not needing to
          // be shown again.
          msgBean.setNeedShow(false);
          if (!TextUtils.isEmpty(eventKey)) {
            EventBus.getDefault().post(msgBean, eventKey);
          } else {
            EventBus.getDefault().post(msgBean, "EVENT_KEY_MEMBER");
          }
          // The dialog closes on confirm only when a member bean exists. With no bean the button
          // does nothing.
          dismissDialog();
        }
        break;
      case R.id.btn_close:
        dismissDialog();
        break;
      // Covers iv_close, which ends the same way as btn_close.
      default:
        dismissDialog();
        break;
    }
  }


  public void showMemberInfo(PayMsgBean msgBean) {
    // The card line shows the physical card number and falls back to the phone number when the
    // card is blank.
    if (StringUtils.isBlank(msgBean.getPhyCard())) {
      tvCartNo.setText(msgBean.getPhoneNumber());
    } else {
      tvCartNo.setText(msgBean.getPhyCard());
    }
    String phoneNumber = TextUtils.isEmpty(msgBean.getPhoneNumber()) ? "" : msgBean.getPhoneNumber();
    MemberInfoEty memberInfo = msgBean.getMemberInfo();
    //隐藏等级图标
    ivLevel.setVisibility(View.GONE);
    if (memberInfo != null) {
      MemberInfoEty.UserInfoEty user = memberInfo.getUser();
      // The level icon is shown only when the user has a mobile number, the level is not blank and
      // the level is not "0". In every other case it stays hidden as set above.
      if (user != null) {
        //判断是否有会员级别，和会员手机号，没有则不显示会员级别
        if (TextUtils.isEmpty(user.getMobile())) {
        } else if (StringUtils.isBlank(memberInfo.getLevel())) {//有手机号但没有会员级别时不显示级别图标
        } else if (TextUtils.equals(memberInfo.getLevel(), "0")) {//级别为0时不显示级别图标
        } else {
          MemberHelper.setELevelIcon(ivLevel, memberInfo.getLevel());
          ivLevel.setVisibility(View.VISIBLE);
        }
      }
    }
    // Only an isPaidMember of "1" shows the paid-member line, filled with the remaining days and
    // the expiry time. The text is cleared otherwise so earlier content does not remain.
    if (memberInfo != null && "1".equals(memberInfo.getIsPaidMember())) {
      tvPayMember.setVisibility(View.VISIBLE);
      tvPayMember.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_pay_member, memberInfo.getOverDays(), memberInfo.getOverTime()));
    } else {
      tvPayMember.setVisibility(View.GONE);
      tvPayMember.setText("");
    }

    tvName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.real_name) + msgBean.getName());
    tvPhone.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.telephone) + phoneNumber);
    // The discount and balance resources contain HTML, so they are rendered with Html.fromHtml
    // instead of being shown as plain text.
    tvDiscount.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_discount_html, msgBean.getDiscount())));
    tvBalance.setText(Html.fromHtml(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.member_yue_html, msgBean.getBalance())));
    // The empty placeholder stays visible until onLoadLocalGiftInfo receives a non-empty list.
    flEmpty.setVisibility(View.VISIBLE);
    presenter.queryLocalVoucherListByUser(String.valueOf(msgBean.getUserId()));
  }

  @Override
  public void onLoadGiftInfo(boolean success, String msg, List<CampaignVoucherEty> voucherList) {

  }

  @Override
  public void onLoadLocalGiftInfo(List<CampaignVoucherEty> voucherList) {
    // A null flEmpty means the views were already unbound after onDestroyView, so a late result is
    // dropped. An empty list leaves the placeholder showing.
    if (flEmpty == null || DataUtil.isEmpty(voucherList)) {
      return;
    }
    flEmpty.setVisibility(View.GONE);
    rvGift.setVisibility(View.VISIBLE);
    // The shared list is refilled in place so the adapter's reference stays valid before
    // notifyDataSetChanged.
    this.voucherList.clear();
    this.voucherList.addAll(voucherList);
    memberGiftDialogAdapter.notifyDataSetChanged();
  }

  @Override
  public void onLoadVerifyResult(boolean isSuccess, String msg, CloudPromotionInfo cloudPromotionInfo, List<CampaignVoucherEty> voucherList) {

  }

  @Override
  public void onDestroyView() {
    // Unbinding sets the bound view fields to null, which is what the null check in
    // onLoadLocalGiftInfo relies on.
    unbinder.unbind();
    super.onDestroyView();
  }

}
