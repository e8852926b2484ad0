/*
 * Drives the table-management screen of a restaurant tablet: a left list of dining areas and four
 * table-state filters, a grid of tables, and a right-hand cart that shows the selected table's
 * order items and action buttons. As the IDiningAreaView of DiningAreaPresenter, it forwards taps
 * to the presenter and renders what the presenter returns, such as diningAreaStateOperate,
 * showRightOrderDetails, resultOrder and onLoadTotalPrice. Shared UI state decides what is
 * clickable: clickView holds the active state filter, isMulti marks batch selection of cart items,
 * and fragment_is_show marks an operation panel open in fl_more. A panel opened through
 * initBackgroundWithHaveFragment disables the grid and filters until initBackgroundWithNoFragment
 * runs. Besides taps, the screen refreshes through tagged EventBus subscribers and a broadcast
 * receiver for the once-a-minute time tick.
 */
package com.ixdenex.diningarea.inner;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.InputMethodUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.EmployeeBiz;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.diningarea.inner.adapter.DiningAreaAdapter;
import com.ixdenex.diningarea.inner.adapter.RightOrderDetailsAdapter;
import com.ixdenex.diningarea.inner.fragment.RefundFragment;
import com.ixdenex.diningarea.inner.presenter.DiningAreaPresenter;
import com.ixdenex.diningarea.inner.view.IDiningAreaView;
import com.ixdenex.diningarea.inner.widget.ChangeDiningNumberDialog;
import com.ixdenex.diningarea.inner.widget.ChangeNumberPopupView;
import com.ixdenex.diningarea.inner.widget.CheckPayStateDialog;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.IAppService;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.common.view.ISyncLockView;
import com.ixdenex.tablet.view.hightlight.HighLight;
import com.ixdenex.tablet.view.hightlight.OnRightPosCallback;

import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.Item;
import calsavel.bean.Order;
import calsavel.bean.OrderReserveTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 用餐页面fragment
 */
