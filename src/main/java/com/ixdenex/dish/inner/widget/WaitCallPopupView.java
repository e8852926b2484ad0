/*
 * Shows a popup where the user turns the wait-call flag on or off for one dish or for the whole
 * table, and reports each change through ISaveWaitCall. updateView takes the starting state from
 * the item's standBy value and the wholeWait flag set by setWholeWait. Both updateView and the
 * click handler go through switchWaitCallType, which restyles the two options and then calls the
 * listener. The listener must be set before the view updates or an option is clicked, because
 * switchWaitCallType calls it for types 1 and 2.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.R;

/**
 * 描述：弹窗 菜品是否等叫
 */
public class WaitCallPopupView extends DishOperatePopFragment implements View.OnClickListener {
    /**
     * The root has a click listener, but onClick has no case for it, so taps there do nothing.
     */
    @BindView(com.ixdenex.tablet.R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(com.ixdenex.base.R.id.iv_close)
    public ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.tv_single_wait_call)
    public TextView tvSingleWaitCall;
    @BindView(com.ixdenex.tablet.R.id.iv_single_wait_call)
    public ImageView ivSingleWaitCall;
    @BindView(com.ixdenex.tablet.R.id.tv_whole_wait_call)
    public TextView tvWholeWaitCall;
    @BindView(com.ixdenex.tablet.R.id.iv_whole_wait_call)
    public ImageView ivWholeWaitCall;
    /**
     * Receives the type and the new state on every switch to type 1 or 2.
     */
    private ISaveWaitCall saveWaitCall;

    //传递过来是否 整台都在等叫
    private boolean wholeWait = false;

    public void setISaveWaitCall(ISaveWaitCall isaveWaitCall) {
        this.saveWaitCall = isaveWaitCall;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
        layoutRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSingleWaitCall.setOnClickListener(this);
        tvWholeWaitCall.setOnClickListener(this);
    }

    @Override
    public void updateView() {
        //0,不等叫，1自己等叫，2,同台等叫
        if (item != null) {
            // Trace: standBy 1 with wholeWait false gives type 1, selected; standBy 0 with
            // wholeWait false gives type 0, which clears both options and skips the listener;
            // wholeWait true gives type 2, selected, whatever standBy is.
            int available = 1;
            Integer standBy = item.getStandBy();
            // Only 1 counts as a single-dish wait here; any other value, including 2, maps to 0.
            if (standBy == 1) {
                available = 1;
            } else {
                available = 0;
            }
            boolean isSelect = standBy == 1 || wholeWait;
            int type = available;
            if (wholeWait) {
                type = 2;//全台等叫
            }
            // Even the initial display calls the listener unless the type is 0.
            switchWaitCallType(type, isSelect);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.iv_close:
                dismiss();
                break;
            case com.ixdenex.tablet.R.id.tv_single_wait_call://点的当前单份的菜品
                // The check icon's visibility is the toggle state: if it is visible a tap
                // deselects, otherwise it selects. Selecting one option always clears the other.
                if (ivSingleWaitCall.getVisibility() == View.VISIBLE) {
                    switchWaitCallType(1, false);
                } else {
                    switchWaitCallType(1, true);
                }
                break;
            case com.ixdenex.tablet.R.id.tv_whole_wait_call://满台等叫
                if (ivWholeWaitCall.getVisibility() == View.VISIBLE) {
                    switchWaitCallType(2, false);
                } else {
                    switchWaitCallType(2, true);
                }
                break;
        }
    }

    /**
     * Type 0 clears both options. Type 1 or 2 styles its own option by isEnable and resets the
     * other. After that, only types other than 0 are passed to the listener.
     */
    private void switchWaitCallType(int type, boolean isEnable) {
        switch (type) {
            case 0:
                ivSingleWaitCall.setVisibility(View.INVISIBLE);
                tvSingleWaitCall.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvSingleWaitCall.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));

                ivWholeWaitCall.setVisibility(View.INVISIBLE);
                tvWholeWaitCall.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvWholeWaitCall.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
                break;
            case 1:
                ivSingleWaitCall.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
                tvSingleWaitCall.setBackgroundResource(isEnable ? R.drawable.round_45_f0ece1_fa6a28_bg : R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvSingleWaitCall.setTextColor(getResources().getColor(isEnable ? R.color.color_fa6b27 : com.ixdenex.tablet.R.color.color_5f5245));

                ivWholeWaitCall.setVisibility(View.INVISIBLE);
                tvWholeWaitCall.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvWholeWaitCall.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
                break;
            case 2:
                ivSingleWaitCall.setVisibility(View.INVISIBLE);
                tvSingleWaitCall.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvSingleWaitCall.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));

                ivWholeWaitCall.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
                tvWholeWaitCall.setBackgroundResource(isEnable ? R.drawable.round_45_f0ece1_fa6a28_bg : R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvWholeWaitCall.setTextColor(getResources().getColor(isEnable ? R.color.color_fa6b27 : com.ixdenex.tablet.R.color.color_5f5245));
                break;
        }
        if (type == 0) {
            return;
        }
        saveWaitCall.onLoadWaitCall(type, isEnable);
    }

    //设置是否整台等叫
    public void setWholeWait(boolean wholeWait) {
        this.wholeWait = wholeWait;
    }

    @Override
    public int setLayoutId() {
        return com.ixdenex.tablet.R.layout.popup_dish_wait_call;
    }

    /**
     * standBy is 1 for a single dish or 2 for the whole table; isWaitCall is the new selected
     * state.
     */
    public interface ISaveWaitCall {
        void onLoadWaitCall(int standBy, boolean isWaitCall);
    }
}
