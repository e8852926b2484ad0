/*
 * Dialog for entering a quantity for one bar document item, showing the item name and, when asked,
 * its current inventory. Title, hint, item and the total flag can be set before the dialog is
 * shown; they are stored in fields and applied in onCreate once the views exist. Confirming passes
 * the typed text to onCallback, an empty hook that callers override, unless the number is
 * 10,000,000 or more.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.widget.MoneyEditText;
import com.ixdenex.tablet.R;

import calsavel.bean.BarDocumentItem;

import java.util.Locale;

public class StockAddDialog extends Dialog implements View.OnClickListener {
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvTotal;
    private MoneyEditText etNum;

    private String title;
    private String hint;
    /**
     * Remembers that setTotal was requested, so the inventory line is shown again when the item is
     * set later or the views are created.
     */
    private int visible = View.GONE;
    private BarDocumentItem barDocumentItem;

    public StockAddDialog(Context context) {
        super(context, R.style.dialog_payback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bar_addstock);
        tvTitle = findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        tvName = findViewById(R.id.tv_good);
        etNum = findViewById(R.id.et_num);
        tvTotal = findViewById(R.id.tv_total);
        TextView tvNum = findViewById(R.id.tv_num);
        tvNum.setText(R.string.input_num);
        // Setters called before show only stored their values, so they are reapplied here now that
        // the views exist.
        setTitleAndHint(title, hint);
        findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        if (barDocumentItem != null) {
            setBarDocumentItem(barDocumentItem);
        }
    }

    public void setTitleAndHint(String title, String hint) {
        this.title = title;
        this.hint = hint;
        // Views are updated only once they exist and only for a non-empty title; an empty title
        // leaves both the shown title and hint unchanged.
        if (tvName != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            etNum.setHint(hint);
        }
    }

    public void setBarDocumentItem(BarDocumentItem son) {
        barDocumentItem = son;
        if (tvName != null) {
            tvName.setText(String.format(Locale.getDefault(), StringXmlUtil.getInstance().getString(R.string.main_product_name_with), son.getName()));
            if (visible == View.VISIBLE) {
                setTotal();
            }
        }
    }

    /**
     * Reads the stored item's inventory count, so once the views exist an item must already have
     * been set.
     */
    public void setTotal() {
        visible = View.VISIBLE;
        if (tvTotal != null) {
            tvTotal.setVisibility(View.VISIBLE);
            tvTotal.setText(String.format(Locale.getDefault(), StringXmlUtil.getInstance().getString(R.string.main_ware_had_num_with), barDocumentItem.getInventoryNum()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            String inputStr = etNum.getText().toString();
            double num = NumberUtil.parseDouble(inputStr);
            // Rejects large entries such as 12345678 with a toast and returns before dismissing,
            // so the dialog stays open for correction.
            if (num >= 10000000) {
                ToastUtil.showToast(getContext(), "输入数量过长，请重新输入");
                return;
            }
            // The raw input text is passed on, not the parsed number, and the field is cleared so
            // a reused dialog starts empty.
            onCallback(barDocumentItem, inputStr);
            etNum.setText("");
        }
        // Close, cancel and a valid confirm all hide the keyboard and dismiss the dialog.
        InputMethodUtil.hideSoftInput(v);
        dismiss();
    }

    protected void onCallback(BarDocumentItem son, String num) {

    }
}
