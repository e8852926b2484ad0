/*
 * Shows the items chosen for return, each with its name and spec, its return count and buttons to
 * lower or raise that count. The adapter changes no counts itself: every tap is passed with the
 * row position to the IRetireGoodsAction given to the constructor. Rows show getBackNum() as it is
 * when they are bound.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.List;

public class RetireGoodsAdapter extends BaseHolderAdapter<Item> {

    private Context mContext;

    public RetireGoodsAdapter(Context context, List<Item> _list, IRetireGoodsAction retireGoodsAction) {
        super(context, _list);
        this.mContext = context;
        this.mRetireGoodsAction = retireGoodsAction;
    }

    @Override
    public void onInitView(View view, final int position) {
        TextView tvName = get(view, R.id.tv_name);
        ImageButton btnReduce = get(view, R.id.btn_reduce);
        MoneyEditText tvNum = get(view, R.id.tv_num);
        ImageButton btnPlus = get(view, R.id.btn_plus);

        Item item = getItem(position);
        tvName.setText(item.getGoodsNameAndSpec());
        // The shown count comes from the item's back number on each bind.
        tvNum.setText(String.valueOf(item.getBackNum()));

        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false means decrease here, true in the plus button below means increase.
                mRetireGoodsAction.countButtonClick(false, position);
            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRetireGoodsAction.countButtonClick(true, position);
            }
        });
        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped number field is passed as an EditText so the callback can work with
                // that view directly.
                mRetireGoodsAction.modifyNumber(position, (EditText) v);
            }
        });
    }

    @Override
    public int getContentView(int position) {
        return R.layout.item_retire_goods;
    }

    /**
     * Set once in the constructor and used by the listeners of every row.
     */
    IRetireGoodsAction mRetireGoodsAction;

    public interface IRetireGoodsAction {
        void countButtonClick(boolean isPlus, int position);

        void modifyNumber(int position, EditText tvNum);
    }
}
