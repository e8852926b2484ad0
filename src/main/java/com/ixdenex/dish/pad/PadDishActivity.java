/*
 * Runs a tablet ordering screen that places a goods list fragment next to a cart fragment and
 * passes events between them. Picks from the goods list go into the cart, and cart changes go back
 * to the goods list so it can update its counts. Cart actions such as count, weight, property,
 * pack or remark each open one panel in layout_operate_pop; a save reports to the cart, and a
 * close clears the cart's selected operation button. updateView must run first, because it creates
 * both fragments and reads the launch extras that refreshByOrderFirstEntry uses later.
 */
package com.ixdenex.dish.pad;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlarix.common.util.NullUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.base.framework.base.BaseActivity;
import com.ixdenex.dish.inner.presenter.DishPresenter;
import com.ixdenex.dish.inner.widget.ChangeNumPopupView;
import com.ixdenex.dish.inner.widget.ChangeWeightPopupView;
import com.ixdenex.dish.inner.widget.DishOperatePopFragment;
import com.ixdenex.dish.inner.widget.OutDefaultDialog;
import com.ixdenex.dish.inner.widget.PackPopupView;
import com.ixdenex.dish.inner.widget.PropertyPopupView;
import com.ixdenex.dish.inner.widget.RemarkPopupView;
import com.ixdenex.dish.inner.widget.setmeal.combine.CombineSetMealPopupView;
import com.ixdenex.dish.inner.widget.setmeal.ordinary.OrdinarySetMealPopupView;
import com.ixdenex.dish.pad.adapter.PadNavTabAdapter;
import com.ixdenex.dish.pad.fragment.PadDishCartFragment;
import com.ixdenex.dish.pad.fragment.PadDishGoodsFragment;
import com.ixdenex.dish.pad.listener.IPadDishCartClickListener;
import com.ixdenex.dish.pad.listener.IPadDishGoodsClickListener;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.nanohttpd.dish.NanoHttpdLockFood;
import com.ixdenex.tablet.ui.main.helper.TabDataEnum;

