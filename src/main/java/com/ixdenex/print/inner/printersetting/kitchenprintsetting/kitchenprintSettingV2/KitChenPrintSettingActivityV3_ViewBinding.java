/*
 * Wires the settings activity to its layout. The constructor looks up each view by id, casts it to
 * the field's type and assigns it into the activity. It also attaches debouncing click listeners
 * that all call onClientItemViewClick, which then dispatches by view id. The click views are kept
 * in private fields so that unbind can detach their listeners and release the activity's view
 * fields and its own references. Construction needs the activity's views to exist already, and
 * unbind may run only once.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class KitChenPrintSettingActivityV3_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private KitChenPrintSettingActivityV3 target;

  /**
   * These views are retained only so that unbind can remove their listeners.
   */
  private View tvSmall1View;
  private View tvBig1View;
  private View btnSelectMoreView;
  private View llActivityBackView;
  private View btnCancelView;
  private View btnTestprintView;
  private View btnSaveView;
  private View printersetingitemSizeView;

  @UiThread
  public KitChenPrintSettingActivityV3_ViewBinding(KitChenPrintSettingActivityV3 target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KitChenPrintSettingActivityV3_ViewBinding(final KitChenPrintSettingActivityV3 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variant throw when the id is absent, and the quoted text
    // names the field or method in that error; castView throws when the view is of a different
    // class.
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, remembered
    // for unbind and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_small1, "field 'tv_small1' and method 'onClientItemViewClick'");
    target.tv_small1 = Utils.castView(view, R.id.tv_small1, "field 'tv_small1'", TextView.class);
    tvSmall1View = view;
    // DebouncingOnClickListener suppresses a repeated click that arrives before the previous one
    // has been handled, so rapid taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_big1, "field 'tv_big1' and method 'onClientItemViewClick'");
    target.tv_big1 = Utils.castView(view, R.id.tv_big1, "field 'tv_big1'", TextView.class);
    tvBig1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    target.kitchen_label_text = Utils.findRequiredViewAsType(source, R.id.kitchen_label_text, "field 'kitchen_label_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_more, "field 'btn_select_more' and method 'onClientItemViewClick'");
    target.btn_select_more = Utils.castView(view, R.id.btn_select_more, "field 'btn_select_more'", TextView.class);
    btnSelectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    target.kitchen_label_view0 = Utils.findRequiredViewAsType(source, R.id.kitchen_label_view0, "field 'kitchen_label_view0'", LinearLayout.class);
    target.kitchen_label_view1 = Utils.findRequiredViewAsType(source, R.id.kitchen_label_view1, "field 'kitchen_label_view1'", LinearLayout.class);
    target.kitchen_printtest_view0 = Utils.findRequiredViewAsType(source, R.id.kitchen_printtest_view0, "field 'kitchen_printtest_view0'", LinearLayout.class);
    target.kitchen_printtest_view1 = Utils.findRequiredViewAsType(source, R.id.kitchen_printtest_view1, "field 'kitchen_printtest_view1'", LinearLayout.class);
    target.kitchen_testprint_view0 = Utils.findRequiredViewAsType(source, R.id.kitchen_testprint_view0, "field 'kitchen_testprint_view0'", LinearLayout.class);
    target.kitchen_testprint_view1 = Utils.findRequiredViewAsType(source, R.id.kitchen_testprint_view1, "field 'kitchen_testprint_view1'", LinearLayout.class);
    target.kitchen_model_view = Utils.findRequiredViewAsType(source, R.id.kitchen_model_view, "field 'kitchen_model_view'", LinearLayout.class);
    target.kitchen_sigle_view = Utils.findRequiredViewAsType(source, R.id.kitchen_sigle_view, "field 'kitchen_sigle_view'", LinearLayout.class);
    target.rb_print_check0 = Utils.findRequiredViewAsType(source, R.id.rb_print_check0, "field 'rb_print_check0'", CheckBox.class);
    target.rb_print_check1 = Utils.findRequiredViewAsType(source, R.id.rb_print_check1, "field 'rb_print_check1'", CheckBox.class);
    target.rb_print_check2 = Utils.findRequiredViewAsType(source, R.id.rb_print_check2, "field 'rb_print_check2'", CheckBox.class);
    target.rb_print_needBeep = Utils.findRequiredViewAsType(source, R.id.rb_print_needBeep, "field 'rb_print_needBeep'", CheckBox.class);
    target.rb_print_label = Utils.findRequiredViewAsType(source, R.id.rb_print_label, "field 'rb_print_label'", CheckBox.class);
    target.kitchen_radiogroup = Utils.findRequiredViewAsType(source, R.id.kitchen_radiogroup, "field 'kitchen_radiogroup'", RadioGroup.class);
    target.rb_start_vicescreen_yes = Utils.findRequiredViewAsType(source, R.id.rb_start_vicescreen_yes, "field 'rb_start_vicescreen_yes'", RadioButton.class);
    target.rb_start_vicescreen_no = Utils.findRequiredViewAsType(source, R.id.rb_start_vicescreen_no, "field 'rb_start_vicescreen_no'", RadioButton.class);
    target.et_print_name = Utils.findRequiredViewAsType(source, R.id.et_print_name, "field 'et_print_name'", EditText.class);
    // tv_title and ll_activity_back come from the com.ixdenex.yhz.dinner resource class, unlike
    // the other ids.
    target.textView = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'textView'", TextView.class);
    // The remaining click targets have no field on the activity, only a listener.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'onClientItemViewClick'");
    llActivityBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClientItemViewClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_testprint, "method 'onClientItemViewClick'");
    btnTestprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClientItemViewClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.printersetingitem_size_view, "method 'onClientItemViewClick'");
    printersetingitemSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClientItemViewClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    KitChenPrintSettingActivityV3 target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the binding stops referring to the activity even
    // though the work continues on the local copy.
    this.target = null;

    // Nulling the activity's view fields lets those views be released; any later use of them in
    // the activity would meet null.
    target.tv_size = null;
    target.tv_small1 = null;
    target.tv_big1 = null;
    target.kitchen_label_text = null;
    target.btn_select_more = null;
    target.kitchen_label_view0 = null;
    target.kitchen_label_view1 = null;
    target.kitchen_printtest_view0 = null;
    target.kitchen_printtest_view1 = null;
    target.kitchen_testprint_view0 = null;
    target.kitchen_testprint_view1 = null;
    target.kitchen_model_view = null;
    target.kitchen_sigle_view = null;
    target.rb_print_check0 = null;
    target.rb_print_check1 = null;
    target.rb_print_check2 = null;
    target.rb_print_needBeep = null;
    target.rb_print_label = null;
    target.kitchen_radiogroup = null;
    target.rb_start_vicescreen_yes = null;
    target.rb_start_vicescreen_no = null;
    target.et_print_name = null;
    target.textView = null;

    // Listeners are removed explicitly because each anonymous listener holds the activity as its
    // target.
    tvSmall1View.setOnClickListener(null);
    tvSmall1View = null;
    tvBig1View.setOnClickListener(null);
    tvBig1View = null;
    btnSelectMoreView.setOnClickListener(null);
    btnSelectMoreView = null;
    llActivityBackView.setOnClickListener(null);
    llActivityBackView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnTestprintView.setOnClickListener(null);
    btnTestprintView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    printersetingitemSizeView.setOnClickListener(null);
    printersetingitemSizeView = null;
  }
}
