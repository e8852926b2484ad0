/*
 * Binds the views of the MemberRegisterFragment layout into the fragment's fields and routes their
 * events back to it, under ButterKnife's Unbinder contract. The constructor looks up every
 * required view under source, casts it to the field's type, and attaches listeners. Clicks go to
 * onViewClick, checked changes to onCheckedChanged and touches to onViewOnTouch. Each view that
 * gets a listener is also kept in a private field here. unbind, called once when the view is no
 * longer used, then clears both the fragment's fields and every listener.
 */
package com.ixdenex.member.inner.fragment.register;

import android.annotation.SuppressLint;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * One instance serves one inflated view, and target is its only link back to the fragment.
 */
public class MemberRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null here to detect a second call.
   */
  private MemberRegisterFragment target;

  /**
   * Each field below keeps a view that has a listener, including three views that have no fragment
   * field, so unbind can remove every listener without another lookup.
   */
  private View viewRbPhysicalCard;
  private View viewRbElectronicCard;
  private View viewEtBirthday;
  private View viewIvSelectLevel;
  private View viewIvSelectLevelOher;
  private View viewRlSelectLevel;
  private View viewEtBarCodeBind;
  private View viewEtPhyCardNumBind;
  private View viewRbBindCardOpen;
  private View viewRbBindCardClose;
  private View viewRlSelectLevelOther;
  private View viewEtPhone;
  private View viewEtVerificationCode;
  private View viewBtnGetVerificationCode;
  private View viewEtPhysicalCard;
  private View viewEtDiscount;
  private View viewBtnAdmit;
  private View viewBtnCancel;
  private View viewBtQuery;
  private View viewLayoutBg;
  private View viewTvBackName;
  private View viewBtQueryPhyCard;

  /**
   * The lint suppression covers touch listeners set on EditText views without a matching
   * performClick; UiThread marks that binding must happen on the main thread.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public MemberRegisterFragment_ViewBinding(final MemberRegisterFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener; it holds the plain View until
    // castView checks its type.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field in the message, so a layout change surfaces at bind time rather than as a null
    // later.
    target.tvCardMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_member_info, "field 'tvCardMemberInfo'", TextView.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.rlTopElectr = Utils.findRequiredViewAsType(source, R.id.rl_top_electr, "field 'rlTopElectr'", RelativeLayout.class);
    // For views bound to both a field and a method, the lookup and the cast are split so the same
    // View can be stored in viewRbPhysicalCard and given a listener; the description string only
    // appears in a failure message.
    view = Utils.findRequiredView(source, R.id.rb_physical_card, "field 'rbPhysical' and method 'onCheckedChanged'");
    target.rbPhysical = Utils.castView(view, R.id.rb_physical_card, "field 'rbPhysical'", RadioButton.class);
    viewRbPhysicalCard = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards the button and its new checked state unchanged; Android calls this on every
        // state change, including a programmatic setChecked, so the fragment sees those too.
        target.onCheckedChanged(p0, p1);
      }
    });
    // rbUser uses the same handler as rbPhysical; onCheckedChanged receives the CompoundButton
    // that changed, which is how one method serves both radio buttons.
    view = Utils.findRequiredView(source, R.id.rb_electronic_card, "field 'rbUser' and method 'onCheckedChanged'");
    target.rbUser = Utils.castView(view, R.id.rb_electronic_card, "field 'rbUser'", RadioButton.class);
    viewRbElectronicCard = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The RadioGroups themselves get no listener; only their buttons are watched.
    target.rgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rgStyle'", RadioGroup.class);
    target.rgPhysicsBind = Utils.findRequiredViewAsType(source, R.id.rg_physics_bind, "field 'rgPhysicsBind'", RadioGroup.class);
    target.rlBindPhyCard = Utils.findRequiredViewAsType(source, R.id.rl_bind_phy_card, "field 'rlBindPhyCard'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etID = Utils.findRequiredViewAsType(source, R.id.et_ID, "field 'etID'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The birthday field is bound as a TextView and handled as a click, unlike the EditText fields
    // below, which are handled as touches.
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onViewClick'");
    target.etBirthday = Utils.castView(view, R.id.et_birthday, "field 'etBirthday'", TextView.class);
    viewEtBirthday = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both level images and both level rows share onViewClick, which receives the clicked View to
    // tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_select_level, "field 'ivSelectLevel' and method 'onViewClick'");
    target.ivSelectLevel = Utils.castView(view, R.id.iv_select_level, "field 'ivSelectLevel'", ImageView.class);
    viewIvSelectLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_level_oher, "field 'ivSelectLevelOther' and method 'onViewClick'");
    target.ivSelectLevelOther = Utils.castView(view, R.id.iv_select_level_oher, "field 'ivSelectLevelOther'", ImageView.class);
    viewIvSelectLevelOher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_level, "field 'rlSelectLevel' and method 'onViewClick'");
    target.rlSelectLevel = Utils.castView(view, R.id.rl_select_level, "field 'rlSelectLevel'", RelativeLayout.class);
    viewRlSelectLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Touch, not click, is watched on these EditText views, so onViewOnTouch sees every
    // MotionEvent from down to up.
    view = Utils.findRequiredView(source, R.id.et_bar_code_bind, "field 'etBarCodeBind' and method 'onViewOnTouch'");
    target.etBarCodeBind = Utils.castView(view, R.id.et_bar_code_bind, "field 'etBarCodeBind'", EditText.class);
    viewEtBarCodeBind = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The returned boolean is the consumed flag: true stops the EditText's own touch handling,
        // false lets it proceed as usual.
        return target.onViewOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phy_card_num_bind, "field 'etPhyCardNumBind' and method 'onViewOnTouch'");
    target.etPhyCardNumBind = Utils.castView(view, R.id.et_phy_card_num_bind, "field 'etPhyCardNumBind'", EditText.class);
    viewEtPhyCardNumBind = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewOnTouch(p0, p1);
      }
    });
    target.rlBindPhyInput = Utils.findRequiredViewAsType(source, R.id.rl_bind_phy_input, "field 'rlBindPhyInput'", RelativeLayout.class);
    // The bind-card open and close buttons report through the same onCheckedChanged as the
    // card-type buttons above.
    view = Utils.findRequiredView(source, R.id.rb_bind_card_open, "field 'rbBindCardOpen' and method 'onCheckedChanged'");
    target.rbBindCardOpen = Utils.castView(view, R.id.rb_bind_card_open, "field 'rbBindCardOpen'", RadioButton.class);
    viewRbBindCardOpen = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bind_card_close, "field 'rbBindCardClose' and method 'onCheckedChanged'");
    target.rbBindCardClose = Utils.castView(view, R.id.rb_bind_card_close, "field 'rbBindCardClose'", RadioButton.class);
    viewRbBindCardClose = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.tvPhysicalLevel = Utils.findRequiredViewAsType(source, R.id.tv_physical_level, "field 'tvPhysicalLevel'", TextView.class);
    target.tvPhysicalLevelTip = Utils.findRequiredViewAsType(source, R.id.tv_physical_level_tip, "field 'tvPhysicalLevelTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_level_other, "field 'rlSelectLevelOther' and method 'onViewClick'");
    target.rlSelectLevelOther = Utils.castView(view, R.id.rl_select_level_other, "field 'rlSelectLevelOther'", RelativeLayout.class);
    viewRlSelectLevelOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPhysicalLevelOther = Utils.findRequiredViewAsType(source, R.id.tv_physical_level_other, "field 'tvPhysicalLevelOther'", TextView.class);
    target.tvPhysicalLevelTipOther = Utils.findRequiredViewAsType(source, R.id.tv_physical_level_tip_other, "field 'tvPhysicalLevelTipOther'", TextView.class);
    // etPhone and etVerificationCode share onViewOnTouch with the bind fields, so one handler sees
    // touches from all of them.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewOnTouch'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    viewEtPhone = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode' and method 'onViewOnTouch'");
    target.etVerificationCode = Utils.castView(view, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    viewEtVerificationCode = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewOnTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_verification_code, "field 'btnGetVerificationCode' and method 'onViewClick'");
    target.btnGetVerificationCode = Utils.castView(view, R.id.btn_get_verification_code, "field 'btnGetVerificationCode'", Button.class);
    viewBtnGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_physical_card, "field 'etPhysicalCard' and method 'onViewOnTouch'");
    target.etPhysicalCard = Utils.castView(view, R.id.et_physical_card, "field 'etPhysicalCard'", EditText.class);
    viewEtPhysicalCard = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewOnTouch(p0, p1);
      }
    });
    target.tvDiscountNum = Utils.findRequiredViewAsType(source, R.id.tv_discount_num, "field 'tvDiscountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_discount, "field 'etDiscount' and method 'onViewOnTouch'");
    target.etDiscount = Utils.castView(view, R.id.et_discount, "field 'etDiscount'", EditText.class);
    viewEtDiscount = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewOnTouch(p0, p1);
      }
    });
    // Submit and cancel are wired like the other click targets; every button in this class goes
    // through the one onViewClick.
    view = Utils.findRequiredView(source, R.id.btn_admit, "field 'btnAdmit' and method 'onViewClick'");
    target.btnAdmit = Utils.castView(view, R.id.btn_admit, "field 'btnAdmit'", Button.class);
    viewBtnAdmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The field tvNumKeyboard holds a KeyboardView, and the lookup throws if the layout uses a
    // different class for this id.
    target.tvNumKeyboard = Utils.findRequiredViewAsType(source, R.id.kv_num_keyboard, "field 'tvNumKeyboard'", KeyboardView.class);
    target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_member_info, "field 'tvMemberInfo'", TextView.class);
    target.rlVerificationCode = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'rlVerificationCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onViewClick'");
    target.btQuery = Utils.castView(view, R.id.bt_query, "field 'btQuery'", Button.class);
    viewBtQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.rlTopPhy = Utils.findRequiredViewAsType(source, R.id.rl_top_phy, "field 'rlTopPhy'", RelativeLayout.class);
    // layout_bg, tv_back_name and bt_query_phy_card have only a handler and no fragment field, so
    // the view is saved only in this binding.
    view = Utils.findRequiredView(source, R.id.layout_bg, "method 'onViewClick'");
    viewLayoutBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_name, "method 'onViewClick'");
    viewTvBackName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_query_phy_card, "method 'onViewClick'");
    viewBtQueryPhyCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor set up; CallSuper requires overriding methods to call this
   * one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment can still be reached after the field is nulled below.
    MemberRegisterFragment target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer holds these views after unbind.
    target.tvCardMemberInfo = null;
    target.llMobile = null;
    target.rlTopElectr = null;
    target.rbPhysical = null;
    target.rbUser = null;
    target.rgStyle = null;
    target.rgPhysicsBind = null;
    target.rlBindPhyCard = null;
    target.etName = null;
    target.etID = null;
    target.etNickName = null;
    target.etAddress = null;
    target.etBirthday = null;
    target.ivSelectLevel = null;
    target.ivSelectLevelOther = null;
    target.rlSelectLevel = null;
    target.etBarCodeBind = null;
    target.etPhyCardNumBind = null;
    target.rlBindPhyInput = null;
    target.rbBindCardOpen = null;
    target.rbBindCardClose = null;
    target.tvPhysicalLevel = null;
    target.tvPhysicalLevelTip = null;
    target.rlSelectLevelOther = null;
    target.tvPhysicalLevelOther = null;
    target.tvPhysicalLevelTipOther = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnGetVerificationCode = null;
    target.tvNickName = null;
    target.etPhysicalCard = null;
    target.tvDiscountNum = null;
    target.etDiscount = null;
    target.btnAdmit = null;
    target.btnCancel = null;
    target.tvNumKeyboard = null;
    target.tvMemberInfo = null;
    target.rlVerificationCode = null;
    target.btQuery = null;
    target.tvBarCode = null;
    target.tvCardNum = null;
    target.rlTopPhy = null;

    ((CompoundButton) viewRbPhysicalCard).setOnCheckedChangeListener(null);
    // The listener was removed just above before the reference is dropped; the anonymous listeners
    // capture target, so clearing them keeps the views from holding the fragment.
    viewRbPhysicalCard = null;
    ((CompoundButton) viewRbElectronicCard).setOnCheckedChangeListener(null);
    viewRbElectronicCard = null;
    // Each view clears the same listener type the constructor set, click here and touch further
    // down; clearing a different type would leave the old listener in place.
    viewEtBirthday.setOnClickListener(null);
    viewEtBirthday = null;
    viewIvSelectLevel.setOnClickListener(null);
    viewIvSelectLevel = null;
    viewIvSelectLevelOher.setOnClickListener(null);
    viewIvSelectLevelOher = null;
    viewRlSelectLevel.setOnClickListener(null);
    viewRlSelectLevel = null;
    viewEtBarCodeBind.setOnTouchListener(null);
    viewEtBarCodeBind = null;
    viewEtPhyCardNumBind.setOnTouchListener(null);
    viewEtPhyCardNumBind = null;
    ((CompoundButton) viewRbBindCardOpen).setOnCheckedChangeListener(null);
    viewRbBindCardOpen = null;
    ((CompoundButton) viewRbBindCardClose).setOnCheckedChangeListener(null);
    viewRbBindCardClose = null;
    viewRlSelectLevelOther.setOnClickListener(null);
    viewRlSelectLevelOther = null;
    viewEtPhone.setOnTouchListener(null);
    viewEtPhone = null;
    viewEtVerificationCode.setOnTouchListener(null);
    viewEtVerificationCode = null;
    viewBtnGetVerificationCode.setOnClickListener(null);
    viewBtnGetVerificationCode = null;
    viewEtPhysicalCard.setOnTouchListener(null);
    viewEtPhysicalCard = null;
    viewEtDiscount.setOnTouchListener(null);
    viewEtDiscount = null;
    viewBtnAdmit.setOnClickListener(null);
    viewBtnAdmit = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtQuery.setOnClickListener(null);
    viewBtQuery = null;
    // The three handler-only views are cleared here as well; this is the only place they are
    // reachable after construction.
    viewLayoutBg.setOnClickListener(null);
    viewLayoutBg = null;
    viewTvBackName.setOnClickListener(null);
    viewTvBackName = null;
    viewBtQueryPhyCard.setOnClickListener(null);
    viewBtQueryPhyCard = null;
  }
}
