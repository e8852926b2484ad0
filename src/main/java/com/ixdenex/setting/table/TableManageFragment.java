/*
 * Shows the restaurant's table areas in a list and lets the user add, rename, delete and open an
 * area, and sync the tables through the presenter. The fragment owns the area list handed to
 * TableAreaManageAdapter, and it changes that list only from presenter callbacks. After each
 * change it updates the empty layout, the count label and the adapter. Dialogs record which row a
 * pending delete or rename targets (position, compilePosition, etText), so each callback must come
 * after the dialog that set those fields. dialog1 holds the loading dialog that the callbacks
 * close. The sync flow runs confirm dialog, then progress updates, then a result dialog.
 */
package com.ixdenex.setting.table;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.setting.table.activity.TableCompileActivity;
import com.ixdenex.setting.table.adapter.TableAreaManageAdapter;
import com.ixdenex.setting.table.presenter.TableManagePresenter;
import com.ixdenex.setting.table.view.TableManageContract;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class TableManageFragment extends MVPFragment<TableManageContract.IView, TableManagePresenter> implements TableManageContract.IView
, TableAreaManageAdapter.OperationClickListener{

    @BindView(R.id.lv_table_manage)
    ListView mTableManage;

    @BindView(R.id.all_table_number_tv)
    TextView mAllTableAreaNumber;

    @BindView(R.id.tv_compile_area)
    TextView mTvCompile;

    @BindView(R.id.tv_save)
    TextView mTvSave;

    @BindView(R.id.btn_table_sync)
    TextView btnTableSync;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Given to the adapter in initView and never reassigned, only changed in place; every change
     * is followed by notifyDataSetChanged. Because it is always an ArrayList, the cast in
     * onSeeClick holds.
     */
    private List<AreaInfo.DataBean> list = new ArrayList<>();
    /**
     * dialog is reused for whichever add, rename or delete dialog was opened last. dialog1 is the
     * loading dialog closed by onSuccess, onFailure and closeDialog.
     */
    private Dialog dialog, dialog1, resultDialog, syncDialog;
    private TableAreaManageAdapter mTableAdapter;
    /**
     * position is the row of the pending delete, read by deleteTableArea. compilePosition is the
     * row of the pending rename, read by onSuccess.
     */
    private int position, compilePosition;
    /**
     * Trimmed name typed in the rename dialog; onSuccess writes it into row compilePosition.
     */
    private String etText;
    private boolean isCompile = false;// 是否是编辑状态
    /**
     * Progress label of the current sync dialog; stays null until showSyncDialog first runs, hence
     * the check in setSyncPercent.
     */
    private TextView tv_persent;
    /**
     * True from confirming a sync until syncFinished; while true the sync dialog's back button is
     * ignored.
     */
    private boolean isSyncing = false;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_table_manage;
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTableAdapter = new TableAreaManageAdapter(getContext(), list);
        mTableManage.setAdapter(mTableAdapter);
        mTableAdapter.setOnOperationClickListener(this);
        // Presenter work starts only after the adapter is attached, so any callback that notifies
        // the adapter finds it set.
        presenter.getKoubeiAuthInfo();
    }

    @Override
    protected TableManagePresenter createPresenter() {
        return new TableManagePresenter();
    }

    @Override
    public void onSuccess(List<AreaInfo.DataBean.ChildrenBean> childrenList) {

    }

    @Override
    public void initTableArea(List<AreaInfo.DataBean> data) {
        // Replaces the contents in place rather than assigning a new list. With 3 areas the count
        // label is filled with "3".
        list.clear();
        list.addAll(data);
        isShowEmptyLayout();
        mAllTableAreaNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_area_num, String.valueOf(list.size())));
        mTableAdapter.notifyDataSetChanged();
    }

    /****
     * 是否显示空布局
     */
    private void isShowEmptyLayout(){
        // Called after every change to list, so the empty layout tracks its size.
        if(DataUtil.isEmpty(list)){
            llEmpty.setVisibility(View.VISIBLE);
        }else{
            llEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 添加区域
     *
     * @param data
     */
    @Override
    public void addTableArea(AreaInfo.DataBean data) {
        // Runs when the presenter reports the new area; the row only appears at this point, not
        // when the add dialog is confirmed.
        list.add(data);
        isShowEmptyLayout();
        mAllTableAreaNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_area_num, String.valueOf(list.size())));
        mTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteTableArea() {
        // Looks up the row by the index saved in onDeleteClick and removes that object.
        list.remove(list.get(position));
        isShowEmptyLayout();
        mAllTableAreaNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_area_num, String.valueOf(list.size())));
        mTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(boolean isSuccess, AreaInfo.DataBean.ChildrenBean data) {
        LoadingDialogUtil.closeLoadingDialog(dialog1);
        // Renames the row locally from etText and compilePosition; isSuccess and data are not
        // read.
        list.get(compilePosition).setName(etText);
        mTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure() {
        // A failure only closes the loading dialog; list is left unchanged.
        LoadingDialogUtil.closeLoadingDialog(dialog1);
    }

    @Override
    public void closeDialog() {
        LoadingDialogUtil.closeLoadingDialog(dialog1);
    }

    /**
     * A single handler for three views; TableManageFragment_ViewBinding forwards their clicks
     * here.
     */
    @OnClick({R.id.ll_compile, R.id.tv_add_area,R.id.btn_table_sync})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_compile://编辑--取消
                // Swaps the Save and Edit labels first, then flips isCompile, so the flag ends up
                // naming the mode now shown.
                if (!isCompile) {
                    mTvSave.setVisibility(View.VISIBLE);
                    mTvCompile.setVisibility(View.GONE);
                } else {
                    mTvSave.setVisibility(View.GONE);
                    mTvCompile.setVisibility(View.VISIBLE);
                }
                isCompile = !isCompile;
                mTableAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_add_area://添加区域
                View view1 = LayoutInflater.from(getContext()).inflate(R.layout.dialog_table_add_area, null);
                dialog = new Dialog(getContext(), R.style.dialog_payback);
                dialog.setContentView(view1);
                // Outside touches don't close it; only confirm, cancel or back do.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setGravity(Gravity.CENTER);

                TextView titleView = view1.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
                EditText et = view1.findViewById(R.id.dialog_okcancel_et);

                titleView.setText(com.ixdenex.base.R.string.main_add_area_single_text);
                et.setText("");
                MatcherUtil.emojiVerify(et);

                dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String nameStr = et.getText().toString().trim();
                        // Checks run in order: empty name gives one toast, duplicate name another,
                        // otherwise the add request goes out and the dialog closes.
                        if (!TextUtils.isEmpty(nameStr)) {
                            if (judgeAreaName(nameStr)) {
                                // Kept in dialog1 so onFailure or closeDialog can close it when
                                // the presenter answers.
                                dialog1 = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
                                presenter.addNewArea(nameStr);
                                InputMethodUtil.hideSoftInput(v);
                                dialog.dismiss();
                            } else {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString
                                        (com.ixdenex.base.R.string.main_area_exist_single_text));
                            }
                        } else {
                            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_area_name_cannot_empty));
                        }
                    }
                });

                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputMethodUtil.hideSoftInput(view);
                        dialog.dismiss();
                    }
                });
                //返回
                dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InputMethodUtil.hideSoftInput(view);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.btn_table_sync:
                // Only opens the confirm dialog; the sync itself starts from that dialog's confirm
                // button.
                showSyncDialog();
                break;
        }
    }

    /**
     * 刷新区域
     */
    @Override
    public void refreshTable() {
        // The reload is done by the presenter; this view just waits for its callbacks.
        presenter.refresh();
    }

    /**
     * 删除
     */
    @Override
    public void onDeleteClick(int deletePosition) {
        // Saved for deleteTableArea. The area id is read now and captured by the confirm listener.
        position = deletePosition;
        AreaInfo.DataBean areaInfo = list.get(deletePosition);
        int areaUid = areaInfo.getId();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_del_table, null);
        dialog = new Dialog(getContext(), R.style.dialog_payback);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView textView = view.findViewById(R.id.popu_reminder_msg);
        TextView titleView = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        textView.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_submit_delete_area,areaInfo.getName()));
        titleView.setText(com.ixdenex.base.R.string.main_delete_area_tip);

        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes out only on confirm; the row is removed later, in
                // deleteTableArea.
                dialog1 = LoadingDialogUtil.createLoadingDialogAndShow(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
                presenter.deleteArea(areaUid);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 查看
     */
    @Override
    public void onSeeClick(int seePosition) {
        // Sends TableCompileActivity the chosen area's children, the whole area list and the
        // chosen index. The children cast needs getChildren to return an ArrayList of Parcelable
        // items.
        List<AreaInfo.DataBean.ChildrenBean> childrenBean = list.get(seePosition).getChildren();
        Intent intent = new Intent(getContext(), TableCompileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("children", (ArrayList<? extends Parcelable>) childrenBean);
        bundle.putParcelableArrayList("dataBean", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("position", seePosition);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /***
     * 修改区域名称
     *
     * @param modifyPosition
     *            修改的位置
     */
    @Override
    public void onModifyClick(int modifyPosition) {
        AreaInfo.DataBean areaInfo = list.get(modifyPosition);
        // Read back by onSuccess once the presenter confirms the rename.
        compilePosition = modifyPosition;

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_table_add_area, null);
        dialog = new Dialog(getContext(), R.style.dialog_payback);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        EditText et = view.findViewById(R.id.dialog_okcancel_et);
        TextView titleView = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        et.setText(areaInfo.getName());
        // Puts the cursor after the existing name.
        et.setSelection(et.length());
        titleView.setText(com.ixdenex.base.R.string.main_edit_area_name);

        MatcherUtil.emojiVerify(et);
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etText = et.getText().toString().trim();

                if (!TextUtils.isEmpty(etText)) {
                    // The edited row is in list too, so resubmitting its current name is reported
                    // as already existing.
                    if (judgeAreaName(etText)) {
                        // Unlike add and delete, no loading dialog is opened here.
                        presenter.updateArea(etText,areaInfo.getUid());
                        InputMethodUtil.hideSoftInput(v);
                        dialog.dismiss();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_area_exist_single_text));
                    }
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString
                            (com.ixdenex.base.R.string.main_area_name_cannot_empty));
                }
            }
        });

        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.hideSoftInput(view);
                dialog.dismiss();
            }
        });
