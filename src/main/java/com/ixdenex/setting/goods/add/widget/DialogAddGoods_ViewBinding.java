/*
 * Wires the views of a DialogAddGoods to its fields and clears them again, acting as the
 * ButterKnife Unbinder the dialog receives from ButterKnife.bind. The constructor looks up each
 * view in the inflated layout by id and assigns it with the expected type; unbind nulls the same
 * fields so the destroyed view tree is no longer held. The ids come from the same R classes as the
 * dialog's annotations: the title from the dinner R, the close icon from the base R, the rest from
 * the tablet R.
 */
package com.ixdenex.setting.goods.add.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.yhz.dinner.R;

public class DialogAddGoods_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a null value marks the bindings as already cleared.
	 */
	private DialogAddGoods target;

	@UiThread
	public DialogAddGoods_ViewBinding(DialogAddGoods target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the field if the id is missing or the view
		// has another type, so a mismatched layout breaks at bind time rather than later.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.ivClose = Utils.findRequiredViewAsType(source, com.ixdenex.base.R.id.iv_close, "field 'ivClose'", ImageView.class);
		target.rbPiece = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_piece, "field 'rbPiece'", RadioButton.class);
		target.rbWeight = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.rb_weight, "field 'rbWeight'", RadioButton.class);
		target.tvSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_sort, "field 'tvSort'", TextView.class);
		target.layoutSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_sort, "field 'layoutSort'", LinearLayout.class);
		target.etName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_name, "field 'etName'", EditText.class);
		target.llName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.ll_name, "field 'llName'", LinearLayout.class);
		target.etSpell = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_spell, "field 'etSpell'", EditText.class);
		// Bound as a LinearLayout to match the dialog field, although named like a text view.
		target.tvName = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.tv_name, "field 'tvName'", LinearLayout.class);
		target.etPrice = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_price, "field 'etPrice'", MoneyEditText.class);
		target.etCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_code, "field 'etCode'", EditText.class);
		target.etSort = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_sort, "field 'etSort'", EditText.class);
		target.etBarCode = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.et_barCode, "field 'etBarCode'", EditText.class);
		target.btnCancel = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_cancel, "field 'btnCancel'", Button.class);
		target.btnAdmit = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.btn_admit, "field 'btnAdmit'", Button.class);
		target.layoutContent = Utils.findRequiredViewAsType(source, com.ixdenex.tablet.R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DialogAddGoods target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clears every field the constructor set, in the same order.
		target.tvTitle = null;
		target.ivClose = null;
		target.rbPiece = null;
		target.rbWeight = null;
		target.tvSort = null;
		target.layoutSort = null;
		target.etName = null;
		target.llName = null;
		target.etSpell = null;
		target.tvName = null;
		target.etPrice = null;
		target.etCode = null;
		target.etSort = null;
		target.etBarCode = null;
		target.btnCancel = null;
		target.btnAdmit = null;
		target.layoutContent = null;
	}
}
