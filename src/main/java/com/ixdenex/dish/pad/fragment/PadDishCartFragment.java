/*
 * Runs the tablet ordering cart: a RecyclerView of items backed by itemList, with a selected row
 * (selectIndex) that the operation panel edits through onOperationClick, changeItemNum, deleteItem
 * and the on*Operated callbacks. A cart is filled by addNewItem, setTableInfo, setNonTableInfo or
 * changePayItems; the last three also set intentOrder and the presenter's type (1 or 2). After
 * each change, refreshCart or refreshItemOperated asks DishCartPresenter to recompute prices, and
 * refreshItemOperate is the view callback that shows the count and total. Placing or paying runs
 * onPayClick or onTopClick, then an optional table-number dialog, prepareOrderForPay, voucher
 * cancelling, verifyOrderLock and onLoadOrder, and finally payDo. Cart changes are reported to the
 * host through clickCartListener, and an EventBus subscription is held between onCreate and
 * onDestroy.
 */
package com.ixdenex.dish.pad.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.statistics.QueryDealMenuGoodsListBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.CollectionsUtil;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DeviceUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.ItemSortHelper;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.MyWindowManager;
import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.base.common.utils.PayOrderUtil;
import com.ixdenex.base.common.utils.ServiceChargeHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.dish.inner.adapter.DishCartAdapter;
import com.ixdenex.dish.inner.fragment.DishCartFragment;
import com.ixdenex.dish.inner.listener.ICartOperationListener;
import com.ixdenex.dish.inner.listener.ICartPayListener;
import com.ixdenex.dish.inner.listener.ICartTopEditListener;
import com.ixdenex.dish.inner.listener.ICartTopListener;
import com.ixdenex.dish.inner.listener.IClickModifyListener;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.dish.inner.presenter.DishCartPresenter;
import com.ixdenex.dish.inner.utils.OperateEnableHelper;
import com.ixdenex.dish.inner.view.IDishCartView;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.dish.inner.widget.DishCartNoDialog;
import com.ixdenex.dish.inner.widget.DishCartOperationView;
import com.ixdenex.dish.inner.widget.DishCartPayView;
import com.ixdenex.dish.inner.widget.DishCartTopView;
import com.ixdenex.dish.inner.widget.ObserverList;
import com.ixdenex.dish.inner.widget.kds.KdsRetireConfirmDialog;
import com.ixdenex.dish.pad.listener.IPadDishCartClickListener;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.common.model.OrderDetailsModel;
import com.ixdenex.tablet.common.presenter.SyncLockPresenter;
import com.ixdenex.tablet.common.view.ISyncLockView;
import com.ixdenex.tablet.utils.SunmiLcdUtils;

import calsavel.bean.BoxShopCause;
import calsavel.bean.BusinessSetting;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.Item;
import calsavel.bean.MemberInfo;
import calsavel.bean.Order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 文件描述：平板-点餐
 */

public class PadDishCartFragment extends MVPFragment<IDishCartView, DishCartPresenter> implements View.OnClickListener, ICartTopListener, ICartTopEditListener, ICartPayListener, IDishCartView, IClickModifyListener, ICartOperationListener, ISyncLockView {

