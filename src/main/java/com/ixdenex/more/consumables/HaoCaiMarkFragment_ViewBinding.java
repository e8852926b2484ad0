/*
 * Looks up the title text, back row and web view of HaoCaiMarkFragment under a root view and
 * stores them in the fragment's fields. Taps on the back row go to the fragment's onClick through
 * a debouncing listener. The constructor fills the fields. unbind clears them and detaches the
 * listener, and a second call to unbind throws.
 */
package com.ixdenex.more.consumables;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.yhz.dinner.R;

public class HaoCaiMarkFragment_ViewBinding implements Unbinder {
    private HaoCaiMarkFragment target;

    @UiThread
    public HaoCaiMarkFragment_ViewBinding(HaoCaiMarkFragment target) {
        // Uses the window's decor view as the root, so every lookup searches the whole window's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HaoCaiMarkFragment_ViewBinding(HaoCaiMarkFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back row is also kept in a field of this binding so that unbind can remove its click
        // listener after the fragment's field is cleared.
        llActivityBackView = Utils.findRequiredView(source, R.id.ll_activity_back, "field 'llActivityBack' and method 'onClick'");
        target.llActivityBack = Utils.castView(llActivityBackView, R.id.ll_activity_back, "field 'llActivityBack'", LinearLayout.class);
        llActivityBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaoCaiMarkFragment target = this.target;
        // The first call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llActivityBack = null;
        target.webView = null;

        llActivityBackView.setOnClickListener(null);
        llActivityBackView = null;
    }

    private View llActivityBackView;
}
