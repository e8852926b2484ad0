/*
 * Popup for choosing how a dish is packed: single-item packing (type 1) or whole-order packing
 * (type 2), each a toggle whose check icon shows the choice. The two options are exclusive on
 * screen, because switching one on or off resets the other to the unselected look. updateView
 * draws the initial state from isWholePack and the current item, so setWholePack must be called
 * before it. Each tap then flips the tapped option and passes the type and the new state to
 * ISavePack, which has to be set before any tap.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.R;
import com.ixdenex.kotlin.utils.order.ItemHelper;

public class PackPopupView extends DishOperatePopFragment implements View.OnClickListener {

    @BindView(com.ixdenex.tablet.R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.ixdenex.tablet.R.id.tv_single_pack)
    TextView tvSinglePack;
    @BindView(com.ixdenex.tablet.R.id.iv_single_pack)
    ImageView ivSinglePack;
    @BindView(com.ixdenex.tablet.R.id.tv_whole_pack)
    TextView tvWholePack;
    @BindView(com.ixdenex.tablet.R.id.iv_whole_pack)
    ImageView ivWholePack;

    /**
     * Set by the caller; when true, the whole-order option starts selected whatever the item is.
     */
    boolean isWholePack = false;

    private ISavePack savePack;

    public void setWholePack(boolean wholePack) {
        isWholePack = wholePack;
    }

    public void setISavePack(ISavePack savePack) {
        this.savePack = savePack;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {
        // onClick has no branch for the root, so a tap on the root does nothing, but the root's
        // listener still takes it.
        layoutRoot.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSinglePack.setOnClickListener(this);
        tvWholePack.setOnClickListener(this);
    }

    @Override
    public void updateView() {
        if (item != null) {
            // Picks which option to draw. With isWholePack true, type 2 is shown selected;
            // otherwise type 1 is shown selected only if ItemHelper reports a pack item. For
            // example, isWholePack false with a non-pack item draws type 1 unselected and type 2
            // cleared, so neither option is selected.
            switchWaitCallType(isWholePack ? 2 : 1, ItemHelper.isPackItem(item) || isWholePack);
        }
    }

    @Override
    public int setLayoutId() {
        return com.ixdenex.tablet.R.layout.popup_dish_pack;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        } else if (view.getId() == com.ixdenex.tablet.R.id.tv_single_pack) {
            // The check icon's visibility is the only record of the selection, so the new state is
            // its opposite.
            if (ivSinglePack.getVisibility() == View.VISIBLE) {
                switchWaitCallType(1, false);
                savePack.onLoadPack(1, false);
            } else {
                switchWaitCallType(1, true);
                savePack.onLoadPack(1, true);
            }
        } else if (view.getId() == com.ixdenex.tablet.R.id.tv_whole_pack) {
            if (ivWholePack.getVisibility() == View.VISIBLE) {
                switchWaitCallType(2, false);
                savePack.onLoadPack(2, false);
            } else {
                switchWaitCallType(2, true);
                savePack.onLoadPack(2, true);
            }
        }
    }

    /**
     * Type 0 clears both options. Type 1 or 2 draws that option as selected or not according to
     * show, and always clears the other. Any other type changes nothing.
     */
    private void switchWaitCallType(int type, boolean show) {
        switch (type) {
            case 0: {
                ivSinglePack.setVisibility(View.INVISIBLE);
                ivWholePack.setVisibility(View.INVISIBLE);

                tvSinglePack.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvWholePack.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);

                tvSinglePack.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
                tvWholePack.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
            }
            break;
            case 1:
                ivSinglePack.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

                tvSinglePack.setBackgroundResource(show ? R.drawable.round_45_f0ece1_fa6a28_bg : R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvSinglePack.setTextColor(getResources().getColor(show ? R.color.color_fa6b27 : com.ixdenex.tablet.R.color.color_5f5245));

                ivWholePack.setVisibility(View.INVISIBLE);

                tvWholePack.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvWholePack.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
                break;
            case 2:
                ivWholePack.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

                tvWholePack.setBackgroundResource(show ? R.drawable.round_45_f0ece1_fa6a28_bg : R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvWholePack.setTextColor(getResources().getColor(show ? R.color.color_fa6b27 : com.ixdenex.tablet.R.color.color_5f5245));

                ivSinglePack.setVisibility(View.INVISIBLE);

                tvSinglePack.setBackgroundResource(R.drawable.round_45_f0ece1_c7bfa1_bg);
                tvSinglePack.setTextColor(getResources().getColor(com.ixdenex.tablet.R.color.color_5f5245));
                break;
        }
    }

    public interface ISavePack {

        /*
         * type 打包类型 1 单品打包 2 整单打包
         * wait true 选中
         */
        void onLoadPack(int type, boolean wait);

    }
}
