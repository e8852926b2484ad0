/*
 * Connects LoginSetActivity's layout to the activity. The constructor looks up each required view
 * by id, stores the typed ones in the activity's fields, and gives every clickable view a
 * debounced listener that forwards to the activity's single onClick(View), so that method must
 * tell the views apart by id. Clickable views are also remembered in this object's fields so
 * unbind can detach their listeners. Views that are only tapped, such as the digit, delete, point,
 * save, check, cancel and close buttons, get no activity field. unbind may run once, after which
 * the activity's view fields are null.
 */
package com.ixdenex.tablet.ui.launch.login.widget.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class LoginSetActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  private LoginSetActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. Every listener
   * captures the activity, so leaving one attached keeps the activity reachable from that view.
   */
  private View viewTvStandard;
  private View viewTvDrink;
  private View viewTvCate;
  private View viewTvPad;
  private View viewLlMachinName;
  private View viewTvHowGetcode;
  private View viewBtnSave;
  private View viewTvCheck;
  private View viewBtnCancel;
  private View viewBtnSeven;
  private View viewBtnEight;
  private View viewBtnNine;
  private View viewBtnFour;
  private View viewBtnFive;
  private View viewBtnSix;
  private View viewBtnOne;
  private View viewBtnTwo;
  private View viewBtnThree;
  private View viewBtnZero;
  private View viewBtnDelete;
  private View viewBtnPoint;
  private View viewIvClose;

  @UiThread
  public LoginSetActivity_ViewBinding(LoginSetActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetActivity_ViewBinding(final LoginSetActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException, quoting its description string, when
    // the id is absent under source. The AsType and castView variants also throw when the view has
    // another class, so removing or retyping any of these ids in the layout breaks binding as soon
    // as it runs.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_checked = Utils.findRequiredViewAsType(source, R.id.iv_checked, "field 'iv_checked'", ImageView.class);
    // No cast is applied to ll_login_check_result or tv_machinImg, so the activity receives them
    // as plain View.
    target.ll_login_check_result = Utils.findRequiredView(source, R.id.ll_login_check_result, "field 'll_login_check_result'");
    target.loginShopperName = Utils.findRequiredViewAsType(source, R.id.tv_loginShopperName, "field 'loginShopperName'", TextView.class);
    target.tv_checked = Utils.findRequiredViewAsType(source, R.id.tv_checked, "field 'tv_checked'", TextView.class);
    target.tv_machinImg = Utils.findRequiredView(source, R.id.tv_machinImg, "field 'tv_machinImg'");
    target.tv_machinName = Utils.findRequiredViewAsType(source, R.id.tv_machinName, "field 'tv_machinName'", TextView.class);
    target.mTvModelDescTag = Utils.findRequiredViewAsType(source, R.id.tv_model_desc_tag, "field 'mTvModelDescTag'", TextView.class);
    target.mRadioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'mRadioButton1'", RadioButton.class);
    target.mRadioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'mRadioButton2'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // remembered in this object, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard' and method 'onClick'");
    target.mTvStandard = Utils.castView(view, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
    viewTvStandard = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has re-enabled
    // clicks after the previous debounced tap, across all such listeners, so two views pressed
    // together produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_drink, "field 'mTvDrink' and method 'onClick'");
    target.mTvDrink = Utils.castView(view, R.id.tv_drink, "field 'mTvDrink'", TextView.class);
    viewTvDrink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cate, "field 'mTvCate' and method 'onClick'");
    target.mTvCate = Utils.castView(view, R.id.tv_cate, "field 'mTvCate'", TextView.class);
    viewTvCate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pad, "field 'mTvPad' and method 'onClick'");
    target.mTvPad = Utils.castView(view, R.id.tv_pad, "field 'mTvPad'", TextView.class);
    viewTvPad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTvModelCheckExplain is display-only and gets no listener.
    target.mTvModelCheckExplain = Utils.findRequiredViewAsType(source, R.id.tv_model_check_explain, "field 'mTvModelCheckExplain'", TextView.class);
    // ll_machin_name is assigned without a cast, so the activity field holds it as a plain View.
    view = Utils.findRequiredView(source, R.id.ll_machin_name, "field 'll_machin_name' and method 'onClick'");
    target.ll_machin_name = view;
    viewLlMachinName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_how_getcode, "field 'tv_how_getcode' and method 'onClick'");
    target.tv_how_getcode = Utils.castView(view, R.id.tv_how_getcode, "field 'tv_how_getcode'", TextView.class);
    viewTvHowGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title is display-only and gets no listener.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // From here on the views are bound only as click targets: the description string names just
    // the method, and no activity field is written.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClick'");
    viewTvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ten digit buttons, delete and point all go to the same target.onClick as every other
    // view. This binding passes only the tapped view, so the key pressed is identified by p0's id.
    view = Utils.findRequiredView(source, R.id.btn_seven, "method 'onClick'");
    viewBtnSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eight, "method 'onClick'");
    viewBtnEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nine, "method 'onClick'");
    viewBtnNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "method 'onClick'");
    viewBtnFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_five, "method 'onClick'");
    viewBtnFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_six, "method 'onClick'");
    viewBtnSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one, "method 'onClick'");
    viewBtnOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "method 'onClick'");
    viewBtnTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "method 'onClick'");
    viewBtnThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zero, "method 'onClick'");
    viewBtnZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_point, "method 'onClick'");
    viewBtnPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close is the last view bound here and the last one detached in unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetActivity target = this.target;
    // target is read and cleared before anything else, so a second call fails with
    // IllegalStateException instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer reference views of the old layout;
    // activity code that touches them after unbind sees null.
    target.et_code = null;
    target.iv_checked = null;
    target.ll_login_check_result = null;
    target.loginShopperName = null;
    target.tv_checked = null;
    target.tv_machinImg = null;
    target.tv_machinName = null;
    target.mTvModelDescTag = null;
    target.mRadioButton1 = null;
    target.mRadioButton2 = null;
    target.mRadioGroup = null;
    target.mTvStandard = null;
    target.mTvDrink = null;
    target.mTvCate = null;
    target.mTvPad = null;
    target.mTvModelCheckExplain = null;
    target.ll_machin_name = null;
    target.tv_how_getcode = null;
    target.tv_title = null;

    // Removes each listener, which drops its captured activity, then forgets the view. Every view
    // recorded in the constructor must appear in this list, or its listener stays attached.
    viewTvStandard.setOnClickListener(null);
    viewTvStandard = null;
    viewTvDrink.setOnClickListener(null);
    viewTvDrink = null;
    viewTvCate.setOnClickListener(null);
    viewTvCate = null;
    viewTvPad.setOnClickListener(null);
    viewTvPad = null;
    viewLlMachinName.setOnClickListener(null);
    viewLlMachinName = null;
    viewTvHowGetcode.setOnClickListener(null);
    viewTvHowGetcode = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewTvCheck.setOnClickListener(null);
    viewTvCheck = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSeven.setOnClickListener(null);
    viewBtnSeven = null;
    viewBtnEight.setOnClickListener(null);
    viewBtnEight = null;
    viewBtnNine.setOnClickListener(null);
    viewBtnNine = null;
    viewBtnFour.setOnClickListener(null);
    viewBtnFour = null;
    viewBtnFive.setOnClickListener(null);
    viewBtnFive = null;
    viewBtnSix.setOnClickListener(null);
    viewBtnSix = null;
    viewBtnOne.setOnClickListener(null);
    viewBtnOne = null;
    viewBtnTwo.setOnClickListener(null);
    viewBtnTwo = null;
    viewBtnThree.setOnClickListener(null);
    viewBtnThree = null;
    viewBtnZero.setOnClickListener(null);
    viewBtnZero = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnPoint.setOnClickListener(null);
    viewBtnPoint = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
