/*
 * Wires a PrintSetSearchView to its layout with the ButterKnife library: the two-argument
 * constructor finds each required id under the source view, stores the matching views in the
 * target's fields and sends clicks on six item rows to the target's onPrintClick. Four of those
 * rows are also stored on the target, and all six are kept in this class's own fields so that
 * unbind can detach their listeners later. Binding must happen on the UI thread. unbind is meant
 * to be called exactly once, after which the target's bound fields are null.
 */
package com.ixdenex.setting.print.printer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class PrintSetSearchView_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: unbind sets it to null, and a second unbind call throws
   * because of that.
   */
  private PrintSetSearchView target;

  /**
   * Each printsetSearchItemNView field is kept only so unbind can remove the click listener set on
   * that row.
   */
  private View printsetSearchItem2View;

  private View printsetSearchItem3View;

  private View printsetSearchItem4View;

  private View printsetSearchItem5View;

  /**
   * Rows 0 and 1 get no field on the target, so these two references are the only handle unbind
   * has on them.
   */
  private View printsetSearchItem0View;

  private View printsetSearchItem1View;

  @UiThread
  public PrintSetSearchView_ViewBinding(PrintSetSearchView target) {
    this(target, target);
  }

  @UiThread
  public PrintSetSearchView_ViewBinding(final PrintSetSearchView target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, findRequiredView throws, and the description string is
    // placed in that error message to name the field and method involved.
    view = Utils.findRequiredView(source, R.id.printset_search_item2, "field 'printset_search_item2' and method 'onPrintClick'");
    // castView throws if the found view is not a LinearLayout, so changing the row's type in the
    // layout requires changing the class here.
    target.printset_search_item2 = Utils.castView(view, R.id.printset_search_item2, "field 'printset_search_item2'", LinearLayout.class);
    printsetSearchItem2View = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners until
    // the next main-thread frame, so two taps in the same frame, even on different rows, reach
    // onPrintClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked row is passed through, so onPrintClick has to tell the rows apart by that
        // view, for example by its id.
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item3, "field 'printset_search_item3' and method 'onPrintClick'");
    target.printset_search_item3 = Utils.castView(view, R.id.printset_search_item3, "field 'printset_search_item3'", LinearLayout.class);
    printsetSearchItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item4, "field 'printset_search_item4' and method 'onPrintClick'");
    target.printset_search_item4 = Utils.castView(view, R.id.printset_search_item4, "field 'printset_search_item4'", LinearLayout.class);
    printsetSearchItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item5, "field 'printset_search_item5' and method 'onPrintClick'");
    target.printset_search_item5 = Utils.castView(view, R.id.printset_search_item5, "field 'printset_search_item5'", LinearLayout.class);
    printsetSearchItem5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    // These views are only looked up and cast in one call; they receive no click handling.
    target.clientprinter_img = Utils.findRequiredViewAsType(source, R.id.clientprinter_img, "field 'clientprinter_img'", ImageView.class);
    target.print_search_txt = Utils.findRequiredViewAsType(source, R.id.print_search_txt, "field 'print_search_txt'", TextView.class);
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
    target.print_search_circleview = Utils.findRequiredViewAsType(source, R.id.print_search_circleview, "field 'print_search_circleview'", RelativeLayout.class);
    // The field name and the id differ here, so renaming either one means editing this line.
    target.circleimageview = Utils.findRequiredViewAsType(source, R.id.print_search_circleimageview, "field 'circleimageview'", ImageView.class);
    // Rows 0 and 1 are bound for clicks only, which is why the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.printset_search_item0, "method 'onPrintClick'");
    printsetSearchItem0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.printset_search_item1, "method 'onPrintClick'");
    printsetSearchItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrintClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintSetSearchView target = this.target;
    // Because the target is copied to a local and the field is then nulled, a repeated unbind
    // fails at once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the target keeps no references to its
    // views once unbound.
    target.printset_search_item2 = null;
    target.printset_search_item3 = null;
    target.printset_search_item4 = null;
    target.printset_search_item5 = null;
    target.clientprinter_img = null;
    target.print_search_txt = null;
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
    target.print_search_circleview = null;
    target.circleimageview = null;

    // Each anonymous listener captures the target, so removing the listeners also drops the views'
    // references back to it.
    printsetSearchItem2View.setOnClickListener(null);
    printsetSearchItem2View = null;
    printsetSearchItem3View.setOnClickListener(null);
    printsetSearchItem3View = null;
    printsetSearchItem4View.setOnClickListener(null);
    printsetSearchItem4View = null;
    printsetSearchItem5View.setOnClickListener(null);
    printsetSearchItem5View = null;
    printsetSearchItem0View.setOnClickListener(null);
    printsetSearchItem0View = null;
    printsetSearchItem1View.setOnClickListener(null);
    printsetSearchItem1View = null;
  }
}
