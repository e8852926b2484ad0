/*
 * Settings menu fragment whose four rows each open an online-settings screen. Clicks reach
 * onViewClicked through the generated binding class, and a permission check runs each time the
 * fragment attaches to a context.
 */
package com.ixdenex.setting.online;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixdenex.base.framework.base.BaseFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.online.activity.OnlineModelSettingActivity;
import com.ixdenex.setting.online.activity.OnlinePushSettingActivity;
import com.ixdenex.setting.online.activity.OnlineSettingActivity;
import com.ixdenex.tablet.R;

public class OnlineSettingFragment extends BaseFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_push_kitchen_setting, R.id.ll_dish_in_store, R.id.ll_model, R.id.ll_online})
    public void onViewClicked(View view) {
        // The ll_model and ll_dish_in_store rows open the same activity and differ only in the
        // "type" extra, 0 or 1, which that activity uses to choose its titles and its presenter.
        switch (view.getId()) {
            case R.id.ll_online:
                startActivity(new Intent(getActivity(), OnlineSettingActivity.class));
                break;
            case R.id.ll_model:
                startActivity(new Intent(getActivity(), OnlineModelSettingActivity.class).putExtra("type", 0));
                break;
            case R.id.ll_dish_in_store:
                startActivity(new Intent(getActivity(), OnlineModelSettingActivity.class).putExtra("type", 1));
                break;
            case R.id.ll_push_kitchen_setting:
                startActivity(new Intent(getActivity(), OnlinePushSettingActivity.class));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach, which the platform calls before the fragment's view is created, so the
        // check happens before any row can be tapped.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_online_setting;
    }

    @Override
    protected void updateView() {
    }
}
