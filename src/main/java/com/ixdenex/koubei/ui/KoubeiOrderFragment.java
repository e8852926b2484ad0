/*
 * Shows online orders in four status tabs, with a detail pane for the selected order and up to
 * five action buttons whose labels and tags depend on order status, payment state, source and the
 * local table record. Tab taps, row taps, button taps, typed codes, searches and the refresh and
 * load-more gestures are all passed to KoubeiOrderPresenter. The presenter calls back through the
 * KoubeiOrderContract.View methods here to fill the list, detail, item list, tab badges and
 * dialogs. The field list holds the orders of the current tab: notifyOrderListData appends to it
 * or replaces it, getOrder reads it by index, and cleanList and pull-to-refresh empty it. Reason
 * dialogs collect a drop-down reason, a password and an amount before calling the presenter, and
 * table binding runs through startActivityForResult and onActivityResult.
 */
package com.ixdenex.koubei.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixdenex.base.action.service.DiningAreaActionService;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DateUtils;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.MyUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.common.view.CustomInputEditText;
import com.ixdenex.base.common.view.tablayout.CommonTabLayout;
import com.ixdenex.base.common.view.tablayout.listener.CustomTabEntity;
import com.ixdenex.base.common.view.tablayout.listener.OnTabSelectListener;
import com.ixdenex.base.common.view.tablayout.listener.TabEntity;
import com.ixdenex.base.common.view.tablayout.widget.MsgView;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.interfaces.NotifyT;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.OrderBiz;
import com.ixdenex.base.storage.bizdao.OrderDetailForKoubeiBiz;
import com.ixdenex.base.widget.CommonDropDown;
import com.ixdenex.base.widget.CommonOneTextDialog;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.koubei.KoubeiOrderContract;
import com.ixdenex.koubei.adapter.KoubeiItemListAdapter;
import com.ixdenex.koubei.adapter.KoubeiOrderListAdapter;
import com.ixdenex.koubei.adapter.KoubeiPayLastItemListAdapter;
import com.ixdenex.koubei.bean.PostPayProcessOrderParams;
import com.ixdenex.koubei.ui.detail.KoubeiChangePassActivity;
import com.ixdenex.koubei.ui.table.KoubeiBindingTableActivity;
import com.ixdenex.koubei.ui.table.KoubeiWaitForTableActivity;
import com.ixdenex.setting.SettingPageActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.bean.koubeiorder.KoubeiOrderBean;
import com.ixdenex.tablet.ui.main.MainActivity;
import com.ixdenex.tablet.view.LRTextView;

import calsavel.bean.DiningArea;
import calsavel.bean.Order;
import calsavel.bean.OrderDetailForKoubei;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Acts as the presenter's view: KoubeiOrderPresenter, built in createPresenter, drives every
 * overridden contract method below. Most bound views are used without null checks (btGoOpen is the
 * exception), so the layout from setLayoutId must contain every id bound here.
 */
public class KoubeiOrderFragment extends MVPFragment<KoubeiOrderContract.View, KoubeiOrderPresenter> implements KoubeiOrderContract.View {


    /**
     * Holds four tabs with indexes 0 to 3, created in initView. The index is the position passed
     * to menuChanged and compared with presenter.getPosition(), and it selects the badge in
     * setMenu, tabChange and showNewOrderTips.
     */
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private Handler mHandler;


