/*
 * Row holder for one line in the list of goods code rules. It exposes the row container and the
 * six text views that GoodsCodeRulesAdapter fills, and CodeRuleHolder_ViewBinding assigns each
 * field from the inflated row.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.tablet.R;

class CodeRuleHolder extends BaseViewHolder {

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_seq)
    TextView tv_seq;
    @BindView(R.id.tv_code_lenght)
    TextView tv_code_lenght;
    @BindView(R.id.tv_goods_code_rule)
    TextView tv_goods_code_rule;
    @BindView(R.id.tv_price_code_rule)
    TextView tv_price_code_rule;
    @BindView(R.id.tv_weight_code_rule)
    TextView tv_weight_code_rule;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    public CodeRuleHolder(View itemView) {
        super(itemView);
    }
}
