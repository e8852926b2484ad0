/*
 * Shows promotion rules as a single-choice list. The selected rule reveals its quota, either as
 * fixed text or as an editable number, and choices and edits are reported through
 * OnPromotionAdapterListener. onBindViewHolder draws each row from mData, mSelectPosition and the
 * two remembered rules. One MyTextWatcher per rule id checks the typed text and writes it back
 * into that PropListEntity. setSelectRuleOld seeds the selection by id for the rows bound after
 * it, and choosing a row rebinds the whole list.
 */
package com.ixdenex.dish.inner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.tablet.R;

import calsavel.bean.PropListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<PropListEntity> mData;
    /**
     * Position of the checked row, or -1 for none. A click sets it, and binding also sets it again
     * from the id of mSelectedRuleNew.
     */
    private int mSelectPosition = -1;
    //当前选中的规则(选中改变，点下一步或者确定把数据传给选商品)
    private PropListEntity mSelectedRuleNew;
    //上个页面的规则(上个页面点击下一步或者确定，存下来的规则)
    private PropListEntity mSelectedRuleOld;
    //用于保存EditText的 ID和每个条目设置的TextChangeListener，避免因为重复设置监听导致重复调用
    private Map<Long, MyTextWatcher> mMyTextWatcherMap = new HashMap<>();
    //添加监听，告诉mFragment，输入框有焦点啦或者规则选中改变啦
    private OnPromotionAdapterListener mListener;

    public PromotionAdapter(Context mContext,List<PropListEntity> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    private void setData(List<PropListEntity> data){
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_promotion, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PromotionHolder promotionHolder = (PromotionHolder) holder;

        final PropListEntity data = mData.get(position);
        // The tag holds the watcher attached during this view's previous bind. Removing it first
        // keeps the setText calls below from firing that watcher and writing this row's values
        // into another rule.
        if (promotionHolder.mEtQuota.getTag() instanceof MyTextWatcher) {
            promotionHolder.mEtQuota.removeTextChangedListener((MyTextWatcher) promotionHolder.mEtQuota.getTag());
        }
        promotionHolder.mTvPromotionName.setText(data.getName());
        // position is captured at bind time. A click on a different row stores it, hands the rule
        // to the listener and redraws all rows so the old radio mark is cleared.
        promotionHolder.mLlRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectPosition != position){
                    mSelectPosition = position;
                    mSelectedRuleNew = data;
                    if (mListener != null){
                        mListener.setSelectRule(mSelectedRuleNew);
                    }
                    notifyDataSetChanged();
                }
            }
        });

        if (data.getDiscountType() == 0){
            promotionHolder.mTvAuto.setVisibility(View.VISIBLE);
        }else {
            promotionHolder.mTvAuto.setVisibility(View.GONE);
        }

        // Matching by id rather than by position lets a rule remembered through setSelectRuleOld
        // get its check back whenever its row is bound. Example: if the stored rule has id 7 and
        // is bound at position 3, mSelectPosition becomes 3.
        if (mSelectedRuleNew != null && mSelectedRuleNew.getId().longValue() == data.getId().longValue()){
            mSelectPosition = position;
        }
        if (mSelectPosition == position){
            //当前规则选中
            promotionHolder.mIvSelect.setImageResource(com.ixdenex.base.R.mipmap.icon_radio_selected);
            if (data.getIsCustomX() == 0){
                //不允许修改
                promotionHolder.mFlQuota.setVisibility(View.GONE);
                promotionHolder.mTvQuota.setVisibility(View.VISIBLE);
            }else{
                //允许修改
                promotionHolder.mFlQuota.setVisibility(View.VISIBLE);
                promotionHolder.mTvQuota.setVisibility(View.GONE);
            }
            //折扣类型，x改成: 几折 单位改成；折
            if (data.getPromotionType() == 23 ||
                    data.getPromotionType() == 2){
                // For types 23 and 2, the input is prefilled from the earlier page's rule when it
                // is the same rule by id, so a value entered before is shown again. The read-only
                // text still uses this row's own promotionX.
                if (mSelectedRuleOld != null && mSelectedRuleOld.getId().longValue() == data.getId().longValue()){
                    promotionHolder.mEtQuota.setText(String.valueOf(mSelectedRuleOld.getPromotionX()));
                }else {
                    promotionHolder.mEtQuota.setText(String.valueOf(data.getPromotionX()));
                }
                promotionHolder.mTvQuota.setText(data.getPromotionX() + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                promotionHolder.mTvYuanOrDiscount.setText(StringXmlUtil.getInstance().getString(R.string.text_zhe));
            }else if (data.getPromotionType() == 21){
                // Type 21 shows promotionY with the discount unit, type 26 shows promotionY with
                // the currency unit, and type 1 shows promotionX with the currency unit.
                promotionHolder.mEtQuota.setText(String.valueOf(data.getPromotionY()));
                promotionHolder.mTvQuota.setText(data.getPromotionY() + StringXmlUtil.getInstance().getString(R.string.text_zhe));
                promotionHolder.mTvYuanOrDiscount.setText(StringXmlUtil.getInstance().getString(R.string.text_zhe));
            }else if (data.getPromotionType() == 26) {
                promotionHolder.mEtQuota.setText(String.valueOf(data.getPromotionY()));
                promotionHolder.mTvQuota.setText(data.getPromotionY() + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan));
                promotionHolder.mTvYuanOrDiscount.setText(com.ixdenex.base.R.string.text_yuan);
            } else if (data.getPromotionType() == 1) {
                promotionHolder.mEtQuota.setText(String.valueOf(data.getPromotionX()));
                promotionHolder.mTvQuota.setText(data.getPromotionX() + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_yuan));
                promotionHolder.mTvYuanOrDiscount.setText(com.ixdenex.base.R.string.text_yuan);
            }else {
                //其他类型隐藏  不可修改EditText和x
                promotionHolder.mEtQuota.setText("");
                promotionHolder.mTvQuota.setText("");
                promotionHolder.mTvYuanOrDiscount.setText("");
                promotionHolder.mFlQuota.setVisibility(View.GONE);
                promotionHolder.mTvQuota.setVisibility(View.GONE);
            }
        }else {
            //当前规则不被选中
            promotionHolder.mIvSelect.setImageResource(com.ixdenex.base.R.mipmap.icon_radio_unselected);
            // Unselected rows hide both quota views, so a recycled row never keeps the quota of a
            // selected one.
            promotionHolder.mFlQuota.setVisibility(View.GONE);
            promotionHolder.mTvQuota.setVisibility(View.GONE);
        }
        //修改禁止弹出系统键盘的方式
        InputMethodUtil.disableShowInput(promotionHolder.mEtQuota);

        // Each focus change is passed on with the EditText itself, and the listener is replaced on
        // every bind so it always refers to this holder.
        promotionHolder.mEtQuota.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mListener != null){
                    mListener.focusEditText(promotionHolder.mEtQuota,hasFocus);
                }
            }
        });

        //获取Map中每个条目对应的输入框设置的textChangeListener
        MyTextWatcher myTextWatcher = mMyTextWatcherMap.get(data.getId());
        // Watchers are keyed by rule id; a recycled view drops its previous watcher and gets the
        // one for the rule it now shows.
        if (myTextWatcher == null) {
            // The first bind of a rule creates its watcher. Later binds reuse it and point it at
            // the current EditText and entity.
            myTextWatcher = new MyTextWatcher(promotionHolder.mEtQuota, data);
            mMyTextWatcherMap.put(data.getId(),myTextWatcher);
        } else {
            myTextWatcher.setData(promotionHolder.mEtQuota, data);
        }
        //给输入框添加监听方法
        promotionHolder.mEtQuota.addTextChangedListener(myTextWatcher);
        // Storing the watcher as the tag is what lets the next bind of this view remove it first.
        promotionHolder.mEtQuota.setTag(myTextWatcher);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Both fields get the same rule. mSelectedRuleOld supplies a remembered quota for types 2 and
     * 23, and mSelectedRuleNew restores the check mark by id. The method does not redraw the list
     * itself.
     */
    public void setSelectRuleOld(PropListEntity selectRule){
        mSelectedRuleOld = selectRule;
        mSelectedRuleNew = selectRule;
    }

    public void setOnPromotionAdapterListener(OnPromotionAdapterListener lister){
        mListener = lister;
    }

    class PromotionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_promotion_name)
        TextView mTvPromotionName;
        @BindView(R.id.ll_rule)
        LinearLayout mLlRule;
        @BindView(R.id.et_quota)
        EditText mEtQuota;
        @BindView(R.id.fl_quota)
        FrameLayout mFlQuota;
        @BindView(R.id.tv_quota)
        TextView mTvQuota;
        @BindView(R.id.tv_yuan_or_discount)
        TextView mTvYuanOrDiscount;
        @BindView(R.id.tv_auto)
        TextView mTvAuto;

        public PromotionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Checks the quota text as it is typed and stores accepted numbers into the entity it was last
     * given. Each rewrite through setText runs this watcher again on the new text while it stays
     * attached.
     */
    public class MyTextWatcher implements TextWatcher{

        private EditText mEditText;
        private PropListEntity mPropListEntity;

        public MyTextWatcher(EditText editText,PropListEntity propListEntity){
            mEditText = editText;
            mPropListEntity = propListEntity;
        }

        public void setData(EditText editText,PropListEntity propListEntity){
            mEditText = editText;
            mPropListEntity = propListEntity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A leading dot gets a zero in front: "." becomes "0." and ".5" becomes "0.5", with
            // the cursor placed after "0.".
            if(".".equals(s.toString().trim()) || s.toString().startsWith(".")) {
                s = "0" + s;
                mEditText.setText(s);
                mEditText.setSelection(2);
            }

            // 最多保留两位小数
            if(s.toString().contains(".")){
                // Digits beyond two after the dot are cut. For "1.234" the dot is at index 1 and 5
                // - 1 - 1 = 3 > 2, so the text becomes the first 4 characters, "1.23".
                if(s.length() -1 - s.toString().indexOf(".") > 2){
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    mEditText.setText(s);
                    mEditText.setSelection(s.length());
                }
            }

            // Example: "05" becomes "0" and this call stores nothing, while "0.5" passes because
            // its second character is the dot.
            if(s.toString().startsWith("0") && s.toString().trim().length() > 1 ) {
                // 如果输入"."在正确的位置上 那么就不会去进行过滤
                if(!".".equals(s.toString().substring(1, 2))) {
                    // 以0开头且后面不是小数点时只保留0
                    mEditText.setText(s.subSequence(0, 1));
                    mEditText.setSelection(1);
                    return;
                }
            }

            // 折扣类型只允许输入0到10之间的数
            if ((mPropListEntity.getPromotionType() == 2
                    || mPropListEntity.getPromotionType() == 21
                    || mPropListEntity.getPromotionType() == 23) && NumberUtil.parseDouble(s.toString()) >= 10) {
                // For discount types 2, 21 and 23, a value of 10 or more is cut to its first
                // character, so "12" and "10" both become "1", and a toast shows the 0 to 10
                // range. This pass stores nothing, and the shortened text is handled when the
                // watcher runs again.
                String newContent = s.toString().substring(0, 1);
                mEditText.setText(newContent);
                mEditText.setSelection(1);
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_zero_to_ten));
            } else {
                // An accepted value goes where the quota is shown from: promotionY for types 21
                // and 26, promotionX for the others.
                if (mPropListEntity.getPromotionType() == 21 || mPropListEntity.getPromotionType() == 26) {
                    mPropListEntity.setPromotionY(String.valueOf(DoubleUtil.maybe(NumberUtil.parseDouble(s.toString()))));
                } else {
                    mPropListEntity.setPromotionX(String.valueOf(DoubleUtil.maybe(NumberUtil.parseDouble(s.toString()))));
                }
                // The listener receives the entity that was just changed, so the owner gets the
                // edited quota as the selected rule.
                if (mListener != null) {
                    mListener.setSelectRule(mPropListEntity);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Callbacks to the screen that owns the list: focusEditText on every focus change of a quota
     * input, and setSelectRule when a row is chosen or an accepted quota is stored.
     */
    public interface OnPromotionAdapterListener{
        void focusEditText(EditText editText,boolean hasFocus);
        void setSelectRule(PropListEntity selectRule);
    }
}
