/*
 * Binds CreditManageFragment's views for ButterKnife. The constructor looks up the list, the
 * empty-state layout, a label and the search box into the fragment's fields. It routes the add,
 * today, yesterday and search views to the fragment's click method through debouncing listeners.
 * The clicked views are kept so unbind can detach their listeners; unbind clears fields and
 * listeners and may run only once.
 */
package com.ixdenex.setting.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class CreditManageFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private CreditManageFragment target;

  /**
   * These view fields are kept only so unbind can remove the listeners.
   */
  private View viewTvAddArea;
  private View viewToday;
  private View viewYesterday;
  private View viewBtnSelect;

  @UiThread
  public CreditManageFragment_ViewBinding(final CreditManageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mTableManage = Utils.findRequiredViewAsType(source, R.id.lv_table_manage, "field 'mTableManage'", ListView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.tvGuazhagnren = Utils.findRequiredViewAsType(source, R.id.tv_guazhagnren, "field 'tvGuazhagnren'", TextView.class);
    target.etSelect = Utils.findRequiredViewAsType(source, R.id.et_select, "field 'etSelect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_area, "method 'click'");
    viewTvAddArea = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled. All four views call the same click method, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.today, "method 'click'");
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday, "method 'click'");
    viewYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'click'");
    viewBtnSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditManageFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTableManage = null;
    target.llNodata = null;
    target.tvGuazhagnren = null;
    target.etSelect = null;

    // Clearing the listeners stops the views from holding the fragment through the click closures.
    viewTvAddArea.setOnClickListener(null);
    viewTvAddArea = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewBtnSelect.setOnClickListener(null);
    viewBtnSelect = null;
  }
}
