/*
 * Builds a refund screen for the order passed in the intent extra "refund_order". The amount field
 * starts at the order's original price, and the order's items are listed in a RecyclerView that
 * the adapter drives. Whenever the adapter reports a change through refundChange and
 * selectedGoodsNum, the amount is recomputed from the checked items. While the amount field has
 * focus, a text watcher turns typing there into clearing the item selection. A reason picked from
 * a dropdown maps to a reason code, and admitRefund checks amount, reason, password and item
 * counts before calling KoubeiOrderPresenter.refundOrderNew. EventBus registration spans initView
 * to onDestroy, and the "closeRefundActivity" event finishes the screen.
 */
package com.ixdenex.koubei.ui.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.mvp.MVPPresenter;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.koubei.ui.KoubeiOrderPresenter;
import com.ixdenex.koubei.ui.detail.KoubeiChangePassActivity;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The adapter is given this activity as its callback target in initView, so the adapter can call
 * the overridden callbacks below.
 */
public class KoubeiRefundActivity extends MVPActivity implements KoubeiRefundItemAdapter.IRefundGoodsChangeNotify {

    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tv_title;

    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
     @BindView(R.id.et_money)
    EditText etMoney;
     @BindView(R.id.ll_money)
    LinearLayout llMoney;
     @BindView(R.id.ll_tuikuan_interprator)
    LinearLayout llTuikuanInterprator;
     @BindView(R.id.ll_tuikuan_interprator_detail)
    LinearLayout llTuikuanInterpratorDetail;
     @BindView(R.id.backFoodReasonTextView)
    TextView backFoodReasonTextView;
     @BindView(R.id.iv_draw)
    ImageView ivDraw;

    @BindView(R.id.et_reason)
    TextView etReason;

    @BindView(R.id.ll_reason)
    RelativeLayout llReason;

    @BindView(R.id.backFoodReasonLinearLayout)
    LinearLayout backFoodReasonLinearLayout;

    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
     @BindView(com.ixdenex.yhz.dinner.R.id.et_password)
    EditText etPassword;
     @BindView(R.id.ll_password)
    LinearLayout llPassword;
     @BindView(R.id.tv_koubei_changepass)
    TextView tvKoubeiChangepass;
     @BindView(R.id.ll_select_goods)
    LinearLayout llSelectGoods;
     @BindView(R.id.recycle_view)
    RecyclerView recycleView;
     @BindView(R.id.ll_recycle_view)
    LinearLayout llRecycleView;
     @BindView(R.id.btn_cancel)
    Button btnCancel;
     @BindView(R.id.btn_admit)
    Button btnAdmit;
     @BindView(R.id.iv_refund_num_tip)
    ImageView ivRefundNumTip;
     @BindView(R.id.cb_check)
    CheckBox cbCheck;
     @BindView(R.id.selected_num)
    TextView selectedNum;

