/*
 * Asks whether a category's goods take part in discounts, offering a "discount" and a "not
 * discount" button plus cancel and close. `getInstance` stores the category and a position in the
 * fragment arguments, and `onCreateView` reads them back after ButterKnife binds the views. Tip
 * text must be given through `setTvTips` before the view is created. The choice is reported
 * through `IGoodsListener.callbackSetting`, and only cancel and close dismiss the dialog.
 */
package com.ixdenex.setting.goods.add.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

public class DialogGoodsDiscount extends BaseDialogFragment implements View.OnClickListener {
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_discount)
    Button btnDiscount;
    @BindView(R.id.btn_not_discount)
    Button btnNotDiscount;
    Unbinder unbinder;

    private Context context;
    private Assortment sort;
    private int selectSecondPosition;
    private IGoodsListener goodsListener;
    private SpannableStringBuilder tips;

    public DialogGoodsDiscount() {
    }

    /**
     * The arguments bundle keeps both values with the fragment; `Assortment` must be Serializable
     * for `putSerializable` to accept it.
     */
    public static DialogGoodsDiscount getInstance(Assortment sort, int selectSecondPosition) {
        DialogGoodsDiscount dialog = new DialogGoodsDiscount();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sort", sort);
        bundle.putInt("position", selectSecondPosition);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_goods_discount_setting, container);
        // Binding has to happen before any bound field is touched, including `tvTips` just below.
        unbinder = ButterKnife.bind(this, inflate);
        // These values come from the bundle built in `getInstance`, so the dialog needs to be
        // created through that method.
        sort = (Assortment) getArguments().getSerializable("sort");
        selectSecondPosition = getArguments().getInt("position");
        // Tips are applied once here, so calling `setTvTips` after the view exists does not change
        // the text shown.
        if (tvTips != null) {
            tvTips.setText(tips);
        }
        initEvent();

        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window size is set once the activity exists, using fixed dimension resources for
        // width and height.
        int width = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y950);
        int height = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x660);
        getDialog().getWindow().setLayout(width, height);
    }

    public void setGoodsListener(IGoodsListener goodsListener) {
        this.goodsListener = goodsListener;
    }

    public void setTvTips(SpannableStringBuilder tips) {
        this.tips = tips;
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnNotDiscount.setOnClickListener(this);
        btnDiscount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_not_discount:
                // `true` means "do not discount"; the dialog stays open, so the listener decides
                // whether to close it.
                goodsListener.callbackSetting(true);
                break;

            case R.id.btn_discount:
                goodsListener.callbackSetting(false);
                break;

            case R.id.btn_cancel:
            // Cancel and the close icon share one branch and only dismiss.
            case com.ixdenex.base.R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        // Dismissal is routed through the base class's `dismissDialog`.
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings after `super` clears the view fields tied to the destroyed view.
        unbinder.unbind();
    }


    public interface IGoodsListener {
        void callbackSetting(boolean isNotDiscount);
    }
}
