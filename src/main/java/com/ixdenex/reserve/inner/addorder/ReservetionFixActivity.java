/*
 * Edits an existing reservation by reusing the add-reservation screen. onCreate reads the
 * serialized order under "obj" and an int "type" from the launching intent, and passes the type to
 * the presenter. When an order is present, it fills the inherited form from it and hands it to the
 * presenter as initial data. Saving runs the same order object through handlerData and then sends
 * it to the presenter's fixReserveOrder, so the loaded object is updated rather than a new one
 * built.
 */
package com.ixdenex.reserve.inner.addorder;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;

import calsavel.bean.OrderReserveTable;

public class ReservetionFixActivity extends ReservetionAddActivity {

    private OrderReserveTable preReserve;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_title.setText(R.string.string_edit_order);
        Intent intent = getIntent();
        // A missing "obj" extra leaves preReserve null, and the form keeps whatever the base
        // screen set up.
        preReserve = ( OrderReserveTable ) intent.getSerializableExtra("obj");
        // Defaults to 0 when the launching intent carries no "type".
        int type  = intent.getIntExtra("type",0);
        presenter.setType(type);
        if (preReserve != null)
        {
            initReserveDdata(preReserve);
            presenter.setInitData(preReserve);
        }
    }

    @Override
    protected void initReserveDdata(OrderReserveTable table) {
        et_contact_person.setText(table.getContact());
        et_phone.setText(table.getContactPhone());
        et_table_num.setText(table.getReserveTablenumber()+"");
        // Table distribution can only be opened when the stored order already has a non-zero table
        // number.
        btn_distribute_table.setEnabled(table.getReserveTablenumber() == 0? false:true);
        et_person_num.setText(table.getReservePeoplenumber()+"");
        et_notes.setText(table.getNotes());
        String date = DateUtils.formatDate(table.getReserveTime(), "yyyy-MM-dd HH:mm");
        tv_eat_time.setText(date);
        ((RadioButton)rg_sex.getChildAt(table.getCallType() == 2 ? 1:0)).setChecked(true);
        ((RadioButton) rg_tab_type.getChildAt(table.getTableType() == 2? 1:0)).setChecked(true);
        // Source type 1 collapses the source choices to one button relabelled as online booking.
        // The child-count guard makes a second call do nothing, because after the removal only one
        // child is left.
        if(table.getReserveSourceType() == 1) {
            if(rg_from.getChildCount() > 1) {
                RadioButton button = (RadioButton) rg_from.getChildAt(0);
                RadioButton virtualBtn = (RadioButton) rg_from.getChildAt(1);
                rg_from.removeView(virtualBtn);
                button.setChecked(true);
                button.setText(R.string.string_book_online);
            }
        } else {
            // Source type 2 selects the second option, and any other value selects the first.
            if(table.getReserveSourceType() == 2) {
                ((RadioButton)rg_from.getChildAt(1)).setChecked(true);
            } else {
                ((RadioButton)rg_from.getChildAt(0)).setChecked(true);
            }
        }
        // The reserve time is formatted and parsed back, so the presenter gets it truncated to the
        // minute (seconds are dropped) when it looks up the tables already booked then.
        presenter.findRelativeTablesByDate(DateUtils.strToDate(date, "yyyy-MM-dd HH:mm"),false);
        presenter.initSelectDiningArea(table.getTables());
    }

    /**
     * Adds one rule to the base checks: at least one dining area must be selected in the
     * presenter, otherwise a toast is shown and the check fails.
     */
    protected boolean checkNoEmpty() {
        if(super.checkNoEmpty()) {
            if(presenter.getSeletList().size() == 0) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.string_distributor_diningarea));
                return false;
            }
            return true;
        }
        return false;
    }

    protected void handlerData(OrderReserveTable table) {
        super.handlerData(table);
        // One remaining source button means initReserveDdata collapsed the choices for an online
        // order, so source type 1 is written back after the base handling.
        if(rg_from.getChildCount() == 1) {
            table.setReserveSourceType(1);
        }
    }

    protected void save() {
        handlerData(preReserve);
        presenter.fixReserveOrder(preReserve);
    }

}
