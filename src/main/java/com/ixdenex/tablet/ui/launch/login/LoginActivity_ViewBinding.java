/*
 * Wires LoginActivity to its layout: the constructor stores each looked-up view in the activity's
 * fields, then attaches debouncing click listeners that all forward to target.viewClick, and
 * unbind clears both once. Fields are bound first and listeners afterwards, so views that have
 * both are looked up twice. Most lookups are required and fail with the quoted description when
 * the id is absent. The activity tells buttons apart by the view passed to viewClick.
 */
package com.ixdenex.tablet.ui.launch.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses the null to reject a repeat call.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove each click listener; iv_set and iv_out_app are held only here and
   * have no activity field.
   */
  private View view_btn_staff;
  private View view_btn_boss;
  private View view_tv_retrieve_password;
  private View view_iv_version;
  private View view_btn_login;
  private View view_tv_free_register;
  private View view_iv_set;
  private View view_iv_out_app;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    // Found with findRequiredView and then cast, with no listener attached here; its listener is
    // added further down after a second lookup.
    view = Utils.findRequiredView(source, R.id.iv_version, "field 'ivVersion'");
    target.ivVersion = Utils.castView(view, R.id.iv_version, "field 'ivVersion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_staff, "field 'btnStaff'");
    target.btnStaff = Utils.castView(view, R.id.btn_staff, "field 'btnStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_boss, "field 'btnBoss'");
    target.btnBoss = Utils.castView(view, R.id.btn_boss, "field 'btnBoss'", TextView.class);
    target.etShopNo = Utils.findRequiredViewAsType(source, R.id.et_shop_no, "field 'etShopNo'", EditText.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    // These two ids come from com.ixdenex.yhz.dinner.R rather than com.ixdenex.tablet.R, so the
    // layout must contain views with those ids.
    target.etUserName = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_account, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_retrieve_password, "field 'tvRetrievePassword'");
    target.tvRetrievePassword = Utils.castView(view, R.id.tv_retrieve_password, "field 'tvRetrievePassword'", TextView.class);
    target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_free_register, "field 'tvFreeRegister'");
    target.tvFreeRegister = Utils.castView(view, R.id.tv_free_register, "field 'tvFreeRegister'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.keyBoardView = Utils.findRequiredView(source, R.id.login_view, "field 'keyBoardView'");
    // findViewById can return null, but btn_staff and every other id in this group were already
    // required above, so each id is known to be in source when its listener is attached.
    view = source.findViewById(R.id.btn_staff);
    view_btn_staff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = source.findViewById(R.id.btn_boss);
    view_btn_boss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = source.findViewById(R.id.tv_retrieve_password);
    view_tv_retrieve_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = source.findViewById(R.id.iv_version);
    view_iv_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = source.findViewById(R.id.btn_login);
    view_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = source.findViewById(R.id.tv_free_register);
    view_tv_free_register = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // No activity field holds these two views, so they are looked up as required here, where their
    // listeners are attached.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'viewClick'");
    view_iv_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_app, "method 'viewClick'");
    view_iv_out_app = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.tvTime = null;
    target.tvShopName = null;
    target.ivWifi = null;
    target.ivVersion = null;
    target.btnStaff = null;
    target.btnBoss = null;
    target.etShopNo = null;
    target.viewOne = null;
    target.etUserName = null;
    target.etPassword = null;
    target.tvRetrievePassword = null;
    target.cbRememberPwd = null;
    target.btnLogin = null;
    target.tvFreeRegister = null;
    target.llContent = null;
    target.rlContent = null;
    target.keyBoardView = null;

    // The listeners capture the final target, so detaching them releases the activity from the
    // views; each view field is used before it is cleared.
    view_btn_staff.setOnClickListener(null);
    view_btn_staff = null;
    view_btn_boss.setOnClickListener(null);
    view_btn_boss = null;
    view_tv_retrieve_password.setOnClickListener(null);
    view_tv_retrieve_password = null;
    view_iv_version.setOnClickListener(null);
    view_iv_version = null;
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_tv_free_register.setOnClickListener(null);
    view_tv_free_register = null;
    view_iv_set.setOnClickListener(null);
    view_iv_set = null;
    view_iv_out_app.setOnClickListener(null);
    view_iv_out_app = null;
  }
}
