/*
 * Displays the fragment_online_ordered layout with no data of its own; updateView and
 * onDestroyView add nothing beyond the base fragment.
 */
package com.ixdenex.setting.online.fragment;

import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.tablet.R;

public class OnlineOrderedFragment extends BaseFragment {


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_online_ordered;
    }

    @Override
    protected void updateView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
