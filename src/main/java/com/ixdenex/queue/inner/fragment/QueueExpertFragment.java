/*
 * Drives a restaurant queue screen with tabs for All, up to five table types and History, a list
 * of queue entries, an on-screen number keypad for phone and party size, and buttons to query,
 * print and take a number. The presenter fetches data and answers through the IQueueExpertView
 * callbacks. loadSuccessQueue filters each answer by the current tab, recounts the badge numbers
 * and fills the bottom status bar. tableIndex is shared state read by the list, query, print and
 * refresh paths, so tab changes go through initRadioButton. Row and dialog actions become
 * presenter.qryQueueOperation calls, and a successful operation or take-number reloads the current
 * tab.
 */
package com.ixdenex.queue.inner.fragment;

import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.QRCodeUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.CloudLoginMessageBiz;
import com.ixdenex.base.storage.bizdao.TableTypeBiz;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.print.inner.event.impl.QueueCallPrintEvent;
import com.ixdenex.queue.bean.LineUpInfo;
import com.ixdenex.queue.inner.adapter.ExpertAdapter;
import com.ixdenex.queue.inner.listener.ICallListener;
import com.ixdenex.queue.inner.presenter.QueueExpertPresenter;
import com.ixdenex.queue.inner.utils.NumKeyboardUtil;
import com.ixdenex.queue.inner.utils.SpannableUtil;
import com.ixdenex.queue.inner.view.IQueueExpertView;
import com.ixdenex.queue.inner.widget.QueueOperateDialog;
import com.ixdenex.tablet.R;

import calsavel.bean.CloudLoginMessage;
import calsavel.bean.TableType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Serves as the MVP view for QueueExpertPresenter and as the click handler for the tab rows and
 * the three operate buttons. initView uses every bound view below, so binding must already have
 * happened by the time initView runs.
 */
