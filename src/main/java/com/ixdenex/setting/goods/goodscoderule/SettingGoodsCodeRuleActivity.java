/*
 * Lists the goods code rules stored in a business setting and opens a dialog to add or edit one.
 * initData reads the setting, parses its JSON value into GoodsCodeRuleBean objects and shows them
 * in the RecyclerView. It shows the empty tip instead when the setting is absent, switched off,
 * empty or yields no list. Both the add entry and a row's edit text open
 * AddGoodsCodeRuleDialogActivity and register this activity as its callback, so callBack reloads
 * the list through initData.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.BusinessSetting;

import java.util.List;

/**
 * 描述：设置商品编码规则
 * <p>
 */
public class SettingGoodsCodeRuleActivity extends MVPActivity implements AddGoodsCodeRuleDialogActivity.CallBackListener {
  @BindView(com.ixdenex.yhz.dinner.R.id.ll_activity_back)
  LinearLayout mLlActivityBack;
  @BindView(R.id.iv_none_tips)
  ImageView ivNonetips;
  @BindView(R.id.rv_view)
  RecyclerView rvView;
  @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_one)
  TextView tvOne;
  @BindView(R.id.ll_title_rec)
  LinearLayout ll_title_rec;


  /**
   * Parsed rules handed to the adapter; the edit click indexes into this list by row position.
   */
  List<GoodsCodeRuleBean> beans = null;

  @Override
  protected int setLayoutId() {
    return R.layout.activity_setting_goods_code_rule;
  }

  @Override
  protected void initView() {
    mTvTitle.setText(com.ixdenex.base.R.string.set_goods_code_rule);
    tvOne.setText(com.ixdenex.base.R.string.add_goods_code_rule);
    tvOne.setVisibility(View.VISIBLE);

    initData();
  }

  @Override
  protected MVPPresenter createPresenter() {
    // No presenter; this screen reads its data straight from BaseApp.
    return null;
  }

  @OnClick({com.ixdenex.yhz.dinner.R.id.ll_activity_back, R.id.tv_one})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case com.ixdenex.yhz.dinner.R.id.ll_activity_back://返回
        finish();
        break;

      case R.id.tv_one://新增规则
        // Ignores a second tap on the add entry that comes too soon after the first, so one tap
        // opens one dialog.
        if (ButtonUtils.isFastDoubleClick(R.id.tv_one)) return;
        AddGoodsCodeRuleDialogActivity addGoodsCodeRuleDialogActivity = new AddGoodsCodeRuleDialogActivity();
        // Passes no bean here, while the row edit path passes the selected rule's bean.
        addGoodsCodeRuleDialogActivity.setBean(null);
        addGoodsCodeRuleDialogActivity.setCallBackListener(SettingGoodsCodeRuleActivity.this );
        addGoodsCodeRuleDialogActivity.show(getSupportFragmentManager(), "GOODS_CODE_RULL_BEAN");
        break;
    }
  }

  @Override
  public void callBack() {
    //初始化数据
    initData();
  }


  /**
   * Rebuilds the list on every call, with a new layout manager and adapter; this is how callBack
   * refreshes the screen after the dialog reports back.
   */
  private void initData() {
    BusinessSetting businessSetting = BaseApp.getInstance().getBusinessSetting(BusinessSettingHelp.BusinessSettingEnum.IS_OPEN_GOODS_CODE_RULE.getValue());

    // Rules are shown only when the setting exists, is open and has a non-empty value; otherwise
    // the list and its header are hidden and the empty tip is shown.
    if (businessSetting == null || !businessSetting.getIsOpen() || TextUtils.isEmpty(businessSetting.getSettingValue())) {
      rvView.setVisibility(View.GONE);
      ivNonetips.setVisibility(View.VISIBLE);
      ll_title_rec.setVisibility(View.GONE);
      return;
    }

    ll_title_rec.setVisibility(View.VISIBLE);
    rvView.setVisibility(View.VISIBLE);
    ivNonetips.setVisibility(View.GONE);

    //设置数据源
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvView.setLayoutManager(linearLayoutManager);

    //获取到配置选项
    String settingValue = businessSetting.getSettingValue();
    // A parse exception is caught and printed so the screen does not crash; the null check below
    // then decides whether to show the empty state.
    try {
      beans = JSON.parseArray(settingValue, GoodsCodeRuleBean.class);
    } catch (Exception e) {
      e.printStackTrace();
    }


    // Uses the same empty layout as the missing-setting case above.
    if (beans == null) {
      rvView.setVisibility(View.GONE);
      ivNonetips.setVisibility(View.VISIBLE);
      ll_title_rec.setVisibility(View.GONE);
    } else {

      OnRecyclerItemClickListener clickLisener = new OnRecyclerItemClickListener() {

        @Override
        public void onRecyclerItemClick(int position) {
          AddGoodsCodeRuleDialogActivity addGoodsCodeRuleDialogActivity = new AddGoodsCodeRuleDialogActivity();
          addGoodsCodeRuleDialogActivity.setBean(beans.get(position));
          addGoodsCodeRuleDialogActivity.setCallBackListener(SettingGoodsCodeRuleActivity.this );
          addGoodsCodeRuleDialogActivity.show(getSupportFragmentManager(), "GOODS_CODE_RULL_BEAN");
        }

        // Shared-view clicks and long clicks do nothing on this screen.
        @Override
        public void onRecyclerItemClick(int position, View shareView) {
        }

        @Override
        public void onRecyclerLongItemClick(int position) {
        }
      };


      GoodsCodeRulesAdapter tuneGoodsAdapter = new GoodsCodeRulesAdapter(this, beans, clickLisener);
      rvView.setAdapter(tuneGoodsAdapter);
    }
  }
}
