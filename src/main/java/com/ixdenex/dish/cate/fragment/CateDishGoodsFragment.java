/*
 * Fragment for the ordering screen that shows a list of sorts on the left and a three-column grid
 * of goods on the right, and turns taps into cart additions. The presenter loads a map from sort
 * id to goods, in which key -1 holds every goods, and a sort list; this fragment keeps only the
 * sorts that have goods and fills the grid with the chosen sort's goods. A tap checks stock, opens
 * the combo or spec/cooking popup when needed, and then hands off to the presenter and the
 * ICateClickListener host. Cart changes, order restores and lock pushes then update the selected
 * counts and lock state on those same goods objects and redraw both adapters. EventBus
 * subscriptions run from initView until onDestroy.
 */
package com.ixdenex.dish.cate.fragment;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.ixdenex.base.bean.Assortment;
import com.ixdenex.base.bean.MessageBean;
import com.ixdenex.base.bean.ReceiverBean;
import com.ixdenex.base.common.adapter.OnRecyclerItemClickListener;
import com.ixdenex.base.common.utils.AppConfig;
import com.ixdenex.base.common.utils.BusinessSettingHelp;
import com.ixdenex.base.common.utils.ButtonUtils;
import com.ixdenex.base.common.utils.DataUtil;
import com.ixdenex.base.common.utils.DoubleUtil;
import com.ixdenex.base.common.utils.LoadingDialogUtil;
import com.ixdenex.base.common.utils.ObjConvertHelper;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.base.common.utils.StringXmlUtil;
import com.ixdenex.base.common.utils.ToastUtil;
import com.ixdenex.kds.view.GridSpacingItemDecoration;
import com.ixdenex.base.framework.mvp.MVPFragment;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.GoodsLockBiz;
import com.ixdenex.dish.cate.adapter.CateDishGoodsAdapter;
import com.ixdenex.dish.cate.listener.ICateClickListener;
import com.ixdenex.dish.cate.widget.search.DishSearchView;
import com.ixdenex.dish.inner.adapter.DishSecondSortAdapter;
import com.ixdenex.dish.inner.listener.ITemporaryDishListener;
import com.ixdenex.dish.inner.presenter.DishGoodsPresenter;
import com.ixdenex.dish.inner.view.IDishGoodsView;
import com.ixdenex.dish.inner.view.IDishPropertyView;
import com.ixdenex.dish.inner.widget.FinanceAdjustmentDialog;
import com.ixdenex.dish.inner.widget.LockFoodConfirmDialog;
import com.ixdenex.dish.inner.widget.SpecPopup;
import com.ixdenex.dish.inner.widget.TemporaryDishDialog;
import com.ixdenex.jurisdiction.JurisdictionService;
import com.ixdenex.kotlin.constant.enumer.PackageEnum;
import com.ixdenex.kotlin.utils.order.ItemHelper;
import com.ixdenex.more.mode.DishModelSettingActivity;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;
import com.ixdenex.tablet.event.PushEvent;

import calsavel.bean.CurrentPromotion;
import calsavel.bean.GoodsCookingEty;
import calsavel.bean.GoodsEstimateEty;
import calsavel.bean.GoodsLockEty;
import calsavel.bean.GoodsPropEty;
import calsavel.bean.Item;
import calsavel.bean.SizePromotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 点餐中间主菜单列表
 */
