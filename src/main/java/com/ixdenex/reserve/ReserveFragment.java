/*
 * Hosts a reservation screen that shows one of three child order lists under a radio group and
 * turns the toolbar inputs into a search condition posted over EventBus. initView runs a
 * permission check, then wires the radio group, search box, date field, "today" box and table-type
 * drop-down; if the check fails, the hosting activity is finished instead. The refresh and search
 * buttons, the IME search key, a date pick, ticking "today" and the drop arrows all call
 * gotoSearch, which reads the current widget state into a ReserveSearchCondition and posts it
 * under the tag "reserve_search". The support switch state lives in the view tags of chbSupport
 * and tvSupport, which onClick and updateSupport keep in step. showEmpty and updateSupport swap
 * between the empty view and the reservation root, and lazyLoadData asks the presenter for config
 * data while the empty view is showing.
 */
package com.ixdenex.reserve;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DatePicikDialog;
import com.ixdenex.base.common.view.DropDownEditText;
import com.ixdenex.base.common.view.DropDownTextView;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.reserve.inner.ReserveContract;
import com.ixdenex.reserve.inner.ReservePresenter;
import com.ixdenex.reserve.inner.addorder.ReservetionAddActivity;
import com.ixdenex.reserve.inner.history.ReserveHistoryFragment;
import com.ixdenex.reserve.inner.untreated.ReserveUntreatedFragment;
import com.ixdenex.reserve.inner.valid.ValidOrderFragment;
import com.ixdenex.tablet.R;

import calsavel.bean.ReserveSearchCondition;

import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

public class ReserveFragment extends MVPFragment<ReserveContract.IView, ReservePresenter> implements ReserveContract.IView {
    @BindView(R.id.rg_orders)
    RadioGroup rgOrders;
    @BindView(R.id.chb_support)
    TextView chbSupport;
    @BindView(R.id.tv_chb_support)
    TextView tvSupport;
    @BindView(R.id.sp_table_type_layout)
    RelativeLayout spLayout;
    @BindView(R.id.sp_table_type)
    TextView spTableType;
    @BindView(R.id.et_search_condition)
    DropDownEditText etSearchCondition;
    @BindView(R.id.tv_date)
    DropDownTextView tvDate;
    @BindView(R.id.reserve_search_delete_icon)
    ImageView deleteIcon;
    @BindView(R.id.iv_date_icon)
    ImageView ivDateIcon;
    @BindView(R.id.rl_reserve_root)
    RelativeLayout rlReserveRoot;
    @BindView(R.id.tv_empty)
    View tvEmpty;
    @BindView(R.id.rl_content)
    View rlContent;

    /**
     * Child list fragments are created on first use by their getters and then reused, so switching
     * back to a tab shows the same instance.
     */
    ReserveUntreatedFragment mUntreatedFragment;
    ReserveHistoryFragment mHistoryOrderFragment;
    ValidOrderFragment mValidOrderFragment;
    private DatePicikDialog mDatePicikDialog;

    private CommonDropDown dropDown;
    /**
     * Labels for the table-type drop-down. Index 0 means all, and indexes 1 and 2 map to table
     * types "1" and "2" in getSearchCondition, so the order of the adds in initView matters.
     */
    private ArrayList<String> datas = new ArrayList<>();

    @BindView(R.id.iv_check_image)
    ImageView ivCheckToday;

    @BindView(R.id.chb_today)
    TextView chbToday;

