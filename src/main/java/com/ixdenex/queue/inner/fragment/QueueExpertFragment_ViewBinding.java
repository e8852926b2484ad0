/*
 * Butter Knife binding for QueueExpertFragment. It assigns forty of the fragment's view fields
 * from its root view and nulls them all on unbind. The views are seven category selectors (all,
 * small, normal, middle, large, super, history), a list with a no-data layout, a bottom summary
 * bar, and an entry form. The form has phone and people fields, an on-screen keyboard, and print,
 * query and take buttons. The constructor must run before unbind, and unbind may run only once.
 */
package com.ixdenex.queue.inner.fragment;

import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class QueueExpertFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and then rejects any further call.
   */
  private QueueExpertFragment target;

  /**
   * Annotated to run on the UI thread. The source is the fragment's inflated root view, and every
   * id below is searched for in it.
   */
  @UiThread
  public QueueExpertFragment_ViewBinding(QueueExpertFragment target, View source) {
    this.target = target;

    // Each category group binds in the same order: its container layout, its radio button, a count
    // text, and a plain View. A missing id, or a view of the wrong class, makes the lookup throw
    // an IllegalStateException naming the field.
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'layoutAll'", LinearLayout.class);
    target.btnAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'btnAll'", RadioButton.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    // findRequiredView returns an untyped View, so this field gets no class check, unlike the
    // typed lookups around it.
    target.viewAll = Utils.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.layoutSmall = Utils.findRequiredViewAsType(source, R.id.ll_small, "field 'layoutSmall'", LinearLayout.class);
    target.btnSmall = Utils.findRequiredViewAsType(source, R.id.rb_small, "field 'btnSmall'", RadioButton.class);
    target.tvSmallCount = Utils.findRequiredViewAsType(source, R.id.tv_small_count, "field 'tvSmallCount'", TextView.class);
    target.viewSmall = Utils.findRequiredView(source, R.id.view_small, "field 'viewSmall'");
    target.layoutNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'layoutNormal'", LinearLayout.class);
    target.btnNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'btnNormal'", RadioButton.class);
    target.tvNormalCount = Utils.findRequiredViewAsType(source, R.id.tv_normal_count, "field 'tvNormalCount'", TextView.class);
    target.viewNormal = Utils.findRequiredView(source, R.id.view_normal, "field 'viewNormal'");
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'layoutMiddle'", LinearLayout.class);
    target.btnMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'btnMiddle'", RadioButton.class);
    target.tvMiddleCount = Utils.findRequiredViewAsType(source, R.id.tv_middle_count, "field 'tvMiddleCount'", TextView.class);
    target.viewMiddle = Utils.findRequiredView(source, R.id.view_middle, "field 'viewMiddle'");
    target.layoutLarge = Utils.findRequiredViewAsType(source, R.id.ll_large, "field 'layoutLarge'", LinearLayout.class);
    target.btnLarge = Utils.findRequiredViewAsType(source, R.id.rb_large, "field 'btnLarge'", RadioButton.class);
    target.tvLargeCount = Utils.findRequiredViewAsType(source, R.id.tv_large_count, "field 'tvLargeCount'", TextView.class);
    target.viewLarge = Utils.findRequiredView(source, R.id.view_large, "field 'viewLarge'");
    target.layoutSuper = Utils.findRequiredViewAsType(source, R.id.ll_super, "field 'layoutSuper'", LinearLayout.class);
    target.btnSuper = Utils.findRequiredViewAsType(source, R.id.rb_super, "field 'btnSuper'", RadioButton.class);
    target.tvSuperCount = Utils.findRequiredViewAsType(source, R.id.tv_super_count, "field 'tvSuperCount'", TextView.class);
    target.viewSuper = Utils.findRequiredView(source, R.id.view_super, "field 'viewSuper'");
    // The history group has no count text, so only three views are bound for it.
    target.layoutHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'layoutHistory'", LinearLayout.class);
    target.btnHistory = Utils.findRequiredViewAsType(source, R.id.rb_history, "field 'btnHistory'", RadioButton.class);
    target.viewHistory = Utils.findRequiredView(source, R.id.view_history, "field 'viewHistory'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_expert_list, "field 'recyclerView'", RecyclerView.class);
    // Whatever the id suggests, the view found here must be a LinearLayout, or the typed lookup
    // throws.
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.fl_expert_nodata, "field 'layoutNoData'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_expert_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvBottomTable = Utils.findRequiredViewAsType(source, R.id.tv_expert_bottom_table, "field 'tvBottomTable'", TextView.class);
    target.tvBottomCall = Utils.findRequiredViewAsType(source, R.id.tv_expert_bottom_call, "field 'tvBottomCall'", TextView.class);
    target.tvBottomSort = Utils.findRequiredViewAsType(source, R.id.tv_expert_bottom_sort, "field 'tvBottomSort'", TextView.class);
    target.tvBottomNum = Utils.findRequiredViewAsType(source, R.id.tv_expert_bottom_num, "field 'tvBottomNum'", TextView.class);
    // The phone and people-count fields must be EditText, and the keyboard must be the platform
    // KeyboardView from android.inputmethodservice. The layout has to declare those classes or
    // subclasses of them.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_expert_phone, "field 'etPhone'", EditText.class);
    target.etPeopleNum = Utils.findRequiredViewAsType(source, R.id.et_expert_num, "field 'etPeopleNum'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.kv_expert_keyboard, "field 'keyboardView'", KeyboardView.class);
    // Each of the three action buttons must be an AppCompatButton or a subclass for the cast to
    // succeed.
    target.btnPrint = Utils.findRequiredViewAsType(source, R.id.btn_operate_print, "field 'btnPrint'", AppCompatButton.class);
    target.btnQuery = Utils.findRequiredViewAsType(source, R.id.btn_operate_query, "field 'btnQuery'", AppCompatButton.class);
    target.btnTake = Utils.findRequiredViewAsType(source, R.id.btn_operate_take, "field 'btnTake'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the fragment reference first is what lets the null check above catch a second
    // unbind.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the fragment keeps
    // no view references after unbinding. A field added above must also be cleared here.
    target.layoutAll = null;
    target.btnAll = null;
    target.tvAllCount = null;
    target.viewAll = null;
    target.layoutSmall = null;
    target.btnSmall = null;
    target.tvSmallCount = null;
    target.viewSmall = null;
    target.layoutNormal = null;
    target.btnNormal = null;
    target.tvNormalCount = null;
    target.viewNormal = null;
    target.layoutMiddle = null;
    target.btnMiddle = null;
    target.tvMiddleCount = null;
    target.viewMiddle = null;
    target.layoutLarge = null;
    target.btnLarge = null;
    target.tvLargeCount = null;
    target.viewLarge = null;
    target.layoutSuper = null;
    target.btnSuper = null;
    target.tvSuperCount = null;
    target.viewSuper = null;
    target.layoutHistory = null;
    target.btnHistory = null;
    target.viewHistory = null;
    // Clearing this field drops the fragment's reference to the list view.
    target.recyclerView = null;
    target.layoutNoData = null;
    target.layoutBottom = null;
    target.tvBottomTable = null;
    target.tvBottomCall = null;
    target.tvBottomSort = null;
    target.tvBottomNum = null;
    target.etPhone = null;
    target.etPeopleNum = null;
    target.keyboardView = null;
    target.btnPrint = null;
    target.btnQuery = null;
    target.btnTake = null;
  }
}
