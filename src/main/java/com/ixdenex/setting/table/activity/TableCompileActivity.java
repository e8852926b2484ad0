/*
 * Shows the tables of one dining area in a nine-column grid and lets the user add one table, add a
 * batch, edit a table or delete one, sending each change through the presenter. initView reads the
 * table list, the area list and the chosen area index from the intent. The index is shared mutable
 * state: the area drop-down in either add dialog rewrites it, and every request builder reads it.
 * Edit and delete start from event-bus messages tagged compileTable and deleteTable, and delete
 * first asks the server whether the table has orders. The callbacks onSuccess and deleteTableArea
 * patch the local list, and additions are applied only when they went to the area on screen.
 */
package com.ixdenex.setting.table.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.utils.encrypt.MD5;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.net.ServiceFactory;
import com.ixdenex.base.net.httpapi.ViceMachineService;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.base.widget.EdittextDialog;
import com.ixdenex.setting.table.adapter.TableCompileAdapter;
import com.ixdenex.setting.table.presenter.TableManagePresenter;
import com.ixdenex.setting.table.view.TableManageContract;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 桌台管理->桌台编辑
 */
public class TableCompileActivity extends MVPActivity<TableManageContract.IView, TableManagePresenter>
        implements TableManageContract.IView {
    /**
     * Tables of the area on screen; the add and delete callbacks change this list in place and
     * then hand it to the adapter again.
     */
    private ArrayList<AreaInfo.DataBean.ChildrenBean> children;
    /**
     * All dining areas; feeds the drop-down names and, at index position, the shop id and parent
     * uid of every request.
     */
    private ArrayList<AreaInfo.DataBean> dataBean;
    /**
     * Index into dataBean of the area that requests target; starts at the intent value and is
     * overwritten by each pick in the area drop-down.
     */
    private int position;
    /**
     * Index of the area whose tables are shown; set once in initView and never changed, so
     * comparing it with position tells whether a new table belongs on this grid.
     */
    private int shownPosition;
    /**
     * Set when an add is confirmed and read later in the onSuccess callbacks; false means the new
     * tables went to another area and must not be appended here.
     */
    private boolean addInShownArea;

    /**
     * Area label of the most recent single-table dialog; the confirm listener reads this field,
     * not a local, so it sees the label of the dialog built last.
     */
    private TextView tv;
    /**
     * Table being edited or deleted, set by compileTable and deleteTableDalog; deleteTableArea
     * removes it, the edit path of onSuccess renames it, and getCompileMap takes its id and uid.
     */
    private AreaInfo.DataBean.ChildrenBean data;
    /**
     * Name and person count last submitted from the single-table dialog (with tabNum below), kept
     * so the edit path of onSuccess can copy them into data once the request succeeds.
     */
    private String tabName;
    private String tabNum;
    //对话框
    private Dialog dialog;
    /**
     * Created on first use in showPop and reused for every later dialog.
     */
    private CommonDropDown dropDown;
    private TextView dropDownTv;
    /**
     * Area names in dataBean order, rebuilt by showPop, so a drop-down index maps straight to a
     * dataBean index.
     */
    private List<String> list;

    @BindView(R.id.table_number_tv)
    TextView mTableNumber;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TableCompileAdapter mAdapter;
    @Override
    protected void initView() {
        // Lets the compileTable and deleteTable subscribers receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // The intent must carry both lists, and position must be a valid index into dataBean, or
        // the title lookup below fails.
        children = getIntent().getParcelableArrayListExtra("children");
        dataBean = getIntent().getParcelableArrayListExtra("dataBean");
        position = getIntent().getIntExtra("position", 0);
        shownPosition = position;
        // Nine tables per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 9));
        mAdapter = new TableCompileAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.replaceData(children);
        mTvTitle.setText(dataBean.get(position).getName());
        // Total count label filled with the list size; the add and delete callbacks recompute it
        // the same way.
        mTableNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_total_table_num, String.valueOf(children.size())));
        list = new ArrayList<>();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_table_compile;
    }
    @Override
    protected TableManagePresenter createPresenter() {
        return new TableManagePresenter();
    }

    /**
     * Single add opens the shared dialog in add mode, batch add opens its own dialog, and back
     * closes the screen.
     */
    @OnClick({R.id.table_add_btn, R.id.ll_activity_back, R.id.batch_add_btn})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.table_add_btn:
                // true selects add mode; compileTable passes false for editing.
                showTableDialog(true);
                break;
            //批量添加桌台
            case R.id.batch_add_btn:
                showBatchAddTableDialog();
                break;
            case com.ixdenex.yhz.dinner.R.id.ll_activity_back:
                finish();
                break;
        }
    }
    /**
     * Empty, like the other contract callbacks below except deleteTableArea and the two onSuccess
     * overloads, so presenter calls to them leave this screen unchanged.
     */
    @Override
    public void setSyncPercent(String syncPercent) {

    }

    @Override
    public void showSyncButton() {

    }

    @Override
    public void syncFinished(boolean success) {

    }

    @Override
    public void onFailure() {
    }

    @Override
    public void initTableArea(List<AreaInfo.DataBean> dataBean) {

    }

    @Override
    public void addTableArea(AreaInfo.DataBean dataBean) {

    }

    @Override
    public void deleteTableArea() {
        // Removes the table stored in data by the delete dialog; ArrayList.remove uses equals, so
        // it drops the first matching element, or nothing if none matches.
        children.remove(data);
        mAdapter.replaceData(children);
        mTableNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_total_table_num, String.valueOf(children.size())));
    }

    @Override
    public void refreshTable() {

    }

    @Override
    public void closeDialog() {

    }

    @Override
    public void onSuccess(boolean isAdd, AreaInfo.DataBean.ChildrenBean childrenBean) {
        // true appends the returned row; false means the table in data was edited, and it is
        // updated locally from tabName and tabNum rather than from childrenBean.
        if(isAdd){
            // Example: opened on area 0, the user switches the drop-down to area 2 and adds;
            // addInShownArea is false and the new table is not shown on this grid.
            if (!addInShownArea) {
                return;
            }
            children.add(childrenBean);
            mAdapter.replaceData(children);
            mTableNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_total_table_num, String.valueOf(children.size())));
        }else{
            data.setName(tabName);
            // The submitted text was already checked to lie above 0 and at most 100 before the
            // request was sent.
            data.setPersonNum(NumberUtil.parseInt(tabNum));
            mAdapter.replaceData(children);
        }
    }

    @Override
    public void onSuccess(List<AreaInfo.DataBean.ChildrenBean> children) {
        // Rows from a batch add are appended to the list the screen already has, not replacing it,
        // unless they were added to another area.
        if (!addInShownArea) {
            return;
        }
        this.children.addAll(children);
        mAdapter.replaceData(this.children);
        mTableNumber.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_total_table_num, String.valueOf(this.children.size())));
    }


    @Subscriber(tag = "compileTable")
    public void compileTable(final AreaInfo.DataBean.ChildrenBean data){
        // Stores the tapped table so the dialog can prefill from it and getCompileMap can send its
        // id and uid.
        this.data = data;
        showTableDialog(false);
    }

    /**
     * 删除桌台
     */
    @Subscriber(tag = "deleteTable")
    public void deleteTable(final AreaInfo.DataBean.ChildrenBean data) {
        //-----------------------------------查询桌台是否有挂单-------------------------------
        Map<String, Object> param = new HashMap<>();
        // Asks the server about the table's open orders before offering deletion; the table is
        // identified by its uid as pid here, while the later delete request uses its id.
        param.put("classCode", 10001);
        param.put("code", 1007);
        param.put("pid", data.getUid());
        ServiceFactory.findApiService(ViceMachineService.class)
                .operationViceDiningTable(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        DiningArea tableBean = JSON.parseObject(result, DiningArea.class);
                        // A response that parses to null is treated as having no orders, so the
                        // confirmation dialog still opens.
                        if (tableBean == null) {
                            deleteTableDalog(data);
                            return;
                        }
                        String orderNum = tableBean.getOrderNums();
                        // Any non-empty order string blocks deletion with a toast; null or empty
                        // lets the user confirm.
                        if (!"".equals(orderNum) && orderNum != null) {
                            ToastUtil.showToast(TableCompileActivity.this,
                                    StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_have_order_cannot_delete));
                        } else {
                            deleteTableDalog(data);
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        // A failed query blocks deletion; the user sees a toast and no dialog.
                        ToastUtil.showToast(TableCompileActivity.this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_request_master_failed));
                    }
                });
    }

    /**
     * Stores the table in data so deleteTableArea can remove it later; confirm sends the delete,
     * while cancel and the back row only dismiss.
     */
    public void deleteTableDalog(final AreaInfo.DataBean.ChildrenBean data){
        this.data = data;
        View viewl = LayoutInflater.from(this).inflate(R.layout.dialog_del_table, null);

        dialog = new Dialog(this, R.style.dialog_payback);
        dialog.setContentView(viewl);

        TextView record_title_tv = (TextView) viewl.findViewById(R.id.popu_reminder_msg);
        record_title_tv.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_submit_delete_table, data.getName()));
        ((TextView) viewl.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title)).setText(com.ixdenex.base.R.string.main_delete_table_tip);
        // Looked up through the dialog after setContentView, so it finds the buttons of the
        // inflated layout.
        View tableinfo_confirm_bt = dialog.findViewById(R.id.btn_confirm);

        tableinfo_confirm_bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Shop id and sign come from the area at position, which the area drop-down may
                // have changed since this screen opened.
                int shopId = dataBean.get(position).getShopId();
                // MD5 of the common code, shop id, public key and special code joined in that
                // order; the other request builders compute the sign the same way.
                String sign = MD5.md5crypt(AppConfig.commonCode + dataBean.get(position).getShopId() +
                        AppConfig.publicKey + AppConfig.specialCode);
                presenter.deleteTable(shopId, data.getId(), sign);
                // The dialog closes at once; the list itself is changed only in deleteTableArea.
                dialog.dismiss();
            }
        });


        View tableinfo_cancel_Bt = dialog.findViewById(R.id.btn_cancel);
        tableinfo_cancel_Bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * 区域下拉
     */
    private void showPop(TextView tv, View view) {
        // Rebuilds the name list on every call, then makes a click on view open the shared
        // drop-down below tv; picking index i sets position to i and shows name i in the last
        // clicked label.
        list.clear();
        for (AreaInfo.DataBean data : dataBean) {
            list.add(data.getName());
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drop-down is created once and reused. Its callback writes to the TextView
                // of the dialog whose area row was clicked last.
                dropDownTv = tv;
                if (dropDown == null) {
                    dropDown = new CommonDropDown(TableCompileActivity.this, new NotifyT<Integer>() {
                        @Override
                        public void notify(Integer index) {
                            // This write redirects every later request, and it makes
                            // addInShownArea false at the next confirm when i differs from
                            // shownPosition.
                            position = index;
                            dropDownTv.setText(list.get(position));
                        }
                    });
                }
                dropDown.showBelow(tv, list);
            }
        });
    }

    /**
     * 批量添加桌台对话框
     */
    private void showBatchAddTableDialog() {
        // Confirm validates the area, person count, name prefix and table count in that order,
        // then the optional excluded and included number lists, and sends a single batch request.
        View viewl = LayoutInflater.from(this).inflate(R.layout.dialog_batch_add_table, null);
        // Stored in the shared dialog field, which the cancel, back and confirm listeners dismiss.
        dialog = new EdittextDialog(this, R.style.dialog_payback);

        dialog.setContentView(viewl);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        RelativeLayout areaDropDown = (RelativeLayout) viewl.findViewById(R.id.rl_area);
        final TextView tvArea = (TextView) viewl.findViewById(R.id.tv_area);//区域

        final EditText etAreaNum = (EditText) viewl.findViewById(R.id.et_area_num);//人数
        final EditText etTableFrontName = (EditText) viewl.findViewById(R.id.et_table_front_name);//桌台前缀
        final EditText etTableNum = (EditText) viewl.findViewById(R.id.et_table_num);//桌台数量

        Button tableinfo_cancel_Bt = (Button) viewl.findViewById(R.id.btn_cancel);
        Button tableinfo_confirm_bt = (Button) viewl.findViewById(R.id.btn_confirm);

        final EditText etAppointNum = (EditText) viewl.findViewById(R.id.et_appoint_num);//排除桌号
        final EditText etContainsNum = (EditText) viewl.findViewById(R.id.et_contains_num);//包含桌号

        // Preselects the area at position, which may be one picked in an earlier dialog rather
        // than the one on screen.
        tvArea.setText(dataBean.get(position).getName());
        MatcherUtil.emojiVerify(etTableFrontName);
        showPop(tvArea, areaDropDown);
        /**
         * 确定
         */
        tableinfo_confirm_bt.setOnClickListener(new View.OnClickListener() {
            // These fields belong to the listener and are reset at the start of each click, so a
            // field cleared after an earlier confirm sends an empty list.
            private String containsNumNew = "";
            private String appointNumNew = "";

            @Override
            public void onClick(View arg0) {
                appointNumNew = "";
                containsNumNew = "";
                String areaName = tvArea.getText().toString().toString();
                String tableName_2 = etTableFrontName.getText().toString().toString();
                String areaNum = etAreaNum.getText().toString().toString();
                String tabBatchNum = etTableNum.getText().toString().toString();

                if (TextUtils.isEmpty(areaName)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_area_name_cannot_empty));
                    return;
                }
                if (TextUtils.isEmpty(areaNum)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_person_cannot_empty));
                    return;
                }

                if (TextUtils.isEmpty(tableName_2)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_name_cannot_start_empty));
                    return;
                }

                if (TextUtils.isEmpty(tabBatchNum)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_num_cannot_empty));
                    return;
                }
                // Both counts must lie above 0 and at most 100; for example, 100 passes, while 0
                // and 101 are rejected with the same toast.
                double x = Double.valueOf(tabBatchNum);
                double y = Double.valueOf(areaNum);
                if (y <= 0 || y > 100) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_num_between_one_to_handrand));
                    return;
                }
                if (x <= 0 || x > 100) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_num_between_one_to_handrand));
                    return;
                }

                String appointNum = etAppointNum.getText().toString();
                if (!StringUtils.isBlank(appointNum)) {
                    // Full-width commas become ASCII commas so processTableNum can split on one
                    // separator; for example, "3，5" becomes "3,5".
                    if (appointNum.contains("，")) {
                        appointNumNew = appointNum.replace("，", ",");
                    } else {
                        appointNumNew = appointNum;
                    }
                    // An invalid list stops the confirm with the dialog still open;
                    // processTableNum has already shown the toast.
                    if (!processTableNum(appointNumNew)) {
                        return;
                    }
                }
                String containsNum = etContainsNum.getText().toString();
                if (!StringUtils.isBlank(containsNum)) {
                    if (containsNum.contains("，")) {
                        containsNumNew = containsNum.replace("，", ",");
                    } else {
                        containsNumNew = containsNum;
                    }
                    if (!processTableNum(containsNumNew)) {
                        return;
                    }
                }
                // Lists left blank are sent as empty strings because the click reset both fields
                // at its start.
                HashMap<String, Object> hashMap = getBatchNewTabMap(tableName_2, areaNum, tabBatchNum, appointNumNew, containsNumNew);
                // Captured now because position can change again before the result arrives in
                // onSuccess.
                addInShownArea = position == shownPosition;
                presenter.addBatchTable(hashMap);

                // The keyboard is hidden here because this dialog sets no dismiss listener, unlike
                // the single-table one.
                InputMethodUtil.hideSoftInput(arg0);
                dialog.dismiss();
            }
        });

        /**
         * 取消
         */
        tableinfo_cancel_Bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * 处理排除与包含的桌号
     */
    private boolean processTableNum(String numbers) {
        // Splits on ASCII commas, and String.split drops trailing empty entries, so "3,5," passes,
        // while "3,,5" fails on the empty middle entry.
        String[] ss = numbers.split(",");
        Map<String, String> map = new HashMap<>();
        if (ss != null || ss.length > 0) {
            for (String s : ss) {
                // Keys collapse repeats, so fewer keys than entries means a number was typed
                // twice.
                map.put(s, s); //重复剔除
                // Accepts 1 to 99 without a leading zero, or exactly 100: "7" and "100" pass,
                // while "0", "07" and "101" fail.
                if (!s.matches("^([1-9][0-9]{0,1}|100)$")) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_gl_input_one_to_hundred));
                    return false;
                }
            }
            // Example: "3,5,3" gives three entries but two keys, so the duplicate toast appears.
            if (map.size() < ss.length) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_dont_input_repeat_table_num));
                return false;
            }
        }
        return true;
    }

    /**
     * 添加桌台的对话框
     */
    private void showTableDialog(final Boolean addordelete) {

        // One layout serves both modes: true shows the selectable area row and empty fields, and
        // false shows a fixed area label and fields prefilled from data.
        View viewl = LayoutInflater.from(this).inflate(R.layout.dialog_add_newtable, null);
        dialog = new EdittextDialog(this, R.style.dialog_payback);
        dialog.setContentView(viewl);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width comes from a dimension resource; the attributes are written back so the change
        // takes effect.
        params.width = getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x950);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        final EditText tab_name = (EditText) viewl.findViewById(R.id.dialog_okcancel_et);//桌台名称
        final EditText tab_num = (EditText) viewl.findViewById(R.id.et_area_num);//人数
        // Reassigns the shared field so the confirm listener below reads this dialog's label.
        tv = (TextView) viewl.findViewById(R.id.tv_area);//区域
        final TextView tv_area_2 = (TextView) viewl.findViewById(R.id.tv_area_2);
        View ll_table1 = viewl.findViewById(R.id.ll_table1);
        View ll_table2 = viewl.findViewById(R.id.ll_table2);
        final TextView tv_title = (TextView) viewl.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);

        final View ll_dropdown = viewl.findViewById(R.id.dialog_okcancel_refuse_spinner);
        MatcherUtil.emojiVerify(tab_name);

        if (addordelete) {
            ll_table1.setVisibility(View.VISIBLE);
            ll_table2.setVisibility(View.GONE);
            tv_title.setText(com.ixdenex.base.R.string.main_add_table_single_text);
            tv.setText(dataBean.get(position).getName());

        } else {
            ll_table1.setVisibility(View.GONE);
            ll_table2.setVisibility(View.VISIBLE);
            tv_title.setText(com.ixdenex.base.R.string.main_edit_table_single_text);
            tv_area_2.setText(dataBean.get(position).getName());
            tab_name.setText(data.getName());
            // The person count is shown as text, and the confirm listener parses it back.
            tab_num.setText(data.getPersonNum() + "");
        }

        // The drop-down is wired in both modes, and each pick changes position.
        showPop(tv, ll_dropdown);
        /**
         * 确定
         */
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String areaName = tv.getText().toString().toString();
                String areaName_2 = tv_area_2.getText().toString().toString();
                // Stored in fields rather than locals because onSuccess needs them after the
                // request completes.
                tabName = tab_name.getText().toString().toString();
                tabNum = tab_num.getText().toString().toString();

                // Only the area label of the current mode is checked: tv when adding, tv_area_2
                // when editing.
                if (TextUtils.isEmpty(areaName) && addordelete) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_area_name_cannot_empty));
                    return;
                }

                if (TextUtils.isEmpty(areaName_2) && !addordelete) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_area_name_cannot_empty));
                    return;
                }
                if (TextUtils.isEmpty(tabName)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_name_cannot_empty));
                    return;
                }

                if (TextUtils.isEmpty(tabNum)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_table_person_num_cannot_empty));
                    return;
                }
                // Example: 4 passes, while 0 or 150 show the one-to-hundred toast and keep the
                // dialog open.
                double x = Double.valueOf(tabNum);
                if (x <= 0 || x > 100) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.main_person_num_table_one_to_hundred));
                    return;
                }
                HashMap<String, Object> hashMap;
                // Add and edit share one presenter call; the flag and the type value in the map
                // tell them apart.
                if (addordelete) {
                    hashMap = getNewTabMap(tabName, tabNum);
                } else {
                    hashMap = getCompileMap(tabName, tabNum);
                }
                // Recorded for the add path of onSuccess; the edit path does not read it.
                addInShownArea = position == shownPosition;
                presenter.addNewTable(hashMap, addordelete);
                dialog.dismiss();
            }
        });

        /**
         * 取消
         */
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        // Every way of closing, including confirm, hides the soft keyboard.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodUtil.hideSoftInput2(TableCompileActivity.this);
            }
        });
        dialog.show();
    }

    /**
     * 获取新增桌台的参数
     */
    @NonNull
    private HashMap<String, Object> getNewTabMap(String name, String personNum) {
        // Type 0 marks a creation; the table fields sit under the diningArea prefix, and the
        // parent uid links the table to the area at position.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", 0);
        hashMap.put("shopperId", dataBean.get(position).getShopId());
        hashMap.put("diningArea.name", name);
        // The person count is sent as the typed text, not as a number.
        hashMap.put("diningArea.personNum", personNum);
        hashMap.put("diningArea.isValid", 1);
        hashMap.put("diningArea.repeatOpen", 0);
        hashMap.put("diningArea.parent.uid", dataBean.get(position).getUid());
        hashMap.put("sign", MD5.md5crypt(AppConfig.commonCode + dataBean.get(position).getShopId() +
                AppConfig.publicKey + AppConfig.specialCode));
        return hashMap;
    }

    /**
     * 获取批量新增桌台的参数
     *
     * @param prefixName  桌台名前缀
     * @param personNum   人数
     * @param addNumbers  桌台数
     * @param noAppoint   排除桌号
     * @param noContains  包含桌号
     */
    private HashMap<String, Object> getBatchNewTabMap(String prefixName, String personNum, String addNumbers, String noAppoint, String noContains) {
        // Batch parameters use flat keys without the diningArea prefix; counts are sent as typed
        // text, and pUid names the area at position.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("addNumbers", addNumbers);
        hashMap.put("prefixName", prefixName);
        hashMap.put("shopperId", dataBean.get(position).getShopId());
        hashMap.put("personNum", personNum);
        hashMap.put("isValid", 1);
        hashMap.put("repeatOpen", 0);
        hashMap.put("pUid", dataBean.get(position).getUid());
        hashMap.put("sign", MD5.md5crypt(AppConfig.commonCode + dataBean.get(position).getShopId() +
                AppConfig.publicKey + AppConfig.specialCode));
        // Comma-separated number lists such as "3,5", or empty strings when left blank.
        hashMap.put("noAppoint", noAppoint);
        hashMap.put("noContains", noContains);
        return hashMap;
    }


    /**
     * 获取修改桌台的参数
     */
    @NonNull
    private HashMap<String, Object> getCompileMap(String name, String personNum) {
        // Same keys as getNewTabMap, plus the edited table's id and uid, with type 1 marking an
        // update; compileTable must have set data first.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", 1);
        hashMap.put("shopperId", dataBean.get(position).getShopId());
        hashMap.put("diningArea.name", name);
        hashMap.put("diningArea.personNum", personNum);
        hashMap.put("diningArea.isValid", 1);
        hashMap.put("diningArea.repeatOpen", 0);
        hashMap.put("diningArea.parent.uid", dataBean.get(position).getUid());
        hashMap.put("diningArea.id", data.getId());
        hashMap.put("diningArea.uid", data.getUid());
        hashMap.put("sign", MD5.md5crypt(AppConfig.commonCode + dataBean.get(position).getShopId() +
                AppConfig.publicKey + AppConfig.specialCode));
        return hashMap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so tagged events no longer reach this screen
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
