/*
 * Binds PropertyActivity's annotated fields to views found under a root view. It routes clicks on
 * the back view and the add-category button to onViewClicked through DebouncingOnClickListener.
 * unbind nulls those fields and removes the listeners.
 */
package com.ixdenex.setting.goods.property;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  private View view2131296411;

  private View view2131296619;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    // tvTitle and llActivityBack are resolved with the com.ixdenex.yhz.dinner R class, matching the
    // IDs in their @BindView annotations.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llActivityBack = Utils.findRequiredViewAsType(source, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.image_view, "field 'imageView'", ImageView.class);
    // Finding the view once lets it both fill the field and carry the listener. Keeping it in
    // view2131296411 lets unbind remove that listener later.
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, com.ixdenex.tablet.R.id.back, "field 'back'", RelativeLayout.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.ixdenex.tablet.R.id.btn_property_sort_add, "field 'btnPropertySortAdd' and method 'onViewClicked'");
    target.btnPropertySortAdd = Utils.castView(view, com.ixdenex.tablet.R.id.btn_property_sort_add, "field 'btnPropertySortAdd'", Button.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.lvProp = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lv_prop, "field 'lvProp'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llActivityBack = null;
    target.tvOne = null;
    target.imageView = null;
    target.back = null;
    target.btnPropertySortAdd = null;
    target.rlHead = null;
    target.lvProp = null;

    // Removing the listeners drops their references to the activity.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
