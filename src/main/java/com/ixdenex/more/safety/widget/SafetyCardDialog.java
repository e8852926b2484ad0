/*
 * Dialog for choosing the employees for the cook, pack and delivery roles of one order, then
 * handing the choices to a listener. On creation it reads the order number from its arguments and
 * looks up a stored safety card for that order. It parses the card's three JSON employee lists
 * into id-keyed maps and shows them as text. It then builds three separate cloned copies of all
 * employees, marking as selected those found in the matching map. Tapping a role row opens
 * SelectEmployeePopup over that role's list, and each toggle rewrites the role's text. Save
 * gathers the selected employees per role and passes them, with the stored card, to the
 * ILoadEmployee listener.
 */
package com.ixdenex.more.safety.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.impl.SafetyCardBizImpl;
import com.ixdenex.tablet.R;

import calsavel.bean.Employee;
import calsavel.bean.SafetyCardEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：食品安全卡
 */

public class SafetyCardDialog extends BaseDialogFragment implements View.OnClickListener {
    private View view;
    private TextView tvTitle;
    private ImageView ivClose;

    private LinearLayout layoutCook;
    private TextView etCook;
    private LinearLayout layoutPack;
    private TextView etPack;
    private LinearLayout layoutDelivery;
    private TextView etDelivery;
    private TextView tvCancel;
    private TextView tvSaveAndPrint;

    /**
     * One independent copy of every employee per role, so marking someone as cook does not mark
     * them as packer; the popup toggles isSelect on these objects in place.
     */
    private List<Employee> cookList = new ArrayList<>();
    private List<Employee> packList = new ArrayList<>();
    private List<Employee> deliveryList = new ArrayList<>();
    /**
     * Employees from the stored card's JSON keyed by id, used only to preset isSelect in
     * queryEmployeeInfo; a duplicate id keeps the last entry parsed.
     */
    private Map<Long, Employee> cookMap = new HashMap<>();
    private Map<Long, Employee> packMap = new HashMap<>();
    private Map<Long, Employee> courierMap = new HashMap<>();

    private String orderNum;
    /**
     * Stored card for this order, or null when none exists; it is passed to the listener unchanged
     * on save.
     */
    private SafetyCardEty safetyCard;
    /**
     * Must be set through setILoadEmployee before save is tapped, because onPrintSelectEmployee
     * calls it without a null check.
     */
    private ILoadEmployee loadEmployee;

    /**
     * The order number travels in the arguments bundle, where updateView reads it back under the
     * same "orderNum" key.
     */
    public static SafetyCardDialog newInstance(String orderNum) {
        SafetyCardDialog safetyCardDialog = new SafetyCardDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderNum", orderNum);
        safetyCardDialog.setArguments(bundle);
        return safetyCardDialog;
    }