    /**
     * Whether the "today" box is ticked. getSearchCondition uses it only while chbToday is
     * visible, and every tab change resets it.
     */
    private boolean isChecked = false;


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_reserve;
    }

    @Override
    protected void initView() {
        // The permission check gates all listener wiring; on failure the activity is finished and
        // no listeners are set.
        if (JurisdictionService.getInstance().checkPermission("ReserveFragment", true)) {
            EventBus.getDefault().register(this);

            rgOrders.setOnCheckedChangeListener((group, checkedId) -> {

                // Untick "today" on every tab change, so the new tab does not start filtered to
                // today.
                if (isChecked) {
                    isChecked = false;
                    ivCheckToday.setImageResource(com.ixdenex.base.R.mipmap.select_check_box_bg);
                }

                // The online tab hides the table-type and "today" controls. Because
                // getSearchCondition checks their visibility, their values are ignored on this
                // tab.
                if (checkedId == R.id.rb_online) {
                    replaceFragment(getUntreatedFragment(), "online");
                    spTableType.setVisibility(View.GONE);
                    spLayout.setVisibility(View.GONE);
                    ivCheckToday.setVisibility(View.GONE);
                    chbToday.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_valid) {
                    replaceFragment(getValidOrderFragment(), "valid");
                    spTableType.setVisibility(View.VISIBLE);
                    spLayout.setVisibility(View.VISIBLE);
                    ivCheckToday.setVisibility(View.VISIBLE);
                    ivCheckToday.setImageResource(com.ixdenex.base.R.mipmap.select_check_box_bg);
                    chbToday.setVisibility(View.VISIBLE);
                } else {
                    replaceFragment(getHistoryOrderFragment(), "history");
                    spTableType.setVisibility(View.VISIBLE);
                    spLayout.setVisibility(View.VISIBLE);
                    ivCheckToday.setVisibility(View.VISIBLE);
                    ivCheckToday.setImageResource(com.ixdenex.base.R.mipmap.select_check_box_bg);
                    chbToday.setVisibility(View.VISIBLE);
                }

                // Clearing both fields fires their text watchers, which hide the delete icon and
                // reset the calendar icon.
                etSearchCondition.setText("");
                tvDate.setText("");
            });

            // Start on the online list, and hide the controls that only the other two tabs use, to
            // match the state the tab listener would set.
            replaceFragment(getUntreatedFragment(), "online");

            spTableType.setVisibility(View.GONE);
            spLayout.setVisibility(View.GONE);
            chbToday.setVisibility(View.GONE);
            ivCheckToday.setVisibility(View.GONE);


            // The support switch starts on. isSupport and updateSupport cast these tags to
            // boolean, so the tags must be set before either of them runs.
            chbSupport.setTag(true);
            tvSupport.setTag(true);
            tvSupport.setSelected(true);
            // The drop-down reports the index of the chosen entry. Its label is copied into
            // spTableType, and getSearchCondition later maps that label back to a table type.
            dropDown = new CommonDropDown(getContext(), new NotifyT<Integer>() {
                @Override
                public void notify(Integer data) {
                    spTableType.setText(datas.get(data));
                }
            });

            datas.add(StringXmlUtil.getInstance().getString(R.string.text_all));
            datas.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_only_room));
            datas.add(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_reserve_room_first));

            spTableType.setOnClickListener(v -> {
                // A fresh copy of datas is handed to the drop-down on each click, so the list used
                // for table-type mapping is not the one passed out.
                dropDown.showBelow(spTableType, new ArrayList<>(datas));
            });

            // The IME search key runs a search and hides the keyboard. Returning true consumes
            // that action, while returning false leaves any other action to default handling.
            etSearchCondition.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoSearch();
                    InputMethodUtil.hideSoftInput(v);
                    return true;
                }
                return false;
            });

            tvDate.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Any change to the date text, including clearing it, resets the calendar
                    // icon.
                    ivDateIcon.setImageResource(R.mipmap.ic_calendar);
                }
            });

            etSearchCondition.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The delete icon is visible only while the search box has text.
                    deleteIcon.setVisibility("".equals(s.toString()) ? View.GONE : View.VISIBLE);
                }
            });

            // Clear and search again only when there was text, so tapping the arrow on an empty
            // box does not post a repeat search.
            etSearchCondition.setOnDropArrowClickListener(() -> {
                if (!"".equals(etSearchCondition.getText().toString())) {
                    etSearchCondition.setText("");
                    gotoSearch();
                }
            });

            // The date arrow always clears the date and searches again, even if the date was
            // already empty.
            tvDate.setOnDropArrowClickListener(() -> {
                tvDate.setText("");
                ivDateIcon.setImageResource(R.mipmap.ic_calendar);
                gotoSearch();
            });
        } else {
            getActivity().finish();
        }
        // A permission check on the add-order button in the activity's layout; it runs whether or
        // not the first check passed.
        JurisdictionService.getInstance().checkPermission(getActivity().findViewById(R.id.btn_add_order), "\u9884\u8ba2\u65b0\u589e\u9884\u8ba2");
    }

    private void gotoSearch() {
        // Builds the condition from the widgets at the moment of the call and posts it under the
        // "reserve_search" tag.
        EventBus.getDefault().post(getSearchCondition(), "reserve_search");
    }

    @Override
    public void onResume() {
        super.onResume();
        InputMethodUtil.hideSoftInput(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ReservePresenter createPresenter() {
        return new ReservePresenter();
    }

    private void replaceFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss lets a tab switch go through even after the fragment's state has
        // been saved, instead of throwing; that transaction may not survive a state restore.
        getChildFragmentManager().beginTransaction().replace(R.id.rl_content, fragment, tag).commitAllowingStateLoss();
    }

    @Override
    public boolean isSupport() {
        // Reads the switch state from the tag set in initView or onClick, and shows a toast asking
        // the user to turn the switch on when it is off.
        boolean support = (boolean) chbSupport.getTag();
        if (!support) {
            ToastUtil.showShort(getString(com.ixdenex.base.R.string.string_open_support_switch));
        }
        return support;
    }

    @OnClick({R.id.btn_add_order, R.id.tv_refresh, R.id.iv_search, R.id.tv_date
            , R.id.chb_today, R.id.chb_support, R.id.tv_chb_support, R.id.iv_check_image, R.id.iv_date_icon, R.id.reserve_search_delete_icon})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_add_order:
                startActivity(new Intent(getActivity(), ReservetionAddActivity.class));
                break;
            case R.id.iv_search:
            case R.id.tv_refresh: {
                gotoSearch();
                break;
            }
            case R.id.tv_date: {
                // The date dialog is built once and reused. Its callback writes the chosen date as
                // yyyy-MM-dd and runs a search.
                if (mDatePicikDialog == null) {
                    mDatePicikDialog = new DatePicikDialog(getActivity()) {
                        @Override
                        protected void onCallback(Date date) {
                            tvDate.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                            gotoSearch();
                        }
                    };
                }
                // Preloads the dialog with the current field text, so it opens on the date already
                // chosen.
                mDatePicikDialog.setDate(tvDate.getText().toString(), "yyyy-MM-dd");
                mDatePicikDialog.show();
                break;
            }
            case R.id.chb_support:
            case R.id.tv_chb_support: {
                // Toggle the support switch; a missing tag counts as switched on
                Object support = v.getTag();
                if (support == null || support.equals(true)) {
                    // The presenter gets the new value first; then both views get the same tag and
                    // selected state, so a click on either view reads consistent state next time.
                    presenter.updateSupportMsg(false);
                    chbSupport.setTag(false);
                    tvSupport.setTag(false);
                    tvSupport.setSelected(false);
                } else {
                    presenter.updateSupportMsg(true);
                    chbSupport.setTag(true);
                    tvSupport.setTag(true);
                    tvSupport.setSelected(true);
                }
                break;
            }
            case R.id.chb_today:
            case R.id.iv_check_image: {
                // Unticking "today" only changes the box; ticking it also runs a search.
                if (isChecked) {
                    isChecked = false;
                    ivCheckToday.setImageResource(com.ixdenex.base.R.mipmap.select_check_box_bg);
                } else {
                    isChecked = true;
                    ivCheckToday.setImageResource(com.ixdenex.base.R.mipmap.select_check_box_press_bg);
                    gotoSearch();
                }
                break;
            }
            case R.id.iv_date_icon: {
                tvDate.setText("");
                ivDateIcon.setImageResource(R.mipmap.ic_calendar);
                break;
            }
            case R.id.reserve_search_delete_icon: {
                etSearchCondition.setText("");
                break;
            }

        }
    }

    /**
     * The number comes from the search box text. The date is today when the "today" box is visible
     * and ticked; otherwise it is parsed from the date field as yyyy-MM-dd. The table type is set
     * only while its selector is visible.
     */
    private ReserveSearchCondition getSearchCondition() {
        ReserveSearchCondition condition = new ReserveSearchCondition();
        condition.setNum(etSearchCondition.getText().toString());

        // For example, on the valid tab with "today" ticked, the date is now and any date in
        // tvDate is ignored. On the online tab chbToday is hidden, so the tvDate text is parsed
        // instead.
        if (chbToday.getVisibility() == View.VISIBLE && isChecked) {
            condition.setDate(new Date());
        } else {
            condition.setDate(DateUtils.strToDate(tvDate.getText().toString(), "yyyy-MM-dd"));
        }

        // On the online tab the selector is hidden, so setTableType is not called at all.
        if (spTableType.getVisibility() == View.VISIBLE) {
            String table = spTableType.getText().toString();

            // Table type follows the drop-down entries: "1" and "2" for the second and third, none for "all"
            if (datas.get(1).equals(table)) {
                condition.setTableType("1");
            } else if (datas.get(2).equals(table)) {
                condition.setTableType("2");
            } else {
                condition.setTableType(null);
            }
        }
        return condition;
    }

    /**
     * Lazy getters; each list fragment is created only once per ReserveFragment instance.
     */
    public ReserveUntreatedFragment getUntreatedFragment() {
        if (mUntreatedFragment == null) {
            mUntreatedFragment = new ReserveUntreatedFragment();
        }
        return mUntreatedFragment;
    }

    public ReserveHistoryFragment getHistoryOrderFragment() {
        if (mHistoryOrderFragment == null) {
            mHistoryOrderFragment = new ReserveHistoryFragment();
        }
        return mHistoryOrderFragment;
    }

    public ValidOrderFragment getValidOrderFragment() {
        if (mValidOrderFragment == null) {
            mValidOrderFragment = new ValidOrderFragment();
        }
        return mValidOrderFragment;
    }

    @Override
    public void updateSupport(boolean support) {
        // Tags are rewritten only when the reported value differs from the current one. For
        // example, a report of true while the tag is already true leaves the views untouched.
        if (support != (boolean) chbSupport.getTag()) {
            chbSupport.setTag(support);
            tvSupport.setTag(support);
            tvSupport.setSelected(support);
        }
        // tvEmpty is null once the bindings have been cleared, so this check skips the view
        // changes for a call that arrives after unbind.
        if (tvEmpty != null) {
            tvEmpty.setVisibility(View.GONE);
            rlReserveRoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        tvEmpty.setVisibility(View.VISIBLE);
        rlReserveRoot.setVisibility(View.GONE);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Config is fetched only while the empty view shows. updateSupport hides that view, so
        // after a successful load later lazy loads do not fetch again.
        if (tvEmpty.getVisibility() == View.VISIBLE) {
            presenter.getConfigData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A permission check on the fragment itself, run each time it attaches.
        JurisdictionService.getInstance().checkPermission(this);
    }
}