import calsavel.bean.DiningArea;
import calsavel.bean.Employee;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.Item;
import calsavel.bean.Order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PadDishActivity extends BaseActivity implements IPadDishGoodsClickListener, IPadDishCartClickListener, NanoHttpdLockFood.NanaHttpEvent {
    public static final int REQUEST_CODE = 1228;
    @BindView(R.id.tv_job_num)
    TextView tvJobNum;
    @BindView(R.id.cl_cart_container)
    ConstraintLayout clCartContainer;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.layout_cart)
    FrameLayout layoutCart;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.lv_nav)
    ListView lvNav;
    @BindView(R.id.rl_nav)
    RelativeLayout rlNav;

    /**
     * Created in updateView; most callbacks use it without a null check, so they depend on
     * updateView having run.
     */
    public PadDishCartFragment cartFragment;
    private PadDishGoodsFragment goodsFragment;
    /**
     * Panel shown in layout_operate_pop, or null; kept so closeOperateView knows what to remove.
     */
    private DishOperatePopFragment mDishOperatePopFragment;
    /**
     * Entries in display order; index 1 is Dish, the entry for this screen, so the list keeps
     * position 1 checked.
     */
    private List<TabDataEnum> tabList = new ArrayList<>();
    /**
     * Launch extras saved by updateView and read by refreshByOrderFirstEntry.
     */
    private DiningArea intentTable;
    private Order intentOrder;
    private Employee intentEmployee;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pad_dish;
    }

    private DishPresenter presenter;

    @Override
    protected void updateView() {
        tvJobNum.setText(BaseApp.getInstance().getConfigXml().getWorkerNum());
        // Registration lets refreshGoodsEstimate receive events tagged event_goods_estimate.
        EventBus.getDefault().register(this);
        presenter = new DishPresenter();
        cartFragment = PadDishCartFragment.newInstance();
        cartFragment.setIClickCartListener(this);
        // Each fragment goes in its own transaction, and commit() runs asynchronously, so neither
        // fragment's view exists yet when updateView returns.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_cart, cartFragment).commit();
        goodsFragment = PadDishGoodsFragment.newInstance();
        goodsFragment.setIClickGoodsListener(this);
        getSupportFragmentManager().beginTransaction().add(R.id.layout_goods, goodsFragment).commit();
        // Makes this activity the NanaHttpEvent receiver, so updateFood gets goods IDs and passes
        // them to the goods list.
        NanoHttpdLockFood.getInstanse().setNanoHttpdLockFoodUpdateListener(this);
        initTabList();
        PadNavTabAdapter navLeftBaseAdapter = new PadNavTabAdapter(this, tabList);
        lvNav.setAdapter(navLeftBaseAdapter);
        // Position 1 is Dish from initTabList. Clicking it does nothing, while any other entry
        // asks for confirmation before leaving.
        lvNav.setItemChecked(1, true);
        lvNav.setOnItemClickListener((parent, view, position, id) -> {
            if (position != 1) {
                showBackConfirmDialog(tabList.get(position));
            }
        });

        Intent intent = getIntent();
        intentTable = (DiningArea) intent.getSerializableExtra("table");
        // The order extra is optional. When it is absent, intentOrder stays null and
        // refreshByOrderFirstEntry builds a default order for a table, or skips setup when there
        // is no table.
        Serializable intentSeri = intent.getSerializableExtra("order");
        if (intentSeri != null) {
            intentOrder = (Order) intentSeri;
        }
        intentEmployee = intent.getParcelableExtra("employee");
    }

    private void initTabList() {
        tabList.add(TabDataEnum.Table);
        tabList.add(TabDataEnum.Dish);
        tabList.add(TabDataEnum.Member);
        tabList.add(TabDataEnum.More);
    }

    /**
     * replace swaps out any panel already shown. commitAllowingStateLoss still runs after state is
     * saved, but the change is lost if the activity is recreated.
     */
    private void showOperateView(DishOperatePopFragment fragment) {
        this.mDishOperatePopFragment = fragment;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_operate_pop, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void backToNormalModel() {

    }

    @Override
    public boolean onLoadItem(Item item) {
        // A null item returns false without touching the cart.
        if (item == null) {
            return false;
        }
        boolean isAddCart = cartFragment.addNewItem(item);
        if (isAddCart) {
            // The weight panel opens only for items with isWeight 1, a type other than "tmpgoods"
            // and isGoodsCodeRule not 1. For example, a weighed item with isGoodsCodeRule 1 is
            // added with no prompt. The null operation key passed on means closing that panel
            // deselects with a null key.
            boolean isWeightEnable = item.getIsWeight() == 1 && !item.getType().equals("tmpgoods") && item.getIsGoodsCodeRule() != 1;
            if (isWeightEnable) {//称重商品
                onChangeWeighClick(item, null);
            }
        }
        return isAddCart;
    }

    @Override
    public void onLoadCombineSetMeal(boolean isEdit, Item item, final int index) {
        // A panel always opens, even for a new set meal. The meal reaches the cart only when the
        // panel saves, and the goods list counts it as 1 only if the cart accepted it.
        CombineSetMealPopupView pop = CombineSetMealPopupView.newInstance(item);
        pop.setISaveSetMeal(item1 -> {
            if (!isEdit)//此套餐添加进购物车
            {
                if (cartFragment.addNewItem(item1)) {
                    goodsFragment.refreshGoodsAndSort(item1, 1, 0, 1, index);
                }
            } else {//修改套餐
                cartFragment.onRefreshSetMeal(item1);
            }
        });
        clCartContainer.setVisibility(View.VISIBLE);
        showOperateView(pop);
    }

    //普通
    @Override
    public void onLoadOrdinarySetMeal(boolean isEdit, Item item, int index) {
        // A new ordinary meal goes straight into the cart with no panel; only editing opens
        // OrdinarySetMealPopupView.
        if (isEdit) {//修改套餐
            OrdinarySetMealPopupView pop = OrdinarySetMealPopupView.newInstance(item);
            pop.setISaveSetMeal(item1 -> cartFragment.onRefreshSetMeal(item1));
            clCartContainer.setVisibility(View.VISIBLE);
            showOperateView(pop);
        } else {//此套餐添加进购物车
            if (cartFragment.addNewItem(item)) {
                goodsFragment.refreshGoodsAndSort(item, 1, 0, 1, index);
            }
        }
    }

    @Override
    public void onLoadProperty(Item item) {
        cartFragment.onPropertyOperated(item);
    }

    @Override
    public Order getCurrentOrder() {
        return cartFragment != null ? cartFragment.intentOrder : null;
    }

    @Override
    public int getOrderPayStatus() {
        // Returns -1 when the cart holds no order.
        return cartFragment.intentOrder != null ? cartFragment.intentOrder.getPayStatus() : -1;
    }

    @Override
    public List<Item> getShoppingCartItem() {
        List<Item> items = cartFragment.getShoppingCartItem();
        // Never returns null: a null cart list becomes a new empty list.
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    @Override
    public void showEmptyView() {
        clEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCartVisibility() {
        // Before hiding the cart, this deselects the active operation button and removes any open
        // panel, so no panel stays open behind a hidden cart.
        if (clCartContainer.getVisibility() == View.VISIBLE) {
            cartFragment.setOperationButtonSelected(cartFragment.getOperationKey(), false);
            closeOperateView();
            clCartContainer.setVisibility(View.GONE);
        } else {
            clCartContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshByOrderFirstEntry() {
        // With a table extra, the table is loaded in table mode and its name and guest count are
        // shown in the goods list. Otherwise non-table mode is used with type 1 and sending 8, and
        // that does nothing when no order was passed.
        if (intentTable != null) {
            comeToYesTableMode(intentTable, intentTable.getName(), intentTable.getUid(), intentTable.getPersons(), intentOrder, intentEmployee);
            goodsFragment.setTableInfo(intentTable.getName(), intentTable.getPersons());
        } else {
            comeToNonTableMode(1, 8, intentOrder);
        }
    }

    @Override
    public void updateFood(long goodsId) {
        goodsFragment.refreshDishLockFood(goodsId);
    }

    @Override
    public void onDeleteItem(Item item) {
        if (item == null) {
            return;
        }
        // Goods ID 70778948 is left out of goods list updates. Weighed items are taken back as a
        // count of 1 whatever their weight. Other items use their buy count cast to int, so 2.0
        // becomes 2.
        if (item.getGoodsId() != 70778948L) {
            if (item.getIsWeight() == 1) {
                goodsFragment.refreshGoodsAndSort(item, 0, 0, 1, -1);
            } else {
                goodsFragment.refreshGoodsAndSort(item, 0, 0, (int) item.getBuyConut(), -1);
            }

        }
    }

    @Override
    public void onChangeItemCount(Item item, int resultCount, double sentoffCount, double weightCount) {
        if (item == null) {
            return;
        }
        // New count, sent-off count and weight pass straight through, with the same goods ID left
        // out as in onDeleteItem.
        if (item.getGoodsId() != 70778948L) {
            goodsFragment.refreshGoodsAndSort(item, resultCount, sentoffCount, weightCount, -1);
        }
    }

    @Override
    public void onAllChangeItemCount(List<Item> items) {
        goodsFragment.setDiningAreaOrderInfo(items);
    }

    @Override
    public void onClickClear() {
        goodsFragment.refreshCartClear();
    }

    @Override
    public void onChangeNumClick(Item item, String mOperationKey) {
        //已做优惠的菜品不允许编辑
        if (!NullUtil.isEmpty(item.getPropdesc()) && (item.getPropdesc().contains(StringXmlUtil.getInstance().getString(R.string.text_discount_reason2))
                || item.getPropdesc().contains(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_discount_reason_single_quan)))) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_cannot_edit));
            return;
        }
        ChangeNumPopupView changeNumView = ChangeNumPopupView.newInstance(item);
        changeNumView.setNumEditText(cartFragment.getGoodsNumView());
        // A one-element array lets both lambdas share the last saved count. On close, the cart
        // shows that value again, so closing without saving restores the original buy count.
        final double[] goodsNumTemP = {item.getBuyConut()};
        changeNumView.setISaveNumber(text -> {
            goodsNumTemP[0] = text;
            cartFragment.changeItemNum(text);
        });
        changeNumView.setICloseRetire(noSave -> {
            cartFragment.setOperationButtonSelected(mOperationKey, false);
            cartFragment.setGoodsNumAndBackground(goodsNumTemP[0], com.ixdenex.base.R.drawable.layer_0_top_bottom_c7bfa1_fffdf7_bg);
        });
        showOperateView(changeNumView);
    }

    @Override
    public void onChangeWeighClick(Item item, String mOperationKey) {
        ChangeWeightPopupView changeWeightView = ChangeWeightPopupView.newInstance();
        changeWeightView.setItem(item);
        // The same shared-value pattern for weight. On close, the value is shown as text, so 1.5
        // is shown as "1.5".
        final double[] goodsNumTemP = {item.getBuyConut()};
        changeWeightView.setIChangeNum(text -> {
            goodsNumTemP[0] = text;
            cartFragment.setWeightChanged(text);
        });
        changeWeightView.setICloseRetire(noSave -> {
            cartFragment.setOperationButtonSelected(mOperationKey, false);
            cartFragment.setWeightNumAndBackground(String.valueOf(goodsNumTemP[0]), com.ixdenex.base.R.drawable.layer_0_top_bottom_c7bfa1_fffdf7_bg);
        });
        clCartContainer.setVisibility(View.VISIBLE);
        showOperateView(changeWeightView);
    }

    @Override
    public void onPropertyClick(Item item, String mOperationKey) {
        PropertyPopupView propertyPopupView = PropertyPopupView.newInstance(0, item);
        propertyPopupView.setISaveProperty(new PropertyPopupView.ISaveProperty() {
            @Override
            public void onLoadProperty(Item item) {
                cartFragment.onPropertyOperated(item);
            }

            @Override
            public void onClickClose() {

            }
        });
        propertyPopupView.setICloseRetire(noSave -> cartFragment.setOperationButtonSelected(mOperationKey, false));
        showOperateView(propertyPopupView);
    }

    @Override
    public void onPackClick(Item item, boolean isWholePack, String mOperationKey) {
        PackPopupView packPop = new PackPopupView();
        packPop.setWholePack(isWholePack);
        packPop.setISavePack((index, wholePack) -> cartFragment.onPackOperated(index, wholePack));
        packPop.setICloseRetire(noSave -> cartFragment.setOperationButtonSelected(mOperationKey, false));
        showOperateView(packPop);
        // The item is given to the panel after the commit call. Because commits run
        // asynchronously, the panel is not attached yet at this point.
        packPop.setItem(item);
    }

    @Override
    public void onRemarkClick(Item item, String title, String mOperationKey) {
        RemarkPopupView remarkView = RemarkPopupView.newInstance(title, item.getGoodsRemark());
        remarkView.setISaveRemark((position, remarkString) -> cartFragment.onRemarkOperated(position, remarkString));
        remarkView.setICloseRetire(noSave -> cartFragment.setOperationButtonSelected(mOperationKey, false));
        showOperateView(remarkView);
    }

    @Override
    public void closeOperateView() {
        // Removes only the tracked panel and clears the reference; does nothing when no panel is
        // open.
        if (mDishOperatePopFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .remove(mDishOperatePopFragment)
                    .commitAllowingStateLoss();
            mDishOperatePopFragment = null;
        }
    }

    @Override
    public void onLoadSetMeal(boolean isEdit, Item item, final int index) {
        // ORDINARY and TEMPORARY package types take the ordinary path. Any other value goes to the
        // combine panel.
        if (item.getIsPackageGoods() == PackageEnum.ORDINARY.getValue() || item.getIsPackageGoods() == PackageEnum.TEMPORARY.getValue()) {//普通套餐
            onLoadOrdinarySetMeal(isEdit, item, index);
        } else {//组合套餐
            onLoadCombineSetMeal(isEdit, item, index);
        }
    }

    @Override
    public void refreshCartNum(int num) {
        goodsFragment.refreshCartNum(num);
    }

    @Override
    public void closeCart() {
        setCartVisibility();
    }

    @OnClick({R.id.view_bg, R.id.btn_nav})
    public void onViewClicked(View view) {
        // Tapping the background toggles the cart, so a shown cart is hidden; btn_nav shows or
        // hides the navigation panel.
        switch (view.getId()) {
            case R.id.view_bg:
                setCartVisibility();
                break;
            case R.id.btn_nav:
                rlNav.setVisibility(rlNav.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }


    /**
     * 非区域订单
     *
     * @param type    场景类型
     * @param sending 配送方式
     * @param order   订单对象
     */
    public void comeToNonTableMode(int type, int sending, Order order) {
        // With a null order, neither fragment is updated.
        if (order != null) {
            //传给购物车
            cartFragment.setNonTableInfo(type, sending, order);
            //传给商品列表
            goodsFragment.setDiningAreaOrderInfo(order.getItems());
        }
    }

    /**
     * 实体台位
     *
     * @param diningArea 区域
     */
    public void comeToYesTableMode(DiningArea diningArea, String tableNum, String tableId, int guestCount, Order order, Employee employee) {
        //传给购物车
        if (order == null) {
            // Without an order, the presenter gathers the default goods for the table. The
            // callback wraps them in a new Order that holds only items, table uid and number, then
            // gives it to both fragments. Neither fragment is set until the callback runs.
            presenter.addDefaultRequireGoodToCart(tableId, tableNum, guestCount, orderItems -> {
                Order o = new Order();
                o.setItems(orderItems);
                o.setTableUid(tableId);
                o.setTableNum(tableNum);
                cartFragment.setTableInfo(diningArea, tableNum, tableId, guestCount, o, employee);
                //传给商品列表
                goodsFragment.setDiningAreaOrderInfo(o.getItems());
            });

        } else {
            cartFragment.setTableInfo(diningArea, tableNum, tableId, guestCount, order, employee);
            //传给商品列表
            goodsFragment.setDiningAreaOrderInfo(order.getItems());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The cart order is cleared only when this activity is finishing, not while it will resume.
        if (isFinishing()) {
            cartFragment.clearOrder();
        }
    }

    @Subscriber(tag = "event_goods_estimate")
    public void refreshGoodsEstimate(Map<Long, List<GoodsEstimateEty>> estimateMap) {
        // Passes the estimate map, keyed by Long goods ID, to the goods list.
        goodsFragment.refreshDishEstimate(estimateMap);
    }

    private void showBackConfirmDialog(final TabDataEnum tabDataEnum) {
        OutDefaultDialog outDefaultDialog = new OutDefaultDialog(mActivity);
        // The dialog cannot be cancelled, so only confirm or cancel can close it.
        outDefaultDialog.setCancelable(false);
        outDefaultDialog
                .setListener(new OutDefaultDialog.IDefaultDialogListener() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent();
                        // The back key passes null, so in that case no tabEnum extra is returned;
                        // the caller gets RESULT_OK either way.
                        if (tabDataEnum != null) {
                            intent.putExtra("tabEnum", tabDataEnum);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void cancel() {
                        // Checks the Dish entry again so the list shows the current screen after a
                        // declined switch.
                        lvNav.setItemChecked(1, true);
                    }
                })
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back asks for confirmation instead of closing the screen directly.
                showBackConfirmDialog(null);
            }
            return true;
            default:
                break;
        }
        return true;
    }

}