    public void setILoadEmployee(ILoadEmployee loadEmployee) {
        this.loadEmployee = loadEmployee;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_safety_card, container);
        // Order matters: views must be found before listeners are attached and before updateView
        // writes text into the role fields.
        initView();
        initEvent();
        updateView();
        return view;
    }

    private void initView() {
        tvTitle = view.findViewById(com.ixdenex.yhz.dinner.R.id.tv_title);
        ivClose = view.findViewById(com.ixdenex.base.R.id.iv_close);

        layoutCook = view.findViewById(R.id.layout_cook);
        etCook = view.findViewById(R.id.et_cook);
        layoutPack = view.findViewById(R.id.layout_pack);
        etPack = view.findViewById(R.id.et_pack);
        layoutDelivery = view.findViewById(R.id.layout_delivery);
        etDelivery = view.findViewById(R.id.et_delivery);

        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSaveAndPrint = view.findViewById(R.id.tv_save);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        layoutCook.setOnClickListener(this);
        layoutPack.setOnClickListener(this);
        layoutDelivery.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSaveAndPrint.setOnClickListener(this);
    }

    private void updateView() {
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_safety_card));
        // Relies on the dialog having been built by newInstance, which is what fills the
        // arguments.
        orderNum = getArguments().getString("orderNum");
        queryLocalSafetyCardInfo();
    }

    private void queryLocalSafetyCardInfo() {
        // Stored data is read before the full employee list is built, so the maps are ready to
        // preset selections.
        safetyCard = SafetyCardBizImpl.getInstance().querySafetyCardByOrderNum(orderNum);
        if (safetyCard != null) {
            String cookJson = safetyCard.getCookJson();
            if (!TextUtils.isEmpty(cookJson)) {
                // This local list shadows the cookList field; the field stays empty here and is
                // filled later in queryEmployeeInfo.
                List<Employee> cookList = JSON.parseArray(cookJson, Employee.class);
                if (!DataUtil.isEmpty(cookList)) {
                    for (Employee employee : cookList) {
                        cookMap.put(employee.getId(), employee);
                    }
                    // Shows the stored selection at once, but onLoadRoleEmployee prints only
                    // entries whose parsed isSelect is 1.
                    onLoadRoleEmployee(1, cookList);
                }
            }

            String packJson = safetyCard.getPackJson();
            if (!TextUtils.isEmpty(packJson)) {
                List<Employee> packList = JSON.parseArray(packJson, Employee.class);
                if (!DataUtil.isEmpty(packList)) {
                    for (Employee employee : packList) {
                        packMap.put(employee.getId(), employee);
                    }
                    onLoadRoleEmployee(2, packList);
                }
            }

            String courierJson = safetyCard.getCourierJson();
            if (!TextUtils.isEmpty(courierJson)) {
                List<Employee> courierList = JSON.parseArray(courierJson, Employee.class);
                if (!DataUtil.isEmpty(courierList)) {
                    for (Employee employee : courierList) {
                        courierMap.put(employee.getId(), employee);
                    }
                    onLoadRoleEmployee(3, courierList);
                }
            }
        }
        // Runs even when no card is stored, so the three role lists are always filled; with empty
        // maps nothing is preset.
        queryEmployeeInfo();
    }

    private void queryEmployeeInfo() {
        // Each of the three loops below clones every employee, so a role's list holds objects not
        // shared with the other roles or the source.
        List<Employee> employeeList = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();
        for (Employee employee : employeeList) {
            try {
                // If cloning is refused, that employee is left out of this role's list and the
                // stack trace is printed.
                Employee newEmployee = (Employee) employee.clone();
                // A copy not found in the map keeps whatever isSelect the source had; it is not
                // reset to 0. Example: id 7 is in cookMap, so the cook copy gets 1, while the pack
                // copy keeps the source value.
                if(!DataUtil.isEmpty(cookMap)){
                    Employee cook = cookMap.get(employee.getId());
                    if(cook != null){
                        newEmployee.setIsSelect(1);
                    }
                }
                cookList.add(newEmployee);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        for (Employee employee : employeeList) {
            try {
                Employee newEmployee = (Employee) employee.clone();
                if(!DataUtil.isEmpty(packMap)){
                    Employee pack = packMap.get(employee.getId());
                    if(pack != null){
                        newEmployee.setIsSelect(1);
                    }
                }
                packList.add(newEmployee);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        for (Employee employee : employeeList) {
            try {
                Employee newEmployee = (Employee) employee.clone();
                if(!DataUtil.isEmpty(courierMap)){
                    Employee courier = courierMap.get(employee.getId());
                    if(courier != null){
                        newEmployee.setIsSelect(1);
                    }
                }
                deliveryList.add(newEmployee);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The close and cancel views have no case of their own and fall to default, which only
        // dismisses.
        switch (v.getId()) {
            case R.id.layout_cook:
                showSelectEmployee(layoutCook, 1, cookList);
                break;
            case R.id.layout_pack:
                showSelectEmployee(layoutPack, 2, packList);
                break;
            case R.id.layout_delivery:
                showSelectEmployee(layoutDelivery, 3, deliveryList);
                break;
            case R.id.tv_save:
                onPrintSelectEmployee();
                break;
            default:
                dismissDialog();
                break;
        }
    }

    /**
     * The popup edits the objects in dataList, and the callback ignores the single toggled
     * employee, redrawing the whole role text from dataList.
     */
    private void showSelectEmployee(View view, final int roleType, final List<Employee> dataList) {
        SelectEmployeePopup selectEmployeePopup = new SelectEmployeePopup(getContext(), dataList);
        selectEmployeePopup.setISelectEmployee(new SelectEmployeePopup.ISelectEmployee() {
            @Override
            public void onLoadEmployee(Employee employee) {
                onLoadRoleEmployee(roleType, dataList);
            }
        });
        selectEmployeePopup.showAsDropDown(view);
    }

    private void onLoadRoleEmployee(int type, List<Employee> employeeList) {
        // Builds one "name(temperature℃)," entry per selected employee. Example: A with 36.5 and B
        // with an empty temperature give "A(36.5℃),B(0℃),", keeping the trailing comma.
        StringBuffer buffer = new StringBuffer();
        for (Employee employee : employeeList) {
            if (employee.getIsSelect() == 1) {
                buffer.append(employee.getName());
                String temperature = employee.getTemperature();
                if(TextUtils.isEmpty(temperature)){
                    temperature = "0";
                }
                buffer.append("("+temperature+"℃)");
                buffer.append(",");
            }
        }

        // Type 1 is cook and 2 is pack; any other value, including the 3 passed for couriers,
        // writes the delivery field.
        switch (type) {
            case 1:
                etCook.setText(buffer.toString());
                break;
            case 2:
                etPack.setText(buffer.toString());
                break;
            default:
                etDelivery.setText(buffer.toString());
                break;
        }
    }

    private void onPrintSelectEmployee() {
        // Dismissing first does not lose the choices, since the role lists stay in the fields read
        // below.
        dismissDialog();

        // Only employees with isSelect exactly 1 count as chosen in each role.
        List<Employee> cookEmloyeeList = new ArrayList<>();
        for (Employee employee : cookList) {
            if(employee.getIsSelect() == 1){
                cookEmloyeeList.add(employee);
            }
        }

        List<Employee> packEmloyeeList = new ArrayList<>();
        for (Employee employee : packList) {
            if(employee.getIsSelect() == 1){
                packEmloyeeList.add(employee);
            }
        }

        List<Employee> deliveryEmloyeeList = new ArrayList<>();
        for (Employee employee : deliveryList) {
            if(employee.getIsSelect() == 1){
                deliveryEmloyeeList.add(employee);
            }
        }

        // safetyCard is null when no card was stored for the order, so the listener must handle
        // that case.
        loadEmployee.onLoadEmployee(safetyCard, cookEmloyeeList, packEmloyeeList, deliveryEmloyeeList);
    }

    /**
     * Receives the stored card and the three filtered role lists when save is tapped.
     */
    public interface ILoadEmployee {
        void onLoadEmployee(SafetyCardEty safetyCard, List<Employee> cookList, List<Employee> packList, List<Employee> courierList);
    }
}
