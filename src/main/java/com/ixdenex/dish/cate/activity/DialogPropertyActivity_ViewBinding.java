/*
 * Binds DialogPropertyActivity's fields to views in its window and sends taps on fifteen views to
 * target.onClick. These include the count, price, discount and remark edit fields. The constructor
 * assigns every field directly into the activity and keeps a private copy of each clickable view.
 * unbind nulls the activity's fields first, then clears the listeners through those copies, and it
 * may run only once.
 */
package com.ixdenex.dish.cate.activity;

import android.inputmethodservice.KeyboardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.ixdenex.base.common.view.DrawableSizeTextView;
import com.ixdenex.tablet.R;

/**
 * Unbinder for DialogPropertyActivity: one pass of lookups at construction and one pass of
 * clearing in unbind.
 */
public class DialogPropertyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DialogPropertyActivity target;

  /**
   * Views that carry this class's listeners, saved so unbind can still reach them after the
   * activity's fields are null.
   */
  private View viewTvClear;
  private View viewConfirm;
  private View viewCancel;
  private View viewAttributeLayout;
  private View viewCountLayout;
  private View viewCount;
  private View viewPriceLayout;
  private View viewPrice;
  private View viewDiscountLayout;
  private View viewDiscount;
  private View viewEtRemark;
  private View viewLayoutRemark;
  private View viewTvTasteSmal;
  private View viewTvTasteMiddle;
  private View viewTvTasteBig;

  /**
   * Uses the activity window's decor view as the root, so views anywhere in the window are found.
   * Call it only after the activity has set its content, or the required lookups throw.
   */
  @UiThread
  public DialogPropertyActivity_ViewBinding(DialogPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly. Each lookup must succeed, or binding stops with an exception naming
   * the field.
   */
  @UiThread
  public DialogPropertyActivity_ViewBinding(final DialogPropertyActivity target, View source) {
    this.target = target;

    // One scratch reference, reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // rl_property, tv_not_taste and recyclerView are plain lookups with no listener.
    target.rlProperty = Utils.findRequiredViewAsType(source, R.id.rl_property, "field 'rlProperty'", RelativeLayout.class);
    target.tvNotTaste = Utils.findRequiredViewAsType(source, R.id.tv_not_taste, "field 'tvNotTaste'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_clear is cast to DrawableSizeTextView, so the layout must use that class or a subclass of
    // it at this id.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", DrawableSizeTextView.class);
    viewTvClear = view;
    // Debounced like every listener here: a further tap is dropped until the main thread has run
    // the re-enable step posted after the first, so onClick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view, so onClick must tell all
        // fifteen views apart from the view it receives.
        target.onClick(p0);
      }
    });
    // fl_keyboard is a plain FrameLayout lookup.
    target.flKeyboard = Utils.findRequiredViewAsType(source, R.id.fl_keyboard, "field 'flKeyboard'", FrameLayout.class);
    // confirm and cancel both go to onClick, so onClick has to tell them apart.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // footLayout and attribute are plain lookups. Only attribute_layout, the container, takes
    // taps.
    target.footLayout = Utils.findRequiredViewAsType(source, R.id.foot_layout, "field 'footLayout'", RelativeLayout.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    // attribute_layout, count_layout, price_layout, discount_layout and layout_remark are
    // clickable containers, so a tap on the container itself reaches onClick.
    view = Utils.findRequiredView(source, R.id.attribute_layout, "field 'attributeLayout' and method 'onClick'");
    target.attributeLayout = Utils.castView(view, R.id.attribute_layout, "field 'attributeLayout'", LinearLayout.class);
    viewAttributeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.count_layout, "field 'countLayout' and method 'onClick'");
    target.countLayout = Utils.castView(view, R.id.count_layout, "field 'countLayout'", LinearLayout.class);
    viewCountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Setting a listener on this EditText makes it clickable, so taps on the field can reach
    // onClick as well as editing it.
    view = Utils.findRequiredView(source, R.id.count, "field 'count' and method 'onClick'");
    target.count = Utils.castView(view, R.id.count, "field 'count'", EditText.class);
    viewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onClick'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    viewPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // price, and below it discount and et_remark, are EditTexts bound the same way as count.
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onClick'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", EditText.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_layout, "field 'discountLayout' and method 'onClick'");
    target.discountLayout = Utils.castView(view, R.id.discount_layout, "field 'discountLayout'", LinearLayout.class);
    viewDiscountLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount, "field 'discount' and method 'onClick'");
    target.discount = Utils.castView(view, R.id.discount, "field 'discount'", EditText.class);
    viewDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark' and method 'onClick'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    viewEtRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_remark, "field 'layoutRemark' and method 'onClick'");
    target.layoutRemark = Utils.castView(view, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
    viewLayoutRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and their group are plain lookups. No checked-change listener is attached
    // in this class.
    target.llPrivatePublic = Utils.findRequiredViewAsType(source, R.id.ll_private_public, "field 'llPrivatePublic'", LinearLayout.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    // Bound as the platform KeyboardView class. No keyboard listener is attached in this class.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboardView, "field 'keyboardView'", KeyboardView.class);
    // textView11 is a plain lookup that keeps its numbered name.
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    // ll_taste_spec is a plain container lookup. Only its three taste TextViews below take taps.
    target.llTasteSpec = Utils.findRequiredViewAsType(source, R.id.ll_taste_spec, "field 'llTasteSpec'", LinearLayout.class);
    // The id keeps the spelling tv_taste_smal, which must match the layout exactly.
    view = Utils.findRequiredView(source, R.id.tv_taste_smal, "field 'tvTasteSmal' and method 'onClick'");
    target.tvTasteSmal = Utils.castView(view, R.id.tv_taste_smal, "field 'tvTasteSmal'", TextView.class);
    viewTvTasteSmal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taste_middle, "field 'tvTasteMiddle' and method 'onClick'");
    target.tvTasteMiddle = Utils.castView(view, R.id.tv_taste_middle, "field 'tvTasteMiddle'", TextView.class);
    viewTvTasteMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taste_big, "field 'tvTasteBig' and method 'onClick'");
    target.tvTasteBig = Utils.castView(view, R.id.tv_taste_big, "field 'tvTasteBig'", TextView.class);
    viewTvTasteBig = view;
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
    // Copied into a local so the instance field can be cleared before the activity's fields are
    // touched.
    DialogPropertyActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields releases its references to the window's views. After this the
    // activity must not read any bound field.
    target.rlProperty = null;
    target.tvNotTaste = null;
    target.recyclerView = null;
    target.tvClear = null;
    target.flKeyboard = null;
    target.confirm = null;
    target.cancel = null;
    target.footLayout = null;
    target.attribute = null;
    target.attributeLayout = null;
    target.countLayout = null;
    target.count = null;
    target.priceLayout = null;
    target.price = null;
    target.discountLayout = null;
    target.discount = null;
    target.etRemark = null;
    target.layoutRemark = null;
    target.llPrivatePublic = null;
    target.rbPrivate = null;
    target.rbPublic = null;
    target.radioGroup = null;
    target.keyboardView = null;
    target.textView11 = null;
    target.llTasteSpec = null;
    target.tvTasteSmal = null;
    target.tvTasteMiddle = null;
    target.tvTasteBig = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null. Without this step each view would keep an anonymous listener that still refers to the
    // activity.
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAttributeLayout.setOnClickListener(null);
    viewAttributeLayout = null;
    viewCountLayout.setOnClickListener(null);
    viewCountLayout = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewDiscountLayout.setOnClickListener(null);
    viewDiscountLayout = null;
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
    viewEtRemark.setOnClickListener(null);
    viewEtRemark = null;
    viewLayoutRemark.setOnClickListener(null);
    viewLayoutRemark = null;
    viewTvTasteSmal.setOnClickListener(null);
    viewTvTasteSmal = null;
    viewTvTasteMiddle.setOnClickListener(null);
    viewTvTasteMiddle = null;
    viewTvTasteBig.setOnClickListener(null);
    viewTvTasteBig = null;
  }
}
