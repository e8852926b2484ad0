/*
 * Popup for changing the party size of an open table, built on TableOperatePopFragment, which
 * takes its layout from setLayoutId. Its views are bound from the field annotations. initView
 * registers the popup on the default EventBus and attaches a numeric keyboard, and onDestroy
 * unregisters it. updateView fills the count from the arguments. Confirm accepts counts from 1 to
 * 127 and passes the table id and count to IChangeNumber without closing the popup, while the
 * close icon only posts "2" under the tag "changeNumber".
 */
package com.ixdenex.diningarea.inner.widget;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixdenex.base.R;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.dish.inner.utils.keyboard.NumberKeyBoardUtil;

import org.simple.eventbus.EventBus;

public class ChangeNumberPopupView extends TableOperatePopFragment implements View.OnClickListener {

    @BindView(R.id.iv_close)
    ImageView btnClose;
    @BindView(com.ixdenex.tablet.R.id.tv_number)
    EditText etNumber;
    @BindView(com.ixdenex.tablet.R.id.kv_number)
    public KeyboardView kvNumber;
    @BindView(com.ixdenex.tablet.R.id.btn_confirm)
    Button btnConfirm;

    private String tableId;
    /**
     * Filled from the "number" argument or setPersonNum and shown as the starting value.
     */
    private int personNum = 0;
    /**
     * The last count parsed on confirm.
     */
    private int resultNum = 0;

    private IChangeNumber changeNumber;

    /**
     * Registered in initView and unregistered in onDestroy; the close icon also posts through it.
     */
    private EventBus eventBus = EventBus.getDefault();

    /**
     * Stores the table id under "tableId" and the count under "number", the keys updateView reads
     * back.
     */
    public static ChangeNumberPopupView newInstance(String tableId, int personNum) {
        ChangeNumberPopupView changeNumberPopupView = new ChangeNumberPopupView();
        Bundle bundle = new Bundle();
        bundle.putString("tableId", tableId);
        bundle.putInt("number", personNum);
        changeNumberPopupView.setArguments(bundle);
        return changeNumberPopupView;
    }

    public void setIChangeNumber(IChangeNumber changeNumber) {
        this.changeNumber = changeNumber;
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.popup_table_modify_number;
    }

    @Override
    protected void initView() {
        eventBus.register(this);
        NumberKeyBoardUtil.getInstance().initKeyBoard(kvNumber, getContext(), etNumber).showKeyboard();
    }

    @Override
    public void initEvent() {
        btnClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void updateView() {
        tableId = getArguments().getString("tableId");
        personNum = getArguments().getInt("number");

        // Suppresses the system input so only the numeric keyboard edits the field.
        disableShowInput(etNumber);
        etNumber.setText(String.valueOf(personNum));
        // Puts the caret at the end, for example at position 2 for 12.
        etNumber.setSelection(String.valueOf(personNum).length());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.ixdenex.tablet.R.id.btn_confirm:
                verify();
                break;

            case R.id.iv_close:
                // The popup does not dismiss itself here; it posts "2" with the tag
                // "changeNumber".
                eventBus.post("2", "changeNumber");
                break;
        }
    }

    private void verify() {
        resultNum = NumberUtil.parseInt(etNumber.getText().toString());
        // Empty input or "0" leads here and shows a prompt for the count.
        if (resultNum <= 0) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.input_dining_person_num));
            return;
        }

        // For example 128 is rejected while 127 goes on.
        if (resultNum > 127) {   //人数超过上限不具备现实意义，故做最大数字限制
            ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.diningarea_input_right_number));
            return;
        }
        // Without a listener the count cannot be delivered, so an error toast asks the user to
        // retry.
        if (changeNumber == null) {
            ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.operate_error_for_retry));
            return;
        }
        // The popup stays open; closing after a change is left to the listener.
        changeNumber.onLoadNum(tableId, resultNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }


    /**
     * updateView replaces this value with the "tableId" argument when it runs.
     */
    public void setAreadining_id(String tableId) {
        this.tableId = tableId;
    }

    /**
     * updateView replaces this value with the "number" argument when it runs.
     */
    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    /**
     * Receives the table id and the checked count from 1 to 127.
     */
    public interface IChangeNumber {
        void onLoadNum(String tableId, int result);
    }

}
