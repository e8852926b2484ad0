/*
 * Shows a dialog summarising the discounts applied to an order, grouped by rule type, with a total
 * row and a reset confirmation. bindData must be called before the view is created, because
 * initView reads the bound amount and records only once, during onCreateView. initView hides every
 * section, then shows the rows that match the records and fills in their amounts, and sums every
 * record into the total. The reset button swaps to a confirmation panel. Confirm passes
 * PromotionUtil.hasAutoPromotion of the records to the listener and dismisses, and cancel swaps
 * back.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PromotionUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderPromotionRuleList;

import java.util.List;

public class PromotionDetailDialog extends BaseDialogFragment {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_promotion_detail)
    RelativeLayout rlPromotionDetail;
    @BindView(R.id.rl_promotion_reset)
    RelativeLayout rlPromotionReset;
    @BindView(R.id.tv_no_promotion)
    TextView tvNoPromotion;
    @BindView(R.id.ll_single_promotion)
    LinearLayout llSinglePromotion;
    @BindView(R.id.ll_whole_promotion)
    LinearLayout llWholePromotion;
    @BindView(R.id.ll_whole_erase)
    LinearLayout llWholeErase;
    @BindView(R.id.ll_promotion_activity)
    LinearLayout llPromotionActivity;
    @BindView(R.id.ll_promotion_member)
    LinearLayout layoutPromotionMember;
    @BindView(R.id.ll_all_promotion)
    LinearLayout llAllPromotion;
    @BindView(R.id.tv_single_promotion_info)
    TextView tvSinglePromotionInfo;
    @BindView(R.id.tv_whole_promotion_info)
    TextView tvWholePromotionInfo;
    @BindView(R.id.tv_promotion_activity_info)
    TextView tvPromotionActivityInfo;
    @BindView(R.id.tv_promotion_member)
    TextView tvPromotionMember;
    @BindView(R.id.tv_whole_erase_info)
    TextView tvWholeEraseInfo;
    @BindView(R.id.tv_all_promotion_info)
    TextView  tvAllPromotionInfo;

    /**
     * Released in onDestroyView so the bound views are not kept after the view is gone.
     */
    private Unbinder unbinder;

    /**
     * Only decides whether the detail panel appears; it is not added to any displayed amount.
     */
    private double itemPromotion;

    private List<OrderPromotionRuleList> promotionRecords;
    
    private OnPromotionResetListener onPromotionResetListener;

    public static PromotionDetailDialog newInstance() {
        return new PromotionDetailDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promotion_detail, container);
        // Binding must happen before initView, which uses the bound views immediately.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        tvTitle.setText(getString(com.ixdenex.base.R.string.text_promotion_detail));

        // All sections start hidden, and the loop below reveals only the ones that have matching
        // records.
        rlPromotionDetail.setVisibility(View.GONE);
        llWholePromotion.setVisibility(View.GONE);
        llWholeErase.setVisibility(View.GONE);
        llPromotionActivity.setVisibility(View.GONE);
        llSinglePromotion.setVisibility(View.GONE);
        llAllPromotion.setVisibility(View.GONE);
        rlPromotionReset.setVisibility(View.GONE);
        tvNoPromotion.setVisibility(View.GONE);

        // The && binds tighter than ||, so the panel shows when there is at least one record or
        // when itemPromotion is non-zero. For example, an empty list with itemPromotion 5.0 shows
        // the panel with a total of 0.0.
        if (promotionRecords != null && promotionRecords.size() > 0 || itemPromotion != 0) {
            rlPromotionDetail.setVisibility(View.VISIBLE);
            rlPromotionReset.setVisibility(View.GONE);
            llAllPromotion.setVisibility(View.VISIBLE);
            tvNoPromotion.setVisibility(View.GONE);
            double allTotal = 0d, singleTotal = 0d;
            if (promotionRecords != null) {
                for (OrderPromotionRuleList orderPromotionRuleList : promotionRecords) {
                    // Every record adds to the overall total, whatever its type, and each running
                    // sum passes through DoubleUtil.maybe.
                    allTotal = DoubleUtil.maybe(allTotal + orderPromotionRuleList.getDiscountPrice());
                    // The rule type arrives as a string and is parsed before the switch.
                    int ruleType = NumberUtil.parseInt(orderPromotionRuleList.getRuleType());
                    switch (ruleType) {
                        // Types 1, 2 and 3 do not get their own rows. They are summed into the
                        // single-item row shown after the loop.
                        case 1:
                            //菜品促销 折扣率
                        case 2:
                            //两件折扣 用于两件优惠
                        case 3:
                            //多减一, 买二赠一
                            singleTotal = DoubleUtil.maybe(singleTotal + orderPromotionRuleList.getDiscountPrice());
                            break;
                        // The rows for types 1023, 1024, 1025 and the activity group hold one text
                        // each. When several records share a type, the last one's text remains,
                        // although all of them count toward the total.
                        case 1023:
                            //全单折扣
                            llWholePromotion.setVisibility(View.VISIBLE);
                            tvWholePromotionInfo.setText(getString(com.ixdenex.base.R.string.discount_price, String.valueOf(orderPromotionRuleList.getDiscount()), String.valueOf(orderPromotionRuleList.getDiscountPrice())));
                            break;
                        case 1024:
                            //整单抹零
                            llWholeErase.setVisibility(View.VISIBLE);
                            tvWholeEraseInfo.setText(getString(com.ixdenex.base.R.string.promotion_price, String.valueOf(orderPromotionRuleList.getDiscountPrice())));
                            break;
                        case 1025:
                            //会员优惠
                            layoutPromotionMember.setVisibility(View.VISIBLE);
                            tvPromotionMember.setText(getString(com.ixdenex.base.R.string.promotion_price, String.valueOf(orderPromotionRuleList.getDiscountPrice())));
                            break;
                        case 21:
                            //营销活动单品优惠 满够减
                        case 23:
                            //营销活动单品优惠 菜品促销
                        case 26:
                            //营销活动单品优惠 消费赠菜
                            llPromotionActivity.setVisibility(View.VISIBLE);
                            tvPromotionActivityInfo.setText(getString(com.ixdenex.base.R.string.promotion_activity, orderPromotionRuleList.getRuleName(), String.valueOf(orderPromotionRuleList.getDiscountPrice())));
                            break;
                        // Unlisted types appear only in the overall total.
                        default:
                            break;
                    }
                }
            }
            // For example, a type-1 record of 3.0 and a type-1024 record of 2.0 show 3.0 in the
            // single-item row, 2.0 in the erase row, and 5.0 as the total.
            if (singleTotal != 0d) {
                llSinglePromotion.setVisibility(View.VISIBLE);
                tvSinglePromotionInfo.setText(getString(com.ixdenex.base.R.string.promotion_price, String.valueOf(singleTotal)));
            }
            tvAllPromotionInfo.setText(getString(com.ixdenex.base.R.string.promotion_price, String.valueOf(allTotal)));
        } else {
            rlPromotionDetail.setVisibility(View.GONE);
            rlPromotionReset.setVisibility(View.GONE);
            tvNoPromotion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied in onStart, when the dialog window exists. The null check covers a
        // dialog without a window.
        int width = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x950);
        int height = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y660);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }

    @OnClick({R.id.btn_show_reset, com.ixdenex.base.R.id.iv_close, R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_reset:
                // Swaps to the confirmation panel without changing any data.
                rlPromotionReset.setVisibility(View.VISIBLE);
                rlPromotionDetail.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm:
                // A listener must be set before confirm is tapped. It receives whether the bound
                // records include an automatic promotion.
                onPromotionResetListener.onPromotionReset(PromotionUtil.hasAutoPromotion(promotionRecords));
                dismissDialog();
                break;
            case R.id.btn_cancel:
                rlPromotionReset.setVisibility(View.GONE);
                rlPromotionDetail.setVisibility(View.VISIBLE);
                break;
            case com.ixdenex.base.R.id.iv_close:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Stores references only. Call this before the dialog is shown, because initView reads these
     * values once during view creation.
     */
    public void bindData(double itemPromotion, List<OrderPromotionRuleList> promotionRecords) {
        this.itemPromotion = itemPromotion;
        this.promotionRecords = promotionRecords;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnPromotionResetListener {
        void onPromotionReset(boolean autoPromotion);
    }

    public void setOnPromotionResetListener(OnPromotionResetListener onPromotionResetListener) {
        this.onPromotionResetListener = onPromotionResetListener;
    }
}