public class QueueExpertFragment extends MVPFragment<IQueueExpertView, QueueExpertPresenter> implements View.OnClickListener,IQueueExpertView{
    @BindView(R.id.et_expert_phone)
    EditText etPhone;
    @BindView(R.id.et_expert_num)
    EditText etPeopleNum;
    @BindView(R.id.kv_expert_keyboard)
    KeyboardView keyboardView;
    @BindView(R.id.rb_all)
    RadioButton btnAll;
    @BindView(R.id.rb_small)
    RadioButton btnSmall;
    @BindView(R.id.rb_normal)
    RadioButton btnNormal;
    @BindView(R.id.rb_middle)
    RadioButton btnMiddle;
    @BindView(R.id.rb_large)
    RadioButton btnLarge;
    @BindView(R.id.rb_super)
    RadioButton btnSuper;
    @BindView(R.id.rb_history)
    RadioButton btnHistory;
    @BindView(R.id.ll_all)
    LinearLayout layoutAll;
    @BindView(R.id.ll_small)
    LinearLayout layoutSmall;
    @BindView(R.id.ll_normal)
    LinearLayout layoutNormal;
    @BindView(R.id.ll_middle)
    LinearLayout layoutMiddle;
    @BindView(R.id.ll_large)
    LinearLayout layoutLarge;
    @BindView(R.id.ll_super)
    LinearLayout layoutSuper;
    @BindView(R.id.ll_history)
    LinearLayout layoutHistory;
    @BindView(R.id.fl_expert_nodata)
    LinearLayout layoutNoData;
    @BindView(R.id.ll_expert_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.rv_expert_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_small_count)
    TextView tvSmallCount;
    @BindView(R.id.tv_normal_count)
    TextView tvNormalCount;
    @BindView(R.id.tv_middle_count)
    TextView tvMiddleCount;
    @BindView(R.id.tv_large_count)
    TextView tvLargeCount;
    @BindView(R.id.tv_super_count)
    TextView tvSuperCount;
    @BindView(R.id.tv_expert_bottom_table)
    TextView tvBottomTable;
    @BindView(R.id.tv_expert_bottom_sort)
    TextView tvBottomSort;
    @BindView(R.id.tv_expert_bottom_call)
    TextView tvBottomCall;
    @BindView(R.id.tv_expert_bottom_num)
    TextView tvBottomNum;
    @BindView(R.id.view_all)
    View viewAll;
    @BindView(R.id.view_small)
    View viewSmall;
    @BindView(R.id.view_normal)
    View viewNormal;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.view_large)
    View viewLarge;
    @BindView(R.id.view_super)
    View viewSuper;
    @BindView(R.id.view_history)
    View viewHistory;
    @BindView(R.id.btn_operate_print)
    AppCompatButton btnPrint;
    @BindView(R.id.btn_operate_query)
    AppCompatButton btnQuery;
    @BindView(R.id.btn_operate_take)
    AppCompatButton btnTake;

    /**
     * Holds queue entry counts per table type id and is rebuilt by updateTableTypeCount. Key 0
     * holds the size of the whole list.
     */
    private Map<Integer, Integer> tableMap = new HashMap<>();
    /**
     * Holds the entries currently shown, which is the presenter's list after the tab filter.
     * lineUpIndex indexes into this list.
     */
    private List<LineUpInfo> lineupList = new ArrayList<>();
    /**
     * Keeps table types in the order TableTypeBiz returns them. Entry i backs the tab whose
     * tableIndex is i + 2 and the badge in the same slot, so all three must keep this order.
     */
    private List<TableType> tableList = new ArrayList<>();
    private ExpertAdapter expertAdapter;
    /**
     * A value of -1 means no row is picked for printing. It is reset on every tab change and set
     * only by row clicks outside the history tab.
     */
    private int lineUpIndex = -1;                           //队列索引
    /**
     * Uses 1 for All, 2 to 6 for the table-type tabs in tableList order, and 7 for History.
     */
    private int tableIndex = 1;                             //桌号索引
    /**
     * A value of 0 means no table-type filter. The All tab sets it to 0, and loadSuccessQueue sets
     * it to the chosen type's id on type tabs. The history tab leaves the previous value in place.
     */
    private int tableTypeId;                                //桌号ID
    private String shopName;                                //商家名
    private Dialog loadingDialog;                           //加载框
    /**
     * Set by a phone query and cleared only by a tab change. While it is true, every load skips
     * the badge recount, so the badges keep showing the last unfiltered totals.
     */
    private boolean isQuery = false;                        //是否是条件查询数据
    private boolean isTakeNo = false;                       //是否是取号
    /**
     * Set by expertRefreshData and cleared at the end of loadSuccessQueue, so only the next load
     * skips the badge recount.
     */
    private boolean isRefresh = false;                      //是否是刷新数据
    private ICallListener callListener;                     //呼号监听

    /**
     * 设置呼号监听
     * @param callListener
     */
    public void setICallListener(ICallListener callListener){
        // Without a listener, queueCall does nothing at all, not even the server request.
        this.callListener = callListener;
    }

    /**
     * 启动类
     * @return
     */
    public static QueueExpertFragment newInstance (){
        QueueExpertFragment queueExpertFragment = new QueueExpertFragment();
        return queueExpertFragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        initEvent();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows are single-selection: clicking a row highlights it through setCheckIndex and
        // redraws the whole list.
        expertAdapter = new ExpertAdapter(mContext,new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // History rows can be highlighted but not picked for printing. Picking a row on
                // any other tab records its index and re-enables the print button, which print()
                // disables after each ticket.
                if (tableIndex!=7){
                    lineUpIndex = position;
                    btnPrint.setClickable(true);
                }
                expertAdapter.setCheckIndex(position);
                expertAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }
        });
        expertAdapter.setIClickListener(new ExpertAdapter.IClickListener() {
            @Override
            public void onClick(int type, LineUpInfo lineUpInfo) {
                // Row buttons map code 1 to call, 2 to seat and 3 to pass. Any other code is
                // ignored.
                if (type == 1) {
                    queueCall(lineUpInfo);
                } else if (type == 2) {
                    queueSeat(lineUpInfo);
                } else if (type == 3) {
                    queuePass(lineUpInfo);
                }
            }

            @Override
            public void showDialog(String content, int type,LineUpInfo listBean) {
                // Opens the operate dialog, which offers revoke in addition to the three row
                // actions.
                showOperationDialog(content, type,listBean);
            }
        });
        // Setting -1 starts the list with no row highlighted.
        expertAdapter.setCheckIndex(-1);
        recyclerView.setAdapter(expertAdapter);

        // Stops the system soft keyboard from opening on focus, so only the in-screen KeyboardView
        // is used. The method is called directly from API 21 and looked up by reflection on API 11
        // to 20. Reflection failures are only logged, and below API 11 nothing is done.
        if (Build.VERSION.SDK_INT >= 21) {
            etPhone.setShowSoftInputOnFocus(false);
            etPeopleNum.setShowSoftInputOnFocus(false);
        } else if (Build.VERSION.SDK_INT >= 11){
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(etPeopleNum, false);
                method.invoke(etPhone, false);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Whichever field gains focus becomes the keypad's target. The call after these listeners
        // makes the phone field the first target.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    initKeyBoard(etPhone);
                }
            }
        });
        etPeopleNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b){
                    initKeyBoard(etPeopleNum);
                }
            }
        });
        initKeyBoard(etPhone);

        // Reads the shop nick from the first stored cloud login record. If there is no record,
        // shopName stays null.
        CloudLoginMessage cloudLoginMessage = IManager.ManagerFactory.getService(CloudLoginMessageBiz.class).findFirstCloudLoginMessage();
        if (cloudLoginMessage != null) {
            shopName = cloudLoginMessage.getNick();
        }

        // Tabs are built before the first request, because the badge recount started by that load
        // reads tableList. The empty strings ask for the whole unfiltered queue, and tableIndex
        // starts at 1, so this first load also fills every badge.
        createTableType();
        presenter.qryQueueExpert("","");            //请求数据
        // Each operate button is passed to the permission service with the name of the operation
        // it guards.
        JurisdictionService.getInstance().checkPermission(btnQuery,"排队查询");
        JurisdictionService.getInstance().checkPermission(btnPrint,"排队打印");
        JurisdictionService.getInstance().checkPermission(btnTake,"排队取号");
    }

    /**
     * Routes all seven tab rows and the three operate buttons to onClick.
     */
    private void initEvent(){
        layoutAll.setOnClickListener(this);
        layoutSmall.setOnClickListener(this);
        layoutNormal.setOnClickListener(this);
        layoutMiddle.setOnClickListener(this);
        layoutLarge.setOnClickListener(this);
        layoutSuper.setOnClickListener(this);
        layoutHistory.setOnClickListener(this);
        btnPrint.setOnClickListener(this);
        btnQuery.setOnClickListener(this);
        btnTake.setOnClickListener(this);
    }

    /**
     * 根据桌型列表筛选显示几种桌型
     */
    private void createTableType(){
        // Shows one tab per stored table type, up to five, each labelled with its min and max
        // party size. With no types, only All and History remain. A list of more than five matches
        // no case and leaves the tabs as the layout defines them.
        tableList = IManager.ManagerFactory.getService(TableTypeBiz.class).findTableTypeAll();
        if (DataUtil.isEmpty(tableList)){
            layoutSmall.setVisibility(View.GONE);
            layoutNormal.setVisibility(View.GONE);
            layoutMiddle.setVisibility(View.GONE);
            layoutLarge.setVisibility(View.GONE);
            layoutSuper.setVisibility(View.GONE);
        } else {
            switch(tableList.size()){
                case 1:
                    // Example: a single type with min 1 and max 4 gets the
                    // string_queue_table_type_two text formatted with "1" and "4" on btnSmall, and
                    // every later tab is hidden.
                    btnSmall.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(0).getMinNum()),String.valueOf(tableList.get(0).getMaxNum())));
                    layoutSmall.setVisibility(View.VISIBLE);
                    layoutNormal.setVisibility(View.GONE);
                    layoutMiddle.setVisibility(View.GONE);
                    layoutLarge.setVisibility(View.GONE);
                    layoutSuper.setVisibility(View.GONE);
                    break;
                case 2:
                    btnSmall.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(0).getMinNum()),String.valueOf(tableList.get(0).getMaxNum())));
                    btnNormal.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(1).getMinNum()),String.valueOf(tableList.get(1).getMaxNum())));
                    layoutSmall.setVisibility(View.VISIBLE);
                    layoutNormal.setVisibility(View.VISIBLE);
                    layoutMiddle.setVisibility(View.GONE);
                    layoutLarge.setVisibility(View.GONE);
                    layoutSuper.setVisibility(View.GONE);
                    break;
                case 3:
                    btnSmall.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(0).getMinNum()),String.valueOf(tableList.get(0).getMaxNum())));
                    btnNormal.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(1).getMinNum()),String.valueOf(tableList.get(1).getMaxNum())));
                    btnMiddle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(2).getMinNum()),String.valueOf(tableList.get(2).getMaxNum())));
                    layoutSmall.setVisibility(View.VISIBLE);
                    layoutNormal.setVisibility(View.VISIBLE);
                    layoutMiddle.setVisibility(View.VISIBLE);
                    layoutLarge.setVisibility(View.GONE);
                    layoutSuper.setVisibility(View.GONE);
                    break;
                case 4:
                    btnSmall.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(0).getMinNum()),String.valueOf(tableList.get(0).getMaxNum())));
                    btnNormal.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(1).getMinNum()),String.valueOf(tableList.get(1).getMaxNum())));
                    btnMiddle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(2).getMinNum()),String.valueOf(tableList.get(2).getMaxNum())));
                    btnLarge.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(3).getMinNum()),String.valueOf(tableList.get(3).getMaxNum())));
                    layoutSmall.setVisibility(View.VISIBLE);
                    layoutNormal.setVisibility(View.VISIBLE);
                    layoutMiddle.setVisibility(View.VISIBLE);
                    layoutLarge.setVisibility(View.VISIBLE);
                    layoutSuper.setVisibility(View.GONE);
                    break;
                case 5:
                    btnSmall.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(0).getMinNum()),String.valueOf(tableList.get(0).getMaxNum())));
                    btnNormal.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(1).getMinNum()),String.valueOf(tableList.get(1).getMaxNum())));
                    btnMiddle.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(2).getMinNum()),String.valueOf(tableList.get(2).getMaxNum())));
                    btnLarge.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(3).getMinNum()),String.valueOf(tableList.get(3).getMaxNum())));
                    btnSuper.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type_two,
                            String.valueOf(tableList.get(4).getMinNum()),String.valueOf(tableList.get(4).getMaxNum())));
                    layoutSmall.setVisibility(View.VISIBLE);
                    layoutNormal.setVisibility(View.VISIBLE);
                    layoutMiddle.setVisibility(View.VISIBLE);
                    layoutLarge.setVisibility(View.VISIBLE);
                    layoutSuper.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_queue_expert;
    }

    @Override
    protected QueueExpertPresenter createPresenter() {
        return new QueueExpertPresenter();
    }

    @Override
    public void onClick(View view) {
        // Each of the seven tab rows sets tableIndex and calls initRadioButton, which restyles the
        // tabs and reloads data.
        switch (view.getId()){
            case R.id.ll_all:
                tableIndex = 1;
                initRadioButton(tableIndex);
                break;
            case R.id.ll_small:
                tableIndex = 2;
                initRadioButton(tableIndex);
                break;
            case R.id.ll_normal:
                tableIndex = 3;
                initRadioButton(tableIndex);
                break;
            case R.id.ll_middle:
                tableIndex = 4;
                initRadioButton(tableIndex);
                break;
            case R.id.ll_large:
                tableIndex = 5;
                initRadioButton(tableIndex);
                break;
            case R.id.ll_super:
                tableIndex = 6;
                initRadioButton(tableIndex);
                break;
            case R.id.ll_history:
                tableIndex = 7;
                initRadioButton(tableIndex);
                break;
            case R.id.btn_operate_query:                //查询
                conditionQryQueue();
                break;
            case R.id.btn_operate_print:
                // Printing needs a row picked on the current tab. The size check also catches a
                // list that became shorter after the row was picked.
                if (lineUpIndex>=0&&lineupList.size()>lineUpIndex) {
                    printTicket(false,lineupList.get(lineUpIndex));
                } else {
                    ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_choose_print_type));
                }
                break;
            case R.id.btn_operate_take:                 //取号
                isTakeNo = true;
                // takeNo validates the input and calls the presenter. The ticket is printed later,
                // in loadTakeNoResult.
                takeNo();
                break;
        }
    }

    /**
     * 修改桌型选择RadioButton状态
     *
     * @param position 选中的位置
     */
    private void initRadioButton(int position) {
        // Changing tab clears the picked row, because its index refers to the old list.
        lineUpIndex = -1;

        // Every tab is first reset to the unselected colour, badge background and hidden
        // underline. Only the chosen tab is then highlighted.
        btnAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
        btnSmall.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
        btnNormal.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
        btnMiddle.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
        btnLarge.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
        btnSuper.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));
        btnHistory.setTextColor(ContextCompat.getColor(mContext, R.color.color_5f5245));

        tvAllCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
        tvSmallCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
        tvNormalCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
        tvMiddleCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
        tvLargeCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);
        tvSuperCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_ac9d88_ac9d88_bg);

        viewAll.setVisibility(View.INVISIBLE);
        viewSmall.setVisibility(View.INVISIBLE);
        viewNormal.setVisibility(View.INVISIBLE);
        viewMiddle.setVisibility(View.INVISIBLE);
        viewLarge.setVisibility(View.INVISIBLE);
        viewSuper.setVisibility(View.INVISIBLE);
        viewHistory.setVisibility(View.INVISIBLE);
        switch (position) {
            case 1:
                // Only the All tab clears tableTypeId here. Type tabs get their id when
                // loadSuccessQueue runs, and History keeps the old one.
                tableTypeId = 0;
                viewAll.setVisibility(View.VISIBLE);
                btnAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                tvAllCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                break;
            case 2:
                viewSmall.setVisibility(View.VISIBLE);
                btnSmall.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                tvSmallCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                break;
            case 3:
                viewNormal.setVisibility(View.VISIBLE);
                btnNormal.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                tvNormalCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                break;
            case 4:
                viewMiddle.setVisibility(View.VISIBLE);
                btnMiddle.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                tvMiddleCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                break;
            case 5:
                viewLarge.setVisibility(View.VISIBLE);
                btnLarge.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                tvLargeCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                break;
            case 6:
                viewSuper.setVisibility(View.VISIBLE);
                btnSuper.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                tvSuperCount.setBackgroundResource(com.ixdenex.base.R.drawable.round_15_fa6a28_fa6a28_bg);
                break;
            case 7:
                // History has no badge, so only its underline and text colour change.
                viewHistory.setVisibility(View.VISIBLE);
                btnHistory.setTextColor(ContextCompat.getColor(mContext, R.color.color_fa6a28));
                break;
        }
        // A tab change always fetches unfiltered data, and loadSuccessQueue does the per-tab
        // filtering. isQuery is cleared first so that this load recounts the badges on non-history
        // tabs.
        isQuery = false;
        if (position!=7) {
            presenter.qryQueueExpert("","");
        } else {
            presenter.qryHistoryQueueExpert("");
        }
        // Runs right after the request is sent, so the bar shows placeholders until the answer
        // arrives.
        showQueueBottom(position);
    }

    /**
     * 排队底板显示判断
     *
     * @param position 位置
     */
    private void showQueueBottom(int position) {
        // All and History hide the bar. A type tab at position p reads tableList entry p - 2; for
        // example, position 3 reads entry 1. If that lookup throws, the label stays "--".
        if (position == 1 || position == 7) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
            String tableTypeAndShop = "--";
            try {
                TableType tableType = tableList.get(position-2);
                tableTypeAndShop = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_type,
                        tableType.getTableTypeName(), String.valueOf(tableType.getMinNum()), String.valueOf(tableType.getMaxNum()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvBottomTable.setText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_table_two,
                    tableTypeAndShop));

            // These placeholders stay if the filtered list comes back empty, since
            // loadSuccessQueue then hides the bar instead of filling it.
            tvBottomCall.setText(" - -");                               //显示当前叫号号码(暂无呼叫为默认)
            tvBottomSort.setText(" - -");
            tvBottomNum.setText(" 0");
        }
    }

    /**
     * 排队打印
     *
     * @param info 单个排队信息
     */
    private void printTicket(boolean isTakeNo, LineUpInfo info) {
        // A freshly taken number always prints, even on the history tab. A manual print from
        // History is refused with a toast.
        if (isTakeNo){
            print(info);
        }else{
            if (tableIndex == 7) {
                ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_choose_order));
            } else {
                print(info);
            }
        }
    }

    /**
     * 排队打印
     * @param info
     */
    private void print(LineUpInfo info){
        // Builds a 300 by 300 QR image from the entry's url, then posts the ticket data to
        // EventBus under the "print_new_client" tag. The label is the table type name followed by
        // the line number. For example, type "Small" and line "A12" give "SmallA12", and an
        // unknown type id gives just "A12".
        String url = info.getUrl();
        QRCodeUtil.createQRImage(url, 300, 300);
        TableType tableType = IManager.ManagerFactory.getService(TableTypeBiz.class).findTableTypeByTypeId(info.getTableTypeId());
        String typeName = "";
        if (tableType != null) {
            typeName = tableType.getTableTypeName();
        }
        // The print button stays disabled until a row is picked again on a non-history tab.
        btnPrint.setClickable(false);
        QueueCallPrintEvent event = new QueueCallPrintEvent(info.getPeopleNumber(),typeName+info.getLineNo(),info.getNeedWaitingTime(),info.getNeedWaitingTime());
        EventBus.getDefault().post(event,"print_new_client");
    }

    /**
     * 条件查询
     */
    private void conditionQryQueue() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)&&!MatcherUtil.isMobile(phone)) {
            ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_query_condition));
            return;
        }
        // Marks the next load as a query so it leaves the badge totals untouched.
        isQuery = true;
        // History queries by phone only. Other tabs also pass tableTypeId, sending an empty string
        // when it is 0, so the All tab is not filtered by type.
        if (tableIndex == 7) {
            presenter.qryHistoryQueueExpert(phone);
        } else {
            String tableTypeIdStr = tableTypeId==0 ? "" : String.valueOf(tableTypeId);
            presenter.qryQueueExpert(phone,tableTypeIdStr);
        }
    }

    /**
     * 取号
     */
    private void takeNo() {
        // isFastDoubleClick, keyed on the take button id, rejects rapid repeat taps with a toast.
        if (!ButtonUtils.isFastDoubleClick(R.id.btn_operate_take)) {
            String phone = etPhone.getText().toString().trim();
            String peopleNum = etPeopleNum.getText().toString().trim();

            //判断是否填写人数
            if (TextUtils.isEmpty(peopleNum)) {
                ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_input_num));
                return;
            }

            //判断人数是否在1-20
            int num = NumberUtil.parseInt(peopleNum);
            // Party size must be 1 to 20. For example, "0" and "21" are rejected with a toast,
            // while "4" goes to the presenter together with the phone, which may be empty.
            if (num > 0 && num <= 20) {
                presenter.qryQueueTakeNum(phone,num);
            } else {
                ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_input_correct_num));
            }
        } else {
            ToastUtil.showToast(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_repeat));
        }
    }

    /**
     * 初始化键盘
     *
     * @param editText 输入框
     */
    private void initKeyBoard(EditText editText) {
        // When mContext is null the keypad is left alone. Otherwise the keypad is bound to the
        // given field and shown.
        if (mContext != null) {
            NumKeyboardUtil.getInstance().initKeyBoard(keyboardView, mContext, editText).showKeyboard();
        }
    }

    /**
     * 成功加载排队数据
     * @param dataList 排队数据列表
     */
    @Override
    public void loadSuccessQueue(final List<LineUpInfo> dataList) {
        // All and History show the whole list. A type tab keeps only entries whose table type id
        // equals its type's id. Example: on tab 3, where tableList entry 1 has id 12, entries of
        // types 11, 12 and 12 reduce to the two type-12 entries.
        lineupList.clear();
        if ( tableIndex == 1 || tableIndex == 7) {
            lineupList.addAll(dataList);
        } else {
            // This index is in range because tabs 2 to 6 are visible only for existing tableList
            // entries. The same line also gives later queries and refreshes their type filter.
            tableTypeId = tableList.get(tableIndex-2).getId();
            for (LineUpInfo info : dataList) {
                if (info.getTableTypeId() == tableTypeId) {
                    lineupList.add(info);
                }
            }
        }
        // Badges are counted from the full dataList, not from lineupList. The recount is skipped
        // on History, after a phone query and on a refresh.
        if (tableIndex!= 7&&!isQuery&&!isRefresh){
            updateTableTypeCount(dataList);
        }
        expertAdapter.replaceData(lineupList);
        // An empty result swaps the list for the no-data view and hides the bottom bar without
        // removing its space.
        if (DataUtil.isEmpty(lineupList)){
            layoutNoData.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            // The bottom bar's figures apply only to type tabs.
            if (tableIndex != 1 && tableIndex != 7) {
                String currentCallNum = " - -";
                // Walks the list backwards and takes the last entry with a call count above 0.
                // Example: A1 called, A2 called and A3 not called gives A2. If none has been
                // called, the text keeps " - -".
                for (int i = lineupList.size() - 1; i >= 0; i--) {
                    if (lineupList.get(i).getCallCount() > 0) {
                        currentCallNum = lineupList.get(i).getLineNo();
                        break;
                    }
                }
                String callText  = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_current_num,currentCallNum);
                SpannableUtil.setTextSpannable(tvBottomCall,callText,5,"#fa6a28");

                // The queue size is the filtered list's length, and the sort text shows the line
                // number of the last entry in the list.
                String sizeText = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_num,String.valueOf(lineupList.size()));
                SpannableUtil.setTextSpannable(tvBottomNum,sizeText,5,"#5f5245");

                String numText = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_queue_current_queue_num,lineupList.get(lineupList.size()-1).getLineNo());
                SpannableUtil.setTextSpannable(tvBottomSort,numText,5,"#332410");
            }
        }
        // Cleared here so that only one load after a refresh skips the badge recount.
        isRefresh = false;
    }

    /**
     * 更新总数和各桌型数量
     * @param dataList 全部排队数据列表
     */
    private void updateTableTypeCount(final List<LineUpInfo> dataList) {
        // The map is cleared now but refilled inside a runnable posted 100 ms later on a Handler
        // bound to the calling thread's Looper. The runnable reads tableIndex and tableList when
        // it runs, not when it is posted.
        tableMap.clear();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //将所有的信息按照桌型、总数区分放入Map
                tableMap.put(0, dataList.size());
                for (LineUpInfo info : dataList) {
                    if (tableMap.containsKey(info.getTableTypeId())) {
                        int num = tableMap.get(info.getTableTypeId());
                        tableMap.put(info.getTableTypeId(), num + 1);
                    } else {
                        tableMap.put(info.getTableTypeId(), 1);
                    }
                }

                tvAllCount.setText(String.valueOf(dataList.size()));                //设置总数
                /*
                1.获取当前桌型列表
                2.循环桌型次数拿出Map中对应桌型人数
                3.循环判断桌型次数给对应桌型赋值
                 */
                if (!DataUtil.isEmpty(tableList)) {
                    // On All, or on History if the tab changed before the runnable ran, every
                    // badge is set, with tableList entry i going to badge slot i. Types past the
                    // fifth have no badge, and a type missing from the map shows 0.
                    if (tableIndex == 1 || tableIndex == 7) {
                        for (int i=0;i<tableList.size();i++) {
                            int tableTypeId = tableList.get(i).getId();
                            int count = tableMap.get(tableTypeId) == null ? 0 : tableMap.get(tableTypeId);
                            switch (i) {
                                case 0:
                                    tvSmallCount.setText(String.valueOf(count));
                                    break;
                                case 1:
                                    tvNormalCount.setText(String.valueOf(count));
                                    break;
                                case 2:
                                    tvMiddleCount.setText(String.valueOf(count));
                                    break;
                                case 3:
                                    tvLargeCount.setText(String.valueOf(count));
                                    break;
                                case 4:
                                    tvSuperCount.setText(String.valueOf(count));
                                    break;
                            }
                        }
                    } else {
                        // On a type tab only that tab's badge changes. If the lookup throws or the
                        // id found is 0, nothing is written.
                        int index = tableIndex-2;
                        int tableTypeId = 0;
                        int count = 0;
                        try {
                            tableTypeId = tableList.get(index).getId();
                            count = tableMap.get(tableTypeId) != null ? tableMap.get(tableTypeId) : 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (tableTypeId == 0) return;
                        switch (index) {
                            case 0:
                                tvSmallCount.setText(String.valueOf(count));
                                break;
                            case 1:
                                tvNormalCount.setText(String.valueOf(count));
                                break;
                            case 2:
                                tvMiddleCount.setText(String.valueOf(count));
                                break;
                            case 3:
                                tvLargeCount.setText(String.valueOf(count));
                                break;
                            case 4:
                                tvSuperCount.setText(String.valueOf(count));
                                break;
                        }
                    }
                }
            }
        },100);
    }

    /**
     * 加载业务操作结果
     * @param result 请求结果数据
     */
    @Override
    public void loadOperateResult(String result) {
        // On success the current tab is reloaded in full, and loadSuccessQueue filters it by
        // table type; a failed result changes nothing here.
        if (JSON.parseObject(result).getBoolean("success")){
            if (tableIndex != 7){
                presenter.qryQueueExpert("","");
            }else{
                presenter.qryHistoryQueueExpert("");
            }
        }
    }

    /**
     * 加载取号结果
     * @param result 请求结果数据
     */
    @Override
    public void loadTakeNoResult(String result) {
        // Both inputs are cleared before the result is checked, so a failed take also empties
        // them.
        etPhone.setText("");
        etPeopleNum.setText("");

        JSONObject object = JSON.parseObject(result);
        String msg = object.getString("msg");
        if (object.getBoolean("success")) {
            ToastUtil.showToast(mContext, msg);
            if (tableIndex != 7) {
                presenter.qryQueueExpert("","");
            } else {
                presenter.qryHistoryQueueExpert("");
            }
            // The new entry is read from the lineUpInfo field of the response. It is printed with
            // isTakeNo true, so it prints whatever tab is showing.
            LineUpInfo lineUpInfo = JSON.parseObject(object.getString("lineUpInfo"),LineUpInfo.class);
            printTicket(true,lineUpInfo);
        } else {
            ToastUtil.showToast(mContext, msg);
        }
    }

    @Override
    public void loadFailQueue(String message) {
        // A failed load closes any loading dialog before showing the message.
        hideLoadDialog();
        ToastUtil.showToast(mContext,message);
    }

    @Override
    public void showLoadDialog(String message) {
        // Each call replaces the stored reference, so hideLoadDialog dismisses only the most
        // recent dialog.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext,message);
    }

    @Override
    public void hideLoadDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示操作菜单Dialog
     * @param phone 电话
     * @param type 排队状态
     */
    private void showOperationDialog(String phone, int type, LineUpInfo listBean) {
        // The dialog adds code 4 for revoke to the row codes 1 to 3. mContext must be a
        // FragmentActivity for the cast in show.
        QueueOperateDialog dialog = QueueOperateDialog.newInstance(phone, type,listBean);
        dialog.setIClickListener(new QueueOperateDialog.IClickListener() {
            @Override
            public void onClick(int type, LineUpInfo lineUpInfo) {
                if (type == 1) {
                    queueCall(lineUpInfo);
                } else if (type == 2) {
                    queueSeat(lineUpInfo);
                } else if (type == 3){
                    queuePass(lineUpInfo);
                } else if (type == 4){
                    queueRevoke(lineUpInfo);
                }
            }
        });
        dialog.show(((FragmentActivity)mContext).getSupportFragmentManager(),"operateView");
    }

    /**
     * 呼号
     */
    private void queueCall(LineUpInfo lineUpInfo) {
        if (callListener != null) {
            // Operation codes passed as the second argument are 1 for call, 2 for seat, 3 for pass
            // and 0 for revoke. The third argument is 1 in every case. The listener is told only
            // after the request is issued.
            presenter.qryQueueOperation(String.valueOf(lineUpInfo.getId()),1,1);
            callListener.queueExpertCall(lineUpInfo);
        }
    }

    /**
     * 入座
     */
    private void queueSeat(LineUpInfo lineUpInfo) {
        // Seating goes only to the presenter; the screen updates when loadOperateResult reloads
        // the tab.
        presenter.qryQueueOperation(String.valueOf(lineUpInfo.getId()),2,1);
    }

    /**
     * 过号
     */
    private void queuePass(LineUpInfo lineUpInfo) {
        presenter.qryQueueOperation(String.valueOf(lineUpInfo.getId()),3,1);
    }

    /**
     * 撤销
     */
    private void queueRevoke(LineUpInfo lineUpInfo) {
        // Revoke can be reached only from the operate dialog, never from the row buttons.
        presenter.qryQueueOperation(String.valueOf(lineUpInfo.getId()),0,1);
    }

    /**
     * 刷新数据
     */
    public void expertRefreshData() {
        // Refresh keeps the current tab and type filter. isRefresh makes the next load skip the
        // badge recount, and loadSuccessQueue clears it again.
        isRefresh = true;
        if (tableIndex == 7) {
            presenter.qryHistoryQueueExpert("");
        } else {
            String tableTypeIdStr = tableTypeId==0 ? "" : String.valueOf(tableTypeId);
            presenter.qryQueueExpert("",tableTypeIdStr);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