//返回
        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodUtil.hideSoftInput(view);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 判断区域名称是否存在
     *
     * @param areaName 区域名称
     * @return true不存在
     */
    private boolean judgeAreaName(String areaName) {
        // Linear scan with exact, case-sensitive equals; returns false on the first match, so true
        // means the name is free. With areas "Hall" and "Patio", "Hall" gives false and "hall"
        // gives true.
        for (AreaInfo.DataBean areaName1 : list) {
            if (areaName1.getName().equals(areaName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the loading-dialog reference and ends the EventBus registration made in initView.
        dialog1 = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Permission check runs on attach, before the views are built.
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void showSyncButton() {
        // The sync button becomes visible only when the presenter calls this.
        btnTableSync.setVisibility(View.VISIBLE);
    }

    @Override
    public void syncFinished(boolean success) {
        // Clears the flag so back works again, closes the progress dialog if it is still up, then
        // shows the result.
        isSyncing = false;
        if (syncDialog != null && syncDialog.isShowing()) {
            syncDialog.dismiss();
        }
        showSyncResultDialog(success);
    }

    @Override
    public void setSyncPercent(String percent) {
        // Guards against progress arriving before any sync dialog has been built.
        if (tv_persent != null) {
            tv_persent.setText(percent);
        }
    }

    /***
     * 提示确认弹窗
     */
    private void showSyncDialog() {
        // Keeps at most one sync dialog open. isSyncing is reset because the new dialog starts at
        // its confirm stage.
        if (syncDialog != null && syncDialog.isShowing()) {
            syncDialog.dismiss();
        }

        this.isSyncing = false;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_table_sync_koubei, null);
        LinearLayout ll_alert = view.findViewById(R.id.ll_alert);
        LinearLayout ll_loading = view.findViewById(R.id.ll_loading);
        tv_persent = view.findViewById(R.id.tv_persent);
        syncDialog = new Dialog(getContext(), R.style.dialog_payback);
        syncDialog.setContentView(view);
        syncDialog.setCanceledOnTouchOutside(false);
        syncDialog.getWindow().setGravity(Gravity.CENTER);

        syncDialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSyncing = true;
                // Switches the same dialog to its progress view. INVISIBLE keeps the alert's space
                // in the layout.
                ll_alert.setVisibility(View.INVISIBLE);
                ll_loading.setVisibility(View.VISIBLE);
                presenter.syncTable2Koubei();
            }
        });
        syncDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without checking isSyncing; back does check it.
                syncDialog.dismiss();
            }
        });
