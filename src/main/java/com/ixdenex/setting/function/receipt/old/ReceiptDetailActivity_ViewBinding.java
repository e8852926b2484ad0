/*
 * Binds the views of a ReceiptDetailActivity layout to 31 activity fields and attaches debounced
 * click listeners to 17 views, all of which call the activity's onViewClicked. Twelve of the
 * clickable views are also stored in activity fields. The other five, for delete, the two dash
 * buttons and the two back buttons, are reachable only through this class's private ClickView
 * fields. The constructor finds each view under a root, casts it where a field needs it, and
 * registers the listener. unbind reverses this once: it clears the target, then the 31 fields,
 * then the 17 listeners.
 */
package com.ixdenex.setting.function.receipt.old;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.MyListView;
import com.ixdenex.yhz.dinner.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and any later unbind call
   * checks this and throws.
   */
  private ReceiptDetailActivity target;

  /**
   * Each ClickView field holds the untyped view that received a listener, so unbind can detach
   * that listener even when the activity has no field for the view.
   */
  private View llActivityBackClickView;

  private View btnCancelClickView;

  private View btnCommitClickView;

  private View btnTestprintClickView;

  private View rbSmallsizeClickView;

  private View rbMidsizeClickView;

  private View rbBigsizeClickView;

  private View rbAlignleftClickView;

  private View rbAlignmidClickView;

  private View rbAlignrightClickView;

  private View btnUpClickView;

  private View btnDownClickView;

  private View btnDeleteClickView;

  private View btnAddupdashClickView;

  private View btnAdddashClickView;

  private View btnUpbackClickView;

  private View btnBottombackClickView;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the activity
   * when this runs.
   */
  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread. Any required id that is missing, or whose view cannot be cast to
   * the declared type, stops the binding with an exception before later views are bound.
   */
  @UiThread
  public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable lookup. It is assigned before each use and
    // never read across steps.
    View view;
    // Here the back container is clickable and handled by onViewClicked. Like tv_title, its id
    // comes from this module's R rather than the tablet R.
    view = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onViewClicked'");
    target.llActivityBack = Utils.castView(view, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    llActivityBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnBatchAdd and btnAdd are only assigned. Any click handling for them must be set up by the
    // activity itself.
    target.btnBatchAdd = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_batch_add, "field 'btnBatchAdd'", Button.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_add, "field 'btnAdd'", Button.class);
    // Cancel and commit share the common handler, so onViewClicked must tell them apart by the
    // view's id.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, com.ixdenex.tablet.R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_testprint, "field 'btnTestprint' and method 'onViewClicked'");
    // btnTestprint is cast to TextView, so the layout can use a Button or any other TextView
    // subclass for this id.
    target.btnTestprint = Utils.castView(view, com.ixdenex.tablet.R.id.btn_testprint, "field 'btnTestprint'", TextView.class);
    btnTestprintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, scrollView and mylist are plain lookups with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.mylist = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.mylist, "field 'mylist'", MyListView.class);
    // Each size radio button gets its own click listener, and the group holding them is bound
    // separately without one. Size changes therefore reach the activity through the clicks, not
    // through a group change listener.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_smallsize, "field 'rbSmallsize' and method 'onViewClicked'");
    target.rbSmallsize = Utils.castView(view, com.ixdenex.tablet.R.id.rb_smallsize, "field 'rbSmallsize'", RadioButton.class);
    rbSmallsizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_midsize, "field 'rbMidsize' and method 'onViewClicked'");
    target.rbMidsize = Utils.castView(view, com.ixdenex.tablet.R.id.rb_midsize, "field 'rbMidsize'", RadioButton.class);
    rbMidsizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_bigsize, "field 'rbBigsize' and method 'onViewClicked'");
    target.rbBigsize = Utils.castView(view, com.ixdenex.tablet.R.id.rb_bigsize, "field 'rbBigsize'", RadioButton.class);
    rbBigsizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rgSize is only stored, for example so the activity can read or set the checked button.
    target.rgSize = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_size, "field 'rgSize'", RadioGroup.class);
    // The three alignment buttons follow the same pattern as the size buttons: each is clickable
    // on its own, and rgAlign is bound afterwards as a plain field.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_alignleft, "field 'rbAlignleft' and method 'onViewClicked'");
    target.rbAlignleft = Utils.castView(view, com.ixdenex.tablet.R.id.rb_alignleft, "field 'rbAlignleft'", RadioButton.class);
    rbAlignleftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_alignmid, "field 'rbAlignmid' and method 'onViewClicked'");
    target.rbAlignmid = Utils.castView(view, com.ixdenex.tablet.R.id.rb_alignmid, "field 'rbAlignmid'", RadioButton.class);
    rbAlignmidClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.rb_alignright, "field 'rbAlignright' and method 'onViewClicked'");
    target.rbAlignright = Utils.castView(view, com.ixdenex.tablet.R.id.rb_alignright, "field 'rbAlignright'", RadioButton.class);
    rbAlignrightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgAlign = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rg_align, "field 'rgAlign'", RadioGroup.class);
    // The up and down buttons are stored in fields as well as wired to the handler, so the
    // activity can read or change them as well as react to clicks.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, com.ixdenex.tablet.R.id.btn_up, "field 'btnUp'", Button.class);
    btnUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, com.ixdenex.tablet.R.id.btn_down, "field 'btnDown'", Button.class);
    btnDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check boxes get no listener here. Their state must be read or watched by the
    // activity itself.
    target.cb_prop_change_line = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_prop_change_line, "field 'cb_prop_change_line'", CheckBox.class);
    target.cbBold = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.cb_bold, "field 'cbBold'", CheckBox.class);
    // Four grid layouts and four setting containers are bound by type only. Each id must resolve
    // to exactly the declared class or a subclass of it.
    target.glTitile = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gl_titile, "field 'glTitile'", GridLayout.class);
    target.glBase = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gl_base, "field 'glBase'", GridLayout.class);
    target.glBussiness = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gl_bussiness, "field 'glBussiness'", GridLayout.class);
    target.glBottom = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.gl_bottom, "field 'glBottom'", GridLayout.class);
    target.llSettingTitile = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_setting_titile, "field 'llSettingTitile'", LinearLayout.class);
    target.llSettingBase = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_setting_base, "field 'llSettingBase'", LinearLayout.class);
    target.llSettingBussiness = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_setting_bussiness, "field 'llSettingBussiness'", LinearLayout.class);
    target.llSettingBottom = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_setting_bottom, "field 'llSettingBottom'", LinearLayout.class);
    target.rlMid = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_mid, "field 'rlMid'", RelativeLayout.class);
    target.llMidsetting = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_midsetting, "field 'llMidsetting'", LinearLayout.class);
    // The description names only the method because the activity has no field for this view. The
    // view is stored only in btnDeleteClickView.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_delete, "method 'onViewClicked'");
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two dash buttons are wired the same way as delete: listener only, with no activity
    // field.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_addupdash, "method 'onViewClicked'");
    btnAddupdashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_adddash, "method 'onViewClicked'");
    btnAdddashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two back buttons are also listener-only. Clicks on them reach onViewClicked, whose
    // decision has to come from the view's id.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_upback, "method 'onViewClicked'");
    btnUpbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_bottomback, "method 'onViewClicked'");
    btnBottombackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper means an overriding subclass must call this, or the 31 fields and 17 listeners stay
   * bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    // Throws on a repeat call rather than doing nothing, which surfaces double unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a failure part way through still leaves the binding marked
    // as unbound.
    this.target = null;

    // Clears the activity's 31 bound fields. Code in the activity that runs after unbind sees null
    // in all of them.
    target.llActivityBack = null;
    target.btnBatchAdd = null;
    target.btnAdd = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.btnTestprint = null;
    target.tvTitle = null;
    target.scrollView = null;
    target.mylist = null;
    target.rbSmallsize = null;
    target.rbMidsize = null;
    target.rbBigsize = null;
    target.rgSize = null;
    target.rbAlignleft = null;
    target.rbAlignmid = null;
    target.rbAlignright = null;
    target.rgAlign = null;
    target.btnUp = null;
    target.btnDown = null;
    target.cb_prop_change_line = null;
    target.cbBold = null;
    target.glTitile = null;
    target.glBase = null;
    target.glBussiness = null;
    target.glBottom = null;
    target.llSettingTitile = null;
    target.llSettingBase = null;
    target.llSettingBussiness = null;
    target.llSettingBottom = null;
    target.rlMid = null;
    target.llMidsetting = null;

    // Each of the 17 stored views has its listener removed and is then released.
    llActivityBackClickView.setOnClickListener(null);
    llActivityBackClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    btnTestprintClickView.setOnClickListener(null);
    btnTestprintClickView = null;
    rbSmallsizeClickView.setOnClickListener(null);
    rbSmallsizeClickView = null;
    rbMidsizeClickView.setOnClickListener(null);
    rbMidsizeClickView = null;
    rbBigsizeClickView.setOnClickListener(null);
    rbBigsizeClickView = null;
    rbAlignleftClickView.setOnClickListener(null);
    rbAlignleftClickView = null;
    rbAlignmidClickView.setOnClickListener(null);
    rbAlignmidClickView = null;
    rbAlignrightClickView.setOnClickListener(null);
    rbAlignrightClickView = null;
    btnUpClickView.setOnClickListener(null);
    btnUpClickView = null;
    btnDownClickView.setOnClickListener(null);
    btnDownClickView = null;
    // The five listener-only views are reachable only through these private fields, so this is the
    // only place their listeners are detached.
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
    btnAddupdashClickView.setOnClickListener(null);
    btnAddupdashClickView = null;
    btnAdddashClickView.setOnClickListener(null);
    btnAdddashClickView = null;
    btnUpbackClickView.setOnClickListener(null);
    btnUpbackClickView = null;
    btnBottombackClickView.setOnClickListener(null);
    btnBottombackClickView = null;
  }
}
