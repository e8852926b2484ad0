/*
 * Connects WechartSettingFragment's seven input and label fields and its three clickable views to
 * the layout, and undoes all of it in unbind. Each of the three click targets (the certificate
 * row, the submit button and the cancel button) forwards to the one onViewClicked method, which
 * switches on the view id. The clickable views are kept in fields so unbind can remove their
 * listeners.
 */
package com.ixdenex.setting.wechat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.tablet.R;

public class WechartSettingFragment_ViewBinding implements Unbinder {
    private WechartSettingFragment target;

    /**
     * References to the three clickable views, held so unbind can detach their listeners.
     */
    private View view7f0908cd;
    private View view7f0900e0;
    private View view7f090e57;

    @UiThread
    public WechartSettingFragment_ViewBinding(final WechartSettingFragment target, View source) {
        this.target = target;

        // Temporary reused for each clickable view lookup below.
        View view;
        target.etPublicNumber = Utils
                .findRequiredViewAsType(source, R.id.et_publicNumber, "field 'etPublicNumber'",
                        CustomInputEditText.class);
        target.etMerchant = Utils
                .findRequiredViewAsType(source, R.id.et_merchant, "field 'etMerchant'",
                        CustomInputEditText.class);
        target.etSonMerchant = Utils
                .findRequiredViewAsType(source, R.id.et_son_merchant, "field 'etSonMerchant'",
                        CustomInputEditText.class);
        target.etPrivateKey = Utils
                .findRequiredViewAsType(source, R.id.et_privateKey, "field 'etPrivateKey'",
                        CustomInputEditText.class);
        target.etSecretkey = Utils
                .findRequiredViewAsType(source, R.id.et_secretkey, "field 'etSecretkey'",
                        CustomInputEditText.class);
        target.tvChoicPic = Utils
                .findRequiredViewAsType(source, R.id.tv_choicPic, "field 'tvChoicPic'", TextView.class);
        target.mCertificatePath = Utils
                .findRequiredViewAsType(source, R.id.certificate_path_tv, "field 'mCertificatePath'",
                        TextView.class);
        // findRequiredView throws if the layout lacks this id, so every listed click target must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.rl_refund, "method 'onViewClicked'");
        view7f0908cd = view;
        // DebouncingOnClickListener drops further clicks until the main thread has run once more,
        // so a double tap does not start two pickers or two uploads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_admit, "method 'onViewClicked'");
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_setting_btn_cancel, "method 'onViewClicked'");
        view7f090e57 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WechartSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeat unbind fail fast at the check above.
        this.target = null;

        target.etPublicNumber = null;
        target.etMerchant = null;
        target.etSonMerchant = null;
        target.etPrivateKey = null;
        target.etSecretkey = null;
        target.tvChoicPic = null;
        target.mCertificatePath = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listener classes after unbind.
        view7f0908cd.setOnClickListener(null);
        view7f0908cd = null;
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
        view7f090e57.setOnClickListener(null);
        view7f090e57 = null;
    }
}
