/*
 * Runs the cart panel of the ordering screen. The cart rows live in one observable list that
 * DishCartAdapter also shows, and one selected row drives what the operation bar allows. Each edit
 * reprices through ShopMarketingHelper and then calls refreshCart, which trims the pack-box row
 * and asks the presenter for new totals. A loaded order is kept in intentOrder; it sets the
 * presenter type and which operations are visible. Paying runs onPayClick, prepareOrderForPay, an
 * optional voucher cancel, verifyOrderLock, onLoadOrder and payDo, while other screens talk to it
 * through IClickCartListener and EventBus tags.
 */
package com.ixdenex.dish.inner.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import com.norlarix.logger.NorlaRixLogger;
import com.ixdenex.base.BaseAppication;
import com.ixdenex.base.bean.RequestBodyParams;
import com.ixdenex.base.bean.statistics.QueryDealMenuGoodsListBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.constant.Constants;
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
import com.ixdenex.base.common.utils.PriceHelper;
import com.ixdenex.base.common.utils.ServiceChargeHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringUtils;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.framework.mvp.WrapContentLinearLayoutManager;
import com.ixdenex.base.framework.rx.RxSubscriber;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.BusinessSettingBiz;
import com.ixdenex.base.storage.bizdao.ItemBiz;
import com.ixdenex.base.storage.bizdao.OrderPromotionRuleListBiz;
import com.ixdenex.base.storage.bizdao.SizePromotionBiz;
import com.ixdenex.dish.cate.CateDishActivity;
import com.ixdenex.dish.inner.DishFragment;
import com.ixdenex.dish.inner.adapter.DishCartAdapter;
import com.ixdenex.dish.inner.fragment.pay.DishPayFragment;
import com.ixdenex.dish.inner.listener.ICartOperationListener;
import com.ixdenex.dish.inner.listener.ICartPayListener;
import com.ixdenex.dish.inner.listener.ICartTopEditListener;
import com.ixdenex.dish.inner.listener.ICartTopListener;
import com.ixdenex.dish.inner.listener.IClickCartListener;
import com.ixdenex.dish.inner.listener.IClickModifyListener;
import com.ixdenex.dish.inner.listener.IConfirmListener;
import com.ixdenex.dish.inner.listener.IDishPayCloseListener;
import com.ixdenex.dish.inner.presenter.DishCartPresenter;
import com.ixdenex.dish.inner.utils.IotApiManage;
import com.ixdenex.dish.inner.utils.OperateEnableHelper;
import com.ixdenex.dish.inner.utils.ShopMarketingHelper;
import com.ixdenex.dish.inner.utils.marketing.HalfPriceUtil;
import com.ixdenex.dish.inner.utils.marketing.WithGiveUtil;
import com.ixdenex.dish.inner.view.IDishCartView;
import com.ixdenex.dish.inner.widget.DefaultDialog;
import com.ixdenex.dish.inner.widget.DishCartNoDialog;
import com.ixdenex.dish.inner.widget.DishCartOperationView;
import com.ixdenex.dish.inner.widget.DishCartPayView;
import com.ixdenex.dish.inner.widget.DishCartTopView;
import com.ixdenex.dish.inner.widget.ObserverList;
import com.ixdenex.dish.inner.widget.RecoverVoucherDialog;
import com.ixdenex.dish.inner.widget.kds.KdsRetireConfirmDialog;
import com.ixdenex.dish.inner.widget.setmeal.combine.utils.ObjConvertUtil;
import com.ixdenex.dish.pad.PadDishActivity;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kds.impl.KdsItemHelper;
import com.ixdenex.kdsapi.IKdsMangerService;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.kotlin.utils.order.OrderHelper;
import com.ixdenex.member.inner.widget.CancelVerifyVoucherHelper;
import com.ixdenex.memberapi.IOutService;
import com.ixdenex.memberapi.bean.PayMsgBean;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.setting.permission.widget.ApplyEmpowerDialog;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.common.model.OrderDetailsModel;
import com.ixdenex.tablet.common.presenter.SyncLockPresenter;
import com.ixdenex.tablet.common.view.ISyncLockView;
import com.ixdenex.tablet.utils.SunmiLcdUtils;
import com.ixdenex.tablet.view.SettlementStoreDialog;
import com.ixdenex.tablet.view.hightlight.HighLight;
import com.ixdenex.tablet.view.hightlight.HighLightInterface;
import com.ixdenex.tablet.view.hightlight.HightLightView;
import com.ixdenex.tablet.view.hightlight.OnRightPosCallback;

import calsavel.bean.BoxShopCause;
import calsavel.bean.BusinessSetting;
import calsavel.bean.CurrentPromotion;
import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GroupPackageItem;
import calsavel.bean.GroupPackageItemProp;
import calsavel.bean.Item;
import calsavel.bean.ItemProp;
import calsavel.bean.MemberInfo;
import calsavel.bean.Order;
import calsavel.bean.OrderPayDetailEty;
import calsavel.bean.OrderPromotionRuleList;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the callback interfaces of the top bar, the pay bar, the operation bar, the presenter
 * view and the lock presenter, so all of those widgets call back into this one object. The
 * fragment is registered with EventBus and with the KDS service in onCreate.
 */
