/*
 * Dialog for editing the party size and table opener of the table that belongs to an order passed
 * in the arguments under "order". onCreateView inflates the layout, wires the clicks, then calls
 * updateView, which loads every employee, looks up the table by the order's table uid and prefills
 * the person count and the opener. Tapping the opener label opens a drop-down over the employee
 * list. Confirm checks the count, writes the opener id and the count back to the table record,
 * hands order, count and employee to IConfirm and dismisses.
 */
package com.ixdenex.diningarea.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.DiningTableBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.dish.inner.widget.keyboard.KoubeiVerifyKeyBoardUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.R;

import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeDiningAreaDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * 选择人数的最大值
     */
    private static final int MAX_NUM = 127;

    private View view;
    private TextView tvTitle;
    private ImageView ivClose;
    private TextView tvDCY;
    private EditText etNumber;
    private KeyboardView kvCode;
    private Button btnCancel;
    private Button btnConfirm;

    /**
     * Opener chosen for the table; null means none. It is set from the table's stored opener in
     * updateView and from the drop-down, and verify saves its id or "" to the table.
     */
    private Employee selectEmployee;
    /**
     * 员工列表
     */
    private List<Employee> mEmployees = new ArrayList<>();

    private IConfirm iConfirm;
    private CommonDropDown dropDown;
    /**
     * Read from the arguments in updateView and may be null, in which case no table is looked up
     * or saved.
     */
    private Order mOrder;

    /**
     * The bundle is expected to hold a Serializable Order under "order"; updateView reads it from
     * there.
     */
    public static ChangeDiningAreaDialog newInstance(Bundle bundle) {
        ChangeDiningAreaDialog fragment = new ChangeDiningAreaDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * verify calls this listener without a null check, so it must be set before the user can
     * confirm.
     */
    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_change_dining_area, container);
        // Touching outside does not close the dialog; only the close icon, cancel or a successful
        // confirm do.
        getDialog().setCanceledOnTouchOutside(false);
        // initView must run first because initEvent and updateView use the fields it assigns.
        initView();
        initEvent();
        updateView();

        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);
        etNumber = view.findViewById(R.id.tv_number);
        kvCode = view.findViewById(R.id.kv_keyboard);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvDCY = view.findViewById(R.id.tv_dcy);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvDCY.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * 更新视图
     */
    private void updateView() {
        // Clearing first keeps the list from holding duplicates if updateView runs again.
        mEmployees.clear();
        List<Employee> employees = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();
        mEmployees.addAll(employees);

        mOrder = (Order) getArguments().getSerializable("order");
        DiningArea area = null;
        if (mOrder != null) {
            String tableUid = mOrder.getTableUid();
            // area stays null when there is no order or no table matches the uid, which leaves the
            // count field empty and no opener.
            area = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
        }

        Employee opener = null;
        // The opener is stored on the table as a string id and is looked up only when that id is
        // non-empty.
        if (area != null && !TextUtils.isEmpty(area.getTableOpener())) {
            opener = IManager.ManagerFactory.getService(EmployeeBiz.class).findEmployeeById(area.getTableOpener());
        }

        etNumber.setText(area != null ? String.valueOf(area.getPersons()) : "");
        // Puts the caret after the text, for example at position 1 for "4".
        etNumber.setSelection(etNumber.getText().toString().trim().length());

        String name = "";
        if (!DataUtil.isEmpty(mEmployees)) {
            mEmployees.get(0).getName();
        }
        tvDCY.setText(opener != null ? opener.getName() : name);
        // Preselects the table's current opener so confirming without a change keeps it.
        selectEmployee = opener;

        initKeyboard(etNumber);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.add_goods));
        // Passes the confirm button and a fixed permission key to JurisdictionService, which
        // decides what happens to the button.
        JurisdictionService.getInstance().checkPermission(btnConfirm, "\u684c\u53f0\u5f00\u53f0");
    }

    /**
     * Suppresses the system input for the field, requests focus 500 ms later (skipped if the field
     * is gone) and attaches the custom keyboard view to the edit text.
     */
    private void initKeyboard(EditText editText) {
        disableShowInput(etNumber);
        etNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (etNumber != null) {
                    etNumber.requestFocus();
                }
            }
        }, 500);

        KoubeiVerifyKeyBoardUtil.getInstance().initKeyBoard(kvCode, getContext(), editText).showKeyboard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dcy:
                showDCYList();
                break;

            case R.id.btn_confirm:
                verify();
                break;

            // Cancel falls through to default, so cancel, the close icon and any other click all
            // dismiss the dialog.
            case R.id.btn_cancel:

            default:
                dismissDialog();
                break;

        }
    }

    private void showDCYList() {
        // Destroys the previous drop-down before making a new one so repeated taps do not leave
        // several open.
        if (dropDown != null) {
            dropDown.destroy();
        }
        dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer integer) {
                // The index refers to mEmployees because the names list below is built from it in
                // the same order.
                Employee employee = mEmployees.get(integer);

                // An employee whose id is -1 clears the selection instead of choosing someone.
                if (employee.getId().intValue() == -1) {
                    selectEmployee = null;
                    tvDCY.setText("");
                } else {
                    selectEmployee = employee;
                    tvDCY.setText(employee.getName());
                }
            }
        });

        ArrayList<String> strs = new ArrayList<>();
        for (Employee employee : mEmployees) {
            strs.add(employee.getName());
        }
        dropDown.showBelow(tvDCY, strs);
    }

    private void verify() {
        String numStr = etNumber.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.please_input_person_num));
            return;
        }

        int num = NumberUtil.parseInt(numStr);
        // For example "127" passes and "128" shows the toast and returns without saving.
        if (num > MAX_NUM) {   //人数超过上限不具备现实意义，故做最大数字限制
            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_input_right_number));
            return;
        }
        // The table is fetched again by the order's table uid, updated and saved; with no order or
        // no matching table nothing is saved, but the callback still runs.
        if (mOrder != null) {
            String tableUid = mOrder.getTableUid();
            DiningArea area = IManager.ManagerFactory.getService(DiningTableBiz.class).findTable(tableUid);
            if (area != null) {
                // For an employee with id 12 this stores "12"; with no selection it stores "".
                area.setTableOpener(String.valueOf(selectEmployee == null ? "" : selectEmployee.getId()));
                area.setPersons(num);
                IManager.ManagerFactory.getService(DiningTableBiz.class).saveTable(area);
            }
        }

        // Keys read by the listener: "order", "peopleNum" and "employee".
        Map<String, Object> map = new HashMap<>(1);
        map.put("order", mOrder);
        map.put("peopleNum", num);
        map.put("employee", selectEmployee);

        iConfirm.onLoadNumber(map);
        dismissDialog();
    }

    /**
     * Callback receiving the confirmed values after the table record has been updated.
     */
    public interface IConfirm {
        /**
         * 确认人数后的回调
         *
         * @param result 订单、人数和开台员工
         */
        void onLoadNumber(Map<String, Object> result);
    }

}
