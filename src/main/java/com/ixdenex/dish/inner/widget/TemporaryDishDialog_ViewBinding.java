/*
 * Attaches the views of a TemporaryDishDialog to its fields and routes clicks on five of them to
 * the dialog's onViewClicked, following ButterKnife's Unbinder contract. The constructor does all
 * lookups against one inflated source view and must run on the UI thread. unbind reverses it by
 * nulling every view field on the dialog and detaching the five click listeners. Ids come from the
 * tablet R class, except the title and close button, which come from two other modules' R classes.
 */
package com.ixdenex.dish.inner.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdenex.tablet.R;

/**
 * 临时菜
 */
public class TemporaryDishDialog_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the dialog's fields; set to null by the first unbind, which marks
     * the bindings as cleared.
     */
    private TemporaryDishDialog target;

    /**
     * Only these five views get click listeners, so they are held here for unbind to detach.
     */
    private View goodsAddView;
    private View cancelView;
    private View saveView;
    private View weightPrintTypeView;
    private View closeView;

    /**
     * Each findRequired lookup fails with an exception quoting its description string if the id is
     * missing from source or the view has the wrong type, so layout changes surface here and not
     * later as nulls.
     */
    @UiThread
    public TemporaryDishDialog_ViewBinding(final TemporaryDishDialog target, View source) {
        this.target = target;

        target.rbSingle = Utils.findRequiredViewAsType(source, R.id.rb_single, "field 'rbSingle'", RadioButton.class);
        target.rbSetMeal = Utils.findRequiredViewAsType(source, R.id.rb_set_meal, "field 'rbSetMeal'", RadioButton.class);
        target.rgGoodsType = Utils.findRequiredViewAsType(source, R.id.rg_goods_type, "field 'rgGoodsType'", RadioGroup.class);
        target.etDishName = Utils.findRequiredViewAsType(source, R.id.et_dish_name, "field 'etDishName'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvGoodsSelectInfo = Utils.findRequiredViewAsType(source, R.id.tv_goods_select_info, "field 'tvGoodsSelectInfo'", TextView.class);
        // Looked up as a plain View first so the same object can be cast into the field and also
        // receive the listener; the description names both the field and the method for error
        // messages.
        View temp = Utils.findRequiredView(source, R.id.btn_goods_add, "field 'btnGoodsAdd' and method 'onViewClicked'");
        target.btnGoodsAdd = Utils.castView(temp, R.id.btn_goods_add, "field 'btnGoodsAdd'", Button.class);
        goodsAddView = temp;
        // The debouncing listener ignores further clicks until the current one has been posted
        // back to the main thread, so a fast double tap does not call onViewClicked twice.
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, so onViewClicked has to tell the
                // buttons apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.llGoodsSetMeal = Utils.findRequiredViewAsType(source, R.id.ll_goods_set_meal, "field 'llGoodsSetMeal'", LinearLayout.class);
        target.etRemarkInfo = Utils.findRequiredViewAsType(source, R.id.et_remark_info, "field 'etRemarkInfo'", EditText.class);
        temp = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(temp, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        temp = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(temp, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rbSetWeight = Utils.findRequiredViewAsType(source, R.id.rb_set_weight, "field 'rbSetWeight'", RadioButton.class);
        target.llWeightSignle = Utils.findRequiredViewAsType(source, R.id.ll_weight_signle, "field 'llWeightSignle'", LinearLayout.class);
        target.etDishNameWeight = Utils.findRequiredViewAsType(source, R.id.et_dish_name_weight, "field 'etDishNameWeight'", EditText.class);
        target.etWeightPrice = Utils.findRequiredViewAsType(source, R.id.et_weight_price, "field 'etWeightPrice'", EditText.class);
        target.etNumWeight = Utils.findRequiredViewAsType(source, R.id.et_num_weight, "field 'etNumWeight'", EditText.class);
        target.etWeightUnit = Utils.findRequiredViewAsType(source, R.id.et_weight_unit, "field 'etWeightUnit'", EditText.class);
        temp = Utils.findRequiredView(source, R.id.ll_weight_print_type, "field 'llWeightPrintType' and method 'onViewClicked'");
        target.llWeightPrintType = Utils.castView(temp, R.id.ll_weight_print_type, "field 'llWeightPrintType'", LinearLayout.class);
        weightPrintTypeView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWeightPrintType = Utils.findRequiredViewAsType(source, R.id.tv_weight_print_type, "field 'tvWeightPrintType'", TextView.class);
        target.etWeightRemark = Utils.findRequiredViewAsType(source, R.id.et_weight_remak, "field 'etWeightRemark'", EditText.class);
        target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", RelativeLayout.class);
        target.etTaocUnit = Utils.findRequiredViewAsType(source, R.id.et_taoc_unit, "field 'etTaocUnit'", EditText.class);
        // These two ids resolve through other modules' R classes rather than the tablet R imported
        // above.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.ixdenex.yhz.dinner.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The close button has no field on the dialog; only its click listener is bound, and
        // closeView keeps the reference.
        temp = Utils.findRequiredView(source, com.ixdenex.base.R.id.iv_close, "method 'onViewClicked'");
        closeView = temp;
        temp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before anything else, so a second
        // unbind hits the null check and throws instead of running twice.
        TemporaryDishDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference leaves the dialog holding none of the views it was bound
        // to.
        target.rbSingle = null;
        target.rbSetMeal = null;
        target.rgGoodsType = null;
        target.etDishName = null;
        target.etPrice = null;
        target.tvGoodsSelectInfo = null;
        target.btnGoodsAdd = null;
        target.llGoodsSetMeal = null;
        target.etRemarkInfo = null;
        target.tvCancel = null;
        target.tvSave = null;
        target.rbSetWeight = null;
        target.llWeightSignle = null;
        target.etDishNameWeight = null;
        target.etWeightPrice = null;
        target.etNumWeight = null;
        target.etWeightUnit = null;
        target.llWeightPrintType = null;
        target.tvWeightPrintType = null;
        target.etWeightRemark = null;
        target.layoutRemark = null;
        target.etTaocUnit = null;
        target.tvTitle = null;

        // Listeners are removed before the references are dropped because each anonymous listener
        // captures the dialog as target.
        goodsAddView.setOnClickListener(null);
        goodsAddView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        weightPrintTypeView.setOnClickListener(null);
        weightPrintTypeView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
