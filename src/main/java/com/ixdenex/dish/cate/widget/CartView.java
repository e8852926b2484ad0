/*
 * Compound cart widget that shows the chosen set-meal rows in a ListView, with a total price
 * label, a status label and a clear button. The ListView's CombineSetMealCartAdapter is built once
 * over setMealEtyList, which this view owns. Later data is copied into that same list rather than
 * swapping the adapter. The status text is derived from the two flags set by setPack and
 * setEqualCall. The clear button only reports to the ICartListener, which performs the actual
 * clearing.
 */
package com.ixdenex.dish.cate.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.cate.adapter.CombineSetMealCartAdapter;
import com.ixdenex.dish.cate.listener.ICartListener;
import com.ixdenex.dish.inner.widget.setmeal.combine.entity.SetMealEty;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

public class CartView extends LinearLayout implements View.OnClickListener {

    private TextView tvStatus, tvEmpty, tvTotalPrice, tvClear;
    private ListView lvCart;
    /**
     * Owned list shared with cartAdapter. It is refilled in place so the adapter's reference stays
     * valid.
     */
    private List<SetMealEty> setMealEtyList = new ArrayList<>();
    private CombineSetMealCartAdapter cartAdapter;
    private Context context;
    private ICartListener mListener;
    private boolean isPack;
    private boolean isEqualCall;
    /**
     * The inflated layout is attached with these MATCH_PARENT params, because inflating with a
     * null root drops the layout's own root params.
     */
    private LayoutParams params;

    public CartView(Context context) {
        this(context, null);
    }

    public CartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // initView must run first: updateView uses lvCart, which initView looks up.
        initView();
        updateView();
    }

    private void initView(){
        // The view is inflated without a parent and added by addView below, so it becomes this
        // LinearLayout's only child.
        View view = LayoutInflater.from(context).inflate(R.layout.listview_setmel_cart, null);
        tvStatus = view.findViewById(R.id.tv_status);
        lvCart = view.findViewById(R.id.lv_cart);
        tvEmpty = view.findViewById(R.id.tv_empty);
        tvTotalPrice = view.findViewById(R.id.tv_total_price);
        tvClear = view.findViewById(R.id.tv_clear);

        tvClear.setOnClickListener(this);
        addView(view, params);
    }

    private void updateView(){
        cartAdapter = new CombineSetMealCartAdapter(context, setMealEtyList);
        lvCart.setFooterDividersEnabled(false);
        lvCart.setAdapter(cartAdapter);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 自身方法
    ///////////////////////////////////////////////////////////////////////////
    public void setListener(ICartListener listener) {
        this.mListener = listener;
    }

    public void setGoodsPrice(double price) {
        // The price is passed through DoubleUtil.maybe and inserted into the dish_heji string.
        tvTotalPrice.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_heji,
                String.valueOf(DoubleUtil.maybe(price))));
    }

    public void setPack(boolean pack) {
        isPack = pack;
        setTextStatus();
    }

    public void setEqualCall(boolean equalCall) {
        isEqualCall = equalCall;
        setTextStatus();
    }

    /**
     * There are four combinations of the two flags. Both set selects dish_wait_package, only pack
     * selects text_package, only equal call selects text_equal_call, and neither clears the text.
     * Each setter calls this, so the label always reflects both current flags.
     */
    private void setTextStatus() {
        if (isPack && isEqualCall) {
            tvStatus.setText(com.ixdenex.base.R.string.dish_wait_package);
        } else if (isPack) {
            tvStatus.setText(R.string.text_package);
        } else if (isEqualCall) {
            tvStatus.setText(com.ixdenex.base.R.string.text_equal_call);
        } else {
            tvStatus.setText("");
        }
    }

    /**
     * Toggles between the empty hint and the list, then copies the given rows into the adapter's
     * list. For example, a list of 2 rows shows lvCart with 2 entries, while an empty list shows
     * tvEmpty.
     */
    public void bindDataAndRefresh(List<SetMealEty> list) {
        if (DataUtil.isEmpty(list)) {
            tvEmpty.setVisibility(View.VISIBLE);
            lvCart.setVisibility(View.GONE);
        } else {
            lvCart.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
        setMealEtyList.clear();
        setMealEtyList.addAll(list);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws the rows without replacing the data, for when row objects were changed in place.
     */
    public void notifyData() {
        cartAdapter.notifyDataSetChanged();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_clear) {
            // With nothing in the cart, the user gets a toast and the listener is not called.
            if (DataUtil.isEmpty(setMealEtyList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_nothing_to_clear));
                return;
            }
            // Clearing is delegated to the listener; without one, the click does nothing further.
            if (mListener != null) {
                mListener.clearCart();
            }

        }
    }
}
