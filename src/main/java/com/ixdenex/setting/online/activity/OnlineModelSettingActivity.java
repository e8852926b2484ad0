/*
 * Screen for choosing between two ordering modes, an eat tile and a pay tile, in one of two
 * contexts picked by the "type" extra. createPresenter reads the extra and hands it to the
 * presenter, initView picks the titles from it, and a tap on either tile asks the presenter to
 * update the configuration with mode 0 or 1. The presenter answers through setEatPay or setPayEat,
 * which restyle both tiles as a selected and an unselected pair.
 */
package com.ixdenex.setting.online.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.setting.online.presenter.OnlineModelSettingPresenter;
import com.ixdenex.setting.online.view.OnlineModelSettingView;
import com.ixdenex.tablet.R;

public class OnlineModelSettingActivity extends MVPActivity<OnlineModelSettingView, OnlineModelSettingPresenter> implements OnlineModelSettingView {
    @BindView(R.id.iv_eat_img)
    ImageView ivEatImg;
    @BindView(R.id.iv_eat_big)
    ImageView ivEatBig;
    @BindView(R.id.rl_eat)
    LinearLayout rlEat;
    @BindView(R.id.rl_eat_board)
    RelativeLayout rlEatBoard;
    @BindView(R.id.iv_pay_img)
    ImageView ivPayImg;
    @BindView(R.id.iv_pay_big)
    ImageView ivPayBig;
    @BindView(R.id.rl_pay)
    LinearLayout rlPay;
    @BindView(R.id.rl_pay_board)
    RelativeLayout rlPayBoard;
    @BindView(R.id.tv_model_title)
    TextView tvModelTitle;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;

    // intent extra "type": 0 selects the model page, 1 the dish-in-store page
    private int type = 0;

    @Override
    protected void initView() {
        // Relies on type already holding the intent value, which is assigned only in
        // createPresenter; while it still holds the default 0, both titles use the model-page
        // strings.
        tvModelTitle.setText(type == 0 ? com.ixdenex.base.R.string.string_auto_create_xzszs_91475 : com.ixdenex.base.R.string.select_model_in_shop_desc);
        tvTitle.setText(type == 0 ? com.ixdenex.base.R.string.string_auto_create_dcms_16695 : com.ixdenex.base.R.string.text_dish_in_store);
    }


    @Override
    protected OnlineModelSettingPresenter createPresenter() {
        // A missing extra yields 0, the same value the model page uses.
        type = getIntent().getIntExtra("type", 0);
        return new OnlineModelSettingPresenter(type);
    }

    @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.iv_eat_big, R.id.rl_eat_board, R.id.iv_pay_big, R.id.rl_pay_board})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
            case R.id.iv_eat_big:
            case R.id.rl_eat_board:
                // Tapping either the big image or the board of a tile sends the same mode: 0 for
                // eat, 1 for pay.
                presenter.doUpdateConfiguration(OnlineModelSettingActivity.this, 0);
                break;
            case R.id.iv_pay_big:
            case R.id.rl_pay_board:
                presenter.doUpdateConfiguration(OnlineModelSettingActivity.this, 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPayEat() {
        // The pay tile gets the highlighted board and artwork and its container is disabled; the
        // eat tile gets the plain board and artwork and its container is enabled again.
        rlPayBoard.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_e6dfcf_fa6a28_bg);
        ivPayImg.setBackgroundResource(R.mipmap.ic_online_model_up);
        ivPayBig.setBackgroundResource(R.mipmap.ic_online_model_pay);
        rlPay.setEnabled(false);

        rlEatBoard.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_e6dfcf_c7bfa1_bg);
        ivEatImg.setBackgroundResource(R.mipmap.ic_online_model_low);
        ivEatBig.setBackgroundResource(R.mipmap.ic_online_model_eat_no);
        rlEat.setEnabled(true);
    }

    @Override
    public void setEatPay() {
        // Mirror of setPayEat: the eat tile takes the highlighted styling and the disabled
        // container, and the pay tile takes the plain styling and the enabled container.
        rlEatBoard.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_e6dfcf_fa6a28_bg);
        ivEatImg.setBackgroundResource(R.mipmap.ic_online_model_up);
        ivEatBig.setBackgroundResource(R.mipmap.ic_online_model_eat);
        rlEat.setEnabled(false);

        rlPayBoard.setBackgroundResource(com.ixdenex.base.R.drawable.round_4_e6dfcf_c7bfa1_bg);
        ivPayImg.setBackgroundResource(R.mipmap.ic_online_model_low);
        ivPayBig.setBackgroundResource(R.mipmap.ic_online_model_pay_no);
        rlPay.setEnabled(true);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_model_setting;
    }
}