public class DiningAreaFragment extends MVPFragment<IDiningAreaView, DiningAreaPresenter>
        implements IDiningAreaView, CancelVerifyVoucherHelper.ICancelVerifyDialogListener, ISyncLockView {
    /**
     * Panel currently hosted in fl_more; refundByOrder hides it before showing the refund panel,
     * and initView seeds it with an empty Fragment so that hide never receives null.
     */
    Fragment fragment;
    public static final String TAG_NAME = "OpenDiningAreaManager";
    public static final String LOGTAGDININGAREA = "DiningAreaFragment";
    /**
     * Incremented once in initView; lazyLoadData treats a nonzero value as "views already built"
     * before it resets the cart and asks the presenter to reselect the table.
     */
    private int countlation1 = 0;
    @BindView(R.id.list_diningarea)
    ListView mListView;
    @BindView(R.id.countTextView)
    TextView mCountTextView;
    @BindView(R.id.goToCreateOrderTevtView)
    TextView mGoToCreateOrderTextView;
    @BindView(R.id.lv_cart_goods)
    ListView mRightListView;
    @BindView(R.id.tv_all)
    TextView mTvAll; // 全部
    @BindView(R.id.tv_dcy)
    TextView mTvDCY; // 开台员工
    @BindView(R.id.rl_leisure) // 空闲
            LinearLayout rlLeisure;
    @BindView(R.id.rl_founding)
    LinearLayout rlFounding; // 开台
    @BindView(R.id.rl_have_order)
    LinearLayout rlHaveOrder; // 用餐中
    @BindView(R.id.rl_invoicing)
    LinearLayout rlInvoicing; // 待结
    @BindView(R.id.gv_menu)
    GridView mGridView;
    @BindView(R.id.layout_gv_classify)
    LinearLayout flGvClassify;
    @BindView(R.id.countFrameLayout)
    RelativeLayout mCountFrameLayout;
    @BindView(R.id.addFoodTextView)
    TextView mAddFoodTextView;
    @BindView(R.id.tv_cleaning_machine)
    TextView tvCleaningMachine; // 清台
    @BindView(R.id.tv_copy_table)
    TextView tvCopyTable; // 复制桌台
    @BindView(R.id.tv_kitchen_push)
    TextView tvKitchenPush; // 推送厨房
    @BindView(R.id.tv_moving_platform)
    TextView tvMovingPlatform; // 移台
    @BindView(R.id.tv_merge_platform)
    TextView tvMergePlatform; // 合台
    @BindView(R.id.tv_change_number)
    TextView tvChangeNumber; // 修改人数
    @BindView(R.id.tv_order_print)
    TextView tvOrderPrint; // 订单打印
    @BindView(R.id.tv_rushfood)
    TextView tvRushfood; // 催菜
    @BindView(R.id.tv_batch)
    TextView tvBatch; // 批量
    @BindView(R.id.tv_serving)
    TextView tvServing; // 起菜
    @BindView(R.id.tv_order_standby)
    TextView tvOrderStandby; // 有起菜
    @BindView(R.id.tv_table_name)
    TextView tvTableName;//桌台名和人数
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_no_order)
    TextView tvNoOrder;//无订单
    @BindView(R.id.btn_check_out)
    TextView mCheckOut;//选单
    @BindView(R.id.layout_cart_top)
    LinearLayout layoutCartTop;//顶部
    @BindView(R.id.tv_cart_empty)
    TextView tvCartEmpty;//空view
    @BindView(R.id.layout_cart_content)
    LinearLayout mBottomLinearLayout;//成员view
    @BindView(R.id.iv_pre_order)
    ImageView mIvPreOrder;
    @BindView(R.id.layout_table_operation)
    LinearLayout layoutMorebtn;//操作按钮
    @BindView(R.id.view_operate_top)
    View viewOperateTop;//操作按钮侧遮罩
    @BindView(R.id.fl_more)
    FrameLayout flMore;
    @BindView(R.id.layout_table_cart)
    LinearLayout layoutTableCart;
    @BindView(R.id.tv_unlock_table)
    TextView tvUnlockTable; // 解锁桌台
    @BindView(R.id.tv_safety_card)
    TextView tvSafetyCard; // 患者信息卡
    @BindView(R.id.tv_refund)
    TextView tvRefund;//退单
    @BindView(R.id.tv_checkout_price)
    TextView tvCheckoutPrice;//已结金额
    @BindView(R.id.tv_not_checkout_price)
    TextView tvNotCheckoutPrice;//未结金额
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;//桌台无数据空View
    @BindView(R.id.ll_order_count)
    LinearLayout ll_order_count;

    /**
     * Adapter for the right cart list; its data list is what getOperableItem, getRemindItems and
     * the production-status subscribers read and mutate in place.
     */
    private RightOrderDetailsAdapter mRightOrderDetailsAdapter;
    private List<Item> mRightOrderDetailsItems = new ArrayList<>();
    /**
     * True while an operation panel or popup covers fl_more; initBackgroundWithNoFragment returns
     * early when it is false, so the overlay is only torn down once.
     */
    private Boolean fragment_is_show = false;//操作桌台Fragment状态，默认是未显示的
    /**
     * Table state as a string, set from the table's int state in diningAreaStateOperate and reset
     * to "-1" by getRemove when no table is shown; it is compared with TextUtils.equals against
     * "0" to "3".
     */
    private String mOrdertaking = "-1";
    /**
     * Which of the four state filter buttons is active, so that tapping the same one again clears
     * the filter and returns to the "all" view.
     */
    private View clickView = null;
    private TextView tvMark;//备注
    private RefundFragment mRefundFragment;
    private Dialog loadingDialog;

    /**
     * Holds the ll_header child of the inflated list header, not the header root, so hiding it
     * empties the header row while the row itself stays at list index 0.
     */
    private View headView;
    private CheckBox cbSelect;
    private TextView tvSelectNum;
    /**
     * Batch mode for cart items: when true, row taps toggle selection and getRemindItems returns
     * only selected items instead of all operable ones.
     */
    private boolean isMulti = false;
    /**
     * Read once in initView from JurisdictionService; it chooses both the refund button label and
     * whether a refund tap proceeds directly or asks for authorisation first.
     */
    boolean isRefundPermission = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_diningarea;
    }

    /**
     * The pay-state dialog is created here, alongside the presenter, so stateDialog already exists
     * before any view callback such as dialogCheckPayState can use it.
     */
    @Override
    protected DiningAreaPresenter createPresenter() {
        stateDialog = CheckPayStateDialog.newInstance();
        return new DiningAreaPresenter();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The daily totals bar is shown unless the showTablePrice preference is false; the
        // showTablePriceFresh subscriber later toggles the same view at runtime.
        if(!SpUtil.getBoolean("showTablePrice", true)){
            ll_order_count.setVisibility(View.GONE);
        }
        // Applies the dining_clear preference to the "awaiting checkout" filter at startup, using
        // the same method that the refresh_check_out event calls.
        refreshCheckOut("msg");
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mRightOrderDetailsAdapter = new RightOrderDetailsAdapter(mContext, mRightOrderDetailsItems);
        // Header and footer are inflated before setAdapter so that they sit around the item rows;
        // the header holds the select-all checkbox and counter, and the footer holds the order
        // remark.
        View footView = getLayoutInflater().inflate(R.layout.layout_diningarea_listview_foot, null);
        View headView = getLayoutInflater().inflate(R.layout.layout_diningarea_listview_head, null);
        this.headView = headView.findViewById(R.id.ll_header);
        cbSelect = headView.findViewById(R.id.cb_select);
        tvSelectNum = headView.findViewById(R.id.tv_select_num);
        tvMark = footView.findViewById(R.id.tv_mark);
        mRightListView.addFooterView(footView);
        mRightListView.addHeaderView(headView);
        mRightListView.setAdapter(mRightOrderDetailsAdapter);
        // Row taps matter only in batch mode. Index 0 is the header row because addHeaderView was
        // called, so it toggles select-all; other indexes go through the header-aware adapter, so
        // getItem(index) already skips the header.
        mRightListView.setOnItemClickListener((parent, view, index, id) -> {
            if(!isMulti){
                return;
            }
            if(index == 0){
                boolean isSelected = cbSelect.isChecked();
                cbSelect.setChecked(!isSelected);
                mRightOrderDetailsAdapter.setAllItemSelected(!isSelected);
            } else {
                // Returned and system items cannot be picked; each other tap flips isSelect
                // between 0 and 1, and the select-all box is checked only when the selected count
                // equals the operable count, e.g. 3 of 3.
                Item item  = (Item) parent.getAdapter().getItem(index);
                if(ItemHelper.isItemBack(item) || ItemHelper.isSystemGoods(item)){
                    return;
                }
                if(item.getIsSelect() == 0) {
                    item.setIsSelect(1);
                } else {
                    item.setIsSelect(0);
                }
                cbSelect.setChecked(getRemindItems().size() == getOperableItem().size());
            }
            // The counter uses getRemindItems, which in batch mode counts only the items flagged
            // with isSelect 1, e.g. "2" after two rows are tapped.
            tvSelectNum.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_select_num, String.valueOf(getRemindItems().size())));
            mRightOrderDetailsAdapter.notifyDataSetChanged();
        });
        // The cart starts empty, and the left list and grid listeners are wired before the
        // presenter attaches its adapters to those same views.
        initResumeView();
        initLeftView();//初始化Listview
        initGridViewClickListener();//初始化Gridview
        presenter.initGridViewAdapter(mGridView);//设置GridView适配器
        presenter.initLeftListViewAdapter(mListView);//设置ListView适配器
        countlation1++;
        // The checkout button is shown only on machines whose detail reports a cash box
        // (getIsCashBox equal to 1).
        if(BaseApp.getInstance().getMachineDetail().getIsCashBox()== 1){
            mCheckOut.setVisibility(View.VISIBLE);
        }else {
            mCheckOut.setVisibility(View.GONE);
        }
        // ACTION_TIME_TICK is delivered once a minute and only to receivers registered at runtime,
        // which is why timeReceiver is registered in code; onDestroyView unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);//每分钟变化
        mContext.registerReceiver(timeReceiver, filter);

        // flMore is made clickable so taps on the overlay area are consumed rather than reaching
        // the views beneath; alpha 0 keeps the side mask invisible until a panel opens.
        flMore.setClickable(true);
        viewOperateTop.getBackground().setAlpha(0);
        mRefundFragment = new RefundFragment();
        fragment = new Fragment();
        // The voucher helper reports back through noVerify, retire and retireAndBack on this
        // fragment, which is registered as its listener on the next line.
        mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(getContext(), true);
        mCancelVerifyVoucherHelper.setCancelVerifyDialogListener(this);

        // Users without the table-refund permission get the "authorise to refund" label; the click
        // handler then shows showApplyEmpowerDialog instead of loading order details.
        isRefundPermission = JurisdictionService.getInstance().checkPermission("桌台退单", false);
        if(isRefundPermission){
            tvRefund.setText(StringXmlUtil.getInstance().getString(R.string.text_retire_order));
        } else {
            tvRefund.setText(StringXmlUtil.getInstance().getString(R.string.text_empower_retire_order));
        }
    }

    /**
     * Builds a new list of the cart items that can be acted on, skipping returned and system
     * items; a null or empty adapter list yields an empty result, and the items are not modified.
     */
    public List<Item> getOperableItem() {
        List<Item> items = new ArrayList<>();
        List<Item> itemList = mRightOrderDetailsAdapter.getDatas();
        if(itemList != null && itemList.size() > 0){
            for (Item item: itemList) {
                if(ItemHelper.isItemBack(item) || ItemHelper.isSystemGoods(item)){
                    continue;
                }
                items.add(item);
            }
        }
        return items;
    }

    /**
     * On first display, the presenter loads the table data and requests the two daily income
     * totals, which come back through onLoadTotalPrice.
     */
    @Override
    public void firstShow() {
        super.firstShow();
        presenter.goToGetInfo();
        presenter.queryDayTotalIncome(1, 1);
        presenter.queryDayTotalIncome(2, 3);
    }

    /**
     * Resets the right panel to its empty state: no table header, an empty placeholder, no item
     * content, and the wider cart without operation buttons.
     */
    private void initResumeView() {
        layoutCartTop.setVisibility(View.GONE);
        tvCartEmpty.setVisibility(View.VISIBLE);
        mBottomLinearLayout.setVisibility(View.GONE);
        displayShoppingCartState(View.GONE);
    }

    //购物车相关显示状态
    private void displayShoppingCartState(int showState) {

        // The cart width depends on whether the operation buttons are shown: dimension y862 when
        // they are hidden and y670 when they are visible. The -1 height is MATCH_PARENT.
        int widthOnVisible = getActivity().getResources().getDimensionPixelOffset(R.dimen.y670);
        layoutMorebtn.setVisibility(showState);
        int width = (showState == View.GONE ? getActivity().getResources().getDimensionPixelOffset(R.dimen.y862) : widthOnVisible);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -1);
        layoutTableCart.setLayoutParams(params);
    }

    /**
     * The "all" button starts highlighted, the default filter when the screen opens.
     */
    private void initLeftView() {

        //全部设置为默认点击属性
        mTvAll.setBackgroundResource(R.drawable.round_8_a7734e_a7734e_bg);
        mTvAll.setTextColor(getResources().getColor(R.color.color_ffffff));

        mTvAll.setOnClickListener(v -> leftAllTextViewClick());

        // Choosing a dining area clears the "all" highlight and any state filter, empties the
        // cart, and only then asks the presenter to load the tables at that list position.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            //全部设置为默认点击属性
            mTvAll.setBackground(null);
            mTvAll.setTextColor(getResources().getColor(R.color.color_000000));
            clearRightRLStatus();//取消左侧按钮
            getRemove();
            presenter.leftListViewOnItemCLick(position);
        });
    }

    /**
     * Restores the "all" highlight and clears state filters before the presenter reloads every
     * table; the state-filter buttons also fall back to this on a second tap.
     */
    private void leftAllTextViewClick() {
        mTvAll.setBackgroundResource(R.drawable.round_8_a7734e_a7734e_bg);
        mTvAll.setTextColor(getResources().getColor(R.color.color_ffffff));
        clearRightRLStatus();
        //默认选中全部
        presenter.tvAllClick();
    }


    /**
     * A table tile whose tv_state child carries a String tag cannot be opened; the tag text is
     * shown as a toast instead. Untagged tiles are selected and handed to presenter.found.
     */
    private void initGridViewClickListener() {

        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            //判断tag
            Object tvTag = null;
            if(view!=null){
                 tvTag = view.findViewById(R.id.tv_state).getTag();
            }

            // If the view is null, tvTag stays null, so the tap is treated as a normal selection.
            if(tvTag == null){
                presenter.setGridItemClickPosition(position);
                presenter.setGridItemClickListener();
                presenter.found();
            }else {
                String tag = (String) tvTag;
                ToastUtil.showShort(tag);
            }
        });
    }

    /**
     * A single ButterKnife handler serves every bottom and filter button; the action codes passed
     * to presenter.actionTable are 1 move, 2 clear, 3 change guests, 4 create order, 5 merge and 6
     * copy.
     */
    @OnClick({R.id.bt_go_add, R.id.goToCreateOrderTevtView, R.id.layout_gv_classify,
            R.id.rl_have_order, R.id.rl_leisure, R.id.tv_cleaning_machine, R.id.tv_kitchen_push,
            R.id.rl_invoicing, R.id.tv_change_number, R.id.tv_moving_platform, R.id.tv_merge_platform,
            R.id.rl_founding, R.id.addFoodTextView, R.id.tv_rushfood,
            R.id.tv_order_print, R.id.btn_check_out, R.id.fl_more, R.id.tv_safety_card,
            R.id.tv_serving, R.id.tv_copy_table, R.id.tv_refund, R.id.tv_unlock_table, R.id.tv_batch})
    public void click(View view) {
        switch(view.getId()) {
            case R.id.fl_more:
                InputMethodUtil.hideSoftInput(getActivity());
                break;
            // Each of the four state filters acts as a toggle. The first tap makes it clickView
            // and applies the filter through rightRLClick with its code (1 idle, 2 opened, 3
            // dining, 4 awaiting checkout), and a second tap on the same button returns to the
            // "all" view.
            case R.id.rl_founding://开台
                if(clickView != null && clickView == rlFounding) {//点开台状态的时候点其他项操作
                    clickView = null;
                    leftAllTextViewClick();
                } else {
                    clickView = rlFounding;
                    rightRLClick(2);
                }
                break;
            case R.id.rl_leisure://空闲
                if(clickView != null && clickView == rlLeisure) {//点空闲状态的时候点其他项操作
                    clickView = null;
                    leftAllTextViewClick();
                } else {
                    clickView = rlLeisure;
                    rightRLClick(1);
                }
                break;
            // Opens the settings activity provided by IAppService, passing TAG_NAME as the "tag"
            // extra; the tap does nothing when that service is not registered.
            case R.id.bt_go_add:
                IAppService appService = IManager.ManagerFactory.getService(IAppService.class);
                if(appService == null) {
                    return;
                }
                Intent intent = new Intent(mContext, appService.getSettingActivicy());
                intent.putExtra("tag", TAG_NAME);
                startActivity(intent);
                break;
            case R.id.goToCreateOrderTevtView:
                presenter.actionTable(4);
                break;
            case R.id.rl_have_order://用餐中
                if(clickView != null && clickView == rlHaveOrder) {//点用餐中状态的时候点其他项操作
                    clickView = null;
                    leftAllTextViewClick();
                } else {
                    clickView = rlHaveOrder;
                    rightRLClick(3);
                }
                break;
            case R.id.rl_invoicing://代结
                if(clickView != null && clickView == rlInvoicing) {//点带结状态的时候点其他项操作
                    clickView = null;
                    leftAllTextViewClick();
                } else {
                    clickView = rlInvoicing;
                    rightRLClick(4);
                }
                break;
            case R.id.addFoodTextView://加菜
                presenter.updateTableOrder();
                break;
            // Most panel-style actions call initBackgroundWithNoFragment first so that a panel
            // left open in fl_more is closed before the presenter starts the new action.
            case R.id.btn_check_out:
                presenter.checkOut();
                break;
            case R.id.tv_cleaning_machine://清台
                initBackgroundWithNoFragment();
                presenter.actionTable(2);
                break;
            case R.id.tv_serving://起菜
                initBackgroundWithNoFragment();
                presenter.printOpenOrder();
                break;
            case R.id.tv_kitchen_push://推送厨房
                presenter.pushKitchen();
                break;
            case R.id.tv_merge_platform://合台
                initBackgroundWithNoFragment();
                presenter.actionTable(5);
                break;
            case R.id.tv_moving_platform://移台
                initBackgroundWithNoFragment();
                presenter.actionTable(1);
                break;
            case R.id.tv_rushfood://催菜
                initBackgroundWithNoFragment();
                presenter.printReminderOrder();
                break;
            // Batch mode needs cart data. Entering it shows the select header and leaves only
            // rush-food enabled; leaving it reruns diningAreaStateOperate on the selected table so
            // the normal button states return. Both ways reset the counter and checkbox.
            case R.id.tv_batch://批量
                if (mRightOrderDetailsAdapter.getDatas() == null || mRightOrderDetailsAdapter.getDatas().size() <= 0){
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.order_has_no_data));
                    return;
                }
                // The adapter is told the new mode below, so it switches how rows render after
                // notifyDataSetChanged.
                isMulti = !isMulti;
                if(isMulti){
                    headView.setVisibility(View.VISIBLE);
                    diningAreaStateOperateOnBatch();
                    tvBatch.setText(R.string.cancel_batch);
                } else {
                    headView.setVisibility(View.GONE);
                    diningAreaStateOperate(presenter.getSelectDiningArea().getState(),presenter.getSelectDiningArea().getOrderNums(), presenter.getSelectDiningArea());
                    tvBatch.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_batch));
                }
                tvSelectNum.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_select_num, "0"));
                cbSelect.setChecked(false);
                mRightOrderDetailsAdapter.setIsMultiSelect(isMulti);
                mRightOrderDetailsAdapter.notifyDataSetChanged();

                break;
            case R.id.tv_order_print://打印
                initBackgroundWithNoFragment();
                presenter.orderPrint();
                break;
            // The selected state marks which button owns the panel; initBackgroundWithNoFragment
            // and the close callbacks clear it again.
            case R.id.tv_change_number://修改人数
                tvChangeNumber.setSelected(true);
                tvRefund.setSelected(false);
                presenter.actionTable(3);
                break;
            case R.id.tv_safety_card://患者信息
                presenter.printSafetyCard();
                break;
            case R.id.tv_copy_table://复制桌台
                initBackgroundWithNoFragment();
                presenter.actionTable(6);
                break;
            // Without the refund permission, the authorisation dialog is shown, and its confirm
            // callback then calls orderDetails just like the permitted path.
            case R.id.tv_refund://退单
                tvChangeNumber.setSelected(false);
                tvRefund.setSelected(true);
                if(isRefundPermission){
                    presenter.orderDetails();
                } else {
                    showApplyEmpowerDialog();
                }
                break;
            case R.id.tv_unlock_table:
                presenter.unlockPreOrder();
                break;
            // Taps on the grid container close an open panel; when no panel is open they are
            // ignored.
            case R.id.layout_gv_classify:
                if(!fragment_is_show)
                    return;
                initBackgroundWithNoFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Button states for batch mode: every table operation is disabled except rush food, which
     * still goes through its permission check, and checkout and unlock stop taking clicks.
     */
    private void diningAreaStateOperateOnBatch() {
            tvMovingPlatform.setEnabled(false);
            tvMergePlatform.setEnabled(false);
            tvChangeNumber.setEnabled(false);
            tvOrderPrint.setEnabled(false);
            tvCopyTable.setEnabled(false);
            tvCleaningMachine.setEnabled(false);
            tvRushfood.setEnabled(true);
            JurisdictionService.getInstance().checkPermission(tvRushfood, "桌台催菜");//催菜
            tvServing.setEnabled(false);
            tvRefund.setEnabled(false);
            mCheckOut.setClickable(false);
            tvUnlockTable.setClickable(false);
    }

    /**
     * Shows the guest-count popup inside fl_more through the child fragment manager. Its callback
     * closes the overlay and passes the table id and the new number to presenter.foundForResult.
     */
    @Override
    public void onChangeNumber(String id, int number) {
            ChangeNumberPopupView dialog = ChangeNumberPopupView.newInstance(id, number);
            dialog.setIChangeNumber((id1, result) -> {
                tvChangeNumber.setSelected(false);
                initBackgroundWithNoFragment();
                presenter.foundForResult(id1, result);
            });
            // The overlay is raised before the transaction so the grid and filters are locked
            // while the popup is visible; commitAllowingStateLoss avoids an exception if state was
            // already saved.
            initBackgroundWithHaveFragment();
            fragment = dialog;
            FragmentManager supportFragmentManager1 = getChildFragmentManager();
            FragmentTransaction fragmentTransaction1 = supportFragmentManager1.beginTransaction();
            fragmentTransaction1.replace(R.id.fl_more, dialog).commitAllowingStateLoss();
    }

    /**
     * Refund guard chain: a null order, an order with payStatus 2, or one with any pay details is
     * refused with a toast. Only an order with none of these moves on to a refund.
     */
    @Override
    public void refundByOrder(Order order) {
        if (order == null){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.table_data_error_for_clear));
            return;
        }
        if(order.getPayStatus() == 2){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.paying_order_cannot_return));
            return;
        }
        if(!DataUtil.isEmpty(order.getPayDetails())){
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.paid_order_return_first));
            return;
        }
        // When neither the refund-reason setting nor the bill-password setting is on, no panel is
        // needed, and the voucher helper checks the order straight away and then calls retire,
        // retireAndBack or noVerify.
        if(!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_HAS_BACK_REASON.getValue())
                && !BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.CTR_IS_BILL_PAY_PWD.getValue())){
            mCancelVerifyVoucherHelper.checkCancelVerify(order, order.getItems());
        } else {
            // Otherwise the refund panel is placed in fl_more through the parent fragment manager:
            // it is added on first use and shown afterwards, and any panel already visible there
            // is hidden first.
            initBackgroundWithHaveFragment();
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if(fragment_is_show){
                ft.hide(fragment);
            }
            if(mRefundFragment.isAdded()){
                ft.show(mRefundFragment).commitAllowingStateLoss();
            }else {
                ft.add(R.id.fl_more, mRefundFragment).commitAllowingStateLoss();
            }
            // setOrder runs right after the commit call, whose transaction runs later; the order
            // is therefore set on the existing refund fragment instance rather than through its
            // arguments.
            mRefundFragment.setOrder(order);
            fragment = mRefundFragment;
        }
    }


    /**
     * Asks for confirmation before refunding an order with no vouchers to cancel. fragment_is_show
     * is forced to true so that the following initBackgroundWithNoFragment call really closes any
     * panel and unlocks the screen.
     */
    @Override
    public void noVerify(Order order) {
        CommonOneTextDialog dialog = new CommonOneTextDialog(mContext);
        dialog.setName(StringXmlUtil.getInstance().getString(R.string.text_retire_order));
        dialog.setDescribtion(StringXmlUtil.getInstance().getString(R.string.diningarea_refund_warning));
        dialog.setmTvConfirmOnClickListener(() ->{
            presenter.backOrder(order);
            dialog.cancel();
        });
        dialog.show();
        fragment_is_show = true;
        initBackgroundWithNoFragment();
    }

    /**
     * Cancels the order's verified vouchers through the helper before refunding it; retire refunds
     * without that step.
     */
    @Override
    public void retireAndBack(Order order) {
        mCancelVerifyVoucherHelper.cancelVerifyVoucherList();
        presenter.backOrder(order);
    }

    @Override
    public void retire(Order order) {
        presenter.backOrder(order);
    }

    /**
     * Flag 1 writes the settled total and any other flag writes the unsettled total. In both cases
     * the first three characters of the label get the y24 text size, and the amount is formatted
     * by DoubleUtil.numConvert.
     */
    @Override
    public void onLoadTotalPrice(int flag, String money){
        if(flag == 1){//已结金额
            Spannable spannable = new SpannableString(StringXmlUtil.getInstance().getString(R.string.total_already_square_account) + DoubleUtil.numConvert(money));
            spannable.setSpan(new AbsoluteSizeSpan(BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y24)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCheckoutPrice.setText(spannable);
        } else {//未结金额
            Spannable spannable = new SpannableString(StringXmlUtil.getInstance().getString(R.string.total_not_square_account) + DoubleUtil.numConvert(money));
            spannable.setSpan(new AbsoluteSizeSpan(BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y24)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvNotCheckoutPrice.setText(spannable);
        }
    }

    //当操作框弹起的时候初始化取消背景操作
    private void initBackgroundWithHaveFragment() {
        // Opens the modal state for a panel in fl_more: it hides the keyboard, sets
        // fragment_is_show, disables the grid, the area list, the four filters and "all", shows
        // fl_more, and sets the side mask to alpha 127 of 255, about half opacity.
        InputMethodUtil.hideSoftInput(getActivity());
        fragment_is_show = true;
        mGridView.setEnabled(false);
        mGridView.setClickable(false);
        mListView.setEnabled(false);
        mListView.setClickable(false);
        rlFounding.setEnabled(false);
        rlFounding.setClickable(false);
        rlLeisure.setEnabled(false);
        rlLeisure.setClickable(false);
        rlInvoicing.setEnabled(false);
        rlInvoicing.setClickable(false);
        rlHaveOrder.setEnabled(false);
        rlHaveOrder.setClickable(false);
        mTvAll.setEnabled(false);
        mTvAll.setClickable(false);

        flMore.setVisibility(View.VISIBLE);
        viewOperateTop.getBackground().setAlpha(127);
    }

    //当操作框消失的时候初始化背景操作
    private void initBackgroundWithNoFragment() {
        // Reverses initBackgroundWithHaveFragment. Keyboard hiding always runs, but everything
        // else happens only while fragment_is_show is true, so repeated calls from onResume,
        // lazyLoadData and event handlers are harmless.
        InputMethodUtil.hideSoftInput(getActivity());
        if(!fragment_is_show)
            return;
        // The refund fragment is removed through the same parent fragment manager that
        // refundByOrder adds it with, so the next refund adds it again instead of showing it.
        if(mRefundFragment != null){
            // Detaches the refund fragment from the container when the panel closes.
            getFragmentManager().beginTransaction().remove(mRefundFragment).commitAllowingStateLoss();
        }
        flMore.setVisibility(View.GONE);
        viewOperateTop.getBackground().setAlpha(0);
        fragment_is_show = false;
        mGridView.setEnabled(true);
        mGridView.setClickable(true);
        mListView.setEnabled(true);
        mListView.setClickable(true);
        rlHaveOrder.setEnabled(true);
        rlHaveOrder.setClickable(true);
        rlFounding.setEnabled(true);
        rlFounding.setClickable(true);
        rlLeisure.setEnabled(true);
        rlLeisure.setClickable(true);
        rlInvoicing.setEnabled(true);
        rlInvoicing.setClickable(true);
        mTvAll.setEnabled(true);
        mTvAll.setClickable(true);
        tvChangeNumber.setSelected(false);
        tvRefund.setSelected(false);
    }

    //桌台状态点击ui变化，1为空闲，2为开台，3为用餐中，4为代结
    private void rightRLClick(int type) {

        //左侧按钮初始化
        rlLeisure.setBackgroundResource(type == 1 ? R.drawable.round_8_e6dfcf_ef6a59_bg : R.drawable.round_8_e6dfcf_e6dfcf_bg);
        // Exactly one of the four filter buttons gets the highlighted background, chosen by type,
        // and the other three get the plain one.
        rlFounding.setBackgroundResource(type == 2 ? R.drawable.round_8_e6dfcf_ef6a59_bg : R.drawable.round_8_e6dfcf_e6dfcf_bg);
        rlHaveOrder.setBackgroundResource(type == 3 ? R.drawable.round_8_e6dfcf_ef6a59_bg : R.drawable.round_8_e6dfcf_e6dfcf_bg);
        rlInvoicing.setBackgroundResource(type == 4 ? R.drawable.round_8_e6dfcf_ef6a59_bg : R.drawable.round_8_e6dfcf_e6dfcf_bg);

        // Clears the current table and cart before the filter is applied; the "all" button keeps
        // its highlight even while a filter is active.
        getRemove();
        //全部设置为默认点击属性
        mTvAll.setBackgroundResource(R.drawable.round_8_a7734e_a7734e_bg);
        mTvAll.setTextColor(getResources().getColor(R.color.color_ffffff));
        // The presenter clears its current display before the matching filter query runs; a type
        // outside 1 to 4 only clears it.
        presenter.disappearing();//删除显示
        if(type == 1) {
            presenter.leisure();
        } else if(type == 2) {
            presenter.founding();
        } else if(type == 3) {
            presenter.haveOrder();
        } else if(type == 4) {
            presenter.invoicing();
        }
    }

    /**
     * Narrows the return type to FragmentActivity, so the presenter and helpers get the host
     * activity; it is null while the fragment is detached.
     */
    @Override
    public FragmentActivity getContext() {
        return getActivity();
    }

    /**
     * Clears the presenter's notion of the selected table (order-taking "-1") and empties the cart
     * panel; used whenever the table selection becomes invalid.
     */
    @Override
    public void getRemove() {
        presenter.setOrderTaking("-1");
        initResumeView();
    }

    /**
     * Configures the right panel for the chosen table. State "0" leaves the cart hidden. Other
     * states show the name and guest count, and "1", "2" and "3" each set their own button states.
     * "2" and "3" also load order details through the order number.
     */
    @Override
    public void diningAreaStateOperate(int state, String orderNums, DiningArea diningArea) {
        mOrdertaking = String.valueOf(state);//状态
        presenter.setOrderTaking(mOrdertaking);
        rightViewSetGone();//初始化右边视图隐藏
        // States other than "0" show the cart. The placeholder-to-content swap happens only if the
        // placeholder is still visible, which rightViewSetGone has just ensured.
        if(!TextUtils.equals(mOrdertaking, "0")) {
            displayShoppingCartState(View.VISIBLE);
            layoutCartTop.setVisibility(View.VISIBLE);//每台都可以做移台，合台，修改人数等操作，除了空闲
            tvTableName.setText(diningArea.getName());//设置桌台的名字
            tvPeopleNum.setText(StringXmlUtil.getInstance().getString(R.string.person_num_dining, String.valueOf(diningArea.getPersons())));//设置人数
            if(tvCartEmpty.getVisibility() == View.VISIBLE) {
                tvCartEmpty.setVisibility(View.GONE);
                mBottomLinearLayout.setVisibility(View.VISIBLE);
            }
        }
        tvBatch.setText(StringXmlUtil.getInstance().getString(R.string.diningarea_batch));

        // State "1" allows move, merge, guest count and clear but no order actions, and shows the
        // create-order button. For a table with isStore set, the "no order" label is hidden and
        // the presenter queries the held order.
        if(TextUtils.equals(mOrdertaking, "1")) {
            //空闲
            tvMovingPlatform.setEnabled(true);//移台
            tvMergePlatform.setEnabled(true);//合台
            tvChangeNumber.setEnabled(true);//修改人数
            tvOrderPrint.setEnabled(false);//打印
            tvCopyTable.setEnabled(false);//复制
            tvCleaningMachine.setEnabled(true);//清台
            tvRushfood.setEnabled(false);//催菜
            tvBatch.setEnabled(false);
            tvSafetyCard.setEnabled(false);
            tvKitchenPush.setEnabled(false);//推送厨房
            tvServing.setEnabled(false);//起菜
            tvRefund.setEnabled(false);//退单
            tvUnlockTable.setEnabled(false);
            tvNoOrder.setVisibility(View.VISIBLE);
            mGoToCreateOrderTextView.setVisibility(View.VISIBLE);

            if(diningArea.isStore()){
                tvNoOrder.setVisibility(View.GONE);
                presenter.queryStoreOrder(diningArea);
            } else {
                tvNoOrder.setVisibility(View.VISIBLE);
            }

        } else if(TextUtils.equals(mOrdertaking, "2")) {//开台
            tvMovingPlatform.setEnabled(true);
            tvMergePlatform.setEnabled(true);
            tvChangeNumber.setEnabled(true);
            tvOrderPrint.setEnabled(true);
            tvCopyTable.setEnabled(true);
            tvCleaningMachine.setEnabled(true);
            tvRushfood.setEnabled(true);
            tvBatch.setEnabled(true);
            tvSafetyCard.setEnabled(true);
            tvKitchenPush.setEnabled(true);//推送厨房
            tvServing.setEnabled(false);
            tvRefund.setEnabled(true);
            tvUnlockTable.setEnabled(false);
            // A table whose pre-order has been printed keeps its order actions but disallows move,
            // merge, guest count and refund. Unlock and the pre-order icon appear only when the
            // PRE_ORDER_LOCK_TABLE setting is on.
            if(diningArea.getIsPrintPreOrder() == 1) {
                tvMovingPlatform.setEnabled(false);
                tvMergePlatform.setEnabled(false);
                tvChangeNumber.setEnabled(false);
                tvOrderPrint.setEnabled(true);
                tvCopyTable.setEnabled(true);
                tvCleaningMachine.setEnabled(true);
                tvRushfood.setEnabled(true);
                tvBatch.setEnabled(true);
                tvSafetyCard.setEnabled(true);
                tvKitchenPush.setEnabled(true);//推送厨房
                tvServing.setEnabled(false);
                tvRefund.setEnabled(false);
                if(BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())) {
                    tvUnlockTable.setEnabled(true);
                    mIvPreOrder.setVisibility(View.VISIBLE);
                } else {
                    tvUnlockTable.setEnabled(false);
                    mIvPreOrder.setVisibility(View.GONE);
                }
            }
            mAddFoodTextView.setVisibility(View.VISIBLE);
            mCheckOut.setVisibility(View.VISIBLE);
            mAddFoodTextView.setClickable(true);
            mCheckOut.setClickable(true);
            showRightOrderDetails(orderNums);
        } else if(TextUtils.equals(mOrdertaking, "3")) {
            //用餐中
            tvMovingPlatform.setEnabled(false);
            // State "3" allows only copy, clear and the info card, then loads the order details.
            tvMergePlatform.setEnabled(false);
            tvChangeNumber.setEnabled(false);
            tvOrderPrint.setEnabled(false);
            tvCopyTable.setEnabled(true);
            tvCleaningMachine.setEnabled(true);
            tvRushfood.setEnabled(false);
            tvBatch.setEnabled(false);
            tvSafetyCard.setEnabled(true);
            tvKitchenPush.setEnabled(false);//推送厨房
            tvServing.setEnabled(false);
            tvRefund.setEnabled(false);
            tvUnlockTable.setEnabled(false);
            showRightOrderDetails(orderNums);
        }
        // Permission checks run after the state rules for every state, so any change they make to
        // a button is not overwritten later in this method.
        JurisdictionService.getInstance().checkPermission(tvMovingPlatform, "桌台移台");//移台
        JurisdictionService.getInstance().checkPermission(tvMergePlatform, "桌台合台");//合台
        JurisdictionService.getInstance().checkPermission(tvChangeNumber, "桌台修改人数");//修改人数
        JurisdictionService.getInstance().checkPermission(tvOrderPrint, "桌台打印");//打印
        JurisdictionService.getInstance().checkPermission(tvCleaningMachine, "桌台清台");//清台
        JurisdictionService.getInstance().checkPermission(tvRushfood, "桌台催菜");//催菜
        JurisdictionService.getInstance().checkPermission(tvServing, "桌台起菜");//起菜
        JurisdictionService.getInstance().checkPermission(tvCopyTable, "桌台复制桌台");//复制桌台
        JurisdictionService.getInstance().checkPermission(tvUnlockTable, "桌台桌台解锁");//桌台解锁
    }

    //清空右边按钮的状态
    private void clearRightRLStatus() {
        // Drops the active filter and repaints all four filter buttons with the plain background;
        // unlike rightRLClick, it does not query the presenter.
        clickView = null;
        //左侧按钮初始化
        rlLeisure.setBackgroundResource(R.drawable.round_8_e6dfcf_e6dfcf_bg);
        rlFounding.setBackgroundResource(R.drawable.round_8_e6dfcf_e6dfcf_bg);
        rlHaveOrder.setBackgroundResource(R.drawable.round_8_e6dfcf_e6dfcf_bg);
        rlInvoicing.setBackgroundResource(R.drawable.round_8_e6dfcf_e6dfcf_bg);
    }

    /**
     * Confirms clearing a table. The text differs for state 2, and confirming posts the table uid
     * on EventBus under "cleaningMachineOK", which this fragment's own subscriber passes to
     * presenter.cleaningMachineVice.
     */
    @Override
    public void cleaningMachineJump(DiningArea diningArea) {
        // No dialog is built once the host activity is destroyed, because showing a dialog on a
        // destroyed activity's window throws.
        if(mContext != null && mContext instanceof Activity) { //activity已销毁时不弹窗
            if(((Activity) mContext).isDestroyed()){
                return;
            }
        }
        CommonOneTextDialog dialog = new CommonOneTextDialog(mContext);
        dialog.setName(StringXmlUtil.getInstance().getString(R.string.text_clear_table));
        if(diningArea.getState() == 2){
            dialog.setDescribtion(StringXmlUtil.getInstance().getString(R.string.diningarea_clean_platform_warning_tips));
        }else {
            dialog.setDescribtion(StringXmlUtil.getInstance().getString(R.string.diningarea_clean_platform_warning));
        }
        dialog.setmTvConfirmOnClickListener(() ->{
            EventBus.getDefault().post(diningArea.getUid(), "cleaningMachineOK");
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Count computed in resultOrder of order items with a buy count of 0 that were not returned;
     * the presenter reads it through this getter.
     */
    @Override
    public int getSizeCount() {
        return sizeCount;
    }

    private int sizeCount = 0;

    @Override
    public GridView getGridView() {
        return mGridView;
    }

    /**
     * Adjusts buttons from the loaded order. A null order shows an error and disables almost
     * everything except clearing the table, so it can still be freed.
     */
    @Override
    public void resultOrder(Order order) {
        if(order!=null){
            List<Item> items = order.getItems();
            if(items !=null && items.size() > 0){
                // Serving is enabled when the summed standBy values are nonzero, e.g. items with
                // 0, 1 and 0 give 1, which enables it.
                int count = 0;
                for(int i = 0; i < items.size(); i++){
                    count += items.get(i).getStandBy();
                }
                if(count == 0) {
                    tvServing.setEnabled(false);
                } else {
                    tvServing.setEnabled(true);
                }
                // Items with buy count 0 that were not returned change the checkout label to the
                // weighing text; for example, one such item makes sizeCount 1. The counter is
                // reset only when the order has items, so an empty order keeps the previous value.
                sizeCount = 0;
                for(int i = 0; i < items.size(); i++){
                    if(items.get(i).getBuyConut() == 0 && (items.get(i).getIsBack() == 0)){
                        sizeCount++;
                    }
                }
                if(sizeCount > 0){
                    mCheckOut.setText(R.string.text_weight);
                }else {
                    mCheckOut.setText(R.string.diningarea_check_out);
                }

            }
            // Merging is turned off for reverse-checked-out orders, and the kitchen-push button is
            // hidden once the order has been printed.
            if(order.getIsReverseCheckout()!=0){
                tvMergePlatform.setEnabled(false);
            }
            if(order.getIsPrint()==1){
                tvKitchenPush.setVisibility(View.GONE);
            }else {
                tvKitchenPush.setVisibility(View.VISIBLE);
            }
        }else {
            ToastUtil.show(getActivity(), StringXmlUtil.getInstance().getString(R.string.table_data_error_for_clear));
            tvMovingPlatform.setEnabled(false);
            tvMergePlatform.setEnabled(false);
            tvCleaningMachine.setEnabled(true);
            tvChangeNumber.setEnabled(false);
            tvOrderPrint.setEnabled(false);
            tvCopyTable.setEnabled(false);
            tvRushfood.setEnabled(false);
            tvBatch.setEnabled(false);
            tvServing.setEnabled(false);
            tvKitchenPush.setEnabled(false);//推送厨房
            mAddFoodTextView.setClickable(false);
            mCheckOut.setClickable(false);
            tvRefund.setEnabled(false);
            tvUnlockTable.setEnabled(false);
        }
    }

    /**
     * Blocks repeat print taps for 2000 ms; the posted runnable makes the button clickable again.
     */
    @Override
    public void postDelayed() {
        tvOrderPrint.setClickable(false);
        tvOrderPrint.postDelayed(() -> {
            tvOrderPrint.setClickable(true);
        }, 2000);
    }

    /**
     * After a rush-food print, the same 2000 ms lock is applied, and batch mode is also left: the
     * header is hidden, the table's normal button states are restored, and the adapter returns to
     * single mode.
     */
    @Override
    public void postPrintReminder() {
        tvRushfood.setClickable(false);
        tvRushfood.postDelayed(() -> {
            tvRushfood.setClickable(true);
        }, 2000);
        isMulti = false;
        headView.setVisibility(View.GONE);
        diningAreaStateOperate(presenter.getSelectDiningArea().getState(),presenter.getSelectDiningArea().getOrderNums(), presenter.getSelectDiningArea());
        tvBatch.setText(R.string.diningarea_batch);
        cbSelect.setChecked(false);
        mRightOrderDetailsAdapter.setIsMultiSelect(isMulti);
        mRightOrderDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * After serving is printed, the button is locked for 2000 ms. The second setClickable(false)
     * does not cancel the posted runnable, so it still unlocks, and the presenter then refreshes
     * the tables.
     */
    @Override
    public void postPrintRemove(){
        tvServing.setClickable(false);
        tvServing.postDelayed(() -> {
            tvServing.setClickable(true);
        }, 2000);
        tvOrderStandby.setVisibility(View.GONE);
        tvServing.setClickable(false);
        presenter.updataDiningAreaRefresh("");
    }

    @Override
    public void upDateCountNum(int listsize){
        // Shows the empty view for an empty list and hides it otherwise.
        if(listsize == 0){
            flEmpty.setVisibility(View.VISIBLE);
        } else {
            flEmpty.setVisibility(View.GONE);
        }
    }

    // 桌台详情
    @Override
    public void showRightOrderDetails(List<Item> items, double totalPrice, String remark) {
        // Fills the cart with an order's items. The count sums buy counts over every item,
        // including system goods, while the standby checks skip system goods.
        mRightListView.setVisibility(View.VISIBLE);
        tvNoOrder.setVisibility(View.GONE);
        mCountFrameLayout.setVisibility(View.VISIBLE);

        int size = 0;
        boolean isAddStandbyType = false;
        int serveType = 0;

        // isAddStandbyType becomes true if any non-system item has standBy other than 1. serveType
        // becomes 1 as soon as any non-system item exists.
        for(Item item: items){
            size += item.getBuyConut();
            if(ItemHelper.isSystemGoods(item)){
                continue;
            }
            if(item.getStandBy() != 1){
                isAddStandbyType = true;
                serveType = 1;
            } else {
                serveType = 1;
            }

        }
        mRightOrderDetailsAdapter.setIsNeedShow(isAddStandbyType);
        // The "has standby" label appears only when at least one non-system item exists and all of
        // them have standBy 1; it is never hidden here, because rightViewSetGone hides it before
        // each load.
        if(!isAddStandbyType && serveType != 0){
            tvOrderStandby.setVisibility(View.VISIBLE);
        }

        // Loading a new order always leaves batch mode and replaces the adapter data with the
        // sorted list.
        List<Item> datas = ItemSortHelper.orderItemSort(items, false);
        isMulti = false;
        headView.setVisibility(View.GONE);
        cbSelect.setChecked(false);
        mRightOrderDetailsAdapter.setIsMultiSelect(isMulti);
        mRightOrderDetailsAdapter.replaceData(datas);
        String total_PriceText = StringXmlUtil.getInstance().getString(R.string.table_total_price, totalPrice);
        String string = StringXmlUtil.getInstance().getString(R.string.table_total_size_price, String.valueOf(size), total_PriceText);
        Spannable spannable = new SpannableString(string);
        // The red, larger span starts at 5 plus the digit count of size and covers the price text,
        // so it assumes the template puts the price right after that; e.g. size 12 with a
        // 6-character price text spans characters 7 to 13.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ec432e")), 5 + String.valueOf(size).length(), 5 + String.valueOf(size).length() + total_PriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(BaseApp.getInstance().getResources().getDimensionPixelSize(R.dimen.y36)), 5 + String.valueOf(size).length(), 5 + String.valueOf(size).length() + total_PriceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mCountTextView.setText(spannable);

        // The opener's name is shown only when the table has an opener id, the presenter allows
        // it, and the employee exists in local storage.
        String tableOpener = presenter.getSelectDiningArea().getTableOpener();
        if(!TextUtils.isEmpty(tableOpener) && presenter.isNeedShowOpener()) {
            EmployeeBiz employeeBiz = IManager.ManagerFactory.getService(EmployeeBiz.class);
            // The opener label is hidden when the employee is not found locally.
            Employee creater = employeeBiz.findEmployeeById(tableOpener);
            if(creater != null) {
                mTvDCY.setVisibility(View.VISIBLE);
                mTvDCY.setText(String.format(getString(R.string.text_dcy), creater.getName()));
            } else {
                mTvDCY.setVisibility(View.GONE);
            }
        } else {
            mTvDCY.setVisibility(View.GONE);
        }

        // A non-empty order remark is shown in the list footer after the remark label and a
        // full-width colon; otherwise the footer line is hidden.
        if(!TextUtils.isEmpty(remark)){
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(StringXmlUtil.getInstance().getString(R.string.text_whole_remark) + "：" + remark);
        } else {
            tvMark.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every part of the right panel before diningAreaStateOperate re-shows what the table
     * state needs. The unlock button's visibility follows the PRE_ORDER_LOCK_TABLE setting.
     */
    private void rightViewSetGone() {
        initResumeView();
        tvNoOrder.setVisibility(View.GONE);//无订单隐藏
        tvOrderStandby.setVisibility(View.GONE);//是否有起菜隐藏
        mCountFrameLayout.setVisibility(View.GONE);//合计金额隐藏
        mGoToCreateOrderTextView.setVisibility(View.GONE);
        mAddFoodTextView.setVisibility(View.GONE);//加菜隐藏
        mCheckOut.setVisibility(View.GONE);//选单隐藏
        mRightListView.setVisibility(View.GONE);//listview订单内容隐藏
        mIvPreOrder.setVisibility(View.GONE);
        if(BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())) {
            tvUnlockTable.setVisibility(View.VISIBLE);
        } else {
            tvUnlockTable.setVisibility(View.GONE);
        }
    }

    //展示订单的详情
    private void showRightOrderDetails(String orderNum) {
        // Details arrive asynchronously through showRightOrderDetails(List, double, String) and
        // resultOrder from the presenter.
        presenter.queryOrderDetails(orderNum);
    }

    /**
     * Runs once a minute while registered: it reloads reservations and redraws the grid, so
     * time-based tile content keeps advancing without user input.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //每分钟刷新一次
            if(Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                presenter.findReserveTables();
                presenter.refreshGridViewAdapter();
            }
        }
    };

    /**
     * EventBus entry for "vice_refresh_table"; the posted table uid goes to the presenter's table
     * refresh, and postPrintRemove reuses that refresh with an empty uid.
     */
    @Subscriber(tag = "vice_refresh_table")
    public void updataDiningAreaRefresh(String uid) {
        presenter.updataDiningAreaRefresh(uid);
    }


    /**
     * Handles "showTablePriceFresh": it shows or hides the daily totals bar at runtime, matching
     * the preference read in initView.
     */
    @Subscriber(tag = "showTablePriceFresh")
    public void updataDiningAreaRefresh(boolean shouldRefresh) {
        if (!shouldRefresh){
            ll_order_count.setVisibility(View.GONE);
        }else {
            ll_order_count.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A finished dining session is handled exactly like a confirmed clear of that table.
     */
    @Subscriber(tag = "dining_finish_refresh")
    public void refreshFinishDining(String diningAreaUid){
        cleaningMachineOK(diningAreaUid);
    }

    /**
     * After an order on a table changes, its order number is refreshed and the unsettled total is
     * requested again.
     */
    @Subscriber(tag = "UpdataDiningAreaRefreshorder")
    public void UpdataDiningAreaRefreshorder(String diningAreaUid) {
        presenter.updataDiningAreaRefreshorderNum(diningAreaUid);
        presenter.queryDayTotalIncome(2, 3);
    }

    /**
     * Removes a reservation entry from the presenter's data when another screen posts
     * "disppearOrderReserve".
     */
    @Subscriber(tag = "disppearOrderReserve")
    public void deleteItem(OrderReserveTable orderReserveTable) {
        presenter.deletReserveData(orderReserveTable);
    }

    /**
     * Forwards a state string posted under "setstate" to the presenter.
     */
    @Subscriber(tag = "setstate")
    public void SetState(String state) {
        presenter.SetState(state);
    }

    /**
     * Forwards the order uid posted under "updateDiningView" to the presenter's grid update.
     */
    @Subscriber(tag = "updateDiningView")
    public void updateGridview(String orderUid) {
        presenter.updateGridview(orderUid);
    }

    /**
     * Receives both the confirm from cleaningMachineJump and refreshFinishDining; the presenter
     * does the clear for that table uid.
     */
    @Subscriber(tag = "cleaningMachineOK")
    public void cleaningMachineOK(String diningAreaUid) {
        presenter.cleaningMachineVice(diningAreaUid);
    }

    /**
     * Closes the guest-count panel; only the "found" state also asks the presenter to restore the
     * selected table.
     */
    @Subscriber(tag = "changeNumber")
    public void changeNumber(String state) {
        if(state.equals("found")) {
            presenter.changeSelected();//桌台处于选中状态
        }
        initBackgroundWithNoFragment();
    }

    /**
     * Posted when the refund panel finishes, so the refund button loses its selected look and the
     * overlay closes.
     */
    @Subscriber(tag = "diningarea_refund")
    public void diningareaRefund(String state){
        tvRefund.setSelected(false);
        initBackgroundWithNoFragment();
    }

    /**
     * Only the settled total (flag 1) is reloaded here.
     */
    @Subscriber(tag = "refresh_table_total_price")
    public void refreshTableTotalPrice(String state){
        presenter.queryDayTotalIncome(1, 1);
    }

    /**
     * Shows the "awaiting checkout" filter unless the dining_clear preference is set; it is called
     * from initView and by the "refresh_check_out" event.
     */
    @Subscriber(tag = "refresh_check_out")
    public void refreshCheckOut(String state){
        // The null check covers events that arrive before ButterKnife has bound the views.
        if(rlInvoicing == null){
            return;
        }
        if(SpUtil.getBoolean("dining_clear")){
            rlInvoicing.setVisibility(View.GONE);//待结
        }else {
            rlInvoicing.setVisibility(View.VISIBLE);//待结
        }
    }

    /**
     * Each time the lazy load runs, reservations are reloaded and any open panel is closed. After
     * initView has run, the cart is also reset and the selected table reselected.
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        if(countlation1 != 0) {
            initResumeView();
            presenter.changeSelected();//桌台处于选中状态
        }
        presenter.findReserveTables();
        initBackgroundWithNoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen always closes a leftover panel; the info-card button follows the
        // is_open_safety_card preference, read again each time.
        initBackgroundWithNoFragment();
        //打开安慰卡的
        if(SpUtil.getBoolean("is_open_safety_card")) {
            tvSafetyCard.setVisibility(View.VISIBLE);
        } else {
            tvSafetyCard.setVisibility(View.GONE);
        }
    }

    /**
     * Pairs with the registration in initView; after this no tagged event reaches the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pairs with registerReceiver in initView. The receiver is registered on mContext but
     * unregistered on getActivity(), so both must be the same activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(timeReceiver);
    }

    /**
     * Created in createPresenter and reused for every pay-state check.
     */
    private CheckPayStateDialog stateDialog;

    /**
     * The dialog's check callback asks the presenter to verify this order's payment; the same
     * instance is shown each time under the "checkPayState" tag.
     */
    @Override
    public void dialogCheckPayState(Order order) {
        stateDialog.setICheckListener(() -> presenter.checkTableOrder(order));
        stateDialog.show(getFragmentManager(),"checkPayState");
    }

    @Override
    public void dialogCheckPayStateDismiss() {
        if(stateDialog != null) {
            stateDialog.dismiss();
        }
    }

    @Override
    public CheckPayStateDialog getDialogCheckPayState() {
        return stateDialog;
    }

    /**
     * Kept in a field so the button lambdas can dismiss it; the dialog is assigned before show, so
     * it is set by the time a click can happen.
     */
    private Dialog bookingAlertDialog;

    /**
     * Warns that the table has a booking at the given time. Cancel and close just dismiss, and
     * submit dismisses and opens the table with the given guest count and 0 as the last argument.
     */
    @Override
    public void showBookingAlertDialog(DiningArea diningArea, int personCount, String time) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_open_table_alert, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        tvMessage.setText(StringXmlUtil.getInstance().getString(R.string.koubei_open_table_book_alert, time));
        btnCancel.setOnClickListener(v -> {
            bookingAlertDialog.dismiss();
        });
        btnSubmit.setOnClickListener(v -> {
            bookingAlertDialog.dismiss();
            presenter.openTable(diningArea, personCount, 0);
        });
        ivClose.setOnClickListener(v -> {
            bookingAlertDialog.dismiss();
        });

        bookingAlertDialog = new Dialog(mContext, R.style.DialogTheme);// 创建自定义样式dialog
        bookingAlertDialog.getWindow().setGravity(Gravity.CENTER);
        bookingAlertDialog.setContentView(view);
        bookingAlertDialog.show();
    }

    /**
     * Returns the items that remind and serve actions apply to, excluding returned and system
     * items. In batch mode these are the items with isSelect 1. Otherwise every operable item is
     * returned and also marked isSelect 1, so this call changes item state outside batch mode.
     */
    @Override
    public List<Item> getRemindItems() {
        List<Item> items = new ArrayList<>();
        List<Item> itemList = mRightOrderDetailsAdapter.getDatas();
        if(itemList != null && itemList.size() > 0){
            for (Item item: itemList){
                if(ItemHelper.isItemBack(item) || ItemHelper.isSystemGoods(item)){
                    continue;
                }
                if(isMulti){
                    if(item.getIsSelect() == 1){
                        items.add(item);
                    }
                } else {
                    item.setIsSelect(1);
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Built in initView; refundByOrder uses it to check vouchers, and retireAndBack uses it to
     * cancel them.
     */
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;
    @Override
    public void onLoadLockResult(Order order) {
    }

    /**
     * The dialog returns a map whose "result", "Id" and "employee" keys carry the new guest count,
     * table id and chosen employee; the overlay closes before the presenter applies them.
     */
    @Override
    public void showChangeNumberDialog(Bundle bundle) {
        ChangeDiningNumberDialog dialog = ChangeDiningNumberDialog.newInstance(bundle);
        dialog.setIConfirm(map -> {
            tvChangeNumber.setSelected(false);
            // The cast unboxes an Integer, so "result" must be present in the map.
            int result = (int) map.get("result");
            String Id = (String) map.get("Id");
            Employee employee = (Employee) map.get("employee");
            initBackgroundWithNoFragment();
            presenter.foundForResult(Id, result, employee);
        });
        dialog.show(getFragmentManager(), "ChangeDiningNumberDialog");
    }

    /**
     * The dialog created here is kept so hideLoadingDialog can close that same instance; a second
     * show replaces the reference.
     */
    @Override
    public void showLoadingDialog(String loading) {
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, loading);
    }

    @Override
    public void hideLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    /**
     * Permission data is checked against this fragment as soon as it is attached, before initView
     * reads the refund permission.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JurisdictionService.getInstance().checkPermission(this);
    }

    @Override
    public void unPayFinish() {
    }

    @Override
    public void cancel() {
    }

    /**
     * Applies kitchen production updates to the cart. The map is keyed by order id, and only the
     * entry for the shown order (taken from the first cart item's oid) is used. Each update is
     * matched to a cart item by _id, and only productionStatus is copied.
     */
    @Subscriber(tag = "event_refresh_cart_production_status")
    public void refreshKdsCartProductionStatus(Map<Long, List<Item>> itemList) {
        if (mRightOrderDetailsAdapter == null) {
            return;
        }
        List<Item> items = mRightOrderDetailsAdapter.getDatas();
        if (DataUtil.isEmpty(items)) {
            return;
        }
        // Updates for other orders give null here and are ignored.
        List<Item> updateItems = itemList.get(items.get(0).getOid());
        if (DataUtil.isEmpty(updateItems)) {
            return;
        }
        // Indexing updates by _id makes each cart item a single lookup; with duplicate ids, the
        // last update wins.
        Map<Object, Item> keyItems = new HashMap<>();
        for (Item temp : updateItems) {
            keyItems.put(temp.get_id(), temp);
        }

        for (Item temp : items) {
            Item target = keyItems.get(temp.get_id());
            if (target != null) {
                temp.setProductionStatus(target.getProductionStatus());
            }
        }
        mRightOrderDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * When the shown order is affected by a kitchen-side return, the whole right panel is rebuilt
     * from the selected table state with the updated order number.
     */
    @Subscriber(tag = "event_refresh_cart_production_retire")
    public void refreshKdsCartProductionStatus(Order updateOrder) {
        if (mRightOrderDetailsAdapter == null) {
            return;
        }
        List<Item> items = mRightOrderDetailsAdapter.getDatas();
        if (DataUtil.isEmpty(items)) {
            return;
        }
        // Orders other than the one in the cart are ignored, based on the first cart item's oid.
        if (!updateOrder.get_id().equals(items.get(0).getOid())) {
            return;
        }
        diningAreaStateOperate(presenter.getSelectDiningArea().getState(),updateOrder.getOrderNum(), presenter.getSelectDiningArea());
    }

    /**
     * Ends the tutorial overlay on request, records that it has been seen, and reloads all tables
     * (state -1, empty filter) to undo the demo states that diningGuide set.
     */
    @Subscriber(tag = "stop_guide")
    public void stopGuide(String msg) {
        HighLight mHighLight = HighLight.getHighLight(getContext());
        if(mHighLight != null && mHighLight.isShowing()) {
            mHighLight.remove();
            mHighLight.release();
            SpUtil.putBoolean("is_area_guidance", true);
            presenter.queryAllTableByState(-1, "");
        }
    }

    /**
     * Shows the one-time two-step tutorial over the first two visible table tiles. It does nothing
     * once is_area_guidance is set or when the grid, adapter, tiles or items are not ready.
     */
    @Subscriber(tag = "dining_area_guide")
    private void diningGuide(int step) {
        final HighLight mHighLight;
        if( SpUtil.getBoolean("is_area_guidance")) {
            return;
        }
        if(mGridView == null) {
            return;
        }
        DiningAreaAdapter diningAreaAdapter = ((DiningAreaAdapter) mGridView.getAdapter());
        if(diningAreaAdapter == null) {
            return;
        }
        // 第一步
        View gridView_sub_0 = mGridView.getChildAt(0);
        // 第二步
        View gridView_sub_1 = mGridView.getChildAt(1);
        // The grid's first two child views are the highlight anchors, so at least two tiles must
        // be on screen.
        if(gridView_sub_0 == null || gridView_sub_1 == null) {
            return;
        }
        DiningArea diningArea_0;
        DiningArea diningArea_1;
        // Fetching items 0 and 1 can throw when the adapter has fewer items; the guide is skipped
        // in that case.
        try {
            diningArea_0 = diningAreaAdapter.getItem(0);
            diningArea_1 = diningAreaAdapter.getItem(1);
        } catch (Exception e) {
            return ;
        }
        // The first two tables are given state 0 and 2 only for the demo; every exit path reloads
        // all tables to restore their real states.
        if(diningArea_0 != null && diningArea_1 != null) {
            diningArea_0.setState(0);
            diningArea_1.setState(2);
            diningAreaAdapter.notifyDataSetChanged();
        } else {
            return;
        }
        // Both tip layouts use the same offset from the anchor, built from the x80 and y5
        // dimensions.
        int top = getResources().getDimensionPixelOffset(R.dimen.x80);
        int left = getResources().getDimensionPixelOffset(R.dimen.y5);
        // The overlay does not remove itself, intercepts touches, and allows stepping between the
        // two highlights.
        mHighLight = HighLight.getHighLight(getContext())
                .autoRemove(false)
                .intercept(true)
                .enableNext()
                .addHighLight(gridView_sub_0, R.layout.dining_info_known1, new OnRightPosCallback(left, top))
                .addHighLight(gridView_sub_1, R.layout.dining_info_known2, new OnRightPosCallback(left, top));
        // Tapping the overlay ends the guide with the same steps as stopGuide and the skip button:
        // remove, release, reload tables and mark the guide as seen.
        mHighLight.setClickCallback(() ->{
            mHighLight.remove();
            mHighLight.release();
            presenter.queryAllTableByState(-1, "");
            SpUtil.putBoolean("is_area_guidance", true);
        });
        // Each time a tip is shown, its next and skip buttons are wired: next advances to the
        // second highlight, and skip ends the guide.
        mHighLight.setOnNextCallback((targetView, tipView, anchorView) -> {
            if(tipView != null) {
                View ivNext = tipView.findViewById(R.id.iv_next);
                View ivSkip = tipView.findViewById(R.id.iv_skip);
                ivNext.setOnClickListener(v -> {
                    mHighLight.next();
                });
                ivSkip.setOnClickListener(v -> {
                    mHighLight.remove();
                    mHighLight.release();
                    presenter.queryAllTableByState(-1, "");
                    SpUtil.putBoolean("is_area_guidance", true);
                });
            }
        });
        mHighLight.show();
    }

    /**
     * Looks a table up by uid through the presenter, for callers outside this fragment.
     */
    public DiningArea findDiningAreaByTableUid(String uid){
        return presenter.findDiningAreaByTableUid(uid);
    }

    /**
     * Returns the employee from the presenter, for callers outside this fragment.
     */
    public Employee getEmployee(){
        return presenter.getEmployee();
    }

    /**
     * Lets a user without the refund permission ask for authorisation under that permission name;
     * on confirm, the refund continues through presenter.orderDetails.
     */
    private void showApplyEmpowerDialog(){
        ApplyEmpowerDialog dialog = ApplyEmpowerDialog.newInstance("桌台退单");
        dialog.setIConfirm(() -> {
            presenter.orderDetails();
        });
        dialog.show(getFragmentManager(), "OperateEmpowerDialog");
    }
}
