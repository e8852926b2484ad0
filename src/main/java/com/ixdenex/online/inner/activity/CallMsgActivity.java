/*
 * Shows call messages in a list inside a fixed-size window, with tabs to switch between two
 * message states and a table-number search. initView loads both states into list_service, hands it
 * to ServiceAdapter, and wires the close, tab, editor and search listeners. Each refresh clears
 * and refills list_service in place, then calls notifyDataSetChanged. The index field carries the
 * last chosen tab into searchAction. CallMessageBiz is fetched from IManager.ManagerFactory on
 * every query, and any exception is only printed.
 */
package com.ixdenex.online.inner.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CallMessageBiz;
import com.ixdenex.online.inner.adapter.ServiceAdapter;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import calsavel.bean.CallMessage;

import java.util.ArrayList;
import java.util.List;

public class CallMsgActivity extends BaseActivity {

    /**
     * Assigned by CallMsgActivity_ViewBinding; tv_title and iv_close use ids from other modules' R
     * classes, so those layouts must supply them.
     */
    @BindView(com.ixdenex.yhz.dinner.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.lv_service)
    ListView lv_service;

    @BindView(com.ixdenex.base.R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.rg_state)
    RadioGroup rg_state;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    private ServiceAdapter serviceAdapter;

    /**
     * list_service is the list handed to the adapter and is only ever cleared and refilled, never
     * reassigned. middle_list holds the latest query result before it is copied in.
     */
    private List<CallMessage> list_service;
    private List<CallMessage> middle_list;
    /**
     * Status argument for table-number searches: 0 after rb_undone, 1 after rb_done, and 0 before
     * any tab is chosen.
     */
    private int index = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.pop_service;
    }

    /**
     * Sets the window's width and height from two dimension resources before initView, so the list
     * lays out at that size.
     */
    @Override
    protected void updateView() {

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x1050);
        params.height = BaseApp.getInstance().getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.x1070);
        getWindow().setAttributes(params);

        initView();

    }

    private void initView() {
        tv_title.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pop_service));


        // Runs the search on the keyboard's send or done action, or on a physical Enter key. The
        // ACTION_DOWN check keeps an Enter press from searching twice on down and up. Returning
        // false leaves the event to default handling.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    searchAction();
                }
                return false;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes with result code 25 and an empty Intent, which the caller's
                // onActivityResult receives.
                Intent intent = new Intent();
                CallMsgActivity.this.setResult(25, intent);
                CallMsgActivity.this.finish();
            }
        });

        list_service = new ArrayList<CallMessage>();
        middle_list = new ArrayList<CallMessage>();
        // Initial load concatenates status 0 then status 1. A null or empty result adds nothing.
        // If the first query throws, the second is skipped and the adapter gets whatever was
        // added.
        try {
            middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(0);
            if (middle_list != null && middle_list.size() > 0) {
                list_service.addAll(middle_list);
            }

            middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(1);
            if (middle_list != null && middle_list.size() > 0) {
                list_service.addAll(middle_list);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        serviceAdapter = new ServiceAdapter(CallMsgActivity.this, list_service);
        lv_service.setAdapter(serviceAdapter);

        // Each tab resets the search text, empties the list and reloads only its own status.
        // rb_done uses 1 and rb_undone uses 0, so the list shows one state at a time.
        rg_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_done:
                        index = 1;
                        et_search.setText("");
                        if (middle_list != null) middle_list.clear();
                        list_service.clear();
                        try {
                            middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(1);
                            if (middle_list != null && middle_list.size() > 0) {
                                list_service.addAll(middle_list);
                            }
                            // Inside the try, so if the query throws the stack trace is printed
                            // and the adapter is not told that the list changed.
                            serviceAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.rb_undone:
                        index = 0;
                        et_search.setText("");
                        if (middle_list != null) middle_list.clear();
                        list_service.clear();
                        try {
                            middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(0);
                            if (middle_list != null && middle_list.size() > 0) {
                                list_service.addAll(middle_list);
                            }
                            serviceAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAction();
            }
        });
    }

    /**
     * With trimmed text, for example "12", it searches by table number within the current index
     * status. With blank text it reloads both statuses, 0 then 1, whichever tab is selected.
     */
    private void searchAction() {
        String str = et_search.getText().toString().trim();
        // Empties the previous result before reassigning it. list_service already holds its own
        // copies of the elements, so clearing middle_list does not empty it.
        if (middle_list != null) middle_list.clear();
        list_service.clear();
        try {
            if (str != null && str.length() > 0) {
                middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessageByTableNum(index , str);
                if (middle_list != null && middle_list.size() > 0) {
                    list_service.addAll(middle_list);
                }
            } else {
                middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(0);
                if (middle_list != null && middle_list.size() > 0) {
                    list_service.addAll(middle_list);
                }

                middle_list = IManager.ManagerFactory.getService(CallMessageBiz.class).findCallMessage(1);
                if (middle_list != null && middle_list.size() > 0) {
                    list_service.addAll(middle_list);
                }
            }

            serviceAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds nothing beyond the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
