/*
 * Dialog that asks for the number of diners for a table, with an optional opener choice, service
 * charge details and a reservation notice. Whether the opener row is shown depends on a business
 * setting read by isNeedShowOpener in both initView and updateView. updateView reads "Id",
 * "tableUid", "found" and "koubeiOrderNum" from the arguments, fetches the table's service charge
 * and fills the labels. Confirm checks the count and passes count, employee and Id to IConfirm,
 * then dismisses; unlike the area dialog, this dialog writes nothing to storage.
 */
package com.ixdenex.diningarea.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.storage.bizdao.TableServiceChargeBiz;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.dish.inner.widget.keyboard.KoubeiVerifyKeyBoardUtil;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.koubei.widget.BookDetailKoubeiDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.BusinessSetting;
import calsavel.bean.Employee;
import calsavel.bean.TableServiceChargeEty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeDiningNumberDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * 选择人数的最大值
     */
    private static final int MAX_NUM = 127;

    private View view;
    private TextView tvTitle;
    private ImageView ivClose;
    private EditText etNumber;
    private KeyboardView kvCode;
    private Button btnConfirm;
    /**
     * Passed back unchanged to the listener under "Id".
     */
    private String id;
    private IConfirm iConfirm;
    //服务费相关
    private TextView tvCharge;
    /**
     * Compared with "8" in updateView; together with reserveNum it decides whether the reservation
     * row shows.
     */
    private String found;
    //预约单相关
    private LinearLayout layoutReserved;
    private TextView tvReserved;
    /**
     * Defaults to 0 when the argument is missing; the reservation row only shows when it is above
     * 0.
     */
    private int reserveNum;
    private TextView tvCheckDetails;
    /**
     * Null when the table has no service charge; the charge label is then hidden.
     */
    @Nullable
    private TableServiceChargeEty tableServiceCharge;
    /**
     * Used to look up the service charge and to open the reservation details dialog.
     */
    private String tableId;
    //选择对应的营业员
    private LinearLayout llDcy;
    /**
     * Defaults to the first employee when the opener row is shown and stays null otherwise; an
     * entry with id -1 resets it to null.
     */
    private Employee selectEmployee;
    private TextView tvDCY;
    private CommonDropDown dropDown;
    /**
     * 员工列表
     */
    private List<Employee> mEmployees = new ArrayList<>();

    public static ChangeDiningNumberDialog newInstance(Bundle bundle) {
        ChangeDiningNumberDialog fragment = new ChangeDiningNumberDialog();
        fragment.setArguments(bundle);

        return fragment;
    }

    public void setIConfirm(IConfirm iConfirm) {
        this.iConfirm = iConfirm;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_change_dining_number, container);

        getDialog().setCanceledOnTouchOutside(false);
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
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvCharge = view.findViewById(R.id.tv_service_charge);
        layoutReserved = view.findViewById(R.id.layout_reserved);
        tvReserved = view.findViewById(R.id.tv_reserved_order);
        tvCheckDetails = view.findViewById(R.id.tv_check_details);
        tvDCY = view.findViewById(R.id.tv_dcy);
        llDcy = view.findViewById(R.id.ll_dcy);
        // GONE removes the row from the layout when choosing an opener is turned off.
        llDcy.setVisibility(isNeedShowOpener() ? View.VISIBLE : View.GONE);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvCheckDetails.setOnClickListener(this);
        tvDCY.setOnClickListener(this);
    }

    /**
     * 更新视图
     */
    private void updateView() {
        // Employees are only loaded when the setting is on; otherwise the list stays empty,
        // showDCYList returns early and no employee is sent.
        if (isNeedShowOpener()) {
            mEmployees.clear();
            List<Employee> employees = IManager.ManagerFactory.getService(EmployeeBiz.class).findAllEmployee();
            mEmployees.addAll(employees);
            if (!DataUtil.isEmpty(mEmployees)) {
                // The first employee is preselected so a confirm without opening the drop-down
                // still has an opener.
                tvDCY.setText(mEmployees.get(0).getName());
                selectEmployee = mEmployees.get(0);
            } else {
                tvDCY.setText("");
            }
        }

        id = getArguments().getString("Id");
        tableId = getArguments().getString("tableUid");
        found = getArguments().getString("found");
        reserveNum = getArguments().getInt("koubeiOrderNum", 0);
        // Uses the "tableUid" argument read just above, so the arguments must be read before this
        // lookup.
        tableServiceCharge = IManager.ManagerFactory.getService(TableServiceChargeBiz.class).queryTableServiceChargeByTableId(tableId);
        initKeyboard(etNumber);
        tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_meals_num));
        if (tableServiceCharge != null) {
            tvCharge.setVisibility(View.VISIBLE);
            // Type 3 uses the hourly string, type 2 the rate string and any other type the
            // fixed-value string.
            if (tableServiceCharge.getType() == 3) {
                //按时计算
                tvCharge.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_service_charge_hour, tableServiceCharge.getValue()));
            } else if (tableServiceCharge.getType() == 2) {
                //按比率计算
                String value = tableServiceCharge.getValue() + "%";
                tvCharge.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_service_charge_rate, value));
            } else {
                //固定值计算
                String value = tableServiceCharge.getValue();
                tvCharge.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_service_charge, value));
            }
        } else {
            // INVISIBLE keeps the label's space in the layout, unlike GONE.
            tvCharge.setVisibility(View.INVISIBLE);
        }
        // TextUtils.equals accepts null, so a missing "found" simply hides the row; found "8" with
        // 2 reservations shows it, with 0 hides it.
        if (TextUtils.equals(found, "8") && reserveNum > 0) {
            layoutReserved.setVisibility(View.VISIBLE);
            String str = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_subscribe_order, String.valueOf(reserveNum));
            // Html.fromHtml lets markup inside the string resource render in the label.
            Spanned spanned = Html.fromHtml(str);
            tvReserved.setText(spanned);
        } else {
            layoutReserved.setVisibility(View.GONE);
        }
        // Passes the confirm button and a fixed permission key to JurisdictionService, which
        // decides what happens to the button.
        JurisdictionService.getInstance().checkPermission(btnConfirm, "\u684c\u53f0\u5f00\u53f0");
    }

    /**
     * Suppresses the system input for the field, requests focus 500 ms later (skipped if the field
     * is gone) and attaches the custom keyboard view.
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
            case R.id.tv_check_details:
                showBookDetailsKoubeiDialog();
                break;

            case R.id.tv_dcy:
                showDCYList();
                break;

            case R.id.btn_confirm:
                verify();
                break;

            // The close icon has no case of its own and reaches this branch, which dismisses.
            default:
                dismissDialog();
                break;
        }
    }

    private void showDCYList() {
        if (dropDown != null) {
            dropDown.destroy();
        }
        // With no employees no drop-down is built; any earlier one has already been destroyed
        // above.
        if (mEmployees.size() == 0) {
            return;
        }
        dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
            @Override
            public void notify(Integer integer) {
                // The index refers to mEmployees because the names list below is built from it in
                // the same order.
                Employee employee = mEmployees.get(integer);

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
        // For example "127" passes and "128" shows the toast and returns.
        if (num > MAX_NUM) {   //人数超过上限不具备现实意义，故做最大数字限制
            ToastUtil.show(getContext(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.diningarea_input_right_number));
            return;
        }

        // Keys read by the listener: "result" for the count, "employee" and "Id".
        Map<String, Object> result = new HashMap<>(3);
        result.put("result", num);
        result.put("employee", selectEmployee);
        result.put("Id", id);
        // Without a listener the count is dropped, but the dialog is still dismissed.
        if (iConfirm != null) {
            iConfirm.onLoadNumber(result);
        }
        dismissDialog();
    }

    /**
     * Opens the reservation details for the current table.
     */
    private void showBookDetailsKoubeiDialog() {
        BookDetailKoubeiDialog bookDetailKoubeiDialog = new BookDetailKoubeiDialog(getContext(), tableId);
        bookDetailKoubeiDialog.show();
    }

    /**
     * 是否需要显示开台人选择
     *
     * @return 已开启选择开台人设置时为true
     */
    public boolean isNeedShowOpener() {
        // Returns false when the setting does not exist, so the opener row stays hidden.
        BusinessSetting businessSetting = IManager.ManagerFactory.getService(BusinessSettingBiz.class).queryBusinessSettingByNameType(BusinessSettingHelp.BusinessSettingEnum.IS_ENABLE_CHOOSE_TABLE_OPENER.getValue());

        return businessSetting != null && businessSetting.getIsOpen();
    }

    /**
     * Callback receiving the confirmed count; this dialog saves nothing itself.
     */
    public interface IConfirm {
        /**
         * 确认人数后的回调
         *
         * @param result 人数、开台员工和Id
         */
        void onLoadNumber(Map<String, Object> result);
    }

}
