/*
 * Looks up each of the activity's bound view fields by id and wires click listeners on the time
 * text, time icon, distribute button and save button to the activity's single onClick. Each lookup
 * goes through butterknife's required-view helpers and carries a field description for the error
 * raised when a view is missing or of the wrong type. unbind undoes the work by nulling every
 * field and removing every click listener, after which a second call throws.
 */
package com.ixdenex.reserve.inner.addorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.NumKeyboardView;
import com.ixdenex.tablet.R;

public class ReservetionAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a repeated unbind is detected.
   */
  private ReservetionAddActivity target;

  /**
   * These view references let unbind detach the listeners. For the save button and the time icon
   * they are the only references kept.
   */
  private View viewEatTime;

  private View viewDistributeTable;

  private View viewSave;

  private View viewEatTimeIcon;

  @UiThread
  public ReservetionAddActivity_ViewBinding(ReservetionAddActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservetionAddActivity_ViewBinding(final ReservetionAddActivity target, View source) {
    this.target = target;

    View view;
    target.et_contact_person = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'et_contact_person'", EditText.class);
    target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
    target.et_phone = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_phone, "field 'et_phone'", EditText.class);
    target.rg_from = Utils.findRequiredViewAsType(source, R.id.rg_from, "field 'rg_from'", RadioGroup.class);
    target.rg_tab_type = Utils.findRequiredViewAsType(source, R.id.rg_tab_type, "field 'rg_tab_type'", RadioGroup.class);
    // Views that are both fields and click targets are looked up once and cast to the field type.
    // They then get a DebouncingOnClickListener that forwards to onClick and ignores clicks that
    // follow too quickly.
    view = Utils.findRequiredView(source, R.id.tv_eat_time, "field 'tv_eat_time' and method 'onClick'");
    target.tv_eat_time = Utils.castView(view, R.id.tv_eat_time, "field 'tv_eat_time'", TextView.class);
    viewEatTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_table_num = Utils.findRequiredViewAsType(source, R.id.et_table_num, "field 'et_table_num'", EditText.class);
    target.tv_table_names = Utils.findRequiredViewAsType(source, R.id.tv_table_names, "field 'tv_table_names'", TextView.class);
    target.et_person_num = Utils.findRequiredViewAsType(source, R.id.et_person_num, "field 'et_person_num'", EditText.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mNumKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'mNumKeyboardView'", NumKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.btn_distribute_table, "field 'btn_distribute_table' and method 'onClick'");
    target.btn_distribute_table = Utils.castView(view, R.id.btn_distribute_table, "field 'btn_distribute_table'", Button.class);
    viewDistributeTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save and the time icon have no field in the activity, so only their listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eat_time, "method 'onClick'");
    viewEatTimeIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target before anything else, so a repeat call throws instead of running twice. Nulling
   * the fields makes later presenter callbacks, such as showSelectTableName, find null views and
   * skip their work.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservetionAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_contact_person = null;
    target.rg_sex = null;
    target.et_phone = null;
    target.rg_from = null;
    target.rg_tab_type = null;
    target.tv_eat_time = null;
    target.et_table_num = null;
    target.tv_table_names = null;
    target.et_person_num = null;
    target.et_notes = null;
    target.tv_title = null;
    target.mNumKeyboardView = null;
    target.btn_distribute_table = null;

    viewEatTime.setOnClickListener(null);
    viewEatTime = null;
    viewDistributeTable.setOnClickListener(null);
    viewDistributeTable = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewEatTimeIcon.setOnClickListener(null);
    viewEatTimeIcon = null;
  }
}
