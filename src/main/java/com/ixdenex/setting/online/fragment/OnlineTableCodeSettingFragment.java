/*
 * Lets the user pick a dining area, then tables in that area, then one of two code styles, and
 * hands the choice to the presenter to save QR codes. initView shows the default style and asks
 * the presenter for the ID, which returns through setKoubeiId. The presenter supplies areas
 * through initListView. Picking an area clears the selection and requests its tables, which arrive
 * in setTableMsg. chooseTables opens a tick-list dialog over those tables and copies the confirmed
 * ones into selectedTables. The save click sends the ID, the style and a copy of that list to the
 * presenter.
 */
package com.ixdenex.setting.online.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.setting.online.adapter.OnlineTableInfoAdapter;
import com.ixdenex.setting.online.adapter.OnlineTableSelectAdapter;
import com.ixdenex.setting.online.presenter.OnlineTableCodeSettingPresenter;
import com.ixdenex.setting.online.view.OnlineTableCodeSettingView;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码点餐桌台码：选区域、选桌台、选码样式（带底图 / 纯二维码），生成各桌台的点餐二维码并导出。
 */
public class OnlineTableCodeSettingFragment extends MVPFragment<OnlineTableCodeSettingView, OnlineTableCodeSettingPresenter>
        implements OnlineTableCodeSettingView {

    /**
     * showCodeStyle uses the two image views from initView onward, and clearSelectedTable uses
     * tvTableChoose, so these fields must be set before then.
     */
    Button btSaveQr;
    LinearLayout part_of_one;
    LinearLayout ll_select_one;
    RelativeLayout rl_select_two;
    RelativeLayout rl_choose_table;
    ImageView im_select_one;
    ImageView im_select_two;
    Spinner spTable;
    Button btChooseTable;
    TextView tvTableChoose;
    ImageView ivArrow;

    private OnlineTableSelectAdapter areaAdapter;
    /**
     * Holds the tables of the currently chosen area and is replaced whole by setTableMsg;
     * chooseTables builds its dialog from it.
     */
    private final List<DiningArea> areaTables = new ArrayList<>();
    /**
     * Holds the tables ticked in the last confirmed dialog. It is emptied whenever the area
     * changes, so one save never mixes tables from two areas.
     */
    private final List<DiningArea> selectedTables = new ArrayList<>();
    /**
     * Starts as "" and setKoubeiId maps null to "", so the value passed to saveQRCode is never
     * null.
     */
    private String koubeiId = "";
    /** true：带底图的码样式；false：纯二维码 */
    private boolean isCodeStyle = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_online_table_code_setting;
    }

    @Override
    protected OnlineTableCodeSettingPresenter createPresenter() {
        return new OnlineTableCodeSettingPresenter();
    }

    @Override
    protected void initView() {
        showCodeStyle();
        presenter.getKouBeiId();
    }

    @Override
    public void initListView(List<DiningArea> areas) {
        // The listener below indexes the same areas list captured here, so its positions must
        // match the rows the adapter shows.
        areaAdapter = new OnlineTableSelectAdapter(getContext(), areas);
        spTable.setAdapter(areaAdapter);
        spTable.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The old selection is cleared before the new area's tables are requested. A
                // Spinner also reports its initial selection once laid out, so the first area's
                // tables are requested as soon as the adapter is set.
                clearSelectedTable();
                presenter.getTableMsg(areas.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void updateListView() {
        // The presenter may call this before initListView has created the adapter; the call is
        // then ignored.
        if (areaAdapter != null) {
            areaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTableMsg(List<DiningArea> tables) {
        // A null list from the presenter is treated as empty, so chooseTables then shows the
        // no-table toast instead of an empty dialog.
        areaTables.clear();
        if (tables != null) {
            areaTables.addAll(tables);
        }
    }

    @Override
    public void clearSelectedTable() {
        selectedTables.clear();
        tvTableChoose.setText("");
    }

    @Override
    public void setKoubeiId(String koubeiId) {
        this.koubeiId = koubeiId == null ? "" : koubeiId;
    }

    @Override
    public void gotoEmail(String content) {
        presenter.sendMsg(content);
    }

    @Override
    public void gotoUDisk() {
        // Only shows a success toast; nothing in this class writes the output.
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_print_out_success));
    }

    private void showCodeStyle() {
        im_select_one.setVisibility(isCodeStyle ? View.VISIBLE : View.INVISIBLE);
        im_select_two.setVisibility(isCodeStyle ? View.INVISIBLE : View.VISIBLE);
    }

    private void chooseTables() {
        if (areaTables.isEmpty()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_temporary_no_table_info));
            return;
        }
        // A new adapter and list view are built each time the dialog opens. The ticks are read
        // from this adapter only on Confirm, and Cancel leaves selectedTables as it was.
        final OnlineTableInfoAdapter adapter = new OnlineTableInfoAdapter(getContext(), areaTables);
        ListView listView = new ListView(getContext());
        listView.setAdapter(adapter);
        new AlertDialog.Builder(getContext())
                .setView(listView)
                .setPositiveButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_confirm), (dialog, which) -> {
                    selectedTables.clear();
                    selectedTables.addAll(adapter.getSelectedTable());
                    // Joins names with commas. For example, tables named A1 and A2 give "A1,A2",
                    // and confirming with nothing ticked gives an empty label.
                    StringBuilder names = new StringBuilder();
                    for (DiningArea table : selectedTables) {
                        if (names.length() > 0) {
                            names.append(',');
                        }
                        names.append(table.getName());
                    }
                    tvTableChoose.setText(names.toString());
                })
                .setNegativeButton(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel), null)
                .show();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_one) {
            isCodeStyle = true;
            showCodeStyle();
        } else if (id == R.id.rl_select_two) {
            isCodeStyle = false;
            showCodeStyle();
        } else if (id == R.id.rl_choose_table || id == R.id.bt_choose_table) {
            chooseTables();
        } else if (id == R.id.bt_save_qr) {
            // Saving with no table chosen shows the same no-table toast and sends nothing to the
            // presenter.
            if (selectedTables.isEmpty()) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.main_temporary_no_table_info));
                return;
            }
            // Passes a copy, so a later clear of selectedTables, for example on an area change,
            // does not alter the list the presenter received.
            presenter.saveQRCode(koubeiId, isCodeStyle, presenter.LOCAL_TYPE, new ArrayList<>(selectedTables));
        }
    }
}
