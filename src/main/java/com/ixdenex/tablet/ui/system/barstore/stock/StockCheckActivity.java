/*
 * Hosts the bar stock screens: a stock tab and a check tab share the fl_content container, while
 * the real-time tab lives in its own fl_real_time container that is shown in their place. The
 * screen opens only if the permission check passes, otherwise it finishes. The search condition,
 * made of the current bar code from BarDataHelper and the date in tvDate, is broadcast over
 * EventBus under "stockCondition", and goods-name searches under "search_stock_by_goods_name", so
 * the fragments react to those posts rather than to direct calls. Bar data must be loaded before
 * getCondition is used, since it reads barDataHelper.
 */
package com.ixdenex.tablet.ui.system.barstore.stock;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.bean.BarSearch;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.DropDownTextView;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.tablet.nanohttpd.order.OrderHelper;
import com.ixdenex.tablet.ui.system.barstore.BarDataHelper;
import com.ixdenex.tablet.ui.system.barstore.CommonCallback;
import com.ixdenex.tablet.ui.system.barstore.check.CheckFragment;
import com.ixdenex.tablet.ui.system.barstore.current.RealTimeFragment;
import com.ixdenex.tablet.view.timepicker.DateTimeDialog;
import com.ixdenex.yhz.dinner.R;

