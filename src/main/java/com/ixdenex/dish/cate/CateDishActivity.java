/*
 * Routes calls between the goods and cart fragments created in updateView, and opens the set-meal
 * and weighing dialogs whose callbacks write back into them. Every listener method uses
 * goodsFragment or cartFragment, so none of them may run before updateView has created both. A new
 * set meal updates both sides, an edited one updates only the cart, and quitting returns
 * RESULT_OK.
 */
package com.ixdenex.dish.cate;

import android.app.Activity;
import android.content.Intent;

import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.dish.cate.fragment.CateDishCartFragment;
import com.ixdenex.dish.cate.fragment.CateDishGoodsFragment;
import com.ixdenex.dish.cate.listener.ICateClickListener;
import com.ixdenex.dish.cate.widget.CombineSetMealDialog;
import com.ixdenex.dish.cate.widget.GoodsWeightDialog;
import com.ixdenex.dish.cate.widget.OrdinarySetMealDialog;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.tablet.R;

import calsavel.bean.Item;

import java.util.List;

/**
 * 分类点餐 (快餐/食堂模式)：左边按分类选商品 (CateDishGoodsFragment)，右边购物车与结账 (CateDishCartFragment)。
 * 两边的操作都通过本页转给对方：加入购物车、数量变化、清空，以及套餐、称重商品的弹窗。
 */
public class CateDishActivity extends BaseActivity implements ICateClickListener {

    /**
     * Both are null until updateView assigns them.
     */
    private CateDishGoodsFragment goodsFragment;
    private CateDishCartFragment cartFragment;

