/*
 * Wires AliPayLoginActivity to its layout: the constructor looks up each view by id, stores it in
 * the activity's field, and attaches listeners that forward touches to target.onTouch and clicks
 * to target.click. unbind undoes this by clearing the fields and listeners, and it may be called
 * only once. Every lookup is required, so a layout missing any of these ids makes construction
 * fail with the quoted field or method description. All clicks reach the single click(View)
 * method, so the activity tells the buttons apart by the view passed in.
 */
package com.ixdenex.tablet.ui.launch.login;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class AliPayLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private AliPayLoginActivity target;

  /**
   * Views that carry a listener are kept here so unbind can detach their listeners, including
   * views with no activity field: btnRefreshQRCode, start2OfflineLogin, iv_out_app, iv_set and
   * TextView_generate.
   */
  private View viewEtAliPayUserName;
  private View viewEtAliPayPassword;
  private View viewBtnAliPayLogin;
  private View viewLinearLayoutCanCle;
  private View viewIvVersion;
  private View viewButtonOnLineLogin;
  private View viewBtnRefreshQRCode2;
  private View viewBtnRefreshQRCode;
  private View viewStart2OfflineLogin;
  private View viewIvOutApp;
  private View viewIvSet;
  private View viewTextViewGenerate;

  @UiThread
  public AliPayLoginActivity_ViewBinding(AliPayLoginActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AliPayLoginActivity_ViewBinding(final AliPayLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing or the view
    // has the wrong type; it names both the field and the listener method bound here.
    view = Utils.findRequiredView(source, R.id.et_AliPayUserName, "field 'AliPayUserName' and method 'onTouch'");
    target.AliPayUserName = Utils.castView(view, R.id.et_AliPayUserName, "field 'AliPayUserName'", EditText.class);
    viewEtAliPayUserName = view;
    // Returns whatever target.onTouch returns, so the activity decides whether the touch is
    // consumed; the password field below uses the same handler.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_AliPayPassword, "field 'AliPayPassWord' and method 'onTouch'");
    target.AliPayPassWord = Utils.castView(view, R.id.et_AliPayPassword, "field 'AliPayPassWord'", EditText.class);
    viewEtAliPayPassword = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_AliPayLogin, "field 'btn_AliPayLogin' and method 'click'");
    target.btn_AliPayLogin = Utils.castView(view, R.id.btn_AliPayLogin, "field 'btn_AliPayLogin'", TextView.class);
    viewBtnAliPayLogin = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs, so a quick burst
    // of taps does not call click for every tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Views that need no listener are found and cast in one call, and the binding itself keeps no
    // reference to them.
    target.ImageView_Qr_code = Utils.findRequiredViewAsType(source, R.id.ImageView_Qr_code, "field 'ImageView_Qr_code'", ImageView.class);
    target.LinearLayout_codeLogin = Utils.findRequiredViewAsType(source, R.id.LinearLayout_codeLogin, "field 'LinearLayout_codeLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.LinearLayout_CanCle, "field 'LinearLayout_CanCle' and method 'click'");
    target.LinearLayout_CanCle = Utils.castView(view, R.id.LinearLayout_CanCle, "field 'LinearLayout_CanCle'", LinearLayout.class);
    viewLinearLayoutCanCle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ivWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'ivWifi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_version, "field 'ivVersion' and method 'click'");
    target.ivVersion = Utils.castView(view, R.id.iv_version, "field 'ivVersion'", ImageView.class);
    viewIvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.loginShopperName = Utils.findRequiredViewAsType(source, R.id.loginShopperName, "field 'loginShopperName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Button_OnLineLogin, "field 'OnLineLogin' and method 'click'");
    target.OnLineLogin = Utils.castView(view, R.id.Button_OnLineLogin, "field 'OnLineLogin'", LinearLayout.class);
    viewButtonOnLineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefreshQRCode2, "field 'btnRefreshQRCode2' and method 'click'");
    target.btnRefreshQRCode2 = Utils.castView(view, R.id.btnRefreshQRCode2, "field 'btnRefreshQRCode2'", Button.class);
    viewBtnRefreshQRCode2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.Check_OffLineLogin = Utils.findRequiredViewAsType(source, R.id.LinearLayout_check_offLineLogin, "field 'Check_OffLineLogin'", LinearLayout.class);
    target.Check_OnLineLogin = Utils.findRequiredViewAsType(source, R.id.LinearLayout_check_onLineLogin, "field 'Check_OnLineLogin'", LinearLayout.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrCode, "field 'imgQrCode'", ImageView.class);
    target.imgQrCodeOutDate = Utils.findRequiredViewAsType(source, R.id.img_qrCode_outDate, "field 'imgQrCodeOutDate'", LinearLayout.class);
    target.imgQrCodeOutDate2 = Utils.findRequiredViewAsType(source, R.id.img_qrCode_outDate2, "field 'imgQrCodeOutDate2'", LinearLayout.class);
    // Fills the activity's own field named target, which is separate from this binding's target
    // field; it is bound as a plain View, without a cast.
    target.target = Utils.findRequiredView(source, R.id.target, "field 'target'");
    target.tvHintInfo = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tvHintInfo'", TextView.class);
    // Also bound as a plain View, so any view type with this id is accepted.
    target.keyBoardView = Utils.findRequiredView(source, R.id.AliPayLogin_view, "field 'keyBoardView'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.loginTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'loginTitle'", LinearLayout.class);
    target.TextView_title = Utils.findRequiredViewAsType(source, R.id.TextView_title, "field 'TextView_title'", TextView.class);
    // This view has no activity field. The binding keeps it only in viewBtnRefreshQRCode so unbind
    // can remove its listener. It uses the same click handler as btnRefreshQRCode2 above.
    view = Utils.findRequiredView(source, R.id.btnRefreshQRCode, "method 'click'");
    viewBtnRefreshQRCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start2OfflineLogin, "method 'click'");
    viewStart2OfflineLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_app, "method 'click'");
    viewIvOutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'click'");
    viewIvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_generate, "method 'click'");
    viewTextViewGenerate = view;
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
    // Copies the target into a local and clears the field first, so a second unbind throws instead
    // of clearing views twice.
    AliPayLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding; any later
    // use of these fields sees null.
    target.AliPayUserName = null;
    target.AliPayPassWord = null;
    target.btn_AliPayLogin = null;
    target.ImageView_Qr_code = null;
    target.LinearLayout_codeLogin = null;
    target.LinearLayout_CanCle = null;
    target.ivWifi = null;
    target.ivVersion = null;
    target.loginShopperName = null;
    target.tvTime = null;
    target.OnLineLogin = null;
    target.btnRefreshQRCode2 = null;
    target.Check_OffLineLogin = null;
    target.Check_OnLineLogin = null;
    target.imgQrCode = null;
    target.imgQrCodeOutDate = null;
    target.imgQrCodeOutDate2 = null;
    target.target = null;
    target.tvHintInfo = null;
    target.keyBoardView = null;
    target.llContent = null;
    target.loginTitle = null;
    target.TextView_title = null;

    // Each anonymous listener captures the final target, so removing the listeners is what stops
    // the views from keeping the activity reachable. Each listener is removed before its view
    // field is cleared, because the call needs the view.
    viewEtAliPayUserName.setOnTouchListener(null);
    viewEtAliPayUserName = null;
    viewEtAliPayPassword.setOnTouchListener(null);
    viewEtAliPayPassword = null;
    viewBtnAliPayLogin.setOnClickListener(null);
    viewBtnAliPayLogin = null;
    viewLinearLayoutCanCle.setOnClickListener(null);
    viewLinearLayoutCanCle = null;
    viewIvVersion.setOnClickListener(null);
    viewIvVersion = null;
    viewButtonOnLineLogin.setOnClickListener(null);
    viewButtonOnLineLogin = null;
    viewBtnRefreshQRCode2.setOnClickListener(null);
    viewBtnRefreshQRCode2 = null;
    viewBtnRefreshQRCode.setOnClickListener(null);
    viewBtnRefreshQRCode = null;
    viewStart2OfflineLogin.setOnClickListener(null);
    viewStart2OfflineLogin = null;
    viewIvOutApp.setOnClickListener(null);
    viewIvOutApp = null;
    viewIvSet.setOnClickListener(null);
    viewIvSet = null;
    viewTextViewGenerate.setOnClickListener(null);
    viewTextViewGenerate = null;
  }
}
