/*
 * RecyclerView adapter for the saved goods code rules. It inflates one CodeRuleHolder per row and
 * fills it from a GoodsCodeRuleBean. The edit text in each row reports its position to the click
 * listener passed in.
 */
package com.ixdenex.setting.goods.goodscoderule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.GoodsCodeRuleBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.framework.mvp.BaseRecyclerAdapter;
import com.ixdenex.tablet.R;

import java.util.List;

public class GoodsCodeRulesAdapter extends BaseRecyclerAdapter<GoodsCodeRuleBean, CodeRuleHolder> {

  public GoodsCodeRulesAdapter(Context context, List list, OnRecyclerItemClickListener clickLisener) {
    super(context, list, clickLisener);
  }


  @Override
  protected CodeRuleHolder getViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
    return new CodeRuleHolder(inflater.inflate(R.layout.item_codel_rule_list, viewGroup, false));
  }

  @Override
  protected void bindData(CodeRuleHolder holder, GoodsCodeRuleBean goodsCodeRuleBean, final int position) {
    // Even rows color the inner content layout and odd rows color the whole item view, which gives
    // alternating stripes.
    if (position % 2 == 0){
      holder.ll_content.setBackgroundResource(com.ixdenex.base.R.color.color_e6dfcf);
    }else {
      holder.itemView.setBackgroundResource(R.color.color_f0ece1);
    }
    // Shows the adapter position unchanged, so the first row reads 0.
    holder.tv_seq.setText(position + "");

    String text_lenght = mContext.getResources().getString(com.ixdenex.base.R.string.string_text_lenght);
    // The length number is followed by the localized suffix from string_text_lenght, for example
    // 13 followed by that suffix.
    holder.tv_code_lenght.setText(goodsCodeRuleBean.getCodeLenght() + text_lenght);
    holder.tv_goods_code_rule.setText( goodsCodeRuleBean.getGoodsCodeName() +"" );
    holder.tv_price_code_rule.setText( goodsCodeRuleBean.getPriceCodeName()+"");
    holder.tv_weight_code_rule.setText( goodsCodeRuleBean.getWeightCodeName()+"");

    holder.tv_edit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Sends the position captured at bind time. The activity uses it as an index into its bean
        // list, so the order of that list and of the adapter must match.
        itemClickListener.onRecyclerItemClick(position);
      }
    });
  }
}