public class CateDishGoodsFragment extends MVPFragment<IDishGoodsView, DishGoodsPresenter> implements View.OnClickListener, IDishGoodsView, IDishPropertyView, OnRecyclerItemClickListener, DishSecondSortAdapter.OnItemClickListener {
    @BindView(R.id.iv_finance_adjustment)
    ImageButton ivFinanceAdjustment;
    @BindView(R.id.iv_temporary)
    ImageButton ivTemporary;
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    @BindView(R.id.layout_page)
    GridView layoutPage;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.search_view)
    DishSearchView searchView;
    private Dialog loadDialog;
    private Item mItem;

    private SpecPopup specPopup;
    private ICateClickListener clickFoodListener;
    /**
     * Goods per sort id, replaced as a whole by onLoadMap. Key -1 holds the full goods list, and
     * the lock, cart and restore methods all read that list.
     */
    protected LongSparseArray<List<CurrentPromotion>> goodsMap = new LongSparseArray<>();

    private ArrayList<Assortment> sortList = new ArrayList<>();
    private DishSecondSortAdapter sortAdapter;

    /**
     * Goods shown in the grid. onLoadGoodsList clears and refills this same list object before
     * notifying the adapter, so the reference passed to the adapter's constructor stays in use.
     */
    protected List<CurrentPromotion> goodsList = new ArrayList<>();
    /**
     * Filled from the key -1 list in onLoadMap, keyed by goods id.
     */
    protected Map<Long, CurrentPromotion> idGoodsMap = new HashMap<>();
    private CateDishGoodsAdapter goodsAdapter;

    /**
     * First-level sort that is selected. After a second-level pick it still holds the parent sort,
     * while selectSortId holds the child's id.
     */
    private Assortment selectSort;
    /**
     * Starts at -1, the same key that holds all goods in goodsMap. The search view is filtered by
     * this id.
     */
    private long selectSortId = -1;

    public static CateDishGoodsFragment newInstance() {
        return new CateDishGoodsFragment();
    }

    @Override
    protected void initView() {
        // Registered before the views are wired so the tagged subscribers below can receive
        // events; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ivFinanceAdjustment.setOnClickListener(this);
        ivTemporary.setOnClickListener(this);
        rvSort.setLayoutManager(new LinearLayoutManager(mContext));
        sortAdapter = new DishSecondSortAdapter(mContext);
        rvSort.addItemDecoration(new GridSpacingItemDecoration(1, getResources().getDimensionPixelSize(com.ixdenex.base.R.dimen.y15), false));
        sortAdapter.setData(sortList);
        sortAdapter.setOnItemClick(this);
        rvSort.setAdapter(sortAdapter);

        searchView.setOnSearchViewListener(new DishSearchView.OnSearchViewListener() {
            @Override
            public void onSearchItemClicK(CurrentPromotion goods, int pos, View view) {
                // The search result index is shifted by one before it is looked up in the goods
                // adapter, and type 1 marks the call as coming from search.
                addCart(pos + 1, view, 1);
            }

            @Override
            public void onHiddenSearchView() {
                rvGoods.setVisibility(View.VISIBLE);
            }
        });

        initMenuRecyclerView();
        //权限判断 是否有账务调整
        JurisdictionService.getInstance().checkPermission(ivFinanceAdjustment, "账务调整");
    }

    /**
     * Sets up the goods grid. The adapter must exist before updateView runs, because
     * setTemporarySwitch there calls into goodsAdapter.
     */
    private void initMenuRecyclerView() {
        //gridlayout 模式
        changePropertyModel();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // A pool of up to 60 views of view type 0, together with a cache of 60, lets a full grid
        // of goods be scrolled and redrawn without inflating new cells.
        recycledViewPool.setMaxRecycledViews(0, 60);
        rvGoods.setItemViewCacheSize(60);
        rvGoods.setRecycledViewPool(recycledViewPool);
        rvGoods.setHasFixedSize(true);
        // With no item animator, notifyItemChanged redraws a count badge at once, with no change
        // animation.
        rvGoods.setItemAnimator(null);
        goodsAdapter = new CateDishGoodsAdapter(mContext, goodsList, this);
        rvGoods.setAdapter(goodsAdapter);
        boolean isBigText = SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_IS_BIG_TEXT_SIZE);
        goodsAdapter.setBigTextSize(isBigText);
        updateView();
    }

    /**
     * Replaces the layout manager with a new three-column grid. It is also called again when the
     * dish display mode changes.
     */
    private void changePropertyModel() {
        rvGoods.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    /**
     * 长按某个商品，锁菜逻辑
     *
     * @param position
     */
    private void lockOrUnlockGood(int position) {
        // The position is an adapter position, so header cells return null here and the method
        // stops after showing a toast.
        CurrentPromotion goods = goodsAdapter.getItemData(position);
        if (goods == null) {
            ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_product_error));
            return;
        }
        LockFoodConfirmDialog dialog = LockFoodConfirmDialog.getInstance(goods, position);
        dialog.setCallback(new LockFoodConfirmDialog.LockFoodConfirmCallback() {
            @Override
            public void lockFoodClick(CurrentPromotion goods1, int position1, List<SizePromotion> sizeList) {
                // The presenter locks the sizes picked in the dialog and reports back through
                // onLoadLockResult with the same position.
                presenter.batchLockFood(goods1, position1, sizeList);
            }
        });
        dialog.show(getFragmentManager(), "LockFoodConfirm");
    }

    /**
     * A first-level sort was tapped: the sort is marked selected, and its goods are loaded from
     * goodsMap. A sort with no entry gives an empty grid, because onLoadGoodsList replaces null
     * with an empty list.
     */
    private void onSortChanged(int position) {
        sortAdapter.isSectionHeaderPosition(position);
        sortAdapter.setSelectIndex(position);
        sortAdapter.notifyDataSetChanged();
        selectSort = sortList.get(position);
        selectSortId = selectSort.getId();
        onLoadGoodsList(goodsMap.get(selectSortId), false);
        if (searchView.getVisibility() == View.VISIBLE) {
            // The search view is narrowed to the new sort only while it is showing. Opening it
            // later applies selectSortId in onRecyclerItemClick.
            searchView.changeGoodsType(selectSortId);
        }
    }

    /**
     * 二级分类选中
     *
     * @param sortPosition       一级分类位置
     * @param secondSortPosition 二级分类位置
     */
    private void onSecondSortChanged(int sortPosition, int secondSortPosition) {
        sortAdapter.isSectionHeaderPosition(secondSortPosition);
        sortAdapter.notifyDataSetChanged();
        selectSort = sortList.get(sortPosition);
        // The child's id becomes the goods key, while selectSort keeps the parent. Because of
        // this, refreshDishLockFood and refreshDishEstimate still compare against the parent id.
        selectSortId = selectSort.getSubList().get(secondSortPosition).getId();
        onLoadGoodsList(goodsMap.get(selectSortId), false);
        if (searchView.getVisibility() == View.VISIBLE) {
            searchView.changeGoodsType(selectSortId);
        }
    }

    /**
     * Runs on the mark_goods_refresh event and once from initMenuRecyclerView. It reloads sorts
     * and goods through the presenter and re-reads the two feature switches.
     */
    @Subscriber(tag = "mark_goods_refresh")
    private void updateView() {
        presenter.querySecondSortDishPage();
        setTemporarySwitch();
        setFinanceAdjustmentSwitch();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_cate_dish_goods;
    }

    @Override
    protected DishGoodsPresenter createPresenter() {
        return new DishGoodsPresenter();
    }

    @Override
    public void onClick(View v) {
        // A finance adjustment can only be added to an empty cart. If the cart already has items,
        // one of two toasts is shown, chosen by whether the first cart item is itself an
        // adjustment.
        switch (v.getId()) {
            case R.id.iv_finance_adjustment:
                List<Item> shoppingCartItems = clickFoodListener.getShoppingCartItem();
                if (shoppingCartItems != null && shoppingCartItems.size() > 0) {
                    if (ItemHelper.isFinanceAdjustmentItem(shoppingCartItems.get(0))) {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_only));
                    } else {
                        ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment_not_support_others));
                    }
                } else {
                    showFinanceAdjustmentDialog();
                }
                break;
            case R.id.iv_temporary:
                showTemporaryDish();
                break;
        }
    }

    @Override
    public void onLoadMap(LongSparseArray<List<CurrentPromotion>> map) {
        // The map must contain key -1, because that list is iterated at once to fill idGoodsMap.
        this.goodsMap = map;
        for (CurrentPromotion goods : map.get(-1L)) {
            idGoodsMap.put(goods.getId(), goods);
        }
    }

    @Override
    public void onLoadSortList(List<Assortment> list) {
        // 分类下商品个数为0的，不需要显示出来
        selectSort = list.get(0);
        sortList.clear();
        List<CurrentPromotion> emptyList;
        for (Assortment sort : list) {
            emptyList = goodsMap.get(sort.getId());
            // A sort whose goods list is missing or empty is left out, so positions in sortList
            // are positions after filtering.
            if (emptyList == null || emptyList.size() <= 0) {
                continue;
            }
            sortList.add(sort);
        }
        sortAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadGoodsList(List<CurrentPromotion> list, boolean isTopActive) {
        if (list == null) {
            list = new ArrayList<>();
        }
        goodsList.clear();
        goodsList.addAll(list);
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadAddCart(Item item) {
        if (clickFoodListener == null) {
            return;
        }
        // When the host returns true for the item, it is kept as mItem. Otherwise the counts are
        // updated by goods id: type 0, buy count 0, one more chosen, and position -1 so the row is
        // looked up by id.
        if (clickFoodListener.onLoadItem(item)) {
            setItem(item);
        } else {
            refreshGoodsAndSort(item, 0, 0.0, 1.0, -1);
        }
    }

    @Override
    public void onLoadLockResult(CurrentPromotion goods, int position) {
        // The lock is sent to the remote side first, and then only the affected grid cell is
        // redrawn.
        presenter.sendLockDataToRemote(goods);
        goodsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onLoadSearchGoodsList(List<CurrentPromotion> list) {

    }

    @Override
    public void showLoadDialog(String message) {
        loadDialog = LoadingDialogUtil.createLoadingDialogAndShow(mContext, message);
    }

    @Override
    public void hideLoadDialog() {
        LoadingDialogUtil.closeDialog(loadDialog);
    }

    @Override
    public void initSearchData(List<CurrentPromotion> goodsList) {
        if (searchView != null) {
            searchView.initSearchData(goodsList);
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    /**
     * 点餐，核心
     *
     * @param position 在列表中的position索引
     * @param view     动画执行的view
     */
    private void addCart(int position, View view, int type) {
        if (goodsList == null || goodsAdapter.getItemCount() <= position) {
            return;
        }
        try {
            CurrentPromotion goodsChoose = goodsAdapter.getItemData(position);
            if (goodsChoose == null) {
                return;
            }
            // Example: a goods already chosen 3 times gives afterCount 4, the count this tap would
            // reach.
            int beforeCount = DoubleUtil.ceilInt(goodsChoose.getChooseCount());
            int afterCount = beforeCount + 1;
            boolean out = false;
            // When per-spec estimates are on and every spec has an estimate, the surpluses are
            // summed. For example, surpluses 2 and 1 give 3, so afterCount 4 is rejected. If the
            // list lengths differ, no limit applies.
            if (1 == BaseApp.getInstance().getShopperDetail().getIS_OPEN_ESTIMATE_SPECIFICATIONS()) {
                if (goodsChoose.getSpecList() != null && goodsChoose.getEstimateEtyList() != null &&
                        goodsChoose.getSpecList().size() == goodsChoose.getEstimateEtyList().size()) {
                    double specCount = 0;
                    for (GoodsEstimateEty e : goodsChoose.getEstimateEtyList()) {
                        specCount = specCount + e.getSurplusNum();
                    }
                    if (afterCount > specCount) {
                        out = true;
                    }
                }
            } else {
                // Without per-spec estimates, only the first estimate's surplus is compared;
                // surplus 4 with afterCount 4 is still allowed.
                if (goodsChoose.getEstimateEtyList() != null && goodsChoose.getEstimateEtyList().size() > 0) {
                    GoodsEstimateEty estimateEty = goodsChoose.getEstimateEtyList().get(0);
                    if (estimateEty.getSurplusNum() < afterCount) {
                        out = true;
                    }
                }
            }

            if (out) {
                ToastUtil.show(mContext, StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_set_num_again));
                return;
            }

            List<SizePromotion> specList = goodsChoose.getSpecList();
            // A goods with no specs has no price to add, so it is refused with a toast.
            if (DataUtil.isEmpty(specList)) {
                ToastUtil.showShort(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_exception_product_price));
                return;
            }
            // 如果是联合套餐，需要弹子菜单供选择
            if (goodsChoose.getIs_package() == 2) {
                if (clickFoodListener != null) {
                    Item item = ObjConvertHelper.goodsToItem(goodsChoose, specList.get(0), null);
                    clickFoodListener.onLoadCombineSetMeal(false, item, position);
                }
                return;
            } else if (goodsChoose.getIs_package() == 1) {
                if (clickFoodListener != null) {
                    goodsChoose.setMemberPrice(specList.get(0).getMemberPrice());
                    Item item = ObjConvertHelper.goodsToItem(goodsChoose, specList.get(0), null);
                    clickFoodListener.onLoadOrdinarySetMeal(false, item, position);
                }
                return;
            }

            List<GoodsCookingEty> cookList = goodsChoose.getCookList();
            //一菜多做和不同规格 最多只显示10个
            if (cookList.size() > 10) {
                cookList = cookList.subList(0, 10);
            }
            if (specList.size() > 10) {
                specList = specList.subList(0, 10);
            }

            //如果有多个规格或者多个一菜多做，弹出尺寸和一菜多做
            if (specList.size() > 1 || cookList.size() > 1) {
                // Any popup that is already showing is dismissed before the single reused instance
                // gets a new callback and new lists.
                setSpecPopup();
                if (specPopup == null) {
                    specPopup = new SpecPopup(mContext);
                }
                specPopup.setISaveSpec((sizeEty, cookEty) -> {
                    // The chosen spec and cooking way go through the same path as a direct add.
                    updateMenuAndSort(goodsChoose, sizeEty, cookEty, position);
                });
                specPopup.setSpecAndCookList(specList, cookList);
                specPopup.showAtBottom(view, position);
                return;
            }

            // With exactly one spec and at most one cooking way, the goods is added directly with
            // that spec and the cooking way, or with null when there is none.
            GoodsCookingEty cookEty = DataUtil.isEmpty(cookList) ? null : cookList.get(0);
            updateMenuAndSort(goodsChoose, specList.get(0), cookEty, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The presenter adds the goods to the cart. When it returns true, the method stops and the
     * sort and goods counts are left unchanged.
     */
    public void updateMenuAndSort(CurrentPromotion goodsChoose, SizePromotion sizeEty, GoodsCookingEty cookEty, int position) {
        if (presenter.addCart(goodsChoose, sizeEty, cookEty)) {
            return;
        }
        try {
            // 更新左侧菜品分类的选中数目
            Assortment sort = null;
            for (Assortment itemSort : sortList) {
                // The sort is matched by its own position field against the goods' sortIndex. If
                // several sorts match, the last one is used.
                if (itemSort.getPosition() == goodsChoose.getSortIndex()) {
                    sort = itemSort;
                }
            }
            if (sort != null) {
                // The matching sort's selected count is raised, followed by the goods' own count,
                // and then only its cell is redrawn.
                presenter.refreshSortNum(sortAdapter, sort, 1, 0, 1);
            }
            presenter.refreshGoodsNum(goodsChoose, 1, 1.0, sortList, sortAdapter);
            updateMenuGoodsView(goodsChoose, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateMenuGoodsView(CurrentPromotion goodsChoose, int position) {
        // Position -1 means the caller does not know the cell. Each goods row with the same id is
        // found in goodsList, and the header count is added to turn the list index into an adapter
        // position.
        if (position == -1) {
            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).getId().equals(goodsChoose.getId())) {
                    goodsAdapter.notifyItemChanged(i + goodsAdapter.getHeaderCount());
                }
            }
        } else {
            goodsAdapter.notifyItemChanged(position);
        }
    }


    public void setIClickGoodsListener(ICateClickListener listener) {
        this.clickFoodListener = listener;
    }


    @Subscriber(tag = "push_goods_lock")
    private void pushGoodsLock(PushEvent pushEvent) {
        if (pushEvent == null) {
            return;
        }
        try {
            ReceiverBean receiverBean = pushEvent.getBean();
            if (receiverBean == null || receiverBean.getMessage() == null) {
                return;
            }
            String message = receiverBean.getMessage();
            List<MessageBean> messageBeans = JSONArray.parseArray(message, MessageBean.class);
            if (DataUtil.isEmpty(messageBeans)) {
                return;
            }
            for (MessageBean messageBean : messageBeans) {
                if (TextUtils.equals(messageBean.getOperateType(), "1")) {
                    GoodsLockEty wxGoodsLockEty = new GoodsLockEty();
                    if (TextUtils.equals(messageBean.getType(), "1")) {
                        // For a size lock, getGoodId supplies the goods id and getGoodsId supplies
                        // the size id, and the lock is stored with type 1.
                        wxGoodsLockEty.setGoodsId(messageBean.getGoodId());
                        wxGoodsLockEty.setSizeId(messageBean.getGoodsId());
                        wxGoodsLockEty.setType(1);
                    } else {
                        wxGoodsLockEty.setGoodsId(messageBean.getGoodsId());
                        wxGoodsLockEty.setType(0);
                    }
                    IManager.ManagerFactory.getService(GoodsLockBiz.class).saveGoodsLock(wxGoodsLockEty);
                } else {
                    if (TextUtils.equals(messageBean.getType(), "1")) {
                        IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteBySizeId(messageBean.getGoodsId());
                    } else {
                        IManager.ManagerFactory.getService(GoodsLockBiz.class).deleteByGoodsIs(messageBean.getGoodsId());
                    }
                }
            }
            // The locks are applied only after a sort has been loaded. The full stored lock set is
            // read back and split by type into goods-id and size-id maps, so removed locks are
            // cleared as well as new ones set.
            if (selectSort != null) {
                List<GoodsLockEty> goodsLockEtys = IManager.ManagerFactory.getService(GoodsLockBiz.class).queryAllGoodsLock();
                Map<Long, GoodsLockEty> goodsLockMap = new HashMap<>();
                Map<Long, GoodsLockEty> goodsSizeLockMap = new HashMap<>();
                if (goodsLockEtys != null) {
                    for (GoodsLockEty goodsLockEty : goodsLockEtys) {
                        if (goodsLockEty.getType() == 0) {
                            goodsLockMap.put(goodsLockEty.getGoodsId(), goodsLockEty);
                        } else {
                            goodsSizeLockMap.put(goodsLockEty.getSizeId(), goodsLockEty);
                        }
                    }
                }

                List<CurrentPromotion> allGoodsList = goodsMap.get(-1L);
                for (CurrentPromotion goods : allGoodsList) {
                    GoodsLockEty goodsLockEty = goodsLockMap.get(goods.getId());
                    if (goodsLockEty != null) {
                        goods.setGoodsLock(goodsLockEty);
                    } else {
                        goods.setGoodsLock(null);
                    }

                    // Size locks are applied only to goods that are not packages and that have
                    // specs; packages keep just the goods-level lock.
                    if (DataUtil.isEmpty(goods.getSpecList()) || goods.getIs_package() != PackageEnum.NOT.getValue()) {
                        continue;
                    }
                    for (SizePromotion size : goods.getSpecList()) {
                        GoodsLockEty sizeLockEty = goodsSizeLockMap.get(size.getId());
                        if (sizeLockEty != null) {
                            size.setGoodsLock(sizeLockEty);
                        } else {
                            size.setGoodsLock(null);
                        }
                    }
                }
            }
            //刷新当前的所有的
            goodsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单菜品列表有变化的，更新菜单分类和商品的状态
     *
     * @param item     ：产生变化的item
     * @param type     ：变化类型
     * @param position ：在菜单列表中的位置，-1 表示按商品id查找
     */
    public void refreshGoodsAndSort(Item item, int type, double buyConut, double goodsChooseCountAdd, int position) {
        try {
            List<CurrentPromotion> allGoodsList = goodsMap.get(-1L);
            CurrentPromotion lastGoods = allGoodsList.get(item.getGoodsIndex());
            if (lastGoods == null) {
                return;
            }
            // 更新左侧菜品分类的选中数目
            int sortIndex = lastGoods.getSortIndex();
            if (sortIndex < sortList.size()) {
                Assortment sort = sortList.get(sortIndex);
                // The doubles are cast to int for the sort count, so a buy count of 1.5 adds 1 to
                // the sort.
                presenter.refreshSortNum(sortAdapter, sort, type, (int) buyConut, (int) goodsChooseCountAdd);
            }

            presenter.refreshGoodsNum(lastGoods, type, goodsChooseCountAdd, sortList, sortAdapter);
            updateMenuGoodsView(lastGoods, position);

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }


    /**
     * 还原数量为0 清除购物车后使用
     */
    public void refreshCartClear() {
        mItem = null;
        for (Assortment assortment : sortList) {
            assortment.setSelectNum(0);
        }
        sortAdapter.notifyDataSetChanged();
        List<CurrentPromotion> allGoodsList = goodsMap.get(-1L);
        if (!DataUtil.isEmpty(allGoodsList)) {
            for (CurrentPromotion goods : allGoodsList) {
                goods.setChooseCount(0.0);
            }
        }

        for (CurrentPromotion goods : goodsList) {
            goods.setChooseCount(0.0);
        }
        goodsAdapter.notifyDataSetChanged();

        // The secondary screen settings are re-read from preferences. The pay-finished event is
        // posted when that screen is shown with setting 1, or whenever the setting is 2; the
        // default setting 3 with no stored value posts nothing.
        AppConfig.isViceScreenShow = SpUtil.getBoolean("VICE_SCREEN_SHOW", false);
        AppConfig.viceScreenSetting = SpUtil.getInt("VICE_SCREEN_SHOW_CONTENT", 3);
        if ((AppConfig.isViceScreenShow && AppConfig.viceScreenSetting == 1) || AppConfig.viceScreenSetting == 2) {
            EventBus.getDefault().post("cate_pay_finish", "OrderPayFinished");
        }
    }

    /**
     * 根据订单菜品恢复菜单和分类的已选数量
     */
    public void setDiningAreaOrderInfo(List<Item> items) {
        refreshCartClear();

        //key 菜品id
        Map<Long, CurrentPromotion> goodsMap = new HashMap<>();
        List<CurrentPromotion> allGoodsList = this.goodsMap.get(-1L);

        for (CurrentPromotion goods : allGoodsList) {
            goodsMap.put(goods.getId(), goods);
        }
        if (items != null) {
            for (Item item : items) {
                // Items with isBack equal to 1 are skipped and do not count.
                if (item.getIsBack() == 1) {
                    continue;
                }
                CurrentPromotion currGoods = goodsMap.get(item.getGoodsId());
                if (currGoods == null) {
                    continue;
                }
                int sortIndex = currGoods.getSortIndex();
                if (sortIndex < sortList.size()) {
                    Assortment sort = sortList.get(sortIndex);
                    // A weighed item counts as one piece whatever its weight, so 0.75 adds 1.
                    // Other items add their buy count, which is cast to int for the sort, so 2.0
                    // adds 2.
                    if (item.getIsWeight() == 1) {
                        sort.setSelectNum(sort.getSelectNum() + 1);
                    } else {
                        sort.setSelectNum(sort.getSelectNum() + (int) item.getBuyConut());
                    }
                }

                if (item.getIsWeight() == 1) {
                    currGoods.setChooseCount(currGoods.getChooseCount() + 1.0);
                } else {
                    currGoods.setChooseCount(currGoods.getChooseCount() + item.getBuyConut());
                }
            }
            // The adapters are redrawn only when items is non-null. With null, the redraw done by
            // refreshCartClear stands.
            goodsAdapter.notifyDataSetChanged();
            sortAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 刷新锁菜状态；当前选中分类id为负数时代表全部，刷新全部商品
     *
     * @param sortId
     */
    public void refreshDishLockFood(long sortId) {
        // When the selected sort's id is negative, lock state is refreshed for the full key -1
        // list. Otherwise only sortId is refreshed, and only if it matches the selected sort or no
        // sort is selected yet.
        if (goodsMap != null) {
            if (selectSort != null && selectSort.getId() < 0) {
                presenter.eventGoodsLockFood(goodsMap.get(-1L));
                return;
            }
            if (selectSort == null || String.valueOf(sortId).equals(String.valueOf(selectSort.getId()))) {
                presenter.eventGoodsLockFood(goodsMap.get(sortId));
            }
        }
    }

    public void refreshDishEstimate(Map<Long, List<GoodsEstimateEty>> resultMap) {
        // With no sort selected, -1 is passed, the all-goods key.
        long sortId = selectSort == null ? -1L : selectSort.getId();
        presenter.eventGoodsEstimate(sortId, resultMap, goodsMap);
    }

    @Override
    public Item getItem() {
        return mItem;
    }

    public void setItem(Item mItem) {
        this.mItem = mItem;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    /**
     * 账目调整弹窗
     */
    private void showFinanceAdjustmentDialog() {
        FinanceAdjustmentDialog dialog = FinanceAdjustmentDialog.newInstance();
        dialog.setIFinanceAdjustmentListener(new FinanceAdjustmentDialog.IFinanceAdjustmentListener() {
            @Override
            public void confirm(double amount) {
                addFinanceAdjustmentItem(amount);
            }
        });
        dialog.show(getFragmentManager(), "financeAdjustmentDialog");
    }

    /**
     * 账目调整加入购物车
     */
    private void addFinanceAdjustmentItem(double amount) {
        // Builds a one-unit cart item with the confirmed amount as both buy and original price. It
        // goes straight to the host, and the host's return value is ignored.
        Item item = new Item();
        item.setType("cwtz");
        item.setGoodsId(75058011L);
        item.setGoodsName(StringXmlUtil.getInstance().getString(com.ixdenex.base.R.string.dish_finance_adjustment));
        item.setGoodsDesc("cwtz");
        item.setBuyPrice(amount);
        item.setOriginalPrice(amount);
        item.setBuyConut(1.0);
        item.setIsPrint(3);
        item.setIsTransFerPrint(3);

        //添加进购物车
        clickFoodListener.onLoadItem(item);
    }


    /**
     * 临时菜弹窗
     */
    private void showTemporaryDish() {
        TemporaryDishDialog dialog = TemporaryDishDialog.newInstance();
        // The dialog receives the filtered sort list and the goods map. The dish it creates goes
        // through onLoadAddCart, the same path as a presenter add.
        dialog.bindData(sortList, goodsMap);
        dialog.setITemporaryDishListener(new ITemporaryDishListener() {
            @Override
            public void onLoadTemporaryDish(Item item) {
                onLoadAddCart(item);
            }
        });
        dialog.show(getFragmentManager(), "temporaryDish");
    }


    /**
     * 显示临时菜开关
     */
    public void setTemporarySwitch() {
        boolean temporarySwitch = BaseApp.getInstance().getBusinessSettingIsOpen(BusinessSettingHelp.BusinessSettingEnum.GOOD_TEMPORARY.getValue());
        // The adapter is told whether the temporary dish cell exists, which onRecyclerItemClick
        // checks before treating a position as that cell.
        goodsAdapter.setIsOpenTemporary(temporarySwitch);
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 显示账目调整开关
     */
    public void setFinanceAdjustmentSwitch() {
        boolean financeAdjustmentSwitch = BaseApp.getInstance().getShopperDetail().getFINANCE_ADJUSTEMENT_SWITCH() == 1;
        if (financeAdjustmentSwitch) {
            ivFinanceAdjustment.setVisibility(View.VISIBLE);
        } else {
            ivFinanceAdjustment.setVisibility(View.GONE);
        }
    }


    public void setSpecPopup() {
        if (specPopup != null && specPopup.isShowing()) {
            specPopup.dismiss();
        }
    }

    @Override
    public void onRecyclerItemClick(int position) {


    }

    @Override
    public void onRecyclerItemClick(int position, View view) {
        // Repeated taps are dropped by the double-click guard.
        if (ButtonUtils.isDoubleClick(-1)) {
            return;
        }
        // The search cell hides the grid and shows the search view filtered by the current sort
        // id; resetSearch and the search view's hide callback bring the grid back.
        if (position == goodsAdapter.getSearchItemPosition()) {
            rvGoods.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            searchView.changeGoodsType(selectSortId);
        } else if (goodsAdapter.isOpenTemporary() && position == goodsAdapter.getTemporaryItemPosition()) {
            showTemporaryDish();
        } else {
            addCart(position, view, 0);
        }
    }

    @Override
    public void onRecyclerLongItemClick(int position) {
        // Header cells, such as the search and temporary cells, cannot be locked.
        if (goodsAdapter.isHeaderPosition(position)) {
            return;
        }
        lockOrUnlockGood(position);
    }

    @Override
    public void refreshPropsMenu(int propPosition) {

    }

    @Override
    public void refreshByOrderFirstEntry() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscriber(tag = "drink_model_change")
    public void onDrinkModelChanged(String message) {
        if (goodsAdapter != null) {
            boolean isBigText = SpUtil.getBoolean(DishModelSettingActivity.KEY_DISH_IS_BIG_TEXT_SIZE);
            goodsAdapter.setBigTextSize(isBigText);
        }
        changePropertyModel();
    }

    @Override
    public void onHeaderItemClick(int position) {
        onSortChanged(position);
    }

    @Override
    public void onItemClick(int firstSortPosition, int secondSortPosition) {
        onSecondSortChanged(firstSortPosition, secondSortPosition);
    }

    @Override
    public void setData(List<GoodsPropEty> goodsProps, List<GoodsPropEty> props) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so pushes and refresh events stop reaching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void resetSearch() {
        rvGoods.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
    }
}
