/*
 * Shows a screen on how to get a shop code. It sets the title, switches the background image when
 * one of two tabs is checked, and closes when the back area is tapped. Its views and click handler
 * are wired by GetShopperCodeActivity_ViewBinding.
 */
package com.ixdenex.tablet.ui.launch.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.tablet.R;

public class GetShopperCodeActivity extends BaseActivity {
    /**
     * The title id comes from the com.ixdenex.yhz.dinner R class, the same one used for the back
     * layout. Both ids must exist in the layout from setLayoutId, or binding throws.
     */
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_select_tab)
    RadioGroup rgSelectTab;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @Override
    protected void updateView() {
        tvTitle.setText(getString(R.string.get_shop_code));
        rgSelectTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A checked id other than the two tabs leaves the current image in place.
                switch (i) {
                    case R.id.rb_tab_one:
                        ivBg.setImageResource(R.mipmap.image_tab_one);
                        break;
                    case R.id.rb_tab_two:
                        ivBg.setImageResource(R.mipmap.image_tab_two);
                        break;
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_get_shopper_code;
    }

    /**
     * Back layout id comes from the com.ixdenex.yhz.dinner R class, while most other views use
     * com.ixdenex.tablet.R.
     */
    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
        }
    }
}
