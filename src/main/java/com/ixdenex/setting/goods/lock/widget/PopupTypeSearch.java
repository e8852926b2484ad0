/*
 * Shows a popup with three search modes. Each option passes type 1, 2 or 3 and its localized label
 * to the listener, then dismisses the popup. These types match the searchType values that the
 * presenter's query maps to search keys. setClickItemListener must be called before the popup is
 * shown, because the click handlers use the listener without a null check.
 */
package com.ixdenex.setting.goods.lock.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.tablet.R;

// 简拼，简码，条形码，搜索方式选择
public class PopupTypeSearch extends PopupWindow {
	private Context context;
	private TextView tvJp, tvJm, tvTxm;
	private ClickItemListener listener;

	public PopupTypeSearch(Context context) {
		this.context = context;
		initView();
		initEvent();
	}

	public void setClickItemListener(ClickItemListener listener) {
		this.listener = listener;
	}

	private void initView() {
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_type_search, null);
		tvJp = (TextView) contentView.findViewById(R.id.tv_jian_pin);
		tvJm = (TextView) contentView.findViewById(R.id.tv_jian_ma);
		tvTxm = (TextView) contentView.findViewById(R.id.tv_tiaoxin_ma);

		setContentView(contentView);
		// The width comes from a dimension resource and the height wraps the three options.
		setWidth(context.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y483));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, outside-touchable and a fully transparent background drawable together let a
		// touch outside the popup dismiss it.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	private void initEvent() {
		tvJp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.itemClick(1, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_sample_spell));
				dismiss();
			}
		});
		tvJm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.itemClick(2, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_sample_code));
				dismiss();
			}
		});
		tvTxm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.itemClick(3, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_input_liine_code));
				dismiss();
			}
		});
	}


	/**
	 * The type is 1, 2 or 3, and the value is the label shown for that option.
	 */
	public interface ClickItemListener {
		void itemClick(int type, String value);
	}

}
