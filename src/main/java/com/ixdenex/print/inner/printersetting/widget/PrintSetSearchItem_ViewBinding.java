/*
 * Connects a PrintSetSearchItem to the views in its layout, wires its six row clicks to
 * onPrintClick, and undoes all of it on unbind. ButterKnife.bind(this) in the widget constructs
 * this class. It looks each id up under the source view, checks its type and writes it straight
 * into the widget's package-private fields. Each row view is also kept here so unbind can remove
 * the click listener it installed. unbind may run only once: it clears target first, and a second
 * call finds it null and throws.
 */
package com.ixdenex.print.inner.printersetting.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PrintSetSearchItem_ViewBinding implements Unbinder {
  /**
   * Widget being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private PrintSetSearchItem target;

  /**
   * Row views that received click listeners, kept only so unbind can detach them; the widget's own
   * fields are nulled separately.
   */
  private View searchItemView0;

  private View searchItemView1;

  private View searchItemView2;

  private View searchItemView3;

  private View searchItemView4;

  private View searchItemView5;

  /**
   * Uses the widget itself as the root to search, matching a layout inflated directly into it.
   */
  @UiThread
  public PrintSetSearchItem_ViewBinding(PrintSetSearchItem target) {
    this(target, target);
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws at bind time, and
   * the quoted field and method names go into the message to point at the binding that failed.
   */
  @UiThread
  public PrintSetSearchItem_ViewBinding(final PrintSetSearchItem target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.printset_search_item0, "field 'printset_search_item0' and method 'onPrintClick'");
    target.printset_search_item0 = Utils.castView(view, R.id.printset_search_item0, "field 'printset_search_item0'", LinearLayout.class);
    searchItemView0 = view;
    // The debouncing listener drops a click that arrives right after another before it is
    // re-enabled, so a quick double tap on a row reaches onPrintClick once; the tapped view is
    // passed on so onPrintClick can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item1, "field 'printset_search_item1' and method 'onPrintClick'");
    target.printset_search_item1 = Utils.castView(view, R.id.printset_search_item1, "field 'printset_search_item1'", LinearLayout.class);
    searchItemView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item2, "field 'printset_search_item2' and method 'onPrintClick'");
    target.printset_search_item2 = Utils.castView(view, R.id.printset_search_item2, "field 'printset_search_item2'", LinearLayout.class);
    searchItemView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item3, "field 'printset_search_item3' and method 'onPrintClick'");
    target.printset_search_item3 = Utils.castView(view, R.id.printset_search_item3, "field 'printset_search_item3'", LinearLayout.class);
    searchItemView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item4, "field 'printset_search_item4' and method 'onPrintClick'");
    target.printset_search_item4 = Utils.castView(view, R.id.printset_search_item4, "field 'printset_search_item4'", LinearLayout.class);
    searchItemView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item5, "field 'printset_search_item5' and method 'onPrintClick'");
    target.printset_search_item5 = Utils.castView(view, R.id.printset_search_item5, "field 'printset_search_item5'", LinearLayout.class);
    searchItemView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    // The text views only need a lookup and type check, since none of them has a click handler.
    target.tv_print_name0 = Utils.findRequiredViewAsType(source, R.id.tv_print_name0, "field 'tv_print_name0'", TextView.class);
    target.tv_printer0 = Utils.findRequiredViewAsType(source, R.id.tv_printer0, "field 'tv_printer0'", TextView.class);
    target.tv_printer_type0 = Utils.findRequiredViewAsType(source, R.id.tv_printer_type0, "field 'tv_printer_type0'", TextView.class);
    target.tv_print_name1 = Utils.findRequiredViewAsType(source, R.id.tv_print_name1, "field 'tv_print_name1'", TextView.class);
    target.tv_printer1 = Utils.findRequiredViewAsType(source, R.id.tv_printer1, "field 'tv_printer1'", TextView.class);
    target.tv_printer_type1 = Utils.findRequiredViewAsType(source, R.id.tv_printer_type1, "field 'tv_printer_type1'", TextView.class);
    target.tv_print_name2 = Utils.findRequiredViewAsType(source, R.id.tv_print_name2, "field 'tv_print_name2'", TextView.class);
    target.tv_printer2 = Utils.findRequiredViewAsType(source, R.id.tv_printer2, "field 'tv_printer2'", TextView.class);
    target.tv_printer_type2 = Utils.findRequiredViewAsType(source, R.id.tv_printer_type2, "field 'tv_printer_type2'", TextView.class);
    target.tv_print_name3 = Utils.findRequiredViewAsType(source, R.id.tv_print_name3, "field 'tv_print_name3'", TextView.class);
    target.tv_printer3 = Utils.findRequiredViewAsType(source, R.id.tv_printer3, "field 'tv_printer3'", TextView.class);
    target.tv_printer_type3 = Utils.findRequiredViewAsType(source, R.id.tv_printer_type3, "field 'tv_printer_type3'", TextView.class);
    target.tv_print_name4 = Utils.findRequiredViewAsType(source, R.id.tv_print_name4, "field 'tv_print_name4'", TextView.class);
    target.tv_printer4 = Utils.findRequiredViewAsType(source, R.id.tv_printer4, "field 'tv_printer4'", TextView.class);
    target.tv_printer_type4 = Utils.findRequiredViewAsType(source, R.id.tv_printer_type4, "field 'tv_printer_type4'", TextView.class);
    target.tv_print_name5 = Utils.findRequiredViewAsType(source, R.id.tv_print_name5, "field 'tv_print_name5'", TextView.class);
    target.tv_printer5 = Utils.findRequiredViewAsType(source, R.id.tv_printer5, "field 'tv_printer5'", TextView.class);
    target.tv_printer_type5 = Utils.findRequiredViewAsType(source, R.id.tv_printer_type5, "field 'tv_printer_type5'", TextView.class);
  }

  /**
   * A subclass overriding unbind must call this version so the widget's fields and the click
   * listeners still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrintSetSearchItem target = this.target;
    // Guard against a double unbind; because target is set to null on the next line, any second
    // call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the widget's view fields are null, so its methods that touch them, such as
    // setData, cannot be used until it is bound again.
    target.printset_search_item0 = null;
    target.printset_search_item1 = null;
    target.printset_search_item2 = null;
    target.printset_search_item3 = null;
    target.printset_search_item4 = null;
    target.printset_search_item5 = null;
    target.tv_print_name0 = null;
    target.tv_printer0 = null;
    target.tv_printer_type0 = null;
    target.tv_print_name1 = null;
    target.tv_printer1 = null;
    target.tv_printer_type1 = null;
    target.tv_print_name2 = null;
    target.tv_printer2 = null;
    target.tv_printer_type2 = null;
    target.tv_print_name3 = null;
    target.tv_printer3 = null;
    target.tv_printer_type3 = null;
    target.tv_print_name4 = null;
    target.tv_printer4 = null;
    target.tv_printer_type4 = null;
    target.tv_print_name5 = null;
    target.tv_printer5 = null;
    target.tv_printer_type5 = null;

    // Removing the click listeners stops taps from reaching onPrintClick on a widget whose fields
    // are now null; each stored row reference is then dropped as well.
    searchItemView0.setOnClickListener(null);
    searchItemView0 = null;
    searchItemView1.setOnClickListener(null);
    searchItemView1 = null;
    searchItemView2.setOnClickListener(null);
    searchItemView2 = null;
    searchItemView3.setOnClickListener(null);
    searchItemView3 = null;
    searchItemView4.setOnClickListener(null);
    searchItemView4 = null;
    searchItemView5.setOnClickListener(null);
    searchItemView5 = null;
  }
}
