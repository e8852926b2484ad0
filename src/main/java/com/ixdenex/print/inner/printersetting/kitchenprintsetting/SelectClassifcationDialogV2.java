/*
 * Shows a centered, fixed-size dialog that lists category and goods tree data in a RecyclerView.
 * The RecyclerAdapter is set up from the split, single and print_sigle_type values passed to
 * getInstance. Confirming calls setGoodList on the kitchen print item view and closes the dialog,
 * while cancel and the close icon only dismiss it. The dialog is built on the first showDialog
 * call and reshown on later calls, so the adapter and its state survive between openings.
 * SelectClassifcationAdapter is a separate row adapter that keeps a SelectClassifcationInfo check
 * flag in step with its checkbox.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.common.adapter.BaseViewHolder;
import com.ixdenex.base.framework.mvp.BaseRecyclerMoreAdapter;
import com.ixdenex.print.inner.bean.DataTree;
import com.ixdenex.print.inner.printersetting.printDetail.RecyclerAdapter;
import com.ixdenex.print.inner.printersetting.printDetail.RvDividerItemDecoration;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择dialog
 */
public class SelectClassifcationDialogV2 implements View.OnClickListener {

    /**
     * Stays null until the first showDialog call; a non-null value means the window, adapter and
     * buttons are already built.
     */
    private Dialog mAlertDialog = null;

    private Context mContext = null;

    private List<SelectClassifcationInfo> list = new ArrayList<>();

    private RecyclerAdapter adapter = null;

    /**
     * Never null, because the constructor swaps in an empty list when none is given.
     */
    private List<DataTree<Categroe, Goods>> datas;

    //是否分单打印
    private boolean isSplit;
    //是否分品打印
    private boolean isSingle;

    /**
     * Passed unchanged to RecyclerAdapter and may be null, since it is boxed.
     */
    private Integer print_sigle_type;

    /**
     * Private, so getInstance is the only way to create one.
     */
    private SelectClassifcationDialogV2(boolean isSplit, boolean isSingle, Context context, List<DataTree<Categroe
            , Goods>> list, Integer print_sigle_type) {
        mContext = context;
        this.datas = list == null ? new ArrayList<>() : list;
        this.isSplit = isSplit;
        this.isSingle = isSingle;
        this.print_sigle_type = print_sigle_type;
    }

    /**
     * Returns a fresh instance on every call; nothing is cached between calls.
     */
    public static SelectClassifcationDialogV2 getInstance(boolean isSplit, boolean isSingle, Context context, List<DataTree<Categroe
            , Goods>> list, Integer print_sigle_type) {
        return new SelectClassifcationDialogV2(isSplit, isSingle, context, list, print_sigle_type);
    }

    /**
     * Because building happens only once, the OK button keeps the item view passed on the first
     * call; later calls just show the same dialog again.
     */
    public void showDialog(final KitchenPrintItemViewV2 kitchenPrintItemView) {
        if (mAlertDialog == null) {

            mAlertDialog = new AlertDialog.Builder(mContext).create();
            mAlertDialog.getWindow().setGravity(Gravity.CENTER);
            // show comes before the content and size are set, because an AlertDialog installs its
            // own layout on first show, and a content view set earlier would be replaced.
            mAlertDialog.show();
            Window win = mAlertDialog.getWindow();
            // A transparent window background, so only the inflated layout draws on screen.
            win.setBackgroundDrawable(new ColorDrawable(0));

            View view = LayoutInflater.from(mContext).inflate(R.layout.select_classification_dialog_v2, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            win.setBackgroundDrawableResource(com.ixdenex.base.R.color.color_00000000);
            win.setContentView(view);

            // Size comes from dimension resources read through the application object, not
            // mContext.
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.height = BaseAppication.baseApp.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y1100);
            lp.width = BaseAppication.baseApp.getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x1318);
            win.setAttributes(lp);

            RecyclerView recyclerView = (RecyclerView) win.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutmanage = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutmanage);
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new RvDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            // Data is given to the adapter before it is attached, so the first layout pass already
            // has rows.
            adapter = new RecyclerAdapter(isSplit, isSingle, print_sigle_type);
            adapter.setData(datas);
            recyclerView.setAdapter(adapter);

            win.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlertDialog.dismiss();
                }
            });
            win.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is handed to the item view first, and the dialog is dismissed
                    // only after that.
                    addNewDataAll(kitchenPrintItemView);
                    mAlertDialog.dismiss();
                }
            });
            win.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAlertDialog.dismiss();
                }
            });
            // Touching outside does not close the dialog; the cancel, OK and close controls do.
            mAlertDialog.setCanceledOnTouchOutside(false);
        } else {
            // Reshows the existing dialog with the adapter and its row state unchanged.
            mAlertDialog.show();
        }
    }

    public void addNewDataAll(KitchenPrintItemViewV2 kitchenPrintItemView) {
        kitchenPrintItemView.setGoodList();
    }

    /**
     * Does nothing if the dialog was never built or is already hidden.
     */
    public void hideDailog() {
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Reacts only to the btn_cancel id; clicks from any other view are ignored.
        if (v.getId() == R.id.btn_cancel) {
            mAlertDialog.dismiss();
        }
    }

    public List<SelectClassifcationInfo> getList() {
        return list;
    }

    public void setList(List<SelectClassifcationInfo> list) {
        // Stores the given reference as is, so later changes to the caller's list show through
        // getList.
        this.list = list;
    }

    /**
     * Shows one SelectClassifcationInfo per row, and each row's checkbox writes back into that
     * info object.
     */
    final class SelectClassifcationAdapter extends BaseRecyclerMoreAdapter<SelectClassifcationInfo, SelectClassifcationAdapter.ViewClassifcationHolder> {

        SelectClassifcationAdapter(Context context) {
            super(context);
        }

        @Override
        protected ViewClassifcationHolder getViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.select_classification_item, null);
            return new ViewClassifcationHolder(view);
        }


        @Override
        protected void bindData(final ViewClassifcationHolder holder, final SelectClassifcationInfo info, int position) {
            // The checked state is set explicitly in both branches, because a recycled holder
            // still shows the previous row's state.
            holder.tv_classifcation.setText(info.getClassFcation());
            if (info.ischeck()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A new listener replaces the old one on every bind, so a recycled checkbox updates
            // only the info of its current row.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click fires after the checkbox toggles, so isChecked already holds the
                    // new state that gets saved.
                    if (holder.checkBox.isChecked()) {
                        info.setIscheck(true);
                    } else {
                        info.setIscheck(false);
                    }
                }
            });
        }

        /**
         * The two fields are filled by the matching view binding from the ids on their
         * annotations.
         */
        class ViewClassifcationHolder extends BaseViewHolder {
            @BindView(R.id.tv_classifcation)
            TextView tv_classifcation;
            @BindView(R.id.checkbox_classifcation)
            CheckBox checkBox;

            ViewClassifcationHolder(View view) {
                super(view);
            }
        }
    }


}
