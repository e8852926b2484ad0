/*
 * Wires the fragment's five TextView fields to views in an inflated layout and clears them again
 * on unbind. The constructor looks up each id in source and assigns the view straight into the
 * target's package-visible fields. unbind may run only once.
 */
package com.ixdenex.setting.wechat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class WechartSettingBindedDataFragment_ViewBinding implements Unbinder {
    private WechartSettingBindedDataFragment target;

    @UiThread
    public WechartSettingBindedDataFragment_ViewBinding(
            WechartSettingBindedDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.mPublicNumber = Utils
                .findRequiredViewAsType(source, R.id.public_number_tv, "field 'mPublicNumber'", TextView.class);
        target.mMerchant = Utils
                .findRequiredViewAsType(source, R.id.merchant_tv, "field 'mMerchant'", TextView.class);
        target.mPrivateKey = Utils
                .findRequiredViewAsType(source, R.id.private_key_tv, "field 'mPrivateKey'", TextView.class);
        target.mSecretKey = Utils
                .findRequiredViewAsType(source, R.id.secret_key_tv, "field 'mSecretKey'", TextView.class);
        target.mCertificatePath = Utils
                .findRequiredViewAsType(source, R.id.certificate_path_tv, "field 'mCertificatePath'",
                        TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WechartSettingBindedDataFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above instead of
        // nulling the fields twice.
        this.target = null;

        target.mPublicNumber = null;
        target.mMerchant = null;
        target.mPrivateKey = null;
        target.mSecretKey = null;
        target.mCertificatePath = null;
    }
}
