/*
 * Dialog with an on-screen keypad for entering the number of diners at a named table. The soft
 * keyboard is set to stay hidden, and digits come from keypad buttons that append a digit, clear
 * the field or delete the last character. On confirm the text is parsed. A count from 1 to 999
 * goes to the listener and closes the dialog; any other value shows a prompt and keeps the dialog
 * open.
 */
package com.ixdenex.dish.inner.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.dialog.BaseDialogFragment;
import com.ixdenex.tablet.R;

public class BindTablePersonNumDialog extends BaseDialogFragment {

    /**
     * Argument key under which newInstance stores the table name and initView reads it back.
     */
    public static final String TABLENAME = "tableName";

    /**
     * These views are bound by ButterKnife in onCreateView and released in onDestroyView.
     */
    @BindView(R.id.rl_close)
    RelativeLayout btnClose;
    @BindView(R.id.tv_table_name)
    TextView tvTableName;
    @BindView(R.id.tv_result)
    EditText result;
    @BindView(R.id.btn_seven)
    Button btnSeven;
    @BindView(R.id.btn_eight)
    Button btnEight;
    @BindView(R.id.btn_nine)
    Button btnNine;
    @BindView(R.id.btn_four)
    Button btnFour;
    @BindView(R.id.btn_five)
    Button btnFive;
    @BindView(R.id.btn_six)
    Button btnSix;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    @BindView(R.id.btn_zero)
    Button btnZero;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_delete)
    ImageView btnDelete;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Hidden with INVISIBLE in initView, so it still takes up its space in the layout.
     */
    @BindView(R.id.lyt_koubei_ordernum)
    LinearLayout lytKoubeiOrderNum;
    private Unbinder unbinder;
    private String tableName = "";
    /**
     * Last parsed count; it is set only on confirm.
     */
    private int resultNum = 0;//绑定人数
    /**
     * Must be set through setBindTableNum before a valid count is confirmed, because the accepting
     * path calls it directly.
     */
    private IBindTableNum bindTableNum;
    private View view;

    public static BindTablePersonNumDialog newInstance(String tableName) {
        Bundle bundle = new Bundle();
        BindTablePersonNumDialog bindTableDialog = new BindTablePersonNumDialog();
        bundle.putString(TABLENAME, tableName);
        bindTableDialog.setArguments(bundle);
        return bindTableDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_bind_table_number, container);
        // Binding must happen here, before onViewCreated, where initView uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        // Keeps the soft keyboard hidden, so the keypad is how digits are entered.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Called from onViewCreated; it reads the table name from the arguments, so the dialog should
     * be built through newInstance.
     */
    protected void initView() {
        InputMethodUtil.disableShowInput(result);
        btnConfirm.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.bind_table_sure));
        Bundle bundle = getArguments();
        tableName = bundle.getString(TABLENAME);
        // The table name fills a format string resource for the heading.
        tvTableName.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.bind_table_people_num, tableName));
        lytKoubeiOrderNum.setVisibility(View.INVISIBLE);
        result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText puts the cursor at the start; moving it to the end after every change
                // keeps the newest digit at the cursor.
                result.setSelection(result.getText().toString().length());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.btn_seven, R.id.btn_eight, R.id.btn_nine, R.id.btn_four,
            R.id.btn_five, R.id.btn_six, R.id.btn_one, R.id.btn_two, R.id.btn_three,
            R.id.btn_clear, R.id.btn_zero, R.id.btn_delete, R.id.btn_confirm, R.id.rl_close})
    public void click(View view) {
        // Each digit case appends to the current text and writes it back, e.g. "1" followed by 2
        // gives "12".
        String array;
        switch (view.getId()) {
            case R.id.rl_close:
                dismissDialog();
                break;
            case R.id.btn_one:
                array = result.getText().toString() + "1";
                result.setText(array);
                break;
            case R.id.btn_two:
                array = result.getText().toString() + "2";
                result.setText(array);
                break;
            case R.id.btn_three:
                array = result.getText().toString() + "3";
                result.setText(array);
                break;
            case R.id.btn_four:
                array = result.getText().toString() + "4";
                result.setText(array);
                break;
            case R.id.btn_five:
                array = result.getText().toString() + "5";
                result.setText(array);
                break;
            case R.id.btn_six:
                array = result.getText().toString() + "6";
                result.setText(array);
                break;
            case R.id.btn_seven:
                array = result.getText().toString() + "7";
                result.setText(array);
                break;
            case R.id.btn_eight:
                array = result.getText().toString() + "8";
                result.setText(array);
                break;
            case R.id.btn_nine:
                array = result.getText().toString() + "9";
                result.setText(array);
                break;
            // Leading zeros are allowed; "012" parses to 12 on confirm.
            case R.id.btn_zero:
                array = result.getText().toString() + "0";
                result.setText(array);
                break;
            case R.id.btn_clear:
                result.setText("");
                break;
            case R.id.btn_delete:
                array = result.getText().toString();
                try {
                    // On empty text substring(0, -1) throws, and the catch sets the text to empty
                    // again, so delete on an empty field leaves it empty.
                    array = array.substring(0, array.length() - 1);
                    result.setText(array);
                } catch (Exception e) {
                    result.setText("");
                }
                break;
            case R.id.btn_confirm:
                String num = result.getText().toString();
                // Empty text counts as 0, which falls through to the last prompt below.
                if (num.equals("")) {
                    resultNum = Integer.valueOf("0");
                } else {
                    try {
                        // Text too long for an int throws here and also counts as 0, so eleven
                        // nines gives the last prompt, not the 1000-or-more one.
                        resultNum = Integer.valueOf(num);
                    } catch (Exception e) {
                        resultNum = 0;
                    }
                }
                // Accepted range is 1 to 999: 12 is passed on and the dialog closes, 1000 shows
                // the limit prompt, and 0 shows the other prompt; in both prompt cases the dialog
                // stays open.
                if (resultNum > 0 && resultNum < 1000) {
                    // The listener runs before the dialog closes.
                    bindTableNum.onLoadTableNum(resultNum);
                    dismissDialog();
                } else if (resultNum >= 1000) {
                    ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_num_less_th));
                } else {
                    ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_input_person_num_text));
                }
                break;
            default:
                break;
        }
    }


    public void setBindTableNum(IBindTableNum bindTableNum) {
        this.bindTableNum = bindTableNum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if the view was never created, so unbinding is skipped in that case.
        if (null != unbinder)
            unbinder.unbind();
    }

    /**
     * Implemented by the caller to receive the confirmed count, which is always between 1 and 999.
     */
    public interface IBindTableNum {
        void onLoadTableNum(int num);
    }
}