    /**
     * Views injected by ButterKnife from fragment_pad_dish_cart; the logic below mostly drives
     * layoutCartTop, rvCart, tvOrderTotal, dishCartOperationView and layoutCartPay.
     */
    @BindView(R.id.layout_cart_root)
    LinearLayout layoutRoot;
    @BindView(R.id.layout_cart_left_root)
    LinearLayout layoutLeftRoot;
    @BindView(R.id.rl_cart_top)
    DishCartTopView layoutCartTop;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_clear)
    TextView tvOrderClear;
    @BindView(R.id.dishCartOperationView)
    DishCartOperationView dishCartOperationView;
    @BindView(R.id.ll_cart_pay)
    DishCartPayView layoutCartPay;
    @BindView(R.id.ll_member_info)
    LinearLayout llMemberInfo;
    @BindView(R.id.tv_member_account)
    TextView tvMemberAccount;
    @BindView(R.id.tv_member_balance)
    TextView tvMemberBalance;
    @BindView(R.id.tv_dcy)
    TextView tvDCY;
    /**
     * Index into itemList of the highlighted row. Removals can leave it at or past the end, so
     * every reader first checks selectIndex < itemList.size() or catches the out-of-range case.
     */
    private int selectIndex; // 当前选中的位置
    /**
     * The same list instance is handed to DishCartAdapter in initView, so every add, remove or
     * clear must be followed by a matching adapter notify call or the rows go stale.
     */
    private ObserverList<Item> itemList = new ObserverList<>(); // 购物车商品
    // 待退菜商品
    private List<Item> retireItemList = new ArrayList<>();
    /**
     * Buy count of the selected item, shown by refreshItemOperate in both the quantity and weight
     * fields; it is reset to 0 when the cart empties or is cleared.
     */
    private double itemNum = 0; // 数量
    /**
     * Last total received in refreshItemOperate; it is passed unchanged to presenter.pay and
     * saveOrUpdateOrder and drives the deal tip.
     */
    private double totalPrice; // 总金额
    /**
     * Existing order the cart is editing, or null for a fresh cart; several branches (lock checks,
     * add-on marking, operation sets) switch on whether it is null.
     */
    public Order intentOrder; // 添加商品时保存优先查找的订单
    private boolean isMulti; // 是否多选状态
    /**
     * Last top-bar type passed to changeTopAndPayView; onResume hides the top bar again when it is
     * 1.
     */
    private int mTopType; // top类型
    private DishCartAdapter cartAdapter; // 购物车adapter
    private DishCartNoDialog cartNoDialog; // 收银、下单 弹窗前输入桌号dialog
    private IPadDishCartClickListener clickCartListener;
    /**
     * Shared with DishCartAdapter by reference, so it is always edited in place with delete/append
     * and never reassigned, which would leave the adapter holding the old builder.
     */
    public StringBuilder orderRemark = new StringBuilder();
    private String tableName; // 桌号
    private String tableUid;
    /**
     * Set to true in onPayClick once the cart passes the empty check; the table-number dialog
     * callback reads it when it confirms, not when it is created.
     */
    boolean print = false;
    private PayMsgBean payMemberBean;
    @BindView(R.id.mt_tips_text)
    TextView mt_tips_text;
    @BindView(R.id.quan_close)
    ImageView quan_close;
    @BindView(R.id.mt_tips)
    ConstraintLayout mt_tips;
    /**
     * Top-bar edit field last reported by onTopViewEditChange. It is dropped in
     * changeTopAndPayView because the top view is rebuilt there, and clearOrder empties it if
     * still held.
     */
    private EditText mEditText;
    /**
     * Pay button disabled in prepareOrderForPay and enabled again in onLoadOperateResult or
     * onLoadOperateResultFailed, which stops repeated submits while a request is running.
     */
    private TextView mOperateTextView;
    /**
     * Deal data fetched lazily. While it stays null, onResume and addNewItem query again, and
     * checkMeiTuanActivity hides the tip.
     */
    private QueryDealMenuGoodsListBean queryDealMenuGoodsListBean;
    private int peopleNum; // 人数
    private boolean isAllPackage = false; // 是否全单打包
    private boolean isAllWait = false; // 是否全单等叫
    /**
     * Read once when the fragment is built, so a later change to the stored setting is only seen
     * by a new fragment. Value 7 makes a row tap open "属性" directly.
     */
    private int dishModel = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE); // 点菜模式
    private SyncLockPresenter syncLockPresenter;
    private Dialog loadingDialog;
    /**
     * No arguments are put in a Bundle; all state arrives later through setTableInfo,
     * setNonTableInfo, changePayItems or addNewItem.
     */
    public static PadDishCartFragment newInstance() {
        PadDishCartFragment fragment = new PadDishCartFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; the subscription spans the whole fragment lifetime,
        // not just the visible period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void gotoPayAct(int payType, Order order) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A loading dialog still open from showLoadingDialog is closed here so it does not outlive
        // the fragment.
        if (loadingDialog != null) {
            LoadingDialogUtil.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取美团参加活动的优惠数据
        if (queryDealMenuGoodsListBean == null) {
            // Retried on each resume until onQueryDealMenuGoods stores a result.
            presenter.queryDealMenuGoods();
        }
        // Keeps top-bar visibility in line with the stored type after returning to the screen.
        layoutCartTop.setVisibility(mTopType == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_pad_dish_cart;
    }

    @Override
    protected void initView() {
        // 初始化设置 不需要显示的按钮
        dishCartOperationView.setOperationVisibility("单品优惠", View.GONE);
        dishCartOperationView.setOperationVisibility("等叫", View.GONE);
        dishCartOperationView.setOperationVisibility("加急", View.GONE);
        dishCartOperationView.setOperationVisibility("退菜", View.GONE);
        dishCartOperationView.setOperationVisibility("转菜", View.GONE);
        dishCartOperationView.setOperationVisibility("会员", View.GONE);
        dishCartOperationView.setOperationVisibility("预结单", View.GONE);
        dishCartOperationView.setOnCartOperationListener(this);
        tvOrderClear.setOnClickListener(this);
        // Every operation starts disabled; selectItem enables the right set once a row is chosen.
        dishCartOperationView.setOperateAllUnable();
        // 关闭美团菜品提示
        quan_close.setOnClickListener(this);
        // 购物车、item列表
        rvCart.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        rvCart.setNestedScrollingEnabled(false);// 禁止RecyclerView嵌套滑动
        // The adapter receives the same orderRemark builder and itemList instance that this class
        // mutates.
        cartAdapter = new DishCartAdapter(mContext, orderRemark, itemList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // Position -1 means no valid row and is ignored.
                if (position == -1) return;
                selectItem(position);
                // 非多选模式下，点菜模式为7且属性可用时直接打开属性，否则关闭操作界面
                if (!isMulti) {
                    // With dishModel 7 and "属性" enabled for the selected item, a tap opens the
                    // property editor directly; otherwise the host's operation view is closed.
                    if (dishModel == 7 && dishCartOperationView.isOperationEnabled("属性")) {
                        onOperationClick("属性");
                    } else {
                        clickCartListener.closeOperateView();
                    }
                }
            }

            @Override
            public void onRecyclerLongItemClick(int position) {

            }

            @Override
            public void onRecyclerItemClick(int id, View view) {

            }
        });
        cartAdapter.setIClickModifyListener(this);
        rvCart.setAdapter(cartAdapter);
        syncLockPresenter = new SyncLockPresenter(this);
        //初始化购物车
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            changeTopAndPayView(1, 5);
        } else {
            if (!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                changeTopAndPayView(1, 1);
            } else {
                changeTopAndPayView(3, 1);
            }
        }
        // Shows a zero count and zero total before any presenter computation has run.
        refreshItemOperate(0, 0, false);
        tvOrderClear.setVisibility(View.GONE);
        //判断是否有退菜权限
        isRefundPermission = JurisdictionService.getInstance().checkPermission("点餐退菜", false);
        dishCartOperationView.setRefundText(isRefundPermission);
    }


    @Override
    protected DishCartPresenter createPresenter() {
        return new DishCartPresenter(getContext());
    }

    /***************
     * 控件点击事件
     *******************/

    @Override
    public void onClick(View v) {
        // 关闭操作界面
        closeOperateWindow();
        // 判断购物车是否为空
        if (DataUtil.isEmpty(itemList)) return;
        // 判断是否选中
        if (selectIndex >= itemList.size()) {
            // Both handled clicks need a non-empty cart and an in-range selection; otherwise the
            // method returns before the switch.
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_type));
            return;
        }
        final Item item = itemList.get(selectIndex);
        // Leaves multi-select mode and clears all row selection before acting.
        refreshCartOnClickItem(item, false);
        switch (v.getId()) {
            case R.id.tv_order_clear:
                // Sends lock operation 0 for the current order before the cart is emptied; the
                // order loaders send 2 when they take an order.
                syncOrderLockStatus(intentOrder, 0);
                changeOperate();
                layoutCartTop.refreshOnLoadCashier(false);
                // Rebuilds the same top/pay layout initView chose: top type 3 or 1 from
                // OFFLINE_TABLENUM_SWITCH, then code 5 on self-checkout machines or 1 otherwise.
                int tableNo;
                if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                    tableNo = 3;
                } else {
                    tableNo = 1;
                }
                if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
                    changeTopAndPayView(tableNo, 5);
                } else {
                    changeTopAndPayView(tableNo, 1);
                }
                clearOrder();
                // Posted after clearOrder, with an empty string payload under the
                // "SELFOrderPayFinished" tag, so subscribers see an already-empty cart.
                EventBus.getDefault().post("", "SELFOrderPayFinished");
                break;
            case R.id.quan_close:
                mt_tips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 功能描述：电子称改变实际重量
     *
     * @param num 数量
     */
    public void setWeightChanged(double num) {
        // Writes the scale reading as the selected item's buy count, then reprices. The display
        // shows the absolute value, so a reading of -0.5 shows as 0.5.
        if (selectIndex < itemList.size()) {
            itemList.get(selectIndex).setBuyConut(num);
            refreshItemOperated();
            dishCartOperationView.setWeightNum("" + DoubleUtil.maybe(Math.abs(num)));
        }
    }

    /**
     * 功能描述：选中 items
     *
     * @param position 位置
     */
    private void selectItem(int position) {
        // 判断购物车是否为空
        if (DataUtil.isEmpty(itemList)) {
            // An empty cart disables every operation and zeroes the shown count, with no row
            // selected.
            itemNum = 0;
            dishCartOperationView.setOperateAllUnable();
            return;
        }
        // 越界时选中最后一个
        if (position >= itemList.size()) {
            // Clamps a too-large position to the last row, e.g. size 3 and position 5 select index
            // 2. Negative positions are not clamped, so callers pass Math.max(..., 0).
            position = itemList.size() - 1;
        }
        // The previous index is kept so both the old and new rows are repainted at the end.
        int oldPosition = selectIndex;
        selectIndex = position;
        Item item = itemList.get(selectIndex);
        // 非多选模式，才更改主体内容
        if (!isMulti) {
            cartAdapter.setSelectIndex(selectIndex);
            itemNum = item.getBuyConut();
            setSelectItemOperateEnable(item);
            // Weighed items (isWeight == 1) get the weight pad; all others get the quantity pad.
            setChangeCountLayer(item.getIsWeight() == 1);
        } else {
            if (item.getIsSelect() == 0) {
                item.setIsSelect(1);
            } else {
                item.setIsSelect(0);
            }
        }
        // 更新
        cartAdapter.notifyItemChanged(oldPosition);
        cartAdapter.notifyItemChanged(selectIndex);
    }

    /**
     * 功能描述：改变顶栏view和支付按钮
     *
     * @param type 顶栏类型
     * @param code 状态
     */
    public void changeTopAndPayView(int type, int code) {
        // type -1 hides the top bar; any other value shows it and rebuilds it with this fragment
        // as both listeners. type 2 also fills in table name and people count.
        mTopType = type;
        mEditText = null;
        layoutCartTop.setVisibility(type == -1 ? View.GONE : View.VISIBLE);
        layoutCartTop.initTopView(getContext(), type, this, this);
        if (type == 2) {
            layoutCartTop.updateView(tableName, peopleNum, 0, 0);
        }
        // The pay view is rebuilt with View.GONE on every call, whatever the code argument is.
        layoutCartPay.initPayView(mContext, View.GONE, this);
    }

    /**
     * Lock changes are skipped when there is no order; the operation codes used in this file are 0
     * and 2.
     */
    public void syncOrderLockStatus(Order order, int operation) {
        if (order == null) {
            return;
        }
        syncLockPresenter.syncLockOrderState(order, operation);
    }

    /**
     * 功能描述：商品操作
     *
     * @param isAdd true 加   false  减
     */
    private void changeItemNum(boolean isAdd) {
        // 购物车空，返回
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        // 下标异常，剔除
        if (selectIndex >= itemList.size()) return;
        Item item = itemList.get(selectIndex);
        //单品优惠不允许操作数量加减
        if (!NullUtil.isEmpty(item.getPropdesc()) && (item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2)) || item.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_reason_single_quan)))) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_edit));
            return;
        }
        // The estimate check runs only when adding, using the live cart and the shop's
        // per-specification flag; a hit blocks the increment.
        int isOpenEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        // 加菜时判断是否已沽清
        if (isAdd && Item.isEstimate(item.getGoodsId(), item.getSizeId(), itemList, false, isOpenEstimateSpecifications)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
            return;
        }
        // 增减操作
        if (isAdd) {
            // buyAllConut is kept equal to buyConut on every step.
            item.setBuyConut(item.getBuyConut() + 1);
            item.setBuyAllConut(item.getBuyConut());//设置总的购买数量
        } else {
            // 商品数量不为空的情况
            if (item.getBuyConut() > 1) {
                item.setBuyConut(item.getBuyConut() - 1);
                item.setBuyAllConut(item.getBuyConut());//设置总的购买数量
            } else {
                item.setBuyConut(0);
                // 直接删除 商品信息
                IManager.ManagerFactory.getService(ItemBiz.class).deleteItem(item);
                itemList.remove(item);
            }
        }
        // 如果添加的是包装商品，计算包装盒;系统商品的bag_count=-1,故需要加上不等于系统商品的判断
        if (!ItemHelper.isSystemGoods(item) && ItemHelper.isPackItem(item)) {
            if (isAdd)
                presenter.calcPackItem(itemList, item.getBag_count() >= 0 ? item.getBag_count() : 1);
            else
                presenter.calcPackItem(itemList, -(item.getBag_count() >= 0 ? item.getBag_count() : 1));
        }
        // After a removal the selection moves back one row, so removing index 0 keeps index 0 (the
        // next item) selected.
        if (item.getBuyConut() == 0) {
            selectItem(Math.max(selectIndex - 1, 0));
        } else {
            itemNum = item.getBuyConut();
        }
        // 更新购物车
        cartAdapter.notifyDataSetChanged();
        //重新计算订单队伍中的总价格
        refreshCart();

        // The host is told type 1 for add or 0 for subtract, with counts 0 and 1; system goods are
        // not reported. A subtract that empties the cart also sends onClickClear.
        if (clickCartListener != null && !ItemHelper.isSystemGoods(item)) {
            int type = isAdd ? 1 : 0;
            clickCartListener.onChangeItemCount(item, type, 0, 1);
            if (!isAdd) {
                if (DataUtil.isEmpty(itemList)) {
                    clickCartListener.onClickClear();
                }
            }
        }
        // The cart badge count is refreshed after every change, system goods included.
        if (clickCartListener != null) {
            clickCartListener.refreshCartNum(getAllItemCount());
        }
    }

    /**
     * 修改商品数量
     *
     * @param num
     */
    public void changeItemNum(double num) {
        // 购物车空，返回
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        // 下标异常，剔除
        if (selectIndex >= itemList.size()) return;
        Item item = itemList.get(selectIndex);
        double oldBuyCount = item.getBuyConut();
        // The new count is written before the estimate check (passed true) so the check sees it; a
        // hit restores oldBuyCount and stops.
        item.setBuyConut(num);
        int is_OPEN_ESTIMATE_SPECIFICATIONS = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        if (Item.isEstimate(item.getGoodsId(), item.getSizeId(), itemList, true, is_OPEN_ESTIMATE_SPECIFICATIONS)) {
            item.setBuyConut(oldBuyCount);
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
            return;
        }
        // 如果添加的是包装商品，计算包装盒 ;系统商品的bag_count=-1,故需要加上不等于系统商品的判断
        if (!ItemHelper.isSystemGoods(item) && ItemHelper.isPackItem(item)) {
            // For a bag_count of 2 and a change from 1 to 3, the presenter is given 4. The change
            // is passed, as on the +/- path.
            double result = item.getBag_count() >= 0 ? item.getBag_count() * (num - oldBuyCount) : num - oldBuyCount;
            presenter.calcPackItem(itemList, result);
        }
        // A count of 0 keeps the item in the list but moves the selection back one row.
        if (item.getBuyConut() == 0) {
            selectItem(Math.max(selectIndex - 1, 0));
        }
        // 更新购物车
        cartAdapter.notifyDataSetChanged();
        itemNum = item.getBuyConut();
        //重新计算订单队伍中的总价格
        refreshCart();
        if (clickCartListener != null && !ItemHelper.isSystemGoods(item)) {
            // Reported to the host as type 2 with both the old and new counts.
            clickCartListener.onChangeItemCount(item, 2, oldBuyCount, num);
        }
        if (clickCartListener != null) {
            clickCartListener.refreshCartNum(getAllItemCount());
        }
    }

    /**
     * 功能描述：删除商品
     */
    private void deleteItem() {
        // Deletes the selected row. A locked discount item on an existing order first goes through
        // the cancel-verify flow.
        if (selectIndex >= itemList.size()) return;
        final Item item = itemList.get(selectIndex);
        // 已有订单且商品含核销券或单品优惠时，先确认是否撤销核销
        if (intentOrder != null && !NullUtil.isEmpty(item.getPropdesc()) && (item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2)) || item.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_reason_single_quan)))) {
            mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(mContext, false);
            // Each of noVerify, retireAndBack and retire deletes the item, and retireAndBack also
            // cancels the verified vouchers; cancel leaves the cart unchanged.
            mCancelVerifyVoucherHelper.setCancelVerifyDialogListener(new CancelVerifyVoucherHelper.ICancelVerifyDialogListener() {
                @Override
                public void noVerify(Order order) {
                    deleteItem(item);
                }
                @Override
                public void retireAndBack(Order order) {
                    deleteItem(item);
                    mCancelVerifyVoucherHelper.cancelVerifyVoucherList();
                }
                @Override
                public void retire(Order order) {
                    deleteItem(item);
                }
                @Override
                public void cancel() {
                }
            });
            mCancelVerifyVoucherHelper.checkCancelVerify(intentOrder, itemList);
        } else {
            deleteItem(item);
        }
    }

    //删除菜品
    private void deleteItem(Item item) {
        try {
            if (clickCartListener != null) {
                clickCartListener.onDeleteItem(item);
            }
            double num;
            //包装盒不等于0 ,包装盒数量等于 (是称量商品 ？ 包装盒数量 ： 包装盒数量* 菜品数量)
            int weight = item.getIsWeight();
            if (item.getBag_count() >= 0) {
                num = weight == 1 ? item.getBag_count() : item.getBag_count() * item.getBuyConut();
            } else {
                num = item.getIsWeight() == 1 ? 1 : item.getBuyConut();
            }
            presenter.calcPackItem(itemList, -num);
            // 直接删除 商品信息
            IManager.ManagerFactory.getService(ItemBiz.class).deleteItem(item);
            // Removal is by selectIndex, not by item, so the item must still be at the selected
            // row; an out-of-range index lands in the catch below.
            itemList.remove(selectIndex);
            // 更新购物车
            cartAdapter.notifyDataSetChanged();
            // 选中 item
            selectItem(Math.max(selectIndex - 1, 0));
            //重新计算订单队伍中的总价格
            refreshCart();
            if (clickCartListener != null) {
                if (DataUtil.isEmpty(itemList)) {
                    clickCartListener.onClickClear();
                }
            }
            if (clickCartListener != null) {
                clickCartListener.refreshCartNum(getAllItemCount());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /****************** 按钮区域控件点击事件 begin *****************/

    @Override
    public void onTopClick(int type, int typeValue) {
        // The floating input window is removed before acting; only typeValue 3 (下单) does anything
        // in onTopClickDo.
        MyWindowManager.getInstanse().removeInputWindow();
        onTopClickDo(typeValue);
    }

    // 执行点击
    private void onTopClickDo(int typeValue) {
        switch (typeValue) {
            case 3: // 下单
                registerOrder(false);
                break;
        }
    }

    /**
     * Places the order (type 3, NORMAL_ORDER, typeValue 10), passing isSettlement through.
     */
    private void registerOrder(final boolean isSettlement) {
        if (DataUtil.isEmpty(itemList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
            return;
        }
        // A table number is required when the cart holds location items or OFFLINE_TABLENUM_ISOPEN
        // is on, and none is set; the dialog's number then becomes tableName before placing.
        boolean isContainLocationItem = ItemHelper.isContainLocationItem(itemList);
        boolean isIsOpenOfflineTablenum = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue());
        boolean isNeedInputOfflineTablenum = isContainLocationItem || isIsOpenOfflineTablenum;
        if (isNeedInputOfflineTablenum && TextUtils.isEmpty(tableName)) {
            showCartNoDialog(new IConfirmListener() {
                @Override
                public void onConfirmClick(Map<String, Object> map) {
                    if (cartNoDialog != null) {
                        cartNoDialog.dismissDialog();
                    }
                    tableName = (String) map.get("num");
                    prepareOrderForPay(3, PayOrderUtil.OrderModel.NORMAL_ORDER, 10, isSettlement);
                }
            }, isContainLocationItem);
        } else {
            prepareOrderForPay(3, PayOrderUtil.OrderModel.NORMAL_ORDER, 10, isSettlement);
        }
    }

    @Override
    public void onTopViewEditChange(EditText editText, String no) {
        // Keeps the typed table number and its field so clearOrder can empty the field later.
        tableName = no;
        mEditText = editText;
    }

    @Override
    public void onPayClick(int type, int typeValue, String msg) {
        // The three-argument form sends an empty message and isSettlement false.
        onPayClick(type, typeValue, "", false);
    }

    @Override
    public void onPayClick(int type, int typeValue, String msg, boolean isSettlement) {
        // print and preOrderAndCheck are reset on every click, before the empty-cart check can
        // return.
        print = false;
        presenter.preOrderAndCheck = "";
        MyWindowManager.getInstanse().removeInputWindow();
        //判断是否为空
        if (DataUtil.isEmpty(itemList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
            return;
        }
        print = true;
        mOperateTextView = layoutCartPay.getBtnCheck();
        // A fresh cart pays as NORMAL_ORDER; an existing order keeps its own outerSupportId.
        long outerSupportId = intentOrder == null ? PayOrderUtil.OrderModel.NORMAL_ORDER : intentOrder.getOuterSupportId();
        boolean isContainLocationItem = ItemHelper.isContainLocationItem(itemList);
        boolean isIsOpenOfflineTablenum = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue());
        boolean isNeedInputOfflineTablenum = isContainLocationItem || isIsOpenOfflineTablenum;
        if (isNeedInputOfflineTablenum && TextUtils.isEmpty(tableName)) {
            // The dialog path also writes the entered number into the top bar. print is read when
            // the dialog confirms, and it is true unless a later click found an empty cart.
            showCartNoDialog(map -> {
                if (cartNoDialog != null) {
                    cartNoDialog.dismiss();
                }
                tableName = (String) map.get("num");
                layoutCartTop.updateEditNumber(tableName);
                if (print) {
                    prepareOrderForPay(3, outerSupportId, 10, false);
                } else {
                    prepareOrderForPay(3, PayOrderUtil.OrderModel.NORMAL_ORDER, 10, false);
                }
            }, isContainLocationItem);
        } else {
            // Both paths call prepareOrderForPay with isSettlement false, whatever was passed in.
            prepareOrderForPay(3, outerSupportId, 10, false);
        }
    }

    /**
     * Created in deleteItem for each cancel-verify prompt and kept so the retireAndBack branch can
     * call cancelVerifyVoucherList.
     */
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;
    /**
     * Public and filled from outside; when non-empty, prepareOrderForPay cancels these vouchers
     * before paying.
     */
    public List<RequestBodyParams.CancelVerifyVoucher> mCancelVerifyVoucherList;//已核销的核销卷以及单品优惠数据

    /**
     * The pay button is disabled first. With vouchers to cancel, the four pay arguments are packed
     * as strings, e.g. ["3", outerSupportId, "10", "0"], and are given back in cancelVerifySuccess
     * or cancelVerifyFailure.
     */
    private void prepareOrderForPay(int type, long outerSupportId, int typeValue, boolean isSettlement) {
        if (mOperateTextView != null) mOperateTextView.setEnabled(false);
        if (mCancelVerifyVoucherList != null && mCancelVerifyVoucherList.size() > 0) {
            List<String> param = new ArrayList<>();
            param.add(type + "");
            param.add(outerSupportId + "");
            param.add(typeValue + "");
            param.add(isSettlement ? "1" : "0");
            presenter.cancelVerifyVoucher(mCancelVerifyVoucherList, param);
        } else {
            verifyOrderLock(type, outerSupportId, typeValue, isSettlement);
        }
    }

    @Override
    public void queryTableSuccess(DiningArea area) {
        // A table in state 2 with isPrintPreOrder 1 only gets an info dialog and stops; any other
        // table goes on to modifyBtnDo.
        if (area != null && 2 == area.getState() && area.getIsPrintPreOrder() != null && area.getIsPrintPreOrder() == 1) {
            new DefaultDialog(mContext)
                    .hideConfirm()
                    .setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_i_see))
                    .setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pre_order_remind1))
                    .setContent2(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pre_order_remind2))
                    .setImg(R.mipmap.ic_tip)
                    .show();
            return;
        }
        modifyBtnDo();
    }

    // 自助机模式下禁用收银按钮
    private void modifyBtnDo() {
        // Only self-checkout machines mark the app-wide button flag false and disable the pay
        // button.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            BaseApp.getInstance().isSelfBtnClickble = false;
            setSelfEnable();
        }
    }

    @Override
    public void cancelVerifySuccess(List<String> param) {
        cancelVerifyComplete(param);
    }

    @Override
    public void cancelVerifyFailure(List<String> param) {
        // On failure, items whose voucherDetailId matches a voucher record uuid lose their
        // discount. They also get the discount reason prefixed to propdesc, which locks their
        // count again in changeItemNum. Payment then goes on anyway.
        Map<String, RequestBodyParams.CancelVerifyVoucher> map = new HashMap<>();
        for (RequestBodyParams.CancelVerifyVoucher cancelVerify : mCancelVerifyVoucherList) {
            map.put(cancelVerify.getVoucher_verified_record_uuid(), cancelVerify);
        }
        for (Item item : itemList) {
            if (map.get(item.getVoucherDetailId()) != null) {
                item.setDiscount(0d);
                item.setPropdesc(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2) + item.getPropdesc());
            }
        }
        cartAdapter.notifyDataSetChanged();
        cancelVerifyComplete(param);
    }

    private void cancelVerifyComplete(List<String> param) {
        // The list is cleared before paying so a later pay does not try to cancel again; param
        // indices 0 to 3 undo the packing in prepareOrderForPay.
        mCancelVerifyVoucherList = null;
        payDo(NumberUtil.parseInt(param.get(0)), NumberUtil.parseLong(param.get(1)), NumberUtil.parseInt(param.get(2)), "1".equals(param.get(3)));
    }

    @Override
    public void queryOrderSuccess(Order order) {
        // Replaces the cart with the order's items and reprices. clickCartListener must already be
        // set here, as it is called without a null check.
        intentOrder = order;
        itemList.clear();
        itemList.addAll(intentOrder.getItems());
        // 更新购物车
        cartAdapter.notifyDataSetChanged();
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
        clickCartListener.onAllChangeItemCount(itemList);
    }

    @Override
    public void queryOrderFail() {
        // On failure the cart is emptied and the zero state is priced and reported the same way.
        intentOrder = null;
        itemList.clear();
        // 更新购物车
        cartAdapter.notifyDataSetChanged();
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
        clickCartListener.onAllChangeItemCount(itemList);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call replaces the held dialog reference, so only the latest one is closed in
        // closeLoadingDialog or onDestroy.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    /**
     * 功能描述：校验订单锁定状态后支付
     */
    private void verifyOrderLock(int type, long outerSupportId, int typeValue, boolean isSettlement) {
        // Pays at once when there is no order, when isOpenViceActually is false, or when
        // IS_OPEN_ORDER_LOCK is 0; otherwise it first reads the order's current lock state from
        // local storage.
        if (intentOrder == null) {
            payDo(type, outerSupportId, typeValue, isSettlement);
        } else {
            //联网模式不判断
            if (!BaseApp.getInstance().isOpenViceActually()) {
                payDo(type, outerSupportId, typeValue, isSettlement);
            } else {
                //未开启订单锁定
                if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ORDER_LOCK() == 0) {
                    payDo(type, outerSupportId, typeValue, isSettlement);
                } else {
                    addSubscription(new OrderDetailsModel().queryLocalOrderDetails(intentOrder.getOrderNum()), new RxSubscriber<Order>() {
                        @Override
                        protected void onSuccess(Order data) {
                            // The stored lock flag is copied onto intentOrder, and the stored
                            // updateTime is passed on, or -1 when the lookup returns nothing or
                            // fails.
                            if (data != null) {
                                intentOrder.setIsLock(data.getIsLock());
                            }
                            onLoadOrder(data != null ? data.getUpdateTime() : -1, type, outerSupportId, typeValue, isSettlement);
                        }

                        @Override
                        protected void onFailure(String msg) {
                            onLoadOrder(-1, type, outerSupportId, typeValue, isSettlement);
                        }
                    });
                }
            }
        }
    }

    //订单请求结果回调
    private void onLoadOrder(long updateTime, int type, long outerSupportId, int typeValue, boolean isSettlement) {
        // isLock 1: types 3, 16 and 17 are blocked with a toast, and other types ask for
        // confirmation. isLock 2: those three types pay at once, and others pay only if updateTime
        // matches intentOrder's, so -1 from a failed lookup asks. Any other lock value pays.
        if (intentOrder.getIsLock() == 1) {
            if (type == 3 || type == 16 || type == 17) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_lock_status_tips));
                return;
            } else {
                showPayTipsDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_pay_lock_status_tips), type, outerSupportId, typeValue, isSettlement);
            }
        } else if (intentOrder.getIsLock() == 2) {
            if (type == 3 || type == 16 || type == 17) {
                payDo(type, outerSupportId, typeValue, isSettlement);
                return;
            }
            if (updateTime != intentOrder.getUpdateTime()) {
                showPayTipsDialog(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_order_lock_status_tips), type, outerSupportId, typeValue, isSettlement);
            } else {
                payDo(type, outerSupportId, typeValue, isSettlement);
            }
        } else {
            payDo(type, outerSupportId, typeValue, isSettlement);
        }
    }

    //锁定订单支付弹窗提示
    private void showPayTipsDialog(String hint, int type, long outerSupportId, int typeValue, boolean isSettlement) {
        // Confirm goes straight to payDo with the same arguments; cancel only dismisses.
        DefaultDialog payTipsDialog = new DefaultDialog(mContext);
        String title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_info_hint);
        String confirm = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_jxjz_08397);
        String cancel = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel);
        payTipsDialog.setTitle(title).setImg(R.mipmap.ic_tip).setContent(hint).setConfirmText(confirm).setCancelText(cancel);
        payTipsDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                payTipsDialog.dismiss();
            }

            @Override
            public void confirm() {
                payDo(type, outerSupportId, typeValue, isSettlement);
            }
        });
        payTipsDialog.show();
    }

    private void payDo(int type, long outerSupportId, int typeValue, boolean isSettlement) {
        // Member points display is switched off on the held member bean before each pay.
        if (payMemberBean != null) {
            payMemberBean.setShowMemberPoints(false);
        }
        // The presenter gets a new list of the current items, so later adds or removes in the cart
        // do not change it, though the Item objects are shared. Only type 3 gets a confirm
        // listener, which runs the return-check dialog and then saveOrUpdateOrder with the items
        // as they are at that moment.
        presenter.pay(type, intentOrder, new ArrayList<>(itemList), tableUid, tableName, peopleNum, outerSupportId, typeValue, totalPrice, isAllPackage, orderRemark.toString(), type == 3 ? new IConfirmListener() {
            @Override
            public void onConfirmClick(Map<String, Object> map) {
                showKdsRetireConfirmDialog((isRetire, retireList) -> {
                    presenter.saveOrUpdateOrder(type, intentOrder, new ArrayList<>(itemList), tableUid, tableName, peopleNum,
                            outerSupportId, typeValue, totalPrice, isAllPackage, orderRemark.toString(), isRetire, retireList, isSettlement);
                });
            }
        } : null, isSettlement);
        // The host's operation view is closed right after the pay request is issued, not when it
        // finishes.
        if (clickCartListener != null) {
            clickCartListener.closeOperateView();
        }
    }

    /*****************按钮区域控件点击事件 end *****************/

    /**
     * 功能描述：显示 CartNoDialog
     *
     * @param listener          IConfirmListener
     * @param isContainDelivery 是否包含线上出餐
     */
    private void showCartNoDialog(IConfirmListener listener, boolean isContainDelivery) {
        // One dialog instance is reused; its listener is replaced on each show, and the entered
        // number reaches the caller in a map under "num".
        if (cartNoDialog == null) {
            cartNoDialog = DishCartNoDialog.newInstance();
        }
        cartNoDialog.setLocationNo(isContainDelivery);
        cartNoDialog.setIConfirmListener(no -> {
            Map<String, Object> map = new ArrayMap<>();
            map.put("num", no);
            listener.onConfirmClick(map);
        });
        cartNoDialog.show(getFragmentManager(), "cartNoDialog");
    }

    /**
     * Decides whether pending returns go with the save. No pending returns means save without
     * return. Pending returns from another order (oid differs from the cart's first item) are
     * dropped, and the save goes on without return. itemList must be non-empty here.
     */
    private void showKdsRetireConfirmDialog(DishCartFragment.IRetailAskListener iRetailAskListener) {
        if (retireItemList.isEmpty()) {
            iRetailAskListener.onRetailAsk(false, null);
            return;
        }
        if (retireItemList.get(0).getOid() != itemList.get(0).getOid()) {//不是同一个订单
            retireItemList.clear();
            iRetailAskListener.onRetailAsk(false, null);
            return;
        }
        String stateDesc = "";
        // Items without a production status are skipped, and both branches break, so only the
        // first item that has a status is checked. "制作中" and "已上菜" each pick their own tip text;
        // other states leave it empty.
        for (Item item : retireItemList) {
            if (TextUtils.isEmpty(item.getProductionStatus())) continue;
            if (ItemHelper.isPackage(item)) {//套餐判断逻辑
                String state = KdsItemHelper.getPackageGoodsState(item);
                if (state.equals("制作中")) {
                    stateDesc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_making);
                } else if (state.equals("已上菜")) {
                    stateDesc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_served);
                }
                break;
            } else {//单品
                String state = KdsItemHelper.getGoodsState(item);
                if (state.equals("制作中")) {
                    stateDesc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_making);
                } else if (state.equals("已上菜")) {
                    stateDesc = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_served);
                }
                break;
            }
        }
        // With no tip, an entry for this order number in the presenter's static map shows a toast
        // and never calls the listener, so nothing is saved. Otherwise a copy of the pending list
        // is returned with retire true.
        if (TextUtils.isEmpty(stateDesc)) {
            Item retireItem = retireItemList.get(0);
            if (DishCartPresenter.retireOrderNumToGoodsMap.get(retireItem.getOrderNum()) != null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_retry_return_two_nimute));
            } else {
                List<Item> retireTemp = new ArrayList<>();
                retireTemp.addAll(retireItemList);
                iRetailAskListener.onRetailAsk(true, retireTemp);
            }
        } else {
            KdsRetireConfirmDialog kdsRetireConfirmDialog = KdsRetireConfirmDialog.newInstance(stateDesc);
            // Confirming the dialog saves without return and drops the pending list; cancelling
            // unlocks the order and clears the whole cart without saving.
            kdsRetireConfirmDialog.setIRetireConfirm(() -> {
                iRetailAskListener.onRetailAsk(false, null);
                retireItemList.clear();
            });
            kdsRetireConfirmDialog.setIRetireCancel(() -> {
                syncOrderLockStatus(intentOrder, 0);
                clearOrder();
            });
            kdsRetireConfirmDialog.show(getFragmentManager(), "kdsRetireConfirmDialog");
        }
    }

    public void clearOrder() {
        // Resets every piece of cart state in one place; orderRemark is emptied in place because
        // the adapter holds the same builder.
        intentOrder = null;
        //清空数据
        itemList.clear();
        retireItemList.clear();
        isMulti = false;
        orderRemark.delete(0, orderRemark.length());
        // 设置
        cartAdapter.setIsRetire(false, null);
        cartAdapter.setIsMultiSelect(false);
        // 更新购物车
        cartAdapter.notifyDataSetChanged();
        // Presenter type 0 marks "no order mode" until setTableInfo or setNonTableInfo sets 1 or
        // 2.
        presenter.setTheType(0);
        itemNum = 0;
        totalPrice = 0;
        isAllWait = false;
        isAllPackage = false;
        // Called after itemNum and totalPrice are zeroed so the panel shows 0 for both.
        refreshItemOperate(0, 0, false);// 更新总金额
        payMemberBean = null;
        tableUid = "";
        tableName = "";
        peopleNum = 0;
        isMulti = false;
        if (mEditText != null) {
            mEditText.setText("");
        }
        if (dishCartOperationView != null) {
            dishCartOperationView.setRemarkText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark));
            dishCartOperationView.setOperateAllUnable();
        }
        if (clickCartListener != null) {
            clickCartListener.onClickClear();
            clickCartListener.closeOperateView();
        }
        tvDCY.setVisibility(View.GONE);
    }

    /****************** 本地购物车控件点击事件 begin ******************/

    @Override
    public void onLoadItem(boolean opp, Item selectItem, int selectIndex) {
        // Set-meal loading is passed straight to the host, unchanged.
        if (clickCartListener != null) {
            clickCartListener.onLoadSetMeal(opp, selectItem, selectIndex);
        }
    }

    @Override
    public void onOperationClick(String text) {
        // Dispatches an operation by its label. Every call closes the operation window and leaves
        // multi-select mode before switching; unknown labels then do nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 关闭操作界面
        closeOperateWindow();
        // 判断购物车是否为空
        if (DataUtil.isEmpty(itemList)) return;
        // 判断是否选中
        if (selectIndex >= itemList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_type));
            return;
        }
        final Item selectItem = itemList.get(selectIndex);
        // 每一次事件触发,都先更改当前 item 为非多选模式
        refreshCartOnClickItem(selectItem, false);

        switch (text) {
            case "属性":
                // Property, remark, pack, quantity and weight edits are handed to the host, which
                // reports back through the matching on*Operated callback. clickCartListener must
                // be set for these.
                clickCartListener.onPropertyClick(selectItem, text);
                break;
            case "加":
                changeItemNum(true);
                break;
            case "减":
                changeItemNum(false);
                break;
            case "删除":
                deleteItem();
                break;
            case "备注":
                clickCartListener.onRemarkClick(selectItem, orderRemark.toString(), text);
                break;
            case "打包":
                clickCartListener.onPackClick(selectItem, isAllPackage, text);
                break;
            case "数量":
                clickCartListener.onChangeNumClick(selectItem, text);
                break;
            case "修改属性":
                clickCartListener.onChangeWeighClick(selectItem, text);
                break;
        }
    }

    /**
     * 功能描述：设置左侧按钮选中状态
     *
     * @param operationKey 按钮
     * @param isSelected   是否选中
     */
    public void setOperationButtonSelected(String operationKey, boolean isSelected) {
        // Thin pass-throughs to the operation view for button state, number or weight display, and
        // the quantity field.
        dishCartOperationView.setOperationSelected(operationKey, isSelected);
    }

    /**
     * 功能描述：设置 数字或者重量 与键盘底色
     *
     * @param weight 0.00
     * @param color  颜色
     */
    public void setWeightNumAndBackground(String weight, int color) {
        dishCartOperationView.setWeightNumAndBackground(weight, color);
    }

    /**
     * 功能描述：设置 数量 与键盘底色
     *
     * @param num   数量
     * @param color 颜色
     */
    public void setGoodsNumAndBackground(double num, int color) {
        dishCartOperationView.setGoodsNumAndBackground(num, color);
    }

    public EditText getGoodsNumView() {
        return dishCartOperationView.getGoodsNumView();
    }
    /**
     * The item argument is not used; it reprices and repaints the currently selected row.
     */
    @Override
    public void onPropertyOperated(Item item) {
        // 购物车空，返回
        if (DataUtil.isEmpty(itemList)) return;
        // 下标异常，剔除
        if (itemList.size() <= selectIndex) return;
        refreshItemOperated();
    }

    @Override
    public void onPackOperated(int type, boolean packAll) {
        // 单份打包
        if (type == 1) {
            isAllPackage = false;
            Item item = itemList.get(selectIndex);
            double number = item.getBuyConut();
            if (item.getBag_count() >= 0) {
                number = DoubleUtil.maybe(number * item.getBag_count());
            }
            // 判断是否需要修改打包状态
            if (packAll) {
                // 已是打包状态，无需修改
                if (!DataUtil.isEmpty(item.getGoodsDesc()))
                    return;
                item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.text_package));
                presenter.calcPackItem(itemList, item.getIsWeight() == 1 ? 1 : number);
            } else {
                item.setGoodsDesc("");
                presenter.calcPackItem(itemList, item.getIsWeight() == 1 ? -1 : -number);
            }
            cartAdapter.notifyItemChanged(selectIndex);
        }
        // 全单打包
        else {
            // Any other type switches the whole order between take-out and eat-in through the
            // presenter, then repaints every row.
            isAllPackage = packAll;
            if (isAllPackage) {
                presenter.chooseTakeOut(itemList);
            } else {
                presenter.chooseEatInStore(itemList);
            }
            cartAdapter.notifyDataSetChanged();
        }
        //重新计算订单队伍中的总价格
        refreshCart();
    }

    @Override
    public void onRemarkOperated(int type, String remark) {
        // type 0 sets the selected item's remark. Any other type replaces the order remark, and
        // the button label shows the "changed" text when the remark is not blank.
        if (type == 0) {
            itemList.get(selectIndex).setGoodsRemark(remark);
            cartAdapter.notifyDataSetChanged();
        } else {
            orderRemark.delete(0, orderRemark.length());
            if (!TextUtils.isEmpty(remark)) {
                orderRemark.append(remark);
            }
            if (!StringUtils.isBlank(remark)) {//备注修改了
                dishCartOperationView.setRemarkText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_change_remark));
            } else {
                dishCartOperationView.setRemarkText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark));
            }
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPackBoxAutoChange(List<Item> oldList, List<Item> newList) {
        for (Item item : oldList) {
            item.setIsSelect(0);
        }
        for (Item item : newList) {
            item.setIsSelect(1);
        }
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWaitCallOperated(int type, boolean isAllWait) {

    }

    @Override
    public void onRetireOperated(@Nullable List<Item> dataList, BoxShopCause cause, List<Item> needRetireItems, List<RequestBodyParams.CancelVerifyVoucher> mCancelVerifyVoucherList) {

    }

    @Override
    public void onCreateOrderResult() {
        syncOrderLockStatus(intentOrder, 0);
        //清空数据
        clearOrder();
    }

    @Override
    public void onRefreshTakeOrderNum(int num) {
        layoutCartTop.refreshTakeOrderNum(num);
    }

    @Override
    public void onChangePriceOperated(double price) {

    }

    @Override
    public void onDiscountOperated(double num, String reason) {

    }

    /******************** 本地购物车的控件点击事件 end ******************/

    private void changeRightBtnState() {
        // Needs selectIndex in range. Non-weighed counts are formatted with numConvert; weighed
        // counts are shown as absolute values.
        Item item = itemList.get(selectIndex);
        if (item.getIsWeight() == 0) {
            String buyCount = DoubleUtil.numConvert(item.getBuyConut());
            dishCartOperationView.setGoodsNum(buyCount);
        } else {
            String buyCount = "" + DoubleUtil.maybe(Math.abs(item.getBuyConut()));
            dishCartOperationView.setWeightNum(buyCount);
        }
    }

    /**
     * 功能描述：设置购物车点击监听
     *
     * @param listener listener
     */
    public void setIClickCartListener(IPadDishCartClickListener listener) {
        clickCartListener = listener;
    }

    /**
     * 功能描述：购物车添加商品
     *
     * @param item 商品
     * @return 是否添加成功
     */
    public boolean addNewItem(Item item) {
        // Adds an item at the top of the cart and selects it; returns false only when the
        // finance-adjustment rule blocks it.
        if (queryDealMenuGoodsListBean == null) {
            presenter.queryDealMenuGoods();
        }
        // 财务调整商品不能与其他商品一起下单
        if (checkItemList(item)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_not_support_others));
            return false;
        }
        // Inserting at index 0 shifts every row down by one, which the later selection code allows
        // for.
        itemList.add(0, item);
        if (intentOrder != null) {
            cartAdapter.setOrderNum(intentOrder.getOrderNum());
        }
        // With whole-order packing on, the new item is marked packed and adds bag_count boxes, or
        // 1 when bag_count is negative.
        if (isAllPackage) {
            presenter.calcPackItem(itemList, item.getBag_count() >= 0 ? item.getBag_count() : 1);
            item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.text_package));
        } else {
            item.setGoodsDesc("");
        }
        if (isAllWait) {
            item.setStandBy(1);
        } else {
            item.setStandBy(0);
        }
        // 加单时标记新加的商品
        if ((intentOrder == null || intentOrder.getStoreId() == 0) && presenter.getTheType() == 2) {
            item.setIsAdd(1);
            Item packBox = ItemHelper.getPackBox(itemList);
            if (packBox != null) {
                packBox.setIsAdd(1);
            }
        }
        cartAdapter.notifyItemInserted(0);
        rvCart.scrollToPosition(0);
        // Staff fields come from the employee given to setTableInfo, or are empty when none was
        // given.
        item.setEmployeeJobNum(employee == null ? "" : employee.getJob_num());
        item.setEmployeeJobName(employee == null ? "" : employee.getName());
        // The previously selected row has moved down one, e.g. index 2 is now at 3, so that
        // position is repainted to drop its highlight.
        int oldPosition = selectIndex + 1;
        cartAdapter.setSelectIndex(0);
        cartAdapter.notifyItemChanged(oldPosition);
        selectItem(0);
        refreshCart();
        if (clickCartListener != null) {
            clickCartListener.refreshCartNum(getAllItemCount());
        }
        return true;
    }

    /**
     * Returns true only for a non-empty cart where the new item or any cart item is a finance
     * adjustment; an empty cart always accepts.
     */
    private boolean checkItemList(Item item) {
        if (itemList != null && itemList.size() > 0) {
            if (ItemHelper.isFinanceAdjustmentItem(item)) {
                return true;
            }
            for (Item cartItem : itemList) {
                if (ItemHelper.isFinanceAdjustmentItem(cartItem)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * employee is the staff member given to setTableInfo; opener is set to it only when the table
     * already has an opener, and is returned by getOpener.
     */
    private Employee employee, opener;

    @Override
    public void onLoadLockResult(Order order) {
        // Only the lock flag is copied onto the held order.
        if (order != null && intentOrder != null) {
            intentOrder.setIsLock(order.getIsLock());
        }
    }


    /**
     * 功能描述：切换普通数量与称重数量的操作区
     *
     * @param enable true-显示称重操作区  false-显示普通数量操作区
     */
    public void setChangeCountLayer(boolean enable) {
        // The two pads are shown one at a time: true shows weight and hides quantity, false the
        // reverse.
        dishCartOperationView.setLlNormalChangeNumVisibility(enable ? View.GONE :
                View.VISIBLE);
        dishCartOperationView.setLlWeightChangeNumVisibility(enable ? View.VISIBLE :
                View.GONE);
    }



    /**
     * 功能描述：重新计算分单状态下的总价
     */
    public void refreshCart() {
        // Same as refreshCart(true) except that autoAdd is false.
        refreshCart(false);
    }

    /**
     * 功能描述：重新计算分单状态下的总价
     */
    public void refreshCart(boolean autoAdd) {
        // 包装盒数量为0时移除
        int oldIndex = ItemHelper.getPackBoxIndex(itemList);
        // An index of -1 means no pack box was found.
        if (oldIndex >= 0) {
            // A pack box whose count has dropped to 0 or below is deleted from storage and the
            // list; otherwise only its row is repainted.
            Item item = itemList.get(oldIndex);
            if (item.getBuyConut() <= 0) {
                IManager.ManagerFactory.getService(ItemBiz.class).deleteItem(item);
                itemList.remove(item);
                cartAdapter.notifyDataSetChanged();
            } else {
                cartAdapter.notifyItemChanged(oldIndex);
            }
        }
        // Pricing uses !isAllPackage as the eat-in flag, the same as every other repricing call
        // here.
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage, autoAdd);
    }


    /**
     * 功能描述：显示购物车右下角数据
     *
     * @param num        数量
     * @param totalPrice 总金额
     */
    @Override
    public void refreshItemOperate(int num, double totalPrice, boolean isSettlement) {
        // num is the cart count shown in the total line, while itemNum (the selected item's count)
        // fills the quantity and weight fields.
        this.totalPrice = totalPrice;
        dishCartOperationView.setGoodsNum(DoubleUtil.numConvert(itemNum));
        dishCartOperationView.setWeightNum("" + DoubleUtil.maybe(Math.abs(itemNum)));
        String html;
        html = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cart_html_num_price,
                String.valueOf(num), OrderHelper.getPriceWithWan(totalPrice));
        // On one device manufacturer and model, a non-"0" total is also sent to the customer LCD.
        if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel()) && !"0".equals(OrderHelper.getPriceWithWan(totalPrice))) {
            SunmiLcdUtils.getInstance().lcdsendLCDDoubleString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_price_text) + OrderHelper.getPriceWithWan(totalPrice), null);
        }
        tvOrderTotal.setText(Html.fromHtml(html));
        Item serviceChargeItem = null;
        // If any service-charge item exists, the last row is repainted.
        for (Item item : itemList) {
            if (ItemHelper.isServiceCharge(item)) {
                serviceChargeItem = item;
            }
        }
        if (serviceChargeItem != null) {
            cartAdapter.notifyItemChanged(itemList.size() - 1);
        }
        //重新刷新美团套餐
        checkMeiTuanActivity(totalPrice);
    }

    // 判断当前价格，是否达到了美团某个优惠的价格
    private void checkMeiTuanActivity(double totalPrice) {
        // 如果没有美团优惠数据，则不需要判断
        if (queryDealMenuGoodsListBean == null || queryDealMenuGoodsListBean.getData() == null || itemList == null || itemList.size() <= 0) {
            mt_tips.setVisibility(View.GONE);
            return;
        }
        // 循环当前所有的优惠列表，找出最合适的一个
        QueryDealMenuGoodsListBean.DataBean selectData = null;
        QueryDealMenuGoodsListBean.DataBean.DealMenuBean selectMenu = null;
        for (QueryDealMenuGoodsListBean.DataBean data : queryDealMenuGoodsListBean.getData()) {
            // 优惠券活动的情况
            if (data.getDealType() == 1) {// 活动金额*0.8 <= 总价 < 活动金额
                if (data.getDealPrice() * 0.8 <= totalPrice && totalPrice < data.getDealPrice()) {
                    // 当前循环要大于前面的
                    if (selectData == null || NumberUtil.parseLong(data.getDealId()) > NumberUtil.parseLong(selectData.getDealId())) {
                        selectData = data;
                    }
                }
            }
            // 套餐活动的情况
            else if (data.getDealType() == 2) {
                // Package deals qualify when exactly menu size − 1 entries are met: same goodsId
                // and cart count >= goodsNum. For example, a 3-entry menu with 2 met leaves one
                // missing entry, which becomes selectMenu.
                if (itemList == null || itemList.size() <= 0 || itemList.size() < data.getDealMenu().size() - 1) continue;
                int sameNumber = 0;
                List<String> menuGoodsIds = new ArrayList<>();
                for (Item item : itemList) {
                    for (QueryDealMenuGoodsListBean.DataBean.DealMenuBean dealMenu : data.getDealMenu()) {
                        if ((int) item.getGoodsId() == dealMenu.getGoodsId() && item.getBuyConut() >= NumberUtil.parseInt(dealMenu.getGoodsNum())) {
                            sameNumber++;
                            menuGoodsIds.add(dealMenu.getGoodsId() + "");
                        }
                    }
                }
                if (sameNumber == 0 || sameNumber != data.getDealMenu().size() - 1) continue;
                if (selectData == null || NumberUtil.parseLong(data.getDealId()) > NumberUtil.parseLong(selectData.getDealId())) {
                    selectData = data;
                }
                for (QueryDealMenuGoodsListBean.DataBean.DealMenuBean menu : selectData.getDealMenu()) {
                    if (!menuGoodsIds.contains(menu.getGoodsId() + "")) {
                        selectMenu = menu;
                        break;
                    }
                }
                // 找到差一个商品的套餐后停止查找
                break;
            }
        }
        if (selectData == null) {
            mt_tips.setVisibility(View.GONE);
            return;
        }
        mt_tips.setVisibility(View.VISIBLE);
        if (selectData.getDealType() == 1) {
            SpannableString spannableString = new SpannableString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_more_point) + DoubleUtil.maybe(selectData.getDealPrice() - totalPrice) + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_tip_coupon1) + selectData.getDealTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(com.ixdenex.base.R.color.color_f48512));
            // The highlight starts at offset 2 and covers as many characters as the formatted
            // missing amount.
            spannableString.setSpan(foregroundColorSpan, 2, ("" + DoubleUtil.maybe(selectData.getDealPrice() - totalPrice)).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mt_tips_text.setText(spannableString);
        } else if (selectData.getDealType() == 2) {
            SpannableString spannableString = new SpannableString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_more_point) + "\"" + selectMenu.getGoodsName() + "\"" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_tip_coupon2) + selectData.getDealTitle());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(com.ixdenex.base.R.color.color_f48512));
            // The highlight starts at offset 2 and spans the goods name plus its two quote marks,
            // hence name length + 4.
            spannableString.setSpan(foregroundColorSpan, 2, selectMenu.getGoodsName().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mt_tips_text.setText(spannableString);
        }
    }

    /**
     * Replaced in initView by the permission check; the default true holds only until then.
     */
    boolean isRefundPermission = true;

    /**
     * 功能描述：关闭操作界面
     */
    private void closeOperateWindow() {
        if (clickCartListener != null) {
            clickCartListener.closeOperateView();
        }
    }

    @Override
    public void onLoadOperateResult() {
        // Re-enables the pay button; the failure path also drops intentOrder so the next pay
        // treats the cart as a fresh order.
        if (mOperateTextView != null) {
            mOperateTextView.setEnabled(true);
        }

    }

    @Override
    public void onLoadOperateResultFailed() {
        if (mOperateTextView != null) {
            mOperateTextView.setEnabled(true);
        }
        intentOrder = null;
    }

    @Override
    public void onRefreshSetMeal(Item item) {
        // 购物车空，返回
        if (DataUtil.isEmpty(itemList)) return;
        // 下标异常，剔除
        if (itemList.size() <= selectIndex) return;
        // Like onPropertyOperated, it ignores its argument and reprices the selected row.
        refreshItemOperated();
    }
    @Override
    public void refreshOrderAndCart(Order order) {
        // Loads the order into the cart, then reports its full item list to the host.
        changePayItems(order);
        if (clickCartListener != null) {
            clickCartListener.onAllChangeItemCount(order.getItems());
        }
    }

    @Override
    public void refreshCartOnPadPlaceOrder(Order order) {
        changePayItems(order);
        // After a pad order is placed, the cart is reloaded and the host closes it;
        // clickCartListener must be set here.
        clickCartListener.closeCart();
    }

    @Override
    public Context context() {
        return getActivity();
    }

    @Override
    public PayMsgBean getMemberInfo() {
        return payMemberBean;
    }

    /**
     * 功能描述：刷新商品价格
     */
    private void refreshItemOperated() {
        //更新当前订单价格
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
        cartAdapter.notifyItemChanged(selectIndex);
    }

    /**
     * 功能描述：重置购物车选中状态
     *
     * @param item    当前商品，可为 null
     * @param isMulti 是否多选模式
     */
    public void refreshCartOnClickItem(Item item, boolean isMulti) {
        // 标记
        this.isMulti = isMulti;
        // Clears isSelect on every item. The given item is set to 1 only in multi mode, so single
        // mode leaves no item flagged.
        for (Item i : itemList) {
            i.setIsSelect(0);
        }
        if (item != null)
            item.setIsSelect(isMulti ? 1 : 0);
        // 更新购物车
        cartAdapter.setIsMultiSelect(isMulti);
        cartAdapter.notifyDataSetChanged();
    }

    /**
     * 功能描述：非桌台点餐时设置购物车信息
     *
     * @param topType 顶栏类型
     * @param payType 支付栏类型
     * @param order   历史订单，无订单传 null
     */
    public void setNonTableInfo(int topType, int payType, Order order) {
        // The cart is always cleared first. With no order the presenter type is 1; with an order
        // it is 2, and the order's items, table name (or location card when blank), packing,
        // remark and lock (operation 2) are loaded.
        clearOrder();
        if (order == null) {
            presenter.setTheType(1);
        } else {
            presenter.setTheType(2);
            intentOrder = order;
            tableName = order.getTableNum();
            if (StringUtils.isBlank(tableName)) {
                tableName = order.getLocation_card();
            }
            isAllPackage = order.getIsOut() == 1;
            List<Item> tempItems = intentOrder.getItems();
            tempItems = ItemSortHelper.orderItemSort(tempItems == null ? new ArrayList<>() : tempItems, false);
            itemList.addAll(tempItems);
            cartAdapter.notifyDataSetChanged();
            selectItem(0);
            refreshCart();
            onRemarkOperated(1, order.getNote());
            syncOrderLockStatus(intentOrder, 2);
        }
        changeTopAndPayView(topType, payType);
    }

    @Override
    public void onQueryDealMenuGoods(QueryDealMenuGoodsListBean queryDealMenuGoodsListBean) {
        this.queryDealMenuGoodsListBean = queryDealMenuGoodsListBean;
    }

    /**
     * 功能描述：用订单商品刷新购物车
     */
    public void changePayItems(Order order) {
        // Always treats the order as an add-on (type 2). A null item list becomes empty, items are
        // sorted with sortDesc, and they replace the cart.
        presenter.setTheType(2);

        intentOrder = order;
        isAllPackage = intentOrder.getIsOut() == 1;
        List<Item> tempItems = intentOrder.getItems();
        tempItems = tempItems == null ? new ArrayList<>() : tempItems;
        CollectionsUtil.sortDesc(tempItems);
        itemList.clear();
        itemList.addAll(tempItems);
        // 更新购物车
        cartAdapter.notifyDataSetChanged();
        selectItem(0);
        //重新计算订单队伍中的总价格
        refreshCart();
        onRemarkOperated(1, order.getNote());
    }

    public void changeOperate() {
        // Re-applies the enabled operation set for the selection; it does nothing when the cart is
        // empty or the selection is out of range.
        if (itemList == null || itemList.size() <= 0 || selectIndex >= itemList.size()) {
            return;
        }
        setSelectItemOperateEnable(itemList.get(selectIndex));
    }

    /**
     * 功能描述：重置购物车信息
     *
     * @param tableInfo    DiningArea 桌台
     * @param tableName    桌号
     * @param tableUid     桌子uuid
     * @param people       人数
     * @param intentOrder  Order 历史订单，无订单传 null
     * @param employee     开桌人 可为null
     */
    public void setTableInfo(DiningArea tableInfo, String tableName, String tableUid,
                             int people, Order intentOrder, Employee employee) {
        // The cart is cleared first, then table fields are set. tableInfo must be non-null because
        // its opener is read below.
        clearOrder();
        this.tableUid = tableUid;
        this.tableName = tableName;
        peopleNum = people;
        this.employee = employee;
        ServiceChargeHelper.calculateHourCharge(intentOrder, tableInfo);
        // 判断点开的是否已经打开了餐桌，有开桌人员信息
        if (!TextUtils.isEmpty(tableInfo.getTableOpener())) {
            opener = employee;
        } else {
            opener = null;
        }
        // 是否存在历史订单
        boolean needSelectFirst = false;
        if (intentOrder != null) {
            this.intentOrder = intentOrder;
            isAllPackage = intentOrder.getIsOut() == 1;
            List<Item> tempItems = this.intentOrder.getItems();
            tempItems = tempItems == null ? new ArrayList<>() : tempItems;

            // The presenter decides type 2 (items already ordered) or 1 (new order) from the
            // order's items.
            boolean hasOldItems = presenter.hasOldItems(tempItems);
            if (hasOldItems) { // 加单
                presenter.setTheType(2);
            } else { // 下单
                presenter.setTheType(1);
            }

            // 判断原单是否有称量商品还未点完的
            tempItems = ItemSortHelper.orderItemSort(tempItems, false);
            itemList.addAll(tempItems);
            cartAdapter.notifyDataSetChanged();
            // The first weighed item with count 0 that is not returned is selected and its weigh
            // entry opened. needSelectFirst then stops the default select of row 0 below.
            for (int i = 0; i < tempItems.size(); i++) {
                Item item = tempItems.get(i);
                // 当前菜品为称量菜品，且数量为未点，则先选中，再弹出点单输入框
                if (item.getIsWeight() == 1 && item.getBuyConut() == 0 && item.getIsBack() == 0) {
                    selectItem(i);
                    needSelectFirst = true;
                    clickCartListener.onChangeWeighClick(item, "");
                    break;
                }
            }
            onRemarkOperated(1, intentOrder.getNote());
            syncOrderLockStatus(this.intentOrder, 2);
        } else {
            presenter.setTheType(1);
        }
        // Uses the intentOrder parameter, not the field. Tableware and service-charge items are
        // added only when an order was given and its payStatus is 0.
        if ((presenter.getTheType() == 1 || presenter.getTheType() == 2) &&
                (intentOrder != null && intentOrder.getPayStatus() == 0)) {
            // 餐具费
            presenter.addTablewareItem("cjf", itemList, tableUid, tableName, peopleNum);
            // 服务费
            presenter.addServiceCharge("fwf", itemList, tableInfo, intentOrder.getOriginalTotalPrice());
        }
        refreshCart();
        // 没有待称重商品时默认选中第一个
        if (needSelectFirst == false) {
            selectItem(0);
        }
        // Table mode always uses top type 2 and pay type 3.
        int tableShowType = 2, payShowType = 3;
        changeTopAndPayView(tableShowType, payShowType);
        // The opener label appears only when an employee was given and the choose-opener setting
        // is on.
        if (employee != null && isNeedShowOpener()) {
            tvDCY.setVisibility(View.VISIBLE);
            tvDCY.setText(String.format(getString(com.ixdenex.base.R.string.text_dcy), employee.getName()));
        } else {
            tvDCY.setVisibility(View.GONE);
        }
        if (clickCartListener != null) {
            clickCartListener.refreshCartNum(getAllItemCount());
        }
    }

    /**
     * 功能描述：计算当买菜品总数
     *
     * @return int 总数
     */
    private int getAllItemCount() {
        // Counts are doubles, but += on an int casts after each addition, e.g. 1.5 + 1.5 gives 1
        // then 2, not 3.
        int allItemCount = 0;
        for (Item item : itemList) {
            allItemCount += item.getBuyConut();
        }
        return allItemCount;
    }

    /**
     * 功能描述：设置操作界面可选择性
     */
    private void setSelectItemOperateEnable(Item item) {
        // Operation sets are chosen in this order: a locked order (isLock 1 or 3), a returned
        // item, a scan order, add-on mode on a storeId-0 order, system goods, a new item without
        // _id, an order with orderSeq > 0, and otherwise ALL.
        changeRightBtnState();
        if (dishCartOperationView == null) {
            return;
        }
        if (intentOrder != null && (intentOrder.getIsLock() == 1 || intentOrder.getIsLock() == 3)) {
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.PAYING_MODE);
        } else if (item.getIsBack() == 1) { // 已退菜商品
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.BACK_ITEM_MODE);
        } // 扫码点餐订单
        else if (intentOrder != null && intentOrder.getOuterSupportId() == PayOrderUtil.OrderModel.ORDER_MODEL_SCAN) {
            // A flagged new item with no _id (null or 0) gets RE_ADD_ITEM; other items use
            // PRE_ORDER_MODEL, or PRE_ORDER_MODEL2 at table with count 0 or below.
            if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.RE_ADD_ITEM);
            } else {
                // 有桌台时按数量区分可操作项
                if (!TextUtils.isEmpty(tableUid)) {
                    dishCartOperationView.setOperateListEnable(item.getBuyConut() > 0 ?
                            OperateEnableHelper.PRE_ORDER_MODEL : OperateEnableHelper.PRE_ORDER_MODEL2);
                } else {
                    dishCartOperationView.setOperateListEnable(OperateEnableHelper.PRE_ORDER_MODEL);
                }
            }
        }
        // 加单状态
        else if (presenter.getTheType() == 2 && intentOrder != null && intentOrder.getStoreId() == 0) {
            if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.RE_ADD_ITEM);
            } else {
                // Within add-on mode, orderSeq <= 0 enables ALL. Otherwise, discount 10 with
                // temp_price -1 picks the pre-order sets, or REVERSE_CHECKOUT when
                // isReverseCheckout is not 0; other items get PRE_DISCOUNT_ORDER_MODEL.
                if (intentOrder.getOrderSeq() <= 0) {
                    dishCartOperationView.setOperateListEnable(OperateEnableHelper.ALL);
                } else {
                    if (item.getIsBack() == 1) {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.BACK_ITEM_MODE);
                    } else if (item.getDiscount() == 10d && item.getTemp_price() == -1d) {
                        String[] operates = intentOrder.getIsReverseCheckout() == 0 ? (item.getBuyConut() > 0 ?
                                OperateEnableHelper.PRE_ORDER_MODEL : OperateEnableHelper.PRE_ORDER_MODEL2) :
                                OperateEnableHelper.REVERSE_CHECKOUT;
                        dishCartOperationView.setOperateListEnable(operates);
                    } else {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.PRE_DISCOUNT_ORDER_MODEL);
                    }

                }
            }
        } else if (item.getType() != null ? ItemHelper.isSystemGoods(item) : false) {
            // An item with a null type is never treated as system goods.
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.PACKBOX_OR_TABLEWARE);
        } else if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.RE_ADD_ITEM);
        } else if (intentOrder != null && intentOrder.getOrderSeq() > 0) {
            if (item.get_id() != null && item.get_id() > 0) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.PRE_ORDER_MODEL);
            } else {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.ALL);
            }
        } else {
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.ALL);
        }
    }

    /**
     * 功能描述：获取购物车所有商品
     *
     * @return List 购物车所有商品
     */
    public List<Item> getShoppingCartItem() {
        // Returns the live list, so callers that change it must also refresh the adapter.
        return itemList;
    }

    /**
     * 功能描述：自助机模式设置收银按钮不可点击
     */
    public void setSelfEnable() {
        layoutCartPay.setSelfEnable();
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
    }

    /**
     * 功能描述：是否需要显示开桌人
     *
     * @return 开启选择开桌人设置时返回 true
     */
    public boolean isNeedShowOpener() {
        // True only when the setting row exists and is open; a missing row means no opener label.
        BusinessSetting b1 = IManager.ManagerFactory.getService(BusinessSettingBiz.class)
                .queryBusinessSettingByNameType(BusinessSettingHelp.BusinessSettingEnum.IS_ENABLE_CHOOSE_TABLE_OPENER.getValue());
        return b1 != null && b1.getIsOpen();
    }

    @Override
    public Employee getOpener() {
        return opener;
    }

    @Override
    public boolean isOpenCashier() {
        // Always false.
        return false;
    }

    /**
     * 功能描述： 最后选择的单品操作
     */

    public String getOperationKey() {
        // Returns whatever key the operation view last recorded.
        return dishCartOperationView.getLatestOperationKey();
    }

}
