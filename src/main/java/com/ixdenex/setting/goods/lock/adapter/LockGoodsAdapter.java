/*
 * Binds one list row per lock record. Each row gets an alternating background, a 1-based sequence
 * number and the goods name, with the size in parentheses when one is present. Its operate button
 * reports the row position to the listener given through setOnItemClick. Clicks made before a
 * listener is set are ignored.
 */
package com.ixdenex.setting.goods.lock.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.listener.IOnItemClickListener;
import com.ixdenex.base.framework.mvp.BaseHolderAdapter;
import com.ixdenex.tablet.R;

import calsavel.bean.GoodsLockEty;

import java.util.List;

public class LockGoodsAdapter extends BaseHolderAdapter<GoodsLockEty> {

	private IOnItemClickListener onItemClick;

	public LockGoodsAdapter(Context context, List<GoodsLockEty> list) {
		super(context, list);
	}

	public void setOnItemClick(IOnItemClickListener onItemClick) {
		this.onItemClick = onItemClick;
	}

	@Override
	public void onInitView(View view, final int position) {
		View layout = get(view, R.id.item_good_lock_layout);
		TextView goodsSeq = (TextView) get(view, R.id.tv_goods_seq);
		TextView goodsName = (TextView) get(view, R.id.tv_good_name);
		TextView sellOut = (TextView) get(view, R.id.btn_goods_operate);
		GoodsLockEty goodsLock = getItem(position);
		// Even positions take the first colour and odd positions the second, so position 0 gets
		// the first colour.
		if (position % 2 == 0) {
			layout.setBackgroundColor(ContextCompat.getColor(context, com.ixdenex.base.R.color.color_e6dfcf));
		} else {
			layout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f0ece1));
		}
		// The number is the adapter position plus one, so position 0 shows "1".
		goodsSeq.setText(String.valueOf(position + 1));

		// For example, name "Tea" with size "Large" shows "Tea(Large)". An empty or null size
		// shows the name alone.
		if (!TextUtils.isEmpty(goodsLock.getSizeName())) {
			goodsName.setText(goodsLock.getGoodsName()
					+ "(" + goodsLock.getSizeName() + ")");

		} else {
			goodsName.setText(goodsLock.getGoodsName());
		}

		// A new listener is attached on every bind and captures that bind's final position, so a
		// recycled view reports its current row.
		sellOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemClick != null) {
					onItemClick.onItemClick(position);
				}
			}
		});
	}

	@Override
	public int getContentView(int position) {
		// Every position uses the same row layout.
		return R.layout.item_goods_lock;
	}
}
