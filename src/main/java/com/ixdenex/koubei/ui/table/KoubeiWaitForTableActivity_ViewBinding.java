/*
 * Connects KoubeiWaitForTableActivity's view fields to views found under a root view, by default
 * the window's decor view, and sends clicks on the close button through a debouncing listener to
 * target.click. unbind reverses this: it nulls every bound field, detaches the click listener and
 * drops the target, and it may be called only once.
 */
package com.ixdenex.koubei.ui.table;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class KoubeiWaitForTableActivity_ViewBinding implements Unbinder {
  private KoubeiWaitForTableActivity target;

  /**
   * Holds the close button so unbind can detach its click listener.
   */
  private View view7f0903cf;

  @UiThread
  public KoubeiWaitForTableActivity_ViewBinding(KoubeiWaitForTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KoubeiWaitForTableActivity_ViewBinding(final KoubeiWaitForTableActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given type; the string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mListviewWaitfortable = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.listview_waitfortable, "field 'mListviewWaitfortable'", ListView.class);
    // Looked up once as a plain View because it serves both the mIvClose field and the click
    // method.
    view = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "field 'mIvClose' and method 'click'");
    target.mIvClose = Utils.castView(view, com.ixdenex.base.R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lyt_content, "field 'mContent'", LinearLayout.class);
    target.mNodata = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.lyt_nodata, "field 'mNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KoubeiWaitForTableActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mListviewWaitfortable = null;
    target.mIvClose = null;
    target.mTvCount = null;
    target.frameLayout = null;
    target.mContent = null;
    target.mNodata = null;

    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
