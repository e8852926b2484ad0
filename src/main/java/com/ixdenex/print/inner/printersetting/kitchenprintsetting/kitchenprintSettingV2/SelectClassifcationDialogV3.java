/*
 * Dialog that lets the user pick goods for a printer name from a category tree and passes the
 * goods back to the presenter. showDialog builds the window once per instance. It loads every
 * category and its goods from storage into datas and hands them to RecyclerAdapterV2, which sets
 * the check flags from stored configs and lets the user change them. The ok button flattens the
 * tree into one goods list, checked or not, and gives it to the presenter through addGoodsList;
 * the presenter filters by the check flags at save time. Cancel, close and hideDailog only dismiss
 * the dialog.
 */
package com.ixdenex.print.inner.printersetting.kitchenprintsetting.kitchenprintSettingV2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixdenex.base.bean.Categroe;
import com.ixdenex.base.bean.Goods;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.PrintSettingBiz;
import com.ixdenex.print.inner.bean.DataTree;
import com.ixdenex.print.inner.printersetting.printDetail.RvDividerItemDecoration;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectClassifcationDialogV3 implements View.OnClickListener {

    private TextView title;
    private Button okBtn;
    /**
     * Category tree built by getDatas and shared with the adapter, so the check flags the adapter
     * changes are the ones getGoodsList later reads.
     */
    private List<DataTree<Categroe, Goods>> datas = new ArrayList<>();
    private Dialog mAlertDialog = null;
    private Context mContext = null;
    private KitChenPrintSettingContract.IPresenter kitChenPrintSettingPresenter;
    private RecyclerAdapterV2 adapter = null;
    private String printName;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * This list is replaced with a fresh one each time getGoodsList runs.
     */
    private List<Goods> allNewGoodList = new ArrayList<>();

    private SelectClassifcationDialogV3(KitChenPrintSettingContract.IPresenter kitChenPrintSettingPresenter, String printName, Context context) {
        this.mContext = context;
        this.kitChenPrintSettingPresenter = kitChenPrintSettingPresenter;
        this.printName = printName;
        this.title = new TextView(context);
        title.setVisibility(View.GONE);
        eventBus.register(context);
    }

    /**
     * Makes a new instance on every call, each with its own dialog window and freshly loaded tree.
     */
    public static SelectClassifcationDialogV3 getInstance(KitChenPrintSettingContract.IPresenter kitChenPrintSettingPresenter, String printName, Context context) {
        SelectClassifcationDialogV3 selectClassifcationDialog = new SelectClassifcationDialogV3(kitChenPrintSettingPresenter, printName, context);
        return selectClassifcationDialog;
    }

    /**
     * Returns this for chaining; it works before or after showDialog, since the same TextView is
     * added to the content once and stays there.
     */
    public SelectClassifcationDialogV3 setTitle(String content) {
        title.setText(content);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public void showDialog() {
        // Only the first call builds the window; later calls show the same dialog again with its
        // current check state.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext).create();
            mAlertDialog.getWindow().setGravity(Gravity.CENTER);//设置Dialog位置居中
            // show() comes before setContentView so the custom view replaces the layout
            // AlertDialog sets up when it is first shown.
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            //设置要显示的view
            final View view = LayoutInflater.from(mContext).inflate(R.layout.select_classification_dialog, null);
            //为了不使Dialog的界面点击没反应,or其他问题
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            window.setBackgroundDrawableResource(com.ixdenex.base.R.color.color_00000000);
            window.setContentView(view);
            ((ViewGroup) view).addView(title, 0);
            RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setHasFixedSize(true);
            recyclerView.addItemDecoration(new RvDividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
            adapter = new RecyclerAdapterV2(printName,mContext);
            // getDatas appends to datas, so running it only once per instance keeps categories
            // from repeating.
            datas = getDatas();
            adapter.setData(datas);
            recyclerView.setAdapter(adapter);
            //为Dialog的视图设置点击事件，取消对话框
            window.findViewById(R.id.btn_cancel).setOnClickListener(
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                        }
                    }
            );
            //为ok按钮设置点击事件，确认对话框
            window.findViewById(R.id.btn_ok).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<Goods> list = getGoodsList(datas);
                            // A null list, returned when there are no goods at all, keeps the
                            // dialog open and leaves the presenter's goodsList unchanged.
                            if (list != null) {
                                kitChenPrintSettingPresenter.addGoodsList(list);
                                mAlertDialog.dismiss();
                            }
                        }
                    }
            );
            window.findViewById(R.id.ic_close).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                        }
                    }
            );
            mAlertDialog.setCanceledOnTouchOutside(false);//点击外面不取消dialog
        } else {
            mAlertDialog.show();
        }
    }

    public List<Goods> getGoodsList(List<DataTree<Categroe, Goods>> datas) {
        // Returns every goods item of every group in tree order, checked or not; the items are the
        // same objects the adapter marked. Returns null when the tree or all of its groups are
        // empty.
        allNewGoodList = new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            List<Goods> goodList = null;
            for (int i = 0; i < datas.size(); i++) {
                goodList = datas.get(i).getSubItems();
                if (goodList != null && goodList.size() > 0) {
                    for (int k = 0; k < goodList.size(); k++) {
                        allNewGoodList.add(goodList.get(k));
                    }
                }
            }
            if (allNewGoodList != null && allNewGoodList.size() > 0) {
                return allNewGoodList;
            }
        }
        return null;
    }

    public List<DataTree<Categroe, Goods>> getDatas() {
        // One findAllGoods query per category; each category with its goods becomes one group.
        List<Categroe> list = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllCategroe();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                List<Goods> goodslist = IManager.ManagerFactory.getService(PrintSettingBiz.class).findAllGoods(list.get(i).getCategroeId());
                datas.add(new DataTree(list.get(i), goodslist));
            }
        }
        return datas;
    }

    public void hideDailog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled; other views are ignored.
        if (v.getId() == R.id.btn_cancel) {
            mAlertDialog.dismiss();
        }
    }
}
