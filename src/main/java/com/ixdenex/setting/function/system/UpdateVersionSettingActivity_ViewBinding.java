/*
 * Wires an UpdateVersionSettingActivity to its views. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches debounced click listeners to the
 * back row and to the cancel and confirm buttons, and all three call the activity's single
 * onViewClicked handler with the tapped view. Those three views are also kept in this object so
 * unbind can later detach their listeners. Binding needs the views to be inflated already, and
 * unbind may run only once.
 */
package com.ixdenex.setting.function.system;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class UpdateVersionSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private UpdateVersionSettingActivity target;

  /**
   * This and the next two fields are kept only so unbind can remove the click listeners from these
   * views.
   */
  private View viewLlActivityBack;

  private View viewBtnCancel1;

  private View viewBtnConfirm;

  @UiThread
  public UpdateVersionSettingActivity_ViewBinding(UpdateVersionSettingActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateVersionSettingActivity_ViewBinding(final UpdateVersionSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is fetched untyped first so it can both be cast into the field and receive the
    // click listener. findRequiredView throws, naming this field and method, if the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'mLlActivityBack' and method 'onViewClicked'");
    target.mLlActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'mLlActivityBack'", LinearLayout.class);
    viewLlActivityBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the back
    // row reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The back row, cancel and confirm all share this handler, so it has to tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    // These ids come from com.ixdenex.tablet.R rather than the dinner R class used above; the
    // inflated layout must contain both sets.
    target.mRbAuto = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_auto, "field 'mRbAuto'", RadioButton.class);
    target.mRbRemind = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_remind, "field 'mRbRemind'", RadioButton.class);
    target.mRbNo = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_no, "field 'mRbNo'", RadioButton.class);
    target.mRgUpdateType = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_update_type, "field 'mRgUpdateType'", RadioGroup.class);
    target.mTvUpdateTypeHint = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_update_type_hint, "field 'mTvUpdateTypeHint'", TextView.class);
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel1, "field 'mBtnCancel1' and method 'onViewClicked'");
    target.mBtnCancel1 = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel1, "field 'mBtnCancel1'", Button.class);
    viewBtnCancel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, com.ixdenex.tablet.R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateVersionSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so the binding counts as used even if a later step
    // throws.
    this.target = null;

    // Drops the activity's references to its views so none of them is reached through the activity
    // after unbinding.
    target.mTvTitle = null;
    target.mLlActivityBack = null;
    target.mRbAuto = null;
    target.mRbRemind = null;
    target.mRbNo = null;
    target.mRgUpdateType = null;
    target.mTvUpdateTypeHint = null;
    target.mBtnCancel1 = null;
    target.mBtnConfirm = null;

    // Each listener holds the activity as target. Removing them stops the views from keeping the
    // activity reachable.
    viewLlActivityBack.setOnClickListener(null);
    viewLlActivityBack = null;
    viewBtnCancel1.setOnClickListener(null);
    viewBtnCancel1 = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