    /**
     * Input for the code sent to presenter.hexiao. The Enter or D-pad centre key and btnHexiao
     * both submit it, and the field is cleared after each submit.
     */
    @BindView(R.id.et_hexiao)
    CustomInputEditText etHexiao;
    @BindView(R.id.btn_hexiao)
    Button btnHexiao;
    /**
     * The selected state of this view is the auto-accept switch value. autoChanged keeps its
     * background icon and selection in step, and onViewClicked and firstShow read it to report the
     * switch state.
     */
    @BindView(R.id.tv_auto) //自动接单
            TextView tvAuto;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.recycler_order)
    RecyclerView recyclerOrder;
    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.tv_detailtitle)
    TextView tvDetailtitle;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.lrt_koubei_ordernum)
    LRTextView lrtKoubeiOrdernum;
    /**
     * Config key read in initView. The value "1" shows btGoOpen with the matching message; any
     * other value hides the button and shows the other message.
     */
    private String isBossLogin;
    @BindView(R.id.bt_go_open)
    Button btGoOpen;
    /**
     * btnZero to btnFour are the action row. showButtons sets each one's text, style and tag to a
     * presenter CLICK_TAG_* value, and onViewClicked sends the button index 0 to 4 with that tag
     * to presenter.threeButtonsClick.
     */
    @BindView(R.id.btn_zero)
    Button btnZero;
    @BindView(R.id.btn_one)
    Button btnOne;
    @BindView(R.id.btn_two)
    Button btnTwo;
    @BindView(R.id.btn_three)
    Button btnThree;
    @BindView(R.id.btn_four)
    Button btnFour;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_koubei_empty)
    RelativeLayout llKoubeiEmpty;
    /**
     * Badge count set by setStandingDownTableCount, next to rlStandDown, which opens
     * KoubeiWaitForTableActivity.
     */
    @BindView(R.id.tv_stand_num)
    TextView tvStandNum;
    @BindView(R.id.tv_stand)
    TextView tvStand;
    @BindView(R.id.iv_stand)
    ImageView ivStand;
    @BindView(R.id.rl_stand_down)
    RelativeLayout rlStandDown;
    @BindView(R.id.tv_change_table)
    TextView tvChangeTable;
    @BindView(R.id.lv_tipmess)
    LinearLayout lvTipmess;
    @BindView(R.id.tv_tipmess)
    TextView tvTipmess;
    @BindView(R.id.tv_verification_tips)
    TextView tvVerificationTips;
    @BindView(R.id.recycler_item)
    RecyclerView recyclerItem;
    @BindView(R.id.lrt_username)
    LRTextView lrtUsername;
    @BindView(R.id.lrt_userphone)
    LRTextView lrtUserphone;
    @BindView(R.id.lrt_ordernum)
    LRTextView lrtOrdernum;
    @BindView(R.id.lrt_orderprice)
    LRTextView lrtOrderprice;
    @BindView(R.id.lrt_orderfrom)
    LRTextView lrtOrderfrom;
    @BindView(R.id.lrt_orderstatus)
    LRTextView lrtOrderstatus;
    @BindView(R.id.lrt_ordertime)
    LRTextView lrtOrdertime;
    @BindView(R.id.lrt_payprice)
    LRTextView lrtPayprice;
    @BindView(R.id.lrt_beckup)
    LRTextView lrtBeckup;
    @BindView(R.id.lrt_buyerdefaultamt)
    LRTextView lrtBuyerdefaultamt;
    @BindView(R.id.lrt_eatnum)
    LRTextView lrtEatnum;
    @BindView(R.id.lrt_eattime)
    LRTextView lrtEattime;
    @BindView(R.id.et_search) //搜索
            CustomInputEditText etSearch;
    @BindView(R.id.btn_search) //搜索
            Button btnSearch;
    @BindView(R.id.iv_noopen)
    LinearLayout ivNoopen;
    @BindView(R.id.layout_buttons)
    FlexboxLayout layoutButtons;
    @BindView(R.id.lrt_peoplenum)
    LRTextView lrtPeoplenum;
    @BindView(R.id.lrt_free) //优惠
            LRTextView lrtFree;
    @BindView(R.id.lrt_tuikuanyuanyin)
    LRTextView tuikuanyuanyin;
    @BindView(R.id.lrt_refund_source)
    LRTextView lrtRefundSource;
    /**
     * Detail pane. notifyOrderListData hides it when a non-empty list arrives, and setDetail shows
     * it again when an order is drawn.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    
    /**
     * Order list adapter. It keeps the selected row index, which is -1 for none, and
     * refreshCurrentItem and setOrderListRecyclerSelected rely on it.
     */
    private KoubeiOrderListAdapter orderAdapter;
    /**
     * Flat item adapter. notifyItemListData swaps recyclerItem between this adapter and
     * payLastItemListAdapter, which shows the same items grouped by batch.
     */
    private KoubeiItemListAdapter itemAdapter;
    private KoubeiPayLastItemListAdapter payLastItemListAdapter;
    private boolean mHasRefundOrderPermission = false;
    /**
     * Guards the one-time badge setup in lazyLoadData.
     */
    private boolean isFirst = true;

    /**
     * Wires the tabs, both lists, refresh and load-more, the two text inputs and the permission
     * checks, then starts the presenter. It runs before any presenter callback that touches the
     * adapters created here.
     */
    @Override
    protected void initView() {

        // The result is stored on the presenter, and showButtons reads presenter.isPermission to
        // choose between the two refund button labels.
        presenter.isPermission = JurisdictionService.getInstance().checkPermission("口碑订单退款", false);
        etHexiao.setFull(true);
        etSearch.setFull(true);
        isBossLogin = BaseApp.getInstance().getConfigXml().getKey();//获取是否是掌柜帐号登录
        // Only touches btGoOpen and tvMsg when the layout provides btGoOpen.
        if (btGoOpen != null) {
            if (isBossLogin.equals("1")) {
                btGoOpen.setVisibility(View.VISIBLE);
                tvMsg.setText(R.string.koubei_donot_open_make_order);
            } else {
                tvMsg.setText(R.string.koubei_donot_open_make_order_connect_admin);
                btGoOpen.setVisibility(View.GONE);
            }
        }
        // The insertion order fixes the tab positions used everywhere else: getMenuCount receives
        // the badges of positions 1 to 3, showNewOrderTips marks 0 or 3, and notifyOrderListData
        // treats position 2 specially.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        //0:未处理 1：备餐中 2：已完成 3：退款
        tabEntities.add(new TabEntity(StringXmlUtil.getInstance().getString(R.string.undone), R.mipmap.status_icon, 0));
        tabEntities.add(new TabEntity(StringXmlUtil.getInstance().getString(R.string.koubei_do_single_text), R.mipmap.status_icon, 0));
        tabEntities.add(new TabEntity(StringXmlUtil.getInstance().getString(R.string.rb_done), R.mipmap.status_icon, 0));
        tabEntities.add(new TabEntity(StringXmlUtil.getInstance().getString(R.string.refund), R.mipmap.status_icon, 0));
        tabLayout.setTabData(tabEntities);
        tabLayout.setIconVisible(false);
        // Tab taps go through this fragment's menuChanged with forceflag false, so tapping the tab
        // the presenter already shows does nothing. Reselecting a tab is ignored.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                menuChanged(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerOrder.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManagerItem = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerItem.setLayoutManager(layoutManagerItem);
        // A row tap passes only the row index to the presenter. The index matches positions in
        // list, which getOrder reads back.
        orderAdapter = new KoubeiOrderListAdapter(mContext, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int data) {
                presenter.orderListClick(data);
            }

            @Override
            public void onRecyclerItemClick(int data, View view) {
            }

            @Override
            public void onRecyclerLongItemClick(int data) {
            }
        });
        recyclerOrder.setAdapter(orderAdapter);
        itemAdapter = new KoubeiItemListAdapter(mContext);
        payLastItemListAdapter = new KoubeiPayLastItemListAdapter(mContext);
        // The item list sits inside the NestedScrollView detail pane, so its own nested scrolling
        // is turned off and the outer view does the scrolling.
        recyclerItem.setNestedScrollingEnabled(false);
        // Runs after all three adapters exist, since the view callbacks the presenter may invoke
        // use orderAdapter, itemAdapter and payLastItemListAdapter directly.
        presenter.prepare();
        mHandler = new Handler();
        // Pull-to-refresh empties the local list before asking for the current tab with the second
        // argument false. Load-more keeps the list and asks with true, so results already shown
        // stay unless notifyOrderListData is told to replace them.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                list.clear();
                presenter.getData(presenter.getType(), false);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getData(presenter.getType(), true);
            }
        });
        // On gaining focus, the field registers itself with BaseApp as the edit text that receives
        // input. etSearch does the same below, so whichever field last had focus is the registered
        // one.
        etHexiao.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    BaseApp.getInstance().setReceiveEditText(etHexiao);
                }
            }
        });
        etHexiao.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the key-up of Enter or D-pad centre submits and consumes the key. The
                // matching key-down returns false and is left to default handling.
                if ((KeyEvent.KEYCODE_ENTER == i || KeyEvent.KEYCODE_DPAD_CENTER == i) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // Input made only of spaces trims to an empty string, so it gets the prompt
                    // toast instead of being submitted.
                    if (etHexiao.getText().toString().trim() != null && !etHexiao.getText().toString().trim().isEmpty()) {
                        presenter.hexiao(etHexiao.getText().toString().trim());
                        // Clearing and taking focus again keeps the field ready for the next code
                        // without a tap.
                        etHexiao.setText("");
                        etHexiao.requestFocus();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_input_verification_take_num));
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    BaseApp.getInstance().setReceiveEditText(etSearch);
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Same key handling as the code field: key-up of Enter or D-pad centre sends
                // non-empty text to presenter.search, then clears the field and refocuses it.
                if ((KeyEvent.KEYCODE_ENTER == i || KeyEvent.KEYCODE_DPAD_CENTER == i) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        presenter.search(etSearch.getText().toString().trim());
                        etSearch.setText("");
                        etSearch.requestFocus();
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_input_search_content));
                    }
                    return true;
                }
                return false;
            }
        });
        // This overload takes the switch view itself along with the permission name. What happens
        // to tvAuto when the permission is missing is decided inside JurisdictionService.
        JurisdictionService.getInstance().checkPermission(tvAuto, "口碑订单自动接单修改");
    }

    /**
     * Reports the switch's current state to the presenter, then runs the new-order check at most
     * once per fragment instance.
     */
    @Override
    public void firstShow() {
        super.firstShow();
        //上传口碑接单开关状态
        final boolean auto = tvAuto.isSelected();
        presenter.automaticAcceptOrderLogging(auto);

        //检测口碑数据是否来了
        checkKouBeiOrderCome();
    }

    /**
     * Boxed flag that checkKouBeiOrderCome clears before calling presenter.getNewOrderData(0), so
     * that call happens only on the first firstShow.
     */
    private Boolean isFirstIn = true;//是否是第一次进入口碑界面

    /**
     * 检测数据
     */
    private void checkKouBeiOrderCome() {
        if (isFirstIn) {
            isFirstIn = false;
            presenter.getNewOrderData(0);
        }
    }

    /**
     * Casts the host activity to MainActivity, so this callback throws ClassCastException when the
     * fragment is hosted by any other activity.
     */
    @Override
    public void hasNewKouBeiOrder() {
        //主页口碑来单提示
        ((MainActivity) getActivity()).koubeiOrderCome();
    }

    @Override
    protected KoubeiOrderPresenter createPresenter() {
        return new KoubeiOrderPresenter(mContext);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_koubei_order;
    }

    /**
     * One click handler for every bound target, chosen by view id. Only the change-table target is
     * guarded against fast double taps.
     */
    @OnClick({R.id.bt_go_open, R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_hexiao, R.id.tv_auto, R.id.btn_search, R.id.tv_change_table, R.id.rl_stand_down})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_go_open:
                // Opens settings with a tag extra and an openPosition of 8 for
                // SettingPageActivity. onResume re-checks the open state on return.
                Intent intent = new Intent(mContext, SettingPageActivity.class);
                intent.putExtra("tag", "NotOpenFragment");
                intent.putExtra("openPosition", 8);
                startActivity(intent);
                break;
            case R.id.tv_auto://自动接单
                // The new value is the negation of the current selection. The presenter gets it
                // first, autoChanged then flips the view, so the value read for logging is already
                // the new state: selected false gives setIsAuto(true), autoChanged(true) and
                // logging(true).
                presenter.setIsAuto(!tvAuto.isSelected());
                autoChanged(!tvAuto.isSelected());
                //上传口碑接单开关状态
                final boolean auto = tvAuto.isSelected();
                presenter.automaticAcceptOrderLogging(auto);
                break;
            case R.id.tv_change_table:
                // A second tap inside ButtonUtils' fast-click window returns at once, so
                // changeTable is not started twice.
                if (ButtonUtils.isFastDoubleClick(R.id.tv_change_table)) {
                    return;
                }
                presenter.changeTable();
                break;
            case R.id.rl_stand_down:
                startActivity(mContext, KoubeiWaitForTableActivity.class);
                break;
            case R.id.btn_zero:
                // Each action button passes its index and the tag set by showButtons. A button
                // with no tag sends an empty tag string, and the index tells the presenter which
                // of the five was pressed.
                String zeroStr = btnZero.getTag() == null ? "" : btnZero.getTag().toString();
                presenter.threeButtonsClick(0, zeroStr);
                break;
            case R.id.btn_one:
                String oneStr = btnOne.getTag() == null ? "" : btnOne.getTag().toString();
                presenter.threeButtonsClick(1, oneStr);
                break;
            case R.id.btn_two:
                String twoStr = btnTwo.getTag() == null ? "" : btnTwo.getTag().toString();
                presenter.threeButtonsClick(2, twoStr);
                break;
            case R.id.btn_three:
                String threeStr = btnThree.getTag() == null ? "" : btnThree.getTag().toString();
                presenter.threeButtonsClick(3, threeStr);
                break;
            case R.id.btn_four:
                String fourStr = btnFour.getTag() == null ? "" : btnFour.getTag().toString();
                presenter.threeButtonsClick(4, fourStr);
                break;
            case R.id.btn_hexiao:
                // The button path sends the field text as typed, without trimming. It then calls
                // setUserVisibleHint(false), whose override removes the floating input window.
                if (etHexiao.getText().toString().trim() != null && !etHexiao.getText().toString().trim().isEmpty()) {
                    presenter.hexiao(etHexiao.getText().toString());
                    etHexiao.setText("");
                    setUserVisibleHint(false);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_input_verification_take_num));
                }
                break;
            case R.id.btn_search:
                // Search by button: non-empty text goes to presenter.search, the field is cleared,
                // and the input window is closed through setUserVisibleHint(false).
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    presenter.search(etSearch.getText().toString());
                    etSearch.setText("");
                    setUserVisibleHint(false);
                } else {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.koubei_input_search_content));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts true so the first lazyLoadData opens tab 0 with a forced load. showNewOrderTips sets
     * it again when an unhandled order arrives while another tab is shown, and menuChanged(0)
     * clears it.
     */
    private boolean mHaveNewOrder = true;//默认就要有新订单

    /**
     * Reloads data when the fragment becomes visible. A pending new order switches to tab 0;
     * otherwise the current tab reloads through presenter.initLoading(true).
     */
    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        if (mHaveNewOrder) {
            // Calls presenter.menuChanged directly rather than this fragment's menuChanged, which
            // returns early when the presenter is already on position 0 and would skip the forced
            // reload.
            presenter.menuChanged(0, true);
            tabLayout.setCurrentTab(0);
            mHaveNewOrder = false;
        }else {
            presenter.initLoading(true);
        }
        // Runs once per instance: badges of tabs 1 to 3 are seeded with 0 before their MsgViews go
        // to getMenuCount. tabChange later parses that badge text as a number, so the seed gives
        // it a starting count.
        if (isFirst) {
            isFirst = false;
            tabLayout.showMsg2(1, 0);
            tabLayout.showMsg2(2, 0);
            tabLayout.showMsg2(3, 0);
            presenter.getMenuCount(tabLayout.getMsgView(1), tabLayout.getMsgView(2), tabLayout.getMsgView(3));
        }
    }

    /**
     * Clears the new-order flag for tab 0 before the same-position return, so selecting tab 0
     * clears it even when tab 0 is already current. A real change resets the selection, detail and
     * items before the presenter loads, so nothing from the previous tab stays on screen.
     */
    @Override
    public void menuChanged(int position, boolean forceflag) {
        if (position == 0) {
            mHaveNewOrder = false;
        }
        if (presenter.getPosition() == position) {
            return;
        }
        tabLayout.setCurrentTab(position);
        // -1 means no row is selected; refreshCurrentItem skips its redraw for this value.
        setOrderListRecyclerSelected(-1);
        cleanDetail();
        notifyItemListData(null);
        presenter.menuChanged(position, forceflag);
    }

    /**
     * An order with status "0" marks tab 0 and flags mHaveNewOrder, unless tab 0 is already shown.
     * Any other status marks tab 3 unless tab 3 is shown. Both marks call showMsg with -1 rather
     * than a count.
     */
    @Override
    public void showNewOrderTips(String orderStatus) {
        if ("0".equals(orderStatus)) {//0：未处理 5：退款
            if (presenter.getPosition() != 0) {
                tabLayout.showMsg(0, -1);
                mHaveNewOrder = true;
            }
        } else {
            if (3 != presenter.getPosition()) {
                tabLayout.showMsg(3, -1);
            }
        }
    }

    /**
     * Sets the badge of the tab the presenter is on to index, through showMsg2.
     */
    @Override
    public void setMenu(int index) {
        tabLayout.showMsg2(presenter.getPosition(), index);
    }

    /**
     * Adds zeroOrOne to the count parsed from the badge text and floors it at 0. For example, text
     * "3" with -1 gives 2, and text "0" with -1 gives -1, which becomes 0. Tag and text both
     * receive the new count.
     */
    @Override
    public void tabChange(int position, int zeroOrOne) {
        MsgView itemTabView = tabLayout.getMsgView(position);
        int currentpos = NumberUtil.parseInt(itemTabView.getText().toString()) + zeroOrOne;
        if (currentpos < 0) {
            currentpos = 0;
        }
        itemTabView.setTag("" + currentpos);
        itemTabView.setText("" + currentpos);
    }

    /**
     * Reason dialog, rebuilt on every showBackPopupWindow call. Cancel, close and
     * dismissPopupWiindow close the most recent one.
     */
    private Dialog mBackDialog;
    /**
     * Shows the chosen reason text inside the reason row. showPopu writes to it after a pick.
     */
    private TextView mBackFoodReasonEditText;
    private EditText etPassword;
    private RelativeLayout mBackFoodEditRelativeLayout;
    /**
     * Display texts in insertion order, built from the key sets of the two maps below. These lists
     * are what the drop-down shows.
     */
    private List<String> refundReasonList;
    private List<String> refusedReasonList;
    /**
     * Display text to the code returned by getRefundKey and getRefusedKey. LinkedHashMap keeps
     * insertion order, so the drop-down lists reasons in the order initReason adds them.
     */
    private Map<String, String> refundReason;
    private Map<String, String> refusedReason;

    /**
     * Created once by showPopu and reused for every later reason pick.
     */
    private CommonDropDown dropDown;
    //当前下拉框展示的原因列表
    private List<String> dropDownList;
    /**
     * Reason last picked in the drop-down. It is reset to empty each time a dialog opens, so a
     * pick from an earlier dialog is not reused.
     */
    private String reason = "";

    /**
     * Builds one dialog per call. state must equal one of the four literal strings in the switch;
     * each case decides which of the reason, password, amount and refund rows show, and btn_admit
     * validates the same fields per case before calling the presenter. A state matching no case
     * leaves the layout defaults and does nothing on confirm.
     */
    @Override
    public void showBackPopupWindow(final String state, KoubeiOrderBean.OrdersBean orders) {
        reason = "";
        final List<String> list = new ArrayList<>();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_koubei_tuikuan, null);

        final Button btn_admit = (Button) view.findViewById(R.id.btn_admit);
        final Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        final ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        mBackFoodReasonEditText = (TextView) view.findViewById(R.id.et_reason);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        mBackFoodEditRelativeLayout = (RelativeLayout) view.findViewById(R.id.ll_reason);
        final LinearLayout ll_password = (LinearLayout) view.findViewById(R.id.ll_password);
        final TextView popu_reminder_msg = (TextView) view.findViewById(R.id.popu_reminder_msg);
        final TextView backFoodReasonTextView = (TextView) view.findViewById(R.id.backFoodReasonTextView);
        final LinearLayout backFoodReasonLinearLayout = (LinearLayout) view.findViewById(R.id.backFoodReasonLinearLayout);
        final TextView tv_koubei_changepass = view.findViewById(R.id.tv_koubei_changepass);
        final LinearLayout ll_tuikuan = view.findViewById(R.id.ll_tuikuan);
        final LinearLayout ll_money = (LinearLayout) view.findViewById(R.id.ll_money);
        final EditText et_money = (EditText) view.findViewById(R.id.et_money);
        // Refundable amount: support id 101 starts from the original price, others from the total
        // price, minus the refund fee already recorded, then passed through DoubleUtil.maybe. For
        // example, a total of 58.5 with a refund fee of "8.5" gives 50.0. With null orders it
        // stays 0.
        double m = 0;
        if (orders != null) {
            if (101 == orders.getOuterSupportId()) {
                m = DoubleUtil.maybe(DoubleUtil.sub(orders.getOriginalPrice(), NumberUtil.parseDouble(orders.getRefundFee())));

            } else {
                m = DoubleUtil.maybe(DoubleUtil.sub(orders.getTotalPrices(), NumberUtil.parseDouble(orders.getRefundFee())));

            }
        }
        // Copied into a final local so the confirm listener can capture it as the cap and the
        // default amount.
        final double money = m;
        tv_koubei_changepass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, KoubeiChangePassActivity.class));
            }
        });
        // color_ac9d88 marks that no reason is picked yet; showPopu switches to color_332410 once
        // one is chosen.
        mBackFoodReasonEditText.setTextColor(getResources().getColor(R.color.color_ac9d88));

        switch (state) {
            case "拒单":
                popu_reminder_msg.setText(R.string.refuse_reason);
                ll_password.setVisibility(View.GONE);
                tv_koubei_changepass.setVisibility(View.GONE);
                backFoodReasonLinearLayout.setVisibility(View.VISIBLE);
                backFoodReasonTextView.setText(R.string.refuse_reason);
                mBackFoodReasonEditText.setText(R.string.pop_refuse);
                break;
            case "退款":
                list.add("");
                popu_reminder_msg.setText(R.string.refund_info);
                ll_password.setVisibility(View.VISIBLE);
                tv_koubei_changepass.setVisibility(View.VISIBLE);
                backFoodReasonLinearLayout.setVisibility(View.VISIBLE);
                backFoodReasonTextView.setText(R.string.koubei_refund_reason);
                mBackFoodReasonEditText.setText(R.string.refund_choice_reason);
                // The amount row is hidden for orders with status 1 and for support id 103, so
                // those refunds send the computed amount unchanged; other orders get the amount
                // prefilled with the cursor at its end.
                if (1 == orders.getOrderStatus() || 103 == orders.getOuterSupportId()) {
                    ll_money.setVisibility(View.GONE);
                } else {
                    ll_money.setVisibility(View.VISIBLE);
                    et_money.setText(String.valueOf(money));
                    et_money.setSelection(et_money.getText().length());
                }
                break;
            case "同意退款":
                popu_reminder_msg.setText(R.string.koubei_refund_tip_info);
                ll_password.setVisibility(View.VISIBLE);
                tv_koubei_changepass.setVisibility(View.VISIBLE);
                backFoodReasonLinearLayout.setVisibility(View.GONE);
                backFoodReasonTextView.setText(R.string.refuse_reason);
                // The refund note row appears only when getBuyerDefaultRealAmount() is non-zero,
                // the same test setDetail uses for its buyer amount row.
                if (orders.getBuyerDefaultRealAmount() != 0) {
                    ll_tuikuan.setVisibility(View.VISIBLE);
                }
                break;
            case "拒绝退款":
                popu_reminder_msg.setText(R.string.koubei_reason_refuse_order);
                backFoodReasonLinearLayout.setVisibility(View.VISIBLE);
                ll_password.setVisibility(View.GONE);
                tv_koubei_changepass.setVisibility(View.GONE);
                backFoodReasonTextView.setText(R.string.koubei_reason_refuse);
                mBackFoodReasonEditText.setText(R.string.koubei_select_refuse_reason);
                break;
        }
        // Tapping the reason row opens the drop-down for this state and support id. Any exception
        // is printed and swallowed, so the dialog stays open.
        mBackFoodEditRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    showPupup(state, orders.getOuterSupportId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_admit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reason is read at confirm time, so it holds whatever the drop-down set last in
                // this dialog.
                String reasons = reason;
                String psw = etPassword.getText().toString().trim();
                switch (state) {
                    case "退款":
                        // The picked reason travels in reasons.
                        String refundFee = String.valueOf(money);
                        // Checks run in order (amount, reason, password) and the first failure
                        // shows its toast and stops. With money 50.0, entries "60" and "0" fail
                        // the range test, "20" passes and is sent as typed. With the amount row
                        // hidden, String.valueOf(money), e.g. "50.0", is sent.
                        if (ll_money.getVisibility() == View.VISIBLE) {
                            refundFee = et_money.getText().toString();
                            if (TextUtils.isEmpty(refundFee)) {
                                ToastUtil.showShort(StringXmlUtil.getInstance().getString(R.string.refund_input_refund_amount));
                                return;
                            }
                            double amount = NumberUtil.parseDouble(refundFee);
                            if (amount <= 0 || amount > money) {
                                ToastUtil.showShort(String.format(StringXmlUtil.getInstance().getString(R.string.refund_input_right_refund_amount2), String.valueOf(money)));
                                return;
                            }
                        }
                        if (!ifReason(reasons, StringXmlUtil.getInstance().getString(R.string.refund_choice_reason))) {
                            return;
                        }
                        if (!ifReason(psw, StringXmlUtil.getInstance().getString(R.string.koubei_pwd_not_empty))) {
                            return;
                        }
                        presenter.refundOrder(psw, reasons, refundFee);
                        break;
                    // The presenter.refusedWaimai case needs only a reason. showPupup gives it the
                    // same list as the refund case.
                    case "拒单":
                        if (!ifReason(reasons, StringXmlUtil.getInstance().getString(R.string.pop_refuse))) {
                            return;
                        }
                        presenter.refusedWaimai(reasons);
                        break;
                    // The presenter.acceptRefund case has no reason row, so only the password is
                    // checked.
                    case "同意退款":
                        if (!ifReason(psw, StringXmlUtil.getInstance().getString(R.string.koubei_pwd_not_empty))) {
                            return;
                        }
                        presenter.acceptRefund(psw);
                        break;
                    // The presenter.rejectRefund case needs a reason picked from
                    // refusedReasonList.
                    case "拒绝退款":
                        if (!ifReason(reasons, StringXmlUtil.getInstance().getString(R.string.koubei_select_refuse_refund_reason))) {
                            return;
                        }
                        presenter.rejectRefund(reasons);
                        break;
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBackDialog.dismiss();
            }
        });
        // The dialog is created after all listeners are attached. The cancel and close listeners
        // use the field mBackDialog, which by the time they run holds this dialog.
        mBackDialog = new Dialog(mContext, R.style.DialogTheme);
        if (null != mBackDialog.getWindow()) {
            mBackDialog.getWindow().setGravity(Gravity.CENTER);
        }
        mBackDialog.setContentView(view);//设置显示的View
        WindowManager.LayoutParams params = mBackDialog.getWindow().getAttributes();//设置属性
        // Size comes from the y950 and y660 dimension resources and is applied after
        // setContentView.
        params.width = (int) mContext.getResources().getDimension(R.dimen.y950);
        params.height = (int) mContext.getResources().getDimension(R.dimen.y660);//设置属性
        mBackDialog.getWindow().setAttributes(params);//属性设置完后，一定要设置回去！！！
        mBackDialog.show();
    }

    /**
     * Shows tip and returns false when the value is null or empty. Callers return on false, and it
     * checks both reasons and passwords.
     */
    private boolean ifReason(String reason, String tip) {
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showToast(getActivity(), tip);
            return false;
        }
        return true;
    }

    /**
     * 初始化退款原因
     */
    private void initReason(int outerSupportId) {
        // Each map and list is built only while still null, so the first call's outerSupportId
        // decides for the fragment's lifetime whether the timeout entry exists. A first call with
        // 103 leaves it out, and a later call with any other id does not add it.
        if (refundReason == null) {
            refundReason = new LinkedHashMap<>();
            if (103 != outerSupportId) {
                refundReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_order_timeout), "RECEIVE_TIMEOUT");
            }
            refundReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_store_too_busy), "BUSY");
            refundReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_repeat_order), "DUPLICATE_ORDER");
            refundReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_store_closed), "SHOP_CLOSE");
            refundReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_meal_sold), "SELL_OUT");
            refundReason.put(StringXmlUtil.getInstance().getString(R.string.other), "OTHER_REASON");
            refundReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_table_not_exist), "TABLE_NOT_EXIST");
        }
        // List order follows the map's insertion order, since it is filled from keySet of a
        // LinkedHashMap.
        if (refundReasonList == null) {
            refundReasonList = new ArrayList<>();
            for (String reason : refundReason.keySet()) {
                refundReasonList.add(reason);
            }
        }
        // Two different display texts in refundReason and refusedReason map to "RECEIVE_TIMEOUT",
        // and the other text maps to "OTHER_REASON" in both.
        if (refusedReason == null) {
            refusedReason = new LinkedHashMap<>();
            refusedReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_user_take_out), "RECEIVE_TIMEOUT");
            refusedReason.put(StringXmlUtil.getInstance().getString(R.string.koubei_resolve_offline), "UNDER_LINE_NEGOTIATION");
            refusedReason.put(StringXmlUtil.getInstance().getString(R.string.other), "OTHER_REASON");
        }
        if (refusedReasonList == null) {
            refusedReasonList = new ArrayList<>();
            for (String reason : refusedReason.keySet()) {
                refusedReasonList.add(reason);
            }
        }
    }

    /**
     * Looks up the code for a displayed reason. Text not in the map, or a map not yet built by
     * initReason, gives "OTHER_REASON".
     */
    @Override
    public String getRefundKey(String reason) {
        if (refundReason != null) {
            if (refundReason.containsKey(reason)) {
                return refundReason.get(reason);
            }
        }
        return "OTHER_REASON";
    }

    /**
     * Same lookup against the rejection reasons, with the same "OTHER_REASON" fallback.
     */
    @Override
    public String getRefusedKey(String reason) {
        if (refusedReason != null) {
            if (refusedReason.containsKey(reason)) {
                return refusedReason.get(reason);
            }
        }
        return "OTHER_REASON";
    }

    /**
     * Rebinds the selected row and redraws the detail from the adapter's own data at that index,
     * after a bounds and null check. With no selection (-1) both are skipped, but the "Refresh"
     * event tagged "vice_refresh_table" is posted on the EventBus in every case.
     */
    @Override
    public void refreshCurrentItem() {
        if (orderAdapter != null) {
            int index = orderAdapter.getSelectedPosition();
            if (index > -1) {
                orderAdapter.notifyItemChanged(index);
                if (orderAdapter.getDataLists() != null && index < orderAdapter.getDataLists().size() &&
                        orderAdapter.getDataLists().get(index) != null) {
                    setDetail(orderAdapter.getDataLists().get(index));
                }
            }
        }

        //通知桌台刷新
        EventBus.getDefault().post("Refresh", "vice_refresh_table");
    }

    /**
     * Both the refusal case and the refund case show refundReasonList, and the reject-refund case
     * shows refusedReasonList. The accept-refund case has no reason row and no entry here.
     */
    private void showPupup(String tag, int outerSupportId) {
        initReason(outerSupportId);
        switch (tag) {
            case "拒单":
                showPopu(refundReasonList);
                break;
            case "退款":
                showPopu(refundReasonList);
                break;
            case "拒绝退款":
                showPopu(refusedReasonList);
                break;
        }

    }

    /**
     * The drop-down and its callback are created once, but the callback reads dropDownList, which
     * is reassigned on every call. A pick therefore indexes into the list shown most recently, not
     * the one current when the drop-down was built.
     */
    private void showPopu(final List<String> list) {
        dropDownList = list;
        if (dropDown == null) {
            dropDown = new CommonDropDown(mContext, new NotifyT<Integer>() {
                @Override
                public void notify(Integer position) {
                    // Stores the pick for btn_admit and shows it in the reason row with the darker
                    // colour.
                    reason = dropDownList.get(position);
                    mBackFoodReasonEditText.setText(dropDownList.get(position));
                    mBackFoodReasonEditText.setTextColor(getResources().getColor(R.color.color_332410));
                }
            });
        }
        dropDown.showBelow(mBackFoodEditRelativeLayout, list);
    }

    @Override
    public void dismissPopupWiindow() {
        if (mBackDialog != null) {
            mBackDialog.dismiss();
        }
    }

    @Override
    public void cleanList() {
        setOrderListRecyclerSelected(-1);
        cleanDetail();
        notifyItemListData(null);
        list.clear();
        orderAdapter.notifyDataSetChanged();
        empty.setVisibility(View.VISIBLE);
    }

    /**
     * Orders for the current tab, in display order. Load-more appends a page, and a replacing
     * notifyOrderListData, cleanList or pull-to-refresh empties it.
     */
    private List<KoubeiOrderBean.OrdersBean> list = new ArrayList<>();

    /**
     * Returns null for an index at or past the end. The index must not be negative.
     */
    @Override
    public KoubeiOrderBean.OrdersBean getOrder(int pistition) {
        if (pistition < list.size()) {
            return list.get(pistition);
        }
        return null;
    }

    /**
     * Alert about auto-accept; each showAutoAlertDialog call creates a new one.
     */
    private Dialog autoAlertDialog;

    /**
     * Shows the auto-accept alert with part of its message coloured. The OK and close buttons both
     * dismiss it.
     */
    @Override
    public void showAutoAlertDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_koubei_auto_alert, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        TextView tv_message2 = view.findViewById(R.id.tv_message2);
        SpannableStringBuilder builder = new SpannableStringBuilder(StringXmlUtil.getInstance().getString(R.string.koubei_auto_alert2));
        // Colours characters 2 to 10 (end 11 is exclusive) of the koubei_auto_alert2 text. setSpan
        // throws IndexOutOfBoundsException if that text is shorter than 11 characters.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_f96b26)), 2, 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置span
        tv_message2.setText(builder);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoAlertDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoAlertDialog.dismiss();
            }
        });
        autoAlertDialog = new Dialog(mContext, R.style.DialogTheme);
        autoAlertDialog.getWindow().setGravity(Gravity.CENTER);
        android.view.WindowManager.LayoutParams attributes = autoAlertDialog.getWindow().getAttributes();
        // Width uses the y950 dimension and height the x660 dimension, both in pixels; the
        // attributes are set before the content view.
        attributes.width = getResources().getDimensionPixelOffset(R.dimen.y950);
        attributes.height = getResources().getDimensionPixelOffset(R.dimen.x660);
        autoAlertDialog.getWindow().setAttributes(attributes);
        autoAlertDialog.setContentView(view);
        autoAlertDialog.show();
    }

    /**
     * A count of 1 to 99 is shown as is, 100 or more shows "..", and 0 or below hides the badge
     * while keeping its space (INVISIBLE). For example, 7 shows "7" and 150 shows "..".
     */
    @Override
    public void setStandingDownTableCount(long count) {
        if (count > 0 && count < 100) {
            tvStandNum.setVisibility(View.VISIBLE);
            tvStandNum.setText(String.valueOf(count));
        } else if (count >= 100) {
            tvStandNum.setVisibility(View.VISIBLE);
            tvStandNum.setText("..");
        } else {
            tvStandNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Updates only the view (icon and selection). onViewClicked also tells the presenter through
     * setIsAuto when the user flips it.
     */
    @Override
    public void autoChanged(boolean isOpen) {
        if (!isOpen) {
            tvAuto.setBackgroundResource(R.mipmap.icon_switch_close);
        } else {
            tvAuto.setBackgroundResource(R.mipmap.icon_switch_open);
        }
        tvAuto.setSelected(isOpen);
    }

    /**
     * Takes one page of orders from the presenter. isRf true replaces list, false appends. It ends
     * both refresh animations and toggles the empty view. On tab 2 it may start a table change for
     * one order.
     */
    @Override
    public void notifyOrderListData(List<KoubeiOrderBean.OrdersBean> lists, boolean isRf) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Ten or more results count as a possibly full page, so load-more stays on: 10 results
        // enable it, while 9, 0 or null disable it.
        if (lists != null && lists.size() >= 10) {
            refreshView.setEnableLoadMore(true);//启用加载
        } else {
            refreshView.setEnableLoadMore(false);//禁用加载
        }
        if (isRf) {
            list.clear();
        }
        if (lists != null) {
            list.addAll(lists);
        }
        if (list.size() == 0) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
        orderAdapter.replaceData(list);
        // With rows present the detail pane is hidden until a row is picked and setDetail shows it
        // again.
        if (list.size() > 0) {
            scrollView.setVisibility(View.GONE);
            // On tab 2 only, scans the newly received page (lists, not the whole list) for an
            // order with getIsHexiao() 1, source 1 and status 11, while the global
            // BaseApp.isHexiao flag is true.
            if (presenter.getPosition() == 2 && lists != null) {
                for (KoubeiOrderBean.OrdersBean ordersBean : lists) {
                    if (ordersBean != null && ordersBean.getIsHexiao() == 1 && ordersBean.getSource() == 1 && ordersBean.getOrderStatus() == 11 && BaseApp.isHexiao) {

                        // An order with isOut 1 whose formatted reach time lacks "立即" clears
                        // BaseApp.isHexiao and is skipped. With the flag now false, every later
                        // order in the page fails the outer test.
                        if (ordersBean.getIsOut() == 1 && !TextUtils.isEmpty(ordersBean.getReachTime()) && !MyUtil.formatDateHm(ordersBean.getReachTime()).contains("立即")) {
                            BaseApp.isHexiao = false;
                            continue;
                        }

                        // The first matching order whose table the presenter reports as down
                        // starts changeTableWithOrder, and the method returns, so at most one
                        // order is handled per call.
                        if (presenter.isKoubeiTableDown(ordersBean.getOrderNum())) {
                            presenter.changeTableWithOrder(ordersBean);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * null clears both adapters and attaches the flat item adapter. An order with more than one
     * batch and status 0 or 3 is shown grouped by batch; any other order shows its items as one
     * flat list.
     */
    @Override
    public void notifyItemListData(KoubeiOrderBean.OrdersBean orders) {
        if (orders == null) {
            itemAdapter.setKoubeiOrder(null);
            itemAdapter.replaceData(null);
            payLastItemListAdapter.replaceData(null);
            recyclerItem.setAdapter(itemAdapter);
        } else {
            // Each batch's item list is emptied (or created) first, so calling this again for the
            // same order does not duplicate items. Every batch is also marked checked again, which
            // resets any unchecking done in the batch list.
            if (orders.getBatchNos() != null && orders.getBatchNos().size() > 1 && (orders.getOrderStatus() == 0 || 3 == orders.getOrderStatus())) {
                List<KoubeiOrderBean.OrdersBean.BatchNosBean> batchNos = orders.getBatchNos();
                for (KoubeiOrderBean.OrdersBean.BatchNosBean batchNo : batchNos) {
                    if (batchNo.getItems() == null) {
                        batchNo.setItems(new ArrayList<KoubeiOrderBean.OrdersBean.ItemsBean>());
                    } else {
                        batchNo.getItems().clear();
                    }
                    batchNo.setChecked(true);
                }
                // Items are matched to batches by TextUtils.equals on the batch number. An item
                // whose number matches no batch is left out of the grouped view.
                for (KoubeiOrderBean.OrdersBean.ItemsBean items : orders.getItems()) {
                    for (KoubeiOrderBean.OrdersBean.BatchNosBean batchNo : batchNos) {
                        if (TextUtils.equals(items.getBatchNo(), batchNo.getBatchNo())) {
                            if (batchNo.getItems() == null) {
                                batchNo.setItems(new ArrayList<KoubeiOrderBean.OrdersBean.ItemsBean>());
                            }
                            batchNo.getItems().add(items);
                        }
                    }
                }
                // Sorts batches by ascending status, e.g. statuses 2, 0, 1 end up as 0, 1, 2. The
                // sort reorders the order's own batch list.
                Collections.sort(batchNos, new Comparator<KoubeiOrderBean.OrdersBean.BatchNosBean>() {
                    @Override
                    public int compare(KoubeiOrderBean.OrdersBean.BatchNosBean o1, KoubeiOrderBean.OrdersBean.BatchNosBean o2) {
                        return o1.getStatus() - o2.getStatus();
                    }
                });
                payLastItemListAdapter.replaceData(batchNos);
                recyclerItem.setAdapter(payLastItemListAdapter);
            } else {
                itemAdapter.setKoubeiOrder(orders);
                itemAdapter.replaceData(orders.getItems());
                recyclerItem.setAdapter(itemAdapter);
            }
        }
    }

    /**
     * Fills every detail row for one order and then sets the action buttons. The local Order
     * record, looked up only for dine-in orders from source 1, is passed on to showButtons.
     */
    @Override
    public void setDetail(KoubeiOrderBean.OrdersBean order) {
        //姓名
        lrtUsername.setRightText(order.getBuyerNick() != null && !order.getBuyerNick().isEmpty() ? "" + order.getBuyerNick() : "");
        //手机
        lrtUserphone.setRightText("" + order.getBuyerMobile());
        // Shows the detail pane, which notifyOrderListData hides whenever a non-empty page
        // arrives.
        if (scrollView.getVisibility() != View.VISIBLE) {
            scrollView.setVisibility(View.VISIBLE);
        }
        // Stays null unless the dine-in branch below finds a local Order; showButtons then treats
        // null as having no table record.
        Order o = null;
        //用餐时间
        String reachTime = MyUtil.formatDate4Koubei(order.getReachTime());
        // Appends the dine-in text when isOut is 0 and the takeout text for any other value.
        lrtEattime.setRightText(reachTime + (order.getIsOut() == 0 ? StringXmlUtil.getInstance().getString(R.string.koubei_room_food) : StringXmlUtil.getInstance().getString(R.string.koubei_food_take_out)));
        // Source 1 with isOut 0 is the table case. The row first shows the order's table number,
        // then the table name from the local OrderDetailForKoubei record, then a differing table
        // number from the local Order. The later override wins, and both overrides apply only when
        // the order has a reach time.
        if (1 == order.getSource() && order.getIsOut() == 0) {
            //桌号
            lrtEatnum.setLeftText(StringXmlUtil.getInstance().getString(R.string.koubei_table_with_name, ""));
            // Lets a long table name wrap over up to 10 lines before it is cut with an ellipsis.
            lrtEatnum.getRightTV().setMaxLines(10);
            lrtEatnum.getRightTV().setEllipsize(TextUtils.TruncateAt.END);
            lrtEatnum.setRightText(TextUtils.isEmpty(order.getTableNum()) ? "" : order.getTableNum());
            OrderDetailForKoubei odk = IManager.ManagerFactory.getService(OrderDetailForKoubeiBiz.class).findOrderDetailForKoubei(order.getOrderNum());
            if (odk != null && !TextUtils.isEmpty(odk.getTableName()) && !TextUtils.isEmpty(order.getReachTime())) {
                lrtEatnum.setRightText(odk.getTableName());
            }
            o = IManager.ManagerFactory.getService(OrderBiz.class).findOrderByOrderNum(order.getOrderNum());
            if (o != null && !TextUtils.isEmpty(o.getTableNum()) && !TextUtils.equals(o.getTableNum(), order.getTableNum())) {
                if (!TextUtils.isEmpty(order.getReachTime())) {
                    lrtEatnum.setRightText(o.getTableNum());
                }
            }

            // The change-table label depends on whether any table text ended up shown after the
            // overrides.
            if (TextUtils.isEmpty(lrtEatnum.getRightTV().getText().toString().trim())) {
                tvChangeTable.setText(R.string.string_auto_create_fpzt_73391);
            } else {
                tvChangeTable.setText(R.string.string_auto_create_xgzt_41307);
            }
            // The change-table button shows only for status 1 or 11, isOut 0 and a local Order
            // whose getKoubeiDownTalbe() is -1; every other case hides it.
            if (1 == order.getOrderStatus() || 11 == order.getOrderStatus()) {
                if (order.getIsOut() == 0 && o != null && o.getKoubeiDownTalbe() != null && -1 == o.getKoubeiDownTalbe()) {
                    tvChangeTable.setVisibility(View.VISIBLE);
                } else {
                    tvChangeTable.setVisibility(View.GONE);
                }
            } else {
                tvChangeTable.setVisibility(View.GONE);
            }
            // A reach time whose formatted form lacks "立即" shows the tip row with that formatted
            // time; an empty or immediate reach time hides it.
            if (!TextUtils.isEmpty(order.getReachTime()) && !MyUtil.formatDateHm(order.getReachTime()).contains("立即")) {
                lvTipmess.setVisibility(View.VISIBLE);
                tvTipmess.setText(StringXmlUtil.getInstance().getString(R.string.koubei_need_sit_table_with_time, MyUtil.formatDateHm(order.getReachTime())));
            } else {
                lvTipmess.setVisibility(View.GONE);
            }
        } else {
            // Shows outTakeNo when present, otherwise the orderSeq formatted by
            // MyUtil.getOrderSeqType(). The change-table button is always hidden for these orders.
            String takeNo = TextUtils.isEmpty(order.getOutTakeNo()) ? MyUtil.getOrderSeqType().format(order.getOrderSeq()) : order.getOutTakeNo();
            lrtEatnum.setLeftText(StringXmlUtil.getInstance().getString(R.string.koubei_take_food_num));
            lrtEatnum.setRightText(takeNo);
            tvChangeTable.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(order.getReachTime()) && !MyUtil.formatDateHm(order.getReachTime()).contains("立即")) {
                lvTipmess.setVisibility(View.VISIBLE);
                tvTipmess.setText(StringXmlUtil.getInstance().getString(R.string.koubei_need_done_with_time, MyUtil.formatDateHm(order.getReachTime())));
            } else {
                lvTipmess.setVisibility(View.GONE);
            }
        }

        //订单号
        lrtOrdernum.setRightText("" + order.getOrderNum());
        //口碑订单号
        lrtKoubeiOrdernum.setRightText(order.getOutOrderNum());
        //订单来源
        lrtOrderfrom.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei));
        //退款原因
        if (!TextUtils.isEmpty(order.getRefuseMessage())) {
            // The refund message text is always set, but the row's visibility is decided by the
            // status switch below.
            tuikuanyuanyin.setRightText(order.getRefuseMessage());
        } else {
            tuikuanyuanyin.setRightText("");
        }
        //退款来源
        if (TextUtils.isEmpty(order.getRefundSource())) {
            // An empty refund source, or any value other than "SYSTEM", "USER" or "MERCHANT",
            // shows the unknown text.
            lrtRefundSource.setRightText(StringXmlUtil.getInstance().getString(R.string.text_unknown));
        } else {
            switch (order.getRefundSource()) {
                case "SYSTEM":
                    lrtRefundSource.setRightText(StringXmlUtil.getInstance().getString(R.string.refund_source_system));
                    break;
                case "USER":
                    lrtRefundSource.setRightText(StringXmlUtil.getInstance().getString(R.string.refund_source_user));
                    break;
                case "MERCHANT":
                    lrtRefundSource.setRightText(StringXmlUtil.getInstance().getString(R.string.refund_source_merchant));
                    break;
                default:
                    lrtRefundSource.setRightText(StringXmlUtil.getInstance().getString(R.string.text_unknown));
                    break;
            }
        }
        // Both refund rows start hidden for every order. Status 6 shows both, status 12 shows only
        // the message row, and all other statuses keep both hidden.
        tuikuanyuanyin.setVisibility(View.GONE);
        lrtRefundSource.setVisibility(View.GONE);

        //订单状态 0：未处理 1：备餐中 2：商家拒单 3：再来一份 5：退款 6：已退款 7：拒绝退款 11：已结单 12：取消订单
        switch (order.getOrderStatus()) {
            case 0:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.undone));
                break;
            case 1:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei_do_single_text));
                break;
            case 5:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.refund));
                break;
            case 6:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.text_already_refund));
                tuikuanyuanyin.setVisibility(View.VISIBLE);
                lrtRefundSource.setVisibility(View.VISIBLE);
                break;
            case 2:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei_refused_by_store));
                break;
            case 3:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei_order_add_meal));
                break;
            case 7:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei_refuse_refund));
                break;
            case 12:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei_cancel_order));
                tuikuanyuanyin.setVisibility(View.VISIBLE);
                break;
            case 11:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.rb_done));
                break;
            default:
                lrtOrderstatus.setRightText(StringXmlUtil.getInstance().getString(R.string.koubei_unkown_type));
                break;
        }
        // Status 1 orders from source 1 with a reach time that does not contain "立即" show a
        // verification tip. The tip's time comes from DateUtils.findDatesHourBySpace applied to
        // the reach time parsed with the pattern yyyy-MM-dd HH:mm:ss, with 6 as its second
        // argument. This test reads the raw reach time, while the tip rows above test the
        // formatted one.
        if (order.getOrderStatus() == 1 && 1 == order.getSource() && !TextUtils.isEmpty(order.getReachTime()) && !order.getReachTime().contains("立即")) {
            String time = DateUtils.findDatesHourBySpace(DateUtils.strToDate(order.getReachTime(), "yyyy-MM-dd HH:mm:ss"), 6);
            tvVerificationTips.setText(StringXmlUtil.getInstance().getString(R.string.main_verification_tips, time));
            tvVerificationTips.setVisibility(View.VISIBLE);
        } else {
            tvVerificationTips.setVisibility(View.GONE);
        }
        //就餐人数
        lrtPeoplenum.setRightText("" + order.getPeopleNumber());
        //订单总价
        lrtOrderprice.setRightText(DoubleUtil.priceCovert(order.getOriginalPrice()));
        //优惠
        double payPrice;
        // Unpaid orders (payStatus 0) use totalFee as the paid price, all others totalPrices. The
        // discount is the original price minus that, e.g. original 100 and paid 85 show 15.0.
        if (order.getPayStatus() == 0) {
            payPrice = order.getTotalFee();
        } else {
            payPrice = order.getTotalPrices();
        }
        double free = DoubleUtil.sub(order.getOriginalPrice(), payPrice);
        lrtFree.setRightText(StringXmlUtil.getInstance().getString(R.string.sum_money, String.valueOf(free)));
        //支付价格
        lrtPayprice.setRightText(DoubleUtil.priceCovert(payPrice));
        //下单时间
        lrtOrdertime.setRightText("" + order.getCreateTime());
        //备注
        lrtBeckup.setGravity(Gravity.TOP);
        lrtBeckup.setRightText(order.getNote() != null && !order.getNote().isEmpty() ? "" + order.getNote() : "");
        //买家自付金额
        ivType.setVisibility(View.VISIBLE);
        // The type icon is made visible for every order shown (cleanDetail hides it). The buyer
        // amount row appears only when getBuyerDefaultRealAmount() is non-zero, and its text is
        // cleared otherwise.
        if (order.getBuyerDefaultRealAmount() != 0) {
            lrtBuyerdefaultamt.setVisibility(View.VISIBLE);
            lrtBuyerdefaultamt.setRightText(StringXmlUtil.getInstance().getString(R.string.sum_money, String.valueOf(order.getBuyerDefaultRealAmount())));
        } else {
            lrtBuyerdefaultamt.setVisibility(View.GONE);
            lrtBuyerdefaultamt.setRightText("");
        }
        // Runs last so the buttons use the same order and local record as the rows above.
        showButtons(order, o);
    }

    /**
     * Empties the detail text and hides the buyer amount row, type icon, change-table button, tip
     * row and every action button. The visibility of scrollView is left to notifyOrderListData and
     * setDetail.
     */
    @Override
    public void cleanDetail() {
        lrtUsername.setRightText("");
        lrtUserphone.setRightText("");
        lrtEattime.setRightText("");
        lrtEatnum.setRightText("");
        lrtOrdernum.setRightText("");
        lrtKoubeiOrdernum.setRightText("");
        lrtOrderfrom.setRightText("");
        lrtOrderstatus.setRightText("");
        lrtPeoplenum.setRightText("");
        lrtOrderprice.setRightText("");
        lrtFree.setRightText("");
        lrtPayprice.setRightText("");
        lrtOrdertime.setRightText("");
        lrtBeckup.setRightText("");
        lrtBuyerdefaultamt.setRightText("");
        lrtBuyerdefaultamt.setVisibility(View.GONE);
        ivType.setVisibility(View.INVISIBLE);
        tvChangeTable.setVisibility(View.GONE);
        lvTipmess.setVisibility(View.GONE);
        tvTipmess.setText("");

        hiddenButtons();
    }


    /**
     * -1 clears the selection; refreshCurrentItem only redraws a selected index above -1.
     */
    public void setOrderListRecyclerSelected(int position) {
        orderAdapter.setSelectedPosition(position);
    }

    /**
     * Picks the action buttons from the order status. Every case starts from hiddenButtons(), so
     * buttons from a previously shown order do not remain. Statuses without a case, including 2, 6
     * and 12, end with no buttons.
     */
    private void showButtons(final KoubeiOrderBean.OrdersBean order, Order o) {
        //订单状态 0：未处理 1：备餐中 2：商家拒单 3：再来一份 5：退款 6：已退款 7：拒绝退款 11：已结单 12：取消订单
        switch (order.getOrderStatus()) {
            // Statuses 0 and 3 get the refuse button (btnZero) and the accept button (btnOne).
            case 0://未处理  拒单 接单
            case 3://再来一份 拒单 接单
                hiddenButtons();
                btnZero.setVisibility(View.VISIBLE);
                btnZero.setText(R.string.takeout_refuse_orders);
                btnZero.setBackgroundResource(R.drawable.common_gradient_gray_btn_selector);
                btnZero.setTextColor(getResources().getColor(R.color.color_5f5245));
                btnZero.setTag(presenter.CLICK_TAG_JUDAN);
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText(R.string.btn_get_order);
                btnOne.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                btnOne.setTextColor(Color.WHITE);
                btnOne.setTag(presenter.CLICK_TAG_JIEDAN);
                break;
            // Status 5 gets the reject-refund button (btnZero) and the agree-refund button
            // (btnOne).
            case 5://退款
                hiddenButtons();
                btnTwo.setVisibility(View.GONE);
                btnThree.setVisibility(View.GONE);
                btnFour.setVisibility(View.GONE);
                btnZero.setVisibility(View.VISIBLE);
                btnZero.setText(R.string.refuse);
                btnZero.setBackgroundResource(R.drawable.common_gradient_gray_btn_selector);
                btnZero.setTextColor(getResources().getColor(R.color.color_5f5245));
                btnZero.setTag(presenter.CLICK_TAG_JUJUETUIKUAN);
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText(R.string.koubei_refund_agreed);
                btnOne.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                btnOne.setTextColor(Color.WHITE);
                btnOne.setTag(presenter.CLICK_TAG_TONGYITUIKUAN);
                break;
            case 7://拒绝退款
            case 11://已结单
            case 1://备餐中
                hiddenButtons();
                // No refund button for a support id 103 order while at status 1, for pay models 50
                // or 20, or for status 6. Every other order in this case gets it.
                if ((103 == order.getOuterSupportId() && order.getOrderStatus() == 1)
                        || order.getPayModel() == 50 || order.getPayModel() == 20 || order.getOrderStatus() == 6) {
                    btnZero.setVisibility(View.GONE);
                } else {
                    //退款
                    btnZero.setVisibility(View.VISIBLE);
                    // Only the label depends on the permission; the tag is CLICK_TAG_TUIKUAN
                    // either way, so the presenter decides what a press does.
                    if (presenter.isPermission){
                        btnZero.setText(R.string.koubei_refund_single_text);
                    } else {
                        btnZero.setText(R.string.order_text_empower_refund);
                    }

                    btnZero.setBackgroundResource(R.drawable.common_gradient_gray_btn_selector);
                    btnZero.setTextColor(getResources().getColor(R.color.color_5f5245));
                    btnZero.setTag(presenter.CLICK_TAG_TUIKUAN);
                }
                // The receipt-print button (btnOne) shows for every status in this case.
                btnOne.setVisibility(View.VISIBLE);
                btnOne.setText(R.string.koubei_print_card);
                btnOne.setBackgroundResource(R.drawable.common_gradient_gray_btn_selector);
                btnOne.setTextColor(getResources().getColor(R.color.color_5f5245));
                btnOne.setTag(presenter.CLICK_TAG_DAYINXIAOPIAO);

                //立即用餐不需要备餐按钮
                if (!TextUtils.isEmpty(order.getReachTime()) && order.getReachTime().contains("立即")) {
                    // A reach time containing "立即" gets no fourth button. Otherwise status 1 shows
                    // it for source 1 with isOut 1 or for source 0, and status 11 for order type 1
                    // or for dine-in source 1 orders of type 0. Status 7 never gets it.
                    btnFour.setVisibility(View.GONE);
                } else if (1 == order.getOrderStatus()) {
                    //备餐中
                    if ((1 == order.getSource() && 1 == order.getIsOut()) || order.getSource() == 0) {//添加外卖时也需要备餐
                        btnFour.setVisibility(View.VISIBLE);
                        btnFour.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                        btnFour.setText(R.string.koubei_bc);
                        btnFour.setTag(presenter.CLICK_TAG_ALREADYPREPAREDINE);
                    }
                } else if (11 == order.getOrderStatus()) {
                    if (1 == order.getOrderType() || (1 == order.getSource() && order.getOrderType() == 0 && order.getIsOut() == 0)) {
                        btnFour.setVisibility(View.VISIBLE);
                        btnFour.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                        btnFour.setText(R.string.koubei_bc);
                        btnFour.setTag(presenter.CLICK_TAG_ALREADYPREPAREDINE);
                    }
                }

                // Paid orders, and all support id 101 orders, take this
                // branch. Unpaid orders fall through to the charge path below.
                if (order.getPayStatus() != 0 || 101 == order.getOuterSupportId()) {
                    //如果是点餐端订单 有退回开台
                    if ((1 == order.getSource()) && order.getIsOut() == 0) {
                        // Dine-in source 1 orders: a local record with getKoubeiDownTalbe() 1
                        // shows the kitchen button, any other non-null value shows the table
                        // button, and no record or a null value hides btnTwo. btnThree is always
                        // hidden here.
                        if (o != null && o.getKoubeiDownTalbe() != null) {
                            if (1 == o.getKoubeiDownTalbe()) {
                                btnTwo.setVisibility(View.VISIBLE);
                                btnTwo.setText(R.string.koubei_to_kitchen);
                                btnTwo.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                                btnTwo.setTextColor(Color.WHITE);
                                btnTwo.setTag(presenter.CLICK_TAG_TUIHOUCHU);
                            } else {
                                btnTwo.setVisibility(View.VISIBLE);
                                btnTwo.setText(R.string.koubei_to_table);
                                btnTwo.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                                btnTwo.setTextColor(Color.WHITE);
                                btnTwo.setTag(presenter.CLICK_TAG_LUOZHUO);
                            }
                        } else {
                            btnTwo.setVisibility(View.GONE);
                        }
                        btnThree.setVisibility(View.GONE);
                    } else {

                        //入厨
                        btnTwo.setVisibility(View.VISIBLE);
                        // Other paid orders always get the kitchen button on btnTwo. btnThree is
                        // added only for status 1 with order type 1.
                        btnTwo.setText(R.string.koubei_to_kitchen);
                        btnTwo.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                        btnTwo.setTextColor(Color.WHITE);
                        btnTwo.setTag(presenter.CLICK_TAG_TUIHOUCHU);
                        if (1 == order.getOrderStatus() && order.getOrderType() == 1) {
                            //核销
                            btnThree.setVisibility(View.VISIBLE);
                            btnThree.setText(R.string.koubei_verification_single_text);
                            btnThree.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                            btnThree.setTextColor(Color.WHITE);
                            btnThree.setTag(presenter.CLICK_TAG_HEXIAO);
                        } else {
                            btnThree.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Unpaid orders (apart from support id 101) get the charge button on btnTwo
                    // only at status 1, and always get the kitchen button on btnThree.
                    if (order.getOrderStatus() == 1) {
                        btnTwo.setVisibility(View.VISIBLE);
                        btnTwo.setText(R.string.koubei_charge);
                        btnTwo.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                        btnTwo.setTextColor(Color.WHITE);
                        btnTwo.setTag(presenter.CLICK_TAG_JIEZHANG__POST_PAY);
                    } else {
                        btnTwo.setVisibility(View.GONE);
                    }
                    //入厨
                    btnThree.setVisibility(View.VISIBLE);
                    btnThree.setText(R.string.koubei_to_kitchen);
                    btnThree.setBackgroundResource(R.drawable.common_gradient_btn_selector);
                    btnThree.setTextColor(Color.WHITE);
                    btnThree.setTag(presenter.CLICK_TAG_TUIHOUCHU);

                }


                break;
            default://其他状态隐藏所有按钮
                hiddenButtons();
                break;
        }
    }

    /**
     * Any call with false removes the floating input window, including the explicit calls after a
     * submit in onViewClicked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            MyWindowManager.getInstanse().removeInputWindow();
        }
    }

    private void hiddenButtons() {
        btnZero.setVisibility(View.GONE);
        btnOne.setVisibility(View.GONE);
        btnTwo.setVisibility(View.GONE);
        btnThree.setVisibility(View.GONE);
        btnFour.setVisibility(View.GONE);
    }

    /**
     * Request code from type: 1 gives 20, 3 or 4 gives 30, and anything else gives 10; e.g. type 3
     * uses 30. onActivityResult uses the code to pick the presenter step.
     */
    @Override
    public void intentToBingdingTable(OrderDetailForKoubei o, int type) {
        Intent intent = new Intent(mContext, KoubeiBindingTableActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("book_detail_koubei", o);
        mBundle.putString("type", String.valueOf(type));
        intent.putExtras(mBundle);
        startActivityForResult(intent, (1 == type) ? 20 : ((3 == type) || (4 == type)) ? 30 : 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 30 and 10 with result 11 and a returned record continue order processing; code 20
        // with result 11 performs the table change. Other results take no presenter step.
        if (((30 == requestCode) || (10 == requestCode)) && (11 == resultCode)) {
            if (data != null) {
                OrderDetailForKoubei o = (OrderDetailForKoubei) data.getSerializableExtra("book_detail_koubei");
                if (o != null) {
                    presenter.bindingTableFinishToProcessOrder(o);
                }
            }
        } else if (20 == requestCode) {
            if ((11 == resultCode) && (null != data)) {
                OrderDetailForKoubei o = (OrderDetailForKoubei) data.getSerializableExtra("book_detail_koubei");
                if (o != null) {
                    presenter.doChangeTable(o);
                }
            }
        }
        // Runs for every result, including cancels and request codes not listed above, so the
        // selected order and the table views are always refreshed.
        refreshCurrentItem();
    }

    @Override
    public void onResume() {
        // Checking on every resume picks up a change made in the settings screen opened by
        // btGoOpen once the user returns.
        super.onResume();
        //是否开通点餐
        isOpenEmpty();
    }

    private void isOpenEmpty() {
        // A value of 1 for getCTR_ONLINE_PRE_ORDER() hides the not-opened overlay; any other value
        // shows it.
        if (BaseApp.getInstance().getShopperDetail().getCTR_ONLINE_PRE_ORDER() == 1) {//已开通点餐
            llKoubeiEmpty.setVisibility(View.GONE);
        } else {
            llKoubeiEmpty.setVisibility(View.VISIBLE);
        }
    }

    private CommonOneTextDialog postPayAcceptOrderDialog;

    /**
     * The message depends on the order's table: state 3 uses the pay text, other states the open
     * text, both formatted with the table name. If no table is found for the tableUid, the
     * description stays blank. Confirm continues with processOrder4PostPayStep2(params, true),
     * cancel only closes, and an outside tap does not close.
     */
    @Override
    public void showAcceptOrderAlertDialog(final PostPayProcessOrderParams params) {
        postPayAcceptOrderDialog = new CommonOneTextDialog(getContext());
        postPayAcceptOrderDialog.setName(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_info_hint));
        String message = "";
        DiningArea table = DiningAreaActionService.getInstance().getTableByTableUid(params.getOrdersBean().getTableUid());
        if (table != null) {
            if (3 == table.getState()) {
                message = String.format(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_dialog_pay), table.getName());
            } else {
                message = String.format(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_dialog_open), table.getName());
            }
        }
        postPayAcceptOrderDialog.getDescribtionTextView().setPadding(getResources().getDimensionPixelOffset(R.dimen.x120), 0,
                getResources().getDimensionPixelOffset(R.dimen.x120), 0);
        postPayAcceptOrderDialog.setDescribtion(message);
        postPayAcceptOrderDialog.getTv_cancel().setText(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_dialog_cancel));
        postPayAcceptOrderDialog.getTv_confirm().setText(StringXmlUtil.getInstance().getString(R.string.koubei_accept_order_dialog_confirm));
        postPayAcceptOrderDialog.setmTvConfirmOnClickListener(new CommonOneTextDialog.TvConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                postPayAcceptOrderDialog.cancel();
                presenter.processOrder4PostPayStep2(params, true);
            }
        });
        postPayAcceptOrderDialog.setmTvCancelOnClickListener(new CommonOneTextDialog.TvCancelOnClickListener() {
            @Override
            public void onCancelClick() {
                postPayAcceptOrderDialog.cancel();
            }
        });
        postPayAcceptOrderDialog.setCanceledOnTouchOutside(false);
        postPayAcceptOrderDialog.show();
    }

    /**
     * Casts the host to MainActivity and opens payment with the order and a bundle from
     * DishPayFragment.bundlePramBundle, built from the order, a fixed string and null.
     */
    @Override
    public void intentToPayActivity(Order order) {
        ((MainActivity) getActivity()).gotoDishPay(order, DishPayFragment.bundlePramBundle(order,
                "e439cd9215dc424b8dc754ced5fbee3e", null));
    }

    private CommonOneTextDialog mUnselectedBatchDialog;

    /**
     * Warns about unselected batches. Confirm continues with processOrder4PostPayStep2(params,
     * false), unlike the accept dialog's true. Cancel only closes, and an outside tap does not
     * close.
     */
    @Override
    public void showUnselectedBatchAlertDialog(final PostPayProcessOrderParams params) {
        mUnselectedBatchDialog = new CommonOneTextDialog(getContext());
        mUnselectedBatchDialog.setName(StringXmlUtil.getInstance().getString(R.string.koubei_have_unselected_batch_hint));
        mUnselectedBatchDialog.getDescribtionTextView().setPadding(getResources().getDimensionPixelOffset(R.dimen.x120), 0,
                getResources().getDimensionPixelOffset(R.dimen.x120), 0);
        mUnselectedBatchDialog.setDescribtion(StringXmlUtil.getInstance().getString(R.string.koubei_have_unselected_batch_message));
        mUnselectedBatchDialog.getTv_cancel().setText(StringXmlUtil.getInstance().getString(R.string.text_cancel));
        mUnselectedBatchDialog.getTv_confirm().setText(StringXmlUtil.getInstance().getString(R.string.koubei_have_unselected_batch_confirm));
        mUnselectedBatchDialog.setmTvConfirmOnClickListener(new CommonOneTextDialog.TvConfirmOnClickListener() {
            @Override
            public void onConfirmClick() {
                mUnselectedBatchDialog.cancel();
                presenter.processOrder4PostPayStep2(params, false);
            }
        });
        mUnselectedBatchDialog.setmTvCancelOnClickListener(new CommonOneTextDialog.TvCancelOnClickListener() {
            @Override
            public void onCancelClick() {
                mUnselectedBatchDialog.cancel();
            }
        });
        mUnselectedBatchDialog.setCanceledOnTouchOutside(false);
        mUnselectedBatchDialog.show();
    }

}
