/*
 * Wires the member main page's layout to MemberMainFragment: the constructor looks up each view by
 * id in the given root, stores it in the fragment's field, and attaches listeners that forward
 * checked changes, touches and clicks to the fragment's onCheckedChange, onViewOnTouch and
 * onClickView. Views that carry a listener are also kept in this object so unbind can detach them.
 * unbind is meant to run once when the views are torn down; it clears the fragment's fields,
 * removes every listener, and a second call throws.
 */
package com.ixdenex.member.inner.fragment;

import android.annotation.SuppressLint;
import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * One instance per inflated fragment view: built with the view's root, released with unbind.
 */
public class MemberMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private MemberMainFragment target;

  /**
   * Views that carry a listener, held here so unbind can remove it; the consume-note, detail and
   * background views have no fragment field and are referenced only from here.
   */
  private View viewRbMemberCard;
  private View viewRbMemberNick;
  private View viewEtInputView;
  private View viewTvBindPhy;
  private View viewTvBackYue;
  private View viewTvWriteOff;
  private View viewTvQuery;
  private View viewTvChargeNote;
  private View viewTvRecharge;
  private View viewTvAddMember;
  private View viewTvConsumeNote;
  private View viewTvDetail;
  private View viewLayoutBg;

  /**
   * Suppresses the lint warning for a touch listener that does not call performClick, raised by
   * the input field's touch binding below; the constructor must run on the UI thread.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MemberMainFragment_ViewBinding(final MemberMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so a layout change fails at bind time instead
    // of later as a null.
    target.tvMemberPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_member_phone_num, "field 'tvMemberPhoneNum'", TextView.class);
    target.ivELevel = Utils.findRequiredViewAsType(source, R.id.iv_e_level, "field 'ivELevel'", ImageView.class);
    target.tvPhyNum = Utils.findRequiredViewAsType(source, R.id.tv_phy_num, "field 'tvPhyNum'", TextView.class);
    target.tvPhyLevel = Utils.findRequiredViewAsType(source, R.id.tv_phy_level, "field 'tvPhyLevel'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvMemberNick = Utils.findRequiredViewAsType(source, R.id.tv_member_nick, "field 'tvMemberNick'", TextView.class);
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    target.tvMemberBirthday = Utils.findRequiredViewAsType(source, R.id.tv_member_birthday, "field 'tvMemberBirthday'", TextView.class);
    target.tvMemberQuanyi = Utils.findRequiredViewAsType(source, R.id.tv_member_quanyi, "field 'tvMemberQuanyi'", TextView.class);
    target.tvMemberScore = Utils.findRequiredViewAsType(source, R.id.tv_member_score, "field 'tvMemberScore'", TextView.class);
    target.tvMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_member_discount, "field 'tvMemberDiscount'", TextView.class);
    target.tvMemberYue = Utils.findRequiredViewAsType(source, R.id.tv_member_yue, "field 'tvMemberYue'", TextView.class);
    // The field name and the id differ here; only the id decides which view is bound.
    target.rvVoucher = Utils.findRequiredViewAsType(source, R.id.additional_voucher_list, "field 'rvVoucher'", RecyclerView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_consume_money, "field 'tvConsumeMoney'", TextView.class);
    target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consume_time, "field 'tvConsumeTime'", TextView.class);
    target.layoutNoMemberInfo = Utils.findRequiredViewAsType(source, R.id.layout_no_member_info, "field 'layoutNoMemberInfo'", RelativeLayout.class);
    // Reused holder for each view that also gets a listener: it is found first, then cast into the
    // fragment field and remembered for unbind.
    View view;
    // Both radio buttons report to the same onCheckedChange, so the button passed in is the only
    // way to tell which one changed.
    view = Utils.findRequiredView(source, R.id.rb_member_card, "field 'rbMemberCard' and method 'onCheckedChange'");
    target.rbMemberCard = Utils.castView(view, R.id.rb_member_card, "field 'rbMemberCard'", RadioButton.class);
    viewRbMemberCard = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Called on every checked-state change, with the new state as the boolean.
        target.onCheckedChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_member_nick, "field 'rbMemberNick' and method 'onCheckedChange'");
    target.rbMemberNick = Utils.castView(view, R.id.rb_member_nick, "field 'rbMemberNick'", RadioButton.class);
    viewRbMemberNick = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChange(p0, p1);
      }
    });
    // The input field gets a touch listener rather than a click listener.
    view = Utils.findRequiredView(source, R.id.et_input_view, "field 'etInputView' and method 'onViewOnTouch'");
    target.etInputView = Utils.castView(view, R.id.et_input_view, "field 'etInputView'", EditText.class);
    viewEtInputView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The fragment's result is returned unchanged: true consumes the touch so the EditText's
        // own touch handling is skipped, false lets it run as usual.
        return target.onViewOnTouch(p0, p1);
      }
    });
    // Bound as a field only; no listener is attached to the keyboard view here.
    target.kvNumKeyboard = Utils.findRequiredViewAsType(source, R.id.kv_num_keyboard, "field 'kvNumKeyboard'", KeyboardView.class);
    target.layoutMemberInfo = Utils.findRequiredViewAsType(source, R.id.layout_member_info, "field 'layoutMemberInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_phy, "field 'tvBindPhy' and method 'onClickView'");
    target.tvBindPhy = Utils.castView(view, R.id.tv_bind_phy, "field 'tvBindPhy'", TextView.class);
    viewTvBindPhy = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances, so after one
    // click, clicks on any bound view are dropped until the re-enable posted to the main thread
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_yue, "field 'tvBackYue' and method 'onClickView'");
    target.tvBackYue = Utils.castView(view, R.id.tv_back_yue, "field 'tvBackYue'", TextView.class);
    viewTvBackYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_off, "field 'tvWriteOff' and method 'onClickView'");
    target.tvWriteOff = Utils.castView(view, R.id.tv_write_off, "field 'tvWriteOff'", TextView.class);
    viewTvWriteOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Plain field lookup with no listener; it sits between click bindings only by layout order.
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClickView'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge_note, "field 'tvChargeNote' and method 'onClickView'");
    target.tvChargeNote = Utils.castView(view, R.id.tv_charge_note, "field 'tvChargeNote'", TextView.class);
    viewTvChargeNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClickView'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_member, "field 'tvAddMember' and method 'onClickView'");
    target.tvAddMember = Utils.castView(view, R.id.tv_add_member, "field 'tvAddMember'", TextView.class);
    viewTvAddMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Plain text field with no click method.
    target.tvPayMember = Utils.findRequiredViewAsType(source, R.id.tv_pay_member, "field 'tvPayMember'", TextView.class);
    // This and the next two views are bound only for clicks; with no fragment field, the fragment
    // can tell them apart only by the View passed to onClickView, typically by its id.
    view = Utils.findRequiredView(source, R.id.tv_consume_note, "method 'onClickView'");
    viewTvConsumeNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onClickView'");
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The background layout routes its clicks to the same onClickView as the buttons.
    view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onClickView'");
    viewLayoutBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Call once when the fragment's views are destroyed; after it the fragment's view fields are
   * null and must not be touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberMainFragment target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the rest of the work, so any later call throws rather than
    // repeating it.
    this.target = null;

    // Fields are nulled first so the fragment no longer reaches the old views; then each held view
    // has its listener removed, since every listener keeps a reference to the fragment and would
    // otherwise keep it reachable from views that outlive this binding.
    target.tvMemberPhoneNum = null;
    target.ivELevel = null;
    target.tvPhyNum = null;
    target.tvPhyLevel = null;
    target.tvMemberName = null;
    target.tvMemberNick = null;
    target.tvMemberPhone = null;
    target.tvMemberBirthday = null;
    target.tvMemberQuanyi = null;
    target.tvMemberScore = null;
    target.tvMemberDiscount = null;
    target.tvMemberYue = null;
    target.rvVoucher = null;
    target.tvConsumeNum = null;
    target.tvConsumeMoney = null;
    target.tvConsumeTime = null;
    target.layoutNoMemberInfo = null;
    target.rbMemberCard = null;
    target.rbMemberNick = null;
    target.etInputView = null;
    target.kvNumKeyboard = null;
    target.layoutMemberInfo = null;
    target.tvBindPhy = null;
    target.tvBackYue = null;
    target.tvWriteOff = null;
    target.flEmpty = null;
    target.tvQuery = null;
    target.tvChargeNote = null;
    target.tvRecharge = null;
    target.tvAddMember = null;
    target.tvPayMember = null;

    ((CompoundButton) viewRbMemberCard).setOnCheckedChangeListener(null);
    viewRbMemberCard = null;
    ((CompoundButton) viewRbMemberNick).setOnCheckedChangeListener(null);
    viewRbMemberNick = null;
    // The input field held a touch listener, so that is the one removed here instead of a click
    // listener.
    viewEtInputView.setOnTouchListener(null);
    viewEtInputView = null;
    viewTvBindPhy.setOnClickListener(null);
    viewTvBindPhy = null;
    viewTvBackYue.setOnClickListener(null);
    viewTvBackYue = null;
    viewTvWriteOff.setOnClickListener(null);
    viewTvWriteOff = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
    viewTvChargeNote.setOnClickListener(null);
    viewTvChargeNote = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvAddMember.setOnClickListener(null);
    viewTvAddMember = null;
    viewTvConsumeNote.setOnClickListener(null);
    viewTvConsumeNote = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewLayoutBg.setOnClickListener(null);
    viewLayoutBg = null;
  }
}
