/*
 * Hosts the real-time bar stock screen: it sets the title, puts a new RealTimeFragment into the
 * fl_real_time container, and closes the activity when the back control is tapped.
 */
package com.ixdenex.tablet.ui.system.barstore.current;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.yhz.dinner.R;

/**
 * 吧台实时库存表
 *
 */

public class RealTimeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.stock_realtime));
        RealTimeFragment chatListFragment = new RealTimeFragment();
        // replace removes any fragment already in the container, so each updateView call leaves
        // just one new fragment there.
        getSupportFragmentManager().beginTransaction().replace(com.ixdenex.tablet.R.id.fl_real_time, chatListFragment).commit();
    }

    @OnClick({R.id.ll_activity_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_activity_back:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_real_time;
    }
}
