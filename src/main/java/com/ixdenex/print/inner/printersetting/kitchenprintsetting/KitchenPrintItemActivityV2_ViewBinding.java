/*
 * Connects KitchenPrintItemActivityV2's annotated fields to views found in a layout and sends
 * clicks on four views to onClientItemViewClick through debouncing listeners. The clicked views
 * are kept in fields so that unbind can detach their listeners and clear each bound field on the
 * activity.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class KitchenPrintItemActivityV2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * released.
   */
  private KitchenPrintItemActivityV2 target;

  private View view2131296511;

  private View view2131296493;

  private View view2131296666;

  private View view2131297584;

  @UiThread
  public KitchenPrintItemActivityV2_ViewBinding(KitchenPrintItemActivityV2 target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KitchenPrintItemActivityV2_ViewBinding(final KitchenPrintItemActivityV2 target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.printersetingitem_view = Utils.findRequiredViewAsType(source, R.id.printersetingitem_view, "field 'printersetingitem_view'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClientItemViewClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296511 = view;
    // The debouncing listener drops clicks that arrive in quick succession after one it has just
    // passed on, so rapid taps reach onClientItemViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClientItemViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_testprint, "field 'btnTestPrint' and method 'onClientItemViewClick'");
    target.btnTestPrint = Utils.castView(view, R.id.btn_testprint, "field 'btnTestPrint'", TextView.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
    // The back view gets only a listener and no field, because the activity declares no field for
    // it.
    view = Utils.findRequiredView(source, com.ixdenex.yhz.dinner.R.id.ll_activity_back, "method 'onClientItemViewClick'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClientItemViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPrintItemActivityV2 target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.printersetingitem_view = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.btnCancel = null;
    target.btnTestPrint = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