//返回
        syncDialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isSyncing){
                    syncDialog.dismiss();
                }
            }
        });
        syncDialog.show();
    }

    /***
     * 同步成功或者失败弹窗
     *
     * @param isSuccess
     */
    private void showSyncResultDialog(boolean isSuccess) {
        // Keeps at most one result dialog on screen.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_printer_result, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.result_icon);
        TextView contentView = (TextView) view.findViewById(R.id.result_content);
        View layout = view.findViewById(R.id.layout);
        resultDialog = new Dialog(getContext(), R.style.dialog_payback);
        resultDialog.setContentView(view);
        resultDialog.setCanceledOnTouchOutside(false);

        Window window = resultDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog gets a fixed size from dimension resources instead of wrapping its content.
        params.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x550);
        params.height = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x180);
        window.setAttributes(params);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultDialog.dismiss();
            }
        });
        // Closes itself after 1000 ms. The checks cover the user having tapped it away already or
        // the activity finishing in the meantime.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing() && resultDialog != null && resultDialog.isShowing()) {
                    resultDialog.dismiss();
                }
            }
        }, 1000);
        // Picks the icon and message from the sync outcome.
        if (isSuccess) {
            iconView.setImageResource(R.mipmap.ic_success);
            contentView.setText(com.ixdenex.base.R.string.main_sync_table_info_success);
        } else {
            iconView.setImageResource(R.mipmap.ic_error);
            contentView.setText(com.ixdenex.base.R.string.main_sync_table_info_failed);
        }
        resultDialog.show();
    }

}
