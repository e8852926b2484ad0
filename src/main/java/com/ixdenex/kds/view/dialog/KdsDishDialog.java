/*
 * Shows a modal dish-picking dialog for a device model. Close and cancel only dismiss, while OK
 * dismisses and then hands the original model to the callback. The list holds category rows, and
 * opening one inserts that category's promotions under it as unchecked good rows. `mItems` is the
 * displayed list; it is rebuilt from `mCategorys` on every open, so only one category is expanded
 * at a time.
 */
package com.ixdenex.kds.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CurrentPromotionBiz;
import com.ixdenex.kds.model.IBaseModel;
import com.ixdenex.kds.model.ItemCategory;
import com.ixdenex.kds.model.ItemGood;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.kds.view.adapter.EditDishAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CurrentPromotion;

import java.util.ArrayList;
import java.util.List;

public class KdsDishDialog implements IKdsDialog {
    private AlertDialog mAlertDialog;
    private RecyclerView mGoodRv;
    private List<IBaseModel> mItems = new ArrayList<>();
    private List<IBaseModel> mCategorys = new ArrayList<>();
    private EditDishAdapter mEditDishAdapter;


    @Override
    public AlertDialog createDialog(Context context, final IBaseModel model, final IKdsDialogAction action) {
        // Any model that is not a `KdsDevicesModel` throws before anything is shown.
        if (!(model instanceof KdsDevicesModel)) {
            throw new IllegalStateException("this dialog need model instance of RetireInfo");
        }
        mAlertDialog = new AlertDialog.Builder(context).create();
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);
        // `show()` runs first, and the background and content view are then set on the live
        // window.
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        //设置背景颜色透明
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Inflated with a null parent, so the root layout params from the XML are not applied.
        View view = LayoutInflater.from(BaseApp.getInstance()).inflate(R.layout.dialog_add_dish, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        window.setBackgroundDrawableResource(com.ixdenex.base.R.color.color_00000000);
        window.setContentView(view);
        view.findViewById(com.ixdenex.base.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dish_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        view.findViewById(R.id.dish_ok_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; a null action means OK only
                // closes it.
                mAlertDialog.dismiss();
                if (action != null) {
                    action.onConfirmListener(model);
                }
            }
        });
        mGoodRv = view.findViewById(R.id.add_dish_rv);
        mGoodRv.setHasFixedSize(true);
        mGoodRv.setLayoutManager(new LinearLayoutManager(context));
        // Touches outside do not dismiss, so the close icon, cancel, OK or the back key end the
        // dialog.
        mAlertDialog.setCanceledOnTouchOutside(false);
        //选菜

        mEditDishAdapter = new EditDishAdapter(mItems, new EditDishAdapter.EditDishAdapterClickListener() {
            @Override
            public void onCategoryOpen(String categoryId) {
                // Worked example: with categories A and B, opening B gives [A, B], then B's goods
                // go in after index 1, giving [A, B, g1, g2]; opening A later gives [A, g…, B].
                mItems.clear();
                mItems.addAll(mCategorys);
                // The category id string is parsed to a long for the promotion lookup, and each
                // promotion becomes a good row carrying the category id and the promotion's gid.
                List<CurrentPromotion> currentPromotions = IManager.ManagerFactory.getService(CurrentPromotionBiz.class).findALLCurrentPromotionByCid(NumberUtil.parseLong(categoryId));
                List<ItemGood> goods = new ArrayList<>();
                for (CurrentPromotion currentPromotion : currentPromotions) {
                    goods.add(new ItemGood(categoryId, String.valueOf(currentPromotion.getGid()), currentPromotion.getName(), false));
                }
                // The loop stops after the first matching category; if no category matches, the
                // goods are dropped and only the categories are shown.
                for (int i = 0; i < mItems.size(); i++) {
                    if (mItems.get(i) instanceof ItemCategory) {
                        ItemCategory category = (ItemCategory) mItems.get(i);
                        if (category.getCategoryId().equals(categoryId)) {
                            mItems.addAll(i + 1, goods);
                            break;
                        }
                    }
                }
                // The adapter is given the same list instance that its click listener keeps
                // changing.
                mEditDishAdapter.setData(mItems);
            }

            @Override
            public void onGoodChecked(String categoryId) {
            }
        });
        mGoodRv.setAdapter(mEditDishAdapter);
        return mAlertDialog;
    }
}
