/*
 * Lists order-wide discount rules as radio rows. The row whose id equals ruleId is drawn as
 * selected and shows its quota either as an editable field or as fixed text. setOrderPromotion
 * seeds the selection from an existing order promotion. A row tap moves the selection, reports the
 * rule to the listener and redraws every row. MyTextWatcher normalizes typed quota text and
 * rejects rates of 10 or more for rate-type rules. It writes the accepted value back into the rule
 * and reports that rule to the listener.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixdenex.base.common.adapter.BaseRecyclerAdapter;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.adapter.holder.StoreOrderDiscountHolder;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudPromotionInfo;
import calsavel.bean.PropListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderDiscountAdapter extends BaseRecyclerAdapter<PropListEntity, StoreOrderDiscountHolder> {

    /**
     * Id of the selected rule, compared with each row's id in bindData; it stays 0 until
     * setOrderPromotion or a row tap sets it.
     */
    private long ruleId;
    /**
     * Set from the order promotion's custom rate or from the tapped rule's promotionX, narrowed to
     * float.
     */
    private float customRate;
    private Map<Long, MyTextWatcher> mMyTextWatcherMap = new HashMap<>();
    private OnPromotionAdapterListener mListener;
    private CloudPromotionInfo.OrderPromotionBean orderPromotion;

    /**
     * 点击选择整单优惠
     */
    public void setOnPromotionAdapterListener(OnPromotionAdapterListener listener) {
        this.mListener = listener;
    }

    /**
     * A null promotion clears orderPromotion but leaves ruleId and customRate as they were. The
     * adapter does not redraw here, so the new selection appears on the next bind.
     */
    public void setOrderPromotion(CloudPromotionInfo.OrderPromotionBean orderPromotion) {
        this.orderPromotion = orderPromotion;
        if (orderPromotion != null) {
            ruleId = orderPromotion.getPromotion_id();
            customRate = orderPromotion.getCustomRate();
        }
    }

    public StoreOrderDiscountAdapter(Context context, List<PropListEntity> datas) {
        super(context, datas);
    }

    @Override
    protected StoreOrderDiscountHolder getViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new StoreOrderDiscountHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_order_discount, viewGroup, false));
    }

    @Override
    protected void bindData(StoreOrderDiscountHolder holder, final PropListEntity data, int position) {
        holder.mTvPromotionName.setText(data.getName());
        // Discount type 0 shows the auto label; any other type hides it.
        if (data.getDiscountType() == 0) {
            holder.mTvAuto.setVisibility(View.VISIBLE);
        } else {
            holder.mTvAuto.setVisibility(View.GONE);
        }
        // Only the selected row shows a quota at all.
        if (ruleId == data.getId()) {//被选中
            holder.mIvSelect.setImageResource(com.ixdenex.base.R.mipmap.icon_radio_selected);
            // isCustomX 0 means the quota is fixed, so it shows as text; any other value shows the
            // editable frame instead.
            if (data.getIsCustomX() == 0) {
                holder.mFlQuota.setVisibility(View.GONE);
                holder.mTvQuota.setVisibility(View.VISIBLE);
            } else {
                holder.mFlQuota.setVisibility(View.VISIBLE);
                holder.mTvQuota.setVisibility(View.GONE);
            }

            // Types 21 and 26 show promotionY: type 21 with the discount unit, type 26 with the
            // currency unit.
            if (data.getPromotionType() == 21) {//自定义折扣
                holder.mEtQuota.setText(String.valueOf(data.getPromotionY()));
                holder.mTvQuota.setText(data.getPromotionY() + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                holder.mTvYuanOrDiscount.setText(StringXmlUtil.getInstance().getString(R.string.text_zhe));
            } else if (data.getPromotionType() == 26) {//优惠至
                holder.mEtQuota.setText(String.valueOf(data.getPromotionY()));
                holder.mTvQuota.setText(data.getPromotionY() + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan));
                holder.mTvYuanOrDiscount.setText(com.ixdenex.base.R.string.text_yuan);
            } else {
                // For the other types, the field prefers the order promotion's custom rate when
                // that promotion is this rule, so an entered rate survives a rebind. The text view
                // still shows promotionX.
                if (orderPromotion != null && orderPromotion.getPromotion_id() == data.getId()) {
                    holder.mEtQuota.setText(String.valueOf(orderPromotion.getCustomRate()));
                } else {
                    holder.mEtQuota.setText(String.valueOf(data.getPromotionX()));
                }
                holder.mTvQuota.setText(data.getPromotionX() + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                holder.mTvYuanOrDiscount.setText(StringXmlUtil.getInstance().getString(R.string.text_zhe));
            }
        } else {
            // Unselected rows hide both quota views, whatever their isCustomX value.
            holder.mIvSelect.setImageResource(com.ixdenex.base.R.mipmap.icon_radio_unselected);
            holder.mFlQuota.setVisibility(View.GONE);
            holder.mTvQuota.setVisibility(View.GONE);
        }
        // The system soft keyboard is suppressed on the field. Focus changes are handed to the
        // listener together with the field itself.
        InputMethodUtil.disableShowInput(holder.mEtQuota);
        holder.mEtQuota.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mListener != null) {
                    mListener.focusEditText(holder.mEtQuota, b);
                }
            }
        });
        // The tap changes ruleId before calling notifyDataSetChanged, so the rebind clears the old
        // row's radio and draws the new one as selected.
        holder.mLlRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ruleId = data.getId();
                customRate = (float) data.getDoublePromotionX();
                if (mListener != null) {
                    mListener.setSelectRule(data);
                }
                notifyDataSetChanged();
            }
        });
    }

    public interface OnPromotionAdapterListener {
        void setSelectRule(PropListEntity data);

        void focusEditText(EditText editText, boolean focused);
    }

    /**
     * Holds the field and the rule it edits. setData lets one watcher be pointed at another field
     * and rule.
     */
    public class MyTextWatcher implements TextWatcher {
        private EditText mEditText;
        private PropListEntity mPropListEntity;

        public MyTextWatcher(EditText editText, PropListEntity promotion) {
            this.mEditText = editText;
            this.mPropListEntity = promotion;
        }

        public void setData(EditText editText, PropListEntity promotion) {
            this.mEditText = editText;
            this.mPropListEntity = promotion;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A lone or leading dot gets a zero in front. For example, "." becomes "0." and ".5"
            // becomes "0.5", with the cursor placed after "0.". The checks that follow use the
            // rewritten text.
            if (".".equals(s.toString().trim()) || s.toString().startsWith(".")) {
                s = "0" + s;
                mEditText.setText(s);
                mEditText.setSelection(2);
            }
            if (s.toString().contains(".")) {
                // Cuts the text to two decimals. For "3.456" the dot is at index 1 and 5 - 1 - 1 =
                // 3 > 2, so the text becomes subSequence(0, 4) = "3.45".
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mEditText.setText(s);
                    mEditText.setSelection(s.length());
                }
            }
            // A leading zero not followed by a dot is cut back to "0". For example, "05" becomes
            // "0", and the method returns before the rule or listener is touched.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!".".equals(s.toString().substring(1, 2))) {
                    mEditText.setText(s.subSequence(0, 1));
                    mEditText.setSelection(1);
                    return;
                }
            }

            // Types 2, 21 and 23 are rates that must stay below 10. For example, "12" parses to
            // 12, so the text is cut to "1", a toast is shown, and nothing is stored.
            if (mPropListEntity.getPromotionType() == 2 || mPropListEntity.getPromotionType() == 21 || mPropListEntity.getPromotionType() == 23) {
                if (NumberUtil.parseDouble(s.toString()) >= 10) {//折扣须小于10
                    mEditText.setText(s.toString().substring(0, 1));
                    mEditText.setSelection(1);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_zero_to_ten));
                    return;
                }
            }
            // Only input that passed every check above reaches the entity and the listener; it goes
            // where the quota is shown from: promotionY for types 21 and 26, promotionX otherwise.
            if (mPropListEntity.getPromotionType() == 21 || mPropListEntity.getPromotionType() == 26) {
                mPropListEntity.setPromotionY(String.valueOf(DoubleUtil.maybe(NumberUtil.parseDouble(s.toString()))));
            } else {
                mPropListEntity.setPromotionX(String.valueOf(DoubleUtil.maybe(NumberUtil.parseDouble(s.toString()))));
            }
            if (mListener != null) {
                mListener.setSelectRule(mPropListEntity);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