    /**
     * Starts this screen with no extras. Nothing is read from the intent.
     */
    public static void startAct(Activity activity) {
        activity.startActivity(new Intent(activity, CateDishActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_cate_dish;
    }

    @Override
    protected void updateView() {
        // Listeners are registered before the fragments are added, so they are in place by the
        // time either fragment can call back.
        goodsFragment = CateDishGoodsFragment.newInstance();
        goodsFragment.setIClickGoodsListener(this);
        cartFragment = CateDishCartFragment.newInstance();
        cartFragment.setIClickCartListener(this);
        // A single transaction adds both fragments. commit is asynchronous, so they attach after
        // this method returns, not during it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_goods, goodsFragment)
                .add(R.id.layout_cart, cartFragment)
                .commit();
    }

    @Override
    public void onClickClear() {
        // After the cart reports a clear, the goods side is told to match it.
        goodsFragment.refreshCartClear();
    }

    @Override
    public void onClickQuit() {
        // Set before finish so that it is the result delivered when the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onLoadItem(Item item) {
        // A null item adds nothing and reports false to the goods fragment.
        if (item == null) {
            return false;
        }
        cartFragment.addItem(item);
        // 称重商品 (非临时菜、非条码称重) 加入后立即称重
        boolean isWeightEnable = item.getIsWeight() == 1 && !"tmpgoods".equals(item.getType()) && item.getIsGoodsCodeRule() != 1;
        // Example: isWeight 1, a type other than "tmpgoods" and isGoodsCodeRule 0 gives true and
        // opens the dialog. Type "tmpgoods", or isGoodsCodeRule 1, gives false, and the item stays
        // as added.
        if (isWeightEnable) {
            // The item is already in the cart, so removing it has to go through the dialog's
            // delete callback. null is passed for etChargeWeigh.
            onChangeWeighClick(item, null);
        }
        return true;
    }

    @Override
    public void onChangeItemCount(Item item, int count, double dVer0, double goodsNums) {
        // Position -1 marks an ordinary quantity change. Set meals pass their checkNum instead.
        goodsFragment.refreshGoodsAndSort(item, count, dVer0, goodsNums, -1);
    }

    @Override
    public void onClickItem(Item item) {
        goodsFragment.setItem(item);
    }

    @Override
    public void onLoadSetMeal(boolean isSetMeal, Item item, int checkNum) {
        // Non-package items are ignored, so no dialog opens.
        if (!ItemHelper.isPackage(item)) {
            return;
        }
        // 临时套餐与普通套餐同一流程，其它为组合套餐
        if (item.getIsPackageGoods() == PackageEnum.ORDINARY.getValue() || item.getIsPackageGoods() == PackageEnum.TEMPORARY.getValue()) {
            onLoadOrdinarySetMeal(isSetMeal, item, checkNum);
        } else {
            onLoadCombineSetMeal(isSetMeal, item, checkNum);
        }
    }

    /**
     * @param isOrdinarySetMeal true 修改购物车里的套餐，false 新加套餐
     */
    @Override
    public void onLoadOrdinarySetMeal(final boolean isOrdinarySetMeal, Item item, final int checkNum) {
        // A new dialog is created on each call, and the item is bound to it before show.
        OrdinarySetMealDialog dialog = OrdinarySetMealDialog.newInstance();
        dialog.bindData(item);
        dialog.setISaveOrdinarySetMeal(new OrdinarySetMealDialog.ISaveOrdinarySetMeal() {
            @Override
            public void onConfirm(Item setMeal) {
                // isOrdinarySetMeal and checkNum are final, so the callback sees the values from
                // when the dialog was opened.
                onSetMealSaved(isOrdinarySetMeal, setMeal, checkNum);
            }
        });
        dialog.show(getSupportFragmentManager(), "OrdinarySetMealDialog");
    }

    /**
     * @param isCombineSetMeal true 修改购物车里的套餐，false 新加套餐
     */
    @Override
    public void onLoadCombineSetMeal(final boolean isCombineSetMeal, Item item, final int checkNum) {
        // Same flow as the ordinary dialog, but the result comes back through
        // CombineSetMealDialog's ICallbackCart.
        CombineSetMealDialog dialog = CombineSetMealDialog.newInstance();
        dialog.bindData(item);
        dialog.setICallbackCart(new CombineSetMealDialog.ICallbackCart() {
            @Override
            public void onLoadItem(Item setMeal) {
                onSetMealSaved(isCombineSetMeal, setMeal, checkNum);
            }
        });
        dialog.show(getSupportFragmentManager(), "CombineSetMealDialog");
    }

    /**
     * isEdit true replaces the set meal in the cart and leaves the goods counts alone. false adds
     * the set meal to the cart and tells the goods side about one more.
     */
    private void onSetMealSaved(boolean isEdit, Item setMeal, int position) {
        if (isEdit) {
            cartFragment.onRefreshSetMeal(setMeal);
        } else {
            cartFragment.addItem(setMeal);
            // One new set meal is sent as count 1, dVer0 0 and goodsNums 1, at the checkNum
            // position, unlike the -1 used for ordinary items.
            goodsFragment.refreshGoodsAndSort(setMeal, 1, 0, 1, position);
        }
    }

    @Override
    public void onChangeWeighClick(Item item, String etChargeWeigh) {
        GoodsWeightDialog dialog = GoodsWeightDialog.newInstance();
        dialog.bindData(item);
        dialog.setIGoodsWeight(new GoodsWeightDialog.IGoodsWeight() {
            @Override
            public void onDeleteGoods() {
                // Deletion reuses the cart's operation entry keyed by the label "删除", so that
                // string must match what onOperationClick handles.
                cartFragment.onOperationClick("删除");
            }

            @Override
            public void onChangeNum(double weightValue) {
                // The weight chosen in the dialog is passed straight to the cart fragment.
                cartFragment.setWeightChanged(weightValue);
            }
        });
        dialog.show(getSupportFragmentManager(), "GoodsWeightDialog");
    }

    @Override
    public List<Item> getShoppingCartItem() {
        // Passes through whatever list the cart fragment returns, unchanged.
        return cartFragment.getItemList();
    }
}