    /**
     * Set to this activity in initView and used for the adapter, toasts, resources and starting
     * the change-password screen.
     */
    private Context mContext;
    private KoubeiRefundItemAdapter adapter;
    /**
     * Reassigned from adapter.getDataLists() before each pass over the items, so it always
     * reflects the adapter's current list.
     */
    private List<RefundItem> refundItemList;
    /**
     * Stays null when the intent has no "refund_order" extra; initView then fills no amount and no
     * items.
     */
    private Order order;
    private CommonDropDown dropDown;
    /**
     * Holds the display text of the picked reason. It stays empty until a dropdown pick, so
     * admitRefund stops at the reason check.
     */
    private String reason = "";
    /**
     * Maps reason display text to the reason code sent with the refund; LinkedHashMap keeps
     * insertion order, which becomes the dropdown order.
     */
    private Map<String, String> refundReason;
    private List<String> refundReasonList;
    private TextWatcher mTextWatcher;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_koubei_refund;
    }

    @Override
    protected MVPPresenter createPresenter() {
        // There is no presenter for this screen; the refund request goes through a
        // KoubeiOrderPresenter created in admitRefund.
        return null;
    }

    @Override
    protected void initView() {
        tv_title.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_info));
        mContext = this;
        adapter = new KoubeiRefundItemAdapter(mContext);
        // Paired with the unregister in onDestroy; without it the closeRefundActivity subscriber
        // would never be called.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            order = (Order) getIntent().getSerializableExtra("refund_order");
        }
        if (order != null) {
            // Concatenating with "" turns the double into text, e.g. 58.0 becomes "58.0", and
            // admitRefund parses it back.
            etMoney.setText(order.getOriginalPrice() + "");
        }
        // One RefundItem is built per order item, in the order's item order; with a null order or
        // item list the list stays empty.
        List<RefundItem> tempList = new ArrayList<>();
        if (null != order && null != order.getItems()) {
            List<Item> items = order.getItems();
            for (Item item : items) {
                tempList.add(new RefundItem(item));
            }
        }

        // Starts by showing the total number of items; selectedGoodsNum later replaces it with the
        // number of checked items.
        selectedNum.setText(tempList.size() + "");
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only acts when something is checked. It clears the select-all box and passes
                // false to the adapter, so a hand-typed amount is not left next to a selection it
                // no longer matches.
                if (adapter.hasChecked()) {
                    adapter.setListener(false);
                    cbCheck.setChecked(false);
                    adapter.onAllCheckedChanged(false);
                }
            }
        };


        // Attaches the watcher only while the amount field has focus, so text set by refundChange
        // while it is unfocused does not trigger the clearing above.
        etMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    openListener();
                    adapter.setListener(false);
                } else {
                    closeListener();
                }
            }
        });

        adapter.replaceData(tempList);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        ivRefundNumTip.setVisibility(View.VISIBLE);


        adapter.setIRefundGoodsChangeNotify(this);
        adapter.setReundAdapterNotify(new KoubeiRefundItemAdapter.ReundAdapterNotify() {
            @Override
            public void checkedChanged(boolean isChecked) {
                cbCheck.setChecked(isChecked);
            }
        });

        // This is a click listener, not a change listener, because setChecked calls from
        // checkedChanged and from the watcher do not fire it, which avoids a loop back into the
        // adapter.
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.onAllCheckedChanged(cbCheck.isChecked());
                if (cbCheck.isChecked()) {
                    // Moving focus off the amount field makes its focus listener remove the
                    // watcher before item-driven amounts are written.
                    loseFocus();
                    adapter.setListener(true);
                }
            }
        });


        llReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The order's outer support id picks which reasons are offered. Any exception,
                    // including a null order, is printed and no dropdown appears.
                    showPupup(order.getOuterSupportId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        tvKoubeiChangepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KoubeiChangePassActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @OnClick({com.ixdenex.base.R.id.iv_close, R.id.btn_cancel, R.id.btn_admit, R.id.iv_refund_num_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and cancel both finish the screen without sending a request.
            case com.ixdenex.base.R.id.iv_close:
                this.finish();
                break;
            case R.id.btn_cancel:
                this.finish();
                break;
            case R.id.btn_admit:
                admitRefund();
                break;
            case R.id.iv_refund_num_tip:
                showRefundPopWindow(ivRefundNumTip);
                break;
            default:
                break;

        }
    }

    @Override
    public void refundChange() {
        if (adapter == null) {
            return;
        }
        // Sums price × refund count over the checked items. For example, 2 × 12.5 plus 1 × 8.0
        // gives 33.0, which is shown as "33.0".
        refundItemList = adapter.getDataLists();
        double totalRefund = 0.0;
        if (null != refundItemList) {
            for (RefundItem refundItem : refundItemList) {
                if (refundItem.isChecked()) {
                    totalRefund = DoubleUtil.maybe(DoubleUtil.add(totalRefund, DoubleUtil.maybe(DoubleUtil.mul(refundItem.getRefundCount(), refundItem.getPrice()))));
                }
            }
        }
        // A zero total clears the field instead of showing "0.0", so admitRefund then asks for an
        // amount.
        if (DoubleUtil.equals(totalRefund, 0.0)) {
            etMoney.setText("");
        } else {
            etMoney.setText("" + totalRefund);
        }
    }

    @Override
    public void selectedGoodsNum() {
        if (adapter == null) {
            return;
        }
        int selectedNumber = 0;
        refundItemList = adapter.getDataLists();
        if (null != refundItemList) {
            for (RefundItem refundItem : refundItemList) {
                if (refundItem.isChecked()) {
                    selectedNumber += 1;
                }
            }
        }
        selectedNum.setText(selectedNumber + "");
    }

    @Override
    public void loseFocus() {
        // Focusable in touch mode is needed for requestFocus to succeed while the device is in
        // touch mode; otherwise focus would stay on the amount field.
        llMoney.setFocusable(true);
        llMoney.setFocusableInTouchMode(true);
        llMoney.requestFocus();
    }

    @Override
    public void closeListener() {
        etMoney.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public void openListener() {
        etMoney.addTextChangedListener(mTextWatcher);
    }

    /**
     * 获取原因集合
     */
    private void initReason(long outerSupportId) {
        // The map is cleared and refilled on every call, so its contents follow the outerSupportId
        // of the latest call.
        if (null == refundReason) {
            refundReason = new LinkedHashMap<>();
        }
        refundReason.clear();
        // For outerSupportId 103 the timeout reason is left out, giving six entries instead of
        // seven.
        if (103 != outerSupportId) {
            refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_order_timeout), "RECEIVE_TIMEOUT");
        }

        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_store_too_busy), "BUSY");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_repeat_order), "DUPLICATE_ORDER");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_store_closed), "SHOP_CLOSE");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_meal_sold), "SELL_OUT");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.reduction_reason4), "OTHER_REASON");
        refundReason.put(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_table_not_exist), "TABLE_NOT_EXIST");

        // The key list is filled only on the first call; later calls refresh the map but reuse
        // this list.
        if (null == refundReasonList) {
            refundReasonList = new ArrayList<>();
            for (String key : refundReason.keySet()) {
                refundReasonList.add(key);
            }
        }
    }

    /**
     * 选择原因
     */
    private void showPupup(final long outerSupportId) {
        InputMethodUtil.hideSoftInput(llReason);
        initReason(outerSupportId);
        // The Handler is created on the UI thread that runs the click, so the dropdown is shown
        // there 100 ms after the keyboard is asked to hide.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopu(refundReasonList);
            }
        }, 100);

    }

    private void showPopu(final List<String> list) {
        dropDown = new CommonDropDown(mContext, new NotifyT<Integer>() {
            @Override
            public void notify(Integer integer) {
                // The index refers to the same list passed to showBelow, so it selects the text
                // the user tapped.
                reason = list.get(integer);
                etReason.setText(list.get(integer));
                etReason.setTextColor(mContext.getResources().getColor(R.color.color_332410));
            }
        });
        dropDown.showBelow(etReason, list);
    }

    /**
     * 确认退款
     */
    private void admitRefund() {
        // Checks run in order: amount present, amount in range, reason, password, then item
        // counts. The first failure shows a toast and returns without a request.
        String mReason = reason;//退款原因
        String mPassword = etPassword.getText().toString().trim();//操作密码
        String money = etMoney.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_input_refund_amount));
            return;
        } else {
            double refundAmount = NumberUtil.parseDouble(money);
            // The amount must satisfy 0 < amount ≤ original price. For example, with an original
            // price of 50.0, "60" and "0" are rejected and "50" passes.
            if (refundAmount <= 0 || refundAmount > order.getOriginalPrice()) {
                ToastUtil.showShort(String.format(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_input_right_refund_amount2), String.valueOf(order.getOriginalPrice())));
                return;
            }
        }
        if (!ifReason(mReason, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.refund_choice_reason))) {
            return;
        }
        if (!ifReason(mPassword, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_pwd_not_empty))) {
            return;
        }
        refundItemList = adapter.getDataLists();
        if (null != refundItemList) {
            for (RefundItem item : refundItemList) {
                if (item.isChecked()) {
                    // Only checked items are checked here; a checked item with a refund count of 0
                    // blocks the request.
                    if (DoubleUtil.equals(item.getRefundCount(), 0.0)) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_input_meal_num_cannot_equals_zero));
                        return;
                    } else if (item.getRefundCount() - item.getCount() > 0.5) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.koubei_input_return_num_cannot_more_than_order_num));
                        return;
                    }
                }
            }
        }
        // The amount is passed as the typed text, and the reason is passed both as display text
        // and as its code.
        new KoubeiOrderPresenter(mContext).refundOrderNew(mContext, order, mPassword, mReason, money, getRefundKey(mReason));
    }

    /**
     * 判断是否为空，为空时提示
     */
    private boolean ifReason(String reason, String toast) {
        // TextUtils.isEmpty is true for both null and "", so either case shows the toast and
        // returns false.
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast(mContext, toast);
            return false;
        }
        return true;
    }

    /**
     * 获取退款原因key
     */
    private String getRefundKey(String reason) {
        // Text missing from the map, or a map never built, falls back to the "OTHER_REASON" code.
        if (null != refundReason && refundReason.containsKey(reason)) {
            return refundReason.get(reason);
        }
        return "OTHER_REASON";
    }

    /**
     * 关闭退单界面
     */
    @Subscriber(tag = "closeRefundActivity")
    public void closeRefundActivity(String vipMsgInfo) {
        // The String payload is ignored; any post with this tag finishes the screen.
        finish();
    }


    private void showRefundPopWindow(View parent) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.refund_interprator_pop_window, null);
        ImageView iv_refund_pop_window_close = (ImageView) contentView.findViewById(R.id.iv_refund_pop_window_close);
        // The popup's width and height come from dimension resources. The final true makes it
        // focusable, so it takes input while shown.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y550), getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y220), true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        iv_refund_pop_window_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A background drawable is set before showing, and the popup is anchored below the tip
        // icon.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.refund_interprator));
        popupWindow.showAsDropDown(parent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so that this finished activity no longer receives
        // closeRefundActivity events.
        EventBus.getDefault().unregister(this);
    }
}
