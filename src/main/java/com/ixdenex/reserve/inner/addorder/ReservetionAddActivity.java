/*
 * Screen for entering a new reservation: contact, form of address, phone, source, table type,
 * dining time, table count, head count and notes. The table count and head count fields show a
 * unit word after the number. handlerUnit strips the unit while a field has focus and appends it
 * when focus leaves, so every parser removes the unit before converting. Picking a time in the
 * dialog asks the presenter to reassign tables, and the distribute button opens a table-linking
 * dialog seeded with the presenter's current selection. Saving checks the required fields in
 * order, fills an OrderReserveTable from the widgets and passes it to the presenter, whose
 * callbacks post the record on the event bus and close the screen.
 */
package com.ixdenex.reserve.inner.addorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.NumKeyboardView;
import com.ixdenex.base.framework.mvp.MVPActivity;
import com.ixdenex.reserve.inner.TableType;
import com.ixdenex.tablet.R;

import calsavel.bean.OrderReserveTable;
import calsavel.bean.ReserveConfig;

import java.util.Calendar;
import java.util.Date;

import org.simple.eventbus.EventBus;

//添加预定信息
public class ReservetionAddActivity extends MVPActivity<ReserveAddContract.IView, ReserveAddPresenter> implements ReserveAddContract.IView {
    @BindView(R.id.et_contact_person)
    EditText et_contact_person;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;
    @BindView(com.ixdenex.yhz.dinner.R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rg_from)
    RadioGroup rg_from;
    @BindView(R.id.rg_tab_type)
    RadioGroup rg_tab_type;
    @BindView(R.id.tv_eat_time)
    TextView tv_eat_time;
    @BindView(R.id.et_table_num)
    EditText et_table_num;
    @BindView(R.id.tv_table_names)
    TextView tv_table_names;
    @BindView(R.id.et_person_num)
    EditText et_person_num;
    @BindView(R.id.et_notes)
    EditText et_notes;
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tv_title;
    /**
     * Numeric keypad that initView attaches to the phone, table count and head count fields.
     */
    @BindView(R.id.keyboard)
    NumKeyboardView mNumKeyboardView;
    /**
     * The text watcher keeps this button enabled only while the table count holds text.
     * showSelectTableName switches its label between distribute and fix.
     */
    @BindView(R.id.btn_distribute_table)
    Button btn_distribute_table;


    /**
     * Created on the first time click and then reused, so its title is set only once. The date
     * range and the change listener are set again on every open.
     */
    private TimeRangeDialog startDialog;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_reservetion;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((LinearLayout) findViewById(com.ixdenex.yhz.dinner.R.id.ll_activity_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title.setText(com.ixdenex.base.R.string.string_new_order);

        et_contact_person.setFocusable(true);
        et_contact_person.setFocusableInTouchMode(true);
        et_contact_person.requestFocus();
        // Keeps the soft keyboard visible on entry, while the contact field already holds focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        et_contact_person.setOnEditorActionListener(editListener);
        et_notes.setOnEditorActionListener(editListener);

        // Disables the distribute button as soon as the table count is emptied, and enables it
        // again when any character is typed.
        et_table_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btn_distribute_table.setEnabled(s != null && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initView() {

        // Routes keypad input to these three numeric fields.
        mNumKeyboardView.attachEdittext(et_phone, et_table_num, et_person_num);
        mNumKeyboardView.setBackgroundResource(com.ixdenex.base.R.drawable.keyboard_round_6_f0ece1_c7bfa1_bg);

        // The tag holds the localized unit word. handlerUnit and handlerData read it back, so it
        // must stay the same String that is appended to the text.
        et_table_num.setTag(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_table));
        et_table_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                handlerUnit(((EditText) v), hasFocus, (String) v.getTag());
            }
        });