import calsavel.bean.BarCounter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class StockCheckActivity extends BaseActivity {
    @BindView(R.id.ll_activity_back)
    LinearLayout llActivityBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.ixdenex.tablet.R.id.rb_groub)
    RadioGroup rbGroub;
    @BindView(com.ixdenex.tablet.R.id.tv_table_type)
    TextView tvTableType;
    @BindView(com.ixdenex.tablet.R.id.tv_date)
    DropDownTextView tvDate;
    @BindView(com.ixdenex.tablet.R.id.tv_check_warning)
    TextView tvCheckWarning;
    @BindView(com.ixdenex.tablet.R.id.ll_top)
    View viewTop;
    @BindView(com.ixdenex.tablet.R.id.fl_content)
    View viewStock;
    @BindView(com.ixdenex.tablet.R.id.fl_real_time)
    View viewRealtime;
    @BindView(com.ixdenex.tablet.R.id.et_search_goods_name)
    EditText mEtSearchGoodsName;

    /**
     * Radio button id to fragment; the three fragments are created once and reused on every tab
     * switch.
     */
    Map<Integer, Fragment> map;
    private BarDataHelper barDataHelper;

    @Override
    protected void updateView() {
        if (JurisdictionService.getInstance().checkPermission("StockCheckActivity", true)) {
            tvTitle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.setting_bar_jxc));
            map = new HashMap<>();
            map.put(com.ixdenex.tablet.R.id.rb_stock, new StockFragment());
            map.put(com.ixdenex.tablet.R.id.rb_chek, new CheckFragment());
            map.put(com.ixdenex.tablet.R.id.rb_real_time, new RealTimeFragment());
            if (map.size() > 0) {
                rbGroub.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The real-time tab only swaps containers, while the other tabs also reset
                        // the date to today and get a fresh condition as arguments.
                        if (checkedId == com.ixdenex.tablet.R.id.rb_real_time) {
                            replaceRealTimeFrag(com.ixdenex.tablet.R.id.rb_real_time, true);
                        } else {
                            replaceRealTimeFrag(com.ixdenex.tablet.R.id.rb_real_time, false);
                            tvDate.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
                            replaceFragment(checkedId, true);
                            // The check warning is shown only on the check tab.
                            tvCheckWarning.setVisibility((checkedId == com.ixdenex.tablet.R.id.rb_chek) ? View.VISIBLE : View.GONE);
                        }
                        // Clearing the search text makes the text watcher post the full condition
                        // again, so lists drop any goods-name filter after a tab switch.
                        mEtSearchGoodsName.setText("");
                    }
                });
                // The first tab is added without arguments because barDataHelper is only created
                // below and getCondition reads it.
                replaceFragment(com.ixdenex.tablet.R.id.rb_stock, false);
                tvDate.setText(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
                barDataHelper = new BarDataHelper();
                barDataHelper.initOwnBar(new CommonCallback<List<BarCounter>>() {
                    @Override
                    public void onCallback(List<BarCounter> list) {
                        // With no own bars, the top bar is hidden and shrunk to the x20 dimension;
                        // the tag records INVISIBLE so leaving the real-time tab does not show it
                        // again.
                        if (list == null || list.size() <= 0) {
                            viewTop.setVisibility(View.INVISIBLE);
                            viewTop.setTag(View.INVISIBLE);
                            int dpSize = getResources().getDimensionPixelOffset(com.ixdenex.tablet.R.dimen.x20);
                            viewTop.getLayoutParams().height = dpSize;
                            viewTop.requestLayout();
                        } else {
                            // Only the first bar's name is shown; the tag records VISIBLE for
                            // later restoring.
                            tvTableType.setText(list.get(0).getBarName());
                            viewTop.setTag(View.VISIBLE);
                        }
                        mEtSearchGoodsName.setText("");
                        // Posts the initial condition once the bar is known, so the fragments load
                        // data for it.
                        gotoSearch();
                    }
                });
                initSearchEdit();
                OrderHelper.checkOrder();
            }
        } else {
            finish();
        }
    }

    private void initSearchEdit() {
        mEtSearchGoodsName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME send, done or next actions, or a physical Enter key press, start the name
                // search; an empty field only shows a hint toast.
                if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    if (!TextUtils.isEmpty(mEtSearchGoodsName.getText().toString().trim())) {
                        searchByGoodsName();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_input_query_content));
                    }
                }
                // Returning false leaves the default editor action handling in place.
                return false;
            }
        });
        mEtSearchGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the field is emptied, by the user or by code, the unfiltered condition is
                // posted again.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    gotoSearch();
                }
            }
        });
    }

    private void gotoSearch() {
        EventBus.getDefault().post(getCondition(), "stockCondition");
    }

    private void searchByGoodsName() {
        EventBus.getDefault().post(mEtSearchGoodsName.getText().toString().trim(), "search_stock_by_goods_name");
    }

    /**
     * Returns an empty condition when views are already unbound, since tvDate is null then.
     */
    private BarSearch getCondition() {
        BarSearch search = new BarSearch();
        if (tvDate != null) {
            search.setBarCode(barDataHelper.getCurrentBarCode());
            search.setDate(tvDate.getText().toString());
        }
        return search;
    }

    /**
     * setArgument attaches a Bundle holding the current condition under "obj"; the bundle is
     * filled after setArguments, which works because the fragment keeps the same Bundle object.
     */
    private void replaceFragment(int id, boolean setArgument) {
        Fragment fragment = map.get(id);
        if (setArgument) {
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            bundle.putSerializable("obj", getCondition());
        }
        getSupportFragmentManager().beginTransaction().replace(com.ixdenex.tablet.R.id.fl_content, fragment).commit();
    }

    private void replaceRealTimeFrag(int id, boolean isShow) {
        Fragment fragment = map.get(id);
        // Showing real time hides the top filter bar and the stock container; hiding removes the
        // real-time fragment and brings them back.
        if (isShow) {
            viewRealtime.setVisibility(View.VISIBLE);
            viewTop.setVisibility(View.INVISIBLE);
            viewStock.setVisibility(View.INVISIBLE);
            getSupportFragmentManager().beginTransaction().replace(com.ixdenex.tablet.R.id.fl_real_time, fragment).commit();
        } else {
            viewRealtime.setVisibility(View.INVISIBLE);
            Object tag = viewTop.getTag();
            // The tag holds a View visibility constant; for example INVISIBLE, stored when there
            // are no bars, round-trips as "4" back to 4, while a missing tag means the bar data
            // never arrived and the bar is shown.
            viewTop.setVisibility((tag == null) ? View.VISIBLE : Integer.valueOf(tag.toString()));
            viewStock.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    protected int setLayoutId() {
        return com.ixdenex.tablet.R.layout.activity_bar_main;
    }

    @OnClick({R.id.ll_activity_back, com.ixdenex.tablet.R.id.tv_date, com.ixdenex.tablet.R.id.btn_stock_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_activity_back:
                finish();
                break;
            case com.ixdenex.tablet.R.id.tv_date:
                DateTimeDialog dialog = new DateTimeDialog(this);
                dialog.setTitle(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_select_time));
                // The picker starts from the date currently shown in tvDate.
                dialog.init(DateUtils.getStrCalendar(tvDate.getText().toString(), "yyyy-MM-dd HH:mm"));
                dialog.setOnDateTimeChanged(new DateTimeDialog.DateTimeChange() {
                    @Override
                    public void onDateTimeChange(String selectTime) {
                        // keep only the date part of the picked time
                        Date date = DateUtils.strToDate(selectTime, "yyyy-MM-dd");
                        selectTime = DateUtils.formatDate(date, "yyyy-MM-dd");
                        tvDate.setText(selectTime);
                        // Posts the condition with the new date so the visible fragment reloads.
                        gotoSearch();
                    }
                });
                break;
            case com.ixdenex.tablet.R.id.btn_stock_search:
                // Same rule as the keyboard action: search only with non-empty trimmed text,
                // otherwise show a hint toast.
                if (!TextUtils.isEmpty(mEtSearchGoodsName.getText().toString().trim())) {
                    searchByGoodsName();
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.tablet.R.string.main_input_query_content));
                }
                break;
            default:
                break;
        }
    }
}
