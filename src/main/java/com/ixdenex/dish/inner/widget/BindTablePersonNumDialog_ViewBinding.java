/*
 * Wires the views of a BindTablePersonNumDialog layout into that dialog's fields. Taps on fourteen
 * of them (close, confirm, the ten digit keys, delete and clear) all go to the dialog's single
 * click(View) method, which must tell them apart by view id. The constructor looks up each
 * required view in the given source view, casts it to the field's type and attaches a debouncing
 * listener. Three more views are bound with no listener. unbind reverses this and can be called
 * once per binding: it empties the dialog's fields and detaches every listener it attached.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Holds the dialog plus its own reference to each clicked view. unbind needs those views to remove
 * the listeners after the dialog's fields have already been set to null.
 */
public class BindTablePersonNumDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private BindTablePersonNumDialog target;
  private View viewbtnCloseView;
  private View viewbtnConfirmView;
  private View viewbtnOneView;
  private View viewbtnTwoView;
  private View viewbtnThreeView;
  private View viewbtnFourView;
  private View viewbtnFiveView;
  private View viewbtnSixView;
  private View viewbtnSevenView;
  private View viewbtnEightView;
  private View viewbtnNineView;
  private View viewbtnZeroView;
  private View viewbtnDeleteView;
  private View viewbtnClearView;

  /**
   * Must run on the UI thread. Every lookup is required: if an id is absent from source, or the
   * found view is not of the expected class, ButterKnife throws. For example, rl_close must be a
   * RelativeLayout and btn_delete an ImageView. The quoted text names the field and method in that
   * error message.
   */
  @UiThread
  public BindTablePersonNumDialog_ViewBinding(BindTablePersonNumDialog target, View source) {
    this.target = target;

    // The view for rl_close is kept in a local so it can be cast to the field, stored for unbind
    // and given a listener; the same four steps repeat for each clickable view below.
    View viewbtnClose = Utils.findRequiredView(source, R.id.rl_close, "field 'btnClose' and method 'click'");
    target.btnClose = Utils.castView(viewbtnClose, R.id.rl_close, "field 'btnClose'", RelativeLayout.class);
    viewbtnCloseView = viewbtnClose;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // being handled, so a quick double tap reaches click only once. Its guard is shared, so this
    // also holds across all of these buttons.
    viewbtnClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button forwards the tapped view to this same click method, so the dialog has to
        // branch on the view's id to know which key was pressed.
        target.click(p0);
      }
    });
    View viewbtnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'click'");
    target.btnConfirm = Utils.castView(viewbtnConfirm, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewbtnConfirmView = viewbtnConfirm;
    viewbtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnOne = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'click'");
    target.btnOne = Utils.castView(viewbtnOne, R.id.btn_one, "field 'btnOne'", Button.class);
    viewbtnOneView = viewbtnOne;
    viewbtnOne.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnTwo = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'click'");
    target.btnTwo = Utils.castView(viewbtnTwo, R.id.btn_two, "field 'btnTwo'", Button.class);
    viewbtnTwoView = viewbtnTwo;
    viewbtnTwo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnThree = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'click'");
    target.btnThree = Utils.castView(viewbtnThree, R.id.btn_three, "field 'btnThree'", Button.class);
    viewbtnThreeView = viewbtnThree;
    viewbtnThree.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnFour = Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour' and method 'click'");
    target.btnFour = Utils.castView(viewbtnFour, R.id.btn_four, "field 'btnFour'", Button.class);
    viewbtnFourView = viewbtnFour;
    viewbtnFour.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnFive = Utils.findRequiredView(source, R.id.btn_five, "field 'btnFive' and method 'click'");
    target.btnFive = Utils.castView(viewbtnFive, R.id.btn_five, "field 'btnFive'", Button.class);
    viewbtnFiveView = viewbtnFive;
    viewbtnFive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnSix = Utils.findRequiredView(source, R.id.btn_six, "field 'btnSix' and method 'click'");
    target.btnSix = Utils.castView(viewbtnSix, R.id.btn_six, "field 'btnSix'", Button.class);
    viewbtnSixView = viewbtnSix;
    viewbtnSix.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnSeven = Utils.findRequiredView(source, R.id.btn_seven, "field 'btnSeven' and method 'click'");
    target.btnSeven = Utils.castView(viewbtnSeven, R.id.btn_seven, "field 'btnSeven'", Button.class);
    viewbtnSevenView = viewbtnSeven;
    viewbtnSeven.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnEight = Utils.findRequiredView(source, R.id.btn_eight, "field 'btnEight' and method 'click'");
    target.btnEight = Utils.castView(viewbtnEight, R.id.btn_eight, "field 'btnEight'", Button.class);
    viewbtnEightView = viewbtnEight;
    viewbtnEight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnNine = Utils.findRequiredView(source, R.id.btn_nine, "field 'btnNine' and method 'click'");
    target.btnNine = Utils.castView(viewbtnNine, R.id.btn_nine, "field 'btnNine'", Button.class);
    viewbtnNineView = viewbtnNine;
    viewbtnNine.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnZero = Utils.findRequiredView(source, R.id.btn_zero, "field 'btnZero' and method 'click'");
    target.btnZero = Utils.castView(viewbtnZero, R.id.btn_zero, "field 'btnZero'", Button.class);
    viewbtnZeroView = viewbtnZero;
    viewbtnZero.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The delete key is an ImageView rather than a Button, so its cast uses ImageView.class; if
    // the layout widget type changes and this class does not, castView throws.
    View viewbtnDelete = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'click'");
    target.btnDelete = Utils.castView(viewbtnDelete, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    viewbtnDeleteView = viewbtnDelete;
    viewbtnDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View viewbtnClear = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'click'");
    target.btnClear = Utils.castView(viewbtnClear, R.id.btn_clear, "field 'btnClear'", Button.class);
    viewbtnClearView = viewbtnClear;
    viewbtnClear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // result, lytKoubeiOrderNum and tvTableName are found and cast in one step and get no
    // listener, so taps on them never reach click.
    target.result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'result'", EditText.class);
    target.lytKoubeiOrderNum = Utils.findRequiredViewAsType(source, R.id.lyt_koubei_ordernum, "field 'lytKoubeiOrderNum'", LinearLayout.class);
    target.tvTableName = Utils.findRequiredViewAsType(source, R.id.tv_table_name, "field 'tvTableName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTablePersonNumDialog target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the teardown below means any call made during that teardown also hits
    // the exception above.
    this.target = null;

    // Nulling the dialog's fields drops its references to the views, so code in the dialog that
    // reads them after unbind gets null.
    target.btnClose = null;
    target.btnConfirm = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.btnFive = null;
    target.btnSix = null;
    target.btnSeven = null;
    target.btnEight = null;
    target.btnNine = null;
    target.btnZero = null;
    target.btnDelete = null;
    target.btnClear = null;
    target.result = null;
    target.lytKoubeiOrderNum = null;
    target.tvTableName = null;

    // Listeners are removed through the stored references because the dialog's fields are already
    // null. Each anonymous listener holds the dialog, so leaving it attached would keep the dialog
    // reachable from the views.
    viewbtnCloseView.setOnClickListener(null);
    viewbtnCloseView = null;
    viewbtnConfirmView.setOnClickListener(null);
    viewbtnConfirmView = null;
    viewbtnOneView.setOnClickListener(null);
    viewbtnOneView = null;
    viewbtnTwoView.setOnClickListener(null);
    viewbtnTwoView = null;
    viewbtnThreeView.setOnClickListener(null);
    viewbtnThreeView = null;
    viewbtnFourView.setOnClickListener(null);
    viewbtnFourView = null;
    viewbtnFiveView.setOnClickListener(null);
    viewbtnFiveView = null;
    viewbtnSixView.setOnClickListener(null);
    viewbtnSixView = null;
    viewbtnSevenView.setOnClickListener(null);
    viewbtnSevenView = null;
    viewbtnEightView.setOnClickListener(null);
    viewbtnEightView = null;
    viewbtnNineView.setOnClickListener(null);
    viewbtnNineView = null;
    viewbtnZeroView.setOnClickListener(null);
    viewbtnZeroView = null;
    viewbtnDeleteView.setOnClickListener(null);
    viewbtnDeleteView = null;
    viewbtnClearView.setOnClickListener(null);
    viewbtnClearView = null;
  }
}