        et_person_num.setTag(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_people));
        et_person_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                handlerUnit(((EditText) v), hasFocus, (String) v.getTag());
            }
        });

        //选中包台时检查已选的台
        rg_tab_type.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            // Asks the presenter to recheck the already selected tables when the exclusive table
            // type is chosen. The child count guard skips the call when the group holds only one
            // option.
            if(checkedId == R.id.rb_tab_type_only && group.getChildCount() > 1) {
                presenter.checkSelectTables();
            }
        });
    }

    /**
     * On focus gain, removes the unit and puts the cursor at the end, so "4" plus unit becomes
     * "4". On focus loss, appends the unit again unless the field is empty, so an empty field
     * never shows a lone unit word.
     */
    private void handlerUnit(EditText et, boolean hasFocus, String unit) {
        String str = et.getText().toString();
        if (hasFocus) {
            str = str.replaceAll(unit, "");
            et.setText(str);
            et.setSelection(str.length());
        } else {
            if (!str.equals("")) {
                et.setText(str + unit);
            }
        }
    }

    /**
     * NEXT moves focus to the phone field, puts the cursor after its text and hides the system
     * keyboard; the phone field takes input from the attached keypad. DONE only hides the
     * keyboard. Returning false leaves the action unconsumed.
     */
    private TextView.OnEditorActionListener editListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                et_phone.requestFocus();
                et_phone.setSelection(et_phone.getText().toString().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_contact_person.getWindowToken(), 0); //强制隐藏键盘
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_contact_person.getWindowToken(), 0); //强制隐藏键盘
            }
            return false;
        }
    };


    protected void initReserveDdata(OrderReserveTable data) {

    }

    @Override
    protected ReserveAddPresenter createPresenter() {
        return new ReserveAddPresenter();
    }

    /**
     * The time text and its icon open the same dialog. The distribute button checks the time and
     * the table count before opening the table dialog. Save runs the full check before saving.
     */
    @OnClick({R.id.tv_eat_time, R.id.btn_distribute_table, R.id.btn_save, R.id.iv_eat_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_eat_time:
            case R.id.iv_eat_time:

                if(startDialog == null) {
                    startDialog = new TimeRangeDialog(this);
                    startDialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_choose_book_diningarea_time));
                }

                // The selectable range starts now. It ends maxDays days later when the config
                // supplies that value, otherwise one year later. For example, maxDays 7 picked at
                // 10:00 on the 10th gives a maximum of 10:00 on the 17th.
                Calendar calendar = Calendar.getInstance();
                Date minDate = calendar.getTime();
                int offday;
                ReserveConfig config = presenter.getConfig();
                if(config != null && config.getMaxDays() != null) {
                     offday = config.getMaxDays();
                     calendar.add(Calendar.DAY_OF_MONTH, offday);
                } else {
                     calendar.add(Calendar.YEAR, 1);
                }
                Date maxDate = calendar.getTime();

                //已设置过时间时，弹框定位到该时间
                Date temp = DateUtils.strToDate(tv_eat_time.getText().toString(), "yyyy-MM-dd HH:mm");
                // If no date comes back from the field text, the dialog opens at the start of the
                // range.
                if(temp == null) {
                    temp = minDate;
                }
                startDialog.setDate(minDate, maxDate, temp);

                // The listener is replaced on each open. A time rejected by checkTime shows a
                // toast and leaves the field unchanged. An accepted time first triggers table
                // reassignment for that date, then updates the text and moves focus to the head
                // count.
                startDialog.setOnDateTimeChanged(new TimeRangeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String dateTime) {
                        Date date = DateUtils.strToDate(dateTime, "yyyy-MM-dd HH:mm");

                        if(checkTime(date)) {
                            //重新分台
                            presenter.findRelativeTablesByDate( date,true);
                            tv_eat_time.setText(dateTime);
                            et_person_num.setFocusable(true);
                            et_person_num.requestFocus();
                        }
                    }
                });
                startDialog.show();
                break;
            case R.id.btn_distribute_table:
                // Refuses to open the table dialog until a dining time has been set.
                if ("".equals(tv_eat_time.getText().toString())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_choose_diningarea_time));
                    return;
                }

                if (TextUtils.isEmpty(et_table_num.getText().toString())) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_table_num));
                    return;
                }

                // The unit may still be attached if the field has lost focus, so it is removed
                // before parsing. For example, "3" plus unit parses to 3, while a result of 0 is
                // refused with a toast.
                String tableNum = et_table_num.getText().toString();
                int newTablenum;
                if(tableNum.contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_table))) {
                    newTablenum = NumberUtil.parseInt(tableNum.replace(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_table),""));
                    if (newTablenum == 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_table_num_no_0));
                        return;
                    }
                } else {
                    newTablenum = NumberUtil.parseInt(tableNum);
                    if (newTablenum == 0) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_table_num_no_0));
                        return;
                    }
                }


                //关联台
                int tableType = (((RadioButton) rg_tab_type.getChildAt(0)).isChecked() ? TableType.Only : TableType.Fisrt).getNum();
                // The first radio child maps to TableType.Only and any other choice maps to
                // TableType.Fisrt. Its numeric code, the requested table count and the presenter's
                // current selection seed the dialog.
                new TableRelativeDiglog(this, presenter, tableType, newTablenum, presenter.getSeletList()).show();

                break;
            case R.id.btn_save:
                if (checkNoEmpty()) {
                    save();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Accepts a date only when DateUtils.isOverNow approves it. Otherwise it shows a toast and
     * returns false, so the caller stops.
     */
    private boolean  checkTime(Date date) {
        if(DateUtils.isOverNow(date)) {
            return true;
        }
        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_choose_time_beyond_now));
        return false;
    }

    /**
     * Checks the fields in order and stops at the first failure, each with its own toast. The
     * order is contact, phone (empty, then format), time, table count (non-zero once the unit is
     * removed), head count (likewise), and finally the time again, since it may have passed after
     * it was picked.
     */
    protected boolean checkNoEmpty() {
        if (TextUtils.isEmpty(et_contact_person.getText().toString())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_contact_name));
            return false;
        }

        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_phone));
            return false;
        }
        if(!MatcherUtil.isPhoneNum(phone)){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_phone_type));
            return false;
        }

        if (TextUtils.isEmpty(tv_eat_time.getText().toString())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_eat_time));
            return false;
        }
        if (TextUtils.isEmpty(et_table_num.getText().toString())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_table_num));
            return false;
        } else {
            String tableNum = et_table_num.getText().toString();
            if (tableNum.contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_table))) {
                int newTablenum = NumberUtil.parseInt(tableNum.replace(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_table),""));
                if (newTablenum == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_table_num_no_0));
                    return false;
                }
            } else {
                int newTablenum = NumberUtil.parseInt(tableNum);
                if (newTablenum == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_table_num_no_0));
                    return false;
                }
            }
        }
        if (TextUtils.isEmpty(et_person_num.getText().toString())) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_person_num));
            return false;
        } else {
            String personNum = et_person_num.getText().toString();
            if (personNum.contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_people))) {
                int newPersonNum = NumberUtil.parseInt(personNum.replace(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_people),""));
                if (newPersonNum == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_person_num_no_0));
                    return false;
                }
            } else {
                int newPersonNum = NumberUtil.parseInt(personNum);
                if (newPersonNum == 0) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.hint_person_num_no_0));
                    return false;
                }
            }
        }

        return checkTime(DateUtils.strToDate(tv_eat_time.getText().toString(), "yyyy-MM-dd HH:mm"));
    }


    /**
     * Builds a new record from the form each time and passes it to the presenter for adding.
     */
    protected void save() {
         OrderReserveTable data = new OrderReserveTable();
        handlerData(data);
        presenter.addReserveOrder(data);
    }

    protected void handlerData(OrderReserveTable data) {
        // The first option of the form-of-address group and of the source group select the first
        // code in each expression. Any other choice selects the second.
        data.setCallType(((RadioButton) rg_sex.getChildAt(0)).isChecked() ? 1 : 2);
        data.setReserveSourceType(((RadioButton) rg_from.getChildAt(0)).isChecked() ? 3 : 2);
        data.setTableType((((RadioButton) rg_tab_type.getChildAt(0)).isChecked() ? TableType.Only : TableType.Fisrt).getNum());
        data.setContact(et_contact_person.getText().toString());
        data.setContactPhone(et_phone.getText().toString());
        data.setStatus(1);
        data.setCreateTime(new Date());
        data.setNotes(et_notes.getText().toString());
        // Removes the unit stored in the tag before converting. An empty head count becomes 0 and
        // an empty table count defaults to 1.
        String personNum = et_person_num.getText().toString().replaceAll((String) et_person_num.getTag(), "");
        data.setReservePeoplenumber(!"".equals(personNum) ? Integer.valueOf(personNum) : 0);
        String tableNum = et_table_num.getText().toString().replaceAll((String) et_table_num.getTag(), "");
        data.setReserveTablenumber(!"".equals(tableNum) ? Integer.valueOf(tableNum) : 1);
        data.setReserveTime(DateUtils.strToDate(tv_eat_time.getText().toString(),"yyyy-MM-dd HH:mm"));
        // The presenter builds the table JSON from its current selection and the record filled in
        // above.
        data.setTableJson(presenter.getSelectTableJson(data));
    }

    /**
     * Posts the saved record under the "addNewReserve" tag, so only subscribers to that tag
     * receive it, then closes the screen.
     */
    @Override
    public void finishAddReserveData(OrderReserveTable reserve) {
        EventBus.getDefault().post(reserve, "addNewReserve");
        finish();
    }

    /**
     * Same as finishAddReserveData, but posts under the "fixReserve" tag.
     */
    @Override
    public void finishAndFixData(OrderReserveTable reserve) {
        EventBus.getDefault().post(reserve, "fixReserve");
        finish();
    }

    /**
     * The null check covers callbacks that arrive after unbind has cleared the views. Empty names
     * restore the distribute label, and any names switch it to fix. In both cases focus then moves
     * to the notes.
     */
    @Override
    public void showSelectTableName(String tableNames) {
         //显示选中的台
        if(tv_table_names != null) {
            tv_table_names.setText(tableNames);
            if(TextUtils.isEmpty(tableNames)) {
                btn_distribute_table.setText(com.ixdenex.base.R.string.distribute_table);
            } else {
                btn_distribute_table.setText(com.ixdenex.base.R.string.fix_table);
            }

            et_notes.requestFocus();
            et_notes.setFocusable(true);
        }
    }

    /**
     * Lets the presenter reopen the table dialog by simulating a click. The click runs the same
     * time and table count checks in onClick.
     */
    @Override
    public void showSelectTableView() {
        if(btn_distribute_table != null) {
            btn_distribute_table.performClick();
        }
    }

    /**
     * Hides the soft keyboard for any touch event that reaches the activity itself, then keeps the
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_contact_person.getWindowToken(), 0); //强制隐藏键盘
        return super.onTouchEvent(event);
    }


    /**
     * One loading dialog per screen, created on the first request and returned again on later
     * calls.
     */
    private Dialog mDialog;

    @Override
    public Dialog createLoadingDialog() {
        if(mDialog == null){
            mDialog = LoadingDialogUtil.createLoadingDialog(this, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_loading));
        }
        return mDialog;
    }
}