public class DishCartFragment extends MVPFragment<IDishCartView, DishCartPresenter> implements View.OnClickListener, ICartTopListener,
        ICartTopEditListener, ICartPayListener, IDishCartView, IClickModifyListener, IKdsMangerService.IKdsMangerAction<String>, ICartOperationListener, ISyncLockView {

    @BindView(R.id.rl_cart_top)
    DishCartTopView layoutCartTop;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_order_clear)
    TextView tvOrderClear;
    @BindView(R.id.layout_price)
    LinearLayout layoutPrice;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.dishCartOperationView)
    DishCartOperationView dishCartOperationView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_cart_root)
    LinearLayout layoutRoot;
    @BindView(R.id.ll_cart_pay)
    DishCartPayView layoutCartPay;
    @BindView(R.id.layout_cart_left_root)
    LinearLayout layoutLeftRoot;
    @BindView(R.id.tv_dcy)
    TextView tvDCY;
    @BindView(R.id.tv_member_account)
    TextView tvMemberAccount;
    @BindView(R.id.tv_member_balance)
    TextView tvMemberBalance;
    @BindView(R.id.ll_member_info)
    LinearLayout llMemberInfo;
    @BindView(R.id.mt_tips_text)
    TextView mt_tips_text;
    @BindView(R.id.mt_tips)
    ConstraintLayout mt_tips;
    @BindView(R.id.quan_close)
    ImageView quan_close;

    /**
     * Built in initView around the same itemList and orderRemark objects, so edits to either show
     * up in the adapter without handing over a new list.
     */
    private DishCartAdapter cartAdapter;
    /**
     * Host callback set through setIClickCartListener. Several paths call it without a null check
     * (top action 4, pay state 19, retire, shift and most operations), so it must be set before
     * the bars are used.
     */
    private IClickCartListener clickCartListener;
    /**
     * The cart itself. The listener added in initView calls refreshButtonUi on every change this
     * list reports, so the pay-bar buttons follow adds, removes and clears.
     */
    private ObserverList<Item> itemList = new ObserverList<>();
    /**
     * Rows chosen for retire in the current order. A new batch from a different order (different
     * getOid) replaces it, and showKdsRetireConfirmDialog reads and clears it when an order is
     * saved.
     */
    private List<Item> retireItemList = new ArrayList<>();
    /**
     * Table data filled by setTableInfo and reset by clearOrder. tableName is also written by the
     * top edit box and by the cart-number dialog before an order is placed.
     */
    private int peopleNum;
    private String tableUid;
    private String tableName;
    /**
     * Index of the selected row. Removals can leave it past the end, which is why most readers
     * first check it against itemList.size().
     */
    private int selectIndex;
    /**
     * Last pay-bar mode. onDrinkModelChanged and closePayFragment reuse it when the saved dish
     * model type is not 4 to 7.
     */
    private int mPayType;
    /**
     * Order total written by refreshItemOperate and passed unchanged to presenter.pay and
     * saveOrUpdateOrder.
     */
    private double totalPrice;
    private DishCartNoDialog cartNoDialog;
    private Dialog loadingDialog;
    /**
     * Set to true only by pay state 17. The table-number dialog in onPayClick reads it to decide
     * whether to keep the computed order model or force NORMAL_ORDER.
     */
    boolean print = false;
    private EditText mEditText;
    /**
     * Count of the selected row, shown in the number box. refreshItemOperate displays this field,
     * not its own int parameter.
     */
    private double itemNum = 0;
    //全单备注
    public StringBuilder orderRemark = new StringBuilder();
    /**
     * Member data from the member dialog or the order lookup. While it is set, pay state 16 maps
     * to 5 instead of 4, and it is passed to the pay page.
     */
    private PayMsgBean payMemberBean;
    //是否全单打包
    private boolean isAllPackage = false;
    //是否全部叫号
    private boolean isAllWait = false;
    //是否开启了收银
    public boolean isOpenCashier = false;
    /**
     * True while retire or shift multi-select is on. selectItem then toggles a row's isSelect flag
     * instead of moving the selection.
     */
    private boolean isMulti;
    private Employee opener;
    /**
     * Set by onDrinkModelChanged. Value 1 opens the property panel on a row tap; 2 or 3 forward
     * taps to onClickItem; 2 hides the pre-bill operation; 4 to 7 switch the pay bar in
     * onTopClick.
     */
    private int dishModel;
    private SettlementStoreDialog settlementDialog;
    /**
     * Kept from the last onPayClick so gotoPayAct can hand it to the pay page after the order is
     * saved.
     */
    private String payCode;
    /**
     * Deal menu data loaded lazily. onResume and addNewItem ask the presenter again while it is
     * still null, and checkMeiTuanActivity hides the tip bar until it arrives.
     */
    private QueryDealMenuGoodsListBean queryDealMenuGoodsListBean;
    private SyncLockPresenter syncLockPresenter;
    private Employee employee;
    /**
     * Table from setTableInfo. Shift needs it, and pay state 18 uses it to skip a table query.
     */
    private DiningArea intentTable;
    /**
     * Pay button that prepareOrderForPay disables. onLoadOperateResult and
     * onLoadOperateResultFailed enable it again.
     */
    private TextView mOperateTextView;
    /**
     * Saved order now shown in the cart, or null for a new cart. Many branches choose their path
     * on this being null.
     */
    public Order intentOrder;
    private CancelVerifyVoucherHelper mCancelVerifyVoucherHelper;
    /**
     * Vouchers queued by onRetireOperated. When the list is non-empty, paying first cancels them
     * through the presenter, and cancelVerifyComplete drops the list.
     */
    public List<RequestBodyParams.CancelVerifyVoucher> mCancelVerifyVoucherList;
    /**
     * Cached result of the retire permission check in initView. When it is false, retire goes
     * through ApplyEmpowerDialog.
     */
    private boolean isRefundPermission = true;
    /**
     * Passed to the host when the pay page must close to save the order. If that close returns an
     * order, it becomes intentOrder and the first row is selected again.
     */
    private IDishPayCloseListener dishPayCloseListener = new IDishPayCloseListener() {
        @Override
        public void onDishPayCloseListener(Order order) {
            if (order != null) {
                intentOrder = order;
                selectItem(0);
            }
        }
    };

    public static DishCartFragment newInstance() {
        return new DishCartFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscriber methods below only get
        // events while the fragment exists. The KDS registration routes action results to
        // onKdsAcitonResult.
        EventBus.getDefault().register(this);
        IManager.ManagerFactory.getService(IKdsMangerService.class).registerKdsAction(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the deal-menu query on every resume until onQueryDealMenuGoods has stored a
        // result.
        if (queryDealMenuGoodsListBean == null) {
            presenter.queryDealMenuGoods();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_dish_cart;
    }

    @Override
    protected void initView() {
        // Operations start fully disabled; they are enabled only once selectItem finds a row.
        dishCartOperationView.setOnCartOperationListener(this);
        tvOrderClear.setOnClickListener(this);
        setRetireHidden();
        dishCartOperationView.setOperateAllUnable();
        quan_close.setOnClickListener(this);
        rvCart.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        rvCart.setNestedScrollingEnabled(false);
        cartAdapter = new DishCartAdapter(mContext, orderRemark, itemList, new OnRecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClick(int position) {
                // A position of -1 from the adapter means no usable row, so the tap is dropped.
                if (position == -1) {
                    return;
                }
                selectItem(position);
                // In single-select mode with dish model 1 and the property operation enabled, a
                // tap opens the property panel at once and returns before the close call below.
                if (!isMulti) {
                    if (dishModel == 1 && dishCartOperationView.isOperationEnabled("属性")) {
                        onOperationClick("属性");
                        return;
                    } else {
                        clickCartListener.closeOperateView();//关闭右边的所有popupwindow
                    }
                }
            }

            @Override
            public void onRecyclerItemClick(int position, View view) {

            }

            @Override
            public void onRecyclerLongItemClick(int position) {
            }
        });
        cartAdapter.setIClickModifyListener(this);
        rvCart.setAdapter(cartAdapter);
        syncLockPresenter = new SyncLockPresenter(this);
        // Self-checkout machines get pay mode 5. Other machines pick top state 1 or 3 depending on
        // the offline table-number switch.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            changeTopAndPayView(1, 5);
        } else {
            if (!BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                changeTopAndPayView(1, 1);
            } else {
                changeTopAndPayView(3, 1);
            }
        }
        // Shows zero count and zero total until the presenter first reports real totals.
        refreshItemOperate(0, 0, false);
        setRightBtnShowState();
        itemList.addListener(new ObserverList.IChangeListener() {
            @Override
            public void onChange() {
                refreshButtonUi();
            }
        });

        // The permission is read once here. Later changes to the employee's rights are not seen
        // until the view is built again.
        isRefundPermission = JurisdictionService.getInstance().checkPermission("点餐退菜", false);
        dishCartOperationView.setRefundText(isRefundPermission);
    }

    @Override
    protected DishCartPresenter createPresenter() {
        return new DishCartPresenter(getContext());
    }

    @Override
    public void onClick(View v) {
        // Every click first closes the right-hand windows and forgets the stored member account,
        // before any empty-cart check.
        closeOperateWindow();
        if (!StringUtils.isBlank(BaseAppication.memberAccount)) {
            llMemberInfo.setVisibility(View.GONE);
            BaseAppication.memberAccount = "";
        }
        // With an empty cart only the poster call runs, so neither the clear button nor the tips
        // close button does anything else.
        if (DataUtil.isEmpty(itemList)) {
            IotApiManage.getInstance().sendPoster(false);
            return;
        }
        if (selectIndex >= itemList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_type));
            return;
        }
        // Leaves retire or shift multi-select mode before the clicked action runs.
        retireReOrShiftFreshCart(itemList.get(selectIndex), 0, false);
        switch (v.getId()) {
            case R.id.tv_order_clear: {
                IotApiManage.getInstance().sendPoster(false);
                // Clearing first releases the order lock (status 0) and closes the cashier, then
                // rebuilds the bars the same way initView does, and only then empties the cart.
                syncOrderLockStatus(intentOrder, 0);
                clickCartListener.onLoadCashier(false, null);
                int tableMode = 1;
                if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_SWITCH.getValue())) {
                    tableMode = 3;
                }

                if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
                    changeTopAndPayView(tableMode, 5);
                } else {
                    changeTopAndPayView(tableMode, 1);
                }
                //清空后重置购物车列表
                clearOrder();
                EventBus.getDefault().post("", "SELFOrderPayFinished");
                break;
            }

            case R.id.quan_close:
                mt_tips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置称重过的货物的数量
     *
     * @param weight
     */
    public void setWeightChanged(double weight) {
        // Only a valid selection is changed. The stored count keeps its sign, but the weight box
        // shows the absolute value, so a weight of -0.5 displays as 0.5.
        if (selectIndex < itemList.size()) {
            itemList.get(selectIndex).setBuyConut(weight);
            //现有的修改属性的刷新方法
            refreshItemOperated();
            dishCartOperationView.setWeightNum(DoubleUtil.maybe(Math.abs(weight)) + "");
        }
    }

    /**
     * The parameter shadows the field; this.selectIndex is the stored selection. An index past the
     * end is clamped to the last row, so selectItem(9) on a 3-row cart selects row 2.
     */
    private void selectItem(int selectIndex) {
        // With an empty cart the count resets and all operations are disabled. The stored index is
        // left unchanged.
        if (DataUtil.isEmpty(itemList)) {
            itemNum = 0;
            dishCartOperationView.setOperateAllUnable();
            return;
        }

        if (selectIndex >= itemList.size()) {
            selectIndex = itemList.size() - 1;
        }
        int temp = this.selectIndex;
        this.selectIndex = selectIndex;
        Item item = itemList.get(selectIndex);
        // In single mode the highlight moves, the number box reads the row count, the operation
        // set is rebuilt, and weighed rows switch to the weight entry layer.
        if (!isMulti) {
            cartAdapter.setSelectIndex(selectIndex);
            itemNum = item.getBuyConut();
            setSelectItemOperateEnable(item);
            setChangeCountLayer(item.getIsWeight() == 1 ? true : false);
        } else {
            // In multi mode the tap toggles the row in or out of the batch and forwards it to the
            // retire or shift panel, chosen by the last operation key pressed.
            if (item.getIsSelect() == 0) {
                item.setIsSelect(1);
            } else {
                item.setIsSelect(0);
            }
            if (clickCartListener != null) {
                String latestOperationKey = dishCartOperationView.getLatestOperationKey();
                switch (latestOperationKey) {
                    case "退菜":
                        clickCartListener.onLoadRetireItem(item);
                        break;
                    case "转菜":
                        clickCartListener.onLoadShiftItem(item);
                        break;
                    default:
                        break;
                }
            }
        }
        // Redraws both the old and the new selected row so the highlight moves without a full
        // refresh.
        cartAdapter.notifyItemChanged(temp);
        cartAdapter.notifyItemChanged(selectIndex);
        // Dish models 2 and 3 also send the selected row to the host.
        if(dishModel == 3 || dishModel == 2){
            if(clickCartListener !=null){
                clickCartListener.onClickItem(itemList.get(this.selectIndex));
            }
        }
    }

    /**
     * Each call rebuilds the top view, so any EditText kept from the old top view is dropped
     * first.
     */
    public void changeTopAndPayView(int state, int payStatus) {
        mPayType = payStatus;
        mEditText = null;
        layoutCartTop.initTopView(getContext(), state, this, this);
        // For state 2 the flag is 1 only when the order has at least one non-system row and every
        // non-system row has standBy 1. For example, rows [system box, A standBy 1, B standBy 1]
        // give 1; [A standBy 1, B standBy 0] give 0; rows made only of system goods give 0.
        if (state == 2) {
            Order temp = intentOrder;
            boolean isEmptyTable = false;
            if (temp != null) {
                List<Item> checkList = temp.getItems() != null ? temp.getItems() : new ArrayList<>();
                if (!DataUtil.isEmpty(checkList)) {
                    isEmptyTable = true;
                }
                boolean hasNormalItem = false;
                // An order with no item list is treated as an empty list here.
                for (Item tempItem : checkList) {
                    if (!ItemHelper.isSystemGoods(tempItem)) {
                        hasNormalItem = true;
                        if (tempItem.getStandBy() != 1) {
                            isEmptyTable = false;
                            break;
                        }
                    }
                }
                if (!hasNormalItem) {
                    isEmptyTable = false;
                }
            }
            layoutCartTop.updateView(tableName, peopleNum, isEmptyTable ? 1 : 0, 0);
        } else if (state == 3) {
            layoutCartTop.updateEditNumber(tableName);
        }

        // A saved dish model type of 4 or 5 forces pay view 6, and 6 or 7 forces 7, ignoring
        // payStatus. Any other saved value uses payStatus as given; with saved type 5 and
        // payStatus 1 the pay bar gets 6.
        int freeBusinessModel = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
        int autoModel;
        switch (freeBusinessModel) {
            case 4:
            case 5:
                autoModel = 6;
                break;
            case 6:
            case 7:
                autoModel = 7;
                break;
            default:
                autoModel = payStatus;
                break;
        }
        layoutCartPay.initPayView(mContext, autoModel, this);
        /*更新预达单状态*/
        presenter.queryTakeOrderNum();
    }

    public void changePayTypeView(int payStatus) {
        layoutCartPay.initPayView(mContext, payStatus, this);
    }

    public void changeCartTopViewOnLoadCashier(boolean isLoadCashier) {
        layoutCartTop.refreshOnLoadCashier(isLoadCashier);
    }

    public void setRetireHidden() {
        // Returns without doing anything when called before the operation view is bound.
        if (dishCartOperationView == null) {
            return;
        }
        dishCartOperationView.setOperationVisibility("退菜", View.GONE);
        dishCartOperationView.setOperationVisibility("转菜", View.GONE);
        dishCartOperationView.setOperationVisibility("返还券", View.GONE);
    }

    /**
     * 更新订单锁定状态
     *
     * @param intentOrder
     * @param lockStatus
     */
    public void syncOrderLockStatus(Order intentOrder, int lockStatus) {
        // Lock statuses used in this class are 0 when the cart is cleared or an order is created,
        // 2 when an order is loaded, and 3 on pre-bill when pre-bill table locking is on. A null
        // order is ignored.
        if (intentOrder == null) {
            return;
        }
        syncLockPresenter.syncLockOrderState(intentOrder, lockStatus);
    }

    /**
     * 清空当前购物车列表
     */
    public void clearOrder() {
        // Detaches the pay-close callback before the order reference is dropped.
        if (null != clickCartListener)
            clickCartListener.removeDishPayCloseListener();
        intentOrder = null;
        itemList.clear();
        retireItemList.clear();
        isMulti = false;
        // Emptied in place because the adapter holds the same builder.
        orderRemark.delete(0, orderRemark.length());
        cartAdapter.setIsRetire(false, null);
        cartAdapter.setIsMultiSelect(false);
        cartAdapter.notifyDataSetChanged();
        // Type 0 marks an empty cart. setTableInfo and setNonTableInfo later set 1 or 2, and
        // refreshButtonUi and setSelectItemOperateEnable branch on it.
        presenter.setTheType(0);
        itemNum = 0;
        totalPrice = 0;
        isAllWait = false;
        isAllPackage = false;
        // Zero totals also reset totalPrice and the count and price text.
        refreshItemOperate(0, 0, false);

        payMemberBean = null;
        tableUid = "";
        tableName = "";
        peopleNum = 0;
        // Member, table and selection-mode state is reset here as well, so a later table load
        // starts from nothing.
        isMulti = false;
        setRetireHidden();
        if (mEditText != null) {
            mEditText.setText("");
        }
        if (dishCartOperationView != null) {
            dishCartOperationView.setOperationSelected("退菜", false);
            dishCartOperationView.setRemarkText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark));
            dishCartOperationView.setOperateAllUnable();
        }
        if (clickCartListener != null) {
            clickCartListener.onClickClear();
            clickCartListener.closeOperateView();
        }
        if (!StringUtils.isBlank(BaseAppication.memberAccount)) {
            llMemberInfo.setVisibility(View.GONE);
            BaseAppication.memberAccount = "";
        }
        tvDCY.setVisibility(View.GONE);
        boolean valueVice = SpUtil.getBoolean("VICE_SCREEN_SHOW");//双屏
        boolean valueViceConfig = false;
        // The second-screen finish event is posted only when the second-screen switch is on and
        // its content setting is 1 or 2.
        if (SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT") == 1 || SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT") == 2) {
            valueViceConfig = true;
        }
        //判断是不是开启了双屏显示
        if (valueVice && valueViceConfig) {
            EventBus.getDefault().post("OrderPayFinished", "OrderPayFinished");
        }
    }

    private void deleteItemWithConfirm(Item item) {
        // Deletes directly when there is no saved order, the row has no property text, or that
        // text contains neither voucher-discount label. Otherwise CancelVerifyVoucherHelper asks
        // first; its three proceed callbacks delete, retireAndBack also cancels the voucher list,
        // and cancel keeps the row. deleteItem(Item) removes the row at selectIndex, so the
        // selection must still point at this row when a callback fires.
        if (intentOrder == null || NullUtil.isEmpty(item.getPropdesc()) ||
                !item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2)) &&
                        !item.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_reason_single_quan))) {
            deleteItem(item);
        } else {
            mCancelVerifyVoucherHelper = new CancelVerifyVoucherHelper(mContext, false);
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
        }
    }

    /**
     * 加减商品
     *
     * @param isAdd
     */
    private void changeItemNum(boolean isAdd) {
        // Steps the selected row up or down by one. Rows holding either voucher-discount label
        // cannot be stepped, and on increase the stock-estimate check can refuse the change.
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        if (selectIndex >= itemList.size()) {
            return;
        }
        Item item = itemList.get(selectIndex);
        if (!NullUtil.isEmpty(item.getPropdesc()) && (item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2)) || item.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_reason_single_quan)))) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_edit));
            return;
        }
        int isOpenEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        if (isAdd && Item.isEstimate(item.getGoodsId(), item.getSizeId(), itemList, false, isOpenEstimateSpecifications)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
            return;
        }
        if (isAdd) {
            // Both the count and the total count move together.
            double num = item.getBuyConut() + 1;
            item.setBuyConut(num);
            item.setBuyAllConut(num);
        } else {
            // Counts above 1 drop by one, for example 2.5 becomes 1.5. A count of 1 or less, such
            // as 0.5, becomes 0; the row is deleted from storage on the IO thread and removed from
            // the cart.
            if (item.getBuyConut() > 1) {
                double num = item.getBuyConut() - 1;
                item.setBuyConut(num);
                item.setBuyAllConut(num);
            } else {
                item.setBuyConut(0.0);
                //子线程里面删除某个Item
                RxjavaHelper.switchThreadToIo(() -> {
                    // The storage delete runs off the main thread while the list removal below
                    // happens at once.
                    IManager.ManagerFactory.getService(ItemBiz.class).deleteItem(item);
                });
                itemList.remove(item);
            }
        }
        // Only non-system pack rows move the pack-box count. Each step is bag_count when it is 0
        // or more, else 1; with bag_count 2 one increase adds 2 boxes.
        if (!ItemHelper.isSystemGoods(item)) {  //打包盒桌位费不改变菜数量
            if (ItemHelper.isPackItem(item)) {
                if (isAdd) {
                    presenter.calcPackItem(itemList, item.getBag_count() >= 0 ? item.getBag_count() : 1);
                } else {
                    presenter.calcPackItem(itemList, -(item.getBag_count() >= 0 ? item.getBag_count() : 1));
                }
            }
        }
        // After a row drops out, the selection moves up one: index 3 goes to 2, while 1 and 0 both
        // go to 0.
        if (item.getBuyConut() == 0) {
            int selectTemp;
            if (selectIndex - 1 > 0) {
                selectTemp = selectIndex - 1;
            } else {
                selectTemp = 0;
            }
            selectItem(selectTemp);
        } else {
            itemNum = item.getBuyConut();
        }

        // Mode 2 is used for an increase and 3 for a decrease. A non-null result rebuilds the list
        // as the result rows followed by the old rows without gift rows, so [A, G gift, B] with
        // result [G2] becomes [G2, A, B]. A null result leaves the list as it is.
        List<Item> newResult = ShopMarketingHelper.calcItemPrice(isAdd ? 2 : 3, itemList, item);
        if (newResult != null) {
            List<Item> tempList = new ArrayList<>();
            for (Item tempItem : itemList) {
                if (!WithGiveUtil.isGiveItem(tempItem)) {
                    tempList.add(tempItem);
                }
            }
            itemList.clear();
            if (!DataUtil.isEmpty(newResult)) {
                itemList.addAll(newResult);
            }
            itemList.addAll(tempList);
        }
        refreshCart();
        // System rows do not notify the host. If a decrease empties the cart, the host is also
        // told the cart was cleared.
        if (clickCartListener != null && !ItemHelper.isSystemGoods(item)) {
            clickCartListener.onAllChangeItemCount(itemList);
            if (!isAdd && DataUtil.isEmpty(itemList)) {
                clickCartListener.onClickClear();
            }
        }
    }

    public void changeItemNum(double number) {
        // Sets the selected row to an exact count from the number entry. The count is written
        // first so the stock-estimate check sees the new value, and it is rolled back if the check
        // fails.
        if (DataUtil.isEmpty(itemList)) {
            return;
        }

        if (selectIndex >= itemList.size()) {
            return;
        }
        Item item = itemList.get(selectIndex);
        double prevNumber = item.getBuyConut();//用于不符合估清修改失败后的数量回退
        item.setBuyConut(number);

        int isOpenEstimateSpecifications = BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS();
        if (Item.isEstimate(item.getGoodsId(), item.getSizeId(), itemList, true, isOpenEstimateSpecifications)) {
            item.setBuyConut(prevNumber);
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
            return;
        }
        if (ItemHelper.isSystemGoods(item)) {
            //打包盒，桌位费不处理
        } else {
            // The pack-box change is the count difference times bag_count, or the plain difference
            // when bag_count is negative. Going from 2 to 5 with bag_count 2 adds 6 boxes.
            if (ItemHelper.isPackItem(item)) {
                //打包盒的数量等于菜品数量乘于打包盒倍数
                presenter.calcPackItem(itemList, item.getBag_count() >= 0 ? (number - prevNumber) * item.getBag_count() : number - prevNumber);
            }
        }

        // A count of 0 here only moves the selection up; unlike changeItemNum(boolean), the row
        // stays in the cart.
        if (item.getBuyConut() == 0) {
            int selectTemp;
            if (selectIndex - 1 > 0) {
                selectTemp = selectIndex - 1;
            } else {
                selectTemp = 0;
            }
            selectItem(selectTemp);
        }

        // Mode 4 marks an exact count change. The list is rebuilt the same way as in
        // changeItemNum(boolean).
        List<Item> newResult = ShopMarketingHelper.calcItemPrice(4, itemList, item);
        if (newResult != null) {
            List<Item> tempList = new ArrayList<>();
            for (Item tempItem : itemList) {
                if (!WithGiveUtil.isGiveItem(tempItem)) {
                    tempList.add(tempItem);
                }
            }
            itemList.clear();
            if (!DataUtil.isEmpty(newResult)) {
                itemList.addAll(newResult);
            }
            itemList.addAll(tempList);
        }

        // A full redraw is needed because the pricing step may have reordered the list.
        cartAdapter.notifyDataSetChanged();
        itemNum = item.getBuyConut();
        refreshCart();
        if (clickCartListener != null && !ItemHelper.isSystemGoods(item)) {
            clickCartListener.onAllChangeItemCount(itemList);
        }
    }

    private void deleteItem() {
        // Used by the delete operation. It routes through the voucher confirm in
        // deleteItemWithConfirm.
        if (selectIndex >= itemList.size()) {
            return;
        }
        Item item = itemList.get(selectIndex);
        deleteItemWithConfirm(item);
    }

    public void deleteItem(Item item) {
        try {
            // Boxes to subtract: with bag_count 0 or more, a weighed row gives bag_count and
            // another row gives bag_count times its count; with a negative bag_count, a weighed
            // row gives 1 and another row gives its count. Count 3 with bag_count 2 removes 6
            // boxes.
            double number = item.getBag_count() >= 0 ? item.getIsWeight() == 1 ? item.getBag_count() : item.getBag_count() * item.getBuyConut() : item.getIsWeight() == 1 ? 1 : item.getBuyConut();
            presenter.calcPackItem(itemList, -number);
            //子线程里面删除某个Item
            RxjavaHelper.switchThreadToIo(() -> IManager.ManagerFactory.getService(ItemBiz.class).deleteItem(item));
            // Removal is by index, not by the item passed in.
            itemList.remove(selectIndex);

            // Mode 1 marks a delete for the pricing step.
            List<Item> newResult = ShopMarketingHelper.calcItemPrice(1, itemList, item);
            if (newResult != null) {
                List<Item> tempList = new ArrayList<>();
                for (Item tempItem : itemList) {
                    if (!WithGiveUtil.isGiveItem(tempItem)) {
                        tempList.add(tempItem);
                    }
                }
                itemList.clear();
                if (!DataUtil.isEmpty(newResult)) {
                    itemList.addAll(newResult);
                }
                itemList.addAll(tempList);
            }

            cartAdapter.notifyDataSetChanged();
            // The selection moves up one row the same way as in changeItemNum.
            selectItem(selectIndex - 1 > 0 ? selectIndex - 1 : 0);
            refreshCart();
            if (clickCartListener != null) {
                if (DataUtil.isEmpty(itemList)) {
                    clickCartListener.onClickClear();
                } else {
                    if (!ItemHelper.isSystemGoods(item)) {
                        clickCartListener.onAllChangeItemCount(itemList);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    //加急
    private void setItemHighPriority(Item item) {
        // Toggles between 3 and 0; any other value, such as 1 for a waiting row, becomes 3.
        item.setStandBy((item.getStandBy() == 3) ? 0 : 3);
        cartAdapter.notifyItemChanged(selectIndex);
    }

    public void queryPreOrderNum() {
        presenter.queryTakeOrderNum();
    }

    /**
     * 顶部监听
     */
    @Override
    public void onTopClick(int topState, int topAction) {
        // Removes the floating input window before any action.
        MyWindowManager.getInstanse().removeInputWindow();
        // With the cashier open and the order at pay status 2, any recorded payment detail blocks
        // every top action.
        if (isOpenCashier && intentOrder != null && intentOrder.getPayStatus() == 2) {
            List<OrderPayDetailEty> list = intentOrder.getPayDetails();
            if (list != null && list.size() > 0) {//订单已有支付明细，不允许继续操作
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_paying_order));
                return;
            }
        }

        //开启收银时，不可执行这些顶部操作
        if (isOpenCashier) {
            // While the cashier is open, only action 1 passes; actions 2 to 5 are refused.
            if (topAction == 2 || topAction == 4 || topAction == 3 || topAction == 5) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.tips_forbidden_on_cashier_open));
                return;
            }
        } else {
            // Dish models 4 to 7 reset the pay bar for any action. In other models only actions 3
            // and 5 reset it to mode 1.
            if (dishModel == 4 || dishModel == 5) {
                changePayTypeView(6);
            } else if (dishModel == 6 || dishModel == 7) {
                changePayTypeView(7);
            } else {
                if (topAction == 3 || topAction == 5) {
                    changePayTypeView(1);
                }
            }
        }

        onTopClickDo(topAction);
    }

    private void onTopClickDo(int topAction) {
        // Action 1 posts "0" on the dining-area tag, 2 saves a stored order, 3 and 5 place an
        // order with and without printing, and 4 opens take-order. Other values do nothing.
        // onPayClick also calls this with 1.
        switch (topAction) {
            case 1: {
                EventBus.getDefault().post("0", "diningareaname");
                break;
            }
            case 2: {
                temporaryStore();
                break;
            }
            case 3: {
                registerOrder(false);
                break;
            }
            case 5: {
                registerOrder(true);
                break;
            }
            case 4: {
                clickCartListener.onClickTakeOrder();
                break;
            }
        }
    }

    /**
     * 临时暂存
     */
    private void temporaryStore() {
        // Needs at least one row. The presenter saves the order with the current table and
        // whole-order package flag.
        if (DataUtil.isEmpty(itemList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
            return;
        }
        presenter.saveStoredOrder(intentOrder, itemList, tableUid, tableName, isAllPackage);
    }

    /**
     * 下单
     */
    private void registerOrder(boolean noPrint) {
        // When the table-number setting is on or the cart holds a table-location item, and no
        // table name is set yet, the dialog collects one first. Its callback stores it and places
        // the order with pay state 3, payModel 10 and the given noPrint.
        if (DataUtil.isEmpty(itemList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
            return;
        }
        boolean isLocationItem = ItemHelper.isContainLocationItem(itemList);
        boolean isShowTableDialog = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue());
        if (isShowTableDialog || isLocationItem) { //开启了台号输入或含台位菜，且未输入台位号时，弹出输入窗口
            if (TextUtils.isEmpty(tableName)) {
                showCartNoDialog(new IConfirmListener() {
                    @Override
                    public void onConfirmClick(Map<String, Object> map) {
                        if (cartNoDialog != null) {
                            cartNoDialog.dismissDialog();
                        }
                        tableName = (String) map.get("num");
                        prepareOrderForPay(3, PayOrderUtil.OrderModel.NORMAL_ORDER, 10, noPrint);
                    }
                }, isLocationItem);
                return;
            }
        }
        prepareOrderForPay(3, PayOrderUtil.OrderModel.NORMAL_ORDER, 10, noPrint);
    }


    @Override
    public void onTopViewEditChange(EditText edt, String number) {
        // Keeps the edit box so clearOrder can blank it. changeTopAndPayView drops it when the top
        // view is rebuilt.
        tableName = number;
        mEditText = edt;
    }


    /***************************** 支付 ********************************/
    @Override
    public void onPayClick(int payMode, int payState, String payCode) {
        // Bar clicks never count as self-service here. Only refreshItemOperate calls the
        // four-argument form with isSelf true.
        onPayClick(payMode, payState, payCode, false);
    }

    @Override
    public void onPayClick(int payMode, int payState, String payCode, boolean isSelf) {
        // State 19 only hands control back to the self-service flow.
        if (payState == 19) {
            clickCartListener.goBackSelfListener();
            return;
        }
        // Stored before the early returns so gotoPayAct can pass it on after saving.
        this.payCode = payCode;
        // State 20 starts the category screen from this fragment (request 1227, result to this
        // fragment). State 21 starts the pad screen from the activity (request 1228, result to the
        // activity). In both cases the cart then either goes to table selection, when the order
        // has a table, or is cleared.
        if (payState == 20 || payState == 21) {

            Intent intent;
            if (payState == 20) {
                intent = new Intent(getActivity(), CateDishActivity.class);
                startActivityForResult(intent, 1227);
            } else {
                intent = new Intent(getActivity(), PadDishActivity.class);
                getActivity().startActivityForResult(intent, 1228);
            }
            if (intentOrder != null && !TextUtils.isEmpty(intentOrder.getTableUid())) {
                onTopClickDo(1);
            } else {
                clearOrder();
            }
            return;
        }
        // Resets per-click state so an earlier state 16 or 17 does not leak into this one.
        print = false;
        presenter.preOrderAndCheck = "";
        int payModel = 0;
        int payState2 = -1;
        MyWindowManager.getInstanse().removeInputWindow();
        // State 11 only rebuilds the bars in state 1 with pay mode 1.
        if (payState == 11) {
            changeTopAndPayView(1, 1);
            return;
        } else if (payState == 18) {
            // For state 18 with pre-bill table locking on and an order on a table, the table is
            // checked first. The cached intentTable is used if present, otherwise it is queried,
            // and queryTableSuccess decides whether modifyBtnDo runs.
            if (BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue())) {
                if (intentOrder != null && !TextUtils.isEmpty(intentOrder.getTableUid())) {
                    if(intentTable != null){
                        queryTableSuccess(intentTable);
                    }else{
                        presenter.queryTable(intentOrder.getTableUid());
                    }
                    return;
                }
            }
            modifyBtnDo();
            return;
        }
        // Every state that reaches this point needs a non-empty cart.
        if (DataUtil.isEmpty(itemList)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_please_select_goods));
            return;
        }
        // Maps the bar state to the presenter's state: 12 to 5, 13 to 2, 14 to 6, 15 to 1, 16 to 5
        // with a member or 4 without, and 17 to 3 with payModel 10 and printing on. Any other
        // state keeps -1 and payModel 0.
        switch (payState) {
            case 12: {
                payState2 = 5;
                break;
            }
            case 13:
                payState2 = 2;
                break;
            case 14: {
                payState2 = 6;
                break;
            }
            case 15:
                payState2 = 1;
                break;
            case 16: {
                if (payMemberBean != null) {
                    payState2 = 5;
                } else {
                    payState2 = 4;
                }
                // For state 16 the text of the pre-order button is passed to the presenter through
                // preOrderAndCheck.
                mOperateTextView = layoutCartPay.getBtnPreOrderAndCheck();
                if (null != mOperateTextView) {
                    String fromMember = mOperateTextView.getText().toString().trim();
                    presenter.preOrderAndCheck = fromMember;
                }
                break;
            }
            case 17: {
                print = true;
                mOperateTextView = layoutCartPay.getBtnCheck();
                payState2 = 3;
                payModel = 10;
                break;
            }
        }

        long orderModel;
        // A new cart uses the self-service model when isSelf is true and the normal model
        // otherwise. A saved order keeps its own outerSupportId.
        if (intentOrder == null) {
            if (isSelf) {
                orderModel = PayOrderUtil.OrderModel.ORDER_MODEL_AI;
            } else {
                orderModel = PayOrderUtil.OrderModel.NORMAL_ORDER;
            }
        } else {
            orderModel = intentOrder.getOuterSupportId();
        }
        // The stored-item filter is skipped for state 16 and for mapped state 3.
        if (payState != 16 && payState2 != 3) { //直接付款时需要过滤暂存商品
            // After the loop, isContainStore is true if any row is stored (isStore 1) and
            // isOtherItem is true if any row is not. The loop stops once both have been seen;
            // [stored, normal] gives true and true.
            boolean isContainStore = false;
            boolean isOtherItem = false;
            //是否暂存购物车的所有商品都是暂存商品
            for (Item testItem : itemList) {
                if (testItem.getIsStore() != null && testItem.getIsStore() == 1) {
                    if (!isOtherItem) {
                        isContainStore = true;
                    } else {
                        isContainStore = true;
                        break;
                    }
                } else {
                    if (!isContainStore) {
                        isOtherItem = true;
                    } else {
                        isOtherItem = true;
                        break;
                    }
                }
            }
            // Orders with orderFlag 1 skip stored-item handling entirely.
            isContainStore = intentOrder != null && intentOrder.getOrderFlag() == 1 ? false : isContainStore;
            // A cart made only of stored rows shows a notice and stops. A mixed cart asks through
            // SettlementStoreDialog.
            if (isContainStore) {
                if (!isOtherItem) {
                    DefaultDialog defaultDialog = new DefaultDialog(getContext());
                    defaultDialog.setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_handle_tem_save));
                    defaultDialog.hideCancel();
                    defaultDialog.show();
                } else {
                    settlementDialog = new SettlementStoreDialog(getContext());
                    int finalPayState2 = payState2;
                    long finalOrderModel = orderModel;
                    int finalPayModel = payModel;
                    settlementDialog.setISettlementStore(new SettlementStoreDialog.ISettlementStore() {
                        @Override
                        public void onLoadResult(int result) {
                            // Result 1 removes the stored rows, takes each one's price without
                            // props off the order total, and continues paying with the saved
                            // arguments. Any other result leaves the cart unchanged and nothing is
                            // paid.
                            if (result == 1) {
                                Iterator<Item> iterator = itemList.iterator();
                                while (iterator.hasNext()) {
                                    Item item = iterator.next();
                                    if (item.getIsStore() != null && item.getIsStore() == 1) {
                                        double itemTotal = PriceHelper.getSinglePriceNoPropPrice(item);
                                        if (intentOrder != null) {
                                            intentOrder.setTotalFee(intentOrder.getTotalFee() - itemTotal);
                                        }
                                        iterator.remove();
                                    }
                                }
                                prepareOrderForPay(finalPayState2, finalOrderModel, finalPayModel, false);
                            }
                        }
                    });
                    settlementDialog.show();
                }
                return;
            }
        }

        // Same table-number prompt as registerOrder. Its callback also writes the number into the
        // top edit box.
        boolean isLocationItem = ItemHelper.isContainLocationItem(itemList);
        boolean isShowTableDialog = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.OFFLINE_TABLENUM_ISOPEN.getValue());
        if (isShowTableDialog || isLocationItem) {
            if (TextUtils.isEmpty(tableName)) {
                int finalPayState = payState2;
                int finalPayModel2 = payModel;
                long finalOrderModel1 = orderModel;
                showCartNoDialog(new IConfirmListener() {
                    @Override
                    public void onConfirmClick(Map<String, Object> map) {
                        if (cartNoDialog != null) {
                            cartNoDialog.dismiss();
                        }
                        tableName = (String) map.get("num");
                        layoutCartTop.updateEditNumber(tableName);
                        // Only the print path keeps the computed order model; other paths reached
                        // through the dialog are sent as NORMAL_ORDER.
                        if (print) {
                            prepareOrderForPay(finalPayState, finalOrderModel1, finalPayModel2, false);
                        } else {
                            prepareOrderForPay(finalPayState, PayOrderUtil.OrderModel.NORMAL_ORDER, finalPayModel2, false);
                        }
                    }
                }, isLocationItem);
                return;
            }
        }
        prepareOrderForPay(payState2, orderModel, payModel, false);
    }

    private void prepareOrderForPay(int payState2, long orderModel, int payModel, boolean noPrint) {
        // The button stays disabled until the presenter reports success or failure through
        // onLoadOperateResult or onLoadOperateResultFailed.
        if (mOperateTextView != null) {
            mOperateTextView.setEnabled(false);
        }
        // Pending voucher cancels go first. The pay arguments are packed as strings in a fixed
        // order [payState2, orderModel, payModel, "1" or "0" for noPrint], which
        // cancelVerifyComplete reads back by index; for example ["3", model, "10", "0"].
        if (null != mCancelVerifyVoucherList && mCancelVerifyVoucherList.size() > 0) {
            List<String> extraDatas = new ArrayList<>();
            extraDatas.add(payState2 + "");
            extraDatas.add(orderModel + "");
            extraDatas.add(payModel + "");
            extraDatas.add(noPrint ? "1" : "0");
            presenter.cancelVerifyVoucher(mCancelVerifyVoucherList, extraDatas);
        } else {
            verifyOrderLock(payState2, orderModel, payModel, noPrint);
        }
    }

    /**
     * Shows a notice instead of modifying when the table has state 2 and isPrintPreOrder equal to
     * 1. A null table or any other combination goes on to modifyBtnDo.
     */
    @Override
    public void queryTableSuccess(DiningArea diningArea) {
        //台位已打印预结单时提示，否则继续修改
        if (diningArea != null && 2 == diningArea.getState() && diningArea.getIsPrintPreOrder() != null && diningArea.getIsPrintPreOrder() == 1) {
            DefaultDialog dialog = new DefaultDialog(mContext);
            dialog.hideConfirm().setCancelText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_i_see))
                    .setContent(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pre_order_remind1))
                    .setContent2(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.pre_order_remind2))
                    .setImg(R.mipmap.ic_tip);
            dialog.show();
        } else {
            modifyBtnDo();
        }
    }

    private void modifyBtnDo() {
        // With the cashier open, the host closes the pay page and reports back through
        // dishPayCloseListener.
        if (isOpenCashier) {    //开启了收银时通知关闭收银页
            clickCartListener.notifyClosePayFragmentForSaveOrder(dishPayCloseListener, false);
        }
        // On self-checkout machines the self button is marked not clickable and the pay bar is
        // refreshed.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {
            BaseApp.getInstance().isSelfBtnClickble = false;
            setSelfEnable();
        }
    }

    @Override
    public void cancelVerifySuccess(List<String> result) {
        // Continues the paused payment with the packed arguments.
        cancelVerifyComplete(result);
    }

    @Override
    public void cancelVerifyFailure(List<String> result) {
        // Every queued voucher is keyed by its record id. Rows whose voucherDetailId matches get
        // discount 0 and the voucher-discount label put in front of their property text, which
        // later blocks count changes and forces the voucher confirm on delete. The payment then
        // continues.
        Map<String, RequestBodyParams.CancelVerifyVoucher> deleteMap = new HashMap<>();
        for (RequestBodyParams.CancelVerifyVoucher voucher : mCancelVerifyVoucherList) {
            deleteMap.put(voucher.getVoucher_verified_record_uuid(), voucher);
        }
        for (Item item : itemList) {
            if (deleteMap.get(item.getVoucherDetailId()) != null) {
                item.setDiscount(0.0);
                item.setPropdesc(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2) + item.getPropdesc());
            }
        }
        cartAdapter.notifyDataSetChanged();
        cancelVerifyComplete(result);
    }

    @Override
    public void queryOrderSuccess(Order importOrder) {
        // Replaces the cart with the order's rows, then totals are recomputed and the host
        // receives the new list.
        intentOrder = importOrder;
        itemList.clear();
        itemList.addAll(importOrder.getItems());
        cartAdapter.notifyDataSetChanged();
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
        clickCartListener.onAllChangeItemCount(itemList);
    }

    @Override
    public void queryOrderFail() {
        // A failed lookup drops the order and empties the cart, then recomputes totals for the
        // empty cart.
        intentOrder = null;
        itemList.clear();
        cartAdapter.notifyDataSetChanged();
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
        clickCartListener.onAllChangeItemCount(itemList);
    }

    @Override
    public void showLoadingDialog(String msg) {
        // Each call replaces the reference, so closeLoadingDialog only closes the most recent
        // dialog.
        loadingDialog = LoadingDialogUtil.createLoadingDialogAndShow(getContext(), msg);
    }

    @Override
    public void closeLoadingDialog() {
        LoadingDialogUtil.closeLoadingDialog(loadingDialog);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes a still-open loading dialog so it does not outlive the fragment.
        if (loadingDialog != null) {
            LoadingDialogUtil.closeDialog(loadingDialog);
        }
    }

    private void cancelVerifyComplete(List<String> result) {
        // Cleared before paying so this payment does not try the same cancels again.
        mCancelVerifyVoucherList = null;
        payDo(NumberUtil.parseInt(result.get(0)), NumberUtil.parseLong(result.get(1)), NumberUtil.parseInt(result.get(2)), "1".equals(result.get(3)));
    }

    private void verifyOrderLock(int payState2, long orderModel, int payModel, boolean noPrint) {
        // The lock check is skipped when there is no saved order, when no second screen is
        // actually on, or when order locking is off. Otherwise the local copy of the order is read
        // first.
        if (intentOrder == null) {
            payDo(payState2, orderModel, payModel, noPrint);
        } else if (!BaseApp.getInstance().isOpenViceActually()) {
            payDo(payState2, orderModel, payModel, noPrint);
        } else if (BaseApp.getInstance().getShopperDetail().getIS_OPEN_ORDER_LOCK() == 0) {
            payDo(payState2, orderModel, payModel, noPrint);
        } else {
            addSubscription(new OrderDetailsModel().queryLocalOrderDetails(intentOrder.getOrderNum()), new RxSubscriber<Order>() {
                @Override
                protected void onSuccess(Order o) {
                    // The local lock flag is copied onto intentOrder. A missing copy or a failed
                    // read passes update time -1.
                    if (o != null) {
                        intentOrder.setIsLock(o.getIsLock());
                    }
                    onLoadOrder(o != null ? o.getUpdateTime() : -1, payState2, orderModel, payModel, noPrint);
                }

                @Override
                protected void onFailure(String errorMsg) {
                    onLoadOrder(-1, payState2, orderModel, payModel, noPrint);
                }
            });
        }
    }

    private void onLoadOrder(long updateTime, int payState2, long orderModel, int payModel, boolean noPrint) {
        // Lock 1: mapped states 3, 16 and 17 are refused with a notice, and other states ask
        // before paying. Lock 2: states 3, 16 and 17 pay at once, and other states pay at once
        // only when the local update time equals the order's, else they ask. A failed read (-1)
        // asks unless the order's own time is also -1. Any other lock value pays.
        if (intentOrder != null && intentOrder.getIsLock() == 1) {
            if (payState2 == 3 || payState2 == 16 ||
                    payState2 == 17) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_update_lock_status_tips));
                return;
            }
            String content = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_pay_lock_status_tips);
            showPayTipsDialog(content, payState2, orderModel, payModel, noPrint);
        } else if (intentOrder != null && intentOrder.getIsLock() == 2) {
            if (payState2 == 3 || payState2 == 16 ||
                    payState2 == 17) {
                payDo(payState2, orderModel, payModel, noPrint);
            } else {
                if (updateTime != intentOrder.getUpdateTime()) {
                    String content = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_order_lock_status_tips);
                    showPayTipsDialog(content, payState2, orderModel, payModel, noPrint);
                } else {
                    payDo(payState2, orderModel, payModel, noPrint);
                }
            }
        } else {
            payDo(payState2, orderModel, payModel, noPrint);
        }
    }

    private void showPayTipsDialog(String tips, int payState2, long orderModel, int payModel, boolean noPrint) {
        // Confirm pays with the same arguments; cancel dismisses and drops the payment.
        DefaultDialog payTipsDialog = new DefaultDialog(mContext);
        String title = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_info_hint);
        String confirm = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.string_auto_create_jxjz_08397);
        String cancle = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_cancel);
        payTipsDialog.setTitle(title).setImg(R.mipmap.ic_tip).setContent(tips).setConfirmText(confirm).setCancelText(cancle);
        payTipsDialog.setListener(new DefaultDialog.IDefaultDialogListener() {
            @Override
            public void cancel() {
                payTipsDialog.dismiss();
            }

            @Override
            public void confirm() {
                payDo(payState2, orderModel, payModel, noPrint);
            }
        });
        payTipsDialog.show();
    }

    private void payDo(int payState2, long orderModel, int payModel, boolean noPrint) {
        // Member points are turned off before paying.
        if (payMemberBean != null) {
            payMemberBean.setShowMemberPoints(false);
        }
        // The presenter gets a copy of the cart, so edits made while it works do not change what
        // is paid. Only mapped state 3 gets a confirm callback: it runs the KDS retire check and
        // then saves or updates the order with that answer. The right-hand windows close right
        // after the call, without waiting for the result.
        presenter.pay(payState2, intentOrder, new ArrayList<>(itemList), tableUid, tableName,
                peopleNum, orderModel, payModel, totalPrice, isAllPackage, orderRemark.toString(), payState2 == 3 ?
                        new IConfirmListener() {
                            @Override
                            public void onConfirmClick(Map<String, Object> map) {
                                showKdsRetireConfirmDialog(new IRetailAskListener() {
                                    @Override
                                    public void onRetailAsk(boolean isRetail, List<Item> retailItemList) {
                                        presenter.saveOrUpdateOrder(payState2, intentOrder, new ArrayList<>(itemList),
                                                tableUid, tableName, peopleNum, orderModel, payModel, totalPrice, isAllPackage, orderRemark.toString(), isRetail, retailItemList, noPrint);
                                    }
                                });

                            }
                        } : null, noPrint);
        if (clickCartListener != null) {
            clickCartListener.closeOperateView();
        }
    }

    private void showCartNoDialog(final IConfirmListener listener, boolean isLocation) {
        // One dialog instance is reused; each call replaces its listener and location flag.
        if (cartNoDialog == null) {
            cartNoDialog = DishCartNoDialog.newInstance();
        }
        cartNoDialog.setLocationNo(isLocation);
        cartNoDialog.setIConfirmListener(new com.ixdenex.dish.inner.widget.DishCartNoDialog.IConfirmListener() {
            @Override
            public void onLoadContent(String string) {
                // The entered text is passed on under the key "num", which both callers read.
                Map<String, Object> map = new ArrayMap<>();
                map.put("num", string);
                listener.onConfirmClick(map);
            }
        });
        cartNoDialog.show(getFragmentManager(), "cartNoDialog");
    }

    /**
     * Returns whether the order save should also retire rows, and which rows. The list is null
     * when the flag is false.
     */
    public interface IRetailAskListener {
        void onRetailAsk(boolean isRetail, List<Item> retailItemList);
    }

    private void showKdsRetireConfirmDialog(IRetailAskListener iRetailAskListener) {
        // With no rows chosen for retire, the save goes ahead without retire.
        if (retireItemList.isEmpty()) {
            iRetailAskListener.onRetailAsk(false, null);
            return;
        }

        // If the first chosen row and the first cart row differ in oid, the chosen rows belong to
        // another order; they are dropped and the save goes ahead without retire. The cart must
        // not be empty here.
        Item retire = retireItemList.get(0);
        Item select = itemList.get(0);
        if (retire.getOid() != select.getOid()) {
            retireItemList.clear();
            iRetailAskListener.onRetailAsk(false, null);
            return;
        }

        String tip = "";
        for (Item item : retireItemList) {
            if (TextUtils.isEmpty(item.getProductionStatus())) {
                continue;
            }

            //只按第一个有出品状态的商品判断
            if (ItemHelper.isPackage(item)) {
                // Package rows read their state through the package helper and other rows through
                // the goods helper. Only the states "制作中" and "已上菜" produce a tip.
                String state = KdsItemHelper.getPackageGoodsState(item);
                if (state.equals("制作中")) {
                    tip = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_making);
                } else if (state.equals("已上菜")) {
                    tip = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_served);
                }
            } else {
                String state = KdsItemHelper.getGoodsState(item);
                if (state.equals("制作中")) {
                    tip = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_making);
                } else if (state.equals("已上菜")) {
                    tip = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_tip_served);
                }
            }
            break;
        }
        if (TextUtils.isEmpty(tip)) {
            // Without a tip, an order number that is already in the presenter's retire map shows a
            // wait notice and gives no answer, so no save happens. Otherwise a copy of the chosen
            // rows is sent for retire.
            if (DishCartPresenter.retireOrderNumToGoodsMap.get(retire.getOrderNum()) != null) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_retry_return_two_nimute));
            } else {
                List<Item> list = new ArrayList<>();
                list.addAll(retireItemList);
                iRetailAskListener.onRetailAsk(true, list);
            }
        } else {
            KdsRetireConfirmDialog dialog = KdsRetireConfirmDialog.newInstance(tip);
            dialog.setIRetireConfirm(new KdsRetireConfirmDialog.IRetireConfirm() {
                @Override
                public void onConfirm() {
                    // Confirming saves without retire and forgets the chosen rows.
                    iRetailAskListener.onRetailAsk(false, null);
                    retireItemList.clear();
                }
            });
            dialog.setIRetireCancel(new KdsRetireConfirmDialog.IRetireCancel() {
                @Override
                public void onCancel() {
                    // Cancelling unlocks the current order and then drops the whole cart.
                    syncOrderLockStatus(intentOrder, 0);
                    // Unlocking has to come first because clearOrder drops intentOrder.
                    clearOrder();
                }
            });
            dialog.show(getFragmentManager(), "kdsRetireConfirmDialog");
        }
    }

    @Override
    public void onLoadItem(boolean retire, Item item, int itemMode) {
        if (clickCartListener != null) {
            clickCartListener.onLoadSetMeal(retire, item, itemMode);
        }
    }

    @Override
    public void onOperationClick(String operation) {
        if (TextUtils.isEmpty(operation)) {
            return;
        }
        closeOperateWindow();
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        if (selectIndex >= itemList.size()) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_select_type));
            return;
        }
        Item item = itemList.get(selectIndex);
        retireReOrShiftFreshCart(item, 0, false);
        switch (operation) {
            case "加":
                // Shop-discount goods cannot be increased, while decreases are still allowed.
                if (ShopMarketingHelper.isShopDiscountGoods(item)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_goods_tips));
                    return;
                }
                changeItemNum(true);
                break;
            case "减":
                changeItemNum(false);
                break;
            case "单品优惠": {
                // Half-price and buy-with-gift goods refuse a single discount, and the button is
                // turned off again.
                if (HalfPriceUtil.isHalfPriceGoods(item) || WithGiveUtil.isWithGiveGoods(item)) {
                    dishCartOperationView.setOperationSelected("单品优惠", false);
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_goods_tips));
                    return;
                }
                clickCartListener.onSingleDiscountClick(item, operation);
                break;
            }
            case "打包":
                clickCartListener.onPackClick(item, isAllPackage, operation);
                break;
            case "等叫":
                clickCartListener.onWaitCallClick(item, isAllWait, operation);
                break;
            case "加急": {
                setItemHighPriority(item);
                // The button is turned off at once because no panel follows.
                dishCartOperationView.setOperationSelected("加急", false);
                break;
            }
            case "备注":
                clickCartListener.onRemarkClick(item, orderRemark.toString(), operation);
                break;
            case "退菜":
                // With permission, multi-select retire mode starts and the host opens the retire
                // panel with the saved pack box. Without it, the empower dialog does the same
                // after approval.
                if (isRefundPermission) {
                    retireReOrShiftFreshCart(item, 1, true);
                    clickCartListener.onRetireClick(intentOrder, item, presenter.getSavedPackBox(itemList), operation);
                } else {
                    showApplyEmpowerDialog(item, operation);
                }
                break;
            case "转菜":
                // Shift needs the table from setTableInfo, so non-table orders cannot use it.
                if (intentTable == null) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_get_table_info_fail));
                    return;
                }
                retireReOrShiftFreshCart(item, 2, true);
                clickCartListener.onShiftClick(item, operation, intentTable);
                break;
            case "属性":
                clickCartListener.onPropertyClick(item, operation);
                break;
            case "修改属性":
                clickCartListener.onChangeWeighClick(item, operation);
                break;
            case "数量":
                if (ShopMarketingHelper.isShopDiscountGoods(item)) {
                    ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_discount_goods_tips));
                    return;
                }
                clickCartListener.onChangeNumClick(item, operation);
                break;
            case "删除":
                deleteItem();
                break;
            case "会员": {
                // The chosen member comes back on the "event_bus_key_dish_member_key" tag, which
                // getUserInfoByUidSuccess listens to.
                IManager.ManagerFactory.getService(IOutService.class).showMemberQueryDialog((FragmentActivity) getContext(), intentOrder, isOpenCashier, false, "event_bus_key_dish_member_key");
                break;
            }
            case "返还券":
                showRecoverVoucherDialog();
                break;
            case "预结单": {
                //下单后再预结
                if (intentOrder == null) {
                    // Pre-bill needs a saved order.
                    ToastUtil.showShort("未下单请先下单再预结");
                    return;
                }
                //开启了预结锁台时锁定订单
                BusinessSetting setting = BaseApp.getInstance().getBusinessSettingMap().get(BusinessSettingHelp.BusinessSettingEnum.PRE_ORDER_LOCK_TABLE.getValue());
                if (null != setting && setting.getIsOpen()) {
                    syncOrderLockStatus(intentOrder, 3);//锁定
                }
                //开启了收银时由收银页打印预结单，否则直接打印
                if (isOpenCashier && (intentOrder.getPayModel() == 10 || intentOrder.getPayModel() == 0 || intentOrder.getPayStatus() == 3 || intentOrder.getPayStatus() == 0)) {
                    clickCartListener.printPreOrder(isOpenCashier);
                } else {
                    printPrePayOrder(intentOrder);
                }
                break;
            }
        }
    }

    public void setOperationButtonSelected(String key, boolean selected) {

        dishCartOperationView.setOperationSelected(key, selected);
    }

    public void setWeightNumAndBackground(String num, int megins) {
        dishCartOperationView.setWeightNumAndBackground(num, megins);
    }

    public void setGoodsNumAndBackground(double num, int megins) {
        dishCartOperationView.setGoodsNumAndBackground(num, megins);
    }

    public EditText getGoodsNumView() {
        return dishCartOperationView.getGoodsNumView();
    }

    @Override
    public void onLoadLockResult(Order o) {
        // Copies only the lock flag, and only when both orders exist.
        if (o == null || intentOrder == null) {
            return;
        }
        intentOrder.setIsLock(o.getIsLock());
    }

    public void printPrePayOrder(Order intentOrder) {
        // Takes over the given order, which must be non-null, and prints with its stored total and
        // the current remark.
        this.intentOrder = intentOrder;
        presenter.printPreform(itemList, intentOrder, intentOrder.getTotalPrices(), orderRemark.toString());
    }

    /**
     * 清除用券商品的优惠
     */
    public void resetItemPrice() {
        // Rows with a voucher id go back to discount 10, lose their voucher fields and promotion
        // price, and take the member price as buy price.
        if (DataUtil.isEmpty(itemList)) {
            return;
        }

        for (Item item : itemList) {
            if (!TextUtils.isEmpty(item.getVoucherDetailId())) {
                item.setDiscount(10.0);
                item.setVoucherDetailId("");
                item.setMemberPromotionDesc("");
                item.setItemPromotionPrice(0.0);
                item.setBuyPrice(item.getMemberPrice());
            }
        }
        cartAdapter.notifyDataSetChanged();
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
    }

    
    @Override
    public void gotoPayAct(int bussType, final Order data) {
        // The saved order is loaded into the cart before the pay page opens.
        updateBySaveOrder(data);
        // An order with a store id above 0 asks first. Result 1 removes the stored rows from the
        // saved order (not from the cart) and lowers its total by their prices, then opens the pay
        // page without member data. Without a store id the page opens with the current member.
        if (data != null && data.getStoreId() > 0) {
            settlementDialog = new SettlementStoreDialog(getContext());
            settlementDialog.setISettlementStore(new SettlementStoreDialog.ISettlementStore() {
                @Override
                public void onLoadResult(int result) {
                    if (result == 1) {
                        Iterator<Item> iterator = data.getItems().iterator();
                        while (iterator.hasNext()) {
                            Item item = iterator.next();
                            if (item.getIsStore() != null && item.getIsStore() == 1) {//过滤掉暂存标识的菜品
                                double itemTotal = PriceHelper.getSinglePriceNoPropPrice(item);
                                data.setTotalFee(data.getTotalFee() - itemTotal);
                                iterator.remove();
                            }
                        }
                        clickCartListener.onLoadCashier(true, DishPayFragment.bundlePramBundle(data, payCode, null));
                    }
                }
            });
            settlementDialog.show();
        } else {
            clickCartListener.onLoadCashier(true, DishPayFragment.bundlePramBundle(data, payCode, payMemberBean));
        }
    }

    public void setChangeCountLayer(boolean flag) {
        // True shows the weight entry and hides the normal count entry.
        dishCartOperationView.setLlNormalChangeNumVisibility(flag ? View.GONE : View.VISIBLE);
        dishCartOperationView.setLlWeightChangeNumVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPropertyOperated(Item fullItem) {

        // The panel's item is not read; the selected row was already changed in place, so only
        // totals and that row are refreshed.
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        if (itemList.size() <= selectIndex) {
            return;
        }
        refreshItemOperated();
    }

    @Override
    public void onDiscountOperated(double discountVal, String remark) {
        // Applies the discount panel's result to the selected row.
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        if (itemList.size() <= selectIndex) {
            return;
        }
        Item item = itemList.get(selectIndex);
        //修改时价格状态判断
        if (item.getTemp_price() != -1) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_change_price));
            return;
        }
        // The old discount is always removed. A value of 10 leaves it removed, while 8 sets
        // discount 8 with the given reason. Member pricing is turned off for the row.
        ItemHelper.removeItemDiscount(item);
        if (discountVal != 10) {
            item.setDiscount(discountVal);
            item.setReason(remark);
        }
        item.setNoMemberPrice(0);
        setSingleDiscountInfo(item);
    }

    @Override
    public void onChangePriceOperated(double priceVal) {
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        if (itemList.size() <= selectIndex) {
            return;
        }
        Item item = itemList.get(selectIndex);
        //修改时优惠状态判断
        ItemHelper.removeItemDiscount(item);
        // The temporary price is set only when it differs from the original. Entering the original
        // price just removes the discount.
        if (item.getOriginalPrice() != priceVal) {
            item.setTemp_price(priceVal);
        }
        item.setNoMemberPrice(0);
        setSingleDiscountInfo(item);
    }

    private void setSingleDiscountInfo(Item item) {
        // Rebuilds the row's property text, then selects the row again so the operation set
        // reflects the new discount.
        ItemHelper.getStrPropDesc(item);
        cartAdapter.notifyItemChanged(selectIndex);
        refreshCart();
        selectItem(selectIndex);
    }

    @Override
    public void onPackOperated(int scope, boolean isAllPackage) {
        // Scope 1 changes one row and clears the whole-order flag. Boxes are count times bag_count
        // when bag_count is 0 or more, else the count; weighed rows use 1. Count 3 with bag_count
        // 2 adds 6 boxes.
        if (scope == 1) {
            this.isAllPackage = false;
            Item item = itemList.get(selectIndex);
            double temp = item.getBuyConut();
            if (item.getBag_count() >= 0) {
                temp = DoubleUtil.maybe(temp * item.getBag_count());
            }

            if (isAllPackage) {
                // A row that already has a goods description counts as packed, so it returns
                // without refreshing totals.
                if (!DataUtil.isEmpty(item.getGoodsDesc())) {
                    return;
                }
                item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.text_package));
                //加上打包盒
                presenter.calcPackItem(itemList, item.getIsWeight() == 1 ? 1 : temp);
            } else {
                item.setGoodsDesc("");
                //减去打包盒
                presenter.calcPackItem(itemList, item.getIsWeight() == 1 ? -1 : -temp);
            }
            //reload GoodsDesc
            cartAdapter.notifyItemChanged(selectIndex);
        } else {
            // Any other scope packs or unpacks the whole order through the presenter.
            this.isAllPackage = isAllPackage;
            if (this.isAllPackage) {
                presenter.chooseTakeOut(itemList);
            } else {
                presenter.chooseEatInStore(itemList);
            }
            //reload GoodsDesc
            cartAdapter.notifyDataSetChanged();
        }
        //计算
        refreshCart();
    }

    @Override
    public void onWaitCallOperated(int scope, boolean isAllWait) {
        // Scope 1 sets one row's standBy to 1 or 0 and clears the whole-order flag without
        // recomputing totals. Scope 2 sets every row through the presenter. Other scopes are
        // ignored.
        if (scope == 1) {
            this.isAllWait = false;
            Item item = itemList.get(selectIndex);
            if (isAllWait) {
                if (item.getStandBy() == 1) {
                    return;
                }
                item.setStandBy(1);
            } else {
                item.setStandBy(0);
            }
            cartAdapter.notifyItemChanged(selectIndex);
        } else if (scope == 2) {
            //叫号
            this.isAllWait = isAllWait;
            presenter.changeStandBy(itemList, this.isAllWait);
            cartAdapter.notifyDataSetChanged();
            refreshCart();
        }
    }

    @Override
    public void onRemarkOperated(int scope, String content) {

        // Scope 0 sets the selected row's remark; any other scope replaces the whole-order remark.
        if (scope == 0) {
            Item item = itemList.get(selectIndex);
            item.setGoodsRemark(content);
            cartAdapter.notifyDataSetChanged();
        } else {
            orderRemark.delete(0, orderRemark.length());
            // An empty content clears the remark. Whitespace-only content is stored but the label
            // stays the plain remark text, because the label uses a blank check.
            if (!TextUtils.isEmpty(content)) {
                orderRemark.append(content);
            }
            if (!StringUtils.isBlank(content)) {
                dishCartOperationView.setRemarkText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_change_remark));
            } else {
                dishCartOperationView.setRemarkText(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_remark));
            }
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRetireOperated(@Nullable List<Item> sortProxyItem, BoxShopCause reason, List<Item> retireItemList, List<RequestBodyParams.CancelVerifyVoucher> mCancelVerifyVoucherList) {
        // Stores the vouchers to cancel when paying. Proxy rows from the retire panel are
        // appended, and the count box reads the selected row again.
        this.mCancelVerifyVoucherList = mCancelVerifyVoucherList;
        if (sortProxyItem != null) {
            itemList.addAll(sortProxyItem);
            itemNum = itemList.get(selectIndex).getBuyConut();
            refreshCart();
        }
        // The new batch replaces the old one when their first rows differ in oid, otherwise it is
        // appended. The incoming list must not be empty while an old batch exists.
        if (!this.retireItemList.isEmpty()) {
            Item retireItem = retireItemList.get(0);
            Item lastRetire = this.retireItemList.get(0);
            if (retireItem.getOid() != lastRetire.getOid()) {
                this.retireItemList.clear();
            }
        }
        this.retireItemList.addAll(retireItemList);
        // Retire is disabled after one pass until the selection rebuilds the operation set.
        dishCartOperationView.setOperateEnabled("退菜", false);
        cartAdapter.notifyDataSetChanged();
        clickCartListener.onAllChangeItemCount(itemList);
    }

    @Override
    public void onPackBoxAutoChange(List<Item> unselectedPackBoxList, List<Item> item) {

        // Deselects the pack boxes the presenter released and selects the ones it chose.
        for (Item item1: unselectedPackBoxList) {
            item1.setIsSelect(0);
        }
        for (Item item1: item) {
            item1.setIsSelect(1);
        }
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOrderResult() {
        // After an order is created the lock is released, the cart cleared and the pre-order count
        // reloaded.
        syncOrderLockStatus(intentOrder, 0);
        //清空订单重置商品信息
        clearOrder();
        queryPreOrderNum();
    }

    /**
     * 刷新预达单数量
     */
    public void refreshTakeOrderNumOnPadExit() {
        presenter.queryTakeOrderNum();
    }


    @Override
    public void onRefreshTakeOrderNum(int size) {
        layoutCartTop.refreshTakeOrderNum(size);
    }


    private void changeRightBtnState() {
        // Needs a valid selection. Unweighed rows show the count through numConvert; weighed rows
        // show the absolute count through maybe.
        Item item = itemList.get(selectIndex);
        if (item.getIsWeight() == 0) {
            String num = DoubleUtil.numConvert(item.getBuyConut());
            dishCartOperationView.setGoodsNum(num);
        } else {
            String weightNum = DoubleUtil.maybe(Math.abs(item.getBuyConut())) + "";
            dishCartOperationView.setWeightNum(weightNum);
        }
    }

    public void setIClickCartListener(IClickCartListener iClickCartListener) {
        this.clickCartListener = iClickCartListener;
    }

    /**
     * 添加新商品后刷新购物车，会自动选择列表的最顶端商品
     *
     * @param item
     */
    public boolean addNewItem(final Item item) {
        // Retries the deal menu query if it has not arrived yet.
        if (null == queryDealMenuGoodsListBean) {
            presenter.queryDealMenuGoods();
        }


        // Returns false and adds nothing when the finance-adjustment rule refuses the item.
        if (checkItemList(item)) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_not_support_others));
            return false;
        }

        //已有订单时带上订单号和台位信息
        if (intentOrder != null) {
            // For a saved order the adapter learns its number, and a table order stamps its table
            // id and name onto the item.
            cartAdapter.setOrderNum(intentOrder.getOrderNum());
            if (!TextUtils.isEmpty(intentOrder.getTableUid())) {
                item.setTableId(intentOrder.getTableUid());
                item.setTableName(intentOrder.getTableNum());
            }
        }


        // Mode 0 marks an add. With a non-null result the cart becomes the result rows, then the
        // new item, then the old rows without gift rows: old [A, G gift] with result [G2] gives
        // [G2, item, A]. A null result just puts the item on top.
        List<Item> newResult = ShopMarketingHelper.calcItemPrice(0, itemList, item);
        if (newResult != null) {
            List<Item> tempList = new ArrayList<>();
            for (Item tempItem : itemList) {
                if (!WithGiveUtil.isGiveItem(tempItem)) {
                    tempList.add(tempItem);
                }
            }
            itemList.clear();
            itemList.addAll(newResult);
            tempList.add(0, item);
            itemList.addAll(tempList);
        } else {

            itemList.add(0, item);
        }

        // In whole-order package mode the box count grows by bag_count, or by 1 when it is
        // negative, and the item is labelled packed.
        if (isAllPackage) {
            //整单打包时，连同打包盒一起计算数量
            presenter.calcPackItem(itemList, item.getBag_count() >= 0 ? item.getBag_count() : 1);
            item.setGoodsDesc(StringXmlUtil.getInstance().getString(R.string.text_package));
        } else {
            item.setGoodsDesc("");
        }

        // New items follow the whole-order wait flag.
        if (isAllWait) {
            item.setStandBy(1);
        } else {
            item.setStandBy(0);
        }
        // When adding to a type 2 cart that has no order or an order with store id 0, the item and
        // any pack box are marked as added.
        if ((intentOrder == null || intentOrder.getStoreId() == 0)
                && presenter.getTheType() == 2) {
            item.setIsAdd(1);
            //将打包盒也标记为新商品add
            Item packItem = ItemHelper.getPackBox(itemList);
            if (packItem != null) {
                packItem.setIsAdd(1);
            }
        }
        cartAdapter.notifyItemInserted(0);
        rvCart.scrollToPosition(0);
        // The item takes the current employee's job number and name, or empty strings without an
        // employee.
        item.setEmployeeJobNum(employee == null ? "" : employee.getJob_num());
        item.setEmployeeJobName(employee == null ? "" : employee.getName());

        cartAdapter.notifyDataSetChanged();
        selectItem(0);
        refreshCart();
        refreshButtonUi();
        if (null != clickCartListener) {
            clickCartListener.onAllChangeItemCount(itemList);
        }
        //是否重选属性
        if (!DataUtil.isEmpty(item.getPrivatePropList()) && SpUtil.getBoolean(Constants.IS_OPEN_PRIVATE_PROP, true)) {
            // The property panel opens at once when the item has private props and that setting is
            // on; the setting is on by default.
            onOperationClick("属性");
        }
        return true;
    }

    private boolean checkItemList(Item item) {
        // An empty cart accepts anything, including a finance adjustment. A non-empty cart refuses
        // a finance item, and any item at all once it holds one; [A] plus finance item F is
        // refused, and so is [F] plus A.
        if (itemList == null || itemList.size() <= 0) {
            return false;
        }

        //财务调整只能单独点
        if (ItemHelper.isFinanceAdjustmentItem(item)) {
            return true;
        }

        for (Item tempItem : itemList) {
            if (ItemHelper.isFinanceAdjustmentItem(tempItem)) {
                return true;
            }
        }

        return false;
    }

    @Subscriber(tag = "event_refresh_shift")
    public void shiftNewItemRefresh(List<Item> item) {
        // The payload is not read; the whole order is reloaded, so a saved order must be present.
        presenter.queryOrder(intentOrder.getOrderNum());
        dishCartOperationView.setOperationSelected("转菜", false);
    }

    public void shiftHideView(boolean isHide) {
        // Hides the bottom bar while shifting and shows it again afterwards.
        if (isHide) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
    }

    private void refreshButtonUi() {
        // On self-checkout machines an empty cart re-enables the self button and posts
        // "self_clear"; a non-empty cart disables it.
        if (BaseApp.getInstance().getMachineDetail().isSelfAiCheckout()) {        //自助机
            if (itemList.size() == 0) {
                BaseApp.getInstance().isSelfBtnClickble = true;
                EventBus.getDefault().post("", "self_clear");
                layoutCartPay.setSelfEnable();
            } else {
                BaseApp.getInstance().isSelfBtnClickble = false;
                layoutCartPay.setSelfEnable();
            }
        }
        boolean isContainNewItem = false;
        // Any row with a null or 0 _id counts as unsaved. A type 1 cart always shows the add
        // state, whatever its rows.
        for (Item item : itemList) {
            if (item.get_id() == null || item.get_id() == 0) {
                isContainNewItem = true;
                break;
            }
        }
        if (presenter.getTheType() == 1) {
            layoutCartPay.changeAddItem(true);
        } else {
            layoutCartPay.changeAddItem(isContainNewItem);
        }
    }

    public void refreshCart() {
        // Default refresh lets the presenter close the pay page if its rules say so.
        refreshCart(false);
    }

    public void refreshCart(boolean isKeepOpenPayFragment) {
        int index = ItemHelper.getPackBoxIndex(itemList);
        // A pack box at any row, the top row included, is handled here. A box count of zero or
        // below deletes the box row.
        if (index >= 0) {
            Item packBox = itemList.get(index);
            if (packBox.getBuyConut() <= 0) { //打包盒数量减为0后直接删除
                //子线程里面删除某个Item
                RxjavaHelper.switchThreadToIo(() -> IManager.ManagerFactory.getService(ItemBiz.class).deleteItem(packBox));
                itemList.remove(packBox);
                cartAdapter.notifyDataSetChanged();
            } else {
                cartAdapter.notifyItemChanged(index);
            }
        }
        // Recomputes with the inverse of the whole-order package flag and passes on whether the
        // pay page must stay open.
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage, isKeepOpenPayFragment);
    }


    @Override
    public void refreshItemOperate(int itemNum, double totalPrices, boolean payLocation) {
        // The int parameter shadows the field: the parameter is the total count shown in the price
        // text, while both number boxes show the selected row's count from this.itemNum.
        totalPrice = totalPrices;
        String strNum = DoubleUtil.numConvert(this.itemNum);
        dishCartOperationView.setGoodsNum(strNum);
        String strWeightNum = DoubleUtil.maybe(Math.abs(this.itemNum)) + "";
        dishCartOperationView.setWeightNum(strWeightNum);

        String priceHtml = StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cart_html_num_price, String.valueOf(itemNum), OrderHelper.getPriceWithWan(totalPrices));
        //T1mini副屏显示数据
        if ("SUNMI".equals(DeviceUtil.getManufacturer()) && "T1mini".equals(DeviceUtil.getModel()) && !"0".equals(OrderHelper.getPriceWithWan(totalPrices))) {
            // Only one specific device model gets the total on its customer display, and only when
            // the formatted total is not "0".
            SunmiLcdUtils.getInstance().lcdsendLCDDoubleString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_total_price_text) + OrderHelper.getPriceWithWan(totalPrices), null);
        }
        tvOrderTotal.setText(Html.fromHtml(priceHtml));
        Item findServiceChargeItem = null;
        for (Item item : itemList) {
            if (ItemHelper.isServiceCharge(item)) {
                findServiceChargeItem = item;
            }
        }
        // When any service-charge row exists, the last row is redrawn.
        if (findServiceChargeItem != null) {
            cartAdapter.notifyItemChanged(itemList.size() - 1);
        }
        // A payLocation result continues straight to pay state 15 as self-service.
        if (payLocation) {
            onPayClick(1, 15, "", true);
        }
        checkMeiTuanActivity(totalPrices);
    }

    /**
     * 检测团单
     *
     * @param price
     */
    private void checkMeiTuanActivity(double price) {
        // Shows a tip when the cart is close to a deal. Without deal data or cart rows, the tip
        // bar is hidden.
        if (null == queryDealMenuGoodsListBean
                || null == queryDealMenuGoodsListBean.getData()
                || null == itemList
                || itemList.size() <= 0) {
            mt_tips.setVisibility(View.GONE);
            return;
        }
        QueryDealMenuGoodsListBean.DataBean dealBean = null;
        QueryDealMenuGoodsListBean.DataBean.DealMenuBean dealMenuBean = null;
        for (QueryDealMenuGoodsListBean.DataBean bean : queryDealMenuGoodsListBean.getData()) {
            // Voucher deals qualify when the total is at least 80% of the deal price and below it;
            // a deal of 50 qualifies for totals from 40 up to just under 50. Among qualifying
            // deals the larger deal id wins.
            if (1 == bean.getDealType()) {//代金券团单=》距离团单金额，返回优惠券
                /** 团单金额的80%<=商品总价<团单金额，且团单ID更大时才选中 */
                if (bean.getDealPrice() * 0.8 <= price
                        && bean.getDealPrice() > price
                            && (dealBean == null || NumberUtil.parseLong(bean.getDealId()) > NumberUtil.parseLong(dealBean.getDealId()))) {
                    dealBean = bean;
                }
                // 套餐，距离团单金额，返回该团单里面商品对象
            } else if (2 == bean.getDealType()) {
                // Set-menu deals count cart rows that match a menu entry by goods id with enough
                // quantity. A cart of two rows of goods 7 against a three-entry menu that includes
                // 7 counts 2.
                if (itemList != null && itemList.size() > 0
                        && itemList.size() >= bean.getDealMenu().size() - 1) {
                    List<String> list = new ArrayList<>();
                    int matchCount = 0;
                    for (Item item : itemList) {
                        for (QueryDealMenuGoodsListBean.DataBean.DealMenuBean dealMenu : bean.getDealMenu()) {
                            if ((int) item.getGoodsId() == dealMenu.getGoodsId() &&
                                    item.getBuyConut() >= NumberUtil.parseInt(dealMenu.getGoodsNum())) {
                                matchCount++;
                                list.add(dealMenu.getGoodsId() + "");
                            }
                        }
                    }
                    //只缺少一个商品
                    if (0 != matchCount && matchCount == bean.getDealMenu().size() - 1) {
                        // A set deal qualifies when exactly one entry is short. The first such
                        // deal stops the whole search; the larger-id rule only compares it with a
                        // voucher deal found earlier. The first menu entry not matched becomes the
                        // missing goods.
                        if (dealBean == null || NumberUtil.parseLong(bean.getDealId()) > NumberUtil.parseLong(dealBean.getDealId())) {
                            dealBean = bean;
                        }
                        //寻找缺少的商品
                        if (null != dealBean) {
                            for (QueryDealMenuGoodsListBean.DataBean.DealMenuBean dealMenu : dealBean.getDealMenu()) {
                                if (!list.contains(dealMenu.getGoodsId() + "")) {
                                    dealMenuBean = dealMenu;
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        if (null != dealBean) {
            mt_tips.setVisibility(View.VISIBLE);

            //1代金券团单 2套餐团单
            if (1 == dealBean.getDealType()) {
                // The colour span starts at character 2 and covers as many characters as the
                // printed gap. A gap that prints as 6.5 colours characters 2 to 4.
                SpannableString string = new SpannableString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_more_point) + DoubleUtil.maybe(dealBean.getDealPrice() - price) + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_tip_coupon1) + dealBean.getDealTitle());
                string.setSpan(new ForegroundColorSpan(getResources().getColor(com.ixdenex.base.R.color.color_f48512)), 2, ("" + DoubleUtil.maybe(dealBean.getDealPrice() - price)).length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mt_tips_text.setText(string);
            } else if (2 == dealBean.getDealType()) {
                SpannableString string = new SpannableString(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_more_point) + "\"" + dealMenuBean.getGoodsName() + "\"" + StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.text_tip_coupon2) + dealBean.getDealTitle());
                // Here the span covers the quoted goods name: start 2, end name length plus 4, so
                // a three-letter name colours characters 2 to 6.
                string.setSpan(new ForegroundColorSpan(getResources().getColor(com.ixdenex.base.R.color.color_f48512)), 2, (dealMenuBean.getGoodsName().length() + 4), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mt_tips_text.setText(string);
            }
        } else {
            mt_tips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadOperateResult() {
        if (mOperateTextView != null) {
            mOperateTextView.setEnabled(true);
        }
    }

    @Override
    public void onLoadOperateResultFailed() {
        // A failed operation also drops the saved order reference.
        if (mOperateTextView != null) {
            mOperateTextView.setEnabled(true);
        }
        intentOrder = null;
    }

    @Override
    public void onRefreshSetMeal(Item fullItem) {
        // Set-meal edits are already made in place; only totals and the selected row are
        // refreshed.
        if (DataUtil.isEmpty(itemList)) {
            return;
        }
        if (itemList.size() <= selectIndex) {
            return;
        }
        refreshItemOperated();
    }

    /**
     * 刷新订单和购物车
     *
     * @param order
     */
    @Override
    public void refreshOrderAndCart(Order order) {
        // Reloads the cart from the order and sends its rows to the host. The order must be
        // non-null.
        changePayItems(order);
        if (null != clickCartListener) {
            clickCartListener.onAllChangeItemCount(order.getItems());
        }
    }

    public void refreshOrderOnPayDetailChange(Order order) {
        // Only swaps the order reference; the cart rows and views stay as they are.
        intentOrder = order;
    }

    @Override
    public boolean isOpenCashier() {
        return isOpenCashier;
    }

    @Override
    public Context context() {
        // The presenter gets the hosting activity, which is null before the fragment is attached.
        return getActivity();
    }

    @Override
    public PayMsgBean getMemberInfo() {
        return payMemberBean;
    }

    private void refreshItemOperated() {
        // Recomputes totals and redraws the selected row only.
        presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage);
        cartAdapter.notifyItemChanged(selectIndex);
    }

    private void closeOperateWindow() {
        if (clickCartListener != null) {
            clickCartListener.closeOperateView();
        }
    }

    public void retireReOrShiftFreshCart(Item item, int retireMode, boolean isMulti) {
        // With isMulti true, mode 1 starts retire selection and mode 2 starts shift selection,
        // each with its own operation set. Every call clears all row selections and marks the
        // given row only in multi mode; (item, 0, false) just leaves multi mode.
        if (isMulti) {
            if (retireMode == 1) {
                cartAdapter.setIsRetire(true, item);
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.RETIRE_MODEL);
            } else if (retireMode == 2) {
                cartAdapter.setIsRetire(false, item);
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.SHIFT_MODEL);
            }
        }
        this.isMulti = isMulti;
        for (Item tItem : itemList) {
            tItem.setIsSelect(0);
        }
        if (item != null) {
            item.setIsSelect(isMulti ? 1 : 0);
        }
        cartAdapter.setIsMultiSelect(isMulti);
        cartAdapter.notifyDataSetChanged();
        // Retire mode recomputes totals without keeping the pay page open.
        if (retireMode == 1) {
            presenter.computationOrderPriceAndUpdateUi(intentOrder, itemList, !isAllPackage, false);
        }
    }

    /**
     * 设置非台位的订单数据
     *
     * @param state
     * @param payStatus
     * @param order     订单
     */
    public void setNonTableInfo(int state, int payStatus, Order order) {
        // Clears first so nothing from the previous order remains. A null order sets type 1 and
        // hides retire, shift, pre-bill and voucher return.
        clearOrder();
        if (order == null) { //无单
            presenter.setTheType(1);
            dishCartOperationView.setOperationVisibility("退菜", View.GONE);
            dishCartOperationView.setOperationVisibility("转菜", View.GONE);
            dishCartOperationView.setOperationVisibility("预结单", View.GONE);
            dishCartOperationView.setOperationVisibility("返还券", View.GONE);
        } else {
            // Retire is shown only when the order has a positive autoid; voucher return is shown
            // only when the order has member vouchers.
            if (order.getAutoid() != null && order.getAutoid() > 0) {
                dishCartOperationView.setOperationVisibility("退菜", View.VISIBLE);
            } else {
                dishCartOperationView.setOperationVisibility("退菜", View.GONE);
            }
            dishCartOperationView.setOperationVisibility("转菜", TextUtils.isEmpty(tableUid) ? View.GONE : View.VISIBLE);
            if (DataUtil.isEmpty(order.getMemberVoucherList())) {
                dishCartOperationView.setOperationVisibility("返还券", View.GONE);
            } else {
                dishCartOperationView.setOperationVisibility("返还券", View.VISIBLE);
            }
            dishCartOperationView.setOperationVisibility("预结单", View.VISIBLE);
            presenter.setTheType(2);
            intentOrder = order;
            // Non-table orders use their location card when the table number is blank.
            tableName = intentOrder.getTableNum();
            if (StringUtils.isBlank(tableName)) {
                tableName = intentOrder.getLocation_card();
            }
            //是否全单打包
            isAllPackage = intentOrder.getIsOut() == 1;
            List<Item> list = intentOrder.getItems();
            if (list == null) {
                list = new ArrayList<>();
            }
            // Rows are sorted before they enter the cart, and the order note becomes the
            // whole-order remark.
            list = ItemSortHelper.orderItemSort(list, false);
            itemList.addAll(list);
            cartAdapter.notifyDataSetChanged();
            selectItem(0);
            refreshCart();
            onRemarkOperated(1, intentOrder.getNote());
            // A loaded order is locked with status 2.
            syncOrderLockStatus(intentOrder, 2);
        }
        // The bars are rebuilt after the order is loaded, so their state sees intentOrder.
        changeTopAndPayView(state, payStatus);

        if (intentOrder != null && !TextUtils.isEmpty(intentOrder.getOrderNum())) {
            presenter.queryMemberInfo(intentOrder.getOrderNum());
        }
    }

    @Override
    public void onQueryDealMenuGoods(QueryDealMenuGoodsListBean queryDealMenuGoodsListBean) {
        this.queryDealMenuGoodsListBean = queryDealMenuGoodsListBean;
    }

    private void updateBySaveOrder(Order order) {
        // A null order is ignored. Otherwise it works like changePayItems, except the rows are not
        // sorted and the order is not locked.
        if (order == null) {
            return;
        }
        dishCartOperationView.setOperationVisibility("退菜", View.VISIBLE);
        dishCartOperationView.setOperationVisibility("转菜", TextUtils.isEmpty(tableUid) ? View.GONE : View.VISIBLE);
        dishCartOperationView.setOperationVisibility("预结单", View.VISIBLE);
        presenter.setTheType(2);
        intentOrder = order;
        isAllPackage = intentOrder.getIsOut() == 1;
        itemList.clear();
        itemList.addAll(intentOrder.getItems());
        cartAdapter.notifyDataSetChanged();
        selectItem(0);
        refreshCart();
        onRemarkOperated(1, order.getNote());
    }

    public void changePayItems(Order order) {
        // Shows the order's rows sorted by CollectionsUtil.sortDesc; a null item list is treated
        // as empty. The order must be non-null.
        dishCartOperationView.setOperationVisibility("退菜", View.VISIBLE);
        dishCartOperationView.setOperationVisibility("转菜", TextUtils.isEmpty(tableUid) ? View.GONE : View.VISIBLE);
        dishCartOperationView.setOperationVisibility("预结单", View.VISIBLE);
        presenter.setTheType(2);
        intentOrder = order;
        isAllPackage = intentOrder.getIsOut() == 1;
        List<Item> items = intentOrder.getItems();
        if (items == null) {
            items = new ArrayList<>();
        }
        CollectionsUtil.sortDesc(items);
        itemList.clear();
        itemList.addAll(items);
        cartAdapter.notifyDataSetChanged();
        selectItem(0);
        refreshCart();
        onRemarkOperated(1, order.getNote());
    }

    public void changeOperate() {
        // Rebuilds the operation set only for a valid selection.
        if (null != itemList && itemList.size() > 0) {
            if (selectIndex < itemList.size()) {
                setSelectItemOperateEnable(itemList.get(selectIndex));
            }
        }
    }

    public void onDrinkModelChanged(int currentModel) {
        dishModel = currentModel;
        setRightBtnShowState();
        // Dish models 4 and 5 use pay mode 6 and models 6 and 7 use 7; other models keep the last
        // pay mode.
        if (currentModel == 4 || currentModel == 5) {
            mPayType = 6;
        } else if (currentModel == 6 || currentModel == 7) {
            mPayType = 7;
        }
        layoutCartPay.initPayView(mContext, mPayType, this);
    }

    public void setTableInfo(DiningArea table, Order order, Employee employee) {
        // The table must be non-null. Clearing first resets everything, including the table fields
        // written just below.
        clearOrder();
        this.tableUid = table.getUid();
        this.tableName = table.getName();
        this.peopleNum = table.getPersons();
        this.intentTable = table;
        this.employee = employee;

        // The hourly charge is calculated on the order before its rows are copied into the cart.
        ServiceChargeHelper.calculateHourCharge(order, table);
        boolean needScale = false;
        if (table != null && !TextUtils.isEmpty(table.getTableOpener())) {
            // The passed employee counts as opener only when the table names an opener.
            opener = employee;
        } else {
            opener = null;
        }
        if (order != null) {
            dishCartOperationView.setOperationVisibility("退菜", View.VISIBLE);
            dishCartOperationView.setOperationVisibility("转菜", View.VISIBLE);
            dishCartOperationView.setOperationVisibility("预结单", View.VISIBLE);
            intentOrder = order;
            isAllPackage = intentOrder.getIsOut() == 1;
            List<Item> list = intentOrder.getItems();
            if (list == null) {
                list = new ArrayList<>();
            }
            // A saved order is type 2 when the presenter finds old rows in it, else type 1. Rows
            // are sorted before they enter the cart.
            if (presenter.hasOldItems(list)) {
                presenter.setTheType(2);
            } else {
                presenter.setTheType(1);
            }
            list = ItemSortHelper.orderItemSort(list, false);
            itemList.addAll(list);
            cartAdapter.notifyDataSetChanged();
            // The first weighed row with count 0 that is not a returned row is selected, and the
            // weigh panel opens for it. That also skips the final selectItem(0).
            for (int i = 0; i < list.size(); i++) {
                Item orderItem = list.get(i);
                if (orderItem.getIsWeight() == 1 && orderItem.getBuyConut() == 0
                        && orderItem.getIsBack() == 0) {
                    needScale = true;
                    selectItem(i);
                    clickCartListener.onChangeWeighClick(list.get(i), "");
                    break;
                }
            }
            onRemarkOperated(1, order.getNote());
            syncOrderLockStatus(intentOrder, 2);
        } else {
            presenter.setTheType(1);
            dishCartOperationView.setOperationVisibility("退菜", View.GONE);
            dishCartOperationView.setOperationVisibility("转菜", View.GONE);
            dishCartOperationView.setOperationVisibility("预结单", View.GONE);
        }

        // Only an unpaid order (pay status 0) gets the tableware and service-charge rows. The type
        // check always passes here because this method only sets 1 or 2.
        boolean needTableware = order != null && order.getPayStatus() == 0;
        if ((presenter.getTheType() == 1
                || presenter.getTheType() == 2)
                && needTableware) {
            presenter.addTablewareItem("cjf", itemList, tableUid, tableName, peopleNum);
            presenter.addServiceCharge("fwf", itemList, table, order.getOriginalTotalPrice());
        }
        refreshCart();

        if (!needScale) {
            selectItem(0);
        }
        refreshButtonUi();
        // Table orders always use top state 2 with pay mode 3.
        changeTopAndPayView(2, 3);
        if (intentOrder != null && !TextUtils.isEmpty(intentOrder.getOrderNum())) {
            presenter.queryMemberInfo(intentOrder.getOrderNum());
        }

        // The name is shown only when an employee was passed and choosing a table opener is
        // enabled.
        if (employee != null && isNeedShowOpener()) {
            tvDCY.setVisibility(View.VISIBLE);
            tvDCY.setText(String.format(getString(com.ixdenex.base.R.string.text_dcy), employee.getName()));
        } else {
            tvDCY.setVisibility(View.GONE);
        }
    }


    private void setRightBtnShowState() {
        if (dishCartOperationView == null) {
            return;
        }
        // Dish model 2 hides pre-bill; every other model shows it.
        dishCartOperationView.setOperationVisibility(
                "预结单",
                dishModel == 2
                        ? View.GONE
                        : View.VISIBLE);
    }

    /**
     * 重选菜品之后，刷新右上操作
     */
    public void resetOperateView() {
        // Needs a valid selection; call it after properties are chosen again.
        setSelectItemOperateEnable(itemList.get(selectIndex));
    }

    private void setSelectItemOperateEnable(final Item item) {
        // The number box is updated before the null check, so the operation view must already be
        // bound.
        changeRightBtnState();
        if (dishCartOperationView == null) {
            return;
        }
        // Lock values 1 and 3 allow only the paying set, ahead of every other rule.
        if (intentOrder != null && (intentOrder.getIsLock() == 1
                || intentOrder.getIsLock() == 3)) {
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.PAYING_MODE);
            return;
        }

        // Finance adjustments: cashier open gives the paying set; an unsaved order (none, or
        // orderSeq 0 or below) gives the add set; a saved order gives the paying set for returned
        // rows and the modify set otherwise.
        if (ItemHelper.isFinanceAdjustmentItem(item)) {
            if (isOpenCashier) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.FINANCE_ADJUSTMENT_PAYING_MODE);
            } else {
                //没保存订单时按新增处理
                if (intentOrder == null || (intentOrder != null && intentOrder.getOrderSeq() <= 0)) {
                    dishCartOperationView.setOperateListEnable(OperateEnableHelper.FINANCE_ADJUSTMENT_ADD_MODE);
                } else {
                    if(item.getIsBack() == 1){
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.FINANCE_ADJUSTMENT_PAYING_MODE);
                    }else{
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.FINANCE_ADJUSTMENT_MODIFY_MODE);
                    }
                }
            }
            return;
        }

        //退菜商品
        if (item.getIsBack() == 1) {
            // Returned rows get the paying set only while the cashier is open on an order at pay
            // status 2; otherwise they get the returned-row set.
            if (isOpenCashier && intentOrder != null && intentOrder.getPayStatus() == 2) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.PAYING_MODE);
            } else {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.BACK_ITEM_MODE);
            }
            return;
        }

        //开启收银
        if (isOpenCashier) {
            // For any other row, an open cashier allows only the paying set.
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.PAYING_MODE);
            return;
        }



        // Scan orders: added rows not yet saved get the re-add set. Others get the pre-order set,
        // except that a table order with a count of 0 or below gets the second pre-order set.
        if (intentOrder != null && intentOrder.getOuterSupportId() == PayOrderUtil.OrderModel.ORDER_MODEL_SCAN) {
            if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.RE_ADD_ITEM);
            } else {
                if (!TextUtils.isEmpty(tableUid)) {
                    String[] temp = item.getBuyConut() > 0 ? OperateEnableHelper.PRE_ORDER_MODEL : OperateEnableHelper.PRE_ORDER_MODEL2;
                    dishCartOperationView.setOperateListEnable(temp);
                } else {
                    dishCartOperationView.setOperateListEnable(OperateEnableHelper.PRE_ORDER_MODEL);
                }
            }
        } else if (presenter.getTheType() == 2
                && intentOrder != null && intentOrder.getStoreId() == 0) {
            //老订单
            if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
                // Saved type 2 orders with store id 0: unsaved added rows get the re-add set, and
                // orderSeq 0 or below allows all. Otherwise returned rows, promotion targets,
                // undiscounted rows with no temporary price, and other discounted rows get their
                // own sets, and a reverse-checkout order uses its own set for undiscounted rows.
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.RE_ADD_ITEM);
            } else {
                if (intentOrder.getOrderSeq() <= 0) {
                    dishCartOperationView.setOperateListEnable(OperateEnableHelper.ALL);
                } else {
                    if (item.getIsBack() == 1) {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.BACK_ITEM_MODE);
                    } else if (item.isRuleTarget()) {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.PROMOTION_TARGET_MODEL);
                    } else if (item.getDiscount() == 10 && item.getTemp_price() == -1) {
                        String[] temp = intentOrder.getIsReverseCheckout() == 0 ? item.getBuyConut() > 0 ? OperateEnableHelper.PRE_ORDER_MODEL : OperateEnableHelper.PRE_ORDER_MODEL2 : OperateEnableHelper.REVERSE_CHECKOUT;
                        dishCartOperationView.setOperateListEnable(temp);
                    } else {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.PRE_DISCOUNT_ORDER_MODEL);
                    }
                    // Voucher return is shown and enabled only on a reverse-checkout order that
                    // has member vouchers.
                    if (intentOrder.getIsReverseCheckout() == 0) {
                        dishCartOperationView.setOperationVisibility("返还券", View.GONE);
                    } else {
                        if (!DataUtil.isEmpty(intentOrder.getMemberVoucherList())) {
                            dishCartOperationView.setOperationVisibility("返还券", View.VISIBLE);
                            dishCartOperationView.setOperateEnabled("返还券", true);
                        } else {
                            dishCartOperationView.setOperationVisibility("返还券", View.GONE);
                            dishCartOperationView.setOperateEnabled("返还券", false);
                        }
                    }
                }
            }
        } else if (item.getType() != null && ItemHelper.isSystemGoods(item)) {
            //系统菜：打包盒，桌位费
            dishCartOperationView.setOperateListEnable(OperateEnableHelper.PACKBOX_OR_TABLEWARE);
        } else {
            // Remaining rows: promotion targets first, then unsaved added rows. Saved rows of a
            // sequenced order get the pre-order set, and all other rows allow everything.
            if (item.isRuleTarget()) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.PROMOTION_TARGET_MODEL2);
            } else if (item.getIsAdd() == 1 && (item.get_id() == null || item.get_id() == 0)) {
                dishCartOperationView.setOperateListEnable(OperateEnableHelper.RE_ADD_ITEM);
            } else {
                if (intentOrder != null && intentOrder.getOrderSeq() > 0) {
                    if (item.get_id() != null && item.get_id() > 0) {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.PRE_ORDER_MODEL);
                    } else {
                        dishCartOperationView.setOperateListEnable(OperateEnableHelper.ALL);
                    }
                } else {
                    dishCartOperationView.setOperateListEnable(OperateEnableHelper.ALL);
                }
            }
        }
        /* 不允许修改单品的情况  */
        if (false == BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.SHOW_CHANGE_PRICE.getValue())
                && false == ItemHelper.isDiscountItem(item)) {
            // When the change-price setting is off, single discount is disabled for any row that
            // is not a discount row, whatever set was chosen above.
            dishCartOperationView.setOperateEnabled("单品优惠", false);
        }
    }

    public void closePayFragment() {
        // Dish model types 4 to 7 reset the pay mode; other types reuse the last mode.
        int freeBusinessModel = SpUtil.getInt(DishModelSettingActivity.KEY_DISH_MODEL_TYPE);
        switch (freeBusinessModel) {
            case 4:
            case 5:
                mPayType = 6;
                break;
            case 6:
            case 7:
                mPayType = 7;
                break;
            default:
                break;
        }
        layoutCartPay.initPayView(mContext, mPayType, this);
        clickCartListener.onLoadCashier(false, null);
    }

    /**
     * 异常关闭收银页：非台位订单时清除已保存的订单标识，再关闭收银页
     */
    public void abnormalClosePayFragment() {
        // Logs the order before changing it. For a non-table order the reference is dropped and
        // the identifiers on the rows, their props, package details and package props are reset,
        // so the rows no longer carry the saved order's ids.
        NorlaRixLogger.getLogger().logService("abnormalClosePayFragment", BaseApp.gson.toJson(intentOrder));
        if (intentOrder != null && TextUtils.isEmpty(intentOrder.getTableUid())) {
            intentOrder = null;
            for (Item item : itemList) {
                item.set_id(null);
                item.setAutoid(null);
                item.setItemGuid("");
                List<ItemProp> itemPops = item.getItemProps();
                if (!DataUtil.isEmpty(itemPops)) {
                    for (ItemProp itemProp : itemPops) {
                        itemProp.setAutoid(null);
                        itemProp.setId(null);
                        itemProp.setGuid("");
                        itemProp.setItem(0L);
                        itemProp.setOrderid(0L);
                        item.setOid(0L);
                        item.setOrderNum("");
                        itemProp.setItemGuId(null);
                    }
                }
                List<GroupPackageItem> groupPackageItemList = item.getItemDetails();
                if (!DataUtil.isEmpty(groupPackageItemList)) {
                    for (GroupPackageItem packageItem : groupPackageItemList) {
                        packageItem.setAutoid(null);
                        packageItem.set_id(null);
                        packageItem.setDetailGuid("");
                        packageItem.setItemId(0L);
                        packageItem.setItemGuId("");
                        packageItem.setOrderNum("");
                        List<GroupPackageItemProp> groupPackageItemProps = packageItem.getItemProps();
                        if (!DataUtil.isEmpty(groupPackageItemProps)) {
                            for (GroupPackageItemProp proProp : groupPackageItemProps) {
                                proProp.setAutoid(null);
                                proProp.set_id(null);
                                proProp.setGuid("");
                                proProp.setItemId(0L);
                                proProp.setItemGuId("");
                                proProp.setOrderId(0L);
                                proProp.setOrderNum("");
                            }
                        }
                    }
                }
            }
        }

        closePayFragment();
    }

    public void isOpenCashier(boolean open) {
        // The clear button is disabled while the cashier is open.
        isOpenCashier = open;
        if (open) {
            tvOrderClear.setEnabled(false);
        } else {
            tvOrderClear.setEnabled(true);
        }
    }

    public void cancelMember() {
        // Drops the member and turns member pricing off on every row, then recomputes totals.
        payMemberBean = null;
        llMemberInfo.setVisibility(View.GONE);
        if (!StringUtils.isBlank(BaseAppication.memberAccount)) {
            BaseAppication.memberAccount = "";
        }
        if (!DataUtil.isEmpty(itemList)) {
            for (Item item : itemList) {
                item.setNoMemberPrice(0);
            }
        }
        cartAdapter.notifyDataSetChanged();
        refreshCart();
    }

    @Subscriber(tag = "event_bus_key_dish_member_key")
    public void getUserInfoByUidSuccess(PayMsgBean bean) {
        if (bean == null) {
            return;
        }
        payMemberBean = bean;
        llMemberInfo.setVisibility(View.VISIBLE);
        // The physical card number is shown when present, otherwise the phone number.
        String memberAccount = TextUtils.isEmpty(payMemberBean.getPhyCard()) ? payMemberBean.getPhoneNumber() : payMemberBean.getPhyCard();
        tvMemberAccount.setText(memberAccount);
        tvMemberBalance.setText(payMemberBean.getBalance());
        //非开收银单且未开台，更改支付按钮
        if (!isOpenCashier && TextUtils.isEmpty(tableUid)) {
            // Only a cart with no open cashier and no table switches the pay bar to mode 2.
            changePayTypeView(2);
        }
        BaseAppication.memberAccount = memberAccount;
        //会员登录后，已点商品重算会员价
        if (!DataUtil.isEmpty(itemList)) {
            // A row switches to member pricing only when its order has no promotion rule, it has
            // no discount prop, and it is not already effectively member-priced. With original 20
            // and member 18 the flag is set; with member 0 or 20 the row is left alone.
            OrderPromotionRuleList flag;
            boolean isInMemberPrice;
            for (Item item : itemList) {
                flag = IManager.ManagerFactory.getService(OrderPromotionRuleListBiz.class).queryItemRuleByOrderNum(item.getOrderNum());
                boolean flag1 = ItemHelper.isContainDiscountProp(item);
                isInMemberPrice = item.getNoMemberPrice() == 1 || 0 == item.getMemberPrice() || item.getMemberPrice() == item.getOriginalPrice();
                if (flag == null && !isInMemberPrice && !flag1) {
                    item.setNoMemberPrice(1);
                }
            }
        }
        cartAdapter.notifyDataSetChanged();
        refreshCart();
        // An open cashier gets the member and a copy of the cart.
        if (isOpenCashier) {
            clickCartListener.sendMemberInfoToPayFragment(bean, new ArrayList<>(itemList));
        }
    }

    @Subscriber(tag = "event_refresh_cart_production_retire")
    public void refreshKdsCartProductionStatus(Order order) {
        // Acts only on the order in the cart, matched by _id. The parent DishFragment then reloads
        // it in non-table mode with state 1 and pay mode 1.
        if (intentOrder == null) {
            return;
        }

        if (DataUtil.isEmpty(itemList)) {
            return;
        }

        if (!order.get_id().equals(intentOrder.get_id())) {
            return;
        }

        Fragment fragment = getParentFragment();
        if (fragment instanceof DishFragment) {
            ((DishFragment) fragment).comeToNonTableMode(1,
                    1,
                    order);
        }
    }

    /**
     * 设置kds状态
     *
     * @param map
     */
    @Subscriber(tag = "event_refresh_cart_production_status")
    public void refreshKdsCartProductionStatus(Map<Long, List<Item>> map) {
        // The map is keyed by order _id. Cart rows with a matching row _id take its production
        // status, and rows without a match keep theirs.
        if (intentOrder == null) {
            return;
        }

        if (DataUtil.isEmpty(itemList)) {
            return;
        }

        List<Item> list = map.get(intentOrder.get_id());
        if (DataUtil.isEmpty(list)) {
            return;
        }

        Map<Long, Item> tmpMap = new HashMap<>();
        for (Item tItem : list) {
            tmpMap.put(tItem.get_id(), tItem);
        }

        for (Item item : itemList) {
            Item tItem = tmpMap.get(item.get_id());
            if (tItem != null) {
                item.setProductionStatus(tItem.getProductionStatus());
            }
        }

        cartAdapter.notifyDataSetChanged();
    }

    @Subscriber(tag = "event_bus_key_verify_voucher")
    public void verifyVoucher(HashMap<String, Object> map) {
        // The member comes from the map's "member" entry; a null member is ignored.
        getUserInfoByUidSuccess((PayMsgBean) map.get("member"));
    }

    @Subscriber(tag = "dish_guide2")
    private synchronized void dishGuide(final int index) {
        View view = null;
        HighLight highLight;
        int res = -1;
        // Guide steps 2, 4 and 5 highlight single discount, member and the pay bar; any other step
        // returns. Once the guidance flag is set, no step is shown.
        int rightMargin = -getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.x90);
        int topMargin = getResources().getDimensionPixelOffset(com.ixdenex.base.R.dimen.y5);
        if (index == 2) {
            view = dishCartOperationView.getOperationView("单品优惠");
            res = R.layout.dish_info_known2;
        } else if (index == 4) {
            view = dishCartOperationView.getOperationView("会员");
            res = R.layout.dish_info_known4;
        } else if (index == 5) {
            view = layoutCartPay;
            res = R.layout.dish_info_known5;
        } else {
            return;
        }

        if (SpUtil.getBoolean("is_dish_guidance")) {
            return;
        }

        highLight = HighLight.getHighLight(getContext()).autoRemove(false)
                .intercept(true).enableNext().addHighLight(view,
                        res, new OnRightPosCallback(topMargin,
                                rightMargin));
        final HighLight light = highLight;
        final HighLight finalHightLight = highLight;
        highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
            @Override
            public void onClick() {
                if (light != null) {
                    light.remove();
                    finalHightLight.release();
                }
                SpUtil.putBoolean("is_dish_guidance", true);
            }
        });
        highLight.setOnNextCallback(new HighLightInterface.OnNextCallback() {
            @Override
            public void onNext(HightLightView hightLightView, View targetView, View viewTip) {
                if (viewTip == null) {
                    return;
                }
                View iv_next = viewTip.findViewById(R.id.iv_next);
                iv_next.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Next posts the following step on the same tag. Step 3 returns at once in
                        // this class, so the guide stops here after step 2.
                        EventBus.getDefault().post(index + 1, "dish_guide2");
                    }
                });
                View iv_skip = viewTip.findViewById(R.id.iv_skip);
                iv_skip.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Skipping, like the highlight's own click callback, removes the overlay
                        // and sets the flag so the guide does not show again.
                        if (light != null) {
                            light.remove();
                            finalHightLight.release();
                        }
                        SpUtil.putBoolean("is_dish_guidance", true);
                    }
                });
            }
        });
        highLight.next();
    }

    @Subscriber(tag = "stop_guide")
    public void stopGuide(String str) {
        // Stops only a guide that is showing, and then sets the flag.
        HighLight highLight = HighLight.getHighLight(getContext());
        if (highLight != null && highLight.isShowing()) {
            highLight.remove();
            highLight.release();
            SpUtil.putBoolean("is_dish_guidance", true);
        }
    }

    public List<Item> getShoppingCartItem() {
        // Returns the live cart list, so any edit by the caller changes the cart and fires its
        // change listener.
        return itemList;
    }

    public int getItemListCount() {
        // Counts the rows; the null check only matters if the field is ever replaced.
        return itemList == null ? 0 : itemList.size();
    }


    /**
     * 刷新自助点餐按钮可用状态
     */
    public void setSelfEnable() {
        // Refreshes the self button from the flag that refreshButtonUi and modifyBtnDo write.
        layoutCartPay.setSelfEnable();
    }

    //促销商品信息变更后，同步修改已点的商品
    public void changeGoods(CurrentPromotion promotion, CurrentPromotion newPromotion) {
        // Only the first row with the old promotion id is updated before the loop stops, even if
        // more rows share it. The first size found, if any, supplies size id, type, member price
        // and member pricing on.
        for (Item item : itemList) {
            if (item.getGoodsId() != promotion.getId()) {
                continue;
            }
            item.setGoodsName(newPromotion.getName());
            item.setGoodsId(newPromotion.getId());
            item.setBuyPrice(newPromotion.getPrice());
            item.setOriginalPrice(newPromotion.getPrice());
            item.setGoodsIndex(newPromotion.getGoodsIndex());
            /* 查询该商品的规格 */
            List<SizePromotion> findSizeId = IManager.ManagerFactory.getService(SizePromotionBiz.class)
                    .findSizePromotionByGoodsId(item.getGoodsId());
            if (findSizeId != null && findSizeId.size() > 0) {
                item.setSid(findSizeId.get(0).getId());
                item.setType(findSizeId.get(0).getType());
                item.setNoMemberPrice(1);
                item.setMemberPrice(findSizeId.get(0).getMemberPrice());
            }
            cartAdapter.notifyDataSetChanged();
            break;
        }
    }

    //是否需要开台人
    public boolean isNeedShowOpener() {
        // Reads the setting from storage on each call; a missing setting counts as off.
        BusinessSetting businessSetting = IManager.ManagerFactory.getService(BusinessSettingBiz.class).queryBusinessSettingByNameType(BusinessSettingHelp.BusinessSettingEnum.IS_ENABLE_CHOOSE_TABLE_OPENER.getValue());
        return businessSetting != null && businessSetting.getIsOpen();
    }

    @Override
    public Employee getOpener() {
        return opener;
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Same display as the member event, but the row prices are not recomputed.
        if (memberInfo != null) {
            payMemberBean = ObjConvertUtil.memberInfoConvertToPayMsgBean(memberInfo);
            llMemberInfo.setVisibility(View.VISIBLE);
            String memberAccount = TextUtils.isEmpty(payMemberBean.getPhyCard()) ? payMemberBean.getPhoneNumber() : payMemberBean.getPhyCard();
            tvMemberAccount.setText(memberAccount);
            tvMemberBalance.setText(payMemberBean.getBalance());
            //非开收银单且未开台，更改支付按钮
            if (!isOpenCashier && TextUtils.isEmpty(tableUid)) {
                changePayTypeView(2);
            }
            BaseAppication.memberAccount = memberAccount;
        }
    }

    private void showApplyEmpowerDialog(final Item item, final String operationKey){
        // Approval runs the same retire start as the permitted path in onOperationClick.
        ApplyEmpowerDialog dialog = ApplyEmpowerDialog.newInstance("点餐退菜");
        dialog.setIConfirm(new ApplyEmpowerDialog.IConfirm() {
            @Override
            public void onConfirm() {
                retireReOrShiftFreshCart(item, 1, true);
                clickCartListener.onRetireClick(intentOrder, item, presenter.getSavedPackBox(itemList), operationKey);
            }
        });
        dialog.show(getFragmentManager(),"OperateEmpowerDialog");
    }


    private void showRecoverVoucherDialog(){
        // Confirming hides voucher return. When the cart has rows, it resets voucher rows to
        // discount 10 and no temporary price, clears the order's voucher list and recomputes
        // totals.
        RecoverVoucherDialog dialog = RecoverVoucherDialog.newInstance(intentOrder);
        dialog.setIConfirm(new RecoverVoucherDialog.IConfirm() {
            @Override
            public void onConfirm() {
                dishCartOperationView.setOperationVisibility("返还券", View.GONE);
                if (!DataUtil.isEmpty(itemList)) {
                    for (Item item : itemList) {
                        if (!TextUtils.isEmpty(item.getVoucherDetailId())) {
                            item.setVoucherDetailId("");
                            item.setDiscount(10.0);
                            item.setTemp_price(-1.0);
                            item.setItemPromotionPrice(0.0);
                            item.setMemberPromotionDesc("");
                        }
                    }
                    intentOrder.setMemberVoucherList(null);
                    cartAdapter.notifyDataSetChanged();
                    refreshCart();
                }
            }
        });
        dialog.show(getFragmentManager(),"recoverVoucherDialog");
    }

    /**
     * KDS results are received but not acted on.
     */
    @Override
    public void onKdsAcitonResult(boolean result, String msg) {
    }

    /**
     * Pad placement results are received but not acted on.
     */
    @Override
    public void refreshCartOnPadPlaceOrder(Order out) {
    }
}
