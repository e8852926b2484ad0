/*
 * Wires the estimate screen's view fields for ButterKnife: the constructor looks up each view by
 * id under source and assigns it to the screen, and unbind sets those fields back to null.
 */
package com.ixdenex.report.estimate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

public class EstimateStatisticsActivity_ViewBinding implements Unbinder {
    private EstimateStatisticsActivity target;

    @UiThread
    public EstimateStatisticsActivity_ViewBinding(EstimateStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has a different type, so the layout
        // must contain all four views.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.ll_estimate_statistics = Utils.findRequiredViewAsType(source, R.id.ll_estimate_statistics, "field 'll_estimate_statistics'", LinearLayout.class);
        target.viewNodata = Utils.findRequiredViewAsType(source, R.id.view_nodata, "field 'viewNodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EstimateStatisticsActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.listView = null;
        target.ll_estimate_statistics = null;
        target.viewNodata = null;
    }
}
